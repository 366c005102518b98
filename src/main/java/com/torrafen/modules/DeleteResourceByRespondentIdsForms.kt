/*
 * Carries a required list of MultipleRespondentBody entries, written under the delete_data key.
 */
package com.torrafen.modules

import com.google.gson.annotations.SerializedName

data class DeleteResourceByRespondentIdsForms(
    @SerializedName("delete_data")
    val deleteData: List<MultipleRespondentBody>
)
