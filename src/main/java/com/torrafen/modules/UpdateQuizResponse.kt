/*
 * Gson model holding a result flag, a Quiz under formData, and the user_blocked and
 * user_can_save_data flags; any absent key stays null.
 */
package com.torrafen.modules

import com.google.gson.annotations.SerializedName

class UpdateQuizResponse constructor(
    @SerializedName("result")
    var result: Boolean? = null,
    @SerializedName("formData")
    var formData: Quiz? = null,
    @SerializedName("user_blocked")
    var userBlocked: Boolean? = null,
    @SerializedName("user_can_save_data")
    var user_can_save_data: Boolean? = null
)
