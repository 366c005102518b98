/*
 * Connects the spotlight screen's layout to typed view references. inflate loads
 * activity_feature_spot_light and passes its root to bind, which finds the five required children
 * by id and wraps them, with the root, in one object whose fields are all final. bind can also be
 * called on its own, on a tree inflated elsewhere. A layout that lacks any of these ids fails
 * inside bind with a NullPointerException naming that resource, not later when a field is first
 * used.
 */
package com.torrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrafen.AppResources;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

public final class ActivityFeatureSpotLightBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the incoming view to CoordinatorLayout before storing it here.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TorraFenTextView headerTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView spotLightIcon;

  private ActivityFeatureSpotLightBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView closeButton, @NonNull ConstraintLayout constraintLayout,
      @NonNull TorraFenTextView headerTitle, @NonNull RecyclerView recyclerView,
      @NonNull ImageView spotLightIcon) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.constraintLayout = constraintLayout;
    this.headerTitle = headerTitle;
    this.recyclerView = recyclerView;
    this.spotLightIcon = spotLightIcon;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeatureSpotLightBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one and stays detached until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeatureSpotLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches, so the parent only supplies layout params and the
    // optional addView below does the attaching. attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(AppResources.layout.activity_feature_spot_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeatureSpotLightBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Lookups run in this fixed order and stop at the first miss: if header_title and
    // recycler_view are both absent, only header_title is reported.
    missingId: {
      id = AppResources.id.close_button;
      // findChildViewById is generic, so a view under this id that is not an ImageView throws
      // ClassCastException at this assignment rather than yielding null.
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = AppResources.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = AppResources.id.header_title;
      TorraFenTextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = AppResources.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = AppResources.id.spot_light_icon;
      ImageView spotLightIcon = ViewBindings.findChildViewById(rootView, id);
      if (spotLightIcon == null) {
        break missingId;
      }

      // Even when every child is found, this cast throws ClassCastException if the root is not a
      // CoordinatorLayout.
      return new ActivityFeatureSpotLightBinding((CoordinatorLayout) rootView, closeButton,
          constraintLayout, headerTitle, recyclerView, spotLightIcon);
    }
    // Reached only through a break; each step assigns id before searching, so id holds the one
    // whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
