package com.torrafen.refactor.views.builder.formBuilder.questionCard

import android.content.Intent
import android.net.Uri
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.widget.addTextChangedListener
import androidx.viewbinding.ViewBinding
import com.google.gson.Gson
import com.torrafen.R.drawable
import com.torrafen.R.id
import com.torrafen.R.string
import com.torrafen.databinding.ActivityQuestionCardEditorKotlinBinding
import com.torrafen.databinding.LayoutInflateLinearDotsBinding
import com.torrafen.databinding.LayoutInflateLinearTextBinding
import com.torrafen.databinding.LayoutInflateShGridOptionsBinding
import com.torrafen.databinding.LayoutInflateTorraFenFormItemGridBinding
import com.torrafen.refactor.common.Resource
import com.torrafen.refactor.models.dbmodels.ChoicesItem
import com.torrafen.refactor.models.dbmodels.Questions
import com.torrafen.refactor.models.utilsModels.OptionDataStorage
import com.torrafen.refactor.models.utilsModels.PictureStyleModel
import com.torrafen.refactor.utils.ExtensionUtils
import com.torrafen.refactor.views.customViews.LinearLayoutReorder
import com.torrafen.refactor.views.customViews.TorraFenEditTextView
import com.torrafen.refactor.views.customViews.TorraFenTextView
import com.torrafen.refactor.views.dialogs.PictureCardStyleDialog
import com.torrafen.refactor.views.dialogs.TorraFenImagesDialog
import com.torrafen.refactor.views.interfaces.DeleteImageInterface
import com.torrafen.refactor.views.interfaces.ImageSelectionInterface
import dagger.hilt.android.AndroidEntryPoint
import okhttp3.ResponseBody

@AndroidEntryPoint
class FormQuestionCard : Hilt_FormQuestionCard(), DeleteImageInterface {

    lateinit var binding: ActivityQuestionCardEditorKotlinBinding
    private lateinit var itemBinding: ViewBinding
    private lateinit var layoutView: View

    lateinit var questionObject: Questions

    private var questionCardClickedViewID = -1

    private var selectedQuestionIndex = -1

    private var insertQuestionIndex: Int? = null

    private var responseCount = 0

    private val cardViewModel: CardViewModel by viewModels()

