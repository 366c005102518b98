/*
 * Wraps the quiz-builder screen, exposing a floating add-question button, a bottom navigation bar,
 * a long-press guide LinearLayout and the CoordinatorLayout root. Both inflate overloads parse the
 * layout and hand it to bind, which can also wrap a view inflated elsewhere. bind checks the three
 * children in order and throws, naming the first one that cannot be found, so a returned object
 * always has all fields set.
 */
package com.torrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.torrafen.AppResources;

public final class ActivityQuizBuilderBinding implements ViewBinding {
    @NonNull
    public final FloatingActionButton addQuestionBtn;

    @NonNull
    public final BottomNavigationView bottomNavigation;

    @NonNull
    public final LinearLayout layoutLongPressGuide;

    /**
     * Holds the view given to bind after a cast to CoordinatorLayout. That cast happens only after
     * all three children are found.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    private ActivityQuizBuilderBinding(@NonNull CoordinatorLayout coordinatorLayout, @NonNull FloatingActionButton floatingActionButton, @NonNull BottomNavigationView bottomNavigationView, @NonNull LinearLayout linearLayout) {
        this.rootView = coordinatorLayout;
        this.addQuestionBtn = floatingActionButton;
        this.bottomNavigation = bottomNavigationView;
        this.layoutLongPressGuide = linearLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityQuizBuilderBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityQuizBuilderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent only supplies layout parameters because attachToRoot is false. If z is true,
        // the view is added to viewGroup next, and a null viewGroup then throws.
        View inflate = layoutInflater.inflate(AppResources.layout.activity_quiz_builder, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ActivityQuizBuilderBinding bind(@NonNull View view) {
        // i is updated before each lookup so that, at the throw, it identifies the view that
        // failed. For example, if the button and navigation bar exist but layout_long_press_guide
        // does not, i ends holding that ID.
        int i = AppResources.id.add_question_btn;
        FloatingActionButton floatingActionButton = (FloatingActionButton) ViewBindings.findChildViewById(view, i);
        if (floatingActionButton != null) {
            i = AppResources.id.bottom_navigation;
            BottomNavigationView bottomNavigationView = (BottomNavigationView) ViewBindings.findChildViewById(view, i);
            if (bottomNavigationView != null) {
                i = AppResources.id.layout_long_press_guide;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                if (linearLayout != null) {
                    // A root that is not a CoordinatorLayout throws a ClassCastException at this
                    // cast, after every child lookup has succeeded.
                    return new ActivityQuizBuilderBinding((CoordinatorLayout) view, floatingActionButton, bottomNavigationView, linearLayout);
                }
            }
        }
        // getResourceName converts the ID kept in i into its resource name for the message.
        // Lookups after the failing one are never attempted.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
