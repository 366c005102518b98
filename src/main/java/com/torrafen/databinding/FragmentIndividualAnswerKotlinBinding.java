/*
 * Holds typed references to the views of the fragment_individual_answer_kotlin layout, so callers
 * can reach them without doing their own lookups. An instance comes from one of the two inflate
 * methods, which inflate the layout and hand its root to bind. It can also come from bind directly
 * when the view tree already exists. bind finds each required child by ID in a fixed order and
 * throws a NullPointerException naming the first one that is absent. Only when every lookup
 * succeeds does it build the object through the private constructor, and all fields are final, so
 * the binding reflects the tree as it was at bind time.
 */
package com.torrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.torrafen.R;
import com.torrafen.refactor.views.customViews.TorraFenEditTextView;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

/**
 * Each bind call creates a fresh instance, and nothing in this class caches views between calls.
 */
public final class FragmentIndividualAnswerKotlinBinding implements ViewBinding {
  /**
   * This is the root of the inflated tree; it stays private and is exposed only through getRoot,
   * which satisfies the ViewBinding contract.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton btnFloat;

  /**
   * Delete the response
   */
  @NonNull
  public final LinearLayout buttonResponseDelete;

  @NonNull
  public final ImageView buttonResponseViewNext;

  /**
   * Previous response in queue
   */
  @NonNull
  public final ImageView buttonResponseViewPrevious;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final TorraFenEditTextView indexText;

  /**
   * Shows the form title
   */
  @NonNull
  public final LinearLayout layoutFormResponseTitle;

  @NonNull
  public final LinearLayout layoutResponseSwipeGuide;

  @NonNull
  public final LinearLayout linearLayoutViewResponse;

  @NonNull
  public final LinearLayout linearProgressIndividualResponseLaunch;

  @NonNull
  public final ProgressBar progressIndividualResponseLaunch;

  /**
   * Shows the individual responses, registered through this form
   */
  @NonNull
  public final RecyclerView recycleViewFormResponseView;

  /**
   * This view is found among the root's descendants rather than being the root itself; the root is
   * the RelativeLayout held in rootView.
   */
  @NonNull
  public final CoordinatorLayout rootCoordinatorLayout;

  /**
   * This is a nested binding for an included layout rather than a plain view, so that layout's own
   * children are reached through this object.
   */
  @NonNull
  public final LayoutInflateQuizScoreCardBinding scoreCardContainer;

  @NonNull
  public final SeekBar seekbarResponseView;

  /**
   * Shows the email address
   */
  @NonNull
  public final TorraFenTextView textEmailAddress;

  /**
   * Shows the form submit time
   */
  @NonNull
  public final TorraFenTextView txtFormSubmitTime;

  @NonNull
  public final TorraFenTextView txtNoResponseView;

  /**
   * Shows the form total response count
   */
  @NonNull
  public final TorraFenTextView txtResponseCount;

  /**
   * Shows the user submitted information
   */
  @NonNull
  public final TorraFenTextView txtUserEmail;

  /**
   * Shows the user submitted information
   */
  @NonNull
  public final TorraFenTextView txtUserMobile;

  /**
   * Shows the user submitted information
   */
  @NonNull
  public final TorraFenTextView txtUserTitle;

