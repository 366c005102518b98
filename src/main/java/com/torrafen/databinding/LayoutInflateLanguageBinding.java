/*
 * Wraps a small row layout rooted in a LinearLayout that has a divider view, an icon image and a
 * custom text title. inflate creates the tree, attaches it only when asked, and passes it to bind.
 * bind resolves the three children by id in order and returns a wrapper holding all of them, or
 * throws naming the first one it could not find.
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

public final class LayoutInflateLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so a widget of any class with this id satisfies the lookup, unlike the
   * image and title fields.
   */
  @NonNull
  public final View dividerRoundSelect;

  @NonNull
  public final ImageView imgRoundSelectIcon;

  @NonNull
  public final TorraFenTextView txtRoundSelectTitle;

  /**
   * Private, so every instance comes from bind after all three lookups have returned non-null
   * views.
   */
  private LayoutInflateLanguageBinding(@NonNull LinearLayout rootView,
      @NonNull View dividerRoundSelect, @NonNull ImageView imgRoundSelectIcon,
      @NonNull TorraFenTextView txtRoundSelectTitle) {
    this.rootView = rootView;
    this.dividerRoundSelect = dividerRoundSelect;
    this.imgRoundSelectIcon = imgRoundSelectIcon;
    this.txtRoundSelectTitle = txtRoundSelectTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInflateLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInflateLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.layout_inflate_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether or not it was attached, the root goes through the same id checks in bind.
    return bind(root);
  }

  @NonNull
  public static LayoutInflateLanguageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The divider is checked first, then the icon, then the title. If several are absent, the
    // message names the earliest one in that order.
    missingId: {
      id = AppResources.id.divider_round_select;
      View dividerRoundSelect = ViewBindings.findChildViewById(rootView, id);
      if (dividerRoundSelect == null) {
        break missingId;
      }

      id = AppResources.id.img_round_select_icon;
      // Assigning the generic lookup to an ImageView local makes a view with this id but of
      // another class fail here with ClassCastException.
      ImageView imgRoundSelectIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgRoundSelectIcon == null) {
        break missingId;
      }

      id = AppResources.id.txt_round_select_title;
      TorraFenTextView txtRoundSelectTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtRoundSelectTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root handed to bind is not a LinearLayout.
      return new LayoutInflateLanguageBinding((LinearLayout) rootView, dividerRoundSelect,
          imgRoundSelectIcon, txtRoundSelectTitle);
    }
    // id still holds the value from the failed lookup; the resource name makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
