/*
 * Shows a share dialog for a form or quiz link and turns each button into an action: copy,
 * preview, share to a named app, SMS, general share, or collecting responses offline. The caller
 * must set the link with setFormLink before the first show, because onCreate reads it to fill the
 * underlined link text. Collecting responses reads the selected form from the host activity's
 * intent. It then uses question data cached in preferences, or downloads it through FormAPIService
 * and caches it first. Either path ends in callOfflineFormSubmitActivity, which starts the offline
 * submit screen for a result.
 */
package com.torrafen.views.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Telephony;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.google.android.material.snackbar.Snackbar;
import com.torrafen.R;
import com.torrafen.controllers.interfaces.IFormAPIListener;
import com.torrafen.controllers.util.Helper;
import com.torrafen.controllers.util.PreferenceStorage;
import com.torrafen.views.activities.OfflineFormSubmitActivity;
import com.torrafen.views.activities.PreviewActivity;
import com.torrafen.views.apis.FormAPIService;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

import org.json.JSONException;
import org.json.JSONObject;

public class TorraFenShareDialog extends Dialog {

    /**
     * Host activity used for strings, system services, launching screens and reading the selected
     * form's intent extras; the offline submit result comes back to it.
     */
    private Activity activity;
    /**
     * Link shown and shared by every action; it stays null until setFormLink is called.
     */
    private String formLink;
    private FormAPIService formAPIService;
    /**
     * When true, onCreate relabels the title and view button for a quiz and hides the
     * collect-responses button.
     */
    private boolean isQuiz = false;


    public TorraFenShareDialog(Activity context, boolean isQuiz) {
        super(context, R.style.FadeAnimationDialogTheme);
        this.activity = context;
        this.isQuiz = isQuiz;
        // Each dialog instance owns its own service, and getQuestionsFromServer uses it for
        // downloads.
        this.formAPIService = new FormAPIService(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_inflate_survey_heart_form_share);

        // formLink must already be set here, since it is wrapped in a SpannableString to underline
        // the whole link from index 0 to its length.
        SpannableString content = new SpannableString(formLink);
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        TorraFenTextView textViewFormLink = findViewById(R.id.txt_view_form_link);
        textViewFormLink.setText(content);


        // A single listener serves every button and dispatches on the clicked view's id.
        FormShareClickListener clickListener = new FormShareClickListener();
        findViewById(R.id.btn_form_share_exit).setOnClickListener(clickListener);
        findViewById(R.id.txt_view_form_link).setOnClickListener(clickListener);
        // In quiz mode the collect-responses button is hidden and never gets the listener, so its
        // case in the listener cannot run.
        if (isQuiz) {
            ((TorraFenTextView) findViewById(R.id.txt_share_link_title)).setText(activity.getString(R.string.quiz_link));
            ((TextView) findViewById(R.id.btn_form_success_view)).setText(getContext().getString(R.string.view_quiz));
            findViewById(R.id.btn_form_collect_responses).setVisibility(View.GONE);
        } else {
            findViewById(R.id.btn_form_collect_responses).setOnClickListener(clickListener);
        }
        findViewById(R.id.btn_form_success_copy).setOnClickListener(clickListener);
        findViewById(R.id.btn_form_success_view).setOnClickListener(clickListener);
        findViewById(R.id.btn_form_success_email).setOnClickListener(clickListener);
        findViewById(R.id.btn_form_success_whatsapp).setOnClickListener(clickListener);
        findViewById(R.id.btn_form_success_facebook).setOnClickListener(clickListener);
        findViewById(R.id.btn_form_success_twitter).setOnClickListener(clickListener);
        findViewById(R.id.btn_form_success_sms).setOnClickListener(clickListener);
        findViewById(R.id.btn_form_success_share).setOnClickListener(clickListener);
    }

    public void setFormLink(String formLink) {
        this.formLink = formLink;
    }

