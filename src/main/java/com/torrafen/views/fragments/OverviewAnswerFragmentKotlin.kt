/*
 * Shows the respondents of one form as a list inside AnswerAnalyzeActivityKotlin, with filter,
 * search, sort, multi-select and quiz status controls. onCreateView inflates the layout by hand,
 * checks the child views it needs and wraps them in OverviewAnswerBinding. It then reads the form
 * id, title and owner flag from the activity intent, wires the toolbar listeners, and starts
 * observing the quiz and the form's responses through the activity-scoped view model. refreshList
 * sets visibility, computes quiz results when the activity is in quiz mode, sorts the respondents,
 * and creates or updates the single RespondentsAdapter. A long click enters a selection mode that
 * ends on back press, on an empty selection, or through exitSelectionMode.
 */
package com.torrafen.views.fragments

import adapters.RespondentsAdapter
import adapters.SearchClickListener
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import calculations.ResultsCalculator
import com.google.android.material.snackbar.Snackbar
import com.torrafen.R
import com.torrafen.modules.BodyUpdateQuizStatus
import com.torrafen.modules.FilterModel
import com.torrafen.modules.FormsAppData
import com.torrafen.modules.QuestionsItemQuiz
import com.torrafen.modules.RespondentsItemQuiz
import com.torrafen.modules.ResponsesItemQuiz
import com.torrafen.views.activities.AnswerAnalyzeActivityKotlin
import com.torrafen.refactor.views.customViews.TorraFenAutoCompleteEditTextView
import com.torrafen.refactor.views.customViews.TorraFenBoldTextView
import com.torrafen.refactor.views.customViews.TorraFenTextView
import databinding.OverviewAnswerBinding
import helpers.LoadingDialog2
import helpers.SortState
import helpers.SortStateResolver
import interfaces.FilterListener
import interfaces.ItemClickListener
import interfaces.QuizStatusListener
import interfaces.SortSelectionListener
import listeners.BackClickListener
import listeners.FilterClickListener
import listeners.QuizStatusCallback
import listeners.SearchTextWatcher
import listeners.SortClickListener
import listeners.ToolbarClickListener
import network.ApiClient
import observers.QuizObserver
import responses.ResponsesObserver
import sorting.RespondentSorter
import viewmodels.AnswerAnalyzeViewModel
import java.util.ArrayList

/**
 * Passes itself to the adapter and to the listener objects it creates as their callback target, so
 * clicks, sort choices and quiz status changes come back to this fragment.
 */
