/*
 * Builds the quiz builder's settings screen. It inflates a coordinator layout and looks up the tab
 * strip, app bar and pager, throwing if any is missing. Three settings fragments are created once
 * with this fragment and added to a pager adapter in order, so pages 0, 1 and 2 are view, control
 * and collaborate settings. The collaborate page gets the owner flag from the hosting activity's
 * intent. The tabs are then tied to the pager, labelled and given a bold asset font, and a
 * selection handler built with this fragment is attached.
 */
package com.torrafen.views.activities.quizBuilder.settings

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.torrafen.R

import adapters.SettingsPagerAdapter
import databinding.AnswerAnalyzeBinding
import quizsettings.CollaborateSettingsFragment
import quizsettings.ControlSettingsFragment
import quizsettings.TabSelectionHandler
import quizsettings.ViewSettingsFragment
import views.ViewFinder

class NewSettingsQuizBuilder : Fragment() {
    private var binding: AnswerAnalyzeBinding? = null
    private var pagerAdapter: SettingsPagerAdapter? = null
    /**
     * These are held as fields, so each new adapter made in onCreateView gets these same
     * instances. The order they are added in sets their page index.
     */
    private val viewSettingsFragment = ViewSettingsFragment()
    private val controlSettingsFragment = ControlSettingsFragment()
    private val collaborateSettingsFragment = CollaborateSettingsFragment()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val view =
            inflater.inflate(R.layout.fragment_new_settings_quiz_builder, container, false)
        val rootLayout = view as CoordinatorLayout
        // Each lookup throws instead of passing on null, so a layout without one of these IDs
        // fails here with that ID's resource name in the message.
        val tabLayout = ViewFinder.findChildViewById(view, R.id.tabLayout) as TabLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.tabLayout)
            )
        val toolBarContainer = ViewFinder.findChildViewById(view, R.id.tool_bar_container) as AppBarLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.tool_bar_container)
            )
        val viewPager = ViewFinder.findChildViewById(view, R.id.view_pager) as ViewPager2?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.view_pager)
            )
        binding = AnswerAnalyzeBinding(rootLayout, rootLayout, tabLayout, toolBarContainer, viewPager)

        pagerAdapter = SettingsPagerAdapter(childFragmentManager, lifecycle)
        pagerAdapter!!.addFragment(viewSettingsFragment)
        pagerAdapter?.addFragment(controlSettingsFragment)

        // This falls back to true when the intent has no such extra. It is null only when there is
        // no host activity or intent, and then the bundle below stays empty.
        val isOwner =
            activity?.intent?.getBooleanExtra("INTENT_IS_OWNER", true)
        val bundle = Bundle()
        if(isOwner != null){
            bundle.putBoolean("INTENT_IS_OWNER",isOwner)
        }
        // The flag is set as arguments before the fragment joins the adapter, so it travels with
        // the fragment.
        collaborateSettingsFragment.arguments = bundle
        pagerAdapter?.addFragment(collaborateSettingsFragment)

        (binding!!.viewPager as ViewPager2).adapter = pagerAdapter

        // The configuration lambda is empty, so the three label strings below are applied by index
        // 0 to 2, which must match the order of the addFragment calls.
        TabLayoutMediator(
            binding!!.tabLayout as TabLayout, binding!!.viewPager as ViewPager2
        ) { _, _ -> }.a()

        (binding!!.tabLayout as TabLayout).h(ZERO)?.b(getString(R.string.view_settings))
        (binding!!.tabLayout as TabLayout).h(1)?.b(getString(R.string.control_settings))
        (binding!!.tabLayout as TabLayout).h(2)?.b(getString(R.string.collaborate_settings))

        // Loop through each tab and set the font
        val tabsContainer = (binding!!.tabLayout as TabLayout).getChildAt(ZERO) as ViewGroup
        // The tab strip's first child holds one view group per tab. Only TextViews that are direct
        // children of a tab get the font loaded from assets.
        for (j in ZERO until tabsContainer.childCount) {
            val tabChild = tabsContainer.getChildAt(j) as ViewGroup
            for (k in ZERO until tabChild.childCount) {
                val tabChildChild = tabChild.getChildAt(k)
                if (tabChildChild is TextView) {
                    val typeface: Typeface =
                        Typeface.createFromAsset(context?.assets, "fonts/nunito_bold.ttf")
                    tabChildChild.setTypeface(typeface)
                }
            }
        }

        (binding!!.tabLayout as TabLayout).a(TabSelectionHandler(this))

        // The returned root is the same inflated view that the binding wraps.
        return binding!!.root as CoordinatorLayout
    }

    companion object {
        private const val ZERO = 0
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the binding keeps it from holding view references after destruction, which is
        // why the field is nullable.
        binding= null
    }
}
