package com.torrafen.refactor.views.builder.formBuilder.questionCard

import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.squareup.picasso.Picasso
import com.torrafen.R
import com.torrafen.databinding.LayoutInflateTorraFenFormItemLinearScaleBinding
import com.torrafen.databinding.LayoutInflateTorraFenFormItemSectionBinding
import com.torrafen.refactor.models.dbmodels.Attachment
import com.torrafen.refactor.models.dbmodels.ChoicesItem
import com.torrafen.refactor.models.dbmodels.Questions
import com.torrafen.refactor.utils.CommonUtils
import com.torrafen.refactor.utils.FirebaseUtils
import com.torrafen.refactor.utils.FormUtils
import com.torrafen.refactor.views.customViews.LinearLayoutReorder
import com.torrafen.refactor.views.customViews.TorraFenTextView
import com.torrafen.refactor.views.interfaces.DeleteImageInterface
import dagger.hilt.android.AndroidEntryPoint

/**
 * Editor card for one form item: binds questionObject to the inflated layout and writes edits
 * straight back into it from text listeners.
 */
@AndroidEntryPoint
class FormQuestionCard : Fragment(), DeleteImageInterface {

    // questionObject is a container object for all view data
    internal lateinit var questionObject: Questions

    // itemBinding is a reference to currently inflated view binding
    private lateinit var itemBinding: ViewBinding

    // layoutView is a reference to the base layout of the card
    private lateinit var layoutView: View

    /**
     * When this is zero, deleting the item skips the confirmation dialog.
     */
    private var responseCount = 0

    private var attachmentImage: ImageView? = null

    private var optionContainer: LinearLayoutReorder? = null

    /**
     * Null when there is no option container; -1 when no direct child of it has focus.
     */
    private var insertQuestionIndex: Int? = null


    /**
     * The container is only ever made visible here, never hidden, so a card without an attachment
     * keeps whatever visibility the layout gives it.
     */
    private fun setAttachmentUIElements() {
        // Setup view for imageUrl
        val attachment: Attachment? = questionObject.attachment
        // Image the attachment picture is loaded into; web links use their own preview view
        var targetImage = attachmentImage

        if (attachment != null) {
            layoutView.findViewById<View>(R.id.linear_layout_attachment_container).visibility = View.VISIBLE
        }

        if (attachment?.fileType == "WEBSITE") {
            attachmentImage?.visibility = View.GONE
            layoutView.findViewById<View>(R.id.img_form_item_attachment_video_icon).visibility = View.GONE
            layoutView.findViewById<View>(R.id.img_form_item_attachment_link).visibility = View.GONE
            targetImage = layoutView.findViewById<ImageView>(R.id.img_form_item_attachment_web_link_preview)
            targetImage.visibility = View.VISIBLE
        } else if (attachment?.fileType == "VIDEO") {
            attachmentImage?.visibility = View.VISIBLE
            layoutView.findViewById<View>(R.id.img_form_item_attachment_video_icon).visibility = View.VISIBLE
            layoutView.findViewById<View>(R.id.img_form_item_attachment_link).visibility = View.VISIBLE
            layoutView.findViewById<View>(R.id.img_form_item_attachment_web_link_preview).visibility = View.GONE
        }

        // With no image URL, the link icon goes on the web preview view, even when targetImage is
        // the main image.
        if (attachment?.imageUrl.isNullOrEmpty().not()) {
            Picasso.get().load(attachment?.imageUrl).placeholder(R.drawable.loading)
                .fit().centerCrop().into(targetImage)
        } else {
            layoutView.findViewById<ImageView>(R.id.img_form_item_attachment_web_link_preview)
                .setImageResource(R.drawable.ic_insert_link)
        }
        // Title and description are only touched when non-null, so a null value leaves the view's
        // existing text in place; the URL is always passed.
        if (attachment?.title != null) {
            CommonUtils.hideTextIfDataEmpty(
                layoutView.findViewById(R.id.txt_attachment_web_title),
                attachment?.title
            )
        }
        if (attachment?.description != null) {
            CommonUtils.hideTextIfDataEmpty(
                layoutView.findViewById(R.id.txt_attachment_web_description),
                attachment?.description
            )
        }
        CommonUtils.hideTextIfDataEmpty(
            layoutView.findViewById(R.id.txt_attachment_web_link),
            attachment?.url
        )
    }

