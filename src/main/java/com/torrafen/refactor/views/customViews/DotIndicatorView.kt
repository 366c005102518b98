/*
 * A horizontal, centred LinearLayout that reads dot size and dot spacing attributes, each
 * defaulting to 8dp converted to pixels.
 */
package com.torrafen.refactor.views.customViews

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.torrafen.R

class DotIndicatorView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {


    /**
     * With only a getter, each access loads a new drawable from resources, and the non-null
     * assertion throws if the resource cannot be resolved.
     */
    private val defaultDotDrawable: Drawable
        get() = ContextCompat.getDrawable(context, R.drawable.dots_inactive)!!

    private val selectedDotDrawable: Drawable
        get() = ContextCompat.getDrawable(context, R.drawable.dot_active)!!


    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER

        val padding: Int
        val margin: Int
        val resources = resources
        val a = context.obtainStyledAttributes(attrs, R.styleable.DotIndicatorView)

        a.getDrawable(R.styleable.DotIndicatorView_dotDrawable)

        // The fallback turns 8dp into pixels: at density 2.625, 8 times 2.625 plus 0.5 is 21.5,
        // which is truncated to 21.
        padding = a.getDimensionPixelSize(R.styleable.DotIndicatorView_dotSize, (8f * resources.displayMetrics.density + 0.5f).toInt())
        margin = a.getDimensionPixelSize(R.styleable.DotIndicatorView_dotSpacing, (8f * resources.displayMetrics.density + 0.5f).toInt())


        a.recycle()

    }


}
