/*
 * Builds a dialog that narrows the responses in respondentArray by a time range and by
 * per-question text conditions, and shows a live count of the matching responses. The working
 * state is tempFilterObjectList. Its index 0 holds the shared time filter filterModelTime, and its
 * later entries mirror filterModelQuestionList. Spinner picks, date picks and add or remove clicks
 * each rewrite that list and rerun ResponseFilter.getFilteredResponses over respondentArray and
 * questionsArray. onCreate wires the views first and restores any filters passed to the
 * constructor last. Only the apply button copies the working list into filterObjectList and hands
 * it, with the results and time, to IFilterParameters before closing.
 */
package com.torrafen.quiz.views.dialogs;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torrafen.R;
import com.torrafen.controllers.interfaces.IRecyclerViewListener;
import com.torrafen.controllers.util.Helper;
import com.torrafen.controllers.util.PreferenceStorage;
import com.torrafen.controllers.util.ResponseFilter;
import com.torrafen.models.FilterModel;
import com.torrafen.models.FilterResults;
import com.torrafen.models.FilterTime;
import com.torrafen.quiz.interfaces.IFilterParameters;
import com.torrafen.views.adapters.ResponseFilterAdapter;
import com.torrafen.refactor.views.customViews.TorraFenBoldTextView;
import com.torrafen.refactor.views.customViews.TorraFenEditTextView;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Keeps three lists. filterObjectList is the committed set. tempFilterObjectList is the working
 * set, with the time entry at index 0. filterModelQuestionList holds the question filters alone
 * and backs the RecyclerView rows.
 */
public class FilterDialog extends Dialog {

    /**
     * The single time-filter entry. Presets and custom dates change it in place and put it back at
     * index 0 of tempFilterObjectList rather than creating a new one.
     */
    private final FilterModel filterModelTime = new FilterModel();
    private TorraFenTextView selectedDateOption, fromDateCustom, toDateCustom;
    private RecyclerView recyclerViewQuestions;
    private IFilterParameters iFilterParameters;
    private ResponseFilterAdapter responseFilterAdapter;
    private ArrayList<FilterModel> filterModelQuestionList = new ArrayList<>();
    /**
     * The pending question filter. The question spinner sets questionId, questionTitle and model,
     * the operation spinner sets type, and the add-filter button copies all four into a new
     * FilterModel.
     */
    private String questionId;
    private String questionTitle;
    private String model;
    private String type;
    /**
     * Latest output of ResponseFilter; only the size of its filteredIndexes is shown here.
     */
    private FilterResults results = new FilterResults();
    private final JSONArray questionsArray;
    private final JSONArray respondentArray;
    private ArrayList<FilterModel> filterObjectList = new ArrayList<>();
    private ArrayList<FilterModel> tempFilterObjectList = new ArrayList<>();
    /**
     * Shared FilterTime that presets and custom dates overwrite field by field. The same object is
     * set on filterModelTime and passed to onFilterApplied.
     */
    private FilterTime time = new FilterTime();
    /**
     * Set while a saved custom range is restored, so the custom branch of
     * handleDateSpinnerSelection keeps the restored label instead of clearing it. That branch sets
     * it back to false.
     */
    private boolean isSavedCustomDateDisplayed = false;
    private final String TO_TIME = "To";
    /**
     * Pattern for the day strings shown in the date fields and passed to Helper.getMillisFromDate.
     * It has no time-of-day fields, so two picks of the same day give the same string.
     */
    private final String DATE_FORMAT = "dd-MM-yyyy";

    /**
     * Copies the given filters into this dialog's own lists, so later clearing leaves the caller's
     * list untouched, though the FilterModel objects themselves are shared. A null or empty list
     * leaves all three lists empty. The first entry's model is read with contains, so it must be
     * non-null. When it contains TIME, that entry is dropped from the question list only and stays
     * at index 0 of the working list.
     */
    public FilterDialog(Context context, ArrayList<FilterModel> filterObjectList, IFilterParameters iFilterParameters, JSONArray respondentArray, JSONArray questionsArray) {
        super(context);
        this.respondentArray = respondentArray;
        this.iFilterParameters = iFilterParameters;
        if(filterObjectList!=null && filterObjectList.size()>0) {
            this.filterObjectList.addAll(filterObjectList);
            tempFilterObjectList.clear();
            tempFilterObjectList.addAll(this.filterObjectList);
            filterModelQuestionList.addAll(filterObjectList);
            if(filterModelQuestionList.get(0).model.contains("TIME")) {
                filterModelQuestionList.remove(0);
            }
        }
        this.questionsArray = questionsArray;
    }

