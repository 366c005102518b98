/*
 * Hosts a WebView that loads a form page for collecting responses, and lets that page report a
 * successful submission back into the app. onCreate builds the bottom-sheet binding by hand,
 * clears web storage, picks a URL from the intent, then configures the WebView and attaches the
 * clients, a JavaScript bridge and two observers. When the page calls submitSuccess, the stored
 * count for the form goes up by one and submittedState turns true, which SubmitObserver watches.
 * The back button always routes through showExitAlert, whose listener either finishes the activity
 * or, when asked, shows the bottom sheet again.
 */
package com.torrafen.views.activities

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebStorage
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.torrafen.R
import com.torrafen.modules.PictureStyleModel
import com.torrafen.refactor.views.customViews.TorraFenTextView
import utils.AppConstants
import utils.PreviewChromeState
import utils.PreviewWebChromeClient
import utils.SharedStore
import listeners.BottomSheetCancelListener
import listeners.CollectWebViewClient
import listeners.PictureStyleCancelListener
import responses.CollectResponseViewModel
import observers.SubmitObserver
import counters.ResponseCountObserver
import dialogs.LoadingDialog2
import dialogs.PictureStyleDialog
import interfaces.PictureCardClickListener
import layouts.CollectResponseBinding
import bindings.BottomSheetBinding

class CollectResponseActivity : AppCompatActivity() {

    private lateinit var binding: CollectResponseBinding
    private lateinit var viewModel: CollectResponseViewModel
    
    // Set once the form page reports a successful submission
    private val submittedState = MutableLiveData<Boolean>().apply { value = false }
    
    private lateinit var bottomDialog: BottomSheetDialog
    private lateinit var bottomSheetBinding: BottomSheetBinding
    /**
     * Read by submitSuccess as the base for the new count; while it is null, submitSuccess writes
     * no count update at all.
     */
    var responseCount: Int? = null

    /**
     * These fields are shared across every instance: each onCreate overwrites formId, and
     * isResumed reflects whichever instance last paused or resumed.
     */
    companion object {
        @JvmStatic
        var formId: String? = ""
        var isResumed = false
    }