class OverviewAnswerFragmentKotlin : Fragment(),
    ItemClickListener,
    QuizStatusListener,
    SortSelectionListener,
    FilterListener {

    private var intentFormId: String? = ""
    private var authHeader = ""
    var filterModels: ArrayList<FilterModel>? = null

    /**
     * Set in onCreateView from the INTENT_FORM_ID extra, and read by onUpdateQuizStatus, so that
     * method must not run before the view is created or lateinit access throws.
     */
    private lateinit var formId: String
    /**
     * Created once by refreshList and kept on the fragment rather than the view, so a recreated
     * view gets this same adapter reattached; stays null while respondents or context is null.
     */
    private var adapter: RespondentsAdapter? = null
    /**
     * Null when the fragment had no activity in onCreateView; only true lets a long click start
     * selection.
     */
    private var isOwner: Boolean? = false
    private var sortState: SortState? = null
    private var snackbar: Snackbar? = null
    private var progressDialog: LoadingDialog2? = null

    /**
     * List the adapter shows; toggleSelection indexes it with the position it receives, so this
     * order and the adapter's order must match.
     */
    private var respondents: ArrayList<RespondentsItemQuiz>? = null
    private var filteredRespondents: ArrayList<RespondentsItemQuiz>? = null
    private var questions: ArrayList<QuestionsItemQuiz>? = null
    private var pendingRespondents: ArrayList<RespondentsItemQuiz>? = null

    /**
     * Set in onCreateView and dereferenced with !! everywhere, so any method touching views must
     * only run while the view exists.
     */
    private var binding: OverviewAnswerBinding? = null

    /**
     * Scoped to the host activity, so the same instance is shared with the activity and its other
     * fragments; supplies the DAOs and the flags handed to the adapter.
     */
    private val viewModel: AnswerAnalyzeViewModel by activityViewModels()

    var isSelectionMode = false
    /**
     * Ids of the selected respondents, replaced by a new empty list both on entering and on
     * leaving selection mode.
     */
    var selectedIds: ArrayList<String>? = null
    private var isEmpty = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this fragment as lifecycle owner, so it intercepts back only while the
        // fragment is at least started and is removed when it is destroyed; back first leaves
        // selection mode and only outside it finishes the whole activity.
        activity?.onBackPressedDispatcher?.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {

                    if (isSelectionMode) {
                        exitSelectionMode()
                    } else {
                        requireActivity().finish()
                    }

                }
            })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_overview_answer_kotlin, container, false)

        // Throws with the resource name when an id is absent, so a layout lacking any of these
        // views fails at inflation rather than on first use.
        fun <T : View> findRequiredView(id: Int): T =
            ViewBindings.findChildViewById(view, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(id)}"
                )

        val btnAnswerFilter = findRequiredView<ImageView>(R.id.btn_answer_filter)
        val btnAnswerSearch = findRequiredView<ImageView>(R.id.btn_answer_search)
        val btnMultipleDelete = findRequiredView<ImageView>(R.id.btn_multiple_delete)
        val btnResponseBack = findRequiredView<ImageView>(R.id.btn_response_back)
        val btnSortSummary = findRequiredView<ImageView>(R.id.btn_sort_summary)
        val btnViewPlans = findRequiredView<TorraFenBoldTextView>(R.id.btn_view_plans)
        val edtToolbarSearch = findRequiredView<TorraFenAutoCompleteEditTextView>(R.id.edt_toolbar_search)
        val filtersCountIcon = findRequiredView<TextView>(R.id.filters_count_icon)
        // Looked up only to assert the view exists; the result is not kept.
        findRequiredView<ImageView>(R.id.imageView38)
        val layoutContainerSummaryResponse =
            findRequiredView<RelativeLayout>(R.id.layout_container_summary_response)
        findRequiredView<LinearLayout>(R.id.layout_default_tool_bar_container)
        val layoutFilter = findRequiredView<RelativeLayout>(R.id.layout_filter)
        val layoutMultipleDeleteToolBarContainer =
            findRequiredView<LinearLayout>(R.id.layout_multiple_delete_tool_bar_container)
        val linearProgressIndividualResponseLaunch =
            findRequiredView<LinearLayout>(R.id.linear_progress_individual_response_launch)
        val listViewFormResponses = findRequiredView<RecyclerView>(R.id.listView_form_responses)
        val planUpgradeView = findRequiredView<LinearLayout>(R.id.planUpgradeView)
        findRequiredView<ProgressBar>(R.id.progress_individual_response_launch)
        findRequiredView<TorraFenBoldTextView>(R.id.torraFenBoldTextView6)
        val torraFenTextView16 = findRequiredView<TorraFenTextView>(R.id.torraFenTextView16)
        val txtCenterLaunchNoResults =
            findRequiredView<TorraFenTextView>(R.id.txt_center_launch_no_results)
        findRequiredView<TorraFenTextView>(R.id.txt_form_total_response_count)
        val txtIndividualNoResponses =
            findRequiredView<TorraFenTextView>(R.id.txt_individual_no_responses)
        val txtTorraFenFormResponseTitle =
            findRequiredView<TorraFenTextView>(R.id.txt_survey_heart_form_response_title)
        val txtTorraFenMultipleDeleteSelectedCount =
            findRequiredView<TorraFenTextView>(R.id.txt_survey_heart_multiple_delete_selected_count)

        // The root must be a CoordinatorLayout or the cast throws; arguments are positional, so
        // their order must follow the OverviewAnswerBinding constructor.
        binding = OverviewAnswerBinding(
            view as CoordinatorLayout,
            btnAnswerFilter,
            btnAnswerSearch,
            btnMultipleDelete,
            btnResponseBack,
            btnSortSummary,
            btnViewPlans,
            edtToolbarSearch,
            filtersCountIcon,
            layoutContainerSummaryResponse,
            layoutFilter,
            layoutMultipleDeleteToolBarContainer,
            linearProgressIndividualResponseLaunch,
            listViewFormResponses,
            planUpgradeView,
            torraFenTextView16,
            txtCenterLaunchNoResults,
            txtIndividualNoResponses,
            txtTorraFenFormResponseTitle,
            txtTorraFenMultipleDeleteSelectedCount
        )

        intentFormId = requireActivity().intent.getStringExtra("INTENT_FORM_ID")
        val prefs = context?.getSharedPreferences("torraFenKey", Context.MODE_PRIVATE)
        authHeader = "Bearer ${prefs?.getString("QUIZZORY_CURRENT_ACCOUNT_API_TOKEN", "")}"
        isOwner = activity?.intent?.getBooleanExtra("INTENT_IS_OWNER", false)

        binding!!.listViewFormResponses.layoutManager = LinearLayoutManager(requireContext())

        binding!!.txtTorraFenFormResponseTitle.text = requireActivity().intent.getStringExtra("FORM_TITLE")

        binding!!.btnResponseBack.setOnClickListener(BackClickListener())

        // Throws if the activity was started without INTENT_FORM_ID; formId is needed by the quiz
        // observation below and by onUpdateQuizStatus.
        formId = requireActivity().intent.getStringExtra("INTENT_FORM_ID")!!

        val ai = binding!!.edtToolbarSearch

        binding!!.btnAnswerFilter.setOnClickListener(ToolbarClickListener(this, 0))
        binding!!.btnAnswerSearch.setOnClickListener(SearchClickListener(18, this, ai))
        binding!!.edtToolbarSearch.addTextChangedListener(SearchTextWatcher(this, binding!!.edtToolbarSearch))
        binding!!.btnMultipleDelete.setOnClickListener(FilterClickListener(this, 0))
        binding!!.btnResponseBack.setOnClickListener(ToolbarClickListener(this, 1))
        binding!!.btnSortSummary.setOnClickListener(SortClickListener(1, this))

        // Both observations are tied to viewLifecycleOwner, so they stop when the view is
        // destroyed and start again from the next onCreateView.
        viewModel.repo.quizDao.getQuizLiveData(formId).observe(viewLifecycleOwner, QuizObserver(2, this))
        loadResponses()

        return binding!!.root
    }

    /**
     * Disables the activity's menu items, then registers a ResponsesObserver bound to the view
     * lifecycle on the responses for the form id. The cast returns early on a null activity but
     * throws if the host is another activity type.
     */
    fun loadResponses() {
        (activity as AnswerAnalyzeActivityKotlin?)?.setMenuItemsEnabled(false)
        viewModel.responsesRepo.responsesDao.getResponses(requireActivity().intent.getStringExtra("INTENT_FORM_ID")!!).observe(
            viewLifecycleOwner,
            ResponsesObserver(6, this)
        )
    }

    /**
     * Rebuilds what the list shows in a fixed order (visibility, then quiz results, then sorting,
     * then the adapter), so the adapter receives scored and sorted data.
     */
    fun refreshList() {
        // ============ UI VISIBILITY ============
        if (!respondents.isNullOrEmpty()) {
            binding!!.txtCenterLaunchNoResults.visibility = View.GONE
            binding!!.btnAnswerSearch.visibility = View.VISIBLE
            updateViewsVisibility()
            binding!!.listViewFormResponses.visibility = View.VISIBLE
        } else {
            // With no respondents the list is hidden, and updateBottomVisibility decides whether
            // the filter controls stay reachable.
            binding!!.txtCenterLaunchNoResults.visibility = View.VISIBLE
            binding!!.listViewFormResponses.visibility = View.GONE
            updateBottomVisibility()
        }

        // ============ CALCULATE RESULTS ============
        if (AnswerAnalyzeActivityKotlin.isQuizMode) {
            // Results come from the full question list and are stored on each respondent's
            // quizData; a respondent with null quizData gets none stored. The cast throws if
            // responses is not an ArrayList.
            if (respondents != null && questions != null) {
                for (index in respondents!!.indices) {
                    val quiz = respondents!![index]
                    val results = ResultsCalculator.calculate(
                        questions!!,
                        quiz.responses as ArrayList<ResponsesItemQuiz>
                    )
                    respondents!![index].quizData?.setResults(results)
                }
            }
        }

        // ============ APPLY SORTING ============
        val sp = context?.getSharedPreferences("torraFenKey", Context.MODE_PRIVATE)
        // An empty saved selection falls back to submitted-time order; otherwise SortStateResolver
        // turns the saved string back into a sort type.
        val strSort = sp?.getString("SORT_SELECTION_KEY", "").toString()

        if (strSort.isEmpty()) {
            // also returns its receiver, so respondents keeps the same list reference and any
            // reordering has to happen inside that list.
            respondents = respondents?.also {
                RespondentSorter.sort(it, RespondentSorter.SortType.SUBMITTED_TIME)
            }
        } else {
            respondents = respondents?.also { respondentsList ->
                val lastSortState = activity?.let {
                    // Resolves to null when the fragment has no activity, and that null is passed
                    // on to the sorter.
                    SortStateResolver(it, null).getSortType(strSort)
                }
                RespondentSorter.sort(respondentsList, lastSortState)
            }
        }

        // ============ CREATE/UPDATE ADAPTER ============
        if (adapter == null) {
            // FIRST TIME: Create adapter
            adapter = respondents?.let { respondentsList ->
                context?.let {
                    // Gets this fragment three times as its listener targets, plus the view
                    // model's flags, which are read only here; later refreshes replace only the
                    // list.
                    RespondentsAdapter(
                        it,
                        respondentsList,
                        this,
                        this,
                        this,
                        viewModel.isFormActive,
                        viewModel.isQuiz,
                        viewModel.isReadOnly,
                        viewModel.totalMarks,
                        viewModel.getQuiz()
                    )
                }
            }
            // Assigned even when creation produced null, so the next refreshList tries to create
            // the adapter again.
            binding!!.listViewFormResponses.adapter = adapter

        } else {
            // After onCreateView builds a new RecyclerView, the kept adapter is not attached to it
            // yet, so this reattaches it.
            if (binding!!.listViewFormResponses.adapter !== adapter) {
                binding!!.listViewFormResponses.adapter = adapter
            }
            respondents?.let { newList ->
                adapter!!.respondentList = newList
                // A full refresh, since the list may have been both replaced and reordered.
                adapter!!.notifyDataSetChanged()
            }
        }
    }

    /**
     * Sends the new active flag for this form to the server asynchronously, using the stored API
     * token. The loading dialog is shown before the request and stays null without an activity.
     * QuizStatusCallback receives this fragment and the requested flag.
     */
    override fun onUpdateQuizStatus(isActive: Boolean) {
        val quizStatus = BodyUpdateQuizStatus(FormsAppData(formId, isActive))
        val prefs = context?.getSharedPreferences("torraFenKey", Context.MODE_PRIVATE)
        val authToken = "Bearer ${prefs?.getString("QUIZZORY_CURRENT_ACCOUNT_API_TOKEN", "")}"
        progressDialog = activity?.let { LoadingDialog2(it) }
        progressDialog?.show()
        ApiClient.getApiService().updateQuizStatus(quizStatus, authToken)
            .enqueue(QuizStatusCallback(this, isActive))
    }


    /**
     * For a non-empty list, shows the filter and sort controls unless isEmpty is set.
     */
    fun updateViewsVisibility() {
        if (!isEmpty) {
            binding!!.layoutFilter.visibility = View.VISIBLE
            binding!!.btnSortSummary.visibility = View.VISIBLE
        } else {
            binding!!.layoutFilter.visibility = View.GONE
            binding!!.btnSortSummary.visibility = View.GONE
        }

    }

    /**
     * Used for an empty list. Filter, search and sort stay visible when hasActiveTimeFilter
     * reports a narrowing filter, so the user can still change it; otherwise all three are hidden.
     */
    fun updateBottomVisibility() {
        if (isEmpty) {
            binding!!.layoutFilter.visibility = View.GONE
            binding!!.btnSortSummary.visibility = View.GONE
            binding!!.btnAnswerSearch.visibility = View.VISIBLE
        } else {
            if (hasActiveTimeFilter()) {
                binding!!.layoutFilter.visibility = View.VISIBLE
                binding!!.btnAnswerSearch.visibility = View.VISIBLE
                binding!!.btnSortSummary.visibility = View.VISIBLE
            } else {
                binding!!.layoutFilter.visibility = View.GONE
                binding!!.btnAnswerSearch.visibility = View.GONE
                binding!!.btnSortSummary.visibility = View.GONE
            }
        }
    }

    /**
     * Treats only the life-time choice as no filter: a null or empty list gives false. If the
     * first model's time selection equals the life_time string, ignoring case, the result is true
     * only when more models exist; any other case, including a null time or selection, gives true.
     * Example: a single life-time model gives false, a life-time model plus one more gives true.
     */
    fun hasActiveTimeFilter(): Boolean {
        if (filterModels == null || filterModels!!.size <= 0) return false
        if (filterModels!![0].time != null) {
            if (filterModels!![0].time?.timeFilterSelected != null) {
                if (filterModels!![0].time?.timeFilterSelected?.equals(
                        getString(R.string.life_time),
                        ignoreCase = true
                    ) == true
                ) {
                    return filterModels!!.size != 1
                }
            }
        }
        return true
    }

    /**
     * Owners of writable forms enter selection mode here, and the pressed item is toggled right
     * after, so it becomes the first selection. Any open snackbar is dismissed first, even when
     * the press is then ignored.
     */
    override fun onItemLongClick(position: Int) {
        snackbar?.dismiss()
        if (viewModel.isReadOnly) return
        if (isOwner == true) {
            println("position - $position")

            if (!isSelectionMode) {
                isSelectionMode = true
                selectedIds = ArrayList()
                adapter!!.isSelectionMode = true
                adapter!!.notifyDataSetChanged()
                binding!!.layoutMultipleDeleteToolBarContainer.visibility = View.VISIBLE
            }
            toggleSelection(position)
        }
    }

    /**
     * Adds the respondent's id if absent and removes it if present. Example: with two ids selected
     * the toolbar shows "2" followed by the selected string, and removing the last id leaves
     * selection mode.
     */
    fun toggleSelection(position: Int) {
        val respondentId = respondents!![position].id

        // True when the id is present and also when selectedIds is null; in the null case remove
        // does nothing.
        if (selectedIds?.contains(respondentId) != false) {
            selectedIds?.remove(respondentId)
        } else {
            if (selectedIds != null) {
                selectedIds!!.add(respondentId)
            }
        }

        adapter!!.selectedIds = selectedIds!!
        // Adapter item positions are offset by one
        adapter!!.notifyItemChanged(position + 1)

        if (selectedIds!!.size == 0) {
            exitSelectionMode()
        } else {
            binding!!.txtTorraFenMultipleDeleteSelectedCount.text =
                "${selectedIds!!.size} ${requireContext().getString(R.string.selected)}"
        }
    }

    /**
     * Resets the selection state in both fragment and adapter and hides the delete toolbar; needs
     * the adapter to exist, since it is dereferenced with !!.
     */
    fun exitSelectionMode() {

        selectedIds = ArrayList()
        isSelectionMode = false
        adapter!!.isSelectionMode = false
        adapter!!.notifyDataSetChanged()
        binding!!.layoutMultipleDeleteToolBarContainer.visibility = View.GONE

    }

    /**
     * In selection mode a tap toggles the item; otherwise it opens the individual response
     * destination with id in the bundle and hides the bottom navigation. Returns without
     * navigating when the fragment has no activity.
     */
    override fun onItemClick(position: Int, id: String) {
        if (isSelectionMode) {
            toggleSelection(position = position)
        } else {

            val activity = activity as AnswerAnalyzeActivityKotlin? ?: return
            val bundle = Bundle().apply {
                putString("id", id)
            }
            activity.navController.navigate(R.id.navigation_individual, bundle, null)
            activity.binding.navView.visibility = View.GONE
        }
    }

    /**
     * Applies the chosen sort to the current list, then calls loadResponses, which disables the
     * menu items and observes the responses again.
     */
    override fun onSortSelected(sortType: RespondentSorter.SortType?) {
        respondents = respondents?.also {
            RespondentSorter.sort(it, sortType)
        }
        loadResponses()
    }
}
