/*
 * Runs a dialog where the user narrows survey respondents by a time range and by text conditions
 * on questions, and shows how many respondents match. Each change (a preset or custom date, adding
 * or removing a question condition) rebuilds tempFilterObjectList with the shared time filter at
 * index 0 followed by the question filters. It then runs ResponseFilterNew over respondentArray
 * and questionsArray and updates the count. Custom date bounds are kept in PreferenceStorage as
 * millisecond strings, read back during validation and when a saved custom range is restored.
 * Apply commits the working list, reports it through iFilterParameters and dismisses.
 */
package com.torrafen.kotlin_migration.views.dialogs

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.torrafen.R
import com.torrafen.controllers.util.Helper
import com.torrafen.controllers.util.PreferenceStorage
import com.torrafen.databinding.LayoutDialogFilterFeatureBinding
import com.torrafen.kotlin_migration.modules.FilterResultsKotlin
import com.torrafen.kotlin_migration.modules.QuestionsItem
import com.torrafen.kotlin_migration.modules.RespondentsItem
import com.torrafen.kotlin_migration.utils.ResponseFilterNew
import com.torrafen.kotlin_migration.views.interfaces.IFilterParametersKotlin
import com.torrafen.models.FilterModel
import com.torrafen.models.FilterTime
import com.torrafen.views.adapters.ResponseFilterAdapter
import com.torrafen.refactor.views.customViews.TorraFenBoldTextView
import com.torrafen.refactor.views.customViews.TorraFenEditTextView
import com.torrafen.refactor.views.customViews.TorraFenTextView

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import org.json.JSONException

/**
 * context is forced non-null here, and questionsArray is forced non-null when its property is
 * initialised, so null for either throws at construction. previouslyAppliedFilters and
 * iFilterParameters may be null, and respondentArray is forced non-null only when a filter is
 * computed.
 */
