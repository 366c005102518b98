/*
 * Lists each answer choice of the question at selectedIndex, together with the title of the
 * question it jumps to, and lets the user pick a new target. The init block numbers the questions,
 * skipping SECTION entries, and keeps only the numbers after the selected question. Those numbers
 * are passed, aligned with the matching subList of questions, to LogicJumpQuestionSelectionAdapter
 * in a dialog. Choosing a target writes its id into the choice object, changes flags on the
 * selected question, and rebinds every row. The changes are made on the Questions objects in
 * questionsList itself.
 */
package com.torrafen.refactor.adapters

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.torrafen.AppResources
import com.torrafen.databinding.LogicJumpInflateBinding
import com.torrafen.databinding.SimpleRecylcerviewInflateBinding
import com.torrafen.refactor.models.dbmodels.ChoicesItem
import com.torrafen.refactor.models.dbmodels.Questions
import com.torrafen.refactor.utils.CommonUtils
import com.torrafen.kotlin_migration.views.interfaces.IndividualAnalyzeInterface

class LogicJumpFormAdapter(val context: Context, var questionsList: List<Questions>, var selectedIndex: Int) : RecyclerView.Adapter<LogicJumpFormAdapter.ViewHolder>() {
    /**
     * Display numbers for the questions after selectedIndex, at the same indexes as the subList
     * built in onBindViewHolder. It is computed only once, in init.
     */
    private var numberedList: List<Int> = listOf()

    init {
        numberedList = listOf()
        val list: MutableList<Int> = ArrayList()
        var i = 0
        for (questions in questionsList) {
            // Running count of questions other than SECTION, so a section shares the number of the
            // question before it.
            i += if (!questions.type.equals("SECTION", ignoreCase = true)) {
                1
            } else {
                0
            }
            list.add(i)
        }
        // For types [TEXT, SECTION, TEXT, TEXT], the list is [1, 1, 2, 3]. With selectedIndex 0
        // this keeps [1, 2, 3]. This throws unless selectedIndex + 1 is between 0 and
        // questionsList.size.
        numberedList = list.subList(selectedIndex + 1, questionsList.size)
    }

    /**
     * "-1" means submit the form and "0" means continue to the next question. A null choice, no
     * matching logicQuestionId, or a matching question with a null title all fall back to the
     * continue text.
     */
    private fun getQuestionTitle(choicesItem: ChoicesItem?): String {
        if (choicesItem?.targetQuestionId.equals("-1", ignoreCase = true)) {
            return context.getString(AppResources.string.submit_form)
        } else if (choicesItem?.targetQuestionId.equals("0", ignoreCase = true)) {
            return context.getString(AppResources.string.continue_to_next_question)
        }
        // The first question whose non-null logicQuestionId equals the choice's target wins.
        for (j in questionsList.indices) {
            if (questionsList[j].logicQuestionId != null && questionsList[j].logicQuestionId == choicesItem?.targetQuestionId) {
                return questionsList[j].title ?: context.getString(AppResources.string.continue_to_next_question)
            }
        }
        return context.getString(AppResources.string.continue_to_next_question)
    }


