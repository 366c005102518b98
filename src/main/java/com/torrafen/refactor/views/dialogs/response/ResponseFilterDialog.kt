/*
 * onCreate builds the row list over a working copy of the filters, then the date part and the
 * question part, and routes the three buttons through listener objects to the companion functions.
 * Date picks land in onStartDateSet and onEndDateSet, which write fromMillis or toMillis and run
 * updateCustomRange. That check leaves dateFilter either a complete custom range or lifetime,
 * which is how apply detects an unfinished range. addQuestionFilter and onItemClickListener add
 * and remove rows in the same copy that apply finally hands over.
 */
package com.torrafen.refactor.views.dialogs.response

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.DatePicker
import androidx.recyclerview.widget.LinearLayoutManager
import com.torrafen.R
import com.torrafen.databinding.LayoutDialogFilterFeatureBinding
import com.torrafen.refactor.adapters.responses.ResponseFilterAdapter
import com.torrafen.refactor.models.apiResponse.DateFilter
import com.torrafen.refactor.models.apiResponse.QuestionFilter
import com.torrafen.refactor.models.dbmodels.Questions
import com.torrafen.refactor.utils.AppConstants
import com.torrafen.refactor.views.interfaces.IRecyclerViewListenerKotlin
import com.torrafen.refactor.views.interfaces.ResponsesFilterInterface
import io.realm.kotlin.types.RealmList
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Builds the filter the server applies to a form's responses: a date range (a preset or two
 * custom dates) and question filters (a question, contains / equal to / not equal to, and a text
 * or one of its options). Apply hands both to filterInterface; the filters passed in are shown
 * again and left untouched until then.
 */
