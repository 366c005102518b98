/*
 * Edits the display settings of the quiz held by the activity-scoped QuizBuilderViewModel, writing
 * each control's change into quiz.setting or quiz.welcomeScreen as it happens. onCreateView fills
 * in a missing Setting or WelcomeScreen. initUI then copies the stored values into the views
 * before it attaches the listeners, so filling the views writes nothing back. The checkbox
 * handlers refuse the paid options when the subscription lacks them, and a valid redirect URL
 * starts a link-preview fetch whose result comes back through the ogDataResponse observer. The
 * logo goes through dialog, picker, crop and upload, and each step is started by the callback of
 * the step before it.
 */
package com.torrafen.refactor.views.builder.quizBuilder.settings

import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.google.gson.JsonObject
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import com.torrafen.R
import com.torrafen.databinding.FragmentViewQuizSettingsBinding
import com.torrafen.refactor.common.Resource
import com.torrafen.refactor.models.dbmodels.Quiz
import com.torrafen.refactor.models.dbmodels.Setting
import com.torrafen.refactor.models.dbmodels.WelcomeScreen
import com.torrafen.refactor.utils.AppConstants
import com.torrafen.refactor.utils.AwsUtils
import com.torrafen.refactor.utils.CommonUtils
import com.torrafen.refactor.utils.ExtensionUtils
import com.torrafen.refactor.utils.ExtensionUtils.getBooleanOrNull
import com.torrafen.refactor.utils.ExtensionUtils.getStringOrNull
import com.torrafen.refactor.utils.FirebaseUtils
import com.torrafen.refactor.utils.SubscriptionUtils
import com.torrafen.refactor.views.builder.quizBuilder.QuizBuilderViewModel
import com.torrafen.refactor.views.dialogs.TorraFenLogoDialog
import com.torrafen.refactor.views.interfaces.ILogoDialogButtonListener
import com.yalantis.ucrop.UCrop
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import okhttp3.ResponseBody

/**
 * The view tab of the quiz settings: theme, logo, welcome page, question count, thank-you message,
 * redirect link and passcode. Every control writes straight into the quiz being built.
 */
@AndroidEntryPoint
class ViewQuizSettings : Hilt_ViewQuizSettings() {
    /**
     * Set in onCreateView and cleared in onDestroyView. Code that can run after the view is gone
     * (upload and preview callbacks) reads _binding, because binding would throw then.
     */
    private var _binding: FragmentViewQuizSettingsBinding? = null
    private val binding get() = _binding!!
    /**
     * Scoped to the host activity, so other fragments of that activity get the same view model
     * instance.
     */
    private val quizBuilderViewModel: QuizBuilderViewModel by activityViewModels()
    private lateinit var quiz: Quiz
    /**
     * Kept so that a finished upload can show the new logo in the open dialog, and so that
     * onDestroyView can dismiss it.
     */
    private var logoDialog: TorraFenLogoDialog? = null

