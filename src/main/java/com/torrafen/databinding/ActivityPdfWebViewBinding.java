/*
 * Binds the activity_pdf_web_view layout: a ConstraintLayout root, a ProgressBar and a WebView.
 * The inflate overloads produce the view tree and pass it to bind. bind looks up the two children,
 * throws a NullPointerException naming any that is absent, and otherwise passes them to the
 * private constructor.
 */
package com.torrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrafen.R;

public final class ActivityPdfWebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set from the root cast in bind rather than found by ID, so main and getRoot() return the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ProgressBar progressPreviewAnimation;

  @NonNull
  public final WebView webviewLoadUrl;

  private ActivityPdfWebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout main, @NonNull ProgressBar progressPreviewAnimation,
      @NonNull WebView webviewLoadUrl) {
    this.rootView = rootView;
    this.main = main;
    this.progressPreviewAnimation = progressPreviewAnimation;
    this.webviewLoadUrl = webviewLoadUrl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means the root's layout_ attributes are not turned into LayoutParams at this
   * point.
   */
  @NonNull
  public static ActivityPdfWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached, then adds the root to parent only when attachToParent is true, so the
   * returned binding always wraps the layout root. attachToParent true with a null parent fails
   * with NullPointerException.
   */
  @NonNull
  public static ActivityPdfWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pdf_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfWebViewBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // The first statement casts the root and does no lookup, so a root of the wrong type throws
    // ClassCastException before any ID is checked. Every break comes after id is assigned, which
    // Java requires because the throw below reads id.
    missingId: {
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.progress_preview_animation;
      ProgressBar progressPreviewAnimation = ViewBindings.findChildViewById(rootView, id);
      if (progressPreviewAnimation == null) {
        break missingId;
      }

      id = R.id.webview_load_url;
      WebView webviewLoadUrl = ViewBindings.findChildViewById(rootView, id);
      if (webviewLoadUrl == null) {
        break missingId;
      }

      return new ActivityPdfWebViewBinding((ConstraintLayout) rootView, main,
          progressPreviewAnimation, webviewLoadUrl);
    }
    // Converts the numeric ID of the missing view into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
