/*
 * Binds the view-settings screen of the form builder to the form shared through the
 * activity-scoped FormBuilderViewModel. onCreateView takes formData into form, and initUI builds
 * each section. Each control is filled from the form before its listener is attached, so only user
 * changes are written back. The logo path runs from the dialog through the image chooser,
 * logoPickLauncher, the crop screen and logoCropLauncher to uploadLogo, which sends the file to S3
 * and reloads the picture. The redirect URL also asks the view model for link-preview data, which
 * comes back through ogDataResponse and fills the preview card.
 */
package com.torrafen.refactor.views.builder.formBuilder.settings

import android.app.Activity.RESULT_OK
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import com.torrafen.R
import com.torrafen.databinding.FragmentViewSettingsBinding
import com.torrafen.refactor.common.Resource
import com.torrafen.refactor.models.dbmodels.Form
import com.torrafen.refactor.models.dbmodels.Setting
import com.torrafen.refactor.models.dbmodels.WelcomeScreen
import com.torrafen.refactor.utils.AppConstants
import com.torrafen.refactor.utils.AwsUtils
import com.torrafen.refactor.utils.CommonUtils
import com.torrafen.refactor.utils.ExtensionUtils
import com.torrafen.refactor.utils.ExtensionUtils.getStringOrNull
import com.torrafen.refactor.utils.FirebaseUtils
import com.torrafen.refactor.utils.SubscriptionUtils
import com.torrafen.refactor.views.builder.formBuilder.FormBuilderViewModel
import com.torrafen.refactor.views.dialogs.TorraFenLogoDialog
import com.torrafen.refactor.views.interfaces.ILogoDialogButtonListener
import com.yalantis.ucrop.UCrop
import dagger.hilt.android.AndroidEntryPoint
import java.io.File

/**
 * View settings of the form being built: theme, logo, welcome page and its button text, question
 * count, estimated time, custom thank-you message and redirect to a web page (both on paid plans)
 * and the passcode. Each control starts from the form and writes changes straight back into it.
 */
@AndroidEntryPoint
class ViewSettings : Hilt_ViewSettings() {
    private var _binding: FragmentViewSettingsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window it throws, so
     * callbacks that can outlive the view read _binding instead.
     */
    private val binding get() = _binding!!
    /**
     * Scoped to the activity, so the same view model and form data are shared with whatever else
     * in the activity uses it.
     */
    private val formBuilderViewModel: FormBuilderViewModel by activityViewModels()
    /**
     * Set in onCreateView before initUI; every section and listener reads and edits this object.
     */
    private lateinit var form: Form
    /**
     * Creates and attaches a Setting when the form has none, so each read returns the attached
     * object and edits reach the form; welcomeScreen below works the same way. For example, with
     * form.setting null, the first read stores a new Setting and the next read returns that same
     * one.
     */
    private val setting: Setting get() = form.setting ?: Setting().also { form.setting = it }
    private val welcomeScreen: WelcomeScreen get() = form.welcomeScreen ?: WelcomeScreen().also { form.welcomeScreen = it }
    /**
     * Kept so that a finished crop can show the new image in it and onDestroyView can dismiss it.
     */
    private var logoDialog: TorraFenLogoDialog? = null

