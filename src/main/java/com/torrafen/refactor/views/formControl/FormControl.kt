/*
 * Reads a form id from the intent, asks FormControlViewModel for that form, and redraws the whole
 * screen in onFormChanged each time the local copy emits. The latest copy is kept in form for the
 * buttons to use. Server actions (status, favourite, leaving) go through the view model. Their
 * Resource results drive one shared loading dialog and a message, and a failed status change also
 * resets the switch. Most actions first pass isOnline, which shows the offline toast itself. The
 * companion's helpers are public and take the activity or view as an argument, so they hold no
 * screen state.
 */
package com.torrafen.refactor.views.formControl

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import androidx.activity.viewModels
import com.google.android.material.snackbar.Snackbar
import com.squareup.picasso.Picasso
import com.torrafen.R
import com.torrafen.databinding.ActivityNewFormControlBinding
import com.torrafen.refactor.common.Resource
import com.torrafen.refactor.models.apiResponse.FavouriteResult
import com.torrafen.refactor.models.apiResponse.ResultBoolean
import com.torrafen.refactor.models.dbmodels.Form
import com.torrafen.refactor.models.utilsModels.PictureStyleModel
import com.torrafen.refactor.utils.AppConstants
import com.torrafen.refactor.utils.CommonUtils
import com.torrafen.refactor.utils.ExtensionUtils
import com.torrafen.refactor.utils.FormUtils
import com.torrafen.refactor.utils.SubscriptionUtils
import com.torrafen.refactor.views.builder.formBuilder.FormBuilderContainer
import com.torrafen.refactor.views.collaborator.FormCollaboratorContainer
import com.torrafen.refactor.views.dialogs.BoxLoadingDialog
import com.torrafen.refactor.views.dialogs.PictureCardStyleDialog
import com.torrafen.refactor.views.dialogs.TorraFenShareDialog
import com.torrafen.refactor.views.interfaces.IPictureCardClickListener
import com.torrafen.refactor.views.responses.ResponseActivity
import com.torrafen.refactor.views.responses.collect_responses.CollectResponses
import com.torrafen.refactor.views.webviews.WebViewActivity
import dagger.hilt.android.AndroidEntryPoint
import okhttp3.ResponseBody

/**
 * The screen a form opens to from the dashboards, the notifications and the builder
 * ("INTENT_SELECTED_FORM_DATA" = form id): its status, favourite, share, responses, collect,
 * collaborators, edit, duplicate, and delete (the owner) or leave (a collaborator).
 */
@AndroidEntryPoint
class FormControl : Hilt_FormControl() {

    private lateinit var binding: ActivityNewFormControlBinding
    private val formControlViewModel by viewModels<FormControlViewModel>()
    /**
     * Built on first use, and shared by every action that waits on the server.
     */
    private val boxLoadingDialog by lazy { BoxLoadingDialog(this) }
    /**
     * Stays null until the first non-null emission. The click handlers skip their action while it
     * is null, and onFormChanged uses it to tell a form that vanished from one that never loaded.
     */
    private var form: Form? = null

    // Offline the switch goes back at once; otherwise it goes back if the server refuses.
    private val statusListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        if (CommonUtils.isDeviceOnline(this)) {
            // The message is set before the request, so the dialog shown on Loading already names
            // the change.
            boxLoadingDialog.setLoadingMessage(getString(if (isChecked) R.string.activating else R.string.deactivating))
            formControlViewModel.updateStatus(isChecked)
        } else {
            ExtensionUtils.showShortToast(this, getString(R.string.no_connection))
            // setStatusUI detaches this listener while it flips the switch back, so the revert
            // does not call this listener again.
            setStatusUI(!isChecked)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewFormControlBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing id ends onCreate right there and closes the screen. This works because
        // finish() returns Unit, so no view model call or observer is made.
        formControlViewModel.id = intent.getStringExtra("INTENT_SELECTED_FORM_DATA") ?: return finish()
        formControlViewModel.getLocalFormById()
        formControlViewModel.getFormFromDraft()
        binding.btnFormLiveResponses.visibility = View.GONE
        binding.btnFormOfflineResponsesSync.visibility = View.GONE
        // Observers are added after the requests. LiveData hands its latest value to a new
        // observer once it starts, so a result that arrived earlier is not lost.
        addObservers()
        clickEvents()
    }

    private fun addObservers() {
        formControlViewModel.formFromLocal.observe(this) { onFormChanged(it) }
        formControlViewModel.statusResponse.observe(this) { onUpdateResult(it) }
        formControlViewModel.favResultForm.observe(this) { onSaveResult(it) }
        // The result of leaveCollaboration, which closes the screen on success.
        formControlViewModel.leaveCollaborationResponse.observe(this) { onDeleteResult(it) }
    }

