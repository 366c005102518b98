/*
 * Form and question id pair filled in from JSON.
 */
package com.torrafen.modules

import com.google.gson.annotations.SerializedName

class MultipleQuestionIds {
    @SerializedName("form_id")
    var formId: String? = null
        /**
         * The private setter leaves code outside this class able only to read it, while Gson fills
         * the field by reflection.
         */
        private set
    @SerializedName("question_id")
    var questionId: String? = null
        private set
}
