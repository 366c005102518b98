package com.torrafen.refactor.utils

import android.text.InputFilter
import android.text.Spanned

class MinMaxTextFilter(private var min: Int, private var max: Int) : InputFilter {
    constructor(min: String, max: String) : this(min.toInt(), max.toInt())


    /**
     * null accepts the edit and "" rejects it. The text after the edit, e.g. "1" + "5" = 15, must
     * parse and be in range; empty or non-numeric text is rejected.
     */
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): String? {
        try {
            val input = Integer.parseInt(
                dest.subSequence(0, dstart).toString() +
                    source.subSequence(start, end).toString() +
                    dest.subSequence(dend, dest.length).toString()
            )
            if (isInRange(min, max, input)) return null
        } catch (nfe: NumberFormatException) {
        }
        return ""
    }

    /**
     * Inclusive in either order, so (10, 1) accepts 1 to 10.
     */
    private fun isInRange(a: Int, b: Int, c: Int): Boolean {
        return if (b > a) c >= a && c <= b else c >= b && c <= a
    }

}
