/*
 * Holds typed references to the views of the activity_quiz_questions_list_import layout, so
 * callers need no id lookups of their own. Both inflate overloads end in bind, which looks up each
 * required child by id, stops at the first one not found and throws, and otherwise passes every
 * view to the private constructor. The resulting object keeps the inflated root, returned by
 * getRoot, plus one public final field per bound view. The root must be a RelativeLayout, and
 * layoutHomeContainer is that same root object rather than a separate child.
 */
package com.torrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.torrafen.AppResources;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

public final class ActivityQuizQuestionsListImportBinding implements ViewBinding {
  /**
   * Same object as layoutHomeContainer; kept private and exposed through getRoot with its concrete
   * RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView buttonImport;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TorraFenTextView formTitle;

  @NonNull
  public final ImageView imgToolbarLongPressBack;

  @NonNull
  public final TorraFenTextView importTextView;

  @NonNull
  public final RelativeLayout layoutHomeContainer;

  @NonNull
  public final LinearLayout linearLayoutLongPressToolbar;

  @NonNull
  public final LinearLayout linearSnackBar;

  @NonNull
  public final LinearLayout progressCircularLaunch;

  @NonNull
  public final RecyclerView recyclerDashboardForms;

  @NonNull
  public final AppBarLayout toolBarContainer;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; each argument is
   * stored unchanged.
   */
  private ActivityQuizQuestionsListImportBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView buttonImport, @NonNull CheckBox checkBox,
      @NonNull TorraFenTextView formTitle, @NonNull ImageView imgToolbarLongPressBack,
      @NonNull TorraFenTextView importTextView, @NonNull RelativeLayout layoutHomeContainer,
      @NonNull LinearLayout linearLayoutLongPressToolbar, @NonNull LinearLayout linearSnackBar,
      @NonNull LinearLayout progressCircularLaunch, @NonNull RecyclerView recyclerDashboardForms,
      @NonNull AppBarLayout toolBarContainer) {
    this.rootView = rootView;
    this.buttonImport = buttonImport;
    this.checkBox = checkBox;
    this.formTitle = formTitle;
    this.imgToolbarLongPressBack = imgToolbarLongPressBack;
    this.importTextView = importTextView;
    this.layoutHomeContainer = layoutHomeContainer;
    this.linearLayoutLongPressToolbar = linearLayoutLongPressToolbar;
    this.linearSnackBar = linearSnackBar;
    this.progressCircularLaunch = progressCircularLaunch;
    this.recyclerDashboardForms = recyclerDashboardForms;
    this.toolBarContainer = toolBarContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityQuizQuestionsListImportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuizQuestionsListImportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on here; the parent only supplies layout params, and the
    // addView call below attaches the root once. A true attachToParent needs a non-null parent,
    // since addView is called on it.
    View root = inflater.inflate(AppResources.layout.activity_quiz_questions_list_import, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuizQuestionsListImportBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break out of the labeled block it still
    // names the view that was not found.
    int id;
    missingId: {
      id = AppResources.id.buttonImport;
      // findChildViewById searches below rootView, not rootView itself; a null result means the
      // layout lacks this id, and a view of another type fails the inferred cast with
      // ClassCastException.
      CardView buttonImport = ViewBindings.findChildViewById(rootView, id);
      if (buttonImport == null) {
        break missingId;
      }

      id = AppResources.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = AppResources.id.form_title;
      TorraFenTextView formTitle = ViewBindings.findChildViewById(rootView, id);
      if (formTitle == null) {
        break missingId;
      }

      id = AppResources.id.img_toolbar_long_press_back;
      ImageView imgToolbarLongPressBack = ViewBindings.findChildViewById(rootView, id);
      if (imgToolbarLongPressBack == null) {
        break missingId;
      }

      id = AppResources.id.importTextView;
      TorraFenTextView importTextView = ViewBindings.findChildViewById(rootView, id);
      if (importTextView == null) {
        break missingId;
      }

      // The root is taken directly instead of searched for, because the child search never returns
      // rootView itself; a root that is not a RelativeLayout throws ClassCastException here, and
      // id is left unchanged.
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
      AppBarLayout toolBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolBarContainer == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null.
      return new ActivityQuizQuestionsListImportBinding((RelativeLayout) rootView, buttonImport,
          checkBox, formTitle, imgToolbarLongPressBack, importTextView, layoutHomeContainer,
          linearLayoutLongPressToolbar, linearSnackBar, progressCircularLaunch,
          recyclerDashboardForms, toolBarContainer);
    }
    // Checks run in field order, so only the first missing view is reported; if checkBox and
    // formTitle are both absent, id still holds AppResources.id.checkBox and its resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
