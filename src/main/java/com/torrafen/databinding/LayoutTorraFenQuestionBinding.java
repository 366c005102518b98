/*
 * Wraps an inflated view tree and gives callers direct, typed references to twenty of its
 * descendant views, so they need not look each one up themselves. Control runs from either inflate
 * overload into bind. Bind resolves each child by resource id under the given root and, only when
 * every lookup succeeds, passes them all to the private constructor. The resulting object holds no
 * state beyond those final references and the root, so it can be read at any point after creation
 * without further setup. A layout that lacks any of the listed ids makes bind throw instead of
 * returning a partly filled object.
 */
package com.torrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.torrafen.R;
import com.torrafen.refactor.views.customViews.TorraFenBoldTextView;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

/**
 * Instances come only from the static factories below, since the constructor is private, and each
 * field is set once and never reassigned.
 */
public final class LayoutTorraFenQuestionBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so the root's type stays fixed to the LinearLayout
   * that bind casts to.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is non-null in a constructed instance, because bind refuses to create
   * one while any lookup has returned null.
   */
  @NonNull
  public final FloatingActionButton btnShareSummaryText;

  @NonNull
  public final TorraFenBoldTextView buttonTorraFenIndividualResponse;

  @NonNull
  public final FloatingActionButton icBarChart;

  @NonNull
  public final FloatingActionButton icPieChart;

  @NonNull
  public final RelativeLayout layoutContainerQuestionResponse;

  @NonNull
  public final LinearLayout layoutSpinnerTorraFenIndividualQuestion;

  @NonNull
  public final NestedScrollView layoutSummaryResultContainer;

  @NonNull
  public final LinearLayout layoutSummaryResults;

  @NonNull
  public final LinearLayout layoutSummaryTextContainer;

  @NonNull
  public final LinearLayout layoutTorraFenSummaryResponses;

  @NonNull
  public final LinearLayout linearProgressIndividualResponseLaunch;

  @NonNull
  public final RecyclerView listViewFormResponses;

  @NonNull
  public final LinearLayout progressCircularSummaryResults;

  @NonNull
  public final ProgressBar progressIndividualResponseLaunch;

  @NonNull
  public final ImageView progressSummaryResponseLoad;

  @NonNull
  public final CardView resultsView;

  @NonNull
  public final Spinner spinnerTorraFenIndividualQuestion;

  @NonNull
  public final TorraFenTextView txtIndividualNoResponses;

  @NonNull
  public final TorraFenTextView txtNoSummaryResults;

  @NonNull
  public final TorraFenTextView txtSummaryQuestionTitle1;

  /**
   * Stores the references exactly as bind found them. No lookup or validation happens here, which
   * is why bind is the only caller.
   */
  private LayoutTorraFenQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingActionButton btnShareSummaryText,
      @NonNull TorraFenBoldTextView buttonTorraFenIndividualResponse,
      @NonNull FloatingActionButton icBarChart, @NonNull FloatingActionButton icPieChart,
      @NonNull RelativeLayout layoutContainerQuestionResponse,
      @NonNull LinearLayout layoutSpinnerTorraFenIndividualQuestion,
      @NonNull NestedScrollView layoutSummaryResultContainer,
      @NonNull LinearLayout layoutSummaryResults, @NonNull LinearLayout layoutSummaryTextContainer,
      @NonNull LinearLayout layoutTorraFenSummaryResponses,
      @NonNull LinearLayout linearProgressIndividualResponseLaunch,
      @NonNull RecyclerView listViewFormResponses,
      @NonNull LinearLayout progressCircularSummaryResults,
      @NonNull ProgressBar progressIndividualResponseLaunch,
      @NonNull ImageView progressSummaryResponseLoad, @NonNull CardView resultsView,
      @NonNull Spinner spinnerTorraFenIndividualQuestion,
      @NonNull TorraFenTextView txtIndividualNoResponses,
      @NonNull TorraFenTextView txtNoSummaryResults,
      @NonNull TorraFenTextView txtSummaryQuestionTitle1) {
    this.rootView = rootView;
    this.btnShareSummaryText = btnShareSummaryText;
    this.buttonTorraFenIndividualResponse = buttonTorraFenIndividualResponse;
    this.icBarChart = icBarChart;
    this.icPieChart = icPieChart;
    this.layoutContainerQuestionResponse = layoutContainerQuestionResponse;
    this.layoutSpinnerTorraFenIndividualQuestion = layoutSpinnerTorraFenIndividualQuestion;
    this.layoutSummaryResultContainer = layoutSummaryResultContainer;
    this.layoutSummaryResults = layoutSummaryResults;
    this.layoutSummaryTextContainer = layoutSummaryTextContainer;
    this.layoutTorraFenSummaryResponses = layoutTorraFenSummaryResponses;
    this.linearProgressIndividualResponseLaunch = linearProgressIndividualResponseLaunch;
    this.listViewFormResponses = listViewFormResponses;
    this.progressCircularSummaryResults = progressCircularSummaryResults;
    this.progressIndividualResponseLaunch = progressIndividualResponseLaunch;
    this.progressSummaryResponseLoad = progressSummaryResponseLoad;
    this.resultsView = resultsView;
    this.spinnerTorraFenIndividualQuestion = spinnerTorraFenIndividualQuestion;
    this.txtIndividualNoResponses = txtIndividualNoResponses;
    this.txtNoSummaryResults = txtNoSummaryResults;
    this.txtSummaryQuestionTitle1 = txtSummaryQuestionTitle1;
  }

  /**
   * Returns the same root that was passed to bind, narrowed to LinearLayout, so callers can
   * install or attach it as the displayed content.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so layout parameters on the root are not resolved against any
   * container and the view is left detached.
   */
  @NonNull
  public static LayoutTorraFenQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot set to false even when attaching is requested. The parent can still
   * supply layout parameters during inflation, while this method performs the attach step itself.
   */
  @NonNull
  public static LayoutTorraFenQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters that suit that parent. The false
    // flag keeps inflate returning the layout's own root rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.layout_survey_heart_question, parent, false);
    // Attaching by hand after inflation means the returned root is still the new view. For
    // example, inflate(inflater, container, true) adds the view to container and still binds the
    // layout's own root.
    if (attachToParent) {
      parent.addView(root);
    }
    // Bind searches beneath root, so the views it finds belong to this inflation and not to other
    // children of parent.
    return bind(root);
  }

  /**
   * Can also wrap a view tree inflated elsewhere, as long as that tree contains every required id.
   * Lookups run in a fixed order, and the first failure ends the search.
   */
  @NonNull
  public static LayoutTorraFenQuestionBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // The labeled block lets each failed lookup jump past the constructor call to the error path,
    // with id still holding the resource that failed.
    missingId: {
      // Id is overwritten before each lookup, so on leaving the block it names the view that could
      // not be found. For example, if the first three lookups succeed and ic_pie_chart is absent,
      // id equals R.id.ic_pie_chart.
      id = R.id.btn_share_summary_text;
      FloatingActionButton btnShareSummaryText = ViewBindings.findChildViewById(rootView, id);
      if (btnShareSummaryText == null) {
        break missingId;
      }

      id = R.id.button_survey_heart_individual_response;
      TorraFenBoldTextView buttonTorraFenIndividualResponse = ViewBindings.findChildViewById(rootView, id);
      if (buttonTorraFenIndividualResponse == null) {
        break missingId;
      }

      id = R.id.ic_bar_chart;
      FloatingActionButton icBarChart = ViewBindings.findChildViewById(rootView, id);
      if (icBarChart == null) {
        break missingId;
      }

      id = R.id.ic_pie_chart;
      FloatingActionButton icPieChart = ViewBindings.findChildViewById(rootView, id);
      if (icPieChart == null) {
        break missingId;
      }

      id = R.id.layout_container_question_response;
      RelativeLayout layoutContainerQuestionResponse = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainerQuestionResponse == null) {
        break missingId;
      }

      id = R.id.layout_spinner_survey_heart_individual_question;
      LinearLayout layoutSpinnerTorraFenIndividualQuestion = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpinnerTorraFenIndividualQuestion == null) {
        break missingId;
      }

      id = R.id.layout_summary_result_container;
      NestedScrollView layoutSummaryResultContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutSummaryResultContainer == null) {
        break missingId;
      }

      id = R.id.layout_summary_results;
      LinearLayout layoutSummaryResults = ViewBindings.findChildViewById(rootView, id);
      if (layoutSummaryResults == null) {
        break missingId;
      }

      id = R.id.layout_summary_text_container;
      LinearLayout layoutSummaryTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutSummaryTextContainer == null) {
        break missingId;
      }

      id = R.id.layout_survey_heart_summary_responses;
      LinearLayout layoutTorraFenSummaryResponses = ViewBindings.findChildViewById(rootView, id);
      if (layoutTorraFenSummaryResponses == null) {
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

      id = R.id.progress_circular_summary_results;
      LinearLayout progressCircularSummaryResults = ViewBindings.findChildViewById(rootView, id);
      if (progressCircularSummaryResults == null) {
        break missingId;
      }

      id = R.id.progress_individual_response_launch;
      ProgressBar progressIndividualResponseLaunch = ViewBindings.findChildViewById(rootView, id);
      if (progressIndividualResponseLaunch == null) {
        break missingId;
      }

      id = R.id.progress_summary_response_load;
      ImageView progressSummaryResponseLoad = ViewBindings.findChildViewById(rootView, id);
      if (progressSummaryResponseLoad == null) {
        break missingId;
      }

      id = R.id.results_view;
      CardView resultsView = ViewBindings.findChildViewById(rootView, id);
      if (resultsView == null) {
        break missingId;
      }

      id = R.id.spinner_survey_heart_individual_question;
      Spinner spinnerTorraFenIndividualQuestion = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTorraFenIndividualQuestion == null) {
        break missingId;
      }

      id = R.id.txt_individual_no_responses;
      TorraFenTextView txtIndividualNoResponses = ViewBindings.findChildViewById(rootView, id);
      if (txtIndividualNoResponses == null) {
        break missingId;
      }

      id = R.id.txt_no_summary_results;
      TorraFenTextView txtNoSummaryResults = ViewBindings.findChildViewById(rootView, id);
      if (txtNoSummaryResults == null) {
        break missingId;
      }

      id = R.id.txt_summary_question_title_1;
      TorraFenTextView txtSummaryQuestionTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (txtSummaryQuestionTitle1 == null) {
        break missingId;
      }

      // The cast assumes the bound root is a LinearLayout. A root of another type fails here with
      // ClassCastException, after all twenty child lookups have passed.
      return new LayoutTorraFenQuestionBinding((LinearLayout) rootView, btnShareSummaryText,
          buttonTorraFenIndividualResponse, icBarChart, icPieChart,
          layoutContainerQuestionResponse, layoutSpinnerTorraFenIndividualQuestion,
          layoutSummaryResultContainer, layoutSummaryResults, layoutSummaryTextContainer,
          layoutTorraFenSummaryResponses, linearProgressIndividualResponseLaunch,
          listViewFormResponses, progressCircularSummaryResults, progressIndividualResponseLaunch,
          progressSummaryResponseLoad, resultsView, spinnerTorraFenIndividualQuestion,
          txtIndividualNoResponses, txtNoSummaryResults, txtSummaryQuestionTitle1);
    }
    // Converting the numeric id to its full resource name, in the form package:type/entry, makes
    // the error message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the non-null contract of the return type, so
    // callers never receive a half-bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
