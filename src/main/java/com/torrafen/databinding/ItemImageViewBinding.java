/*
 * Binds the item_image_view layout, a ConstraintLayout holding an ImageView and a
 * TorraFenBoldTextView, into a holder that exposes both as final fields. inflate builds the tree,
 * optionally adds it to a parent, and calls bind. bind checks image_view first and percentage_text
 * second, and throws with the resource name of the first missing ID.
 */
package com.torrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrafen.AppResources;
import com.torrafen.refactor.views.customViews.TorraFenBoldTextView;

public final class ItemImageViewBinding implements ViewBinding {

  @NonNull private final ConstraintLayout rootView;

  @NonNull public final ImageView imageView;

  @NonNull public final TorraFenBoldTextView percentageText;

  private ItemImageViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull TorraFenBoldTextView percentageText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.percentageText = percentageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach set to false gives the root that parent's layout
    // params, while the explicit addView below does the attaching. A null parent with
    // attachToParent true throws there.
    View root = inflater.inflate(AppResources.layout.item_image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = AppResources.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = AppResources.id.percentage_text;
      // The assignment target sets the returned type, so a percentage_text view of another class
      // fails here with ClassCastException.
      TorraFenBoldTextView percentageText = ViewBindings.findChildViewById(rootView, id);
      if (percentageText == null) {
        break missingId;
      }

      // Both views exist at this point. Had both been missing, the error would name image_view,
      // because it is looked up first.
      return new ItemImageViewBinding((ConstraintLayout) rootView, imageView, percentageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
