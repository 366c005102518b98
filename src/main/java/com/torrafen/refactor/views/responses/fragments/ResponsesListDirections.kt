/*
 * Describes two navigation actions leaving the responses list. One goes to an individual response
 * with "RESPONSE_ID" and "IS_SEARCH", and the other goes to search with "ACTION_TYPE". Callers use
 * the companion factories, which hand back NavDirections for navigation to read.
 */
package com.torrafen.refactor.views.responses.fragments

import android.os.Bundle
import androidx.navigation.NavDirections
import com.torrafen.R

class ResponsesListDirections private constructor() {
  data class ActionResponsesListToIndividualResponse(
    val RESPONSEID: String,
    val ISSEARCH: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_responses_list_to_individual_response
    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // These keys match the ones QuestionWiseResponsesDirections writes, so the individual
        // response screen gets the same argument names from either source.
        result.putString("RESPONSE_ID", this.RESPONSEID)
        result.putBoolean("IS_SEARCH", this.ISSEARCH)
        return result
      }
  }

  data class ActionResponsesListToSearchResponse(
    val ACTIONTYPE: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_responses_list_to_search_response
    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        // ACTION_TYPE is passed through as given, with no check on its value.
        val result = Bundle()
        result.putString("ACTION_TYPE", this.ACTIONTYPE)
        return result
      }
  }

  companion object {
    fun actionResponsesListToIndividualResponse(RESPONSEID: String, ISSEARCH: Boolean = false): NavDirections = ActionResponsesListToIndividualResponse(
      RESPONSEID,ISSEARCH
    )

    fun actionResponsesListToSearchResponse(ACTIONTYPE: String): NavDirections = ActionResponsesListToSearchResponse(ACTIONTYPE)
  }
}
