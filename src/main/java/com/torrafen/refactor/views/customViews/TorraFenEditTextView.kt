/*
 * Editable text field that sets its text to the regular Nunito font from the app's assets.
 */
package com.torrafen.refactor.views.customViews

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatEditText

/**
 * There is only this two-argument constructor, so creating the view in code means passing an
 * attribute set, which may be null.
 */
class TorraFenEditTextView(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {
    init {
        typeface = Typeface.createFromAsset(context.assets, "fonts/nunito_regular.ttf")
    }
}
