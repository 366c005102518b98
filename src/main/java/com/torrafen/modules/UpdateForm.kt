package com.torrafen.modules

import com.google.gson.annotations.SerializedName as b_2

/**
 * formsAppData defaults to null, so an empty instance can be built.
 */
data class UpdateForm(
    @b_2("formsAppData") var formsAppData: Form? = null
)