    /**
     * Needs "_id" in the data; if it is missing the JSONException is caught and no screen is
     * started. A missing "response_count" is sent as 0. Request code 50001 is what the host
     * activity sees in its result callback.
     */
    private void callOfflineFormSubmitActivity(JSONObject offlineFormData) {
        try {
            Intent offlineIntent = new Intent(activity, OfflineFormSubmitActivity.class);
            offlineIntent.putExtra("INTENT_FORM_ID", offlineFormData.getString("_id"));
            offlineIntent.putExtra("INTENT_FORM_DATA", offlineFormData.toString());
            if (offlineFormData.has("response_count")) {
                offlineIntent.putExtra("INTENT_FORM_RESPONSE_COUNT", offlineFormData.getInt("response_count"));
            } else {
                offlineIntent.putExtra("INTENT_FORM_RESPONSE_COUNT", 0);
            }
            activity.startActivityForResult(offlineIntent, 50001);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * formId starts empty so the catch can tell a failure before the id was read from one after
     * it. For example, with no cache entry the stored string is "", parsing it throws, and the
     * catch still fetches by the known id. If "_id" was never read, nothing happens.
     */
    private void handleCollectResponsesClickEvent() {
        String formId = "";
        try {
            JSONObject formData = new JSONObject(activity.getIntent().getStringExtra("INTENT_SELECTED_FORM_DATA"));
            formId = formData.getString("_id");
            // Use the locally cached question data when it is available
            String localFormData = PreferenceStorage.getPreferenceString(activity, "FORM_QUESTION_DATA_PREFIX_KEY" + formId, "");
            JSONObject localFormDataObject = new JSONObject(localFormData);
            // The cache is used only when it is non-empty and has a "pages" key. Otherwise the
            // questions are fetched again.
            if (localFormData.length() > 0 && localFormDataObject.has("pages")) {
                callOfflineFormSubmitActivity(localFormDataObject);
            } else {
                getQuestionData(formId);
            }
        } catch (JSONException exception) {
            if (formId.length() > 0) {
                getQuestionData(formId);
            }
        }
    }

    /**
     * Online goes straight to the download; offline shows an alert that lets the user retry once
     * connected.
     */
    private void getQuestionData(String formId) {
        if (Helper.isDeviceOnline(activity)) {
            getQuestionsFromServer(formId);
        } else {
            showNeedToDownloadQuestionDataAlert();
        }
    }

    /**
     * Reads the form id again from the intent. If parsing fails, the id stays empty and the
     * download button would request with "".
     */
    private void showNeedToDownloadQuestionDataAlert() {
        String formId = "";
        try {
            JSONObject formData = new JSONObject(activity.getIntent().getStringExtra("INTENT_SELECTED_FORM_DATA"));
            formId = formData.getString("_id");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getString(R.string.offline));
        builder.setMessage(activity.getString(R.string.offline_form_data_download_alert));
        // The anonymous listener can only capture an effectively final local, hence the copy of
        // formId.
        String finalFormId = formId;
        builder.setPositiveButton(activity.getString(R.string.download), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Connectivity is checked again at click time, so pressing Download while still
                // offline only shows a toast.
                if (Helper.isDeviceOnline(activity)) {
                    getQuestionsFromServer(finalFormId);
                    dialog.dismiss();
                } else {
                    Toast.makeText(activity, activity.getString(R.string.no_connection), Toast.LENGTH_SHORT).show();
                }
            }
        });
        builder.setNegativeButton(activity.getString(R.string.not_now), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    private void getQuestionsFromServer(String formId) {
        // The loading dialog is shown before the request starts and is dismissed in the failure
        // and success callbacks.
        BoxLoadingDialog boxLoadingDialog = new BoxLoadingDialog(activity);
        boxLoadingDialog.setLoadingMessage(activity.getString(R.string.downloading));
        boxLoadingDialog.show();

        JSONObject apiParams = new JSONObject();
        try {
            apiParams.put("form_id", formId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.formAPIService.getSpecificFormDataFromServer(apiParams, new IFormAPIListener() {
            @Override
            public void onFailure(Integer errorCode) {
                // Callbacks are posted to the UI thread because they dismiss dialogs and show
                // views.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (boxLoadingDialog != null) {
                            boxLoadingDialog.dismiss();
                        }
                        // The snackbar stays until dismissed. It is anchored to a view looked up
                        // in this dialog's layout.
                        Snackbar.make(findViewById(R.id.layout_form_control_container), R.string.download_failed, Snackbar.LENGTH_INDEFINITE).show();
                    }
                });
            }

            @Override
            public void onSuccess(JSONObject responseBody) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The response is re-parsed from its string form into a new object
                            // before it is stored and passed on.
                            JSONObject offlineFormData = new JSONObject(String.valueOf(responseBody));
                            // Stored under the same prefix key that
                            // handleCollectResponsesClickEvent reads, so a later tap uses this
                            // copy without a download.
                            PreferenceStorage.setPreferenceString(activity, "FORM_QUESTION_DATA_PREFIX_KEY" + formId, offlineFormData.toString());
                            callOfflineFormSubmitActivity(offlineFormData);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Dismissed even when parsing failed, so the loading dialog does not stay
                        // up after a successful response.
                        if (boxLoadingDialog != null) {
                            boxLoadingDialog.dismiss();
                        }
                    }
                });
            }

            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
    }

    private class FormShareClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            switch (id) {
                // Each share case sends its own analytics event name after the action. The SMS
                // case sends its event only when the launch succeeded.
                case R.id.btn_form_share_exit:
                    dismiss();
                    break;
                case R.id.btn_form_collect_responses:
                    handleCollectResponsesClickEvent();
                    Helper.sendFirebaseEvent(getContext(), "SH_used_collect_responses");
                    break;
                // Tapping the link and pressing the view button both open the same preview screen
                // with the link. Only their analytics event names differ.
                case R.id.txt_view_form_link:
                    Intent previewActivity = new Intent(activity, PreviewActivity.class);
                    previewActivity.putExtra("WEB_ACTIVITY_URL", formLink);
                    previewActivity.putExtra("INTENT_CALLED_FROM_SHARE", true);
                    activity.startActivity(previewActivity);
                    Helper.sendFirebaseEvent(getContext(), "SH_used_view_on_tap_link_form_builder");
                    break;
                case R.id.btn_form_success_copy:
                    // Clipboard access is null-checked, but the "copied" toast shows in either
                    // case.
                    ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(activity.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText(activity.getString(R.string.app_name), formLink);
                    if (clipboard != null) {
                        clipboard.setPrimaryClip(clip);
                    }
                    Toast.makeText(activity, R.string.link_copied, Toast.LENGTH_LONG).show();
                    Helper.sendFirebaseEvent(getContext(), "SH_used_copy_link_builder");
                    break;
                case R.id.btn_form_success_view:
                    Intent previewFormActivity = new Intent(activity, PreviewActivity.class);
                    previewFormActivity.putExtra("WEB_ACTIVITY_URL", formLink);
                    previewFormActivity.putExtra("INTENT_CALLED_FROM_SHARE", true);
                    activity.startActivity(previewFormActivity);
                    Helper.sendFirebaseEvent(getContext(), "SH_used_view_form_builder");
                    break;
                case R.id.btn_form_success_email:
                    shareViaSpecificApp(formLink, "com.google.android.gm");
                    Helper.sendFirebaseEvent(getContext(), "SH_used_email_share");
                    break;
                // shareViaSpecificApp shows an app-not-found toast on each failed attempt, so when
                // neither package is installed the user sees two toasts.
                case R.id.btn_form_success_whatsapp:
                    // Fall back to WhatsApp Business when WhatsApp is not installed
                    if (!shareViaSpecificApp(formLink, "com.whatsapp")) {
                        shareViaSpecificApp(formLink, "com.whatsapp.w4b");
                    }
                    Helper.sendFirebaseEvent(getContext(), "SH_used_whatsapp_share");
                    break;
                case R.id.btn_form_success_facebook:
                    shareViaSpecificApp(formLink, "com.facebook.katana");
                    Helper.sendFirebaseEvent(getContext(), "SH_used_facebook_share");
                    break;
                case R.id.btn_form_success_twitter:
                    shareViaSpecificApp(formLink, "com.twitter.android");
                    Helper.sendFirebaseEvent(getContext(), "SH_used_twitter_share");
                    break;
                case R.id.btn_form_success_sms:
                    try {
                        String defaultSmsPackage = null;
                        // Targets the default SMS app when one is reported. When it returns null
                        // the intent has no package and any text handler may receive it.
                        defaultSmsPackage = Telephony.Sms.getDefaultSmsPackage(activity);
                        Intent sendIntent = new Intent();
                        sendIntent.setAction(Intent.ACTION_SEND);
                        sendIntent.putExtra(Intent.EXTRA_TEXT, formLink);
                        sendIntent.setType("text/plain");
                        if (defaultSmsPackage != null) {
                            sendIntent.setPackage(defaultSmsPackage);
                        }
                        activity.startActivity(sendIntent);
                        Helper.sendFirebaseEvent(getContext(), "SH_used_sms_share");
                    } catch (Exception e) {
                        Toast.makeText(activity, R.string.app_not_found, Toast.LENGTH_LONG).show();
                    }
                    break;
                case R.id.btn_form_success_share:
                    onGeneralShare();
                    Helper.sendFirebaseEvent(getContext(), "SH_used_general_share_builder");

                    break;
            }
        }
    }

    /**
     * No package is set, so the system resolves which app receives the plain-text link.
     */
    private void onGeneralShare() {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, formLink);
        sendIntent.setType("text/plain");
        activity.startActivity(sendIntent);
    }

    /**
     * Sends the text to one package only. Returns true if the activity started, and false after a
     * toast if no activity in that package handles the intent, which lets callers try another
     * package.
     */
    private boolean shareViaSpecificApp(String message, String pkgName) {
        Intent whatsappi = new Intent(Intent.ACTION_SEND);
        whatsappi.setType("text/plain");
        whatsappi.setPackage(pkgName);
        whatsappi.putExtra(Intent.EXTRA_TEXT, message);
        try {
            activity.startActivity(whatsappi);
            return true;
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(activity, R.string.app_not_found, Toast.LENGTH_LONG).show();
            return false;
        }
    }
}
