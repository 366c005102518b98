/*
 * Binds a chooser layout with a LinearLayout root and three required LinearLayout children bound
 * under the image, video and website attachment ids. inflate creates the tree from its layout
 * resource and passes it to bind. bind resolves the three ids in order and either builds the
 * binding with every field set or throws an exception naming the first id not found. Callers use
 * getRoot to place the view and the public fields to reach each child.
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

import com.torrafen.AppResources;

public final class LayoutInflateTorraFenFormAttachmentChooserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnAttachmentFormItemImage;

  @NonNull
  public final LinearLayout btnAttachmentFormItemVideo;

  @NonNull
  public final LinearLayout btnAttachmentFormItemWebsite;

  private LayoutInflateTorraFenFormAttachmentChooserBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnAttachmentFormItemImage,
      @NonNull LinearLayout btnAttachmentFormItemVideo,
      @NonNull LinearLayout btnAttachmentFormItemWebsite) {
    this.rootView = rootView;
    this.btnAttachmentFormItemImage = btnAttachmentFormItemImage;
    this.btnAttachmentFormItemVideo = btnAttachmentFormItemVideo;
    this.btnAttachmentFormItemWebsite = btnAttachmentFormItemWebsite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInflateTorraFenFormAttachmentChooserBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInflateTorraFenFormAttachmentChooserBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only provides layout params during inflation. The view is attached by the addView
    // below when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(AppResources.layout.layout_inflate_survey_heart_form_attachment_chooser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInflateTorraFenFormAttachmentChooserBinding bind(@NonNull View rootView) {
    // id tracks the current lookup, so the error after the block reports the first missing child.
    // For example, if the image and video children exist but the website one does not, the message
    // ends with that website id's name.
    int id;
    missingId: {
      id = AppResources.id.btn_attachment_form_item_image;
      LinearLayout btnAttachmentFormItemImage = ViewBindings.findChildViewById(rootView, id);
      if (btnAttachmentFormItemImage == null) {
        break missingId;
      }

      id = AppResources.id.btn_attachment_form_item_video;
      LinearLayout btnAttachmentFormItemVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnAttachmentFormItemVideo == null) {
        break missingId;
      }

      id = AppResources.id.btn_attachment_form_item_website;
      LinearLayout btnAttachmentFormItemWebsite = ViewBindings.findChildViewById(rootView, id);
      if (btnAttachmentFormItemWebsite == null) {
        break missingId;
      }

      // Every child was found, but the root cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new LayoutInflateTorraFenFormAttachmentChooserBinding((LinearLayout) rootView,
          btnAttachmentFormItemImage, btnAttachmentFormItemVideo, btnAttachmentFormItemWebsite);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
