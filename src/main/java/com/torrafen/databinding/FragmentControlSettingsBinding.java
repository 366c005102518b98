/*
 * Holds direct references to the views of the control settings layout, so callers can reach them
 * without repeated lookups. A caller either inflates the layout through one of the two inflate
 * methods, which both end in bind, or passes an already inflated root straight to bind. bind finds
 * each expected child by its resource ID in a fixed order. It stops at the first one it cannot
 * find and throws with that ID's resource name; otherwise it builds the object through the private
 * constructor. Every field is final and set once, so a binding reflects one inflated tree for its
 * whole life.
 */
package com.torrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrafen.AppResources;
import com.torrafen.refactor.views.customViews.TorraFenAutoCompleteEditTextView;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

/**
 * Implements ViewBinding so code that handles any binding can reach the layout root through
 * getRoot. Instances come only from bind, because the constructor is private.
 */
public final class FragmentControlSettingsBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot. It is the same view passed to bind, cast to
   * ScrollView, so the layout's outermost element must be a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CheckBox checkboxAllowResponseEdit;

  @NonNull
  public final CheckBox checkboxClosingScheduleForm;

  @NonNull
  public final CheckBox checkboxCollectEmail;

  @NonNull
  public final CheckBox checkboxOpeningScheduleForm;

  @NonNull
  public final CheckBox checkboxTorrafenLimitResponse;

  @NonNull
  public final CheckBox checkboxTorrafenNumberQuestion;

  @NonNull
  public final CheckBox checkboxTorrafenShuffleQuestion;

  @NonNull
  public final CheckBox checkboxTorrafenUserInfo1;

  @NonNull
  public final CheckBox checkboxTorrafenViewSummary;

  @NonNull
  public final LinearLayout childRootScheduleForm;

  @NonNull
  public final ConstraintLayout constraintLayoutGeneral;

  @NonNull
  public final ConstraintLayout constraintLayoutQuestion;

  @NonNull
  public final ConstraintLayout constraintLayoutResponses;

  /**
   * Typed with the app's own edit-text class, so callers can use its methods without casting. The
   * layout must declare that class for edt_torrafen_user_info_1.
   */
  @NonNull
  public final TorraFenAutoCompleteEditTextView edtTorrafenUserInfo1;

  @NonNull
  public final ImageView imageViewGeneralTop;

  @NonNull
  public final ImageView imageViewQuestion;

  @NonNull
  public final ImageView imageViewResponses;

  @NonNull
  public final LinearLayout linearLayoutNumberQuestion;

  @NonNull
  public final LinearLayout linearLayoutScheduleForm;

  @NonNull
  public final LinearLayout linearLayoutScheduleFormChild2;

  @NonNull
  public final LinearLayout linearLayoutShuffleQuestion;

  @NonNull
  public final ImageView lockResponseEditImage;

  @NonNull
  public final LinearLayout responseEditContainer;

  /**
   * rootGeneral, rootQuestion and rootResponses share the LinearLayout type with many other
   * fields. The compiler therefore cannot catch them being passed to the constructor in the wrong
   * position.
   */
  @NonNull
  public final LinearLayout rootGeneral;

  @NonNull
  public final LinearLayout rootQuestion;

  @NonNull
  public final LinearLayout rootResponses;

  @NonNull
  public final LinearLayout scheduleFormClosingDatePicker;

  @NonNull
  public final LinearLayout scheduleFormClosingDateRoot;

  @NonNull
  public final TorraFenTextView scheduleFormClosingDateText;

  @NonNull
  public final TorraFenTextView scheduleFormClosingDescription;

  @NonNull
  public final LinearLayout scheduleFormClosingTimePicker;

  @NonNull
  public final TorraFenTextView scheduleFormClosingTimeView;

  @NonNull
  public final LinearLayout scheduleFormOpenDatePicker;

  @NonNull
  public final LinearLayout scheduleFormOpenDatePickerRoot;

  @NonNull
  public final TorraFenTextView scheduleFormOpenDateView;

  @NonNull
  public final LinearLayout scheduleFormOpenTimePicker;

  @NonNull
  public final TorraFenTextView scheduleFormOpenTimeView;

  @NonNull
  public final TorraFenTextView scheduleFormOpeningDescription;

  @NonNull
  public final ImageView scheduleTimerArrowButton;

  @NonNull
  public final ConstraintLayout scheduleTimerRoot;

  @NonNull
  public final TorraFenTextView scheduleTimerTitle;

  @NonNull
  public final TorraFenTextView scheduleTimerTitleDescription;

  /**
   * torraFenTextView13 and torraFenTextView3 are bound from IDs of the same spelling. Renaming
   * either ID in the layout means renaming the lookup constant here as well, and the field and
   * constructor parameter if the names are to stay aligned.
   */
  @NonNull
  public final TorraFenTextView torraFenTextView13;

  @NonNull
  public final TorraFenTextView torraFenTextView3;

  @NonNull
  public final TorraFenTextView textViewQuesDesc;

  @NonNull
  public final TorraFenTextView textviewGeneral;

  @NonNull
  public final TorraFenTextView textviewGeneralDesc;

  @NonNull
  public final TorraFenTextView textviewQuestion;

  @NonNull
  public final TorraFenTextView textviewResponses;

  @NonNull
  public final LinearLayout userInfoLayout;

  @NonNull
  public final LinearLayout userInfoRoot;

  /**
   * Takes one argument per field, in the same order as the fields and as the call at the end of
   * bind. Many parameters share a type, so swapping two of them still compiles but silently binds
   * a field to the wrong view. Any new view needs a field, a parameter, an assignment, a lookup
   * and an argument, all placed consistently.
   */
  private FragmentControlSettingsBinding(@NonNull ScrollView rootView,
      @NonNull CheckBox checkboxAllowResponseEdit, @NonNull CheckBox checkboxClosingScheduleForm,
      @NonNull CheckBox checkboxCollectEmail, @NonNull CheckBox checkboxOpeningScheduleForm,
      @NonNull CheckBox checkboxTorrafenLimitResponse,
      @NonNull CheckBox checkboxTorrafenNumberQuestion,
      @NonNull CheckBox checkboxTorrafenShuffleQuestion,
      @NonNull CheckBox checkboxTorrafenUserInfo1, @NonNull CheckBox checkboxTorrafenViewSummary,
      @NonNull LinearLayout childRootScheduleForm,
      @NonNull ConstraintLayout constraintLayoutGeneral,
      @NonNull ConstraintLayout constraintLayoutQuestion,
      @NonNull ConstraintLayout constraintLayoutResponses,
      @NonNull TorraFenAutoCompleteEditTextView edtTorrafenUserInfo1,
      @NonNull ImageView imageViewGeneralTop, @NonNull ImageView imageViewQuestion,
      @NonNull ImageView imageViewResponses, @NonNull LinearLayout linearLayoutNumberQuestion,
      @NonNull LinearLayout linearLayoutScheduleForm,
      @NonNull LinearLayout linearLayoutScheduleFormChild2,
      @NonNull LinearLayout linearLayoutShuffleQuestion, @NonNull ImageView lockResponseEditImage,
      @NonNull LinearLayout responseEditContainer, @NonNull LinearLayout rootGeneral,
      @NonNull LinearLayout rootQuestion, @NonNull LinearLayout rootResponses,
      @NonNull LinearLayout scheduleFormClosingDatePicker,
      @NonNull LinearLayout scheduleFormClosingDateRoot,
      @NonNull TorraFenTextView scheduleFormClosingDateText,
      @NonNull TorraFenTextView scheduleFormClosingDescription,
      @NonNull LinearLayout scheduleFormClosingTimePicker,
      @NonNull TorraFenTextView scheduleFormClosingTimeView,
      @NonNull LinearLayout scheduleFormOpenDatePicker,
      @NonNull LinearLayout scheduleFormOpenDatePickerRoot,
      @NonNull TorraFenTextView scheduleFormOpenDateView,
      @NonNull LinearLayout scheduleFormOpenTimePicker,
      @NonNull TorraFenTextView scheduleFormOpenTimeView,
      @NonNull TorraFenTextView scheduleFormOpeningDescription,
      @NonNull ImageView scheduleTimerArrowButton, @NonNull ConstraintLayout scheduleTimerRoot,
      @NonNull TorraFenTextView scheduleTimerTitle,
      @NonNull TorraFenTextView scheduleTimerTitleDescription,
      @NonNull TorraFenTextView torraFenTextView13,
      @NonNull TorraFenTextView torraFenTextView3,
      @NonNull TorraFenTextView textViewQuesDesc, @NonNull TorraFenTextView textviewGeneral,
      @NonNull TorraFenTextView textviewGeneralDesc,
      @NonNull TorraFenTextView textviewQuestion,
      @NonNull TorraFenTextView textviewResponses, @NonNull LinearLayout userInfoLayout,
      @NonNull LinearLayout userInfoRoot) {
    // Plain reference assignments with no checks. bind has already rejected every null view before
    // calling, so nothing here can be null when reached through bind.
    this.rootView = rootView;
    this.checkboxAllowResponseEdit = checkboxAllowResponseEdit;
    this.checkboxClosingScheduleForm = checkboxClosingScheduleForm;
    this.checkboxCollectEmail = checkboxCollectEmail;
    this.checkboxOpeningScheduleForm = checkboxOpeningScheduleForm;
    this.checkboxTorrafenLimitResponse = checkboxTorrafenLimitResponse;
    this.checkboxTorrafenNumberQuestion = checkboxTorrafenNumberQuestion;
    this.checkboxTorrafenShuffleQuestion = checkboxTorrafenShuffleQuestion;
    this.checkboxTorrafenUserInfo1 = checkboxTorrafenUserInfo1;
    this.checkboxTorrafenViewSummary = checkboxTorrafenViewSummary;
    this.childRootScheduleForm = childRootScheduleForm;
    this.constraintLayoutGeneral = constraintLayoutGeneral;
    this.constraintLayoutQuestion = constraintLayoutQuestion;
    this.constraintLayoutResponses = constraintLayoutResponses;
    this.edtTorrafenUserInfo1 = edtTorrafenUserInfo1;
    this.imageViewGeneralTop = imageViewGeneralTop;
    this.imageViewQuestion = imageViewQuestion;
    this.imageViewResponses = imageViewResponses;
    this.linearLayoutNumberQuestion = linearLayoutNumberQuestion;
    this.linearLayoutScheduleForm = linearLayoutScheduleForm;
    this.linearLayoutScheduleFormChild2 = linearLayoutScheduleFormChild2;
    this.linearLayoutShuffleQuestion = linearLayoutShuffleQuestion;
    this.lockResponseEditImage = lockResponseEditImage;
    this.responseEditContainer = responseEditContainer;
    this.rootGeneral = rootGeneral;
    this.rootQuestion = rootQuestion;
    this.rootResponses = rootResponses;
    this.scheduleFormClosingDatePicker = scheduleFormClosingDatePicker;
    this.scheduleFormClosingDateRoot = scheduleFormClosingDateRoot;
    this.scheduleFormClosingDateText = scheduleFormClosingDateText;
    this.scheduleFormClosingDescription = scheduleFormClosingDescription;
    this.scheduleFormClosingTimePicker = scheduleFormClosingTimePicker;
    this.scheduleFormClosingTimeView = scheduleFormClosingTimeView;
    this.scheduleFormOpenDatePicker = scheduleFormOpenDatePicker;
    this.scheduleFormOpenDatePickerRoot = scheduleFormOpenDatePickerRoot;
    this.scheduleFormOpenDateView = scheduleFormOpenDateView;
    this.scheduleFormOpenTimePicker = scheduleFormOpenTimePicker;
    this.scheduleFormOpenTimeView = scheduleFormOpenTimeView;
    this.scheduleFormOpeningDescription = scheduleFormOpeningDescription;
    this.scheduleTimerArrowButton = scheduleTimerArrowButton;
    this.scheduleTimerRoot = scheduleTimerRoot;
    this.scheduleTimerTitle = scheduleTimerTitle;
    this.scheduleTimerTitleDescription = scheduleTimerTitleDescription;
    this.torraFenTextView13 = torraFenTextView13;
    this.torraFenTextView3 = torraFenTextView3;
    this.textViewQuesDesc = textViewQuesDesc;
    this.textviewGeneral = textviewGeneral;
    this.textviewGeneralDesc = textviewGeneralDesc;
    this.textviewQuestion = textviewQuestion;
    this.textviewResponses = textviewResponses;
    this.userInfoLayout = userInfoLayout;
    this.userInfoRoot = userInfoRoot;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // The covariant ScrollView return type lets callers use scrolling methods without a cast,
    // while code holding a plain ViewBinding still sees a View.
    return rootView;
  }

  /**
   * Shorthand that inflates without a parent and never attaches. The three-argument overload holds
   * the actual steps.
   */
  @NonNull
  public static FragmentControlSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to build LayoutParams for, so the root's
    // layout_ attributes from the XML are not applied until the view is added to some parent
    // later.
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent requires a non-null parent, because parent is dereferenced
   * directly to add the view.
   */
  @NonNull
  public static FragmentControlSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build LayoutParams suited to
    // that parent. It also makes the call return the layout's own root rather than the parent,
    // which bind needs because it casts the root to ScrollView and searches beneath it.
    View root = inflater.inflate(AppResources.layout.fragment_control_settings, parent, false);
    // Attaching is done by hand after inflation, so the same root view reaches bind whether or not
    // it was attached.
    if (attachToParent) {
      parent.addView(root);
    }
    // If any expected view is absent, bind throws and no binding is returned. When attachToParent
    // is true, the root has already been added to parent by that point.
    return bind(root);
  }

  /**
   * Accepts any root that already holds this layout's views, for example one inflated elsewhere.
   * rootView must be a ScrollView and must contain every ID listed below somewhere beneath it, or
   * this method throws.
   */
  @NonNull
  public static FragmentControlSettingsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block sends every failed lookup to the single error path after it. Because id is
    // assigned before each lookup, after a break it still holds the ID that failed. Example: if
    // checkbox_collect_email is absent, the first two lookups succeed, id is set to
    // checkbox_collect_email, the lookup returns null, the break fires and the thrown message
    // names that ID.
    missingId: {
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, so an ID placed on the root would not be found. If two descendants share an ID,
      // the first match the search reaches is used.
      id = AppResources.id.checkbox_allow_response_edit;
      CheckBox checkboxAllowResponseEdit = ViewBindings.findChildViewById(rootView, id);
      if (checkboxAllowResponseEdit == null) {
        break missingId;
      }

      // Lookups only read the tree; bind sets no listener, text or checked state. All behaviour is
      // left to the code that receives the binding.
      id = AppResources.id.checkbox_closing_schedule_form;
      CheckBox checkboxClosingScheduleForm = ViewBindings.findChildViewById(rootView, id);
      if (checkboxClosingScheduleForm == null) {
        break missingId;
      }

      id = AppResources.id.checkbox_collect_email;
      CheckBox checkboxCollectEmail = ViewBindings.findChildViewById(rootView, id);
      if (checkboxCollectEmail == null) {
        break missingId;
      }

      id = AppResources.id.checkbox_opening_schedule_form;
      CheckBox checkboxOpeningScheduleForm = ViewBindings.findChildViewById(rootView, id);
      if (checkboxOpeningScheduleForm == null) {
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

      id = AppResources.id.checkbox_torrafen_view_summary;
      CheckBox checkboxTorrafenViewSummary = ViewBindings.findChildViewById(rootView, id);
      if (checkboxTorrafenViewSummary == null) {
        break missingId;
      }

      // The order of these lookups matters only when several views are absent: the earliest one in
      // this sequence is the one reported.
      id = AppResources.id.child_root_schedule_form;
      LinearLayout childRootScheduleForm = ViewBindings.findChildViewById(rootView, id);
      if (childRootScheduleForm == null) {
        break missingId;
      }

      // The ID constants use mixed spellings, such as camel case, underscores and capitalised
      // segments, and each must match the layout exactly. Field names use one camel-case style, so
      // searching the layout for a field name may not find its ID.
      id = AppResources.id.constraintLayoutGeneral;
      ConstraintLayout constraintLayoutGeneral = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutGeneral == null) {
        break missingId;
      }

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

      // Assigning to a typed local is where a view of another class under this ID would fail. That
      // raises a ClassCastException before the null check runs, not the missing-view error. The
      // same holds for every typed lookup in this block.
      id = AppResources.id.edt_torrafen_user_info_1;
      TorraFenAutoCompleteEditTextView edtTorrafenUserInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (edtTorrafenUserInfo1 == null) {
        break missingId;
      }

      id = AppResources.id.imageView_generalTop;
      ImageView imageViewGeneralTop = ViewBindings.findChildViewById(rootView, id);
      if (imageViewGeneralTop == null) {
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

      id = AppResources.id.linear_layout_number_question;
      LinearLayout linearLayoutNumberQuestion = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutNumberQuestion == null) {
        break missingId;
      }

      id = AppResources.id.linear_layout_schedule_form;
      LinearLayout linearLayoutScheduleForm = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutScheduleForm == null) {
        break missingId;
      }

      id = AppResources.id.linear_layout_schedule_form_child_2;
      LinearLayout linearLayoutScheduleFormChild2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutScheduleFormChild2 == null) {
        break missingId;
      }

      id = AppResources.id.linear_layout_shuffle_question;
      LinearLayout linearLayoutShuffleQuestion = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutShuffleQuestion == null) {
        break missingId;
      }

      id = AppResources.id.lock_response_edit_image;
      ImageView lockResponseEditImage = ViewBindings.findChildViewById(rootView, id);
      if (lockResponseEditImage == null) {
        break missingId;
      }

      id = AppResources.id.responseEditContainer;
      LinearLayout responseEditContainer = ViewBindings.findChildViewById(rootView, id);
      if (responseEditContainer == null) {
        break missingId;
      }

      // These three section roots, like every other view here, are mandatory. A layout variant
      // that leaves one out cannot be bound by this class at all.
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

      id = AppResources.id.root_Responses;
      LinearLayout rootResponses = ViewBindings.findChildViewById(rootView, id);
      if (rootResponses == null) {
        break missingId;
      }

      // The schedule group covers separate opening and closing date and time views, and each one
      // is required. A layout that drops the closing pickers, for instance, makes bind throw at
      // the first of them.
      id = AppResources.id.schedule_form_closing_date_picker;
      LinearLayout scheduleFormClosingDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (scheduleFormClosingDatePicker == null) {
        break missingId;
      }

      id = AppResources.id.schedule_form_closing_date_root;
      LinearLayout scheduleFormClosingDateRoot = ViewBindings.findChildViewById(rootView, id);
      if (scheduleFormClosingDateRoot == null) {
        break missingId;
      }

      id = AppResources.id.schedule_form_closing_date_text;
      TorraFenTextView scheduleFormClosingDateText = ViewBindings.findChildViewById(rootView, id);
      if (scheduleFormClosingDateText == null) {
        break missingId;
      }

      id = AppResources.id.schedule_form_closing_description;
      TorraFenTextView scheduleFormClosingDescription = ViewBindings.findChildViewById(rootView, id);
      if (scheduleFormClosingDescription == null) {
        break missingId;
      }

      id = AppResources.id.schedule_form_closing_time_picker;
      LinearLayout scheduleFormClosingTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (scheduleFormClosingTimePicker == null) {
        break missingId;
      }

      id = AppResources.id.schedule_form_closing_time_view;
      TorraFenTextView scheduleFormClosingTimeView = ViewBindings.findChildViewById(rootView, id);
      if (scheduleFormClosingTimeView == null) {
        break missingId;
      }

      id = AppResources.id.schedule_form_open_date_picker;
      LinearLayout scheduleFormOpenDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (scheduleFormOpenDatePicker == null) {
        break missingId;
      }

      id = AppResources.id.schedule_form_open_date_picker_root;
      LinearLayout scheduleFormOpenDatePickerRoot = ViewBindings.findChildViewById(rootView, id);
      if (scheduleFormOpenDatePickerRoot == null) {
        break missingId;
      }

      id = AppResources.id.schedule_form_open_date_view;
      TorraFenTextView scheduleFormOpenDateView = ViewBindings.findChildViewById(rootView, id);
      if (scheduleFormOpenDateView == null) {
        break missingId;
      }

      id = AppResources.id.schedule_form_open_time_picker;
      LinearLayout scheduleFormOpenTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (scheduleFormOpenTimePicker == null) {
        break missingId;
      }

      id = AppResources.id.schedule_form_open_time_view;
      TorraFenTextView scheduleFormOpenTimeView = ViewBindings.findChildViewById(rootView, id);
      if (scheduleFormOpenTimeView == null) {
        break missingId;
      }

      id = AppResources.id.schedule_form_opening_description;
      TorraFenTextView scheduleFormOpeningDescription = ViewBindings.findChildViewById(rootView, id);
      if (scheduleFormOpeningDescription == null) {
        break missingId;
      }

      id = AppResources.id.schedule_timer_arrow_button;
      ImageView scheduleTimerArrowButton = ViewBindings.findChildViewById(rootView, id);
      if (scheduleTimerArrowButton == null) {
        break missingId;
      }

      id = AppResources.id.schedule_timer_root;
      ConstraintLayout scheduleTimerRoot = ViewBindings.findChildViewById(rootView, id);
      if (scheduleTimerRoot == null) {
        break missingId;
      }

      id = AppResources.id.schedule_timer_title;
      TorraFenTextView scheduleTimerTitle = ViewBindings.findChildViewById(rootView, id);
      if (scheduleTimerTitle == null) {
        break missingId;
      }

      id = AppResources.id.schedule_timer_title_description;
      TorraFenTextView scheduleTimerTitleDescription = ViewBindings.findChildViewById(rootView, id);
      if (scheduleTimerTitleDescription == null) {
        break missingId;
      }

      id = AppResources.id.torraFenTextView13;
      TorraFenTextView torraFenTextView13 = ViewBindings.findChildViewById(rootView, id);
      if (torraFenTextView13 == null) {
        break missingId;
      }

      id = AppResources.id.torraFenTextView3;
      TorraFenTextView torraFenTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (torraFenTextView3 == null) {
        break missingId;
      }

      id = AppResources.id.textView_quesDesc;
      TorraFenTextView textViewQuesDesc = ViewBindings.findChildViewById(rootView, id);
      if (textViewQuesDesc == null) {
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

      id = AppResources.id.textview_Responses;
      TorraFenTextView textviewResponses = ViewBindings.findChildViewById(rootView, id);
      if (textviewResponses == null) {
        break missingId;
      }

      id = AppResources.id.userInfoLayout;
      LinearLayout userInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLayout == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means all fifty-one views were found.
      id = AppResources.id.user_info_root;
      LinearLayout userInfoRoot = ViewBindings.findChildViewById(rootView, id);
      if (userInfoRoot == null) {
        break missingId;
      }

      // The cast assumes the root is a ScrollView; any other root type throws ClassCastException
      // here even though every lookup succeeded. The arguments must stay in the constructor's
      // parameter order.
      return new FragmentControlSettingsBinding((ScrollView) rootView, checkboxAllowResponseEdit,
          checkboxClosingScheduleForm, checkboxCollectEmail, checkboxOpeningScheduleForm,
          checkboxTorrafenLimitResponse, checkboxTorrafenNumberQuestion,
          checkboxTorrafenShuffleQuestion, checkboxTorrafenUserInfo1,
          checkboxTorrafenViewSummary, childRootScheduleForm, constraintLayoutGeneral,
          constraintLayoutQuestion, constraintLayoutResponses, edtTorrafenUserInfo1,
          imageViewGeneralTop, imageViewQuestion, imageViewResponses,
          linearLayoutNumberQuestion, linearLayoutScheduleForm, linearLayoutScheduleFormChild2,
          linearLayoutShuffleQuestion, lockResponseEditImage, responseEditContainer,
          rootGeneral, rootQuestion, rootResponses, scheduleFormClosingDatePicker,
          scheduleFormClosingDateRoot, scheduleFormClosingDateText, scheduleFormClosingDescription,
          scheduleFormClosingTimePicker, scheduleFormClosingTimeView,
          scheduleFormOpenDatePicker, scheduleFormOpenDatePickerRoot,
          scheduleFormOpenDateView, scheduleFormOpenTimePicker, scheduleFormOpenTimeView,
          scheduleFormOpeningDescription, scheduleTimerArrowButton, scheduleTimerRoot,
          scheduleTimerTitle, scheduleTimerTitleDescription, torraFenTextView13,
          torraFenTextView3, textViewQuesDesc, textviewGeneral, textviewGeneralDesc,
          textviewQuestion, textviewResponses, userInfoLayout, userInfoRoot);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full resource
    // name so the message is readable. If the ID is unknown to rootView's resources, it throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals the absent view. Callers of either inflate method receive it
    // too, since both end in bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
