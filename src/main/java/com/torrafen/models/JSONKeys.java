/*
 * Collects string constants whose values are JSON field names, so code can read and write those
 * fields by constant. Most names match their values in upper case, but a few do not, such as
 * DURATION_MINUTES, FORM_RESPONSES and IS_DURATION_ENABLED.
 */
package com.torrafen.models;

public class JSONKeys {
    public static final String LABEL = "label";
    /**
     * The value is the bare "minutes", and the next is "hours", without the DURATION_ prefix of
     * the constant names.
     */
    public static final String DURATION_MINUTES = "minutes";
    public static final String DURATION_HOURS = "hours";
    public static final String SUBMIT_TIME = "submit_time";
    public static final String CORRECT = "correct";
    public static final String WRONG = "wrong";
    public static final String SKIPPED = "skipped";
    public static final String TOTAL = "total";
    public static final String CORRECT_PERCENTAGE = "correct_percentage";
    public static final String QUESTION_ID = "question_id";
    public static final String ANSWER_ID = "answer_id";
    public static final String ANSWER_IDS = "answer_ids";
    public static final String IS_EVALUATED = "is_evaluated";
    public static final String CHOICE = "choice";
    public static final String RESULTS = "results";
    public static final String RESPONDENTS = "respondents";
    public static final String STATUS = "status";
    public static final String MAX_VALUE = "max_value";
    public static final String USER_INFO = "user_info";
    public static final String USER_INFO_1 = "user_info_1";
    public static final String USER_INFO_2 = "user_info_2";
    public static final String USER_INFO_3 = "user_info_3";
    public static final String RESPONSES = "responses";
    public static final String SETTING = "setting";
    /**
     * These two values are camelCase, unlike the snake_case values elsewhere, so they match only
     * keys spelled that way.
     */
    public static final String FORM_RESPONSES = "formResponses";
    public static final String FORM_DATA = "formData";
    public static final String IS_QUIZ = "is_quiz";
    public static final String IS_QUIZZORY_V2 = "is_quizzory_v2";
    public static final String DURATION = "duration";
    /**
     * The value is "is_enabled", so this constant matches that bare key and not one spelled
     * is_duration_enabled.
     */
    public static final String IS_DURATION_ENABLED = "is_enabled";
    public static final String QUIZ_DATA = "quiz_data";
    public static final String QUIZ_ID = "quiz_id";
    public static final String IS_SHOW_CORRECT_ANSWER = "is_show_correct_answer";
    public static final String IS_PUBLISH = "is_publish";

}
