/*
 * Shows one tab of the dashboard: the saved forms and the drafts of a chosen type, merged into one
 * sorted list in a RecyclerView. The activity-scoped DashboardViewModel feeds it through LiveData:
 * searched forms and drafts are stored in formList and draftList, and updateCombinedList rebuilds
 * combinedList and hands it to the adapter each time either changes. Adapter callbacks pass a
 * position counted from the end of combinedList, and each handler turns it back into a forward
 * index. A tap opens a form's controls or a draft's editor. A long press on a form starts
 * multi-selection, and the selected ids live in the view model so other screens of the same
 * activity can act on them.
 */
package com.torrafen.refactor.views.dashboard.formDashboard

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
import com.torrafen.databinding.FragmentFormDashboardBinding
import com.torrafen.refactor.adapters.FormListAdapter
import com.torrafen.refactor.common.Resource
import com.torrafen.refactor.models.dbmodels.Form
import com.torrafen.refactor.models.dbmodels.FormDraft
import com.torrafen.refactor.models.utilsModels.PictureStyleModel
import com.torrafen.refactor.utils.CommonUtils
import com.torrafen.refactor.utils.ExtensionUtils.showLongToast
import com.torrafen.refactor.utils.ExtensionUtils.showShortToast
import com.torrafen.refactor.utils.FirebaseUtils
import com.torrafen.refactor.utils.FormUtils
import com.torrafen.refactor.views.builder.formBuilder.FormBuilderContainer
import com.torrafen.refactor.views.dashboard.DashboardViewModel
import com.torrafen.refactor.views.dialogs.BoxLoadingDialog
import com.torrafen.refactor.views.dialogs.PictureCardStyleDialog
import com.torrafen.refactor.views.formControl.FormControl
import com.torrafen.refactor.views.interfaces.IPictureCardClickListener
import com.torrafen.refactor.views.interfaces.IRecyclerViewListenerKotlin
import com.torrafen.refactor.views.interfaces.IRecyclerViewLongPressItemListenerKotlin
import com.torrafen.refactor.views.templates.formTemplate.FormTemplates
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONException

