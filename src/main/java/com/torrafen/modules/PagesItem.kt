/*
 * Describes one page of questions as it arrives in JSON and as a row of the Room table PagesItem,
 * keyed by the local pages_Id.
 */
package com.torrafen.modules

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * pages_Id starts at 0, which Room treats as unset on insert and replaces with a generated key.
 */
@Entity(tableName="PagesItem")
data class PagesItem(

	@SerializedName("questions")
	@Embedded
	var questions: List<QuestionsItem?>? = null,

	@SerializedName("_id")
	@ColumnInfo(name="_id")
	val id: String? = null,

	@SerializedName("title")
	@ColumnInfo(name="title")
	var title: String? = null


	){

	// Local row key; not part of equals/hashCode/toString
	@PrimaryKey(autoGenerate = true)
	var pages_Id: Int = 0

}
