/*
 * Draws a circular progress ring: a dimmed full circle as the track, with a clockwise arc on top
 * whose sweep follows progress over max. Attributes read from XML seed the public properties, and
 * their setters keep both paints in step and trigger a redraw. onMeasure forces a square size and
 * works out the arc bounds that onDraw reuses, so the bounds only hold real values after a measure
 * pass. Progress can be set at once through the property or animated through
 * setProgressWithAnimation.
 */
package com.torrafen.refactor.views.customViews

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import com.torrafen.R
import kotlin.math.roundToInt

class CircleProgressBar : View {
    private var bgPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var progressPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Minus 90 degrees puts the start of the arc at the top of the circle, because Canvas angles
     * begin at three o'clock.
     */
    private val startAngle = -90f
    /**
     * Filled in by onMeasure and empty until the first measure pass, so nothing visible is drawn
     * before then.
     */
    private var arcBounds = RectF()
    var progress = 0f
        set(value) {
            field = value
            invalidate()
        }
    var max = 100
        set(value) {
            field = value
            invalidate()
        }
    var min = 0
        set(value) {
            field = value
            invalidate()
        }

    var color: Int = Color.DKGRAY
        set(value) {
            field = value
            bgPaint.color = dimColor(field)
            progressPaint.color = field
            invalidate()
            requestLayout()//Because it should recalculate its bounds
        }


    var strokeWidth = 4f
        set(value) {
            field = value
            bgPaint.strokeWidth = field
            progressPaint.strokeWidth = field
            invalidate()
            requestLayout()//Because it should recalculate its bounds
        }

    /**
     * The setters run here against the paints made by the field initializers. Afterwards both
     * paints are rebuilt from the final property values with STROKE style, so the oval is drawn as
     * a ring rather than a filled disc.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.CircleProgressBar,
                0, 0
        ).apply {
            try {
                strokeWidth = getDimension(R.styleable.CircleProgressBar_progressBarThickness, strokeWidth)
                progress = getFloat(R.styleable.CircleProgressBar_progress, progress)
                color = getInt(R.styleable.CircleProgressBar_progressbarColor, color)
                min = getInt(R.styleable.CircleProgressBar_min, min)
                max = getInt(R.styleable.CircleProgressBar_max, max)
            } finally {
                recycle()
            }
        }

        bgPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = dimColor(this@CircleProgressBar.color)
            style = Paint.Style.STROKE
            strokeWidth = this@CircleProgressBar.strokeWidth
        }

        progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = this@CircleProgressBar.color
            style = Paint.Style.STROKE
            strokeWidth = this@CircleProgressBar.strokeWidth
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawOval(arcBounds, bgPaint)
        // The sweep is 360 times progress over max; for example, progress 25 with max 100 sweeps
        // 90 degrees, a quarter ring starting from the top.
        canvas.drawArc(arcBounds, startAngle, 360 * progress / max, false, progressPaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val heightWithUnit = View.getDefaultSize(suggestedMinimumHeight, heightMeasureSpec)
        val widthWithUnit = View.getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)

        val minSize = Math.min(widthWithUnit, heightWithUnit)//We use the minimum size to calculate bounds in order to adapt to all aspect ratios

        setMeasuredDimension(minSize, minSize) //Tells to our parent that these are the bounds of our view

        // Insetting by half the stroke width keeps the stroke inside the view: with minSize 100
        // and stroke 4, the arc box runs from 2 to 98 on both axes.
        arcBounds.set(0f + strokeWidth / 2, .0f + strokeWidth / 2, minSize - strokeWidth / 2, minSize.toFloat() - strokeWidth / 2)
    }

    fun setProgressWithAnimation(pos: Float) {
        // Given a single target value, the animator starts from the current progress and calls
        // setProgress on each frame, so every step passes through the setter and redraws the view.
        val progressBarAnimation = ObjectAnimator.ofFloat(
                this,
                "progress",
                pos
        )
        progressBarAnimation.duration = 1000
        progressBarAnimation.interpolator = DecelerateInterpolator()
        progressBarAnimation.start()
    }

    companion object {
        @JvmStatic
        fun dimColor(color: Int): Int {
            val factor = 0.3f
            // Only alpha is scaled to 30 percent while RGB stays the same; an opaque colour with
            // alpha 255 gives 76.5, which rounds to 77.
            val alpha = (Color.alpha(color) * factor).roundToInt()
            val red = Color.red(color)
            val green = Color.green(color)
            val blue = Color.blue(color)
            return Color.argb(alpha, red, green, blue)
        }
    }
}
