/*
 * Binds the views of a grid-cell layout whose root is a GridSquareLayoutView: an image, a title, a
 * subtitle and a status text. inflate builds the tree and passes its root to bind. bind looks up
 * each child by ID in a fixed order and throws on the first one that is absent, so the fields of a
 * returned holder are never null.
 */
package com.torrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrafen.R;
import com.torrafen.refactor.views.customViews.GridSquareLayoutView;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

public final class LayoutTorraFenFormListViewAdapterBinding implements ViewBinding {
  @NonNull
  private final GridSquareLayoutView rootView;

  @NonNull
  public final ImageView imgGridImage;

  @NonNull
  public final TorraFenTextView txtGridSubTitle;

  @NonNull
  public final TorraFenTextView txtGridTitle;

  /**
   * Bound from the ID txt_survey_heart_form_status, so this field's name and its XML ID differ.
   */
  @NonNull
  public final TorraFenTextView txtTorraFenFormStatus;

  private LayoutTorraFenFormListViewAdapterBinding(@NonNull GridSquareLayoutView rootView,
      @NonNull ImageView imgGridImage, @NonNull TorraFenTextView txtGridSubTitle,
      @NonNull TorraFenTextView txtGridTitle,
      @NonNull TorraFenTextView txtTorraFenFormStatus) {
    this.rootView = rootView;
    this.imgGridImage = imgGridImage;
    this.txtGridSubTitle = txtGridSubTitle;
    this.txtGridTitle = txtGridTitle;
    this.txtTorraFenFormStatus = txtTorraFenFormStatus;
  }

  @Override
  @NonNull
  public GridSquareLayoutView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTorraFenFormListViewAdapterBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTorraFenFormListViewAdapterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and adds the view by hand, so the item view rather than the parent is bound; a
    // true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_survey_heart_form_list_view_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTorraFenFormListViewAdapterBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id on the failing ID; lookups run image, subtitle, title, status, so the
    // message names the earliest one missing.
    missingId: {
      id = R.id.img_grid_image;
      ImageView imgGridImage = ViewBindings.findChildViewById(rootView, id);
      if (imgGridImage == null) {
        break missingId;
      }

      id = R.id.txt_grid_sub_title;
      TorraFenTextView txtGridSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtGridSubTitle == null) {
        break missingId;
      }

      id = R.id.txt_grid_title;
      TorraFenTextView txtGridTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtGridTitle == null) {
        break missingId;
      }

      id = R.id.txt_survey_heart_form_status;
      TorraFenTextView txtTorraFenFormStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtTorraFenFormStatus == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a GridSquareLayoutView.
      return new LayoutTorraFenFormListViewAdapterBinding((GridSquareLayoutView) rootView,
          imgGridImage, txtGridSubTitle, txtGridTitle, txtTorraFenFormStatus);
    }
    // Resolves the failing ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
