/*
 * Binds the choice-summary layout to typed fields. The layout is a ConstraintLayout holding a
 * card, two linear layouts, a guideline and three text views. Both inflate overloads end in bind,
 * which looks up seven children in a fixed order, casts the root and builds the instance. The
 * first child that is not found stops the lookups and is named in a NullPointerException. Every
 * field is final and set once in the private constructor, so a binding keeps the views it was
 * built from.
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

public final class SummaryChoiceTypeInflateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout fillBar;

  /**
   * A Guideline only positions other children of a ConstraintLayout and draws nothing. It is still
   * required here, so a layout without it fails in bind.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final TorraFenTextView textPercentage;

  @NonNull
  public final TorraFenTextView textQuestion;

  @NonNull
  public final TorraFenTextView textResponsesCount;

  private SummaryChoiceTypeInflateBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull LinearLayout fillBar, @NonNull Guideline guideline,
      @NonNull LinearLayout linearLayout4, @NonNull TorraFenTextView textPercentage,
      @NonNull TorraFenTextView textQuestion, @NonNull TorraFenTextView textResponsesCount) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.fillBar = fillBar;
    this.guideline = guideline;
    this.linearLayout4 = linearLayout4;
    this.textPercentage = textPercentage;
    this.textQuestion = textQuestion;
    this.textResponsesCount = textResponsesCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SummaryChoiceTypeInflateBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent supplies layout params, and the returned
    // root is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SummaryChoiceTypeInflateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the view is added by hand afterwards. That
    // step needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(AppResources.layout.summary_choice_type_inflate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SummaryChoiceTypeInflateBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then holds that child's resource ID.
    int id;
    // The lookup order decides which ID is reported. If both fillBar and textQuestion are absent,
    // the message names fillBar, because it is checked second and textQuestion sixth.
    missingId: {
      id = AppResources.id.cardView;
      CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = AppResources.id.fillBar;
      LinearLayout fillBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (fillBar == null) {
        break missingId;
      }

      id = AppResources.id.guideline;
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = AppResources.id.linearLayout4;
      LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = AppResources.id.textPercentage;
      TorraFenTextView textPercentage = (TorraFenTextView) ViewBindings.findChildViewById(rootView, id);
      if (textPercentage == null) {
        break missingId;
      }

      id = AppResources.id.textQuestion;
      TorraFenTextView textQuestion = (TorraFenTextView) ViewBindings.findChildViewById(rootView, id);
      if (textQuestion == null) {
        break missingId;
      }

      id = AppResources.id.textResponsesCount;
      TorraFenTextView textResponsesCount = (TorraFenTextView) ViewBindings.findChildViewById(rootView, id);
      if (textResponsesCount == null) {
        break missingId;
      }

      // Reaching this line means all seven lookups returned views. The root cast throws
      // ClassCastException if the layout's root is some other type.
      return new SummaryChoiceTypeInflateBinding((ConstraintLayout) rootView, cardView, fillBar,
          guideline, linearLayout4, textPercentage, textQuestion, textResponsesCount);
    }
    // If id has no resource name, getResourceName throws Resources.NotFoundException instead of
    // the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
