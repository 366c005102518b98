/*
 * Forwards each CompoundButton checked-state change to a static handler on the object that owns
 * the button, so one listener class serves several screens and cards. The constructor pairs that
 * owner with a kind code. onCheckedChanged casts the owner to the type that kind expects, then
 * passes along the button and its new state.
 */
package com.torrafen.refactor.views.builder.formBuilder.importQuestions;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.torrafen.refactor.views.builder.quizBuilder.questionCard.QuizQuestionCard;
import com.torrafen.refactor.views.dashboard.others.MoreFragment;

// Shared checked-change listener; the kind code selects the target type and handler.
public final class CompoundButtonCheckedListener
        implements CompoundButton.OnCheckedChangeListener {
    /**
     * The owner must match the type its kind expects: a mismatch is only caught as a
     * ClassCastException on the first toggle, not at construction.
     */
    public final Object target;
    public final int kind;
    public CompoundButtonCheckedListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (kind) {
            case 0:
                QuestionsListImportActivity.selectAllChanged((QuestionsListImportActivity) target, compoundButton, isChecked);
                break;
            case 1:
                com.torrafen.refactor.views.builder.quizBuilder.importQuestions.QuestionsListImportActivity.onSelectAllToggled((com.torrafen.refactor.views.builder.quizBuilder.importQuestions.QuestionsListImportActivity) target, compoundButton, isChecked);
                break;
            case 2:
                QuizQuestionCard.onToggleChanged((QuizQuestionCard) target, compoundButton, isChecked);
                break;
            case 3:
                MoreFragment.onNotificationSwitchChanged((MoreFragment) target, compoundButton, isChecked);
                break;
            // Only kinds 0 to 3 have their own branch, so any other value falls here, for example
            // kind 4, 9 or -1, and the target is cast to Chip.
            default:
                Chip.a((Chip) target, compoundButton, isChecked);
                break;
        }
    }
}
