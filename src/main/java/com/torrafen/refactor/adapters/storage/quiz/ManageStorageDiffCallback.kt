/*
 * Lets ListAdapter match Answer rows by id. A row counts as unchanged only when its id, formId,
 * storageUsed and submitTime all match, and other fields are ignored.
 */
package com.torrafen.refactor.adapters.storage.quiz

import androidx.recyclerview.widget.DiffUtil
import com.torrafen.refactor.models.dbmodels.Answer

class ManageStorageDiffCallback : DiffUtil.ItemCallback<Answer>() {
    override fun areItemsTheSame(oldItem: Answer, newItem: Answer): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: Answer, newItem: Answer): Boolean {
        return oldItem.id == newItem.id && oldItem.formId == newItem.formId && oldItem.storageUsed == newItem.storageUsed && oldItem.submitTime == newItem.submitTime
    }
}
