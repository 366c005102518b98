/*
 * Binds a bottom sheet layout rooted in a LinearLayout and exposes five required descendants: a
 * LinearLayout named btnCopyLink, an ImageView named closeButton, and three text views. inflate
 * produces the view tree and passes it to bind. bind, which also accepts trees inflated elsewhere,
 * checks every ID and returns a binding or throws NullPointerException.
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
 * The private constructor means every instance comes from bind, with all view fields non-null and
 * final.
 */
public final class LayoutInflateResponseAddonsBottomSheetBinding implements ViewBinding {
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

  private LayoutInflateResponseAddonsBottomSheetBinding(@NonNull LinearLayout rootView,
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
   * Inflates detached and without a parent, so the caller must attach getRoot() itself.
   */
  @NonNull
  public static LayoutInflateResponseAddonsBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInflateResponseAddonsBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create matching LayoutParams, while false keeps the root
    // detached until the explicit addView. attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(AppResources.layout.layout_inflate_response_addons_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the five IDs in a fixed order and stops at the first missing one. That one alone is
   * reported, even if later ones are also absent.
   */
  @NonNull
  public static LayoutInflateResponseAddonsBottomSheetBinding bind(@NonNull View rootView) {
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

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new LayoutInflateResponseAddonsBottomSheetBinding((LinearLayout) rootView, btnCopyLink,
          closeButton, copyLinkText, paymentDescriptionText, paymentHeaderText);
    }
    // id holds the ID whose lookup returned null, because each step assigns it before searching.
    // getResourceName converts that ID into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
