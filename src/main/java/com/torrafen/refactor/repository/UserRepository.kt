/*
 * Reads and writes account and token strings in PreferenceStorage under fixed keys, and builds
 * JSON objects from the stored account email. Every getter passes its Context through with "" as
 * the default, while every setter asserts the Context non-null first. Companion members are
 * @JvmStatic so Java can call them on the class; setFCMToken, getUserAccountObject and
 * prepareUserInfoData need an instance. getUserAccountObject and prepareUserInfoData read the same
 * email key that setUserAccountEmail writes.
 */
package com.torrafen.refactor.repository

import android.content.Context
import com.torrafen.refactor.utils.PreferenceStorage
import org.json.JSONException
import org.json.JSONObject

class UserRepository {
    companion object {
        @JvmStatic
        fun getQuizUserAPIToken(context: Context?): String {
            return PreferenceStorage.getPreferenceString(
                context,
                "QUIZZORY_CURRENT_ACCOUNT_API_TOKEN",
                "")
        }

        @JvmStatic
        fun setQuizUserAPIToken(context: Context?, token: String?) {
            // A null context throws NullPointerException here, before anything is stored.
            PreferenceStorage.setPreferenceString(
                context!!,
                "QUIZZORY_CURRENT_ACCOUNT_API_TOKEN",
                token)
        }

        @JvmStatic
        fun getUserAccountEmail(context: Context?): String {
            return PreferenceStorage.getPreferenceString(
                context, "SURVEY_HEART_CURRENT_ACCOUNT_KEY", "")
        }


        @JvmStatic
        fun setUserAccountEmail(context: Context?, selectedAccount: String?) {
                PreferenceStorage.setPreferenceString(
                    context!!,
                    "SURVEY_HEART_CURRENT_ACCOUNT_KEY",
                    selectedAccount
                )
        }


        @JvmStatic
        fun getCurrentFormID(context: Context?): String {
            return PreferenceStorage.getPreferenceString(context, "FORM_CURRENT_ID","")
        }

        @JvmStatic
        fun setCurrentFormID(context: Context?, formId: String?) {
            PreferenceStorage.setPreferenceString(context!!, "FORM_CURRENT_ID",formId)
        }

        @JvmStatic
        fun clearUserAccountData(context: Context?) {
            // Blanks only the email and quiz API token keys; the form ID, form API token and FCM
            // token keep their values.
            PreferenceStorage.setPreferenceString(context!!,"SURVEY_HEART_CURRENT_ACCOUNT_KEY","")
            PreferenceStorage.setPreferenceString(context,"QUIZZORY_CURRENT_ACCOUNT_API_TOKEN","")
        }

        @JvmStatic
        fun getFormUserAPIToken(context: Context?): String {
           return PreferenceStorage.getPreferenceString(
                context,
                "FORM_CURRENT_ACCOUNT_API_TOKEN",
                ""
            )
        }

        @JvmStatic
        fun setFormUserAPIToken(context: Context?, currentAPIToken: String?) {
            PreferenceStorage.setPreferenceString(
                context!!,
                "FORM_CURRENT_ACCOUNT_API_TOKEN",
                currentAPIToken)
        }

        @JvmStatic
        fun getFCMToken(context: Context?): String? {
            return PreferenceStorage.getPreferenceString(
                context,
                "FCM_TOKEN_NEW",
                "")
        }
    }

    //use as FCM token
    fun setFCMToken(context: Context?, currentAPIToken: String?) {
        // Unlike the other setters this is an instance method, so callers need a UserRepository
        // object; a null context throws before storing.
        PreferenceStorage.setPreferenceString(
            context!!,
            "FCM_TOKEN_NEW",
            currentAPIToken)
    }

    fun getUserAccountObject(context: Context?): JSONObject {
        val accountObject = JSONObject()
        try {
            // Uses the same key as getUserAccountEmail, so user_id is "" when no account email was
            // stored.
            accountObject.put(
                "user_id", PreferenceStorage.getPreferenceString(
                    context,
                    "SURVEY_HEART_CURRENT_ACCOUNT_KEY",
                    ""
                )
            )
        } catch (e: JSONException) {
            // On failure the empty object is returned.
            e.printStackTrace()
        }
        return accountObject
    }

    fun prepareUserInfoData(context: Context,FCMToken:String?): JSONObject {
        val userInfoData = JSONObject()
        try {
            val userObject = JSONObject()
            // org.json removes the key for a null value, so a null FCMToken leaves fcm_ids out of
            // the user object.
            userObject.put("fcm_ids", FCMToken)
            userObject.put("user_id", getUserAccountEmail(context))
            userObject.put("app_id", context.packageName)
            userInfoData.put("user",userObject)
        } catch (e: JSONException) {
            // A failed put returns userInfoData without the user entry.
            e.printStackTrace()
        }
        // With email u1 stored and token t1, the returned object is
        // {"user":{"fcm_ids":"t1","user_id":"u1","app_id":packageName}}.
        return userInfoData
    }

}
