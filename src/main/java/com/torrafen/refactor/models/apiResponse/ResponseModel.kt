/*
 * Gson-mapped set of form responses: the response list, the form, a response count and optional
 * per-question analytics.
 */
package com.torrafen.refactor.models.apiResponse

import com.google.gson.annotations.SerializedName
import com.torrafen.refactor.models.dbmodels.Form
import com.torrafen.refactor.models.dbmodels.Response

/**
 * isAnalyticsCalculation is read from "is_analytics_calculating" and defaults to false, and
 * responseAnalytics may be null.
 */
data class ResponseModel(

    @SerializedName("response_data")
    val responseData: List<Response>,

    @SerializedName("formData")
    val form: Form,

    @SerializedName("response_count")
    val responseCount: Int,

    @SerializedName("response_analytics")
    var responseAnalytics: List<ResponseAnalytics>? = null,

    @SerializedName("is_analytics_calculating")
    var isAnalyticsCalculation: Boolean = false
)
