/*
 * Holds one form record that Realm stores locally and that Gson maps to and from the JSON keys
 * named in each SerializedName, so one object serves as both database row and API payload. Nested
 * objects and RealmLists carry the form's pages, collaborators, settings and subscription data.
 */
package com.torrafen.refactor.models.dbmodels

import com.google.gson.annotations.SerializedName
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.Ignore
import io.realm.kotlin.types.annotations.PrimaryKey

class Form : RealmObject {
    /**
     * Realm primary key, so each stored form needs a distinct id; in JSON it travels as "_id".
     */
    @PrimaryKey
    @SerializedName("_id")
    var id: String = ""

    @SerializedName("user_id")
    var userId: String = ""

    @SerializedName("theme")
    var theme: String = ""

    @SerializedName("creation_source")
    var creationSource: String = ""

    /**
     * A newly built Form starts with "SASH" here rather than an empty string.
     */
    @SerializedName("app_source")
    var appSource: String = "SASH"

    @SerializedName("date_created")
    var dateCreated: String = ""

    @SerializedName("feature_version")
    var featureVersion: Double? = null

    @SerializedName("is_logic_enabled")
    var isLogicEnabled: Boolean = false

    @SerializedName("is_valid")
    var isValid: Boolean = false

    @SerializedName("response_count")
    var responseCount: Int = 0

    @SerializedName("storage_used")
    var storageUsed: Long? = null

    @SerializedName("updation_source")
    var updationSource: String? = null

    @SerializedName("user_info_form")
    var userInfo: UserInfoForms? = null

    @SerializedName("web_app_version")
    var webAppVersion: Double? = null

    @SerializedName("__v")
    var v: Int = 0

    /**
     * Ignore keeps this out of Realm storage, and Transient makes Gson skip it by default, so the
     * value lives only in memory.
     */
    @Ignore
    @SerializedName("has_draft")
    @Transient
    var hasDraft: Boolean? = null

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
     * Lists start empty rather than null, so callers can iterate or add without null checks.
     */
    @SerializedName("pages")
    var pages: RealmList<PagesItem> = realmListOf()

    @SerializedName("collaborators")
    var collaborators: RealmList<Collaborators> = realmListOf()

    @SerializedName("blocked_words_found")
    var blockedWordsFound: RealmList<String> = realmListOf()

}
