/*
 * Collects the app's shared constants in one singleton: remote base URLs and S3 prefixes,
 * preference and Remote Config keys, intent extra keys, request codes, question type identifiers
 * and the groupings built from them, JSON field names, chart colors and two sort enums. const val
 * members are inlined into callers at compile time and do not trigger object initialization. The
 * @JvmField var members are mutable static fields that code can reassign at run time. Values
 * derived from them while the object initializes keep the value current at that moment. The first
 * access to any non-const member runs the initializer, which also parses every chart color.
 */
package com.torrafen.refactor.utils

import android.graphics.Color

object AppConstants {

    /**
     * Each S3 path here is SH_S3_BASE_URL_PATH followed by the matching AWS_*_PATH prefix below,
     * and each ends in a slash so a file name can be appended directly. The two sets are separate
     * literals, and the bucket name AWS_S3_SPACE_NAME also appears in the host, so changing a
     * bucket or folder means editing both places.
     */
    const val SH_S3_IMAGE_URL_PATH = "https://appmedia.s3.example/images/"
    const val SH_S3_LOGO_URL_PATH = "https://appmedia.s3.example/logos/"
    const val SH_S3_THEME_URL_PATH = "https://appmedia.s3.example/themes/"
    const val SH_S3_USER_IMAGE_JSON_DATA_URL_PATH =
        "https://appmedia.s3.example/users-json/"
    const val SH_S3_BASE_URL_PATH = "https://appmedia.s3.example/"

    /**
     * Unlike the S3 paths above, this has no trailing slash, so a joined path needs the separator
     * added.
     */
    @JvmField
    var IMAGE_PATH_URL =
        "https://appmedia.s3.example/public/images"
    /**
     * These hosts end without a slash, so paths such as FORM_URL_PATH start with one. The two
     * UNAPPROVED_*_APPLICATION_URL values copy SURVEY_HEART_URL once during initialization and do
     * not follow a later reassignment.
     */
    @JvmField
    var SURVEY_HEART_URL = "https://forms.example"
    @JvmField
    var QUIZ_BASE_URL = "https://quiz.example"
    @JvmField
    var SURVEY_HEART_SHARE_URL = "https://form.short.example"
    @JvmField
    var SURVEY_HEART_URL_NEW = "https://short.example"


    /**
     * The string values, not the constant names, are the stored keys, so changing a value stops
     * lookups from finding entries written under the old one.
     */
    const val COMMON_PREFERENCE_KEY = "torraFenKey"
    const val SELECTED_LANGUAGE_CODE = "SELECTED_LANGUAGE_CODE"
    const val SORT_SELECTION_KEY = "SORT_SELECTION_KEY"
    const val FORM_SORT_SELECTION_KEY = "FORM_SORT_SELECTION_KEY"
    const val QUIZ_SORT_SELECTION_KEY = "QUIZ_SORT_SELECTION_KEY"
    const val DRAFT_PREFERENCE_KEY = "drafts"
    /**
     * Several values differ from their constant names, for example FCM_TOKEN_KEY and
     * SH_VIEWED_RESPONSE_COUNT_PREFERENCE_KEY, so search stored data by value, not by name.
     */
    const val FCM_TOKEN_KEY = "FCM_TOKEN_NEW"
    const val BLOCK_USER_PREFERENCE_KEY = "BLOCK_USER_PREFERENCE_KEY"
    const val QUIZZORY_BLOCK_USER_PREFERENCE_KEY = "QUIZZORY_BLOCK_USER_PREFERENCE_KEY"
    const val IS_SURVEY_HEART_NOTIFICATION_ALLOWED = "IS_SURVEY_HEART_NOTIFICATION_ALLOWED"
    const val IS_SOCIAL_MEDIA_BUTTON_CLICKED_KEY = "IS_SOCIAL_MEDIA_BUTTON_CLICKED_KEY"
    const val FORM_CURRENT_ACCOUNT_API_TOKEN = "FORM_CURRENT_ACCOUNT_API_TOKEN"
    const val QUIZZORY_CURRENT_ACCOUNT_API_TOKEN = "QUIZZORY_CURRENT_ACCOUNT_API_TOKEN"
    const val FORM_BLOCK_ABUSE_WORDS_KEY = "FORM_BLOCK_ABUSE_WORDS_KEY"
    const val QUIZ_BLOCK_ABUSE_WORDS_KEY = "QUIZ_BLOCK_ABUSE_WORDS_KEY"
    const val SH_SEARCH_AUTOCOMPLETE_FORM_WORDS_KEY = "SH_SEARCH_AUTOCOMPLETE_FORM_WORDS_KEY"
    const val SH_SEARCH_AUTOCOMPLETE_QUIZ_WORDS_KEY = "SH_SEARCH_AUTOCOMPLETE_QUIZ_WORDS_KEY"
    const val SH_VIEWED_RESPONSE_COUNT_PREFERENCE_KEY = "SH_RESPONSE_COUNT_PREFERENCE_KEY"
    const val SURVEY_HEART_CURRENT_ACCOUNT_KEY = "SURVEY_HEART_CURRENT_ACCOUNT_KEY"
    const val FORM_CURRENT_ID = "FORM_CURRENT_ID"
    const val ADS_CONFIGURATION = "ads_configuration"
    /**
     * Equals the platform's connectivity change broadcast action string.
     */
    const val CONNECTIVITY_CHANGE_ACTION = "android.net.conn.CONNECTIVITY_CHANGE"

