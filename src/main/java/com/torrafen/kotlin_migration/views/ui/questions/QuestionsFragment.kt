/*
 * Shows the answers to one form question at a time: a list of individual answers and, for choice
 * questions, a summary table with counts and percentages, bar and pie chart dialogs, and an option
 * to share the summary as an image. onCreateView sets up the list, spinner and chart buttons, then
 * observes QuestionsViewModel and requests the form. When data arrives, the observer fills
 * respondentArray, questionArray and the spinner labels. Picking a spinner entry runs updateListUI
 * and, for choice types, updateGraphUI, which tallies answers into optionModelList and rebuilds
 * the table. The binding, the view-others row and the share launcher live at file level, so the
 * nested ShareImageClick can reach them.
 */
package com.torrafen.kotlin_migration.views.ui.questions

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.torrafen.R
import com.torrafen.controllers.util.Helper
import com.torrafen.databinding.FragmentQuestionsBinding
import com.torrafen.kotlin_migration.adapters.AnalyzeQuestionAdapter
import com.torrafen.kotlin_migration.modules.PostFormID
import com.torrafen.kotlin_migration.modules.QuestionsItem
import com.torrafen.kotlin_migration.modules.RespondentsItem
import com.torrafen.kotlin_migration.modules.Status
import com.torrafen.kotlin_migration.views.activities.NewResponseAnalyzeActivity
import com.torrafen.kotlin_migration.views.interfaces.IndividualAnalyzeInterface
import com.torrafen.models.OptionModel
import com.torrafen.repos.UserRepository
import com.torrafen.views.dialogs.BarChartDialog
import com.torrafen.views.dialogs.PieChartDialog
import java.io.File
import java.io.FileOutputStream
import org.json.JSONException

/**
 * Kept at file level so ShareImageClick, a nested class with no outer-instance reference, can read
 * it; it is set in onCreateView.
 */
private var _binding: FragmentQuestionsBinding? = null
/**
 * Throws while _binding is null, so it may only be read after onCreateView has inflated the
 * layout.
 */
private val binding get() = _binding!!
/**
 * Last summary row that received a visible view-others button; ShareImageClick hides that button
 * before capturing the image, and the previewRequest callback shows it again.
 */
private var otherContainerView: View? = null
/**
 * Registered in connectToServerAndSetUI and launched by ShareImageClick with the share intent; its
 * callback restores the controls hidden for the capture.
 */
var previewRequest: ActivityResultLauncher<Intent>? = null

/**
 * Same text as the literal that updateGraphUI appends to the option labels to mark the extra
 * others slot.
 */
private const val ENCRYPT_OTHERS = "##~~~others~~~##"

private const val BLACK_COLOR_HEX = "#000000"

@SuppressLint("NotifyDataSetChanged")
class QuestionsFragment : Fragment(), IndividualAnalyzeInterface {
   private lateinit var questionsViewModel: QuestionsViewModel
    /**
     * Built once in setUpRecyclerview with no question id, then replaced by updateListUI for each
     * selected question.
     */
    lateinit var adapter: AnalyzeQuestionAdapter
    /**
     * Built on quesString, so refilling that list and calling notifyDataSetChanged updates the
     * spinner entries.
     */
    lateinit var spinnerArrayAdapter: ArrayAdapter<String>
    private var barChartDialog: BarChartDialog? = null
    private var pieChartDialog: PieChartDialog? = null
    /**
     * Title of the question last passed to updateListUI; both chart dialogs are created with it.
     */
    private var questionTitle: String = ""

    /**
     * Replaced as a whole by the observer when form data arrives, not filled in place.
     */
    var respondentArray: ArrayList<RespondentsItem> = ArrayList()
    /**
     * Questions of the first page with SECTION entries removed; spinner positions index straight
     * into this list.
     */
    var questionArray: ArrayList<QuestionsItem> = ArrayList()

    /**
     * Numbered spinner labels, one per entry of questionArray and in the same order.
     */
    private val quesString: ArrayList<String> = arrayListOf()
    /**
     * Per-option labels and counts from the latest updateGraphUI run; the bar and pie dialogs are
     * given this list.
     */
    private val optionModelList: ArrayList<OptionModel> = ArrayList()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        questionsViewModel =
            ViewModelProvider(this).get(QuestionsViewModel::class.java)

