/*
 * Wraps a layout whose root is a LinearLayout holding a CardView, an ImageView, an inner
 * LinearLayout and two TorraFenTextView views, and exposes each as a final field. Callers either
 * inflate the layout or pass in an existing view. bind then resolves the five children in
 * declaration order. It either returns a complete binding or throws a NullPointerException naming
 * the first id it could not find, and keeps no state besides these references.
 */
package com.torrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrafen.AppResources;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

public final class LayoutLanguageSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final LinearLayout linearLayoutAnswerSortContainer;

  @NonNull
  public final TorraFenTextView refresh;

  @NonNull
  public final TorraFenTextView torraFenTextView13;

  /**
   * All six references are assigned once here; the constructor checks nothing itself and relies on
   * bind to pass non-null views.
   */
  private LayoutLanguageSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardView, @NonNull ImageView closeImageView,
      @NonNull LinearLayout linearLayoutAnswerSortContainer,
      @NonNull TorraFenTextView refresh, @NonNull TorraFenTextView torraFenTextView13) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.closeImageView = closeImageView;
    this.linearLayoutAnswerSortContainer = linearLayoutAnswerSortContainer;
    this.refresh = refresh;
    this.torraFenTextView13 = torraFenTextView13;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach, which leaves the returned root detached
   * and without parent layout params.
   */
  @NonNull
  public static LayoutLanguageSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLanguageSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout's own LinearLayout,
    // which bind needs; the attachToParent flag is handled separately below.
    View root = inflater.inflate(AppResources.layout.layout_language_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLanguageSelectionBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by resource name.
    int id;
    // With five lookups, only the first missing one is reported: if cardView and closeImageView
    // are found but the inner container is not, id is linear_layout_answer_sort_container and the
    // later views are never searched.
    missingId: {
      id = AppResources.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = AppResources.id.close_imageView;
      ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = AppResources.id.linear_layout_answer_sort_container;
      LinearLayout linearLayoutAnswerSortContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutAnswerSortContainer == null) {
        break missingId;
      }

      id = AppResources.id.refresh;
      TorraFenTextView refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = AppResources.id.torraFenTextView13;
      TorraFenTextView torraFenTextView13 = ViewBindings.findChildViewById(rootView, id);
      if (torraFenTextView13 == null) {
        break missingId;
      }

      return new LayoutLanguageSelectionBinding((LinearLayout) rootView, cardView, closeImageView,
          linearLayoutAnswerSortContainer, refresh, torraFenTextView13);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
