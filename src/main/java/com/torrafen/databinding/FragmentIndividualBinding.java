/*
 * Gives typed access to the views of the fragment_individual layout. An instance is built either
 * by the inflate methods, which inflate the layout and pass its root to bind, or by calling bind
 * on an existing tree. bind looks up each required child by ID in a fixed order and throws a
 * NullPointerException naming the first one that is absent. Otherwise it passes every reference to
 * the private constructor. The root appears twice in the result, as the private rootView_ behind
 * getRoot and as the public rootView field, and both hold the same RelativeLayout object.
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

public final class FragmentIndividualBinding implements ViewBinding {
  /**
   * The trailing underscore separates this private field from the public rootView, which bind
   * fills with the very same object; getRoot reads this one.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final ImageView btnBackArrow;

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
  public final TorraFenEditTextView indexText;

  /**
   * Shows the form title
   */
  @NonNull
  public final LinearLayout layoutFormResponseTitle;

  @NonNull
  public final LinearLayout layoutResponseSwipeGuide;

  @NonNull
  public final LinearLayout linearLayout;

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
   * Unlike rootView, this one is searched for below the root and must exist as a descendant.
   */
  @NonNull
  public final CoordinatorLayout rootCoordinatorLayout;

  /**
   * This is not a looked-up child: bind passes the cast root here, so it is identical to getRoot()
   * and rootView_.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SeekBar seekbarResponseView;

  /**
   * Shows the email address
   */
  @NonNull
  public final TorraFenTextView txtEmailAddress;

  /**
   * Shows the form submit time
   */
  @NonNull
  public final TorraFenTextView txtFormSubmitTime;

  /**
   * Shows the form title
   */
  @NonNull
  public final TorraFenTextView txtFormTitle;

  /**
   * Shows the user submitted information
   */
  @NonNull
  public final TorraFenTextView txtFormUserInfo;

  @NonNull
  public final TorraFenTextView txtNoResponseView;

  /**
   * Shows the form total response count
   */
  @NonNull
  public final TorraFenTextView txtResponseCount;

  /**
   * The constructor is private so that instances come only from bind. The first and sixteenth
   * parameters receive the same root object, and nothing here checks the references.
   */
  private FragmentIndividualBinding(@NonNull RelativeLayout rootView_, @NonNull ImageView btnBackArrow,
      @NonNull FloatingActionButton btnFloat, @NonNull LinearLayout buttonResponseDelete,
      @NonNull ImageView buttonResponseViewNext, @NonNull ImageView buttonResponseViewPrevious,
      @NonNull TorraFenEditTextView indexText, @NonNull LinearLayout layoutFormResponseTitle,
      @NonNull LinearLayout layoutResponseSwipeGuide, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout linearLayoutViewResponse,
      @NonNull LinearLayout linearProgressIndividualResponseLaunch,
      @NonNull ProgressBar progressIndividualResponseLaunch,
      @NonNull RecyclerView recycleViewFormResponseView,
      @NonNull CoordinatorLayout rootCoordinatorLayout, @NonNull RelativeLayout rootView,
      @NonNull SeekBar seekbarResponseView, @NonNull TorraFenTextView txtEmailAddress,
      @NonNull TorraFenTextView txtFormSubmitTime, @NonNull TorraFenTextView txtFormTitle,
      @NonNull TorraFenTextView txtFormUserInfo,
      @NonNull TorraFenTextView txtNoResponseView,
      @NonNull TorraFenTextView txtResponseCount) {
    this.rootView_ = rootView_;
    this.btnBackArrow = btnBackArrow;
    this.btnFloat = btnFloat;
    this.buttonResponseDelete = buttonResponseDelete;
    this.buttonResponseViewNext = buttonResponseViewNext;
    this.buttonResponseViewPrevious = buttonResponseViewPrevious;
    this.indexText = indexText;
    this.layoutFormResponseTitle = layoutFormResponseTitle;
    this.layoutResponseSwipeGuide = layoutResponseSwipeGuide;
    this.linearLayout = linearLayout;
    this.linearLayoutViewResponse = linearLayoutViewResponse;
    this.linearProgressIndividualResponseLaunch = linearProgressIndividualResponseLaunch;
    this.progressIndividualResponseLaunch = progressIndividualResponseLaunch;
    this.recycleViewFormResponseView = recycleViewFormResponseView;
    this.rootCoordinatorLayout = rootCoordinatorLayout;
    this.rootView = rootView;
    this.seekbarResponseView = seekbarResponseView;
    this.txtEmailAddress = txtEmailAddress;
    this.txtFormSubmitTime = txtFormSubmitTime;
    this.txtFormTitle = txtFormTitle;
    this.txtFormUserInfo = txtFormUserInfo;
    this.txtNoResponseView = txtNoResponseView;
    this.txtResponseCount = txtResponseCount;
  }

  /**
   * This returns the root exactly as bind cast it, which is the same object as the public rootView
   * field.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  /**
   * Without a parent, the root's layout params from the XML have no container to apply to, and the
   * view stays detached until the caller adds it.
   */
  @NonNull
  public static FragmentIndividualBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIndividualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root proper layout params while keeping
    // root as the inflated view rather than the parent that inflate would otherwise return.
    View root = inflater.inflate(R.layout.fragment_individual, parent, false);
    // Setting attachToParent to true is valid only with a non-null parent, since addView is called
    // on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before binding, so a missing view causes the exception after the root
    // has already joined parent.
    return bind(root);
  }

  @NonNull
  public static FragmentIndividualBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Any failed lookup leaves this block through break with id still set to the failing ID.
    // Success leaves it only through the return at its end.
    missingId: {
      // Lookups run in this fixed order, and binding stops at the first absent ID without checking
      // the later ones.
      id = R.id.btn_back_arrow;
      // A null result means the ID is not among the root's descendants. A view of a different
      // class would instead fail the implicit cast with a ClassCastException.
      ImageView btnBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (btnBackArrow == null) {
        break missingId;
      }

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

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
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

      // The cast sits between lookups, so all 14 lookups above must succeed before it runs. A root
      // that is not a RelativeLayout throws a ClassCastException here, before the seven later IDs
      // are checked.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.seekbar_response_view;
      SeekBar seekbarResponseView = ViewBindings.findChildViewById(rootView, id);
      if (seekbarResponseView == null) {
        break missingId;
      }

      // This layout uses the ID txtEmailAddress, so an element carrying a different ID for the
      // email text would stop binding here.
      id = R.id.txtEmailAddress;
      TorraFenTextView txtEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtEmailAddress == null) {
        break missingId;
      }

      id = R.id.txt_form_submit_time;
      TorraFenTextView txtFormSubmitTime = ViewBindings.findChildViewById(rootView, id);
      if (txtFormSubmitTime == null) {
        break missingId;
      }

      id = R.id.txt_form_title;
      TorraFenTextView txtFormTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtFormTitle == null) {
        break missingId;
      }

      id = R.id.txt_form_user_info;
      TorraFenTextView txtFormUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtFormUserInfo == null) {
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

      // Reaching this line means all 21 lookups found a view. rootView_ is passed twice, filling
      // both the field behind getRoot and the public rootView.
      return new FragmentIndividualBinding(rootView_, btnBackArrow, btnFloat,
          buttonResponseDelete, buttonResponseViewNext, buttonResponseViewPrevious, indexText,
          layoutFormResponseTitle, layoutResponseSwipeGuide, linearLayout,
          linearLayoutViewResponse, linearProgressIndividualResponseLaunch,
          progressIndividualResponseLaunch, recycleViewFormResponseView, rootCoordinatorLayout,
          rootView_, seekbarResponseView, txtEmailAddress, txtFormSubmitTime, txtFormTitle,
          txtFormUserInfo, txtNoResponseView, txtResponseCount);
    }
    // This line is reached only through a break. For example, if txt_response_count alone is
    // missing, id still holds that ID, and the message reads with the name
    // package:id/txt_response_count.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning means no caller ever holds a binding with missing views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
