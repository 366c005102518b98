/*
 * Wraps the choice summary layout in an object with typed fields for its eleven children. The root
 * is a ConstraintLayout, and the children include a share button, a "view others" text, image
 * views, two LinearLayouts and two nested ConstraintLayouts. inflate creates the tree and
 * delegates to bind, which resolves every child by id and fails with a named id when one is
 * absent. The binding holds references only and adds no behaviour. Callers set content and
 * listeners on the exposed views themselves.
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

public final class ChoiceSummaryInflateBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as ConstraintLayout; it is the same object passed to or created for
   * bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton btnShareSummaryText;

  @NonNull
  public final TorraFenTextView buttonSummaryViewOthers;

  @NonNull
  public final ConstraintLayout imageContainer;

  @NonNull
  public final ImageView imageViewPercentage;

  @NonNull
  public final ImageView imageViewPieTop;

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

  private ChoiceSummaryInflateBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton btnShareSummaryText,
      @NonNull TorraFenTextView buttonSummaryViewOthers,
      @NonNull ConstraintLayout imageContainer, @NonNull ImageView imageViewPercentage,
      @NonNull ImageView imageViewPieTop, @NonNull ImageView imageViewSideBar,
      @NonNull LinearLayout layoutSummaryResults, @NonNull LinearLayout linearLayout17,
      @NonNull ConstraintLayout shareContainer, @NonNull TorraFenTextView skippedText,
      @NonNull TorraFenTextView txtSummaryQuestionTitle1) {
    this.rootView = rootView;
    this.btnShareSummaryText = btnShareSummaryText;
    this.buttonSummaryViewOthers = buttonSummaryViewOthers;
    this.imageContainer = imageContainer;
    this.imageViewPercentage = imageViewPercentage;
    this.imageViewPieTop = imageViewPieTop;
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
  public static ChoiceSummaryInflateBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChoiceSummaryInflateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root; attachment
    // happens below, and only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(AppResources.layout.choice_summary_inflate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChoiceSummaryInflateBinding bind(@NonNull View rootView) {
    // A missing required child breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // Lookups run in field order and id is updated first each time, so the id reported is the
      // earliest absent one: if btn_share_summary_text and button_summary_view_others exist but
      // imageContainer does not, the exception names imageContainer.
      id = AppResources.id.btn_share_summary_text;
      // The target type comes from the assignment, so a view with this id that is not a
      // FloatingActionButton throws ClassCastException here rather than being reported as missing.
      FloatingActionButton btnShareSummaryText = ViewBindings.findChildViewById(rootView, id);
      if (btnShareSummaryText == null) {
        break missingId;
      }

      id = AppResources.id.button_summary_view_others;
      TorraFenTextView buttonSummaryViewOthers = ViewBindings.findChildViewById(rootView, id);
      if (buttonSummaryViewOthers == null) {
        break missingId;
      }

      // imageContainer and shareContainer are ConstraintLayouts inside the root; they are found by
      // id like every other child, not assumed from the layout's structure.
      id = AppResources.id.imageContainer;
      ConstraintLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = AppResources.id.imageViewPercentage;
      ImageView imageViewPercentage = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPercentage == null) {
        break missingId;
      }

      id = AppResources.id.imageViewPieTop;
      ImageView imageViewPieTop = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPieTop == null) {
        break missingId;
      }

      id = AppResources.id.imageViewSideBar;
      ImageView imageViewSideBar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSideBar == null) {
        break missingId;
      }

      id = AppResources.id.layout_summary_results;
      // layout_summary_results is bound as a plain LinearLayout, so callers can add or remove
      // result rows in it directly.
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

      // Reached only when all eleven lookups succeeded; the root cast throws ClassCastException if
      // the inflated root is not a ConstraintLayout.
      return new ChoiceSummaryInflateBinding((ConstraintLayout) rootView, btnShareSummaryText,
          buttonSummaryViewOthers, imageContainer, imageViewPercentage, imageViewPieTop,
          imageViewSideBar, layoutSummaryResults, linearLayout17, shareContainer, skippedText,
          txtSummaryQuestionTitle1);
    }
    // Only reached through a break, so id holds the child that was not found; getResourceName
    // gives its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
