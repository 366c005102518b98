/*
 * Holds typed references to the views of the activity_search_question_form layout, so callers can
 * reach them without repeated lookups. Both inflate methods end in bind, and a caller can also
 * pass an already inflated tree straight to bind. bind looks up each required child by id in a
 * fixed order and throws a NullPointerException naming the first id it cannot find, so each public
 * field of a returned binding is non-null. The root RelativeLayout is held twice: as the private
 * rootView and as the public layoutHomeContainer.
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
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.torrafen.AppResources;
import com.torrafen.refactor.views.customViews.TorraFenAutoCompleteEditTextView;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

/**
 * Instances are created only by bind, through the private constructor, and every field is final,
 * so a binding keeps the views it was built with.
 */
public final class ActivitySearchQuestionFormBinding implements ViewBinding {
  /**
   * This is the same object as layoutHomeContainer; bind passes the root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView buttonImport;

  @NonNull
  public final TorraFenAutoCompleteEditTextView edtToolbarSearch;

  @NonNull
  public final ImageView imageView30;

  @NonNull
  public final ImageView imageViewNoResult;

  @NonNull
  public final ImageView imgToolbarNavigation;

  @NonNull
  public final ImageView imgToolbarSearch;

  @NonNull
  public final TorraFenTextView importTextView;

  /**
   * bind does not look this up by id but assigns the root view itself, so this field and getRoot()
   * refer to the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout layoutHomeContainer;

  @NonNull
  public final LinearLayout linearSnackBar;

  @NonNull
  public final ConstraintLayout noResultFoundContainer;

  @NonNull
  public final RecyclerView recycleViewAutoComplete;

  @NonNull
  public final RecyclerView recyclerDashboardForms;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final Toolbar rootToolbar;

  @NonNull
  public final ConstraintLayout searchImageContainer;

  @NonNull
  public final TorraFenTextView torraFenTextView15;

  @NonNull
  public final TorraFenTextView textNoResults;

  @NonNull
  public final AppBarLayout toolBarContainer;

  @NonNull
  public final TorraFenTextView txtCenterLaunch;

  /**
   * Several parameters share a type, such as the four ImageViews and the two RecyclerViews, so the
   * argument order in bind must match this list. Swapping two of them would still compile but
   * would bind the wrong views.
   */
  private ActivitySearchQuestionFormBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView buttonImport, @NonNull TorraFenAutoCompleteEditTextView edtToolbarSearch,
      @NonNull ImageView imageView30, @NonNull ImageView imageViewNoResult,
      @NonNull ImageView imgToolbarNavigation, @NonNull ImageView imgToolbarSearch,
      @NonNull TorraFenTextView importTextView, @NonNull RelativeLayout layoutHomeContainer,
      @NonNull LinearLayout linearSnackBar, @NonNull ConstraintLayout noResultFoundContainer,
      @NonNull RecyclerView recycleViewAutoComplete, @NonNull RecyclerView recyclerDashboardForms,
      @NonNull RelativeLayout relativeLayout, @NonNull Toolbar rootToolbar,
      @NonNull ConstraintLayout searchImageContainer, @NonNull TorraFenTextView torraFenTextView15,
      @NonNull TorraFenTextView textNoResults, @NonNull AppBarLayout toolBarContainer,
      @NonNull TorraFenTextView txtCenterLaunch) {
    this.rootView = rootView;
    this.buttonImport = buttonImport;
    this.edtToolbarSearch = edtToolbarSearch;
    this.imageView30 = imageView30;
    this.imageViewNoResult = imageViewNoResult;
    this.imgToolbarNavigation = imgToolbarNavigation;
    this.imgToolbarSearch = imgToolbarSearch;
    this.importTextView = importTextView;
    this.layoutHomeContainer = layoutHomeContainer;
    this.linearSnackBar = linearSnackBar;
    this.noResultFoundContainer = noResultFoundContainer;
    this.recycleViewAutoComplete = recycleViewAutoComplete;
    this.recyclerDashboardForms = recyclerDashboardForms;
    this.relativeLayout = relativeLayout;
    this.rootToolbar = rootToolbar;
    this.searchImageContainer = searchImageContainer;
    this.torraFenTextView15 = torraFenTextView15;
    this.textNoResults = textNoResults;
    this.toolBarContainer = toolBarContainer;
    this.txtCenterLaunch = txtCenterLaunch;
  }

  /**
   * Returns the RelativeLayout that bind cast from its argument, which meets the ViewBinding
   * contract.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params from a parent and is attached nowhere.
   * The caller must add it to a view tree.
   */
  @NonNull
  public static ActivitySearchQuestionFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchQuestionFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means inflate returns the layout's own root rather than parent, which is the
    // view bind expects, while a non-null parent still supplies layout params. When attachToParent
    // is true, parent must be non-null, or addView below fails with a NullPointerException.
    View root = inflater.inflate(AppResources.layout.activity_search_question_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view has been attached, so if a required id is missing, the exception is
    // thrown while root stays added to parent.
    return bind(root);
  }

  /**
   * Lookups run in declaration order. For example, if buttonImport is found but edt_toolbar_search
   * is not, the block exits with id set to AppResources.id.edt_toolbar_search, the exception names
   * that resource, and no later ids are checked. rootView must be a RelativeLayout; otherwise the
   * cast for layoutHomeContainer throws ClassCastException once the first seven lookups succeed.
   */
  @NonNull
  public static ActivitySearchQuestionFormBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = AppResources.id.buttonImport;
      // findChildViewById returns null instead of throwing when no view below rootView has this
      // id. If a view with the id exists but is not a CardView, assigning it here throws
      // ClassCastException.
      CardView buttonImport = ViewBindings.findChildViewById(rootView, id);
      if (buttonImport == null) {
        break missingId;
      }

      id = AppResources.id.edt_toolbar_search;
      TorraFenAutoCompleteEditTextView edtToolbarSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtToolbarSearch == null) {
        break missingId;
      }

      id = AppResources.id.imageView30;
      ImageView imageView30 = ViewBindings.findChildViewById(rootView, id);
      if (imageView30 == null) {
        break missingId;
      }

      id = AppResources.id.imageViewNoResult;
      ImageView imageViewNoResult = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNoResult == null) {
        break missingId;
      }

      id = AppResources.id.img_toolbar_navigation;
      ImageView imgToolbarNavigation = ViewBindings.findChildViewById(rootView, id);
      if (imgToolbarNavigation == null) {
        break missingId;
      }

      id = AppResources.id.img_toolbar_search;
      ImageView imgToolbarSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgToolbarSearch == null) {
        break missingId;
      }

      id = AppResources.id.importTextView;
      TorraFenTextView importTextView = ViewBindings.findChildViewById(rootView, id);
      if (importTextView == null) {
        break missingId;
      }

      // There is no lookup here, so id still holds importTextView's id. A failure on this line
      // comes from the cast, not from a missing view.
      RelativeLayout layoutHomeContainer = (RelativeLayout) rootView;

      id = AppResources.id.linear_snack_bar;
      LinearLayout linearSnackBar = ViewBindings.findChildViewById(rootView, id);
      if (linearSnackBar == null) {
        break missingId;
      }

      id = AppResources.id.noResultFoundContainer;
      ConstraintLayout noResultFoundContainer = ViewBindings.findChildViewById(rootView, id);
      if (noResultFoundContainer == null) {
        break missingId;
      }

      id = AppResources.id.recycle_view_auto_complete;
      RecyclerView recycleViewAutoComplete = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewAutoComplete == null) {
        break missingId;
      }

      id = AppResources.id.recycler_dashboard_forms;
      RecyclerView recyclerDashboardForms = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDashboardForms == null) {
        break missingId;
      }

      id = AppResources.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = AppResources.id.root_Toolbar;
      Toolbar rootToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rootToolbar == null) {
        break missingId;
      }

      id = AppResources.id.searchImageContainer;
      ConstraintLayout searchImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchImageContainer == null) {
        break missingId;
      }

      id = AppResources.id.torraFenTextView15;
      TorraFenTextView torraFenTextView15 = ViewBindings.findChildViewById(rootView, id);
      if (torraFenTextView15 == null) {
        break missingId;
      }

      id = AppResources.id.textNoResults;
      TorraFenTextView textNoResults = ViewBindings.findChildViewById(rootView, id);
      if (textNoResults == null) {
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

      // This is reached only when every lookup has found its view. rootView is cast again for the
      // constructor's first argument, so the binding's root and layoutHomeContainer are one
      // object.
      return new ActivitySearchQuestionFormBinding((RelativeLayout) rootView, buttonImport,
          edtToolbarSearch, imageView30, imageViewNoResult, imgToolbarNavigation, imgToolbarSearch,
          importTextView, layoutHomeContainer, linearSnackBar, noResultFoundContainer,
          recycleViewAutoComplete, recyclerDashboardForms, relativeLayout, rootToolbar,
          searchImageContainer, torraFenTextView15, textNoResults, toolBarContainer,
          txtCenterLaunch);
    }
    // getResourceName gives the full name (package, type and entry), so the message identifies
    // which view the layout lacks. If id is not a valid resource, it throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller gets either a complete binding or an
    // exception, never a partly filled one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
