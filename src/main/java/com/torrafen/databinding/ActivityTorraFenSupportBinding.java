/*
 * Binds the support form layout to typed view references. inflate builds the view tree from the
 * layout resource, and bind finds each required child by id and passes them all to the private
 * constructor. Callers use getRoot as the screen's content and reach the email, mobile, help and
 * subscription fields, the category spinner, the attachment controls and the submit card through
 * the public final fields. An instance holds nothing but these references, so it stays valid only
 * as long as the view tree it was built from.
 */
package com.torrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.torrafen.AppResources;
import com.torrafen.refactor.views.customViews.TorraFenEditTextView;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

/**
 * Instances come only from bind, which checks every required view before construction, so every
 * field is non-null once an instance exists.
 */
@SuppressWarnings("checkstyle:all")
public final class ActivityTorraFenSupportBinding implements ViewBinding {
  /**
   * This is the layout's top CoordinatorLayout, and getRoot returns it. The same object is also
   * exposed as main.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView attachmentIcon;

  @NonNull
  public final TorraFenTextView attachmentText;

  @NonNull
  public final LinearLayout buttonAttachment;

  @NonNull
  public final Spinner categorySpinner;

  @NonNull
  public final ImageView closeAttachmentIcon;

  @NonNull
  public final TorraFenTextView countryCode;

  @NonNull
  public final TorraFenTextView countryFlag;

  @NonNull
  public final ConstraintLayout dialCodeContainer;

  @NonNull
  public final TextInputLayout edtEmailContainer;

  @NonNull
  public final TorraFenEditTextView edtEmailText;

  @NonNull
  public final TextInputLayout edtHelpContainer;

  @NonNull
  public final TorraFenEditTextView edtHelpText;

  @NonNull
  public final TextInputLayout edtMobileContainer;

  @NonNull
  public final TorraFenEditTextView edtMobileText;

  @NonNull
  public final TextInputLayout edtSubscriptionContainer;

  @NonNull
  public final TorraFenEditTextView edtSubscriptionText;

  @NonNull
  public final ImageView imgToolbarLongPressBack;

  @NonNull
  public final LinearLayout linearLayoutMobileContainer;

  /**
   * main is not a separate child. It is rootView cast in bind, so changes made through either
   * field affect one view.
   */
  @NonNull
  public final CoordinatorLayout main;

  @NonNull
  public final Toolbar rootToolbar;

  @NonNull
  public final CardView submitButton;

  @NonNull
  public final TorraFenTextView submitText;

  @NonNull
  public final TorraFenTextView textIdSizeError;

  @NonNull
  public final AppBarLayout toolBarContainer;

  @NonNull
  public final TorraFenTextView toolbarTitleText;

