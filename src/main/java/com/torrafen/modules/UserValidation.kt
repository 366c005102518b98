/*
 * Gson model carrying user_id, app_id, password and an is_create_password flag, all read-only and
 * nullable.
 */
package com.torrafen.modules

import com.google.gson.annotations.SerializedName

data class UserValidation constructor(
    @SerializedName("user_id")
    val userId: String? = null,
    @SerializedName("app_id")
    val appId: String? = null,
    @SerializedName("password")
    val password: String? = null,
    @SerializedName("is_create_password")
    val is_create_password: Boolean? = null
)
