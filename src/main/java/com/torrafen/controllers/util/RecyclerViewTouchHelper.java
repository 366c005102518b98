/*
 * An ItemTouchHelper callback that allows long-press dragging and reports each drag stage to a
 * listener. getMovementFlags signals the start, onMove passes the source and target positions,
 * onChildDraw reports every redraw, and clearView reports the final position once the drag ends.
 * Swipe flags are declared, but isItemViewSwipeEnabled returns false, so swiping never starts and
 * onSwiped is empty.
 */
package com.torrafen.controllers.util;

import android.graphics.Canvas;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.torrafen.refactor.views.interfaces.RecyclerItemTouchListener;

public class RecyclerViewTouchHelper extends ItemTouchHelper.Callback {

    private final RecyclerItemTouchListener recyclerItemTouchListener;
    /**
     * Adapter position of the dragged item as of the latest onMove; -1 until the first move.
     */
    private int currentPosition = -1;

    public RecyclerViewTouchHelper(RecyclerItemTouchListener recyclerItemTouchListener) {
        this.recyclerItemTouchListener = recyclerItemTouchListener;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // ItemTouchHelper can query the flags more than once per gesture, so onItemDragStarted can
        // fire several times for one drag.
        this.recyclerItemTouchListener.onItemDragStarted();
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.START | ItemTouchHelper.END);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder viewHolder1) {
        currentPosition = viewHolder.getAdapterPosition();
        this.recyclerItemTouchListener.onItemMove(viewHolder, viewHolder.getAdapterPosition(), viewHolder1.getAdapterPosition());
        // Returning true tells ItemTouchHelper the item now sits at the target position, so the
        // listener's onItemMove must reorder the adapter data to match.
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {

    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Runs after the drag and its settle animation end; the position read here is where the
        // item finally landed.
        this.recyclerItemTouchListener.onItemMoved(viewHolder.getAdapterPosition());
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        // Called on every frame of the drag; isCurrentlyActive is false while the view animates
        // back after the finger is lifted.
        this.recyclerItemTouchListener.onItemDragging(isCurrentlyActive, viewHolder);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }
}
