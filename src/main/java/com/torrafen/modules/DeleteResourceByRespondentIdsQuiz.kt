/*
 * Carries a required list of MultipleRespondentBodyQuiz entries, written under the delete_data
 * key.
 */
package com.torrafen.modules

import com.google.gson.annotations.SerializedName

data class DeleteResourceByRespondentIdsQuiz(
    @SerializedName("delete_data")
    val deleteData: List<MultipleRespondentBodyQuiz>
)
