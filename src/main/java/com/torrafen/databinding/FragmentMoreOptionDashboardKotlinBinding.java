/*
 * Holds direct references to the views of the fragment_more_option_dashboard_kotlin layout, so
 * callers can reach them without repeating id lookups. Both inflate overloads end in bind, and
 * bind is the only caller of the private constructor. As a result, an instance exists only when
 * every field has a non-null view. bind looks the views up under the root in a fixed order and
 * stops at the first absent one, throwing with its resource name. The tool bar is wrapped in its
 * own nested binding rather than stored as a view. getRoot returns the same LinearLayout that the
 * lookups started from.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.torrafen.AppResources;
import com.torrafen.refactor.views.customViews.CircleProgressBar;
import com.torrafen.refactor.views.customViews.TorraFenBoldTextView;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

/**
 * The only ViewBinding method this class overrides is getRoot. The view fields are public final,
 * so callers read them directly but cannot swap them out after bind has filled them.
 */
public final class FragmentMoreOptionDashboardKotlinBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the very object passed to bind, cast to
   * LinearLayout once all child lookups have succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnBillingHistoryFeatures;

  @NonNull
  public final LinearLayout btnCallSupport;

  @NonNull
  public final LinearLayout btnMailSupport;

  @NonNull
  public final LinearLayout btnNotificationControl;

  @NonNull
  public final LinearLayout btnPremiumFeature;

  @NonNull
  public final LinearLayout btnResponsesAddOns;

  @NonNull
  public final LinearLayout buttonDeleteAccount;

  @NonNull
  public final LinearLayout buttonDraft;

  @NonNull
  public final LinearLayout buttonFeatureSpotLight;

  @NonNull
  public final LinearLayout buttonFollowUs;

  @NonNull
  public final LinearLayout buttonLanguage;

  @NonNull
  public final LinearLayout buttonLaunchFaqVideos;

  @NonNull
  public final LinearLayout buttonLaunchFeedback;

  @NonNull
  public final LinearLayout buttonLaunchPrivacy;

  @NonNull
  public final LinearLayout buttonLaunchQuizTemplates;

  @NonNull
  public final LinearLayout buttonLaunchShareApp;

  @NonNull
  public final LinearLayout buttonLaunchSuveyheartWeb;

  @NonNull
  public final LinearLayout buttonLaunchTemplates;

  @NonNull
  public final LinearLayout buttonUsageDetails;

  @NonNull
  public final CircleProgressBar circularProgressPercentage;

  @NonNull
  public final ImageView imageViewCrownCall;

  @NonNull
  public final ImageView imageViewCrownMail;

  @NonNull
  public final CardView manageStorage;

  @NonNull
  public final LinearLayout progressCircularLaunch;

  @NonNull
  public final TorraFenBoldTextView progressContainer;

  @NonNull
  public final TorraFenBoldTextView progressContainerCall;

  @NonNull
  public final ConstraintLayout storageRoot;

  @NonNull
  public final TorraFenBoldTextView storageUsed;

  @NonNull
  public final TorraFenBoldTextView torraFenTextView;

  @NonNull
  public final SwitchCompat switchFormNotificationControl;

  /**
   * Unlike the other fields, this holds a binding rather than a view. bind finds the tool_bar view
   * as a plain View and passes it to LayoutTorraFenToolbarBinding.bind, so the toolbar's inner
   * views are reached through this object.
   */
  @NonNull
  public final LayoutTorraFenToolbarBinding toolBar;

  @NonNull
  public final AppBarLayout toolBarContainer;

  @NonNull
  public final TorraFenTextView txtActive;

  @NonNull
  public final TorraFenBoldTextView txtPercentage;

  /**
   * Filled from the view whose id is txt_survey_heart_web, not from an id matching this field's
   * name. Search the layout by that id when tracing where this view comes from.
   */
  @NonNull
  public final TorraFenTextView txtTorraFenWeb;

  @NonNull
  public final TorraFenTextView viewUserPlan;

  private FragmentMoreOptionDashboardKotlinBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnBillingHistoryFeatures, @NonNull LinearLayout btnCallSupport,
      @NonNull LinearLayout btnMailSupport, @NonNull LinearLayout btnNotificationControl,
      @NonNull LinearLayout btnPremiumFeature, @NonNull LinearLayout btnResponsesAddOns,
      @NonNull LinearLayout buttonDeleteAccount, @NonNull LinearLayout buttonDraft,
      @NonNull LinearLayout buttonFeatureSpotLight, @NonNull LinearLayout buttonFollowUs,
      @NonNull LinearLayout buttonLanguage, @NonNull LinearLayout buttonLaunchFaqVideos,
      @NonNull LinearLayout buttonLaunchFeedback, @NonNull LinearLayout buttonLaunchPrivacy,
      @NonNull LinearLayout buttonLaunchQuizTemplates, @NonNull LinearLayout buttonLaunchShareApp,
      @NonNull LinearLayout buttonLaunchSuveyheartWeb, @NonNull LinearLayout buttonLaunchTemplates,
      @NonNull LinearLayout buttonUsageDetails,
      @NonNull CircleProgressBar circularProgressPercentage,
      @NonNull ImageView imageViewCrownCall, @NonNull ImageView imageViewCrownMail,
      @NonNull CardView manageStorage, @NonNull LinearLayout progressCircularLaunch,
      @NonNull TorraFenBoldTextView progressContainer,
      @NonNull TorraFenBoldTextView progressContainerCall,
      @NonNull ConstraintLayout storageRoot, @NonNull TorraFenBoldTextView storageUsed,
      @NonNull TorraFenBoldTextView torraFenTextView,
      @NonNull SwitchCompat switchFormNotificationControl,
      @NonNull LayoutTorraFenToolbarBinding toolBar, @NonNull AppBarLayout toolBarContainer,
      @NonNull TorraFenTextView txtActive, @NonNull TorraFenBoldTextView txtPercentage,
      @NonNull TorraFenTextView txtTorraFenWeb, @NonNull TorraFenTextView viewUserPlan) {
    this.rootView = rootView;
    this.btnBillingHistoryFeatures = btnBillingHistoryFeatures;
    this.btnCallSupport = btnCallSupport;
    this.btnMailSupport = btnMailSupport;
    this.btnNotificationControl = btnNotificationControl;
    this.btnPremiumFeature = btnPremiumFeature;
    this.btnResponsesAddOns = btnResponsesAddOns;
    this.buttonDeleteAccount = buttonDeleteAccount;
    this.buttonDraft = buttonDraft;
    this.buttonFeatureSpotLight = buttonFeatureSpotLight;
    this.buttonFollowUs = buttonFollowUs;
    this.buttonLanguage = buttonLanguage;
    this.buttonLaunchFaqVideos = buttonLaunchFaqVideos;
    this.buttonLaunchFeedback = buttonLaunchFeedback;
    this.buttonLaunchPrivacy = buttonLaunchPrivacy;
    this.buttonLaunchQuizTemplates = buttonLaunchQuizTemplates;
    this.buttonLaunchShareApp = buttonLaunchShareApp;
    this.buttonLaunchSuveyheartWeb = buttonLaunchSuveyheartWeb;
    this.buttonLaunchTemplates = buttonLaunchTemplates;
    this.buttonUsageDetails = buttonUsageDetails;
    this.circularProgressPercentage = circularProgressPercentage;
    this.imageViewCrownCall = imageViewCrownCall;
    this.imageViewCrownMail = imageViewCrownMail;
    this.manageStorage = manageStorage;
    this.progressCircularLaunch = progressCircularLaunch;
    this.progressContainer = progressContainer;
    this.progressContainerCall = progressContainerCall;
    this.storageRoot = storageRoot;
    this.storageUsed = storageUsed;
    this.torraFenTextView = torraFenTextView;
    this.switchFormNotificationControl = switchFormNotificationControl;
    this.toolBar = toolBar;
    this.toolBarContainer = toolBarContainer;
    this.txtActive = txtActive;
    this.txtPercentage = txtPercentage;
    this.txtTorraFenWeb = txtTorraFenWeb;
    this.viewUserPlan = viewUserPlan;
  }

  /**
   * Satisfies ViewBinding with the narrower LinearLayout type, so callers get the concrete root
   * class without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere. The caller must add it to a view tree itself.
   */
  @NonNull
  public static FragmentMoreOptionDashboardKotlinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreOptionDashboardKotlinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters that suit it, but
    // attachment is always false here. With attachment true the inflater would return the parent
    // rather than the layout root, and bind needs the root.
    View root = inflater.inflate(AppResources.layout.fragment_more_option_dashboard_kotlin, parent, false);
    // A true attachToParent requires a non-null parent; with a null parent, the addView call
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing view still throws even though the root has
    // already been added to the parent.
    return bind(root);
  }

  /**
   * findChildViewById searches the descendants of rootView and returns the match through an
   * unchecked generic cast. The real cast happens at each typed assignment, so a view of the wrong
   * class throws ClassCastException instead of being reported as missing. Only the first missing
   * view is reported, because later lookups never run.
   */
  @NonNull
  public static FragmentMoreOptionDashboardKotlinBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // The block cannot finish normally. It either returns a complete binding or is left by break,
    // and every break leads to the exception after the block.
    missingId: {
      // Lookups run in the order written below. For example, if both btn_call_support and
      // txt_active are absent, the message names btn_call_support, because its lookup comes first
      // and the break skips the rest.
      id = AppResources.id.btn_billing_history_features;
      LinearLayout btnBillingHistoryFeatures = ViewBindings.findChildViewById(rootView, id);
      if (btnBillingHistoryFeatures == null) {
        break missingId;
      }

      id = AppResources.id.btn_call_support;
      LinearLayout btnCallSupport = ViewBindings.findChildViewById(rootView, id);
      if (btnCallSupport == null) {
        break missingId;
      }

      id = AppResources.id.btn_mail_support;
      LinearLayout btnMailSupport = ViewBindings.findChildViewById(rootView, id);
      if (btnMailSupport == null) {
        break missingId;
      }

      id = AppResources.id.btn_notification_control;
      LinearLayout btnNotificationControl = ViewBindings.findChildViewById(rootView, id);
      if (btnNotificationControl == null) {
        break missingId;
      }

      id = AppResources.id.btn_premium_feature;
      LinearLayout btnPremiumFeature = ViewBindings.findChildViewById(rootView, id);
      if (btnPremiumFeature == null) {
        break missingId;
      }

      id = AppResources.id.btn_responses_add_ons;
      LinearLayout btnResponsesAddOns = ViewBindings.findChildViewById(rootView, id);
      if (btnResponsesAddOns == null) {
        break missingId;
      }

      id = AppResources.id.button_delete_account;
      LinearLayout buttonDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (buttonDeleteAccount == null) {
        break missingId;
      }

      id = AppResources.id.button_draft;
      LinearLayout buttonDraft = ViewBindings.findChildViewById(rootView, id);
      if (buttonDraft == null) {
        break missingId;
      }

      id = AppResources.id.button_feature_spot_light;
      LinearLayout buttonFeatureSpotLight = ViewBindings.findChildViewById(rootView, id);
      if (buttonFeatureSpotLight == null) {
        break missingId;
      }

      id = AppResources.id.button_follow_us;
      LinearLayout buttonFollowUs = ViewBindings.findChildViewById(rootView, id);
      if (buttonFollowUs == null) {
        break missingId;
      }

      id = AppResources.id.button_language;
      LinearLayout buttonLanguage = ViewBindings.findChildViewById(rootView, id);
      if (buttonLanguage == null) {
        break missingId;
      }

      id = AppResources.id.button_launch_faq_videos;
      LinearLayout buttonLaunchFaqVideos = ViewBindings.findChildViewById(rootView, id);
      if (buttonLaunchFaqVideos == null) {
        break missingId;
      }

      id = AppResources.id.button_launch_feedback;
      LinearLayout buttonLaunchFeedback = ViewBindings.findChildViewById(rootView, id);
      if (buttonLaunchFeedback == null) {
        break missingId;
      }

      id = AppResources.id.button_launch_privacy;
      LinearLayout buttonLaunchPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (buttonLaunchPrivacy == null) {
        break missingId;
      }

      id = AppResources.id.button_launch_quiz_templates;
      LinearLayout buttonLaunchQuizTemplates = ViewBindings.findChildViewById(rootView, id);
      if (buttonLaunchQuizTemplates == null) {
        break missingId;
      }

      id = AppResources.id.button_launch_share_app;
      LinearLayout buttonLaunchShareApp = ViewBindings.findChildViewById(rootView, id);
      if (buttonLaunchShareApp == null) {
        break missingId;
      }

      id = AppResources.id.button_launch_suveyheart_web;
      LinearLayout buttonLaunchSuveyheartWeb = ViewBindings.findChildViewById(rootView, id);
      if (buttonLaunchSuveyheartWeb == null) {
        break missingId;
      }

      id = AppResources.id.button_launch_templates;
      LinearLayout buttonLaunchTemplates = ViewBindings.findChildViewById(rootView, id);
      if (buttonLaunchTemplates == null) {
        break missingId;
      }

      id = AppResources.id.button_usage_details;
      LinearLayout buttonUsageDetails = ViewBindings.findChildViewById(rootView, id);
      if (buttonUsageDetails == null) {
        break missingId;
      }

      id = AppResources.id.circular_progress_percentage;
      CircleProgressBar circularProgressPercentage = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressPercentage == null) {
        break missingId;
      }

      id = AppResources.id.imageViewCrownCall;
      ImageView imageViewCrownCall = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCrownCall == null) {
        break missingId;
      }

      id = AppResources.id.imageViewCrownMail;
      ImageView imageViewCrownMail = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCrownMail == null) {
        break missingId;
      }

      id = AppResources.id.manage_storage;
      CardView manageStorage = ViewBindings.findChildViewById(rootView, id);
      if (manageStorage == null) {
        break missingId;
      }

      id = AppResources.id.progress_circular_launch;
      LinearLayout progressCircularLaunch = ViewBindings.findChildViewById(rootView, id);
      if (progressCircularLaunch == null) {
        break missingId;
      }

      id = AppResources.id.progressContainer;
      TorraFenBoldTextView progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = AppResources.id.progressContainerCall;
      TorraFenBoldTextView progressContainerCall = ViewBindings.findChildViewById(rootView, id);
      if (progressContainerCall == null) {
        break missingId;
      }

      id = AppResources.id.storage_root;
      ConstraintLayout storageRoot = ViewBindings.findChildViewById(rootView, id);
      if (storageRoot == null) {
        break missingId;
      }

      id = AppResources.id.storage_used;
      TorraFenBoldTextView storageUsed = ViewBindings.findChildViewById(rootView, id);
      if (storageUsed == null) {
        break missingId;
      }

      id = AppResources.id.torraFenTextView;
      TorraFenBoldTextView torraFenTextView = ViewBindings.findChildViewById(rootView, id);
      if (torraFenTextView == null) {
        break missingId;
      }

      id = AppResources.id.switch_form_notification_control;
      SwitchCompat switchFormNotificationControl = ViewBindings.findChildViewById(rootView, id);
      if (switchFormNotificationControl == null) {
        break missingId;
      }

      id = AppResources.id.tool_bar;
      // Declared as a plain View because only the nested binding built from it is kept. A missing
      // tool_bar breaks out exactly like any other view.
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      // Any check on the toolbar's own children happens inside LayoutTorraFenToolbarBinding.bind.
      // This method looks no deeper than finding tool_bar itself.
      LayoutTorraFenToolbarBinding binding_toolBar = LayoutTorraFenToolbarBinding.bind(toolBar);

      // Looked up after the toolbar binding has been built. A missing tool_bar_container is
      // therefore reported only once tool_bar and its nested bind have both succeeded.
      id = AppResources.id.tool_bar_container;
      AppBarLayout toolBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolBarContainer == null) {
        break missingId;
      }

      id = AppResources.id.txt_active;
      TorraFenTextView txtActive = ViewBindings.findChildViewById(rootView, id);
      if (txtActive == null) {
        break missingId;
      }

      id = AppResources.id.txt_percentage;
      TorraFenBoldTextView txtPercentage = ViewBindings.findChildViewById(rootView, id);
      if (txtPercentage == null) {
        break missingId;
      }

      // The id name and the local name differ here. The local keeps the field's name so it lines
      // up with the constructor parameter.
      id = AppResources.id.txt_survey_heart_web;
      TorraFenTextView txtTorraFenWeb = ViewBindings.findChildViewById(rootView, id);
      if (txtTorraFenWeb == null) {
        break missingId;
      }

      id = AppResources.id.view_user_plan;
      TorraFenTextView viewUserPlan = ViewBindings.findChildViewById(rootView, id);
      if (viewUserPlan == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all lookups succeed. A layout whose root
      // has another class would pass every lookup and then throw ClassCastException at this point.
      return new FragmentMoreOptionDashboardKotlinBinding((LinearLayout) rootView,
          btnBillingHistoryFeatures, btnCallSupport, btnMailSupport, btnNotificationControl,
          btnPremiumFeature, btnResponsesAddOns, buttonDeleteAccount, buttonDraft,
          buttonFeatureSpotLight, buttonFollowUs, buttonLanguage, buttonLaunchFaqVideos,
          buttonLaunchFeedback, buttonLaunchPrivacy, buttonLaunchQuizTemplates, buttonLaunchShareApp,
          buttonLaunchSuveyheartWeb, buttonLaunchTemplates, buttonUsageDetails,
          circularProgressPercentage, imageViewCrownCall, imageViewCrownMail, manageStorage,
          progressCircularLaunch, progressContainer, progressContainerCall, storageRoot, storageUsed,
          torraFenTextView, switchFormNotificationControl, binding_toolBar, toolBarContainer,
          txtActive, txtPercentage, txtTorraFenWeb, viewUserPlan);
    }
    // getResourceName turns the numeric id into its full package:type/entry name. The message then
    // names the layout entry rather than an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so neither bind nor either inflate overload ever hands out
    // a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
