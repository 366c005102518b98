/*
 * Edits one quiz question taken from the shared QuizBuilderActivity.questions list, at the index
 * passed in the launching intent, and writes the edited question back into that list. onCreate
 * reads the intent extras and calls renderQuestion. That method inflates either a section layout
 * or a type-specific question layout into questionContainer; for questions it then calls
 * bindQuestionView to fill the title, description, required switch, marks, answer box, reorderable
 * option rows and attachment views. Edits stay in the views until saveQuestion copies them into
 * currentQuestion, which happens on back press and before the type picker re-renders the card.
 * Typed links are previewed through a Retrofit call, and camera photos go through a permission
 * check, TakePicture and a UCrop crop.
 */
package com.torrafen.views.activities.quizBuilder

import adapters.TypeAdapter
import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.Patterns
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.webkit.URLUtil
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.squareup.picasso.Picasso
import com.torrafen.R
import com.torrafen.database.TorraFenDatabase
import com.torrafen.modules.AbuseBlockWordsModule
import com.torrafen.modules.Attachment
import com.torrafen.modules.ChoicesItemQuiz
import com.torrafen.modules.GetOGData
import com.torrafen.modules.OptionDataStorage
import com.torrafen.modules.PictureStyleModel
import com.torrafen.modules.QuestionsItemQuiz
import com.torrafen.refactor.views.customViews.LinearLayoutReorder
import com.torrafen.refactor.views.customViews.TorraFenAutoCompleteEditTextView
import com.torrafen.refactor.views.customViews.TorraFenBoldTextView
import com.torrafen.refactor.views.customViews.TorraFenEditTextView
import com.torrafen.refactor.views.customViews.TorraFenMaterialEditText
import com.torrafen.refactor.views.customViews.TorraFenTextView
import com.yalantis.ucrop.UCrop
import dialogs.ImageChooser
import dialogs.PictureStyleDialog
import filters.AbuseWordFilter
import helpers.AppUtils
import helpers.ContextHelper
import helpers.ImageUtils
import helpers.RoundedCornersTransformation
import listeners.ChooserCallback
import com.torrafen.views.activities.quizBuilder.ImageLoadCallback
import listeners.PictureCardCallback
import network.ApiClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import org.json.JSONArray
import org.json.JSONException
import java.io.File
import java.net.URI
import java.net.URISyntaxException

/**
 * Keeps its working state in fields because the listeners, result launchers and the Retrofit
 * callback all read and change the same question, attachment and views after bindQuestionView has
 * returned. A non-zero responseCount locks deleting the question, adding options, changing the
 * type and marking answers.
 */
class QuestionCardQuizEditor : AppCompatActivity() {
    /**
     * Holds exactly one inflated card at a time; renderQuestion clears it before inflating again,
     * so a type change replaces the whole card.
     */
    lateinit var questionContainer: LinearLayout
    /**
     * Starts as an empty question and is replaced in onCreate by the element of the shared list.
     * Because that element is the same object, edits made through listeners, such as the required
     * switch or the shuffle toggle, reach the list even before saveQuestion writes it back.
     */
    var currentQuestion: QuestionsItemQuiz = QuestionsItemQuiz()
    /**
     * Set by renderQuestion before any other method runs; every findViewById on the card goes
     * through it, so methods that use it must not be called before the first render.
     */
    lateinit var layoutView: View
    var attachmentProgressBar: ProgressBar? = null
    /**
     * Display labels for the choice types, matched by position with choiceTypes and choiceIcons in
     * the type picker.
     */
    lateinit var choiceTypeLabels: Array<String>
    lateinit var optionContainer: LinearLayoutReorder
    /**
     * Display labels for the text types, matched by position with textTypeValues and textTypeIcons
     * in the type picker.
     */
    lateinit var answerTypeLabels: Array<String>
    /**
     * Type strings written into currentQuestion.type when the matching answerTypeLabels entry is
     * picked; for example, position 1 sets LONG_TEXT.
     */
    lateinit var textTypeValues: Array<String>
    /**
     * Autocomplete suggestions for option text, built in renderQuestion from OptionDataStorage and
     * attached to every option row.
     */
    lateinit var optionAdapter: ArrayAdapter<String>
    /**
     * Autocomplete suggestions for the question title, built in renderQuestion from the saved
     * preference list; it must exist before bindQuestionView sets it on the title field.
     */
    lateinit var questionTitleAdapter: ArrayAdapter<String>
    lateinit var optionWordList: Array<Array<String>>
    /**
     * Preview image for image and video attachments, looked up in initAttachmentViews;
     * fetchLinkPreview and showAttachmentFields dereference it with !!, so they rely on that
     * lookup having run.
     */
    var linkPreviewView: ImageView? = null
    /**
     * Link entry field for video and website attachments; its text watcher triggers
     * fetchLinkPreview.
     */
    var attachmentLinkInput: EditText? = null
    var attachmentErrorText: TorraFenTextView? = null
    /**
     * Attachment being edited. saveQuestion copies it into currentQuestion only when its fields
     * fit its type: an image URL for IMAGE, or a url for VIDEO and WEBSITE.
     */
    var attachment: Attachment? = null
    /**
     * Response count from the intent, defaulting to 0. Any non-zero value greys out or disables
     * the structural controls throughout the card.
     */
    var responseCount: Int = 0
    /**
     * Id of the view that was tapped in the builder to open this editor, or -1. It decides the
     * initial focus, whether the required flag is toggled on entry, and whether an empty option
     * row is added.
     */
    var clickedViewId: Int = 0
    /**
     * Set only by the delete confirmation, so the following onBackPressed leaves without saving
     * and without replacing the delete result code.
     */
    var skipSave: Boolean = false
    /**
     * Position of the edited item in the shared list, including sections; -1 when the intent
     * carries no index.
     */
    var selectedQuestionIndex: Int = 0
    var imageChooser: ImageChooser? = null
    /**
     * Destination of the latest crop: a new file in cacheDir named with the current time, created
     * for each launchUCrop call.
     */
    var cropUri: Uri = Uri.EMPTY
    /**
     * Index of the option row that had focus when addOption ran, or -1 when no row had focus; the
     * new row goes right after it.
     */
    var optionIndex: Int? = null
    /**
     * Option row for which the image chooser was last opened.
     */
    var anchorView: View? = null
    var chooserShowing = false
    /**
     * Compared with VIDEO in fetchLinkPreview to decide whether a link that has video metadata
     * keeps the video layout.
     */
    var currentFileType: String = ""
    /**
     * Set by launchCamera before the camera is launched; cameraLauncher's callback reads it to
     * crop the photo that was taken.
     */
    lateinit var imageUri: Uri
    lateinit var contextHelper: ContextHelper
    /**
     * Preference key read in bindQuestionView; together with ATTACHMENT_FEATURE_KEY it only
     * decides whether binding returns early.
     */
    val QUESTION_TYPE_FEATURE_KEY = "QUESTION_TYPE_FEATURE_KEY"
    val ATTACHMENT_FEATURE_KEY = "ATTACHMENT_FEATURE_KEY"

