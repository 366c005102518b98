/*
 * Binds the response_share_bottom_sheet layout, whose root is a ConstraintLayout, to typed fields:
 * one ImageView, three LinearLayouts, a bold text view and three plain views. inflate builds the
 * tree and delegates to bind. bind checks eight IDs in a fixed order and stops at the first one it
 * cannot find, reporting it in a NullPointerException. A returned binding therefore has all eight
 * children resolved, and its fields never change after construction.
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

public final class ResponseShareBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from the close_alert ID; the field name differs from the resource name, so searches of
   * the layout file should use close_alert.
   */
  @NonNull
  public final ImageView closeAlert;

  @NonNull
  public final LinearLayout linearLayoutImage;

  @NonNull
  public final LinearLayout linearLayoutLink;

  @NonNull
  public final LinearLayout linearLayoutText;

  @NonNull
  public final TorraFenBoldTextView torraFenBoldTextView6;

  /**
   * Held as plain View because bind does no cast for it; any widget type carrying this ID
   * satisfies the lookup, and the same holds for view15 and view16.
   */
  @NonNull
  public final View view14;

  @NonNull
  public final View view15;

  @NonNull
  public final View view16;

  private ResponseShareBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeAlert, @NonNull LinearLayout linearLayoutImage,
      @NonNull LinearLayout linearLayoutLink, @NonNull LinearLayout linearLayoutText,
      @NonNull TorraFenBoldTextView torraFenBoldTextView6, @NonNull View view14,
      @NonNull View view15, @NonNull View view16) {
    this.rootView = rootView;
    this.closeAlert = closeAlert;
    this.linearLayoutImage = linearLayoutImage;
    this.linearLayoutLink = linearLayoutLink;
    this.linearLayoutText = linearLayoutText;
    this.torraFenBoldTextView6 = torraFenBoldTextView6;
    this.view14 = view14;
    this.view15 = view15;
    this.view16 = view16;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResponseShareBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the sheet's root gets no parent layout params
    // and stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResponseShareBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.response_share_bottom_sheet, parent, false);
    // Attaching is done by hand after inflation rather than by the inflater, so bind always
    // receives the layout's own root and never the parent that an attaching inflate would return.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResponseShareBottomSheetBinding bind(@NonNull View rootView) {
    // Tracks the ID being searched. After a break it holds the first missing ID in this order; for
    // example, if linearLayoutLink is absent the error names it even when later views are also
    // absent.
    int id;
    missingId: {
      id = AppResources.id.close_alert;
      ImageView closeAlert = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeAlert == null) {
        break missingId;
      }

      id = AppResources.id.linearLayoutImage;
      // When the ID exists but belongs to a different widget type, this cast throws
      // ClassCastException rather than the NullPointerException below.
      LinearLayout linearLayoutImage = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutImage == null) {
        break missingId;
      }

      id = AppResources.id.linearLayoutLink;
      LinearLayout linearLayoutLink = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutLink == null) {
        break missingId;
      }

      id = AppResources.id.linearLayoutText;
      LinearLayout linearLayoutText = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutText == null) {
        break missingId;
      }

      id = AppResources.id.torraFenBoldTextView6;
      TorraFenBoldTextView torraFenBoldTextView6 =
          (TorraFenBoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (torraFenBoldTextView6 == null) {
        break missingId;
      }

      id = AppResources.id.view14;
      View view14 = ViewBindings.findChildViewById(rootView, id);
      if (view14 == null) {
        break missingId;
      }

      id = AppResources.id.view15;
      View view15 = ViewBindings.findChildViewById(rootView, id);
      if (view15 == null) {
        break missingId;
      }

      id = AppResources.id.view16;
      View view16 = ViewBindings.findChildViewById(rootView, id);
      if (view16 == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only here, after all lookups succeed, so a root of
      // the wrong type fails only once every child has been found.
      return new ResponseShareBottomSheetBinding((ConstraintLayout) rootView, closeAlert,
          linearLayoutImage, linearLayoutLink, linearLayoutText, torraFenBoldTextView6, view14,
          view15, view16);
    }
    // Runs only when the labeled block is left by a break; the successful path returns before
    // reaching it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
