/*
 * Runs an in-app browser for the project's own sites, opened either by an app link or by a URL
 * passed in the "WEB_ACTIVITY_URL" extra. initWebView picks the URL, with app-link data first, and
 * then setUpWebView configures JavaScript, DOM storage, caching, the chrome client and a
 * WebViewClient. That client keeps navigation to the three project hosts inside the WebView and
 * hands any other link to an external app. A loading dialog is shown on each page start and
 * dismissed on page finish or on any load error. onDestroy destroys the WebView after the activity
 * itself is destroyed.
 */
package com.torrafen.refactor.views.webviews

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import com.torrafen.AppResources
import com.torrafen.databinding.ActivityWebViewBinding
import com.torrafen.refactor.utils.AppConstants
import com.torrafen.refactor.utils.CommonUtils
import com.torrafen.refactor.utils.FirebaseUtils
import com.torrafen.refactor.utils.WebViewChromeClient
import com.torrafen.refactor.views.dialogs.BoxLoadingDialog
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WebViewActivity : Hilt_WebViewActivity() {

    private lateinit var binding: ActivityWebViewBinding

    /**
     * Lazy creation builds the dialog on its first use, when a page first starts or an error
     * arrives.
     */
    private val boxLoadingDialog: BoxLoadingDialog by lazy {
        createBoxLoadingDialog()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initWebView()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        binding.webViewLoadUrl.clearCache(true)
        // App-link data wins over the extra, and only that path logs the analytics event.
        val appLinkData: Uri? = intent.data
        val url = intent.getStringExtra("WEB_ACTIVITY_URL")
        when {
            appLinkData != null -> {
                binding.webViewLoadUrl.loadUrl(appLinkData.toString())
                FirebaseUtils.logEvent(this, "opened_form_via_app_link")
            }
            url != null -> {
                binding.webViewLoadUrl.loadUrl(url)
            }
            else -> {
                // With no URL from either source, a toast is shown and the WebView stays blank,
                // but setUpWebView still runs.
                Toast.makeText(this, getString(AppResources.string.server_error_alert), Toast.LENGTH_SHORT).show()
            }
        }

        setUpWebView()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setUpWebView() {
        val webView = binding.webViewLoadUrl
        webView.settings.apply {
            javaScriptEnabled = true // Enable JavaScript
            domStorageEnabled = true // Enable DOM Storage
            // LOAD_CACHE_ELSE_NETWORK serves cached copies even when stale, which is why the cache
            // is cleared at startup and before each in-domain navigation.
            cacheMode= WebSettings.LOAD_CACHE_ELSE_NETWORK
        }
        webView.webChromeClient=WebViewChromeClient(null,this).getChromeClient()
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)

        val pdfClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                val webURL = request?.url?.host
                val isProjectDomain = webURL.equals(
                    CommonUtils.getHostName(AppConstants.SURVEY_HEART_URL), true) ||
                        webURL.equals(CommonUtils.getHostName(AppConstants.QUIZ_BASE_URL), true)||
                        webURL.equals(CommonUtils.getHostName(AppConstants.SURVEY_HEART_URL_NEW), true)
                // Returning false lets the WebView load the page itself, after the cache is
                // cleared so the cached copy is not reused.
                return if (isProjectDomain) {
                    binding.webViewLoadUrl.clearCache(true)
                    false
                } else {
                    // Links to any other host go to an external app through ACTION_VIEW; if no app
                    // handles them, the WebView simply stays on the current page.
                    val intent = Intent(Intent.ACTION_VIEW, request?.url).also {
                        try {
                            startActivity(it)
                        } catch (e: ActivityNotFoundException) {
                            // No installed app can open this link; stay on the current page.
                        }
                    }
                    true
                }
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // This also fires for redirects and later pages, so the dialog may be shown
                // several times and relies on onPageFinished or handleError to close it.
                boxLoadingDialog.show()
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                boxLoadingDialog.dismiss()
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                // Both network errors and HTTP error responses, including those for subresources,
                // route to handleError.
                handleError()
            }

            override fun onReceivedHttpError(
                view: WebView?,
                request: WebResourceRequest?,
                errorResponse: WebResourceResponse?
            ) {
                super.onReceivedHttpError(view, request, errorResponse)
                handleError()
            }
        }
        webView.webViewClient = pdfClient
    }

    /**
     * Skipped while the activity is finishing, so the dialog of a closing activity is not touched.
     */
    private fun handleError() {
        if (!isFinishing) {
            runOnUiThread {
                if (!CommonUtils.isDeviceOnline(this)) {
                    // The page is hidden only when the device is offline; on other errors the
                    // WebView keeps showing whatever content it has.
                    binding.webViewLoadUrl.visibility = View.GONE
                }
                boxLoadingDialog.dismiss()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Destroying the WebView releases its native resources once the activity is gone.
        binding.webViewLoadUrl.destroy()
    }

    private fun createBoxLoadingDialog(): BoxLoadingDialog {
        return BoxLoadingDialog(this).apply {
            // Touching outside hides the dialog but does not stop the page from loading.
            setCanceledOnTouchOutside(true)
        }
    }

}