class OverViewFilterDialog(

    context: Context?,

    previouslyAppliedFilters: ArrayList<FilterModel>?,

    /**
     * Interface method for sending filter parameters(results,filterModelObject)
     */
    private val iFilterParameters: IFilterParametersKotlin?,

    private val respondentArray: ArrayList<RespondentsItem>?,

    questionsArray: ArrayList<QuestionsItem>?

) : Dialog(context!!) {

    /**
     * Pattern for both the on-screen custom dates and the strings handed to
     * Helper().getMillisFromDate, so the two stay in step; Locale.US keeps the digits fixed.
     */
    private val DATE_FORMAT = "dd-MM-yyyy"

    /**
     * Views looked up in onCreate; the !! uses elsewhere assume onCreate has already run.
     */
    private var fromDateCustom: TorraFenTextView? = null
    private var toDateCustom: TorraFenTextView? = null
    /**
     * Shows the active time label, or a red prompt such as from-required, to-required or
     * invalid-date while a custom range is incomplete.
     */
    private var selectedDateOption: TorraFenTextView? = null

    private var recyclerViewQuestions : RecyclerView? = null
    private var responseFilterAdapter: ResponseFilterAdapter? = null

    /**
     * The single time filter instance; it sits at index 0 of tempFilterObjectList and is mutated
     * in place, so later edits to it or to time show wherever it is referenced.
     */
    private val filterModelTime = FilterModel()
    /**
     * Question conditions only, backing the adapter; init strips a leading TIME entry from it.
     */
    private val filterModelQuestionList = ArrayList<FilterModel>()

    /**
     * Last filter output; its filteredIndexes drive the shown count.
     */
    private var results = FilterResultsKotlin()

    /**
     * Committed list returned on Apply; it starts as the previously applied filters.
     */
    private val filterObjectList = ArrayList<FilterModel>()
    /**
     * Working list recomputed on every change; index 0 is reserved for the time filter and the
     * question filters follow it.
     */
    private val tempFilterObjectList = ArrayList<FilterModel>()
    /**
     * Shared range: from and to in milliseconds (to is 0 for presets), the chosen label and the
     * custom date strings.
     */
    private val time = FilterTime()

    /**
     * Marker found in custom range labels, which are built as from + " To " + to, used to tell a
     * saved custom range from a preset label.
     */
    private val TO_TIME = "To"

    /**
     * Current question and operation picks, copied into each FilterModel created by Add; type
     * stays null until the operation spinner reports a selection, and the question spinner sets
     * model to QUESTION.
     */
    private var model: String? = null
    private var questionTitle: String? = null
    private var questionId: String? = null
    private var type: String? = null

    /**
     * One-shot flag: set when a saved custom range is restored so the custom-position spinner
     * callback keeps the restored texts instead of clearing them, then reset by that callback.
     */
    private var isSavedCustomDateDisplayed: Boolean = false


    /**
     * Assigned in onCreate; reading it earlier throws.
     */
    lateinit var binding: LayoutDialogFilterFeatureBinding

    /**
     * Seeds the committed and working lists with the earlier filters, and the question list with
     * the same entries minus the first one when its model contains TIME, since the time filter is
     * held separately. With null or empty input all three lists stay empty. This block runs before
     * the questionsArray property below is initialised, so it must not read it.
     */
    init {
        if (previouslyAppliedFilters != null && previouslyAppliedFilters.size > 0) {
            filterObjectList.addAll(previouslyAppliedFilters)
            tempFilterObjectList.clear();
            tempFilterObjectList.addAll(filterObjectList);
            filterModelQuestionList.addAll(previouslyAppliedFilters)
            if (filterModelQuestionList[0].model.contains("TIME")) {
                filterModelQuestionList.removeAt(0)
            }
        }
    }

    /**
     * Declared after init, so it is assigned only after that block has run.
     */
    private val questionsArray: ArrayList<QuestionsItem> = questionsArray!!

    /**
     * The order matters: the adapter built by initializeFilterListUI is used with !! by the Add
     * handler, and the date spinner needs its adapter and listener before handleExistingFilterData
     * calls setSelection on it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LayoutDialogFilterFeatureBinding.inflate(layoutInflater)
        setContentView(binding.root)
        selectedDateOption = findViewById(R.id.selected_time_value)
        fromDateCustom = findViewById(R.id.from_date)
        toDateCustom = findViewById(R.id.to_date)
        recyclerViewQuestions = binding.recyclerFilterOperations
        val dateSpinner = findViewById<View>(R.id.date_spinner) as Spinner

        // To remove editTextView focus
        adjustKeyboard()

        // to set response filter list
        initializeFilterListUI()

        // To set filter by date(life-time,last-year etc)
        setupFilterByDate(dateSpinner)

        // To set filter by question and filter operation type
        setupFilterByQuestion()

        // To handle general button events(close,apply and add applied filters)
        handleGeneralButtonEvents()

        // To handle saved applied filters
        handleExistingFilterData(prepareDefaultDateOptions(), dateSpinner)

    }

    /**
     * Keeps the soft keyboard hidden when the dialog opens, even though it contains an edit text.
     */
    private fun adjustKeyboard() {
        window!!.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
        )
    }

    /**
     * Builds the adapter over filterModelQuestionList and attaches it to the recycler. The remove
     * callback drops the tapped condition, refreshes the adapter and recounts. This is called
     * again after saved filters are restored, replacing the adapter.
     */
    private fun initializeFilterListUI() {
        responseFilterAdapter =
            ResponseFilterAdapter(context, filterModelQuestionList) { position, view ->
                filterModelQuestionList.removeAt(position)
                // Rebuilt from scratch so the time filter stays at index 0 whichever condition was
                // removed.
                tempFilterObjectList.clear()
                tempFilterObjectList.add(0, filterModelTime)
                tempFilterObjectList.addAll(filterModelQuestionList)
                responseFilterAdapter!!.updateFiltersList(filterModelQuestionList)
                val rfn = ResponseFilterNew()
                // Computed directly rather than through calculateResults, so an exception here is
                // not swallowed.
                results = rfn.getFilteredResponses(
                    tempFilterObjectList,
                    respondentArray!!,
                    questionsArray
                )
                displayResults(results.filteredIndexes)
            }

        binding.recyclerFilterOperations.let { recyclerView ->
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.adapter = responseFilterAdapter
        }


    }

    /**
     * Rebuilt on every read: one label per question numbered from 1, e.g. a first question titled
     * Age gives "1. Age". The size check keeps the do-while from running on an empty array, which
     * yields an empty list; the same numbering is reused for questionTitle on selection.
     */
    private val questionTitles: ArrayList<String>
        get() {
            val titles = ArrayList<String>()
            try {
                var i = 0
                val questionLength = questionsArray.size
                if (questionLength > 0) {
                    do {
                        titles.add((i + 1).toString() + ". " + questionsArray[i].title)
                        i++
                    } while (i < questionLength)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            return titles
        }

    /**
     * Wires Close, Add and Apply; the edit text is looked up here and passed to the Add handler.
     */
    private fun handleGeneralButtonEvents() {
        handleCloseButtonEvent()
        val userEnteredText = findViewById<TorraFenEditTextView>(R.id.user_entered_text)
        handleAddFilterButtonEvent(userEnteredText)
        handleApplyButtonEvent()
    }

    /**
     * Uses the option order from prepareDefaultDateOptions, which handleDateSpinnerSelection
     * relies on: positions 0 to 4 are presets and 5 is custom.
     */
    private fun setupFilterByDate(dateSpinner: Spinner) {
        val dateOptionsList = prepareDefaultDateOptions()
        val dateAdapter =
            ArrayAdapter(
                context,
                R.layout.layout_inflate_survey_heart_search_text,
                dateOptionsList
            )
        dateSpinner.adapter = dateAdapter
        dateSpinner.onItemSelectedListener = HandleDateSelectionSpinner(dateOptionsList)

        /**
         * Custom date initialization
         */
        initializeCustomDateUI()
    }

    /**
     * Question spinner positions line up with questionsArray indexes, and operation positions 0 to
     * 2 with the CONTAINS, EQUAL TO and NOT EQUAL TO types.
     */
    private fun setupFilterByQuestion() {
        // To set all the question of survey
        val questionSpinner = findViewById<Spinner>(R.id.question_spinner)
        val questionArrayAdapter =
            ArrayAdapter(context, R.layout.layout_inflate_survey_heart_search_text, questionTitles)
        questionSpinner.adapter = questionArrayAdapter
        handleQuestionSpinnerSelection(questionSpinner)

        // To set all filter operations
        val filterOperationSpinner = findViewById<Spinner>(R.id.filter_operation_spinner)
        val filterOperationList = prepareDefaultFilterOperationList()
        val filterOperationAdapter = ArrayAdapter(
            context,
            R.layout.layout_inflate_survey_heart_search_text,
            filterOperationList
        )
        filterOperationSpinner.adapter = filterOperationAdapter
        filterOperationSpinner.onItemSelectedListener = HandleFilterOperationSelection()

    }

    /**
     * Each picker opens at today's date and keeps its calendar between openings, so reopening
     * shows the last picked day. DatePickerDialog reports the month zero-based, matching
     * Calendar.MONTH.
     */
    private fun initializeCustomDateUI() {
        val fromCalendar = Calendar.getInstance()
        fromDateCustom!!.setOnClickListener {
            DatePickerDialog(
                context,
                { view, year, monthOfYear, dayOfMonth ->
                    fromCalendar[Calendar.YEAR] = year
                    fromCalendar[Calendar.MONTH] = monthOfYear
                    fromCalendar[Calendar.DAY_OF_MONTH] = dayOfMonth
                    updateFromDate(fromCalendar)
                },
                fromCalendar[Calendar.YEAR],
                fromCalendar[Calendar.MONTH],
                fromCalendar[Calendar.DAY_OF_MONTH]
            ).show()
        }
        // The from bound is recomputed from fromCalendar when a to date is picked; if no from date
        // was picked, that calendar still holds today.
        val toCalendar = Calendar.getInstance()
        toDateCustom!!.setOnClickListener {
            DatePickerDialog(
                context,
                { view, year, monthOfYear, dayOfMonth ->
                    toCalendar[Calendar.YEAR] = year
                    toCalendar[Calendar.MONTH] = monthOfYear
                    toCalendar[Calendar.DAY_OF_MONTH] = dayOfMonth
                    // Formatting and then converting reduces the from calendar to a day value
                    // through Helper, the same path updateFromDate uses.
                    val sdf = SimpleDateFormat(DATE_FORMAT, Locale.US)
                    val fromDate: String = sdf.format(fromCalendar.time)
                    val convertedFromDate =
                        Helper().getMillisFromDate(fromDate)
                    updateToDate(toCalendar, convertedFromDate)
                },
                toCalendar[Calendar.YEAR],
                toCalendar[Calendar.MONTH],
                toCalendar[Calendar.DAY_OF_MONTH]
            ).show()
        }
    }

    /**
     * Restores saved state when earlier filters were given. The loop selects the date option whose
     * label matches the first filter's saved label, ignoring case, and the spinner callback then
     * re-derives that preset. A label containing To marks a custom range: the last option is
     * selected, the label shown, and from, to and the label are reloaded from preferences into
     * time. Results are then recomputed and the list adapter rebuilt.
     */
    private fun handleExistingFilterData(
        dateOptionsList: ArrayList<String>, dateSpinner: Spinner

    ) {
        if (filterObjectList.size > 0) {
            var i = 0
            val dateLength = dateOptionsList.size - 1
            if (dateLength >= 0) {
                do {
                    // Treats the first saved entry as the time filter; a null time skips the
                    // match.
                    if (filterObjectList[0].time != null && filterObjectList[0].time.timeFilterSelected
                            .equals(dateOptionsList[i], true)
                    ) {
                        dateSpinner.setSelection(i)
                    }
                    i++
                } while (i <= dateLength)
            }
            if (filterObjectList[0].time != null && filterObjectList[0].time.timeFilterSelected
                    .contains(TO_TIME)
            ) {
                // Set before setSelection so the custom-position callback keeps the restored
                // label.
                isSavedCustomDateDisplayed = true
                dateSpinner.setSelection(dateOptionsList.size - 1)
                selectedDateOption!!.text = filterObjectList[0].time.timeFilterSelected
                // A missing or non-numeric stored value throws NumberFormatException, which is
                // caught and leaves the remaining fields of time as they were.
                try {
                    // Keys are resource id numbers turned into strings, shared with
                    // updateFromDate, updateToDate and validateFromDate.
                    val from =
                        PreferenceStorage.getPreferenceString(
                            context, R.string.from_date_required.toString(), ""
                        )

                    time.from = from.toLong()
                    val to =
                        PreferenceStorage.getPreferenceString(
                            context,
                            R.string.to_date_required.toString(),
                            ""
                        )

                    time.to = to.toLong()
                    val timeFilterSelected = PreferenceStorage.getPreferenceString(
                        context, R.string.selected_date_saved.toString(), ""
                    )
                    time.timeFilterSelected = timeFilterSelected
                    filterModelTime.time = time
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                }

            }
            calculateResults()
            displayResults(results.filteredIndexes)
            initializeFilterListUI()
        }
    }

    /**
     * An empty working list leaves filterObjectList as passed in; otherwise the working list
     * replaces it. The committed list is filtered again, reported with the shared time, and the
     * dialog closes.
     */
    private fun handleApplyButtonEvent() {
        val btnApply = findViewById<View>(R.id.apply)
        btnApply.setOnClickListener {
            if (tempFilterObjectList.size > 0) {
                filterObjectList.clear()
                filterObjectList.addAll(tempFilterObjectList)
            }
            val rfn = ResponseFilterNew()
            /**
             * This is a final list which contains time and question filters
             */
            results = rfn.getFilteredResponses(
                filterObjectList,
                respondentArray!!,
                questionsArray
            )
            iFilterParameters?.onFilterApplied(results, filterObjectList,time)
            displayResults(results.filteredIndexes)
            dismiss()
        }
    }

    /**
     * Ignores input that is empty or only blank; otherwise creates a condition from the current
     * question and operation picks, clears the field, rebuilds the working list with the time
     * filter first and recounts.
     */
    private fun handleAddFilterButtonEvent(userEnteredText: TorraFenEditTextView) {
        val btnAddFilter = findViewById<View>(R.id.add_filter)
        btnAddFilter.setOnClickListener {
            val value = userEnteredText.text.toString()

            // Finds the first and last characters above space; flag switches from moving start to
            // moving end. Example: "  ab " gives start 2 and end 3, so the checked text is "ab";
            // empty or all-blank input leaves end below start and an empty subsequence.
            var start = 0
            var end = value.length - 1
            var flag = false
            while (start <= end) {
                val startChar = value[if (!flag) start else end]
                val testStart = startChar <= ' '
                if (!flag) {
                    if (!testStart) flag = !flag else start++
                } else {
                    if (!testStart) break
                    end--
                }
            }


            if (!value.subSequence(start, end + 1).toString().equals("", ignoreCase = true)) {
                val filterModel = FilterModel()
                // Stored text uses Kotlin trim, which removes whitespace by isWhitespace rather
                // than the character comparison used above.
                filterModel.text = userEnteredText.text.toString().trim()
                filterModel.questionId = questionId
                filterModel.questionTitle = questionTitle
                filterModel.model = model
                filterModel.type = type
                filterModelQuestionList.add(filterModel)
                userEnteredText.setText("")
                tempFilterObjectList.clear()
                tempFilterObjectList.add(0, filterModelTime)
                tempFilterObjectList.addAll(filterModelQuestionList)
                val rfn = ResponseFilterNew()
                results =
                    rfn.getFilteredResponses(
                        tempFilterObjectList,
                        respondentArray!!,
                        questionsArray
                    )
                displayResults(results.filteredIndexes)
                responseFilterAdapter!!.notifyDataSetChanged()
            }
        }
    }

    private fun handleCloseButtonEvent() {
        val btnClose = findViewById<View>(R.id.close)
        // Close dismisses without calling the listener, so nothing is reported back.
        btnClose.setOnClickListener { dismiss() }
    }

    /**
     * Records the picked question by index into questionsArray; model QUESTION tells added
     * conditions apart from the TIME entry.
     */
    private fun handleQuestionSpinnerSelection(questionSpinner: Spinner) {
        questionSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {

                try {
                    questionId = questionsArray[position].id;
                    questionTitle =
                        (position + 1).toString() + ". " + questionsArray[position].title;
                    model = "QUESTION";
                } catch (e: JSONException) {
                    e.printStackTrace();
                }
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {
            }
        }
    }

    /**
     * Order must match the positions mapped in HandleFilterOperationSelection.
     */
    private fun prepareDefaultFilterOperationList(): ArrayList<String> {
        val filterOperationList = ArrayList<String>()
        filterOperationList.add(context.getString(R.string.contains))
        filterOperationList.add(context.getString(R.string.equal_to))
        filterOperationList.add(context.getString(R.string.not_equal_to))
        return filterOperationList
    }

    /**
     * Order must match handleDateSpinnerSelection: positions 0 to 4 are presets and 5, the last,
     * is custom; handleExistingFilterData also selects the last index for a saved custom range.
     */
    private fun prepareDefaultDateOptions(): ArrayList<String> {
        val dateOptionsList = ArrayList<String>()
        dateOptionsList.add(context.getString(R.string.life_time))
        dateOptionsList.add(context.getString(R.string.last_year))
        dateOptionsList.add(context.getString(R.string.last_30_days))
        dateOptionsList.add(context.getString(R.string.last_7_days))
        dateOptionsList.add(context.getString(R.string.last_24_hours))
        dateOptionsList.add(context.getString(R.string.custom_date))
        return dateOptionsList
    }

    /**
     * Stores the picked day as milliseconds under the from key, shows it, then validates it
     * against the to side.
     */
    private fun updateFromDate(myCalendar: Calendar) {
        val sdf = SimpleDateFormat(DATE_FORMAT, Locale.US)
        val fromDate = sdf.format(myCalendar.time)
        val selectedFromDate =
            Helper().getMillisFromDate(fromDate)
        PreferenceStorage.setPreferenceString(
            context,
            R.string.from_date_required.toString(),
            selectedFromDate.toString()
        )
        fromDateCustom!!.text = sdf.format(myCalendar.time)
        validateFromDate(selectedFromDate);
    }

    /**
     * Checks in order: no from text, no to text (keeping the from string in time), a stored to
     * value below the from value, and finally a complete range. Only the complete case writes
     * from, to and the label into time, saves the label, puts the time filter in slot 0 of a
     * non-empty working list and recounts; the other cases only change the prompt.
     */
    private fun validateFromDate(selectedFromDate: Long) {
        if (fromDateCustom!!.text.toString()
                .equals("", ignoreCase = true)
        ) {
            selectedDateOption?.setText(R.string.from_date_required)
            selectedDateOption!!.setTextColor(context.getColor(R.color.colorWrongRed))
            return
        }
        if (!fromDateCustom!!.text.toString().equals("", ignoreCase = true) && toDateCustom!!.text.toString()
                .equals("", ignoreCase = true)
        ) {
            selectedDateOption?.setText(R.string.to_date_required)
            selectedDateOption!!.setTextColor(context.getColor(R.color.colorWrongRed))
            time.fromDateSelected = fromDateCustom!!.text.toString()
            return
        }
        val tdate =
            PreferenceStorage.getPreferenceString(
                context, R.string.to_date_required.toString(), ""
            )
        // Reads the stored to bound, which updateToDate saved as the end of the picked day.
        val toDateInMillis = tdate.toLong()
        if (toDateInMillis < selectedFromDate) {
            selectedDateOption?.setText(R.string.invalid_date)
            selectedDateOption!!.setTextColor(context.getColor(R.color.colorWrongRed))
            return
        }
        if (!fromDateCustom!!.text.toString().equals("", ignoreCase = true) && !toDateCustom!!.text.toString()
                .equals("", ignoreCase = true)
        ) {
            selectedDateOption!!.text =
                fromDateCustom!!.text.toString() + " To " + toDateCustom!!.text
            selectedDateOption!!.setTextColor(context.getColor(R.color.colorNearlyBlack))
            time.from = selectedFromDate
            val to =
                PreferenceStorage.getPreferenceString(
                    context,
                    R.string.to_date_required.toString(),
                    ""
                )
            time.to = to.toLong()
            filterModelTime.time = time
            filterModelTime.model = "TIME"
            time.timeFilterSelected = selectedDateOption!!.text.toString()
            PreferenceStorage.setPreferenceString(
                context,
                R.string.selected_date_saved.toString(),
                selectedDateOption!!.text.toString()
            )
            // Slot 0 is replaced only when the working list has entries; an empty list stays
            // empty.
            if (tempFilterObjectList.size > 0) {
                tempFilterObjectList.removeAt(0)
                tempFilterObjectList.add(0, filterModelTime)
            }
            calculateResults()
        }
    }

    /**
     * Converts the picked day to milliseconds, moves it to the end of that day and stores that
     * under the to key before validating.
     */
    private fun updateToDate(myCalendar: Calendar, selectedFromDate: Long) {
        val sdf = SimpleDateFormat(DATE_FORMAT, Locale.US)
        var toDate = sdf.format(myCalendar.time)
        val selectedToDate =
            Helper().getMillisFromDate(toDate)
        // One day minus one minute, so the range ends at 23:59 of the chosen day
        var endOfDayInMillis: Long =
            ("" + (60 * 60 * 24 * 1000 - 60 * 1000)).toLong()
        // E.g. 86,400,000 − 60,000 = 86,340,000 ms is added to the day value from Helper.
        endOfDayInMillis += selectedToDate
        PreferenceStorage.setPreferenceString(
            context,
            R.string.to_date_required.toString(),
            endOfDayInMillis.toString()
        )
        validateToDate(myCalendar, selectedFromDate, sdf, endOfDayInMillis);
    }

    /**
     * Mirrors validateFromDate from the to side. A to bound below the from value shows
     * invalid_date but still displays the picked date. Because a from value always exists (today's
     * date if none was picked), the comparison runs even before a from date is chosen, and the
     * empty-from check then prompts for one. A complete range updates time, saves the label,
     * replaces slot 0 and recounts.
     */
    private fun validateToDate(
        myCalendar: Calendar,
        selectedFromDate: Long,
        sdf: SimpleDateFormat,
        endOfDayInMillis: Long
    ) {
        if (endOfDayInMillis < selectedFromDate) {
            selectedDateOption?.setText(R.string.invalid_date)
            selectedDateOption!!.setTextColor(context.getColor(R.color.colorWrongRed))
            toDateCustom!!.text = sdf.format(myCalendar.time)
            return
        }
        toDateCustom!!.text = sdf.format(myCalendar.time)
        if (!toDateCustom!!.text.toString().equals("", ignoreCase = true) && fromDateCustom!!.text.toString()
                .equals("", ignoreCase = true)
        ) {
            selectedDateOption?.setText(R.string.from_date_required)
            selectedDateOption!!.setTextColor(context.getColor(R.color.colorWrongRed))
            return
        }
        selectedDateOption!!.text =
            fromDateCustom!!.text.toString() + " To " + toDateCustom!!.text
        selectedDateOption!!.setTextColor(context.getColor(R.color.colorNearlyBlack))
        time.from = selectedFromDate
        time.to = endOfDayInMillis
        filterModelTime.time = time
        filterModelTime.model = "TIME"
        time.toDateSelected = toDateCustom!!.text.toString()
        time.timeFilterSelected = selectedDateOption!!.text.toString()
        PreferenceStorage.setPreferenceString(
            context,
            R.string.selected_date_saved.toString(),
            selectedDateOption!!.text.toString()
        )
        if (tempFilterObjectList.size > 0) {
            tempFilterObjectList.removeAt(0)
            tempFilterObjectList.add(0, filterModelTime)
        }
        calculateResults()
    }

    /**
     * Shows the results string followed by the count in brackets, e.g. three indexes give "(3)"
     * after it; an empty list uses the results_0 string instead.
     */
    @SuppressLint("SetTextI18n")
    private fun displayResults(results: java.util.ArrayList<Int>) {
        if (results.size > 0) {
            val resultsValue = findViewById<View>(R.id.results_value) as TorraFenBoldTextView
            resultsValue.text = context.getString(R.string.results) + "(" + results.size + ")"
        } else {
            val resultsValue = findViewById<View>(R.id.results_value) as TorraFenBoldTextView
            resultsValue.setText(R.string.results_0)
        }
    }

    /**
     * Hides the custom layout; for presets it sets the label, an open upper bound and a from
     * bound, replaces slot 0 of the working list or inserts the time filter into an empty one, and
     * recounts. For the custom position it shows the date layout and, unless a saved range was
     * just restored, clears both dates and asks for a from date; no recount happens until a valid
     * range is picked.
     */
    private fun handleDateSpinnerSelection(position: Int, currentTime: Long) {
        val customDateLayout = findViewById<View>(R.id.layout_custom_date)
        customDateLayout.visibility = View.GONE
        if (position >= 0 && position <= 4) {
            time.timeFilterSelected = prepareDefaultDateOptions()[position]
            time.to = 0
            when (position) {
                // Position 0 uses a fixed start; 1 to 4 subtract a fixed span from now, e.g.
                // 86,400,000 ms is 24 × 60 × 60 × 1000 and 604,800,000 ms is seven of those.
                0 -> time.from =
                    "1496255400000".toLong()
                1 -> time.from =
                    currentTime - "31536000000".toLong()
                2 -> time.from =
                    currentTime - "2592000000".toLong()
                3 -> time.from =
                    currentTime - "604800000".toLong()
                4 -> time.from =
                    currentTime - "86400000".toLong()
            }
            filterModelTime.time = time
            if (tempFilterObjectList.size > 0) {
                tempFilterObjectList.removeAt(0)
            }
            tempFilterObjectList.add(0, filterModelTime)
            calculateResults()
        } else if (position == 5) {
            customDateLayout.visibility = View.VISIBLE
            if (!isSavedCustomDateDisplayed) {
                selectedDateOption?.setText(R.string.from_date_required)
                selectedDateOption!!.setTextColor(context.getColor(R.color.colorWrongRed))
                fromDateCustom!!.setText("")
                toDateCustom!!.setText("")
            }
            // Cleared after one use so a later choice of custom starts blank.
            isSavedCustomDateDisplayed = false
        }
    }

    /**
     * Filters with the working list; any exception is swallowed, leaving results and the shown
     * count from the previous run.
     */
    private fun calculateResults() {
        try {
            val rfn = ResponseFilterNew()
            results = rfn.getFilteredResponses(
                tempFilterObjectList,
                respondentArray!!,
                questionsArray
            )
            displayResults(results.filteredIndexes)
        } catch (e: Exception) {

        }
    }

    /**
     * Sets model to TIME and resets the label colour on every selection, shows the preset label
     * for positions 0 to 4, then delegates the range and recount to handleDateSpinnerSelection.
     */
    private inner class HandleDateSelectionSpinner(private val dateOptionsList: ArrayList<String>) :
        AdapterView.OnItemSelectedListener {
        override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, i: Int, l: Long) {
            val currentTime = System.currentTimeMillis()
            filterModelTime.model = "TIME"
            selectedDateOption!!.setTextColor(
                context.getColor(R.color.colorNearlyBlack)
            )
            if (i >= 0 && i <= 4) {
                selectedDateOption!!.text = dateOptionsList[i]
            }
            handleDateSpinnerSelection(i, currentTime)
        }

        override fun onNothingSelected(adapterView: AdapterView<*>?) {
        }

    }

    /**
     * Colours the shown item and maps the position to the type string stored with new conditions;
     * any other position leaves type unchanged.
     */
    private inner class HandleFilterOperationSelection :
        AdapterView.OnItemSelectedListener {
        override fun onItemSelected(adapterView: AdapterView<*>, view: View?, i: Int, l: Long) {
            // Child 0 is the view showing the selected item; it may be null, hence the safe call.
            val itemTextView = adapterView.getChildAt(0) as TextView?
            itemTextView?.setTextColor(context.getColor(R.color.colorPrimary))
            when (i) {
                0 -> type = "CONTAINS"
                1 -> type = "EQUAL TO"
                2 -> type = "NOT EQUAL TO"
            }
        }
        override fun onNothingSelected(adapterView: AdapterView<*>?) {

        }

    }

}
