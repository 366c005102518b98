/*
 * Gives typed access to one option row of a quiz item: an editable option field and three images
 * for delete, the option icon and the correct-answer mark. `inflate` builds the row from its
 * layout resource and passes the root to `bind`. `bind` checks the four required children in order
 * and stores them with the root in final fields. Each row inflated this way gets its own binding
 * instance, so fields of one row never point into another.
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

import com.torrafen.R;
import com.torrafen.refactor.views.customViews.TorraFenAutoCompleteEditTextView;

public final class LayoutInflateTorraFenQuizSubItemOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Editable text of the option, typed as the app's auto-complete edit view, so the layout must
   * declare exactly that view class under this id.
   */
  @NonNull
  public final TorraFenAutoCompleteEditTextView edtFormItemMultipleChoiceOption;

  @NonNull
  public final ImageView imgFormItemMultipleChoiceOptionDelete;

  @NonNull
  public final ImageView imgFormItemMultipleChoiceOptionIcon;

  @NonNull
  public final ImageView imgQuizCorrectAnswerSelected;

  /**
   * Private, so instances come only from `bind`, after all four children were found.
   */
  private LayoutInflateTorraFenQuizSubItemOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull TorraFenAutoCompleteEditTextView edtFormItemMultipleChoiceOption,
      @NonNull ImageView imgFormItemMultipleChoiceOptionDelete,
      @NonNull ImageView imgFormItemMultipleChoiceOptionIcon,
      @NonNull ImageView imgQuizCorrectAnswerSelected) {
    this.rootView = rootView;
    this.edtFormItemMultipleChoiceOption = edtFormItemMultipleChoiceOption;
    this.imgFormItemMultipleChoiceOptionDelete = imgFormItemMultipleChoiceOptionDelete;
    this.imgFormItemMultipleChoiceOptionIcon = imgFormItemMultipleChoiceOptionIcon;
    this.imgQuizCorrectAnswerSelected = imgQuizCorrectAnswerSelected;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInflateTorraFenQuizSubItemOptionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The root gets no layout params from a container. When rows are added to a list or layout,
    // the three-argument form with a parent keeps those params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInflateTorraFenQuizSubItemOptionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params. Attaching is
    // done by hand afterwards, so `bind` sees the row's root and not the parent. `parent` must be
    // non-null when `attachToParent` is true.
    View root = inflater.inflate(R.layout.layout_inflate_survey_heart_quiz_sub_item_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInflateTorraFenQuizSubItemOptionsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // The first null lookup leaves its id in `id` and skips the rest. For example, a layout
    // without the correct-answer image passes the first three lookups and reports that image's id.
    missingId: {
      id = R.id.edt_form_item_multiple_choice_option;
      TorraFenAutoCompleteEditTextView edtFormItemMultipleChoiceOption = ViewBindings.findChildViewById(rootView, id);
      if (edtFormItemMultipleChoiceOption == null) {
        break missingId;
      }

      id = R.id.img_form_item_multiple_choice_option_delete;
      ImageView imgFormItemMultipleChoiceOptionDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgFormItemMultipleChoiceOptionDelete == null) {
        break missingId;
      }

      id = R.id.img_form_item_multiple_choice_option_icon;
      ImageView imgFormItemMultipleChoiceOptionIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgFormItemMultipleChoiceOptionIcon == null) {
        break missingId;
      }

      id = R.id.img_quiz_correct_answer_selected;
      ImageView imgQuizCorrectAnswerSelected = ViewBindings.findChildViewById(rootView, id);
      if (imgQuizCorrectAnswerSelected == null) {
        break missingId;
      }

      // The root is cast unchecked, so it must be a `LinearLayout`, or a `ClassCastException`
      // replaces the missing-view error.
      return new LayoutInflateTorraFenQuizSubItemOptionsBinding((LinearLayout) rootView,
          edtFormItemMultipleChoiceOption, imgFormItemMultipleChoiceOptionDelete,
          imgFormItemMultipleChoiceOptionIcon, imgQuizCorrectAnswerSelected);
    }
    // Turns the numeric id into its full `package:type/entry` name so the message shows which view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
