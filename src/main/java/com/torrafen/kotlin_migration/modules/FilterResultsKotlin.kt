/*
 * Holds two mutable lists, of Int indexes and of RespondentsItem entries, both starting empty.
 */
package com.torrafen.kotlin_migration.modules

import java.util.ArrayList

class FilterResultsKotlin() {
    var filteredIndexes: ArrayList<Int> = ArrayList()
    var filteredArray: ArrayList<RespondentsItem> = ArrayList()
}
