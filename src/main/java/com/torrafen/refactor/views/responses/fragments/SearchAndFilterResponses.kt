/*
 * Lets the user search responses by text or filter them by date and answers, with results paged
 * from the server through the shared ResponsesViewModel. The ACTIONTYPE argument decides, on the
 * first view, whether the search box opens or the filter dialog shows. The text watcher debounces
 * typing into searchResponses, and the filter dialog calls back onFilterApplied, which runs
 * filterResponses. Results arrive on responsesListSearched and pass through onResponsesChanged to
 * the adapter and the empty states. Selection and delete mirror the list screen, but here the
 * local database and the server change only after the undo snackbar closes.
 */
package com.torrafen.refactor.views.responses.fragments

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.torrafen.R
import com.torrafen.databinding.FragmentSearchAndFilterResponsesBinding
import com.torrafen.refactor.adapters.responses.ResponsesListAdapter
import com.torrafen.refactor.models.apiResponse.DateFilter
import com.torrafen.refactor.models.apiResponse.QuestionFilter
import com.torrafen.refactor.models.dbmodels.Response
import com.torrafen.refactor.models.utilsModels.PictureStyleModel
import com.torrafen.refactor.utils.CommonUtils
import com.torrafen.refactor.utils.ExtensionUtils
import com.torrafen.refactor.utils.FirebaseUtils
import com.torrafen.refactor.views.dialogs.PictureCardStyleDialog
import com.torrafen.refactor.views.dialogs.response.ResponseFilterDialog
import com.torrafen.refactor.views.interfaces.IPictureCardClickListener
import com.torrafen.refactor.views.interfaces.IRecyclerViewListenerKotlin
import com.torrafen.refactor.views.interfaces.IRecyclerViewLongPressItemListenerKotlin
import com.torrafen.refactor.views.interfaces.ResponsesFilterInterface
import com.torrafen.refactor.views.responses.ResponsesViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Searches the form's responses on the server by text, or filters them by date and by answers
 * ("ACTION_TYPE" SEARCH or FILTER), with paging and the list's long-press delete and undo.
 */
