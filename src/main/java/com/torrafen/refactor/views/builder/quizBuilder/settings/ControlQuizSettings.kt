/*
 * Lets a user edit a quiz's settings while building it: response collection, question display,
 * scheduled opening and closing, result visibility, time limit and the respondent info fields.
 * onCreateView fetches the quiz from the activity-scoped QuizBuilderViewModel and calls initUI,
 * which runs one set-up method per settings group. Each set-up method first copies the stored
 * value into its widget and then attaches a listener, so restoring saved state never fires a
 * listener. Listeners write straight into the quiz's setting and quizData objects and log an
 * analytics event named after the toggle and its new value.
 */
package com.torrafen.refactor.views.builder.quizBuilder.settings

import android.app.AlertDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import app.listeners.TextUtils2
import com.torrafen.R
import com.torrafen.databinding.FragmentControlQuizSettingsBinding
import com.torrafen.databinding.LayoutInflateTorrafenQuizTimePickerBinding
import com.torrafen.refactor.models.dbmodels.Duration
import com.torrafen.refactor.models.dbmodels.Quiz
import com.torrafen.refactor.utils.CommonUtils
import com.torrafen.refactor.utils.FirebaseUtils
import com.torrafen.refactor.views.builder.quizBuilder.QuizBuilderViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Locale
import org.json.JSONException

/**
 * Fragment holding the settings screen; its state lives in the Quiz object it gets from the view
 * model, not in the fragment.
 */
@AndroidEntryPoint
class ControlQuizSettings : Hilt_ControlQuizSettings() {
    /**
     * Holds the inflated layout from onCreateView until onDestroyView clears it.
     */
    private var _binding: FragmentControlQuizSettingsBinding? = null
    /**
     * Scoped to the host activity, so other fragments of the same activity get this same view
     * model instance.
     */
    private val quizBuilderViewModel: QuizBuilderViewModel by activityViewModels()
    /**
     * Set in onCreateView before initUI runs; every set-up method and listener reads and changes
     * this object.
     */
    private lateinit var quiz: Quiz
    /**
     * Throws if read before onCreateView or after onDestroyView, so it is only for use while the
     * view exists.
     */
    private val binding: FragmentControlQuizSettingsBinding get() = _binding!!

    /*
    * Main Init Function
    * */
    private fun initUI() {
        // Sections are collapsed or expanded before the fields are filled, so edit mode opens with
        // collapsed sections.
        expandUI()
        // When response editing is on, the collect-email checkbox is greyed out, but
        // collectEmailAddress still shows its stored value.
        if (quiz.setting?.allowResponseEdit == true) {
            binding.checkboxCollectEmailQuiz.isEnabled = false
        }
        /*
        * It shows content of fields on opening again
        * */
        collectEmailAddress()
        allowMultipleResponse()

        shuffleQuestions()
        showQuestionNumber()
        showQuestionMarks()

        autoOpenAndClose()
        quizResult()

        showCorrectAnswer()
        quizDuration()

        userInfo()
    }

