/*
 * Gives typed access to the views of the form-share layout. `inflate` turns the layout resource
 * into a view tree and hands its root to `bind`. `bind` finds thirteen required children by id,
 * reuses the root as the container field, and passes everything to the private constructor, which
 * stores each in a final field. `bind` can also be called on a tree inflated elsewhere. It throws
 * as soon as one required id is absent, so removing or renaming any of these ids in the layout
 * fails at bind time rather than at first use.
 */
package com.torrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrafen.R;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

public final class LayoutInflateTorraFenFormShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TorraFenTextView btnFormCollectResponses;

  @NonNull
  public final ImageView btnFormShareExit;

  @NonNull
  public final TorraFenTextView btnFormSuccessCopy;

  @NonNull
  public final ImageView btnFormSuccessEmail;

  /**
   * Declared as a plain `TextView`, unlike the other text buttons here, so only `TextView` members
   * are reachable without a cast.
   */
  @NonNull
  public final TextView btnFormSuccessFacebook;

  @NonNull
  public final ImageView btnFormSuccessShare;

  @NonNull
  public final ImageView btnFormSuccessSms;

  @NonNull
  public final ImageView btnFormSuccessTwitter;

  @NonNull
  public final TorraFenTextView btnFormSuccessView;

  @NonNull
  public final ImageView btnFormSuccessWhatsapp;

  /**
   * Not found by id: `bind` assigns the root view itself here, so this field and `getRoot()` refer
   * to the same `LinearLayout`.
   */
  @NonNull
  public final LinearLayout containerSuccessScreen;

  @NonNull
  public final TorraFenTextView txtFormShareTitle;

  @NonNull
  public final TorraFenTextView txtShareLinkTitle;

  @NonNull
  public final TorraFenTextView txtViewFormLink;

  /**
   * Private, so instances come only from `bind`, after every lookup has already returned non-null.
   */
  private LayoutInflateTorraFenFormShareBinding(@NonNull LinearLayout rootView,
      @NonNull TorraFenTextView btnFormCollectResponses, @NonNull ImageView btnFormShareExit,
      @NonNull TorraFenTextView btnFormSuccessCopy, @NonNull ImageView btnFormSuccessEmail,
      @NonNull TextView btnFormSuccessFacebook, @NonNull ImageView btnFormSuccessShare,
      @NonNull ImageView btnFormSuccessSms, @NonNull ImageView btnFormSuccessTwitter,
      @NonNull TorraFenTextView btnFormSuccessView, @NonNull ImageView btnFormSuccessWhatsapp,
      @NonNull LinearLayout containerSuccessScreen,
      @NonNull TorraFenTextView txtFormShareTitle,
      @NonNull TorraFenTextView txtShareLinkTitle,
      @NonNull TorraFenTextView txtViewFormLink) {
    this.rootView = rootView;
    this.btnFormCollectResponses = btnFormCollectResponses;
    this.btnFormShareExit = btnFormShareExit;
    this.btnFormSuccessCopy = btnFormSuccessCopy;
    this.btnFormSuccessEmail = btnFormSuccessEmail;
    this.btnFormSuccessFacebook = btnFormSuccessFacebook;
    this.btnFormSuccessShare = btnFormSuccessShare;
    this.btnFormSuccessSms = btnFormSuccessSms;
    this.btnFormSuccessTwitter = btnFormSuccessTwitter;
    this.btnFormSuccessView = btnFormSuccessView;
    this.btnFormSuccessWhatsapp = btnFormSuccessWhatsapp;
    this.containerSuccessScreen = containerSuccessScreen;
    this.txtFormShareTitle = txtFormShareTitle;
    this.txtShareLinkTitle = txtShareLinkTitle;
    this.txtViewFormLink = txtViewFormLink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInflateTorraFenFormShareBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and the caller must add
    // `getRoot()` to a view group itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInflateTorraFenFormShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the next lines, so `inflate` returns the layout's own root rather than the parent,
    // and that root is what `bind` expects. If `attachToParent` is true, `parent` must be
    // non-null.
    View root = inflater.inflate(R.layout.layout_inflate_survey_heart_form_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInflateTorraFenFormShareBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Lookups run in a fixed order, and the first one that returns null stops the rest. Only a
    // fully successful pass reaches the `return` at the end of the block.
    missingId: {
      id = R.id.btn_form_collect_responses;
      TorraFenTextView btnFormCollectResponses = ViewBindings.findChildViewById(rootView, id);
      if (btnFormCollectResponses == null) {
        break missingId;
      }

      id = R.id.btn_form_share_exit;
      ImageView btnFormShareExit = ViewBindings.findChildViewById(rootView, id);
      if (btnFormShareExit == null) {
        break missingId;
      }

      id = R.id.btn_form_success_copy;
      TorraFenTextView btnFormSuccessCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnFormSuccessCopy == null) {
        break missingId;
      }

      id = R.id.btn_form_success_email;
      ImageView btnFormSuccessEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnFormSuccessEmail == null) {
        break missingId;
      }

      id = R.id.btn_form_success_facebook;
      TextView btnFormSuccessFacebook = ViewBindings.findChildViewById(rootView, id);
      if (btnFormSuccessFacebook == null) {
        break missingId;
      }

      id = R.id.btn_form_success_share;
      ImageView btnFormSuccessShare = ViewBindings.findChildViewById(rootView, id);
      if (btnFormSuccessShare == null) {
        break missingId;
      }

      id = R.id.btn_form_success_sms;
      ImageView btnFormSuccessSms = ViewBindings.findChildViewById(rootView, id);
      if (btnFormSuccessSms == null) {
        break missingId;
      }

      id = R.id.btn_form_success_twitter;
      ImageView btnFormSuccessTwitter = ViewBindings.findChildViewById(rootView, id);
      if (btnFormSuccessTwitter == null) {
        break missingId;
      }

      id = R.id.btn_form_success_view;
      TorraFenTextView btnFormSuccessView = ViewBindings.findChildViewById(rootView, id);
      if (btnFormSuccessView == null) {
        break missingId;
      }

      id = R.id.btn_form_success_whatsapp;
      ImageView btnFormSuccessWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (btnFormSuccessWhatsapp == null) {
        break missingId;
      }

      // The root doubles as the success-screen container. If `rootView` is not a `LinearLayout`,
      // this cast throws `ClassCastException` before the text views are checked, not the
      // missing-view error.
      LinearLayout containerSuccessScreen = (LinearLayout) rootView;

      id = R.id.txt_form_share_title;
      TorraFenTextView txtFormShareTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtFormShareTitle == null) {
        break missingId;
      }

      id = R.id.txt_share_link_title;
      TorraFenTextView txtShareLinkTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtShareLinkTitle == null) {
        break missingId;
      }

      id = R.id.txt_view_form_link;
      TorraFenTextView txtViewFormLink = ViewBindings.findChildViewById(rootView, id);
      if (txtViewFormLink == null) {
        break missingId;
      }

      // The root is cast again for the `rootView` field, so it ends up stored twice as the same
      // object.
      return new LayoutInflateTorraFenFormShareBinding((LinearLayout) rootView,
          btnFormCollectResponses, btnFormShareExit, btnFormSuccessCopy, btnFormSuccessEmail,
          btnFormSuccessFacebook, btnFormSuccessShare, btnFormSuccessSms, btnFormSuccessTwitter,
          btnFormSuccessView, btnFormSuccessWhatsapp, containerSuccessScreen, txtFormShareTitle,
          txtShareLinkTitle, txtViewFormLink);
    }
    // `id` still holds the last id tried, so the message names the first missing view. For
    // example, if `btn_form_success_sms` is absent, the six lookups before it succeed, the later
    // ones never run, and the message ends with that id's full `package:type/entry` resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
