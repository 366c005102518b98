/*
 * Shows each active question filter as one row reading the matched question's number and title,
 * the comparison kind and the compared answer. It reports taps on the row's close icon through the
 * supplied listener, so the caller decides what removing a filter means.
 */
package com.torrafen.refactor.adapters.answers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torrafen.R
import com.torrafen.databinding.LayoutInflateTorraFenIndividualFilterQuestionBinding
import com.torrafen.refactor.models.apiResponse.QuestionFilter
import com.torrafen.refactor.models.dbmodels.QuizQuestions
import com.torrafen.refactor.utils.AppConstants
import com.torrafen.refactor.views.interfaces.IRecyclerViewListenerKotlin
import io.realm.kotlin.types.RealmList

class AnswerFilterAdapter(
    private val questionFilters: List<QuestionFilter>,
    private val questions: RealmList<QuizQuestions>,
    private val recyclerViewListener: IRecyclerViewListenerKotlin
) : RecyclerView.Adapter<AnswerFilterAdapter.FilterViewHolder>() {

    class FilterViewHolder(val binding: LayoutInflateTorraFenIndividualFilterQuestionBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return questionFilters.size
    }

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        val questionFilter = questionFilters[position]
        // Case-insensitive id match; the index found here is also the displayed number, so the
        // order of the question list decides the numbering.
        val questionIndex = questions.indexOfFirst {
            it.id.equals(questionFilter.questionId, true)
        }
        if(questionIndex != -1){
            val quizQuestions = questions[questionIndex]

            // set value
            var optionText : String
            // The first filter type picks the contains text, the second equal to, and every other
            // value falls through to not equal to.
            if (questionFilter.filterType.equals(AppConstants.FILTER_TYPES[0], true)){
                optionText = holder.binding.root.context.getString(R.string.contains)
            }else if(questionFilter.filterType.equals(AppConstants.FILTER_TYPES[1], true)){
                optionText = holder.binding.root.context.getString(R.string.equal_to)
            }else{
                optionText = holder.binding.root.context.getString(R.string.not_equal_to)
            }

            // For choice question types the filter holds a choice id, so the label is looked up
            // among that question's choices; other types show the filter's free text.
            val textAnswer = if(quizQuestions.type in AppConstants.CHOICE_QUESTION_TYPES){
                quizQuestions.choices.find {
                    it.id.equals(questionFilter.choiceId, true)
                }?.label
            }else {
                questionFilter.filterText
            }

            val questionTitle = StringBuilder().apply {
                append("(")
                append(questionIndex + 1)
                append(".")
                append(quizQuestions.title)
            }
            // Example: index 2, title Age, option text T and answer 30 give "(3.Age) + (T) + 30".
            val copy = questionTitle.append(") + (").append(optionText).append(") + ").append(textAnswer).toString()
            holder.binding.selectedQuestionCompareOptions.setText(copy)
        }


        // click listeners
        holder.binding.ivClose.setOnClickListener {
            // Uses the position at click time, not at bind time, so the listener gets the right
            // row after rows above it are removed.
            recyclerViewListener.onItemClickListener(holder.absoluteAdapterPosition, holder.binding.ivClose)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        val binding = LayoutInflateTorraFenIndividualFilterQuestionBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return FilterViewHolder(binding)
    }
}
