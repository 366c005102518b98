/*
 * Text view that sets its text to the bold Nunito font from the app's assets.
 */
package com.torrafen.refactor.views.customViews

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

class TorraFenBoldTextView(context: Context, attrs: AttributeSet?): AppCompatTextView(context, attrs) {
    /**
     * This is set after the layout attributes are applied, so it replaces any typeface set in XML.
     */
    init {
        typeface = Typeface.createFromAsset(context.assets, "fonts/nunito_bold.ttf")
    }
}