  /**
   * The constructor is private so that every instance comes from bind, which has already confirmed
   * that each argument was found; the constructor only stores the references and checks nothing.
   */
  private FragmentIndividualAnswerKotlinBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton btnFloat, @NonNull LinearLayout buttonResponseDelete,
      @NonNull ImageView buttonResponseViewNext, @NonNull ImageView buttonResponseViewPrevious,
      @NonNull ImageView imageBack, @NonNull TorraFenEditTextView indexText,
      @NonNull LinearLayout layoutFormResponseTitle,
      @NonNull LinearLayout layoutResponseSwipeGuide,
      @NonNull LinearLayout linearLayoutViewResponse,
      @NonNull LinearLayout linearProgressIndividualResponseLaunch,
      @NonNull ProgressBar progressIndividualResponseLaunch,
      @NonNull RecyclerView recycleViewFormResponseView,
      @NonNull CoordinatorLayout rootCoordinatorLayout,
      @NonNull LayoutInflateQuizScoreCardBinding scoreCardContainer,
      @NonNull SeekBar seekbarResponseView, @NonNull TorraFenTextView textEmailAddress,
      @NonNull TorraFenTextView txtFormSubmitTime,
      @NonNull TorraFenTextView txtNoResponseView,
      @NonNull TorraFenTextView txtResponseCount, @NonNull TorraFenTextView txtUserEmail,
      @NonNull TorraFenTextView txtUserMobile, @NonNull TorraFenTextView txtUserTitle) {
    this.rootView = rootView;
    this.btnFloat = btnFloat;
    this.buttonResponseDelete = buttonResponseDelete;
    this.buttonResponseViewNext = buttonResponseViewNext;
    this.buttonResponseViewPrevious = buttonResponseViewPrevious;
    this.imageBack = imageBack;
    this.indexText = indexText;
    this.layoutFormResponseTitle = layoutFormResponseTitle;
    this.layoutResponseSwipeGuide = layoutResponseSwipeGuide;
    this.linearLayoutViewResponse = linearLayoutViewResponse;
    this.linearProgressIndividualResponseLaunch = linearProgressIndividualResponseLaunch;
    this.progressIndividualResponseLaunch = progressIndividualResponseLaunch;
    this.recycleViewFormResponseView = recycleViewFormResponseView;
    this.rootCoordinatorLayout = rootCoordinatorLayout;
    this.scoreCardContainer = scoreCardContainer;
    this.seekbarResponseView = seekbarResponseView;
    this.textEmailAddress = textEmailAddress;
    this.txtFormSubmitTime = txtFormSubmitTime;
    this.txtNoResponseView = txtNoResponseView;
    this.txtResponseCount = txtResponseCount;
    this.txtUserEmail = txtUserEmail;
    this.txtUserMobile = txtUserMobile;
    this.txtUserTitle = txtUserTitle;
  }

  /**
   * This returns the exact view that bind received and cast, which is the top of the inflated
   * layout and not any of the looked-up children.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is attached nowhere, so
   * the caller must add it to a hierarchy.
   */
  @NonNull
  public static FragmentIndividualAnswerKotlinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIndividualAnswerKotlinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent still supply layout params while inflate
    // returns the layout's own root instead of the parent, which is the view bind expects.
    View root = inflater.inflate(R.layout.fragment_individual_answer_kotlin, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a view is missing, the exception is thrown while the
    // root is already inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentIndividualAnswerKotlinBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still
    // holding the failing ID. The block itself can only end in the return, never by falling
    // through.
    missingId: {
      // Each step sets id before its lookup so the error path can report exactly which view was
      // absent. For example, if btn_float is missing, binding stops here and the message names
      // that ID in the form package:id/btn_float.
      id = R.id.btn_float;
      // findChildViewById searches the root's descendants and yields null instead of throwing when
      // the ID is absent. The generic result is cast to the declared type, so a view of another
      // class fails here with a ClassCastException.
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

      id = R.id.imageBack;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.indexText;
      TorraFenEditTextView indexText = ViewBindings.findChildViewById(rootView, id);
      if (indexText == null) {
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

      id = R.id.linear_progress_individual_response_launch;
      LinearLayout linearProgressIndividualResponseLaunch = ViewBindings.findChildViewById(rootView, id);
      if (linearProgressIndividualResponseLaunch == null) {
        break missingId;
      }

      id = R.id.progress_individual_response_launch;
      ProgressBar progressIndividualResponseLaunch = ViewBindings.findChildViewById(rootView, id);
      if (progressIndividualResponseLaunch == null) {
        break missingId;
      }

      id = R.id.recycle_view_form_response_view;
      RecyclerView recycleViewFormResponseView = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewFormResponseView == null) {
        break missingId;
      }

      id = R.id.rootCoordinatorLayout;
      CoordinatorLayout rootCoordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootCoordinatorLayout == null) {
        break missingId;
      }

      id = R.id.score_card_container;
      // This is fetched as a plain View because it is handed whole to the nested binding below,
      // and the null check must come before that bind call.
      View scoreCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (scoreCardContainer == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups run, so checks proceed through
      // score_card_container, then this bind, then seekbar_response_view onward.
      LayoutInflateQuizScoreCardBinding binding_scoreCardContainer = LayoutInflateQuizScoreCardBinding.bind(scoreCardContainer);

      id = R.id.seekbar_response_view;
      SeekBar seekbarResponseView = ViewBindings.findChildViewById(rootView, id);
      if (seekbarResponseView == null) {
        break missingId;
      }

      id = R.id.textEmailAddress;
      TorraFenTextView textEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (textEmailAddress == null) {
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

      id = R.id.txt_user_email;
      TorraFenTextView txtUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtUserEmail == null) {
        break missingId;
      }

      id = R.id.txt_user_mobile;
      TorraFenTextView txtUserMobile = ViewBindings.findChildViewById(rootView, id);
      if (txtUserMobile == null) {
        break missingId;
      }

      id = R.id.txt_user_title;
      TorraFenTextView txtUserTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtUserTitle == null) {
        break missingId;
      }

      // This line is reached only when all 22 lookups found a view. The cast of rootView to
      // RelativeLayout happens here, so a root of another type passes every lookup and only then
      // throws a ClassCastException.
      return new FragmentIndividualAnswerKotlinBinding((RelativeLayout) rootView, btnFloat,
          buttonResponseDelete, buttonResponseViewNext, buttonResponseViewPrevious, imageBack,
          indexText, layoutFormResponseTitle, layoutResponseSwipeGuide, linearLayoutViewResponse,
          linearProgressIndividualResponseLaunch, progressIndividualResponseLaunch,
          recycleViewFormResponseView, rootCoordinatorLayout, binding_scoreCardContainer,
          seekbarResponseView, textEmailAddress, txtFormSubmitTime, txtNoResponseView,
          txtResponseCount, txtUserEmail, txtUserMobile, txtUserTitle);
    }
    // This line is reached only through a break, so id names the first missing view.
    // getResourceName turns that number into a readable name for the message; for example, a
    // missing txt_user_title yields package:id/txt_user_title.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
