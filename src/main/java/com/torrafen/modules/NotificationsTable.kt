/*
 * Maps one notification from JSON through Gson and stores it as a row of the Room table
 * notifications, keyed by the server _id string.
 */
package com.torrafen.modules

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "notifications")
data class NotificationsTable(
	@SerializedName("date")
	@ColumnInfo(name="date")
	val date: String? = null,

	@SerializedName("is_notified")
	@ColumnInfo(name="is_notified")
	val isNotified: Boolean? = null,

	@SerializedName("user_id")
	@ColumnInfo(name="user_id")
	val userId: String? = null,

	@SerializedName("__v")
	val V: Int? = null,

	@SerializedName("description")
	@ColumnInfo(name="description")
	val description: String? = null,

	@PrimaryKey(autoGenerate = false)
	@SerializedName("_id")
	@ColumnInfo(name="_id")
	val id: String,

	@SerializedName("title")
	@ColumnInfo(name="title")
	val title: String? = null,

	@SerializedName("form_id")
	@ColumnInfo(name="form_id")
	val form_id: String? = null,

	@SerializedName("type")
	@ColumnInfo(name="type")
	val type: String? = null,

	@SerializedName("quiz_id")
	@ColumnInfo(name="quiz_id")
	val quiz_id: String? = null

)
