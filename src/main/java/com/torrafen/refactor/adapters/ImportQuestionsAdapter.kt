/*
 * Shows the questions that can be imported as numbered rows, each with its type icon, a button for
 * options or grid size, an optional source-form title and a selection checkbox. Question ids
 * listed in selectedQuestionList decide which checkboxes start checked. Ticking or unticking a box
 * is forwarded to the long-press listener. For a FILE_UPLOAD question, ticking is first checked
 * against SubscriptionUtils and FormUtils. If neither allows it, the tick is reverted and the
 * premium sheet opens. Clicks on the card and on the options button both go to the item-click
 * listener with the card view.
 */
package com.torrafen.refactor.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torrafen.AppResources
import com.torrafen.databinding.QuestionImportListItemBinding
import com.torrafen.refactor.models.dbmodels.Questions
import com.torrafen.refactor.models.utilsModels.FormDataHolder
import com.torrafen.refactor.utils.CommonUtils
import com.torrafen.refactor.utils.ExtensionUtils
import com.torrafen.refactor.utils.FormUtils
import com.torrafen.refactor.utils.SubscriptionUtils
import com.torrafen.refactor.views.interfaces.IRecyclerViewListenerKotlin
import com.torrafen.refactor.views.interfaces.IRecyclerViewLongPressItemListenerKotlin

class ImportQuestionsAdapter(private var questionsItemList: List<Questions>,
                             private var longPressItemListenerKotlin: IRecyclerViewLongPressItemListenerKotlin,
                             private var itemClickListener: IRecyclerViewListenerKotlin,
                             private var activity: Activity
) : RecyclerView.Adapter<ImportQuestionsAdapter.ViewHolder>() {

    class ViewHolder(val binding : QuestionImportListItemBinding) : RecyclerView.ViewHolder(binding.root)
    /**
     * Ids of currently selected questions; a row's checkbox is checked when its question id is in
     * this list.
     */
    private var selectedQuestionList: List<String> = ArrayList()

    /**
     * Text-entry, upload, date, time, slider and signature types hide the button; grid types show
     * a rows-by-columns count and every other type shows a choice count.
     */
    private fun setChoiceUI(holder: ViewHolder, questionObject: Questions) {
        when (questionObject.type) {
            "SHORT_TEXT", "LONG_TEXT", "EMAIL", "NUMBER", "FILE_UPLOAD",
            "DATE", "TIME", "SLIDER", "SIGNATURE_QUESTION" -> {
                holder.binding.btnFormItemShowOption.visibility = View.GONE
            }
            "MULTIPLE_CHOICE_GRID", "CHECKBOX_GRID" -> {
                // The label is set only when both rows and columns exist, e.g. 3 rows and 4
                // columns gives " (3 X 4)"; otherwise the button stays visible with its current
                // text.
                if (questionObject.rows.isNotEmpty() && questionObject.columns.isNotEmpty()) {
                    holder.binding.btnFormItemShowOption.text = holder.itemView.context.getString(
                        /* id = */ AppResources.string.show_rows_columns
                    ) + " (" + questionObject.rows.size.toString() + " X " + questionObject.columns.size + ")"
                }
                holder.binding.btnFormItemShowOption.visibility = View.VISIBLE
            }
            else -> {
                // Counts choices, e.g. 5 choices gives " (5)", including 0 when there are none.
                holder.binding.btnFormItemShowOption.text = holder.itemView.context.getString(
                    /* id = */ AppResources.string.show_options
                ) + " (" + questionObject.choices.size + ")"
                holder.binding.btnFormItemShowOption.visibility = View.VISIBLE
            }
        }
    }

    private fun setTypeIcon(holder: ViewHolder, questionObject: Questions) {
        // The icon and the hint text both come from the question type string.
        holder.binding.imgFormItemIcon.setImageResource(CommonUtils.getQuestionIcon(questionObject.type))
        holder.binding.edtFormItemHint.hint =
            CommonUtils.getItemName(holder.itemView.context, questionObject.type)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(QuestionImportListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ))
    }

    override fun getItemCount(): Int {
        return questionsItemList.size
    }

    fun updateList(questionList: List<Questions>) {
        questionsItemList = questionList
        notifyDataSetChanged()
    }

    /**
     * Only stores the new selection; no notify is called, so checkboxes show it on their next
     * bind.
     */
    fun updateLongPressSelectionData(selectedQuestionList: java.util.ArrayList<String>) {
        this.selectedQuestionList = selectedQuestionList
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Keeps this holder out of RecyclerView's reuse pool, so its checkbox and listeners are
        // not handed to another row.
        holder.setIsRecyclable(false)

        //Get question data from questionsItemList at current position of the adapter
        val questions = questionsItemList[position]

        //title of question
        holder.binding.edtFormItemQuestionTitle.setText(
            StringBuilder().append(position+1).append(". ").append(questions.title.toString())
        )

        setChoiceUI(holder, questions)
        setTypeIcon(holder, questions)

        //question item click listener
        holder.binding.cardViewQuestionContainer.setOnClickListener { view ->
            itemClickListener.onItemClickListener(position, view)
        }

        //show options item click listener
        holder.binding.btnFormItemShowOption.setOnClickListener {
            // Reports the card container rather than the button, so the listener gets the same
            // view as a card click.
            itemClickListener.onItemClickListener(position, holder.binding.cardViewQuestionContainer)
        }

        //selection checkbox and its click listener
        holder.binding.selectedCheckBox.isChecked =
            selectedQuestionList.contains(questions.id)
        // Both ticking and unticking call onItemLongPressListener with the same arguments; no
        // checked flag is passed on.
        holder.binding.selectedCheckBox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // file upload questions need a plan that allows adding them
                if (questions.type.equals("FILE_UPLOAD", false)) {
                    // With an unlimited file-upload allowance the tick is forwarded without
                    // counting existing questions.
                    if (SubscriptionUtils.canAddUnlimitedFUP()) {
                        longPressItemListenerKotlin.onItemLongPressListener(position, holder.binding.root)
                    } else if (FormUtils.canAddFUP(ExtensionUtils.toArrayList(FormDataHolder.questionList))) {
                        longPressItemListenerKotlin.onItemLongPressListener(position, holder.binding.root)
                    } else {
                        // When the file-upload question is not allowed, the tick is undone and the
                        // premium bottom sheet is shown instead.
                        holder.binding.selectedCheckBox.isChecked = false
                        CommonUtils.premiumBottomSheetDialog(activity)
                    }
                } else {
                    longPressItemListenerKotlin.onItemLongPressListener(position, holder.binding.root)
                }
            } else {
                // Unticking is always forwarded, whatever the question type.
                longPressItemListenerKotlin.onItemLongPressListener(position, holder.binding.root)
            }
        }

        //form title of the question, if it has one
        if (questions.formTitle != null && questions.formTitle!!.isNotEmpty()) {
            // The source-form title shows only when formTitle is non-null and non-empty; otherwise
            // the view is hidden.
            holder.binding.txtFormTitle.text = questions.formTitle.toString()
            holder.binding.txtFormTitle.visibility = View.VISIBLE
        } else {
            holder.binding.txtFormTitle.visibility = View.GONE
        }
    }
}
