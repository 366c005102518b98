/*
 * Holds one quiz response item as Gson maps it from JSON, each property bound to the key in its
 * SerializedName.
 */
package com.torrafen.modules

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a no-argument constructor exists; only marks and fileSize are
 * var, so only they can change after parsing.
 */
@Keep
data class ResponsesItemQuiz(

    @field:SerializedName("marks")
    var marks: Int? = null,

    @field:SerializedName("type")
    val type: String? = null,

    @field:SerializedName("choice")
    val choice: String? = null,

    @field:SerializedName("question_id")
    val questionId: String? = null,

    @field:SerializedName("text")
    val text: String? = null,

    @field:SerializedName("others")
    val others: String? = null,

    @field:SerializedName("choices")
    val choices: List<String?> = ArrayList<String?>(),

    @field:SerializedName("fileSize")
    var fileSize: Long? = null
)
