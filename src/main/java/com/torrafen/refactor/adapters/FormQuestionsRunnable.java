/*
 * Runs one of two FormQuestionsListAdapter updates for a stored position when executed as a
 * Runnable, with kind choosing which one.
 */
package com.torrafen.refactor.adapters;

public final class FormQuestionsRunnable implements Runnable {

    public final int kind;

    public final FormQuestionsListAdapter adapter;

    public final int position;

    public FormQuestionsRunnable(FormQuestionsListAdapter adapter, int position, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void run() {
        // Kind 0 runs the position update; any other kind runs the state update, and both receive
        // the same stored position.
        switch (this.kind) {
            case 0:
                FormQuestionsListAdapter.runPositionUpdate(this.position, this.adapter);
                break;
            default:
                FormQuestionsListAdapter.runStateUpdate(this.position, this.adapter);
                break;
        }
    }
}
