/*
 * Runs the control screen for one quiz whose JSON arrives in the launching intent. It shows the
 * header image, active switch, response count, title and creation date, and routes each option
 * button through FormOptionClickListener to answers, edit, duplicate, preview, share, delete or
 * quick settings. Status, delete and settings changes go to the server through QuizAPIService, and
 * each success patches the offline quiz list kept by QuizRepository. Response counts only ever
 * rise: a number replaces the shown one, the model value and the cached per-form JSON in
 * preferences only when it is larger. The static formId, isAppOpened and responseReceiveListener
 * are shared with code outside the activity, and result codes 50001 and 4002 are handed back to
 * the launching screen.
 */
package com.torrafen.quiz.views.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.snackbar.Snackbar;
import com.squareup.picasso.Picasso;
import com.torrafen.R;
import com.torrafen.refactor.views.interfaces.IPictureCardClickListener;
import com.torrafen.controllers.interfaces.IQuizAPIListener;
import com.torrafen.controllers.interfaces.IResponseReceiveListener;
import com.torrafen.controllers.util.AppConstants;
import com.torrafen.controllers.util.Helper;
import com.torrafen.controllers.util.PreferenceStorage;
import com.torrafen.refactor.models.utilsModels.PictureStyleModel;
import com.torrafen.models.TorraFenFormModel;
import com.torrafen.quiz.apis.QuizAPIService;
import com.torrafen.quiz.repos.QuizRepository;
import com.torrafen.views.activities.FormBuilderActivity;
import com.torrafen.views.activities.PreviewActivity;
import com.torrafen.refactor.views.customViews.TorraFenTextView;
import com.torrafen.views.dialogs.BoxLoadingDialog;
import com.torrafen.views.dialogs.PictureCardStyleDialog;
import com.torrafen.views.dialogs.TorraFenShareDialog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QuizControlActivity extends AppCompatActivity {

    /**
     * Extra key under which a returned intent carries a view id; onActivityResult clicks that view
     * for request code 4004.
     */
    private static final String CLICKED_CONTROL_ID = "CLICKED_CONTROL_ID";
    /**
     * Static, so it holds the id of whichever instance last ran initializeFormControl. Both
     * offline-list updaters search by this value rather than by formDataObject.id.
     */
    public static String formId = "";
    /**
     * True only between onResume and onPause of this screen.
     */
    public static boolean isAppOpened = false;
    /**
     * Public and static so a new-response notifier can reach the visible screen without holding a
     * reference to it. It is replaced on every initializeFormControl run.
     */
    public static IResponseReceiveListener responseReceiveListener;
    /**
     * Raw quiz JSON. It is forwarded unchanged to the builder, preview and answer screens, and its
     * has() checks decide the edit and preview branches.
     */
    private JSONObject formData;
    /**
     * Parsed model of formData. Its responseCount is raised in place whenever a larger count
     * arrives.
     */
    private TorraFenFormModel formDataObject;
    /**
     * Shared progress dialog for status changes and deletion. It is created only at the end of
     * initializeQuizControlUIElements, so it stays null if the UI was never initialized.
     */
    private BoxLoadingDialog boxLoadingDialog;
    private QuizAPIService quizAPIService;
    /**
     * One-shot preference flag that auto-opens the share dialog after setup. It is cleared as soon
     * as it is used.
     */
    private boolean isShowShareOption;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_survey_heart_quiz_control);
        // When the intent lacks form data, initializeFormControl returns early and the layout
        // stays unpopulated.
        initializeFormControl(getIntent());
    }

    /**
     * Parses the quiz from the intent, syncs the cached response count, builds the UI and installs
     * the new-response listener. It is also re-run from onActivityResult (code 4005) with a
     * returned intent.
     */
    private void initializeFormControl(Intent intent) {

        // Without this extra nothing is set up, so quizAPIService, the form fields and
        // responseReceiveListener keep their previous values or stay null.
        if (intent.getStringExtra("INTENT_SELECTED_FORM_DATA") == null)
            return;

        quizAPIService = new QuizAPIService(this);

        try {
            // A malformed string throws JSONException here, which skips the cache sync and UI
            // setup. The listener below is still assigned.
            formData = new JSONObject(intent.getStringExtra("INTENT_SELECTED_FORM_DATA"));
            formDataObject = new TorraFenFormModel(formData);
            formId = formDataObject.id;
            // Read before UI setup because initializeQuizControlUIElements consumes and clears
            // this flag.
            isShowShareOption = PreferenceStorage.getPreferenceBoolean(QuizControlActivity.this, "INTENT_SHOW_SHARE_OPTION", false);

            //get cached data
            String cachedData = PreferenceStorage.getPreferenceString(QuizControlActivity.this, "FORM_QUESTION_DATA_PREFIX_KEY" + formId, new JSONObject().toString());

            // The default is an empty JSON object, so a form with no cache has no "_id" and the
            // sync below is skipped.
            JSONObject cachedJsonObject = new JSONObject(cachedData);

            //check if cached data key is present
            if (cachedJsonObject.has("_id")) {

                //check if cached data have response_count key
                if (cachedJsonObject.has("response_count")) {

                    //update cached form response count
                    if (formDataObject.responseCount > cachedJsonObject.getInt("response_count")) {
                        // Only raises the cached count. For example, cached 5 and model 7 writes
                        // 7, while cached 9 and model 7 leaves 9.
                        cachedJsonObject.put("response_count", formDataObject.responseCount);
                    }
                } else {
                    // A cache entry without a count simply takes the model's count.
                    cachedJsonObject.put("response_count", formDataObject.responseCount);
                }

                //set preference cached data
                PreferenceStorage.setPreferenceString(this, "FORM_QUESTION_DATA_PREFIX_KEY" + formId, cachedJsonObject.toString());
            }

            // Runs after formId and the cache are settled, because the UI reads formDataObject and
            // formData.
            initializeQuizControlUIElements();

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Assigned outside the try, so it exists even when parsing failed. It still dereferences
        // formDataObject when called.
        responseReceiveListener = new IResponseReceiveListener() {
            @Override
            public void onResponseReceive(int newResponseCount) {
                // Set at once rather than inside the runnable, so a later onActivityResult check
                // treats the alert as already shown.
                Helper.isQuizControlScreenNewResponseAlertShown = true;

                // View updates are posted to the main thread because the caller's thread is not
                // fixed.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Reacts only to the form on screen and only to a strictly larger count.
                        // With current 4 and new 4, nothing changes and no badge appears.
                        if (formDataObject.id.equals(Helper.newResponseReceivedFormId) && newResponseCount > formDataObject.responseCount) {
                            formDataObject.responseCount = newResponseCount;
                            ((TextView) findViewById(R.id.txt_form_response_count)).setText(String.valueOf(newResponseCount));
                            findViewById(R.id.txt_form_response_count_new_notification).setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        };
    }

    /**
     * Fills every view from formData and formDataObject, so both must be set before this is
     * called. It also creates boxLoadingDialog at the end.
     */
    private void initializeQuizControlUIElements() {

        //initialize all ui elements

        //header image
        ImageView headerImageView = findViewById(R.id.img_form_control_header_image);

        //check if form data contains setting

        if (formData.has("setting")) {

            //form theme related work

            //check if theme from remote location
            if (formDataObject.theme.startsWith("http")) {

                //load image from remote location
                Picasso.get().load(formDataObject.theme).fit()
                        .placeholder(R.drawable.loading)
                        .error(R.drawable.classic)
                        .centerCrop()
                        .into(headerImageView);

            } else {

                //check if theme is dark_theme
                if (formDataObject.theme.equals("dark_theme")) {

                    // The two named theme keys map to bundled drawables. Any other non-URL value
                    // is treated as a thumbnail file name on the server.
                    headerImageView.setImageResource(R.drawable.dark_mode_icon);
                } else if (formDataObject.theme.equals("classic_theme")) {

                    // Classic theme, also used by the remote branch as its error image.
                    headerImageView.setImageResource(R.drawable.classic);
                } else {

                    //load theme from server
                    Picasso.get().load(AppConstants.SURVEY_HEART_URL + "/images/thumbnail_512_342/" + formDataObject.theme).fit().centerCrop().into(headerImageView);
                }
            }
        }

        // One listener instance serves all option buttons and dispatches on the clicked view id.
        FormOptionClickListener formOptionClickListener = new FormOptionClickListener();

        //form control option popup buttons
        findViewById(R.id.btn_form_option_back).setOnClickListener(formOptionClickListener);
        findViewById(R.id.btn_form_responses).setOnClickListener(formOptionClickListener);
        findViewById(R.id.btn_form_share).setOnClickListener(formOptionClickListener);
        findViewById(R.id.btn_form_preview).setOnClickListener(formOptionClickListener);
        findViewById(R.id.btn_form_edit).setOnClickListener(formOptionClickListener);
        findViewById(R.id.btn_form_setting).setOnClickListener(formOptionClickListener);
        findViewById(R.id.btn_form_duplicate).setOnClickListener(formOptionClickListener);
        findViewById(R.id.btn_form_delete).setOnClickListener(formOptionClickListener);

        //form status switch button and text

        final boolean isActive = formDataObject.setting.isActive;
        // Both labels are captured as finals for the switch listener below.
        final String IN_ACTIVE = getString(R.string.inactive);
        final String ACTIVE = getString(R.string.active);

        final TorraFenTextView formStatus = findViewById(R.id.txt_form_status);

        // Only the inactive state is applied here. When active, the switch and label keep what the
        // layout provides.
        if (!isActive) {

            ((SwitchCompat) findViewById(R.id.switch_form_control_status)).setChecked(false);

            formStatus.setTextColor(Color.parseColor("#DE0026"));
            formStatus.setText(IN_ACTIVE);
        }

        //form switch status listener
        ((SwitchCompat) findViewById(R.id.switch_form_control_status)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Offline toggles are undone below. Online toggles update the label before the
                // server replies.
                if (Helper.isDeviceOnline(QuizControlActivity.this)) {

                    if (isChecked) {

                        formStatus.setTextColor(Color.parseColor("#44BB47"));
                        formStatus.setText(ACTIVE);
                    } else {

                        formStatus.setTextColor(Color.parseColor("#DE0026"));
                        formStatus.setText(IN_ACTIVE);
                    }

                    try {
                        // Shows the loading dialog and sends the request. The snackbar and
                        // offline-list patch come later in handleQuizStatusServerCall.
                        setFormStatus(formDataObject.id, isChecked);
                        Helper.sendFirebaseEvent(QuizControlActivity.this, "SH_QUIZ_CONTROL_STATUS_" + String.valueOf(isChecked));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // Marks the caller's result with code 50001, without data, after any online
                    // toggle.
                    setResult(50001);

                } else {
                    //revert form switch change

                    Toast.makeText(QuizControlActivity.this, getString(R.string.no_connection), Toast.LENGTH_SHORT).show();
                    buttonView.setChecked(!isChecked);
                }

            }
        });

        // Forms without "response_count" show 0 and record 0 as the viewed count.
        if (formData.has("response_count")) {

            //update form response count
            int offlineResponseCount = Helper.getOfflineResponseList(QuizControlActivity.this, formDataObject.id).length();

            // Unsynced local responses are shown after a plus sign. For example, 12 on the server
            // and 3 offline displays "12 + 3" and reveals the sync button.
            if (offlineResponseCount > 0) {

                ((TextView) findViewById(R.id.txt_form_response_count)).setText(String.valueOf(formDataObject.responseCount) + " + " + String.valueOf(offlineResponseCount));

                findViewById(R.id.btn_form_offline_responses_sync).setVisibility(View.VISIBLE);
            } else {

                ((TextView) findViewById(R.id.txt_form_response_count)).setText(String.valueOf(formDataObject.responseCount));
            }

            //store viewed form response count

            Helper.setViewedFormResponseCount(this, formDataObject.id, formDataObject.responseCount);

        } else {
            ((TextView) findViewById(R.id.txt_form_response_count)).setText(String.valueOf(0));

            //set viewed form response count
            Helper.setViewedFormResponseCount(this, formDataObject.id, 0);
        }

        //form title and created date text
        ((TextView) findViewById(R.id.txt_form_control_title)).setText(formDataObject.welcomeScreen.title);
        ((TextView) findViewById(R.id.txt_form_control_sub_title)).setText(getString(R.string.created) + ": " + Helper.convertMillisToDateTime(this, formDataObject.createdTime, true));

        findViewById(R.id.btn_form_option_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // When opened from the builder, the original intent is set as the result at once. The
        // caller gets the form data even if the user leaves right away.
        if (getIntent().getBooleanExtra("INTENT_CALLED_FROM_BUILDER", false)) {
            setResult(50001, getIntent());

            //show form creation successful alert
            Snackbar.make(findViewById(R.id.layout_form_control_container), getString(R.string.quiz_created_successfully), Snackbar.LENGTH_SHORT).show();
        }

        if (isShowShareOption) {
            // The preference is cleared before the click so the share dialog opens only once.
            // Re-reading it sets the field to false.
            PreferenceStorage.setPreferenceBoolean(QuizControlActivity.this, "INTENT_SHOW_SHARE_OPTION", false);
            isShowShareOption = PreferenceStorage.getPreferenceBoolean(QuizControlActivity.this, "INTENT_SHOW_SHARE_OPTION", false);
            // Goes through FormOptionClickListener, so a quiz whose response limit is reached
            // shows the limit alert instead of the share dialog.
            findViewById(R.id.btn_form_share).performClick();
        }

        // Created last. Status and delete flows rely on it, and they are only reachable by user
        // action after setup.
        boxLoadingDialog = new BoxLoadingDialog(this);
        boxLoadingDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Opens the answer analysis screen when online and at least one response exists, otherwise
     * shows a toast. Its result returns through request code 50001.
     */
    private void showAnswerActivity(TorraFenFormModel formDataObject) {

        if (Helper.isDeviceOnline(QuizControlActivity.this)) {

            Helper.sendFirebaseEvent(QuizControlActivity.this,"SH_home_quiz_answers");

            // Gated on the activity's own model count, so a quiz with 0 responses only gets the
            // no-answer toast.
            if (this.formDataObject.responseCount > 0) {
                Intent intent = new Intent(QuizControlActivity.this, AnswerAnalyzeActivity.class);
                intent.putExtra("INTENT_FORM_DATA", formData.toString());
                intent.putExtra("INTENT_FORM_ID", formDataObject.id);
                intent.putExtra("FORM_TITLE", formDataObject.welcomeScreen.title);
                startActivityForResult(intent, 50001);

                // Opening the answers hides both the new-response badge and the offline sync
                // button.
                findViewById(R.id.txt_form_response_count_new_notification).setVisibility(View.GONE);
                findViewById(R.id.btn_form_offline_responses_sync).setVisibility(View.GONE);
            } else {
                Toast.makeText(QuizControlActivity.this, getString(R.string.no_answer), Toast.LENGTH_LONG).show();
            }
        } else {

            Toast.makeText(QuizControlActivity.this, getString(R.string.no_connection), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shown when editing a published quiz. The positive button offers a duplicate built from
     * formData instead of an edit.
     */
    private void showPublishEditAlert() {

        PictureStyleModel pictureStyleModel = new PictureStyleModel();
        PictureCardStyleDialog pictureCardStyleDialog = new PictureCardStyleDialog(QuizControlActivity.this, pictureStyleModel);

        pictureStyleModel.title = getString(R.string.quiz_published).toUpperCase();
        pictureStyleModel.imageId = R.drawable.ic_round_selected_white;
        pictureStyleModel.message = getString(R.string.quiz_published_alert_before_edit_message);
        pictureStyleModel.negativeButtonText = getString(R.string.cancel);
        pictureStyleModel.positiveButtonText = getString(R.string.duplicate_quiz);

        // The callbacks close over the dialog local declared above, which is effectively final.
        pictureStyleModel.pictureCardClickListener = new IPictureCardClickListener() {
            @Override
            public void triggerPositiveButtonAction() {
                pictureCardStyleDialog.dismiss();

                callDuplicateFormActivity(formData);
            }

            @Override
            public void triggerNegativeButtonAction() {

                pictureCardStyleDialog.dismiss();
            }
        };

        pictureCardStyleDialog.show();

        Helper.sendFirebaseEvent(QuizControlActivity.this,"quiz_published_alert");
    }

    /**
     * Warns that the quiz already has answers. The positive button opens the answer screen, and
     * editing is not offered from here.
     */
    private void showQuizEditAlert() {

        PictureStyleModel pictureStyleModel = new PictureStyleModel();
        PictureCardStyleDialog pictureCardStyleDialog = new PictureCardStyleDialog(QuizControlActivity.this, pictureStyleModel);

        pictureStyleModel.title = getString(R.string.quiz_has_answers).toUpperCase();
        pictureStyleModel.imageId = R.drawable.ic_warning_white_vector;
        pictureStyleModel.message = getString(R.string.quiz_has_answer_alert_message);
        pictureStyleModel.negativeButtonText = getString(R.string.cancel);
        pictureStyleModel.positiveButtonText = getString(R.string.view_answers);

        pictureStyleModel.pictureCardClickListener = new IPictureCardClickListener() {
            @Override
            public void triggerPositiveButtonAction() {
                pictureCardStyleDialog.dismiss();

                showAnswerActivity(formDataObject);
            }

            @Override
            public void triggerNegativeButtonAction() {

                pictureCardStyleDialog.dismiss();
            }
        };

        pictureCardStyleDialog.show();
    }

    /**
     * Framework alert used by edit and share once the response limit is reached. It offers a
     * duplicate of the quiz as the way forward.
     */
    private void showAnswerLimitReachedAlert() {

        android.app.AlertDialog.Builder alertDialog = new android.app.AlertDialog.Builder(QuizControlActivity.this);

        alertDialog.setTitle(R.string.response_limit_reached);
        alertDialog.setMessage(R.string.response_limit_reached_alert);

        alertDialog.setPositiveButton(R.string.duplicate_form, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                dialog.dismiss();

                callDuplicateFormActivity(formData);
            }
        });

        alertDialog.setNegativeButton(R.string.close, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                dialog.dismiss();
            }
        });

        alertDialog.show();

        Helper.sendFirebaseEvent(QuizControlActivity.this,"quiz_response_limit_alert");
    }

    /**
     * Builds the request body {"form_id", "status"} and picks the loading text from the target
     * state before sending it.
     */
    private void setFormStatus(String formId, boolean status) throws JSONException {

        final JSONObject formStatusData = new JSONObject();
        formStatusData.put("form_id", formId);
        formStatusData.put("status", status);

        //show loading dialog

        if (status)
            boxLoadingDialog.setLoadingMessage(getString(R.string.activating));
        else
            boxLoadingDialog.setLoadingMessage(getString(R.string.deactivating));

        // Dismissed in both server callbacks of handleQuizStatusServerCall.
        boxLoadingDialog.show();

        handleQuizStatusServerCall(formStatusData);
    }

    /**
     * Sends the status change. Only a true "result" leads to the snackbar and the offline-list
     * update, while a false result just closes the dialog.
     */
    private void handleQuizStatusServerCall(final JSONObject formStatusData) {

        quizAPIService.changeQuizStatus(formStatusData, new IQuizAPIListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                boxLoadingDialog.dismiss();

                try {
                    // Throws JSONException if the reply has no boolean "result", which lands in
                    // the catch with nothing shown.
                    if (jsonObject.getBoolean("result")) {

                        String alertText = getString(R.string.activated);

                        // The text defaults to the activated message and switches only when the
                        // sent status is false.
                        if (formStatusData != null && formStatusData.has("status"))
                            if (!formStatusData.getBoolean("status"))
                                alertText = getString(R.string.deactivated);

                        //update the form status in the offline form list

                        if (formStatusData != null) {

                            // Keeps the stored quiz list in step with the server so it shows the
                            // new state without a refetch.
                            updateOfflineQuizList(formStatusData.getBoolean("status"));
                        }

                        Snackbar.make(findViewById(R.id.layout_form_control_container), alertText, Snackbar.LENGTH_LONG).show();

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Integer errorCode) {
                boxLoadingDialog.dismiss();
                // An indefinite snackbar stays on screen until it is dismissed or replaced.
                Snackbar.make(findViewById(R.id.layout_form_control_container), getString(R.string.form_edit_alert), Snackbar.LENGTH_INDEFINITE).show();
            }
        });
    }

    /**
     * Sets setting.is_active on the first stored quiz whose "_id" equals the static formId, then
     * saves the whole array back.
     */
    private void updateOfflineQuizList(boolean formStatus) {

        JSONArray offlineFormList = QuizRepository.getQuizListOffline(QuizControlActivity.this);

        // An empty stored list is left untouched and not saved.
        if (offlineFormList.length() > 0) {

            try {

                for (int i = 0; i < offlineFormList.length(); i++) {

                    // An entry without "_id" or "setting" throws, which skips the save for the
                    // whole list.
                    if (formId.equals(offlineFormList.getJSONObject(i).getString("_id"))) {

                        offlineFormList.getJSONObject(i).getJSONObject("setting").put("is_active", formStatus);
                        break;
                    }
                }

                // Saved even when no entry matched, in which case the array is written back
                // unchanged.
                QuizRepository.saveQuizListOffline(QuizControlActivity.this, offlineFormList);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Opens the builder in edit mode with the quiz JSON. Its result comes back through request
     * code 50001, which onActivityResult passes on before finishing.
     */
    private void callEditFormActivity(JSONObject response) {

        if (Helper.isDeviceOnline(QuizControlActivity.this)) {

            Intent intent = new Intent(QuizControlActivity.this, FormBuilderActivity.class);
            intent.putExtra("INTENT_FORM_ID", formDataObject.id);
            intent.putExtra("INTENT_EDIT_FORM", true);
            intent.putExtra("INTENT_FORM_DATA", response.toString());
            intent.putExtra("FORM_TYPE", "QUIZ");

            // The count is forwarded only when the JSON carries one. A non-integer value is caught
            // and the extra is omitted.
            if (response.has("response_count")) {
                try {
                    intent.putExtra("INTENT_FORM_RESPONSE_COUNT", response.getInt("response_count"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            Helper.sendFirebaseEvent(QuizControlActivity.this,"SH_home_quiz_edit");

            startActivityForResult(intent, 50001);
        } else {
            Toast.makeText(QuizControlActivity.this, getString(R.string.no_connection), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same launch as editing plus the duplicate flag and no response count. The builder gets the
     * source quiz id and data.
     */
    private void callDuplicateFormActivity(JSONObject response) {

        if (Helper.isDeviceOnline(QuizControlActivity.this)) {

            Intent intent = new Intent(QuizControlActivity.this, FormBuilderActivity.class);
            intent.putExtra("INTENT_FORM_ID", formDataObject.id);
            intent.putExtra("INTENT_EDIT_FORM", true);
            intent.putExtra("INTENT_DUPLICATE_FORM", true);
            intent.putExtra("INTENT_FORM_DATA", response.toString());
            intent.putExtra("FORM_TYPE", "QUIZ");
            startActivityForResult(intent, 50001);
        } else {

            Toast.makeText(QuizControlActivity.this, getString(R.string.no_connection), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Confirms deletion. The positive button sends the delete request and closes the confirmation
     * while the loading dialog stays up.
     */
    private void showDeleteAlert(final String formId) {

        PictureStyleModel pictureStyleModel = new PictureStyleModel();
        pictureStyleModel.title = getString(R.string.delete);
        pictureStyleModel.message = getString(R.string.delete_quiz_alert);
        pictureStyleModel.positiveButtonText = getString(R.string.delete);
        pictureStyleModel.negativeButtonText = getString(R.string.cancel);
        pictureStyleModel.imageId = R.drawable.ic_delete_vector;

        final PictureCardStyleDialog pictureCardStyleDialog = new PictureCardStyleDialog(QuizControlActivity.this, pictureStyleModel);

        pictureStyleModel.pictureCardClickListener = new IPictureCardClickListener() {
            @Override
            public void triggerPositiveButtonAction() {

                JSONObject deleteJSONObject = new JSONObject();
                try {
                    // This request uses the key "formId", while the status request uses "form_id".
                    deleteJSONObject.put("formId", formId);

                    boxLoadingDialog.setLoadingMessage(getString(R.string.deleting));
                    boxLoadingDialog.show();

                    handleQuizDeleteServerCall(deleteJSONObject);

                    // Closed after the request is queued, so the loading dialog is what the user
                    // sees while waiting.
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
        // The delete button color is applied after show().
        pictureCardStyleDialog.setPositiveButtonColor(Color.parseColor("#f44336"));
    }

    /**
     * On a true result it hands the deleted id back with result code 4002, removes the quiz from
     * the stored list and finishes the activity.
     */
    private void handleQuizDeleteServerCall(final JSONObject deleteJSONObject) {

        quizAPIService.deleteOneQuiz(deleteJSONObject, new IQuizAPIListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                //update offline form list and close the form control option popup activity

                try {
                    if (jsonObject.getBoolean("result")) {

                        Intent responseProviderIntent = new Intent();
                        responseProviderIntent.putExtra("INTENT_FORM_ID", deleteJSONObject.getString("formId"));
                        // The caller receives code 4002 with the deleted id under INTENT_FORM_ID.
                        setResult(4002, responseProviderIntent);


                        JSONArray formList = QuizRepository.getQuizListOffline(QuizControlActivity.this);

                        // Removal uses formDataObject.id, while the result extra uses the id sent
                        // in the request.
                        formList = Helper.removeFormFromListById(formDataObject.id, formList);

                        QuizRepository.saveQuizListOffline(QuizControlActivity.this, formList);

                        // Dialog and toast are posted to the main thread, because the calling
                        // thread of this callback is not fixed.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                boxLoadingDialog.dismiss();

                                Toast.makeText(QuizControlActivity.this, R.string.quiz_deleted, Toast.LENGTH_SHORT).show();
                            }
                        });

                        // finish() only schedules closing, so the toast posted above can still
                        // show.
                        finish();

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // A false result or a parse error leaves the activity open, and the loading dialog
                // is closed here.
                if (!isFinishing()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            boxLoadingDialog.dismiss();
                        }
                    });
                }
            }

            @Override
            public void onFailure(Integer errorCode) {

                // Failure only closes the loading dialog and shows no message.
                boxLoadingDialog.dismiss();
            }
        });
    }

    /**
     * Handles returns from child screens, then checks whether a new response recorded in Helper
     * should update the badge.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 4004 with result 4003 clicks the view whose id came back. An id of 0, the
        // default, clicks nothing.
        if (requestCode == 4004) {

            if (resultCode == 4003 && data != null) {

                int controlId = data.getIntExtra(CLICKED_CONTROL_ID, 0);

                if (controlId != 0) {
                    findViewById(controlId).performClick();
                }
            }
        } else if (requestCode == 50001) {

            // The builder or answer screen asked to pass its result up. Its own intent is
            // forwarded when it carries form data, else the original intent is, and this screen
            // closes.
            if (resultCode == 50001) {


                if (data != null && data.getStringExtra("INTENT_FORM_DATA") != null) {

                    setResult(50001, data);
                } else {
                    setResult(50001, getIntent());
                }

                finish();
            } else if (resultCode == 4005) {

                // Result 4005 rebuilds the whole screen from the returned form JSON and reinstalls
                // listeners.
                if (data != null && data.getStringExtra("INTENT_SELECTED_FORM_DATA") != null) {

                    //initialize all form control
                    initializeFormControl(data);
                    setResult(50001);
                }

            } else if (resultCode == 4010) {

                // Result 4010 merges the count returned by the answer screen with the known one,
                // then refreshes the display.
                int offlineResponseCount = Helper.getOfflineResponseList(QuizControlActivity.this, formDataObject.id).length();
                int selectedResponseCount = 0;

                if (data != null) {

                    selectedResponseCount = data.getIntExtra("INTENT_FORM_RESPONSE_COUNT", 0);
                }

                // Kept so that the display uses the larger of the two counts.
                int earlierResponseCount = formDataObject.responseCount;

                // For example, current 10 and returned 14 sets the model and cache to 14, while
                // returned 8 keeps 10 on screen.
                if (selectedResponseCount > formDataObject.responseCount) {

                    formDataObject.responseCount = selectedResponseCount;

                    //save new response count to the cache option

                    try {

                        //get cached data
                        String cachedData = PreferenceStorage.getPreferenceString(this, "FORM_QUESTION_DATA_PREFIX_KEY" + formId, new JSONObject().toString());

                        JSONObject cachedJsonObject = new JSONObject(cachedData);

                        //check if cached data key is present
                        if (cachedJsonObject.has("_id")) {

                            //check if cached data have response_count key
                            if (cachedJsonObject.has("response_count")) {

                                //update cached form response count
                                if (selectedResponseCount > cachedJsonObject.getInt("response_count")) {
                                    cachedJsonObject.put("response_count", selectedResponseCount);
                                }
                            } else {
                                cachedJsonObject.put("response_count", selectedResponseCount);
                            }

                            //set preference cached data
                            PreferenceStorage.setPreferenceString(this, "FORM_QUESTION_DATA_PREFIX_KEY" + formId, cachedJsonObject.toString());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    //keep the larger known response count
                    selectedResponseCount = earlierResponseCount;
                }

                // With 2 offline responses and 14 known, the text reads "14 + 2" and the sync
                // button shows. Without offline responses the button is hidden.
                if (offlineResponseCount > 0) {

                    ((TextView) findViewById(R.id.txt_form_response_count)).setText(String.valueOf(selectedResponseCount) + " + " + String.valueOf(offlineResponseCount));

                    findViewById(R.id.btn_form_offline_responses_sync).setVisibility(View.VISIBLE);
                } else {

                    ((TextView) findViewById(R.id.txt_form_response_count)).setText(String.valueOf(selectedResponseCount));

                    findViewById(R.id.btn_form_offline_responses_sync).setVisibility(View.GONE);
                }

                // Informs the caller with code 50001 and no data.
                setResult(50001);

            }
        }

        //new response check for the current screen

        if (!Helper.isQuizControlScreenNewResponseAlertShown && formDataObject.id.equals(Helper.newResponseReceivedFormId)) {

            // The badge appears only when the recorded count is larger than what is shown. Either
            // way the alert counts as shown afterwards.
            if (Helper.newResponseReceivedResponseCount > formDataObject.responseCount) {

                formDataObject.responseCount = Helper.newResponseReceivedResponseCount;

                ((TextView) findViewById(R.id.txt_form_response_count)).setText(String.valueOf(Helper.newResponseReceivedResponseCount));
                findViewById(R.id.txt_form_response_count_new_notification).setVisibility(View.VISIBLE);
            }

            // Setting the flag keeps the same notice from being applied again on later returns.
            Helper.isQuizControlScreenNewResponseAlertShown = true;
        } else if (Helper.isQuizControlScreenNewResponseAlertShown) {

            // Once the alert has been shown, the badge is hidden on every later return.
            findViewById(R.id.txt_form_response_count_new_notification).setVisibility(View.GONE);
        }
    }

    /**
     * Dispatches option buttons by view id. Online checks and response-limit checks are made per
     * action before any dialog or screen opens.
     */
    private class FormOptionClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            switch (v.getId()) {

                // Deletion needs a connection before the confirmation is even shown.
                case R.id.btn_form_delete:

                    Helper.sendFirebaseEvent(QuizControlActivity.this, "quiz_home_delete");

                    if (Helper.isDeviceOnline(QuizControlActivity.this))
                        showDeleteAlert(formDataObject.id);
                    else
                        Toast.makeText(QuizControlActivity.this, getString(R.string.no_connection), Toast.LENGTH_LONG).show();

                    break;

                case R.id.btn_form_duplicate:

                    Helper.sendFirebaseEvent(QuizControlActivity.this,"quiz_home_duplicate");
                    // Duplicating has no limit check here. callDuplicateFormActivity makes its own
                    // online check.
                    callDuplicateFormActivity(formData);
                    break;

                case R.id.btn_form_responses:

                    if (Helper.isDeviceOnline(QuizControlActivity.this))
                        showAnswerActivity(formDataObject);
                    else
                        Toast.makeText(QuizControlActivity.this, getString(R.string.no_connection), Toast.LENGTH_LONG).show();

                    break;

                case R.id.btn_form_option_back:

                    // Only logs the event. Closing the screen is left to the other back listener.
                    Helper.sendFirebaseEvent(QuizControlActivity.this,"quiz_home_back");
                    break;

                case R.id.btn_form_edit:

                    try {
                        // Edit order: a reached limit shows the limit alert, a published quiz
                        // offers duplication, a quiz with responses shows the answers warning, and
                        // otherwise the builder opens.
                        if (!formDataObject.setting.isResponseLimitReached) {

                            if (formData.has("is_publish") && formData.getBoolean("is_publish")) {
                                showPublishEditAlert();
                            } else {
                                // Both the key and a positive model count are required, so a count
                                // of 0 goes straight to the builder.
                                if (formData.has("response_count") && formDataObject.responseCount > 0) {
                                    showQuizEditAlert();
                                } else {
                                    callEditFormActivity(formData);
                                }
                            }
                        } else {
                            showAnswerLimitReachedAlert();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;

                case R.id.btn_form_share:

                    // With the limit reached, the limit alert shows in place of the share dialog.
                    if (!formDataObject.setting.isResponseLimitReached)
                        triggerFormShare(formDataObject);
                    else
                        showAnswerLimitReachedAlert();

                    break;

                case R.id.btn_form_preview:

                    Helper.sendFirebaseEvent(QuizControlActivity.this,"quiz_preview");

                    if (Helper.isDeviceOnline(QuizControlActivity.this)) {

                        Intent previewIntent = new Intent(QuizControlActivity.this, PreviewActivity.class);
                        // The preview loads the public quiz page built from the quiz base URL and
                        // id.
                        previewIntent.putExtra("WEB_ACTIVITY_URL", AppConstants.QUIZ_BASE_URL + "/id/" + formDataObject.id);
                        previewIntent.putExtra("INTENT_FORM_ID", formDataObject.id);
                        previewIntent.putExtra("INTENT_FORM_DATA", formData.toString());

                        try {

                            // Published quizzes and quizzes with responses are marked as opened
                            // from share for the preview screen.
                            if ((formData.has("is_publish") && formData.getBoolean("is_publish")) || (formData.has("response_count") && formDataObject.responseCount > 0)) {
                                previewIntent.putExtra("INTENT_CALLED_FROM_SHARE", true);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        previewIntent.putExtra("FORM_TYPE", "QUIZ");
                        startActivity(previewIntent);
                    } else {

                        Toast.makeText(QuizControlActivity.this, getString(R.string.no_connection), Toast.LENGTH_LONG).show();
                    }
                    break;

                case R.id.btn_form_setting:

                    Helper.sendFirebaseEvent(QuizControlActivity.this,"quiz_home_setting");

                    try {
                        // Throws before any dialog appears if formData has no "setting" object.
                        showQuickSetting(formData);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        private void triggerFormShare(TorraFenFormModel formDataObject) {

            // Quizzes get a quiz link, and other forms get a form link on the main site.
            if (formDataObject.isQuiz)
                showQuizShareDialog(AppConstants.QUIZ_BASE_URL + "/id/" + formDataObject.id, true);
            else
                showQuizShareDialog(AppConstants.SURVEY_HEART_URL + "/form/" + formDataObject.id, false);
        }
    }

    /**
     * Public entry for the share dialog. The link and the quiz flag decide what the dialog offers.
     */
    public void showQuizShareDialog(String formLink, boolean isQuiz) {

        Helper.sendFirebaseEvent(this,"quiz_share_control");

        TorraFenShareDialog torraFenShareDialog = new TorraFenShareDialog(QuizControlActivity.this, isQuiz);
        torraFenShareDialog.setFormLink(formLink);
        torraFenShareDialog.show();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cleared here and set again in onResume, so the flag tracks only the foreground period.
        isAppOpened = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isAppOpened = true;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the context with the selected language before any resources load, so every
        // getString here uses that locale.
        super.attachBaseContext(Helper.setLocaleLanguage(newBase, Helper.getSelectedLanguage(newBase)));
    }

    /**
     * Shows a dialog with five checkboxes seeded from formData's "setting" object. Save writes
     * them back into that object and sends it to the server.
     */
    private void showQuickSetting(JSONObject jsonObject) throws JSONException {

        // org.json returns the nested object itself, so the edits made on save also change
        // formData.
        final JSONObject settingData = jsonObject.getJSONObject("setting");

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(QuizControlActivity.this);
        View view = getLayoutInflater().inflate(R.layout.layout_inflate_torrafen_quiz_quick_setting, null);
        alertDialog.setView(view);

        final AlertDialog settingAlertDialog = alertDialog.create();

        settingAlertDialog.show();

        final CheckBox allowMultipleAnswerCheckBox = view.findViewById(R.id.checkbox_torrafen_limit_response);
        // getBoolean throws if a required key is missing. Only "is_show_correct_answer" is treated
        // as optional.
        allowMultipleAnswerCheckBox.setChecked(settingData.getBoolean("allow_multiple_submit"));

        final CheckBox showCorrectAnswerCheckBox = view.findViewById(R.id.checkbox_torrafen_show_correct_answer);

        if (settingData.has("is_show_correct_answer"))
            showCorrectAnswerCheckBox.setChecked(settingData.getBoolean("is_show_correct_answer"));

        final CheckBox viewResultCheckBox = view.findViewById(R.id.checkbox_torrafen_view_summary);
        viewResultCheckBox.setChecked(settingData.getBoolean("allow_summary_view"));

        // Showing correct answers depends on the summary view, so that box is cleared and disabled
        // when the summary is off.
        if (!settingData.getBoolean("allow_summary_view")) {

            showCorrectAnswerCheckBox.setEnabled(false);
            showCorrectAnswerCheckBox.setChecked(false);
        }

        // Keeps the dependency live: unchecking the summary also unchecks and disables the
        // correct-answer box.
        viewResultCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    showCorrectAnswerCheckBox.setEnabled(true);
                } else {
                    showCorrectAnswerCheckBox.setEnabled(false);
                    showCorrectAnswerCheckBox.setChecked(false);
                }
            }
        });

        final CheckBox questionNumberingCheckBox = view.findViewById(R.id.checkbox_torrafen_number_question);
        questionNumberingCheckBox.setChecked(settingData.getBoolean("show_question_number"));

        final CheckBox shuffleQuestionCheckBox = view.findViewById(R.id.checkbox_torrafen_shuffle_question);
        shuffleQuestionCheckBox.setChecked(settingData.getBoolean("is_shuffled"));

        view.findViewById(R.id.btn_torrafen_form_setting_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                settingAlertDialog.dismiss();
            }
        });

        view.findViewById(R.id.button_quiz_quick_setting_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                settingAlertDialog.dismiss();
            }
        });

        view.findViewById(R.id.button_quiz_quick_setting_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Offline saves only toast and keep the dialog open with the user's choices.
                if (Helper.isDeviceOnline(QuizControlActivity.this)) {

                    try {

                        // All five values are written even if unchanged, so the server receives
                        // the complete setting object.
                        settingData.put("allow_multiple_submit", allowMultipleAnswerCheckBox.isChecked());
                        settingData.put("is_show_correct_answer", showCorrectAnswerCheckBox.isChecked());
                        settingData.put("allow_summary_view", viewResultCheckBox.isChecked());
                        settingData.put("show_question_number", questionNumberingCheckBox.isChecked());
                        settingData.put("is_shuffled", shuffleQuestionCheckBox.isChecked());

                        // The quiz id is read from the passed JSON's "_id", not from formId.
                        updateQuizSettingInServer(jsonObject.getString("_id"), settingData, settingAlertDialog);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(QuizControlActivity.this, getString(R.string.no_connection), Toast.LENGTH_SHORT).show();
                }
            }
        });

        Helper.sendFirebaseEvent(QuizControlActivity.this,"quizv2_quick_setting");
    }

    /**
     * Uses its own local loading dialog, separate from the boxLoadingDialog field. Both outcomes
     * close it and the settings dialog.
     */
    private void updateQuizSettingInServer(String quizId, final JSONObject setting, final AlertDialog settingAlertDialog) throws JSONException {

        final BoxLoadingDialog boxLoadingDialog = new BoxLoadingDialog(this);
        boxLoadingDialog.setLoadingMessage(getString(R.string.updating_quiz));
        boxLoadingDialog.show();

        JSONObject quizQuickSettingRequest = new JSONObject();
        quizQuickSettingRequest.put("quiz_id", quizId);
        quizQuickSettingRequest.put("setting", setting);

        // Request body is {"quiz_id", "setting"}. Success stores the new setting offline and
        // failure only toasts.
        quizAPIService.updateQuizSetting(quizQuickSettingRequest, new IQuizAPIListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {

                boxLoadingDialog.dismiss();
                settingAlertDialog.dismiss();

                //update setting change in the Offline Quiz List
                updateSettingInOfflineQuizList(setting);

                Toast.makeText(QuizControlActivity.this, getString(R.string.setting_updated), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Integer errorCode) {

                // On failure the edited values stay in formData's setting object, because they
                // were written before sending.
                boxLoadingDialog.dismiss();
                settingAlertDialog.dismiss();

                Toast.makeText(QuizControlActivity.this, getString(R.string.failed), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Replaces the whole "setting" object of the first stored quiz whose "_id" equals the static
     * formId, then saves the list.
     */
    private void updateSettingInOfflineQuizList(JSONObject setting) {

        JSONArray offlineFormList = QuizRepository.getQuizListOffline(QuizControlActivity.this);

        // An empty stored list is not saved.
        if (offlineFormList.length() > 0) {

            try {

                for (int i = 0; i < offlineFormList.length(); i++) {

                    if (formId.equals(offlineFormList.getJSONObject(i).getString("_id"))) {

                        // The entry gets the same JSONObject instance that was sent to the server.
                        offlineFormList.getJSONObject(i).put("setting", setting);
                        break;
                    }
                }

                // Written back even when no entry matched.
                QuizRepository.saveQuizListOffline(QuizControlActivity.this, offlineFormList);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
