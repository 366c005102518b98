/*
 * Binds the layout_fragment_more_features tree: a LinearLayout root, eleven views found by id, and
 * a nested binding for the included toolbar. bind looks the views up in a fixed order and stops at
 * the first one that is missing. If all of them are present, it hands the tool_bar subtree to
 * LayoutTorraFenToolbarBinding.bind and then builds the instance. Both inflate overloads end in
 * bind, so the same checks run whether the tree was just inflated or came from elsewhere.
 */
package com.torrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrafen.R;

public final class LayoutFragmentMoreFeaturesBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final LinearLayout btnNotificationControl;

  @NonNull public final ImageView buttonLaunchAccountLogoEdit;

  @NonNull public final LinearLayout buttonLaunchFaqVideos;

  @NonNull public final LinearLayout buttonLaunchFeedback;

  @NonNull public final LinearLayout buttonLaunchPrivacy;

  @NonNull public final LinearLayout buttonLaunchQuizTemplates;

  @NonNull public final LinearLayout buttonLaunchShareApp;

  @NonNull public final LinearLayout buttonLaunchSuveyheartWeb;

  @NonNull public final LinearLayout buttonLaunchTemplates;

  @NonNull public final ImageView imgLaunchAccountLogo;

  @NonNull public final SwitchCompat switchFormNotificationControl;

  /**
   * Holds a binding rather than a View, built from the view found under tool_bar, so callers reach
   * the toolbar's own children through that binding's fields.
   */
  @NonNull public final LayoutTorraFenToolbarBinding toolBar;

  /**
   * Private; only bind calls it, and only once every lookup has returned non-null, so every field
   * is set when a caller sees the instance.
   */
  private LayoutFragmentMoreFeaturesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnNotificationControl,
      @NonNull ImageView buttonLaunchAccountLogoEdit,
      @NonNull LinearLayout buttonLaunchFaqVideos, @NonNull LinearLayout buttonLaunchFeedback,
      @NonNull LinearLayout buttonLaunchPrivacy,
      @NonNull LinearLayout buttonLaunchQuizTemplates, @NonNull LinearLayout buttonLaunchShareApp,
      @NonNull LinearLayout buttonLaunchSuveyheartWeb, @NonNull LinearLayout buttonLaunchTemplates,
      @NonNull ImageView imgLaunchAccountLogo, @NonNull SwitchCompat switchFormNotificationControl,
      @NonNull LayoutTorraFenToolbarBinding toolBar) {
    this.rootView = rootView;
    this.btnNotificationControl = btnNotificationControl;
    this.buttonLaunchAccountLogoEdit = buttonLaunchAccountLogoEdit;
    this.buttonLaunchFaqVideos = buttonLaunchFaqVideos;
    this.buttonLaunchFeedback = buttonLaunchFeedback;
    this.buttonLaunchPrivacy = buttonLaunchPrivacy;
    this.buttonLaunchQuizTemplates = buttonLaunchQuizTemplates;
    this.buttonLaunchShareApp = buttonLaunchShareApp;
    this.buttonLaunchSuveyheartWeb = buttonLaunchSuveyheartWeb;
    this.buttonLaunchTemplates = buttonLaunchTemplates;
    this.imgLaunchAccountLogo = imgLaunchAccountLogo;
    this.switchFormNotificationControl = switchFormNotificationControl;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentMoreFeaturesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the new root gets no layout params from any parent and is not
    // attached; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentMoreFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can produce layout params for it. Attaching is done
    // separately below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_fragment_more_features, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentMoreFeaturesBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      // The lookups run in declaration order, so only the first missing view is reported. For
      // example, if btn_notification_control exists but button_launch_account_logo_edit does not,
      // the break leaves id at R.id.button_launch_account_logo_edit, and the views after it are
      // never checked.
      id = R.id.btn_notification_control;
      LinearLayout btnNotificationControl = ViewBindings.findChildViewById(rootView, id);
      if (btnNotificationControl == null) {
        break missingId;
      }

      id = R.id.button_launch_account_logo_edit;
      ImageView buttonLaunchAccountLogoEdit = ViewBindings.findChildViewById(rootView, id);
      if (buttonLaunchAccountLogoEdit == null) {
        break missingId;
      }

      id = R.id.button_launch_faq_videos;
      LinearLayout buttonLaunchFaqVideos = ViewBindings.findChildViewById(rootView, id);
      if (buttonLaunchFaqVideos == null) {
        break missingId;
      }

      id = R.id.button_launch_feedback;
      LinearLayout buttonLaunchFeedback = ViewBindings.findChildViewById(rootView, id);
      if (buttonLaunchFeedback == null) {
        break missingId;
      }

      id = R.id.button_launch_privacy;
      LinearLayout buttonLaunchPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (buttonLaunchPrivacy == null) {
        break missingId;
      }

      id = R.id.button_launch_quiz_templates;
      LinearLayout buttonLaunchQuizTemplates = ViewBindings.findChildViewById(rootView, id);
      if (buttonLaunchQuizTemplates == null) {
        break missingId;
      }

      id = R.id.button_launch_share_app;
      LinearLayout buttonLaunchShareApp = ViewBindings.findChildViewById(rootView, id);
      if (buttonLaunchShareApp == null) {
        break missingId;
      }

      id = R.id.button_launch_suveyheart_web;
      LinearLayout buttonLaunchSuveyheartWeb = ViewBindings.findChildViewById(rootView, id);
      if (buttonLaunchSuveyheartWeb == null) {
        break missingId;
      }

      id = R.id.button_launch_templates;
      LinearLayout buttonLaunchTemplates = ViewBindings.findChildViewById(rootView, id);
      if (buttonLaunchTemplates == null) {
        break missingId;
      }

      id = R.id.img_launch_account_logo;
      ImageView imgLaunchAccountLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLaunchAccountLogo == null) {
        break missingId;
      }

      id = R.id.switch_form_notification_control;
      SwitchCompat switchFormNotificationControl = ViewBindings.findChildViewById(rootView, id);
      if (switchFormNotificationControl == null) {
        break missingId;
      }

      // tool_bar is fetched as a plain View because it is the root of an included layout. Checking
      // the views inside it is left to LayoutTorraFenToolbarBinding.bind.
      id = R.id.tool_bar;
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      // Runs only once tool_bar itself was found. Whatever LayoutTorraFenToolbarBinding.bind
      // throws is not caught here, so it does not go through the missingId message below.
      LayoutTorraFenToolbarBinding binding_toolBar = LayoutTorraFenToolbarBinding.bind(toolBar);

      // The LinearLayout cast is reached only after every lookup has succeeded, and throws
      // ClassCastException if the root is of another type.
      return new LayoutFragmentMoreFeaturesBinding((LinearLayout) rootView, btnNotificationControl,
          buttonLaunchAccountLogoEdit, buttonLaunchFaqVideos, buttonLaunchFeedback,
          buttonLaunchPrivacy, buttonLaunchQuizTemplates, buttonLaunchShareApp,
          buttonLaunchSuveyheartWeb, buttonLaunchTemplates, imgLaunchAccountLogo,
          switchFormNotificationControl, binding_toolBar);
    }
    // Reached only through a break. getResourceName turns the int id into a package:type/entry
    // string, so a missing tool_bar yields a name ending in id/tool_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
