/*
 * Binds the quiz quick-setting layout to typed references: a back icon, cancel and save text
 * buttons, seven checkboxes, several LinearLayout containers and two title views. Both inflate
 * methods inflate the same layout and pass the result to bind, which can also be used on an
 * existing view. bind resolves each id in a fixed order and treats the root itself as the
 * coordinator container. It then either returns the filled holder or throws a NullPointerException
 * naming the first absent id. The holder keeps no other state: all of its fields are final and set
 * once in the constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrafen.AppResources;
import com.torrafen.refactor.views.customViews.TorraFenBoldTextView;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

/**
 * The constructor is private, so bind is the only way to obtain an instance, and every public
 * field refers to a view that was found.
 */
public final class LayoutInflateTorrafenQuizQuickSettingBinding implements ViewBinding {
  /**
   * This is the same object as layoutCoordinatorFormControlParent, because bind passes the root
   * for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnTorrafenFormSettingBack;

  @NonNull
  public final TorraFenBoldTextView buttonQuizQuickSettingCancel;

  @NonNull
  public final TorraFenBoldTextView buttonQuizQuickSettingSave;

  @NonNull
  public final CheckBox checkboxTorrafenLimitResponse;

  @NonNull
  public final CheckBox checkboxTorrafenNumberQuestion;

  @NonNull
  public final CheckBox checkboxTorrafenPublishDate;

  @NonNull
  public final CheckBox checkboxTorrafenQuestionMark;

  @NonNull
  public final CheckBox checkboxTorrafenShowCorrectAnswer;

  @NonNull
  public final CheckBox checkboxTorrafenShuffleQuestion;

  @NonNull
  public final CheckBox checkboxTorrafenViewSummary;

  /**
   * This field is not looked up by id. bind assigns the cast root view here, so this field and
   * getRoot return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout layoutCoordinatorFormControlParent;

  @NonNull
  public final LinearLayout layoutFormControlParent;

  @NonNull
  public final LinearLayout layoutFormControlToolbar;

  @NonNull
  public final LinearLayout linearLayoutNumberQuestion;

  @NonNull
  public final LinearLayout linearLayoutQuestionMark;

  @NonNull
  public final LinearLayout linearLayoutShuffleQuestion;

  @NonNull
  public final LinearLayout showCorrectAnsCard;

  @NonNull
  public final TorraFenTextView txtFormControlTitle;

  @NonNull
  public final TorraFenBoldTextView txtSettingTitleQuestion;

  /**
   * Parameters arrive in the order bind resolved them. The root is passed twice: first, and again
   * as layoutCoordinatorFormControlParent.
   */
  private LayoutInflateTorrafenQuizQuickSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnTorrafenFormSettingBack,
      @NonNull TorraFenBoldTextView buttonQuizQuickSettingCancel,
      @NonNull TorraFenBoldTextView buttonQuizQuickSettingSave,
      @NonNull CheckBox checkboxTorrafenLimitResponse,
      @NonNull CheckBox checkboxTorrafenNumberQuestion,
      @NonNull CheckBox checkboxTorrafenPublishDate,
      @NonNull CheckBox checkboxTorrafenQuestionMark,
      @NonNull CheckBox checkboxTorrafenShowCorrectAnswer,
      @NonNull CheckBox checkboxTorrafenShuffleQuestion,
      @NonNull CheckBox checkboxTorrafenViewSummary,
      @NonNull LinearLayout layoutCoordinatorFormControlParent,
      @NonNull LinearLayout layoutFormControlParent,
      @NonNull LinearLayout layoutFormControlToolbar,
      @NonNull LinearLayout linearLayoutNumberQuestion,
      @NonNull LinearLayout linearLayoutQuestionMark,
      @NonNull LinearLayout linearLayoutShuffleQuestion, @NonNull LinearLayout showCorrectAnsCard,
      @NonNull TorraFenTextView txtFormControlTitle,
      @NonNull TorraFenBoldTextView txtSettingTitleQuestion) {
    this.rootView = rootView;
    this.btnTorrafenFormSettingBack = btnTorrafenFormSettingBack;
    this.buttonQuizQuickSettingCancel = buttonQuizQuickSettingCancel;
    this.buttonQuizQuickSettingSave = buttonQuizQuickSettingSave;
    this.checkboxTorrafenLimitResponse = checkboxTorrafenLimitResponse;
    this.checkboxTorrafenNumberQuestion = checkboxTorrafenNumberQuestion;
    this.checkboxTorrafenPublishDate = checkboxTorrafenPublishDate;
    this.checkboxTorrafenQuestionMark = checkboxTorrafenQuestionMark;
    this.checkboxTorrafenShowCorrectAnswer = checkboxTorrafenShowCorrectAnswer;
    this.checkboxTorrafenShuffleQuestion = checkboxTorrafenShuffleQuestion;
    this.checkboxTorrafenViewSummary = checkboxTorrafenViewSummary;
    this.layoutCoordinatorFormControlParent = layoutCoordinatorFormControlParent;
    this.layoutFormControlParent = layoutFormControlParent;
    this.layoutFormControlToolbar = layoutFormControlToolbar;
    this.linearLayoutNumberQuestion = linearLayoutNumberQuestion;
    this.linearLayoutQuestionMark = linearLayoutQuestionMark;
    this.linearLayoutShuffleQuestion = linearLayoutShuffleQuestion;
    this.showCorrectAnsCard = showCorrectAnsCard;
    this.txtFormControlTitle = txtFormControlTitle;
    this.txtSettingTitleQuestion = txtSettingTitleQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInflateTorrafenQuizQuickSettingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent container, so the returned root has no layout params from a parent
    // and is left detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInflateTorrafenQuizQuickSettingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params, and attaching is forced off here. Attaching is
    // done by addView below, which needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(AppResources.layout.layout_inflate_torrafen_quiz_quick_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been attached. If a required view is missing, the exception is
    // thrown while the root is already inside parent.
    return bind(root);
  }

  @NonNull
  public static LayoutInflateTorrafenQuizQuickSettingBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before searching, so a break leaves id naming the view that failed.
    // Lookups stop at the first miss, and later views are never searched.
    missingId: {
      id = AppResources.id.btn_torrafen_form_setting_back;
      // findChildViewById returns null rather than throwing when no view under the root has this
      // id. Its generic result is cast to the variable's type on assignment, so a view of a
      // different class with this id fails with ClassCastException instead.
      ImageView btnTorrafenFormSettingBack = ViewBindings.findChildViewById(rootView, id);
      if (btnTorrafenFormSettingBack == null) {
        break missingId;
      }

      id = AppResources.id.button_quiz_quick_setting_cancel;
      TorraFenBoldTextView buttonQuizQuickSettingCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonQuizQuickSettingCancel == null) {
        break missingId;
      }

      id = AppResources.id.button_quiz_quick_setting_save;
      TorraFenBoldTextView buttonQuizQuickSettingSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonQuizQuickSettingSave == null) {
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

      id = AppResources.id.checkbox_torrafen_publish_date;
      CheckBox checkboxTorrafenPublishDate = ViewBindings.findChildViewById(rootView, id);
      if (checkboxTorrafenPublishDate == null) {
        break missingId;
      }

      id = AppResources.id.checkbox_torrafen_question_mark;
      CheckBox checkboxTorrafenQuestionMark = ViewBindings.findChildViewById(rootView, id);
      if (checkboxTorrafenQuestionMark == null) {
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

      id = AppResources.id.checkbox_torrafen_view_summary;
      CheckBox checkboxTorrafenViewSummary = ViewBindings.findChildViewById(rootView, id);
      if (checkboxTorrafenViewSummary == null) {
        break missingId;
      }

      // The root is used directly instead of being searched for, because the lookup only examines
      // views beneath the root. This cast throws ClassCastException if the root is not a
      // LinearLayout, and it does so before the remaining eight ids are checked.
      LinearLayout layoutCoordinatorFormControlParent = (LinearLayout) rootView;

      id = AppResources.id.layout_form_control_parent;
      LinearLayout layoutFormControlParent = ViewBindings.findChildViewById(rootView, id);
      if (layoutFormControlParent == null) {
        break missingId;
      }

      id = AppResources.id.layout_form_control_toolbar;
      LinearLayout layoutFormControlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutFormControlToolbar == null) {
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

      id = AppResources.id.linear_layout_shuffle_question;
      LinearLayout linearLayoutShuffleQuestion = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutShuffleQuestion == null) {
        break missingId;
      }

      id = AppResources.id.showCorrectAnsCard;
      LinearLayout showCorrectAnsCard = ViewBindings.findChildViewById(rootView, id);
      if (showCorrectAnsCard == null) {
        break missingId;
      }

      id = AppResources.id.txt_form_control_title;
      TorraFenTextView txtFormControlTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtFormControlTitle == null) {
        break missingId;
      }

      id = AppResources.id.txt_setting_title_question;
      TorraFenBoldTextView txtSettingTitleQuestion = ViewBindings.findChildViewById(rootView, id);
      if (txtSettingTitleQuestion == null) {
        break missingId;
      }

      // This line is reached only after all eighteen id lookups have succeeded. The root is cast
      // again here, but it is the same object already held in layoutCoordinatorFormControlParent.
      return new LayoutInflateTorrafenQuizQuickSettingBinding((LinearLayout) rootView,
          btnTorrafenFormSettingBack, buttonQuizQuickSettingCancel, buttonQuizQuickSettingSave,
          checkboxTorrafenLimitResponse, checkboxTorrafenNumberQuestion,
          checkboxTorrafenPublishDate, checkboxTorrafenQuestionMark,
          checkboxTorrafenShowCorrectAnswer, checkboxTorrafenShuffleQuestion,
          checkboxTorrafenViewSummary, layoutCoordinatorFormControlParent,
          layoutFormControlParent, layoutFormControlToolbar, linearLayoutNumberQuestion,
          linearLayoutQuestionMark, linearLayoutShuffleQuestion, showCorrectAnsCard,
          txtFormControlTitle, txtSettingTitleQuestion);
    }
    // Worked case: the back icon, both buttons and all seven checkboxes are found, but
    // layout_form_control_parent is absent. id then holds that id when the block is left, and the
    // root has already been cast. The message reads "Missing required view with ID: " followed by
    // a package-qualified name ending in id/layout_form_control_parent. The toolbar and the later
    // ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
