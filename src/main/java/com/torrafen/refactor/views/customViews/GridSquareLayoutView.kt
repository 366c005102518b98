/*
 * A relative layout kept square: the width spec is also passed as the height spec, so height is
 * measured under the width's constraints.
 */
package com.torrafen.refactor.views.customViews

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

class GridSquareLayoutView : RelativeLayout {
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }

}
