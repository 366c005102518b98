/*
 * Saves answers locally, then adjusts the quiz's response count by the negated answer count; for
 * example, three answers pass -3.
 */
package com.torrafen.refactor.views.answers

import com.torrafen.refactor.models.dbmodels.Answer

/**
 * Inserts the answer to local.
 * */
suspend fun insertAnswer(answersList: List<Answer>, answersViewModel: AnswersViewModel) {
    val repository = answersViewModel.quizRepository
    repository.saveAnswers(answersList.toMutableList())
    repository.updateResponseCountByDeletedResponses(
        Math.negateExact(answersList.count()),
        answersViewModel.quizId
    )
}
