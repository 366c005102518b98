/*
 * Turns push data messages into local notifications, database updates or an in-app refresh for the
 * signed-in account. Each data message takes exactly one route in onMessageReceived: title/body
 * pushes go to showGeneralNotification, collaborator events go to showCollaboratorNotification or
 * sendSyncBroadcast, and form or quiz sync payloads go to handleTorraFenData or handleQuizAppData,
 * which can end in showResponseNotification. Whether a notification is posted depends on the
 * stored account id, the notification preference and static isActive/currentFormId flags on
 * screens, which show whether the user is already looking at that data. All three show methods
 * post on the one "TorraFenSync" channel, and the broadcast manager must be set in onCreate before
 * sendSyncBroadcast can send anything.
 */
package com.torrafen.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.content.SharedPreferences
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.torrafen.BuildConfig
import com.torrafen.R
import com.torrafen.database.TorraFenDatabase
import com.torrafen.modules.Collaborators
import com.torrafen.views.activities.AnswerAnalyzeActivityKotlin
import com.torrafen.views.activities.CollectResponseActivity
import com.torrafen.views.activities.NewLaunchActivity
import com.torrafen.views.activities.NewResponseAnalyzeActivity
import com.torrafen.views.activities.NotificationsActivity
import com.torrafen.views.activities.newformcontrol.NewFormControlActivity
import com.torrafen.views.activities.quizcontrol.NewQuizControlActivity
import com.torrafen.views.fragments.FormDashboardFragmentKotlin
import com.torrafen.views.fragments.QuizFragmentDashboardKotlin
import d0.n_2
import dao.FormDAO
import dao.QuizDAO
import i9.h_2
import org.json.JSONException
import org.json.JSONObject
import utils.SharedStore

/**
 * Receives FCM data messages and turns them into local notifications or in-app refreshes. All
 * state is read from and written to the "torraFenKey" preferences, where
 * SURVEY_HEART_CURRENT_ACCOUNT_KEY holds the signed-in account id, or "" when none is stored.
 */
