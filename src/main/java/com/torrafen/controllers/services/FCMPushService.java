/*
 * Receives Firebase Cloud Messaging tokens and data messages for the app. A token from the fetch
 * in onCreate or from onNewToken is stored through UserRepository whenever it is non-empty. A data
 * message whose formsapp entry flags a form sync or a quiz sync goes to one of two parallel
 * checkers. Each checker compares the pushed response count with the viewed count and posts a
 * system notification unless the matching screen is already open. It then saves the new count to
 * the offline list and passes it to any registered in-app listeners. sendNotification builds the
 * notification, which opens LaunchActivity with the form's data.
 */
package com.torrafen.controllers.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.torrafen.R;
import com.torrafen.controllers.util.Helper;
import com.torrafen.controllers.util.PreferenceStorage;
import com.torrafen.kotlin_migration.views.activities.NewResponseAnalyzeActivity;
import com.torrafen.models.FormDataResultModel;
import com.torrafen.quiz.repos.QuizRepository;
import com.torrafen.quiz.views.activities.AnswerAnalyzeActivity;
import com.torrafen.quiz.views.activities.QuizControlActivity;
import com.torrafen.quiz.views.fragments.QuizDashboardFragment;
import com.torrafen.repos.FormRepository;
import com.torrafen.repos.UserRepository;
import com.torrafen.views.activities.FormControlActivity;
import com.torrafen.views.activities.LaunchActivity;
import com.torrafen.views.fragments.FormDashboardFragment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Silences null-analysis warnings for calls such as task.getResult(),
 * whose results are used without null checks.
 */
@SuppressWarnings("ConstantConditions")
public class FCMPushService extends FirebaseMessagingService
{
    /**
     * Key in the message's data map whose value is a JSON string holding the sync flags and
     * payloads named below.
     */
    public final String FORMS_APP = "formsapp";
    /**
     * Flag and payload keys come in pairs: a true sync flag selects the payload object stored
     * under the matching data key.
     */
    private static final String SYNC_SURVEY_HEART = "sync_survey_heart";
    private static final String DATA_SURVEY_HEART = "data_survey_heart";
    private static final String SYNC_QUIZ_APP = "sync_quiz_app";
    private static final String DATA_QUIZ_APP = "data_quiz_app";

    @Override
    public void onCreate() {
        super.onCreate();
        // Fetching the token on every service creation stores it even when onNewToken has not been
        // called, for example when the token is unchanged.
        initiateFCM();
    }

