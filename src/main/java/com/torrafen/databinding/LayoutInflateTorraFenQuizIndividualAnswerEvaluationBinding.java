/*
 * Binds a layout whose top view is a LinearLayout to typed references for the root and every named
 * child view inside it. Callers use either inflate overload, which inflates the layout and hands
 * the new view to bind, or call bind directly on a view already inflated from the same layout.
 * bind resolves each child by resource ID before it calls the private constructor, so an instance
 * exists only when every lookup succeeds. Otherwise bind throws a NullPointerException naming the
 * first absent ID. The resulting object only holds references and does no other work.
 */
package com.torrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.torrafen.AppResources;
import com.torrafen.refactor.views.customViews.TorraFenEditTextView;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

/**
 * Instances come only from bind, since the constructor is private; each public field is a final
 * view reference fixed at construction.
 */
public final class LayoutInflateTorraFenQuizIndividualAnswerEvaluationBinding implements ViewBinding {
  /**
   * The inflated layout's top view, returned by getRoot; it is the same object as the public root
   * field.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field from here on is filled by an ID lookup in bind, except root; none may
   * be null, so a layout lacking any of these IDs cannot be bound at all.
   */
  @NonNull
  public final ImageView buttonIndividualEvaluationAnswerViewNext;

  @NonNull
  public final ImageView buttonIndividualEvaluationAnswerViewPrevious;

  @NonNull
  public final TorraFenTextView buttonIndividualEvaluationCancel;

  @NonNull
  public final TorraFenTextView buttonIndividualEvaluationSaveMarks;

  @NonNull
  public final LinearLayout buttonIndividualEvaluationShowCorrectAnswer;

  @NonNull
  public final TextInputEditText edtIndividualEvaluationCustomMarks;

  @NonNull
  public final ImageView imgAnswerEvaluatedStatusIcon;

  @NonNull
  public final ImageView imgIndividualEvaluationAnswerShowHideIcon;

  @NonNull
  public final ImageView imgPictureChoiceAnswer;

  @NonNull
  public final ImageView imgPictureChoiceAnswerCorrectAnswer;

  @NonNull
  public final TorraFenEditTextView indexText;

  @NonNull
  public final LinearLayout linearLayoutCustomMarksContainer;

  @NonNull
  public final LinearLayout linearLayoutEvaluatedStatusContainer;

  @NonNull
  public final LinearLayout linearLayoutIndividualEvaluationContainer;

  @NonNull
  public final LinearLayout linearLayoutViewResponse;

  @NonNull
  public final CardView pictureChoiceCardView;

  @NonNull
  public final CardView pictureChoiceCardViewCorrectAnswerContainer;

