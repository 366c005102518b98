/*
 * Wraps a pie-chart summary layout rooted at a LinearLayout, exposing its FlexboxLayout, the
 * charting library's PieChart, an inner LinearLayout and a TorraFenTextView as final fields.
 * Inflation goes through inflate, which always finishes in bind; bind can also take a view
 * inflated by other means. Only a view tree holding all four children yields an instance;
 * otherwise bind throws.
 */
package com.torrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.flexbox.FlexboxLayout;
import com.torrafen.AppResources;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

public final class LayoutInflatePieChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlexboxLayout layoutSummaryLegendPieChart;

  @NonNull
  public final PieChart layoutSummaryPieChart;

  @NonNull
  public final LinearLayout layoutSummaryPiechartContainer;

  @NonNull
  public final TorraFenTextView txtSummaryQuestionTitle3;

  /**
   * Only bind calls this, after every argument has been found and checked for null.
   */
  private LayoutInflatePieChartBinding(@NonNull LinearLayout rootView,
      @NonNull FlexboxLayout layoutSummaryLegendPieChart, @NonNull PieChart layoutSummaryPieChart,
      @NonNull LinearLayout layoutSummaryPiechartContainer,
      @NonNull TorraFenTextView txtSummaryQuestionTitle3) {
    this.rootView = rootView;
    this.layoutSummaryLegendPieChart = layoutSummaryLegendPieChart;
    this.layoutSummaryPieChart = layoutSummaryPieChart;
    this.layoutSummaryPiechartContainer = layoutSummaryPiechartContainer;
    this.txtSummaryQuestionTitle3 = txtSummaryQuestionTitle3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInflatePieChartBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout attributes get no parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInflatePieChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached by the inflater itself, so the returned view is always this
    // layout's root even when a parent is given.
    View root = inflater.inflate(AppResources.layout.layout_inflate_pie_chart, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInflatePieChartBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first missing view, so at most one id is reported
    // per call.
    missingId: {
      id = AppResources.id.layout_summary_legend_pie_chart;
      FlexboxLayout layoutSummaryLegendPieChart = ViewBindings.findChildViewById(rootView, id);
      if (layoutSummaryLegendPieChart == null) {
        break missingId;
      }

      id = AppResources.id.layout_summary_pieChart;
      PieChart layoutSummaryPieChart = ViewBindings.findChildViewById(rootView, id);
      if (layoutSummaryPieChart == null) {
        break missingId;
      }

      id = AppResources.id.layout_summary_piechart_container;
      LinearLayout layoutSummaryPiechartContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutSummaryPiechartContainer == null) {
        break missingId;
      }

      id = AppResources.id.txt_summary_question_title_3;
      TorraFenTextView txtSummaryQuestionTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (txtSummaryQuestionTitle3 == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutInflatePieChartBinding((LinearLayout) rootView, layoutSummaryLegendPieChart,
          layoutSummaryPieChart, layoutSummaryPiechartContainer, txtSummaryQuestionTitle3);
    }
    // The numeric id is turned into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
