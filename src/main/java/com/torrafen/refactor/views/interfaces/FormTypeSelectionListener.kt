/*
 * Two callbacks, one for each choice: a general form or a quiz.
 */
package com.torrafen.refactor.views.interfaces

interface FormTypeSelectionListener {
    fun onGeneralFormSelected()
    fun onQuizSelected()
}
