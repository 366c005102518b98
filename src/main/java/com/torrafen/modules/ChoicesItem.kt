/*
 * Stores a question choice as a Room row in table ChoicesItem, also mapped from JSON by Gson.
 */
package com.torrafen.modules

import androidx.room.ColumnInfo
import androidx.room.Entity

import com.google.gson.annotations.SerializedName

/**
 * Only id and label get explicit column names; the other fields use their property names as
 * columns.
 */
@Entity(tableName = "ChoicesItem")
data class ChoicesItem(
        @ColumnInfo(name = "_id")
        @SerializedName("_id")
        var id: String? = null,
        @SerializedName("label")
        @ColumnInfo(name = "label")
        var label: String? = null,
        @SerializedName("target_question_id")
        var targetQuestionId: String? = null,
        @SerializedName("image_attachment")
        var imageAttachment: String? = null,
        @SerializedName("image_url")
        var imageUrl: String? = null)
