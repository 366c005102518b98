/*
 * Binds a menu layout whose top view is a LinearLayout and which has two required child views, one
 * per share option. inflate creates the view tree and passes it to bind, which finds both children
 * by ID and builds the binding only when both exist; otherwise it throws a NullPointerException
 * naming the missing ID.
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

public final class LayoutInflateTorraFenShareStyleMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnShareAsImage;

  @NonNull
  public final LinearLayout btnShareAsText;

  /**
   * Private; bind calls it only after both lookups return non-null.
   */
  private LayoutInflateTorraFenShareStyleMenuBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnShareAsImage, @NonNull LinearLayout btnShareAsText) {
    this.rootView = rootView;
    this.btnShareAsImage = btnShareAsImage;
    this.btnShareAsText = btnShareAsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInflateTorraFenShareStyleMenuBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInflateTorraFenShareStyleMenuBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the new view, not the parent; attaching, if
    // requested, happens next and needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.layout_inflate_survey_heart_share_style_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInflateTorraFenShareStyleMenuBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // Either failed lookup breaks here to the error path with id still holding the ID just tried;
    // if both are missing, only btn_share_as_image is reported because it is checked first.
    missingId: {
      id = AppResources.id.btn_share_as_image;
      LinearLayout btnShareAsImage = ViewBindings.findChildViewById(rootView, id);
      if (btnShareAsImage == null) {
        break missingId;
      }

      id = AppResources.id.btn_share_as_text;
      LinearLayout btnShareAsText = ViewBindings.findChildViewById(rootView, id);
      if (btnShareAsText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after both children were
      // found.
      return new LayoutInflateTorraFenShareStyleMenuBinding((LinearLayout) rootView, btnShareAsImage,
          btnShareAsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
