/*
 * Gives typed access to five children of an inflated tree whose root is a LinearLayout: two
 * ImageViews, two TorraFenTextViews and one view of any type. inflate produces the tree and passes
 * its root to bind. bind looks up the children in field order and either builds the instance or
 * throws, naming the first missing ID.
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
import com.torrafen.refactor.views.customViews.TorraFenTextView;

public final class LayoutInflateTorraFenIconMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgInflateMenuIcon;

  @NonNull
  public final TorraFenTextView newText;

  @NonNull
  public final ImageView premiumBadge;

  @NonNull
  public final TorraFenTextView txtInflateMenuTitle;

  /**
   * Typed as plain View, so bind accepts any view class found under view_inflate_divider.
   */
  @NonNull
  public final View viewInflateDivider;

  private LayoutInflateTorraFenIconMenuBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgInflateMenuIcon, @NonNull TorraFenTextView newText,
      @NonNull ImageView premiumBadge, @NonNull TorraFenTextView txtInflateMenuTitle,
      @NonNull View viewInflateDivider) {
    this.rootView = rootView;
    this.imgInflateMenuIcon = imgInflateMenuIcon;
    this.newText = newText;
    this.premiumBadge = premiumBadge;
    this.txtInflateMenuTitle = txtInflateMenuTitle;
    this.viewInflateDivider = viewInflateDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInflateTorraFenIconMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_* attributes on the XML root are ignored and the result is
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInflateTorraFenIconMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching resolves layout params and still returns the new
    // root for bind; attachToParent true requires a non-null parent.
    View root = inflater.inflate(AppResources.layout.layout_inflate_survey_heart_icon_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInflateTorraFenIconMenuBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing ID is reported below.
    int id;
    // A break reaches the throw with id holding the failed lookup; if img_inflate_menu_icon and
    // new_text are found but premium_badge is not, id holds premium_badge.
    missingId: {
      id = AppResources.id.img_inflate_menu_icon;
      ImageView imgInflateMenuIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgInflateMenuIcon == null) {
        break missingId;
      }

      id = AppResources.id.new_text;
      TorraFenTextView newText = ViewBindings.findChildViewById(rootView, id);
      if (newText == null) {
        break missingId;
      }

      id = AppResources.id.premium_badge;
      ImageView premiumBadge = ViewBindings.findChildViewById(rootView, id);
      if (premiumBadge == null) {
        break missingId;
      }

      id = AppResources.id.txt_inflate_menu_title;
      TorraFenTextView txtInflateMenuTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtInflateMenuTitle == null) {
        break missingId;
      }

      id = AppResources.id.view_inflate_divider;
      View viewInflateDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewInflateDivider == null) {
        break missingId;
      }

      // The root cast happens only after all five lookups succeed, so a root that is not a
      // LinearLayout throws ClassCastException rather than the missing-ID exception.
      return new LayoutInflateTorraFenIconMenuBinding((LinearLayout) rootView, imgInflateMenuIcon,
          newText, premiumBadge, txtInflateMenuTitle, viewInflateDivider);
    }
    // The message carries the package:type/entry resource name of the absent ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