  /**
   * The constructor is private, so the only way to get an instance is through bind, which has
   * already rejected null for every argument. It only stores references.
   */
  private ActivityTorraFenSupportBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView attachmentIcon, @NonNull TorraFenTextView attachmentText,
      @NonNull LinearLayout buttonAttachment, @NonNull Spinner categorySpinner,
      @NonNull ImageView closeAttachmentIcon, @NonNull TorraFenTextView countryCode,
      @NonNull TorraFenTextView countryFlag, @NonNull ConstraintLayout dialCodeContainer,
      @NonNull TextInputLayout edtEmailContainer, @NonNull TorraFenEditTextView edtEmailText,
      @NonNull TextInputLayout edtHelpContainer, @NonNull TorraFenEditTextView edtHelpText,
      @NonNull TextInputLayout edtMobileContainer, @NonNull TorraFenEditTextView edtMobileText,
      @NonNull TextInputLayout edtSubscriptionContainer,
      @NonNull TorraFenEditTextView edtSubscriptionText, @NonNull ImageView imgToolbarLongPressBack,
      @NonNull LinearLayout linearLayoutMobileContainer, @NonNull CoordinatorLayout main,
      @NonNull Toolbar rootToolbar, @NonNull CardView submitButton,
      @NonNull TorraFenTextView submitText, @NonNull TorraFenTextView textIdSizeError,
      @NonNull AppBarLayout toolBarContainer, @NonNull TorraFenTextView toolbarTitleText) {
    this.rootView = rootView;
    this.attachmentIcon = attachmentIcon;
    this.attachmentText = attachmentText;
    this.buttonAttachment = buttonAttachment;
    this.categorySpinner = categorySpinner;
    this.closeAttachmentIcon = closeAttachmentIcon;
    this.countryCode = countryCode;
    this.countryFlag = countryFlag;
    this.dialCodeContainer = dialCodeContainer;
    this.edtEmailContainer = edtEmailContainer;
    this.edtEmailText = edtEmailText;
    this.edtHelpContainer = edtHelpContainer;
    this.edtHelpText = edtHelpText;
    this.edtMobileContainer = edtMobileContainer;
    this.edtMobileText = edtMobileText;
    this.edtSubscriptionContainer = edtSubscriptionContainer;
    this.edtSubscriptionText = edtSubscriptionText;
    this.imgToolbarLongPressBack = imgToolbarLongPressBack;
    this.linearLayoutMobileContainer = linearLayoutMobileContainer;
    this.main = main;
    this.rootToolbar = rootToolbar;
    this.submitButton = submitButton;
    this.submitText = submitText;
    this.textIdSizeError = textIdSizeError;
    this.toolBarContainer = toolBarContainer;
    this.toolbarTitleText = toolbarTitleText;
  }

  /**
   * The return type is narrowed from the View of the ViewBinding contract to CoordinatorLayout, so
   * callers get the concrete root without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container until someone adds
   * it to one.
   */
  @NonNull
  public static ActivityTorraFenSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only to build layout params for the root, and the root is attached by hand
   * afterwards. When attachToParent is true, parent must be non-null, or the addView call throws
   * NullPointerException.
   */
  @NonNull
  public static ActivityTorraFenSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root itself. inflate then returns the
    // layout's own root rather than the parent, which is what bind needs, and the root is added at
    // most once, by the check below.
    View root = inflater.inflate(AppResources.layout.activity_survey_heart_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching. If a required id is missing, the exception comes from bind and
    // the root stays added to parent when attachToParent was true.
    return bind(root);
  }

  /**
   * Looks up the children in field order and stops at the first id that is absent. The root itself
   * must be a CoordinatorLayout, or the cast below throws ClassCastException once the earlier
   * lookups have succeeded.
   */
  @NonNull
  public static ActivityTorraFenSupportBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // Each lookup stores its id before searching, so at any break id names exactly the view that
    // failed. The block's only normal exit is the return at its end.
    missingId: {
      // The order of these lookups decides which id is reported when several are missing, because
      // the earliest one in the sequence ends the search.
      id = AppResources.id.attachment_icon;
      ImageView attachmentIcon = ViewBindings.findChildViewById(rootView, id);
      if (attachmentIcon == null) {
        break missingId;
      }

      id = AppResources.id.attachment_text;
      TorraFenTextView attachmentText = ViewBindings.findChildViewById(rootView, id);
      if (attachmentText == null) {
        break missingId;
      }

      id = AppResources.id.buttonAttachment;
      LinearLayout buttonAttachment = ViewBindings.findChildViewById(rootView, id);
      if (buttonAttachment == null) {
        break missingId;
      }

      id = AppResources.id.categorySpinner;
      Spinner categorySpinner = ViewBindings.findChildViewById(rootView, id);
      if (categorySpinner == null) {
        break missingId;
      }

      id = AppResources.id.close_attachment_icon;
      ImageView closeAttachmentIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeAttachmentIcon == null) {
        break missingId;
      }

      id = AppResources.id.countryCode;
      TorraFenTextView countryCode = ViewBindings.findChildViewById(rootView, id);
      if (countryCode == null) {
        break missingId;
      }

      id = AppResources.id.countryFlag;
      TorraFenTextView countryFlag = ViewBindings.findChildViewById(rootView, id);
      if (countryFlag == null) {
        break missingId;
      }

      id = AppResources.id.dialCodeContainer;
      ConstraintLayout dialCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialCodeContainer == null) {
        break missingId;
      }

      id = AppResources.id.edt_email_container;
      TextInputLayout edtEmailContainer = ViewBindings.findChildViewById(rootView, id);
      if (edtEmailContainer == null) {
        break missingId;
      }

      id = AppResources.id.edt_email_text;
      TorraFenEditTextView edtEmailText = ViewBindings.findChildViewById(rootView, id);
      if (edtEmailText == null) {
        break missingId;
      }

      id = AppResources.id.edt_help_container;
      TextInputLayout edtHelpContainer = ViewBindings.findChildViewById(rootView, id);
      if (edtHelpContainer == null) {
        break missingId;
      }

      id = AppResources.id.edt_help_text;
      TorraFenEditTextView edtHelpText = ViewBindings.findChildViewById(rootView, id);
      if (edtHelpText == null) {
        break missingId;
      }

      id = AppResources.id.edt_mobile_container;
      TextInputLayout edtMobileContainer = ViewBindings.findChildViewById(rootView, id);
      if (edtMobileContainer == null) {
        break missingId;
      }

      id = AppResources.id.edt_mobile_text;
      TorraFenEditTextView edtMobileText = ViewBindings.findChildViewById(rootView, id);
      if (edtMobileText == null) {
        break missingId;
      }

      id = AppResources.id.edt_subscription_container;
      TextInputLayout edtSubscriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (edtSubscriptionContainer == null) {
        break missingId;
      }

      id = AppResources.id.edt_subscription_text;
      TorraFenEditTextView edtSubscriptionText = ViewBindings.findChildViewById(rootView, id);
      if (edtSubscriptionText == null) {
        break missingId;
      }

      id = AppResources.id.img_toolbar_long_press_back;
      ImageView imgToolbarLongPressBack = ViewBindings.findChildViewById(rootView, id);
      if (imgToolbarLongPressBack == null) {
        break missingId;
      }

      id = AppResources.id.linearLayoutMobileContainer;
      LinearLayout linearLayoutMobileContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutMobileContainer == null) {
        break missingId;
      }

      // main needs no lookup or null check because it is the root itself. Only the cast applies.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      id = AppResources.id.root_Toolbar;
      Toolbar rootToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rootToolbar == null) {
        break missingId;
      }

      id = AppResources.id.submitButton;
      CardView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = AppResources.id.submitText;
      TorraFenTextView submitText = ViewBindings.findChildViewById(rootView, id);
      if (submitText == null) {
        break missingId;
      }

      id = AppResources.id.textIdSizeError;
      TorraFenTextView textIdSizeError = ViewBindings.findChildViewById(rootView, id);
      if (textIdSizeError == null) {
        break missingId;
      }

      id = AppResources.id.tool_bar_container;
      AppBarLayout toolBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolBarContainer == null) {
        break missingId;
      }

      id = AppResources.id.toolbarTitleText;
      TorraFenTextView toolbarTitleText = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleText == null) {
        break missingId;
      }

      // Reached only when all 24 id lookups found a view. rootView goes in twice, once as the root
      // and once through main.
      return new ActivityTorraFenSupportBinding((CoordinatorLayout) rootView, attachmentIcon,
          attachmentText, buttonAttachment, categorySpinner, closeAttachmentIcon, countryCode,
          countryFlag, dialCodeContainer, edtEmailContainer, edtEmailText, edtHelpContainer,
          edtHelpText, edtMobileContainer, edtMobileText, edtSubscriptionContainer,
          edtSubscriptionText, imgToolbarLongPressBack, linearLayoutMobileContainer, main,
          rootToolbar, submitButton, submitText, textIdSizeError, toolBarContainer,
          toolbarTitleText);
    }
    // getResourceName turns the int id into its full resource name. For example, if
    // edt_email_container is found but edt_email_text is not, id still holds edt_email_text and
    // the message ends in a name of the form package:id/edt_email_text.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that drops or renames a required id therefore fails here, at binding time, and
    // never yields an instance with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
