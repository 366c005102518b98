/*
 * Describes a quiz choice, which carries an answer flag where ChoicesItem carries a target
 * question id.
 */
package com.torrafen.modules

import com.google.gson.annotations.SerializedName

/**
 * Since isAnswer is nullable, null stays distinct from false.
 */
data class ChoicesItemQuiz(
        @SerializedName("_id")
        var id: String? = null,
        @SerializedName("label")
        var label: String? = null,
        @SerializedName("is_answer")
        var isAnswer: Boolean? = null,
        @SerializedName("image_attachment")
        var imageAttachment: String? = null,
        @SerializedName("image_url")
        var imageUrl: String? = null)
