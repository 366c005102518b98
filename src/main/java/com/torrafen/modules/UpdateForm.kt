/*
 * Wraps a form under "formsAppData"; null when that key is absent.
 */
package com.torrafen.modules

import com.google.gson.annotations.SerializedName

data class UpdateForm(
    @SerializedName("formsAppData") var formsAppData: Form? = null
)
