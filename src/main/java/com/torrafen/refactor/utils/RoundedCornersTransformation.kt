/*
 * Draws the source through a bitmap shader into a rounded rectangle of the same size on a new
 * ARGB_8888 bitmap, so pixels outside the curved corners stay transparent. The key includes the
 * radius, so each radius is cached separately.
 */
package com.torrafen.refactor.utils

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.squareup.picasso.Transformation

/** A Picasso transformation that rounds the corners of the image by radius pixels. */
class RoundedCornersTransformation(private val radius: Int) : Transformation {

    override fun transform(source: Bitmap): Bitmap {
        val output = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            // CLAMP would repeat edge pixels, but the rectangle matches the source size, so none
            // are drawn.
            shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }
        Canvas(output).drawRoundRect(
            RectF(0f, 0f, source.width.toFloat(), source.height.toFloat()), radius.toFloat(), radius.toFloat(), paint
        )
        // Picasso expects the source to be recycled when a new bitmap is returned; output is
        // always a new bitmap here.
        if (output != source) source.recycle()
        return output
    }

    /** Picasso caches a transformed image under this key. */
    override fun key(): String = "rounded_corners(radius=$radius)"
}
