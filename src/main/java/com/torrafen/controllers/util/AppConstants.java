/*
 * Gathers the string keys, paths, codes and limits that the rest of the app reads instead of
 * repeating literals. These cover form and question field names, question type labels, intent
 * extra names, shared preference keys, remote config keys, request and result codes, and base URLs
 * with paths appended. A value written under one of these constants is found again only through
 * the same string, so changing a value, not a field name, changes what is stored or matched. Most
 * members are compile-time constants. SURVEY_HEART_URL, QUIZ_BASE_URL, IS_QUIZ and
 * IS_SURVEY_HEART_ADS_ALLOWED are plain static fields that any code can reassign at run time.
 */
package com.torrafen.controllers.util;

public class AppConstants
{
    /**
     * The keys from ID down to DATE_EDITED name fields of form data. Data saved under an old
     * string is no longer found by a lookup that uses the changed constant.
     */
    public final static String ID = "_id";
    public final static String FORM_ID = "form_id";
    public final static String USER_ID = "user_id";
    public final static String CREATION_SOURCE = "creation_source";
    public final static String UPDATION_SOURCE = "updation_source";
    public final static String TITLE = "title";
    public final static String DESCRIPTION = "description";
    public final static String HTTP = "http";
    public final static String THEME = "theme";
    public final static String QUESTIONS = "questions";
    public final static String IS_ACTIVE = "is_active";
    /**
     * The field is named IS_VALID_FORM but its key is "is_valid"; lookups match on the value, not
     * the name.
     */
    public final static String IS_VALID_FORM = "is_valid";
    public final static String IS_ANSWER = "is_answer";
    public final static String CORRECT_ANSWER = "correct_answer";
    public final static String MARKS = "marks";
    public final static String IS_SHOW_LOGO = "is_show_logo";
    public final static String IS_SHUFFLED = "is_shuffled";
    public final static String RESPONSE_COUNT = "response_count";
    public final static String PAGES = "pages";
    public final static String OTHERS = "others";
    public final static String DATE_CREATED = "date_created";
    public final static String DATE_EDITED = "date_edited";

    public final static String PAGE_1 = "Page 1";
    public final static String FORM_WELCOME_SCREEN = "welcome_screen";
    public final static String SHOW_QUESTION_NUMBER = "show_question_number";
    public final static String SHOW_BUTTON = "show_button";
    public final static String BUTTON_TEXT = "button_text";

    public final static String TYPE = "type";
    /**
     * Question types are plain upper-case strings, and formItemList and quizItemList below are
     * built from these same constants, so a changed value changes both lists.
     */
    public final static String SHORT_TEXT_QUESTION_TYPE = "SHORT_TEXT";
    public final static String LONG_TEXT_QUESTION_TYPE = "LONG_TEXT";
    public final static String EMAIL_QUESTION_TYPE = "EMAIL";
    public final static String NUMBER_QUESTION_TYPE = "NUMBER";
    public final static String MULTIPLE_CHOICE_QUESTION_TYPE = "MULTIPLE_CHOICE";
    public final static String CHECKBOX_CHOICE_QUESTION_TYPE = "CHECKBOX_CHOICE";
    public final static String DROPDOWN_CHOICE_QUESTION_TYPE = "DROPDOWN_CHOICE";
    public final static String STAR_RATING_SCALE_QUESTION_TYPE = "STAR_RATING_SCALE";
    public final static String DATE_QUESTION_TYPE = "DATE";
    public final static String TIME_QUESTION_TYPE = "TIME";
    public final static String SECTION_QUESTION_TYPE = "SECTION";
    public final static String IS_EMAIL = "is_email";

