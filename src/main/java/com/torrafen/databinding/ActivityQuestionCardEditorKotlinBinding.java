/*
 * Wraps the question-card editor layout, exposing a container LinearLayout, the ScrollView around
 * it, and the root. Both inflate overloads end in bind, which looks up the two child views in a
 * fixed order and throws, naming the first one missing. The root LinearLayout fills two fields:
 * rootView and linearLayoutQuestionCardContainerParent hold the same object, so neither is looked
 * up separately.
 */
package com.torrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrafen.AppResources;

public final class ActivityQuestionCardEditorKotlinBinding implements ViewBinding {
    @NonNull
    public final LinearLayout linearLayoutQuestionCardContainer;

    /**
     * Not looked up by ID: bind stores the root view itself here, so this is the same object that
     * getRoot returns.
     */
    @NonNull
    public final LinearLayout linearLayoutQuestionCardContainerParent;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ScrollView scrollViewQuestionCardContainer;

    private ActivityQuestionCardEditorKotlinBinding(@NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3, @NonNull ScrollView scrollView) {
        this.rootView = linearLayout;
        this.linearLayoutQuestionCardContainer = linearLayout2;
        this.linearLayoutQuestionCardContainerParent = linearLayout3;
        this.scrollViewQuestionCardContainer = scrollView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityQuestionCardEditorKotlinBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityQuestionCardEditorKotlinBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot stays false, and attaching is done by hand when z is true, in which case
        // viewGroup must be non-null.
        View inflate = layoutInflater.inflate(AppResources.layout.activity_question_card_editor_kotlin, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ActivityQuestionCardEditorKotlinBinding bind(@NonNull View view) {
        int i = AppResources.id.linear_layout_question_card_container;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
        if (linearLayout != null) {
            // The root is cast before the scroll view is checked. A root that is not a
            // LinearLayout throws a ClassCastException here even when the container was found.
            LinearLayout linearLayout2 = (LinearLayout) view;
            int i2 = AppResources.id.scroll_view_question_card_container;
            ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view, i2);
            if (scrollView != null) {
                // The root is passed twice, as rootView and as the container parent.
                return new ActivityQuestionCardEditorKotlinBinding(linearLayout2, linearLayout, linearLayout2, scrollView);
            }
            // i is moved to the scroll-view ID so the message below names the scroll view. If the
            // container lookup fails instead, i still holds the container ID.
            i = i2;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
