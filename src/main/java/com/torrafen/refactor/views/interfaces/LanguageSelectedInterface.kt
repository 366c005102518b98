/*
 * Hands the listener the chosen language together with its position in the list.
 */
package com.torrafen.refactor.views.interfaces

interface LanguageSelectedInterface {
    fun onLanguageSelected(selectedLanguage: String, pos: Int)
}
