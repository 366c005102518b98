/*
 * Provides a dialog for grading one quiz answer question by question, showing the submitted
 * response, the correct answer and an editable marks field for the question at the mutable
 * `index`. `setUI` builds every section once, and `changeQuestion` redraws all of them whenever
 * `index` moves. `index` can move through the next/previous buttons, the seek bar, the typed
 * position field, or the public `marksUpdated`. Saving passes the marks, answer id and question id
 * to `MarksUpdateInterface`. `isAnswerVisible` holds the show/hide state of the correct answer and
 * is kept when moving between questions.
 */
package com.torrafen.refactor.views.dialogs.answers

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.SeekBar
import com.squareup.picasso.Picasso
import com.torrafen.R
import com.torrafen.databinding.LayoutInflateTorraFenQuizIndividualAnswerEvaluationBinding
import com.torrafen.refactor.models.dbmodels.Answer
import com.torrafen.refactor.models.dbmodels.QuizQuestions
import com.torrafen.refactor.models.dbmodels.SubAnswers
import com.torrafen.refactor.utils.ExtensionUtils
import com.torrafen.refactor.utils.FirebaseUtils
import com.torrafen.refactor.utils.MinMaxTextFilter
import com.torrafen.refactor.utils.QuizUtils
import com.torrafen.refactor.views.interfaces.MarksUpdateInterface
import java.util.Locale

/**
 * `index` is zero-based into `questions`, while the position field, seek bar and title all show
 * `index + 1`.
 */
