/*
 * Lists the answers to one chosen question from the first page of a form, adding at most one
 * summary row in front and an optional loading row at the end. The questionId field selects the
 * question. getSummaryCount decides whether row 0 is a summary, getItemViewType maps each adapter
 * position to a row kind, and onBindViewHolder subtracts the summary row before indexing the
 * submitted list of Response items. Summary rows draw charts through FormUtils in the mode last
 * picked by the user, which is kept in adapter fields. Share buttons draw the chart or its
 * container into a bitmap and send it with an ACTION_SEND intent. The grid chart view is built off
 * the main thread and cached until setQuestionId picks a different question.
 */
package com.torrafen.refactor.adapters.responses

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.torrafen.R
import com.torrafen.databinding.ChoiceSummaryInflateBinding
import com.torrafen.databinding.GridSummaryInflateBinding
import com.torrafen.databinding.InflateLoadingBinding
import com.torrafen.databinding.LayoutInflateBarChartBinding
import com.torrafen.databinding.LayoutInflatePieChartBinding
import com.torrafen.databinding.LayoutInflateStackedBarChartBinding
import com.torrafen.databinding.LayoutInflateTorraFenIndividualResponseBinding
import com.torrafen.databinding.PictureQtSummaryContainerBinding
import com.torrafen.refactor.models.apiResponse.ResponseAnalytics
import com.torrafen.refactor.models.dbmodels.Form
import com.torrafen.refactor.models.dbmodels.Questions
import com.torrafen.refactor.models.dbmodels.Response
import com.torrafen.refactor.utils.CommonUtils
import com.torrafen.refactor.utils.ExtensionUtils.getNonNullLong
import com.torrafen.refactor.utils.FirebaseUtils
import com.torrafen.refactor.utils.FormUtils
import com.torrafen.refactor.utils.RoundedCornersTransformation
import com.torrafen.refactor.views.customViews.TorraFenTextView
import com.torrafen.refactor.views.interfaces.IRecyclerViewListenerKotlin

import com.squareup.picasso.Picasso

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Positions start with the summary row when the question has one, then one row per submitted
 * Response, then the loading row while isLoading is true. The diff callback is reused from
 * ResponsesListAdapter. responseCount is the number shown beside the first response row, and each
 * later row's number drops by one.
 */
