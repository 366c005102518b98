/*
 * Holds typed references to the five views of a row layout rooted in a ConstraintLayout: an image,
 * a text view, a linear container, a custom text view and a spinner. inflate builds the tree,
 * optionally attaches it to a parent, and then delegates to bind. bind looks up each child by id
 * in a fixed order and builds the wrapper only when all five are found. The fields are final, so
 * after construction callers only read them.
 */
package com.torrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrafen.AppResources;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

public final class LayoutInflateCollaborateRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView imgAccountInfoOwner2;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TorraFenTextView ownerEmail2;

  /**
   * Only stored here; no adapter, selection or listener is set on it by this class.
   */
  @NonNull
  public final Spinner roleSpinner;

  /**
   * Private, so the only way to get an instance is through bind after every lookup has succeeded.
   */
  private LayoutInflateCollaborateRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull TextView imgAccountInfoOwner2,
      @NonNull LinearLayout linearLayout2, @NonNull TorraFenTextView ownerEmail2,
      @NonNull Spinner roleSpinner) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.imgAccountInfoOwner2 = imgAccountInfoOwner2;
    this.linearLayout2 = linearLayout2;
    this.ownerEmail2 = ownerEmail2;
    this.roleSpinner = roleSpinner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInflateCollaborateRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInflateCollaborateRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides the layout params here. Attaching is done by the explicit addView
    // below, so with attachToParent true the parent must be non-null.
    View root = inflater.inflate(AppResources.layout.layout_inflate_collaborate_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInflateCollaborateRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in declared order and stop at the first null. If both the image and the spinner
    // are missing, the message names the image's id, because its check comes first.
    missingId: {
      id = AppResources.id.imageView;
      // The generic lookup is assigned to a typed local, so a view with this id but of another
      // class fails with ClassCastException here instead of at a later use.
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = AppResources.id.img_account_info_owner2;
      TextView imgAccountInfoOwner2 = ViewBindings.findChildViewById(rootView, id);
      if (imgAccountInfoOwner2 == null) {
        break missingId;
      }

      id = AppResources.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = AppResources.id.ownerEmail2;
      TorraFenTextView ownerEmail2 = ViewBindings.findChildViewById(rootView, id);
      if (ownerEmail2 == null) {
        break missingId;
      }

      id = AppResources.id.role_spinner;
      Spinner roleSpinner = ViewBindings.findChildViewById(rootView, id);
      if (roleSpinner == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new LayoutInflateCollaborateRowBinding((ConstraintLayout) rootView, imageView,
          imgAccountInfoOwner2, linearLayout2, ownerEmail2, roleSpinner);
    }
    // id holds the last value set before the break, which is the first view that could not be
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
