/*
 * Binds the activity_import_question_all_form layout, whose root is a RelativeLayout, to typed
 * fields: two ImageViews, three LinearLayouts, a RecyclerView, an AppBarLayout and two text views.
 * inflate loads the layout and calls bind, which finds nine children by id in a fixed order and
 * reuses the root itself as layoutHomeContainer. The first child not found stops the search and
 * raises a NullPointerException with that child's resource name; otherwise every field is assigned
 * once in the private constructor and never changes. bind also accepts a tree inflated elsewhere,
 * as long as its root is a RelativeLayout.
 */
package com.torrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.torrafen.AppResources;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

public final class ActivityImportQuestionAllFormBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgToolbarLongPressBack;

  @NonNull
  public final ImageView imgToolbarSearch;

  /**
   * Same object as rootView, since bind assigns it from the root.
   */
  @NonNull
  public final RelativeLayout layoutHomeContainer;

  @NonNull
  public final LinearLayout linearLayoutLongPressToolbar;

  @NonNull
  public final LinearLayout linearSnackBar;

  /**
   * Declared as a LinearLayout, so the view under progress_circular_launch must be one for bind to
   * succeed.
   */
  @NonNull
  public final LinearLayout progressCircularLaunch;

  @NonNull
  public final RecyclerView recyclerDashboardForms;

  @NonNull
  public final AppBarLayout toolBarContainer;

  @NonNull
  public final TorraFenTextView txtCenterLaunch;

  @NonNull
  public final TorraFenTextView txtToolbarLongPressSelectedItemsCount;

  private ActivityImportQuestionAllFormBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgToolbarLongPressBack, @NonNull ImageView imgToolbarSearch,
      @NonNull RelativeLayout layoutHomeContainer,
      @NonNull LinearLayout linearLayoutLongPressToolbar, @NonNull LinearLayout linearSnackBar,
      @NonNull LinearLayout progressCircularLaunch, @NonNull RecyclerView recyclerDashboardForms,
      @NonNull AppBarLayout toolBarContainer, @NonNull TorraFenTextView txtCenterLaunch,
      @NonNull TorraFenTextView txtToolbarLongPressSelectedItemsCount) {
    this.rootView = rootView;
    this.imgToolbarLongPressBack = imgToolbarLongPressBack;
    this.imgToolbarSearch = imgToolbarSearch;
    this.layoutHomeContainer = layoutHomeContainer;
    this.linearLayoutLongPressToolbar = linearLayoutLongPressToolbar;
    this.linearSnackBar = linearSnackBar;
    this.progressCircularLaunch = progressCircularLaunch;
    this.recyclerDashboardForms = recyclerDashboardForms;
    this.toolBarContainer = toolBarContainer;
    this.txtCenterLaunch = txtCenterLaunch;
    this.txtToolbarLongPressSelectedItemsCount = txtToolbarLongPressSelectedItemsCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImportQuestionAllFormBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller decides where getRoot() goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImportQuestionAllFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent only provides layout params for the root, and
    // addView below does the attaching. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(AppResources.layout.activity_import_question_all_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImportQuestionAllFormBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Nine lookups run in this order. With linear_snack_bar and txt_center_launch both absent,
    // only linear_snack_bar is reported, since the block exits at the first miss.
    missingId: {
      id = AppResources.id.img_toolbar_long_press_back;
      ImageView imgToolbarLongPressBack = ViewBindings.findChildViewById(rootView, id);
      if (imgToolbarLongPressBack == null) {
        break missingId;
      }

      id = AppResources.id.img_toolbar_search;
      ImageView imgToolbarSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgToolbarSearch == null) {
        break missingId;
      }

      // Comes from the root, not a lookup, so it has no missing-id case; a root that is not a
      // RelativeLayout throws ClassCastException here.
      RelativeLayout layoutHomeContainer = (RelativeLayout) rootView;

      id = AppResources.id.linear_layout_long_press_toolbar;
      LinearLayout linearLayoutLongPressToolbar = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutLongPressToolbar == null) {
        break missingId;
      }

      id = AppResources.id.linear_snack_bar;
      LinearLayout linearSnackBar = ViewBindings.findChildViewById(rootView, id);
      if (linearSnackBar == null) {
        break missingId;
      }

      id = AppResources.id.progress_circular_launch;
      // findChildViewById is generic, so if the view under this id is not a LinearLayout the
      // implicit cast throws ClassCastException at this assignment instead of taking the
      // missing-id path.
      LinearLayout progressCircularLaunch = ViewBindings.findChildViewById(rootView, id);
      if (progressCircularLaunch == null) {
        break missingId;
      }

      id = AppResources.id.recycler_dashboard_forms;
      RecyclerView recyclerDashboardForms = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDashboardForms == null) {
        break missingId;
      }

      id = AppResources.id.tool_bar_container;
      AppBarLayout toolBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolBarContainer == null) {
        break missingId;
      }

      id = AppResources.id.txt_center_launch;
      TorraFenTextView txtCenterLaunch = ViewBindings.findChildViewById(rootView, id);
      if (txtCenterLaunch == null) {
        break missingId;
      }

      id = AppResources.id.txt_toolbar_long_press_selected_items_count;
      // Last lookup; getting past it means the other eight were found as well.
      TorraFenTextView txtToolbarLongPressSelectedItemsCount = ViewBindings.findChildViewById(rootView, id);
      if (txtToolbarLongPressSelectedItemsCount == null) {
        break missingId;
      }

      // Passes the root twice, as rootView and as layoutHomeContainer.
      return new ActivityImportQuestionAllFormBinding((RelativeLayout) rootView, imgToolbarLongPressBack,
          imgToolbarSearch, layoutHomeContainer, linearLayoutLongPressToolbar, linearSnackBar,
          progressCircularLaunch, recyclerDashboardForms, toolBarContainer, txtCenterLaunch,
          txtToolbarLongPressSelectedItemsCount);
    }
    // Only a break reaches this; id still holds the failing id, because each step sets it before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
