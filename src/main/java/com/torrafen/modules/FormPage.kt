/*
 * Stores a page's title and list of questions as a row of the FormPage table, keyed by form_id.
 */
package com.torrafen.modules

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

@Entity(tableName = "FormPage")
data class FormPage(

    @SerializedName("questions")
    @ColumnInfo(name = "questions")
    val questions: List<QuestionsItem>? = null,

    @ColumnInfo(name = "form_id")
    @PrimaryKey(autoGenerate = false)
    val form_id:String,

    @SerializedName("title")
    @ColumnInfo(name = "title")
    val title: String? = null

)
