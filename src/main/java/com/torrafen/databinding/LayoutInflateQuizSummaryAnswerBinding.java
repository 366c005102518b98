/*
 * Wraps an inflated quiz summary answer row whose root is a CardView, and keeps typed references
 * to twenty-one of its descendant views so callers can fill them without repeated lookups. Control
 * passes from either inflate overload through the layout inflater into bind. bind can also be
 * called directly on a view tree inflated elsewhere. It resolves every required view by ID and
 * hands them all to the private constructor. Instances share no state, and each binding refers
 * only to views of the tree given to bind; its fields never change after construction.
 */
package com.torrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrafen.AppResources;
import com.torrafen.refactor.views.customViews.CircleProgressBar;
import com.torrafen.refactor.views.customViews.TorraFenBoldTextView;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

/**
 * Instances can only come from bind, because the constructor is private, so a binding never exists
 * unless all twenty-one views were found.
 */
public final class LayoutInflateQuizSummaryAnswerBinding implements ViewBinding {
  /**
   * Kept private and typed as CardView. bind casts the incoming root to CardView, so getRoot can
   * return the concrete type and call sites need no cast.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Every public view field is final and non-null: bind only constructs the object after each
   * lookup succeeded, so callers need no null checks.
   */
  @NonNull
  public final CircleProgressBar circularProgressScoreList;

  @NonNull
  public final ConstraintLayout constraintQuota;

  @NonNull
  public final ConstraintLayout constraintResponseCount;

  @NonNull
  public final ImageView imgLongPressSelection;

  @NonNull
  public final ImageView imgQuizAnswerEvaluatedStatusIcon;

  @NonNull
  public final LinearLayout linearLayoutQuizEvaluatedStatusContainer;

  @NonNull
  public final ImageView quizDropDownIcon;

  @NonNull
  public final LinearLayout quizStatusParent;

  @NonNull
  public final TorraFenTextView quizStatusText;

  @NonNull
  public final RelativeLayout relativeRoot;

  @NonNull
  public final TorraFenBoldTextView responsesCount;

  @NonNull
  public final TorraFenTextView torraFenTextView13;

  @NonNull
  public final TorraFenTextView torraFenTextView17;

  @NonNull
  public final TorraFenTextView torraFenTextView18;

  @NonNull
  public final TorraFenBoldTextView textResponseCount;

  @NonNull
  public final TorraFenTextView textUpgradeButton;

  @NonNull
  public final TorraFenTextView txtEmailAddress;

  @NonNull
  public final TorraFenTextView txtQuizAnswerEvaluatedStatus;

  @NonNull
  public final TorraFenTextView txtQuizAnswerPercentage;

  @NonNull
  public final TorraFenTextView txtQuizAnswerTime;

  @NonNull
  public final TorraFenTextView txtQuizUserInfoText;

