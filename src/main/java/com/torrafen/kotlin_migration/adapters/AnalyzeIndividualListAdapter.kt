/*
 * Shows one respondent's answers as a list with one row per question, so the row count follows
 * questionArray and not the responses. getView reuses rows through a holder kept in the view's
 * tag, numbers each question title and asks getResponseByQuestionId for the answer text. That
 * method finds the respondent's response by question id, ignoring case, and formats it.
 * getQuestionOptionText turns option ids into labels from questionArray. A question with no
 * matching response shows the no-answer string.
 */
package com.torrafen.kotlin_migration.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.LinearLayout
import com.torrafen.R
import com.torrafen.controllers.util.Helper
import com.torrafen.databinding.LayoutInflateTorraFenFormItemResponsesBinding
import com.torrafen.kotlin_migration.modules.QuestionsItem
import com.torrafen.kotlin_migration.modules.ResponsesItem

class AnalyzeIndividualListAdapter(val context: Context, individualFormItems: ArrayList<ResponsesItem>, val questionArray: ArrayList<QuestionsItem>) : BaseAdapter() {
    /**
     * Holds only this respondent's responses, and every row searches them in order.
     */
    private val individualFormItems = individualFormItems

    override fun getCount(): Int {
        return questionArray.size
    }

    override fun getItem(position: Int): Any {
        return questionArray[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
        val viewHolder: ListRowHolder
        var view: View? = convertView
        // A new row is inflated only when none is recycled, and its holder goes into the tag so a
        // recycled row reuses the same binding.
        if (convertView == null) {
            val inflater = LayoutInflater.from(parent.context)
            val binding = LayoutInflateTorraFenFormItemResponsesBinding.inflate(inflater, parent, false)
            val convertView = binding.root as LinearLayout
            viewHolder = ListRowHolder(binding)
            convertView.tag = viewHolder
            view = convertView
        } else {
            viewHolder = convertView.getTag() as ListRowHolder
        }

        //update your views here
        val question = questionArray[position]
        // Position 0 gives "1. " followed by the title.
        viewHolder.binding.txtInflateItemTitle.text = "${position + 1}. ${question.title}"

        val strInflateItemResponseText = getResponseByQuestionId(question.id, individualFormItems)

        viewHolder.binding.txtInflateItemResponse.text = strInflateItemResponseText

        return view
    }

    /**
     * The checks run in this order: a choices list, then a single choice, then others alone, then
     * text, and the first one that applies wins.
     */
    private fun getResponseByQuestionId(id: String?, individualFormItems: ArrayList<ResponsesItem>): String {
        var strResponse = ""
        // Only the first response for the question counts, and any later duplicates are ignored.
        val responseItem = individualFormItems.firstOrNull { responseItem -> responseItem.questionId.equals(id, ignoreCase = true) }

        if (responseItem != null && !responseItem.choices.isNullOrEmpty()){
            // multi-choices
            val choices = responseItem.choices
            val strResponseBuilder = StringBuilder()
            if (choices != null) {
                // For example, choices [a, b] give "* labelA\n* labelB\n", and others text x then
                // adds "* x" followed by the others string in parentheses, with no newline after
                // it.
                for (i in choices.indices) {
                    strResponseBuilder.append("* ")
                    strResponseBuilder.append(getQuestionOptionText(responseItem.questionId, choices[i], questionArray))
                    strResponseBuilder.append("\n")
                }
            }
            if (!responseItem.others.isNullOrEmpty()) {
                strResponseBuilder.append("* ")
                strResponseBuilder.append(responseItem.others)
                strResponseBuilder.append(" (${context.getString(R.string.others)})")
            }
            strResponse = strResponseBuilder.toString()
        } else if (!responseItem?.choice.isNullOrEmpty()){
            //single choice
            strResponse += getQuestionOptionText(responseItem?.questionId, responseItem?.choice, questionArray)
        } else if (!responseItem?.others.isNullOrEmpty()){
            //single others
            strResponse = "${responseItem?.others} (${context.getString(R.string.others)})"
        } else if (!responseItem?.text.isNullOrEmpty()){
            // single text
            val strText = responseItem?.text
            // Text is passed through Helper.convert24HourTo12HourFormat only for the TIME type,
            // matched ignoring case; any other type is shown as it is.
            if (responseItem?.type.equals("TIME", ignoreCase = true)) {
                strResponse += Helper.convert24HourTo12HourFormat(strText)
            } else {
                strResponse += strText
            }
        }

        // This covers both a missing response and a response whose fields are all empty.
        if (strResponse.isEmpty()){
            strResponse = context.getString(R.string.no_answer)
        }
        return strResponse
    }

    /**
     * Finds the question by id, then the option by id, both ignoring case. It returns that
     * option's label, null when no option id matches, or empty when the question has no options.
     */
    private fun getQuestionOptionText(questionId: String?, optionId: String?, questionArray: ArrayList<QuestionsItem>): String? {
        val choices = questionArray.firstOrNull { questionsItem -> questionsItem.id.equals(questionId, ignoreCase = true) }?.choices
        return if (choices!!.isNotEmpty()){
            val choice = choices.firstOrNull { choicesItem -> choicesItem.id.equals(optionId,  ignoreCase = true) }
            choice?.label
        } else ""
    }
}
