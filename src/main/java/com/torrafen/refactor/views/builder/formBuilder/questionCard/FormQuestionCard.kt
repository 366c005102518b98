/*
 * Runs the editor screen for one form question. It works on the Questions object taken from
 * FormDataHolder.questionList at the index passed in the intent. onCreate reads the intent and
 * then builds a layout for the question type inside the card container. Every text field, switch
 * and button writes its change straight back into that object. Back press tidies the object and
 * sets RESULT_OK, and the delete buttons set the delete result code. Pictures go through a dialog,
 * then the camera or gallery, then cropping with UCrop and an upload to S3 before their URL is
 * stored. For video and website links, metadata is fetched through CardViewModel and arrives
 * through the observer.
 */
package com.torrafen.refactor.views.builder.formBuilder.questionCard

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.View.OnFocusChangeListener
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.getkeepsafe.taptargetview.TapTarget
import com.getkeepsafe.taptargetview.TapTargetView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.torrafen.R
import com.torrafen.R.drawable
import com.torrafen.R.id
import com.torrafen.R.string
import com.torrafen.databinding.ActivityQuestionCardEditorKotlinBinding
import com.torrafen.databinding.LayoutBottomSheetDialogForImageAttachmentBinding
import com.torrafen.databinding.LayoutInflateLinearDotsBinding
import com.torrafen.databinding.LayoutInflateLinearTextBinding
import com.torrafen.databinding.LayoutInflateShGridOptionsBinding
import com.torrafen.databinding.LayoutInflateTorraFenFormAttachmentChooserBinding
import com.torrafen.databinding.LayoutInflateTorraFenFormItemGridBinding
import com.torrafen.databinding.LayoutInflateTorraFenFormItemLinearScaleBinding
import com.torrafen.databinding.LayoutInflateTorraFenFormItemOptionsBinding
import com.torrafen.databinding.LayoutInflateTorraFenFormItemSectionBinding
import com.torrafen.databinding.LayoutInflateTorraFenFormItemSliderBinding
import com.torrafen.databinding.LayoutInflateTorraFenFormSubItemOptionsBinding
import com.torrafen.databinding.LayoutInflateTorraFenQuestionsCardEditorBinding
import com.torrafen.refactor.adapters.PictureChoiceAdapter
import com.torrafen.refactor.adapters.QuestionChangeListAdapter
import com.torrafen.refactor.common.Resource
import com.torrafen.refactor.models.dbmodels.Attachment
import com.torrafen.refactor.models.dbmodels.ChoicesItem
import com.torrafen.refactor.models.dbmodels.Questions
import com.torrafen.refactor.models.utilsModels.FormDataHolder
import com.torrafen.refactor.models.utilsModels.OptionDataStorage
import com.torrafen.refactor.models.utilsModels.PictureStyleModel
import com.torrafen.refactor.utils.AppConstants
import com.torrafen.refactor.utils.AutoCompleteQuestionProvider
import com.torrafen.refactor.utils.AwsUtils
import com.torrafen.refactor.utils.CommonUtils
import com.torrafen.refactor.utils.ExtensionUtils
import com.torrafen.refactor.utils.ExtensionUtils.getBooleanOrNull
import com.torrafen.refactor.utils.ExtensionUtils.getStringOrNull
import com.torrafen.refactor.utils.FirebaseUtils
import com.torrafen.refactor.utils.FormUtils
import com.torrafen.refactor.utils.PreferenceStorage
import com.torrafen.refactor.utils.RoundedCornersTransformation
import com.torrafen.refactor.utils.SubscriptionUtils
import com.torrafen.refactor.views.builder.formBuilder.LogicJumpActivity
import com.torrafen.refactor.views.customViews.LinearLayoutReorder
import com.torrafen.refactor.views.customViews.TorraFenAutoCompleteEditTextView
import com.torrafen.refactor.views.customViews.TorraFenEditTextView
import com.torrafen.refactor.views.customViews.TorraFenTextView
import com.torrafen.refactor.views.dialogs.PictureCardStyleDialog
import com.torrafen.refactor.views.dialogs.TorraFenImagesDialog
import com.torrafen.refactor.views.interfaces.AddNewImageInterface
import com.torrafen.refactor.views.interfaces.DeleteImageInterface
import com.torrafen.refactor.views.interfaces.IPictureCardClickListener
import com.torrafen.refactor.views.interfaces.ImageSelectionInterface
import com.torrafen.refactor.views.interfaces.PictureQuestionInterface
import com.yalantis.ucrop.UCrop
import dagger.hilt.android.AndroidEntryPoint
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.ext.toRealmList
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody

/**
 * Hilt entry point, so that cardViewModel can be supplied through viewModels(). It passes itself
 * as the DeleteImageInterface to every TorraFenImagesDialog it opens, so deletions in that dialog
 * come back through onImageDeleted.
 */
@AndroidEntryPoint
class FormQuestionCard : Hilt_FormQuestionCard(), DeleteImageInterface {

    /**
     * Screen-level binding. Its linearLayoutQuestionCardContainer holds the layout for the current
     * question type, and its root is used as the window token source when hiding the keyboard.
     */
    lateinit var binding: ActivityQuestionCardEditorKotlinBinding
    /**
     * Binding of the layout for the current question type, replaced on every
     * initializeQuestionElements call. Many methods cast it to one concrete binding class, such as
     * the options, grid, slider or linear scale binding. They must only run when
     * questionObject.type matches that layout, or the cast throws ClassCastException.
     */
    private lateinit var itemBinding: ViewBinding
    /**
     * Root of itemBinding for every type except SECTION. The section branch never assigns it, so
     * the findViewById helpers that read it only serve the question layouts.
     */
    private lateinit var layoutView: View

    /**
     * Set only in initIntentData, and only when the index is inside questionList. Methods that can
     * run before that point check isInitialized first; the others assume it is set.
     */
    lateinit var questionObject: Questions

    /**
     * Id of the view tapped on the previous screen. R.id.switch_form_item makes requiredUI toggle
     * "required" once on opening, and R.id.edt_form_item_question_title makes
     * setTitleAndDescription focus the title. Both default to -1, which matches neither case.
     */
    private var questionCardClickedViewID = -1

    /**
     * Position of this question in FormDataHolder.questionList, -1 when the extra is missing. It
     * drives the number shown on the card, the section count and the last-question check for logic
     * jump.
     */
    private var selectedQuestionIndex = -1

    /**
     * Index of the focused option row inside optionContainer. A null or -1 value means "append",
     * and any other value N makes new options go in at N + 1. setInsertQuestionIndex recomputes
     * it, and a type change clears it to null.
     */
    private var insertQuestionIndex: Int? = null

    /**
     * Number of responses the form already has. When it is above zero, deleting a saved option,
     * column, row or question asks first, and a type change inside the choice and grid categories
     * is refused.
     */
    private var responseCount = 0

    /**
     * Activity-scoped view model. It supplies ogDataResponse and getOGData for link previews, plus
     * deleteImageAttachmentAndTheme for deleted images.
     */
    private val cardViewModel: CardViewModel by viewModels()

