/*
 * Maps the views of one inflated screen layout to typed, final fields so callers reach them
 * without repeated lookups. inflate builds the view tree and passes its root to bind. bind looks
 * up each required child by resource ID in a fixed order and wraps the two included sub-layouts in
 * their own binding objects. Only after every lookup succeeds does it call the private
 * constructor, so an instance never holds a partial set of views. The first ID that cannot be
 * found ends binding with a NullPointerException naming that ID; instances keep no state beyond
 * these references.
 */
package com.torrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrafen.R;
import com.torrafen.refactor.views.customViews.TorraFenEditTextView;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

/**
 * Each public field is final and assigned once in the constructor, and the constructor is private,
 * so the static bind method is the only way to obtain an instance; the non-null annotations hold
 * because bind returns only after checking every lookup.
 */
public final class LayoutTorraFenResponseBinding implements ViewBinding {
    /**
     * Holds the object that was passed to bind, cast to CoordinatorLayout;
     * layoutContainerResponses holds the very same reference.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ImageView btnAnswerFilter;

    @NonNull
    public final LinearLayout btnReponsesExport;

    @NonNull
    public final ImageView btnResponseBack;

    @NonNull
    public final ImageView btnSearch;

    @NonNull
    public final LinearLayout buttonResponseExport;

    @NonNull
    public final ImageView buttonResponseExportIcon;

    @NonNull
    public final TextView buttonResponseExportTitle;

    @NonNull
    public final LinearLayout buttonResponseIndividual;

    @NonNull
    public final ImageView buttonResponseIndividualIcon;

    @NonNull
    public final TextView buttonResponseIndividualTitle;

    @NonNull
    public final ImageView buttonResponseQuestionIcon;

    @NonNull
    public final TextView buttonResponseQuestionTitle;

    @NonNull
    public final LinearLayout buttonResponseQuestions;

    @NonNull
    public final LinearLayout buttonResponseSummary;

    @NonNull
    public final ImageView buttonResponseSummaryIcon;

    @NonNull
    public final TextView buttonResponseSummaryTitle;

    @NonNull
    public final TorraFenEditTextView edtToolbarSearch;

    @NonNull
    public final TextView filtersCountIcon;

    @NonNull
    public final ImageView imgToolbarLongPressBack;

    @NonNull
    public final ImageView imgToolbarLongPressDeleteForms;

    /**
     * Stores a binding object, not a view: its getRoot gives the included view, and its own fields
     * are resolved by LayoutTorraFenResponseViewBinding.bind on that included view.
     */
    @NonNull
    public final LayoutTorraFenResponseViewBinding layoutContainerIndividualResponse;

    /**
     * Also a binding object for an included layout, built by calling
     * LayoutTorraFenQuestionBinding.bind on the view found under this ID.
     */
    @NonNull
    public final LayoutTorraFenQuestionBinding layoutContainerQuestionResponse;

    /**
     * Refers to the same object as rootView and getRoot, because bind assigns it by casting the
     * root rather than by a lookup; changes made through either name act on one view.
     */
    @NonNull
    public final CoordinatorLayout layoutContainerResponses;

    @NonNull
    public final LinearLayout layoutContainerSummaryResponse;

    @NonNull
    public final RelativeLayout layoutFilter;

    @NonNull
    public final LinearLayout layoutFormOpenTitle;

    @NonNull
    public final LinearLayout layoutPageChanger;

    @NonNull
    public final LinearLayout layoutToolBar;

    @NonNull
    public final LinearLayout linearLayoutLongPressToolbar;

    @NonNull
    public final RecyclerView listViewSummaryResponses;

    @NonNull
    public final TextView responseCountIcon;

    @NonNull
    public final TorraFenTextView txtCenterLaunchNoResults;

    @NonNull
    public final TorraFenTextView txtTorraFenFormResponseTitle;

    @NonNull
    public final TorraFenTextView txtToolbarLongPressSelectedItemsCount;

