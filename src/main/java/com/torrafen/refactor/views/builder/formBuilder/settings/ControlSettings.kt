/*
 * Binds every control to the Setting and UserInfoForms of the form that FormBuilderViewModel
 * holds. Each control gets its stored value first and its listener after, so opening the screen
 * stores nothing. Email and response edit depend on each other: turning edit on forces email on
 * and locks that box. Schedule pickers check each new time against the other bound and the clock
 * before storing it as a string of milliseconds.
 */
package com.torrafen.refactor.views.builder.formBuilder.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.activityViewModels
import app.listeners.TextUtils2
import com.torrafen.R
import com.torrafen.databinding.FragmentControlSettingsBinding
import com.torrafen.refactor.models.dbmodels.Form
import com.torrafen.refactor.models.dbmodels.Setting
import com.torrafen.refactor.models.dbmodels.UserInfoForms
import com.torrafen.refactor.utils.CommonUtils
import com.torrafen.refactor.utils.FirebaseUtils
import com.torrafen.refactor.utils.SubscriptionUtils
import com.torrafen.refactor.views.builder.formBuilder.FormBuilderViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Control settings of the form being built: collect email, response edit (paid plans), multiple
 * responses, summary view, shuffle, question numbers, the respondent's name field and the opening
 * and closing schedule. Each control starts from form.setting and writes changes straight back
 * into it; the form is saved from the builder.
 */
@AndroidEntryPoint
class ControlSettings : Hilt_ControlSettings() {
    /**
     * Valid only between onCreateView and onDestroyView; reading binding outside that span throws.
     */
    private var _binding: FragmentControlSettingsBinding? = null
    private val binding get() = _binding!!
    /**
     * Scoped to the activity, so form is the same object the builder saves.
     */
    private val formBuilderViewModel: FormBuilderViewModel by activityViewModels()
    private lateinit var form: Form
    /**
     * When the form has no Setting, one is created and attached, so writes never get lost on a
     * null.
     */
    private val setting: Setting get() = form.setting ?: Setting().also { form.setting = it }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentControlSettingsBinding.inflate(inflater, container, false)
        // Read on every view creation, so a recreated view shows the current form.
        form = formBuilderViewModel.formData
        initUI()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun initUI() {
        expandUI()
        // Each control gets its saved state before its listener, so opening the screen changes
        // nothing.
        collectEmailAddress()
        allowResponseEdit()
        // "== true" makes a null setting show as unchecked.
        bindCheckbox(binding.checkboxTorrafenLimitResponse, setting.allowMultipleSubmit == true, "multiple_response") {
            setting.allowMultipleSubmit = it
        }
        bindCheckbox(binding.checkboxTorrafenViewSummary, setting.allowSummaryView == true, "summary_view") {
            setting.allowSummaryView = it
        }
        bindCheckbox(binding.checkboxTorrafenShuffleQuestion, setting.isShuffled == true, "shuffle_question") {
            setting.isShuffled = it
        }
        bindCheckbox(binding.checkboxTorrafenNumberQuestion, setting.showQuestionNumber == true, "show_question_number") {
            setting.showQuestionNumber = it
        }
        userInfo()
        autoOpenAndClose()
    }

    /**
     * The state is set before the listener is attached, so the initial value neither logs nor
     * writes. A change logs, for example, "sh_form_builder_summary_view_true".
     */
    private fun bindCheckbox(checkBox: CheckBox, checked: Boolean, event: String, onChange: (Boolean) -> Unit) {
        checkBox.isChecked = checked
        checkBox.setOnCheckedChangeListener { _, isChecked ->
            FirebaseUtils.catchEvents(context, "sh_form_builder_${event}_$isChecked")
            onChange(isChecked)
        }
    }