    private fun clickEvents() {
        binding.btnFormOptionBack.setOnClickListener { finish() }
        // Each handler uses the latest form and does nothing until the first one has arrived.
        binding.btnFormResponses.setOnClickListener { form?.let { showResponses(it) } }
        binding.btnFormShare.setOnClickListener { form?.let { shareForm(it) } }
        binding.btnFormCollectResponses.setOnClickListener { form?.let { collectResponses(it) } }
        binding.btnFormPreview.setOnClickListener { form?.let { previewForm(it) } }
        binding.btnFormEdit.setOnClickListener { form?.let { editForm(it) } }
        binding.btnFormDuplicate.setOnClickListener { form?.let { openBuilder(it, true) } }
        binding.btnFormCollaborate.setOnClickListener {
            form?.let { startActivity(Intent(this, FormCollaboratorContainer::class.java).putExtra("INTENT_FORM_ID", it.id)) }
        }
        binding.btnFormFavourite.setOnClickListener {
            // isOnline has already shown the offline toast, so the handler only has to stop.
            if (isOnline(this)) {
                boxLoadingDialog.setLoadingMessage(getString(R.string.loading))
                formControlViewModel.setFormAsFavourite()
            }
        }
        binding.btnFormDelete.setOnClickListener {
            showAlert(this, R.string.delete, R.string.delete_form_alert, R.string.delete, R.drawable.ic_delete_vector) {
                // Unlike leaving, deleting has no connectivity check and no result observer here.
                // Closing the screen is left to the null branch of onFormChanged.
                formControlViewModel.deleteFormLocally()
            }
        }
        binding.btnLeaveCollaboration.setOnClickListener {
            // The check comes before the dialog, so an offline user never reaches the
            // confirmation.
            if (isOnline(this)) {
                showAlert(this, R.string.leave_collaboration, R.string.leave_collaboration_message, R.string.leave, R.drawable.ic_leave_collaboration) {
                    formControlViewModel.leaveCollaboration()
                }
            }
        }
    }

    private fun onFormChanged(form: Form?) {
        // The form leaves the device when it is deleted here or left; the screen closes with it.
        if (form == null) {
            // A null before any form has been shown leaves the screen open. Only a form that was
            // shown and then disappeared closes it.
            if (this.form != null) finish()
            return
        }
        this.form = form
        binding.txtFormControlTitle.text = form.welcomeScreen?.title
        binding.txtFormControlSubTitle.text = getString(R.string.created) + ": " +
            CommonUtils.convertMillisToDateTime(this, form.dateCreated.toLongOrNull() ?: 0L, true)
        binding.txtFormResponseCount.text = form.responseCount.toString()
        CommonUtils.setViewedFormResponseCount(form.id, this, form.responseCount)
        // A missing setting or a null isActive counts as active. Only an explicit false shows the
        // form as inactive.
        setStatusUI(form.setting?.isActive != false)
        // Any non-empty dateFavoured marks the form as a favourite. Null and empty both mean it is
        // not one.
        val isFavourite = !form.dateFavoured.isNullOrEmpty()
        binding.imgFavourite.setImageResource(if (isFavourite) R.drawable.ic_remove_favourite_icon else R.drawable.ic_favourite_icon)
        binding.favouriteText.setText(if (isFavourite) R.string.remove_favourite else R.string.add_favourite)
        binding.imgFavCircle.visibility = if (isFavourite) View.VISIBLE else View.GONE
        // Viewers (0) only look; editors (1) edit and open or close it; administrators (2) also
        // manage collaborators; only the owner (3) deletes, the others leave.
        val role = FormUtils.getRoleId(this, form)
        // For example, role 2 shows edit, status and collaborate, hides delete and shows leave.
        // Role 3 is the only one that gets delete without leave.
        showIf(role >= 1, binding.btnFormEdit, binding.viewFormEdit, binding.status, binding.viewStatus)
        showIf(role >= 2, binding.btnFormCollaborate, binding.viewFormCollaborate)
        showIf(role == 3, binding.btnFormDelete)
        showIf(role != 3, binding.btnLeaveCollaboration)
        setHeaderImage(binding.imgFormControlHeaderImage, form.theme)
        // The builder opens this screen after publishing, with the share options up.
        if (intent.getBooleanExtra("INTENT_SHOW_SHARE_OPTION", false)) {
            // The extra is removed before sharing, because every later emission of the form also
            // runs this method and would otherwise open the dialog again.
            intent.removeExtra("INTENT_SHOW_SHARE_OPTION")
            shareForm(form)
        }
    }

