/*
 * Keeps one quiz and its first page's questions in a single shared object.
 */
package com.torrafen.refactor.models.utilsModels

import com.torrafen.refactor.models.dbmodels.Quiz
import com.torrafen.refactor.models.dbmodels.QuizQuestions
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList

object QuizDataHolder {
    /**
     * Reading this before initializeQuizData has run throws UninitializedPropertyAccessException.
     */
    lateinit var quizData: Quiz
    var questionList: RealmList<QuizQuestions> = realmListOf<QuizQuestions>()
    fun initializeQuizData(quiz: Quiz) {
        quizData = quiz
        // A quiz with no pages yields an empty list rather than keeping the previous quiz's
        // questions.
        questionList = quizData.pages.firstOrNull()?.questions ?: realmListOf()
    }
}
