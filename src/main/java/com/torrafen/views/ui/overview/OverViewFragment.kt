/*
 * Shows a form's responses as a list for the Android response-analysis screen and switches that
 * list into a multi-select delete mode. onCreateView binds the layout, reads the auth token and
 * form id from shared preferences, builds the adapter over the responses and questions fields, and
 * attaches the click and search listeners. Those listeners and the adapter call back into this
 * fragment through OverviewCallbacks. Selected ids live in the activity-scoped view model rather
 * than here, so they outlast the view. updateListVisibility and toggleSelectedItem dereference the
 * binding and the lateinit adapter, so they need onCreateView to have finished first.
 */
package com.torrafen.views.ui.overview

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.torrafen.R
import com.torrafen.modules.FilterModel
import com.torrafen.modules.QuestionsItem
import com.torrafen.modules.RespondentsItem
import com.torrafen.views.activities.NewResponseAnalyzeActivity
import com.torrafen.refactor.views.customViews.TorraFenBoldTextView
import com.torrafen.refactor.views.customViews.TorraFenTextView
import binding.OverviewBinding
import dialogs.FilterSheet
import dialogs.LoadingDialog
import dialogs.PictureStyleDialog
import callbacks.OverviewCallbacks
import viewmodels.OverviewViewModel
import viewmodels.OverViewAttachCallback
import viewmodels.SearchTextWatcher
import adapters.AnalyzeOverviewAdapter
import adapters.CloseClickListener
import adapters.DeleteClickListener
import adapters.SearchClickListener
import actions.ClickAction
import handlers.BackClickListener
import clicks.ActionClickListener

class OverViewFragment : Fragment(), OverviewCallbacks {

    /**
     * Scoped to the host activity, so this instance and its selectedItemIds are shared with
     * anything else in that activity that uses the same view model type.
     */
    val overviewViewModel: OverviewViewModel by activityViewModels()
    /**
     * Set in onCreateView and nulled in onDestroyView, so any !! use after the view is destroyed
     * throws.
     */
    var overviewbinding: OverviewBinding? = null
    var filterSheet: FilterSheet? = null

    /**
     * Assigned only inside the attached check in onCreateView; if that block is skipped, the first
     * update call throws UninitializedPropertyAccessException.
     */
    private lateinit var analyzeOverviewAdapter: AnalyzeOverviewAdapter
    /**
     * Chooses filteredResponses over responses in both adapter refresh paths.
     */
    var filtered = false
    /**
     * If no preferences were returned, the token is null and interpolation yields "Bearer null".
     */
    var authheader = ""

    var filteredResponses: ArrayList<RespondentsItem> = ArrayList()
    var responses: ArrayList<RespondentsItem> = arrayListOf()
    var pendingRespondents: ArrayList<RespondentsItem> = arrayListOf()
    var questions: ArrayList<QuestionsItem> = arrayListOf()
    var formId: String? = null
    /**
     * updateFilterBadge counts every entry but the first.
     */
    var filterItems = ArrayList<FilterModel>()
    /**
     * Nullable; only an explicit true enables selection mode in updateListVisibility.
     */
    var isOwner: Boolean? = false

    lateinit var pictureCardStyleDialog: PictureStyleDialog
    private var progressDialog: LoadingDialog? = null
    var snackbar: Snackbar? = null


    companion object {
        const val INITIAL_STATE = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Not attached to the container here; the fragment manager adds the returned root.
        val root = inflater.inflate(R.layout.fragment_overview, container, false)

        // Every view of the layout is required; a missing one fails with its resource name
        fun <T : View> findRequiredView(id: Int): T =
            root.findViewById<T>(id)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(root.resources.getResourceName(id))
                )

