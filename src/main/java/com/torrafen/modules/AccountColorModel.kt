/*
 * Maps a letter to one of 27 fixed Int color values, ignoring case.
 */
package com.torrafen.modules

import java.util.Locale

class AccountColorModel {
    fun getAccountColor(alphabet: String): Int {
        // Uppercasing with Locale.ROOT makes "b" and "B" both return -31136 and avoids
        // locale-specific case rules; only a single letter A to Z matches a branch, so "ab", "", a
        // digit or an accented letter all fall to else and get -16753486.
        val color: Int = when (alphabet.uppercase(Locale.ROOT)) {
            "A" -> -32143
            "B" -> -31136
            "C" -> -21408
            "D" -> -1787835
            "E" -> -2638989
            "F" -> -3556278
            "G" -> -3614118
            "H" -> -12593221
            "I" -> -11015986
            "J" -> -12394251
            "K" -> -6644252
            "L" -> -4407565
            "M" -> -4151309
            "N" -> -4482049
            "O" -> -4219168
            "P" -> -3245370
            "Q" -> -2646831
            "R" -> -2646867
            "S" -> -1136451
            "T" -> -29265
            "U" -> -2324832
            "V" -> -2324858
            "W" -> -946032
            "X" -> -25187
            "Y" -> -357236
            "Z" -> -2129535
            else -> -16753486
        }
        return color
    }
}
