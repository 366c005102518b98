/*
 * Forwards clicks on a quiz storage row to one of two static methods on
 * ManageStorageByQuestionIdsQuizAdapter.ManageStorageViewHolder. Each call passes the
 * QuizQuestions item, the adapter and the clicked view.
 */
package com.torrafen.refactor.adapters.storage.quiz;

import android.view.View;

import com.torrafen.refactor.models.dbmodels.QuizQuestions;

public final class QuizQuestionClickListener implements View.OnClickListener {

    public final int action;
    public final QuizQuestions questions;
    public final ManageStorageByQuestionIdsQuizAdapter adapter;

    /**
     * The int comes last here; 0 routes to the checkbox handler and any other value routes to the
     * card handler.
     */
    public QuizQuestionClickListener(QuizQuestions questions, ManageStorageByQuestionIdsQuizAdapter adapter , int i) {
        this.action = i;
        this.questions = questions;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action){
            case 0:ManageStorageByQuestionIdsQuizAdapter.ManageStorageViewHolder.checkBoxClicked(questions,adapter,view);
                return;
            default:ManageStorageByQuestionIdsQuizAdapter.ManageStorageViewHolder.cardViewClicked(questions,adapter,view);
                return;
        }
    }
}