  /**
   * Only stores references. All checking already happened in bind, which is the only caller.
   */
  private LayoutInflateQuizSummaryAnswerBinding(@NonNull CardView rootView,
      @NonNull CircleProgressBar circularProgressScoreList,
      @NonNull ConstraintLayout constraintQuota,
      @NonNull ConstraintLayout constraintResponseCount, @NonNull ImageView imgLongPressSelection,
      @NonNull ImageView imgQuizAnswerEvaluatedStatusIcon,
      @NonNull LinearLayout linearLayoutQuizEvaluatedStatusContainer,
      @NonNull ImageView quizDropDownIcon, @NonNull LinearLayout quizStatusParent,
      @NonNull TorraFenTextView quizStatusText, @NonNull RelativeLayout relativeRoot,
      @NonNull TorraFenBoldTextView responsesCount,
      @NonNull TorraFenTextView torraFenTextView13,
      @NonNull TorraFenTextView torraFenTextView17,
      @NonNull TorraFenTextView torraFenTextView18,
      @NonNull TorraFenBoldTextView textResponseCount,
      @NonNull TorraFenTextView textUpgradeButton, @NonNull TorraFenTextView txtEmailAddress,
      @NonNull TorraFenTextView txtQuizAnswerEvaluatedStatus,
      @NonNull TorraFenTextView txtQuizAnswerPercentage,
      @NonNull TorraFenTextView txtQuizAnswerTime,
      @NonNull TorraFenTextView txtQuizUserInfoText) {
    this.rootView = rootView;
    this.circularProgressScoreList = circularProgressScoreList;
    this.constraintQuota = constraintQuota;
    this.constraintResponseCount = constraintResponseCount;
    this.imgLongPressSelection = imgLongPressSelection;
    this.imgQuizAnswerEvaluatedStatusIcon = imgQuizAnswerEvaluatedStatusIcon;
    this.linearLayoutQuizEvaluatedStatusContainer = linearLayoutQuizEvaluatedStatusContainer;
    this.quizDropDownIcon = quizDropDownIcon;
    this.quizStatusParent = quizStatusParent;
    this.quizStatusText = quizStatusText;
    this.relativeRoot = relativeRoot;
    this.responsesCount = responsesCount;
    this.torraFenTextView13 = torraFenTextView13;
    this.torraFenTextView17 = torraFenTextView17;
    this.torraFenTextView18 = torraFenTextView18;
    this.textResponseCount = textResponseCount;
    this.textUpgradeButton = textUpgradeButton;
    this.txtEmailAddress = txtEmailAddress;
    this.txtQuizAnswerEvaluatedStatus = txtQuizAnswerEvaluatedStatus;
    this.txtQuizAnswerPercentage = txtQuizAnswerPercentage;
    this.txtQuizAnswerTime = txtQuizAnswerTime;
    this.txtQuizUserInfoText = txtQuizUserInfoText;
  }

  /**
   * Returns the same CardView that bind received, which is the view a caller attaches to a
   * container.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params, and the caller must
   * attach the returned root itself.
   */
  @NonNull
  public static LayoutInflateQuizSummaryAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInflateQuizSummaryAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching LayoutParams for the root.
    // Attachment is always deferred with false and done by addView below, so bind receives the
    // same root either way.
    View root = inflater.inflate(AppResources.layout.layout_inflate_quiz_summary_answer, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view under rootView in a fixed order. It returns a binding only when
   * all are found, and otherwise throws NullPointerException naming the first ID that was missing.
   */
  @NonNull
  public static LayoutInflateQuizSummaryAnswerBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below it. Normal
    // flow never falls out of the block, because the block ends in a return.
    missingId: {
      // id is assigned before each lookup so that, after a break, it still holds the ID that was
      // not found. For example, if circular_progress_score_list is found but constraintQuota is
      // not, the break leaves id equal to AppResources.id.constraintQuota, and the message names
      // that resource.
      id = AppResources.id.circular_progress_score_list;
      // findChildViewById searches the descendants of rootView and returns null when none has this
      // ID. The result is assigned to the declared type, so a view of another class carrying this
      // ID fails with ClassCastException rather than taking the missing-view path.
      CircleProgressBar circularProgressScoreList = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressScoreList == null) {
        break missingId;
      }

      id = AppResources.id.constraintQuota;
      ConstraintLayout constraintQuota = ViewBindings.findChildViewById(rootView, id);
      if (constraintQuota == null) {
        break missingId;
      }

      id = AppResources.id.constraintResponseCount;
      ConstraintLayout constraintResponseCount = ViewBindings.findChildViewById(rootView, id);
      if (constraintResponseCount == null) {
        break missingId;
      }

      id = AppResources.id.img_long_press_selection;
      ImageView imgLongPressSelection = ViewBindings.findChildViewById(rootView, id);
      if (imgLongPressSelection == null) {
        break missingId;
      }

      id = AppResources.id.img_quiz_answer_evaluated_status_icon;
      ImageView imgQuizAnswerEvaluatedStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgQuizAnswerEvaluatedStatusIcon == null) {
        break missingId;
      }

