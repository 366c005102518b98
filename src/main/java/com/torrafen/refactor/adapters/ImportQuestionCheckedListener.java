/*
 * Reacts to a compound button changing its checked state in an import-question list by calling a
 * static handler on the importing adapter. Kind 0 serves ImportQuestionsAdapter with a Questions
 * item, and any other kind serves ImportQuizQuestionAdapter with a QuizQuestions item. The button
 * and its new checked value are passed through along with the captured position and holder.
 */
package com.torrafen.refactor.adapters;

import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.torrafen.refactor.models.dbmodels.Questions;
import com.torrafen.refactor.models.dbmodels.QuizQuestions;

public final class ImportQuestionCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final int kind;

    public final Object data;

    public final RecyclerView.Adapter adapter;

    public final int position;

    public final RecyclerView.ViewHolder holder;

    /**
     * Adapter, holder and data are declared with loose types, so their real classes must match
     * kind or the casts in onCheckedChanged throw ClassCastException.
     */
    public ImportQuestionCheckedListener(int position, int kind, RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, Object data) {
        this.kind = kind;
        this.data = data;
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.kind) {
            case 0:
                ImportQuestionsAdapter.handleCheckedChange((Questions) this.data, (ImportQuestionsAdapter) this.adapter, this.position, (ImportQuestionsAdapter.ViewHolder) this.holder, compoundButton, z);
                break;
            default:
                ImportQuizQuestionAdapter.handleCheckChange((QuizQuestions) this.data, (ImportQuizQuestionAdapter) this.adapter, this.position, (ImportQuizQuestionAdapter.ViewHolder) this.holder, compoundButton, z);
                break;
        }
    }
}
