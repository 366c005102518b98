/*
 * Turns the form-setting layout into a typed holder of its views. Each inflate overload inflates
 * the layout resource and passes the resulting tree to bind. bind looks up every required child by
 * id in a fixed order, then either builds the holder or throws, naming the first id it could not
 * find. Callers that already have an inflated tree can call bind directly and skip inflation. The
 * holder keeps no state beyond the view references it is given.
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

import com.torrafen.R;
import com.torrafen.refactor.views.customViews.TorraFenMaterialEditText;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

/**
 * Holds direct references to the views of layout_inflate_torrafen_form_setting, resolved once
 * in bind so callers skip repeated lookups. Every field is non-null because bind builds no
 * instance while any required view is absent.
 */
public final class LayoutInflateTorrafenFormSettingBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind fills it by casting the view it was
   * given, so a layout whose top element is not a CoordinatorLayout fails at bind time.
   */
  @NonNull
  private final CoordinatorLayout rootView;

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
  public final TorraFenMaterialEditText edtWelcomePageStartButtonText;

  @NonNull
  public final ImageView imgBuilderSettingLogoImage;

  /**
   * Same object as rootView. bind assigns it by casting the root rather than by an id lookup, so
   * this field and getRoot() always refer to one view.
   */
  @NonNull
  public final CoordinatorLayout layoutCoordinatorFormControlParent;

  @NonNull
  public final LinearLayout layoutFormControlParent;

  @NonNull
  public final LinearLayout layoutFormControlToolbar;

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
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewDividerShuffleQuestion;

  /**
   * Private, so instances come only from bind, which passes each argument only after checking it
   * is non-null. The constructor itself checks nothing and just stores the references.
   */
  private LayoutInflateTorrafenFormSettingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView btnTorrafenFormSettingBack,
      @NonNull LinearLayout buttonBuilderSettingChooseTheme,
      @NonNull LinearLayout buttonBuilderSettingLogo,
      @NonNull ImageView buttonTorrafenFormSettingPreview,
      @NonNull TorraFenTextView buttonTorrafenFormSettingSubmit,
      @NonNull CheckBox checkboxTorrafenLimitResponse,
      @NonNull CheckBox checkboxTorrafenNumberQuestion,
      @NonNull CheckBox checkboxTorrafenShowLogo,
      @NonNull CheckBox checkboxTorrafenShuffleQuestion,
      @NonNull CheckBox checkboxTorrafenViewSummary,
      @NonNull CheckBox checkboxTorrafenWelcomePage,
      @NonNull TorraFenMaterialEditText edtWelcomePageStartButtonText,
      @NonNull ImageView imgBuilderSettingLogoImage,
      @NonNull CoordinatorLayout layoutCoordinatorFormControlParent,
      @NonNull LinearLayout layoutFormControlParent, @NonNull LinearLayout layoutFormControlToolbar,
      @NonNull LinearLayout linearLayoutNumberQuestion,
      @NonNull LinearLayout linearLayoutShuffleQuestion,
      @NonNull LinearLayout linearLayoutStartButtonTextContainer,
      @NonNull LinearLayout linearLayoutWelcomePage,
      @NonNull TorraFenTextView txtBuilderSettingLogoTitle,
      @NonNull TorraFenTextView txtBuilderSettingThemeTitle,
      @NonNull TorraFenTextView txtFormControlTitle,
      @NonNull TorraFenTextView txtSettingTitleQuestion,
      @NonNull View viewDividerShuffleQuestion) {
    this.rootView = rootView;
    this.btnTorrafenFormSettingBack = btnTorrafenFormSettingBack;
    this.buttonBuilderSettingChooseTheme = buttonBuilderSettingChooseTheme;
    this.buttonBuilderSettingLogo = buttonBuilderSettingLogo;
    this.buttonTorrafenFormSettingPreview = buttonTorrafenFormSettingPreview;
    this.buttonTorrafenFormSettingSubmit = buttonTorrafenFormSettingSubmit;
    this.checkboxTorrafenLimitResponse = checkboxTorrafenLimitResponse;
    this.checkboxTorrafenNumberQuestion = checkboxTorrafenNumberQuestion;
    this.checkboxTorrafenShowLogo = checkboxTorrafenShowLogo;
    this.checkboxTorrafenShuffleQuestion = checkboxTorrafenShuffleQuestion;
    this.checkboxTorrafenViewSummary = checkboxTorrafenViewSummary;
    this.checkboxTorrafenWelcomePage = checkboxTorrafenWelcomePage;
    this.edtWelcomePageStartButtonText = edtWelcomePageStartButtonText;
    this.imgBuilderSettingLogoImage = imgBuilderSettingLogoImage;
    this.layoutCoordinatorFormControlParent = layoutCoordinatorFormControlParent;
    this.layoutFormControlParent = layoutFormControlParent;
    this.layoutFormControlToolbar = layoutFormControlToolbar;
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

  /**
   * Covariant return: declared as CoordinatorLayout rather than View, so callers get the root's
   * concrete type without casting.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes are not resolved against any
   * container and the result is attached nowhere. The caller must add getRoot() to a hierarchy
   * itself.
   */
  @NonNull
  public static LayoutInflateTorrafenFormSettingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because it receives
   * addView. When attachToParent is false, parent may be null and only supplies layout params.
   */
  @NonNull
  public static LayoutInflateTorrafenFormSettingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when attachToParent is true, so the inflater
    // returns the new root itself rather than the parent. Passing true here would make root the
    // parent, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.layout_inflate_torrafen_form_setting, parent, false);
    if (attachToParent) {
      // Attaching happens before bind runs, so if bind then throws, the inflated root has already
      // been added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the required ids one by one. The first null result breaks out of the labeled block,
   * skipping the return, and control falls through to the throw below. Example: if both the back
   * button and the submit view are missing, the message names btn_torrafen_form_setting_back
   * because it is checked first.
   */
  @NonNull
  public static LayoutInflateTorrafenFormSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the failure message can name the missing view.
    int id;
    // Labeled block used as a forward jump. break missingId leaves the block with id still holding
    // the value of the failed lookup.
    missingId: {
      id = R.id.btn_torrafen_form_setting_back;
      ImageView btnTorrafenFormSettingBack = ViewBindings.findChildViewById(rootView, id);
      if (btnTorrafenFormSettingBack == null) {
        break missingId;
      }

      id = R.id.button_builder_setting_choose_theme;
      LinearLayout buttonBuilderSettingChooseTheme = ViewBindings.findChildViewById(rootView, id);
      if (buttonBuilderSettingChooseTheme == null) {
        break missingId;
      }

      id = R.id.button_builder_setting_logo;
      LinearLayout buttonBuilderSettingLogo = ViewBindings.findChildViewById(rootView, id);
      if (buttonBuilderSettingLogo == null) {
        break missingId;
      }

      id = R.id.button_torrafen_form_setting_preview;
      ImageView buttonTorrafenFormSettingPreview = ViewBindings.findChildViewById(rootView, id);
      if (buttonTorrafenFormSettingPreview == null) {
        break missingId;
      }

      id = R.id.button_torrafen_form_setting_submit;
      TorraFenTextView buttonTorrafenFormSettingSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonTorrafenFormSettingSubmit == null) {
        break missingId;
      }

      id = R.id.checkbox_torrafen_limit_response;
      CheckBox checkboxTorrafenLimitResponse = ViewBindings.findChildViewById(rootView, id);
      if (checkboxTorrafenLimitResponse == null) {
        break missingId;
      }

      id = R.id.checkbox_torrafen_number_question;
      CheckBox checkboxTorrafenNumberQuestion = ViewBindings.findChildViewById(rootView, id);
      if (checkboxTorrafenNumberQuestion == null) {
        break missingId;
      }

      id = R.id.checkbox_torrafen_show_logo;
      CheckBox checkboxTorrafenShowLogo = ViewBindings.findChildViewById(rootView, id);
      if (checkboxTorrafenShowLogo == null) {
        break missingId;
      }

      id = R.id.checkbox_torrafen_shuffle_question;
      CheckBox checkboxTorrafenShuffleQuestion = ViewBindings.findChildViewById(rootView, id);
      if (checkboxTorrafenShuffleQuestion == null) {
        break missingId;
      }

      id = R.id.checkbox_torrafen_view_summary;
      CheckBox checkboxTorrafenViewSummary = ViewBindings.findChildViewById(rootView, id);
      if (checkboxTorrafenViewSummary == null) {
        break missingId;
      }

      id = R.id.checkbox_torrafen_welcome_page;
      CheckBox checkboxTorrafenWelcomePage = ViewBindings.findChildViewById(rootView, id);
      if (checkboxTorrafenWelcomePage == null) {
        break missingId;
      }

      id = R.id.edt_welcome_page_start_button_text;
      TorraFenMaterialEditText edtWelcomePageStartButtonText = ViewBindings.findChildViewById(rootView, id);
      if (edtWelcomePageStartButtonText == null) {
        break missingId;
      }

      id = R.id.img_builder_setting_logo_image;
      ImageView imgBuilderSettingLogoImage = ViewBindings.findChildViewById(rootView, id);
      if (imgBuilderSettingLogoImage == null) {
        break missingId;
      }

      // No lookup for the root: it is the view passed in, so it is cast instead. A root of another
      // type throws ClassCastException here, but only after the thirteen lookups above have
      // succeeded.
      CoordinatorLayout layoutCoordinatorFormControlParent = (CoordinatorLayout) rootView;

      id = R.id.layout_form_control_parent;
      LinearLayout layoutFormControlParent = ViewBindings.findChildViewById(rootView, id);
      if (layoutFormControlParent == null) {
        break missingId;
      }

      id = R.id.layout_form_control_toolbar;
      LinearLayout layoutFormControlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutFormControlToolbar == null) {
        break missingId;
      }

      id = R.id.linear_layout_number_question;
      LinearLayout linearLayoutNumberQuestion = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutNumberQuestion == null) {
        break missingId;
      }

      id = R.id.linear_layout_shuffle_question;
      LinearLayout linearLayoutShuffleQuestion = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutShuffleQuestion == null) {
        break missingId;
      }

      id = R.id.linear_layout_start_button_text_container;
      LinearLayout linearLayoutStartButtonTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutStartButtonTextContainer == null) {
        break missingId;
      }

      id = R.id.linear_layout_welcome_page;
      LinearLayout linearLayoutWelcomePage = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutWelcomePage == null) {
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

      id = R.id.txt_form_control_title;
      TorraFenTextView txtFormControlTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtFormControlTitle == null) {
        break missingId;
      }

      id = R.id.txt_setting_title_question;
      TorraFenTextView txtSettingTitleQuestion = ViewBindings.findChildViewById(rootView, id);
      if (txtSettingTitleQuestion == null) {
        break missingId;
      }

      id = R.id.view_divider_shuffle_question;
      // Typed as a plain View, so any view type carrying this id satisfies the lookup.
      View viewDividerShuffleQuestion = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerShuffleQuestion == null) {
        break missingId;
      }

      // Reached only after all twenty-four lookups return non-null. The root is passed twice, once
      // as rootView and once as layoutCoordinatorFormControlParent.
      return new LayoutInflateTorrafenFormSettingBinding((CoordinatorLayout) rootView,
          btnTorrafenFormSettingBack, buttonBuilderSettingChooseTheme, buttonBuilderSettingLogo,
          buttonTorrafenFormSettingPreview, buttonTorrafenFormSettingSubmit,
          checkboxTorrafenLimitResponse, checkboxTorrafenNumberQuestion,
          checkboxTorrafenShowLogo, checkboxTorrafenShuffleQuestion,
          checkboxTorrafenViewSummary, checkboxTorrafenWelcomePage,
          edtWelcomePageStartButtonText, imgBuilderSettingLogoImage,
          layoutCoordinatorFormControlParent, layoutFormControlParent, layoutFormControlToolbar,
          linearLayoutNumberQuestion, linearLayoutShuffleQuestion,
          linearLayoutStartButtonTextContainer, linearLayoutWelcomePage, txtBuilderSettingLogoTitle,
          txtBuilderSettingThemeTitle, txtFormControlTitle, txtSettingTitleQuestion,
          viewDividerShuffleQuestion);
    }
    // Runs only after a break. getResourceName turns the numeric id into its package:type/entry
    // name, for example one ending in id/txt_form_control_title, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers are not forced to catch it. The message reads,
    // for example, Missing required view with ID: followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
