/*
 * Shows one tab of quizzes and drafts in a RecyclerView, filtered by the "type" argument, and
 * turns taps into opening a quiz, resuming a draft or selecting several quizzes. LiveData from the
 * shared DashboardViewModel drives it: searched quiz lists and searched drafts both flow into
 * updateCombinedList, which merges, sorts and pushes them to the adapter, while resource streams
 * drive the loading dialog and the pull-to-refresh spinner. Multi-select state lives partly here
 * (isFormListLongPressEnabled) and partly in the view model (multipleSelectedQuizIdList and the
 * toolbar and swipe flags), and resetLongPressSelectionUI restores both together. onCreateView
 * assigns binding and type before it registers any observer.
 */
package com.torrafen.refactor.views.dashboard.quizDashboard

import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.torrafen.R
import com.torrafen.databinding.FragmentChildQuizDashboardBinding
import com.torrafen.refactor.adapters.QuizListAdapter
import com.torrafen.refactor.common.Resource
import com.torrafen.refactor.models.dbmodels.Quiz
import com.torrafen.refactor.models.dbmodels.QuizDraft
import com.torrafen.refactor.models.utilsModels.FilteredQuizList
import com.torrafen.refactor.models.utilsModels.PictureStyleModel
import com.torrafen.refactor.utils.CommonUtils
import com.torrafen.refactor.utils.ExtensionUtils.showLongToast
import com.torrafen.refactor.utils.ExtensionUtils.showShortToast
import com.torrafen.refactor.utils.FirebaseUtils
import com.torrafen.refactor.utils.QuizUtils
import com.torrafen.refactor.views.builder.quizBuilder.QuizBuilderContainer
import com.torrafen.refactor.views.dashboard.DashboardViewModel
import com.torrafen.refactor.views.dialogs.BoxLoadingDialog
import com.torrafen.refactor.views.dialogs.PictureCardStyleDialog
import com.torrafen.refactor.views.interfaces.IPictureCardClickListener
import com.torrafen.refactor.views.interfaces.IRecyclerViewListenerKotlin
import com.torrafen.refactor.views.interfaces.IRecyclerViewLongPressItemListenerKotlin
import com.torrafen.refactor.views.quizControl.QuizControl
import com.torrafen.refactor.views.templates.quizTemplate.QuizTemplates
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONException

