/*
 * onCreate builds the date part, then the question part, then the list of filter rows over a
 * working copy of the filters. Spinner and picker callbacks keep dateFilter current as the preset
 * changes or days are picked. addFilter appends one row built from the question inputs, and a
 * row's click removes it. Apply first re-checks a custom range, then passes dateFilter and the
 * copy to filterInterface.
 */
package com.torrafen.refactor.views.dialogs.answers

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.torrafen.R
import com.torrafen.databinding.LayoutDialogFilterFeatureBinding
import com.torrafen.refactor.adapters.answers.AnswerFilterAdapter
import com.torrafen.refactor.models.apiResponse.DateFilter
import com.torrafen.refactor.models.apiResponse.QuestionFilter
import com.torrafen.refactor.models.dbmodels.QuizQuestions
import com.torrafen.refactor.utils.AppConstants
import com.torrafen.refactor.views.interfaces.IRecyclerViewListenerKotlin
import com.torrafen.refactor.views.interfaces.ResponsesFilterInterface
import io.realm.kotlin.types.RealmList
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Builds the answers' filter: a date range (a preset counted back from now, or two picked days)
 * and question filters (a question, contains / equal to / not equal to, and a text or, for a
 * choice question, one of its options). Apply hands both to filterInterface; the server filters.
 */