    private fun onUpdateResult(resource: Resource<ResultBoolean>) {
        when (resource) {
            is Resource.Loading -> boxLoadingDialog.show()
            is Resource.Success -> {
                boxLoadingDialog.dismiss()
                // By now the switch already shows the state the user chose, so its position picks
                // the message.
                val message = if (binding.switchFormControlStatus.isChecked) R.string.activated else R.string.deactivated
                Snackbar.make(binding.layoutFormControlContainer, message, Snackbar.LENGTH_LONG).show()
            }
            is Resource.Error -> {
                boxLoadingDialog.dismiss()
                ExtensionUtils.showShortToast(this, getString(R.string.connection_failed))
                // Redraws the switch from the latest form's stored status, which moves it back
                // from the user's change.
                form?.let { setStatusUI(it.setting?.isActive != false) }
            }
        }
    }

    /**
     * Success only hides the dialog. The favourite icon and text are drawn only in onFormChanged.
     */
    private fun onSaveResult(resource: Resource<FavouriteResult>) {
        when (resource) {
            is Resource.Loading -> boxLoadingDialog.show()
            is Resource.Success -> boxLoadingDialog.dismiss()
            is Resource.Error -> {
                boxLoadingDialog.dismiss()
                ExtensionUtils.showShortToast(this, getString(R.string.connection_failed))
            }
        }
    }

    private fun onDeleteResult(resource: Resource<ResponseBody>) {
        when (resource) {
            is Resource.Loading -> boxLoadingDialog.show()
            is Resource.Success -> {
                boxLoadingDialog.dismiss()
                finish()
            }
            is Resource.Error -> {
                boxLoadingDialog.dismiss()
                // The server's own message is preferred, and the generic alert is used only when
                // the message is null.
                ExtensionUtils.showShortToast(this, resource.message ?: getString(R.string.server_error_alert))
            }
        }
    }

    private fun setStatusUI(isActive: Boolean) {
        // Removing the listener while setting the switch keeps a change made in code from calling
        // updateStatus. Putting it back afterwards lets the user's own taps reach it again.
        binding.switchFormControlStatus.setOnCheckedChangeListener(null)
        binding.switchFormControlStatus.isChecked = isActive
        binding.switchFormControlStatus.setOnCheckedChangeListener(statusListener)
        binding.txtFormStatus.setTextColor(Color.parseColor(if (isActive) "#44BB47" else "#DE0026"))
        binding.txtFormStatus.setText(if (isActive) R.string.active else R.string.inactive)
    }

    private fun showResponses(form: Form) {
        if (!isOnline(this)) return
        // The locally known count decides this: zero shows a toast instead of opening the list.
        if (form.responseCount > 0) {
            startActivity(Intent(this, ResponseActivity::class.java).putExtra("INTENT_FORM_ID", form.id))
        } else {
            ExtensionUtils.showShortToast(this, getString(R.string.no_response))
        }
    }

    private fun shareForm(form: Form) {
        // When the response limit is reached, the alert replaces the share dialog. The return
        // passes on the Unit result of that alert.
        if (form.setting?.isResponseLimitReached == true) return showResponseLimitReachedAlert(form)
        TorraFenShareDialog(this, false).apply {
            setFormLink(getFormLink(form))
            setFormData(form)
        }.show()
    }

    /**
     * Forms that collect the respondent's e-mail are filled in the browser, the others in the app.
     */
    private fun collectResponses(form: Form) {
        if (form.setting?.isResponseLimitReached == true) return showResponseLimitReachedAlert(form)
        if (form.setting?.isEmail == true) {
            // Hands the public form link to whatever app handles ACTION_VIEW for it.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getFormLink(form))))
        } else {
            startActivity(Intent(this, CollectResponses::class.java)
                .putExtra("INTENT_FORM_ID", form.id)
                .putExtra(AppConstants.IS_QUIZ, false))
        }
    }

    private fun previewForm(form: Form) {
        if (isOnline(this)) {
            // Shows the same public link as collect does, but inside the app's own web view.
            startActivity(Intent(this, WebViewActivity::class.java).putExtra(AppConstants.INTENT_WEB_ACTIVITY_URL, getFormLink(form)))
        }
    }