    /**
     * The context passed up is the one SharedStore.wrap returns for the stored language, and
     * because this runs in attachBaseContext it is in place before onCreate inflates any view.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(SharedStore.wrap(newBase, SharedStore.getLanguage(newBase)))
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // AndroidViewModelFactory builds a view model that takes the Application, and the provider
        // hands back the same instance across configuration changes.
        viewModel = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(this.application)
        ).get(
            CollectResponseViewModel::class.java
        )

        binding = CollectResponseBinding.inflate(layoutInflater)

        // The sheet layout is inflated with no parent. Each lookup below throws a
        // NullPointerException that names the missing resource, so a layout mismatch fails here
        // instead of later.
        val bottomSheetView = layoutInflater.inflate(
            R.layout.layout_inflate_survey_heart_form_offline_response,
            null,
            false
        )
        fun missingView(id: Int) = NullPointerException(
            "Missing required view with ID: " + bottomSheetView.resources.getResourceName(id)
        )
        val btnAdd = ViewBindings.findChildViewById<TorraFenTextView>(bottomSheetView, R.id.btn_offline_response_add)
            ?: throw missingView(R.id.btn_offline_response_add)
        val btnUpload = ViewBindings.findChildViewById<TorraFenTextView>(bottomSheetView, R.id.btn_offline_response_upload)
            ?: throw missingView(R.id.btn_offline_response_upload)
        val layoutCount = ViewBindings.findChildViewById<LinearLayout>(
            bottomSheetView,
            R.id.linear_layout_offline_response_count_container
        ) ?: throw missingView(R.id.linear_layout_offline_response_count_container)
        val txtOfflineCount = ViewBindings.findChildViewById<TorraFenTextView>(bottomSheetView, R.id.txt_response_offline_count)
            ?: throw missingView(R.id.txt_response_offline_count)
        // The online count view is only checked for presence and is not passed into
        // BottomSheetBinding.
        ViewBindings.findChildViewById<TorraFenTextView>(bottomSheetView, R.id.txt_response_online_count)
            ?: throw missingView(R.id.txt_response_online_count)
        val txtTotalCount = ViewBindings.findChildViewById<TorraFenTextView>(bottomSheetView, R.id.txt_response_total_count)
            ?: throw missingView(R.id.txt_response_total_count)
        // The root of the sheet layout must be a LinearLayout, or this cast throws
        // ClassCastException.
        bottomSheetBinding = BottomSheetBinding(
            bottomSheetView as LinearLayout,
            btnAdd,
            btnUpload,
            layoutCount,
            txtOfflineCount,
            txtTotalCount
        )

        setContentView(binding.root)

        LoadingDialog2(this)

        // Tapping outside the sheet does not dismiss it, so it closes only through a cancel, which
        // BottomSheetCancelListener handles.
        bottomDialog = BottomSheetDialog(this, R.style.BottomSheetDialogTransparentTheme).apply {
            setContentView(bottomSheetBinding.root)
            setOnCancelListener(BottomSheetCancelListener(this@CollectResponseActivity))
            setCanceledOnTouchOutside(false)
        }

        bottomSheetBinding.run {
            // The upload button and the count row start hidden.
            btnUpload.visibility = View.GONE
            layoutCount.visibility = View.GONE
        }

        // Clear WebView cache
        WebStorage.getInstance().deleteAllData()
        // Both the web storage for all origins and this WebView's cache, disk files included, are
        // cleared before the first load. Without this, the LOAD_CACHE_ELSE_NETWORK mode set below
        // could serve a page from an earlier session.
        binding.webView.clearCache(true)

        // If the extra is absent, formId is null, the template below inserts the text null into
        // the URL, and the count observer at the end is not registered.
        formId = intent.getStringExtra("INTENT_FORM_ID")
        // The IS_ID_LINK flag chooses the base and path. For example, formId "abc" with the flag
        // false gives FORM_BASE_URL + "/form/abc?appresponsecollector=true".
        val link = if (intent.getBooleanExtra(AppConstants.IS_ID_LINK,false)){
            AppConstants.ID_BASE_URL+"/id/$formId?appresponsecollector=true"
        }else{
            AppConstants.FORM_BASE_URL+"/form/$formId?appresponsecollector=true"
        }

        if (link != null) {
            binding.webView.loadUrl(link)
        }else{
            Toast.makeText(this, getString(R.string.server_error_alert), Toast.LENGTH_SHORT).show()
            finish()
        }

        // This loading dialog is a separate instance handed to CollectWebViewClient, and a touch
        // outside it cancels it.
        val loadingDialog = LoadingDialog2(this).apply {
            setCanceledOnTouchOutside(true)
        }

        binding.webView.run {
            this.settings.run {
                javaScriptEnabled = true
                domStorageEnabled = true
                // Cached resources are used even when they are stale, and the network is used only
                // when nothing is cached.
                cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
            }
            val previewChromeState = PreviewChromeState(null, this@CollectResponseActivity)
            webChromeClient = PreviewWebChromeClient(previewChromeState)
            setLayerType(View.LAYER_TYPE_HARDWARE, null)
            webViewClient = CollectWebViewClient(this@CollectResponseActivity, loadingDialog)
            // The page reaches submitSuccess through the name "TorraFenInterfaceObject", so
            // renaming it breaks the page's call.
            addJavascriptInterface(SubmitInterface(), "TorraFenInterfaceObject")
        }

        // SubmitObserver first receives the initial false, then true once the page reports a
        // submission.
        submittedState.observe(
            this,
            SubmitObserver(
                this
            )
        )

        // Observe response count from repository
        formId?.let { id ->
            viewModel.repository.dao.getCount(id).observe(
                this,
                ResponseCountObserver(
                    this
                )
            )
        }
    }

    inner class SubmitInterface {
        @JavascriptInterface
        fun submitSuccess() {
            // Bump the stored response count for this form
            formId?.let { id ->
                responseCount?.let { count ->
                    viewModel.repository.dao.updateCount(count + 1, id)
                }
            }
            
            // postValue is used because this runs off the main thread, where setValue would throw.
            submittedState.postValue(true)
        }
    }

    /**
     * These accessors let listeners that hold only the activity reach the sheet and its views.
     */
    fun getBottomDialog(): BottomSheetDialog = bottomDialog

    fun getBottomSheetBinding(): BottomSheetBinding = bottomSheetBinding

    /**
     * showBottomDialog is passed to ExitAlertListener and decides whether choosing to continue
     * shows the bottom sheet again.
     */
    fun showExitAlert(showBottomDialog: Boolean) {
        val pictureStyleModel = PictureStyleModel().apply {
            title = getString(R.string.exit)
            message = getString(R.string.response_collection_exit_alert)
            positiveButtonText = getString(R.string.yes)
            negativeButtonText = getString(R.string.no)
            imageId = R.drawable.ic_delete_vector
        }

        val pictureStyleDialog = PictureStyleDialog(this, pictureStyleModel)

        // The listener is set only after the dialog exists, because the listener needs that dialog
        // instance in order to dismiss it.
        pictureStyleModel.pictureCardClickListener = ExitAlertListener(
            pictureStyleDialog,
            this,
            showBottomDialog
        )

        pictureStyleDialog.setOnCancelListener(PictureStyleCancelListener(this))
        pictureStyleDialog.show()
    }

    class ExitAlertListener(
        private val pictureStyleDialog: PictureStyleDialog,
        private val activity: CollectResponseActivity,
        private val showBottomDialog: Boolean
    ) : PictureCardClickListener {
        override fun onExit() {
            pictureStyleDialog.dismiss()
            activity.finish()
        }

        /**
         * The sheet is shown again only when the alert was opened with showBottomDialog true, and
         * the alert is dismissed in either case.
         */
        override fun onContinue() {
            if (showBottomDialog)
                activity.getBottomDialog().show()
            pictureStyleDialog.dismiss()
        }

    }

    /**
     * Back never finishes the activity directly; it always asks first, with the bottom sheet not
     * shown again.
     */
    override fun onBackPressed() {
        showExitAlert(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The WebView is destroyed after super.onDestroy, so binding.webView must not be used
        // after this point.
        binding.webView.destroy()
    }

    override fun onPause() {
        super.onPause()
        isResumed = false
    }

    override fun onResume() {
        super.onResume()
        isResumed = true
    }
}
