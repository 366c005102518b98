package com.torrafen.views.activities;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.amazonaws.auth.AnonymousAWSCredentials;
import com.amazonaws.internal.StaticCredentialsProvider;
import com.amazonaws.mobile.client.AWSMobileClient;
import com.amazonaws.mobile.client.Callback;
import com.amazonaws.mobile.client.UserStateDetails;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferService;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.model.CannedAccessControlList;
import com.android.volley.VolleyError;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.torrafen.R;
import com.torrafen.controllers.interfaces.IFormAPIListener;
import com.torrafen.controllers.interfaces.IQuizAPIListener;
import com.torrafen.controllers.interfaces.IRecyclerQuestionListViewListener;
import com.torrafen.controllers.util.AppConstants;
import com.torrafen.controllers.util.Helper;
import com.torrafen.controllers.util.PreferenceStorage;
import com.torrafen.controllers.util.RecyclerViewTouchHelper;
import com.torrafen.databinding.LayoutTorraFenFormBuilderBinding;
import com.torrafen.quiz.apis.QuizAPIService;
import com.torrafen.repos.DraftRepository;
import com.torrafen.views.adapters.TorraFenQuestionAdapter;
import com.torrafen.views.apis.FormAPIService;
import com.torrafen.views.dialogs.TorraFenThemeChooserDialog;

import cz.msebera.android.httpclient.Header;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The builder of the older screens: the title, description and question cards of one form (a quiz
 * when FORM_TYPE is "QUIZ"), opened blank, from a template or draft, or to edit or duplicate a saved
 * form (INTENT_FORM_DATA). A card opens in QuestionCardEditorActivity; submit sends the form to the
 * server and returns 50001 with the saved form, and back keeps a new form as a draft. The statics
 * are the state that the editor, the question adapter and the image dialogs share with it.
 */
public class FormBuilderActivity extends AppCompatActivity implements IRecyclerQuestionListViewListener {
    public static ArrayList<JSONObject> currentFormItems = new ArrayList<>();
    /**
     * The user's uploaded images, {"form_images": [...], "theme_images": [...]}, kept on S3 under
     * users-json/<account>.json. Null until loaded.
     */
    public static JSONObject userImageJSONServerData;
    public static TransferUtility transferUtility;
    public static AmazonS3Client s3Client;
    public static String themeImage = AppConstants.CLASSIC_THEME;
    public static boolean isCurrentlyUsedThemeDeleted;
    public static boolean isEditForm;
    public static int CURRENT_IMAGE_REQUEST_CODE = AppConstants.REQUEST_CODE_IMAGE_UPLOAD_SELECTION;

    private LayoutTorraFenFormBuilderBinding binding;
    private TorraFenQuestionAdapter questionAdapter;
    private TorraFenThemeChooserDialog themeChooserDialog;
    private JSONObject formData;
    private String formType, formId, draftKey;
    private boolean isDuplicateForm;
    private int editingQuestionIndex = -1;

