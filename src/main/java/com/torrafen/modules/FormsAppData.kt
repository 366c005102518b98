/*
 * Gson fills `formId` and `status` from the "form_id" and "status" keys, and leaves a field null
 * when its key is absent.
 */
package com.torrafen.modules

import com.google.gson.annotations.SerializedName

data class FormsAppData(

    @field:SerializedName("form_id")
    val formId: String? =null,

    @field:SerializedName("status")
    val status: Boolean? = null


)
