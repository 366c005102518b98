/*
 * Wraps the free plan card, a CardView root with text views for the plan name, price, month and
 * annual billing and the layouts that hold them. The inflate overloads build the view tree, attach
 * it to the parent by hand when asked, and hand the root to bind. bind looks up seven ids in a
 * fixed order and returns a binding only when every one is found; the first missing id stops the
 * search and is reported in the exception. The private constructor is reached only through bind,
 * so callers cannot build an instance with null fields.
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

public final class PlanCardFreeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TorraFenTextView billedAnnually;

  @NonNull
  public final LinearLayout billedAnnuallyLayout;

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

  private PlanCardFreeBinding(@NonNull CardView rootView,
      @NonNull TorraFenTextView billedAnnually, @NonNull LinearLayout billedAnnuallyLayout,
      @NonNull LinearLayout currentPlanContainer, @NonNull TorraFenTextView monthText,
      @NonNull TorraFenBoldTextView planName, @NonNull TorraFenBoldTextView planPrice,
      @NonNull TorraFenBoldTextView textViewPlan) {
    this.rootView = rootView;
    this.billedAnnually = billedAnnually;
    this.billedAnnuallyLayout = billedAnnuallyLayout;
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
  public static PlanCardFreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is left unattached
    // for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlanCardFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here; attaching is done separately below so
    // bind sees the same root in both cases.
    View root = inflater.inflate(AppResources.layout.plan_card_free, parent, false);
    if (attachToParent) {
      // When attachToParent is true a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlanCardFreeBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Checks run from billedAnnually through textViewPlan. If planPrice is missing, the block
    // breaks with id set to planPrice and textViewPlan is never looked up, so the message ends
    // with <package>:id/planPrice.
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

      // The CardView cast happens only after all seven lookups succeed, so a root of another type
      // throws ClassCastException rather than the missing-view error.
      return new PlanCardFreeBinding((CardView) rootView, billedAnnually, billedAnnuallyLayout,
          currentPlanContainer, monthText, planName, planPrice, textViewPlan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
