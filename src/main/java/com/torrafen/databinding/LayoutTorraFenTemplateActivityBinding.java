/*
 * Gives typed access to the views of one inflated layout. Both inflate methods build the tree from
 * R.layout.layout_survey_heart_template_activity and pass its root to bind. bind looks up five
 * required descendants in a fixed order and hands them, with the root, to the private constructor.
 * bind also works on a tree inflated elsewhere, and an instance holds only these final references.
 */
package com.torrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.PagerTitleStrip;
import androidx.viewpager.widget.ViewPager;

import com.torrafen.R;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

public final class LayoutTorraFenTemplateActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout buttonBlankForm;

  @NonNull
  public final PagerTitleStrip pagerTitleStripTitleTxt;

  @NonNull
  public final ProgressBar progressCircularTemplates;

  @NonNull
  public final TorraFenTextView txtTemplatesTitleStatic;

  @NonNull
  public final ViewPager viewpagerTemplateCategoryContainer;

  /**
   * Private, so bind is the only way to get an instance, and only once every view has been found.
   */
  private LayoutTorraFenTemplateActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout buttonBlankForm, @NonNull PagerTitleStrip pagerTitleStripTitleTxt,
      @NonNull ProgressBar progressCircularTemplates,
      @NonNull TorraFenTextView txtTemplatesTitleStatic,
      @NonNull ViewPager viewpagerTemplateCategoryContainer) {
    this.rootView = rootView;
    this.buttonBlankForm = buttonBlankForm;
    this.pagerTitleStripTitleTxt = pagerTitleStripTitleTxt;
    this.progressCircularTemplates = progressCircularTemplates;
    this.txtTemplatesTitleStatic = txtTemplatesTitleStatic;
    this.viewpagerTemplateCategoryContainer = viewpagerTemplateCategoryContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTorraFenTemplateActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from one and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTorraFenTemplateActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build fitting layout params, with attach false.
    // Attaching is done by addView below, because inflating with attach true would return parent
    // instead of the layout's root. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_survey_heart_template_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTorraFenTemplateActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming the first view not
    // found. For example, if the title strip is absent, the button lookup succeeds, id becomes
    // R.id.pagerTitleStrip_title_txt, and the exception below names that view, not later ones.
    missingId: {
      id = R.id.button_blank_form;
      LinearLayout buttonBlankForm = ViewBindings.findChildViewById(rootView, id);
      if (buttonBlankForm == null) {
        break missingId;
      }

      id = R.id.pagerTitleStrip_title_txt;
      PagerTitleStrip pagerTitleStripTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (pagerTitleStripTitleTxt == null) {
        break missingId;
      }

      id = R.id.progress_circular_templates;
      ProgressBar progressCircularTemplates = ViewBindings.findChildViewById(rootView, id);
      if (progressCircularTemplates == null) {
        break missingId;
      }

      id = R.id.txt_templates_title_static;
      TorraFenTextView txtTemplatesTitleStatic = ViewBindings.findChildViewById(rootView, id);
      if (txtTemplatesTitleStatic == null) {
        break missingId;
      }

      id = R.id.viewpager_template_category_container;
      ViewPager viewpagerTemplateCategoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerTemplateCategoryContainer == null) {
        break missingId;
      }

      // The root itself is not looked up but cast, so a tree whose root is not a RelativeLayout
      // throws ClassCastException here.
      return new LayoutTorraFenTemplateActivityBinding((RelativeLayout) rootView,
          buttonBlankForm, pagerTitleStripTitleTxt, progressCircularTemplates,
          txtTemplatesTitleStatic, viewpagerTemplateCategoryContainer);
    }
    // Turns the numeric id into a readable resource name of the form "package:id/name", e.g.
    // "com.torrafen:id/button_blank_form".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
