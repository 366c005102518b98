/*
 * Maps JSON with date, title, description and thumbnail strings; only description is read-only,
 * and the other three can be reassigned after parsing.
 */
package com.torrafen.modules

import com.google.gson.annotations.SerializedName

data class FeatureSpotLight(
    @SerializedName(value = "date") var date: String,
    @SerializedName(value = "title") var title: String,
    @SerializedName(value = "description")  val description: String,
    @SerializedName(value = "thumbnail") var thumbnail: String
)
