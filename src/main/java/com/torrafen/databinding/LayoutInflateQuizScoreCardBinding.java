/*
 * Binds the quiz score card layout, whose root is a LinearLayout, to 15 typed references: two
 * CircleProgressBar views, three LinearLayout containers and ten text views, one of them a
 * TorraFenBoldTextView. Both inflate methods build the view tree and pass its root to bind, which
 * looks up each child by id in a fixed order and calls the private constructor only after all of
 * them are found. bind may also be called on a tree inflated elsewhere, as long as every required
 * id is present. The binding holds only these references and no other state.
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
import com.torrafen.refactor.views.customViews.CircleProgressBar;
import com.torrafen.refactor.views.customViews.TorraFenBoldTextView;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

public final class LayoutInflateQuizScoreCardBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it receives to LinearLayout, so a root of any other
   * type fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is assigned once by the private constructor, which bind calls only after
   * every lookup returned non-null, so callers can use these without null checks.
   */
  @NonNull
  public final CircleProgressBar circularProgressScoreSummaryPercentage;

  @NonNull
  public final CircleProgressBar circularProgressScoreValue;

  @NonNull
  public final LinearLayout linearLayoutPendingInfoContainer;

  @NonNull
  public final LinearLayout linearLayoutScoreCardContainer;

  @NonNull
  public final LinearLayout linearLayoutScoreDenomination;

  @NonNull
  public final TorraFenTextView txtIndividualAnswerShareTitle;

  @NonNull
  public final TorraFenTextView txtScoreCorrectCount;

  @NonNull
  public final TorraFenTextView txtScoreCorrectPercentage;

  /**
   * The only field typed as TorraFenBoldTextView; its lookup fails with ClassCastException for a
   * plain TorraFenTextView under this id.
   */
  @NonNull
  public final TorraFenBoldTextView txtScorePercentage;

  @NonNull
  public final TorraFenTextView txtScoreSkippedCount;

  @NonNull
  public final TorraFenTextView txtScoreSkippedPercentage;

  @NonNull
  public final TorraFenTextView txtScoreTotal;

  @NonNull
  public final TorraFenTextView txtScoreValue;

  @NonNull
  public final TorraFenTextView txtScoreWrongCount;

  @NonNull
  public final TorraFenTextView txtScoreWrongPercentage;

  /**
   * Private, so bind is the only path to an instance; it stores the 16 views as given and relies
   * on bind for the non-null guarantee.
   */
  private LayoutInflateQuizScoreCardBinding(@NonNull LinearLayout rootView,
      @NonNull CircleProgressBar circularProgressScoreSummaryPercentage,
      @NonNull CircleProgressBar circularProgressScoreValue,
      @NonNull LinearLayout linearLayoutPendingInfoContainer,
      @NonNull LinearLayout linearLayoutScoreCardContainer,
      @NonNull LinearLayout linearLayoutScoreDenomination,
      @NonNull TorraFenTextView txtIndividualAnswerShareTitle,
      @NonNull TorraFenTextView txtScoreCorrectCount,
      @NonNull TorraFenTextView txtScoreCorrectPercentage,
      @NonNull TorraFenBoldTextView txtScorePercentage,
      @NonNull TorraFenTextView txtScoreSkippedCount,
      @NonNull TorraFenTextView txtScoreSkippedPercentage,
      @NonNull TorraFenTextView txtScoreTotal, @NonNull TorraFenTextView txtScoreValue,
      @NonNull TorraFenTextView txtScoreWrongCount,
      @NonNull TorraFenTextView txtScoreWrongPercentage) {
    this.rootView = rootView;
    this.circularProgressScoreSummaryPercentage = circularProgressScoreSummaryPercentage;
    this.circularProgressScoreValue = circularProgressScoreValue;
    this.linearLayoutPendingInfoContainer = linearLayoutPendingInfoContainer;
    this.linearLayoutScoreCardContainer = linearLayoutScoreCardContainer;
    this.linearLayoutScoreDenomination = linearLayoutScoreDenomination;
    this.txtIndividualAnswerShareTitle = txtIndividualAnswerShareTitle;
    this.txtScoreCorrectCount = txtScoreCorrectCount;
    this.txtScoreCorrectPercentage = txtScoreCorrectPercentage;
    this.txtScorePercentage = txtScorePercentage;
    this.txtScoreSkippedCount = txtScoreSkippedCount;
    this.txtScoreSkippedPercentage = txtScoreSkippedPercentage;
    this.txtScoreTotal = txtScoreTotal;
    this.txtScoreValue = txtScoreValue;
    this.txtScoreWrongCount = txtScoreWrongCount;
    this.txtScoreWrongPercentage = txtScoreWrongPercentage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInflateQuizScoreCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ params are not resolved against a container and the root
    // stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInflateQuizScoreCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent produce layout params for the root; adding it is
    // done separately below.
    View root = inflater.inflate(AppResources.layout.layout_inflate_quiz_score_card, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    // Binding happens after the root is attached, so a missing view throws with the root already
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static LayoutInflateQuizScoreCardBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id is set before every lookup, so breaking out leaves it naming the view that failed; the
    // return is the block's only normal exit.
    missingId: {
      id = AppResources.id.circular_progress_score_summary_percentage;
      // findChildViewById searches the root's descendants, not the root itself, and yields null
      // when nothing matches or the root is not a ViewGroup; the typed assignment casts the match,
      // so a view of another class throws ClassCastException before the null check.
      CircleProgressBar circularProgressScoreSummaryPercentage = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressScoreSummaryPercentage == null) {
        break missingId;
      }

      id = AppResources.id.circular_progress_score_value;
      CircleProgressBar circularProgressScoreValue = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressScoreValue == null) {
        break missingId;
      }

      id = AppResources.id.linear_layout_pending_info_container;
      LinearLayout linearLayoutPendingInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutPendingInfoContainer == null) {
        break missingId;
      }

      id = AppResources.id.linear_layout_score_card_container;
      LinearLayout linearLayoutScoreCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutScoreCardContainer == null) {
        break missingId;
      }

      id = AppResources.id.linear_layout_score_denomination;
      LinearLayout linearLayoutScoreDenomination = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutScoreDenomination == null) {
        break missingId;
      }

      id = AppResources.id.txt_individual_answer_share_title;
      TorraFenTextView txtIndividualAnswerShareTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtIndividualAnswerShareTitle == null) {
        break missingId;
      }

      // Lookups run in declaration order, so if both txt_score_correct_count and
      // txt_score_wrong_count are missing, this one breaks first and only it is reported.
      id = AppResources.id.txt_score_correct_count;
      TorraFenTextView txtScoreCorrectCount = ViewBindings.findChildViewById(rootView, id);
      if (txtScoreCorrectCount == null) {
        break missingId;
      }

      id = AppResources.id.txt_score_correct_percentage;
      TorraFenTextView txtScoreCorrectPercentage = ViewBindings.findChildViewById(rootView, id);
      if (txtScoreCorrectPercentage == null) {
        break missingId;
      }

      id = AppResources.id.txt_score_percentage;
      // This lookup expects a TorraFenBoldTextView. A view of another type under this id fails
      // the assignment with ClassCastException.
      TorraFenBoldTextView txtScorePercentage = ViewBindings.findChildViewById(rootView, id);
      if (txtScorePercentage == null) {
        break missingId;
      }

      id = AppResources.id.txt_score_skipped_count;
      TorraFenTextView txtScoreSkippedCount = ViewBindings.findChildViewById(rootView, id);
      if (txtScoreSkippedCount == null) {
        break missingId;
      }

      id = AppResources.id.txt_score_skipped_percentage;
      TorraFenTextView txtScoreSkippedPercentage = ViewBindings.findChildViewById(rootView, id);
      if (txtScoreSkippedPercentage == null) {
        break missingId;
      }

      id = AppResources.id.txt_score_total;
      TorraFenTextView txtScoreTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtScoreTotal == null) {
        break missingId;
      }

      id = AppResources.id.txt_score_value;
      TorraFenTextView txtScoreValue = ViewBindings.findChildViewById(rootView, id);
      if (txtScoreValue == null) {
        break missingId;
      }

      id = AppResources.id.txt_score_wrong_count;
      TorraFenTextView txtScoreWrongCount = ViewBindings.findChildViewById(rootView, id);
      if (txtScoreWrongCount == null) {
        break missingId;
      }

      id = AppResources.id.txt_score_wrong_percentage;
      TorraFenTextView txtScoreWrongPercentage = ViewBindings.findChildViewById(rootView, id);
      if (txtScoreWrongPercentage == null) {
        break missingId;
      }

      // The LinearLayout cast applies to the root itself and is checked only after all 15 children
      // resolve; a root of another type throws ClassCastException here.
      return new LayoutInflateQuizScoreCardBinding((LinearLayout) rootView,
          circularProgressScoreSummaryPercentage, circularProgressScoreValue,
          linearLayoutPendingInfoContainer, linearLayoutScoreCardContainer,
          linearLayoutScoreDenomination, txtIndividualAnswerShareTitle, txtScoreCorrectCount,
          txtScoreCorrectPercentage, txtScorePercentage, txtScoreSkippedCount,
          txtScoreSkippedPercentage, txtScoreTotal, txtScoreValue, txtScoreWrongCount,
          txtScoreWrongPercentage);
    }
    // getResourceName gives the package:type/entry form, for example a name ending in
    // :id/circular_progress_score_summary_percentage when the first lookup fails; an id with no
    // resource name throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers of inflate and bind never receive a partly bound score card.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
