/*
 * Keeps typed references to the views of a single summary result row. inflate inflates the layout
 * and passes its root to bind, and the one-argument form does so with no parent. bind looks up
 * five children in a fixed order and builds the binding only if each is found. Otherwise it throws
 * a NullPointerException naming the first missing id.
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

import com.torrafen.AppResources;
import com.torrafen.refactor.views.customViews.TorraFenBoldTextView;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

public final class LayoutInflateTorraFenSummaryResultsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TorraFenTextView buttonSummaryViewOthers;

  /**
   * Typed as plain View, so any view carrying this id satisfies the lookup.
   */
  @NonNull
  public final View lineHorizontalSummaryResult;

  @NonNull
  public final TorraFenTextView txtSummaryOptionCount;

  @NonNull
  public final TorraFenTextView txtSummaryOptionName;

  /**
   * The only field typed TorraFenBoldTextView; the lookup assigns to this type without a check, so
   * a view of another class under this id fails when assigned.
   */
  @NonNull
  public final TorraFenBoldTextView txtSummaryOptionPercentage;

  private LayoutInflateTorraFenSummaryResultsBinding(@NonNull LinearLayout rootView,
      @NonNull TorraFenTextView buttonSummaryViewOthers, @NonNull View lineHorizontalSummaryResult,
      @NonNull TorraFenTextView txtSummaryOptionCount,
      @NonNull TorraFenTextView txtSummaryOptionName,
      @NonNull TorraFenBoldTextView txtSummaryOptionPercentage) {
    this.rootView = rootView;
    this.buttonSummaryViewOthers = buttonSummaryViewOthers;
    this.lineHorizontalSummaryResult = lineHorizontalSummaryResult;
    this.txtSummaryOptionCount = txtSummaryOptionCount;
    this.txtSummaryOptionName = txtSummaryOptionName;
    this.txtSummaryOptionPercentage = txtSummaryOptionPercentage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInflateTorraFenSummaryResultsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInflateTorraFenSummaryResultsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the row root, not the parent, reaches bind. A given parent still
    // supplies layout params. When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(AppResources.layout.layout_inflate_survey_heart_summary_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInflateTorraFenSummaryResultsBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id being searched. A null lookup breaks out of the block, so the constructor
    // never runs with a missing view and id names the first failure.
    missingId: {
      id = AppResources.id.button_summary_view_others;
      TorraFenTextView buttonSummaryViewOthers = ViewBindings.findChildViewById(rootView, id);
      if (buttonSummaryViewOthers == null) {
        break missingId;
      }

      id = AppResources.id.line_horizontal_summary_result;
      View lineHorizontalSummaryResult = ViewBindings.findChildViewById(rootView, id);
      if (lineHorizontalSummaryResult == null) {
        break missingId;
      }

      id = AppResources.id.txt_summary_option_count;
      TorraFenTextView txtSummaryOptionCount = ViewBindings.findChildViewById(rootView, id);
      if (txtSummaryOptionCount == null) {
        break missingId;
      }

      id = AppResources.id.txt_summary_option_name;
      TorraFenTextView txtSummaryOptionName = ViewBindings.findChildViewById(rootView, id);
      if (txtSummaryOptionName == null) {
        break missingId;
      }

      id = AppResources.id.txt_summary_option_percentage;
      TorraFenBoldTextView txtSummaryOptionPercentage = ViewBindings.findChildViewById(rootView, id);
      if (txtSummaryOptionPercentage == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed. The cast requires the bound view to be a
      // LinearLayout.
      return new LayoutInflateTorraFenSummaryResultsBinding((LinearLayout) rootView,
          buttonSummaryViewOthers, lineHorizontalSummaryResult, txtSummaryOptionCount,
          txtSummaryOptionName, txtSummaryOptionPercentage);
    }
    // Builds the error text from the resource name of the failed id, for example
    // package:id/txt_summary_option_count when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
