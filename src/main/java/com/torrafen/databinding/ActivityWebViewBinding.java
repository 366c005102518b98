/*
 * Binds the web view layout. The ConstraintLayout root is exposed both through getRoot and as
 * main, together with the one WebView found by id. inflate builds the tree, and bind checks that
 * the WebView is present before constructing.
 */
package com.torrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrafen.AppResources;

@SuppressWarnings("checkstyle:all")
public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final WebView webViewLoadUrl;

  private ActivityWebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout main, @NonNull WebView webViewLoadUrl) {
    this.rootView = rootView;
    this.main = main;
    this.webViewLoadUrl = webViewLoadUrl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout's own root. A true attachToParent
    // then needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before the WebView is searched for.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = AppResources.id.webView_load_url;
      WebView webViewLoadUrl = ViewBindings.findChildViewById(rootView, id);
      if (webViewLoadUrl == null) {
        break missingId;
      }

      return new ActivityWebViewBinding((ConstraintLayout) rootView, main, webViewLoadUrl);
    }
    // Only webView_load_url can break out of the block, so id always names it here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
