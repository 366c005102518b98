/*
 * Gives typed access to the billing history loading layout: a ConstraintLayout root holding one
 * ProgressBar. inflate builds the layout and calls bind, which either returns a binding with both
 * views or throws a NullPointerException naming the absent id.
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

public final class BillingHistoryInflateLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar imgBoxAnimation;

  private BillingHistoryInflateLoadingBinding(@NonNull ConstraintLayout rootView,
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
  public static BillingHistoryInflateLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BillingHistoryInflateLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout params without attaching the root.
    // It is attached below, only on request, and a null parent then throws.
    View root = inflater.inflate(AppResources.layout.billing_history_inflate_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BillingHistoryInflateLoadingBinding bind(@NonNull View rootView) {
    int id;
    // There is a single lookup, so a failure here always reports img_box_animation.
    missingId: {
      id = AppResources.id.img_box_animation;
      ProgressBar imgBoxAnimation = ViewBindings.findChildViewById(rootView, id);
      if (imgBoxAnimation == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException otherwise.
      return new BillingHistoryInflateLoadingBinding((ConstraintLayout) rootView, imgBoxAnimation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
