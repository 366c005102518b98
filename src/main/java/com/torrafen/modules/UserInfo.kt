/*
 * Carries three user info strings parsed by Gson; any missing JSON key leaves null.
 */
package com.torrafen.modules

import com.google.gson.annotations.SerializedName

data class UserInfo(

    @SerializedName("user_info_1") var userInfo1: String? = null,
    @SerializedName("user_info_2") var userInfo2: String? = null,
    @SerializedName("user_info_3") var userInfo3: String? = null

)