    /**
     * Both launchers are registered as fields because the Activity Result API needs registration
     * before the fragment is created. Picking an image leads to cropping, and cropping leads to
     * the upload.
     */
    private val logoImageLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onLogoImagePicked(it) }
    private val logoCropLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onLogoCropped(it) }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentViewQuizSettingsBinding.inflate(inflater, container, false)
        quiz = quizBuilderViewModel.currentQuiz()
        // Filling these here is what lets setting() assert non-null everywhere below.
        if (quiz.setting == null) quiz.setting = Setting()
        if (quiz.welcomeScreen == null) quiz.welcomeScreen = WelcomeScreen()
        initUI()
        // Observed with the view's lifecycle, so preview results stop arriving once the view is
        // destroyed.
        quizBuilderViewModel.ogDataResponse.observe(viewLifecycleOwner) { onOgDataChanged(it) }
        return binding.root
    }

    /**
     * Non-null only after onCreateView has filled quiz.setting; an earlier call throws.
     */
    private fun setting(): Setting = quiz.setting!!

    private fun initUI() {
        // theme
        binding.themeName.text = quiz.theme
        // A theme that is a full URL is loaded as it is. Any other name, except empty or
        // classic_theme, is a file under the thumbnail path: "ocean" loads IMAGE_PATH_URL +
        // "/thumbnail_512_342/ocean". Empty and classic_theme leave the layout's own image.
        if (quiz.theme.startsWith("http")) {
            Picasso.get().load(quiz.theme).fit().centerCrop().into(binding.themeImage)
        } else if (quiz.theme.isNotEmpty() && quiz.theme != "classic_theme") {
            Picasso.get().load(AppConstants.IMAGE_PATH_URL + "/thumbnail_512_342/" + quiz.theme)
                .fit().centerCrop().into(binding.themeImage)
        }
        binding.buttonBuilderSettingChooseTheme.setOnClickListener { onThemeClicked(it) }

        // logo
        binding.checkboxTorrafenShowLogo.isChecked = setting().isShowLogo == true
        // A null isShowLogo shows as unticked. The listener is attached after the box is filled,
        // so the initial state writes nothing.
        binding.checkboxTorrafenShowLogo.setOnCheckedChangeListener { button, checked -> onShowLogoChanged(button, checked) }
        binding.buttonBuilderSettingLogo.setOnClickListener { onLogoClicked(it) }

        // welcome page
        binding.checkboxTorrafenWelcomePage.isChecked = quiz.welcomeScreen?.showScreen == true
        binding.linearLayoutStartButtonTextContainer.visibility =
            if (quiz.welcomeScreen?.showScreen == true) View.VISIBLE else View.GONE
        binding.edtWelcomePageStartButtonText.setText(quiz.welcomeScreen?.buttonText)
        // Saves every keystroke even while the welcome page is off, so the text survives turning
        // the page off and on.
        binding.edtWelcomePageStartButtonText.addTextChangedListener { quiz.welcomeScreen?.buttonText = it.toString() }
        binding.checkboxTorrafenWelcomePage.setOnCheckedChangeListener { button, checked -> onShowWelcomeScreenChanged(button, checked) }

        // question count
        binding.checkboxQuestionCount.isChecked = setting().showQuestionCount
        binding.checkboxQuestionCount.setOnCheckedChangeListener { _, checked ->
            setting().showQuestionCount = checked
        }

        // thank-you message
        val hasMessage = setting().confirmationMessage != null
        // A null confirmationMessage is what "no thank-you message" means. Ticking stores the
        // current text, possibly "", and unticking stores null.
        binding.checkboxConfirmationMessage.isChecked = hasMessage
        binding.confirmationMessageTextInput.visibility = if (hasMessage) View.VISIBLE else View.GONE
        binding.edtCustomThankYouMessageText.setText(setting().confirmationMessage)
        binding.edtCustomThankYouMessageText.addTextChangedListener {
            // Typing while the box is unticked is not saved, so the null that marks the feature
            // off stays null.
            if (binding.checkboxConfirmationMessage.isChecked) setting().confirmationMessage = it.toString()
        }
        binding.checkboxConfirmationMessage.setOnCheckedChangeListener { button, checked -> onShowThankYouChanged(button, checked) }

        // redirect link
        binding.redirectPremiumIconQuiz.visibility =
            if (SubscriptionUtils.isRedirectToWebLinkAllowed()) View.GONE else View.VISIBLE
        // Same null-means-off rule as the thank-you message. The premium icon above shows only
        // when the subscription lacks the redirect feature.
        val hasRedirect = setting().redirectUrl != null
        binding.checkboxRedirectToWebPageQuiz.isChecked = hasRedirect
        binding.linearLayoutUrlContainerQuiz.visibility = if (hasRedirect) View.VISIBLE else View.GONE
        binding.webUrlTextQuiz.setText(setting().redirectUrl)
        binding.webUrlTextQuiz.addTextChangedListener { onRedirectUrlChanged(it.toString()) }
        binding.checkboxRedirectToWebPageQuiz.setOnCheckedChangeListener { button, checked -> onRedirectChanged(button, checked) }
        // Clearing the field runs the text watcher. With the box ticked, it stores "" and shows
        // the invalid-URL error.
        binding.webAttachmentCloseQuiz.setOnClickListener { binding.webUrlTextQuiz.setText("") }

        // passcode
        setPasscodeUI()
        // setPasscodeUI runs before this listener is attached, so the initial state creates no
        // passcode. Inside the listener, setPasscodeUI sets isChecked to the value the box already
        // has, which does not fire the listener again. Ticking makes a new 6-character code;
        // unticking stores null, which turns protection off.
        binding.passwordProtectCheckboxQuiz.setOnCheckedChangeListener { _, checked ->
            setting().passcode = if (checked) CommonUtils.getRandomString(6) else null
            setPasscodeUI()
        }
        binding.passwordGenerateButtonQuiz.setOnClickListener { onPasscodeGenerateClicked(it) }
        binding.passcodeCopyQuiz.setOnClickListener { onPasscodeCopyClicked(it) }
    }

    private fun onThemeClicked(view: View) {
        findNavController().navigate(R.id.quizThemesFragment)
    }

    private fun onShowLogoChanged(button: CompoundButton, checked: Boolean) {
        // The event name carries the new state, for example quiz_show_logo_true.
        FirebaseUtils.logEvent(context, "quiz_show_logo_$checked")
        setting().isShowLogo = checked
    }

    private fun onShowWelcomeScreenChanged(button: CompoundButton, checked: Boolean) {
        quiz.welcomeScreen?.showScreen = checked
        binding.linearLayoutStartButtonTextContainer.visibility = if (checked) View.VISIBLE else View.GONE
    }

    /**
     * The thank-you message is a paid feature; without it the box stays unticked.
     */
    private fun onShowThankYouChanged(button: CompoundButton, checked: Boolean) {
        // Unticking the box here runs this same listener again with checked false. That second run
        // stores null and hides the input before this call returns.
        if (checked && !SubscriptionUtils.isConfirmationMessageAllowed()) {
            button.isChecked = false
            activity?.let { CommonUtils.premiumBottomSheetDialog(it) }
            return
        }
        // Ticking stores the text already in the field, or "" if there is none, so a message typed
        // earlier comes back.
        setting().confirmationMessage = if (checked) binding.edtCustomThankYouMessageText.text?.toString() ?: "" else null
        binding.confirmationMessageTextInput.visibility = if (checked) View.VISIBLE else View.GONE
    }

    /**
     * Redirect to a web page after submission, a paid feature.
     */
    private fun onRedirectChanged(button: CompoundButton, checked: Boolean) {
        // As with the thank-you box, unticking re-enters this listener with checked false, which
        // sets redirectUrl to null and hides the URL area.
        if (checked && !SubscriptionUtils.isRedirectToWebLinkAllowed()) {
            button.isChecked = false
            activity?.let { CommonUtils.premiumBottomSheetDialog(it) }
            return
        }
        // Ticking stores the field's text as it stands. Validation and the preview happen only
        // when the text changes.
        setting().redirectUrl = if (checked) binding.webUrlTextQuiz.text?.toString() ?: "" else null
        binding.linearLayoutUrlContainerQuiz.visibility = if (checked) View.VISIBLE else View.GONE
    }

    private fun onRedirectUrlChanged(url: String) {
        // Edits made while the box is unticked are ignored, so redirectUrl stays null.
        if (!binding.checkboxRedirectToWebPageQuiz.isChecked) return
        setting().redirectUrl = url
        // The URL is saved even when it is invalid; only the preview depends on validity. Text of
        // four characters or fewer fails before isValidURL runs, so "a.co" shows the error. A
        // valid URL fetches a preview only when the device is online; offline, the error is hidden
        // but no preview is requested.
        if (url.length > 4 && CommonUtils.isValidURL(url)) {
            binding.txtAttachmentErrorTextQuiz.visibility = View.GONE
            if (context?.let { CommonUtils.isDeviceOnline(it) } == true) quizBuilderViewModel.getOGData(url)
        } else {
            // Hides any preview left over from an earlier valid URL.
            binding.linearLayoutRedirectToWebContainerQuiz.visibility = View.GONE
            binding.txtAttachmentErrorTextQuiz.visibility = View.VISIBLE
            binding.txtAttachmentErrorTextQuiz.text = getString(R.string.invalid_url)
        }
    }

    /**
     * Link preview of the redirect URL.
     */
    private fun onOgDataChanged(resource: Resource<ResponseBody>) {
        // Loading and error states are ignored, and so is a result that arrives after the view is
        // destroyed.
        if (resource !is Resource.Success || _binding == null) return
        // The preview is read from the parsed ogData that the view model keeps, not from the
        // response body. It needs success to be true and a data object to be present.
        val data: JsonObject = quizBuilderViewModel.ogData ?: return
        if (data.getBooleanOrNull("success") == true && data["data"] != null) {
            val og = data.getAsJsonObject("data")
            binding.linearLayoutRedirectToWebContainerQuiz.visibility = View.VISIBLE
            CommonUtils.hideTextIfDataEmpty(binding.txtAttachmentWebTitleQuiz, og.getStringOrNull("ogTitle"))
            CommonUtils.hideTextIfDataEmpty(binding.txtAttachmentWebDescriptionQuiz, og.getStringOrNull("ogDescription"))
            CommonUtils.hideTextIfDataEmpty(binding.txtAttachmentWebLinkQuiz, setting().redirectUrl)
            // When ogImage is absent, the image from any previous preview stays in place.
            og.getStringOrNull("ogImage")?.let { Picasso.get().load(it).fit().centerCrop().into(binding.imgFormWebLinkPreviewQuiz) }
        }
    }

    private fun setPasscodeUI() {
        // The stored passcode alone decides the checkbox, the code area and the code's text; null
        // hides the area.
        val passcode = setting().passcode
        binding.passwordProtectCheckboxQuiz.isChecked = passcode != null
        binding.passcodeChildContainerQuiz.visibility = if (passcode != null) View.VISIBLE else View.GONE
        binding.passcodeTextQuiz.text = passcode ?: ""
    }

    /**
     * A new passcode.
     */
    private fun onPasscodeGenerateClicked(view: View) {
        // Overwrites any stored code with a new 6-character one and shows it at once.
        setting().passcode = CommonUtils.getRandomString(6)
        setPasscodeUI()
    }

    /**
     * Copies the passcode.
     */
    private fun onPasscodeCopyClicked(view: View) {
        // With no passcode, an empty string is copied.
        context?.let { CommonUtils.copyToClipBord(it, setting().passcode ?: "") }
    }

    private fun onLogoClicked(view: View) {
        // Each click builds a new dialog and replaces the reference. Its change button starts the
        // picker, and its done button closes it.
        val activity = activity ?: return
        logoDialog = TorraFenLogoDialog(activity, object : ILogoDialogButtonListener {
            override fun onChangeLogoButtonClicked() {
                CommonUtils.callImageChooserIntent(activity, logoImageLauncher)
            }

            override fun onDoneButtonClicked() {
                logoDialog?.dismiss()
            }
        })
        logoDialog?.show()
    }

    private fun onLogoImagePicked(result: ActivityResult) {
        val uri = result.data?.data
        // A cancelled pick, or one without a URI, ends the chain here.
        if (result.resultCode != Activity.RESULT_OK || uri == null) return
        val context = context ?: return
        // The crop always writes to the same cache file, logo.jpg, overwriting any earlier crop.
        val intent = UCrop.of(uri, Uri.fromFile(File(context.cacheDir, "logo.jpg")))
            .withOptions(CommonUtils.getCropOptions(512, 512, context))
            .getIntent(context)
        logoCropLauncher.launch(intent)
    }

    /**
     * The cropped logo is uploaded under the user's logo name and shown once stored.
     */
    private fun onLogoCropped(result: ActivityResult) {
        val context = context ?: return
        val cropped = result.data?.let { UCrop.getOutput(it) }
        // Nothing is uploaded when the crop is cancelled or returns no output URI.
        if (result.resultCode != Activity.RESULT_OK || cropped == null) return
        binding.logoProgress.visibility = View.VISIBLE
        val file = File(CommonUtils.compressImage(context, cropped, 512, -1, Bitmap.CompressFormat.PNG))
        // The upload key and the URL built on completion both come from getLogoFileName, so the
        // image shown is the one just stored.
        AwsUtils.uploadLogoToS3(file, object : TransferListener {
            override fun onStateChanged(id: Int, state: TransferState?) {
                // Only COMPLETED is handled. Other states leave the spinner running until
                // completion or onError.
                if (state == TransferState.COMPLETED) {
                    val logoUri = Uri.parse("https://media.example/logos/${CommonUtils.getLogoFileName(context)}")
                    // View work is posted to the UI thread. By then the view or dialog may be
                    // gone, so _binding and logoDialog are read null-safely.
                    activity?.runOnUiThread {
                        _binding?.logoProgress?.visibility = View.GONE
                        logoDialog?.setLogoImage(logoUri)
                        _binding?.let {
                            // Both caches are skipped because a new logo keeps the old URL, and a
                            // cached copy would still show the old image.
                            Picasso.get().load(logoUri).memoryPolicy(MemoryPolicy.NO_CACHE)
                                .networkPolicy(NetworkPolicy.NO_CACHE).into(it.logoImage)
                        }
                        ExtensionUtils.showShortToast(context, getString(R.string.logo_updated))
                    }
                }
            }

            override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {}

            override fun onError(id: Int, ex: Exception?) {
                // A failed upload only hides the spinner; the logo stays as it was.
                activity?.runOnUiThread { _binding?.logoProgress?.visibility = View.GONE }
            }
        }, CommonUtils.getLogoFileName(context))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The dialog is dismissed along with the view, so its window does not outlive the view.
        logoDialog?.dismiss()
        _binding = null
    }
}
