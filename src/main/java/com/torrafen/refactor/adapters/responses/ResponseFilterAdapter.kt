/*
 * Shows each active question filter as a row that combines the filter's question number and title,
 * its comparison wording and the value it compares against. Each filter is matched to its question
 * by id, ignoring case. Tapping a row's close icon passes the row's current position and that icon
 * to the listener.
 */
package com.torrafen.refactor.adapters.responses

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torrafen.R
import com.torrafen.databinding.LayoutInflateTorraFenIndividualFilterQuestionBinding
import com.torrafen.refactor.models.apiResponse.QuestionFilter
import com.torrafen.refactor.models.dbmodels.Questions
import com.torrafen.refactor.utils.AppConstants
import com.torrafen.refactor.views.interfaces.IRecyclerViewListenerKotlin
import io.realm.kotlin.types.RealmList

class ResponseFilterAdapter(
    private val questionFilters: List<QuestionFilter>,
    private val questions: RealmList<Questions>,
    private val recyclerViewListener: IRecyclerViewListenerKotlin,
) : RecyclerView.Adapter<ResponseFilterAdapter.FilterViewHolder>() {

    override fun getItemCount(): Int {
        return questionFilters.size
    }

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        val filter = questionFilters[position]

        // The question's list position gives its displayed number, so index 2 shows as "3.".
        val questionIndex =
            questions.indexOfFirst { it.id.equals(filter.questionId, ignoreCase = true) }

        // With no matching question, the row text is not set here and only the close listener
        // below is attached.
        if (questionIndex != -1) {
            val question = questions[questionIndex]

            // question compare options
            val optionText =
                if (filter.filterType.equals(AppConstants.FILTER_TYPES[0], ignoreCase = true)) {
                    holder.binding.root.context.getString(R.string.contains)
                } else if (filter.filterType.equals(AppConstants.FILTER_TYPES[1], ignoreCase = true)) {
                    holder.binding.root.context.getString(R.string.equal_to)
                } else {
                    holder.binding.root.context.getString(R.string.not_equal_to)
                }

            // compare text
            val queryText =
                if (AppConstants.CHOICE_QUESTION_TYPES.contains(question.type)) {
                    question.choices.find { it.id.equals(filter.choiceId, ignoreCase = true) }?.label
                } else {
                    filter.filterText
                }

            // For question index 2 titled "Age" with the equal_to wording and text "30", this
            // gives "(3.Age) + (<equal_to text>) + 30".
            val displayText = "(${questionIndex + 1}.${question.title}) + ($optionText) + $queryText"

            holder.binding.selectedQuestionCompareOptions.text = displayText
        }

        holder.binding.ivClose.setOnClickListener {
            // The position is read when the tap happens rather than at bind time, so it stays
            // correct after rows above it are removed.
            recyclerViewListener.onItemClickListener(
                holder.absoluteAdapterPosition,
                holder.binding.ivClose
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        val binding =
            LayoutInflateTorraFenIndividualFilterQuestionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return FilterViewHolder(binding)
    }

    class FilterViewHolder(val binding: LayoutInflateTorraFenIndividualFilterQuestionBinding) :
        RecyclerView.ViewHolder(binding.root)

}
