package com.torrafen.refactor.views.answers

/**
 * Deletes the responses of the quiz from local.
 * */
suspend fun deleteResponse(answersViewModel: AnswersViewModel) {
    // Acts on the view model's current quizId, so that must be set first.
    answersViewModel.quizRepository
        .deleteAnswersLocally(answersViewModel.quizId)
}
