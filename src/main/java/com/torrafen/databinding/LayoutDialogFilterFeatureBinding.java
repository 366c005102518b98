/*
 * Binds the filter dialog layout: a CardView root with seventeen required child views, including
 * spinners, date text views, a RecyclerView and an edit text. The inflate overloads inflate the
 * layout and pass the root to bind. bind looks up each child by ID in the order the fields are
 * declared and constructs the binding only when every lookup succeeds. The first missing ID stops
 * the search and is reported in a NullPointerException.
 */
package com.torrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrafen.R;
import com.torrafen.refactor.views.customViews.TorraFenBoldTextView;
import com.torrafen.refactor.views.customViews.TorraFenEditTextView;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

public final class LayoutDialogFilterFeatureBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind's final cast requires the root to be a CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TorraFenTextView addFilter;

  @NonNull
  public final TorraFenTextView apply;

  @NonNull
  public final TorraFenTextView close;

  @NonNull
  public final Spinner dateSpinner;

  @NonNull
  public final LinearLayout filterByQuestionLayout;

  @NonNull
  public final Spinner filterOperationSpinner;

  @NonNull
  public final TorraFenTextView filterQuestionTitle;

  @NonNull
  public final TorraFenTextView fromDate;

  @NonNull
  public final LinearLayout layoutCustomDate;

  @NonNull
  public final LinearLayout optionContainer;

  @NonNull
  public final Spinner optionSpinner;

  @NonNull
  public final Spinner questionSpinner;

  @NonNull
  public final RecyclerView recyclerFilterOperations;

  @NonNull
  public final TorraFenBoldTextView resultsValue;

  @NonNull
  public final TorraFenTextView selectedTimeValue;

  @NonNull
  public final TorraFenTextView toDate;

  @NonNull
  public final TorraFenEditTextView userEnteredText;

  /**
   * Private; only bind calls it, after all seventeen lookups have returned non-null, so no field
   * of a returned binding is null.
   */
  private LayoutDialogFilterFeatureBinding(@NonNull CardView rootView,
      @NonNull TorraFenTextView addFilter, @NonNull TorraFenTextView apply,
      @NonNull TorraFenTextView close, @NonNull Spinner dateSpinner,
      @NonNull LinearLayout filterByQuestionLayout, @NonNull Spinner filterOperationSpinner,
      @NonNull TorraFenTextView filterQuestionTitle, @NonNull TorraFenTextView fromDate,
      @NonNull LinearLayout layoutCustomDate, @NonNull LinearLayout optionContainer,
      @NonNull Spinner optionSpinner, @NonNull Spinner questionSpinner,
      @NonNull RecyclerView recyclerFilterOperations, @NonNull TorraFenBoldTextView resultsValue,
      @NonNull TorraFenTextView selectedTimeValue, @NonNull TorraFenTextView toDate,
      @NonNull TorraFenEditTextView userEnteredText) {
    this.rootView = rootView;
    this.addFilter = addFilter;
    this.apply = apply;
    this.close = close;
    this.dateSpinner = dateSpinner;
    this.filterByQuestionLayout = filterByQuestionLayout;
    this.filterOperationSpinner = filterOperationSpinner;
    this.filterQuestionTitle = filterQuestionTitle;
    this.fromDate = fromDate;
    this.layoutCustomDate = layoutCustomDate;
    this.optionContainer = optionContainer;
    this.optionSpinner = optionSpinner;
    this.questionSpinner = questionSpinner;
    this.recyclerFilterOperations = recyclerFilterOperations;
    this.resultsValue = resultsValue;
    this.selectedTimeValue = selectedTimeValue;
    this.toDate = toDate;
    this.userEnteredText = userEnteredText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogFilterFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogFilterFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attaching happens in the addView below;
    // passing true with a null parent throws there.
    View root = inflater.inflate(R.layout.layout_dialog_filter_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a layout missing a view throws even though the root may
    // already be inside parent.
    return bind(root);
  }

  @NonNull
  public static LayoutDialogFilterFeatureBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so once a break leaves the labeled block, id holds the ID that
    // was not found.
    int id;
    missingId: {
      id = R.id.add_filter;
      TorraFenTextView addFilter = ViewBindings.findChildViewById(rootView, id);
      if (addFilter == null) {
        break missingId;
      }

      id = R.id.apply;
      TorraFenTextView apply = ViewBindings.findChildViewById(rootView, id);
      if (apply == null) {
        break missingId;
      }

      id = R.id.close;
      TorraFenTextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.date_spinner;
      Spinner dateSpinner = ViewBindings.findChildViewById(rootView, id);
      if (dateSpinner == null) {
        break missingId;
      }

      id = R.id.filterByQuestionLayout;
      LinearLayout filterByQuestionLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterByQuestionLayout == null) {
        break missingId;
      }

      id = R.id.filter_operation_spinner;
      Spinner filterOperationSpinner = ViewBindings.findChildViewById(rootView, id);
      if (filterOperationSpinner == null) {
        break missingId;
      }

      id = R.id.filter_question_title;
      TorraFenTextView filterQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (filterQuestionTitle == null) {
        break missingId;
      }

      id = R.id.from_date;
      TorraFenTextView fromDate = ViewBindings.findChildViewById(rootView, id);
      if (fromDate == null) {
        break missingId;
      }

      id = R.id.layout_custom_date;
      LinearLayout layoutCustomDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutCustomDate == null) {
        break missingId;
      }

      id = R.id.option_container;
      LinearLayout optionContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionContainer == null) {
        break missingId;
      }

      id = R.id.option_spinner;
      Spinner optionSpinner = ViewBindings.findChildViewById(rootView, id);
      if (optionSpinner == null) {
        break missingId;
      }

      id = R.id.question_spinner;
      Spinner questionSpinner = ViewBindings.findChildViewById(rootView, id);
      if (questionSpinner == null) {
        break missingId;
      }

      // For example, if recycler_filter_operations is absent, the twelve earlier lookups succeed,
      // id is set to this value, the lookup returns null, and the break sends control to the error
      // path. The message names recycler_filter_operations, and the four later views are never
      // checked.
      id = R.id.recycler_filter_operations;
      RecyclerView recyclerFilterOperations = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFilterOperations == null) {
        break missingId;
      }

      id = R.id.results_value;
      TorraFenBoldTextView resultsValue = ViewBindings.findChildViewById(rootView, id);
      if (resultsValue == null) {
        break missingId;
      }

      id = R.id.selected_time_value;
      TorraFenTextView selectedTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (selectedTimeValue == null) {
        break missingId;
      }

      id = R.id.to_date;
      TorraFenTextView toDate = ViewBindings.findChildViewById(rootView, id);
      if (toDate == null) {
        break missingId;
      }

      id = R.id.user_entered_text;
      TorraFenEditTextView userEnteredText = ViewBindings.findChildViewById(rootView, id);
      if (userEnteredText == null) {
        break missingId;
      }

      // Reached only after all lookups succeed; a root that is not a CardView fails here with
      // ClassCastException instead of the missing-ID exception.
      return new LayoutDialogFilterFeatureBinding((CardView) rootView, addFilter, apply, close,
          dateSpinner, filterByQuestionLayout, filterOperationSpinner, filterQuestionTitle, fromDate,
          layoutCustomDate, optionContainer, optionSpinner, questionSpinner, recyclerFilterOperations,
          resultsValue, selectedTimeValue, toDate, userEnteredText);
    }
    // Maps the failed numeric ID to its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
