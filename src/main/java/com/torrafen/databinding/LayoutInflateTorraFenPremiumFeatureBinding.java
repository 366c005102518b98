/*
 * Turns one layout resource into an object with a typed field for each required child view. Both
 * inflate overloads build the view tree from the layout and pass its root to bind. bind looks up
 * each child by resource id under that root and casts it to the field's type. If any child is
 * missing, bind throws and reports the resource name of the first one it could not find. As a
 * result, a binding object exists only when every child was found, and the private constructor
 * only stores the references that bind collected.
 */
package com.torrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.torrafen.AppResources;
import com.torrafen.refactor.views.customViews.TorraFenBoldTextView;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

/**
 * Implements ViewBinding so that generic code can get the root view through getRoot without
 * knowing this class. Every field holds a reference to a view inside the inflated tree, so changes
 * made through a field show up in that tree.
 */
public final class LayoutInflateTorraFenPremiumFeatureBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type narrows the interface's View
   * to CoordinatorLayout so callers need no cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Like every public field here, it is final and never null once bind returns, because bind
   * refuses to build an instance with any lookup missing.
   */
  @NonNull
  public final LinearLayout bottomButton;

  @NonNull
  public final TorraFenBoldTextView currencySign;

  @NonNull
  public final LinearLayout linearLayout10;

  @NonNull
  public final LinearLayout linearLayout11;

  @NonNull
  public final LinearLayout linearLayout12;

  @NonNull
  public final LinearLayout linearLayout13;

  @NonNull
  public final LinearLayout linearLayout14;

  @NonNull
  public final LinearLayout linearLayout15;

  @NonNull
  public final LinearLayout linearLayout16;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final LinearLayout linearLayout9;

  @NonNull
  public final LinearLayout linearLayoutAds;

  @NonNull
  public final LinearLayout linearLayoutOnCall;

  @NonNull
  public final LinearLayout linearLayoutResponseAddOns;

  @NonNull
  public final LinearLayout linearLayoutResponseEdit;

  /**
   * The plan fields come mostly in image and text pairs that share a stem, an ImageView followed
   * by a TorraFenBoldTextView with the same name plus Text; bind looks up each pair in that order.
   */
  @NonNull
  public final ImageView planCustomThankYou;

  @NonNull
  public final TorraFenBoldTextView planCustomThankYouText;

  @NonNull
  public final ImageView planCustomTheme;

  @NonNull
  public final TorraFenBoldTextView planCustomThemeText;

  @NonNull
  public final ImageView planEmailSupport;

  @NonNull
  public final TorraFenBoldTextView planEmailSupportText;

  @NonNull
  public final ImageView planFileUpload;

  @NonNull
  public final TorraFenBoldTextView planFileUploadText;

  @NonNull
  public final ImageView planImageAttachment;

  @NonNull
  public final TorraFenBoldTextView planImageAttachmentText;

  @NonNull
  public final ImageView planLogicJump;

  @NonNull
  public final TorraFenBoldTextView planLogicJumpText;

  @NonNull
  public final ImageView planOnCallSupport;

  @NonNull
  public final TorraFenBoldTextView planOnCallSupportText;

  @NonNull
  public final ImageView planRemoveAds;

  @NonNull
  public final TorraFenBoldTextView planRemoveAdsText;

  @NonNull
  public final ImageView planRemoveBranding;

  @NonNull
  public final TorraFenBoldTextView planRemoveBrandingText;

  @NonNull
  public final ImageView planResponseCount;

  @NonNull
  public final TorraFenBoldTextView planResponseCountText;

  @NonNull
  public final ImageView planResponseEdit;

  @NonNull
  public final TorraFenBoldTextView planResponseEditText;

  @NonNull
  public final TorraFenBoldTextView planStorageText;

  @NonNull
  public final ImageView planStorageView;

  @NonNull
  public final ImageView premiumPlanBackButton;

  /**
   * The view with this id must be a LinearLayout or a subclass of it, since bind looks it up with
   * this field's type.
   */
  @NonNull
  public final LinearLayout relativeLayout;

  @NonNull
  public final ImageView responseAddOnsImage;

  @NonNull
  public final TorraFenBoldTextView responseAddOnsText;

  /**
   * Typed as CardView, so the layout must place a CardView or a subclass under this id, or the
   * lookup in bind fails with a ClassCastException.
   */
  @NonNull
  public final CardView subscribeButton;

  @NonNull
  public final TorraFenBoldTextView subscriptionDuration;

  @NonNull
  public final TorraFenBoldTextView subscriptionPlan;

  @NonNull
  public final TorraFenBoldTextView subscriptionPrice;

  /**
   * The three TorraFenTextView fields and the TorraFenBoldTextView fields are looked up with
   * their own types. Swapping one for the other in the layout fails in bind unless one class
   * extends the other.
   */
  @NonNull
  public final TorraFenTextView textCancelSubscription;

  @NonNull
  public final TorraFenTextView textTitle;

  @NonNull
  public final TorraFenTextView textViewOfferPrice;

  /**
   * The layout must provide an AppBarLayout under this id; a plain toolbar or another view class
   * here would fail the typed lookup in bind.
   */
  @NonNull
  public final AppBarLayout toolBarContainer;

  /**
   * Declared as plain View, so any view class under this id passes; bind rejects it only when the
   * id is absent.
   */
  @NonNull
  public final View view13;

  private LayoutInflateTorraFenPremiumFeatureBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout bottomButton, @NonNull TorraFenBoldTextView currencySign,
      @NonNull LinearLayout linearLayout10, @NonNull LinearLayout linearLayout11,
      @NonNull LinearLayout linearLayout12, @NonNull LinearLayout linearLayout13,
      @NonNull LinearLayout linearLayout14, @NonNull LinearLayout linearLayout15,
      @NonNull LinearLayout linearLayout16, @NonNull LinearLayout linearLayout7,
      @NonNull LinearLayout linearLayout8, @NonNull LinearLayout linearLayout9,
      @NonNull LinearLayout linearLayoutAds, @NonNull LinearLayout linearLayoutOnCall,
      @NonNull LinearLayout linearLayoutResponseAddOns, @NonNull LinearLayout linearLayoutResponseEdit,
      @NonNull ImageView planCustomThankYou, @NonNull TorraFenBoldTextView planCustomThankYouText,
      @NonNull ImageView planCustomTheme, @NonNull TorraFenBoldTextView planCustomThemeText,
      @NonNull ImageView planEmailSupport, @NonNull TorraFenBoldTextView planEmailSupportText,
      @NonNull ImageView planFileUpload, @NonNull TorraFenBoldTextView planFileUploadText,
      @NonNull ImageView planImageAttachment, @NonNull TorraFenBoldTextView planImageAttachmentText,
      @NonNull ImageView planLogicJump, @NonNull TorraFenBoldTextView planLogicJumpText,
      @NonNull ImageView planOnCallSupport, @NonNull TorraFenBoldTextView planOnCallSupportText,
      @NonNull ImageView planRemoveAds, @NonNull TorraFenBoldTextView planRemoveAdsText,
      @NonNull ImageView planRemoveBranding, @NonNull TorraFenBoldTextView planRemoveBrandingText,
      @NonNull ImageView planResponseCount, @NonNull TorraFenBoldTextView planResponseCountText,
      @NonNull ImageView planResponseEdit, @NonNull TorraFenBoldTextView planResponseEditText,
      @NonNull TorraFenBoldTextView planStorageText, @NonNull ImageView planStorageView,
      @NonNull ImageView premiumPlanBackButton, @NonNull LinearLayout relativeLayout,
      @NonNull ImageView responseAddOnsImage, @NonNull TorraFenBoldTextView responseAddOnsText,
      @NonNull CardView subscribeButton, @NonNull TorraFenBoldTextView subscriptionDuration,
      @NonNull TorraFenBoldTextView subscriptionPlan, @NonNull TorraFenBoldTextView subscriptionPrice,
      @NonNull TorraFenTextView textCancelSubscription, @NonNull TorraFenTextView textTitle,
      @NonNull TorraFenTextView textViewOfferPrice, @NonNull AppBarLayout toolBarContainer,
      @NonNull View view13) {
    this.rootView = rootView;
    this.bottomButton = bottomButton;
    this.currencySign = currencySign;
    this.linearLayout10 = linearLayout10;
    this.linearLayout11 = linearLayout11;
    this.linearLayout12 = linearLayout12;
    this.linearLayout13 = linearLayout13;
    this.linearLayout14 = linearLayout14;
    this.linearLayout15 = linearLayout15;
    this.linearLayout16 = linearLayout16;
    this.linearLayout7 = linearLayout7;
    this.linearLayout8 = linearLayout8;
    this.linearLayout9 = linearLayout9;
    this.linearLayoutAds = linearLayoutAds;
    this.linearLayoutOnCall = linearLayoutOnCall;
    this.linearLayoutResponseAddOns = linearLayoutResponseAddOns;
    this.linearLayoutResponseEdit = linearLayoutResponseEdit;
    this.planCustomThankYou = planCustomThankYou;
    this.planCustomThankYouText = planCustomThankYouText;
    this.planCustomTheme = planCustomTheme;
    this.planCustomThemeText = planCustomThemeText;
    this.planEmailSupport = planEmailSupport;
    this.planEmailSupportText = planEmailSupportText;
    this.planFileUpload = planFileUpload;
    this.planFileUploadText = planFileUploadText;
    this.planImageAttachment = planImageAttachment;
    this.planImageAttachmentText = planImageAttachmentText;
    this.planLogicJump = planLogicJump;
    this.planLogicJumpText = planLogicJumpText;
    this.planOnCallSupport = planOnCallSupport;
    this.planOnCallSupportText = planOnCallSupportText;
    this.planRemoveAds = planRemoveAds;
    this.planRemoveAdsText = planRemoveAdsText;
    this.planRemoveBranding = planRemoveBranding;
    this.planRemoveBrandingText = planRemoveBrandingText;
    this.planResponseCount = planResponseCount;
    this.planResponseCountText = planResponseCountText;
    this.planResponseEdit = planResponseEdit;
    this.planResponseEditText = planResponseEditText;
    this.planStorageText = planStorageText;
    this.planStorageView = planStorageView;
    this.premiumPlanBackButton = premiumPlanBackButton;
    this.relativeLayout = relativeLayout;
    this.responseAddOnsImage = responseAddOnsImage;
    this.responseAddOnsText = responseAddOnsText;
    this.subscribeButton = subscribeButton;
    this.subscriptionDuration = subscriptionDuration;
    this.subscriptionPlan = subscriptionPlan;
    this.subscriptionPrice = subscriptionPrice;
    this.textCancelSubscription = textCancelSubscription;
    this.textTitle = textTitle;
    this.textViewOfferPrice = textViewOfferPrice;
    this.toolBarContainer = toolBarContainer;
    this.view13 = view13;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same root object that was given to bind; no view is created or copied here.
    return rootView;
  }

  @NonNull
  public static LayoutInflateTorraFenPremiumFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflater has no parent to build layout params from, so the
    // root element's layout_ attributes are ignored and the caller must attach the root and give
    // it params itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInflateTorraFenPremiumFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, even when attachToParent is true, because LayoutInflater.inflate
    // returns the parent rather than the new root when it attaches. Passing parent still lets the
    // root's layout params be built from its layout_ attributes.
    View root = inflater.inflate(AppResources.layout.layout_inflate_survey_heart_premium_feature, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    // bind runs after addView, so if a required child is missing and bind throws, the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static LayoutInflateTorraFenPremiumFeatureBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id when the block is left.
    int id;
    missingId: {
      id = AppResources.id.bottomButton;
      // The generic return type is taken from the local variable, so a view with this id but of
      // another class throws ClassCastException at this assignment instead of producing null. The
      // search covers views below rootView in the tree.
      LinearLayout bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      id = AppResources.id.currency_sign;
      // Each lookup overwrites id before it runs, so a break from any later check reports that
      // later id, not this one.
      TorraFenBoldTextView currencySign = ViewBindings.findChildViewById(rootView, id);
      if (currencySign == null) {
        break missingId;
      }

      // The linearLayout ids are checked in text order, 10 through 16 before 7, 8 and 9. For
      // example, if both linearLayout12 and linearLayout7 are missing, the exception names
      // linearLayout12 because its check comes first.
      id = AppResources.id.linearLayout10;
      LinearLayout linearLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout10 == null) {
        break missingId;
      }

      id = AppResources.id.linearLayout11;
      LinearLayout linearLayout11 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout11 == null) {
        break missingId;
      }

      id = AppResources.id.linearLayout12;
      LinearLayout linearLayout12 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout12 == null) {
        break missingId;
      }

      id = AppResources.id.linearLayout13;
      LinearLayout linearLayout13 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout13 == null) {
        break missingId;
      }

      id = AppResources.id.linearLayout14;
      LinearLayout linearLayout14 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout14 == null) {
        break missingId;
      }

      id = AppResources.id.linearLayout15;
      LinearLayout linearLayout15 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout15 == null) {
        break missingId;
      }

      id = AppResources.id.linearLayout16;
      LinearLayout linearLayout16 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout16 == null) {
        break missingId;
      }

      id = AppResources.id.linearLayout7;
      LinearLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = AppResources.id.linearLayout8;
      LinearLayout linearLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout8 == null) {
        break missingId;
      }

      id = AppResources.id.linearLayout9;
      LinearLayout linearLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout9 == null) {
        break missingId;
      }

      // If a single lookup fails, the rest are skipped, so only one missing id is reported even
      // when several views are absent; fixing it may expose the next one on the following run.
      id = AppResources.id.linearLayoutAds;
      LinearLayout linearLayoutAds = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutAds == null) {
        break missingId;
      }

      id = AppResources.id.linearLayoutOnCall;
      LinearLayout linearLayoutOnCall = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutOnCall == null) {
        break missingId;
      }

      id = AppResources.id.linearLayoutResponseAddOns;
      LinearLayout linearLayoutResponseAddOns = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutResponseAddOns == null) {
        break missingId;
      }

      id = AppResources.id.linearLayoutResponseEdit;
      LinearLayout linearLayoutResponseEdit = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutResponseEdit == null) {
        break missingId;
      }

      // For each image and text pair, the image is looked up first. If both views of a pair are
      // missing, the image's id is the one reported.
      id = AppResources.id.plan_custom_thank_you;
      ImageView planCustomThankYou = ViewBindings.findChildViewById(rootView, id);
      if (planCustomThankYou == null) {
        break missingId;
      }

      id = AppResources.id.plan_custom_thank_you_text;
      TorraFenBoldTextView planCustomThankYouText = ViewBindings.findChildViewById(rootView, id);
      if (planCustomThankYouText == null) {
        break missingId;
      }

      id = AppResources.id.plan_custom_theme;
      ImageView planCustomTheme = ViewBindings.findChildViewById(rootView, id);
      if (planCustomTheme == null) {
        break missingId;
      }

      id = AppResources.id.plan_custom_theme_text;
      TorraFenBoldTextView planCustomThemeText = ViewBindings.findChildViewById(rootView, id);
      if (planCustomThemeText == null) {
        break missingId;
      }

      id = AppResources.id.plan_email_support;
      ImageView planEmailSupport = ViewBindings.findChildViewById(rootView, id);
      if (planEmailSupport == null) {
        break missingId;
      }

      id = AppResources.id.plan_email_support_text;
      TorraFenBoldTextView planEmailSupportText = ViewBindings.findChildViewById(rootView, id);
      if (planEmailSupportText == null) {
        break missingId;
      }

      id = AppResources.id.plan_file_upload;
      ImageView planFileUpload = ViewBindings.findChildViewById(rootView, id);
      if (planFileUpload == null) {
        break missingId;
      }

      id = AppResources.id.plan_file_upload_text;
      TorraFenBoldTextView planFileUploadText = ViewBindings.findChildViewById(rootView, id);
      if (planFileUploadText == null) {
        break missingId;
      }

      id = AppResources.id.plan_image_attachment;
      ImageView planImageAttachment = ViewBindings.findChildViewById(rootView, id);
      if (planImageAttachment == null) {
        break missingId;
      }

      id = AppResources.id.plan_image_attachment_text;
      TorraFenBoldTextView planImageAttachmentText = ViewBindings.findChildViewById(rootView, id);
      if (planImageAttachmentText == null) {
        break missingId;
      }

      id = AppResources.id.plan_logic_jump;
      ImageView planLogicJump = ViewBindings.findChildViewById(rootView, id);
      if (planLogicJump == null) {
        break missingId;
      }

      id = AppResources.id.plan_logic_jump_text;
      TorraFenBoldTextView planLogicJumpText = ViewBindings.findChildViewById(rootView, id);
      if (planLogicJumpText == null) {
        break missingId;
      }

      id = AppResources.id.plan_on_call_support;
      ImageView planOnCallSupport = ViewBindings.findChildViewById(rootView, id);
      if (planOnCallSupport == null) {
        break missingId;
      }

      id = AppResources.id.plan_on_call_support_text;
      TorraFenBoldTextView planOnCallSupportText = ViewBindings.findChildViewById(rootView, id);
      if (planOnCallSupportText == null) {
        break missingId;
      }

      id = AppResources.id.plan_remove_ads;
      ImageView planRemoveAds = ViewBindings.findChildViewById(rootView, id);
      if (planRemoveAds == null) {
        break missingId;
      }

      id = AppResources.id.plan_remove_ads_text;
      TorraFenBoldTextView planRemoveAdsText = ViewBindings.findChildViewById(rootView, id);
      if (planRemoveAdsText == null) {
        break missingId;
      }

      id = AppResources.id.plan_remove_branding;
      ImageView planRemoveBranding = ViewBindings.findChildViewById(rootView, id);
      if (planRemoveBranding == null) {
        break missingId;
      }

      id = AppResources.id.plan_remove_branding_text;
      TorraFenBoldTextView planRemoveBrandingText = ViewBindings.findChildViewById(rootView, id);
      if (planRemoveBrandingText == null) {
        break missingId;
      }

      id = AppResources.id.plan_response_count;
      ImageView planResponseCount = ViewBindings.findChildViewById(rootView, id);
      if (planResponseCount == null) {
        break missingId;
      }

      id = AppResources.id.plan_response_count_text;
      TorraFenBoldTextView planResponseCountText = ViewBindings.findChildViewById(rootView, id);
      if (planResponseCountText == null) {
        break missingId;
      }

      id = AppResources.id.plan_response_edit;
      ImageView planResponseEdit = ViewBindings.findChildViewById(rootView, id);
      if (planResponseEdit == null) {
        break missingId;
      }

      id = AppResources.id.plan_response_edit_text;
      TorraFenBoldTextView planResponseEditText = ViewBindings.findChildViewById(rootView, id);
      if (planResponseEditText == null) {
        break missingId;
      }

      // In this pair the text is checked before the image, the reverse of the other pairs. If both
      // storage views are missing, plan_storage_text is reported.
      id = AppResources.id.plan_storage_text;
      TorraFenBoldTextView planStorageText = ViewBindings.findChildViewById(rootView, id);
      if (planStorageText == null) {
        break missingId;
      }

      id = AppResources.id.plan_storage_view;
      ImageView planStorageView = ViewBindings.findChildViewById(rootView, id);
      if (planStorageView == null) {
        break missingId;
      }

      id = AppResources.id.premium_plan_back_button;
      ImageView premiumPlanBackButton = ViewBindings.findChildViewById(rootView, id);
      if (premiumPlanBackButton == null) {
        break missingId;
      }

      id = AppResources.id.relativeLayout;
      // The local is declared LinearLayout, and that type decides the cast applied to whatever
      // view carries this id.
      LinearLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = AppResources.id.response_add_ons_image;
      ImageView responseAddOnsImage = ViewBindings.findChildViewById(rootView, id);
      if (responseAddOnsImage == null) {
        break missingId;
      }

      id = AppResources.id.response_add_ons_text;
      TorraFenBoldTextView responseAddOnsText = ViewBindings.findChildViewById(rootView, id);
      if (responseAddOnsText == null) {
        break missingId;
      }

      id = AppResources.id.subscribe_button;
      // Found as a CardView; the same type rule applies as for every other lookup here.
      CardView subscribeButton = ViewBindings.findChildViewById(rootView, id);
      if (subscribeButton == null) {
        break missingId;
      }

      id = AppResources.id.subscription_duration;
      TorraFenBoldTextView subscriptionDuration = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionDuration == null) {
        break missingId;
      }

      id = AppResources.id.subscription_plan;
      TorraFenBoldTextView subscriptionPlan = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionPlan == null) {
        break missingId;
      }

      id = AppResources.id.subscription_price;
      TorraFenBoldTextView subscriptionPrice = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionPrice == null) {
        break missingId;
      }

      id = AppResources.id.textCancelSubscription;
      // These three lookups use TorraFenTextView, while the neighbouring text lookups use
      // TorraFenBoldTextView. The declared type on each line decides which class the layout must
      // supply.
      TorraFenTextView textCancelSubscription = ViewBindings.findChildViewById(rootView, id);
      if (textCancelSubscription == null) {
        break missingId;
      }

      id = AppResources.id.textTitle;
      TorraFenTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = AppResources.id.textViewOfferPrice;
      TorraFenTextView textViewOfferPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewOfferPrice == null) {
        break missingId;
      }

      id = AppResources.id.tool_bar_container;
      AppBarLayout toolBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolBarContainer == null) {
        break missingId;
      }

      id = AppResources.id.view13;
      // With View as the target type, no cast can fail at this line; only a null result leaves the
      // block.
      View view13 = ViewBindings.findChildViewById(rootView, id);
      if (view13 == null) {
        break missingId;
      }

      // The root is cast only after every child lookup succeeds. A root that is not a
      // CoordinatorLayout then throws ClassCastException rather than the NullPointerException used
      // for missing children, and it does so even when all children exist.
      return new LayoutInflateTorraFenPremiumFeatureBinding((CoordinatorLayout) rootView,
          bottomButton, currencySign, linearLayout10, linearLayout11, linearLayout12, linearLayout13,
          linearLayout14, linearLayout15, linearLayout16, linearLayout7, linearLayout8,
          linearLayout9, linearLayoutAds, linearLayoutOnCall, linearLayoutResponseAddOns,
          linearLayoutResponseEdit, planCustomThankYou, planCustomThankYouText, planCustomTheme,
          planCustomThemeText, planEmailSupport, planEmailSupportText, planFileUpload,
          planFileUploadText, planImageAttachment, planImageAttachmentText, planLogicJump,
          planLogicJumpText, planOnCallSupport, planOnCallSupportText, planRemoveAds,
          planRemoveAdsText, planRemoveBranding, planRemoveBrandingText, planResponseCount,
          planResponseCountText, planResponseEdit, planResponseEditText, planStorageText,
          planStorageView, premiumPlanBackButton, relativeLayout, responseAddOnsImage,
          responseAddOnsText, subscribeButton, subscriptionDuration, subscriptionPlan,
          subscriptionPrice, textCancelSubscription, textTitle, textViewOfferPrice,
          toolBarContainer, view13);
    }
    // Reached only through a break out of the block, since the success path returns first.
    // getResourceName turns the integer id into a package:type/entry string, for example ending in
    // id/currency_sign when currency_sign was the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so code that handles a missing view must catch that type.
    // The message is the fixed prefix joined with the resource name from the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
