/*
 * Gives typed access to the response-analysis layout: a ConstraintLayout root containing a bottom
 * navigation view, a LinearLayout and a progress bar. Callers either go through inflate, which
 * builds the tree and calls bind, or call bind on an existing root. bind resolves the three
 * children in declaration order and returns a binding only when all of them exist. No field
 * aliases the root, so it is reachable only through getRoot.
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

public final class ActivityNewResponseAnalyzeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final LinearLayout linearProgressIndividualResponseLaunch;

  @NonNull
  public final ProgressBar progressIndividualResponseLaunch;

  private ActivityNewResponseAnalyzeBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNavigationView,
      @NonNull LinearLayout linearProgressIndividualResponseLaunch,
      @NonNull ProgressBar progressIndividualResponseLaunch) {
    this.rootView = rootView;
    this.bottomNavigationView = bottomNavigationView;
    this.linearProgressIndividualResponseLaunch = linearProgressIndividualResponseLaunch;
    this.progressIndividualResponseLaunch = progressIndividualResponseLaunch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewResponseAnalyzeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewResponseAnalyzeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflated view is returned. It is attached by hand only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(AppResources.layout.activity_new_response_analyze, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewResponseAnalyzeBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one ends the block and is reported.
    int id;
    missingId: {
      id = AppResources.id.bottomNavigationView;
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      // Each lookup searches the whole subtree below the root, so these views are found however
      // deeply they are nested.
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

      // The root is cast only after all three lookups succeed. A ViewGroup root of another class
      // therefore fails here with ClassCastException rather than with the missing-view message.
      return new ActivityNewResponseAnalyzeBinding((ConstraintLayout) rootView,
          bottomNavigationView, linearProgressIndividualResponseLaunch,
          progressIndividualResponseLaunch);
    }
    // id still holds the ID whose lookup returned null. For example, if only the progress bar is
    // absent, the message names progress_individual_response_launch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
