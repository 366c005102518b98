/*
 * Wraps the view tree of the responses search-and-filter screen, exposing eighteen of its views as
 * typed final fields. The inflate overloads create the tree from a layout resource and delegate to
 * bind. bind resolves each required ID under the root in a fixed order, jumps to a shared failure
 * path at the first absent view, and otherwise builds the instance through the private
 * constructor. The root CoordinatorLayout is kept privately and returned by getRoot, and unlike
 * the answers binding it is not exposed as a public field.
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

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.torrafen.AppResources;
import com.torrafen.refactor.views.customViews.TorraFenEditTextView;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

public final class FragmentSearchAndFilterResponsesBinding implements ViewBinding {
  /**
   * Set only by bind, from the view passed in after it is cast, and returned unchanged by getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView btnAnswerFilter;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnResponseBack;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final CollapsingToolbarLayout collapseToolbar;

  @NonNull
  public final TorraFenEditTextView edtToolbarSearch;

  @NonNull
  public final TextView filtersCountIcon;

  @NonNull
  public final ImageView imgToolbarLongPressBack;

  @NonNull
  public final ImageView imgToolbarLongPressDeleteForms;

  @NonNull
  public final RelativeLayout layoutFilter;

  @NonNull
  public final LinearLayout layoutFormOpenTitle;

  @NonNull
  public final LinearLayout layoutToolBar;

  @NonNull
  public final LinearLayout linearLayoutLongPressToolbar;

  @NonNull
  public final RecyclerView listViewSummaryResponses;

  @NonNull
  public final ImageView searchQuestionImage;

  @NonNull
  public final TorraFenTextView txtCenterLaunchNoResults;

  @NonNull
  public final TorraFenTextView txtTorraFenFormResponseTitle;

  @NonNull
  public final TorraFenTextView txtToolbarLongPressSelectedItemsCount;

  private FragmentSearchAndFilterResponsesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView btnAnswerFilter, @NonNull ImageView btnClose,
      @NonNull ImageView btnResponseBack, @NonNull ImageView btnSearch,
      @NonNull CollapsingToolbarLayout collapseToolbar,
      @NonNull TorraFenEditTextView edtToolbarSearch, @NonNull TextView filtersCountIcon,
      @NonNull ImageView imgToolbarLongPressBack, @NonNull ImageView imgToolbarLongPressDeleteForms,
      @NonNull RelativeLayout layoutFilter, @NonNull LinearLayout layoutFormOpenTitle,
      @NonNull LinearLayout layoutToolBar, @NonNull LinearLayout linearLayoutLongPressToolbar,
      @NonNull RecyclerView listViewSummaryResponses, @NonNull ImageView searchQuestionImage,
      @NonNull TorraFenTextView txtCenterLaunchNoResults,
      @NonNull TorraFenTextView txtTorraFenFormResponseTitle,
      @NonNull TorraFenTextView txtToolbarLongPressSelectedItemsCount) {
    this.rootView = rootView;
    this.btnAnswerFilter = btnAnswerFilter;
    this.btnClose = btnClose;
    this.btnResponseBack = btnResponseBack;
    this.btnSearch = btnSearch;
    this.collapseToolbar = collapseToolbar;
    this.edtToolbarSearch = edtToolbarSearch;
    this.filtersCountIcon = filtersCountIcon;
    this.imgToolbarLongPressBack = imgToolbarLongPressBack;
    this.imgToolbarLongPressDeleteForms = imgToolbarLongPressDeleteForms;
    this.layoutFilter = layoutFilter;
    this.layoutFormOpenTitle = layoutFormOpenTitle;
    this.layoutToolBar = layoutToolBar;
    this.linearLayoutLongPressToolbar = linearLayoutLongPressToolbar;
    this.listViewSummaryResponses = listViewSummaryResponses;
    this.searchQuestionImage = searchQuestionImage;
    this.txtCenterLaunchNoResults = txtCenterLaunchNoResults;
    this.txtTorraFenFormResponseTitle = txtTorraFenFormResponseTitle;
    this.txtToolbarLongPressSelectedItemsCount = txtToolbarLongPressSelectedItemsCount;
  }

  /**
   * Returns the root as CoordinatorLayout instead of plain View, so callers that need coordinator
   * features need no cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent and no attach; the root keeps no
   * container layout params, and the caller must place getRoot() itself.
   */
  @NonNull
  public static FragmentSearchAndFilterResponsesBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchAndFilterResponsesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view. parent, when present, still shapes the
    // root's layout params, and any attach is left to the explicit addView below.
    View root = inflater.inflate(AppResources.layout.fragment_search_and_filter_responses, parent, false);
    // attachToParent true with a null parent fails at addView, so callers passing true must also
    // pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding is created only after the optional attach. A failure in bind therefore leaves
    // the root already inside parent.
    return bind(root);
  }

  /**
   * rootView must be a CoordinatorLayout whose descendants carry all eighteen IDs. Any absent ID
   * ends in NullPointerException, and a wrong root type ends in ClassCastException.
   */
  @NonNull
  public static FragmentSearchAndFilterResponsesBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then holds the missing view's ID.
    int id;
    // Every null check breaks to the code after this block. Only the path where all views are
    // found returns from inside it.
    missingId: {
      id = AppResources.id.btn_answer_filter;
      // findChildViewById returns null when no view under rootView has this ID. A match of an
      // unexpected class instead throws ClassCastException at this assignment.
      ImageView btnAnswerFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnAnswerFilter == null) {
        break missingId;
      }

      id = AppResources.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = AppResources.id.btn_response_back;
      ImageView btnResponseBack = ViewBindings.findChildViewById(rootView, id);
      if (btnResponseBack == null) {
        break missingId;
      }

      id = AppResources.id.btn_search;
      ImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = AppResources.id.collapseToolbar;
      // The CollapsingToolbarLayout comes from the Material library and is looked up like the
      // plain views, with the same null check.
      CollapsingToolbarLayout collapseToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapseToolbar == null) {
        break missingId;
      }

      id = AppResources.id.edt_toolbar_search;
      TorraFenEditTextView edtToolbarSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtToolbarSearch == null) {
        break missingId;
      }

      id = AppResources.id.filters_count_icon;
      TextView filtersCountIcon = ViewBindings.findChildViewById(rootView, id);
      if (filtersCountIcon == null) {
        break missingId;
      }

      id = AppResources.id.img_toolbar_long_press_back;
      ImageView imgToolbarLongPressBack = ViewBindings.findChildViewById(rootView, id);
      if (imgToolbarLongPressBack == null) {
        break missingId;
      }

      id = AppResources.id.img_toolbar_long_press_delete_forms;
      ImageView imgToolbarLongPressDeleteForms = ViewBindings.findChildViewById(rootView, id);
      if (imgToolbarLongPressDeleteForms == null) {
        break missingId;
      }

      id = AppResources.id.layout_filter;
      RelativeLayout layoutFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilter == null) {
        break missingId;
      }

      id = AppResources.id.layout_form_open_title;
      LinearLayout layoutFormOpenTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutFormOpenTitle == null) {
        break missingId;
      }

      id = AppResources.id.layout_tool_bar;
      LinearLayout layoutToolBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolBar == null) {
        break missingId;
      }

      id = AppResources.id.linear_layout_long_press_toolbar;
      LinearLayout linearLayoutLongPressToolbar = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutLongPressToolbar == null) {
        break missingId;
      }

      id = AppResources.id.listView_summary_responses;
      RecyclerView listViewSummaryResponses = ViewBindings.findChildViewById(rootView, id);
      if (listViewSummaryResponses == null) {
        break missingId;
      }

      id = AppResources.id.searchQuestionImage;
      ImageView searchQuestionImage = ViewBindings.findChildViewById(rootView, id);
      if (searchQuestionImage == null) {
        break missingId;
      }

      id = AppResources.id.txt_center_launch_no_results;
      TorraFenTextView txtCenterLaunchNoResults = ViewBindings.findChildViewById(rootView, id);
      if (txtCenterLaunchNoResults == null) {
        break missingId;
      }

      id = AppResources.id.txt_survey_heart_form_response_title;
      TorraFenTextView txtTorraFenFormResponseTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTorraFenFormResponseTitle == null) {
        break missingId;
      }

      id = AppResources.id.txt_toolbar_long_press_selected_items_count;
      TorraFenTextView txtToolbarLongPressSelectedItemsCount = ViewBindings.findChildViewById(rootView, id);
      if (txtToolbarLongPressSelectedItemsCount == null) {
        break missingId;
      }

      // The root is cast only here, after all eighteen lookups. So a non-CoordinatorLayout root
      // fails with the missing-view error if any ID is absent, and with ClassCastException only
      // when every view is present.
      return new FragmentSearchAndFilterResponsesBinding((CoordinatorLayout) rootView,
          btnAnswerFilter, btnClose, btnResponseBack, btnSearch, collapseToolbar, edtToolbarSearch,
          filtersCountIcon, imgToolbarLongPressBack, imgToolbarLongPressDeleteForms, layoutFilter,
          layoutFormOpenTitle, layoutToolBar, linearLayoutLongPressToolbar, listViewSummaryResponses,
          searchQuestionImage, txtCenterLaunchNoResults, txtTorraFenFormResponseTitle,
          txtToolbarLongPressSelectedItemsCount);
    }
    // Converts the ID left by the failed lookup into its package:type/entry name. For instance, if
    // btn_close is absent, the search stops there and btn_search is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name rather than the raw integer, so the failing view is
    // readable in a crash log.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
