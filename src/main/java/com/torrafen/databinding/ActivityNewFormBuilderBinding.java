/*
 * Binds the activity_new_form_builder layout, whose CoordinatorLayout root holds a
 * FloatingActionButton, a BottomNavigationView and a LinearLayout, each found by ID. inflate
 * creates the tree and defers to bind. bind checks the three child IDs in order and reuses the
 * root itself for the container field. It throws a NullPointerException naming the first missing
 * ID.
 */
package com.torrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.torrafen.AppResources;

public final class ActivityNewFormBuilderBinding implements ViewBinding {
  /**
   * Same object as container, since both come from the single rootView passed to bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton addQuestionBtn;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  /**
   * Not looked up by ID: bind assigns the root here, so container and getRoot() return the same
   * CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final LinearLayout layoutLongPressGuide;

  private ActivityNewFormBuilderBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton addQuestionBtn,
      @NonNull BottomNavigationView bottomNavigation, @NonNull CoordinatorLayout container,
      @NonNull LinearLayout layoutLongPressGuide) {
    this.rootView = rootView;
    this.addQuestionBtn = addQuestionBtn;
    this.bottomNavigation = bottomNavigation;
    this.container = container;
    this.layoutLongPressGuide = layoutLongPressGuide;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewFormBuilderBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the inflated root gets no parent layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewFormBuilderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives root parent-suited layout params; parent
    // must be non-null if attachToParent is true, because it is then used to add the view.
    View root = inflater.inflate(AppResources.layout.activity_new_form_builder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewFormBuilderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID, which is reported below.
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

      // The cast comes before the last lookup, so a root of another type fails here with
      // ClassCastException even if layout_long_press_guide is also missing.
      CoordinatorLayout container = (CoordinatorLayout) rootView;

      id = AppResources.id.layout_long_press_guide;
      LinearLayout layoutLongPressGuide = ViewBindings.findChildViewById(rootView, id);
      if (layoutLongPressGuide == null) {
        break missingId;
      }

      return new ActivityNewFormBuilderBinding((CoordinatorLayout) rootView, addQuestionBtn,
          bottomNavigation, container, layoutLongPressGuide);
    }
    // id still holds the ID of the lookup that returned null, e.g. bottom_navigation when that
    // view is absent, and its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
