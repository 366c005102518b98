/*
 * Wraps one inflated settings screen layout and hands out typed references to its views, so
 * callers avoid repeated ID lookups. The two inflate methods build the view tree from the layout
 * resource and pass its root to bind. bind searches the tree for thirty required views by ID and
 * then stores them, with the root, in an immutable instance through the private constructor. If
 * any required view cannot be found, no binding is created and bind throws instead. After that,
 * callers read the public final fields directly or call getRoot to place the tree on screen.
 */
package com.torrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrafen.AppResources;
import com.torrafen.refactor.views.customViews.TorraFenMaterialEditText;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

/**
 * Holds no state other than the view references it is given, and every field is final, so a
 * binding always points at the same views as the tree it was bound to. A fresh tree needs a fresh
 * binding through inflate or bind.
 */
public final class FragmentSettingsFormBuilderBinding implements ViewBinding {
  /**
   * Private because getRoot exposes it. bind fills it and layoutCoordinatorFormControlParent from
   * the same cast of the root view, so both fields refer to one object.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The public fields are marked NonNull because bind only calls the constructor once every lookup
   * has returned a view. Callers can therefore use them without null checks.
   */
  @NonNull
  public final ImageView btnTorrafenFormSettingBack;

  @NonNull
  public final LinearLayout buttonBuilderSettingChooseTheme;

  @NonNull
  public final LinearLayout buttonBuilderSettingLogo;

  @NonNull
  public final ImageView buttonTorrafenFormSettingPreview;

  @NonNull
  public final TorraFenTextView buttonTorrafenFormSettingSubmit;

  /**
   * These CheckBox fields are the stored widgets themselves, not their checked values. Reading
   * isChecked on them always reflects the current on-screen state.
   */
  @NonNull
  public final CheckBox checkboxAllowResponseEdite;

  @NonNull
  public final CheckBox checkboxCollectEmail;

  @NonNull
  public final CheckBox checkboxTorrafenLimitResponse;

  @NonNull
  public final CheckBox checkboxTorrafenNumberQuestion;

  @NonNull
  public final CheckBox checkboxTorrafenShowLogo;

  @NonNull
  public final CheckBox checkboxTorrafenShuffleQuestion;

  @NonNull
  public final CheckBox checkboxTorrafenViewSummary;

  @NonNull
  public final CheckBox checkboxTorrafenWelcomePage;

  @NonNull
  public final LinearLayout confirmationMessageParentLayout;

  @NonNull
  public final ImageView customThankYouMessageIcon;

  /**
   * These edit fields are project-specific view types. bind receives them from a generic lookup,
   * so the declared type here must match the type the layout uses for that ID.
   */
  @NonNull
  public final TorraFenMaterialEditText edtCustomThankYouMessageText;

  @NonNull
  public final TorraFenMaterialEditText edtWelcomePageStartButtonText;

  /**
   * Not found by a lookup. It is the root view cast to CoordinatorLayout, identical to what
   * getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout layoutCoordinatorFormControlParent;

  @NonNull
  public final LinearLayout layoutFormControlParent;

  @NonNull
  public final LinearLayout layoutFormControlToolbar;

  @NonNull
  public final LinearLayout linearLayoutCustomThankYouMessage;

  @NonNull
  public final LinearLayout linearLayoutCustomThankYouMessageContainer;

  @NonNull
  public final LinearLayout linearLayoutNumberQuestion;

  @NonNull
  public final LinearLayout linearLayoutShuffleQuestion;

  @NonNull
  public final LinearLayout linearLayoutStartButtonTextContainer;

  @NonNull
  public final LinearLayout linearLayoutWelcomePage;

  @NonNull
  public final TorraFenTextView txtBuilderSettingLogoTitle;

  @NonNull
  public final TorraFenTextView txtBuilderSettingThemeTitle;

  @NonNull
  public final TorraFenTextView txtFormControlTitle;

  @NonNull
  public final TorraFenTextView txtSettingTitleQuestion;

  /**
   * Declared as a plain View, so any view type at that ID satisfies the binding. Nothing beyond
   * View methods is available on it without a cast.
   */
  @NonNull
  public final View viewDividerShuffleQuestion;

