/*
 * Bundles a Google account id, user id, form id and an integer time-zone offset, which Gson writes
 * under the snake_case keys named on each field.
 */
package com.torrafen.modules

import com.google.gson.annotations.SerializedName

data class CreateGoogleSheetBody(
        @field:SerializedName("google_account_id")
        var googleAccountId: String ?= null,
        @field:SerializedName("user_id")
        var userId: String ?= null,
        @field:SerializedName("form_id")
        var formId: String ?= null,
        @field:SerializedName("time_zone_offset")
        var timeZoneOffset: Int ?= null
)
