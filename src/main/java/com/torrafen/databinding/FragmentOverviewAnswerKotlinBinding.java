/*
 * Wraps an inflated layout whose root is a CoordinatorLayout and exposes twenty-six of its views
 * as typed public fields: image views, text views of custom and platform types, an auto-complete
 * edit text, a RecyclerView, a ProgressBar and several linear and relative layouts. Both inflate
 * overloads end in bind, which looks up twenty-five children one by one in a fixed order. At the
 * first missing child it stops and throws a NullPointerException naming that id. Only when every
 * lookup succeeds does bind call the private constructor, so a built object never holds a null
 * field. The root is kept both privately for getRoot and as layoutContainerResponses.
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

import com.torrafen.AppResources;
import com.torrafen.refactor.views.customViews.TorraFenAutoCompleteEditTextView;
import com.torrafen.refactor.views.customViews.TorraFenBoldTextView;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

public final class FragmentOverviewAnswerKotlinBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view object as layoutContainerResponses, because bind
   * passes the cast root for both.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView btnAnswerFilter;

  @NonNull
  public final ImageView btnAnswerSearch;

  @NonNull
  public final TorraFenBoldTextView btnBuyResponses;

  @NonNull
  public final ImageView btnMultipleDelete;

  @NonNull
  public final ImageView btnResponseBack;

  @NonNull
  public final ImageView btnSortSummary;

  @NonNull
  public final TorraFenBoldTextView btnViewPlans;

  @NonNull
  public final TorraFenAutoCompleteEditTextView edtToolbarSearch;

  /**
   * Declared as the platform TextView, so any TextView subclass under filters_count_icon is
   * accepted, unlike the text fields declared with the TorraFen custom types.
   */
  @NonNull
  public final TextView filtersCountIcon;

  @NonNull
  public final ImageView imageView38;

  /**
   * Not a child lookup: bind fills it with the root itself, so it has no id and no null check of
   * its own.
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
  public final LinearLayout linearProgressIndividualResponseLaunch;

  @NonNull
  public final RecyclerView listViewFormResponses;

  @NonNull
  public final LinearLayout planUpgradeView;

  @NonNull
  public final ProgressBar progressIndividualResponseLaunch;

  @NonNull
  public final TorraFenBoldTextView torraFenBoldTextView6;

  @NonNull
  public final TorraFenTextView torraFenTextView16;

  @NonNull
  public final TorraFenTextView txtCenterLaunchNoResults;

  @NonNull
  public final TorraFenTextView txtFormTotalResponseCount;

  @NonNull
  public final TorraFenTextView txtIndividualNoResponses;

  /**
   * Filled from the id txt_survey_heart_form_response_title, so renaming this field alone does not
   * change which view it receives.
   */
  @NonNull
  public final TorraFenTextView txtTorraFenFormResponseTitle;

  @NonNull
  public final TorraFenTextView txtTorraFenMultipleDeleteSelectedCount;

  /**
   * Many parameters share a type: six ImageView, six TorraFenTextView, four LinearLayout, three
   * TorraFenBoldTextView and two RelativeLayout. Swapping two of them here or in the call at
   * the end of bind still compiles but wires the wrong view to a field. Keep the argument order
   * matched to the parameter list.
   */
  private FragmentOverviewAnswerKotlinBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView btnAnswerFilter, @NonNull ImageView btnAnswerSearch,
      @NonNull TorraFenBoldTextView btnBuyResponses, @NonNull ImageView btnMultipleDelete,
      @NonNull ImageView btnResponseBack, @NonNull ImageView btnSortSummary,
      @NonNull TorraFenBoldTextView btnViewPlans,
      @NonNull TorraFenAutoCompleteEditTextView edtToolbarSearch,
      @NonNull TextView filtersCountIcon, @NonNull ImageView imageView38,
      @NonNull CoordinatorLayout layoutContainerResponses,
      @NonNull RelativeLayout layoutContainerSummaryResponse,
      @NonNull LinearLayout layoutDefaultToolBarContainer, @NonNull RelativeLayout layoutFilter,
      @NonNull LinearLayout layoutMultipleDeleteToolBarContainer,
      @NonNull LinearLayout linearProgressIndividualResponseLaunch,
      @NonNull RecyclerView listViewFormResponses, @NonNull LinearLayout planUpgradeView,
      @NonNull ProgressBar progressIndividualResponseLaunch,
      @NonNull TorraFenBoldTextView torraFenBoldTextView6,
      @NonNull TorraFenTextView torraFenTextView16,
      @NonNull TorraFenTextView txtCenterLaunchNoResults,
      @NonNull TorraFenTextView txtFormTotalResponseCount,
      @NonNull TorraFenTextView txtIndividualNoResponses,
      @NonNull TorraFenTextView txtTorraFenFormResponseTitle,
      @NonNull TorraFenTextView txtTorraFenMultipleDeleteSelectedCount) {
    // Plain assignments with no checks, because bind has already rejected every null before it
    // calls this constructor.
    this.rootView = rootView;
    this.btnAnswerFilter = btnAnswerFilter;
    this.btnAnswerSearch = btnAnswerSearch;
    this.btnBuyResponses = btnBuyResponses;
    this.btnMultipleDelete = btnMultipleDelete;
    this.btnResponseBack = btnResponseBack;
    this.btnSortSummary = btnSortSummary;
    this.btnViewPlans = btnViewPlans;
    this.edtToolbarSearch = edtToolbarSearch;
    this.filtersCountIcon = filtersCountIcon;
    this.imageView38 = imageView38;
    this.layoutContainerResponses = layoutContainerResponses;
    this.layoutContainerSummaryResponse = layoutContainerSummaryResponse;
    this.layoutDefaultToolBarContainer = layoutDefaultToolBarContainer;
    this.layoutFilter = layoutFilter;
    this.layoutMultipleDeleteToolBarContainer = layoutMultipleDeleteToolBarContainer;
    this.linearProgressIndividualResponseLaunch = linearProgressIndividualResponseLaunch;
    this.listViewFormResponses = listViewFormResponses;
    this.planUpgradeView = planUpgradeView;
    this.progressIndividualResponseLaunch = progressIndividualResponseLaunch;
    this.torraFenBoldTextView6 = torraFenBoldTextView6;
    this.torraFenTextView16 = torraFenTextView16;
    this.txtCenterLaunchNoResults = txtCenterLaunchNoResults;
    this.txtFormTotalResponseCount = txtFormTotalResponseCount;
    this.txtIndividualNoResponses = txtIndividualNoResponses;
    this.txtTorraFenFormResponseTitle = txtTorraFenFormResponseTitle;
    this.txtTorraFenMultipleDeleteSelectedCount = txtTorraFenMultipleDeleteSelectedCount;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // For a binding made by inflate, this is the inflated layout's own root, never the parent it
    // may have been added to.
    return rootView;
  }

  @NonNull
  public static FragmentOverviewAnswerKotlinBinding inflate(@NonNull LayoutInflater inflater) {
    // The view comes back detached, and with no parent the inflater has nothing to derive layout
    // params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOverviewAnswerKotlinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never allowed to attach, since attaching would make it return the parent
    // rather than the layout root that bind must receive.
    View root = inflater.inflate(AppResources.layout.fragment_overview_answer_kotlin, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOverviewAnswerKotlinBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups follow the constructor's parameter order, and the first null leaves the block, so
      // once one view is missing the later ids are never searched.
      id = AppResources.id.btn_answer_filter;
      // findChildViewById searches below the root for this id; a view found there with a different
      // class throws ClassCastException at this assignment instead of producing the missing-view
      // message.
      ImageView btnAnswerFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnAnswerFilter == null) {
        break missingId;
      }

      id = AppResources.id.btn_answer_search;
      ImageView btnAnswerSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnAnswerSearch == null) {
        break missingId;
      }

      id = AppResources.id.btn_buy_responses;
      TorraFenBoldTextView btnBuyResponses = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyResponses == null) {
        break missingId;
      }

      id = AppResources.id.btn_multiple_delete;
      ImageView btnMultipleDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnMultipleDelete == null) {
        break missingId;
      }

      id = AppResources.id.btn_response_back;
      ImageView btnResponseBack = ViewBindings.findChildViewById(rootView, id);
      if (btnResponseBack == null) {
        break missingId;
      }

      id = AppResources.id.btn_sort_summary;
      ImageView btnSortSummary = ViewBindings.findChildViewById(rootView, id);
      if (btnSortSummary == null) {
        break missingId;
      }

      id = AppResources.id.btn_view_plans;
      TorraFenBoldTextView btnViewPlans = ViewBindings.findChildViewById(rootView, id);
      if (btnViewPlans == null) {
        break missingId;
      }

      id = AppResources.id.edt_toolbar_search;
      // The custom auto-complete type is required here; a plain edit text under this id would fail
      // the cast rather than count as missing.
      TorraFenAutoCompleteEditTextView edtToolbarSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtToolbarSearch == null) {
        break missingId;
      }

      id = AppResources.id.filters_count_icon;
      TextView filtersCountIcon = ViewBindings.findChildViewById(rootView, id);
      if (filtersCountIcon == null) {
        break missingId;
      }

      id = AppResources.id.imageView38;
      ImageView imageView38 = ViewBindings.findChildViewById(rootView, id);
      if (imageView38 == null) {
        break missingId;
      }

      // The root is cast after ten lookups have already passed, so a root that is not a
      // CoordinatorLayout fails here with ClassCastException.
      CoordinatorLayout layoutContainerResponses = (CoordinatorLayout) rootView;

      id = AppResources.id.layout_container_summary_response;
      RelativeLayout layoutContainerSummaryResponse = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainerSummaryResponse == null) {
        break missingId;
      }

      id = AppResources.id.layout_default_tool_bar_container;
      LinearLayout layoutDefaultToolBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutDefaultToolBarContainer == null) {
        break missingId;
      }

      id = AppResources.id.layout_filter;
      RelativeLayout layoutFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilter == null) {
        break missingId;
      }

      id = AppResources.id.layout_multiple_delete_tool_bar_container;
      LinearLayout layoutMultipleDeleteToolBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutMultipleDeleteToolBarContainer == null) {
        break missingId;
      }

      id = AppResources.id.linear_progress_individual_response_launch;
      LinearLayout linearProgressIndividualResponseLaunch = ViewBindings.findChildViewById(rootView, id);
      if (linearProgressIndividualResponseLaunch == null) {
        break missingId;
      }

      id = AppResources.id.listView_form_responses;
      RecyclerView listViewFormResponses = ViewBindings.findChildViewById(rootView, id);
      if (listViewFormResponses == null) {
        break missingId;
      }

      id = AppResources.id.planUpgradeView;
      LinearLayout planUpgradeView = ViewBindings.findChildViewById(rootView, id);
      if (planUpgradeView == null) {
        break missingId;
      }

      id = AppResources.id.progress_individual_response_launch;
      ProgressBar progressIndividualResponseLaunch = ViewBindings.findChildViewById(rootView, id);
      if (progressIndividualResponseLaunch == null) {
        break missingId;
      }

      id = AppResources.id.torraFenBoldTextView6;
      TorraFenBoldTextView torraFenBoldTextView6 = ViewBindings.findChildViewById(rootView, id);
      if (torraFenBoldTextView6 == null) {
        break missingId;
      }

      id = AppResources.id.torraFenTextView16;
      TorraFenTextView torraFenTextView16 = ViewBindings.findChildViewById(rootView, id);
      if (torraFenTextView16 == null) {
        break missingId;
      }

      id = AppResources.id.txt_center_launch_no_results;
      TorraFenTextView txtCenterLaunchNoResults = ViewBindings.findChildViewById(rootView, id);
      if (txtCenterLaunchNoResults == null) {
        break missingId;
      }

      id = AppResources.id.txt_form_total_response_count;
      TorraFenTextView txtFormTotalResponseCount = ViewBindings.findChildViewById(rootView, id);
      if (txtFormTotalResponseCount == null) {
        break missingId;
      }

      id = AppResources.id.txt_individual_no_responses;
      TorraFenTextView txtIndividualNoResponses = ViewBindings.findChildViewById(rootView, id);
      if (txtIndividualNoResponses == null) {
        break missingId;
      }

      // The id is txt_survey_heart_form_response_title, not one derived from the field name, so
      // changing the layout id means editing this line as well.
      id = AppResources.id.txt_survey_heart_form_response_title;
      TorraFenTextView txtTorraFenFormResponseTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTorraFenFormResponseTitle == null) {
        break missingId;
      }

      // As with the title above, this field is bound from a txt_survey_heart id, and the lookup
      // uses that id exactly as written.
      id = AppResources.id.txt_survey_heart_multiple_delete_selected_count;
      TorraFenTextView txtTorraFenMultipleDeleteSelectedCount = ViewBindings.findChildViewById(rootView, id);
      if (txtTorraFenMultipleDeleteSelectedCount == null) {
        break missingId;
      }

      // Reached only after all twenty-five child lookups succeed; the cast root goes in twice,
      // once as rootView and once as layoutContainerResponses.
      return new FragmentOverviewAnswerKotlinBinding((CoordinatorLayout) rootView,
          btnAnswerFilter, btnAnswerSearch, btnBuyResponses, btnMultipleDelete, btnResponseBack,
          btnSortSummary, btnViewPlans, edtToolbarSearch, filtersCountIcon, imageView38,
          layoutContainerResponses, layoutContainerSummaryResponse, layoutDefaultToolBarContainer,
          layoutFilter, layoutMultipleDeleteToolBarContainer, linearProgressIndividualResponseLaunch,
          listViewFormResponses, planUpgradeView, progressIndividualResponseLaunch,
          torraFenBoldTextView6, torraFenTextView16, txtCenterLaunchNoResults,
          txtFormTotalResponseCount, txtIndividualNoResponses, txtTorraFenFormResponseTitle,
          txtTorraFenMultipleDeleteSelectedCount);
    }
    // Runs only after a break, with id holding the last id assigned. For example, if every view
    // through layout_filter is found but layout_multiple_delete_tool_bar_container is missing, the
    // message names that id in package:id/entry form and none of the later ids are checked.
    String missingId = rootView.getResources().getResourceName(id);
    // This NullPointerException reports a layout that lacks a required view, not a null argument
    // passed to bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
