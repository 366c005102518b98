/*
 * Exposes Quiz.dateFavoured as a Kotlin mutable property reference whose get and set each cast the
 * untyped receiver to Quiz.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.MutablePropertyReference1Impl

// 'dateFavoured': gets or sets dateFavoured through getDateFavoured()Ljava/lang/String;
internal object QuizDateFavouredField: MutablePropertyReference1Impl(Quiz::class.java, "dateFavoured", "getDateFavoured()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): String? = (receiver as Quiz).dateFavoured

    /**
     * get may return null, but this cast accepts only a non-null String.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Quiz).dateFavoured = value as String
    }
}
