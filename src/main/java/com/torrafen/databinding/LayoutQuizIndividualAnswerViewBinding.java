/*
 * Holds the views of the individual-response block, whose root is a RelativeLayout. inflate
 * produces the tree from R.layout.layout_quiz_individual_answer_view and passes its root to bind.
 * bind looks up each required child, binds the nested score card through
 * LayoutInflateQuizScoreCardBinding.bind and hands all results to the private constructor.
 * LayoutQuizAnswerBinding.bind also calls this bind on its included container, so a view missing
 * here surfaces as an exception from that outer bind as well.
 */
package com.torrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.torrafen.R;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

public final class LayoutQuizIndividualAnswerViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton btnFloat;

  @NonNull
  public final LinearLayout buttonResponseDelete;

  @NonNull
  public final ImageView buttonResponseViewNext;

  @NonNull
  public final ImageView buttonResponseViewPrevious;

  @NonNull
  public final LinearLayout layoutFormResponseTitle;

  @NonNull
  public final LinearLayout layoutResponseSwipeGuide;

  @NonNull
  public final LinearLayout linearLayoutViewResponse;

  @NonNull
  public final RecyclerView recycleViewFormResponseView;

  /**
   * A nested binding for the score-card include rather than a View; the views inside it are
   * reached through its own fields.
   */
  @NonNull
  public final LayoutInflateQuizScoreCardBinding scoreCardContainer;

  @NonNull
  public final SeekBar seekbarResponseView;

  @NonNull
  public final TorraFenTextView txtFormSubmitTime;

  @NonNull
  public final TorraFenTextView txtNoResponseView;

  @NonNull
  public final TorraFenTextView txtResponseCount;

  @NonNull
  public final TorraFenTextView txtUserTitle;

  /**
   * Private, so instances come only from bind after every child was found. Arguments are matched
   * by position, and several share a type, so the order in bind's call must match this parameter
   * list.
   */
  private LayoutQuizIndividualAnswerViewBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton btnFloat, @NonNull LinearLayout buttonResponseDelete,
      @NonNull ImageView buttonResponseViewNext, @NonNull ImageView buttonResponseViewPrevious,
      @NonNull LinearLayout layoutFormResponseTitle, @NonNull LinearLayout layoutResponseSwipeGuide,
      @NonNull LinearLayout linearLayoutViewResponse,
      @NonNull RecyclerView recycleViewFormResponseView,
      @NonNull LayoutInflateQuizScoreCardBinding scoreCardContainer,
      @NonNull SeekBar seekbarResponseView, @NonNull TorraFenTextView txtFormSubmitTime,
      @NonNull TorraFenTextView txtNoResponseView, @NonNull TorraFenTextView txtResponseCount,
      @NonNull TorraFenTextView txtUserTitle) {
    this.rootView = rootView;
    this.btnFloat = btnFloat;
    this.buttonResponseDelete = buttonResponseDelete;
    this.buttonResponseViewNext = buttonResponseViewNext;
    this.buttonResponseViewPrevious = buttonResponseViewPrevious;
    this.layoutFormResponseTitle = layoutFormResponseTitle;
    this.layoutResponseSwipeGuide = layoutResponseSwipeGuide;
    this.linearLayoutViewResponse = linearLayoutViewResponse;
    this.recycleViewFormResponseView = recycleViewFormResponseView;
    this.scoreCardContainer = scoreCardContainer;
    this.seekbarResponseView = seekbarResponseView;
    this.txtFormSubmitTime = txtFormSubmitTime;
    this.txtNoResponseView = txtNoResponseView;
    this.txtResponseCount = txtResponseCount;
    this.txtUserTitle = txtUserTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout_ attributes produce no layout params until a caller
   * adds it to a container.
   */
  @NonNull
  public static LayoutQuizIndividualAnswerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is dereferenced when attachToParent is true and must then be non-null; it may be null
   * only when attachToParent is false.
   */
  @NonNull
  public static LayoutQuizIndividualAnswerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the layout's own root, so bind below receives that root
    // rather than parent; attaching is done manually after inflation.
    View root = inflater.inflate(R.layout.layout_quiz_individual_answer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view that contains these children, including a block included in a larger layout,
   * which is how the outer quiz-answer binding uses it.
   */
  @NonNull
  public static LayoutQuizIndividualAnswerViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup updates id first, so after a break the code below names the first missing child
    // in this order.
    missingId: {
      id = R.id.btn_float;
      FloatingActionButton btnFloat = ViewBindings.findChildViewById(rootView, id);
      if (btnFloat == null) {
        break missingId;
      }

      id = R.id.button_response_delete;
      LinearLayout buttonResponseDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonResponseDelete == null) {
        break missingId;
      }

      id = R.id.button_response_view_next;
      ImageView buttonResponseViewNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonResponseViewNext == null) {
        break missingId;
      }

      id = R.id.button_response_view_previous;
      ImageView buttonResponseViewPrevious = ViewBindings.findChildViewById(rootView, id);
      if (buttonResponseViewPrevious == null) {
        break missingId;
      }

      id = R.id.layout_form_response_title;
      LinearLayout layoutFormResponseTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutFormResponseTitle == null) {
        break missingId;
      }

      id = R.id.layout_response_swipe_guide;
      LinearLayout layoutResponseSwipeGuide = ViewBindings.findChildViewById(rootView, id);
      if (layoutResponseSwipeGuide == null) {
        break missingId;
      }

      id = R.id.linear_layout_view_response;
      LinearLayout linearLayoutViewResponse = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutViewResponse == null) {
        break missingId;
      }

      id = R.id.recycle_view_form_response_view;
      RecyclerView recycleViewFormResponseView = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewFormResponseView == null) {
        break missingId;
      }

      id = R.id.score_card_container;
      // Fetched as a plain View first so a missing include is reported under score_card_container;
      // the nested bind then checks its own children and may throw with one of their IDs instead.
      View scoreCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (scoreCardContainer == null) {
        break missingId;
      }
      LayoutInflateQuizScoreCardBinding binding_scoreCardContainer = LayoutInflateQuizScoreCardBinding.bind(scoreCardContainer);

      id = R.id.seekbar_response_view;
      SeekBar seekbarResponseView = ViewBindings.findChildViewById(rootView, id);
      if (seekbarResponseView == null) {
        break missingId;
      }

      id = R.id.txt_form_submit_time;
      TorraFenTextView txtFormSubmitTime = ViewBindings.findChildViewById(rootView, id);
      if (txtFormSubmitTime == null) {
        break missingId;
      }

      id = R.id.txt_no_response_view;
      TorraFenTextView txtNoResponseView = ViewBindings.findChildViewById(rootView, id);
      if (txtNoResponseView == null) {
        break missingId;
      }

      id = R.id.txt_response_count;
      TorraFenTextView txtResponseCount = ViewBindings.findChildViewById(rootView, id);
      if (txtResponseCount == null) {
        break missingId;
      }

      id = R.id.txt_user_title;
      TorraFenTextView txtUserTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtUserTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after every child was found, so a root of
      // another class fails with ClassCastException only when all lookups succeeded.
      return new LayoutQuizIndividualAnswerViewBinding((RelativeLayout) rootView, btnFloat,
          buttonResponseDelete, buttonResponseViewNext, buttonResponseViewPrevious,
          layoutFormResponseTitle, layoutResponseSwipeGuide, linearLayoutViewResponse,
          recycleViewFormResponseView, binding_scoreCardContainer, seekbarResponseView,
          txtFormSubmitTime, txtNoResponseView, txtResponseCount, txtUserTitle);
    }
    // Example: if seekbar_response_view is absent, the break leaves id at that ID and the message
    // ends with id/seekbar_response_view. When this bind runs inside LayoutQuizAnswerBinding.bind,
    // the exception escapes that method unchanged.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
