/*
 * Gives typed access to an ImageView and a TorraFenTextView inside an inflated tree whose root is
 * a LinearLayout. inflate passes the new root to bind, which looks both children up by ID and
 * either builds the instance or throws, naming the first missing ID.
 */
package com.torrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrafen.AppResources;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

public final class LayoutInflateTorraFenIndividualFilterQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TorraFenTextView selectedQuestionCompareOptions;

  private LayoutInflateTorraFenIndividualFilterQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull TorraFenTextView selectedQuestionCompareOptions) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.selectedQuestionCompareOptions = selectedQuestionCompareOptions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInflateTorraFenIndividualFilterQuestionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInflateTorraFenIndividualFilterQuestionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the layout params while returning the new
    // root; attachToParent true requires a non-null parent.
    View root = inflater.inflate(AppResources.layout.layout_inflate_survey_heart_individual_filter_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInflateTorraFenIndividualFilterQuestionBinding bind(
      @NonNull View rootView) {
    // Every child view is required; the first missing ID is reported below.
    int id;
    // A break reaches the throw with id still set to the failed lookup: if iv_close is absent,
    // selected_question_compare_options is never looked up and the message names iv_close.
    missingId: {
      id = AppResources.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = AppResources.id.selected_question_compare_options;
      TorraFenTextView selectedQuestionCompareOptions = ViewBindings.findChildViewById(rootView, id);
      if (selectedQuestionCompareOptions == null) {
        break missingId;
      }

      // The LinearLayout cast runs only once both children are found.
      return new LayoutInflateTorraFenIndividualFilterQuestionBinding((LinearLayout) rootView,
          ivClose, selectedQuestionCompareOptions);
    }
    // The message carries the package:type/entry name of that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
