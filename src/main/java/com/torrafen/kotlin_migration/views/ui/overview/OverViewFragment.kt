/*
 * Shows a form's collected responses in a reversed list, with search, filtering and multi-select
 * deletion. On view creation, any responses saved offline for the current form are uploaded first.
 * Either way, connectToServerAndSetUI then fetches the responses, fills the adapter, stores the
 * response count and caches the whole result as JSON in preferences. respondentArray is the shared
 * working list: the filter dialog replaces it with filtered results, the search box derives
 * searchRespondentArray from it, and deletions remove entries from it before a fresh server load.
 * Deletions go through OverviewViewModel, whose deleteResponse LiveData the fragment observes to
 * update the local list, the stored form count and the activity result.
 */
package com.torrafen.kotlin_migration.views.ui.overview

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.torrafen.R
import com.torrafen.refactor.views.interfaces.IPictureCardClickListener
import com.torrafen.controllers.interfaces.IUploadOfflineResponsesListener
import com.torrafen.controllers.util.AppConstants
import com.torrafen.controllers.util.Helper
import com.torrafen.controllers.util.PreferenceStorage
import com.torrafen.controllers.util.UploadOfflineResponsesService
import com.torrafen.databinding.FragmentOverviewBinding
import com.torrafen.kotlin_migration.adapters.AnalyzeOverviewAdapter
import com.torrafen.kotlin_migration.modules.DeleteMultipleResponsesBody
import com.torrafen.kotlin_migration.modules.DeleteResponseBody
import com.torrafen.kotlin_migration.modules.PostFormID
import com.torrafen.kotlin_migration.modules.QuestionsItem
import com.torrafen.kotlin_migration.modules.RespondentsItem
import com.torrafen.kotlin_migration.modules.ResponseForms
import com.torrafen.kotlin_migration.modules.Status
import com.torrafen.kotlin_migration.utils.ResponseFilterNew
import com.torrafen.kotlin_migration.views.activities.NewResponseAnalyzeActivity
import com.torrafen.kotlin_migration.views.dialogs.OverViewFilterDialog
import com.torrafen.kotlin_migration.views.interfaces.AnalyzeInterface
import com.torrafen.kotlin_migration.views.interfaces.IFilterParametersKotlin
import com.torrafen.models.FilterModel
import com.torrafen.models.FilterTime
import com.torrafen.refactor.models.utilsModels.PictureStyleModel
import com.torrafen.repos.FormRepository
import com.torrafen.repos.UserRepository
import com.torrafen.views.dialogs.BoxLoadingDialog
import com.torrafen.views.dialogs.PictureCardStyleDialog
import com.torrafen.kotlin_migration.modules.FilterResultsKotlin
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import kotlin.math.roundToInt

/**
 * Implements AnalyzeInterface, so the adapter (built with this as listener) can report item
 * long-clicks, taps and delete selections back to the fragment.
 */
class OverViewFragment : Fragment(),AnalyzeInterface {

