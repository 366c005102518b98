/*
 * Reports new marks for an answer, together with the ids of the answer and its question.
 */
package com.torrafen.refactor.views.interfaces

interface MarksUpdateInterface {
    fun onMarksUpdated(updatedMarks: Int, answerId: String?, questionId: String?)
}
