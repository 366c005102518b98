/*
 * Binds a layout with a LinearLayout root holding three required children: a divider view, an icon
 * image and a title text. inflate builds the view tree and hands it to bind. bind looks up each
 * child by id in a fixed order and fails on the first one missing, so a returned binding always
 * has every field set.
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

public final class LayoutInflateRoundSelectTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dividerRoundSelect;

  @NonNull
  public final ImageView imgRoundSelectIcon;

  @NonNull
  public final TorraFenTextView txtRoundSelectTitle;

  private LayoutInflateRoundSelectTextBinding(@NonNull LinearLayout rootView,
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
  public static LayoutInflateRoundSelectTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInflateRoundSelectTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout params. The view is attached below when attachToParent
    // is true, and that needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.layout_inflate_round_select_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInflateRoundSelectTextBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after a break it still holds the id that was not found.
    // For example, if the divider is found but img_round_select_icon is not, the message names the
    // icon id.
    int id;
    missingId: {
      id = AppResources.id.divider_round_select;
      View dividerRoundSelect = ViewBindings.findChildViewById(rootView, id);
      if (dividerRoundSelect == null) {
        break missingId;
      }

      id = AppResources.id.img_round_select_icon;
      ImageView imgRoundSelectIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgRoundSelectIcon == null) {
        break missingId;
      }

      id = AppResources.id.txt_round_select_title;
      TorraFenTextView txtRoundSelectTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtRoundSelectTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new LayoutInflateRoundSelectTextBinding((LinearLayout) rootView, dividerRoundSelect,
          imgRoundSelectIcon, txtRoundSelectTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
