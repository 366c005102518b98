/*
 * Shows survey responses either for one chosen question or for all questions, and builds a
 * bar-style summary of how answers split across a question's options. onCreateView builds
 * QuestionsBinding by hand from the inflated layout and wires the RecyclerView adapter, the
 * question spinner, LiveData observers and a share launcher. It then uses the "id" argument to
 * choose between the all-responses list and a spinner position. Lists are refreshed by replacing
 * the ResponsesAdapter over the shared respondents and questions lists after sorting respondents
 * by submit time. Summary loading runs in lifecycleScope, waits on CompletableDeferred signals
 * from ResponseStore, and switches to the main thread before touching any view.
 */
package com.torrafen.views.ui.questions

import ad.h0_2
import adapters.ResponseFilterListener
import adapters.ResponsesAdapter
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Spinner
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import callbacks.ShareResultCallback
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.datepicker.c_2
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.torrafen.R
import com.torrafen.modules.OptionModel
import com.torrafen.modules.QuestionsItem
import com.torrafen.modules.RespondentsItem
import com.torrafen.views.activities.NewResponseAnalyzeActivity
import com.torrafen.refactor.views.customViews.TorraFenBoldTextView
import com.torrafen.refactor.views.customViews.TorraFenTextView
import databinding.QuestionsBinding
import e0.b_2
import handlers.ShareCleanupRunnable
import helpers.OptionComparator
import helpers.ScrollTouchListener
import helpers.SpinnerItemSelectedListener
import interfaces.FeatureClickListener
import java.io.File
import java.io.FileOutputStream
import java.util.ArrayList
import java.util.Collections
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listeners.SummaryClickListener
import livedata.ResponsesObserver
import observers.SummaryObserver
import storage.ResponseStore
import utils.SharedStore
import viewmodels.OverviewViewModel

/**
 * Fragment that also serves as the FeatureClickListener passed to every ResponsesAdapter it
 * creates, so taps on a response row come back to openResponseDetail.
 */
class QuestionsFragment : Fragment(), FeatureClickListener {

    var questionsBinding: QuestionsBinding? = null
    /**
     * The getter uses !!, so any access before onCreateView assigns questionsBinding throws
     * NullPointerException.
     */
    val binding get() = questionsBinding!!
    var horizontalScrollView: HorizontalScrollView? = null
    var layoutContainer: LinearLayout? = null
    var shareLauncher: ActivityResultLauncher<Intent>? = null
    lateinit var adapter: ResponsesAdapter
    lateinit var spinnerArrayAdapter: ArrayAdapter<String>

    /**
     * Set by ShareButtonClickListener from the view-others button's visibility just before that
     * button is hidden for sharing.
     */
    var resultsWereVisible = false
    var responseStore: ResponseStore? = null
    /**
     * Filled from ResponseStore.optionIdsList on each summary load; falls back to an empty list
     * when the store is null.
     */
    var optionIds: List<Int> = ArrayList()
    /**
     * The same list instance is handed to every ResponsesAdapter, so sorting it in place reorders
     * what the current adapter shows.
     */
    var respondents: ArrayList<RespondentsItem> = ArrayList()
    var questions: ArrayList<QuestionsItem> = ArrayList()
    var questionTitles: ArrayList<String> = ArrayList()
    val spinnerItems = ArrayList<String>()
    val viewModel: OverviewViewModel by activityViewModels()
    val options = ArrayList<OptionModel>()

    /**
     * Set to options.size on each summary load and shown in the skipped label.
     */
    var questionCount = 0
    /**
     * Sum of optionCount over options whose optionIndex is above -1; recomputed from zero on each
     * summary load.
     */
    var responseCount = 0
    /**
     * Passed to getSummaryResultsForQuestionId and used to pick the question whose title heads the
     * summary.
     */
    var selectedIndex = 0

    companion object {
        const val INITIAL_INDEX = 0

        /**
         * The view is shown only when value has at least one non-whitespace character, so "  "
         * hides it just like null or "". A null receiver makes both branches do nothing.
         */
        fun TorraFenTextView?.bindOptionalText(value: String?) {
            if (!value.isNullOrEmpty() && value.trim().isNotEmpty()) {
                this?.visibility = View.VISIBLE
                this?.text = value
            } else {
                this?.visibility = View.GONE
            }
        }
    }

