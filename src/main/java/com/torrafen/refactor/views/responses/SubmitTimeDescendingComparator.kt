/*
 * Orders responses by largest submitTime first, comparing the values as Long with the arguments
 * swapped.
 */
package com.torrafen.refactor.views.responses

import com.torrafen.refactor.models.dbmodels.Response

class SubmitTimeDescendingComparator : Comparator<Response> {
    override fun compare(first: Response, second: Response): Int {
        return second.submitTime.toLong().compareTo(first.submitTime.toLong())
    }
}
