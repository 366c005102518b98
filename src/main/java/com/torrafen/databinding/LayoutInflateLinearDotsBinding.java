/*
 * Wraps a layout that has no child views bound by id, so the binding holds only its LinearLayout
 * root. inflate creates the tree, optionally attaches it to a parent, and passes it to bind, which
 * checks for null and casts.
 */
package com.torrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrafen.AppResources;

public final class LayoutInflateLinearDotsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutInflateLinearDotsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInflateLinearDotsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInflateLinearDotsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching is left to the addView
    // below.
    View root = inflater.inflate(AppResources.layout.layout_inflate_linear_dots, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInflateLinearDotsBinding bind(@NonNull View rootView) {
    // No id lookup dereferences rootView in this method. Without this check a null would pass
    // through the cast unchanged and the wrapper would hold a null root, because @NonNull is not
    // enforced at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a LinearLayout.
    return new LayoutInflateLinearDotsBinding((LinearLayout) rootView);
  }
}
