/*
 * Wraps a picture question image item whose root is a GridSquareLayoutView and exposes an
 * ImageView, a bold percentage text view and the root itself as parentContainer. The inflate
 * overloads build the view tree and call bind. bind resolves the children by id and throws with
 * the resource name of the first one it cannot find.
 */
package com.torrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrafen.AppResources;
import com.torrafen.refactor.views.customViews.GridSquareLayoutView;
import com.torrafen.refactor.views.customViews.TorraFenBoldTextView;

public final class PictureQtImageItemBinding implements ViewBinding {
  @NonNull
  private final GridSquareLayoutView rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final GridSquareLayoutView parentContainer;

  @NonNull
  public final TorraFenBoldTextView percentageText;

  private PictureQtImageItemBinding(@NonNull GridSquareLayoutView rootView,
      @NonNull ImageView imageView, @NonNull GridSquareLayoutView parentContainer,
      @NonNull TorraFenBoldTextView percentageText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.parentContainer = parentContainer;
    this.percentageText = percentageText;
  }

  @Override
  @NonNull
  public GridSquareLayoutView getRoot() {
    return rootView;
  }

  @NonNull
  public static PictureQtImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PictureQtImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater; a given parent only supplies layout params, and
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(AppResources.layout.picture_qt_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PictureQtImageItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = AppResources.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // parentContainer is the root cast, not a looked-up child, so it is the same object getRoot
      // returns and needs no null check. Because this cast runs before the percentage_text lookup,
      // a root of another type throws ClassCastException even when that child is missing.
      GridSquareLayoutView parentContainer = (GridSquareLayoutView) rootView;

      id = AppResources.id.percentage_text;
      TorraFenBoldTextView percentageText = ViewBindings.findChildViewById(rootView, id);
      if (percentageText == null) {
        break missingId;
      }

      return new PictureQtImageItemBinding((GridSquareLayoutView) rootView, imageView,
          parentContainer, percentageText);
    }
    // If image_view is present but percentage_text is not, id still holds the percentage_text id,
    // and the message ends with <package>:id/percentage_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
