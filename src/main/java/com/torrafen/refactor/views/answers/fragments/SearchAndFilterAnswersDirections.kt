/*
 * Describes the one navigation action from this screen, whose id is
 * R.id.action_search_answers_to_individual_answers, carrying ANSWER_ID and IS_SEARCH; IS_SEARCH is
 * false unless the caller passes true.
 */
package com.torrafen.refactor.views.answers.fragments

import android.os.Bundle
import androidx.navigation.NavDirections
import com.torrafen.R

class SearchAndFilterAnswersDirections private constructor() {
  data class ActionSearchAnswersToIndividualAnswers(
    val ANSWERID: String,
    val ISSEARCH: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_search_answers_to_individual_answers

    /**
     * A fresh Bundle is built on each read of arguments, so edits to one returned bundle never
     * reach later reads.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("ANSWER_ID", this.ANSWERID)
        result.putBoolean("IS_SEARCH", this.ISSEARCH)
        return result
      }
  }

  companion object {
    fun actionSearchAnswersToIndividualAnswers(ANSWERID: String, ISSEARCH: Boolean = false):
        NavDirections = ActionSearchAnswersToIndividualAnswers(ANSWERID, ISSEARCH)
  }
}
