/*
 * Builds an in-memory form from a JSON object. The constructor creates empty welcome, thank-you
 * and settings holders, then fills them and the top-level fields in one pass. Any JSONException is
 * caught and printed rather than thrown, so a caller always gets an object that may be only partly
 * filled. The private converters turn JSON arrays into lists of strings, pages and questions, and
 * nest into one another: page into question into choice.
 */
package com.torrafen.modules

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Top-level fields start at these defaults and keep them whenever their key is absent or parsing
 * stops before reaching them.
 */
class TorraFenFormModel {
    var isValidForm = true
    var isQuiz: Boolean = false
    /**
     * Stays null when the JSON has no "blocked_words_found" key, and becomes an empty list when
     * that key holds an empty array.
     */
    public var blockedWordFound: List<String>? = null
    var id: String = ""
    var creation_source: String = ""
    var updation_source: String = ""
    var theme: String = ""
    var responseCount = 0
    var createdTime: Long = 0
    var editedTime: Long = 0L
    var web_app_version: Double = 0.0

    lateinit var welcomeScreen: WelcomeScreen
    lateinit var thankScreen: ThankScreen
    lateinit var setting: Setting

    /**
     * Fields are assigned in the order read, so a failure keeps whatever came before it. For
     * example, a JSON object with no "welcome_screen" throws at that read, and setting then keeps
     * all its defaults (isActive false, isQuestionNumberEnabled true).
     */
    constructor(formData: JSONObject) {
        // The three lateinit holders are created before parsing starts, so reading them never
        // fails even when buildFormModel throws early.
        welcomeScreen = WelcomeScreen()
        thankScreen = ThankScreen()
        setting = Setting()
        try {
            buildFormModel(formData)
        } catch (je: JSONException) {
            je.printStackTrace()
        }
    }

    @Throws(JSONException::class)
    private fun buildFormModel(formData: JSONObject) {
        // Top-level scalar keys are optional and guarded with has(). "welcome_screen", "setting"
        // and their unguarded fields are required: a missing one throws and ends the whole build.
        if (formData.has("_id")) this.id = formData.getString("_id")
        if (formData.has("theme")) this.theme = formData.getString("theme")
        if (formData.has("response_count")) this.responseCount = formData.getInt("response_count")
        if (formData.has("date_created")) this.createdTime = formData.getLong("date_created")
        if (formData.has("date_edited")) this.editedTime = formData.getLong("date_edited")
        if (formData.has("is_valid")) this.isValidForm = formData.getBoolean("is_valid")
        if (formData.has("is_quiz")) this.isQuiz = formData.getBoolean("is_quiz")
        if (formData.has("blocked_words_found")){
            val app_lang_index: JSONArray = formData.getJSONArray("blocked_words_found")
            this.blockedWordFound = getBlockedWords(app_lang_index)
        }

        if (formData.has("web_app_version")) this.web_app_version = formData.getDouble("web_app_version")
        // Only the key's presence is checked here; the stored value is the fixed string, whatever
        // the JSON holds.
        if (formData.has("creation_source")) this.creation_source = "android"
        if (formData.has("updation_source")) this.updation_source = "android"

        // This local shadows the property of the same name; the JSON values are copied into
        // this.welcomeScreen.
        val welcomeScreen = formData.getJSONObject("welcome_screen")
        this.welcomeScreen.title = welcomeScreen.getString("title")
        this.welcomeScreen.description = welcomeScreen.getString("description")
        this.welcomeScreen.buttonText = welcomeScreen.getString("button_text")
        this.welcomeScreen.showButton = true
        if (welcomeScreen.has("show_screen")) this.welcomeScreen.isShowWelcomeScreen = welcomeScreen.getBoolean("show_screen")

        // The five unguarded reads must all succeed before the optional flags below are looked at.
        // If "is_shuffled" is missing, for instance, the later flags keep their defaults.
        val setting = formData.getJSONObject("setting")
        this.setting.isActive = setting.getBoolean("is_active")
        this.setting.isEmailCollectionEnabled = setting.getBoolean("is_email")
        this.setting.isResponseLimited = setting.getBoolean("allow_multiple_submit")
        this.setting.isShuffled = setting.getBoolean("is_shuffled")
        this.setting.isSummaryViewEnabled = setting.getBoolean("allow_summary_view")
        if (setting.has("show_question_number")) this.setting.isQuestionNumberEnabled = setting.getBoolean("show_question_number")
        if (setting.has("is_show_logo")) this.setting.isShowLogo=setting.getBoolean("is_show_logo")
        if(setting.has("is_response_limit_reached")) this.setting.isResponseLimitReached = setting.getBoolean("is_response_limit_reached")
        if(setting.has("is_show_correct_answer")) this.setting.isShowCorrectAnswerEnabled = setting.getBoolean("is_show_correct_answer")
    }

