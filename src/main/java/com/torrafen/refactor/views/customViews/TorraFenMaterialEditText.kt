/*
 * Material text-input field that sets its text to the regular Nunito font from the app's assets.
 */
package com.torrafen.refactor.views.customViews

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet

import com.google.android.material.textfield.TextInputEditText

class TorraFenMaterialEditText(context: Context, attrs: AttributeSet?) : TextInputEditText(context, attrs) {
    /**
     * This is set after the parent constructor runs, so it overrides any typeface given in the XML
     * attributes.
     */
    init {
        typeface = Typeface.createFromAsset(context.assets, "fonts/nunito_regular.ttf")
    }
}
