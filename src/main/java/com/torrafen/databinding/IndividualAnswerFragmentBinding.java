/*
 * Wraps the view tree inflated from the individual_answer_fragment layout, whose root is a
 * RelativeLayout, and exposes twenty-one required children as typed final fields. Both inflate
 * methods inflate the layout and then call bind, which looks up each child in a fixed order. The
 * private constructor runs only after every lookup has succeeded, so a returned instance never
 * holds a null field. A missing child stops the lookups and raises a NullPointerException that
 * names that child's resource. getRoot gives back the bound root for display or attachment.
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
import com.torrafen.AppResources;
import com.torrafen.refactor.views.customViews.TorraFenEditTextView;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

public final class IndividualAnswerFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton btnFloat;

  /**
   * Typed as a LinearLayout, not a button, so callers handle it as a container, for example by
   * setting a click listener on the whole group.
   */
  @NonNull
  public final LinearLayout buttonResponseDelete;

  @NonNull
  public final ImageView buttonResponseViewNext;

  @NonNull
  public final ImageView buttonResponseViewPrevious;

  @NonNull
  public final ImageView imageBack;

  /**
   * This is the one field typed as an editable text view; the other text fields are all
   * TorraFenTextView.
   */
  @NonNull
  public final TorraFenEditTextView indexText;

  @NonNull
  public final LinearLayout layoutFormResponseTitle;

  @NonNull
  public final LinearLayout layoutResponseSwipeGuide;

  @NonNull
  public final LinearLayout linearLayoutViewResponse;

  /**
   * The LinearLayout here and the ProgressBar below are bound from two separate ids, and bind
   * requires both.
   */
  @NonNull
  public final LinearLayout linearProgressIndividualResponseLaunch;

  @NonNull
  public final ProgressBar progressIndividualResponseLaunch;

  @NonNull
  public final RecyclerView recycleViewFormResponseView;

  /**
   * Despite its name, this is found by id among the root's children and is not the view that
   * getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout rootCoordinatorLayout;

  @NonNull
  public final SeekBar seekbarResponseView;

  @NonNull
  public final TorraFenTextView textEmailAddress;

  @NonNull
  public final TorraFenTextView txtFormSubmitTime;

  @NonNull
  public final TorraFenTextView txtNoResponseView;

  @NonNull
  public final TorraFenTextView txtResponseCount;

  @NonNull
  public final TorraFenTextView txtUserEmail;

  @NonNull
  public final TorraFenTextView txtUserMobile;

  @NonNull
  public final TorraFenTextView txtUserTitle;

  /**
   * Only bind calls this, and only after every lookup returned non-null. The argument order must
   * match the call at the end of bind, because several neighbouring parameters share a type and a
   * swap would still compile.
   */
  private IndividualAnswerFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton btnFloat, @NonNull LinearLayout buttonResponseDelete,
      @NonNull ImageView buttonResponseViewNext, @NonNull ImageView buttonResponseViewPrevious,
      @NonNull ImageView imageBack, @NonNull TorraFenEditTextView indexText,
      @NonNull LinearLayout layoutFormResponseTitle,
      @NonNull LinearLayout layoutResponseSwipeGuide,
      @NonNull LinearLayout linearLayoutViewResponse,
      @NonNull LinearLayout linearProgressIndividualResponseLaunch,
      @NonNull ProgressBar progressIndividualResponseLaunch,
      @NonNull RecyclerView recycleViewFormResponseView,
      @NonNull CoordinatorLayout rootCoordinatorLayout, @NonNull SeekBar seekbarResponseView,
      @NonNull TorraFenTextView textEmailAddress, @NonNull TorraFenTextView txtFormSubmitTime,
      @NonNull TorraFenTextView txtNoResponseView, @NonNull TorraFenTextView txtResponseCount,
      @NonNull TorraFenTextView txtUserEmail, @NonNull TorraFenTextView txtUserMobile,
      @NonNull TorraFenTextView txtUserTitle) {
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
    this.seekbarResponseView = seekbarResponseView;
    this.textEmailAddress = textEmailAddress;
    this.txtFormSubmitTime = txtFormSubmitTime;
    this.txtNoResponseView = txtNoResponseView;
    this.txtResponseCount = txtResponseCount;
    this.txtUserEmail = txtUserEmail;
    this.txtUserMobile = txtUserMobile;
    this.txtUserTitle = txtUserTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndividualAnswerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller must place getRoot() in a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndividualAnswerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is forced off here even when requested, so that the inflater can use the parent
    // for layout params while the add is done below.
    View root = inflater.inflate(AppResources.layout.individual_answer_fragment, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with a NullPointerException before any
      // binding happens.
      parent.addView(root);
    }
    // bind runs after attaching, so a missing child throws while the root is already inside the
    // parent.
    return bind(root);
  }

  @NonNull
  public static IndividualAnswerFragmentBinding bind(@NonNull View rootView) {
    // Looks up every required child; the id of the first missing one is reported.
    int id;
    missingId: {
      // Each step stores the id before the lookup so that the throw after the block can name the
      // exact failing child. The first null ends the block, and later ids are not checked.
      id = AppResources.id.btn_float;
      FloatingActionButton btnFloat = ViewBindings.findChildViewById(rootView, id);
      if (btnFloat == null) {
        break missingId;
      }

      id = AppResources.id.button_response_delete;
      LinearLayout buttonResponseDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonResponseDelete == null) {
        break missingId;
      }

      id = AppResources.id.button_response_view_next;
      ImageView buttonResponseViewNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonResponseViewNext == null) {
        break missingId;
      }

      id = AppResources.id.button_response_view_previous;
      ImageView buttonResponseViewPrevious = ViewBindings.findChildViewById(rootView, id);
      if (buttonResponseViewPrevious == null) {
        break missingId;
      }

      id = AppResources.id.imageBack;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = AppResources.id.indexText;
      TorraFenEditTextView indexText = ViewBindings.findChildViewById(rootView, id);
      if (indexText == null) {
        break missingId;
      }

      id = AppResources.id.layout_form_response_title;
      LinearLayout layoutFormResponseTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutFormResponseTitle == null) {
        break missingId;
      }

      id = AppResources.id.layout_response_swipe_guide;
      LinearLayout layoutResponseSwipeGuide = ViewBindings.findChildViewById(rootView, id);
      if (layoutResponseSwipeGuide == null) {
        break missingId;
      }

      id = AppResources.id.linear_layout_view_response;
      LinearLayout linearLayoutViewResponse = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutViewResponse == null) {
        break missingId;
      }

      id = AppResources.id.linear_progress_individual_response_launch;
      LinearLayout linearProgressIndividualResponseLaunch = ViewBindings.findChildViewById(rootView, id);
      if (linearProgressIndividualResponseLaunch == null) {
        break missingId;
      }

      id = AppResources.id.progress_individual_response_launch;
      ProgressBar progressIndividualResponseLaunch = ViewBindings.findChildViewById(rootView, id);
      if (progressIndividualResponseLaunch == null) {
        break missingId;
      }

      id = AppResources.id.recycle_view_form_response_view;
      RecyclerView recycleViewFormResponseView = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewFormResponseView == null) {
        break missingId;
      }

      // The lookup is by id among the root's children, so this coordinator must sit inside the
      // RelativeLayout rather than be the root itself.
      id = AppResources.id.rootCoordinatorLayout;
      CoordinatorLayout rootCoordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootCoordinatorLayout == null) {
        break missingId;
      }

      id = AppResources.id.seekbar_response_view;
      SeekBar seekbarResponseView = ViewBindings.findChildViewById(rootView, id);
      if (seekbarResponseView == null) {
        break missingId;
      }

      id = AppResources.id.textEmailAddress;
      TorraFenTextView textEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (textEmailAddress == null) {
        break missingId;
      }

      id = AppResources.id.txt_form_submit_time;
      TorraFenTextView txtFormSubmitTime = ViewBindings.findChildViewById(rootView, id);
      if (txtFormSubmitTime == null) {
        break missingId;
      }

      id = AppResources.id.txt_no_response_view;
      TorraFenTextView txtNoResponseView = ViewBindings.findChildViewById(rootView, id);
      if (txtNoResponseView == null) {
        break missingId;
      }

      id = AppResources.id.txt_response_count;
      TorraFenTextView txtResponseCount = ViewBindings.findChildViewById(rootView, id);
      if (txtResponseCount == null) {
        break missingId;
      }

      id = AppResources.id.txt_user_email;
      TorraFenTextView txtUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtUserEmail == null) {
        break missingId;
      }

      id = AppResources.id.txt_user_mobile;
      TorraFenTextView txtUserMobile = ViewBindings.findChildViewById(rootView, id);
      if (txtUserMobile == null) {
        break missingId;
      }

      id = AppResources.id.txt_user_title;
      TorraFenTextView txtUserTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtUserTitle == null) {
        break missingId;
      }

      // The cast requires the bound view to be a RelativeLayout; any other root type throws
      // ClassCastException here, after all twenty-one lookups have already succeeded.
      return new IndividualAnswerFragmentBinding((RelativeLayout) rootView, btnFloat,
          buttonResponseDelete, buttonResponseViewNext, buttonResponseViewPrevious, imageBack,
          indexText, layoutFormResponseTitle, layoutResponseSwipeGuide, linearLayoutViewResponse,
          linearProgressIndividualResponseLaunch, progressIndividualResponseLaunch,
          recycleViewFormResponseView, rootCoordinatorLayout, seekbarResponseView,
          textEmailAddress, txtFormSubmitTime, txtNoResponseView, txtResponseCount, txtUserEmail,
          txtUserMobile, txtUserTitle);
    }
    // This is reached only through a break. id then holds the last id assigned; for example, if
    // only txt_user_title is missing, the name resolves to that entry.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException, so a caller that wraps bind must catch
    // that type to tell a missing view apart from other errors.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