        // Arguments are positional and must follow the OverviewBinding constructor order; the cast
        // throws ClassCastException if the layout root is not a CoordinatorLayout.
        overviewbinding = OverviewBinding(
            root as CoordinatorLayout,
            findRequiredView(R.id.btn_answer_filter),
            findRequiredView(R.id.btn_close),
            findRequiredView(R.id.btn_response_back),
            findRequiredView(R.id.btn_search),
            findRequiredView(R.id.btn_view_plans),
            findRequiredView(R.id.collapseToolbar),
            findRequiredView(R.id.edt_toolbar_search),
            findRequiredView(R.id.filters_count_icon),
            findRequiredView(R.id.img_toolbar_long_press_back),
            findRequiredView(R.id.img_toolbar_long_press_delete_forms),
            findRequiredView(R.id.layout_container_summary_response),
            findRequiredView(R.id.layout_filter),
            findRequiredView(R.id.layout_tool_bar),
            findRequiredView(R.id.linear_layout_long_press_toolbar),
            findRequiredView(R.id.listView_summary_responses),
            findRequiredView(R.id.planUpgradeView),
            findRequiredView(R.id.progress_linear),
            findRequiredView(R.id.responseQuotaLayout),
            findRequiredView(R.id.torraFenTextView16),
            findRequiredView(R.id.torraFenTextView18),
            findRequiredView(R.id.textResponseCount),
            findRequiredView(R.id.textUpgradeButton),
            findRequiredView(R.id.txt_center_launch_no_results),
            findRequiredView(R.id.txt_survey_heart_form_response_title),
            findRequiredView(R.id.txt_toolbar_long_press_selected_items_count),
        )

        // The results are discarded; these lookups only make a layout that lacks these views fail
        // at inflation time.
        findRequiredView<ImageView>(R.id.imageView38)
        findRequiredView<ProgressBar>(R.id.progress_individual_response_launch)
        findRequiredView<TorraFenBoldTextView>(R.id.torraFenBoldTextView6)
        findRequiredView<TorraFenTextView>(R.id.torraFenTextView17)