@AndroidEntryPoint
class QuizDashboard : Hilt_QuizDashboard(), IRecyclerViewListenerKotlin,
    IRecyclerViewLongPressItemListenerKotlin {
    /**
     * Scoped to the activity, so the selected ids, toolbar flags and lists are shared with the
     * activity and with anything else that gets this view model from it.
     */
    private val dashboardViewModel: DashboardViewModel by activityViewModels()

    private var _binding: FragmentChildQuizDashboardBinding? = null
    /**
     * Tab filter read from the "type" argument; "FAVOURITE" and "others" (case-insensitive) pick
     * sublists, and anything else, including the default "ALL FORMS", shows the full list.
     */
    private lateinit var type: String
    /**
     * Non-null accessor that is valid only between onCreateView and onDestroy; it throws if read
     * while _binding is null.
     */
    private val binding get() = _binding!!
    /**
     * True while multi-select mode is on; it decides whether a tap opens an item or toggles its
     * selection.
     */
    private var isFormListLongPressEnabled = false
    /**
     * Time of the last tap, compared against clickThresholdInMillis to drop taps that come less
     * than one second apart.
     */
    private var lastClickedTimeInMillis: Long = 0
    private var quizListAdapter: QuizListAdapter? = null
    private var quizList: ArrayList<Quiz> = arrayListOf()
    private var draftList: List<QuizDraft> = listOf()
    /**
     * Mixed Quiz and QuizDraft items rebuilt by updateCombinedList; the click handlers index into
     * it, so it has to match what the adapter was last given.
     */
    private var combinedList: ArrayList<Any> = ArrayList()

    /**
     * Created lazily from the activity; if it is first read while there is no activity it stays
     * null, and lazy keeps that null.
     */
    private val boxLoadingDialog: BoxLoadingDialog? by lazy {
        activity?.let { BoxLoadingDialog(it) }
    }
    private val clickThresholdInMillis = 1000L

    private fun addObservers() {
        dashboardViewModel.favResultQuiz.observe(viewLifecycleOwner) {
            handleQuizResource(it)
        }
        dashboardViewModel.isLongPressedBackButtonClickedInQuiz.observe(viewLifecycleOwner) {
            onLongPressResetRequested(it)
        }
        dashboardViewModel.quizListFromRemote.observe(viewLifecycleOwner) {
            handleRemoteQuizResource(it)
        }
        dashboardViewModel.quizListSearchedFromLocal.observe(viewLifecycleOwner) {
            applyFilteredQuizList(it)
        }
        dashboardViewModel.quizDraftsSearched.observe(viewLifecycleOwner) {
            onDraftListChanged(it)
        }
    }

    /**
     * Handles the favourite-action result: an error shows its message or "Error", and a success
     * also leaves multi-select mode through resetLongPressSelectionUI.
     */
    private fun handleQuizResource(result: Resource<*>) {
        when (result) {
            is Resource.Error -> {
                boxLoadingDialog?.dismiss()
                context?.showLongToast(result.message ?: "Error")
            }

            is Resource.Loading -> {
                boxLoadingDialog?.show()
            }

            is Resource.Success -> {
                boxLoadingDialog?.dismiss()
                resetLongPressSelectionUI()
            }
        }
    }

    /**
     * Both error and success stop the refresh spinner. An error message equal to "450"
     * (case-insensitive) goes to CommonUtils.showUserBlockedMessage instead of a toast, and a null
     * message falls back to server_error_alert.
     */
    private fun handleRemoteQuizResource(result: Resource<*>) {
        when (result) {
            is Resource.Error -> {
                boxLoadingDialog?.dismiss()
                binding.swipeRefreshLaunch.isRefreshing = false
                if (result.message.equals("450", ignoreCase = true)) {
                    activity?.let { CommonUtils.showUserBlockedMessage(it) }
                } else
                    context?.showShortToast(
                        result.message ?: getString(R.string.server_error_alert)
                    )
            }

            is Resource.Loading -> {
                if (boxLoadingDialog?.isShowing == true) {
                    boxLoadingDialog?.dismiss()
                } else {
                    boxLoadingDialog?.show()
                }
            }

            is Resource.Success -> {
                binding.swipeRefreshLaunch.isRefreshing = false
                boxLoadingDialog?.dismiss()
            }
        }
    }

    /**
     * Picks the sublist that matches type and rebuilds the combined list; for example, type
     * "favourite" takes favoriteList.
     */
    private fun applyFilteredQuizList(list: FilteredQuizList) {
        quizList = when {
            type.equals("FAVOURITE", ignoreCase = true) -> list.favoriteList
            type.equals("others", ignoreCase = true) -> list.othersList
            else -> list.allList
        }
        updateCombinedList()
    }

    /**
     * A null emission is ignored and the previous drafts are kept.
     */
    private fun onDraftListChanged(draftList: List<QuizDraft>?) {
        draftList?.let {
            this.draftList = it
            updateCombinedList()
        }
    }

    /**
     * Only true triggers a reset; false emissions do nothing.
     */
    private fun onLongPressResetRequested(reset: Boolean) {
        if (reset) resetLongPressSelectionUI()
    }

    private fun deleteDraft(draft: QuizDraft) {
        dashboardViewModel.deleteQuizDraft(draft)
    }

    /**
     * The listener is assigned after the dialog is built so it can capture the dialog and dismiss
     * it; the positive button logs an event and asks the view model to delete the draft.
     */
    private fun deleteDraftDialog(draft: QuizDraft) {
        val pictureStyleModel = PictureStyleModel()
        pictureStyleModel.title = getString(R.string.delete)
        pictureStyleModel.message = getString(R.string.delete_draft_alert)
        pictureStyleModel.positiveButtonText = getString(R.string.yes)
        pictureStyleModel.negativeButtonText = getString(R.string.no)
        pictureStyleModel.imageId = R.drawable.ic_delete_vector
        // Null when there is no context, and then nothing is shown.
        val dialog: PictureCardStyleDialog? =
            context?.let { PictureCardStyleDialog(it, pictureStyleModel) }
        pictureStyleModel.pictureCardClickListener = object :
            IPictureCardClickListener {
            override fun triggerPositiveButtonAction() {
                // A JSONException from logging or deleting is printed, and the dialog is still
                // dismissed afterwards.
                try {
                    FirebaseUtils.logEvent(context, "sh_used_offline_delete_dashboard")
                    deleteDraft(draft)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                dialog?.dismiss()
            }

            override fun triggerNegativeButtonAction() {
                dialog?.dismiss()
            }
        }
        dialog?.show()

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentChildQuizDashboardBinding.inflate(layoutInflater, container, false)
        // Missing arguments default to "ALL FORMS", which falls through to the full list.
        type = arguments?.getString("type") ?: "ALL FORMS"
        initUI()
        addObservers()
        return binding.root
    }

    private fun handleFormClick(position: Int, parentView: View?) {
        // Taps less than clickThresholdInMillis after the previous tap are ignored, which blocks
        // double-opening an item.
        if (System.currentTimeMillis() - lastClickedTimeInMillis >= clickThresholdInMillis) {
            parentView?.let {
                // Hides the new-response badge on the tapped row if it is visible.
                val textNewResponse: View? = it.findViewById(R.id.txt_grid_new_response)
                if (textNewResponse != null && textNewResponse.visibility == View.VISIBLE) {
                    val textGridNewResponse =
                        it.findViewById<View>(R.id.txt_grid_new_response)
                    textGridNewResponse?.visibility = View.GONE
                }
            }
            try {
                // Adapter positions map to combinedList in reverse order
                val index = combinedList.size - 1 - position
                // For example, with 5 items position 0 reads index 4. An invalid quiz only shows
                // an alert, a valid quiz opens QuizControl with that index, and a draft reopens in
                // the builder by its id.
                val item = combinedList[combinedList.size - 1 - position]
                if (item is Quiz) {
                    if (!item.isValid) {
                        activity?.let { QuizUtils.showInvalidQuizAlert(item, it) }
                    } else {
                        showQuizControl(index, item, parentView)
                    }
                } else if (item is QuizDraft) {
                    val builderPageIntent =
                        Intent(context, QuizBuilderContainer::class.java)
                    builderPageIntent.putExtra("INTENT_DRAFT_FORM", true)
                    builderPageIntent.putExtra("INTENT_FORM_ID", item.id)
                    startActivity(builderPageIntent)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Runs on every tap, ignored ones included, so taps at 0, 600 and 1300 ms open only the
        // first, because 1300 - 600 is under 1000.
        lastClickedTimeInMillis = System.currentTimeMillis()
    }

    private fun initAdapter() {
        val layoutManager = LinearLayoutManager(context)
        binding.recyclerDashboardQuizzes.layoutManager = layoutManager
        // The fragment serves as both the click and the long-press listener; the adapter is null
        // if there is no activity.
        quizListAdapter = activity?.let { QuizListAdapter(it, this, this) }
        binding.recyclerDashboardQuizzes.adapter = quizListAdapter
    }

    private fun initUI() {
        initAdapter()
        swipeListeners()
        binding.textUseTemplate.setOnClickListener {
            FirebaseUtils.logEvent(activity, "sh_quiz_dashboard_clicked_use_templates")
            startActivity(
                Intent(
                    context, QuizTemplates::class.java
                )
            )
        }
    }

    /**
     * Leaves multi-select mode: re-enables pager swiping, replaces the shared id list with a new
     * empty one, clears the adapter's selection UI and switches back to the normal toolbar.
     */
    private fun resetLongPressSelectionUI() {
        dashboardViewModel.viewPagerQuizSwipeAllowed(true)
        isFormListLongPressEnabled = false
        dashboardViewModel.multipleSelectedQuizIdList = arrayListOf()
        quizListAdapter?.updateLongPressSelectionUI(isFormListLongPressEnabled)
        dashboardViewModel.showLongPressToolbarQuiz(false)
        dashboardViewModel.showToolbarQuiz(true)
    }

    private fun showQuizControl(
        formIndex: Int, selectedQuizDataQuiz: Quiz, parentView: View?
    ) {
        val formControlPageIntent = Intent(context, QuizControl::class.java)
        formControlPageIntent.putExtra(
            "INTENT_SELECTED_FORM_DATA", selectedQuizDataQuiz.id
        )
        formControlPageIntent.putExtra("INTENT_FORM_INDEX", formIndex)
        // The shared-element transition uses the row's img_grid_image view under the name
        // "formImage".
        val options = ActivityOptions.makeSceneTransitionAnimation(
            activity, Pair.create(parentView?.findViewById<View>(R.id.img_grid_image), "formImage")
        )
        // QuizControl starts only if QuizUtils.isQuizSupported accepts the quiz; otherwise an
        // alert is shown.
        if (QuizUtils.isQuizSupported(selectedQuizDataQuiz)) {
            startActivity(formControlPageIntent, options.toBundle())
        } else {
            context?.let { QuizUtils.showQuizNotSupportedAlert(it) }
        }
    }

    /**
     * While the view model's showSnackBar is true, a pull only stops the spinner and sets
     * dismissQuizSnackBar. Otherwise it fetches from remote when online, or shows a no-connection
     * snackbar.
     */
    private fun swipeListeners() {
        binding.swipeRefreshLaunch.setOnRefreshListener {
            FirebaseUtils.logEvent(activity, "sh_home_swipe_refresh_quiz")
            val showSnackBar = dashboardViewModel.showSnackBar.value
            if (showSnackBar == false || showSnackBar == null) {
                if (CommonUtils.isDeviceOnline(context)) {
                    // The spinner keeps running until handleRemoteQuizResource receives Error or
                    // Success.
                    dashboardViewModel.getAllQuizFromRemote()
                } else {
                    binding.swipeRefreshLaunch.isRefreshing = false
                    Snackbar.make(
                        binding.root, getString(R.string.no_connection), Snackbar.LENGTH_SHORT
                    ).show()
                }
            } else {
                binding.swipeRefreshLaunch.isRefreshing = false
                dashboardViewModel.dismissQuizSnackBar.value = true
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses a dialog that is still showing and drops the binding reference.
        boxLoadingDialog?.dismiss()
        _binding = null
    }

    /**
     * Rebuilds the whole list from scratch each time the quizzes or the drafts change.
     */
    private fun updateCombinedList() {
        combinedList.clear()
        // Sets hasDraft on each quiz whose id matches a draft id, ignoring case.
        quizList.forEach { quiz ->
            quiz.hasDraft = draftList.any { it.id.equals(quiz.id, ignoreCase = true) }
        }
        combinedList.addAll(quizList)
        val unsyncedIds = dashboardViewModel.quizListFromLocalSearched.value
        // The favourite tab never shows drafts. Other tabs append the drafts returned by
        // QuizUtils.getDraftsWithoutQuiz, passing an empty list when the searched local value is
        // null.
        if (!type.equals("FAVOURITE", ignoreCase = true)) {
            combinedList.addAll(QuizUtils.getDraftsWithoutQuiz(draftList, unsyncedIds ?: emptyList()))
        }
        // The sorted result replaces combinedList, and that sorted list is what the adapter and
        // the click handlers index.
        combinedList = QuizUtils.sortCombinedList(
            combinedList, QuizUtils.getDefaultSort(context)
        )
        quizListAdapter?.updateList(combinedList)
        // The empty-state container is shown only when nothing remains after merging.
        binding.noQuizContainer.setVisibility(if (combinedList.isNotEmpty()) View.GONE else View.VISIBLE)
    }

    /**
     * Toggles the tapped quiz's id in the shared selection list. Invalid quizzes and drafts are
     * refused with a toast and never added.
     */
    private fun updateMultipleDeleteSelection(position: Int) {
        try {
            when (val item = combinedList[combinedList.size - 1 - position]) {
                is Quiz -> {
                    if (!item.isValid) {
                        Toast.makeText(
                            context,
                            context?.getString(R.string.invalidated_form_cannot_be_added),
                            Toast.LENGTH_SHORT
                        ).show()
                        // This early return skips the adapter update and the count check entirely.
                        return
                    }
                    val quizId: String = item.id

                    if (!dashboardViewModel.multipleSelectedQuizIdList.contains(quizId)) {
                        dashboardViewModel.multipleSelectedQuizIdList.add(quizId)
                    } else
                        dashboardViewModel.multipleSelectedQuizIdList.remove(quizId)
                }

                is QuizDraft -> {
                    Toast.makeText(context, getString(R.string.action_not_allowed), Toast.LENGTH_SHORT).show()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }


        // Also reached for drafts and caught index errors, so the adapter refreshes that position
        // with the unchanged list.
        this.quizListAdapter?.apply {
            this.updateLongPressSelectionData(
                dashboardViewModel.multipleSelectedQuizIdList,
                position
            )
        }
        // Deselecting the last quiz ends multi-select mode; otherwise the toolbar gets a count
        // such as "2 " followed by the selected string.
        if (dashboardViewModel.multipleSelectedQuizIdList.size == 0)
            resetLongPressSelectionUI()
        else
            dashboardViewModel.selectedItemCountQuiz(
                "" + dashboardViewModel.multipleSelectedQuizIdList.size + " " + context?.getString(
                    R.string.selected
                ).toString()
            )
    }

    override fun onItemClickListener(position: Int, parentView: View?) {
        // A tap opens the item normally, but toggles its selection while multi-select mode is on.
        if (!isFormListLongPressEnabled) {
            FirebaseUtils.logEvent(activity, "sh_home_clicked_quiz")
            handleFormClick(position, parentView)
        } else {
            updateMultipleDeleteSelection(position)
        }
    }

    override fun onItemLongPressListener(position: Int, parentView: View?) {
        // Long-pressing a quiz disables pager swiping, enters multi-select with a fresh id list if
        // it is not already on, and then toggles that quiz. Long-pressing a draft instead offers
        // to delete it.
        val item = combinedList[combinedList.size - 1 - position]
        if (item is Quiz) {
            dashboardViewModel.viewPagerQuizSwipeAllowed(false)
            if (!isFormListLongPressEnabled) {
                dashboardViewModel.multipleSelectedQuizIdList = arrayListOf()
                isFormListLongPressEnabled = true
                quizListAdapter?.updateLongPressSelectionUI(true)
                dashboardViewModel.showToolbarQuiz(false)
                dashboardViewModel.showLongPressToolbarQuiz(true)
            }
            updateMultipleDeleteSelection(position)
        } else if (item is QuizDraft) {
            deleteDraftDialog(item)
        }
    }
}
