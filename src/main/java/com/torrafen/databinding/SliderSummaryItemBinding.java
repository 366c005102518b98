/*
 * Binds slider_summary_item to typed fields: a ConstraintLayout root holding a ProgressBar, a
 * LinearLayout, a CardView and three TorraFenTextViews. inflate creates the view tree and calls
 * bind. bind looks up the six children in declaration order and either builds the binding with all
 * of them or throws for the first one it did not find. The fields are final and set only in the
 * private constructor, so a binding keeps pointing at the views of the tree it was bound from.
 */
package com.torrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrafen.AppResources;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

public final class SliderSummaryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar fillBar;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final CardView sliderCardView;

  /**
   * Bound from slider_maximum_text, and sliderMinimumText likewise from slider_minimum_text, so
   * these Java names differ from their resource entries.
   */
  @NonNull
  public final TorraFenTextView sliderMaximumText;

  @NonNull
  public final TorraFenTextView sliderMinimumText;

  @NonNull
  public final TorraFenTextView textPercentage;

  private SliderSummaryItemBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar fillBar,
      @NonNull LinearLayout linearLayout4, @NonNull CardView sliderCardView,
      @NonNull TorraFenTextView sliderMaximumText, @NonNull TorraFenTextView sliderMinimumText,
      @NonNull TorraFenTextView textPercentage) {
    this.rootView = rootView;
    this.fillBar = fillBar;
    this.linearLayout4 = linearLayout4;
    this.sliderCardView = sliderCardView;
    this.sliderMaximumText = sliderMaximumText;
    this.sliderMinimumText = sliderMinimumText;
    this.textPercentage = textPercentage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SliderSummaryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a standalone item with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SliderSummaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent fails at addView, so callers who attach must supply
    // the parent.
    View root = inflater.inflate(AppResources.layout.slider_summary_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SliderSummaryItemBinding bind(@NonNull View rootView) {
    // Holds the current lookup's ID so the error after the block can name it. With fillBar and
    // linearLayout4 present but sliderCardView missing, it is left at sliderCardView.
    int id;
    missingId: {
      id = AppResources.id.fillBar;
      ProgressBar fillBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (fillBar == null) {
        break missingId;
      }

      id = AppResources.id.linearLayout4;
      LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = AppResources.id.sliderCardView;
      // A lookup that finds a view of another class throws ClassCastException here, before any
      // null check runs.
      CardView sliderCardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (sliderCardView == null) {
        break missingId;
      }

      id = AppResources.id.slider_maximum_text;
      TorraFenTextView sliderMaximumText =
          (TorraFenTextView) ViewBindings.findChildViewById(rootView, id);
      if (sliderMaximumText == null) {
        break missingId;
      }

      id = AppResources.id.slider_minimum_text;
      TorraFenTextView sliderMinimumText =
          (TorraFenTextView) ViewBindings.findChildViewById(rootView, id);
      if (sliderMinimumText == null) {
        break missingId;
      }

      id = AppResources.id.textPercentage;
      TorraFenTextView textPercentage =
          (TorraFenTextView) ViewBindings.findChildViewById(rootView, id);
      if (textPercentage == null) {
        break missingId;
      }

      // Six successful lookups lead here. The root is cast to ConstraintLayout only at this point,
      // so a layout with a different root type fails only after all its children are found.
      return new SliderSummaryItemBinding((ConstraintLayout) rootView, fillBar, linearLayout4,
          sliderCardView, sliderMaximumText, sliderMinimumText, textPercentage);
    }
    // Builds the message from the resource name of whichever lookup failed, in the
    // "package:id/name" form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
