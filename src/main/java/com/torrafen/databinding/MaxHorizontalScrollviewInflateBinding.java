/*
 * Wraps a layout whose root is a MaxHeightScrollView and that has no child views to bind, so the
 * binding holds only its root. inflate creates the layout and passes the root to bind, which
 * checks it and casts it.
 */
package com.torrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrafen.AppResources;
import com.torrafen.refactor.views.customViews.MaxHeightScrollView;

public final class MaxHorizontalScrollviewInflateBinding implements ViewBinding {
  @NonNull
  private final MaxHeightScrollView rootView;

  private MaxHorizontalScrollviewInflateBinding(@NonNull MaxHeightScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaxHeightScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MaxHorizontalScrollviewInflateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaxHorizontalScrollviewInflateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the scroll view itself is returned. When attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(AppResources.layout.max_horizontal_scrollview_inflate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaxHorizontalScrollviewInflateBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this explicit check is the only guard. A null root throws a
    // NullPointerException with the message rootView instead of passing null into the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null root of any type other than MaxHeightScrollView fails here with
    // ClassCastException.
    return new MaxHorizontalScrollviewInflateBinding((MaxHeightScrollView) rootView);
  }
}
