/*
 * Shows the control screen for one form: it parses the form JSON passed in the launching intent,
 * fills the header image, status switch, response count, title and created date, and routes each
 * button to share, preview, edit, duplicate, delete, view responses or collect responses offline.
 * Server calls go through FormAPIService with listener callbacks that hop back to the UI thread,
 * dismiss the shared loading dialog and then update the preference caches or finish. Child
 * activities are started with request code 50001, and onActivityResult either passes their result
 * up and finishes, or rebuilds the screen, or refreshes the response count. The static form id,
 * the static new-response listener and the cached question data under
 * "FORM_QUESTION_DATA_PREFIX_KEY" plus the form id are shared across these paths and with other
 * classes.
 */
package com.torrafen.views.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.android.volley.VolleyError;
import com.google.android.material.snackbar.Snackbar;
import com.squareup.picasso.Picasso;
import com.torrafen.R;
import com.torrafen.controllers.interfaces.IFormAPIListener;
import com.torrafen.refactor.views.interfaces.IPictureCardClickListener;
import com.torrafen.controllers.interfaces.IResponseReceiveListener;
import com.torrafen.controllers.util.AppConstants;
import com.torrafen.controllers.util.Helper;
import com.torrafen.controllers.util.PreferenceStorage;
import com.torrafen.kotlin_migration.views.activities.NewResponseAnalyzeActivity;
import com.torrafen.refactor.models.utilsModels.PictureStyleModel;
import com.torrafen.models.TorraFenFormModel;
import com.torrafen.repos.FormRepository;
import com.torrafen.repos.UserRepository;
import com.torrafen.views.apis.FormAPIService;
import com.torrafen.refactor.views.customViews.TorraFenTextView;
import com.torrafen.views.dialogs.BoxLoadingDialog;
import com.torrafen.views.dialogs.PictureCardStyleDialog;
import com.torrafen.views.dialogs.TorraFenShareDialog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FormControlActivity extends AppCompatActivity {

    /**
     * Extra key read from a 4003 result on request 4004; its int value is the id of a view on this
     * screen that gets clicked.
     */
    private static final String CLICKED_CONTROL_ID = "CLICKED_CONTROL_ID";
    /**
     * Parsed model of formData; most checks read from it, and its responseCount is raised in place
     * as newer counts arrive.
     */
    private TorraFenFormModel formDataObject;
    /**
     * Static, so it holds the id of the form most recently opened here; the cache keys, the
     * offline form list lookup and the question download all read it.
     */
    public static String formId = "";
    /**
     * Raw form JSON, forwarded unchanged to the preview, edit, duplicate and response screens.
     */
    private JSONObject formData;
    /**
     * Set to true in onResume and to false in onPause, so it reports whether this screen is in the
     * foreground.
     */
    public static boolean isAppOpened = false;
    private FormAPIService formAPIService;
    private BoxLoadingDialog boxLoadingDialog;
    /**
     * One-shot flag loaded from preferences; when true, the share button is clicked once the UI is
     * ready.
     */
    private boolean isShowShareOption;
    /**
     * Set from a 4005 result; it lets the cached response count be lowered once, such as after
     * responses were deleted, instead of only raised.
     */
    public boolean isDelete = false;

    /**
     * Static hook that other code can call with a new server response count; it is assigned in
     * initializeFormControl.
     */
    public static IResponseReceiveListener responseReceiveListener ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_survey_heart_form_control);

        // Created before initializeFormControl, because the switch and the download paths use it.
        formAPIService = new FormAPIService(this);

        initializeFormControl(getIntent());
    }

    /**
     * Builds the screen from an intent holding "INTENT_SELECTED_FORM_DATA"; it runs on create and
     * again when a child returns result 4005 with fresh form data.
     */
    private void initializeFormControl(Intent intent) {

        // With no form data there is nothing to show, so the models, the UI and the response
        // listener are all left unset.
        if (intent.getStringExtra("INTENT_SELECTED_FORM_DATA") == null) return;

        try {
            formData = new JSONObject(intent.getStringExtra("INTENT_SELECTED_FORM_DATA"));
            formDataObject = new TorraFenFormModel(formData);
            formId = formDataObject.id;

            // Read here and cleared in initializeFormControlUIElements, so the automatic share
            // opens on a single visit.
            isShowShareOption = PreferenceStorage.getPreferenceBoolean(this, "INTENT_SHOW_SHARE_OPTION", false);

            // Loads the question data cached by getQuestionsFromServer; the default "{}" has no
            // "_id", so a form that has never been downloaded leaves the cache untouched.
            JSONObject responseObject = new JSONObject(
                    PreferenceStorage.getPreferenceString(this, "FORM_QUESTION_DATA_PREFIX_KEY" + formId, new JSONObject().toString()));

            if (responseObject.has("_id")) {
                if (responseObject.has("response_count")) {
                    // The cached count is raised to the server count, or overwritten when isDelete
                    // is set; for example cached 5, server 3 and isDelete true stores 3, while
                    // isDelete false keeps 5.
                    if (formDataObject.responseCount > responseObject.getInt("response_count") || isDelete) {
                        responseObject.put("response_count", formDataObject.responseCount);

                        if (isDelete) {
                            // Cleared after one use so that later refreshes go back to raise-only
                            // updates.
                            isDelete = false;
                        }
                    }
                } else {
                    responseObject.put("response_count", formDataObject.responseCount);
                }

                // Written back only when the cache holds a downloaded form, so the offline submit
                // screen starts from the current count.
                PreferenceStorage.setPreferenceString(this, "FORM_QUESTION_DATA_PREFIX_KEY" + formId, responseObject.toString());
            }

            // Runs inside the try, so a malformed form JSON skips all UI setup and leaves only the
            // listener below.
            initializeFormControlUIElements();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Replaced on each call, so it always refers to the latest form model of this activity.
        responseReceiveListener = new IResponseReceiveListener() {
            @Override
            public void onResponseReceive(final int newResponseCount) {
                // Marks the alert as shown so that onActivityResult does not apply the same update
                // a second time.
                Helper.isFormControlScreenNewResponseAlertShown = true;
                // The callback may arrive off the main thread, so view updates are posted to the
                // UI thread.
                FormControlActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Applied only to this form and only when the count grows; for example,
                        // showing 4 and receiving 6 displays 6 along with the new-response badge.
                        if (formDataObject.id.equals(Helper.newResponseReceivedFormId)
                                && newResponseCount > formDataObject.responseCount) {
                            formDataObject.responseCount = newResponseCount;
                            ((TextView)FormControlActivity.this.findViewById(R.id.txt_form_response_count)).setText(String.valueOf(newResponseCount));
                            findViewById(R.id.txt_form_response_count_new_notification).setVisibility(View.VISIBLE);
                        }
                    }
                });

            }
        };
    }

    /**
     * Fills the views from formData and formDataObject and wires every control; it needs both
     * fields to have been parsed first.
     */
    private void initializeFormControlUIElements() {
        ImageView img = findViewById(R.id.img_form_control_header_image);

        // The theme is read only when the form JSON has a "setting" object.
        if (formData.has("setting")) {
            // A theme that starts with "http" is a full image URL, loaded with a loading
            // placeholder and a fallback image.
            if (formDataObject.theme.startsWith("http")) {
                Picasso.get().load(formDataObject.theme)
                        .fit()
                        .placeholder(R.drawable.loading)
                        .error(R.drawable.classic)
                        .centerCrop()
                        .into(img);
            } else if (formDataObject.theme.equals("dark_theme")) {
                img.setImageResource(R.drawable.dark_mode_icon);
            } else if (formDataObject.theme.equals("classic_theme")) {
                img.setImageResource(R.drawable.classic);
            } else {
                // Any other theme value is treated as a file name under the site's 512x342
                // thumbnail path.
                String url = AppConstants.SURVEY_HEART_URL + "/images/thumbnail_512_342/"
                        + formDataObject.theme;
                Picasso.get().load(url)
                        .fit()
                        .centerCrop()
                        .into(img);
            }
        }

        // One listener instance serves all of the option buttons and dispatches on the view id.
        FormOptionClickListener mListener = new FormOptionClickListener();

        findViewById(R.id.btn_form_option_back).setOnClickListener(mListener);
        findViewById(R.id.btn_form_responses).setOnClickListener(mListener);
        findViewById(R.id.btn_form_collect_responses).setOnClickListener(mListener);
        findViewById(R.id.btn_form_share).setOnClickListener(mListener);
        findViewById(R.id.btn_form_preview).setOnClickListener(mListener);
        findViewById(R.id.btn_form_edit).setOnClickListener(mListener);
        findViewById(R.id.btn_form_duplicate).setOnClickListener(mListener);
        findViewById(R.id.btn_form_delete).setOnClickListener(mListener);

        // Captured once, so the switch handler below does not re-read the model.
        final boolean isActive = formDataObject.setting.isActive;

        final String IN_ACTIVE = getString(R.string.inactive);
        final String ACTIVE = getString(R.string.active);

        final TorraFenTextView formStatus = findViewById(R.id.txt_form_status);

        // The switch is unchecked before its listener is attached, so showing an inactive form
        // does not send a status update.
        if (!isActive) {
            ((SwitchCompat)findViewById(R.id.switch_form_control_status)).setChecked(false);
            formStatus.setTextColor(Color.parseColor("#DE0026"));
            formStatus.setText(IN_ACTIVE);
        }

        ((SwitchCompat)findViewById(R.id.switch_form_control_status)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Status changes need the network; offline, the switch is flipped back and nothing
                // is sent.
                if (Helper.isDeviceOnline(FormControlActivity.this)) {
                    if (b) {
                        formStatus.setTextColor(Color.parseColor("#44BB47"));
                        formStatus.setText(ACTIVE);
                    } else {
                        formStatus.setTextColor(Color.parseColor("#DE0026"));
                        formStatus.setText(IN_ACTIVE);
                    }

                    try {
                        // Shows the loading dialog and sends the new status; the label was already
                        // updated above, before the reply.
                        setFormStatus(formDataObject.id, b);

                        Helper.sendFirebaseEvent(FormControlActivity.this, "SH_CONTROL_STATUS_"+ String.valueOf(b));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // Tells the caller that the form list changed.
                    FormControlActivity.this.setResult(50001);
                } else {
                    Toast.makeText(FormControlActivity.this, getString(R.string.no_connection), Toast.LENGTH_SHORT).show();

                    // Reverts the switch to the state it had before the tap.
                    compoundButton.setChecked(!b);
                }
            }
        });

        // Forms that have no "response_count" show 0 and record 0 as the viewed count.
        if (formData.has("response_count")) {

            int unPublishedResponseCount = Helper.getOfflineResponseList(this, formDataObject.id).length();

            // Responses that were collected offline and not yet uploaded are shown as a suffix,
            // for example 12 on the server and 3 pending gives "12 + 3", and the sync button is
            // revealed.
            if (unPublishedResponseCount > 0) {
                ((TextView)findViewById(R.id.txt_form_response_count)).setText(String.valueOf(formDataObject.responseCount)
                        + " + " + String.valueOf(unPublishedResponseCount));
                findViewById(R.id.btn_form_offline_responses_sync).setVisibility(View.VISIBLE);
            } else {
                ((TextView)findViewById(R.id.txt_form_response_count)).setText(String.valueOf(formDataObject.responseCount));
            }

            // Stores the server count as seen for this form, excluding the pending offline
            // responses.
            Helper.setViewedFormResponseCount(this, formDataObject.id, formDataObject.responseCount);
        } else {
            ((TextView)findViewById(R.id.txt_form_response_count)).setText(String.valueOf(0));
            Helper.setViewedFormResponseCount(this, formDataObject.id, 0);
        }

        ((TextView)findViewById(R.id.txt_form_control_title)).setText(formDataObject.welcomeScreen.title);
        ((TextView)findViewById(R.id.txt_form_control_sub_title)).setText(getString(R.string.created)
                + ": " + Helper.convertMillisToDateTime(this, formDataObject.createdTime, true));

        // Replaces the shared listener set on this button earlier, so a back tap just finishes the
        // activity.
        findViewById(R.id.btn_form_option_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FormControlActivity.this.finish();
            }
        });

        // Coming from the builder, the launching intent is returned with 50001 so the caller
        // refreshes, and a created message is shown.
        if (getIntent().getBooleanExtra("INTENT_CALLED_FROM_BUILDER", false)) {
            setResult(50001, getIntent());

            Snackbar.make(findViewById(R.id.layout_form_control_container), getString(R.string.form_created_successfully), Snackbar.LENGTH_SHORT).show();
        }

        if (isShowShareOption) {
            // Cleared before the click so that the share dialog does not open again on the next
            // visit.
            PreferenceStorage.setPreferenceBoolean(this, "INTENT_SHOW_SHARE_OPTION", false);
            isShowShareOption = PreferenceStorage.getPreferenceBoolean(this, "INTENT_SHOW_SHARE_OPTION", false);

            // Runs the same share path a user tap would take, including the response limit check.
            findViewById(R.id.btn_form_share).performClick();
        }

        // Created last, after the switch listener that uses it has been attached; it cannot be
        // dismissed by touching outside, so a running request stays visible.
        boxLoadingDialog = new BoxLoadingDialog(this);
        boxLoadingDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Routes option taps by view id; collecting responses, sharing and editing are blocked once
     * the response limit is reached, and the blocked action is replaced by the limit alert.
     */
    private class FormOptionClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.btn_form_option_back:

                    Helper.sendFirebaseEvent(FormControlActivity.this, "SH_home_back");
                    break;

                case R.id.btn_form_collect_responses:

                    if (!formDataObject.setting.isResponseLimitReached) {
                        Helper.sendFirebaseEvent(FormControlActivity.this, "SH_home_collect_responses");
                        handleCollectResponsesClickEvent();

                    } else {
                        showResponseLimitReachedAlert();
                    }
                    break;


                case R.id.btn_form_share:

                    if (!formDataObject.setting.isResponseLimitReached) {
                        triggerFormShare(formDataObject);
                    } else {
                        showResponseLimitReachedAlert();
                    }

                    break;

                case R.id.btn_form_responses:

                    if (Helper.isDeviceOnline(FormControlActivity.this)) {
                        showResponsesActivity(formDataObject);
                        Helper.sendFirebaseEvent(FormControlActivity.this, "SH_home_responses");
                    } else {
                        Toast.makeText(FormControlActivity.this, getString(R.string.no_connection), Toast.LENGTH_LONG).show();
                    }

                    break;

                case R.id.btn_form_preview:
                    Helper.sendFirebaseEvent(FormControlActivity.this, "SH_home_preview");

                    if (Helper.isDeviceOnline(FormControlActivity.this)) {
                        Intent intent = new Intent(FormControlActivity.this, PreviewActivity.class);
                        intent.putExtra("WEB_ACTIVITY_URL", AppConstants.SURVEY_HEART_URL + "/form/" + formDataObject.id);
                        intent.putExtra("INTENT_FORM_ID", formDataObject.id);
                        intent.putExtra("INTENT_FORM_DATA", formData.toString());

                        FormControlActivity.this.startActivity(intent);
                    } else {
                        Toast.makeText(FormControlActivity.this, getString(R.string.no_connection), Toast.LENGTH_LONG).show();
                    }

                    break;

                case R.id.btn_form_edit:

                    if (!formDataObject.setting.isResponseLimitReached) {
                        // A form that already has responses gets a warning before the builder
                        // opens; otherwise the builder opens at once.
                        if (formData.has("response_count") && formDataObject.responseCount > 0) {
                            showFormEditAlert();
                        } else {
                            callEditFormActivity(formData);
                        }
                    } else {
                        showResponseLimitReachedAlert();
                    }

                    break;

                case R.id.btn_form_duplicate:
                    Helper.sendFirebaseEvent(FormControlActivity.this, "SH_home_duplicate");
                    // Duplicating is not gated by the response limit, which is why the limit alert
                    // offers it.
                    callDuplicateFormActivity(formData);
                    break;
                case R.id.btn_form_delete:
                    Helper.sendFirebaseEvent(FormControlActivity.this, "SH_home_delete");

                    if (Helper.isDeviceOnline(FormControlActivity.this)) {
                        showDeleteAlert(formDataObject.id);
                    } else {
                        Toast.makeText(FormControlActivity.this, getString(R.string.no_connection), Toast.LENGTH_LONG).show();
                    }

                    break;
            }
        }

        /**
         * Opens the response analysis screen when there is at least one server or pending offline
         * response; otherwise it shows a no-response toast.
         */
        private void showResponsesActivity(TorraFenFormModel formDataObject) {
            if (Helper.isDeviceOnline(FormControlActivity.this)) {
                Helper.sendFirebaseEvent(FormControlActivity.this, "SH_home_responses");

                int unPublishedResponseCount = Helper.getOfflineResponseList(FormControlActivity.this, formDataObject.id).length();

                if (formDataObject.responseCount > 0 || unPublishedResponseCount > 0) {
                    Intent intent = new Intent(FormControlActivity.this, NewResponseAnalyzeActivity.class);
                    // Stores the current form id through UserRepository before the analysis screen
                    // starts.
                    UserRepository.setCurrentFormID(FormControlActivity.this, formDataObject.id);
                    intent.putExtra("INTENT_FORM_DATA", formData.toString());
                    intent.putExtra("INTENT_FORM_ID", formDataObject.id);
                    intent.putExtra("FORM_TITLE", formDataObject.welcomeScreen.title);

                    // Started with request code 50001, so its result is handled in
                    // onActivityResult.
                    startActivityForResult(intent, 50001);

                    // The new-response badge and the sync button are hidden because the user is
                    // now viewing the responses.
                    findViewById(R.id.txt_form_response_count_new_notification).setVisibility(View.GONE);
                    findViewById(R.id.btn_form_offline_responses_sync).setVisibility(View.GONE);

                } else {
                    Toast.makeText(FormControlActivity.this, getString(R.string.no_response), Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(FormControlActivity.this, getString(R.string.no_connection), Toast.LENGTH_SHORT).show();
            }
        }

        /**
         * Quizzes and regular forms are shared through different base URLs, each followed by the
         * form id.
         */
        private void triggerFormShare(TorraFenFormModel formDataObject) {

            final String shareLink;

            if (formDataObject.isQuiz) {
                shareLink = AppConstants.QUIZ_BASE_URL + "/id/" + formDataObject.id;
            } else {
                shareLink = AppConstants.SURVEY_HEART_URL + "/form/" + formDataObject.id;
            }

            showFormShareDialog(shareLink);
        }
    }

    /**
     * Warns that the form already has responses before opening the editor; Edit continues to
     * callEditFormActivity and Cancel just closes.
     */
    private void showFormEditAlert() {
        final PictureStyleModel pictureStyleModel = new PictureStyleModel();
        // The dialog gets the style model first and its fields are filled afterwards, before show
        // is called.
        final PictureCardStyleDialog pictureCardStyleDialog = new PictureCardStyleDialog(this, pictureStyleModel);

        pictureStyleModel.title = getString(R.string.warning);
        pictureStyleModel.imageId = R.drawable.ic_warning_white_vector;
        pictureStyleModel.message = getString(R.string.form_edit_alert);
        pictureStyleModel.negativeButtonText = getString(R.string.cancel);
        pictureStyleModel.positiveButtonText = getString(R.string.edit);
        pictureStyleModel.pictureCardClickListener = new IPictureCardClickListener() {
            @Override
            public void triggerPositiveButtonAction() {
                pictureCardStyleDialog.dismiss();
                callEditFormActivity(formData);
            }

            @Override
            public void triggerNegativeButtonAction() {
                pictureCardStyleDialog.dismiss();
            }
        };

        pictureCardStyleDialog.show();
    }

    /**
     * Explains that the response limit is reached and offers to duplicate the form as the way to
     * keep collecting.
     */
    private void showResponseLimitReachedAlert() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(FormControlActivity.this);

        builder.setTitle(R.string.response_limit_reached);
        builder.setMessage(R.string.response_limit_reached_alert);

        builder.setPositiveButton(R.string.duplicate_form, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                callDuplicateFormActivity(formData);
            }
        });

        builder.setNegativeButton(R.string.close, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });

        builder.show();

        Helper.sendFirebaseEvent(FormControlActivity.this, "response_limit_alert");
    }

    /**
     * Uses the cached question data when it exists and parses, so responses can be collected
     * offline; a missing or unparsable cache falls back to downloading.
     */
    private void handleCollectResponsesClickEvent() {
        String formQuestionData = PreferenceStorage.getPreferenceString(FormControlActivity.this, "FORM_QUESTION_DATA_PREFIX_KEY" + formId, "");

        if (formQuestionData.length() > 0) {

            try {
                JSONObject questionDataObject = new JSONObject(formQuestionData);
                callOfflineFormSubmitActivity(questionDataObject);
            } catch (JSONException e) {
                getQuestionData();
            }

        } else {
            getQuestionData();
        }
    }

    /**
     * Downloads at once when online; offline, it asks the user, because the offline form cannot
     * open without cached questions.
     */
    private void getQuestionData() {
        if (Helper.isDeviceOnline(FormControlActivity.this)) {
            getQuestionsFromServer();
        } else {
            showNeedToDownloadQuestionDataAlert();
        }
    }

    private void showNeedToDownloadQuestionDataAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle(getString(R.string.offline));
        builder.setMessage(getString(R.string.offline_form_data_download_alert));


        builder.setPositiveButton(getString(R.string.download),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getQuestionsFromServer();
                        dialog.dismiss();
                    }
                });

        // The download button checks the connection again, because the dialog may have been opened
        // while offline; still offline, it shows a toast instead of downloading.
        builder.setPositiveButton(getString(R.string.download), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (Helper.isDeviceOnline(FormControlActivity.this)) {
                    getQuestionsFromServer();
                    dialogInterface.dismiss();
                } else {
                    Toast.makeText(FormControlActivity.this, getString(R.string.no_connection), Toast.LENGTH_SHORT).show();
                }
            }
        });

        builder.setNegativeButton(getString(R.string.not_now), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });

        builder.show();
    }

    /**
     * Builds the status request body {"form_id", "status"}, shows the loading dialog with a
     * matching message and sends the request; the reply handler dismisses the dialog.
     */
    private void setFormStatus(String formId, boolean value) throws JSONException {

        JSONObject eventData = new JSONObject();

        eventData.put("form_id", formId);
        eventData.put("status", value);

        if (value) {
            boxLoadingDialog.setLoadingMessage(getString(R.string.activating));
        } else {
            boxLoadingDialog.setLoadingMessage(getString(R.string.deactivating));
        }

        boxLoadingDialog.show();

        updateFormStatusServerCall(eventData);
    }

    /**
     * Deletes the form on the server; on a true "result" it returns the deleted id to the caller,
     * removes the form from the offline form list and closes the screen.
     */
    private void deleteFormServerCall(String path, final JSONObject requestBody) {
        IFormAPIListener mListener = new IFormAPIListener() {
            @Override
            public void onSuccess(final JSONObject response) {
                // Volley replies are posted to the UI thread before dialogs or views are touched.
                FormControlActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        boxLoadingDialog.dismiss();

                        try {
                            // A false "result" only dismisses the loader, so the screen stays open
                            // with the form.
                            if (response.getBoolean("result")) {
                                Intent intent = new Intent();
                                // The id is read from the request body built in showDeleteAlert
                                // under the "formId" key.
                                intent.putExtra("INTENT_FORM_ID", requestBody.getString("formId"));
                                FormControlActivity.this.setResult(AppConstants.RESULT_CODE_SH_FORM_CONTROL_DELETE, intent);

                                // The cached form list is updated as well, so the home list does
                                // not show the deleted form while offline.
                                JSONArray offlineArray = Helper.removeFormFromListById(formDataObject.id,
                                        FormRepository.getFormsListOffline(FormControlActivity.this));

                                FormRepository.saveFormsListOffline(FormControlActivity.this, offlineArray);

                                finish();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onFailure(Integer errorStatus) {
                System.out.println(errorStatus);
                Toast.makeText(FormControlActivity.this, R.string.connection_failed, Toast.LENGTH_SHORT).show();
                boxLoadingDialog.dismiss();
            }

            @Override
            public void onErrorResponse(VolleyError error) {

            }
        };

        // Recreated if it is missing, so the delete request always has a service to run on.
        if (formAPIService == null) {
            formAPIService = new FormAPIService(this);
        }

        formAPIService.deleteForm(path, requestBody, mListener);
    }

    /**
     * Sends the status change; on a true "result" it picks the activated or deactivated message
     * from the sent status, updates the cached form list and shows a snackbar.
     */
    private void updateFormStatusServerCall(final JSONObject requestBody) {
        IFormAPIListener mListener = new IFormAPIListener() {
            @Override
            public void onSuccess(final JSONObject response) {
                FormControlActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        boxLoadingDialog.dismiss();
                        try {
                            if (response.getBoolean("result")) {
                                String message = getString(R.string.activated);

                                if (requestBody != null) {
                                    if (!requestBody.getBoolean("status")) {
                                        message = getString(R.string.deactivated);
                                    }
                                }

                                if (requestBody != null) {
                                    // The cached list is rewritten only when it holds entries.
                                    if (FormRepository.getFormsListOffline(FormControlActivity.this).length() > 0) {
                                        updateOfflineFormList(requestBody.getBoolean("status"));
                                    }
                                }

                                Snackbar.make(findViewById(R.id.layout_form_control_container), message, Snackbar.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onFailure(Integer errorStatus) {
                System.out.println(errorStatus);
                Toast.makeText(FormControlActivity.this, R.string.connection_failed, Toast.LENGTH_SHORT).show();
                boxLoadingDialog.dismiss();
            }

            @Override
            public void onErrorResponse(VolleyError error) {

            }
        };

        formAPIService.updateFormStatus(requestBody, mListener);
    }

    /**
     * Sets "setting.is_active" on the first cached form whose "_id" equals the static form id,
     * then saves the whole list back; if no entry matches, the list is saved unchanged.
     */
    private void updateOfflineFormList(boolean newStatus) {
        JSONArray offlineFormList = FormRepository.getFormsListOffline(this);

        if (offlineFormList.length() > 0) {
            try {
                for (int i=0; i<offlineFormList.length(); i++) {
                    if (formId.equals(offlineFormList.getJSONObject(i).getString("_id"))) {
                        offlineFormList.getJSONObject(i)
                                .getJSONObject("setting")
                                .put("is_active", newStatus);

                        break;
                    }
                }

                FormRepository.saveFormsListOffline(FormControlActivity.this, offlineFormList);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Opens the builder in edit mode with the raw form JSON and, when present, the response count;
     * it requires a connection.
     */
    private void callEditFormActivity(JSONObject formData) {
        if (Helper.isDeviceOnline(FormControlActivity.this)) {
            Intent intent = new Intent(FormControlActivity.this, FormBuilderActivity.class);

            intent.putExtra("INTENT_FORM_ID", formDataObject.id);
            intent.putExtra("INTENT_EDIT_FORM", true);
            intent.putExtra("INTENT_FORM_DATA", formData.toString());

            if (formData.has("response_count")) {
                try {
                    intent.putExtra("INTENT_FORM_RESPONSE_COUNT", formData.getInt("response_count"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            Helper.sendFirebaseEvent(FormControlActivity.this, "SH_home_edit");

            startActivityForResult(intent, 50001);
        } else {
            Toast.makeText(FormControlActivity.this, getString(R.string.no_connection), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens the builder in edit mode with the duplicate flag set; it requires a connection but not
     * an unreached response limit.
     */
    private void callDuplicateFormActivity(JSONObject formData) {
        if (Helper.isDeviceOnline(FormControlActivity.this)) {
            Intent intent = new Intent(FormControlActivity.this, FormBuilderActivity.class);

            intent.putExtra("INTENT_FORM_ID", formDataObject.id);
            intent.putExtra("INTENT_EDIT_FORM", true);
            intent.putExtra("INTENT_DUPLICATE_FORM", true);
            intent.putExtra("INTENT_FORM_DATA", formData.toString());

            startActivityForResult(intent, 50001);
        } else {
            Toast.makeText(FormControlActivity.this, getString(R.string.no_connection), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Starts the offline submit screen with the downloaded question data instead of formData, plus
     * the server count that a 4010 result may later raise.
     */
    private void callOfflineFormSubmitActivity(JSONObject questionDataObject) {
        Intent offlineFormIntent = new Intent(FormControlActivity.this, OfflineFormSubmitActivity.class);
        offlineFormIntent.putExtra("INTENT_FORM_ID", formDataObject.id);
        offlineFormIntent.putExtra("INTENT_FORM_DATA", questionDataObject.toString());
        offlineFormIntent.putExtra("INTENT_FORM_RESPONSE_COUNT", formDataObject.responseCount);

        startActivityForResult(offlineFormIntent, 50001);
        Helper.sendFirebaseEvent(FormControlActivity.this, "collect_responses_clicked");
    }

    /**
     * Confirms deletion; on confirm it shows the loading dialog, requests DELETE on "/form/" plus
     * the id and closes the confirmation, while the loader stays until the reply.
     */
    private void showDeleteAlert(final String formId) {
        final PictureStyleModel ps = new PictureStyleModel();
        ps.title = getString(R.string.delete);
        ps.message = getString(R.string.delete_form_alert);
        ps.positiveButtonText = getString(R.string.delete);
        ps.negativeButtonText = getString(R.string.cancel);
        ps.imageId = R.drawable.ic_delete_vector;

        final PictureCardStyleDialog pictureCardStyleDialog = new PictureCardStyleDialog(this, ps);

        ps.pictureCardClickListener = new IPictureCardClickListener() {
            @Override
            public void triggerPositiveButtonAction() {

                try {
                    JSONObject requestBody = new JSONObject();
                    requestBody.put("formId", formId);

                    boxLoadingDialog.setLoadingMessage(getString(R.string.deleting));
                    boxLoadingDialog.show();

                    deleteFormServerCall("/form/" + formId, requestBody);

                    pictureCardStyleDialog.dismiss();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void triggerNegativeButtonAction() {
                pictureCardStyleDialog.dismiss();
            }
        };

        pictureCardStyleDialog.show();
        // Colors the destructive button red once the dialog is showing.
        pictureCardStyleDialog.setPositiveButtonColor(Color.parseColor("#f44336"));
    }

    /**
     * Handles the results of the child screens, then applies any pending new-response alert for
     * this form.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 50001) {
            // A child that changed the form returns 50001; its data is passed up when it carries
            // form data, otherwise this screen's own intent is, and the screen finishes so that
            // the caller reloads.
            if (resultCode == 50001) {
                if (data != null && data.getStringExtra("INTENT_FORM_DATA") != null) {
                    setResult(50001, data);
                } else {
                    setResult(50001, getIntent());
                }

                FormControlActivity.this.finish();
            } else if (resultCode == 4005) {
                // Result 4005 carries refreshed form JSON; the screen rebuilds in place, and the
                // delete flag lets the cached count drop.
                if (data != null && data.getStringExtra("INTENT_SELECTED_FORM_DATA") != null) {

                    isDelete = data.getBooleanExtra("INTENT_FORM_RESPONSE_DELETE", false);

                    initializeFormControl(data);
                    setResult(50001);
                }
            } else if (resultCode == 4010) {

                // Result 4010 refreshes the count after offline collection; for example local 5,
                // returned 8 and 2 pending becomes 8 with "8 + 2" and a visible sync button.
                int unPublishedResponseCount = Helper.getOfflineResponseList(this, formDataObject.id).length();
                int serverResponseCount = data != null ? data.getIntExtra("INTENT_FORM_RESPONSE_COUNT", 0) : 0;
                int updatedServerResponseCount = formDataObject.responseCount;

                // The count only grows here; a returned count at or below the local one keeps the
                // local value.
                if (serverResponseCount > formDataObject.responseCount) {
                    formDataObject.responseCount = serverResponseCount;
                    updatedServerResponseCount = formDataObject.responseCount;

                    try {
                        JSONObject responseObject = new JSONObject(
                                PreferenceStorage.getPreferenceString(this, "FORM_QUESTION_DATA_PREFIX_KEY" + formId, new JSONObject().toString()));

                        if (responseObject.has("_id")) {
                            if (responseObject.has("response_count")) {
                                // Same raise-or-delete rule as in initializeFormControl, applied
                                // to the returned server count.
                                if (serverResponseCount > responseObject.getInt("response_count") || isDelete) {
                                    responseObject.put("response_count", serverResponseCount);

                                    if (isDelete) {
                                        isDelete = false;
                                    }

                                }
                            } else {
                                responseObject.put("response_count", serverResponseCount);
                            }

                            PreferenceStorage.setPreferenceString(this, "FORM_QUESTION_DATA_PREFIX_KEY" + formId, responseObject.toString());
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                if (unPublishedResponseCount > 0) {
                    ((TextView)findViewById(R.id.txt_form_response_count))
                            .setText(String.valueOf(updatedServerResponseCount) + " + " + String.valueOf(unPublishedResponseCount));

                    findViewById(R.id.btn_form_offline_responses_sync).setVisibility(View.VISIBLE);
                } else {
                    ((TextView)findViewById(R.id.txt_form_response_count)).setText(String.valueOf(updatedServerResponseCount));

                    findViewById(R.id.btn_form_offline_responses_sync).setVisibility(View.GONE);
                }

                setResult(50001);
            }

        } else if (requestCode == 4004) {
            // A child asking for one of this screen's actions returns that control's view id; 0
            // means no action.
            if (resultCode == 4003 && data != null) {
                int viewId = data.getIntExtra(CLICKED_CONTROL_ID, 0);

                if (viewId != 0) {
                    FormControlActivity.this.findViewById(viewId).performClick();
                }
            }
        }

        // Applies a new-response notice that arrived while a child was open, once per alert; after
        // that, later results hide the badge.
        if (!Helper.isFormControlScreenNewResponseAlertShown && formDataObject.id.equals(Helper.newResponseReceivedFormId)) {
            if (Helper.newResponseReceivedResponseCount > formDataObject.responseCount) {
                formDataObject.responseCount = Helper.newResponseReceivedResponseCount;
                ((TextView)FormControlActivity.this.findViewById(R.id.txt_form_response_count)).setText(String.valueOf(Helper.newResponseReceivedResponseCount));
                findViewById(R.id.txt_form_response_count_new_notification).setVisibility(View.VISIBLE);
            }

            Helper.isFormControlScreenNewResponseAlertShown = true;
        } else if (Helper.isFormControlScreenNewResponseAlertShown) {
            findViewById(R.id.txt_form_response_count_new_notification).setVisibility(View.GONE);
        }
    }

    /**
     * Public so that other code can open the share dialog with a ready link; it logs an analytics
     * event first.
     */
    public void showFormShareDialog(String shareLink) {
        Helper.sendFirebaseEvent(this, "SH_form_share_control");

        final TorraFenShareDialog shd = new TorraFenShareDialog(this, false);
        shd.setFormLink(shareLink);

        shd.show();
    }

    @Override
    protected void onPause() {
        super.onPause();
        isAppOpened = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isAppOpened = true;
    }

    /**
     * Downloads the full form for offline use, caches it under the form's question key and opens
     * the offline submit screen; the loading dialog covers the request.
     */
    private void getQuestionsFromServer() {
        boxLoadingDialog.setLoadingMessage(getString(R.string.downloading));
        boxLoadingDialog.show();
        JSONObject requestBody = new JSONObject();

        try {
            requestBody.put("form_id", formId);
            formAPIService.getSpecificFormDataFromServer(
                    requestBody,
                    new IFormAPIListener() {
                        @Override
                        public void onSuccess(final JSONObject responseBody) {

                            FormControlActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Re-parses the response from its string form, so the
                                        // cached text and the intent extra come from one copy of
                                        // the object.
                                        JSONObject questionDataObject = new JSONObject(String.valueOf(responseBody));
                                        PreferenceStorage.setPreferenceString(FormControlActivity.this, "FORM_QUESTION_DATA_PREFIX_KEY" + formId, questionDataObject.toString());

                                        callOfflineFormSubmitActivity(questionDataObject);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                    // The loader is dismissed even when parsing fails, so the
                                    // screen does not stay blocked.
                                    if (boxLoadingDialog != null) {
                                        boxLoadingDialog.dismiss();
                                    }
                                }
                            });

                        }

                        @Override
                        public void onFailure(Integer errorStatus) {

                            FormControlActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (boxLoadingDialog != null) {
                                        boxLoadingDialog.dismiss();
                                    }

                                    // An indefinite snackbar keeps the failure visible until the
                                    // user dismisses it or leaves.
                                    Snackbar.make(findViewById(R.id.layout_form_control_container), getString(R.string.form_fetch_failed_alert), Snackbar.LENGTH_INDEFINITE).show();
                                }
                            });

                        }

                        @Override
                        public void onErrorResponse(VolleyError error) {

                        }
                    }
            );
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void attachBaseContext(Context base) {
        // The base context is wrapped with the user's chosen language before the activity loads
        // its resources, so every getString call returns text in that language.
        String language = Helper.getSelectedLanguage(base);
        super.attachBaseContext(Helper.setLocaleLanguage(base, language));
    }
}
