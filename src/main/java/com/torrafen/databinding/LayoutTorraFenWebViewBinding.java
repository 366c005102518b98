/*
 * Binds the single WebView of a layout whose root is a RelativeLayout, following the same
 * inflate-then-bind path. inflate builds the tree from R.layout.layout_survey_heart_web_view, and
 * bind finds the web view by id and wraps it together with the root.
 */
package com.torrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrafen.R;

public final class LayoutTorraFenWebViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView webviewLoadUrl;

  private LayoutTorraFenWebViewBinding(@NonNull RelativeLayout rootView,
      @NonNull WebView webviewLoadUrl) {
    this.rootView = rootView;
    this.webviewLoadUrl = webviewLoadUrl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTorraFenWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTorraFenWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.layout_survey_heart_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTorraFenWebViewBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup the labeled block can only exit for R.id.webview_load_url, so the exception
    // always names that id.
    missingId: {
      id = R.id.webview_load_url;
      WebView webviewLoadUrl = ViewBindings.findChildViewById(rootView, id);
      if (webviewLoadUrl == null) {
        break missingId;
      }

      return new LayoutTorraFenWebViewBinding((RelativeLayout) rootView, webviewLoadUrl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