    //Firebase keys
    const val FIREBASE_CONFIG_IMAGE_THRESHOLD_KEY = "SH_IMAGE_THRESHOLD_COUNT"
    /**
     * Remote Config keys mix lower case and upper case styles, and each must match its parameter
     * name exactly.
     */
    const val FIREBASE_CONFIG_SHOW_REVIEW_BANNER = "sh_show_app_review_alert"
    const val FIREBASE_CONFIG_APP_FORM_HOME_URL = "FORM_HOME_URL"
    const val FIREBASE_CONFIG_APP_QUIZ_HOME_URL = "QUIZ_HOME_URL"
    const val FIREBASE_CONFIG_APP_USAGE_COUNT = "sh_app_usage_count"

    const val SURVEY_HEART_DRAFT_ARRAY_KEYS = "SURVEY_HEART_DRAFT_ARRAY_KEYS"
    const val SURVEY_HEART_USAGE_COUNT = "SH_USAGE_COUNT"
    const val SH_RATE_CLICKED = "SH_RATE_CLICKED"

    // Aws S3 Constants
    /** The S3 endpoint; null is AWS. Tests and the start point it at stubs' LocalS3Server on 127.0.0.1. */
    @JvmField
    var AWS_S3_ENDPOINT: String? = null
    /**
     * Each prefix ends in a slash and has no leading slash, so an object key is prefix plus file
     * name, for example images/ followed by a file name.
     */
    const val AWS_S3_SPACE_NAME = "appmedia"
    const val AWS_IMAGE_PATH = "images/"
    const val AWS_LOGOS_PATH = "logos/"
    const val AWS_THEME_PATH = "themes/"
    const val AWS_USERS_JSON_PATH = "users-json/"


    //Request Codes
    const val REQUEST_CODE_RUN_TIME_PERMISSION = 1111
    const val REQUEST_CODE_IN_APP_UPDATE = 4011
    const val CAMERA_PERMISSION_REQUEST_CODE = 101
    const val REQUEST_CODE_IMAGE_UPLOAD_SELECTION = 4006

    //Result Codes
    const val RESULT_CODE_QUESTION_CARD_DELETE_SUCCESS = 4008