    /**
     * Parameters arrive in the order bind passes them. Several share a type (many ImageView,
     * LinearLayout and TextView arguments), so swapping two of them in bind's return call or here
     * would still compile but wire fields to the wrong views; the two lists must stay aligned.
     */
    private LayoutTorraFenResponseBinding(@NonNull CoordinatorLayout rootView,
            @NonNull ImageView btnAnswerFilter, @NonNull LinearLayout btnReponsesExport,
            @NonNull ImageView btnResponseBack, @NonNull ImageView btnSearch,
            @NonNull LinearLayout buttonResponseExport, @NonNull ImageView buttonResponseExportIcon,
            @NonNull TextView buttonResponseExportTitle, @NonNull LinearLayout buttonResponseIndividual,
            @NonNull ImageView buttonResponseIndividualIcon, @NonNull TextView buttonResponseIndividualTitle,
            @NonNull ImageView buttonResponseQuestionIcon, @NonNull TextView buttonResponseQuestionTitle,
            @NonNull LinearLayout buttonResponseQuestions, @NonNull LinearLayout buttonResponseSummary,
            @NonNull ImageView buttonResponseSummaryIcon, @NonNull TextView buttonResponseSummaryTitle,
            @NonNull TorraFenEditTextView edtToolbarSearch, @NonNull TextView filtersCountIcon,
            @NonNull ImageView imgToolbarLongPressBack, @NonNull ImageView imgToolbarLongPressDeleteForms,
            @NonNull LayoutTorraFenResponseViewBinding layoutContainerIndividualResponse,
            @NonNull LayoutTorraFenQuestionBinding layoutContainerQuestionResponse,
            @NonNull CoordinatorLayout layoutContainerResponses,
            @NonNull LinearLayout layoutContainerSummaryResponse, @NonNull RelativeLayout layoutFilter,
            @NonNull LinearLayout layoutFormOpenTitle, @NonNull LinearLayout layoutPageChanger,
            @NonNull LinearLayout layoutToolBar, @NonNull LinearLayout linearLayoutLongPressToolbar,
            @NonNull RecyclerView listViewSummaryResponses, @NonNull TextView responseCountIcon,
            @NonNull TorraFenTextView txtCenterLaunchNoResults,
            @NonNull TorraFenTextView txtTorraFenFormResponseTitle,
            @NonNull TorraFenTextView txtToolbarLongPressSelectedItemsCount) {
        this.rootView = rootView;
        this.btnAnswerFilter = btnAnswerFilter;
        this.btnReponsesExport = btnReponsesExport;
        this.btnResponseBack = btnResponseBack;
        this.btnSearch = btnSearch;
        this.buttonResponseExport = buttonResponseExport;
        this.buttonResponseExportIcon = buttonResponseExportIcon;
        this.buttonResponseExportTitle = buttonResponseExportTitle;
        this.buttonResponseIndividual = buttonResponseIndividual;
        this.buttonResponseIndividualIcon = buttonResponseIndividualIcon;
        this.buttonResponseIndividualTitle = buttonResponseIndividualTitle;
        this.buttonResponseQuestionIcon = buttonResponseQuestionIcon;
        this.buttonResponseQuestionTitle = buttonResponseQuestionTitle;
        this.buttonResponseQuestions = buttonResponseQuestions;
        this.buttonResponseSummary = buttonResponseSummary;
        this.buttonResponseSummaryIcon = buttonResponseSummaryIcon;
        this.buttonResponseSummaryTitle = buttonResponseSummaryTitle;
        this.edtToolbarSearch = edtToolbarSearch;
        this.filtersCountIcon = filtersCountIcon;
        this.imgToolbarLongPressBack = imgToolbarLongPressBack;
        this.imgToolbarLongPressDeleteForms = imgToolbarLongPressDeleteForms;
        this.layoutContainerIndividualResponse = layoutContainerIndividualResponse;
        this.layoutContainerQuestionResponse = layoutContainerQuestionResponse;
        this.layoutContainerResponses = layoutContainerResponses;
        this.layoutContainerSummaryResponse = layoutContainerSummaryResponse;
        this.layoutFilter = layoutFilter;
        this.layoutFormOpenTitle = layoutFormOpenTitle;
        this.layoutPageChanger = layoutPageChanger;
        this.layoutToolBar = layoutToolBar;
        this.linearLayoutLongPressToolbar = linearLayoutLongPressToolbar;
        this.listViewSummaryResponses = listViewSummaryResponses;
        this.responseCountIcon = responseCountIcon;
        this.txtCenterLaunchNoResults = txtCenterLaunchNoResults;
        this.txtTorraFenFormResponseTitle = txtTorraFenFormResponseTitle;
        this.txtToolbarLongPressSelectedItemsCount = txtToolbarLongPressSelectedItemsCount;
    }

