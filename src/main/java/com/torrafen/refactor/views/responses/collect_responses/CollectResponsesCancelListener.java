/*
 * Bridges Android dialog cancel callbacks to static handlers on CollectResponses, so one listener
 * class can serve two dialogs. The activity and the selector are fixed when the listener is built,
 * and each onCancel forwards both the activity and the cancelled dialog.
 */
package com.torrafen.refactor.views.responses.collect_responses;

import android.content.DialogInterface;

// Dispatches a dialog cancel to the CollectResponses handler selected by classId.
public final class CollectResponsesCancelListener implements DialogInterface.OnCancelListener {
    public final int classId;
    public final CollectResponses responses;

    public CollectResponsesCancelListener(CollectResponses responses, int classId) {
        this.classId = classId;
        this.responses = responses;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        // Only 0 picks the first handler; every other value, negatives included, falls through to
        // the second.
        switch (this.classId) {
            case 0:
                CollectResponses.onFirstDialogCancel(this.responses, dialogInterface);
                return;
            default:
                CollectResponses.onSecondDialogCancel(this.responses, dialogInterface);
                return;
        }
    }
}
