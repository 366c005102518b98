/*
 * Adapts ItemTouchHelper so list rows can be reordered by long-press drag but never swiped,
 * forwarding drag stages to an optional RecyclerItemTouchListener. The stages are flag queries in
 * getMovementFlags, every drawn frame in onChildDraw, each swap in onMove and the drop in
 * clearView. setIsLogicEnabled switches long-press dragging off and makes every flag query show a
 * not-allowed toast.
 */
package com.torrafen.refactor.utils

import android.graphics.Canvas
import android.widget.Toast
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.torrafen.R
import com.torrafen.refactor.views.interfaces.RecyclerItemTouchListener

/**
 * Custom additional configurations and settings to enhance user experience with [RecyclerView] based on
 * [ItemTouchHelper.Callback]
 */
class RecyclerViewTouchHelper(private val recyclerItemTouchListener: RecyclerItemTouchListener?) : ItemTouchHelper.Callback() {
    private var currentPosition = -1

    private var isLogicJumpEnabled = false

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)

        // Reports the adapter position where the released row ended up.
        recyclerItemTouchListener?.onItemMoved(viewHolder.adapterPosition)
    }

    override fun isItemViewSwipeEnabled(): Boolean {
        return false
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
    override fun isLongPressDragEnabled(): Boolean {
        return !isLogicJumpEnabled
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // Flags are returned whether or not logic jump is on; blocking the drag relies on
        // isLongPressDragEnabled.
        if (isLogicJumpEnabled) {
            Toast.makeText(
                recyclerView.context, recyclerView.context.getString(R.string.not_allowed), Toast.LENGTH_SHORT
            ).show()
        }

        recyclerItemTouchListener?.onItemDragStarted()

        // The START and END swipe flags are set but have no effect because isItemViewSwipeEnabled
        // returns false.
        return makeMovementFlags(
            ItemTouchHelper.UP or ItemTouchHelper.DOWN,
            ItemTouchHelper.START or ItemTouchHelper.END
        )
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)

        recyclerItemTouchListener?.onItemDragging(isCurrentlyActive, viewHolder)
    }

    override fun onMove(
        recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder
    ): Boolean {
        currentPosition = viewHolder.adapterPosition

        recyclerItemTouchListener?.onItemMove(
            viewHolder, viewHolder.adapterPosition, target.adapterPosition
        )

        // Returning true makes ItemTouchHelper treat the swap as done and call onMoved.
        return true
    }

    fun setIsLogicEnabled(isLogicJumpEnabled: Boolean) {
        this.isLogicJumpEnabled = isLogicJumpEnabled
    }
}
