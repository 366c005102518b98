/*
 * Binds the views of a loading dialog layout to typed fields. Either inflate overload builds the
 * view tree from the layout resource and passes its root to bind. bind finds a progress bar and a
 * message text view below the root and stores them with the root in a holder of final fields. The
 * root also serves as the form container field, so getRoot and linearLayoutFormLoadingAnimation
 * return the same LinearLayout.
 */
package com.torrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrafen.R;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

public final class LayoutDialogTorraFenBoxLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar imgBoxAnimation;

  @NonNull
  public final LinearLayout linearLayoutFormLoadingAnimation;

  @NonNull
  public final TorraFenTextView txtBoxAnimationMessage;

  private LayoutDialogTorraFenBoxLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar imgBoxAnimation, @NonNull LinearLayout linearLayoutFormLoadingAnimation,
      @NonNull TorraFenTextView txtBoxAnimationMessage) {
    this.rootView = rootView;
    this.imgBoxAnimation = imgBoxAnimation;
    this.linearLayoutFormLoadingAnimation = linearLayoutFormLoadingAnimation;
    this.txtBoxAnimationMessage = txtBoxAnimationMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogTorraFenBoxLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater cannot turn the root's layout_ attributes into layout params,
    // so the root comes back without them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogTorraFenBoxLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, is returned; parent still shapes
    // the root's layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.layout_dialog_survey_heart_box_loading, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogTorraFenBoxLoadingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id on the missing view and the exception below
    // names it.
    missingId: {
      id = R.id.img_box_animation;
      ProgressBar imgBoxAnimation = ViewBindings.findChildViewById(rootView, id);
      if (imgBoxAnimation == null) {
        break missingId;
      }

      // The container is the root itself, cast rather than looked up; a root that is not a
      // LinearLayout throws ClassCastException here, before the message view is checked.
      LinearLayout linearLayoutFormLoadingAnimation = (LinearLayout) rootView;

      id = R.id.txt_box_animation_message;
      TorraFenTextView txtBoxAnimationMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtBoxAnimationMessage == null) {
        break missingId;
      }

      return new LayoutDialogTorraFenBoxLoadingBinding((LinearLayout) rootView, imgBoxAnimation,
          linearLayoutFormLoadingAnimation, txtBoxAnimationMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
