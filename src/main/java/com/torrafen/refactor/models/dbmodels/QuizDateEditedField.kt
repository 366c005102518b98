package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.r_2

// 'dateEdited': gets or sets dateEdited through getDateEdited()Ljava/lang/String;
internal object QuizDateEditedField: r_2(Quiz::class.java, "dateEdited", "getDateEdited()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): String = (receiver as Quiz).dateEdited

    /**
     * The value must be a non-null String; the cast rejects null.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Quiz).dateEdited = value as String
    }
}
