/*
 * Binds the fragment_builder_preview layout: a RelativeLayout root with a progress bar and a
 * WebView under it. inflate creates the root and hands it to bind. bind finds the two child views
 * by id and builds the binding only if both exist; otherwise it throws with the missing view's
 * resource name.
 */
package com.torrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrafen.AppResources;

/**
 * Holds the views of the fragment_builder_preview layout. layoutTorraFenBuilderPreview is the
 * root itself, so it and getRoot return the same object.
 */
public final class FragmentBuilderPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutTorraFenBuilderPreview;

  @NonNull
  public final ProgressBar progressPreviewAnimation;

  @NonNull
  public final WebView webviewBuilderPreview;

  private FragmentBuilderPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutTorraFenBuilderPreview,
      @NonNull ProgressBar progressPreviewAnimation, @NonNull WebView webviewBuilderPreview) {
    this.rootView = rootView;
    this.layoutTorraFenBuilderPreview = layoutTorraFenBuilderPreview;
    this.progressPreviewAnimation = progressPreviewAnimation;
    this.webviewBuilderPreview = webviewBuilderPreview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBuilderPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuilderPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params are built for it. Attaching is done below with
    // addView, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(AppResources.layout.fragment_builder_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBuilderPreviewBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Taken from the root without a lookup, so it cannot be missing; a root of another type
      // makes this cast throw ClassCastException before any id is checked.
      RelativeLayout layoutTorraFenBuilderPreview = (RelativeLayout) rootView;

      id = AppResources.id.progress_preview_animation;
      // The progress bar is looked up before the WebView, so if both are missing only the progress
      // bar's id is reported.
      ProgressBar progressPreviewAnimation = ViewBindings.findChildViewById(rootView, id);
      if (progressPreviewAnimation == null) {
        break missingId;
      }

      id = AppResources.id.webview_builder_preview;
      WebView webviewBuilderPreview = ViewBindings.findChildViewById(rootView, id);
      if (webviewBuilderPreview == null) {
        break missingId;
      }

      return new FragmentBuilderPreviewBinding((RelativeLayout) rootView,
          layoutTorraFenBuilderPreview, progressPreviewAnimation, webviewBuilderPreview);
    }
    // Reached only by break, so id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
