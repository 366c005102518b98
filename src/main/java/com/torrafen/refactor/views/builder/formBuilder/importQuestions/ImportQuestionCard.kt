/*
 * Takes one question as JSON and shows it as a read-only card. The card's checkbox is the only
 * control the user can change. onCreate fills the header and then branches on the type to choices,
 * a grid or pictures. Tapping the outer container and pressing back both go through
 * returnSelection, so the caller always gets the checkbox state back together with the index it
 * sent.
 */
package com.torrafen.refactor.views.builder.formBuilder.importQuestions

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.GridLayoutManager
import com.torrafen.databinding.GridQuestionImportInflateBinding
import com.torrafen.databinding.LayoutInflateShGridOptionsBinding
import com.torrafen.databinding.LayoutInflateTorraFenFormSubItemOptionsBinding
import com.torrafen.databinding.QuestionImportCardInflateBinding
import com.torrafen.refactor.adapters.PictureChoiceAdapter
import com.torrafen.refactor.models.dbmodels.ChoicesItem
import com.torrafen.refactor.models.dbmodels.Questions
import com.torrafen.refactor.utils.CommonUtils
import com.torrafen.refactor.views.interfaces.PictureQuestionInterface
import dagger.hilt.android.AndroidEntryPoint

/**
 * Shows one question of an import list in full, read only: its choices, its grid rows and columns
 * or its pictures, with the selection checkbox. The question comes as Gson JSON in "questions";
 * leaving returns RESULT_OK with IS_CHECKED and the same INTENT_SELECTED_QUESTION_INDEX.
 */
@AndroidEntryPoint
class ImportQuestionCard : Hilt_ImportQuestionCard() {

    private lateinit var binding: QuestionImportCardInflateBinding
    /**
     * Returned unchanged, so the caller can tell which list item the result belongs to.
     */
    private var selectedIndex = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = QuestionImportCardInflateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        selectedIndex = intent.getIntExtra("INTENT_SELECTED_QUESTION_INDEX", -1)
        // With no "questions" extra the parse yields null, and an empty Questions is shown
        // instead, so the header still fills.
        val question = CommonUtils.gsonForConversion.fromJson(intent.getStringExtra("questions"), Questions::class.java)
            ?: Questions()
        val card = binding.layoutCard
        card.selectedCheckBox.isChecked = intent.getBooleanExtra("IS_CHECKED", false)
        // Shown one-based: index 2 reads "3. " and the title, and a missing index reads "0. ".
        card.edtFormItemQuestionTitle.text = "${selectedIndex + 1}. ${question.title ?: ""}"
        card.imgFormItemIcon.setImageResource(CommonUtils.getQuestionIcon(question.type))
        card.edtFormItemHint.hint = CommonUtils.getItemName(this, question.type)
        // A null isRequired shows as not required. The switch is disabled, so the card cannot
        // change it.
        card.switchFormItem.isChecked = question.isRequired == true
        card.switchFormItem.isEnabled = false
        card.btnFormItemShowOption.visibility = View.GONE
        // Only a question that came with a form title shows that line.
        if (!question.formTitle.isNullOrEmpty()) {
            card.txtFormTitle.text = question.formTitle
            card.txtFormTitle.visibility = View.VISIBLE
        } else {
            card.txtFormTitle.visibility = View.GONE
        }
        // Text-type questions usually have no choices, so the else branch may add nothing.
        when (question.type) {
            "MULTIPLE_CHOICE_GRID", "CHECKBOX_GRID" -> showGrid(question)
            "PICTURE_QUESTION" -> showPictures(question)
            else -> question.choices.forEach { addOption(card.optionContainer, it, question.type) }
        }
        // The back callback replaces the default finish, so this path and back both return the
        // checkbox state.
        binding.linearLayoutQuestionCardContainerParent.setOnClickListener { returnSelection() }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = returnSelection()
        })
    }

    private fun addOption(container: LinearLayout, choice: ChoicesItem, type: String?) {
        // Inflated without attaching, then added at the end, so options keep the order of choices.
        // The editing controls are hidden because nothing here is editable.
        val optionBinding = LayoutInflateTorraFenFormSubItemOptionsBinding.inflate(layoutInflater, container, false)
        optionBinding.edtFormItemMultipleChoiceOption.setText(choice.label)
        optionBinding.edtFormItemMultipleChoiceOption.isEnabled = false
        optionBinding.imgFormItemMultipleChoiceOptionIcon.setImageResource(CommonUtils.getQuestionIcon(type))
        optionBinding.imgFormItemMultipleChoiceOptionDelete.visibility = View.GONE
        optionBinding.dragHandleIcon.visibility = View.GONE
        optionBinding.imageAttachment.visibility = View.GONE
        optionBinding.attachedImageContainer.visibility = View.GONE
        container.addView(optionBinding.root)
    }

    private fun showGrid(question: Questions) {
        // Attached straight into gridContainer, unlike the option rows, which are added by hand.
        val gridBinding = GridQuestionImportInflateBinding.inflate(layoutInflater, binding.layoutCard.gridContainer, true)
        question.rows.forEachIndexed { index, row ->
            addGridOption(gridBinding.containerRowOption, row, "${index + 1}.")
        }
        // A null number keeps the icon, so columns show an icon instead of a number.
        question.columns.forEach { addGridOption(gridBinding.containerColumnOption, it, null) }
    }

    private fun addGridOption(container: LinearLayout, choice: ChoicesItem, number: String?) {
        val optionBinding = LayoutInflateShGridOptionsBinding.inflate(layoutInflater, container, false)
        optionBinding.edtFormItemMultipleChoiceOption.setText(choice.label)
        optionBinding.edtFormItemMultipleChoiceOption.isEnabled = false
        optionBinding.imgFormItemMultipleChoiceOptionDelete.visibility = View.GONE
        if (number != null) {
            optionBinding.imgFormItemMultipleChoiceOptionIcon.visibility = View.GONE
            optionBinding.optionNumber.text = number
            optionBinding.optionNumber.visibility = View.VISIBLE
        }
        container.addView(optionBinding.root)
    }

    private fun showPictures(question: Questions) {
        val recyclerView = binding.layoutCard.recyclerView
        recyclerView.visibility = View.VISIBLE
        recyclerView.layoutManager = GridLayoutManager(this, 2)
        // Both callbacks do nothing, so picture taps change nothing.
        recyclerView.adapter = PictureChoiceAdapter(question.choices, object : PictureQuestionInterface {
            override fun onDeleteClicked(pos: Int) {}
            override fun onSelectClicked(pos: Int) {}
        }, true)
    }

    private fun returnSelection() {
        val result = Intent()
        result.putExtra("IS_CHECKED", binding.layoutCard.selectedCheckBox.isChecked)
        result.putExtra("INTENT_SELECTED_QUESTION_INDEX", selectedIndex)
        setResult(RESULT_OK, result)
        // Ends with the activity transition instead of a plain finish.
        finishAfterTransition()
    }
}
