/*
 * Shows a web page that builds a PDF for a form or quiz and saves the file the page produces into
 * the device's Downloads. onCreate shows a progress animation with the WebView hidden, then
 * setData registers the WebPdfInterface bridge under the script name "Android", installs a
 * download listener and loads either the quiz or the survey "/pdf-download" page. When the page
 * finishes, it receives the user's API token and form id through setPdfData, and the view is
 * revealed shortly after. A blob download is read by injected script and returned as base64 to
 * onBlobDownloaded, which saves the file and shows a dialog offering open, share and close.
 */
package com.torrafen.refactor.views.webviews

import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.torrafen.AppResources
import com.torrafen.databinding.ActivityPdfWebViewBinding
import com.torrafen.databinding.LayoutInflateExportResponseDownloadDialogBinding
import com.torrafen.refactor.repository.UserRepository
import com.torrafen.refactor.utils.AppConstants
import com.torrafen.refactor.utils.CommonUtils
import com.torrafen.refactor.utils.ExtensionUtils

class PdfWebView : AppCompatActivity() {
    lateinit var binding: ActivityPdfWebViewBinding

    private fun setData() {
        // The "Forms" extra becomes the saved file's base name; a missing extra becomes an empty
        // base name.
        val formData = intent.getStringExtra("Forms")
        val isQuiz = intent.getBooleanExtra(AppConstants.IS_QUIZ, false)
        binding.webviewLoadUrl.addJavascriptInterface(
            WebPdfInterface(this, formData ?: ""),
            "Android"
        )
        val webView = binding.webviewLoadUrl
        // Only blob: URLs are handled and all other downloads are ignored. A blob URL exists only
        // inside the page, so the native side cannot fetch it and must ask page script to read it.
        binding.webviewLoadUrl.setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
            if (url.startsWith("blob:")) {
                // The script fetches the blob, turns it into a base64 data URL with FileReader and
                // passes it to the bridge method onBlobDownloaded.
                val jsCode = """
                        var xhr = new XMLHttpRequest();
                        xhr.open('GET', '$url', true);
                        xhr.responseType = 'blob';
                        xhr.onload = function() {
                            var reader = new FileReader();
                            reader.readAsDataURL(xhr.response);
                            reader.onloadend = function() {
                                var base64data = reader.result;
                                Android.onBlobDownloaded(base64data);
                            };
                        };
                        xhr.send();
                    """.trimIndent()

                // The result callback is empty because the data arrives later, asynchronously,
                // through the bridge.
                webView.evaluateJavascript(jsCode) { }
            }
        }
        val webSettings: WebSettings = webView.settings
        webSettings.apply {
            javaScriptEnabled = true        // Enable JavaScript
            domStorageEnabled = true       // Enable DOM storage
            allowFileAccess = true         // Allow file access
        }

        // Enable hardware acceleration
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        // Passing true also clears cached disk files, so the page is fetched fresh from the
        // network.
        webView.clearCache(true)
        val pdfClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                val formId = intent.getStringExtra("form_id")

