/*
 * Shows quiz questions as selectable rows and forwards checkbox and card taps to a
 * ManageStorageInterface. The owner replaces the whole question list or the selection through the
 * two update methods, and each of them rebinds every row. binds then sets each checkbox from the
 * current selected ids, so the adapter never changes the selection itself.
 */
package com.torrafen.refactor.adapters.storage.quiz

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import com.torrafen.databinding.LayoutFileDeleteFolderViewBinding
import com.torrafen.refactor.models.dbmodels.QuizQuestions
import com.torrafen.refactor.views.interfaces.ManageStorageInterface

class ManageStorageByQuestionIdsQuizAdapter(
    private var questionList: List<QuizQuestions>, private val manageStorageInterface: ManageStorageInterface
) :
    RecyclerView.Adapter<ManageStorageByQuestionIdsQuizAdapter.ManageStorageViewHolder>() {

    /**
     * Ids of checked questions, held only for display; it starts empty, so every row begins
     * unchecked.
     */
    private var selectedQuestionIds: List<String> = listOf()

    inner class ManageStorageViewHolder(private val binding: LayoutFileDeleteFolderViewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private fun checkBoxClicked(questions: QuizQuestions, adapter: ManageStorageByQuestionIdsQuizAdapter, it: View) {
            // A question with a null id ignores the tap, and storage is always reported as 0L for
            // question rows.
            questions.id?.let { id ->
                adapter.manageStorageInterface.checkBoxClickListener(
                    id, 0L
                )
            }
        }

        private fun cardViewClicked(questions: QuizQuestions, adapter: ManageStorageByQuestionIdsQuizAdapter, it: View) {
            // Passes the title and an empty string as the third argument; questions with a null id
            // are skipped.
            questions.id?.let { id -> adapter.manageStorageInterface.cardViewClickListeners(id, questions.title, "") }
        }

        fun binds(question: QuizQuestions) {
            val adapter = this@ManageStorageByQuestionIdsQuizAdapter
            binding.apply {
                fileFolderViewFolderName.text = question.title
                // Question rows have no size, so the size view is hidden.
                fileViewFolderSize.isGone = true
                // A null id is never in the list, so such rows stay unchecked.
                checkBox.isChecked = question.id in selectedQuestionIds
                // Listeners are reset on every bind so that a recycled row reports its current
                // question.
                checkBox.setOnClickListener { checkBoxClicked(question, adapter, it) }
                cardView.setOnClickListener { cardViewClicked(question, adapter, it) }

            }

            if (adapter.selectedQuestionIds.isEmpty()) {
                binding.checkBox.isChecked
            }
        }
    }

    override fun getItemCount(): Int { // Get number of items
        return questionList.size
    }

    fun updateQuestionList(questionList: List<QuizQuestions>) {
        this.questionList = questionList
        notifyDataSetChanged()
    }

    fun updateSelectedQuestionIds(selectedQuestionIds: List<String>) {
        this.selectedQuestionIds = selectedQuestionIds
        notifyDataSetChanged()
    }

    override fun onBindViewHolder( // Bind data to views for each item
        holder: ManageStorageViewHolder, position: Int
    ) {
        val question = questionList[position]
        holder.binds(question)
    }

    override fun onCreateViewHolder( // Create view holder
        parent: ViewGroup, viewType: Int
    ): ManageStorageViewHolder {
        val binding =
            LayoutFileDeleteFolderViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ManageStorageViewHolder(binding)
    }
}
