/*
 * Forwards a click on a positioned item, such as a list row or a sort option, to a static handler
 * chosen by an int type. The stored target, the position and the clicked view are passed to that
 * handler. The target is held as Object and is only cast inside the chosen branch, so whoever
 * builds the listener must pair each type with an object of the class that branch expects. The
 * second constructor fixes type 2 and takes a Bundle, which is what that branch casts its target
 * to.
 */
package app.listeners;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.Navigation;

import com.torrafen.refactor.adapters.ImageListAdapter;
import com.torrafen.refactor.adapters.ImportQuestionsAdapter;
import com.torrafen.refactor.adapters.ImportQuizQuestionAdapter;
import com.torrafen.refactor.adapters.LogicJumpQuestionSelectionAdapter;
import com.torrafen.refactor.adapters.NotificationAdapter;
import com.torrafen.refactor.adapters.QuestionAutoCompleteAdapter;
import com.torrafen.refactor.adapters.ThemeListAdapter;
import com.torrafen.refactor.adapters.answers.AnswersListAdapter;
import com.torrafen.refactor.adapters.answers.IndividualAnswerAdapter;
import com.torrafen.refactor.adapters.responses.QuestionsWiseAdapter;
import com.torrafen.refactor.adapters.responses.ResponsesOverviewAdapter;
import com.torrafen.refactor.views.dialogs.DashboardSortDialog;
import com.torrafen.refactor.views.dialogs.answers.SortAnswersDialog;

/**
 * Click listener that forwards a click on a positioned item to the handler selected by {@code type}.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;
    /**
     * Index handed unchanged to the handler; in the navigation branch it is the first int
     * argument.
     */
    public final int position;

    /**
     * The argument order is (position, type, target), not the field order. Position and type are
     * both ints, so swapping them compiles without error and only goes wrong at click time.
     */
    public IndexedClickListener(int position, int type, Object target) {
        this.type = type;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Types 0 to 12 each have their own case; anything else, for example 13 or -1, drops past
        // the switch to SortAnswersDialog. Each case returns, so at most one handler runs per
        // click.
        switch (this.type) {
            case 12: {
                DashboardSortDialog.onSortOptionClick((DashboardSortDialog)this.target, this.position, view);
                return;
            }
            case 11: {
                ResponsesOverviewAdapter.onItemClick((ResponsesOverviewAdapter)this.target, this.position, view);
                return;
            }
            case 10: {
                QuestionsWiseAdapter.onItemClick((QuestionsWiseAdapter)this.target, this.position, view);
                return;
            }
            case 9: {
                ThemeListAdapter.onItemClick((ThemeListAdapter)this.target, this.position, view);
                return;
            }
            case 8: {
                QuestionAutoCompleteAdapter.onItemClick((QuestionAutoCompleteAdapter)this.target, this.position, view);
                return;
            }
            case 7: {
                NotificationAdapter.onItemClick((NotificationAdapter)this.target, this.position, view);
                return;
            }
            case 6: {
                LogicJumpQuestionSelectionAdapter.onItemClick((LogicJumpQuestionSelectionAdapter)this.target, this.position, view);
                return;
            }
            case 5: {
                ImportQuizQuestionAdapter.onItemClick((ImportQuizQuestionAdapter)this.target, this.position, view);
                return;
            }
            case 4: {
                ImportQuestionsAdapter.onItemClick((ImportQuestionsAdapter)this.target, this.position, view);
                return;
            }
            case 3: {
                ImageListAdapter.onItemClick((ImageListAdapter)this.target, this.position, view);
                return;
            }
            case 2: {
                // This is the only branch whose target is not a handler object: the Bundle is
                // passed alongside the position to Navigation.b.
                Navigation.b(this.position, (Bundle)this.target, view);
                return;
            }
            case 1: {
                IndividualAnswerAdapter.onItemClick((IndividualAnswerAdapter)this.target, this.position, view);
                return;
            }
            case 0: {
                AnswersListAdapter.onItemClick((AnswersListAdapter)this.target, this.position, view);
                return;
            }
            default: 
        }
        SortAnswersDialog.onSortOptionClick((SortAnswersDialog)this.target, this.position, view);
    }

    /** Navigation listener for the given destination id and arguments. */
    public IndexedClickListener(int position, Bundle target) {
        // Callers who use the three-argument constructor with type 2 must also pass a Bundle, or
        // the cast in that branch throws.
        this.type = 2;
        this.position = position;
        this.target = target;
    }
}