    /** In edit mode every section starts collapsed; a header tap opens or closes its section. */
    private fun expandUI() {
        // Each entry holds a header, its content, its arrow and an optional description. The
        // responses section has no description.
        val sections: List<Pair<Triple<View, View, ImageView>, TextView?>> = listOf(
            Triple(binding.constraintLayoutQuestion, binding.rootQuestion, binding.imageViewQuestion) to binding.textViewQuesDesc,
            Triple(binding.constraintLayoutResponses, binding.rootResponses, binding.imageViewResponses) to null,
            Triple(binding.constraintLayoutGeneral, binding.rootGeneral, binding.imageViewGeneralTop) to binding.textviewGeneralDesc,
            Triple(binding.scheduleTimerRoot, binding.childRootScheduleForm, binding.scheduleTimerArrowButton) to binding.scheduleTimerTitleDescription
        )
        for ((views, description) in sections) {
            val (header, content, arrow) = views
            // Outside edit mode the sections keep their layout visibility; only the tap handler is
            // added.
            if (formBuilderViewModel.isEdit) {
                content.visibility = View.GONE
                TextUtils2.rotateView(arrow, 0f)
                description?.visibility = View.VISIBLE
            }
            header.setOnClickListener { toggleSection(content, arrow, description) }
        }
    }

    /**
     * Collapsing shows the description and turns the arrow to 0°; expanding hides the description
     * and turns the arrow to 180°.
     */
    private fun toggleSection(content: View, arrow: ImageView, description: TextView?) {
        if (content.visibility == View.VISIBLE) {
            CommonUtils.collapse(content)
            TextUtils2.rotateView(arrow, 0f)
            description?.let { CommonUtils.expand(it) }
        } else {
            CommonUtils.expand(content)
            TextUtils2.rotateView(arrow, 180f)
            description?.let { CommonUtils.collapse(it) }
        }
    }

    private fun collectEmailAddress() {
        binding.checkboxCollectEmail.isChecked = setting.isEmail == true
        // Response edit finds a response by its email, so email stays on while edit is allowed.
        binding.checkboxCollectEmail.isEnabled = setting.allowResponseEdit != true
        binding.checkboxCollectEmail.setOnCheckedChangeListener { _, isChecked ->
            FirebaseUtils.catchEvents(context, "sh_form_builder_collect_email_$isChecked")
            // Unchecking stores false at once. With response edit on, checking stores true without
            // asking.
            if (!isChecked) {
                setting.isEmail = false
            } else if (setting.allowResponseEdit == true) {
                setting.isEmail = true
            } else {
                context?.let {
                    // If the alert answers false, unchecking the box fires this listener again,
                    // which stores false a second time.
                    CommonUtils.collectEmailAlert(it, true) { email ->
                        binding.checkboxCollectEmail.isChecked = email
                        setting.isEmail = email
                    }
                }
            }
        }
    }

    private fun allowResponseEdit() {
        // Read once when the view is built, so a plan change shows only after the view is rebuilt.
        val allowed = SubscriptionUtils.isResponseEditAllowed()
        binding.lockResponseEditImage.visibility = if (allowed) View.GONE else View.VISIBLE
        binding.checkboxAllowResponseEdit.isChecked = setting.allowResponseEdit == true
        binding.checkboxAllowResponseEdit.setOnCheckedChangeListener { _, isChecked ->
            FirebaseUtils.catchEvents(context, "sh_form_builder_response_edit_$isChecked")
            // Unchecking here fires this listener again with false, which stores false and
            // re-enables the email box.
            if (isChecked && !allowed) {
                binding.checkboxAllowResponseEdit.isChecked = false
                activity?.let { CommonUtils.premiumBottomSheetDialog(it) }
                return@setOnCheckedChangeListener
            }
            // Stored before the email box is checked, so the email listener sees edit allowed and
            // skips its alert.
            setting.allowResponseEdit = isChecked
            if (isChecked) {
                setting.isEmail = true
                binding.checkboxCollectEmail.isChecked = true
            }
            // The email box is locked while edit is on and freed when it goes off.
            binding.checkboxCollectEmail.isEnabled = !isChecked
        }
    }

