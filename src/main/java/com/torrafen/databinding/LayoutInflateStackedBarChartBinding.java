/*
 * Binds a LinearLayout root that holds one required MPAndroidChart horizontal bar chart. inflate
 * builds the tree and passes it to bind. bind looks up the chart by id and either returns a
 * binding with both views set or throws an exception naming the missing id.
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

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.torrafen.AppResources;

public final class LayoutInflateStackedBarChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalBarChart layoutSummaryBarChart;

  private LayoutInflateStackedBarChartBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalBarChart layoutSummaryBarChart) {
    this.rootView = rootView;
    this.layoutSummaryBarChart = layoutSummaryBarChart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInflateStackedBarChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInflateStackedBarChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false only borrows its layout params. The addView below does the
    // attaching, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(AppResources.layout.layout_inflate_stacked_bar_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInflateStackedBarChartBinding bind(@NonNull View rootView) {
    // With a single lookup the labeled block has one exit, so a break here always means
    // layout_summary_barChart was not found under the root.
    int id;
    missingId: {
      id = AppResources.id.layout_summary_barChart;
      HorizontalBarChart layoutSummaryBarChart = ViewBindings.findChildViewById(rootView, id);
      if (layoutSummaryBarChart == null) {
        break missingId;
      }

      return new LayoutInflateStackedBarChartBinding((LinearLayout) rootView, layoutSummaryBarChart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
