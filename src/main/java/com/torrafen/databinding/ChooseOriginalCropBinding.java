/*
 * Binds a small layout with a LinearLayout root and two text views, cropImage and
 * selectOrignalImg. inflate builds the tree and passes it to bind. bind resolves both children by
 * id and throws a NullPointerException naming the first one it cannot find.
 */
package com.torrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrafen.AppResources;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

public final class ChooseOriginalCropBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TorraFenTextView cropImage;

  @NonNull
  public final TorraFenTextView selectOrignalImg;

  private ChooseOriginalCropBinding(@NonNull LinearLayout rootView,
      @NonNull TorraFenTextView cropImage, @NonNull TorraFenTextView selectOrignalImg) {
    this.rootView = rootView;
    this.cropImage = cropImage;
    this.selectOrignalImg = selectOrignalImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseOriginalCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseOriginalCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the check below, so the inflater only uses parent for layout params.
    View root = inflater.inflate(AppResources.layout.choose_original_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseOriginalCropBinding bind(@NonNull View rootView) {
    // A missing required child breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // cropImage is checked before selectOrignalImg; if both are absent, only cropImage is named
      // in the exception.
      id = AppResources.id.cropImage;
      TorraFenTextView cropImage = ViewBindings.findChildViewById(rootView, id);
      if (cropImage == null) {
        break missingId;
      }

      id = AppResources.id.selectOrignalImg;
      TorraFenTextView selectOrignalImg = ViewBindings.findChildViewById(rootView, id);
      if (selectOrignalImg == null) {
        break missingId;
      }

      // The cast to LinearLayout happens last and throws ClassCastException if the root has
      // another type.
      return new ChooseOriginalCropBinding((LinearLayout) rootView, cropImage, selectOrignalImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
