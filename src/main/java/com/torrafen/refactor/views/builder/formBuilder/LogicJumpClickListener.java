/*
 * Routes a view click to one of four static LogicJumpActivity handlers, picked by the selector
 * given at construction, so one class serves four buttons.
 */
package com.torrafen.refactor.views.builder.formBuilder;

import android.view.View;

public final class LogicJumpClickListener implements View.OnClickListener {
    public final int selector;
    public final LogicJumpActivity activity;

    public LogicJumpClickListener(LogicJumpActivity logicJumpActivity, int i) {
        this.selector = i;
        this.activity = logicJumpActivity;
    }

    @Override
    public final void onClick(View view) {
        // Selectors 0, 1 and 2 map to the first, second and third handlers; every other value,
        // including negatives, goes to onFourthButtonClick.
        switch (this.selector) {
            case 0:
                LogicJumpActivity.onFirstButtonClick(this.activity, view);
                return;
            case 1:
                LogicJumpActivity.onSecondButtonClick(this.activity, view);
                return;
            case 2:
                LogicJumpActivity.onThirdButtonClick(this.activity, view);
                return;
            default:
                LogicJumpActivity.onFourthButtonClick(this.activity, view);
                return;
        }
    }
}