    lateinit var analyzeOverviewAdapter: AnalyzeOverviewAdapter
    lateinit var pictureCardStyleDialog: PictureCardStyleDialog
    private var _binding: FragmentOverviewBinding? = null
    /**
     * Non-null view of _binding; reading it while _binding is null throws, so it may only be used
     * between onCreateView and the view's destruction.
     */
    internal val binding get() = _binding!!
    /**
     * Ids of responses picked for deletion. selectedForDelete adds and removes entries, and they
     * are cleared after a successful delete or when leaving delete mode.
     */
    private val deleteFormIds = ArrayList<String>()
    var forms: ResponseForms = ResponseForms()
    private lateinit var overviewViewModel: OverviewViewModel
    /**
     * Set to true while the long-press delete toolbar is shown and back to false once a delete
     * request finishes.
     */
    var isDeleteToolbarEnabled = false
    /**
     * Tells long-press and local delete handling whether the adapter is currently showing
     * searchRespondentArray rather than respondentArray.
     */
    var isSearchBarEnabled: Boolean = false
    var searchRespondentArray: ArrayList<RespondentsItem> = ArrayList()
    var respondentArray: ArrayList<RespondentsItem> = ArrayList()
    private var filterDialog: OverViewFilterDialog? = null
    var boxLoadingDialog: BoxLoadingDialog? = null
    /**
     * Unfiltered snapshot handed to the filter dialog, so each new filter is applied to the full
     * set and not to an already filtered list.
     */
    var initialRespondentArray: ArrayList<RespondentsItem> = ArrayList()
    var questionArray: ArrayList<QuestionsItem> = ArrayList()
    /**
     * Filters last chosen in the filter dialog. Its first entry carries the time selection that
     * isFilterApplied checks.
     */
    var previouslyAppliedFilter: ArrayList<FilterModel> = ArrayList()
    /**
     * Joined with the current form id in saveOfflineResponseObject to build the preference key for
     * the cached server response.
     */
    private val OFFLINE_RESPONSE_PREFERENCE_KEY_PREFIX: String = "OFFLINE_RESPONSE_KEY_"


    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Scoped to this fragment, so the same OverviewViewModel and its deleteResponse LiveData
        // survive configuration changes.
        overviewViewModel = ViewModelProvider(this).get(OverviewViewModel::class.java)
        // Stays null if the fragment has no activity yet; every use goes through a safe call.
        boxLoadingDialog = activity?.let { BoxLoadingDialog(it) }

