/*
 * Binds the grid card layout: a LinearLayout root, plus a card view and a percentage text view
 * below it. inflate builds the tree from the layout resource and passes its root to bind. bind
 * finds the two children by ID and throws a NullPointerException naming the first one that is
 * missing.
 */
package com.torrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrafen.AppResources;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

public final class GridCardInflateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView rootCard;

  /**
   * Holds the same object as the root view.
   */
  @NonNull
  public final LinearLayout rootLinear;

  @NonNull
  public final TorraFenTextView textPercentage;

  private GridCardInflateBinding(@NonNull LinearLayout rootView, @NonNull CardView rootCard,
      @NonNull LinearLayout rootLinear, @NonNull TorraFenTextView textPercentage) {
    this.rootView = rootView;
    this.rootCard = rootCard;
    this.rootLinear = rootLinear;
    this.textPercentage = textPercentage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridCardInflateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridCardInflateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.grid_card_inflate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridCardInflateBinding bind(@NonNull View rootView) {
    // The last looked-up ID is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = AppResources.id.rootCard;
      CardView rootCard = ViewBindings.findChildViewById(rootView, id);
      if (rootCard == null) {
        break missingId;
      }

      // The root itself fills rootLinear, so no lookup is needed. This cast runs only after the
      // card was found, so a root of another type throws a ClassCastException here instead of
      // reaching the missing-ID path.
      LinearLayout rootLinear = (LinearLayout) rootView;

      // If the text view is missing, id now names it, so the error reports textPercentage rather
      // than the card found before.
      id = AppResources.id.textPercentage;
      TorraFenTextView textPercentage = ViewBindings.findChildViewById(rootView, id);
      if (textPercentage == null) {
        break missingId;
      }

      return new GridCardInflateBinding((LinearLayout) rootView, rootCard, rootLinear,
          textPercentage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