class AnswerEvaluationDialog(
    context: Context,
    private val questions: List<QuizQuestions>,
    private val answer: Answer?,
    private var index: Int,
    private val marksUpdateInterface: MarksUpdateInterface,
) : Dialog(context, R.style.FadeAnimationDialogTheme) {

    /**
     * Assigned in `onCreate`, so every UI helper below may only run after the dialog has been
     * created.
     */
    private lateinit var binding: LayoutInflateTorraFenQuizIndividualAnswerEvaluationBinding
    private var isAnswerVisible = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LayoutInflateTorraFenQuizIndividualAnswerEvaluationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Replaces the default window background with a transparent one, so only what the inflated
        // layout draws is visible around the content.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setUI()
    }

    private fun setUI() {
        setBottomButtonUI()
        setQuestionTitle()
        setMarksUI()
        saveCancelUI()
        setAnswerUI()
        setPendingOrEvaluated()
        setValidationNote()
        setCorrectAnswerEvents()
    }

    private fun setBottomButtonUI() {
        val totalQuestions = questions.size
        // The input filter is built with the range 1 to the question count, which matches the
        // one-based position shown in the text field.
        val minMaxTextFilter = MinMaxTextFilter(1, questions.size)
        binding.indexText.filters = arrayOf(minMaxTextFilter)
        binding.txtIndividualEvaluationAnswerCount.text = StringBuilder("/").append(totalQuestions.toString())
        // The text and seek bar progress are set before their listeners are attached, so this
        // first fill triggers no `changeQuestion` call.
        binding.indexText.setText("${(index + 1)}")
        binding.seekbarAnswerView.max = questions.size
        binding.seekbarAnswerView.progress = index + 1
        binding.indexText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // `changeQuestion` sets the tag to "changed" around its own `setText`, so only
                // user edits reach this branch and the redraw cannot call itself again.
                if (binding.indexText.tag == null) { // Check if TextWatcher was triggered by the user and not by binding.indexText.setText()
                    try {
                        // Typing "3" gives `index` 2. Clearing the field makes `toInt` throw,
                        // which the catch below absorbs, so the current question stays as it is.
                        index = s.toString().toInt() - 1
                        changeQuestion()
                    } catch (e: NumberFormatException) {
                        // Don't worry about it. Just don't change the question.
                    }
                }
            }
        })
        binding.buttonIndividualEvaluationAnswerViewNext.setOnClickListener { view ->
            moveToNextResponse()
        }
        binding.buttonIndividualEvaluationAnswerViewPrevious.setOnClickListener { view ->
            moveToPreviousResponse()
        }
        binding.seekbarAnswerView.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // `maxOf` maps progress 0, the seek bar's lowest value, to the first question, so
                // progress 0 and 1 both give `index` 0.
                index = maxOf(progress, 1) - 1
                changeQuestion()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }
        })
        binding.buttonIndividualEvaluationSaveMarks.setOnClickListener { view ->
            FirebaseUtils.logEvent(context, "quiz_individual_evaluation_save_marks")
            // Save marks event
            if (binding.edtIndividualEvaluationCustomMarks.text?.length != 0 && ExtensionUtils.getNonNull(binding.edtIndividualEvaluationCustomMarks.text.toString().toInt()) <= ExtensionUtils.getNonNull(
                    questions[index].marks
                )
            ) {
                val updatedMarks = binding.edtIndividualEvaluationCustomMarks.text.toString().toInt()
                val questionId = questions[index].id
                val answerId = answer?.id
                // `answerId` is null when the dialog was built without an answer.
                marksUpdateInterface.onMarksUpdated(updatedMarks, answerId, questionId)
            } else {
                // Marks should be less than equal to total question marks
                ExtensionUtils.showShortToast(context, context.getString(R.string.enter_valid_mark))
            }
        }
        binding.buttonIndividualEvaluationCancel.setOnClickListener { view ->
            dismiss()
        }
    }

    /**
     * Each section rereads `questions[index]`, so callers only have to update `index` first. The
     * order matters: `setAnswerUI` shows the picture card, and `setCorrectAnswerEvents` then
     * decides its final visibility.
     */
    private fun changeQuestion() {
        setQuestionTitle()
        setMarksUI()
        saveCancelUI()
        setAnswerUI()
        setPendingOrEvaluated()
        setValidationNote()
        setCorrectAnswerEvents()
        // Bottom button section
        binding.indexText.setTag("changed")
        // If the progress value changes, the seek bar listener fires and calls `changeQuestion`
        // once more with the same `index`. The second pass sets an equal progress, so it ends
        // there.
        binding.indexText.setText(StringBuilder("${(index + 1)}"))
        binding.indexText.setTag(null)
        binding.seekbarAnswerView.progress = index + 1
    }

    private fun moveToPreviousResponse() {
        // Does nothing on the first question, so `index` never goes below 0 and no animation
        // plays.
        if (index > 0) {
            index--
            val displayAnim = AnimationUtils.loadAnimation(context, R.anim.swipe_left_to_right)
            binding.linearLayoutIndividualEvaluationContainer.startAnimation(displayAnim)
            changeQuestion()
        }
    }

    private fun moveToNextResponse() {
        // Stops at the last question, so `index` stays within `questions`.
        if (index < questions.size - 1) {
            index++
            val displayAnim = AnimationUtils.loadAnimation(context, R.anim.swipe_right_to_left)
            binding.linearLayoutIndividualEvaluationContainer.startAnimation(displayAnim)
            changeQuestion()
        }
    }

    private fun setValidationNote() {
        // Type names are matched exactly, including case.
        val validationNote: CharSequence = when (questions[index].type) {
            "SHORT_TEXT" -> {
                context.getString(R.string.short_answer_type_validation_note)
            }
            "LONG_TEXT" -> {
                context.getString(R.string.long_answer_type_validation_note)
            }
            "DROPDOWN_CHOICE" -> {
                context.getString(R.string.dropdown_answer_type_validation_note)
            }
            "PICTURE_QUESTION" -> {
                context.getString(R.string.picture_choice_type_validation_note)
            }
            "MULTIPLE_CHOICE" -> {
                context.getString(R.string.choice_type_validation_note)
            }
            "FILE_UPLOAD" -> {
                context.getString(R.string.fileupload_answer_type_validation_note)
            }
            else -> {
                ""
            }
        }
        // For any other type the text view is left as it was, so it keeps the note from the
        // previously shown question.
        if (validationNote.isNotEmpty()) {
            binding.txtAnswerValidationNote.text = validationNote
        }
    }

    private fun setPendingOrEvaluated() {
        // The response is matched to the current question by id, ignoring case. A question with no
        // matching response, or with no answer at all, counts as pending.
        val submittedAnswer = answer?.responses?.firstOrNull {
            it.questionId.equals(questions[index].id, ignoreCase = true)
        }
        // Pending or evaluated
        if (submittedAnswer?.marks != null) {
            displayEvaluatedStatus()
        } else {
            displayPendingStatus()
        }
    }

    private fun setAnswerUI() {
        val questionData = questions[index]
        val submittedAnswer = answer?.responses?.firstOrNull {
            it.questionId.equals(questionData.id, ignoreCase = true)
        }
        // Answer of question
        if ("PICTURE_QUESTION".lowercase(Locale.ROOT) == questionData.type?.lowercase(
                Locale.ROOT
            )) {
            binding.pictureChoiceCardView.visibility = View.VISIBLE
            binding.txtIndividualEvaluationSubmittedAnswer.visibility = View.GONE
            // Picture
            Picasso.get().load(QuizUtils.getAnswer(questions[index], submittedAnswer, context)).fit().centerCrop()
                .placeholder(R.drawable.loading).error(R.drawable.classic)
                .into(binding.imgPictureChoiceAnswer)
        } else {
            // This branch leaves `pictureChoiceCardView` untouched, because
            // `setCorrectAnswerEvents`, which runs later, sets its visibility.
            binding.txtIndividualEvaluationSubmittedAnswer.visibility = View.VISIBLE
            // Simple question
            binding.txtIndividualEvaluationSubmittedAnswer.text = QuizUtils.getAnswer(questions[index],
                submittedAnswer,
                context)
        }
    }

    private fun saveCancelUI() {
        val questionDetail = questions[index]
        // For these three choice types the save button is hidden, the marks field is read-only and
        // the cancel button reads "close". For every other type the marks can be edited and saved.
        if (questionDetail.type.equals("MULTIPLE_CHOICE",
                ignoreCase = true) || questionDetail.type.equals("DROPDOWN_CHOICE",
                ignoreCase = true) || questionDetail.type.equals("PICTURE_QUESTION", ignoreCase = true)
        ) {
            binding.buttonIndividualEvaluationSaveMarks.visibility = View.GONE
            binding.buttonIndividualEvaluationCancel.text = context.getString(R.string.close)
            binding.edtIndividualEvaluationCustomMarks.isEnabled = false
        } else {
            binding.buttonIndividualEvaluationSaveMarks.visibility = View.VISIBLE
            binding.buttonIndividualEvaluationCancel.text = context.getString(R.string.cancel)
            binding.edtIndividualEvaluationCustomMarks.isEnabled = true
        }
    }

    private fun setMarksUI() {
        // Get marks and max marks
        val submittedAnswer: SubAnswers? = answer?.responses?.firstOrNull {
            it.questionId.equals(questions[index].id, ignoreCase = true)
        }
        // Shows the maximum as "/max", for example "/10".
        binding.txtIndividualEvaluationMarks.text =
            StringBuilder("/").append(ExtensionUtils.getNonNull(questions[index].marks).toString()).toString()
        // Prefills any marks already given to this response, or clears the field so a value from
        // the previous question does not carry over.
        binding.edtIndividualEvaluationCustomMarks.setText(
            submittedAnswer?.marks?.toString() ?: "")
    }

    private fun setQuestionTitle() {
        binding.txtIndividualEvaluationQuestionTitle.text =
            StringBuilder().append((index + 1)).append(". ").append(questions[index].title).toString()
    }

    private fun setCorrectAnswerEvents() {
        val questionDetail = questions[index]
        val correctAnswer = QuizUtils.getCorrectAnswer(questionDetail)
        // Unlike the checks below, this comparison is case-sensitive, so the image is loaded only
        // when the type is exactly "PICTURE_QUESTION".
        if (questionDetail.type.equals("PICTURE_QUESTION", ignoreCase = false)) {
            Picasso.get().load(correctAnswer).fit().centerCrop().placeholder(R.drawable.loading)
                .error(R.drawable.classic).into(binding.imgPictureChoiceAnswerCorrectAnswer)
        } else {
            binding.txtIndividualEvaluationCorrectAnswer.text = correctAnswer.orEmpty()
        }
        binding.txtIndividualEvaluationCorrectAnswer.setMovementMethod(ScrollingMovementMethod())
        // File uploads hide every correct-answer view and the toggle button. Picture questions
        // show the image container, and other types show the text view; in both cases the
        // container follows the current `isAnswerVisible`.
        if (questionDetail.type.equals("FILE_UPLOAD", ignoreCase = true)) {
            binding.pictureChoiceCardView.visibility = View.GONE
            binding.buttonIndividualEvaluationShowCorrectAnswer.visibility = View.GONE
            binding.txtIndividualEvaluationCorrectAnswer.visibility = View.GONE
            binding.pictureChoiceCardViewCorrectAnswerContainer.visibility = View.GONE
        } else if (questionDetail.type.equals("PICTURE_QUESTION", ignoreCase = true)) {
            binding.pictureChoiceCardView.visibility = View.VISIBLE
            binding.buttonIndividualEvaluationShowCorrectAnswer.visibility = View.VISIBLE
            binding.pictureChoiceCardViewCorrectAnswerContainer.visibility = if (!isAnswerVisible) View.GONE else View.VISIBLE
            binding.txtIndividualEvaluationCorrectAnswer.visibility = View.GONE
        } else {
            binding.pictureChoiceCardView.visibility = View.GONE
            binding.buttonIndividualEvaluationShowCorrectAnswer.visibility = View.VISIBLE
            binding.txtIndividualEvaluationCorrectAnswer.visibility = if (!isAnswerVisible) View.GONE else View.VISIBLE
            binding.pictureChoiceCardViewCorrectAnswerContainer.visibility = View.GONE
        }
        // The listener is replaced on every redraw, so it always acts on the question shown when
        // it was set.
        binding.buttonIndividualEvaluationShowCorrectAnswer.setOnClickListener { view ->
            correctAnswerEvents(questionDetail)
        }
    }

    private fun correctAnswerEvents(
        questionDetail: QuizQuestions,
    ) {
        // The button icon, label and animation follow the state before the toggle, and the flag is
        // flipped only after the animation starts.
        if (this.isAnswerVisible) {
            FirebaseUtils.logEvent(context, "quiz_hide_answer")
            binding.imgIndividualEvaluationAnswerShowHideIcon.setImageResource(R.drawable.ic_arrow_drop_down)
            binding.txtIndividualEvaluationShowCorrectAnswer.text = context.getString(R.string.show_answer)
            // Hide answer
            if (questionDetail.type.equals("PICTURE_QUESTION", ignoreCase = true)) {
                animateShowHideCorrectAnswerEvent(binding.pictureChoiceCardViewCorrectAnswerContainer, false)
            } else {
                animateShowHideCorrectAnswerEvent(binding.txtIndividualEvaluationCorrectAnswer, false)
            }
        } else {
            FirebaseUtils.logEvent(context, "quiz_show_answer")
            binding.imgIndividualEvaluationAnswerShowHideIcon.setImageResource(R.drawable.ic_arrow_drop_down_expend_less)
            binding.txtIndividualEvaluationShowCorrectAnswer.text = context.getString(R.string.hide_answer)
            // Show Answer
            if (questionDetail.type.equals("PICTURE_QUESTION", ignoreCase = true)) {
                animateShowHideCorrectAnswerEvent(binding.pictureChoiceCardViewCorrectAnswerContainer, true)
            } else {
                animateShowHideCorrectAnswerEvent(binding.txtIndividualEvaluationCorrectAnswer, true)
            }
        }
        this.isAnswerVisible = !this.isAnswerVisible
    }

    /**
     * Called from outside the dialog. It searches forward only, from the question after the
     * current one to the end, for a response that exists and has null marks. Questions with no
     * matching response are skipped.
     */
    fun marksUpdated() {
        // Next response after the current one that has not been marked yet
        val nextEvaluationQuestionIndex = (index + 1 until questions.size).firstOrNull { i ->
            answer?.responses?.firstOrNull {
                it.questionId.equals(questions[i].id, ignoreCase = true)
            }?.let { it.marks == null } == true
        }
        // For example, with 5 questions and `index` 1, if response 2 has marks and response 3 has
        // none, `index` becomes 3. If no later response lacks marks, the dialog closes.
        val calculatedIndex = nextEvaluationQuestionIndex
        if (calculatedIndex == null || calculatedIndex == -1) {
            dismiss()
            return
        }
        index = calculatedIndex
        changeQuestion()
    }

    private fun displayPendingStatus() {
        binding.imgAnswerEvaluatedStatusIcon.setImageResource(R.drawable.ic_status_pending)
        binding.txtAnswerEvaluatedStatus.text = context.getString(R.string.pending)
    }

    private fun displayEvaluatedStatus() {
        binding.imgAnswerEvaluatedStatusIcon.setImageResource(R.drawable.ic_status_evaluated)
        binding.txtAnswerEvaluatedStatus.text = context.getString(R.string.evaluated)
    }

    /**
     * Shows by setting the view visible at alpha 0 and fading it in over 300 ms. Hides by fading
     * out over 100 ms and setting it GONE when that animation ends.
     */
    private fun animateShowHideCorrectAnswerEvent(view: View, isShow: Boolean) {
        if (isShow) {
            view.visibility = View.VISIBLE
            view.alpha = 0.0f
            view.animate()
                .alpha(1f)
                .setDuration(300)
                .setListener(null)
        } else {
            view.animate()
                .translationY(0f)
                .alpha(0.0f)
                .setDuration(100)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        // Setting GONE only after the fade ends lets the fade-out play before the
                        // view's space collapses.
                        view.visibility = View.GONE
                    }
                })
        }
    }
}