class FCMPushService : FirebaseMessagingService() {
    /**
     * Set in onCreate. While it is null, sendSyncBroadcast's safe call sends nothing.
     */
    var localBroadcastManager: LocalBroadcastManager? = null
    /**
     * Flag and data keys inside the JSON carried under formsAppKey. A true flag selects which data
     * object is read and which handler gets it.
     */
    val syncTorraFenFlag = "sync_survey_heart"
    val torraFenDataKey = "data_survey_heart"
    val syncQuizAppFlag = "sync_quiz_app"
    val quizAppDataKey = "data_quiz_app"
    /**
     * Payload key whose value is JSON text holding the sync flags and data objects. It is read
     * only when the message is not a title/body push and has no createdNotificationKey entry.
     */
    val formsAppKey = "formsapp"
    /**
     * Payload key for collaborator events. Its value is JSON text that must hold user_id and date,
     * plus title and description, and optionally form_id or quiz_id.
     */
    val createdNotificationKey = "createdNotification"
    override fun onCreate() {
        super.onCreate()
        localBroadcastManager = LocalBroadcastManager.getInstance(this)
        // The completed task's token is not stored here. New tokens reach the preferences through
        // onNewToken instead.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (BuildConfig.DEBUG) {
                println("@@Get Tocken")
            }
        }
    }

    /**
     * Checks run in a fixed order: title/body push, then collaborator event, then the formsapp
     * sync payload. Only the first matching branch runs for a message.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Check if message contains a data payload.
        if (remoteMessage.data.isNotEmpty()) {
            // Only JSONException is caught here. A malformed or missing key drops the whole
            // message after the stack trace is printed.
            try {
                // Check if the data is only Notification
                if (remoteMessage.data["TITLE"] != null && remoteMessage.data["BODY"] != null) {
                    val title = remoteMessage.data["TITLE"]
                    val body = remoteMessage.data["BODY"]
                    // URL is optional. Without it, the notification opens the launch activity
                    // instead of a link.
                    val url = remoteMessage.data["URL"]
                    if (title != null && body != null) {
                        showGeneralNotification(title, body, url)
                    }
                    return
                }
                // Check if message contains a collaborator notification payload.
                if (remoteMessage.data[createdNotificationKey] != null) {
                    val notificationsObject = JSONObject(
                        remoteMessage.data[createdNotificationKey].toString()
                    )
                    // getString throws JSONException when user_id is absent, so such an event is
                    // dropped by the catch below.
                    val userId = notificationsObject.getString("user_id")
                    val sharedPreferences = getSharedPreferences(
                        "torraFenKey", 0
                    )
                    val current_user_account_id: String =
                        sharedPreferences?.getString("SURVEY_HEART_CURRENT_ACCOUNT_KEY", "").toString()
                    // The comparison ignores case, so "Ab12" matches a stored "ab12". Events meant
                    // for any other account are ignored silently.
                    if (userId.equals(current_user_account_id, ignoreCase = true)) {
                        // Refresh the open screens instead of notifying
                        if (!NewLaunchActivity.isActive && !NotificationsActivity.isActive) {
                            showCollaboratorNotification(remoteMessage.data)
                        } else {
                            sendSyncBroadcast()
                        }
                    }
                } else {
                    // If the formsapp key is missing, the map returns null and toString() gives
                    // "null". JSONObject rejects that text with a JSONException, which the catch
                    // below swallows.
                    val obj = JSONObject(
                        remoteMessage.data[formsAppKey].toString()
                    )
                    System.out.println("M*e*s*s*a*g*e")
                    // The form flag is tested first, so a payload with both flags true only
                    // updates the form. getBoolean throws JSONException if the flag is not a
                    // boolean.
                    if (obj.has(syncTorraFenFlag) && obj.getBoolean(syncTorraFenFlag)) {
                        val torraFenData = obj.getJSONObject(torraFenDataKey)
                        handleTorraFenData(torraFenData)
                    } else if (obj.has(syncQuizAppFlag) && obj.getBoolean(syncQuizAppFlag)) {
                        val quizAppData = obj.getJSONObject(quizAppDataKey)
                        handleQuizAppData(quizAppData)
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    override fun onNewToken(token: String) {
        // Empty tokens are ignored. commit() writes synchronously, so the token is on disk when
        // this method returns.
        if (token.isNotEmpty()) {
            val sharedPreferences = getSharedPreferences("torraFenKey", 0)
            val editor = sharedPreferences.edit()
            editor.putString("FCM_TOKEN_NEW", token)
            editor.commit()
        }
    }

    /**
     * Applies a quiz sync payload: it stores the payload's response count, works out whether the
     * current account owns or co-edits the quiz, and posts a response notification when new
     * answers exist and the user is not already viewing them. Each step runs only if the quiz
     * exists in the local database.
     */
    fun handleQuizAppData(quizAppData: JSONObject) {
        try {
            val quiz_dao: QuizDAO = TorraFenDatabase.getInstance(this).quizDao()
            // The database count is updated before any notification decision, so it tracks the
            // payload even when no notification is shown.
            quiz_dao.updateResponseCount(
                quizAppData.getInt("response_count"), quizAppData.getString("form_id")
            )
            val quizModel = quiz_dao.getQuiz(quizAppData.getString("form_id"))
            // A quiz that is not in the local database gets its count update attempt but never a
            // notification.
            if (quizModel != null) {
                val id: String? = quizModel.userId
                var this_user_is_owner = false
                if (id != null) {
                    val me_user = getSharedPreferences(
                        "torraFenKey", 0
                    )
                    val me_user_account_id: String = me_user?.getString("SURVEY_HEART_CURRENT_ACCOUNT_KEY", "").toString()
                    // Ownership here is a case-insensitive match between the quiz's userId and the
                    // signed-in account id.
                    if (id.equals(me_user_account_id, ignoreCase = true)) {
                        this_user_is_owner = true
                    }
                }

                // In case current user is collaborator
                if (!this_user_is_owner) {
                    var action_collaborator: Collaborators? = null
                    val collaborators = quizModel.collaborators
                    if (collaborators != null) {
                        // Unlike the owner check, this match is case-sensitive. The first
                        // collaborator whose userId equals the account id is used.
                        for (itemAction in collaborators) {
                            if (itemAction.userId.equals(
                                    getSharedPreferences(
                                        "torraFenKey", 0
                                    )?.getString(
                                        "SURVEY_HEART_CURRENT_ACCOUNT_KEY", ""
                                    ).toString(), ignoreCase = false
                                )
                            ) {
                                action_collaborator = itemAction
                                break
                            }
                        }
                    }
                    if (action_collaborator != null) {
                        // Role 2 grants owner rights in the notification intent. Role 1, any other
                        // role, or a null role leaves the flag false.
                        if (action_collaborator.role != null && action_collaborator.role!! == 2) {
                            this_user_is_owner = true
                        } else if (action_collaborator.role != null && action_collaborator.role == 1) {
                            this_user_is_owner = false
                        }
                    }
                }
                var isNew_response_count: Int
                val old_response_count: Int = quizAppData.getInt("response_count")
                // The stored count comes from SharedStore. A value of -1 or lower means no count
                // is stored, so the whole payload count is treated as new.
                val new_response_count: Int = SharedStore.getResponseCount(
                    this,
                    quizAppData.getString("form_id")
                )
                // Example: payload 7 with stored 4 gives 3 new answers. Payload 2 with stored -1
                // gives 2.
                isNew_response_count = if (new_response_count > -1) {
                    old_response_count - new_response_count
                } else {
                    old_response_count
                }
                // A difference of zero or less posts nothing and writes nothing further.
                if (isNew_response_count > 0) {
                    var message: String =
                        isNew_response_count.toString() + " " + getString(R.string.new_answer)
                    // Exactly one uses the singular string. For example, 3 becomes "3 " followed
                    // by the new_answers text.
                    if (isNew_response_count > 1) {
                        message =
                            isNew_response_count.toString() + " " + getString(R.string.new_answers)
                    }
                    val me_user = getSharedPreferences(
                        "torraFenKey", 0
                    )
                    val user_id_session: String = me_user?.getString("SURVEY_HEART_CURRENT_ACCOUNT_KEY", "").toString()
                    val user_id_share = quizAppData.getString("user_id")

                    // Check account
                    if (user_id_session == user_id_share) {
                        // Check if that user look the notification in opened Activity
                        if (!QuizFragmentDashboardKotlin.isActive && (!AnswerAnalyzeActivityKotlin.isActive || AnswerAnalyzeActivityKotlin.currentFormId != quizAppData.getString(
                                "form_id"
                            )) && (!NewQuizControlActivity.isActive || NewQuizControlActivity.currentFormId != quizAppData.getString(
                                "form_id"
                            ))
                        ) {
                            // Check if user allow notification
                            val sharedPreferences = getSharedPreferences(
                                "torraFenKey", 0
                            )
                            if (sharedPreferences != null) {
                                // If the preference was never written, the default true lets
                                // notifications through.
                                if (sharedPreferences.getBoolean(
                                        "IS_SURVEY_HEART_NOTIFICATION_ALLOWED", true
                                    )
                                ) {
                                    // The result of h_2().h(quizModel) is parsed as JSON text.
                                    // showResponseNotification then reads welcome_screen, setting,
                                    // _id and date_created from it.
                                    val quizJsonObject = JSONObject(
                                        h_2().h(
                                            quizModel
                                        )
                                    )
                                    // Quizzes pass -1 as the role id, because no role is tracked
                                    // on this path.
                                    showResponseNotification(
                                        quizJsonObject,
                                        message,
                                        "QUIZ",
                                        this_user_is_owner,
                                        -1
                                    )
                                    val sharedPreferencesEditor = getSharedPreferences(
                                        "torraFenKey", 0
                                    )
                                    val editor = sharedPreferencesEditor?.edit()
                                    if (editor != null) {
                                        // Records under the quiz id as key that a notification was
                                        // posted. This write runs only after
                                        // showResponseNotification returns.
                                        editor.putBoolean(quizAppData.getString("form_id"), true)
                                    }
                                    editor?.commit()
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Applies a form sync payload in the same way as handleQuizAppData, with three differences:
     * the count update is skipped while the form is being collected, the collaborator role id is
     * kept for the intent, and the account check ignores case.
     */
    fun handleTorraFenData(torraFenData: JSONObject) {
        // Step 1: sync data to local db and get new count.
        try {
            val form_dao: FormDAO = TorraFenDatabase.getInstance(this).formDao()
            // While CollectResponseActivity is showing this form, the database count is left as it
            // is and only the later steps run.
            if (!CollectResponseActivity.isActive || CollectResponseActivity.currentFormId != torraFenData.getString("form_id")) {
                form_dao.updateResponseCount(
                    torraFenData.getInt("response_count"), torraFenData.getString("form_id")
                )
            }
            // A missing form ends processing here, with no notification.
            val formModel = form_dao.getForm(torraFenData.getString("form_id"))
            if (formModel != null) {
                val userId = formModel.userId
                var this_user_is_owner: Boolean
                this_user_is_owner = if (userId != null) {
                    val me_user = getSharedPreferences(
                        "torraFenKey", 0
                    )
                    val me_user_account_id: String =
                        me_user?.getString("SURVEY_HEART_CURRENT_ACCOUNT_KEY", "").toString()
                    // A null userId on the form means no ownership. Otherwise the owner match
                    // ignores case.
                    userId.equals(me_user_account_id, ignoreCase = true)
                } else {
                    false
                }
                // Stays -1 for owners and for users who are not collaborators, or who are
                // collaborators with a null role.
                var collaborator_role_id = -1

                // In case current user is collaborator
                if (!this_user_is_owner) {
                    var action_collaborator: Collaborators? = null
                    val collaborators = formModel.collaborators
                    if (collaborators != null) {
                        // This is a case-sensitive, first-match search of the form's collaborators
                        // for the current account id.
                        for (itemAction in collaborators) {
                            if (itemAction.userId.equals(
                                    getSharedPreferences(
                                        "torraFenKey", 0
                                    )?.getString(
                                        "SURVEY_HEART_CURRENT_ACCOUNT_KEY", ""
                                    ).toString(), ignoreCase = false
                                )
                            ) {
                                action_collaborator = itemAction
                                break
                            }
                        }
                    }
                    if (action_collaborator != null) {
                        if (action_collaborator.role != null) {
                            // The raw role is passed on to the notification intent, whatever its
                            // value.
                            collaborator_role_id = action_collaborator.role!!
                        }
                        // Role 2 is treated as owner. Role 1 and other values stay non-owner,
                        // although the role id is still passed on.
                        if (action_collaborator.role != null && action_collaborator.role!! == 2) {
                            this_user_is_owner = true
                        } else if (action_collaborator.role != null && action_collaborator.role == 1) {
                            this_user_is_owner = false
                        }
                    }
                }
                var isNew_response_count: Int
                val old_response_count: Int = torraFenData.getInt("response_count")
                val new_response_count: Int = SharedStore.getResponseCount(
                    this,
                    torraFenData.getString("form_id")
                )
                // Example: payload 10 with stored 10 gives 0, so nothing is posted. Payload 10
                // with stored 8 gives "2 " followed by the new_responses text.
                isNew_response_count = if (new_response_count > -1) {
                    old_response_count - new_response_count
                } else {
                    old_response_count
                }
                if (isNew_response_count > 0) {
                    var message: String =
                        isNew_response_count.toString() + " " + getString(R.string.new_response)
                    if (isNew_response_count > 1) {
                        message =
                            isNew_response_count.toString() + " " + getString(R.string.new_responses)
                    }
                    val user = getSharedPreferences(
                        "torraFenKey", 0
                    )
                    val user_id_session: String =
                        user?.getString("SURVEY_HEART_CURRENT_ACCOUNT_KEY", "").toString()
                    val user_id_share = torraFenData.getString("user_id")

                    // Check account
                    if (user_id_session.equals(user_id_share, ignoreCase = true)) {
                        // Check if that user look the notification in opened Activity
                        if (!FormDashboardFragmentKotlin.isActive && (!NewResponseAnalyzeActivity.isActive || NewResponseAnalyzeActivity.currentFormId != torraFenData.getString(
                                "form_id"
                            )) && (!NewFormControlActivity.isActive || NewFormControlActivity.currentFormId != torraFenData.getString(
                                "form_id"
                            ))
                        ) {
                            // Check if user allow notification
                            val sharedPreferences = getSharedPreferences(
                                "torraFenKey", 0
                            )
                            if (sharedPreferences != null) {
                                if (sharedPreferences.getBoolean(
                                        "IS_SURVEY_HEART_NOTIFICATION_ALLOWED", true
                                    )
                                ) {

                                    // Check if Collecting the form
                                    if (!CollectResponseActivity.isActive || CollectResponseActivity.currentFormId != torraFenData.getString(
                                            "form_id"
                                        )
                                    ) {
                                        val formJsonObject = JSONObject(h_2().h(formModel))
                                        // Forms are sent with type "GENERAL" and the collaborator
                                        // role found above.
                                        showResponseNotification(
                                            formJsonObject,
                                            message,
                                            "GENERAL",
                                            this_user_is_owner,
                                            collaborator_role_id
                                        )
                                        val sharedPreferencesEditor = getSharedPreferences(
                                            "torraFenKey", 0
                                        )
                                        var editor: SharedPreferences.Editor? = null
                                        if (sharedPreferencesEditor != null) {
                                            editor = sharedPreferencesEditor.edit()
                                        }
                                        // Marks the form id key true in the preferences once the
                                        // notification has been posted.
                                        editor?.putBoolean(torraFenData.getString("form_id"), true)
                                        editor?.commit()
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Sends a local broadcast with action "Get_Notifications" and SYNC_NOTIFICATION set to true to
     * receivers inside this process. Nothing is posted to the status bar.
     */
    fun sendSyncBroadcast() {
        val intent = Intent("Get_Notifications")
        intent.putExtra("SYNC_NOTIFICATION", true)
        localBroadcastManager?.sendBroadcast(intent)
    }

    /**
     * Posts a response notification for a form or quiz JSON, with a PendingIntent to
     * NewLaunchActivity that carries the form data and the user's rights. It then logs an event
     * named after form_type.
     */
    fun showResponseNotification(
        responseObject: JSONObject,
        message: String,
        form_type: String,
        this_user_is_owner: Boolean,
        collaborator_role_id: Int
    ) {
        try {
            // welcome_screen.title, setting.is_active, _id and date_created are all required. If
            // any is missing, the JSONException is caught, nothing is posted and FORM_CURRENT_ID
            // is not written.
            val welcome_screen: JSONObject = responseObject.getJSONObject("welcome_screen")
            val title: String = welcome_screen.getString("title")
            val settings: JSONObject = responseObject.getJSONObject("setting")
            val is_active: Boolean = settings.getBoolean("is_active")
            val form_id: String = responseObject.getString("_id")
            val date: String = responseObject.getString("date_created")
            // date_created is parsed as a number and toInt() keeps its low 32 bits. Each form
            // therefore maps to one fixed id, and a later notification for the same form replaces
            // the earlier one.
            val seconds = date.toLong()
            val notification_id = seconds.toInt()
            val notificationIntent =
                Intent(this@FCMPushService, NewLaunchActivity::class.java)
            val sharedPreferences = this@FCMPushService.getSharedPreferences(
                "torraFenKey", 0
            )
            val editor = sharedPreferences.edit()
            // Written as soon as a notification is built, before the user taps anything. It
            // therefore holds the last form notified.
            editor.putString("FORM_CURRENT_ID", form_id)
            editor.commit()
            // The extras carry the form id, title, type, full JSON, owner flag, active flag and
            // role id, so a tap identifies both the form and the user's rights on it.
            notificationIntent.putExtra("INTENT_FORM_ID", form_id)
            notificationIntent.putExtra("FORM_TITLE", title)
            notificationIntent.putExtra("INTENT_RESPONSE_PUSH", true)
            notificationIntent.putExtra("FORM_TYPE", form_type)
            notificationIntent.putExtra("INTENT_FORM_DATA", responseObject.toString())
            notificationIntent.putExtra("INTENT_IS_OWNER", this_user_is_owner)
            notificationIntent.putExtra("is_active", is_active)
            notificationIntent.putExtra("COLLABORATOR_ROLE_ID", collaborator_role_id)
            // If NewLaunchActivity is already in the task, the activities above it are closed
            // rather than stacking a new copy.
            notificationIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            // A unique action makes each Intent differ under Intent matching. With request code 0
            // shared by every call, this stops a new PendingIntent from reusing an earlier one
            // with stale extras.
            notificationIntent.action = System.currentTimeMillis().toString()
            val contentIntent = PendingIntent.getActivity(
                this@FCMPushService, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE
            )
            val notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager

            // Oreo and newer need a Notification Channel to be set.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannel(
                    "TorraFenSync", "Response Notification", NotificationManager.IMPORTANCE_HIGH
                )
                notificationManager.createNotificationChannel(channel)
            }
            val path =
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val b =
                n_2(this@FCMPushService, "TorraFenSync")
            b.s.icon = R.drawable.ic_notification_icon
            b.e = n_2.b(title)
            b.f = n_2.b(message)
            b.c(true)
            b.g = contentIntent
            b.e(path)
            b.j = 1
            notificationManager.notify(notification_id, b.a())
            // "QUIZ" logs quiz_fcm_notify. Every other type, including "GENERAL", logs
            // SH_fcm_notify.
            if ("QUIZ" == form_type) {
                SharedStore.logEvent(
                    this@FCMPushService,
                    "quiz_fcm_notify"
                )
            } else {
                SharedStore.logEvent(
                    this@FCMPushService,
                    "SH_fcm_notify"
                )
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Posts a notification for a collaborator event on the current account. The event JSON is read
     * again from the message map under createdNotificationKey.
     */
    fun showCollaboratorNotification(collaborator: Map<String, String>) {
        val notificationsObject =
            JSONObject(collaborator[createdNotificationKey].toString())
        // JSONObject.get throws JSONException for a missing title or description. That propagates
        // to the catch in onMessageReceived, so the event is dropped.
        val title = notificationsObject["title"]
        val description = notificationsObject["description"]
        val date: String = notificationsObject.getString("date")
        // The event's date becomes the notification id through toInt(), so two events with the
        // same date replace one another.
        val seconds = date.toLong()
        val notification_id = seconds.toInt()

        // Intent
        val activityIntent = Intent(this@FCMPushService, NewLaunchActivity::class.java)
        // These two flags tell the launched activity that this is a collaborator event and not a
        // response push.
        activityIntent.putExtra("INTENT_RESPONSE_PUSH", false)
        activityIntent.putExtra("INTENT_NOTIFICATION_PUSH", true)
        var FORM_ID = ""
        var FORM_TYPE = "GENERAL"
        if (notificationsObject.has("form_id")) {
            FORM_ID = notificationsObject.getString("form_id")
        }
        // quiz_id is checked last, so it wins. For example, {"form_id":"a","quiz_id":"b"} gives
        // FORM_ID "b" with type QUIZ. If neither key is present, the id stays "" and the type
        // stays GENERAL.
        if (notificationsObject.has("quiz_id")) {
            FORM_TYPE = "QUIZ"
            FORM_ID = notificationsObject.getString("quiz_id")
        }
        activityIntent.putExtra("INTENT_FORM_ID", FORM_ID)
        activityIntent.putExtra("FORM_TYPE", FORM_TYPE)
        activityIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        // The unique action keeps this PendingIntent separate from earlier ones that share request
        // code 0.
        activityIntent.action = System.currentTimeMillis().toString()
        val contentIntent = PendingIntent.getActivity(
            this@FCMPushService,
            0,
            activityIntent,
            PendingIntent.FLAG_IMMUTABLE
        )
        val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        // oreo notification
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                "TorraFenSync",
                "Collaborator Notification",
                NotificationManager.IMPORTANCE_HIGH
            )
            manager.createNotificationChannel(channel)
        }
        val defaultSound =
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        // create and send notification
        val notificationBuilder =
            n_2(this@FCMPushService, "TorraFenSync")
        notificationBuilder.s.icon = R.drawable.ic_notification_icon
        notificationBuilder.e = n_2.b(title.toString())
        notificationBuilder.f = n_2.b(description.toString())
        notificationBuilder.c(true)
        notificationBuilder.g = contentIntent
        notificationBuilder.e(defaultSound)
        notificationBuilder.j = 1
        manager.notify(notification_id, notificationBuilder.a())
        if ("QUIZ" == FORM_TYPE) {
            SharedStore.logEvent(
                this@FCMPushService,
                "quiz_fcm_notify"
            )
        } else {
            SharedStore.logEvent(
                this@FCMPushService,
                "SH_fcm_notify"
            )
        }
    }

    /**
     * Posts a plain title/body notification. Tapping it opens the URL when one is given, and
     * otherwise opens NewLaunchActivity with the title and body as extras.
     */
    fun showGeneralNotification(title: String, body: String, url: String?) {
        // The current time in milliseconds, truncated to Int, gives a new id on each call. General
        // notifications therefore stack instead of replacing one another.
        val notification_id = System.currentTimeMillis().toInt()

        // Intent
        var activityIntent = Intent(this@FCMPushService, NewLaunchActivity::class.java)
        if (url != null) {
            // Go to url
            activityIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        } else {
            // Without a URL, title and body travel as extras, with the same clear-top flag and
            // unique-action approach as the other notifications.
            activityIntent.putExtra("TITLE", title)
            activityIntent.putExtra("BODY", body)
            activityIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            activityIntent.action = System.currentTimeMillis().toString()
        }
        val contentIntent = PendingIntent.getActivity(
            this@FCMPushService,
            0,
            activityIntent,
            PendingIntent.FLAG_IMMUTABLE
        )
        val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        // oreo notification
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Same channel id as the other notifications. The name given here becomes the
            // channel's name if this call runs last.
            val channel = NotificationChannel(
                "TorraFenSync",
                "General Notification",
                NotificationManager.IMPORTANCE_HIGH
            )
            manager.createNotificationChannel(channel)
        }
        val defaultSound =
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        // create and send notification
        val notificationBuilder =
            n_2(this@FCMPushService, "TorraFenSync")
        notificationBuilder.s.icon = R.drawable.ic_notification_icon
        notificationBuilder.e = n_2.b(title)
        notificationBuilder.f = n_2.b(body)
        notificationBuilder.c(true)
        notificationBuilder.g = contentIntent
        notificationBuilder.e(defaultSound)
        notificationBuilder.j = 1
        manager.notify(notification_id, notificationBuilder.a())
        if ("QUIZ" == "GENERAL") {
            SharedStore.logEvent(
                this@FCMPushService,
                "quiz_fcm_notify"
            )
        } else {
            SharedStore.logEvent(
                this@FCMPushService,
                "SH_fcm_notify"
            )
        }
    }

    companion object {
        const val NO_VALUE = 0
    }
}