    /** The respondent's name field; checked when the form asks for userInfo1. */
    private fun userInfo() {
        val current = form.userInfo?.userInfo1
        // Any non-empty userInfo1 shows as checked with the field enabled.
        binding.checkboxTorrafenUserInfo1.isChecked = !current.isNullOrEmpty()
        binding.edtTorrafenUserInfo1.isEnabled = !current.isNullOrEmpty()
        binding.edtTorrafenUserInfo1.setText(current)
        binding.checkboxTorrafenUserInfo1.setOnCheckedChangeListener { _, isChecked ->
            binding.edtTorrafenUserInfo1.isEnabled = isChecked
            if (isChecked) {
                // An empty field falls back to the name label.
                val label = binding.edtTorrafenUserInfo1.text.toString().ifEmpty { getString(R.string.name) }
                // Replaces the object with a fresh UserInfoForms holding only userInfo1.
                form.userInfo = UserInfoForms().apply { userInfo1 = label }
                // This fires the text watcher, which stores the same label again.
                binding.edtTorrafenUserInfo1.setText(label)
            } else {
                // Unchecking drops userInfo entirely; the field keeps its text.
                form.userInfo = null
            }
        }
        binding.edtTorrafenUserInfo1.addTextChangedListener { text ->
            // While checked, an emptied field stores the name label, so the field stays on.
            if (binding.checkboxTorrafenUserInfo1.isChecked) {
                form.userInfo?.userInfo1 = if (text.isNullOrEmpty()) getString(R.string.name) else text.toString()
            }
        }
    }

    private fun autoOpenAndClose() {
        // Times are strings of epoch milliseconds; the checkbox is restored before its listener.
        if (setting.formOpeningTime != null) {
            binding.checkboxOpeningScheduleForm.isChecked = true
            openingDateAndTime(true)
        }
        if (setting.formClosingTime != null) {
            binding.checkboxClosingScheduleForm.isChecked = true
            closingDateAndTime(true)
        }
        binding.checkboxOpeningScheduleForm.setOnCheckedChangeListener { _, isChecked ->
            FirebaseUtils.catchEvents(context, "sh_form_builder_schedule_open_$isChecked")
            openingDateAndTime(isChecked)
        }
        binding.checkboxClosingScheduleForm.setOnCheckedChangeListener { _, isChecked ->
            FirebaseUtils.catchEvents(context, "sh_form_builder_schedule_close_$isChecked")
            closingDateAndTime(isChecked)
        }
        binding.scheduleFormOpenDatePicker.setOnClickListener {
            // The picked date is merged into the stored opening time. It is refused if it falls at
            // or after a closing time.
            CommonUtils.autoOpenAndClosingDatePicker(context, null) { millis ->
                // The opening date must come before any closing time already set.
                val closing = setting.formClosingTime?.toLong()
                val opening = CommonUtils.changeDateInTimeStamp(setting.formOpeningTime?.toLong(), millis)
                if (closing != null && closing <= opening) {
                    Toast.makeText(context, R.string.selected_time_cannot_be_greater_than_closing_time, Toast.LENGTH_SHORT).show()
                    return@autoOpenAndClosingDatePicker
                }
                setting.formOpeningTime = opening.toString()
                // Shows the picked day as day, short month and four-digit year.
                binding.scheduleFormOpenDateView.text = SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(millis)
            }
        }
        binding.scheduleFormOpenTimePicker.setOnClickListener {
            CommonUtils.autoOpenAndClosingTimePicker(context, setting.formOpeningTime?.toLong()) { millis ->
                val closing = setting.formClosingTime?.toLong()
                // Refused when at or after closing, or earlier than now; otherwise only the time
                // of day is merged and shown as 24-hour HH:mm.
                if (closing != null && closing <= millis) {
                    Toast.makeText(context, R.string.selected_time_cannot_be_greater_than_closing_time, Toast.LENGTH_SHORT).show()
                    return@autoOpenAndClosingTimePicker
                }
                if (millis < System.currentTimeMillis()) {
                    Toast.makeText(context, R.string.selected_time_cannot_be_in_the_past, Toast.LENGTH_SHORT).show()
                    return@autoOpenAndClosingTimePicker
                }
                setting.formOpeningTime = CommonUtils.changeTimeInTimeStamp(setting.formOpeningTime?.toLong(), millis).toString()
                binding.scheduleFormOpenTimeView.text = SimpleDateFormat("HH:mm", Locale.getDefault()).format(millis)
            }
        }
        binding.scheduleFormClosingDatePicker.setOnClickListener {
            // Closing date and closing time both pass through checkAndSetClosingTime.
            CommonUtils.autoOpenAndClosingDatePicker(context, setting.formClosingTime?.toLong()) { millis ->
                checkAndSetClosingTime(CommonUtils.changeDateInTimeStamp(setting.formClosingTime?.toLong(), millis))
            }
        }
        binding.scheduleFormClosingTimePicker.setOnClickListener {
            CommonUtils.autoOpenAndClosingTimePicker(context, setting.formClosingTime?.toLong()) { millis ->
                checkAndSetClosingTime(CommonUtils.changeTimeInTimeStamp(setting.formClosingTime?.toLong(), millis))
            }
        }
    }

