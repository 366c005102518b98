/*
 * Binds the badge layout. The inflate overloads inflate it and hand the root to bind, which finds
 * the frame and the count view by ID and throws if either is missing. The root must be a
 * ConstraintLayout for the final cast in bind to succeed.
 */
package com.torrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrafen.R;

public final class LayoutBadgeBinding implements ViewBinding {
  /**
   * Returned by getRoot as the view to place in a hierarchy.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout badgeFrameLayout;

  @NonNull
  public final TextView responseCountIcon;

  private LayoutBadgeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout badgeFrameLayout, @NonNull TextView responseCountIcon) {
    this.rootView = rootView;
    this.badgeFrameLayout = badgeFrameLayout;
    this.responseCountIcon = responseCountIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only and the attach happens below, so a true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBadgeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run in this order, so when both views are missing the message names
      // badge_frame_layout.
      id = R.id.badge_frame_layout;
      RelativeLayout badgeFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (badgeFrameLayout == null) {
        break missingId;
      }

      id = R.id.response_count_icon;
      TextView responseCountIcon = ViewBindings.findChildViewById(rootView, id);
      if (responseCountIcon == null) {
        break missingId;
      }

      return new LayoutBadgeBinding((ConstraintLayout) rootView, badgeFrameLayout,
          responseCountIcon);
    }
    // id holds the last ID tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