    /**
     * Editing waits for the plan the form needs, and asks first once the form has responses.
     */
    private fun editForm(form: Form) {
        if (form.setting?.isResponseLimitReached == true) return showResponseLimitReachedAlert(form)
        // The checks run in a fixed order: the response limit, then the plan, then the warning
        // about existing responses. A form that is at its limit is offered a duplicate even to a
        // user whose plan would block editing.
        if (!SubscriptionUtils.canEditForm(form)) return CommonUtils.premiumBottomSheetDialog(this)
        if (form.responseCount > 0) {
            showAlert(this, R.string.warning, R.string.form_edit_alert, R.string.edit, R.drawable.ic_warning_white_vector) {
                openBuilder(form, false)
            }
        } else {
            openBuilder(form, false)
        }
    }

    /**
     * An unfinished edit of this form is continued from its draft; a duplicate starts from the
     * form on the server.
     */
    private fun openBuilder(form: Form, duplicate: Boolean) {
        // Both editing and duplicating need a connection. The check sits here, so every route to
        // the builder passes it, including the limit alert.
        if (!isOnline(this)) return
        startActivity(Intent(this, FormBuilderContainer::class.java)
            .putExtra("INTENT_FORM_ID", form.id)
            .putExtra("INTENT_EDIT_FORM", true)
            .putExtra("INTENT_DUPLICATE_FORM", duplicate)
            .putExtra("INTENT_DRAFT_FORM", !duplicate && formControlViewModel.isDraftPresent))
    }

    private fun showResponseLimitReachedAlert(form: Form) {
        AlertDialog.Builder(this)
            .setTitle(R.string.response_limit_reached)
            .setMessage(R.string.response_limit_reached_alert)
            .setPositiveButton(R.string.duplicate_form) { dialog, _ ->
                dialog.dismiss()
                // Duplicating is offered as the way round a reached limit, and it still goes
                // through the online check in openBuilder.
                openBuilder(form, true)
            }
            .setNegativeButton(R.string.close) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes the loading dialog if the activity ends while the dialog is still up.
        boxLoadingDialog.dismiss()
    }

    companion object {
        /**
         * Builds a picture-card confirmation. Cancel only closes it; the positive button closes it
         * and then runs onPositive, so the action never runs while the dialog is still showing.
         */
        fun showAlert(activity: Activity, title: Int, message: Int, positive: Int, image: Int, onPositive: () -> Unit) {
            val model = PictureStyleModel()
            val dialog = PictureCardStyleDialog(activity, model)
            model.title = activity.getString(title)
            model.message = activity.getString(message)
            model.positiveButtonText = activity.getString(positive)
            model.negativeButtonText = activity.getString(R.string.cancel)
            model.imageId = image
            model.pictureCardClickListener = object : IPictureCardClickListener {
                override fun triggerPositiveButtonAction() {
                    dialog.dismiss()
                    onPositive()
                }

                override fun triggerNegativeButtonAction() {
                    dialog.dismiss()
                }
            }
            dialog.show()
        }

        /**
         * Returns whether the device is online and, when it is not, also shows the no-connection
         * toast. Callers only need to stop on false.
         */
        fun isOnline(activity: Activity): Boolean {
            val online = CommonUtils.isDeviceOnline(activity)
            if (!online) ExtensionUtils.showShortToast(activity, activity.getString(R.string.no_connection))
            return online
        }

        /**
         * The form id is appended directly after the two AppConstants prefixes, with no separator
         * added here.
         */
        fun getFormLink(form: Form) = AppConstants.SURVEY_HEART_URL + AppConstants.FORM_URL_PATH + form.id

        fun showIf(show: Boolean, vararg views: View) {
            // Every view passed in gets the same visibility. GONE frees the view's space, and
            // passing no views does nothing.
            views.forEach { it.visibility = if (show) View.VISIBLE else View.GONE }
        }

        /**
         * A theme is an image URL, one of the two built-in themes, or an image name on the
         * thumbnail path.
         */
        fun setHeaderImage(imageView: ImageView, theme: String?) {
            when {
                // Only a full URL gets a loading placeholder and the classic image as a fallback
                // on error. The thumbnail branch has neither.
                theme?.startsWith("http") == true -> Picasso.get().load(theme).fit()
                    .placeholder(R.drawable.loading).error(R.drawable.classic).centerCrop().into(imageView)
                theme == "dark_theme" -> imageView.setImageResource(R.drawable.dark_mode_icon)
                theme == "classic_theme" -> imageView.setImageResource(R.drawable.classic)
                else -> Picasso.get().load(AppConstants.IMAGE_PATH_URL + AppConstants.THUMBNAIL_URL_PATH + theme)
                    .fit().centerCrop().into(imageView)
            }
        }
    }
}