    /**
     * The label of the choice marked "is_answer", or "" when none is.
     */
    public static String getCorrectAnswerText(JSONArray choices) {
        for (int i = 0; i < choices.length(); i++) {
            JSONObject choice = choices.optJSONObject(i);
            if (choice != null && choice.optBoolean(AppConstants.IS_ANSWER)) {
                return choice.optString("label");
            }
        }
        return "";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LayoutTorraFenFormBuilderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Intent intent = getIntent();
        formType = "QUIZ".equals(intent.getStringExtra(AppConstants.FORM_TYPE)) ? "QUIZ" : "GENERAL";
        isEditForm = intent.getBooleanExtra(AppConstants.INTENT_EDIT_FORM, false);
        isDuplicateForm = intent.getBooleanExtra(AppConstants.INTENT_DUPLICATE_FORM, false);
        formId = intent.getStringExtra(AppConstants.INTENT_FORM_ID);
        draftKey = intent.getStringExtra("DRAFT_KEY");
        isCurrentlyUsedThemeDeleted = false;
        loadFormData(intent.getStringExtra(AppConstants.INTENT_FORM_DATA));

        questionAdapter = new TorraFenQuestionAdapter(this, formType,
                intent.getIntExtra(AppConstants.INTENT_FORM_RESPONSE_COUNT, 0), this);
        binding.recyclerViewFormQuestions.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerViewFormQuestions.setAdapter(questionAdapter);
        new ItemTouchHelper(new RecyclerViewTouchHelper(questionAdapter)).attachToRecyclerView(binding.recyclerViewFormQuestions);

        binding.buttonTorraFenBuilderPreview.setVisibility(View.GONE);
        binding.buttonTorraFenBuilderSetting.setVisibility(View.GONE);
        binding.layoutPageChangerParent.setVisibility(View.GONE);
        binding.layoutTorraFenBuilderPreview.setVisibility(View.GONE);
        binding.webviewBuilderPreview.setVisibility(View.GONE);
        binding.progressPreviewAnimation.setVisibility(View.GONE);
        binding.layoutLongPressGuide.setVisibility(View.GONE);
        binding.buttonTorraFenBuilderAddQuestion.setOnClickListener(v -> showQuestionTypeChooser());
        binding.buttonTorraFenBuilderTheme.setOnClickListener(v -> showThemeChooser());
        binding.buttonTorraFenBuilderSubmit.setOnClickListener(v -> submitForm());

        initializeAWSS3();
        loadUserImageData();
    }

