/*
 * Holds typed references to the views of the question_selection_inflate layout, whose root is a
 * LinearLayout. inflate builds that layout and passes its root to bind. bind looks up the four
 * child views by id in a fixed order and throws a NullPointerException naming the first one it
 * cannot find. Instances can only be created through bind, so all four fields are non-null.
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
import com.torrafen.refactor.views.customViews.TorraFenTextView;

public final class QuestionSelectionInflateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewIcon;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final TorraFenTextView textViewChoiceNumber;

  @NonNull
  public final TorraFenTextView textViewChoiceText;

  private QuestionSelectionInflateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewIcon, @NonNull LinearLayout linearLayout4,
      @NonNull TorraFenTextView textViewChoiceNumber,
      @NonNull TorraFenTextView textViewChoiceText) {
    this.rootView = rootView;
    this.imageViewIcon = imageViewIcon;
    this.linearLayout4 = linearLayout4;
    this.textViewChoiceNumber = textViewChoiceNumber;
    this.textViewChoiceText = textViewChoiceText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionSelectionInflateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is called on it. Passing
   * parent to the inflater with false still lets the root take layout parameters from it.
   */
  @NonNull
  public static QuestionSelectionInflateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.question_selection_inflate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, or the cast in the return throws ClassCastException after all
   * four lookups have succeeded.
   */
  @NonNull
  public static QuestionSelectionInflateBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can report its resource name.
    int id;
    // A null lookup breaks to the throw with id still naming that view. For example, if
    // textViewChoiceNumber is missing, the first two lookups pass and the message names
    // textViewChoiceNumber.
    missingId: {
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

      id = AppResources.id.textViewChoiceNumber;
      TorraFenTextView textViewChoiceNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewChoiceNumber == null) {
        break missingId;
      }

      id = AppResources.id.textViewChoiceText;
      TorraFenTextView textViewChoiceText = ViewBindings.findChildViewById(rootView, id);
      if (textViewChoiceText == null) {
        break missingId;
      }

      return new QuestionSelectionInflateBinding((LinearLayout) rootView, imageViewIcon,
          linearLayout4, textViewChoiceNumber, textViewChoiceText);
    }
    // Only reached by a break, never after the return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
