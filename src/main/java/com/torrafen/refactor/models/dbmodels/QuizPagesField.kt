package com.torrafen.refactor.models.dbmodels

import io.realm.kotlin.types.RealmList
import kotlin.jvm.internal.MutablePropertyReference1Impl

// 'pages': gets or sets pages through getPages()Lio/realm/kotlin/types/RealmList;
internal object QuizPagesField: MutablePropertyReference1Impl(Quiz::class.java, "pages", "getPages()Lio/realm/kotlin/types/RealmList;", 0) {
    override fun get(receiver: Any?): RealmList<PagesItemQuiz> = (receiver as Quiz).pages

    /**
     * Null fails the cast; only RealmList is checked, not that its elements are PagesItemQuiz.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Quiz).pages = value as RealmList<PagesItemQuiz>
    }
}