    /**
     * Narrows the ViewBinding return type to CoordinatorLayout, so callers can use
     * coordinator-specific methods on the root without a cast.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with no parent and attachToParent false, so the returned root is detached and gets
     * no layout params from a parent; the caller decides where to add it.
     */
    @NonNull
    public static LayoutTorraFenResponseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it
     * directly; when it is false, parent may be null and only influences the layout params.
     */
    @NonNull
    public static LayoutTorraFenResponseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach. If it attached, it would return parent
        // instead of the new root, and bind would then search and cast the parent. Passing parent
        // still lets the inflater build layout params for the root that match the parent type.
        View root = inflater.inflate(R.layout.layout_survey_heart_response, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so if a required view is missing the exception is thrown
        // with the new root already added to parent when attachToParent was true.
        return bind(root);
    }

    /**
     * Creates no views: rootView must be a CoordinatorLayout that already contains every listed ID
     * beneath it, and the result only references those existing views.
     */
    @NonNull
    public static LayoutTorraFenResponseBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each successful lookup falls through to the next; any null breaks out of the labeled
        // block, skipping the return, to the throw below. id is reassigned before each lookup, so
        // after a break it still holds the failing ID. For example, if the first three views exist
        // but btn_search does not, the break happens with id equal to R.id.btn_search, and no
        // later ID is checked.
        missingId: {
            id = R.id.btn_answer_filter;
            // The lookup is generic, so assigning to ImageView inserts a cast. A view that exists
            // under this ID but has a different class fails here with ClassCastException, not with
            // the missing-view exception. The same holds for every typed lookup below.
            ImageView btnAnswerFilter = ViewBindings.findChildViewById(rootView, id);
            if (btnAnswerFilter == null) {
                break missingId;
            }

            id = R.id.btn_reponses_export;
            LinearLayout btnReponsesExport = ViewBindings.findChildViewById(rootView, id);
            if (btnReponsesExport == null) {
                break missingId;
            }

            id = R.id.btn_response_back;
            ImageView btnResponseBack = ViewBindings.findChildViewById(rootView, id);
            if (btnResponseBack == null) {
                break missingId;
            }

            id = R.id.btn_search;
            ImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
            if (btnSearch == null) {
                break missingId;
            }

            id = R.id.button_response_export;
            LinearLayout buttonResponseExport = ViewBindings.findChildViewById(rootView, id);
            if (buttonResponseExport == null) {
                break missingId;
            }

            id = R.id.button_response_export_icon;
            ImageView buttonResponseExportIcon = ViewBindings.findChildViewById(rootView, id);
            if (buttonResponseExportIcon == null) {
                break missingId;
            }

            id = R.id.button_response_export_title;
            TextView buttonResponseExportTitle = ViewBindings.findChildViewById(rootView, id);
            if (buttonResponseExportTitle == null) {
                break missingId;
            }

            id = R.id.button_response_individual;
            LinearLayout buttonResponseIndividual = ViewBindings.findChildViewById(rootView, id);
            if (buttonResponseIndividual == null) {
                break missingId;
            }

            id = R.id.button_response_individual_icon;
            ImageView buttonResponseIndividualIcon = ViewBindings.findChildViewById(rootView, id);
            if (buttonResponseIndividualIcon == null) {
                break missingId;
            }

            id = R.id.button_response_individual_title;
            TextView buttonResponseIndividualTitle = ViewBindings.findChildViewById(rootView, id);
            if (buttonResponseIndividualTitle == null) {
                break missingId;
            }

            id = R.id.button_response_question_icon;
            ImageView buttonResponseQuestionIcon = ViewBindings.findChildViewById(rootView, id);
            if (buttonResponseQuestionIcon == null) {
                break missingId;
            }

            id = R.id.button_response_question_title;
            TextView buttonResponseQuestionTitle = ViewBindings.findChildViewById(rootView, id);
            if (buttonResponseQuestionTitle == null) {
                break missingId;
            }

            id = R.id.button_response_questions;
            LinearLayout buttonResponseQuestions = ViewBindings.findChildViewById(rootView, id);
            if (buttonResponseQuestions == null) {
                break missingId;
            }

            id = R.id.button_response_summary;
            LinearLayout buttonResponseSummary = ViewBindings.findChildViewById(rootView, id);
            if (buttonResponseSummary == null) {
                break missingId;
            }

            id = R.id.button_response_summary_icon;
            ImageView buttonResponseSummaryIcon = ViewBindings.findChildViewById(rootView, id);
            if (buttonResponseSummaryIcon == null) {
                break missingId;
            }

            id = R.id.button_response_summary_title;
            TextView buttonResponseSummaryTitle = ViewBindings.findChildViewById(rootView, id);
            if (buttonResponseSummaryTitle == null) {
                break missingId;
            }

            id = R.id.edt_toolbar_search;
            TorraFenEditTextView edtToolbarSearch = ViewBindings.findChildViewById(rootView, id);
            if (edtToolbarSearch == null) {
                break missingId;
            }

            id = R.id.filters_count_icon;
            TextView filtersCountIcon = ViewBindings.findChildViewById(rootView, id);
            if (filtersCountIcon == null) {
                break missingId;
            }

            id = R.id.img_toolbar_long_press_back;
            ImageView imgToolbarLongPressBack = ViewBindings.findChildViewById(rootView, id);
            if (imgToolbarLongPressBack == null) {
                break missingId;
            }

            id = R.id.img_toolbar_long_press_delete_forms;
            ImageView imgToolbarLongPressDeleteForms = ViewBindings.findChildViewById(rootView, id);
            if (imgToolbarLongPressDeleteForms == null) {
                break missingId;
            }

            id = R.id.layout_container_individual_response;
            // Fetched as a plain View because it is only handed on to the nested binding, which
            // performs its own typed lookups inside it.
            View layoutContainerIndividualResponse = ViewBindings.findChildViewById(rootView, id);
            if (layoutContainerIndividualResponse == null) {
                break missingId;
            }
            // The nested bind runs immediately, before the remaining lookups here. If the included
            // layout lacks one of its own views, that binding's NullPointerException, naming the
            // nested ID, propagates from this line, and none of the later IDs in this method are
            // checked.
            LayoutTorraFenResponseViewBinding binding__layoutContainerIndividualResponse = LayoutTorraFenResponseViewBinding.bind(layoutContainerIndividualResponse);

            id = R.id.layout_container_question_response;
            View layoutContainerQuestionResponse = ViewBindings.findChildViewById(rootView, id);
            if (layoutContainerQuestionResponse == null) {
                break missingId;
            }
            // Same pattern as the other included layout: the question container's children are
            // resolved now, and a failure inside it surfaces from this line rather than from this
            // method's own throw.
            LayoutTorraFenQuestionBinding binding__layoutContainerQuestionResponse = LayoutTorraFenQuestionBinding.bind(layoutContainerQuestionResponse);

            // No lookup is needed because the root itself is this container. A root that is not a
            // CoordinatorLayout fails here with ClassCastException, partway through binding and
            // before the constructor call's cast.
            CoordinatorLayout layoutContainerResponses = (CoordinatorLayout) rootView;

            id = R.id.layout_container_summary_response;
            LinearLayout layoutContainerSummaryResponse = ViewBindings.findChildViewById(rootView, id);
            if (layoutContainerSummaryResponse == null) {
                break missingId;
            }

            id = R.id.layout_filter;
            RelativeLayout layoutFilter = ViewBindings.findChildViewById(rootView, id);
            if (layoutFilter == null) {
                break missingId;
            }

            id = R.id.layout_form_open_title;
            LinearLayout layoutFormOpenTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutFormOpenTitle == null) {
                break missingId;
            }

