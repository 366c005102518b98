/*
 * Drag callbacks for a RecyclerView: the start of a drag, each move between positions (returning a
 * Boolean), the end of a move, a change in dragging state, and the dismissal of an item.
 */
package com.torrafen.refactor.views.interfaces

import androidx.recyclerview.widget.RecyclerView

interface RecyclerItemTouchListener {
    fun onItemDragStarted()
    fun onItemMove(viewHolder: RecyclerView.ViewHolder, fromPosition: Int, toPosition: Int): Boolean
    fun onItemMoved(fromPosition: Int)
    fun onItemDragging(isDragging: Boolean, viewHolder: RecyclerView.ViewHolder)
    fun onItemDismiss(position: Int)
}
