/*
 * Shows one quiz, read locally by the id in the intent, and runs the owner and collaborator
 * actions on it. QuizControlViewModel loads the quiz and its draft and reports status, favourite
 * and leave results as Resource values; the observers here turn Loading, Success and Error into
 * the loading dialog, messages and UI changes. Every emission of the local quiz redraws the
 * screen, so the buttons follow the user's role and the status switch follows the stored state.
 * Preview, edit and duplicate open other screens only while online.
 */
package com.torrafen.refactor.views.quizControl

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.activity.viewModels
import com.google.android.material.snackbar.Snackbar
import com.torrafen.R
import com.torrafen.databinding.LayoutTorraFenQuizControlBinding
import com.torrafen.refactor.common.Resource
import com.torrafen.refactor.models.apiResponse.FavouriteResult
import com.torrafen.refactor.models.apiResponse.ResultBoolean
import com.torrafen.refactor.models.dbmodels.Quiz
import com.torrafen.refactor.utils.AppConstants
import com.torrafen.refactor.utils.CommonUtils
import com.torrafen.refactor.utils.ExtensionUtils
import com.torrafen.refactor.utils.QuizUtils
import com.torrafen.refactor.utils.SubscriptionUtils
import com.torrafen.refactor.views.answers.AnswersActivity
import com.torrafen.refactor.views.builder.quizBuilder.QuizBuilderContainer
import com.torrafen.refactor.views.collaborator.QuizCollaboratorContainer
import com.torrafen.refactor.views.dialogs.BoxLoadingDialog
import com.torrafen.refactor.views.dialogs.TorraFenShareDialog
import com.torrafen.refactor.views.formControl.FormControl
import com.torrafen.refactor.views.webviews.WebViewActivity
import dagger.hilt.android.AndroidEntryPoint
import okhttp3.ResponseBody

/**
 * The quiz counterpart of FormControl ("INTENT_SELECTED_FORM_DATA" = quiz id): status, favourite,
 * share, answers, collaborators, edit, duplicate, and delete (the owner) or leave (a collaborator).
 */
@AndroidEntryPoint
class QuizControl : Hilt_QuizControl() {

    private lateinit var binding: LayoutTorraFenQuizControlBinding
    private val quizControlViewModel by viewModels<QuizControlViewModel>()
    private val boxLoadingDialog by lazy { BoxLoadingDialog(this) }
    /**
     * The last quiz loaded; it is null until the first load, and the click handlers that need it
     * do nothing while it is null.
     */
    private var quiz: Quiz? = null

    // Offline the switch goes back at once; otherwise it goes back if the server refuses.
    private val statusListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        if (CommonUtils.isDeviceOnline(this)) {
            // The message is set before the request, so the dialog shown on Loading already says
            // which way the switch went.
            boxLoadingDialog.setLoadingMessage(getString(if (isChecked) R.string.activating else R.string.deactivating))
            quizControlViewModel.updateStatus(isChecked)
        } else {
            ExtensionUtils.showShortToast(this, getString(R.string.no_connection))
            // Flips the switch back without calling this listener again, since setStatusUI
            // detaches it first.
            setStatusUI(!isChecked)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LayoutTorraFenQuizControlBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Without a quiz id the screen closes at once and nothing below runs.
        quizControlViewModel.id = intent.getStringExtra("INTENT_SELECTED_FORM_DATA") ?: return finish()
        quizControlViewModel.getLocalQuizById()
        quizControlViewModel.getQuizFromDraft()
        FormControl.showIf(false, binding.btnFormLiveResponses, binding.btnFormOfflineResponsesSync, binding.btnFormSetting, binding.viewQuizSettings)
        addObservers()
        clickEvents()
    }

    private fun addObservers() {
        // Every new local value of the quiz goes to handleQuiz, so a change stored elsewhere
        // redraws this screen.
        quizControlViewModel.quizFromLocal.observe(this) { handleQuiz(it) }
        quizControlViewModel.statusResponse.observe(this) { handleResource(it) }
        quizControlViewModel.favResultQuiz.observe(this) { handleResourceUpdate(it) }
        quizControlViewModel.leaveCollaborationResponse.observe(this) { handleResourceResponse(it) }
    }

