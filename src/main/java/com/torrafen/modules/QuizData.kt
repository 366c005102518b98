/*
 * Groups a quiz's user info, duration, setting and results, each an optional nested object that
 * Gson reads from its snake_case key.
 */
package com.torrafen.modules

import com.google.gson.annotations.SerializedName

data class QuizData(
  @field:SerializedName("user_info")
  var userInfo: UserInfo? = null,
  @field:SerializedName("duration")
  var duration: Duration? = null,
  @field:SerializedName("setting")
  var setting: Setting? = null,
  @field:SerializedName("results")
  var results: Results? = null
)
