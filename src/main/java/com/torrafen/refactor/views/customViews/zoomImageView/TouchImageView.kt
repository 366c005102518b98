/*
 * Displays an image through an image matrix. The matrix starts as a centred fit and then changes
 * with pinch and one-finger pan. The scale field tracks zoom relative to that fit and returns to 1
 * whenever the fit is redone after a size or drawable change. Every gesture change ends in
 * keepInside, which re-centres or clamps the image before the matrix is applied.
 */
package com.torrafen.refactor.views.customViews.zoomImageView

import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView
import com.torrafen.R

/**
 * An ImageView that shows its drawable fitted and centred, and lets the user pinch to zoom it (1x to
 * 4x) and drag it while zoomed. zoom_enabled="false" turns the gestures off.
 */
class TouchImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {
    private val zoomMatrix = Matrix()
    /**
     * Zoom relative to the fitted image, kept between MIN_SCALE and MAX_SCALE.
     */
    private var scale = 1f
    private var lastX = 0f
    private var lastY = 0f
    private val zoomEnabled: Boolean

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // The factor is limited so the total stays in range. At scale 3.5, a pinch factor of
            // 1.5 would give 5.25, so the factor becomes 4 / 3.5, about 1.14, and scale ends at 4.
            val factor = (scale * detector.scaleFactor).coerceIn(MIN_SCALE, MAX_SCALE) / scale
            scale *= factor
            zoomMatrix.postScale(factor, factor, detector.focusX, detector.focusY)
            keepInside()
            return true
        }
    })

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.TouchImageView)
        zoomEnabled = a.getBoolean(R.styleable.TouchImageView_zoom_enabled, true)
        a.recycle()
        scaleType = ScaleType.MATRIX
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        fitImage()
    }

    override fun setImageDrawable(drawable: android.graphics.drawable.Drawable?) {
        super.setImageDrawable(drawable)
        fitImage()
    }

    /** Scales the drawable to fit the view and centres it, at zoom 1. */
    private fun fitImage() {
        val d = drawable ?: return
        // A fit needs a laid-out size and a drawable with an intrinsic size; otherwise the matrix
        // is left as it is.
        if (width == 0 || height == 0 || d.intrinsicWidth <= 0 || d.intrinsicHeight <= 0) return
        zoomMatrix.setRectToRect(
            RectF(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat()),
            RectF(0f, 0f, width.toFloat(), height.toFloat()), Matrix.ScaleToFit.CENTER
        )
        scale = 1f
        imageMatrix = zoomMatrix
    }

    /** Centres the image on an axis where it is smaller than the view, else keeps its edges out of it. */
    private fun keepInside() {
        val d = drawable ?: return
        val bounds = RectF(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat())
        zoomMatrix.mapRect(bounds)
        val dx = when {
            // For example, with view width 1000 and an 800-wide image at left 50, dx is 100 − 50 =
            // 50, which centres it. A 1200-wide image at left 20 moves by −20, so its left edge
            // meets the view's.
            bounds.width() <= width -> (width - bounds.width()) / 2 - bounds.left
            bounds.left > 0 -> -bounds.left
            bounds.right < width -> width - bounds.right
            else -> 0f
        }
        val dy = when {
            bounds.height() <= height -> (height - bounds.height()) / 2 - bounds.top
            bounds.top > 0 -> -bounds.top
            bounds.bottom < height -> height - bounds.bottom
            else -> 0f
        }
        zoomMatrix.postTranslate(dx, dy)
        imageMatrix = zoomMatrix
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!zoomEnabled || drawable == null) return super.onTouchEvent(event)
        scaleDetector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_UP -> {
                // When the first pointer lifts, the second one becomes the anchor, so panning
                // continues from it without a jump.
                val i = if (event.actionMasked == MotionEvent.ACTION_POINTER_UP && event.actionIndex == 0) 1 else 0
                lastX = event.getX(i)
                lastY = event.getY(i)
            }
            // Panning is skipped while a pinch is in progress and needs exactly one finger.
            MotionEvent.ACTION_MOVE -> if (!scaleDetector.isInProgress && event.pointerCount == 1) {
                zoomMatrix.postTranslate(event.x - lastX, event.y - lastY)
                keepInside()
                lastX = event.x
                lastY = event.y
            }
        }
        // At fitted zoom the parent may take the gesture, for example to page. Zoomed in, the view
        // keeps the gesture for panning.
        parent?.requestDisallowInterceptTouchEvent(scale > 1f)
        return true
    }

    private companion object {
        const val MIN_SCALE = 1f
        const val MAX_SCALE = 4f
    }
}