    public final static String CHOICES = "choices";
    public final static String TEXT = "text";
    public final static String ATTACHMENT_IMAGE = "IMAGE";
    public final static String ATTACHMENT_VIDEO = "VIDEO";
    public final static String ATTACHMENT_WEBSITE = "WEBSITE";
    public final static String ENGLISH = "English";
    public final static String RESULT_TEXT = "result";
    public final static int SHORT_ANSWER_QUIZ_MAX_LENGTH = 100;
    public final static int LONG_ANSWER_QUIZ_MAX_LENGTH = 10000;
    public final static String ALLOW_MULTIPLE_SUBMIT = "allow_multiple_submit";
    public final static String ALLOW_SUMMARY_VIEW = "allow_summary_view";
    /**
     * Every int code in this class has its own value, none repeated; a new code needs a free value
     * so a returned result cannot be taken for another request.
     */
    public final static int REQUEST_ACCOUNT_PICKER = 1000;
    public final static int REQUEST_CODE_RUN_TIME_PERMISSION = 1111;

    //formURL
    public final static String FORM_LINK_PATH = "/form";

    //Response URL
    public final static String FORM_RESPONSE_URL_PATH = "/v2/response";

    //Get Form URL
    public final static String GET_FORMS_URL_PATH = "/v2/getforms";

    //New Form Response URL
    public final static String FORM_URL_PATH = "/form/";

    //thumbnail image path
    public final static String THUMBNAIL_URL_PATH = "/images/thumbnail_512_342/";

    //Version Update
    public final static String WEB_APP_VERSION = "web_app_version";
    /**
     * Held as a double, 1.0, and paired with the WEB_APP_VERSION key above, so it is compared as a
     * number rather than as text.
     */
    public final static double EXISTING_WEB_APP_VERSION = 1.0d;

    //new users Offline Response URL
    public final static String FORM_OFFLINE_RESPONSE_V1_URL_PATH = "/v1/responses";

    //***************FORM_TYPE INTENT VALUES*******************
    public final static String INTENT_CALLED_FROM_BUILDER = "INTENT_CALLED_FROM_BUILDER";
    /**
     * Intent extra names are matched by string value on both the sending and the receiving side,
     * and two extras with the same value in one Intent overwrite each other. Several values differ
     * from their field names, e.g. INTENT_WEB_ACTIVITY_URL is "WEB_ACTIVITY_URL".
     */
    public final static String INTENT_EDIT_FORM = "INTENT_EDIT_FORM";
    public final static String INTENT_TEMPLATE_FORM = "INTENT_TEMPLATE_FORM";
    public final static String INTENT_WEB_ACTIVITY_URL = "WEB_ACTIVITY_URL";
    public final static String INTENT_SELECTED_QUESTION_INDEX = "INTENT_SELECTED_QUESTION_INDEX";
    public final static String INTENT_DUPLICATE_FORM = "INTENT_DUPLICATE_FORM";
    public final static String INTENT_DRAFT_FORM = "INTENT_DRAFT_FORM";
    public final static String INTENT_SELECTED_FORM_DATA = "INTENT_SELECTED_FORM_DATA";
    public final static String INTENT_FORM_DATA = "INTENT_FORM_DATA";
    public final static String INTENT_FORM_INDEX = "INTENT_FORM_INDEX";
    public final static String INTENT_QUESTION_CARD_DATA = "INTENT_QUESTION_CARD_DATA";
    public final static String INTENT_QUESTION_CARD_CLICKED_VIEW_ID = "INTENT_QUESTION_CARD_CLICKED_VIEW_ID";
    public final static String INTENT_FORM_ID = "INTENT_FORM_ID";
    public final static String INTENT_FORM_TITLE = "FORM_TITLE";
    public final static String INTENT_SHOW_SHARE_OPTION = "INTENT_SHOW_SHARE_OPTION";
    /**
     * Named for hiding the edit icon, but its value is "INTENT_CALLED_FROM_SHARE"; code must use
     * the constant, not a literal guessed from the name.
     */
    public final static String INTENT_DATA_HIDE_EDIT_ICON = "INTENT_CALLED_FROM_SHARE";

    public final static String INTENT_FORM_DESCRIPTION = "FORM_DESCRIPTION";
    public final static String INTENT_FORM_RESPONSE_DELETE = "INTENT_FORM_RESPONSE_DELETE";
    public final static String INTENT_FORM_RESPONSE_COUNT = "INTENT_FORM_RESPONSE_COUNT";

    //****************NOTIFICATION INTENT VALUES**************
    public final static String INTENT_RESPONSE_PUSH = "INTENT_RESPONSE_PUSH";

