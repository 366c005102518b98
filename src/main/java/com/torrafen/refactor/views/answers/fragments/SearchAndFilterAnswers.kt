/*
 * Shows answers found by a text search or by date and question filters, and lets the user pick
 * several of them and delete them with an undo option. Text typed in the toolbar waits in a
 * debounced coroutine before calling searchResponses, while the filter dialog reports back through
 * onFilterApplied, which calls filterAnswers; the two clear each other, since typing resets the
 * filters. Both fill the answersListSearched LiveData, which the observer pushes into the adapter,
 * and the scroll listener asks for further pages. Deletion first updates the shared
 * activity-scoped view model and its counts, and only sends the delete to the server and local
 * store once the undo snackbar goes away without being used.
 */
package com.torrafen.refactor.views.answers.fragments

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.torrafen.R
import com.torrafen.databinding.FragmentSearchAndFilterAnswersBinding
import com.torrafen.refactor.adapters.answers.AnswersListAdapter
import com.torrafen.refactor.models.apiResponse.DateFilter
import com.torrafen.refactor.models.apiResponse.QuestionFilter
import com.torrafen.refactor.models.dbmodels.Answer
import com.torrafen.refactor.models.dbmodels.PagesItemQuiz
import com.torrafen.refactor.models.utilsModels.PictureStyleModel
import com.torrafen.refactor.utils.CommonUtils
import com.torrafen.refactor.utils.ExtensionUtils
import com.torrafen.refactor.utils.FirebaseUtils
import com.torrafen.refactor.views.answers.AnswersViewModel
import com.torrafen.refactor.views.dialogs.PictureCardStyleDialog
import com.torrafen.refactor.views.dialogs.answers.AnswerFilterDialog
import com.torrafen.refactor.views.interfaces.FormStatusInterFace
import com.torrafen.refactor.views.interfaces.IPictureCardClickListener
import com.torrafen.refactor.views.interfaces.IRecyclerViewListenerKotlin
import com.torrafen.refactor.views.interfaces.IRecyclerViewLongPressItemListenerKotlin
import com.torrafen.refactor.views.interfaces.ResponsesFilterInterface
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Implements the list, status and filter callback interfaces so it can pass itself as this to the
 * adapter and to the filter dialog.
 */
