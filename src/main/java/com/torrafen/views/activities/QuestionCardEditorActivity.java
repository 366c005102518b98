/*
 * Edits one form or quiz item, taken from FormBuilderActivity.currentFormItems at the index passed
 * in the launching intent. It inflates either a section layout or a question layout picked by the
 * item's "type". The item's JSON (questionObject) is the shared state. Switches write into it
 * straight away, while titles, options, attachment, marks and correct answer are read back from
 * the views by saveQuestionData, which runs on back press and before a type change and then stores
 * the object back in the shared list. Attachments start from a bottom sheet: images are picked or
 * chosen from a gallery and uploaded through the S3 transfer utility, while video and website
 * links are typed, checked and previewed through a link-preview request made by FormAPIService.
 * Deleting an item sets result 4008 and skips the save. A type change stays within the text or
 * choice category and rebuilds the whole card through initializeQuestionElements.
 */
package com.torrafen.views.activities;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.URLUtil;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.services.s3.model.CannedAccessControlList;
import com.android.volley.VolleyError;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.loopj.android.http.AsyncHttpClient;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.torrafen.R;
import com.torrafen.controllers.interfaces.IFormAPIListener;
import com.torrafen.refactor.views.interfaces.IPictureCardClickListener;
import com.torrafen.controllers.util.AppConstants;
import com.torrafen.controllers.util.AutoCompleteQuestionProvider;
import com.torrafen.controllers.util.Helper;
import com.torrafen.controllers.util.PreferenceStorage;
import com.torrafen.models.OptionDataStorage;
import com.torrafen.refactor.models.utilsModels.PictureStyleModel;
import com.torrafen.views.adapters.FormItemMenusAdapter;
import com.torrafen.views.adapters.TorraFenQuestionAdapter;
import com.torrafen.views.apis.FormAPIService;
import com.torrafen.refactor.views.customViews.TorraFenAutoCompleteEditTextView;
import com.torrafen.refactor.views.customViews.TorraFenBoldTextView;
import com.torrafen.refactor.views.customViews.TorraFenEditTextView;
import com.torrafen.refactor.views.customViews.TorraFenMaterialEditText;
import com.torrafen.refactor.views.customViews.TorraFenTextView;
import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetView;
import com.torrafen.views.dialogs.PictureCardStyleDialog;
import com.torrafen.views.dialogs.TorraFenFormImageSelectionDialog;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.net.URI;
import java.net.URISyntaxException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QuestionCardEditorActivity extends AppCompatActivity {

    /**
     * Holds the one inflated item card. initializeQuestionElements empties it before each rebuild.
     */
    private LinearLayout questionContainer;
    /**
     * Looked up from whichever question layout is inflated. Its children are the option rows, and
     * their order is the option order that getOptionObjectList saves and the index the
     * correct-answer logic uses. Code that reads it checks it for null first.
     */
    private LinearLayout optionContainer;
    /**
     * The card currently shown. Almost every findViewById in this class goes through it, so a type
     * change, which replaces it, detaches any view reference taken from the earlier card.
     */
    private View layoutView;
    /**
     * Index into FormBuilderActivity.currentFormItems. It is -1 when the intent extra is missing.
     */
    private int selectedQuestionIndex;
    /**
     * Type codes stored in the item JSON. They are index-aligned with formItemTextListNormalCase,
     * so the position of a tapped row in the type-change dialog maps straight to a code here, and
     * both arrays must keep the same order.
     */
    public String[] formItemTextList;
    public String[] quizItemTextList;
    /**
     * Choice type codes, index-aligned with formItemChoiceListNormalCase and
     * quizItemChoiceListNormalCase in the type-change dialog. STAR_RATING_SCALE is not in either
     * list.
     */
    public static final String[] formChoiceTextList = {"MULTIPLE_CHOICE", "CHECKBOX_CHOICE", "DROPDOWN_CHOICE"};
    public static final String[] quizChoiceTextList = {"MULTIPLE_CHOICE", "DROPDOWN_CHOICE"};
    private String[] formItemTextListNormalCase;
    private String[] quizItemTextListNormalCase;
    private String[] formItemChoiceListNormalCase;
    private String[] quizItemChoiceListNormalCase;
    private ArrayAdapter<String> questionAutoCompleteAdapter;
    private ArrayAdapter<String> optionAutoCompleteAdapter;
    /**
     * Row i holds the option words that belong to keyword i of
     * OptionDataStorage.getOptionKeyWords(). Picking keyword i from the suggestions expands into
     * every word of row i.
     */
    private String[][] optionWordList;
    /**
     * "QUIZ" turns on the quiz-only UI. Question setup calls formType.equals directly, so the
     * FORM_TYPE extra has to be present whenever a non-section item is shown.
     */
    private String formType;
    private FormAPIService formAPIService;
    /**
     * If a client is present, its pending requests are cancelled before each new link preview
     * starts.
     */
    private AsyncHttpClient fetchOGDataClient;
    /**
     * Prefix for the link-preview request. The raw link text is appended to it in
     * setAttachmentElements.
     */
    private static final String OG_PARSE_LINK = AppConstants.SURVEY_HEART_URL + "/v2/linkpreview?url=";
    private TorraFenFormImageSelectionDialog formImageSelectionDialog;
    private ProgressBar attachmentProgressLoader;
    private ImageView attachmentImage;
    private TorraFenTextView attachmentErrorText;
    private EditText attachmentLink;
    /**
     * Working copy of the item's attachment, with its type under FILE_TYPE. Null means no
     * attachment. saveQuestionData copies it into questionObject only once it is complete for its
     * type.
     */
    private JSONObject attachmentObject;
    private final String FORM_ITEM_ATTACHMENT = "attachment";
    private final String FILE_TYPE = "file_type";
    private final String ATTACHMENT_IMAGE_URL = "image_url";
    private final String ATTACHMENT_URL = "url";
    private JSONObject questionObject;
    /**
     * Set before a delete closes the screen so that onBackPressed skips saveQuestionData and the
     * deleted item is not written back over the list entry.
     */
    private boolean isQuestionDeleted = false;
    /**
     * When above zero, deleting the item, or an option that already has a server "_id", asks for
     * confirmation first.
     */
    private int responseCount;
    /**
     * Preference keys for the two one-time tap-target hints. Once a key is true, featureDiscovery
     * does not show its hint again.
     */
    private String QUESTION_TYPE_FEATURE_KEY = "QUESTION_TYPE_FEATURE_KEY";
    private String ATTACHMENT_FEATURE_KEY = "ATTACHMENT_FEATURE_KEY";
    /**
     * Id of the view tapped on the builder's card. It decides whether the title gets focus,
     * whether "required" is toggled on entry, or whether a first empty option is added.
     */
    private int questionCardClickedViewID;

    /**
     * Icons for the type-change dialog. Each icon array must match its label array in length and
     * order, for example six text icons for six text labels.
     */
    private final int[] formItemTextMenuIcons = new int[]{R.drawable.ic_short_text, R.drawable.ic_long_text, R.drawable.ic_email, R.drawable.ic_number, R.drawable.ic_date, R.drawable.ic_time};
    private final int[] quizItemTextMenuIcons = new int[]{R.drawable.ic_short_text, R.drawable.ic_long_text};
    /**
     * Positions handed to FormItemMenusAdapter for the form text-type list, as the strings "1" and
     * "3". Quiz lists and choice lists pass an empty array instead.
     */
    private final String[] textDividers = new String[]{Integer.toString(1), Integer.toString(3)};
    private final int[] formItemChoiceMenuIcons = new int[]{R.drawable.ic_radio_button, R.drawable.ic_check_box, R.drawable.ic_arrow_round_drop_down};
    private final int[] quizItemChoiceMenuIcons = new int[]{R.drawable.ic_radio_button, R.drawable.ic_arrow_round_drop_down};

    /**
     * Reads the intent extras before building the card, because setQuestionUIElements relies on
     * the index, form type, response count and clicked view id set here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_question_card_editor);
        formAPIService = new FormAPIService(this);
        initializeStrings();
        selectedQuestionIndex = getIntent().getIntExtra("INTENT_SELECTED_QUESTION_INDEX", -1);
        formType = getIntent().getStringExtra("FORM_TYPE");
        responseCount = getIntent().getIntExtra("response_count", 0);
        questionContainer = findViewById(R.id.linear_layout_question_card_container);
        // The item is taken only when the list exists, is not empty and is longer than the index.
        // Otherwise questionObject stays null and initializeQuestionElements inflates nothing.
        if (FormBuilderActivity.currentFormItems != null && FormBuilderActivity.currentFormItems.size() > 0
                && FormBuilderActivity.currentFormItems.size() > selectedQuestionIndex) {
            questionObject = FormBuilderActivity.currentFormItems.get(selectedQuestionIndex);
        }
        // Read before initializeQuestionElements, because setQuestionUIElements branches on it
        // while building the card.
        questionCardClickedViewID = getIntent().getIntExtra("INTENT_QUESTION_CARD_CLICKED_VIEW_ID", -1);
        initializeQuestionElements();
        // A tap on the area around the card closes the editor through onBackPressed, which also
        // saves the edits.
        findViewById(R.id.linear_layout_question_card_container_parent).setOnClickListener(v -> onBackPressed());
    }

    /**
     * Resolves labels with getString, so they follow the locale applied in attachBaseContext. Each
     * label array is index-aligned with its code array and icon array.
     */
    private void initializeStrings() {
        formItemTextListNormalCase = new String[]{
                getString(R.string.short_answer),
                getString(R.string.long_answer),
                getString(R.string.email),
                getString(R.string.number),
                getString(R.string.date_text),
                getString(R.string.time_text)};

        quizItemTextListNormalCase = new String[]{
                getString(R.string.short_answer),
                getString(R.string.long_answer)};

        formItemTextList = new String[]{"SHORT_TEXT", "LONG_TEXT", "EMAIL", "NUMBER", "DATE", "TIME"};
        quizItemTextList = new String[]{"SHORT_TEXT", "LONG_TEXT"};

        formItemChoiceListNormalCase = new String[]{getString(R.string.multiple_choice), getString(R.string.check_box), getString(R.string.drop_down)};
        quizItemChoiceListNormalCase = new String[]{getString(R.string.multiple_choice), getString(R.string.drop_down)};
    }

    /**
     * Builds the card for the current questionObject. It runs from onCreate and again after a type
     * change, which is why the old card is removed first.
     */
    private void initializeQuestionElements() {
        try {
            // Without this clear, a type change would stack the new card under the old one.
            if (questionContainer.getChildCount() > 0) {
                questionContainer.removeAllViews();
            }

            if (questionObject != null) {
                // A SECTION item gets its own layout and only a title, a description and a delete
                // button. Every other type gets the layout that Helper.getItemView maps to its
                // code.
                if (questionObject.getString("type").equals("SECTION")) {
                    layoutView = getLayoutInflater().inflate(R.layout.layout_inflate_survey_heart_form_item_section, null);
                    questionContainer.addView(layoutView);
                    setSectionUIElements();
                } else {
                    @LayoutRes int layoutValue = Helper.getItemView(questionObject.getString("type"));
                    layoutView = getLayoutInflater().inflate(layoutValue, null);
                    questionContainer.addView(layoutView);

                    // An empty listener still makes the card clickable, so taps inside it are
                    // consumed and do not reach the parent's listener, which would close the
                    // editor.
                    layoutView.setOnClickListener(v -> {

                    });

                    // The title and option suggestion adapters are built before
                    // setQuestionUIElements, because it and createNewOption attach them to the
                    // text fields.
                    initializeAutoCompleteQuestionAdapter();
                    OptionDataStorage optionData = new OptionDataStorage();

                    // Keywords come from a new OptionDataStorage. getSelectedOptionKeywordPosition
                    // searches another new instance, so both must give the same keywords in the
                    // same order for the index into optionWordList to line up.
                    optionAutoCompleteAdapter = new ArrayAdapter<>
                                (this, R.layout.layout_inflate_survey_heart_search_text, new OptionDataStorage().getOptionKeyWords());
                    optionWordList = optionData.getOptionWordList();
                    setQuestionUIElements();
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the section card. A missing "title" or "description" key throws JSONException to the
     * caller, which logs it.
     */
    private void setSectionUIElements() throws JSONException {
        TorraFenMaterialEditText sectionTitle = layoutView.findViewById(R.id.edt_form_item_section_title);
        sectionTitle.setText(questionObject.getString("title"));
        // Places the cursor after the existing title so typing appends to it.
        sectionTitle.setSelection(sectionTitle.getText().length());
        sectionTitle.setFocusable(true);
        sectionTitle.setFocusableInTouchMode(true);
        sectionTitle.requestFocus();
        showSoftKeyboard();


        TorraFenMaterialEditText sectionDescription = layoutView.findViewById(R.id.edt_form_item_section_description);
        sectionDescription.setText(questionObject.getString("description"));

        // With collected responses the user must confirm. Otherwise the screen sets result 4008,
        // marks the item deleted so that no save happens, and closes.
        layoutView.findViewById(R.id.btn_delete_form_section).setOnClickListener(v -> {
            if (responseCount > 0) {
                showItemDeleteAlert();
            } else {
                setResult(4008);
                isQuestionDeleted = true;
                onBackPressed();
            }
        });

    }

    /**
     * Fills a question card from questionObject according to its type code. It expects "type",
     * "title" and "is_required" to be present, because getString and getBoolean throw otherwise.
     */
    private void setQuestionUIElements() throws JSONException {
        TorraFenAutoCompleteEditTextView formQuestionText = layoutView.findViewById(R.id.edt_form_item_question_title);
        Switch formQuestionSwitch = layoutView.findViewById(R.id.switch_form_item);
        TorraFenTextView formQuestionHint = layoutView.findViewById(R.id.edt_form_item_hint);
        optionContainer = layoutView.findViewById(R.id.container_multiple_choice_option);
        String code = questionObject.getString("type");


        ((TextView) layoutView.findViewById(R.id.txt_form_item_index)).setText((selectedQuestionIndex+1-getSectionCount())+".");
        formQuestionText.setText(questionObject.getString("title")+"");
        formQuestionText.setSelection(formQuestionText.getText().length());

        formQuestionText.setAdapter(questionAutoCompleteAdapter);

        // Focus and the keyboard go to the title only when the builder's title was the view
        // tapped.
        if (questionCardClickedViewID == R.id.edt_form_item_question_title) {
            formQuestionText.setFocusable(true);
            formQuestionText.setFocusableInTouchMode(true);
            formQuestionText.requestFocus();
            showSoftKeyboard();
        }

        // A tap on the builder's required switch opens the editor with that tap already applied:
        // "is_required" is flipped once here, before the switch shows it.
        if (questionCardClickedViewID == R.id.switch_form_item) {
            questionObject.put("is_required", !questionObject.getBoolean("is_required"));
            formQuestionSwitch.setChecked(questionObject.getBoolean("is_required"));
        } else {
            formQuestionSwitch.setChecked(questionObject.getBoolean("is_required"));
        }

        // The listener is attached after setChecked, so setting the initial state does not write
        // back into the JSON. From here on every toggle updates "is_required" straight away.
        formQuestionSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            try {
                questionObject.put("is_required", isChecked);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });

        ((ImageView) layoutView.findViewById(R.id.img_form_item_icon))
                .setImageResource(Helper.getQuestionIcon(code));

        TextInputEditText correctAnswerTextField = layoutView.findViewById(R.id.edt_correct_answer_text);

        // Quiz text questions show the correct-answer box, filled with any stored answer.
        if (formType.equals("QUIZ")) {
            if (code.equals("SHORT_TEXT") ||
                    code.equals("LONG_TEXT")) {
                layoutView.findViewById(R.id.linear_layout_answer_info_container).setVisibility(View.VISIBLE);

                if (questionObject.has("correct_answer")) {
                    correctAnswerTextField.setText(questionObject.getString("correct_answer"));
                }

            }

            // Marks are shown for every quiz item type that already has them.
            if (questionObject.has("marks")) {
                ((TorraFenEditTextView) layoutView.findViewById(R.id.edt_custom_marks))
                        .setText(questionObject.getString("marks"));
            }
        }

        // Sets the type hint and answer limits. SHORT_TEXT caps the correct answer at 100
        // characters, and quiz LONG_TEXT caps it at 10000. These match the max_value set when the
        // type is changed in showFormItemListDialog.
        switch (code) {
            case "SHORT_TEXT":
                correctAnswerTextField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
                break;
            case "LONG_TEXT":
                formQuestionHint.setHint(getString(R.string.long_answer));
                if (formType.equals("QUIZ")) {
                    ((TextInputLayout) layoutView.findViewById(R.id.edt_correct_answer_text_container))
                            .setCounterMaxLength(10000);
                    correctAnswerTextField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10000)});
                }
                break;
            case "NUMBER":
                formQuestionHint.setHint(getString(R.string.number));
                break;
            case "DATE":
                formQuestionHint.setHint(getString(R.string.date_text));
                break;
            case "TIME":
                formQuestionHint.setHint(getString(R.string.time_text));
                break;
            case "EMAIL":
                formQuestionHint.setHint(getString(R.string.email));
                break;
            // The three choice types and star rating share option rendering. Star rating later
            // skips the add-option button and keeps its rows from being deleted.
            case "MULTIPLE_CHOICE":
            case "CHECKBOX_CHOICE":
            case "DROPDOWN_CHOICE":
            case "STAR_RATING_SCALE":
                // Forms hide the correct-answer box and show the "other" switch.
                // "is_others_allowed" defaults to false when absent, so the getBoolean call below
                // cannot throw.
                if (!formType.equals("QUIZ")) {
                    layoutView.findViewById(R.id.linear_layout_correct_answer_selection_container).setVisibility(View.GONE);
                    if (!questionObject.has("is_others_allowed")) {
                        questionObject.put("is_others_allowed", false);
                    }
                    layoutView.findViewById(R.id.linear_layout_switch_form_other_option_container).setVisibility(View.VISIBLE);
                    Switch formQuestionOtherOptionSwitch = layoutView.findViewById(R.id.switch_form_add_other_option);
                    formQuestionOtherOptionSwitch.setVisibility(View.VISIBLE);
                    formQuestionOtherOptionSwitch.setChecked(questionObject.getBoolean("is_others_allowed"));
                    formQuestionOtherOptionSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
                        try {
                            questionObject.put("is_others_allowed", isChecked);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    });
                } else {
                    layoutView.findViewById(R.id.linear_layout_switch_form_other_option_container).setVisibility(View.GONE);
                }

                // Row icon outside quizzes. In quiz mode every row shows a tick in a circle
                // instead.
                @DrawableRes int optionIconValue;
                if (code.equals("CHECKBOX_CHOICE")) {
                    formQuestionHint.setHint(getString(R.string.check_box));
                    optionIconValue = R.mipmap.ic_action_check_box;
                } else if (code.equals("DROPDOWN_CHOICE")) {
                    formQuestionHint.setHint(getString(R.string.drop_down));
                    optionIconValue = R.mipmap.ic_action_arrow_drop_down_circle;
                    // Dropdown and star rating hide the "other" container that was made visible
                    // above for forms.
                    layoutView.findViewById(R.id.linear_layout_switch_form_other_option_container).setVisibility(View.GONE);
                } else if (code.equals("STAR_RATING_SCALE")) {
                    formQuestionHint.setHint(getString(R.string.star_rating));
                    optionIconValue = R.drawable.ic_star;
                    layoutView.findViewById(R.id.linear_layout_switch_form_other_option_container).setVisibility(View.GONE);
                } else {
                    optionIconValue = R.mipmap.ic_action_radio_button_checked;
                }
                // Becomes true when any stored option is marked "is_answer". If it stays false in
                // a quiz, the answer label shows "not specified".
                boolean correctAnswerIsSelected = false;

                View optionParent = layoutView.findViewById(R.id.container_multiple_choice_option_parent);

                // Builds one row per stored choice. With an empty array, a first blank row is
                // added only when the builder's show-option button was the view tapped.
                if (questionObject.has("choices")) {
                    JSONArray options = questionObject.getJSONArray("choices");
                    if (options.length() > 0) {
                        final int finalOptionIcon = optionIconValue;
                        for (int i = 0; i < options.length(); i++) {
                            final View optionView = getLayoutInflater().inflate(R.layout.layout_inflate_survey_heart_form_sub_item_options, null);
                            // The tag is the current time in milliseconds. It links this row to
                            // the tag stored on the correct-answer label, which
                            // handleCorrectAnswerOptionOnDelete compares.
                            optionView.setTag(R.id.DYNAMIC_OPTION_ID, String.valueOf(System.currentTimeMillis()));

                            TorraFenAutoCompleteEditTextView optionText = optionView.findViewById(R.id.edt_form_item_multiple_choice_option);
                            ImageView optionImage = optionView.findViewById(R.id.img_form_item_multiple_choice_option_icon);
                            optionText.setText(options.getJSONObject(i).getString("label"));

                            // The keyboard's Go action adds a new blank option at the end of the
                            // list.
                            optionText.setOnEditorActionListener((v, actionId, event) -> {
                                if (actionId == EditorInfo.IME_ACTION_GO) {
                                    createNewOption("", finalOptionIcon);
                                    return true;
                                }
                                return false;
                            });

                            // Star rating rows keep their labels and cannot be deleted one by one.
                            if (code.equals("STAR_RATING_SCALE")) {
                                optionView.findViewById(R.id.img_form_item_multiple_choice_option_delete).setVisibility(View.GONE);
                            } else {
                                optionView.findViewById(R.id.img_form_item_multiple_choice_option_delete).setVisibility(View.VISIBLE);
                            }

                            if (formType.equals("QUIZ")) {
                                // A stored answer paints the row green and tags its icon
                                // "is_answer", which getOptionObjectList reads back as
                                // "is_answer": true when saving.
                                if (options.getJSONObject(i).has("is_answer") && options.getJSONObject(i).getBoolean("is_answer")) {
                                    optionImage.setTag("is_answer");
                                    optionImage.setBackgroundResource(R.drawable.circle_background_green);
                                    optionText.setTextColor(getColor(android.R.color.black));
                                    correctAnswerIsSelected = true;
                                    setQuizAnswerText(options.getJSONObject(i).getString("label"), true
                                            , String.valueOf(optionView.getTag(R.id.DYNAMIC_OPTION_ID)));
                                } else {
                                    optionImage.setBackgroundResource(R.drawable.circle_background_transparent_black);
                                    optionText.setTextColor(getColor(R.color.colorGrey));
                                }
                                optionImage.setImageResource(R.drawable.ic_tick_white);
                                // The index is computed at tap time with indexOfChild, so it stays
                                // correct after other rows are removed. A row with empty text
                                // cannot be marked and shows a toast instead.
                                optionImage.setOnClickListener(v -> {
                                    if (optionText.getText().toString().length() > 0) {
                                        showCorrectAnswerSelectedOption(optionContainer.indexOfChild(optionView));
                                    } else {
                                        Toast.makeText(QuestionCardEditorActivity.this, getString(R.string.no_answer), Toast.LENGTH_SHORT).show();
                                    }
                                });
                            } else {
                                optionImage.setBackgroundResource(optionIconValue);
                            }

                            optionContainer.addView(optionView);
                            final ImageView deleteOption =
                                    optionView.findViewById(R.id.img_form_item_multiple_choice_option_delete);
                            // Options already saved on the server (with "_id") on a form that has
                            // responses ask for confirmation. All other rows are removed at once.
                            if (options.getJSONObject(i).has("_id") && responseCount > 0) {
                                final String currentOptionId = options.getJSONObject(i).getString("_id");
                                deleteOption.setOnClickListener(v -> {
                                    PictureStyleModel pictureStyleModel = new PictureStyleModel();
                                    pictureStyleModel.title = getString(R.string.delete);
                                    pictureStyleModel.message = getString(R.string.delete_option_alert);
                                    pictureStyleModel.positiveButtonText = getString(R.string.yes);
                                    pictureStyleModel.negativeButtonText = getString(R.string.no);
                                    pictureStyleModel.imageId = R.drawable.ic_delete_vector;
                                    PictureCardStyleDialog pictureCardStyleDialog = new PictureCardStyleDialog(QuestionCardEditorActivity.this, pictureStyleModel);
                                    pictureStyleModel.pictureCardClickListener = new IPictureCardClickListener() {
                                        @Override
                                        public void triggerPositiveButtonAction() {
                                            // Removes the stored choice first, then resets the
                                            // answer label if this row was the answer, then
                                            // removes the row.
                                            removeExistingOptionData();
                                            handleCorrectAnswerOptionOnDelete(optionView);
                                            optionContainer.removeView(optionView);
                                            pictureCardStyleDialog.dismiss();
                                        }

                                        @Override
                                        public void triggerNegativeButtonAction() {
                                            pictureCardStyleDialog.dismiss();
                                        }

                                        // Drops the entry with this row's "_id" from "choices".
                                        // getOptionObjectList pairs ids with rows by position, so
                                        // without this removal, deleting row B of A, B, C would
                                        // give row C the id of B.
                                        private void removeExistingOptionData() {
                                            try {
                                                for (int i = 0; i < options.length(); i++) {
                                                    if (options.getJSONObject(i).getString("_id").equals(currentOptionId)) {
                                                        questionObject.getJSONArray("choices").remove(i);
                                                        break;
                                                    }
                                                }
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    };
                                    pictureCardStyleDialog.show();
                                });
                            } else {
                                deleteOption.setOnClickListener(v -> {
                                    handleCorrectAnswerOptionOnDelete(optionView);
                                    optionContainer.removeView(optionView);
                                });
                            }
                        }
                    } else {
                        if (questionCardClickedViewID == R.id.btn_form_item_show_option) {
                            createNewOption("", optionIconValue);
                        }
                    }

                }

                // In a quiz with no stored answer, the label shows "not specified" in the
                // wrong-answer colour.
                if (!correctAnswerIsSelected && formType.equals("QUIZ")) {
                    setQuizAnswerText(getString(R.string.not_specified), false, "");
                }

                TextView addMultipleChoiceOption = layoutView.findViewById(R.id.btn_form_item_add_option);
                // The break leaves the switch early, so star rating never gets an add-option
                // listener.
                if (code.equals("STAR_RATING_SCALE")) {
                    addMultipleChoiceOption.setVisibility(View.GONE);
                    break;
                }

                final int finalOptionIcon = optionIconValue;
                addMultipleChoiceOption.setOnClickListener(v -> {
                    // The option area may start hidden and is shown on the first add.
                    if (optionParent.getVisibility() == View.GONE) {
                        optionParent.setVisibility(View.VISIBLE);
                    }
                    createNewOption("", finalOptionIcon);
                });
                break;
        }

        // Same deletion flow as for sections: confirm when there are responses, otherwise result
        // 4008 and close without saving.
        layoutView.findViewById(R.id.btn_delete_form_item).setOnClickListener(v -> {
            if (responseCount > 0) {
                showItemDeleteAlert();
            } else {
                setResult(4008);
                isQuestionDeleted = true;
                onBackPressed();
            }
        });

        // Attachment and type-change controls are wired for every question type.
        // handleAttachmentEvents expects the card to contain the attachment views.
        handleAttachmentEvents();
        handleQuestionChangeEvent(layoutView.findViewById(R.id.button_builder_question_change));

        // Hints are scheduled when the question-type hint is unseen, or when the attachment hint
        // is unseen and the title is not empty. They run after 1500 ms.
        if (!PreferenceStorage.getPreferenceBoolean(this, QUESTION_TYPE_FEATURE_KEY, false) ||
                (!PreferenceStorage.getPreferenceBoolean(this, ATTACHMENT_FEATURE_KEY, false) &&
                        questionObject.getString("title").length() > 0)
        ) {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    // The question-type hint is offered only once the attachment hint has been
                    // seen, and featureDiscovery skips any key that is already true. On the first
                    // open only the attachment hint shows, and on the next open only the
                    // question-type hint.
                    if (PreferenceStorage.getPreferenceBoolean(QuestionCardEditorActivity.this, ATTACHMENT_FEATURE_KEY, false)) {
                        featureDiscovery(QUESTION_TYPE_FEATURE_KEY,
                                getString(R.string.question_type),
                                getString(R.string.change_question_type_alert),
                                layoutView.findViewById(R.id.button_builder_question_change),
                                0);
                    }
                    featureDiscovery(ATTACHMENT_FEATURE_KEY,
                            getString(R.string.attachment),
                            getString(R.string.attachment_add_alert),
                            layoutView.findViewById(R.id.btn_attachment_form_item),
                            20);
                }
            }, 1500);
        }
    }

    /**
     * Resets the answer label to "not specified" when the removed row's tag equals the tag on the
     * label, that is, when the removed row was the chosen answer.
     */
    private void handleCorrectAnswerOptionOnDelete(View optionView) {
        TorraFenBoldTextView quizAnswerView = layoutView.findViewById(R.id.txt_quiz_correct_answer_selected);
        if (String.valueOf(optionView.getTag(R.id.DYNAMIC_OPTION_ID))
                .equals(String.valueOf(quizAnswerView.getTag()))) {
            setQuizAnswerText(getString(R.string.not_specified), false, "");
        }
    }

    /**
     * Allows one answer: the row at the given index turns green and is tagged "is_answer", and
     * every other row is greyed and loses its tag, so at most one option is saved with
     * "is_answer". For example, with three rows and index 1, row 1 becomes the answer and rows 0
     * and 2 are cleared.
     */
    private void showCorrectAnswerSelectedOption(int correctAnswerIndex) {
        if (optionContainer != null && optionContainer.getChildCount() > 0) {
            String correctAnswer = "";
            String correctAnswerTag = "";
            for (int i = 0; i < optionContainer.getChildCount(); i++) {
                // The cast relies on each option row's root being a LinearLayout.
                LinearLayout optionView = (LinearLayout) optionContainer.getChildAt(i);
                ImageView optionIcon = optionView.findViewById(R.id.img_form_item_multiple_choice_option_icon);
                TorraFenAutoCompleteEditTextView optionAnswer = optionView.findViewById(R.id.edt_form_item_multiple_choice_option);
                if (i == correctAnswerIndex) {
                    optionIcon.setBackgroundResource(R.drawable.circle_background_green);
                    optionIcon.setImageResource(R.drawable.ic_tick_white);
                    optionIcon.setTag("is_answer");
                    optionAnswer.setTextColor(getColor(android.R.color.black));
                    correctAnswer = optionAnswer.getText().toString();
                    correctAnswerTag = (String) optionView.getTag(R.id.DYNAMIC_OPTION_ID);
                } else {
                    optionIcon.setBackgroundResource(R.drawable.circle_background_transparent_black);
                    optionIcon.setImageResource(R.drawable.ic_tick_white);
                    optionAnswer.setTextColor(getColor(R.color.colorGrey));
                    optionIcon.setTag(null);
                }
            }
            // When no row matched the index, the answer is empty and setQuizAnswerText hides the
            // answer box.
            setQuizAnswerText(correctAnswer, true, correctAnswerTag);
        }
    }

    /**
     * An empty answer hides the answer box. Otherwise the text is shown in green when isCorrect is
     * true and in red when it is false. The tag is replaced only when a non-empty tag is given.
     */
    private void setQuizAnswerText(String answer, boolean isCorrect, String optionTag) {
        TorraFenBoldTextView quizAnswerView = layoutView.findViewById(R.id.txt_quiz_correct_answer_selected);
        if (answer.length() > 0) {
            quizAnswerView.setText(answer);
            layoutView.findViewById(R.id.linear_layout_correct_answer_selection_container).setVisibility(View.VISIBLE);
            if (isCorrect) {
                quizAnswerView.setTextColor(getColor(R.color.colorCorrectGreen));
            } else {
                quizAnswerView.setTextColor(getColor(R.color.colorWrongRed));
            }
            if (optionTag != null && optionTag.length() > 0) {
                quizAnswerView.setTag(optionTag);
            }
        } else {
            layoutView.findViewById(R.id.linear_layout_correct_answer_selection_container).setVisibility(View.GONE);
        }
    }

    /**
     * A tap here also marks the question-type hint as seen. An item with a server "_id" on a form
     * whose INTENT_FORM_RESPONSE_COUNT extra is above zero may change type only within the text
     * category, and choice types get a refusal alert. Other items always get the dialog.
     */
    private void handleQuestionChangeEvent(View questionChangeView) {
        questionChangeView.setOnClickListener(v -> {
            PreferenceStorage.setPreferenceBoolean(this, QUESTION_TYPE_FEATURE_KEY, true);
            try {
                if (questionObject.has("_id") && getIntent().getIntExtra("INTENT_FORM_RESPONSE_COUNT", 0) > 0) {
                    if (getQuestionCategory(questionObject.getString("type")) == 0) {
                        showFormItemListDialog();
                        Helper.sendFirebaseEvent(QuestionCardEditorActivity.this, "changed_q_type_exist");
                    } else {
                        Helper.sendFirebaseEvent(QuestionCardEditorActivity.this, "not_allow_q_type_change");
                        showQuestionChangeAlert(getString(R.string.not_allowed), getString(R.string.choice_question_change_alert), getString(R.string.ok));
                    }
                } else {
                    Helper.sendFirebaseEvent(QuestionCardEditorActivity.this, "changed_q_type");
                    showFormItemListDialog();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * A warning dialog with one button. Both callbacks only dismiss it.
     */
    private void showQuestionChangeAlert(String title, String message, String positiveBtnText) {
        PictureStyleModel pictureStyleModel = new PictureStyleModel();
        pictureStyleModel.title = title;
        pictureStyleModel.message = message;
        pictureStyleModel.positiveButtonText = positiveBtnText;
        pictureStyleModel.imageId = R.drawable.ic_warning_white_vector;
        PictureCardStyleDialog pictureCardStyleDialog = new PictureCardStyleDialog(QuestionCardEditorActivity.this, pictureStyleModel);
        pictureStyleModel.pictureCardClickListener = new IPictureCardClickListener() {
            @Override
            public void triggerPositiveButtonAction() {
                pictureCardStyleDialog.dismiss();
            }

            @Override
            public void triggerNegativeButtonAction() {
                pictureCardStyleDialog.dismiss();
            }
        };
        pictureCardStyleDialog.show();
    }

    /**
     * Wires the link field, restores any stored attachment into the views, and sets up the add,
     * close and open-link taps.
     */
    private void handleAttachmentEvents() throws JSONException {
        attachmentImage = layoutView.findViewById(R.id.img_form_item_attachment_link);
        attachmentLink = layoutView.findViewById(R.id.edt_form_item_attachment_link);
        attachmentProgressLoader = layoutView.findViewById(R.id.progress_circular_form_item_attachment);
        attachmentErrorText = layoutView.findViewById(R.id.txt_attachment_error_text);

        attachmentLink.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A preview starts on each edit once the text is longer than 4 characters and
                // passes isValidURL. A shorter text leaves the current error and preview as they
                // are.
                if (s.toString().length() > 4) {
                    if (isValidURL(s.toString())) {
                        if (Helper.isDeviceOnline(QuestionCardEditorActivity.this)) {
                            // Cancels earlier requests on that client, if one is set, before a new
                            // preview starts.
                            if (fetchOGDataClient != null) {
                                fetchOGDataClient.cancelAllRequests(true);
                            }
                            try {
                                // The type chosen in the bottom sheet decides the preview kind. An
                                // IMAGE type starts no preview, and a JSONException here is
                                // ignored.
                                switch (attachmentObject.getString(FILE_TYPE)) {
                                    case "VIDEO":
                                        setAttachmentElements("VIDEO", s.toString());
                                        break;
                                    case "WEBSITE":
                                        setAttachmentElements("WEBSITE", s.toString());
                                        break;
                                }
                            } catch (JSONException ignored) {
                            }
                            attachmentErrorText.setVisibility(View.GONE);
                        } else {
                            attachmentErrorText.setVisibility(View.VISIBLE);
                            attachmentErrorText.setText(getString(R.string.no_connection));
                        }
                    } else {
                        // An invalid link hides the preview box and shows an error.
                        attachmentErrorText.setVisibility(View.VISIBLE);
                        attachmentErrorText.setText(getString(R.string.invalid_link));
                        layoutView.findViewById(R.id.linear_layout_attachment_container).setVisibility(View.GONE);
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Restores a stored attachment. IMAGE loads its stored image_url. VIDEO and WEBSITE first
        // show the stored title, description and link, then refresh the preview over the network.
        if (questionObject.has(FORM_ITEM_ATTACHMENT)) {
            attachmentObject = questionObject.getJSONObject(FORM_ITEM_ATTACHMENT);
            switch (attachmentObject.getString(FILE_TYPE)) {
                case "IMAGE":
                    if (attachmentObject.has(ATTACHMENT_IMAGE_URL)) {
                        Picasso.get().load(attachmentObject
                                        .getString((ATTACHMENT_IMAGE_URL)))
                                .placeholder(R.drawable.loading)
                                .fit()
                                .centerCrop()
                                .into(attachmentImage, new Callback() {
                                    @Override
                                    public void onSuccess() {
                                        attachmentImage.setVisibility(View.VISIBLE);
                                    }

                                    @Override
                                    public void onError(Exception e) {
                                        attachmentImage.setVisibility(View.GONE);
                                    }
                                });
                    }
                    break;
                case "VIDEO":
                    setAttachmentUIElements();
                    setAttachmentElements("VIDEO", attachmentObject.getString(ATTACHMENT_URL));
                    break;
                case "WEBSITE":
                    setAttachmentUIElements();
                    setAttachmentElements("WEBSITE", attachmentObject.getString(ATTACHMENT_URL));
                    break;
            }
            // Sets view visibility for the stored type straight away. The network preview calls it
            // again when its response arrives.
            prepareAttachmentViews(attachmentObject.getString(FILE_TYPE));
        }

        // The attachment button marks its hint as seen and opens the chooser only while the device
        // is online.
        layoutView.findViewById(R.id.btn_attachment_form_item).setOnClickListener(v -> {
            PreferenceStorage.setPreferenceBoolean(this, ATTACHMENT_FEATURE_KEY, true);
            if (Helper.isDeviceOnline(this)) {
                Helper.sendFirebaseEvent(QuestionCardEditorActivity.this, "clicked_attachment");
                showItemAttachmentAddOption();
            } else {
                Toast.makeText(this, getString(R.string.no_connection), Toast.LENGTH_SHORT).show();
            }
        });

        // Clears both the working and the stored attachment, so the next save writes no
        // attachment.
        layoutView.findViewById(R.id.img_form_item_attachment_close).setOnClickListener(v -> {
            attachmentObject = null;
            attachmentLink.setVisibility(View.GONE);
            layoutView.findViewById(R.id.linear_layout_attachment_container).setVisibility(View.GONE);
            if (questionObject.has(FORM_ITEM_ATTACHMENT)) {
                questionObject.remove(FORM_ITEM_ATTACHMENT);
            }
        });

        // Opens the stored link in an external viewer. Image attachments have no "url" key, so
        // tapping their preview does nothing.
        layoutView.findViewById(R.id.linear_layout_attachment_container).setOnClickListener(v -> {
            if (attachmentObject.has(ATTACHMENT_URL)) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(attachmentObject.getString(ATTACHMENT_URL))));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Shows the stored preview before any network refresh: the image into attachmentImage when
     * image_url is non-empty, otherwise a link icon on the web preview. It expects a "url" key,
     * because getString throws without one.
     */
    private void setAttachmentUIElements() throws JSONException {
        if (attachmentObject.has(ATTACHMENT_IMAGE_URL) && attachmentObject.getString(ATTACHMENT_IMAGE_URL).length() > 0) {
            Picasso.get().load(attachmentObject
                            .getString((ATTACHMENT_IMAGE_URL)))
                    .placeholder(R.drawable.ic_insert_link)
                    .fit()
                    .centerCrop()
                    .into(attachmentImage);

        } else {
            ((ImageView) layoutView.findViewById(R.id.img_form_item_attachment_web_link_preview))
                    .setImageResource(R.drawable.ic_insert_link);
        }

        if (attachmentObject.has("title")) {
            showTextDataViewOnlyAvailable((TextView) layoutView.findViewById(R.id.txt_attachment_web_title)
                    , attachmentObject.getString("title"));
        }

        if (attachmentObject.has("description")) {
            showTextDataViewOnlyAvailable((TextView) layoutView.findViewById(R.id.txt_attachment_web_description)
                    , attachmentObject.getString("description"));
        }

        showTextDataViewOnlyAvailable((TextView) layoutView.findViewById(R.id.txt_attachment_web_link)
                , attachmentObject.getString(ATTACHMENT_URL));
    }

    private boolean isValidURL(String s) {
        return URLUtil.isHttpUrl(s) || URLUtil.isHttpsUrl(s) ||
                Patterns.WEB_URL.matcher(s).matches();
    }

    /**
     * Shows the attachment box and sets which parts are visible for each type. A null type hides
     * the whole box. VIDEO leaves the link field's visibility unchanged, while IMAGE hides it.
     */
    private void prepareAttachmentViews(String fileType) {
        if (fileType != null) {
            layoutView.findViewById(R.id.linear_layout_attachment_container).setVisibility(View.VISIBLE);
            switch (fileType) {
                case "IMAGE":
                    attachmentImage.setVisibility(View.VISIBLE);
                    layoutView.findViewById(R.id.img_form_item_attachment_video_icon).setVisibility(View.GONE);
                    layoutView.findViewById(R.id.linear_layout_attachment_web_container).setVisibility(View.GONE);
                    attachmentLink.setVisibility(View.GONE);
                    break;
                case "VIDEO":
                    attachmentImage.setVisibility(View.VISIBLE);
                    layoutView.findViewById(R.id.img_form_item_attachment_video_icon).setVisibility(View.VISIBLE);
                    layoutView.findViewById(R.id.linear_layout_attachment_web_container).setVisibility(View.VISIBLE);
                    layoutView.findViewById(R.id.img_form_item_attachment_web_link_preview).setVisibility(View.GONE);
                    break;
                case "WEBSITE":
                    attachmentImage.setVisibility(View.GONE);
                    layoutView.findViewById(R.id.img_form_item_attachment_video_icon).setVisibility(View.GONE);
                    layoutView.findViewById(R.id.linear_layout_attachment_web_container).setVisibility(View.VISIBLE);
                    layoutView.findViewById(R.id.img_form_item_attachment_web_link_preview).setVisibility(View.VISIBLE);
                    break;
            }
        } else {
            layoutView.findViewById(R.id.linear_layout_attachment_container).setVisibility(View.GONE);
        }
    }

    /**
     * Requests link preview data for the given link through FormAPIService. The response is
     * expected to carry "success" and, when true, a "data" object with og* fields. Views are
     * updated only if an attachment still exists when the answer arrives.
     */
    private void setAttachmentElements(final String type, final String URL) {
        JSONObject fetchOGDataJSON = new JSONObject();
        try {
            fetchOGDataJSON.put("URL", OG_PARSE_LINK + URL);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        formAPIService.getOGDataFromUrl(fetchOGDataJSON, new IFormAPIListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                final JSONObject fetchOGData;
                try {
                    // Works on a copy parsed from the response's string form.
                    fetchOGData = new JSONObject(String.valueOf(jsonObject));
                    // The attachment may have been closed while the request was pending. In that
                    // case the response is ignored.
                    if (attachmentObject != null) {
                        prepareAttachmentViews(attachmentObject.getString(FILE_TYPE));
                        if (fetchOGData.getBoolean("success") && fetchOGData.has("data")) {
                            // The link is stored only after a successful preview, so a typed but
                            // unconfirmed link leaves a VIDEO or WEBSITE attachment incomplete,
                            // and saveQuestionData does not save it.
                            attachmentObject.put(ATTACHMENT_URL, URL);
                            ImageView attachmentImageView;
                            final JSONObject OGData = fetchOGData.getJSONObject("data");

                            if (OGData.has("ogTitle")) {
                                attachmentObject.put("title", OGData.getString("ogTitle"));
                                layoutView.findViewById(R.id.txt_attachment_web_title).setVisibility(View.VISIBLE);
                                showTextDataViewOnlyAvailable((TextView) layoutView.findViewById(R.id.txt_attachment_web_title)
                                        , attachmentObject.getString("title"));
                            } else {
                                showTextDataViewOnlyAvailable((TextView) layoutView.findViewById(R.id.txt_attachment_web_title)
                                        , getHostName(URL));
                            }

                            if (OGData.has("ogDescription")) {
                                attachmentObject.put("description", OGData.getString("ogDescription"));
                                layoutView.findViewById(R.id.txt_attachment_web_description).setVisibility(View.VISIBLE);
                                showTextDataViewOnlyAvailable((TextView) layoutView.findViewById(R.id.txt_attachment_web_description)
                                        , attachmentObject.getString("description"));
                            } else {
                                layoutView.findViewById(R.id.txt_attachment_web_description).setVisibility(View.GONE);
                            }

                            showTextDataViewOnlyAvailable((TextView) layoutView.findViewById(R.id.txt_attachment_web_link)
                                    , attachmentObject.getString(ATTACHMENT_URL));

                            final ImageView attachmentWebView = layoutView.findViewById(R.id.img_form_item_attachment_web_link_preview);
                            attachmentWebView.setPadding(0, 0, 0, 0);

                            // A video shows its thumbnail in the main attachment image, while a
                            // website uses the small preview image.
                            if (type.equals("VIDEO")) {
                                attachmentImageView = attachmentImage;
                            } else {
                                attachmentImageView = attachmentWebView;
                            }

                            // A page without ogVideo is turned into a WEBSITE attachment, even
                            // when the user chose VIDEO.
                            if (!OGData.has("ogVideo")) {
                                attachmentObject.put(FILE_TYPE, "WEBSITE");
                                attachmentImage.setVisibility(View.GONE);
                                layoutView.findViewById(R.id.img_form_item_attachment_video_icon).setVisibility(View.GONE);
                                attachmentWebView.setVisibility(View.VISIBLE);
                                attachmentImageView = attachmentWebView;
                            }

                            try {
                                // image_url is stored only after Picasso has loaded the image, so
                                // an image that fails to load is never saved.
                                final String attachedImageURL = getImageURL(OGData, URL);
                                if (attachedImageURL.length() > 0) {
                                    final ImageView finalAttachmentImageView = attachmentImageView;
                                    Picasso.get().load(attachedImageURL)
                                            .placeholder(R.drawable.loading)
                                            .fit()
                                            .centerCrop()
                                            .into(finalAttachmentImageView, new Callback() {
                                                @Override
                                                public void onSuccess() {
                                                    try {
                                                        if (attachmentObject != null) {
                                                            attachmentObject.put(ATTACHMENT_IMAGE_URL, attachedImageURL);
                                                        }
                                                    } catch (JSONException e) {
                                                        e.printStackTrace();
                                                    }
                                                    finalAttachmentImageView.setVisibility(View.VISIBLE);
                                                }

                                                @Override
                                                public void onError(Exception e) {
                                                    // When the image fails to load, a video loses its
                                                    // thumbnail and play icon, and the small preview
                                                    // shows a padded link icon.
                                                    if (type.equals("VIDEO")) {
                                                        finalAttachmentImageView.setVisibility(View.GONE);
                                                        layoutView.findViewById(R.id.img_form_item_attachment_video_icon).setVisibility(View.GONE);
                                                    }
                                                    attachmentWebView.setVisibility(View.VISIBLE);
                                                    attachmentWebView.setPadding(30, 30, 30, 30);
                                                    attachmentWebView.setImageResource(R.drawable.ic_insert_link);
                                                }
                                            });
                                } else {
                                    // When no usable image exists, the attachment becomes a
                                    // WEBSITE with a link icon.
                                    attachmentObject.put(FILE_TYPE, "WEBSITE");
                                    attachmentWebView.setVisibility(View.VISIBLE);
                                    attachmentWebView.setPadding(30, 30, 30, 30);
                                    attachmentWebView.setImageResource(R.drawable.ic_insert_link);
                                }
                            } catch (Exception e) {
                                System.out.println(e);
                            }
                            layoutView.findViewById(R.id.txt_attachment_error_text).setVisibility(View.GONE);
                        } else if (!fetchOGData.getBoolean("success")) {
                            attachmentErrorText.setVisibility(View.VISIBLE);
                            attachmentErrorText.setText(getString(R.string.invalid_link));
                            layoutView.findViewById(R.id.linear_layout_attachment_container).setVisibility(View.GONE);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Integer errorCode) {
                // A failure code shows a toast. A Volley error response is not handled.
                Toast.makeText(QuestionCardEditorActivity.this, getString(R.string.preview_not_available), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
    }

    // Attachment Section Starts
    private String getImageURL(JSONObject OGData, String URL) {
        String imageURL = null;
        if (OGData.has("ogImage")) {
            try {
                imageURL = OGData.getJSONObject("ogImage").getString("url");
            } catch (JSONException e) {
                try {
                    imageURL = OGData.getJSONArray("ogImage").getJSONObject(0).getString("url");
                } catch (JSONException e1) {
                    try {
                        imageURL = OGData.getString("ogImage");
                    } catch (JSONException ignored) {

                    }
                }
            }
        }

        if (imageURL != null && imageURL.length() > 0) {
            if (isValidURL(imageURL)) {
                return imageURL;
            } else {
                String appendedImageURL = "https://" + getHostName(URL) + imageURL;
                if (isValidURL(appendedImageURL)) {
                    return appendedImageURL;
                }
            }
        }
        return "";
    }

    private String getHostName(String URL) {
        try {
            String host = new URI(URL).getHost();
            if (host != null && host.startsWith("www.")) {
                return host.substring(4);
            }
            return host != null ? host : "";
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        return "";
    }

    private void showTextDataViewOnlyAvailable(TextView textView, String text) {
        // An empty text hides the view. A non-empty text is set but does not change visibility, so
        // callers that need the view shown set it VISIBLE first.
        if (text.length() > 0) {
            textView.setText(text);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    private void showItemAttachmentAddOption() {
        // Hides the keyboard, then shows a sheet with image, video and website choices. Each
        // choice gets its own listener that builds the attachment and closes the sheet.
        hideSoftKeyboard();
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);

        View bottomSheetView = getLayoutInflater().inflate(R.layout.layout_inflate_survey_heart_form_attachment_chooser,
                null);

        bottomSheetView.findViewById(R.id.btn_attachment_form_item_image)
                .setOnClickListener(new AttachmentClickListener(bottomSheetDialog));
        bottomSheetView.findViewById(R.id.btn_attachment_form_item_video)
                .setOnClickListener(new AttachmentClickListener(bottomSheetDialog));
        bottomSheetView.findViewById(R.id.btn_attachment_form_item_website)
                .setOnClickListener(new AttachmentClickListener(bottomSheetDialog));

        bottomSheetDialog.setContentView(bottomSheetView);
        bottomSheetDialog.show();
    }

    /**
     * Sends the tapped choice to createQuestionAttachment and then dismisses the sheet, even when
     * building the attachment threw.
     */
    private class AttachmentClickListener implements View.OnClickListener {

        private BottomSheetDialog bottomDialog;

        AttachmentClickListener(BottomSheetDialog bottomDialog) {
            this.bottomDialog = bottomDialog;
        }

        @Override
        public void onClick(View v) {
            try {
                createQuestionAttachment(v);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            bottomDialog.dismiss();
        }
    }

    private void createQuestionAttachment(View view) throws JSONException {
        // Each choice starts a new working attachment. The stored one stays in questionObject
        // until the new one is complete and saved, or the close button removes it.
        attachmentObject = new JSONObject();
        switch (view.getId()) {
            case R.id.btn_attachment_form_item_image:
                Helper.sendFirebaseEvent(QuestionCardEditorActivity.this, "clicked_attachment_image");
                attachmentObject.put(FILE_TYPE, "IMAGE");
                // With no saved gallery data nothing opens. An empty "form_images" list goes
                // straight to the system picker, and any other case opens the gallery dialog.
                if (FormBuilderActivity.userImageJSONServerData != null) {
                    if (FormBuilderActivity.userImageJSONServerData.has("form_images")
                            && FormBuilderActivity.userImageJSONServerData.getJSONArray("form_images").length() == 0) {
                        callImageChooserIntent();
                    } else {
                        showImageSelectionDialog();
                    }
                }
                attachmentErrorText.setVisibility(View.GONE);
                attachmentLink.setVisibility(View.GONE);
                break;
            // Video and website show an empty link field with focus and the keyboard. The text
            // watcher starts the preview once a valid link is typed.
            case R.id.btn_attachment_form_item_video:
                Helper.sendFirebaseEvent(QuestionCardEditorActivity.this, "clicked_attachment_video");
                attachmentObject.put(FILE_TYPE, "VIDEO");
                attachmentImage.setVisibility(View.GONE);
                layoutView.findViewById(R.id.linear_layout_attachment_container).setVisibility(View.GONE);
                attachmentLink.setVisibility(View.VISIBLE);
                attachmentLink.setText("");
                attachmentLink.setFocusable(true);
                attachmentLink.setFocusableInTouchMode(true);
                attachmentLink.requestFocus();
                showSoftKeyboard();
                break;
            case R.id.btn_attachment_form_item_website:
                Helper.sendFirebaseEvent(QuestionCardEditorActivity.this, "clicked_attachment_website");
                attachmentObject.put(FILE_TYPE, "WEBSITE");
                attachmentImage.setVisibility(View.GONE);
                layoutView.findViewById(R.id.linear_layout_attachment_container).setVisibility(View.GONE);
                attachmentLink.setVisibility(View.VISIBLE);
                attachmentLink.setText("");
                attachmentLink.setFocusable(true);
                attachmentLink.setFocusableInTouchMode(true);
                attachmentLink.requestFocus();
                showSoftKeyboard();
                break;
        }
    }
    // Attachment Section Ends

    // Image Chooser Section Starts
    private void showImageSelectionDialog() {
        // A chosen gallery image is shown and stored as image_url, which completes an IMAGE
        // attachment before the dialog closes.
        formImageSelectionDialog = new TorraFenFormImageSelectionDialog(this,
                "IMAGE_CHOOSER_DIALOG", (dialog, imageUrl) -> {
            prepareAttachmentViews("IMAGE");
            Picasso.get().load(imageUrl)
                    .placeholder(R.drawable.loading)
                    .fit()
                    .centerCrop()
                    .into(attachmentImage);
            try {
                attachmentObject.put(ATTACHMENT_IMAGE_URL, imageUrl);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            dialog.dismiss();
        });
        formImageSelectionDialog.show();
    }
    // Image Chooser Section Ends

    private void initializeAutoCompleteQuestionAdapter() {
        // Title suggestions come from AutoCompleteQuestionProvider, shown with the search-text row
        // layout.
        AutoCompleteQuestionProvider autoCompleteQuestionProvider = new AutoCompleteQuestionProvider();

        questionAutoCompleteAdapter = new ArrayAdapter<>
                (this, R.layout.layout_inflate_survey_heart_search_text, autoCompleteQuestionProvider.getAutoCompleteQuestions(this));
    }

    /**
     * Appends a new option row with the given text. It gets the same icon, answer-marking, Go-key
     * and delete behaviour as the stored rows, and takes focus with the keyboard shown.
     */
    private void createNewOption(String text, final int finalOptionIcon) {
        View optionView = getLayoutInflater().inflate(R.layout.layout_inflate_survey_heart_form_sub_item_options, null);

        TorraFenAutoCompleteEditTextView optionText = optionView.findViewById(R.id.edt_form_item_multiple_choice_option);
        ImageView optionImage = optionView.findViewById(R.id.img_form_item_multiple_choice_option_icon);
        ImageView optionDelete = optionView.findViewById(R.id.img_form_item_multiple_choice_option_delete);
        if (formType.equals("QUIZ")) {
            optionImage.setBackgroundResource(R.drawable.circle_background_transparent_black);
            optionImage.setImageResource(R.drawable.ic_tick_white);
            optionText.setTextColor(getColor(R.color.colorGrey));
        } else {
            optionImage.setBackgroundResource(finalOptionIcon);
        }

        optionView.setTag(R.id.DYNAMIC_OPTION_ID, String.valueOf(System.currentTimeMillis()));
        optionContainer.addView(optionView);

        optionText.requestFocus();
        showSoftKeyboard();
        optionText.setText(text);

        optionText.setAdapter(optionAutoCompleteAdapter);
        // Picking a keyword suggestion replaces this row with one new row per word of that
        // keyword, added at the end. Then this row is removed and the keyboard hidden.
        optionText.setOnItemClickListener((parent, view, position, id) -> {

            int keyWordPosition = getSelectedOptionKeywordPosition(((TextView) view).getText().toString());

            for (String word : optionWordList[keyWordPosition]) {
                createNewOption(word, finalOptionIcon);
            }

            optionContainer.removeView(optionView);
            Helper.sendFirebaseEvent(QuestionCardEditorActivity.this, "used_smart_option");
            hideSoftKeyboard();
        });

        if (formType.equals("QUIZ")) {
            // In quizzes, tapping the circle marks this row as the answer, found by its position
            // at tap time. A row with empty text only shows a toast.
            optionImage.setOnClickListener(v -> {
                if (optionText.getText().toString().length() > 0) {
                    showCorrectAnswerSelectedOption(optionContainer.indexOfChild(optionView));
                } else {
                    Toast.makeText(this, getString(R.string.no_answer), Toast.LENGTH_SHORT).show();
                }
            });
        }

        optionText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_GO) {
                createNewOption("", finalOptionIcon);
                return true;
            }
            return false;
        });

        // Deleting a fresh row never asks for confirmation, because it has no server id.
        optionDelete.setOnClickListener(v -> {
            handleCorrectAnswerOptionOnDelete(optionView);
            optionContainer.removeView(optionView);
        });

    }

    /**
     * Linear search for the tapped suggestion among the keywords. It returns the keyword's index,
     * or -1 when none matches.
     */
    private int getSelectedOptionKeywordPosition(String choice) {
        String[] options = new OptionDataStorage().getOptionKeyWords();
        for (int i = 0; i < options.length; i++) {
            if (options[i].equals(choice)) {
                return i;
            }
        }
        return -1;
    }

    private void showItemDeleteAlert() {
        // Confirmation before deleting an item that has responses. The message differs when
        // INTENT_EDIT_FORM is true. Yes closes the screen with result 4008 and no save.
        PictureStyleModel pictureStyleModel = new PictureStyleModel();
        pictureStyleModel.title = getString(R.string.delete_question);
        if (getIntent().getBooleanExtra("INTENT_EDIT_FORM", false)) {
            pictureStyleModel.message = getString(R.string.delete_response_collected_question_alert);
        } else {
            pictureStyleModel.message = getString(R.string.delete_question_alert);
        }
        pictureStyleModel.positiveButtonText = getString(R.string.yes);
        pictureStyleModel.negativeButtonText = getString(R.string.no);
        pictureStyleModel.imageId = R.drawable.ic_delete_vector;
        PictureCardStyleDialog pictureCardStyleDialog = new PictureCardStyleDialog(QuestionCardEditorActivity.this, pictureStyleModel);
        pictureStyleModel.pictureCardClickListener = new IPictureCardClickListener() {
            @Override
            public void triggerPositiveButtonAction() {
                setResult(4008);
                isQuestionDeleted = true;
                onBackPressed();
                pictureCardStyleDialog.dismiss();
            }

            @Override
            public void triggerNegativeButtonAction() {
                pictureCardStyleDialog.dismiss();
            }
        };
        pictureCardStyleDialog.show();
    }

    private void showFormItemListDialog() throws JSONException {
        // Edits are saved into questionObject first, so the rebuilt card keeps the title, options
        // and attachment. Only text (0) and choice (1) categories get a dialog. Any other type
        // returns without showing one.
        saveQuestionData();
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(QuestionCardEditorActivity.this);
        View mView = getLayoutInflater().inflate(R.layout.layout_inflate_survey_heart_form_items, null);
        mBuilder.setView(mView);
        final AlertDialog dialog = mBuilder.create();
        final ListView formItemListView = mView.findViewById(R.id.listView_inflate_form_items);
        formItemListView.setDividerHeight(0);
        final int questionCategory = getQuestionCategory(questionObject.getString("type"));
        FormItemMenusAdapter formItemMenusAdapter;
        switch (questionCategory) {
            case 0:
                if (formType.equals("QUIZ")) {
                    // Quiz text items offer only short and long answer, with no dividers.
                    formItemMenusAdapter = new FormItemMenusAdapter(QuestionCardEditorActivity.this
                            , quizItemTextListNormalCase, quizItemTextMenuIcons, new String[]{});
                } else {
                    formItemMenusAdapter = new FormItemMenusAdapter(QuestionCardEditorActivity.this
                            , formItemTextListNormalCase, formItemTextMenuIcons, textDividers);
                }
                break;
            case 1:
                if (formType.equals("QUIZ")) {
                    formItemMenusAdapter = new FormItemMenusAdapter(QuestionCardEditorActivity.this
                            , quizItemChoiceListNormalCase, quizItemChoiceMenuIcons, new String[]{});
                } else {
                    formItemMenusAdapter = new FormItemMenusAdapter(QuestionCardEditorActivity.this
                            , formItemChoiceListNormalCase, formItemChoiceMenuIcons, new String[]{});
                }
                break;
            default:
                return;
        }
        formItemListView.setAdapter(formItemMenusAdapter);

        formItemListView.setOnItemClickListener((parent, view, position, id) -> {
            try {
                String categoryCode;
                // This points at the same object as questionObject, so every put here changes the
                // item in place.
                JSONObject updatedQuestionObject = questionObject;
                switch (questionCategory) {
                    case 0:
                        if (formType.equals("QUIZ")) {
                            // The tapped position maps to a code through the array aligned with
                            // the labels that were shown.
                            categoryCode = quizItemTextList[position];
                        } else {
                            categoryCode = formItemTextList[position];
                        }
                        switch (categoryCode) {
                            case "SHORT_TEXT":
                                // SHORT_TEXT gets a max_value of 100 and LONG_TEXT 10000. The
                                // other text types drop max_value.
                                updatedQuestionObject.put("max_value", 100);
                                break;
                            case "LONG_TEXT":
                                updatedQuestionObject.put("max_value", 10000);
                                break;
                            default:
                                updatedQuestionObject.remove("max_value");
                                break;
                        }
                        break;
                    case 1:
                        if (formType.equals("QUIZ")) {
                            categoryCode = quizChoiceTextList[position];
                        } else {
                            categoryCode = formChoiceTextList[position];
                        }
                        switch (categoryCode) {
                            case "MULTIPLE_CHOICE":
                            case "DROPDOWN_CHOICE":
                            case "CHECKBOX_CHOICE":
                                // A switch between choice types keeps the existing choices.
                                if (questionObject.has("choices")) {
                                    updatedQuestionObject.put("choices", questionObject.getJSONArray("choices"));
                                }
                                break;
                            case "STAR_RATING_SCALE":
                                updatedQuestionObject.put("choices", Helper.getStarRatingOptionLabels(QuestionCardEditorActivity.this));
                                break;
                            default:
                                break;
                        }
                        break;
                    default:
                        categoryCode = "";
                }

                updatedQuestionObject.put("type", categoryCode);

                updatedQuestionObject.put("title", questionObject.getString("title"));
                updatedQuestionObject.put("description", questionObject.getString("description"));
                updatedQuestionObject.put("is_required", questionObject.getBoolean("is_required"));

                questionObject = updatedQuestionObject;
                // Rebuilds the card for the new type, which replaces layoutView and
                // optionContainer.
                initializeQuestionElements();

                // The analytics event name ends with the tapped position, for example
                // "SH_change_question_2".
                Helper.sendFirebaseEvent(QuestionCardEditorActivity.this, "SH_change_question_" + position);

                dialog.dismiss();
            } catch (JSONException e) {
                e.printStackTrace();
            }

        });
        dialog.show();
    }

    /**
     * Returns 1 for the three choice types, 0 for the six text types and -1 for anything else,
     * such as SECTION or STAR_RATING_SCALE.
     */
    private int getQuestionCategory(String code) {
        switch (code) {
            case "MULTIPLE_CHOICE":
            case "DROPDOWN_CHOICE":
            case "CHECKBOX_CHOICE":
                return 1;
            case "SHORT_TEXT":
            case "LONG_TEXT":
            case "EMAIL":
            case "NUMBER":
            case "DATE":
            case "TIME":
                return 0;
        }
        return -1;
    }

    // BackPress Event
    @Override
    public void onBackPressed() {
        // Saves unless the item was deleted, so a delete's result 4008 is not overwritten by
        // RESULT_OK. The keyboard is hidden before the activity finishes.
        if (!isQuestionDeleted) {
            saveQuestionData();
        }
        hideSoftKeyboard();
        super.onBackPressed();
    }

    /**
     * Copies the card's view state into questionObject, writes it back at selectedQuestionIndex
     * and sets RESULT_OK. Any JSONException stops the save without a message.
     */
    private void saveQuestionData() {
        if (questionObject != null) {
            try {
                if (questionObject.getString("type").equals("SECTION")) {
                    String title = ((TorraFenMaterialEditText) layoutView.findViewById(R.id.edt_form_item_section_title)).getText().toString();
                    String description = ((TorraFenMaterialEditText) layoutView.findViewById(R.id.edt_form_item_section_description)).getText().toString();

                    questionObject.put("title", title);
                    questionObject.put("description", description);

                } else {
                    questionObject.put("title", ((TorraFenAutoCompleteEditTextView) layoutView.findViewById(R.id.edt_form_item_question_title)).getText().toString());
                    int viewType;
                    // Only the four choice-like types rebuild "choices" from the rows on screen.
                    // Other types keep their JSON as it is.
                    switch (questionObject.getString("type")) {
                        case "CHECKBOX_CHOICE":
                            viewType = 0;
                            break;
                        case "MULTIPLE_CHOICE":
                            viewType = 1;
                            break;
                        case "DROPDOWN_CHOICE":
                            viewType = 2;
                            break;
                        case "STAR_RATING_SCALE":
                            viewType = 3;
                            break;
                        default:
                            viewType = -1;
                            break;
                    }
                    switch (viewType) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                            if (optionContainer != null) {
                                questionObject.put("choices", getOptionObjectList());
                            }
                            break;
                    }

                    // The attachment is saved only when complete: IMAGE needs image_url, while
                    // VIDEO and WEBSITE need url.
                    if (attachmentObject != null &&
                            ((attachmentObject.getString(FILE_TYPE).equals("IMAGE") && attachmentObject.has(ATTACHMENT_IMAGE_URL)) ||
                                    (attachmentObject.getString(FILE_TYPE).equals("VIDEO") && attachmentObject.has(ATTACHMENT_URL)) ||
                                    (attachmentObject.getString(FILE_TYPE).equals("WEBSITE") && attachmentObject.has(ATTACHMENT_URL)))) {
                        questionObject.put(FORM_ITEM_ATTACHMENT, attachmentObject);
                    }

                    if (formType.equals("QUIZ")) {

                        String marks = ((TorraFenEditTextView) layoutView.findViewById(R.id.edt_custom_marks)).getText().toString();
                        // Marks are saved only as a positive integer. Otherwise a toast appears
                        // and any earlier marks value stays.
                        if (marks.length() > 0 && Integer.parseInt(marks) > 0) {
                            questionObject.put("marks", Integer.parseInt(marks));
                        } else {
                            Toast.makeText(this, "Please enter valid marks", Toast.LENGTH_SHORT).show();
                        }
                        if (questionObject.getString("type").equals("SHORT_TEXT")
                                || questionObject.getString("type").equals("LONG_TEXT")) {

                            String correctAnswer = ((TextInputEditText) layoutView.findViewById(R.id.edt_correct_answer_text)).getText().toString();

                            // Only a non-empty correct answer is written, so an empty field leaves
                            // any earlier correct_answer in place.
                            if (correctAnswer.length() > 0) {
                                questionObject.put("correct_answer", correctAnswer);
                            }
                        }
                    }

                }

                // The item is written back only while the index is inside the list.
                if (FormBuilderActivity.currentFormItems.size() > selectedQuestionIndex) {
                    FormBuilderActivity.currentFormItems.set(selectedQuestionIndex, questionObject);
                }

                setResult(RESULT_OK);
            } catch (JSONException ignored) {
            }
        }
    }

    /**
     * Produces one option object per row, in screen order. An empty row gets a label made of the
     * localized option word, a space and its 1-based position, so an empty second row becomes that
     * word followed by " 2". It returns an empty array when there are no rows.
     */
    private JSONArray getOptionObjectList() {
        JSONArray options = new JSONArray();

        try {
            if (optionContainer != null && optionContainer.getChildCount() > 0) {
                for (int optionNum = 0; optionNum < optionContainer.getChildCount(); optionNum++) {
                    JSONObject option = new JSONObject();

                    LinearLayout optionView = (LinearLayout) optionContainer.getChildAt(optionNum);
                    TorraFenAutoCompleteEditTextView optionEditText = optionView.findViewById(R.id.edt_form_item_multiple_choice_option);

                    String optionName = getString(R.string.option) + " " + (optionNum + 1);
                    if (optionEditText != null && optionEditText.getText().toString().length() > 0) {
                        optionName = ((TorraFenAutoCompleteEditTextView) optionView
                                .findViewById(R.id.edt_form_item_multiple_choice_option)).getText().toString();
                    }

                    // Server ids are copied by position from the current "choices", and only when
                    // FormBuilderActivity.isEditForm is true.
                    if (questionObject.has("choices")) {
                        JSONArray existingOptions = questionObject.getJSONArray("choices");
                        if (existingOptions.length() > optionNum && existingOptions.getJSONObject(optionNum).has("_id")) {
                            String existingOptionId = existingOptions.getJSONObject(optionNum).getString("_id");

                            if (FormBuilderActivity.isEditForm) {
                                option.put("_id", existingOptionId);
                            }
                        }
                    }

                    option.put("label", optionName);
                    // In quizzes a row's "is_answer" comes from its icon tag, set by
                    // showCorrectAnswerSelectedOption or while loading.
                    if (formType.equals("QUIZ")) {
                        ImageView optionIcon = optionView.findViewById(R.id.img_form_item_multiple_choice_option_icon);
                        if (optionIcon.getTag() != null && optionIcon.getTag().equals("is_answer")) {
                            option.put("is_answer", true);
                        }
                    }

                    options.put(option);
                }
            }
        } catch (JSONException ignored) {
        }

        return options;
    }

    private int getSectionCount() {
        // Counts section positions in TorraFenQuestionAdapter.sectionCountList that lie strictly
        // before the selected index.
        int section = 0;
        for (int i=0;i<TorraFenQuestionAdapter.sectionCountList.size();i++) {
            if (selectedQuestionIndex > TorraFenQuestionAdapter.sectionCountList.get(i)) {
               section++;
            }
        }
        return section;
    }

    // Methods to handle image upload
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles the picker started with request code 4006. It closes the gallery dialog, shows
        // the chosen bitmap at once, writes a compressed JPEG copy through Helper.compressImage
        // and uploads that copy.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 4006 && data != null) {
            Uri selectedImageUri = data.getData();

            if (null != selectedImageUri) {
                try {
                    if (formImageSelectionDialog != null && formImageSelectionDialog.isShowing()) {
                        formImageSelectionDialog.dismiss();
                    }
                    // Get the Image from data
                    Bitmap selectedImage = MediaStore.Images.Media.getBitmap(getContentResolver(), selectedImageUri);

                    prepareAttachmentViews("IMAGE");
                    attachmentImage.setImageBitmap(selectedImage);
                    String photoPath = Helper.compressImage(this, selectedImageUri, 512, -1, Bitmap.CompressFormat.JPEG);

                    uploadImageToS3(photoPath);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void uploadImageToS3(String path) {

        // The spinner is shown before the upload starts and hidden on completion or error.
        attachmentProgressLoader.setVisibility(View.VISIBLE);
        if (FormBuilderActivity.transferUtility != null && path.length() > 0) {
            final File file = new File(path);
            // Uploads under "images/" plus the file name with public-read access, so the public
            // URL can be built from the name alone.
            TransferObserver observer = FormBuilderActivity.transferUtility.upload(
                    "images/" + file.getName(),
                    file,
                    CannedAccessControlList.PublicRead
            );
            observer.setTransferListener(new TransferListener() {
                @Override
                public void onStateChanged(int id, TransferState state) {
                    if (TransferState.COMPLETED == state) {
                        attachmentProgressLoader.setVisibility(View.GONE);
                        try {
                            if (attachmentObject != null) {
                                // Completion stores the public URL as image_url, which makes the
                                // IMAGE attachment complete for the next save.
                                attachmentObject.put(ATTACHMENT_IMAGE_URL,
                                        "https://media.example/images/" + file.getName());
                            }

                            // The new URL is also appended to the user's "form_images" list, and
                            // the whole list is uploaded again so the gallery includes the image
                            // next time.
                            if (FormBuilderActivity.userImageJSONServerData != null && FormBuilderActivity.userImageJSONServerData.has("form_images")) {
                                JSONArray imageArray = FormBuilderActivity.userImageJSONServerData.getJSONArray("form_images");
                                imageArray.put("https://media.example/images/" + file.getName());
                                uploadUserFormImageJSONData(FormBuilderActivity.userImageJSONServerData);
                                Helper.sendFirebaseEvent(QuestionCardEditorActivity.this, "image_uploaded_success");
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
                }

                @Override
                public void onError(int id, Exception ex) {
                    System.out.println("error");
                    System.out.println(ex);
                    attachmentProgressLoader.setVisibility(View.GONE);
                }

            });
        }
    }

    /**
     * Writes the gallery JSON to a file named after the current account preference plus ".json" in
     * the app's files folder. Then it uploads that file under "users-json/" with public-read
     * access. A write failure is ignored and the upload still runs.
     */
    public void uploadUserFormImageJSONData(JSONObject jsonObjectServer) {
        String userEmailId = PreferenceStorage.getPreferenceString(this, "SURVEY_HEART_CURRENT_ACCOUNT_KEY", "");
        final File file = new File(getApplicationContext().getFilesDir(), userEmailId + ".json");
        try {
            BufferedWriter writer = new BufferedWriter(new FileWriter(file));
            // Every backslash is removed from the serialized text, which turns the escaped "\/"
            // that org.json writes back into plain "/" in URLs.
            writer.append(jsonObjectServer.toString().replaceAll("\\\\", ""));
            writer.close();
        } catch (Exception ignored) {
        }
        if (FormBuilderActivity.transferUtility != null) {
            TransferObserver observer = FormBuilderActivity.transferUtility.upload(
                    "users-json/" + file.getName(),
                    file,
                    CannedAccessControlList.PublicRead
            );
            observer.setTransferListener(new TransferListener() {

                @Override
                public void onStateChanged(int id, TransferState state) {
                    if (TransferState.COMPLETED == state) {
                        Helper.sendFirebaseEvent(QuestionCardEditorActivity.this, "image_url_recorded");
                    }
                }

                @Override
                public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
                }

                @Override
                public void onError(int id, Exception ex) {
                    System.out.println("error");
                    System.out.println(ex);
                }

            });
        }

    }

    private void callImageChooserIntent() {
        // With read access granted, it opens an image picker (request code 4006). Otherwise, on
        // API 23 and up, it asks for external-storage write permission with request code 1111.
        // Below API 23 without access, nothing happens.
        if (Helper.isStorageReadPermitted(QuestionCardEditorActivity.this)) {
            Intent photoPickerIntent = new Intent();
            photoPickerIntent.setType("image/*");
            photoPickerIntent.setAction(Intent.ACTION_PICK);
            startActivityForResult(Intent.createChooser(photoPickerIntent
                    , getString(R.string.select_image)), 4006);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1111);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A grant for request 1111 retries the picker. Any other code or a denial shows a toast,
        // and an empty result array is ignored.
        if (grantResults != null && grantResults.length > 0) {
            if (requestCode == 1111 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                callImageChooserIntent();
            } else {
                Toast.makeText(QuestionCardEditorActivity.this, getString(R.string.permission_required), Toast.LENGTH_SHORT).show();
            }
        }
    }
    // Methods to handle image upload ends

    @Override
    protected void onResume() {
        // When the link field has focus, a valid link found as the first clipboard item is pasted
        // in, which starts its preview through the text watcher.
        super.onResume();
        // Clipboard Link Detect
        if (attachmentLink != null && attachmentLink.isFocused()) {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboard.getPrimaryClip() != null) {
                String clipboardLink = String.valueOf(clipboard.getPrimaryClip().getItemAt(0).getText());
                if (isValidURL(clipboardLink)) {
                    attachmentLink.setText(clipboardLink);
                }
            }
        }
    }

    // Common Methods
    private void hideSoftKeyboard() {
        // With no focused view, it uses a new detached View to get a window token for the hide
        // call.
        InputMethodManager imm = (InputMethodManager)
                getSystemService(INPUT_METHOD_SERVICE);
        View view = this.getCurrentFocus();
        if (view == null) {
            view = new View(this);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private void showSoftKeyboard() {
        // Uses SHOW_FORCED on the focused view, or on a new detached View when nothing has focus.
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        View view = this.getCurrentFocus();
        if (view == null) {
            view = new View(this);
        }
        inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }

    /**
     * Shows a hint around featureView at most once per key, because the key is set to true before
     * the hint appears. A tap on the target or on the outer circle then performs a click on
     * featureView.
     */
    private void featureDiscovery(String key, String title, String message, View featureView, int targetRadius) {
        if (!PreferenceStorage.getPreferenceBoolean(this, key, false)) {
            PreferenceStorage.setPreferenceBoolean(this, key, true);
            TapTargetView.showFor(this,
                    TapTarget.forView(featureView, title, message)

                            .outerCircleColor(R.color.colorPrimary)
                            .descriptionTextColor(android.R.color.white)
                            .transparentTarget(true)
                            .targetRadius(targetRadius),
                    new TapTargetView.Listener() {
                        @Override
                        public void onTargetClick(TapTargetView view) {
                            super.onTargetClick(view);
                            featureView.performClick();
                        }

                        @Override
                        public void onOuterCircleClick(TapTargetView view) {
                            // The outer-circle tap also runs the base target-click handling, so
                            // both taps close the hint the same way.
                            super.onOuterCircleClick(view);
                            super.onTargetClick(view);
                            featureView.performClick();
                        }
                    });
        }
    }

    /**
     * Wraps the base context in the user's chosen locale, so every getString here, including the
     * labels in initializeStrings, uses that language.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(Helper.setLocaleLanguage(newBase, Helper.getSelectedLanguage(newBase)));
    }
}
