/*
 * Binds the activity_import_question_all_quiz layout, under a RelativeLayout root, to typed fields
 * for its toolbar images, long-press toolbar, snack bar strip, progress layout, list, app bar and
 * two text views. inflate loads the layout and hands its root to bind, which resolves nine
 * children by id in a set order and uses the root itself for layoutHomeContainer. A child that
 * cannot be found ends the search with a NullPointerException naming its resource; when all are
 * present, one object is built whose final fields keep those references for its lifetime. A tree
 * inflated elsewhere can also go straight to bind, provided its root is a RelativeLayout.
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

public final class ActivityImportQuestionAllQuizBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgToolbarLongPressBack;

  @NonNull
  public final ImageView imgToolbarSearch;

  /**
   * Refers to the same view as rootView; bind takes it from the root.
   */
  @NonNull
  public final RelativeLayout layoutHomeContainer;

  @NonNull
  public final LinearLayout linearLayoutLongPressToolbar;

  @NonNull
  public final LinearLayout linearSnackBar;

  @NonNull
  public final LinearLayout progressCircularLaunch;

  /**
   * Typed as RecyclerView, so the view under recycler_dashboard_forms in this layout must be one
   * for bind to succeed.
   */
  @NonNull
  public final RecyclerView recyclerDashboardForms;

  @NonNull
  public final AppBarLayout toolBarContainer;

  @NonNull
  public final TorraFenTextView txtCenterLaunch;

  @NonNull
  public final TorraFenTextView txtToolbarLongPressSelectedItemsCount;

  private ActivityImportQuestionAllQuizBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityImportQuestionAllQuizBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImportQuestionAllQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent only lends layout params, and the optional addView
    // does the attaching. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(AppResources.layout.activity_import_question_all_quiz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImportQuestionAllQuizBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // The block exits at the first miss. If img_toolbar_search and tool_bar_container are both
    // missing, only img_toolbar_search is reported, since it is checked earlier.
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

      // Not looked up: the root is reused, so there is nothing to report missing, though a root
      // that is not a RelativeLayout throws ClassCastException at this cast.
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
      // The generic lookup casts implicitly, so a view under tool_bar_container that is not an
      // AppBarLayout throws ClassCastException here rather than taking the missing-id path.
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
      // Final lookup; reaching the constructor call means all nine children exist.
      TorraFenTextView txtToolbarLongPressSelectedItemsCount = ViewBindings.findChildViewById(rootView, id);
      if (txtToolbarLongPressSelectedItemsCount == null) {
        break missingId;
      }

      // The root appears twice in this call, as rootView and as layoutHomeContainer.
      return new ActivityImportQuestionAllQuizBinding((RelativeLayout) rootView, imgToolbarLongPressBack,
          imgToolbarSearch, layoutHomeContainer, linearLayoutLongPressToolbar, linearSnackBar,
          progressCircularLaunch, recyclerDashboardForms, toolBarContainer, txtCenterLaunch,
          txtToolbarLongPressSelectedItemsCount);
    }
    // Reached only via a break; id still holds the failing lookup's id, because every step assigns
    // it before calling findChildViewById.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
