/*
 * Maps three JSON keys to nullable fields, with formData typed as Form; as a plain class it gets
 * no generated equals or copy.
 */
package com.torrafen.modules

import com.google.gson.annotations.SerializedName

class CreateFormResponse (
    @field:SerializedName("form_id")
    var form_id:String? = null,
    @field:SerializedName("formData")
    var formData:Form? = null,
    @field:SerializedName("user_blocked")
    var userBlocked:Boolean? = null
)
