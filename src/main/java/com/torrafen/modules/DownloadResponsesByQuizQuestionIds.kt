/*
 * Wraps MultipleRespondentBodyQuiz items under the JSON key download_data, not under the property
 * name deleteData.
 */
package com.torrafen.modules

import com.google.gson.annotations.SerializedName

data class DownloadResponsesByQuizQuestionIds(
    @field:SerializedName("download_data")
    val deleteData: MutableList<MultipleRespondentBodyQuiz>
)
