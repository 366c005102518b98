package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.MutablePropertyReference1Impl

// Primary key 'id': gets or sets id through getId()Ljava/lang/String;
internal object QuizPrimaryKeyField: MutablePropertyReference1Impl(Quiz::class.java, "id", "getId()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): String = (receiver as Quiz).id

    /**
     * Writes the same id property as QuizIdField, so a change through either shows in both.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Quiz).id = value as String
    }
}
