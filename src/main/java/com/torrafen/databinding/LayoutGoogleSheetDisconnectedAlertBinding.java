/*
 * Inflates a layout holding six required child views and binds each to a public final field behind
 * a ConstraintLayout root. Both inflate overloads funnel into bind, which checks the views in
 * field order and throws with the resource name of the first one absent. Only a full set reaches
 * the private constructor.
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
 * Every public field is non-null, since the only constructor is private and is reached solely
 * after bind has found all six views.
 */
public final class LayoutGoogleSheetDisconnectedAlertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout connectButton;

  @NonNull
  public final ImageView googleSheetChooseAccountCloseButton;

  @NonNull
  public final TorraFenBoldTextView googleSheetChooseAccountText;

  @NonNull
  public final ImageView imageView20;

  @NonNull
  public final ImageView imageView30;

  @NonNull
  public final TorraFenTextView torraFenTextView15;

  /**
   * Copies references only; any checking has already happened in bind before this runs.
   */
  private LayoutGoogleSheetDisconnectedAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout connectButton,
      @NonNull ImageView googleSheetChooseAccountCloseButton,
      @NonNull TorraFenBoldTextView googleSheetChooseAccountText,
      @NonNull ImageView imageView20, @NonNull ImageView imageView30,
      @NonNull TorraFenTextView torraFenTextView15) {
    this.rootView = rootView;
    this.connectButton = connectButton;
    this.googleSheetChooseAccountCloseButton = googleSheetChooseAccountCloseButton;
    this.googleSheetChooseAccountText = googleSheetChooseAccountText;
    this.imageView20 = imageView20;
    this.imageView30 = imageView30;
    this.torraFenTextView15 = torraFenTextView15;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGoogleSheetDisconnectedAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGoogleSheetDisconnectedAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is this layout's root, not parent.
    // parent, when given, only shapes its layout parameters, and attaching is done by hand next.
    View root = inflater.inflate(AppResources.layout.layout_google_sheet_disconnected_alert, parent, false);
    // A true flag with a null parent throws at addView; the one-argument overload avoids this by
    // always passing false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGoogleSheetDisconnectedAlertBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // Checks run from connect_button through torraFenTextView15, so a view missing later in that
    // order is reported only if all earlier ones were found.
    missingId: {
      id = AppResources.id.connect_button;
      LinearLayout connectButton = ViewBindings.findChildViewById(rootView, id);
      if (connectButton == null) {
        break missingId;
      }

      id = AppResources.id.google_sheet_choose_account_close_button;
      ImageView googleSheetChooseAccountCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (googleSheetChooseAccountCloseButton == null) {
        break missingId;
      }

      id = AppResources.id.google_sheet_choose_account_text;
      TorraFenBoldTextView googleSheetChooseAccountText = ViewBindings.findChildViewById(rootView, id);
      if (googleSheetChooseAccountText == null) {
        break missingId;
      }

      id = AppResources.id.imageView20;
      ImageView imageView20 = ViewBindings.findChildViewById(rootView, id);
      if (imageView20 == null) {
        break missingId;
      }

      id = AppResources.id.imageView30;
      ImageView imageView30 = ViewBindings.findChildViewById(rootView, id);
      if (imageView30 == null) {
        break missingId;
      }

      id = AppResources.id.torraFenTextView15;
      TorraFenTextView torraFenTextView15 = ViewBindings.findChildViewById(rootView, id);
      if (torraFenTextView15 == null) {
        break missingId;
      }

      // Arguments are positional and three of them share the ImageView type, so swapping two of
      // them here would compile but bind the wrong views.
      return new LayoutGoogleSheetDisconnectedAlertBinding((ConstraintLayout) rootView, connectButton,
          googleSheetChooseAccountCloseButton, googleSheetChooseAccountText, imageView20, imageView30,
          torraFenTextView15);
    }
    // id still holds the lookup that failed, because every failure breaks out right after
    // assigning it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
