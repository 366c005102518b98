/*
 * Holds the views of the fragment_new_settings_form_builder layout: a CoordinatorLayout root, a
 * TabLayout, an AppBarLayout and a ViewPager2. Both inflate overloads end in bind, the only caller
 * of the private constructor. bind checks the three child ids in a fixed order and throws with the
 * resource name of the first one missing.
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

public final class FragmentNewSettingsFormBuilderBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout layoutCoordinatorFormControlParent;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppBarLayout toolBarContainer;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentNewSettingsFormBuilderBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout layoutCoordinatorFormControlParent, @NonNull TabLayout tabLayout,
      @NonNull AppBarLayout toolBarContainer, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.layoutCoordinatorFormControlParent = layoutCoordinatorFormControlParent;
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
  public static FragmentNewSettingsFormBuilderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewSettingsFormBuilderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.fragment_new_settings_form_builder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewSettingsFormBuilderBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // No lookup is done for this field. It is rootView itself, so it and getRoot return the same
      // object. The cast runs before any lookup, so a root that is not a CoordinatorLayout fails
      // with ClassCastException first.
      CoordinatorLayout layoutCoordinatorFormControlParent = (CoordinatorLayout) rootView;

      // The tab strip is checked first. If it and view_pager are both missing, only tabLayout's
      // name appears in the message.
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

      // This second cast of rootView repeats the earlier one and yields the same object.
      return new FragmentNewSettingsFormBuilderBinding((CoordinatorLayout) rootView,
          layoutCoordinatorFormControlParent, tabLayout, toolBarContainer, viewPager);
    }
    // Reached only by break, with id still holding the entry that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
