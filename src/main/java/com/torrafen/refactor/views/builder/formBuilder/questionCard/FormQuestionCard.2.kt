package com.torrafen.refactor.views.builder.formBuilder.questionCard

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.torrafen.R
import com.torrafen.databinding.LayoutInflateTorraFenFormItemGridBinding
import com.torrafen.refactor.models.dbmodels.ChoicesItem
import com.torrafen.refactor.models.dbmodels.Questions
import com.torrafen.refactor.views.customViews.LinearLayoutReorder
import com.torrafen.refactor.views.customViews.TorraFenTextView
import com.torrafen.refactor.views.interfaces.DeleteImageInterface
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FormQuestionCard : Hilt_FormQuestionCard(), DeleteImageInterface {
    private lateinit var itemBinding: ViewBinding
    private lateinit var layoutView: View
    private var optionContainer: LinearLayoutReorder? = null
    internal lateinit var questionObject: Questions
    /**
     * function to add choice to current list of options
     * @param pos is position where to add
     * @param choicesItem is object to be added
     */
    private fun addToList(pos: Int, choicesItem: ChoicesItem) {
        // pos must be within 0..size of choices, or the list insert throws.
        questionObject.choices.add(pos, choicesItem)
        // Inserting shifts which option is first or last, so the up/down buttons are refreshed.
        setUpDownButtonsUI()
    }
    /**
     * functionn to check and add labels if not added for all option type
     * Given label are Option for choice
     * label are Row for row in grid
     * label are Column for column in grid
     */
    private fun assignNameIfLabelEmpty() {
        // questionObject is lateinit, so reading it before assignment would throw; nothing is
        // labelled then.
        if (this::questionObject.isInitialized) questionObject.let { ques ->
            // case for choices options
            if (ques.type.equals("MULTIPLE_CHOICE", true)
                || ques.type.equals("CHECKBOX_CHOICE", true)
                || ques.type.equals("DROPDOWN_CHOICE", true)
                || ques.type.equals("RANKING_CHOICE", true)
                || ques.type.equals("AGREEMENT", true)
            ) {
                // Only null or empty labels are filled, numbered by list position from 1: an empty
                // third choice becomes the option string plus " 3". Labels already set are kept,
                // so numbers can skip.
                ques.choices.forEachIndexed { index, choicesItem ->
                    choicesItem.let { item ->
                        if (item.label.isNullOrEmpty()) {
                            item.label =
                                getString(R.string.option) + " " + (index + 1)
                        }
                    }
                }
            }
            // case for rows and columns
            if (ques.type.equals("CHECKBOX_GRID", true)
                || ques.type.equals("MULTIPLE_CHOICE_GRID", true)
            ) {
                // Rows and columns are numbered separately, each starting from 1.
                ques.rows.forEachIndexed { index, choicesItem ->
                    choicesItem.let { item ->
                        if (item.label.isNullOrEmpty()) {
                            item.label =
                                getString(R.string.row) + " " + (index + 1)
                        }
                    }
                }
                ques.columns.forEachIndexed { index, choicesItem ->
                    choicesItem.let { item ->
                        if (item.label.isNullOrEmpty()) {
                            item.label =
                                getString(R.string.column) + " " + (index + 1)
                        }
                    }
                }
            }
        }
    }
    /**
     * function to change logic icon and text color if logic is enabled or disabled
     */
    private fun changeLogicJumpUI() {
        questionObject?.let { question ->
            if (question.isLogicEnabled==true){
                // A null isLogicEnabled is treated the same as false.
                layoutView?.findViewById<ImageView>(R.id.image_logic)?.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary))
                layoutView?.findViewById<TorraFenTextView>(R.id.text_logic)?.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
            }else{
                layoutView?.findViewById<ImageView>(R.id.image_logic)?.setColorFilter(Color.parseColor("#8E8E8E"))
                layoutView?.findViewById<TorraFenTextView>(R.id.text_logic)?.setTextColor(Color.parseColor("#4D4D4D"))
            }
        }
    }
    /**
     * this function is use to change UI if shuffle option is enabled or disabled
     */
    internal fun changeShuffleOptionUI() {
        questionObject?.let { question ->
            if (question.isOptionsShuffled==true){
                // A null isOptionsShuffled is treated the same as false.
                layoutView?.findViewById<ImageView>(R.id.image_shuffle)?.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary))
                layoutView?.findViewById<TorraFenTextView>(R.id.text_shuffle)?.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
            }else{
                layoutView?.findViewById<ImageView>(R.id.image_shuffle)?.setColorFilter(Color.parseColor("#8E8E8E"))
                layoutView?.findViewById<TorraFenTextView>(R.id.text_shuffle)?.setTextColor(Color.parseColor("#4D4D4D"))
            }
        }
        //if the question has no options, shuffle and logic are turned off and greyed out
        questionObject?.let { ques ->
            if (if (ques.type.equals("PICTURE_QUESTION",false)) ques.choices.isEmpty()
                        else optionContainer?.childCount==0){
                // Picture questions count their choice data, other types count the option views
                // shown; with no container the card counts as having options. With none, shuffle
                // is also switched off in the question itself, not just greyed out.
                ques.isOptionsShuffled=false
                layoutView?.findViewById<ImageView>(R.id.image_shuffle)?.setColorFilter(Color.parseColor("#BDBDBD"))
                layoutView?.findViewById<TorraFenTextView>(R.id.text_shuffle)?.setTextColor(Color.parseColor("#BDBDBD"))
                layoutView?.findViewById<ImageView>(R.id.image_logic)?.setColorFilter(Color.parseColor("#BDBDBD"))
                layoutView?.findViewById<TorraFenTextView>(R.id.text_logic)?.setTextColor(Color.parseColor("#BDBDBD"))
            }
            else if (ques.isLogicEnabled==true){
               // Logic is on, so keep the primary color set by changeLogicJumpUI instead of
               // resetting it to grey.
               return
           }else{
                // Options exist again, so undo the lighter disabled grey left by an earlier empty
                // state.
                layoutView?.findViewById<ImageView>(R.id.image_logic)?.setColorFilter(Color.parseColor("#8E8E8E"))
                layoutView?.findViewById<TorraFenTextView>(R.id.text_logic)?.setTextColor(Color.parseColor("#4D4D4D"))
            }
        }
    }

    /**
     * function to create option view for grid Item
     */
    private fun createColumnGridOptions() {
        // click for add column action.
        (itemBinding as LayoutInflateTorraFenFormItemGridBinding).btnFormItemAddColumn.setOnClickListener {
            // At most 20 columns; a click at the limit only shows the dialog and adds nothing.
            if (questionObject.columns.size < 20) {
                ChoicesItem().let {
                    questionObject.columns.add(it)
                    // Only columns added by a click pass true; saved columns below use the
                    // default.
                    addGridColumnView(it, true)
                }
            }else{
                showOptionsLimitDialog()
            }
        }
        // add a view for each saved column
        if (questionObject.columns.isNotEmpty()) {
            questionObject.columns.forEach { choices ->
                addGridColumnView(choices)
            }
        }
    }

}