    private fun clickEvents() {
        binding.btnFormOptionBack.setOnClickListener { finish() }
        binding.btnFormResponses.setOnClickListener { quiz?.let { showAnswers(it) } }
        binding.btnFormShare.setOnClickListener { quiz?.let { shareQuiz(it) } }
        binding.btnFormPreview.setOnClickListener {
            quiz?.let {
                // The preview opens the same public link that sharing uses, from getQuizLink.
                if (FormControl.isOnline(this)) startActivity(Intent(this, WebViewActivity::class.java).putExtra(AppConstants.INTENT_WEB_ACTIVITY_URL, getQuizLink(it)))
            }
        }
        binding.btnFormEdit.setOnClickListener { quiz?.let { editQuiz(it) } }
        binding.btnFormDuplicate.setOnClickListener { quiz?.let { openBuilder(it, true) } }
        binding.btnFormCollaborate.setOnClickListener {
            quiz?.let { startActivity(Intent(this, QuizCollaboratorContainer::class.java).putExtra("INTENT_FORM_ID", it.id)) }
        }
        binding.btnFormFavourite.setOnClickListener {
            if (FormControl.isOnline(this)) {
                boxLoadingDialog.setLoadingMessage(getString(R.string.loading))
                // No quiz is passed here. On success the icon isn't changed by
                // handleResourceUpdate; it changes only when handleQuiz sees a new dateFavoured.
                quizControlViewModel.setQuizAsFavourite()
            }
        }
        binding.btnFormDelete.setOnClickListener {
            FormControl.showAlert(this, R.string.delete, R.string.delete_quiz_alert, R.string.delete, R.drawable.ic_delete_vector) {
                // Unlike leaving, deletion has no connection check before the alert.
                quizControlViewModel.deleteQuizLocally()
            }
        }
        binding.btnLeaveCollaboration.setOnClickListener {
            if (FormControl.isOnline(this)) {
                FormControl.showAlert(this, R.string.leave_collaboration, R.string.leave_collaboration_message, R.string.leave, R.drawable.ic_leave_collaboration) {
                    // On success handleResourceResponse closes the screen itself.
                    quizControlViewModel.leaveCollaboration()
                }
            }
        }
    }

    private fun handleQuiz(quiz: Quiz?) {
        // The quiz leaves the device when it is deleted here or left; the screen closes with it.
        if (quiz == null) {
            // A null before any quiz was shown means nothing is stored yet, so the screen stays
            // open.
            if (this.quiz != null) finish()
            return
        }
        this.quiz = quiz
        binding.txtFormControlTitle.text = quiz.welcomeScreen?.title
        binding.txtFormControlSubTitle.text = getString(R.string.created) + ": " +
            CommonUtils.convertMillisToDateTime(this, quiz.dateCreated.toLongOrNull() ?: 0L, true)
        binding.txtFormResponseCount.text = quiz.responseCount.toString()
        CommonUtils.setViewedFormResponseCount(quiz.id, this, quiz.responseCount)
        // A quiz without settings, or with isActive null, shows as active; only an explicit false
        // shows as inactive.
        setStatusUI(quiz.setting?.isActive != false)
        // A null or empty dateFavoured means the quiz is not a favourite; any other value means it
        // is.
        val isFavourite = !quiz.dateFavoured.isNullOrEmpty()
        binding.imgFavourite.setImageResource(if (isFavourite) R.drawable.ic_remove_favourite_icon else R.drawable.ic_favourite_icon)
        binding.favouriteText.setText(if (isFavourite) R.string.remove_favourite else R.string.add_favourite)
        binding.imgFavCircle.visibility = if (isFavourite) View.VISIBLE else View.GONE
        // Viewers (0) only look; editors (1) edit and open or close it; administrators (2) also
        // manage collaborators; only the owner (3) deletes, the others leave.
        val role = QuizUtils.getRoleId(this, quiz)
        // For example, role 2 shows edit, status, collaborators and the leave button, but not
        // delete.
        FormControl.showIf(role >= 1, binding.btnFormEdit, binding.viewFormEdit, binding.status, binding.viewStatus)
        FormControl.showIf(role >= 2, binding.btnFormCollaborate, binding.viewFormCollaborate)
        FormControl.showIf(role == 3, binding.btnFormDelete)
        FormControl.showIf(role != 3, binding.btnLeaveCollaboration)
        FormControl.setHeaderImage(binding.imgFormControlHeaderImage, quiz.theme)
        // The builder opens this screen after publishing, with the share options up.
        if (intent.getBooleanExtra("INTENT_SHOW_SHARE_OPTION", false)) {
            // Removed at once so that later emissions of the quiz, such as after a favourite
            // change, don't reopen the dialog.
            intent.removeExtra("INTENT_SHOW_SHARE_OPTION")
            shareQuiz(quiz)
        }
    }

    private fun handleResource(resource: Resource<ResultBoolean>) {
        when (resource) {
            is Resource.Loading -> boxLoadingDialog.show()
            is Resource.Success -> {
                boxLoadingDialog.dismiss()
                // The message reads the switch, which the user already moved, so it matches the
                // new state.
                val message = if (binding.switchFormControlStatus.isChecked) R.string.activated else R.string.deactivated
                Snackbar.make(binding.layoutFormControlContainer, message, Snackbar.LENGTH_LONG).show()
            }
            is Resource.Error -> {
                boxLoadingDialog.dismiss()
                ExtensionUtils.showShortToast(this, getString(R.string.connection_failed))
                // Resets the switch to the last loaded quiz's state; for example, a failed
                // activation of an inactive quiz shows it as inactive again.
                quiz?.let { setStatusUI(it.setting?.isActive != false) }
            }
        }
    }

    private fun handleResourceUpdate(resource: Resource<FavouriteResult>) {
        when (resource) {
            is Resource.Loading -> boxLoadingDialog.show()
            is Resource.Success -> boxLoadingDialog.dismiss()
            is Resource.Error -> {
                boxLoadingDialog.dismiss()
                ExtensionUtils.showShortToast(this, getString(R.string.connection_failed))
            }
        }
    }

