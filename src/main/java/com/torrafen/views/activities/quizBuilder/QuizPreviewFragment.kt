/*
 * Shows a live preview of the quiz being built inside a WebView. onCreateView inflates the layout
 * and sets up the WebView with JavaScript and a bridge object, then either pushes the preview JSON
 * into the page or loads the preview URL, depending on previewDataSent. The JSON comes from
 * buildPreviewJson, which reads the shared QuizBuilderViewModel plus the static question list and
 * theme on QuizBuilderActivity, and then passes through ensureQuestionIds so questions and choice
 * lists carry ids. The flag lives in the companion object, is set true by the page through
 * JsInterface, and is also copied from and cleared in the view model.
 */
package com.torrafen.views.activities.quizBuilder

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
import androidx.fragment.app.createViewModelLazy

import com.google.android.gms.internal.measurement.l3_2
import com.torrafen.R

import ea.AppConstants
import ea.IdGenerator
import ea.PreviewChromeState
import ea.PreviewWebChromeClient
import ea.SharedStore

import i9.h_2

import java.io.UnsupportedEncodingException
import java.net.URLEncoder

import la.PreviewWebViewClient
import la.QuizBuilderViewModel

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import r4.a_2

class QuizPreviewFragment : Fragment() {
    // Holds the root layout (a), the progress bar (c) and the preview web view (d)
    var binding: l3_2? = null

