/*
 * Realm object for a device-only quiz, keyed by id and carrying the quiz's JSON fields. It shares
 * Setting, WelcomeScreen, Collaborators and SubscriptionData with FormDraft. It holds its pages as
 * PagesItemQuiz and adds quiz fields such as quizData, isQuiz and isPublish. Its lists start
 * empty, and isValid and responseCount fall back to false and 0 when their keys are missing.
 */
package com.torrafen.refactor.models.dbmodels

import com.google.gson.annotations.SerializedName
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

/**
 * A quiz saved on the device only. It has Quiz's JSON keys, so the builder converts between the
 * two through Gson.
 */
open class QuizDraft : RealmObject {
    /**
     * Unique among stored quiz drafts; a second draft with the same id is refused unless it is
     * written with an update policy.
     */
    @PrimaryKey
    @SerializedName("_id")
    var id: String = ""

    @SerializedName("response_count")
    var responseCount: Int = 0

    @SerializedName("date_created")
    var dateCreated: String? = null

    @SerializedName("date_edited")
    var dateEdited: String? = null

    @SerializedName("setting")
    var setting: Setting? = null

    /**
     * Like isQuiz and isPublish, this flag stays null when the JSON omits it, unlike isValid,
     * which falls back to false.
     */
    @SerializedName("is_quizzory_v2")
    var isQuizzoryV2: Boolean? = null

    @SerializedName("unique_form_id")
    var uniqueFormId: String? = null

    @SerializedName("is_quiz")
    var isQuiz: Boolean? = null

    @SerializedName("quiz_data")
    var quizData: QuizData? = null

    @SerializedName("updation_source")
    var updationSource: String? = null

    @SerializedName("user_id")
    var userId: String? = null

    @SerializedName("creation_source")
    var creationSource: String? = null

    @SerializedName("is_valid")
    var isValid: Boolean = false

    @SerializedName("date_favoured")
    var dateFavoured: String? = null

    @SerializedName("theme")
    var theme: String? = null

    @SerializedName("web_app_version")
    var webAppVersion: Double? = null

    @SerializedName("feature_version")
    var featureVersion: String? = null

    @SerializedName("welcome_screen")
    var welcomeScreen: WelcomeScreen? = null

    @SerializedName("is_publish")
    var isPublish: Boolean? = null

    /**
     * An Int here, while FormDraft and Answer keep storage as Long, so converting through Gson
     * needs the value to fit in an Int.
     */
    @SerializedName("storage_used")
    var storageUsed: Int? = null

    @SerializedName("collaborators")
    var collaborators: RealmList<Collaborators> = realmListOf()

    @SerializedName("last_edited_by")
    var lastEditedBy: String? = null

    @SerializedName("subscription_data")
    var subscriptionData: SubscriptionData? = null

    /**
     * PagesItemQuiz elements, unlike FormDraft's PagesItem; the list starts empty, as
     * collaborators and blocked words do.
     */
    @SerializedName("pages")
    var pages: RealmList<PagesItemQuiz> = realmListOf()

    @SerializedName("blocked_words_found")
    var blockedWordsFound: RealmList<String> = realmListOf()
}
