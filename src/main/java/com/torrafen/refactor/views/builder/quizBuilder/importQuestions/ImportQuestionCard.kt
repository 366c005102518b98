/*
 * Shows one question from the questions extra, which is decoded from JSON, in a read-only card.
 * The checkbox starts from IS_CHECKED, and the index from INTENT_SELECTED_QUESTION_INDEX is kept
 * for the reply. setQuestion fills the card by question type, and taps on the container only flip
 * the checkbox. The back callback is the only place that sets a result, so the caller reads the
 * final checkbox state from there.
 */
package com.torrafen.refactor.views.builder.quizBuilder.importQuestions

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.GridLayoutManager
import com.torrafen.R
import com.torrafen.databinding.ActivityImportQuizQuestionCardEditorBinding
import com.torrafen.databinding.LayoutInflateTorraFenQuizSubItemOptionsBinding
import com.torrafen.refactor.adapters.PictureChoiceAdapter
import com.torrafen.refactor.models.dbmodels.QuizQuestions
import com.torrafen.refactor.utils.CommonUtils
import com.torrafen.refactor.views.interfaces.PictureQuestionInterface
import dagger.hilt.android.AndroidEntryPoint

/**
 * Shows one question offered for import, read-only, with its correct answer and a checkbox to
 * select it. Returns RESULT_OK with IS_CHECKED and the INTENT_SELECTED_QUESTION_INDEX it was given.
 */
@AndroidEntryPoint
class ImportQuestionCard : Hilt_ImportQuestionCard() {

    private lateinit var binding: ActivityImportQuizQuestionCardEditorBinding
    /**
     * Stays -1 when the extra is missing and is sent back unchanged, so the caller can match the
     * reply to the question it opened.
     */
    private var selectedQuestionIndex = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityImportQuizQuestionCardEditorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        selectedQuestionIndex = intent.getIntExtra("INTENT_SELECTED_QUESTION_INDEX", -1)
        binding.layoutCard.selectedCheckBox.isChecked = intent.getBooleanExtra("IS_CHECKED", false)
        // With no questions extra, Gson's fromJson returns null, setQuestion is skipped and the
        // card stays empty.
        val question = CommonUtils.gsonForConversion.fromJson(
            intent.getStringExtra("questions"), QuizQuestions::class.java
        )
        question?.let { setQuestion(it) }
        binding.linearLayoutQuestionCardContainerParent.setOnClickListener { onViewClick(it) }
        // Tied to this activity's lifecycle and enabled from the start, so it replaces the default
        // back action; finishing happens inside it only after the result is set.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val data = Intent()
                data.putExtra("IS_CHECKED", binding.layoutCard.selectedCheckBox.isChecked)
                data.putExtra("INTENT_SELECTED_QUESTION_INDEX", selectedQuestionIndex)
                setResult(Activity.RESULT_OK, data)
                // Runs any return transition before finishing, and the result set just above is
                // delivered with it.
                finishAfterTransition()
            }
        })
    }

    /**
     * A tap outside the card toggles the selection.
     */
    private fun onViewClick(view: View) {
        binding.layoutCard.selectedCheckBox.isChecked = !binding.layoutCard.selectedCheckBox.isChecked
    }

    /**
     * The show-options button is always hidden, and the type decides how the answer is shown.
     * Example: choices A (answer), B and C (answer) give three disabled rows with ticks on A and
     * C, and the answer text reads "A, C".
     */
    private fun setQuestion(question: QuizQuestions) {
        val card = binding.layoutCard
        card.edtFormItemQuestionTitle.text = question.title
        card.txtFormTitle.text = question.formTitle
        card.imgFormItemIcon.setImageResource(CommonUtils.getQuestionIcon(question.type))
        card.edtFormItemHint.hint = CommonUtils.getItemName(this, question.type)
        card.btnFormItemShowOption.visibility = View.GONE
        when (question.type) {
            "SHORT_TEXT", "LONG_TEXT" -> {
                // A null correctAnswer shows the not-specified string, while an empty one shows as
                // blank.
                card.txtQuizCorrectAnswerSelected.text =
                    question.correctAnswer ?: getString(R.string.not_specified)
            }
            "FILE_UPLOAD", "SECTION" -> {
                // These types have no correct answer to show, so both answer views are hidden.
                card.txtQuizCorrectAnswerTitle.visibility = View.GONE
                card.txtQuizCorrectAnswerSelected.visibility = View.GONE
            }
            "PICTURE_QUESTION" -> {
                card.txtQuizCorrectAnswerTitle.visibility = View.GONE
                card.txtQuizCorrectAnswerSelected.visibility = View.GONE
                card.recyclerView.visibility = View.VISIBLE
                card.recyclerView.layoutManager = GridLayoutManager(this, 2)
                // Both callbacks do nothing, so taps on a picture choice change nothing on this
                // screen.
                card.recyclerView.adapter = PictureChoiceAdapter(question.choices, object : PictureQuestionInterface {
                    override fun onDeleteClicked(pos: Int) {}
                    override fun onSelectClicked(pos: Int) {}
                }, true)
            }
            else -> {
                // Every choice is listed; the correct ones carry the tick.
                question.choices.forEach { choice ->
                    val option = LayoutInflateTorraFenQuizSubItemOptionsBinding.inflate(layoutInflater, card.optionContainer, false)
                    option.edtFormItemMultipleChoiceOption.setText(choice.label)
                    // Disabled so the label cannot be edited here.
                    option.edtFormItemMultipleChoiceOption.isEnabled = false
                    option.imgFormItemMultipleChoiceOptionDelete.visibility = View.GONE
                    // A null isAnswer counts as not an answer; INVISIBLE rather than GONE keeps
                    // the tick's space, so the labels stay lined up.
                    option.imgQuizCorrectAnswerSelected.visibility =
                        if (choice.isAnswer == true) View.VISIBLE else View.INVISIBLE
                    card.optionContainer.addView(option.root)
                }
                // A null label adds an empty entry but still gets its comma; with no answers the
                // string is empty and the next line shows not_specified.
                val answers = question.choices.filter { it.isAnswer == true }.joinToString(", ") { it.label ?: "" }
                card.txtQuizCorrectAnswerSelected.text = answers.ifEmpty { getString(R.string.not_specified) }
            }
        }
    }
}
