/*
 * Carries a nullable list read from the JSON key quiz_ids, exposed as formIds.
 */
package com.torrafen.modules

import com.google.gson.annotations.SerializedName

data class ListOfQuizIds(
                         @SerializedName("quiz_ids")
                         var formIds: List<String>? = null
)