      id = AppResources.id.linear_layout_quiz_evaluated_status_container;
      LinearLayout linearLayoutQuizEvaluatedStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutQuizEvaluatedStatusContainer == null) {
        break missingId;
      }

      id = AppResources.id.quiz_drop_down_icon;
      ImageView quizDropDownIcon = ViewBindings.findChildViewById(rootView, id);
      if (quizDropDownIcon == null) {
        break missingId;
      }

      id = AppResources.id.quiz_status_parent;
      LinearLayout quizStatusParent = ViewBindings.findChildViewById(rootView, id);
      if (quizStatusParent == null) {
        break missingId;
      }

      id = AppResources.id.quiz_status_text;
      TorraFenTextView quizStatusText = ViewBindings.findChildViewById(rootView, id);
      if (quizStatusText == null) {
        break missingId;
      }

      id = AppResources.id.relativeRoot;
      RelativeLayout relativeRoot = ViewBindings.findChildViewById(rootView, id);
      if (relativeRoot == null) {
        break missingId;
      }

      id = AppResources.id.responsesCount;
      TorraFenBoldTextView responsesCount = ViewBindings.findChildViewById(rootView, id);
      if (responsesCount == null) {
        break missingId;
      }

      id = AppResources.id.torraFenTextView13;
      TorraFenTextView torraFenTextView13 = ViewBindings.findChildViewById(rootView, id);
      if (torraFenTextView13 == null) {
        break missingId;
      }

      id = AppResources.id.torraFenTextView17;
      TorraFenTextView torraFenTextView17 = ViewBindings.findChildViewById(rootView, id);
      if (torraFenTextView17 == null) {
        break missingId;
      }

      id = AppResources.id.torraFenTextView18;
      TorraFenTextView torraFenTextView18 = ViewBindings.findChildViewById(rootView, id);
      if (torraFenTextView18 == null) {
        break missingId;
      }

      id = AppResources.id.textResponseCount;
      TorraFenBoldTextView textResponseCount = ViewBindings.findChildViewById(rootView, id);
      if (textResponseCount == null) {
        break missingId;
      }

      id = AppResources.id.textUpgradeButton;
      TorraFenTextView textUpgradeButton = ViewBindings.findChildViewById(rootView, id);
      if (textUpgradeButton == null) {
        break missingId;
      }

      id = AppResources.id.txtEmailAddress;
      TorraFenTextView txtEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtEmailAddress == null) {
        break missingId;
      }

      id = AppResources.id.txt_quiz_answer_evaluated_status;
      TorraFenTextView txtQuizAnswerEvaluatedStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtQuizAnswerEvaluatedStatus == null) {
        break missingId;
      }

      id = AppResources.id.txt_quiz_answer_percentage;
      TorraFenTextView txtQuizAnswerPercentage = ViewBindings.findChildViewById(rootView, id);
      if (txtQuizAnswerPercentage == null) {
        break missingId;
      }

      id = AppResources.id.txt_quiz_answer_time;
      TorraFenTextView txtQuizAnswerTime = ViewBindings.findChildViewById(rootView, id);
      if (txtQuizAnswerTime == null) {
        break missingId;
      }

      // This is the last required view, so reaching the return below means all twenty-one lookups
      // succeeded.
      id = AppResources.id.txt_quiz_user_info_text;
      TorraFenTextView txtQuizUserInfoText = ViewBindings.findChildViewById(rootView, id);
      if (txtQuizUserInfoText == null) {
        break missingId;
      }

      // The root itself is cast to CardView, so a root of any other type throws ClassCastException
      // even when every child is present.
      return new LayoutInflateQuizSummaryAnswerBinding((CardView) rootView,
          circularProgressScoreList, constraintQuota, constraintResponseCount,
          imgLongPressSelection, imgQuizAnswerEvaluatedStatusIcon,
          linearLayoutQuizEvaluatedStatusContainer, quizDropDownIcon, quizStatusParent,
          quizStatusText, relativeRoot, responsesCount, torraFenTextView13,
          torraFenTextView17, torraFenTextView18, textResponseCount, textUpgradeButton,
          txtEmailAddress, txtQuizAnswerEvaluatedStatus, txtQuizAnswerPercentage, txtQuizAnswerTime,
          txtQuizUserInfoText);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message
    // identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
