/*
 * Holds typed references into a layout made of a LinearLayout root with two text children, a
 * TextView and a TorraFenTextView. inflate builds the view tree and always hands it to bind. bind
 * finds both children by id and passes them, with the root, to the private constructor. A binding
 * therefore exists only when every child was found, and callers read the public fields and place
 * getRoot in their own hierarchy.
 */
package com.torrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrafen.AppResources;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

public final class LayoutInflateTorraFenLegendPiechartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtLegendColor;

  @NonNull
  public final TorraFenTextView txtLegendTitle;

  private LayoutInflateTorraFenLegendPiechartBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtLegendColor, @NonNull TorraFenTextView txtLegendTitle) {
    this.rootView = rootView;
    this.txtLegendColor = txtLegendColor;
    this.txtLegendTitle = txtLegendTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInflateTorraFenLegendPiechartBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInflateTorraFenLegendPiechartBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's own root, which bind needs, while
    // parent still supplies layout params; with attachToParent true, parent must not be null or
    // addView throws NullPointerException.
    View root = inflater.inflate(AppResources.layout.layout_inflate_survey_heart_legend_piechart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInflateTorraFenLegendPiechartBinding bind(@NonNull View rootView) {
    // When a child is missing, id holds the id that could not be found.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first view not
    // found, and the views after it are not checked.
    missingId: {
      id = AppResources.id.txt_legend_color;
      TextView txtLegendColor = ViewBindings.findChildViewById(rootView, id);
      if (txtLegendColor == null) {
        break missingId;
      }

      id = AppResources.id.txt_legend_title;
      TorraFenTextView txtLegendTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtLegendTitle == null) {
        break missingId;
      }

      return new LayoutInflateTorraFenLegendPiechartBinding((LinearLayout) rootView,
          txtLegendColor, txtLegendTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
