/*
 * Builds the list of targets for a logic jump: two fixed rows, "continue to next question" and
 * "submit form", followed by one row per entry of questionsList. Each tap reports a string to
 * IndividualAnalyzeInterface.onItemClicked: "0" for continue, "-1" for submit, or the tapped
 * question's logicQuestionId, which is created and stored on the question if it is still null.
 * Section entries show a section icon in place of a number. Other entries show the number at the
 * same index of numberedList, which must line up with questionsList.
 */
package com.torrafen.refactor.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.torrafen.R
import com.torrafen.databinding.QuestionSelectionInflateBinding
import com.torrafen.refactor.models.dbmodels.Questions
import com.torrafen.refactor.utils.CommonUtils
import com.torrafen.kotlin_migration.views.interfaces.IndividualAnalyzeInterface
import org.json.JSONException

class LogicJumpQuestionSelectionAdapter(
    val context: Context,
    var questionsList: List<Questions>,
    var selectedIndex: Int,
    private val individualAnalyzeInterface: IndividualAnalyzeInterface,
    private val numberedList: List<Int>
) :
    RecyclerView.Adapter<LogicJumpQuestionSelectionAdapter.ViewHolder>() {

    /**
     * Ascending indices into questionsList whose type is exactly "SECTION". It is filled only in
     * init, so it reflects questionsList as it was at construction.
     */
    private var sectionCountList = ArrayList<Int>()


    init {
        sectionCountList = getSectionIndexList()
    }


    class ViewHolder(val binding: QuestionSelectionInflateBinding) :
        RecyclerView.ViewHolder(binding.root)

    private fun getSectionCount(position: Int): Int {
        var count = 0
        for (i in 0 until sectionCountList.size) {
            if (position > sectionCountList[i]) {
                count++
            }
        }
        return count
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = QuestionSelectionInflateBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        return ViewHolder(binding)
    }


    /**
     * Walks questionsList once in order and collects each index whose type equals "SECTION" with a
     * case-sensitive match. For example, the types [TEXT, SECTION, TEXT, SECTION] give [1, 3]. An
     * empty list gives an empty result.
     */
    private fun getSectionIndexList(): ArrayList<Int> {
        val sectionList = ArrayList<Int>()
        try {
            for (i in 0 until questionsList.size) {
                if (questionsList[i].type == "SECTION") {
                    sectionList.add(i)
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return sectionList
    }



    /**
     * Two rows are added for the fixed continue and submit entries ahead of the questions, so an
     * empty questionsList still shows 2 rows.
     */
    override fun getItemCount(): Int {
        return questionsList.size + 2
    }

    /**
     * Adapter position p of 2 or more maps to questionsList[p - 2]; for example, position 2 shows
     * the first question and position 5 shows the fourth.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // there will be a continue to next and a submit form button static.
        when (position) {
            // The continue row hides the number and reports the fixed id "0".
            0 -> {
                holder.binding.textViewChoiceNumber.visibility = View.GONE
                holder.binding.imageViewIcon.visibility = View.VISIBLE
                holder.binding.imageViewIcon.setImageResource(R.drawable.go_back_round_icon)
                holder.binding.textViewChoiceText.text =
                    context.getString(R.string.continue_to_next_question)
                holder.binding.root.setOnClickListener {
                    individualAnalyzeInterface.onItemClicked("0")
                }
            }
            // The submit row reports the fixed id "-1", which keeps it apart from continue and
            // from the generated question ids.
            1 -> {
                holder.binding.textViewChoiceNumber.visibility = View.GONE
                holder.binding.imageViewIcon.visibility = View.VISIBLE
                holder.binding.imageViewIcon.setImageResource(R.drawable.ic_action_done)
                holder.binding.textViewChoiceText.text = context.getString(R.string.submit_form)
                holder.binding.root.setOnClickListener {
                    individualAnalyzeInterface.onItemClicked("-1")
                }
            }
            else -> {
                holder.binding.textViewChoiceNumber.isVisible = true
                holder.binding.textViewChoiceText.text = questionsList[position - 2].title

                // change style for section
                if (questionsList[position - 2].type.equals("SECTION", ignoreCase = true)) {
                    holder.binding.imageViewIcon.isVisible = true
                    holder.binding.imageViewIcon.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_section
                        )
                    )
                    // Sections are marked only by the icon, so the number view is hidden again
                    // after being shown above.
                    holder.binding.textViewChoiceNumber.isVisible = false
                } else {
                    holder.binding.imageViewIcon.isVisible = false
                    holder.binding.textViewChoiceNumber.isVisible = true
                    // numberedList is read at the same index as questionsList. For position 5,
                    // numberedList[3] is shown with a trailing period, for example "4." when that
                    // entry is 4.
                    holder.binding.textViewChoiceNumber.text =
                        numberedList[position - 2].toString() + "."
                }

                // The listener captures the position from this bind, so it addresses the question
                // that was shown when the row was last bound.
                holder.binding.root.setOnClickListener {
                    // A missing id is generated once and written back onto the question object, so
                    // repeated taps on the same question report the same id.
                    if (questionsList[position - 2].logicQuestionId == null) {
                        questionsList[position - 2].logicQuestionId = CommonUtils.generateRandomString(6)
                    }
                    individualAnalyzeInterface.onItemClicked(questionsList[position - 2].logicQuestionId!!)
                }
            }
        }


    }

}
