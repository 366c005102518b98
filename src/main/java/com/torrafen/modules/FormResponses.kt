/*
 * Holds the respondents recorded for one form, as decoded by Gson and stored in the Room table
 * FormResponses.
 */
package com.torrafen.modules

import androidx.room.ColumnInfo
import androidx.room.Entity

import com.google.gson.annotations.SerializedName

/**
 * formId ties these responses to a form; every property defaults to null.
 */
@Entity(tableName = "FormResponses")
data class FormResponses(

    @SerializedName("respondents")
    @ColumnInfo(name = "respondents")
    val respondents: List<RespondentsItem>? = null,

    @SerializedName("v")
    @ColumnInfo(name = "v")
    val V: Int? = null,

    @SerializedName("form_id")
    @ColumnInfo(name = "form_id")
    val formId: String? = null,

    @SerializedName("_id")
    @ColumnInfo(name = "_id")
    val id: String? = null,
)
