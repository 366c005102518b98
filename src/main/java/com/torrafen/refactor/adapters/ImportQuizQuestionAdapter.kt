/*
 * Shows quiz questions that can be imported, one row per question, each with its number, type
 * icon, correct answer or option count, and a selection checkbox. The caller supplies the selected
 * ids through updateLongPressSelectionData, and each row's checked state is read from that list. A
 * checkbox change goes through handleCheckChange, which reports it to the long-press listener.
 * Checking a FILE_UPLOAD question is first limited by canAddFUP unless SubscriptionUtils allows an
 * unlimited number. Taps on the card or on the options button go to the click listener.
 */
package com.torrafen.refactor.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.torrafen.AppResources
import com.torrafen.databinding.QuizQuestionImportListItemBinding
import com.torrafen.refactor.models.dbmodels.QuizQuestions
import com.torrafen.refactor.models.utilsModels.QuizDataHolder
import com.torrafen.refactor.utils.CommonUtils
import com.torrafen.refactor.utils.QuizUtils
import com.torrafen.refactor.utils.RoundedCornersTransformation
import com.torrafen.refactor.utils.SubscriptionUtils
import com.torrafen.refactor.views.interfaces.IRecyclerViewListenerKotlin
import com.torrafen.refactor.views.interfaces.IRecyclerViewLongPressItemListenerKotlin

class ImportQuizQuestionAdapter(private var questionsItemList: List<QuizQuestions>, private val longPressItemListenerKotlin: IRecyclerViewLongPressItemListenerKotlin, private val itemClickListener: IRecyclerViewListenerKotlin, private val activity: Activity) : RecyclerView.Adapter<ImportQuizQuestionAdapter.ViewHolder>() {
    /**
     * Ids of the currently selected questions. It is replaced only by updateLongPressSelectionData
     * and is read both for the checkbox state and for the FILE_UPLOAD count.
     */
    private var selectedQuestionList : List<String> = ArrayList()
    private fun setChoiceUI(holder: ViewHolder, questionObject: QuizQuestions){
        // Free-entry answer types: their correct answer is shown as plain text and there is no
        // options button.
        val choiceArray: MutableList<String?> = ArrayList()
        choiceArray.add("SHORT_TEXT")
        choiceArray.add("LONG_TEXT")
        choiceArray.add("EMAIL")
        choiceArray.add("NUMBER")
        choiceArray.add("DATE")
        choiceArray.add("TIME")
        if(choiceArray.contains(questionObject.type)){
            holder.binding.btnFormItemShowOption.visibility = View.GONE
            holder.binding.txtQuizCorrectAnswerSelected.text = questionObject.correctAnswer.toString()
        }else if(questionObject.type == "FILE_UPLOAD"){
            // A file upload has no correct answer, so the title, the answer text and the options
            // button are all hidden.
            holder.binding.btnFormItemShowOption.visibility = View.GONE
            holder.binding.txtQuizCorrectAnswerTitle.visibility = View.GONE
            holder.binding.txtQuizCorrectAnswerSelected.visibility = View.GONE
            holder.binding.txtQuizCorrectAnswerSelected.text = ""
        }else{
            if (questionObject.type == "PICTURE_QUESTION") {
                // The safe call means a question with null choices shows the count as "null"
                // rather than throwing.
                holder.binding.btnFormItemShowOption.text = holder.binding.root.context.getString(AppResources.string.show_options) + " (" + questionObject.choices?.size + ")"
                holder.binding.btnFormItemShowOption.visibility = View.VISIBLE
                holder.binding.txtQuizCorrectAnswerSelected.visibility = View.GONE
            } else {
                // Every other choice-based type must have non-null choices, or this line throws.
                holder.binding.btnFormItemShowOption.text = holder.binding.root.context.getString(AppResources.string.show_options) + " (" + questionObject.choices!!.size + ")"
                holder.binding.btnFormItemShowOption.visibility = View.VISIBLE
                val correctANS = QuizUtils.getCorrectAnswerText(questionObject.choices!!)
                holder.binding.txtQuizCorrectAnswerSelected.text = correctANS
                // Exact-case "PICTURE_QUESTION" was already handled above, so this branch is
                // reached only by other spellings such as "picture_question".
                if (questionObject.type.equals("PICTURE_QUESTION", ignoreCase = true)) {
                    holder.binding.txtQuizCorrectAnswerSelected.visibility = View.GONE
                    holder.binding.quizCorrectAnswerImage.visibility = View.VISIBLE
                    // For picture questions, correctAnswer holds an image location that Picasso
                    // loads, with rounded corners and a loading placeholder.
                    Picasso.get().load(questionObject.correctAnswer).transform(
                            RoundedCornersTransformation(8)).fit().centerCrop()
                            .placeholder(AppResources.drawable.loading).into(holder.binding.quizCorrectAnswerImage)
                } else {
                    holder.binding.txtQuizCorrectAnswerSelected.visibility = View.VISIBLE
                    holder.binding.quizCorrectAnswerImage.visibility = View.GONE
                }
            }
        }
    }

