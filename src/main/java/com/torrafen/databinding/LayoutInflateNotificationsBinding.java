/*
 * Holds typed references into a notification row layout rooted at a ConstraintLayout: an
 * ImageView, a LinearLayout and four TorraFenTextView labels. Both inflate methods end in bind,
 * and a view inflated elsewhere can go straight to bind. bind builds the holder only when all six
 * children are found, so after construction every public field is set and non-null.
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
import com.torrafen.refactor.views.customViews.TorraFenTextView;

public final class LayoutInflateNotificationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewDelete;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final TorraFenTextView txtDesc;

  @NonNull
  public final TorraFenTextView txtSerial;

  @NonNull
  public final TorraFenTextView txtTime;

  @NonNull
  public final TorraFenTextView txtTitle;

  /**
   * Private, so instances come only from bind, which has already checked every view for null.
   */
  private LayoutInflateNotificationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewDelete, @NonNull LinearLayout linearLayout3,
      @NonNull TorraFenTextView txtDesc, @NonNull TorraFenTextView txtSerial,
      @NonNull TorraFenTextView txtTime, @NonNull TorraFenTextView txtTitle) {
    this.rootView = rootView;
    this.imageViewDelete = imageViewDelete;
    this.linearLayout3 = linearLayout3;
    this.txtDesc = txtDesc;
    this.txtSerial = txtSerial;
    this.txtTime = txtTime;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInflateNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build layout params from, so the root's own
    // layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInflateNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so inflate returns the layout's own root rather than the
    // parent, which bind needs; a non-null parent still supplies matching layout params.
    View root = inflater.inflate(AppResources.layout.layout_inflate_notifications, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInflateNotificationsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first failed lookup leaves the block with id still holding that view's id, so if both
    // txt_desc and txt_time are absent the error names txt_desc, which is checked first.
    missingId: {
      id = AppResources.id.imageView_delete;
      ImageView imageViewDelete = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDelete == null) {
        break missingId;
      }

      id = AppResources.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = AppResources.id.txt_desc;
      TorraFenTextView txtDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
        break missingId;
      }

      id = AppResources.id.txt_serial;
      TorraFenTextView txtSerial = ViewBindings.findChildViewById(rootView, id);
      if (txtSerial == null) {
        break missingId;
      }

      id = AppResources.id.txt_time;
      TorraFenTextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = AppResources.id.txt_title;
      TorraFenTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type makes bind throw
      // ClassCastException.
      return new LayoutInflateNotificationsBinding((ConstraintLayout) rootView, imageViewDelete,
          linearLayout3, txtDesc, txtSerial, txtTime, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
