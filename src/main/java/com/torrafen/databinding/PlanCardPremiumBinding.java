/*
 * Wraps the premium plan card, a CardView root with text views for plan name, price, month and
 * annual billing plus the layouts around them. The inflate overloads create the view tree, attach
 * it by hand when asked, and pass the root to bind. bind checks eight ids in a fixed order and
 * either builds the binding or throws naming the first id it could not find. Its lookups match
 * PlanCardFreeBinding's except for one more LinearLayout with id container.
 */
package com.torrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrafen.AppResources;
import com.torrafen.refactor.views.customViews.TorraFenBoldTextView;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

public final class PlanCardPremiumBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TorraFenTextView billedAnnually;

  @NonNull
  public final LinearLayout billedAnnuallyLayout;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout currentPlanContainer;

  @NonNull
  public final TorraFenTextView monthText;

  @NonNull
  public final TorraFenBoldTextView planName;

  @NonNull
  public final TorraFenBoldTextView planPrice;

  @NonNull
  public final TorraFenBoldTextView textViewPlan;

  private PlanCardPremiumBinding(@NonNull CardView rootView,
      @NonNull TorraFenTextView billedAnnually, @NonNull LinearLayout billedAnnuallyLayout,
      @NonNull LinearLayout container, @NonNull LinearLayout currentPlanContainer,
      @NonNull TorraFenTextView monthText, @NonNull TorraFenBoldTextView planName,
      @NonNull TorraFenBoldTextView planPrice, @NonNull TorraFenBoldTextView textViewPlan) {
    this.rootView = rootView;
    this.billedAnnually = billedAnnually;
    this.billedAnnuallyLayout = billedAnnuallyLayout;
    this.container = container;
    this.currentPlanContainer = currentPlanContainer;
    this.monthText = monthText;
    this.planName = planName;
    this.planPrice = planPrice;
    this.textViewPlan = textViewPlan;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PlanCardPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the inflated root has no container layout params
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlanCardPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; a given parent only supplies layout params, and
    // attaching is done by hand on the next lines.
    View root = inflater.inflate(AppResources.layout.plan_card_premium, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlanCardPremiumBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // The container lookup sits between billedAnnuallyLayout and current_plan_container, so if
    // both container and monthText are absent, id holds container at the break and only that id is
    // named in the message.
    missingId: {
      id = AppResources.id.billedAnnually;
      TorraFenTextView billedAnnually = ViewBindings.findChildViewById(rootView, id);
      if (billedAnnually == null) {
        break missingId;
      }

      id = AppResources.id.billedAnnuallyLayout;
      LinearLayout billedAnnuallyLayout = ViewBindings.findChildViewById(rootView, id);
      if (billedAnnuallyLayout == null) {
        break missingId;
      }

      id = AppResources.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = AppResources.id.current_plan_container;
      LinearLayout currentPlanContainer = ViewBindings.findChildViewById(rootView, id);
      if (currentPlanContainer == null) {
        break missingId;
      }

      id = AppResources.id.monthText;
      TorraFenTextView monthText = ViewBindings.findChildViewById(rootView, id);
      if (monthText == null) {
        break missingId;
      }

      id = AppResources.id.planName;
      TorraFenBoldTextView planName = ViewBindings.findChildViewById(rootView, id);
      if (planName == null) {
        break missingId;
      }

      id = AppResources.id.planPrice;
      TorraFenBoldTextView planPrice = ViewBindings.findChildViewById(rootView, id);
      if (planPrice == null) {
        break missingId;
      }

      id = AppResources.id.textViewPlan;
      TorraFenBoldTextView textViewPlan = ViewBindings.findChildViewById(rootView, id);
      if (textViewPlan == null) {
        break missingId;
      }

      // All eight lookups must succeed before the root is cast, so a root that is not a CardView
      // throws ClassCastException only after every child is found.
      return new PlanCardPremiumBinding((CardView) rootView, billedAnnually, billedAnnuallyLayout,
          container, currentPlanContainer, monthText, planName, planPrice, textViewPlan);
    }
    // getResourceName turns the numeric id into a package:type/entry name for the message; it is
    // reached only through a break, when id names a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
