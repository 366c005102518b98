/*
 * Shows a form's responses as a paged list and handles selecting and deleting them. State that
 * outlives the view sits in the activity-scoped ResponsesViewModel, which the search screen
 * shares: the counts, the selected ids and the form. This fragment keeps only a copy of the last
 * published list and the selection-mode flag. On creation it asks the view model for the form and
 * the local responses, and each published list passes through onResponsesChanged to the adapter
 * and the empty-state panels. Scrolling near the end asks for the next page, a long press enters
 * selection mode, and a confirmed delete changes local data at once but reaches the server only
 * when the undo snackbar closes.
 */
package com.torrafen.refactor.views.responses.fragments

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.torrafen.R
import com.torrafen.databinding.FragmentOverviewBinding
import com.torrafen.refactor.adapters.responses.ResponsesListAdapter
import com.torrafen.refactor.models.dbmodels.Response
import com.torrafen.refactor.models.utilsModels.PictureStyleModel
import com.torrafen.refactor.utils.FirebaseUtils
import com.torrafen.refactor.utils.SubscriptionUtils
import com.torrafen.refactor.views.dialogs.PictureCardStyleDialog
import com.torrafen.refactor.views.interfaces.IPictureCardClickListener
import com.torrafen.refactor.views.interfaces.IRecyclerViewListenerKotlin
import com.torrafen.refactor.views.interfaces.IRecyclerViewLongPressItemListenerKotlin
import com.torrafen.refactor.views.monetize.responseAddons.ResponseAddonsActivity
import com.torrafen.refactor.views.monetize.subscriptions.SubscriptionPlans
import com.torrafen.refactor.views.responses.ResponsesViewModel
import com.torrafen.refactor.views.responses.insertResponsesAndAdjustCount
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * The form's responses, newest first, read from the local database and paged in from the server
 * while scrolling. A long press starts selecting responses to delete; the delete can be undone
 * until its snackbar goes away, and only then reaches the server.
 */
