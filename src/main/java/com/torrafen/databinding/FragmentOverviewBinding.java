/*
 * Binds the views of the fragment_overview layout to typed, final fields so callers can reach each
 * one without repeated lookups. Either inflate overload loads the layout and passes its root to
 * bind. bind looks up every required child by id, stops at the first one that is absent, and
 * otherwise hands all of them to the private constructor. getRoot returns the root cast to
 * CoordinatorLayout, so bind expects the layout's top-level view to be of that type. A binding
 * therefore exists only when every listed view was found, and its fields keep the views found at
 * bind time.
 */
package com.torrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.torrafen.AppResources;
import com.torrafen.refactor.views.customViews.TorraFenBoldTextView;
import com.torrafen.refactor.views.customViews.TorraFenEditTextView;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

/**
 * Each public field refers to one view inside the root. None is ever null, because an instance is
 * only built after all 26 lookups succeed.
 */
public final class FragmentOverviewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same object passed to bind, cast once to
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView btnAnswerFilter;

  @NonNull
  public final TorraFenBoldTextView btnBuyResponses;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnResponseBack;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final TorraFenBoldTextView btnViewPlans;

  @NonNull
  public final CollapsingToolbarLayout collapseToolbar;

  @NonNull
  public final TorraFenEditTextView edtToolbarSearch;

  @NonNull
  public final TextView filtersCountIcon;

  @NonNull
  public final ImageView imageView38;

  @NonNull
  public final ImageView imgToolbarLongPressBack;

  @NonNull
  public final ImageView imgToolbarLongPressDeleteForms;

  @NonNull
  public final LinearLayout layoutContainerSummaryResponse;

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
  public final LinearLayout planUpgradeView;

  @NonNull
  public final ProgressBar progressIndividualResponseLaunch;

  @NonNull
  public final FrameLayout progressLinear;

  @NonNull
  public final TorraFenBoldTextView torraFenBoldTextView6;

  @NonNull
  public final TorraFenTextView torraFenTextView16;

  @NonNull
  public final TorraFenTextView txtCenterLaunchNoResults;

  @NonNull
  public final TorraFenTextView txtTorraFenFormResponseTitle;

  @NonNull
  public final TorraFenTextView txtToolbarLongPressSelectedItemsCount;

  private FragmentOverviewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView btnAnswerFilter, @NonNull TorraFenBoldTextView btnBuyResponses,
      @NonNull ImageView btnClose, @NonNull ImageView btnResponseBack,
      @NonNull ImageView btnSearch, @NonNull TorraFenBoldTextView btnViewPlans,
      @NonNull CollapsingToolbarLayout collapseToolbar,
      @NonNull TorraFenEditTextView edtToolbarSearch, @NonNull TextView filtersCountIcon,
      @NonNull ImageView imageView38, @NonNull ImageView imgToolbarLongPressBack,
      @NonNull ImageView imgToolbarLongPressDeleteForms,
      @NonNull LinearLayout layoutContainerSummaryResponse, @NonNull RelativeLayout layoutFilter,
      @NonNull LinearLayout layoutFormOpenTitle, @NonNull LinearLayout layoutToolBar,
      @NonNull LinearLayout linearLayoutLongPressToolbar,
      @NonNull RecyclerView listViewSummaryResponses, @NonNull LinearLayout planUpgradeView,
      @NonNull ProgressBar progressIndividualResponseLaunch, @NonNull FrameLayout progressLinear,
      @NonNull TorraFenBoldTextView torraFenBoldTextView6,
      @NonNull TorraFenTextView torraFenTextView16,
      @NonNull TorraFenTextView txtCenterLaunchNoResults,
      @NonNull TorraFenTextView txtTorraFenFormResponseTitle,
      @NonNull TorraFenTextView txtToolbarLongPressSelectedItemsCount) {
    this.rootView = rootView;
    this.btnAnswerFilter = btnAnswerFilter;
    this.btnBuyResponses = btnBuyResponses;
    this.btnClose = btnClose;
    this.btnResponseBack = btnResponseBack;
    this.btnSearch = btnSearch;
    this.btnViewPlans = btnViewPlans;
    this.collapseToolbar = collapseToolbar;
    this.edtToolbarSearch = edtToolbarSearch;
    this.filtersCountIcon = filtersCountIcon;
    this.imageView38 = imageView38;
    this.imgToolbarLongPressBack = imgToolbarLongPressBack;
    this.imgToolbarLongPressDeleteForms = imgToolbarLongPressDeleteForms;
    this.layoutContainerSummaryResponse = layoutContainerSummaryResponse;
    this.layoutFilter = layoutFilter;
    this.layoutFormOpenTitle = layoutFormOpenTitle;
    this.layoutToolBar = layoutToolBar;
    this.linearLayoutLongPressToolbar = linearLayoutLongPressToolbar;
    this.listViewSummaryResponses = listViewSummaryResponses;
    this.planUpgradeView = planUpgradeView;
    this.progressIndividualResponseLaunch = progressIndividualResponseLaunch;
    this.progressLinear = progressLinear;
    this.torraFenBoldTextView6 = torraFenBoldTextView6;
    this.torraFenTextView16 = torraFenTextView16;
    this.txtCenterLaunchNoResults = txtCenterLaunchNoResults;
    this.txtTorraFenFormResponseTitle = txtTorraFenFormResponseTitle;
    this.txtToolbarLongPressSelectedItemsCount = txtToolbarLongPressSelectedItemsCount;
  }

  /**
   * Returns the CoordinatorLayout itself rather than a plain View, so callers can use
   * coordinator-specific API without casting.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build layout parameters from, so the
   * root's layout width and height attributes take effect only once some container adds it.
   */
  @NonNull
  public static FragmentOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. Passing parent
    // still lets it create matching layout parameters, and the view is then added by hand below.
    // If attachToParent is true while parent is null, parent.addView throws NullPointerException
    // before bind runs.
    View root = inflater.inflate(AppResources.layout.fragment_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the views under rootView for each id in a fixed order. A view with the right id but a
   * different class fails the implicit cast with ClassCastException rather than reaching the
   * missing-view path.
   */
  @NonNull
  public static FragmentOverviewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    // The labeled block can end normally only through the return at its bottom. Any break jumps
    // past it to the error path with id still set to the lookup that failed. For example, if
    // btn_answer_filter and btn_buy_responses are found but btn_close is not, id holds btn_close
    // when the break happens, and the message names that view.
    missingId: {
      id = AppResources.id.btn_answer_filter;
      // findChildViewById returns null when no view under rootView carries this id. That null is
      // what triggers the break.
      ImageView btnAnswerFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnAnswerFilter == null) {
        break missingId;
      }

      id = AppResources.id.btn_buy_responses;
      TorraFenBoldTextView btnBuyResponses = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyResponses == null) {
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

      id = AppResources.id.btn_view_plans;
      TorraFenBoldTextView btnViewPlans = ViewBindings.findChildViewById(rootView, id);
      if (btnViewPlans == null) {
        break missingId;
      }

      id = AppResources.id.collapseToolbar;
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

      id = AppResources.id.imageView38;
      ImageView imageView38 = ViewBindings.findChildViewById(rootView, id);
      if (imageView38 == null) {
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

      id = AppResources.id.layout_container_summary_response;
      LinearLayout layoutContainerSummaryResponse = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainerSummaryResponse == null) {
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

      id = AppResources.id.progress_linear;
      FrameLayout progressLinear = ViewBindings.findChildViewById(rootView, id);
      if (progressLinear == null) {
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

      // The id looked up here differs in wording from the field it fills. Renaming either the
      // layout id or the field must keep this pairing, or the lookup breaks out with this id.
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

      // Reached only after all 26 lookups returned non-null. The cast assumes the inflated or
      // supplied root is a CoordinatorLayout, and any other root type throws ClassCastException
      // here.
      return new FragmentOverviewBinding((CoordinatorLayout) rootView, btnAnswerFilter,
          btnBuyResponses, btnClose, btnResponseBack, btnSearch, btnViewPlans,
          collapseToolbar, edtToolbarSearch, filtersCountIcon, imageView38,
          imgToolbarLongPressBack, imgToolbarLongPressDeleteForms, layoutContainerSummaryResponse,
          layoutFilter, layoutFormOpenTitle, layoutToolBar, linearLayoutLongPressToolbar,
          listViewSummaryResponses, planUpgradeView, progressIndividualResponseLaunch,
          progressLinear, torraFenBoldTextView6, torraFenTextView16,
          txtCenterLaunchNoResults, txtTorraFenFormResponseTitle,
          txtToolbarLongPressSelectedItemsCount);
    }
    // Turns the numeric id into its full resource name, of the form package:id/entry, so the
    // exception reports which view is absent. getResourceName throws Resources.NotFoundException
    // if the id itself is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on this path, so callers never receive a partially filled instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
