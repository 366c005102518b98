/*
 * Gives typed access to the image-grid item layout: both inflate overloads build the view tree and
 * pass it to bind, which finds the two image children by ID and casts the root to
 * GridSquareLayoutView. The root is inflated unattached and is added to the parent only when
 * asked. If either child is absent, bind throws a NullPointerException naming that child's
 * resource.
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

public final class LayoutTorraFenImageListViewAdapterBinding implements ViewBinding {
  @NonNull
  private final GridSquareLayoutView rootView;

  @NonNull
  public final ImageView imgGridImage;

  @NonNull
  public final ImageView imgGridImageDelete;

  private LayoutTorraFenImageListViewAdapterBinding(@NonNull GridSquareLayoutView rootView,
      @NonNull ImageView imgGridImage, @NonNull ImageView imgGridImageDelete) {
    this.rootView = rootView;
    this.imgGridImage = imgGridImage;
    this.imgGridImageDelete = imgGridImageDelete;
  }

  @Override
  @NonNull
  public GridSquareLayoutView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTorraFenImageListViewAdapterBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTorraFenImageListViewAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes LayoutInflater return the inflated root rather than
    // the parent, which bind needs as its root view.
    View root = inflater.inflate(AppResources.layout.layout_survey_heart_image_list_view_adapter, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTorraFenImageListViewAdapterBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so breaking out leaves id set to the first
    // child that was not found.
    missingId: {
      id = AppResources.id.img_grid_image;
      ImageView imgGridImage = ViewBindings.findChildViewById(rootView, id);
      if (imgGridImage == null) {
        break missingId;
      }

      id = AppResources.id.img_grid_image_delete;
      ImageView imgGridImageDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgGridImageDelete == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a GridSquareLayoutView.
      return new LayoutTorraFenImageListViewAdapterBinding((GridSquareLayoutView) rootView,
          imgGridImage, imgGridImageDelete);
    }
    // getResourceName turns the numeric ID into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
