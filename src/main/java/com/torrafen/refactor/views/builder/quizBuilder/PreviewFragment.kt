/*
 * Shows a live preview of the quiz being built inside a WebView. The page loads the preview URL,
 * and when it finishes loading, the current quiz from the shared ViewModel is serialized to JSON.
 * Missing _id values are filled in, and the result is passed URL-encoded to the page's
 * setPreviewFormData script function. The isPreviewDataSent flag is cleared when a load starts
 * while the fragment is visible and set after sending, so data is pushed once per load. Links the
 * page tries to open are handed to other apps instead of loading in place.
 */
package com.torrafen.refactor.views.builder.quizBuilder

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.activityViewModels
import com.torrafen.databinding.FragmentQuizPreviewBinding
import com.torrafen.refactor.utils.AppConstants
import com.torrafen.refactor.utils.CommonUtils
import com.torrafen.refactor.utils.WebViewChromeClient
import dagger.hilt.android.AndroidEntryPoint
import java.net.URLEncoder
import org.json.JSONException
import org.json.JSONObject

@AndroidEntryPoint
class PreviewFragment : Hilt_PreviewFragment() {
    private var _binding: FragmentQuizPreviewBinding? = null
    private val binding get() = _binding!!
    /**
     * True once quiz data has been pushed for the current page load; it stops onPageFinished from
     * sending again.
     */
    var isPreviewDataSent = false
    /**
     * The name under which WebAppInterface is visible to the page's scripts.
     */
    val WEB_CLIENT_INTERFACE = "TorraFenInterfaceObject"
    private val quizBuilderViewModel: QuizBuilderViewModel by activityViewModels()


