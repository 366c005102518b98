/*
 * Binds the activity_submit_acticity layout, whose RelativeLayout root must contain a WebView with
 * id webview_load_url. Both inflate methods end in bind, which looks that view up and throws a
 * NullPointerException naming the id when it is absent, so webviewLoadUrl is never null on a
 * returned binding.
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

import com.torrafen.AppResources;

public final class ActivitySubmitActicityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView webviewLoadUrl;

  private ActivitySubmitActicityBinding(@NonNull RelativeLayout rootView,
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
  public static ActivitySubmitActicityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubmitActicityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the layout's own root view, while parent only supplies layout
    // params. When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(AppResources.layout.activity_submit_acticity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubmitActicityBinding bind(@NonNull View rootView) {
    // Leaves the block if the view is missing; id then holds that view's id.
    int id;
    missingId: {
      id = AppResources.id.webview_load_url;
      WebView webviewLoadUrl = ViewBindings.findChildViewById(rootView, id);
      if (webviewLoadUrl == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, even when the
      // WebView was found.
      return new ActivitySubmitActicityBinding((RelativeLayout) rootView, webviewLoadUrl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
