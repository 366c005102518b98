/*
 * Binds the views of the fragment_summary layout, whose root is a CoordinatorLayout, to typed
 * final fields. inflate inflates the layout without attaching it, adds it to a parent when asked,
 * and then delegates to bind. bind looks up ten required ids in a fixed order. At the first
 * missing one it throws a NullPointerException naming that id, and otherwise it calls the private
 * constructor. The root is reachable both through getRoot and through
 * layoutFormControlFragmentContainer, which hold the same object.
 */
package com.torrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrafen.AppResources;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

public final class FragmentSummaryBinding implements ViewBinding {
  /**
   * bind fills this from the same cast as layoutFormControlFragmentContainer, so the two fields
   * refer to one view.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView btnResponseBack;

  @NonNull
  public final LinearLayout layoutContainerSummaryResponse;

  @NonNull
  public final CoordinatorLayout layoutFormControlFragmentContainer;

  @NonNull
  public final LinearLayout layoutFormOpenTitle;

  @NonNull
  public final LinearLayout layoutToolBar;

  @NonNull
  public final RecyclerView listViewSummaryResponses;

  @NonNull
  public final ProgressBar progressIndividualResponseLaunch;

  @NonNull
  public final FrameLayout progressLinear;

  @NonNull
  public final FrameLayout responseAnalyticsCalculation;

  @NonNull
  public final TorraFenTextView txtCenterLaunchNoResults;

  /**
   * This field is filled from a resource id whose name differs from the field name; the id used in
   * bind is the one the layout must define.
   */
  @NonNull
  public final TorraFenTextView txtTorraFenFormResponseTitle;

  /**
   * The constructor is private, so bind is the sole creator, and it gets here only after every
   * view was found; each public field is therefore non-null.
   */
  private FragmentSummaryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView btnResponseBack,
      @NonNull LinearLayout layoutContainerSummaryResponse,
      @NonNull CoordinatorLayout layoutFormControlFragmentContainer,
      @NonNull LinearLayout layoutFormOpenTitle, @NonNull LinearLayout layoutToolBar,
      @NonNull RecyclerView listViewSummaryResponses,
      @NonNull ProgressBar progressIndividualResponseLaunch,
      @NonNull FrameLayout progressLinear, @NonNull FrameLayout responseAnalyticsCalculation,
      @NonNull TorraFenTextView txtCenterLaunchNoResults,
      @NonNull TorraFenTextView txtTorraFenFormResponseTitle) {
    this.rootView = rootView;
    this.btnResponseBack = btnResponseBack;
    this.layoutContainerSummaryResponse = layoutContainerSummaryResponse;
    this.layoutFormControlFragmentContainer = layoutFormControlFragmentContainer;
    this.layoutFormOpenTitle = layoutFormOpenTitle;
    this.layoutToolBar = layoutToolBar;
    this.listViewSummaryResponses = listViewSummaryResponses;
    this.progressIndividualResponseLaunch = progressIndividualResponseLaunch;
    this.progressLinear = progressLinear;
    this.responseAnalyticsCalculation = responseAnalyticsCalculation;
    this.txtCenterLaunchNoResults = txtCenterLaunchNoResults;
    this.txtTorraFenFormResponseTitle = txtTorraFenFormResponseTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root has no container-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params. With attachToRoot false,
    // inflate returns the inflated root itself, which is what bind needs.
    View root = inflater.inflate(AppResources.layout.fragment_summary, parent, false);
    // The parent must be non-null if attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSummaryBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // Each lookup first writes its id into id, so a break leaves the failing id there. The order
    // decides what is reported: if progress_linear and txt_center_launch_no_results are both
    // absent, the message names progress_linear, which is checked earlier.
    missingId: {
      id = AppResources.id.btn_response_back;
      ImageView btnResponseBack = ViewBindings.findChildViewById(rootView, id);
      if (btnResponseBack == null) {
        break missingId;
      }

      id = AppResources.id.layout_container_summary_response;
      LinearLayout layoutContainerSummaryResponse = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainerSummaryResponse == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so no absence check covers it. A root that is not
      // a CoordinatorLayout throws ClassCastException here, before the later lookups run.
      CoordinatorLayout layoutFormControlFragmentContainer = (CoordinatorLayout) rootView;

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

      id = AppResources.id.listView_summary_responses;
      RecyclerView listViewSummaryResponses = ViewBindings.findChildViewById(rootView, id);
      if (listViewSummaryResponses == null) {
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

      id = AppResources.id.response_analytics_calculation;
      FrameLayout responseAnalyticsCalculation = ViewBindings.findChildViewById(rootView, id);
      if (responseAnalyticsCalculation == null) {
        break missingId;
      }

      id = AppResources.id.txt_center_launch_no_results;
      TorraFenTextView txtCenterLaunchNoResults = ViewBindings.findChildViewById(rootView, id);
      if (txtCenterLaunchNoResults == null) {
        break missingId;
      }

      // The id name here does not match the field it fills, so renaming either one needs the other
      // kept in step by hand.
      id = AppResources.id.txt_survey_heart_form_response_title;
      TorraFenTextView txtTorraFenFormResponseTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTorraFenFormResponseTitle == null) {
        break missingId;
      }

      // Control reaches here only if none of the ten lookups broke out of the labeled block.
      return new FragmentSummaryBinding((CoordinatorLayout) rootView, btnResponseBack,
          layoutContainerSummaryResponse, layoutFormControlFragmentContainer, layoutFormOpenTitle,
          layoutToolBar, listViewSummaryResponses, progressIndividualResponseLaunch, progressLinear,
          responseAnalyticsCalculation, txtCenterLaunchNoResults, txtTorraFenFormResponseTitle);
    }
    // getResourceName maps the numeric id to its package:type/entry name, so the exception text
    // identifies the absent view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