    /** A picked logo is cropped first; the crop result is uploaded. */
    private val logoPickLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) result.data?.data?.let { launchUCrop(it) }
        }

    /**
     * Cancelling, or a result without a crop output, uploads nothing. Both launchers are
     * registered as property initializers, before the fragment is created, as the Activity Result
     * API requires.
     */
    private val logoCropLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) result.data?.let { UCrop.getOutput(it) }?.let { uploadLogo(it) }
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentViewSettingsBinding.inflate(inflater, container, false)
        // Assigned before initUI because every section reads form as it builds.
        form = formBuilderViewModel.formData
        initUI()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The dialog goes with the view, and clearing _binding lets pending Picasso and upload
        // callbacks see that the view is gone.
        logoDialog?.dismiss()
        _binding = null
    }

    private fun initUI() {
        themeUI()
        logoUI()
        welcomePageUI()
        bindCheckbox(binding.checkboxQuestionCount, setting.showQuestionCount, "question_count") {
            setting.showQuestionCount = it
        }
        bindCheckbox(binding.checkboxEstimatedTime, setting.showEstimatedTime, "estimated_time") {
            setting.showEstimatedTime = it
        }
        confirmationMessageUI()
        redirectUI()
        passcodeUI()
    }

    /**
     * Sets the saved state before attaching the listener, so showing the form neither logs nor
     * writes back. A change logs sh_form_builder_ plus the event and the new state, then calls
     * onChange; for example, unchecking show_logo logs sh_form_builder_show_logo_false.
     */
    private fun bindCheckbox(checkBox: CheckBox, checked: Boolean, event: String, onChange: (Boolean) -> Unit) {
        checkBox.isChecked = checked
        checkBox.setOnCheckedChangeListener { _, isChecked ->
            FirebaseUtils.catchEvents(context, "sh_form_builder_${event}_$isChecked")
            onChange(isChecked)
        }
    }

    private fun themeUI() {
        // themeJsonList is read only once it is initialized; until then, and whenever no theme
        // matches, the name falls back to the my_themes string.
        val themes = if (formBuilderViewModel.isThemeJsonInitialized()) formBuilderViewModel.themeJsonList else null
        // Picks the first theme object whose file field equals form.theme.
        val theme = themes?.let { list ->
            (0 until list.length()).map { list.getJSONObject(it) }.firstOrNull { it.optString("file") == form.theme }
        }
        binding.themeName.text = theme?.optString("name") ?: getString(R.string.my_themes)
        // Chooses the picture in order. A value starting with http is loaded as a URL, and
        // dark_theme, classic_theme or an empty value use bundled images. Anything else is taken
        // as a thumbnail file name, so ocean.png loads IMAGE_PATH_URL + /thumbnail/ocean.png.
        when {
            form.theme.startsWith("http") -> Picasso.get().load(form.theme).placeholder(R.drawable.loading).into(binding.themeImage)
            form.theme == "dark_theme" -> binding.themeImage.setImageResource(R.drawable.dark_mode_icon)
            form.theme == "classic_theme" || form.theme.isEmpty() -> binding.themeImage.setImageResource(R.drawable.classic)
            else -> Picasso.get().load(AppConstants.IMAGE_PATH_URL + "/thumbnail/" + form.theme)
                .placeholder(R.drawable.loading).into(binding.themeImage)
        }
        binding.buttonBuilderSettingChooseTheme.setOnClickListener {
            findNavController().navigate(R.id.themesFragment)
        }
    }

    /**
     * The file name from CommonUtils.getLogoFileName is also what uploadLogo passes to the upload,
     * so after a successful upload this URI is reloaded for the new picture.
     */
    private fun logoUri() = Uri.parse("https://media.example/logos/${CommonUtils.getLogoFileName(context)}")

    private fun logoUI() {
        // isShowLogo may be null, and == true treats null as off.
        bindCheckbox(binding.checkboxTorrafenShowLogo, setting.isShowLogo == true, "show_logo") {
            setting.isShowLogo = it
            binding.buttonBuilderSettingLogo.visibility = if (it) View.VISIBLE else View.GONE
        }
        // Set here too because the checkbox listener only runs on later changes.
        binding.buttonBuilderSettingLogo.visibility = if (setting.isShowLogo == true) View.VISIBLE else View.GONE
        loadLogo()
        // Each click builds a new dialog and replaces the stored reference.
        binding.buttonBuilderSettingLogo.setOnClickListener {
            val activity = activity ?: return@setOnClickListener
            logoDialog = TorraFenLogoDialog(activity, object : ILogoDialogButtonListener {
                override fun onChangeLogoButtonClicked() {
                    // The chooser opens only when online, since the cropped logo is uploaded
                    // straight away.
                    if (CommonUtils.isDeviceOnline(activity)) {
                        CommonUtils.callImageChooserIntent(activity, logoPickLauncher)
                    } else {
                        ExtensionUtils.showShortToast(activity, getString(R.string.no_connection))
                    }
                }

                override fun onDoneButtonClicked() {
                    logoDialog?.dismiss()
                }
            })
            logoDialog?.show()
        }
    }

    private fun loadLogo() {
        binding.logoProgress.visibility = View.VISIBLE
        // Both caches are skipped so that a logo replaced under the same URI is fetched again. The
        // callbacks use _binding because the load can finish after the view is destroyed.
        Picasso.get().load(logoUri()).memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE)
            .into(binding.logoImage, object : com.squareup.picasso.Callback {
                override fun onSuccess() {
                    _binding?.logoProgress?.visibility = View.GONE
                }

                override fun onError(e: Exception) {
                    _binding?.logoProgress?.visibility = View.GONE
                }
            })
    }

    private fun launchUCrop(selectedUri: Uri) {
        val context = context ?: return
        // Only the bounds are decoded, so no bitmap is allocated; outHeight and outWidth then size
        // the crop options.
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(selectedUri.path?.let { File(it).absolutePath }, options)
        // The crop always writes to logo.png in the cache directory, replacing the previous crop.
        val intent = UCrop.of(selectedUri, Uri.fromFile(File(context.cacheDir, "logo.png")))
            .withOptions(CommonUtils.getCropOptions(options.outHeight, options.outWidth, context))
            .getIntent(context)
        logoCropLauncher.launch(intent)
    }

    private fun uploadLogo(uri: Uri) {
        // The context is captured once, so the transfer callbacks keep using it even if the
        // fragment detaches before the upload ends.
        val context = context ?: return
        logoDialog?.setLogoImage(uri)
        val file = File(CommonUtils.compressImage(context, uri, 200, -1, Bitmap.CompressFormat.PNG))
        AwsUtils.uploadLogoToS3(file, object : TransferListener {
            override fun onStateChanged(id: Int, state: TransferState?) {
                // Only COMPLETED is handled; other states are ignored. The cached entry for the
                // logo URI is invalidated, and the view reloads it only while it still exists.
                if (state == TransferState.COMPLETED) {
                    FirebaseUtils.logEvent(context, "logo_uploaded_success")
                    Picasso.get().invalidate(logoUri())
                    if (_binding != null) loadLogo()
                    ExtensionUtils.showShortToast(context, context.getString(R.string.logo_updated))
                }
            }

            override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {}

            override fun onError(id: Int, ex: Exception?) {
                ExtensionUtils.showShortToast(context, context.getString(R.string.server_error_alert))
            }
        }, CommonUtils.getLogoFileName(context))
    }

    private fun welcomePageUI() {
        bindCheckbox(binding.checkboxTorrafenWelcomePage, welcomeScreen.showScreen == true, "welcome_page") {
            welcomeScreen.showScreen = it
            binding.linearLayoutStartButtonTextContainer.visibility = if (it) View.VISIBLE else View.GONE
        }
        binding.linearLayoutStartButtonTextContainer.visibility =
            if (welcomeScreen.showScreen == true) View.VISIBLE else View.GONE
        // Filled before the listener is added, so the saved text is not written back; a null
        // buttonText shows an empty field.
        binding.edtWelcomePageStartButtonText.setText(welcomeScreen.buttonText)
        binding.edtWelcomePageStartButtonText.addTextChangedListener { text ->
            // An emptied field keeps the default button text.
            welcomeScreen.buttonText = if (text.isNullOrBlank()) getString(R.string.start) else text.toString()
        }
    }

    /** A custom thank-you message is a paid feature; without one the form shows the default. */
    private fun confirmationMessageUI() {
        // Read once per view; a plan change made while the screen is open shows only after the
        // view is rebuilt.
        val allowed = SubscriptionUtils.isConfirmationMessageAllowed()
        binding.customThankYouMessageIcon.visibility = if (allowed) View.GONE else View.VISIBLE
        // Null means off; an empty string still counts as on, with an empty field.
        val hasMessage = setting.confirmationMessage != null
        binding.checkboxConfirmationMessage.isChecked = hasMessage
        binding.linearLayoutCustomThankYouMessageContainer.visibility = if (hasMessage) View.VISIBLE else View.GONE
        binding.edtCustomThankYouMessageText.setText(setting.confirmationMessage)
        binding.checkboxConfirmationMessage.setOnCheckedChangeListener { _, isChecked ->
            FirebaseUtils.catchEvents(context, "sh_form_builder_confirmation_message_$isChecked")
            // Resetting the box from inside its own listener does not call the listener again,
            // because CompoundButton skips nested broadcasts. The container and the saved message
            // are left as they were.
            if (isChecked && !allowed) {
                binding.checkboxConfirmationMessage.isChecked = false
                activity?.let { CommonUtils.premiumBottomSheetDialog(it) }
                return@setOnCheckedChangeListener
            }
            binding.linearLayoutCustomThankYouMessageContainer.visibility = if (isChecked) View.VISIBLE else View.GONE
            // Turning it on copies whatever the field holds; turning it off drops the message.
            setting.confirmationMessage = if (isChecked) binding.edtCustomThankYouMessageText.text.toString() else null
        }
        // Edits are saved only while the box is checked; otherwise the typed text stays in the
        // field alone.
        binding.edtCustomThankYouMessageText.addTextChangedListener { text ->
            if (binding.checkboxConfirmationMessage.isChecked) setting.confirmationMessage = text.toString()
        }
    }

    /**
     * Redirect after submit is a paid feature. The URL is checked when the form is validated; a
     * valid one here also fetches its link preview.
     */
    private fun redirectUI() {
        val allowed = SubscriptionUtils.isRedirectToWebLinkAllowed()
        binding.redirectPremiumIcon.visibility = if (allowed) View.GONE else View.VISIBLE
        val hasUrl = setting.redirectUrl != null
        binding.checkboxRedirectToWebPage.isChecked = hasUrl
        binding.linearLayoutRedirectToWebContainer.visibility = if (hasUrl) View.VISIBLE else View.GONE
        // The preview card stays hidden until a preview arrives in onResourceChanged.
        binding.linearLayoutUrlContainer.visibility = View.GONE
        binding.webUrlText.setText(setting.redirectUrl)
        binding.checkboxRedirectToWebPage.setOnCheckedChangeListener { _, isChecked ->
            FirebaseUtils.catchEvents(context, "sh_form_builder_redirect_$isChecked")
            // As with the thank-you message, the forced uncheck does not re-run this listener, so
            // redirectUrl keeps its previous value.
            if (isChecked && !allowed) {
                binding.checkboxRedirectToWebPage.isChecked = false
                activity?.let { CommonUtils.premiumBottomSheetDialog(it) }
                return@setOnCheckedChangeListener
            }
            binding.linearLayoutRedirectToWebContainer.visibility = if (isChecked) View.VISIBLE else View.GONE
            setting.redirectUrl = if (isChecked) binding.webUrlText.text.toString() else null
        }
        // Each edit while checked stores the raw text, even if it is invalid, and hides the old
        // preview. A valid URL requests a new preview when online; an invalid one shows the error.
        binding.webUrlText.addTextChangedListener { text ->
            if (!binding.checkboxRedirectToWebPage.isChecked) return@addTextChangedListener
            setting.redirectUrl = text.toString()
            binding.linearLayoutUrlContainer.visibility = View.GONE
            if (CommonUtils.isValidURL(text.toString())) {
                binding.txtAttachmentErrorText.visibility = View.GONE
                if (CommonUtils.isDeviceOnline(requireContext())) formBuilderViewModel.getOGData(text.toString())
            } else {
                binding.txtAttachmentErrorText.visibility = View.VISIBLE
                binding.txtAttachmentErrorText.text = getString(R.string.invalid_url)
            }
        }
        binding.webAttachmentClose.setOnClickListener {
            // Clearing the field goes through the text listener, which stores the empty text when
            // the box is checked.
            binding.webUrlText.setText("")
            binding.linearLayoutUrlContainer.visibility = View.GONE
        }
        // Tied to the view's lifecycle, so updates stop with the view; a saved valid URL then
        // requests its preview at once.
        formBuilderViewModel.ogDataResponse.observe(viewLifecycleOwner) { onResourceChanged(it) }
        setting.redirectUrl?.takeIf { CommonUtils.isValidURL(it) }?.let { formBuilderViewModel.getOGData(it) }
    }

    private fun onResourceChanged(resource: Resource<*>) {
        when (resource) {
            is Resource.Loading -> {}
            is Resource.Error -> binding.linearLayoutUrlContainer.visibility = View.GONE
            is Resource.Success -> {
                // Reads the preview from formBuilderViewModel.ogData rather than from the
                // resource; a success without a data object changes nothing.
                val data = formBuilderViewModel.ogData?.getAsJsonObject("data") ?: return
                binding.linearLayoutUrlContainer.visibility = View.VISIBLE
                CommonUtils.hideTextIfDataEmpty(binding.txtAttachmentWebTitle, data.getStringOrNull("ogTitle"))
                CommonUtils.hideTextIfDataEmpty(binding.txtAttachmentWebDescription, data.getStringOrNull("ogDescription"))
                CommonUtils.hideTextIfDataEmpty(binding.txtAttachmentWebLink, setting.redirectUrl)
                val image = data.getStringOrNull("ogImage")
                if (!image.isNullOrEmpty()) {
                    Picasso.get().load(image).placeholder(R.drawable.loading).into(binding.imgFormWebLinkPreview)
                } else {
                    binding.imgFormWebLinkPreview.setImageResource(R.drawable.ic_insert_link)
                }
            }
        }
    }

    /** A protected form asks respondents for the passcode shown here. */
    private fun passcodeUI() {
        // Null and empty both mean no passcode.
        val hasPasscode = !setting.passcode.isNullOrEmpty()
        binding.passwordProtectCheckboxForm.isChecked = hasPasscode
        binding.passcodeParentContainer.visibility = if (hasPasscode) View.VISIBLE else View.GONE
        binding.passcodeText.text = setting.passcode
        binding.passwordProtectCheckboxForm.setOnCheckedChangeListener { _, isChecked ->
            FirebaseUtils.catchEvents(context, "sh_form_builder_passcode_$isChecked")
            binding.passcodeParentContainer.visibility = if (isChecked) View.VISIBLE else View.GONE
            // Turning protection on always makes a new 6-character code, and turning it off
            // discards it, so re-enabling never restores an old code.
            setting.passcode = if (isChecked) CommonUtils.getRandomString(6) else null
            binding.passcodeText.text = setting.passcode
        }
        binding.passwordGenerateButton.setOnClickListener {
            setting.passcode = CommonUtils.getRandomString(6)
            binding.passcodeText.text = setting.passcode
        }
        binding.passcodeCopy.setOnClickListener {
            val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.setPrimaryClip(ClipData.newPlainText(getString(R.string.passcode), setting.passcode))
            ExtensionUtils.showShortToast(requireContext(), getString(R.string.passcode_copied))
        }
    }
}
