/*
 * Binds the views of the web subscription bottom sheet layout to typed fields, so callers can
 * reach each child without repeated lookups. Callers either inflate the layout through one of the
 * inflate methods or hand an already inflated root to bind. Both paths end in bind, which looks up
 * each of the eight required children by id and builds the binding only when all of them are
 * present. The root and the children are held in final fields, so an instance stays tied to the
 * one view tree it was built from.
 */
package com.torrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrafen.AppResources;
import com.torrafen.refactor.views.customViews.TorraFenBoldTextView;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

/**
 * Implements ViewBinding so that generic code can reach the layout root through getRoot.
 */
public final class WebSubcriptionBottomSheetBinding implements ViewBinding {
  /**
   * The root given to bind, kept private and exposed only through getRoot; it is typed as
   * ConstraintLayout because bind casts it to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TorraFenBoldTextView btnViewPlans;

  @NonNull
  public final ImageView closeAlert;

  @NonNull
  public final LinearLayout copyLink;

  @NonNull
  public final ImageView imageView38;

  @NonNull
  public final TorraFenTextView messageText;

  @NonNull
  public final TorraFenTextView pricingLinkText;

  @NonNull
  public final TorraFenBoldTextView torraFenBoldTextView6;

  @NonNull
  public final View view14;

  /**
   * Private, so instances come only from bind, which has checked that every child is non-null
   * before calling it.
   */
  private WebSubcriptionBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TorraFenBoldTextView btnViewPlans, @NonNull ImageView closeAlert,
      @NonNull LinearLayout copyLink, @NonNull ImageView imageView38,
      @NonNull TorraFenTextView messageText, @NonNull TorraFenTextView pricingLinkText,
      @NonNull TorraFenBoldTextView torraFenBoldTextView6, @NonNull View view14) {
    this.rootView = rootView;
    this.btnViewPlans = btnViewPlans;
    this.closeAlert = closeAlert;
    this.copyLink = copyLink;
    this.imageView38 = imageView38;
    this.messageText = messageText;
    this.pricingLinkText = pricingLinkText;
    this.torraFenBoldTextView6 = torraFenBoldTextView6;
    this.view14 = view14;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and the root's layout attributes have no
   * container to build params against.
   */
  @NonNull
  public static WebSubcriptionBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebSubcriptionBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because with attaching it would return the parent
    // instead of the layout root; adding the root below keeps bind working on the inflated root.
    View root = inflater.inflate(AppResources.layout.web_subcription_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebSubcriptionBottomSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The lookups run in this order, so when several children are missing the exception names
      // the first one, for example btn_view_plans ahead of close_alert.
      id = AppResources.id.btn_view_plans;
      TorraFenBoldTextView btnViewPlans = ViewBindings.findChildViewById(rootView, id);
      if (btnViewPlans == null) {
        break missingId;
      }

      id = AppResources.id.close_alert;
      ImageView closeAlert = ViewBindings.findChildViewById(rootView, id);
      if (closeAlert == null) {
        break missingId;
      }

      id = AppResources.id.copyLink;
      LinearLayout copyLink = ViewBindings.findChildViewById(rootView, id);
      if (copyLink == null) {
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

      id = AppResources.id.pricingLinkText;
      TorraFenTextView pricingLinkText = ViewBindings.findChildViewById(rootView, id);
      if (pricingLinkText == null) {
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

      // Reached only when all eight lookups have succeeded; the cast throws ClassCastException if
      // the view given to bind is not a ConstraintLayout.
      return new WebSubcriptionBottomSheetBinding((ConstraintLayout) rootView, btnViewPlans,
          closeAlert, copyLink, imageView38, messageText, pricingLinkText, torraFenBoldTextView6,
          view14);
    }
    // id still holds the value set just before the failed lookup, so if only view14 is absent, the
    // message carries view14's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