        /** Get Form Is Owner **/
        isOwner = activity?.intent?.getBooleanExtra("INTENT_IS_OWNER", false)
        checkIfFragmentAttached {
            progressDialog = LoadingDialog(requireActivity())
            val sharedPreferences = context?.getSharedPreferences(
                "torraFenKey",
                Context.MODE_PRIVATE
            )
            val token = sharedPreferences?.getString(
                "FORM_CURRENT_ACCOUNT_API_TOKEN",
                ""
            )
            authheader = "Bearer $token"


            val sharedPreferences3 = context?.getSharedPreferences(
                "torraFenKey",
                Context.MODE_PRIVATE
            )
            // Calling toString on a nullable String gives the text "null" rather than a null
            // formId when no preferences are available.
            formId = sharedPreferences3?.getString(
                "FORM_CURRENT_ID",
                ""
            ).toString()
            // The view model survives view recreation, so stale selections are dropped each time
            // the view is rebuilt.
            overviewViewModel.selectedItemIds.clear()

            /** OverViewDataList **/
            val mLayoutManager = LinearLayoutManager(requireActivity())
            // Combined with stackFromEnd, this draws the last element of the list at the top.
            mLayoutManager.reverseLayout = true
            mLayoutManager.stackFromEnd = true

            // Built with the same responses and questions fields that the later update calls pass
            // in again.
            analyzeOverviewAdapter =
                AnalyzeOverviewAdapter(responses, this@OverViewFragment, questions, overviewViewModel.form)
            overviewbinding!!.listViewSummaryResponses.layoutManager = mLayoutManager
            overviewbinding!!.listViewSummaryResponses.adapter = analyzeOverviewAdapter

            /* Filter Button */
            overviewbinding!!.btnAnswerFilter.setOnClickListener(
                ClickAction(
                    5,
                    this@OverViewFragment
                )
            )

            /* Normal BackButton */
            overviewbinding!!.btnResponseBack.setOnClickListener(
                BackClickListener(
                    this@OverViewFragment,
                    1
                )
            )


            /* Set Title */
            val formTitle = activity?.intent?.getStringExtra("FORM_TITLE") ?: "Overview"
            overviewbinding!!.txtTorraFenFormResponseTitle.text = formTitle


            /* Click Action For Long Press */
            overviewbinding!!.imgToolbarLongPressDeleteForms.setOnClickListener(ActionClickListener(9, this@OverViewFragment))

            overviewbinding!!.imgToolbarLongPressBack.setOnClickListener(
                DeleteClickListener(
                    18,
                    this@OverViewFragment,
                    overviewbinding!!
                )
            )

            /* search */
            overviewbinding!!.btnSearch.setOnClickListener(
                SearchClickListener(
                    17,
                    overviewbinding!!,
                    this@OverViewFragment
                )
            )

            overviewbinding!!.btnClose.setOnClickListener(CloseClickListener(19, overviewbinding!!, this@OverViewFragment))
            overviewbinding!!.edtToolbarSearch.addTextChangedListener(SearchTextWatcher(this@OverViewFragment))
            // Runs only after the adapter and every listener have been set, with the context as
            // receiver.
            checkIfFragmentAttached(
                OverViewAttachCallback(
                    this@OverViewFragment
                )
            )
        }
        return root
    }

    /**
     * A null activity makes this a no-op; an activity of another type makes the cast throw.
     */
    override fun openResponseDetails(id: String) {
        (activity as NewResponseAnalyzeActivity?)?.openIndividualResponse(id)
    }

    /**
     * With three filter items the badge shows "2" on the dark circle; with one or none it is
     * hidden and the transparent background returns. Any exception is swallowed, so a failed
     * update leaves the badge as it was.
     */
    fun updateFilterBadge() {
        try {
            // Show Filter Count Badge
            if (overviewbinding != null) {
                if (filterItems.size > 1) {
                    overviewbinding?.filtersCountIcon?.text =
                        (filterItems.size - 1).toString()
                    overviewbinding?.filtersCountIcon?.visibility = View.VISIBLE
                    overviewbinding?.btnAnswerFilter?.setBackgroundResource(R.drawable.circle_background_primary_dark)
                } else {
                    overviewbinding?.filtersCountIcon?.visibility = View.GONE
                    overviewbinding?.btnAnswerFilter?.setBackgroundResource(R.drawable.circle_background_black_transparent_onclick)
                }
            }
        } catch (_: Exception) {
        }
    }


    override fun updateListVisibility() {
        // Nothing changes while the view model reports loading, so selection mode cannot start
        // mid-load.
        if (overviewViewModel.isLoading) return

        // Non-owners never enter selection mode; owners get the current list redrawn with the
        // selection flag on, and the long-press toolbar replaces the normal one.
        if (isOwner == true) {
            if (filtered) {
                analyzeOverviewAdapter.update(filteredResponses, questions, true)
            } else {
                analyzeOverviewAdapter.update(responses, questions, true)
            }
            overviewbinding!!.layoutToolBar.visibility = View.GONE
            overviewbinding!!.linearLayoutLongPressToolbar.visibility = View.VISIBLE
        }
    }

    /**
     * Acts as a toggle: selecting "a" and then "a" again adds the id and then removes it, which
     * empties the set and triggers the reset below. A null id is never added.
     */
    override fun toggleSelectedItem(itemId: String?) {
        snackbar?.dismiss()
        val selectedItemIds = overviewViewModel.selectedItemIds
        if (selectedItemIds.contains(itemId)) {
            selectedItemIds.remove(itemId)
        } else {
            if (itemId != null) {
                overviewViewModel.selectedItemIds.add(itemId)
            }
        }

        // Update Toolbar Count
        overviewbinding!!.txtToolbarLongPressSelectedItemsCount.text =
            "${overviewViewModel.selectedItemIds.size} ${getString(R.string.selected)}"

        // Reset UI if no items selected
        if (overviewViewModel.selectedItemIds.isNullOrEmpty()) {
            if (filtered) {
                analyzeOverviewAdapter.update(filteredResponses, questions, false)
            } else {
                analyzeOverviewAdapter.update(responses, questions, false)
            }
            overviewbinding!!.layoutToolBar.visibility = View.VISIBLE
            overviewbinding!!.linearLayoutLongPressToolbar.visibility = View.GONE
        }
    }

    /**
     * Runs the block with the context as receiver only while the fragment is added, so
     * requireContext cannot throw inside it.
     */
    fun checkIfFragmentAttached(operation: Context.() -> Unit) {
        if (isAdded && context != null) {
            operation(requireContext())
        }
    }

    override fun onDestroyView() {
        // selectedItemIds is not cleared here; onCreateView clears it when the view is next built.
        super.onDestroyView()
        // Clear selections when fragment is destroyed
        for (response in responses) {
            // Resets each response's delete flag so a rebuilt list does not start with items
            // marked for deletion.
            response.setSelectedDelete(false)
        }
        overviewbinding = null
    }

}