  /**
   * Not looked up by ID: bind fills it by casting the root view, so it aliases rootView and is the
   * only field that is not a descendant.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final SeekBar seekbarAnswerView;

  @NonNull
  public final TorraFenTextView txtAnswerEvaluatedStatus;

  @NonNull
  public final TorraFenTextView txtAnswerValidationNote;

  @NonNull
  public final TorraFenTextView txtIndividualEvaluationAnswerCount;

  @NonNull
  public final TorraFenTextView txtIndividualEvaluationCorrectAnswer;

  @NonNull
  public final TorraFenTextView txtIndividualEvaluationMarks;

  @NonNull
  public final TorraFenTextView txtIndividualEvaluationQuestionTitle;

  @NonNull
  public final TorraFenTextView txtIndividualEvaluationShowCorrectAnswer;

  @NonNull
  public final TorraFenTextView txtIndividualEvaluationSubmittedAnswer;

  private LayoutInflateTorraFenQuizIndividualAnswerEvaluationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView buttonIndividualEvaluationAnswerViewNext,
      @NonNull ImageView buttonIndividualEvaluationAnswerViewPrevious,
      @NonNull TorraFenTextView buttonIndividualEvaluationCancel,
      @NonNull TorraFenTextView buttonIndividualEvaluationSaveMarks,
      @NonNull LinearLayout buttonIndividualEvaluationShowCorrectAnswer,
      @NonNull TextInputEditText edtIndividualEvaluationCustomMarks,
      @NonNull ImageView imgAnswerEvaluatedStatusIcon,
      @NonNull ImageView imgIndividualEvaluationAnswerShowHideIcon,
      @NonNull ImageView imgPictureChoiceAnswer, @NonNull ImageView imgPictureChoiceAnswerCorrectAnswer,
      @NonNull TorraFenEditTextView indexText,
      @NonNull LinearLayout linearLayoutCustomMarksContainer,
      @NonNull LinearLayout linearLayoutEvaluatedStatusContainer,
      @NonNull LinearLayout linearLayoutIndividualEvaluationContainer,
      @NonNull LinearLayout linearLayoutViewResponse, @NonNull CardView pictureChoiceCardView,
      @NonNull CardView pictureChoiceCardViewCorrectAnswerContainer, @NonNull LinearLayout root,
      @NonNull SeekBar seekbarAnswerView, @NonNull TorraFenTextView txtAnswerEvaluatedStatus,
      @NonNull TorraFenTextView txtAnswerValidationNote,
      @NonNull TorraFenTextView txtIndividualEvaluationAnswerCount,
      @NonNull TorraFenTextView txtIndividualEvaluationCorrectAnswer,
      @NonNull TorraFenTextView txtIndividualEvaluationMarks,
      @NonNull TorraFenTextView txtIndividualEvaluationQuestionTitle,
      @NonNull TorraFenTextView txtIndividualEvaluationShowCorrectAnswer,
      @NonNull TorraFenTextView txtIndividualEvaluationSubmittedAnswer) {
    this.rootView = rootView;
    this.buttonIndividualEvaluationAnswerViewNext = buttonIndividualEvaluationAnswerViewNext;
    this.buttonIndividualEvaluationAnswerViewPrevious = buttonIndividualEvaluationAnswerViewPrevious;
    this.buttonIndividualEvaluationCancel = buttonIndividualEvaluationCancel;
    this.buttonIndividualEvaluationSaveMarks = buttonIndividualEvaluationSaveMarks;
    this.buttonIndividualEvaluationShowCorrectAnswer = buttonIndividualEvaluationShowCorrectAnswer;
    this.edtIndividualEvaluationCustomMarks = edtIndividualEvaluationCustomMarks;
    this.imgAnswerEvaluatedStatusIcon = imgAnswerEvaluatedStatusIcon;
    this.imgIndividualEvaluationAnswerShowHideIcon = imgIndividualEvaluationAnswerShowHideIcon;
    this.imgPictureChoiceAnswer = imgPictureChoiceAnswer;
    this.imgPictureChoiceAnswerCorrectAnswer = imgPictureChoiceAnswerCorrectAnswer;
    this.indexText = indexText;
    this.linearLayoutCustomMarksContainer = linearLayoutCustomMarksContainer;
    this.linearLayoutEvaluatedStatusContainer = linearLayoutEvaluatedStatusContainer;
    this.linearLayoutIndividualEvaluationContainer = linearLayoutIndividualEvaluationContainer;
    this.linearLayoutViewResponse = linearLayoutViewResponse;
    this.pictureChoiceCardView = pictureChoiceCardView;
    this.pictureChoiceCardViewCorrectAnswerContainer = pictureChoiceCardViewCorrectAnswerContainer;
    this.root = root;
    this.seekbarAnswerView = seekbarAnswerView;
    this.txtAnswerEvaluatedStatus = txtAnswerEvaluatedStatus;
    this.txtAnswerValidationNote = txtAnswerValidationNote;
    this.txtIndividualEvaluationAnswerCount = txtIndividualEvaluationAnswerCount;
    this.txtIndividualEvaluationCorrectAnswer = txtIndividualEvaluationCorrectAnswer;
    this.txtIndividualEvaluationMarks = txtIndividualEvaluationMarks;
    this.txtIndividualEvaluationQuestionTitle = txtIndividualEvaluationQuestionTitle;
    this.txtIndividualEvaluationShowCorrectAnswer = txtIndividualEvaluationShowCorrectAnswer;
    this.txtIndividualEvaluationSubmittedAnswer = txtIndividualEvaluationSubmittedAnswer;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers can use LinearLayout
   * methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored top view; no lookup or inflation happens here.
    return rootView;
  }

  @NonNull
  public static LayoutInflateTorraFenQuizIndividualAnswerEvaluationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the inflated top view gets no layout params from its XML layout_
    // attributes and is not attached; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInflateTorraFenQuizIndividualAnswerEvaluationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because with true LayoutInflater
    // returns the parent instead of the new view; passing parent still lets the top view's layout_
    // attributes become layout params of the parent's type.
    View root = inflater.inflate(AppResources.layout.layout_inflate_survey_heart_quiz_individual_answer_evaluation, parent, false);
    if (attachToParent) {
      // Attaching is done here by hand; attachToParent true with a null parent throws
      // NullPointerException at this call.
      parent.addView(root);
    }
    // bind then looks up children under the new view; its exceptions propagate out of inflate
    // unchanged.
    return bind(root);
  }

  /**
   * Accepts any view, but only one inflated from this layout passes: the root must be a
   * LinearLayout and every ID must exist below it.
   */
  @NonNull
  public static LayoutInflateTorraFenQuizIndividualAnswerEvaluationBinding bind(
      @NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // The labeled block acts as a jump target: any failed lookup breaks to the error path after
    // the block, while full success returns from inside, so the code after the block runs only on
    // failure.
    missingId: {
      // id is set before each lookup so that, on a break, it still names the view just missed; for
      // example, if the save-marks view is absent, the first three views are found, id then holds
      // button_individual_evaluation_save_marks, and that name goes into the exception.
      id = AppResources.id.button_individual_evaluation_answer_view_next;
      // ViewBindings.findChildViewById searches the descendants of rootView but not rootView
      // itself, and returns null when nothing matches; the result is cast to the declared type at
      // assignment, so a match of a different class throws ClassCastException here instead.
      ImageView buttonIndividualEvaluationAnswerViewNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonIndividualEvaluationAnswerViewNext == null) {
        break missingId;
      }

      id = AppResources.id.button_individual_evaluation_answer_view_previous;
      ImageView buttonIndividualEvaluationAnswerViewPrevious = ViewBindings.findChildViewById(rootView, id);
      if (buttonIndividualEvaluationAnswerViewPrevious == null) {
        break missingId;
      }

      id = AppResources.id.button_individual_evaluation_cancel;
      TorraFenTextView buttonIndividualEvaluationCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonIndividualEvaluationCancel == null) {
        break missingId;
      }

