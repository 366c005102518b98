/*
 * Wraps a layout whose inflated root is the only bound view, and exposes that root through getRoot
 * as a TorraFenTextView. Both inflate overloads end in bind, which checks for null and casts the
 * root, so bind can also wrap a view that was inflated elsewhere.
 */
package com.torrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrafen.AppResources;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

/**
 * Binding for a layout whose root is itself a TorraFenTextView, so there are no child fields.
 */
public final class LayoutInflateRoleTextBinding implements ViewBinding {
  @NonNull
  private final TorraFenTextView rootView;

  private LayoutInflateRoleTextBinding(@NonNull TorraFenTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TorraFenTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInflateRoleTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInflateRoleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from parent without
    // attaching the view. Attaching happens below only when attachToParent is true, and then
    // parent must be non-null.
    View root = inflater.inflate(AppResources.layout.layout_inflate_role_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInflateRoleTextBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a TorraFenTextView.
    return new LayoutInflateRoleTextBinding((TorraFenTextView) rootView);
  }
}
