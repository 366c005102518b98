/*
 * Turns Firebase Cloud Messaging data pushes into local notifications or repository refreshes, and
 * stores the device token through UserRepository on service creation and on token rotation.
 * onMessageReceived loads the notification preference into a shared field, then routes by payload
 * shape: TITLE/BODY go to showGeneralNotifications, a createdNotification JSON for the signed-in
 * account either refreshes notification lists or goes to showCollaboratorNotification, and
 * anything else is read as a forms or quiz sync message. Sync paths update stored counts on an IO
 * coroutine and call sendNotification when unseen responses remain. Every builder posts to one
 * channel id, registered by createNotificationChannel just before posting.
 */
package com.torrafen.refactor.services

import android.app.ActivityManager
import android.app.ActivityManager.RunningAppProcessInfo
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build

import androidx.core.app.NotificationCompat

import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import com.torrafen.R
import com.torrafen.refactor.models.dbmodels.Form
import com.torrafen.refactor.models.dbmodels.Quiz
import com.torrafen.refactor.repository.FormRepository
import com.torrafen.refactor.repository.QuizRepository
import com.torrafen.refactor.repository.UserRepository
import com.torrafen.refactor.utils.CommonUtils
import com.torrafen.refactor.utils.ExtensionUtils
import com.torrafen.refactor.utils.PreferenceStorage
import com.torrafen.refactor.views.dashboard.DashboardActivity
import com.torrafen.refactor.views.responses.collect_responses.CollectResponses

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

import org.json.JSONException
import org.json.JSONObject

@AndroidEntryPoint
class FirebaseMessagingService : Hilt_FirebaseMessagingService() {
    /**
     * Refreshed from preferences at the start of each onMessageReceived; sendNotification reads it
     * later from IO coroutines, so it holds the value set by the most recent message.
     */
    private var isNotificationsAllowed = true

    // Keys for the push notification data
    private val NOTIFICATION_DATA = "createdNotification"
    /**
     * Keys inside the JSON stored under FORMS_APP: a SYNC_ boolean flag selects the forms or quiz
     * path, and the matching DATA_ object must carry response_count and form_id.
     */
    private val SYNC_SURVEY_HEART = "sync_survey_heart"
    private val DATA_SURVEY_HEART = "data_survey_heart"
    private val SYNC_QUIZ_APP = "sync_quiz_app"
    private val DATA_QUIZ_APP = "data_quiz_app"
    /**
     * Data-payload key whose value is parsed as JSON whenever neither TITLE/BODY nor
     * NOTIFICATION_DATA is present.
     */
    private val FORMS_APP = "formsapp"

    // Notification and its channel
    private val SURVEY_HEART_CHANNEL_ID = "TorraFenSync"

    // Repository
    @Inject
    lateinit var formRepository: FormRepository

    @Inject
    lateinit var quizRepository: QuizRepository

    /**
     * Looks only at the first entry of the running-process list and reports true when it is this
     * package with foreground importance; onMessageReceived uses it to choose between refreshing
     * notification lists and posting a collaborator notification.
     */
    private fun applicationInForeground(): Boolean {
        val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val appProcessInfoList = activityManager.runningAppProcesses
        val topActivityInfo = appProcessInfoList[0]
        return (topActivityInfo.processName
            .equals(packageName, ignoreCase = true)
                && topActivityInfo.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND)
    }

    override fun onCreate() {
        super.onCreate()
        // Requests the current token once per service creation, so a token is stored even when
        // Firebase never calls onNewToken.
        initiate()
    }

