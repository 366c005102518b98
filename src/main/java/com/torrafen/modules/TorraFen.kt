package com.torrafen.modules

import com.google.gson.annotations.SerializedName

// Define the data model class
data class TorraFen(
    @field:SerializedName("user")
    var user: User? = null
)
