/*
 * Binds the views of an inflated settings layout to typed, non-null fields, so callers reach each
 * widget through a field instead of looking it up. Control enters through one of the two inflate
 * overloads, which build the view tree from the layout resource and then call bind. bind looks up
 * each required child by its resource ID and stops at the first one that is absent. When every
 * lookup succeeds, bind passes the root and all found views to the private constructor, which only
 * stores them. A missing view therefore shows up at once as a NullPointerException naming its
 * resource ID, not later as a null field.
 */
package com.torrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrafen.AppResources;
import com.torrafen.refactor.views.customViews.TorraFenAutoCompleteEditTextView;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

/**
 * Implements ViewBinding, whose single method getRoot returns the top of the layout tree; every
 * other view is exposed through a public final field. The constructor is private, so instances
 * come only from inflate or bind, and bind only constructs one after every view lookup has
 * returned non-null.
 */
public final class FragmentControlQuizSettingsBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot. Its type is ConstraintLayout
   * because bind casts the passed root to that class, so a layout whose top element is some other
   * class fails at that cast with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each checkbox field holds the view object that lives in the hierarchy under rootView, not a
   * copy, so changing its checked state through the field changes what is on screen.
   */
  @NonNull
  public final CheckBox checkboxClosingScheduleQuiz;

  @NonNull
  public final CheckBox checkboxCollectEmailQuiz;

  @NonNull
  public final CheckBox checkboxOpeningScheduleQuiz;

  @NonNull
  public final CheckBox checkboxTorrafenLimitResponse;

  @NonNull
  public final CheckBox checkboxTorrafenNumberQuestion;

  @NonNull
  public final CheckBox checkboxTorrafenQuestionMark;

  @NonNull
  public final CheckBox checkboxTorrafenQuizDuration;

  @NonNull
  public final CheckBox checkboxTorrafenShowCorrectAnswer;

  @NonNull
  public final CheckBox checkboxTorrafenShuffleQuestion;

  @NonNull
  public final CheckBox checkboxTorrafenUserInfo1;

  @NonNull
  public final CheckBox checkboxTorrafenUserInfo2;

  @NonNull
  public final CheckBox checkboxTorrafenUserInfo3;

  @NonNull
  public final CheckBox checkboxTorrafenViewSummary;

  /**
   * The LinearLayout and ConstraintLayout fields are containers found among rootView's
   * descendants; none of them is the root itself, even where the class matches the root's.
   */
  @NonNull
  public final LinearLayout childRootScheduleQuiz;

  @NonNull
  public final ConstraintLayout constraintLayoutQuestion;

  @NonNull
  public final ConstraintLayout constraintLayoutResponses;

  @NonNull
  public final ConstraintLayout constraintLayoutResults;

  /**
   * These fields use the project's TorraFenAutoCompleteEditTextView type. bind receives them
   * through the generic return of findChildViewById, so a view under this ID with a different
   * class fails with a ClassCastException at the assignment rather than yielding null.
   */
  @NonNull
  public final TorraFenAutoCompleteEditTextView edtTorrafenUserInfo1;

  @NonNull
  public final TorraFenAutoCompleteEditTextView edtTorrafenUserInfo2;

  @NonNull
  public final TorraFenAutoCompleteEditTextView edtTorrafenUserInfo3;

  @NonNull
  public final ImageView imageViewQuestion;

  @NonNull
  public final ImageView imageViewResponses;

  @NonNull
  public final ImageView imageViewResult;

  @NonNull
  public final LinearLayout linearLayoutNumberQuestion;

  @NonNull
  public final LinearLayout linearLayoutQuestionMark;

  @NonNull
  public final LinearLayout linearLayoutScheduleFormChild2;

  @NonNull
  public final LinearLayout linearLayoutScheduleQuiz;

  @NonNull
  public final LinearLayout linearLayoutShuffleQuestion;

  /**
   * rootGeneral, rootQuestion and rootResult are LinearLayouts inside the tree; despite their
   * names they are distinct from the private rootView returned by getRoot.
   */
  @NonNull
  public final LinearLayout rootGeneral;

  @NonNull
  public final LinearLayout rootQuestion;

  @NonNull
  public final LinearLayout rootResult;

  @NonNull
  public final LinearLayout scheduleQuizClosingDatePicker;

  @NonNull
  public final LinearLayout scheduleQuizClosingDateRoot;

  @NonNull
  public final TorraFenTextView scheduleQuizClosingDateText;

  @NonNull
  public final TorraFenTextView scheduleQuizClosingDescription;

  @NonNull
  public final LinearLayout scheduleQuizClosingTimePicker;

  @NonNull
  public final TorraFenTextView scheduleQuizClosingTimeView;

  @NonNull
  public final LinearLayout scheduleQuizOpenDatePicker;

  @NonNull
  public final LinearLayout scheduleQuizOpenDatePickerRoot;

  @NonNull
  public final TorraFenTextView scheduleQuizOpenDateView;

  @NonNull
  public final LinearLayout scheduleQuizOpenTimePicker;

  @NonNull
  public final TorraFenTextView scheduleQuizOpenTimeView;

  @NonNull
  public final TorraFenTextView scheduleQuizOpeningDescription;

  @NonNull
  public final ImageView scheduleTimerArrowButtonQuiz;

  /**
   * scheduleTimerRootQuiz is a ConstraintLayout nested under rootView and is looked up by ID like
   * any other child, separately from the root.
   */
  @NonNull
  public final ConstraintLayout scheduleTimerRootQuiz;

  @NonNull
  public final TorraFenTextView scheduleTimerTitleDescriptionQuiz;

  @NonNull
  public final TorraFenTextView scheduleTimerTitleQuiz;

  @NonNull
  public final LinearLayout showCorrectAnsCard;

  @NonNull
  public final TorraFenTextView textViewQuesDesc;

  @NonNull
  public final TorraFenTextView textViewResultDesc;

  @NonNull
  public final TorraFenTextView textviewGeneral;

  @NonNull
  public final TorraFenTextView textviewGeneralDesc;

  @NonNull
  public final TorraFenTextView textviewQuestion;

  @NonNull
  public final TorraFenTextView textviewResult;

  /**
   * Last bound field. The fields, the constructor parameters and the lookups and arguments in bind
   * all follow the same order, sorted by field name. A new view must go in at the same position in
   * all of them, because many parameters share a type and a misplaced argument would compile and
   * silently bind the wrong view.
   */
  @NonNull
  public final TorraFenTextView txtSettingQuizSelectedDuration;

  /**
   * Only stores references and performs no checks of its own; it relies on bind having confirmed
   * that every argument is non-null before calling it.
   */
  private FragmentControlQuizSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkboxClosingScheduleQuiz, @NonNull CheckBox checkboxCollectEmailQuiz,
      @NonNull CheckBox checkboxOpeningScheduleQuiz,
      @NonNull CheckBox checkboxTorrafenLimitResponse,
      @NonNull CheckBox checkboxTorrafenNumberQuestion,
      @NonNull CheckBox checkboxTorrafenQuestionMark,
      @NonNull CheckBox checkboxTorrafenQuizDuration,
      @NonNull CheckBox checkboxTorrafenShowCorrectAnswer,
      @NonNull CheckBox checkboxTorrafenShuffleQuestion,
      @NonNull CheckBox checkboxTorrafenUserInfo1, @NonNull CheckBox checkboxTorrafenUserInfo2,
      @NonNull CheckBox checkboxTorrafenUserInfo3,
      @NonNull CheckBox checkboxTorrafenViewSummary,
      @NonNull LinearLayout childRootScheduleQuiz,
      @NonNull ConstraintLayout constraintLayoutQuestion,
      @NonNull ConstraintLayout constraintLayoutResponses,
      @NonNull ConstraintLayout constraintLayoutResults,
      @NonNull TorraFenAutoCompleteEditTextView edtTorrafenUserInfo1,
      @NonNull TorraFenAutoCompleteEditTextView edtTorrafenUserInfo2,
      @NonNull TorraFenAutoCompleteEditTextView edtTorrafenUserInfo3,
      @NonNull ImageView imageViewQuestion, @NonNull ImageView imageViewResponses,
      @NonNull ImageView imageViewResult, @NonNull LinearLayout linearLayoutNumberQuestion,
      @NonNull LinearLayout linearLayoutQuestionMark,
      @NonNull LinearLayout linearLayoutScheduleFormChild2,
      @NonNull LinearLayout linearLayoutScheduleQuiz,
      @NonNull LinearLayout linearLayoutShuffleQuestion, @NonNull LinearLayout rootGeneral,
      @NonNull LinearLayout rootQuestion, @NonNull LinearLayout rootResult,
      @NonNull LinearLayout scheduleQuizClosingDatePicker,
      @NonNull LinearLayout scheduleQuizClosingDateRoot,
      @NonNull TorraFenTextView scheduleQuizClosingDateText,
      @NonNull TorraFenTextView scheduleQuizClosingDescription,
      @NonNull LinearLayout scheduleQuizClosingTimePicker,
      @NonNull TorraFenTextView scheduleQuizClosingTimeView,
      @NonNull LinearLayout scheduleQuizOpenDatePicker,
      @NonNull LinearLayout scheduleQuizOpenDatePickerRoot,
      @NonNull TorraFenTextView scheduleQuizOpenDateView,
      @NonNull LinearLayout scheduleQuizOpenTimePicker,
      @NonNull TorraFenTextView scheduleQuizOpenTimeView,
      @NonNull TorraFenTextView scheduleQuizOpeningDescription,
      @NonNull ImageView scheduleTimerArrowButtonQuiz,
      @NonNull ConstraintLayout scheduleTimerRootQuiz,
      @NonNull TorraFenTextView scheduleTimerTitleDescriptionQuiz,
      @NonNull TorraFenTextView scheduleTimerTitleQuiz,
      @NonNull LinearLayout showCorrectAnsCard, @NonNull TorraFenTextView textViewQuesDesc,
      @NonNull TorraFenTextView textViewResultDesc, @NonNull TorraFenTextView textviewGeneral,
      @NonNull TorraFenTextView textviewGeneralDesc,
      @NonNull TorraFenTextView textviewQuestion, @NonNull TorraFenTextView textviewResult,
      @NonNull TorraFenTextView txtSettingQuizSelectedDuration) {
    // Each parameter goes to the field of the same name. The binding keeps references into the
    // live view tree, so the views stay attached to rootView and any later change made through a
    // field is visible in the layout.
    this.rootView = rootView;
    this.checkboxClosingScheduleQuiz = checkboxClosingScheduleQuiz;
    this.checkboxCollectEmailQuiz = checkboxCollectEmailQuiz;
    this.checkboxOpeningScheduleQuiz = checkboxOpeningScheduleQuiz;
    this.checkboxTorrafenLimitResponse = checkboxTorrafenLimitResponse;
    this.checkboxTorrafenNumberQuestion = checkboxTorrafenNumberQuestion;
    this.checkboxTorrafenQuestionMark = checkboxTorrafenQuestionMark;
    this.checkboxTorrafenQuizDuration = checkboxTorrafenQuizDuration;
    this.checkboxTorrafenShowCorrectAnswer = checkboxTorrafenShowCorrectAnswer;
    this.checkboxTorrafenShuffleQuestion = checkboxTorrafenShuffleQuestion;
    this.checkboxTorrafenUserInfo1 = checkboxTorrafenUserInfo1;
    this.checkboxTorrafenUserInfo2 = checkboxTorrafenUserInfo2;
    this.checkboxTorrafenUserInfo3 = checkboxTorrafenUserInfo3;
    this.checkboxTorrafenViewSummary = checkboxTorrafenViewSummary;
    this.childRootScheduleQuiz = childRootScheduleQuiz;
    this.constraintLayoutQuestion = constraintLayoutQuestion;
    this.constraintLayoutResponses = constraintLayoutResponses;
    this.constraintLayoutResults = constraintLayoutResults;
    this.edtTorrafenUserInfo1 = edtTorrafenUserInfo1;
    this.edtTorrafenUserInfo2 = edtTorrafenUserInfo2;
    this.edtTorrafenUserInfo3 = edtTorrafenUserInfo3;
    this.imageViewQuestion = imageViewQuestion;
    this.imageViewResponses = imageViewResponses;
    this.imageViewResult = imageViewResult;
    this.linearLayoutNumberQuestion = linearLayoutNumberQuestion;
    this.linearLayoutQuestionMark = linearLayoutQuestionMark;
    this.linearLayoutScheduleFormChild2 = linearLayoutScheduleFormChild2;
    this.linearLayoutScheduleQuiz = linearLayoutScheduleQuiz;
    this.linearLayoutShuffleQuestion = linearLayoutShuffleQuestion;
    this.rootGeneral = rootGeneral;
    this.rootQuestion = rootQuestion;
    this.rootResult = rootResult;
    this.scheduleQuizClosingDatePicker = scheduleQuizClosingDatePicker;
    this.scheduleQuizClosingDateRoot = scheduleQuizClosingDateRoot;
    this.scheduleQuizClosingDateText = scheduleQuizClosingDateText;
    this.scheduleQuizClosingDescription = scheduleQuizClosingDescription;
    this.scheduleQuizClosingTimePicker = scheduleQuizClosingTimePicker;
    this.scheduleQuizClosingTimeView = scheduleQuizClosingTimeView;
    this.scheduleQuizOpenDatePicker = scheduleQuizOpenDatePicker;
    this.scheduleQuizOpenDatePickerRoot = scheduleQuizOpenDatePickerRoot;
    this.scheduleQuizOpenDateView = scheduleQuizOpenDateView;
    this.scheduleQuizOpenTimePicker = scheduleQuizOpenTimePicker;
    this.scheduleQuizOpenTimeView = scheduleQuizOpenTimeView;
    this.scheduleQuizOpeningDescription = scheduleQuizOpeningDescription;
    this.scheduleTimerArrowButtonQuiz = scheduleTimerArrowButtonQuiz;
    this.scheduleTimerRootQuiz = scheduleTimerRootQuiz;
    this.scheduleTimerTitleDescriptionQuiz = scheduleTimerTitleDescriptionQuiz;
    this.scheduleTimerTitleQuiz = scheduleTimerTitleQuiz;
    this.showCorrectAnsCard = showCorrectAnsCard;
    this.textViewQuesDesc = textViewQuesDesc;
    this.textViewResultDesc = textViewResultDesc;
    this.textviewGeneral = textviewGeneral;
    this.textviewGeneralDesc = textviewGeneralDesc;
    this.textviewQuestion = textviewQuestion;
    this.textviewResult = textviewResult;
    this.txtSettingQuizSelectedDuration = txtSettingQuizSelectedDuration;
  }

  /**
   * Returns the same ConstraintLayout passed to the constructor. The covariant return type narrows
   * ViewBinding's View to ConstraintLayout, so callers get the specific class without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. Because the inflater gets a null root, the layout's
   * root element receives no layout parameters from a container, and the caller must add getRoot()
   * to a hierarchy itself.
   */
  @NonNull
  public static FragmentControlQuizSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout resource and then binds the result. A non-null parent is passed to the
   * inflater so it can build layout parameters suited to that container from the root element's
   * layout attributes, even though the inflater is told not to attach.
   */
  @NonNull
  public static FragmentControlQuizSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching by hand below makes inflater.inflate return the layout's
    // own root rather than the parent. bind needs that root, because it casts it to
    // ConstraintLayout and searches its children.
    View root = inflater.inflate(AppResources.layout.fragment_control_quiz_settings, parent, false);
    // When attachToParent is true, the root is appended as the parent's last child, keeping the
    // layout parameters computed during inflation; when false, the parent is left unchanged.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so if a lookup in bind fails while attachToParent is true,
    // the exception is thrown after the root has already been added to parent.
    return bind(root);
  }

  /**
   * Binds an already inflated tree. Each required view is looked up by ID among rootView's
   * descendants, in field order; the first lookup that returns null breaks out of the labeled
   * block, and the code after the block reports that ID. Only when all lookups succeed is a
   * binding constructed, so a returned binding never holds a null field.
   */
  @NonNull
  public static FragmentControlQuizSettingsBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after a break it still holds the ID of the
    // lookup that failed. Each step assigns it just before searching, which is what lets the error
    // message name the right view.
    int id;
    // break missingId jumps to the first statement after this block's closing brace, skipping the
    // return. The success path leaves the method through the return inside the block, so the code
    // after the block runs only on failure.
    missingId: {
      id = AppResources.id.checkbox_closing_schedule_quiz;
      // findChildViewById searches the children of rootView rather than calling findViewById on
      // rootView itself, so an ID set on the root element would not match here. If rootView is not
      // a ViewGroup it returns null at once, so this first lookup breaks and the error names
      // checkbox_closing_schedule_quiz. If two descendants share an ID, the match found first
      // while walking the children in order is returned.
      CheckBox checkboxClosingScheduleQuiz = ViewBindings.findChildViewById(rootView, id);
      if (checkboxClosingScheduleQuiz == null) {
        break missingId;
      }

      // Worked case: if the previous checkbox exists but this one does not, id now holds
      // checkbox_collect_email_quiz, the check below breaks, and the error reports that name, not
      // the earlier one that was found.
      id = AppResources.id.checkbox_collect_email_quiz;
      CheckBox checkboxCollectEmailQuiz = ViewBindings.findChildViewById(rootView, id);
      if (checkboxCollectEmailQuiz == null) {
        break missingId;
      }

      id = AppResources.id.checkbox_opening_schedule_quiz;
      CheckBox checkboxOpeningScheduleQuiz = ViewBindings.findChildViewById(rootView, id);
      if (checkboxOpeningScheduleQuiz == null) {
        break missingId;
      }

      id = AppResources.id.checkbox_torrafen_limit_response;
      CheckBox checkboxTorrafenLimitResponse = ViewBindings.findChildViewById(rootView, id);
      if (checkboxTorrafenLimitResponse == null) {
        break missingId;
      }

      id = AppResources.id.checkbox_torrafen_number_question;
      CheckBox checkboxTorrafenNumberQuestion = ViewBindings.findChildViewById(rootView, id);
      if (checkboxTorrafenNumberQuestion == null) {
        break missingId;
      }

      id = AppResources.id.checkbox_torrafen_question_mark;
      CheckBox checkboxTorrafenQuestionMark = ViewBindings.findChildViewById(rootView, id);
      if (checkboxTorrafenQuestionMark == null) {
        break missingId;
      }

      id = AppResources.id.checkbox_torrafen_quiz_duration;
      CheckBox checkboxTorrafenQuizDuration = ViewBindings.findChildViewById(rootView, id);
      if (checkboxTorrafenQuizDuration == null) {
        break missingId;
      }

      id = AppResources.id.checkbox_torrafen_show_correct_answer;
      CheckBox checkboxTorrafenShowCorrectAnswer = ViewBindings.findChildViewById(rootView, id);
      if (checkboxTorrafenShowCorrectAnswer == null) {
        break missingId;
      }

      id = AppResources.id.checkbox_torrafen_shuffle_question;
      CheckBox checkboxTorrafenShuffleQuestion = ViewBindings.findChildViewById(rootView, id);
      if (checkboxTorrafenShuffleQuestion == null) {
        break missingId;
      }

      id = AppResources.id.checkbox_torrafen_user_info_1;
      CheckBox checkboxTorrafenUserInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (checkboxTorrafenUserInfo1 == null) {
        break missingId;
      }

      id = AppResources.id.checkbox_torrafen_user_info_2;
      CheckBox checkboxTorrafenUserInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (checkboxTorrafenUserInfo2 == null) {
        break missingId;
      }

      id = AppResources.id.checkbox_torrafen_user_info_3;
      CheckBox checkboxTorrafenUserInfo3 = ViewBindings.findChildViewById(rootView, id);
      if (checkboxTorrafenUserInfo3 == null) {
        break missingId;
      }

      id = AppResources.id.checkbox_torrafen_view_summary;
      CheckBox checkboxTorrafenViewSummary = ViewBindings.findChildViewById(rootView, id);
      if (checkboxTorrafenViewSummary == null) {
        break missingId;
      }

      // From here the declared types change, to LinearLayout and then ConstraintLayout. Each
      // lookup is cast to its local variable's type, so the layout must use exactly these classes,
      // or subclasses of them, under these IDs.
      id = AppResources.id.child_root_schedule_quiz;
      LinearLayout childRootScheduleQuiz = ViewBindings.findChildViewById(rootView, id);
      if (childRootScheduleQuiz == null) {
        break missingId;
      }

      // The ID constants are used exactly as they are named in the resources, mixed case included,
      // while the variable names follow the field names. Renaming an ID in the layout means
      // changing the constant here, not the field.
      id = AppResources.id.constraintLayoutQuestion;
      ConstraintLayout constraintLayoutQuestion = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutQuestion == null) {
        break missingId;
      }

      id = AppResources.id.constraintLayoutResponses;
      ConstraintLayout constraintLayoutResponses = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutResponses == null) {
        break missingId;
      }

      id = AppResources.id.constraintLayoutResults;
      ConstraintLayout constraintLayoutResults = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutResults == null) {
        break missingId;
      }

      // Lookups for the project's custom view classes work the same way as for platform widgets;
      // only the declared type, and so the cast, differs.
      id = AppResources.id.edt_torrafen_user_info_1;
      TorraFenAutoCompleteEditTextView edtTorrafenUserInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (edtTorrafenUserInfo1 == null) {
        break missingId;
      }

      id = AppResources.id.edt_torrafen_user_info_2;
      TorraFenAutoCompleteEditTextView edtTorrafenUserInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (edtTorrafenUserInfo2 == null) {
        break missingId;
      }

      id = AppResources.id.edt_torrafen_user_info_3;
      TorraFenAutoCompleteEditTextView edtTorrafenUserInfo3 = ViewBindings.findChildViewById(rootView, id);
      if (edtTorrafenUserInfo3 == null) {
        break missingId;
      }

      id = AppResources.id.imageView_question;
      ImageView imageViewQuestion = ViewBindings.findChildViewById(rootView, id);
      if (imageViewQuestion == null) {
        break missingId;
      }

      id = AppResources.id.imageView_responses;
      ImageView imageViewResponses = ViewBindings.findChildViewById(rootView, id);
      if (imageViewResponses == null) {
        break missingId;
      }

      id = AppResources.id.imageView_result;
      ImageView imageViewResult = ViewBindings.findChildViewById(rootView, id);
      if (imageViewResult == null) {
        break missingId;
      }

      id = AppResources.id.linear_layout_number_question;
      LinearLayout linearLayoutNumberQuestion = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutNumberQuestion == null) {
        break missingId;
      }

      id = AppResources.id.linear_layout_question_mark;
      LinearLayout linearLayoutQuestionMark = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutQuestionMark == null) {
        break missingId;
      }

      id = AppResources.id.linear_layout_schedule_form_child_2;
      LinearLayout linearLayoutScheduleFormChild2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutScheduleFormChild2 == null) {
        break missingId;
      }

      id = AppResources.id.linear_layout_schedule_quiz;
      LinearLayout linearLayoutScheduleQuiz = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutScheduleQuiz == null) {
        break missingId;
      }

      id = AppResources.id.linear_layout_shuffle_question;
      LinearLayout linearLayoutShuffleQuestion = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutShuffleQuestion == null) {
        break missingId;
      }

      // These containers are found by ID like any leaf view. A missing container stops binding at
      // this step even when the views inside it would be found by their own IDs.
      id = AppResources.id.root_General;
      LinearLayout rootGeneral = ViewBindings.findChildViewById(rootView, id);
      if (rootGeneral == null) {
        break missingId;
      }

      id = AppResources.id.root_Question;
      LinearLayout rootQuestion = ViewBindings.findChildViewById(rootView, id);
      if (rootQuestion == null) {
        break missingId;
      }

      id = AppResources.id.root_Result;
      LinearLayout rootResult = ViewBindings.findChildViewById(rootView, id);
      if (rootResult == null) {
        break missingId;
      }

      id = AppResources.id.schedule_quiz_closing_date_picker;
      LinearLayout scheduleQuizClosingDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (scheduleQuizClosingDatePicker == null) {
        break missingId;
      }

      id = AppResources.id.schedule_quiz_closing_date_root;
      LinearLayout scheduleQuizClosingDateRoot = ViewBindings.findChildViewById(rootView, id);
      if (scheduleQuizClosingDateRoot == null) {
        break missingId;
      }

      id = AppResources.id.schedule_quiz_closing_date_text;
      TorraFenTextView scheduleQuizClosingDateText = ViewBindings.findChildViewById(rootView, id);
      if (scheduleQuizClosingDateText == null) {
        break missingId;
      }

      id = AppResources.id.schedule_quiz_closing_description;
      TorraFenTextView scheduleQuizClosingDescription = ViewBindings.findChildViewById(rootView, id);
      if (scheduleQuizClosingDescription == null) {
        break missingId;
      }

      id = AppResources.id.schedule_quiz_closing_time_picker;
      LinearLayout scheduleQuizClosingTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (scheduleQuizClosingTimePicker == null) {
        break missingId;
      }

      id = AppResources.id.schedule_quiz_closing_time_view;
      TorraFenTextView scheduleQuizClosingTimeView = ViewBindings.findChildViewById(rootView, id);
      if (scheduleQuizClosingTimeView == null) {
        break missingId;
      }

      id = AppResources.id.schedule_quiz_open_date_picker;
      LinearLayout scheduleQuizOpenDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (scheduleQuizOpenDatePicker == null) {
        break missingId;
      }

      id = AppResources.id.schedule_quiz_open_date_picker_root;
      LinearLayout scheduleQuizOpenDatePickerRoot = ViewBindings.findChildViewById(rootView, id);
      if (scheduleQuizOpenDatePickerRoot == null) {
        break missingId;
      }

      id = AppResources.id.schedule_quiz_open_date_view;
      TorraFenTextView scheduleQuizOpenDateView = ViewBindings.findChildViewById(rootView, id);
      if (scheduleQuizOpenDateView == null) {
        break missingId;
      }

      id = AppResources.id.schedule_quiz_open_time_picker;
      LinearLayout scheduleQuizOpenTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (scheduleQuizOpenTimePicker == null) {
        break missingId;
      }

      id = AppResources.id.schedule_quiz_open_time_view;
      TorraFenTextView scheduleQuizOpenTimeView = ViewBindings.findChildViewById(rootView, id);
      if (scheduleQuizOpenTimeView == null) {
        break missingId;
      }

      id = AppResources.id.schedule_quiz_opening_description;
      TorraFenTextView scheduleQuizOpeningDescription = ViewBindings.findChildViewById(rootView, id);
      if (scheduleQuizOpeningDescription == null) {
        break missingId;
      }

      id = AppResources.id.schedule_timer_arrow_button_quiz;
      ImageView scheduleTimerArrowButtonQuiz = ViewBindings.findChildViewById(rootView, id);
      if (scheduleTimerArrowButtonQuiz == null) {
        break missingId;
      }

      // Same pattern for the schedule timer views; because the lookups run in field order, a
      // layout missing several IDs reports only the first one in this sequence.
      id = AppResources.id.schedule_timer_root_quiz;
      ConstraintLayout scheduleTimerRootQuiz = ViewBindings.findChildViewById(rootView, id);
      if (scheduleTimerRootQuiz == null) {
        break missingId;
      }

      id = AppResources.id.schedule_timer_title_description_quiz;
      TorraFenTextView scheduleTimerTitleDescriptionQuiz = ViewBindings.findChildViewById(rootView, id);
      if (scheduleTimerTitleDescriptionQuiz == null) {
        break missingId;
      }

      id = AppResources.id.schedule_timer_title_quiz;
      TorraFenTextView scheduleTimerTitleQuiz = ViewBindings.findChildViewById(rootView, id);
      if (scheduleTimerTitleQuiz == null) {
        break missingId;
      }

      // The ID constant here is the same camel-case name as the field, unlike most of the
      // snake-case IDs around it.
      id = AppResources.id.showCorrectAnsCard;
      LinearLayout showCorrectAnsCard = ViewBindings.findChildViewById(rootView, id);
      if (showCorrectAnsCard == null) {
        break missingId;
      }

      id = AppResources.id.textView_quesDesc;
      TorraFenTextView textViewQuesDesc = ViewBindings.findChildViewById(rootView, id);
      if (textViewQuesDesc == null) {
        break missingId;
      }

      id = AppResources.id.textView_Result_Desc;
      TorraFenTextView textViewResultDesc = ViewBindings.findChildViewById(rootView, id);
      if (textViewResultDesc == null) {
        break missingId;
      }

      id = AppResources.id.textview_General;
      TorraFenTextView textviewGeneral = ViewBindings.findChildViewById(rootView, id);
      if (textviewGeneral == null) {
        break missingId;
      }

      id = AppResources.id.textview_General_Desc;
      TorraFenTextView textviewGeneralDesc = ViewBindings.findChildViewById(rootView, id);
      if (textviewGeneralDesc == null) {
        break missingId;
      }

      id = AppResources.id.textview_Question;
      TorraFenTextView textviewQuestion = ViewBindings.findChildViewById(rootView, id);
      if (textviewQuestion == null) {
        break missingId;
      }

      id = AppResources.id.textview_Result;
      TorraFenTextView textviewResult = ViewBindings.findChildViewById(rootView, id);
      if (textviewResult == null) {
        break missingId;
      }

      // Final lookup. Passing this check means every required view was found, so the construction
      // below cannot receive null.
      id = AppResources.id.txt_setting_quiz_selected_duration;
      TorraFenTextView txtSettingQuizSelectedDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtSettingQuizSelectedDuration == null) {
        break missingId;
      }

      // The cast of rootView happens only here, after all lookups, so a root of the wrong class
      // but with the right children throws ClassCastException at this point rather than a
      // missing-ID error.
      return new FragmentControlQuizSettingsBinding((ConstraintLayout) rootView,
          checkboxClosingScheduleQuiz, checkboxCollectEmailQuiz, checkboxOpeningScheduleQuiz,
          checkboxTorrafenLimitResponse, checkboxTorrafenNumberQuestion,
          checkboxTorrafenQuestionMark, checkboxTorrafenQuizDuration,
          checkboxTorrafenShowCorrectAnswer, checkboxTorrafenShuffleQuestion,
          checkboxTorrafenUserInfo1, checkboxTorrafenUserInfo2, checkboxTorrafenUserInfo3,
          checkboxTorrafenViewSummary, childRootScheduleQuiz, constraintLayoutQuestion,
          constraintLayoutResponses, constraintLayoutResults, edtTorrafenUserInfo1,
          edtTorrafenUserInfo2, edtTorrafenUserInfo3, imageViewQuestion, imageViewResponses,
          imageViewResult, linearLayoutNumberQuestion, linearLayoutQuestionMark,
          linearLayoutScheduleFormChild2, linearLayoutScheduleQuiz, linearLayoutShuffleQuestion,
          rootGeneral, rootQuestion, rootResult, scheduleQuizClosingDatePicker,
          scheduleQuizClosingDateRoot, scheduleQuizClosingDateText, scheduleQuizClosingDescription,
          scheduleQuizClosingTimePicker, scheduleQuizClosingTimeView, scheduleQuizOpenDatePicker,
          scheduleQuizOpenDatePickerRoot, scheduleQuizOpenDateView, scheduleQuizOpenTimePicker,
          scheduleQuizOpenTimeView, scheduleQuizOpeningDescription, scheduleTimerArrowButtonQuiz,
          scheduleTimerRootQuiz, scheduleTimerTitleDescriptionQuiz, scheduleTimerTitleQuiz,
          showCorrectAnsCard, textViewQuesDesc, textViewResultDesc, textviewGeneral,
          textviewGeneralDesc, textviewQuestion, textviewResult, txtSettingQuizSelectedDuration);
    }
    // Reached only after a break. getResourceName turns the numeric ID into its full resource
    // name, with package, type and entry, so the message gives a readable name such as
    // id/checkbox_collect_email_quiz under the app's package rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a missing view as a NullPointerException carrying that name. No binding is returned,
    // so callers never see a partly filled object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