    private fun setPreview() {
        val webViewClient: WebViewClient = object : WebViewClient() {

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // A finished load sends the data only if it has not already been sent since the
                // last visible page start.
                if (!isPreviewDataSent) {
                    callJavaScriptFunction()
                }
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                // When the fragment is hidden, the spinner, the super call and the flag reset are
                // all skipped, so the flag keeps its previous value.
                if (isVisible) {
                    binding.progressPreviewAnimation.visibility = View.VISIBLE
                    super.onPageStarted(view, url, favicon)
                    isPreviewDataSent = false
                }

            }

            override fun shouldOverrideUrlLoading(
                webView: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // Every navigation request becomes an ACTION_VIEW intent, and returning true keeps
                // the WebView on the preview. If no app can handle the URL, the error is only
                // printed.
                val intent = Intent(Intent.ACTION_VIEW, request?.url)
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
                return true
            }
        }
        binding.webviewBuilderPreview.apply {
            settings.apply {
                // JavaScript must be enabled for setPreviewFormData and the exposed interface to
                // work.
                javaScriptEnabled = true
                allowFileAccess = true
                allowContentAccess = true
            }
            this.webViewClient = webViewClient
            setLayerType(View.LAYER_TYPE_HARDWARE, null)
            // Passing true clears disk-cached files as well, so the preview page is fetched fresh.
            this.clearCache(true)
            visibility = View.VISIBLE
            addJavascriptInterface(WebAppInterface(), WEB_CLIENT_INTERFACE)
        }
        // The client is attached before loading starts, so the start and finish callbacks see this
        // load.
        binding.webviewBuilderPreview.loadUrl("${AppConstants.QUIZ_BASE_URL}/newpreview")
        binding.webviewBuilderPreview.webChromeClient =
            WebViewChromeClient(this, null).getChromeClient()
    }

    /**
     * Only methods marked JavascriptInterface can be called from page script through this object.
     */
    class WebAppInterface() {

        @JavascriptInterface
        fun onPreviewDataSent() {

        }

    }

    /**
     * Works on a copy made by reparsing the JSON text, so the input object stays unchanged. It
     * only walks the first page's questions and gives a random 24-character _id to anything that
     * lacks one, leaving existing ids alone. If a key such as pages, type or choices is missing,
     * the exception is caught and the copy is returned as far as it got; if the copy itself fails,
     * an empty object is returned.
     */
    private fun setQuestionDummyId(tempPreviewJSONObject: JSONObject): JSONObject {
        var surveyFormObject = JSONObject()
        try {
            surveyFormObject = JSONObject(tempPreviewJSONObject.toString())
            val pagesArray = surveyFormObject.getJSONArray("pages")
            val questionArray = pagesArray.getJSONObject(0).getJSONArray("questions")
            for (i in 0 until questionArray.length()) {
                if (!questionArray.getJSONObject(i).has("_id")) {
                    questionArray.getJSONObject(i).put("_id", CommonUtils.getRandomString(24))
                }
                if (questionArray.getJSONObject(i)
                        .getString("type") == "MULTIPLE_CHOICE" || questionArray.getJSONObject(
                        i
                    )
                        .getString("type") == "DROPDOWN_CHOICE" || questionArray.getJSONObject(
                        i
                    ).getString("type") == "CHECKBOX_CHOICE" || questionArray.getJSONObject(
                        i
                    ).getString("type") == "STAR_RATING_SCALE" || questionArray.getJSONObject(
                        i
                    ).getString("type") == "SMILEY" || questionArray.getJSONObject(
                        i
                    ).getString("type") == "LINEAR_SCALE" || questionArray.getJSONObject(
                        i
                    ).getString("type") == "PICTURE_QUESTION"
                ) {
                    // Choice-based types keep their options in choices, and each option without an
                    // id gets one.
                    val copyChoiceArray =
                        questionArray.getJSONObject(i).getJSONArray("choices")
                    for (j in 0 until copyChoiceArray.length()) {
                        if (!copyChoiceArray.getJSONObject(j).has("_id")) {
                            copyChoiceArray.getJSONObject(j).put("_id", CommonUtils.getRandomString(24))
                        }
                    }
                    // The ids are already in place because getJSONArray returns the live array;
                    // this put stores the same array again.
                    questionArray.getJSONObject(i).put("choices", copyChoiceArray)
                }
                if (questionArray.getJSONObject(i)
                        .getString("type") == "MULTIPLE_CHOICE_GRID" || questionArray.getJSONObject(
                        i
                    )
                        .getString("type") == "CHECKBOX_GRID"
                ) {
                    // Grid types need ids on both rows and columns; they have no choices array.
                    val copyRowArray =
                        questionArray.getJSONObject(i).getJSONArray("rows")
                    for (j in 0 until copyRowArray.length()) {
                        if (!copyRowArray.getJSONObject(j).has("_id")) {
                            copyRowArray.getJSONObject(j).put("_id", CommonUtils.getRandomString(24))
                        }
                    }
                    val copyColumnArray =
                        questionArray.getJSONObject(i).getJSONArray("columns")
                    for (j in 0 until copyColumnArray.length()) {
                        if (!copyColumnArray.getJSONObject(j).has("_id")) {
                            copyColumnArray.getJSONObject(j).put("_id", CommonUtils.getRandomString(24))
                        }
                    }
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return surveyFormObject
    }


    /**
     * Converts the current quiz to text with Gson, then parses it, and throws JSONException if the
     * text is not a JSON object.
     */
    @Throws(JSONException::class)
    private fun structureFormData(): JSONObject = JSONObject(CommonUtils.gsonForConversion.toJson(quizBuilderViewModel.currentQuiz()))


    fun callJavaScriptFunction() {
        try {
            val surveyFormObjectForPreview: JSONObject = setQuestionDummyId(
                structureFormData()
            )
            Log.d("PreViewCheck", surveyFormObjectForPreview.toString())

            // URL-encoding keeps quotes in the JSON from ending the single-quoted script argument,
            // so the page must decode it. For example, {"a":1} becomes %7B%22a%22%3A1%7D, and
            // spaces become +.
            binding.webviewBuilderPreview.evaluateJavascript(
                "javascript: setPreviewFormData('" + URLEncoder.encode(
                    surveyFormObjectForPreview.toString(),
                    "UTF-8"
                ) + "')",
                null
            )
            // These two steps run only after the script call is queued. On any exception the
            // spinner stays visible and the flag stays false, so the next finished load tries
            // again.
            binding.progressPreviewAnimation.visibility = View.GONE
            isPreviewDataSent = true
        } catch (exceptionObject: Exception) {
            exceptionObject.printStackTrace()
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The container is used for layout params, but the view is not attached, since the
        // fragment returns the root itself.
        _binding = FragmentQuizPreviewBinding.inflate(inflater, container, false)
        setPreview()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so late WebView callbacks that touch binding fail rather than keep
        // the old view.
        _binding = null
    }
}
