/*
 * Pairs a form's FormData with its FormResponses; each is optional and stays null when the JSON
 * leaves it out.
 */
package com.torrafen.modules

import androidx.room.ColumnInfo

import com.google.gson.annotations.SerializedName

data class ResponseForms(
    @SerializedName("formData")
    @ColumnInfo(name = "formData")
    val formData: FormData? = null,
    @SerializedName("formResponses")
    @ColumnInfo(name = "formResponses")
    val formResponses: FormResponses? = null
)