    private void initiateFCM() {
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(@NonNull Task<String> task) {
                // A failed task or an empty token leaves the stored token untouched.
                if (task.isSuccessful()) {
                    System.out.println("T*O*K*E*N");
                    if (task.getResult().length() > 0) {
                        UserRepository repository = new UserRepository();
                        repository.setFCMToken(FCMPushService.this, task.getResult());
                    }
                }
            }
        });
    }

    @Override
    public void onNewToken(@NonNull String token) {
        super.onNewToken(token);
        // Firebase calls this when the token changes; an empty string is not stored.
        if (token.length() > 0) {
            UserRepository repository = new UserRepository();
            repository.setFCMToken(this, token);
        }
    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        // Only data messages carry the payload; messages without the formsapp entry are ignored here.
        if (remoteMessage.getData().size() > 0 && remoteMessage.getData().get(FORMS_APP) != null) {
            try {
                JSONObject dataObject = new JSONObject(remoteMessage.getData().get(FORMS_APP));
                System.out.println("M*e*s*s*a*g*e");
                // The survey flag is checked first, so a message with both flags true runs only
                // the form check. A flag that is not a boolean, or a missing data object, throws
                // JSONException, which drops the whole message.
                if (dataObject.has(SYNC_SURVEY_HEART) && dataObject.getBoolean(SYNC_SURVEY_HEART)) {
                    checkForNewResponses(dataObject.getJSONObject(DATA_SURVEY_HEART));
                } else if (dataObject.has(SYNC_QUIZ_APP) && dataObject.getBoolean(SYNC_QUIZ_APP)) {
                    checkForNewQuizResponses(dataObject.getJSONObject(DATA_QUIZ_APP));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void checkForNewQuizResponses(JSONObject dataObject) {
        try {
            // Reads the cached quiz list; a form_id absent from it yields null and the push is
            // ignored, so only quizzes already cached on this device are tracked.
            JSONArray formsArray = QuizRepository.getQuizListOffline(this);
            FormDataResultModel formData = Helper.getFormDataById(dataObject.getString("form_id"), formsArray);
            if (formData != null) {
                JSONObject formJSON = formData.formData;
                if (formJSON != null) {
                    // Count only the responses the user has not viewed yet
                    int totalCurrentResponseCount;
                    int viewedResponseCount = Helper.getViewedFormResponseCount(this, dataObject.getString("form_id"));
                    // Worked example: response_count 7 with 4 viewed gives 3 new answers and the
                    // plural string. With 7 viewed the result is 0 and nothing below runs, not
                    // even the cache update. A viewed count of -1 or lower counts all 7 as new.
                    if (viewedResponseCount > -1) {
                        totalCurrentResponseCount = dataObject.getInt("response_count") - viewedResponseCount;
                    } else {
                        totalCurrentResponseCount = dataObject.getInt("response_count");
                    }
                    if (totalCurrentResponseCount > 0) {
                        String responseMsg = totalCurrentResponseCount + " " + getString(R.string.new_answer);
                        if (totalCurrentResponseCount > 1) {
                            responseMsg = totalCurrentResponseCount + " " + getString(R.string.new_answers);
                        }
                        // Notify only when the quiz is not already shown on screen
                        if (UserRepository.getUserAccountEmail(this).equals(dataObject.getString("user_id"))) {
                            if (!QuizDashboardFragment.isAppOpened && (!AnswerAnalyzeActivity.isAppOpened || !AnswerAnalyzeActivity.formId.equals(dataObject.getString("form_id")))
                                    && (!QuizControlActivity.isAppOpened || !QuizControlActivity.formId.equals(dataObject.getString("form_id")))) {
                                // Notifications default to on when the preference has never been
                                // set.
                                if (PreferenceStorage.getPreferenceBoolean(this, "IS_SURVEY_HEART_NOTIFICATION_ALLOWED", true)) {
                                    sendNotification(formJSON, responseMsg, "QUIZ");
                                }
                            }
                        }
                        // formIndex is the position of the matched quiz in formsArray, so the new
                        // total is written into that same entry before the whole list is saved
                        // back.
                        formsArray.getJSONObject(formData.formIndex).put("response_count", dataObject.getInt("response_count"));
                        QuizRepository.saveQuizListOffline(this, formsArray);
                        // Records the form id and total in static Helper fields, which outlive
                        // this call.
                        Helper.newResponseReceivedFormId = dataObject.getString("form_id");
                        Helper.newResponseReceivedResponseCount = dataObject.getInt("response_count");
                        // Runs even when the notification was suppressed, so open screens still
                        // receive the total.
                        handleInAppQuizNotification(dataObject.getInt("response_count"));
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each listener is a static field; null means no listener is registered for that screen.
     * Listeners receive the full response_count, not the unviewed difference, and are called on
     * the thread that delivered the message, which Firebase runs off the main thread.
     */
    private void handleInAppQuizNotification(int responseCount) {
        if (QuizDashboardFragment.responseReceiveListener != null) {
            QuizDashboardFragment.responseReceiveListener.onResponseReceive(responseCount);
            // The alert flag is cleared only when the dashboard listener was present.
            Helper.isLaunchScreenNewResponseAlertShown = false;
        }

        if (QuizControlActivity.responseReceiveListener != null) {
            QuizControlActivity.responseReceiveListener.onResponseReceive(responseCount);
            Helper.isQuizControlScreenNewResponseAlertShown = false;
        }

        // AnswerAnalyzeActivity has no alert flag to clear here.
        if (AnswerAnalyzeActivity.responseReceiveListener != null) {
            AnswerAnalyzeActivity.responseReceiveListener.onResponseReceive(responseCount);
        }
    }

    /**
     * Form counterpart of checkForNewQuizResponses: the same steps against the offline forms list,
     * the response strings and the form screens, with the notification tagged GENERAL.
     */
    private void checkForNewResponses(JSONObject dataObject) {
        try {
            JSONArray formsArray = FormRepository.getFormsListOffline(this);
            FormDataResultModel formData = Helper.getFormDataById(dataObject.getString("form_id"), formsArray);
            if (formData != null) {
                JSONObject formJSON = formData.formData;
                if (formJSON != null) {
                    // Count only the responses the user has not viewed yet
                    int totalCurrentResponseCount;
                    // Same counting as the quiz path: a value of -1 or lower from
                    // getViewedFormResponseCount means every pushed response is counted as new.
                    int viewedResponseCount = Helper.getViewedFormResponseCount(this, dataObject.getString("form_id"));
                    if (viewedResponseCount > -1) {
                        totalCurrentResponseCount = dataObject.getInt("response_count") - viewedResponseCount;
                    } else {
                        totalCurrentResponseCount = dataObject.getInt("response_count");
                    }
                    if (totalCurrentResponseCount > 0) {
                        String responseMsg = totalCurrentResponseCount + " " + getString(R.string.new_response);
                        if (totalCurrentResponseCount > 1) {
                            responseMsg = totalCurrentResponseCount + " " + getString(R.string.new_responses);
                        }
                        // Notify only when the form is not already shown on screen
                        if (UserRepository.getUserAccountEmail(this).equals(dataObject.getString("user_id"))) {
                            if (!FormDashboardFragment.isAppOpened && (!NewResponseAnalyzeActivity.isAppOpened || !NewResponseAnalyzeActivity.formId.equals(dataObject.getString("form_id")))
                                    && (!FormControlActivity.isAppOpened || !FormControlActivity.formId.equals(dataObject.getString("form_id")))) {
                                if (PreferenceStorage.getPreferenceBoolean(this, "IS_SURVEY_HEART_NOTIFICATION_ALLOWED", true)) {
                                    sendNotification(formJSON, responseMsg, "GENERAL");
                                }
                            }
                        }
                        // Written to the cached entry and saved whether or not a notification was
                        // shown.
                        formsArray.getJSONObject(formData.formIndex).put("response_count", dataObject.getInt("response_count"));
                        FormRepository.saveFormsListOffline(this, formsArray);
                        Helper.newResponseReceivedFormId = dataObject.getString("form_id");
                        Helper.newResponseReceivedResponseCount = dataObject.getInt("response_count");
                        handleInAppNotification(dataObject.getInt("response_count"));
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike the quiz path, there is no analysis-screen listener here; only the dashboard and the
     * control screen are told.
     */
    private void handleInAppNotification(int responseCount) {
        if (FormDashboardFragment.responseReceiveListener != null) {
            FormDashboardFragment.responseReceiveListener.onResponseReceive(responseCount);
            Helper.isLaunchScreenNewResponseAlertShown = false;
        }

        if (FormControlActivity.responseReceiveListener != null) {
            FormControlActivity.responseReceiveListener.onResponseReceive(responseCount);
            Helper.isFormControlScreenNewResponseAlertShown = false;
        }
    }

    /**
     * messageJSON is the cached form entry, which must hold welcome_screen.title, _id and a
     * numeric date_created string. Any missing key throws JSONException, and then no notification
     * is posted.
     */
    private void sendNotification(JSONObject messageJSON, String message, String formType) {
        try {
            String formTitle = messageJSON.getJSONObject("welcome_screen").getString("title");
            String formId = messageJSON.getString("_id");
            // Using the creation timestamp as the id means a later push for the same form replaces
            // its earlier notification. The long is cast to int, keeping only its low 32 bits.
            int notificationId = (int) Long.parseLong(messageJSON.getString("date_created"));
            Intent intent = new Intent(this, LaunchActivity.class);
            // Stores the form id as current when the notification is built, before any tap.
            UserRepository.setCurrentFormID(this, formId);
            intent.putExtra("INTENT_FORM_ID", formId);
            intent.putExtra("FORM_TITLE", formTitle);
            intent.putExtra("INTENT_RESPONSE_PUSH", true);
            intent.putExtra("FORM_TYPE", formType);
            intent.putExtra("INTENT_FORM_DATA", String.valueOf(messageJSON));
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // A unique action makes each Intent differ under Intent.filterEquals. With request
            // code 0 and FLAG_UPDATE_CURRENT, a new notification therefore does not overwrite the
            // extras of an earlier notification's PendingIntent.
            intent.setAction(Long.toString(System.currentTimeMillis()));
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            String channelId = "TorraFenSync";
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId)
                    .setSmallIcon(R.drawable.ic_notification)
                    .setContentTitle(formTitle)
                    .setContentText(message)
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent)
                    .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                    .setPriority(NotificationCompat.PRIORITY_HIGH);
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // From Android 8.0 notifications need a channel; creating one that already exists is
            // allowed, so this runs on every call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel(channelId, "Response Notification", NotificationManager.IMPORTANCE_HIGH);
                if (notificationManager != null) {
                    notificationManager.createNotificationChannel(channel);
                }
            }
            // A null NotificationManager skips posting but still logs the event below.
            if (notificationManager != null) {
                notificationManager.notify(notificationId, notificationBuilder.build());
            }
            // Logs an analytics event named by form type after posting.
            if ("QUIZ".equals(formType)) {
                Helper.sendFirebaseEvent(this, "quiz_fcm_notify");
            } else {
                Helper.sendFirebaseEvent(this, "SH_fcm_notify");
            }
        } catch (JSONException je) {
            je.printStackTrace();
        }
    }
}
