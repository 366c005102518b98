/*
 * Binds the dropdown item layout, whose root is a CardView holding one text view. inflate creates
 * the tree and delegates to bind. bind exposes the root both through getRoot and as
 * customDropDownCardView, and requires the item_Button child.
 */
package com.torrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrafen.AppResources;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

public final class CustomDropdownLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView customDropDownCardView;

  @NonNull
  public final TorraFenTextView itemButton;

  private CustomDropdownLayoutBinding(@NonNull CardView rootView,
      @NonNull CardView customDropDownCardView, @NonNull TorraFenTextView itemButton) {
    this.rootView = rootView;
    this.customDropDownCardView = customDropDownCardView;
    this.itemButton = itemButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDropdownLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDropdownLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the root is added to it below when attachToParent
    // is true.
    View root = inflater.inflate(AppResources.layout.custom_dropdown_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDropdownLayoutBinding bind(@NonNull View rootView) {
    // The root itself is the card, so customDropDownCardView and getRoot refer to one object; the
    // cast throws ClassCastException if the root is not a CardView.
    CardView customDropDownCardView = (CardView) rootView;

    // With just one required child, a missing view throws straight away instead of breaking out of
    // a labelled block.
    int id = AppResources.id.item_Button;
    TorraFenTextView itemButton = ViewBindings.findChildViewById(rootView, id);
    if (itemButton == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new CustomDropdownLayoutBinding((CardView) rootView, customDropDownCardView, itemButton);
  }
}
