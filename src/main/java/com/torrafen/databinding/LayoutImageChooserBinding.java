/*
 * Binds layout_image_chooser, whose LinearLayout root must contain a TextView and an ImageView
 * found by id. Both inflate overloads inflate the layout, optionally attach it, and pass it to
 * bind. bind builds the instance only if both views are found, and otherwise throws with the
 * missing view's resource name.
 */
package com.torrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrafen.R;

public final class LayoutImageChooserBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final TextView buttonImageChooserUpload;

  @NonNull public final ImageView imgChoosenImage;

  private LayoutImageChooserBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonImageChooserUpload, @NonNull ImageView imgChoosenImage) {
    this.rootView = rootView;
    this.buttonImageChooserUpload = buttonImageChooserUpload;
    this.imgChoosenImage = imgChoosenImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutImageChooserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutImageChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, and parent is used only for layout params. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_image_chooser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutImageChooserBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      // The upload TextView is checked first, so if both views are missing, the message names
      // button_image_chooser_upload rather than img_choosen_image.
      id = R.id.button_image_chooser_upload;
      TextView buttonImageChooserUpload = ViewBindings.findChildViewById(rootView, id);
      if (buttonImageChooserUpload == null) {
        break missingId;
      }

      id = R.id.img_choosen_image;
      ImageView imgChoosenImage = ViewBindings.findChildViewById(rootView, id);
      if (imgChoosenImage == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here; a root of another type throws ClassCastException
      // even though both lookups succeeded.
      return new LayoutImageChooserBinding((LinearLayout) rootView, buttonImageChooserUpload,
          imgChoosenImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