        _binding = FragmentQuestionsBinding.inflate(inflater, container, false)
        val root: View = binding.root
        // Both adapters exist before the request starts, so the observer can notify them as soon
        // as data comes in.
        setUpRecyclerview()
        setupSpinner()
        setUpChartClick()
        connectToServerAndSetUI()

        return root
    }

    /**
     * Runs the block only while the fragment is added and has a context; otherwise the block is
     * skipped without any error.
     */
    fun checkIfFragmentAttached(operation: (Context) -> Unit) {
        if (isAdded && context != null) {
            operation(requireContext())
        }
    }

    private fun connectToServerAndSetUI(){
        checkIfFragmentAttached { _ ->
            val formID: PostFormID? = UserRepository.getCurrentFormID(context)?.let { PostFormID(it) }
            // Token from UserRepository, sent in bearer form as the request's auth header.
            val authToken = "Bearer ${UserRepository.getFormUserAPIToken(context)}"
            // Bound to the view lifecycle, so no updates arrive after the view is destroyed;
            // LOADING states fall through to the empty else branch.
            questionsViewModel.formsResponse.observe(viewLifecycleOwner, Observer { status ->
                when (status.status) {
                    Status.SUCCESS -> {
                        if (status.data != null) {
                            binding.linearProgressIndividualResponseLaunch.visibility = View.VISIBLE
                            respondentArray = status.data.formResponses?.respondents as ArrayList<RespondentsItem>
                            // Only the first page's questions are read, and SECTION entries are
                            // dropped so that each spinner position maps to a real question.
                            val list: List<QuestionsItem> = status.data.formData?.pages?.get(0)?.questions as ArrayList<QuestionsItem>
                            questionArray = ArrayList(list.filter {
                                it.type != "SECTION"
                            })
                            // Numbering follows the filtered list, so the questions Name, a
                            // section and Age give the labels "1. Name" and "2. Age".
                            var i = 1
                            // Cleared and refilled in place because spinnerArrayAdapter holds this
                            // very list object.
                            quesString.clear()
                            for (item: QuestionsItem in questionArray) {
                                quesString.add("$i. ${item.title}")
                                i++
                            }
                            spinnerArrayAdapter.notifyDataSetChanged()

                            val activity = (activity as NewResponseAnalyzeActivity?)
                            // Hands the respondents to the host activity's
                            // updateSummaryResponseCount; the safe call skips it when no activity
                            // is attached.
                            activity?.updateSummaryResponseCount(respondentArray)
                            adapter.notifyDataSetChanged()
                            binding.linearProgressIndividualResponseLaunch.visibility = View.GONE
                        }
                    }
                    Status.ERROR -> {
                        // Errors are only logged, and the screen stays as it was.
                        Log.d("QuestionsFragment", "ERROR")
                    }
                    else -> {}
                }
            })
            // When no form ID is stored, formID is null and no request is made, although the
            // observer above is still registered.
            if (formID != null) questionsViewModel.getFormsResponse(formID, authToken)

            // Registered while onCreateView runs, because the Activity Result API needs
            // registration before the fragment reaches STARTED.
            previewRequest =
                registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                    // Restore the share controls after returning from the share screen
                    binding.btnShareSummaryText.visibility = View.VISIBLE
                    // Shows the others button again on the row that ShareImageClick hid, if such a
                    // row exists.
                    otherContainerView?.let {
                        it.findViewById<View>(R.id.button_summary_view_others).visibility =
                            View.VISIBLE
                    }
                    // The title was shown only so that it would appear in the captured image.
                    binding.txtSummaryQuestionTitle1.visibility = View.GONE
                }

        }
    }

    /**
     * Each tap creates a new dialog from the current optionModelList and questionTitle, so the
     * charts reflect the last processed choice question.
     */
    private fun setUpChartClick() {
        binding.imageViewSideBar.setOnClickListener {
            showBarChartDialog()
        }

        binding.imageViewPieTop.setOnClickListener {
            showPieChartDialog()
        }
    }

    private fun setUpRecyclerview(){
        val layoutManager = LinearLayoutManager(requireActivity())
        // reverseLayout places the adapter's first item at the bottom of the list.
        layoutManager.reverseLayout = true
        layoutManager.stackFromEnd = true

        binding.listViewFormResponses.layoutManager = layoutManager
        // Starts with an empty question id, since no question is selected yet; updateListUI later
        // swaps in an adapter keyed on the chosen question.
        adapter = AnalyzeQuestionAdapter(
            requireActivity(),
            "",
            respondentArray,
            questionArray,
            this
        )
        binding.listViewFormResponses.adapter = adapter
    }

    private fun setupSpinner(){
        binding.spinnerTorraFenIndividualQuestion.visibility = View.VISIBLE
        spinnerArrayAdapter = ArrayAdapter(requireActivity(),
            R.layout.layout_inflate_survey_heart_spinner_text, quesString
        )
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinnerTorraFenIndividualQuestion.adapter = spinnerArrayAdapter


        binding.spinnerTorraFenIndividualQuestion.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                spinnerSelectedPosition: Int,
                id: Long
            ) {
                try {
                    // The position indexes questionArray directly, which works because quesString
                    // was built from that list in the same order.
                    val questionType = questionArray[spinnerSelectedPosition].type
                    // Free-text style answers have no options to count, so only the answer list is
                    // shown and the summary and chart controls are hidden.
                    if ("SHORT_TEXT".equals(questionType, ignoreCase = true)
                        || "LONG_TEXT".equals(questionType, ignoreCase = true)
                        || "DATE".equals(questionType, ignoreCase = true)
                        || "TIME".equals(questionType, ignoreCase = true)
                        || "NUMBER".equals(questionType, ignoreCase = true)
                        || "EMAIL".equals(questionType, ignoreCase = true)
                    ) {
                        updateListUI(spinnerSelectedPosition)
                        binding.resultsView.visibility = View.GONE
                        binding.imageViewPieTop.visibility = View.GONE
                        binding.imageViewSideBar.visibility = View.GONE
                    } else if ("CHECKBOX_CHOICE".equals(questionType, ignoreCase = true)
                        || "MULTIPLE_CHOICE".equals(questionType, ignoreCase = true)
                        || "DROPDOWN_CHOICE".equals(questionType, ignoreCase = true)
                        || "STAR_RATING_SCALE".equals(questionType, ignoreCase = true)
                    ) {
                        // Choice questions get both views. updateListUI runs after updateGraphUI,
                        // so its visibility settings win, including showing the answer list that
                        // updateGraphUI hid. Any type that is in neither group leaves the screen
                        // unchanged.
                        binding.txtIndividualNoResponses.visibility = View.GONE
                        updateGraphUI(spinnerSelectedPosition) //graph ui
                        updateListUI(spinnerSelectedPosition) //list ui
                        // resultsView is revealed only when at least one respondent exists.
                        if (!respondentArray.isEmpty()) {
                            binding.resultsView.visibility = View.VISIBLE
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            // Nothing happens when the selection is cleared; the last question shown stays on
            // screen.
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    private fun showBarChartDialog(){
        checkIfFragmentAttached { _ ->
            barChartDialog = BarChartDialog(
                requireContext(),
                optionModelList, questionTitle
            )
            // Not cancelable, so back presses and outside touches do not dismiss the dialog.
            barChartDialog!!.setCancelable(false)
            barChartDialog!!.show()
        }
    }

    private fun showPieChartDialog() {
        checkIfFragmentAttached { _ ->
            pieChartDialog = PieChartDialog(
                requireContext(),
                optionModelList, questionTitle
            )
            pieChartDialog!!.setCancelable(false)
            pieChartDialog!!.show()

        }
    }

    /**
     * Tallies every respondent's answer to the chosen choice question into two parallel lists,
     * optionArrayList for labels and optionsCountArrayList for counts, with an optional others
     * slot at the end. It then fills optionModelList, rebuilds the summary table and decides which
     * chart buttons to show.
     */
    private fun updateGraphUI(questionIndex: Int) {
        checkIfFragmentAttached { _ ->
            Helper.sendFirebaseEvent(requireContext(), "SH_response_graph")
            val questionData = questionArray[questionIndex]
            val questionId = questionData.id

            // A new listener is created for each question, so the shared image is titled with this
            // question.
            val shareImageClick = ShareImageClick(
                binding.layoutSummaryTextContainer,
                questionData.title,
                requireContext()
            )
            binding.btnShareSummaryText.setOnClickListener(shareImageClick)

            // Hidden here; updateListUI, which the spinner runs right afterwards, decides the
            // final visibility.
            binding.listViewFormResponses.visibility = View.GONE
            try {
                // below line is to get question type and question choices
                val questionType = questionData.type
                val optionsJSONArray = questionData.choices!!

                // below line is to add options data in array list
                val optionArrayList = ArrayList<String>()

                val optionsCountArrayList = ArrayList<Int>()
                var surveyResponseCount = 0
                var surveyNonResponseCount = 0

                val othersList = ArrayList<String>()

                // below line is to iterate the choices and store their labels
                val optionArraySize = optionsJSONArray.size
                if (optionArraySize > 0) {
                    var i = 0
                    while (i < optionArraySize) {
                        val item = optionsJSONArray[i]
                        val optionLabel = item?.label
                        if (optionLabel != null) {
                            optionArrayList.add(optionLabel)
                        }
                        optionsCountArrayList.add(0)
                        i++
                    }
                }

                // below condition is to set others options
                if (questionData.isOthersAllowed == true) {
                    //Add "Other" option to optionArrayList if "Others" is allowed
                    optionArrayList.add("##~~~others~~~##")
                    // The others slot is appended after every choice, so later code reaches it at
                    // optionArrayList.size - 1.
                    optionsCountArrayList.add(0)
                }

                // below condition is to calculate response count
                for (j in 0 until respondentArray.size) {
                    // Each respondent's responses are scanned for those whose questionId equals
                    // this question's id.
                    val responseJSONArray = respondentArray[j].responses
                    val responseArraySize = responseJSONArray!!.size
                    if (responseArraySize > 0) {
                        for (k in 0 until responseArraySize) {
                            val itemResponse = responseJSONArray[k]
                            if (questionId.equals(itemResponse.questionId)) {
                                // Set whenever this response adds to a count; if it is still false
                                // afterwards, the response is counted as not answered.
                                var responseAttempt = false
                                // below code is to count single choice responses
                                if ("MULTIPLE_CHOICE".equals(
                                        questionType,
                                        ignoreCase = true
                                    )
                                    || "DROPDOWN_CHOICE".equals(
                                        questionType,
                                        ignoreCase = true
                                    )
                                    || "STAR_RATING_SCALE".equals(
                                        questionType,
                                        ignoreCase = true
                                    )
                                ) {
                                    // Single-answer types store the id of the chosen option in
                                    // choice.
                                    val choice = itemResponse.choice

                                    if (!choice.isNullOrEmpty()) {
                                        val optionSize = optionsJSONArray.size
                                        if (optionSize > 0) {
                                            // Iterate options to calculate count
                                            for (l in 0 until optionSize) {
                                                val optionItemAt = optionsJSONArray[l]!!
                                                // The count slot is found by matching the option's
                                                // label, while the answer is matched against the
                                                // option's id, ignoring case.
                                                val optionIndex = optionArrayList.indexOfFirst {
                                                    it == optionItemAt.label
                                                }
                                                if (optionItemAt.id.equals(
                                                        itemResponse.choice,
                                                        ignoreCase = true
                                                    )
                                                ) {
                                                    // surveyResponseCount counts selections, which is
                                                    // the total that percentages are later taken
                                                    // against.
                                                    surveyResponseCount += 1
                                                    optionsCountArrayList[optionIndex] =
                                                        optionsCountArrayList[optionIndex] + 1
                                                    responseAttempt = true
                                                }
                                            }
                                        }
                                    } else {
                                        // Without a chosen id, a free-text others answer counts
                                        // only for MULTIPLE_CHOICE; for dropdown and star rating
                                        // it is ignored, and the response becomes a non-answer.
                                        val others = itemResponse.others
                                        if (!others.isNullOrEmpty()) {
                                            if ("MULTIPLE_CHOICE".equals(
                                                    questionType,
                                                    ignoreCase = true
                                                )
                                            ) {
                                                surveyResponseCount += 1
                                                // Adds to the last count slot and keeps the text for
                                                // the view-others dialog.
                                                optionsCountArrayList[optionArrayList.size - 1] =
                                                    optionsCountArrayList[optionArrayList.size - 1] + 1
                                                othersList.add(others)
                                                responseAttempt = true
                                            }
                                        }
                                    }
                                } else if ("CHECKBOX_CHOICE".equals(
                                        questionType,
                                        ignoreCase = true
                                    )
                                ) {
                                    // Checkbox answers carry a list of chosen option ids, and each
                                    // option is compared against every chosen id.
                                    val checkboxItemJSONArray = itemResponse.choices
                                    val optionSize = optionsJSONArray.size
                                    if (optionSize > 0) {
                                        // Iterate options to calculate count
                                        for (l in 0 until optionSize) {
                                            val optionItemAt = optionsJSONArray[l]!!
                                            val optionIndex = optionArrayList.indexOfFirst {
                                                it == optionItemAt.label
                                            }
                                            val checkboxItemJSONArraySize =
                                                checkboxItemJSONArray!!.size
                                            if (checkboxItemJSONArraySize > 0) {
                                                for (m in 0 until checkboxItemJSONArraySize) {
                                                    if (optionItemAt.id.equals(
                                                            checkboxItemJSONArray[m],
                                                            ignoreCase = true
                                                        )
                                                    ) {
                                                        // Each ticked box adds one, so one respondent
                                                        // ticking A and B and another ticking A gives A=2,
                                                        // B=1 and surveyResponseCount=3; A's percentage is
                                                        // then 66.67.
                                                        surveyResponseCount += 1
                                                        optionsCountArrayList[optionIndex] =
                                                            optionsCountArrayList[optionIndex] + 1
                                                        responseAttempt = true
                                                    }
                                                }
                                            }
                                        }
                                    }

                                    // For checkboxes, an others text is counted in addition to any
                                    // ticked boxes, not instead of them.
                                    val others = itemResponse.others
                                    if (!others.isNullOrEmpty()) {
                                        surveyResponseCount += 1
                                        optionsCountArrayList[optionArrayList.size - 1] =
                                            optionsCountArrayList[optionArrayList.size - 1] + 1
                                        othersList.add(others)
                                        responseAttempt = true
                                    }
                                }

                                //response attempt checked
                                if (!responseAttempt) surveyNonResponseCount += 1
                            }
                        }
                    }
                }

                binding.progressCircularSummaryResults.visibility = View.GONE
                binding.layoutSummaryResultContainer.visibility = View.GONE

                /*
                Survey Response Options
                 */
                if (optionArrayList.size > 0 && optionsCountArrayList.size > 0) {
                    // below list keeps the indexes of the options with the highest count
                    val maximumOptionIndexList = ArrayList<Int>()
                    // Collects every option tied for the highest non-zero count. For counts 2, 5,
                    // 5, 0 the list ends as indexes 1 and 2; when all counts are 0 it stays empty,
                    // because zero counts are never added.
                    var maximumOptionCount = 0
                    // Cleared and refilled rather than replaced, because the chart dialogs are
                    // built from this same field.
                    optionModelList.clear()
                    for (l in 0 until optionArrayList.size) {
                        val optionModel = OptionModel()
                        optionModel.optionCount = optionsCountArrayList[l]
                        // A count equal to the current maximum keeps the earlier ties, and a
                        // larger count clears them first.
                        if (optionModel.optionCount >= maximumOptionCount) {
                            if (optionModel.optionCount != maximumOptionCount) {
                                maximumOptionIndexList.clear()
                            }
                            maximumOptionCount = optionModel.optionCount
                            if (optionModel.optionCount > 0) {
                                maximumOptionIndexList.add(l)
                            }
                        }

                        // below condition is to set "Others" options
                        if (optionArrayList[l] == "##~~~others~~~##") {
                            // Only the others row gets optionIndex set here; setSummaryResults
                            // checks it to attach the view-others button.
                            optionModel.optionIndex = l
                            optionModel.optionLabel = "others"
                        } else {
                            optionModel.optionLabel = optionArrayList[l]
                        }

                        optionModelList.add(optionModel)
                    }

                    // show the summary results table
                    if (questionType != null) {
                        // With a null question type no table is built, although optionModelList
                        // has already been refilled.
                        setSummaryResults(
                            questionType,
                            optionModelList,
                            othersList,
                            surveyResponseCount,
                            surveyNonResponseCount,
                            maximumOptionIndexList
                        )
                    }

                    // below condition is to show or hide pie and bar graph view
                    if (surveyResponseCount > 0) {
                        // The pie chart is offered only for fewer than six slots, counting the
                        // others slot; the bar chart is offered whenever at least one selection
                        // was counted.
                        if (optionArrayList.size < 6) {
                            binding.imageViewPieTop.visibility = View.VISIBLE
                        } else binding.imageViewPieTop.visibility = View.GONE
                        binding.imageViewSideBar.visibility = View.VISIBLE
                    } else {
                        binding.imageViewPieTop.visibility = View.GONE
                        binding.imageViewSideBar.visibility = View.GONE
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Rebuilds the summary table: a header row, one row per option with its count and percentage,
     * and a no-answer row when some matching responses added to no option. Percentages are taken
     * against answeredCount, the total number of selections, so checkbox percentages can add up to
     * more than 100.
     */
    private fun setSummaryResults(
        questionType: String, optionModelList: List<OptionModel>, othersList: ArrayList<String>, answeredCount: Int, notAnsweredCount: Int,
        maximumOptionIndexList: List<Int>
    ) {
        val lLayoutSummaryResult: LinearLayout = binding.layoutSummaryResults
        // Rows from the previous question are removed first, so the table never accumulates rows
        // across selections.
        if (lLayoutSummaryResult.childCount > 0) {
            lLayoutSummaryResult.removeAllViews()
        }

        // below line is to create the header row
        var viewTorraFenSpinnerText =
            layoutInflater.inflate(R.layout.layout_inflate_survey_heart_summary_results, null)

        // set color value
        val color = Color.parseColor("#212121")

        viewTorraFenSpinnerText.findViewById<TextView>(R.id.txt_summary_option_name).text =
            getString(R.string.options)
        viewTorraFenSpinnerText.findViewById<TextView>(R.id.txt_summary_option_name)
            .setTextColor(color)

        viewTorraFenSpinnerText.findViewById<TextView>(R.id.txt_summary_option_percentage).text =
            "%"
        viewTorraFenSpinnerText.findViewById<TextView>(R.id.txt_summary_option_percentage)
            .setTextColor(color)

        viewTorraFenSpinnerText.findViewById<TextView>(R.id.txt_summary_option_count).text =
            getString(R.string.count)
        viewTorraFenSpinnerText.findViewById<TextView>(R.id.txt_summary_option_count)
            .setTextColor(color)

        // The header row hides its divider line.
        viewTorraFenSpinnerText.findViewById<View>(R.id.line_horizontal_summary_result)
            .visibility = View.GONE

        //Add the view to the result container
        lLayoutSummaryResult.addView(viewTorraFenSpinnerText)

        // below line is iterate list to get data
        val optionListSize = optionModelList.size
        if (optionListSize > 0) {
            for (i in 0 until optionListSize) {
                val optionModel = optionModelList[i]

                // below line is to create a summary row
                viewTorraFenSpinnerText =
                    layoutInflater.inflate(R.layout.layout_inflate_survey_heart_summary_results, null)

                viewTorraFenSpinnerText.findViewById<TextView>(R.id.txt_summary_option_name).text =
                    optionModelList[i].optionLabel
                if ("CHECKBOX_CHOICE".equals(questionType, ignoreCase = true)) {
                    viewTorraFenSpinnerText.findViewById<TextView>(R.id.txt_summary_option_percentage).text =
                        getOptionPercentage(answeredCount, optionModel.optionCount)
                } else {
                    viewTorraFenSpinnerText.findViewById<TextView>(R.id.txt_summary_option_percentage).text =
                        getOptionPercentage(answeredCount, optionModel.optionCount)
                }

                viewTorraFenSpinnerText.findViewById<TextView>(R.id.txt_summary_option_count).text =
                    optionModel.optionCount.toString()

                //Add the option response to the result container
                lLayoutSummaryResult.addView(viewTorraFenSpinnerText)

                // below check is to set max one value on options
                if (maximumOptionIndexList.indexOf(i) > -1) {
                    // Options listed in maximumOptionIndexList get their percentage text recolored
                    // to mark the highest count.
                    viewTorraFenSpinnerText.findViewById<TextView>(R.id.txt_summary_option_percentage)
                        .setTextColor(Color.parseColor("#000000"))
                }

                // set click listener to show others list
                if (optionModel.optionIndex > -1 && othersList.size > 0) {
                    // Only the others row can pass this check, and only when free-text answers
                    // were collected; the last such row is remembered so the share flow can hide
                    // and restore its button.
                    viewTorraFenSpinnerText.findViewById<View>(R.id.button_summary_view_others).visibility =
                        View.VISIBLE
                    viewTorraFenSpinnerText.findViewById<View>(R.id.button_summary_view_others)
                        .setOnClickListener { showOtherList(othersList) }
                    otherContainerView = viewTorraFenSpinnerText
                }
            }
        }

        //Add a view for unanswered question amount
        if (notAnsweredCount > 0) {
            // below line is to create a summary row
            viewTorraFenSpinnerText =
                layoutInflater.inflate(R.layout.layout_inflate_survey_heart_summary_results, null)

            // Counts matching responses that added to no option; its percentage column shows a
            // dash instead of a value.
            viewTorraFenSpinnerText.findViewById<TextView>(R.id.txt_summary_option_name).text =
                getString(R.string.no_answer)
            viewTorraFenSpinnerText.findViewById<TextView>(R.id.txt_summary_option_name)
                .setTextColor(this.resources.getColor(android.R.color.holo_red_dark))

            viewTorraFenSpinnerText.findViewById<TextView>(R.id.txt_summary_option_percentage).text =
                " - "
            viewTorraFenSpinnerText.findViewById<TextView>(R.id.txt_summary_option_count).text =
                notAnsweredCount.toString()

            //Add the option response to the result container
            lLayoutSummaryResult.addView(viewTorraFenSpinnerText)
        }
    }

    /**
     * Lists every collected others text in a simple dialog; tapping an entry runs an empty
     * listener.
     */
    private fun showOtherList(othersList: ArrayList<String>) {
        checkIfFragmentAttached { ctx ->
            val builder = AlertDialog.Builder(requireContext())
            builder.setTitle(ctx.getString(R.string.other_answers))

            // below line is to create a array adapter
            // to display values in list view
            val adapter = ArrayAdapter<String>(
                requireContext(), android.R.layout.simple_list_item_1
            )

            // below is to add data to array
            for (itemString in othersList) {
                adapter.add(itemString)
            }

            builder.setAdapter(adapter) { dialogInterface, i -> }

            // below line is to show dialog
            builder.show()
        }
    }

    /**
     * Returns the option's share with two decimals, so answeredCount 8 and optionCount 3 give
     * 37.5, shown as "37.50". With no answers it returns "0.0" instead of dividing by zero.
     * String.format uses the default locale, so the decimal separator may be a comma.
     */
    private fun getOptionPercentage(answeredCount: Int, optionCount: Int): String {
        return if (answeredCount > 0) {
            String.format("%.02f", (optionCount.toFloat() / answeredCount.toFloat()) * 100)
        } else "0.0"
    }

    /**
     * Shows the individual answers to the chosen question through a new adapter keyed on its id,
     * and records its title for the chart dialogs.
     */
    private fun updateListUI(questionIndex : Int){
        Helper.sendFirebaseEvent(requireActivity(), "SH_response_list")
        val questionData = questionArray[questionIndex]
        val questionId = questionData.id
        questionTitle = questionData.title.toString()

        binding.listViewFormResponses.visibility = View.VISIBLE
        if (respondentArray.size > 0) {
            binding.txtIndividualNoResponses.visibility = View.GONE
            // A new adapter is created for each selection because the question id is passed only
            // through the constructor.
            adapter = AnalyzeQuestionAdapter(
                requireActivity(),
                questionId,
                respondentArray,
                questionArray,
                this
            )
            binding.listViewFormResponses.adapter = adapter
            binding?.linearProgressIndividualResponseLaunch?.visibility = View.GONE
        } else {
            // With no respondents, the list is replaced by a no-response message.
            binding?.txtIndividualNoResponses?.text = getString(R.string.no_response)
            binding?.txtIndividualNoResponses?.visibility = View.VISIBLE
            binding?.listViewFormResponses?.visibility = View.GONE
        }

        // resultsView and the empty-responses layout are shown as alternatives, chosen by whether
        // any respondent exists.
        if (respondentArray.isEmpty()) {
            binding.resultsView.visibility = View.GONE
            binding.layoutTorraFenSummaryResponses.visibility = View.VISIBLE
        } else {
            binding.resultsView.visibility = View.VISIBLE
            binding.layoutTorraFenSummaryResponses.visibility = View.GONE
        }

    }


    /**
     * Turns the summary area into a JPEG and offers it to other apps through a share intent. Being
     * nested rather than inner, it reaches the binding, otherContainerView and previewRequest
     * through the file-level properties.
     */
    class ShareImageClick(private val layoutView: View?, private val questionTitle: String?, val context: Context) : View.OnClickListener {
        override fun onClick(shareButton: View) {
            // Controls are hidden first so they are not drawn into the image; the previewRequest
            // callback restores them.
            shareButton.visibility = View.INVISIBLE
            otherContainerView?.let {
                it.findViewById<View>(R.id.button_summary_view_others).visibility = View.GONE
            }
            // The question title is shown only when the tapped button is the summary share button.
            if(shareButton.id == binding.btnShareSummaryText.id) {
                binding.txtSummaryQuestionTitle1.text = questionTitle
                binding.txtSummaryQuestionTitle1.visibility = View.VISIBLE
            }
            // Waits 300 ms on the main thread so the visibility changes above are laid out before
            // the view is drawn into the bitmap.
            Handler(Looper.getMainLooper()).postDelayed({
                layoutView?.let {
                    val bitmap = Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(bitmap)
                    it.draw(canvas)
                    try {
                        val file =
                            File(context.cacheDir, System.currentTimeMillis().toString() + ".jpg")
                        val fOut = FileOutputStream(file)
                        // A JPEG quality of 20 out of 100 keeps the file small at the cost of
                        // detail.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 20, fOut)
                        fOut.flush()
                        fOut.close()
                        file.setReadable(true, false)
                        val intent = Intent(Intent.ACTION_SEND)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        val photoURI =
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) FileProvider.getUriForFile(
                                context,
                                context.packageName + ".provider",
                                file
                            ) else Uri.fromFile(file)
                        intent.putExtra(Intent.EXTRA_STREAM, photoURI)
                        intent.type = "image/jpg"
                        // Lets the receiving app read the content URI.
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        // Launched through the activity-result launcher, so its callback can
                        // restore the hidden controls when the user returns.
                        previewRequest?.launch(intent)
                        if(shareButton.id == binding.btnShareSummaryText.id) {
                            Helper.sendFirebaseEvent(context, "SH_share_summary_text")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }, 300)
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Adapter callback that forwards the clicked id to the host activity's changeFragment; nothing
     * happens when no activity is attached.
     */
    override fun onItemClicked(id: String) {
        val activity = (activity as NewResponseAnalyzeActivity?)
        activity?.changeFragment(id)
    }
}
