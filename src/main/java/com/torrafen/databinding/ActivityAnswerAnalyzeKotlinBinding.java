/*
 * Gives typed access to the answers screen's bottom navigation and its launch progress views.
 * inflate builds the layout unattached, adds it to the parent only when asked, and then calls
 * bind. bind looks up the three children by ID in turn; the first one missing ends the search and
 * an exception names its ID. The root needs no lookup and is cast to ConstraintLayout, serving as
 * both rootView and container.
 */
package com.torrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.torrafen.AppResources;

/**
 * Holds direct references to the views of the activity_answer_analyze_kotlin layout (the answers
 * screen). container is the root itself.
 */
public final class ActivityAnswerAnalyzeKotlinBinding implements ViewBinding {
  /**
   * Exposed through getRoot; it is the same object as container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout linearProgressIndividualResponseLaunch;

  @NonNull
  public final ProgressBar progressIndividualResponseLaunch;

  private ActivityAnswerAnalyzeKotlinBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNavigation, @NonNull ConstraintLayout container,
      @NonNull LinearLayout linearProgressIndividualResponseLaunch,
      @NonNull ProgressBar progressIndividualResponseLaunch) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.container = container;
    this.linearProgressIndividualResponseLaunch = linearProgressIndividualResponseLaunch;
    this.progressIndividualResponseLaunch = progressIndividualResponseLaunch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnswerAnalyzeKotlinBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes produce no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnswerAnalyzeKotlinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is this layout's root; attaching during inflate
    // would return the parent instead.
    View root = inflater.inflate(AppResources.layout.activity_answer_analyze_kotlin, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnswerAnalyzeKotlinBinding bind(@NonNull View rootView) {
    // Keeps the ID of the current lookup so the exception can report the one that failed.
    int id;
    // Each break leaves this block for the throw; only a complete set of views reaches the return.
    missingId: {
      id = AppResources.id.bottom_navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      // The root itself, cast rather than looked up; a different root type throws
      // ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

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

      return new ActivityAnswerAnalyzeKotlinBinding((ConstraintLayout) rootView, bottomNavigation,
          container, linearProgressIndividualResponseLaunch, progressIndividualResponseLaunch);
    }
    // Turns the numeric ID into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
