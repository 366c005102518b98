/*
 * Binds the views of the activity_quiz_template_kotlin layout to typed public fields. inflate
 * creates the view tree and hands it to bind, which finds five required children by id and throws
 * an error naming the first absent one. Otherwise bind builds the binding around a root that must
 * be a RelativeLayout.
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

import com.torrafen.AppResources;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

public final class ActivityQuizTemplateKotlinBinding implements ViewBinding {
  /**
   * Outermost view of the inflated layout, returned by getRoot; unlike the other fields it is not
   * looked up by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout buttonBlankQuiz;

  @NonNull
  public final PagerTitleStrip pagerTitleStripTitleTxt;

  @NonNull
  public final ProgressBar progressCircularTemplates;

  @NonNull
  public final TorraFenTextView txtTemplatesTitleStatic;

  @NonNull
  public final ViewPager viewpagerTemplateCategoryContainer;

  /**
   * Only bind calls this, so every field is non-null once an instance exists.
   */
  private ActivityQuizTemplateKotlinBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout buttonBlankQuiz, @NonNull PagerTitleStrip pagerTitleStripTitleTxt,
      @NonNull ProgressBar progressCircularTemplates,
      @NonNull TorraFenTextView txtTemplatesTitleStatic,
      @NonNull ViewPager viewpagerTemplateCategoryContainer) {
    this.rootView = rootView;
    this.buttonBlankQuiz = buttonBlankQuiz;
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
  public static ActivityQuizTemplateKotlinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuizTemplateKotlinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params with attach set to false; the explicit addView below
    // attaches exactly once when asked, and needs a non-null parent in that case.
    View root = inflater.inflate(AppResources.layout.activity_quiz_template_kotlin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuizTemplateKotlinBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it identifies the view that failed.
    int id;
    missingId: {
      id = AppResources.id.button_blank_quiz;
      LinearLayout buttonBlankQuiz = ViewBindings.findChildViewById(rootView, id);
      if (buttonBlankQuiz == null) {
        break missingId;
      }

      id = AppResources.id.pagerTitleStrip_title_txt;
      // Looked up like the others with findChildViewById, which searches the descendants of
      // rootView; a missing id yields null, and a wrong view type throws ClassCastException at
      // this assignment.
      PagerTitleStrip pagerTitleStripTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (pagerTitleStripTitleTxt == null) {
        break missingId;
      }

      id = AppResources.id.progress_circular_templates;
      ProgressBar progressCircularTemplates = ViewBindings.findChildViewById(rootView, id);
      if (progressCircularTemplates == null) {
        break missingId;
      }

      id = AppResources.id.txt_templates_title_static;
      TorraFenTextView txtTemplatesTitleStatic = ViewBindings.findChildViewById(rootView, id);
      if (txtTemplatesTitleStatic == null) {
        break missingId;
      }

      id = AppResources.id.viewpager_template_category_container;
      ViewPager viewpagerTemplateCategoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerTemplateCategoryContainer == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after all five views are found, so a missing child
      // is reported before a wrong root type.
      return new ActivityQuizTemplateKotlinBinding((RelativeLayout) rootView, buttonBlankQuiz,
          pagerTitleStripTitleTxt, progressCircularTemplates, txtTemplatesTitleStatic,
          viewpagerTemplateCategoryContainer);
    }
    // getResourceName turns the failing id into its full resource name for the message; a missing
    // ViewPager, for example, gives a message ending in the name of
    // viewpager_template_category_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
