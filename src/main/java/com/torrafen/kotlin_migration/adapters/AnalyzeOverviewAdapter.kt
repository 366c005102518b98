/*
 * Lists respondents for the analysis overview, with one item for each entry in respondentArray.
 * Every bind gives AnalyzeOverViewHolder the whole respondent list, the whole question list and
 * the delete flag, not the item at its position. The holder also gets analyzeInterface for its
 * callbacks.
 */
package com.torrafen.kotlin_migration.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torrafen.databinding.LayoutInflateTorraFenSummaryResponseBinding
import com.torrafen.kotlin_migration.modules.QuestionsItem
import com.torrafen.kotlin_migration.modules.RespondentsItem
import com.torrafen.kotlin_migration.views.interfaces.AnalyzeInterface
import com.torrafen.kotlin_migration.views.ui.overview.AnalyzeOverViewHolder

class AnalyzeOverviewAdapter(var respondentArray: ArrayList<RespondentsItem>, var enableDelete: Boolean, val analyzeInterface: AnalyzeInterface, var questionArray: ArrayList<QuestionsItem>) : RecyclerView.Adapter<AnalyzeOverViewHolder>() {
    var filterRespondentArray:ArrayList<RespondentsItem> = ArrayList()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnalyzeOverViewHolder {
        // This makes both properties point to the same list object, not a copy, from the first
        // holder created onward.
        filterRespondentArray = respondentArray
        val binding = LayoutInflateTorraFenSummaryResponseBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AnalyzeOverViewHolder(binding, analyzeInterface)
    }

    override fun onBindViewHolder(holder: AnalyzeOverViewHolder, position: Int) {
        holder.setData(respondentArray, questionArray, enableDelete)
    }

    override fun getItemCount(): Int {
        return respondentArray.size
    }

    /**
     * Replaces the list references and the flag, then redraws every row, because
     * notifyDataSetChanged gives no finer change detail.
     */
    fun updateData(respondentArray: ArrayList<RespondentsItem>, questionArray: ArrayList<QuestionsItem>, enableDelete: Boolean) {
        this.respondentArray = respondentArray
        this.questionArray = questionArray
        this.enableDelete = enableDelete
        notifyDataSetChanged()
    }
}