    //Premium plans
    const val OPEN_PREMIUM_SCREEN = "OPEN_PREMIUM_SCREEN"
    const val ALLOW_MULTIPLE_SUBMIT = "allow_multiple_submit"
    const val ALLOW_SUMMARY_VIEW = "allow_summary_view"
    const val SHOW_QUESTION_NUMBER = "show_question_number"
    const val CONFIRMATION_MESSAGE = "confirmation_message"
    /**
     * Each yearly ID is its monthly counterpart plus the .yearly suffix. The free ID has no yearly
     * pair.
     */
    const val PREMIUM_FREE_ID = "com.torrafen.free"
    const val PREMIUM_STARTER_ID = "com.torrafen.starter"
    const val PREMIUM_SILVER_ID = "com.torrafen.silver"
    const val PREMIUM_GOLD_ID = "com.torrafen.gold"
    const val PREMIUM_BRONZE_ID = "com.torrafen.bronze"
    const val PREMIUM_STARTER_ID_YEARLY = "com.torrafen.starter.yearly"
    const val PREMIUM_SILVER_ID_YEARLY = "com.torrafen.silver.yearly"
    const val PREMIUM_GOLD_ID_YEARLY = "com.torrafen.gold.yearly"
    const val PREMIUM_BRONZE_ID_YEARLY = "com.torrafen.bronze.yearly"


    //User preference keys
    const val USER_INFO_FORM = "user_info_form"
    const val DRAFT_CONVERTED_KEY = "DRAFT_CONVERTED_KEY"
    const val NOTIFICATIONS_TEXT = "notifications"

    //Notification keys
    const val INTENT_NOTIFICATION_PUSH = "INTENT_NOTIFICATION_PUSH"
    const val GENERAL_NOTIFICATION = "GENERAL_NOTIFICATION"
    const val SYNC_NOTIFICATION = "SYNC_NOTIFICATION"
    const val INTENT_RESPONSE_PUSH = "INTENT_RESPONSE_PUSH"
    /**
     * FORM_ID and INTENT_FORM_ID are different keys with different values, so an extra put under
     * one is not found under the other.
     */
    const val FORM_ID = "form_id"

    // Intent Keys
    const val INTENT_FORM_DATA = "INTENT_FORM_DATA"
    const val INTENT_FORM_INDEX = "INTENT_FORM_INDEX"
    const val INTENT_IS_OWNER = "INTENT_IS_OWNER"
    const val INTENT_FORM_RESPONSE_COUNT = "INTENT_FORM_RESPONSE_COUNT"
    const val INTENT_SELECTED_QUESTION_INDEX = "INTENT_SELECTED_QUESTION_INDEX"
    const val INTENT_EDIT_FORM = "INTENT_EDIT_FORM"
    const val INTENT_BLANK_FORM = "INTENT_BLANK_FORM"
    const val INTENT_TEMPLATE_FORM = "INTENT_TEMPLATE_FORM"
    const val INTENT_SHOW_SHARE_OPTION = "INTENT_SHOW_SHARE_OPTION"
    const val INTENT_DUPLICATE_FORM = "INTENT_DUPLICATE_FORM"
    const val INTENT_DRAFT_FORM = "INTENT_DRAFT_FORM"
    /**
     * Some values differ from their names (this one, INTENT_FORM_TITLE and
     * INTENT_DATA_HIDE_EDIT_ICON), so sender and receiver must use the same constant, not a
     * guessed string.
     */
    const val INTENT_WEB_ACTIVITY_URL = "WEB_ACTIVITY_URL"
    const val INTENT_EDIT_MARKS = "INTENT_EDIT_MARKS"
    const val IS_IMPORT = "IS_IMPORT"
    const val INTENT_FORM_TITLE = "FORM_TITLE"
    const val INTENT_FORM_DESCRIPTION = "FORM_DESCRIPTION"
    const val INTENT_QUESTION_CARD_CLICKED_VIEW_ID = "INTENT_QUESTION_CARD_CLICKED_VIEW_ID"
    const val INTENT_SELECTED_FORM_DATA = "INTENT_SELECTED_FORM_DATA"
    const val INTENT_CALLED_FROM_BUILDER = "INTENT_CALLED_FROM_BUILDER"
    const val INTENT_FORM_ID = "INTENT_FORM_ID"
    const val INTENT_DATA_HIDE_EDIT_ICON = "INTENT_CALLED_FROM_SHARE"


