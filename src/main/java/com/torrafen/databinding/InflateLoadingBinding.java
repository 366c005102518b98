/*
 * Binds the inflate_loading layout, whose root is a ConstraintLayout, into a holder whose only
 * public field is a single ProgressBar. The inflate overloads build the tree and pass it to bind.
 * bind throws an exception naming img_box_animation if the bar is absent, and otherwise returns
 * the holder with the root kept for getRoot.
 */
package com.torrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrafen.AppResources;

public final class InflateLoadingBinding implements ViewBinding {

  @NonNull private final ConstraintLayout rootView;

  @NonNull public final ProgressBar imgBoxAnimation;

  private InflateLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar imgBoxAnimation) {
    this.rootView = rootView;
    this.imgBoxAnimation = imgBoxAnimation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InflateLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InflateLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attaching is left to the explicit addView below. If
    // attachToParent is true and parent is null, that call throws NullPointerException.
    View root = inflater.inflate(AppResources.layout.inflate_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InflateLoadingBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = AppResources.id.img_box_animation;
      // findChildViewById returns the type of its assignment target, so a view with this ID that
      // is not a ProgressBar fails here with ClassCastException.
      ProgressBar imgBoxAnimation = ViewBindings.findChildViewById(rootView, id);
      if (imgBoxAnimation == null) {
        break missingId;
      }

      // Reached only once the bar is found. The cast requires the layout's root to be a
      // ConstraintLayout.
      return new InflateLoadingBinding((ConstraintLayout) rootView, imgBoxAnimation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
