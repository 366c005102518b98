/*
 * Lists forms as rows that show the welcome-screen title, last edit time and storage size, with a
 * checkbox ticked for ids in selectedFormId. The caller replaces the forms through updateFormList
 * and the selection through updateSelection, and each call rebinds every row. Checkbox changes go
 * back through ManageStorageInterface with the form id and storage used. Card taps go back with
 * the form id and title.
 */
package com.torrafen.refactor.adapters.storage.form

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torrafen.databinding.LayoutFileDeleteFolderViewBinding
import com.torrafen.refactor.models.dbmodels.Form
import com.torrafen.refactor.utils.CommonUtils
import com.torrafen.refactor.utils.ExtensionUtils
import com.torrafen.refactor.views.interfaces.ManageStorageInterface

class ManageStorageForFormAdapter(private var formList: List<Form>, private val manageStorageInterface: ManageStorageInterface) : RecyclerView.Adapter<ManageStorageForFormAdapter.ManageStorageViewHolder>() {
    /**
     * Each bind reads this to set the checkbox; only updateSelection replaces it.
     */
    private var selectedFormId : ArrayList<String> = ArrayList()
    override fun getItemCount(): Int {
        return formList.size
    }

    fun updateFormList(formsList: List<Form>) {
        this.formList = formsList
        notifyDataSetChanged()
    }

    /**
     * The caller's list itself is kept, so later edits the caller makes to it show up on the next
     * bind.
     */
    fun updateSelection(selectedFormId:ArrayList<String>) {
        this.selectedFormId = selectedFormId
        notifyDataSetChanged()
    }
    override fun onBindViewHolder(holder: ManageStorageViewHolder, position: Int) {
        holder.binds(formList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ManageStorageViewHolder {
        val binding = LayoutFileDeleteFolderViewBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return ManageStorageViewHolder(binding)
    }

    inner class ManageStorageViewHolder(private val binding:LayoutFileDeleteFolderViewBinding):RecyclerView.ViewHolder(binding.root) {
        fun binds(form: Form) {
            binding.apply {
                // The holder is marked non-recyclable, so these views stay with this position.
                setIsRecyclable(false)
                fileFolderViewFolderName.text = form.welcomeScreen?.title
                // The edit time is read as milliseconds; a missing dateEdited goes through
                // getNonNullLong before formatting.
                fileFormCreatedDate.text = CommonUtils.convertMillisToDateTime(binding.root.context, ExtensionUtils.getNonNullLong(form.dateEdited?.toLong()), true)
                // The size text is written only when storageUsed is present; otherwise it keeps
                // whatever the view already shows.
                if (form.storageUsed != null) fileViewFolderSize.text = form.storageUsed?.let { CommonUtils.getFileSize(it.toLong()) }
                checkBox.isChecked = form.id in selectedFormId
                // This fires on any checked change, programmatic ones included, and passes no
                // state. The receiver gets only the form id and its storage to toggle.
                checkBox.setOnCheckedChangeListener { _, _ ->
                    manageStorageInterface.checkBoxClickListener(form.id, form.storageUsed)
                }
                cardView.setOnClickListener {
                    // The trailing argument is always null here.
                    manageStorageInterface.cardViewClickListeners(form.id, form.welcomeScreen?.title, null)
                }
                if (selectedFormId.isEmpty()) checkBox.isChecked
            }
        }
    }
}
