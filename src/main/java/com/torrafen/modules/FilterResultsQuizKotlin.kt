/*
 * Holds two reassignable lists, Int indexes and RespondentsItemQuiz entries, both starting empty.
 */
package com.torrafen.modules

class FilterResultsQuizKotlin {
    var filteredIndexes:ArrayList<Int> = ArrayList()
    var filteredArray:ArrayList<RespondentsItemQuiz> = ArrayList()
}
