/*
 * Drives a form's responses screen through its PDF export, then checks the PDF page's round trip.
 * The WebView loads the server's /pdf-download page. Once the page finishes, the app calls
 * setPdfData with the stored form token and the form id. A base64 data URL handed back through the
 * "Android" JavaScript interface then shows the download-done dialog. Each step waits on the one
 * before: the form and its answer exist before the screen opens, and the loading dialog closes
 * before the export button is tapped.
 */
package com.torrafen.refactor.views.webviews

import android.content.Intent
import android.view.View
import android.webkit.WebView
import com.torrafen.R
import com.torrafen.refactor.repository.UserRepository
import com.torrafen.refactor.utils.AppConstants
import com.torrafen.refactor.views.OthersApp
import com.torrafen.refactor.views.responses.ResponseActivity
import com.torrafen.testing.TestApp
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import com.torrafen.testing.AppTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

@RunWith(AppTestRunner::class)
class PdfWebViewTest {

    @Test
    fun responsesAreSavedAsPdfThroughTheServersPage() {
        val owner = OthersApp.signIn("printer")
        val formId = OthersApp.create(owner.formToken, false, OthersApp.titled("Menu survey"))
        OthersApp.respond(false, formId, JSONObject().put("question_id", "q").put("text", "Pizza"))
        OthersApp.startOnMoreTab()
        // the form's control screen opens its responses so
        val screen = Robolectric.buildActivity(ResponseActivity::class.java,
            Intent(OthersApp.app, ResponseActivity::class.java).putExtra("INTENT_FORM_ID", formId)).setup()
        val responses = screen.get()
        // A dialog that is still showing means the responses request has not come back yet, so the
        // export button would act on an empty list.
        TestApp.idleUntil { ShadowDialog.getShownDialogs().none { it.isShowing } } // the responses are loaded
        responses.findViewById<View>(R.id.export_response).performClick()
        val pdf = OthersApp.open(responses, ShadowDialog.getLatestDialog().findViewById(R.id.button_bottom_sheet_export_pdf), PdfWebView::class.java)

        val page = pdf.findViewById<WebView>(R.id.webview_load_url)
        assertEquals(AppConstants.SURVEY_HEART_URL + "/pdf-download", shadowOf(page).lastLoadedUrl)
        // Robolectric's WebView loads nothing and calls no client callbacks, so the finish is
        // reported by hand; only after it does the app evaluate its JavaScript.
        shadowOf(page).webViewClient.onPageFinished(page, shadowOf(page).lastLoadedUrl) // the page is loaded
        // The expected token is read from UserRepository when the assertion runs, so it matches
        // whatever token the sign-in above stored.
        assertEquals("setPdfData('${UserRepository.getFormUserAPIToken(OthersApp.app)}', '$formId')", shadowOf(page).lastEvaluatedJavascript)
        // the page hands its PDF over as a data URL
        (shadowOf(page).getJavascriptInterface("Android") as PdfWebView.WebPdfInterface).onBlobDownloaded("data:application/pdf;base64,JVBERi0xLjQK")
        assertEquals(View.VISIBLE, ShadowAlertDialog.getLatestAlertDialog().findViewById<View>(R.id.layout_download_done_container).visibility)
        screen.pause().stop().destroy() // its view model's work ends with it
    }
}
