/*
 * Auto-complete text field that sets its text to the regular Nunito font from the app's assets.
 */
package com.torrafen.refactor.views.customViews

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatAutoCompleteTextView

class TorraFenAutoCompleteEditTextView(context: Context, attrs: AttributeSet?) : AppCompatAutoCompleteTextView(context, attrs) {
    /**
     * This runs after the parent constructor has applied the XML attributes, so it replaces any
     * typeface set in the layout.
     */
    init {
        typeface = Typeface.createFromAsset(context.assets, "fonts/nunito_regular.ttf")
    }
}
