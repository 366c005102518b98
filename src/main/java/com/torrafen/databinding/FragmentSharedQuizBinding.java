/*
 * Binds the views of the fragment_shared_quiz layout to typed final fields. It has the same shape
 * as the form binding but uses its own layout and a quizzes list. inflate inflates the layout
 * unattached, adds it to the parent on request, and passes the root to bind. bind looks up every
 * required id in order and throws a NullPointerException naming the first id that is absent.
 * Otherwise it returns a binding with all fields set.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrafen.AppResources;
import com.torrafen.refactor.views.customViews.TorraFenBoldTextView;

public final class FragmentSharedQuizBinding implements ViewBinding {
  /**
   * This is the same instance as layoutHomeContainer, because both come from casting the root
   * passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView19;

  @NonNull
  public final RelativeLayout layoutHomeContainer;

  @NonNull
  public final ConstraintLayout noDataContainer;

  @NonNull
  public final LinearLayout progressCircularLaunch;

  @NonNull
  public final RecyclerView recyclerDashboardQuizzes;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLaunch;

  @NonNull
  public final TorraFenBoldTextView txtNoFormAvailable;

  /**
   * The constructor is private and only called from bind after all lookups succeed, so every field
   * is guaranteed non-null.
   */
  private FragmentSharedQuizBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageView19, @NonNull RelativeLayout layoutHomeContainer,
      @NonNull ConstraintLayout noDataContainer, @NonNull LinearLayout progressCircularLaunch,
      @NonNull RecyclerView recyclerDashboardQuizzes,
      @NonNull SwipeRefreshLayout swipeRefreshLaunch,
      @NonNull TorraFenBoldTextView txtNoFormAvailable) {
    this.rootView = rootView;
    this.imageView19 = imageView19;
    this.layoutHomeContainer = layoutHomeContainer;
    this.noDataContainer = noDataContainer;
    this.progressCircularLaunch = progressCircularLaunch;
    this.recyclerDashboardQuizzes = recyclerDashboardQuizzes;
    this.swipeRefreshLaunch = swipeRefreshLaunch;
    this.txtNoFormAvailable = txtNoFormAvailable;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSharedQuizBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSharedQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the new root rather than the parent,
    // while still letting the parent supply layout params.
    View root = inflater.inflate(AppResources.layout.fragment_shared_quiz, parent, false);
    // A null parent with attachToParent true fails, because addView is called on parent without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSharedQuizBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // id is set before each lookup and left unchanged by a break, so it names the view that
    // failed. If noDataContainer and view_pager-style later ids are both absent, only
    // noDataContainer, the earlier one, is reported.
    missingId: {
      id = AppResources.id.imageView19;
      ImageView imageView19 = ViewBindings.findChildViewById(rootView, id);
      if (imageView19 == null) {
        break missingId;
      }

      // The root is obtained by casting, not looked up by id, so its presence is not checked. A
      // non-RelativeLayout root throws ClassCastException.
      RelativeLayout layoutHomeContainer = (RelativeLayout) rootView;

      id = AppResources.id.noDataContainer;
      ConstraintLayout noDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (noDataContainer == null) {
        break missingId;
      }

      id = AppResources.id.progress_circular_launch;
      LinearLayout progressCircularLaunch = ViewBindings.findChildViewById(rootView, id);
      if (progressCircularLaunch == null) {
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

      // This reuses the txt_no_form_available id, so the layout must contain a view with that id
      // even though it is the quiz screen.
      id = AppResources.id.txt_no_form_available;
      TorraFenBoldTextView txtNoFormAvailable = ViewBindings.findChildViewById(rootView, id);
      if (txtNoFormAvailable == null) {
        break missingId;
      }

      // Reached only when all five lookups found their views.
      return new FragmentSharedQuizBinding((RelativeLayout) rootView, imageView19, layoutHomeContainer,
          noDataContainer, progressCircularLaunch, recyclerDashboardQuizzes, swipeRefreshLaunch,
          txtNoFormAvailable);
    }
    // The failing id is converted to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
