/*
 * Sorts answers newest submitTime first; a null submitTime counts as smallest, so it sorts last.
 */
package com.torrafen.refactor.views.answers

import com.torrafen.refactor.models.dbmodels.Answer
import java.util.Comparator

class SubmitTimeDescendingComparator : Comparator<Answer> {

    override fun compare(a: Answer, b: Answer): Int =
        compareValues(b.submitTime?.toLong(), a.submitTime?.toLong())
}
