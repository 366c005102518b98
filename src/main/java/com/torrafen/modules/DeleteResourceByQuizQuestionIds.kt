/*
 * Carries a required list of ResourceByQuizQuestionIdsBody entries, written under the delete_data
 * key.
 */
package com.torrafen.modules

import com.google.gson.annotations.SerializedName

data class DeleteResourceByQuizQuestionIds(
    @SerializedName("delete_data")
    val deleteData: List<ResourceByQuizQuestionIdsBody>
)
