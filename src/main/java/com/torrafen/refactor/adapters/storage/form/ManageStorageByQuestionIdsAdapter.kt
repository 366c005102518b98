/*
 * Lists questions as rows that show a title and a checkbox, and hides the size field. A box is
 * ticked when the question's id is in selectedQuestionIds. The caller owns both the question list
 * and the selection. It replaces them through updateQuestionList and updateQuestionIds, and each
 * call rebinds every row. Checkbox and card events go back out through ManageStorageInterface,
 * keyed by question id.
 */
package com.torrafen.refactor.adapters.storage.form

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torrafen.databinding.LayoutFileDeleteFolderViewBinding
import com.torrafen.refactor.models.dbmodels.Questions
import com.torrafen.refactor.views.interfaces.ManageStorageInterface

class ManageStorageByQuestionIdsAdapter(private var questionsList: List<Questions>, private val manageStorageInterface: ManageStorageInterface) : RecyclerView.Adapter<ManageStorageByQuestionIdsAdapter.ManageStorageViewHolder>() {
    /**
     * Only updateQuestionIds replaces this list, and it is never edited in place here; each bind
     * reads it to decide that row's checkbox state.
     */
    var selectedQuestionIds : List<String> = ArrayList()
    override fun getItemCount(): Int {
        return questionsList.size
    }

    fun updateQuestionIds(questionIds : List<String>) {
        this.selectedQuestionIds = questionIds
        notifyDataSetChanged()
    }

    fun updateQuestionList(questionList: List<Questions>) {
        this.questionsList = questionList
        notifyDataSetChanged()
    }
    override fun onBindViewHolder(holder: ManageStorageViewHolder, position: Int) {
        holder.binds(questionsList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ManageStorageViewHolder {
        val binding = LayoutFileDeleteFolderViewBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return ManageStorageViewHolder(binding)
    }

    inner class ManageStorageViewHolder(private val binding: LayoutFileDeleteFolderViewBinding):RecyclerView.ViewHolder(binding.root) {
        fun binds(question: Questions) {
            // The holder is marked non-recyclable, so RecyclerView does not hand these views to
            // another position.
            setIsRecyclable(false)
            binding.apply {
                fileFolderViewFolderName.text = question.title
                checkBox.isChecked = question.id in selectedQuestionIds
                // This fires on any checked change, including programmatic ones, and passes no new
                // state. The receiver only learns which id toggled, the size argument is always
                // 0L, and a question with a null id reports nothing.
                checkBox.setOnCheckedChangeListener { _, _ ->
                    question.id?.let { manageStorageInterface.checkBoxClickListener(it,0L) }
                }
                cardView.setOnClickListener {
                    // The trailing argument is always null for questions.
                    question.id?.let {id-> manageStorageInterface.cardViewClickListeners(id,question.title,null) }
                }
                if (selectedQuestionIds.isEmpty()) checkBox.isChecked
            }
            // Questions carry no size, so the size field is removed from the layout.
            binding.fileViewFolderSize.visibility = View.GONE
        }
    }
}
