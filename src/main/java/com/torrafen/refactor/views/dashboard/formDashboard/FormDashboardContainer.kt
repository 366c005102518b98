/*
 * Drives the forms dashboard from DashboardViewModel. Observers turn its LiveData into the states
 * of the toolbar, selection toolbar, limit card and badges. The filtered list decides whether the
 * pager holds one page or a Favourites and an Others page. Deleting happens in two stages: the
 * view model removes forms locally and raises showSnackBar, then this fragment keeps an undo bar
 * up for five seconds. Within that window undoDelete reinserts the forms locally; otherwise
 * commitDelete sends the form deletion to the server.
 */
package com.torrafen.refactor.views.dashboard.formDashboard

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import com.google.android.material.tabs.TabLayoutMediator
import com.torrafen.R
import com.torrafen.databinding.FragmentFormDashboardContainerBinding
import com.torrafen.refactor.adapters.ViewPagerAdapter
import com.torrafen.refactor.common.Resource
import com.torrafen.refactor.models.utilsModels.FilteredList
import com.torrafen.refactor.repository.UserRepository
import com.torrafen.refactor.utils.AppConstants
import com.torrafen.refactor.utils.CommonUtils
import com.torrafen.refactor.utils.FirebaseUtils
import com.torrafen.refactor.utils.SubscriptionUtils
import com.torrafen.refactor.views.dashboard.DashboardViewModel
import com.torrafen.refactor.views.dialogs.DashboardSortDialog
import com.torrafen.refactor.views.interfaces.DashboardSortInterface
import com.torrafen.refactor.views.monetize.subscriptions.SubscriptionPlans
import com.torrafen.refactor.views.monetize.subscriptions.SubscriptionViewModel
import com.torrafen.refactor.views.notifications.NotificationsActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * The "Forms" tab: a toolbar with search, sort, notifications and account, a long-press toolbar
 * for the selected forms (favourite, delete), the undo bar of a delete and a pager of
 * [FormDashboard]s. With no favourite form it shows one page of all forms and hides the tabs; with
 * favourites it shows a Favourites and an Others page.
 */
@AndroidEntryPoint
class FormDashboardContainer : Hilt_FormDashboardContainer(), DashboardSortInterface {
    private var _binding: FragmentFormDashboardContainerBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Posted or late code uses _binding
     * instead.
     */
    private val binding get() = _binding!!
    private val dashboardViewModel: DashboardViewModel by activityViewModels()
    private val subscriptionViewModel: SubscriptionViewModel by activityViewModels()
    private lateinit var viewPagerAdapter: ViewPagerAdapter
    private var tabLayoutMediator: TabLayoutMediator? = null
    /** Null until the first list arrives, then whether the pager shows the favourite pages. */
    private var showsFavouritePages: Boolean? = null
    /**
     * A single instance, so removeCallbacks can cancel exactly this pending run.
     */
    private val dismissSnackBarRunnable = Runnable { commitDelete() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFormDashboardContainerBinding.inflate(inflater, container, false)
        // Tied to the child fragment manager and the view's lifecycle, so the pages belong to this
        // fragment's view.
        viewPagerAdapter = ViewPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
        initUI()
        addObservers()
        return binding.root
    }

