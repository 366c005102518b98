/*
 * Keeps typed references to the views of the pie-chart summary layout so callers can skip repeated
 * id lookups. The one-argument inflate calls the three-argument one, which inflates the layout and
 * passes its root to bind. bind finds each required child by id in a fixed order and builds the
 * binding only when every child is present; otherwise it throws. All fields are final and set
 * once, so a binding stays tied to the view tree it was built from.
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

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.torrafen.AppResources;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

public final class LayoutInflateSurveyPieChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingActionButton btnShareSummaryPiechart;

  @NonNull
  public final TextView icClose;

  @NonNull
  public final LinearLayout layoutSummaryLegendPieChart;

  @NonNull
  public final PieChart layoutSummaryPieChart;

  @NonNull
  public final LinearLayout layoutSummaryPiechartContainer;

  @NonNull
  public final TorraFenTextView txtSummaryQuestionTitle3;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private LayoutInflateSurveyPieChartBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingActionButton btnShareSummaryPiechart, @NonNull TextView icClose,
      @NonNull LinearLayout layoutSummaryLegendPieChart, @NonNull PieChart layoutSummaryPieChart,
      @NonNull LinearLayout layoutSummaryPiechartContainer,
      @NonNull TorraFenTextView txtSummaryQuestionTitle3) {
    this.rootView = rootView;
    this.btnShareSummaryPiechart = btnShareSummaryPiechart;
    this.icClose = icClose;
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
  public static LayoutInflateSurveyPieChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInflateSurveyPieChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent, while a non-null parent still supplies layout params. Attaching is done by hand so
    // bind gets the layout root either way. When attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(AppResources.layout.layout_inflate_survey_pie_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInflateSurveyPieChartBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching. A null result breaks out of this block and
    // skips the constructor, so id names the first missing view in this order.
    missingId: {
      id = AppResources.id.btn_share_summary_piechart;
      FloatingActionButton btnShareSummaryPiechart = ViewBindings.findChildViewById(rootView, id);
      if (btnShareSummaryPiechart == null) {
        break missingId;
      }

      id = AppResources.id.ic_close;
      TextView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = AppResources.id.layout_summary_legend_pie_chart;
      LinearLayout layoutSummaryLegendPieChart = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only after all six lookups succeed. The cast throws ClassCastException if the view
      // given to bind is not a LinearLayout.
      return new LayoutInflateSurveyPieChartBinding((LinearLayout) rootView, btnShareSummaryPiechart,
          icClose, layoutSummaryLegendPieChart, layoutSummaryPieChart, layoutSummaryPiechartContainer,
          txtSummaryQuestionTitle3);
    }
    // Turns the failed id into its full resource name, such as package:id/ic_close when the close
    // view is absent, so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