            id = R.id.layout_page_changer;
            LinearLayout layoutPageChanger = ViewBindings.findChildViewById(rootView, id);
            if (layoutPageChanger == null) {
                break missingId;
            }

            id = R.id.layout_tool_bar;
            LinearLayout layoutToolBar = ViewBindings.findChildViewById(rootView, id);
            if (layoutToolBar == null) {
                break missingId;
            }

            id = R.id.linear_layout_long_press_toolbar;
            LinearLayout linearLayoutLongPressToolbar = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutLongPressToolbar == null) {
                break missingId;
            }

            id = R.id.listView_summary_responses;
            RecyclerView listViewSummaryResponses = ViewBindings.findChildViewById(rootView, id);
            if (listViewSummaryResponses == null) {
                break missingId;
            }

            id = R.id.response_count_icon;
            TextView responseCountIcon = ViewBindings.findChildViewById(rootView, id);
            if (responseCountIcon == null) {
                break missingId;
            }

            id = R.id.txt_center_launch_no_results;
            TorraFenTextView txtCenterLaunchNoResults = ViewBindings.findChildViewById(rootView, id);
            if (txtCenterLaunchNoResults == null) {
                break missingId;
            }

            // The field name does not follow this resource ID's spelling; it is the ID on this
            // line that must exist in the layout, and renaming one does not rename the other.
            id = R.id.txt_survey_heart_form_response_title;
            TorraFenTextView txtTorraFenFormResponseTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTorraFenFormResponseTitle == null) {
                break missingId;
            }

            id = R.id.txt_toolbar_long_press_selected_items_count;
            TorraFenTextView txtToolbarLongPressSelectedItemsCount = ViewBindings.findChildViewById(rootView, id);
            if (txtToolbarLongPressSelectedItemsCount == null) {
                break missingId;
            }

            // Reached only when every lookup above returned non-null. layoutContainerResponses and
            // the first argument are the same root object, passed twice.
            return new LayoutTorraFenResponseBinding((CoordinatorLayout) rootView, btnAnswerFilter,
                    btnReponsesExport, btnResponseBack, btnSearch, buttonResponseExport,
                    buttonResponseExportIcon, buttonResponseExportTitle, buttonResponseIndividual,
                    buttonResponseIndividualIcon, buttonResponseIndividualTitle,
                    buttonResponseQuestionIcon, buttonResponseQuestionTitle, buttonResponseQuestions,
                    buttonResponseSummary, buttonResponseSummaryIcon, buttonResponseSummaryTitle,
                    edtToolbarSearch, filtersCountIcon, imgToolbarLongPressBack,
                    imgToolbarLongPressDeleteForms, binding__layoutContainerIndividualResponse,
                    binding__layoutContainerQuestionResponse, layoutContainerResponses,
                    layoutContainerSummaryResponse, layoutFilter, layoutFormOpenTitle,
                    layoutPageChanger, layoutToolBar, linearLayoutLongPressToolbar,
                    listViewSummaryResponses, responseCountIcon, txtCenterLaunchNoResults,
                    txtTorraFenFormResponseTitle, txtToolbarLongPressSelectedItemsCount);
        }
        // Turns the integer ID into text of the form package:id/btn_search, so the btn_search
        // example above yields "Missing required view with ID: " followed by that name.
        // getResourceName throws Resources.NotFoundException if the ID is not known to the
        // resources.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception type alone does not separate this case from other NullPointerExceptions;
        // only the message identifies which required view was absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
