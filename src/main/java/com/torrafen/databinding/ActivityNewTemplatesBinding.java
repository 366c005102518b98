/*
 * Holds typed references to the views of the activity_new_templates layout: its RelativeLayout
 * root and five children found by ID. Both inflate overloads build the view tree and pass it to
 * bind. bind looks up every child, throws a NullPointerException naming the first ID it cannot
 * find, and otherwise passes the views to the private constructor. Once built, every field is
 * final and non-null, so callers read views from the fields without searching the tree again.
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

public final class ActivityNewTemplatesBinding implements ViewBinding {
  /**
   * The same object getRoot returns. bind casts the view it is given to RelativeLayout, so a
   * layout with a different root type fails with ClassCastException before the constructor runs.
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

  private ActivityNewTemplatesBinding(@NonNull RelativeLayout rootView,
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

  /**
   * Passes a null parent. The inflater then has no parent to build LayoutParams from, so the
   * root's layout_ attributes are not applied until the caller adds the view to a container.
   */
  @NonNull
  public static ActivityNewTemplatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and adds the view to the parent afterwards. That way
   * the inflater returns the layout's own root, not the parent, while the parent still supplies
   * matching LayoutParams. If attachToParent is true and parent is null, addView throws
   * NullPointerException.
   */
  @NonNull
  public static ActivityNewTemplatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_new_templates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewTemplatesBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // Each break leaves this block and skips the return, with id still set to the lookup that
    // failed. For example, if button_blank_form and pagerTitleStrip_title_txt are found but
    // progress_circular_templates is not, id equals R.id.progress_circular_templates when
    // execution reaches the throw.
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

      // Lookups run in the same order as the constructor parameters, so each view reaches the
      // field with the matching name.
      return new ActivityNewTemplatesBinding((RelativeLayout) rootView, buttonBlankForm,
          pagerTitleStripTitleTxt, progressCircularTemplates, txtTemplatesTitleStatic,
          viewpagerTemplateCategoryContainer);
    }
    // getResourceName turns the int ID into its readable package:type/entry name, which the
    // message shows in place of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
