/*
 * Binds layout_inflate_quiz_publish_confirmation_dialog, whose root is a CardView holding two
 * TorraFenTextView views that bind requires by id. The two inflate overloads inflate the layout,
 * optionally attach it, and end in bind. bind looks up the cancel view and then the publish view,
 * stopping at the first one missing. The warning-container field is not looked up: it is the root
 * itself, so the instance holds the same CardView twice.
 */
package com.torrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrafen.R;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

public final class LayoutInflateQuizPublishConfirmationDialogBinding implements ViewBinding {
  @NonNull private final CardView rootView;

  @NonNull public final TorraFenTextView buttonPublishConfirmationCancel;

  @NonNull public final TorraFenTextView buttonPublishConfirmationPublish;

  /**
   * The same object as rootView: getRoot() and this field return one CardView.
   */
  @NonNull public final CardView cardViewPublishWarningContainer;

  private LayoutInflateQuizPublishConfirmationDialogBinding(@NonNull CardView rootView,
      @NonNull TorraFenTextView buttonPublishConfirmationCancel,
      @NonNull TorraFenTextView buttonPublishConfirmationPublish,
      @NonNull CardView cardViewPublishWarningContainer) {
    this.rootView = rootView;
    this.buttonPublishConfirmationCancel = buttonPublishConfirmationCancel;
    this.buttonPublishConfirmationPublish = buttonPublishConfirmationPublish;
    this.cardViewPublishWarningContainer = cardViewPublishWarningContainer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInflateQuizPublishConfirmationDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInflateQuizPublishConfirmationDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that attachToParent alone decides about addView below; parent
    // may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.layout_inflate_quiz_publish_confirmation_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInflateQuizPublishConfirmationDialogBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.button_publish_confirmation_cancel;
      // Checked before the publish view, so if both are missing, the message names
      // button_publish_confirmation_cancel.
      TorraFenTextView buttonPublishConfirmationCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonPublishConfirmationCancel == null) {
        break missingId;
      }

      id = R.id.button_publish_confirmation_publish;
      TorraFenTextView buttonPublishConfirmationPublish = ViewBindings.findChildViewById(rootView, id);
      if (buttonPublishConfirmationPublish == null) {
        break missingId;
      }

      // Taken from the root rather than searched for, so this step cannot trigger the missing-view
      // path. A root that is not a CardView throws ClassCastException here.
      CardView cardViewPublishWarningContainer = (CardView) rootView;

      return new LayoutInflateQuizPublishConfirmationDialogBinding((CardView) rootView,
          buttonPublishConfirmationCancel, buttonPublishConfirmationPublish,
          cardViewPublishWarningContainer);
    }
    // Reached only through a break, with id set to whichever of the two text views was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
