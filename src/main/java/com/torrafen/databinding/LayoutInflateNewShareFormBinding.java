/*
 * Exposes the views of one layout resource as typed, non-null fields on a single object. Callers
 * either inflate the layout with one of the two inflate methods, both of which end in bind, or
 * pass an already inflated root straight to bind. bind looks up each required descendant by
 * resource ID in a fixed order, and calls the private constructor only after every lookup has
 * succeeded. If a lookup fails, bind stops at that ID and throws with the resource's name. The
 * root is stored twice: privately for getRoot, and publicly as containerSuccessScreen.
 */
package com.torrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrafen.AppResources;
import com.torrafen.refactor.views.customViews.TorraFenBoldTextView;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

/**
 * Instances are immutable holders: every field is final and set once in the private constructor,
 * and bind is the only place that calls that constructor. So any object a caller receives has all
 * of its views filled in, and code using the fields needs no null checks.
 */
public final class LayoutInflateNewShareFormBinding implements ViewBinding {
  /**
   * The root of the inflated layout, kept private and handed out only through getRoot. It is the
   * same object as containerSuccessScreen, because bind passes the root view for both constructor
   * arguments.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field holds the descendant of the root whose resource ID bind looked up for
   * it. A field refers to a live view in the hierarchy, so changes made through it, such as text,
   * visibility or click listeners, show directly on screen.
   */
  @NonNull
  public final LinearLayout btnFormCollectResponses;

  @NonNull
  public final CardView btnFormCollectResponsesRoot;

  @NonNull
  public final ImageView btnFormShareExit;

  @NonNull
  public final ImageView btnFormShareWithoutPasscode;

  @NonNull
  public final LinearLayout btnFormShareWithoutPasscodeParent;

  @NonNull
  public final LinearLayout btnFormSuccessCopy;

  @NonNull
  public final ImageView btnFormSuccessEmail;

  @NonNull
  public final ImageView btnFormSuccessFacebook;

  @NonNull
  public final ImageView btnFormSuccessInstagram;

  @NonNull
  public final LinearLayout btnFormSuccessInstagramParent;

  @NonNull
  public final ImageView btnFormSuccessSms;

  @NonNull
  public final ImageView btnFormSuccessTwitter;

  @NonNull
  public final LinearLayout btnFormSuccessView;

  @NonNull
  public final ImageView btnFormSuccessWhatsapp;

  @NonNull
  public final CardView cardViewCopy;

  /**
   * Unlike the other view fields, this one is not found by an ID lookup. bind casts the root
   * itself to LinearLayout and passes it in, so this field and getRoot return one and the same
   * object.
   */
  @NonNull
  public final LinearLayout containerSuccessScreen;

  @NonNull
  public final TorraFenTextView copyLinkText;

  @NonNull
  public final ImageView imgFavCircle;

  @NonNull
  public final ImageView imgFormControlHeaderImage;

  @NonNull
  public final ImageView imgInflateEmbedHtmlIcon;

  @NonNull
  public final ImageView imgInflateMenuIcon;

  @NonNull
  public final RelativeLayout layoutContainerFormControlToolbar;

  /**
   * Like every other looked-up view, this one must exist under its ID in the layout, or bind
   * throws before any object is built.
   */
  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final TorraFenBoldTextView newTextEmbedHtml;

  @NonNull
  public final TorraFenTextView pageLink;

  @NonNull
  public final CardView passwordGenerateButton;

  @NonNull
  public final TorraFenTextView passwordText;

  @NonNull
  public final LinearLayout shareLinkWithPasscode;

  @NonNull
  public final CardView shareLinkWithPasscodeParent;

  @NonNull
  public final ImageView sharePasscodeCopy;

  @NonNull
  public final TorraFenTextView sharePasswordTextView;

  @NonNull
  public final LinearLayout shareQr;

  @NonNull
  public final LinearLayout showCollaborate;

  @NonNull
  public final LinearLayout showEmbedHtml;

  @NonNull
  public final LinearLayout textContainer;

  @NonNull
  public final TorraFenTextView txtFormControlTitle;

  @NonNull
  public final TorraFenTextView txtFormShareTitle;

  @NonNull
  public final TorraFenTextView txtInflateEmbedHtmlTitle;