class AnswerFilterDialog(
    context: Context,
    private val questions: RealmList<QuizQuestions>,
    private var dateFilter: DateFilter,
    questionFilters: MutableList<QuestionFilter>,
    private val filterInterface: ResponsesFilterInterface
) : Dialog(context) {

    private lateinit var binding: LayoutDialogFilterFeatureBinding
    /**
     * A copy, so adding and removing rows leaves the list that was passed in unchanged; Close
     * drops every change.
     */
    private val filters = questionFilters.toMutableList()
    /**
     * Spinner positions index this list, not questions, so labels count only non-section
     * questions: [question, section, question] shows "1." and "2.".
     */
    private val filterQuestions = questions.filter { it.type != AppConstants.SECTION_QUESTION_TYPE }
    /**
     * Parallel to the option labels in setDateUI; the last index, 5, is the custom range.
     */
    private val rangeTypes = listOf("lifetime", "last_year", "last_30_days", "last_7_days", "last_24_hours", "custom")
    /**
     * Days counted back for the first five range types; lifetime's 0 is never read, because
     * position 0 sends no start, and custom has no entry.
     */
    private val rangeDays = listOf(0L, 365L, 30L, 7L, 1L)
    private val dateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.US)
    /**
     * Custom bounds in epoch milliseconds; null until a day is picked or restored from a custom
     * dateFilter.
     */
    private var fromMillis: Long? = null
    private var toMillis: Long? = null
    private var adapter: AnswerFilterAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LayoutDialogFilterFeatureBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        setDateUI()
        setQuestionUI()
        adapter = AnswerFilterAdapter(filters, questions, object : IRecyclerViewListenerKotlin {
            override fun onItemClickListener(position: Int, parentView: View) {
                // Ignores any position outside the list, so the removal never throws.
                if (position !in filters.indices) return
                filters.removeAt(position)
                adapter?.notifyItemRemoved(position)
            }
        })
        binding.recyclerFilterOperations.layoutManager = LinearLayoutManager(context)
        binding.recyclerFilterOperations.adapter = adapter
        binding.addFilter.setOnClickListener { addFilter() }
        binding.apply.setOnClickListener {
            val from = fromMillis
            val to = toMillis
            // With custom selected and a bound missing or reversed, updateCustomRange shows the
            // reason and the dialog stays open; presets always pass.
            if (binding.dateSpinner.selectedItemPosition == rangeTypes.size - 1 && (from == null || to == null || to < from)) {
                updateCustomRange()
                return@setOnClickListener
            }
            filterInterface.onFilterApplied(dateFilter, filters)
            dismiss()
        }
        binding.close.setOnClickListener { dismiss() }
    }

    private fun spinnerAdapter(items: List<String?>) =
        ArrayAdapter(context, R.layout.layout_inflate_survey_heart_search_text, items.map { it ?: "" })

    private fun setDateUI() {
        val options = listOf(R.string.life_time, R.string.last_year, R.string.last_30_days, R.string.last_7_days,
            R.string.last_24_hours, R.string.custom_date).map { context.getString(it) }
        binding.dateSpinner.adapter = spinnerAdapter(options)
        // A missing or unknown range type gives indexOf -1, raised to 0, so lifetime is selected.
        binding.dateSpinner.setSelection(rangeTypes.indexOf(dateFilter.rangeType).coerceAtLeast(0))
        if (dateFilter.rangeType == "custom") {
            // Stored bounds are epoch-millisecond strings; one that does not parse stays null, and
            // updateCustomRange then asks for that date.
            fromMillis = dateFilter.fromDateTime?.toLongOrNull()
            toMillis = dateFilter.toDateTime?.toLongOrNull()
            fromMillis?.let { binding.fromDate.text = dateFormat.format(it) }
            toMillis?.let { binding.toDate.text = dateFormat.format(it) }
        }
        // Attached after setSelection, yet the spinner still reports its first selection once laid
        // out, so a preset's start is recomputed from when the dialog opens.
        binding.dateSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                binding.layoutCustomDate.visibility = if (position == rangeTypes.size - 1) View.VISIBLE else View.GONE
                if (position == rangeTypes.size - 1) {
                    updateCustomRange()
                } else {
                    binding.selectedTimeValue.text = options[position]
                    // Example: last_7_days at position 3 gives now − 7 × 86,400,000 = now −
                    // 604,800,000 ms. The start is fixed at selection, not at Apply.
                    val from = if (position == 0) null else (System.currentTimeMillis() - rangeDays[position] * 86_400_000L).toString()
                    dateFilter = DateFilter(rangeTypes[position], from)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        binding.fromDate.setOnClickListener { pickDay(fromMillis) { day -> fromMillis = day; updateCustomRange() } }
        // The picker hands on midnight of the day; adding a day less 1 ms ends the range at
        // 23:59:59.999, so from and to on the same day still pass the to < from check.
        binding.toDate.setOnClickListener { pickDay(toMillis) { day -> toMillis = day + 86_400_000L - 1; updateCustomRange() } }
    }

    /** Shows a date picker on the given day (today when none) and hands on the start of the picked day. */
    private fun pickDay(millis: Long?, onPicked: (Long) -> Unit) {
        val calendar = Calendar.getInstance().apply { millis?.let { timeInMillis = it } }
        DatePickerDialog(context, { _, year, month, dayOfMonth ->
            calendar.set(year, month, dayOfMonth, 0, 0, 0)
            calendar.set(Calendar.MILLISECOND, 0)
            onPicked(calendar.timeInMillis)
        }, calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH]).show()
    }

    /** A custom range counts once both days are picked and the first is not after the second. */
    private fun updateCustomRange() {
        // Copied to locals so the comparison below can smart-cast the mutable fields to non-null
        // Long.
        val from = fromMillis
        val to = toMillis
        fromMillis?.let { binding.fromDate.text = dateFormat.format(it) }
        toMillis?.let { binding.toDate.text = dateFormat.format(it) }
        val message = when {
            from == null -> context.getString(R.string.from_date_required)
            to == null -> context.getString(R.string.to_date_required)
            to < from -> context.getString(R.string.invalid_date)
            else -> null
        }
        // On an error, dateFilter keeps its previous value; Apply re-checks fromMillis and
        // toMillis itself, so an invalid custom range is never sent.
        if (message != null) {
            binding.selectedTimeValue.text = message
            binding.selectedTimeValue.setTextColor(context.getColor(R.color.colorWrongRed))
            return
        }
        binding.selectedTimeValue.text = "${binding.fromDate.text} To ${binding.toDate.text}"
        binding.selectedTimeValue.setTextColor(context.getColor(R.color.colorNearlyBlack))
        // Bounds go out as epoch-millisecond strings, the same form setDateUI parses back.
        dateFilter = DateFilter("custom", from.toString(), to.toString())
    }

    private fun setQuestionUI() {
        binding.questionSpinner.adapter = spinnerAdapter(filterQuestions.mapIndexed { i, question -> "${i + 1}. ${question.title}" })
        binding.filterOperationSpinner.adapter = spinnerAdapter(
            listOf(R.string.contains, R.string.equal_to, R.string.not_equal_to).map { context.getString(it) })
        binding.questionSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val question = filterQuestions[position]
                // Choice questions take one of their options and others take typed text; the
                // option list is rebuilt from the selected question's choices each time.
                val isChoice = question.type in AppConstants.CHOICE_QUESTION_TYPES
                binding.optionContainer.visibility = if (isChoice) View.VISIBLE else View.GONE
                binding.optionSpinner.visibility = if (isChoice) View.VISIBLE else View.GONE
                binding.userEnteredText.visibility = if (isChoice) View.GONE else View.VISIBLE
                if (isChoice) binding.optionSpinner.adapter = spinnerAdapter(question.choices.map { it.label })
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    private fun addFilter() {
        val question = filterQuestions.getOrNull(binding.questionSpinner.selectedItemPosition) ?: return
        // The operation spinner's position picks the entry at the same index of
        // AppConstants.FILTER_TYPES; -1 with nothing selected is raised to 0.
        val filterType = AppConstants.FILTER_TYPES[binding.filterOperationSpinner.selectedItemPosition.coerceAtLeast(0)]
        val filter = if (question.type in AppConstants.CHOICE_QUESTION_TYPES) {
            // A choice question with no choices, or no option selected (-1), adds nothing.
            val choice = question.choices.getOrNull(binding.optionSpinner.selectedItemPosition) ?: return
            QuestionFilter(question.id ?: "", question.type ?: "", filterType, choiceId = choice.id)
        } else {
            val text = binding.userEnteredText.text.toString().trim()
            // Blank text adds nothing and stays in the field; the field is cleared only once a
            // filter is made.
            if (text.isEmpty()) return
            binding.userEnteredText.setText("")
            QuestionFilter(question.id ?: "", question.type ?: "", filterType, filterText = text)
        }
        filters.add(filter)
        adapter?.notifyItemInserted(filters.size - 1)
    }
}
