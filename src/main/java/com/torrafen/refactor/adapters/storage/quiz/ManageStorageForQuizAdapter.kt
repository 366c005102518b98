package com.torrafen.refactor.adapters.storage.quiz

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import com.torrafen.databinding.LayoutFileDeleteFolderViewBinding
import com.torrafen.refactor.models.dbmodels.Quiz
import com.torrafen.refactor.utils.CommonUtils
import com.torrafen.refactor.views.interfaces.ManageStorageInterface

/**
 * RecyclerView Adapter for managing storage of quizzes with a checkbox for selection.
 */
class ManageStorageForQuizAdapter(
    private var quizList: List<Quiz>, private val manageStorageInterface: ManageStorageInterface
) :
    RecyclerView.Adapter<ManageStorageForQuizAdapter.ManageStorageViewHolder>() {

    private var selectedQuizIds = listOf<String>()

    /**
     * ViewHolder class for storing quiz list item view references.
     */
    inner class ManageStorageViewHolder(private val binding: LayoutFileDeleteFolderViewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        // Fires on every checked-state change, including programmatic ones. The checked value is
        // not passed on, only the quiz id and storageUsed.
        private fun checkBoxChanged(adapter: ManageStorageForQuizAdapter, quiz: Quiz,b: CompoundButton, checked: Boolean) {
            adapter.manageStorageInterface.checkBoxClickListener(          // Call interface to handle CB click
                quiz.id,
               quiz.storageUsed
            )
        }

        // Passes the welcome screen title, which may be null, and null as the third argument.
        private fun cardViewClicked(adapter: ManageStorageForQuizAdapter, quiz: Quiz, it: View?) {
            adapter.manageStorageInterface.let { storageInterface ->
                storageInterface.cardViewClickListeners(quiz.id, quiz.welcomeScreen?.title, null)
            }
        }

        fun binds(quiz: Quiz) {
            val adapter = this@ManageStorageForQuizAdapter
            // Marks this holder as not recyclable, so RecyclerView does not put it back in the
            // view pool for reuse.
            setIsRecyclable(false)
            binding.apply {
                fileFolderViewFolderName.text = quiz.welcomeScreen?.title

                // dateCreated is converted to a Long and handled as milliseconds.
                fileFormCreatedDate.text = CommonUtils.convertMillisToDateTime(
                    binding.root.context, quiz.dateCreated.toLong(), true
                )

                // When storageUsed is null, the size text is not set at all.
                if (quiz.storageUsed != null) {
                    fileViewFolderSize.text = quiz.storageUsed?.let { size ->
                        CommonUtils.getFileSize(size)
                    }
                }

                // Checked state is set before the new listener is attached, so this assignment is
                // not reported for this quiz.
                checkBox.isChecked = quiz.id in adapter.selectedQuizIds
                checkBox.setOnCheckedChangeListener { button, checked -> checkBoxChanged(adapter, quiz, button, checked) }
                cardView.setOnClickListener { cardViewClicked(adapter, quiz, it) }

            }
            if (adapter.selectedQuizIds.isEmpty()) {
                binding.checkBox.isChecked
            }
        }
    }

    /**
     * Returns the total number of items in the adapter.
     *
     * @return The total number of items in the adapter.
     */
    override fun getItemCount(): Int { // Get number of items
        return quizList.size
    }

    // Update data
    fun updateData(quizData: List<Quiz>) {
        // Rebinds every row so the new list and its checkbox states are shown.
        quizList = quizData
        notifyDataSetChanged()
    }

    /**
     * Update selected checkboxes
     */
    fun updateSelection(selectedFormsID: List<String>) {
        // Rebinds every row so each checkbox follows the new selection.
        selectedQuizIds = selectedFormsID
        notifyDataSetChanged()
    }

    /**
     * Called by RecyclerView to display the data at the specified position.
     *
     * @param holder The ViewHolder to bind data to.
     * @param position The position of the item in the dataset.
     */
    override fun onBindViewHolder( // Bind data to views for each item
        holder: ManageStorageViewHolder, position: Int
    ) {
        val quiz = quizList[position]
        holder.binds(quiz)
    }

    /**
     * Creates and returns a ViewHolder for the item view.
     *
     * @param parent The ViewGroup into which the new View will be added.
     * @param viewType The view type of the new View.
     * @return A new ViewHolder instance.
     */
    override fun onCreateViewHolder( // Create view holder
        parent: ViewGroup, viewType: Int
    ): ManageStorageViewHolder {
        val binding =
            LayoutFileDeleteFolderViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ManageStorageViewHolder(binding)
    }
}