    /** A closing time must be more than a minute ahead and after any opening time. */
    private fun checkAndSetClosingTime(closing: Long) {
        val opening = setting.formOpeningTime?.toLong()
        when {
            // For example, a closing time 30 seconds from now is refused; it must be more than
            // 60000 ms ahead.
            closing <= System.currentTimeMillis() + 60 * 1000 ->
                Toast.makeText(context, R.string.selected_time_passed, Toast.LENGTH_LONG).show()
            opening != null && closing <= opening ->
                Toast.makeText(context, R.string.selected_lesser_than_openTime, Toast.LENGTH_LONG).show()
            else -> {
                setting.formClosingTime = closing.toString()
                // The time is no longer null, so this only refreshes the date and time views.
                closingDateAndTime(true)
            }
        }
    }

    /** Checking seeds the current time at zero seconds when none is stored; unchecking clears it. */
    private fun openingDateAndTime(isChecked: Boolean) {
        if (isChecked) {
            // Pair.first fills the date view and second the time view.
            if (setting.formOpeningTime == null) setting.formOpeningTime = CommonUtils.currentTimeWithZeroSeconds
            val dateAndTime = CommonUtils.dateAndTimeFromMilliseconds(setting.formOpeningTime?.toLong() ?: 0)
            binding.scheduleFormOpenDateView.text = dateAndTime.first
            binding.scheduleFormOpenTimeView.text = dateAndTime.second
        } else {
            // Clearing the time and hiding the pickers go together, so the schedule can be
            // switched off in one step.
            setting.formOpeningTime = null
        }
        binding.scheduleFormOpenDatePickerRoot.visibility = if (isChecked) View.VISIBLE else View.GONE
    }

    /** Checking takes a default after the opening time when none is stored; unchecking clears it. */
    private fun closingDateAndTime(isChecked: Boolean) {
        if (isChecked) {
            // Falls back to a time built from the opening time, which may be null.
            if (setting.formClosingTime == null) setting.formClosingTime = CommonUtils.closingTime(setting.formOpeningTime)
            val dateAndTime = CommonUtils.dateAndTimeFromMilliseconds(setting.formClosingTime?.toLong() ?: 0)
            binding.scheduleFormClosingDateText.text = dateAndTime.first
            binding.scheduleFormClosingTimeView.text = dateAndTime.second
        } else {
            // Clearing the time and hiding the root leave no closing time to save.
            setting.formClosingTime = null
        }
        binding.scheduleFormClosingDateRoot.visibility = if (isChecked) View.VISIBLE else View.GONE
    }
}
