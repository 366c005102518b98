/*
 * For a single question given by questionId, lists each respondent's answer to it. Each row shows
 * the formatted answer, the submit time as a date and time, and a 1-based row number. Tapping a
 * row passes that respondent's id to IndividualAnalyzeInterface.onItemClicked.
 * getResponseByResponseItem turns option ids into labels through questionArray, and matches ids
 * exactly, with case counting.
 */
package com.torrafen.kotlin_migration.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torrafen.R
import com.torrafen.controllers.util.Helper
import com.torrafen.databinding.LayoutInflateTorraFenIndividualResponseBinding
import com.torrafen.kotlin_migration.modules.QuestionsItem
import com.torrafen.kotlin_migration.modules.RespondentsItem
import com.torrafen.kotlin_migration.modules.ResponsesItem
import com.torrafen.kotlin_migration.views.interfaces.IndividualAnalyzeInterface

class AnalyzeQuestionAdapter(val context: Context,
                             val questionId: String?,
                             val respondentArray: ArrayList<RespondentsItem>,
                             val questionArray: ArrayList<QuestionsItem>,
                             private val individualAnalyzeInterface: IndividualAnalyzeInterface)
    : RecyclerView.Adapter<AnalyzeQuestionAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = LayoutInflateTorraFenIndividualResponseBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val resultIndividualFormItemModule = respondentArray[position]

        // Null when the respondent has no responses or none for this question, and the formatter
        // then returns the no-answer string.
        val responsesItem = resultIndividualFormItemModule.responses?.firstOrNull { item -> item?.questionId == questionId }

        holder.binding.txtQuizUserInfoText.text = getResponseByResponseItem(responsesItem, questionArray)

        // A submit time that is not numeric stays 0 before it is formatted.
        var strQuizAnswerTime = 0L
        try {
            strQuizAnswerTime = resultIndividualFormItemModule.submitTime!!.toLong()
        } catch (e: NumberFormatException) {
        }

        holder.binding.txtQuizAnswerTime.text = Helper.convertMillisToDateTime(context, strQuizAnswerTime, true)
        val index = position + 1
        // The third row, position 2, shows "3".
        holder.binding.txtQuizAnswerPercentage.text = index.toString()

        // The listener is set again on every bind so that a recycled holder reports the respondent
        // it now shows.
        holder.binding.root.setOnClickListener {
            individualAnalyzeInterface.onItemClicked(resultIndividualFormItemModule.id.toString())
        }

    }

    override fun getItemCount(): Int {
        return respondentArray.size
    }

    /**
     * The checks run in this order: single choice, then text, then a choices list, then others
     * alone. A response with both a choice and text therefore shows only the choice.
     */
    private fun getResponseByResponseItem(responsesItem: ResponsesItem?, questionArray: ArrayList<QuestionsItem>): String {
        var strResponse = ""
        if (!responsesItem?.choice.isNullOrEmpty()) {
            // single choice
            val choices = questionArray.firstOrNull { questionsItem -> questionsItem.id == responsesItem?.questionId }!!.choices
            val choice = choices!!.firstOrNull { choicesItem -> choicesItem.id == responsesItem?.choice }
            strResponse += choice?.label.toString()
        } else if (!responsesItem?.text.isNullOrEmpty()) {
            // single text
            val strText = responsesItem?.text
            // Only TIME responses, matched ignoring case, are converted to 12-hour format, and any
            // other type is shown as it is.
            if (responsesItem!!.type.equals("TIME", ignoreCase = true)) {
                strResponse += Helper.convert24HourTo12HourFormat(strText)
            } else {
                strResponse += strText
            }
        } else if (!responsesItem?.choices.isNullOrEmpty()) {
            // multi-choices
            val choices = responsesItem?.choices
            val strResponseBuilder = StringBuilder()
            if (choices != null) {
                for (i in 0 until choices.size) {
                    // The question is looked up again for every chosen option, and its label is
                    // then found by exact option id.
                    val optList = questionArray.firstOrNull { questionsItem -> questionsItem.id == responsesItem?.questionId }!!.choices
                    val optItem = optList!!.firstOrNull { choicesItem -> choicesItem.id == choices[i] }
                    strResponseBuilder.append("* ")
                    strResponseBuilder.append(optItem?.label.toString())
                    strResponseBuilder.append("\n")
                }
            }
            if (!responsesItem?.others.isNullOrEmpty()) {
                strResponseBuilder.append("* ")
                strResponseBuilder.append(responsesItem?.others)
                strResponseBuilder.append(" (${context.getString(R.string.others)})")
            }
            strResponse = strResponseBuilder.toString()
            // Removes the trailing newlines and the whitespace after them, so "* A\n* B\n" becomes
            // "* A\n* B". Trailing spaces with no newline before them stay.
            strResponse = strResponse.replace(Regex("([\\n\\r]+\\s*)*$"), "")
        } else if (!responsesItem?.others.isNullOrEmpty()) {
            //single others
            strResponse = "${responsesItem?.others} (${context.getString(R.string.others)})"
        }

        // This covers a null response and a response with every field empty.
        if (strResponse.isEmpty()) {
            strResponse = context.getString(R.string.no_answer)
        }

        return strResponse
    }

    /**
     * Only holds the binding, and onBindViewHolder fills its views.
     */
    class ViewHolder(val binding: LayoutInflateTorraFenIndividualResponseBinding) : RecyclerView.ViewHolder(binding.root)
}