    /**
     * Collects the "label" of each choice object. A bad element stops the loop, and the labels
     * gathered before it are still returned.
     */
    private fun convertChoicesToListArray(array: JSONArray): List<String> {
        val returnData = ArrayList<String>()
        try {
            for (j in 0 until array.length()) {
                val choices = array.getJSONObject(j)
                val choice = choices.getString("label")
                returnData.add(choice)
            }
        } catch (je: JSONException) {
            je.printStackTrace()
        }
        return returnData
    }

    /**
     * Each page's questions come from convertQuestionsToListArray, which catches its own errors. A
     * page therefore keeps whatever questions parsed before a bad one. Only a page missing "title"
     * or "questions" ends this loop.
     */
    private fun convertPagesToListArray(array: JSONArray): List<Page> {
        val returnData = ArrayList<Page>()
        try {
            for (j in 0 until array.length()) {
                val page = Page()
                val obj = array.getJSONObject(j)
                page.title = obj.getString("title")
                val questions = obj.getJSONArray("questions")
                val listQuestion = convertQuestionsToListArray(questions)
                page.questions = listQuestion
                returnData.add(page)
            }
        } catch (je: JSONException) {
            je.printStackTrace()
        }
        return returnData
    }

    /**
     * "title", "description", "type" and "is_required" are required for each question. If the
     * third of five questions lacks "description", the result holds just the first two, because
     * the exception leaves the loop before add is called.
     */
    private fun convertQuestionsToListArray(array: JSONArray): List<Question> {
        val returnData = ArrayList<Question>()
        try {
            for (i in 0 until array.length()) {
                val questionsData = array.getJSONObject(i)
                val que = Question()
                que.title = questionsData.getString("title")
                que.description = questionsData.getString("description")
                que.type = questionsData.getString("type")
                que.isRequired = questionsData.getBoolean("is_required")
                // Without a "choices" key the question's choices stay null rather than becoming an
                // empty list.
                if(questionsData.has("choices")){
                    val getQueChoices = questionsData.getJSONArray("choices")
                    val listChoices = convertChoicesToListArray(getQueChoices)
                    que.choices = listChoices

                }
                if(questionsData.has("is_others_allowed")){
                    que.isOthersAllowed = questionsData.getBoolean("is_others_allowed")
                }
                returnData.add(que)
            }
        } catch (je: JSONException) {
            je.printStackTrace()
        }

        return returnData
    }

    /**
     * Reads each array element as a string. If getString rejects an element, the words before it
     * are returned.
     */
    private fun getBlockedWords(array: JSONArray): List<String> {
        val returnData = ArrayList<String>()
        try {
            for (j in 0 until array.length()) {
                val blockedWords = array.getString(j)
                returnData.add(blockedWords)
            }
        } catch (je: JSONException) {
            je.printStackTrace()
        }
        return returnData
    }

    /**
     * As an inner class, each instance holds a reference to its enclosing TorraFenFormModel.
     */
    inner class WelcomeScreen {
        var title: String? = null
        var description: String? = null
        var buttonText: String? = null
        var showButton = false
        /**
         * Defaults to shown when "show_screen" is absent.
         */
        var isShowWelcomeScreen = true
    }

    inner class ThankScreen {
        var title: String? = null
        var description: String? = null
    }

    inner class Setting {
        var isActive = false
        var isEmailCollectionEnabled = false
        /**
         * Unlike the other flags, this one defaults to true, so question numbers show unless the
         * JSON turns them off.
         */
        var isQuestionNumberEnabled = true
        var isShuffled = false
        var isSummaryViewEnabled = false
        var isResponseLimited = false
        var isShowLogo = false
        var isResponseLimitReached = false
        var isShowCorrectAnswerEnabled = false

    }

    inner class Page {
        var title: String = ""
        var questions: List<Question> = ArrayList()
    }
    inner class Question {
        var title: String? = null
        var description: String? = null
        var type: String? = null
        var choices: List<String>? = null
        var isRequired = false
        /**
         * Defaults to true when the question JSON has no "is_others_allowed" key.
         */
        var isOthersAllowed = true
        var isRandom = false
    }
}
