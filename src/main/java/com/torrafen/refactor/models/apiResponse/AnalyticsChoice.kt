/*
 * Describes one analytics choice: row and column ids and labels, its choice id, responder
 * selection count and ranked points; every field is nullable.
 */
package com.torrafen.refactor.models.apiResponse

import com.google.gson.annotations.SerializedName

data class AnalyticsChoice (
        @SerializedName("row_id") val rowId : String?,
        @SerializedName("column_id") val columnId : String?,
        @SerializedName("responder_selected_count") val responderSelectedCount : Long?,
        @SerializedName("responder_ranked_points") val responderRankedPoints : Double?,
        @SerializedName("row_label") val rowLabel : String?,
        @SerializedName("column_label") val columnLabel : String?,
        @SerializedName("choice_id") val choiceId : String?,
        val label : String?
)