    public final static String APPLICATION_JSON = "application/json";

    //Quiz Sorting List
    public final static String SORT_SELECTION_KEY = "SORT_SELECTION_KEY";

    //SURVEY HEART CONSTANTS
    public final static String FORM_TYPE = "FORM_TYPE";
    /**
     * Not final, so it can be reassigned at run time. The three URLs built from it further down
     * copy its value when the class is first initialised and do not follow later changes.
     */
    public static String SURVEY_HEART_URL = "https://surveyapp.example";

    //Request and result codes
    public static final int REQUEST_CODE_SH_FORM_CONTROL = 4001;
    /**
     * Request and result codes share the 4001–4011 block, interleaved rather than grouped:
     * RESULT_CODE_PHONE_NUMBER_VERIFICATION_SUCCESS is 4003 while its request is 4004. Every value
     * up to 4011 is taken, so the next free one here is 4012.
     */
    public static final int RESULT_CODE_SH_FORM_CONTROL_DELETE = 4002;
    public static final int REQUEST_CODE_PHONE_NUMBER_VERIFICATION = 4004;
    public static final int RESULT_CODE_PHONE_NUMBER_VERIFICATION_SUCCESS = 4003;
    public static final int RESULT_CODE_RESPONSE_CHANGE_SUCCESS = 4005;
    public static final int REQUEST_CODE_IMAGE_UPLOAD_SELECTION = 4006;
    public static final int REQUEST_CODE_QUESTION_CARD = 4007;
    public static final int REQUEST_CODE_IMAGE_CROP = 4009;
    public static final int REQUEST_CODE_IN_APP_UPDATE = 4011;
    public static final int RESULT_CODE_QUESTION_CARD_DELETE_SUCCESS = 4008;
    public static final int RESULT_CODE_OFFLINE_RESPONSE_CHANGE_SUCCESS = 4010;

    public final static String FORM_QUESTION_DATA_PREFIX_KEY = "FORM_QUESTION_DATA_PREFIX_KEY";
    public final static String FORM_CURRENT_ACCOUNT_API_TOKEN = "FORM_CURRENT_ACCOUNT_API_TOKEN";
    public static final String FORM_CURRENT_ID = "FORM_CURRENT_ID";

    //NO NETWORK CALL
    public static final String CONNECTIVITY_CHANGE_ACTION = "android.net.conn.CONNECTIVITY_CHANGE";
    /**
     * Used as a prefix, so a key built from it starts with "OFFLINE_RESPONSE_" followed by
     * whatever the caller appends.
     */
    public static final String OFFLINE_RESPONSE_PREFIX = "OFFLINE_RESPONSE_";
    public static final String DRAFT_ARRAY_KEYS = "DRAFT_KEYS";

    //STATIC LABELS IN THE FORM BUILDER
    public static final String[] formItemList = {SHORT_TEXT_QUESTION_TYPE, LONG_TEXT_QUESTION_TYPE, EMAIL_QUESTION_TYPE, NUMBER_QUESTION_TYPE, MULTIPLE_CHOICE_QUESTION_TYPE, CHECKBOX_CHOICE_QUESTION_TYPE, DROPDOWN_CHOICE_QUESTION_TYPE, STAR_RATING_SCALE_QUESTION_TYPE, DATE_QUESTION_TYPE, TIME_QUESTION_TYPE, SECTION_QUESTION_TYPE};

    //Shared Preference Keys
    public static final String SURVEY_HEART_DRAFT_ARRAY_KEYS = "SURVEY_HEART_DRAFT_ARRAY_KEYS";
    public static final String COMMON_PREFERENCE_KEY = "torraFenKey";
    public static final String SURVEY_HEART_CURRENT_ACCOUNT_KEY = "SURVEY_HEART_CURRENT_ACCOUNT_KEY";
    public static final String IS_RESPONSE_LIMIT_REACHED = "is_response_limit_reached";
    public static final String IS_RESPONSE_COUNT_STORED_OFFLINE = "IS_RESPONSE_COUNT_STORED_OFFLINE";
    /**
     * DRAFT_PREFERENCE_KEY, DRAFT_ARRAY_KEYS and SURVEY_HEART_DRAFT_ARRAY_KEYS are three different
     * strings, so they address three different stored entries.
     */
    public static final String DRAFT_PREFERENCE_KEY = "drafts";

