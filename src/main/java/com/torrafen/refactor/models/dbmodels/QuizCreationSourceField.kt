/*
 * Lets untyped callers read and write Quiz.creationSource as a Kotlin mutable property reference,
 * casting each receiver to Quiz first.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.MutablePropertyReference1Impl

// 'creationSource': gets or sets creationSource through getCreationSource()Ljava/lang/String;
internal object QuizCreationSourceField: MutablePropertyReference1Impl(Quiz::class.java, "creationSource", "getCreationSource()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): String = (receiver as Quiz).creationSource

    /**
     * Only a non-null String passes; null or any other type fails the cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Quiz).creationSource = value as String
    }
}
