/*
 * Holds typed references to the views of the fragment_form_dashboard layout. The inflate overloads
 * create the root view and pass it to bind, which finds each required child by ID in a fixed order
 * and builds an instance only when none is missing. Otherwise it throws a NullPointerException
 * naming the first ID not found. The root must be a FrameLayout.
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

public final class FragmentFormDashboardBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the root to FrameLayout before storing it, so a root
   * of another type fails there.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageView19;

  @NonNull
  public final ImageView imageView20;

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

  /**
   * Private, so instances come only from bind after every lookup returned a non-null view.
   */
  private FragmentFormDashboardBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageView19,
      @NonNull ImageView imageView20, @NonNull ConstraintLayout noFormContainer,
      @NonNull RecyclerView recyclerDashboardForms,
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
  public static FragmentFormDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and false, so the root gets no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFormDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the returned view is the layout root, which bind needs; when
    // attachToParent is true, the parent must be non-null for the addView call below.
    View root = inflater.inflate(AppResources.layout.fragment_form_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFormDashboardBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that, after a break, it names the lookup that failed.
    int id;
    // A break from any null check skips the return and reaches the throw; if imageView19 and
    // imageView20 are found but noFormContainer is not, the message names noFormContainer.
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

      // The root cast happens only after all seven lookups succeed.
      return new FragmentFormDashboardBinding((FrameLayout) rootView, imageView19, imageView20,
          noFormContainer, recyclerDashboardForms, swipeRefreshLaunch, textUseTemplate,
          txtNoFormAvailable);
    }
    // Converts the failing numeric ID to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
