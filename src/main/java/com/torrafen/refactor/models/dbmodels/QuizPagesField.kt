package com.torrafen.refactor.models.dbmodels

import io.realm.kotlin.types.RealmList
import kotlin.jvm.internal.r_2

// 'pages': gets or sets pages through getPages()Lio/realm/kotlin/types/RealmList;
internal object QuizPagesField: r_2(Quiz::class.java, "pages", "getPages()Lio/realm/kotlin/types/RealmList;", 0) {
    override fun get(receiver: Any?): RealmList<Page> = (receiver as Quiz).pages

    /**
     * Null fails the cast; only RealmList is checked, not that its elements are Page.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Quiz).pages = value as RealmList<Page>
    }
}
