/*
 * Binds the zoomable image layout: a TouchImageView and a close ImageView under a ConstraintLayout
 * root. inflate builds the tree, and bind finds both children by id before calling the private
 * constructor, which stores the references for callers to use through the public fields.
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
import com.torrafen.refactor.views.customViews.zoomImageView.TouchImageView;

@SuppressWarnings("checkstyle:all")
public final class ActivityZoomImageViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TouchImageView imageView;

  @NonNull
  public final ImageView imageViewClose;

  /**
   * Private, so instances come only from bind, after both children were found.
   */
  private ActivityZoomImageViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TouchImageView imageView, @NonNull ImageView imageViewClose) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.imageViewClose = imageViewClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZoomImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZoomImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root. Attaching happens
    // below, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.activity_zoom_image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds the image first and the close button second, so if both are absent only imageView is
   * reported.
   */
  @NonNull
  public static ActivityZoomImageViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = AppResources.id.imageView;
      TouchImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = AppResources.id.imageViewClose;
      ImageView imageViewClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClose == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed. A root that is not a ConstraintLayout
      // throws ClassCastException here, not the missing-view error.
      return new ActivityZoomImageViewBinding((ConstraintLayout) rootView, imageView,
          imageViewClose);
    }
    // id holds whichever of the two lookups failed, and getResourceName renders it as a full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