@AndroidEntryPoint
class FormDashboard : Hilt_FormDashboard(), IRecyclerViewListenerKotlin,
    IRecyclerViewLongPressItemListenerKotlin {
    private var _binding: FragmentFormDashboardBinding? = null

    /**
     * Throws if read before onCreateView sets _binding or after onDestroyView clears it, so it
     * must only be used while the view exists.
     */
    private val binding get() = _binding!!

    private var formListAdapter: FormListAdapter? = null

    /**
     * True while multi-selection is active; it makes a tap toggle selection instead of opening the
     * item.
     */
    private var isFormListLongPressEnabled: Boolean = false

    /**
     * Set from the "type" argument in onCreateView and matched without regard to case against
     * "FAVOURITE" and "others"; any other value shows every form.
     */
    private lateinit var type: String

    private var formList: ArrayList<Form> = ArrayList()
    private var draftList: List<FormDraft> = emptyList()
    /**
     * Rebuilt by updateCombinedList and holds both Form and FormDraft items, so every handler
     * checks the item's type before using it.
     */
    private var combinedList: ArrayList<Any> = ArrayList()

    private val dashboardViewModel: DashboardViewModel by activityViewModels()
    /**
     * Built on first use and cached, so if the fragment has no activity at that moment it stays
     * null for the fragment's life and every dialog call becomes a no-op.
     */
    private val boxLoadingDialog by lazy { activity?.let { BoxLoadingDialog(it) } }


    /**
     * Used with clickThresholdInMillis by handleFormClick to ignore taps that come too soon after
     * the previous one.
     */
    private var lastClickedTimeInMillis: Long = 0
    private val clickThresholdInMillis = 1000L

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFormDashboardBinding.inflate(layoutInflater, container, false)

        // Must be set before addObservers, because the observers read type and reading an
        // uninitialized lateinit property throws.
        type = arguments?.getString("type") ?: "ALL FORMS"

        initUI()
        addObservers()

        return binding.root
    }

    private fun addObservers() {
        // Every observer uses viewLifecycleOwner, so callbacks stop once the view is destroyed and
        // never touch a cleared binding.
        dashboardViewModel.favResultForm.observe(viewLifecycleOwner) {
            handleFormLike(it)
        }

        // Lets the activity's toolbar back button end multi-selection in this fragment.
        dashboardViewModel.isLongPressedBackButtonClicked.observe(viewLifecycleOwner) {
            if (it) {
                resetLongPressSelectionUI()
            }
        }

        dashboardViewModel.formListFromRemote.observe(viewLifecycleOwner) {
            handleRefreshResource(it)
        }

        dashboardViewModel.formListSearchedFromLocal.observe(viewLifecycleOwner) {
            // Each tab takes its own slice of the same search result, so all tabs refresh together
            // when the search changes.
            formList = if (type.equals("FAVOURITE", ignoreCase = true)) {
                it.favoriteList
            } else if (type.equals("others", ignoreCase = true)) {
                it.othersList
            } else {
                it.allList
            }
            updateCombinedList()
        }

        dashboardViewModel.formDraftsSearched.observe(viewLifecycleOwner) {
            // A null draft result is ignored, so the previous drafts stay in the list.
            if (it != null) {
                draftList = it
                updateCombinedList()
            }
        }
    }

    /**
     * Loading shows the shared box dialog; success also ends multi-selection, since the selected
     * forms have been handled.
     */
    private fun handleFormLike(resource: Resource<*>) {
        when (resource) {
            is Resource.Error -> {
                boxLoadingDialog?.dismiss()
                context?.showLongToast(resource.message ?: "Error")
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

    private fun handleRefreshResource(resource: Resource<*>) {
        when (resource) {
            is Resource.Error -> {
                boxLoadingDialog?.dismiss()
                binding.swipeRefreshLaunch.isRefreshing = false
                // The server's "450" message gets the blocked-user screen instead of a toast.
                if (resource.message.equals("450", ignoreCase = true)) {
                    activity?.let { CommonUtils.showUserBlockedMessage(it) }
                } else {
                    context?.showShortToast(resource.message ?: getString(R.string.server_error_alert))
                }
            }
            is Resource.Loading -> {
                // A Loading result hides the dialog when it is already showing and shows it
                // otherwise, so two Loading results in a row leave it hidden.
                if (boxLoadingDialog != null && boxLoadingDialog?.isShowing!!) {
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

    private fun initUI() {
        initAdapter()
        swipeListeners()

        binding.apply {
            textUseTemplate.setOnClickListener {
                FirebaseUtils.logEvent(activity, "sh_form_dashboard_clicked_use_templates")
                startActivity(Intent(context, FormTemplates::class.java))
            }
        }
    }

    private fun initAdapter() {
        val layoutManager = LinearLayoutManager(context)
        binding.recyclerDashboardForms.layoutManager = layoutManager
        // The fragment is both the click and the long-press listener, and with no activity the
        // adapter stays null and list updates are skipped.
        formListAdapter = activity?.let { FormListAdapter(it, this, this) }
        binding.recyclerDashboardForms.adapter = formListAdapter
    }

    /**
     * Marks each form that has a matching draft, appends drafts that have no saved form, sorts,
     * and refreshes the adapter and the empty-state view.
     */
    private fun updateCombinedList() {
        combinedList.clear()

        // Draft and form ids are compared ignoring case; this changes the Form objects taken from
        // the view model's lists.
        formList.forEach { form ->
            form.hasDraft = draftList.any { it.id.equals(form.id, ignoreCase = true) }
        }

        combinedList.addAll(formList)

        // Orphan drafts are checked against the view model's locally searched forms, not against
        // this tab's formList, so a draft whose form belongs to another tab is still not shown as
        // a draft.
        val formLocalList = dashboardViewModel.formListFromLocalSearched.value

        // The favourites tab lists only forms, never drafts on their own.
        if (!type.equals("FAVOURITE", ignoreCase = true)) {
            val draftsWithoutForms =
                FormUtils.getDraftsWithoutForms(
                    draftList,
                    formLocalList ?: emptyList()
                )

            combinedList.addAll(draftsWithoutForms)
        }

        // The sorted result replaces combinedList, so the clicked positions are always read
        // against the list the adapter was last given.
        combinedList = FormUtils.sortCombinedList(
            combinedList,
            FormUtils.getDefaultSort(context)
        )

        formListAdapter?.updateList(combinedList)
        binding.noFormContainer.visibility = if (combinedList.isNullOrEmpty()) View.VISIBLE else View.GONE
    }

    private fun swipeListeners() {
        binding.swipeRefreshLaunch.setOnRefreshListener {
            FirebaseUtils.logEvent(activity, "sh_home_swipe_refresh_forms")
            // While the view model flags a snackbar as shown, a swipe only stops the spinner and
            // asks for the snackbar to be dismissed; no fetch runs.
            if (dashboardViewModel.showSnackBar.value == null || !dashboardViewModel.showSnackBar.value!!) {
                if (CommonUtils.isDeviceOnline(context)) {
                    dashboardViewModel.getAllFormsFromRemote()
                } else {
                    // Offline: the spinner is stopped here, because no remote result will arrive
                    // to stop it.
                    binding.swipeRefreshLaunch.isRefreshing = false
                    Snackbar.make(
                        binding.root,
                        getString(R.string.no_connection),
                        Snackbar.LENGTH_SHORT
                    ).show()
                }
            } else {
                binding.swipeRefreshLaunch.isRefreshing = false
                dashboardViewModel.dismissFormSnackBar.value = true
            }
        }
    }

    /**
     * Handles a normal tap: invalid forms show an alert, valid forms open their controls, and
     * drafts reopen in the form builder.
     */
    private fun handleFormClick(reverseWale: Int, view: View?) {
        // The timestamp is updated on every call, even an ignored one, so steady tapping keeps
        // extending the block: taps at 0, 700 and 1500 ms open only the first, since 1500 − 700 =
        // 800 < 1000.
        if (System.currentTimeMillis() - lastClickedTimeInMillis >= clickThresholdInMillis) {
            // Hides the item's new-response badge as soon as it is tapped.
            view?.findViewById<View>(R.id.txt_grid_new_response)?.let {
                if(it.visibility == View.VISIBLE)
                    view.findViewById<View>(R.id.txt_grid_new_response).visibility = View.GONE
            }

            try {
                // The position counts from the end of combinedList
                val item = combinedList[combinedList.size - 1 - reverseWale]
                if (item is Form) {
                    val form = item

                    if (!form.isValid) {
                        activity?.let { activity ->
                            FormUtils.showInvalidFormAlert(
                                form,
                                activity
                            )
                        }
                    } else {
                        // Passes the forward index, so showFormControls reads combinedList
                        // directly; for example, with 5 items and a position of 0 the index is 4,
                        // the last item.
                        showFormControls(combinedList.size - 1 - reverseWale, view)
                    }
                } else if (item is FormDraft) {
                    val draft = item

                    startActivity(
                        Intent(context, FormBuilderContainer::class.java).apply {
                            // The flag together with the draft id tells FormBuilderContainer to
                            // load this draft.
                            putExtra("INTENT_DRAFT_FORM", true)
                            putExtra(
                                "INTENT_FORM_ID",
                                draft.id
                            )
                        }
                    )
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        lastClickedTimeInMillis = System.currentTimeMillis()
    }

    private fun deleteDraft(formDraft: FormDraft) {
        dashboardViewModel.deleteFormDraft(formDraft)
    }

    override fun onItemClickListener(reverseWale: Int, view: View?) {
        if (!isFormListLongPressEnabled) {
            FirebaseUtils.logEvent(activity, "sh_home_clicked_form")
            handleFormClick(reverseWale, view)
        } else {
            // While selecting, a tap toggles the item's selection like another long press would.
            updateMultipleDeleteSelection(reverseWale)
        }
    }

    override fun onItemLongPressListener(reverseWale: Int, view: View?) {
        // Only a Form can start multi-selection; a long press on a draft asks to delete it.
        val item = combinedList[combinedList.size - 1 - reverseWale]
        if (item is Form) {
            // Swiping between dashboard tabs is blocked while selecting, so the selection stays
            // within this tab's list.
            dashboardViewModel.viewPagerSwipeAllowed(false)
            if (!isFormListLongPressEnabled) {
                // The selection list and toolbars are reset only when selection mode starts; later
                // long presses just toggle items.
                dashboardViewModel.multipleSelectedFormIdList = ArrayList()
                isFormListLongPressEnabled = true
                formListAdapter?.updateLongPressSelectionUI(true)
                dashboardViewModel.showToolbar(false)
                dashboardViewModel.showLongPressToolbar(true)
            }
            updateMultipleDeleteSelection(reverseWale)
        } else if (item is FormDraft) {
            deleteDraftDialog(item)
        }
    }

    /**
     * Toggles one form's id in the shared selection; ending with no ids left ends selection mode,
     * otherwise the toolbar count is updated.
     */
    private fun updateMultipleDeleteSelection(reverseWale: Int) {
        try {
            val item = combinedList[combinedList.size - 1 - reverseWale]
            if (item is Form) {
                val form = (item)

                // Invalid forms cannot be selected; the early return skips the adapter and count
                // update, and if this was the first long press, selection mode stays on with
                // nothing selected.
                if (!form.isValid) {
                    Toast.makeText(
                        context,
                        context?.getString(R.string.invalidated_form_cannot_be_added),
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }

                val formID = form.id

                if (!dashboardViewModel.multipleSelectedFormIdList.contains(formID)) {
                    dashboardViewModel.multipleSelectedFormIdList.add(formID)
                } else {
                    dashboardViewModel.multipleSelectedFormIdList.remove(formID)
                }
            } else if (item is FormDraft) {
                Toast.makeText(
                    context,
                    getString(R.string.action_not_allowed),
                    Toast.LENGTH_SHORT
                ).show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Sent even for a draft or a caught error, so the adapter always redraws the row at that
        // position.
        formListAdapter?.updateLongPressSelectionData(
            dashboardViewModel.multipleSelectedFormIdList,
            reverseWale
        )

        if (dashboardViewModel.multipleSelectedFormIdList.size == 0) {
            resetLongPressSelectionUI()
        } else {
            // Builds text such as "3 selected" from the count and the localized word.
            val selectedCount =
                dashboardViewModel.multipleSelectedFormIdList.size.toString() + " " +
                        context?.getString(R.string.selected).toString()
            dashboardViewModel.selectedItemCount(selectedCount)
        }
    }

    /**
     * Undoes everything onItemLongPressListener turned on: tab swiping, the flag, a fresh empty
     * selection, the adapter's selection look and the normal toolbar.
     */
    private fun resetLongPressSelectionUI() {
        dashboardViewModel.viewPagerSwipeAllowed(true)
        isFormListLongPressEnabled = false
        dashboardViewModel.multipleSelectedFormIdList = ArrayList()
        formListAdapter?.updateLongPressSelectionUI(isFormListLongPressEnabled)
        dashboardViewModel.showLongPressToolbar(false)
        dashboardViewModel.showToolbar(true)
    }

    /**
     * Takes a forward index into combinedList and passes it to FormControl as the form index,
     * along with the form id.
     */
    private fun showFormControls(reverseWaleKaNumber: Int, view: View?) {
        val item = combinedList[reverseWaleKaNumber]

        if (item is Form) {
            val formControlIntent = Intent(context, FormControl::class.java)

            try {
                formControlIntent.putExtra("INTENT_SELECTED_FORM_DATA", item.id)
                formControlIntent.putExtra("INTENT_FORM_INDEX", reverseWaleKaNumber)

                // Shares the row's image with the next screen under the transition name
                // "formImage"; without a row view, no element is given.
                val options = ActivityOptions.makeSceneTransitionAnimation(
                    activity,
                    Pair.create(
                        view?.findViewById<View>(R.id.img_grid_image),
                        "formImage"
                    )
                )

                // Unsupported forms get an alert instead of opening FormControl.
                if (FormUtils.isFormSupported(item)) {
                    startActivity(formControlIntent, options.toBundle())
                } else {
                    context?.let { FormUtils.showFormNotSupportedAlert(it) }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    private fun deleteDraftDialog(formDraft: FormDraft) {
        val dialogModel = PictureStyleModel()
        dialogModel.title = getString(R.string.delete)
        dialogModel.message = getString(R.string.delete_draft_alert)
        dialogModel.positiveButtonText = getString(R.string.yes)
        dialogModel.negativeButtonText = getString(R.string.no)
        dialogModel.imageId = R.drawable.ic_delete_vector

        // With no context, no dialog is built and nothing is shown, so the draft is never deleted.
        val pictureCardStyleDialog = context?.let { PictureCardStyleDialog(it, dialogModel) }

        // The listener is set after the dialog is built but before show, so the buttons can
        // dismiss this same dialog.
        dialogModel.pictureCardClickListener = object : IPictureCardClickListener {
            override fun triggerPositiveButtonAction() {
                try {
                    FirebaseUtils.logEvent(context, "sh_used_offline_delete_dashboard")
                    deleteDraft(formDraft)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                pictureCardStyleDialog?.dismiss()
            }

            override fun triggerNegativeButtonAction() {
                pictureCardStyleDialog?.dismiss()
            }
        }

        pictureCardStyleDialog?.show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismissing the dialog first means no loading dialog stays on screen after the view is
        // gone; the binding is then cleared because the fragment can live longer than its view.
        boxLoadingDialog?.dismiss()
        _binding = null
    }
}
