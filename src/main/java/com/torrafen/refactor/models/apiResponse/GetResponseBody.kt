/*
 * Describes a paged form query; Gson writes each annotated field under its snake_case key, and the
 * three filters default to null.
 */
package com.torrafen.refactor.models.apiResponse

import com.google.gson.annotations.SerializedName

/**
 * limit has no annotation, so its JSON key is its own property name.
 */
data class GetResponseBody(
    @SerializedName("form_id") val formId: String,
    @SerializedName("page_index") val pageIndex: Int,
    val limit: Int,
    @SerializedName("search_text") val searchText: String? = null,
    @SerializedName("date_filter") val dateFilter: DateFilter? = null,
    @SerializedName("question_filters") val questionFilters: List<QuestionFilter>? = null
)
