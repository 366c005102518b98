package com.torrafen.refactor.adapters.storage.quiz

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torrafen.databinding.InflateLoadingBinding
import com.torrafen.databinding.LayoutFileDeleteFolderViewBinding
import com.torrafen.refactor.models.dbmodels.Answer
import com.torrafen.refactor.utils.CommonUtils
import com.torrafen.refactor.utils.ExtensionUtils
import com.torrafen.refactor.views.interfaces.ManageStorageInterface

/**
 * Adapter class for displaying respondents and allowing selection for storage management.
 * @param context The context used for date formatting and file icon lookup.
 * @param manageStorageInterface The interface for handling user interactions.
 */
class ManageStorageByRespondentIdsQuizAdapter(
    private val manageStorageInterface: ManageStorageInterface, private val context: Context
) : ListAdapter<Answer, RecyclerView.ViewHolder>(ManageStorageDiffCallback()) {
    private var ITEM_TYPE_RESPONSE = 0
    private val ITEM_TYPE_LOADING = 1
    private var isLoading = false
    private var selectedRespondentIds: List<String> = listOf()

    /**
     * ViewHolder class for storing respondent view references.
     * @param binding The binding object for the respondent layout views.
     */
    class ManageStorageViewHolder(val binding: LayoutFileDeleteFolderViewBinding) :
        RecyclerView.ViewHolder(binding.root)

    class LoadingViewHolder(val binding: InflateLoadingBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Binds the respondent data to the given ViewHolder.
     * @param data The Answer object containing the respondent data.
     * @param holder The ViewHolder to bind data to.
     */
    private fun binds(
        data: Answer, holder: ManageStorageViewHolder
    ) {
        // Only the first response is shown. When responses is empty, the row's texts and icon are
        // cleared.
        val subData = data.responses.getOrNull(0)
        subData?.let { subAnswers ->
            holder.binding.apply {
                // The label is the first user-info field, or "UnKnown", joined to the file name.
                // For example, "Ann" and ".../photo.png" give "Ann_photo.png", and a null text
                // appends "null".
                fileFolderViewFolderName.text = StringBuilder().append(
                    data.quizData?.userInfo?.userInfo1 ?: "UnKnown"
                ).append("_").append(subAnswers.text?.substringAfterLast("/")).toString()
                fileViewFolderSize.text = CommonUtils.getFileSize(ExtensionUtils.getNonNullLong(subAnswers.fileSize))
                fileFormCreatedDate.text = CommonUtils.convertMillisToDateTime(
                    context, (data.submitTime ?: "0").toLong(), true
                )
                // The extension is the part after the last dot of the file name, e.g. ".png". A
                // name without a dot yields the whole name, and a null text yields ".null".
                val extension = "." + subAnswers.text?.substringAfterLast("/")?.split(
                    "."
                )?.last()
                fileFolderView.setImageDrawable(
                    CommonUtils.getDrawableByExtensionFromUrl(
                        extension, context
                    )
                )
                checkBox.isChecked = selectedRespondentIds.contains(data.id)
                checkBox.setOnClickListener {
                    // Reports the answer id together with its storageUsed.
                    manageStorageInterface.checkBoxClickListener(data.id, data.storageUsed)
                }
            }
        } ?: holder.binding.apply {
            fileFolderViewFolderName.text = ""
            fileViewFolderSize.text = ""
            fileFormCreatedDate.text = ""
            fileFolderView.setImageDrawable(null)
            checkBox.isChecked = selectedRespondentIds.contains(data.id)
            checkBox.setOnClickListener {
                manageStorageInterface.checkBoxClickListener(data.id, data.storageUsed)
            }
        }
        if (selectedRespondentIds.isEmpty()) {
            holder.binding.checkBox.isChecked
        }
    }

    override fun getItemCount(): Int {
        // One extra row is appended at the end while loading. For example, 10 answers give a count
        // of 11 with the spinner at position 10.
        return super.getItemCount() + if (isLoading) 1 else 0
    }

    override fun getItemViewType(position: Int): Int {
        // Only the last position can be the loading row, and only while isLoading is true.
        return if (isLoading && position == itemCount - 1) ITEM_TYPE_LOADING else ITEM_TYPE_RESPONSE
    }

    /**
     * Called by RecyclerView to display the data at the specified position.
     * @param holder The ViewHolder to bind data to.
     * @param position The position of the item in the dataset.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The loading row has nothing to bind. getItem would also be out of range there, since its
        // position equals the list size.
        if (getItemViewType(position) == ITEM_TYPE_RESPONSE) {
            val item = getItem(position)
            binds(item, holder as ManageStorageViewHolder)
        }
    }

    /**
     * Called by RecyclerView when it needs a new ViewHolder.
     * @param parent The parent ViewGroup for the new view.
     * @param viewType The view type of the new View.
     * @return A new instance of ViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than the two constants throws.
        return when (viewType) {
            ITEM_TYPE_RESPONSE -> {
                val binding = LayoutFileDeleteFolderViewBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                ManageStorageViewHolder(binding)
            }

            ITEM_TYPE_LOADING -> {
                val binding = InflateLoadingBinding.inflate(LayoutInflater.from(parent.context),
                parent, false)
                LoadingViewHolder(binding)
            }

            else -> throw IllegalArgumentException("Unknown View Type")
        }
    }

    fun setLoading(loading: Boolean) {
        val previousState = isLoading
        isLoading = loading
        // isLoading is updated first so itemCount already reflects the new state. With 10 answers,
        // the row is inserted at 10 when loading starts and removed from 10 when it stops. An
        // unchanged state sends no notification.
        if (previousState != loading) {
            if (loading) {
                notifyItemInserted(itemCount - 1)
            } else {
                notifyItemRemoved(itemCount)
            }
        }
    }

    // Update the selected respondent IDs
    fun updateRespondentIds(respondentIds: List<String>) {
        selectedRespondentIds = respondentIds
        notifyDataSetChanged()
    }
}