    private fun initiate() {
        // Get Firebase token
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task: Task<String> ->
            if (task.isSuccessful) {
                val firebaseToken = task.result
                // Empty tokens are skipped, so this path never hands UserRepository a blank value.
                if (firebaseToken.isNotEmpty()) {
                    UserRepository().setFCMToken(
                        this, task.result
                    )
                }
            }
        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        // Fetching and storing the preference whether the user enabled or disabled notifications
        isNotificationsAllowed = PreferenceStorage.getPreferenceBoolean(
            this,
            "IS_SURVEY_HEART_NOTIFICATION_ALLOWED", true
        )

        // checking and processing data payload started
        val data = remoteMessage.data
        // An empty data map is ignored entirely; no notification or refresh happens.
        if (data.isNotEmpty()) {
            // Parsing failures land here and are only printed, e.g. a payload without formsapp:
            // toString of null gives the text "null", which JSONObject rejects with JSONException.
            // Exceptions inside the launched coroutines are caught by their own handlers, not this
            // one.
            try {
                // Checked first, so a message with both TITLE and BODY is shown as a general
                // notification even if it also carries createdNotification or formsapp.
                if (remoteMessage.data["TITLE"] != null &&
                    remoteMessage.data["BODY"] != null
                ) {
                    // General notifications with a title and a body
                    val title = remoteMessage.data["TITLE"]
                    val body = remoteMessage.data["BODY"]
                    // Optional; when present the notification opens this URL instead of the
                    // dashboard.
                    val urlAction = remoteMessage.data["URL"]
                    // The preference only gates display; a disabled preference still consumes the
                    // message.
                    if (title != null && body != null && isNotificationsAllowed) {
                        showGeneralNotifications(title, body, urlAction)
                    }
                } else if (remoteMessage.data[NOTIFICATION_DATA] != null) {
                    val collabNotificationData = remoteMessage.data
                    val `object` = JSONObject(
                        remoteMessage.data[NOTIFICATION_DATA]
                            .toString()
                    )
                    // Messages whose user_id differs from the signed-in account email (compared
                    // case-insensitively) are dropped without any action; a missing user_id throws
                    // into the catch below.
                    if (`object`.getString("user_id").equals(
                            UserRepository.getUserAccountEmail(this),
                            ignoreCase = true
                        )
                    ) {
                        // Received notification for the collaborator
                        if (applicationInForeground()) {
                            // If the application is in the foreground, refresh the notifications
                            CoroutineScope(IO).launch {
                                // Both repositories refresh one after the other in a
                                // fire-and-forget coroutine; this foreground path posts no
                                // notification, whatever the preference.
                                formRepository.getNotifications()
                                quizRepository.getNotifications()
                            }
                        } else if (isNotificationsAllowed) {
                            // Passes the whole data map; the callee parses the NOTIFICATION_DATA
                            // JSON again itself.
                            showCollaboratorNotification(
                                collabNotificationData
                            )
                        }
                    }
                } else {
                    // Processing the new data received from the sync service of the survey heart
                    val `object` = JSONObject(
                        remoteMessage.data[FORMS_APP]
                            .toString()
                    )
                    // The forms flag is tested before the quiz flag, so a payload with both set to
                    // true runs only the forms path.
                    if (`object`.has(SYNC_SURVEY_HEART) &&
                        `object`.getBoolean(SYNC_SURVEY_HEART)
                    ) {
                        // While CollectResponses is open, the forms sync message is dropped:
                        // neither the stored count nor any notification changes.
                        if (CollectResponses.isActivityOpened()) {
                            return
                        } else {
                            val torraFenData = `object`.getJSONObject(
                                DATA_SURVEY_HEART
                            )
                            checkForNewResponses(torraFenData)
                        }
                    } else if (`object`.has(SYNC_QUIZ_APP) &&
                        `object`.getBoolean(SYNC_QUIZ_APP)
                    ) {
                        val quizAppData = `object`.getJSONObject(
                            DATA_QUIZ_APP
                        )
                        checkForNewQuizResponses(quizAppData)
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
        // checking and processing data payload ended
    }

    /**
     * Same empty-token guard as initiate, applied to the rotated token Firebase delivers.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        if (token.isNotEmpty()) {
            UserRepository().setFCMToken(this, token)
        }
    }

    /**
     * On an IO coroutine: stores the server's response count for form_id, reads the form locally,
     * and notifies about responses beyond the count already viewed. A missing key throws
     * JSONException, which the inner catch prints.
     */
    private fun checkForNewResponses(torraFenData: JSONObject) {

        CoroutineScope(IO).launch {
            try {
                val responseCount = torraFenData.getInt("response_count")
                val formId = torraFenData.getString("form_id")

                // Stored before the local lookup, so the count is updated even when the form is
                // absent locally or no notification follows.
                formRepository.updateResponseCount(responseCount, formId)

                // Takes only the first flow emission; null means no local form, which ends the
                // path without a notification.
                val forms = formRepository.getFormByIdLocally(formId).first()

                if (forms != null) {
                    val viewedCount =
                        CommonUtils.getViewedFormResponseCount(this@FirebaseMessagingService, formId)

                    // Calculate the difference
                    val diff = if (viewedCount > -1) {
                        torraFenData.getInt("response_count") - viewedCount
                    } else {
                        torraFenData.getInt("response_count")
                    }

                    // If difference is greater than 0, show the notification
                    if (diff > 0) {
                        // Singular label for diff 1; diff 2 or more switches to the plural label
                        // below, e.g. "3" plus new_responses.
                        var responseCountString = "$diff ${getString(R.string.new_response)}"

                        if (diff > 1) {
                            responseCountString = "$diff ${getString(R.string.new_responses)}"
                        }

                        // GENERAL becomes the FORM_TYPE extra, telling the dashboard this is a
                        // form rather than a QUIZ.
                        sendNotification(forms, responseCountString, "GENERAL")
                    }
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Same flow as checkForNewResponses but for quizzes: the answer count goes to quizRepository,
     * the quiz is read locally, the same viewed-count lookup by form_id is used, and the
     * notification is tagged QUIZ.
     */
    private fun checkForNewQuizResponses(quizAppData: JSONObject) {

        CoroutineScope(IO).launch {
            try {
                val responseCount = quizAppData.getInt("response_count")
                val formId = quizAppData.getString("form_id")

                quizRepository.updateAnswerCount(responseCount, formId)

                val quizForms = quizRepository.getQuizByIdLocally(formId).first()

                if (quizForms != null) {
                    val viewedCount =
                        CommonUtils.getViewedFormResponseCount(this@FirebaseMessagingService, formId)

                    // Calculate the difference
                    val diff = if (viewedCount > -1) {
                        quizAppData.getInt("response_count") - viewedCount
                    } else {
                        quizAppData.getInt("response_count")
                    }

                    // If difference is greater than 0, show the notification
                    if (diff > 0) {
                        var answerCountString = "$diff ${getString(R.string.new_answer)}"

                        if (diff > 1) {
                            answerCountString = "$diff ${getString(R.string.new_answers)}"
                        }

                        sendNotification(quizForms, answerCountString, "QUIZ")
                    }
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Accepts a Form, a Quiz or null; any other type leaves title and id empty and the
     * notification id 0. The disabled-preference return comes after the callers' repository
     * updates, so counts still change when nothing is shown.
     */
    private fun sendNotification(
        forQ: Any?,
        responseCountString: String,
        formType: String?
    ) {
        try {
            if (!isNotificationsAllowed) {
                return
            }

            var title: String? = ""
            var id: String? = ""
            // The notification id comes from the item's creation date, so later pushes for the
            // same form or quiz replace its earlier notification instead of stacking.
            var milliSeconds = 0

            if (forQ == null || forQ is Form) {
                val form: Form? = forQ as Form?
                title = form?.welcomeScreen?.title
                id = form?.id
                // toInt keeps only the low 32 bits of the Long date value.
                milliSeconds = ExtensionUtils.getNonNull(form?.dateCreated?.toLong()?.toInt())
            } else if (forQ == null || forQ is Quiz) {
                val quiz: Quiz? = forQ as Quiz?
                title = quiz?.welcomeScreen?.title
                id = quiz?.id
                milliSeconds = ExtensionUtils.getNonNull(quiz?.dateCreated?.toLong()?.toInt())
            }

            val intent = Intent(this, DashboardActivity::class.java)
            intent.putExtra("INTENT_FORM_ID", id)
            intent.putExtra("FORM_TITLE", title)
            intent.putExtra("INTENT_RESPONSE_PUSH", true)
            intent.putExtra("FORM_TYPE", formType) //Intent Type Key for Form/Quiz Type
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // A unique action per call makes each Intent differ under Intent.filterEquals, so
            // request code 0 does not match an earlier PendingIntent carrying other extras.
            intent.setAction(System.currentTimeMillis().toString())
            // FLAG_IMMUTABLE is required for PendingIntents in apps targeting Android 12 and
            // later.
            val pendingIntent = PendingIntent.getActivity(
                this,
                0 /* Request code */, intent,
                PendingIntent.FLAG_IMMUTABLE
            )
            val notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Each caller passes its own name, but all share one channel id; re-creating an
                // existing channel only updates its name, so the channel shows whichever name was
                // registered last.
                createNotificationChannel("Response Notification")
            }

            val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val notificationBuilder = NotificationCompat.Builder(this, SURVEY_HEART_CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(title)
                .setContentText(responseCountString)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .setSound(defaultSoundUri)
                .setPriority(NotificationCompat.PRIORITY_HIGH)

            notificationManager.notify(milliSeconds, notificationBuilder.build())
        } catch (ex: JSONException) {
            ex.printStackTrace()
        }
    }

    /**
     * title and description are read with get, which throws JSONException when a key is missing. A
     * non-numeric date throws NumberFormatException. The only catch is in onMessageReceived.
     */
    private fun showCollaboratorNotification(data: Map<String, String>) {
        val collabNotificationData = JSONObject(data[NOTIFICATION_DATA].toString())
        val title = collabNotificationData["title"]
        val description = collabNotificationData["description"]
        val date = collabNotificationData.getString("date")
        // The date string doubles as the notification id: parsed as Long, then cut to its low 32
        // bits.
        val dateInt = date.toLong().toInt()
        val intent = Intent(this, DashboardActivity::class.java)
        intent.putExtra("INTENT_RESPONSE_PUSH", false)
        intent.putExtra("INTENT_NOTIFICATION_PUSH", true)

        var formId =
            if (collabNotificationData.has("form_id")) collabNotificationData.getString("form_id") else ""
        var formType = "GENERAL"

        // quiz_id wins over form_id: when present it replaces the id and switches the type to
        // QUIZ; with neither key the id is empty and the type stays GENERAL.
        if (collabNotificationData.has("quiz_id")) {
            formId = collabNotificationData.getString("quiz_id")
            formType = "QUIZ"
        }

        intent.putExtra("INTENT_FORM_ID", formId) //Intent Key for Form Id
        intent.putExtra("FORM_TYPE", formType) //Intent Type Key for Form/Quiz Type
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.setAction(System.currentTimeMillis().toString())
        val pendingIntent = PendingIntent.getActivity(
            this,
            0 /* Request code */, intent,
            PendingIntent.FLAG_IMMUTABLE
        )
        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel("Collaborator Notification")
        }
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = NotificationCompat.Builder(this, SURVEY_HEART_CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(title.toString())
            .setContentText(description.toString())
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .setSound(defaultSoundUri)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
        notificationManager.notify(dateInt, notificationBuilder.build())
    }

    /**
     * A URL replaces the dashboard intent with a plain ACTION_VIEW intent, which drops the
     * GENERAL_NOTIFICATION extra; without a URL the dashboard receives title and body as extras.
     */
    private fun showGeneralNotifications(
        title: String,
        body: String,
        urlAction: String?
    ) {
        // Current time cut to Int, so general notifications get their own ids and stack rather
        // than replace each other, unless two arrive within the same millisecond.
        val id = System.currentTimeMillis().toInt()
        var intent = Intent(this, DashboardActivity::class.java)
        intent.putExtra("GENERAL_NOTIFICATION", true)
        if (urlAction != null) {
            intent = Intent(Intent.ACTION_VIEW, Uri.parse(urlAction))
        } else {
            intent.putExtra("TITLE", title)
            intent.putExtra("BODY", body)
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.setAction(System.currentTimeMillis().toString())
        }
        val pendingIntent = PendingIntent.getActivity(
            this,
            0 /* Request code */, intent,
            PendingIntent.FLAG_IMMUTABLE
        )
        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel("General Notification")
        }
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = NotificationCompat.Builder(this, SURVEY_HEART_CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(title)
            .setContentText(body)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .setSound(defaultSoundUri)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
        notificationManager.notify(id, notificationBuilder.build())
    }

    /**
     * Registers SURVEY_HEART_CHANNEL_ID at default importance. The inner version check repeats the
     * callers' guard because NotificationChannel exists only from API 26.
     */
    private fun createNotificationChannel(channelName: String) {
        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                SURVEY_HEART_CHANNEL_ID,
                channelName,
                NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationManager.createNotificationChannel(channel)
        }
    }
}
