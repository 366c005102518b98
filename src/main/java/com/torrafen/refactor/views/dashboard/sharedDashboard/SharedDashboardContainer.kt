/*
 * Hosts a two-page pager for shared forms and shared quizzes under a toolbar tab layout, and wires
 * the toolbar's premium badge, notification badge and account button to view models shared with
 * the host activity. onCreateView inflates the binding, then builds the pager and tabs before
 * anything that touches the tabs. Observers use the view's lifecycle, so updates stop when the
 * view goes away.
 */
package com.torrafen.refactor.views.dashboard.sharedDashboard

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.google.android.material.tabs.TabLayoutMediator
import com.torrafen.R
import com.torrafen.databinding.FragmentSharedDashboardBinding
import com.torrafen.refactor.adapters.ViewPagerAdapter
import com.torrafen.refactor.utils.CommonUtils
import com.torrafen.refactor.utils.FirebaseUtils
import com.torrafen.refactor.utils.SubscriptionUtils
import com.torrafen.refactor.views.dashboard.DashboardViewModel
import com.torrafen.refactor.views.monetize.subscriptions.SubscriptionViewModel
import com.torrafen.refactor.views.notifications.NotificationsActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SharedDashboardContainer : Hilt_SharedDashboardContainer() {
    private var _binding: FragmentSharedDashboardBinding? = null
    /**
     * Throws if read while _binding is null, which is before onCreateView or after onDestroy.
     */
    private val binding get() = _binding!!
    private lateinit var viewPagerAdapter: ViewPagerAdapter
    /**
     * activityViewModels returns the instances owned by the host activity, so other fragments of
     * that activity see the same state.
     */
    private val dashboardViewModel: DashboardViewModel by activityViewModels()
    private val subscriptionViewModel: SubscriptionViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSharedDashboardBinding.inflate(inflater, container, false)
        // This must run before handleIntent, since the tabs exist only after the mediator
        // attaches, and getTabAt(1) would find nothing earlier.
        initViewPager()
        initUI()
        addObserver()
        handleIntent()
        initNotificationBadge()
        return binding.root
    }

    private fun addObserver() {
        subscriptionViewModel.getPurchasedSubscription().observe(viewLifecycleOwner) {
            // A null value leaves the badge untouched, and this observer never clears a badge set
            // earlier.
            if (it != null) {
                SubscriptionUtils.setToolbarBadge(
                    binding.toolBar.premiumBadge
                )
            }
        }
    }

    // Opens the quizzes tab when launched from a push notification for a quiz
    private fun handleIntent() {
        activity?.let {
            val isNotification = it.intent?.getBooleanExtra("INTENT_NOTIFICATION_PUSH", false) ?: false
            // Example: a push extra of true with FORM_TYPE "quiz" selects tab 1, while a missing
            // FORM_TYPE becomes "GENERAL" and keeps tab 0.
            val formType = it.intent.getStringExtra("FORM_TYPE") ?: "GENERAL"
            if (isNotification && formType.equals("QUIZ", ignoreCase = true)) {
                binding.toolBar.tabLayout.selectTab(binding.toolBar.tabLayout.getTabAt(1))
            }
        }
    }

    private fun initNotificationBadge() {
        dashboardViewModel.notificationListFromLocal.observe(viewLifecycleOwner) {
            CommonUtils.setNotificationBadgeUI(
                it,
                binding.toolBar,
                context
            )
        }
        binding.toolBar.notificationContainer.setOnClickListener {
            FirebaseUtils.logEvent(activity, "clicked_notification_icon")
            startActivity(Intent(context,NotificationsActivity::class.java))
        }
    }

    private fun initUI() {
        binding.toolBar.imgSort.visibility = View.GONE
        binding.toolBar.imgToolbarSearch.visibility = View.GONE
        binding.toolBar.tabLayout.visibility = View.VISIBLE
        binding.toolBar.imgAccountInfo.setOnClickListener {
            // The account icon only reports the click to the shared view model and does not
            // navigate itself.
            dashboardViewModel.logOutClicked(true)
        }
        context?.let { CommonUtils.updateAccountInfo(binding.toolBar.imgAccountInfo, it) }
    }

    private fun initViewPager() {
        // The order of addFragment sets the tab indices, with forms at 0 and quizzes at 1, which
        // handleIntent relies on.
        viewPagerAdapter = ViewPagerAdapter(childFragmentManager, lifecycle)
        viewPagerAdapter.addFragment(SharedFormDashboard())
        viewPagerAdapter.addFragment(SharedQuizDashboard())
        binding.viewPager.adapter = viewPagerAdapter
        // Tab titles are set below, so the strategy does nothing
        TabLayoutMediator(
            binding.toolBar.tabLayout,
            binding.viewPager
        ) { _, _ -> }.attach()
        // Titles are set after attach because attach creates the tabs, and the safe call covers a
        // missing index.
        binding.toolBar.tabLayout.getTabAt(0)?.text = getString(R.string.forms)
        binding.toolBar.tabLayout.getTabAt(1)?.text = getString(R.string.quizzes)
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }
}
