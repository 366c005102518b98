/*
 * Carries a user and form id pair, both mutable and nullable, under Gson's "user_id" and "form_id"
 * names.
 */
package com.torrafen.modules

import com.google.gson.annotations.SerializedName

data class LeaveCollaboration(
    @field:SerializedName("user_id")
    var userId: String? = null,
    @field:SerializedName("form_id")
    var formId: String? = null,
)
