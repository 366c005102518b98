/*
 * Wraps the formData and formResponses JSON objects; either stays null when its key is absent.
 */
package com.torrafen.kotlin_migration.modules

import com.google.gson.annotations.SerializedName

data class ResponseForms(
    @SerializedName("formData") val formData: FormData? = null,
    @SerializedName("formResponses") val formResponses: FormResponses? = null
)
