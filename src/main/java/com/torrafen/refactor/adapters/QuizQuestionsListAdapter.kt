/*
 * Binds a fixed list of quiz questions to the form builder's two card layouts, with section
 * headers as view type 1 and question cards as type 0. A question card shows its running number,
 * icon, required state, marks and correct answer. The list is never edited here: the delete and
 * duplicate buttons pass the same click as the card, and the listener tells them apart by the view
 * it gets.
 */
package com.torrafen.refactor.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torrafen.R
import com.torrafen.databinding.LayoutInflateTorraFenFormItemPreviewBinding
import com.torrafen.databinding.LayoutInflateTorraFenFormItemSectionPreviewBinding
import com.torrafen.refactor.models.dbmodels.QuizQuestions
import com.torrafen.refactor.utils.CommonUtils
import com.torrafen.refactor.views.interfaces.IRecyclerViewListenerKotlin

/**
 * The questions of the quiz builder. Every click is handed to the listener with the clicked view,
 * which decides between opening, deleting and duplicating the question.
 */
class QuizQuestionsListAdapter(
    private val context: Context,
    private val questionList: List<QuizQuestions>,
    private val listener: IRecyclerViewListenerKotlin
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class QuestionViewHolder(val binding: LayoutInflateTorraFenFormItemPreviewBinding) :
        RecyclerView.ViewHolder(binding.root)

    class SectionViewHolder(val binding: LayoutInflateTorraFenFormItemSectionPreviewBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemViewType(position: Int): Int =
        if (questionList[position].type == "SECTION") 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 1) {
            SectionViewHolder(LayoutInflateTorraFenFormItemSectionPreviewBinding.inflate(inflater, parent, false))
        } else {
            QuestionViewHolder(LayoutInflateTorraFenFormItemPreviewBinding.inflate(inflater, parent, false))
        }
    }

    override fun getItemCount(): Int = questionList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val question = questionList[position]
        if (holder is SectionViewHolder) {
            holder.binding.txtFormItemSectionTitle.text = question.title
            // Unlike the form list, the description is set directly even when it is null or empty.
            holder.binding.txtFormItemSectionDescription.text = question.description
            holder.binding.root.setOnClickListener { listener.onItemClickListener(holder.bindingAdapterPosition, it) }
            return
        }
        val binding = (holder as QuestionViewHolder).binding
        // Sections are not numbered: the question number counts only the questions before it.
        val number = questionList.subList(0, position).count { it.type != "SECTION" } + 1
        // With [SECTION, SHORT_TEXT, SECTION, NUMBER], the NUMBER row at position 3 counts one
        // question before it and shows "2. " plus its title; an empty title shows just "2.".
        binding.edtFormItemQuestionTitle.text =
            if (question.title.isNullOrEmpty()) "$number." else "$number. ${question.title}"
        binding.imgFormItemIcon.setImageResource(CommonUtils.getQuestionIcon(question.type))
        binding.switchFormItem.isChecked = question.isRequired == true
        // A null marks value shows as "-".
        binding.txtQuizCustomMarkPreview.text =
            "${context.getString(R.string.marks)}: ${question.marks ?: "-"}"
        // Text questions keep one correctAnswer string, while other types join the labels of the
        // choices flagged isAnswer, such as "Red, Blue"; no flagged choice gives null.
        val correctAnswer = if (question.type == "SHORT_TEXT" || question.type == "LONG_TEXT") {
            question.correctAnswer
        } else {
            question.choices.filter { it.isAnswer == true }.joinToString(", ") { it.label ?: "" }
                .ifEmpty { null }
        }
        // File uploads have no correct answer, so both views are hidden; every other type shows
        // the answer or the not_specified text.
        if (question.type == "FILE_UPLOAD") {
            binding.txtQuizCorrectAnswerTitle.visibility = View.GONE
            binding.txtQuizCorrectAnswerSelected.visibility = View.GONE
        } else {
            binding.txtQuizCorrectAnswerTitle.visibility = View.VISIBLE
            binding.txtQuizCorrectAnswerSelected.visibility = View.VISIBLE
            binding.txtQuizCorrectAnswerSelected.text =
                correctAnswer ?: context.getString(R.string.not_specified)
        }
        // The position is read at click time rather than captured at bind.
        val click = View.OnClickListener { listener.onItemClickListener(holder.bindingAdapterPosition, it) }
        binding.cardViewQuestionContainer.setOnClickListener(click)
        binding.edtFormItemQuestionTitle.setOnClickListener(click)
        binding.switchFormItem.setOnClickListener(click)
        binding.btnDeleteFormItem.setOnClickListener(click)
        binding.btnDuplicateFormItem.setOnClickListener(click)
    }
}
