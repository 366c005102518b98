/*
 * Shows the quiz builder's settings as three swipeable pages under a tab strip. When the view is
 * created, it flags the activity-scoped QuizBuilderViewModel as having settings open. It then
 * fills a ViewPagerAdapter with the three page fragments and links the adapter to the TabLayout
 * through a TabLayoutMediator. Once the tabs exist, it sets their titles and a bold asset font.
 * The binding is only valid between onCreateView and onDestroyView.
 */
package com.torrafen.refactor.views.builder.quizBuilder.settings

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.torrafen.R
import com.torrafen.databinding.FragmentNewSettingsQuizBuilderBinding
import com.torrafen.refactor.adapters.ViewPagerAdapter
import com.torrafen.refactor.views.builder.quizBuilder.QuizBuilderViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SettingsFragmentContainer : Hilt_SettingsFragmentContainer() {

    private var _binding: FragmentNewSettingsQuizBuilderBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding or after onDestroyView clears it.
     */
    private val binding get() = _binding!!
    /**
     * These page instances live as long as the container, so each recreated view adds the same
     * three fragments to a fresh adapter.
     */
    private val viewSettings = ViewQuizSettings()
    private val controlSettings = ControlQuizSettings()
    private val collaborateSettings = CollaborateQuizSettings()
    private val quizBuilderViewModel by activityViewModels<QuizBuilderViewModel>()

    private fun changeTabsFont() {
        // Assumes the TabLayout's first child is the strip holding one ViewGroup per tab, and
        // restyles every TextView found directly inside each tab.
        val vg = binding.tabLayout.getChildAt(0) as ViewGroup
        val tabsCount = vg.childCount
        for (j in 0 until tabsCount) {
            val vgTab = vg.getChildAt(j) as ViewGroup
            val tabChildsCount = vgTab.childCount
            for (i in 0 until tabChildsCount) {
                val tabViewChild = vgTab.getChildAt(i)
                if (tabViewChild is TextView) {
                    // The typeface is loaded from assets again for every matching TextView.
                    val tf = Typeface.createFromAsset(context?.assets, "fonts/nunito_bold.ttf")
                    tabViewChild.typeface = tf
                }
            }
        }
    }


    private fun initTabs() {
        val adapter = ViewPagerAdapter(childFragmentManager, this.lifecycle)
        adapter.addFragment(viewSettings)
        adapter.addFragment(controlSettings)
        adapter.addFragment(collaborateSettings)
        binding.viewPager.adapter = adapter
        // Attaching creates one tab per adapter page in the order pages were added: view, control,
        // collaborate.
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager
        ) { tab: TabLayout.Tab, position: Int ->
            configureTab(
                tab,
                position
            )
        }.attach()
        // Titles are set only after attach(), because getTabAt returns null until the mediator has
        // created the tabs; indices 0 to 2 follow the addFragment order.
        binding.tabLayout.getTabAt(0)?.text = getString(R.string.view_settings)
        binding.tabLayout.getTabAt(1)?.text = getString(R.string.control_settings)
        binding.tabLayout.getTabAt(2)?.text = getString(R.string.collaborate_settings)
        // Must come after the tabs exist, or the strip has no tab children to restyle.
        changeTabsFont()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentNewSettingsQuizBuilderBinding.inflate(inflater, container, false)
        // The view model is shared with the rest of the hosting activity, so this flag outlives
        // this fragment's view.
        quizBuilderViewModel.isSettingOpened = true
        initTabs()
        return binding.root
    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        // Tab titles are set in initTabs() after the mediator is attached.
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment holds no views after they are destroyed.
        _binding = null
    }
}
