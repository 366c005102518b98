/*
 * Binds the fragment_child_form_dashboard layout, whose root is a FrameLayout. It exposes a
 * swipe-to-refresh container, a RecyclerView of forms, a noFormContainer layout, two images and
 * two texts. Both inflate overloads pass the root to bind, which looks up all seven views by id in
 * field order and returns a binding only if every one is present. A missing view makes bind throw
 * NullPointerException naming that view's resource, so a returned binding never holds a null
 * field.
 */
package com.torrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrafen.AppResources;
import com.torrafen.refactor.views.customViews.TorraFenBoldTextView;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

public final class FragmentChildFormDashboardBinding implements ViewBinding {
  /**
   * Typed as FrameLayout, so getRoot returns that type; bind casts rootView to it, and that cast
   * throws ClassCastException for a root of any other type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageView19;

  @NonNull
  public final ImageView imageView20;

  /**
   * Required like every other field, so removing this view from the layout makes bind throw.
   */
  @NonNull
  public final ConstraintLayout noFormContainer;

  @NonNull
  public final RecyclerView recyclerDashboardForms;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLaunch;

  @NonNull
  public final TorraFenTextView textUseTemplate;

  @NonNull
  public final TorraFenBoldTextView txtNoFormAvailable;

  private FragmentChildFormDashboardBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageView19, @NonNull ImageView imageView20,
      @NonNull ConstraintLayout noFormContainer, @NonNull RecyclerView recyclerDashboardForms,
      @NonNull SwipeRefreshLayout swipeRefreshLaunch, @NonNull TorraFenTextView textUseTemplate,
      @NonNull TorraFenBoldTextView txtNoFormAvailable) {
    this.rootView = rootView;
    this.imageView19 = imageView19;
    this.imageView20 = imageView20;
    this.noFormContainer = noFormContainer;
    this.recyclerDashboardForms = recyclerDashboardForms;
    this.swipeRefreshLaunch = swipeRefreshLaunch;
    this.textUseTemplate = textUseTemplate;
    this.txtNoFormAvailable = txtNoFormAvailable;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChildFormDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is neither attached nor given layout params built for a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChildFormDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false, then attaches by addView when asked, so bind always receives the
    // new root rather than the parent that inflate returns when it attaches. attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.fragment_child_form_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChildFormDashboardBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = AppResources.id.imageView19;
      ImageView imageView19 = ViewBindings.findChildViewById(rootView, id);
      if (imageView19 == null) {
        break missingId;
      }

      id = AppResources.id.imageView20;
      ImageView imageView20 = ViewBindings.findChildViewById(rootView, id);
      if (imageView20 == null) {
        break missingId;
      }

      id = AppResources.id.noFormContainer;
      ConstraintLayout noFormContainer = ViewBindings.findChildViewById(rootView, id);
      if (noFormContainer == null) {
        break missingId;
      }

      id = AppResources.id.recycler_dashboard_forms;
      RecyclerView recyclerDashboardForms = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDashboardForms == null) {
        break missingId;
      }

      id = AppResources.id.swipe_refresh_launch;
      SwipeRefreshLayout swipeRefreshLaunch = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLaunch == null) {
        break missingId;
      }

      id = AppResources.id.textUseTemplate;
      TorraFenTextView textUseTemplate = ViewBindings.findChildViewById(rootView, id);
      if (textUseTemplate == null) {
        break missingId;
      }

      id = AppResources.id.txt_no_form_available;
      TorraFenBoldTextView txtNoFormAvailable = ViewBindings.findChildViewById(rootView, id);
      if (txtNoFormAvailable == null) {
        break missingId;
      }

      // The FrameLayout cast comes after all seven lookups, so a missing view is reported before a
      // wrong root type would be.
      return new FragmentChildFormDashboardBinding((FrameLayout) rootView, imageView19, imageView20,
          noFormContainer, recyclerDashboardForms, swipeRefreshLaunch, textUseTemplate,
          txtNoFormAvailable);
    }
    // Example: if swipe_refresh_launch is missing, the lookups for the first four views pass, id
    // is left at that id, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
