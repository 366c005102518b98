/*
 * Edits a question's jump targets in place in the shared FormDataHolder list, so nothing is copied
 * and there is nothing to write back on save. onCreate checks the index, then takes one of two
 * paths: a choice adapter that works on the whole list, or a single target row. That row opens a
 * dialog listing only later questions, each with its display number.
 */
package com.torrafen.refactor.views.builder.formBuilder

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.torrafen.R
import com.torrafen.databinding.ActivityLogicJumpFormBinding
import com.torrafen.databinding.SimpleRecylcerviewInflateBinding
import com.torrafen.kotlin_migration.views.interfaces.IndividualAnalyzeInterface
import com.torrafen.refactor.adapters.LogicJumpFormAdapter
import com.torrafen.refactor.adapters.LogicJumpQuestionSelectionAdapter
import com.torrafen.refactor.models.dbmodels.Questions
import com.torrafen.refactor.models.utilsModels.FormDataHolder
import com.torrafen.refactor.utils.CommonUtils
import com.torrafen.refactor.utils.FirebaseUtils
import dagger.hilt.android.AndroidEntryPoint

/**
 * Logic jumps of the question at INTENT_SELECTED_QUESTION_INDEX in FormDataHolder.questionList.
 * A choice question gets one target per choice (LogicJumpFormAdapter); any other question gets one
 * target for every answer. A target is a later question's logicQuestionId, "0" to continue to the
 * next question or "-1" to submit the form. Targets are written into the question at once; remove
 * clears them. Either button returns RESULT_OK and the editor reloads the question.
 */
@AndroidEntryPoint
class LogicJumpActivity : Hilt_LogicJumpActivity() {

    private lateinit var binding: ActivityLogicJumpFormBinding
    private lateinit var question: Questions
    /**
     * Stays -1 when the intent has no index, which the range check then rejects.
     */
    private var selectedIndex = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLogicJumpFormBinding.inflate(layoutInflater)
        setContentView(binding.root)
        selectedIndex = intent.getIntExtra("INTENT_SELECTED_QUESTION_INDEX", -1)
        // This check fails on a missing index and on an index outside the list. For example, with
        // 5 questions an index of 5 closes the screen at once.
        if (selectedIndex !in 0 until FormDataHolder.questionList.size) {
            finish()
            return
        }
        // This is the list's own object, so every assignment below changes FormDataHolder
        // directly.
        question = FormDataHolder.questionList[selectedIndex]
        // Leaves the default canceled result, but any target already picked stays in the question.
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.saveLogic.setOnClickListener {
            // Targets were already stored when they were picked, so save only reports success.
            FirebaseUtils.logEvent(this, "form_logic_jump_saved")
            setResult(RESULT_OK)
            finish()
        }
        binding.removeLogic.setOnClickListener { removeLogic() }
        // Every type in this set has per-choice targets, including rating, smiley and picture
        // questions.
        if (question.type in CHOICE_TYPES) {
            binding.textTypeQuestionContainer.visibility = View.GONE
            binding.recyclerViewOptionList.visibility = View.VISIBLE
            binding.recyclerViewOptionList.layoutManager = LinearLayoutManager(this)
            binding.recyclerViewOptionList.adapter =
                LogicJumpFormAdapter(this, FormDataHolder.questionList, selectedIndex)
        } else {
            binding.recyclerViewOptionList.visibility = View.GONE
            binding.textTypeQuestionContainer.visibility = View.VISIBLE
            binding.textViewChoiceText.text = question.title
            binding.imageViewIcon.setImageResource(CommonUtils.getQuestionIcon(question.type))
            // Shows the current target, so a question with no jump reads as continue.
            binding.textviewSelectedQuestion.text = targetTitle(question.targetQuestionId)
            binding.questionSelection.setOnClickListener { showTargetSelection() }
        }
    }

    /** The title shown for a target: submit, continue, or the later question it points at. */
    private fun targetTitle(targetId: String?): String {
        // An id that matches no logicQuestionId, for example that of a deleted question, falls
        // back to the continue label.
        return when (targetId) {
            "-1" -> getString(R.string.submit_form)
            null, "0" -> getString(R.string.continue_to_next_question)
            else -> FormDataHolder.questionList.firstOrNull { it.logicQuestionId == targetId }?.title
                ?: getString(R.string.continue_to_next_question)
        }
    }

    private fun showTargetSelection() {
        val dialogBinding = SimpleRecylcerviewInflateBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(this).setView(dialogBinding.root).create()
        // Only questions after this one are offered, so jumps only go forward. For the last
        // question the list is empty.
        val laterQuestions = FormDataHolder.questionList.subList(selectedIndex + 1, FormDataHolder.questionList.size)
        // Numbers skip sections, as in the builder's list.
        var number = FormDataHolder.questionList.take(selectedIndex + 1).count { it.type != "SECTION" }
        val numbers = laterQuestions.map { if (it.type != "SECTION") ++number else number }
        dialogBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        // The adapter gets numbers as a list parallel to laterQuestions.
        dialogBinding.recyclerView.adapter = LogicJumpQuestionSelectionAdapter(
            this, laterQuestions, selectedIndex, object : IndividualAnalyzeInterface {
                override fun onItemClicked(id: String) {
                    // As for choices, a jump makes the question required.
                    question.targetQuestionId = id
                    question.isLogicEnabled = true
                    question.isRequired = true
                    binding.textviewSelectedQuestion.text = targetTitle(id)
                    dialog.dismiss()
                }
            }, numbers
        )
        dialog.show()
    }

    private fun removeLogic() {
        FirebaseUtils.logEvent(this, "form_logic_jump_removed")
        // Clears both the single target and every choice target whatever the type, and leaves
        // isRequired as a jump set it.
        question.isLogicEnabled = false
        question.targetQuestionId = null
        question.choices.forEach { it.targetQuestionId = null }
        setResult(RESULT_OK)
        finish()
    }

    companion object {
        private val CHOICE_TYPES = setOf(
            "MULTIPLE_CHOICE", "CHECKBOX_CHOICE", "DROPDOWN_CHOICE", "STAR_RATING_SCALE", "SMILEY", "PICTURE_QUESTION"
        )
    }
}
