/*
 * Hosts three settings screens, view, control and collaborate, as swipeable pages with a tab strip
 * above them. The three page fragments are created once per container and given to the pager
 * adapter in a fixed order. After the mediator builds the tabs, each tab is titled by its index
 * and given a bold asset font. Opening the container also sets a flag on the activity-scoped
 * builder ViewModel.
 */
package com.torrafen.refactor.views.builder.formBuilder.settings

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import com.google.android.material.tabs.TabLayoutMediator
import com.torrafen.AppResources
import com.torrafen.databinding.FragmentSettingsBinding
import com.torrafen.refactor.adapters.ViewPagerAdapter
import com.torrafen.refactor.views.builder.formBuilder.FormBuilderViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SettingsFragmentContainer : Hilt_SettingsFragmentContainer() {
    /**
     * Holds a value only between onCreateView and onDestroyView, and binding throws outside that
     * window.
     */
    private var _binding: FragmentSettingsBinding? = null
    private val binding get() = _binding!!
    private val builderViewModel: FormBuilderViewModel by activityViewModels()
    /**
     * These instances live as long as the container, so their order here must match the title
     * order in initTabs.
     */
    private val viewSettings: ViewSettings = ViewSettings()
    private val controlSettings: ControlSettings = ControlSettings()
    private val collaborateSettings: CollaborateSettings = CollaborateSettings()


    /**
     * Assumes the tab layout's first child is the strip holding one view group per tab, and
     * restyles every TextView found inside each tab. The typeface is loaded again for each
     * TextView it finds.
     */
    private fun changeTabsFont() {
        val vg = binding.tabLayout.getChildAt(0) as ViewGroup
        val tabsCount = vg.childCount
        for (j in 0 until tabsCount) {
            val vgTab = vg.getChildAt(j) as ViewGroup
            val tabChildsCount = vgTab.childCount
            for (i in 0 until tabChildsCount) {
                val tabViewChild = vgTab.getChildAt(i)
                if (tabViewChild is TextView) {
                    // Font is loaded from the assets folder
                    val font = Typeface.createFromAsset(
                        context?.assets,
                        "fonts/nunito_bold.ttf"
                    )
                    tabViewChild.typeface = font
                }
            }
        }
    }


    /**
     * The adapter must be set before attach(), because attach() builds one tab per adapter page.
     * Titles and fonts are applied afterward because the tabs only exist then.
     */
    private fun initTabs() {
        val adapter = ViewPagerAdapter(childFragmentManager, lifecycle)
        adapter.addFragment(viewSettings)
        adapter.addFragment(controlSettings)
        adapter.addFragment(collaborateSettings)
        binding.viewPager.adapter = adapter
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { _, _ ->
        }.attach()
        // The mediator callback sets no titles, so indices 0 to 2 must follow the order of the
        // addFragment calls; the null-safe calls skip any missing tab.
        binding.tabLayout.getTabAt(0)?.text = getString(AppResources.string.view_settings)
        binding.tabLayout.getTabAt(1)?.text = getString(AppResources.string.control_settings)
        binding.tabLayout.getTabAt(2)?.text = getString(AppResources.string.collaborate_settings)
        changeTabsFont()
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSettingsBinding.inflate(layoutInflater)
        // The flag is stored on the activity-scoped ViewModel, so other screens sharing that
        // activity see it.
        builderViewModel.isSettingOpened = true
        initTabs()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so the binding does not outlive the destroyed view.
        _binding = null
    }
}
