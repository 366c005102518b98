/*
 * Binds the collaborator container layout, a toolbar with a navigation image and a title plus a
 * FrameLayout for fragments, to typed fields. inflate loads activity_form_collaborator_container
 * and passes its root to bind, which resolves five children by id in order and takes the root
 * itself as main. The first missing child aborts with a NullPointerException carrying its resource
 * name, so a layout change that drops or renames one of these ids shows up the first time the
 * screen is bound. Every field is final and set once in the private constructor.
 */
package com.torrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrafen.AppResources;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

public final class ActivityFormCollaboratorContainerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView imgToolbarNavigation;

  /**
   * Holds the same CoordinatorLayout as rootView.
   */
  @NonNull
  public final CoordinatorLayout main;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final Toolbar rootToolbar;

  @NonNull
  public final TorraFenTextView txtToolbarTitle;

  private ActivityFormCollaboratorContainerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull ImageView imgToolbarNavigation,
      @NonNull CoordinatorLayout main, @NonNull RelativeLayout relativeLayout,
      @NonNull Toolbar rootToolbar, @NonNull TorraFenTextView txtToolbarTitle) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.imgToolbarNavigation = imgToolbarNavigation;
    this.main = main;
    this.relativeLayout = relativeLayout;
    this.rootToolbar = rootToolbar;
    this.txtToolbarTitle = txtToolbarTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFormCollaboratorContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFormCollaboratorContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the parent only contributes layout params,
    // and a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(AppResources.layout.activity_form_collaborator_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFormCollaboratorContainerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Each step assigns id before searching, which is what lets the code after the block report
    // the failing id.
    missingId: {
      id = AppResources.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = AppResources.id.img_toolbar_navigation;
      ImageView imgToolbarNavigation = ViewBindings.findChildViewById(rootView, id);
      if (imgToolbarNavigation == null) {
        break missingId;
      }

      // main comes from the root rather than a lookup, so it can't be missing; the cast still
      // throws ClassCastException for a non-CoordinatorLayout root. Its place among the lookups
      // does not affect which id gets reported.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      id = AppResources.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      // The lookup uses the id exactly as root_Toolbar; resource ids are matched as written.
      id = AppResources.id.root_Toolbar;
      // The result is cast to the androidx Toolbar; a view of another class under this id throws
      // ClassCastException at this assignment.
      Toolbar rootToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rootToolbar == null) {
        break missingId;
      }

      id = AppResources.id.txt_toolbar_title;
      TorraFenTextView txtToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtToolbarTitle == null) {
        break missingId;
      }

      return new ActivityFormCollaboratorContainerBinding((CoordinatorLayout) rootView, fragmentContainer,
          imgToolbarNavigation, main, relativeLayout, rootToolbar, txtToolbarTitle);
    }
    // If img_toolbar_navigation and txt_toolbar_title are both absent, only img_toolbar_navigation
    // is named, because its lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
