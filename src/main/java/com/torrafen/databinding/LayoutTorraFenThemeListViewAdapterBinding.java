/*
 * Holds typed references to the views of one grid item layout, built either by inflating that
 * layout or by wrapping a view the caller already has. Both inflate overloads end in bind. bind
 * looks up each required child by id in a fixed order and returns a binding only when every one is
 * found; otherwise it throws a NullPointerException naming the first id that was not found. The
 * root itself serves as the grid parent, so gridParentView and getRoot return the same object.
 */
package com.torrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrafen.AppResources;
import com.torrafen.refactor.views.customViews.GridSquareLayoutView;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

public final class LayoutTorraFenThemeListViewAdapterBinding implements ViewBinding {
  @NonNull
  private final GridSquareLayoutView rootView;

  /**
   * Same object as rootView: bind fills it by casting the root, not by looking up a child, so it
   * is not a separate view in the hierarchy.
   */
  @NonNull
  public final GridSquareLayoutView gridParentView;

  @NonNull
  public final ImageView imgGridImage;

  @NonNull
  public final ImageView imgGridImageAdd;

  @NonNull
  public final LinearLayout linearLayoutFormModePreview;

  @NonNull
  public final TorraFenTextView txtGridFormModeSubtitle;

  @NonNull
  public final TorraFenTextView txtGridFormModeTitle;

  @NonNull
  public final TorraFenTextView txtGridTitle;

  private LayoutTorraFenThemeListViewAdapterBinding(@NonNull GridSquareLayoutView rootView,
      @NonNull GridSquareLayoutView gridParentView, @NonNull ImageView imgGridImage,
      @NonNull ImageView imgGridImageAdd, @NonNull LinearLayout linearLayoutFormModePreview,
      @NonNull TorraFenTextView txtGridFormModeSubtitle,
      @NonNull TorraFenTextView txtGridFormModeTitle, @NonNull TorraFenTextView txtGridTitle) {
    this.rootView = rootView;
    this.gridParentView = gridParentView;
    this.imgGridImage = imgGridImage;
    this.imgGridImageAdd = imgGridImageAdd;
    this.linearLayoutFormModePreview = linearLayoutFormModePreview;
    this.txtGridFormModeSubtitle = txtGridFormModeSubtitle;
    this.txtGridFormModeTitle = txtGridFormModeTitle;
    this.txtGridTitle = txtGridTitle;
  }

  @Override
  @NonNull
  public GridSquareLayoutView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTorraFenThemeListViewAdapterBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTorraFenThemeListViewAdapterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // stays false, so the inflater returns the inflated root rather than the parent, and that root
    // is what bind needs. When attachToParent is true, parent must be non-null, because addView is
    // called on it.
    View root = inflater.inflate(AppResources.layout.layout_survey_heart_theme_list_view_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTorraFenThemeListViewAdapterBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block and skips the return, and id still
    // holds the id that failed. For example, if img_grid_image is found but img_grid_image_add is
    // not, id is img_grid_image_add when the throw below runs, and the later lookups never happen.
    missingId: {
      // This cast runs before any lookup, so a root that is not a GridSquareLayoutView fails with
      // ClassCastException even if every child is present.
      GridSquareLayoutView gridParentView = (GridSquareLayoutView) rootView;

      id = AppResources.id.img_grid_image;
      ImageView imgGridImage = ViewBindings.findChildViewById(rootView, id);
      if (imgGridImage == null) {
        break missingId;
      }

      id = AppResources.id.img_grid_image_add;
      ImageView imgGridImageAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgGridImageAdd == null) {
        break missingId;
      }

      id = AppResources.id.linear_layout_form_mode_preview;
      LinearLayout linearLayoutFormModePreview = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutFormModePreview == null) {
        break missingId;
      }

      id = AppResources.id.txt_grid_form_mode_subtitle;
      TorraFenTextView txtGridFormModeSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtGridFormModeSubtitle == null) {
        break missingId;
      }

      id = AppResources.id.txt_grid_form_mode_title;
      TorraFenTextView txtGridFormModeTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtGridFormModeTitle == null) {
        break missingId;
      }

      id = AppResources.id.txt_grid_title;
      TorraFenTextView txtGridTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtGridTitle == null) {
        break missingId;
      }

      return new LayoutTorraFenThemeListViewAdapterBinding((GridSquareLayoutView) rootView,
          gridParentView, imgGridImage, imgGridImageAdd, linearLayoutFormModePreview,
          txtGridFormModeSubtitle, txtGridFormModeTitle, txtGridTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
