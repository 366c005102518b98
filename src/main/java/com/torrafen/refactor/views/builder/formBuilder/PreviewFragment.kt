/*
 * Shows a live preview of the form being built, inside a WebView. onCreateView inflates the
 * binding and calls setPreview, which configures the WebView, attaches the clients and the
 * JavaScript interface, then loads the preview page. When a page load finishes, the form data from
 * the activity-scoped view model is turned into JSON, given ids where missing, URL-encoded and
 * passed to the page's setPreviewFormData function. isPreviewDataSent limits this to one
 * successful push per view, and onDestroyView resets it together with the binding so a recreated
 * view sends the data again.
 */
package com.torrafen.refactor.views.builder.formBuilder

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.google.gson.Gson
import com.torrafen.databinding.FragmentBuilderPreviewBinding
import com.torrafen.refactor.utils.AppConstants
import com.torrafen.refactor.utils.CommonUtils
import com.torrafen.refactor.utils.WebViewChromeClient
import dagger.hilt.android.AndroidEntryPoint
import java.net.URLEncoder
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

@AndroidEntryPoint
class PreviewFragment : Hilt_PreviewFragment() {

    private var _binding: FragmentBuilderPreviewBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    val WEB_CLIENT_INTERFACE = "TorraFenInterfaceObject"
    /**
     * Set only after a successful push, so later page-finished callbacks on the same view do not
     * send the data twice.
     */
    var isPreviewDataSent: Boolean = false
    /**
     * Scoped to the activity, so the preview reads the same instance the other builder screens
     * edit.
     */
    private val builderViewModel: FormBuilderViewModel by activityViewModels()

    /**
     * Only methods annotated with JavascriptInterface can be called by the page through this
     * object.
     */
    class WebAppInterface {
        @JavascriptInterface
        fun onPreviewDataSent() {
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setPreview() {

        // Declared locally so its callbacks can reach the fragment's binding, flag and
        // startActivity.
        class WbClient : WebViewClient() {

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // onPageFinished can fire more than once; the flag keeps the data push to the
                // first successful attempt.
                if (!isPreviewDataSent) {
                    callJavaScriptFunction()
                }
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                // The callback can arrive after onDestroyView, when binding throws; the catch
                // drops that case silently.
                try {
                    binding.progressPreviewAnimation.visibility = View.VISIBLE
                } catch (ex: Exception) {
                }
                super.onPageStarted(view, url, favicon)
            }

            /**
             * Each navigation the WebView offers here is handed to another app via ACTION_VIEW and
             * cancelled in the WebView by returning true. If no app can open it, the error is
             * logged and nothing opens.
             */
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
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
                javaScriptEnabled = true
                allowFileAccess = true
                allowContentAccess = true
            }
            setLayerType(View.LAYER_TYPE_HARDWARE, null)
            // Passing true also clears disk-cached files, so the preview page is fetched fresh.
            clearCache(true)
            visibility = View.VISIBLE
            // The page reaches this object as window.TorraFenInterfaceObject.
            addJavascriptInterface(WebAppInterface(), WEB_CLIENT_INTERFACE)
            webViewClient = WbClient()
        }

        // The clients are attached before this load, so onPageStarted and onPageFinished already
        // see it.
        binding.webviewBuilderPreview.loadUrl("${AppConstants.SURVEY_HEART_URL}/newpreview")
        val chromeClient = WebViewChromeClient(this, null)
        binding.webviewBuilderPreview.webChromeClient = chromeClient.getChromeClient()
    }

