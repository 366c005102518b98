/*
 * A text view that always uses a bundled Nunito font and, when the XML flag is set, upper-cases
 * the first character of text passed to setText.
 */
package com.torrafen.refactor.views.customViews

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.Log
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.torrafen.R

class TorraFenTextView : AppCompatTextView {
    private var capitalizeFirst: Boolean = false

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.TorraFenTextView)
        try {
            capitalizeFirst = a.getBoolean(R.styleable.TorraFenTextView_capFirstLetter, false)
        } catch (e: Exception) {
            Log.d("tag", e.toString())
        } finally {
            a.recycle()
        }

        // Re-apply the current text so the capitalization setting takes effect
        text = text
        typeface = Typeface.createFromAsset(context.assets, "fonts/nunito_regular.ttf")
    }

    /**
     * This constructor reads no attributes, so capitalization stays off.
     */
    constructor(context: Context) : super(context) {
        typeface = Typeface.createFromAsset(context.assets, "fonts/nunito_regular.ttf")
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType) {
        // Null or empty text passes through unchanged; otherwise, for example, "hello" becomes
        // "Hello", built as a new String from the upper-cased first character and the rest.
        super.setText(
                if (capitalizeFirst && !text.isNullOrEmpty())
                    "${text[0].toUpperCase()}${text.subSequence(1, text.length)}"
                else
                    text, type)
    }

}
