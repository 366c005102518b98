/*
 * Holds one blocked word entry parsed by Gson; _id has no annotation, so it is read from a JSON
 * key of the same name.
 */
package com.torrafen.modules

import com.google.gson.annotations.SerializedName

data class AbuseBlockWordsModuleItem(
    val _id: String,
    @SerializedName("date_created")
    val dateCreated: String,
    @SerializedName("date_edited")
    val dateEdited: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("word")
    val word: String
)
