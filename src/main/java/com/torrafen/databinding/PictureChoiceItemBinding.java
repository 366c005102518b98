/*
 * Wraps a picture choice card layout whose root is a CardView and exposes its three ImageView
 * children as public fields. Either inflate overload builds the view tree and passes the root to
 * bind. bind looks up each child by id in a fixed order, then either builds the binding through
 * the private constructor or throws. The constructor is called only from bind, so an existing
 * instance holds no null field.
 */
package com.torrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrafen.AppResources;

public final class PictureChoiceItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView answerChoiceOptionIcon;

  @NonNull
  public final ImageView attachedImage;

  @NonNull
  public final ImageView pictureQtOptionDelete;

  private PictureChoiceItemBinding(@NonNull CardView rootView,
      @NonNull ImageView answerChoiceOptionIcon, @NonNull ImageView attachedImage,
      @NonNull ImageView pictureQtOptionDelete) {
    this.rootView = rootView;
    this.answerChoiceOptionIcon = answerChoiceOptionIcon;
    this.attachedImage = attachedImage;
    this.pictureQtOptionDelete = pictureQtOptionDelete;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PictureChoiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PictureChoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach the view, so a non-null parent only supplies layout
    // params; attaching is done by hand below, and bind receives the same root either way.
    View root = inflater.inflate(AppResources.layout.picture_choice_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true a null parent throws NullPointerException here, before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PictureChoiceItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // id holds the last id tried, so after a break it names the failing view. For example, if
    // attached_image is absent the message ends with <package>:id/attached_image.
    missingId: {
      id = AppResources.id.answer_choice_option_icon;
      ImageView answerChoiceOptionIcon = ViewBindings.findChildViewById(rootView, id);
      if (answerChoiceOptionIcon == null) {
        break missingId;
      }

      id = AppResources.id.attached_image;
      ImageView attachedImage = ViewBindings.findChildViewById(rootView, id);
      if (attachedImage == null) {
        break missingId;
      }

      id = AppResources.id.picture_qt_option_delete;
      ImageView pictureQtOptionDelete = ViewBindings.findChildViewById(rootView, id);
      if (pictureQtOptionDelete == null) {
        break missingId;
      }

      // The cast runs only after all three lookups succeed, so a root that is not a CardView
      // throws ClassCastException rather than the missing-view error.
      return new PictureChoiceItemBinding((CardView) rootView, answerChoiceOptionIcon,
          attachedImage, pictureQtOptionDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
