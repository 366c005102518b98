/*
 * Renders one respondent's summary row in a list of form responses: a numbered submission time,
 * the first one or two questions with that respondent's answers, and a selection circle used to
 * mark rows for deletion. setData is the entry point and reads its row from the passed list at
 * adapterPosition. It calls getResponseByQuestionId to turn a stored response into display text,
 * which in turn calls getQuestionOptionText to map choice ids to labels. Selection state lives on
 * the RespondentsItem objects themselves, so toggling here mutates the caller's list, and every
 * toggle is reported through AnalyzeInterface.
 */
package com.torrafen.kotlin_migration.views.ui.overview

import android.text.Html
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.torrafen.R
import com.torrafen.controllers.util.Helper
import com.torrafen.databinding.LayoutInflateTorraFenSummaryResponseBinding
import com.torrafen.kotlin_migration.modules.ChoicesItem
import com.torrafen.kotlin_migration.modules.QuestionsItem
import com.torrafen.kotlin_migration.modules.RespondentsItem
import com.torrafen.kotlin_migration.modules.ResponsesItem
import com.torrafen.kotlin_migration.views.interfaces.AnalyzeInterface

class AnalyzeOverViewHolder(val binding: LayoutInflateTorraFenSummaryResponseBinding, val analyzeInterface: AnalyzeInterface):RecyclerView.ViewHolder(binding.root) {



    /**
     * Builds the answer text by trying response kinds in a fixed order: multiple choices, then a
     * single choice, then an "others" text alone, then free text. For example, choices [a, b] with
     * others "x" give "* LabelA\n* LabelB\n* x (Others)". If no response matches the question id,
     * every branch is skipped and the "no answer" string is returned.
     */
    private fun getResponseByQuestionId(
        questionId: String?,
        individualFormItems: ArrayList<ResponsesItem>,
        questionArray: ArrayList<QuestionsItem>
    ): String {

        var responseText = ""

        // Matching is case-insensitive, and only the first response with that question id is used.
        val response = individualFormItems.find { it.questionId.equals(questionId,ignoreCase = true) }

        if (response?.choices !=null && response.choices.isNotEmpty()) {
            val stringBuilder = StringBuilder()
            for (index in 0 until response.choices.size) {
                stringBuilder.append("* ")
                    .append(
                        getQuestionOptionText(response.questionId, response.choices[index], questionArray)
                    )
                    .append("\n")
            }
            // The "others" entry is added after the choice lines and gets no trailing newline.
            if (!response.others.isNullOrEmpty()) {
                stringBuilder.append("* ").append(response.others).append(" (" + binding.root.context.getString(R.string.others) + ")")
            }
            responseText = stringBuilder.toString()
        } else if (!response?.choice.isNullOrEmpty()) {
            responseText += getQuestionOptionText(response?.questionId, response?.choice, questionArray)
        }else if (!response?.others.isNullOrEmpty()) {
            responseText += response?.others + " (" + binding.root.context.getString(R.string.others) + ")"
        } else if (response?.text != null && response.text.isNotEmpty()) {
            // TIME answers are stored in 24-hour form and shown in 12-hour form via Helper; other
            // text is shown as stored.
            if (response.type.equals("TIME", ignoreCase = true)) {
                responseText = "" + Helper.convert24HourTo12HourFormat(response.text)
            } else {
                responseText += response.text
            }
        }
        // Also covers a matched response whose fields are all null or empty.
        if (responseText.isEmpty()) {
            responseText = binding.root.context.getString(R.string.no_answer)
        }
        return responseText
    }

    /**
     * Looks up the question by id, then the choice by id (both case-insensitive), and returns that
     * choice's label. Returns an empty string when the question has no choices, and null when no
     * choice id matches.
     */
    private fun getQuestionOptionText(questionId: String?,optionId: String?,questionArray: ArrayList<QuestionsItem>): String? {
        val question = questionArray.find { it.id.equals(questionId,ignoreCase = true) }
        if (question?.choices!!.isNotEmpty()) {
            val option = (question.choices as ArrayList<ChoicesItem>).find { it.id.equals(optionId,ignoreCase = true) }
            return option?.label
        }
        return ""
    }


