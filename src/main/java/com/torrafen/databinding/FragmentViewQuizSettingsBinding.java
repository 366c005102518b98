/*
 * Gives typed access to the views of the fragment_view_quiz_settings layout. Both inflate methods
 * inflate that layout and hand its root to bind. bind looks up each required child by ID in a
 * fixed sequence and passes them to the private constructor, or throws if any is missing. The
 * result holds only final references set once at construction, so it carries no state beyond the
 * view tree it points into. Callers use the public fields directly and getRoot() to place the tree
 * on screen.
 */
package com.torrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.torrafen.R;
import com.torrafen.refactor.views.customViews.TorraFenMaterialEditText;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

/**
 * Holds one final reference per required child view plus the root, all set once in the constructor
 * and never reassigned.
 */
public final class FragmentViewQuizSettingsBinding implements ViewBinding {
  /**
   * The exact view that was passed to bind, narrowed to LinearLayout, and returned unchanged by
   * getRoot().
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field below is non-null whenever an instance exists, because bind throws before
   * the constructor runs if any lookup returns null. Code using these fields therefore needs no
   * null checks.
   */
  @NonNull
  public final LinearLayout buttonBuilderSettingChooseTheme;

  @NonNull
  public final LinearLayout buttonBuilderSettingLogo;

  @NonNull
  public final CheckBox checkboxConfirmationMessage;

  @NonNull
  public final CheckBox checkboxQuestionCount;

  @NonNull
  public final CheckBox checkboxRedirectToWebPageQuiz;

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
  public final ImageView imgFormWebLinkPreviewQuiz;

  @NonNull
  public final LinearLayout layoutFormControlParent;

  @NonNull
  public final LinearLayout linearLayoutCustomThankYouMessage;

  @NonNull
  public final LinearLayout linearLayoutCustomThankYouMessageContainer;

  @NonNull
  public final LinearLayout linearLayoutQuestionCount;

  /**
   * Declared as ConstraintLayout, not LinearLayout, so the layout XML tag, this field, the
   * constructor parameter and the local in bind must all change together if that tag changes.
   */
  @NonNull
  public final ConstraintLayout linearLayoutRedirectToWebContainerQuiz;

  @NonNull
  public final LinearLayout linearLayoutRedirectToWebPageQuiz;

  @NonNull
  public final LinearLayout linearLayoutStartButtonTextContainer;

  @NonNull
  public final LinearLayout linearLayoutUrlContainerQuiz;

  @NonNull
  public final LinearLayout linearLayoutWelcomePage;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ProgressBar logoProgress;

  @NonNull
  public final LinearLayout passcodeChildContainerQuiz;

  @NonNull
  public final ImageView passcodeCopyQuiz;

  @NonNull
  public final LinearLayout passcodeParentContainerQuiz;

  @NonNull
  public final TorraFenTextView passcodeTextQuiz;

  /**
   * Typed as CardView, so only CardView and View methods are available here without a cast.
   */
  @NonNull
  public final CardView passwordGenerateButtonQuiz;

  @NonNull
  public final CheckBox passwordProtectCheckboxQuiz;

  @NonNull
  public final ImageView redirectPremiumIconQuiz;

  @NonNull
  public final ImageView themeImage;

  @NonNull
  public final TorraFenTextView themeName;

  @NonNull
  public final TorraFenTextView txtAttachmentErrorTextQuiz;

  @NonNull
  public final TorraFenTextView txtAttachmentWebDescriptionQuiz;

  @NonNull
  public final TorraFenTextView txtAttachmentWebLinkQuiz;

  @NonNull
  public final TorraFenTextView txtAttachmentWebTitleQuiz;

  @NonNull
  public final TorraFenTextView txtBuilderSettingLogoTitle;

  @NonNull
  public final TorraFenTextView txtBuilderSettingThemeTitle;

  @NonNull
  public final TorraFenTextView txtPasswordProtectDescriptionQuiz;

  @NonNull
  public final TorraFenTextView txtPasswordProtectTitleQuiz;

  @NonNull
  public final TorraFenTextView txtQuestionCount;

  @NonNull
  public final ImageView webAttachmentCloseQuiz;

  @NonNull
  public final TorraFenMaterialEditText webUrlTextQuiz;

