package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.r_2

// 'updationSource': gets or sets updationSource through getUpdationSource()Ljava/lang/String;
internal object QuizUpdationSourceField: r_2(Quiz::class.java, "updationSource", "getUpdationSource()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): String = (receiver as Quiz).updationSource

    /**
     * Unlike theme or appSource, this setter rejects null because the String cast is non-null.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Quiz).updationSource = value as String
    }
}
