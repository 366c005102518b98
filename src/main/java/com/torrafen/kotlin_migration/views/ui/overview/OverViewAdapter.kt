/*
 * Binds the same summary row layout as a simpler RecyclerView adapter that has no selection or
 * click handling. onBindViewHolder numbers rows from the list size downward, shows the submission
 * time and fills the first one or two question titles with the matching text answers. updateData
 * swaps the respondent list and redraws every row.
 */
package com.torrafen.kotlin_migration.views.ui.overview

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torrafen.controllers.util.Helper
import com.torrafen.databinding.LayoutInflateTorraFenSummaryResponseBinding
import com.torrafen.kotlin_migration.modules.QuestionsItem
import com.torrafen.kotlin_migration.modules.RespondentsItem
import com.torrafen.kotlin_migration.views.interfaces.AnalyzeInterface

class OverViewAdapter(val context: Context?, var respondentArray: List<RespondentsItem>?, val questionArray: List<QuestionsItem>?, val analyzeInterface: AnalyzeInterface) : RecyclerView.Adapter<OverViewAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = LayoutInflateTorraFenSummaryResponseBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val respondent_id = respondentArray?.get(position)

        var submission = 0L
        try { submission = respondent_id?.submitTime!!.toLong() }catch (e: NumberFormatException){}
        // Numbering counts down: with 5 respondents, position 0 shows "5." and position 4 shows
        // "1.".
        val html = "<b>" + (respondentArray?.size?.minus(position))+". </b> " + Helper.convertMillisToDateTime(context, submission, true)
        holder.binding.txtResponseSubmitTime.text = Html.fromHtml(html)

        val questionID1 = questionArray?.get(0)?.id

        holder.binding.txtFormQuestionTitle1.text = questionArray?.get(0)?.title
        // Starts with the respondent's first response by position, then the loop below replaces it
        // with the text of any response whose questionId equals the first question's id; if
        // several match, the last one wins.
        holder.binding.txtFormResponse1.text = respondentArray?.get(position)?.responses?.getOrNull(0)?.text
        holder.binding.txtFormResponse1.visibility = View.VISIBLE

        if (respondentArray != null && respondentArray!![position]?.responses != null) {
            for (responses in respondentArray!![position]?.responses!!) {
                if (questionID1 == responses?.questionId) {
                    holder.binding.txtFormResponse1.text = responses?.text
                }
            }
        }
        // The second question row is filled only when there are at least two questions, using the
        // same positional-then-id matching as the first.
        if (questionArray != null && questionArray.size > 1) {
            val questionID2 = questionArray?.get(1)?.id
            holder.binding.txtFormQuestionTitle2.text = questionArray?.get(1)?.title
            holder.binding.txtFormResponse2.text = respondentArray?.get(position)?.responses?.getOrNull(1)?.text
            holder.binding.txtFormResponse2.visibility = View.VISIBLE

            if (respondentArray != null && respondentArray!![position]?.responses != null) {
                for (responses in respondentArray!![position]?.responses!!) {
                    if (questionID2 == responses?.questionId) {
                        holder.binding.txtFormResponse2.text = responses?.text
                    }
                }
            }
        }


    }

    override fun getItemCount(): Int {
        return respondentArray?.size ?: 0
    }

    inner class ViewHolder(val binding: LayoutInflateTorraFenSummaryResponseBinding) : RecyclerView.ViewHolder(binding.root)
    /**
     * Replaces the list reference and refreshes every row, since no per-item change tracking is
     * done.
     */
    fun updateData(respondentArray : ArrayList<RespondentsItem>) {
        this.respondentArray = respondentArray
        notifyDataSetChanged()
    }

}
