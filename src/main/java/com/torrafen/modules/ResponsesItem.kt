/*
 * Holds one answer to one question, read from JSON through Gson and stored as a Room row in
 * ResponsesItem. When the item is built through the constructor, scalar fields default to null and
 * the list fields default to empty lists.
 */
package com.torrafen.modules

import androidx.room.ColumnInfo
import androidx.room.Entity

import com.google.gson.annotations.SerializedName

/**
 * The two grid lists have no ColumnInfo, so Room names their columns after the properties. Gson
 * still reads them from grid_choices and checkbox_grid_choices.
 */
@Entity(tableName = "ResponsesItem")
data class ResponsesItem (
    @SerializedName("text")
    @ColumnInfo(name = "text")
    var text: String? = null,
    @SerializedName("type")
    @ColumnInfo(name = "type")
    val type: String? = null,
    @SerializedName("question_id")
    @ColumnInfo(name = "question_id")
    val questionId: String? = null,
    @SerializedName("choice")
    @ColumnInfo(name = "choice")
    val choice: String? = null,

    @SerializedName("choices")
    @ColumnInfo(name = "choices")
    val choices: List<String> = ArrayList(),
    @SerializedName("others")
    @ColumnInfo(name = "others")
    val others: String? = null,
    @SerializedName("fileSize")
    @ColumnInfo(name = "fileSize")
    var fileSize: Long? = null,
    @SerializedName(value = "grid_choices")
    var gridChoices: ArrayList<GridChoices> = ArrayList(),
    @SerializedName(value = "checkbox_grid_choices")
    var checkboxGridChoices: ArrayList<CheckBoxGridChoices> = ArrayList(),
    @SerializedName(value = "value")
    @ColumnInfo(name = "value")
    var value: Int? = null,
)
