/*
 * Shows a share panel for one form or quiz link and routes each share, copy, open or navigate
 * action to an intent or helper. The caller must call setFormLink, and optionally setFormData or
 * setQuizData, before the dialog is shown, because onCreate reads them once. onCreate then fills
 * the title, header image and passcode from the record that matches isQuiz, and wires the buttons.
 * Every main button ends in onClick, which matches the tapped view against the binding and
 * dispatches it. The embed action opens a bottom sheet that builds an iframe snippet into
 * embedFormLink and reuses the same share and copy helpers with isEmbed set to true.
 */
package com.torrafen.refactor.views.dialogs

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.core.content.FileProvider

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.squareup.picasso.Picasso
import com.torrafen.R
import com.torrafen.databinding.InflateEmbedHtmlAlertBoxLayoutBinding
import com.torrafen.databinding.LayoutInflateNewShareFormBinding
import com.torrafen.refactor.models.dbmodels.Form
import com.torrafen.refactor.models.dbmodels.Quiz
import com.torrafen.refactor.utils.AppConstants
import com.torrafen.refactor.utils.CommonUtils
import com.torrafen.refactor.utils.FirebaseUtils
import com.torrafen.refactor.views.collaborator.FormCollaboratorContainer
import com.torrafen.refactor.views.collaborator.QuizCollaboratorContainer
import com.torrafen.refactor.views.customViews.TorraFenTextView
import com.torrafen.refactor.views.responses.collect_responses.CollectResponses
import com.torrafen.refactor.views.webviews.WebViewActivity

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * isQuiz decides which record initUI reads, hides the collect-responses row for quizzes, and picks
 * the collaborator screen to open.
 */
