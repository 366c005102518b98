/*
 * Has the same result-wrapper shape as RootForm, but its Form type comes from the dbmodels
 * package.
 */
package com.torrafen.modules

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.torrafen.refactor.models.dbmodels.Form

@Keep
data class RootForm2(
    @field:SerializedName("result")
    var result: ArrayList<Form>? = ArrayList<Form>()
)
