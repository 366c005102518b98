/*
 * Binds a layout whose root LinearLayout is also the answer-sort container, so the root and the
 * one public field refer to the same view. bind needs no child lookups; it only rejects a null
 * root and casts it.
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

public final class LayoutInflateSortAnswerDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearLayoutAnswerSortContainer;

  private LayoutInflateSortAnswerDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayoutAnswerSortContainer) {
    this.rootView = rootView;
    this.linearLayoutAnswerSortContainer = linearLayoutAnswerSortContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInflateSortAnswerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInflateSortAnswerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached to parent only through the addView below, and only when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.layout_inflate_sort_answer_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInflateSortAnswerDialogBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container is the root itself. A root that is not a LinearLayout throws
    // ClassCastException here.
    LinearLayout linearLayoutAnswerSortContainer = (LinearLayout) rootView;

    return new LayoutInflateSortAnswerDialogBinding((LinearLayout) rootView,
        linearLayoutAnswerSortContainer);
  }
}
