/*
 * Binds the usage details layout to typed view references. inflate builds the tree, and bind finds
 * each required child by id and passes them to the private constructor. The fields pair a
 * LinearProgressIndicator with a text view for each of image, storage, submission and theme, and
 * add the plan text, a back button, the toolbar parts and the upgrade card. The root
 * CoordinatorLayout is exposed both through getRoot and as container.
 */
package com.torrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.torrafen.AppResources;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

@SuppressWarnings("checkstyle:all")
public final class ActivityUsageDetailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView backButton;

  /**
   * container is the root itself, cast in bind, not a separate child view.
   */
  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final LinearProgressIndicator imageProgress;

  @NonNull
  public final TorraFenTextView imageValue;

  @NonNull
  public final TorraFenTextView planText;

  @NonNull
  public final Toolbar rootToolbar;

  @NonNull
  public final LinearProgressIndicator storageProgress;

  @NonNull
  public final TorraFenTextView storageValue;

  @NonNull
  public final LinearProgressIndicator submissionProgress;

  @NonNull
  public final TorraFenTextView submissionValue;

  @NonNull
  public final LinearProgressIndicator themeProgress;

  @NonNull
  public final TorraFenTextView themeValue;

  @NonNull
  public final AppBarLayout toolBarContainer;

  @NonNull
  public final CardView upgradePlan;

  /**
   * Private, so only bind creates instances, after every argument has been checked for null.
   */
  private ActivityUsageDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView backButton, @NonNull CoordinatorLayout container,
      @NonNull LinearProgressIndicator imageProgress, @NonNull TorraFenTextView imageValue,
      @NonNull TorraFenTextView planText, @NonNull Toolbar rootToolbar,
      @NonNull LinearProgressIndicator storageProgress, @NonNull TorraFenTextView storageValue,
      @NonNull LinearProgressIndicator submissionProgress,
      @NonNull TorraFenTextView submissionValue, @NonNull LinearProgressIndicator themeProgress,
      @NonNull TorraFenTextView themeValue, @NonNull AppBarLayout toolBarContainer,
      @NonNull CardView upgradePlan) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.container = container;
    this.imageProgress = imageProgress;
    this.imageValue = imageValue;
    this.planText = planText;
    this.rootToolbar = rootToolbar;
    this.storageProgress = storageProgress;
    this.storageValue = storageValue;
    this.submissionProgress = submissionProgress;
    this.submissionValue = submissionValue;
    this.themeProgress = themeProgress;
    this.themeValue = themeValue;
    this.toolBarContainer = toolBarContainer;
    this.upgradePlan = upgradePlan;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUsageDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation, and the root is attached by hand
   * afterwards. A true attachToParent needs a non-null parent, or addView throws
   * NullPointerException.
   */
  @NonNull
  public static ActivityUsageDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's root rather than the parent,
    // which is the view bind must search.
    View root = inflater.inflate(AppResources.layout.activity_usage_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches 13 ids in the order below and stops at the first missing one. The root must be a
   * CoordinatorLayout, or the cast after the backButton lookup throws ClassCastException.
   */
  @NonNull
  public static ActivityUsageDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // id is reassigned before each lookup, so after a break it holds the id of the view that was
    // not found.
    missingId: {
      id = AppResources.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // The root needs no lookup, so there is no null check here, only the cast.
      CoordinatorLayout container = (CoordinatorLayout) rootView;

      id = AppResources.id.image_progress;
      LinearProgressIndicator imageProgress = ViewBindings.findChildViewById(rootView, id);
      if (imageProgress == null) {
        break missingId;
      }

      id = AppResources.id.image_value;
      TorraFenTextView imageValue = ViewBindings.findChildViewById(rootView, id);
      if (imageValue == null) {
        break missingId;
      }

      id = AppResources.id.plan_text;
      TorraFenTextView planText = ViewBindings.findChildViewById(rootView, id);
      if (planText == null) {
        break missingId;
      }

      id = AppResources.id.root_Toolbar;
      Toolbar rootToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rootToolbar == null) {
        break missingId;
      }

      id = AppResources.id.storage_progress;
      LinearProgressIndicator storageProgress = ViewBindings.findChildViewById(rootView, id);
      if (storageProgress == null) {
        break missingId;
      }

      id = AppResources.id.storage_value;
      TorraFenTextView storageValue =
        ViewBindings.findChildViewById(rootView, id);
      if (storageValue == null) {
        break missingId;
      }

      id = AppResources.id.submission_progress;
      LinearProgressIndicator submissionProgress = ViewBindings.findChildViewById(rootView, id);
      if (submissionProgress == null) {
        break missingId;
      }

      id = AppResources.id.submission_value;
      TorraFenTextView submissionValue = ViewBindings.findChildViewById(rootView, id);
      if (submissionValue == null) {
        break missingId;
      }

      id = AppResources.id.theme_progress;
      LinearProgressIndicator themeProgress = ViewBindings.findChildViewById(rootView, id);
      if (themeProgress == null) {
        break missingId;
      }

      id = AppResources.id.theme_value;
      TorraFenTextView themeValue = ViewBindings.findChildViewById(rootView, id);
      if (themeValue == null) {
        break missingId;
      }

      id = AppResources.id.tool_bar_container;
      AppBarLayout toolBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolBarContainer == null) {
        break missingId;
      }

      id = AppResources.id.upgrade_plan;
      CardView upgradePlan = ViewBindings.findChildViewById(rootView, id);
      if (upgradePlan == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView is passed both as the root and, through
      // container, again.
      return new ActivityUsageDetailsBinding((CoordinatorLayout) rootView, backButton, container,
          imageProgress, imageValue, planText, rootToolbar, storageProgress, storageValue,
          submissionProgress, submissionValue, themeProgress, themeValue, toolBarContainer,
          upgradePlan);
    }
    // For example, if backButton is found but image_progress is not, id holds image_progress and
    // the message ends in a name of the form package:id/image_progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
