/*
 * Binds a chart summary layout: a LinearLayout root with a share button, a close text view, a
 * horizontal bar chart, an inner LinearLayout container and a title text. inflate reads the layout
 * resource and calls bind. bind finds the five children in field order inside a labeled block and
 * throws on the first one absent, so a returned binding has every field set.
 */
package com.torrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.torrafen.AppResources;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

public final class LayoutInflateTorraFenBarChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingActionButton btnShareSummaryBarchart;

  @NonNull
  public final TextView icClose;

  @NonNull
  public final HorizontalBarChart layoutSummaryBarChart;

  @NonNull
  public final LinearLayout layoutSummaryBarchatContainer;

  @NonNull
  public final TorraFenTextView txtSummaryQuestionTitle2;

  private LayoutInflateTorraFenBarChartBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingActionButton btnShareSummaryBarchart, @NonNull TextView icClose,
      @NonNull HorizontalBarChart layoutSummaryBarChart,
      @NonNull LinearLayout layoutSummaryBarchatContainer,
      @NonNull TorraFenTextView txtSummaryQuestionTitle2) {
    this.rootView = rootView;
    this.btnShareSummaryBarchart = btnShareSummaryBarchart;
    this.icClose = icClose;
    this.layoutSummaryBarChart = layoutSummaryBarChart;
    this.layoutSummaryBarchatContainer = layoutSummaryBarchatContainer;
    this.txtSummaryQuestionTitle2 = txtSummaryQuestionTitle2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInflateTorraFenBarChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInflateTorraFenBarChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from parent without being attached. The explicit addView
    // attaches it only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(AppResources.layout.layout_inflate_survey_heart_bar_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInflateTorraFenBarChartBinding bind(@NonNull View rootView) {
    // Before each lookup, id is set to the next required view, so after a break it identifies the
    // one that failed. For example, if the button and close view exist but the chart does not, the
    // message names layout_summary_barChart.
    int id;
    missingId: {
      id = AppResources.id.btn_share_summary_barchart;
      FloatingActionButton btnShareSummaryBarchart = ViewBindings.findChildViewById(rootView, id);
      if (btnShareSummaryBarchart == null) {
        break missingId;
      }

      // icClose is typed as a plain TextView. A view of an incompatible type under this id would
      // fail the assignment's cast with ClassCastException rather than the missing-view exception.
      id = AppResources.id.ic_close;
      TextView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = AppResources.id.layout_summary_barChart;
      HorizontalBarChart layoutSummaryBarChart = ViewBindings.findChildViewById(rootView, id);
      if (layoutSummaryBarChart == null) {
        break missingId;
      }

      id = AppResources.id.layout_summary_barchat_container;
      LinearLayout layoutSummaryBarchatContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutSummaryBarchatContainer == null) {
        break missingId;
      }

      id = AppResources.id.txt_summary_question_title_2;
      TorraFenTextView txtSummaryQuestionTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (txtSummaryQuestionTitle2 == null) {
        break missingId;
      }

      // All five lookups succeeded, but the root cast still throws ClassCastException if the root
      // is not a LinearLayout.
      return new LayoutInflateTorraFenBarChartBinding((LinearLayout) rootView,
          btnShareSummaryBarchart, icClose, layoutSummaryBarChart, layoutSummaryBarchatContainer,
          txtSummaryQuestionTitle2);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
