/*
 * Pairs a user id with a list of form ids, written as user_id and form_ids.
 */
package com.torrafen.modules

import com.google.gson.annotations.SerializedName

data class DeleteForm(
    @SerializedName("user_id")
    var userId: String? = null,
    @SerializedName("form_ids")
    var formIds: List<String>? = null
)
