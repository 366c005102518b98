/*
 * Process-wide object, so initializeFormData must run before formData is read, or lateinit throws.
 * questionList then refers to the first page's own Realm list, or to a new empty one when the form
 * has no page.
 */
package com.torrafen.refactor.models.utilsModels

import com.torrafen.refactor.models.dbmodels.Form
import com.torrafen.refactor.models.dbmodels.Questions
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList

/**
 * The form open in the builder and its first page's questions, shared by the builder's screens.
 */
object FormDataHolder {
    lateinit var formData: Form
    var questionList: RealmList<Questions> = realmListOf<Questions>()
    fun initializeFormData(form: Form) {
        formData = form
        questionList = formData.pages.firstOrNull()?.questions ?: realmListOf()
    }
}
