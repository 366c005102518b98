package com.torrafen.refactor.views.builder.formBuilder.questionCard

import android.view.View
import android.view.View.OnFocusChangeListener
import android.view.ViewGroup.LayoutParams
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.addTextChangedListener
import androidx.viewbinding.ViewBinding
import com.squareup.picasso.Picasso
import com.torrafen.R
import com.torrafen.databinding.LayoutInflateTorraFenFormItemOptionsBinding
import com.torrafen.databinding.LayoutInflateTorraFenFormSubItemOptionsBinding
import com.torrafen.refactor.models.dbmodels.ChoicesItem
import com.torrafen.refactor.models.dbmodels.Questions
import com.torrafen.refactor.utils.CommonUtils
import com.torrafen.refactor.utils.FirebaseUtils
import com.torrafen.refactor.utils.RoundedCornersTransformation
import com.torrafen.refactor.views.interfaces.DeleteImageInterface
import com.torrafen.refactor.views.interfaces.ImageSelectionInterface
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FormQuestionCard : Hilt_FormQuestionCard(), DeleteImageInterface {

    private lateinit var optionAutoCompleteAdapter: ArrayAdapter<String>
    /**
     * Null or -1 means new option rows are appended at the end; otherwise they go right after the
     * row at this index.
     */
    private var insertQuestionIndex: Int? = null
    private lateinit var itemBinding: ViewBinding
    lateinit var questionObject: Questions
    private var responseCount: Int = 0

    /**
     * Builds one option row for choiceItem and adds it to the option container. choiceItem must
     * already be in questionObject.choices, because its position there picks the star or emoji
     * icon and the insert point for new rows. defaultDrawable is the icon for types without a
     * fixed icon, and showKeyBoard focuses the new row's text field.
     */
    private fun createNewOptionV2(choiceItem: ChoicesItem, defaultDrawable: Int, showKeyBoard: Boolean = false) {
        val binding = itemBinding as LayoutInflateTorraFenFormItemOptionsBinding
        binding.containerMultipleChoiceOption.setContainerScrollView(binding.scrollViewFormBuilder)

        val optionBinding = LayoutInflateTorraFenFormSubItemOptionsBinding.inflate(layoutInflater, null, false)
        // Each row is tagged with its creation time in milliseconds, as a string.
        optionBinding.root.setTag(R.id.DYNAMIC_OPTION_ID, System.currentTimeMillis().toString())

        // Add view
        if (questionObject.type.equals("SMILEY", ignoreCase = true)) {
            binding.containerMultipleChoiceOption.addView(optionBinding.root)
            optionBinding.dragHandleIcon.visibility = View.GONE
        } else if (questionObject.type.equals("STAR_RATING_SCALE", ignoreCase = true)) {
            binding.containerMultipleChoiceOption.addView(optionBinding.root)
            optionBinding.dragHandleIcon.visibility = View.GONE
        } else if (questionObject.type.equals("AGREEMENT", ignoreCase = true)) {
            binding.containerMultipleChoiceOption.addView(optionBinding.root)
            optionBinding.dragHandleIcon.visibility = View.GONE
        } else {
            optionBinding.dragHandleIcon.visibility = View.VISIBLE
            if (insertQuestionIndex == null || insertQuestionIndex == -1) {
                binding.containerMultipleChoiceOption.addDragView(optionBinding.root, optionBinding.dragHandle)
            } else {
                try {
                    // An index of 2 places the new row at position 3, directly below the row at
                    // index 2.
                    binding.containerMultipleChoiceOption.addDragViewAtIndex(optionBinding.root, insertQuestionIndex?.plus(1)!!, optionBinding.dragHandle)
                } catch (e: Exception) {
                }
            }
        }

        if (showKeyBoard) {
            // Open key-board automatically
            optionBinding.edtFormItemMultipleChoiceOption.requestFocus()
            CommonUtils.showSoftKeyboard(optionBinding.edtFormItemMultipleChoiceOption, this)
        }

        setInsertQuestionIndex()

        // Option binding
        if (questionObject.type == "STAR_RATING_SCALE" || questionObject.type == "SMILEY" || questionObject.type == "RANKING_CHOICE" || questionObject.type == "AGREEMENT") {
            if (choiceItem.imageAttachment != null) {
                if (choiceItem.imageAttachment?.isNotEmpty() == true) {
                    optionBinding.textImageAttachment.setText(choiceItem.imageAttachment)
                }
            }
        } else {
            if (questionObject.type != "DROPDOWN_CHOICE") {
                optionBinding.attachedImageContainer.visibility = View.GONE
                optionBinding.imageAttachment.visibility = View.VISIBLE
                if (choiceItem.imageAttachment?.isNotEmpty() == true) {
                    // The rounded image is loaded twice, once into the larger preview (radius 14)
                    // and once into the small thumbnail (radius 8).
                    Picasso.get().load(choiceItem.imageAttachment).transform(RoundedCornersTransformation(14)).placeholder(R.drawable.loading).into(optionBinding.attachedImage)
                    Picasso.get().load(choiceItem.imageAttachment).transform(RoundedCornersTransformation(8)).placeholder(R.drawable.loading).into(optionBinding.imageAttachment)
                } else {
                    optionBinding.imageAttachment.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_action_image))
                }

                optionBinding.imgRemoveAttachment.setOnClickListener {
                    clearOptionAttachment(optionBinding, this@FormQuestionCard, choiceItem, it)
                }

                val imageSelectionInterface = object : ImageSelectionInterface {
                    override fun onImageSelected(imageUrl: String) {
                        choiceItem.imageAttachment = imageUrl
                        optionBinding.attachedImageContainer.visibility = View.VISIBLE
                        optionBinding.imageAttachment.visibility = View.GONE
                        Picasso.get().load(imageUrl).transform(RoundedCornersTransformation(14)).placeholder(R.drawable.loading).into(optionBinding.attachedImage)
                    }
                }

                optionBinding.imageAttachment.setOnClickListener {
                    openImageSelectionFromLabel(
                        optionBinding,
                        this@FormQuestionCard,
                        imageSelectionInterface,
                        it
                    )
                }
            }

            optionBinding.edtFormItemMultipleChoiceOption.onFocusChangeListener = OnFocusChangeListener { view, hasFocus ->
                onOptionFocusChanged(this@FormQuestionCard, choiceItem, optionBinding, view, hasFocus)
            }
        }

        // Set option data
        optionBinding.logicQuestionId.setText(choiceItem.targetQuestionId)
        optionBinding.edtFormItemMultipleChoiceOption.setText(choiceItem.label)
        // The listener is attached after setText, so loading the stored label does not write it
        // back into choiceItem.
        optionBinding.edtFormItemMultipleChoiceOption.addTextChangedListener { choiceItem.label = it.toString() }

        optionBinding.edtFormItemMultipleChoiceOption.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_GO) {
                if (questionObject.type == "STAR_RATING_SCALE" || questionObject.type == "SMILEY" || questionObject.type == "AGREEMENT") {
                    // Do nothing
                } else {
                    // At the ranking limit the action is still consumed and no option is added.
                    if (rankingQTLimitReached()) {
                        return@setOnEditorActionListener true
                    }
                    // The new choice goes into the model before createNewOptionV2 runs, since that
                    // call reads the choice's position for its icon. indexOf gives -1 for a
                    // missing item, so the insert then lands at index 0.
                    val position = questionObject.choices.indexOf(choiceItem)
                    val newChoice = ChoicesItem()
                    questionObject.choices.add(position + 1, newChoice)
                    createNewOptionV2(newChoice, defaultDrawable, true)
                }
                // Returning true consumes the GO action, including for the fixed scale types, so
                // the keyboard does not act on it.
                return@setOnEditorActionListener true
            }
            false
        }

        if (questionObject.type == "STAR_RATING_SCALE") {
            // Do nothing
            optionBinding.imgFormItemMultipleChoiceOptionDelete.visibility = View.GONE
        } else if (questionObject.type == "SMILEY") {
            optionBinding.imgFormItemMultipleChoiceOptionDelete.visibility = View.GONE
            // Do nothing
        } else if (questionObject.type == "AGREEMENT") {
            optionBinding.imgFormItemMultipleChoiceOptionDelete.visibility = View.GONE
            // Do nothing
        } else {
            // Only types with editable option lists get the suggestion adapter, so smart options
            // can only be picked there.
            optionBinding.edtFormItemMultipleChoiceOption.setAdapter(optionAutoCompleteAdapter)
        }

        optionBinding.edtFormItemMultipleChoiceOption.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
            onSmartOptionSelected(this@FormQuestionCard, choiceItem, defaultDrawable, binding, optionBinding, parent, view, position, id)
        }

        // This is the choice's position in the model. For example, the third choice has index 2
        // and gets the third star or emoji icon.
        val index = questionObject.choices.indexOf(choiceItem)
        if (questionObject.type == "STAR_RATING_SCALE") {
            optionBinding.imgFormItemMultipleChoiceOptionIcon.setBackgroundResource(R.color.transparent)
            optionBinding.imgFormItemMultipleChoiceOptionIcon.setImageResource(CommonUtils.getStarOptionIcon(index))
            // Star icons keep their own width instead of the layout's fixed width; requestLayout
            // applies the change.
            optionBinding.imgFormItemMultipleChoiceOptionIcon.layoutParams.width = LayoutParams.WRAP_CONTENT
            optionBinding.imgFormItemMultipleChoiceOptionIcon.requestLayout()
        } else if (questionObject.type.equals("SMILEY", ignoreCase = true)) {
            optionBinding.imgFormItemMultipleChoiceOptionIcon.setImageResource(CommonUtils.getEmojiOptionIcon(index))
        } else if (questionObject.type.equals("RANKING_CHOICE", ignoreCase = true)) {
            // Hide Icon
            optionBinding.imgFormItemMultipleChoiceOptionIcon.visibility = View.GONE
        } else if (questionObject.type.equals("AGREEMENT", ignoreCase = true)) {
            optionBinding.imgFormItemMultipleChoiceOptionIcon.setBackgroundResource(R.drawable.ic_check_circle_fill)
        } else {
            optionBinding.imgFormItemMultipleChoiceOptionIcon.setBackgroundResource(defaultDrawable)
        }
        // Drag drop feature
        dragAndDropFeature(this.questionObject.choices)

        changeShuffleOptionUI()

        optionBinding.imgFormItemMultipleChoiceOptionDelete.setOnClickListener {
            onDeleteOptionClicked(choiceItem, this@FormQuestionCard, binding, optionBinding, it)
        }
    }

    private fun clearOptionAttachment(binding: LayoutInflateTorraFenFormSubItemOptionsBinding, card: FormQuestionCard, item: ChoicesItem, view: View) {
        binding.imageAttachment.setImageDrawable(ContextCompat.getDrawable(card, R.drawable.ic_action_image))
        binding.attachedImageContainer.visibility = View.GONE
        binding.imageAttachment.visibility = View.VISIBLE
        // The attachment is set to null, not to an empty string, because onOptionFocusChanged
        // checks for null to decide which image to show.
        item.imageAttachment = null
    }

    private fun openImageSelectionFromLabel(binding: LayoutInflateTorraFenFormSubItemOptionsBinding, card: FormQuestionCard, o: ImageSelectionInterface, view: View) {
        // Focus moves to this option first, which triggers onOptionFocusChanged and updates the
        // insert index before the dialog opens.
        binding.edtFormItemMultipleChoiceOption.requestFocus()
        card.showImageSelectionDialog(o)
    }

    /**
     * A focused option with an attachment shows the full preview. An unfocused option shows only
     * the thumbnail, or the placeholder icon when there is no attachment.
     */
    private fun onOptionFocusChanged(card: FormQuestionCard, item: ChoicesItem, subBinding: LayoutInflateTorraFenFormSubItemOptionsBinding, view: View, hasFocus: Boolean) {
        if (hasFocus) card.setInsertQuestionIndex()
        if (card.questionObject.type != "DROPDOWN_CHOICE") {
            if (hasFocus) {
                if (item.imageAttachment != null) {
                    subBinding.attachedImageContainer.visibility = View.VISIBLE
                    subBinding.imageAttachment.visibility = View.GONE
                } else {
                    subBinding.attachedImageContainer.visibility = View.GONE
                    subBinding.imageAttachment.visibility = View.VISIBLE
                }
            } else {
                subBinding.attachedImageContainer.visibility = View.GONE
                subBinding.imageAttachment.visibility = View.VISIBLE
                if (item.imageAttachment != null) {
                    Picasso.get().load(item.imageAttachment).transform(RoundedCornersTransformation(8)).placeholder(R.drawable.loading).into(subBinding.imageAttachment)
                } else {
                    subBinding.imageAttachment.setImageDrawable(ContextCompat.getDrawable(card, R.drawable.ic_action_image))
                }
            }
        }
    }

    private fun onSmartOptionSelected(card: FormQuestionCard, item: ChoicesItem, optionIcon: Int, binding: LayoutInflateTorraFenFormItemOptionsBinding, subBinding: LayoutInflateTorraFenFormSubItemOptionsBinding, view: AdapterView<*>, selectedView: View, position: Int, id: Long) {
        val subOptions = card.getOptionDataStorage().optionWordList[CommonUtils.getSelectedOptionKeywordPosition((selectedView as TextView).text.toString())]

        val position2 = card.questionObject.choices.indexOf(item)
        // New choices start right after the selected item. If the item is at 2, the suggestions go
        // to 3, 4, 5, then shift to 2, 3, 4 once the item is removed.
        var index = position2 + 1

        FirebaseUtils.logEvent(card, "used_smart_option")
        subOptions.forEach { it ->
            if (card.rankingQTLimitReached()) return
            val newChoice = ChoicesItem()
            newChoice.label = it
            card.questionObject.choices.add(index, newChoice)
            card.createNewOptionV2(newChoice, optionIcon, true)
            index++
        }
        // Remove current view and model
        binding.containerMultipleChoiceOption.removeView(subBinding.root)
        card.questionObject.choices.remove(item)
        CommonUtils.hideSoftKeyboard(selectedView, card)
        card.setInsertQuestionIndex()
    }

    private fun onDeleteOptionClicked(item: ChoicesItem, card: FormQuestionCard, binding: LayoutInflateTorraFenFormItemOptionsBinding, subBinding: LayoutInflateTorraFenFormSubItemOptionsBinding, view: View) {
        // Confirmation is asked only when the option has an id and the form already has responses;
        // otherwise the option is deleted at once.
        if (item.id != null && card.responseCount > 0) {
            card.showDeleteOptionDialog {
                card.deleteOption(item, binding, subBinding)
            }
        } else {
            card.deleteOption(item, binding, subBinding)
        }
    }

}
