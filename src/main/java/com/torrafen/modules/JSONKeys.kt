/*
 * Gathers JSON key names as compile-time constants, so code that builds or reads form, quiz,
 * result and duration objects can share one spelling per key.
 */
package com.torrafen.modules

/**
 * As `const val` members, these strings are inlined where they are used, so changing a value
 * changes the key at every use.
 */
object JSONKeys {
    const val FORM_DATA = "formData"
    const val IS_PUBLISH = "is_publish"
    const val IS_QUIZZORY_V2 = "is_quizzory_v2"
    const val IS_QUIZ = "is_quiz"
    const val FORM_RESPONSES = "formResponses"
    const val STATUS = "status"
    const val ALLOW_RESPONSE_EDIT ="allow_response_edit"
    const val SETTING = "setting"
    const val QUIZ_ID = "quiz_id"
    const val USER_INFO = "user_info"
    const val USER_INFO_1 = "user_info_1"
    const val USER_INFO_2 = "user_info_2"
    const val USER_INFO_3 = "user_info_3"
    const val RESULTS = "results"
    const val IS_EVALUATED = "is_evaluated"
    const val QUESTION_ID = "question_id"
    const val ANSWER_ID = "answer_id"
    /**
     * ANSWER_ID and ANSWER_IDS differ only by a trailing "s", so picking the wrong constant still
     * compiles.
     */
    const val ANSWER_IDS = "answer_ids"
    const val IS_SHOW_CORRECT_ANSWER = "is_show_correct_answer"
    const val CORRECT_PERCENTAGE = "correct_percentage"
    const val CORRECT = "correct"
    const val WRONG = "wrong"
    const val SKIPPED = "skipped"
    const val TOTAL =  "total"
    const val RESPONDENTS =  "respondents"
    const val QUIZ_DATA = "quiz_data"
    const val RESPONSES = "responses"
    const val SUBMIT_TIME = "submit_time"
    const val DURATION = "duration"
    /**
     * These three strings carry no duration prefix; only the constant names tie "hours", "minutes"
     * and "is_enabled" to DURATION.
     */
    const val DURATION_HOURS = "hours"
    const val DURATION_MINUTES = "minutes"
    const val IS_DURATION_ENABLED = "is_enabled"
    const val SHOW_QUESTION_COUNT = "show_question_count"
    const val SHOW_QUESTION_MARKS = "show_question_marks"
    const val SHOW_ESTIMATED_TIME = "show_estimated_time"
    const val MAX_VALUE = "max_value"
    const val LABEL="label"
    const val CHOICE = "choice"

}