      id = AppResources.id.button_individual_evaluation_save_marks;
      TorraFenTextView buttonIndividualEvaluationSaveMarks = ViewBindings.findChildViewById(rootView, id);
      if (buttonIndividualEvaluationSaveMarks == null) {
        break missingId;
      }

      id = AppResources.id.button_individual_evaluation_show_correct_answer;
      LinearLayout buttonIndividualEvaluationShowCorrectAnswer = ViewBindings.findChildViewById(rootView, id);
      if (buttonIndividualEvaluationShowCorrectAnswer == null) {
        break missingId;
      }

      id = AppResources.id.edt_individual_evaluation_custom_marks;
      TextInputEditText edtIndividualEvaluationCustomMarks = ViewBindings.findChildViewById(rootView, id);
      if (edtIndividualEvaluationCustomMarks == null) {
        break missingId;
      }

      id = AppResources.id.img_answer_evaluated_status_icon;
      ImageView imgAnswerEvaluatedStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgAnswerEvaluatedStatusIcon == null) {
        break missingId;
      }

      id = AppResources.id.img_individual_evaluation_answer_show_hide_icon;
      ImageView imgIndividualEvaluationAnswerShowHideIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIndividualEvaluationAnswerShowHideIcon == null) {
        break missingId;
      }

      id = AppResources.id.img_picture_choice_answer;
      ImageView imgPictureChoiceAnswer = ViewBindings.findChildViewById(rootView, id);
      if (imgPictureChoiceAnswer == null) {
        break missingId;
      }

      id = AppResources.id.img_picture_choice_answer_correct_answer;
      ImageView imgPictureChoiceAnswerCorrectAnswer = ViewBindings.findChildViewById(rootView, id);
      if (imgPictureChoiceAnswerCorrectAnswer == null) {
        break missingId;
      }

      id = AppResources.id.indexText;
      TorraFenEditTextView indexText = ViewBindings.findChildViewById(rootView, id);
      if (indexText == null) {
        break missingId;
      }

      id = AppResources.id.linear_layout_custom_marks_container;
      LinearLayout linearLayoutCustomMarksContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCustomMarksContainer == null) {
        break missingId;
      }

      id = AppResources.id.linear_layout_evaluated_status_container;
      LinearLayout linearLayoutEvaluatedStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutEvaluatedStatusContainer == null) {
        break missingId;
      }

      id = AppResources.id.linear_layout_individual_evaluation_container;
      LinearLayout linearLayoutIndividualEvaluationContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutIndividualEvaluationContainer == null) {
        break missingId;
      }

      id = AppResources.id.linear_layout_view_response;
      LinearLayout linearLayoutViewResponse = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutViewResponse == null) {
        break missingId;
      }

      id = AppResources.id.picture_choice_card_view;
      CardView pictureChoiceCardView = ViewBindings.findChildViewById(rootView, id);
      if (pictureChoiceCardView == null) {
        break missingId;
      }

      id = AppResources.id.picture_choice_card_view_correct_answer_container;
      CardView pictureChoiceCardViewCorrectAnswerContainer = ViewBindings.findChildViewById(rootView, id);
      if (pictureChoiceCardViewCorrectAnswerContainer == null) {
        break missingId;
      }

      // The root is bound by cast rather than lookup, since findChildViewById never returns
      // rootView itself; a non-LinearLayout root throws ClassCastException here, but only after
      // the earlier lookups succeed, otherwise the missing-view error comes first.
      LinearLayout root = (LinearLayout) rootView;

      // Lookup order only decides which ID is reported when several views are missing; every one
      // is still required.
      id = AppResources.id.seekbar_answer_view;
      SeekBar seekbarAnswerView = ViewBindings.findChildViewById(rootView, id);
      if (seekbarAnswerView == null) {
        break missingId;
      }

      id = AppResources.id.txt_answer_evaluated_status;
      TorraFenTextView txtAnswerEvaluatedStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtAnswerEvaluatedStatus == null) {
        break missingId;
      }

      id = AppResources.id.txt_answer_validation_note;
      TorraFenTextView txtAnswerValidationNote = ViewBindings.findChildViewById(rootView, id);
      if (txtAnswerValidationNote == null) {
        break missingId;
      }

      id = AppResources.id.txt_individual_evaluation_answer_count;
      TorraFenTextView txtIndividualEvaluationAnswerCount = ViewBindings.findChildViewById(rootView, id);
      if (txtIndividualEvaluationAnswerCount == null) {
        break missingId;
      }

      id = AppResources.id.txt_individual_evaluation_correct_answer;
      TorraFenTextView txtIndividualEvaluationCorrectAnswer = ViewBindings.findChildViewById(rootView, id);
      if (txtIndividualEvaluationCorrectAnswer == null) {
        break missingId;
      }

      id = AppResources.id.txt_individual_evaluation_marks;
      TorraFenTextView txtIndividualEvaluationMarks = ViewBindings.findChildViewById(rootView, id);
      if (txtIndividualEvaluationMarks == null) {
        break missingId;
      }

      id = AppResources.id.txt_individual_evaluation_question_title;
      TorraFenTextView txtIndividualEvaluationQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtIndividualEvaluationQuestionTitle == null) {
        break missingId;
      }

      id = AppResources.id.txt_individual_evaluation_show_correct_answer;
      TorraFenTextView txtIndividualEvaluationShowCorrectAnswer = ViewBindings.findChildViewById(rootView, id);
      if (txtIndividualEvaluationShowCorrectAnswer == null) {
        break missingId;
      }

      id = AppResources.id.txt_individual_evaluation_submitted_answer;
      TorraFenTextView txtIndividualEvaluationSubmittedAnswer = ViewBindings.findChildViewById(rootView, id);
      // Last lookup; getting past it means every child was found and construction can proceed.
      if (txtIndividualEvaluationSubmittedAnswer == null) {
        break missingId;
      }

      // rootView is cast again and passed alongside root, so getRoot() and the root field return
      // the same LinearLayout.
      return new LayoutInflateTorraFenQuizIndividualAnswerEvaluationBinding((LinearLayout) rootView,
          buttonIndividualEvaluationAnswerViewNext, buttonIndividualEvaluationAnswerViewPrevious,
          buttonIndividualEvaluationCancel, buttonIndividualEvaluationSaveMarks,
          buttonIndividualEvaluationShowCorrectAnswer, edtIndividualEvaluationCustomMarks,
          imgAnswerEvaluatedStatusIcon, imgIndividualEvaluationAnswerShowHideIcon,
          imgPictureChoiceAnswer, imgPictureChoiceAnswerCorrectAnswer, indexText,
          linearLayoutCustomMarksContainer, linearLayoutEvaluatedStatusContainer,
          linearLayoutIndividualEvaluationContainer, linearLayoutViewResponse, pictureChoiceCardView,
          pictureChoiceCardViewCorrectAnswerContainer, root, seekbarAnswerView,
          txtAnswerEvaluatedStatus, txtAnswerValidationNote, txtIndividualEvaluationAnswerCount,
          txtIndividualEvaluationCorrectAnswer, txtIndividualEvaluationMarks,
          txtIndividualEvaluationQuestionTitle, txtIndividualEvaluationShowCorrectAnswer,
          txtIndividualEvaluationSubmittedAnswer);
    }
    // getResourceName turns the int ID into its full package:type/entry name, so the message shows
    // a readable resource name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding object exists on this path, since the constructor is never reached; the thrown
    // message carries the name of the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
