/*
 * Requests one page of billing history, chosen by page_index and limit.
 */
package com.torrafen.refactor.models.apiResponse

import com.google.gson.annotations.SerializedName

data class BillingHistoryBody(
        @SerializedName("page_index")
        var pageIndex: Int,
        @SerializedName("limit")
        var limit: Int
)