    //Constants separated by app
    const val SHORT_ANSWER_QUIZ_MAX_LENGTH = 100
    const val LONG_ANSWER_QUIZ_MAX_LENGTH = 10000
    const val PICTURE_QT_MAX_OPTIONS = 50
    const val GRID_OPTION_LIMIT = 20
    const val SLIDER_MIN_VALUE = -10000
    const val SLIDER_MAX_VALUE = 10000
    /**
     * These values are the type identifiers themselves. PICTURE_CHOICE_QUESTION_TYPE and
     * RANKING_QUESTION_TYPE hold strings that differ from their constant names.
     */
    const val SHORT_TEXT_QUESTION_TYPE = "SHORT_TEXT"
    const val LONG_TEXT_QUESTION_TYPE = "LONG_TEXT"
    const val EMAIL_QUESTION_TYPE = "EMAIL"
    const val MULTIPLE_CHOICE_QUESTION_TYPE = "MULTIPLE_CHOICE"
    const val CHECKBOX_GRID_QUESTION_TYPE = "CHECKBOX_GRID"
    const val CHECKBOX_CHOICE_QUESTION_TYPE = "CHECKBOX_CHOICE"
    const val DROPDOWN_CHOICE_QUESTION_TYPE = "DROPDOWN_CHOICE"
    const val PICTURE_CHOICE_QUESTION_TYPE = "PICTURE_QUESTION"
    const val MULTIPLE_CHOICE_GRID_QUESTION_TYPE = "MULTIPLE_CHOICE_GRID"
    const val LINEAR_SCALE_QUESTION_TYPE = "LINEAR_SCALE"
    const val RANKING_QUESTION_TYPE = "RANKING_CHOICE"
    const val AGREEMENT_QUESTION_TYPE = "AGREEMENT"
    const val SLIDER_QUESTION_TYPE = "SLIDER"
    const val SECTION_QUESTION_TYPE = "SECTION"
    const val SIGNATURE_QUESTION_TYPE = "SIGNATURE_QUESTION"
    const val NUMBER_QUESTION_TYPE = "NUMBER"
    const val STAR_RATING_SCALE_QUESTION_TYPE = "STAR_RATING_SCALE"
    const val SMILEY_QUESTION_TYPE = "SMILEY"
    const val DATE_QUESTION_TYPE = "DATE"
    const val TIME_QUESTION_TYPE = "TIME"
    const val FILE_UPLOAD_QUESTION_TYPE = "FILE_UPLOAD"
    const val GRID_TYPE = "GRID"
    const val OTHERS_VIEW_ALL_TAG = "OTHERS_VIEW_ALL"
    const val QUESTION_TITLE = "questions_title"
    const val IMAGE_CHOOSER_DIALOG = "IMAGE_CHOOSER_DIALOG"
    const val THEME_CHOOSER_DIALOG = "THEME_CHOOSER_DIALOG"
    const val IMAGE_DATA_TYPE = "image/*"
    const val ALL_FORMS = "ALL FORMS"
    const val FORM_TITLE = "Forms"
    const val QUIZ_TITLE = "Quizzes"

    //Quiz_constants
    const val QUIZ_ID = "Quiz_ID"


    @JvmField
    var IS_QUIZ = "is_quiz"
    //user types
    const val COLLABORATOR_ROLE_ID = "COLLABORATOR_ROLE_ID"

    //Answers Page Size
    const val ANSWERS_PAGE_SIZE = 50
    const val RESPONSES_PAGE_SIZE = 50

    //contants with value
    const val USER_ID = "user_id"
    const val PAGES = "pages"
    const val TITLE = "title"
    const val SHOW_SCREEN = "show_screen"
    const val ID = "_id"
    const val FORM_WELCOME_SCREEN = "welcome_screen"
    const val DESCRIPTION = "description"
    const val BUTTON_TEXT = "button_text"
    const val SHOW_BUTTON = "show_button"
    const val QUESTIONS = "questions"
    const val TYPE = "type"
    const val COLUMNS = "columns"
    const val ROWS = "rows"
    const val IS_ACTIVE = "is_active"
    const val IS_VALID_FORM = "is_valid"
    const val QUESTION_ID = "question_id"
    const val IS_EMAIL = "is_email"
    const val THEME = "theme"
    const val CHOICES = "choices"
    const val TEXT = "text"
    const val OTHERS = "others"
    const val NAME_KEY = "name"
    const val DIAL_CODE_KEY = "dial_code"
    const val EMOJI_KEY = "emoji"
    const val DARK_THEME = "dark_theme"
    const val CLASSIC_THEME = "classic_theme"
    const val FORM_IMAGES_NAME = "form_images"
    const val THEME_IMAGES_NAME = "theme_images"
    const val IS_SHOW_LOGO = "is_show_logo"
    const val IS_SHUFFLED = "is_shuffled"
    const val CREATION_SOURCE = "creation_source"
    const val DATE_CREATED = "date_created"
    const val UPDATION_SOURCE = "updation_source"
    const val DATE_EDITED = "date_edited"
    /**
     * The leading slash joins onto the slash-less hosts above: a host plus FORM_URL_PATH plus an
     * id gives a single separator at each joint.
     */
    const val FORM_URL_PATH = "/form/"
    const val GET_FORMS_URL_PATH = "/v2/getforms"
    const val THUMBNAIL_URL_PATH = "/thumbnail_512_342/"
    const val PAGE_1 = "Page 1"
    const val MONTHLY = "MONTHLY"
    const val YEARLY = "YEARLY"
    const val SETTING = "setting"
    const val USER_BLOCKED_CODE = 450


