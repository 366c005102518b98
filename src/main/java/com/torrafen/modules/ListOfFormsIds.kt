/*
 * Holds a nullable list of form ids under the JSON key form_ids.
 */
package com.torrafen.modules

import com.google.gson.annotations.SerializedName

data class ListOfFormsIds(
                          @SerializedName("form_ids")
                          var formIds: List<String>? = null
)