    /**
     * A duplicate drops the form's and the questions' ids, so the server saves a new form.
     */
    private void loadFormData(String formDataString) {
        currentFormItems = new ArrayList<>();
        themeImage = AppConstants.CLASSIC_THEME;
        try {
            formData = formDataString != null ? new JSONObject(formDataString) : new JSONObject();
            JSONObject welcomeScreen = formData.optJSONObject(AppConstants.FORM_WELCOME_SCREEN);
            if (welcomeScreen != null) {
                binding.edtFormComposeTitle.setText(welcomeScreen.optString(AppConstants.TITLE));
                binding.edtFormComposeDescription.setText(welcomeScreen.optString(AppConstants.DESCRIPTION));
            }
            themeImage = formData.optString(AppConstants.THEME, AppConstants.CLASSIC_THEME);
            JSONArray pages = formData.optJSONArray(AppConstants.PAGES);
            JSONArray questions = pages != null && pages.length() > 0 ? pages.getJSONObject(0).optJSONArray(AppConstants.QUESTIONS) : null;
            for (int i = 0; questions != null && i < questions.length(); i++) {
                JSONObject question = questions.getJSONObject(i);
                if (isDuplicateForm) {
                    question.remove(AppConstants.ID);
                    JSONArray choices = question.optJSONArray(AppConstants.CHOICES);
                    for (int j = 0; choices != null && j < choices.length(); j++) {
                        choices.getJSONObject(j).remove(AppConstants.ID);
                    }
                }
                currentFormItems.add(question);
            }
            if (isDuplicateForm) {
                formData.remove(AppConstants.ID);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            formData = new JSONObject();
        }
    }

    private void showQuestionTypeChooser() {
        final String[] types = formType.equals("QUIZ") ? AppConstants.quizItemList : AppConstants.formItemList;
        String[] names = new String[types.length];
        for (int i = 0; i < types.length; i++) {
            names[i] = Helper.getItemName(this, types[i]);
        }
        new AlertDialog.Builder(this)
                .setTitle(R.string.add_question)
                .setItems(names, (dialog, which) -> addQuestion(types[which]))
                .show();
    }

    /**
     * The new card is added after the last one; the adapter then opens it in the editor.
     */
    private void addQuestion(String type) {
        try {
            JSONObject question = new JSONObject();
            question.put(AppConstants.TITLE, "");
            question.put(AppConstants.DESCRIPTION, "");
            question.put(AppConstants.TYPE, type);
            if (!type.equals(AppConstants.SECTION_QUESTION_TYPE)) {
                question.put("is_required", false);
            }
            if (type.equals(AppConstants.STAR_RATING_SCALE_QUESTION_TYPE)) {
                question.put(AppConstants.CHOICES, Helper.getStarRatingOptionLabels(this));
            } else if (Helper.getItemView(type) == R.layout.layout_inflate_survey_heart_form_item_options) {
                question.put(AppConstants.CHOICES, new JSONArray());
            }
            currentFormItems.add(question);
            questionAdapter.insertQuestionCard(currentFormItems.size() - 1);
            binding.recyclerViewFormQuestions.scrollToPosition(currentFormItems.size() - 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The required switch flips "is_required" here; any other tap opens the card in the editor.
     */
    @Override
    public void onItemClickListener(int position, View itemView, int clickedViewId) {
        if (position >= currentFormItems.size()) {
            return;
        }
        if (clickedViewId == R.id.switch_form_item) {
            try {
                JSONObject question = currentFormItems.get(position);
                question.put("is_required", !question.optBoolean("is_required"));
                questionAdapter.updateQuestionCard(position);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return;
        }
        editingQuestionIndex = position;
        Intent intent = new Intent(this, QuestionCardEditorActivity.class);
        intent.putExtra(AppConstants.INTENT_SELECTED_QUESTION_INDEX, position);
        intent.putExtra(AppConstants.FORM_TYPE, formType);
        intent.putExtra(AppConstants.INTENT_QUESTION_CARD_CLICKED_VIEW_ID, clickedViewId);
        intent.putExtra(AppConstants.INTENT_EDIT_FORM, isEditForm);
        intent.putExtra(AppConstants.INTENT_FORM_RESPONSE_COUNT, getIntent().getIntExtra(AppConstants.INTENT_FORM_RESPONSE_COUNT, 0));
        intent.putExtra("response_count", getIntent().getIntExtra(AppConstants.INTENT_FORM_RESPONSE_COUNT, 0));
        startActivityForResult(intent, AppConstants.REQUEST_CODE_QUESTION_CARD);
    }

    private void showThemeChooser() {
        themeChooserDialog = new TorraFenThemeChooserDialog(this, binding.edtFormComposeTitle.getText().toString(),
                getString(R.string.start), (Dialog imageDialog, String imageURL) -> {
            themeImage = imageURL;
            isCurrentlyUsedThemeDeleted = false;
            imageDialog.dismiss();
        });
        themeChooserDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == AppConstants.REQUEST_CODE_QUESTION_CARD) {
            if (resultCode == AppConstants.RESULT_CODE_QUESTION_CARD_DELETE_SUCCESS && editingQuestionIndex > -1) {
                questionAdapter.removeQuestionCard(editingQuestionIndex);
            } else {
                questionAdapter.updateAllData();
            }
        } else if (requestCode == CURRENT_IMAGE_REQUEST_CODE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            uploadThemeImage(Helper.compressImage(this, data.getData(), 1024, -1, Bitmap.CompressFormat.JPEG));
        }
    }

    /**
     * A picked custom theme goes to S3 under themes/, joins the user's theme_images and becomes
     * the form's theme.
     */
    private void uploadThemeImage(String path) {
        if (transferUtility == null || path == null || path.length() == 0) {
            return;
        }
        final File file = new File(path);
        transferUtility.upload(AppConstants.AWS_THEMES_PATH + file.getName(), file, CannedAccessControlList.PublicRead)
                .setTransferListener(new TransferListener() {
                    @Override
                    public void onStateChanged(int id, TransferState state) {
                        if (TransferState.COMPLETED == state) {
                            themeImage = AppConstants.SH_S3_THEME_URL_PATH + file.getName();
                            try {
                                if (userImageJSONServerData != null) {
                                    userImageJSONServerData.getJSONArray(AppConstants.THEME_IMAGES_NAME).put(themeImage);
                                    uploadUserImageJSONData();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (TorraFenThemeChooserDialog.formImageSelectionDialog != null) {
                                TorraFenThemeChooserDialog.formImageSelectionDialog.dismiss();
                            }
                            if (themeChooserDialog != null) {
                                themeChooserDialog.dismiss();
                            }
                        }
                    }

                    @Override
                    public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
                    }

                    @Override
                    public void onError(int id, Exception ex) {
                        Toast.makeText(FormBuilderActivity.this, getString(R.string.upload_failed), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void uploadUserImageJSONData() {
        File file = new File(getFilesDir(), PreferenceStorage.getPreferenceString(this, AppConstants.SURVEY_HEART_CURRENT_ACCOUNT_KEY, "") + ".json");
        try {
            BufferedWriter writer = new BufferedWriter(new FileWriter(file));
            writer.append(userImageJSONServerData.toString().replaceAll("\\\\", ""));
            writer.close();
        } catch (Exception e) {
            return;
        }
        transferUtility.upload(AppConstants.AWS_USERS_JSON_PATH + file.getName(), file, CannedAccessControlList.PublicRead);
    }

    private void initializeAWSS3() {
        startService(new Intent(this, TransferService.class));
        AWSMobileClient.getInstance().initialize(getApplicationContext(), new Callback<UserStateDetails>() {
            @Override
            public void onResult(UserStateDetails userStateDetails) {
                // A set endpoint is the local S3 stand-in, which takes requests without AWS credentials.
                String endpoint = com.torrafen.refactor.utils.AppConstants.AWS_S3_ENDPOINT;
                s3Client = new AmazonS3Client(endpoint == null ? AWSMobileClient.getInstance()
                        : new StaticCredentialsProvider(new AnonymousAWSCredentials()), Region.getRegion(Regions.AP_SOUTH_1));
                transferUtility = TransferUtility.builder()
                        .context(getApplicationContext())
                        .awsConfiguration(AWSMobileClient.getInstance().getConfiguration())
                        .s3Client(s3Client)
                        .build();
                if (endpoint != null) {
                    s3Client.setEndpoint(endpoint);
                }
            }

            @Override
            public void onError(Exception e) {
                System.out.println(e);
            }
        });
    }

    /**
     * A user with no image list yet (or none readable) starts with two empty ones.
     */
    private void loadUserImageData() {
        String url = AppConstants.SH_S3_USER_IMAGE_JSON_DATA_URL_PATH
                + PreferenceStorage.getPreferenceString(this, AppConstants.SURVEY_HEART_CURRENT_ACCOUNT_KEY, "") + ".json";
        new AsyncHttpClient().get(url, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    setUserImageData(new JSONObject(new String(responseBody)));
                } catch (JSONException e) {
                    setUserImageData(new JSONObject());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                setUserImageData(new JSONObject());
            }
        });
    }

    private void setUserImageData(JSONObject imageData) {
        try {
            if (!imageData.has("form_images")) imageData.put("form_images", new JSONArray());
            if (!imageData.has(AppConstants.THEME_IMAGES_NAME)) imageData.put(AppConstants.THEME_IMAGES_NAME, new JSONArray());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        userImageJSONServerData = imageData;
    }

    private JSONObject prepareFormData() throws JSONException {
        JSONObject welcomeScreen = formData.optJSONObject(AppConstants.FORM_WELCOME_SCREEN);
        if (welcomeScreen == null) welcomeScreen = new JSONObject();
        welcomeScreen.put(AppConstants.TITLE, binding.edtFormComposeTitle.getText().toString().trim());
        welcomeScreen.put(AppConstants.DESCRIPTION, binding.edtFormComposeDescription.getText().toString().trim());
        formData.put(AppConstants.FORM_WELCOME_SCREEN, welcomeScreen);
        JSONObject page = new JSONObject();
        page.put(AppConstants.TITLE, AppConstants.PAGE_1);
        page.put(AppConstants.QUESTIONS, new JSONArray(currentFormItems));
        formData.put(AppConstants.PAGES, new JSONArray().put(page));
        formData.put(AppConstants.THEME, themeImage);
        if (!formData.has(AppConstants.SETTING)) formData.put(AppConstants.SETTING, new JSONObject());
        if (formType.equals("QUIZ")) formData.put(AppConstants.IS_QUIZ, true);
        return formData;
    }

    /**
     * A form needs a title and a question; an edit goes to the saved form, anything else (a
     * duplicate too) creates a new one.
     */
    private void submitForm() {
        if (binding.edtFormComposeTitle.getText().toString().trim().length() == 0) {
            binding.edtFormComposeTitle.setError(getString(R.string.title_required));
            return;
        }
        if (currentFormItems.isEmpty()) {
            Toast.makeText(this, getString(formType.equals("QUIZ") ? R.string.add_question_alert_quiz : R.string.add_question_alert), Toast.LENGTH_SHORT).show();
            return;
        }
        if (!Helper.isDeviceOnline(this)) {
            Toast.makeText(this, getString(R.string.no_connection), Toast.LENGTH_SHORT).show();
            return;
        }
        final JSONObject form;
        try {
            form = prepareFormData();
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        boolean isUpdate = isEditForm && !isDuplicateForm && formId != null;
        binding.buttonTorraFenBuilderSubmit.setEnabled(false);
        if (formType.equals("QUIZ")) {
            IQuizAPIListener listener = new IQuizAPIListener() {
                @Override
                public void onSuccess(JSONObject response) {
                    onFormSaved(response);
                }

                @Override
                public void onFailure(Integer errorCode) {
                    onFormSaveFailed();
                }
            };
            if (isUpdate) new QuizAPIService(this).editQuiz(formId, form, listener);
            else new QuizAPIService(this).createQuiz(form, listener);
        } else {
            IFormAPIListener listener = new IFormAPIListener() {
                @Override
                public void onSuccess(JSONObject response) {
                    onFormSaved(response);
                }

                @Override
                public void onFailure(Integer errorCode) {
                    onFormSaveFailed();
                }

                @Override
                public void onErrorResponse(VolleyError error) {
                    onFormSaveFailed();
                }
            };
            if (isUpdate) new FormAPIService(this).editForm(form, listener, "/form/" + formId);
            else new FormAPIService(this).createNewForm(form, listener, "/form");
        }
    }

    private void onFormSaved(JSONObject response) {
        binding.buttonTorraFenBuilderSubmit.setEnabled(true);
        if (!response.optBoolean(AppConstants.RESULT_TEXT, true) || response.optJSONObject("formData") == null) {
            onFormSaveFailed();
            return;
        }
        if (draftKey != null) {
            new DraftRepository().deleteDraftForms(this, draftKey);
        }
        Intent result = new Intent();
        result.putExtra(AppConstants.INTENT_FORM_DATA, response.optJSONObject("formData").toString());
        result.putExtra(AppConstants.INTENT_CALLED_FROM_BUILDER, true);
        setResult(AppConstants.REFRESH_SCREEN_CODE, result);
        finish();
    }

    private void onFormSaveFailed() {
        binding.buttonTorraFenBuilderSubmit.setEnabled(true);
        Toast.makeText(this, getString(R.string.server_error_alert), Toast.LENGTH_SHORT).show();
    }

    /**
     * A new form with a title or a question is kept as a draft (the one it was opened from, if
     * any) before the builder closes.
     */
    @Override
    public void onBackPressed() {
        if (!isEditForm && (binding.edtFormComposeTitle.getText().toString().trim().length() > 0 || !currentFormItems.isEmpty())) {
            try {
                saveDraft(prepareFormData());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        super.onBackPressed();
    }

    private void saveDraft(JSONObject form) throws JSONException {
        boolean isNewDraft = draftKey == null;
        if (isNewDraft) {
            draftKey = "SURVEY_HEART_DRAFT_" + System.currentTimeMillis();
        }
        form.put("key", draftKey);
        PreferenceStorage.setPreferenceString(this, draftKey, form.toString());
        if (isNewDraft) {
            JSONArray keys = new JSONArray(PreferenceStorage.getPreferenceString(this, AppConstants.SURVEY_HEART_DRAFT_ARRAY_KEYS, "[]"));
            keys.put(draftKey);
            PreferenceStorage.setPreferenceString(this, AppConstants.SURVEY_HEART_DRAFT_ARRAY_KEYS, keys.toString());
            PreferenceStorage.setPreferenceInteger(this, AppConstants.DRAFT_PREFERENCE_KEY,
                    PreferenceStorage.getPreferenceInteger(this, AppConstants.DRAFT_PREFERENCE_KEY, 0) + 1);
        }
    }
}
