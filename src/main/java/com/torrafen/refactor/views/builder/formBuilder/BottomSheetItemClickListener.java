package com.torrafen.refactor.views.builder.formBuilder;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.torrafen.refactor.views.dialogs.TorraFenImagesDialog;

import org.json.JSONArray;

// The target is a form BuilderFragment, a quiz BuilderFragment or a JSONArray, depending on the selector.
public final class BottomSheetItemClickListener implements AdapterView.OnItemClickListener {
    public final int selector;
    /**
     * Declared as Dialog so both BottomSheetDialog and TorraFenImagesDialog fit; each branch
     * casts it back.
     */
    public final Dialog dialog;
    public final Object target;

    public BottomSheetItemClickListener(Object obj, Dialog dialog, int i) {
        this.selector = i;
        this.target = obj;
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        // Selector, target and dialog types must agree: 0 form BuilderFragment, 1 quiz
        // BuilderFragment, anything else a JSONArray with a TorraFenImagesDialog. A mismatch
        // throws ClassCastException on click, not at construction.
        switch (this.selector) {
            case 0:
                BuilderFragment.onBottomSheetItemClick((BuilderFragment) this.target, (BottomSheetDialog) this.dialog, adapterView, view, i, j);
                return;
            case 1:
                com.torrafen.refactor.views.builder.quizBuilder.BuilderFragment.onBottomSheetItemClick((com.torrafen.refactor.views.builder.quizBuilder.BuilderFragment) this.target, (BottomSheetDialog) this.dialog, adapterView, view, i, j);
                return;
            default:
                TorraFenImagesDialog.handleImageItemClick((JSONArray) this.target, (TorraFenImagesDialog) this.dialog, adapterView, view, i, j);
                return;
        }
    }
}
