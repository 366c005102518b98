package com.torrafen.refactor.views.builder.formBuilder.questionCard

import android.content.Intent
import android.net.Uri
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.torrafen.R
import com.torrafen.databinding.LayoutBottomSheetDialogForImageAttachmentBinding
import com.torrafen.databinding.LayoutInflateTorraFenFormAttachmentChooserBinding
import com.torrafen.databinding.LayoutInflateTorraFenFormItemSliderBinding
import com.torrafen.databinding.LayoutInflateTorraFenQuestionsCardEditorBinding
import com.torrafen.refactor.adapters.QuestionChangeListAdapter
import com.torrafen.refactor.models.dbmodels.Questions
import com.torrafen.refactor.models.utilsModels.PictureStyleModel
import com.torrafen.refactor.utils.CommonUtils
import com.torrafen.refactor.utils.ExtensionUtils
import com.torrafen.refactor.utils.FirebaseUtils
import com.torrafen.refactor.views.customViews.TorraFenEditTextView
import com.torrafen.refactor.views.customViews.TorraFenTextView
import com.torrafen.refactor.views.dialogs.PictureCardStyleDialog
import com.torrafen.refactor.views.dialogs.TorraFenImagesDialog
import com.torrafen.refactor.views.interfaces.AddNewImageInterface
import com.torrafen.refactor.views.interfaces.DeleteImageInterface
import com.torrafen.refactor.views.interfaces.ImageSelectionInterface
import com.torrafen.refactor.views.interfaces.PictureCardClickListeners
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FormQuestionCard : Hilt_FormQuestionCard(), DeleteImageInterface {

    lateinit var questionObject: Questions
    private lateinit var imageInterface: ImageSelectionInterface
    private lateinit var takePictureLauncher: ActivityResultLauncher<Uri>
    private lateinit var imageResultLauncher: ActivityResultLauncher<Intent>
    private var imageUri: Uri? = null
    private var imageSelectionDialog: TorraFenImagesDialog? = null
    private lateinit var layoutView: View
    private lateinit var itemBinding: ViewBinding


    private fun setUpSliderQT() {
        // This is a precondition: itemBinding must be the slider layout binding, or this cast
        // throws ClassCastException.
        val binding = itemBinding as LayoutInflateTorraFenFormItemSliderBinding
        // One filter array is shared by minimum and maximum. Steps gets no filter.
        val inputNumberFormats: Array<InputFilter> = arrayOf(CommonUtils.getNegativeNumbersInputFilter())

        binding.sliderMinimum.filters = inputNumberFormats
        binding.sliderMaximum.filters = inputNumberFormats

        // The saved values are written before any TextWatcher is attached, so this initial fill
        // does not write back into questionObject or trigger validation. Validation runs once
        // explicitly at the end instead.
        binding.sliderMinimum.setText(ExtensionUtils.getNonNull(questionObject.sliderMinimumValue).toString())
        binding.sliderMaximum.setText(ExtensionUtils.getNonNull(questionObject.sliderMaximumValue).toString())
        binding.sliderSteps.setText(ExtensionUtils.getNonNull(questionObject.sliderStepsValue).toString())

        // The labels are also filled before their watchers exist. If the watchers were attached
        // first, these setText calls would immediately reassign the same fields.
        binding.centerLabel.setText(questionObject.centerLabel)
        binding.rightLabel.setText(questionObject.endLabel)
        binding.leftLabel.setText(questionObject.startLabel)

        binding.centerLabel.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // no override action required here
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // no override action required here
            }

            override fun afterTextChanged(s: Editable?) {
                questionObject.centerLabel = s.toString()
            }
        })
        binding.rightLabel.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // no override action required here
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // no override action required here
            }

            override fun afterTextChanged(s: Editable?) {
                questionObject.endLabel = s.toString()
            }
        })
        binding.leftLabel.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // no override action required here
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // no override action required here
            }

            override fun afterTextChanged(s: Editable?) {
                questionObject.startLabel = s.toString()
            }
        })

        binding.sliderMinimum.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // no override action required here
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // no override action required here
            }

            override fun afterTextChanged(s: Editable?) {
                // An empty or non-numeric minimum is stored as 1 while the field is blank. On blur
                // the field is refilled with "0" (see the focus listener below), and that text
                // then parses to 0. So the stored minimum differs before and after focus leaves.
                questionObject.sliderMinimumValue = s.toString().toIntOrNull()?: 1
                sliderDataValidate()
            }
        })

        binding.sliderMaximum.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // no override action required here
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // no override action required here
            }

            override fun afterTextChanged(s: Editable?) {
                // A blank maximum is stored as 100, the same value the blur listener writes into
                // the field.
                questionObject.sliderMaximumValue = s.toString().toIntOrNull()?: 100
                sliderDataValidate()
            }
        })

        binding.sliderSteps.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // no override action required here
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // no override action required here
            }

            override fun afterTextChanged(s: Editable?) {
                // A blank or unparsable steps value is stored as 1, matching the "1" the focus
                // listener writes on blur.
                questionObject.sliderStepsValue = s.toString().toIntOrNull()?: 1
                sliderDataValidate()
            }
        })

        // set focus change listener
        binding.sliderSteps.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus && (binding.sliderSteps.text == null || binding.sliderSteps.text?.isEmpty() == true))
                // A steps field left empty on blur is refilled with "1", and the watcher then
                // stores 1.
                binding.sliderSteps.setText("1")
            else if (binding.sliderSteps.text.toString() == "0")
                // This "0" check is not guarded by hasFocus, so it also fires when the field gains
                // focus. Rewriting the text to "1" runs the steps watcher, which stores 1, so
                // steps never stays 0 after a focus change.
                binding.sliderSteps.setText("1")
        }
        binding.sliderMinimum.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus && (binding.sliderMinimum.text == null || binding.sliderMinimum.text?.isEmpty() == true))
                binding.sliderMinimum.setText("0")
        }

        binding.sliderMaximum.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus && (binding.sliderMaximum.text == null || binding.sliderMaximum.text?.isEmpty() == true))
                // A maximum field left empty on blur is refilled with "100".
                binding.sliderMaximum.setText("100")
        }

        sliderDataValidate()

    }
    /**
     * Sets up UI interactions for editing and displaying question description.
     * Handles transitions between viewing and editing modes.
     */
    private fun setupQuestionDescriptionUI(
        questionDescriptionTextView: TorraFenTextView,
        questionDescriptionEdittext: TorraFenEditTextView,
        descriptionTitle: TorraFenTextView,
    ) {
        // Case 1: Currently showing the TextView, need to switch to edit mode
        if (questionDescriptionEdittext.visibility == View.GONE) {
            // Show EditText
            questionDescriptionEdittext.visibility = View.VISIBLE

            // Pre-fill the text field with existing description
            questionDescriptionEdittext.setText(questionObject.description)

            // Position cursor at the end of text
            questionDescriptionEdittext.text?.length?.let {
                // Placing the selection at the text length puts the cursor after the last
                // character. For example, a 12-character description puts it at 12.
                questionDescriptionEdittext.setSelection(it)
            }

            questionDescriptionEdittext.requestFocus()
            // The EditText must already be visible and focused for the soft keyboard to attach to
            // it.
            CommonUtils.showSoftKeyboard(questionDescriptionEdittext, this)
            questionDescriptionTextView.visibility = View.GONE

            // update the title
            descriptionTitle.text = getString(R.string.description)
        }
        // Case 2: Currently in edit mode with empty text, reset to display mode
        else if (questionDescriptionEdittext.text?.isEmpty() == true) {
            // Set text to original description
            questionDescriptionTextView.text = questionObject.description

            // Hide keyboard and clear focus
            CommonUtils.hideSoftKeyboard(questionDescriptionEdittext, this)
            questionDescriptionEdittext.clearFocus()

            // Update visibility
            questionDescriptionTextView.visibility = View.GONE
            questionDescriptionEdittext.visibility = View.GONE

            // update the title
            descriptionTitle.text = getString(R.string.description)
        }
        // Case 3: Currently in edit mode with content, save and return to display mode
        else {
            // The model is updated first so that the TextView below shows exactly what was saved.
            questionObject.description = questionDescriptionEdittext.text.toString()
            // Save changes
            questionDescriptionTextView.text = questionObject.description

            // Hide keyboard and clear focus
            CommonUtils.hideSoftKeyboard(questionDescriptionEdittext, this)
            questionDescriptionEdittext.clearFocus()

            // Update visibility
            questionDescriptionTextView.visibility = View.VISIBLE
            questionDescriptionEdittext.visibility = View.GONE

            // update the title
            descriptionTitle.text = "${(getString(R.string.description))} :"
        }
    }
    fun showBottomSheetImageDialog() {
        val bottomSheetDialog = BottomSheetDialog(this, R.style.TransparentBottomSheetDialog)
        val attachmentItemBinding = LayoutBottomSheetDialogForImageAttachmentBinding.inflate(layoutInflater)
        bottomSheetDialog.setContentView(attachmentItemBinding.root)
        attachmentItemBinding.apply {
            btnAttachmentCamera.setOnClickListener {
                FirebaseUtils.logEvent(this@FormQuestionCard, "form_clicked_attachment_camera")
                // The target URI is kept in a field rather than a local, so it is still available
                // after this click handler returns and the camera result arrives.
                imageUri = CommonUtils.saveImageToStorage(this@FormQuestionCard)
                CommonUtils.openCamera(this@FormQuestionCard, takePictureLauncher, imageUri)
                bottomSheetDialog.dismiss()
            }
            btnAttachmentItemImage.setOnClickListener {
                FirebaseUtils.logEvent(this@FormQuestionCard, "form_clicked_attachment_image")
                CommonUtils.callImageChooserIntent(this@FormQuestionCard, imageResultLauncher)
                bottomSheetDialog.dismiss()
            }
        }
        bottomSheetDialog.show()
    }
    private fun showDeleteOptionDialog(deleteClicked: () -> Unit) {
        val dialogAttributes = PictureStyleModel()
        val dialog: PictureCardStyleDialog?
        dialogAttributes.apply {
            title = getString(R.string.delete)
            message = getString(R.string.delete_option_alert)
            positiveButtonText = getString(R.string.yes)
            negativeButtonText = getString(R.string.no)
            imageId = R.drawable.ic_delete_vector
        }
        // The dialog must exist before the listener is built, because both callbacks capture it to
        // dismiss it.
        dialog = PictureCardStyleDialog(this, dialogAttributes)
        dialogAttributes.pictureCardClickListener = object : PictureCardClickListeners {
            override fun onPositiveButtonClicked() {
                // The dialog is dismissed before the delete callback runs, so the callback never
                // runs behind an open dialog.
                dialog.dismiss()
                deleteClicked.invoke()
            }

            override fun onNegativeButtonClicked() {
                dialog.dismiss()
            }
        }
        dialog.show()
    }
    private fun showHideCenterLabel() {
        // findViewById can return null when the inflated layout has no centerLabel, hence the safe
        // calls.
        val centerLabel = layoutView.findViewById<TorraFenEditTextView>(R.id.centerLabel)
        // The center label is shown only for more than four choices. For example, 5 choices shows
        // it and 4 hides it.
        if (questionObject.choices.size > 4) {
            centerLabel?.visibility = View.VISIBLE
        } else {
            centerLabel?.visibility = View.GONE
        }
    }
    private fun showImageSelectionDialog(interfaceObject: ImageSelectionInterface) {
        // The chosen interface is stored so that later image callbacks can reach it after this
        // dialog is shown.
        imageInterface = interfaceObject
        val addInterface = object : AddNewImageInterface {
            override fun addNewImageClicked() {
                showBottomSheetImageDialog()
            }
        }
        // This activity is passed as the DeleteImageInterface, so deletions from the dialog come
        // back here.
        imageSelectionDialog = TorraFenImagesDialog(this, "IMAGE_CHOOSER_DIALOG", interfaceObject, addInterface, this)
        imageSelectionDialog?.show()
    }
    private fun showItemAttachmentAddOption() {
        // The keyboard is hidden first so it does not sit over the bottom sheet.
        CommonUtils.hideSoftKeyboard(binding.root, this)
        val attachmentBottomSheetDialog = BottomSheetDialog(this)
        val attachmentContentBinding = LayoutInflateTorraFenFormAttachmentChooserBinding.inflate(layoutInflater)
        attachmentBottomSheetDialog.setContentView(attachmentContentBinding.root)
        attachmentContentBinding.apply {
            btnAttachmentFormItemImage.setOnClickListener {
                FirebaseUtils.logEvent(this@FormQuestionCard, "form_clicked_attachment_image")
                createQuestionAttachment(it)
                attachmentBottomSheetDialog.dismiss()
            }
            btnAttachmentFormItemVideo.setOnClickListener {
                FirebaseUtils.logEvent(this@FormQuestionCard, "form_clicked_attachment_video")
                createQuestionAttachment(it)
                attachmentBottomSheetDialog.dismiss()
            }
            btnAttachmentFormItemWebsite.setOnClickListener {
                FirebaseUtils.logEvent(this@FormQuestionCard, "form_clicked_attachment_website")
                createQuestionAttachment(it)
                attachmentBottomSheetDialog.dismiss()
            }
        }
        attachmentBottomSheetDialog.show()
    }
    private fun showOptionsLimitDialog() {
        val attributes = PictureStyleModel()
        // The dialog is created before its attributes are filled in, and the listener is assigned
        // afterwards on the same attributes object. The negative callback captures the dialog, so
        // it must exist first.
        val dialog = PictureCardStyleDialog(this, attributes)

        attributes.apply {
            title = getString(R.string.options_limit_reached)
            imageId = R.drawable.ic_warning_white_vector
            message = getString(R.string.limit_reached_number_of_options)
            negativeButtonText = getString(R.string.ok)
        }
        attributes.pictureCardClickListener = object : PictureCardClickListeners {
            override fun onPositiveButtonClicked() {
                // no positive button text is set for this dialog
            }

            override fun onNegativeButtonClicked() {
                dialog.dismiss()
            }
        }
        dialog.show()
    }
    private fun showQuestionChangeDialog() {
        // Create the dialog builder and inflate the view
        val alertDialog = AlertDialog.Builder(this)
        val layoutBinding = LayoutInflateTorraFenQuestionsCardEditorBinding.inflate(layoutInflater)
        alertDialog.setView(layoutBinding.root)

        // Create the dialog object and get list element from binding
        val dialog = alertDialog.create()
        val listViewQuestions = layoutBinding.listViewInflateQuestionCardItems

        // Disable divider in list view
        listViewQuestions.dividerHeight = 0

        // Configure the question list based on current question type
        val currentQuestionCategory = CommonUtils.getQuestionCategory(questionObject.type ?: "")
        val adapter = when (currentQuestionCategory) {
            0 -> {
                QuestionChangeListAdapter(
                    this,
                    CommonUtils.getAllowedQuestionTypes("text", this),
                    CommonUtils.getAllowedQuestionIcon("text"),
                    CommonUtils.getAllowedQuestionDivider("text")
                )
            }

            1 -> {
                QuestionChangeListAdapter(
                    this,
                    CommonUtils.getAllowedQuestionTypes("choices", this),
                    CommonUtils.getAllowedQuestionIcon("choices"),
                    CommonUtils.getAllowedQuestionDivider("choices")
                )
            }

            2 -> {
                QuestionChangeListAdapter(
                    this,
                    CommonUtils.getAllowedQuestionTypes("GRID", this),
                    CommonUtils.getAllowedQuestionIcon("GRID"),
                    CommonUtils.getAllowedQuestionDivider("GRID")
                )
            }

            else -> return // Unknown question type
        }

        // Set adapter and handle item clicks
        listViewQuestions.adapter = adapter
        listViewQuestions.setOnItemClickListener { _, _, position, _ ->
            // Get the selected question type
            val selectedType = getSelectedQuestionType(currentQuestionCategory, position)
            val previousType = questionObject.type

            // Update question and views
            updateQuestionType(selectedType, previousType)
            addDefaultValuesForQuestion(previousType)
            createUIForQuestionCard()

            // previousType is recorded only on a real change. Picking the same type again keeps
            // whatever earlier previousType was stored.
            if (selectedType != previousType) questionObject.previousType = previousType

            // Dismiss dialog
            dialog.dismiss()
        }

        // Show the dialog
        dialog.show()
    }

}
