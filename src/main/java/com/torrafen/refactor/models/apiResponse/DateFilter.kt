/*
 * Gson model for a date filter: a required range type, plus optional from and to date-time strings
 * and a type.
 */
package com.torrafen.refactor.models.apiResponse

import com.google.gson.annotations.SerializedName

data class DateFilter(
    @SerializedName("range_type")
    var rangeType: String,

    @SerializedName("from_date_time")
    var fromDateTime: String? = null,

    @SerializedName("to_date_time")
    var toDateTime: String? = null,

    @SerializedName("type")
    var type: String? = null
)
