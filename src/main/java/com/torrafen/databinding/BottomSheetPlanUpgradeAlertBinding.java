/*
 * Wraps the plan upgrade alert bottom sheet layout in an object whose public final fields give
 * typed access to its six children. The root is a ConstraintLayout. Both inflate overloads build
 * the view tree and then hand it to bind. bind can also be called directly with a tree inflated
 * elsewhere. Every child is looked up once in bind, so the fields keep pointing at the views found
 * at that moment.
 */
package com.torrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrafen.AppResources;
import com.torrafen.refactor.views.customViews.TorraFenBoldTextView;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

public final class BottomSheetPlanUpgradeAlertBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TorraFenBoldTextView btnViewPlans;

  @NonNull
  public final ImageView closeAlert;

  @NonNull
  public final ImageView imageView38;

  @NonNull
  public final TorraFenTextView messageText;

  @NonNull
  public final TorraFenBoldTextView torraFenBoldTextView6;

  @NonNull
  public final View view14;

  private BottomSheetPlanUpgradeAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull TorraFenBoldTextView btnViewPlans, @NonNull ImageView closeAlert,
      @NonNull ImageView imageView38, @NonNull TorraFenTextView messageText,
      @NonNull TorraFenBoldTextView torraFenBoldTextView6, @NonNull View view14) {
    this.rootView = rootView;
    this.btnViewPlans = btnViewPlans;
    this.closeAlert = closeAlert;
    this.imageView38 = imageView38;
    this.messageText = messageText;
    this.torraFenBoldTextView6 = torraFenBoldTextView6;
    this.view14 = view14;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetPlanUpgradeAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout params are generated for the root and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetPlanUpgradeAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done below instead; when
    // attachToParent is true, parent must be non-null for addView to run.
    View root = inflater.inflate(AppResources.layout.bottom_sheet_plan_upgrade_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetPlanUpgradeAlertBinding bind(@NonNull View rootView) {
    // A missing required child breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still holds the first absent child in
      // this order: with btn_view_plans present and close_alert absent, the message names
      // close_alert.
      id = AppResources.id.btn_view_plans;
      // findChildViewById is generic, so a view that has this id but is not a TorraFenBoldTextView
      // makes the assignment throw ClassCastException instead of reaching the missing-id path.
      TorraFenBoldTextView btnViewPlans = ViewBindings.findChildViewById(rootView, id);
      if (btnViewPlans == null) {
        break missingId;
      }

      id = AppResources.id.close_alert;
      ImageView closeAlert = ViewBindings.findChildViewById(rootView, id);
      if (closeAlert == null) {
        break missingId;
      }

      id = AppResources.id.imageView38;
      ImageView imageView38 = ViewBindings.findChildViewById(rootView, id);
      if (imageView38 == null) {
        break missingId;
      }

      id = AppResources.id.messageText;
      TorraFenTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = AppResources.id.torraFenBoldTextView6;
      TorraFenBoldTextView torraFenBoldTextView6 = ViewBindings.findChildViewById(rootView, id);
      if (torraFenBoldTextView6 == null) {
        break missingId;
      }

      id = AppResources.id.view14;
      View view14 = ViewBindings.findChildViewById(rootView, id);
      if (view14 == null) {
        break missingId;
      }

      // The cast runs only after all six children were found, and throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new BottomSheetPlanUpgradeAlertBinding((ConstraintLayout) rootView, btnViewPlans,
          closeAlert, imageView38, messageText, torraFenBoldTextView6, view14);
    }
    // getResourceName turns the numeric id into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
