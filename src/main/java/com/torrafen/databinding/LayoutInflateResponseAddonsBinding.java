/*
 * Binds a response add-on layout whose root is a ConstraintLayout, exposing a CardView named
 * btnGetPlan, a nested ConstraintLayout, and three text views. Callers use either inflate overload
 * or call bind on an existing tree. bind resolves all five views by ID and only then builds the
 * binding, so every field is set and never changes afterwards.
 */
package com.torrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrafen.AppResources;
import com.torrafen.refactor.views.customViews.TorraFenBoldTextView;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

/**
 * Holds references only. Creation goes through bind, because the constructor is private.
 */
public final class LayoutInflateResponseAddonsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView btnGetPlan;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final TorraFenTextView descriptionResponseAddOn;

  @NonNull
  public final TorraFenBoldTextView priceResponseAddOn;

  @NonNull
  public final TorraFenBoldTextView responsesDetailsResponseAddOn;

  private LayoutInflateResponseAddonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView btnGetPlan, @NonNull ConstraintLayout constraintLayout2,
      @NonNull TorraFenTextView descriptionResponseAddOn,
      @NonNull TorraFenBoldTextView priceResponseAddOn,
      @NonNull TorraFenBoldTextView responsesDetailsResponseAddOn) {
    this.rootView = rootView;
    this.btnGetPlan = btnGetPlan;
    this.constraintLayout2 = constraintLayout2;
    this.descriptionResponseAddOn = descriptionResponseAddOn;
    this.priceResponseAddOn = priceResponseAddOn;
    this.responsesDetailsResponseAddOn = responsesDetailsResponseAddOn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the inflated root is left detached for the caller to place.
   */
  @NonNull
  public static LayoutInflateResponseAddonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInflateResponseAddonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams for the root here. Attaching always happens separately
    // through addView, and only when attachToParent is true, in which case parent must not be
    // null.
    View root = inflater.inflate(AppResources.layout.layout_inflate_response_addons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each required view is looked up in declaration order. A null result breaks out of the labeled
   * block to the exception below; otherwise the final return runs.
   */
  @NonNull
  public static LayoutInflateResponseAddonsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting id before each search keeps the failing ID available after a break. For example,
      // if btn_get_plan is found but constraintLayout2 is not, the message names
      // constraintLayout2.
      id = AppResources.id.btn_get_plan;
      CardView btnGetPlan = ViewBindings.findChildViewById(rootView, id);
      if (btnGetPlan == null) {
        break missingId;
      }

      id = AppResources.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = AppResources.id.description_response_add_on;
      TorraFenTextView descriptionResponseAddOn = ViewBindings.findChildViewById(rootView, id);
      if (descriptionResponseAddOn == null) {
        break missingId;
      }

      id = AppResources.id.price_response_add_on;
      TorraFenBoldTextView priceResponseAddOn = ViewBindings.findChildViewById(rootView, id);
      if (priceResponseAddOn == null) {
        break missingId;
      }

      id = AppResources.id.responses_details_response_add_on;
      TorraFenBoldTextView responsesDetailsResponseAddOn = ViewBindings.findChildViewById(rootView, id);
      if (responsesDetailsResponseAddOn == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, which throws ClassCastException for any other root
      // type.
      return new LayoutInflateResponseAddonsBinding((ConstraintLayout) rootView, btnGetPlan,
          constraintLayout2, descriptionResponseAddOn, priceResponseAddOn,
          responsesDetailsResponseAddOn);
    }
    // Converts the numeric ID to its full resource name, so the exception says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