    /**
     * Always-enabled back callback, registered in onCreate. It routes system back through
     * customHandleOnBackPressed(false), so RESULT_OK is set and the attachment and label cleanup
     * runs before finishing.
     */
    private var backPressedDispatcher =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = customHandleOnBackPressed()
        }

    // Register ActivityResult handler
    private val imageResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
            ActivityResultCallback {
                // Gallery chooser result. On RESULT_OK with a data URI the image goes to cropping.
                // On RESULT_OK without a URI nothing happens, and on cancel a toast with the
                // cancel string is shown.
                if (it.resultCode == Activity.RESULT_OK) {
                    if (it.data?.data != null) {
                        launchUCrop(it.data?.data!!)
                    }
                } else if (it.resultCode == Activity.RESULT_CANCELED) {
                    ExtensionUtils.showShortToast(this, getString(R.string.cancel))
                }
            })
    /**
     * Whatever result LogicJumpActivity returns, the question is re-read from FormDataHolder and
     * the whole card is rebuilt, so the card shows the question as it now stands in the holder.
     */
    private val logicJumpResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            logicJumpResultReceived(this, it)
        }
    /**
     * Receives the UCrop activity result. Only RESULT_OK goes on to handleImageUpload with the
     * cropped output URI.
     */
    private val mGetContent: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            mGetContentResultReceived(this, it)
        }
    /**
     * The camera writes into imageUri, which showBottomSheetImageDialog prepared before launching.
     * On success that same URI is cropped, and on failure a toast is shown.
     */
    private val takePictureLauncher: ActivityResultLauncher<Uri> =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { success ->
            if (success) {
                imageUri?.let { launchUCrop(it) }
            } else {
                ExtensionUtils.showShortToast(this, "PHOTO CAPTURE FAILED")
            }
        }

    /**
     * Created on first use. It supplies optionKeyWords for the option autocomplete adapter, and
     * the optionWordList groups that onSmartOptionSelected expands into several options.
     */
    private val optionDataStorage: OptionDataStorage by lazy {
        OptionDataStorage()
    }

    /**
     * Parses the link metadata response body into a JsonObject in ogSuccess.
     */
    private val gson: Gson by lazy { Gson() }

    /**
     * Destination URI for the camera photo. It is assigned just before the camera opens and reused
     * when the camera permission is granted later in onRequestPermissionsResult.
     */
    private var imageUri: Uri? = null


    /**
     * Last images dialog shown. handleImageUpload dismisses it when an upload starts, so the
     * dialog is gone before the new image URL arrives.
     */
    private var imageSelectionDialog: TorraFenImagesDialog? = null

    /**
     * Callback that receives the URL of an uploaded image. showImageSelectionDialog and
     * onAddPictureClick set it, and handleImageUpload calls it once the S3 transfer completes. A
     * fresh upload therefore lands where the dialog's own pick would have gone.
     */
    private var imageInterface: ImageSelectionInterface? = null


    // Views for question
    var questionAutoCompleteAdapter: ArrayAdapter<String>? = null

    // views for option
    private var optionAutoCompleteAdapter: ArrayAdapter<String>? = null

    // views for attachment
    private var attachmentImage: ImageView? = null
    /**
     * The link field, together with the error text below, is looked up in handleAttachmentEvents.
     * Both stay null until that runs, so every use goes through a safe call.
     */
    private var attachmentLink: TorraFenEditTextView? = null
    private var attachmentErrorText: TorraFenTextView? = null

    /**
     * Option row container of the options layout. It is null for layouts without
     * R.id.container_multiple_choice_option. Its child count is used as "does the question have
     * options" in the shuffle and logic checks.
     */
    private var optionContainer: LinearLayoutReorder? = null

    /**
     * Builds one grid column row and binds it to the given ChoicesItem. The row shows a checkbox
     * icon for CHECKBOX_GRID and a radio icon for every other type. Callers add the item to
     * questionObject.columns before calling, so this method only handles the view. shouldFocus is
     * true for rows added by the user, so typing can start at once.
     */
    private fun addGridColumnView(option: ChoicesItem, shouldFocus: Boolean = false) {
        val gChoiceIcon = if (questionObject.type == "CHECKBOX_GRID") {
            drawable.ic_check_box
        } else {
            drawable.ic_radio_button
        }

        val gridBinding = itemBinding as LayoutInflateTorraFenFormItemGridBinding

        val optionItemBinding: LayoutInflateShGridOptionsBinding =
            LayoutInflateShGridOptionsBinding.inflate(
                layoutInflater
            )

        val columnContainer = gridBinding.containerColumnOption

        optionItemBinding.imgFormItemMultipleChoiceOptionIcon.setImageResource(gChoiceIcon)
        // Tags the row under DYNAMIC_OPTION_ID with its creation time in milliseconds, as a
        // string.
        optionItemBinding.root.setTag(id.DYNAMIC_OPTION_ID, System.currentTimeMillis().toString())

        optionItemBinding.edtFormItemMultipleChoiceOption.setText(option.label)

        if (shouldFocus) {
            optionItemBinding.edtFormItemMultipleChoiceOption.requestFocus()
        }

        optionItemBinding.edtFormItemMultipleChoiceOption.apply {
            // The label is written back on every edit, so the ChoicesItem always holds what the
            // field shows.
            addTextChangedListener(afterTextChanged = { option.label = it.toString() })
            // The editor action adds the next column when the IME action is GO, and returns true
            // only when it consumed the key.
            setOnEditorActionListener { view: TextView, actionId: Int, event: KeyEvent? ->
                addGridColumnViewEditorAction(
                    this@FormQuestionCard, view, actionId, event
                )
            }
        }

        // With 20 column views already present, a 21st view is not attached and the limit dialog
        // is shown instead.
        if (columnContainer.childCount >= 20) {
            showOptionsLimitDialog()
        } else {
            columnContainer.addView(optionItemBinding.root)
        }

        // For example, a column loaded with an id on a form with 3 responses gets the confirmation
        // path. A column typed in just now has a null id and is removed at once.
        if (option.id != null && responseCount > 0) {// Option already has responses: ask before deleting
            optionItemBinding.imgFormItemMultipleChoiceOptionDelete.setOnClickListener {
                addGridColumnViewDeleteAction(
                    this,
                    option,
                    gridBinding,
                    optionItemBinding,
                    it
                )
            }
        } else {
            optionItemBinding.imgFormItemMultipleChoiceOptionDelete.setOnClickListener {
                removeGridColumnOption(
                    this, option, gridBinding, optionItemBinding, it
                )
            }
        }
    }

    /**
     * Builds one grid row line bound to the given ChoicesItem. Unlike columns, rows hide the
     * choice icon and show a 1-based number instead.
     */
    private fun addGridRowView(choicesItem: ChoicesItem, shouldFocus: Boolean = false) {
        val optionIndex = questionObject.rows.indexOf(choicesItem)
        val gridBinding = itemBinding as LayoutInflateTorraFenFormItemGridBinding
        val optionItemBinding =
            LayoutInflateShGridOptionsBinding.inflate(layoutInflater)
        val rowContainer = gridBinding.containerRowOption

        optionItemBinding.imgFormItemMultipleChoiceOptionIcon.visibility = View.GONE

        // The number comes from the item's position in questionObject.rows at creation time. The
        // third row shows "3.", and an item not in rows shows "0." because indexOf returns -1.
        optionItemBinding.optionNumber.text = "${optionIndex + 1}."

        optionItemBinding.optionNumber.visibility = View.VISIBLE

        optionItemBinding.root.setTag(id.DYNAMIC_OPTION_ID, System.currentTimeMillis().toString())

        optionItemBinding.edtFormItemMultipleChoiceOption.setText(choicesItem.label)

        if (shouldFocus) {
            optionItemBinding.edtFormItemMultipleChoiceOption.requestFocus()
        }

        optionItemBinding.edtFormItemMultipleChoiceOption.apply {
            addTextChangedListener(afterTextChanged = { choicesItem.label = it.toString() })
            setOnEditorActionListener { view: TextView, actionId: Int, event: KeyEvent? ->
                addGridRowViewEditorAction(
                    this@FormQuestionCard, view, actionId, event
                )
            }
        }

        // Same limit of 20 attached views as for columns.
        if (rowContainer.childCount >= 20) {
            showOptionsLimitDialog()
        } else {
            rowContainer.addView(optionItemBinding.root)
        }

        // For rows, the choice between asking and deleting at once is made inside
        // addGridRowViewDeleteAction, whereas columns pick their handler here.
        optionItemBinding.imgFormItemMultipleChoiceOptionDelete.setOnClickListener {
            addGridRowViewDeleteAction(
                choicesItem, this, gridBinding, optionItemBinding, it
            )
        }
    }

    /**
     * Adds one dot and one label to the linear scale preview. Both views get weight 1, and the
     * parents' weightSum is kept equal to the choice count, so each takes an equal share. With 6
     * choices, each takes one sixth of the width.
     */
    private fun addInLinearView(choicesItem: ChoicesItem, position: Int?) {
        val linearDotsContainer =
            layoutView.findViewById<LinearLayout>(id.linear_dots)
        val linearTextContainer =
            layoutView.findViewById<LinearLayout>(id.linear_text)

        // One LayoutParams instance (width 0, weight 1) is shared by the dot and the label, so
        // both get the same weight.
        val linearLayoutLinearListener =
            LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)

        val linearDots = LayoutInflateLinearDotsBinding.inflate(
            layoutInflater
        )
        linearDots.root.setLayoutParams(linearLayoutLinearListener)
        linearDots.root.setGravity(Gravity.CENTER)

        // Dots are always appended at the end because they carry no data. Only the labels need to
        // be inserted at a given position.
        linearDotsContainer?.addView(linearDots.root)

        val linearText = LayoutInflateLinearTextBinding.inflate(
            layoutInflater
        )
        linearText.linearLabel.setText(choicesItem.label.toString())
        linearText.root.setLayoutParams(linearLayoutLinearListener)
        linearText.root.gravity = Gravity.CENTER

        // A given position inserts the label there; for example, 0 puts a new "0" label first. A
        // null position appends it.
        position?.let { linearTextContainer?.addView(linearText.root, it) }
            ?: run { linearTextContainer?.addView(linearText.root) }
    }

    /**
     * Observes the link metadata results for this activity's lifecycle and hands each Resource to
     * observeOgResource. onCreate calls it last, after the views exist.
     */
    private fun addObserver() = cardViewModel.ogDataResponse.observe(
        this
    ) { resource -> observeOgResource(this, resource) }


    /**
     * function to add choice to current list of options
     * @param pos is position where to add
     * @param choicesItem is object to be added
     */
    private fun addToList(pos: Int, choicesItem: ChoicesItem) {
        // Only the linear scale editor calls this. setUpDownButtonsUI casts itemBinding to the
        // linear scale binding, so other types must not use it.
        questionObject.choices.add(pos, choicesItem)
        setUpDownButtonsUI()
    }
    /**
     * functionn to check and add labels if not added for all option type
     * Given label are Option for choice
     * label are Row for row in grid
     * label are Column for column in grid
     */
    private fun assignNameIfLabelEmpty() {
        // Runs on back press before RESULT_OK. Empty or null labels get a localized word plus
        // their 1-based position. For choices ["Red", "", null], the second and third become the
        // option string followed by " 2" and " 3". Types are matched case-insensitively, and types
        // other than the listed choice and grid types keep their labels.
        if (this::questionObject.isInitialized) questionObject.let { ques ->
            // case for choices options
            if (ques.type.equals("MULTIPLE_CHOICE", true)
                || ques.type.equals("CHECKBOX_CHOICE", true)
                || ques.type.equals("DROPDOWN_CHOICE", true)
                || ques.type.equals("RANKING_CHOICE", true)
                || ques.type.equals("AGREEMENT", true)
            ) {
                // The index is the position in the list, not a count of empty labels, so filled
                // labels still advance the number.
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
        // Colors the logic button with the primary color when logic is enabled, and with fixed hex
        // colors when it is not. questionObject must already be set, because reading the lateinit
        // throws otherwise. Missing views are skipped through the safe calls.
        questionObject?.let { question ->
            if (question.isLogicEnabled==true){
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
        // Colors the shuffle button from isOptionsShuffled, then overrides both buttons when the
        // question has no options. PICTURE_QUESTION (case-sensitive match) counts its choices.
        // Other types count optionContainer children, and a null container makes the null == 0
        // test false, so it counts as having options.
        questionObject?.let { question ->
            if (question.isOptionsShuffled==true){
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
                // Clears the shuffle flag so a question without options is never saved as
                // shuffled.
                ques.isOptionsShuffled=false
                layoutView?.findViewById<ImageView>(R.id.image_shuffle)?.setColorFilter(Color.parseColor("#BDBDBD"))
                layoutView?.findViewById<TorraFenTextView>(R.id.text_shuffle)?.setTextColor(Color.parseColor("#BDBDBD"))
                layoutView?.findViewById<ImageView>(R.id.image_logic)?.setColorFilter(Color.parseColor("#BDBDBD"))
                layoutView?.findViewById<TorraFenTextView>(R.id.text_logic)?.setTextColor(Color.parseColor("#BDBDBD"))
            }
            else if (ques.isLogicEnabled==true){
               // With options present and logic enabled, the logic colors set by changeLogicJumpUI
               // are left as they are.
               return
           }else{
                // With options present and logic off, the logic button is reset to the off colors,
                // undoing any dimming from an earlier empty state.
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
            // The add button refuses a 21st column: with 20 stored columns, only the limit dialog
            // is shown. Otherwise the new item goes into the model first, then gets a focused row.
            if (questionObject.columns.size < 20) {
                ChoicesItem().let {
                    questionObject.columns.add(it)
                    addGridColumnView(it, true)
                }
            }else{
                showOptionsLimitDialog()
            }
        }
        // add a view for each saved column
        if (questionObject.columns.isNotEmpty()) {
            // Stored columns are rebuilt in list order and without focus.
            questionObject.columns.forEach { choices ->
                addGridColumnView(choices)
            }
        }
    }


    /**
     * Builds one option row for the choice types and binds it to choiceItem. The caller must
     * already have placed choiceItem in questionObject.choices, because the icon index, the GO
     * action and the smart options all use its position there. SMILEY, STAR_RATING_SCALE and
     * AGREEMENT rows have fixed icons and no drag handle or delete button. The other types get
     * drag, image attachment and autocomplete.
     */
    private fun createNewOptionV2(choiceItem: ChoicesItem, defaultDrawable: Int, showKeyBoard: Boolean = false) {
        val binding = itemBinding as LayoutInflateTorraFenFormItemOptionsBinding
        // Gives the reorder container its scroll view, so dragging can scroll the list.
        binding.containerMultipleChoiceOption.setContainerScrollView(binding.scrollViewFormBuilder)

        val optionBinding = LayoutInflateTorraFenFormSubItemOptionsBinding.inflate(layoutInflater, null, false)
        // Tags the row with its creation time in milliseconds, as a string, under
        // DYNAMIC_OPTION_ID.
        optionBinding.root.setTag(R.id.DYNAMIC_OPTION_ID, System.currentTimeMillis().toString())

        // Add view
        if (questionObject.type.equals("SMILEY", ignoreCase = true)) {
            // Fixed-icon types are always appended, since their rows cannot be reordered or
            // inserted between.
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
            // Draggable rows go at the end when no row is focused. Otherwise they go right after
            // the focused row: with insertQuestionIndex 1, the new view lands at child index 2.
            if (insertQuestionIndex == null || insertQuestionIndex == -1) {
                binding.containerMultipleChoiceOption.addDragView(optionBinding.root, optionBinding.dragHandle)
            } else {
                try {
                    // This must match the model insert done by the caller: both use the focused
                    // index plus one, so view order and choices order stay the same.
                    binding.containerMultipleChoiceOption.addDragViewAtIndex(optionBinding.root, insertQuestionIndex?.plus(1)!!, optionBinding.dragHandle)
                } catch (e: Exception) {
                }
            }
        }

        // Rows added by the user (GO key, add button, smart options) take focus and open the
        // keyboard. Rows rebuilt from saved data do not.
        if (showKeyBoard) {
            // Open key-board automatically
            optionBinding.edtFormItemMultipleChoiceOption.requestFocus()
            CommonUtils.showSoftKeyboard(optionBinding.edtFormItemMultipleChoiceOption, this)
        }

        // Recomputed after the view is added. A newly focused row therefore becomes the anchor,
        // and the next insert lands after it.
        setInsertQuestionIndex()

        // Option binding
        if (questionObject.type == "STAR_RATING_SCALE" || questionObject.type == "SMILEY" || questionObject.type == "RANKING_CHOICE" || questionObject.type == "AGREEMENT") {
            // Fixed-icon types and RANKING_CHOICE only show a non-empty imageAttachment value as
            // text. They get no thumbnail or picker.
            if (choiceItem.imageAttachment != null) {
                if (choiceItem.imageAttachment?.isNotEmpty() == true) {
                    optionBinding.textImageAttachment.setText(choiceItem.imageAttachment)
                }
            }
        } else {
            // DROPDOWN_CHOICE options have no image. The other types start collapsed, with the
            // small thumbnail shown and the larger preview hidden.
            if (questionObject.type != "DROPDOWN_CHOICE") {
                optionBinding.attachedImageContainer.visibility = View.GONE
                optionBinding.imageAttachment.visibility = View.VISIBLE
                if (choiceItem.imageAttachment?.isNotEmpty() == true) {
                    // Both views are loaded up front, with corner arguments 14 for the larger
                    // preview and 8 for the thumbnail. The focus listener can then switch between
                    // them without another load.
                    Picasso.get().load(choiceItem.imageAttachment).transform(RoundedCornersTransformation(14)).placeholder(R.drawable.loading).into(optionBinding.attachedImage)
                    Picasso.get().load(choiceItem.imageAttachment).transform(RoundedCornersTransformation(8)).placeholder(R.drawable.loading).into(optionBinding.imageAttachment)
                } else {
                    optionBinding.imageAttachment.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_action_image))
                }

                // Removing the picture only clears it from this option and resets the views. The
                // uploaded file itself is untouched.
                optionBinding.imgRemoveAttachment.setOnClickListener {
                    clearOptionAttachment(optionBinding, this@FormQuestionCard, choiceItem, it)
                }

                // Called with the URL picked in the images dialog, or uploaded from the camera or
                // gallery. It stores the URL on this option and shows the larger preview.
                val imageSelectionInterface = object : ImageSelectionInterface {
                    override fun onImageSelection(imageUrl: String?) {
                        choiceItem.imageAttachment = imageUrl
                        optionBinding.attachedImageContainer.visibility = View.VISIBLE
                        optionBinding.imageAttachment.visibility = View.GONE
                        Picasso.get().load(imageUrl).transform(RoundedCornersTransformation(14)).placeholder(R.drawable.loading).into(optionBinding.attachedImage)
                    }
                }

                // Tapping the thumbnail opens the images dialog for this option.
                optionBinding.imageAttachment.setOnClickListener {
                    openImageSelectionFromLabel(
                        optionBinding,
                        this@FormQuestionCard,
                        imageSelectionInterface,
                        it
                    )
                }
            }

            // Only non-fixed types get this listener, so for them focus both updates
            // insertQuestionIndex and switches between the thumbnail and the preview.
            optionBinding.edtFormItemMultipleChoiceOption.onFocusChangeListener = OnFocusChangeListener { view, hasFocus ->
                onOptionFocusChanged(this@FormQuestionCard, choiceItem, optionBinding, view, hasFocus)
            }
        }

        // Set option data
        optionBinding.logicQuestionId.setText(choiceItem.targetQuestionId)
        // The text is set before the watcher is attached, so restoring the saved label does not
        // write it back. After this, every edit updates choiceItem.label.
        optionBinding.edtFormItemMultipleChoiceOption.setText(choiceItem.label)
        optionBinding.edtFormItemMultipleChoiceOption.addTextChangedListener { choiceItem.label = it.toString() }

        // The GO key on a fixed-icon row is consumed without effect. On other rows it inserts an
        // empty option right after this one, both in choices and on screen. For example, GO on the
        // focused option at index 2 puts the model at index 3 and the view at child index 3. A
        // ranking question already at 20 options only shows the limit dialog.
        optionBinding.edtFormItemMultipleChoiceOption.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_GO) {
                if (questionObject.type == "STAR_RATING_SCALE" || questionObject.type == "SMILEY" || questionObject.type == "AGREEMENT") {
                    // Do nothing
                } else {
                    if (rankingQTLimitReached()) {
                        return@setOnEditorActionListener true
                    }
                    // The position is read at key time, not creation time, so it stays right after
                    // drags and earlier inserts.
                    val position = questionObject.choices.indexOf(choiceItem)
                    val newChoice = ChoicesItem()
                    questionObject.choices.add(position + 1, newChoice)
                    createNewOptionV2(newChoice, defaultDrawable, true)
                }
                return@setOnEditorActionListener true
            }
            false
        }

        // Fixed-icon types hide the delete button, since their option count is fixed.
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
            // Only the free-form types get keyword suggestions. The item click listener below is
            // still set for every type, but it only fires for rows that have an adapter.
            optionBinding.edtFormItemMultipleChoiceOption.setAdapter(optionAutoCompleteAdapter)
        }

        // Picking a suggestion replaces this option with the whole keyword group.
        optionBinding.edtFormItemMultipleChoiceOption.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
            onSmartOptionSelected(this@FormQuestionCard, choiceItem, defaultDrawable, binding, optionBinding, parent, view, position, id)
        }

        // The icon depends on the option's position in choices: for example, the first star row
        // uses CommonUtils.getStarOptionIcon(0).
        val index = questionObject.choices.indexOf(choiceItem)
        if (questionObject.type == "STAR_RATING_SCALE") {
            optionBinding.imgFormItemMultipleChoiceOptionIcon.setBackgroundResource(R.color.transparent)
            optionBinding.imgFormItemMultipleChoiceOptionIcon.setImageResource(CommonUtils.getStarOptionIcon(index))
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

        // Recolors the shuffle and logic buttons now that the container has one more row.
        changeShuffleOptionUI()

        // Saved options on a form with responses ask first; all others are deleted at once.
        optionBinding.imgFormItemMultipleChoiceOptionDelete.setOnClickListener {
            onDeleteOptionClicked(choiceItem, this@FormQuestionCard, binding, optionBinding, it)
        }
    }

    /**
     * Resets one option to the no-picture state: thumbnail shown with the placeholder icon, larger
     * preview hidden, imageAttachment set to null.
     */
    private fun clearOptionAttachment(binding: LayoutInflateTorraFenFormSubItemOptionsBinding, card: FormQuestionCard, item: ChoicesItem, view: View) {
        binding.imageAttachment.setImageDrawable(ContextCompat.getDrawable(card, R.drawable.ic_action_image))
        binding.attachedImageContainer.visibility = View.GONE
        binding.imageAttachment.visibility = View.VISIBLE
        item.imageAttachment = null
    }

    /**
     * Focusing the option text first makes its focus listener update insertQuestionIndex and
     * expand the row before the dialog opens.
     */
    private fun openImageSelectionFromLabel(binding: LayoutInflateTorraFenFormSubItemOptionsBinding, card: FormQuestionCard, o: ImageSelectionInterface, view: View) {
        binding.edtFormItemMultipleChoiceOption.requestFocus()
        card.showImageSelectionDialog(o)
    }

    /**
     * Gaining focus shows the larger preview if the option has a picture, or the thumbnail
     * otherwise. Losing focus always collapses to the thumbnail and reloads it from
     * imageAttachment, which may have changed while the row was focused. DROPDOWN_CHOICE rows have
     * no image views to switch.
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
                // Collapsed state: the thumbnail is shown whether or not a picture is attached.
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

    /**
     * Replaces the option where a suggestion was picked with every word of the keyword group the
     * suggestion belongs to. The words are inserted one after another right after the option, and
     * then the option itself is removed. For choices [A, X, B], picking a keyword on X whose group
     * is [w1, w2] gives [A, X, w1, w2, B] and then [A, w1, w2, B].
     */
    private fun onSmartOptionSelected(card: FormQuestionCard, item: ChoicesItem, optionIcon: Int, binding: LayoutInflateTorraFenFormItemOptionsBinding, subBinding: LayoutInflateTorraFenFormSubItemOptionsBinding, view: AdapterView<*>, selectedView: View, position: Int, id: Long) {
        val subOptions = card.optionDataStorage.optionWordList[CommonUtils.getSelectedOptionKeywordPosition((selectedView as TextView).text.toString())]

        val itemPosition = card.questionObject.choices.indexOf(item)
        // Each word is inserted one index further on, keeping the group's order in the list.
        var index = itemPosition + 1

        FirebaseUtils.logEvent(card, "used_smart_option")
        // When the ranking limit is hit, the return leaves the whole method, because forEach is
        // inline. The words added so far stay, and the original option is kept.
        subOptions.forEach {
            if (card.rankingQTLimitReached()) return
            val newChoice = ChoicesItem()
            newChoice.label = it
            card.questionObject.choices.add(index, newChoice)
            card.createNewOptionV2(newChoice, optionIcon, true)
            index++
        }
        // Remove current view and model
        binding.containerMultipleChoiceOption.removeView(subBinding.root)
        // The model entry is removed by identity after the insertions, so the earlier index shifts
        // do not matter.
        card.questionObject.choices.remove(item)
        CommonUtils.hideSoftKeyboard(selectedView, card)
        card.setInsertQuestionIndex()
    }

    /**
     * Asks before deleting only when the option was saved (non-null id) and the form already has
     * responses.
     */
    private fun onDeleteOptionClicked(item: ChoicesItem, card: FormQuestionCard, binding: LayoutInflateTorraFenFormItemOptionsBinding, subBinding: LayoutInflateTorraFenFormSubItemOptionsBinding, view: View) {
        if (item.id != null && card.responseCount > 0) {
            card.showDeleteOptionDialog {
                card.deleteOption(item, binding, subBinding)
            }
        } else {
            card.deleteOption(item, binding, subBinding)
        }
    }



    /**
     * Runs from the attachment chooser sheet and branches on the id of the tapped button. An image
     * attachment replaces the current one only after a picture is chosen. Video and website
     * replace it at once with an empty Attachment of that type, then open the link field for
     * typing. The URL is filled in later by ogSuccess, and validateAttachment drops a video or
     * website attachment that never got one.
     */
    private fun createQuestionAttachment( view: View ) {

        if (questionObject.attachment != null) {
            if (questionObject.attachment?.fileType.equals( "IMAGE", false )) {
                questionObject.attachment?.imageUrl = questionObject.attachment?.imageUrl
            }
        }

        // The id parameter is the tapped button's id, compared against the chooser's button ids.
        val id = view.id
        if (id == R.id.btn_attachment_form_item_image) {
            showImageSelectionDialog(object : ImageSelectionInterface {
                override fun onImageSelection( selectedImage: String? ) {
                    if( selectedImage != null ) {
                        questionObject.attachment = Attachment()
                        questionObject.attachment?.fileType = "IMAGE"
                        questionObject.attachment?.imageUrl = selectedImage
                        setAttachmentUIElements()
                        prepareAttachmentViews()
                    }
                }
            })
            attachmentErrorText?.visibility = View.GONE
            attachmentLink?.visibility = View.GONE
        } else if (id == R.id.btn_attachment_form_item_video) {
            // Video and website share the same flow and differ only in fileType, which ogSuccess
            // may later change to WEBSITE.
            questionObject.attachment = Attachment()
            questionObject.attachment?.fileType = "VIDEO"
            attachmentImage?.visibility = View.GONE
            layoutView.findViewById<View>(R.id.linear_layout_attachment_container).visibility = View.GONE
            attachmentLink?.visibility = View.VISIBLE
            attachmentLink?.setText("")
            attachmentLink?.isFocusable = true
            attachmentLink?.isFocusableInTouchMode = true
            attachmentLink?.requestFocus()
            attachmentLink?.let {
                CommonUtils.showSoftKeyboard( it, this )
            }
        } else if (id == R.id.btn_attachment_form_item_website) {
            questionObject.attachment = Attachment()
            questionObject.attachment?.fileType = "WEBSITE"
            attachmentImage?.visibility = View.GONE
            layoutView.findViewById<View>(R.id.linear_layout_attachment_container).visibility = View.GONE
            attachmentLink?.visibility = View.VISIBLE
            attachmentLink?.setText("")
            attachmentLink?.isFocusable = true
            attachmentLink?.isFocusableInTouchMode = true
            attachmentLink?.requestFocus()
            attachmentLink?.let {
                CommonUtils.showSoftKeyboard( it, this )
            }
        }
    }

    /**
     * Row counterpart of createColumnGridOptions. The add button goes through
     * createRowGridOptionsAction for the 20-row limit, and stored rows are rebuilt in order.
     */
    private fun createRowGridOptions() {
        val binding = (itemBinding as LayoutInflateTorraFenFormItemGridBinding)
        binding.btnFormItemAddRow.setOnClickListener { createRowGridOptionsAction( this, it ) }

        if( questionObject.rows.isNotEmpty() ) {
            for( option in questionObject.rows ) {
                addGridRowView( option )
            }
        }
    }

    /**
     * Ends the screen with a result code. On delete, only the delete result is set: the question
     * is not removed here. Otherwise incomplete link attachments are dropped and empty labels are
     * filled before RESULT_OK.
     */
    private fun customHandleOnBackPressed( isDeleted: Boolean = false ) {
        if( isDeleted ) {
            setResult(AppConstants.RESULT_CODE_QUESTION_CARD_DELETE_SUCCESS)
        } else {
            // This order matters: the attachment check runs before the result is set, so the
            // caller sees the cleaned question.
            validateAttachment()
            assignNameIfLabelEmpty()
            setResult(Activity.RESULT_OK)
        }
        finishAfterTransition()
    }

    /**
     * Removes one option from both the model and the screen, then brings the dependent state up to
     * date.
     */
    private fun deleteOption(
        option: ChoicesItem?,
        choiceViewBinding: LayoutInflateTorraFenFormItemOptionsBinding,
        optionBinding: LayoutInflateTorraFenFormSubItemOptionsBinding
    ) {
        // The model entry is removed before the view. This ensures the child count read by
        // removeLogicJump and changeShuffleOptionUI already reflects the deletion.
        questionObject.choices.remove(option)
        choiceViewBinding.containerMultipleChoiceOption.removeView(optionBinding.root )
        // Removing the last option also switches logic jump off.
        removeLogicJump()
        changeLogicJumpUI()
        changeShuffleOptionUI()
        CommonUtils.hideSoftKeyboard( binding.root, this )
        // The deleted row may have been focused, so the insert position is recomputed from
        // whatever holds focus now.
        setInsertQuestionIndex()
    }

    /**
     * Keeps questionObject.choices in the same order as the draggable views by swapping the two
     * entries the container reports. Both items are read before either write, so the swap is
     * exact. For [A, B, C] with positions 0 and 2, the result is [C, B, A]. This relies on child
     * index N showing choice N.
     */
    private fun dragAndDropFeature(options: List<ChoicesItem>) {
        optionContainer?.setOnViewSwapListener( object : LinearLayoutReorder.OnViewSwapListener {
            override fun onSwap(firstView: View, firstPosition: Int, secondView: View, secondPosition: Int) {
                // keep the stored option order in step with the reordered views
                val firstItem = options[firstPosition]
                // options is the list passed in by the caller, read here before the writes to
                // questionObject.choices.
                val secondItem = options[secondPosition]
                questionObject.choices[firstPosition] = secondItem
                questionObject.choices[secondPosition] = firstItem
            }
        } )
    }

    /**
     * Drag-to-reorder for the picture grid. Items can move in all four directions, and swiping
     * does nothing.
     */
    private fun dragAndDropForPictureQT() {
        val itemTouchHelper = ItemTouchHelper(object : ItemTouchHelper.Callback() {
            override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
                // All four directions are allowed because the grid has two columns, so neighbors
                // are also to the left and right.
                val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
                return makeMovementFlags(dragFlags, 0)
            }

            // Moves the model item and then tells the adapter. Moving from 0 to 3 on [A, B, C, D]
            // gives [B, C, D, A]. Moves with an unknown position are skipped, but true is still
            // returned.
            override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
                val fromPosition = viewHolder.absoluteAdapterPosition
                val toPosition = target.absoluteAdapterPosition
                if ( fromPosition != RecyclerView.NO_POSITION && toPosition != RecyclerView.NO_POSITION) {
                    val item = questionObject.choices.removeAt(fromPosition)
                    questionObject.choices.add( toPosition, item )
                    recyclerView.adapter?.notifyItemMoved(fromPosition, toPosition)
                }
                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                // No swipe functionality needed
            }
        })
        itemTouchHelper.attachToRecyclerView((itemBinding as LayoutInflateTorraFenFormItemOptionsBinding).recyclerViewPicture)
    }

    /**
     * Shows a one-time tooltip around featureView.
     */
    private fun featureDiscovery( featureView: View, featureKey: String, title: String, description: String, targetRadius: Int = 0 ) {
        // The key is stored before showing, so the tip never appears again, even if it is
        // dismissed without a tap.
        PreferenceStorage.setPreferenceBoolean(this, featureKey, true )

        TapTargetView.showFor( this,
            TapTarget.forView(featureView, title, description)
                .outerCircleColor(R.color.colorPrimary)
                .descriptionTextColor(android.R.color.white)
                .transparentTarget(true)
                .targetRadius(targetRadius)
            ,
            object : TapTargetView.Listener() {
                override fun onTargetClick(view: TapTargetView) {
                    super.onTargetClick(view)
                    // Tapping the highlighted target also performs the real button's click.
                    featureView.performClick()
                }
            }
        )
    }

    /**
     * Counts the sections that come before this question in the form. For a sectionIndexList of
     * [0, 3] and a selected index of 5, it returns 2, so the card shows 6 - 2 = "4.". A section at
     * the selected index itself is not counted, because the comparison is strict.
     */
    private fun getSectionCount() : Int {
        // check if where we tapped the Section question is greater than that or not
        var sectionCounter = 0
        for (index in 0 until FormUtils.sectionIndexList.size) {
            if (selectedQuestionIndex > FormUtils.sectionIndexList[index].toInt()) {
                sectionCounter++
            }
        }
        return sectionCounter
    }


    /**
     * Looks up the attachment views, attaches the link watcher and restores any saved attachment.
     * It then sets the attach, close and open handlers, and finally sets container visibility
     * through prepareAttachmentViews.
     */
    private fun handleAttachmentEvents() {
        attachmentImage = layoutView.findViewById(R.id.img_form_item_attachment_link)
        attachmentLink = layoutView.findViewById(R.id.edt_form_item_attachment_link)
        attachmentErrorText = layoutView.findViewById(R.id.txt_attachment_error_text)
        // Fetches the link preview once the entered text is a valid URL and the device is online
        attachmentLink?.addTextChangedListener(object : TextWatcher {
            // Each edit validates the text. Over 4 characters, a valid URL and a connection lead
            // to a metadata request. A valid URL offline shows the no-connection text. Anything
            // else clears the stored URL and shows the invalid-link text. The empty setText in
            // createQuestionAttachment also lands here, so an empty field shows the invalid-link
            // text at once.
            override fun afterTextChanged(s: Editable?) {
                // For example, "abc" (3 characters) goes straight to the invalid-link branch
                // without a URL check.
                if (s.toString().length > 4) {
                    if (CommonUtils.isValidURL(s.toString())) {
                        if (CommonUtils.isDeviceOnline(this@FormQuestionCard)) {
                            try {
                                cardViewModel.getOGData(s.toString())
                            } catch (e: java.lang.Exception) {
                                e.printStackTrace()
                            }
                            attachmentErrorText?.visibility = View.GONE
                        } else {
                            attachmentErrorText?.visibility = View.VISIBLE
                            attachmentErrorText?.text = getString(R.string.no_connection)
                        }
                    } else {
                        // The URL is cleared so a link that was valid before and then edited into
                        // an invalid one is not kept.
                        questionObject.attachment?.url = null
                        attachmentErrorText?.visibility = View.VISIBLE
                        attachmentErrorText?.text = getString(R.string.invalid_link)
                        layoutView.findViewById<View>(R.id.linear_layout_attachment_container).visibility =
                            View.GONE
                    }
                } else {
                    questionObject.attachment?.url = null
                    attachmentErrorText?.visibility = View.VISIBLE
                    attachmentErrorText?.text = getString(R.string.invalid_link)
                    layoutView.findViewById<View>(R.id.linear_layout_attachment_container).visibility =
                        View.GONE
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
                // no need of implementation
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // no need of implementation
            }
        })
        // Restores a saved attachment. For an image, the view is shown only if loading succeeds
        // and hidden on error; video and website go through setAttachmentUIElements.
        questionObject.attachment?.let {
            when (it.fileType) {
                "IMAGE" -> {
                    if (it.imageUrl != null && it.imageUrl!!.isNotEmpty()) {
                        Picasso.get().load(questionObject.attachment?.imageUrl)
                            .placeholder(R.drawable.loading)
                            .into(attachmentImage, object : Callback {
                                override fun onSuccess() {
                                    attachmentImage?.visibility = View.VISIBLE
                                }

                                override fun onError(e: Exception) {
                                    attachmentImage?.visibility = View.GONE
                                }
                            })
                    }
                }
                "VIDEO" -> {
                    setAttachmentUIElements()
                }
                "WEBSITE" -> {
                    setAttachmentUIElements()
                }
            }
        }
        // Tapping the attach button also marks the attachment tip as seen, so initFeatureDiscovery
        // will not show it later. The chooser only opens when online.
        layoutView.findViewById<View>(R.id.btn_attachment_form_item).setOnClickListener {
            FirebaseUtils.logEvent(this, "clicked_attachment")
            PreferenceStorage.setPreferenceBoolean(this, "ATTACHMENT_FEATURE_KEY", true)
            if (CommonUtils.isDeviceOnline(this)) {
                showItemAttachmentAddOption()
            } else {
                Toast.makeText(this, getString(R.string.no_connection), Toast.LENGTH_SHORT).show()
            }
        }
        // Closing removes the whole attachment from the question, not just the preview.
        layoutView.findViewById<View>(R.id.img_form_item_attachment_close).setOnClickListener {
            questionObject.attachment = null
            attachmentLink?.visibility = View.GONE
            layoutView.findViewById<View>(R.id.linear_layout_attachment_container).visibility =
                View.GONE
        }
        // Opens the stored link in whatever app handles ACTION_VIEW. Any exception, such as no app
        // being available, is shown as a toast with its message.
        layoutView.findViewById<View>(R.id.linear_layout_attachment_container)
            .setOnClickListener {
                // Opens the attached link in an external viewer
                if (questionObject.attachment?.url != null) {
                    try {
                        val uri = Uri.parse(questionObject.attachment?.url)
                        startActivity(Intent(Intent.ACTION_VIEW, uri))
                    } catch (e: java.lang.Exception) {
                        ExtensionUtils.showShortToast(this, e.message.toString())
                    }
                }
            }
        prepareAttachmentViews()
    }

    /**
     * Uploads a cropped image and returns its URL through imageInterface. The image is compressed
     * to a file through CommonUtils (arguments 512, -1, JPEG) and sent to S3. Once the transfer
     * reports COMPLETED, the public URL is built from a fixed base plus the file name.
     */
    private fun handleImageUpload(filePathURI: Uri?) {
        filePathURI?.let {
            try {
                // The images dialog is closed first, so the new URL arrives with no dialog on
                // screen.
                if (imageSelectionDialog != null && imageSelectionDialog!!.isShowing) {
                    imageSelectionDialog?.dismiss()
                }
                val file = File(
                    CommonUtils.compressImage(
                        this,
                        it, 512, -1, Bitmap.CompressFormat.JPEG
                    )
                )
                AwsUtils.uploadImageToS3(file, object : TransferListener {
                    override fun onStateChanged(id: Int, state: TransferState?) {
                        // Only the COMPLETED state is acted on. Progress, other states and errors
                        // do nothing.
                        if (state == TransferState.COMPLETED) {
                            FirebaseUtils.logEvent(this@FormQuestionCard, "image_uploaded_success")
                            val imageUrl = "https://media.example/images/" + file.name
                            // The URL is appended to the "form_images" array of the user's image
                            // JSON, and the JSON is uploaded again. This only happens when that
                            // key exists.
                            AwsUtils.getUserImageJsonData()?.let { form ->
                                if (form.has("form_images")) {
                                    val imagesJsonArray =
                                        form.getJSONArray("form_images")
                                    imagesJsonArray?.put("https://media.example/images/" + file.name)
                                    AwsUtils.uploadUserImageJSONData(form, this@FormQuestionCard)
                                }
                            }
                            // Hands the URL to whichever callback opened the dialog, such as an
                            // option picture, the question attachment or a new picture choice.
                            imageInterface?.onImageSelection(imageUrl)
                        }
                    }

                    override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
                    }

                    override fun onError(id: Int, ex: java.lang.Exception?) {
                    }
                })
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The type button works only for types that CommonUtils places in a known category (a value of
     * 0 or more). insertQuestionIndex is cleared because the type change rebuilds every option
     * row.
     */
    private fun handleQuestionChangeEvent() {
        layoutView.findViewById<View>(R.id.button_builder_question_change)
            .setOnClickListener {
                // A null type is passed as an empty string, which is then categorized like any
                // other value.
                if (CommonUtils.getQuestionCategory(questionObject.type ?: "") >= 0) {
                    insertQuestionIndex = null
                    FirebaseUtils.logEvent(this, "changed_q_type")
                    showQuestionChangeDialog()
                }
            }
    }

        /**
         * Sets up the options layout for the choice types. Each type gets its hint and the icon
         * for new rows, plus whether the add button and the "other" switch are shown. Then it
         * binds the add button and the "other" switch, and builds one row per stored choice. Types
         * not listed in the when keep the radio icon and the default visibilities.
         */
        private fun initChoiceQuestion() {
            val questionTextInput = layoutView.findViewById<View>(R.id.edt_form_item_hint) as TorraFenTextView
            var addOptionImage = R.mipmap.ic_action_radio_button_checked
            val binding = itemBinding as LayoutInflateTorraFenFormItemOptionsBinding
            questionObject.type?.let {
                when (it) {
                    "STAR_RATING_SCALE" -> {
                        binding.btnFormItemAddOption.visibility = View.GONE
                        questionTextInput.setHint(getString(R.string.star_rating))
                        addOptionImage = R.drawable.ic_star
                        binding.linearLayoutSwitchFormOtherOptionContainer.visibility = View.GONE
                    }
                    "SMILEY" -> {
                        binding.btnFormItemAddOption.visibility = View.GONE
                        questionTextInput.setHint(getString(R.string.smile))
                        addOptionImage = R.drawable.ic_emoji_question_icon
                        binding.linearLayoutSwitchFormOtherOptionContainer.visibility = View.GONE
                    }
                    "RANKING_CHOICE" -> {
                        questionTextInput.setHint(getString(R.string.ranking))
                        binding.linearLayoutSwitchFormOtherOptionContainer.visibility = View.GONE
                    }
                    "AGREEMENT" -> {
                        binding.btnFormItemAddOption.visibility = View.GONE
                        questionTextInput.setHint(getString(R.string.agreement))
                        addOptionImage = R.drawable.ic_agreement
                        // Only AGREEMENT shows the terms field. Every edit there is stored in
                        // termsAndConditions.
                        binding.agreementContainerParent.visibility = View.VISIBLE
                        binding.linearLayoutSwitchFormOtherOptionContainer.visibility = View.GONE
                        binding.termsAndConditionsText.setText(questionObject.termsAndConditions)
                        binding.termsAndConditionsText.addTextChangedListener(object : TextWatcher {
                            override fun afterTextChanged(s: Editable?) {
                                questionObject.termsAndConditions = s.toString()
                            }

                            override fun beforeTextChanged(
                                s: CharSequence?,
                                start: Int,
                                count: Int,
                                after: Int,
                            ) {
                                // no need of implementation
                            }

                            override fun onTextChanged(
                                s: CharSequence?,
                                start: Int,
                                before: Int,
                                count: Int,
                            ) {
                                // no need of implementation
                            }
                        })
                    }
                    "MULTIPLE_CHOICE" -> {
                        questionTextInput.setHint(getString(R.string.multiple_choice))
                        addOptionImage = R.mipmap.ic_action_radio_button_checked
                        binding.linearLayoutSwitchFormOtherOptionContainer.visibility = View.VISIBLE
                    }
                    "DROPDOWN_CHOICE" -> {
                        questionTextInput.setHint(getString(R.string.drop_down))
                        addOptionImage = R.mipmap.ic_action_arrow_drop_down_circle
                        binding.linearLayoutSwitchFormOtherOptionContainer.visibility = View.GONE
                    }
                    "CHECKBOX_CHOICE" -> {
                        questionTextInput.setHint(getString(R.string.check_box))
                        addOptionImage = R.mipmap.ic_action_check_box
                        binding.linearLayoutSwitchFormOtherOptionContainer.visibility = View.VISIBLE
                    }
                }
            }
            // The icon is wrapped in an IntRef at binding time, so every later add uses the icon
            // chosen above.
            binding.btnFormItemAddOption.setOnClickListener {
                initChoiceQuestionAddOption(this, Ref.IntRef().apply { element = addOptionImage }, it)
            }
            // A null flag is turned into false, so the switch and the stored value agree from the
            // start.
            if (questionObject.isOthersAllowed == null) {
                questionObject.isOthersAllowed = false
            }
            binding.linearLayoutCorrectAnswerSelectionContainer.visibility = View.GONE
            binding.switchFormAddOtherOption.visibility = View.VISIBLE
            // The checked state is set before the listener is attached, so restoring it does not
            // run the toggle rules.
            binding.switchFormAddOtherOption.isChecked =
                questionObject.isOthersAllowed == true
            binding.switchFormAddOtherOption.setOnCheckedChangeListener { buttonView, isChecked ->
                initChoiceQuestionOthersToggle(this, binding, buttonView, isChecked)
            }
            // Stored choices are rebuilt in order without focus, each with the type's icon.
            if (questionObject.choices.isNotEmpty()) {
                val choices = questionObject.choices
                for (j in choices.indices) {
                    createNewOptionV2(
                        choices[j],
                        addOptionImage
                    )
                }
            }
        }

    /**
     * Shows at most one tip per opening: the question-type tip until it has been seen, and only
     * after that the attachment tip. Both need a non-empty title. If the type tip is still pending
     * but the title is empty, the attachment tip is not checked either.
     */
    private fun initFeatureDiscovery() {
        when {
            // A tip only counts as seen after it has been shown, or after the attachment button
            // was tapped.
            !PreferenceStorage.getPreferenceBoolean(this, "QUESTION_TYPE_FEATURE_KEY", false) -> {
                if (questionObject.title != null && questionObject.title!!.isNotEmpty()) {
                    val button = layoutView.findViewById<View>(R.id.button_builder_question_change)
                    val title = getString(R.string.question_type)
                    val description = getString(R.string.change_question_type_alert)
                    featureDiscovery(button, "QUESTION_TYPE_FEATURE_KEY", title, description, 50)
                }
            }

            !PreferenceStorage.getPreferenceBoolean(this, "ATTACHMENT_FEATURE_KEY", false) -> {
                if (questionObject.title != null && questionObject.title!!.isNotEmpty()) {
                    val button: View = layoutView.findViewById(R.id.btn_attachment_form_item)
                    val title = getString(R.string.attachment)
                    val description = getString(R.string.attachment_add_alert)
                    featureDiscovery(button, "ATTACHMENT_FEATURE_KEY", title, description, 50)
                }
            }
        }
    }

    /**
     * Reads the extras and picks the question out of FormDataHolder. logicJumpResultReceived calls
     * it again, so the card picks up changes made there.
     */
    private fun initIntentData() {
        selectedQuestionIndex = intent.getIntExtra("INTENT_SELECTED_QUESTION_INDEX", -1)
        responseCount = intent.getIntExtra("INTENT_FORM_RESPONSE_COUNT", 0)

        // If the index is not below the list size, questionObject keeps its previous value, which
        // is unset on the first call.
        if (FormDataHolder.questionList.size > 0 && FormDataHolder.questionList.size > selectedQuestionIndex) {
            questionObject = FormDataHolder.questionList[selectedQuestionIndex]
        }
        questionCardClickedViewID =
            intent.getIntExtra("INTENT_QUESTION_CARD_CLICKED_VIEW_ID", -1)
    }


    /**
     * Sets the shuffle button's first colors and click handling.
     */
    private fun initShuffleFeature() {
        changeShuffleOptionUI()
        if (questionObject.type.equals(
                "SMILEY",
                true
            ) || questionObject.type.equals("STAR_RATING_SCALE", true)
            || questionObject.type.equals("DROPDOWN_CHOICE", true)
            || questionObject.type.equals("AGREEMENT", true)
        ) {
            // Types whose option order is fixed, or that have no order to shuffle, hide the
            // button.
            layoutView.findViewById<View>(R.id.shuffle_container)?.visibility = View.GONE
        }
        // Holds the last shown shuffle toast so that the next click can cancel it
        val toast = Ref.ObjectRef<Toast?>()
        // The toast holder lives as long as this binding, so each click can cancel the previous
        // shuffle toast before showing a new one.
        layoutView.findViewById<View>(R.id.shuffle_container)?.setOnClickListener {
            initShuffleFeatureClick(this, toast, it)
        }
    }

    /**
     * Builds, or rebuilds, the whole editor for the current type. It runs on create, after a type
     * change and after logic jump. Any exception is printed and the card is left as far as it got.
     */
    private fun initializeQuestionElements() {
        try {
            // Old views are removed first, so a rebuild does not stack a second layout under the
            // first.
            if (binding.linearLayoutQuestionCardContainer.childCount > 0) {
                binding.linearLayoutQuestionCardContainer.removeAllViews()
            }
            // Sections use their own binding and setup, and never assign layoutView or the option
            // adapter.
            if (questionObject.type == "SECTION") {
                itemBinding = LayoutInflateTorraFenFormItemSectionBinding.inflate(layoutInflater, null, false)
                binding.linearLayoutQuestionCardContainer.addView(itemBinding.root)
                setSectionUIElements()
            } else {
                // Every other type gets its layout from CommonUtils.getItemViewBinding.
                itemBinding = CommonUtils.getItemViewBinding(questionObject.type, this)
                layoutView = itemBinding.root
                binding.linearLayoutQuestionCardContainer.addView(itemBinding.root)
                // The option autocomplete adapter is created again for each build, so it belongs
                // to the new layout's rows.
                optionAutoCompleteAdapter = ArrayAdapter(
                    this,
                    R.layout.layout_inflate_survey_heart_search_text,
                    optionDataStorage.optionKeyWords
                )
                setQuestionUIElements()
                initFeatureDiscovery()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Opens UCrop for the given image, cropping into cacheDir/photo.jpg. That file is overwritten
     * by each crop. The crop options are built from the source image's height and width.
     */
    private fun launchUCrop(uri: Uri) {
        val options: BitmapFactory.Options = BitmapFactory.Options()

        // inJustDecodeBounds makes BitmapFactory read only the dimensions, without allocating
        // pixels. The file path is taken from uri.path.
        options.inJustDecodeBounds = true
        val path = uri.path?.let { File(it).absolutePath }
        BitmapFactory.decodeFile(path, options)

        val height = options.outHeight
        val width = options.outWidth
        // The output file name is fixed, so the next crop replaces the previous one, and
        // handleImageUpload compresses it right after.
        val intent = UCrop.of(uri, Uri.fromFile(File(cacheDir, "photo.jpg")))
            .withOptions(CommonUtils.getCropOptions(height, width, this))
            .getIntent(this)
        mGetContent.launch(intent)
    }

    /**
     * Colors the logic button from the current state and binds its click.
     */
    private fun logicJump() {
        changeLogicJumpUI()
        layoutView.findViewById<View>(R.id.logic_container)?.setOnClickListener {
            initLogicJumpClick(this, it)
        }
    }



    /**
     * Applies a link metadata response to the current link attachment, then refreshes the
     * attachment views.
     */
    private fun ogSuccess(data: ResponseBody?) {
        // ResponseBody.string reads the whole body and can only be read once.
        val json = data?.string()
        val response = gson.fromJson(json, JsonObject::class.java)
        // A missing or unparsable body is ignored. So is a response that arrives after the
        // attachment was closed, since the attachment is then null.
        if (response != null) {
            if (questionObject.attachment != null) {
                // On success, the URL comes from the link field as it is now, and the title,
                // description and image come from the "og" fields of data.
                if (response.getBooleanOrNull("success") == true && response["data"] != null) {
                    val data = response.getAsJsonObject("data")
                    // set Link
                    questionObject.attachment?.url = attachmentLink?.text?.toString() ?: ""
                    // set Title
                    questionObject.attachment?.title = data.getStringOrNull("ogTitle")
                    // set Description
                    questionObject.attachment?.description = data.getStringOrNull("ogDescription")
                    // set Image Url
                    questionObject.attachment?.imageUrl = data.getStringOrNull("ogImage")
                    layoutView.findViewById<View>(R.id.txt_attachment_error_text).visibility = View.GONE
                    // A link without "ogVideo" becomes WEBSITE, even if it was added as a video.
                    if (data.getStringOrNull("ogVideo") == null)
                        questionObject.attachment?.fileType = "WEBSITE"
                } else if (response.getBooleanOrNull("success") == false) {
                    // On an explicit failure, the attachment is dropped and the invalid-link text
                    // is shown. A response without a "success" value only refreshes the views.
                    questionObject.attachment = null
                    attachmentErrorText?.visibility = View.VISIBLE
                    attachmentErrorText?.text = getString(R.string.invalid_link)
                    layoutView.findViewById<View>(R.id.linear_layout_attachment_container).visibility = View.GONE
                }
                // The views are refreshed after any change, including a cleared attachment, which
                // hides the container.
                prepareAttachmentViews()
                setAttachmentUIElements()
            }
        }
    }

    /**
     * Shows the attachment container and the parts that fit the fileType. IMAGE shows just the
     * picture. VIDEO shows the picture with the video icon and the web block without a link
     * preview. WEBSITE shows the web block with the link preview and hides the picture. A null
     * fileType hides the container.
     */
    private fun prepareAttachmentViews() {
        val fileType = questionObject.attachment?.fileType
        if (fileType != null) {
            layoutView.findViewById<View>(R.id.linear_layout_attachment_container).visibility = View.VISIBLE
            when (fileType) {
                "IMAGE" -> {
                    attachmentImage?.visibility = View.VISIBLE
                    layoutView.findViewById<View>(R.id.img_form_item_attachment_video_icon).visibility =
                        View.GONE
                    layoutView.findViewById<View>(R.id.linear_layout_attachment_web_container).visibility =
                        View.GONE
                    attachmentLink?.visibility = View.GONE
                }
                "VIDEO" -> {
                    attachmentImage?.visibility = View.VISIBLE
                    layoutView.findViewById<View>(R.id.img_form_item_attachment_video_icon).visibility =
                        View.VISIBLE
                    layoutView.findViewById<View>(R.id.linear_layout_attachment_web_container).visibility =
                        View.VISIBLE
                    layoutView.findViewById<View>(R.id.img_form_item_attachment_web_link_preview).visibility =
                        View.GONE
                }
                "WEBSITE" -> {
                    attachmentImage?.visibility = View.GONE
                    layoutView.findViewById<View>(R.id.img_form_item_attachment_video_icon).visibility =
                        View.GONE
                    layoutView.findViewById<View>(R.id.linear_layout_attachment_web_container).visibility =
                        View.VISIBLE
                    layoutView.findViewById<View>(R.id.img_form_item_attachment_web_link_preview).visibility =
                        View.VISIBLE
                }
            }
        } else layoutView.findViewById<View>(R.id.linear_layout_attachment_container).visibility =
            View.GONE
    }

    /**
     * True only for RANKING_CHOICE questions that already have 20 or more choices: 19 gives false,
     * 20 gives true and shows the limit dialog. Every other type always gets false.
     */
    private fun rankingQTLimitReached(): Boolean {
        var isEmpty = false
        if (questionObject.type.equals("RANKING_CHOICE", true)) {
            if (questionObject.choices.size >= 20) isEmpty = true
        }
        if (isEmpty) {
            showOptionsLimitDialog()
        }
        return isEmpty
    }

    /**
     * Removes the choice at pos by building a copy of the list without it and assigning that copy
     * to choices. The list object is replaced rather than changed. Afterwards it refreshes the
     * scale buttons, so only the linear scale editor should call it.
     */
    private fun removeFromList(pos: Int) {
        val removeData = realmListOf<ChoicesItem>()
        removeData.addAll(questionObject.choices)
        removeData.removeAt(pos)
        questionObject.choices = removeData
        setUpDownButtonsUI()
    }

    /**
     * Logic jump is switched off only once no option rows are left.
     */
    private fun removeLogicJump() {
        // remove Logic Jump
        if (optionContainer?.childCount == 0) {
            questionObject.apply { isLogicEnabled = false }
            changeLogicJumpUI()
        }
    }

    /**
     * Removes the dot and the label at pos. Both containers hold one child per choice in the same
     * order, so the same index is right for both.
     */
    private fun removerFromView(pos: Int) {
        val ctvDotsView: LinearLayout? = layoutView.findViewById<LinearLayout>(R.id.linear_dots)
        val ctvTextView: LinearLayout? = layoutView.findViewById<LinearLayout>(R.id.linear_text)
        ctvDotsView?.removeViewAt(pos)
        ctvTextView?.removeViewAt(pos)
    }

    /**
     * Sets up the "required" switch. Opening the card from a tap on this switch toggles required
     * once, unless logic is enabled, which forces it to true. For example, an optional question
     * opened that way becomes required and shows checked.
     */
    private fun requiredUI() {
        val compat = layoutView.findViewById<SwitchCompat>(R.id.switch_form_item)
        // Any other opening only shows the stored value.
        when (questionCardClickedViewID) {
            R.id.switch_form_item -> {
                if (questionObject.isLogicEnabled == true) {
                    questionObject.isRequired = true
                    compat.isChecked = true
                } else {
                    questionObject.apply { isRequired = !(isRequired)!! }
                    compat.isChecked = questionObject.isRequired == true
                }
            }
            else -> {
                compat.isChecked = questionObject.isRequired == true
            }
        }
        // While logic is enabled the switch cannot be turned off: it snaps back to checked with a
        // toast. The snap-back runs this listener again with true, which changes nothing.
        compat.setOnCheckedChangeListener { _, isChecked ->
            if (questionObject.isLogicEnabled == true) {
                if (!isChecked) {
                    Toast.makeText(this, getString(R.string.required), Toast.LENGTH_SHORT)
                        .show()
                    compat.isChecked = true
                }
            } else {
                questionObject.isRequired = isChecked
            }
        }
    }

    /**
     * Returns the slider fields to their normal look: error texts hidden and emptied, steps
     * background grey, and min and max strokes grey in every state.
     */
    private fun resetStepsError() {
        (itemBinding as LayoutInflateTorraFenFormItemSliderBinding).apply {
            sliderStepsErrorText.visibility = View.GONE
            sliderStepsErrorText.text = ""
            sliderSteps.setBackgroundResource(R.drawable.round_corner_background_ghost_5dp_grey)
            sliderErrorText.text = ""
            // The first state matches "not focused" and the empty one matches everything else.
            // Both get grey, so focus does not change the color.
            val states = arrayOf(intArrayOf(-android.R.attr.state_focused), intArrayOf())
            val colors = intArrayOf(
                ContextCompat.getColor(this@FormQuestionCard, R.color.colorGrey),
                ContextCompat.getColor(this@FormQuestionCard, R.color.colorGrey),
            )
            val colorStateList = ColorStateList(states, colors)
            sliderTextStyleMin.setBoxStrokeColorStateList(
                colorStateList)
            sliderTextStyleMax.setBoxStrokeColorStateList(
                colorStateList)
            sliderErrorText.visibility = View.GONE
        }
    }

    /**
     * Fills the attachment preview from questionObject.attachment. Website links load their image
     * into the web preview view, and everything else uses attachmentImage.
     */
    private fun setAttachmentUIElements() {
        // Setup view for imageUrl
        val attachment: Attachment? = questionObject.attachment
        // Image the attachment picture is loaded into; web links use their own preview view
        var targetImage = attachmentImage

        // A non-null attachment always shows the container. Visibility for a null attachment is
        // left to prepareAttachmentViews.
        if (attachment != null) {
            layoutView.findViewById<View>(R.id.linear_layout_attachment_container).visibility = View.VISIBLE
        }

        // A website swaps the target view and hides the picture and video icon. A video shows them
        // and hides the web preview.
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

        // Without an image URL, the web preview gets the link icon instead.
        if (attachment?.imageUrl.isNullOrEmpty().not()) {
            Picasso.get().load(attachment?.imageUrl).placeholder(R.drawable.loading)
                .fit().centerCrop().into(targetImage)
        } else {
            layoutView.findViewById<ImageView>(R.id.img_form_item_attachment_web_link_preview)
                .setImageResource(R.drawable.ic_insert_link)
        }
        // Title and description are only updated when present, so a null value leaves the earlier
        // text in place. The link text is always updated.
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

    /**
     * Sets the insert anchor to the index of the row that holds focus. With no focused row,
     * indexOfChild(null) gives -1, and with no container the result is null; both mean "append".
     */
    private fun setInsertQuestionIndex() {
        insertQuestionIndex = optionContainer?.indexOfChild(optionContainer?.focusedChild)
    }


    /**
     * Sets up the linear scale. The three labels are bound, one dot and label is built per choice,
     * and the "start at 0" switch adds or removes a "0" choice at the front. For example, choices
     * 1 to 5 with the switch turned on become 0 to 5 with weightSum 6.
     */
    private fun setLinearScaleView() {

        (itemBinding as LayoutInflateTorraFenFormItemLinearScaleBinding).apply {
            val choices = questionObject.choices;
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
            // Weight sums equal the choice count, so each added dot and label gets an equal share.
            linearDots.weightSum = choices.size.toFloat()
            linearText.weightSum = choices.size.toFloat()

            for (choicesItem in choices) {
                addInLinearView(choicesItem, null)
            }

            // The switch shows whether a "0" label exists anywhere, and it is set before the
            // listener, so restoring it adds nothing.
            if (questionObject.choices.firstOrNull { it.label == "0" } != null) {
                switchStartZero.isChecked = true
            } else {
                switchStartZero.isChecked = false
            }
            // The model is changed before the weights, and the weights before the view, so the new
            // view gets its share at once.
            switchStartZero.setOnCheckedChangeListener { compoundButton, isStartZero ->
                // add the choices to list

                if (isStartZero) {
                    val newChoice = ChoicesItem().apply { label = "0" }
                    addToList(0, newChoice)
                    val choices = questionObject.choices
                    linearDots.weightSum = choices.size.toFloat()
                    linearText.weightSum = choices.size.toFloat()
                    addInLinearView(newChoice, 0)
                } else {
                    // Turning the switch off removes index 0, assuming "0" is the first choice, as
                    // the on branch places it.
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


    /**
     * Shared setup for every non-section type: the delete button, title, required switch and icon,
     * then the type-specific part. After those come attachments, shuffle, type change and logic.
     * Those last four run after the type setup so the shuffle and logic colors see the option rows
     * that were just built.
     */
    private fun setQuestionUIElements() {
        // Null for layouts without an option container, which the shuffle and logic checks treat
        // as "has options".
        optionContainer =
            layoutView.findViewById<LinearLayoutReorder>(R.id.container_multiple_choice_option)
        // Deleting a saved question on a form with responses asks first. A new question, or one on
        // a form without responses, is deleted at once through the delete result code.
        layoutView.findViewById<View>(R.id.btn_delete_form_item).setOnClickListener {
            FirebaseUtils.logEvent(
                this@FormQuestionCard,
                "form_clicked_delete_question"
            )
            if (responseCount > 0 && questionObject.id.isNullOrEmpty().not()) {
                FormUtils.showItemDeleteAlert(this) {
                    customHandleOnBackPressed(true)
                }
            } else {
                customHandleOnBackPressed(true)
            }
        }
        // The title is bound before requiredUI. The per-type code below may read the title field's
        // state.
        setTitleAndDescription()
        requiredUI()
        if (layoutView.findViewById<ImageView>(R.id.img_form_item_icon) != null) {
            layoutView.findViewById<ImageView>(R.id.img_form_item_icon)
                ?.setImageResource(
                    CommonUtils.getQuestionIcon(
                        questionObject.type
                    )
                )
        }
        val hintText = layoutView.findViewById<TorraFenTextView>(R.id.edt_form_item_hint)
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
        // These four run for every type, including text types without options.
        handleAttachmentEvents()
        initShuffleFeature()
        handleQuestionChangeEvent()
        logicJump()
    }


    /**
     * Sets up a section: the title and description are bound to questionObject, focus is taken off
     * the fields shortly after opening, and the delete button works as for questions.
     */
    private fun setSectionUIElements() {
        (itemBinding as LayoutInflateTorraFenFormItemSectionBinding).apply {
            //-------- SECTION TITLE -----------
            edtFormItemSectionTitle.setText(questionObject.title)
            // Places the cursor after the existing title.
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
            // The description starts unfocused.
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

            // After 500 ms the section root requests focus, taking focus off both fields once the
            // layout is shown.
            Handler(Looper.getMainLooper()).postDelayed({
                root.requestFocus()
            }, 500)


            //<---------------- SECTION :  DELETE SECTION -------------->
            btnDeleteFormSection.setOnClickListener {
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

    private fun handleSectionBackPress() {
        customHandleOnBackPressed(true)
    }

    private fun showSectionTitleKeyboard(binding: LayoutInflateTorraFenFormItemSectionBinding) {
        val sectionTitleET = binding.edtFormItemSectionTitle
        CommonUtils.showSoftKeyboard(sectionTitleET, this)
    }


    //question title
    private fun setTitleAndDescription() {
        // Sets up the title, the description and the card number. The title and description write
        // back on every edit, the title gets question suggestions, and the description switches
        // between display and edit modes through setupQuestionDescriptionUI.
        val titleAutoCompleteEditTextView =
            layoutView.findViewById<TorraFenAutoCompleteEditTextView>(R.id.edt_form_item_question_title)
        val descriptionLinearLayout =
            layoutView.findViewById<LinearLayout>(R.id.question_description_button)
        val descriptionEditText =
            layoutView.findViewById<TorraFenEditTextView>(R.id.question_description_edit_test)
        val questionDescription =
            layoutView.findViewById<TorraFenTextView>(R.id.question_description_text_view)
        val descriptionButton =
            layoutView.findViewById<TorraFenTextView>(R.id.question_description)

        // Opening the card from a tap on the title focuses it and opens the keyboard.
        if (questionCardClickedViewID == R.id.edt_form_item_question_title) {
            titleAutoCompleteEditTextView.isFocusable = true
            titleAutoCompleteEditTextView.isFocusableInTouchMode = true
            titleAutoCompleteEditTextView.requestFocus()
            CommonUtils.showSoftKeyboard(titleAutoCompleteEditTextView, this)
        }

        titleAutoCompleteEditTextView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {

            }

            override fun afterTextChanged(editable: Editable?) {
                questionObject.title =
                    editable.toString()
            }
        })

        descriptionEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {

            }

            override fun afterTextChanged(editable: Editable?) {
                questionObject.description =
                    editable.toString()
            }
        })

        //set the right number
        val questionIndex =
            layoutView.findViewById<TextView>(R.id.txt_form_item_index)
        //subtract the sections number before adding the number.
        questionIndex.text =
            "${(selectedQuestionIndex + 1) - getSectionCount()}."

        // Set after the watcher is attached, so this writes the title back. A null title becomes
        // "" here.
        titleAutoCompleteEditTextView.setText(questionObject.title ?: "")
        titleAutoCompleteEditTextView.setSelection(titleAutoCompleteEditTextView.text.length)


        //build the autocomplete adapter in background thread
        lifecycleScope.launch(Dispatchers.IO) {
            // The suggestion adapter is built on the IO dispatcher and attached on the main
            // thread. If building fails, the title simply has no suggestions.
            try {
                questionAutoCompleteAdapter = ArrayAdapter(
                    this@FormQuestionCard,
                    R.layout.layout_inflate_survey_heart_search_text,
                    AutoCompleteQuestionProvider().getAutoCompleteQuestions(this@FormQuestionCard)
                )
                withContext(Dispatchers.Main) {
                    titleAutoCompleteEditTextView.setAdapter(questionAutoCompleteAdapter)
                }
            } catch (e: Exception) {
                //autocomplete suggestions are skipped on failure.
            }
        }

        //Check whether the description is empty or not.
        if (!questionObject.description.isNullOrEmpty()) {
            // An existing description starts in display mode with the "Description :" label. The
            // edit text is filled too, and its watcher writes the same text back.
            descriptionEditText.setText(questionObject.description)
            questionDescription.visibility = View.VISIBLE
            descriptionButton.text = "${getString(R.string.description)} :"
            questionDescription.text = questionObject.description
        }


        // The description button toggles between display and edit modes, and takes focus off the
        // title.
        descriptionLinearLayout.setOnClickListener {
            setupQuestionDescriptionUI(
                questionDescription,
                descriptionEditText,
                descriptionButton
            )
            titleAutoCompleteEditTextView.clearFocus()
        }

        // Leaving the description field saves it and returns to display mode.
        descriptionEditText.setOnFocusChangeListener { view, isFocused ->
            if (!isFocused)
                setupQuestionDescriptionUI(
                    questionDescription,
                    descriptionEditText,
                    descriptionButton
                )
        }
    }

    //up and down scale buttons
    private fun setUpDownButtonsUI() {
        // Colors and binds the scale's up and down buttons. Up is active until a "10" label
        // exists. Down is active while there are more than 2 choices, or more than 3 when "0" is
        // present. For example, [1, 2, 3] leaves down active (3 > 2), while [0, 1, 2] disables it
        // (3 > 3 is false).
        val binding = itemBinding as LayoutInflateTorraFenFormItemLinearScaleBinding
        val upOption = questionObject.choices.find { it.label == "10" }
        if (upOption == null) {
            binding.constraintUp.backgroundTintList =
                ContextCompat.getColorStateList(this, R.color.colorPrimary)
            binding.textScaleUp.setTextColor(ContextCompat.getColor(this, R.color.white))
            binding.imageUp.imageTintList =
                ContextCompat.getColorStateList(this, R.color.white)
        } else {
            binding.constraintUp.backgroundTintList = ColorStateList.valueOf(
                Color.parseColor("#EEEEEE")
            )
            binding.textScaleUp.setTextColor(
                Color.parseColor("#424242")
            )
            binding.imageUp.imageTintList = ColorStateList.valueOf(
                Color.parseColor("#424242")
            )
        }

        val downOption = questionObject.choices.find { it.label == "0" }
        // The "0" choice does not count toward the minimum, so the scale always keeps at least two
        // values from 1 up.
        val downLimit = if (downOption == null) 2 else 3
        if (questionObject.choices.size > downLimit) {
            binding.constraintDown.backgroundTintList =
                ContextCompat.getColorStateList(this, R.color.colorPrimary)
            binding.textScaleDown.setTextColor(ContextCompat.getColor(this, R.color.white))
            binding.imageDown.imageTintList =
                ContextCompat.getColorStateList(this, R.color.white)
        } else {
            binding.constraintDown.backgroundTintList = ColorStateList.valueOf(
                Color.parseColor("#EEEEEE")
            )
            binding.textScaleDown.setTextColor(
                Color.parseColor("#424242")
            )
            binding.imageDown.imageTintList = ColorStateList.valueOf(
                Color.parseColor("#424242")
            )
        }

        // The listeners are set again on every refresh; each click runs its own limit check.
        binding.constraintUp.setOnClickListener {
            onUpButtonClick(
                binding,
                it
            )
        }

        binding.constraintDown.setOnClickListener {
            onDownButtonClick(
                binding,
                it
            )
        }
    }


    /**
     * Appends the next value after the last label, up to 10. For [1, 2, 3, 4, 5], it adds "6".
     * Once a "10" label exists, clicks only refresh the center label.
     */
    private fun onUpButtonClick(
        binding: LayoutInflateTorraFenFormItemLinearScaleBinding,
        view: View
    ) {
        // The upper bound is found by label text, not by count, so the scale stops when "10"
        // appears.
        val limit: Int = 10
        val maxObject = questionObject.choices.find { it.label == "$limit" }
        if (maxObject == null) {
            // The new label is the last label plus one, so labels must be numeric strings in
            // ascending order.
            val lastObject = questionObject.choices[questionObject.choices.size - 1]
            val choicesItem = ChoicesItem()
            // The model is updated first, then the weight sums, then the view, so all dots keep
            // equal shares.
            choicesItem.label = "${lastObject.label?.toInt()?.plus(1)}"
            addToList(questionObject.choices.size, choicesItem)
            binding.linearDots.weightSum = (questionObject.choices.size).toFloat()
            binding.linearText.weightSum = (questionObject.choices.size).toFloat()
            addInLinearView(choicesItem, null)
        }
        showHideCenterLabel()
    }

    /**
     * Removes the last value while the minimum allows it.
     */
    private fun onDownButtonClick(
        binding: LayoutInflateTorraFenFormItemLinearScaleBinding,
        view: View
    ) {
        val downOption = questionObject.choices.find { it.label == "0" }
        val downLimit = if (downOption == null) 2 else 3
        // For [1, 2, 3], the size is 3 > 2, so "3" is removed, leaving size 2.
        if (questionObject.choices.size > downLimit) {
            //remove the last list objet
            removeFromList(questionObject.choices.size - 1)
            binding.linearDots.weightSum = (questionObject.choices.size).toFloat()
            binding.linearText.weightSum = (questionObject.choices.size).toFloat()
            // After removal, the new size equals the index of the old last view. From 3 to 2
            // elements, view index 2 is removed.
            removerFromView(questionObject.choices.size)
        }
        showHideCenterLabel()
    }

    //To setup the picture question type.
    private fun setUpPictureQT() {
        // Sets up PICTURE_QUESTION: a two-column grid of picture choices that can be reordered by
        // drag, plus an "add picture" button. Choice deletions from the adapter remove the model
        // entry and then the grid cell.
        val choiceViewBinding = itemBinding as LayoutInflateTorraFenFormItemOptionsBinding
        val callBackInterface = object : PictureQuestionInterface {
            override fun onDeleteClicked(pos: Int) {
                //remove the deleted item
                questionObject.choices.removeAt(pos)
                choiceViewBinding.recyclerViewPicture.adapter?.notifyItemRemoved(pos)
                changeShuffleOptionUI()
            }

            override fun onSelectClicked(pos: Int) {

            }

        }

        // The adapter gets questionObject.choices. Deletes, moves and adds change that list and
        // then notify the adapter.
        val adapter = PictureChoiceAdapter(questionObject.choices, callBackInterface, false)
        choiceViewBinding.recyclerViewPicture.visibility = View.VISIBLE
        choiceViewBinding.recyclerViewPicture.layoutManager = GridLayoutManager(this, 2)
        choiceViewBinding.recyclerViewPicture.adapter = adapter

        // Drag support must be attached to the same grid view used above.
        dragAndDropForPictureQT()
        choiceViewBinding.btnFormItemAddOption.text = getString(R.string.add_picture)
        choiceViewBinding.btnFormItemAddOption.setOnClickListener {
            onAddPictureClick(adapter, it)
        }
    }

    /**
     * Adds one picture choice through the images dialog, up to 50.
     */
    private fun onAddPictureClick(
        adapter: PictureChoiceAdapter<*>,
        view: View
    ) {
        // With 50 pictures already present, only a toast is shown.
        if (questionObject.choices.size >= 50)
            Toast.makeText(
                this,
                getString(R.string.limit_reached_number_of_options),
                Toast.LENGTH_SHORT
            ).show()
        else {
            val imageSelectionInterface = object : ImageSelectionInterface {
                override fun onImageSelection(
                    picturePath: String?
                ) {
                    // Each selected picture becomes a new choice at the end, holding only its
                    // imageUrl.
                    val choicesItem = ChoicesItem().apply { imageUrl = picturePath }
                    questionObject.choices.add(
                        choicesItem
                    )
                    adapter.notifyItemInserted(questionObject.choices.size - 1)

                    //update the shuffle options too.
                    val choiceViewBinding = itemBinding as LayoutInflateTorraFenFormItemOptionsBinding
                    // The shuffle button appears from two pictures on; with 0 or 1 it is hidden.
                    if (questionObject.choices.size >= 2) {
                        choiceViewBinding.shuffleContainer.visibility =
                            View.VISIBLE
                    } else {
                        choiceViewBinding.shuffleContainer.visibility =
                            View.GONE
                    }
                }

            }

            // The dialog's add-new entry opens the camera or gallery sheet. The upload from there
            // reaches imageSelectionInterface through imageInterface.
            val addNewImageInterface = object : AddNewImageInterface {
                override fun addNewImageClicked() {
                    // Adding a picture opens the camera or gallery sheet.
                    showBottomSheetImageDialog()
                }

            }

            val dialog = TorraFenImagesDialog(
                this,
                "IMAGE_CHOOSER_DIALOG",
                imageSelectionInterface,
                addNewImageInterface,
                this
            )
            imageSelectionDialog = dialog
            dialog.show()
            // Set after show, and before any upload can finish, because uploading needs the sheet,
            // cropping and the transfer first.
            imageInterface = imageSelectionInterface
        }
    }

    /**
     * Sets up the slider. Min, max and steps accept negative numbers, the three labels are bound,
     * and every number edit stores the value and re-validates.
     */
    private fun setUpSliderQT() {
        val binding = itemBinding as LayoutInflateTorraFenFormItemSliderBinding
        // The same filter array is shared by min and max.
        val inputNumberFormats: Array<InputFilter> = arrayOf(CommonUtils.getNegativeNumbersInputFilter())

        binding.sliderMinimum.filters = inputNumberFormats
        binding.sliderMaximum.filters = inputNumberFormats

        // Fields start from the stored values, passed through ExtensionUtils.getNonNull.
        binding.sliderMinimum.setText(ExtensionUtils.getNonNull(questionObject.sliderMinimumValue).toString())
        binding.sliderMaximum.setText(ExtensionUtils.getNonNull(questionObject.sliderMaximumValue).toString())
        binding.sliderSteps.setText(ExtensionUtils.getNonNull(questionObject.sliderStepsValue).toString())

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
                // Text that is not a number, such as "" or "-", is stored as 1.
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
                // Text that is not a number is stored as 100.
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
                // Text that is not a number is stored as 1.
                questionObject.sliderStepsValue = s.toString().toIntOrNull()?: 1
                sliderDataValidate()
            }
        })

        // set focus change listener
        binding.sliderSteps.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus && (binding.sliderSteps.text == null || binding.sliderSteps.text?.isEmpty() == true))
                // Leaving an empty steps field fills in "1", and its watcher stores 1.
                binding.sliderSteps.setText("1")
            else if (binding.sliderSteps.text.toString() == "0")
                // A "0" in steps becomes "1" on any focus change, gained or lost.
                binding.sliderSteps.setText("1")
        }
        binding.sliderMinimum.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus && (binding.sliderMinimum.text == null || binding.sliderMinimum.text?.isEmpty() == true))
                // Leaving an empty minimum fills in "0". This differs from the 1 stored while the
                // field was empty.
                binding.sliderMinimum.setText("0")
        }

        binding.sliderMaximum.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus && (binding.sliderMaximum.text == null || binding.sliderMaximum.text?.isEmpty() == true))
                // Leaving an empty maximum fills in "100".
                binding.sliderMaximum.setText("100")
        }

        // Validates the loaded values once, so a bad saved range shows its error on opening.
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
                questionDescriptionEdittext.setSelection(it)
            }

            // The focus listener only saves on focus loss, so gaining focus here does not toggle
            // the mode back.
            questionDescriptionEdittext.requestFocus()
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
            // Clearing the text already stored "" as the description through the watcher, so both
            // views are hidden and the label shows no colon.
            questionDescriptionEdittext.visibility = View.GONE

            // update the title
            descriptionTitle.text = getString(R.string.description)
        }
        // Case 3: Currently in edit mode with content, save and return to display mode
        else {
            // Matches what the watcher already stored, so the saved description is the field's
            // text.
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
    /**
     * Offers the camera or the gallery as the source for a new image. Both routes end in
     * launchUCrop and then handleImageUpload.
     */
    fun showBottomSheetImageDialog() {
        val bottomSheetDialog = BottomSheetDialog(this, R.style.TransparentBottomSheetDialog)
        val attachmentItemBinding = LayoutBottomSheetDialogForImageAttachmentBinding.inflate(layoutInflater)
        bottomSheetDialog.setContentView(attachmentItemBinding.root)
        attachmentItemBinding.apply {
            btnAttachmentCamera.setOnClickListener {
                FirebaseUtils.logEvent(this@FormQuestionCard, "form_clicked_attachment_camera")
                // The URI is created before the camera opens, so the result launcher and the
                // permission callback can use it.
                imageUri = CommonUtils.saveImageToStorage(this@FormQuestionCard)
                CommonUtils.openCamera(this@FormQuestionCard, takePictureLauncher, imageUri)
                bottomSheetDialog.dismiss()
            }
            btnAttachmentItemImage.setOnClickListener {
                FirebaseUtils.logEvent(this@FormQuestionCard, "form_clicked_attachment_image")
                // The gallery result comes back through imageResultLauncher.
                CommonUtils.callImageChooserIntent(this@FormQuestionCard, imageResultLauncher)
                bottomSheetDialog.dismiss()
            }
        }
        bottomSheetDialog.show()
    }
    /**
     * Asks before deleting a saved option. deleteClicked runs only on the positive button, after
     * the dialog is closed.
     */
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
        dialog = PictureCardStyleDialog(this, dialogAttributes)
        dialogAttributes.pictureCardClickListener = object : IPictureCardClickListener {
            override fun triggerPositiveButtonAction() {
                // The dialog is dismissed before the deletion runs, so the dialog is gone before
                // views are removed.
                dialog.dismiss()
                deleteClicked.invoke()
            }

            override fun triggerNegativeButtonAction() {
                dialog.dismiss()
            }
        }
        dialog.show()
    }
    /**
     * Shows the center label only for scales with more than 4 values: 5 values show it and 4 hide
     * it.
     */
    private fun showHideCenterLabel() {
        val centerLabel = layoutView.findViewById<TorraFenEditTextView>(R.id.centerLabel)
        if (questionObject.choices.size > 4) {
            centerLabel?.visibility = View.VISIBLE
        } else {
            centerLabel?.visibility = View.GONE
        }
    }
    /**
     * Opens the images dialog for one target, such as an option picture or the question
     * attachment.
     */
    private fun showImageSelectionDialog(interfaceObject: ImageSelectionInterface) {
        // Stored so an image uploaded from the dialog's add-new route reaches the same target as a
        // picked one.
        imageInterface = interfaceObject
        val addInterface = object : AddNewImageInterface {
            override fun addNewImageClicked() {
                showBottomSheetImageDialog()
            }
        }
        imageSelectionDialog = TorraFenImagesDialog(this, "IMAGE_CHOOSER_DIALOG", interfaceObject, addInterface, this)
        imageSelectionDialog?.show()
    }
    /**
     * Offers image, video or website as the question attachment. Each button logs its event and
     * passes its own view to createQuestionAttachment, which branches on its id.
     */
    private fun showItemAttachmentAddOption() {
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
    /**
     * Tells the user an option limit was reached. Only the negative button, labelled OK, is set,
     * and it closes the dialog.
     */
    private fun showOptionsLimitDialog() {
        val attributes = PictureStyleModel()
        val dialog = PictureCardStyleDialog(this, attributes)

        attributes.apply {
            title = getString(R.string.options_limit_reached)
            imageId = R.drawable.ic_warning_white_vector
            message = getString(R.string.limit_reached_number_of_options)
            negativeButtonText = getString(R.string.ok)
        }
        attributes.pictureCardClickListener = object : IPictureCardClickListener {
            // The dialog model sets no positive button text for this dialog.
            override fun triggerPositiveButtonAction() {
                // no positive button text is set for this dialog
            }

            override fun triggerNegativeButtonAction() {
                dialog.dismiss()
            }
        }
        dialog.show()
    }
    /**
     * Offers only the types in the same category as the current one: text (0), choices (1) or grid
     * (2). Any other category returns before a dialog is built.
     */
    private fun showQuestionChangeDialog() {
        // Create the dialog builder and inflate the view
        val alertDialog = AlertDialog.Builder(this).setTitle(R.string.question_type)
        val layoutBinding = LayoutInflateTorraFenQuestionsCardEditorBinding.inflate(layoutInflater)
        alertDialog.setView(layoutBinding.root)

        // Create the dialog object and get list element from binding
        val dialog = alertDialog.create()
        val listViewQuestions = layoutBinding.listViewInflateQuestionCardItems

        // Disable divider in list view
        listViewQuestions.dividerHeight = 0

        // Configure the question list based on current question type
        val currentQuestionCategory = CommonUtils.getQuestionCategory(questionObject.type ?: "")
        // Each category passes its key to CommonUtils for the names, icons and dividers of the
        // list.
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
        // The list position and the category are passed on, and onQuestionTypeSelected maps them
        // to a type string.
        listViewQuestions.setOnItemClickListener { parent, view, position, id ->
            // Sets the selected type, rebuilds the card and dismisses the dialog
            onQuestionTypeSelected(this, currentQuestionCategory, dialog, parent, view, position, id)
        }

        // Show the dialog
        dialog.show()
    }



    /**
     * Checks the slider values in a fixed order and shows only the first failure. For min 0, max
     * 10, steps 20: the sum 20 > 10 gives the "steps above" error before the "steps more than
     * maximum" check. For min 5, max 5 the equal error shows. For min 0, max 20000, steps 1, the
     * maximum error shows.
     */
    private fun sliderDataValidate() {
        val sliderBinding = itemBinding as LayoutInflateTorraFenFormItemSliderBinding
        val sliderMinInput: Int = ExtensionUtils.getNonNull(questionObject.sliderMinimumValue)
        val sliderMaxInput: Int = ExtensionUtils.getNonNull(questionObject.sliderMaximumValue)
        val sliderStepInput: Int = ExtensionUtils.getNonNull(questionObject.sliderStepsValue)
        // The first slider stop after the minimum must not pass the maximum.
        val stepDataAdd = sliderMinInput + sliderStepInput
        // Checks run in the order the errors should win.
        if (sliderMinInput < -10000) {
            sliderError(getString(R.string.slider_minimum_acceptable_value), "MIN")
        } else if (sliderMinInput == sliderMaxInput) {
            sliderError(getString(R.string.slider_minimum_equals_maximum), "MIN")
        } else if (sliderMinInput > sliderMaxInput) {
            sliderError(getString(R.string.slider_minimum_more_than_maximum), "MIN")
        } else if (stepDataAdd > sliderMaxInput) {
            sliderError(getString(R.string.steps_above_the_acceptable_level), "STEP")
        } else if (sliderMaxInput > 10000) {
            sliderError(getString(R.string.maximum_more_than_acceptable), "MAX")
        } else if (sliderStepInput > sliderMaxInput) {
            sliderError(getString(R.string.stepes_more_than_maximum), "STEP")
        } else if (sliderStepInput < 1) {
            // For min 1, max 10, steps 0, every earlier check passes and the text is "10 " plus
            // the steps message, ending in a period.
            sliderError("$sliderMaxInput ${getString(R.string.stepes_less_than_one)}.", "STEP")
        } else {
            // All checks pass, so every error mark is cleared.
            sliderBinding.sliderErrorText.visibility = View.GONE
            sliderBinding.sliderTextStyleMax.boxStrokeColor =
                ContextCompat.getColor(this, R.color.colorGrey)
            resetStepsError()
        }
    }

    /**
     * Shows the error text and marks the failing field. errorField is "MIN", "MAX" or "STEP"; the
     * failing field turns red and the others turn grey.
     */
    private fun sliderError(errorTxt: String, errorField: String) {
        val sliderBinding = itemBinding as LayoutInflateTorraFenFormItemSliderBinding
        // The steps background is reset first, so only a STEP error leaves it red.
        sliderBinding.sliderSteps.setBackgroundResource(R.drawable.round_corner_background_ghost_5dp_grey)
        sliderBinding.sliderErrorText.text = errorTxt
        sliderBinding.sliderErrorText.visibility = View.VISIBLE
        // Red for both the unfocused state and the default state.
        val colorStateList = ColorStateList(
            arrayOf(
                intArrayOf(-android.R.attr.state_focused),
                intArrayOf()
            ),
            intArrayOf(
                ContextCompat.getColor(
                    this,
                    R.color.colorWrongRed
                ),
                ContextCompat.getColor(this, R.color.colorWrongRed)

            )
        )
        val colorStateListGrey = ColorStateList(
            arrayOf(
                intArrayOf(-android.R.attr.state_focused),
                intArrayOf()
            ),
            intArrayOf(
                ContextCompat.getColor(this, R.color.colorGrey),
                ContextCompat.getColor(this, R.color.colorGrey)

            )
        )
        // Any other errorField value only shows the text, with no field marked.
        when (errorField) {
            "MIN" -> {
                sliderBinding.sliderTextStyleMin.setBoxStrokeColorStateList(colorStateList)
                sliderBinding.sliderTextStyleMax.setBoxStrokeColorStateList(colorStateListGrey)
                sliderBinding.sliderSteps.setBackgroundResource(R.drawable.round_corner_background_ghost_5dp_grey)
            }
            "MAX" -> {
                sliderBinding.sliderTextStyleMax.setBoxStrokeColorStateList(colorStateList)
                sliderBinding.sliderTextStyleMin.setBoxStrokeColorStateList(colorStateListGrey)
                sliderBinding.sliderSteps.setBackgroundResource(R.drawable.round_corner_background_ghost_5dp_grey)
            }
            "STEP" -> {
                sliderBinding.sliderTextStyleMin.setBoxStrokeColorStateList(colorStateListGrey)
                sliderBinding.sliderTextStyleMax.setBoxStrokeColorStateList(colorStateListGrey)
                sliderBinding.sliderSteps.setBackgroundResource(R.drawable.round_corner_background_ghost_5dp_red)
            }
        }
    }

    /**
     * Drops a video or website attachment that never got a URL, so an unfinished link is not
     * saved. Image attachments are kept. Also safe to call before questionObject is set.
     */
    private fun validateAttachment() {
        if (::questionObject.isInitialized && questionObject.attachment != null) {
            if (questionObject.attachment?.url == null && (questionObject.attachment?.fileType == "VIDEO" || questionObject.attachment?.fileType == "WEBSITE")) {
                questionObject.attachment = null
            }
        }
    }

    /**
     * Builds the screen once. The question must be loaded before the views are built, because
     * every setup method reads it. The back callback and the metadata observer are added
     * afterwards.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityQuestionCardEditorKotlinBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Tapping outside the inputs hides the keyboard
        binding.linearLayoutQuestionCardContainerParent.setOnClickListener { view ->
            val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        }
        // initIntentData must come first: initializeQuestionElements and every setup method below
        // it read questionObject.
        initIntentData()
        initializeQuestionElements()
        // Registered with this activity as the lifecycle owner, so it is removed when the activity
        // is destroyed.
        onBackPressedDispatcher.addCallback(this, backPressedDispatcher)
        addObserver()
    }

    /**
     * Called by the images dialog when an image is deleted. Every use of that URL is removed: the
     * question attachment, a matching picture choice, option pictures, and other questions through
     * FormUtils. Exceptions on the way are swallowed, and the view model deletion runs either way.
     */
    override fun onImageDeleted(selectedImage: String?, position: Int) {
        try {
            // The URL match ignores case.
            if (questionObject.attachment?.imageUrl.equals(
                    selectedImage,
                    ignoreCase = true
                )
            ) {
                questionObject.attachment = null
                handleAttachmentEvents()
            }
            //For image attachment in picture question
            if (questionObject.type.equals(
                    "PICTURE_QUESTION",
                    ignoreCase = true
                )
            ) {
                (itemBinding as LayoutInflateTorraFenFormItemOptionsBinding).recyclerViewPicture.let {
                    // The choice is found by URL, and the grid is notified at the position the
                    // dialog reported.
                    val choice =
                        questionObject.choices.find { choiceImage -> choiceImage.imageUrl?.equals(selectedImage, ignoreCase = true) == true }
                    questionObject.choices.remove(choice)
                    it.adapter?.notifyItemRemoved(position)
                    changeShuffleOptionUI()
                }
            }
            //For image attachment in multiple options question
            questionObject.choices.forEachIndexed { index, choiceItem ->
                if (choiceItem.imageAttachment.equals(selectedImage, ignoreCase = true)) {
                    // Option rows are found by the choice's index, which relies on child N in the
                    // container showing choice N.
                    val optionsBinding = itemBinding as LayoutInflateTorraFenFormItemOptionsBinding
                    choiceItem.imageAttachment = null
                    val view =
                        optionsBinding.containerMultipleChoiceOption.getChildAt(
                            index
                        )
                    val imageAttachment =
                        view.findViewById<ImageView>(
                            R.id.image_attachment
                        )
                    imageAttachment.setImageDrawable(
                        ContextCompat.getDrawable(
                            this,
                            R.drawable.ic_action_image
                        )
                    )
                }
            }
            // Other questions in the form may use the same uploaded image.
            FormUtils.deleteImagesFromOtherQuestions(selectedImage)
        } catch (e: Exception) {
        }
        // Runs even if the steps above threw.
        cardViewModel.deleteImageAttachmentAndTheme(selectedImage)
    }


    /**
     * Finishes an image action after a permission prompt: request code 101 retries the camera and
     * 1111 retries the gallery.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // The camera reuses the imageUri prepared before the prompt.
            101 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    CommonUtils.openCamera(this, takePictureLauncher, imageUri)
                } else {
                    // While the system can still show a rationale for any permission, nothing more
                    // is shown. Only a permanent denial gets
                    // CommonUtils.cameraPermissionDeniedAlert.
                    for (permission in permissions) {
                        if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                            //The permission can still be asked again, so no settings alert is shown.
                            return
                        }
                    }
                    CommonUtils.cameraPermissionDeniedAlert(this)
                }
            }

            // A gallery refusal only shows a toast.
            1111 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    CommonUtils.callImageChooserIntent(this, imageResultLauncher)
                } else {
                    Toast.makeText(
                        this,
                        getString(R.string.permission_required),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }


    /**
     * Handlers kept outside the instance methods. Each takes the card explicitly and, being inside
     * the class, can reach its private members.
     */
    companion object {
        /**
         * Handles the IME action on a grid column row. 2 is the value of EditorInfo.IME_ACTION_GO.
         * GO adds a focused column unless 20 exist, and returns true only when one was added.
         */
        @JvmStatic
        private fun addGridColumnViewEditorAction(
            card: FormQuestionCard, view: TextView, i: Int, keyEvent: KeyEvent?
        ) = run {
            if (i == 2) {// check whether form Items Exceed twenty choices
                if (card.questionObject.columns.size >= 20) {
                    card.showOptionsLimitDialog()
                    false
                } else {
                    val option = ChoicesItem()
                    card.questionObject.columns.add(option)
                    card.addGridColumnView(option, true)
                    true
                }
            } else {
                false
            }
        }

        /**
         * Always asks before deleting a column. Button handling goes to ColumnDeleteClickListener,
         * together with the card, the column, both bindings and the dialog.
         */
        @JvmStatic
        private fun addGridColumnViewDeleteAction(
            card: FormQuestionCard,
            column: ChoicesItem,
            itemBinding: LayoutInflateTorraFenFormItemGridBinding,
            optionItemBinding: LayoutInflateShGridOptionsBinding,
            view: View
        ) {
            val model = PictureStyleModel().apply {
                title = card.getString(string.delete)
                message = card.getString(string.delete_option_alert)
                positiveButtonText = card.getString(string.yes)
                negativeButtonText = card.getString(string.no)
                imageId = drawable.ic_delete_vector
            }
            val cardDialog = PictureCardStyleDialog(card, model)
            // The listener is attached to the model after the dialog is built from it, and before
            // show.
            model.pictureCardClickListener = ColumnDeleteClickListener(
                card, column, itemBinding, optionItemBinding, cardDialog
            )
            cardDialog.show()
        }

        /**
         * Removes the column from questionObject.columns and its row from the column container,
         * with no prompt.
         */
        @JvmStatic
        private fun removeGridColumnOption(
            card: FormQuestionCard,
            column: ChoicesItem,
            itemBinding: LayoutInflateTorraFenFormItemGridBinding,
            optionItemBinding: LayoutInflateShGridOptionsBinding,
            view: View
        ) {// Delete options from view and data structure
            card.questionObject.columns.remove(column)
            itemBinding.containerColumnOption.removeView(optionItemBinding.root)
        }

        /**
         * Row counterpart of addGridColumnViewEditorAction, with the same GO value and limit of
         * 20.
         */
        @JvmStatic
        private fun addGridRowViewEditorAction(
            card: FormQuestionCard, view: TextView, i: Int, keyEvent: KeyEvent?
        ) = run {
            if (i == 2) {// check whether form Items Exceed twenty choices
                if (card.questionObject.rows.size >= 20) {
                    card.showOptionsLimitDialog()
                    false
                } else {
                    val option = ChoicesItem()
                    card.questionObject.rows.add(option)
                    card.addGridRowView(option, true)
                    true
                }
            } else {
                false
            }
        }

        /**
         * Deletes a grid row, asking first only for a saved row on a form with responses. The
         * confirmed path uses RowDeleteClickListener.
         */
        @JvmStatic
        private fun addGridRowViewDeleteAction(
            row: ChoicesItem,
            card: FormQuestionCard,
            itemBinding: LayoutInflateTorraFenFormItemGridBinding,
            optionItemBinding: LayoutInflateShGridOptionsBinding,
            view: View
        ) {
            if (row.id != null && card.responseCount > 0) {// Option already has responses: ask before deleting
                val model = PictureStyleModel().apply {
                    title = card.getString(string.delete)
                    message = card.getString(string.delete_option_alert)
                    positiveButtonText = card.getString(string.yes)
                    negativeButtonText = card.getString(string.no)
                    imageId = drawable.ic_delete_vector
                }
                val cardDialog = PictureCardStyleDialog(card, model)
                model.pictureCardClickListener = RowDeleteClickListener(
                    card, row, itemBinding, optionItemBinding, cardDialog
                )
                cardDialog.show()
            } else {// Delete options from view and data structure
                card.questionObject.rows.remove(row)
                itemBinding.containerRowOption.removeView(optionItemBinding.root)
            }
        }

        /**
         * Routes link metadata results. An error shows a "preview not available" toast, loading
         * does nothing, and success passes the body, cast to ResponseBody, to ogSuccess.
         */
        @JvmStatic
        private fun observeOgResource(card: FormQuestionCard, resource: Resource<*>) {
            when (resource) {
                is Resource.Error -> {
                    card.getString(string.preview_not_available).let {
                        ExtensionUtils.showShortToast(card, it)
                    }
                }

                is Resource.Loading -> {}
                is Resource.Success -> card.ogSuccess(resource.data as ResponseBody)
            }
        }


        /**
         * Add-row button handler: with 20 rows, only the limit dialog is shown. Otherwise an empty
         * row is added to the model and given a focused line.
         */
        private fun createRowGridOptionsAction(card: FormQuestionCard, view: View) {
            if (card.questionObject.rows.size >= 20) {
                card.showOptionsLimitDialog()
                return
            }
            val choicesItem = ChoicesItem()
            card.questionObject.rows.add(choicesItem)
            card.addGridRowView(choicesItem, true)
        }


        /**
         * Toggles shuffling for picture and free-form choice types. Other types return without
         * changes. Empty questions get a toast and no toggle. A null flag counts as off, so the
         * first click turns it on.
         */
        private fun initShuffleFeatureClick(card: FormQuestionCard, toast: Ref.ObjectRef<Toast?>, v: View) {
            FirebaseUtils.logEvent(card, "form_clicked_shuffle_option")
            // Picture questions count choices, and the four free-form types count option rows. A
            // null container counts as not empty.
            when (card.questionObject.type) {
                "PICTURE_QUESTION" -> {
                    run {
                        if (card.questionObject.choices.isEmpty()) {

                            Toast.makeText(
                                card, R.string.add_option_enable_feature,
                                Toast.LENGTH_SHORT
                            ).show()
                            return
                        }
                    }
                }
                "MULTIPLE_CHOICE",
                "DROPDOWN_CHOICE",
                "CHECKBOX_CHOICE",
                "RANKING_CHOICE" -> {
                    if (card.optionContainer != null && card.optionContainer!!.childCount == 0) {
                        Toast.makeText(
                            card, R.string.add_option_enable_feature,
                            Toast.LENGTH_SHORT
                        ).show()
                        return
                    }
                }
                else -> return
            }

            // The previous toast is cancelled so rapid clicks do not queue messages.
            toast.element?.cancel()
            // Flips the flag: true becomes false, and false or null becomes true.
            card.questionObject.isOptionsShuffled =
                card.questionObject.isOptionsShuffled != true

            if (card.questionObject.isOptionsShuffled == true) {
                toast.element = Toast.makeText(
                    card,
                    card.getString(R.string.shuffle_enabled),
                    Toast.LENGTH_SHORT
                )
            } else {
                toast.element = Toast.makeText(
                    card,
                    card.getString(R.string.shuffle_disabled),
                    Toast.LENGTH_SHORT
                )
            }
            toast.element?.show()
            card.changeShuffleOptionUI()
            return
        }

        /**
         * Opens the logic jump editor for this question.
         */
        private fun initLogicJumpClick(card: FormQuestionCard, view: View) {
            FirebaseUtils.logEvent(card, "form_clicked_logic_jump")
            // The last question in the form has no later question to jump to, so only a toast is
            // shown.
            if (card.selectedQuestionIndex == FormDataHolder.questionList.size - 1) {
                Toast.makeText(
                    card,
                    card.getString(R.string.cannot_add_logic), Toast.LENGTH_SHORT
                ).show()
                return
            }

            // Without the subscription feature, the premium sheet is shown instead.
            if (SubscriptionUtils.isLogicJumpAllowed()) {
                when (card.questionObject.type) {
                    "SMILEY",
                    "STAR_RATING_SCALE",
                    "MULTIPLE_CHOICE",
                    "CHECKBOX_CHOICE",
                    "DROPDOWN_CHOICE" -> {
                        // Option-based types need at least one option row. A null container does
                        // not block the launch.
                        if (card.optionContainer != null && card.optionContainer!!.childCount == 0) {
                            Toast.makeText(
                                card,
                                R.string.add_option_enable_feature,
                                Toast.LENGTH_SHORT
                            ).show()
                            return
                        }
                        val intent = Intent(card, LogicJumpActivity::class.java)
                        intent.putExtra("INTENT_SELECTED_QUESTION_INDEX", card.selectedQuestionIndex)
                        card.logicJumpResultLauncher.launch(intent)
                    }

                    else -> {
                        val intent = Intent(card, LogicJumpActivity::class.java)
                        intent.putExtra("INTENT_SELECTED_QUESTION_INDEX", card.selectedQuestionIndex)
                        card.logicJumpResultLauncher.launch(intent)
                    }
                }
            } else {
                CommonUtils.premiumBottomSheetDialog(card)
            }
        }

        /**
         * Ignores the result code and rebuilds from FormDataHolder, so changes to this question
         * made there appear on the card.
         */
        private fun logicJumpResultReceived(card: FormQuestionCard, result: ActivityResult) {
            card.initIntentData()
            card.initializeQuestionElements()
        }

        /**
         * Only RESULT_OK is handled, and then the data intent is read without a null check.
         */
        private fun mGetContentResultReceived(card: FormQuestionCard, result: ActivityResult) {
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data!!
                card.handleImageUpload(UCrop.getOutput(data))
            }
        }

        /**
         * Add-option button handler. Unless the ranking limit is reached, it inserts an empty
         * choice right after the focused row, or at the end with no focus, and builds its row with
         * the keyboard open.
         */
        private fun initChoiceQuestionAddOption(
            card: FormQuestionCard,
            optionIcon: Ref.IntRef,
            view: View
        ) {
            if (!card.rankingQTLimitReached()) {
                val newOption = ChoicesItem()

                // With insertQuestionIndex 1, the choice goes to index 2, matching the view index
                // createNewOptionV2 uses.
                if (card.insertQuestionIndex != null && card.insertQuestionIndex != -1) {
                    try {
                        card.questionObject.choices.add(card.insertQuestionIndex!! + 1, newOption)
                    } catch (exception: Exception) {
                    }
                } else {
                    card.questionObject.choices.add(newOption)
                }
                card.createNewOptionV2(newOption, optionIcon.element, showKeyBoard = true)
            }
        }


        /**
         * Handles the "other" option switch. While logic is enabled it cannot be turned on: the
         * switch is reset, a toast is shown and the flag stays false. Turning it off during logic
         * changes nothing. Without logic the flag follows the switch.
         */
        private fun initChoiceQuestionOthersToggle(
            card: FormQuestionCard,
            choiceQTBinding: LayoutInflateTorraFenFormItemOptionsBinding,
            buttonView: CompoundButton,
            isShowOthers: Boolean
        ) {
            // Resetting the switch to false runs this listener again with false, which changes
            // nothing.
            if (card.questionObject.isLogicEnabled == true) {
                if (isShowOthers) {
                    choiceQTBinding.switchFormAddOtherOption.isChecked = false
                    Toast.makeText(
                        card,
                        card.getString(R.string.not_allowed),
                        Toast.LENGTH_SHORT
                    ).show()
                    card.questionObject.isOthersAllowed = false
                }
            } else {
                card.questionObject.isOthersAllowed = isShowOthers
            }
        }

        // Item click of the question type list; questionCategory selects text (0), choice (1) or grid (2) types
        private fun onQuestionTypeSelected(
            card: FormQuestionCard,
            questionCategory: Int,
            dialog: AlertDialog,
            parent: AdapterView<*>?,
            view: View?,
            index: Int,
            id: Long
        ) {
            // Starts from the current type, so an unknown category still logs and rebuilds with
            // the same type.
            var type: String? = card.questionObject.type
            when (questionCategory) {
                // Grid and choice changes are refused once responses exist, and the dialog is
                // closed.
                2 -> {
                    if (card.responseCount > 0) {
                        FirebaseUtils.logEvent(card, "not_allow_q_type_change")
                        CommonUtils.showQuestionChangeAlert(
                            card.getString(R.string.not_allowed),
                            card.getString(R.string.choice_question_change_alert),
                            card.getString(R.string.ok),
                            card
                        )

                        dialog.dismiss()
                        return
                    }
                    // The list position picks the type from the category's list in AppConstants.
                    type = AppConstants.FORM_GRID_LIST[index]
                }

                1 -> {
                    if (card.responseCount > 0) {
                        FirebaseUtils.logEvent(card, "not_allow_q_type_change")
                        CommonUtils.showQuestionChangeAlert(
                            card.getString(R.string.not_allowed),
                            card.getString(R.string.choice_question_change_alert),
                            card.getString(R.string.ok),
                            card
                        )

                        dialog.dismiss()
                        return
                    }
                    type = AppConstants.FORM_CHOICE_TEXT_LIST[index]
                    // Switching to a star rating replaces the choices with the star labels from
                    // CommonUtils.
                    if (type == "STAR_RATING_SCALE") {
                        card.questionObject.choices =
                            CommonUtils.getStarRatingOptionLabels(card).toRealmList()
                    }
                }

                0 -> {
                    // Text types set their maximum: 100 for SHORT_TEXT, 10000 for LONG_TEXT, and
                    // null for all others.
                    type = AppConstants.FORM_ITEM_TEXT_LIST[index]
                    when (type) {
                        "SHORT_TEXT" -> card.questionObject.maxValue = 100
                        "LONG_TEXT" -> card.questionObject.maxValue = 10000
                        else -> card.questionObject.maxValue = null
                    }
                }
            }
            FirebaseUtils.logEvent(card, "sh_form_change_question_${type}")
            // The type must be stored before the rebuild, because initializeQuestionElements picks
            // the layout from it.
            card.questionObject.type = type
            card.initializeQuestionElements()
            dialog.dismiss()
        }
    }

}
