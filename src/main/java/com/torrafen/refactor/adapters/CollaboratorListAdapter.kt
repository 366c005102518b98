/*
 * Binds each entry of form.collaborators to a row and reads that list on every call, so the count
 * and rows reflect whatever the form holds when the list is redrawn. Role changes and removals go
 * out through the two listener interfaces with the row's adapter position; the adapter never edits
 * the collaborators itself. The spinner index and the role code run in opposite orders, and 2
 * minus the value converts between them in both directions.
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
import com.torrafen.refactor.models.dbmodels.Form
import com.torrafen.refactor.utils.CommonUtils
import com.torrafen.refactor.views.interfaces.CollaborateRemovedListener
import com.torrafen.refactor.views.interfaces.CollaborateSpinnerInterface

/**
 * The form's collaborators, one row each with the avatar letter, the email, a role spinner and a
 * remove button. Role codes are administrator 2, editor 1 and viewer 0, as AddCollaboratorDialog
 * sets them; the spinner lists them in that order.
 */
class CollaboratorListAdapter(
    private val context: Context,
    private val form: Form,
    private val collaborateRemovedListener: CollaborateRemovedListener,
    private val collaborateSpinnerInterface: CollaborateSpinnerInterface
) : RecyclerView.Adapter<CollaboratorListAdapter.ViewHolder>() {

    class ViewHolder(val binding: LayoutInflateCollaborateRowBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Built once per adapter and given to every row's spinner, so its order must stay
     * administrator, editor, viewer for the index arithmetic below.
     */
    private val roles = listOf(
        context.getString(R.string.administrator),
        context.getString(R.string.editor),
        context.getString(R.string.viewer)
    )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflateCollaborateRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = form.collaborators.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val collaborator = form.collaborators[position]
        val email = collaborator.userId ?: ""
        holder.binding.ownerEmail2.text = email
        // An empty email leaves the avatar untouched, so the letter and colour set for a reused
        // view stay as they were.
        if (email.isNotEmpty()) {
            val letter = email[0].toString()
            holder.binding.imgAccountInfoOwner2.text = letter
            CommonUtils.setAccountInfoColor(holder.binding.imgAccountInfoOwner2, letter)
        }
        // Cleared first so that setting the adapter and the selection for a reused row cannot
        // reach the listener left from its previous binding.
        holder.binding.roleSpinner.onItemSelectedListener = null
        holder.binding.roleSpinner.adapter = ArrayAdapter(context, R.layout.layout_inflate_role_text, roles)
        // A null role counts as 0 and an out-of-range role is clamped first. For example, role 1
        // gives index 1 (editor), null gives index 2 (viewer), and 5 gives index 0
        // (administrator). The false argument turns off the selection animation.
        holder.binding.roleSpinner.setSelection(2 - (collaborator.role ?: 0).coerceIn(0, 2), false)
        holder.binding.roleSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, index: Int, id: Long) {
                // The listener ignores a selection equal to the stored role; a row being taken out
                // (its spinner's late selection notice) has no position.
                if (holder.adapterPosition != RecyclerView.NO_POSITION)
                    // Converts the index back to a role code: index 0 gives 2 and index 2 gives 0.
                    collaborateSpinnerInterface.onRoleSelected(holder.adapterPosition, 2 - index)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        holder.binding.imageView.setOnClickListener {
            // The position is read at click time rather than at bind time, so it still matches the
            // row after earlier rows are added or removed.
            collaborateRemovedListener.onRemoved(holder.adapterPosition)
        }
    }
}
