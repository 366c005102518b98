/*
 * Binds the activity_billing_history layout to typed fields. inflate produces the root view and
 * passes it to bind, which finds nine child views by id and builds the binding through the private
 * constructor. Unlike the other fields, main is not looked up: it is the root itself, so main and
 * getRoot() hold the same ConstraintLayout. A lookup failure aborts with the name of the first
 * missing id, so no instance ever exists with a null field.
 */
package com.torrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.torrafen.AppResources;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

public final class ActivityBillingHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView billingHistoryRecyclerView;

  @NonNull
  public final CardView btnSeeAllPlan;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ImageView imgToolbarNavigation;

  /**
   * Holds the same object as rootView, so any change made through main is also seen through
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final AppBarLayout rootToolbar;

  @NonNull
  public final TorraFenTextView txtCurrentPlan;

  @NonNull
  public final TorraFenTextView txtPlanName;

  @NonNull
  public final TorraFenTextView txtToolbarTitle;

  private ActivityBillingHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView billingHistoryRecyclerView, @NonNull CardView btnSeeAllPlan,
      @NonNull ConstraintLayout constraintLayout2, @NonNull ImageView imgToolbarNavigation,
      @NonNull ConstraintLayout main, @NonNull RelativeLayout relativeLayout,
      @NonNull AppBarLayout rootToolbar, @NonNull TorraFenTextView txtCurrentPlan,
      @NonNull TorraFenTextView txtPlanName, @NonNull TorraFenTextView txtToolbarTitle) {
    this.rootView = rootView;
    this.billingHistoryRecyclerView = billingHistoryRecyclerView;
    this.btnSeeAllPlan = btnSeeAllPlan;
    this.constraintLayout2 = constraintLayout2;
    this.imgToolbarNavigation = imgToolbarNavigation;
    this.main = main;
    this.relativeLayout = relativeLayout;
    this.rootToolbar = rootToolbar;
    this.txtCurrentPlan = txtCurrentPlan;
    this.txtPlanName = txtPlanName;
    this.txtToolbarTitle = txtToolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBillingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. parent only supplies layout params, and attaching is done by
    // addView below, so bind receives the inflated layout and not the parent.
    View root = inflater.inflate(AppResources.layout.activity_billing_history, parent, false);
    // If attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBillingHistoryBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    // The label lets any failed lookup jump straight to the throw. The code after the block runs
    // only on failure.
    missingId: {
      id = AppResources.id.billing_history_recyclerView;
      RecyclerView billingHistoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (billingHistoryRecyclerView == null) {
        break missingId;
      }

      id = AppResources.id.btn_see_all_plan;
      CardView btnSeeAllPlan = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeAllPlan == null) {
        break missingId;
      }

      id = AppResources.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = AppResources.id.img_toolbar_navigation;
      ImageView imgToolbarNavigation = ViewBindings.findChildViewById(rootView, id);
      if (imgToolbarNavigation == null) {
        break missingId;
      }

      // Taken from the root itself rather than looked up, so it can never be the missing view. A
      // root that is not a ConstraintLayout throws ClassCastException here, before the remaining
      // lookups run.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = AppResources.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = AppResources.id.root_Toolbar;
      AppBarLayout rootToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rootToolbar == null) {
        break missingId;
      }

      id = AppResources.id.txt_current_plan;
      TorraFenTextView txtCurrentPlan = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentPlan == null) {
        break missingId;
      }

      id = AppResources.id.txt_plan_name;
      TorraFenTextView txtPlanName = ViewBindings.findChildViewById(rootView, id);
      if (txtPlanName == null) {
        break missingId;
      }

      id = AppResources.id.txt_toolbar_title;
      TorraFenTextView txtToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtToolbarTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. rootView is passed again as the private
      // root, so both fields refer to one object.
      return new ActivityBillingHistoryBinding((ConstraintLayout) rootView,
          billingHistoryRecyclerView, btnSeeAllPlan, constraintLayout2, imgToolbarNavigation, main,
          relativeLayout, rootToolbar, txtCurrentPlan, txtPlanName, txtToolbarTitle);
    }
    // Reached only after a break, when id still holds the failing id. For example, if
    // txt_plan_name were the first view absent, id would hold the value of
    // AppResources.id.txt_plan_name and the message would name it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
