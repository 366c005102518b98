package com.torrafen.modules

import com.google.gson.annotations.SerializedName as b_2

/**
 * Defaults to null rather than an empty list; readers must check both.
 */
data class ListOfFormsIds(
                          @b_2("form_ids")
                          var formIds: List<String>? = null
)
