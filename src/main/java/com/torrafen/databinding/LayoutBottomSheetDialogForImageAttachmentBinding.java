/*
 * Binds the image-attachment bottom sheet layout and exposes its two LinearLayout buttons as
 * fields. Inflation passes the new root to bind, which looks up btn_attachment_camera and then
 * btn_attachment_item_image, throwing and naming whichever is missing first. The root must be a
 * LinearLayout for the cast at the end of bind to succeed.
 */
package com.torrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrafen.R;

public final class LayoutBottomSheetDialogForImageAttachmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnAttachmentCamera;

  @NonNull
  public final LinearLayout btnAttachmentItemImage;

  private LayoutBottomSheetDialogForImageAttachmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnAttachmentCamera, @NonNull LinearLayout btnAttachmentItemImage) {
    this.rootView = rootView;
    this.btnAttachmentCamera = btnAttachmentCamera;
    this.btnAttachmentItemImage = btnAttachmentItemImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomSheetDialogForImageAttachmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root has no container layout params and stays detached until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomSheetDialogForImageAttachmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the root gets the parent's layout params but is
    // attached only once, by the addView below.
    View root = inflater.inflate(R.layout.layout_bottom_sheet_dialog_for_image_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomSheetDialogForImageAttachmentBinding bind(@NonNull View rootView) {
    // Set before each lookup so that the error path below reports the ID that failed.
    int id;
    missingId: {
      id = R.id.btn_attachment_camera;
      LinearLayout btnAttachmentCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnAttachmentCamera == null) {
        break missingId;
      }

      id = R.id.btn_attachment_item_image;
      LinearLayout btnAttachmentItemImage = ViewBindings.findChildViewById(rootView, id);
      if (btnAttachmentItemImage == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; a root of any other type fails here with
      // ClassCastException.
      return new LayoutBottomSheetDialogForImageAttachmentBinding((LinearLayout) rootView,
          btnAttachmentCamera, btnAttachmentItemImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
