/*
 * Moves rows by touch. A handle's down event calls startDrag, moves call dragTo, and up or cancel
 * calls endDrag. The dragged row moves by translationY only. When it passes a neighbour, swap
 * moves that neighbour in the child list, and onLayout turns the row's change of top into
 * translation so the row stays under the finger. The settling flag allows one swap per layout
 * pass.
 */
package com.torrafen.refactor.views.customViews

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import com.torrafen.R

/**
 * A vertical LinearLayout whose children can be dragged to a new place by a handle. The dragged
 * child follows the finger; once its middle passes the middle of a neighbour the two swap places
 * and the swap listener is told both positions. Near the top or bottom edge of the container
 * ScrollView (scrollSensitiveHeight) the scroll view scrolls along.
 */
class LinearLayoutReorder(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    interface OnViewSwapListener {
        fun onSwap(firstView: View, firstPosition: Int, secondView: View, secondPosition: Int)
    }

    /** Told after a swap: the neighbour that moved, and the dragged child's index before and after. */
    interface OnReorderViewSwapListener {
        fun onSwap(secondView: View?, firstPosition: LayoutParams)
    }

    interface OnReorderListener {
        fun onItemMoved(fromIndex: Int, toIndex: Int, movedView: View?, targetView: View?)
    }

    /**
     * Carries only the two indexes of a swap. Inside this class the name refers to this type, not
     * to LinearLayout.LayoutParams.
     */
    class LayoutParams(@JvmField val indexFrom: Int, @JvmField val indexTo: Int)

    private var swapListener: OnViewSwapListener? = null
    private var reorderSwapListener: OnReorderViewSwapListener? = null
    private var containerScrollView: ScrollView? = null
    /**
     * Read from the scrollSensitiveHeight attribute, 48dp by default. At density 2 that is 96 px,
     * and each move inside that band scrolls 24 px.
     */
    private val scrollSensitiveHeight: Int
    private var dragged: View? = null
    /**
     * The dragged row's top at the last layout. onLayout uses it to measure how far a swap moved
     * the row's slot.
     */
    private var draggedTop = 0
    private var lastY = 0f
    /**
     * True between a swap and the next layout, while the view tops are stale.
     */
    private var settling = false

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.DragLinearLayout)
        scrollSensitiveHeight = a.getDimensionPixelSize(
            R.styleable.DragLinearLayout_scrollSensitiveHeight, (48 * resources.displayMetrics.density).toInt()
        )
        a.recycle()
    }

    fun setOnViewSwapListener(listener: OnViewSwapListener?) {
        swapListener = listener
    }

    fun setOnViewSwapListener(listener: OnReorderViewSwapListener?) {
        reorderSwapListener = listener
    }

    fun setContainerScrollView(scrollView: ScrollView?) {
        containerScrollView = scrollView
    }

    fun addDragView(child: View, dragHandle: View) {
        addView(child)
        setViewDraggable(child, dragHandle)
    }

    fun addDragViewAtIndex(child: View, index: Int, dragHandle: View) {
        addView(child, index)
        setViewDraggable(child, dragHandle)
    }

    fun setViewDraggable(child: View, dragHandle: View) {
        dragHandle.setOnTouchListener(ReorderTouchListener(this, child))
    }

    private fun startDrag(child: View, y: Float) {
        // Only direct children of this layout can be dragged.
        if (child.parent !== this) return
        dragged = child
        draggedTop = child.top
        lastY = y
        settling = false
        // Keeps the parent, such as the ScrollView, from taking over the gesture during the drag.
        parent?.requestDisallowInterceptTouchEvent(true)
        child.alpha = 0.8f
        child.translationZ = 8 * resources.displayMetrics.density
    }

    private fun dragTo(y: Float) {
        val view = dragged ?: return
        view.translationY += y - lastY
        lastY = y
        scrollAlong(view, y)
        if (settling) return
        val index = indexOfChild(view)
        // The middle of the row as drawn. For example, top 100, height 80 and translation 50 give
        // 190. A row below with top 180 and height 80 has its middle at 220, so at translation 81
        // (middle 221) the two rows swap.
        val middle = view.top + view.translationY + view.height / 2f
        val below = getChildAt(index + 1)
        val above = getChildAt(index - 1)
        if (below != null && middle > below.top + below.height / 2f) swap(view, index, below, index + 1)
        else if (above != null && middle < above.top + above.height / 2f) swap(view, index, above, index - 1)
    }

    /** Moves the neighbour rather than the dragged child, so that the touch on its handle goes on. */
    private fun swap(view: View, from: Int, other: View, to: Int) {
        // Removing the neighbour and re-adding it at from leaves the dragged row at to, whether
        // the neighbour was above or below.
        removeViewAt(to)
        addView(other, from)
        settling = true
        // swapListener gets the dragged row with its old index and the neighbour with the dragged
        // row's new index. reorderSwapListener gets the neighbour and both indexes.
        swapListener?.onSwap(view, from, other, to)
        reorderSwapListener?.onSwap(other, LayoutParams(from, to))
    }

    private fun scrollAlong(view: View, y: Float) {
        val scrollView = containerScrollView ?: return
        val location = IntArray(2)
        scrollView.getLocationOnScreen(location)
        val step = when {
            y < location[1] + scrollSensitiveHeight -> -scrollSensitiveHeight / 4
            y > location[1] + scrollView.height - scrollSensitiveHeight -> scrollSensitiveHeight / 4
            else -> return
        }
        val before = scrollView.scrollY
        scrollView.scrollBy(0, step)
        // The layout scrolls with the scroll view, so the distance actually scrolled is added to
        // the translation. At either end of the scroll range that distance is 0.
        view.translationY += scrollView.scrollY - before
    }

    private fun endDrag() {
        val view = dragged ?: return
        view.translationY = 0f
        view.translationZ = 0f
        view.alpha = 1f
        dragged = null
    }

    /** Keeps the dragged child under the finger when a swap has moved its slot. */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        val view = dragged ?: return
        // After a swap the row's top jumps by the neighbour's height, for example from 100 to 180.
        // Taking 80 off the translation keeps the row where it was drawn.
        view.translationY -= view.top - draggedTop
        draggedTop = view.top
        settling = false
    }

    companion object {
        /** The touch listener of a drag handle: child is the row it drags. */
        @JvmStatic
        fun onChildTouch(child: View, reorder: LinearLayoutReorder, handle: View, event: MotionEvent): Boolean {
            when (event.actionMasked) {
                // Raw screen Y is used because the handle moves with the row, so its local
                // coordinates would shift during the drag.
                MotionEvent.ACTION_DOWN -> reorder.startDrag(child, event.rawY)
                MotionEvent.ACTION_MOVE -> reorder.dragTo(event.rawY)
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> reorder.endDrag()
            }
            // Consuming every event keeps the move and up events of this gesture coming to the
            // handle.
            return true
        }
    }
}