@AndroidEntryPoint
class SearchAndFilterResponses : Hilt_SearchAndFilterResponses(), IRecyclerViewListenerKotlin,
    IRecyclerViewLongPressItemListenerKotlin, ResponsesFilterInterface {

    /**
     * Cleared in onDestroyView. The fragment itself stays on the back stack while a response is
     * viewed, so it outlives its views.
     */
    private var _binding: FragmentSearchAndFilterResponsesBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    private val args by navArgs<SearchAndFilterResponsesArgs>()
    /**
     * Kept on the fragment instance, which survives view recreation, so the argument is read once;
     * after FILTER is used it is reset to an empty string.
     */
    private var actionType: String? = null

    private var adapter: ResponsesListAdapter? = null

    private val responsesViewModel by activityViewModels<ResponsesViewModel>()

    /**
     * The last result list published by the view model; click and scroll positions index into it.
     */
    private var responsesListSearched: List<Response> = emptyList()

    private var snackBar: Snackbar? = null

    /**
     * The pending delayed search. It is cancelled on each text change, so only text left unchanged
     * for debounceDelay is searched.
     */
    private var debounceJob: Job? = null
    /**
     * In milliseconds: typing "abc" with gaps under 500 ms sends one search, for "abc".
     */
    private val debounceDelay = 500L

    /**
     * "lifetime" with no question filters is the default state, which sends no request.
     */
    private var dateFilter: DateFilter = DateFilter("lifetime")
    /**
     * One entry per answer filter; its size is the badge count.
     */
    private var questionsFilter: MutableList<QuestionFilter> = mutableListOf()

    private var isResponseListLongPressEnabled = false

    /**
     * The click handlers SearchAndFilterResponsesClickListener dispatches to, in its order.
     */
    companion object {

        // Back
        @JvmStatic
        fun onFirstViewClick(responses: SearchAndFilterResponses, view: View) {
            // Hides the keyboard while the view still exists, before popping back to the list.
            responses.context?.let { CommonUtils.hideSoftKeyboard(responses.binding.edtToolbarSearch, it) }
            responses.findNavController().popBackStack()
        }

        // Open the search box
        @JvmStatic
        fun onSecondViewClick(responses: SearchAndFilterResponses, view: View) {
            responses.doSearchUI()
        }

        // Clear the search text, which clears the results
        @JvmStatic
        fun onThirdViewClick(responses: SearchAndFilterResponses, view: View) {
            // Clearing the text fires the watcher with empty text, which clears the results;
            // cancelSearch runs first so a running request cannot refill them.
            responses.responsesViewModel.cancelSearch()
            responses.binding.edtToolbarSearch.text?.clear()
        }

        // Open the filter dialog
        @JvmStatic
        fun onFourthViewClick(responses: SearchAndFilterResponses, view: View) {
            val form = responses.responsesViewModel.formFromServer
            // With no pages there are no questions to filter on, so no dialog opens; otherwise
            // only the first page's questions are offered.
            if (form.pages.isEmpty()) return
            val filterDialog = responses.context?.let {
                // The dialog starts from the current date and question filters and reports back to
                // this fragment through onFilterApplied.
                ResponseFilterDialog(it, form.pages[0].questions, responses.dateFilter, responses.questionsFilter, responses)
            }
            filterDialog?.show()
            // Closing the dialog in any way runs onFilterDismiss, which may leave the screen.
            filterDialog?.setOnDismissListener { responses.onFilterDismiss() }
        }

        // Leave selection mode
        @JvmStatic
        fun onFifthViewClick(responses: SearchAndFilterResponses, view: View) {
            responses.resetResponseListLongPressSelectionUI()
        }

        // Delete the selected responses
        @JvmStatic
        fun onSixthViewClick(responses: SearchAndFilterResponses, view: View) {
            // Dismissing first commits the previous batch, so only one batch waits for undo.
            responses.snackBar?.dismiss()
            responses.showMultipleResponseDeleteAlert()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSearchAndFilterResponsesBinding.inflate(inflater, container, false)

        // Read once, so coming back from a response does not open the filter dialog again.
        if (actionType == null) actionType = args.ACTIONTYPE

        // Restored before the watcher is attached, so it starts no new search.
        binding.edtToolbarSearch.setText(responsesViewModel.searchedText)

        // setUI ends by attaching the text watcher, after the text was restored above. The
        // observers follow, and the badge is drawn from the filter the fragment kept.
        setUI()
        addObserver()
        updateAppliedFiltersCount()
        return binding.root
    }

    /**
     * A running search outlives the view, which is rebuilt after a response is viewed.
     */
    override fun onDestroy() {
        super.onDestroy()
        responsesViewModel.cancelSearch()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun doSearchUI() {
        binding.btnSearch.visibility = View.GONE
        // The clear button shows only when restored text is already in the box.
        binding.btnClose.visibility =
            if (binding.edtToolbarSearch.text?.isNotEmpty() == true) View.VISIBLE else View.GONE
        binding.edtToolbarSearch.visibility = View.VISIBLE
        binding.txtTorraFenFormResponseTitle.visibility = View.GONE
        binding.layoutFilter.visibility = View.GONE
        binding.edtToolbarSearch.requestFocus()
        // Shows the keyboard 200 ms later, after focus is taken; _binding? keeps it from touching
        // a view destroyed in that time.
        Handler(Looper.getMainLooper()).postDelayed({
            context?.let { CommonUtils.showSoftKeyboard(_binding?.edtToolbarSearch, it) }
        }, 200)
    }

    private fun initRecyclerView() {
        adapter = context?.let {
            // The limit flag is false here, so adapter rows and list indices match and
            // updateMultipleDeleteSelection passes the index unshifted.
            ResponsesListAdapter(
                it,
                responsesViewModel.listResponseCountSearched,
                responsesViewModel.formFromServer,
                this,
                this,
                false
            )
        }
        binding.listViewSummaryResponses.layoutManager = LinearLayoutManager(activity)
        binding.listViewSummaryResponses.adapter = adapter
        binding.listViewSummaryResponses.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val pos = layoutManager.findLastCompletelyVisibleItemPosition()
                // Uses the same threshold as the list screen, measured against the searched list
                // and its count: with 30 of 75 loaded, more are asked for once row 19 is fully
                // visible.
                if (responsesViewModel.isLoading.value == false
                    && pos >= responsesListSearched.size - 11
                    && responsesListSearched.size < responsesViewModel.listResponseCountSearched
                ) {
                    // A query pages through the search, otherwise through the current filter.
                    if (binding.edtToolbarSearch.text?.isNotEmpty() == true) {
                        responsesViewModel.searchResponses(binding.edtToolbarSearch.text.toString())
                    } else {
                        responsesViewModel.filterResponses(dateFilter, questionsFilter)
                    }
                }
            }
        })
    }

    private fun isDefaultFilter(): Boolean {
        // The range type is compared ignoring case, so "Lifetime" also counts as the default.
        return dateFilter.rangeType.equals("lifetime", true) && questionsFilter.isEmpty()
    }

    private fun setUI() {
        initRecyclerView()
        binding.txtTorraFenFormResponseTitle.text = responsesViewModel.formFromServer.welcomeScreen?.title
        binding.btnResponseBack.setOnClickListener(SearchAndFilterResponsesClickListener(this, 0))
        binding.btnSearch.setOnClickListener(SearchAndFilterResponsesClickListener(this, 1))
        binding.btnClose.setOnClickListener(SearchAndFilterResponsesClickListener(this, 2))
        binding.layoutFilter.setOnClickListener(SearchAndFilterResponsesClickListener(this, 3))
        binding.imgToolbarLongPressBack.setOnClickListener(SearchAndFilterResponsesClickListener(this, 4))
        binding.imgToolbarLongPressDeleteForms.setOnClickListener(SearchAndFilterResponsesClickListener(this, 5))

        // SEARCH stays in actionType, so each view recreation, such as a return from a response,
        // reopens the search box with the restored text.
        if (actionType.equals("SEARCH", true)) {
            binding.btnSearch.performClick()
        } else if (actionType.equals("FILTER", true)) {
            binding.layoutFilter.performClick()
            binding.btnSearch.visibility = View.GONE
            actionType = ""
        }
        search()
    }

    /**
     * Closing the dialog with only the default filter leaves the screen: there is nothing to show.
     */
    private fun onFilterDismiss() {
        // Text in the search box keeps the screen open, since search results may be showing.
        if (isDefaultFilter() && binding.edtToolbarSearch.text.isNullOrEmpty()) {
            findNavController().popBackStack()
        }
    }

    /**
     * The fields are taken even for the default filter, so the dialog reopens with it; a default
     * filter then returns before any page reset or request.
     */
    override fun onFilterApplied(dateFilter: DateFilter, questionFilters: MutableList<QuestionFilter>) {
        this.dateFilter = dateFilter
        questionsFilter = questionFilters
        if (isDefaultFilter()) return
        // A new filter starts from the first page.
        responsesViewModel.searchedCurrentPage = 0
        updateAppliedFiltersCount()
        FirebaseUtils.logEvent(context, "response_filter_applied")
        // The results arrive later on responsesListSearched.
        responsesViewModel.filterResponses(dateFilter, questionFilters)
    }

    private fun search() {
        binding.edtToolbarSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Typing drops the filters: search and filter are never applied together.
                debounceJob?.cancel()
                dateFilter = DateFilter("lifetime")
                questionsFilter = mutableListOf()
                updateAppliedFiltersCount()
                // Empty text stops any running search and clears the results. Because the filter
                // was just reset, the search picture shows.
                if (s.isNullOrEmpty()) {
                    binding.btnClose.visibility = View.GONE
                    responsesViewModel.cancelSearch()
                    responsesViewModel.clearSearchedList()
                } else {
                    binding.btnClose.visibility = View.VISIBLE
                    // Each new query starts from page 0; the scroll listener then pages with the
                    // same text.
                    responsesViewModel.searchedCurrentPage = 0
                    debounceJob = lifecycleScope.launch {
                        delay(debounceDelay)
                        // The text is read again after the delay. Any later change cancels the
                        // job, so it searches what the box holds.
                        if (!s.isNullOrEmpty()) responsesViewModel.searchResponses(s.toString())
                    }
                }
            }
        })
    }

    private fun addObserver() {
        // Both are observed for the view's lifetime only, so a rebuilt view re-attaches them and
        // receives the latest list.
        responsesViewModel.responsesListSearched.observe(viewLifecycleOwner) { onResponsesChanged(it) }
        responsesViewModel.isLoading.observe(viewLifecycleOwner) { adapter?.setLoading(it) }
    }

    /**
     * No query and no filter shows the search picture; an empty result of one shows "no results".
     */
    private fun onResponsesChanged(responsesList: List<Response>) {
        // Kept before the adapter update so positions from clicks and scrolls index the new list.
        responsesListSearched = responsesList
        adapter?.setSearchedResponseCount(responsesViewModel.listResponseCountSearched)
        adapter?.submitList(responsesList)
        // While a request is loading, an empty list falls to the else branch and keeps the list
        // view visible with no empty state.
        if (responsesList.isEmpty() && responsesViewModel.isLoading.value == false) {
            binding.listViewSummaryResponses.visibility = View.GONE
            if (binding.edtToolbarSearch.text.isNullOrEmpty() && isDefaultFilter()) {
                binding.txtCenterLaunchNoResults.visibility = View.GONE
                binding.searchQuestionImage.visibility = View.VISIBLE
            } else {
                binding.txtCenterLaunchNoResults.visibility = View.VISIBLE
                binding.searchQuestionImage.visibility = View.GONE
            }
        } else {
            binding.listViewSummaryResponses.visibility = View.VISIBLE
            binding.txtCenterLaunchNoResults.visibility = View.GONE
            binding.searchQuestionImage.visibility = View.GONE
        }
    }

    override fun onItemClickListener(position: Int, parentView: View) {
        if (isResponseListLongPressEnabled) {
            updateMultipleDeleteSelection(position)
        } else {
            // Dismissing commits a pending delete before the response screen opens.
            snackBar?.dismiss()
            // Kept to restore the search box when coming back.
            responsesViewModel.searchedText = binding.edtToolbarSearch.text.toString()
            findNavController().navigate(
                SearchAndFilterResponsesDirections.actionSearchResponseToIndividualResponse(
                    responsesListSearched[position].id, true
                )
            )
        }
    }

    override fun onItemLongPressListener(position: Int, parentView: View) {
        // Same rule as the list screen: a role below 2 or a reached limit refuses selection.
        if (responsesViewModel.roleId < 2 || responsesViewModel.isResponseLimitReached) {
            context?.let { ExtensionUtils.showShortToast(it, getString(R.string.not_allowed)) }
            return
        }
        if (!isResponseListLongPressEnabled) {
            isResponseListLongPressEnabled = true
            responsesViewModel.multipleSelectedResponsesIdList.clear()
            adapter?.updateLongPressSelectionUI(true)
            updateLongPressToolBarUI(true)
        }
        updateMultipleDeleteSelection(position)
    }

    private fun updateMultipleDeleteSelection(index: Int) {
        val selectedIds = responsesViewModel.multipleSelectedResponsesIdList
        val responseId = responsesListSearched[index].id
        // A toggle: tapping a selected response removes its id, and tapping another adds it.
        if (!selectedIds.contains(responseId)) selectedIds.add(responseId) else selectedIds.remove(responseId)
        adapter?.updateLongPressSelectionData(selectedIds, index)
        // An empty selection ends selection mode.
        if (selectedIds.isEmpty()) {
            resetResponseListLongPressSelectionUI()
        } else {
            binding.txtToolbarLongPressSelectedItemsCount.text =
                "${selectedIds.size} ${getString(R.string.selected)}"
        }
    }

    private fun resetResponseListLongPressSelectionUI() {
        responsesViewModel.multipleSelectedResponsesIdList.clear()
        isResponseListLongPressEnabled = false
        adapter?.updateLongPressSelectionUI(false)
        updateLongPressToolBarUI(false)
    }

    private fun updateLongPressToolBarUI(show: Boolean) {
        binding.linearLayoutLongPressToolbar.visibility = if (show) View.VISIBLE else View.GONE
        binding.layoutToolBar.visibility = if (show) View.GONE else View.VISIBLE
    }

    private fun showMultipleResponseDeleteAlert() {
        val selectedCount = responsesViewModel.multipleSelectedResponsesIdList.size
        val pictureStyleModel = PictureStyleModel()
        pictureStyleModel.title = getString(R.string.delete)
        pictureStyleModel.message = getString(
            if (selectedCount == 1) R.string.delete_response_alert else R.string.delete_responses_alert
        )
        pictureStyleModel.positiveButtonText = "${getString(R.string.delete)} ($selectedCount)"
        pictureStyleModel.negativeButtonText = getString(R.string.cancel)
        pictureStyleModel.imageId = R.drawable.ic_delete_vector
        val pictureCardStyleDialog = PictureCardStyleDialog(requireContext(), pictureStyleModel)
        pictureStyleModel.pictureCardClickListener = object : IPictureCardClickListener {
            override fun triggerNegativeButtonAction() {
                pictureCardStyleDialog.dismiss()
            }

            override fun triggerPositiveButtonAction() {
                // The delete runs before the dialog closes; cancel only closes it.
                showSnackBarForDelete()
                pictureCardStyleDialog.dismiss()
            }
        }
        pictureCardStyleDialog.show()
        pictureCardStyleDialog.setPositiveButtonColor(Color.parseColor("#f44336"))
    }

    /**
     * The responses leave the results and the counts at once; the individual list, the server and
     * the local database lose them when the snackbar goes away without undo.
     */
    private fun showSnackBarForDelete() {
        // Only selected ids found in the loaded results, matched ignoring case, are deleted, and
        // the counts change by that number.
        val deletedResponses = mutableListOf<Response>()
        responsesViewModel.multipleSelectedResponsesIdList.forEach { id ->
            responsesListSearched.find { it.id.equals(id, true) }?.let { deletedResponses.add(it) }
        }
        // A mutable list shared by the undo action and the dismiss callback; whether it is empty
        // decides if anything is committed.
        val deleteIds = deletedResponses.map { it.id }.toMutableList()

        // Only the searched list changes now; the local database keeps the rows until the snackbar
        // closes.
        responsesViewModel.deleteResponseFromSearchedList(deleteIds)
        // All three counts drop together: with 2 deleted, a listResponseCount of 100 becomes 98
        // and a listResponseCountSearched of 20 becomes 18. Undo adds 2 back to each, and to the
        // form's count.
        responsesViewModel.formFromServer.responseCount -= deleteIds.size
        responsesViewModel.listResponseCount -= deleteIds.size
        responsesViewModel.listResponseCountSearched -= deleteIds.size
        // Reset comes after the responses were collected, because it clears the shared selection
        // list.
        resetResponseListLongPressSelectionUI()
        adapter?.setSearchedResponseCount(responsesViewModel.listResponseCountSearched)

        val snackBarMessage =
            getString(if (deleteIds.size == 1) R.string.response_deleted else R.string.responses_deleted)
        snackBar = Snackbar.make(
            binding.listViewSummaryResponses, "${deleteIds.size} $snackBarMessage", 5000
        ).setAction(getString(R.string.undo)) {
            // Cleared first, so the dismiss callback that follows the action deletes nothing.
            deleteIds.clear()
            // Only the searched list needs restoring, because nothing else lost the responses
            // before dismissal.
            responsesViewModel.insertResponsesSearched(deletedResponses)
            responsesViewModel.formFromServer.responseCount += deletedResponses.size
            responsesViewModel.listResponseCount += deletedResponses.size
            responsesViewModel.listResponseCountSearched += deletedResponses.size
            adapter?.setSearchedResponseCount(responsesViewModel.listResponseCountSearched)
        }
        snackBar?.addCallback(object : Snackbar.Callback() {
            // Runs on every dismissal, including after the undo action, so the cleared list is
            // what skips the commit.
            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                super.onDismissed(transientBottomBar, event)
                if (deleteIds.isNotEmpty()) {
                    // Commit: the responses are recorded in deletedRespondentList, then the
                    // individual list, the server and the local database lose the batch.
                    responsesViewModel.deletedRespondentList.addAll(deletedResponses)
                    responsesViewModel.deleteFromIndividualList(deleteIds)
                    responsesViewModel.deleteResponsesFromServer(deleteIds)
                    responsesViewModel.deleteResponsesByIdsLocally(deleteIds.toTypedArray())
                }
            }
        })
        snackBar?.show()
    }

    private fun updateAppliedFiltersCount() {
        // The badge counts question filters; a date range alone shows none.
        if (questionsFilter.isNotEmpty()) {
            binding.filtersCountIcon.text = "${questionsFilter.size}"
            binding.filtersCountIcon.visibility = View.VISIBLE
            // A dark background marks the filter button while answer filters are set; the
            // transparent one returns when they are cleared.
            binding.btnAnswerFilter.setBackgroundResource(R.drawable.circle_background_primary_dark)
        } else {
            binding.filtersCountIcon.visibility = View.GONE
            binding.btnAnswerFilter.setBackgroundResource(R.drawable.circle_background_black_transparent_onclick)
        }
    }
}
