/*
 * Routes a click on a list row or a dialog item to a static handler chosen by kind, passing along
 * the objects captured when the listener was built. Each instance holds a row position, an owning
 * object and a holder, and is set on a view. On a click, the switch casts target and holder to the
 * types that kind expects and calls that handler with the clicked view. Because the fields are
 * final, the position is the one given at construction and is not read again when the click
 * happens.
 */
package com.torrafen.refactor.adapters;

import android.view.View;

import com.torrafen.refactor.adapters.responses.ResponsesListAdapter;
import com.torrafen.refactor.models.utilsModels.ResponseAddonPlanDetails;
import com.torrafen.refactor.views.dialogs.LanguageSelectionDialog;

import java.util.ArrayList;

public final class AdapterItemClickListener implements View.OnClickListener {

    /**
     * Selects the handler: each value from 0 to 9 picks one adapter's handler, and any other value
     * falls to the language dialog handler.
     */
    public final int kind;

    public final Object target;

    public final int position;

    /**
     * Usually the row's view holder, but a ResponseAddonPlanDetails object for kind 8 and the
     * LanguageSelectionDialog itself for the default case.
     */
    public final Object holder;

    /**
     * Arguments come in a different order from the fields: position first, then target, kind and
     * holder.
     */
    public AdapterItemClickListener(int position, Object target, int kind, Object holder) {
        this.kind = kind;
        this.target = target;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // If kind does not match the real classes of target and holder, the casts throw
        // ClassCastException at click time, not when the listener is built.
        switch (this.kind) {
            case 0:
                DraftListAdapter.dispatchItemClick((DraftListAdapter) this.target, this.position, (DraftListAdapter.ViewHolder) this.holder, view);
                break;
            case 1:
                FormListAdapter.handleItemClick((FormListAdapter) this.target, this.position, (FormListAdapter.ViewHolder) this.holder, view);
                break;
            case 2:
                ImportQuestionFormAdapter.handleItemClick((ImportQuestionFormAdapter) this.target, this.position, (ImportQuestionFormAdapter.ViewHolder) this.holder, view);
                break;
            case 3:
                ImportQuestionQuizAdapter.handleItemClick((ImportQuestionQuizAdapter) this.target, this.position, (ImportQuestionQuizAdapter.ViewHolder) this.holder, view);
                break;
            case 4:
                ImportQuestionsAdapter.handleCardClick((ImportQuestionsAdapter) this.target, this.position, (ImportQuestionsAdapter.ViewHolder) this.holder, view);
                break;
            case 5:
                ImportQuizQuestionAdapter.handleContainerClick((ImportQuizQuestionAdapter) this.target, this.position, (ImportQuizQuestionAdapter.ViewHolder) this.holder, view);
                break;
            case 6:
                NotificationAdapter.handleDeleteClick((NotificationAdapter) this.target, this.position, (NotificationAdapter.ViewHolder) this.holder, view);
                break;
            case 7:
                QuizListAdapter.handleItemClick((QuizListAdapter) this.target, this.position, (QuizListAdapter.ViewHolder) this.holder, view);
                break;
            case 8:
                ResponseAddonAdapter.ResponseAddonViewHolder.handleItemClick((ResponseAddonAdapter) this.target, this.position, (ResponseAddonPlanDetails) this.holder, view);
                break;
            case 9:
                ResponsesListAdapter.onItemClick((ResponsesListAdapter) this.target, this.position, (ResponsesListAdapter.ResponseViewHolder) this.holder, view);
                break;
            default:
                LanguageSelectionDialog.onLanguageItemClick((ArrayList) this.target, this.position, (LanguageSelectionDialog) this.holder, view);
                break;
        }
    }
}
