/*
 * Gives typed access to the views of the answers list screen, whose root is a CoordinatorLayout.
 * The inflate overloads build the layout from resources and hand its root to bind. bind resolves
 * twenty child ids under that root, uses the root itself as layoutContainerResponses, and passes
 * all of them to the private constructor. The lookups run in a fixed sequence inside one labeled
 * block, so the first absent id stops the work and is named in a NullPointerException. No binding
 * is ever built with a null field.
 */
package com.torrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public final class AnswersListFragmentBinding implements ViewBinding {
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

  @NonNull
  public final TextView filtersCountIcon;

  @NonNull
  public final ImageView imageView38;

  /**
   * This is not looked up by id. It is the root view, so getRoot() and this field return the same
   * instance.
   */
  @NonNull
  public final CoordinatorLayout layoutContainerResponses;

  @NonNull
  public final LinearLayout layoutDefaultToolBarContainer;

  @NonNull
  public final RelativeLayout layoutFilter;

  @NonNull
  public final LinearLayout layoutMultipleDeleteToolBarContainer;

  @NonNull
  public final RecyclerView listViewFormResponses;

  @NonNull
  public final LinearLayout planUpgradeView;

  @NonNull
  public final TorraFenBoldTextView torraFenBoldTextView6;

  @NonNull
  public final TorraFenTextView torraFenTextView16;

  @NonNull
  public final TorraFenTextView txtCenterLaunchNoResults;

  @NonNull
  public final TorraFenTextView txtTorraFenFormResponseTitle;

  @NonNull
  public final TorraFenTextView txtTorraFenMultipleDeleteSelectedCount;

  /**
   * The constructor is private, so bind is the single way to build an instance. It receives views
   * that are already checked for null and only stores them.
   */
  private AnswersListFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView btnAnswerFilter, @NonNull ImageView btnAnswerSearch,
      @NonNull TorraFenBoldTextView btnBuyResponses, @NonNull ImageView btnMultipleDelete,
      @NonNull ImageView btnResponseBack, @NonNull ImageView btnSortSummary,
      @NonNull TorraFenBoldTextView btnViewPlans,
      @NonNull TorraFenAutoCompleteEditTextView edtToolbarSearch,
      @NonNull TextView filtersCountIcon, @NonNull ImageView imageView38,
      @NonNull CoordinatorLayout layoutContainerResponses,
      @NonNull LinearLayout layoutDefaultToolBarContainer, @NonNull RelativeLayout layoutFilter,
      @NonNull LinearLayout layoutMultipleDeleteToolBarContainer,
      @NonNull RecyclerView listViewFormResponses, @NonNull LinearLayout planUpgradeView,
      @NonNull TorraFenBoldTextView torraFenBoldTextView6,
      @NonNull TorraFenTextView torraFenTextView16,
      @NonNull TorraFenTextView txtCenterLaunchNoResults,
      @NonNull TorraFenTextView txtTorraFenFormResponseTitle,
      @NonNull TorraFenTextView txtTorraFenMultipleDeleteSelectedCount) {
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
    this.layoutDefaultToolBarContainer = layoutDefaultToolBarContainer;
    this.layoutFilter = layoutFilter;
    this.layoutMultipleDeleteToolBarContainer = layoutMultipleDeleteToolBarContainer;
    this.listViewFormResponses = listViewFormResponses;
    this.planUpgradeView = planUpgradeView;
    this.torraFenBoldTextView6 = torraFenBoldTextView6;
    this.torraFenTextView16 = torraFenTextView16;
    this.txtCenterLaunchNoResults = txtCenterLaunchNoResults;
    this.txtTorraFenFormResponseTitle = txtTorraFenFormResponseTitle;
    this.txtTorraFenMultipleDeleteSelectedCount = txtTorraFenMultipleDeleteSelectedCount;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnswersListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnswersListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets LayoutInflater build layout params that match the parent's
    // type without adding the root. The root is added below, and only when attachToParent asks for
    // it.
    View root = inflater.inflate(AppResources.layout.answers_list_fragment, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind also accepts a tree inflated elsewhere, as long as the root is a CoordinatorLayout and
   * each id below is present under it.
   */
  @NonNull
  public static AnswersListFragmentBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup jumps past the return to the throw below, with id still holding the value
    // that failed. Each found view is cast to its declared local type, so a view of another type
    // under a matching id throws ClassCastException instead.
    missingId: {
      id = AppResources.id.btn_answer_filter;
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

      // The root needs no lookup. The cast requires a CoordinatorLayout and throws
      // ClassCastException otherwise. Because it sits mid-sequence, an absent id checked earlier
      // is reported first.
      CoordinatorLayout layoutContainerResponses = (CoordinatorLayout) rootView;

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

      // This id's name differs from the field it fills, so renaming it in the layout means
      // changing this line as well.
      id = AppResources.id.txt_survey_heart_form_response_title;
      TorraFenTextView txtTorraFenFormResponseTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTorraFenFormResponseTitle == null) {
        break missingId;
      }

      id = AppResources.id.txt_survey_heart_multiple_delete_selected_count;
      TorraFenTextView txtTorraFenMultipleDeleteSelectedCount = ViewBindings.findChildViewById(rootView, id);
      if (txtTorraFenMultipleDeleteSelectedCount == null) {
        break missingId;
      }

      // Argument order must follow the constructor's parameters. The ImageView arguments are
      // interchangeable to the compiler, and so are the TorraFenTextView arguments.
      return new AnswersListFragmentBinding((CoordinatorLayout) rootView, btnAnswerFilter,
          btnAnswerSearch, btnBuyResponses, btnMultipleDelete, btnResponseBack, btnSortSummary,
          btnViewPlans, edtToolbarSearch, filtersCountIcon, imageView38, layoutContainerResponses,
          layoutDefaultToolBarContainer, layoutFilter, layoutMultipleDeleteToolBarContainer,
          listViewFormResponses, planUpgradeView, torraFenBoldTextView6, torraFenTextView16,
          txtCenterLaunchNoResults, txtTorraFenFormResponseTitle,
          txtTorraFenMultipleDeleteSelectedCount);
    }
    // This is reached only through a break. getResourceName returns the full package:type/entry
    // name for id. For example, if every lookup through layout_default_tool_bar_container succeeds
    // but layout_filter is absent, id still holds layout_filter's value and the message names it.
    // The views already found are dropped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
