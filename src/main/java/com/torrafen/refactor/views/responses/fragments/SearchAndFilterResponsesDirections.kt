/*
 * Builds the navigation action from the search screen to a single response. The action id selects
 * the target in the navigation graph, and the Bundle carries RESPONSE_ID and IS_SEARCH.
 */
package com.torrafen.refactor.views.responses.fragments

import android.os.Bundle
import androidx.navigation.NavDirections
import com.torrafen.R

class SearchAndFilterResponsesDirections private constructor() {
  data class ActionSearchResponseToIndividualResponse(
    val RESPONSEID: String,
    val ISSEARCH: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_search_response_to_individual_response
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // arguments is a getter, so each read builds a fresh Bundle; IS_SEARCH is always written,
        // and it is false when the caller gives no value.
        result.putString("RESPONSE_ID", this.RESPONSEID)
        result.putBoolean("IS_SEARCH", this.ISSEARCH)
        return result
      }
  }

  companion object {
    fun actionSearchResponseToIndividualResponse(RESPONSEID: String, ISSEARCH: Boolean = false): NavDirections =
      ActionSearchResponseToIndividualResponse(RESPONSEID, ISSEARCH)
  }
}