    fun setData(respondents: ArrayList<RespondentsItem>, questionArray: ArrayList<QuestionsItem>, enableDelete:Boolean) {
        var submission = 0L
        // A submitTime that is not a number leaves the time at 0 millis.
        try { submission = respondents[adapterPosition]?.submitTime!!.toLong() }catch (e: NumberFormatException){}
        // Row numbers are 1-based in list order: position 0 shows "1.".
        val html = "<b>"+(adapterPosition + 1)+". </b> " + Helper.convertMillisToDateTime(binding.root.context, submission, true)
        binding.txtResponseSubmitTime.text = Html.fromHtml(html)

        val responseList = respondents[adapterPosition]?.responses

        // Only the first question, and the second if one exists, are shown in the summary row.
        binding.txtFormQuestionTitle1.text = questionArray[0]?.title
        binding.txtFormResponse1.visibility = View.VISIBLE
        binding.txtFormResponse1.text =  getResponseByQuestionId(questionArray[0]?.id, (responseList as ArrayList<ResponsesItem>), questionArray)
        binding.layoutFormResponses1.visibility = View.VISIBLE

        if (questionArray.size > 1) {
            binding.txtFormQuestionTitle2.text = questionArray[1]?.title
            binding.layoutFormResponses2.visibility = View.VISIBLE
            binding.txtFormResponse2.text = getResponseByQuestionId(questionArray[1]?.id,(responseList as ArrayList<ResponsesItem>), questionArray)
            binding.txtFormResponse2.visibility = View.VISIBLE
        }

        // Long press toggles this row's selection through the circle's click handler, then tells
        // the interface that selection mode started; returning true consumes the event.
        binding.responseHolder.setOnLongClickListener{
            binding.imgLongPressSelection.performClick()
            analyzeInterface.overViewLongClickListener(true)
            true
        }

        binding.responseHolder.setOnClickListener {

        }

        // In delete mode a tap toggles selection. Otherwise a tap opens the respondent's
        // individual view by id, the circle is hidden and the time text gets a 12px bottom margin.
        if (enableDelete) {
            binding.root.setOnClickListener {
                binding.imgLongPressSelection.performClick()
            }
            binding.imgLongPressSelection.visibility = View.VISIBLE
        } else {

            binding.root.setOnClickListener {
                analyzeInterface.overViewClickToIndividual(respondents[adapterPosition]?.id.toString())
            }

            binding.imgLongPressSelection.visibility = View.GONE
            val params = binding.txtResponseSubmitTime.layoutParams as RelativeLayout.LayoutParams
            params.setMargins(0, 0, 0, 12)
            binding.txtResponseSubmitTime.layoutParams = params
        }

        with(binding) {
            // A null isSelectedDelete is treated as selected here, so the row shows the tick.
            if (respondents[adapterPosition]?.isSelectedDelete != false) {
                imgLongPressSelection.setBackgroundResource(R.drawable.circle_background_primary)
                imgLongPressSelection.setImageResource(R.drawable.ic_tick_white)
                val params = binding.txtResponseSubmitTime.layoutParams as RelativeLayout.LayoutParams
                params.setMargins(0, 10, 0, 0)
                binding.txtResponseSubmitTime.layoutParams = params
            } else {
                with(imgLongPressSelection) {
                    setImageResource(R.color.transparent)
                    setBackgroundResource(R.drawable.circle_background_transparent_black)
                }
            }
            // Flips isSelectedDelete on the shared item, updates the circle to match, and reports
            // the respondent id to selectedForDelete on both select and unselect.
            imgLongPressSelection.setOnClickListener {
                if (respondents[adapterPosition]?.isSelectedDelete == true) {
                    with(binding.imgLongPressSelection) {
                        setImageResource(R.color.transparent)
                        setBackgroundResource(R.drawable.circle_background_transparent_black)
                    }
                    respondents[adapterPosition]?.isSelectedDelete = false
                } else {
                    imgLongPressSelection.setBackgroundResource(R.drawable.circle_background_primary)
                    imgLongPressSelection.setImageResource(R.drawable.ic_tick_white)
                    val params = binding.txtResponseSubmitTime.layoutParams as RelativeLayout.LayoutParams
                    params.setMargins(0, 10, 0, 0)
                    binding.txtResponseSubmitTime.layoutParams = params
                    respondents[adapterPosition]?.isSelectedDelete = true
                }
                analyzeInterface.selectedForDelete(respondents[adapterPosition]?.id)
            }
        }
    }
}
