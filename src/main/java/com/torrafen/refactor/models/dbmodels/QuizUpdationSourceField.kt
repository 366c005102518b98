package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.MutablePropertyReference1Impl

// 'updationSource': gets or sets updationSource through getUpdationSource()Ljava/lang/String;
internal object QuizUpdationSourceField: MutablePropertyReference1Impl(Quiz::class.java, "updationSource", "getUpdationSource()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): String? = (receiver as Quiz).updationSource

    /**
     * This setter rejects null because the String cast is non-null.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Quiz).updationSource = value as String
    }
}