    /**
     * The callback is enabled from the start, so every back press goes through
     * customHandleOnBackPressed.
     */
    private var backPressedDispatcher =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = customHandleOnBackPressed()
        }

    // Register ActivityResult handler
    private val imageResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            imageResultAction(this, result)
        }
    private val logicJumpResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            logicJumpResultAction(this, result)
        }
    private val mGetContent: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            contentResultAction(this, result)
        }
    private val takePictureLauncher: ActivityResultLauncher<Uri> =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { result ->
            takePictureAction(this, result)
        }

    /**
     * The storage is built on first use, after the activity exists, rather than during
     * construction.
     */
    private val optionDataStorage: OptionDataStorage by lazy {
        optionDataStorageSupplier()
    }

    private val gson: Gson by lazy { Gson() }

    private var imageUri: Uri? = null


    private var imageSelectionDialog: TorraFenImagesDialog? = null

    private var imageInterface: ImageSelectionInterface? = null


    // Views for question
    var questionAutoCompleteAdapter: ArrayAdapter<String>? = null

    // views for option
    private var optionAutoCompleteAdapter: ArrayAdapter<String>? = null

    // views for attachment
    private var attachmentImage: ImageView? = null
    private var attachmentLink: TorraFenEditTextView? = null
    private var attachmentErrorText: TorraFenTextView? = null

    private var optionContainer: LinearLayoutReorder? = null

    private fun addGridColumnView(option: ChoicesItem, shouldFocus: Boolean = false) {
        // Any type other than CHECKBOX_GRID gets the radio icon.
        val gChoiceIcon = if (questionObject.type == "CHECKBOX_GRID") {
            drawable.ic_check_box
        } else {
            drawable.ic_radio_button
        }

        // The cast only holds while itemBinding was inflated from the grid layout. For any other
        // question type it throws ClassCastException.
        val gridBinding = itemBinding as LayoutInflateTorraFenFormItemGridBinding

        val optionItemBinding: LayoutInflateShGridOptionsBinding =
            LayoutInflateShGridOptionsBinding.inflate(
                layoutInflater
            )

        val columnContainer = gridBinding.containerColumnOption

        optionItemBinding.imgFormItemMultipleChoiceOptionIcon.setImageResource(gChoiceIcon)
        optionItemBinding.root.setTag(id.DYNAMIC_OPTION_ID, System.currentTimeMillis().toString())

        // The stored label is set before the text listener is attached, so filling the field does
        // not trigger a write back to the model.
        optionItemBinding.edtFormItemMultipleChoiceOption.setText(option.label)

        if (shouldFocus) {
            optionItemBinding.edtFormItemMultipleChoiceOption.requestFocus()
        }

        optionItemBinding.edtFormItemMultipleChoiceOption.apply {
            // Every edit is copied into option.label, so the model always matches the field
            // without a separate save step.
            addTextChangedListener(afterTextChanged = { option.label = it.toString() })
            setOnEditorActionListener { view: TextView, actionId: Int, event: KeyEvent? ->
                addGridColumnViewEditorAction(
                    this@FormQuestionCard, view, actionId, event
                )
            }
        }

        // At 20 children the limit dialog is shown and no view is added. The option passed in has
        // still been stored in the list by the caller.
        if (columnContainer.childCount >= 20) {
            showOptionsLimitDialog()
        } else {
            columnContainer.addView(optionItemBinding.root)
        }

        // This is decided once, when the view is built. Options without an id, or any option when
        // there are no responses, are deleted without asking.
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

    private fun addGridRowView(choicesItem: ChoicesItem, shouldFocus: Boolean = false) {
        // The item must already be in rows. If it is not, indexOf returns -1 and the label reads
        // "0.". For example, the third row shows "3.".
        val optionIndex = questionObject.rows.indexOf(choicesItem)
        val gridBinding = itemBinding as LayoutInflateTorraFenFormItemGridBinding
        val optionItemBinding =
            LayoutInflateShGridOptionsBinding.inflate(layoutInflater)
        val rowContainer = gridBinding.containerRowOption

        optionItemBinding.imgFormItemMultipleChoiceOptionIcon.visibility = View.GONE

        // The number is fixed when the view is inflated and is not recomputed when other rows are
        // removed.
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

        if (rowContainer.childCount >= 20) {
            showOptionsLimitDialog()
        } else {
            rowContainer.addView(optionItemBinding.root)
        }

        // Unlike columns, rows check the id and responseCount when the delete icon is clicked, so
        // a change in responseCount after binding still takes effect.
        optionItemBinding.imgFormItemMultipleChoiceOptionDelete.setOnClickListener {
            addGridRowViewDeleteAction(
                choicesItem, this, gridBinding, optionItemBinding, it
            )
        }
    }

    private fun addInLinearView(choicesItem: ChoicesItem, position: Int?) {
        val linearDotsContainer =
            layoutView.findViewById<LinearLayout>(id.linear_dots)
        val linearTextContainer =
            layoutView.findViewById<LinearLayout>(id.linear_text)

        // A zero width with weight 1 makes each dot and each label take an equal share of the row.
        // One params instance is shared by both views.
        val linearLayoutLinearListener =
            LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)

        val linearDots = LayoutInflateLinearDotsBinding.inflate(
            layoutInflater
        )
        linearDots.root.setLayoutParams(linearLayoutLinearListener)
        linearDots.root.setGravity(Gravity.CENTER)

        // Safe calls mean nothing is added when layoutView has no such container.
        linearDotsContainer?.addView(linearDots.root)

        val linearText = LayoutInflateLinearTextBinding.inflate(
            layoutInflater
        )
        linearText.linearLabel.setText(choicesItem.label.toString())
        linearText.root.setLayoutParams(linearLayoutLinearListener)
        linearText.root.gravity = Gravity.CENTER

        // A null position appends the label at the end. Otherwise it is inserted at that index and
        // later labels shift right.
        position?.let { linearTextContainer?.addView(linearText.root, it) }
            ?: run { linearTextContainer?.addView(linearText.root) }
    }

    /**
     * The activity is the lifecycle owner, so results arrive only while it is started and the
     * observer is removed on destroy.
     */
    private fun addObserver() = cardViewModel.ogDataResponse.observe(
        this
    ) { resource -> observeOgResource(this, resource) }

    companion object {
        @JvmStatic
        private fun addGridColumnViewEditorAction(
            card: FormQuestionCard, view: TextView, i: Int, keyEvent: KeyEvent?
        ) = run {
            // The value 2 is EditorInfo.IME_ACTION_GO. Returning true consumes the action.
            // Returning false, both here and at the limit, lets the keyboard apply its default
            // handling.
            if (i == 2) {// check whether form Items Exceed twenty choices
                // The limit is checked against the model list, so no empty ChoicesItem is appended
                // once 20 columns exist.
                if (card.questionObject.columns.size >= 20) {
                    card.showOptionsLimitDialog()
                    false
                } else {
                    val option = ChoicesItem()
                    // The item goes into the list before its view is built, so the new view edits
                    // the same instance that gets saved.
                    card.questionObject.columns.add(option)
                    card.addGridColumnView(option, true)
                    true
                }
            } else {
                false
            }
        }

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
            // The listener is attached to the model after the dialog receives it. The dialog holds
            // the same model instance, so the click handler is in place before show().
            model.pictureCardClickListener = ColumnDeleteClickListener(
                card, column, itemBinding, optionItemBinding, cardDialog
            )
            cardDialog.show()
        }

        @JvmStatic
        private fun removeGridColumnOption(
            card: FormQuestionCard,
            column: ChoicesItem,
            itemBinding: LayoutInflateTorraFenFormItemGridBinding,
            optionItemBinding: LayoutInflateShGridOptionsBinding,
            view: View
        ) {// Delete options from view and data structure
            // This removes the first element equal to column. The list and the container must both
            // be updated, or the saved question and the screen disagree.
            card.questionObject.columns.remove(column)
            itemBinding.containerColumnOption.removeView(optionItemBinding.root)
        }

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

        @JvmStatic
        private fun addGridRowViewDeleteAction(
            row: ChoicesItem,
            card: FormQuestionCard,
            itemBinding: LayoutInflateTorraFenFormItemGridBinding,
            optionItemBinding: LayoutInflateShGridOptionsBinding,
            view: View
        ) {
            // Only an option that is already stored (has an id) and has collected responses needs
            // confirmation. Any other option is removed from the list and the container
            // immediately.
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

        @JvmStatic
        private fun observeOgResource(card: FormQuestionCard, resource: Resource<*>) {
            when (resource) {
                is Resource.Error -> {
                    // On failure the only effect is a short toast. No retry is made.
                    card.getString(string.preview_not_available).let {
                        ExtensionUtils.showShortToast(card, it)
                    }
                }

                is Resource.Loading -> {}
                is Resource.Success -> card.ogSuccess(resource.data as ResponseBody)
            }
        }

    }

}