class ResponseFilterDialog(
    context: Context,
    private val questions: RealmList<Questions>,
    dateFilter: DateFilter,
    questionFilters: MutableList<QuestionFilter>,
    private val filterInterface: ResponsesFilterInterface
) : Dialog(context), IRecyclerViewListenerKotlin {

    lateinit var binding: LayoutDialogFilterFeatureBinding

    private var dateFilter = dateFilter.copy()
    private val questionFilters = questionFilters.toMutableList()

    /**
     * Section questions, matched ignoring case, cannot be filtered; a question whose type is null
     * stays in, since a null type equals nothing here.
     */
    private val filterQuestions = questions.filter { !it.type.equals("SECTION", true) }
    /**
     * Set by selectQuestion; it stays null only when there are no filterable questions, and
     * addQuestionFilter then adds nothing.
     */
    private var selectedQuestion: Questions? = null
    /**
     * Matches the operation spinner's default first item until its listener reports another
     * choice.
     */
    private var selectedFilterType = AppConstants.FILTER_TYPES[0]

    /**
     * Custom bounds in epoch milliseconds: from at 00:00:00.000 of its day and to at 23:59:59.999
     * of its day; null until picked or restored.
     */
    private var fromMillis: Long? = null
    private var toMillis: Long? = null

    private lateinit var filterAdapter: ResponseFilterAdapter

    /**
     * The date options in spinner order, with the range type the server reads for each.
     */
    private val dateOptions = arrayOf(
        R.string.life_time, R.string.today, R.string.last_7_days,
        R.string.last_30_days, R.string.last_year, R.string.custom_date
    )
    /**
     * Index i pairs with dateOptions[i], so position 4, last year, is sent as "last_365_days".
     */
    private val rangeTypes = arrayOf("lifetime", "today", "last_7_days", "last_30_days", "last_365_days", "custom")

    /**
     * The handlers the dialog's listeners dispatch to (ResponseFilterButtonListener,
     * ResponseFilterClickListener, ResponseFilterDateSetListener).
     */
    companion object {
        private const val DATE_FORMAT = "dd-MM-yyyy"
        // Spinner position of the custom range, the last index of both dateOptions and rangeTypes.
        private const val CUSTOM = 5

        @JvmStatic
        fun onApplyClick(dialog: ResponseFilterDialog, view: View) {
            dialog.apply()
        }

        /**
         * The add-filter button: the question filter being entered joins the list and its inputs
         * are reset for the next one.
         */
        @JvmStatic
        fun onResetClick(dialog: ResponseFilterDialog, view: View) {
            dialog.addQuestionFilter()
        }

        @JvmStatic
        fun onCancelClick(dialog: ResponseFilterDialog, view: View) {
            dialog.dismiss()
        }

        @JvmStatic
        fun onStartDateClick(dialog: ResponseFilterDialog, calendar: Calendar, view: View) {
            // The picker opens on the calendar's day, and the chosen date reaches onStartDateSet
            // with this same calendar by way of ResponseFilterDateSetListener.
            DatePickerDialog(
                dialog.context, ResponseFilterDateSetListener(0, dialog, calendar),
                calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH]
            ).show()
        }

        @JvmStatic
        fun onEndDateClick(dialog: ResponseFilterDialog, calendar: Calendar, view: View) {
            DatePickerDialog(
                dialog.context, ResponseFilterDateSetListener(1, dialog, calendar),
                calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH]
            ).show()
        }

        @JvmStatic
        fun onStartDateSet(calendar: Calendar, dialog: ResponseFilterDialog, picker: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
            // The month is zero-based, as the picker reports it; midnight with zero milliseconds
            // makes the range take in the whole first day.
            calendar.set(year, month, dayOfMonth, 0, 0, 0)
            calendar.set(Calendar.MILLISECOND, 0)
            dialog.fromMillis = calendar.timeInMillis
            // Uses the same dd-MM-yyyy text that updateCustomRange copies into the summary.
            dialog.binding.fromDate.text = SimpleDateFormat(DATE_FORMAT, Locale.US).format(calendar.time)
            dialog.updateCustomRange()
        }

        /**
         * The range ends at the last millisecond of the chosen day.
         */
        @JvmStatic
        fun onEndDateSet(calendar: Calendar, dialog: ResponseFilterDialog, picker: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
            // Example: picking a day gives that day's 23:59:59.999, so a from and to on the same
            // day give to ≥ from and the range is valid.
            calendar.set(year, month, dayOfMonth, 23, 59, 59)
            calendar.set(Calendar.MILLISECOND, 999)
            dialog.toMillis = calendar.timeInMillis
            dialog.binding.toDate.text = SimpleDateFormat(DATE_FORMAT, Locale.US).format(calendar.time)
            dialog.updateCustomRange()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LayoutDialogFilterFeatureBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)

        // The dialog itself is the adapter's listener, so a row's remove button ends up in
        // onItemClickListener.
        filterAdapter = ResponseFilterAdapter(questionFilters, questions, this)
        binding.recyclerFilterOperations.layoutManager = LinearLayoutManager(context)
        binding.recyclerFilterOperations.adapter = filterAdapter

        setupDateFilter()
        setupQuestionFilter()

        binding.apply.setOnClickListener(ResponseFilterButtonListener(this, 0))
        binding.addFilter.setOnClickListener(ResponseFilterButtonListener(this, 1))
        binding.close.setOnClickListener(ResponseFilterButtonListener(this, 2))
    }

    private fun setupDateFilter() {
        binding.dateSpinner.adapter = ArrayAdapter(
            context, R.layout.layout_inflate_survey_heart_search_text, dateOptions.map { context.getString(it) }
        )
        // A custom range passed in shows its dates again.
        val selected = rangeTypes.indexOfFirst { it.equals(dateFilter.rangeType, true) }.coerceAtLeast(0)
        // A stored bound that does not parse stays null and leaves the range unfinished; an
        // unmatched range type has already fallen back to 0, lifetime.
        if (selected == CUSTOM) {
            fromMillis = dateFilter.fromDateTime?.toLongOrNull()
            toMillis = dateFilter.toDateTime?.toLongOrNull()
            val format = SimpleDateFormat(DATE_FORMAT, Locale.US)
            fromMillis?.let { binding.fromDate.text = format.format(it) }
            toMillis?.let { binding.toDate.text = format.format(it) }
        }
        // Set before the listener is attached, yet the spinner still reports it once laid out: a
        // preset then becomes a bare DateFilter without dates, and a custom range is checked
        // again.
        binding.dateSpinner.setSelection(selected)
        binding.dateSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (position == CUSTOM) {
                    binding.layoutCustomDate.visibility = View.VISIBLE
                    updateCustomRange()
                } else {
                    binding.layoutCustomDate.visibility = View.GONE
                    // Presets carry only the range type and no dates; the red error colour is
                    // reset here.
                    dateFilter = DateFilter(rangeTypes[position])
                    binding.selectedTimeValue.text = context.getString(dateOptions[position])
                    binding.selectedTimeValue.setTextColor(context.getColor(R.color.colorNearlyBlack))
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        // Each date field gets its own Calendar, starting at today.
        binding.fromDate.setOnClickListener(ResponseFilterClickListener(0, this, Calendar.getInstance()))
        binding.toDate.setOnClickListener(ResponseFilterClickListener(1, this, Calendar.getInstance()))
    }

    /**
     * A custom range counts once both dates are set and the first is not after the second.
     */
    private fun updateCustomRange() {
        // Copied to locals so the comparison can smart-cast the mutable fields to non-null Long.
        val from = fromMillis
        val to = toMillis
        val message = when {
            from == null -> R.string.from_date_required
            to == null -> R.string.to_date_required
            to < from -> R.string.invalid_date
            else -> null
        }
        if (message != null) {
            // Falling back to lifetime keeps an unfinished custom range out of dateFilter.
            // Example: from is picked and to is not, so to_date_required shows, dateFilter becomes
            // lifetime, and Apply with custom selected only repeats the message.
            dateFilter = DateFilter(rangeTypes[0])
            binding.selectedTimeValue.setText(message)
            binding.selectedTimeValue.setTextColor(context.getColor(R.color.colorWrongRed))
        } else {
            // Bounds go out as epoch-millisecond strings, the form setupDateFilter parses back.
            dateFilter = DateFilter(rangeTypes[CUSTOM], from.toString(), to.toString())
            binding.selectedTimeValue.text = "${binding.fromDate.text} - ${binding.toDate.text}"
            binding.selectedTimeValue.setTextColor(context.getColor(R.color.colorNearlyBlack))
        }
    }

    private fun setupQuestionFilter() {
        binding.questionSpinner.adapter = ArrayAdapter(
            context, R.layout.layout_inflate_survey_heart_search_text,
            filterQuestions.mapIndexed { index, question -> "${index + 1}. ${question.title}" }
        )
        binding.questionSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                selectQuestion(filterQuestions[position])
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        binding.filterOperationSpinner.adapter = ArrayAdapter(
            context, R.layout.layout_inflate_survey_heart_search_text,
            listOf(
                context.getString(R.string.contains),
                context.getString(R.string.equal_to),
                context.getString(R.string.not_equal_to)
            )
        )
        binding.filterOperationSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Reads FILTER_TYPES at the same index as the three operation labels above.
                selectedFilterType = AppConstants.FILTER_TYPES[position]
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        // Fills selectedQuestion and the inputs before the spinner's own first callback, which
        // repeats the same selection; with no filterable questions, nothing is selected.
        filterQuestions.firstOrNull()?.let { selectQuestion(it) }
    }

    /**
     * A question with options is compared with one of its options, any other with a text.
     */
    private fun selectQuestion(question: Questions) {
        selectedQuestion = question
        binding.filterQuestionTitle.text = question.title
        if (AppConstants.CHOICE_QUESTION_TYPES.contains(question.type)) {
            binding.optionContainer.visibility = View.VISIBLE
            binding.userEnteredText.visibility = View.GONE
            // Null labels show as empty but keep their place, so the option spinner's position
            // still indexes question.choices.
            binding.optionSpinner.adapter = ArrayAdapter(
                context, R.layout.layout_inflate_survey_heart_search_text, question.choices.map { it.label ?: "" }
            )
        } else {
            binding.optionContainer.visibility = View.GONE
            binding.userEnteredText.visibility = View.VISIBLE
        }
    }

    private fun addQuestionFilter() {
        val question = selectedQuestion ?: return
        // A question without an id adds nothing.
        val questionId = question.id ?: return
        val filter = if (AppConstants.CHOICE_QUESTION_TYPES.contains(question.type)) {
            // No choices, or no option selected (-1), adds nothing.
            val choice = question.choices.getOrNull(binding.optionSpinner.selectedItemPosition) ?: return
            QuestionFilter(questionId, question.type ?: "", selectedFilterType, choiceId = choice.id)
        } else {
            val text = binding.userEnteredText.text?.toString()?.trim()
            // Blank or whitespace-only text adds nothing and stays in the field.
            if (text.isNullOrEmpty()) return
            QuestionFilter(questionId, question.type ?: "", selectedFilterType, filterText = text)
        }
        questionFilters.add(filter)
        filterAdapter.notifyItemInserted(questionFilters.size - 1)
        // Cleared only after a filter is added, for both kinds of question.
        binding.userEnteredText.setText("")
    }

    private fun apply() {
        // An unfinished custom range keeps the dialog open with its message shown.
        if (binding.dateSpinner.selectedItemPosition == CUSTOM && !dateFilter.rangeType.equals(rangeTypes[CUSTOM], true)) {
            updateCustomRange()
            return
        }
        // Hands over the dialog's own list; the list passed in is left as it was.
        filterInterface.onFilterApplied(dateFilter, questionFilters)
        dismiss()
    }

    /**
     * A filter row's remove button.
     */
    override fun onItemClickListener(position: Int, parentView: View?) {
        // Ignores positions outside the list, so a removal never throws.
        if (position in questionFilters.indices) {
            questionFilters.removeAt(position)
            filterAdapter.notifyItemRemoved(position)
        }
    }
}
