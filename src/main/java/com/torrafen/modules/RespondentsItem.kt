/*
 * Serves both as the Gson model for one form respondent and as a Room row in the FormResponsesDB
 * table, keyed by the _id value.
 */
package com.torrafen.modules

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * Because autoGenerate is false, the caller must supply id, and so must formId; neither has a
 * default. isSelectedDelete and formId carry no SerializedName, so Gson uses their Kotlin names.
 * The List and UserInfo columns need Room type converters.
 */
@Entity(tableName = "FormResponsesDB")
data class RespondentsItem(

  @field:SerializedName("submit_time")
  @ColumnInfo(name = "submit_time")
  val submitTime: String? = null,

  @field:SerializedName("responses")
  @ColumnInfo(name = "responses")
  var responses: List<ResponsesItem>? = null,

  @field:SerializedName("_id")
  @ColumnInfo(name = "_id")
  @PrimaryKey(autoGenerate = false)
  val id: String,

  @field:SerializedName("storage_used")
  @ColumnInfo(name = "storage_used")
  val storageUsed: Long? = null,

  @ColumnInfo(name = "is_selected_delete")
  var isSelectedDelete:Boolean = false,

  @ColumnInfo(name = "form_id")
  var formId:String,

  @field:SerializedName("form_user_data")
  @ColumnInfo(name = "form_user_data")
  val userInfo: UserInfo?=null,

  @field:SerializedName("responder_email_id")
  @ColumnInfo(name = "responder_email_id")
  val responderEmail: String?=null

)
