/*
 * Holds one quiz page, stored in the Room table quiz_pages with formId as its primary key.
 */
package com.torrafen.modules

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * formId has no SerializedName, so Gson matches it only by its field name. It has no default and
 * is never generated, so callers must supply it.
 */
@Entity(tableName ="quiz_pages")
data class PagesItemQuiz(

	@ColumnInfo(name = "form_id")
	@PrimaryKey(autoGenerate = false)
	var formId :String,


	@SerializedName("questions")
	@ColumnInfo(name = "questions")
	var questions : List<QuestionsItemQuiz?>? = null,

	@SerializedName("_id")
	@ColumnInfo(name="_id")
	var id: String? = null,

	@SerializedName("title")
	@ColumnInfo(name="title")
	var title: String? = null
)
