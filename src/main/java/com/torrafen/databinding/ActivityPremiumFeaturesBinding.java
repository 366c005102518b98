/*
 * Binds the activity_premium_features layout: a CoordinatorLayout root with an AppBarLayout
 * toolbar, a back ImageView, monthly and yearly text buttons, a RecyclerView of plans and several
 * other views. Callers use either inflate overload or call bind on an existing tree. bind finds
 * each of the ten children in constructor order and throws a NullPointerException naming the first
 * absent ID. Otherwise the private constructor stores them in final, non-null fields.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.torrafen.R;
import com.torrafen.refactor.views.customViews.TorraFenBoldTextView;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

public final class ActivityPremiumFeaturesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * btnMonthly and btnYearly are both TorraFenTextView, so the only thing that connects each field
   * to its view is the ID used in bind.
   */
  @NonNull
  public final TorraFenTextView btnMonthly;

  @NonNull
  public final TorraFenTextView btnYearly;

  @NonNull
  public final CardView cardView3;

  @NonNull
  public final ImageView premiumPlanBackButton;

  @NonNull
  public final RecyclerView recyclerViewPlans;

  /**
   * The field is named relativeLayout but holds a LinearLayout, and bind looks it up with that
   * type. Code using this field gets LinearLayout methods.
   */
  @NonNull
  public final LinearLayout relativeLayout;

  @NonNull
  public final TorraFenTextView save20Text;

  @NonNull
  public final TorraFenBoldTextView torraFenBoldTextView6;

  @NonNull
  public final TorraFenTextView torraFenBoldTextView8;

  @NonNull
  public final AppBarLayout toolBarContainer;

  /**
   * Four parameters are TorraFenTextView, so a swap among them still compiles and binds the
   * wrong view. Keep the order in step with bind's call.
   */
  private ActivityPremiumFeaturesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TorraFenTextView btnMonthly, @NonNull TorraFenTextView btnYearly,
      @NonNull CardView cardView3, @NonNull ImageView premiumPlanBackButton,
      @NonNull RecyclerView recyclerViewPlans, @NonNull LinearLayout relativeLayout,
      @NonNull TorraFenTextView save20Text,
      @NonNull TorraFenBoldTextView torraFenBoldTextView6,
      @NonNull TorraFenTextView torraFenBoldTextView8,
      @NonNull AppBarLayout toolBarContainer) {
    this.rootView = rootView;
    this.btnMonthly = btnMonthly;
    this.btnYearly = btnYearly;
    this.cardView3 = cardView3;
    this.premiumPlanBackButton = premiumPlanBackButton;
    this.recyclerViewPlans = recyclerViewPlans;
    this.relativeLayout = relativeLayout;
    this.save20Text = save20Text;
    this.torraFenBoldTextView6 = torraFenBoldTextView6;
    this.torraFenBoldTextView8 = torraFenBoldTextView8;
    this.toolBarContainer = toolBarContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not converted into LayoutParams until the
   * caller adds the view somewhere.
   */
  @NonNull
  public static ActivityPremiumFeaturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, so it returns the layout root, which is then added to parent only
   * on request. parent still decides the LayoutParams class. attachToParent true with parent null
   * throws NullPointerException.
   */
  @NonNull
  public static ActivityPremiumFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_premium_features, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPremiumFeaturesBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // Unlike the two layouts whose root doubles as a field, every field here comes from a child
    // lookup. A break exits with id naming the failed lookup. For example, if the first six views
    // exist but save20Text does not, id equals R.id.save20Text at the throw.
    missingId: {
      id = R.id.btn_monthly;
      TorraFenTextView btnMonthly = ViewBindings.findChildViewById(rootView, id);
      if (btnMonthly == null) {
        break missingId;
      }

      id = R.id.btn_yearly;
      TorraFenTextView btnYearly = ViewBindings.findChildViewById(rootView, id);
      if (btnYearly == null) {
        break missingId;
      }

      id = R.id.cardView3;
      CardView cardView3 = ViewBindings.findChildViewById(rootView, id);
      if (cardView3 == null) {
        break missingId;
      }

      id = R.id.premium_plan_back_button;
      ImageView premiumPlanBackButton = ViewBindings.findChildViewById(rootView, id);
      if (premiumPlanBackButton == null) {
        break missingId;
      }

      id = R.id.recycler_view_plans;
      RecyclerView recyclerViewPlans = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPlans == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      LinearLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.save20Text;
      TorraFenTextView save20Text = ViewBindings.findChildViewById(rootView, id);
      if (save20Text == null) {
        break missingId;
      }

      id = R.id.torraFenBoldTextView6;
      TorraFenBoldTextView torraFenBoldTextView6 = ViewBindings.findChildViewById(rootView, id);
      if (torraFenBoldTextView6 == null) {
        break missingId;
      }

      id = R.id.torraFenBoldTextView8;
      // This lookup is typed TorraFenTextView while the one above uses TorraFenBoldTextView.
      // The layout's view must be the declared type or a subclass, or the assignment throws
      // ClassCastException.
      TorraFenTextView torraFenBoldTextView8 = ViewBindings.findChildViewById(rootView, id);
      if (torraFenBoldTextView8 == null) {
        break missingId;
      }

      id = R.id.tool_bar_container;
      AppBarLayout toolBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolBarContainer == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout only here, after all ten lookups succeed, so a wrong
      // root type surfaces as ClassCastException rather than the missing-view message.
      return new ActivityPremiumFeaturesBinding((CoordinatorLayout) rootView, btnMonthly, btnYearly,
          cardView3, premiumPlanBackButton, recyclerViewPlans, relativeLayout, save20Text,
          torraFenBoldTextView6, torraFenBoldTextView8, toolBarContainer);
    }
    // Looks up the readable resource name of the missing ID for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