    private fun handleResourceResponse(resource: Resource<ResponseBody>) {
        when (resource) {
            is Resource.Loading -> boxLoadingDialog.show()
            is Resource.Success -> {
                boxLoadingDialog.dismiss()
                // Leaving succeeded, so the screen closes without waiting for the local quiz to
                // vanish.
                finish()
            }
            is Resource.Error -> {
                boxLoadingDialog.dismiss()
                // The server's message is shown when present, otherwise a general error.
                ExtensionUtils.showShortToast(this, resource.message ?: getString(R.string.server_error_alert))
            }
        }
    }

    private fun setStatusUI(isActive: Boolean) {
        // The listener is removed while the switch is set, so changes made in code never send an
        // update to the server.
        binding.switchFormControlStatus.setOnCheckedChangeListener(null)
        binding.switchFormControlStatus.isChecked = isActive
        binding.switchFormControlStatus.setOnCheckedChangeListener(statusListener)
        binding.txtFormStatus.setTextColor(Color.parseColor(if (isActive) "#44BB47" else "#DE0026"))
        binding.txtFormStatus.setText(if (isActive) R.string.active else R.string.inactive)
    }

    private fun showAnswers(quiz: Quiz) {
        if (!FormControl.isOnline(this)) return
        // With no answers there is nothing to show, so a count of 0 gives a toast instead.
        if (quiz.responseCount > 0) {
            startActivity(Intent(this, AnswersActivity::class.java).putExtra("INTENT_FORM_ID", quiz.id))
        } else {
            ExtensionUtils.showShortToast(this, getString(R.string.no_answer))
        }
    }

    private fun shareQuiz(quiz: Quiz) {
        // A quiz that hit its response limit can't be shared; the alert offers a duplicate
        // instead.
        if (quiz.setting?.isResponseLimitReached == true) return showAnswerLimitReachedAlert(quiz)
        TorraFenShareDialog(this, true).apply {
            setFormLink(getQuizLink(quiz))
            setQuizData(quiz)
        }.show()
    }

    /**
     * Editing waits for the plan the quiz needs. A published quiz is duplicated instead, and one
     * with answers leads to them.
     */
    private fun editQuiz(quiz: Quiz) {
        // The checks run in order: response limit, plan, published, answers. A published quiz with
        // 5 answers therefore offers a duplicate, never the answers.
        if (quiz.setting?.isResponseLimitReached == true) return showAnswerLimitReachedAlert(quiz)
        // When SubscriptionUtils.canEditQuiz says no, the premium sheet opens and nothing else
        // happens.
        if (!SubscriptionUtils.canEditQuiz(quiz)) return CommonUtils.premiumBottomSheetDialog(this)
        if (quiz.isPublish == true) {
            FormControl.showAlert(this, R.string.quiz_published, R.string.quiz_published_alert_before_edit_message, R.string.duplicate_quiz, R.drawable.ic_round_selected_white) {
                openBuilder(quiz, true)
            }
        } else if (quiz.responseCount > 0) {
            FormControl.showAlert(this, R.string.quiz_has_answers, R.string.quiz_has_answer_alert_message, R.string.view_answers, R.drawable.ic_warning_white_vector) {
                showAnswers(quiz)
            }
        } else {
            // Only an unpublished quiz without answers is edited in place.
            openBuilder(quiz, false)
        }
    }

    /**
     * An unfinished edit of this quiz is continued from its draft; a duplicate starts from the
     * quiz on the server.
     */
    private fun openBuilder(quiz: Quiz, duplicate: Boolean) {
        // Offline, the builder doesn't open; every path to it, including duplicates started from
        // alerts, passes this check.
        if (!FormControl.isOnline(this)) return
        startActivity(Intent(this, QuizBuilderContainer::class.java)
            .putExtra("INTENT_FORM_ID", quiz.id)
            .putExtra("INTENT_EDIT_FORM", true)
            .putExtra("INTENT_DUPLICATE_FORM", duplicate)
            .putExtra("INTENT_DRAFT_FORM", !duplicate && quizControlViewModel.isDraftPresent))
    }

    private fun showAnswerLimitReachedAlert(quiz: Quiz) {
        AlertDialog.Builder(this)
            .setTitle(R.string.response_limit_reached)
            .setMessage(R.string.response_limit_reached_alert)
            .setPositiveButton(R.string.duplicate_quiz) { dialog, _ ->
                dialog.dismiss()
                openBuilder(quiz, true)
            }
            .setNegativeButton(R.string.close) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses the loading dialog in case a request is still pending when the screen goes.
        boxLoadingDialog.dismiss()
    }

    companion object {
        /**
         * Public quiz link; for example, id "q1" gives QUIZ_BASE_URL followed by "/id/q1". Preview
         * and the share dialog both use it.
         */
        fun getQuizLink(quiz: Quiz) = AppConstants.QUIZ_BASE_URL + "/id/" + quiz.id
    }
}
