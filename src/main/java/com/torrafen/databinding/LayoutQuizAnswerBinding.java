/*
 * Holds direct references to the views of the quiz-answer screen so callers reach them through
 * fields instead of repeated lookups. inflate builds the view tree from
 * R.layout.layout_quiz_answer and hands its root to bind. bind finds each required view by ID
 * under that root. It delegates the included individual-response block to
 * LayoutQuizIndividualAnswerViewBinding.bind and passes every result to the private constructor. A
 * binding is only created fully populated: if a required view is absent, bind throws instead of
 * returning. The root must be a CoordinatorLayout, and the same object is exposed both through
 * getRoot and as layoutContainerResponses.
 */
package com.torrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrafen.R;
import com.torrafen.refactor.views.customViews.TorraFenAutoCompleteEditTextView;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

/**
 * Each field is assigned once in the constructor and never reassigned, and bind reaches the
 * constructor only after every lookup returned a view, so callers can use any field without a null
 * check.
 */
public final class LayoutQuizAnswerBinding implements ViewBinding {
  /**
   * Root of the inflated tree, handed out by getRoot; the identical object is also published as
   * layoutContainerResponses, so changes made through either name affect the same view.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView btnAnswerFilter;

  @NonNull
  public final ImageView btnAnswerSearch;

  @NonNull
  public final ImageView btnMultipleDelete;

  @NonNull
  public final ImageView btnResponseBack;

  @NonNull
  public final ImageView btnSortSummary;

  @NonNull
  public final ImageView buttonPublishIcon;

  @NonNull
  public final LinearLayout buttonPublishMarks;

  @NonNull
  public final TextView buttonPublishTitle;

  @NonNull
  public final LinearLayout buttonResponseExport;

  @NonNull
  public final ImageView buttonResponseExportIcon;

  @NonNull
  public final TextView buttonResponseExportTitle;

  @NonNull
  public final LinearLayout buttonResponseIndividual;

  @NonNull
  public final ImageView buttonResponseIndividualIcon;

  @NonNull
  public final TextView buttonResponseIndividualTitle;

  @NonNull
  public final LinearLayout buttonResponseSummary;

  @NonNull
  public final ImageView buttonResponseSummaryIcon;

  @NonNull
  public final TextView buttonResponseSummaryTitle;

  /**
   * Declared as the app's own auto-complete view class, so the layout must use that class for this
   * ID; a plain edit text there makes bind throw ClassCastException.
   */
  @NonNull
  public final TorraFenAutoCompleteEditTextView edtToolbarSearch;

  @NonNull
  public final TextView filtersCountIcon;

  /**
   * Holds a nested binding rather than a View: its own fields give the views inside the included
   * block, and its getRoot gives the container itself.
   */
  @NonNull
  public final LayoutQuizIndividualAnswerViewBinding layoutContainerIndividualResponse;

  /**
   * Not a separate child but the root again; bind fills it from the cast root with no ID lookup,
   * so it can never be the cause of a missing-view error.
   */
  @NonNull
  public final CoordinatorLayout layoutContainerResponses;

  @NonNull
  public final RelativeLayout layoutContainerSummaryResponse;

  @NonNull
  public final LinearLayout layoutDefaultToolBarContainer;

  @NonNull
  public final RelativeLayout layoutFilter;

  @NonNull
  public final LinearLayout layoutMultipleDeleteToolBarContainer;

  @NonNull
  public final LinearLayout layoutPageChanger;

  @NonNull
  public final LinearLayout linearProgressIndividualResponseLaunch;

  @NonNull
  public final RecyclerView listViewFormResponses;

  @NonNull
  public final ProgressBar progressIndividualResponseLaunch;

  @NonNull
  public final TextView responseCountIcon;

  @NonNull
  public final TorraFenTextView txtCenterLaunchNoResults;

  @NonNull
  public final TorraFenTextView txtFormTotalResponseCount;

  @NonNull
  public final TorraFenTextView txtIndividualNoResponses;

