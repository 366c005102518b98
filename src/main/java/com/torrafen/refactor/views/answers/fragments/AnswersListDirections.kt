/*
 * Builds the navigation actions that lead out of the answers list. Each data class pairs a
 * destination action id with a Bundle of its arguments. The companion functions return these as
 * NavDirections.
 */
package com.torrafen.refactor.views.answers.fragments

import android.os.Bundle
import androidx.navigation.NavDirections
import com.torrafen.R

class AnswersListDirections private constructor() {
  data class ActionAnswersListToIndividualAnswers(
    val ANSWERID: String,
    val ISSEARCH: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_answers_list_to_individual_answers

    /**
     * A new Bundle is built on each read, so callers can't alter a shared one.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // These keys must match the ones IndividualAnswerArgs.fromBundle reads.
        result.putString("ANSWER_ID", this.ANSWERID)
        result.putBoolean("IS_SEARCH", this.ISSEARCH)
        return result
      }
  }

  data class ActionAnswersListToSearchAnswers(
    val ACTIONTYPE: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_answers_list_to_search_answers

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The search screen receives only the action type string.
        result.putString("ACTION_TYPE", this.ACTIONTYPE)
        return result
      }
  }

  companion object {
    fun actionAnswersListToIndividualAnswers(ANSWERID: String, ISSEARCH: Boolean = false):
        NavDirections = ActionAnswersListToIndividualAnswers(ANSWERID, ISSEARCH)

    fun actionAnswersListToSearchAnswers(ACTIONTYPE: String): NavDirections =
        ActionAnswersListToSearchAnswers(ACTIONTYPE)
  }
}
