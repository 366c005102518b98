/*
 * Dispatches a dialog button press to one of three static handlers in different classes, passing
 * on the dialog and the pressed button's id. The action passed at construction picks the handler,
 * and the listener holds no other state.
 */
package com.torrafen.refactor.adapters.responses;

import android.content.DialogInterface;

import com.torrafen.refactor.utils.CommonUtils;
import com.torrafen.refactor.views.dialogs.TorraFenShareDialog;

public final class DialogButtonClickListener implements DialogInterface.OnClickListener {
    public final int action;

    public DialogButtonClickListener(int action) {
        this.action = action;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int button) {
        switch (this.action) {
            case 0:
                QuestionsWiseAdapter.onOthersDialogClick(dialog, button);
                return;
            case 1:
                CommonUtils.onDialogButtonClick(dialog, button);
                return;
            // Both 2 and any value outside 0 and 1 reach the share dialog handler.
            default:
                TorraFenShareDialog.onShareDialogButtonClick(dialog, button);
                return;
        }
    }
}