    override fun getItemCount(): Int {
        // Needs the selected question to have non-null choices.
        return questionsList[selectedIndex].choices!!.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val choiceItem = questionsList[selectedIndex].choices!![position]
        // Only questions after the selected one are offered as jump targets.
        val list = questionsList.subList(selectedIndex + 1, questionsList.size)
        holder.binding.textViewChoiceText.text = choiceItem.label.toString()
        holder.binding.textviewSelectedQuestion.text = getQuestionTitle(choiceItem)
        // Unlike the other type checks, this one is case-sensitive.
        if (questionsList[selectedIndex].type.equals("STAR_RATING_SCALE", ignoreCase = false)) {
            holder.binding.imageViewIcon.setBackgroundResource(AppResources.color.transparent)
            // Positions 0 to 4 map to one through five stars. A later position sets no icon.
            when (position) {
                0 -> {
                    holder.binding.imageViewIcon.setImageResource(AppResources.drawable.one_star)
                }

                1 -> {
                    holder.binding.imageViewIcon.setImageResource(AppResources.drawable.two_star)
                }

                2 -> {
                    holder.binding.imageViewIcon.setImageResource(AppResources.drawable.three_star)
                }

                3 -> {
                    holder.binding.imageViewIcon.setImageResource(AppResources.drawable.four_star)
                }

                4 -> {
                    holder.binding.imageViewIcon.setImageResource(AppResources.drawable.five_star)
                }
            }
            // The star images are wider than the default icon, so the width is set to wrap content
            // and layout is requested again.
            holder.binding.imageViewIcon.layoutParams.width =
                ViewGroup.LayoutParams.WRAP_CONTENT
            holder.binding.imageViewIcon.requestLayout()
        } else if (questionsList[selectedIndex].type.equals("SMILEY", ignoreCase = true)) {
            when (position) {
                0 -> {
                    holder.binding.imageViewIcon.setBackgroundResource(AppResources.drawable.ic_emoji_wrost)
                }

                1 -> {
                    holder.binding.imageViewIcon.setBackgroundResource(AppResources.drawable.ic_emoji_dislike)
                }

                2 -> {
                    holder.binding.imageViewIcon.setBackgroundResource(AppResources.drawable.ic_emoji_neural)
                }

                3 -> {
                    holder.binding.imageViewIcon.setBackgroundResource(AppResources.drawable.ic_emoji_like)
                }

                4 -> {
                    holder.binding.imageViewIcon.setBackgroundResource(AppResources.drawable.ic_emoji_best)
                }
            }
        } else if (questionsList[selectedIndex].type.equals(
                "PICTURE_QUESTION",
                ignoreCase = true
            )
        ) {
            holder.binding.imageViewIcon.setBackgroundResource(AppResources.drawable.ic_radio_button)
            // Picture choices show their imageUrl instead of the label text.
            holder.binding.textViewChoiceText.visibility = View.GONE
            holder.binding.imagePictureQT.visibility = View.VISIBLE
            Picasso.get().load(choiceItem.imageUrl).into(holder.binding.imagePictureQT)
        } else {
            holder.binding.imageViewIcon.setImageResource(
                CommonUtils.getQuestionIcon(
                    questionsList[selectedIndex].type
                )
            )
        }
        holder.binding.questionSelection.setOnClickListener {
            val logicJumpDialog = AlertDialog.Builder(context)
            val selectionDialogBinding = SimpleRecylcerviewInflateBinding.inflate(LayoutInflater.from(context))
            logicJumpDialog.setView(selectionDialogBinding.root)
            val alertDialog = logicJumpDialog.create()
            selectionDialogBinding.recyclerView.layoutManager =
                (LinearLayoutManager(context))
            val listener: IndividualAnalyzeInterface = object : IndividualAnalyzeInterface {
                override fun onItemClicked(id: String) {
                    // adapterPosition is read when the pick happens, not when the row was bound,
                    // so the current row's choice is updated.
                    questionsList[selectedIndex].choices!![holder.adapterPosition].targetQuestionId =
                        id
                    // Any chosen jump also marks the question as logic-enabled and required, and
                    // turns off the "others" option.
                    questionsList[selectedIndex].isLogicEnabled = true
                    questionsList[selectedIndex].isRequired = true
                    questionsList[selectedIndex].isOthersAllowed = false
                    // Every row is rebound, so the new target title is shown from
                    // getQuestionTitle.
                    notifyDataSetChanged()
                    alertDialog.dismiss()
                }
            }
            // The question subList and numberedList come from the same range, so each candidate
            // question is shown with its own number.
            val logicJumpQuestionSelectionAdapter = LogicJumpQuestionSelectionAdapter(context, list, selectedIndex, listener,numberedList)
            selectionDialogBinding.recyclerView.adapter = (logicJumpQuestionSelectionAdapter)
            alertDialog.show()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = LogicJumpInflateBinding.inflate(LayoutInflater.from(context),parent,false)
        return ViewHolder(binding)
    }

    class ViewHolder(val binding: LogicJumpInflateBinding) : RecyclerView.ViewHolder(binding.root)
}
