/*
 * Inflates and binds a layout whose top view is a TorraFenTextView, exposing that view through
 * getRoot as the binding's only reference.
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
 * Wraps a layout made of a single TorraFenTextView; with no children, bind only checks for null
 * and casts.
 */
public final class LayoutInflateTorraFenSpinnerTextBinding implements ViewBinding {
  @NonNull
  private final TorraFenTextView rootView;

  private LayoutInflateTorraFenSpinnerTextBinding(@NonNull TorraFenTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TorraFenTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInflateTorraFenSpinnerTextBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInflateTorraFenSpinnerTextBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps inflate returning the text view itself, which bind needs for its
    // cast; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(AppResources.layout.layout_inflate_survey_heart_spinner_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInflateTorraFenSpinnerTextBinding bind(@NonNull View rootView) {
    // Rejects null explicitly, since with no child lookups nothing else dereferences rootView, and
    // casting null would succeed and yield a binding whose root is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when given a view that is not a TorraFenTextView.
    return new LayoutInflateTorraFenSpinnerTextBinding((TorraFenTextView) rootView);
  }
}
