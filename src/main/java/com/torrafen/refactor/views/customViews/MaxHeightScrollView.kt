/*
 * A scroll view whose height never exceeds a size read from XML, defaulting to 200 pixels. In the
 * layout editor the attribute is skipped and the cap stays 0.
 */
package com.torrafen.refactor.views.customViews

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView
import com.torrafen.R

class MaxHeightScrollView : ScrollView {

    private var maxHeight = 0

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        if (!isInEditMode) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightScrollView)

            maxHeight = a.getDimensionPixelSize(
                R.styleable.MaxHeightScrollView_maxHeight,
                200
            )

            a.recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The parent's height spec is replaced, so the view grows with its content up to maxHeight
        // and scrolls beyond that.
        val heightMeasureSpecCustom = MeasureSpec.makeMeasureSpec(
            maxHeight, MeasureSpec.AT_MOST
        )
        super.onMeasure(widthMeasureSpec, heightMeasureSpecCustom)
    }
}
