/*
 * Wraps an inflated layout whose root is a CoordinatorLayout and gives typed access to a
 * TabLayout, an AppBarLayout and a ViewPager2 inside it. Both inflate overloads end in bind, which
 * finds each child by id and builds the object only when all three exist. Otherwise it throws a
 * NullPointerException naming the first missing id. The root is held twice: privately for getRoot
 * and as the public layoutCoordinatorQuizSettings.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.torrafen.AppResources;

public final class FragmentNewSettingsQuizBuilderBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout layoutCoordinatorQuizSettings;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppBarLayout toolBarContainer;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentNewSettingsQuizBuilderBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout layoutCoordinatorQuizSettings, @NonNull TabLayout tabLayout,
      @NonNull AppBarLayout toolBarContainer, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.layoutCoordinatorQuizSettings = layoutCoordinatorQuizSettings;
    this.tabLayout = tabLayout;
    this.toolBarContainer = toolBarContainer;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewSettingsQuizBuilderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewSettingsQuizBuilderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, because attaching would make it return the parent instead of
    // the layout root that bind needs; the parent, when given, only supplies layout params.
    View root = inflater.inflate(AppResources.layout.fragment_new_settings_quiz_builder, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewSettingsQuizBuilderBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another type fails with
      // ClassCastException rather than with the missing-view message.
      CoordinatorLayout layoutCoordinatorQuizSettings = (CoordinatorLayout) rootView;

      id = AppResources.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = AppResources.id.tool_bar_container;
      AppBarLayout toolBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolBarContainer == null) {
        break missingId;
      }

      id = AppResources.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentNewSettingsQuizBuilderBinding((CoordinatorLayout) rootView,
          layoutCoordinatorQuizSettings, tabLayout, toolBarContainer, viewPager);
    }
    // Reached only by a break, with id still set to the lookup that failed: if tabLayout exists
    // but tool_bar_container does not, the message ends with the resource name of
    // tool_bar_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
