/*
 * Stores a quiz record in Realm and maps it to and from JSON through Gson, with each property
 * bound to a snake_case key by its SerializedName. Nested settings, quiz data, welcome screen and
 * subscription data are held as single linked objects, while collaborators, pages and blocked
 * words are held as Realm lists.
 */
package com.torrafen.refactor.models.dbmodels

import com.google.gson.annotations.SerializedName
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.Ignore
import io.realm.kotlin.types.annotations.PrimaryKey

open class Quiz : RealmObject{
    /**
     * Primary key: Realm keeps one stored Quiz per id, which Gson fills from the JSON _id key.
     */
    @PrimaryKey
    @SerializedName("_id")
    var id: String = ""

    @SerializedName("response_count")
    var responseCount: Int = 0

    @SerializedName("date_created")
    var dateCreated: String = ""

    @SerializedName("date_edited")
    var dateEdited: String = ""

    @SerializedName("setting")
    var setting: Setting? = null

    /**
     * Nullable Booleans such as this one can tell a missing key (null) apart from an explicit
     * false.
     */
    @SerializedName("is_quizzory_v2")
    var isQuizzoryV2: Boolean? = null

    @SerializedName("unique_form_id")
    var uniqueFormId: String = ""

    @SerializedName("is_quiz")
    var isQuiz: Boolean? = null

    @SerializedName("quiz_data")
    var quizData: QuizData? = null

    @SerializedName("updation_source")
    var updationSource: String? = null

    @SerializedName("user_id")
    var userId: String = ""

    // Not stored in Realm and skipped by Gson
    @Ignore
    @Transient
    @SerializedName("has_draft")
    var hasDraft : Boolean? = null

    @SerializedName("creation_source")
    var creationSource: String = ""

    /**
     * Non-null fields keep their initial value when the JSON leaves the key out, because Gson can
     * build Quiz through its no-argument constructor.
     */
    @SerializedName("is_valid")
    var isValid: Boolean = false

    @SerializedName("date_favoured")
    var dateFavoured: String? = null

    @SerializedName("theme")
    var theme: String = ""

    @SerializedName("web_app_version")
    var webAppVersion: Double? = null

    @SerializedName("feature_version")
    var featureVersion: Double? = null

    @SerializedName("welcome_screen")
    var welcomeScreen: WelcomeScreen? = null

    @SerializedName("is_publish")
    var isPublish: Boolean? = null

    @SerializedName("storage_used")
    var storageUsed: Long? = null

    /**
     * Each Realm list starts empty, so an absent JSON array leaves an empty list rather than null.
     */
    @SerializedName("collaborators")
    var collaborators: RealmList<Collaborators> = realmListOf()

    @SerializedName("last_edited_by")
    var lastEditedBy: String? = null

    @SerializedName("subscription_data")
    var subscriptionData: SubscriptionData? = null

    @SerializedName("pages")
    var pages: RealmList<PagesItemQuiz> = realmListOf()

    @SerializedName("blocked_words_found")
    var blockedWordsFound: RealmList<String> = realmListOf()

    /**
     * Defaults to "SASH" unless the JSON supplies app_source.
     */
    @SerializedName("app_source")
    var appSource: String = "SASH"
}
