/*
 * Wraps an inflated layout whose root is a LinearLayout and exposes its one bar chart child as a
 * typed field. The inflate methods build the view tree and pass it to bind. bind looks up the
 * chart by id and either builds the wrapper or throws with the missing id's name, so a returned
 * instance always has both references set.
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

import com.github.mikephil.charting.charts.BarChart;
import com.torrafen.AppResources;

public final class LayoutInflateBarChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id beneath the root during bind and never reassigned, so it points at the same chart
   * for the wrapper's whole life.
   */
  @NonNull
  public final BarChart layoutSummaryBarChart;

  private LayoutInflateBarChartBinding(@NonNull LinearLayout rootView,
      @NonNull BarChart layoutSummaryBarChart) {
    this.rootView = rootView;
    this.layoutSummaryBarChart = layoutSummaryBarChart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInflateBarChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInflateBarChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build the root's layout
    // params from the parent without adding it. Adding happens below only on request, which needs
    // a non-null parent.
    View root = inflater.inflate(AppResources.layout.layout_inflate_bar_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInflateBarChartBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = AppResources.id.layout_summary_barChart;
      BarChart layoutSummaryBarChart = ViewBindings.findChildViewById(rootView, id);
      if (layoutSummaryBarChart == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a LinearLayout.
      return new LayoutInflateBarChartBinding((LinearLayout) rootView, layoutSummaryBarChart);
    }
    // Reached only through the break, so id still holds the lookup that failed; getResourceName
    // turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
