/*
 * Shows one row per entry of quiz.collaborators, with the user id as its label and the id's first
 * letter as a coloured avatar. Each row's spinner lists the three role names, and roleCodes maps
 * between spinner position and stored role code in both directions. Role changes and removals are
 * only reported, as the row's position (plus the new code) to the two listeners.
 */
package com.torrafen.refactor.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torrafen.R
import com.torrafen.databinding.LayoutInflateCollaborateRowBinding
import com.torrafen.refactor.models.dbmodels.Quiz
import com.torrafen.refactor.utils.CommonUtils
import com.torrafen.refactor.utils.QuizUtils
import com.torrafen.refactor.views.interfaces.CollaborateRemovedListener
import com.torrafen.refactor.views.interfaces.CollaborateSpinnerInterface

/**
 * The collaborators of a quiz, each with a role spinner (administrator 2, editor 1, viewer 0) and a
 * remove button. Only a user whose role is above viewer can change them.
 */
class QuizCollaboratorListAdapter(
    private val context: Context,
    private val quiz: Quiz,
    private val removedListener: CollaborateRemovedListener,
    private val spinnerInterface: CollaborateSpinnerInterface
) : RecyclerView.Adapter<QuizCollaboratorListAdapter.ViewHolder>() {

    class ViewHolder(val binding: LayoutInflateCollaborateRowBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Spinner positions, from the top, map to these role codes.
     */
    private val roleCodes = intArrayOf(2, 1, 0)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflateCollaborateRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = quiz.collaborators.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val collaborator = quiz.collaborators[position]
        val userId = collaborator.userId ?: ""
        holder.binding.ownerEmail2.text = userId
        // The avatar letter and colour are set only when the id is not empty.
        if (userId.isNotEmpty()) {
            val firstLetter = userId[0].toString()
            holder.binding.imgAccountInfoOwner2.text = firstLetter
            CommonUtils.setAccountInfoColor(holder.binding.imgAccountInfoOwner2, firstLetter)
        }
        val roles = arrayListOf(
            context.getString(R.string.administrator),
            context.getString(R.string.editor),
            context.getString(R.string.viewer)
        )
        // The old listener is cleared before the adapter and selection change, so rebinding a
        // recycled row does not report the previous collaborator's role.
        holder.binding.roleSpinner.onItemSelectedListener = null
        holder.binding.roleSpinner.adapter = ArrayAdapter(context, R.layout.layout_inflate_role_text, roles)
        // indexOf maps a code back to a position: role 2 gives 0 and role 1 gives 1; a null role
        // counts as 0 and gives 2. An unknown code gives -1, which coerceAtLeast turns into 0.
        holder.binding.roleSpinner.setSelection(roleCodes.indexOf(collaborator.role ?: 0).coerceAtLeast(0), false)
        // canEdit comes from the current user's role in the quiz, not from this row's
        // collaborator, and it must be above 1 to enable the spinner and show the remove button.
        val canEdit = QuizUtils.getRoleId(context, quiz) > 1
        holder.binding.roleSpinner.isEnabled = canEdit
        holder.binding.imageView.visibility = if (canEdit) View.VISIBLE else View.GONE
        holder.binding.roleSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, selected: Int, id: Long) {
                // The position is read at selection time, and NO_POSITION (-1) from a row that is
                // leaving is skipped.
                val pos = holder.bindingAdapterPosition
                if (pos >= 0) spinnerInterface.onRoleSelected(pos, roleCodes[selected])
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        holder.binding.imageView.setOnClickListener {
            val pos = holder.bindingAdapterPosition
            if (pos >= 0) removedListener.onRemoved(pos)
        }
    }
}
