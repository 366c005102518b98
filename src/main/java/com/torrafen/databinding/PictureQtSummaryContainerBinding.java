/*
 * Wraps the summary container for a picture question, a ConstraintLayout root with a share button,
 * nested layouts, a side bar image and two text views. The inflate overloads create the view tree
 * without letting the inflater attach it, add it to the parent by hand when asked, and pass the
 * root to bind. bind checks eight ids in a set order and returns a binding only when all are
 * found; otherwise it throws with the name of the first id it did not find. Once built, the fields
 * point at the views as found and are not reassigned.
 */
package com.torrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.torrafen.AppResources;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

public final class PictureQtSummaryContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton btnShareSummaryText;

  @NonNull
  public final ConstraintLayout imageContainer;

  @NonNull
  public final ImageView imageViewSideBar;

  @NonNull
  public final LinearLayout layoutSummaryResults;

  @NonNull
  public final LinearLayout linearLayout17;

  @NonNull
  public final ConstraintLayout shareContainer;

  @NonNull
  public final TorraFenTextView skippedText;

  @NonNull
  public final TorraFenTextView txtSummaryQuestionTitle1;

  private PictureQtSummaryContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton btnShareSummaryText,
      @NonNull ConstraintLayout imageContainer, @NonNull ImageView imageViewSideBar,
      @NonNull LinearLayout layoutSummaryResults, @NonNull LinearLayout linearLayout17,
      @NonNull ConstraintLayout shareContainer, @NonNull TorraFenTextView skippedText,
      @NonNull TorraFenTextView txtSummaryQuestionTitle1) {
    this.rootView = rootView;
    this.btnShareSummaryText = btnShareSummaryText;
    this.imageContainer = imageContainer;
    this.imageViewSideBar = imageViewSideBar;
    this.layoutSummaryResults = layoutSummaryResults;
    this.linearLayout17 = linearLayout17;
    this.shareContainer = shareContainer;
    this.skippedText = skippedText;
    this.txtSummaryQuestionTitle1 = txtSummaryQuestionTitle1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PictureQtSummaryContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PictureQtSummaryContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent here only supplies layout params; attaching happens on the next lines, so
    // bind sees the same root whether or not the view is added.
    View root = inflater.inflate(AppResources.layout.picture_qt_summary_container, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws NullPointerException before bind
      // is reached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PictureQtSummaryContainerBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // The lookups run from btn_share_summary_text to txt_summary_question_title_1, and each failed
    // check jumps past the return. If both skipped_text and txt_summary_question_title_1 are
    // absent, id still holds skipped_text at the break, so the message names only that one.
    missingId: {
      id = AppResources.id.btn_share_summary_text;
      FloatingActionButton btnShareSummaryText = ViewBindings.findChildViewById(rootView, id);
      if (btnShareSummaryText == null) {
        break missingId;
      }

      id = AppResources.id.imageContainer;
      ConstraintLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = AppResources.id.imageViewSideBar;
      ImageView imageViewSideBar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSideBar == null) {
        break missingId;
      }

      id = AppResources.id.layout_summary_results;
      LinearLayout layoutSummaryResults = ViewBindings.findChildViewById(rootView, id);
      if (layoutSummaryResults == null) {
        break missingId;
      }

      id = AppResources.id.linearLayout17;
      LinearLayout linearLayout17 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout17 == null) {
        break missingId;
      }

      id = AppResources.id.shareContainer;
      ConstraintLayout shareContainer = ViewBindings.findChildViewById(rootView, id);
      if (shareContainer == null) {
        break missingId;
      }

      id = AppResources.id.skipped_text;
      TorraFenTextView skippedText = ViewBindings.findChildViewById(rootView, id);
      if (skippedText == null) {
        break missingId;
      }

      id = AppResources.id.txt_summary_question_title_1;
      TorraFenTextView txtSummaryQuestionTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (txtSummaryQuestionTitle1 == null) {
        break missingId;
      }

      // The root cast runs after all eight lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException only when every child was found.
      return new PictureQtSummaryContainerBinding((ConstraintLayout) rootView, btnShareSummaryText,
          imageContainer, imageViewSideBar, layoutSummaryResults, linearLayout17, shareContainer,
          skippedText, txtSummaryQuestionTitle1);
    }
    // getResourceName turns the numeric id into a package:type/entry string, so the message names
    // the view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