    //Countdown milliSeconds
    const val LAST_MINUTE_MILLI_SECONDS = "60000"
    const val LAST_DAY_MILLI_SECONDS = "86400000"
    const val LAST_WEEK_MILLI_SECONDS = "604800000"
    const val LAST_MONTH_MILLI_SECONDS = "2592000000"
    const val LAST_YEAR_MILLI_SECONDS = "31536000000"
    const val LIFE_TIME_MILLI_SECONDS = "1496255400000"
    const val ACKNOWLEDGEMENT_STATE_PENDING = "ACKNOWLEDGEMENT_STATE_PENDING"
    const val UNVERIFIED_PURCHASE_TOKEN = "Unverified Purchase Token"
    var PRICING_PAGE_LINK = "https://forms.example/pricing"
    const val COULD_NOT_VERIFY = "Could Not Verify Purchase Token"
    const val IS_RESPONSE_LIMIT_REACHED = "is_response_limit_reached"
    const val IS_CHECKED = "IS_CHECKED"
    const val IS_RESPONSE_COUNT_STORED_OFFLINE = "IS_RESPONSE_COUNT_STORED_OFFLINE"
    const val OFFLINE_RESPONSE_PREFIX = "OFFLINE_RESPONSE_"


    //static value
    const val ATTACHMENT_IMAGE = "IMAGE"
    const val ATTACHMENT_VIDEO = "VIDEO"
    const val ATTACHMENT_WEBSITE = "WEBSITE"
    const val WEB_APP_VERSION = "web_app_version"
    const val HTTP = "http"
    /**
     * This is a Double. A numerically compared version therefore orders 1.10 below 1.3, because
     * 1.10 parses to 1.1.
     */
    const val EXISTING_WEB_APP_VERSION = 1.3

    // Notification channels

    const val NOTIFICATION_COLLABORATOR_REMOVED = "collab_removed"
    const val NOTIFICATION_ROLE_CHANGED = "collab_role_changed"
    const val FORM_TYPE = "FORM_TYPE"
    // Summary Page constants
    const val IS_ANSWER = "is_answer"
    const val REFRESH_SCREEN_CODE = 50001
    const val FAVOURITE = "FAVOURITE"
    const val DELETE = "DELETE"
    const val UPDATE = "UPDATE"
    const val ADDED = "ADDED"

    /**
     * Mixes exact types, including several zip variants and application/octet-stream, with
     * wildcard families for image, video and audio. The array is a val, but its elements can still
     * be reassigned by any code that holds it.
     */
    val mimeTypes: Array<String> = arrayOf(
        "application/x-zip-compressed",
        "application/zip",
        "application/octet-stream",
        "multipart/x-zip",

        "application/vnd.openxmlformats-officedocument.presentationml.presentation",
        "application/vnd.ms-powerpoint",

        "application/vnd.openxmlformats-officedocument.wordprocessingml.document",

        "application/vnd.ms-excel",
        "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
        "text/csv",

        "text/plain",
        "image/*",
        "video/*",
        "application/pdf",
        "audio/*"
    )

