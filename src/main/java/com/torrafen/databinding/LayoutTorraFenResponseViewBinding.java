/*
 * Gives typed, final references to the views of a layout whose root is a RelativeLayout. inflate
 * creates the tree and hands the root to bind. bind looks up each required child by ID in a fixed
 * order and constructs the instance only once all are found; the first missing ID ends binding
 * with a NullPointerException naming it. Nothing is cached between calls, so each bind call
 * returns a new object over the views it was given.
 */
package com.torrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.torrafen.R;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

/**
 * Holds direct references to the views of layout_survey_heart_response_view. It is used on its own
 * and also as the included container in LayoutTorraFenResponseBinding, whose bind calls this
 * class's bind on the included view.
 */
public final class LayoutTorraFenResponseViewBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to RelativeLayout. When this binding is built for an included
     * container, this is the included view found by the outer binding, not the outer screen's
     * root.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FloatingActionButton btnFloat;

    @NonNull
    public final LinearLayout buttonResponseDelete;

    @NonNull
    public final ImageView buttonResponseViewNext;

    @NonNull
    public final ImageView buttonResponseViewPrevious;

    @NonNull
    public final LinearLayout layoutFormResponseTitle;

    @NonNull
    public final LinearLayout layoutResponseSwipeGuide;

    @NonNull
    public final LinearLayout linearLayoutViewResponse;

    /**
     * Typed as ListView, so callers must use the ListView adapter API on it, whatever its name
     * suggests.
     */
    @NonNull
    public final ListView recycleViewFormResponseView;

    @NonNull
    public final SeekBar seekbarResponseView;

    @NonNull
    public final TorraFenTextView txtFormSubmitTime;

    @NonNull
    public final TorraFenTextView txtFormTitle;

    @NonNull
    public final TorraFenTextView txtNoResponseView;

    @NonNull
    public final TorraFenTextView txtResponseCount;

    /**
     * Private, so only bind creates instances. The argument order must match bind's return call;
     * several arguments share types (LinearLayout, ImageView, TorraFenTextView), and a swap would
     * compile yet bind fields to the wrong views.
     */
    private LayoutTorraFenResponseViewBinding(@NonNull RelativeLayout rootView,
            @NonNull FloatingActionButton btnFloat, @NonNull LinearLayout buttonResponseDelete,
            @NonNull ImageView buttonResponseViewNext, @NonNull ImageView buttonResponseViewPrevious,
            @NonNull LinearLayout layoutFormResponseTitle, @NonNull LinearLayout layoutResponseSwipeGuide,
            @NonNull LinearLayout linearLayoutViewResponse, @NonNull ListView recycleViewFormResponseView,
            @NonNull SeekBar seekbarResponseView, @NonNull TorraFenTextView txtFormSubmitTime,
            @NonNull TorraFenTextView txtFormTitle, @NonNull TorraFenTextView txtNoResponseView,
            @NonNull TorraFenTextView txtResponseCount) {
        this.rootView = rootView;
        this.btnFloat = btnFloat;
        this.buttonResponseDelete = buttonResponseDelete;
        this.buttonResponseViewNext = buttonResponseViewNext;
        this.buttonResponseViewPrevious = buttonResponseViewPrevious;
        this.layoutFormResponseTitle = layoutFormResponseTitle;
        this.layoutResponseSwipeGuide = layoutResponseSwipeGuide;
        this.linearLayoutViewResponse = linearLayoutViewResponse;
        this.recycleViewFormResponseView = recycleViewFormResponseView;
        this.seekbarResponseView = seekbarResponseView;
        this.txtFormSubmitTime = txtFormSubmitTime;
        this.txtFormTitle = txtFormTitle;
        this.txtNoResponseView = txtNoResponseView;
        this.txtResponseCount = txtResponseCount;
    }

    /**
     * Narrows the return type to RelativeLayout, the same object passed to bind.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent and attachToParent false, returning a detached root that the caller must
     * add itself.
     */
    @NonNull
    public static LayoutTorraFenResponseViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, since addView is called on it; with false,
     * parent may be null.
     */
    @NonNull
    public static LayoutTorraFenResponseViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is never delegated to the inflater, which would otherwise return parent
        // rather than the new root and make bind search the parent. Passing parent still yields
        // layout params suited to it.
        View root = inflater.inflate(R.layout.layout_survey_heart_response_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Unlike the outer screen binding, the root is cast only in the final constructor call, so a
     * root of another class that does contain all IDs still passes every lookup and then fails
     * with ClassCastException at the return.
     */
    @NonNull
    public static LayoutTorraFenResponseViewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is set before each lookup, and any null breaks to the throw after the block, so the
        // reported ID is the first missing one in this order: with both seekbar_response_view and
        // txt_form_title absent, the seekbar ID is reported because it is checked first.
        missingId: {
            id = R.id.btn_float;
            // Assigning to FloatingActionButton inserts a cast, so a view of another class under
            // this ID fails here with ClassCastException instead of the missing-view message.
            FloatingActionButton btnFloat = ViewBindings.findChildViewById(rootView, id);
            if (btnFloat == null) {
                break missingId;
            }

            id = R.id.button_response_delete;
            LinearLayout buttonResponseDelete = ViewBindings.findChildViewById(rootView, id);
            if (buttonResponseDelete == null) {
                break missingId;
            }

            id = R.id.button_response_view_next;
            ImageView buttonResponseViewNext = ViewBindings.findChildViewById(rootView, id);
            if (buttonResponseViewNext == null) {
                break missingId;
            }

            id = R.id.button_response_view_previous;
            ImageView buttonResponseViewPrevious = ViewBindings.findChildViewById(rootView, id);
            if (buttonResponseViewPrevious == null) {
                break missingId;
            }

            id = R.id.layout_form_response_title;
            LinearLayout layoutFormResponseTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutFormResponseTitle == null) {
                break missingId;
            }

            id = R.id.layout_response_swipe_guide;
            LinearLayout layoutResponseSwipeGuide = ViewBindings.findChildViewById(rootView, id);
            if (layoutResponseSwipeGuide == null) {
                break missingId;
            }

            id = R.id.linear_layout_view_response;
            LinearLayout linearLayoutViewResponse = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutViewResponse == null) {
                break missingId;
            }

            id = R.id.recycle_view_form_response_view;
            ListView recycleViewFormResponseView = ViewBindings.findChildViewById(rootView, id);
            if (recycleViewFormResponseView == null) {
                break missingId;
            }

            id = R.id.seekbar_response_view;
            SeekBar seekbarResponseView = ViewBindings.findChildViewById(rootView, id);
            if (seekbarResponseView == null) {
                break missingId;
            }

            id = R.id.txt_form_submit_time;
            TorraFenTextView txtFormSubmitTime = ViewBindings.findChildViewById(rootView, id);
            if (txtFormSubmitTime == null) {
                break missingId;
            }

            id = R.id.txt_form_title;
            TorraFenTextView txtFormTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtFormTitle == null) {
                break missingId;
            }

            id = R.id.txt_no_response_view;
            TorraFenTextView txtNoResponseView = ViewBindings.findChildViewById(rootView, id);
            if (txtNoResponseView == null) {
                break missingId;
            }

            id = R.id.txt_response_count;
            TorraFenTextView txtResponseCount = ViewBindings.findChildViewById(rootView, id);
            if (txtResponseCount == null) {
                break missingId;
            }

            // Reached only when all lookups above returned non-null, which is what lets every
            // field carry the non-null annotation.
            return new LayoutTorraFenResponseViewBinding((RelativeLayout) rootView, btnFloat,
                    buttonResponseDelete, buttonResponseViewNext, buttonResponseViewPrevious,
                    layoutFormResponseTitle, layoutResponseSwipeGuide, linearLayoutViewResponse,
                    recycleViewFormResponseView, seekbarResponseView, txtFormSubmitTime, txtFormTitle,
                    txtNoResponseView, txtResponseCount);
        }
        // getResourceName produces text such as package:id/txt_form_title for the failing ID, and
        // throws Resources.NotFoundException if the ID is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
