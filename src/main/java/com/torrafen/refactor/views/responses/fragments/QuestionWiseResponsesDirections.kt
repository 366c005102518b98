/*
 * Describes the single navigation action from the question-wise responses screen to one individual
 * response. The companion factory returns it typed as NavDirections, and navigation reads its
 * actionId and arguments Bundle.
 */
package com.torrafen.refactor.views.responses.fragments

import android.os.Bundle
import androidx.navigation.NavDirections
import com.torrafen.R

class QuestionWiseResponsesDirections private constructor() {
  data class ActionQuestionWiseResponsesToIndividualResponse(
    val RESPONSEID: String,
    val ISSEARCH: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_question_wise_responses_to_individual_response
    /**
     * A new Bundle is built on every read, and IS_SEARCH is always written, false when the caller
     * leaves it out.
     */
    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        result.putString("RESPONSE_ID", this.RESPONSEID)
        result.putBoolean("IS_SEARCH", this.ISSEARCH)
        return result
      }
  }

  companion object {

    fun actionQuestionWiseResponsesToIndividualResponse(RESPONSEID: String, ISSEARCH: Boolean = false): NavDirections = ActionQuestionWiseResponsesToIndividualResponse(
      RESPONSEID,ISSEARCH
    )

  }

}
