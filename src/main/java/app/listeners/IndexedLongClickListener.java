/*
 * Forwards a long press on a list row to the owning adapter's static long-click handler and
 * returns that handler's result as its own, which tells Android whether the long click was
 * consumed. The type picks the adapter and the view holder class that the stored holder is cast
 * to.
 */
package app.listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torrafen.refactor.adapters.DraftListAdapter;
import com.torrafen.refactor.adapters.answers.AnswersListAdapter;
import com.torrafen.refactor.adapters.responses.ResponsesListAdapter;

/**
 * Long click listener that forwards a long click on a list row to the adapter selected by {@code type}.
 */
public final class IndexedLongClickListener implements View.OnLongClickListener {
    public final int type;
    public final RecyclerView.Adapter adapter;
    public final int position;
    public final RecyclerView.ViewHolder holder;

    public IndexedLongClickListener(RecyclerView.Adapter adapter, int position, RecyclerView.ViewHolder viewHolder, int type) {
        this.type = type;
        this.adapter = adapter;
        this.position = position;
        this.holder = viewHolder;
    }

    @Override
    public final boolean onLongClick(View view) {
        // Type 0 falls through to AnswersListAdapter, 1 goes to DraftListAdapter, and any other
        // value goes to ResponsesListAdapter. The adapter and holder must both belong to the
        // chosen adapter, or the casts throw.
        switch (this.type) {
            default: {
                ResponsesListAdapter.ResponseViewHolder responseViewHolder = (ResponsesListAdapter.ResponseViewHolder)this.holder;
                return ResponsesListAdapter.onItemLongClick((ResponsesListAdapter)this.adapter, this.position, responseViewHolder, view);
            }
            case 1: {
                DraftListAdapter.ViewHolder viewHolder = (DraftListAdapter.ViewHolder)this.holder;
                return DraftListAdapter.onItemLongClick((DraftListAdapter)this.adapter, this.position, viewHolder, view);
            }
            case 0: 
        }
        AnswersListAdapter.AnswerViewHolder answerViewHolder = (AnswersListAdapter.AnswerViewHolder)this.holder;
        return AnswersListAdapter.onItemLongClick((AnswersListAdapter)this.adapter, this.position, answerViewHolder, view);
    }
}
