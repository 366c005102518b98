/*
 * Wraps the quiz-editor variant of the question-card layout with the same three views: a container
 * LinearLayout, its ScrollView, and the root, which also fills the parent field. Callers inflate
 * through either overload or call bind on an existing view. bind checks the container first, then
 * the scroll view, and throws with the resource name of the first one it cannot find.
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

public final class ActivityQuestionCardQuizEditorBinding implements ViewBinding {
    @NonNull
    public final LinearLayout linearLayoutQuestionCardContainer;

    /**
     * Filled by bind with the root view itself, so it is identical to rootView, not a separate
     * child found by ID.
     */
    @NonNull
    public final LinearLayout linearLayoutQuestionCardContainerParent;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ScrollView scrollViewQuestionCardContainer;

    private ActivityQuestionCardQuizEditorBinding(@NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3, @NonNull ScrollView scrollView) {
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
    public static ActivityQuestionCardQuizEditorBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityQuestionCardQuizEditorBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent supplies only layout parameters; with z true the view is added to viewGroup
        // afterwards, which then must not be null.
        View inflate = layoutInflater.inflate(AppResources.layout.activity_question_card_quiz_editor, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ActivityQuestionCardQuizEditorBinding bind(@NonNull View view) {
        int i = AppResources.id.linear_layout_question_card_container;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
        if (linearLayout != null) {
            // The cast runs before the scroll-view check, so a root of another type fails with a
            // ClassCastException, not the missing-view message.
            LinearLayout linearLayout2 = (LinearLayout) view;
            int i2 = AppResources.id.scroll_view_question_card_container;
            ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view, i2);
            if (scrollView != null) {
                return new ActivityQuestionCardQuizEditorBinding(linearLayout2, linearLayout, linearLayout2, scrollView);
            }
            // This reassignment is what makes the exception name the scroll view. Without it, a
            // missing scroll view would be reported under the container's ID.
            i = i2;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
