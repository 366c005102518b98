/*
 * Wraps ArrayListOfQuestions items under the JSON key download_data, not under the property name
 * questionsIdsBody.
 */
package com.torrafen.modules

import com.google.gson.annotations.SerializedName

data class DownloadResponsesByQuestionIds(
    @field:SerializedName("download_data")
    val questionsIdsBody: MutableList<ArrayListOfQuestions>
)
