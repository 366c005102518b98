/*
 * Binds the quiz preview layout, a RelativeLayout root holding a progress bar and a web view, to
 * typed fields. inflate inflates the layout and passes its root to bind, which casts the root and
 * looks up the two children by id. The result has every field non-null, or bind throws a
 * NullPointerException carrying the missing id's resource name.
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
 * Typed views of the fragment_quiz_preview layout. The root RelativeLayout is also exposed as
 * layoutTorraFenBuilderPreview.
 */
public final class FragmentQuizPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutTorraFenBuilderPreview;

  @NonNull
  public final ProgressBar progressPreviewAnimation;

  @NonNull
  public final WebView webviewBuilderPreview;

  private FragmentQuizPreviewBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentQuizPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuizPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout's root; adding it to
    // parent happens only when requested, and then parent must be non-null.
    View root = inflater.inflate(AppResources.layout.fragment_quiz_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuizPreviewBinding bind(@NonNull View rootView) {
    int id;
    // The label lets each failed lookup jump straight to the throw while id still names that view;
    // the progress bar is checked first, so if both children are missing its id is the one
    // reported.
    missingId: {
      // Cast before any lookup, so a root of another class fails here with ClassCastException
      // before either id is checked.
      RelativeLayout layoutTorraFenBuilderPreview = (RelativeLayout) rootView;

      id = AppResources.id.progress_preview_animation;
      ProgressBar progressPreviewAnimation = ViewBindings.findChildViewById(rootView, id);
      if (progressPreviewAnimation == null) {
        break missingId;
      }

      id = AppResources.id.webview_builder_preview;
      WebView webviewBuilderPreview = ViewBindings.findChildViewById(rootView, id);
      if (webviewBuilderPreview == null) {
        break missingId;
      }

      return new FragmentQuizPreviewBinding((RelativeLayout) rootView,
          layoutTorraFenBuilderPreview, progressPreviewAnimation, webviewBuilderPreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