@AndroidEntryPoint
class ResponsesList : Hilt_ResponsesList(), IRecyclerViewListenerKotlin,
    IRecyclerViewLongPressItemListenerKotlin {

    /**
     * Cleared in onDestroyView so the fragment holds no views while it sits on the back stack
     * behind the search or response screen.
     */
    private var _binding: FragmentOverviewBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the activity, so the search screen and this one read and change the same lists,
     * counts and selection.
     */
    private val responsesViewModel: ResponsesViewModel by activityViewModels()

    /**
     * Null when the fragment had no context at setup; every adapter call uses ?. and then does
     * nothing.
     */
    private var adapter: ResponsesListAdapter? = null

    /**
     * The last list published by the view model. Click positions and the scroll check index into
     * it, so it is replaced before the adapter gets the same list.
     */
    private var responsesList = listOf<Response>()

    /**
     * True while long-press selection mode is on; a tap then toggles a response instead of opening
     * it.
     */
    private var isResponseListLongPressEnabled = false

    /**
     * The undo snackbar of the last delete. Dismissing it commits that delete, which is why
     * leaving this screen or opening a response dismisses it first.
     */
    private var snackBar: Snackbar? = null

    /**
     * The click handlers ResponsesListClickListener dispatches to, in its order.
     */
    companion object {

        // Back
        @JvmStatic
        fun onFirstViewClick(responsesList: ResponsesList, view: View) {
            // Finishing the activity leaves the responses screens altogether rather than popping a
            // fragment.
            responsesList.activity?.finish()
        }

        // Search: the search screen opens empty
        @JvmStatic
        fun onSecondViewClick(responsesList: ResponsesList, view: View) {
            FirebaseUtils.logEvent(responsesList.context, "response_list_clicked_search")
            // The string becomes the ACTIONTYPE argument that SearchAndFilterResponses reads to
            // decide whether to open the search box or the filter dialog.
            responsesList.openSearchAndFilter("SEARCH")
        }

        // Filter: the same screen, opening the filter dialog
        @JvmStatic
        fun onThirdViewClick(responsesList: ResponsesList, view: View) {
            FirebaseUtils.logEvent(responsesList.context, "response_list_clicked_filter")
            responsesList.openSearchAndFilter("FILTER")
        }

        // Leave selection mode
        @JvmStatic
        fun onFourthViewClick(responsesList: ResponsesList, view: View) {
            responsesList.resetResponseListLongPressSelectionUI()
        }

        // Delete the selected responses. An open snackbar is dismissed first, which commits the
        // batch before it, so only one batch waits for undo.
        @JvmStatic
        fun onFifthViewClick(responsesList: ResponsesList, view: View) {
            responsesList.snackBar?.dismiss()
            responsesList.showMultipleResponseDeleteAlert()
        }

        // View plans
        @JvmStatic
        fun onSixthViewClick(responsesList: ResponsesList, view: View) {
            // This button and the buy button sit in the upgrade panel that onResponsesChanged
            // shows when the limit is reached.
            responsesList.startActivity(Intent(responsesList.context, SubscriptionPlans::class.java))
        }

        // Buy more responses
        @JvmStatic
        fun onSeventhViewClick(responsesList: ResponsesList, view: View) {
            responsesList.startActivity(Intent(responsesList.context, ResponseAddonsActivity::class.java))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentOverviewBinding.inflate(inflater, container, false)
        // Loads the form from the database; the formFromLocal observer later replaces the title
        // that initUI sets from the server copy.
        responsesViewModel.getFormByIdFromDB()
        // initUI builds the adapter before addObservers attaches the observers that feed it; in
        // the other order the adapter would be null and the first list would be dropped.
        initUI()
        addObservers()
        // Read last, after the observers are attached, so the list it produces reaches
        // onResponsesChanged.
        responsesViewModel.getResponsesFromLocal()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun initUI() {
        initRecyclerView()
        // The server copy gives a title at once; it is null when there is no welcome screen.
        binding.txtTorraFenFormResponseTitle.text = responsesViewModel.formFromServer.welcomeScreen?.title
        // The second argument picks the companion handler: 0 runs onFirstViewClick and 6 runs
        // onSeventhViewClick, so a new button needs a handler at the matching position.
        binding.btnResponseBack.setOnClickListener(ResponsesListClickListener(this, 0))
        binding.btnSearch.setOnClickListener(ResponsesListClickListener(this, 1))
        binding.layoutFilter.setOnClickListener(ResponsesListClickListener(this, 2))
        binding.imgToolbarLongPressBack.setOnClickListener(ResponsesListClickListener(this, 3))
        binding.imgToolbarLongPressDeleteForms.setOnClickListener(ResponsesListClickListener(this, 4))
        binding.btnViewPlans.setOnClickListener(ResponsesListClickListener(this, 5))
        binding.btnBuyResponses.setOnClickListener(ResponsesListClickListener(this, 6))
    }

    private fun initRecyclerView() {
        adapter = context?.let {
            // The adapter gets the total response count, this fragment as both its click and
            // long-press listener, and the limit flag, which puts the limit card at row 0.
            ResponsesListAdapter(
                it,
                responsesViewModel.listResponseCount,
                responsesViewModel.formFromServer,
                this,
                this,
                responsesViewModel.isResponseLimitReached
            )
        }
        binding.listViewSummaryResponses.layoutManager = LinearLayoutManager(activity)
        binding.listViewSummaryResponses.adapter = adapter
        binding.listViewSummaryResponses.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The cast holds because the layout manager is set to a LinearLayoutManager just
                // above.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                // This is -1 when no row is fully visible. With 8 loaded responses, size - 11 is
                // -3, so even -1 asks for more while fewer than listResponseCount are loaded.
                val lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
                // The next page is asked for when 10 or fewer loaded responses remain below.
                if (responsesViewModel.isLoading.value == false
                    && lastVisibleItemPosition >= responsesList.size - 11
                    && responsesList.size < responsesViewModel.listResponseCount
                ) {
                    // With 40 of 100 loaded, the request goes out once row 29 or any later row is
                    // fully visible. A null or true isLoading blocks it, so one page is asked for
                    // at a time, and paging stops once all 100 are loaded.
                    responsesViewModel.getResponsesByPage()
                }
            }
        })
    }

    private fun addObservers() {
        responsesViewModel.responsesList.observe(viewLifecycleOwner) { onResponsesChanged(it) }
        // The adapter shows or hides its loading state on each change.
        responsesViewModel.isLoading.observe(viewLifecycleOwner) { adapter?.setLoading(it) }
        responsesViewModel.formFromLocal.observe(viewLifecycleOwner) { form ->
            binding.txtTorraFenFormResponseTitle.text = form?.welcomeScreen?.title
        }
    }

    /**
     * With no responses, the upgrade panel shows when the limit is reached; otherwise there is
     * nothing to list and the screen closes, unless a delete can still be undone.
     */
    private fun onResponsesChanged(list: List<Response>) {
        // An empty list while a page is still loading does not count as no responses; otherwise
        // the screen would close before the first page arrives.
        if (list.isEmpty() && responsesViewModel.isLoading.value == false) {
            if (responsesViewModel.isResponseLimitReached) {
                binding.planUpgradeView.isVisible = true
                // A roleId below 3 gets the owner_upgrade_plan text and no plans button. A roleId
                // of 3 or more gets the plans button, plus the buy button only at subscription
                // rank 1 or higher.
                if (responsesViewModel.roleId < 3) {
                    binding.torraFenTextView16.text = getString(R.string.owner_upgrade_plan)
                    binding.btnViewPlans.isVisible = false
                } else {
                    binding.btnBuyResponses.isVisible = SubscriptionUtils.getSubscriptionRank() >= 1
                    binding.btnViewPlans.isVisible = true
                }
                binding.txtCenterLaunchNoResults.isVisible = false
            } else {
                binding.planUpgradeView.isVisible = false
                binding.txtCenterLaunchNoResults.isVisible = true
                // isShownOrQueued != true also covers a null snackBar, so the screen finishes when
                // no delete was made; deleting the last response keeps it open while the snackbar
                // is up.
                if (snackBar?.isShownOrQueued != true) activity?.finish()
            }
        } else {
            binding.planUpgradeView.isVisible = false
            binding.txtCenterLaunchNoResults.isVisible = false
        }
        // Once the limit is reached, search and filter stay hidden.
        if (responsesViewModel.isResponseLimitReached) {
            binding.layoutFilter.isVisible = false
            binding.btnSearch.isVisible = false
        }
        // Stored before submitList so positions from the next click or scroll index the list the
        // adapter is about to show.
        responsesList = list
        adapter?.setResponseCount(responsesViewModel.listResponseCount)
        adapter?.submitList(list)
    }

    private fun openSearchAndFilter(actionType: String) {
        // Dismissing runs the snackbar's dismiss callback, which commits a pending delete before
        // the search screen takes over.
        snackBar?.dismiss()
        // The search screen restores searchedText into its box and continues from
        // searchedCurrentPage, so both are reset for it to start empty.
        responsesViewModel.clearSearchedList()
        responsesViewModel.searchedText = ""
        responsesViewModel.searchedCurrentPage = 0
        findNavController().navigate(ResponsesListDirections.actionResponsesListToSearchResponse(actionType))
    }

    private fun resetResponseListLongPressSelectionUI() {
        // The selected ids live in the shared view model, so clearing them here also clears them
        // for the search screen.
        responsesViewModel.multipleSelectedResponsesIdList.clear()
        isResponseListLongPressEnabled = false
        adapter?.updateLongPressSelectionUI(false)
        updateLongPressToolBarUI(false)
    }

    private fun updateLongPressToolBarUI(isShowLongPressToolBar: Boolean) {
        // The selection toolbar and the normal toolbar replace each other, so exactly one is
        // visible.
        binding.linearLayoutLongPressToolbar.isVisible = isShowLongPressToolBar
        binding.layoutToolBar.isVisible = !isShowLongPressToolBar
    }

    /**
     * Tapping a selected response unselects it; an empty selection ends selection mode.
     */
    private fun updateMultipleDeleteSelection(position: Int) {
        val selectedIds = responsesViewModel.multipleSelectedResponsesIdList
        // position is an index into responsesList, not an adapter row.
        val responseId = responsesList[position].id
        // A toggle: with ids [a, b] selected, tapping b leaves [a] and tapping c gives [a, b, c].
        if (!selectedIds.contains(responseId)) selectedIds.add(responseId) else selectedIds.remove(responseId)
        // The adapter row of a response is one further down when the limit card is row 0.
        adapter?.updateLongPressSelectionData(
            selectedIds,
            if (responsesViewModel.isResponseLimitReached) position + 1 else position
        )
        if (selectedIds.isEmpty()) {
            resetResponseListLongPressSelectionUI()
        } else {
            binding.txtToolbarLongPressSelectedItemsCount.text =
                "${selectedIds.size} ${getString(R.string.selected)}"
        }
    }

    private fun showMultipleResponseDeleteAlert() {
        val selectedCount = responsesViewModel.multipleSelectedResponsesIdList.size
        // The hint is a separate snackbar and is not stored in snackBar, so it offers no undo and
        // its dismissal commits nothing.
        if (selectedCount == 0) {
            Snackbar.make(binding.root, getString(R.string.select_one_response), Snackbar.LENGTH_SHORT).show()
            return
        }
        val model = PictureStyleModel()
        model.title = getString(R.string.delete)
        model.message =
            getString(if (selectedCount == 1) R.string.delete_response_alert else R.string.delete_responses_alert)
        // With 3 selected, the button reads as the delete string followed by " (3)".
        model.positiveButtonText = getString(R.string.delete) + " (" + selectedCount + ")"
        model.negativeButtonText = getString(R.string.cancel)
        model.imageId = R.drawable.ic_delete_vector
        val dialog = PictureCardStyleDialog(requireContext(), model)
        model.pictureCardClickListener = object : IPictureCardClickListener {
            override fun triggerNegativeButtonAction() {
                dialog.dismiss()
            }

            override fun triggerPositiveButtonAction() {
                // The delete runs before the dialog closes; the cancel button only closes it.
                showSnackBarForDelete()
                dialog.dismiss()
            }
        }
        dialog.show()
        dialog.setPositiveButtonColor(Color.parseColor("#f44336"))
    }

    /**
     * The responses leave the local list, the individual list and the counts at once; the server
     * delete waits until the snackbar goes away without undo.
     */
    private fun showSnackBarForDelete() {
        // Only selected ids found in the loaded list, matched ignoring case, are kept. An id with
        // no loaded response is dropped and does not change the counts.
        val responses = ArrayList<Response>()
        responsesViewModel.multipleSelectedResponsesIdList.forEach { responseId ->
            responsesList.firstOrNull { it.id.equals(responseId, true) }?.let { responses.add(it) }
        }
        // A mutable copy of the found ids that both the undo action and the dismiss callback close
        // over.
        val responseIds = ArrayList(responses.map { it.id })

        // The local rows and the individual list lose the responses now, so the observed list
        // updates while undo is still possible.
        responsesViewModel.deleteResponsesByIdsLocally(responseIds.toTypedArray())
        responsesViewModel.deleteFromIndividualList(responseIds)
        // Both counts fall by the number found: a count of 100 with 3 deleted becomes 97, and undo
        // adds the 3 back.
        responsesViewModel.formFromServer.responseCount -= responseIds.size
        responsesViewModel.listResponseCount -= responseIds.size
        // Reset comes after the ids were copied, because it clears the shared selection list.
        resetResponseListLongPressSelectionUI()
        adapter?.setResponseCount(responsesViewModel.listResponseCount)

        val snackBarMessage =
            getString(if (responseIds.size == 1) R.string.response_deleted else R.string.responses_deleted)
        // 5000 is a duration in milliseconds, so undo stays available for five seconds.
        snackBar = Snackbar.make(
            binding.listViewSummaryResponses,
            responseIds.size.toString() + " " + snackBarMessage, 5000
        ).setAction(getString(R.string.undo)) {
            // Cleared first, so the dismiss callback that follows the action deletes nothing.
            responseIds.clear()
            // The local reinsert runs in a coroutine tied to this fragment's lifecycle; the
            // individual list and the counts are restored at once.
            lifecycleScope.launch { responsesViewModel.insertResponsesAndAdjustCount(responses) }
            responsesViewModel.insertMultipleDeletedInIndividualList()
            responsesViewModel.formFromServer.responseCount += responses.size
            responsesViewModel.listResponseCount += responses.size
            adapter?.setResponseCount(responsesViewModel.listResponseCount)
        }
        snackBar?.addCallback(object : Snackbar.Callback() {
            // Runs on every dismissal: timeout, swipe, dismiss() from this screen's buttons or
            // navigation, and after the undo action. Only whether responseIds is empty decides if
            // the server delete happens.
            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                super.onDismissed(transientBottomBar, event)
                if (responseIds.isNotEmpty()) {
                    // The server delete and the deletedRespondentList record happen only here,
                    // once per batch.
                    responsesViewModel.deletedRespondentList.addAll(responses)
                    responsesViewModel.deleteResponsesFromServer(responseIds)
                }
            }
        })
        snackBar?.show()
    }

    /**
     * In selection mode a tap toggles the response; otherwise it opens the response, after any
     * pending delete is committed.
     */
    override fun onItemClickListener(position: Int, parentView: View) {
        if (isResponseListLongPressEnabled) {
            updateMultipleDeleteSelection(position)
        } else {
            // Dismissing first sends a pending delete to the server before the response screen
            // opens.
            snackBar?.dismiss()
            findNavController().navigate(
                ResponsesListDirections.actionResponsesListToIndividualResponse(responsesList[position].id)
            )
        }
    }

    /**
     * Selecting needs role 2 or higher and a limit not reached.
     */
    override fun onItemLongPressListener(position: Int, parentView: View) {
        // A role below 2 or a reached limit shows not_allowed and leaves selection mode as it was.
        if (responsesViewModel.roleId < 2 || responsesViewModel.isResponseLimitReached) {
            Toast.makeText(context, getString(R.string.not_allowed), Toast.LENGTH_SHORT).show()
        } else {
            // Only the first long press enters selection mode and clears any old selection; later
            // long presses just toggle, as taps do.
            if (!isResponseListLongPressEnabled) {
                isResponseListLongPressEnabled = true
                responsesViewModel.multipleSelectedResponsesIdList.clear()
                adapter?.updateLongPressSelectionUI(true)
                updateLongPressToolBarUI(true)
            }
            updateMultipleDeleteSelection(position)
        }
    }
}
