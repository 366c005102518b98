package com.torrafen.refactor.models.apiResponse

import com.google.gson.annotations.SerializedName

/**
 * AnswerModelRequest model class for requesting a page of answers
 *
 * @property quizId id of quiz
 * @property pageIndex for return data from this page index
 * @property limit for return data limit
 * @property dateFilter contains date filter
 * @property questionFilters contains list of question wise filter
 * @property sort contains sort settings
 * @property searchText contains search text
 */
data class AnswerModelRequest(
        @SerializedName("quiz_id") val quizId: String,
        @SerializedName("page_index") val pageIndex: Int,
        val limit: Int,
        @SerializedName("date_filter") val dateFilter: DateFilter? = null,
        @SerializedName("question_filters") val questionFilters: List<QuestionFilter>? = null,
        @SerializedName("sort") val sort: Map<String, Int>? = null,
        @SerializedName("search_text") val searchText: String? = null
)
