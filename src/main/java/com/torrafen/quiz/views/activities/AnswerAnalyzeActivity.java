/*
 * Loads one quiz's responses from the server and shows them three ways: a summary list that can be
 * sorted, searched and filtered, an individual view with one response at a time and its score
 * card, and a publish tab for results. onCreate builds the views and then fetches the results. The
 * fetched respondents are kept in respondentArray, which the list, seek bar, delete, share and
 * publish paths all read. tempRespondentArray and initialRespondentArray keep the unsearched and
 * unfiltered copies so that search and filter can be undone. Deletions and publish changes are
 * written into the offline quiz list and returned through setResult, and exported files stay
 * cached per format until the responses change.
 */
package com.torrafen.quiz.views.activities;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.torrafen.R;
import com.torrafen.controllers.interfaces.CustomMarkButtonListener;
import com.torrafen.controllers.interfaces.IExportDownloadTaskListener;
import com.torrafen.refactor.views.interfaces.IPictureCardClickListener;
import com.torrafen.controllers.interfaces.IQuizAPIListener;
import com.torrafen.controllers.interfaces.IRecyclerViewListener;
import com.torrafen.controllers.interfaces.IRecyclerViewLongPressItemListener;
import com.torrafen.controllers.interfaces.IResponseReceiveListener;
import com.torrafen.controllers.util.AppConstants;
import com.torrafen.controllers.util.ExportQuizAnswerTask;
import com.torrafen.controllers.util.Helper;
import com.torrafen.controllers.util.PreferenceStorage;
import com.torrafen.controllers.util.ResponseFilter;
import com.torrafen.models.FilterModel;
import com.torrafen.models.FilterResults;
import com.torrafen.models.FilterTime;
import com.torrafen.models.FormDataResultModel;
import com.torrafen.refactor.models.utilsModels.PictureStyleModel;
import com.torrafen.quiz.adapter.AnswerIndividualAdapter;
import com.torrafen.quiz.adapter.AnswerSummaryAdapter;
import com.torrafen.quiz.apis.QuizAPIService;
import com.torrafen.quiz.interfaces.IAnswerEvaluationDialogDismissListener;
import com.torrafen.quiz.interfaces.IAnswerSortSelection;
import com.torrafen.quiz.interfaces.IFilterParameters;
import com.torrafen.modules.AnswerModel;
import com.torrafen.quiz.repos.QuizRepository;
import com.torrafen.quiz.utils.QuizAnswerListSort;
import com.torrafen.quiz.utils.QuizV2ResultCalculator;
import com.torrafen.refactor.views.customViews.CircleProgressBar;
import com.torrafen.quiz.views.dialogs.AnswerSummarySortDialog;
import com.torrafen.quiz.views.dialogs.FilterDialog;
import com.torrafen.quiz.views.dialogs.IndividualAnswerEvaluationDialog;
import com.torrafen.repos.UserRepository;
import com.torrafen.refactor.views.customViews.TorraFenBoldTextView;
import com.torrafen.refactor.views.customViews.TorraFenTextView;
import com.torrafen.views.dialogs.BoxLoadingDialog;
import com.torrafen.views.dialogs.PictureCardStyleDialog;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Several fields below are static, so their values outlive one instance of the screen. For that
 * reason initializeUI resets isQuizzoryV2 and isPublish, so that flags read for an earlier quiz do
 * not carry over to the quiz being opened.
 */
public class AnswerAnalyzeActivity extends AppCompatActivity {

    private AutoCompleteTextView searchEditText;
    private View summaryView, individualView, publishView;
    private View scoreCardView;
    /**
     * Assigned in handleResponseReceiveListener, so it refers to the listener of the most recently
     * initialized instance. That listener reacts only when the reported form id matches this
     * screen's formId.
     */
    public static IResponseReceiveListener responseReceiveListener;
    /**
     * One cached export URI per format. A null value makes exportResponse download the file again.
     * resetDownloadedFileUri clears all three whenever responses are fetched again or deleted, so
     * a stale export is not reopened.
     */
    private Uri XLSXFileURI;
    private Uri PDFFileURI;
    private Uri CSVFileURI;
    /**
     * Set when the individual tab opens and cleared when the summary tab is shown again. While it
     * is set, onClickPageChange and onBackPressed push the current respondentArray back into the
     * summary adapter, so edits and deletions made one at a time show up in the list.
     */
    private boolean isIndividualResponseViewed = false;
    private SeekBar responseSeekBar;
    /**
     * When false, the new-response snackbar gets its count message and an update action. When
     * true, the snackbar is shown with empty text and no action.
     */
    private boolean isConnectingToServer = false;
    private RecyclerView recyclerListView, individualRecyclerView;
    private QuizAPIService quizAPIService;
    private FilterDialog filterDialog;

    /**
     * Zero-based index into respondentArray of the response shown in the individual view. The seek
     * bar holds this value plus one, so index 0 appears as progress 1.
     */
    private int responseIndex = 0;
    private JSONArray respondentArray = new JSONArray(); /* This array is the actual array which represents all formResponses in the form */
    private JSONArray tempRespondentArray = new JSONArray(); /* This array is a buffer copy of above array and is used to store the resultList during search. */
    /**
     * Unfiltered base list, captured when the filter dialog opens while no filter is active. The
     * dialog filters from this list, and while a filter is on it supplies the response count badge
     * after a delete.
     */
    private JSONArray initialRespondentArray = new JSONArray();
    private JSONArray questionArray = new JSONArray();
    private JSONObject response = new JSONObject();
    private JSONArray individualFormItems; /* This JSONArray is used to iterate through individual formResponses. */
    /**
     * Filter models returned by the last applied filter. They are handed back to the next
     * FilterDialog and read by isFilterApplied and updateAppliedFiltersCount.
     */
    private ArrayList<FilterModel> previouslyAppliedFilters;

    /**
     * Denominator of the "n / total" label and maximum of the seek bar. It is set from
     * respondentArray's length when the individual view opens and reduced by one after each single
     * delete.
     */
    private int totalResponses;
    private AnswerSummaryAdapter answerSummaryAdapter;

    /**
     * True while the summary list is in long-press multi-select mode. In that mode a tap toggles
     * selection instead of opening the response.
     */
    private boolean isAnswerListLongPressEnabled = false;
    /**
     * Holds the _id values selected in multi-select mode. A new empty list replaces it when the
     * mode starts and when it ends.
     */
    private ArrayList<String> multipleAnswerDeleteQuizIdList;
    /**
     * True while the toolbar search field is open. It decides which toolbar buttons are visible
     * and which array feeds the count badge after a delete.
     */
    private boolean isSearchEnabled = false;

    /**
     * One answer model per question for the response currently shown. displayResponses rebuilds it
     * before creating the individual adapter.
     */
    public static List<AnswerModel> answerResultList;
    /**
     * Read from formData in handleQuizResultReceivedSuccess only when the key is present. The v2
     * flag controls the publish tab and the recalculation of results.
     */
    public static boolean isQuizzoryV2 = false;
    /**
     * Taken from the INTENT_FORM_ID extra. It is compared with Helper.newResponseReceivedFormId
     * for new-response alerts and passed to the export request.
     */
    public static String formId = "";
    public static boolean isPublish = false;
    /**
     * True between onResume and onPause of this screen.
     */
    public static boolean isAppOpened = false;