        _binding = FragmentOverviewBinding.inflate(inflater, container, false)
        val root: View = binding.root
        // The body runs only when the fragment is added and has a context, because requireContext
        // inside it would otherwise throw.
        checkIfFragmentAttached {
            setRecyclerView()
            // Offline responses are read per form id, so only the current form's pending entries
            // are considered.
            val pendingUploadOfflineResponses: JSONArray =
                Helper.getOfflineResponseList(
                    requireContext(),
                    UserRepository.getCurrentFormID(requireContext())
                )
            // Pending uploads are handled first, and the server is queried in both of that path's
            // callbacks, so fetched data can include the uploaded responses.
            if (pendingUploadOfflineResponses.length() > 0) {
                //has some offline responses stored,needs to be cleared first
                handlePendingUploadOfflineResponses(pendingUploadOfflineResponses)
            } else {
                //Pending responses are empty
                connectToServerAndSetUI()
            }
            // Listeners are set right after the load starts; the network results arrive later
            // through callbacks, so the views are wired before any data shows.
            initUi()
        }
        return root
    }

    private fun handlePendingUploadOfflineResponses(offlineResponseObjectArray: JSONArray) {
        checkIfFragmentAttached {
            // Captured once so the upload callbacks can reach preferences and show a toast without
            // calling requireContext, which throws if the fragment has detached by then.
            val appContext = requireContext().applicationContext
            UploadOfflineResponsesService(
                requireContext(),
                offlineResponseObjectArray,
                UserRepository.getCurrentFormID(requireContext()),
                object : IUploadOfflineResponsesListener {
                    override fun onSuccess(responseBody: String) {
                        // Only the batch sent is removed; responses stored meanwhile stay.
                        val formId = UserRepository.getCurrentFormID(appContext)
                        val storedList = Helper.getOfflineResponseList(appContext, formId)
                        val remainingList = JSONArray()
                        // Entries beyond the uploaded batch's length are kept. For example, if 3
                        // were sent and 5 are stored by the time the upload succeeds, indices 3
                        // and 4 remain. This relies on new offline responses being appended after
                        // the batch.
                        for (i in offlineResponseObjectArray.length() until storedList.length()) {
                            remainingList.put(storedList.get(i))
                        }
                        Helper.setOfflineResponseList(appContext, formId, remainingList)
                        connectToServerAndSetUI()
                    }

                    // The server is still queried on upload failure, so the list shows whatever
                    // the server already has while the offline entries stay stored.
                    override fun onFailed() {
                        connectToServerAndSetUI()
                        Toast.makeText(appContext, appContext.getString(R.string.failed), Toast.LENGTH_LONG)
                            .show()
                    }

                }
            )
        }
    }

    /* Function checks if any filter other than the single life time filter is applied */
    private fun isFilterApplied(): Boolean{
        if (previouslyAppliedFilter.size > 0)
            // With one filter, the result is true only when its time selection is not the
            // life-time option (compared ignoring case). With two or more filters, it is always
            // true. So [life time] gives false, while [life time, answer filter] gives true.
            return !previouslyAppliedFilter[0].time?.timeFilterSelected.equals(getString(R.string.life_time), true) || previouslyAppliedFilter.size != 1

        return false
    }
    private fun initUi() {
        binding.btnAnswerFilter.setOnClickListener {
            showTorraFenFilterDialog()
        }

        binding.btnResponseBack.setOnClickListener {
            activity?.finish()
        }

        // Falls back to "Overview" when the starting intent carries no FORM_TITLE extra.
        binding.txtTorraFenFormResponseTitle.text =
                activity?.intent?.getStringExtra("FORM_TITLE") ?: "Overview"

        binding.imgToolbarLongPressDeleteForms.setOnClickListener {
            showDeletePopUp()
        }
        // Leaving delete mode resets every item's selection flag, redraws with the third argument
        // false as used outside delete mode, restores the normal toolbar and forgets the chosen
        // ids.
        binding.imgToolbarLongPressBack.setOnClickListener {
            for (respondentsItem in respondentArray) {
                respondentsItem.isSelectedDelete = false
            }
            analyzeOverviewAdapter.updateData(respondentArray, questionArray,false)
            binding.layoutToolBar.visibility = View.VISIBLE
            binding.linearLayoutLongPressToolbar.visibility = View.GONE
            deleteFormIds.clear()
        }
        binding.btnSearch.setOnClickListener {
            binding.edtToolbarSearch.visibility = View.VISIBLE
            binding.edtToolbarSearch.requestFocus()
            binding.btnClose.visibility = View.VISIBLE
            binding.txtTorraFenFormResponseTitle.visibility = View.GONE
            binding.layoutFilter.visibility = View.GONE
            binding.btnSearch.visibility = View.GONE
            isSearchBarEnabled = true
        }

        // Clearing the text fires the search watcher, which restores the full list before the
        // search views are hidden.
        binding.btnClose.setOnClickListener {
            binding.edtToolbarSearch.setText("")
            binding.edtToolbarSearch.visibility = View.GONE
            binding.btnClose.visibility = View.GONE
            binding.txtTorraFenFormResponseTitle.visibility = View.VISIBLE
            binding.layoutFilter.visibility = View.VISIBLE
            binding.btnSearch.visibility = View.VISIBLE
            isSearchBarEnabled = false
            if (respondentArray.isNotEmpty()) {
                // With the reversed layout, the highest index is drawn at the top, so this brings
                // the view back to the first visible row.
                binding.listViewSummaryResponses.scrollToPosition(respondentArray.size - 1)

            }
        }
        // Each edit re-runs the search over respondentArray. An empty query reuses respondentArray
        // itself rather than a copy, and an empty result shows the no-results message.
        binding.edtToolbarSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val length: Int = s.toString().length
                if (length == 0) {
                    searchRespondentArray = respondentArray
                } else {
                    searchRespondentArray = ResponseFilterNew().getSearchResults(
                        respondentArray, questionArray, s.toString()
                    )
                }
                if (searchRespondentArray.size == 0) {
                    binding.txtCenterLaunchNoResults.visibility = View.VISIBLE
                } else {
                    binding.txtCenterLaunchNoResults.visibility = View.GONE
                }

                analyzeOverviewAdapter.updateData(
                    searchRespondentArray,
                    questionArray,
                    false
                )
                // Same top-of-list scroll as elsewhere; skipped when there are no matches, since
                // size - 1 would be -1.
                if (!searchRespondentArray.isNullOrEmpty()) {
                    binding.listViewSummaryResponses.scrollToPosition(searchRespondentArray.size - 1)
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

    }

    private fun showDeletePopUp() {
        checkIfFragmentAttached {
            val model =
                PictureStyleModel()
            model.title = getString(R.string.delete)

            // The message depends on how many ids are selected. With none selected, only a
            // snackbar appears and no dialog is built.
            if (deleteFormIds.size > 1) {
                model.message = getString(R.string.delete_responses_alert)
            } else if (deleteFormIds.size == 1) {
                model.message = getString(R.string.delete_response_alert)
            } else {
                Snackbar.make(binding.root, getString(R.string.select_one_response), Snackbar.LENGTH_SHORT).show()
                return@checkIfFragmentAttached
            }

            // For example, three selected responses give a positive button reading the delete text
            // followed by " (3)".
            model.positiveButtonText = getString(R.string.delete) + " (" + deleteFormIds.size + ")"
            model.negativeButtonText = getString(R.string.cancel)
            model.imageId = R.drawable.ic_delete_vector
            pictureCardStyleDialog = PictureCardStyleDialog(context!!, model)
            // The listener is attached after the dialog is constructed; the dialog reads it from
            // the model when a button is pressed.
            model.pictureCardClickListener = object : IPictureCardClickListener {
                override fun triggerPositiveButtonAction() {
                    // The loading dialog stays up until the deleteResponse observer dismisses it
                    // on success or error.
                    boxLoadingDialog?.setLoadingMessage(getString(R.string.deleting))
                    boxLoadingDialog?.show()
                    pictureCardStyleDialog.dismiss()
                    deleteMultipleResponsesById()

                    //dismiss when api response is received.
                }

                override fun triggerNegativeButtonAction() {
                    pictureCardStyleDialog.dismiss()
                }
            }
            pictureCardStyleDialog.show()
            // The button colour is applied only after show, once the dialog's views exist.
            pictureCardStyleDialog.setPositiveButtonColor(Color.parseColor("#f44336"))
        }
    }

    /**
     * Sends one delete request for the selected ids: a DeleteMultipleResponsesBody for two or more
     * and a DeleteResponseBody for exactly one. Both go through
     * overviewViewModel.deleteFormResponse with a Bearer token. The result arrives through the
     * deleteResponse LiveData observed below, tied to the view's lifecycle.
     */
    internal fun deleteMultipleResponsesById() {
        checkIfFragmentAttached {
            if (deleteFormIds.size > 1) {
                val deleteResponseBodyObject = DeleteMultipleResponsesBody(
                    UserRepository.getCurrentFormID(context),
                    deleteFormIds
                )
                // formIdModule is built only as a null check on the current form id; no request is
                // sent when there is no form id.
                val formIdModule =
                    UserRepository.getCurrentFormID(context)?.let { PostFormID(it) }

                val token = "Bearer " + UserRepository.getFormUserAPIToken(context)
                if (formIdModule != null) {
                    overviewViewModel.deleteFormResponse(deleteResponseBodyObject, token)
                }
            } else if (deleteFormIds.size == 1) {

                val deleteResponseBodyObject =
                    DeleteResponseBody(
                        UserRepository.getCurrentFormID(context),
                        deleteFormIds.get(0)
                    )
                val formIdModule =
                    UserRepository.getCurrentFormID(context)?.let { PostFormID(it) }

                val token = "Bearer " + UserRepository.getFormUserAPIToken(context)
                if (formIdModule != null) {
                    overviewViewModel.deleteFormResponse(deleteResponseBodyObject, token)
                }
            } else {
                //dismiss when no api call

                pictureCardStyleDialog.dismiss()
            }
            val deleteResponse = overviewViewModel.deleteResponse
            deleteResponse.observe(viewLifecycleOwner, Observer {
                when (it.status) {
                    Status.SUCCESS -> {
                        // Must run before deleteFormIds.clear(), because the same list object is
                        // passed in and clearing first would leave nothing to remove or count.
                        deleteMultipleResponsesByIdLocally(deleteFormIds)
                        deleteFormIds.clear()
                        boxLoadingDialog?.dismiss()
                        binding.layoutToolBar.visibility = View.VISIBLE
                        binding.linearLayoutLongPressToolbar.visibility = View.GONE
                        isDeleteToolbarEnabled = false

                        // Filters are dropped after a delete, so the badge resets and the full
                        // list is reloaded from the server.
                        if (previouslyAppliedFilter.isNotEmpty()) {
                            previouslyAppliedFilter.clear()
                        }
                        updateAppliedFiltersCount()
                        connectToServerAndSetUI()
                    }
                    // On error, the selection in deleteFormIds is kept; only the dialogs close and
                    // the normal toolbar returns.
                    Status.ERROR -> {
                        boxLoadingDialog?.setLoadingMessage(getString(R.string.connection_timeout_alert))
                        boxLoadingDialog?.dismiss()
                        pictureCardStyleDialog.dismiss()
                        binding.layoutToolBar.visibility = View.VISIBLE
                        binding.linearLayoutLongPressToolbar.visibility = View.GONE
                        isDeleteToolbarEnabled = false
                    }
                    else -> {
                    }
                }
            })
        }
    }

    /**
     * Removes each deleted id from respondentArray, restores the scroll position, marks the
     * activity's delete flag and lowers the stored response count by the number of ids. An empty
     * list changes nothing.
     */
    private fun deleteMultipleResponsesByIdLocally(multipleDeleteResponseIdList: List<String>) {
        if (multipleDeleteResponseIdList.isNotEmpty()) {
            for (deletedResponseId in multipleDeleteResponseIdList) {
                respondentArray =
                    removeFormFromListById(deletedResponseId, respondentArray)
            }

            //scroll to the top of Recyclerview
            if (isSearchBarEnabled) {
                binding.listViewSummaryResponses.scrollToPosition(searchRespondentArray.size - 1)
            } else if (respondentArray.isNotEmpty()) {
                binding.listViewSummaryResponses.scrollToPosition(respondentArray.size - 1)

            }
            //Activity ResponseDelete flag true.
            NewResponseAnalyzeActivity.deletedOrNot = true
            // Passes true, so the count is decreased. For example, 10 stored minus 2 deleted
            // leaves 8.
            updateFormResponseCountInFormList(multipleDeleteResponseIdList.size, true)
        }
    }

    /**
     * Shows the given list and stores its size as the viewed response count for the current form.
     * The activity's summary count is still taken from respondentArray.
     */
    fun refreshList(arrayList: ArrayList<RespondentsItem>) {
        checkIfFragmentAttached {
            analyzeOverviewAdapter.updateData(
                arrayList,
                questionArray,
                false
            )

            (activity as NewResponseAnalyzeActivity?)?.updateSummaryResponseCount(respondentArray)

            binding.progressLinear.visibility = View.GONE

            Helper.setViewedFormResponseCount(
                requireActivity(),
                UserRepository.getCurrentFormID(context),
                arrayList.size
            )

            binding.edtToolbarSearch.setText("")
        }
    }

    /**
     * Returns a new list without any entry whose id equals formId, ignoring case. The input list
     * is left unchanged. For example, ids [a, B, c] with formId "b" give [a, c]. A null list or a
     * null id gives an empty list.
     */
    fun removeFormFromListById(
        formId: String?,
        formsListToBeFiltered: ArrayList<RespondentsItem>?
    ): ArrayList<RespondentsItem> {
        val filteredFormList: ArrayList<RespondentsItem> =
            ArrayList<RespondentsItem>()
        if (formsListToBeFiltered != null && formId != null) {
            val lenFormList = formsListToBeFiltered.size
            if (lenFormList > 0) {
                var i = 0
                while (i < formsListToBeFiltered.size) {
                    // keep every response whose id differs from the given one
                    if (!formsListToBeFiltered[i].id.equals(formId, true)) {
                        filteredFormList.add(formsListToBeFiltered[i])
                    }
                    i++
                }
            }
        }
        return filteredFormList
    }

    /**
     * Runs the lambda with the fragment's context as receiver, and only while the fragment is
     * added; otherwise the call is silently skipped.
     */
    fun checkIfFragmentAttached(operation: Context.() -> Unit) {
        if (isAdded && context != null) {
            operation(requireContext())
        }
    }

    /**
     * Updates the cached offline forms list. When isDeleted is true, responseChangeCount is
     * subtracted from the form's response_count; otherwise it becomes the new count. The list is
     * saved back, and the updated form JSON and delete flag are returned to the caller as the
     * activity result.
     */
    internal fun updateFormResponseCountInFormList(
            responseChangeCount: Int,
            isDeleted: Boolean
    ) {
        try {
            checkIfFragmentAttached {
                val formsListStr =
                    FormRepository.getFormsListOffline(requireContext())
                val selectedFormDataObject = Helper.getFormDataById(
                    UserRepository.getCurrentFormID(requireContext()),
                    formsListStr
                )
                // Nothing is written when the current form id is not found in the cached list.
                if (selectedFormDataObject != null) {
                    if (isDeleted) {
                        // getInt throws JSONException when response_count is missing; the catch
                        // below stops the whole update in that case.
                        val existingResponseCount =
                            formsListStr.getJSONObject(selectedFormDataObject.formIndex)
                                    .getInt(
                                            "response_count"
                                    )
                        formsListStr.getJSONObject(selectedFormDataObject.formIndex).put(
                                "response_count",
                                existingResponseCount - responseChangeCount
                        )
                    } else {
                        formsListStr.getJSONObject(selectedFormDataObject.formIndex).put(
                                "response_count",
                                responseChangeCount
                        )
                    }
                    val selectedFormDataObjectNew =
                        formsListStr.getJSONObject(selectedFormDataObject.formIndex)
                    FormRepository.saveFormsListOffline(
                            requireContext(),
                            formsListStr
                    )
                    val intent = Intent()
                    intent.putExtra(
                            "INTENT_SELECTED_FORM_DATA",
                            selectedFormDataObjectNew.toString()
                    )
                    intent.putExtra(
                            "INTENT_FORM_RESPONSE_DELETE",
                            NewResponseAnalyzeActivity.deletedOrNot
                    )

                    // Only sets the result; it reaches the caller when the activity finishes.
                    requireActivity().setResult(AppConstants.RESULT_CODE_RESPONSE_CHANGE_SUCCESS, intent)
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /*function to display torrafen filter*/
    private fun showTorraFenFilterDialog() {
        checkIfFragmentAttached {

            /* if a filter is applied previously then initialRespondentsArray should not be updated */
            if (!isFilterApplied()) {
                // Takes a snapshot only while no real filter is active, so reopening the dialog
                // with a filter applied still filters from the original full list.
                initialRespondentArray = respondentArray
            }
            val filterParametersKotlin = object : IFilterParametersKotlin {
                override fun onFilterApplied(
                    results: FilterResultsKotlin,
                    filterOptionsSelected: ArrayList<FilterModel>,
                    time: FilterTime
                ) {
                    // The dialog's results become the working list, so search and long-press
                    // delete then act on the filtered responses.
                    previouslyAppliedFilter = filterOptionsSelected
                    updateAppliedFiltersCount()
                    respondentArray = results.filteredArray!!
                    setSummaryResponses()
                }
            }
            filterDialog =  OverViewFilterDialog(
                requireContext(),
                previouslyAppliedFilter, filterParametersKotlin,
                initialRespondentArray, questionArray
            )


            filterDialog!!.show()
            // The dialog takes 90% of the screen in each direction. For example, 1080 px wide
            // gives 972 px. The layout is set after show because the window is available by then.
            val width: Int = (resources.displayMetrics.widthPixels * 0.9).roundToInt()
            val height = (resources.displayMetrics.heightPixels * 0.9).roundToInt()
            filterDialog!!.window?.setLayout(width, height)
        }
    }

    /**
     * Shows respondentArray in the list, or the no-results message with the list hidden when it is
     * empty.
     */
    internal fun setSummaryResponses() {
        if (respondentArray.size > 0) {
            binding.txtCenterLaunchNoResults.visibility = View.GONE
            binding.listViewSummaryResponses.visibility = View.VISIBLE
            binding.btnSearch.visibility = View.VISIBLE
            analyzeOverviewAdapter.updateData(
                respondentArray,
                questionArray,
                false
            )

            if (respondentArray.isNotEmpty()) {
                binding.listViewSummaryResponses.scrollToPosition(respondentArray.size - 1)

            }
        } else {
            binding.txtCenterLaunchNoResults.visibility = View.VISIBLE
            binding.listViewSummaryResponses.visibility = View.GONE
        }
    }


    /* Manage visibility of filters count */
    internal fun updateAppliedFiltersCount() {
        // The first entry, the time filter checked in isFilterApplied, is not counted. So 3
        // entries show a badge of 2, and a single entry hides the badge.
        if (previouslyAppliedFilter.size > 1) {
            binding.filtersCountIcon.text = (previouslyAppliedFilter.size - 1).toString()
            binding.filtersCountIcon.visibility = View.VISIBLE
            binding.btnAnswerFilter.setBackgroundResource(R.drawable.circle_background_primary_dark)
        } else {
            binding.filtersCountIcon.visibility = View.GONE
            binding.btnAnswerFilter.setBackgroundResource(R.drawable.circle_background_black_transparent_onclick)

        }
    }

    /**
     * Requests the current form's responses asynchronously with a Bearer token. On success, it
     * replaces respondentArray and questionArray, updates the adapter and activity count, stores
     * the count in the cached forms list and preferences, and caches the full response JSON.
     */
    internal fun connectToServerAndSetUI() {
        checkIfFragmentAttached {
            binding.progressLinear.visibility = View.VISIBLE

            val formIdModule = PostFormID(UserRepository.getCurrentFormID(context))

            val token = "Bearer " + UserRepository.getFormUserAPIToken(context)

            val formResponsesCall = overviewViewModel.getFormsResponseCall(
                formIdModule,
                token
            )
            formResponsesCall.enqueue(object : Callback<ResponseForms> {
                override fun onResponse(
                    call: Call<ResponseForms>,
                    response: Response<ResponseForms>
                ) {
                    if (response.isSuccessful) {
                        val formResponses = response.body()

                        if(formResponses!=null){
                            respondentArray =  formResponses.formResponses?.respondents as ArrayList<RespondentsItem>
                            // Only the first page's questions are used, and entries of type
                            // SECTION are removed before they reach the adapter and search.
                            questionArray = formResponses.formData?.pages?.get(0)?.questions as ArrayList<QuestionsItem>
                            questionArray =  questionArray.filter { item->item.type!="SECTION" } as ArrayList<QuestionsItem>
                            (activity as NewResponseAnalyzeActivity?)?.updateSummaryResponseCount(respondentArray)
                            analyzeOverviewAdapter.updateData(respondentArray, questionArray,false)
                            forms = formResponses
                            // Passes false, so the cached response_count is overwritten with the
                            // server's total rather than adjusted.
                            updateFormResponseCountInFormList(respondentArray.size, false)
                            classToJSON(formResponses)
                        }

                        // A form with no responses left closes the whole activity.
                        if (respondentArray.size == 0) {
                            requireActivity().finish()
                        }
                        if (respondentArray.size > 0) {
                            binding.layoutFilter.visibility = View.VISIBLE
                        }else{
                            binding.layoutFilter.visibility = View.GONE
                        }
                        binding.progressLinear.visibility = View.GONE
                        checkIfFragmentAttached {

                            Helper.setViewedFormResponseCount(
                                requireActivity(),
                                UserRepository.getCurrentFormID(context),
                                respondentArray.size
                            )
                        }
                        val searchedText = binding.edtToolbarSearch.text
                        // Writing the same text back fires the search watcher, so an active search
                        // is reapplied to the freshly loaded list.
                        binding.edtToolbarSearch.setText(searchedText)
                        if (respondentArray.isNotEmpty()) {
                            binding.listViewSummaryResponses.scrollToPosition(respondentArray.size - 1)
                        }
                    } else {
                        //Form error, response not successful
                        binding.progressLinear.visibility = View.GONE
                    }
                }

                // A failed request only hides the progress bar and keeps whatever list is already
                // shown.
                override fun onFailure(call: Call<ResponseForms>, t: Throwable) {
                    //Network Failure to hit call
                    binding.progressLinear.visibility = View.GONE
                }
            })
        }
    }

    /**
     * Serialises the response with Gson and parses it back into a JSONObject, which is then stored
     * as a string in preferences; a parse failure is only logged.
     */
    internal fun classToJSON(formResponses: ResponseForms) {
        val gson = Gson()
        var responseObject: JSONObject? = null
        val jsonData = gson.toJson(formResponses)
        try {
            responseObject = JSONObject(jsonData)
            saveOfflineResponseObject(responseObject)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    private fun saveOfflineResponseObject(responseObject: JSONObject) {
        checkIfFragmentAttached {
            PreferenceStorage.setPreferenceString(
                requireContext(),
                OFFLINE_RESPONSE_PREFERENCE_KEY_PREFIX + UserRepository.getCurrentFormID(context),
                responseObject.toString()
            )
        }
    }

    private fun setRecyclerView() {
        val linearLayoutManager =
            LinearLayoutManager(requireActivity())
        // reverseLayout with stackFromEnd puts index 0 at the bottom, which is why other methods
        // scroll to size - 1 to show the top row.
        linearLayoutManager.reverseLayout = true
        linearLayoutManager.stackFromEnd = true

            // The adapter starts with the current lists; later data arrives through updateData.
            analyzeOverviewAdapter = AnalyzeOverviewAdapter(
                    respondentArray,
                    false,
                    this,questionArray
            )

        binding.listViewSummaryResponses.layoutManager = linearLayoutManager
        binding.listViewSummaryResponses.adapter = analyzeOverviewAdapter
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Enters delete mode by redrawing the list shown at that moment (search results if the search
     * bar is open) with the third argument true and swapping in the long-press toolbar.
     */
    override fun overViewLongClickListener(enableDelete: Boolean) {
        if(isSearchBarEnabled){
            analyzeOverviewAdapter.updateData(searchRespondentArray, questionArray,true)
        }else{
            analyzeOverviewAdapter.updateData(respondentArray, questionArray,true)
        }

        binding.layoutToolBar.visibility = View.GONE
        binding.linearLayoutLongPressToolbar.visibility = View.VISIBLE
        isDeleteToolbarEnabled = true
    }

    /**
     * Opening one response is delegated to the hosting activity with that response's id.
     */
    override fun overViewClickToIndividual(id: String) {
        (activity as NewResponseAnalyzeActivity?)?.changeFragment(
                id
        )
    }

    /**
     * Toggles the id: an id already selected is removed, otherwise it is added, and null is
     * ignored. The toolbar then shows the new count.
     */
    override fun selectedForDelete(responseId: String?) {
        if (responseId != null && deleteFormIds.contains(responseId)) {
            deleteFormIds.remove(responseId)
        } else if (responseId != null) {
            deleteFormIds.add(responseId)
        }
        binding.txtToolbarLongPressSelectedItemsCount.setText(deleteFormIds.size.toString())
    }


}