                // The token source follows the same isQuiz flag that picks the base URL below, so
                // the token always matches the loaded site.
                val token = if (isQuiz) {
                    UserRepository.getQuizUserAPIToken(this@PdfWebView)
                } else {
                    UserRepository.getFormUserAPIToken(this@PdfWebView)
                }
                // formId is read here, and Kotlin string templates render a missing extra as the
                // text null inside the script call.
                binding.webviewLoadUrl.evaluateJavascript("setPdfData('$token', '$formId')", null)
                // The WebView stays hidden for 500 ms after the page finishes; only then is the
                // progress animation swapped for the page.
                Handler(mainLooper).postDelayed({
                    binding.progressPreviewAnimation.visibility = View.GONE
                    binding.webviewLoadUrl.visibility = View.VISIBLE
                }, 500)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }

            // Returning true cancels every navigation out of the loaded page, so links inside it
            // do nothing.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean {
                return true
            }
        }
        binding.webviewLoadUrl.webViewClient = pdfClient
        if (isQuiz) {
            binding.webviewLoadUrl.loadUrl(AppConstants.QUIZ_BASE_URL + "/pdf-download")
        } else {
            binding.webviewLoadUrl.loadUrl(AppConstants.SURVEY_HEART_URL + "/pdf-download")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPdfWebViewBinding.inflate(
            layoutInflater
        )
        setContentView(binding.getRoot())
        // These visibilities are reversed only by the delayed task in onPageFinished.
        binding.progressPreviewAnimation.visibility = View.VISIBLE
        binding.webviewLoadUrl.visibility = View.GONE

        setData()
    }

    class WebPdfInterface(private val activity: Activity, private val fileName: String) {
        @JavascriptInterface
        fun onBlobDownloaded(base64Data: String) {
            val mimeType = "pdf"
            val file = CommonUtils.saveFileInDownloads(activity, "$fileName.pdf", mimeType, null, base64Data)
            if (file != null) {
                activity.runOnUiThread { downloadDialogUI(file) }
            }
        }

        /**
         * Builds the dialog directly in its finished state, with the progress container hidden and
         * the done container shown.
         */
        private fun downloadDialogUI(fileUri: Uri) {
            val downloadDialog: AlertDialog?
            var li_downloaded_file_container: LayoutInflateExportResponseDownloadDialogBinding? =
                null
            val builder = AlertDialog.Builder(activity)
            li_downloaded_file_container =
                LayoutInflateExportResponseDownloadDialogBinding.inflate(
                    LayoutInflater.from(activity)
                )
            builder.setView(li_downloaded_file_container!!.root)
            downloadDialog = builder.create()
            //AlertDialog created, and view is inflated
            downloadDialog?.setCancelable(true)
            downloadDialog?.setCanceledOnTouchOutside(true)
            li_downloaded_file_container!!.layoutDownloadProgressContainer.visibility = View.GONE
            li_downloaded_file_container!!.layoutDownloadDoneContainer.visibility = View.VISIBLE

            // Get file name from URI
            val fileName = CommonUtils.getFileName(activity.contentResolver, fileUri)
            val mimeType = activity.contentResolver.getType(fileUri)
            // The extension is the text after the last dot, prefixed with a dot: "report.v2.pdf"
            // gives ".pdf" and selects the pdf icon. A name without a dot, such as "report", gives
            // ".report", and a null name gives ".null"; neither matches, so the layout's default
            // image stays.
            when (".${fileName?.split(".")?.last()}") {
                ".csv" -> li_downloaded_file_container!!.imgDownloadedFileFormat.setImageResource(AppResources.drawable.ic_csv_icon)
                ".xlsx" -> li_downloaded_file_container!!.imgDownloadedFileFormat.setImageResource(AppResources.drawable.ic_xlsx_icon)
                ".pdf" -> li_downloaded_file_container!!.imgDownloadedFileFormat.setImageResource(AppResources.drawable.ic_pdf_icon)
            }

            li_downloaded_file_container!!.txtDownloadedFileName.text = fileName
            // The text is the location string resource, a colon and the path returned by
            // CommonUtils.getFilePath.
            li_downloaded_file_container!!.txtDownloadedFilePath.text =
                ("${activity.getString(AppResources.string.location)}: " +
                        CommonUtils.getFilePath(activity, fileUri))
            // Each button delegates to a companion helper, passing this interface so the helper
            // can reach its activity.
            li_downloaded_file_container!!.buttonDownloadedFileOpen.setOnClickListener { v: View? ->
                openDownloadedFile(
                    fileUri,
                    mimeType,
                    this,
                    v
                )
            }
            li_downloaded_file_container!!.buttonDownloadedDialogClose.setOnClickListener { v: View? ->
                dismissDialog(
                    downloadDialog,
                    v
                )
            }
            li_downloaded_file_container!!.buttonDownloadedFileShare.setOnClickListener { v: View? ->
                shareDownloadedFile(
                    fileUri,
                    mimeType,
                    this,
                    v
                )
            }
            downloadDialog?.show()
        }

        companion object {
            /**
             * When no installed app can view the file, a short failure toast is shown instead of
             * letting the exception escape.
             */
            private fun openDownloadedFile(
                fileUri: Uri,
                mimeType: String?,
                wpi: WebPdfInterface,
                v: View?
            ) {
                val openFile = Intent(Intent.ACTION_VIEW)
                // The read grant lets the receiving app open the content URI.
                openFile.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                openFile.setDataAndType(fileUri, mimeType)
                openFile.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                try {
                    wpi.activity.startActivity(
                        openFile
                    )
                } catch (e: ActivityNotFoundException) {
                    ExtensionUtils.showShortToast(wpi.activity, wpi.activity.getString(AppResources.string.failed))
                }
            }

            private fun dismissDialog(dialog: AlertDialog?, v: View?) {
                dialog?.dismiss()
            }

            private fun shareDownloadedFile(
                fileUri: Uri,
                mimeType: String?,
                wpi: WebPdfInterface,
                v: View?
            ) {
                val shareFile = Intent("android.intent.action.SEND")
                // Assigning flags replaces all existing flags, so the read-permission grant must
                // be added after this line or it would be wiped.
                shareFile.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                shareFile.putExtra(Intent.EXTRA_STREAM, fileUri)
                shareFile.type = mimeType
                shareFile.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                try {
                    wpi.activity.startActivity(shareFile)
                } catch (e: ActivityNotFoundException) {
                    ExtensionUtils.showShortToast(wpi.activity, wpi.activity.getString(AppResources.string.failed))
                }
            }
        }
    }
}
