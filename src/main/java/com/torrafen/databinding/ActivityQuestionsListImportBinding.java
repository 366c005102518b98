/*
 * Wraps the question-list import screen: an import card with its label, a check box, a title, a
 * long-press toolbar with a back image, a snack-bar area, a progress container, a RecyclerView, an
 * AppBarLayout and the RelativeLayout root. Callers get the object through inflate or bind. bind
 * looks up ten children one at a time in a fixed order, keeping the last ID tried, and throws
 * naming the first one missing. The root fills both rootView and layoutHomeContainer.
 */
package com.torrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.torrafen.AppResources;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

public final class ActivityQuestionsListImportBinding implements ViewBinding {
    @NonNull
    public final CardView buttonImport;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final TorraFenTextView formTitle;

    @NonNull
    public final ImageView imgToolbarLongPressBack;

    @NonNull
    public final TorraFenTextView importTextView;

    /**
     * Not looked up by ID: bind passes the root view here, so this field and getRoot refer to the
     * same RelativeLayout.
     */
    @NonNull
    public final RelativeLayout layoutHomeContainer;

    @NonNull
    public final LinearLayout linearLayoutLongPressToolbar;

    @NonNull
    public final LinearLayout linearSnackBar;

    /**
     * Typed as a LinearLayout because bind casts the view found under progress_circular_launch to
     * LinearLayout. A different view type there fails with a ClassCastException.
     */
    @NonNull
    public final LinearLayout progressCircularLaunch;

    @NonNull
    public final RecyclerView recyclerDashboardForms;

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppBarLayout toolBarContainer;

    /**
     * The argument order must match the call at the end of bind. Two RelativeLayout and three
     * LinearLayout parameters share a type, so swapping same-typed arguments would still compile
     * but wire the wrong views.
     */
    private ActivityQuestionsListImportBinding(@NonNull RelativeLayout relativeLayout, @NonNull CardView cardView, @NonNull CheckBox checkBox, @NonNull TorraFenTextView torraFenTextView, @NonNull ImageView imageView, @NonNull TorraFenTextView torraFenTextView2, @NonNull RelativeLayout relativeLayout2, @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3, @NonNull RecyclerView recyclerView, @NonNull AppBarLayout appBarLayout) {
        this.rootView = relativeLayout;
        this.buttonImport = cardView;
        this.checkBox = checkBox;
        this.formTitle = torraFenTextView;
        this.imgToolbarLongPressBack = imageView;
        this.importTextView = torraFenTextView2;
        this.layoutHomeContainer = relativeLayout2;
        this.linearLayoutLongPressToolbar = linearLayout;
        this.linearSnackBar = linearLayout2;
        this.progressCircularLaunch = linearLayout3;
        this.recyclerDashboardForms = recyclerView;
        this.toolBarContainer = appBarLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityQuestionsListImportBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityQuestionsListImportBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false, and attaching is left to the next step, which needs a non-null
        // viewGroup whenever z is true.
        View inflate = layoutInflater.inflate(AppResources.layout.activity_questions_list_import, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ActivityQuestionsListImportBinding bind(@NonNull View view) {
        // i always holds the ID currently being looked up. Each step overwrites it before the
        // lookup, so when any check fails, the exception below names exactly that view.
        int i = AppResources.id.buttonImport;
        CardView cardView = (CardView) ViewBindings.findChildViewById(view, i);
        if (cardView != null) {
            i = AppResources.id.checkBox;
            CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(view, i);
            if (checkBox != null) {
                i = AppResources.id.form_title;
                TorraFenTextView torraFenTextView = (TorraFenTextView) ViewBindings.findChildViewById(view, i);
                if (torraFenTextView != null) {
                    i = AppResources.id.img_toolbar_long_press_back;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                    if (imageView != null) {
                        i = AppResources.id.importTextView;
                        TorraFenTextView torraFenTextView2 = (TorraFenTextView) ViewBindings.findChildViewById(view, i);
                        if (torraFenTextView2 != null) {
                            // The root is cast partway through the chain, after five children are
                            // found. A root that is not a RelativeLayout throws a
                            // ClassCastException here, not the missing-view message.
                            RelativeLayout relativeLayout = (RelativeLayout) view;
                            i = AppResources.id.linear_layout_long_press_toolbar;
                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                            if (linearLayout != null) {
                                i = AppResources.id.linear_snack_bar;
                                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                if (linearLayout2 != null) {
                                    i = AppResources.id.progress_circular_launch;
                                    LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                    if (linearLayout3 != null) {
                                        i = AppResources.id.recycler_dashboard_forms;
                                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
                                        if (recyclerView != null) {
                                            i = AppResources.id.tool_bar_container;
                                            AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, i);
                                            if (appBarLayout != null) {
                                                // relativeLayout appears twice: first as rootView,
                                                // then as layoutHomeContainer.
                                                return new ActivityQuestionsListImportBinding(relativeLayout, cardView, checkBox, torraFenTextView, imageView, torraFenTextView2, relativeLayout, linearLayout, linearLayout2, linearLayout3, recyclerView, appBarLayout);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from whichever lookup returned null. For example, if the first five views exist
        // but linear_layout_long_press_toolbar does not, i still holds that ID and the message
        // names it. If buttonImport is missing, nothing after it is searched.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
