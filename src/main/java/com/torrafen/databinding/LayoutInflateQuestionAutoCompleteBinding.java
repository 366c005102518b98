/*
 * Binds a layout rooted at a LinearLayout to its ImageView and TorraFenTextView children. inflate
 * creates the view tree and passes it to bind, which looks up both children and throws when one is
 * absent.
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

public final class LayoutInflateQuestionAutoCompleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgFormItemMultipleChoiceOptionIcon;

  @NonNull
  public final TorraFenTextView titleText;

  /**
   * Reached only from bind, once both children are known to be present.
   */
  private LayoutInflateQuestionAutoCompleteBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgFormItemMultipleChoiceOptionIcon,
      @NonNull TorraFenTextView titleText) {
    this.rootView = rootView;
    this.imgFormItemMultipleChoiceOptionIcon = imgFormItemMultipleChoiceOptionIcon;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInflateQuestionAutoCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInflateQuestionAutoCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as this layout's root, which bind
    // requires.
    View root = inflater.inflate(AppResources.layout.layout_inflate_question_auto_complete, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInflateQuestionAutoCompleteBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If img_form_item_multiple_choice_option_icon is missing, title_text is never looked up and
    // the first id is the one reported.
    missingId: {
      id = AppResources.id.img_form_item_multiple_choice_option_icon;
      ImageView imgFormItemMultipleChoiceOptionIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgFormItemMultipleChoiceOptionIcon == null) {
        break missingId;
      }

      id = AppResources.id.title_text;
      TorraFenTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new LayoutInflateQuestionAutoCompleteBinding((LinearLayout) rootView,
          imgFormItemMultipleChoiceOptionIcon, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
