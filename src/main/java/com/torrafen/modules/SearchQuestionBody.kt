/*
 * Mutable Gson request body for a paged text search of questions; every field is nullable and
 * defaults to null.
 */
package com.torrafen.modules

import com.google.gson.annotations.SerializedName

data class SearchQuestionBody(
    @field:SerializedName("user_id")
    var userId: String? = null,
    @field:SerializedName("page_index")
    var pageIndex: Int? = null,
    @field:SerializedName("limit")
    var limit: Int? = null,
    @field:SerializedName("search_text")
    var searchText: String? = null

)
