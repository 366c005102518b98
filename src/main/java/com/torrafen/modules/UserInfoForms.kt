/*
 * Room entity for table User_Info_form holding one Gson-parsed user info string.
 */
package com.torrafen.modules

import androidx.room.Entity
import com.google.gson.annotations.SerializedName

@Entity(tableName = "User_Info_form")
data class UserInfoForms(
    @SerializedName("user_info_1") var userInfo1: String? = null
)
