/*
 * Realm object for a device-only form, keyed by id. Setting, WelcomeScreen and the other single
 * nested values are objects of their own classes. Pages, collaborators and blocked words are Realm
 * lists that start empty, so Gson and the builder can add to them without null checks. The
 * non-null Booleans and counts fall back to false and 0 when their keys are missing.
 */
package com.torrafen.refactor.models.dbmodels

import com.google.gson.annotations.SerializedName
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

/**
 * A form saved on the device only. It has Form's JSON keys, so the builder converts between the
 * two through Gson.
 */
open class FormDraft : RealmObject {
    /**
     * Unique among stored form drafts; a second draft with the same id is refused unless it is
     * written with an update policy.
     */
    @PrimaryKey
    @SerializedName("_id")
    var id: String = ""

    @SerializedName("user_id")
    var userId: String? = null

    @SerializedName("theme")
    var theme: String? = null

    @SerializedName("creation_source")
    var creationSource: String? = null

    @SerializedName("date_created")
    var dateCreated: String? = null

    @SerializedName("feature_version")
    var featureVersion: String? = null

    @SerializedName("is_logic_enabled")
    var isLogicEnabled: Boolean = false

    @SerializedName("is_valid")
    var isValid: Boolean = false

    /**
     * Stays 0 when the JSON has no response_count, as v does for __v.
     */
    @SerializedName("response_count")
    var responseCount: Int = 0

    @SerializedName("storage_used")
    var storageUsed: Long? = null

    @SerializedName("updation_source")
    var updationSource: String? = null

    @SerializedName("user_info_form")
    var userInfo: UserInfoForms? = null

    /**
     * A Double, so both whole and fractional version numbers in the JSON parse.
     */
    @SerializedName("web_app_version")
    var webAppVersion: Double? = null

    @SerializedName("__v")
    var v: Int = 0

    @SerializedName("date_edited")
    var dateEdited: String? = null

    @SerializedName("last_edited_by")
    var lastEditedBy: String? = null

    @SerializedName("date_favoured")
    var dateFavoured: String? = null

    @SerializedName("setting")
    var setting: Setting? = null

    @SerializedName("welcome_screen")
    var welcomeScreen: WelcomeScreen? = null

    @SerializedName("subscription_data")
    var subscriptionData: SubscriptionData? = null

    /**
     * Its elements are PagesItem, while QuizDraft holds PagesItemQuiz, so form and quiz pages are
     * not interchangeable.
     */
    @SerializedName("pages")
    var pages: RealmList<PagesItem> = realmListOf()

    @SerializedName("collaborators")
    var collaborators: RealmList<Collaborators> = realmListOf()

    @SerializedName("blocked_words_found")
    var blockedWordsFound: RealmList<String> = realmListOf()
}
