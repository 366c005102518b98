package com.torrafen.modules

import com.google.gson.annotations.SerializedName

/**
 * Wraps the payload under the "torraFen" key. A missing key leaves torraFen null.
 */
data class UserInfoForm constructor(
    @SerializedName("torraFen")
    var torraFen : TorraFen? = null
)