class TorraFenShareDialog(
    val activity: Activity,
    val isQuiz: Boolean
) : Dialog(activity, R.style.FadeAnimationDialogTheme) {

    /**
     * Read by initUI during onCreate, so setFormLink must run before show(); otherwise reading
     * this lateinit property throws.
     */
    private lateinit var formLink: String
    /**
     * Assigned only in embedHTML; the isEmbed=true paths are reached only from buttons on that
     * bottom sheet, so the value is set by the time they read it.
     */
    private lateinit var embedFormLink: String
    /**
     * Null means the record has no passcode. initUI fills it from the record's settings, and
     * setPasscodeUI and onGeneralFormShare read it.
     */
    private var passcode: String? = null
    private lateinit var binding: LayoutInflateNewShareFormBinding
    /**
     * Inflated again on every embedHTML call, so copyToClipboard(true) animates the views of the
     * sheet opened most recently.
     */
    private lateinit var embedBinding: InflateEmbedHtmlAlertBoxLayoutBinding
    /**
     * Optional. initUI, viewForm and the collect-responses branch check isInitialized before
     * reading it.
     */
    private lateinit var formDataObject: Form
    private lateinit var quizDataObject: Quiz

    /**
     * Needs binding to be inflated. Several buttons log an analytics event before delegating to
     * onClick. The Instagram button is not wired here; setPasscodeUI wires it, and only when a
     * passcode exists.
     */
    private fun clickEvents() {
        binding.run {
            btnFormShareExit.setOnClickListener { onClick(btnFormShareExit) }
            pageLink.setOnClickListener {
                FirebaseUtils.logEvent(activity, "clicked_link_share_dialog")
                onClick(pageLink)
            }
            btnFormCollectResponses.setOnClickListener {
                FirebaseUtils.logEvent(activity, "clicked_collect_response_share_dialog")
                onClick(btnFormCollectResponses)
            }
            btnFormSuccessCopy.setOnClickListener { onClick(btnFormSuccessCopy) }
            btnFormSuccessView.setOnClickListener {
                FirebaseUtils.logEvent(activity, "clicked_view_forq_share_dialog")
                onClick(btnFormSuccessView)
            }
            btnFormSuccessEmail.setOnClickListener { onClick(btnFormSuccessEmail) }
            btnFormSuccessWhatsapp.setOnClickListener { onClick(btnFormSuccessWhatsapp) }
            btnFormSuccessTwitter.setOnClickListener { onClick(btnFormSuccessTwitter) }
            btnFormSuccessFacebook.setOnClickListener { onClick(btnFormSuccessFacebook) }
            btnFormSuccessSms.setOnClickListener { onClick(btnFormSuccessSms) }
            shareLinkWithPasscode.setOnClickListener {
                FirebaseUtils.logEvent(activity, "clicked_share_with_passcode_share_dialog")
                onClick(shareLinkWithPasscode)
            }
            // Sharing without a passcode goes through the same share path as the passcode button
            btnFormShareWithoutPasscode.setOnClickListener {
                FirebaseUtils.logEvent(activity, "clicked_share_without_passcode_share_dialog")
                onClick(shareLinkWithPasscode)
            }
            showCollaborate.setOnClickListener {
                FirebaseUtils.logEvent(activity, "clicked_collaborate_share_dialog")
                onClick(showCollaborate)
            }
            shareQr.setOnClickListener {
                FirebaseUtils.logEvent(activity, "clicked_share_qrcode_share_dialog")
                onClick(shareQr)
            }
            showEmbedHtml.setOnClickListener { onClick(showEmbedHtml) }
        }
    }

    /**
     * Renders formLink as a QR bitmap, writes it to the cache through saveImage, and sends the
     * image with the link as text. The read-URI grant lets the receiving app open the content URI.
     */
    private fun shareQR() {
        val intent = Intent(Intent.ACTION_SEND)
        intent.putExtra(Intent.EXTRA_STREAM, saveImage(CommonUtils.getQrCodeBitmap(formLink)))
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.putExtra(Intent.EXTRA_TEXT, "$formLink \n\nShared from \"torrafen.com\"")
        intent.type = "image/png"
        context.startActivity(intent)
    }

    /**
     * Always writes to the same file name, so each QR share overwrites the previous image. The URI
     * authority is the package name plus ".provider", and FileProvider only returns a URI for
     * files under paths its configuration exposes.
     */
    private fun saveImage(image: Bitmap): Uri? {
        val imagesFolder = File(context.cacheDir, "images")
        var uri: Uri? = null
        try {
            imagesFolder.mkdirs()
            val file = File(imagesFolder, "shared_image.png")
            val stream = FileOutputStream(file)
            // PNG is lossless, so the quality argument of 90 has no effect on the output.
            image.compress(Bitmap.CompressFormat.PNG, 90, stream)
            stream.flush()
            stream.close()
            uri = FileProvider.getUriForFile(context, "${context.packageName}.provider", file)
        } catch (e: IOException) {
            Log.d("ContentValues", "IOException while trying to write file for sharing: " + e.message)
        }
        return uri
    }

    /**
     * Setting the package limits the intent to that one app. If the app is not installed,
     * startActivity throws ActivityNotFoundException, which is caught; a toast is shown and false
     * is returned so callers can try a fallback package. The event is logged before the attempt,
     * so failed attempts are counted too, e.g. "sh_used_share_via_app_com.twitter.android".
     */
    private fun shareViaSpecificApp(formLink: String, appID: String): Boolean {
        FirebaseUtils.logEvent(activity, "sh_used_share_via_app_$appID")
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.`package` = appID
        shareIntent.putExtra(Intent.EXTRA_TEXT, formLink)
        try {
            activity.startActivity(shareIntent)
            return true
        } catch (ex: ActivityNotFoundException) {
            Toast.makeText(
                activity,
                R.string.app_not_found,
                Toast.LENGTH_LONG
            ).show()
        }
        return false
    }

    /**
     * The bare "sms:" URI has no recipient, so the messaging app opens with only the body
     * prefilled with the chosen link.
     */
    private fun shareViaSms(isEmbed: Boolean) {
        val link = if (isEmbed) embedFormLink else formLink

        val smsIntent = Intent(Intent.ACTION_VIEW)
        smsIntent.data = Uri.parse("sms:")
        smsIntent.putExtra("sms_body", link)
        context.startActivity(smsIntent)
    }

    /**
     * Underlines the whole link text. If the matching record was never set, the title and header
     * keep their layout defaults and passcode stays null, so the passcode controls end up hidden.
     * setPasscodeUI must run last, because it reads the passcode assigned above.
     */
    private fun initUI() {
        val content = SpannableString(formLink)
        content.setSpan(UnderlineSpan(), 0, content.length, 0)
        binding.pageLink.text = content
        if (isQuiz) {
            val shareQuizText = activity.getString(R.string.view_quiz)
            binding.txtView.text = shareQuizText
            // Hidden for quizzes because the collect-responses branch in onClick only reads
            // formDataObject.
            binding.btnFormCollectResponsesRoot.visibility = View.GONE
            if (::quizDataObject.isInitialized) {
                binding.txtFormControlTitle.text = quizDataObject.welcomeScreen?.title
                passcode = quizDataObject.setting?.passcode
                setHeaderImage(quizDataObject.theme)
            }
        } else {
            if (::formDataObject.isInitialized) {
                binding.txtFormControlTitle.text = formDataObject.welcomeScreen?.title
                passcode = formDataObject.setting?.passcode
                setHeaderImage(formDataObject.theme)
            }
        }
        setPasscodeUI()
    }

    /**
     * The when compares the tapped view with each binding view by equality. A view with no
     * matching branch does nothing.
     */
    private fun onClick(view: View) {
        when (view) {
            binding.btnFormShareExit -> {
                dismiss()
            }
            binding.shareQr -> {
                shareQR()
            }
            binding.btnFormSuccessCopy -> {
                copyToClipboard(false)
            }
            binding.showCollaborate -> {
                if (isQuiz) {
                    val collaIntent = Intent(activity, QuizCollaboratorContainer::class.java)
                    // Quiz ids travel under the same "INTENT_FORM_ID" key that forms use.
                    collaIntent.putExtra("INTENT_FORM_ID", quizDataObject.id)
                    activity.startActivity(collaIntent)
                } else {
                    val collaIntent = Intent(activity, FormCollaboratorContainer::class.java)
                    collaIntent.putExtra("INTENT_FORM_ID", formDataObject.id)
                    activity.startActivity(collaIntent)
                }
            }
            binding.pageLink -> {
                viewForm()
            }
            binding.btnFormSuccessView -> {
                viewForm()
            }
            binding.btnFormCollectResponses -> {
                // Nothing happens if no form record was set. When the form's isEmail setting is
                // true, the link opens in an external viewer instead of the CollectResponses
                // screen.
                if (::formDataObject.isInitialized) {
                    if (formDataObject.setting?.isEmail == true) {
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse(formLink)
                        activity.startActivity(intent)
                    } else {
                        val collectResponsesIntent =
                            Intent(activity, CollectResponses::class.java)
                        collectResponsesIntent.putExtra("INTENT_FORM_ID", formDataObject.id)
                        collectResponsesIntent.putExtra(AppConstants.IS_QUIZ, false)
                        activity.startActivity(collectResponsesIntent)
                    }
                }
            }
            binding.btnFormSuccessEmail -> {
                shareViaSpecificApp(formLink, "com.google.android.gm")
            }
            binding.btnFormSuccessWhatsapp -> {
                // Tries the first package and falls back to the second only when the first is
                // missing. If both are missing, two toasts and two events result.
                if (!shareViaSpecificApp(formLink, "com.whatsapp")) {
                    shareViaSpecificApp(formLink, "com.whatsapp.w4b")
                }
            }
            binding.btnFormSuccessFacebook -> {
                shareViaSpecificApp(formLink, "com.facebook.katana")
            }
            binding.btnFormSuccessTwitter -> {
                shareViaSpecificApp(formLink, "com.twitter.android")
            }
            binding.btnFormSuccessSms -> {
                shareViaSms(false)
            }
            // Reached only through the listener that setPasscodeUI attaches when a passcode
            // exists.
            binding.btnFormSuccessInstagram -> {
                shareViaSpecificApp(formLink, "com.instagram.android")
            }
            binding.shareLinkWithPasscode -> {
                // Shares the plain link, not the embed snippet; onGeneralFormShare adds the
                // passcode when one is set.
                onGeneralFormShare(false)
            }
            binding.showEmbedHtml -> {
                embedHTML()
            }
        }
    }

    /**
     * Hides the keyboard and builds a new bottom sheet on each call. For a formLink of L, the
     * snippet becomes <iframe src="L"></iframe>.
     */
    private fun embedHTML() {
        CommonUtils.hideSoftKeyboard(binding.root, activity)
        val dialog = BottomSheetDialog(context, R.style.TransparentBottomSheetDialog)
        embedBinding = InflateEmbedHtmlAlertBoxLayoutBinding.inflate(layoutInflater)
        dialog.setContentView(embedBinding.root)
        embedFormLink = "<iframe src=\"" + formLink + "\"></iframe>"
        embedBinding.embedPageLink.text = embedFormLink

        embedBinding.btnEmbedWhatsapp.setOnClickListener {
            if (!shareViaSpecificApp(embedFormLink, "com.whatsapp")) {
                shareViaSpecificApp(embedFormLink, "com.whatsapp.w4b")
            }
        }
        embedBinding.btnEmbedEmail.setOnClickListener {
            shareViaSpecificApp(embedFormLink, "com.google.android.gm")
        }
        embedBinding.btnEmbedFacebook.setOnClickListener {
            shareViaSpecificApp(embedFormLink, "com.facebook.katana")
        }
        embedBinding.btnEmbedTwitter.setOnClickListener {
            shareViaSpecificApp(embedFormLink, "com.twitter.android")
        }
        embedBinding.btnEmbedSms.setOnClickListener {
            shareViaSms(true)
        }
        // This is the only action besides close that dismisses the sheet; the others leave it open
        // for further shares.
        embedBinding.btnEmbedShare.setOnClickListener {
            onGeneralFormShare(true)
            dialog.dismiss()
        }
        embedBinding.btnEmbedClose.setOnClickListener {
            dialog.dismiss()
        }
        embedBinding.btnEmbedCopy.setOnClickListener {
            copyToClipboard(true)
        }

        dialog.show()
    }

    /**
     * The embed snippet never includes the passcode. For a plain link L with passcode 1234, the
     * text becomes "Form link : L \n Passcode : 1234". The intent is a plain ACTION_SEND with no
     * chooser wrapper.
     */
    private fun onGeneralFormShare(isEmbed: Boolean) {
        val link = if (isEmbed) embedFormLink else {
            if (passcode != null) {
                "Form link : $formLink \n Passcode : $passcode"
            } else formLink
        }

        val takeScreenshotIntent = Intent()
        takeScreenshotIntent.action = Intent.ACTION_SEND
        takeScreenshotIntent.putExtra(Intent.EXTRA_TEXT, link)
        takeScreenshotIntent.type = "text/plain"
        activity.startActivity(takeScreenshotIntent)
    }

    /**
     * One isEmbed flag selects the copied text, the analytics event, and which card and label get
     * the temporary confirmation state. The app name is used as the clip label.
     */
    private fun copyToClipboard(isEmbed: Boolean) {
        if (isEmbed) {
            FirebaseUtils.logEvent(activity, "embed_link_copied")
        } else {
            FirebaseUtils.logEvent(activity, "copy_link_share_dialog")
        }
        val copyToClipboard = if (isEmbed)
            embedFormLink
        else formLink

        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText(activity.getString(R.string.app_name), copyToClipboard)
        val cardViewCopy = if (isEmbed) {
            embedBinding.btnEmbedCardViewCopy
        } else {
            binding.cardViewCopy
        }
        val copyLinkText = if (isEmbed) {
            embedBinding.copyLinkText
        } else {
            binding.copyLinkText
        }
        clipboard.setPrimaryClip(clip)
        Toast.makeText(
            activity,
            R.string.link_copied,
            Toast.LENGTH_SHORT
        ).show()

        // Show the copied state in green, then restore the original colour and label
        val originalColor = context.getColor(R.color.colorPrimaryDark)
        cardViewCopy.setCardBackgroundColor(Color.parseColor("#029e37"))
        copyLinkText.text = context.getString(R.string.link_copied)
        // The reset is posted to the main looper and runs 2500 ms later. Repeated taps queue
        // several resets; each one writes the same colour and label again.
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            resetCopyButton(cardViewCopy, originalColor, copyLinkText)
        }, 2500)
    }

    /**
     * Restores the card to colorPrimaryDark and the label to the copy-link string, whatever the
     * card showed before.
     */
    private fun resetCopyButton(cardViewCopy: CardView, color: Int, copyLinkText: TorraFenTextView) {
        cardViewCopy.setCardBackgroundColor(color)
        copyLinkText.text = context.getString(R.string.copy_link)
    }

    /**
     * If either record that was set has isEmail true, the link opens through ACTION_VIEW.
     * Otherwise it opens in the in-app WebViewActivity with a flag marking the share dialog as the
     * caller. With no record set, the web view path is taken.
     */
    private fun viewForm() {
        val isFormEmail = ::formDataObject.isInitialized && formDataObject.setting?.isEmail == true
        val isQuizEmail = ::quizDataObject.isInitialized && quizDataObject.setting?.isEmail == true
        if (isFormEmail || isQuizEmail) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(formLink)
            activity.startActivity(intent)
        } else {
            val webViewActivityIntent = Intent(activity, WebViewActivity::class.java)
            webViewActivityIntent.putExtra("WEB_ACTIVITY_URL", formLink)
            webViewActivityIntent.putExtra("INTENT_CALLED_FROM_SHARE", true)
            activity.startActivity(webViewActivityIntent)
        }
    }

    /**
     * A theme starting with "http" is loaded as a full image URL with loading and error drawables.
     * The two named themes map to local drawables. Any other value is treated as a file name under
     * the thumbnail path, e.g. "abc.jpg" loads IMAGE_PATH_URL + "/thumbnail_512_342/abc.jpg".
     */
    private fun setHeaderImage(theme: String?) {
        val imageView = binding.imgFormControlHeaderImage
        if (theme?.startsWith("http") == true) {
            Picasso.get()
                .load(theme)
                .fit()
                .placeholder(R.drawable.loading)
                .error(R.drawable.classic)
                .centerCrop()
                .into(imageView)
        } else if (theme == "dark_theme") {
            imageView.setImageResource(R.drawable.dark_mode_icon)
        } else if (theme == "classic_theme") {
            imageView.setImageResource(R.drawable.classic)
        } else {
            Picasso.get()
                .load(AppConstants.IMAGE_PATH_URL + "/thumbnail_512_342/$theme")
                .fit()
                .centerCrop()
                .into(imageView)
        }
    }

    /**
     * With no passcode, only the share-without-passcode button shows. With a passcode, the
     * passcode share row and the Instagram button show instead, and the passcode copy and
     * Instagram listeners are attached here.
     */
    private fun setPasscodeUI() {
        val passwordTextView = binding.sharePasswordTextView
        passwordTextView.text = passcode ?: ""
        if (passcode == null) {
            binding.shareLinkWithPasscodeParent.visibility = View.GONE
            binding.btnFormSuccessInstagramParent.visibility = View.GONE
            binding.btnFormShareWithoutPasscodeParent.visibility = View.VISIBLE
        } else {
            binding.shareLinkWithPasscodeParent.visibility = View.VISIBLE
            binding.btnFormSuccessInstagramParent.visibility = View.VISIBLE
            binding.btnFormShareWithoutPasscodeParent.visibility = View.GONE
            binding.sharePasscodeCopy.setOnClickListener {
                CommonUtils.copyToClipBord(context, passcode ?: "")
                binding.btnFormShareWithoutPasscode.visibility = View.GONE
            }
            binding.btnFormSuccessInstagram.setOnClickListener {
                onClick(binding.btnFormSuccessInstagram)
            }
        }
    }

    private fun showResponseLimitReachedAlert() {
        val builder = AlertDialog.Builder(context)
        builder.setTitle(R.string.response_limit_reached)
        builder.setMessage(R.string.response_limit_reached_alert)

        builder.setNegativeButton(R.string.close) { dialogInterface, _ ->
            dialogInterface.dismiss()
        }
        builder.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The layout is inflated and set before initUI and clickEvents, because both dereference
        // binding.
        super.onCreate(savedInstanceState)
        binding = LayoutInflateNewShareFormBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initUI()
        clickEvents()
    }

    /**
     * Must be called before show(). initUI reads the record once in onCreate, so a later call does
     * not refresh the title, header or passcode.
     */
    fun setFormData(formData: Form) {
        this.formDataObject = formData
    }

    fun setFormLink(formLink: String) {
        this.formLink = formLink
    }

    /**
     * Must be called before show() for quiz dialogs. The collaborate branch reads quizDataObject
     * without an initialization check.
     */
    fun setQuizData(quizData: Quiz) {
        this.quizDataObject = quizData
    }

    private fun handleCollectResponsesClickEvent() {}
}
