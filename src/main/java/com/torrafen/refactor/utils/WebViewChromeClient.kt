/*
 * Lets a WebView's file inputs open the system content picker and returns the picked file to the
 * page. The constructor registers one activity-result launcher, on the fragment if given,
 * otherwise on the activity. The client from getChromeClient keeps the page's callback in
 * mUploadMessage and launches the picker. handleResult then answers that callback and clears it.
 */
package com.torrafen.refactor.utils

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

class WebViewChromeClient(fragment: Fragment?, activity: ComponentActivity?) {
    /**
     * Holds at most one unanswered page callback at a time.
     */
    private var mUploadMessage: ValueCallback<Array<Uri>>? = null
    private var accountSelectResultLauncher: ActivityResultLauncher<Intent>? = null


    private fun handleResult(result: ActivityResult) {
        // Stays null when nothing came back, which the page reads as a cancelled choice.
        var results: Array<Uri>? = null
        if (result.data?.data != null) {
            results = arrayOf(result.data?.data!!)
        }
        if (result.resultCode == RESULT_OK) {
            if (result.data != null) {
                if (result.data?.data != null) {
                    val dataString = result.data?.dataString
                    if (dataString != null) {
                        results = arrayOf(Uri.parse(dataString))
                    }
                }
            }
        }
        mUploadMessage?.onReceiveValue(results)
        mUploadMessage = null
    }

    fun getChromeClient(): WebChromeClient {
        return object : WebChromeClient() {
            override fun onShowFileChooser(webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: FileChooserParams?): Boolean {
                // Answers any earlier pending request with null before replacing it, so no
                // callback is left unanswered.
                mUploadMessage?.onReceiveValue(null)
                mUploadMessage = filePathCallback
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                intent.type = "*/*"
                intent.putExtra(Intent.EXTRA_MIME_TYPES, AppConstants.mimeTypes)
                accountSelectResultLauncher?.launch(intent)
                // Returning true tells the WebView this client will invoke the callback.
                return true
            }

        }
    }

    /**
     * registerForActivityResult has to run before the owner reaches STARTED, so this object must
     * be built early in the owner's life.
     */
    init {
        accountSelectResultLauncher = if (fragment != null) {
            fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult(), { result: ActivityResult ->
                handleResult(result)
            })
        } else {
            activity?.registerForActivityResult(ActivityResultContracts.StartActivityForResult(), { result: ActivityResult ->
                handleResult(result)
            })
        }
    }
}