    private fun setTypeIcon(holder: ViewHolder, questionObject: QuizQuestions){
        holder.binding.imgFormItemIcon.setImageResource(CommonUtils.getQuestionIcon(questionObject.type))
        holder.binding.edtFormItemHint.hint = CommonUtils.getItemName(holder.binding.root.context, questionObject.type)
    }

    /**
     * Counts file-upload questions already in the quiz, matched case-insensitively, plus selected
     * rows here whose type is exactly "FILE_UPLOAD". For example, 2 in the quiz plus 1 selected
     * gives 3, which is still under the limit of 4 in handleCheckChange.
     */
    private fun canAddFUP(): Int {
        val quizInlineQuestions: MutableList<QuizQuestions> = ArrayList()
        for (i in QuizDataHolder.questionList) {
            if (i.type.equals("FILE_UPLOAD", ignoreCase = true)) {
                quizInlineQuestions.add(i)
            }
        }
        val selectedQuesList = questionsItemList.filter { i ->
            selectedQuestionList.contains(i.id)
        }
        val fileTypeQuestion = selectedQuesList.filter { i ->
            i.type == "FILE_UPLOAD"
        }
        return quizInlineQuestions.size+fileTypeQuestion.size
    }

    override fun getItemCount(): Int {
        return questionsItemList.size
    }

    fun updateList(questionList: List<QuizQuestions>) {
        this.questionsItemList = questionList
        notifyDataSetChanged()
    }

    /**
     * Does not call notify, so rows already on screen keep their checkbox state until they are
     * bound again.
     */
    fun updateLongPressSelectionData(selectedQuestionList:ArrayList<String>) {
        this.selectedQuestionList = selectedQuestionList
    }

    private fun handleCheckChange(questions:QuizQuestions,position: Int, holder: ViewHolder, isChecked: Boolean){
        if(isChecked) {
            // Only checking a file-upload question is limited; every uncheck and every other type
            // is reported directly.
            if (questions.type == "FILE_UPLOAD") {
                if (SubscriptionUtils.canAddUnlimitedFUP()) {
                    longPressItemListenerKotlin.onItemLongPressListener(position, holder.binding.root)
                }else{
                    // With the count at 4 or more, the box is reset and the premium sheet is shown
                    // instead of reporting the selection.
                    if(canAddFUP() < 4){
                        longPressItemListenerKotlin.onItemLongPressListener(position, holder.binding.root)
                    }else{
                        holder.binding.selectedCheckBox.isChecked=false
                        CommonUtils.premiumBottomSheetDialog(activity)
                    }
                }
            }else{
                longPressItemListenerKotlin.onItemLongPressListener(position, holder.binding.root)
            }
        }else{
            longPressItemListenerKotlin.onItemLongPressListener(position, holder.binding.root)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Holders are not reused, so each bind starts from a freshly inflated row without
        // visibility changes left over from another question.
        holder.setIsRecyclable(false)
        val questions = questionsItemList[position]
        // Displays a 1-based number, so position 0 is shown as "1. <title>".
        holder.binding.edtFormItemQuestionTitle.text = (position + 1).toString() + ". " + questions.title.toString()
        setChoiceUI(holder,questions)
        setTypeIcon(holder,questions)
        holder.binding.cardViewQuestionContainer.setOnClickListener { v ->
            itemClickListener.onItemClickListener(position, v)
        }
        // Passes the card view rather than the button, so the listener sees the same view for both
        // kinds of tap.
        holder.binding.btnFormItemShowOption.setOnClickListener {
            itemClickListener.onItemClickListener(position, holder.binding.cardViewQuestionContainer)
        }
        // This is set before the listener is attached, so on a new holder restoring the state does
        // not trigger handleCheckChange.
        holder.binding.selectedCheckBox.isChecked = selectedQuestionList.contains(questions.id)
        holder.binding.selectedCheckBox.setOnCheckedChangeListener { _, isChecked ->
            handleCheckChange(questions,position,holder,isChecked)
        }
        // The form title row is shown only when formTitle is non-null and non-empty.
        if (questions.formTitle != null && questions.formTitle!!.isNotEmpty()) {
            holder.binding.txtFormTitle.text = questions.formTitle.toString()
            holder.binding.txtFormTitle.visibility = View.VISIBLE
        } else {
            holder.binding.txtFormTitle.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = QuizQuestionImportListItemBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return ViewHolder(binding)
    }

    class ViewHolder(val binding: QuizQuestionImportListItemBinding) : RecyclerView.ViewHolder(binding.root)
}