    //Themes
    public static final String AWS_S3_SPACE_NAME = "surveyheartmedia";
    /**
     * The base ends with a slash, and so does each path segment below, so each joined constant is
     * the base followed directly by its segment with a single separator. DeleteS3ImageData strips
     * this exact base from an image URL to get its object key.
     */
    public static final String SH_S3_BASE_URL_PATH = "https://media.surveyapp.example/";
    public static final String AWS_IMAGE_PATH = "images/";
    /**
     * Both operands are compile-time constants, so the concatenation folds into one constant
     * string, base plus "images/".
     */
    public static final String SH_S3_IMAGE_URL_PATH = SH_S3_BASE_URL_PATH + AWS_IMAGE_PATH;

    public static final String AWS_LOGOS_PATH = "logos/";
    public static final String SH_S3_LOGO_URL_PATH = SH_S3_BASE_URL_PATH + AWS_LOGOS_PATH;

    public static final String AWS_USERS_JSON_PATH = "users-json/";
    public static final String SH_S3_USER_IMAGE_JSON_DATA_URL_PATH = SH_S3_BASE_URL_PATH + AWS_USERS_JSON_PATH;

    public static final String AWS_THEMES_PATH = "themes/";
    public static final String SH_S3_THEME_URL_PATH = SH_S3_BASE_URL_PATH + AWS_THEMES_PATH;


    public static final String THEME_IMAGES_NAME = "theme_images";
    public static final String CLASSIC_THEME = "classic_theme";
    public static final String DARK_THEME = "dark_theme";
    public static final String THEME_CHOOSER_DIALOG = "THEME_CHOOSER_DIALOG";
    public static final String IMAGE_CHOOSER_DIALOG = "IMAGE_CHOOSER_DIALOG";

    public static final String SELECTED_LANGUAGE_CODE = "SELECTED_LANGUAGE_CODE";

    //for image upload from gallery or camera
    public static final String IMAGE_DATA_TYPE = "image/*";

    public static final String LANGUAGE_PREFERENCE_SHOWN_KEY = "LANGUAGE_PREFERENCE_SHOWN_KEY";

    //User image blocked key
    public static final String BLOCK_USER_PREFERENCE_KEY = "BLOCK_USER_PREFERENCE_KEY";
    public static final int USER_BLOCKED_CODE = 450;

    //OnBoard
    public static final String ON_BOARD_KEY = "ON_BOARD_KEY";

    //Firebase config keys
    public static final String FIREBASE_CONFIG_APP_USAGE_COUNT = "sh_app_usage_count";
    public static final String FIREBASE_CONFIG_SHOW_REVIEW_BANNER = "sh_show_app_review_alert";
    public static final String FIREBASE_CONFIG_IMAGE_THRESHOLD_KEY = "SH_IMAGE_THRESHOLD_COUNT";
    public static final String SH_RATE_CLICKED = "SH_RATE_CLICKED";
    public static final String IS_SURVEY_HEART_NOTIFICATION_ALLOWED = "IS_SURVEY_HEART_NOTIFICATION_ALLOWED";

    /**
     * The value is "SH_RESPONSE_COUNT_PREFERENCE_KEY", without "VIEWED". Stored data is found by
     * the value, so renaming the field is harmless but changing the string is not.
     */
    public static final String SH_VIEWED_RESPONSE_COUNT_PREFERENCE_KEY = "SH_RESPONSE_COUNT_PREFERENCE_KEY";

    //HELPED QUESTIONS
    public static final String SH_SEARCH_AUTOCOMPLETE_FORM_WORDS_KEY = "SH_SEARCH_AUTOCOMPLETE_FORM_WORDS_KEY";
    public static final String SH_SEARCH_AUTOCOMPLETE_QUIZ_WORDS_KEY = "SH_SEARCH_AUTOCOMPLETE_QUIZ_WORDS_KEY";