  /**
   * Private so that bind is the only way to get an instance, which keeps the non-null guarantee on
   * every field. The constructor itself checks nothing.
   */
  private FragmentSettingsFormBuilderBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView btnTorrafenFormSettingBack,
      @NonNull LinearLayout buttonBuilderSettingChooseTheme,
      @NonNull LinearLayout buttonBuilderSettingLogo,
      @NonNull ImageView buttonTorrafenFormSettingPreview,
      @NonNull TorraFenTextView buttonTorrafenFormSettingSubmit,
      @NonNull CheckBox checkboxAllowResponseEdite, @NonNull CheckBox checkboxCollectEmail,
      @NonNull CheckBox checkboxTorrafenLimitResponse,
      @NonNull CheckBox checkboxTorrafenNumberQuestion,
      @NonNull CheckBox checkboxTorrafenShowLogo,
      @NonNull CheckBox checkboxTorrafenShuffleQuestion,
      @NonNull CheckBox checkboxTorrafenViewSummary,
      @NonNull CheckBox checkboxTorrafenWelcomePage,
      @NonNull LinearLayout confirmationMessageParentLayout,
      @NonNull ImageView customThankYouMessageIcon,
      @NonNull TorraFenMaterialEditText edtCustomThankYouMessageText,
      @NonNull TorraFenMaterialEditText edtWelcomePageStartButtonText,
      @NonNull CoordinatorLayout layoutCoordinatorFormControlParent,
      @NonNull LinearLayout layoutFormControlParent, @NonNull LinearLayout layoutFormControlToolbar,
      @NonNull LinearLayout linearLayoutCustomThankYouMessage,
      @NonNull LinearLayout linearLayoutCustomThankYouMessageContainer,
      @NonNull LinearLayout linearLayoutNumberQuestion,
      @NonNull LinearLayout linearLayoutShuffleQuestion,
      @NonNull LinearLayout linearLayoutStartButtonTextContainer,
      @NonNull LinearLayout linearLayoutWelcomePage,
      @NonNull TorraFenTextView txtBuilderSettingLogoTitle,
      @NonNull TorraFenTextView txtBuilderSettingThemeTitle,
      @NonNull TorraFenTextView txtFormControlTitle,
      @NonNull TorraFenTextView txtSettingTitleQuestion,
      @NonNull View viewDividerShuffleQuestion) {
    // Plain assignments in declaration order. Nonnull-ness here rests entirely on the checks bind
    // has already made.
    this.rootView = rootView;
    this.btnTorrafenFormSettingBack = btnTorrafenFormSettingBack;
    this.buttonBuilderSettingChooseTheme = buttonBuilderSettingChooseTheme;
    this.buttonBuilderSettingLogo = buttonBuilderSettingLogo;
    this.buttonTorrafenFormSettingPreview = buttonTorrafenFormSettingPreview;
    this.buttonTorrafenFormSettingSubmit = buttonTorrafenFormSettingSubmit;
    this.checkboxAllowResponseEdite = checkboxAllowResponseEdite;
    this.checkboxCollectEmail = checkboxCollectEmail;
    this.checkboxTorrafenLimitResponse = checkboxTorrafenLimitResponse;
    this.checkboxTorrafenNumberQuestion = checkboxTorrafenNumberQuestion;
    this.checkboxTorrafenShowLogo = checkboxTorrafenShowLogo;
    this.checkboxTorrafenShuffleQuestion = checkboxTorrafenShuffleQuestion;
    this.checkboxTorrafenViewSummary = checkboxTorrafenViewSummary;
    this.checkboxTorrafenWelcomePage = checkboxTorrafenWelcomePage;
    this.confirmationMessageParentLayout = confirmationMessageParentLayout;
    this.customThankYouMessageIcon = customThankYouMessageIcon;
    this.edtCustomThankYouMessageText = edtCustomThankYouMessageText;
    this.edtWelcomePageStartButtonText = edtWelcomePageStartButtonText;
    this.layoutCoordinatorFormControlParent = layoutCoordinatorFormControlParent;
    this.layoutFormControlParent = layoutFormControlParent;
    this.layoutFormControlToolbar = layoutFormControlToolbar;
    this.linearLayoutCustomThankYouMessage = linearLayoutCustomThankYouMessage;
    this.linearLayoutCustomThankYouMessageContainer = linearLayoutCustomThankYouMessageContainer;
    this.linearLayoutNumberQuestion = linearLayoutNumberQuestion;
    this.linearLayoutShuffleQuestion = linearLayoutShuffleQuestion;
    this.linearLayoutStartButtonTextContainer = linearLayoutStartButtonTextContainer;
    this.linearLayoutWelcomePage = linearLayoutWelcomePage;
    this.txtBuilderSettingLogoTitle = txtBuilderSettingLogoTitle;
    this.txtBuilderSettingThemeTitle = txtBuilderSettingThemeTitle;
    this.txtFormControlTitle = txtFormControlTitle;
    this.txtSettingTitleQuestion = txtSettingTitleQuestion;
    this.viewDividerShuffleQuestion = viewDividerShuffleQuestion;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the stored root rather than looking it up again, so repeated calls are cheap and
    // return the same object.
    return rootView;
  }

  @NonNull
  public static FragmentSettingsFormBuilderBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout parameters are not resolved against any container and
    // the view is left detached. The caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsFormBuilderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attachToParent is true. The parent is still
    // used to produce layout parameters, and attaching is done separately below. When
    // attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(AppResources.layout.fragment_settings_form_builder, parent, false);
    if (attachToParent) {
      // Runs before bind, but bind only searches below root, so the result is the same whether the
      // tree is attached or not.
      parent.addView(root);
    }
    // Any missing view makes this inflate call throw, after the root may already have been added
    // to parent. Callers that catch the exception still have that child in the container.
    return bind(root);
  }

  /**
   * Works on any already-built tree, not only one made by inflate. The root must be a
   * CoordinatorLayout, because it is cast to that type further down, and every listed ID must
   * exist somewhere in the tree.
   */
  @NonNull
  public static FragmentSettingsFormBuilderBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // The labeled block gives one exit for all thirty failures. Each break skips the return and
    // drops to the error code after the block, with id still holding the ID of the lookup that
    // just failed.
    missingId: {
      // id is assigned before each lookup instead of being passed inline, because the shared error
      // path needs to know which ID failed. Without this step the message would name the wrong
      // view.
      id = AppResources.id.btn_torrafen_form_setting_back;
      // findChildViewById walks rootView's subtree for a view with this ID and returns null if
      // none exists. The target type comes from the variable it is assigned to, so a view of
      // another class under this ID would fail with a ClassCastException, not the missing-view
      // error.
      ImageView btnTorrafenFormSettingBack = ViewBindings.findChildViewById(rootView, id);
      if (btnTorrafenFormSettingBack == null) {
        break missingId;
      }

      // The lookups run in a fixed order and stop at the first failure, so only one missing ID is
      // ever reported. For example, if only checkbox_collect_email were absent, the first six
      // lookups would succeed, the seventh would return null, and the message would name that ID
      // even if later IDs were also missing.
      id = AppResources.id.button_builder_setting_choose_theme;
      LinearLayout buttonBuilderSettingChooseTheme = ViewBindings.findChildViewById(rootView, id);
      if (buttonBuilderSettingChooseTheme == null) {
        break missingId;
      }

      id = AppResources.id.button_builder_setting_logo;
      LinearLayout buttonBuilderSettingLogo = ViewBindings.findChildViewById(rootView, id);
      if (buttonBuilderSettingLogo == null) {
        break missingId;
      }

      id = AppResources.id.button_torrafen_form_setting_preview;
      ImageView buttonTorrafenFormSettingPreview = ViewBindings.findChildViewById(rootView, id);
      if (buttonTorrafenFormSettingPreview == null) {
        break missingId;
      }

      id = AppResources.id.button_torrafen_form_setting_submit;
      TorraFenTextView buttonTorrafenFormSettingSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonTorrafenFormSettingSubmit == null) {
        break missingId;
      }

      id = AppResources.id.checkbox_allow_response_edite;
      CheckBox checkboxAllowResponseEdite = ViewBindings.findChildViewById(rootView, id);
      if (checkboxAllowResponseEdite == null) {
        break missingId;
      }

      id = AppResources.id.checkbox_collect_email;
      CheckBox checkboxCollectEmail = ViewBindings.findChildViewById(rootView, id);
      if (checkboxCollectEmail == null) {
        break missingId;
      }

      id = AppResources.id.checkbox_torrafen_limit_response;
      CheckBox checkboxTorrafenLimitResponse = ViewBindings.findChildViewById(rootView, id);
      if (checkboxTorrafenLimitResponse == null) {
        break missingId;
      }

      id = AppResources.id.checkbox_torrafen_number_question;
      CheckBox checkboxTorrafenNumberQuestion = ViewBindings.findChildViewById(rootView, id);
      if (checkboxTorrafenNumberQuestion == null) {
        break missingId;
      }

      id = AppResources.id.checkbox_torrafen_show_logo;
      CheckBox checkboxTorrafenShowLogo = ViewBindings.findChildViewById(rootView, id);
      if (checkboxTorrafenShowLogo == null) {
        break missingId;
      }

      id = AppResources.id.checkbox_torrafen_shuffle_question;
      CheckBox checkboxTorrafenShuffleQuestion = ViewBindings.findChildViewById(rootView, id);
      if (checkboxTorrafenShuffleQuestion == null) {
        break missingId;
      }

      id = AppResources.id.checkbox_torrafen_view_summary;
      CheckBox checkboxTorrafenViewSummary = ViewBindings.findChildViewById(rootView, id);
      if (checkboxTorrafenViewSummary == null) {
        break missingId;
      }

      id = AppResources.id.checkbox_torrafen_welcome_page;
      CheckBox checkboxTorrafenWelcomePage = ViewBindings.findChildViewById(rootView, id);
      if (checkboxTorrafenWelcomePage == null) {
        break missingId;
      }

      id = AppResources.id.confirmation_message_parent_layout;
      LinearLayout confirmationMessageParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmationMessageParentLayout == null) {
        break missingId;
      }

      id = AppResources.id.custom_thank_you_message_icon;
      ImageView customThankYouMessageIcon = ViewBindings.findChildViewById(rootView, id);
      if (customThankYouMessageIcon == null) {
        break missingId;
      }

      id = AppResources.id.edt_custom_thank_you_message_text;
      TorraFenMaterialEditText edtCustomThankYouMessageText = ViewBindings.findChildViewById(rootView, id);
      if (edtCustomThankYouMessageText == null) {
        break missingId;
      }

      id = AppResources.id.edt_welcome_page_start_button_text;
      TorraFenMaterialEditText edtWelcomePageStartButtonText = ViewBindings.findChildViewById(rootView, id);
      if (edtWelcomePageStartButtonText == null) {
        break missingId;
      }

      // No null check is needed because rootView is NonNull. The cast happens only after the first
      // seventeen lookups succeed, so a tree with a missing earlier view reports that view and
      // never reaches this cast.
      CoordinatorLayout layoutCoordinatorFormControlParent = (CoordinatorLayout) rootView;

      // From here on, the searches run exactly as above. Reordering these blocks changes which ID
      // is reported when several are missing, but not which trees bind successfully.
      id = AppResources.id.layout_form_control_parent;
      LinearLayout layoutFormControlParent = ViewBindings.findChildViewById(rootView, id);
      if (layoutFormControlParent == null) {
        break missingId;
      }

      id = AppResources.id.layout_form_control_toolbar;
      LinearLayout layoutFormControlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutFormControlToolbar == null) {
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

      id = AppResources.id.linear_layout_number_question;
      LinearLayout linearLayoutNumberQuestion = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutNumberQuestion == null) {
        break missingId;
      }

      id = AppResources.id.linear_layout_shuffle_question;
      LinearLayout linearLayoutShuffleQuestion = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutShuffleQuestion == null) {
        break missingId;
      }

      id = AppResources.id.linear_layout_start_button_text_container;
      LinearLayout linearLayoutStartButtonTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutStartButtonTextContainer == null) {
        break missingId;
      }

      id = AppResources.id.linear_layout_welcome_page;
      LinearLayout linearLayoutWelcomePage = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutWelcomePage == null) {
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

      id = AppResources.id.txt_form_control_title;
      TorraFenTextView txtFormControlTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtFormControlTitle == null) {
        break missingId;
      }

      id = AppResources.id.txt_setting_title_question;
      TorraFenTextView txtSettingTitleQuestion = ViewBindings.findChildViewById(rootView, id);
      if (txtSettingTitleQuestion == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return means all thirty searches found a view.
      id = AppResources.id.view_divider_shuffle_question;
      View viewDividerShuffleQuestion = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerShuffleQuestion == null) {
        break missingId;
      }

      // The root goes in twice: once cast for rootView and once as the already-cast
      // layoutCoordinatorFormControlParent. The argument order must match the constructor's
      // parameter list exactly, because many neighbouring parameters share a type, such as
      // LinearLayout or CheckBox, and a swap would still compile.
      return new FragmentSettingsFormBuilderBinding((CoordinatorLayout) rootView,
          btnTorrafenFormSettingBack, buttonBuilderSettingChooseTheme, buttonBuilderSettingLogo,
          buttonTorrafenFormSettingPreview, buttonTorrafenFormSettingSubmit,
          checkboxAllowResponseEdite, checkboxCollectEmail, checkboxTorrafenLimitResponse,
          checkboxTorrafenNumberQuestion, checkboxTorrafenShowLogo,
          checkboxTorrafenShuffleQuestion, checkboxTorrafenViewSummary,
          checkboxTorrafenWelcomePage, confirmationMessageParentLayout,
          customThankYouMessageIcon, edtCustomThankYouMessageText, edtWelcomePageStartButtonText,
          layoutCoordinatorFormControlParent, layoutFormControlParent, layoutFormControlToolbar,
          linearLayoutCustomThankYouMessage, linearLayoutCustomThankYouMessageContainer,
          linearLayoutNumberQuestion, linearLayoutShuffleQuestion,
          linearLayoutStartButtonTextContainer, linearLayoutWelcomePage, txtBuilderSettingLogoTitle,
          txtBuilderSettingThemeTitle, txtFormControlTitle, txtSettingTitleQuestion,
          viewDividerShuffleQuestion);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full resource
    // name, which makes the message readable, such as a package-qualified name ending in
    // id/checkbox_collect_email in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers are not forced to handle it. A
    // missing view surfaces at bind time, not later when a field would be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
