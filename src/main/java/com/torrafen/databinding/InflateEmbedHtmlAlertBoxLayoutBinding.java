/*
 * Binds the views of the inflate_embed_html_alert_box_layout layout into one holder object, so
 * callers reach its card, image buttons, text views, rows and plain views through final fields
 * instead of looking each one up by ID. Both inflate overloads build the view tree from that
 * layout and pass it to bind. bind finds each required child and either builds the holder or
 * throws an exception naming the first absent ID. The holder keeps the root ConstraintLayout and
 * returns it from getRoot, so it can be set as content or added to another layout. No field
 * changes after construction.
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
import com.torrafen.refactor.views.customViews.TorraFenTextView;

public final class InflateEmbedHtmlAlertBoxLayoutBinding implements ViewBinding {

  /**
   * Root of the inflated tree, returned by getRoot. bind casts the passed view to ConstraintLayout
   * only after every lookup has succeeded, so a root of another type fails with ClassCastException
   * at that point.
   */
  @NonNull private final ConstraintLayout rootView;

  /**
   * Each public field below is final and set once by the constructor. The NonNull mark holds
   * because bind throws before construction if any lookup returns null.
   */
  @NonNull public final CardView btnEmbedCardViewCopy;

  @NonNull public final ImageView btnEmbedClose;

  @NonNull public final LinearLayout btnEmbedCopy;

  @NonNull public final ImageView btnEmbedEmail;

  @NonNull public final ImageView btnEmbedFacebook;

  @NonNull public final ImageView btnEmbedShare;

  @NonNull public final ImageView btnEmbedSms;

  @NonNull public final ImageView btnEmbedTwitter;

  @NonNull public final ImageView btnEmbedWhatsapp;

  @NonNull public final TorraFenTextView copyLinkText;

  @NonNull public final LinearLayout embedLinearLayout8;

  @NonNull public final TorraFenTextView embedPageLink;

  @NonNull public final LinearLayout linearLayout4;

  @NonNull public final View view13;

  @NonNull public final View view14;

  /**
   * Private, so bind is the only way to build a holder, and bind checks every view first. The
   * arguments follow the same order as the fields and as the lookups in bind.
   */
  private InflateEmbedHtmlAlertBoxLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView btnEmbedCardViewCopy, @NonNull ImageView btnEmbedClose,
      @NonNull LinearLayout btnEmbedCopy, @NonNull ImageView btnEmbedEmail,
      @NonNull ImageView btnEmbedFacebook, @NonNull ImageView btnEmbedShare,
      @NonNull ImageView btnEmbedSms, @NonNull ImageView btnEmbedTwitter,
      @NonNull ImageView btnEmbedWhatsapp, @NonNull TorraFenTextView copyLinkText,
      @NonNull LinearLayout embedLinearLayout8, @NonNull TorraFenTextView embedPageLink,
      @NonNull LinearLayout linearLayout4, @NonNull View view13, @NonNull View view14) {
    this.rootView = rootView;
    this.btnEmbedCardViewCopy = btnEmbedCardViewCopy;
    this.btnEmbedClose = btnEmbedClose;
    this.btnEmbedCopy = btnEmbedCopy;
    this.btnEmbedEmail = btnEmbedEmail;
    this.btnEmbedFacebook = btnEmbedFacebook;
    this.btnEmbedShare = btnEmbedShare;
    this.btnEmbedSms = btnEmbedSms;
    this.btnEmbedTwitter = btnEmbedTwitter;
    this.btnEmbedWhatsapp = btnEmbedWhatsapp;
    this.copyLinkText = copyLinkText;
    this.embedLinearLayout8 = embedLinearLayout8;
    this.embedPageLink = embedPageLink;
    this.linearLayout4 = linearLayout4;
    this.view13 = view13;
    this.view14 = view14;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers need no cast to use
   * layout-specific methods.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InflateEmbedHtmlAlertBoxLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and the caller must add
    // getRoot() to one itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InflateEmbedHtmlAlertBoxLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can build layout params from it, but attaching is forced
    // false here and done by the explicit addView below. If attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(AppResources.layout.inflate_embed_html_alert_box_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on root whether or not it was attached, so both overloads get the same
    // missing-view check.
    return bind(root);
  }

  @NonNull
  public static InflateEmbedHtmlAlertBoxLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    // Each lookup runs in field order. For example, if both btn_embed_close and view14 are absent,
    // the search stops at btn_embed_close and the error names only that view.
    missingId: {
      id = AppResources.id.btn_embed_cardViewCopy;
      CardView btnEmbedCardViewCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnEmbedCardViewCopy == null) {
        break missingId;
      }

      id = AppResources.id.btn_embed_close;
      ImageView btnEmbedClose = ViewBindings.findChildViewById(rootView, id);
      if (btnEmbedClose == null) {
        break missingId;
      }

      id = AppResources.id.btn_embed_copy;
      LinearLayout btnEmbedCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnEmbedCopy == null) {
        break missingId;
      }

      id = AppResources.id.btn_embed_email;
      ImageView btnEmbedEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnEmbedEmail == null) {
        break missingId;
      }

      id = AppResources.id.btn_embed_facebook;
      ImageView btnEmbedFacebook = ViewBindings.findChildViewById(rootView, id);
      if (btnEmbedFacebook == null) {
        break missingId;
      }

      id = AppResources.id.btn_embed_share;
      ImageView btnEmbedShare = ViewBindings.findChildViewById(rootView, id);
      if (btnEmbedShare == null) {
        break missingId;
      }

      id = AppResources.id.btn_embed_sms;
      ImageView btnEmbedSms = ViewBindings.findChildViewById(rootView, id);
      if (btnEmbedSms == null) {
        break missingId;
      }

      id = AppResources.id.btn_embed_twitter;
      ImageView btnEmbedTwitter = ViewBindings.findChildViewById(rootView, id);
      if (btnEmbedTwitter == null) {
        break missingId;
      }

      id = AppResources.id.btn_embed_whatsapp;
      ImageView btnEmbedWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (btnEmbedWhatsapp == null) {
        break missingId;
      }

      id = AppResources.id.copyLinkText;
      TorraFenTextView copyLinkText = ViewBindings.findChildViewById(rootView, id);
      if (copyLinkText == null) {
        break missingId;
      }

      id = AppResources.id.embed_linearLayout8;
      LinearLayout embedLinearLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (embedLinearLayout8 == null) {
        break missingId;
      }

      id = AppResources.id.embed_page_link;
      TorraFenTextView embedPageLink = ViewBindings.findChildViewById(rootView, id);
      if (embedPageLink == null) {
        break missingId;
      }

      id = AppResources.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = AppResources.id.view13;
      View view13 = ViewBindings.findChildViewById(rootView, id);
      if (view13 == null) {
        break missingId;
      }

      id = AppResources.id.view14;
      View view14 = ViewBindings.findChildViewById(rootView, id);
      if (view14 == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null views.
      return new InflateEmbedHtmlAlertBoxLayoutBinding((ConstraintLayout) rootView,
          btnEmbedCardViewCopy, btnEmbedClose, btnEmbedCopy, btnEmbedEmail, btnEmbedFacebook,
          btnEmbedShare, btnEmbedSms, btnEmbedTwitter, btnEmbedWhatsapp, copyLinkText,
          embedLinearLayout8, embedPageLink, linearLayout4, view13, view14);
    }
    // getResourceName turns the numeric ID into its full package:type/entry resource name, so the
    // message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means a caller never receives a partly bound
    // holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
