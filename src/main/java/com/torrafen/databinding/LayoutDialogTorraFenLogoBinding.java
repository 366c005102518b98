/*
 * Binds the views of a logo dialog layout to typed fields. Either inflate overload builds the tree
 * from the layout resource and passes its root to bind. bind requires two LinearLayout buttons, an
 * image view and a circular progress bar below the root, and keeps them with the root in a holder
 * of final fields.
 */
package com.torrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrafen.R;

public final class LayoutDialogTorraFenLogoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonInflateLogoChange;

  @NonNull
  public final LinearLayout buttonInflateLogoDone;

  @NonNull
  public final ImageView imgInflateLogoImage;

  @NonNull
  public final ProgressBar progressCircularLogo;

  private LayoutDialogTorraFenLogoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonInflateLogoChange, @NonNull LinearLayout buttonInflateLogoDone,
      @NonNull ImageView imgInflateLogoImage, @NonNull ProgressBar progressCircularLogo) {
    this.rootView = rootView;
    this.buttonInflateLogoChange = buttonInflateLogoChange;
    this.buttonInflateLogoDone = buttonInflateLogoDone;
    this.imgInflateLogoImage = imgInflateLogoImage;
    this.progressCircularLogo = progressCircularLogo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogTorraFenLogoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the result is not attached, and the root's layout_ attributes are
    // not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogTorraFenLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root itself is returned; parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.layout_dialog_survey_heart_logo, parent, false);
    // Needs a non-null parent when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogTorraFenLogoBinding bind(@NonNull View rootView) {
    int id;
    // Views are checked in a fixed order: change button, done button, image, progress bar. The
    // first null breaks out with id still set to it, so a layout lacking both the done button and
    // the image reports only the done button, and the image is never searched.
    missingId: {
      id = R.id.button_inflate_logo_change;
      LinearLayout buttonInflateLogoChange = ViewBindings.findChildViewById(rootView, id);
      if (buttonInflateLogoChange == null) {
        break missingId;
      }

      id = R.id.button_inflate_logo_done;
      LinearLayout buttonInflateLogoDone = ViewBindings.findChildViewById(rootView, id);
      if (buttonInflateLogoDone == null) {
        break missingId;
      }

      id = R.id.img_inflate_logo_image;
      ImageView imgInflateLogoImage = ViewBindings.findChildViewById(rootView, id);
      if (imgInflateLogoImage == null) {
        break missingId;
      }

      id = R.id.progress_circular_logo;
      ProgressBar progressCircularLogo = ViewBindings.findChildViewById(rootView, id);
      if (progressCircularLogo == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, even after all four
      // children were found.
      return new LayoutDialogTorraFenLogoBinding((LinearLayout) rootView,
          buttonInflateLogoChange, buttonInflateLogoDone, imgInflateLogoImage,
          progressCircularLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException whose message ends with the resource
    // name of the id left in id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
