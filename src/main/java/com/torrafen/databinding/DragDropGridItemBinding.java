/*
 * Binds the drag_drop_grid_item layout, whose root is a CardView holding three required
 * ImageViews. inflate builds the view tree detached and adds it to the parent only if asked. bind
 * then looks up the three IDs in order and either returns a binding holding them or throws a
 * NullPointerException naming the first one absent.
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

public final class DragDropGridItemBinding implements ViewBinding {
  /**
   * The root is typed as CardView, and bind casts the passed view to it, so binding a root of any
   * other type fails with ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView answerChoiceOptionIcon;

  @NonNull
  public final ImageView attachedImage;

  @NonNull
  public final ImageView pictureQtOptionDelete;

  private DragDropGridItemBinding(@NonNull CardView rootView,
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
  public static DragDropGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DragDropGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.drag_drop_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DragDropGridItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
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

      return new DragDropGridItemBinding((CardView) rootView, answerChoiceOptionIcon, attachedImage,
          pictureQtOptionDelete);
    }
    // Reached only through a break, so id is the ID whose lookup returned null. For example, it is
    // attached_image when answer_choice_option_icon was found but attached_image was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
