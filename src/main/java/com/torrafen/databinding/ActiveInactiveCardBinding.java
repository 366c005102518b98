/*
 * Gives typed access to the status card's child views without repeated lookups. inflate always
 * builds the card unattached, adds it to the parent itself when asked, and then passes it to bind.
 * bind looks up each child by ID in a fixed order and stops at the first one missing, throwing an
 * exception that names that ID. The root is not looked up: it is cast to CardView and stored
 * twice, as rootView and as responseHolder.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrafen.AppResources;
import com.torrafen.refactor.views.customViews.TorraFenBoldTextView;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

/**
 * Holds direct references to the views of the active_inactive_card layout: the status card at the
 * top of the responses and answers lists (count, active/inactive status with its drop-down).
 * responseHolder is the root itself.
 */
public final class ActiveInactiveCardBinding implements ViewBinding {
  /**
   * Private, and reached only through getRoot; it is the same object as responseHolder.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView dropDownIcon;

  @NonNull
  public final TorraFenTextView formStatusResponseScreen;

  @NonNull
  public final LinearLayout formStatusResponseScreenParent;

  @NonNull
  public final CardView responseHolder;

  @NonNull
  public final TorraFenBoldTextView responsesCount;

  @NonNull
  public final TorraFenTextView torraFenTextView13;

  private ActiveInactiveCardBinding(@NonNull CardView rootView, @NonNull ImageView dropDownIcon,
      @NonNull TorraFenTextView formStatusResponseScreen,
      @NonNull LinearLayout formStatusResponseScreenParent, @NonNull CardView responseHolder,
      @NonNull TorraFenBoldTextView responsesCount, @NonNull TorraFenTextView torraFenTextView13) {
    this.rootView = rootView;
    this.dropDownIcon = dropDownIcon;
    this.formStatusResponseScreen = formStatusResponseScreen;
    this.formStatusResponseScreenParent = formStatusResponseScreenParent;
    this.responseHolder = responseHolder;
    this.responsesCount = responsesCount;
    this.torraFenTextView13 = torraFenTextView13;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActiveInactiveCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's layout_
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActiveInactiveCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached. With attach set to true, inflate returns the parent rather than
    // the card, and bind needs the card.
    View root = inflater.inflate(AppResources.layout.active_inactive_card, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActiveInactiveCardBinding bind(@NonNull View rootView) {
    // Holds the ID of the latest lookup, so after a break it is the ID that was missing.
    int id;
    // Any break jumps past the return to the throw below; the return is reached only when every
    // child was found.
    missingId: {
      id = AppResources.id.drop_down_icon;
      // Searches below rootView for the ID; null means the layout lacks that view.
      ImageView dropDownIcon = ViewBindings.findChildViewById(rootView, id);
      if (dropDownIcon == null) {
        break missingId;
      }

      id = AppResources.id.form_status_response_screen;
      TorraFenTextView formStatusResponseScreen = ViewBindings.findChildViewById(rootView, id);
      if (formStatusResponseScreen == null) {
        break missingId;
      }

      id = AppResources.id.form_status_response_screen_parent;
      LinearLayout formStatusResponseScreenParent = ViewBindings.findChildViewById(rootView, id);
      if (formStatusResponseScreenParent == null) {
        break missingId;
      }

      // No lookup here, because this view is the root. A root that is not a CardView throws
      // ClassCastException.
      CardView responseHolder = (CardView) rootView;

      id = AppResources.id.responsesCount;
      TorraFenBoldTextView responsesCount = ViewBindings.findChildViewById(rootView, id);
      if (responsesCount == null) {
        break missingId;
      }

      id = AppResources.id.torraFenTextView13;
      TorraFenTextView torraFenTextView13 = ViewBindings.findChildViewById(rootView, id);
      if (torraFenTextView13 == null) {
        break missingId;
      }

      return new ActiveInactiveCardBinding((CardView) rootView, dropDownIcon,
          formStatusResponseScreen, formStatusResponseScreenParent, responseHolder, responsesCount,
          torraFenTextView13);
    }
    // getResourceName gives the full resource name, package:id/name, so the message shows which ID
    // was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
