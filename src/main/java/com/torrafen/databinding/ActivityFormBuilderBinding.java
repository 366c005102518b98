/*
 * Binds the form builder layout to typed references for its add-question button and bottom
 * navigation bar. inflate loads activity_form_builder and delegates to bind, which checks the two
 * children in order and throws with the resource name of the first one not found. The root is
 * exposed twice, through getRoot() and as the container field.
 */
package com.torrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.torrafen.AppResources;

public final class ActivityFormBuilderBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton addQuestionBtn;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  /**
   * Same object as rootView; bind fills it from the root itself instead of a lookup.
   */
  @NonNull
  public final CoordinatorLayout container;

  private ActivityFormBuilderBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton addQuestionBtn,
      @NonNull BottomNavigationView bottomNavigation, @NonNull CoordinatorLayout container) {
    this.rootView = rootView;
    this.addQuestionBtn = addQuestionBtn;
    this.bottomNavigation = bottomNavigation;
    this.container = container;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFormBuilderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFormBuilderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params during inflation; with attachToParent true it must not
    // be null, or addView throws.
    View root = inflater.inflate(AppResources.layout.activity_form_builder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFormBuilderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = AppResources.id.add_question_btn;
      FloatingActionButton addQuestionBtn = ViewBindings.findChildViewById(rootView, id);
      if (addQuestionBtn == null) {
        break missingId;
      }

      id = AppResources.id.bottom_navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      // Taken from the root, so container has no missing-id case, but a root that is not a
      // CoordinatorLayout throws ClassCastException here before construction.
      CoordinatorLayout container = (CoordinatorLayout) rootView;

      return new ActivityFormBuilderBinding((CoordinatorLayout) rootView, addQuestionBtn,
          bottomNavigation, container);
    }
    // Only a break gets here, so id is whichever of add_question_btn or bottom_navigation was not
    // found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
