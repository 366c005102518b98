/*
 * Binds a bottom sheet layout whose root is a LinearLayout, giving typed access to a LinearLayout
 * named btnCopyLink, an ImageView named closeButton and three text views. Either inflate overload
 * inflates the layout and passes its root to bind, which finds all five required views or throws.
 * The private constructor only stores what bind found.
 */
package com.torrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrafen.AppResources;
import com.torrafen.refactor.views.customViews.TorraFenBoldTextView;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

/**
 * Built only through bind, so all five view fields are non-null and fixed for the life of the
 * object.
 */
public final class LayoutInflateResponseAddonBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnCopyLink;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TorraFenTextView copyLinkText;

  @NonNull
  public final TorraFenTextView paymentDescriptionText;

  @NonNull
  public final TorraFenBoldTextView paymentHeaderText;

  private LayoutInflateResponseAddonBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnCopyLink, @NonNull ImageView closeButton,
      @NonNull TorraFenTextView copyLinkText,
      @NonNull TorraFenTextView paymentDescriptionText,
      @NonNull TorraFenBoldTextView paymentHeaderText) {
    this.rootView = rootView;
    this.btnCopyLink = btnCopyLink;
    this.closeButton = closeButton;
    this.copyLinkText = copyLinkText;
    this.paymentDescriptionText = paymentDescriptionText;
    this.paymentHeaderText = paymentHeaderText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static LayoutInflateResponseAddonBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInflateResponseAddonBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root LayoutParams suited to that parent
    // while keeping it detached until the addView below. A null parent is valid only when
    // attachToParent is false.
    View root = inflater.inflate(AppResources.layout.layout_inflate_response_addon_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches in the order btn_copy_link, close_button, copy_link_text, payment_description_text,
   * payment_header_text. The first lookup that returns null ends the search and becomes the ID
   * named in the exception.
   */
  @NonNull
  public static LayoutInflateResponseAddonBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = AppResources.id.btn_copy_link;
      LinearLayout btnCopyLink = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyLink == null) {
        break missingId;
      }

      id = AppResources.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = AppResources.id.copy_link_text;
      TorraFenTextView copyLinkText = ViewBindings.findChildViewById(rootView, id);
      if (copyLinkText == null) {
        break missingId;
      }

      id = AppResources.id.payment_description_text;
      TorraFenTextView paymentDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (paymentDescriptionText == null) {
        break missingId;
      }

      id = AppResources.id.payment_header_text;
      TorraFenBoldTextView paymentHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (paymentHeaderText == null) {
        break missingId;
      }

      // Throws ClassCastException if the supplied root is not a LinearLayout.
      return new LayoutInflateResponseAddonBottomSheetBinding((LinearLayout) rootView, btnCopyLink,
          closeButton, copyLinkText, paymentDescriptionText, paymentHeaderText);
    }
    // id still holds the failed ID here, because each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
