/*
 * Binds the launch screen layout. bind looks up the bottom navigation, the floating action button
 * and a LinearLayout under a CoordinatorLayout root, and each inflate overload routes through
 * bind. The lookups run in that order, and the first missing one ends in a NullPointerException
 * naming its id. The container field is never looked up; it is the root itself.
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
import com.torrafen.R;

public final class LayoutLaunchNewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final FloatingActionButton buttonFormTypeChooser;

  /**
   * Same object as the private rootView, so getRoot() and container refer to one view.
   */
  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final LinearLayout fragmentLaunchNavigation;

  private LayoutLaunchNewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BottomNavigationView bottomNavigation,
      @NonNull FloatingActionButton buttonFormTypeChooser, @NonNull CoordinatorLayout container,
      @NonNull LinearLayout fragmentLaunchNavigation) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.buttonFormTypeChooser = buttonFormTypeChooser;
    this.container = container;
    this.fragmentLaunchNavigation = fragmentLaunchNavigation;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLaunchNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLaunchNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is fixed at false so inflate returns the layout root. The optional attach to parent
    // happens on the next lines and needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_launch_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLaunchNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.button_form_type_chooser;
      FloatingActionButton buttonFormTypeChooser = ViewBindings.findChildViewById(rootView, id);
      if (buttonFormTypeChooser == null) {
        break missingId;
      }

      // This cast sits between the lookups, so a wrong root type surfaces as a ClassCastException
      // only after the first two lookups succeed.
      CoordinatorLayout container = (CoordinatorLayout) rootView;

      id = R.id.fragment_launch_navigation;
      LinearLayout fragmentLaunchNavigation = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLaunchNavigation == null) {
        break missingId;
      }

      // rootView is cast again here for the private root field. Both casts yield the same
      // reference.
      return new LayoutLaunchNewBinding((CoordinatorLayout) rootView, bottomNavigation,
          buttonFormTypeChooser, container, fragmentLaunchNavigation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
