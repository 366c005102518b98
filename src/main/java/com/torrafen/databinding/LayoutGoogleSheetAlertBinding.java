/*
 * Inflates one layout resource and ties each of its 26 required child views to a public final
 * field, so callers reach them without repeated id lookups. Control runs from either inflate
 * overload into bind. bind looks every view up by id in a fixed order and stops at the first one
 * that is absent, reporting it by resource name. Otherwise it passes all the views to the private
 * constructor. The root must be a ConstraintLayout, and getRoot hands it back. An instance holds
 * only view references and keeps no other state.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrafen.AppResources;
import com.torrafen.refactor.views.customViews.TorraFenBoldTextView;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

/**
 * Instances come only from bind, reached through either inflate overload or called directly on an
 * already inflated view, so every field below refers to a view that was actually found.
 */
public final class LayoutGoogleSheetAlertBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is kept private and exposed through getRoot, which narrows the
   * View return type of ViewBinding to ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The six ImageView fields starting here are the first lookups in bind, in declaration order. If
   * several views are absent, the error names the earliest of them in that order.
   */
  @NonNull
  public final ImageView btnFormSuccessEmail;

  @NonNull
  public final ImageView btnFormSuccessFacebook;

  @NonNull
  public final ImageView btnFormSuccessShare;

  @NonNull
  public final ImageView btnFormSuccessSms;

  @NonNull
  public final ImageView btnFormSuccessTwitter;

  @NonNull
  public final ImageView btnFormSuccessWhatsapp;

  /**
   * Like every field, this is non-null after construction: bind refuses to build the object when
   * this id is missing rather than leaving the field null.
   */
  @NonNull
  public final ImageView buttonGoogleSheetClose;

  @NonNull
  public final LinearLayout buttonGoogleSheetCopyHyperlink;

  @NonNull
  public final LinearLayout buttonGoogleSheetDisconnect;

  @NonNull
  public final LinearLayout buttonGoogleSheetOpen;

  @NonNull
  public final LinearLayout googleSheetAlertFeedbackResponse;

  @NonNull
  public final ImageView googleSheetConnectedRightMark;

  @NonNull
  public final TorraFenBoldTextView googleSheetConnectedSuccessfullyText;

  @NonNull
  public final TorraFenTextView googleSheetConnectedText;

  @NonNull
  public final ImageView googleSheetCopyHyperlinkIcon;

  @NonNull
  public final ImageView googleSheetDisconnectedIcon;

  @NonNull
  public final LinearLayout googleSheetDivider;

  @NonNull
  public final TorraFenBoldTextView googleSheetFeedbackText;

  @NonNull
  public final TorraFenTextView googleSheetHyperLinkText;

  @NonNull
  public final ImageView googleSheetOpenIcon;

  @NonNull
  public final TorraFenTextView googleSheetOpenText;

  @NonNull
  public final LinearLayout googleSheetShareLayout;

  @NonNull
  public final ImageView googleSheetSvgIcon;

  /**
   * Typed as CardView. If the view carrying this id is some other class, the assignment in bind
   * fails with a ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final CardView googleSheetTextInputLayout;

  @NonNull
  public final LinearLayout lineView;

  /**
   * Constructor parameters follow this field order, and bind passes its arguments by position.
   * Many fields share a type, so a drift in order would still compile but store views in the wrong
   * fields.
   */
  @NonNull
  public final LinearLayout linearLayout6;

  /**
   * Private, so no outside caller can build a binding with null or mismatched views. It only
   * copies references and does no checking of its own.
   */
  private LayoutGoogleSheetAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnFormSuccessEmail, @NonNull ImageView btnFormSuccessFacebook,
      @NonNull ImageView btnFormSuccessShare, @NonNull ImageView btnFormSuccessSms,
      @NonNull ImageView btnFormSuccessTwitter, @NonNull ImageView btnFormSuccessWhatsapp,
      @NonNull ImageView buttonGoogleSheetClose,
      @NonNull LinearLayout buttonGoogleSheetCopyHyperlink,
      @NonNull LinearLayout buttonGoogleSheetDisconnect,
      @NonNull LinearLayout buttonGoogleSheetOpen,
      @NonNull LinearLayout googleSheetAlertFeedbackResponse,
      @NonNull ImageView googleSheetConnectedRightMark,
      @NonNull TorraFenBoldTextView googleSheetConnectedSuccessfullyText,
      @NonNull TorraFenTextView googleSheetConnectedText,
      @NonNull ImageView googleSheetCopyHyperlinkIcon, @NonNull ImageView googleSheetDisconnectedIcon,
      @NonNull LinearLayout googleSheetDivider,
      @NonNull TorraFenBoldTextView googleSheetFeedbackText,
      @NonNull TorraFenTextView googleSheetHyperLinkText, @NonNull ImageView googleSheetOpenIcon,
      @NonNull TorraFenTextView googleSheetOpenText, @NonNull LinearLayout googleSheetShareLayout,
      @NonNull ImageView googleSheetSvgIcon, @NonNull CardView googleSheetTextInputLayout,
      @NonNull LinearLayout lineView, @NonNull LinearLayout linearLayout6) {
    this.rootView = rootView;
    this.btnFormSuccessEmail = btnFormSuccessEmail;
    this.btnFormSuccessFacebook = btnFormSuccessFacebook;
    this.btnFormSuccessShare = btnFormSuccessShare;
    this.btnFormSuccessSms = btnFormSuccessSms;
    this.btnFormSuccessTwitter = btnFormSuccessTwitter;
    this.btnFormSuccessWhatsapp = btnFormSuccessWhatsapp;
    this.buttonGoogleSheetClose = buttonGoogleSheetClose;
    this.buttonGoogleSheetCopyHyperlink = buttonGoogleSheetCopyHyperlink;
    this.buttonGoogleSheetDisconnect = buttonGoogleSheetDisconnect;
    this.buttonGoogleSheetOpen = buttonGoogleSheetOpen;
    this.googleSheetAlertFeedbackResponse = googleSheetAlertFeedbackResponse;
    this.googleSheetConnectedRightMark = googleSheetConnectedRightMark;
    this.googleSheetConnectedSuccessfullyText = googleSheetConnectedSuccessfullyText;
    this.googleSheetConnectedText = googleSheetConnectedText;
    this.googleSheetCopyHyperlinkIcon = googleSheetCopyHyperlinkIcon;
    this.googleSheetDisconnectedIcon = googleSheetDisconnectedIcon;
    this.googleSheetDivider = googleSheetDivider;
    this.googleSheetFeedbackText = googleSheetFeedbackText;
    this.googleSheetHyperLinkText = googleSheetHyperLinkText;
    this.googleSheetOpenIcon = googleSheetOpenIcon;
    this.googleSheetOpenText = googleSheetOpenText;
    this.googleSheetShareLayout = googleSheetShareLayout;
    this.googleSheetSvgIcon = googleSheetSvgIcon;
    this.googleSheetTextInputLayout = googleSheetTextInputLayout;
    this.lineView = lineView;
    this.linearLayout6 = linearLayout6;
  }

  /**
   * Returns the same ConstraintLayout on every call. This is the view a caller must place into a
   * container when inflate was asked not to attach.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so no layout parameters are generated for the root
   * from its XML until a caller adds it somewhere.
   */
  @NonNull
  public static LayoutGoogleSheetAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false; when the flag is true, addView is
   * called on parent directly and a null parent throws there.
   */
  @NonNull
  public static LayoutGoogleSheetAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's own root, which bind needs;
    // inflating with true would return parent instead. parent, when given, only shapes the root's
    // layout parameters, and the add happens on the next lines.
    View root = inflater.inflate(AppResources.layout.layout_google_sheet_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a view is missing the exception is thrown with root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static LayoutGoogleSheetAlertBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // The labelled block is the single failure exit. Any null lookup breaks out to the lines after
    // it, while success returns from inside, so reaching those lines always means id holds the id
    // that failed.
    missingId: {
      id = AppResources.id.btn_form_success_email;
      // The generic result of findChildViewById is cast to the declared type at this assignment. A
      // view of the wrong class therefore throws ClassCastException rather than being treated as
      // missing.
      ImageView btnFormSuccessEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnFormSuccessEmail == null) {
        break missingId;
      }

      id = AppResources.id.btn_form_success_facebook;
      ImageView btnFormSuccessFacebook = ViewBindings.findChildViewById(rootView, id);
      if (btnFormSuccessFacebook == null) {
        break missingId;
      }

      id = AppResources.id.btn_form_success_share;
      ImageView btnFormSuccessShare = ViewBindings.findChildViewById(rootView, id);
      if (btnFormSuccessShare == null) {
        break missingId;
      }

      id = AppResources.id.btn_form_success_sms;
      ImageView btnFormSuccessSms = ViewBindings.findChildViewById(rootView, id);
      if (btnFormSuccessSms == null) {
        break missingId;
      }

      id = AppResources.id.btn_form_success_twitter;
      ImageView btnFormSuccessTwitter = ViewBindings.findChildViewById(rootView, id);
      if (btnFormSuccessTwitter == null) {
        break missingId;
      }

      id = AppResources.id.btn_form_success_whatsapp;
      ImageView btnFormSuccessWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (btnFormSuccessWhatsapp == null) {
        break missingId;
      }

      id = AppResources.id.button_google_sheet_close;
      ImageView buttonGoogleSheetClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonGoogleSheetClose == null) {
        break missingId;
      }

      id = AppResources.id.button_google_sheet_copy_hyperlink;
      LinearLayout buttonGoogleSheetCopyHyperlink = ViewBindings.findChildViewById(rootView, id);
      if (buttonGoogleSheetCopyHyperlink == null) {
        break missingId;
      }

      id = AppResources.id.button_google_sheet_disconnect;
      LinearLayout buttonGoogleSheetDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (buttonGoogleSheetDisconnect == null) {
        break missingId;
      }

      id = AppResources.id.button_google_sheet_open_;
      LinearLayout buttonGoogleSheetOpen = ViewBindings.findChildViewById(rootView, id);
      if (buttonGoogleSheetOpen == null) {
        break missingId;
      }

      id = AppResources.id.google_sheet_alert_feedback_response;
      LinearLayout googleSheetAlertFeedbackResponse = ViewBindings.findChildViewById(rootView, id);
      if (googleSheetAlertFeedbackResponse == null) {
        break missingId;
      }

      id = AppResources.id.google_sheet_connected_right_mark;
      ImageView googleSheetConnectedRightMark = ViewBindings.findChildViewById(rootView, id);
      if (googleSheetConnectedRightMark == null) {
        break missingId;
      }

      id = AppResources.id.google_sheet_connected_successfully_text;
      TorraFenBoldTextView googleSheetConnectedSuccessfullyText = ViewBindings.findChildViewById(rootView, id);
      if (googleSheetConnectedSuccessfullyText == null) {
        break missingId;
      }

      id = AppResources.id.google_sheet_connected_text;
      TorraFenTextView googleSheetConnectedText = ViewBindings.findChildViewById(rootView, id);
      if (googleSheetConnectedText == null) {
        break missingId;
      }

      id = AppResources.id.google_sheet_copy_hyperlink_icon;
      ImageView googleSheetCopyHyperlinkIcon = ViewBindings.findChildViewById(rootView, id);
      if (googleSheetCopyHyperlinkIcon == null) {
        break missingId;
      }

      id = AppResources.id.google_sheet_disconnected_icon;
      ImageView googleSheetDisconnectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (googleSheetDisconnectedIcon == null) {
        break missingId;
      }

      id = AppResources.id.google_sheet_divider;
      LinearLayout googleSheetDivider = ViewBindings.findChildViewById(rootView, id);
      if (googleSheetDivider == null) {
        break missingId;
      }

      id = AppResources.id.google_sheet_feedback_text;
      TorraFenBoldTextView googleSheetFeedbackText = ViewBindings.findChildViewById(rootView, id);
      if (googleSheetFeedbackText == null) {
        break missingId;
      }

      id = AppResources.id.google_sheet_hyper_link_text;
      TorraFenTextView googleSheetHyperLinkText = ViewBindings.findChildViewById(rootView, id);
      if (googleSheetHyperLinkText == null) {
        break missingId;
      }

      id = AppResources.id.google_sheet_open_icon;
      ImageView googleSheetOpenIcon = ViewBindings.findChildViewById(rootView, id);
      if (googleSheetOpenIcon == null) {
        break missingId;
      }

      id = AppResources.id.google_sheet_open_text;
      TorraFenTextView googleSheetOpenText = ViewBindings.findChildViewById(rootView, id);
      if (googleSheetOpenText == null) {
        break missingId;
      }

      id = AppResources.id.google_sheet_share_layout;
      LinearLayout googleSheetShareLayout = ViewBindings.findChildViewById(rootView, id);
      if (googleSheetShareLayout == null) {
        break missingId;
      }

      id = AppResources.id.google_sheet_svg_icon;
      ImageView googleSheetSvgIcon = ViewBindings.findChildViewById(rootView, id);
      if (googleSheetSvgIcon == null) {
        break missingId;
      }

      id = AppResources.id.google_sheet_text_input_layout;
      CardView googleSheetTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (googleSheetTextInputLayout == null) {
        break missingId;
      }

      id = AppResources.id.line_view;
      LinearLayout lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      // Last lookup; a new view needs its own block before the return, plus a field and a
      // constructor parameter in matching positions.
      id = AppResources.id.linearLayout6;
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      // The cast assumes the top element of the layout is a ConstraintLayout. Any other root class
      // fails here with ClassCastException, even after all 26 lookups have passed.
      return new LayoutGoogleSheetAlertBinding((ConstraintLayout) rootView, btnFormSuccessEmail,
          btnFormSuccessFacebook, btnFormSuccessShare, btnFormSuccessSms, btnFormSuccessTwitter,
          btnFormSuccessWhatsapp, buttonGoogleSheetClose, buttonGoogleSheetCopyHyperlink,
          buttonGoogleSheetDisconnect, buttonGoogleSheetOpen, googleSheetAlertFeedbackResponse,
          googleSheetConnectedRightMark, googleSheetConnectedSuccessfullyText,
          googleSheetConnectedText, googleSheetCopyHyperlinkIcon, googleSheetDisconnectedIcon,
          googleSheetDivider, googleSheetFeedbackText, googleSheetHyperLinkText,
          googleSheetOpenIcon, googleSheetOpenText, googleSheetShareLayout, googleSheetSvgIcon,
          googleSheetTextInputLayout, lineView, linearLayout6);
    }
    // getResourceName turns the stored numeric id into its full resource name for the message.
    // This is the only use of id after the block.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception replaces any null result, so callers of bind and inflate never receive a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
