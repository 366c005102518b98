package com.torrafen.modules

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field may be left null; nothing here checks that ids are set.
 */
data class CreateGoogleSheetBody(
        @field:b_2("google_account_id")
        var googleAccountId: String ?= null,
        @field:b_2("user_id")
        var userId: String ?= null,
        @field:b_2("form_id")
        var formId: String ?= null,
        @field:b_2("time_zone_offset")
        var timeZoneOffset: Int ?= null
)
