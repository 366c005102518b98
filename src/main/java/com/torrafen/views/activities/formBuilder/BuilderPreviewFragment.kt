/*
 * Shows a live preview of the form being built inside a WebView. onCreateView binds the layout,
 * turns on JavaScript, exposes a bridge object to the page, and then takes one of two paths. If
 * previewDataSent is set, it pushes the form JSON straight into the page through
 * setPreviewFormData. Otherwise it loads the preview page from the base URL. The JSON comes from
 * buildFormJson, which reads the activity-scoped view model plus the activity's static question
 * list and theme; withQuestionIds then copies that JSON and fills in missing "_id" values. The
 * static previewDataSent flag is seeded from viewModel.isPreviewPending, set by the JavaScript
 * bridge, and cleared once the data is pushed.
 */
package com.torrafen.views.activities.formBuilder

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBindings
import builder.NewFormBuilderViewModel
import builder.PreviewWebViewClient
import com.torrafen.R
import i9.h_2
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import previewbinding.QuizBuilderBinding
import utils.AppConstants
import utils.EventHandler
import utils.IdGenerator
import utils.PreviewChromeState
import utils.PreviewWebChromeClient

class BuilderPreviewFragment : Fragment() {
    private var binding: QuizBuilderBinding? = null
    /**
     * Scoped to the hosting activity, so this fragment and BuilderThemesFragment, which uses the
     * same scoping, share one instance and one set of form fields.
     */
    private val viewModel: NewFormBuilderViewModel by viewModels({ requireActivity() }, { requireActivity().defaultViewModelProviderFactory })

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
        val root = inflater.inflate(R.layout.fragment_builder_preview, container, false)
        val rootLayout = root as RelativeLayout
        // Each required view is looked up explicitly; a missing one fails fast with an exception
        // naming the resource, rather than surfacing later as a null.
        val progressBar = ViewBindings.findChildViewById<ProgressBar>(root, R.id.progress_preview_animation)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.progress_preview_animation))
        val previewWebView = ViewBindings.findChildViewById<WebView>(root, R.id.webview_builder_preview)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.webview_builder_preview))
        binding= QuizBuilderBinding(rootLayout, rootLayout, progressBar, previewWebView, 2)
        // The companion flag is static, so it outlives this fragment instance; it is reseeded here
        // on every view creation.
        previewDataSent= viewModel.isPreviewPending
        val webView = binding!!.webView
        val webSettings = webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.allowFileAccess = true
        webSettings.allowContentAccess = true
        // Pages loaded from file URLs may not read other files or other origins, even though file
        // and content access are allowed above.
        webSettings.allowFileAccessFromFileURLs=false
        webSettings.allowUniversalAccessFromFileURLs=false
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        webView.clearCache(true)
        webView.visibility = View.VISIBLE
        // The page's JavaScript can call only the @JavascriptInterface methods of the bridge,
        // under the name "TorraFenInterfaceObject".
        webView.addJavascriptInterface(PreviewJsBridge(), "TorraFenInterfaceObject")
        viewModel.webViewClient = PreviewWebViewClient(this)
        viewModel.webViewClient?.let { webView.webViewClient = it }

        // Both the local flag and the view model flag are cleared before the push, so a later
        // onCreateView loads the page again instead of re-pushing the same data.
        if(previewDataSent)
        {
            previewDataSent = false
            viewModel.isPreviewPending =false
            viewModel.webViewClient?.let { webView.webViewClient = it }
            try {
                val jsonObject = withQuestionIds(buildFormJson())
                Log.d("PreViewCheck",jsonObject.toString())
                // The JSON is URL-encoded so that quotes and spaces cannot break the single-quoted
                // JavaScript string; for example a title It's becomes It%27s and spaces become +.
                val url = "javascript: setPreviewFormData('${URLEncoder.encode(jsonObject.toString(),"UTF-8")}')"
                webView.evaluateJavascript(url,null)
                // The progress bar is hidden only on this path; the loadUrl path leaves it
                // untouched in this method.
                binding!!.progressBar.visibility = View.GONE
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
            }
        }
        else
        {
            webView.loadUrl("${AppConstants.baseUrl}/newpreview")
        }

        // The chrome client is installed after either path, so it is in place for both the pushed
        // data and the loaded page.
        webView.webChromeClient = PreviewWebChromeClient(PreviewChromeState(this, null))
   return binding!!.root
    }

    companion object {
        var previewDataSent: Boolean = false
    }

    // Gives every question, choice, row and column that lacks one an "_id".
    private fun withQuestionIds(jsonObject: JSONObject?): JSONObject {
        // If the copy fails, the empty object is returned; if a later step fails, the partly
        // filled copy is returned. A null input turns into the string "null", which JSONObject
        // rejects, so the result is the empty object.
        var result = JSONObject()
        var questions: JSONArray?
        var question: JSONObject?
        try {
            // The string round trip makes a deep copy, so the caller's JSON is never changed.
            result = JSONObject(jsonObject.toString())
            // Only the first page is processed; buildFormJson always produces exactly one page.
            questions = result.getJSONArray("pages").getJSONObject(0).getJSONArray("questions")
            val questionsArray = JSONArray()
            for (i in 0 until questions.length()) {
                question = questions.getJSONObject(i)
                // Existing ids are kept, so running this twice on the same form gives stable ids.
                if (!question.has("_id")) {
                    question.put("_id", IdGenerator.newId())
                }
                val type = question.getString("type")
                if (type == "MULTIPLE_CHOICE"
                    || type == "DROPDOWN_CHOICE"
                    || type == "CHECKBOX_CHOICE"
                    || type == "STAR_RATING_SCALE"
                    || type == "SMILEY"
                    || type == "LINEAR_SCALE"
                ) {
                    // A choice type without a "choices" array throws here; the catch then skips
                    // every remaining question.
                    val choices = question.getJSONArray("choices")
                    for (j in 0 until choices.length()) {
                        val choice = choices.getJSONObject(j)
                        if (!choice.has("_id")) {
                            choice.put("_id", IdGenerator.newId())
                        }
                    }
                    question.put("choices", choices)
                }
                // Grid types get ids on their rows and on their columns separately; a missing
                // "rows" or "columns" array aborts the same way.
                if (type == "MULTIPLE_CHOICE_GRID" || type == "CHECKBOX_GRID") {
                    val rows = question.getJSONArray("rows")
                    for (k in 0 until rows.length()) {
                        val row = rows.getJSONObject(k)
                        if (!row.has("_id")) {
                            row.put("_id", IdGenerator.newId())
                        }
                    }
                    val columns = question.getJSONArray("columns")
                    for (l in 0 until columns.length()) {
                        val column = columns.getJSONObject(l)
                        if (!column.has("_id")) {
                            column.put("_id", IdGenerator.newId())
                        }
                    }
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * Builds the form object sent to the preview page, with welcome_screen, pages, setting,
     * user_info_form, is_logic_enabled, user_id and theme.
     */
    private fun buildFormJson(): JSONObject {

        // When logic is enabled, these four options are forced off in the view model itself, so
        // the change outlasts the preview.
        if(NewFormBuilderViewModel.isLogicEnabled())
        {
            viewModel.showEstimatedTime=false
            viewModel.showQuestionCount=false
            viewModel.isShuffled=false
            viewModel.showQuestionNumber=false
        }

        val welcomeScreen = JSONObject()
        // Only an empty title gets the placeholder. A null title reaches put as null, and
        // Android's JSONObject.put removes the key for a null value, so "title" is left out.
        if (viewModel.title?.isEmpty() == true) welcomeScreen.put(
            "title",
            getString(R.string.untitled_form)
        ) else welcomeScreen.put("title", viewModel.title)
        welcomeScreen.put("description", viewModel.description)
        welcomeScreen.put("show_button", true)
        welcomeScreen.put(
            "show_screen",
            viewModel.showScreen
        )
        // An empty button text is replaced with the default in the view model. Any other text,
        // including null, differs from the default and sends the analytics event.
        if (viewModel.buttonText?.isEmpty() == true) viewModel.buttonText = getString(
            R.string.start
        )
        if (viewModel.buttonText != getString(R.string.start)) {
            EventHandler.trackAmplitude(context, "changed_start_button")
        }
        welcomeScreen.put("button_text", viewModel.buttonText)
        val questionsGroup = JSONArray()
        val page = JSONObject()
        val questions = JSONArray()
        for (i in NewFormBuilderActivity.questions.indices) {
            // Each returned string is parsed as a JSONObject, so it must be JSON object text, or
            // the constructor throws.
            val json = h_2().h(NewFormBuilderActivity.questions[i])
            questions.put(JSONObject(json))
        }
        // All questions go onto one page titled "Page 1".
        page.put("title", "Page 1")
        page.put("questions", questions)
        questionsGroup.put(page)
        val setting = JSONObject()
        setting.put("is_active", true)
        setting.put("is_email", viewModel.isEmail)
        setting.put(
            "allow_multiple_submit",
            viewModel.allowMultipleSubmit
        )
        setting.put("is_shuffled", viewModel.isShuffled)
        setting.put(
            "show_question_number",
            viewModel.showQuestionNumber
        )
        setting.put(
            "allow_summary_view",
            viewModel.allowSummaryView
        )
        setting.put("is_show_logo", viewModel.isShowLogo)
        // is_active and notifications are always true in the preview.
        setting.put("notifications", true)
        setting.put(
            "is_show_correct_answer",
            viewModel.isShowCorrectAnswer
        )
        setting.put(
            "show_question_count",
            viewModel.showQuestionCount
        )
        setting.put(
            "show_estimated_time",
            viewModel.showEstimatedTime
        )
        setting.put(
            "allow_response_edit",
            viewModel.allowResponseEdit
        )
        // This works the same way as the button text: empty becomes the default message, and any
        // non-default value is tracked.
        if (viewModel.confirmationMessage?.isEmpty() == true) viewModel.confirmationMessage= getString(
            R.string.default_custom_thank_message
        )
        if (viewModel.confirmationMessage != getString(R.string.default_custom_thank_message)) {
            EventHandler.trackAmplitude(
                context,
                "changed_confirmation_thank_you_message"
            )
        }
        setting.put(
            "confirmation_message",
            viewModel.confirmationMessage
        )
        val userInfoForm = JSONObject()
        // Only user_info_1 is sent.
        userInfoForm.put("user_info_1", viewModel.userInfoForms?.userInfo1)
        val form = JSONObject()
        form.put("welcome_screen", welcomeScreen)
        form.put("pages", questionsGroup)
        form.put("setting", setting)
        form.put("user_info_form", userInfoForm)
        // The default theme is written back to the static activity field, so it persists after the
        // preview.
        if (NewFormBuilderActivity.themeName.isEmpty()) NewFormBuilderActivity.themeName =
            "halfblue.jpeg"
        form.put("welcome_screen", welcomeScreen)
        form.put("pages", questionsGroup)
        form.put("setting", setting)
        form.put("is_logic_enabled", NewFormBuilderViewModel.isLogicEnabled())
        // Owners take the user id from shared preferences, with "" as the default. If there is no
        // context, the null result's toString gives the string "null".
        if (NewFormBuilderActivity.isOwner) {
            val sharedPreferences =
                context?.getSharedPreferences("torraFenKey", Context.MODE_PRIVATE)
            form.put(
                "user_id",
                sharedPreferences?.getString("SURVEY_HEART_CURRENT_ACCOUNT_KEY", "").toString()
            )
        } else {
            form.put("user_id", viewModel.form?.userId)
        }
        if (NewFormBuilderActivity.themeName.isEmpty()) NewFormBuilderActivity.themeName =
            "halfblue.jpeg"
        form.put("theme", NewFormBuilderActivity.themeName)
        return form
    }

    private class PreviewJsBridge {

        @JavascriptInterface
        fun onPreviewDataSent() {
            // This only records that the page has received data; it takes effect on the next
            // onCreateView.
            previewDataSent = true
        }
    }

}
