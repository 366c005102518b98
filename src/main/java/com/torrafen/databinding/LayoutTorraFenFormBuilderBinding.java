/*
 * Binds a builder screen's inflated view tree to typed fields, so callers reach each view without
 * repeated lookups. The inflate methods inflate the layout resource and hand its root to bind,
 * which looks up each required child by resource ID in a fixed order and then passes every found
 * view, plus the root itself, to the private constructor. Either every field is filled or no
 * object is made: the first view that cannot be found stops binding with an exception naming its
 * ID. The fields are final, so one instance always refers to the same views.
 */
package com.torrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.torrafen.R;
import com.torrafen.refactor.views.customViews.TorraFenMaterialEditText;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

public final class LayoutTorraFenFormBuilderBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind stores the same object here and in
   * layoutRelativeBuilderRoot, both through a cast of the view it was given.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field below is set exactly once, by the constructor, from a non-null lookup
   * in bind, so readers need no null checks.
   */
  @NonNull
  public final BottomAppBar bar;

  @NonNull
  public final FloatingActionButton buttonTorraFenBuilderAddQuestion;

  @NonNull
  public final LinearLayout buttonTorraFenBuilderBuild;

  @NonNull
  public final LinearLayout buttonTorraFenBuilderPreview;

  @NonNull
  public final LinearLayout buttonTorraFenBuilderSetting;

  @NonNull
  public final LinearLayout buttonTorraFenBuilderSubmit;

  @NonNull
  public final LinearLayout buttonTorraFenBuilderTheme;

  @NonNull
  public final TorraFenMaterialEditText edtFormComposeDescription;

  @NonNull
  public final TorraFenMaterialEditText edtFormComposeTitle;

  @NonNull
  public final ImageView imgBuilderSettingThemePreview;

  @NonNull
  public final ImageView imgTorraFenBuilderBuild;

  @NonNull
  public final ImageView imgTorraFenBuilderPreview;

  @NonNull
  public final ImageView imgTorraFenBuilderSetting;

  @NonNull
  public final ImageView imgTorraFenBuilderSubmit;

  @NonNull
  public final ImageView imgTorraFenBuilderTheme;

  @NonNull
  public final LinearLayout layoutLongPressGuide;

  @NonNull
  public final LinearLayout layoutPageChanger;

  @NonNull
  public final LinearLayout layoutPageChangerLeft;

  @NonNull
  public final CoordinatorLayout layoutPageChangerParent;

  @NonNull
  public final LinearLayout layoutPageChangerRight;

  /**
   * Unlike the other views, this one is not found by ID; it is the root view itself, so it and
   * getRoot() return the same object.
   */
  @NonNull
  public final RelativeLayout layoutRelativeBuilderRoot;

  @NonNull
  public final LinearLayout layoutTorraFenBuilderHome;

  @NonNull
  public final RelativeLayout layoutTorraFenBuilderPreview;

  @NonNull
  public final LinearLayout linearLayoutFormTitleBar;

  @NonNull
  public final ProgressBar progressPreviewAnimation;

  @NonNull
  public final RecyclerView recyclerViewFormQuestions;

  @NonNull
  public final TorraFenTextView textviewTorraFenBuilderBuild;

  @NonNull
  public final TorraFenTextView textviewTorraFenBuilderPreview;

  @NonNull
  public final TorraFenTextView textviewTorraFenBuilderSetting;

  @NonNull
  public final TorraFenTextView textviewTorraFenBuilderSubmit;

  @NonNull
  public final TorraFenTextView textviewTorraFenBuilderTheme;

  @NonNull
  public final AppBarLayout toolBarContainer;

  @NonNull
  public final WebView webviewBuilderPreview;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already passed
   * bind's null check. Parameters follow the field order, which is also the order of the arguments
   * in bind's final call, so a view added to the layout must be added at the matching spot in the
   * fields, this list, the assignments and that call.
   */
  private LayoutTorraFenFormBuilderBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomAppBar bar, @NonNull FloatingActionButton buttonTorraFenBuilderAddQuestion,
      @NonNull LinearLayout buttonTorraFenBuilderBuild,
      @NonNull LinearLayout buttonTorraFenBuilderPreview,
      @NonNull LinearLayout buttonTorraFenBuilderSetting,
      @NonNull LinearLayout buttonTorraFenBuilderSubmit,
      @NonNull LinearLayout buttonTorraFenBuilderTheme,
      @NonNull TorraFenMaterialEditText edtFormComposeDescription,
      @NonNull TorraFenMaterialEditText edtFormComposeTitle,
      @NonNull ImageView imgBuilderSettingThemePreview,
      @NonNull ImageView imgTorraFenBuilderBuild,
      @NonNull ImageView imgTorraFenBuilderPreview,
      @NonNull ImageView imgTorraFenBuilderSetting,
      @NonNull ImageView imgTorraFenBuilderSubmit,
      @NonNull ImageView imgTorraFenBuilderTheme, @NonNull LinearLayout layoutLongPressGuide,
      @NonNull LinearLayout layoutPageChanger, @NonNull LinearLayout layoutPageChangerLeft,
      @NonNull CoordinatorLayout layoutPageChangerParent,
      @NonNull LinearLayout layoutPageChangerRight,
      @NonNull RelativeLayout layoutRelativeBuilderRoot,
      @NonNull LinearLayout layoutTorraFenBuilderHome,
      @NonNull RelativeLayout layoutTorraFenBuilderPreview,
      @NonNull LinearLayout linearLayoutFormTitleBar, @NonNull ProgressBar progressPreviewAnimation,
      @NonNull RecyclerView recyclerViewFormQuestions,
      @NonNull TorraFenTextView textviewTorraFenBuilderBuild,
      @NonNull TorraFenTextView textviewTorraFenBuilderPreview,
      @NonNull TorraFenTextView textviewTorraFenBuilderSetting,
      @NonNull TorraFenTextView textviewTorraFenBuilderSubmit,
      @NonNull TorraFenTextView textviewTorraFenBuilderTheme,
      @NonNull AppBarLayout toolBarContainer, @NonNull WebView webviewBuilderPreview) {
    // Plain reference copies; no view is changed, configured or given listeners here.
    this.rootView = rootView;
    this.bar = bar;
    this.buttonTorraFenBuilderAddQuestion = buttonTorraFenBuilderAddQuestion;
    this.buttonTorraFenBuilderBuild = buttonTorraFenBuilderBuild;
    this.buttonTorraFenBuilderPreview = buttonTorraFenBuilderPreview;
    this.buttonTorraFenBuilderSetting = buttonTorraFenBuilderSetting;
    this.buttonTorraFenBuilderSubmit = buttonTorraFenBuilderSubmit;
    this.buttonTorraFenBuilderTheme = buttonTorraFenBuilderTheme;
    this.edtFormComposeDescription = edtFormComposeDescription;
    this.edtFormComposeTitle = edtFormComposeTitle;
    this.imgBuilderSettingThemePreview = imgBuilderSettingThemePreview;
    this.imgTorraFenBuilderBuild = imgTorraFenBuilderBuild;
    this.imgTorraFenBuilderPreview = imgTorraFenBuilderPreview;
    this.imgTorraFenBuilderSetting = imgTorraFenBuilderSetting;
    this.imgTorraFenBuilderSubmit = imgTorraFenBuilderSubmit;
    this.imgTorraFenBuilderTheme = imgTorraFenBuilderTheme;
    this.layoutLongPressGuide = layoutLongPressGuide;
    this.layoutPageChanger = layoutPageChanger;
    this.layoutPageChangerLeft = layoutPageChangerLeft;
    this.layoutPageChangerParent = layoutPageChangerParent;
    this.layoutPageChangerRight = layoutPageChangerRight;
    this.layoutRelativeBuilderRoot = layoutRelativeBuilderRoot;
    this.layoutTorraFenBuilderHome = layoutTorraFenBuilderHome;
    this.layoutTorraFenBuilderPreview = layoutTorraFenBuilderPreview;
    this.linearLayoutFormTitleBar = linearLayoutFormTitleBar;
    this.progressPreviewAnimation = progressPreviewAnimation;
    this.recyclerViewFormQuestions = recyclerViewFormQuestions;
    this.textviewTorraFenBuilderBuild = textviewTorraFenBuilderBuild;
    this.textviewTorraFenBuilderPreview = textviewTorraFenBuilderPreview;
    this.textviewTorraFenBuilderSetting = textviewTorraFenBuilderSetting;
    this.textviewTorraFenBuilderSubmit = textviewTorraFenBuilderSubmit;
    this.textviewTorraFenBuilderTheme = textviewTorraFenBuilderTheme;
    this.toolBarContainer = toolBarContainer;
    this.webviewBuilderPreview = webviewBuilderPreview;
  }

  /**
   * Satisfies ViewBinding, which needs a way to reach the top-level view; the return type is
   * narrowed to RelativeLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument form with no parent and no attaching, so the new tree has no
   * parent until the caller adds it, for example with setContentView.
   */
  @NonNull
  public static LayoutTorraFenFormBuilderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout resource and binds it; when attachToParent is true, parent must be
   * non-null or the addView call below throws NullPointerException.
   */
  @NonNull
  public static LayoutTorraFenFormBuilderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching and adds the view by hand below, so bind receives the
    // inflated layout's own root rather than the parent that inflate would return after attaching.
    View root = inflater.inflate(R.layout.layout_survey_heart_form_builder, parent, false);
    // parent.addView adds the root as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any view the layout lacks makes this call throw, so a caller that inflates a layout without
    // all the IDs gets an exception rather than a half-filled object.
    return bind(root);
  }

  /**
   * Also usable on a tree that is already inflated. rootView must be a RelativeLayout or the cast
   * further down throws ClassCastException, and it must contain every listed ID among its
   * descendants.
   */
  @NonNull
  public static LayoutTorraFenFormBuilderBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up; after a break it still names the view that was not
    // found, which the error message below relies on.
    int id;
    // Labeled block used as an early exit: any failed lookup breaks out of it and falls through to
    // the throw, while full success returns from inside it, so code after the block runs only on
    // failure.
    missingId: {
      id = R.id.bar;
      // ViewBindings.findChildViewById searches rootView's descendants and returns null when the
      // ID is absent; the result is assigned to the declared view type without a type check of its
      // own.
      BottomAppBar bar = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in a fixed order and the first null ends the search, so only one missing view
      // is ever reported even if several are absent.
      if (bar == null) {
        break missingId;
      }

      id = R.id.button_survey_heart_builder_add_question;
      FloatingActionButton buttonTorraFenBuilderAddQuestion = ViewBindings.findChildViewById(rootView, id);
      if (buttonTorraFenBuilderAddQuestion == null) {
        break missingId;
      }

      id = R.id.button_survey_heart_builder_build;
      LinearLayout buttonTorraFenBuilderBuild = ViewBindings.findChildViewById(rootView, id);
      if (buttonTorraFenBuilderBuild == null) {
        break missingId;
      }

      id = R.id.button_survey_heart_builder_preview;
      LinearLayout buttonTorraFenBuilderPreview = ViewBindings.findChildViewById(rootView, id);
      if (buttonTorraFenBuilderPreview == null) {
        break missingId;
      }

      id = R.id.button_survey_heart_builder_setting;
      LinearLayout buttonTorraFenBuilderSetting = ViewBindings.findChildViewById(rootView, id);
      if (buttonTorraFenBuilderSetting == null) {
        break missingId;
      }

      id = R.id.button_survey_heart_builder_submit;
      LinearLayout buttonTorraFenBuilderSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonTorraFenBuilderSubmit == null) {
        break missingId;
      }

      id = R.id.button_survey_heart_builder_theme;
      LinearLayout buttonTorraFenBuilderTheme = ViewBindings.findChildViewById(rootView, id);
      if (buttonTorraFenBuilderTheme == null) {
        break missingId;
      }

      id = R.id.edt_form_compose_description;
      TorraFenMaterialEditText edtFormComposeDescription = ViewBindings.findChildViewById(rootView, id);
      if (edtFormComposeDescription == null) {
        break missingId;
      }

      id = R.id.edt_form_compose_title;
      TorraFenMaterialEditText edtFormComposeTitle = ViewBindings.findChildViewById(rootView, id);
      if (edtFormComposeTitle == null) {
        break missingId;
      }

      id = R.id.img_builder_setting_theme_preview;
      ImageView imgBuilderSettingThemePreview = ViewBindings.findChildViewById(rootView, id);
      if (imgBuilderSettingThemePreview == null) {
        break missingId;
      }

      id = R.id.img_survey_heart_builder_build;
      ImageView imgTorraFenBuilderBuild = ViewBindings.findChildViewById(rootView, id);
      if (imgTorraFenBuilderBuild == null) {
        break missingId;
      }

      id = R.id.img_survey_heart_builder_preview;
      ImageView imgTorraFenBuilderPreview = ViewBindings.findChildViewById(rootView, id);
      if (imgTorraFenBuilderPreview == null) {
        break missingId;
      }

      id = R.id.img_survey_heart_builder_setting;
      ImageView imgTorraFenBuilderSetting = ViewBindings.findChildViewById(rootView, id);
      if (imgTorraFenBuilderSetting == null) {
        break missingId;
      }

      id = R.id.img_survey_heart_builder_submit;
      ImageView imgTorraFenBuilderSubmit = ViewBindings.findChildViewById(rootView, id);
      if (imgTorraFenBuilderSubmit == null) {
        break missingId;
      }

      id = R.id.img_survey_heart_builder_theme;
      ImageView imgTorraFenBuilderTheme = ViewBindings.findChildViewById(rootView, id);
      if (imgTorraFenBuilderTheme == null) {
        break missingId;
      }

      id = R.id.layout_long_press_guide;
      LinearLayout layoutLongPressGuide = ViewBindings.findChildViewById(rootView, id);
      if (layoutLongPressGuide == null) {
        break missingId;
      }

      id = R.id.layout_page_changer;
      LinearLayout layoutPageChanger = ViewBindings.findChildViewById(rootView, id);
      if (layoutPageChanger == null) {
        break missingId;
      }

      id = R.id.layout_page_changer_left;
      LinearLayout layoutPageChangerLeft = ViewBindings.findChildViewById(rootView, id);
      if (layoutPageChangerLeft == null) {
        break missingId;
      }

      id = R.id.layout_page_changer_parent;
      CoordinatorLayout layoutPageChangerParent = ViewBindings.findChildViewById(rootView, id);
      if (layoutPageChangerParent == null) {
        break missingId;
      }

      id = R.id.layout_page_changer_right;
      LinearLayout layoutPageChangerRight = ViewBindings.findChildViewById(rootView, id);
      if (layoutPageChangerRight == null) {
        break missingId;
      }

      // The root is cast rather than found by ID. This happens after the page-changer lookups, so
      // a non-RelativeLayout root whose earlier IDs are also missing reports the missing ID
      // instead of the cast failure.
      RelativeLayout layoutRelativeBuilderRoot = (RelativeLayout) rootView;

      // Same lookup-and-check pattern resumes for the remaining views.
      id = R.id.layout_survey_heart_builder_home;
      LinearLayout layoutTorraFenBuilderHome = ViewBindings.findChildViewById(rootView, id);
      if (layoutTorraFenBuilderHome == null) {
        break missingId;
      }

      id = R.id.layout_survey_heart_builder_preview;
      RelativeLayout layoutTorraFenBuilderPreview = ViewBindings.findChildViewById(rootView, id);
      if (layoutTorraFenBuilderPreview == null) {
        break missingId;
      }

      id = R.id.linear_layout_form_title_bar;
      LinearLayout linearLayoutFormTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutFormTitleBar == null) {
        break missingId;
      }

      id = R.id.progress_preview_animation;
      ProgressBar progressPreviewAnimation = ViewBindings.findChildViewById(rootView, id);
      if (progressPreviewAnimation == null) {
        break missingId;
      }

      id = R.id.recycler_view_form_questions;
      RecyclerView recyclerViewFormQuestions = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFormQuestions == null) {
        break missingId;
      }

      id = R.id.textview_survey_heart_builder_build;
      TorraFenTextView textviewTorraFenBuilderBuild = ViewBindings.findChildViewById(rootView, id);
      if (textviewTorraFenBuilderBuild == null) {
        break missingId;
      }

      id = R.id.textview_survey_heart_builder_preview;
      TorraFenTextView textviewTorraFenBuilderPreview = ViewBindings.findChildViewById(rootView, id);
      if (textviewTorraFenBuilderPreview == null) {
        break missingId;
      }

      id = R.id.textview_survey_heart_builder_setting;
      TorraFenTextView textviewTorraFenBuilderSetting = ViewBindings.findChildViewById(rootView, id);
      if (textviewTorraFenBuilderSetting == null) {
        break missingId;
      }

      id = R.id.textview_survey_heart_builder_submit;
      TorraFenTextView textviewTorraFenBuilderSubmit = ViewBindings.findChildViewById(rootView, id);
      if (textviewTorraFenBuilderSubmit == null) {
        break missingId;
      }

      id = R.id.textview_survey_heart_builder_theme;
      TorraFenTextView textviewTorraFenBuilderTheme = ViewBindings.findChildViewById(rootView, id);
      if (textviewTorraFenBuilderTheme == null) {
        break missingId;
      }

      id = R.id.tool_bar_container;
      AppBarLayout toolBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolBarContainer == null) {
        break missingId;
      }

      // Last lookup; once past this check, all required views are known to be present.
      id = R.id.webview_builder_preview;
      WebView webviewBuilderPreview = ViewBindings.findChildViewById(rootView, id);
      if (webviewBuilderPreview == null) {
        break missingId;
      }

      // Passes the views to the constructor in parameter order; the root appears twice, once cast
      // here and once as layoutRelativeBuilderRoot from the earlier cast.
      return new LayoutTorraFenFormBuilderBinding((RelativeLayout) rootView, bar,
          buttonTorraFenBuilderAddQuestion, buttonTorraFenBuilderBuild,
          buttonTorraFenBuilderPreview, buttonTorraFenBuilderSetting,
          buttonTorraFenBuilderSubmit, buttonTorraFenBuilderTheme, edtFormComposeDescription,
          edtFormComposeTitle, imgBuilderSettingThemePreview, imgTorraFenBuilderBuild,
          imgTorraFenBuilderPreview, imgTorraFenBuilderSetting, imgTorraFenBuilderSubmit,
          imgTorraFenBuilderTheme, layoutLongPressGuide, layoutPageChanger, layoutPageChangerLeft,
          layoutPageChangerParent, layoutPageChangerRight, layoutRelativeBuilderRoot,
          layoutTorraFenBuilderHome, layoutTorraFenBuilderPreview, linearLayoutFormTitleBar,
          progressPreviewAnimation, recyclerViewFormQuestions, textviewTorraFenBuilderBuild,
          textviewTorraFenBuilderPreview, textviewTorraFenBuilderSetting,
          textviewTorraFenBuilderSubmit, textviewTorraFenBuilderTheme, toolBarContainer,
          webviewBuilderPreview);
    }
    // Reached only through a break. getResourceName turns the numeric ID into a readable name in
    // package:type/entry form; for example, if only the title field were absent, id would still
    // hold R.id.edt_form_compose_title and the name would end in id/edt_form_compose_title. It
    // throws Resources.NotFoundException if the ID has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers that catch that type also catch a layout lacking
    // one of the required views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