    var filteredRespondents = ArrayList<RespondentsItem>()
    /**
     * If the host activity is null nothing happens, but a non-null host of another type makes the
     * cast throw ClassCastException.
     */
    override fun openResponseDetail(id: String) {
        val activity = activity as NewResponseAnalyzeActivity?
        activity?.openIndividualResponse(id)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with attachToRoot false; the same view is returned at the end for the fragment
        // to attach.
        val view = inflater.inflate(R.layout.fragment_questions, container, false)

        // Every view of the layout must be present, otherwise inflation fails with the missing id
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Each lookup throws right away when its id is absent, so a layout change that drops a
        // view fails here instead of later.
        val btnShareSummaryText = requireChild<FloatingActionButton>(R.id.btn_share_summary_text)
        val buttonSummaryViewOthers = requireChild<TorraFenTextView>(R.id.button_summary_view_others)
        // Calls whose result is discarded only check that the view exists; QuestionsBinding does
        // not receive them.
        requireChild<TorraFenBoldTextView>(R.id.button_survey_heart_individual_response)
        requireChild<CoordinatorLayout>(R.id.coordinatorLayout2)
        requireChild<Guideline>(R.id.guideline)
        val imageBack = requireChild<ImageView>(R.id.imageBack)
        val imageContainer = requireChild<ConstraintLayout>(R.id.imageContainer)
        val imageViewPercentage = requireChild<ImageView>(R.id.imageViewPercentage)
        val imageViewPieTop = requireChild<ImageView>(R.id.imageViewPieTop)
        val imageViewSideBar = requireChild<ImageView>(R.id.imageViewSideBar)
        val imgFormItemAttachmentLink = requireChild<ImageView>(R.id.img_form_item_attachment_link)
        val imgFormItemAttachmentWebLinkPreview = requireChild<ImageView>(R.id.img_form_item_attachment_web_link_preview)
        // The layout's root must be a RelativeLayout, or this cast throws ClassCastException.
        val root = view as RelativeLayout
        requireChild<LinearLayout>(R.id.layout_spinner_survey_heart_individual_question)
        val layoutSummaryResultContainer = requireChild<NestedScrollView>(R.id.layout_summary_result_container)
        val layoutSummaryResults = requireChild<LinearLayout>(R.id.layout_summary_results)
        val layoutSummaryTextContainer = requireChild<LinearLayout>(R.id.layout_summary_text_container)
        val layoutTorraFenSummaryResponses = requireChild<LinearLayout>(R.id.layout_survey_heart_summary_responses)
        requireChild<LinearLayout>(R.id.linearLayout)
        val linearLayoutAttachmentWebContainer = requireChild<LinearLayout>(R.id.linear_layout_attachment_web_container)
        val linearProgressIndividualResponseLaunch = requireChild<LinearLayout>(R.id.linear_progress_individual_response_launch)
        val listViewFormResponses = requireChild<RecyclerView>(R.id.listView_form_responses)
        val loadingLayout = requireChild<LinearLayout>(R.id.loadingLayout)
        val progressCircularSummaryResults = requireChild<LinearLayout>(R.id.progress_circular_summary_results)
        requireChild<ProgressBar>(R.id.progress_individual_response_launch)
        val resultsView = requireChild<CardView>(R.id.results_view)
        requireChild<NestedScrollView>(R.id.rootNest)
        val skippedText = requireChild<TorraFenTextView>(R.id.skipped_text)
        val spinnerTorraFenIndividualQuestion = requireChild<Spinner>(R.id.spinner_survey_heart_individual_question)
        val titleText = requireChild<TorraFenTextView>(R.id.titleText)
        requireChild<CollapsingToolbarLayout>(R.id.tool_bar_collapse)
        val toolBarContainer = requireChild<AppBarLayout>(R.id.tool_bar_container)
        val txtAttachmentWebDescription = requireChild<TorraFenTextView>(R.id.txt_attachment_web_description)
        val txtAttachmentWebLink = requireChild<TorraFenTextView>(R.id.txt_attachment_web_link)
        val txtAttachmentWebTitle = requireChild<TorraFenTextView>(R.id.txt_attachment_web_title)
        val txtIndividualNoResponses = requireChild<TorraFenTextView>(R.id.txt_individual_no_responses)
        requireChild<TorraFenTextView>(R.id.txt_no_summary_results)
        val txtSummaryQuestionTitle1 = requireChild<TorraFenTextView>(R.id.txt_summary_question_title_1)

        // Arguments are positional and must keep the order of the QuestionsBinding constructor;
        // binding is usable only from this point on.
        questionsBinding = QuestionsBinding(
            root,
            btnShareSummaryText,
            buttonSummaryViewOthers,
            imageBack,
            imageContainer,
            imageViewPercentage,
            imageViewPieTop,
            imageViewSideBar,
            imgFormItemAttachmentLink,
            imgFormItemAttachmentWebLinkPreview,
            layoutSummaryResultContainer,
            layoutSummaryResults,
            layoutSummaryTextContainer,
            layoutTorraFenSummaryResponses,
            linearLayoutAttachmentWebContainer,
            linearProgressIndividualResponseLaunch,
            listViewFormResponses,
            loadingLayout,
            progressCircularSummaryResults,
            resultsView,
            skippedText,
            spinnerTorraFenIndividualQuestion,
            titleText,
            toolBarContainer,
            txtAttachmentWebDescription,
            txtAttachmentWebLink,
            txtAttachmentWebTitle,
            txtIndividualNoResponses,
            txtSummaryQuestionTitle1,
        )

        // Sizes the list to the full screen in pixels; when context is null, the layout's own size
        // is kept.
        val layoutParams = binding.listViewFormResponses.layoutParams
        context?.let {
            layoutParams.width = it.resources.displayMetrics.widthPixels
            layoutParams.height = it.resources.displayMetrics.heightPixels
        }
        binding.listViewFormResponses.layoutParams = layoutParams
        binding.listViewFormResponses.isNestedScrollingEnabled = true
        binding.listViewFormResponses.layoutManager = LinearLayoutManager(requireActivity()).apply {
            p1(true)
            q1(true)
        }

        // This first adapter uses an empty id and the still-empty shared lists; showAllResponses
        // and showResponsesForQuestion replace it later.
        adapter = ResponsesAdapter(requireActivity(), "", respondents, questions, this)
        binding.listViewFormResponses.adapter = adapter
        binding.imageBack.setOnClickListener(SummaryClickListener(6, this))
        binding.spinnerTorraFenIndividualQuestion.visibility = View.VISIBLE
        // The ArrayAdapter keeps a reference to spinnerItems, so the spinner's entries are
        // whatever that list holds.
        spinnerArrayAdapter = ArrayAdapter(requireActivity(), R.layout.layout_inflate_survey_heart_spinner_text, spinnerItems)
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinnerTorraFenIndividualQuestion.adapter = spinnerArrayAdapter
        // The listener is installed before the setSelection below, so a position taken from the
        // arguments reaches it.
        binding.spinnerTorraFenIndividualQuestion.onItemSelectedListener = SpinnerItemSelectedListener(this)

        // Both observers are bound to viewLifecycleOwner and stop when the view is destroyed; a
        // null LiveData means no observer is registered.
        viewModel.responses?.observe(viewLifecycleOwner, ResponsesObserver(12, this))
        viewModel.summary?.observe(viewLifecycleOwner, SummaryObserver(14, this))
        // The Activity Result API requires registration before the fragment reaches STARTED, which
        // onCreateView satisfies.
        shareLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ShareResultCallback(6, this))

