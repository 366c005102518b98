/*
 * Binds Quiz.blockedWordsFound to an untyped Kotlin property reference, so callers holding only an
 * Any receiver can read and write it, cast to Quiz first.
 */
package com.torrafen.refactor.models.dbmodels

import io.realm.kotlin.types.RealmList
import kotlin.jvm.internal.MutablePropertyReference1Impl

// 'blockedWordsFound': gets or sets blockedWordsFound through getBlockedWordsFound()Lio/realm/kotlin/types/RealmList;
internal object QuizBlockedWordsFoundField: MutablePropertyReference1Impl(Quiz::class.java, "blockedWordsFound", "getBlockedWordsFound()Lio/realm/kotlin/types/RealmList;", 0) {
    override fun get(receiver: Any?): RealmList<String>? = (receiver as Quiz).blockedWordsFound

    /**
     * Null fails this cast, and only RealmList is checked, not that its elements are String.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Quiz).blockedWordsFound = value as RealmList<String>
    }
}