  /**
   * This field and the next are looked up under IDs whose names do not follow the field names, so
   * when tracing them in the layout file search by the ID used in bind, not by the field name.
   */
  @NonNull
  public final TorraFenTextView txtTorraFenFormResponseTitle;

  @NonNull
  public final TorraFenTextView txtTorraFenMultipleDeleteSelectedCount;

  /**
   * Private, so instances come only from bind, which has already checked every view. Arguments are
   * matched purely by position and many share a type, such as ImageView or LinearLayout; a swapped
   * pair would still compile and silently bind the wrong views, so the order here, the field list
   * and the call in bind must stay aligned.
   */
  private LayoutQuizAnswerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView btnAnswerFilter, @NonNull ImageView btnAnswerSearch,
      @NonNull ImageView btnMultipleDelete, @NonNull ImageView btnResponseBack,
      @NonNull ImageView btnSortSummary, @NonNull ImageView buttonPublishIcon,
      @NonNull LinearLayout buttonPublishMarks, @NonNull TextView buttonPublishTitle,
      @NonNull LinearLayout buttonResponseExport, @NonNull ImageView buttonResponseExportIcon,
      @NonNull TextView buttonResponseExportTitle, @NonNull LinearLayout buttonResponseIndividual,
      @NonNull ImageView buttonResponseIndividualIcon,
      @NonNull TextView buttonResponseIndividualTitle, @NonNull LinearLayout buttonResponseSummary,
      @NonNull ImageView buttonResponseSummaryIcon, @NonNull TextView buttonResponseSummaryTitle,
      @NonNull TorraFenAutoCompleteEditTextView edtToolbarSearch,
      @NonNull TextView filtersCountIcon,
      @NonNull LayoutQuizIndividualAnswerViewBinding layoutContainerIndividualResponse,
      @NonNull CoordinatorLayout layoutContainerResponses,
      @NonNull RelativeLayout layoutContainerSummaryResponse,
      @NonNull LinearLayout layoutDefaultToolBarContainer, @NonNull RelativeLayout layoutFilter,
      @NonNull LinearLayout layoutMultipleDeleteToolBarContainer,
      @NonNull LinearLayout layoutPageChanger,
      @NonNull LinearLayout linearProgressIndividualResponseLaunch,
      @NonNull RecyclerView listViewFormResponses,
      @NonNull ProgressBar progressIndividualResponseLaunch, @NonNull TextView responseCountIcon,
      @NonNull TorraFenTextView txtCenterLaunchNoResults,
      @NonNull TorraFenTextView txtFormTotalResponseCount,
      @NonNull TorraFenTextView txtIndividualNoResponses,
      @NonNull TorraFenTextView txtTorraFenFormResponseTitle,
      @NonNull TorraFenTextView txtTorraFenMultipleDeleteSelectedCount) {
    this.rootView = rootView;
    this.btnAnswerFilter = btnAnswerFilter;
    this.btnAnswerSearch = btnAnswerSearch;
    this.btnMultipleDelete = btnMultipleDelete;
    this.btnResponseBack = btnResponseBack;
    this.btnSortSummary = btnSortSummary;
    this.buttonPublishIcon = buttonPublishIcon;
    this.buttonPublishMarks = buttonPublishMarks;
    this.buttonPublishTitle = buttonPublishTitle;
    this.buttonResponseExport = buttonResponseExport;
    this.buttonResponseExportIcon = buttonResponseExportIcon;
    this.buttonResponseExportTitle = buttonResponseExportTitle;
    this.buttonResponseIndividual = buttonResponseIndividual;
    this.buttonResponseIndividualIcon = buttonResponseIndividualIcon;
    this.buttonResponseIndividualTitle = buttonResponseIndividualTitle;
    this.buttonResponseSummary = buttonResponseSummary;
    this.buttonResponseSummaryIcon = buttonResponseSummaryIcon;
    this.buttonResponseSummaryTitle = buttonResponseSummaryTitle;
    this.edtToolbarSearch = edtToolbarSearch;
    this.filtersCountIcon = filtersCountIcon;
    this.layoutContainerIndividualResponse = layoutContainerIndividualResponse;
    this.layoutContainerResponses = layoutContainerResponses;
    this.layoutContainerSummaryResponse = layoutContainerSummaryResponse;
    this.layoutDefaultToolBarContainer = layoutDefaultToolBarContainer;
    this.layoutFilter = layoutFilter;
    this.layoutMultipleDeleteToolBarContainer = layoutMultipleDeleteToolBarContainer;
    this.layoutPageChanger = layoutPageChanger;
    this.linearProgressIndividualResponseLaunch = linearProgressIndividualResponseLaunch;
    this.listViewFormResponses = listViewFormResponses;
    this.progressIndividualResponseLaunch = progressIndividualResponseLaunch;
    this.responseCountIcon = responseCountIcon;
    this.txtCenterLaunchNoResults = txtCenterLaunchNoResults;
    this.txtFormTotalResponseCount = txtFormTotalResponseCount;
    this.txtIndividualNoResponses = txtIndividualNoResponses;
    this.txtTorraFenFormResponseTitle = txtTorraFenFormResponseTitle;
    this.txtTorraFenMultipleDeleteSelectedCount = txtTorraFenMultipleDeleteSelectedCount;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the root as CoordinatorLayout, narrowing the View type from the interface so callers
    // need no cast.
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes in the layout file produce no layout
   * params; the caller must add the returned root to a container to show it.
   */
  @NonNull
  public static LayoutQuizAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; when it is true, parent is dereferenced
   * for addView and a null parent throws NullPointerException.
   */
  @NonNull
  public static LayoutQuizAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot even when attaching, so inflate returns the layout's own root
    // rather than parent. parent is still supplied so the root's layout params are generated for
    // that container type.
    View root = inflater.inflate(R.layout.layout_quiz_answer, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent, using the layout params built during inflation.
      parent.addView(root);
    }
    // bind runs after the attach, so if a required view is missing the exception comes after the
    // root has already been added to parent.
    return bind(root);
  }

  /**
   * Accepts a root from any source, such as an existing tree or an included layout, not only one
   * from inflate. The root is cast to CoordinatorLayout partway through the lookups, so a root of
   * another class throws ClassCastException once the lookups before that cast have succeeded.
   */
  @NonNull
  public static LayoutQuizAnswerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets every failed lookup jump straight to the error code after it. id is
    // set before each lookup so that after a break it still names the view that was missing. Only
    // the first missing view in this order is reported, even if several are absent.
    missingId: {
      id = R.id.btn_answer_filter;
      // findChildViewById searches the children below the root and yields null when none carries
      // the ID. The result is cast to the declared variable type, so a view of an unexpected class
      // throws ClassCastException rather than taking the break.
      ImageView btnAnswerFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnAnswerFilter == null) {
        break missingId;
      }

      id = R.id.btn_answer_search;
      ImageView btnAnswerSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnAnswerSearch == null) {
        break missingId;
      }

      id = R.id.btn_multiple_delete;
      ImageView btnMultipleDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnMultipleDelete == null) {
        break missingId;
      }

      id = R.id.btn_response_back;
      ImageView btnResponseBack = ViewBindings.findChildViewById(rootView, id);
      if (btnResponseBack == null) {
        break missingId;
      }

      id = R.id.btn_sort_summary;
      ImageView btnSortSummary = ViewBindings.findChildViewById(rootView, id);
      if (btnSortSummary == null) {
        break missingId;
      }

      id = R.id.button_publish_icon;
      ImageView buttonPublishIcon = ViewBindings.findChildViewById(rootView, id);
      if (buttonPublishIcon == null) {
        break missingId;
      }

      id = R.id.button_publish_marks;
      LinearLayout buttonPublishMarks = ViewBindings.findChildViewById(rootView, id);
      if (buttonPublishMarks == null) {
        break missingId;
      }

      id = R.id.button_publish_title;
      TextView buttonPublishTitle = ViewBindings.findChildViewById(rootView, id);
      if (buttonPublishTitle == null) {
        break missingId;
      }

      id = R.id.button_response_export;
      LinearLayout buttonResponseExport = ViewBindings.findChildViewById(rootView, id);
      if (buttonResponseExport == null) {
        break missingId;
      }

      id = R.id.button_response_export_icon;
      ImageView buttonResponseExportIcon = ViewBindings.findChildViewById(rootView, id);
      if (buttonResponseExportIcon == null) {
        break missingId;
      }

      id = R.id.button_response_export_title;
      TextView buttonResponseExportTitle = ViewBindings.findChildViewById(rootView, id);
      if (buttonResponseExportTitle == null) {
        break missingId;
      }

      id = R.id.button_response_individual;
      LinearLayout buttonResponseIndividual = ViewBindings.findChildViewById(rootView, id);
      if (buttonResponseIndividual == null) {
        break missingId;
      }

      id = R.id.button_response_individual_icon;
      ImageView buttonResponseIndividualIcon = ViewBindings.findChildViewById(rootView, id);
      if (buttonResponseIndividualIcon == null) {
        break missingId;
      }

      id = R.id.button_response_individual_title;
      TextView buttonResponseIndividualTitle = ViewBindings.findChildViewById(rootView, id);
      if (buttonResponseIndividualTitle == null) {
        break missingId;
      }

      id = R.id.button_response_summary;
      LinearLayout buttonResponseSummary = ViewBindings.findChildViewById(rootView, id);
      if (buttonResponseSummary == null) {
        break missingId;
      }

      id = R.id.button_response_summary_icon;
      ImageView buttonResponseSummaryIcon = ViewBindings.findChildViewById(rootView, id);
      if (buttonResponseSummaryIcon == null) {
        break missingId;
      }

      id = R.id.button_response_summary_title;
      TextView buttonResponseSummaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (buttonResponseSummaryTitle == null) {
        break missingId;
      }

      id = R.id.edt_toolbar_search;
      TorraFenAutoCompleteEditTextView edtToolbarSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtToolbarSearch == null) {
        break missingId;
      }

      id = R.id.filters_count_icon;
      TextView filtersCountIcon = ViewBindings.findChildViewById(rootView, id);
      if (filtersCountIcon == null) {
        break missingId;
      }

      // The include is first fetched as a plain View so that, if the whole block is missing, the
      // error names this layout's container ID like any other lookup.
      id = R.id.layout_container_individual_response;
      View layoutContainerIndividualResponse = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainerIndividualResponse == null) {
        break missingId;
      }
      // The included view becomes the root for the nested bind, which checks its own children. If
      // one of those is missing, the nested bind throws its own exception naming that child's ID,
      // and it passes out of this method unchanged.
      LayoutQuizIndividualAnswerViewBinding binding_layoutContainerIndividualResponse = LayoutQuizIndividualAnswerViewBinding.bind(layoutContainerIndividualResponse);

      // id is not updated here because nothing is looked up; a later break still reports the ID of
      // the failing lookup, not this one.
      CoordinatorLayout layoutContainerResponses = (CoordinatorLayout) rootView;

      id = R.id.layout_container_summary_response;
      RelativeLayout layoutContainerSummaryResponse = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainerSummaryResponse == null) {
        break missingId;
      }

      id = R.id.layout_default_tool_bar_container;
      LinearLayout layoutDefaultToolBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutDefaultToolBarContainer == null) {
        break missingId;
      }

      id = R.id.layout_filter;
      RelativeLayout layoutFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilter == null) {
        break missingId;
      }

      id = R.id.layout_multiple_delete_tool_bar_container;
      LinearLayout layoutMultipleDeleteToolBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutMultipleDeleteToolBarContainer == null) {
        break missingId;
      }

      id = R.id.layout_page_changer;
      LinearLayout layoutPageChanger = ViewBindings.findChildViewById(rootView, id);
      if (layoutPageChanger == null) {
        break missingId;
      }

      id = R.id.linear_progress_individual_response_launch;
      LinearLayout linearProgressIndividualResponseLaunch = ViewBindings.findChildViewById(rootView, id);
      if (linearProgressIndividualResponseLaunch == null) {
        break missingId;
      }

      id = R.id.listView_form_responses;
      RecyclerView listViewFormResponses = ViewBindings.findChildViewById(rootView, id);
      if (listViewFormResponses == null) {
        break missingId;
      }

      id = R.id.progress_individual_response_launch;
      ProgressBar progressIndividualResponseLaunch = ViewBindings.findChildViewById(rootView, id);
      if (progressIndividualResponseLaunch == null) {
        break missingId;
      }

      id = R.id.response_count_icon;
      TextView responseCountIcon = ViewBindings.findChildViewById(rootView, id);
      if (responseCountIcon == null) {
        break missingId;
      }

      id = R.id.txt_center_launch_no_results;
      TorraFenTextView txtCenterLaunchNoResults = ViewBindings.findChildViewById(rootView, id);
      if (txtCenterLaunchNoResults == null) {
        break missingId;
      }

      id = R.id.txt_form_total_response_count;
      TorraFenTextView txtFormTotalResponseCount = ViewBindings.findChildViewById(rootView, id);
      if (txtFormTotalResponseCount == null) {
        break missingId;
      }

      id = R.id.txt_individual_no_responses;
      TorraFenTextView txtIndividualNoResponses = ViewBindings.findChildViewById(rootView, id);
      if (txtIndividualNoResponses == null) {
        break missingId;
      }

      // The field name is what callers use, while the layout file declares the view under this ID;
      // renaming either side alone breaks the lookup.
      id = R.id.txt_survey_heart_form_response_title;
      TorraFenTextView txtTorraFenFormResponseTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTorraFenFormResponseTitle == null) {
        break missingId;
      }

      id = R.id.txt_survey_heart_multiple_delete_selected_count;
      TorraFenTextView txtTorraFenMultipleDeleteSelectedCount = ViewBindings.findChildViewById(rootView, id);
      if (txtTorraFenMultipleDeleteSelectedCount == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded, so no constructor argument is null.
      return new LayoutQuizAnswerBinding((CoordinatorLayout) rootView, btnAnswerFilter,
          btnAnswerSearch, btnMultipleDelete, btnResponseBack, btnSortSummary, buttonPublishIcon,
          buttonPublishMarks, buttonPublishTitle, buttonResponseExport, buttonResponseExportIcon,
          buttonResponseExportTitle, buttonResponseIndividual, buttonResponseIndividualIcon,
          buttonResponseIndividualTitle, buttonResponseSummary, buttonResponseSummaryIcon,
          buttonResponseSummaryTitle, edtToolbarSearch, filtersCountIcon,
          binding_layoutContainerIndividualResponse, layoutContainerResponses,
          layoutContainerSummaryResponse, layoutDefaultToolBarContainer, layoutFilter,
          layoutMultipleDeleteToolBarContainer, layoutPageChanger,
          linearProgressIndividualResponseLaunch, listViewFormResponses,
          progressIndividualResponseLaunch, responseCountIcon, txtCenterLaunchNoResults,
          txtFormTotalResponseCount, txtIndividualNoResponses, txtTorraFenFormResponseTitle,
          txtTorraFenMultipleDeleteSelectedCount);
    }
    // Reached only through a break, with id still holding the failed lookup's ID. getResourceName
    // turns it into a package:type/name string; for example, if the publish title view is absent,
    // the name ends in id/button_publish_title.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries that readable name, so bind never returns a partly filled binding;
    // callers catching by type must catch NullPointerException here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