        // "-1" opens the all-responses view, but only when the view model is in that mode; any
        // other value is parsed as a spinner position, so "3" selects the fourth question. A null
        // or empty value leaves the spinner on its default item.
        val sharedIndex = arguments?.getString("id", "")
        if (!sharedIndex.isNullOrEmpty()) {
            if (viewModel.isAllResponsesView && sharedIndex.equals("-1", true)) {
                binding.resultsView.visibility = View.GONE
                binding.spinnerTorraFenIndividualQuestion.visibility = View.GONE
                binding.titleText.visibility = View.VISIBLE
                // Removing the listener stops spinner selection callbacks from replacing the
                // all-responses list set up next.
                binding.spinnerTorraFenIndividualQuestion.onItemSelectedListener = null
                showAllResponses()
            } else {
                binding.spinnerTorraFenIndividualQuestion.setSelection(sharedIndex.toInt())
            }
        }
        return view
    }

    /**
     * Orders respondents by ascending submit time; compareValues puts null before any value, so
     * times 200, null and 100 sort as null, 100, 200.
     */
    private class SubmitTimeComparator : Comparator<RespondentsItem> {
        override fun compare(o: RespondentsItem, o1: RespondentsItem): Int {
            return compareValues(o.submitTime?.toLong(), o1.submitTime?.toLong())
        }
    }

    /**
     * Passes "-1" as the id, the same marker the "id" argument uses for the all-responses view.
     * Sorting is skipped below two items because there is nothing to reorder.
     */
    fun showAllResponses() {
        if (respondents.size > 1) {
            Collections.sort(respondents, SubmitTimeComparator())
        }
        adapter = ResponsesAdapter(requireActivity(), "-1", respondents, questions, this)
        binding.listViewFormResponses.visibility = View.VISIBLE
        binding.listViewFormResponses.adapter = adapter
    }


    /**
     * position must be a valid index into questions, or the lookup throws
     * IndexOutOfBoundsException. With respondents, the list shows them in submit-time order;
     * without them, the no-response text replaces the list. The results card is swapped for the
     * summary-responses layout as well.
     */
    fun showResponsesForQuestion(position: Int) {
        SharedStore.logEvent(context, "SH_response_list")
        val questionId = questions[position].id
        questions[position].title.also { questionTitle ->
            binding.listViewFormResponses.visibility = View.VISIBLE
            if (respondents.size > 0) {
                binding.txtIndividualNoResponses.visibility = View.GONE
                if (respondents.size > 1) {
                    Collections.sort(respondents, SubmitTimeComparator())
                }
                adapter = ResponsesAdapter(requireActivity(), questionId, respondents, questions, this)
                binding.listViewFormResponses.adapter = adapter
                binding.linearProgressIndividualResponseLaunch.visibility = View.GONE
            } else {
                binding.txtIndividualNoResponses.text = getString(R.string.no_response)
                binding.txtIndividualNoResponses.visibility = View.VISIBLE
                binding.listViewFormResponses.visibility = View.GONE
            }
            if (respondents.isEmpty()) {
                binding.resultsView.visibility = View.GONE
                binding.layoutTorraFenSummaryResponses.visibility = View.VISIBLE
            } else {
                binding.resultsView.visibility = View.VISIBLE
                binding.layoutTorraFenSummaryResponses.visibility = View.GONE
            }
        }
    }

    /**
     * The loading layout is shown before the coroutine starts; lifecycleScope cancels the work if
     * the fragment is destroyed.
     */
    fun loadSummaryResults(position: Int) {
        binding.loadingLayout.visibility = View.VISIBLE
        lifecycleScope.launch(h0_2.b) {
            loadSummaryInBackground(position)
        }
    }

    /**
     * A new ResponseStore is made on each call, and the shared options list is cleared so the
     * store can refill it. The method suspends until the store completes the deferred; a false
     * result leaves every view unchanged.
     */
    private suspend fun loadSummaryInBackground(position: Int) {
        responseStore = ResponseStore(requireContext())
        optionIds = responseStore?.optionIdsList ?: emptyList()
        options.clear()
        val deferredOptions = CompletableDeferred<Boolean>()
        responseStore?.getSummaryResultsForQuestionId(questions[position], options, selectedIndex, deferredOptions)
        val isCompleted = deferredOptions.await()
        if (isCompleted) {
            if (options.isNotEmpty()) {
                val deferredRespondents = CompletableDeferred<Boolean>()
                // Respondents are requested only after options arrive, and only when there is at
                // least one option.
                responseStore?.getRespondents(questions[position], deferredRespondents)
                val respondentsCompleted = deferredRespondents.await()
                if (respondentsCompleted) {
                    // Based on the fragment's respondents list: empty means the question is shown
                    // as skipped rather than charted.
                    val isSkipped = respondents.size == 0
                    responseCount = 0
                    questionCount = options.size
                    // With options at optionIndex 0, 1 and -1 holding counts 3, 2 and 4,
                    // responseCount becomes 5 and questionCount 3; the -1 option is left out of
                    // the total.
                    options.forEach {
                        if (it.optionIndex > -1) {
                            responseCount += it.optionCount
                        }
                    }
                    // All view changes run on the main thread; the work before this point stays on
                    // the coroutine's own dispatcher.
                    withContext(Dispatchers.Main) {
                        if (!isSkipped) {
                            populateSummaryResults(options, respondents, responseCount, questionCount)
                        } else {
                            val context = context
                            if (context != null) {
                                // Produces the skipped label followed by ": " and questionCount,
                                // so three options give the label then ": 3".
                                val message = StringBuilder().append(context.getString(R.string.skipped))
                                message.append(": ").append(questionCount.toString())
                                binding.skippedText.text = message.toString()
                            }
                            binding.skippedText.visibility = View.VISIBLE
                        }
                        if (isSkipped) {
                            binding.layoutSummaryResults.visibility = View.GONE
                            binding.imageBack.visibility = View.GONE
                        } else {
                            binding.layoutSummaryResults.visibility = View.VISIBLE
                            binding.imageBack.visibility = View.VISIBLE
                        }
                        questions[selectedIndex].title.also {
                            binding.txtSummaryQuestionTitle1.text = it
                            binding.txtSummaryQuestionTitle1.visibility = View.VISIBLE
                        }
                    }
                }
            } else {
                // When the store completes without options, old rows are removed and a single
                // empty View stands in for the summary.
                withContext(Dispatchers.Main) {
                    if (binding.layoutSummaryResults.childCount > 0) {
                        binding.layoutSummaryResults.removeAllViews()
                    }
                    binding.layoutSummaryResults.addView(View(requireContext()))
                }
            }
        }
    }

    /**
     * Rebuilds the summary from scratch, one inflated row per option in OptionComparator order.
     * Each row gets a label, a percentage of totalAnswersCount, the raw count and a bar weighted
     * by its share.
     */
    fun populateSummaryResults(
        options: ArrayList<OptionModel>,
        respondents: ArrayList<RespondentsItem>,
        totalAnswersCount: Int,
        questionCount: Int
    ) {
        if (binding.layoutSummaryResults.childCount > 0) {
            binding.layoutSummaryResults.removeAllViews()
        }

        binding.layoutSummaryResults.visibility = View.VISIBLE
        var optionIndex = 0
        while (optionIndex < options.size) {
            // This check runs on every pass, so the button state left after the loop is the one
            // chosen for the last option.
            if (options[optionIndex].optionIndex > -1 && respondents.size > 0) {
                binding.buttonSummaryViewOthers.visibility = View.VISIBLE
                binding.buttonSummaryViewOthers.setOnClickListener(ResponseFilterListener(20, this, respondents))
            } else {
                binding.buttonSummaryViewOthers.visibility = View.GONE
            }
            // Row optionIndex takes the option at that index in the sorted copy, so rows follow
            // comparator order, not the order of options.
            val sortedOptions = options.sortedWith(OptionComparator()).toMutableList()
            val optionModel = sortedOptions[optionIndex]
            val optionBinding = c_2.b(LayoutInflater.from(context))
            (optionBinding.h as TorraFenTextView).text = sortedOptions[optionIndex].optionLabel
            (optionBinding.g as TorraFenTextView).text = formatPercentage(totalAnswersCount, optionModel.optionCount) + " %"
            (optionBinding.i as TorraFenTextView).text = optionModel.optionCount.toString()
            val optionBar = optionBinding.d as LinearLayout
            val layoutParams = optionBar.layoutParams as LinearLayout.LayoutParams
            // The weight scales the share to 0–10, so 3 answers out of 12 give a weight of 2.5.
            layoutParams.weight = optionModel.optionCount.toFloat() / totalAnswersCount * 10
            optionBar.layoutParams = layoutParams
            // When there are more than 7 options, each row gets ScrollTouchListener to handle its
            // touch events.
            if (options.size > 7) {
                attachScrollTouchListener(optionBinding.a())
            }
            binding.layoutSummaryResults.addView(optionBinding.a())
            optionIndex++
        }

        val message = StringBuilder().append(context?.getString(R.string.skipped).toString()).append(": ").append(questionCount.toString())
        binding.skippedText.text = message.toString()
        // The label is hidden when questionCount is zero.
        binding.skippedText.visibility = if (questionCount != 0) View.VISIBLE else View.GONE
    }

    /**
     * Returns one decimal place, so 1 of 3 gives "33.3"; a zero total returns "0.0" without
     * dividing. String.format uses the default locale, so the decimal separator can be a comma.
     */
    fun formatPercentage(totalAnswersCount: Int, optionCount: Int): String {
        return if (totalAnswersCount > 0) {
            String.format("%.01f", optionCount.toFloat() / totalAnswersCount * 100)
        } else {
            "0.0"
        }
    }

    fun attachScrollTouchListener(view: View) {
        view.setOnTouchListener(ScrollTouchListener(this))
    }

    /**
     * All three icons are reset first so that only selectedImageView ends up tinted white on the
     * dark blue background, with the chart-type drawables in place.
     */
    fun applyChartTypeIcons(selectedImageView: ImageView) {
        binding.imageViewPieTop.imageTintList = null
        binding.imageViewPercentage.imageTintList = null
        binding.imageViewSideBar.imageTintList = null
        binding.imageViewPieTop.background = null
        binding.imageViewPercentage.background = null
        binding.imageViewSideBar.background = null
        binding.imageViewSideBar.setImageDrawable(context?.let { ContextCompat.getDrawable(it, R.drawable.side_chart_icon_top) })
        binding.imageViewPieTop.setImageDrawable(context?.let { ContextCompat.getDrawable(it, R.drawable.pie_chart_icon_top) })
        binding.imageViewPercentage.setImageDrawable(context?.let { ContextCompat.getDrawable(it, R.drawable.percentage_icon_top) })
        selectedImageView.imageTintList = context?.let { ContextCompat.getColorStateList(it, R.color.white) }
        selectedImageView.background = context?.let { ContextCompat.getDrawable(it, R.drawable.curved_dark_blue_bg) }
    }

    /**
     * Same reset-then-highlight order as applyChartTypeIcons, but it loads the grid and stacked
     * bar drawables instead.
     */
    fun applyGridChartIcons(selectedImageView: ImageView) {
        binding.imageViewPieTop.imageTintList = null
        binding.imageViewPercentage.imageTintList = null
        binding.imageViewSideBar.imageTintList = null
        binding.imageViewPieTop.background = null
        binding.imageViewPercentage.background = null
        binding.imageViewSideBar.background = null
        binding.imageViewSideBar.setImageDrawable(context?.let { ContextCompat.getDrawable(it, R.drawable.image_grid_chart) })
        binding.imageViewPieTop.setImageDrawable(context?.let { ContextCompat.getDrawable(it, R.drawable.ic_grid_bar_chart) })
        binding.imageViewPercentage.setImageDrawable(context?.let { ContextCompat.getDrawable(it, R.drawable.ic_stacked_bar_chart) })
        selectedImageView.imageTintList = context?.let { ContextCompat.getColorStateList(it, R.color.white) }
        selectedImageView.background = context?.let { ContextCompat.getDrawable(it, R.drawable.curved_dark_blue_bg) }
    }

    /**
     * Declared inner so onClick can reach the fragment's binding and resultsWereVisible.
     */
    inner class ShareButtonClickListener(layoutView: LinearLayout, val summaryText: String, val context: Context):
        View.OnClickListener {
        val layoutView: View

        init {
            this.layoutView = layoutView
        }

        override fun onClick(shareButton: View) {
            // The visibility is captured before the button is hidden on the next lines; otherwise
            // it would always read as not visible.
            resultsWereVisible = binding.buttonSummaryViewOthers.visibility == View.VISIBLE
            shareButton.visibility = View.GONE
            binding.imageContainer.visibility = View.GONE
            binding.buttonSummaryViewOthers.visibility = View.INVISIBLE
            // Only the text-share button replaces the question title with summaryText.
            if (shareButton.id == binding.btnShareSummaryText.id) {
                binding.txtSummaryQuestionTitle1.text = summaryText
                binding.txtSummaryQuestionTitle1.visibility = View.VISIBLE
            }
            // Posts ShareCleanupRunnable on the main looper 300 ms later, passing this listener,
            // the fragment and the clicked button.
            Handler(Looper.getMainLooper()).postDelayed(ShareCleanupRunnable(this, this@QuestionsFragment, shareButton, 4), 300L)
        }
    }

    /**
     * Writes the bitmap as a JPEG at quality 20 into cacheDir, named by the current time in
     * milliseconds. The stream is flushed and closed before the send intent is built so the file
     * is complete. On API 24 and above the URI comes from b_2.b with the "<packageName>.provider"
     * authority; below that, a file URI is used. Any exception is printed and swallowed, and a
     * null shareLauncher launches nothing.
     */
    fun shareBitmap(bitmap: Bitmap) {
        try {
            val createTempFile = File(context?.cacheDir, "${System.currentTimeMillis()}.jpg")
            val fileOutputStream = FileOutputStream(createTempFile)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 20, fileOutputStream)
            fileOutputStream.flush()
            fileOutputStream.close()
            createTempFile.setReadable(true, false)
            val intent = Intent(Intent.ACTION_SEND)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra(Intent.EXTRA_STREAM, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                context?.let { b_2.b(it, createTempFile, "${context?.packageName}.provider") }
            } else {
                Uri.fromFile(createTempFile)
            })
            intent.setType("image/jpg")
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            shareLauncher?.launch(intent, null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The block runs only while the fragment is added and has a context, so the requireContext
     * call cannot throw here.
     */
    fun withAttachedContext(block: (Context) -> Unit) {
        if (isAdded && context != null) {
            block(requireContext())
        }
    }
}
