/*
 * Builds a two-page ViewPager2 whose pages are plain vertical LinearLayouts made in code. Each
 * page lists one "role: rights" line per role, taken from string resources, and a
 * TabLayoutMediator titles the pages Forms and Quizzes.
 */
package com.torrafen.refactor.views.collaborator.roles

import android.os.Bundle
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayoutMediator
import com.torrafen.R
import com.torrafen.databinding.ActivityRolesBinding
import com.torrafen.databinding.LayoutInflateRoleTextBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * What each collaborator role may do, one tab for forms and one for quizzes. Opened from
 * AddCollaboratorDialog's "see roles".
 */
@AndroidEntryPoint
class RolesActivity : Hilt_RolesActivity() {

    private lateinit var binding: ActivityRolesBinding

    // Roles in the order AddCollaboratorDialog offers them, with the rights of each per tab.
    private val roles = intArrayOf(R.string.administrator, R.string.editor, R.string.viewer)
    /**
     * Row 0 is the forms page and row 1 the quizzes page. Within a row, index i belongs to
     * roles[i], so every row needs as many entries as roles has.
     */
    private val rights = arrayOf(
        intArrayOf(R.string.admin_desc, R.string.editors_edit, R.string.read_view),
        intArrayOf(R.string.admin_desc_quiz, R.string.editors_edit_quiz, R.string.read_view_quiz)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRolesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.txtToolbarTitle.setText(R.string.role_rights)
        binding.imgToolbarNavigation.setOnClickListener { finish() }

        binding.viewPager.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            // One page per row of rights, so two pages.
            override fun getItemCount() = rights.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(LinearLayout(parent.context).apply {
                    orientation = LinearLayout.VERTICAL
                    // ViewPager2 requires each page to fill it, hence MATCH_PARENT on both axes.
                    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                }) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val page = holder.itemView as LinearLayout
                // A recycled page still holds the lines of the page it last showed, so they are
                // removed before new ones are inflated.
                page.removeAllViews()
                // For example, page 1 at index 1 shows the editor string, a colon, then the
                // editors_edit_quiz string.
                roles.forEachIndexed { index, role ->
                    LayoutInflateRoleTextBinding.inflate(layoutInflater, page, true).root.text =
                        getString(role) + ": " + getString(rights[position][index])
                }
            }
        }
        // Position 0 is titled Forms and any other position Quizzes, matching the row order of
        // rights.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.setText(if (position == 0) R.string.forms else R.string.quizzes)
        }.attach()
    }
}
