/*
 * Binds the activity_notifications layout, whose CoordinatorLayout root holds a toolbar container,
 * a swipe-to-refresh RecyclerView of notifications, an empty-state container, progress views and
 * several text views. Both inflate overloads inflate the layout and hand the tree to bind. bind
 * finds each child in a fixed order and throws on the first absent ID. Otherwise it passes all
 * views, plus the root twice (as rootView and as layoutContainerResponses), to the private
 * constructor. After that every field is final and non-null for the life of the object.
 */
package com.torrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrafen.R;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

public final class ActivityNotificationsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TorraFenTextView addFilter;

  @NonNull
  public final ImageView btnResponseBack;

  /**
   * cardView and clearAllContainer are both CardView and are told apart only by the ID each is
   * looked up with in bind.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView clearAllContainer;

  /**
   * Holds the root itself, the same object getRoot returns. It is not a separate child.
   */
  @NonNull
  public final CoordinatorLayout layoutContainerResponses;

  @NonNull
  public final LinearLayout layoutDefaultToolBarContainer;

  @NonNull
  public final LinearLayout linearProgressIndividualResponseLaunch;

  @NonNull
  public final RecyclerView listviewNotifications;

  @NonNull
  public final LinearLayout noNotificationContainer;

  @NonNull
  public final ProgressBar progressIndividualResponseLaunch;

  @NonNull
  public final TorraFenTextView refresh;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLaunch;

  @NonNull
  public final TorraFenTextView txtIndividualNoResponses;

  /**
   * Filled from an ID whose name does not match this field's name, so searching the layout for the
   * field name will not find its view.
   */
  @NonNull
  public final TorraFenTextView txtTorraFenFormResponseTitle;

  /**
   * Argument order must match bind's call exactly. Several parameters share a type (three
   * LinearLayouts, four TorraFenTextViews, two CardViews), so a swap still compiles and binds
   * the wrong view.
   */
  private ActivityNotificationsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TorraFenTextView addFilter, @NonNull ImageView btnResponseBack,
      @NonNull CardView cardView, @NonNull CardView clearAllContainer,
      @NonNull CoordinatorLayout layoutContainerResponses,
      @NonNull LinearLayout layoutDefaultToolBarContainer,
      @NonNull LinearLayout linearProgressIndividualResponseLaunch,
      @NonNull RecyclerView listviewNotifications, @NonNull LinearLayout noNotificationContainer,
      @NonNull ProgressBar progressIndividualResponseLaunch, @NonNull TorraFenTextView refresh,
      @NonNull SwipeRefreshLayout swipeRefreshLaunch,
      @NonNull TorraFenTextView txtIndividualNoResponses,
      @NonNull TorraFenTextView txtTorraFenFormResponseTitle) {
    this.rootView = rootView;
    this.addFilter = addFilter;
    this.btnResponseBack = btnResponseBack;
    this.cardView = cardView;
    this.clearAllContainer = clearAllContainer;
    this.layoutContainerResponses = layoutContainerResponses;
    this.layoutDefaultToolBarContainer = layoutDefaultToolBarContainer;
    this.linearProgressIndividualResponseLaunch = linearProgressIndividualResponseLaunch;
    this.listviewNotifications = listviewNotifications;
    this.noNotificationContainer = noNotificationContainer;
    this.progressIndividualResponseLaunch = progressIndividualResponseLaunch;
    this.refresh = refresh;
    this.swipeRefreshLaunch = swipeRefreshLaunch;
    this.txtIndividualNoResponses = txtIndividualNoResponses;
    this.txtTorraFenFormResponseTitle = txtTorraFenFormResponseTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root's layout_ attributes have nothing to produce LayoutParams, so the
   * root has none from the layout until it is added to a container.
   */
  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, which makes it return the layout root rather than
   * the parent. The root is then added by hand if requested. The parent, when given, still
   * supplies LayoutParams. attachToParent true with a null parent throws NullPointerException.
   */
  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // A break jumps past the return to the throw after this block, carrying the failing ID in id.
    // For example, if the first five lookups succeed but no_notification_container is absent, id
    // equals R.id.no_notification_container and the exception names that resource.
    missingId: {
      id = R.id.add_filter;
      TorraFenTextView addFilter = ViewBindings.findChildViewById(rootView, id);
      if (addFilter == null) {
        break missingId;
      }

      id = R.id.btn_response_back;
      ImageView btnResponseBack = ViewBindings.findChildViewById(rootView, id);
      if (btnResponseBack == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.clearAllContainer;
      CardView clearAllContainer = ViewBindings.findChildViewById(rootView, id);
      if (clearAllContainer == null) {
        break missingId;
      }

      // The root is cast, not looked up, because findChildViewById searches below the root and
      // never matches the root itself. A root that is not a CoordinatorLayout throws
      // ClassCastException here, partway through the lookups.
      CoordinatorLayout layoutContainerResponses = (CoordinatorLayout) rootView;

      id = R.id.layout_default_tool_bar_container;
      LinearLayout layoutDefaultToolBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutDefaultToolBarContainer == null) {
        break missingId;
      }

      id = R.id.linear_progress_individual_response_launch;
      LinearLayout linearProgressIndividualResponseLaunch = ViewBindings.findChildViewById(rootView, id);
      if (linearProgressIndividualResponseLaunch == null) {
        break missingId;
      }

      id = R.id.listview_notifications;
      RecyclerView listviewNotifications = ViewBindings.findChildViewById(rootView, id);
      if (listviewNotifications == null) {
        break missingId;
      }

      id = R.id.no_notification_container;
      LinearLayout noNotificationContainer = ViewBindings.findChildViewById(rootView, id);
      if (noNotificationContainer == null) {
        break missingId;
      }

      id = R.id.progress_individual_response_launch;
      ProgressBar progressIndividualResponseLaunch = ViewBindings.findChildViewById(rootView, id);
      if (progressIndividualResponseLaunch == null) {
        break missingId;
      }

      id = R.id.refresh;
      TorraFenTextView refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_launch;
      SwipeRefreshLayout swipeRefreshLaunch = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLaunch == null) {
        break missingId;
      }

      id = R.id.txt_individual_no_responses;
      TorraFenTextView txtIndividualNoResponses = ViewBindings.findChildViewById(rootView, id);
      if (txtIndividualNoResponses == null) {
        break missingId;
      }

      // The ID used here differs from the variable name. Renaming either one has to keep the pair
      // in step by hand.
      id = R.id.txt_survey_heart_form_response_title;
      TorraFenTextView txtTorraFenFormResponseTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTorraFenFormResponseTitle == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as layoutContainerResponses, so both
      // fields point to one view.
      return new ActivityNotificationsBinding((CoordinatorLayout) rootView, addFilter,
          btnResponseBack, cardView, clearAllContainer, layoutContainerResponses,
          layoutDefaultToolBarContainer, linearProgressIndividualResponseLaunch,
          listviewNotifications, noNotificationContainer, progressIndividualResponseLaunch, refresh,
          swipeRefreshLaunch, txtIndividualNoResponses, txtTorraFenFormResponseTitle);
    }
    // getResourceName maps the integer ID to its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
