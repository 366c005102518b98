/*
 * Shows a quiz's answers as a paged list, driven by LiveData from a view model shared with the
 * host activity. onCreateView asks for the quiz, then builds the adapter and click handlers, then
 * starts the observers, which update the list, the loading indicators and the title. A long press
 * turns on selection mode, and the chosen answers can be deleted together. A delete removes them
 * locally and lowers both counters at once. The server delete is sent only when the undo snackbar
 * is dismissed, and an undo before that cancels it. Scrolling near the end of the loaded answers
 * requests the next page.
 */
package com.torrafen.refactor.views.answers.fragments

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.torrafen.R
import com.torrafen.databinding.AnswersListFragmentBinding
import com.torrafen.refactor.adapters.answers.AnswersListAdapter
import com.torrafen.refactor.common.Resource
import com.torrafen.refactor.models.dbmodels.Answer
import com.torrafen.refactor.models.dbmodels.Quiz
import com.torrafen.refactor.models.utilsModels.PictureStyleModel
import com.torrafen.refactor.utils.AppConstants
import com.torrafen.refactor.utils.FirebaseUtils
import com.torrafen.refactor.utils.SubscriptionUtils
import com.torrafen.refactor.views.answers.AnswersViewModel
import com.torrafen.refactor.views.dialogs.BoxLoadingDialog
import com.torrafen.refactor.views.dialogs.PictureCardStyleDialog
import com.torrafen.refactor.views.dialogs.answers.SortAnswersDialog
import com.torrafen.refactor.views.interfaces.AnswerSortInterface
import com.torrafen.refactor.views.interfaces.FormStatusInterFace
import com.torrafen.refactor.views.interfaces.IPictureCardClickListener
import com.torrafen.refactor.views.interfaces.IRecyclerViewListenerKotlin
import com.torrafen.refactor.views.interfaces.IRecyclerViewLongPressItemListenerKotlin
import com.torrafen.refactor.views.monetize.responseAddons.ResponseAddonsActivity
import com.torrafen.refactor.views.monetize.subscriptions.SubscriptionPlans
import dagger.hilt.android.AndroidEntryPoint

/**
 * The fragment passes itself to the adapter for three roles: item click listener, long-press
 * listener and status listener.
 */
