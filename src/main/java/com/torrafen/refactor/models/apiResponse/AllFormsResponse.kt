/*
 * Holds the Form list deserialized from the "result" key, starting as an empty list.
 */
package com.torrafen.refactor.models.apiResponse

import com.google.gson.annotations.SerializedName
import com.torrafen.refactor.models.dbmodels.Form
import java.util.ArrayList

data class AllFormsResponse(
        @SerializedName("result")
        var result: ArrayList<Form> = arrayListOf()
)
