/*
 * Hands the listener a tapped item's file name and URL, both of them non-null.
 */
package com.torrafen.refactor.views.interfaces

interface IndividualItemClick {
    fun onItemClickListener(fileName: String, url: String)
}
