/*
 * Binds the views of a picture-style card dialog layout to typed fields. Either inflate overload
 * builds the tree from the layout resource and passes its root to bind. bind requires eight views
 * below the root, among them the title, message, picture, premium badge and the buttonPositive and
 * buttonNegative views, and stores them with the CardView root in a holder of final fields. A
 * missing view stops binding with a NullPointerException naming it, so no half-filled binding is
 * returned.
 */
package com.torrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrafen.R;
import com.torrafen.refactor.views.customViews.TorraFenBoldTextView;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

public final class LayoutDialogTorraFenPictureCardBinding implements ViewBinding {
  /**
   * Always the same object passed to bind, cast to CardView; getRoot returns it.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TorraFenBoldTextView buttonNegativePictureStyleDialog;

  @NonNull
  public final TorraFenBoldTextView buttonPositivePictureStyleDialog;

  @NonNull
  public final ImageView imagePictureStyleDialog;

  @NonNull
  public final TorraFenBoldTextView imgAccountInfo;

  @NonNull
  public final ConstraintLayout imgAccountInfoContianer;

  @NonNull
  public final ImageView premiumBadge;

  @NonNull
  public final TorraFenTextView textMessagePictureStyleDialog;

  @NonNull
  public final TorraFenBoldTextView txtPictureStyleDialogTitle;

  /**
   * Private, so only bind can build an instance, after all eight lookups succeed; it stores the
   * references without checking them.
   */
  private LayoutDialogTorraFenPictureCardBinding(@NonNull CardView rootView,
      @NonNull TorraFenBoldTextView buttonNegativePictureStyleDialog,
      @NonNull TorraFenBoldTextView buttonPositivePictureStyleDialog,
      @NonNull ImageView imagePictureStyleDialog, @NonNull TorraFenBoldTextView imgAccountInfo,
      @NonNull ConstraintLayout imgAccountInfoContianer, @NonNull ImageView premiumBadge,
      @NonNull TorraFenTextView textMessagePictureStyleDialog,
      @NonNull TorraFenBoldTextView txtPictureStyleDialogTitle) {
    this.rootView = rootView;
    this.buttonNegativePictureStyleDialog = buttonNegativePictureStyleDialog;
    this.buttonPositivePictureStyleDialog = buttonPositivePictureStyleDialog;
    this.imagePictureStyleDialog = imagePictureStyleDialog;
    this.imgAccountInfo = imgAccountInfo;
    this.imgAccountInfoContianer = imgAccountInfoContianer;
    this.premiumBadge = premiumBadge;
    this.textMessagePictureStyleDialog = textMessagePictureStyleDialog;
    this.txtPictureStyleDialogTitle = txtPictureStyleDialogTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogTorraFenPictureCardBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the card is returned unattached and its root layout_ attributes are not
    // turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogTorraFenPictureCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated card, not the parent, is returned; parent only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.layout_dialog_survey_heart_picture_card, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogTorraFenPictureCardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order of the fields, and id is set before each one, so the first missing
    // view is the one reported. For example, if both the message and the title are absent, the
    // first six succeed, the seventh sets id to the message view and breaks, and the title is
    // never searched.
    missingId: {
      id = R.id.button_negative_picture_style_dialog;
      TorraFenBoldTextView buttonNegativePictureStyleDialog = ViewBindings.findChildViewById(rootView, id);
      if (buttonNegativePictureStyleDialog == null) {
        break missingId;
      }

      id = R.id.button_positive_picture_style_dialog;
      TorraFenBoldTextView buttonPositivePictureStyleDialog = ViewBindings.findChildViewById(rootView, id);
      if (buttonPositivePictureStyleDialog == null) {
        break missingId;
      }

      id = R.id.image_picture_style_dialog;
      ImageView imagePictureStyleDialog = ViewBindings.findChildViewById(rootView, id);
      if (imagePictureStyleDialog == null) {
        break missingId;
      }

      id = R.id.img_account_info;
      TorraFenBoldTextView imgAccountInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgAccountInfo == null) {
        break missingId;
      }

      id = R.id.img_account_info_contianer;
      ConstraintLayout imgAccountInfoContianer = ViewBindings.findChildViewById(rootView, id);
      if (imgAccountInfoContianer == null) {
        break missingId;
      }

      id = R.id.premium_badge;
      ImageView premiumBadge = ViewBindings.findChildViewById(rootView, id);
      if (premiumBadge == null) {
        break missingId;
      }

      id = R.id.text_message_picture_style_dialog;
      TorraFenTextView textMessagePictureStyleDialog = ViewBindings.findChildViewById(rootView, id);
      if (textMessagePictureStyleDialog == null) {
        break missingId;
      }

      id = R.id.txt_picture_style_dialog_title;
      TorraFenBoldTextView txtPictureStyleDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtPictureStyleDialogTitle == null) {
        break missingId;
      }

      // A root that is not a CardView throws ClassCastException here, even when all eight children
      // were found.
      return new LayoutDialogTorraFenPictureCardBinding((CardView) rootView,
          buttonNegativePictureStyleDialog, buttonPositivePictureStyleDialog,
          imagePictureStyleDialog, imgAccountInfo, imgAccountInfoContianer, premiumBadge,
          textMessagePictureStyleDialog, txtPictureStyleDialogTitle);
    }
    // getResourceName gives the "package:type/entry" form, such as
    // "com.torrafen:id/premium_badge" for the premium badge.
    String missingId = rootView.getResources().getResourceName(id);
    // Getting here means the block was left by a break, so id holds the id of the view that was
    // missing and the message names it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
