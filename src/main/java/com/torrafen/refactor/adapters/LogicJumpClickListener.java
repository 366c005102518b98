/*
 * Forwards a click to LogicJumpQuestionSelectionAdapter, reporting either a continue or a submit
 * action depending on kind.
 */
package com.torrafen.refactor.adapters;

import android.view.View;

public final class LogicJumpClickListener implements View.OnClickListener {

    public final int kind;

    public final LogicJumpQuestionSelectionAdapter adapter;

    public LogicJumpClickListener(LogicJumpQuestionSelectionAdapter adapter, int kind) {
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 reports continue and any other value reports submit; no position is stored, so
        // the handlers get only the adapter and the view.
        switch (this.kind) {
            case 0:
                LogicJumpQuestionSelectionAdapter.notifyContinueClicked(this.adapter, view);
                break;
            default:
                LogicJumpQuestionSelectionAdapter.notifySubmitClicked(this.adapter, view);
                break;
        }
    }
}