    /**
     * Registered while the activity is being constructed, as AndroidX requires
     * registerForActivityResult to be called before the activity is started; it is passed to
     * ImageChooser and used for the gallery pick.
     */
    val imagePickerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        }

    /**
     * Receives the result of the UCrop activity started by launchUCrop.
     */
    val cropLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        }

    /**
     * TakePicture writes the photo into the Uri it is given and reports whether that worked; only
     * on success is the photo at imageUri sent to the cropper.
     */
    val cameraLauncher: ActivityResultLauncher<Uri> =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { success ->
            if (success == true) {
                launchUCrop(imageUri)
            }
        }

    /**
     * Wraps the base context with the saved language before the activity is created, so every
     * getString call in this class resolves in that language.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(AppUtils.applyLanguage(newBase, AppUtils.getSavedLanguage(newBase)))
    }

    /**
     * Order matters here: the label arrays and the question must be ready before renderQuestion
     * inflates and binds the card.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_question_card_quiz_editor)
        questionContainer = findViewById(R.id.linear_layout_question_card_container)
        // An empty click listener makes the parent clickable, so taps on it are consumed there
        // instead of passing through to the views behind it.
        findViewById<View>(R.id.linear_layout_question_card_container_parent).setOnClickListener { }
        contextHelper = ContextHelper(this)
        answerTypeLabels = arrayOf(getString(R.string.short_answer), getString(R.string.long_answer))
        textTypeValues = arrayOf("SHORT_TEXT", "LONG_TEXT")
        choiceTypeLabels = arrayOf(
            getString(R.string.multiple_choice),
            getString(R.string.drop_down)
        )
        // The index is expected to be a valid position in the shared list whenever that list is
        // not empty.
        selectedQuestionIndex = intent.getIntExtra("INTENT_SELECTED_QUESTION_INDEX", -1)
        responseCount = intent.getIntExtra("response_count", 0)
        // When the list is empty or not longer than the index, currentQuestion stays the empty
        // default and nothing from the builder is edited.
        if (QuizBuilderActivity.questions.size > 0 && QuizBuilderActivity.questions.size > selectedQuestionIndex) {
            currentQuestion = QuizBuilderActivity.questions[selectedQuestionIndex]
        }
        // Read after the question is picked because bindQuestionView, called from renderQuestion,
        // acts on this id.
        clickedViewId = intent.getIntExtra("INTENT_QUESTION_CARD_CLICKED_VIEW_ID", -1)
        renderQuestion()
    }

    /**
     * Handles two request codes: 1111 leads to the attachment bottom sheet, and
     * cameraPermissionCode leads to the camera or to a settings prompt.
     */
    override fun onRequestPermissionsResult(
        requestCodePermissions: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCodePermissions, permissions, grantResults)

        if (requestCodePermissions == 1111) {
            // An empty result array counts as a denial, as it does for the camera branch below.
            if ((grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                showAttachmentBottomSheet()
            } else {
                Toast.makeText(this, getString(R.string.permission_required), Toast.LENGTH_SHORT).show()
            }
        } else if (requestCodePermissions == cameraPermissionCode) {
            // Denied: if the system would no longer show a rationale for any requested permission,
            // the user can only grant it in the app's settings page, so a dialog offers to open
            // that page.
            if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                val shouldShowRationale = permissions.any { shouldShowRequestPermissionRationale(it) }
                if (!shouldShowRationale) {
                    AlertDialog.Builder(this)
                        .setTitle(getString(R.string.permission_required))
                        .setMessage(getString(R.string.permission_denied_message))
                        .setPositiveButton(getString(R.string.open_settings)) { _, _ ->
                            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                                // The "package" scheme with this app's package name points the
                                // settings screen at this app.
                                data = Uri.fromParts("package", packageName, null)
                            }
                            startActivity(intent)
                        }
                        .setNegativeButton(getString(R.string.cancel), null)
                        .show()
                }
            } else {
                // Granted: launchCamera checks the permission again, now passes, creates a fresh
                // image Uri and launches the camera.
                launchCamera()
            }
        }
    }

    /**
     * Declared after the methods that use it; property initializers run at construction, so it is
     * set before any permission result can arrive.
     */
    val cameraPermissionCode = 101

    /**
     * Fills the inflated question card from currentQuestion and wires all of its listeners. It
     * assumes renderQuestion has set layoutView and both adapters. It assigns optionContainer,
     * which the option and shuffle methods called later depend on.
     */
    fun bindQuestionView() {
        try {

            layoutView.findViewById<View>(R.id.logic_container).visibility = View.GONE
            val questionTitle = layoutView.findViewById<TorraFenAutoCompleteEditTextView>(
                R.id.edt_form_item_question_title
            )
            val switch = layoutView.findViewById<SwitchCompat>(R.id.switch_form_item)
            val textHint = layoutView.findViewById<TorraFenTextView>(R.id.edt_form_item_hint)
            val questionDescriptionButton = layoutView.findViewById<LinearLayout>(R.id.question_description_button)
            val questionDescriptionEditTest = layoutView.findViewById<TorraFenEditTextView>(R.id.question_description_edit_test)
            val questionDescriptionTextView = layoutView.findViewById<TorraFenTextView>(R.id.question_description_text_view)
            val questionDescription = layoutView.findViewById<TorraFenTextView>(R.id.question_description)

            // Layouts without an option list get a detached, empty LinearLayoutReorder, so later
            // calls such as childCount, removeView and updateShuffleIcons still work and see zero
            // options.
            optionContainer =
                if (layoutView.findViewById<View?>(R.id.container_multiple_choice_option) != null)
                    layoutView.findViewById(R.id.container_multiple_choice_option)
                else LinearLayoutReorder(this, null)
            val questionType = currentQuestion.type.toString()

            // The number shown skips sections. For example, index 4 with sections at 0 and 2 gives
            // 4 + 1 - 2 = 3, shown as "3.".
            layoutView.findViewById<TorraFenTextView>(R.id.txt_form_item_index).text =
                "${(selectedQuestionIndex + 1 - countSectionsBefore())}."
            questionTitle.setText("${currentQuestion.title}")
            // Puts the cursor at the end of the restored title.
            questionTitle.setSelection(questionTitle.text.length)
            questionTitle.setAdapter(questionTitleAdapter)

            // An existing description is shown in the read-only text view with a "Description :"
            // label; the edit field is filled as well, because saveQuestion reads the edit field.
            if (!currentQuestion.description.isNullOrEmpty()) {
                questionDescriptionEditTest.setText(currentQuestion.description)
                questionDescriptionTextView.visibility = View.VISIBLE
                questionDescription.text = getString(R.string.description) + " :"
                questionDescriptionTextView.text = currentQuestion.description
            }
            questionDescriptionButton.setOnClickListener { toggleDescription(questionDescriptionTextView, questionDescriptionEditTest, questionDescription) }
            questionDescriptionEditTest.setOnFocusChangeListener { _, _ -> }

            // Opened by tapping the title: focus moves to it and the keyboard is forced open,
            // falling back to a throwaway View when nothing has focus.
            if (clickedViewId == R.id.edt_form_item_question_title) {
                questionTitle.isFocusable = true
                questionTitle.isFocusableInTouchMode = true
                questionTitle.requestFocus()
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(currentFocus ?: View(this), InputMethodManager.SHOW_FORCED)
            }
            // Opened by tapping the required switch: that tap is applied here by flipping
            // isRequired, which must not be null. The state is set before the listener is added so
            // the initial setChecked does not fire it.
            if (clickedViewId == R.id.switch_form_item) {
                currentQuestion.isRequired = !currentQuestion.isRequired!!
                switch.isChecked = (currentQuestion.isRequired == true)
            } else {
                switch.isChecked = (currentQuestion.isRequired == true)
            }
            switch.setOnCheckedChangeListener { _, isChecked -> currentQuestion.isRequired = isChecked }

            layoutView.findViewById<ImageView?>(R.id.img_form_item_icon)?.let { imageView ->
                val drawableRes =
                    AppUtils.getQuestionTypeIcon(questionType)
                imageView.setImageResource(drawableRes)
            }

            val editTextAnswer = layoutView.findViewById<TextInputEditText>(R.id.edt_correct_answer_text)
            // Text and file questions show the correct-answer area; file upload then hides the
            // answer field and its container, so only the marks area remains.
            when (questionType) {
                "SHORT_TEXT", "LONG_TEXT", "FILE_UPLOAD" -> {
                    layoutView.findViewById<View>(R.id.linear_layout_answer_info_container).visibility = View.VISIBLE
                    if (currentQuestion.correctAnswer != null) {
                        editTextAnswer.setText(currentQuestion.correctAnswer)
                    }
                    if (questionType == "FILE_UPLOAD") {
                        editTextAnswer.visibility = View.GONE
                        layoutView.findViewById<TextInputLayout>(R.id.edt_correct_answer_text_container).visibility = View.GONE
                    }
                }
            }
            // Marks are shown only when the question has them; saveQuestion reads this field back.
            if (currentQuestion.marks != null) {
                layoutView.findViewById<TorraFenEditTextView>(R.id.edt_custom_marks).setText("${currentQuestion.marks}")
            }

            // Each assignment replaces every existing input filter on the answer field. Short
            // answers are capped at 100 characters; long answers at 10000, with the counter
            // maximum set to match.
            when (questionType) {
                "SHORT_TEXT" -> {
                    editTextAnswer.filters = arrayOf(InputFilter.LengthFilter(100))
                }
                "LONG_TEXT" -> {
                    textHint.hint = getString(R.string.long_answer)
                    val TextInputLayout = layoutView.findViewById<TextInputLayout>(R.id.edt_correct_answer_text_container)
                    TextInputLayout.counterMaxLength = 10000
                    editTextAnswer.filters = arrayOf(InputFilter.LengthFilter(10000))
                }
                "FILE_UPLOAD" -> textHint.hint = getString(R.string.file_upload)
                "NUMBER" -> textHint.hint = getString(R.string.number)
                "EMAIL" -> textHint.hint = getString(R.string.email)
                "TIME" -> textHint.hint = getString(R.string.time_text)
                "DATE" -> textHint.hint = getString(R.string.date_text)
            }

            // Options are only built for the choice based question types
            if (questionType == "STAR_RATING_SCALE" || questionType == "MULTIPLE_CHOICE" ||
                questionType == "DROPDOWN_CHOICE" || questionType == "CHECKBOX_CHOICE"
            ) {
                // The "other option" row is hidden for all four choice types.
                layoutView.findViewById<View>(R.id.linear_layout_switch_form_other_option_container).visibility = View.GONE
                // Picks the hint for each choice type; the resulting resource is passed on to
                // addOption.
                val optionIconRes = when (questionType) {
                    "CHECKBOX_CHOICE" -> {
                        textHint.hint = getString(R.string.check_box)
                        R.mipmap.ic_action_check_box
                    }
                    "DROPDOWN_CHOICE" -> {
                        textHint.hint = getString(R.string.drop_down)
                        layoutView.findViewById<View>(R.id.linear_layout_switch_form_other_option_container).visibility = View.GONE
                        R.mipmap.ic_action_arrow_drop_down_circle
                    }
                    "STAR_RATING_SCALE" -> {
                        textHint.hint = getString(R.string.star_rating)
                        layoutView.findViewById<View>(R.id.linear_layout_switch_form_other_option_container).visibility = View.GONE
                        R.drawable.ic_star
                    }
                    else -> R.mipmap.ic_action_radio_button_checked
                }
                val multipleChoiceOptionParent = layoutView.findViewById<View>(R.id.container_multiple_choice_option_parent)
                // Becomes true when a restored choice is marked as the answer; if none is, the
                // answer label shows "not specified" in red.
                var hasAnswer = false
                if (currentQuestion.choices != null) {
                    val choices = currentQuestion.choices
                    if (choices != null && choices.isNotEmpty()) {
                        for (i in choices.indices) {
                            // One row is inflated per stored choice. The DYNAMIC_OPTION_ID tag,
                            // the current time in milliseconds, links the row to the tag on the
                            // correct-answer label.
                            val multipleChoiceOptionSubItem = layoutInflater.inflate(R.layout.layout_inflate_survey_heart_form_sub_item_options, null)
                            multipleChoiceOptionSubItem.setTag(R.id.DYNAMIC_OPTION_ID, System.currentTimeMillis().toString())
                            multipleChoiceOptionSubItem.findViewById<View>(R.id.drag_handle_icon).visibility = View.VISIBLE
                            // The scroll view is handed to the reorder container so dragging a row
                            // can scroll the form.
                            optionContainer.setContainerScrollView(findViewById<ScrollView>(R.id.scrollView_form_builder))
                            val dragHandle = multipleChoiceOptionSubItem.findViewById<View>(R.id.drag_handle)
                            optionContainer.addView(multipleChoiceOptionSubItem)
                            // Rows can be dragged only by their handle.
                            optionContainer.setViewDraggable(
                                multipleChoiceOptionSubItem,
                                dragHandle
                            )
                            val editTextMultipleChoiceOption = multipleChoiceOptionSubItem.findViewById<TorraFenAutoCompleteEditTextView>(
                                R.id.edt_form_item_multiple_choice_option
                            )
                            val imageAttachment = multipleChoiceOptionSubItem.findViewById<TorraFenTextView>(R.id.textImageAttachment)

                            // Every type except dropdown can carry an image per option. The image
                            // URL is kept as text in the hidden textImageAttachment view, which is
                            // what collectChoices reads back.
                            if (questionType != "DROPDOWN_CHOICE") {
                                multipleChoiceOptionSubItem.findViewById<ImageView>(R.id.image_attachment).visibility = View.VISIBLE
                                multipleChoiceOptionSubItem.findViewById<ConstraintLayout>(R.id.attached_image_container).visibility = View.GONE
                                if (!choices[i]?.imageAttachment.isNullOrEmpty()) {
                                    imageAttachment.text = choices[i]?.imageAttachment
                                    // The same URL is loaded into the attached preview and into
                                    // the small picker icon. When requests target the same
                                    // ImageView, Picasso keeps only the latest one.
                                    Picasso.get()
                                        .load(choices[i]?.imageAttachment)
                                        .transform(RoundedCornersTransformation(14))
                                        .placeholder(R.drawable.loading)
                                        .fit()
                                        .centerCrop()
                                        .into(multipleChoiceOptionSubItem.findViewById<ImageView>(R.id.attached_image), null)
                                    Picasso.get()
                                        .load(choices[i]?.imageAttachment)
                                        .transform(RoundedCornersTransformation(8))
                                        .placeholder(R.drawable.loading)
                                        .fit()
                                        .centerCrop()
                                        .into(multipleChoiceOptionSubItem.findViewById<ImageView>(R.id.image_attachment), null)
                                    Picasso.get()
                                        .load(choices[i]?.imageAttachment)
                                        .placeholder(R.drawable.loading)
                                        .fit()
                                        .centerCrop()
                                        .into(multipleChoiceOptionSubItem.findViewById<ImageView>(R.id.image_attachment), null)
                                } else {
                                    val imageview = multipleChoiceOptionSubItem.findViewById<ImageView>(R.id.image_attachment)
                                    imageview.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_action_image))
                                }
                                // Removing the image empties the stored URL, so collectChoices no
                                // longer adds an image to this choice.
                                multipleChoiceOptionSubItem.findViewById<ImageView>(R.id.img_remove_attachment).setOnClickListener {
                                    multipleChoiceOptionSubItem.findViewById<ConstraintLayout>(R.id.attached_image_container).visibility = View.GONE
                                    multipleChoiceOptionSubItem.findViewById<ImageView>(R.id.image_attachment).visibility = View.VISIBLE
                                    multipleChoiceOptionSubItem.findViewById<TorraFenTextView>(R.id.textImageAttachment).text = ""
                                }
                                // Image Click
                                multipleChoiceOptionSubItem.findViewById<ImageView>(R.id.image_attachment).setOnClickListener {
                                    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                                    imm.hideSoftInputFromWindow(editTextMultipleChoiceOption.windowToken, 0)
                                    showImageChooser(multipleChoiceOptionSubItem)
                                }
                                // Focus Click
                                editTextMultipleChoiceOption.setOnFocusChangeListener { _, hasFocus ->
                                    if (hasFocus) {
                                        if (imageAttachment.text.isNotEmpty()) {
                                            multipleChoiceOptionSubItem.findViewById<ImageView>(R.id.image_attachment).visibility = View.GONE
                                            multipleChoiceOptionSubItem.findViewById<ConstraintLayout>(R.id.attached_image_container).visibility = View.VISIBLE
                                        }
                                    } else {
                                        if (imageAttachment.text.isEmpty()) {
                                            multipleChoiceOptionSubItem.findViewById<ImageView>(R.id.image_attachment).visibility = View.VISIBLE
                                            multipleChoiceOptionSubItem.findViewById<ConstraintLayout>(R.id.attached_image_container).visibility = View.GONE
                                        }
                                    }
                                }
                            } else {
                                // Dropdown rows keep the stored image URL but show no preview.
                                if (!choices[i]?.imageAttachment.isNullOrEmpty()) {
                                    multipleChoiceOptionSubItem.findViewById<TorraFenTextView>(R.id.textImageAttachment).text = choices[i]?.imageAttachment
                                }
                            }

                            val multipleChoiceOptionIcon = multipleChoiceOptionSubItem.findViewById<ImageView>(R.id.img_form_item_multiple_choice_option_icon)
                            editTextMultipleChoiceOption.setText(choices[i]?.label)
                            // On Next in an empty option, the add-option button is clicked only
                            // when this editor was not opened from an option field or option icon,
                            // more than one row exists, a row has focus, and that row's index
                            // equals selectedQuestionIndex.
                            editTextMultipleChoiceOption.setOnEditorActionListener { _, actionId, _ ->
                                if (editTextMultipleChoiceOption.text.toString().trim().isEmpty()) {
                                    if (actionId == EditorInfo.IME_ACTION_NEXT) {
                                        if (clickedViewId != R.id.edt_form_item_multiple_choice_option) {
                                            if (clickedViewId != R.id.img_form_item_multiple_choice_option_icon) {
                                                if (optionContainer.childCount > 1 && selectedQuestionIndex == optionContainer.indexOfChild(optionContainer.focusedChild)
                                                    && optionContainer.focusedChild != null
                                                ) {
                                                    multipleChoiceOptionParent?.findViewById<TextView>(
                                                        R.id.btn_form_item_add_option
                                                    )?.performClick()
                                                }
                                            }
                                        }
                                    }
                                }
                                // Returning false lets the keyboard action also get its default
                                // handling.
                                return@setOnEditorActionListener false
                            }
                            editTextMultipleChoiceOption.setAdapter(optionAdapter)
                            // Choosing a suggestion moves the cursor to the end of the inserted
                            // text.
                            editTextMultipleChoiceOption.onItemClickListener =
                                AdapterView.OnItemClickListener { _: AdapterView<*>?, _: View?, _: Int, _: Long ->
                                    editTextMultipleChoiceOption.setSelection(editTextMultipleChoiceOption.text.length)
                                }
                            // Star rating rows cannot be deleted one by one.
                            if (questionType == "STAR_RATING_SCALE") {
                                multipleChoiceOptionSubItem.findViewById<View>(R.id.img_form_item_multiple_choice_option_delete).visibility = View.GONE
                            } else {
                                multipleChoiceOptionSubItem.findViewById<View>(R.id.img_form_item_multiple_choice_option_delete).visibility = View.VISIBLE
                            }
                            // The "is_answer" tag on the icon is the marker collectChoices and
                            // ChoiceReorderListener read; the green background and black text only
                            // show it.
                            if (choices[i]?.isAnswer != null && choices[i]?.isAnswer == true) {
                                multipleChoiceOptionIcon.tag = "is_answer"
                                multipleChoiceOptionIcon.setBackgroundResource(R.drawable.circle_background_green)
                                editTextMultipleChoiceOption.setTextColor(getColor(android.R.color.black))
                                showCorrectAnswer(
                                    choices[i]?.label!!,
                                    multipleChoiceOptionSubItem.getTag(R.id.DYNAMIC_OPTION_ID).toString(), true)
                                multipleChoiceOptionIcon.setImageResource(R.drawable.ic_tick_white)
                                hasAnswer = true
                            } else {
                                // With collected responses, rows that are not the answer get a
                                // holo background and a grey-tinted tick; without responses, they
                                // get the plain outline and grey text.
                                if (responseCount != 0) {
                                    multipleChoiceOptionIcon.setBackgroundResource(R.drawable.circle_background_transparent_black_holo)
                                    val checkDrawable = ContextCompat.getDrawable(this, R.drawable.ic_tick_white)
                                    checkDrawable?.setTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.colorGrey)))
                                    multipleChoiceOptionIcon.setImageDrawable(checkDrawable)
                                } else {
                                    multipleChoiceOptionIcon.setBackgroundResource(R.drawable.circle_background_transparent_black)
                                    editTextMultipleChoiceOption.setTextColor(getColor(R.color.colorGrey))
                                    multipleChoiceOptionIcon.setImageResource(R.drawable.ic_tick_white)
                                }
                            }
                            // Tapping the icon toggles this row as an answer, and only while no
                            // responses exist; marking a row also puts its current text and row
                            // tag on the answer label.
                            multipleChoiceOptionIcon.setOnClickListener {
                                if (responseCount == 0) {
                                    if (multipleChoiceOptionIcon.tag != null && multipleChoiceOptionIcon.tag == "is_answer") {
                                        multipleChoiceOptionIcon.tag = null
                                        multipleChoiceOptionIcon.setBackgroundResource(R.drawable.circle_background_transparent_black)
                                        multipleChoiceOptionIcon.setImageResource(R.drawable.ic_tick_white)
                                        editTextMultipleChoiceOption.setTextColor(getColor(R.color.colorGrey))
                                    } else {
                                        showCorrectAnswer(
                                            editTextMultipleChoiceOption.text.toString(),
                                            multipleChoiceOptionSubItem.getTag(R.id.DYNAMIC_OPTION_ID)
                                                .toString(), true)
                                        multipleChoiceOptionIcon.tag = "is_answer"
                                        multipleChoiceOptionIcon.setBackgroundResource(R.drawable.circle_background_green)
                                        multipleChoiceOptionIcon.setImageResource(R.drawable.ic_tick_white)
                                        editTextMultipleChoiceOption.setTextColor(getColor(android.R.color.black))
                                    }
                                }
                            }

                            // The listener is reset on each pass with the stored choices list, so
                            // the last assignment is the one in effect.
                            setOptionSwapListener(choices)
                            updateShuffleIcons()

                            val multipleChoiceOptionDelete = multipleChoiceOptionSubItem.findViewById<ImageView>(R.id.img_form_item_multiple_choice_option_delete)

                            // With responses collected, rows for choices that already have an id
                            // get a grey delete icon and a listener that does nothing.
                            if (choices[i]?.id != null && responseCount > 0) {
                                if (responseCount != 0) {
                                    multipleChoiceOptionDelete.setColorFilter(ContextCompat.getColor(this, android.R.color.darker_gray), PorterDuff.Mode.SRC_IN)
                                    multipleChoiceOptionDelete.setOnClickListener {

                                    }
                                } else {
                                    multipleChoiceOptionDelete.setOnClickListener {
                                        resetCorrectAnswerIfRemoved(multipleChoiceOptionSubItem)
                                        optionContainer.removeView(multipleChoiceOptionSubItem)
                                        updateShuffleIcons()
                                    }
                                }
                            } else {
                                // Deleting a row first resets the answer label if it pointed at
                                // this row, then removes the row and recomputes the shuffle state,
                                // which turns shuffle off when no rows remain.
                                multipleChoiceOptionDelete.setOnClickListener {
                                    resetCorrectAnswerIfRemoved(multipleChoiceOptionSubItem)
                                    optionContainer.removeView(multipleChoiceOptionSubItem)
                                    updateShuffleIcons()
                                }
                            }
                        }
                    } else {
                        // With no stored choices, one empty row is added only when the editor was
                        // opened from the show-option button.
                        if (clickedViewId == R.id.btn_form_item_show_option) {
                            addOption(optionIconRes, "")
                        }
                    }
                }
                if (!hasAnswer) {
                    showCorrectAnswer(getString(R.string.not_specified), "", false)
                }

                // With responses, the add button is greyed and does nothing; star ratings have a
                // fixed set of rows, so the button is hidden for them.
                val addMultipleChoiceOption = layoutView.findViewById<TextView>(R.id.btn_form_item_add_option)
                if (responseCount != 0) {
                    addMultipleChoiceOption.setBackgroundColor(ContextCompat.getColor(this, R.color.colorLightGrey))
                    addMultipleChoiceOption.setOnClickListener {

                    }
                } else {
                    if (questionType == "STAR_RATING_SCALE") {
                        addMultipleChoiceOption.visibility = View.GONE
                    } else {
                        addMultipleChoiceOption.setOnClickListener { addOption(optionIconRes, "") }
                    }
                }
            }

            // The question can be deleted only while no responses exist; otherwise the button does
            // nothing and its icon is greyed.
            val deleteItem = layoutView.findViewById<LinearLayout>(R.id.btn_delete_form_item)
            val delete_image_view = layoutView.findViewById<ImageView>(R.id.delete_imageview)
            if (responseCount != 0) {
                deleteItem.setOnClickListener {

                }
                delete_image_view.setColorFilter(ContextCompat.getColor(this, android.R.color.darker_gray), PorterDuff.Mode.SRC_IN)
            } else {

                    deleteItem.setOnClickListener {
                        showDeleteDialog()
                    }

            }

            // Runs after optionContainer is set, because it calls updateShuffleIcons.
            initAttachmentViews()

           val questionChange = layoutView.findViewById<View>(R.id.button_builder_question_change)
            setupQuestionChangeButton(questionChange)
            // The two preference flags and the title only decide whether binding returns at this
            // point.
            val sharedPreferences = getSharedPreferences("torraFenKey", MODE_PRIVATE)
            if (sharedPreferences?.getBoolean(QUESTION_TYPE_FEATURE_KEY, false) == true) {
                val sharedPreferences1 = getSharedPreferences("torraFenKey", MODE_PRIVATE)
                if (sharedPreferences1?.getBoolean(ATTACHMENT_FEATURE_KEY, false) == true) {
                    return
                }
                if (currentQuestion.title.isNullOrEmpty()) {
                    return
                }
            }
            Handler(Looper.getMainLooper()).postDelayed({
            }, 1500L)

        } catch (_: NullPointerException) {
        }
    }

    /**
     * Shows the answer text on the label, or hides the whole answer area when the text is empty.
     * The flag only picks the colour: green when true, red when false. The tag is replaced only
     * when choiceId is not empty, so calls that pass "" keep the previous row tag;
     * resetCorrectAnswerIfRemoved compares against that tag.
     */
    fun showCorrectAnswer(answer: String, choiceId: String? ,animated: Boolean) {
        val txtQuizCorrectAnswerSelected = layoutView.findViewById<TorraFenBoldTextView>(R.id.txt_quiz_correct_answer_selected)
        if (answer.isNotEmpty()) {
            txtQuizCorrectAnswerSelected.text = answer
            layoutView.findViewById<View>(R.id.linear_layout_correct_answer_selection_container).visibility = View.VISIBLE
            if (animated) {
                txtQuizCorrectAnswerSelected.setTextColor(ResourcesCompat.getColor(resources, R.color.colorCorrectGreen, null))
            } else {
                txtQuizCorrectAnswerSelected.setTextColor(ResourcesCompat.getColor(resources, R.color.colorWrongRed, null))
            }
            if (choiceId != null && choiceId.isNotEmpty()) {
                txtQuizCorrectAnswerSelected.tag = choiceId
            }
        } else {
            layoutView.findViewById<View>(R.id.linear_layout_correct_answer_selection_container).visibility = View.GONE
        }
    }

    /**
     * Switches between read-only and edit mode for the description. Opening copies
     * currentQuestion.description into the field and shows the keyboard. Closing with text saves
     * it and shows the read-only view with "Description :". Closing with an empty field hides both
     * views and leaves the stored description as it was, until saveQuestion reads the empty field.
     */
    fun toggleDescription(
        descriptionText: TorraFenTextView,
        descriptionInput: TorraFenEditTextView,
        descriptionLabel: TorraFenTextView
    ) {
        if (descriptionInput.visibility == View.GONE) {
            descriptionInput.visibility = View.VISIBLE
            descriptionInput.setText(currentQuestion.description)
            val text = descriptionInput.text
            if (text != null) {
                descriptionInput.setSelection(text.length)
            }
            descriptionInput.requestFocus()
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(currentFocus ?: View(this), InputMethodManager.SHOW_FORCED)
            descriptionText.visibility = View.GONE
            descriptionLabel.text = getString(R.string.description)
        } else {
            val text = descriptionInput.text
            // A null Editable is treated like non-empty text, so the first branch stores its
            // string form.
            if (text == null || text.isNotEmpty()) {
                currentQuestion.description = descriptionInput.text.toString()
                descriptionText.text = currentQuestion.description
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow((currentFocus ?: View(this)).windowToken, 0)
                descriptionInput.clearFocus()
                descriptionText.visibility = View.VISIBLE
                descriptionInput.visibility = View.GONE
                descriptionLabel.text = getString(R.string.description) + " :"
            } else {
                descriptionText.text = currentQuestion.description
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow((currentFocus ?: View(this)).windowToken, 0)
                descriptionInput.clearFocus()
                descriptionText.visibility = View.GONE
                descriptionInput.visibility = View.GONE
                descriptionLabel.text = getString(R.string.description)
            }
        }
    }

    /**
     * Offers camera or gallery in a bottom sheet; each choice closes the sheet right after
     * starting its action.
     */
    fun showAttachmentBottomSheet() {
        val bottomSheetDialog = BottomSheetDialog(this, R.style.TransparentBottomSheetDialog)
        val sheetView = layoutInflater.inflate(R.layout.layout_bottom_sheet_dialog_for_image_attachment, null)
        bottomSheetDialog.setContentView(sheetView)
        val cameraButton = sheetView.findViewById<LinearLayout>(R.id.btn_attachment_camera)
        val galleryButton = sheetView.findViewById<LinearLayout>(R.id.btn_attachment_item_image)
        cameraButton.setOnClickListener {
            launchCamera()
            bottomSheetDialog.dismiss()
        }
        galleryButton.setOnClickListener {
            imagePickerLauncher.launch(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"))
            bottomSheetDialog.dismiss()
        }
        bottomSheetDialog.show()
    }

    /**
     * Makes the row at answerIndex the only answer and clears the marker from every other row.
     * Rows must have a LinearLayout root and carry a String DYNAMIC_OPTION_ID tag, or the casts
     * throw. If answerIndex matches no row, every row is cleared and the empty answer hides the
     * answer area. For example, with 3 rows and index 1, rows 0 and 2 lose "is_answer" and row 1's
     * text is shown in green.
     */
    fun selectCorrectAnswer(answerIndex: Int) {
        if (optionContainer.childCount > 0) {
            val childCount = optionContainer.childCount
            var answer = ""
            var answerId = ""
            for (i in 0 until childCount) {
                val option = optionContainer.getChildAt(i) as LinearLayout
                val optionIcon = option.findViewById<ImageView>(R.id.img_form_item_multiple_choice_option_icon)
                val optionInput = option.findViewById<TorraFenAutoCompleteEditTextView>(R.id.edt_form_item_multiple_choice_option)
                if (i == answerIndex) {
                    optionIcon.setBackgroundResource(R.drawable.circle_background_green)
                    optionIcon.setImageResource(R.drawable.ic_tick_white)
                    optionIcon.tag = "is_answer"
                    optionInput.setTextColor(getColor(android.R.color.black))
                    answer = optionInput.text.toString()
                    answerId = option.getTag(R.id.DYNAMIC_OPTION_ID) as String
                } else if (responseCount != 0) {
                    optionIcon.setBackgroundResource(R.drawable.circle_background_transparent_black_holo)
                    val checkDrawable = ContextCompat.getDrawable(this, R.drawable.ic_tick_white)
                    checkDrawable?.setTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.colorGrey)))
                    optionIcon.setImageDrawable(checkDrawable)
                    optionIcon.tag = null
                } else {
                    optionIcon.setBackgroundResource(R.drawable.circle_background_transparent_black)
                    optionIcon.setImageResource(R.drawable.ic_tick_white)
                    optionInput.setTextColor(getColor(R.color.colorGrey))
                    optionIcon.tag = null
                }
            }
            showCorrectAnswer(answer, answerId, true)
        }
    }

    /**
     * Asks the server for Open Graph data about a link and fills the preview card from it. The
     * call is asynchronous, and its callback changes the UI; Retrofit on Android delivers
     * callbacks on the main thread. Nothing is drawn unless attachment is set when the response
     * arrives.
     */
    fun fetchLinkPreview(fileType: String, url: String?) {
        val formDAO = TorraFenDatabase.getInstance(application).formDAO()

        val sp = getSharedPreferences("torraFenKey", MODE_PRIVATE)
        // The stored API token is sent as a Bearer header read from the "torraFenKey"
        // preferences.
        val formCurrentAccountApiToken = "Bearer ${sp?.getString("FORM_CURRENT_ACCOUNT_API_TOKEN", "")}"

        // The link, the bearer header and a JSON content type are passed to the API call;
        // url.toString() turns a null url into a string rather than failing.
        val getOGDataCall =
            ApiClient.getApiService()
                .getOGData(
                    url.toString(),
                    formCurrentAccountApiToken,
                    "application/json"
                )

        getOGDataCall.enqueue(object : Callback<GetOGData> {
            override fun onResponse(
                call: Call<GetOGData>,
                response: Response<GetOGData>
            ) {
                // A non-2xx reply shows a "preview not available" toast, as does a network
                // failure.
                if (response.isSuccessful) {
                    val data: GetOGData = response.body()!!
                    if (attachment != null) {
                        // The fields are laid out for the type the attachment had before this
                        // response; the video and website branches below can change that.
                        showAttachmentFields(attachment!!.fileType)
                        if (data.success == true && data.data != null) {
                            // Only a successful reply with data stores the link in the attachment.
                            attachment?.url = url
                            val ogData = data.data!!
                            if (ogData.ogTitle != null) {
                                attachment?.title = ogData.ogTitle
                                layoutView.findViewById<View>(R.id.txt_attachment_web_title).visibility = View.VISIBLE
                                val webLinkTitle = layoutView.findViewById<TextView>(R.id.txt_attachment_web_title)
                                if (!attachment?.title.isNullOrEmpty()) {
                                    webLinkTitle.text = attachment?.title
                                } else {
                                    webLinkTitle.visibility = View.GONE
                                }
                            } else {
                                val webLinkTitle = layoutView.findViewById<TextView>(R.id.txt_attachment_web_title)
                                val domain: String? = if (url != null) {
                                    try {
                                        URI(url).host?.removePrefix("www.")
                                    } catch (e: URISyntaxException) {
                                        e.printStackTrace()
                                        ""
                                    }
                                } else {
                                    null
                                }
                                if (!domain.isNullOrEmpty()) {
                                    webLinkTitle.text = domain
                                } else {
                                    webLinkTitle.visibility = View.GONE
                                }
                            }

                            // The description appears only when the server sent one and it is not
                            // empty.
                            if (ogData.ogDescription != null) {
                                attachment?.description = ogData.ogDescription
                                layoutView.findViewById<TextView>(R.id.txt_attachment_web_description)
                                    .visibility = View.VISIBLE
                                val webLinkDescription = layoutView.findViewById<TextView>(R.id.txt_attachment_web_description)
                                if (attachment?.description.isNullOrEmpty()) {
                                    webLinkDescription.visibility = View.GONE
                                } else {
                                    webLinkDescription.text = attachment?.description
                                }
                            } else {
                                layoutView.findViewById<TextView>(R.id.txt_attachment_web_description)
                                    .visibility = View.GONE
                            }
                            val webLinkUrl = layoutView.findViewById<TextView>(R.id.txt_attachment_web_link)
                            if (attachment?.url.isNullOrEmpty()) {
                                webLinkUrl.visibility = View.GONE
                            } else {
                                webLinkUrl.text = attachment?.url
                            }
                            val webLinkPreview = layoutView.findViewById<ImageView>(R.id.img_form_item_attachment_web_link_preview)
                            webLinkPreview.setPadding(0,0,0,0)
                            // Video links preview in linkPreviewView and website links in the web
                            // preview view; the two checks below can override this choice.
                            var imageView: ImageView =
                                if (fileType == "VIDEO") {
                                    linkPreviewView!!
                                } else {
                                    webLinkPreview
                                }
                            // A link with no video metadata is turned into a website attachment
                            // whatever was chosen, and the video preview and play icon are hidden.
                            if (ogData.ogVideo == null ){
                                attachment?.fileType = "WEBSITE"

                                linkPreviewView!!.visibility = View.GONE
                                layoutView.findViewById<View>(R.id.img_form_item_attachment_video_icon).visibility = View.GONE
                                webLinkPreview.visibility = View.VISIBLE
                                imageView = webLinkPreview
                            } else if (currentFileType == "VIDEO") {
                                attachment?.fileType = "VIDEO"
                                linkPreviewView!!.visibility = View.VISIBLE
                                layoutView.findViewById<View>(R.id.img_form_item_attachment_video_icon).visibility = View.VISIBLE
                                webLinkPreview.visibility = View.GONE
                                imageView = linkPreviewView!!
                            }
                            // The preview image URL is worked out by ImageUtils from the OG data
                            // and the link. When it is empty, a padded link icon is shown and the
                            // stored image URL is cleared.
                            try {
                                val image = ImageUtils.getPreviewImageUrl(ogData, url)

                                if (image.isNotEmpty()) {
                                    Picasso.get()
                                        .load(image)
                                        .placeholder(R.drawable.loading)
                                        .fit()
                                        .centerCrop()
                                        .into(imageView, LinkPreviewImageCallback(image, imageView, fileType, webLinkPreview))
                                } else {
                                    attachment?.fileType = "WEBSITE"
                                    attachment?.imageUrl = ""
                                    webLinkPreview.visibility = View.VISIBLE
                                    webLinkPreview.setPadding(30, 30, 30, 30)
                                    webLinkPreview.setImageResource(R.drawable.ic_insert_link)

                                }
                            } catch (e: Exception) {
                                    println(e)
                            }

                            layoutView.findViewById<TextView>(R.id.txt_attachment_error_text).visibility = View.GONE
                        } else if (data.success == false) {
                            attachmentErrorText!!.visibility = View.VISIBLE
                            attachmentErrorText!!.text = getString(R.string.invalid_link)
                            layoutView.findViewById<View>(R.id.linear_layout_attachment_container).visibility = View.GONE
                        }
                    }
                } else {
                    Toast.makeText(this@QuestionCardQuizEditor, getString(R.string.preview_not_available), Toast.LENGTH_LONG).show()
                }
            }
            override fun onFailure(
                call: Call<GetOGData>,
                throwable: Throwable
            ) {
                Toast.makeText(this@QuestionCardQuizEditor, getString(R.string.preview_not_available), Toast.LENGTH_LONG).show()
            }
        })

    }

    /**
     * Redraws the preview from the attachment's stored fields without a network call; VIDEO and
     * WEBSITE restores call it before fetchLinkPreview refreshes the data. An empty string field
     * hides its view, while a null title or description leaves the view as it is.
     */
    fun showAttachmentPreview() {
        if (!attachment?.imageUrl.isNullOrEmpty()) {
            Picasso.get()
                .load(attachment?.imageUrl)
                .placeholder(R.drawable.ic_insert_link)
                .fit()
                .centerCrop()
                .into(linkPreviewView, null)
        } else {
            layoutView.findViewById<ImageView>(R.id.img_form_item_attachment_web_link_preview)
                .setImageResource(R.drawable.ic_insert_link)
        }
        if (attachment?.title != null) {
            val webLinkTitle = layoutView.findViewById<TextView>(R.id.txt_attachment_web_title)
            if (!attachment?.title.isNullOrEmpty()) {
                webLinkTitle.text = attachment?.title
            } else {
                webLinkTitle.visibility = View.GONE
            }
        }
        if (attachment?.description != null) {
            val webLinkDescription = layoutView.findViewById<TextView>(R.id.txt_attachment_web_description)
            if (!attachment?.description.isNullOrEmpty()) {
                webLinkDescription.text = attachment?.description
            } else {
                webLinkDescription.visibility = View.GONE
            }
        }
        val webLinkUrl = layoutView.findViewById<TextView>(R.id.txt_attachment_web_link)
        val linkUrl = attachment?.url
        if (!linkUrl.isNullOrEmpty()) {
            webLinkUrl.text = linkUrl
        } else {
            webLinkUrl.visibility = View.GONE
        }
    }

    /**
     * With responses collected, the type icon is greyed and the change-type button does nothing;
     * otherwise it opens the type picker.
     */
    fun setupQuestionChangeButton(questionChange: View) {
        if (responseCount != 0) {
            val multipleChoiceOptionIcon = layoutView.findViewById<ImageView>(R.id.img_form_item_icon)
            multipleChoiceOptionIcon.setColorFilter(ContextCompat.getColor(this, android.R.color.darker_gray), PorterDuff.Mode.SRC_IN)
            questionChange.setOnClickListener {

            }
        } else {
                questionChange.setOnClickListener {
                    showTypePicker()
                }
            }
    }

    /**
     * Rebuilds the card for currentQuestion.type. Sections get their own layout and are not passed
     * to bindQuestionView. Questions first get both autocomplete adapters, because
     * bindQuestionView reads them.
     */
    fun renderQuestion() {
        if (questionContainer.childCount > 0) {
            questionContainer.removeAllViews()
        }
        val isSection = currentQuestion.type == "SECTION"
        if (isSection) {
            layoutView = layoutInflater.inflate(R.layout.layout_inflate_survey_heart_form_item_section, null)
            questionContainer.addView(layoutView)
            val formSectionTitle = layoutView.findViewById<TorraFenMaterialEditText>(R.id.edt_form_item_section_title)
            formSectionTitle.setText(currentQuestion.title)
            // The cursor goes to the end of the title, which gets focus and the forced keyboard.
            formSectionTitle.setSelection(formSectionTitle.text!!.length)
            formSectionTitle.isFocusable = true
            formSectionTitle.isFocusableInTouchMode = true
            formSectionTitle.requestFocus()
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(currentFocus ?: View(this), InputMethodManager.SHOW_FORCED)
            layoutView.findViewById<TorraFenMaterialEditText>(R.id.edt_form_item_section_description).setText(
                currentQuestion.description
            )
            layoutView.findViewById<View>(R.id.btn_delete_form_section).setOnClickListener {

            }
        } else {
            // AppUtils maps the question type to its layout, so a type change inflates a different
            // card.
            val questionLayoutId = AppUtils.getQuestionLayoutId(currentQuestion.type)
            layoutView = layoutInflater.inflate(questionLayoutId, null)
            questionContainer.addView(layoutView)

            // If the stored JSON cannot be parsed, the title suggestions stay empty and the card
            // still renders.
            var questionTitleArray: Array<String> = arrayOf()
            try {
                // Past question titles are stored as a JSON array string under the quiz
                // autocomplete key; when the key is missing, an empty array is used.
                val autoCompleteList = getSharedPreferences("torraFenKey", MODE_PRIVATE)?.getString(
                    "AUTOCOMPLETE_QUESTIONS_KEY_QUIZ", JSONArray().toString()).toString()
                val jsonArray = JSONArray(autoCompleteList)

                questionTitleArray = AppUtils.jsonArrayToStringArray(jsonArray)

                // If a block-word list is stored, any suggestion it matches is removed through
                // AbuseWordFilter before the adapter is built.
                val jsonBlockWords = getSharedPreferences("torraFenKey", MODE_PRIVATE)?.getString("QUIZ_BLOCK_ABUSE_WORDS_KEY", "").toString()
                if (jsonBlockWords.isNotEmpty()) {
                    val type = object : TypeToken<AbuseBlockWordsModule>() {}.type
                    val abuseBlockWordsModule = Gson().fromJson<AbuseBlockWordsModule>(jsonBlockWords, type)
                    questionTitleArray = AbuseWordFilter.filterBlockedWords(questionTitleArray.toList(), abuseBlockWordsModule).toTypedArray()
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            questionTitleAdapter = ArrayAdapter(
                this,
                R.layout.layout_inflate_survey_heart_search_text,
                questionTitleArray
            )

            val autoComplete = OptionDataStorage()
            val autocompleteOption = OptionDataStorage().optionKeyWords

            optionAdapter = ArrayAdapter(
                this,
                R.layout.layout_inflate_survey_heart_search_text,
                autocompleteOption
            )
            optionWordList = autoComplete.optionWordList
            bindQuestionView()
        }

    }


    /**
     * Counts the sections that come strictly before the edited item, for the numbering in
     * bindQuestionView. For example, sections at 0 and 5 with index 3 gives 1. The section list is
     * rebuilt on each pass through the loop.
     */
    fun countSectionsBefore(): Int {
        var sectionCount = 0
        for (i in getSectionIndexList().indices) {
            if (selectedQuestionIndex > getSectionIndexList()[i]) sectionCount++
        }
        return sectionCount
    }

    /**
     * Scans the whole shared list each time it is called and returns the indices of all SECTION
     * entries, in ascending order.
     */
    fun getSectionIndexList(): ArrayList<Int> {
        val sectionIndexArray = ArrayList<Int>()
        for (i in QuizBuilderActivity.questions.indices) {
            if (QuizBuilderActivity.questions[i].type == "SECTION") sectionIndexArray.add(i)
        }
        return sectionIndexArray
    }

    /**
     * Starts a new attachment for the tapped button. Only an existing IMAGE attachment passes on
     * its image URL; for example, switching from VIDEO starts with a null image URL. Image buttons
     * start a picker, while video and website buttons show an empty link field whose text watcher
     * fetches the preview.
     */
    fun onAttachmentTypeClicked(view: View) {
        val existingImageUrl = attachment?.takeIf { it.fileType == "IMAGE" }?.imageUrl
        attachment = Attachment(imageUrl = existingImageUrl)

        when (view.id) {
            R.id.btn_attachment_camera -> {
                AppUtils.logEvent(this, "clicked_attachment_camera")
                attachment?.fileType = "IMAGE"
                launchCamera()
                attachmentErrorText!!.visibility = View.GONE
                attachmentLinkInput!!.visibility = View.GONE
            }
            R.id.btn_attachment_form_item_image -> {
                AppUtils.logEvent(this, "clicked_attachment_image")
                attachment?.fileType = "IMAGE"

                // The image chooser is used only when the cached form JSON exists. A form_images
                // array that is present but empty opens the camera and gallery sheet; any other
                // cached JSON opens ImageChooser; no cached JSON opens nothing.
                val cachedJson = QuizBuilderActivity.cachedJson
                if (cachedJson != null) {
                    if (cachedJson.has("form_images") && cachedJson.getJSONArray("form_images").length() == 0) {
                        showAttachmentBottomSheet()
                    } else {
                        imageChooser = ImageChooser(
                            this,
                            "IMAGE_CHOOSER_DIALOG",
                            imagePickerLauncher,
                            ImageChooserListener(),
                            ChooserCallbackImpl()
                        )
                        imageChooser?.show()
                    }
                }

                attachmentErrorText!!.visibility = View.GONE
                attachmentLinkInput!!.visibility = View.GONE
            }
            R.id.btn_attachment_form_item_video -> {
                AppUtils.logEvent(this, "clicked_attachment_video")
                attachment?.fileType = "VIDEO"

                // The old preview is hidden and the link field is cleared, so the next typed link
                // starts a fresh preview.
                linkPreviewView!!.visibility = View.GONE
                layoutView.findViewById<View>(R.id.linear_layout_attachment_container).visibility = View.GONE
                attachmentLinkInput!!.visibility = View.VISIBLE
                attachmentLinkInput!!.setText("")
                attachmentLinkInput!!.isFocusable = true
                attachmentLinkInput!!.isFocusableInTouchMode = true
                attachmentLinkInput!!.requestFocus()
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(currentFocus ?: View(this), InputMethodManager.SHOW_FORCED)
            }
            R.id.btn_attachment_form_item_website -> {
                AppUtils.logEvent(this, "clicked_attachment_website")
                attachment?.fileType = "WEBSITE"

                linkPreviewView!!.visibility = View.GONE
                layoutView.findViewById<View>(R.id.linear_layout_attachment_container).visibility = View.GONE
                attachmentLinkInput!!.visibility = View.VISIBLE
                attachmentLinkInput!!.setText("")
                attachmentLinkInput!!.isFocusable = true
                attachmentLinkInput!!.isFocusableInTouchMode = true
                attachmentLinkInput!!.requestFocus()
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(currentFocus ?: View(this), InputMethodManager.SHOW_FORCED)
            }
        }

    }

    /**
     * Installs the drag listener that keeps the answer marker consistent after rows are swapped.
     */
    fun setOptionSwapListener(list: List<ChoicesItemQuiz?>?) {
        optionContainer.setOnViewSwapListener(ChoiceReorderListener(list, this))
    }

    /**
     * Builds the choice list from the option rows in their current on-screen order. An empty label
     * becomes the "option" string plus the 1-based position, so an empty third row becomes
     * "<option> 3". Ids are copied by position from currentQuestion.choices, and only when editing
     * an existing form; a row's answer flag comes from its icon's "is_answer" tag.
     */
    fun collectChoices(): ArrayList<ChoicesItemQuiz> {
        val list = ArrayList<ChoicesItemQuiz>()
        if (optionContainer.childCount > 0) {
            val childCount = optionContainer.childCount
            for (i in 0 until childCount) {
                val choice = ChoicesItemQuiz()
                val option = optionContainer.getChildAt(i) as LinearLayout
                val optionInput = option.findViewById<TorraFenAutoCompleteEditTextView>(R.id.edt_form_item_multiple_choice_option)
                var label = getString(R.string.option) + " " + (i + 1)
                if (optionInput.text.toString().isNotEmpty()) {
                    label = option.findViewById<TorraFenAutoCompleteEditTextView>(R.id.edt_form_item_multiple_choice_option).text.toString()
                }
                val textImageAttachment = option.findViewById<TorraFenTextView>(R.id.textImageAttachment)
                // Rows with no stored image URL leave imageAttachment unset on the new choice.
                if (textImageAttachment.text.isNotEmpty()) {
                    choice.imageAttachment = textImageAttachment.text.toString()
                }
                if (currentQuestion.choices != null) {
                    val choices = currentQuestion.choices
                    if (choices!!.size > i) {
                        if (choices[i]?.id != null) {
                            val choiceId = choices[i]?.id.toString()
                            if (QuizBuilderActivity.isEditForm) {
                                choice.id = choiceId
                            }
                        }
                    }
                }
                choice.label = label
                val optionIcon = option.findViewById<ImageView>(R.id.img_form_item_multiple_choice_option_icon)
                if (optionIcon.tag != null && optionIcon.tag == "is_answer") {
                    choice.isAnswer = true
                }
                list.add(choice)
            }
        }
        return list
    }

    /**
     * Remembers the option row and opens ImageChooser with the gallery launcher; its camera option
     * goes through launchCamera and the permission check.
     */
    fun showImageChooser(view: View) {
        anchorView = view
        val listener = AttachmentLoadListener(view)
        imageChooser = ImageChooser(this, "IMAGE_CHOOSER_DIALOG", imagePickerLauncher, listener, object : ChooserCallback {
            override fun onCameraClick() {
                launchCamera()
            }
        })
        chooserShowing = true
        imageChooser?.show()
    }

    /**
     * Reads only the photo's size (inJustDecodeBounds fills outWidth and outHeight without
     * decoding pixels) so ImageUtils can build crop options for it. The Uri must have a file path.
     * UCrop then writes the result to a new cache file whose name includes the current time.
     */
    fun launchUCrop(uri: Uri) {
        val options =  BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(File(uri.path!!).absolutePath, options)
        val imageHeight = options.outHeight
        val imageWidth = options.outWidth
        cropUri = Uri.fromFile(File(cacheDir, "crop_${System.currentTimeMillis()}.jpg"))
        val uCrop = UCrop.of(uri, cropUri)
        uCrop.withOptions(ImageUtils.getCropOptions(imageHeight, imageWidth, this))
        val intent = uCrop.getIntent(this)
        cropLauncher.launch(intent)
    }

    /**
     * A new image Uri is created on every call, including the call after the permission is
     * granted, so each capture has its own target. Without permission, the request result goes to
     * onRequestPermissionsResult with cameraPermissionCode.
     */
    fun launchCamera() {
        imageUri = ImageUtils.createImageUri(this)!!
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
            == PackageManager.PERMISSION_GRANTED) {
            cameraLauncher.launch(imageUri)
        } else {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.CAMERA),
                cameraPermissionCode
            )
        }
    }

    /**
     * Saves first so edits in the current card survive the re-render. Text types get the short and
     * long answer list; MULTIPLE_CHOICE, DROPDOWN_CHOICE and CHECKBOX_CHOICE get the two choice
     * types; any other type returns after saving without showing a dialog. For example, picking
     * position 1 in the choice list sets DROPDOWN_CHOICE, clears option images and renders again.
     */
    fun showTypePicker() {
        saveQuestion(false)
        val alertDialogBuilder = androidx.appcompat.app.AlertDialog.Builder(this)
        val quizFormBuilderQuestionCardView = layoutInflater.inflate(R.layout.layout_inflate_survey_heart_questions_card_editor, null)
        alertDialogBuilder.setView(quizFormBuilderQuestionCardView)
        val typeDialog = alertDialogBuilder.create()
        val questionTypeAdapter: TypeAdapter

        val listView = quizFormBuilderQuestionCardView.findViewById<ListView>(R.id.listView_inflate_question_card_items)
        listView.dividerHeight = 0

        val questionType = getTypeCategory(currentQuestion.type.toString())
        if (questionType == 0) {
            questionTypeAdapter = TypeAdapter(this, answerTypeLabels, textTypeIcons, arrayOf<String>())
        } else if (questionType == 1) {
            questionTypeAdapter = TypeAdapter(this, choiceTypeLabels, choiceIcons, arrayOf<String>())
        } else {
            return
        }

        listView.adapter = questionTypeAdapter
        listView.onItemClickListener =
            AdapterView.OnItemClickListener { _: AdapterView<*>?, _: View?, position: Int, _: Long ->
                if (questionType == 0) {
                    currentQuestion.type = textTypeValues[position]
                } else if (questionType == 1) {
                    currentQuestion.type = choiceTypes[position]
                }
                typeDialog.dismiss()
                clearChoiceImages()
                renderQuestion()
            }
        typeDialog.show()
    }

    /**
     * Dropdowns cannot show option images, so after a switch to DROPDOWN_CHOICE, matched without
     * regard to case, every choice's image URL is emptied; null entries are skipped.
     */
    fun clearChoiceImages() {
        if (currentQuestion.type.equals("DROPDOWN_CHOICE", ignoreCase = true)) {
            val choices = currentQuestion.choices
            if (choices != null) {
                for (choice in choices) {
                    if (choice == null) continue
                    choice.imageAttachment = ""
                }
            }
        }
    }

    /**
     * Returns 0 for text-like types, 1 for the three choice types and -1 for anything else, which
     * the type picker treats as not changeable.
     */
    fun getTypeCategory(questionType: String): Int {
        return when (questionType) {
            "SHORT_TEXT", "LONG_TEXT", "NUMBER", "EMAIL", "TIME", "DATE" -> {
                0
            }
            "MULTIPLE_CHOICE", "DROPDOWN_CHOICE", "CHECKBOX_CHOICE" -> {
                1
            }
            else -> -1
        }
    }

    /**
     * Adds one option row after the focused row, or at the end when no row has focus; for example,
     * with 3 rows and row 1 focused, the new row becomes index 2. The row gets its own time-based
     * tag and the same image, answer and delete handling as restored rows, then takes focus with
     * the keyboard shown.
     */
    fun addOption(optionIconRes: Int, option: String) {
        val editTextMultipleChoiceOption = layoutInflater.inflate(R.layout.layout_inflate_survey_heart_form_sub_item_options, null)
        val editTextMultipleChoice = editTextMultipleChoiceOption.findViewById<TorraFenAutoCompleteEditTextView>(R.id.edt_form_item_multiple_choice_option)
        val imageAttachment = editTextMultipleChoiceOption.findViewById<TorraFenTextView>(R.id.textImageAttachment)
        // Dropdown rows get no image picker and no focus listener for it.
        if (currentQuestion.type != "DROPDOWN_CHOICE") {
            editTextMultipleChoiceOption.findViewById<ImageView>(R.id.image_attachment).visibility = View.VISIBLE
            editTextMultipleChoice.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    if (imageAttachment.text.isNotEmpty()) {
                        editTextMultipleChoiceOption.findViewById<ImageView>(R.id.image_attachment).visibility = View.GONE
                        editTextMultipleChoiceOption.findViewById<ConstraintLayout>(R.id.attached_image_container).visibility = View.VISIBLE
                    }
                } else {
                    if (imageAttachment.text.isEmpty()) {
                        editTextMultipleChoiceOption.findViewById<ImageView>(R.id.image_attachment).visibility = View.VISIBLE
                        editTextMultipleChoiceOption.findViewById<ConstraintLayout>(R.id.attached_image_container).visibility = View.GONE
                    }
                }
            }
        }
        val editTextMultipleChoiceOptionIcon = editTextMultipleChoiceOption.findViewById<ImageView>(R.id.img_form_item_multiple_choice_option_icon)
        val imageAttachmentClear = editTextMultipleChoiceOption.findViewById<ImageView>(R.id.image_attachment)

        imageAttachmentClear.setOnClickListener {
            //hide keyboard
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(editTextMultipleChoice.windowToken, 0)
            showImageChooser(editTextMultipleChoiceOption)
        }
        val imageRemove = editTextMultipleChoiceOption.findViewById<ImageView>(R.id.img_remove_attachment)
        imageRemove.setOnClickListener {
            //show choose image fields & hide choose image fields
            editTextMultipleChoiceOption.findViewById<ConstraintLayout>(R.id.attached_image_container).visibility = View.GONE
            editTextMultipleChoiceOption.findViewById<ImageView>(R.id.image_attachment).visibility = View.VISIBLE
            //clear image
            editTextMultipleChoiceOption.findViewById<TorraFenTextView>(R.id.textImageAttachment).text = ""
        }
        val editTextMultipleChoiceOptionDelete = editTextMultipleChoiceOption.findViewById<ImageView>(R.id.img_form_item_multiple_choice_option_delete)

        optionContainer.setContainerScrollView(findViewById<ScrollView>(R.id.scrollView_form_builder))
        val dragHandle = editTextMultipleChoiceOption.findViewById<View>(R.id.drag_handle)
        editTextMultipleChoiceOptionIcon.setBackgroundResource(R.drawable.circle_background_transparent_black)
        editTextMultipleChoiceOptionIcon.setImageResource(R.drawable.ic_tick_white)
        editTextMultipleChoice.setTextColor(getColor(R.color.colorGrey))

        editTextMultipleChoiceOption.setTag(R.id.DYNAMIC_OPTION_ID, System.currentTimeMillis().toString())

        val focusedChild = optionContainer.focusedChild
        optionIndex = optionContainer.indexOfChild(focusedChild)
        // The drag handle icon is shown on the new row.
        if (currentQuestion.type == "MULTIPLE_CHOICE_GRID") {
            if (currentQuestion.type != "CHECKBOX_GRID") {
                editTextMultipleChoiceOption.findViewById<ImageView>(R.id.drag_handle_icon).visibility = View.VISIBLE
            }
        } else {
            editTextMultipleChoiceOption.findViewById<ImageView>(R.id.drag_handle_icon).visibility = View.VISIBLE
        }
        if (optionIndex != null && optionIndex != -1) {
            optionContainer.addView(editTextMultipleChoiceOption, optionIndex!! + 1)
            optionContainer.setViewDraggable(
                editTextMultipleChoiceOption,
                dragHandle
            )

        } else {
            optionContainer.addView(editTextMultipleChoiceOption)
            optionContainer.setViewDraggable(
                editTextMultipleChoiceOption,
                dragHandle
            )
        }

        updateShuffleIcons()
        editTextMultipleChoice.requestFocus()
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(currentFocus ?: View(this), InputMethodManager.SHOW_FORCED)
        // The text is set after focus and the keyboard are in place; for an empty option this
        // leaves an empty, focused row.
        editTextMultipleChoice.setText(option)
        editTextMultipleChoice.setAdapter(optionAdapter)
        // Choosing a suggestion clicks add option only when this editor was opened from an option
        // field, more than one row exists, a row has focus, and that row's index equals
        // selectedQuestionIndex.
        editTextMultipleChoice.onItemClickListener = AdapterView.OnItemClickListener { _: AdapterView<*>?, _: View?, _: Int, _: Long ->
            if (clickedViewId == R.id.edt_form_item_multiple_choice_option) {
                val optionChildCount = optionContainer.childCount
                val nextOptionIndex = optionContainer.indexOfChild(optionContainer.focusedChild)
                if (optionChildCount > 1 && selectedQuestionIndex == nextOptionIndex
                    && optionContainer.focusedChild != null
                ) {
                    layoutView.findViewById<TextView>(R.id.btn_form_item_add_option).performClick()
                }
            }
        }
        // Answer toggling is the same as for restored rows and works only while no responses
        // exist.
        editTextMultipleChoiceOptionIcon.setOnClickListener {
            if (responseCount == 0) {
                if (editTextMultipleChoiceOptionIcon.tag != null && editTextMultipleChoiceOptionIcon.tag == "is_answer") {
                    editTextMultipleChoiceOptionIcon.tag = null
                    editTextMultipleChoiceOptionIcon.setBackgroundResource(R.drawable.circle_background_transparent_black)
                    editTextMultipleChoiceOptionIcon.setImageResource(R.drawable.ic_tick_white)
                    editTextMultipleChoice.setTextColor(getColor(R.color.colorGrey))
                } else {
                    showCorrectAnswer(
                        editTextMultipleChoice.text.toString(),
                        editTextMultipleChoiceOption.getTag(R.id.DYNAMIC_OPTION_ID).toString(),
                        true
                    )
                    editTextMultipleChoiceOptionIcon.tag = "is_answer"
                    editTextMultipleChoiceOptionIcon.setBackgroundResource(R.drawable.circle_background_green)
                    editTextMultipleChoiceOptionIcon.setImageResource(R.drawable.ic_tick_white)

                    editTextMultipleChoice.setTextColor(getColor(android.R.color.black))
                }
            }
        }
        editTextMultipleChoice.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                if (clickedViewId == R.id.edt_form_item_multiple_choice_option) {

                    val optionChildCount = optionContainer.childCount
                    val nextOptionIndex = optionContainer.indexOfChild(optionContainer.focusedChild)
                    if (optionChildCount > 1 && selectedQuestionIndex == nextOptionIndex
                        && optionContainer.focusedChild != null
                    ) {
                        layoutView.findViewById<View>(R.id.btn_form_item_add_option).performClick()
                    }
                }
            }
            false
        }
        // Deleting the answer row hides the answer area. Once a single row is left, its delete
        // icon becomes invisible so the last option cannot be removed from the screen.
        editTextMultipleChoiceOptionDelete.setOnClickListener {
            if (editTextMultipleChoiceOptionIcon.tag != null && editTextMultipleChoiceOptionIcon.tag == "is_answer") {
                showCorrectAnswer(
                    "", "",
                    true
                )
                optionContainer.removeView(editTextMultipleChoiceOption)
                if (optionContainer.childCount == 1) {
                    optionContainer.getChildAt(0).findViewById<ImageView>(R.id.img_form_item_multiple_choice_option_delete).visibility = View.INVISIBLE
                }
            } else {
                optionContainer.removeView(editTextMultipleChoiceOption)
                if (optionContainer.childCount == 1) {
                    optionContainer.getChildAt(0).findViewById<ImageView>(R.id.img_form_item_multiple_choice_option_delete).visibility = View.INVISIBLE
                }
            }

        }
    }

    /**
     * Saves unless a delete was just confirmed, hides the keyboard, then lets the default handling
     * finish the activity with the result already set.
     */
    override fun onBackPressed() {
        if (!skipSave) {
            saveQuestion(true)
        }
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow((currentFocus ?: View(this)).windowToken, 0)
        super.onBackPressed()
    }

    /**
     * Asks for confirmation before deleting; the message is different when the form is being
     * edited.
     */
    fun showDeleteDialog() {
        val model = PictureStyleModel()
        model.title = getString(R.string.delete_question)
        if (intent.getBooleanExtra("INTENT_EDIT_FORM", false)) {
            model.message = getString(R.string.delete_response_collected_question_alert)
        } else {
            model.message = getString(R.string.delete_question_alert)
        }
        model.positiveButtonText = getString(R.string.yes)
        model.negativeButtonText = getString(R.string.no)
        model.imageId = R.drawable.ic_delete_vector


        val dialog = PictureStyleDialog(this, model)
        model.pictureCardClickListener = object : PictureCardCallback {
            override fun onPositiveClick() {
                // The result code is set and skipSave raised before onBackPressed, so saveQuestion
                // does not run and its RESULT_OK cannot replace 4008.
                setResult(4008)
                skipSave = true
                onBackPressed()
                dialog.dismiss()
            }
            override fun onNegativeClick() {
                dialog.dismiss()
            }
        }
        dialog.show()
    }

    /**
     * Copies the card's views into currentQuestion, puts it back into the shared list at
     * selectedQuestionIndex when that index is inside the list, and sets RESULT_OK. Sections save
     * only their title and description. Pass true (back press) to also strip dropdown option
     * images; the type picker passes false.
     */
    fun saveQuestion(isAutoSave: Boolean?) {
        try {
            if (currentQuestion.type == "SECTION") {
                val title = layoutView.findViewById<TorraFenMaterialEditText>(R.id.edt_form_item_section_title).text.toString()
                val description = layoutView.findViewById<TorraFenMaterialEditText>(R.id.edt_form_item_section_description).text.toString()

                currentQuestion.title = title
                currentQuestion.description = description
            } else {
                currentQuestion.title =
                    layoutView.findViewById<TorraFenAutoCompleteEditTextView>(R.id.edt_form_item_question_title).text.toString()

                currentQuestion.description =
                    layoutView.findViewById<TorraFenEditTextView>(R.id.question_description_edit_test).text.toString()

                // Choices are rebuilt from the rows only for the four choice types; other types
                // keep whatever choices they already had.
                when (currentQuestion.type) {
                    "MULTIPLE_CHOICE", "DROPDOWN_CHOICE", "CHECKBOX_CHOICE", "STAR_RATING_SCALE" ->
                        currentQuestion.choices = collectChoices()
                }

                // An attachment is taken over only when it has the field its type needs; otherwise
                // the previous currentQuestion.attachment stays.
                if (attachment != null) {
                    if (attachment!!.fileType == "IMAGE" && attachment!!.imageUrl != null) {
                        currentQuestion.attachment = attachment
                    } else if (attachment!!.fileType == "VIDEO" && attachment!!.url != null) {
                        currentQuestion.attachment = attachment
                    } else if (attachment!!.fileType == "WEBSITE" && attachment!!.url != null) {
                        currentQuestion.attachment = attachment
                    }
                }
                // Only a positive whole number replaces marks. For example, "0" or an empty field
                // shows a toast and keeps the old value, and "abc" throws NumberFormatException,
                // which leaves marks unchanged without a message.
                try {
                    val marks = layoutView.findViewById<TorraFenEditTextView>(R.id.edt_custom_marks).text.toString()
                    if (marks.isNotEmpty() && marks.toInt() > 0) {
                        currentQuestion.marks = marks.toInt()
                    } else {
                        Toast.makeText(this, getString(R.string.enter_valid_mark), Toast.LENGTH_SHORT).show()
                    }
                } catch (e: NumberFormatException) {
                }
                // The typed answer is trimmed and stored only for short and long text; file upload
                // answers are not read back.
                if (currentQuestion.type == "SHORT_TEXT" || currentQuestion.type == "LONG_TEXT") {
                    val answer = layoutView.findViewById<TextInputEditText>(R.id.edt_correct_answer_text).text?.trim().toString()
                    currentQuestion.correctAnswer = answer
                }
            }
            if (isAutoSave == true) {
                clearChoiceImages()
            }
            if (QuizBuilderActivity.questions.size > selectedQuestionIndex) {
                QuizBuilderActivity.questions[selectedQuestionIndex] = currentQuestion
            }
            setResult(RESULT_OK)
        } catch (e: NullPointerException) {
        }
    }

    /**
     * Called before an option row is removed. If the answer label's tag matches the row's tag,
     * ignoring case, the label goes back to "not specified" in red; its tag stays, because an
     * empty choiceId does not replace it.
     */
    fun resetCorrectAnswerIfRemoved(senderView: View) {
        val correctAnswerSelected = layoutView.findViewById<TorraFenBoldTextView>(R.id.txt_quiz_correct_answer_selected)
        val senderTag = senderView.getTag(R.id.DYNAMIC_OPTION_ID).toString()
        val senderCheck = correctAnswerSelected.tag as String?
        if (senderTag.equals(senderCheck, ignoreCase = true)) {
            showCorrectAnswer(
                getString(R.string.not_specified),
                "",
                false
            )
        }
    }

    /**
     * Sets which attachment views are visible for a type; null hides the whole attachment
     * container, and any type it does not recognise shows the container and changes nothing else.
     */
    fun showAttachmentFields(type: String?) {
        if (type != null) {
            layoutView.findViewById<View>(R.id.linear_layout_attachment_container).visibility = View.VISIBLE
            when (type) {
                "VIDEO" -> {
                    linkPreviewView!!.visibility = View.VISIBLE
                    layoutView.findViewById<View>(R.id.img_form_item_attachment_video_icon).visibility = View.VISIBLE
                    layoutView.findViewById<View>(R.id.linear_layout_attachment_web_container).visibility = View.VISIBLE
                    layoutView.findViewById<View>(R.id.img_form_item_attachment_web_link_preview).visibility = View.GONE
                }
                "WEBSITE" -> {
                    linkPreviewView!!.visibility = View.GONE
                    layoutView.findViewById<View>(R.id.img_form_item_attachment_video_icon).visibility = View.GONE
                    layoutView.findViewById<View>(R.id.linear_layout_attachment_web_container).visibility = View.VISIBLE
                    layoutView.findViewById<View>(R.id.img_form_item_attachment_web_link_preview).visibility = View.VISIBLE
                }
                "IMAGE" -> {
                    linkPreviewView!!.visibility = View.VISIBLE
                    layoutView.findViewById<View>(R.id.img_form_item_attachment_video_icon).visibility = View.GONE
                    layoutView.findViewById<View>(R.id.linear_layout_attachment_web_container).visibility = View.GONE
                    attachmentLinkInput!!.visibility = View.GONE
                }
                else -> {
                }
            }
        } else {
            layoutView.findViewById<View>(R.id.linear_layout_attachment_container).visibility = View.GONE
        }
    }

    /**
     * Looks up the attachment views, connects the link watcher, restores the stored attachment and
     * sets up the shuffle control. It must run after optionContainer is assigned, because it calls
     * updateShuffleIcons.
     */
    fun initAttachmentViews() {
        linkPreviewView = layoutView.findViewById(R.id.img_form_item_attachment_link)
        attachmentLinkInput = layoutView.findViewById(R.id.edt_form_item_attachment_link)
        attachmentProgressBar = layoutView.findViewById(R.id.progress_circular_form_item_attachment)
        attachmentErrorText = layoutView.findViewById(R.id.txt_attachment_error_text)
        attachmentLinkInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            // Links longer than 4 characters are checked on every change, so each valid keystroke
            // can start a new preview request. Only VIDEO and WEBSITE attachments fetch a preview;
            // for other types, a valid link with a network connection only hides the error text.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().length > 4) {
                    // A link counts as valid if it starts with http or https, or if it matches the
                    // platform's web URL pattern.
                    val isValidUrl = URLUtil.isHttpUrl(s.toString()) ||
                            URLUtil.isHttpsUrl(s.toString()) ||
                            Patterns.WEB_URL.matcher(s.toString()).matches()

                    if (isValidUrl) {
                        if (AppUtils.isNetworkAvailable(this@QuestionCardQuizEditor)) {
                            val fileType = attachment?.fileType
                            if (fileType == "VIDEO") {
                                fetchLinkPreview("VIDEO", s.toString())
                            } else if (fileType == "WEBSITE") {
                                fetchLinkPreview("WEBSITE", s.toString())
                            }
                             attachmentErrorText?.visibility = View.GONE
                        } else {
                            attachmentErrorText?.visibility = View.VISIBLE
                            attachmentErrorText?.text = resources.getString(R.string.no_connection)
                        }

                    } else {
                        attachmentErrorText?.visibility = View.VISIBLE
                        attachmentErrorText?.text = resources.getString(R.string.invalid_link)
                        layoutView.findViewById<View>(R.id.linear_layout_attachment_container).visibility = View.GONE
                    }

                }
            }

            override fun afterTextChanged(s: Editable) {
            }
        })

        // A stored attachment becomes the working one. Image previews become visible only after
        // Picasso reports success. Video and website previews first show the cached fields and are
        // then refreshed over the network.
        if (currentQuestion.attachment != null) {
            attachment = currentQuestion.attachment
            if (attachment?.fileType != null) {
                when (attachment?.fileType) {
                    "IMAGE" -> {
                        if (!attachment?.imageUrl.isNullOrEmpty()) {
                            Picasso.get()
                                .load(attachment?.imageUrl)
                                .placeholder(R.drawable.loading)
                                .fit()
                                .centerCrop()
                                .into(linkPreviewView, object : com.squareup.picasso.Callback {
                                    override fun onSuccess() {
                                        linkPreviewView?.visibility = View.VISIBLE
                                    }
                                    override fun onError(e: Exception) {
                                        linkPreviewView?.visibility = View.GONE
                                    }
                                })
                        }
                    }
                    "VIDEO" -> {
                        showAttachmentPreview()
                        fetchLinkPreview("VIDEO", attachment?.url)
                    }

                    "WEBSITE" -> {
                        showAttachmentPreview()
                        fetchLinkPreview("WEBSITE", attachment?.url)
                    }
                }
            }
            showAttachmentFields(attachment?.fileType)
        }
        layoutView.findViewById<View>(R.id.btn_attachment_form_item).setOnClickListener { }

        updateShuffleIcons()
        var isShuffled: Boolean? = null
        // Shuffle is hidden for types with a fixed or dropdown option display.
        if (currentQuestion.type.equals("SMILEY", true) ||
            currentQuestion.type.equals("STAR_RATING_SCALE", true) ||
            currentQuestion.type.equals("DROPDOWN_CHOICE", true)
        ) {
            layoutView.findViewById<View?>(R.id.shuffle_container)?.visibility = View.GONE
        }
        // Each tap flips isOptionsShuffled, where null counts as false, so the first tap turns it
        // on; the icons are then redrawn.
        layoutView.findViewById<View?>(R.id.shuffle_container)?.setOnClickListener {
            isShuffled = currentQuestion.isOptionsShuffled != true
            currentQuestion.isOptionsShuffled = isShuffled
            updateShuffleIcons()
        }

        layoutView.findViewById<View>(R.id.img_form_item_attachment_close).setOnClickListener { }
        layoutView.findViewById<View>(R.id.linear_layout_attachment_container).setOnClickListener { }

}

    /**
     * Colours the shuffle control from isOptionsShuffled. When the option list is empty, shuffle
     * is forced off and shown in the lightest grey, so question types without options always end
     * up unshuffled.
     */
    fun updateShuffleIcons() {
        if (currentQuestion.isOptionsShuffled == true) {
            layoutView.findViewById<ImageView?>(R.id.image_shuffle)?.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary))
            layoutView.findViewById<TorraFenTextView?>(R.id.text_shuffle)?.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
        } else {
            layoutView.findViewById<ImageView?>(R.id.image_shuffle)?.setColorFilter(
                Color.parseColor("#8E8E8E"))
            layoutView.findViewById<TorraFenTextView?>(R.id.text_shuffle)?.setTextColor(
                Color.parseColor("#4D4D4D"))
        }
        if (optionContainer.childCount == 0) {
            currentQuestion.isOptionsShuffled = false
            layoutView.findViewById<ImageView?>(R.id.image_shuffle)?.setColorFilter(
                Color.parseColor("#BDBDBD"))
            layoutView.findViewById<TorraFenTextView?>(R.id.text_shuffle)?.setTextColor(
                Color.parseColor("#BDBDBD"))
        }

    }

    /**
     * Icons for the choice types, matched by position with choiceTypeLabels and choiceTypes.
     */
    val choiceIcons = intArrayOf(
        R.drawable.ic_radio_button,
        R.drawable.ic_arrow_round_drop_down
    )

    /**
     * Icons for the text types, matched by position with answerTypeLabels and textTypeValues.
     */
    val textTypeIcons = intArrayOf(
        R.drawable.ic_short_text,
        R.drawable.ic_long_text
    )

    /**
     * Type strings written when a choice type is picked; only two of the three choice types can be
     * chosen here.
     */
    val choiceTypes = arrayOf(
        "MULTIPLE_CHOICE",
        "DROPDOWN_CHOICE"
    )

    /**
     * Routes the chooser's camera option through launchCamera, so the permission check and the
     * crop flow apply.
     */
    inner class ChooserCallbackImpl : ChooserCallback {
        override fun onCameraClick() {
            launchCamera()
        }
    }

    inner class ImageChooserListener : ImageLoadCallback {
        override fun onLoadSuccess() {
        }

        override fun onLoadFailure() {
        }
    }

    inner class AttachmentLoadListener(private val anchorView: View) : ImageLoadCallback {
        override fun onLoadSuccess() {
        }

        override fun onLoadFailure() {
        }
    }

    /**
     * Records the preview image URL on the attachment only after Picasso has loaded it. On failure
     * it clears the URL and shows a padded link icon in the web preview.
     */
    inner class LinkPreviewImageCallback(
        private val imageUrl: String,
        private val target: ImageView,
        private val fileType: String,
        private val webLinkPreview: ImageView
    ) : com.squareup.picasso.Callback {
        override fun onSuccess() {
            attachment?.imageUrl = imageUrl
        }

        override fun onError(e: Exception) {
            attachment?.imageUrl = ""
            webLinkPreview.setPadding(30, 30, 30, 30)
            webLinkPreview.setImageResource(R.drawable.ic_insert_link)
        }
    }

    /**
     * After a drag swap, checks the row found at the swap's source index. If it carries the answer
     * marker, selectCorrectAnswer is called with that row's current index, which leaves it as the
     * only answer and refreshes the answer label.
     */
    inner class ChoiceReorderListener(private val dynamicList: List<ChoicesItemQuiz?>?, private val activity: QuestionCardQuizEditor) :
        LinearLayoutReorder.OnReorderViewSwapListener {
        override fun onSwap(secondView: View?, firstPosition: LinearLayoutReorder.LayoutParams) {
            val senderView = optionContainer.getChildAt(firstPosition.indexFrom)
            val senderIcon = senderView.findViewById<ImageView>(R.id.img_form_item_multiple_choice_option_icon)
            if (senderIcon.tag == "is_answer") {
                activity.selectCorrectAnswer(optionContainer.indexOfChild(senderView))
            }
        }
    }

}