@AndroidEntryPoint
class SearchAndFilterAnswers : Hilt_SearchAndFilterAnswers(), IRecyclerViewListenerKotlin,
    IRecyclerViewLongPressItemListenerKotlin, FormStatusInterFace, ResponsesFilterInterface {

    private var _binding: FragmentSearchAndFilterAnswersBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because of the !! operator.
     */
    private val binding get() = _binding!!

    private val args by navArgs<SearchAndFilterAnswersArgs>()
    /**
     * Read from the nav args only while null, so a view rebuilt on return keeps the value held by
     * this instance; FILTER is later turned into "" so the filter dialog does not open again on
     * return, while SEARCH stays and reopens the search UI.
     */
    private var actionType: String? = null

    private var adapter: AnswersListAdapter? = null
    internal val answersViewModel by activityViewModels<AnswersViewModel>()

    /**
     * Last list received from the view model; adapter positions index into it for clicks,
     * selection and paging.
     */
    private var answersListSearched: List<Answer> = emptyList()

    private var snackBar: Snackbar? = null

    /**
     * Pending delayed search; each text change cancels it so only the last input within
     * debounceDelay milliseconds is searched.
     */
    private var debounceJob: Job? = null
    private val debounceDelay = 500L

    /**
     * "lifetime" together with an empty questionsFilter is what isDefaultFilter treats as no
     * filter applied.
     */
    private var dateFilter: DateFilter = DateFilter("lifetime")
    private var questionsFilter: MutableList<QuestionFilter> = mutableListOf()

    private var isAnswerListLongPressEnabled: Boolean = false
    /**
     * Ids of the answers picked in selection mode; an id is added on the first tap and removed on
     * the second.
     */
    private val multipleAnswerDeleteQuizIdList: MutableList<String> = mutableListOf()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSearchAndFilterAnswersBinding.inflate(layoutInflater, container, false)

        if (actionType == null)
            actionType = args.ACTIONTYPE

        // Puts back the text saved in onItemClickListener; this runs before search() attaches the
        // watcher, so restoring it does not start a new search.
        binding.edtToolbarSearch.setText(answersViewModel.searchedText)

        setUI()
        addObserver()
        updateAppliedFiltersCount()

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelled in onDestroy rather than onDestroyView, so a running search survives while
        // this fragment only loses its view to the individual answer screen.
        answersViewModel.cancelSearch()
    }

    // On Destroy View
    override fun onDestroyView() {
        super.onDestroyView()

        _binding = null
    }

    // Reset the search UI and hide the keyboard
    private fun resetSearchUI() {
        // Cancels any running search before the field is cleared.
        answersViewModel.cancelSearch()
        context?.let { CommonUtils.hideSoftKeyboard(binding.edtToolbarSearch, it) }
        binding.edtToolbarSearch.text?.clear()
        binding.edtToolbarSearch.visibility = View.GONE
        binding.btnAnswerSearch.setImageResource(R.drawable.ic_search_vector)

        binding.layoutFilter.visibility = View.VISIBLE
        binding.txtTorraFenFormResponseTitle.visibility = View.VISIBLE
    }

    // Do Search UI
    private fun doSearchUI() {
        binding.btnAnswerSearch.setImageResource(R.drawable.ic_close_white)
        // The close button is shown only when there is text to clear; the watcher in search()
        // keeps this in step afterwards.
        binding.btnAnswerSearch.visibility =
            if (binding.edtToolbarSearch.text.isNotEmpty()) View.VISIBLE else View.GONE
        binding.edtToolbarSearch.visibility = View.VISIBLE

        // Hide the title
        binding.txtTorraFenFormResponseTitle.visibility = View.GONE
        binding.layoutFilter.visibility = View.GONE

        // Open keyboard once view all data
        binding.edtToolbarSearch.requestFocus()
        // The keyboard opens 200 ms later. The context and view checks skip it if the fragment has
        // detached or its view has been destroyed by then.
        Handler(Looper.getMainLooper()).postDelayed(
            {
                context?.let { ctx ->
                    _binding?.let {
                        CommonUtils.showSoftKeyboard(
                            it.edtToolbarSearch, ctx
                        )
                    }
                }
            }, 200
        )
    }

    // Init Recycler View
    private fun initRecyclerView() {
        // Stays null without a context, which is why every adapter call below uses a safe call.
        adapter = context?.let {
            AnswersListAdapter(
                it,
                answersViewModel.listAnswersCountSearched,
                answersViewModel.quizFromServer,
                this,
                this,
                answersViewModel.isAnswersLimitReached,
                this,
                true
            )
        }

        binding.listViewFormResponses.layoutManager = LinearLayoutManager(activity)
        binding.listViewFormResponses.adapter = adapter

        binding.listViewFormResponses.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val count: Int = answersViewModel.listAnswersCountSearched
                val pos = layoutManager.findLastCompletelyVisibleItemPosition()

                // Loads the next page when the last fully visible row is within 11 of the end, no
                // request is running and the server count is not reached; with 40 loaded of 100,
                // position 29 meets 29 >= 29 and triggers a load.
                if (answersViewModel.isLoading.value == false
                    && pos >= answersListSearched.size - 11
                    && answersListSearched.size < count
                ) {
                    // The current text decides whether the next page continues the search or the
                    // filter.
                    if (binding.edtToolbarSearch.text?.isNotEmpty() == true) {
                        answersViewModel.searchResponses(binding.edtToolbarSearch.text.toString())
                    } else {
                        answersViewModel.filterAnswers(dateFilter, questionsFilter)
                    }
                }
            }
        })
    }

    // Is default filter applied
    private fun isDefaultFilter(): Boolean {
        // Compared ignoring case, and true only when no question filters are set.
        return dateFilter.rangeType.equals("lifetime", true)
                && questionsFilter.isEmpty()
    }

    // Set UI
    private fun setUI() {
        initRecyclerView()

        binding.txtTorraFenFormResponseTitle.text =
            answersViewModel.quizFromServer.welcomeScreen?.title
        binding.btnResponseBack.setOnClickListener {
            context?.let { CommonUtils.hideSoftKeyboard(binding.edtToolbarSearch, it) }
            findNavController().popBackStack()
        }

        binding.btnAnswerSearch.setOnClickListener {
            // While the search field is open, this button only clears it and cancels the search;
            // the watcher then sees empty text and clears the list.
            if (binding.edtToolbarSearch.visibility == View.VISIBLE) {
                answersViewModel.cancelSearch()
                binding.edtToolbarSearch.text.clear()
            } else {
                doSearchUI()
            }
        }

        binding.layoutFilter.setOnClickListener {
            // Takes the questions from the first page and assumes it is a PagesItemQuiz; any other
            // type makes the cast throw.
            val answerFilterDialog = context?.let {
                AnswerFilterDialog(
                    it,
                    (answersViewModel.quizFromServer.pages[0] as PagesItemQuiz).questions,
                    dateFilter,
                    questionsFilter,
                    this
                )
            }

            answerFilterDialog?.show()
            // Leaving the dialog with only the default filter set closes this screen through
            // onFilterDismiss.
            answerFilterDialog?.setOnDismissListener { onFilterDismiss() }
        }

        binding.btnMultipleDelete.setOnClickListener {
            // Dismiss the snack bar
            snackBar?.dismiss()

            showMultipleAnswerDeleteAlert()
        }

        // The !! is backed by onCreateView, which sets actionType before calling setUI.
        if (actionType!!.equals("SEARCH", true)) {
            // Goes through the click listener above; the field is hidden at this point, so it
            // opens the search UI.
            binding.btnAnswerSearch.performClick()
        } else if (actionType!!.equals("FILTER", true)) {
            binding.layoutFilter.performClick()
            binding.btnAnswerSearch.visibility = View.GONE
            actionType = ""
        }

        // Attached last so that the text restored in onCreateView does not fire the watcher.
        search()

    }

    // Filter Dialog add on dismiss listener
    private fun onFilterDismiss() {
        if (isDefaultFilter()) {
            findNavController().popBackStack()
        }
    }

    // Called when filters are applied in the filter dialog
    override fun onFilterApplied(
        dateFilter: DateFilter, questionFilters: MutableList<QuestionFilter>
    ) {
        this.dateFilter = dateFilter
        questionsFilter = questionFilters

        // A default filter returns early, without resetting the page, refreshing the count badge
        // or asking for results.
        if (isDefaultFilter()) return

        // Starts the filtered results from the first page.
        answersViewModel.setSearchedCurrentPage(0)
        updateAppliedFiltersCount()

        FirebaseUtils.logEvent(context, "response_filter_applied")

        answersViewModel.filterAnswers(dateFilter, questionFilters)
    }

    // Search
    private fun search() {
        binding.edtToolbarSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Any edit cancels the pending search and drops all filters, so a text search
                // never runs together with a filter.
                debounceJob?.cancel()
                dateFilter = DateFilter("lifetime")
                questionsFilter = mutableListOf()
                updateAppliedFiltersCount()

                // Empty text clears the results at once, without waiting out the debounce delay.
                if (s?.length == 0) {
                    binding.btnAnswerSearch.visibility = View.GONE
                    answersViewModel.cancelSearch()
                    answersViewModel.clearSearchedList()
                } else {
                    binding.btnAnswerSearch.visibility = View.VISIBLE
                    answersViewModel.setSearchedCurrentPage(0)
                    // Typing "a" then "b" within 500 ms cancels the job for "a", so only "ab" is
                    // searched, 500 ms after the last key; the job runs in the fragment's
                    // lifecycleScope.
                    debounceJob = lifecycleScope.launch {
                        delay(debounceDelay)
                        // s is the live Editable, so after the delay this reads the current text,
                        // not the text at the time of the keystroke.
                        if (!s.isNullOrEmpty()) {
                            answersViewModel.searchResponses(s.toString())
                        }
                    }
                }
            }
        })
    }

    // Add observer
    private fun addObserver() {
        answersViewModel.answersListSearched.observe(viewLifecycleOwner) { answersList ->
            answersListSearched = answersList
            adapter?.setAnswersCount(answersViewModel.listAnswersCountSearched)
            adapter?.submitList(answersList)
            binding.listViewFormResponses.scrollBy(0, 0)
            // Checking isLoading keeps the empty state from showing while a request is still
            // running.
            if (answersList.isEmpty() && answersViewModel.isLoading.value == false) {
                binding.listViewFormResponses.visibility = View.GONE
                // With no text and the default filter, the search prompt image shows; otherwise
                // the no-results message does.
                if (binding.edtToolbarSearch.text?.isEmpty() == true && dateFilter.rangeType.equals("lifetime", true)
                    && questionsFilter.isEmpty()
                ) {
                    binding.txtCenterLaunchNoResults.visibility = View.GONE
                    binding.searchQuestionImage.visibility = View.VISIBLE
                } else {
                    binding.txtCenterLaunchNoResults.visibility = View.VISIBLE
                    binding.searchQuestionImage.visibility = View.GONE
                }
            } else {
                binding.listViewFormResponses.visibility = View.VISIBLE
                binding.txtCenterLaunchNoResults.visibility = View.GONE
                binding.searchQuestionImage.visibility = View.GONE
            }
        }
        answersViewModel.isLoading.observe(viewLifecycleOwner) {
            adapter?.setLoading(it)
        }
    }

    override fun onItemClickListener(position: Int, parentView: View) {
        if (isAnswerListLongPressEnabled) {
            updateMultipleDeleteSelection(position)
        } else {
            // Saved so onCreateView can restore the query when the user comes back from the
            // individual answer.
            answersViewModel.searchedText = binding.edtToolbarSearch.text.toString()
            val submissionId = answersListSearched[position].id
            val action =
                SearchAndFilterAnswersDirections.actionSearchAnswersToIndividualAnswers(
                    submissionId, true
                )

            findNavController().navigate(action)
        }
    }

    override fun onStatusClickListener(activeListener: Boolean) {
        // Not Required
    }

    override fun onItemLongPressListener(position: Int, parentView: View) {
        // Long press selection is only allowed from role id 2 and when the answers limit is not reached
        if (answersViewModel.roleId < 2 || answersViewModel.isAnswersLimitReached) {
            context?.let {
                ExtensionUtils.showShortToast(
                    it, getString(R.string.not_allowed)
                )
            }
            return
        }

        // The first long press enters selection mode and empties any leftover selection; later
        // long presses only toggle items.
        if (!isAnswerListLongPressEnabled) {
            isAnswerListLongPressEnabled = true
            multipleAnswerDeleteQuizIdList.clear()
            adapter?.updateLongPressSelectionUI(true)
            updateLongPressToolBarUI(true)
        }

        // The pressed item is toggled too, so a long press on an item that is already picked
        // unselects it.
        updateMultipleDeleteSelection(position)
    }

    // Update multiple delete selection
    private fun updateMultipleDeleteSelection(index: Int) {
        val quizId = answersListSearched[index].id
        if (!multipleAnswerDeleteQuizIdList.contains(quizId)) {
            multipleAnswerDeleteQuizIdList.add(quizId)
        } else {
            multipleAnswerDeleteQuizIdList.remove(quizId)
        }

        adapter?.updateLongPressSelectionData(multipleAnswerDeleteQuizIdList, index)

        // Unselecting the last item leaves selection mode.
        if (multipleAnswerDeleteQuizIdList.size == 0) {
            resetAnswerListLongPressSelectionUI()
        } else {
            binding.txtTorraFenMultipleDeleteSelectedCount.text =
                "${multipleAnswerDeleteQuizIdList.size} ${getString(R.string.selected)}"
        }
    }

    // Reset the answer list long press selection UI
    private fun resetAnswerListLongPressSelectionUI() {
        multipleAnswerDeleteQuizIdList.clear()
        isAnswerListLongPressEnabled = false
        adapter?.updateLongPressSelectionUI(false)

        updateLongPressToolBarUI(false)
        binding.edtToolbarSearch.requestFocus()
    }

    // Update the long press tool bar
    private fun updateLongPressToolBarUI(show: Boolean) {
        binding.layoutMultipleDeleteToolBarContainer.visibility =
            if (show) View.VISIBLE else View.GONE
    }

    // Show multiple answers delete alert
    private fun showMultipleAnswerDeleteAlert() {
        val pictureStyleModel = PictureStyleModel()

        pictureStyleModel.title = getString(R.string.delete)
        // Chooses the singular or plural message from the selection size.
        pictureStyleModel.message = getString(
            if (multipleAnswerDeleteQuizIdList.size == 1) R.string.delete_answer_alert
            else R.string.delete_answers_alert
        )

        pictureStyleModel.positiveButtonText =
            "${getString(R.string.delete)} (${multipleAnswerDeleteQuizIdList.size})"
        pictureStyleModel.negativeButtonText = getString(R.string.cancel)
        pictureStyleModel.imageId = R.drawable.ic_delete_vector

        val pictureCardStyleDialog = PictureCardStyleDialog(requireContext(), pictureStyleModel)

        pictureStyleModel.pictureCardClickListener = object : IPictureCardClickListener {
            override fun triggerNegativeButtonAction() {
                pictureCardStyleDialog.dismiss()
            }

            override fun triggerPositiveButtonAction() {
                showSnackBarForDelete()
                pictureCardStyleDialog.dismiss()
            }
        }

        pictureCardStyleDialog.show()

        pictureCardStyleDialog.setPositiveButtonColor(Color.parseColor("#f44336"))

    }

    // Show snackBar to delete responses
    private fun showSnackBarForDelete() {
        // The undo action and the dismiss callback both capture this list; undo empties it, and
        // that is what stops onDismissed from deleting anything.
        var deleteIds: MutableList<String> = mutableListOf()
        val deletedAnswers = mutableListOf<Answer>()

        // Collect multiple deletion answer ids
        multipleAnswerDeleteQuizIdList.forEach { id ->
            val answer = answersListSearched.find { it.id.equals(id, true) }
            answer?.let { deletedAnswers.add(it) }
        }

        deletedAnswers.forEach { answer ->
            deleteIds.add(answer.id)
        }

        val snackBarMessage = getString(
            if (deleteIds.size == 1) R.string.answer_deleted
            else R.string.answers_deleted
        )

        // Removes the answers from view right away and lowers every count; picking 3 answers with
        // responseCount 50 leaves 47 until undo or dismiss.
        answersViewModel.deleteAnswerFromSearchedList(deleteIds)
        answersViewModel.quizFromServer.responseCount -= deleteIds.size
        answersViewModel.listResponseCount -= deletedAnswers.size
        answersViewModel.listAnswersCountSearched -= deletedAnswers.size
        multipleAnswerDeleteQuizIdList.clear()

        resetAnswerListLongPressSelectionUI()

        adapter?.setAnswersCount(answersViewModel.listAnswersCountSearched)

        // The snackbar stays up for 5000 ms, the window in which undo is still possible.
        snackBar = Snackbar.make(
            binding.listViewFormResponses, "${deleteIds.size} $snackBarMessage", 5000
        ).setAction(getString(R.string.undo)) {
            // Undo: restore the deleted answers and keep them from being deleted on dismiss
            deleteIds.clear()

            // Undo puts the answers back in the searched list and adds the same number back to
            // each count it lowered.
            answersViewModel.insertAnswerSearched(deletedAnswers)
            answersViewModel.quizFromServer.responseCount += deletedAnswers.size
            answersViewModel.listResponseCount += deletedAnswers.size
            answersViewModel.listAnswersCountSearched += deletedAnswers.size

            adapter?.setAnswersCount(answersViewModel.listAnswersCountSearched)

            deletedAnswers.clear()
        }
        snackBar?.duration = 5000
        snackBar?.addCallback(object : Snackbar.Callback() {
            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                super.onDismissed(transientBottomBar, event)
                // onDismissed runs for any dismiss reason, including the undo click and the
                // dismiss at the start of a new multiple delete, which commits the earlier pending
                // deletion.
                if (deleteIds.isNotEmpty()) {
                    answersViewModel.deleteAnswerFromIndividualList(deleteIds)
                    answersViewModel.deleteAnswersFromServer(deleteIds)
                    answersViewModel.deleteAnswersByIdsLocally(deleteIds.toTypedArray())
                    deletedAnswers.clear()
                }
            }
        })
        snackBar?.show()
    }

    private fun updateAppliedFiltersCount() {
        // The badge counts only question filters; a date filter on its own leaves it hidden.
        if (questionsFilter.isNotEmpty()) {
            binding.filtersCountIcon.text = "${questionsFilter.size}"
            binding.filtersCountIcon.visibility = View.VISIBLE
            binding.btnAnswerFilter.setBackgroundResource(R.drawable.circle_background_primary_dark)
        } else {
            binding.filtersCountIcon.visibility = View.GONE
            binding.btnAnswerFilter.setBackgroundResource(R.drawable.circle_background_black_transparent_onclick)
        }
    }

}
