/*
 * String keys for stored quiz settings: a quiz flag, a duration split into hours and minutes with
 * its own enabled flag, and up to three user info entries.
 */
package com.torrafen.models;

public class QuizData {

    public static final String KEY_NAME = "quiz_data";
    public static final String IS_QUIZ = "is_quiz";
    public static final String DURATION = "duration";
    public static final String DURATION_HOURS = "hours";
    public static final String DURATION_MINUTES = "minutes";
    public static final String USER_INFO = "user_info";
    public static final String USER_INFO_1 = "user_info_1";
    public static final String USER_INFO_2 = "user_info_2";
    public static final String USER_INFO_3 = "user_info_3";
    public static final String IS_DURATION_ENABLED = "is_enabled";
}