    private fun initUI() {
        binding.toolBar.txtToolbarTitle.text = getString(R.string.forms)
        // Every conditional part starts hidden, and the observers show the parts that apply.
        binding.toolBar.tabLayout.visibility = View.GONE
        binding.toolBar.edtToolbarSearch.visibility = View.GONE
        binding.linearLayoutLongPressToolbar.visibility = View.GONE
        binding.linearSnackBar.visibility = View.GONE
        binding.limitReached.root.visibility = View.GONE
        binding.cardRatingMessage.visibility = View.GONE
        binding.toolBar.imgToolbarSearch.setImageResource(R.drawable.ic_search_vector)

        binding.toolBar.imgAccountInfo.setOnClickListener { dashboardViewModel.logOutClicked(true) }
        context?.let { CommonUtils.updateAccountInfo(binding.toolBar.imgAccountInfo, it) }
        binding.toolBar.notificationContainer.setOnClickListener {
            FirebaseUtils.logEvent(activity, "clicked_notification_icon")
            startActivity(Intent(context, NotificationsActivity::class.java))
        }
        binding.toolBar.imgSort.setOnClickListener {
            FirebaseUtils.logEvent(activity, "sh_home_clicked_sort_forms")
            DashboardSortDialog(requireContext(), this, getString(R.string.form)).show()
        }
        binding.toolBar.imgToolbarSearch.setOnClickListener { toggleSearch() }
        binding.toolBar.edtToolbarSearch.doAfterTextChanged {
            // Searches only while the search box is open.
            if (binding.toolBar.edtToolbarSearch.visibility == View.VISIBLE) dashboardViewModel.doSearch(it.toString())
        }
        binding.limitReached.viewPlan.setOnClickListener {
            startActivity(Intent(context, SubscriptionPlans::class.java))
        }

        binding.imgToolbarLongPressBack.setOnClickListener { dashboardViewModel.longPressBackButtonClicked(true) }
        binding.imgToolbarPressFavForms.setOnClickListener {
            FirebaseUtils.logEvent(activity, "sh_home_long_press_favourite_forms")
            dashboardViewModel.setFormsAsFavourite()
        }
        binding.imgToolbarLongPressDeleteForms.setOnClickListener {
            FirebaseUtils.logEvent(activity, "sh_home_long_press_delete_forms")
            // The selection is left once the deletion has run (showSnackBar), as it reads the selected ids.
            dashboardViewModel.deleteFormsLocally()
        }
        binding.txtSnackBarButton.text = getString(R.string.undo)
        binding.txtSnackBarButton.setOnClickListener { undoDelete() }
        // Closing the bar ends the undo window at once instead of waiting out the timer.
        binding.buttonSnackBarClose.setOnClickListener { commitDelete() }

        // Back leaves selection mode first; outside it the activity handles back as usual.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (binding.linearLayoutLongPressToolbar.visibility == View.VISIBLE) {
                        dashboardViewModel.longPressBackButtonClicked(true)
                    } else {
                        // Disabling this callback before dispatching again lets the next handler
                        // receive the back press instead of this one. It is re-enabled for the
                        // next press.
                        isEnabled = false
                        requireActivity().onBackPressedDispatcher.onBackPressed()
                        isEnabled = true
                    }
                }
            })
    }

    private fun addObservers() {
        dashboardViewModel.formListFilteredLocal.observe(viewLifecycleOwner) { onFilteredListChanged(it) }
        dashboardViewModel.showToolbarForm.observe(viewLifecycleOwner) {
            binding.toolBar.root.visibility = if (it) View.VISIBLE else View.GONE
        }
        dashboardViewModel.showLongPressToolbarForm.observe(viewLifecycleOwner) {
            binding.linearLayoutLongPressToolbar.visibility = if (it) View.VISIBLE else View.GONE
        }
        dashboardViewModel.viewPagerSwipeAllowed.observe(viewLifecycleOwner) {
            binding.viewPager.isUserInputEnabled = it
        }
        dashboardViewModel.selectedCount.observe(viewLifecycleOwner) {
            binding.txtToolbarLongPressSelectedItemsCount.text = it
            // The favourite button toggles: it removes when the first selected form is a favourite.
            val first = dashboardViewModel.multipleSelectedFormIdList.firstOrNull()
            // A null or empty dateFavoured means the form is not a favourite, so a first selected
            // form with dateFavoured "" shows the add icon.
            val isFavoured = !dashboardViewModel.formListFromLocal.value?.find { it.id == first }?.dateFavoured.isNullOrEmpty()
            binding.imgToolbarPressFavForms.setImageResource(
                if (isFavoured) R.drawable.ic_fav_remove else R.drawable.ic_favourite_white_icon
            )
        }
        dashboardViewModel.showSnackBar.observe(viewLifecycleOwner) {
            if (it) {
                // True leaves selection mode and shows the undo bar. False hides the bar and
                // cancels its timer.
                dashboardViewModel.longPressBackButtonClicked(true)
                showDeleteSnackBar()
            } else hideDeleteSnackBar()
        }
        dashboardViewModel.dismissFormSnackBar.observe(viewLifecycleOwner) {
            // Lets the view model end the undo window early.
            if (it) commitDelete()
        }
        dashboardViewModel.isLimitReached.observe(viewLifecycleOwner) {
            // Only a Success carrying true shows the card; Loading and Error hide it.
            binding.limitReached.root.visibility =
                if (it is Resource.Success && it.data == true) View.VISIBLE else View.GONE
        }
        dashboardViewModel.notificationListFromLocal.observe(viewLifecycleOwner) {
            CommonUtils.setNotificationBadgeUI(it, binding.toolBar, context)
        }
        subscriptionViewModel.getPurchasedSubscription().observe(viewLifecycleOwner) {
            if (it != null) SubscriptionUtils.setToolbarBadge(binding.toolBar.premiumBadge)
        }
    }

    /**
     * Rebuilds the pages only when favourites appear or disappear; the pages themselves follow the
     * list through the view model.
     */
    private fun onFilteredListChanged(filteredList: FilteredList) {
        val hasFavourites = filteredList.favoriteList.isNotEmpty()
        binding.toolBar.imgToolbarSearch.visibility =
            if (filteredList.allList.isEmpty() && binding.toolBar.edtToolbarSearch.visibility != View.VISIBLE) View.GONE else View.VISIBLE
        binding.toolBar.imgSort.visibility = if (filteredList.allList.isEmpty()) View.GONE else View.VISIBLE
        context?.let {
            // Suggestions are rebuilt on every list change from the keywords of the signed-in
            // account.
            binding.toolBar.edtToolbarSearch.setAdapter(
                ArrayAdapter(it, R.layout.layout_inflate_survey_heart_search_text,
                    dashboardViewModel.getFormSearchKeywords(UserRepository.getUserAccountEmail(it)))
            )
        }
        // The first list always builds the pages, since null never equals a Boolean. Later, the
        // first favourite switches the pager from one page to two and rebuilds it, while changes
        // that keep hasFavourites as it was return here.
        if (showsFavouritePages == hasFavourites) return
        showsFavouritePages = hasFavourites

        // The old mediator is detached before its pages are dropped.
        tabLayoutMediator?.detach()
        viewPagerAdapter.clearFragments()
        // Each string is passed to its FormDashboard as the type argument.
        val types = if (hasFavourites) listOf("FAVOURITE", "others") else listOf("ALL FORMS")
        types.forEach { type ->
            viewPagerAdapter.addFragment(FormDashboard().apply { arguments = bundleOf("type" to type) })
        }
        // Setting the adapter again drops the pages of the previous set.
        binding.viewPager.adapter = viewPagerAdapter
        binding.toolBar.tabLayout.visibility = if (hasFavourites) View.VISIBLE else View.GONE
        // The mediator is attached even with a single page, where the tab bar is hidden.
        tabLayoutMediator = TabLayoutMediator(binding.toolBar.tabLayout, binding.viewPager) { tab, position ->
            tab.text = getString(if (position == 0) R.string.favourites else R.string.others)
        }.also { it.attach() }
    }

    private fun toggleSearch() {
        val searchBox = binding.toolBar.edtToolbarSearch
        if (searchBox.visibility != View.VISIBLE) {
            FirebaseUtils.logEvent(activity, "sh_home_clicked_search_forms")
            searchBox.visibility = View.VISIBLE
            binding.toolBar.txtToolbarTitle.visibility = View.GONE
            binding.toolBar.imgToolbarSearch.setImageResource(R.drawable.ic_close)
            searchBox.requestFocus()
            CommonUtils.showSoftKeyboard(searchBox, context)
        } else {
            // Clearing the text runs the watcher while the box is still visible. The explicit
            // empty search then resets the list either way.
            searchBox.setText("")
            dashboardViewModel.doSearch("")
            searchBox.visibility = View.GONE
            binding.toolBar.txtToolbarTitle.visibility = View.VISIBLE
            binding.toolBar.imgToolbarSearch.setImageResource(R.drawable.ic_search_vector)
            CommonUtils.hideSoftKeyboard(searchBox, context)
        }
    }

    override fun onSortSelected(sortMethod: AppConstants.SORT_METHOD_DASHBOARD) {
        FirebaseUtils.logEvent(activity, "sort_selected_$sortMethod")
        // The dialog saves the choice right after this call; the lists are sorted again once it
        // has, by searching again with the current text.
        binding.root.post {
            // The view may be gone by the time this runs, hence _binding.
            _binding?.let { dashboardViewModel.doSearch(it.toolBar.edtToolbarSearch.text.toString()) }
        }
    }

    /** Shows "N Form deleted" with undo for the forms and drafts removed locally. */
    private fun showDeleteSnackBar() {
        val count = dashboardViewModel.deletedFormList.size + dashboardViewModel.deletedDraftFormList.size
        // With nothing to undo, no bar is shown. For example, 2 forms and 1 draft show "3"
        // followed by the form_deleted text.
        if (count == 0) return
        binding.txtSnackBarMessage.text = "$count ${getString(R.string.form_deleted)}"
        binding.linearSnackBar.visibility = View.VISIBLE
        // A second delete restarts the five-second window instead of adding another timer.
        binding.root.removeCallbacks(dismissSnackBarRunnable)
        binding.root.postDelayed(dismissSnackBarRunnable, UNDO_WINDOW_MILLIS)
    }

    private fun hideDeleteSnackBar() {
        // Null-safe because it runs from onDestroyView as well as from observers.
        _binding?.let {
            it.root.removeCallbacks(dismissSnackBarRunnable)
            it.linearSnackBar.visibility = View.GONE
        }
    }

    /** Puts the deleted forms and drafts back into the local store; the server never sees them. */
    private fun undoDelete() {
        FirebaseUtils.logEvent(activity, "sh_home_undo_delete_forms")
        // Copies are passed so that clearing the lists below does not empty what was handed over.
        dashboardViewModel.insertFormsInLocalDB(ArrayList(dashboardViewModel.deletedFormList))
        dashboardViewModel.insertDraftInLocalDB(ArrayList(dashboardViewModel.deletedDraftFormList))
        dashboardViewModel.deletedFormList.clear()
        dashboardViewModel.deletedDraftFormList.clear()
        // Setting false makes the observer hide the bar and cancel the timer.
        dashboardViewModel.showSnackBar.value = false
    }

    /** The undo window is over: the deleted forms go to the server, the drafts stay deleted. */
    private fun commitDelete() {
        // Only forms reach the server, so an undo bar holding only drafts sends nothing.
        if (dashboardViewModel.deletedFormList.isNotEmpty()) {
            dashboardViewModel.deleteFormsFromServer(UserRepository.getUserAccountEmail(context))
        }
        dashboardViewModel.deletedDraftFormList.clear()
        dashboardViewModel.showSnackBar.value = false
    }

    override fun onDestroyView() {
        // A delete still waiting in the undo bar is sent when the tab goes away.
        if (binding.linearSnackBar.visibility == View.VISIBLE) commitDelete()
        // Runs after any commit above and stops the timer, so the timer cannot commit a second
        // time once the view is gone.
        hideDeleteSnackBar()
        tabLayoutMediator?.detach()
        tabLayoutMediator = null
        // Reset so the next view builds its pages from the first list it receives.
        showsFavouritePages = null
        super.onDestroyView()
        _binding = null
    }

    companion object {
        /**
         * How long the undo bar waits before commitDelete runs: 5000 ms, or 5 seconds.
         */
        private const val UNDO_WINDOW_MILLIS = 5000L
    }
}
