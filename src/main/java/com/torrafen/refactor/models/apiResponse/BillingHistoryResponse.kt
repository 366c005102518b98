/*
 * Gson model pairing a list of billing history items with a total count.
 */
package com.torrafen.refactor.models.apiResponse

import com.google.gson.annotations.SerializedName
import com.torrafen.refactor.models.dbmodels.BillingHistoryItem

/**
 * Absent JSON keys still leave these non-null fields null after parsing.
 */
data class BillingHistoryResponse (
    @SerializedName("billing_history")
    var billingHistory: List<BillingHistoryItem>,

    @SerializedName("total_billing_history_count")
    var totalBillingHistoryCount: Int
)