  @NonNull
  public final TorraFenTextView txtInflateMenuTitle;

  @NonNull
  public final TorraFenTextView txtView;

  /**
   * Private, so bind is the only way to get an instance. The argument order must match the call in
   * bind exactly, because many parameters share a type. Swapping two ImageView or LinearLayout
   * arguments would still compile but would wire the wrong views to the fields.
   */
  private LayoutInflateNewShareFormBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnFormCollectResponses,
      @NonNull CardView btnFormCollectResponsesRoot, @NonNull ImageView btnFormShareExit,
      @NonNull ImageView btnFormShareWithoutPasscode,
      @NonNull LinearLayout btnFormShareWithoutPasscodeParent,
      @NonNull LinearLayout btnFormSuccessCopy, @NonNull ImageView btnFormSuccessEmail,
      @NonNull ImageView btnFormSuccessFacebook, @NonNull ImageView btnFormSuccessInstagram,
      @NonNull LinearLayout btnFormSuccessInstagramParent,
      @NonNull ImageView btnFormSuccessSms, @NonNull ImageView btnFormSuccessTwitter,
      @NonNull LinearLayout btnFormSuccessView, @NonNull ImageView btnFormSuccessWhatsapp,
      @NonNull CardView cardViewCopy, @NonNull LinearLayout containerSuccessScreen,
      @NonNull TorraFenTextView copyLinkText, @NonNull ImageView imgFavCircle,
      @NonNull ImageView imgFormControlHeaderImage, @NonNull ImageView imgInflateEmbedHtmlIcon,
      @NonNull ImageView imgInflateMenuIcon,
      @NonNull RelativeLayout layoutContainerFormControlToolbar,
      @NonNull LinearLayout linearLayout7, @NonNull TorraFenBoldTextView newTextEmbedHtml,
      @NonNull TorraFenTextView pageLink, @NonNull CardView passwordGenerateButton,
      @NonNull TorraFenTextView passwordText, @NonNull LinearLayout shareLinkWithPasscode,
      @NonNull CardView shareLinkWithPasscodeParent, @NonNull ImageView sharePasscodeCopy,
      @NonNull TorraFenTextView sharePasswordTextView, @NonNull LinearLayout shareQr,
      @NonNull LinearLayout showCollaborate, @NonNull LinearLayout showEmbedHtml,
      @NonNull LinearLayout textContainer, @NonNull TorraFenTextView txtFormControlTitle,
      @NonNull TorraFenTextView txtFormShareTitle,
      @NonNull TorraFenTextView txtInflateEmbedHtmlTitle,
      @NonNull TorraFenTextView txtInflateMenuTitle, @NonNull TorraFenTextView txtView) {
    // Only copies references and does no checks of its own. The non-null guarantee comes from bind
    // having tested each value before this is called.
    this.rootView = rootView;
    this.btnFormCollectResponses = btnFormCollectResponses;
    this.btnFormCollectResponsesRoot = btnFormCollectResponsesRoot;
    this.btnFormShareExit = btnFormShareExit;
    this.btnFormShareWithoutPasscode = btnFormShareWithoutPasscode;
    this.btnFormShareWithoutPasscodeParent = btnFormShareWithoutPasscodeParent;
    this.btnFormSuccessCopy = btnFormSuccessCopy;
    this.btnFormSuccessEmail = btnFormSuccessEmail;
    this.btnFormSuccessFacebook = btnFormSuccessFacebook;
    this.btnFormSuccessInstagram = btnFormSuccessInstagram;
    this.btnFormSuccessInstagramParent = btnFormSuccessInstagramParent;
    this.btnFormSuccessSms = btnFormSuccessSms;
    this.btnFormSuccessTwitter = btnFormSuccessTwitter;
    this.btnFormSuccessView = btnFormSuccessView;
    this.btnFormSuccessWhatsapp = btnFormSuccessWhatsapp;
    this.cardViewCopy = cardViewCopy;
    this.containerSuccessScreen = containerSuccessScreen;
    this.copyLinkText = copyLinkText;
    this.imgFavCircle = imgFavCircle;
    this.imgFormControlHeaderImage = imgFormControlHeaderImage;
    this.imgInflateEmbedHtmlIcon = imgInflateEmbedHtmlIcon;
    this.imgInflateMenuIcon = imgInflateMenuIcon;
    this.layoutContainerFormControlToolbar = layoutContainerFormControlToolbar;
    this.linearLayout7 = linearLayout7;
    this.newTextEmbedHtml = newTextEmbedHtml;
    this.pageLink = pageLink;
    this.passwordGenerateButton = passwordGenerateButton;
    this.passwordText = passwordText;
    this.shareLinkWithPasscode = shareLinkWithPasscode;
    this.shareLinkWithPasscodeParent = shareLinkWithPasscodeParent;
    this.sharePasscodeCopy = sharePasscodeCopy;
    this.sharePasswordTextView = sharePasswordTextView;
    this.shareQr = shareQr;
    this.showCollaborate = showCollaborate;
    this.showEmbedHtml = showEmbedHtml;
    this.textContainer = textContainer;
    this.txtFormControlTitle = txtFormControlTitle;
    this.txtFormShareTitle = txtFormShareTitle;
    this.txtInflateEmbedHtmlTitle = txtInflateEmbedHtmlTitle;
    this.txtInflateMenuTitle = txtInflateMenuTitle;
    this.txtView = txtView;
  }

  /**
   * Satisfies the ViewBinding contract. The returned LinearLayout is what a caller attaches to a
   * window or parent, for example as the content view of a screen.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for when there is no parent yet. It passes a null parent and false for
   * attaching, so the root is created without layout parameters from any container and is not
   * added anywhere.
   */
  @NonNull
  public static LayoutInflateNewShareFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it in one step. The parent is used only to build layout
   * parameters during inflation; whether the root is added to it is decided separately by
   * attachToParent.
   */
  @NonNull
  public static LayoutInflateNewShareFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, even when the caller asked to attach. Passing
    // true here would make inflate return the parent instead of the layout's own root, and bind
    // would then search the wrong view.
    View root = inflater.inflate(AppResources.layout.layout_inflate_new_share_form, parent, false);
    // The view is added to the parent only after inflation has finished. If attachToParent is true
    // while parent is null, the addView call below throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attaching, so a missing view still throws even though the root may
    // already be in the parent.
    return bind(root);
  }

  /**
   * Binds a root that was inflated elsewhere. The root must be a LinearLayout and must contain
   * every required ID; otherwise this throws instead of returning a partly filled object.
   */
  @NonNull
  public static LayoutInflateNewShareFormBinding bind(@NonNull View rootView) {
    // Shared by every lookup and deliberately declared outside the labeled block. After a break it
    // still holds the ID of the lookup that failed, which the error message below reads.
    int id;
    // Each failed lookup leaves the block with break, skipping the constructor call and falling
    // through to the throw. This gives a single error path instead of one throw per view.
    missingId: {
      // The ID is stored before each lookup, not after, so that a break always reports the ID that
      // actually failed.
      id = AppResources.id.btn_form_collect_responses;
      // ViewBindings.findChildViewById searches the views below the root for the given ID and
      // returns null when none matches. The result is cast to the declared type through its
      // generic return type.
      LinearLayout btnFormCollectResponses = ViewBindings.findChildViewById(rootView, id);
      // The lookup order fixes which ID is reported when several are missing. Only the first
      // absent one in this sequence is named, and later lookups never run.
      if (btnFormCollectResponses == null) {
        break missingId;
      }

      id = AppResources.id.btn_form_collect_responses_root;
      CardView btnFormCollectResponsesRoot = ViewBindings.findChildViewById(rootView, id);
      if (btnFormCollectResponsesRoot == null) {
        break missingId;
      }

      id = AppResources.id.btn_form_share_exit;
      ImageView btnFormShareExit = ViewBindings.findChildViewById(rootView, id);
      if (btnFormShareExit == null) {
        break missingId;
      }

      id = AppResources.id.btn_form_share_without_passcode;
      ImageView btnFormShareWithoutPasscode = ViewBindings.findChildViewById(rootView, id);
      if (btnFormShareWithoutPasscode == null) {
        break missingId;
      }

      id = AppResources.id.btn_form_share_without_passcode_parent;
      LinearLayout btnFormShareWithoutPasscodeParent = ViewBindings.findChildViewById(rootView, id);
      if (btnFormShareWithoutPasscodeParent == null) {
        break missingId;
      }

      id = AppResources.id.btn_form_success_copy;
      LinearLayout btnFormSuccessCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnFormSuccessCopy == null) {
        break missingId;
      }

      id = AppResources.id.btn_form_success_email;
      ImageView btnFormSuccessEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnFormSuccessEmail == null) {
        break missingId;
      }

      id = AppResources.id.btn_form_success_facebook;
      ImageView btnFormSuccessFacebook = ViewBindings.findChildViewById(rootView, id);
      if (btnFormSuccessFacebook == null) {
        break missingId;
      }

      id = AppResources.id.btn_form_success_instagram;
      ImageView btnFormSuccessInstagram = ViewBindings.findChildViewById(rootView, id);
      if (btnFormSuccessInstagram == null) {
        break missingId;
      }

      id = AppResources.id.btn_form_success_instagram_parent;
      LinearLayout btnFormSuccessInstagramParent = ViewBindings.findChildViewById(rootView, id);
      if (btnFormSuccessInstagramParent == null) {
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

      id = AppResources.id.btn_form_success_view;
      LinearLayout btnFormSuccessView = ViewBindings.findChildViewById(rootView, id);
      if (btnFormSuccessView == null) {
        break missingId;
      }

      id = AppResources.id.btn_form_success_whatsapp;
      ImageView btnFormSuccessWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (btnFormSuccessWhatsapp == null) {
        break missingId;
      }

      // Some IDs are camelCase and others are snake_case. Each constant here must keep the exact
      // spelling of the ID in the layout resource, or its lookup fails.
      id = AppResources.id.cardViewCopy;
      CardView cardViewCopy = ViewBindings.findChildViewById(rootView, id);
      if (cardViewCopy == null) {
        break missingId;
      }

      // This cast runs after the cardViewCopy check and before the copyLinkText lookup. If the
      // root is not a LinearLayout, it throws ClassCastException rather than the missing-view
      // error, but only once all earlier lookups have succeeded.
      LinearLayout containerSuccessScreen = (LinearLayout) rootView;

      // A TorraFenTextView found under this ID must really be of that class; a view of another
      // class under the same ID would fail the implicit cast with a ClassCastException.
      id = AppResources.id.copyLinkText;
      TorraFenTextView copyLinkText = ViewBindings.findChildViewById(rootView, id);
      if (copyLinkText == null) {
        break missingId;
      }

      id = AppResources.id.img_fav_circle;
      ImageView imgFavCircle = ViewBindings.findChildViewById(rootView, id);
      if (imgFavCircle == null) {
        break missingId;
      }

      id = AppResources.id.img_form_control_header_image;
      ImageView imgFormControlHeaderImage = ViewBindings.findChildViewById(rootView, id);
      if (imgFormControlHeaderImage == null) {
        break missingId;
      }

      id = AppResources.id.img_inflate_embed_html_icon;
      ImageView imgInflateEmbedHtmlIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgInflateEmbedHtmlIcon == null) {
        break missingId;
      }

      id = AppResources.id.img_inflate_menu_icon;
      ImageView imgInflateMenuIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgInflateMenuIcon == null) {
        break missingId;
      }

      id = AppResources.id.layout_container_form_control_toolbar;
      RelativeLayout layoutContainerFormControlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainerFormControlToolbar == null) {
        break missingId;
      }

      id = AppResources.id.linearLayout7;
      LinearLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = AppResources.id.new_text_embed_html;
      TorraFenBoldTextView newTextEmbedHtml = ViewBindings.findChildViewById(rootView, id);
      if (newTextEmbedHtml == null) {
        break missingId;
      }

      id = AppResources.id.pageLink;
      TorraFenTextView pageLink = ViewBindings.findChildViewById(rootView, id);
      if (pageLink == null) {
        break missingId;
      }

      id = AppResources.id.password_generate_button;
      CardView passwordGenerateButton = ViewBindings.findChildViewById(rootView, id);
      if (passwordGenerateButton == null) {
        break missingId;
      }

      id = AppResources.id.password_text;
      TorraFenTextView passwordText = ViewBindings.findChildViewById(rootView, id);
      if (passwordText == null) {
        break missingId;
      }

      id = AppResources.id.share_link_with_passcode;
      LinearLayout shareLinkWithPasscode = ViewBindings.findChildViewById(rootView, id);
      if (shareLinkWithPasscode == null) {
        break missingId;
      }

      id = AppResources.id.share_link_with_passcode_parent;
      CardView shareLinkWithPasscodeParent = ViewBindings.findChildViewById(rootView, id);
      if (shareLinkWithPasscodeParent == null) {
        break missingId;
      }

      id = AppResources.id.share_passcode_copy;
      ImageView sharePasscodeCopy = ViewBindings.findChildViewById(rootView, id);
      if (sharePasscodeCopy == null) {
        break missingId;
      }

      id = AppResources.id.share_password_text_view;
      TorraFenTextView sharePasswordTextView = ViewBindings.findChildViewById(rootView, id);
      if (sharePasswordTextView == null) {
        break missingId;
      }

      id = AppResources.id.share_qr;
      LinearLayout shareQr = ViewBindings.findChildViewById(rootView, id);
      if (shareQr == null) {
        break missingId;
      }

      id = AppResources.id.show_collaborate;
      LinearLayout showCollaborate = ViewBindings.findChildViewById(rootView, id);
      if (showCollaborate == null) {
        break missingId;
      }

      id = AppResources.id.show_embed_html;
      LinearLayout showEmbedHtml = ViewBindings.findChildViewById(rootView, id);
      if (showEmbedHtml == null) {
        break missingId;
      }

      id = AppResources.id.text_container;
      LinearLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      id = AppResources.id.txt_form_control_title;
      TorraFenTextView txtFormControlTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtFormControlTitle == null) {
        break missingId;
      }

      id = AppResources.id.txt_form_share_title;
      TorraFenTextView txtFormShareTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtFormShareTitle == null) {
        break missingId;
      }

      id = AppResources.id.txt_inflate_embed_html_title;
      TorraFenTextView txtInflateEmbedHtmlTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtInflateEmbedHtmlTitle == null) {
        break missingId;
      }

      id = AppResources.id.txt_inflate_menu_title;
      TorraFenTextView txtInflateMenuTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtInflateMenuTitle == null) {
        break missingId;
      }

      // The last of the lookups. Only when this one also succeeds does control reach the
      // constructor call below.
      id = AppResources.id.txt_view;
      TorraFenTextView txtView = ViewBindings.findChildViewById(rootView, id);
      if (txtView == null) {
        break missingId;
      }

      // Reached only when every lookup inside the block has found its view. The root is cast again
      // here; the earlier cast into containerSuccessScreen has already proved this succeeds.
      return new LayoutInflateNewShareFormBinding((LinearLayout) rootView,
          btnFormCollectResponses, btnFormCollectResponsesRoot, btnFormShareExit,
          btnFormShareWithoutPasscode, btnFormShareWithoutPasscodeParent, btnFormSuccessCopy,
          btnFormSuccessEmail, btnFormSuccessFacebook, btnFormSuccessInstagram,
          btnFormSuccessInstagramParent, btnFormSuccessSms, btnFormSuccessTwitter,
          btnFormSuccessView, btnFormSuccessWhatsapp, cardViewCopy, containerSuccessScreen,
          copyLinkText, imgFavCircle, imgFormControlHeaderImage, imgInflateEmbedHtmlIcon,
          imgInflateMenuIcon, layoutContainerFormControlToolbar, linearLayout7, newTextEmbedHtml,
          pageLink, passwordGenerateButton, passwordText, shareLinkWithPasscode,
          shareLinkWithPasscodeParent, sharePasscodeCopy, sharePasswordTextView, shareQr,
          showCollaborate, showEmbedHtml, textContainer, txtFormControlTitle, txtFormShareTitle,
          txtInflateEmbedHtmlTitle, txtInflateMenuTitle, txtView);
    }
    // Runs only after a break. getResourceName turns the numeric ID into its full resource name,
    // so the message names the view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers see a missing view as an unchecked exception at
    // bind time rather than receiving a null field later. For example, if btn_form_success_email
    // were absent, the six lookups before it would succeed, the block would break with id set to
    // that resource, and the message would end with its resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
