/*
 * View click listener that passes a stored Kotlin no-argument function and the clicked view to one
 * of three FormUtils runners picked by kind; kinds other than 0 and 1 use runOnViewClick.
 */
package com.torrafen.refactor.utils;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class FunctionClickListener implements View.OnClickListener {
    // Selects which click handler this listener forwards to.
    public final int kind;
    public final Function0 action;

    public FunctionClickListener(Function0 function0, int i) {
        this.kind = i;
        this.action = function0;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                FormUtils.runOnClick(this.action, v);
                return;
            case 1:
                FormUtils.runOnButtonClick(this.action, v);
                return;
            default:
                FormUtils.runOnViewClick(this.action, v);
                return;
        }
    }
}
