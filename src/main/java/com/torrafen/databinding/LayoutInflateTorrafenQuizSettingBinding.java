/*
 * Wraps one inflated settings layout, a LinearLayout root holding check boxes, text fields, labels
 * and nested rows, in an object whose final fields point straight at those views. The two inflate
 * overloads build the view tree and then hand it to bind, which finds each view by resource ID
 * under the root and feeds them all to the private constructor. A caller may also call bind
 * directly on a tree it already inflated. Bind either returns a complete binding or throws, naming
 * the first required view it could not find, so every field of a returned binding is non-null.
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
import com.torrafen.refactor.views.customViews.TorraFenAutoCompleteEditTextView;
import com.torrafen.refactor.views.customViews.TorraFenBoldTextView;
import com.torrafen.refactor.views.customViews.TorraFenMaterialEditText;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

/**
 * Instances never change after construction: every field is final and set once in the private
 * constructor, so the only ways to get one are the static inflate and bind factories.
 */
public final class LayoutInflateTorrafenQuizSettingBinding implements ViewBinding {
  /**
   * Same object as layoutCoordinatorFormControlParent, since bind casts the root once and passes
   * that one reference for both parameters; getRoot exposes it under this field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnTorrafenFormSettingBack;

  @NonNull
  public final LinearLayout buttonBuilderSettingChooseTheme;

  @NonNull
  public final LinearLayout buttonBuilderSettingLogo;

  @NonNull
  public final ImageView buttonTorrafenFormSettingPreview;

  /**
   * Typed as the custom text view rather than a Button, so code that wires a submit action
   * attaches its listener to this text view.
   */
  @NonNull
  public final TorraFenTextView buttonTorrafenFormSettingSubmit;

  /**
   * The check boxes from here to checkboxTorrafenWelcomePage are all required. Removing any of
   * their IDs from the layout makes bind throw.
   */
  @NonNull
  public final CheckBox checkboxCollectEmailQuiz;

  @NonNull
  public final CheckBox checkboxTorrafenLimitResponse;

  @NonNull
  public final CheckBox checkboxTorrafenNumberQuestion;

  @NonNull
  public final CheckBox checkboxTorrafenPublishDate;

  @NonNull
  public final CheckBox checkboxTorrafenQuizDuration;

  @NonNull
  public final CheckBox checkboxTorrafenShowCorrectAnswer;

  @NonNull
  public final CheckBox checkboxTorrafenShowLogo;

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

  @NonNull
  public final CheckBox checkboxTorrafenWelcomePage;

  /**
   * All view fields below are found and checked in bind exactly like the check boxes above; a
   * missing ID for any of them makes bind throw before a binding exists.
   */
  @NonNull
  public final ImageView customThankYouMessageIcon;

  @NonNull
  public final TorraFenMaterialEditText edtCustomThankYouMessageText;

  /**
   * The three user-info text fields line up by number with the three user-info check boxes above,
   * through the shared 1, 2 and 3 suffix of their layout IDs.
   */
  @NonNull
  public final TorraFenAutoCompleteEditTextView edtTorrafenUserInfo1;

  @NonNull
  public final TorraFenAutoCompleteEditTextView edtTorrafenUserInfo2;

  @NonNull
  public final TorraFenAutoCompleteEditTextView edtTorrafenUserInfo3;

  @NonNull
  public final TorraFenMaterialEditText edtWelcomePageStartButtonText;