    private fun setInsertQuestionIndex() {
        // indexOfChild returns -1 when focusedChild is null or is not a direct child of the
        // container.
        insertQuestionIndex = optionContainer?.indexOfChild(optionContainer?.focusedChild)
    }


    private fun setLinearScaleView() {

        (itemBinding as LayoutInflateTorraFenFormItemLinearScaleBinding).apply {
            val choices = questionObject.choices;
            // Text is set before the watchers are attached, so loading the saved labels does not
            // write back through the watchers.
            centerLabel.setText(questionObject.centerLabel)
            leftLabel.setText(questionObject.startLabel)
            rightLabel.setText(questionObject.endLabel)
            centerLabel.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    questionObject.centerLabel = s.toString()
                }
            })
            leftLabel.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    questionObject.startLabel = s.toString()
                }
            })
            rightLabel.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    questionObject.endLabel = s.toString()
                }
            })
            // The weight sum tracks the number of choices, for example 5 choices give a sum of 5,
            // and it is recomputed after every add or remove.
            linearDots.weightSum = choices.size.toFloat()
            linearText.weightSum = choices.size.toFloat()

            for (choicesItem in choices) {
                addInLinearView(choicesItem, null)
            }

            // Any choice labelled "0", at any position, marks the scale as starting at zero.
            if (questionObject.choices.firstOrNull { it.label == "0" } != null) {
                switchStartZero.isChecked = true
            } else {
                switchStartZero.isChecked = false
            }
            // The listener is attached after the initial isChecked assignment, so restoring the
            // saved state does not add or remove a choice.
            switchStartZero.setOnCheckedChangeListener { compoundButton, isStartZero ->
                // add the choices to list

                if (isStartZero) {
                    val newChoice = ChoicesItem().apply { label = "0" }
                    // The list is updated first, because the weight sums below are read from
                    // questionObject.choices after the change.
                    addToList(0, newChoice)
                    val choices = questionObject.choices
                    linearDots.weightSum = choices.size.toFloat()
                    linearText.weightSum = choices.size.toFloat()
                    addInLinearView(newChoice, 0)
                } else {
                    // Position 0 is removed from both the list and the view, matching where the
                    // zero choice is inserted above.
                    removeFromList(0)
                    val choices = questionObject.choices
                    linearDots.weightSum = choices.size.toFloat()
                    linearText.weightSum = choices.size.toFloat()
                    removerFromView(0)
                }
                showHideCenterLabel()
            }
            setUpDownButtonsUI()
        }
        showHideCenterLabel()
    }


    private fun setQuestionUIElements() {
        optionContainer =
            layoutView.findViewById<LinearLayoutReorder>(R.id.container_multiple_choice_option)
        layoutView.findViewById<View>(R.id.btn_delete_form_item).setOnClickListener {
            FirebaseUtils.logEvent(
                this@FormQuestionCard,
                "form_clicked_delete_question"
            )
            // Confirmation is only asked for a saved item, meaning one with a non-empty id, on a
            // form that already has responses.
            if (responseCount > 0 && questionObject.id.isNullOrEmpty().not()) {
                FormUtils.showItemDeleteAlert(this) {
                    customHandleOnBackPressed(true)
                }
            } else {
                customHandleOnBackPressed(true)
            }
        }
        setTitleAndDescription()
        requiredUI()
        // Not every layout has this icon, so the lookup can be null.
        if (layoutView.findViewById<ImageView>(R.id.img_form_item_icon) != null) {
            layoutView.findViewById<ImageView>(R.id.img_form_item_icon)
                ?.setImageResource(
                    CommonUtils.getQuestionIcon(
                        questionObject.type
                    )
                )
        }
        val hintText = layoutView.findViewById<TorraFenTextView>(R.id.edt_form_item_hint)
        // Choice, slider and unlisted types leave the hint as the layout defines it.
        when (questionObject.type) {

            "SHORT_TEXT" -> {
                hintText.hint = getString(R.string.short_answer)
            }
            "LONG_TEXT" -> {
                hintText.hint = getString(R.string.long_answer)
            }
            "EMAIL" -> {
                hintText.hint = getString(R.string.email)
            }
            "SIGNATURE_QUESTION" -> {
                hintText.hint = getString(R.string.signature)
            }
            "NUMBER" -> {
                hintText.hint = getString(R.string.number)
            }
            "DATE" -> {
                hintText.hint = getString(R.string.date_text)
            }
            "TIME" -> {
                hintText.hint = getString(R.string.time_text)
            }
            "SLIDER" -> {
                setUpSliderQT()
            }
            "LINEAR_SCALE" -> {
                hintText.hint = getString(R.string.linear_scale)
                setLinearScaleView()
            }
            "STAR_RATING_SCALE" -> {
                initChoiceQuestion()
            }
            "SMILEY" -> {
                initChoiceQuestion()
            }
            "AGREEMENT" -> {
                initChoiceQuestion()
            }
            "MULTIPLE_CHOICE", "DROPDOWN_CHOICE", "CHECKBOX_CHOICE" -> {
                initChoiceQuestion()
            }
            "MULTIPLE_CHOICE_GRID", "CHECKBOX_GRID" -> {
                if (questionObject.type == "CHECKBOX_GRID") {
                    hintText.hint = getString(R.string.checkbox_grid)
                } else if (questionObject.type == "MULTIPLE_CHOICE_GRID") {
                    hintText.hint = getString(R.string.multiple_choice_grid)
                }
                // Rows are built before columns.
                createRowGridOptions()
                createColumnGridOptions()

            }
            "RANKING_CHOICE" -> {
                initChoiceQuestion()
            }
            "FILE_UPLOAD" -> {
                hintText.hint = getString(R.string.file_upload)
            }
            "PICTURE_QUESTION" -> {
                hintText.hint = getString(R.string.picture_choice)
                setUpPictureQT()
            }
            else -> {

            }
        }
        // These run for every question type, after the type-specific setup.
        handleAttachmentEvents()
        initShuffleFeature()
        handleQuestionChangeEvent()
        logicJump()
    }


    private fun setSectionUIElements() {
        (itemBinding as LayoutInflateTorraFenFormItemSectionBinding).apply {
            //-------- SECTION TITLE -----------
            edtFormItemSectionTitle.setText(questionObject.title)
            // Places the cursor at the end of the text, or at 0 when the text is null.
            edtFormItemSectionTitle.setSelection(edtFormItemSectionTitle.text?.length ?: 0)
            edtFormItemSectionTitle.isFocusable = true
            edtFormItemSectionTitle.isFocusableInTouchMode = true
            edtFormItemSectionTitle.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    questionObject.title = s.toString()
                }
            })


            //-------- SECTION DESCRIPTION -----------
            edtFormItemSectionDescription.setText(questionObject.description)
            edtFormItemSectionDescription.clearFocus()
            edtFormItemSectionDescription.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    questionObject.description = s.toString()
                }
            })

            // After 500 ms focus moves to the root, so neither the title nor the description field
            // holds focus once the card has opened.
            Handler(Looper.getMainLooper()).postDelayed({
                root.requestFocus()
            }, 500)


            //<---------------- SECTION :  DELETE SECTION -------------->
            btnDeleteFormSection.setOnClickListener {
                // Same rule as for questions: confirm only when responses exist and the section
                // has been saved.
                if (responseCount > 0 && questionObject.id.isNullOrEmpty().not()) {
                    FormUtils.showItemDeleteAlert(this@FormQuestionCard) {
                        customHandleOnBackPressed(isDeleted = true)
                    }
                } else {
                    customHandleOnBackPressed(isDeleted = true)
                }

            }
        }
    }
}
