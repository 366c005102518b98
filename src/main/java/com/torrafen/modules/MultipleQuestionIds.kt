package com.torrafen.modules

import com.google.gson.annotations.SerializedName as b_2

class MultipleQuestionIds {
    @b_2("form_id")
    var formId: String? = null
        /**
         * Private setters and no constructor: outside code can only read these.
         */
        private set
    @b_2("question_id")
    var questionId: String? = null
        private set
}
