/*
 * Has the same three JSON keys as CreateFormResponse but types formData as Quiz; as a plain class
 * it gets no generated equals or copy.
 */
package com.torrafen.modules

import com.google.gson.annotations.SerializedName

class CreateQuizResponse (
    @field:SerializedName("form_id")
    var form_id:String? = null,
    @field:SerializedName("formData")
    var formData: Quiz? = null,
    @field:SerializedName("user_blocked")
    var userBlocked:Boolean? = null
)
