/*
 * Holds two reassignable lists, Int indexes and RespondentsItem entries, both starting empty.
 */
package com.torrafen.modules

class FilterResultsKotlin {
    var filteredIndexes:ArrayList<Int> = ArrayList()
    var filteredArray:ArrayList<RespondentsItem> = ArrayList()
}
