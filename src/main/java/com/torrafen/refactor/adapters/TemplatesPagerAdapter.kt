/*
 * Supplies one tab per category, titled from categories, and creates a template fragment for each
 * tab. The type value selects the fragment class for every page, and each fragment receives its
 * tab position and the matching categoryDataList entry as arguments.
 */
package com.torrafen.refactor.adapters

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.torrafen.refactor.views.templates.formTemplate.TemplateFragment
import com.torrafen.refactor.views.templates.quizTemplate.QuizTemplateFragment

class TemplatesPagerAdapter (
        fragmentManager: FragmentManager,
        private val categories: ArrayList<String>,
        private val categoryDataList: ArrayList<String>,
        private val type: String
) : FragmentPagerAdapter(fragmentManager) {
    override fun getCount(): Int = categories.size

    override fun getPageTitle(position: Int): CharSequence? = categories[position]

    override fun getItem(position: Int): Fragment {

        val arguments = Bundle()
        arguments.putInt("POSITION", position)
        // categoryDataList is indexed in step with categories, so it needs at least as many
        // entries.
        arguments.putString("DATA", categoryDataList[position])

        // Only a case-insensitive QUIZ picks QuizTemplateFragment, and any other type gets
        // TemplateFragment.
        val fragment = if (type.equals("QUIZ", ignoreCase = true)) {
            QuizTemplateFragment()
        } else TemplateFragment()
        fragment.arguments = arguments

        return fragment
    }
}
