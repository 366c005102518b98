/*
 * Handles a tap on an option in the active/inactive dropdown popup by forwarding the binding, row
 * holder, active flag, popup window and clicked view to the matching adapter's static handler. The
 * type chosen at construction decides both the target adapter and the concrete holder class that
 * the stored references are cast to, so the adapter, holder and type must agree.
 */
package app.listeners;

import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.torrafen.databinding.CustomDropdownLayoutBinding;
import com.torrafen.refactor.adapters.answers.AnswersListAdapter;
import com.torrafen.refactor.adapters.responses.ResponsesOverviewAdapter;

/**
 * Click listener for an option of the active/inactive dropdown shown in a popup window.
 */
public final class DropdownClickListener implements View.OnClickListener {
    public final int type;
    public final RecyclerView.Adapter adapter;
    public final CustomDropdownLayoutBinding binding;
    public final PopupWindow window;
    public final RecyclerView.ViewHolder holder;
    /**
     * Passed unchanged to the handler; this listener never reads or changes it.
     */
    public final boolean active;

    public DropdownClickListener(RecyclerView.Adapter adapter, CustomDropdownLayoutBinding customDropdownLayoutBinding, RecyclerView.ViewHolder viewHolder, boolean active, PopupWindow popupWindow, int type) {
        this.type = type;
        this.adapter = adapter;
        this.binding = customDropdownLayoutBinding;
        this.holder = viewHolder;
        this.active = active;
        this.window = popupWindow;
    }

    @Override
    public final void onClick(View view) {
        // Type 0 falls through to AnswersListAdapter; every other value goes to
        // ResponsesOverviewAdapter. A holder or adapter of the other adapter's type makes the cast
        // throw ClassCastException.
        switch (this.type) {
            default: {
                ResponsesOverviewAdapter.ActiveInactiveViewHolder activeInactiveViewHolder = (ResponsesOverviewAdapter.ActiveInactiveViewHolder)this.holder;
                PopupWindow popupWindow = this.window;
                ResponsesOverviewAdapter.onDropdownOptionClick((ResponsesOverviewAdapter)this.adapter, this.binding, activeInactiveViewHolder, this.active, popupWindow, view);
                return;
            }
            case 0: 
        }
        AnswersListAdapter.ActiveInactiveViewHolder activeInactiveViewHolder = (AnswersListAdapter.ActiveInactiveViewHolder)this.holder;
        PopupWindow popupWindow = this.window;
        AnswersListAdapter.onDropdownOptionClick((AnswersListAdapter)this.adapter, this.binding, activeInactiveViewHolder, this.active, popupWindow, view);
    }
}
