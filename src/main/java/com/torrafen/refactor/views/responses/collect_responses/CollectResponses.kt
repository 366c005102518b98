/*
 * Opens the form's public page in a WebView so people can answer it on this device. The page's
 * start and finish events drive isLoading, whose observer shows or hides a loading dialog.
 * SubmitInterface raises responseCount, which starts from the form read by id, and stores it
 * through CollectResponseViewModel. A static flag tracks whether an instance is in the foreground.
 */
package com.torrafen.refactor.views.responses.collect_responses

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebStorage
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.lifecycle.MutableLiveData
import com.torrafen.R
import com.torrafen.databinding.LayoutTorraFenWebViewBinding
import com.torrafen.refactor.models.dbmodels.Form
import com.torrafen.refactor.models.utilsModels.PictureStyleModel
import com.torrafen.refactor.utils.AppConstants
import com.torrafen.refactor.views.dialogs.BoxLoadingDialog
import com.torrafen.refactor.views.dialogs.PictureCardStyleDialog
import com.torrafen.refactor.views.interfaces.IPictureCardClickListener
import dagger.hilt.android.AndroidEntryPoint

/**
 * Collects responses on this device: the form's page in a WebView, which reports each submission
 * through its JavaScript bridge; each one raises the form's stored response count. Back asks
 * before leaving.
 */
@AndroidEntryPoint
class CollectResponses : Hilt_CollectResponses() {

    private lateinit var binding: LayoutTorraFenWebViewBinding
    private val viewModel: CollectResponseViewModel by viewModels()

    private var formId = ""
    /**
     * Null until the form has been read from storage; while it is null, submissions aren't
     * counted.
     */
    private var responseCount: Int? = null

    // True while the form page loads
    private val isLoading = MutableLiveData(false)
    private var loadingDialog: BoxLoadingDialog? = null

    companion object {
        /**
         * Shared by every instance: whether one is on screen, so new-response notifications wait.
         */
        private var isOpened = false

        /**
         * Reads the shared flag, which is true only between an instance's onResume and onPause.
         */
        fun isActivityOpened(): Boolean = isOpened

        // The exit alert was cancelled: collecting goes on.
        @JvmStatic
        fun onFirstDialogCancel(activity: CollectResponses, dialog: DialogInterface) {
            dialog.dismiss()
        }

        // The loading dialog was cancelled: the page keeps loading behind it.
        @JvmStatic
        fun onSecondDialogCancel(activity: CollectResponses, dialog: DialogInterface) {
            dialog.dismiss()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LayoutTorraFenWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        formId = intent.getStringExtra("INTENT_FORM_ID") ?: ""

        loadingDialog = BoxLoadingDialog(this).apply {
            // A tap outside cancels the loading dialog and goes to the cancel listener with code
            // 1.
            setCanceledOnTouchOutside(true)
            setOnCancelListener(CollectResponsesCancelListener(this@CollectResponses, 1))
        }

        // Stored data and cache are cleared, so each respondent starts with an empty form.
        WebStorage.getInstance().deleteAllData()
        binding.webviewLoadUrl.apply {
            clearCache(true)
            // JavaScript is needed both for the page and for its calls into SubmitInterface; DOM
            // storage lets the page keep its own state while it runs.
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            // Together with clearCache above, this makes every load fetch the page afresh from the
            // network.
            settings.cacheMode = WebSettings.LOAD_NO_CACHE
            setLayerType(View.LAYER_TYPE_HARDWARE, null)
            webViewClient = object : WebViewClient() {
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    // Only the flag changes here; the isLoading observer shows or hides the
                    // dialog.
                    isLoading.value = true
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    isLoading.value = false
                }
            }
            // The page calls window.TorraFenInterfaceObject.submitSuccess() after each submission.
            addJavascriptInterface(SubmitInterface(), "TorraFenInterfaceObject")
            // For form id "f1" the URL is SURVEY_HEART_URL + FORM_URL_PATH +
            // "f1?appresponsecollector=true".
            loadUrl(AppConstants.SURVEY_HEART_URL + AppConstants.FORM_URL_PATH + formId + "?appresponsecollector=true")
        }

        viewModel.formFromLocal.observe(this) { onFormChanged(it) }
        isLoading.observe(this) { onLoadingChanged(it) }
        // The observer is already in place, so the form read by this call sets the starting count.
        viewModel.getLocalFormById(formId)

        // The callback is enabled from the start, so back always goes through the exit alert; only
        // its Yes button finishes the activity.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                showExitAlert()
            }
        })
    }

    private fun onFormChanged(form: Form?) {
        responseCount = form?.responseCount
    }

    private fun onLoadingChanged(loading: Boolean) {
        if (loading) loadingDialog?.show() else loadingDialog?.dismiss()
    }

    inner class SubmitInterface {
        /**
         * Runs on a WebView thread, so the count is raised on the main thread.
         */
        @JavascriptInterface
        fun submitSuccess() {
            runOnUiThread {
                responseCount?.let {
                    // The field is raised too, so a second submission counts from the new value
                    // before the stored form is read again: 4 becomes 5, then 6.
                    responseCount = it + 1
                    viewModel.updateResponseCount(formId, it + 1)
                }
            }
        }
    }

    private fun showExitAlert() {
        val model = PictureStyleModel().apply {
            title = getString(R.string.exit)
            message = getString(R.string.response_collection_exit_alert)
            positiveButtonText = getString(R.string.yes)
            negativeButtonText = getString(R.string.no)
            imageId = R.drawable.ic_delete_vector
        }
        val dialog = PictureCardStyleDialog(this, model)
        // Set after the dialog is built because both buttons dismiss that dialog.
        model.pictureCardClickListener = object : IPictureCardClickListener {
            override fun triggerPositiveButtonAction() {
                dialog.dismiss()
                // Yes closes both the dialog and the activity; No only closes the dialog.
                finish()
            }

            override fun triggerNegativeButtonAction() {
                dialog.dismiss()
            }
        }
        // Cancelling the exit alert goes to the cancel listener with code 0, unlike the loading
        // dialog's 1.
        dialog.setOnCancelListener(CollectResponsesCancelListener(this, 0))
        dialog.show()
    }

    override fun onResume() {
        super.onResume()
        isOpened = true
    }

    override fun onPause() {
        super.onPause()
        // Cleared on pause, so a screen covered by another one no longer counts as open.
        isOpened = false
    }

    override fun onDestroy() {
        // The dialog is dismissed first so it isn't left attached to a finished window; the
        // WebView is destroyed before super.onDestroy.
        loadingDialog?.dismiss()
        binding.webviewLoadUrl.destroy()
        super.onDestroy()
    }
}
