package com.torrafen.modules

import com.google.gson.annotations.SerializedName as b_2

/**
 * Holds quiz ids under the "quiz_ids" key despite the property name formIds.
 */
data class ListOfQuizIds(
                         @b_2("quiz_ids")
                         var formIds: List<String>? = null
)
