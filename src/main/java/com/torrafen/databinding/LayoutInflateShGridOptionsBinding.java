/*
 * Binds a row layout with a LinearLayout root and five required children: an auto-complete edit
 * field, three images and a number text. inflate creates the tree from its layout resource and
 * passes it to bind. bind resolves the children one by one inside a labeled block, so the
 * constructor only ever receives views that were all found. Callers reach the row's root through
 * getRoot and its children through the public final fields, which never change after construction.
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
import com.torrafen.refactor.views.customViews.TorraFenAutoCompleteEditTextView;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

public final class LayoutInflateShGridOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TorraFenAutoCompleteEditTextView edtFormItemMultipleChoiceOption;

  @NonNull
  public final ImageView imgFormItemMultipleChoiceOptionDelete;

  @NonNull
  public final ImageView imgFormItemMultipleChoiceOptionIcon;

  @NonNull
  public final ImageView imgQuizCorrectAnswerSelected;

  @NonNull
  public final TorraFenTextView optionNumber;

  private LayoutInflateShGridOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull TorraFenAutoCompleteEditTextView edtFormItemMultipleChoiceOption,
      @NonNull ImageView imgFormItemMultipleChoiceOptionDelete,
      @NonNull ImageView imgFormItemMultipleChoiceOptionIcon,
      @NonNull ImageView imgQuizCorrectAnswerSelected, @NonNull TorraFenTextView optionNumber) {
    this.rootView = rootView;
    this.edtFormItemMultipleChoiceOption = edtFormItemMultipleChoiceOption;
    this.imgFormItemMultipleChoiceOptionDelete = imgFormItemMultipleChoiceOptionDelete;
    this.imgFormItemMultipleChoiceOptionIcon = imgFormItemMultipleChoiceOptionIcon;
    this.imgQuizCorrectAnswerSelected = imgQuizCorrectAnswerSelected;
    this.optionNumber = optionNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInflateShGridOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInflateShGridOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false gives the root layout params from parent. The
    // explicit addView afterwards attaches it, and needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(AppResources.layout.layout_inflate_sh_grid_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInflateShGridOptionsBinding bind(@NonNull View rootView) {
    // id holds the id being searched. Each break leaves it at the failed lookup, so the exception
    // after the block names exactly the first missing view and not any later one.
    int id;
    missingId: {
      id = AppResources.id.edt_form_item_multiple_choice_option;
      TorraFenAutoCompleteEditTextView edtFormItemMultipleChoiceOption = ViewBindings.findChildViewById(rootView, id);
      if (edtFormItemMultipleChoiceOption == null) {
        break missingId;
      }

      id = AppResources.id.img_form_item_multiple_choice_option_delete;
      ImageView imgFormItemMultipleChoiceOptionDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgFormItemMultipleChoiceOptionDelete == null) {
        break missingId;
      }

      id = AppResources.id.img_form_item_multiple_choice_option_icon;
      ImageView imgFormItemMultipleChoiceOptionIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgFormItemMultipleChoiceOptionIcon == null) {
        break missingId;
      }

      id = AppResources.id.img_quiz_correct_answer_selected;
      ImageView imgQuizCorrectAnswerSelected = ViewBindings.findChildViewById(rootView, id);
      if (imgQuizCorrectAnswerSelected == null) {
        break missingId;
      }

      // This is the last lookup: reaching the return below means all five children were found.
      id = AppResources.id.option_number;
      TorraFenTextView optionNumber = ViewBindings.findChildViewById(rootView, id);
      if (optionNumber == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException if the root has another type,
      // even when every child id was found.
      return new LayoutInflateShGridOptionsBinding((LinearLayout) rootView,
          edtFormItemMultipleChoiceOption, imgFormItemMultipleChoiceOptionDelete,
          imgFormItemMultipleChoiceOptionIcon, imgQuizCorrectAnswerSelected, optionNumber);
    }
    // Resolves the numeric id to its resource name so the NullPointerException message is
    // readable. For example, the message ends in the option_number name when only that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