  /**
   * Not looked up by ID like the others: it is the root passed to bind, cast to LinearLayout, so
   * it refers to the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout layoutCoordinatorFormControlParent;

  @NonNull
  public final LinearLayout layoutFormControlParent;

  @NonNull
  public final LinearLayout layoutFormControlToolbar;

  @NonNull
  public final LinearLayout linearLayoutCustomThankYouMessage;

  @NonNull
  public final LinearLayout linearLayoutCustomThankYouMessageContainer;

  @NonNull
  public final LinearLayout linearLayoutNumberQuestion;

  @NonNull
  public final LinearLayout linearLayoutShuffleQuestion;

  @NonNull
  public final LinearLayout linearLayoutStartButtonTextContainer;

  @NonNull
  public final LinearLayout linearLayoutWelcomePage;

  @NonNull
  public final LinearLayout showCorrectAnsCard;

  @NonNull
  public final TorraFenTextView txtBuilderSettingLogoTitle;

  @NonNull
  public final TorraFenTextView txtBuilderSettingThemeTitle;

  @NonNull
  public final TorraFenTextView txtFormControlTitle;

  @NonNull
  public final TorraFenTextView txtSettingQuizSelectedDuration;

  @NonNull
  public final TorraFenBoldTextView txtSettingTitleQuestion;

  /**
   * Arguments are positional and many share a type, so bind must pass them in exactly this order;
   * swapping two LinearLayout or CheckBox arguments would still compile but leave fields pointing
   * at the wrong views.
   */
  private LayoutInflateTorrafenQuizSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnTorrafenFormSettingBack,
      @NonNull LinearLayout buttonBuilderSettingChooseTheme,
      @NonNull LinearLayout buttonBuilderSettingLogo,
      @NonNull ImageView buttonTorrafenFormSettingPreview,
      @NonNull TorraFenTextView buttonTorrafenFormSettingSubmit,
      @NonNull CheckBox checkboxCollectEmailQuiz,
      @NonNull CheckBox checkboxTorrafenLimitResponse,
      @NonNull CheckBox checkboxTorrafenNumberQuestion,
      @NonNull CheckBox checkboxTorrafenPublishDate,
      @NonNull CheckBox checkboxTorrafenQuizDuration,
      @NonNull CheckBox checkboxTorrafenShowCorrectAnswer,
      @NonNull CheckBox checkboxTorrafenShowLogo,
      @NonNull CheckBox checkboxTorrafenShuffleQuestion,
      @NonNull CheckBox checkboxTorrafenUserInfo1,
      @NonNull CheckBox checkboxTorrafenUserInfo2,
      @NonNull CheckBox checkboxTorrafenUserInfo3,
      @NonNull CheckBox checkboxTorrafenViewSummary,
      @NonNull CheckBox checkboxTorrafenWelcomePage,
      @NonNull ImageView customThankYouMessageIcon,
      @NonNull TorraFenMaterialEditText edtCustomThankYouMessageText,
      @NonNull TorraFenAutoCompleteEditTextView edtTorrafenUserInfo1,
      @NonNull TorraFenAutoCompleteEditTextView edtTorrafenUserInfo2,
      @NonNull TorraFenAutoCompleteEditTextView edtTorrafenUserInfo3,
      @NonNull TorraFenMaterialEditText edtWelcomePageStartButtonText,
      @NonNull LinearLayout layoutCoordinatorFormControlParent,
      @NonNull LinearLayout layoutFormControlParent, @NonNull LinearLayout layoutFormControlToolbar,
      @NonNull LinearLayout linearLayoutCustomThankYouMessage,
      @NonNull LinearLayout linearLayoutCustomThankYouMessageContainer,
      @NonNull LinearLayout linearLayoutNumberQuestion,
      @NonNull LinearLayout linearLayoutShuffleQuestion,
      @NonNull LinearLayout linearLayoutStartButtonTextContainer,
      @NonNull LinearLayout linearLayoutWelcomePage, @NonNull LinearLayout showCorrectAnsCard,
      @NonNull TorraFenTextView txtBuilderSettingLogoTitle,
      @NonNull TorraFenTextView txtBuilderSettingThemeTitle,
      @NonNull TorraFenTextView txtFormControlTitle,
      @NonNull TorraFenTextView txtSettingQuizSelectedDuration,
      @NonNull TorraFenBoldTextView txtSettingTitleQuestion) {
    // Each parameter goes straight into its field with no checks here, because bind has already
    // rejected any null before calling.
    this.rootView = rootView;
    this.btnTorrafenFormSettingBack = btnTorrafenFormSettingBack;
    this.buttonBuilderSettingChooseTheme = buttonBuilderSettingChooseTheme;
    this.buttonBuilderSettingLogo = buttonBuilderSettingLogo;
    this.buttonTorrafenFormSettingPreview = buttonTorrafenFormSettingPreview;
    this.buttonTorrafenFormSettingSubmit = buttonTorrafenFormSettingSubmit;
    this.checkboxCollectEmailQuiz = checkboxCollectEmailQuiz;
    this.checkboxTorrafenLimitResponse = checkboxTorrafenLimitResponse;
    this.checkboxTorrafenNumberQuestion = checkboxTorrafenNumberQuestion;
    this.checkboxTorrafenPublishDate = checkboxTorrafenPublishDate;
    this.checkboxTorrafenQuizDuration = checkboxTorrafenQuizDuration;
    this.checkboxTorrafenShowCorrectAnswer = checkboxTorrafenShowCorrectAnswer;
    this.checkboxTorrafenShowLogo = checkboxTorrafenShowLogo;
    this.checkboxTorrafenShuffleQuestion = checkboxTorrafenShuffleQuestion;
    this.checkboxTorrafenUserInfo1 = checkboxTorrafenUserInfo1;
    this.checkboxTorrafenUserInfo2 = checkboxTorrafenUserInfo2;
    this.checkboxTorrafenUserInfo3 = checkboxTorrafenUserInfo3;
    this.checkboxTorrafenViewSummary = checkboxTorrafenViewSummary;
    this.checkboxTorrafenWelcomePage = checkboxTorrafenWelcomePage;
    this.customThankYouMessageIcon = customThankYouMessageIcon;
    this.edtCustomThankYouMessageText = edtCustomThankYouMessageText;
    this.edtTorrafenUserInfo1 = edtTorrafenUserInfo1;
    this.edtTorrafenUserInfo2 = edtTorrafenUserInfo2;
    this.edtTorrafenUserInfo3 = edtTorrafenUserInfo3;
    this.edtWelcomePageStartButtonText = edtWelcomePageStartButtonText;
    this.layoutCoordinatorFormControlParent = layoutCoordinatorFormControlParent;
    this.layoutFormControlParent = layoutFormControlParent;
    this.layoutFormControlToolbar = layoutFormControlToolbar;
    this.linearLayoutCustomThankYouMessage = linearLayoutCustomThankYouMessage;
    this.linearLayoutCustomThankYouMessageContainer = linearLayoutCustomThankYouMessageContainer;
    this.linearLayoutNumberQuestion = linearLayoutNumberQuestion;
    this.linearLayoutShuffleQuestion = linearLayoutShuffleQuestion;
    this.linearLayoutStartButtonTextContainer = linearLayoutStartButtonTextContainer;
    this.linearLayoutWelcomePage = linearLayoutWelcomePage;
    this.showCorrectAnsCard = showCorrectAnsCard;
    this.txtBuilderSettingLogoTitle = txtBuilderSettingLogoTitle;
    this.txtBuilderSettingThemeTitle = txtBuilderSettingThemeTitle;
    this.txtFormControlTitle = txtFormControlTitle;
    this.txtSettingQuizSelectedDuration = txtSettingQuizSelectedDuration;
    this.txtSettingTitleQuestion = txtSettingTitleQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view that was passed to bind, typed as LinearLayout because bind cast it when
    // building the binding.
    return rootView;
  }

  /**
   * Convenience form for a detached layout: with a null parent and no attaching, the inflater has
   * no parent from which to build layout params for the root.
   */
  @NonNull
  public static LayoutInflateTorrafenQuizSettingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent, which is safe here only because attachToParent is false, so
    // the overload below never touches parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInflateTorrafenQuizSettingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that LayoutInflater returns the inflated root itself; with true it
    // would return the parent, which bind could not use. A non-null parent still lets the inflater
    // build suitable layout params for the root.
    View root = inflater.inflate(AppResources.layout.layout_inflate_torrafen_quiz_setting, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, since it is dereferenced
    // here without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached, if asked, before bind runs, so a bind failure can leave the new view
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static LayoutInflateTorrafenQuizSettingBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the value it holds at the moment of a break is still
    // in scope for the error message after the block.
    int id;
    // The labeled block works as an early exit: success returns from inside it, and a break jumps
    // past it to the throw. Control can reach the code after the block only through a break.
    missingId: {
      // The ID is stored before each lookup so that, on failure, the variable already names the
      // view that was not found.
      id = AppResources.id.btn_torrafen_form_setting_back;
      // ViewBindings.findChildViewById looks among the root's descendants. Its return type is
      // inferred from the variable, so a view with the right ID but the wrong widget class fails
      // with a ClassCastException here rather than taking the missing-ID path.
      ImageView btnTorrafenFormSettingBack = ViewBindings.findChildViewById(rootView, id);
      // A null result means the layout lacks this ID; breaking skips every later lookup, so only
      // the first missing view in this order is ever reported.
      if (btnTorrafenFormSettingBack == null) {
        break missingId;
      }

      id = AppResources.id.button_builder_setting_choose_theme;
      LinearLayout buttonBuilderSettingChooseTheme = ViewBindings.findChildViewById(rootView, id);
      if (buttonBuilderSettingChooseTheme == null) {
        break missingId;
      }

      id = AppResources.id.button_builder_setting_logo;
      LinearLayout buttonBuilderSettingLogo = ViewBindings.findChildViewById(rootView, id);
      if (buttonBuilderSettingLogo == null) {
        break missingId;
      }

      id = AppResources.id.button_torrafen_form_setting_preview;
      ImageView buttonTorrafenFormSettingPreview = ViewBindings.findChildViewById(rootView, id);
      if (buttonTorrafenFormSettingPreview == null) {
        break missingId;
      }

      id = AppResources.id.button_torrafen_form_setting_submit;
      TorraFenTextView buttonTorrafenFormSettingSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonTorrafenFormSettingSubmit == null) {
        break missingId;
      }

      // Check box lookups run in the same order as the constructor's parameters; reordering them
      // changes which missing ID is reported when several are absent, but not the result when all
      // exist.
      id = AppResources.id.checkbox_collect_email_quiz;
      CheckBox checkboxCollectEmailQuiz = ViewBindings.findChildViewById(rootView, id);
      if (checkboxCollectEmailQuiz == null) {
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

      id = AppResources.id.checkbox_torrafen_show_logo;
      CheckBox checkboxTorrafenShowLogo = ViewBindings.findChildViewById(rootView, id);
      if (checkboxTorrafenShowLogo == null) {
        break missingId;
      }

      id = AppResources.id.checkbox_torrafen_shuffle_question;
      CheckBox checkboxTorrafenShuffleQuestion = ViewBindings.findChildViewById(rootView, id);
      if (checkboxTorrafenShuffleQuestion == null) {
        break missingId;
      }

      // The three user-info check boxes are resolved here, ahead of their matching text fields
      // further down.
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

      id = AppResources.id.checkbox_torrafen_welcome_page;
      CheckBox checkboxTorrafenWelcomePage = ViewBindings.findChildViewById(rootView, id);
      if (checkboxTorrafenWelcomePage == null) {
        break missingId;
      }

      id = AppResources.id.custom_thank_you_message_icon;
      ImageView customThankYouMessageIcon = ViewBindings.findChildViewById(rootView, id);
      if (customThankYouMessageIcon == null) {
        break missingId;
      }

      // From here the lookups switch from check boxes to the custom edit text types, whose classes
      // must match the widgets declared in the layout or the assignment fails with a cast error.
      id = AppResources.id.edt_custom_thank_you_message_text;
      TorraFenMaterialEditText edtCustomThankYouMessageText = ViewBindings.findChildViewById(rootView, id);
      if (edtCustomThankYouMessageText == null) {
        break missingId;
      }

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

      // Last lookup before the root cast; every view above has been confirmed present once control
      // passes this check.
      id = AppResources.id.edt_welcome_page_start_button_text;
      TorraFenMaterialEditText edtWelcomePageStartButtonText = ViewBindings.findChildViewById(rootView, id);
      if (edtWelcomePageStartButtonText == null) {
        break missingId;
      }

      // The root view itself is the coordinator parent layout.
      LinearLayout layoutCoordinatorFormControlParent = (LinearLayout) rootView;

      // Lookups resume after the root cast. The cast itself is not covered by the missing-ID path,
      // so a root that is not a LinearLayout raises ClassCastException instead of the
      // NullPointerException below.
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

      id = AppResources.id.linear_layout_custom_thank_you_message;
      LinearLayout linearLayoutCustomThankYouMessage = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCustomThankYouMessage == null) {
        break missingId;
      }

      id = AppResources.id.linear_layout_custom_thank_you_message_container;
      LinearLayout linearLayoutCustomThankYouMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCustomThankYouMessageContainer == null) {
        break missingId;
      }

      id = AppResources.id.linear_layout_number_question;
      LinearLayout linearLayoutNumberQuestion = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutNumberQuestion == null) {
        break missingId;
      }

      id = AppResources.id.linear_layout_shuffle_question;
      LinearLayout linearLayoutShuffleQuestion = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutShuffleQuestion == null) {
        break missingId;
      }

      id = AppResources.id.linear_layout_start_button_text_container;
      LinearLayout linearLayoutStartButtonTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutStartButtonTextContainer == null) {
        break missingId;
      }

      id = AppResources.id.linear_layout_welcome_page;
      LinearLayout linearLayoutWelcomePage = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutWelcomePage == null) {
        break missingId;
      }

      // Looked up the same way as the rows around it, even though its ID is written in a different
      // style.
      id = AppResources.id.showCorrectAnsCard;
      LinearLayout showCorrectAnsCard = ViewBindings.findChildViewById(rootView, id);
      if (showCorrectAnsCard == null) {
        break missingId;
      }

      id = AppResources.id.txt_builder_setting_logo_title;
      TorraFenTextView txtBuilderSettingLogoTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtBuilderSettingLogoTitle == null) {
        break missingId;
      }

      id = AppResources.id.txt_builder_setting_theme_title;
      TorraFenTextView txtBuilderSettingThemeTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtBuilderSettingThemeTitle == null) {
        break missingId;
      }

      id = AppResources.id.txt_form_control_title;
      TorraFenTextView txtFormControlTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtFormControlTitle == null) {
        break missingId;
      }

      id = AppResources.id.txt_setting_quiz_selected_duration;
      TorraFenTextView txtSettingQuizSelectedDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtSettingQuizSelectedDuration == null) {
        break missingId;
      }

      // Final required view; reaching the constructor call below requires every preceding lookup
      // to have returned non-null.
      id = AppResources.id.txt_setting_title_question;
      TorraFenBoldTextView txtSettingTitleQuestion = ViewBindings.findChildViewById(rootView, id);
      if (txtSettingTitleQuestion == null) {
        break missingId;
      }

      // The root reference appears twice, as rootView and as layoutCoordinatorFormControlParent,
      // which is why getRoot and that field return the same object.
      return new LayoutInflateTorrafenQuizSettingBinding(layoutCoordinatorFormControlParent,
          btnTorrafenFormSettingBack, buttonBuilderSettingChooseTheme, buttonBuilderSettingLogo,
          buttonTorrafenFormSettingPreview, buttonTorrafenFormSettingSubmit,
          checkboxCollectEmailQuiz, checkboxTorrafenLimitResponse,
          checkboxTorrafenNumberQuestion, checkboxTorrafenPublishDate,
          checkboxTorrafenQuizDuration, checkboxTorrafenShowCorrectAnswer,
          checkboxTorrafenShowLogo, checkboxTorrafenShuffleQuestion,
          checkboxTorrafenUserInfo1, checkboxTorrafenUserInfo2, checkboxTorrafenUserInfo3,
          checkboxTorrafenViewSummary, checkboxTorrafenWelcomePage, customThankYouMessageIcon,
          edtCustomThankYouMessageText, edtTorrafenUserInfo1, edtTorrafenUserInfo2,
          edtTorrafenUserInfo3, edtWelcomePageStartButtonText, layoutCoordinatorFormControlParent,
          layoutFormControlParent, layoutFormControlToolbar, linearLayoutCustomThankYouMessage,
          linearLayoutCustomThankYouMessageContainer, linearLayoutNumberQuestion,
          linearLayoutShuffleQuestion, linearLayoutStartButtonTextContainer,
          linearLayoutWelcomePage, showCorrectAnsCard, txtBuilderSettingLogoTitle,
          txtBuilderSettingThemeTitle, txtFormControlTitle, txtSettingQuizSelectedDuration,
          txtSettingTitleQuestion);
    }
    // Reached only through a break, with id holding the first missing view.
    // Resources.getResourceName gives the full name in package:type/entry form, for example
    // package:id/checkbox_torrafen_publish_date when that check box is absent. An ID unknown to
    // the resources makes this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the failure as a NullPointerException carrying the resource name, so callers see the
    // missing layout ID rather than a later null dereference; no partial binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
