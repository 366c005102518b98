/*
 * Wraps the tab layout, which consists of one text view, and offers the same inflate and bind
 * entry points as the other bindings. Nothing is looked up by id; the root is cast and stored
 * twice.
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
 * The whole layout is a single TorraFenTextView, so getRoot() and customTextView are the same
 * object.
 */
public final class CustomTabBinding implements ViewBinding {
  @NonNull
  private final TorraFenTextView rootView;

  @NonNull
  public final TorraFenTextView customTextView;

  private CustomTabBinding(@NonNull TorraFenTextView rootView,
      @NonNull TorraFenTextView customTextView) {
    this.rootView = rootView;
    this.customTextView = customTextView;
  }

  @Override
  @NonNull
  public TorraFenTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because it is added to directly.
    View root = inflater.inflate(AppResources.layout.custom_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTabBinding bind(@NonNull View rootView) {
    // There are no child lookups to fail, and casting null succeeds in Java, so this check is what
    // rejects a null root instead of yielding a binding full of nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a TorraFenTextView.
    TorraFenTextView customTextView = (TorraFenTextView) rootView;

    return new CustomTabBinding((TorraFenTextView) rootView, customTextView);
  }
}
