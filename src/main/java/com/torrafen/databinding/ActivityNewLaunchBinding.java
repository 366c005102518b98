/*
 * Gives typed access to the launch screen layout: a CoordinatorLayout root holding a bottom
 * navigation bar and a floating action button. inflate builds the tree and hands its root to bind.
 * bind looks up the two children and throws, naming the missing resource, if either is absent.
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

public final class ActivityNewLaunchBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final FloatingActionButton buttonFormTypeChooser;

  @NonNull
  public final CoordinatorLayout container;

  private ActivityNewLaunchBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BottomNavigationView bottomNavigation,
      @NonNull FloatingActionButton buttonFormTypeChooser,
      @NonNull CoordinatorLayout container) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.buttonFormTypeChooser = buttonFormTypeChooser;
    this.container = container;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewLaunchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflated view itself is returned. It is attached with addView only when
    // asked, which needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.activity_new_launch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewLaunchBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one ends the block and is reported.
    int id;
    missingId: {
      id = AppResources.id.bottom_navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = AppResources.id.button_form_type_chooser;
      FloatingActionButton buttonFormTypeChooser = ViewBindings.findChildViewById(rootView, id);
      if (buttonFormTypeChooser == null) {
        break missingId;
      }

      // The root itself, cast rather than looked up, so container and getRoot return the same
      // object.
      CoordinatorLayout container = (CoordinatorLayout) rootView;

      return new ActivityNewLaunchBinding((CoordinatorLayout) rootView, bottomNavigation,
          buttonFormTypeChooser, container);
    }
    // id holds the last ID tried. For example, if the bar exists but the button does not, the
    // message names button_form_type_chooser.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
