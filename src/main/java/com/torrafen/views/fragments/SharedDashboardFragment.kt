/*
 * Builds the main dashboard screen: a toolbar with an account avatar and a tab strip over a
 * ViewPager2 whose pages come from DashboardPagerAdapter. onCreateView looks up every view by ID,
 * wraps them in a DashboardBinding, then sets up the pager, tabs and avatar and wires click
 * listeners and LiveData observers for account details and notifications. It may switch to the
 * quizzes tab when the host intent came from a quiz push notification. All view work goes through
 * binding, which is valid only between onCreateView and onDestroyView, and back presses are handed
 * to the host NewLaunchActivity.
 */
package com.torrafen.views.fragments

import databinding.DashboardBinding
import databinding.ToolBarBinding

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.DrawableContainer
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.torrafen.R
import com.torrafen.modules.AccountColorModel
import com.torrafen.views.activities.NewLaunchActivity
import com.torrafen.refactor.views.customViews.TorraFenBoldTextView
import com.torrafen.refactor.views.customViews.TorraFenTextView

import viewmodels.NotificationViewModel

import observers.DashboardObserver

import premium.PremiumFeaturesViewModel

import notifications.NotificationObserver

import actions.ViewClickListener

import dashboard.AccountClickListener
import dashboard.PagerCallback
import dashboard.TabCallback

import adapters.DashboardPagerAdapter

class SharedDashboardFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; the !! accesses throw if used outside that
     * span.
     */
    private var binding: DashboardBinding? = null

    private var pagerAdapter: DashboardPagerAdapter? = null

    /**
     * Obtained from a provider scoped to this fragment, so the same instance survives view
     * recreation.
     */
    private lateinit var notificationViewModel: NotificationViewModel

    companion object {
        @JvmField
        val DEFAULT_VALUE = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        /*Binding Id's*/val view = inflater.inflate(R.layout.fragment_shared_dashboard, container, false)

        // Fails like a generated view binding when a required view is absent
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val buttonSnackBarClose: ImageView = view.findViewById<ImageView>(R.id.button_snack_bar_close) ?: missingView(R.id.button_snack_bar_close)

        val cardRatingMessage: CardView = view.findViewById<CardView>(R.id.card_rating_message) ?: missingView(R.id.card_rating_message)

        val imgToolbarLongPressBack: ImageView = view.findViewById<ImageView>(R.id.img_toolbar_long_press_back) ?: missingView(R.id.img_toolbar_long_press_back)

        val imgToolbarLongPressDeleteForms: ImageView = view.findViewById<ImageView>(R.id.img_toolbar_long_press_delete_forms) ?: missingView(R.id.img_toolbar_long_press_delete_forms)

        val relativeLayoutMainDashboard: RelativeLayout = view as RelativeLayout

        val linearLayoutLongPressToolbar: LinearLayout = view.findViewById<LinearLayout>(R.id.linear_layout_long_press_toolbar) ?: missingView(R.id.linear_layout_long_press_toolbar)

        val linearSnackBar: LinearLayout = view.findViewById<LinearLayout>(R.id.linear_snack_bar) ?: missingView(R.id.linear_snack_bar)

        val progressCircularLaunch: LinearLayout = view.findViewById<LinearLayout>(R.id.progress_circular_launch) ?: missingView(R.id.progress_circular_launch)

        // The included toolbar is bound through its own ToolBarBinding and is reached later as
        // binding.toolBar.
        val toolBar: ToolBarBinding = ToolBarBinding.bind(view.findViewById<View>(R.id.tool_bar) ?: missingView(R.id.tool_bar))

        val toolBarContainer: AppBarLayout = view.findViewById<AppBarLayout>(R.id.tool_bar_container) ?: missingView(R.id.tool_bar_container)

        val txtCenterLaunch: TorraFenTextView = view.findViewById<TorraFenTextView>(R.id.txt_center_launch) ?: missingView(R.id.txt_center_launch)

        val txtSnackBarButton: TorraFenBoldTextView = view.findViewById<TorraFenBoldTextView>(R.id.txt_snack_bar_button) ?: missingView(R.id.txt_snack_bar_button)

        val txtSnackBarMessage: TorraFenTextView = view.findViewById<TorraFenTextView>(R.id.txt_snack_bar_message) ?: missingView(R.id.txt_snack_bar_message)

        val txtToolbarLongPressSelectedItemsCount: TorraFenTextView = view.findViewById<TorraFenTextView>(R.id.txt_toolbar_long_press_selected_items_count) ?: missingView(R.id.txt_toolbar_long_press_selected_items_count)

        val viewPager: ViewPager2 = view.findViewById<ViewPager2>(R.id.view_pager) ?: missingView(R.id.view_pager)

        // The inflated root is itself the main RelativeLayout, so it is passed twice: once as the
        // root and once as the named dashboard layout.
        binding = DashboardBinding(relativeLayoutMainDashboard, buttonSnackBarClose, cardRatingMessage, imgToolbarLongPressBack, imgToolbarLongPressDeleteForms, relativeLayoutMainDashboard, linearSnackBar, progressCircularLaunch, toolBar, toolBarContainer, txtSnackBarButton, txtSnackBarMessage, txtToolbarLongPressSelectedItemsCount, viewPager)

        notificationViewModel = ViewModelProvider(this).get(NotificationViewModel::class.java)
        // Pager and tabs must exist before the intent check below selects a tab by index.
        setupPager()
        setupAccountAvatar()
        binding!!.toolBar.imgAccountInfo.setOnClickListener(ViewClickListener(7, this))
        // Both observers are bound to viewLifecycleOwner, so they stop receiving updates once the
        // view is destroyed, and a recreated view registers fresh ones.
        premiumFeaturesViewModel.accountDetails.observe(viewLifecycleOwner, DashboardObserver(7, this))
        notificationViewModel.getNotifications().observe(viewLifecycleOwner, NotificationObserver(3, this))

        binding!!.toolBar.accountContainer.setOnClickListener(AccountClickListener(2, this))

        /*
         check intent data from activity
         */
        var isNotification = false
        // type stays null when there is no activity or no FORM_TYPE extra, and the ignoreCase
        // comparison then yields false.
        val type = if (activity != null && requireActivity().intent != null) requireActivity().intent.getStringExtra("FORM_TYPE") else null
        if ("QUIZ".equals(type, ignoreCase = true)) {
            isNotification = activity != null && requireActivity().intent != null && requireActivity().intent.getBooleanExtra("INTENT_NOTIFICATION_PUSH", false)
            // Index 1 is the tab titled quizzes in setupPager; for example FORM_TYPE "quiz" with
            // INTENT_NOTIFICATION_PUSH true targets it, while "QUIZ" without the push flag leaves
            // the first tab.
            if (isNotification) { //select quizzes tab
                val tab: TabLayout.Tab? = binding!!.toolBar.tabLayout.getTabAt(1)
                binding!!.toolBar.tabLayout.l(tab, true)
            }
        }
        // When fragment attached to activity we add listener to handle back button
        val activity = activity
        if (activity != null) {
            val onBackPressedDispatcher = activity.onBackPressedDispatcher
            // Tied to viewLifecycleOwner so the callback is removed together with the view; it is
            // always enabled, and the cast requires the host activity to be a NewLaunchActivity.
            onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    (this@SharedDashboardFragment.activity as NewLaunchActivity).handleBackPress()
                }
            })
        }
        return binding!!.root
    }


    private val premiumFeaturesViewModel: PremiumFeaturesViewModel

    /**
     * Property initializers and init blocks run in declaration order at construction, so this is
     * ready before onCreateView even though it is declared below it.
     */
    init {
        premiumFeaturesViewModel = PremiumFeaturesViewModel.getInstance()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed view tree be released while the fragment
        // instance lives on.
        binding = null
    }

    private fun setupPager() {

        // Reset the toolbar
        binding!!.toolBar.imgToolbarBack.visibility = View.GONE
        binding!!.toolBar.imgToolbarDelete.visibility = View.GONE
        binding!!.toolBar.tabLayout.visibility = View.VISIBLE

        // Populate the tab layout with adapter

        pagerAdapter = DashboardPagerAdapter(childFragmentManager, getLifecycle()).also { adapter ->
            adapter.addCallback(pagerCallback)
            adapter.addCallback(tabCallback)
        }

        // The adapter was built with childFragmentManager and this fragment's lifecycle, so its
        // pages are child fragments of the dashboard.
        binding!!.viewPager.adapter = pagerAdapter

        // The mediator's tab configuration is empty, so tab labels are applied after attach
        // through getTabAt; the safe calls skip an index that has no tab.
        TabLayoutMediator(binding!!.toolBar.tabLayout, binding!!.viewPager) {
            _, _ -> }.also {
                    tabLayoutMediator -> tabLayoutMediator.attach()
        }

        binding!!.toolBar.tabLayout.getTabAt(0)?.b(getString(R.string.forms))
        binding!!.toolBar.tabLayout.getTabAt(1)?.b(getString(R.string.quizzes))
        // Child 0 of the TabLayout is taken as the strip holding one ViewGroup per tab; each
        // TextView found inside a tab gets the bold font from assets.
        val viewGroup = binding!!.toolBar.tabLayout.getChildAt(0) as ViewGroup

        val tabsCount = viewGroup.childCount
        for (j in 0 until tabsCount) {
            val vgTab = viewGroup.getChildAt(j) as ViewGroup
            val tabChildCount = vgTab.childCount
            for (i in 0 until tabChildCount) {
                val tabViewChild = vgTab.getChildAt(i)
                if (tabViewChild is TextView) {
                    // The font is loaded once per TextView found; for example, two tabs with one
                    // TextView each load it twice.
                    tabViewChild.typeface = Typeface.createFromAsset(context?.getAssets(), "fonts/nunito_bold.ttf")
                }
            }
        }
    }

    private fun setupAccountAvatar() {

        setupPager()

        /*Avatar Setup*/
        val imgAccountInfo: TextView = binding!!.toolBar.imgAccountInfo
        val sharedPreferences = context?.getSharedPreferences("torraFenKey", Context.MODE_PRIVATE)
        val accountName = sharedPreferences?.getString("SURVEY_HEART_CURRENT_ACCOUNT_KEY", "").toString()
        // An empty stored account name leaves the avatar text and color untouched.
        if (accountName.isNotEmpty()) {
            // The avatar shows the first character, for example "Quiz team" gives "Q", and that
            // same character picks the fill color below.
            val charName = accountName[0].toString()
            imgAccountInfo.text = charName
            // Requires the avatar background to be a StateListDrawable whose first child is a
            // GradientDrawable; the casts throw otherwise.
            val sld = imgAccountInfo.background as StateListDrawable
            val dcs = sld.constantState as DrawableContainer.DrawableContainerState
            val drawable = dcs.children[0] as GradientDrawable
            // mutate gives this drawable its own state, so the color change does not spread to
            // other views sharing the same background resource.
            drawable.mutate()
            drawable.setColor(AccountColorModel().getAccountColor(charName))
        }
    }

    /**
     * Both are created at construction, before onCreateView calls setupPager, which registers them
     * with the pager adapter.
     */
    private val pagerCallback: PagerCallback = PagerCallback()
    private val tabCallback: TabCallback = TabCallback()
}