    /**
     * Scoped to the activity's ViewModelStore, so the view model outlives this fragment and is
     * shared with anything else using that store.
     */
    val viewModelDelegate = createViewModelLazy(
        QuizBuilderViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory }
    )

    fun getViewModel(): QuizBuilderViewModel = viewModelDelegate.value

    public override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val contentView = inflater.inflate(R.layout.fragment_quiz_preview, container, false)
        val root = contentView as RelativeLayout
        // A null lookup result means the layout lacks the view, which falls through to the
        // exception at the end.
        val progressBar = a_2.e(contentView, R.id.progress_preview_animation) as ProgressBar?

        if (progressBar != null) {
            val webView = a_2.e(contentView, R.id.webview_builder_preview) as WebView?

            if (webView != null) {
                this.binding = l3_2(root, root, progressBar, webView)
                // Overwrites the companion flag with the view model's copy, so a value set by
                // JsInterface before this point is replaced.
                previewDataSent = getViewModel().previewDataSent

                val previewWebView = binding!!.d as WebView
                val settings = previewWebView.getSettings()

                // JavaScript must be on for both evaluateJavascript and the bridge object; file
                // access is allowed, but pages loaded from file URLs cannot read other files or
                // other origins.
                settings.setJavaScriptEnabled(true)
                settings.setAllowFileAccess(true)
                settings.setAllowContentAccess(true)
                settings.setAllowFileAccessFromFileURLs(false)
                settings.setAllowUniversalAccessFromFileURLs(false)

                previewWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
                // Passing true also deletes cached disk files, so the page is not served from
                // cache when the view is created again.
                previewWebView.clearCache(true)
                previewWebView.setVisibility(View.VISIBLE)
                // The page reaches the bridge under this name; only methods marked with
                // @JavascriptInterface are exposed.
                previewWebView.addJavascriptInterface(QuizPreviewFragment.JsInterface(), "TorraFenInterfaceObject")

                // The client is created with this fragment, kept in the view model, and attached
                // only if non-null.
                getViewModel().previewWebViewClient = PreviewWebViewClient(this)
                val preWebClient = getViewModel().previewWebViewClient
                if (preWebClient != null) {
                    previewWebView.webViewClient = preWebClient
                }

                // Data is pushed directly only when the page has already reported receiving data,
                // otherwise the page at baseUrl + /newpreview is loaded; both copies of the flag
                // are cleared first, so the next view creation loads the page again unless the
                // flag is set anew.
                if (previewDataSent) {
                    previewDataSent = false
                    getViewModel().previewDataSent = false

                    val webViewClient = getViewModel().previewWebViewClient
                    if (webViewClient != null) {
                        (this.binding!!.d as WebView).webViewClient = webViewClient
                    }

                    // The JSON is URL-encoded so quotes and newlines cannot end the single-quoted
                    // JavaScript string; spaces become '+', and the progress bar hides only if
                    // encoding succeeds.
                    try {
                        val quizObject = this.ensureQuestionIds(this.buildPreviewJson())
                        Log.d("PreViewCheck", quizObject.toString())
                        (this.binding!!.d as WebView).evaluateJavascript(
                            "javascript: setPreviewFormData('${URLEncoder.encode(quizObject.toString(), "UTF-8")}')",
                            null
                        )
                        (this.binding!!.c as ProgressBar).setVisibility(View.GONE)
                    } catch (e: UnsupportedEncodingException) {
                        e.printStackTrace()
                    }
                } else {
                    (this.binding!!.d as WebView).loadUrl(AppConstants.baseUrl + "/newpreview")
                }

                (this.binding!!.d as WebView).webChromeClient = PreviewWebChromeClient(PreviewChromeState(this, null))

                return this.binding!!.a as RelativeLayout
            }
        }

        // Names the first missing view: the progress bar when it was absent, otherwise the web
        // view.
        val missingId = contentView.getResources().getResourceName(if (progressBar == null) R.id.progress_preview_animation else R.id.webview_builder_preview)
        throw NullPointerException("Missing required view with ID: $missingId")
    }

    // Gives every question, and every choice of choice-type questions, an "_id" if it has none
    fun ensureQuestionIds(json: JSONObject): JSONObject {
        // Starts empty, so a failure in parsing the copy returns an empty object.
        var format = JSONObject()
        try {
            // Working on a reparsed copy leaves the caller's object unchanged; only the first
            // page's questions are processed.
            format = JSONObject(json.toString())
            val questions = format.getJSONArray("pages").getJSONObject(0).getJSONArray("questions")
            val questionCount = questions.length()

            for (i in 0 until questionCount) {
                if (!questions.getJSONObject(i).has("_id")) {
                    questions.getJSONObject(i).put("_id", IdGenerator.generateId())
                }

                // Only these four types get their choices walked, and each of them must have a
                // choices array.
                if (questions.getJSONObject(i).getString("type") == "MULTIPLE_CHOICE"
                    || questions.getJSONObject(i).getString("type") == "DROPDOWN_CHOICE"
                    || questions.getJSONObject(i).getString("type") == "CHECKBOX_CHOICE"
                    || questions.getJSONObject(i).getString("type") == "STAR_RATING_SCALE"
                ) {
                    val options = questions.getJSONObject(i).getJSONArray("choices")
                    val optionCount = options.length()

                    for (j in 0 until optionCount) {
                        if (!options.getJSONObject(j).has("_id")) {
                            options.getJSONObject(j).put("_id", IdGenerator.generateId())
                        }
                    }

                    questions.getJSONObject(i).put("choices", options)
                }
            }

        } catch (e: JSONException) {
            // On any JSON error processing stops and the copy is returned as it stands, possibly
            // with only some ids added.
            e.printStackTrace()
        }

        return format
    }

    /**
     * Builds the preview payload: welcome screen, one page of questions, settings, user id, theme,
     * user info field and quiz data.
     */
    fun buildPreviewJson(): JSONObject {
        val welcomeObj = JSONObject()
        // An empty title becomes the untitled label; a null title is passed to put, which in
        // org.json removes the key rather than storing null.
        if (getViewModel().title != null && getViewModel().title!!.isEmpty()) {
            welcomeObj.put("title", this.getString(R.string.untitled_form))
        } else {
            welcomeObj.put("title", getViewModel().title)
        }

        welcomeObj.put("description", getViewModel().description)
        welcomeObj.put("show_button", true)
        welcomeObj.put("show_screen", getViewModel().showScreen)

        // An empty button text is replaced in the view model itself, so the default persists
        // beyond this call; the event is logged whenever the text differs from the default,
        // including when it is null.
        if (getViewModel().buttonText != null && getViewModel().buttonText!!.isEmpty()) {
            getViewModel().buttonText = this.getString(R.string.start)
        }

        if (getViewModel().buttonText != this.getString(R.string.start)) {
            SharedStore.logEvent(context, "changed_start_button")
        }

        welcomeObj.put("button_text", getViewModel().buttonText)
        val pagesArray = JSONArray()
        val page = JSONObject()
        val questions = JSONArray()
        // Questions come from the static list on QuizBuilderActivity, not from the view model; the
        // string from h_2().h for each is parsed into a JSONObject.
        val questionCount = QuizBuilderActivity.questions.size
        for (i in 0 until questionCount) {
            val questionJson = h_2().h(QuizBuilderActivity.questions.get(i))
            questions.put(JSONObject(questionJson))
        }

        // All questions go on one page titled Page 1, which matches ensureQuestionIds reading only
        // index 0.
        page.put("title", "Page 1")
        page.put("questions", questions)
        pagesArray.put(page)
        val setting = JSONObject()
        setting.put("is_active", true)
        setting.put("is_email", getViewModel().isEmail)
        setting.put("allow_multiple_submit", getViewModel().allowMultipleSubmit)
        setting.put("is_shuffled", getViewModel().isShuffled)
        setting.put("show_question_number", getViewModel().showQuestionNumber)
        setting.put("allow_summary_view", getViewModel().allowSummaryView)
        setting.put("is_show_logo", getViewModel().isShowLogo)
        setting.put("show_question_count", getViewModel().showQuestionCount)
        setting.put("show_question_marks", getViewModel().showQuestionMarks)
        setting.put("notifications", true)
        setting.put("is_show_correct_answer", getViewModel().isShowCorrectAnswer)

        // Same default-and-log rule as the button text, applied to the confirmation message.
        if (getViewModel().confirmationMessage != null && getViewModel().confirmationMessage!!.isEmpty()) {
            getViewModel().confirmationMessage = this.getString(R.string.default_custom_thank_message)
        }
        if (getViewModel().confirmationMessage != this.getString(R.string.default_custom_thank_message)) {
            SharedStore.logEvent(context, "changed_confirmation_thank_you_message")
        }
        setting.put("confirmation_message", getViewModel().confirmationMessage)

        val json = JSONObject()
        json.put("welcome_screen", welcomeObj)
        json.put("pages", pagesArray)
        json.put("setting", setting)

        // Owners send the account key stored in shared preferences; others send the user id of the
        // quiz held in the view model.
        if (QuizBuilderActivity.isOwner) {
            json.put(
                "user_id",
                (context?.getSharedPreferences("torraFenKey", Context.MODE_PRIVATE))?.getString("SURVEY_HEART_CURRENT_ACCOUNT_KEY", "")
                    .toString()
            )
        } else {
            val quizModel = getViewModel().quiz
            json.put("user_id", quizModel?.userId)
        }

        // An empty theme is replaced on the static field itself, so later previews reuse
        // halfblue.jpeg.
        if (QuizBuilderActivity.currentTheme.isEmpty()) QuizBuilderActivity.currentTheme = "halfblue.jpeg"

        val quizData = JSONObject(
            h_2().h(getViewModel().quizData)
        )

        json.put("theme", QuizBuilderActivity.currentTheme)

        val userInfo = JSONObject()
        userInfo.put("user_info_1", getString(R.string.name))
        json.put("user_info", userInfo)
        json.put("quiz_data", quizData)
        json.put("is_quiz", true)
        json.put("is_quizzory_v2", true)

        return json
    }

    /**
     * Kept in the companion so the bridge, which holds no reference to the fragment, can set it;
     * every instance shares the one value.
     */
    companion object {
        var previewDataSent: Boolean = false
    }

    // Called from the preview page once it has received the form data
    class JsInterface {
        /**
         * Runs on a WebView background thread rather than the main thread, and only writes the
         * flag.
         */
        @JavascriptInterface
        fun onPreviewDataSent() {
            previewDataSent = true
        }
    }
}