  /**
   * Private, so instances come only from bind(). Many parameters share a type, such as
   * LinearLayout, ImageView and TorraFenTextView. Two swapped arguments of the same type would
   * still compile and silently bind the wrong views, so the order here must match the call in
   * bind() exactly.
   */
  private FragmentViewQuizSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonBuilderSettingChooseTheme,
      @NonNull LinearLayout buttonBuilderSettingLogo, @NonNull CheckBox checkboxConfirmationMessage,
      @NonNull CheckBox checkboxQuestionCount, @NonNull CheckBox checkboxRedirectToWebPageQuiz,
      @NonNull CheckBox checkboxTorrafenShowLogo, @NonNull CheckBox checkboxTorrafenWelcomePage,
      @NonNull TextInputLayout confirmationMessageTextInput,
      @NonNull ImageView customThankYouMessageIcon,
      @NonNull LinearLayout customThankYouMessageParentLayout,
      @NonNull TorraFenMaterialEditText edtCustomThankYouMessageText,
      @NonNull TorraFenMaterialEditText edtWelcomePageStartButtonText,
      @NonNull ImageView imgFormWebLinkPreviewQuiz, @NonNull LinearLayout layoutFormControlParent,
      @NonNull LinearLayout linearLayoutCustomThankYouMessage,
      @NonNull LinearLayout linearLayoutCustomThankYouMessageContainer,
      @NonNull LinearLayout linearLayoutQuestionCount,
      @NonNull ConstraintLayout linearLayoutRedirectToWebContainerQuiz,
      @NonNull LinearLayout linearLayoutRedirectToWebPageQuiz,
      @NonNull LinearLayout linearLayoutStartButtonTextContainer,
      @NonNull LinearLayout linearLayoutUrlContainerQuiz, @NonNull LinearLayout linearLayoutWelcomePage,
      @NonNull ImageView logoImage, @NonNull ProgressBar logoProgress,
      @NonNull LinearLayout passcodeChildContainerQuiz, @NonNull ImageView passcodeCopyQuiz,
      @NonNull LinearLayout passcodeParentContainerQuiz,
      @NonNull TorraFenTextView passcodeTextQuiz, @NonNull CardView passwordGenerateButtonQuiz,
      @NonNull CheckBox passwordProtectCheckboxQuiz, @NonNull ImageView redirectPremiumIconQuiz,
      @NonNull ImageView themeImage, @NonNull TorraFenTextView themeName,
      @NonNull TorraFenTextView txtAttachmentErrorTextQuiz,
      @NonNull TorraFenTextView txtAttachmentWebDescriptionQuiz,
      @NonNull TorraFenTextView txtAttachmentWebLinkQuiz,
      @NonNull TorraFenTextView txtAttachmentWebTitleQuiz,
      @NonNull TorraFenTextView txtBuilderSettingLogoTitle,
      @NonNull TorraFenTextView txtBuilderSettingThemeTitle,
      @NonNull TorraFenTextView txtPasswordProtectDescriptionQuiz,
      @NonNull TorraFenTextView txtPasswordProtectTitleQuiz,
      @NonNull TorraFenTextView txtQuestionCount, @NonNull ImageView webAttachmentCloseQuiz,
      @NonNull TorraFenMaterialEditText webUrlTextQuiz) {
    // Plain assignments with no checks; @NonNull is an annotation only and does not stop a null
    // argument at run time, so bind is what guarantees non-null values.
    this.rootView = rootView;
    this.buttonBuilderSettingChooseTheme = buttonBuilderSettingChooseTheme;
    this.buttonBuilderSettingLogo = buttonBuilderSettingLogo;
    this.checkboxConfirmationMessage = checkboxConfirmationMessage;
    this.checkboxQuestionCount = checkboxQuestionCount;
    this.checkboxRedirectToWebPageQuiz = checkboxRedirectToWebPageQuiz;
    this.checkboxTorrafenShowLogo = checkboxTorrafenShowLogo;
    this.checkboxTorrafenWelcomePage = checkboxTorrafenWelcomePage;
    this.confirmationMessageTextInput = confirmationMessageTextInput;
    this.customThankYouMessageIcon = customThankYouMessageIcon;
    this.customThankYouMessageParentLayout = customThankYouMessageParentLayout;
    this.edtCustomThankYouMessageText = edtCustomThankYouMessageText;
    this.edtWelcomePageStartButtonText = edtWelcomePageStartButtonText;
    this.imgFormWebLinkPreviewQuiz = imgFormWebLinkPreviewQuiz;
    this.layoutFormControlParent = layoutFormControlParent;
    this.linearLayoutCustomThankYouMessage = linearLayoutCustomThankYouMessage;
    this.linearLayoutCustomThankYouMessageContainer = linearLayoutCustomThankYouMessageContainer;
    this.linearLayoutQuestionCount = linearLayoutQuestionCount;
    this.linearLayoutRedirectToWebContainerQuiz = linearLayoutRedirectToWebContainerQuiz;
    this.linearLayoutRedirectToWebPageQuiz = linearLayoutRedirectToWebPageQuiz;
    this.linearLayoutStartButtonTextContainer = linearLayoutStartButtonTextContainer;
    this.linearLayoutUrlContainerQuiz = linearLayoutUrlContainerQuiz;
    this.linearLayoutWelcomePage = linearLayoutWelcomePage;
    this.logoImage = logoImage;
    this.logoProgress = logoProgress;
    this.passcodeChildContainerQuiz = passcodeChildContainerQuiz;
    this.passcodeCopyQuiz = passcodeCopyQuiz;
    this.passcodeParentContainerQuiz = passcodeParentContainerQuiz;
    this.passcodeTextQuiz = passcodeTextQuiz;
    this.passwordGenerateButtonQuiz = passwordGenerateButtonQuiz;
    this.passwordProtectCheckboxQuiz = passwordProtectCheckboxQuiz;
    this.redirectPremiumIconQuiz = redirectPremiumIconQuiz;
    this.themeImage = themeImage;
    this.themeName = themeName;
    this.txtAttachmentErrorTextQuiz = txtAttachmentErrorTextQuiz;
    this.txtAttachmentWebDescriptionQuiz = txtAttachmentWebDescriptionQuiz;
    this.txtAttachmentWebLinkQuiz = txtAttachmentWebLinkQuiz;
    this.txtAttachmentWebTitleQuiz = txtAttachmentWebTitleQuiz;
    this.txtBuilderSettingLogoTitle = txtBuilderSettingLogoTitle;
    this.txtBuilderSettingThemeTitle = txtBuilderSettingThemeTitle;
    this.txtPasswordProtectDescriptionQuiz = txtPasswordProtectDescriptionQuiz;
    this.txtPasswordProtectTitleQuiz = txtPasswordProtectTitleQuiz;
    this.txtQuestionCount = txtQuestionCount;
    this.webAttachmentCloseQuiz = webAttachmentCloseQuiz;
    this.webUrlTextQuiz = webUrlTextQuiz;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The same object given to bind. Because inflate inflates without attaching, this is the
    // layout's own outer LinearLayout, not the parent ViewGroup.
    return rootView;
  }

  @NonNull
  public static FragmentViewQuizSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no parent to build LayoutParams from, so the layout_
    // attributes on the XML root are not applied until the view is later added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewQuizSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false here. With true, LayoutInflater would return the
    // parent instead of the layout root, and bind would then search and cast the wrong view. The
    // parent is still passed so that LayoutParams are generated from it.
    View root = inflater.inflate(R.layout.fragment_view_quiz_settings, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true, since addView is called
      // on it directly. Attaching happens before bind, so if bind then throws, the view stays
      // added to the parent.
      parent.addView(root);
    }
    // Binding goes through the same path as callers that already have an inflated view, so lookup
    // and error handling live in one place.
    return bind(root);
  }

  @NonNull
  public static FragmentViewQuizSettingsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its ID still in "id" for the error message.
    int id;
    // A break from inside this labeled block skips the return and falls through to the throw. For
    // example, if logo_image is absent, every lookup before it has succeeded, none after it runs,
    // and id still holds R.id.logo_image.
    missingId: {
      // To add a view, copy this three-step shape: assign id, look it up, break on null. Then add
      // a matching field, constructor parameter and argument. Skipping the assignment would make
      // the error name the previous ID.
      id = R.id.button_builder_setting_choose_theme;
      // The local's declared type is inferred as the generic result type, so a view with this ID
      // but of another class fails with ClassCastException at this assignment rather than with the
      // missing-view exception below.
      LinearLayout buttonBuilderSettingChooseTheme = ViewBindings.findChildViewById(rootView, id);
      if (buttonBuilderSettingChooseTheme == null) {
        break missingId;
      }

      id = R.id.button_builder_setting_logo;
      LinearLayout buttonBuilderSettingLogo = ViewBindings.findChildViewById(rootView, id);
      if (buttonBuilderSettingLogo == null) {
        break missingId;
      }

      id = R.id.checkbox_confirmation_message;
      CheckBox checkboxConfirmationMessage = ViewBindings.findChildViewById(rootView, id);
      if (checkboxConfirmationMessage == null) {
        break missingId;
      }

      id = R.id.checkbox_question_count;
      CheckBox checkboxQuestionCount = ViewBindings.findChildViewById(rootView, id);
      if (checkboxQuestionCount == null) {
        break missingId;
      }

      id = R.id.checkbox_redirect_to_web_page_quiz;
      CheckBox checkboxRedirectToWebPageQuiz = ViewBindings.findChildViewById(rootView, id);
      if (checkboxRedirectToWebPageQuiz == null) {
        break missingId;
      }

      id = R.id.checkbox_torrafen_show_logo;
      CheckBox checkboxTorrafenShowLogo = ViewBindings.findChildViewById(rootView, id);
      if (checkboxTorrafenShowLogo == null) {
        break missingId;
      }

      id = R.id.checkbox_torrafen_welcome_page;
      CheckBox checkboxTorrafenWelcomePage = ViewBindings.findChildViewById(rootView, id);
      if (checkboxTorrafenWelcomePage == null) {
        break missingId;
      }

      id = R.id.confirmation_message_text_input;
      // The declared type is TextInputLayout, so the XML element with this ID must be that class
      // or a subclass.
      TextInputLayout confirmationMessageTextInput = ViewBindings.findChildViewById(rootView, id);
      if (confirmationMessageTextInput == null) {
        break missingId;
      }

      id = R.id.custom_thank_you_message_icon;
      ImageView customThankYouMessageIcon = ViewBindings.findChildViewById(rootView, id);
      if (customThankYouMessageIcon == null) {
        break missingId;
      }

      id = R.id.custom_thank_you_message_parent_layout;
      LinearLayout customThankYouMessageParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (customThankYouMessageParentLayout == null) {
        break missingId;
      }

      id = R.id.edt_custom_thank_you_message_text;
      // Looked up by ID only; the view's class must be TorraFenMaterialEditText or a subclass, or
      // the assignment throws.
      TorraFenMaterialEditText edtCustomThankYouMessageText = ViewBindings.findChildViewById(rootView, id);
      if (edtCustomThankYouMessageText == null) {
        break missingId;
      }

      id = R.id.edt_welcome_page_start_button_text;
      TorraFenMaterialEditText edtWelcomePageStartButtonText = ViewBindings.findChildViewById(rootView, id);
      if (edtWelcomePageStartButtonText == null) {
        break missingId;
      }

      id = R.id.img_form_web_link_preview_quiz;
      ImageView imgFormWebLinkPreviewQuiz = ViewBindings.findChildViewById(rootView, id);
      if (imgFormWebLinkPreviewQuiz == null) {
        break missingId;
      }

      id = R.id.layout_form_control_parent;
      LinearLayout layoutFormControlParent = ViewBindings.findChildViewById(rootView, id);
      if (layoutFormControlParent == null) {
        break missingId;
      }

      id = R.id.linear_layout_custom_thank_you_message;
      LinearLayout linearLayoutCustomThankYouMessage = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCustomThankYouMessage == null) {
        break missingId;
      }

      id = R.id.linear_layout_custom_thank_you_message_container;
      LinearLayout linearLayoutCustomThankYouMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCustomThankYouMessageContainer == null) {
        break missingId;
      }

      id = R.id.linear_layout_question_count;
      LinearLayout linearLayoutQuestionCount = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutQuestionCount == null) {
        break missingId;
      }

      id = R.id.linear_layout_redirect_to_web_container_quiz;
      // Declared as ConstraintLayout even though the name contains linear_layout; the ID and the
      // declared class are checked independently, and only the class matters for the cast.
      ConstraintLayout linearLayoutRedirectToWebContainerQuiz = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutRedirectToWebContainerQuiz == null) {
        break missingId;
      }

      id = R.id.linear_layout_redirect_to_web_page_quiz;
      LinearLayout linearLayoutRedirectToWebPageQuiz = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutRedirectToWebPageQuiz == null) {
        break missingId;
      }

      id = R.id.linear_layout_start_button_text_container;
      LinearLayout linearLayoutStartButtonTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutStartButtonTextContainer == null) {
        break missingId;
      }

      id = R.id.linear_layout_url_container_quiz;
      LinearLayout linearLayoutUrlContainerQuiz = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutUrlContainerQuiz == null) {
        break missingId;
      }

      id = R.id.linear_layout_welcome_page;
      // Lookups are independent of one another. Order only decides which missing ID is reported
      // first when several are absent.
      LinearLayout linearLayoutWelcomePage = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutWelcomePage == null) {
        break missingId;
      }

      id = R.id.logo_image;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      // This ID is camelCase, unlike most IDs here. R.id names come straight from the XML
      // android:id value, so renaming it in the layout alone breaks this line at compile time.
      id = R.id.logoProgress;
      ProgressBar logoProgress = ViewBindings.findChildViewById(rootView, id);
      if (logoProgress == null) {
        break missingId;
      }

      id = R.id.passcode_child_container_quiz;
      LinearLayout passcodeChildContainerQuiz = ViewBindings.findChildViewById(rootView, id);
      if (passcodeChildContainerQuiz == null) {
        break missingId;
      }

      id = R.id.passcode_copy_quiz;
      ImageView passcodeCopyQuiz = ViewBindings.findChildViewById(rootView, id);
      if (passcodeCopyQuiz == null) {
        break missingId;
      }

      id = R.id.passcode_parent_container_quiz;
      LinearLayout passcodeParentContainerQuiz = ViewBindings.findChildViewById(rootView, id);
      if (passcodeParentContainerQuiz == null) {
        break missingId;
      }

      // This ID keeps a capital T. R.id names are case-sensitive, so it must match the layout
      // exactly.
      id = R.id.passcode_Text_quiz;
      TorraFenTextView passcodeTextQuiz = ViewBindings.findChildViewById(rootView, id);
      if (passcodeTextQuiz == null) {
        break missingId;
      }

      id = R.id.password_generate_button_quiz;
      // Only a CardView reference is kept. Any click handling is attached by the code that uses
      // the binding, not here.
      CardView passwordGenerateButtonQuiz = ViewBindings.findChildViewById(rootView, id);
      if (passwordGenerateButtonQuiz == null) {
        break missingId;
      }

      id = R.id.password_protect_checkbox_quiz;
      // If two views in the tree share an ID, the lookup returns whichever the search reaches
      // first, and only that one is bound.
      CheckBox passwordProtectCheckboxQuiz = ViewBindings.findChildViewById(rootView, id);
      if (passwordProtectCheckboxQuiz == null) {
        break missingId;
      }

      id = R.id.redirect_premium_icon_quiz;
      ImageView redirectPremiumIconQuiz = ViewBindings.findChildViewById(rootView, id);
      if (redirectPremiumIconQuiz == null) {
        break missingId;
      }

      // Another camelCase ID, like themeName below; each must match the layout's spelling exactly.
      id = R.id.themeImage;
      ImageView themeImage = ViewBindings.findChildViewById(rootView, id);
      if (themeImage == null) {
        break missingId;
      }

      id = R.id.themeName;
      TorraFenTextView themeName = ViewBindings.findChildViewById(rootView, id);
      if (themeName == null) {
        break missingId;
      }

      id = R.id.txt_attachment_error_text_quiz;
      TorraFenTextView txtAttachmentErrorTextQuiz = ViewBindings.findChildViewById(rootView, id);
      if (txtAttachmentErrorTextQuiz == null) {
        break missingId;
      }

      id = R.id.txt_attachment_web_description_quiz;
      TorraFenTextView txtAttachmentWebDescriptionQuiz = ViewBindings.findChildViewById(rootView, id);
      if (txtAttachmentWebDescriptionQuiz == null) {
        break missingId;
      }

      id = R.id.txt_attachment_web_link_quiz;
      TorraFenTextView txtAttachmentWebLinkQuiz = ViewBindings.findChildViewById(rootView, id);
      if (txtAttachmentWebLinkQuiz == null) {
        break missingId;
      }

      id = R.id.txt_attachment_web_title_quiz;
      TorraFenTextView txtAttachmentWebTitleQuiz = ViewBindings.findChildViewById(rootView, id);
      if (txtAttachmentWebTitleQuiz == null) {
        break missingId;
      }

      id = R.id.txt_builder_setting_logo_title;
      TorraFenTextView txtBuilderSettingLogoTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtBuilderSettingLogoTitle == null) {
        break missingId;
      }

      id = R.id.txt_builder_setting_theme_title;
      TorraFenTextView txtBuilderSettingThemeTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtBuilderSettingThemeTitle == null) {
        break missingId;
      }

      id = R.id.txt_password_protect_description_quiz;
      TorraFenTextView txtPasswordProtectDescriptionQuiz = ViewBindings.findChildViewById(rootView, id);
      if (txtPasswordProtectDescriptionQuiz == null) {
        break missingId;
      }

      id = R.id.txt_password_protect_title_quiz;
      TorraFenTextView txtPasswordProtectTitleQuiz = ViewBindings.findChildViewById(rootView, id);
      if (txtPasswordProtectTitleQuiz == null) {
        break missingId;
      }

      id = R.id.txt_question_count;
      // Like the other fields, this only references the text view; its contents are set elsewhere.
      TorraFenTextView txtQuestionCount = ViewBindings.findChildViewById(rootView, id);
      if (txtQuestionCount == null) {
        break missingId;
      }

      id = R.id.web_attachment_close_quiz;
      ImageView webAttachmentCloseQuiz = ViewBindings.findChildViewById(rootView, id);
      if (webAttachmentCloseQuiz == null) {
        break missingId;
      }

      id = R.id.web_url_text_quiz;
      // Last lookup. Reaching the return below means every local above is non-null, which is what
      // lets the constructor's @NonNull parameters hold.
      TorraFenMaterialEditText webUrlTextQuiz = ViewBindings.findChildViewById(rootView, id);
      if (webUrlTextQuiz == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed, so a root that is not a LinearLayout fails
      // here with ClassCastException even though every child was found. Arguments are positional
      // and many share a type, so this list must follow the constructor's parameter order exactly.
      return new FragmentViewQuizSettingsBinding((LinearLayout) rootView,
          buttonBuilderSettingChooseTheme, buttonBuilderSettingLogo, checkboxConfirmationMessage,
          checkboxQuestionCount, checkboxRedirectToWebPageQuiz, checkboxTorrafenShowLogo,
          checkboxTorrafenWelcomePage, confirmationMessageTextInput, customThankYouMessageIcon,
          customThankYouMessageParentLayout, edtCustomThankYouMessageText,
          edtWelcomePageStartButtonText, imgFormWebLinkPreviewQuiz, layoutFormControlParent,
          linearLayoutCustomThankYouMessage, linearLayoutCustomThankYouMessageContainer,
          linearLayoutQuestionCount, linearLayoutRedirectToWebContainerQuiz,
          linearLayoutRedirectToWebPageQuiz, linearLayoutStartButtonTextContainer,
          linearLayoutUrlContainerQuiz, linearLayoutWelcomePage, logoImage, logoProgress,
          passcodeChildContainerQuiz, passcodeCopyQuiz, passcodeParentContainerQuiz,
          passcodeTextQuiz, passwordGenerateButtonQuiz, passwordProtectCheckboxQuiz,
          redirectPremiumIconQuiz, themeImage, themeName, txtAttachmentErrorTextQuiz,
          txtAttachmentWebDescriptionQuiz, txtAttachmentWebLinkQuiz, txtAttachmentWebTitleQuiz,
          txtBuilderSettingLogoTitle, txtBuilderSettingThemeTitle,
          txtPasswordProtectDescriptionQuiz, txtPasswordProtectTitleQuiz, txtQuestionCount,
          webAttachmentCloseQuiz, webUrlTextQuiz);
    }
    // getResourceName turns the numeric ID into the package:type/entry form, such as
    // <package>:id/logo_image, which is far easier to match against the layout than a raw integer.
    // The lookup itself throws if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null. A missing view always ends in this exception, which also reaches
    // callers of both inflate methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
