/*
 * Wraps MultipleRespondentBody items under the JSON key download_data, not under the property name
 * respondentIdsBody.
 */
package com.torrafen.modules

import com.google.gson.annotations.SerializedName

data class DownloadResponsesByRespondentIds(
    @field:SerializedName("download_data")
    val respondentIdsBody: MutableList<MultipleRespondentBody>
)