    const val RESPONSE_COUNT = "response_count"
    /**
     * Seven types: the three in FORM_CHOICE_TEXT_LIST plus star rating, smiley, linear scale and
     * agreement. It contains no grid or picture type.
     */
    val CHOICE_QUESTION_TYPES: Array<String> =
        arrayOf(
            MULTIPLE_CHOICE_QUESTION_TYPE,
            CHECKBOX_CHOICE_QUESTION_TYPE,
            DROPDOWN_CHOICE_QUESTION_TYPE,
            STAR_RATING_SCALE_QUESTION_TYPE,
            SMILEY_QUESTION_TYPE,
            LINEAR_SCALE_QUESTION_TYPE,
            AGREEMENT_QUESTION_TYPE
        )


    //Form Constants

    const val IS_LOGIC_ENABLED = "is_logic_enabled"

    //event Dialog constants
    const val MAIL_SUPPORT_KEY = "Email"
    const val PHONE_SUPPORT_KEY = "Phone"

    const val MAX_USER_FILE_STORAGE = 1.024E9

    /**
     * Lists 22 entries. Each of the seven entries in quizItemList also appears here.
     */
    @JvmField
    val formItemList =
        arrayOf(
            SHORT_TEXT_QUESTION_TYPE, //"SHORT_TEXT"
            EMAIL_QUESTION_TYPE, //"EMAIL"
            LONG_TEXT_QUESTION_TYPE, //"LONG_TEXT"
            NUMBER_QUESTION_TYPE, //"NUMBER"
            MULTIPLE_CHOICE_QUESTION_TYPE, //"MULTIPLE_CHOICE"
            MULTIPLE_CHOICE_GRID_QUESTION_TYPE,//"MULTIPLE_CHOICE_GRID"
            CHECKBOX_CHOICE_QUESTION_TYPE, //"CHECKBOX_CHOICE"
            CHECKBOX_GRID_QUESTION_TYPE,//"CHECKBOX_GRID"
            DROPDOWN_CHOICE_QUESTION_TYPE, //"DROPDOWN_CHOICE"
            LINEAR_SCALE_QUESTION_TYPE, //"LINEAR_SCALE"
            SLIDER_QUESTION_TYPE, //"SLIDER"
            PICTURE_CHOICE_QUESTION_TYPE,//"PICTURE_QUESTION"
            AGREEMENT_QUESTION_TYPE, //"AGREEMENT"
            RANKING_QUESTION_TYPE, //"RANKING_CHOICE"
            SIGNATURE_QUESTION_TYPE,//"SIGNATURE_QUESTION"
            "",
            STAR_RATING_SCALE_QUESTION_TYPE,//"STAR_RATING_SCALE"
            SMILEY_QUESTION_TYPE,//"SMILEY"
            DATE_QUESTION_TYPE, //"DATE"
            TIME_QUESTION_TYPE, //"TIME"
            FILE_UPLOAD_QUESTION_TYPE, //"FILE_UPLOAD"
            SECTION_QUESTION_TYPE //"SECTION"
        )

    @JvmField
    val quizItemList = arrayOf(
        SHORT_TEXT_QUESTION_TYPE, //"SHORT_TEXT"
        LONG_TEXT_QUESTION_TYPE, //"LONG_TEXT"
        MULTIPLE_CHOICE_QUESTION_TYPE, //"MULTIPLE_CHOICE"
        DROPDOWN_CHOICE_QUESTION_TYPE, //"DROPDOWN_CHOICE"
        PICTURE_CHOICE_QUESTION_TYPE,//"PICTURE_QUESTION"
        FILE_UPLOAD_QUESTION_TYPE, //"FILE_UPLOAD"
        SECTION_QUESTION_TYPE, //"SECTION"
    )

    /*
    * ========================================================================
    * FEEDBACK
    * ========================================================================
    */
    @JvmField
    val FEEDBACK_FORM_URL: String = "https://forms.example/form/5e2ad7279ddceb28451312d4"
    /**
     * Built from SURVEY_HEART_URL when the object initializes, unlike FEEDBACK_FORM_URL, which is
     * a fixed literal.
     */
    @JvmField
    val UNAPPROVED_FORM_APPLICATION_URL =
        SURVEY_HEART_URL + "/form/5eb3d579c411ae0a298e7a08"

