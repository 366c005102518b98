/*
 * Picks its question out of the shared QuizDataHolder list by the index in its intent and keeps
 * that same object in questionObject, so every listener writes its edit straight into the list the
 * caller reads back. initializeQuestionElements inflates the layout for the question's type and
 * wires each field from the object. It runs again whenever the type, the choice list or an image
 * changes, so the views are rebuilt from the object rather than patched. Images pass through a
 * chain of dialogs, a camera or gallery launcher, a crop and an S3 upload, and the resulting URL
 * reaches the waiting caller through imageInterface. Link attachments are filled from preview data
 * that the view model posts to ogDataResponse, and the back callback tidies the question and sets
 * the result before closing.
 */
package com.torrafen.refactor.views.builder.quizBuilder.questionCard

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.core.widget.addTextChangedListener
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.squareup.picasso.Picasso
import com.torrafen.R
import com.torrafen.databinding.ActivityQuestionCardQuizEditorBinding
import com.torrafen.databinding.LayoutBottomSheetDialogForImageAttachmentBinding
import com.torrafen.databinding.LayoutInflateTorraFenFormAttachmentChooserBinding
import com.torrafen.databinding.LayoutInflateTorraFenFormItemOptionsBinding
import com.torrafen.databinding.LayoutInflateTorraFenFormItemSectionBinding
import com.torrafen.databinding.LayoutInflateTorraFenFormSubItemOptionsBinding
import com.torrafen.databinding.LayoutInflateTorraFenQuestionsCardEditorBinding
import com.torrafen.refactor.adapters.PictureChoiceAdapter
import com.torrafen.refactor.adapters.QuestionChangeListAdapter
import com.torrafen.refactor.common.Resource
import com.torrafen.refactor.models.dbmodels.Attachment
import com.torrafen.refactor.models.dbmodels.QuizChoices
import com.torrafen.refactor.models.dbmodels.QuizQuestions
import com.torrafen.refactor.models.utilsModels.OptionDataStorage
import com.torrafen.refactor.models.utilsModels.QuizDataHolder
import com.torrafen.refactor.utils.AppConstants
import com.torrafen.refactor.utils.AwsUtils
import com.torrafen.refactor.utils.CommonUtils
import com.torrafen.refactor.utils.ExtensionUtils
import com.torrafen.refactor.utils.ExtensionUtils.getBooleanOrNull
import com.torrafen.refactor.utils.ExtensionUtils.getStringOrNull
import com.torrafen.refactor.utils.FirebaseUtils
import com.torrafen.refactor.utils.RoundedCornersTransformation
import com.torrafen.refactor.views.customViews.LinearLayoutReorder
import com.torrafen.refactor.views.customViews.TorraFenAutoCompleteEditTextView
import com.torrafen.refactor.views.customViews.TorraFenEditTextView
import com.torrafen.refactor.views.customViews.TorraFenTextView
import com.torrafen.refactor.views.dialogs.TorraFenImagesDialog
import com.torrafen.refactor.views.interfaces.AddNewImageInterface
import com.torrafen.refactor.views.interfaces.DeleteImageInterface
import com.torrafen.refactor.views.interfaces.ImageSelectionInterface
import com.torrafen.refactor.views.interfaces.PictureQuestionInterface
import com.yalantis.ucrop.UCrop
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import okhttp3.ResponseBody

/**
 * Edits one quiz question, QuizDataHolder.questionList[INTENT_SELECTED_QUESTION_INDEX], in place:
 * title, description, required, marks, the correct answer (typed for text questions, ticked
 * choices for choice and picture questions), options, shuffle, type within its category and the
 * attachment. Returns RESULT_OK, or 4008 when the question is deleted. The quiz twin of
 * FormQuestionCard.
 */
@AndroidEntryPoint
class QuizQuestionCard : Hilt_QuizQuestionCard(), DeleteImageInterface {

    lateinit var binding: ActivityQuestionCardQuizEditorBinding
    /**
     * Binding of the layout inflated for the current type; each setup method casts it to the
     * binding class its type uses, so the cast must match what initializeQuestionElements
     * inflated.
     */
    private lateinit var itemBinding: ViewBinding
    private lateinit var layoutView: View
    lateinit var questionObject: QuizQuestions
    /**
     * Id of the view tapped in the question list that opened this card; it decides whether the
     * title gets focus and whether the required flag is flipped on open, and -1 means neither.
     */
    private var questionCardClickedViewID = -1
    /**
     * Position in QuizDataHolder.questionList, also used to work out the displayed question
     * number.
     */
    private var selectedQuestionIndex = -1
    /**
     * Number of answers the quiz already has; any value above zero locks deleting saved choices
     * and saved questions and changing correct answers.
     */
    private var responseCount = 0
    private val quizCardViewModel: QuizCardViewModel by viewModels()
    /**
     * Supplies the keyword list for the option autocomplete and the word lists that
     * onSubOptionItemClick expands a keyword into.
     */
    private val optionDataStorage: OptionDataStorage by lazy { provideDefault() }
    private val gson: Gson by lazy { provideSecondaryDefault() }
    /**
     * Target file of the camera, kept here because the TakePicture result only reports success,
     * not where the picture went.
     */
    private var imageUri: Uri? = null
    private var imageSelectionDialog: TorraFenImagesDialog? = null
    /**
     * Callback of the most recently opened image dialog; handleImageUpload hands the uploaded URL
     * to it, so an upload finishes into whichever choice or attachment opened the last dialog.
     */
    private var imageInterface: ImageSelectionInterface? = null
    private var optionAutoCompleteAdapter: ArrayAdapter<String>? = null
    /**
     * Attachment views, looked up again by handleAttachmentEvents each time a question layout is
     * built, so they belong to the current layout.
     */
    private var attachmentImage: ImageView? = null
    private var attachmentLink: TorraFenEditTextView? = null
    private var attachmentErrorText: TorraFenTextView? = null