    //Fcm Token Update
    public static final String FCM_TOKEN_KEY = "FCM_TOKEN_NEW";
    public static final String FCM_TOKEN_FLAG_KEY = "NEW_FCM_TOKEN_FLAG_KEY";
    public static final String FCM_TOKEN_UPDATE_EXISTING_USER = "FCM_TOKEN_UPDATE_EXISTING_USER";

    //Unapproved Application URLs
    public final static String UNAPPROVED_FORM_APPLICATION_URL = SURVEY_HEART_URL + "/form/5eb3d579c411ae0a298e7a08";
    /**
     * Because SURVEY_HEART_URL is not final, this URL and its two neighbours are joined when the
     * class initialises, not at compile time. Each is the base, then "/form/", then a fixed path
     * segment.
     */
    public final static String UNAPPROVED_QUIZ_APPLICATION_URL = SURVEY_HEART_URL + "/form/5f211698b770fe0f8c274122";
    public final static String FEEDBACK_FORM_URL = SURVEY_HEART_URL + "/form/5e2ad7279ddceb28451312d4";

    //FIREBASE
    public static final String FIREBASE_CONFIG_APP_FORM_HOME_URL = "FORM_HOME_URL";
    public static final String FIREBASE_CONFIG_APP_QUIZ_HOME_URL = "QUIZ_HOME_URL";

    /**
     * Unlike the other field-name keys this one is not final, so any code can reassign it.
     */
    public static String IS_QUIZ = "is_quiz";

    /**
     * Mutable flag shared by every reader in the process; it starts true, and nothing in this
     * class changes it.
     */
    public static boolean IS_SURVEY_HEART_ADS_ALLOWED = true;

    //Quizzory
    public static final int REFRESH_SCREEN_CODE = 50001;

    //QUIZZORY
    public static String QUIZ_BASE_URL = "https://quizapp.example";
    public static final String QUIZZORY_BLOCK_USER_PREFERENCE_KEY = "QUIZZORY_BLOCK_USER_PREFERENCE_KEY";
    public static final String SHOW_SCREEN = "show_screen";
    public static final String SETTING = "setting";
    public static final String NOTIFICATIONS_TEXT = "notifications";
    public static final String QUIZZORY_CURRENT_ACCOUNT_API_TOKEN = "QUIZZORY_CURRENT_ACCOUNT_API_TOKEN";

    /**
     * These durations are kept as strings in milliseconds, so callers must parse them. A day is 24
     * × 60 × 60 × 1000 = 86400000 and a week 7 days = 604800000. The month (30 days, 2592000000)
     * and the year (365 days, 31536000000) exceed Integer.MAX_VALUE of 2147483647, so they need
     * Long.parseLong, not Integer.parseInt.
     */
    public static final String LAST_DAY_MILLI_SECONDS = "86400000";
    public static final String LAST_WEEK_MILLI_SECONDS = "604800000";
    public static final String LAST_MONTH_MILLI_SECONDS = "2592000000";
    public static final String LAST_YEAR_MILLI_SECONDS = "31536000000";
    public static final String LAST_MINUTE_MILLI_SECONDS = "60000";
    public static final String LIFE_TIME_MILLI_SECONDS = "1496255400000";

    /**
     * Holds 5 of the 11 types in formItemList, in the same relative order. It leaves out email,
     * number, checkbox, star rating, date and time.
     */
    public static final String[] quizItemList = {SHORT_TEXT_QUESTION_TYPE, LONG_TEXT_QUESTION_TYPE, MULTIPLE_CHOICE_QUESTION_TYPE, DROPDOWN_CHOICE_QUESTION_TYPE, SECTION_QUESTION_TYPE};

    /**
     * REQUEST_CODE_FORM_EVENTS (1011) sits outside the 4001–4011 block. REFRESH_LOCAL_FORMS_CODE
     * (50002) follows REFRESH_SCREEN_CODE (50001).
     */
    public static final int REQUEST_CODE_FORM_EVENTS = 1011;
    public static final int REFRESH_LOCAL_FORMS_CODE = 50002;
}
