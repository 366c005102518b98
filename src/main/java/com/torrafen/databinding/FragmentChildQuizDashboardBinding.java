/*
 * Holds typed references to the views of one inflated layout whose root is a FrameLayout, so
 * callers reach its seven child views without repeated id lookups. An instance comes from inflate,
 * which inflates the layout and hands its root to bind, or from bind called directly on an
 * existing root. bind resolves every child by id and either builds the instance or throws, so a
 * constructed binding has every field set.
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

public final class FragmentChildQuizDashboardBinding implements ViewBinding {
  /**
   * The root handed to bind, cast to FrameLayout there; reached only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field is assigned once in the constructor to a view that bind found under the
   * root, so none is null afterwards.
   */
  @NonNull
  public final ImageView imageView19;

  @NonNull
  public final ImageView imageView20;

  @NonNull
  public final ConstraintLayout noQuizContainer;

  @NonNull
  public final RecyclerView recyclerDashboardQuizzes;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLaunch;

  @NonNull
  public final TorraFenTextView textUseTemplate;

  @NonNull
  public final TorraFenBoldTextView txtNoFormAvailable;

  /**
   * Private so that bind is the only path that creates an instance, and only after all seven
   * lookups succeed.
   */
  private FragmentChildQuizDashboardBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageView19, @NonNull ImageView imageView20,
      @NonNull ConstraintLayout noQuizContainer, @NonNull RecyclerView recyclerDashboardQuizzes,
      @NonNull SwipeRefreshLayout swipeRefreshLaunch, @NonNull TorraFenTextView textUseTemplate,
      @NonNull TorraFenBoldTextView txtNoFormAvailable) {
    this.rootView = rootView;
    this.imageView19 = imageView19;
    this.imageView20 = imageView20;
    this.noQuizContainer = noQuizContainer;
    this.recyclerDashboardQuizzes = recyclerDashboardQuizzes;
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
  public static FragmentChildQuizDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChildQuizDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // done by hand below, so the view is added at most once. When attachToParent is true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(AppResources.layout.fragment_child_quiz_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChildQuizDashboardBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported.
    int id;
    // A break jumps past the block to the throw with id still holding the id whose lookup returned
    // null; if imageView19 is found but imageView20 is not, the message names imageView20's
    // resource.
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

      id = AppResources.id.noQuizContainer;
      ConstraintLayout noQuizContainer = ViewBindings.findChildViewById(rootView, id);
      if (noQuizContainer == null) {
        break missingId;
      }

      id = AppResources.id.recycler_dashboard_quizzes;
      RecyclerView recyclerDashboardQuizzes = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDashboardQuizzes == null) {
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

      // The cast requires the layout's root to be a FrameLayout; a root of another type fails here
      // with ClassCastException.
      return new FragmentChildQuizDashboardBinding((FrameLayout) rootView, imageView19, imageView20,
          noQuizContainer, recyclerDashboardQuizzes, swipeRefreshLaunch, textUseTemplate,
          txtNoFormAvailable);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