    // Gives random ids to questions, choices, rows and columns that have none yet
    private fun setQuestionDummyId(tempPreviewJSONObject: JSONObject): JSONObject {
        // If parsing fails, the result is either this empty object or a partly updated copy,
        // depending on where the JSONException was thrown.
        var dummyPreviewJSONObject = JSONObject()
        try {
            // Round-tripping through a string makes a deep copy, so the caller's object is not
            // changed.
            dummyPreviewJSONObject = JSONObject(tempPreviewJSONObject.toString())
            // Only the first page's questions get ids; any further pages pass through unchanged.
            val jsonArrayQuestions = dummyPreviewJSONObject.getJSONArray("pages").getJSONObject(0)
                .getJSONArray("questions")
            for (i in 0 until jsonArrayQuestions.length()) {
                if (!jsonArrayQuestions.getJSONObject(i).has("_id")) {
                    jsonArrayQuestions.getJSONObject(i)
                        .put("_id", CommonUtils.getRandomString(24))
                }
                // For these choice-based types a "choices" array is required; if it is missing,
                // getJSONArray throws and the remaining questions keep no new ids.
                if (jsonArrayQuestions.getJSONObject(i).getString("type") == "MULTIPLE_CHOICE" ||
                    jsonArrayQuestions.getJSONObject(i).getString("type") == "DROPDOWN_CHOICE" ||
                    jsonArrayQuestions.getJSONObject(i).getString("type") == "CHECKBOX_CHOICE" ||
                    jsonArrayQuestions.getJSONObject(i).getString("type") == "STAR_RATING_SCALE" ||
                    jsonArrayQuestions.getJSONObject(i).getString("type") == "SMILEY" ||
                    jsonArrayQuestions.getJSONObject(i).getString("type") == "LINEAR_SCALE" ||
                    jsonArrayQuestions.getJSONObject(i).getString("type") == "RANKING_CHOICE" ||
                    jsonArrayQuestions.getJSONObject(i).getString("type") == "AGREEMENT" ||
                    jsonArrayQuestions.getJSONObject(i).getString("type") == "PICTURE_QUESTION"
                ) {
                    val jsonArrayChoices =
                        jsonArrayQuestions.getJSONObject(i).getJSONArray("choices")
                    for (j in 0 until jsonArrayChoices.length()) {
                        if (!jsonArrayChoices.getJSONObject(j).has("_id")) {
                            jsonArrayChoices.getJSONObject(j)
                                .put("_id", CommonUtils.getRandomString(24))
                        }
                    }
                    jsonArrayQuestions.getJSONObject(i).put("choices", jsonArrayChoices)
                }
                // Grid types need both "rows" and "columns" arrays, and each row and column gets
                // its own id.
                if (jsonArrayQuestions.getJSONObject(i).getString("type") == "MULTIPLE_CHOICE_GRID" ||
                    jsonArrayQuestions.getJSONObject(i).getString("type") == "CHECKBOX_GRID") {

                    val jsonArrayRows: JSONArray = jsonArrayQuestions.getJSONObject(i).getJSONArray("rows")

                    for (j in 0 until jsonArrayRows.length()) {
                        if (!jsonArrayRows.getJSONObject(j).has("_id")) {
                            jsonArrayRows.getJSONObject(j).put("_id", CommonUtils.getRandomString(24))
                        }
                    }

                    val jsonArrayColumns =
                        jsonArrayQuestions.getJSONObject(i).getJSONArray("columns")

                    for (j in 0 until jsonArrayColumns.length()) {
                        if (!jsonArrayColumns.getJSONObject(j).has("_id")) {
                            jsonArrayColumns.getJSONObject(j).put("_id", CommonUtils.getRandomString(24))
                        }
                    }
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return dummyPreviewJSONObject
    }

    private fun structureFormData(): JSONObject {
        val formData = builderViewModel.formData
        val formDataGson: Gson = CommonUtils.getGsonForConversion()
        // Gson turns the form model into a JSON string; if formData is null the string is "null",
        // the JSONObject constructor throws, and callJavaScriptFunction catches it.
        val formDataString = formDataGson.toJson(formData)
        return JSONObject(formDataString)
    }

    fun callJavaScriptFunction() {
        try {
            val tempPreviewJSONObject = setQuestionDummyId(structureFormData())
            // URL encoding keeps quotes from breaking the single-quoted JavaScript literal, so the
            // page must decode it. For example, {"a":"b c"} is sent as %7B%22a%22%3A%22b+c%22%7D.
            binding.webviewBuilderPreview
                .evaluateJavascript(
                    "javascript: setPreviewFormData('${
                        URLEncoder.encode(
                            tempPreviewJSONObject.toString(),
                            "UTF-8"
                        )
                    }')", null
                )
            // Reached only when nothing above threw; on failure the spinner stays visible and the
            // next page-finished callback tries again.
            binding.progressPreviewAnimation.visibility = View.GONE
            isPreviewDataSent = true
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBuilderPreviewBinding.inflate(inflater)
        setPreview()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the WebView and its views be freed, and clearing the flag
        // makes the next view push the data again.
        _binding = null
        isPreviewDataSent = false
    }

}