@AndroidEntryPoint
class AnswersList : Hilt_AnswersList(), IRecyclerViewListenerKotlin,
    IRecyclerViewLongPressItemListenerKotlin ,FormStatusInterFace {

    private var _binding: AnswersListFragmentBinding? = null

    /**
     * Only valid between onCreateView and onDestroyView. Reading it outside that window throws
     * NullPointerException.
     */
    private val binding get() = _binding!!

    private val answersViewModel: AnswersViewModel by activityViewModels()

    /**
     * Stays null if there was no context when initRecyclerView ran. Every use goes through ?., so
     * those calls then do nothing.
     */
    private var adapter: AnswersListAdapter? = null

    /**
     * Holds the list last given to the adapter. Adapter positions index into it, and the scroll
     * listener compares its size with listResponseCount.
     */
    private var answersList = listOf<Answer>()

    private var isAnswerListLongPressEnabled = false

    /**
     * Answer ids picked in selection mode. updateMultipleDeleteSelection toggles them, and a reset
     * or a delete empties the list.
     */
    private var multipleAnswerDeleteQuizIdList = mutableListOf<String>()

    /**
     * The snackbar from the latest delete. Its visibility decides whether an empty list closes the
     * activity, and dismissing it sends the pending server delete.
     */
    private var snackBar: Snackbar? = null

    /**
     * Built on first access and then cached by lazy. If the fragment has no activity at that
     * moment, it stays null for good and loading calls are skipped.
     */
    private val boxLoadingDialog by lazy {
        activity?.let {
            BoxLoadingDialog(it)
        }
    }

    /**
     * Each handler takes the fragment as a parameter so it can reach the fragment's private
     * members from the companion.
     */
    companion object {

        /**
         * In selection mode, back only cancels the selection and keeps the screen open.
         */
        private fun onBackClicked(answersList: AnswersList, view: View){
             if(answersList.isAnswerListLongPressEnabled){
                 //long press mean cancelling
                 answersList.resetAnswerListLongPressSelectionUI()
             }else{
                 answersList.activity?.finish()
             }
        }

        private fun onSortClicked(answersList: AnswersList, view: View){
            answersList.showSortDialog()
        }

        private fun onFlagChanged(mTorraFenFormStatus: Boolean){
        }

        private fun onBuyPlansClicked(answersList: AnswersList, view: View){
            answersList.startActivity(Intent(answersList.context, SubscriptionPlans::class.java))
        }


        private fun onAddonsClicked(answersList: AnswersList, view: View){
            if(answersList.context != null){
                answersList.context?.startActivity(Intent(answersList.context, ResponseAddonsActivity::class.java))
            }
        }

        /**
         * Search and filter both clear the shared search state first, so the destination opens
         * empty. Only the mode argument, "SEARCH" or "FILTER", differs between them.
         */
        private fun onSearchClicked(answersList: AnswersList, view: View){
            FirebaseUtils.logEvent(answersList.context, "answer_list_clicked_search")
            answersList.answersViewModel.clearSearchedList()
            answersList.answersViewModel.setSearchedText("")
            val action = AnswersListDirections.actionAnswersListToSearchAnswers("SEARCH")
            answersList.findNavController().navigate(action)
        }

        private fun onFilterClicked(answersList: AnswersList, view: View){
            FirebaseUtils.logEvent(answersList.context, "answer_list_clicked_filter")
            answersList.answersViewModel.clearSearchedList()
            answersList.answersViewModel.setSearchedText("")
            val action = AnswersListDirections.actionAnswersListToSearchAnswers("FILTER")
            answersList.findNavController().navigate(action)
        }


        /**
         * Dismissing an earlier snackbar runs its onDismissed callback, which commits that pending
         * deletion before the next alert appears.
         */
        private fun onMultipleDeleteClicked(answersList: AnswersList, view: View){

            if(answersList.snackBar != null) {
                answersList.snackBar?.dismiss()
            }
            answersList.showMultipleAnswerDeleteAlert()

        }
        /**
         * Maps statusResponse to the blocking dialog: shown on Loading, hidden on Success or
         * Error.
         */
        private fun onLoadingStateChanged(answersList: AnswersList,loadingState: Resource<*>) {
            when (loadingState) {
                is Resource.Error -> {
                    answersList.boxLoadingDialog?.dismiss()
                }
                is Resource.Loading -> {
                    answersList.boxLoadingDialog?.show()
                }
                is Resource.Success -> {
                    answersList.boxLoadingDialog?.dismiss()
                }
            }
        }


        private fun onQuizLoaded(answersList: AnswersList,quiz: Quiz) {
            answersList.binding.txtTorraFenFormResponseTitle.text = quiz.welcomeScreen?.title
            answersList.adapter?.setQuiz(quiz)
        }

        /**
         * Mirrors responseFromServer into the adapter's loading flag, so only Loading turns it on.
         */
        private fun onServerResponseChanged(answersList: AnswersList,response: Resource<*>) {
            when (response) {
                is Resource.Error -> {
                    answersList.adapter?.setLoading(false)
                }
                is Resource.Loading -> {
                    answersList.adapter?.setLoading(true)
                }
                is Resource.Success -> {
                    answersList.adapter?.setLoading(false)

                }
            }
        }


        /**
         * With an empty list there are three outcomes. While the server is loading, nothing is
         * shown. If the answers limit is reached, the upgrade panel appears. In any other case the
         * activity finishes, unless a delete can still be undone.
         */
        private fun onAnswersListChanged(answersList: AnswersList,list: List<Answer>) {
            if (list.isEmpty()) {
                // Reads the current value directly rather than waiting for an update, so an empty
                // list during a fetch hides the no-results text.
                if(answersList.answersViewModel.responseFromServer.value is Resource.Loading) {
                    answersList.binding.txtCenterLaunchNoResults.isVisible = false
                }else{
                    if(answersList.answersViewModel.isAnswersLimitReached){
                        answersList.binding.planUpgradeView.isVisible = true
                        // A roleId below 3 gets the owner upgrade text and no plans button, and
                        // the buy-responses button is left as it is.
                        if(answersList.answersViewModel.roleId < 3){
                            answersList.binding.torraFenTextView16.text = answersList.getString(R.string.owner_upgrade_plan)
                            answersList.binding.btnViewPlans.isVisible = false
                        }else{
                            // The buy-responses button appears only when the subscription rank is
                            // at least 1. The plans button appears at any rank.
                            if(SubscriptionUtils.getSubscriptionRank() >= 1){
                                answersList.binding.btnBuyResponses.isVisible = true
                                answersList.binding.btnBuyResponses.setOnClickListener { onAddonsClicked(answersList, it) }
                            }else{
                                answersList.binding.btnBuyResponses.isVisible = false
                            }
                            answersList.binding.btnViewPlans.isVisible = true
                            answersList.binding.btnViewPlans.setOnClickListener { onBuyPlansClicked(answersList, it) }
                        }
                        answersList.binding.txtCenterLaunchNoResults.isVisible = false
                    }else{
                        // The != true check treats a null snackbar as not shown. For example,
                        // deleting the last answer empties the list while the undo snackbar is up,
                        // so the activity stays open for the undo.
                        if (answersList.snackBar?.isShownOrQueued != true) answersList.activity?.finish()
                        answersList.binding.planUpgradeView.isVisible = false
                        answersList.binding.txtCenterLaunchNoResults.isVisible = true
                    }
                }
            } else {
                answersList.binding.txtCenterLaunchNoResults.isVisible = false
            }
            // When the limit is reached, search, filter and sort are hidden whether or not the
            // list is empty, and nothing here shows them again.
            if(answersList.answersViewModel.isAnswersLimitReached){
                answersList.binding.layoutFilter.isVisible = false
                answersList.binding.btnAnswerSearch.isVisible = false
                answersList.binding.btnSortSummary.isVisible = false
            }
            // The local copy is updated before submitList, so later position callbacks read the
            // same data the adapter got.
            answersList.answersList = list
            answersList.adapter?.submitList(list)
            answersList.binding.listViewFormResponses.scrollBy(0, 0)
        }

        /**
         * Clearing answerIds first makes the snackbar's onDismissed find an empty list and skip
         * the server delete. Then the answers are inserted back and both counters are raised by
         * the same count the delete removed.
         */
        private fun onUndoDeleteClicked(answerIds: ArrayList<String>, answersList: AnswersList, answers: ArrayList<Answer>, view: View){
            answerIds.clear()
            //insert back
            answersList.answersViewModel.insertAnswer(answers)
            //update counter back
            answersList.answersViewModel.quizFromServer.responseCount += answers.size
            answersList.answersViewModel.listResponseCount += answers.size

            answersList.adapter?.setAnswersCount(answersList.answersViewModel.listResponseCount)
            answers.clear()
        }
    }

    /**
     * Bound to viewLifecycleOwner, so the observers stop at onDestroyView, before _binding is set
     * to null.
     */
    private fun addObservers() {
        answersViewModel.answersList.observe(viewLifecycleOwner) { onAnswersListChanged(this, it) }
        answersViewModel.isLoading.observe(viewLifecycleOwner) { onFlagChanged(it) }
        answersViewModel.responseFromServer.observe(viewLifecycleOwner) { onServerResponseChanged(this, it) }
        answersViewModel.quizFromLocal.observe(viewLifecycleOwner) { onQuizLoaded(this, it) }
        answersViewModel.statusResponse.observe(viewLifecycleOwner) { onLoadingStateChanged(this, it) }
    }

    private fun doSorting(){
        binding.btnSortSummary.setOnClickListener { onSortClicked(this, it) }
    }

    /**
     * The count, quiz and limit flag are read once, when the adapter is built. Later count changes
     * reach it only through setAnswersCount.
     */
    private fun initRecyclerView() {
        adapter = context?.let {
            AnswersListAdapter(
                it,
                answersViewModel.listResponseCount,
                answersViewModel.quizFromServer,
                this,
                this,
                answersViewModel.isAnswersLimitReached,
                this
            )
        }
        binding.listViewFormResponses.layoutManager = LinearLayoutManager(activity)
        binding.listViewFormResponses.adapter = adapter
        binding.listViewFormResponses.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager =
                    recyclerView.layoutManager as LinearLayoutManager
                val listResponseCount = answersViewModel.listResponseCount
                val lastVisibleItemPosition =
                    layoutManager.findLastCompletelyVisibleItemPosition()
                // Skips paging while a fetch is in progress, so repeated scroll events don't stack
                // requests.
                if (answersViewModel.responseFromServer.value is Resource.Loading) {
                    return
                }
                // load the next page when close to the end of the loaded answers
                if (lastVisibleItemPosition >= answersList.size - 11 && answersList.size < listResponseCount) {
                    answersViewModel.getAnswersByPage()
                }
            }
        })
    }

    private fun initUI(){
        initRecyclerView()
        doSorting()
        binding.btnResponseBack.setOnClickListener { onBackClicked(this, it) }
        binding.btnMultipleDelete.setOnClickListener { onMultipleDeleteClicked(this, it) }
        binding.btnAnswerSearch.setOnClickListener { onSearchClicked(this, it) }
        binding.layoutFilter.setOnClickListener { onFilterClicked(this, it) }
    }

    /**
     * Used by back, after a delete, and when the last selected item is unselected. It clears the
     * ids, leaves selection mode and hides the toolbar.
     */
    private fun resetAnswerListLongPressSelectionUI() {
        multipleAnswerDeleteQuizIdList.clear()
        isAnswerListLongPressEnabled = false
        adapter?.updateLongPressSelectionUI(false)
        updateLongPressToolBarUI(false)
    }


    /**
     * Picks a singular or plural message from the selection size, and puts the count in the
     * positive label, for example "Delete (3)".
     */
    private fun showMultipleAnswerDeleteAlert() {
        val model = PictureStyleModel()
        model.title = getString(R.string.delete)
        model.message =
            if (multipleAnswerDeleteQuizIdList.size == 1) getString(R.string.delete_answer_alert) else getString(
                R.string.delete_answers_alert
            )
        model.positiveButtonText =
            getString(R.string.delete) + " (" + multipleAnswerDeleteQuizIdList.size + ")"
        model.negativeButtonText = getString(R.string.cancel)
        model.imageId = R.drawable.ic_delete_vector
        val dialog = PictureCardStyleDialog(requireContext(), model)
        // The listener is set on the model after the dialog is built but before show(), and both
        // buttons close the dialog.
        model.pictureCardClickListener = object : IPictureCardClickListener {
            override fun triggerNegativeButtonAction() {
                dialog.dismiss()
            }

            override fun triggerPositiveButtonAction() {
                showSnackBarForDelete()
                dialog.dismiss()
            }
        }
        dialog.show()
        dialog.setPositiveButtonColor(Color.parseColor("#f44336"))
    }


    /**
     * Turns the selected ids into Answer objects using a case-insensitive id match against
     * answersList, and drops ids that aren't found. For example, with 3 selected and 1 missing, 2
     * are deleted and each counter drops by 2.
     */
    private fun showSnackBarForDelete() {

        val answers: ArrayList<Answer> = ArrayList<Answer>()
        for (answerId in multipleAnswerDeleteQuizIdList) {
            answersList.firstOrNull { it.id.equals(answerId, true) }
                ?.let { answers.add(it) }
        }

        val answerIds: ArrayList<String> = ArrayList<String>()

        for (answer in answers) {
            answerIds.add(answer.id)
        }

        val snackBarMessage =
            if (answerIds.size == 1) getString(R.string.answer_deleted) else getString(R.string.answers_deleted)
        //delete from local

        answersViewModel.deleteAnswersByIdsLocally(answerIds.toTypedArray())
        //update counter
        answersViewModel.quizFromServer.responseCount -= answerIds.size
        // Both the quiz's responseCount and listResponseCount fall by the deleted count, and undo
        // adds back exactly that amount.
        answersViewModel.listResponseCount -= answers.size
        multipleAnswerDeleteQuizIdList.clear()
        resetAnswerListLongPressSelectionUI()
        adapter?.setAnswersCount(answersViewModel.listResponseCount)

        // The undo action and the dismissal callback share the same answerIds and answers lists,
        // which is how an undo cancels the server delete.
        snackBar = Snackbar.make(
            binding.listViewFormResponses,
            answerIds.size.toString() + " " + snackBarMessage, 5000
        ).setAction(
            getString(R.string.undo)
        ) { onUndoDeleteClicked(answerIds, this, answers, it) }


        if (snackBar != null) {
            snackBar?.duration = 5000 //display for 5 seconds
        }


        // onDismissed runs on any dismissal: timeout, swipe, the undo action, or a dismiss() from
        // an item tap or a new delete. Each of these commits the delete, except after an undo,
        // which empties answerIds.
        snackBar?.addCallback(object : Snackbar.Callback() {
            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                super.onDismissed(transientBottomBar, event)
                if (answerIds.isNotEmpty()) {
                    //delete from server
                    answersViewModel.deleteAnswerFromIndividualList(answerIds)
                    answersViewModel.deleteAnswersFromServer(answerIds)
                    answers.clear()
                }
            }
        })
        snackBar?.show()

    }



    /**
     * Any chosen option reloads the first page (argument true) and then rereads local answers.
     */
    private fun showSortDialog(){
        val answerSortInterface: AnswerSortInterface = object : AnswerSortInterface {
            override fun onSortOptionSelected(sortMethod: AppConstants.SORT_METHOD) {
                answersViewModel.getAnswersByPage(true)
                answersViewModel.getAnswersFromLocal()
            }
        }
        val sortAnswersDialog = context?.let { SortAnswersDialog(it, answerSortInterface) }
        sortAnswersDialog?.show()
    }


    private fun updateLongPressToolBarUI(isShowLongPressToolBar: Boolean) {
        binding.layoutMultipleDeleteToolBarContainer.visibility =
            if (isShowLongPressToolBar) View.VISIBLE else View.GONE
    }

    /**
     * Toggles the id at this position, then gives the adapter the updated set. Removing the last
     * id ends selection mode; otherwise the toolbar shows the count.
     */
    private fun updateMultipleDeleteSelection(position: Int) {
        val answerId = answersList[position].id
        if (!multipleAnswerDeleteQuizIdList.contains(answerId)) {
            multipleAnswerDeleteQuizIdList.add(answerId)
        } else {
            multipleAnswerDeleteQuizIdList.remove(answerId)
        }
        adapter?.updateLongPressSelectionData(multipleAnswerDeleteQuizIdList, position + 1)
        if (multipleAnswerDeleteQuizIdList.size == 0) {
            resetAnswerListLongPressSelectionUI()
        } else {
            binding.txtTorraFenMultipleDeleteSelectedCount.text =
                multipleAnswerDeleteQuizIdList.size
                    .toString() + " " + getString(R.string.selected)
        }
    }


    /**
     * The order matters: initUI creates the adapter before addObservers, so values delivered on
     * observe can reach it.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = AnswersListFragmentBinding.inflate(layoutInflater, container, false)
        answersViewModel.getQuizByIdFromDB()
        initUI()
        addObservers()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * In selection mode a tap only toggles the item. Otherwise it dismisses the snackbar, which
     * commits any pending delete, and then opens that answer by id.
     */
    override fun onItemClickListener(position: Int, parentView: View) {
        if (isAnswerListLongPressEnabled) {
            updateMultipleDeleteSelection(position)
        } else {
            //dismiss active snack bar
            snackBar?.dismiss()
            val answerId = answersList[position].id
            val direction =
                AnswersListDirections.actionAnswersListToIndividualAnswers(answerId)
            findNavController().navigate(direction)
        }
    }

    /**
     * The first allowed long press turns on selection mode with an empty selection and then
     * selects the pressed item. Later long presses just toggle items.
     */
    override fun onItemLongPressListener(position: Int, parentView: View) {
        // multiple selection needs role id 2 or higher and the answers limit not reached
        if(answersViewModel.roleId < 2 || answersViewModel.isAnswersLimitReached) {
            Toast.makeText(context,getString(R.string.not_allowed),Toast.LENGTH_SHORT).show()
        }else{
            if (!isAnswerListLongPressEnabled) {
                isAnswerListLongPressEnabled = true
                multipleAnswerDeleteQuizIdList.clear()
                adapter?.updateLongPressSelectionUI(true)
                updateLongPressToolBarUI(true)
            }
            updateMultipleDeleteSelection(position)
        }
    }

    /**
     * The logged event name includes the flag, for example "answer_list_status_true".
     */
    override fun onStatusClickListener(activeListener: Boolean) {
        FirebaseUtils.logEvent(context,"answer_list_status_$activeListener")
        answersViewModel.updateStatus(activeListener)
    }

}