    // quiz application Url
    @JvmField
    val UNAPPROVED_QUIZ_APPLICATION_URL: String =
        AppConstants.SURVEY_HEART_URL + "/form/5f211698b770fe0f8c274122"

    /**
     * The text list, the choice list and the grid list share no entries. Together they cover six
     * text-entry types, three single-list choice types and two grid types.
     */
    val FORM_ITEM_TEXT_LIST = arrayOf(
        SHORT_TEXT_QUESTION_TYPE,
        LONG_TEXT_QUESTION_TYPE,
        EMAIL_QUESTION_TYPE,
        NUMBER_QUESTION_TYPE,
        DATE_QUESTION_TYPE,
        TIME_QUESTION_TYPE
    )
    val FORM_CHOICE_TEXT_LIST = arrayOf(
        MULTIPLE_CHOICE_QUESTION_TYPE,
        CHECKBOX_CHOICE_QUESTION_TYPE,
        DROPDOWN_CHOICE_QUESTION_TYPE
    )
    val FORM_GRID_LIST = arrayOf(
        MULTIPLE_CHOICE_GRID_QUESTION_TYPE,
        CHECKBOX_GRID_QUESTION_TYPE
    )
    /**
     * Three filter operation names, sent as plain strings.
     */
    val FILTER_TYPES = arrayOf("contains", "equal", "not_equal")


    /**
     * Holds 30 colors: the first 15 repeated once, so index i and index i + 15 give the same color
     * for i below 15. For example, the sixteenth series (index 15) reuses the first blue. An index
     * of 30 or more is out of bounds unless the caller wraps it. Color.parseColor throws
     * IllegalArgumentException on a malformed string, and any such failure surfaces when the
     * object initializes.
     */
    val chartColors =
        intArrayOf(
            Color.parseColor("#1e88e5"), //blue
            Color.parseColor("#00e676"), // green
            Color.parseColor("#fdd835"),  // yellow
            Color.parseColor("#FF8348"),  // red
            Color.parseColor("#ff8f00"), // orange
            Color.parseColor("#00b8d4"), // cyan
            Color.parseColor("#ff1744"), //Red
            Color.parseColor("#bdbdbd"), //gray
            Color.parseColor("#795548"), //brown
            Color.parseColor("#651fff"), // deep purple
            Color.parseColor("#33691E"), // Phat green
            Color.parseColor("#3E2723"), // Phary brown
            Color.parseColor("#64b5f6"), // update blue
            Color.parseColor("#880E4F"), // Pink
            Color.parseColor("#ffe082"), // light yellow
            Color.parseColor("#1e88e5"), //blue
            Color.parseColor("#00e676"), // green
            Color.parseColor("#fdd835"),  // yellow
            Color.parseColor("#FF8348"),  // red
            Color.parseColor("#ff8f00"), // orange
            Color.parseColor("#00b8d4"), // cyan
            Color.parseColor("#ff1744"), //Red
            Color.parseColor("#bdbdbd"), //gray
            Color.parseColor("#795548"), //brown
            Color.parseColor("#651fff"), // deep purple
            Color.parseColor("#33691E"), // Phat green
            Color.parseColor("#3E2723"), // Phary brown
            Color.parseColor("#64b5f6"), // update blue
            Color.parseColor("#880E4F"), // Pink
            Color.parseColor("#ffe082"), // light yellow

        )


    /**
     * If a value is stored by ordinal(), reordering these constants changes its meaning. If it is
     * stored by name, renaming one makes valueOf throw for values already saved.
     */
    enum class SORT_METHOD {
        ALPHABETICAL_ORDER,
        PERCENTAGE_ASCENDING,
        PERCENTAGE_DESCENDING,
        UNEVALUATED,
        EVALUATED,
        SUBMITTED_TIME
    }

    /**
     * SORT_METHOD_DASHBOARD.TITLE is an enum constant, separate from the String constant TITLE in
     * the enclosing object.
     */
    enum class SORT_METHOD_DASHBOARD {
        MODIFIED_DATE,
        CREATED_DATE,
        TITLE
    }
}
