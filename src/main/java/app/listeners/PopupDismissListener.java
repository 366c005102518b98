/*
 * Tells the row's adapter that its active/inactive dropdown popup closed, by passing the stored
 * view holder to that adapter's static dismiss handler; no adapter instance is kept or needed.
 */
package app.listeners;

import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.torrafen.refactor.adapters.answers.AnswersListAdapter;
import com.torrafen.refactor.adapters.responses.ResponsesOverviewAdapter;

/**
 * Notifies the owning adapter when the dropdown popup of a row is dismissed.
 */
public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final int type;
    public final RecyclerView.ViewHolder holder;

    public PopupDismissListener(RecyclerView.ViewHolder viewHolder, int type) {
        this.type = type;
        this.holder = viewHolder;
    }

    @Override
    public final void onDismiss() {
        // Type 0 falls through to AnswersListAdapter; every other value goes to
        // ResponsesOverviewAdapter, so the holder must be that adapter's ActiveInactiveViewHolder.
        switch (this.type) {
            default: {
                ResponsesOverviewAdapter.onDropdownDismiss((ResponsesOverviewAdapter.ActiveInactiveViewHolder)this.holder);
                return;
            }
            case 0: 
        }
        AnswersListAdapter.onDropdownDismiss((AnswersListAdapter.ActiveInactiveViewHolder)this.holder);
    }
}
