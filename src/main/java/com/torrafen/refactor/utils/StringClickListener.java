/*
 * View click listener that hands a stored string and the clicked view to one of three CommonUtils
 * handlers picked by kind: 0 is onUrlClick, 1 is onTextClick, and any other value is onValueClick.
 */
package com.torrafen.refactor.utils;

import android.view.View;

public final class StringClickListener implements View.OnClickListener {
    // Selects which click handler this listener forwards to.
    public final int kind;
    public final String text;

    public StringClickListener(String str, int i) {
        this.kind = i;
        this.text = str;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                CommonUtils.onUrlClick(this.text, view);
                return;
            case 1:
                CommonUtils.onTextClick(this.text, view);
                return;
            default:
                CommonUtils.onValueClick(this.text, view);
                return;
        }
    }
}
