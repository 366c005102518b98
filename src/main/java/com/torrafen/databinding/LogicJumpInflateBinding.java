/*
 * Binds a layout rooted in a ConstraintLayout that holds two images, two linear containers and two
 * text views. inflate creates the layout and passes its root to bind, and callers that already
 * hold the root can call bind directly. bind fetches the six children by id in declaration order
 * and returns a binding only if all six are found. The first missing id stops the lookups and
 * becomes the subject of a NullPointerException, so no partly filled binding is ever returned.
 */
package com.torrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrafen.AppResources;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

public final class LogicJumpInflateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imagePictureQT;

  @NonNull
  public final ImageView imageViewIcon;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout questionSelection;

  @NonNull
  public final TorraFenTextView textViewChoiceText;

  @NonNull
  public final TorraFenTextView textviewSelectedQuestion;

  private LogicJumpInflateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imagePictureQT, @NonNull ImageView imageViewIcon,
      @NonNull LinearLayout linearLayout4, @NonNull LinearLayout questionSelection,
      @NonNull TorraFenTextView textViewChoiceText,
      @NonNull TorraFenTextView textviewSelectedQuestion) {
    this.rootView = rootView;
    this.imagePictureQT = imagePictureQT;
    this.imageViewIcon = imageViewIcon;
    this.linearLayout4 = linearLayout4;
    this.questionSelection = questionSelection;
    this.textViewChoiceText = textViewChoiceText;
    this.textviewSelectedQuestion = textviewSelectedQuestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogicJumpInflateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogicJumpInflateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the ConstraintLayout itself, which bind needs.
    // Attaching is done separately with addView, and that call requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(AppResources.layout.logic_jump_inflate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogicJumpInflateBinding bind(@NonNull View rootView) {
    int id;
    // Every null check breaks out of this labelled block to the throw below, with id left at the
    // value that failed. For instance, if imagePictureQT and imageViewIcon are found but
    // linearLayout4 is not, id is linearLayout4's id and the three later children are never looked
    // up.
    missingId: {
      id = AppResources.id.imagePictureQT;
      ImageView imagePictureQT = ViewBindings.findChildViewById(rootView, id);
      if (imagePictureQT == null) {
        break missingId;
      }

      id = AppResources.id.imageViewIcon;
      ImageView imageViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIcon == null) {
        break missingId;
      }

      id = AppResources.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = AppResources.id.questionSelection;
      LinearLayout questionSelection = ViewBindings.findChildViewById(rootView, id);
      if (questionSelection == null) {
        break missingId;
      }

      id = AppResources.id.textViewChoiceText;
      TorraFenTextView textViewChoiceText = ViewBindings.findChildViewById(rootView, id);
      if (textViewChoiceText == null) {
        break missingId;
      }

      id = AppResources.id.textview_selected_question;
      TorraFenTextView textviewSelectedQuestion = ViewBindings.findChildViewById(rootView, id);
      if (textviewSelectedQuestion == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes only after all six lookups succeed, so a missing child
      // is reported before a wrong root type. A root of another type then fails with
      // ClassCastException.
      return new LogicJumpInflateBinding((ConstraintLayout) rootView, imagePictureQT, imageViewIcon,
          linearLayout4, questionSelection, textViewChoiceText, textviewSelectedQuestion);
    }
    // getResourceName gives the failed id as package:type/entry text, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
