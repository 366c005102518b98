package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.r_2

// 'quizData': gets or sets quizData through getQuizData()Lcom/torrafen/refactor/models/dbmodels/QuizData;
internal object QuizQuizDataField: r_2(Quiz::class.java, "quizData", "getQuizData()Lcom/torrafen/refactor/models/dbmodels/QuizData;", 0) {
    override fun get(receiver: Any?): QuizData? = (receiver as Quiz).quizData

    /**
     * Null is stored as is; only a QuizData instance or null passes the cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Quiz).quizData = value as QuizData?
    }
}
