/*
 * Binds a layout whose ConstraintLayout root contains an image view, a FrameLayout, a
 * RelativeLayout, a Toolbar, a TabLayout and a title text view. inflate creates the tree from the
 * layout resource and passes it to bind. bind can also be called directly on a view inflated
 * elsewhere. bind searches the root's children for the six ids in sequence and throws on the first
 * one missing; otherwise it builds the binding through the private constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.torrafen.AppResources;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

public final class LayoutFormControlCollaborateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgToolbarNavigation;

  @NonNull
  public final FrameLayout myFrame;

  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * Typed as the AndroidX Toolbar, so the view under root_Toolbar must be that class or a
   * subclass, or the assignment from findChildViewById fails with ClassCastException.
   */
  @NonNull
  public final Toolbar rootToolbar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TorraFenTextView txtToolbarTitle;

  private LayoutFormControlCollaborateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgToolbarNavigation, @NonNull FrameLayout myFrame,
      @NonNull RelativeLayout relativeLayout, @NonNull Toolbar rootToolbar,
      @NonNull TabLayout tabLayout, @NonNull TorraFenTextView txtToolbarTitle) {
    this.rootView = rootView;
    this.imgToolbarNavigation = imgToolbarNavigation;
    this.myFrame = myFrame;
    this.relativeLayout = relativeLayout;
    this.rootToolbar = rootToolbar;
    this.tabLayout = tabLayout;
    this.txtToolbarTitle = txtToolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFormControlCollaborateBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout params derived from a parent; the caller
    // attaches it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFormControlCollaborateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here, because attachment is left to the
    // addView call below.
    View root = inflater.inflate(AppResources.layout.layout_form_control_collaborate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFormControlCollaborateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If myFrame is present but relativeLayout is absent, the break leaves id at
    // AppResources.id.relativeLayout, and root_Toolbar, tabLayout and txt_toolbar_title are never
    // looked up.
    missingId: {
      id = AppResources.id.img_toolbar_navigation;
      ImageView imgToolbarNavigation = ViewBindings.findChildViewById(rootView, id);
      if (imgToolbarNavigation == null) {
        break missingId;
      }

      id = AppResources.id.myFrame;
      FrameLayout myFrame = ViewBindings.findChildViewById(rootView, id);
      if (myFrame == null) {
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

      id = AppResources.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = AppResources.id.txt_toolbar_title;
      TorraFenTextView txtToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtToolbarTitle == null) {
        break missingId;
      }

      // The root cast is the last check, so a root of the wrong type is detected only after all
      // six child ids were found.
      return new LayoutFormControlCollaborateBinding((ConstraintLayout) rootView,
          imgToolbarNavigation, myFrame, relativeLayout, rootToolbar, tabLayout, txtToolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
