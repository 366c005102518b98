/*
 * Binds the ranking analytics row layout to typed references: a ConstraintLayout root and eight
 * children found by id. inflate builds the tree and passes its root to bind. bind checks each id
 * in order, throws with the resource name of the first one missing, and otherwise constructs the
 * binding. Unlike the other bindings here, no field aliases the root, so every public field comes
 * from a lookup.
 */
package com.torrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrafen.AppResources;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

/**
 * Fields are fixed at construction, and the private constructor is reached only through bind.
 */
public final class RankingAnalyticsItemBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout fillBar;

  /**
   * Guideline is a View subclass, so both guidelines are found and required like any other child
   * even though they only anchor constraints.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final TorraFenTextView textNumbers;

  @NonNull
  public final TorraFenTextView textPercentage;

  @NonNull
  public final TorraFenTextView textQuestion;

  /**
   * Receives views that bind has already checked for null, so no checks are repeated here.
   */
  private RankingAnalyticsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull LinearLayout fillBar, @NonNull Guideline guideline,
      @NonNull Guideline guideline1, @NonNull LinearLayout linearLayout4,
      @NonNull TorraFenTextView textNumbers, @NonNull TorraFenTextView textPercentage,
      @NonNull TorraFenTextView textQuestion) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.fillBar = fillBar;
    this.guideline = guideline;
    this.guideline1 = guideline1;
    this.linearLayout4 = linearLayout4;
    this.textNumbers = textNumbers;
    this.textPercentage = textPercentage;
    this.textQuestion = textQuestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankingAnalyticsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent with no attaching, so the root has no parent-derived layout params until
    // added elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankingAnalyticsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(AppResources.layout.ranking_analytics_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankingAnalyticsItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    // A null lookup breaks out of this block and skips the return. Example: if textNumbers is
    // missing, id holds textNumbers when the break fires, the textPercentage and textQuestion
    // lookups never run, and the error names textNumbers.
    missingId: {
      id = AppResources.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = AppResources.id.fillBar;
      LinearLayout fillBar = ViewBindings.findChildViewById(rootView, id);
      if (fillBar == null) {
        break missingId;
      }

      id = AppResources.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = AppResources.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = AppResources.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = AppResources.id.textNumbers;
      TorraFenTextView textNumbers = ViewBindings.findChildViewById(rootView, id);
      if (textNumbers == null) {
        break missingId;
      }

      id = AppResources.id.textPercentage;
      TorraFenTextView textPercentage = ViewBindings.findChildViewById(rootView, id);
      if (textPercentage == null) {
        break missingId;
      }

      id = AppResources.id.textQuestion;
      TorraFenTextView textQuestion = ViewBindings.findChildViewById(rootView, id);
      if (textQuestion == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; any other root class throws ClassCastException here,
      // after all eight lookups have passed.
      return new RankingAnalyticsItemBinding((ConstraintLayout) rootView, cardView, fillBar,
          guideline, guideline1, linearLayout4, textNumbers, textPercentage, textQuestion);
    }
    // Only reached through a break; the id is turned into its readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
