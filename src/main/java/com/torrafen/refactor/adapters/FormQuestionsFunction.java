/*
 * Wraps FormQuestionsListAdapter.computeItemState as a Kotlin function with no arguments, binding
 * the adapter and position now and computing the result each time invoke runs.
 */
package com.torrafen.refactor.adapters;

import kotlin.jvm.functions.Function0;

public final class FormQuestionsFunction implements Function0 {

    public final FormQuestionsListAdapter adapter;

    public final int position;

    public FormQuestionsFunction(FormQuestionsListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final Object invoke() {
        return FormQuestionsListAdapter.computeItemState(this.position, this.adapter);
    }
}