    /**
     * Views are looked up in initializeUI before the fetch starts, because the fetch callback uses
     * recyclerListView and the toolbar views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_quiz_answer);
        initializeUI();
        fetchQuizResults();
    }

    private void initializeSearch() {
        setSearchIconClickEvent(this.searchEditText);
        setSearchOnTextChangeEvent(this.searchEditText);
    }

    /**
     * Shows the progress bar and requests this quiz's results by the intent's form id. Each call
     * creates a new QuizAPIService, and the delete, publish and export paths then use that latest
     * instance.
     */
    private void fetchQuizResults() {
        showProgressAnimation(true);
        quizAPIService = new QuizAPIService(this);
        quizAPIService.getQuizResults(getIntent().getStringExtra("INTENT_FORM_ID"), new IQuizAPIListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                // A JSON error during parsing is only printed. The progress bar is still hidden,
                // and handleUnreadResponses then runs with whatever arrays had been assigned
                // before the error.
                try {
                    handleQuizResultReceivedSuccess(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                showProgressAnimation(false);
                // Runs after parsing, so the viewed count and the listener receive the freshly
                // fetched number of respondents.
                handleUnreadResponses();
            }

            @Override
            public void onFailure(Integer statusCode) {
                // On failure the arrays keep their earlier contents; only the progress bar is
                // hidden and a toast is shown.
                showProgressAnimation(false);
                Toast.makeText(AnswerAnalyzeActivity.this, "Connection Failed", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Records the full respondent count as viewed for this form and passes the same count to
     * QuizControlActivity's listener when one is set. The count is then written as an absolute
     * value into the offline quiz list, because isDeleteOperation is false.
     */
    private void handleUnreadResponses() {
        Helper.setViewedFormResponseCount(this, getIntent().getStringExtra("INTENT_FORM_ID"), respondentArray.length());
        if (QuizControlActivity.responseReceiveListener != null) {
            QuizControlActivity.responseReceiveListener.onResponseReceive(respondentArray.length());
        }
        updateFormResponseCountInFormList(respondentArray.length(), false);
    }

    /**
     * Stores the whole response and replaces respondentArray with the server's respondents. Only
     * the first page's questions are used, with SECTION entries removed, so question positions
     * line up with the answers shown.
     */
    private void handleQuizResultReceivedSuccess(JSONObject jsonObject) throws JSONException {
        response = jsonObject;
        respondentArray = jsonObject.getJSONObject("formResponses").getJSONArray("respondents");
        questionArray = filterQuestionsFromSection(jsonObject.getJSONObject("formData").getJSONArray("pages").getJSONObject(0).getJSONArray("questions"));

        // The publish and v2 flags are overwritten only when formData carries them. Otherwise they
        // keep the false values set in initializeUI.
        if(jsonObject.getJSONObject("formData").has("is_publish")) {
            isPublish = jsonObject.getJSONObject("formData").getBoolean("is_publish");
        }
        if(jsonObject.getJSONObject("formData").has("is_quizzory_v2")) {
            isQuizzoryV2 = jsonObject.getJSONObject("formData").getBoolean("is_quizzory_v2");
        }
        // The publish tab exists only for v2 quizzes, because publishing relies on the evaluation
        // results that v2 recalculation produces.
        if(isQuizzoryV2) {
            findViewById(R.id.button_publish_marks).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.button_publish_marks).setVisibility(View.GONE);
        }
        // The badge is updated before the list, because refreshAnswersList and onClickPageChange
        // later parse the badge text as the total count.
        updateSummaryResponseCount(respondentArray);
        updateQuizSummaryListUI();
    }

    /**
     * Shapes the count badge by size. For example, 100 responses give a rounded, full-width dark
     * background, while 99 give a round badge aligned to the parent's end. A null array leaves the
     * badge unchanged.
     */
    private void updateSummaryResponseCount(JSONArray respondentArray) {
        if(respondentArray != null) {
            if (respondentArray.length() > 99) {
                ((TextView) findViewById(R.id.response_count_icon)).setBackgroundResource(R.drawable.round_corner_background_dark);
                ((TextView) findViewById(R.id.response_count_icon)).setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
            } else {
                ((TextView) findViewById(R.id.response_count_icon)).setBackgroundResource(R.drawable.circle_background_primary_stroke);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
                ((TextView) findViewById(R.id.response_count_icon)).setLayoutParams(layoutParams);
            }
            ((TextView) findViewById(R.id.response_count_icon)).setText(String.valueOf(respondentArray.length()));
        }
    }

    /**
     * Resets the static flags, binds the tab and list views, and sets the title from the
     * FORM_TITLE extra. It then prepares the individual view, the new-response listener and
     * search, in that order.
     */
    private void initializeUI() {
        isQuizzoryV2 = false;
        isPublish = false;
        searchEditText = findViewById(R.id.edt_toolbar_search);
        summaryView = findViewById(R.id.button_response_summary);
        individualView = findViewById(R.id.button_response_individual);
        publishView = findViewById(R.id.button_publish_marks);
        recyclerListView = findViewById(R.id.listView_form_responses);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerListView.setLayoutManager(linearLayoutManager);
        // formId must be set before handleResponseReceiveListener, because that listener compares
        // it on every notification.
        formId = getIntent().getStringExtra("INTENT_FORM_ID");
        ((TextView) findViewById(R.id.txt_survey_heart_form_response_title)).setText(getIntent().getStringExtra("FORM_TITLE"));

        findViewById(R.id.btn_response_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        initializeIndividualAnswerViews();
        handleResponseReceiveListener();
        initializeSearch();
    }

    /**
     * The search button works as a toggle. While the field is hidden, a tap opens search;
     * otherwise it closes search, restores the list saved when search opened and refreshes the
     * adapter.
     */
    private void setSearchIconClickEvent(AutoCompleteTextView searchEditText) {
        findViewById(R.id.btn_answer_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (findViewById(R.id.edt_toolbar_search).getVisibility() == View.GONE) {

                    // The assignment shares the same array object. The list in effect when search
                    // opens, which may already be filtered or sorted, is the one that gets
                    // searched and later restored.
                    tempRespondentArray = respondentArray;
                    isSearchEnabled = true;

                    ((ImageView) v).setImageResource(R.drawable.ic_close_white);
                    ((View) findViewById(R.id.edt_toolbar_search)).setVisibility(View.VISIBLE);
                    // The title, filter and sort controls are hidden while searching, so the
                    // filter dialog cannot replace respondentArray underneath a search.
                    findViewById(R.id.txt_survey_heart_form_response_title).setVisibility(View.GONE);
                    findViewById(R.id.layout_filter).setVisibility(View.GONE);
                    findViewById(R.id.btn_sort_summary).setVisibility(View.GONE);

                    // The field gets focus first, because showSoftInput targets the view that has
                    // focus.
                    searchEditText.requestFocus();
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (inputMethodManager != null) {
                        inputMethodManager.showSoftInput(searchEditText, InputMethodManager.SHOW_IMPLICIT);
                    }

                } else {

                    // Restores the pre-search list before resetSearchUI clears the text. The text
                    // watcher that clear triggers also finds an empty string and assigns the same
                    // list.
                    respondentArray = tempRespondentArray;
                    isSearchEnabled = false;
                    resetSearchUI();
                    setAnswerSummaryAdapter();
                }
            }
        });
    }

    /**
     * Each text change posts its own pair of tasks. Tasks from earlier keystrokes are not removed,
     * but the filter task reads the field when it runs, so every run searches the latest text.
     */
    private void setSearchOnTextChangeEvent(AutoCompleteTextView searchEditText) {
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The Handler is created on the main thread, so both posted tasks run there, in
                // the order they were posted.
                Handler handler = new Handler();
                // Clearing the text restores the saved list at once, without the progress bar.
                if (s.length() == 0) {
                    respondentArray = tempRespondentArray;
                } else {
                    showProgressAnimation(true);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            /* get the search-result list after a short delay */
                            respondentArray = new ResponseFilter().getSearchResults(questionArray, tempRespondentArray, searchEditText.getText().toString(), true);
                            showProgressAnimation(false);
                        }
                    }, 100);
                }
                // This task has the same delay as the filter task but is posted after it, so it
                // runs after respondentArray holds the search result.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setAnswerSummaryAdapter();  /* setting the adapter on search-result is done in Main UI-Thread */
                    }
                }, 100);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * The listener acts only for this form, and only when the reported count exceeds the local
     * count. For example, 12 reported against 10 loaded gives a count of 2 and the plural
     * new_responses text.
     */
    private void handleResponseReceiveListener() {
        responseReceiveListener = new IResponseReceiveListener() {
            @Override
            public void onResponseReceive(int responseCount) {
                if (formId.equals(Helper.newResponseReceivedFormId)) {
                    if(respondentArray != null && responseCount > respondentArray.length()) {
                        Snackbar snackbar = Snackbar.make(findViewById(R.id.layout_container_responses), "", Snackbar.LENGTH_INDEFINITE);
                        int newResponseCount = responseCount - respondentArray.length();
                        String message = String.valueOf(newResponseCount) + " " + getString(R.string.new_response);
                        if(newResponseCount > 1) {
                            message = String.valueOf(newResponseCount) + " " + getString(R.string.new_responses);
                        }
                        snackbar.show();
                        // The update action switches to the summary tab, fetches the results again
                        // and clears the cached exports, because the new responses would make
                        // those files out of date.
                        if (!isConnectingToServer) {
                            snackbar.setText(message);
                            snackbar.setAction(getString(R.string.update), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Helper.isQuizControlScreenNewResponseAlertShown = true;
                                    onClickPageChange(summaryView);
                                    fetchQuizResults();
                                    resetDownloadedFileUri();
                                }
                            });
                            snackbar.show();
                        }
                    }
                }
            }
        };
    }

    /**
     * Called whenever the response set changes, so the next export downloads a fresh file.
     */
    private void resetDownloadedFileUri() {
        XLSXFileURI = null;
        PDFFileURI = null;
        CSVFileURI = null;
    }

    /**
     * Returns a new array holding every question whose type is not SECTION, in the original order.
     * An entry without a type string throws JSONException to the caller.
     */
    private JSONArray filterQuestionsFromSection(JSONArray questionArray) throws JSONException {
        JSONArray outputQuestionArray = new JSONArray();
        for (int i = 0; i < questionArray.length(); i++) {
            JSONObject question = questionArray.getJSONObject(i);
            if (!question.getString("type").equals("SECTION")) {
                outputQuestionArray.put(question);
            }
        }
        return outputQuestionArray;
    }

    /**
     * Toggles the thin progress bar used for fetching and searching.
     */
    private void showProgressAnimation(boolean show) {
        if (show) {
            findViewById(R.id.linear_progress_individual_response_launch).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.linear_progress_individual_response_launch).setVisibility(View.GONE);
        }
    }

    /**
     * Chooses between the response list and the no-answer message. A non-empty list also refreshes
     * the toolbar and the adapter, while an empty one hides the list and calls
     * updateToolBarUIWithNoAnswers.
     */
    public void updateQuizSummaryListUI() {
        recyclerListView.setVisibility(View.VISIBLE);
        if (respondentArray != null && respondentArray.length() > 0) {
            findViewById(R.id.txt_center_launch_no_results).setVisibility(View.GONE);
            findViewById(R.id.txt_individual_no_responses).setVisibility(View.GONE);
            findViewById(R.id.btn_answer_search).setVisibility(View.VISIBLE);
            updateToolBarUIWithAnswers();
            setAnswerSummaryAdapter();
        } else {
            findViewById(R.id.txt_center_launch_no_results).setVisibility(View.GONE);
            ((TextView) findViewById(R.id.txt_individual_no_responses)).setText(getString(R.string.no_answer));
            findViewById(R.id.txt_individual_no_responses).setVisibility(View.VISIBLE);
            updateToolBarUIWithNoAnswers();
            recyclerListView.setVisibility(View.GONE);
        }
    }

    /**
     * Filter and sort are hidden during search, because they act on the full list rather than on
     * search results.
     */
    private void updateToolBarUIWithAnswers() {
        if(!isSearchEnabled) {
            findViewById(R.id.layout_filter).setVisibility(View.VISIBLE);
            findViewById(R.id.btn_sort_summary).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.layout_filter).setVisibility(View.GONE);
            findViewById(R.id.btn_sort_summary).setVisibility(View.GONE);
        }
    }

    /**
     * Updates the visible state from respondentArray and then either creates the adapter or pushes
     * new data into the existing one. The empty branch shows the centre no-results text, which is
     * distinct from the no-answer text used in updateQuizSummaryListUI.
     */
    private void setAnswerSummaryAdapter() {
        if (respondentArray != null && respondentArray.length() > 0) {
            findViewById(R.id.txt_center_launch_no_results).setVisibility(View.GONE);
            findViewById(R.id.btn_answer_search).setVisibility(View.VISIBLE);
            updateToolBarUIWithAnswers();
            recyclerListView.setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.txt_center_launch_no_results).setVisibility(View.VISIBLE);
            recyclerListView.setVisibility(View.GONE);
            updateToolBarUIWithNoAnswers();
        }

        // Recalculation and the saved sort run only when the adapter is first created. Later calls
        // only pass the current array, so re-sorting afterwards goes through
        // showAnswerSummarySortDialog.
        if(answerSummaryAdapter == null) {
            if(isQuizzoryV2) {
                recalculateResults();
            }
            setSortingMethod();
            answerSummaryAdapter = new AnswerSummaryAdapter(this, respondentArray, new IRecyclerViewListener() {
                @Override
                public void onItemClickListener(int position, View view) {
                    if (isAnswerListLongPressEnabled) {
                        updateMultipleDeleteSelection(position);
                    } else {
                        // The index and total are stored before switching tabs, because the
                        // individual view's seek bar and counter read them when it opens.
                        responseIndex = position;
                        totalResponses = respondentArray.length();
                        onClickPageChange(individualView);
                    }
                }
            }, new IRecyclerViewLongPressItemListener() {
                @Override
                public void onItemLongPressListener(int position, View view) {
                    // The first long press enters multi-select mode with an empty selection. The
                    // call below then selects the pressed item, so a long press on an item already
                    // in the mode toggles it like a tap.
                    if(!isAnswerListLongPressEnabled) {
                        isAnswerListLongPressEnabled = true;
                        multipleAnswerDeleteQuizIdList = new ArrayList<>();
                        answerSummaryAdapter.updateLongPressSelectionUI(true);
                        updateLongPressToolBarUI(true);
                    }
                    updateMultipleDeleteSelection(position);
                }
            });
            recyclerListView.setAdapter(answerSummaryAdapter);
        } else {
            answerSummaryAdapter.updateResponseData(respondentArray);
        }
    }

    /**
     * Shows or hides the multi-delete toolbar for long-press mode.
     */
    private void updateLongPressToolBarUI(boolean status) {
        findViewById(R.id.layout_multiple_delete_tool_bar_container).setVisibility(status ? View.VISIBLE : View.GONE);
    }

    /**
     * Leaves multi-select mode and clears the selection. It requires answerSummaryAdapter to
     * exist, because it calls the adapter directly.
     */
    public void resetAnswerListLongPressSelectionUI() {
        multipleAnswerDeleteQuizIdList = new ArrayList<>();
        isAnswerListLongPressEnabled = false;
        answerSummaryAdapter.updateLongPressSelectionUI(false);
        updateLongPressToolBarUI(false);
    }

    /**
     * Toggles the _id at the given list position in the selection and tells the adapter which row
     * changed. For example, selecting A and B shows "2 selected"; deselecting both ends the mode.
     */
    private void updateMultipleDeleteSelection(int position) {
        try {
            String quizId = respondentArray.getJSONObject(position).getString("_id");
            if(!multipleAnswerDeleteQuizIdList.contains(quizId)) {
                multipleAnswerDeleteQuizIdList.add(quizId);
            } else {
                multipleAnswerDeleteQuizIdList.remove(quizId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        answerSummaryAdapter.updateLongPressSelectionData(multipleAnswerDeleteQuizIdList, position);
        if(multipleAnswerDeleteQuizIdList.size() == 0) { // dismiss long-press mode!
            resetAnswerListLongPressSelectionUI();
        } else {
            ((TextView)findViewById(R.id.txt_survey_heart_multiple_delete_selected_count)).setText(String.valueOf(multipleAnswerDeleteQuizIdList.size()) + " " + getString(R.string.selected));
        }
    }

    /**
     * Picks the singular message for exactly one selected answer and the plural message otherwise.
     * The delete button shows the count in parentheses, for example "Delete (3)".
     */
    public void showMultipleAnswerDeleteAlert(View view) {
        PictureStyleModel model = new PictureStyleModel();
        model.title = getString(R.string.delete);
        model.message = getString(multipleAnswerDeleteQuizIdList.size() == 1 ? R.string.delete_answer_alert :  R.string.delete_answers_alert);
        model.positiveButtonText = getString(R.string.delete) + String.valueOf(" (" + multipleAnswerDeleteQuizIdList.size() + ")");
        model.negativeButtonText = getString(R.string.cancel);
        model.imageId = R.drawable.ic_delete_vector;
        PictureCardStyleDialog pictureCardStyleDialog = new PictureCardStyleDialog(this, model);

        model.pictureCardClickListener = new IPictureCardClickListener() {
            @Override
            public void triggerPositiveButtonAction() {
                handleMultipleAnswerDelete();
                pictureCardStyleDialog.dismiss();
            }

            @Override
            public void triggerNegativeButtonAction() {
                pictureCardStyleDialog.dismiss();
            }
        };

        pictureCardStyleDialog.show();
        pictureCardStyleDialog.setPositiveButtonColor(Color.parseColor("#f44336"));
    }

    /**
     * Shows a blocking loading dialog while the selected ids are deleted on the server. On failure
     * only the dialog is dismissed, so the selection stays in place for another try.
     */
    private void handleMultipleAnswerDelete() {
        final BoxLoadingDialog boxLoadingDialog = new BoxLoadingDialog(this);
        boxLoadingDialog.setLoadingMessage(getString(R.string.deleting));
        boxLoadingDialog.show();

        quizAPIService.deleteMultipleAnswers(prepareMultipleAnswerDeleteRequestData(), new IQuizAPIListener() {
            @Override
            public void onSuccess(JSONObject response) {
                dismissLoadingDialog();
                // Local removal must run before the reset below, because
                // resetAnswerListLongPressSelectionUI replaces the id list with an empty one.
                deleteMultipleAnswerByIdLocally();
                resetAnswerListLongPressSelectionUI();
            }

            @Override
            public void onFailure(Integer errorStatus) {
                dismissLoadingDialog();
            }

            // The dismissal is skipped once the activity is finishing.
            private void dismissLoadingDialog() {
                if (!isFinishing()) {
                    boxLoadingDialog.dismiss();
                }
            }
        });
    }

    /**
     * Builds the request from the user account object, adding the quiz id and the selected answer
     * ids as a JSON array. A JSON error is printed, and the object is returned as it is at that
     * point.
     */
    private JSONObject prepareMultipleAnswerDeleteRequestData() {
        JSONObject userObject = new UserRepository().getUserAccountObject(this);
        JSONArray answerIdList = new JSONArray();
        for(int i = 0; i < multipleAnswerDeleteQuizIdList.size(); i++) {
            answerIdList.put(multipleAnswerDeleteQuizIdList.get(i));
        }
        try {
            userObject.put("quiz_id", getIntent().getStringExtra("INTENT_FORM_ID"));
            userObject.put("answer_ids", answerIdList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return userObject;
    }

    /**
     * Each selected id is passed to Helper.removeFormFromListById for the displayed, pre-search
     * and unfiltered arrays. The returned arrays replace the old ones, so leaving search or filter
     * does not bring deleted answers back.
     */
    private void deleteMultipleAnswerByIdLocally() {
        if(multipleAnswerDeleteQuizIdList != null && multipleAnswerDeleteQuizIdList.size() > 0 && respondentArray != null) {
            for (int i = 0; i < multipleAnswerDeleteQuizIdList.size(); i++) {
                respondentArray = Helper.removeFormFromListById(multipleAnswerDeleteQuizIdList.get(i), respondentArray);
                tempRespondentArray = Helper.removeFormFromListById(multipleAnswerDeleteQuizIdList.get(i), tempRespondentArray);
                initialRespondentArray = Helper.removeFormFromListById(multipleAnswerDeleteQuizIdList.get(i), initialRespondentArray);
            }

            // The badge shows the whole count rather than the narrowed one. It uses the pre-search
            // list during search, the unfiltered list while a filter is on, and otherwise the
            // displayed list.
            if(isSearchEnabled) {
                updateSummaryResponseCount(tempRespondentArray);
            } else {
                if(isFilterApplied()) {
                    updateSummaryResponseCount(initialRespondentArray);
                } else {
                    updateSummaryResponseCount(respondentArray);
                }
            }
            refreshAnswersList(respondentArray);
            // Subtracts the number of deleted ids from the form's offline response count.
            updateFormResponseCountInFormList(multipleAnswerDeleteQuizIdList.size(), true);
            resetDownloadedFileUri();
        }
    }

    /**
     * Sorts respondentArray by the name stored under SORT_SELECTION_KEY. An empty preference falls
     * back to SUBMITTED_TIME. The dialog is created with a null listener only to map the stored
     * name to a sort method.
     */
    private void setSortingMethod() {
        String selectedSortingMethod = PreferenceStorage.getPreferenceString(this, "SORT_SELECTION_KEY", "");
        QuizAnswerListSort quizAnswerListSort = new QuizAnswerListSort();
        if(selectedSortingMethod.length() == 0) {
            respondentArray = quizAnswerListSort.sort(respondentArray, QuizAnswerListSort.SORT_METHOD.SUBMITTED_TIME);
        } else {
            respondentArray = quizAnswerListSort.sort(respondentArray, new AnswerSummarySortDialog(this, null).getSortMethodBySortName(selectedSortingMethod));
        }
    }

    /**
     * Pushes the given array into an existing adapter when it is non-empty. Otherwise it shows the
     * no-results state, which can happen when a search or filter leaves nothing to show.
     */
    private void refreshAnswersList(JSONArray answerArray) {
        if (answerArray != null && answerArray.length() > 0 && answerSummaryAdapter != null) {
            findViewById(R.id.txt_center_launch_no_results).setVisibility(View.GONE);
            findViewById(R.id.btn_answer_search).setVisibility(View.VISIBLE);
            updateToolBarUIWithAnswers();
            recyclerListView.setVisibility(View.VISIBLE);
            answerSummaryAdapter.updateResponseData(answerArray);
            answerSummaryAdapter.notifyDataSetChanged();
        } else {
            findViewById(R.id.txt_center_launch_no_results).setVisibility(View.VISIBLE);
            recyclerListView.setVisibility(View.GONE);
            updateToolBarUIWithNoAnswers();

            // The screen finishes with result code 50001 only when the badge total is 0. If a
            // filter hides every answer but the badge shows 5, the screen stays open.
            if(Integer.parseInt(((TextView)findViewById(R.id.response_count_icon)).getText().toString()) == 0) {
                setResult(50001);
                finish();
            }
        }
    }

    /**
     * With nothing listed, search stays reachable while searching, and filter and sort stay
     * reachable while a filter is on, so either can be undone. With neither active, all three are
     * hidden.
     */
    private void updateToolBarUIWithNoAnswers() {
        if(isSearchEnabled) {
            findViewById(R.id.layout_filter).setVisibility(View.GONE);
            findViewById(R.id.btn_answer_search).setVisibility(View.VISIBLE);
            findViewById(R.id.btn_sort_summary).setVisibility(View.GONE);
        } else if(isFilterApplied()) {
            findViewById(R.id.layout_filter).setVisibility(View.VISIBLE);
            findViewById(R.id.btn_answer_search).setVisibility(View.VISIBLE);
            findViewById(R.id.btn_sort_summary).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.layout_filter).setVisibility(View.GONE);
            findViewById(R.id.btn_answer_search).setVisibility(View.GONE);
            findViewById(R.id.btn_sort_summary).setVisibility(View.GONE);
        }
    }

    /**
     * Recomputes each respondent's results from the question array and their responses, and stores
     * them in quiz_data.results in place. A JSON error stops the loop, leaving later respondents
     * with their server results.
     */
    private void recalculateResults() {
        try {
            QuizV2ResultCalculator quizV2ResultCalculator = new QuizV2ResultCalculator();
            for(int i = 0; i < respondentArray.length(); i++) {
                JSONObject respondent = respondentArray.getJSONObject(i);
                JSONObject results = quizV2ResultCalculator.calculateResult(questionArray, respondent.getJSONArray("responses"));
                respondentArray.getJSONObject(i).getJSONObject("quiz_data").put("results", results);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Tracked in the static isAppOpened flag.
     */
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
     * Request code 1111 matches the request made in isStoragePermitted, so a grant continues
     * straight to the export options. An empty result array, which a cancelled request can
     * produce, does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(grantResults != null && grantResults.length > 0) {
            if((requestCode == 1111) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                showExportBottomSheetOptions();
            } else {
                Toast.makeText(this, getString(R.string.permission_required), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * On API 23 and later a missing permission triggers a request and returns false. The flow then
     * continues in onRequestPermissionsResult. Earlier versions grant it at install time.
     */
    public boolean isStoragePermitted() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (this.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1111);
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation
            return true;
        }
    }

    /**
     * Opens the export options only if storage permission is already granted; otherwise the
     * permission result callback opens them.
     */
    public void onClickExportResponseData(View view) {
        if(isStoragePermitted()) {
            showExportBottomSheetOptions();
        }
    }

    /**
     * Each option passes its cached URI to exportResponse, so a format already downloaded opens
     * the done state without a new download.
     */
    private void showExportBottomSheetOptions() {
        final BottomSheetDialog exportBottomSheet = new BottomSheetDialog(this, R.style.BottomSheetDialogTransparentTheme);
        View view = getLayoutInflater().inflate(R.layout.layout_inflate_torrafen_export_bottom_sheet_option, null);
        exportBottomSheet.setContentView(view);
        view.findViewById(R.id.button_bottom_sheet_export_xlsx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exportResponse(".xlsx", XLSXFileURI);
                exportBottomSheet.dismiss();
            }
        });
        view.findViewById(R.id.button_bottom_sheet_export_pdf).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exportResponse(".pdf", PDFFileURI);
                exportBottomSheet.dismiss();
            }
        });
        view.findViewById(R.id.button_bottom_sheet_export_csv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exportResponse(".csv", CSVFileURI);
                exportBottomSheet.dismiss();
            }
        });
        exportBottomSheet.show();

        // Showing export ends multi-select mode so that the selection toolbar does not stay over
        // the list.
        if(isAnswerListLongPressEnabled) {
            resetAnswerListLongPressSelectionUI();
        }
    }

    /**
     * Sets up the individual response list and keeps the score card container for setScoreCard.
     */
    private void initializeIndividualAnswerViews() {
        individualRecyclerView = findViewById(R.id.recycle_view_form_response_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        individualRecyclerView.setLayoutManager(linearLayoutManager);
        scoreCardView = findViewById(R.id.score_card_container);
    }

    /**
     * Takes the total from the current respondentArray and attaches the delete handler. It resets
     * the seek bar before rendering, so the count and bounds reflect deletions and filters.
     */
    private void updateIndividualResponsesViews() {
        // create and display the static viewList for individual formResponses view
        totalResponses = respondentArray.length();
        // set delete button view on-click listener
        findViewById(R.id.button_response_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showResponseDeleteAlert();
            }
        });
        // The seek bar is set up even when there are no responses, and displayResponses runs only
        // for a non-empty array.
        initializeSeekBar();
        if (respondentArray != null && respondentArray.length() > 0) {
            displayResponses();
        }
    }

    /**
     * Maps the 1-based seek bar to the 0-based responseIndex. With 5 responses the max is 5;
     * progress 3 shows index 2.
     */
    private void initializeSeekBar() {
        responseSeekBar = findViewById(R.id.seekbar_response_view);
        responseSeekBar.setMax(totalResponses);
        responseSeekBar.setProgress(responseIndex + 1);
        responseSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Progress 0 has no response, so it is snapped to 1. That call reports progress 1
                // again, which selects index 0.
                if (i == 0) {
                    seekBar.setProgress(1);
                } else {
                    responseIndex = i - 1;
                    displayResponses();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                //unused
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                //unused
            }
        });
    }

    /**
     * Renders respondentArray at responseIndex: submit time, user title, counter, score card and
     * one row per question. A JSON error anywhere stops rendering and leaves earlier fields
     * already updated.
     */
    private void displayResponses() {
        try {

            final JSONObject currentResponse = respondentArray.getJSONObject(responseIndex); /*Represents the singular object from the respondent array which is traced for the currently seen individual formResponses.*/
            try {
                ((TextView) findViewById(R.id.txt_form_submit_time)).setText(Helper.convertMillisToDateTime(this, Long.parseLong((currentResponse.getString("submit_time"))), true));
            } catch (NumberFormatException exception) {
                //not of millis form;
            }
            // A submit_time that is not numeric leaves the previous time text on screen.
            individualFormItems = new JSONArray();
            individualFormItems = currentResponse.getJSONArray("responses");
            ((TorraFenTextView) findViewById(R.id.txt_user_title)).setText(currentResponse.getJSONObject("quiz_data").getJSONObject("user_info").getString("user_info_1"));
            // The counter is set before the score card, so it stays updated even if the results
            // object is missing and throws.
            setResponseCount();
            setScoreCard(currentResponse.getJSONObject("quiz_data").getJSONObject("results"));
            // answerResultList is built before the adapter is created. A response with no answers
            // shows the no-response text and hides the floating button.
            if (individualFormItems != null && individualFormItems.length() > 0) {
                answerResultList = prepareAnswerResultList();
                AnswerIndividualAdapter answerIndividualAdapter = new AnswerIndividualAdapter(this, questionArray, new CustomMarkButtonListener() {
                    @Override
                    public void onClick(int position, JSONObject answer, String marks_value, String custom_marks_value) {

                        try {
                            Helper.sendFirebaseEvent(AnswerAnalyzeActivity.this, "Quizv2_custom_mark_edit_button");
                            /* Making a copy of the original respondentArray */
                            JSONArray oldRespondentArray = new JSONArray(respondentArray.toString());
                            // The deep string copy and the saved publish flag let the dismiss
                            // handler detect whether the dialog changed any marks or the publish
                            // state.
                            boolean tempIsPublishStatus = isPublish;

                            /* Creating an instance of Builder-pattern model to reduce parameters in constructor */
                            IndividualAnswerEvaluationDialog.IndividualAnswerEvaluationDialogBuilder builder = new IndividualAnswerEvaluationDialog.IndividualAnswerEvaluationDialogBuilder();
                            /* Initializing the builder-pattern class with values and listeners */
                            builder.answerSheetId = currentResponse.getString("_id");
                            // The dialog receives the tapped row, the current response index and
                            // the live respondentArray, and returns an updated array on dismiss.
                            builder.position = position;
                            builder.questionArray = questionArray;
                            builder.responseIndex = responseIndex;
                            builder.respondentArray = respondentArray;

                            /* Methods triggered on Dialog's dismiss */
                            IAnswerEvaluationDialogDismissListener answerEvaluationDialogDismissListener = new IAnswerEvaluationDialogDismissListener() {
                                @Override
                                public void onDismissEvent(JSONArray answerArrayOutput) {

                                    /* Updating respondentArray if there is any changes in the old one */
                                    if(!oldRespondentArray.toString().equals(answerArrayOutput.toString())) {

                                        // Results are recalculated only for the edited response,
                                        // so its score card reflects the new marks before
                                        // displayResponses redraws it.
                                        respondentArray = answerArrayOutput;
                                            /* Updating the quiz_data results when any marks-value/custom-marks is added through the dialog */
                                        try {
                                            respondentArray.getJSONObject(builder.responseIndex).getJSONObject("quiz_data").put("results", new QuizV2ResultCalculator().calculateResult(questionArray, respondentArray.getJSONObject(responseIndex).getJSONArray("responses")));
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                        /* Refreshing the individual forms UI if respondentArray is updated */
                                        displayResponses();
                                    }

                                    // A publish state changed inside the dialog is written to the
                                    // offline quiz list and reported to the caller.
                                    if(tempIsPublishStatus != isPublish) {
                                        updateQuizPublishStatusOffline();
                                    }

                                }
                            };

                            /* Passing the listener as a interface object */
                            builder.answerEvaluationDialogDismissListener = answerEvaluationDialogDismissListener;
                            /* Displaying the dialog */
                            new IndividualAnswerEvaluationDialog(AnswerAnalyzeActivity.this, builder).show();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
                // A new adapter is created on every render, which brings in the current
                // questionArray.
                individualRecyclerView.setAdapter(answerIndividualAdapter);
                findViewById(R.id.txt_no_response_view).setVisibility(View.GONE);
                findViewById(R.id.btn_float).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.txt_no_response_view).setVisibility(View.VISIBLE);
                findViewById(R.id.btn_float).setVisibility(View.GONE);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A results object with is_evaluated set to false shows the pending panel and returns before
     * reading any totals. A missing is_evaluated key is treated as evaluated.
     */
    private void setScoreCard(JSONObject results) throws JSONException {

        /*
         *
         * For non-evaluated forms
         * */
        if (results.has("is_evaluated") && !results.getBoolean("is_evaluated")) {
            // The pending panel and the score card panel are shown one at a time.
            scoreCardView.findViewById(R.id.linear_layout_pending_info_container).setVisibility(View.VISIBLE);
            scoreCardView.findViewById(R.id.linear_layout_score_card_container).setVisibility(View.GONE);
            return;
        } else {
            scoreCardView.findViewById(R.id.linear_layout_pending_info_container).setVisibility(View.GONE);
            scoreCardView.findViewById(R.id.linear_layout_score_card_container).setVisibility(View.VISIBLE);
        }
        /*
         *
         * Run below code for evaluated forms.
         * */
        CircleProgressBar circularProgressBar_scorePercentage = scoreCardView.findViewById(R.id.circular_progress_score_summary_percentage);
        // total, correct, wrong and skipped must be present for an evaluated response, otherwise
        // getInt throws to displayResponses.
        int total = results.getInt("total");
        int correct = results.getInt("correct");
        int wrong = results.getInt("wrong");
        int skipped = results.getInt("skipped");
        // The correct percentage sets the score colour, for example 85 falls in the 80–90 band.
        // The same colour is used for both circular bars.
        float percentage = Helper.calculatePercentage(total, correct);
        int percentageColor = Color.parseColor(getScoreColor(percentage));
        circularProgressBar_scorePercentage.setProgressWithAnimation(percentage); /* set progress animation */
        circularProgressBar_scorePercentage.setColor(percentageColor);
        // With pattern "0.#" the large label has at most one decimal, for example 50.0 becomes
        // "50". The smaller percentage labels use the float's plain string form.
        DecimalFormat formatter = new DecimalFormat("0.#");
        ((TorraFenBoldTextView) scoreCardView.findViewById(R.id.txt_score_percentage)).setText(formatter.format(percentage) + "%");
        ((TorraFenTextView) scoreCardView.findViewById(R.id.txt_score_value)).setText(String.valueOf(correct));
        ((TorraFenTextView) scoreCardView.findViewById(R.id.txt_score_total)).setText(String.valueOf(total));
        ((TorraFenTextView) scoreCardView.findViewById(R.id.txt_score_correct_percentage)).setText(String.valueOf(percentage + "%"));
        ((TorraFenTextView) scoreCardView.findViewById(R.id.txt_score_correct_count)).setText(String.valueOf(correct));
        ((TorraFenTextView) scoreCardView.findViewById(R.id.txt_score_wrong_percentage)).setText(String.valueOf(Helper.calculatePercentage(total, wrong) + "%"));
        ((TorraFenTextView) scoreCardView.findViewById(R.id.txt_score_wrong_count)).setText(String.valueOf(wrong));
        ((TorraFenTextView) scoreCardView.findViewById(R.id.txt_score_skipped_percentage)).setText(String.valueOf(Helper.calculatePercentage(total, skipped) + "%"));
        ((TorraFenTextView) scoreCardView.findViewById(R.id.txt_score_skipped_count)).setText(String.valueOf(skipped));

        // The second bar is filled to 100 and only coloured, so it acts as a coloured ring around
        // the score.
        CircleProgressBar circularProgressBar_score = scoreCardView.findViewById(R.id.circular_progress_score_value);
        circularProgressBar_score.setColor(percentageColor);
        circularProgressBar_score.setProgress(100f);

        /*
        * Check whether its a choice-question-only quiz or not.
        * */
        if(isChoiceQuestionOnlyQuiz(questionArray)) {
            // The correct, wrong and skipped breakdown is made visible only for quizzes whose
            // questions are all choice types.
            scoreCardView.findViewById(R.id.linear_layout_score_denomination).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns true only when every question is SECTION, MULTIPLE_CHOICE or DROPDOWN_CHOICE. An
     * empty array returns true, and a JSON error returns false.
     */
    private boolean isChoiceQuestionOnlyQuiz(JSONArray questionArray) {
        try {
            for(int i = 0; i < questionArray.length(); i++) {
                JSONObject question = questionArray.getJSONObject(i);
                if(
                        !(
                                question.getString("type").equals("SECTION") ||
                                question.getString("type").equals("MULTIPLE_CHOICE") ||
                                question.getString("type").equals("DROPDOWN_CHOICE")
                        )
                ) {
                    return false;
                }
            }
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Shows the 1-based position over the total, for example "3 / 10" for index 2 of 10.
     */
    private void setResponseCount() {
        ((TorraFenTextView) findViewById(R.id.txt_response_count)).setText(String.valueOf(responseIndex + 1) + " / " + String.valueOf(totalResponses));
    }

    public void shareOption(View view) {
        shareAnswerSheetLink();
    }

    /**
     * Shares a text made of the form title, the respondent's displayed title and a link built from
     * QUIZ_BASE_URL, "/answer-sheet/" and the current response's _id.
     */
    private void shareAnswerSheetLink() {
        try {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            String sharedTextBody = ((TorraFenTextView)findViewById(R.id.txt_user_title)).getText() + "\n"
                    + AppConstants.QUIZ_BASE_URL + "/answer-sheet/" + respondentArray.getJSONObject(responseIndex).getString("_id");
            sendIntent.putExtra(Intent.EXTRA_TEXT, getIntent().getStringExtra("FORM_TITLE") + " - " + sharedTextBody + "\n\n" + "Shared from \"forms.example\"");
            sendIntent.setType("text/plain");
            startActivity(sendIntent);
            Helper.sendFirebaseEvent(this, "quiz_share_link ");
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Builds a numbered plain-text list of the current response's answers. Numbering follows the
     * order of the responses, not of the questions. Question text comes from getQuestionText, and
     * an empty or unknown answer is replaced by the no_answer string.
     */
    public String getResponseData() throws JSONException {
        StringBuilder response = new StringBuilder();
        if (individualFormItems != null && individualFormItems.length() > 0) {
            for (int i = 0; i < individualFormItems.length(); i++) {

                JSONObject item = individualFormItems.getJSONObject(i);

                response.append("\n\n").append(i + 1).append(". ").append(this.getQuestionText(item.getString("question_id"))).append("\n");

                String userAnswer;
                // "choices" becomes one bullet line per option label, "choice" becomes a single
                // label, and "text" is used as it is. An item with none of these counts as no
                // answer.
                if (item.has("choices")) {

                    JSONArray choices = item.getJSONArray("choices");
                    StringBuilder choiceResult = new StringBuilder();
                    for (int j = 0; j < choices.length(); j++) {
                        choiceResult.append("* ");
                        choiceResult.append(Helper.getQuestionOptionObject(item.getString("question_id"), choices.getString(j), questionArray).getString("label")).append("\n");

                    }
                    userAnswer = choiceResult.toString();
                } else if (item.has("choice")) {
                    userAnswer = Helper.getQuestionOptionObject(item.getString("question_id"), item.getString("choice"), questionArray).getString("label");
                } else if (item.has("text")) {
                    userAnswer = item.getString("text");
                } else {
                    userAnswer = "";
                }

                if (userAnswer.length() == 0) {
                    userAnswer = getString(R.string.no_answer);
                }

                response.append(getString(R.string.answer) + ": ").append(userAnswer);
            }
        }
        return response.toString();
    }

    /**
     * Hides the tapped swipe guide and brings back the floating button.
     */
    public void onClickResponseSwipeGuide(View view) {
        view.setVisibility(View.GONE);
        findViewById(R.id.btn_float).setVisibility(View.VISIBLE);
    }

    /**
     * Looks up a question title by a case-insensitive _id match. It returns an empty string when
     * no question matches or a JSON error occurs.
     */
    private String getQuestionText(String questionID) {
        try {
            for (int i = 0; i < questionArray.length(); i++) {
                JSONObject question = questionArray.getJSONObject(i);
                if (question.getString("_id").equalsIgnoreCase(questionID)) {
                    return question.getString("title");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Nothing extra is saved, because onCreate fetches everything again from the server.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Advances only when a later response exists. The index is incremented before setProgress, so
     * the seek bar listener, which derives the index from progress, arrives at the same value.
     */
    public void moveToNextResponse(View view) {
        if (respondentArray != null && respondentArray.length() > 0 && (respondentArray.length() - 1) > responseIndex) {
            individualRecyclerView.startAnimation(AnimationUtils.loadAnimation(this, R.anim.swipe_right_to_left));
            responseSeekBar.setProgress((++responseIndex) + 1);
            displayResponses();
        }
    }

    /**
     * Goes back only while the index is above 0, and decrements before setting progress for the
     * same reason as moveToNextResponse.
     */
    public void moveToPreviousResponse(View view) {
        if (responseIndex > 0) {
            individualRecyclerView.startAnimation(AnimationUtils.loadAnimation(this, R.anim.swipe_left_to_right));
            responseSeekBar.setProgress((--responseIndex) + 1);
            displayResponses();
        }
    }

    /**
     * Confirms before deleting the response currently shown in the individual view.
     */
    private void showResponseDeleteAlert() {
        PictureStyleModel model = new PictureStyleModel();
        model.title = getString(R.string.delete_response);
        model.message = getString(R.string.delete_response_alert);
        model.positiveButtonText = getString(R.string.delete);
        model.negativeButtonText = getString(R.string.cancel);
        model.imageId = R.drawable.ic_delete_vector;
        PictureCardStyleDialog pictureCardStyleDialog = new PictureCardStyleDialog(this, model);

        model.pictureCardClickListener = new IPictureCardClickListener() {
            @Override
            public void triggerPositiveButtonAction() {
                triggerIndividualResponseDelete();
                pictureCardStyleDialog.dismiss();
            }

            @Override
            public void triggerNegativeButtonAction() {
                pictureCardStyleDialog.dismiss();
            }
        };

        pictureCardStyleDialog.show();
        pictureCardStyleDialog.setPositiveButtonColor(Color.parseColor("#f44336"));
    }

    /**
     * Sends form_id and the current response's _id to the server. The id is read before the
     * request, so a later change of index does not change which response is removed locally.
     */
    private void triggerIndividualResponseDelete() {
        try {
            final BoxLoadingDialog boxLoadingDialog = new BoxLoadingDialog(this);
            boxLoadingDialog.setLoadingMessage(getString(R.string.deleting));
            boxLoadingDialog.show();

            final String responseId = respondentArray.getJSONObject(responseIndex).getString("_id");
            JSONObject deleteResponse = new JSONObject();
            deleteResponse.put("form_id", getIntent().getStringExtra("INTENT_FORM_ID"));
            deleteResponse.put("response_id", responseId);
            quizAPIService.deleteAnswer(deleteResponse, new IQuizAPIListener() {
                @Override
                public void onSuccess(JSONObject response) {
                    try {
                        // The server's "result" flag decides success; false only shows a failure
                        // toast. The loading dialog is dismissed on every path.
                        if (response.getBoolean("result")) {
                            Toast.makeText(AnswerAnalyzeActivity.this, getString(R.string.deleted), Toast.LENGTH_SHORT).show();
                            handleDeleteSuccess(responseId);
                            Helper.sendFirebaseEvent(AnswerAnalyzeActivity.this, "quiz_delete_ind");
                        } else {
                            Toast.makeText(AnswerAnalyzeActivity.this, getString(R.string.failed), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    boxLoadingDialog.dismiss();
                }

                @Override
                public void onFailure(Integer statusCode) {
                    boxLoadingDialog.dismiss();
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reduces the total, removes the response locally and keeps the index in range. For example,
     * deleting the last of 5 while viewing index 4 leaves 4 responses and moves to index 3. If
     * none remain, the view returns to the summary.
     */
    private void handleDeleteSuccess(String responseId) {
        if (responseId != null) {
            totalResponses -= 1;
            updateLocalRespondentArray();
            if (respondentArray != null && respondentArray.length() > 0) {
                if (responseIndex >= respondentArray.length()) { /*Moving to the previous response if the user has deleted the last response*/
                    responseIndex = respondentArray.length() - 1;
                } else if (responseIndex < 0) {
                    responseIndex = 0;
                }
                // The seek bar's maximum is lowered before rendering, so the slider cannot reach a
                // position past the end of the array.
                responseSeekBar.setMax(totalResponses);
                displayResponses();
            } else {
                onClickPageChange(summaryView);
            }
        }
        // Reduces the offline count by one and refreshes the summary list. If the badge now reads
        // 0, refreshAnswersList finishes the screen.
        updateFormResponseCountInFormList(1, true);
        refreshAnswersList(respondentArray);
    }

    /**
     * Must run while responseIndex still points at the deleted response. The id is removed from
     * the pre-search and unfiltered copies by _id, and from the displayed array by position. The
     * badge source follows the same search/filter rule as multi-delete.
     */
    private void updateLocalRespondentArray() {
        try {
            JSONArray respondentArrayNew = new JSONArray();
            final String responseId = respondentArray.getJSONObject(responseIndex).getString("_id");
            tempRespondentArray = deleteRespondentByID(tempRespondentArray, responseId); /*when deletion happens in a search-result to reflect the changes in the actual respondedArray which is returned by the API*/
            initialRespondentArray = deleteRespondentByID(initialRespondentArray, responseId);
            // Builds a new array, because the array is rebuilt without the entry at responseIndex
            // instead of being modified.
            for (int i = 0; i < respondentArray.length(); i++) {
                if(responseIndex != i) {
                    respondentArrayNew.put(respondentArray.getJSONObject(i));
                }
            }
            respondentArray = respondentArrayNew;
            if(isSearchEnabled) {
                updateSummaryResponseCount(tempRespondentArray);
            } else {
                if(isFilterApplied()) {
                    updateSummaryResponseCount(initialRespondentArray);
                } else {
                    updateSummaryResponseCount(respondentArray);
                }
            }

            resetDownloadedFileUri();
        } catch (JSONException exception) {
            // do nothing;
        }
    }

    /**
     * Returns a new array without entries whose _id matches case-insensitively. A JSON error stops
     * the copy and returns what was collected so far.
     */
    private JSONArray deleteRespondentByID(JSONArray responseArray, String deleteResponse) {
        JSONArray filteredArray = new JSONArray();
        try {
            for (int i = 0; i < responseArray.length(); i++) {
                JSONObject respondent = responseArray.getJSONObject(i);
                if(!respondent.getString("_id").equalsIgnoreCase(deleteResponse)) {
                    filteredArray.put(respondent);
                }
            }
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        return filteredArray;
    }

    /**
     * Updates this form's response_count in the offline quiz list. A delete subtracts count, so 10
     * with 3 deleted becomes 7, while a fetch stores count as the new value.
     */
    private void updateFormResponseCountInFormList(int count, boolean isDeleteOperation) {
        try {
            final JSONArray formArray = QuizRepository.getQuizListOffline(this);
            FormDataResultModel resultModel = Helper.getFormDataById(getIntent().getStringExtra("INTENT_FORM_ID"), formArray);
            if (resultModel != null) {
                if(isDeleteOperation) {
                    int existingResponseCount = formArray.getJSONObject(resultModel.formIndex).getInt("response_count");
                    formArray.getJSONObject(resultModel.formIndex).put("response_count", existingResponseCount - count);
                } else {
                    formArray.getJSONObject(resultModel.formIndex).put("response_count", count);
                }

                JSONObject modifiedForm = formArray.getJSONObject(resultModel.formIndex);
                QuizRepository.saveQuizListOffline(AnswerAnalyzeActivity.this, formArray);
                // The changed form is returned with result code 4005. Nothing is set if the form
                // is not found in the offline list.
                Intent result = new Intent();
                result.putExtra("INTENT_SELECTED_FORM_DATA", modifiedForm.toString());
                setResult(4005, result);
            }
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Greys all three tabs and then highlights and opens the one passed in. The publish and
     * individual tabs check first that there are responses, and both leave multi-select mode.
     */
    public void onClickPageChange(View view) {

        ((ImageView) findViewById(R.id.button_response_summary_icon)).setImageResource(R.drawable.ic_overview_grey);
        ((ImageView) findViewById(R.id.button_response_individual_icon)).setImageResource(R.drawable.ic_individual_grey);
        ((ImageView) findViewById(R.id.button_publish_icon)).setImageResource(R.drawable.ic_publish_grey);
        ((TextView) findViewById(R.id.button_response_summary_title)).setTextColor(getResources().getColor(R.color.colorGrey));
        ((TextView) findViewById(R.id.button_response_individual_title)).setTextColor(getResources().getColor(R.color.colorGrey));
        ((TextView) findViewById(R.id.button_publish_title)).setTextColor(getResources().getColor(R.color.colorGrey));

        // The badge is reshaped from its own text with the same 99 threshold as
        // updateSummaryResponseCount, so the text must already hold a number.
        if (summaryView.equals(view)) {
            ((ImageView) findViewById(R.id.button_response_summary_icon)).setImageResource(R.drawable.ic_overview);
            ((TextView) findViewById(R.id.button_response_summary_title)).setTextColor(getResources().getColor(R.color.colorPrimaryDark));
            findViewById(R.id.layout_container_summary_response).setVisibility(View.VISIBLE);
            findViewById(R.id.layout_container_individual_response).setVisibility(View.GONE);

            ((TextView) findViewById(R.id.response_count_icon)).setTextColor(Color.parseColor("#ffffff"));

            if (Integer.parseInt(((TextView) findViewById(R.id.response_count_icon)).getText().toString()) > 99) {
                ((TextView) findViewById(R.id.response_count_icon)).setBackground(getDrawable(R.drawable.round_corner_background_dark));
                ((TextView) findViewById(R.id.response_count_icon)).setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
            } else {
                ((TextView) findViewById(R.id.response_count_icon)).setBackground(getDrawable(R.drawable.circle_background_primary_stroke));
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
                ((TextView) findViewById(R.id.response_count_icon)).setLayoutParams(layoutParams);
            }

            // Pushes data changed in the individual view into the summary adapter before the list
            // is refreshed.
            if (isIndividualResponseViewed) {
                setAnswerSummaryAdapter();
            }
            isIndividualResponseViewed = false;
            updateQuizSummaryListUI();
        } else if(publishView.equals(view)) {
            if (respondentArray.length() > 0) {
                ((ImageView) findViewById(R.id.button_publish_icon)).setImageResource(R.drawable.ic_publish_dark_vector);
                ((TextView) findViewById(R.id.button_publish_title)).setTextColor(getColor(R.color.colorPrimaryDark));

                // An already published quiz shows the success dialog. Otherwise, pending
                // evaluations are reported first, and only when none remain is the publish
                // confirmation shown.
                if(isPublish) {
                    showPublishSuccessDialog();
                } else {
                    int unEvaluatedCount = validateAllAnswersForUnEvaluatedQuestions();
                    if(unEvaluatedCount > 0) {
                        showUnevaluatedAlertDialog(unEvaluatedCount);
                    } else {
                        showPublishConfirmationAlertDialog();
                    }
                }

            } else {
                Toast.makeText(this, getString(R.string.no_answer), Toast.LENGTH_SHORT).show();
            }

            if(isAnswerListLongPressEnabled) {
                resetAnswerListLongPressSelectionUI();
            }

        } else if (individualView.equals(view)) {
            // The individual view needs at least one response. Otherwise a snackbar appears and
            // the summary tab is highlighted again, because the summary container stays visible.
            if (respondentArray.length() > 0) {

                ((ImageView) findViewById(R.id.button_response_individual_icon)).setImageResource(R.drawable.ic_person_dark_vector);
                ((TextView) findViewById(R.id.button_response_individual_title)).setTextColor(getResources().getColor(R.color.colorPrimaryDark));

                findViewById(R.id.layout_container_individual_response).setVisibility(View.VISIBLE);
                findViewById(R.id.layout_container_summary_response).setVisibility(View.GONE);
                updateIndividualResponsesViews();
                isIndividualResponseViewed = true;

            } else {
                Snackbar.make(findViewById(R.id.layout_container_responses), getString(R.string.no_answer), Snackbar.LENGTH_SHORT).show();
                ((ImageView) findViewById(R.id.button_response_summary_icon)).setImageResource(R.drawable.ic_overview);
                ((TextView) findViewById(R.id.button_response_summary_title)).setTextColor(getResources().getColor(R.color.colorPrimaryDark));
            }

            if(isAnswerListLongPressEnabled) {
                resetAnswerListLongPressSelectionUI();
            }
        }
    }

    /**
     * Asks for confirmation before publishing. Publishing starts only when the device is online;
     * otherwise the dialog stays open with a toast.
     */
    private void showPublishConfirmationAlertDialog() {
        PictureStyleModel model = new PictureStyleModel();
        model.title = getString(R.string.publish);
        model.message = getString(R.string.publish_description) + getString(R.string.publish_description_note);
        model.positiveButtonText = getString(R.string.publish);
        model.negativeButtonText = getString(R.string.cancel);
        model.imageId = R.drawable.ic_publish_white;
        PictureCardStyleDialog pictureCardStyleDialog = new PictureCardStyleDialog(this, model);

        model.pictureCardClickListener = new IPictureCardClickListener() {
            @Override
            public void triggerPositiveButtonAction() {
                if(Helper.isDeviceOnline(AnswerAnalyzeActivity.this)) {
                    Helper.sendFirebaseEvent(AnswerAnalyzeActivity.this, "quizv2_publish_confirmation_publish");
                    pictureCardStyleDialog.dismiss();
                    callPublishResultAPI();
                } else {
                    Toast.makeText(AnswerAnalyzeActivity.this, getString(R.string.no_connection), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void triggerNegativeButtonAction() {
                pictureCardStyleDialog.dismiss();
            }
        };

        // Any dismissal, whether cancel or publish, returns the tab bar to the summary, because
        // the publish tab was highlighted when this dialog opened.
        pictureCardStyleDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                onClickPageChange(summaryView);
                /* Sending Firebase-event to track cancel operation */
                Helper.sendFirebaseEvent(AnswerAnalyzeActivity.this, "quizv2_publish_confirmation_cancel");
            }
        });

        /* Sending Firebase-event to track the publish-confirmation alert */
        pictureCardStyleDialog.show();
        Helper.sendFirebaseEvent(this, "quizv2_show_publish_confirmation_alert_dialog");
        pictureCardStyleDialog.show();
        pictureCardStyleDialog.setPositiveButtonColor(Color.parseColor("#004ba0"));
    }

    /**
     * Sends the quiz id to publish results. Only a true "result" sets isPublish, writes it offline
     * and shows the success dialog. The loading dialog is dismissed on every path.
     */
    public void callPublishResultAPI() {
        BoxLoadingDialog loadingDialog = new BoxLoadingDialog(this);
        loadingDialog.setLoadingMessage(getString(R.string.publishing));
        loadingDialog.show();
        JSONObject requestBody = new JSONObject();
        try {
            requestBody.put("quiz_id", getIntent().getStringExtra("INTENT_FORM_ID"));
            quizAPIService.publishResults(requestBody, new IQuizAPIListener() {
                @Override
                public void onSuccess(JSONObject response) {
                    try {
                        if(response.getBoolean("result")) {
                            /* Sending firebase-ga event for successful publish action */
                            Helper.sendFirebaseEvent(AnswerAnalyzeActivity.this, "quizv2_publish_success");
                            isPublish = true;
                            updateQuizPublishStatusOffline();
                            showPublishSuccessDialog();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    dismissLoadingDialog();
                }

                @Override
                public void onFailure(Integer statusCode) {
                    dismissLoadingDialog();
                }

                // Dismissal is posted to the UI thread and skipped once the activity is finishing.
                private void dismissLoadingDialog() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (!isFinishing()) {
                                loadingDialog.dismiss();
                            }
                        }
                    });

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the current isPublish into this form's offline entry and returns the changed form
     * with result code 4005, in the same way as the response count update.
     */
    public void updateQuizPublishStatusOffline() {
        try {
            final JSONArray formArray = QuizRepository.getQuizListOffline(this);
            FormDataResultModel resultModel = Helper.getFormDataById(getIntent().getStringExtra("INTENT_FORM_ID"), formArray);
            if (resultModel != null) {
                formArray.getJSONObject(resultModel.formIndex).put("is_publish", isPublish);
                JSONObject modifiedForm = formArray.getJSONObject(resultModel.formIndex);
                QuizRepository.saveQuizListOffline(AnswerAnalyzeActivity.this, formArray);
                Intent result = new Intent();
                result.putExtra("INTENT_SELECTED_FORM_DATA", modifiedForm.toString());
                setResult(4005, result);
            }
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
    }

    /**
     * The transparent window background lets the custom card layout provide the dialog's shape.
     * Closing the dialog returns to the summary tab.
     */
    private void showPublishSuccessDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.layout_inflate_quiz_publish_success_dialog, null);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        Window window = dialog.getWindow();
        if(window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                onClickPageChange(summaryView);
            }
        });
        view.findViewById(R.id.button_results_publish_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
        Helper.sendFirebaseEvent(AnswerAnalyzeActivity.this, "Quizv2_show_publish_success_dialog");
    }

    /**
     * Back from the individual view returns to the summary with fresh data. On the summary it
     * first leaves multi-select mode, and only otherwise leaves the screen.
     */
    @Override
    public void onBackPressed() {
        if(isIndividualResponseViewed) {
            onClickPageChange(summaryView);
            setAnswerSummaryAdapter();
        } else {
            if(findViewById(R.id.layout_container_summary_response).getVisibility() == View.VISIBLE) {
                if(isAnswerListLongPressEnabled) {
                    resetAnswerListLongPressSelectionUI();
                } else {
                    super.onBackPressed();
                }
            } else {
                super.onBackPressed();
            }
        }
    }

    /**
     * Opens the download dialog for one format. A cached URI goes straight to the done state;
     * otherwise a download starts if the device is online.
     */
    private void exportResponse(String exportationExtension, Uri uri) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.layout_inflate_export_response_download_dialog, null);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        // The dialog cannot be cancelled while the download runs; initializeDownloadedDialogUI
        // makes it cancellable once the file is ready.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        view.findViewById(R.id.layout_download_progress_container).setVisibility(View.VISIBLE);
        dialog.show();
        if (uri == null) {
            if (Helper.isDeviceOnline(AnswerAnalyzeActivity.this)) {
                getExportQuizAnswerTask(exportationExtension, view, dialog).execute();
            } else {
                dialog.dismiss();
                Toast.makeText(AnswerAnalyzeActivity.this, R.string.no_connection, Toast.LENGTH_SHORT).show();
            }
        } else {
            initializeDownloadedDialogUI(uri, dialog, view, exportationExtension);
        }
    }

    /**
     * Starts the export for formId in the given format. A cancelled task shows a failure toast and
     * closes the dialog.
     */
    private ExportQuizAnswerTask getExportQuizAnswerTask(final String exportationExtension, final View downloadAlertDialogLayout, final AlertDialog downloadDialog) {
        return quizAPIService.exportAnswer(this, exportationExtension, formId, new IExportDownloadTaskListener() {
            @Override
            public void onCancel() {
                Toast.makeText(AnswerAnalyzeActivity.this, R.string.download_failed, Toast.LENGTH_LONG).show();
                downloadDialog.dismiss(); //dismiss the progress dialog
            }

            @Override
            public void onDownload(File outputFile) {
                final Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                        FileProvider.getUriForFile(AnswerAnalyzeActivity.this, getApplicationContext()
                                .getPackageName() + ".provider", outputFile) : Uri.fromFile(outputFile);
                initializeDownloadedDialogUI(uri, downloadDialog, downloadAlertDialogLayout, exportationExtension);
            }
        });
    }

    /**
     * Switches the dialog to its done state and takes the MIME type from the URI's extension for
     * the open and share intents. A known format's URI is cached so the next export of it skips
     * the download.
     */
    private void initializeDownloadedDialogUI(Uri uri, AlertDialog downloadDialog, View view, String exportationExtension) {
        downloadDialog.setCancelable(true);
        downloadDialog.setCanceledOnTouchOutside(true);
        view.findViewById(R.id.layout_download_progress_container).setVisibility(View.GONE);
        view.findViewById(R.id.layout_download_done_container).setVisibility(View.VISIBLE);
        String fileExtension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension);
        ImageView imageView = view.findViewById(R.id.img_downloaded_file_format);
        // An extension other than .xlsx, .pdf or .csv is shown but not cached.
        switch (exportationExtension) {
            case ".xlsx":
                XLSXFileURI = uri;
                imageView.setImageResource(R.drawable.ic_xlsx_icon);
                break;
            case ".pdf":
                PDFFileURI = uri;
                imageView.setImageResource(R.drawable.ic_pdf_icon);
                break;
            case ".csv":
                CSVFileURI = uri;
                imageView.setImageResource(R.drawable.ic_csv_icon);
                break;
            default:
                break;
        }
        Helper.sendFirebaseEvent(this, exportationExtension + "_quiz_export_success");
        ((TextView) view.findViewById(R.id.txt_downloaded_file_name)).setText((new File(uri.getPath())).getName());
        ((TextView) view.findViewById(R.id.txt_downloaded_file_path)).setText(getString(R.string.location) + ": " + uri.getPath());
        // Opening grants read access to the URI. When no app can handle the type, a failure toast
        // is shown instead of a crash.
        view.findViewById(R.id.button_downloaded_file_open).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(uri, type);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    startActivity(intent);
                    Helper.sendFirebaseEvent(AnswerAnalyzeActivity.this, exportationExtension + "_quiz_export_open");
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(AnswerAnalyzeActivity.this, R.string.failed, Toast.LENGTH_LONG).show();
                }
            }
        });
        view.findViewById(R.id.button_downloaded_dialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadDialog.dismiss();
            }
        });
        // Sharing sends the file as a stream with read permission, and handles a missing target
        // app with a toast.
        view.findViewById(R.id.button_downloaded_file_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                shareIntent.setType(type);
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                try {
                    startActivity(shareIntent);
                    Helper.sendFirebaseEvent(AnswerAnalyzeActivity.this, exportationExtension + "_quiz_export_share");
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(AnswerAnalyzeActivity.this, R.string.failed, Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Wraps the base context in the language chosen in the app, so this screen's resources use
     * that locale.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(Helper.setLocaleLanguage(base, Helper.getSelectedLanguage(base)));
    }

    /**
     * Builds one model per question, in question order. A question whose JSON fails is skipped, so
     * the list is then shorter than the question array.
     */
    private List<AnswerModel> prepareAnswerResultList() {
        List<AnswerModel> answerModelList = new ArrayList<>();
        for(int i = 0; i < questionArray.length(); i++) {
            try {
                AnswerModel answerModel = getAnswerByQuestionObject(questionArray.getJSONObject(i));
                answerModelList.add(answerModel);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return answerModelList;
    }

    /**
     * Finds the first answer item for the question. A choice shows its option label and turns red
     * when the option has no is_answer key, text is shown as it is, and an empty answer shows
     * no_answer in red. Marks are copied when present.
     */
    private AnswerModel getAnswerByQuestionObject(JSONObject question) throws JSONException {
        String userAnswer = "", attainedMarks = "";
        JSONObject optionObject = new JSONObject();
        int userAnswerColor = getColor(R.color.colorNearlyBlack);
        for(int i = 0; i < individualFormItems.length(); i++) {
            JSONObject individualFormItem = individualFormItems.getJSONObject(i);
            if (individualFormItem.getString("question_id").equals(question.getString("_id"))) {
                if (individualFormItem.has("choice") && individualFormItem.getString("choice").length() > 0) {
                    optionObject = Helper.getOptionObject(question, individualFormItem.getString("choice"));
                    if(optionObject.has("label")) {
                        userAnswer += optionObject.getString("label");
                    }

                    if(!optionObject.has("is_answer")) {
                        userAnswerColor = getColor(R.color.colorWrongRed);
                    }

                } else if (individualFormItem.has("text")) {
                    userAnswer += individualFormItem.getString("text");
                }

                if (userAnswer.length() == 0) {
                    userAnswer = getString(R.string.no_answer);
                    userAnswerColor = getColor(R.color.colorWrongRed);
                }

                if(individualFormItem.has("marks")) {
                    attainedMarks = String.valueOf(individualFormItem.getInt("marks"));
                }

                break;
            }
        }
        // A question with no matching answer item also shows no_answer, but keeps the default
        // colour because this branch does not set red.
        if(userAnswer.length() == 0) {
            userAnswer = getString(R.string.no_answer);
        }

        AnswerModel answerModel = new AnswerModel();
        answerModel.userAnswer = userAnswer;
        answerModel.color = userAnswerColor;
        answerModel.attainedMarks = attainedMarks;

        return answerModel;
    }

    /**
     * Re-sorts the current list with the chosen method and refreshes it through
     * updateQuizSummaryListUI. The choice is not written back to the preference here.
     */
    public void showAnswerSummarySortDialog(View view) {
        new AnswerSummarySortDialog(this, new IAnswerSortSelection() {
            @Override
            public void onSortOptionSelected(QuizAnswerListSort.SORT_METHOD sortMethod) {
                respondentArray = new QuizAnswerListSort().sort(respondentArray, sortMethod);
                updateQuizSummaryListUI();
            }
        }).show();
    }

    /**
     * Reports the number of unevaluated answers before publishing. Any way of closing the dialog
     * re-sorts the list and returns to the summary.
     */
    private void showUnevaluatedAlertDialog(int totalUnevaluatedCount) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.pending_evaluation) + " - " + String.valueOf(totalUnevaluatedCount));
        builder.setMessage(getString(R.string.pending_evaluation_alert_message));
        builder.setPositiveButton(getString(R.string.show_unevaluated), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Helper.sendFirebaseEvent(AnswerAnalyzeActivity.this, "quizv2_show_unevaluated_clicked");
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

                // Sorts alphabetically first and then by evaluation status, so evaluation status
                // sets the final order. Switching to the summary then pushes that order to the
                // adapter.
                QuizAnswerListSort quizAnswerListSort = new QuizAnswerListSort();
                respondentArray = quizAnswerListSort.sort(respondentArray, QuizAnswerListSort.SORT_METHOD.ALPHABETICAL_ORDER);
                respondentArray = quizAnswerListSort.sort(respondentArray, QuizAnswerListSort.SORT_METHOD.UNEVALUATED);
                onClickPageChange(summaryView);
            }
        });
        Helper.sendFirebaseEvent(this, "quizv2_show_unevaluated_alert_dialog");
    }

    /**
     * Counts respondents whose results explicitly have is_evaluated set to false. A missing
     * results object stops the count and returns the number found so far.
     */
    private int validateAllAnswersForUnEvaluatedQuestions() {
        int totalUnevaluatedAnswer = 0;
        try {

            for (int i = 0; i < respondentArray.length(); i++) {
                JSONObject results = respondentArray.getJSONObject(i).getJSONObject("quiz_data").getJSONObject("results");
                if(results.has("is_evaluated") && !results.getBoolean("is_evaluated")) {
                    totalUnevaluatedAnswer++;
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return totalUnevaluatedAnswer;
    }

    /**
     * Clearing the text fires the text watcher, which restores the saved list and refreshes the
     * adapter. Filter and sort reappear whatever the list's size.
     */
    private void resetSearchUI() {
        hideSoftKeyboard();
        searchEditText.setText("");
        findViewById(R.id.edt_toolbar_search).setVisibility(View.GONE);
        ((ImageView) findViewById(R.id.btn_answer_search)).setImageResource(R.drawable.ic_search_vector);
        findViewById(R.id.txt_survey_heart_form_response_title).setVisibility(View.VISIBLE);
        findViewById(R.id.layout_filter).setVisibility(View.VISIBLE);
        findViewById(R.id.btn_sort_summary).setVisibility(View.VISIBLE);
    }

    public void hideSoftKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View currentFocusedView = getCurrentFocus();
        // With no focused view a new view stands in; the call still goes ahead with that view's
        // window token.
        if (currentFocusedView == null) {
            currentFocusedView = new View(this);
        }
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(currentFocusedView.getWindowToken(), 0);
        }
    }

    /**
     * Captures the unfiltered base list only while no filter is active, so each new filter starts
     * from the full list rather than from earlier results. A dialog already showing is not
     * replaced.
     */
    public void showFilterOptionsDialog(View view) {

        if(!isFilterApplied()) {
            initialRespondentArray = respondentArray;
        }

        IFilterParameters filterParameters = new IFilterParameters() {
            @Override
            public void onFilterApplied(FilterResults results, ArrayList<FilterModel> filterModels, FilterTime filterTime) {
                // Stores the chosen filters for the next dialog, updates the badge and shows the
                // filtered array.
                previouslyAppliedFilters = filterModels;
                updateAppliedFiltersCount();
                respondentArray = results.filteredArray;
                setAnswerSummaryAdapter();

            }
        };

        if (filterDialog == null) {
            filterDialog = new FilterDialog(this, previouslyAppliedFilters, filterParameters, initialRespondentArray, questionArray);
            filterDialog.show();
        } else {
            if(!filterDialog.isShowing()) {
                filterDialog = new FilterDialog(this, previouslyAppliedFilters, filterParameters, initialRespondentArray, questionArray);
                filterDialog.show();
            }
        }
    }

    /**
     * The badge shows the number of filter models minus one, because the first entry is not
     * counted. For example, 3 models show "2". With one model or none the badge is hidden.
     */
    private void updateAppliedFiltersCount() {
        if(previouslyAppliedFilters != null && previouslyAppliedFilters.size() > 1) {
            ((TextView) findViewById(R.id.filters_count_icon)).setText(String.valueOf(previouslyAppliedFilters.size() - 1));
            ((TextView) findViewById(R.id.filters_count_icon)).setVisibility(View.VISIBLE);
            ((ImageView) findViewById(R.id.btn_answer_filter)).setBackgroundResource(R.drawable.circle_background_primary_dark);
        } else {
            ((TextView) findViewById(R.id.filters_count_icon)).setVisibility(View.GONE);
            ((ImageView) findViewById(R.id.btn_answer_filter)).setBackgroundResource(R.drawable.circle_background_black_transparent_onclick);
        }
    }

    /**
     * Returns false for no filters, or for exactly one model whose time selection equals the
     * life_time string. For example, life time plus one question filter counts as applied.
     */
    private boolean isFilterApplied() {
        if(previouslyAppliedFilters != null && previouslyAppliedFilters.size() > 0) {
            if(previouslyAppliedFilters.get(0).time != null &&
                    previouslyAppliedFilters.get(0).time.timeFilterSelected != null &&
                    previouslyAppliedFilters.get(0).time.timeFilterSelected.equalsIgnoreCase(getString(R.string.life_time)) &&
                    previouslyAppliedFilters.size() == 1) {

                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Maps a percentage to a colour code by bands: below 25, 25–40, 40–60, 60–80, 80–90 and
     * 90–100. A value above 100 or NaN matches no band and keeps the default, which is the same
     * code as the 40–60 band.
     */
    public static String getScoreColor(float percentage) {
        String colorCode = "#ffc107";
        if(percentage < 25) {
            colorCode = "#f44336";
        } else if(percentage >= 25 && percentage < 40) {
            colorCode = "#ff9800";
        } else if(percentage >= 40 && percentage < 60) {
            colorCode = "#ffc107";
        } else if(percentage >= 60 && percentage < 80) {
            colorCode = "#ffeb3b";
        } else if(percentage >= 80 && percentage < 90) {
            colorCode = "#8bc34a";
        } else if(percentage >= 90 && percentage <= 100) {
            colorCode = "#4caf50";
        }
        return colorCode;
    }
}
