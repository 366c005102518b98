/*
 * Shows form responses as file rows in a ListAdapter, with one loading row added after the last
 * response while loading is on. Responses come from submitList and are diffed by
 * ManageStorageDiffCallback. The loading row is not in that list: getItemCount and getItemViewType
 * add it, and setLoading switches it on and off. Selection lives in selectedRespondentIds, which
 * the caller sets through updateRespondentIds. Checkbox taps are reported to
 * ManageStorageInterface with the response id and its storage used.
 */
package com.torrafen.refactor.adapters.storage.form

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torrafen.databinding.InflateLoadingBinding
import com.torrafen.databinding.LayoutFileDeleteFolderViewBinding
import com.torrafen.refactor.models.dbmodels.Response
import com.torrafen.refactor.utils.CommonUtils
import com.torrafen.refactor.utils.ExtensionUtils
import com.torrafen.refactor.views.interfaces.ManageStorageInterface

class ManageStorageByRespondentIdsAdapter(
    private val manageStorageInterface: ManageStorageInterface,
    private val context: Context
) : ListAdapter<Response, RecyclerView.ViewHolder>(ManageStorageDiffCallback()) {

    private var ITEM_TYPE_RESPONSE = 0
    private var isLoading = false
    private val ITEM_TYPE_LOADING = 1
    private var selectedRespondentIds: List<String> = ArrayList()

    class ManageStorageViewHolder(
        val binding: LayoutFileDeleteFolderViewBinding
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * Rows match by id alone. Contents are equal when id, formId, storageUsed and submitTime
     * match, so a change to answers or user data alone does not rebind a row.
     */
    class ManageStorageDiffCallback : DiffUtil.ItemCallback<Response>() {
        override fun areItemsTheSame(oldItem: Response, newItem: Response): Boolean =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: Response, newItem: Response): Boolean {
            return oldItem.id == newItem.id &&
                    oldItem.formId == newItem.formId &&
                    oldItem.storageUsed == newItem.storageUsed &&
                    oldItem.submitTime == newItem.submitTime
        }
    }

    class LoadingViewHolder(
        val binding: InflateLoadingBinding
    ) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        /**
         * This adds a slot for the loading row; for example, 10 submitted responses with loading
         * on give 11.
         */
        return super.getItemCount() + if (isLoading) 1 else 0
    }

    override fun getItemViewType(position: Int): Int {
        // While loading, only the last position is the loading row, so every earlier position maps
        // to a real response for getItem.
        return if (isLoading && position == itemCount - 1) {
            ITEM_TYPE_LOADING
        } else {
            ITEM_TYPE_RESPONSE
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Loading rows have nothing to bind.
        if (getItemViewType(position) == ITEM_TYPE_RESPONSE) {
            binds(getItem(position), holder as ManageStorageViewHolder)
        }
    }

    private fun binds(data: Response, holder: ManageStorageViewHolder) {
        // Only the first answer is shown. A response with no answers clears this row's views.
        val responseQuestionItem = data.responses?.getOrNull(0)
        responseQuestionItem?.let {
            val userInfo1 = data.formUserData?.userInfo1 ?: "Unknown"
            // The name joins the user info, or "Unknown", to the last path segment of the first
            // answer's text; for example, no user info and text "uploads/photo.jpg" give
            // "Unknown_photo.jpg".
            holder.binding.fileFolderViewFolderName.text =
                StringBuilder().append(userInfo1).append("_").append(it.text?.substringAfterLast("/"))
                    .toString()
            holder.binding.fileViewFolderSize.text =
                CommonUtils.getFileSize(ExtensionUtils.getNonNullLong(it.fileSize))
            holder.binding.fileFormCreatedDate.text = CommonUtils.convertMillisToDateTime(
                context, data.submitTime.toLong(), true
            )
            // The icon is picked from the part after the last dot of that segment, e.g. ".jpg". A
            // name without a dot yields the whole name, and a null text yields ".null" through the
            // string template.
            holder.binding.fileFolderView.setImageDrawable(
                CommonUtils.getDrawableByExtensionFromUrl(
                    ".${it.text?.substringAfterLast("/")?.split(".")?.last()}", context
                )
            )
            holder.binding.checkBox.isChecked = data.id in selectedRespondentIds
            // A click listener fires only on user taps, so setting isChecked during bind does not
            // report a selection.
            holder.binding.checkBox.setOnClickListener {
                manageStorageInterface.checkBoxClickListener(data.id,data.storageUsed)
            }
        }
        if (responseQuestionItem == null) {
            holder.binding.fileFolderViewFolderName.text = ""
            holder.binding.fileViewFolderSize.text = ""
            holder.binding.fileFormCreatedDate.text = ""
            holder.binding.fileFolderView.setImageDrawable(null)
            holder.binding.checkBox.isChecked = data.id in selectedRespondentIds
            holder.binding.checkBox.setOnClickListener {
                manageStorageInterface.checkBoxClickListener(data.id, data.storageUsed)
            }
        }
        if (selectedRespondentIds.isEmpty()) holder.binding.checkBox.isChecked
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_TYPE_RESPONSE -> {
                val binding = LayoutFileDeleteFolderViewBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ManageStorageViewHolder(binding)
            }
            ITEM_TYPE_LOADING -> {
                val binding = InflateLoadingBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                LoadingViewHolder(binding)
            }
            else -> throw IllegalArgumentException("Unknown View Type")
        }
    }

    /**
     * Notifications are sent only when the state actually changes. For example, with 5 responses,
     * switching on makes itemCount 6 and inserts at 5. Switching off makes itemCount 5 again and
     * removes position 5, where the loading row was.
     */
    fun setLoading(isLoading: Boolean) {
        val previousState = this.isLoading
        this.isLoading = isLoading
        if (previousState != isLoading) {
            if (isLoading) {
                notifyItemInserted(itemCount-1)
            } else {
                notifyItemRemoved(itemCount)
            }
        }
    }

    /**
     * Any row's checkbox may change, so every row is rebound.
     */
    fun updateRespondentIds(respondentIds: List<String>) {
        this.selectedRespondentIds = respondentIds
        notifyDataSetChanged()
    }
}
