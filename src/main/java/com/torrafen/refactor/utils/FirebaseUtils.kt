package com.torrafen.refactor.utils

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.torrafen.R
import org.json.JSONObject

/**
 * Analytics events, Remote Config (home URLs, ads configuration) and the FCM topic of the user's
 * plan.
 */
object FirebaseUtils {
    private const val FREE_USER_TOPIC = "FREE_USER_TOPIC"
    private const val PAYMENT_NOT_DONE_TOPIC = "PAYMENT_NOT_DONE_TOPIC"
    private const val FREE_LIMIT_BUYER_TOPIC = "FREE_LIMIT_BUYER_TOPIC"
    private val planTopics = listOf(
        "STARTER_SUBSCRIBED_USER_TOPIC", "BRONZE_SUBSCRIBED_USER_TOPIC",
        "SILVER_SUBSCRIBED_USER_TOPIC", "GOLD_SUBSCRIBED_USER_TOPIC"
    )

    fun logEvent(context: Context?, eventName: String) {
        context ?: return
        FirebaseAnalytics.getInstance(context).logEvent(eventName, null)
    }

    fun catchEvents(context: Context?, eventName: String) = logEvent(context, eventName)

    fun initializeFireBaseRemoteConfig() {
        FirebaseRemoteConfig.getInstance().apply {
            setConfigSettingsAsync(
                FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(30 * 60).build()
            )
            setDefaultsAsync(R.xml.remote_config_defaults)
        }
    }

    /**
     * Applies the home URLs stored by the last fetch, then fetches Remote Config and stores the
     * ones it gives for the next start.
     */
    fun checkFirebaseConfigHomeURLChange(context: Context) {
        val formHomeUrl = PreferenceStorage.getPreferenceString(context, AppConstants.FIREBASE_CONFIG_APP_FORM_HOME_URL, "")
        val quizHomeUrl = PreferenceStorage.getPreferenceString(context, AppConstants.FIREBASE_CONFIG_APP_QUIZ_HOME_URL, "")
        if (!formHomeUrl.isNullOrEmpty()) AppConstants.SURVEY_HEART_URL = formHomeUrl
        if (!quizHomeUrl.isNullOrEmpty()) AppConstants.QUIZ_BASE_URL = quizHomeUrl
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        remoteConfig.fetchAndActivate().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                PreferenceStorage.setPreferenceString(
                    context, AppConstants.FIREBASE_CONFIG_APP_FORM_HOME_URL,
                    remoteConfig.getString(AppConstants.FIREBASE_CONFIG_APP_FORM_HOME_URL)
                )
                PreferenceStorage.setPreferenceString(
                    context, AppConstants.FIREBASE_CONFIG_APP_QUIZ_HOME_URL,
                    remoteConfig.getString(AppConstants.FIREBASE_CONFIG_APP_QUIZ_HOME_URL)
                )
            }
        }
    }

    /** Hands the ads configuration from Remote Config to AdUtils. */
    fun getAdsConfig(context: Context) {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        remoteConfig.fetchAndActivate().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val configuration = remoteConfig.getString(AppConstants.ADS_CONFIGURATION).ifEmpty { "{}" }
                AdUtils.adConfiguration = configuration
                AdUtils.adConfigurationJson = JSONObject(configuration)
            }
        }
    }

    /** Keeps the user in the topic of one plan and takes them out of the other plans' topics. */
    private fun subscribeToPlanTopic(topic: String) {
        val messaging = FirebaseMessaging.getInstance()
        messaging.subscribeToTopic(topic)
        (planTopics + FREE_USER_TOPIC).filter { it != topic }.forEach { messaging.unsubscribeFromTopic(it) }
        if (topic != FREE_USER_TOPIC) {
            messaging.unsubscribeFromTopic(FREE_LIMIT_BUYER_TOPIC)
            messaging.unsubscribeFromTopic(PAYMENT_NOT_DONE_TOPIC)
        }
    }

    fun subscribeToStarterTopic() = subscribeToPlanTopic(planTopics[0])

    fun subscribeToBronzeTopic() = subscribeToPlanTopic(planTopics[1])

    fun subscribeToSilverTopic() = subscribeToPlanTopic(planTopics[2])

    fun subscribeToGoldTopic() = subscribeToPlanTopic(planTopics[3])

    fun subscribeToFreeTopic() = subscribeToPlanTopic(FREE_USER_TOPIC)

    fun subscribeToPaymentNotDone() {
        FirebaseMessaging.getInstance().subscribeToTopic(PAYMENT_NOT_DONE_TOPIC)
    }
}