    /**
     * Order matters here. Views are looked up before the helpers that use them. The date spinner
     * gets its listener in setupFilterByDate before handleExistingFilterData selects a saved
     * option. The adapter exists before the restore step rebuilds it. prepareDefaultDateOptions is
     * called again for the restore and gives a new list in the same order, so its indexes match
     * the spinner's.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_filter_feature);
        selectedDateOption = findViewById(R.id.selected_time_value);
        fromDateCustom = findViewById(R.id.from_date);
        toDateCustom = findViewById(R.id.to_date);
        recyclerViewQuestions = findViewById(R.id.recycler_filter_operations);
        Spinner spinnerDate = findViewById(R.id.date_spinner);
        adjustKeyboard();
        setDialogHeightWidth();
        initializeFilterListUI();
        setupFilterByDate(spinnerDate);
        setupFilterByQuestion();
        handleGeneralButtonEvents();
        handleExistingFilterData(prepareDefaultDateOptions(), spinnerDate);

    }

    /**
     * Sizes the window to 90% of the display in each direction, truncated to whole pixels; a 1080
     * by 2400 display gives a 972 by 2160 dialog. With no window or window manager, the layout's
     * own size stays.
     */
    private void setDialogHeightWidth() {
        if(getWindow()!=null && getWindow().getWindowManager()!=null) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindow().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

            int deviceWidth = displayMetrics.widthPixels;
            int deviceHeight = displayMetrics.heightPixels;

            getWindow().setLayout((int) (deviceWidth*0.9), (int) (deviceHeight*0.9));
        }
    }

    /**
     * Keeps the soft keyboard hidden when the dialog opens, even though the dialog holds a text
     * field.
     */
    private void adjustKeyboard() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    /**
     * Binds the question-only list to the RecyclerView. Removing a row rebuilds the working list
     * as filterModelTime followed by the remaining question filters, so the time entry stays at
     * index 0 whichever row was removed. The match count is then recomputed at once.
     * handleExistingFilterData calls this again, which replaces the adapter and its listener.
     */
    private void initializeFilterListUI() {
        responseFilterAdapter = new ResponseFilterAdapter(getContext(), filterModelQuestionList, new IRecyclerViewListener() {
            @Override
            public void onItemClickListener(int position, View v) {
                filterModelQuestionList.remove(position);
                tempFilterObjectList.clear();
                tempFilterObjectList.add(0, filterModelTime);
                tempFilterObjectList.addAll(filterModelQuestionList);
                responseFilterAdapter.updateFiltersList(filterModelQuestionList);
                results = new ResponseFilter().getFilteredResponses(tempFilterObjectList,  respondentArray, questionsArray);
                displayResults(results.filteredIndexes);
            }
        });
        recyclerViewQuestions.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewQuestions.setAdapter(responseFilterAdapter);
    }

    /**
     * Builds one-based labels, so index 0 becomes "1. " plus its title. questionTitle gets the
     * same form when a question is picked, so filter rows and spinner items read alike. A question
     * without a string title throws, ending the loop and returning the labels built so far.
     */
    private ArrayList<String> getQuestionTitles() {
        ArrayList<String> questionTitles = new ArrayList<>();
        try {
            for(int question = 0; question<questionsArray.length(); question++) {
                questionTitles.add((question+1) + ". " + questionsArray.getJSONObject(question).getString("title"));
            }
        }catch (JSONException e) {
            e.printStackTrace();
        }
        return questionTitles;
    }

    /**
     * The text field is passed in so the add-filter click reads its contents at click time.
     */
    private void handleGeneralButtonEvents() {
        handleCloseButtonEvent();
        handleAddFilterButtonEvent((TorraFenEditTextView)  findViewById(R.id.user_entered_text));
        handleApplyButtonEvent();
    }

    /**
     * The listener gets the same options list the adapter shows, so a spinner position maps to the
     * label at that index.
     */
    private void setupFilterByDate(Spinner spinnerDate) {
        ArrayList<String> defaultDateOptions = prepareDefaultDateOptions();
        spinnerDate.setAdapter(new ArrayAdapter(getContext(), R.layout.layout_inflate_survey_heart_search_text, defaultDateOptions));

        spinnerDate.setOnItemSelectedListener(new HandleDateSelectionSpinner(defaultDateOptions));
        initializeCustomDateUI();
    }

    /**
     * Question spinner positions index straight into questionsArray, because getQuestionTitles
     * adds one label per array entry, in order.
     */
    private void setupFilterByQuestion() {
        Spinner spinnerQuestion = findViewById(R.id.question_spinner);
        spinnerQuestion.setAdapter(new ArrayAdapter(getContext(), R.layout.layout_inflate_survey_heart_search_text, getQuestionTitles()));
        handleQuestionSpinnerSelection(spinnerQuestion);

        // Operation items come in the order contains, equal to, not equal to, and
        // HandleFilterOperationSelection maps them by position.
        Spinner spinnerFilterOperation = findViewById(R.id.filter_operation_spinner);
        ArrayList<String> filterOperationList = prepareDefaultFilterOperationList();
        spinnerFilterOperation.setAdapter(new ArrayAdapter(getContext(), R.layout.layout_inflate_survey_heart_search_text, filterOperationList));
        spinnerFilterOperation.setOnItemSelectedListener(new HandleFilterOperationSelection());
    }

    /**
     * Each calendar is created once and captured by its click listener, so reopening a picker
     * starts on the last picked day. Until a from-date is picked, fromCalendar holds the time at
     * which this method ran.
     */
    private void initializeCustomDateUI() {

        final Calendar fromCalendar = Calendar.getInstance();
        fromDateCustom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new DatePickerDialog(getContext(),  new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        fromCalendar.set(Calendar.YEAR, year);
                        fromCalendar.set(Calendar.MONTH, month);
                        fromCalendar.set(Calendar.DAY_OF_MONTH, day);
                        updateFromDate(fromCalendar);
                    }
                }, fromCalendar.get(Calendar.YEAR), fromCalendar.get(Calendar.MONTH), fromCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        final Calendar toCalendar = Calendar.getInstance();
        toDateCustom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        toCalendar.set(Calendar.YEAR, year);
                        toCalendar.set(Calendar.MONTH, month);
                        toCalendar.set(Calendar.DAY_OF_MONTH, day);
                        SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT, Locale.US);
                        // The from bound is recomputed here from fromCalendar rather than read
                        // from preferences. When no from-date was picked, the comparison therefore
                        // uses the day fromCalendar was created.
                        updateToDate(toCalendar, new Helper().getMillisFromDate(dateFormat.format(fromCalendar.getTime())));
                    }
                }, toCalendar.get(Calendar.YEAR), toCalendar.get(Calendar.MONTH), toCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
    }

    /**
     * Restores a filter set passed to the constructor; with none, nothing is selected or counted
     * here. The loop selects each option whose label equals the saved label, ignoring case.
     */
    private void handleExistingFilterData(ArrayList<String> defaultDateOptions, Spinner spinnerDate) {
        if(filterObjectList.size()>0) {
            for (int index =0; index<defaultDateOptions.size(); index++) {
                if(filterObjectList.get(0).time!=null && filterObjectList.get(0).time.timeFilterSelected.equalsIgnoreCase(defaultDateOptions.get(index))) {
                    spinnerDate.setSelection(index);
                }
            }
            // Custom labels are built as from-day, " To ", to-day, so this text test picks them
            // out. The branch selects the last option and sets the flag so the custom branch keeps
            // the restored label instead of clearing the fields.
            if(filterObjectList.get(0).time!=null && filterObjectList.get(0).time.timeFilterSelected.contains("To")) {
                isSavedCustomDateDisplayed = true;
                spinnerDate.setSelection(defaultDateOptions.size()-1);
                selectedDateOption.setText(filterObjectList.get(0).time.timeFilterSelected);
                try {
                    // Preference keys are the decimal text of resource ids, from
                    // String.valueOf(int). A missing value reads as an empty string, which
                    // Long.parseLong rejects. The catch then keeps whatever fields were set before
                    // the failing parse.
                    time.from = Long.parseLong(PreferenceStorage.getPreferenceString(getContext(), String.valueOf(R.string.from_date_required), ""));
                    time.to = Long.parseLong(PreferenceStorage.getPreferenceString(getContext(), String.valueOf(R.string.to_date_required), ""));
                    time.timeFilterSelected = PreferenceStorage.getPreferenceString(getContext(), String.valueOf(R.string.selected_date_saved), "");
                    filterModelTime.time = time;
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            // Counts matches for the restored working list, then rebuilds the adapter over the
            // question list.
            calculateResults();
            displayResults(results.filteredIndexes);
            initializeFilterListUI();
        }
    }

    /**
     * Commits the working list only when it has entries, so an empty working list keeps the
     * committed filters. The count is recomputed from the committed list and sent with that list
     * and the shared time object before the dialog closes.
     */
    private void handleApplyButtonEvent() {
        findViewById(R.id.apply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(tempFilterObjectList.size()>0) {
                    filterObjectList.clear();
                    filterObjectList.addAll(tempFilterObjectList);
                }
                results = new ResponseFilter().getFilteredResponses(filterObjectList, respondentArray, questionsArray);
                iFilterParameters.onFilterApplied(results, filterObjectList, time);
                displayResults(results.filteredIndexes);
                dismiss();
            }
        });
    }

    /**
     * Whitespace-only input is ignored, but the stored text is the untrimmed field text. The new
     * filter takes whatever question and operation were last selected. The working list is then
     * rebuilt as filterModelTime plus every question filter, the count is refreshed, and the
     * adapter, built over filterModelQuestionList, is told to redraw.
     */
    private void handleAddFilterButtonEvent(final TorraFenEditTextView userEnteredText) {
        findViewById(R.id.add_filter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!userEnteredText.getText().toString().trim().equalsIgnoreCase("")) {
                    FilterModel filterModel = new FilterModel();
                    filterModel.text = userEnteredText.getText().toString();
                    filterModel.questionId = questionId;
                    filterModel.questionTitle = questionTitle;
                    filterModel.model = model;
                    filterModel.type = type;
                    filterModelQuestionList.add(filterModel);
                    userEnteredText.setText("");
                    tempFilterObjectList.clear();
                    tempFilterObjectList.add(0, filterModelTime);
                    tempFilterObjectList.addAll(filterModelQuestionList);
                    results = new ResponseFilter().getFilteredResponses(tempFilterObjectList, respondentArray, questionsArray);
                    displayResults(results.filteredIndexes);
                    responseFilterAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void handleCloseButtonEvent() {
        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * On each pick, the id and numbered title are read from the same array index the spinner
     * shows, and model becomes QUESTION. If a field is missing, the read throws before the later
     * assignments, so fields not yet reached keep their earlier values.
     */
    private void handleQuestionSpinnerSelection(Spinner spinnerQuestion) {
        spinnerQuestion.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                try {
                    questionId = questionsArray.getJSONObject(position).getString("_id");
                    questionTitle = (position+1)+". "+questionsArray.getJSONObject(position).getString("title");
                    model = "QUESTION";
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * The order here must match the positions handled in HandleFilterOperationSelection.
     */
    private ArrayList<String> prepareDefaultFilterOperationList() {
        ArrayList<String> filterOperationList = new ArrayList<>();
        filterOperationList.add(getContext().getString(R.string.contains));
        filterOperationList.add(getContext().getString(R.string.equal_to));
        filterOperationList.add(getContext().getString(R.string.not_equal_to));
        return filterOperationList;
    }

    /**
     * The order here fixes the positions handleDateSpinnerSelection switches on: indexes 0 to 4
     * are preset ranges, and the last one, 5, opens the custom range fields.
     */
    private ArrayList<String> prepareDefaultDateOptions() {
        ArrayList<String> defaultDateOptions = new ArrayList<>();
        defaultDateOptions.add(getContext().getString(R.string.life_time));
        defaultDateOptions.add(getContext().getString(R.string.last_year));
        defaultDateOptions.add(getContext().getString(R.string.last_30_days));
        defaultDateOptions.add(getContext().getString(R.string.last_7_days));
        defaultDateOptions.add(getContext().getString(R.string.last_24_hours));
        defaultDateOptions.add(getContext().getString(R.string.custom_date));
        return defaultDateOptions;
    }

    /**
     * Stores the picked day as millis under the from-date key before validation. The field text is
     * set first because validateFromDate reads both field texts to choose its branch.
     */
    private void updateFromDate(Calendar fromCalendar) {
        SimpleDateFormat dateFormatFrom = new SimpleDateFormat(DATE_FORMAT, Locale.US);
        long selectedFromDate = new Helper().getMillisFromDate(dateFormatFrom.format(fromCalendar.getTime()));
        PreferenceStorage.setPreferenceString(getContext(), String.valueOf(R.string.from_date_required), String.valueOf(selectedFromDate));
        fromDateCustom.setText(dateFormatFrom.format(fromCalendar.getTime()));
        validateFromDate(selectedFromDate);
    }

    /**
     * Takes the first matching branch. An empty from field asks for the from-date, and an empty to
     * field asks for the to-date. A stored to-date earlier than this from-date marks the range
     * invalid. Otherwise the range is applied.
     */
    private void validateFromDate(long selectedFromDate) {
        if(fromDateCustom.getText().toString().equalsIgnoreCase("")) {
            selectedDateOption.setText(R.string.from_date_required);
            selectedDateOption.setTextColor(getContext().getColor(R.color.colorWrongRed));
        }
        else if(!fromDateCustom.getText().toString().equalsIgnoreCase("") && toDateCustom.getText().toString().equalsIgnoreCase("")) {
            selectedDateOption.setText(R.string.to_date_required);
            selectedDateOption.setTextColor(getContext().getColor(R.color.colorWrongRed));
            time.fromDateSelected = fromDateCustom.getText().toString();
        }
        else if(Long.parseLong(PreferenceStorage.getPreferenceString(getContext(), String.valueOf(R.string.to_date_required), "")) < selectedFromDate) {
            selectedDateOption.setText(R.string.invalid_date);
            selectedDateOption.setTextColor(getContext().getColor(R.color.colorWrongRed));
        }
        else if(!fromDateCustom.getText().toString().equalsIgnoreCase("") && !toDateCustom.getText().toString().equalsIgnoreCase("")) {
            // Applies the range. The label is built as from " To " to, which
            // handleExistingFilterData later detects by its To text, and it is saved so a reopened
            // dialog can restore it.
            selectedDateOption.setText(fromDateCustom.getText().toString() + " To "+ toDateCustom.getText().toString());
            selectedDateOption.setTextColor(getContext().getColor(R.color.colorNearlyBlack));
            time.from = selectedFromDate;
            time.to = Long.parseLong(PreferenceStorage.getPreferenceString(getContext(), String.valueOf(R.string.to_date_required), ""));
            filterModelTime.time = time;
            filterModelTime.model = "TIME";
            time.fromDateSelected = fromDateCustom.getText().toString();
            time.timeFilterSelected = selectedDateOption.getText().toString();
            PreferenceStorage.setPreferenceString(getContext(), String.valueOf(R.string.selected_date_saved), selectedDateOption.getText().toString());
            // Replaces only an existing index 0; with an empty working list, the time entry is not
            // added here.
            if(tempFilterObjectList.size()>0) {
                tempFilterObjectList.remove(0);
                tempFilterObjectList.add(0, filterModelTime);
            }
            calculateResults();
        }
    }

    /**
     * Stores the end bound before validating, so a later from-date pick can compare against it.
     * For example, if getMillisFromDate gives M for the picked day, the stored value is M +
     * 86340000.
     */
    private void updateToDate(Calendar toCalendar, long selectedFromDate) {
        SimpleDateFormat dateFormatTo = new SimpleDateFormat(DATE_FORMAT, Locale.US);
        // Last minute of the selected day
        long selectedToDate = new Helper().getMillisFromDate(dateFormatTo.format(toCalendar.getTime()))+Long.parseLong("86400000") - Long.parseLong("60000");
        PreferenceStorage.setPreferenceString(getContext(), String.valueOf(R.string.to_date_required), String.valueOf(selectedToDate));
        validateToDate(toCalendar, selectedFromDate, dateFormatTo, selectedToDate);
    }

    /**
     * The to field text is set in both branches, so an invalid range still shows the picked day
     * beside the invalid message. If the from field is empty, the user is asked for it. Otherwise
     * time.from comes from the passed from bound, not from preferences.
     */
    private void validateToDate(Calendar toCalendar, long selectedFromDate, SimpleDateFormat dateFormatTo, long selectedToDate) {
        if(selectedToDate < selectedFromDate) {
            selectedDateOption.setText(R.string.invalid_date);
            selectedDateOption.setTextColor(getContext().getColor(R.color.colorWrongRed));
            toDateCustom.setText(dateFormatTo.format(toCalendar.getTime()));
        }
        else {
            toDateCustom.setText(dateFormatTo.format(toCalendar.getTime()));
            if(!toDateCustom.getText().toString().equalsIgnoreCase("") && fromDateCustom.getText().toString().equalsIgnoreCase("")) {
                selectedDateOption.setText(R.string.from_date_required);
                selectedDateOption.setTextColor(getContext().getColor(R.color.colorWrongRed));
            }
            else {
                selectedDateOption.setText(fromDateCustom.getText().toString() + " To "+ toDateCustom.getText().toString());
                selectedDateOption.setTextColor(getContext().getColor(R.color.colorNearlyBlack));
                time.from = selectedFromDate;
                time.to = selectedToDate;
                filterModelTime.time = time;
                filterModelTime.model = "TIME";
                time.toDateSelected = toDateCustom.getText().toString();
                time.timeFilterSelected = selectedDateOption.getText().toString();
                PreferenceStorage.setPreferenceString(getContext(), String.valueOf(R.string.selected_date_saved), selectedDateOption.getText().toString());
                if(tempFilterObjectList.size()>0) {
                    tempFilterObjectList.remove(0);
                    tempFilterObjectList.add(0, filterModelTime);
                }
                calculateResults();
            }
        }
    }

    /**
     * An empty index list shows the zero-results text. Otherwise the results label gets the count
     * appended in brackets, so 12 matches show that label followed by (12).
     */
    private void displayResults(ArrayList<Integer> filteredResultsIndex) {
        if(filteredResultsIndex.size()>0) {
            ((TorraFenBoldTextView) findViewById(R.id.results_value)).setText(getContext().getString(R.string.results) + "(" + filteredResultsIndex.size() + ")");
        }
        else (( TorraFenBoldTextView) findViewById(R.id.results_value)).setText(R.string.results_0);
    }

    /**
     * Hides the custom fields first and shows them again only for the last option. Each preset
     * sets the label, a from bound and a to of 0. It then removes the current first entry, if the
     * working list has any, and inserts filterModelTime at index 0, so an empty working list gains
     * the time entry.
     */
    private void handleDateSpinnerSelection(int position, long currentTimeMillis) {
        View customLayoutDate = findViewById(R.id.layout_custom_date);
        customLayoutDate.setVisibility(View.GONE);
        switch (position) {
            case 0:
                time.timeFilterSelected = prepareDefaultDateOptions().get(position);
                // A fixed start value is used here, while the other presets subtract a fixed span
                // from the time captured when the selection arrived.
                time.from = Long.parseLong("1496255400000");
                time.to = 0;
                filterModelTime.time = time;
                if(tempFilterObjectList.size()>0) {
                    tempFilterObjectList.remove(0);
                }
                tempFilterObjectList.add(0, filterModelTime);
                calculateResults();
                break;
            case 1:
                time.timeFilterSelected = prepareDefaultDateOptions().get(position);
                time.from = currentTimeMillis - Long.parseLong("31536000000");
                time.to = 0;
                filterModelTime.time = time;
                if(tempFilterObjectList.size()>0) {
                    tempFilterObjectList.remove(0);
                }
                tempFilterObjectList.add(0, filterModelTime);
                calculateResults();
                break;
            case 2:
                time.timeFilterSelected = prepareDefaultDateOptions().get(position);
                time.from = currentTimeMillis - Long.parseLong("2592000000");
                time.to = 0;
                filterModelTime.time = time;
                if(tempFilterObjectList.size()>0) {
                    tempFilterObjectList.remove(0);
                }
                tempFilterObjectList.add(0, filterModelTime);
                calculateResults();
                break;
            case 3:
                time.timeFilterSelected = prepareDefaultDateOptions().get(position);
                time.from = currentTimeMillis - Long.parseLong("604800000");
                time.to = 0;
                filterModelTime.time = time;
                if(tempFilterObjectList.size()>0) {
                    tempFilterObjectList.remove(0);
                }
                tempFilterObjectList.add(0, filterModelTime);
                calculateResults();
                break;
            case 4:
                time.timeFilterSelected = prepareDefaultDateOptions().get(position);
                time.from = currentTimeMillis - Long.parseLong("86400000");
                time.to = 0;
                filterModelTime.time = time;
                if(tempFilterObjectList.size()>0) {
                    tempFilterObjectList.remove(0);
                }
                tempFilterObjectList.add(0, filterModelTime);
                calculateResults();
                break;
            // Unless a saved range is being restored, the custom option clears both date fields
            // and asks for a from-date. It resets the restore flag either way, so a later pick of
            // this option starts fresh. Nothing is counted until a valid range is picked.
            case 5:
                customLayoutDate.setVisibility(View.VISIBLE);
                if(!isSavedCustomDateDisplayed) {
                    selectedDateOption.setText(R.string.from_date_required);
                    selectedDateOption.setTextColor(getContext().getColor(R.color.colorWrongRed));
                    fromDateCustom.setText("");
                    toDateCustom.setText("");
                }
                isSavedCustomDateDisplayed = false;
                break;
        }
    }

    /**
     * Recounts with the working list; any exception leaves the earlier results and the shown count
     * in place.
     */
    private void calculateResults() {
        try {
            results = new ResponseFilter().getFilteredResponses(tempFilterObjectList, respondentArray, questionsArray);
            displayResults(results.filteredIndexes);
        }
        catch (Exception e) {

        }
    }

    /**
     * Colors the spinner's first child, the view showing the current choice, and maps the position
     * to the operation text stored in type. A position outside 0 to 2 keeps the earlier type.
     */
    private class HandleFilterOperationSelection implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
            if (adapterView.getChildAt(0) != null) {
                ((TextView)adapterView.getChildAt(0)).setTextColor(getContext().getColor(R.color.colorPrimary));
            }
            switch (position) {
                case 0:
                    type = "CONTAINS";
                    break;
                case 1:
                    type = "EQUAL TO";
                    break;
                case 2:
                    type = "NOT EQUAL TO";
                    break;
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    }

    /**
     * Gets the options list so a position can be turned into its label. Every selection, custom
     * included, sets filterModelTime.model to TIME and resets the label color. Positions 0 to 4
     * show their label at once, while the custom option sets its label later through the date
     * pickers.
     */
    private class HandleDateSelectionSpinner implements AdapterView.OnItemSelectedListener {

        private ArrayList<String> dateOptionsList;

        public HandleDateSelectionSpinner(ArrayList<String> dateOptionsList) {
            this.dateOptionsList = dateOptionsList;
        }

        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
            // The clock is read once per selection, so a preset's from bound is measured from this
            // instant.
            long currentTimeMillis = System.currentTimeMillis();
            filterModelTime.model = "TIME";
            selectedDateOption.setTextColor(getContext().getColor(R.color.colorNearlyBlack));
            if(position>=0 && position<=4)
                selectedDateOption.setText(dateOptionsList.get(position));
            handleDateSpinnerSelection(position, currentTimeMillis);
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    }
}
