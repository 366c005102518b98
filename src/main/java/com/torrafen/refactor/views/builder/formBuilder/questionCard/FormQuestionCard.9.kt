package com.torrafen.refactor.views.builder.formBuilder.questionCard

import android.content.res.ColorStateList
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import com.torrafen.R
import com.torrafen.databinding.LayoutInflateTorraFenFormItemLinearScaleBinding
import com.torrafen.databinding.LayoutInflateTorraFenFormItemOptionsBinding
import com.torrafen.databinding.LayoutInflateTorraFenFormItemSectionBinding
import com.torrafen.refactor.adapters.PictureChoiceAdapter
import com.torrafen.refactor.models.dbmodels.ChoicesItem
import com.torrafen.refactor.models.dbmodels.Questions
import com.torrafen.refactor.utils.AutoCompleteQuestionProvider
import com.torrafen.refactor.utils.CommonUtils
import com.torrafen.refactor.views.customViews.TorraFenAutoCompleteEditTextView
import com.torrafen.refactor.views.customViews.TorraFenEditTextView
import com.torrafen.refactor.views.customViews.TorraFenTextView
import com.torrafen.refactor.views.dialogs.TorraFenImagesDialog
import com.torrafen.refactor.views.interfaces.DeleteImageInterface
import com.torrafen.refactor.views.interfaces.ImageSelectionInterface
import com.torrafen.refactor.views.interfaces.PictureQuestionInterface
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class FormQuestionCard : AppCompatActivity(), DeleteImageInterface {
    private var imageInterface: ImageSelectionInterface? = null
    private var imageSelectionDialog: TorraFenImagesDialog? = null

    private lateinit var itemBinding: ViewBinding

    private lateinit var layoutView: View

    private var questionCardClickedViewID: Int = -1
    private var selectedQuestionIndex: Int = -1

    var questionAutoCompleteAdapter: ArrayAdapter<String>? = null

    lateinit var questionObject: Questions

    private fun handleSectionBackPress() {
        customHandleOnBackPressed(true)
    }

    private fun showSectionTitleKeyboard(binding: LayoutInflateTorraFenFormItemSectionBinding) {
        val sectionTitleET = binding.edtFormItemSectionTitle
        CommonUtils.showSoftKeyboard(sectionTitleET, this)
    }


    //question title
    private fun setTitleAndDescription() {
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

        // The title is focused and the keyboard raised only when the card was opened by tapping
        // the title.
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

        // The title watcher is already attached, so this setText also writes the title back into
        // questionObject.
        titleAutoCompleteEditTextView.setText("${questionObject.title}")
        // Places the cursor at the end of the loaded title.
        titleAutoCompleteEditTextView.setSelection(titleAutoCompleteEditTextView.text.length)


        //build the autocomplete adapter in background thread
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                questionAutoCompleteAdapter = ArrayAdapter(
                    this@FormQuestionCard,
                    R.layout.layout_inflate_survey_heart_search_text,
                    AutoCompleteQuestionProvider().getAutoCompleteQuestions(this@FormQuestionCard)
                )
                // If building the adapter throws, this is skipped and the field simply has no
                // suggestions.
                withContext(Dispatchers.Main) {
                    titleAutoCompleteEditTextView.setAdapter(questionAutoCompleteAdapter)
                }
            } catch (e: Exception) {
                //autocomplete suggestions are skipped on failure.
            }
        }

        //Check whether the description is empty or not.
        if (!questionObject.description.isNullOrEmpty()) {
            descriptionEditText.setText(questionObject.description)
            questionDescription.visibility = View.VISIBLE
            descriptionButton.text = "${getString(R.string.description)} :"
            questionDescription.text = questionObject.description
        }


        descriptionLinearLayout.setOnClickListener {
            setupQuestionDescriptionUI(
                questionDescription,
                descriptionEditText,
                descriptionButton
            )
            // Takes focus away from the title so the description field can take over.
            titleAutoCompleteEditTextView.clearFocus()
        }

        // Losing focus refreshes the read-only description view with what was typed.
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
        // itemBinding must be a linear-scale binding here; any other type makes this cast throw.
        val binding = itemBinding as LayoutInflateTorraFenFormItemLinearScaleBinding
        // The up button is shown active (primary colour) only while no choice is labelled "10";
        // once "10" exists it is greyed out to match onUpButtonClick, which then adds nothing.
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
        // With a choice labelled "0" the scale starts at zero, so at least 3 choices must remain;
        // otherwise at least 2. For example, labels 0..3 (4 choices) can shrink, but labels 1..2
        // cannot.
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


    private fun onUpButtonClick(
        binding: LayoutInflateTorraFenFormItemLinearScaleBinding,
        view: View
    ) {
        val limit: Int = 10
        val maxObject = questionObject.choices.find { it.label == "$limit" }
        if (maxObject == null) {
            // Requires a non-empty choice list, and the last label must parse as an integer. The
            // new label is that value plus one, e.g. "7" gives "8".
            val lastObject = questionObject.choices[questionObject.choices.size - 1]
            val choicesItem = ChoicesItem()
            choicesItem.label = "${lastObject.label?.toInt()?.plus(1)}"
            addToList(questionObject.choices.size, choicesItem)
            // Weight sums track the choice count so each dot and label gets an equal share of the
            // row.
            binding.linearDots.weightSum = (questionObject.choices.size).toFloat()
            binding.linearText.weightSum = (questionObject.choices.size).toFloat()
            addInLinearView(choicesItem, null)
        }
        showHideCenterLabel()
    }

    private fun onDownButtonClick(
        binding: LayoutInflateTorraFenFormItemLinearScaleBinding,
        view: View
    ) {
        val downOption = questionObject.choices.find { it.label == "0" }
        // Same lower bound as setUpDownButtonsUI, so a greyed-out down button also does nothing
        // when clicked.
        val downLimit = if (downOption == null) 2 else 3
        if (questionObject.choices.size > downLimit) {
            //remove the last list objet
            removeFromList(questionObject.choices.size - 1)
            binding.linearDots.weightSum = (questionObject.choices.size).toFloat()
            binding.linearText.weightSum = (questionObject.choices.size).toFloat()
            // After removal the size equals the old last index. For example, 5 choices: index 4 is
            // removed, size becomes 4, and removerFromView(4) drops the last view.
            removerFromView(questionObject.choices.size)
        }
        showHideCenterLabel()
    }

    //To setup the picture question type.
    private fun setUpPictureQT() {
        // itemBinding must be an options binding here; any other type makes this cast throw.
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

        val adapter = PictureChoiceAdapter(questionObject.choices, callBackInterface, false)
        choiceViewBinding.recyclerViewPicture.visibility = View.VISIBLE
        choiceViewBinding.recyclerViewPicture.layoutManager = GridLayoutManager(this, 2)
        choiceViewBinding.recyclerViewPicture.adapter = adapter

        dragAndDropForPictureQT()
        choiceViewBinding.btnFormItemAddOption.text = getString(R.string.add_picture)
        choiceViewBinding.btnFormItemAddOption.setOnClickListener {
            onAddPictureClick(adapter, it)
        }
    }

    private fun onAddPictureClick(
        adapter: PictureChoiceAdapter<*>,
        view: View
    ) {
        // Pictures are capped at 50 choices; at the cap only a toast is shown and no dialog opens.
        if (questionObject.choices.size >= 50)
            Toast.makeText(
                this,
                getString(R.string.limit_reached_number_of_options),
                Toast.LENGTH_SHORT
            ).show()
        else {
            val imageSelectionInterface = object : ImageSelectionInterface {
                override fun onImageSelectedInPicture(
                    picturePath: String?,
                    viewId: Int,
                    pos: Int?
                ) {

                }

                override fun onImageSelected(
                    picturePath: String?,
                    choicesItem: ChoicesItem,
                    viewId: Int
                ) {
                    questionObject.choices.add(
                        choicesItem
                    )
                    // The new choice is appended, so its position is size - 1. This must follow
                    // the add.
                    adapter.notifyItemInserted(questionObject.choices.size - 1)

                    //update the shuffle options too.
                    val choiceViewBinding = itemBinding as LayoutInflateTorraFenFormItemOptionsBinding
                    // Shuffling is offered only when there are two or more choices.
                    if (questionObject.choices.size >= 2) {
                        choiceViewBinding.constraintShuffleOptionForInflateTorraFenForm.visibility =
                            View.VISIBLE
                    } else {
                        choiceViewBinding.constraintShuffleOptionForInflateTorraFenForm.visibility =
                            View.GONE
                    }
                }

            }

            val addNewImageInterface = object : DeleteImageInterface {
                override fun onDeleteImage() {
                    // Forwards the dialog's delete callback to this activity's own onDeleteImage.
                    this@FormQuestionCard.onDeleteImage()
                }

            }

            val dialog = TorraFenImagesDialog(
                this,
                "IMAGE_CHOOSER_DIALOG",
                imageSelectionInterface,
                addNewImageInterface,
                this
            )
            // The dialog and its selection callback are kept in fields after the dialog is shown.
            imageSelectionDialog = dialog
            dialog.show()
            imageInterface = imageSelectionInterface
        }
    }
}