class QuestionsWiseAdapter(
    private var questionId: String,
    private var responseCount: Int,
    private val form: Form,
    private val recyclerViewListener: IRecyclerViewListenerKotlin,
    private val context: Context?,
    private var responseAnalytics: List<ResponseAnalytics>?
) : ListAdapter<Response, RecyclerView.ViewHolder>(ResponsesListAdapter.ResponseDiffCallback) {

    /**
     * True while a trailing loading row is counted in getItemCount. Change it only through
     * setLoading so the matching insert or remove notification is sent.
     */
    private var isLoading = false

    /**
     * View type codes. getItemViewType returns them, and onCreateViewHolder and onBindViewHolder
     * switch on them. Types 4, 5 and 6 share PictureSummaryViewHolder and differ only in which
     * setter fills it.
     */
    private val ITEM_TYPE_RESPONSE = 0
    private val ITEM_TYPE_LOADING = 1
    private val ITEM_TYPE_SUMMARY_CHOICE = 2
    private val ITEM_TYPE_SUMMARY_GRID = 3
    private val ITEM_TYPE_SUMMARY_PICTURE_QT = 4
    private val ITEM_TYPE_SUMMARY_RANKING_QT = 5
    private val ITEM_TYPE_SUMMARY_SLIDER_QT = 6

    /**
     * Question types whose summary row is a choice summary with sidebar, pie and percentage modes.
     * The `in` check matches case-sensitively.
     */
    val CHOICE_TYPE_LIST = arrayOf(
        "MULTIPLE_CHOICE",
        "CHECKBOX_CHOICE",
        "DROPDOWN_CHOICE",
        "STAR_RATING_SCALE",
        "SMILEY", "LINEAR_SCALE",
    )
    /**
     * Question types whose summary row is a grid summary with grid table, bar and stacked bar
     * modes.
     */
    val GRID_TYPE_LIST = arrayOf("CHECKBOX_GRID", "MULTIPLE_CHOICE_GRID")


    /**
     * Choice summary mode that rebinding restores. setSideBarSummary, setPieChart and
     * setPercentageSummary overwrite it, so a tapped mode sticks across rebinds and question
     * changes.
     */
    private var defaultSelectedSummary = "SIDEBAR"
    /**
     * Grid summary mode that rebinding restores. setGridChart, setGridBarAnalytics and
     * setGridStackBar overwrite it.
     */
    private var defaultSelectedSummaryGrid = "GRID_CHART"

    /**
     * Sends a notification only when the flag really changes, so repeated calls with the same
     * value do nothing.
     */
    fun setLoading(isLoading: Boolean) {
        val wasLoading = this.isLoading
        this.isLoading = isLoading
        // isLoading is set before notifying, so itemCount already reflects the new state. For
        // example, with a summary row and 5 responses, turning loading on gives 7 rows and inserts
        // at index 6. Turning it off gives 6 rows and removes index 6, where the loading row was.
        if (wasLoading != isLoading) {
            if (isLoading) {
                notifyItemInserted(itemCount - 1)
            } else {
                notifyItemRemoved(itemCount)
            }
        }
    }

    /**
     * Null or an id equal to the current one, ignoring case, is ignored. Any other id resets the
     * whole list.
     */
    fun setQuestionId(questionId: String?) {
        if (questionId != null && !this.questionId.equals(questionId, ignoreCase = true)) {
            // The cached grid view and any running build belong to the old question. Dropping them
            // makes setGridChart build a new table for the new question.
            gridChartJob?.cancel()
            gridCharResultView = null
            this.questionId = questionId
            notifyDataSetChanged()
        }
    }

    override fun submitList(list: List<Response>?) {
        super.submitList(list)
    }

    /**
     * Turns an adapter position into an index in the submitted list. For example, position 3 for a
     * choice question (one summary row) gives item 2, and a text question gives item 3.
     */
    private fun getRefactoredPosition(question: Questions?, position: Int): Int {
        return position - getSummaryCount(question)
    }

    /**
     * Returns 1 when the question type has a summary row, otherwise 0. A null question, such as
     * the responder information pseudo-question, gets no summary row.
     */
    private fun getSummaryCount(question: Questions?): Int {
        if ((
                question != null &&
                    (
                        question.type in CHOICE_TYPE_LIST || question.type in GRID_TYPE_LIST || question.type.equals("PICTURE_QUESTION")
                            || question.type.equals("RANKING_CHOICE") || question.type.equals("SLIDER")
                        )
                )
        ) {
            return 1
        }
        return 0
    }

    /**
     * Any exception while looking up the question, such as a form with no pages, makes the list
     * report no rows.
     */
    override fun getItemCount(): Int {
        var loadingCount = if (isLoading) 1 else 0
        try {
            // Only the first page is searched. Ids match ignoring case, as in every other lookup
            // in this adapter.
            val question = form.pages[0].questions.firstOrNull { it.id.equals(questionId, true) }
            loadingCount += getSummaryCount(question)
            return super.getItemCount() + loadingCount
        } catch (e: Exception) {
            return 0
        }
    }

    /**
     * The loading check comes first, so the last row while loading is never treated as a response.
     * Summary types apply only at position 0, and every other position is a response row.
     */
    override fun getItemViewType(position: Int): Int {
        val question = form.pages[0].questions.firstOrNull { it.id.equals(questionId, true) }
        // With no matching question, id "-1" still shows response rows. Any other unknown id turns
        // every row into a loading row.
        if (question == null) {
            if (questionId.equals("-1", true)) {
                // This is a Responder Information not a question.
                return ITEM_TYPE_RESPONSE
            }
            return ITEM_TYPE_LOADING
        }
        return when {
            isLoading && position == itemCount - 1 -> ITEM_TYPE_LOADING
            question.type in CHOICE_TYPE_LIST && position == 0 -> ITEM_TYPE_SUMMARY_CHOICE
            question.type in GRID_TYPE_LIST && position == 0 -> ITEM_TYPE_SUMMARY_GRID
            question.type.equals("PICTURE_QUESTION", true) && position == 0 -> ITEM_TYPE_SUMMARY_PICTURE_QT
            question.type.equals("RANKING_CHOICE", true) && position == 0 -> ITEM_TYPE_SUMMARY_RANKING_QT
            question.type.equals("SLIDER", true) && position == 0 -> ITEM_TYPE_SUMMARY_SLIDER_QT
            else -> ITEM_TYPE_RESPONSE
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The view type is worked out again here instead of using holder.itemViewType, so the cast
        // below depends on getItemViewType returning the same value as when the holder was
        // created.
        val itemType = getItemViewType(position)
        if (itemType == ITEM_TYPE_RESPONSE) {
            val question = form.pages[0].questions.firstOrNull { it.id.equals(questionId, true) }
            val refactoredPosition = getRefactoredPosition(question, position)
            val response = getItem(refactoredPosition)
            val pos = refactoredPosition
            val individualResponseViewHolder = holder as QuestionWiseViewHolder
            submitTime(response, individualResponseViewHolder)
            responseUI(individualResponseViewHolder, response, pos, question)
            // The listener receives the index in the submitted list, not the adapter position.
            // With a summary row, the first response reports 0 even though it sits at position 1.
            holder.binding.root.setOnClickListener { recyclerViewListener.onItemClickListener(pos, it) }
        } else if (itemType != ITEM_TYPE_LOADING) {
            if (itemType == ITEM_TYPE_SUMMARY_CHOICE) {
                setChoiceSummaryUI(holder as ChoiceSummaryViewHolder)
            } else if (itemType == ITEM_TYPE_SUMMARY_GRID) {
                setGridSummaryUI(holder as GridSummaryViewHolder)
            } else if (itemType == ITEM_TYPE_SUMMARY_PICTURE_QT) {
                setPictureQTSummaryUI(holder as PictureSummaryViewHolder)
            } else if (itemType == ITEM_TYPE_SUMMARY_RANKING_QT) {
                setRankingQTSummaryUI(holder as PictureSummaryViewHolder)
            } else if (itemType == ITEM_TYPE_SUMMARY_SLIDER_QT) {
                setSliderSummary(holder as PictureSummaryViewHolder)
            }
        }
    }

    /**
     * Builds one binding-backed holder per view type. An unknown code throws, which only happens
     * if new type constants are added without a branch here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_TYPE_RESPONSE -> QuestionWiseViewHolder(
                LayoutInflateTorraFenIndividualResponseBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            ITEM_TYPE_LOADING -> LoadingViewHolder(
                InflateLoadingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            ITEM_TYPE_SUMMARY_CHOICE -> ChoiceSummaryViewHolder(
                ChoiceSummaryInflateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            ITEM_TYPE_SUMMARY_PICTURE_QT, ITEM_TYPE_SUMMARY_RANKING_QT, ITEM_TYPE_SUMMARY_SLIDER_QT -> PictureSummaryViewHolder(
                PictureQtSummaryContainerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            ITEM_TYPE_SUMMARY_GRID -> GridSummaryViewHolder(
                GridSummaryInflateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            else -> throw IllegalArgumentException("Unknown view type")
        }
    }

    /**
     * Fills one response row. Picture and signature answers show an image instead of text, unless
     * the answer text equals the localized no answer string. Every other case shows the text.
     */
    private fun responseUI(holder: QuestionWiseViewHolder, response: Response?, position: Int, question: Questions?) {
        if (question != null) {
            val responseStr = FormUtils.getResponseText(question, response, holder.binding.root.context)
            if (question.type.equals("PICTURE_QUESTION", true) || question.type.equals("SIGNATURE_QUESTION", true)) {
                // FormUtils returns the localized no answer string when there is nothing to show.
                // That case falls through to the text branch so the row reads as unanswered
                // instead of loading an image.
                if (!responseStr.equals(context?.getString(R.string.no_answer), true)) {
                    if (question.type.equals("PICTURE_QUESTION", true)) {
                        holder.binding.imageView.visibility = View.VISIBLE
                        holder.binding.imageViewSignature.visibility = View.GONE
                        // For picture and signature answers, responseStr is used as the image
                        // location that Picasso loads.
                        Picasso.get()
                            .load(responseStr)
                            .transform(RoundedCornersTransformation(8))
                            .placeholder(R.drawable.loading)
                            .into(holder.binding.imageView)
                    } else {
                        holder.binding.imageView.visibility = View.GONE
                        holder.binding.imageViewSignature.visibility = View.VISIBLE
                        // Signatures are fitted and centred inside their view. Picture answers
                        // keep the size Picasso decodes.
                        Picasso.get()
                            .load(responseStr)
                            .transform(RoundedCornersTransformation(8))
                            .placeholder(R.drawable.loading)
                            .fit()
                            .centerInside()
                            .into(holder.binding.imageViewSignature)
                    }
                    holder.binding.txtQuizUserInfoText.visibility = View.GONE
                    // Rows are numbered from the total downward. With responseCount 10, index 0
                    // shows 10 and index 9 shows 1.
                    holder.binding.txtQuizAnswerPercentage.text = "${responseCount - position}"
                    // Returns early so the text branch below does not undo the image visibility
                    // set above.
                    return
                }
            }
            // Hides both image views so a recycled holder that last showed an image displays text
            // only.
            holder.binding.imageView.visibility = View.GONE
            holder.binding.imageViewSignature.visibility = View.GONE
            holder.binding.txtQuizUserInfoText.visibility = View.VISIBLE
            holder.binding.txtQuizUserInfoText.text = responseStr
        } else {
            // A null question with id "-1" means the responder column, which shows each response's
            // email or a dash when it is absent.
            if (questionId.equals("-1", true)) {
                // This is responder information it has no question in it but we manually put value here.
                holder.binding.txtQuizUserInfoText.text = response?.responderEmailId ?: "-"
            } else
                holder.binding.txtQuizUserInfoText.text = context?.getString(R.string.no_answer)
        }
        holder.binding.txtQuizAnswerPercentage.text = "${responseCount - position}"
    }

    /**
     * Finds the analytics entry for the current question by exact id match and draws it in the
     * remembered mode. It then wires the three mode icons and the share button. The listeners
     * capture this bind's analytics, so new analytics appear only after a rebind.
     */
    private fun setChoiceSummaryUI(choiceSummaryViewHolder: ChoiceSummaryViewHolder) {
        val responseAnalytics = this.responseAnalytics?.firstOrNull {
            it.questionId == questionId
        }
        when (defaultSelectedSummary) {
            "SIDEBAR" ->
                setSideBarSummary(responseAnalytics, choiceSummaryViewHolder)
            "PIE_CHART" ->
                setPieChart(responseAnalytics, choiceSummaryViewHolder)
            "PERCENTAGE" ->
                setPercentageSummary(responseAnalytics, choiceSummaryViewHolder)
        }
        choiceSummaryViewHolder.binding.btnShareSummaryText.setOnClickListener {
            shareSummaryImage(choiceSummaryViewHolder, responseAnalytics)
        }

        choiceSummaryViewHolder.binding.imageViewPieTop.setOnClickListener {
            setPieChart(responseAnalytics, choiceSummaryViewHolder)
        }

        choiceSummaryViewHolder.binding.imageViewSideBar.setOnClickListener {
            setSideBarSummary(responseAnalytics, choiceSummaryViewHolder)
        }
        choiceSummaryViewHolder.binding.imageViewPercentage.setOnClickListener {
            setPercentageSummary(responseAnalytics, choiceSummaryViewHolder)
        }
        // The skipped count text is written when some answers were skipped or when analytics are
        // missing. The mode setters decide whether it is visible.
        if (responseAnalytics == null || responseAnalytics.skippedCount != 0L) {
            choiceSummaryViewHolder.binding.skippedText.text = "${context?.getString(R.string.skipped)} : ${responseAnalytics?.skippedCount}"
        }
    }

    /**
     * Works like setChoiceSummaryUI but for grid questions. The icons map as follows: sidebar to
     * grid table, pie to bar chart, percentage to stacked bar.
     */
    private fun setGridSummaryUI(gridSummaryViewHolder: GridSummaryViewHolder) {
        val responseAnalytics = this.responseAnalytics?.firstOrNull {
            it.questionId == questionId
        }
        val question = form.pages[0].questions.firstOrNull { it.id.equals(questionId, true) }

        when (defaultSelectedSummaryGrid) {
            "GRID_CHART" ->
                setGridChart(responseAnalytics, question, gridSummaryViewHolder)

            "GRID_BAR" ->
                setGridBarAnalytics(responseAnalytics, gridSummaryViewHolder, question)

            "GRID_STACK_BAR" ->
                setGridStackBar(question, responseAnalytics, gridSummaryViewHolder)
        }

        gridSummaryViewHolder.binding.imageViewSideBar.setOnClickListener {
            setGridChart(responseAnalytics, question, gridSummaryViewHolder)
        }

        gridSummaryViewHolder.binding.imageViewPieTop.setOnClickListener {
            setGridBarAnalytics(responseAnalytics, gridSummaryViewHolder, question)
        }
        gridSummaryViewHolder.binding.imageViewPercentage.setOnClickListener {
            setGridStackBar(question, responseAnalytics, gridSummaryViewHolder)
        }
        // Unlike the choice summary, this also forces the skipped text visible, because the grid
        // mode setters never hide it.
        if (responseAnalytics == null || responseAnalytics.skippedCount != 0L) {
            gridSummaryViewHolder.binding.skippedText.text = "${context?.getString(R.string.skipped)} : ${responseAnalytics?.skippedCount}"
            gridSummaryViewHolder.binding.skippedText.visibility = View.VISIBLE
        }
    }

    /**
     * Cached grid table for the current question, reused on later binds so the slow build runs
     * once. setQuestionId resets it to null.
     */
    private var gridCharResultView: LinearLayout? = null
    /**
     * Background build of the grid table. It is kept so a second bind does not start a parallel
     * build, and so setQuestionId can cancel it.
     */
    private var gridChartJob: Job? = null
    /**
     * Shows the grid table, building it on the IO dispatcher the first time and reusing the cached
     * view afterwards. The view is added to the results layout on the main thread once built.
     */
    private fun setGridChart(responseAnalytics: ResponseAnalytics?, question: Questions?, gridSummaryViewHolder: GridSummaryViewHolder) {
        defaultSelectedSummaryGrid = "GRID_CHART"
        setGridTint(gridSummaryViewHolder.binding.imageViewSideBar, gridSummaryViewHolder)
        gridSummaryViewHolder.binding.layoutSummaryResults.removeAllViews()
        if (responseAnalytics != null && gridCharResultView == null) {
            // A build is already running, so this bind returns with the results area cleared. The
            // running job fills it when it finishes.
            if (gridChartJob != null && gridChartJob!!.isActive) {
                return
            }
            gridSummaryViewHolder.binding.loadingLayout.visibility = View.VISIBLE
            gridChartJob = CoroutineScope(Dispatchers.IO).launch {
                val builtView = FormUtils.setGridAnalyticsUI(
                    question,
                    gridSummaryViewHolder.binding.root.context,
                    responseAnalytics,
                    form.responseCount
                )

                // Views may only be attached on the main thread, so the cache assignment and the
                // swap into the layout both happen there.
                withContext(Dispatchers.Main) {
                    gridCharResultView = builtView
                    gridSummaryViewHolder.binding.layoutSummaryResults.removeAllViews()
                    gridSummaryViewHolder.binding.layoutSummaryResults.addView(gridCharResultView)
                    gridSummaryViewHolder.binding.loadingLayout.visibility = View.GONE
                }
            }
        } else {
            gridSummaryViewHolder.binding.layoutSummaryResults.removeAllViews()
            gridCharResultView?.let { gridSummaryViewHolder.binding.layoutSummaryResults.addView(it) }
            gridSummaryViewHolder.binding.loadingLayout.visibility = View.GONE
        }

        // The capture expects the cached table to hold a LinearLayout at child 0 and a
        // HorizontalScrollView at child 1. If either is missing, for example before the build
        // finishes, the tap does nothing.
        gridSummaryViewHolder.binding.btnShareSummaryText.setOnClickListener {
            val scroller = (gridCharResultView?.getChildAt(1) as HorizontalScrollView?)
            var child = gridCharResultView?.getChildAt(0) as LinearLayout?

            if (scroller != null && child != null) {
                val bitmap = CommonUtils.getBitmapForGrid(scroller, child)
                shareImageIntent(CommonUtils.getUriFromBitmap(bitmap, gridSummaryViewHolder.binding.root.context))
            }
        }
    }

    /**
     * Inflates a new bar chart each time it is selected and fills it from the analytics. With null
     * analytics, only the mode and icon change and the previous content stays.
     */
    private fun setGridBarAnalytics(responseAnalytics: ResponseAnalytics?, gridSummaryViewHolder: GridSummaryViewHolder, question: Questions?) {
        defaultSelectedSummaryGrid = "GRID_BAR"
        setGridTint(gridSummaryViewHolder.binding.imageViewPieTop, gridSummaryViewHolder)
        if (responseAnalytics != null) {
            val gridBarChatBinding = LayoutInflateBarChartBinding.inflate(LayoutInflater.from(context))
            val barChartViews = gridBarChatBinding.layoutSummaryBarChart
            FormUtils.setBarGridAnalytics(
                barChartViews,
                responseAnalytics,
                question
            )
            gridSummaryViewHolder.binding.layoutSummaryResults.removeAllViews()
            gridSummaryViewHolder.binding.layoutSummaryResults.addView(gridBarChatBinding.root)

            gridSummaryViewHolder.binding.btnShareSummaryText.setOnClickListener {
                // Reset zoom and scroll so the whole chart ends up in the bitmap
                gridBarChatBinding.layoutSummaryBarChart.fitScreen()

                // chartBitmap is taken after fitScreen so the image covers the full chart range.
                // It must not be null here.
                val bitmap = gridBarChatBinding.layoutSummaryBarChart.chartBitmap
                val imageUri = CommonUtils.getUriFromBitmap(bitmap!!, gridSummaryViewHolder.binding.root.context)
                shareImageIntent(imageUri)
                // After capture, the chart is set back to a zoomable view showing at most 2 x
                // entries at once.
                gridBarChatBinding.layoutSummaryBarChart.setScaleEnabled(true)
                gridBarChatBinding.layoutSummaryBarChart.setVisibleXRangeMaximum(2f)
            }
        }
    }

    /**
     * Fills the picture question summary through FormUtils. The results layout is not cleared
     * here. Sharing captures the whole container through shareSummary.
     */
    private fun setPictureQTSummaryUI(pictureSummaryViewHolder: PictureSummaryViewHolder) {
        val responseAnalytics = responseAnalytics?.firstOrNull {
            it.questionId == questionId
        }
        if (responseAnalytics != null) {
            FormUtils.setPictureQTAnalytics(
                pictureSummaryViewHolder.binding.layoutSummaryResults,
                pictureSummaryViewHolder.binding.root.context,
                responseAnalytics,
                null,
                form
            )
        }
        pictureSummaryViewHolder.binding.btnShareSummaryText.setOnClickListener {
            shareSummary(pictureSummaryViewHolder)
        }
    }

    /**
     * Same flow as the picture summary, but draws ranking analytics. The results layout is not
     * cleared first.
     */
    private fun setRankingQTSummaryUI(pictureSummaryViewHolder: PictureSummaryViewHolder) {
        val responseAnalytics = responseAnalytics?.firstOrNull {
            it.questionId == questionId
        }
        if (responseAnalytics != null) {
            FormUtils.setRankingAnalyticsUI(
                pictureSummaryViewHolder.binding.layoutSummaryResults,
                pictureSummaryViewHolder.binding.root.context,
                responseAnalytics,
                null
            )
        }
        pictureSummaryViewHolder.binding.btnShareSummaryText.setOnClickListener {
            shareSummary(pictureSummaryViewHolder)
        }
    }

    /**
     * The slider chart is rebuilt from scratch on every bind, after clearing the results layout.
     * The question is looked up by the analytics entry's id, so missing analytics pass a null
     * question to FormUtils as well.
     */
    private fun setSliderSummary(holder: PictureSummaryViewHolder) {
        holder.binding.layoutSummaryResults.removeAllViews()
        // This holder type reuses the picture summary layout, so the sidebar icon is swapped to
        // the chart icon for sliders.
        holder.binding.imageViewSideBar.setImageResource(R.drawable.side_chart_icon_top)
        val responseAnalytics = responseAnalytics?.firstOrNull {
            it.questionId == questionId
        }
        val question = form.pages[0].questions.firstOrNull { it.id.equals(responseAnalytics?.questionId, true) }
        val sliderChartView = FormUtils.setSliderSummary(
            question,
            responseAnalytics,
            form,
            holder.binding.root.context
        )
        holder.binding.layoutSummaryResults.addView(sliderChartView.root)
        holder.binding.btnShareSummaryText.setOnClickListener {
            shareSummary(holder)
        }
    }

    /**
     * The pie chart shows no others button and no skipped text. Both are hidden before drawing,
     * and the old content is replaced with a new chart and legend.
     */
    private fun setPieChart(responseAnalytics: ResponseAnalytics?, choiceSummaryViewHolder: ChoiceSummaryViewHolder) {
        choiceSummaryViewHolder.binding.buttonSummaryViewOthers.visibility = View.GONE
        choiceSummaryViewHolder.binding.skippedText.visibility = View.GONE
        defaultSelectedSummary = "PIE_CHART"
        setTintOnIcon(choiceSummaryViewHolder.binding.imageViewPieTop, choiceSummaryViewHolder)
        if (responseAnalytics != null) {
            if (choiceSummaryViewHolder.binding.layoutSummaryResults.childCount > 0) {
                choiceSummaryViewHolder.binding.layoutSummaryResults.removeAllViews()
            }
            val pieChartBinding = LayoutInflatePieChartBinding.inflate(LayoutInflater.from(context))
            val pieChartViews = pieChartBinding.layoutSummaryPieChart
            val pieChartLegends = pieChartBinding.layoutSummaryLegendPieChart
            FormUtils.setPieChartData(
                pieChartViews,
                responseAnalytics,
                pieChartLegends,
                context
            )
            choiceSummaryViewHolder.binding.layoutSummaryResults.addView(pieChartBinding.root)
        }
    }

    /**
     * Skipped text stays visible unless analytics exist and report zero skipped. FormUtils fills
     * the option rows, scaling them against form.responseCount.
     */
    private fun setSideBarSummary(responseAnalytics: ResponseAnalytics?, choiceSummaryViewHolder: ChoiceSummaryViewHolder) {
        if (responseAnalytics != null && responseAnalytics.skippedCount == 0L) {
            choiceSummaryViewHolder.binding.skippedText.visibility = View.GONE
        } else {
            choiceSummaryViewHolder.binding.skippedText.visibility = View.VISIBLE
        }
        defaultSelectedSummary = "SIDEBAR"
        setTintOnIcon(choiceSummaryViewHolder.binding.imageViewSideBar, choiceSummaryViewHolder)
        if (responseAnalytics != null) {
            FormUtils.setOptionTypeAnswersAnalyticsUI(
                choiceSummaryViewHolder.binding.layoutSummaryResults,
                choiceSummaryViewHolder.binding.root.context,
                responseAnalytics,
                form.responseCount
            )
        }
        // The others button appears only when getNonNullLong of the others count is above zero.
        // The dialog then lists the free-text values, using an empty list if values are null.
        if (responseAnalytics?.othersAnalytics?.count.getNonNullLong() > 0) {
            choiceSummaryViewHolder.binding.buttonSummaryViewOthers.visibility = View.VISIBLE
            choiceSummaryViewHolder.binding.buttonSummaryViewOthers.setOnClickListener {
                showOthersList(responseAnalytics?.othersAnalytics?.values ?: emptyList())
            }
        } else {
            choiceSummaryViewHolder.binding.buttonSummaryViewOthers.visibility = View.GONE
        }
    }

    /**
     * Percentage mode hides the others button. Instead, it wires the view tagged OTHERS_VIEW_ALL,
     * if FormUtils created one, to open the same others dialog.
     */
    private fun setPercentageSummary(responseAnalytics: ResponseAnalytics?, choiceSummaryViewHolder: ChoiceSummaryViewHolder) {
        choiceSummaryViewHolder.binding.buttonSummaryViewOthers.visibility = View.GONE
        choiceSummaryViewHolder.binding.skippedText.visibility = View.GONE
        defaultSelectedSummary = "PERCENTAGE"
        setTintOnIcon(choiceSummaryViewHolder.binding.imageViewPercentage, choiceSummaryViewHolder)
        if (responseAnalytics != null) {
            FormUtils.setPercentageSummary(
                responseAnalytics,
                choiceSummaryViewHolder.binding.layoutSummaryResults,
                form.responseCount
            )
        }

        choiceSummaryViewHolder.binding.layoutSummaryResults.findViewWithTag<TorraFenTextView>("OTHERS_VIEW_ALL")?.setOnClickListener {
            showOthersList(responseAnalytics?.othersAnalytics?.values ?: emptyList())
        }
    }

    /**
     * Unlike the bar mode, this builds the stacked chart even when analytics or question are null
     * and leaves that case to FormUtils. The old content is then replaced.
     */
    private fun setGridStackBar(question: Questions?, responseAnalytics: ResponseAnalytics?, gridSummaryViewHolder: GridSummaryViewHolder) {
        defaultSelectedSummaryGrid = "GRID_STACK_BAR"
        setGridTint(gridSummaryViewHolder.binding.imageViewPercentage, gridSummaryViewHolder)
        val layout = LayoutInflateStackedBarChartBinding.inflate(LayoutInflater.from(context))
        val barChartViews = layout.layoutSummaryBarChart
        FormUtils.setStackedBar(
            barChartViews,
            question,
            responseAnalytics,
            form.responseCount
        )

        gridSummaryViewHolder.binding.layoutSummaryResults.removeAllViews()
        gridSummaryViewHolder.binding.layoutSummaryResults.addView(layout.root)

        gridSummaryViewHolder.binding.btnShareSummaryText.setOnClickListener {
            // chartBitmap is read at tap time and must not be null.
            val bitmap = barChartViews.chartBitmap
            val imageUri = CommonUtils.getUriFromBitmap(bitmap!!, gridSummaryViewHolder.binding.root.context)
            shareImageIntent(imageUri)
        }
    }

    /**
     * Clears tint and background from all three choice mode icons, then marks only the chosen one.
     * When context is null, the chosen icon is left plain too.
     */
    private fun setTintOnIcon(imageView: ImageView, choiceSummaryViewHolder: ChoiceSummaryViewHolder) {
        choiceSummaryViewHolder.binding.imageViewPieTop.imageTintList = null
        choiceSummaryViewHolder.binding.imageViewPercentage.imageTintList = null
        choiceSummaryViewHolder.binding.imageViewSideBar.imageTintList = null

        choiceSummaryViewHolder.binding.imageViewPieTop.background = null
        choiceSummaryViewHolder.binding.imageViewPercentage.background = null
        choiceSummaryViewHolder.binding.imageViewSideBar.background = null

        imageView.imageTintList = context?.let {
            ContextCompat.getColorStateList(it, R.color.white)
        }
        imageView.background = context?.let {
            ContextCompat.getDrawable(it, R.drawable.curved_dark_blue_bg)
        }
    }

    /**
     * Same highlighting as setTintOnIcon, applied to the grid summary holder's three icons.
     */
    private fun setGridTint(imageView: ImageView, gridSummaryViewHolder: GridSummaryViewHolder) {
        gridSummaryViewHolder.binding.imageViewPieTop.imageTintList = null
        gridSummaryViewHolder.binding.imageViewPercentage.imageTintList = null
        gridSummaryViewHolder.binding.imageViewSideBar.imageTintList = null

        gridSummaryViewHolder.binding.imageViewPieTop.background = null
        gridSummaryViewHolder.binding.imageViewPercentage.background = null
        gridSummaryViewHolder.binding.imageViewSideBar.background = null

        imageView.imageTintList = context?.let {
            ContextCompat.getColorStateList(it, R.color.white)
        }
        imageView.background = context?.let {
            ContextCompat.getDrawable(it, R.drawable.curved_dark_blue_bg)
        }
    }

    /**
     * Shows the free-text other answers in a list dialog. With a null context no adapter is made,
     * so the dialog has no rows. The item click listener does nothing.
     */
    private fun showOthersList(othersList: List<String>) {
        val dialogBuilder = AlertDialog.Builder(context)
        dialogBuilder.setTitle(context?.getString(R.string.other_answers))
        val stringAdapter = context?.let { ArrayAdapter<String>(it, android.R.layout.simple_list_item_1) }
        for (others in othersList) {
            stringAdapter?.add(others)
        }
        dialogBuilder.setAdapter(stringAdapter) { dialog, which ->
        }
        dialogBuilder.show()
    }

    /**
     * Shows the submission time of a response. A missing or non-numeric submitTime leaves 0, so
     * the epoch is formatted instead of failing.
     */
    private fun submitTime(
        response: Response?,
        holder: QuestionWiseViewHolder
    ) {
        var submitTime: Long = 0
        try {
            submitTime = response?.submitTime?.toLong().getNonNullLong()
        } catch (ignored: NumberFormatException) {}

        holder.binding.txtQuizAnswerTime.text = CommonUtils.convertMillisToDateTime(context, submitTime, true)
    }

    /**
     * Prepares the container for capture by hiding the share button and showing the question
     * title. It waits 300 ms so the layout reflects those changes, then draws the container into a
     * bitmap, shares it and restores both views.
     */
    private fun shareSummary(pictureSummaryViewHolder: PictureSummaryViewHolder) {
        val question = form.pages[0].questions.firstOrNull { it.id.equals(questionId, true) }
        pictureSummaryViewHolder.binding.btnShareSummaryText.visibility = View.INVISIBLE
        pictureSummaryViewHolder.binding.txtSummaryQuestionTitle1.text = question?.title
        pictureSummaryViewHolder.binding.txtSummaryQuestionTitle1.visibility = View.VISIBLE
        Handler(Looper.getMainLooper()).postDelayed(
            {
                // The container must already be laid out with a nonzero size, because
                // Bitmap.createBitmap rejects zero width or height.
                val bitmap = Bitmap.createBitmap(pictureSummaryViewHolder.binding.shareContainer.width, pictureSummaryViewHolder.binding.shareContainer.height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                pictureSummaryViewHolder.binding.shareContainer.draw(canvas)
                shareImageIntent(CommonUtils.getUriFromBitmap(bitmap, pictureSummaryViewHolder.binding.root.context))
                pictureSummaryViewHolder.binding.btnShareSummaryText.visibility = View.VISIBLE
                pictureSummaryViewHolder.binding.txtSummaryQuestionTitle1.visibility = View.GONE
            }, 300
        )
    }
    /**
     * Same capture flow as shareSummary, but the others button and the OTHERS_VIEW_ALL link are
     * also hidden during capture. They are restored only for the mode that shows them and only
     * when the others count is above zero.
     */
    private fun shareSummaryImage(choiceSummaryViewHolder: ChoiceSummaryViewHolder, responseAnalytics: ResponseAnalytics?) {
        val session = form.pages[0].questions.firstOrNull { it.id.equals(questionId, true) }
        choiceSummaryViewHolder.binding.btnShareSummaryText.visibility = View.INVISIBLE
        choiceSummaryViewHolder.binding.buttonSummaryViewOthers.visibility = View.INVISIBLE
        choiceSummaryViewHolder.binding.txtSummaryQuestionTitle1.text = session?.title
        choiceSummaryViewHolder.binding.txtSummaryQuestionTitle1.visibility = View.VISIBLE
        choiceSummaryViewHolder.binding.layoutSummaryResults.findViewWithTag<TorraFenTextView>("OTHERS_VIEW_ALL")?.visibility = View.INVISIBLE
        Handler(Looper.getMainLooper()).postDelayed(
            {
                val bitmap = Bitmap.createBitmap(choiceSummaryViewHolder.binding.shareContainer.width, choiceSummaryViewHolder.binding.shareContainer.height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                choiceSummaryViewHolder.binding.shareContainer.draw(canvas)
                shareImageIntent(CommonUtils.getUriFromBitmap(bitmap, choiceSummaryViewHolder.binding.root.context))
                choiceSummaryViewHolder.binding.btnShareSummaryText.visibility = View.VISIBLE
                if (defaultSelectedSummary.equals("SIDEBAR", true) && responseAnalytics?.othersAnalytics?.count.getNonNullLong() > 0) {
                    choiceSummaryViewHolder.binding.buttonSummaryViewOthers.visibility = View.VISIBLE
                }
                if (defaultSelectedSummary.equals("PERCENTAGE", true) &&
                    responseAnalytics?.othersAnalytics?.count.getNonNullLong() > 0
                ) {
                    choiceSummaryViewHolder.binding.layoutSummaryResults.findViewWithTag<TorraFenTextView>("OTHERS_VIEW_ALL")?.visibility = View.VISIBLE
                }

                choiceSummaryViewHolder.binding.txtSummaryQuestionTitle1.visibility = View.GONE
            }, 300
        )
    }

    /**
     * Logs the share event, then sends the image URI to any app that handles ACTION_SEND.
     */
    private fun shareImageIntent(imageUri: Uri) {
        FirebaseUtils.logEvent(context, "sh_question_summary_image_share")
        val shareIntent = Intent(Intent.ACTION_SEND)
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an Activity. The read
        // grant lets the receiving app open the content URI.
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri)
        shareIntent.setType("image/jpg")
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context?.startActivity(shareIntent)
    }

    /**
     * Holder for one response row, bound by responseUI and submitTime.
     */
    class QuestionWiseViewHolder(val binding: LayoutInflateTorraFenIndividualResponseBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Holder for the choice summary row, with mode icons, a results area and a share container.
     */
    class ChoiceSummaryViewHolder(val binding: ChoiceSummaryInflateBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Shared holder for the picture, ranking and slider summary rows.
     */
    class PictureSummaryViewHolder(val binding: PictureQtSummaryContainerBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Holder for the grid summary row. It has the same icon and share controls as the choice
     * holder, plus a loading layout for the background build.
     */
    class GridSummaryViewHolder(val binding: GridSummaryInflateBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Holder for the trailing loading row. Nothing is bound to it.
     */
    class LoadingViewHolder(val binding: InflateLoadingBinding) :
        RecyclerView.ViewHolder(binding.root)
}
