/*
 * Binds the views of the layout_quiz_template_activity layout to typed final fields so callers can
 * reach them without their own lookups. Both inflate overloads inflate the layout and hand its
 * root to bind. bind looks up five child views by ID and builds the binding only when every one is
 * found, so no public field is ever null. Otherwise bind throws, naming the first ID it could not
 * find.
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

@SuppressWarnings("unused")
public final class LayoutQuizTemplateActivityBinding implements ViewBinding {

    /**
     * Returned by getRoot. bind casts the passed view to RelativeLayout, so a root of any other
     * type fails there with a ClassCastException.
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

    private LayoutQuizTemplateActivityBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout buttonBlankQuiz,
            @NonNull PagerTitleStrip pagerTitleStripTitleTxt,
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
    public static LayoutQuizTemplateActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params derived from a parent and is attached
        // nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutQuizTemplateActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root's layout params are built from it. Attaching is
        // left to the next lines so that inflate returns the layout root rather than the parent,
        // which is what bind needs. A true attachToParent therefore requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_quiz_template_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutQuizTemplateActivityBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be reported by name.
        int id;
        // A failed lookup breaks out of this labelled block, skipping the return and reaching the
        // throw with id still set to the missing view. Lookups run in field order, so if both
        // button_blank_quiz and the view pager were missing, button_blank_quiz is the one
        // reported.
        missingId: {
            id = R.id.button_blank_quiz;
            LinearLayout buttonBlankQuiz = ViewBindings.findChildViewById(rootView, id);
            if (buttonBlankQuiz == null) {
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

            return new LayoutQuizTemplateActivityBinding((RelativeLayout) rootView, buttonBlankQuiz,
                    pagerTitleStripTitleTxt, progressCircularTemplates, txtTemplatesTitleStatic,
                    viewpagerTemplateCategoryContainer);
        }
        // getResourceName yields the package:type/entry form, e.g.
        // com.torrafen:id/progress_circular_templates, so the message names the ID rather than a
        // raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
