/*
 * Gives typed access to the six text views of the billing history item layout, under a
 * ConstraintLayout root. The inflate overloads build the layout and call bind. bind looks up each
 * id in field order and passes the views to the private constructor, or throws a
 * NullPointerException naming the first absent id. The fields are final, so one binding always
 * refers to the same views.
 */
package com.torrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrafen.AppResources;
import com.torrafen.refactor.views.customViews.TorraFenBoldTextView;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

public final class BillingHistoryItemsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TorraFenTextView txtDate;

  @NonNull
  public final TorraFenBoldTextView txtIsPaid;

  @NonNull
  public final TorraFenTextView txtPlanRenewOn;

  @NonNull
  public final TorraFenBoldTextView txtPlanType;

  @NonNull
  public final TorraFenBoldTextView txtPrice;

  @NonNull
  public final TorraFenTextView txtTransactionId;

  /**
   * The constructor is private, so an instance exists only after bind has checked all six lookups.
   * The regular and bold text views alternate here, so the argument order matters.
   */
  private BillingHistoryItemsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TorraFenTextView txtDate, @NonNull TorraFenBoldTextView txtIsPaid,
      @NonNull TorraFenTextView txtPlanRenewOn,
      @NonNull TorraFenBoldTextView txtPlanType, @NonNull TorraFenBoldTextView txtPrice,
      @NonNull TorraFenTextView txtTransactionId) {
    this.rootView = rootView;
    this.txtDate = txtDate;
    this.txtIsPaid = txtIsPaid;
    this.txtPlanRenewOn = txtPlanRenewOn;
    this.txtPlanType = txtPlanType;
    this.txtPrice = txtPrice;
    this.txtTransactionId = txtTransactionId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BillingHistoryItemsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BillingHistoryItemsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params from the parent without adding it.
    // The root is attached below only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.billing_history_items_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BillingHistoryItemsListBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup skips the return and leaves id at the value that failed.
    missingId: {
      id = AppResources.id.txt_date;
      TorraFenTextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = AppResources.id.txt_is_paid;
      TorraFenBoldTextView txtIsPaid = ViewBindings.findChildViewById(rootView, id);
      if (txtIsPaid == null) {
        break missingId;
      }

      id = AppResources.id.txt_plan_renew_on;
      TorraFenTextView txtPlanRenewOn = ViewBindings.findChildViewById(rootView, id);
      if (txtPlanRenewOn == null) {
        break missingId;
      }

      id = AppResources.id.txt_plan_type;
      TorraFenBoldTextView txtPlanType = ViewBindings.findChildViewById(rootView, id);
      if (txtPlanType == null) {
        break missingId;
      }

      id = AppResources.id.txt_price;
      TorraFenBoldTextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = AppResources.id.txt_transaction_id;
      TorraFenTextView txtTransactionId = ViewBindings.findChildViewById(rootView, id);
      if (txtTransactionId == null) {
        break missingId;
      }

      // Regular and bold arguments must stay in constructor order. Two TorraFenTextView or two
      // TorraFenBoldTextView values swapped here would still compile.
      return new BillingHistoryItemsListBinding((ConstraintLayout) rootView, txtDate, txtIsPaid,
          txtPlanRenewOn, txtPlanType, txtPrice, txtTransactionId);
    }
    // This is reached only through a break. For example, if txt_date and txt_is_paid are found but
    // txt_plan_renew_on is not, the message names txt_plan_renew_on.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
