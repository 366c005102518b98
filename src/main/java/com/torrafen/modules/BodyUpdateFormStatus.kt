/*
 * Request body that wraps FormsAppData under the JSON key formsAppData.
 */
package com.torrafen.modules

import com.google.gson.annotations.SerializedName

data class BodyUpdateFormStatus (

    @SerializedName("formsAppData") val formsAppData : FormsAppData? = null
)