    /**
     * Fills the three respondent info fields and keeps them in sync. Field 1 is always on; fields
     * 2 and 3 each sit behind a checkbox, and a null value means the field is off.
     */
    private fun userInfo() {
        // Field 1 must never be empty, so a missing label becomes the name string before it is
        // shown.
        if (quiz.quizData?.userInfo?.userInfo1.isNullOrEmpty()) {
            quiz.quizData?.userInfo?.userInfo1 = getString(R.string.name)
        }
        // The text is set before the watcher below is added, so restoring it does not write back
        // into the quiz.
        binding.edtTorrafenUserInfo1.setText(quiz.quizData?.userInfo?.userInfo1)

        binding.edtTorrafenUserInfo1.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // Clearing the box stores the name string again instead of an empty value, which keeps
            // field 1 filled.
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) {
                    quiz.quizData?.userInfo?.userInfo1 = getString(R.string.name)
                } else {
                    quiz.quizData?.userInfo?.userInfo1 = s.toString()
                }


            }

        })

        // A stored, non-empty value means field 2 was on; the checkbox state, edit box state and
        // text all follow from it.
        if (!quiz.quizData?.userInfo?.userInfo2.isNullOrEmpty()) {
            binding.checkboxTorrafenUserInfo2.isChecked = true
            binding.edtTorrafenUserInfo2.isEnabled = true
            binding.edtTorrafenUserInfo2.setText(quiz.quizData?.userInfo?.userInfo2)
        } else {
            binding.checkboxTorrafenUserInfo2.isChecked = false
            binding.edtTorrafenUserInfo2.isEnabled = false
        }

        // Checking fills the box with the stored value, or the email string if there is none;
        // setText then fires the field 2 watcher, which writes the same text back.
        binding.checkboxTorrafenUserInfo2.setOnCheckedChangeListener { _, isChecked ->
            binding.edtTorrafenUserInfo2.isEnabled = isChecked

            if (isChecked) {
                if (quiz.quizData?.userInfo?.userInfo2.isNullOrEmpty()) {
                    quiz.quizData?.userInfo?.userInfo2 = getString(R.string.email)
                }
                binding.edtTorrafenUserInfo2.setText(quiz.quizData?.userInfo?.userInfo2)
            } else {
                // Null marks field 2 as off; the box keeps its old text, but the stored value is
                // what counts.
                quiz.quizData?.userInfo?.userInfo2 = null
            }
        }

        binding.edtTorrafenUserInfo2.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // An emptied box stores the email string, so a checked field 2 never holds an
                // empty value.
                if (s.isNullOrEmpty()) {
                    quiz.quizData?.userInfo?.userInfo2 = getString(R.string.email)
                } else {
                    quiz.quizData?.userInfo?.userInfo2 = s.toString()
                }


            }

        })

        // Same pattern as field 2, using the number string as the default label.
        if (!quiz.quizData?.userInfo?.userInfo3.isNullOrEmpty()) {
            binding.checkboxTorrafenUserInfo3.isChecked = true
            binding.edtTorrafenUserInfo3.isEnabled = true
            binding.edtTorrafenUserInfo3.setText(quiz.quizData?.userInfo?.userInfo3)
        } else {
            binding.checkboxTorrafenUserInfo3.isChecked = false
            binding.edtTorrafenUserInfo3.isEnabled = false
        }

        // Mirrors the field 2 checkbox: checking fills in the stored value or the number string,
        // and unchecking stores null.
        binding.checkboxTorrafenUserInfo3.setOnCheckedChangeListener { _, isChecked ->
            binding.edtTorrafenUserInfo3.isEnabled = isChecked
            if (isChecked) {
                if (quiz.quizData?.userInfo?.userInfo3.isNullOrEmpty()) {
                    quiz.quizData?.userInfo?.userInfo3 = getString(R.string.number)
                }
                binding.edtTorrafenUserInfo3.setText(quiz.quizData?.userInfo?.userInfo3)
            } else {
                quiz.quizData?.userInfo?.userInfo3 = null
            }

        }

        binding.edtTorrafenUserInfo3.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // An emptied box stores the number string, so a checked field 3 never holds an
                // empty value.
                if (s.isNullOrEmpty()) {
                    quiz.quizData?.userInfo?.userInfo3 = getString(R.string.number)
                } else {
                    quiz.quizData?.userInfo?.userInfo3 = s.toString()
                }


            }

        })
    }

    /**
     * Shows the saved time limit and handles toggling it. Turning it on always opens the picker
     * dialog, where the hours and minutes are actually stored.
     */
    private fun quizDuration() {
        // The checkbox is only ticked when the duration is enabled; otherwise it keeps its layout
        // default.
        if (quiz.quizData?.duration?.isEnabled == true) {
            binding.checkboxTorrafenQuizDuration.isChecked = true
            quiz.quizData?.duration?.let {
                val hours = it.hours?.toInt()
                val minutes = it.minutes?.toInt()
                // The text is shown only when both parts exist, so an enabled duration with a null
                // part shows the checkbox ticked but no text.
                if (hours != null && minutes != null) {
                    setDurationText(hours, minutes)
                }
            }
        }

        // Logs for example "sh_quiz_builder_duration_true" when the box is ticked.
        binding.checkboxTorrafenQuizDuration.setOnCheckedChangeListener { _, isChecked ->
            FirebaseUtils.catchEvents(context, "sh_quiz_builder_duration_${isChecked}")

            // Has no effect while quizData or duration is null; in that case the OK button in the
            // dialog creates the Duration.
            quiz.quizData?.duration?.isEnabled = isChecked
            binding.txtSettingQuizSelectedDuration.visibility =
                if (isChecked) View.VISIBLE else View.GONE

            // Unchecking only disables and hides the limit; the stored hours and minutes stay in
            // place.
            if (isChecked) {
                showDurationSelectionDialog()
            }

        }
    }

    /**
     * Builds a modal hours and minutes picker. OK stores a non-zero duration and closes the
     * dialog; Cancel unticks the duration checkbox.
     */
    private fun showDurationSelectionDialog() {
        val builder = AlertDialog.Builder(requireContext())
        val inflateTorrafenQuizTimePickerBinding =
            LayoutInflateTorrafenQuizTimePickerBinding.inflate(layoutInflater)
        builder.setView(inflateTorrafenQuizTimePickerBinding.root)
        val alertDialog = builder.create()
        // Both flags are off, so the dialog can only close through its OK or Cancel buttons.
        alertDialog.setCancelable(false)
        alertDialog.setCanceledOnTouchOutside(false)
        inflateTorrafenQuizTimePickerBinding.timepickerQuizDuration.setIs24HourView(true)
        // Starts at 0:30 in 24-hour mode, so the hour field reads as a count of hours. A saved,
        // enabled duration replaces this default below.
        inflateTorrafenQuizTimePickerBinding.timepickerQuizDuration.hour = 0
        inflateTorrafenQuizTimePickerBinding.timepickerQuizDuration.minute = 30
        if (quiz.quizData?.duration?.isEnabled == true) {
            quiz.quizData?.duration?.let {
                if (it.hours != null) {
                    inflateTorrafenQuizTimePickerBinding.timepickerQuizDuration.hour =
                        it.hours!!.toInt()
                }
                if (it.minutes != null) {
                    inflateTorrafenQuizTimePickerBinding.timepickerQuizDuration.minute =
                        it.minutes!!.toInt()
                }
            }
        }
        // Runs when the OK button is pressed.
        inflateTorrafenQuizTimePickerBinding.buttonQuizTimePickerOk.setOnClickListener {
            // clearFocus makes the picker commit a value the user is still typing, so hour and
            // minute read below are current.
            inflateTorrafenQuizTimePickerBinding.timepickerQuizDuration.clearFocus()
            // The text is updated before the zero check, so choosing 0:00 hides the text through
            // setDurationText's last branch.
            setDurationText(
                inflateTorrafenQuizTimePickerBinding.timepickerQuizDuration.hour,
                inflateTorrafenQuizTimePickerBinding.timepickerQuizDuration.minute
            )
            // A 0:00 choice stores nothing and returns before dismiss, so the dialog stays open
            // until a non-zero time or Cancel.
            if (inflateTorrafenQuizTimePickerBinding.timepickerQuizDuration.hour == 0 && inflateTorrafenQuizTimePickerBinding.timepickerQuizDuration.minute == 0) {
                return@setOnClickListener
            }
            // Both branches store the picked hours and minutes and enable the duration; the first
            // also creates the Duration when none exists yet.
            try {
                if (quiz.quizData?.duration == null) {
                    quiz.quizData?.duration = Duration()
                    quiz.quizData?.duration?.hours =
                        inflateTorrafenQuizTimePickerBinding.timepickerQuizDuration.hour
                    quiz.quizData?.duration?.minutes =
                        inflateTorrafenQuizTimePickerBinding.timepickerQuizDuration.minute
                    quiz.quizData?.duration?.isEnabled = true
                } else {
                    quiz.quizData?.duration?.hours =
                        inflateTorrafenQuizTimePickerBinding.timepickerQuizDuration.hour
                    quiz.quizData?.duration?.minutes =
                        inflateTorrafenQuizTimePickerBinding.timepickerQuizDuration.minute
                    quiz.quizData?.duration?.isEnabled = true
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            alertDialog.dismiss()
        }
        // Runs when the Cancel button is pressed.
        inflateTorrafenQuizTimePickerBinding.buttonQuizTimePickerCancel.setOnClickListener {
            alertDialog.dismiss()
            alertDialog.setCancelable(false)
            // The box was ticked, so this change fires the checkbox listener with false, which
            // disables the duration, hides the text and logs the event.
            binding.checkboxTorrafenQuizDuration.isChecked = false
        }
        alertDialog.show()
    }

    /**
     * Writes the time-limit label as the time text, " : ", then hours and/or minutes with singular
     * or plural words. For example 1, 30 gives "1 hour 30 minutes", 0, 1 gives "1 minute" and 2, 0
     * gives "2 hours", using the app's string resources.
     */
    private fun setDurationText(hours: Int, minutes: Int) {
        binding.txtSettingQuizSelectedDuration.visibility = View.VISIBLE
        binding.txtSettingQuizSelectedDuration.text = getString(R.string.time_text)
        binding.txtSettingQuizSelectedDuration.append(" : ")
        // The singular word is used only for exactly 1; 0 and values above 1 take the plural.
        var minute = getString(R.string.minutes)
        if (minutes == 1) {
            minute = getString(R.string.minute)
        }
        var hour = getString(R.string.hours)
        if (hours == 1) {
            hour = getString(R.string.hour)
        }
        // With zero hours only minutes are shown. With hours the minutes are added only when above
        // 0.
        if (hours == 0 && minutes > 0) {
            binding.txtSettingQuizSelectedDuration.append("$minutes $minute")
        } else if (hours > 0) {
            binding.txtSettingQuizSelectedDuration.append("$hours $hour" + (if (minutes > 0) " $minutes $minute" else ""))
        } else {
            // 0 hours and 0 minutes (or negative input) leave nothing to show, so the label is
            // hidden.
            binding.txtSettingQuizSelectedDuration.visibility = View.GONE
        }
    }


    /**
     * Sets up the four collapsible sections: question, responses, results and schedule. In edit
     * mode each starts collapsed with its arrow at 0 degrees and its short description shown.
     */
    private fun expandUI() {
        // Outside edit mode the sections keep the visibility given in the layout.
        if (quizBuilderViewModel.isEdit) {
            /*
            * UI For Edit mode
            * */
            TextUtils2.rotateView(binding.imageViewQuestion, 0f)
            TextUtils2.rotateView(binding.imageViewResponses, 0f)
            TextUtils2.rotateView(binding.scheduleTimerArrowButtonQuiz, 0f)
            TextUtils2.rotateView(binding.imageViewResult, 0f)

            binding.rootQuestion.visibility = View.GONE

            binding.rootGeneral.visibility = View.GONE

            binding.rootResult.visibility = View.GONE

            binding.childRootScheduleQuiz.visibility = View.GONE

            binding.textViewQuesDesc.visibility = View.VISIBLE
            binding.textviewGeneralDesc.visibility = View.VISIBLE
            binding.scheduleTimerTitleDescriptionQuiz.visibility = View.VISIBLE
        }

        // Each header toggles on the body's current visibility. Expanding turns the arrow to 180
        // degrees and collapses the description, and collapsing does the reverse, so body and
        // description are never both expanded by a click.
        binding.constraintLayoutQuestion.setOnClickListener {
            if (binding.rootQuestion.visibility == View.VISIBLE) {
                CommonUtils.collapse(binding.rootQuestion)
                TextUtils2.rotateView(binding.imageViewQuestion, 0f)
                CommonUtils.expand(binding.textViewQuesDesc)
            } else {
                CommonUtils.expand(binding.rootQuestion)
                TextUtils2.rotateView(binding.imageViewQuestion, 180f)
                CommonUtils.collapse(binding.textViewQuesDesc)
            }
        }

        binding.constraintLayoutResponses.setOnClickListener {
            if (binding.rootGeneral.visibility == View.VISIBLE) {
                CommonUtils.collapse(binding.rootGeneral)
                TextUtils2.rotateView(binding.imageViewResponses, 0f)
                CommonUtils.expand(binding.textviewGeneralDesc)
            } else {
                CommonUtils.expand(binding.rootGeneral)
                CommonUtils.collapse(binding.textviewGeneralDesc)
                TextUtils2.rotateView(binding.imageViewResponses, 180f)
            }
        }

        binding.constraintLayoutResults.setOnClickListener {
            if (binding.rootResult.visibility == View.VISIBLE) {
                CommonUtils.collapse(binding.rootResult)
                TextUtils2.rotateView(binding.imageViewResult, 0f)
                CommonUtils.expand(binding.textViewResultDesc)
            } else {
                CommonUtils.expand(binding.rootResult)
                CommonUtils.collapse(binding.textViewResultDesc)
                TextUtils2.rotateView(binding.imageViewResult, 180f)
            }
        }
        // The schedule header follows the same toggle pattern for the opening and closing options.
        binding.scheduleTimerRootQuiz.setOnClickListener {
            if (binding.childRootScheduleQuiz.visibility == View.VISIBLE) {
                CommonUtils.collapse(binding.childRootScheduleQuiz)
                TextUtils2.rotateView(binding.scheduleTimerArrowButtonQuiz, 0f)
                CommonUtils.expand(binding.scheduleTimerTitleDescriptionQuiz)
            } else {
                CommonUtils.expand(binding.childRootScheduleQuiz)
                CommonUtils.collapse(binding.scheduleTimerTitleDescriptionQuiz)
                TextUtils2.rotateView(binding.scheduleTimerArrowButtonQuiz, 180f)
            }
        }
    }

    /**
     * Same pattern as the other simple toggles: show the stored flag, where null counts as off,
     * then write every change back and log it.
     */
    private fun showQuestionMarks() {
        binding.checkboxTorrafenQuestionMark.isChecked =
            quiz.setting?.showQuestionMarks == true
        binding.checkboxTorrafenQuestionMark.setOnCheckedChangeListener { _, isChecked ->
            FirebaseUtils.catchEvents(
                context,
                "sh_quiz_builder_show_question_marks_${isChecked}"
            )

            quiz.setting?.showQuestionMarks = isChecked
        }
    }

    private fun showQuestionNumber() {
        binding.checkboxTorrafenNumberQuestion.isChecked =
            quiz.setting?.showQuestionNumber == true
        binding.checkboxTorrafenNumberQuestion.setOnCheckedChangeListener { _, isChecked ->
            FirebaseUtils.catchEvents(
                context,
                "sh_quiz_builder_show_question_number_${isChecked}"
            )

            quiz.setting?.showQuestionNumber = isChecked
        }
    }

    private fun shuffleQuestions() {
        binding.checkboxTorrafenShuffleQuestion.isChecked =
            quiz.setting?.isShuffled == true
        binding.checkboxTorrafenShuffleQuestion.setOnCheckedChangeListener { _, isChecked ->
            FirebaseUtils.catchEvents(
                context,
                "sh_quiz_builder_shuffle_question_${isChecked}"
            )

            quiz.setting?.isShuffled = isChecked
        }
    }

    /**
     * The correct-answer card is only visible while the result summary is allowed; quizResult
     * changes this visibility when that flag is toggled.
     */
    private fun showCorrectAnswer() {
        binding.showCorrectAnsCard.visibility =
            if (quiz.setting?.allowSummaryView == true) View.VISIBLE else View.GONE
        binding.checkboxTorrafenShowCorrectAnswer.isChecked =
            quiz.setting?.isShowCorrectAnswer == true
        binding.checkboxTorrafenShowCorrectAnswer.setOnCheckedChangeListener { _, isChecked ->
            FirebaseUtils.catchEvents(
                context,
                "sh_quiz_builder_show_correct_answer_${isChecked}"
            )

            quiz.setting?.isShowCorrectAnswer = isChecked
        }
    }

    /**
     * The summary checkbox also controls the correct-answer card. Hiding the card leaves
     * isShowCorrectAnswer unchanged.
     */
    private fun quizResult() {
        binding.checkboxTorrafenViewSummary.isChecked = quiz.setting?.allowSummaryView == true
        binding.checkboxTorrafenViewSummary.setOnCheckedChangeListener { _, isChecked ->
            FirebaseUtils.catchEvents(
                context,
                "sh_quiz_builder_show_result_${isChecked}"
            )

            quiz.setting?.allowSummaryView = isChecked
            if (isChecked) {
                binding.showCorrectAnsCard.visibility = View.VISIBLE
            } else {
                binding.showCorrectAnsCard.visibility = View.GONE
            }
        }
    }

    /**
     * Handles scheduled opening and closing. Times are stored as millisecond timestamps in decimal
     * strings and turned back into numbers with toLong for every comparison.
     */
    private fun autoOpenAndClose() {
        // The checkbox is ticked before its listener is attached, so openingDateAndTime is called
        // directly here to show the date row.
        if (quiz.setting?.formOpeningTime != null) {
            binding.checkboxOpeningScheduleQuiz.isChecked = true
            // formOpeningTime is already set here, so this call keeps it and only shows the row
            // and its text.
            openingDateAndTime(binding.checkboxOpeningScheduleQuiz.isChecked)
            val pairDateTime = CommonUtils.dateAndTimeFromMilliseconds(
                quiz.setting?.formOpeningTime?.toLong() ?: 0
            )
            binding.scheduleQuizOpenDateView.text =
                pairDateTime.first
            binding.scheduleQuizOpenTimeView.text =
                pairDateTime.second
        }
        if (quiz.setting?.formClosingTime != null) {
            binding.checkboxClosingScheduleQuiz.isChecked = true
            closingDateAndTime(binding.checkboxClosingScheduleQuiz.isChecked)
            val pairDateTime = CommonUtils.dateAndTimeFromMilliseconds(
                quiz.setting?.formClosingTime?.toLong() ?: 0
            )
            binding.scheduleQuizClosingDateText.text = pairDateTime.first
            binding.scheduleQuizClosingTimeView.text = pairDateTime.second
        }

        // Turning a schedule on fills in a default time; turning it off clears it (see
        // openingDateAndTime and closingDateAndTime).
        binding.checkboxOpeningScheduleQuiz.setOnCheckedChangeListener { _, isChecked ->
            FirebaseUtils.catchEvents(
                context,
                "sh_quiz_builder_schedule_open_${isChecked}"
            )

            openingDateAndTime(isChecked)
        }
        binding.checkboxClosingScheduleQuiz.setOnCheckedChangeListener { _, isChecked ->
            FirebaseUtils.catchEvents(
                context,
                "sh_quiz_builder_schedule_close_${isChecked}"
            )

            closingDateAndTime(isChecked)
        }

        // The date picker opens with null as its starting value. The picked millis are rejected if
        // they are not before an existing closing time.
        binding.scheduleQuizOpenDatePicker.setOnClickListener {
            CommonUtils.autoOpenAndClosingDatePicker(
                context,
                null
            ) { millis ->
                if (quiz.setting?.formClosingTime != null) {
                    if (quiz.setting?.formClosingTime!!.toLong() <= millis) {
                        Toast.makeText(
                            context,
                            R.string.selected_time_cannot_be_greater_than_closing_time,
                            Toast.LENGTH_SHORT
                        ).show()
                        return@autoOpenAndClosingDatePicker
                    }
                }

                // The label shows the picked date, but the stored value comes from
                // changeDateInTimeStamp applied to the current opening timestamp and the picked
                // millis.
                val dateString =
                    SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(millis)
                quiz.setting?.formOpeningTime =
                    CommonUtils.changeDateInTimeStamp(quiz.setting?.formOpeningTime?.toLong(), millis)
                        .toString()
                binding.scheduleQuizOpenDateView.text = dateString
            }
        }

        // The time picker starts from the stored opening time. A choice is kept only if it is
        // before the closing time and not in the past.
        binding.scheduleQuizOpenTimePicker.setOnClickListener {
            val openingTime = quiz.setting?.formOpeningTime?.toLong()
            CommonUtils.autoOpenAndClosingTimePicker(
                context,
                openingTime
            ) { millis ->

                if (quiz.setting?.formClosingTime != null) {
                    // An equal value is rejected too, so opening must be strictly earlier than
                    // closing.
                    if (quiz.setting?.formClosingTime!!.toLong() <= millis) {
                        Toast.makeText(
                            requireContext(),
                            R.string.selected_time_cannot_be_greater_than_closing_time,
                            Toast.LENGTH_SHORT
                        ).show()
                        return@autoOpenAndClosingTimePicker
                    }
                }

                // Compared with the clock at the moment of choosing, so a time earlier in the
                // current minute is rejected.
                if (millis >= System.currentTimeMillis()) {
                    val dateString = SimpleDateFormat("HH:mm", Locale.getDefault()).format(millis)
                    quiz.setting?.formOpeningTime =
                        CommonUtils.changeTimeInTimeStamp(quiz.setting?.formOpeningTime?.toLong(), millis)
                            .toString()
                    binding.scheduleQuizOpenTimeView.text = dateString
                } else {
                    Toast.makeText(
                        requireContext(),
                        R.string.selected_time_cannot_be_in_the_past,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }

        // openingTime and closingTime are read when the picker is opened; an opening time changed
        // while the picker is open is not seen by the checks.
        binding.scheduleQuizClosingDatePicker.setOnClickListener {
            val openingTime = quiz.setting?.formOpeningTime?.toLong()
            val closingTime = quiz.setting?.formClosingTime?.toLong()
            CommonUtils.autoOpenAndClosingDatePicker(
                context,
                closingTime
            ) { millis ->

                val datChangedTime =
                    CommonUtils.changeDateInTimeStamp(quiz.setting?.formClosingTime?.toLong(), millis)

                // The result must be more than one minute ahead: with the clock at 1,000,000 ms,
                // any value up to 1,060,000 is rejected.
                if (datChangedTime <= System.currentTimeMillis() + 60 * 1000) {
                    Toast.makeText(
                        context,
                        context?.getString(R.string.selected_time_passed),
                        Toast.LENGTH_LONG
                    ).apply {
                        show()
                    }
                    return@autoOpenAndClosingDatePicker
                }

                // Closing must be strictly after opening; an equal timestamp is rejected.
                if (openingTime != null) {
                    if (datChangedTime <= openingTime) {
                        Toast.makeText(
                            requireContext(),
                            R.string.selected_date_cannot_before_the_opening_date,
                            Toast.LENGTH_SHORT
                        ).show()
                        return@autoOpenAndClosingDatePicker
                    }
                }
                val dateString =
                    SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(millis)
                // The stored value is recomputed with the same call and inputs as datChangedTime
                // above.
                quiz.setting?.formClosingTime =
                    CommonUtils.changeDateInTimeStamp(quiz.setting?.formClosingTime?.toLong(), millis)
                        .toString()
                binding.scheduleQuizClosingDateText.text = dateString
            }
        }

        // Checks the closing time candidate against the opening time if one exists, and otherwise
        // against the current clock.
        binding.scheduleQuizClosingTimePicker.setOnClickListener {
            val openingTime = quiz.setting?.formOpeningTime?.toLong()
            val closingTime = quiz.setting?.formClosingTime?.toLong()
            val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
            CommonUtils.autoOpenAndClosingTimePicker(
                context,
                closingTime
            ) { millis ->

                val timeChanged =
                    CommonUtils.changeTimeInTimeStamp(quiz.setting?.formClosingTime?.toLong(), millis)

                // With an opening time set, only the combined timestamp is checked and no
                // present-time check is made.
                if (openingTime != null) {
                    if (timeChanged <= openingTime) {
                        Toast.makeText(
                            context,
                            context?.getString(
                                R.string.selected_lesser_than_openTime
                            ),
                            Toast.LENGTH_LONG
                        )
                            .show()
                        return@autoOpenAndClosingTimePicker
                    }
                } else {
                    // Without an opening time, the raw picked millis are compared with now, not
                    // the combined timestamp.
                    if (millis <= System.currentTimeMillis()) {
                        Toast.makeText(
                            context,
                            context?.getString(
                                R.string.selected_time_passed
                            ),
                            Toast.LENGTH_LONG
                        )
                            .show()
                        return@autoOpenAndClosingTimePicker
                    }
                }

                val timeString = timeFormat.format(millis)
                // Stores the same timeChanged value that passed the checks above.
                quiz.setting?.formClosingTime =
                    timeChanged.toString()
                binding.scheduleQuizClosingTimeView.text = timeString
            }
        }
    }

    /**
     * Keeps formClosingTime and its row in step with the checkbox: on keeps an existing time or
     * sets a default derived from the opening time, off clears it.
     */
    private fun closingDateAndTime(isChecked: Boolean) {
        if (isChecked) {
            // An existing closing time is kept, so ticking on startup does not replace the saved
            // value.
            if (quiz.setting?.formClosingTime == null) {
                quiz.setting?.formClosingTime = CommonUtils.closingTime(quiz.setting?.formOpeningTime)
            }
        } else {
            // Null is what marks the closing schedule as off in the stored settings.
            quiz.setting?.formClosingTime = null
        }
        // When the time is cleared the old date and time text stays in the views, but their row is
        // hidden below.
        if (quiz.setting?.formClosingTime != null) {
            val dateAndTime =
                CommonUtils.dateAndTimeFromMilliseconds(quiz.setting?.formClosingTime?.toLong() ?: 0)

            binding.scheduleQuizClosingDateText.text = dateAndTime.first

            binding.scheduleQuizClosingTimeView.text = dateAndTime.second
        }
        // Visibility follows the checkbox state, not whether a time is stored.
        binding.scheduleQuizClosingDateRoot.visibility =
            if (isChecked) View.VISIBLE else View.GONE
    }

    /**
     * Counterpart of closingDateAndTime for the opening time, with the current time at zero
     * seconds as the default when ticked.
     */
    private fun openingDateAndTime(isChecked: Boolean) {
        if (isChecked) {
            if (quiz.setting?.formOpeningTime == null) {
                // Only filled when empty, so reopening with a saved opening time keeps it.
                quiz.setting?.formOpeningTime = CommonUtils.currentTimeWithZeroSeconds
            }
        } else {
            // Unticking drops the opening time, which also removes the opening limit checked by
            // the closing pickers.
            quiz.setting?.formOpeningTime = null
        }

        if (quiz.setting?.formOpeningTime != null) {
            val dateAndTime =
                CommonUtils.dateAndTimeFromMilliseconds(quiz.setting?.formOpeningTime?.toLong() ?: 0)
            binding.scheduleQuizOpenDateView.text = dateAndTime.first
            binding.scheduleQuizOpenTimeView.text = dateAndTime.second
        }
        binding.scheduleQuizOpenDatePickerRoot.visibility =
            if (isChecked) View.VISIBLE else View.GONE
    }

    /**
     * Shows whether more than one submission is allowed and writes each change back.
     */
    private fun allowMultipleResponse() {
        binding.checkboxTorrafenLimitResponse.isChecked =
            quiz.setting?.allowMultipleSubmit == true
        binding.checkboxTorrafenLimitResponse.setOnCheckedChangeListener { _, isChecked ->
            FirebaseUtils.catchEvents(
                context,
                "sh_quiz_builder_multiple_response_${isChecked}"
            )

            quiz.setting?.allowMultipleSubmit = isChecked
        }
    }

    /**
     * Ticking does not set isEmail directly; the result of the alert decides it, and unticking
     * always stores false.
     */
    private fun collectEmailAddress() {
        binding.checkboxCollectEmailQuiz.isChecked = quiz.setting?.isEmail == true
        binding.checkboxCollectEmailQuiz.setOnCheckedChangeListener { _, isChecked ->
            FirebaseUtils.catchEvents(
                context,
                "sh_quiz_builder_collect_email_${isChecked}"
            )

            if (!isChecked) {
                quiz.setting?.isEmail = false
            } else {
                // If the fragment has no context the alert is skipped, leaving the box ticked and
                // isEmail unchanged.
                context?.let {
                    // When the alert returns false, unticking the box fires this listener again
                    // with false, which stores false; a true result does not change the box, so
                    // nothing fires again.
                    CommonUtils.collectEmailAlert(it, false) { email ->
                        binding.checkboxCollectEmailQuiz.isChecked = email
                        quiz.setting?.isEmail = email
                    }
                }
            }

        }
    }

    /**
     * Inflates the layout, loads the quiz, then runs initUI; this order is required because initUI
     * uses both binding and quiz.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentControlQuizSettingsBinding.inflate(inflater, container, false)

        // Edits on this screen go into the Quiz object returned here, not into a copy kept by the
        // fragment.
        quiz = quizBuilderViewModel.currentQuiz()

        initUI()

        return binding.root
    }

    /**
     * Releasing the binding drops references to the view tree after it is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Any later read of binding throws until onCreateView runs again and creates a new one.
        _binding = null
    }
}
