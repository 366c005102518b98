/*
 * Runs one of two QuizQuestionsListAdapter updates for a stored position when executed, with kind
 * choosing which one.
 */
package com.torrafen.refactor.adapters;

public final class QuizQuestionsRunnable implements Runnable {

    public final int kind;

    public final QuizQuestionsListAdapter adapter;

    public final int position;

    public QuizQuestionsRunnable(QuizQuestionsListAdapter adapter, int position, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void run() {
        // Kind 0 runs the position update; any other kind runs the state update, and both receive
        // the position captured at construction.
        switch (this.kind) {
            case 0:
                QuizQuestionsListAdapter.runPositionUpdate(this.position, this.adapter);
                break;
            default:
                QuizQuestionsListAdapter.runStateUpdate(this.position, this.adapter);
                break;
        }
    }
}