    /**
     * Enabled from the start, so every back press goes through customHandleOnBackPressed and the
     * question is tidied and a result set before closing.
     */
    private val backPressedDispatcher = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() = customHandleOnBackPressed()
    }

    /**
     * The launchers are fields because AndroidX requires registration before the activity is
     * started; this one takes a gallery pick and sends it to cropping.
     */
    private val imageResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onLauncherResult0(it) }
    private val takePictureLauncher =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { onLauncherResult1(it) }
    /**
     * Receives the cropped image from UCrop and starts its upload.
     */
    private val mGetContent =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onLauncherResult2(it) }

    private fun provideDefault() = OptionDataStorage()

    private fun provideSecondaryDefault() = Gson()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityQuestionCardQuizEditorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A tap on the background closes the soft keyboard.
        binding.linearLayoutQuestionCardContainerParent.setOnClickListener { view ->
            val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        }
        // Must run before initializeQuestionElements, which needs questionObject; when the index
        // is out of range, finish() only schedules the close, so the next step returns early on
        // the uninitialized questionObject.
        initIntentData()
        initializeQuestionElements()
        onBackPressedDispatcher.addCallback(this, backPressedDispatcher)
        // Link previews requested in handleAttachmentEvents come back here.
        quizCardViewModel.ogDataResponse.observe(this) { onResourceObserved(it) }
    }

    private fun initIntentData() {
        // A missing extra gives -1, which fails the range check below; so does index 5 with a list
        // of 5 questions.
        selectedQuestionIndex = intent.getIntExtra("INTENT_SELECTED_QUESTION_INDEX", -1)
        responseCount = intent.getIntExtra("INTENT_FORM_RESPONSE_COUNT", 0)
        if (selectedQuestionIndex >= 0 && QuizDataHolder.questionList.size > selectedQuestionIndex) {
            questionObject = QuizDataHolder.questionList[selectedQuestionIndex]
        } else {
            finish()
        }
        questionCardClickedViewID = intent.getIntExtra("INTENT_QUESTION_CARD_CLICKED_VIEW_ID", -1)
    }

    private fun initializeQuestionElements() {
        if (!::questionObject.isInitialized) return
        // Clears the previous card so a rebuild after a type change or list edit does not stack a
        // second one.
        binding.linearLayoutQuestionCardContainer.removeAllViews()
        if (questionObject.type == "SECTION") {
            // A section has only a title, a description and a delete button; none of the question
            // parts are set up for it.
            itemBinding = LayoutInflateTorraFenFormItemSectionBinding.inflate(layoutInflater, null, false)
            layoutView = itemBinding.root
            binding.linearLayoutQuestionCardContainer.addView(itemBinding.root)
            setSectionUIElements()
        } else {
            itemBinding = CommonUtils.getItemViewBinding(questionObject.type, this)
            layoutView = itemBinding.root
            binding.linearLayoutQuestionCardContainer.addView(itemBinding.root)
            // Made before setQuestionUIElements because createNewOption attaches this adapter to
            // every option field.
            optionAutoCompleteAdapter = ArrayAdapter(
                this,
                R.layout.layout_inflate_survey_heart_search_text,
                optionDataStorage.optionKeyWords
            )
            setQuestionUIElements()
        }
    }

    private fun setSectionUIElements() {
        (itemBinding as LayoutInflateTorraFenFormItemSectionBinding).apply {
            edtFormItemSectionTitle.setText(questionObject.title)
            edtFormItemSectionTitle.addTextChangedListener { questionObject.title = it.toString() }
            edtFormItemSectionDescription.setText(questionObject.description)
            edtFormItemSectionDescription.addTextChangedListener { questionObject.description = it.toString() }
            btnDeleteFormSection.setOnClickListener { onCardClick0(it) }
        }
    }

    private fun setQuestionUIElements() {
        // Every question layout is expected to have this delete button; the other optional views
        // are looked up with ?. and skipped when the layout lacks them.
        layoutView.findViewById<View>(R.id.btn_delete_form_item).setOnClickListener { onCardClick0(it) }
        // Quizzes have no logic jumps.
        layoutView.findViewById<View>(R.id.logic_container)?.visibility = View.GONE
        setTitleAndDescription()
        requiredUI()
        layoutView.findViewById<ImageView>(R.id.img_form_item_icon)
            ?.setImageResource(CommonUtils.getQuestionIcon(questionObject.type))
        setMarksUI()
        val hintText = layoutView.findViewById<TorraFenTextView>(R.id.edt_form_item_hint)
        // A type outside these branches still gets the common parts set up above and below.
        when (questionObject.type) {
            "SHORT_TEXT" -> {
                hintText.hint = getString(R.string.short_answer)
                setCorrectAnswerTextUI(AppConstants.SHORT_ANSWER_QUIZ_MAX_LENGTH)
            }
            "LONG_TEXT" -> {
                hintText.hint = getString(R.string.long_answer)
                setCorrectAnswerTextUI(AppConstants.LONG_ANSWER_QUIZ_MAX_LENGTH)
            }
            "FILE_UPLOAD" -> {
                hintText.hint = getString(R.string.file_upload)
                // A file can not be matched against a typed answer.
                layoutView.findViewById<View>(R.id.linear_layout_answer_info_container)?.visibility = View.GONE
            }
            "MULTIPLE_CHOICE", "DROPDOWN_CHOICE", "CHECKBOX_CHOICE" -> initChoiceQuestion()
            "PICTURE_QUESTION" -> {
                hintText.hint = getString(R.string.picture_choice)
                setUpPictureQT()
            }
        }
        // Attachment and shuffle wiring are shared by all question types.
        handleAttachmentEvents()
        initShuffleFeature()
        // Only text and choice types react to this button; onCardClick1 returns for the rest.
        layoutView.findViewById<View>(R.id.button_builder_question_change)?.setOnClickListener { onCardClick1(it) }
    }

    private fun setTitleAndDescription() {
        val title = layoutView.findViewById<TorraFenAutoCompleteEditTextView>(R.id.edt_form_item_question_title)
        val descriptionButton = layoutView.findViewById<LinearLayout>(R.id.question_description_button)
        val descriptionEditText = layoutView.findViewById<TorraFenEditTextView>(R.id.question_description_edit_test)
        val descriptionTextView = layoutView.findViewById<TorraFenTextView>(R.id.question_description_text_view)
        val descriptionTitle = layoutView.findViewById<TorraFenTextView>(R.id.question_description)

        // Opening from the title in the list puts the cursor in the title with the keyboard shown,
        // at the end of the text as set below.
        if (questionCardClickedViewID == R.id.edt_form_item_question_title) {
            title.requestFocus()
            CommonUtils.showSoftKeyboard(title, this)
        }
        title.setText(questionObject.title ?: "")
        title.setSelection(title.text.length)
        // Each keystroke writes the title into the shared question.
        title.addTextChangedListener { questionObject.title = it.toString() }
        // Sections are not numbered, so those before this question are left out of its number.
        layoutView.findViewById<TextView>(R.id.txt_form_item_index)?.text =
            "${selectedQuestionIndex + 1 - QuizDataHolder.questionList.subList(0, selectedQuestionIndex).count { it.type == "SECTION" }}."

        // A stored description starts in display mode: the text view shows it and its heading gets
        // a trailing colon.
        if (!questionObject.description.isNullOrEmpty()) {
            descriptionEditText.setText(questionObject.description)
            descriptionTextView.visibility = View.VISIBLE
            descriptionTitle.text = "${getString(R.string.description)} :"
            descriptionTextView.text = questionObject.description
        }
        descriptionEditText.addTextChangedListener {
            if (descriptionEditText.visibility == View.VISIBLE) questionObject.description = it.toString()
        }
        descriptionButton.setOnClickListener {
            onTextFieldClick(descriptionTextView, descriptionEditText, descriptionTitle)
            title.clearFocus()
        }
        // Leaving the editor folds it back into the read-only view, the same as a second tap on
        // the button.
        descriptionEditText.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) onTextFieldClick(descriptionTextView, descriptionEditText, descriptionTitle)
        }
    }

    /**
     * Switches the description between editing and display; a typed description is kept.
     */
    private fun onTextFieldClick(textView: TorraFenTextView, editText: TorraFenEditTextView, descriptionTitle: TorraFenTextView) {
        // GONE means the editor is closed, so this tap opens it and fills it from questionObject.
        if (editText.visibility == View.GONE) {
            editText.visibility = View.VISIBLE
            editText.setText(questionObject.description)
            editText.setSelection(editText.text?.length ?: 0)
            editText.requestFocus()
            CommonUtils.showSoftKeyboard(editText, this)
            textView.visibility = View.GONE
            descriptionTitle.text = getString(R.string.description)
        } else {
            CommonUtils.hideSoftKeyboard(editText, this)
            editText.visibility = View.GONE
            // An empty description leaves only the plain heading, without the colon.
            if (questionObject.description.isNullOrEmpty()) {
                textView.visibility = View.GONE
                descriptionTitle.text = getString(R.string.description)
            } else {
                textView.text = questionObject.description
                textView.visibility = View.VISIBLE
                descriptionTitle.text = "${getString(R.string.description)} :"
            }
        }
    }

    private fun requiredUI() {
        val switch = layoutView.findViewById<SwitchCompat>(R.id.switch_form_item)
        // Opening the card from the list's required switch flips it once.
        if (questionCardClickedViewID == R.id.switch_form_item) {
            questionObject.isRequired = questionObject.isRequired != true
        }
        // Set before the listener is attached, so showing the stored value does not call
        // onToggleChanged; a null flag shows as off.
        switch.isChecked = questionObject.isRequired == true
        switch.setOnCheckedChangeListener { _, isChecked -> onToggleChanged(isChecked) }
    }

    private fun onToggleChanged(isChecked: Boolean) {
        questionObject.isRequired = isChecked
    }

    /**
     * Marks are a positive whole number; an empty or zero field leaves the question without marks.
     */
    private fun setMarksUI() {
        val marks = layoutView.findViewById<TorraFenEditTextView>(R.id.edt_custom_marks) ?: return
        // Null marks leave the field empty.
        if (questionObject.marks != null) marks.setText("${questionObject.marks}")
        marks.addTextChangedListener {
            // Examples: "5" gives 5, "0" or "-3" give null through takeIf, and "abc" or a number
            // beyond the Int range give null through toIntOrNull.
            questionObject.marks = it.toString().toIntOrNull()?.takeIf { mark -> mark > 0 }
        }
    }

    private fun setCorrectAnswerTextUI(maxLength: Int) {
        layoutView.findViewById<View>(R.id.linear_layout_answer_info_container)?.visibility = View.VISIBLE
        val answer = layoutView.findViewById<TextInputEditText>(R.id.edt_correct_answer_text) ?: return
        // The counter only displays the cap; the LengthFilter is what stops typing past maxLength.
        layoutView.findViewById<TextInputLayout>(R.id.edt_correct_answer_text_container)?.counterMaxLength = maxLength
        answer.filters = arrayOf(InputFilter.LengthFilter(maxLength))
        answer.setText(questionObject.correctAnswer)
        answer.addTextChangedListener {
            // Surrounding spaces are dropped and a blank answer is stored as null, e.g. " Paris "
            // becomes "Paris" and "   " becomes null.
            questionObject.correctAnswer = it.toString().trim().ifEmpty { null }
        }
    }

    private fun initChoiceQuestion() {
        // Choice types are expected to inflate the options layout; any other binding here would
        // fail the cast.
        val optionsBinding = itemBinding as LayoutInflateTorraFenFormItemOptionsBinding
        val hint = layoutView.findViewById<TorraFenTextView>(R.id.edt_form_item_hint)
        hint.hint = when (questionObject.type) {
            "DROPDOWN_CHOICE" -> getString(R.string.drop_down)
            "CHECKBOX_CHOICE" -> getString(R.string.check_box)
            else -> getString(R.string.multiple_choice)
        }
        // An "other" answer can not be marked correct, so quizzes do not offer it.
        optionsBinding.linearLayoutSwitchFormOtherOptionContainer.visibility = View.GONE
        optionsBinding.containerMultipleChoiceOption.setContainerScrollView(optionsBinding.scrollViewFormBuilder)
        optionsBinding.btnFormItemAddOption.setOnClickListener { onAddOptionClick(it) }
        // Rows are built in list order, which the swap listener below relies on.
        questionObject.choices.forEach { createNewOption(it) }
        optionsBinding.containerMultipleChoiceOption.setOnViewSwapListener(object : LinearLayoutReorder.OnViewSwapListener {
            // Keeps questionObject.choices in the same order as the rows by swapping the entries
            // at the two swapped positions, e.g. dragging row 0 below row 1 turns [A, B] into [B,
            // A].
            override fun onSwap(firstView: View, firstPosition: Int, secondView: View, secondPosition: Int) {
                val firstItem = questionObject.choices[firstPosition]
                val secondItem = questionObject.choices[secondPosition]
                questionObject.choices[firstPosition] = secondItem
                questionObject.choices[secondPosition] = firstItem
            }
        })
        showCorrectAnswer()
    }

    private fun onAddOptionClick(view: View) {
        val choice = QuizChoices()
        // Appended to the list before its row is built, as createNewOption requires, and the new
        // field gets the keyboard.
        questionObject.choices.add(choice)
        createNewOption(choice, true)
    }

    /**
     * Builds the row of one choice, which must already be in questionObject.choices. Its icon
     * marks it as a correct answer.
     */
    private fun createNewOption(choice: QuizChoices, showKeyBoard: Boolean = false) {
        val optionsBinding = itemBinding as LayoutInflateTorraFenFormItemOptionsBinding
        val optionBinding = LayoutInflateTorraFenFormSubItemOptionsBinding.inflate(layoutInflater, null, false)
        optionBinding.dragHandleIcon.visibility = View.VISIBLE
        // addDragView makes the row draggable by its handle inside the reorder container.
        optionsBinding.containerMultipleChoiceOption.addDragView(optionBinding.root, optionBinding.dragHandle)
        optionBinding.logicQuestionId.visibility = View.GONE

        // Every type but dropdown lets a choice carry its own image, and a stored one is loaded
        // into the picker icon.
        if (questionObject.type != "DROPDOWN_CHOICE") {
            optionBinding.attachedImageContainer.visibility = View.GONE
            optionBinding.imageAttachment.visibility = View.VISIBLE
            if (!choice.imageAttachment.isNullOrEmpty()) {
                Picasso.get().load(choice.imageAttachment).transform(RoundedCornersTransformation(8))
                    .placeholder(R.drawable.loading).into(optionBinding.imageAttachment)
            }
            optionBinding.imgRemoveAttachment.setOnClickListener { onChoiceClick0(optionBinding, optionsBinding, choice, it) }
            optionBinding.imageAttachment.setOnClickListener { onChoiceClick1(optionBinding, optionsBinding, choice, it) }
        } else {
            optionBinding.imageAttachment.visibility = View.GONE
            optionBinding.attachedImageContainer.visibility = View.GONE
        }

        optionBinding.edtFormItemMultipleChoiceOption.setText(choice.label)
        optionBinding.edtFormItemMultipleChoiceOption.addTextChangedListener {
            choice.label = it.toString()
            // The summary lists only ticked labels, so it is refreshed only when this choice is
            // ticked.
            if (choice.isAnswer == true) showCorrectAnswer()
        }
        optionBinding.edtFormItemMultipleChoiceOption.setAdapter(optionAutoCompleteAdapter)
        // Picking a suggestion can expand a smart keyword into several choices.
        optionBinding.edtFormItemMultipleChoiceOption.onItemClickListener =
            AdapterView.OnItemClickListener { parent, view, position, id ->
                onSubOptionItemClick(choice, optionsBinding, optionBinding, parent, view, position, id)
            }
        // The keyboard's Go action adds the next option and is consumed; other actions fall
        // through.
        optionBinding.edtFormItemMultipleChoiceOption.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_GO) {
                onAddOptionClick(optionsBinding.btnFormItemAddOption)
                return@setOnEditorActionListener true
            }
            false
        }
        if (showKeyBoard) {
            optionBinding.edtFormItemMultipleChoiceOption.requestFocus()
            CommonUtils.showSoftKeyboard(optionBinding.edtFormItemMultipleChoiceOption, this)
        }

        setAnswerIcon(optionBinding.imgFormItemMultipleChoiceOptionIcon, choice.isAnswer == true)
        optionBinding.imgFormItemMultipleChoiceOptionIcon.setOnClickListener {
            onOptionItemClick(choice, optionBinding.imgFormItemMultipleChoiceOptionIcon)
        }
        optionBinding.imgFormItemMultipleChoiceOptionDelete.setOnClickListener {
            // An option that answers were already given to stays.
            if (choice.id != null && responseCount > 0) {
                ExtensionUtils.showShortToast(this, getString(R.string.quiz_has_answers))
            } else {
                // The summary and shuffle state are refreshed because the removed choice may have
                // been ticked or may have been the last one.
                questionObject.choices.remove(choice)
                optionsBinding.containerMultipleChoiceOption.removeView(optionBinding.root)
                showCorrectAnswer()
                changeShuffleOptionUI()
            }
        }
        // The option count changed, which can enable the shuffle control.
        changeShuffleOptionUI()
    }

    /**
     * Ticks or unticks a choice as a correct answer. Once answers exist, the correct answers are
     * fixed.
     */
    private fun onOptionItemClick(choice: QuizChoices, icon: ImageView) {
        // Any existing answer locks ticking in both directions, for saved and new choices alike.
        if (responseCount > 0) {
            ExtensionUtils.showShortToast(this, getString(R.string.quiz_has_answers))
            return
        }
        // Ticks are independent: ticking one choice leaves the others as they are, whatever the
        // question type, and null counts as not ticked.
        choice.isAnswer = choice.isAnswer != true
        setAnswerIcon(icon, choice.isAnswer == true)
        showCorrectAnswer()
    }

    private fun setAnswerIcon(icon: ImageView, isAnswer: Boolean) {
        // The tag mirrors the tick so the icon view itself records the choice's state.
        icon.tag = if (isAnswer) "is_answer" else null
        icon.setBackgroundResource(
            if (isAnswer) R.drawable.circle_background_green else R.drawable.circle_background_transparent_black
        )
        icon.setImageResource(R.drawable.ic_tick_white)
    }

    /**
     * Shows the labels of the ticked choices, or "not specified" in red while none is ticked.
     */
    private fun showCorrectAnswer() {
        // Layouts without this box skip the summary.
        val container = layoutView.findViewById<View>(R.id.linear_layout_correct_answer_selection_container) ?: return
        val selected = layoutView.findViewById<TextView>(R.id.txt_quiz_correct_answer_selected)
        container.visibility = View.VISIBLE
        val answers = questionObject.choices.filter { it.isAnswer == true }
        if (answers.isEmpty()) {
            selected.text = getString(R.string.not_specified)
            selected.setTextColor(ContextCompat.getColor(this, R.color.colorWrongRed))
        } else {
            // A picture choice has no label, so its image URL stands in; e.g. a ticked "A" and a
            // ticked picture at URL u give "A, u".
            selected.text = answers.joinToString(", ") { it.label ?: it.imageUrl ?: "" }
            selected.setTextColor(ContextCompat.getColor(this, R.color.colorCorrectGreen))
        }
    }

    private fun onChoiceClick0(
        optionBinding: LayoutInflateTorraFenFormSubItemOptionsBinding,
        optionsBinding: LayoutInflateTorraFenFormItemOptionsBinding,
        choice: QuizChoices,
        view: View
    ) {
        // Removing a choice's image clears only its field and puts back the empty picker icon.
        choice.imageAttachment = null
        optionBinding.attachedImageContainer.visibility = View.GONE
        optionBinding.imageAttachment.visibility = View.VISIBLE
        optionBinding.imageAttachment.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_action_image))
    }

    private fun onChoiceClick1(
        optionBinding: LayoutInflateTorraFenFormSubItemOptionsBinding,
        optionsBinding: LayoutInflateTorraFenFormItemOptionsBinding,
        choice: QuizChoices,
        view: View
    ) {
        // The chosen or freshly uploaded image URL becomes this choice's image, and a null
        // selection changes nothing.
        showImageSelectionDialog(object : ImageSelectionInterface {
            override fun onImageSelection(selectedImage: String?) {
                imageSelectionDialog?.dismiss()
                if (selectedImage != null) {
                    choice.imageAttachment = selectedImage
                    Picasso.get().load(selectedImage).transform(RoundedCornersTransformation(8))
                        .placeholder(R.drawable.loading).into(optionBinding.imageAttachment)
                }
            }
        })
    }

    /**
     * A smart option keyword replaces this choice with its set of options.
     */
    private fun onSubOptionItemClick(
        choice: QuizChoices,
        optionsBinding: LayoutInflateTorraFenFormItemOptionsBinding,
        optionBinding: LayoutInflateTorraFenFormSubItemOptionsBinding,
        parent: AdapterView<*>,
        view: View,
        position: Int,
        id: Long
    ) {
        // The tapped suggestion is mapped to a keyword position, and text that is not a keyword
        // leaves the choice as typed.
        val keywordPosition = CommonUtils.getSelectedOptionKeywordPosition((view as TextView).text.toString())
        if (keywordPosition < 0) return
        FirebaseUtils.logEvent(this, "used_smart_option")
        // Expansion inserts the keyword's labels right after the choice and then removes it, e.g.
        // [X, Y] with labels a, b, c becomes [X, a, b, c, Y] and then [a, b, c, Y].
        var index = questionObject.choices.indexOf(choice) + 1
        optionDataStorage.optionWordList[keywordPosition].forEach { label ->
            val newChoice = QuizChoices()
            newChoice.label = label
            questionObject.choices.add(index++, newChoice)
        }
        questionObject.choices.remove(choice)
        CommonUtils.hideSoftKeyboard(view, this)
        // The option rows are built again in the new order of the choices.
        initializeQuestionElements()
    }

    private fun setUpPictureQT() {
        val optionsBinding = itemBinding as LayoutInflateTorraFenFormItemOptionsBinding
        optionsBinding.linearLayoutSwitchFormOtherOptionContainer.visibility = View.GONE
        // The adapter receives questionObject.choices itself, so removing or changing an entry
        // here and notifying that position keeps the grid in step; negative positions are ignored.
        val adapter = PictureChoiceAdapter(questionObject.choices, object : PictureQuestionInterface {
            override fun onDeleteClicked(pos: Int) {
                if (pos < 0) return
                questionObject.choices.removeAt(pos)
                optionsBinding.recyclerViewPicture.adapter?.notifyItemRemoved(pos)
                showCorrectAnswer()
                changeShuffleOptionUI()
            }

            override fun onSelectClicked(pos: Int) {
                if (pos < 0) return
                // Picture answers follow the same lock as option ticks once answers exist.
                if (responseCount > 0) {
                    ExtensionUtils.showShortToast(this@QuizQuestionCard, getString(R.string.quiz_has_answers))
                    return
                }
                questionObject.choices[pos].isAnswer = questionObject.choices[pos].isAnswer != true
                optionsBinding.recyclerViewPicture.adapter?.notifyItemChanged(pos)
                showCorrectAnswer()
            }
        }, false)
        optionsBinding.recyclerViewPicture.visibility = View.VISIBLE
        // Pictures are shown two per row.
        optionsBinding.recyclerViewPicture.layoutManager = GridLayoutManager(this, 2)
        optionsBinding.recyclerViewPicture.adapter = adapter
        optionsBinding.btnFormItemAddOption.text = getString(R.string.add_picture)
        optionsBinding.btnFormItemAddOption.setOnClickListener { onPictureChoiceClick(adapter) }
        showCorrectAnswer()
    }

    private fun onPictureChoiceClick(adapter: PictureChoiceAdapter<QuizChoices>) {
        // Caps picture choices at 50: with 49, one more may be added; with 50, the add is refused.
        if (questionObject.choices.size >= 50) {
            Toast.makeText(this, getString(R.string.limit_reached_number_of_options), Toast.LENGTH_SHORT).show()
            return
        }
        showImageSelectionDialog(object : ImageSelectionInterface {
            override fun onImageSelection(selectedImage: String?) {
                imageSelectionDialog?.dismiss()
                if (selectedImage != null) {
                    val choice = QuizChoices()
                    choice.imageUrl = selectedImage
                    questionObject.choices.add(choice)
                    // The new choice was appended, so its position is the last index.
                    adapter.notifyItemInserted(questionObject.choices.size - 1)
                    changeShuffleOptionUI()
                }
            }
        })
    }

    private fun initShuffleFeature() {
        val shuffle = layoutView.findViewById<View>(R.id.shuffle_container) ?: return
        // Dropdowns hide the control, but changeShuffleOptionUI still runs, so their shuffle flag
        // is cleared when they have no choices.
        if (questionObject.type == "DROPDOWN_CHOICE") shuffle.visibility = View.GONE
        changeShuffleOptionUI()
        shuffle.setOnClickListener { onCardClick2(it) }
    }

    private fun hasOptions(): Boolean = questionObject.choices.isNotEmpty()

    private fun changeShuffleOptionUI() {
        val image = layoutView.findViewById<ImageView>(R.id.image_shuffle) ?: return
        val text = layoutView.findViewById<TorraFenTextView>(R.id.text_shuffle)
        // With no choices the flag is forced off, so a question emptied of choices never stays
        // shuffled; the three branches give the empty, on and off looks.
        if (!hasOptions()) {
            questionObject.isOptionsShuffled = false
            image.setColorFilter(Color.parseColor("#BDBDBD"))
            text?.setTextColor(Color.parseColor("#BDBDBD"))
        } else if (questionObject.isOptionsShuffled == true) {
            image.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary))
            text?.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
        } else {
            image.setColorFilter(Color.parseColor("#8E8E8E"))
            text?.setTextColor(Color.parseColor("#4D4D4D"))
        }
    }

    /**
     * Delete: the question goes back with result 4008. A question answers were already given to
     * stays.
     */
    private fun onCardClick0(view: View) {
        FirebaseUtils.logEvent(this, "quiz_clicked_delete_question")
        // A question without an id has not been saved, so it can be deleted even when answers
        // exist.
        if (responseCount > 0 && !questionObject.id.isNullOrEmpty()) {
            ExtensionUtils.showShortToast(this, getString(R.string.quiz_has_answers))
        } else {
            // Passing true sets the delete result and skips the tidy-up done for a normal back
            // press.
            customHandleOnBackPressed(true)
        }
    }

    /**
     * Question type change within the category: text answers, or choices.
     */
    private fun onCardClick1(view: View) {
        // Types outside the two groups return here, before the event is logged, and a checkbox
        // question is offered only multiple choice and dropdown.
        val types = when (questionObject.type) {
            "SHORT_TEXT", "LONG_TEXT" -> arrayOf("SHORT_TEXT", "LONG_TEXT")
            "MULTIPLE_CHOICE", "DROPDOWN_CHOICE", "CHECKBOX_CHOICE" -> arrayOf("MULTIPLE_CHOICE", "DROPDOWN_CHOICE")
            else -> return
        }
        FirebaseUtils.logEvent(this, "changed_q_type")
        // Display names follow the types array by position, so a tap at position i selects
        // types[i]; anything but the first three types is labelled as a dropdown.
        val names = types.map {
            when (it) {
                "SHORT_TEXT" -> getString(R.string.short_answer)
                "LONG_TEXT" -> getString(R.string.long_answer)
                "MULTIPLE_CHOICE" -> getString(R.string.multiple_choice)
                else -> getString(R.string.drop_down)
            }
        }.toTypedArray()
        val layoutBinding = LayoutInflateTorraFenQuestionsCardEditorBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(this).setTitle(R.string.question_type).setView(layoutBinding.root).create()
        layoutBinding.listViewInflateQuestionCardItems.dividerHeight = 0
        layoutBinding.listViewInflateQuestionCardItems.adapter = QuestionChangeListAdapter(
            this, names, types.map { CommonUtils.getQuestionIcon(it) }.toIntArray(), arrayOf()
        )
        layoutBinding.listViewInflateQuestionCardItems.setOnItemClickListener { _, _, position, _ ->
            onDialogItemClick(dialog, types[position])
        }
        dialog.show()
    }

    private fun onDialogItemClick(dialog: AlertDialog, type: String) {
        dialog.dismiss()
        // Choosing the current type just closes the dialog.
        if (type == questionObject.type) return
        questionObject.type = type
        // A text type gets the quiz length cap as maxValue; switching between choice types keeps
        // maxValue and the choices as they are.
        when (type) {
            "SHORT_TEXT" -> questionObject.maxValue = AppConstants.SHORT_ANSWER_QUIZ_MAX_LENGTH
            "LONG_TEXT" -> questionObject.maxValue = AppConstants.LONG_ANSWER_QUIZ_MAX_LENGTH
        }
        // Rebuilds the card with the layout of the new type.
        initializeQuestionElements()
    }

    /**
     * Shuffle of the options, once there are options to shuffle.
     */
    private fun onCardClick2(view: View) {
        FirebaseUtils.logEvent(this, "quiz_clicked_shuffle_option")
        if (!hasOptions()) {
            Toast.makeText(this, R.string.add_option_enable_feature, Toast.LENGTH_SHORT).show()
            return
        }
        // Null counts as off, so the first tap turns shuffle on.
        questionObject.isOptionsShuffled = questionObject.isOptionsShuffled != true
        Toast.makeText(
            this,
            getString(if (questionObject.isOptionsShuffled == true) R.string.shuffle_enabled else R.string.shuffle_disabled),
            Toast.LENGTH_SHORT
        ).show()
        changeShuffleOptionUI()
    }

    private fun handleAttachmentEvents() {
        attachmentImage = layoutView.findViewById(R.id.img_form_item_attachment_link)
        attachmentLink = layoutView.findViewById(R.id.edt_form_item_attachment_link)
        attachmentErrorText = layoutView.findViewById(R.id.txt_attachment_error_text)
        // Runs on every edit: a link longer than four characters that passes isValidURL asks for a
        // preview while online, and anything else clears the stored URL and hides the preview.
        attachmentLink?.addTextChangedListener {
            val link = it.toString()
            if (link.length > 4 && CommonUtils.isValidURL(link)) {
                if (CommonUtils.isDeviceOnline(this)) {
                    quizCardViewModel.getOGData(link)
                    attachmentErrorText?.visibility = View.GONE
                } else {
                    attachmentErrorText?.visibility = View.VISIBLE
                    attachmentErrorText?.text = getString(R.string.no_connection)
                }
            } else {
                questionObject.attachment?.url = null
                attachmentErrorText?.visibility = View.VISIBLE
                attachmentErrorText?.text = getString(R.string.invalid_link)
                layoutView.findViewById<View>(R.id.linear_layout_attachment_container)?.visibility = View.GONE
            }
        }
        layoutView.findViewById<View>(R.id.btn_attachment_form_item)?.setOnClickListener { onCardClick3(it) }
        layoutView.findViewById<View>(R.id.img_form_item_attachment_close)?.setOnClickListener { onCardClick4(it) }
        layoutView.findViewById<View>(R.id.linear_layout_attachment_container)?.setOnClickListener { onCardClick5(it) }
        // Shows any attachment already stored on the question.
        setAttachmentUIElements()
    }

    private fun onCardClick3(view: View) {
        FirebaseUtils.logEvent(this, "clicked_attachment")
        // Every attachment kind needs the network, so the chooser is not shown while offline.
        if (!CommonUtils.isDeviceOnline(this)) {
            Toast.makeText(this, getString(R.string.no_connection), Toast.LENGTH_SHORT).show()
            return
        }
        CommonUtils.hideSoftKeyboard(binding.root, this)
        val dialog = BottomSheetDialog(this)
        val chooser = LayoutInflateTorraFenFormAttachmentChooserBinding.inflate(layoutInflater)
        dialog.setContentView(chooser.root)
        chooser.btnAttachmentFormItemImage.setOnClickListener { onBottomSheetClick0(dialog, it) }
        chooser.btnAttachmentFormItemVideo.setOnClickListener { onBottomSheetClick1(dialog, it) }
        chooser.btnAttachmentFormItemWebsite.setOnClickListener { onBottomSheetClick2(dialog, it) }
        dialog.show()
    }

    private fun onCardClick4(view: View) {
        questionObject.attachment = null
        attachmentLink?.visibility = View.GONE
        layoutView.findViewById<View>(R.id.linear_layout_attachment_container)?.visibility = View.GONE
    }

    private fun onCardClick5(view: View) {
        // Only an attachment with a link can be opened; if no viewer can be started, for example
        // because no app handles the link, the error's message is shown.
        val url = questionObject.attachment?.url ?: return
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: Exception) {
            ExtensionUtils.showShortToast(this, e.message.toString())
        }
    }

    private fun onBottomSheetClick0(dialog: BottomSheetDialog, view: View) {
        dialog.dismiss()
        showImageSelectionDialog(object : ImageSelectionInterface {
            override fun onImageSelection(selectedImage: String?) {
                imageSelectionDialog?.dismiss()
                if (selectedImage != null) {
                    // The attachment is replaced only once an image is chosen; until then the old
                    // one stays.
                    questionObject.attachment = Attachment().apply {
                        fileType = "IMAGE"
                        imageUrl = selectedImage
                    }
                    setAttachmentUIElements()
                }
            }
        })
        // The link field is hidden right away, whether or not an image is chosen.
        attachmentErrorText?.visibility = View.GONE
        attachmentLink?.visibility = View.GONE
    }

    private fun onBottomSheetClick1(dialog: BottomSheetDialog, view: View) = startLinkAttachment(dialog, "VIDEO")

    private fun onBottomSheetClick2(dialog: BottomSheetDialog, view: View) = startLinkAttachment(dialog, "WEBSITE")

    private fun startLinkAttachment(dialog: BottomSheetDialog, type: String) {
        dialog.dismiss()
        // Replaces any attachment with an empty one of the given kind; its url stays null until a
        // preview succeeds, and customHandleOnBackPressed drops it if that never happens.
        questionObject.attachment = Attachment().apply { fileType = type }
        layoutView.findViewById<View>(R.id.linear_layout_attachment_container)?.visibility = View.GONE
        attachmentLink?.visibility = View.VISIBLE
        attachmentLink?.setText("")
        attachmentLink?.requestFocus()
        attachmentLink?.let { CommonUtils.showSoftKeyboard(it, this) }
    }

    private fun setAttachmentUIElements() {
        val attachment = questionObject.attachment
        val container = layoutView.findViewById<View>(R.id.linear_layout_attachment_container) ?: return
        // An image attachment shows without a URL, while a video or website one needs one, e.g. a
        // fresh VIDEO attachment from startLinkAttachment stays hidden.
        if (attachment?.fileType == null || (attachment.fileType != "IMAGE" && attachment.url == null)) {
            container.visibility = View.GONE
            return
        }
        container.visibility = View.VISIBLE
        val webContainer = layoutView.findViewById<View>(R.id.linear_layout_attachment_web_container)
        val videoIcon = layoutView.findViewById<View>(R.id.img_form_item_attachment_video_icon)
        val webPreview = layoutView.findViewById<ImageView>(R.id.img_form_item_attachment_web_link_preview)
        // The loaded picture goes to the main image for image and video attachments and to the web
        // preview for websites.
        var target = attachmentImage
        when (attachment.fileType) {
            "IMAGE" -> {
                attachmentImage?.visibility = View.VISIBLE
                videoIcon?.visibility = View.GONE
                webContainer?.visibility = View.GONE
            }
            "VIDEO" -> {
                attachmentImage?.visibility = View.VISIBLE
                videoIcon?.visibility = View.VISIBLE
                webContainer?.visibility = View.VISIBLE
                webPreview?.visibility = View.GONE
            }
            "WEBSITE" -> {
                attachmentImage?.visibility = View.GONE
                videoIcon?.visibility = View.GONE
                webContainer?.visibility = View.VISIBLE
                webPreview?.visibility = View.VISIBLE
                target = webPreview
            }
        }
        if (!attachment.imageUrl.isNullOrEmpty()) {
            Picasso.get().load(attachment.imageUrl).placeholder(R.drawable.loading).fit().centerCrop().into(target)
        } else {
            // Without a picture, the web preview shows a link icon.
            webPreview?.setImageResource(R.drawable.ic_insert_link)
        }
        // Title, description and link are each hidden when empty.
        layoutView.findViewById<TextView>(R.id.txt_attachment_web_title)?.let {
            CommonUtils.hideTextIfDataEmpty(it, attachment.title)
        }
        layoutView.findViewById<TextView>(R.id.txt_attachment_web_description)?.let {
            CommonUtils.hideTextIfDataEmpty(it, attachment.description)
        }
        layoutView.findViewById<TextView>(R.id.txt_attachment_web_link)?.let {
            CommonUtils.hideTextIfDataEmpty(it, attachment.url)
        }
    }

    /**
     * Link preview of a video or web link attachment.
     */
    private fun onResourceObserved(resource: Resource<ResponseBody>) {
        when (resource) {
            is Resource.Error -> ExtensionUtils.showShortToast(this, getString(R.string.preview_not_available))
            is Resource.Loading -> {}
            is Resource.Success -> {
                // The body is read once as a string and parsed as JSON, and a null parse result
                // stops here.
                val response = gson.fromJson(resource.data?.string(), JsonObject::class.java) ?: return
                // A preview that arrives after the attachment was removed changes nothing.
                val attachment = questionObject.attachment ?: return
                if (response.getBooleanOrNull("success") == true && response["data"] != null) {
                    val data = response.getAsJsonObject("data")
                    // The URL saved is the text now in the link field, which matches the link
                    // whose preview was requested unless more typing followed.
                    attachment.url = attachmentLink?.text?.toString() ?: ""
                    attachment.title = data.getStringOrNull("ogTitle")
                    attachment.description = data.getStringOrNull("ogDescription")
                    attachment.imageUrl = data.getStringOrNull("ogImage")
                    // A page without a video tag is stored as a website, even when a video
                    // attachment was chosen.
                    if (data.getStringOrNull("ogVideo") == null) attachment.fileType = "WEBSITE"
                    attachmentErrorText?.visibility = View.GONE
                } else if (response.getBooleanOrNull("success") == false) {
                    questionObject.attachment = null
                    attachmentErrorText?.visibility = View.VISIBLE
                    attachmentErrorText?.text = getString(R.string.invalid_link)
                }
                setAttachmentUIElements()
            }
        }
    }

    private fun showImageSelectionDialog(selectionInterface: ImageSelectionInterface) {
        // Stored so the upload callback can reach this caller after the image has gone through
        // camera or gallery, crop and upload.
        imageInterface = selectionInterface
        imageSelectionDialog = TorraFenImagesDialog(
            this, "IMAGE_CHOOSER_DIALOG", selectionInterface,
            object : AddNewImageInterface {
                // Adding a new image leads to the camera-or-gallery choice.
                override fun addNewImageClicked() = showBottomSheetImageDialog()
            }, this
        )
        imageSelectionDialog?.show()
    }

    private fun showBottomSheetImageDialog() {
        val dialog = BottomSheetDialog(this, R.style.TransparentBottomSheetDialog)
        val sheet = LayoutBottomSheetDialogForImageAttachmentBinding.inflate(layoutInflater)
        dialog.setContentView(sheet.root)
        sheet.btnAttachmentCamera.setOnClickListener { onBottomSheetClick3(dialog, it) }
        sheet.btnAttachmentItemImage.setOnClickListener { onBottomSheetClick4(dialog, it) }
        dialog.show()
    }

    private fun onBottomSheetClick3(dialog: BottomSheetDialog, view: View) {
        FirebaseUtils.logEvent(this, "quiz_clicked_attachment_camera")
        // The target file is made before the camera opens so onLauncherResult1 knows what to crop.
        imageUri = CommonUtils.saveImageToStorage(this)
        CommonUtils.openCamera(this, takePictureLauncher, imageUri)
        dialog.dismiss()
    }

    private fun onBottomSheetClick4(dialog: BottomSheetDialog, view: View) {
        FirebaseUtils.logEvent(this, "quiz_clicked_attachment_image")
        CommonUtils.callImageChooserIntent(this, imageResultLauncher)
        dialog.dismiss()
    }

    /**
     * A gallery pick goes to cropping; a cancel shows a toast, and any other result is ignored.
     */
    private fun onLauncherResult0(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.data?.let { launchUCrop(it) }
        } else if (result.resultCode == Activity.RESULT_CANCELED) {
            ExtensionUtils.showShortToast(this, getString(R.string.cancel))
        }
    }

    private fun onLauncherResult1(success: Boolean) {
        // TakePicture only reports success, and the picture is at imageUri, which was set before
        // launch.
        if (success) imageUri?.let { launchUCrop(it) }
    }

    private fun onLauncherResult2(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // UCrop.getOutput reads the cropped file's URI from the result.
            result.data?.let { handleImageUpload(UCrop.getOutput(it)) }
        }
    }

    private fun launchUCrop(uri: Uri) {
        val options = BitmapFactory.Options()
        // Bounds-only decoding reads the picture's size without loading its pixels, and the height
        // and width shape the crop options.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(uri.path?.let { File(it).absolutePath }, options)
        // The crop always writes to the same photo.jpg in the cache, replacing the previous one.
        val intent = UCrop.of(uri, Uri.fromFile(File(cacheDir, "photo.jpg")))
            .withOptions(CommonUtils.getCropOptions(options.outHeight, options.outWidth, this))
            .getIntent(this)
        mGetContent.launch(intent)
    }

    /**
     * The cropped image goes to S3 and its URL to the waiting image choice.
     */
    private fun handleImageUpload(filePathURI: Uri?) {
        filePathURI ?: return
        try {
            // The chooser closes before the upload; the result comes back through imageInterface.
            if (imageSelectionDialog?.isShowing == true) imageSelectionDialog?.dismiss()
            val file = File(CommonUtils.compressImage(this, filePathURI, 512, -1, Bitmap.CompressFormat.JPEG))
            AwsUtils.uploadImageToS3(file, object : TransferListener {
                override fun onStateChanged(id: Int, state: TransferState?) {
                    // Only the completed state is acted on, and the URL is a fixed base address
                    // plus the uploaded file's name.
                    if (state == TransferState.COMPLETED) {
                        FirebaseUtils.logEvent(this@QuizQuestionCard, "image_uploaded_success")
                        val imageUrl = "https://media.example/images/" + file.name
                        // The URL is added to the user's form_images list only when that list
                        // already exists in the stored JSON, and the updated JSON is then uploaded
                        // again.
                        AwsUtils.getUserImageJsonData()?.let { data ->
                            if (data.has("form_images")) {
                                data.getJSONArray("form_images").put(imageUrl)
                                AwsUtils.uploadUserImageJSONData(data, this@QuizQuestionCard)
                            }
                        }
                        // Delivers the URL to the caller of the last image dialog, which sets it
                        // on its choice or attachment.
                        imageInterface?.onImageSelection(imageUrl)
                    }
                }

                override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {}

                override fun onError(id: Int, ex: Exception?) {}
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Removes every use of a deleted image from this question, comparing without case: the
     * attachment, choice images and, for picture questions, the picture choices themselves. The
     * card is rebuilt to show this before the view model is asked to delete the image.
     */
    override fun onImageDeleted(selectedImage: String?, position: Int) {
        if (questionObject.attachment?.imageUrl.equals(selectedImage, ignoreCase = true)) {
            questionObject.attachment = null
            setAttachmentUIElements()
        }
        questionObject.choices.forEach {
            if (it.imageAttachment.equals(selectedImage, ignoreCase = true)) it.imageAttachment = null
        }
        if (questionObject.type == "PICTURE_QUESTION") {
            questionObject.choices.removeAll { it.imageUrl.equals(selectedImage, ignoreCase = true) }
        }
        // Sections have no choice views to rebuild.
        if (questionObject.type != "SECTION") initializeQuestionElements()
        quizCardViewModel.deleteImageAttachmentAndTheme(selectedImage)
    }

    /**
     * Empty option labels are numbered, and a link attachment without a link is dropped, before
     * the question goes back.
     */
    private fun customHandleOnBackPressed(isDeleted: Boolean = false) {
        if (isDeleted) {
            setResult(AppConstants.RESULT_CODE_QUESTION_CARD_DELETE_SUCCESS)
        } else {
            if (::questionObject.isInitialized) {
                // A video or website attachment without a URL never got a preview, so it is not
                // kept.
                if (questionObject.attachment?.url == null &&
                    (questionObject.attachment?.fileType == "VIDEO" || questionObject.attachment?.fileType == "WEBSITE")
                ) {
                    questionObject.attachment = null
                }
                if (questionObject.type != "PICTURE_QUESTION") {
                    // Example: labels "", "B" and null become the option string plus " 1", then
                    // "B", then the option string plus " 3"; picture choices are skipped because
                    // they carry images, not labels.
                    questionObject.choices.forEachIndexed { index, choice ->
                        if (choice.label.isNullOrEmpty()) choice.label = getString(R.string.option) + " " + (index + 1)
                    }
                }
            }
            setResult(Activity.RESULT_OK)
        }
        // finishAfterTransition runs any exit transition before the activity closes.
        finishAfterTransition()
    }
}
