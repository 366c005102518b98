/*
 * Binds the views of the layout AppResources.layout.fragment_view_settings to typed, non-null
 * fields, so callers never repeat id lookups themselves. Both inflate overloads pass the inflated
 * root to bind. bind looks up 47 child views by id in a fixed order and calls the private
 * constructor only after every lookup has succeeded, so each instance holds a full set of views.
 * The first lookup that returns null ends the search, and bind turns the failing id into its
 * resource name for a NullPointerException message. The object keeps no state beyond the final
 * view references, and getRoot returns the ScrollView at the top of the tree.
 */
package com.torrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.torrafen.AppResources;
import com.torrafen.refactor.views.customViews.TorraFenMaterialEditText;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

/**
 * Implements ViewBinding, whose contract is getRoot; every other member exists to build or expose
 * the view references. Instances come only from bind, because the constructor is private.
 */
public final class FragmentViewSettingsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind fills it by casting its argument, so a root
   * that is not a ScrollView throws ClassCastException and no instance is created.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout buttonBuilderSettingChooseTheme;

  @NonNull
  public final LinearLayout buttonBuilderSettingLogo;

  @NonNull
  public final CheckBox checkboxConfirmationMessage;

  @NonNull
  public final CheckBox checkboxEstimatedTime;

  @NonNull
  public final CheckBox checkboxQuestionCount;

  @NonNull
  public final CheckBox checkboxRedirectToWebPage;

  @NonNull
  public final CheckBox checkboxTorrafenShowLogo;

  @NonNull
  public final CheckBox checkboxTorrafenWelcomePage;

  @NonNull
  public final TextInputLayout confirmationMessageTextInput;

  @NonNull
  public final ImageView customThankYouMessageIcon;

  @NonNull
  public final LinearLayout customThankYouMessageParentLayout;

  @NonNull
  public final TorraFenMaterialEditText edtCustomThankYouMessageText;

  @NonNull
  public final TorraFenMaterialEditText edtWelcomePageStartButtonText;

  @NonNull
  public final ImageView imgFormWebLinkPreview;

  @NonNull
  public final LinearLayout layoutCoordinatorFormControlParent;

  @NonNull
  public final LinearLayout linearLayoutCustomThankYouMessage;

  @NonNull
  public final LinearLayout linearLayoutCustomThankYouMessageContainer;

  @NonNull
  public final LinearLayout linearLayoutEstimatedTime;

  @NonNull
  public final LinearLayout linearLayoutQuestionCount;

  /**
   * Declared as ConstraintLayout, not LinearLayout. This field, the constructor parameter and the
   * local in bind must agree on that type. The view found under
   * linear_layout_redirect_to_web_container must be that class at run time, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout linearLayoutRedirectToWebContainer;

  @NonNull
  public final LinearLayout linearLayoutRedirectToWebPage;

  @NonNull
  public final LinearLayout linearLayoutStartButtonTextContainer;

  @NonNull
  public final LinearLayout linearLayoutUrlContainer;

  @NonNull
  public final LinearLayout linearLayoutWelcomePage;

  @NonNull
  public final ImageView logoImage;

  /**
   * Its id is written logoProgress in AppResources.id, not in the underscore form most other ids
   * use. themeImage and themeName follow the same pattern. The id constants in bind have to be
   * kept in step with the layout by hand.
   */
  @NonNull
  public final ProgressBar logoProgress;

  @NonNull
  public final LinearLayout passcodeChildContainer;

  @NonNull
  public final ImageView passcodeCopy;

  @NonNull
  public final LinearLayout passcodeParentContainer;

  /**
   * Looked up under passcode_Text, with an upper-case T. The field name drops the underscore, so
   * the id and the field do not match letter for letter.
   */
  @NonNull
  public final TorraFenTextView passcodeText;

  /**
   * Typed CardView, so callers can use CardView methods without a cast. bind enforces that type
   * when it assigns the lookup result.
   */
  @NonNull
  public final CardView passwordGenerateButton;

  @NonNull
  public final CheckBox passwordProtectCheckboxForm;

  @NonNull
  public final ImageView redirectPremiumIcon;

  @NonNull
  public final ImageView themeImage;

  @NonNull
  public final TorraFenTextView themeName;

  @NonNull
  public final TorraFenTextView txtAttachmentErrorText;

  @NonNull
  public final TorraFenTextView txtAttachmentWebDescription;

  @NonNull
  public final TorraFenTextView txtAttachmentWebLink;

  @NonNull
  public final TorraFenTextView txtAttachmentWebTitle;

  @NonNull
  public final TorraFenTextView txtBuilderSettingLogoTitle;

  @NonNull
  public final TorraFenTextView txtBuilderSettingThemeTitle;

  @NonNull
  public final TorraFenTextView txtEstimatedTime;

  @NonNull
  public final TorraFenTextView txtPasswordProtectDescription;

  @NonNull
  public final TorraFenTextView txtPasswordProtectTitle;

  @NonNull
  public final TorraFenTextView txtQuestionCount;

  @NonNull
  public final ImageView webAttachmentClose;

  @NonNull
  public final TorraFenMaterialEditText webUrlText;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked each
   * argument for null. Parameters arrive in field order, root first, 48 in all. Adding a view
   * means changing the field list, this signature, the assignments and the call in bind together,
   * with positions aligned. Many neighbouring parameters share a type, so a swap would still
   * compile.
   */
  private FragmentViewSettingsBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout buttonBuilderSettingChooseTheme,
      @NonNull LinearLayout buttonBuilderSettingLogo,
      @NonNull CheckBox checkboxConfirmationMessage, @NonNull CheckBox checkboxEstimatedTime,
      @NonNull CheckBox checkboxQuestionCount, @NonNull CheckBox checkboxRedirectToWebPage,
      @NonNull CheckBox checkboxTorrafenShowLogo,
      @NonNull CheckBox checkboxTorrafenWelcomePage,
      @NonNull TextInputLayout confirmationMessageTextInput,
      @NonNull ImageView customThankYouMessageIcon,
      @NonNull LinearLayout customThankYouMessageParentLayout,
      @NonNull TorraFenMaterialEditText edtCustomThankYouMessageText,
      @NonNull TorraFenMaterialEditText edtWelcomePageStartButtonText,
      @NonNull ImageView imgFormWebLinkPreview,
      @NonNull LinearLayout layoutCoordinatorFormControlParent,
      @NonNull LinearLayout linearLayoutCustomThankYouMessage,
      @NonNull LinearLayout linearLayoutCustomThankYouMessageContainer,
      @NonNull LinearLayout linearLayoutEstimatedTime,
      @NonNull LinearLayout linearLayoutQuestionCount,
      @NonNull ConstraintLayout linearLayoutRedirectToWebContainer,
      @NonNull LinearLayout linearLayoutRedirectToWebPage,
      @NonNull LinearLayout linearLayoutStartButtonTextContainer,
      @NonNull LinearLayout linearLayoutUrlContainer, @NonNull LinearLayout linearLayoutWelcomePage,
      @NonNull ImageView logoImage, @NonNull ProgressBar logoProgress,
      @NonNull LinearLayout passcodeChildContainer, @NonNull ImageView passcodeCopy,
      @NonNull LinearLayout passcodeParentContainer, @NonNull TorraFenTextView passcodeText,
      @NonNull CardView passwordGenerateButton, @NonNull CheckBox passwordProtectCheckboxForm,
      @NonNull ImageView redirectPremiumIcon, @NonNull ImageView themeImage,
      @NonNull TorraFenTextView themeName,
      @NonNull TorraFenTextView txtAttachmentErrorText,
      @NonNull TorraFenTextView txtAttachmentWebDescription,
      @NonNull TorraFenTextView txtAttachmentWebLink,
      @NonNull TorraFenTextView txtAttachmentWebTitle,
      @NonNull TorraFenTextView txtBuilderSettingLogoTitle,
      @NonNull TorraFenTextView txtBuilderSettingThemeTitle,
      @NonNull TorraFenTextView txtEstimatedTime,
      @NonNull TorraFenTextView txtPasswordProtectDescription,
      @NonNull TorraFenTextView txtPasswordProtectTitle,
      @NonNull TorraFenTextView txtQuestionCount, @NonNull ImageView webAttachmentClose,
      @NonNull TorraFenMaterialEditText webUrlText) {
    // Plain assignments with no checks or copies. Each field refers to the same view object that
    // sits in the tree given to bind, so a change made through a field shows up in that tree.
    this.rootView = rootView;
    this.buttonBuilderSettingChooseTheme = buttonBuilderSettingChooseTheme;
    this.buttonBuilderSettingLogo = buttonBuilderSettingLogo;
    this.checkboxConfirmationMessage = checkboxConfirmationMessage;
    this.checkboxEstimatedTime = checkboxEstimatedTime;
    this.checkboxQuestionCount = checkboxQuestionCount;
    this.checkboxRedirectToWebPage = checkboxRedirectToWebPage;
    this.checkboxTorrafenShowLogo = checkboxTorrafenShowLogo;
    this.checkboxTorrafenWelcomePage = checkboxTorrafenWelcomePage;
    this.confirmationMessageTextInput = confirmationMessageTextInput;
    this.customThankYouMessageIcon = customThankYouMessageIcon;
    this.customThankYouMessageParentLayout = customThankYouMessageParentLayout;
    this.edtCustomThankYouMessageText = edtCustomThankYouMessageText;
    this.edtWelcomePageStartButtonText = edtWelcomePageStartButtonText;
    this.imgFormWebLinkPreview = imgFormWebLinkPreview;
    this.layoutCoordinatorFormControlParent = layoutCoordinatorFormControlParent;
    this.linearLayoutCustomThankYouMessage = linearLayoutCustomThankYouMessage;
    this.linearLayoutCustomThankYouMessageContainer = linearLayoutCustomThankYouMessageContainer;
    this.linearLayoutEstimatedTime = linearLayoutEstimatedTime;
    this.linearLayoutQuestionCount = linearLayoutQuestionCount;
    this.linearLayoutRedirectToWebContainer = linearLayoutRedirectToWebContainer;
    this.linearLayoutRedirectToWebPage = linearLayoutRedirectToWebPage;
    this.linearLayoutStartButtonTextContainer = linearLayoutStartButtonTextContainer;
    this.linearLayoutUrlContainer = linearLayoutUrlContainer;
    this.linearLayoutWelcomePage = linearLayoutWelcomePage;
    this.logoImage = logoImage;
    this.logoProgress = logoProgress;
    this.passcodeChildContainer = passcodeChildContainer;
    this.passcodeCopy = passcodeCopy;
    this.passcodeParentContainer = passcodeParentContainer;
    this.passcodeText = passcodeText;
    this.passwordGenerateButton = passwordGenerateButton;
    this.passwordProtectCheckboxForm = passwordProtectCheckboxForm;
    this.redirectPremiumIcon = redirectPremiumIcon;
    this.themeImage = themeImage;
    this.themeName = themeName;
    this.txtAttachmentErrorText = txtAttachmentErrorText;
    this.txtAttachmentWebDescription = txtAttachmentWebDescription;
    this.txtAttachmentWebLink = txtAttachmentWebLink;
    this.txtAttachmentWebTitle = txtAttachmentWebTitle;
    this.txtBuilderSettingLogoTitle = txtBuilderSettingLogoTitle;
    this.txtBuilderSettingThemeTitle = txtBuilderSettingThemeTitle;
    this.txtEstimatedTime = txtEstimatedTime;
    this.txtPasswordProtectDescription = txtPasswordProtectDescription;
    this.txtPasswordProtectTitle = txtPasswordProtectTitle;
    this.txtQuestionCount = txtQuestionCount;
    this.webAttachmentClose = webAttachmentClose;
    this.webUrlText = webUrlText;
  }

  /**
   * Meets ViewBinding.getRoot with the covariant return type ScrollView, so callers can use
   * ScrollView methods without casting.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same object that bind received. For a binding made by inflate, this is the
    // freshly inflated layout root.
    return rootView;
  }

  /**
   * Overload for callers with no parent. It delegates with a null parent and attachToParent false,
   * so the root is not attached. The layout parameters declared on the root element are not
   * applied, because there is no parent to generate them.
   */
  @NonNull
  public static FragmentViewSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent supplies layout parameters for the inflated root even when the root is not
   * attached. If attachToParent is true and parent is null, parent.addView throws
   * NullPointerException.
   */
  @NonNull
  public static FragmentViewSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so LayoutInflater returns the layout's own root
    // view rather than the parent. If true were passed here, root would be the parent, and bind
    // would search under the parent and cast it to ScrollView.
    View root = inflater.inflate(AppResources.layout.fragment_view_settings, parent, false);
    // Attachment is done by hand after inflation, so the returned root is the ScrollView in both
    // cases. addView without an index appends it as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView. If a required view is missing, the root may already be attached
    // to parent when the NullPointerException is thrown.
    return bind(root);
  }

  /**
   * Lets callers that already hold an inflated tree of this layout build a binding without
   * inflating again. rootView must be a ScrollView with every required id below it. A missing id
   * raises NullPointerException, and a view of the wrong class raises ClassCastException.
   */
  @NonNull
  public static FragmentViewSettingsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // failed lookup for the report below.
    int id;
    // A labeled block used as the single exit for failure. Each null check breaks to the code
    // after the block, while success returns from inside it. The statements after the block
    // therefore run only when a view is missing.
    missingId: {
      id = AppResources.id.button_builder_setting_choose_theme;
      // ViewBindings.findChildViewById searches the views below rootView for the id. Its generic
      // return type means this assignment casts to LinearLayout. A view of another class under
      // this id throws ClassCastException here instead of returning null.
      LinearLayout buttonBuilderSettingChooseTheme = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in field order, so only the first missing id is reported. If both this view
      // and logo_image were absent, the message would name button_builder_setting_choose_theme,
      // and the later lookups would never run.
      if (buttonBuilderSettingChooseTheme == null) {
        break missingId;
      }

      id = AppResources.id.button_builder_setting_logo;
      LinearLayout buttonBuilderSettingLogo = ViewBindings.findChildViewById(rootView, id);
      if (buttonBuilderSettingLogo == null) {
        break missingId;
      }

      id = AppResources.id.checkbox_confirmation_message;
      CheckBox checkboxConfirmationMessage = ViewBindings.findChildViewById(rootView, id);
      if (checkboxConfirmationMessage == null) {
        break missingId;
      }

      id = AppResources.id.checkbox_estimated_time;
      CheckBox checkboxEstimatedTime = ViewBindings.findChildViewById(rootView, id);
      if (checkboxEstimatedTime == null) {
        break missingId;
      }

      id = AppResources.id.checkbox_question_count;
      CheckBox checkboxQuestionCount = ViewBindings.findChildViewById(rootView, id);
      if (checkboxQuestionCount == null) {
        break missingId;
      }

      id = AppResources.id.checkbox_redirect_to_web_page;
      CheckBox checkboxRedirectToWebPage = ViewBindings.findChildViewById(rootView, id);
      if (checkboxRedirectToWebPage == null) {
        break missingId;
      }

      id = AppResources.id.checkbox_torrafen_show_logo;
      CheckBox checkboxTorrafenShowLogo = ViewBindings.findChildViewById(rootView, id);
      if (checkboxTorrafenShowLogo == null) {
        break missingId;
      }

      id = AppResources.id.checkbox_torrafen_welcome_page;
      CheckBox checkboxTorrafenWelcomePage = ViewBindings.findChildViewById(rootView, id);
      if (checkboxTorrafenWelcomePage == null) {
        break missingId;
      }

      // TextInputLayout comes from the Material components library. The layout must use that class
      // under confirmation_message_text_input for this assignment to succeed.
      id = AppResources.id.confirmation_message_text_input;
      TextInputLayout confirmationMessageTextInput = ViewBindings.findChildViewById(rootView, id);
      if (confirmationMessageTextInput == null) {
        break missingId;
      }

      id = AppResources.id.custom_thank_you_message_icon;
      ImageView customThankYouMessageIcon = ViewBindings.findChildViewById(rootView, id);
      if (customThankYouMessageIcon == null) {
        break missingId;
      }

      id = AppResources.id.custom_thank_you_message_parent_layout;
      LinearLayout customThankYouMessageParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (customThankYouMessageParentLayout == null) {
        break missingId;
      }

      id = AppResources.id.edt_custom_thank_you_message_text;
      // The TorraFenMaterialEditText type here, and again for edt_welcome_page_start_button_text
      // and web_url_text, must match the class the layout declares under each id, because the
      // implied cast checks it.
      TorraFenMaterialEditText edtCustomThankYouMessageText = ViewBindings.findChildViewById(rootView, id);
      if (edtCustomThankYouMessageText == null) {
        break missingId;
      }

      id = AppResources.id.edt_welcome_page_start_button_text;
      TorraFenMaterialEditText edtWelcomePageStartButtonText = ViewBindings.findChildViewById(rootView, id);
      if (edtWelcomePageStartButtonText == null) {
        break missingId;
      }

      id = AppResources.id.img_form_web_link_preview;
      ImageView imgFormWebLinkPreview = ViewBindings.findChildViewById(rootView, id);
      if (imgFormWebLinkPreview == null) {
        break missingId;
      }

      id = AppResources.id.layout_coordinator_form_control_parent;
      LinearLayout layoutCoordinatorFormControlParent = ViewBindings.findChildViewById(rootView, id);
      if (layoutCoordinatorFormControlParent == null) {
        break missingId;
      }

      id = AppResources.id.linear_layout_custom_thank_you_message;
      LinearLayout linearLayoutCustomThankYouMessage = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCustomThankYouMessage == null) {
        break missingId;
      }

      id = AppResources.id.linear_layout_custom_thank_you_message_container;
      LinearLayout linearLayoutCustomThankYouMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCustomThankYouMessageContainer == null) {
        break missingId;
      }

      id = AppResources.id.linear_layout_estimated_time;
      LinearLayout linearLayoutEstimatedTime = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutEstimatedTime == null) {
        break missingId;
      }

      id = AppResources.id.linear_layout_question_count;
      LinearLayout linearLayoutQuestionCount = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutQuestionCount == null) {
        break missingId;
      }

      id = AppResources.id.linear_layout_redirect_to_web_container;
      ConstraintLayout linearLayoutRedirectToWebContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutRedirectToWebContainer == null) {
        break missingId;
      }

      id = AppResources.id.linear_layout_redirect_to_web_page;
      LinearLayout linearLayoutRedirectToWebPage = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutRedirectToWebPage == null) {
        break missingId;
      }

      id = AppResources.id.linear_layout_start_button_text_container;
      LinearLayout linearLayoutStartButtonTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutStartButtonTextContainer == null) {
        break missingId;
      }

      id = AppResources.id.linear_layout_url_container;
      LinearLayout linearLayoutUrlContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutUrlContainer == null) {
        break missingId;
      }

      id = AppResources.id.linear_layout_welcome_page;
      LinearLayout linearLayoutWelcomePage = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutWelcomePage == null) {
        break missingId;
      }

      id = AppResources.id.logo_image;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = AppResources.id.logoProgress;
      ProgressBar logoProgress = ViewBindings.findChildViewById(rootView, id);
      if (logoProgress == null) {
        break missingId;
      }

      id = AppResources.id.passcode_child_container;
      LinearLayout passcodeChildContainer = ViewBindings.findChildViewById(rootView, id);
      if (passcodeChildContainer == null) {
        break missingId;
      }

      id = AppResources.id.passcode_copy;
      ImageView passcodeCopy = ViewBindings.findChildViewById(rootView, id);
      if (passcodeCopy == null) {
        break missingId;
      }

      id = AppResources.id.passcode_parent_container;
      LinearLayout passcodeParentContainer = ViewBindings.findChildViewById(rootView, id);
      if (passcodeParentContainer == null) {
        break missingId;
      }

      id = AppResources.id.passcode_Text;
      TorraFenTextView passcodeText = ViewBindings.findChildViewById(rootView, id);
      if (passcodeText == null) {
        break missingId;
      }

      id = AppResources.id.password_generate_button;
      // Each lookup checks only that a view of the right class exists under the id. Visibility,
      // enabled state and click handling are not checked, so a hidden view still satisfies bind.
      CardView passwordGenerateButton = ViewBindings.findChildViewById(rootView, id);
      if (passwordGenerateButton == null) {
        break missingId;
      }

      id = AppResources.id.password_protect_checkbox_form;
      CheckBox passwordProtectCheckboxForm = ViewBindings.findChildViewById(rootView, id);
      if (passwordProtectCheckboxForm == null) {
        break missingId;
      }

      id = AppResources.id.redirect_premium_icon;
      ImageView redirectPremiumIcon = ViewBindings.findChildViewById(rootView, id);
      if (redirectPremiumIcon == null) {
        break missingId;
      }

      id = AppResources.id.themeImage;
      ImageView themeImage = ViewBindings.findChildViewById(rootView, id);
      if (themeImage == null) {
        break missingId;
      }

      id = AppResources.id.themeName;
      TorraFenTextView themeName = ViewBindings.findChildViewById(rootView, id);
      if (themeName == null) {
        break missingId;
      }

      id = AppResources.id.txt_attachment_error_text;
      TorraFenTextView txtAttachmentErrorText = ViewBindings.findChildViewById(rootView, id);
      if (txtAttachmentErrorText == null) {
        break missingId;
      }

      id = AppResources.id.txt_attachment_web_description;
      TorraFenTextView txtAttachmentWebDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtAttachmentWebDescription == null) {
        break missingId;
      }

      id = AppResources.id.txt_attachment_web_link;
      TorraFenTextView txtAttachmentWebLink = ViewBindings.findChildViewById(rootView, id);
      if (txtAttachmentWebLink == null) {
        break missingId;
      }

      id = AppResources.id.txt_attachment_web_title;
      TorraFenTextView txtAttachmentWebTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtAttachmentWebTitle == null) {
        break missingId;
      }

      id = AppResources.id.txt_builder_setting_logo_title;
      TorraFenTextView txtBuilderSettingLogoTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtBuilderSettingLogoTitle == null) {
        break missingId;
      }

      id = AppResources.id.txt_builder_setting_theme_title;
      TorraFenTextView txtBuilderSettingThemeTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtBuilderSettingThemeTitle == null) {
        break missingId;
      }

      id = AppResources.id.txt_estimated_time;
      TorraFenTextView txtEstimatedTime = ViewBindings.findChildViewById(rootView, id);
      if (txtEstimatedTime == null) {
        break missingId;
      }

      id = AppResources.id.txt_password_protect_description;
      TorraFenTextView txtPasswordProtectDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtPasswordProtectDescription == null) {
        break missingId;
      }

      id = AppResources.id.txt_password_protect_title;
      TorraFenTextView txtPasswordProtectTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtPasswordProtectTitle == null) {
        break missingId;
      }

      id = AppResources.id.txt_question_count;
      TorraFenTextView txtQuestionCount = ViewBindings.findChildViewById(rootView, id);
      if (txtQuestionCount == null) {
        break missingId;
      }

      id = AppResources.id.web_attachment_close;
      ImageView webAttachmentClose = ViewBindings.findChildViewById(rootView, id);
      if (webAttachmentClose == null) {
        break missingId;
      }

      // Last of the 47 lookups. Once it passes, every local holds a non-null view of its declared
      // type.
      id = AppResources.id.web_url_text;
      TorraFenMaterialEditText webUrlText = ViewBindings.findChildViewById(rootView, id);
      if (webUrlText == null) {
        break missingId;
      }

      // rootView is cast to ScrollView only here, after all children are found. A wrong root type
      // therefore surfaces as ClassCastException only when every child id is present; if a child
      // is missing, the NullPointerException below comes first.
      return new FragmentViewSettingsBinding((ScrollView) rootView, buttonBuilderSettingChooseTheme,
          buttonBuilderSettingLogo, checkboxConfirmationMessage, checkboxEstimatedTime,
          checkboxQuestionCount, checkboxRedirectToWebPage, checkboxTorrafenShowLogo,
          checkboxTorrafenWelcomePage, confirmationMessageTextInput, customThankYouMessageIcon,
          customThankYouMessageParentLayout, edtCustomThankYouMessageText,
          edtWelcomePageStartButtonText, imgFormWebLinkPreview, layoutCoordinatorFormControlParent,
          linearLayoutCustomThankYouMessage, linearLayoutCustomThankYouMessageContainer,
          linearLayoutEstimatedTime, linearLayoutQuestionCount, linearLayoutRedirectToWebContainer,
          linearLayoutRedirectToWebPage, linearLayoutStartButtonTextContainer,
          linearLayoutUrlContainer, linearLayoutWelcomePage, logoImage, logoProgress,
          passcodeChildContainer, passcodeCopy, passcodeParentContainer, passcodeText,
          passwordGenerateButton, passwordProtectCheckboxForm, redirectPremiumIcon, themeImage,
          themeName, txtAttachmentErrorText, txtAttachmentWebDescription, txtAttachmentWebLink,
          txtAttachmentWebTitle, txtBuilderSettingLogoTitle, txtBuilderSettingThemeTitle,
          txtEstimatedTime, txtPasswordProtectDescription, txtPasswordProtectTitle,
          txtQuestionCount, webAttachmentClose, webUrlText);
    }
    // Reached only through a break, with id still set to the failed lookup. getResourceName turns
    // it into text of the form package:type/entry. For example, if only the last lookup fails, it
    // gives the app package followed by :id/web_url_text.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws instead of returning null, so callers of bind and of both inflate overloads
    // never receive a partial binding. The message is the fixed prefix followed by the resource
    // name from the previous line.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
