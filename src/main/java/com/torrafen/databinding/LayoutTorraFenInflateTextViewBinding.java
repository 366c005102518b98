/*
 * Wraps a layout whose root is itself a TorraFenTextView and exposes it only through getRoot. Each
 * inflate call creates the view unattached, adds it to the parent when requested, and then hands
 * it to bind, which checks and casts the root.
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

public final class LayoutTorraFenInflateTextViewBinding implements ViewBinding {
  @NonNull
  private final TorraFenTextView rootView;

  private LayoutTorraFenInflateTextViewBinding(@NonNull TorraFenTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TorraFenTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTorraFenInflateTextViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTorraFenInflateTextViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand so that the inflated view, not the parent, reaches bind. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.layout_survey_heart_inflate_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTorraFenInflateTextViewBinding bind(@NonNull View rootView) {
    // This layout has no child views to look up, so only a null root is rejected. Any other root
    // that is not a TorraFenTextView fails the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is a different view type.
    return new LayoutTorraFenInflateTextViewBinding((TorraFenTextView) rootView);
  }
}
