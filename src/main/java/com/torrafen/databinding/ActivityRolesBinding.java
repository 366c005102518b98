/*
 * Exposes the views of the activity_roles layout, a RelativeLayout root with a toolbar, tab layout
 * and ViewPager2 below it, as public final fields. inflate produces the view tree and delegates to
 * bind. bind finds seven required descendants by id, throws on the first one missing, and
 * constructs the binding. layoutHomeContainer and the private rootView point at the same root.
 */
package com.torrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.torrafen.AppResources;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

public final class ActivityRolesBinding implements ViewBinding {
  /**
   * Returned by getRoot; same instance as layoutHomeContainer.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgToolbarNavigation;

  @NonNull
  public final RelativeLayout layoutHomeContainer;

  /**
   * A RelativeLayout found by id below the root, distinct from the root itself even though both
   * have the same type.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final Toolbar rootToolbar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppBarLayout toolBarContainer;

  @NonNull
  public final TorraFenTextView txtToolbarTitle;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityRolesBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgToolbarNavigation, @NonNull RelativeLayout layoutHomeContainer,
      @NonNull RelativeLayout relativeLayout, @NonNull Toolbar rootToolbar,
      @NonNull TabLayout tabLayout, @NonNull AppBarLayout toolBarContainer,
      @NonNull TorraFenTextView txtToolbarTitle, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.imgToolbarNavigation = imgToolbarNavigation;
    this.layoutHomeContainer = layoutHomeContainer;
    this.relativeLayout = relativeLayout;
    this.rootToolbar = rootToolbar;
    this.tabLayout = tabLayout;
    this.toolBarContainer = toolBarContainer;
    this.txtToolbarTitle = txtToolbarTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRolesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRolesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; the root is attached by addView below when
    // requested, which requires a non-null parent.
    View root = inflater.inflate(AppResources.layout.activity_roles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRolesBinding bind(@NonNull View rootView) {
    // Records each id before its lookup; on a break it names the missing view.
    int id;
    missingId: {
      id = AppResources.id.img_toolbar_navigation;
      ImageView imgToolbarNavigation = ViewBindings.findChildViewById(rootView, id);
      if (imgToolbarNavigation == null) {
        break missingId;
      }

      // Taken from rootView directly, since findChildViewById never matches the root; throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout layoutHomeContainer = (RelativeLayout) rootView;

      id = AppResources.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = AppResources.id.root_Toolbar;
      // Bound as a Toolbar here, although ActivityResponseAddonsBinding binds the same
      // root_Toolbar id as an AppBarLayout; the type is fixed per layout, and a mismatch throws
      // ClassCastException.
      Toolbar rootToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rootToolbar == null) {
        break missingId;
      }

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

      id = AppResources.id.txt_toolbar_title;
      TorraFenTextView txtToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtToolbarTitle == null) {
        break missingId;
      }

      id = AppResources.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed.
      return new ActivityRolesBinding((RelativeLayout) rootView, imgToolbarNavigation,
          layoutHomeContainer, relativeLayout, rootToolbar, tabLayout, toolBarContainer,
          txtToolbarTitle, viewPager);
    }
    // If view_pager alone is missing, id holds AppResources.id.view_pager and the message ends
    // with its resource name; a view missing earlier in the order is reported instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
