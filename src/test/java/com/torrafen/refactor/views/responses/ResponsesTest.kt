/*
 * Checks a form's response screens from start to finish. Before each test, seed() creates a form
 * with three questions and posts three responses over HTTP. Each test then drives the app's
 * activities with Robolectric and reads back the views, the local store or the server. open()
 * follows the control screen's responses button into ResponseActivity and stores it in activity.
 * Most helpers read activity, so open() must run first. serverResponses() and serverForm() query
 * the server directly, so they can confirm what a UI action did or did not send.
 */
package com.torrafen.refactor.views.responses

import android.app.Activity
import android.content.ContentUris
import android.content.Intent
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.torrafen.R
import com.torrafen.refactor.models.dbmodels.Form
import com.torrafen.refactor.utils.AppConstants
import com.torrafen.refactor.views.dashboard.Account
import com.torrafen.refactor.views.dashboard.DashboardTestSupport
import com.torrafen.refactor.views.dashboard.DashboardTestSupport.account
import com.torrafen.refactor.views.dashboard.DashboardTestSupport.call
import com.torrafen.refactor.views.dashboard.DashboardTestSupport.local
import com.torrafen.refactor.views.dashboard.DashboardTestSupport.start
import com.torrafen.refactor.views.dialogs.response.ResponseFilterDialog
import com.torrafen.refactor.views.formControl.FormControl
import com.torrafen.refactor.views.responses.collect_responses.CollectResponseViewModel
import com.torrafen.refactor.views.responses.collect_responses.CollectResponses
import com.torrafen.refactor.views.webviews.PdfWebView
import com.torrafen.testing.TestApp
import java.io.ByteArrayOutputStream
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import com.torrafen.testing.AppTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The bytes start with a PDF header. seed() uploads them, sends their size as the file answer's
 * fileSize, and the download test compares the saved file against them.
 */
private val CV = "%PDF-1.4 Cy's CV".toByteArray()

/** A form's responses, opened from its control screen as the app opens them, against the stand-in forms server. */
@RunWith(AppTestRunner::class)
class ResponsesTest {
    // The owner account. Its formToken goes with the form, responses-by-page and collaborator
    // calls.
    private lateinit var me: Account
    // Taken from the server's reply in seed(), so every test works on a newly created form.
    private lateinit var formId: String
    // Assigned only by open(). list(), text(), responsesList() and the other helpers read it, so
    // using them before open() throws UninitializedPropertyAccessException.
    private lateinit var activity: ResponseActivity
    // A getter, because formId is only known after seed() runs. It puts the upload under the
    // form's own id on the upload endpoint.
    private val cv get() = "${AppConstants.AWS_S3_ENDPOINT}/uploads/$formId/cv.pdf"

    @Before
    fun seed() {
        me = account("owner", signIn = true)
        // One page with three questions in this order: a two-choice multiple choice, a short text
        // and a file upload. The overview's card count and the answer lists below depend on this
        // order.
        formId = call("POST", "${AppConstants.SURVEY_HEART_URL}/v2/form", me.formToken, """{"formsAppData":{"welcome_screen":{"title":"Feedback"},"pages":[{"_id":"p1","questions":[
              {"_id":"q1","type":"MULTIPLE_CHOICE","title":"Colour","choices":[{"_id":"c1","label":"Red"},{"_id":"c2","label":"Blue"}]},
              {"_id":"q2","type":"SHORT_TEXT","title":"Name"},{"_id":"q3","type":"FILE_UPLOAD","title":"CV"}]}]}}""")["form_id"].asString
        // Cy uploaded a file, which the media store keeps.
        OkHttpClient().newCall(Request.Builder().url(cv).put(CV.toRequestBody()).build()).execute().close()
        // Each pair is a choice id and a name. Submit times step 60,000 ms per index, so Ann is at
        // 1_700_000_000_000, Bob one minute later and Cy two minutes later. Newest-first lists
        // therefore read Cy, Bob, Ann. Only Cy's response carries the file answer that points at
        // cv.
        val responses = listOf("c1" to "Ann", "c1" to "Bob", "c2" to "Cy").mapIndexed { i, (choice, name) ->
            val file = if (name == "Cy") """,{"question_id":"q3","type":"FILE_UPLOAD","text":"$cv","fileSize":${CV.size}}""" else ""
            """{"submit_time":"${1_700_000_000_000L + i * 60_000}","responses":[{"question_id":"q1","type":"MULTIPLE_CHOICE","choice":"$choice"},{"question_id":"q2","type":"SHORT_TEXT","text":"$name"}$file]}"""
        }
        // All three responses go in one post. With c1 chosen twice and c2 once, the colour summary
        // is 2 Red and 1 Blue.
        call("POST", "${AppConstants.SURVEY_HEART_URL}/v1/responses", "", """{"form_id":"$formId","responses":[${responses.joinToString(",")}]}""")
    }

    // setup() moves the activity through create, start, post-create, resume and visible, so the
    // screen is resumed when it is returned.
    private fun <T : Activity> screen(type: Class<T>, intent: Intent?): T = Robolectric.buildActivity(type, intent).setup().get()

    /** The app from its launcher, then the form's control screen. */
    private fun control(): FormControl {
        start()
        val control = screen(FormControl::class.java, Intent().putExtra("INTENT_SELECTED_FORM_DATA", formId))
        // The title fills only once the control screen has loaded the form, so later clicks act on
        // loaded data.
        TestApp.idleUntil { control.findViewById<TextView>(R.id.txt_form_control_title).text.isNotEmpty() }
        return control
    }

    /** The form's control screen, then its responses button. */
    private fun open(): ResponseActivity {
        val control = control()
        control.findViewById<View>(R.id.btn_form_responses).performClick()
        // The click only records an intent on the control screen's shadow. Building the responses
        // screen from that intent gives it the extras the app itself passed.
        activity = screen(ResponseActivity::class.java, shadowOf(control).nextStartedActivity)
        return activity
    }

    private fun list(id: Int) = activity.findViewById<RecyclerView>(id)

    /** The row a list shows at a position, once it is laid out. */
    private fun row(list: RecyclerView, position: Int): View {
        // findViewHolderForAdapterPosition returns null until the row is bound. Scrolling to it
        // first gets it bound, and the wait ends only once the holder exists.
        list.scrollToPosition(position)
        TestApp.idleUntil { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    // Walks the tree depth-first and collects each TextView's text in layout order; views that are
    // not text add nothing. For example, a chart bar yields its percentage, label and count in
    // that order.
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun overview(): RecyclerView {
        // The status card alone makes one item, so waiting for more than one means the question
        // cards have arrived.
        TestApp.idleUntil { (list(R.id.listView_summary_responses)?.adapter?.itemCount ?: 0) > 1 }
        return list(R.id.listView_summary_responses)
    }

    @Test
    fun overviewChartsEachQuestion() {
        open()
        val overview = overview()
        // The status card, then one card a question.
        assertEquals(4, overview.adapter!!.itemCount)
        assertEquals("3", row(overview, 0).findViewById<TextView>(R.id.responsesCount).text.toString())
        val colour = row(overview, 1)
        assertEquals("1. Colour", colour.findViewById<TextView>(R.id.question_title).text.toString())
        // 2 of 3 shows as 66%, not 67%, so the percentage is cut off rather than rounded; 1 of 3
        // shows as 33%.
        assertEquals(listOf("66%", "Red", "2", "33%", "Blue", "1"), texts(colour.findViewById(R.id.answer_container)))
    }

    @Test
    fun questionWiseShowsOneQuestionsSummaryAndAnswers() {
        open()
        // Tapping the colour card opens its question-wise list.
        row(overview(), 1).performClick()
        // The list holds one summary row plus one answer per response, so 4 rows.
        TestApp.idleUntil { (list(R.id.listView_form_responses)?.adapter?.itemCount ?: 0) >= 4 }
        val questionWise = list(R.id.listView_form_responses)
        // The colour's summary, then each response's answer, newest first.
        assertEquals(4, questionWise.adapter!!.itemCount)
        assertTrue(texts(row(questionWise, 0)).containsAll(listOf("66%", "Red", "2", "33%", "Blue", "1")))
        // In each answer row, the first text that is Red or Blue is that row's answer. Newest
        // first gives Cy's Blue, then Bob's and Ann's Red.
        assertEquals(listOf("Blue", "Red", "Red"), (1..3).map { texts(row(questionWise, it)).first { t -> t == "Red" || t == "Blue" } })
    }

    // Fetches the first page, up to 50 responses, and returns each response's q2 text in the
    // server's order, which the tests below expect newest first. single() throws unless a response
    // holds exactly one q2 answer, and every seeded response does.
    private fun serverResponses(): List<String> =
        call("POST", "${AppConstants.SURVEY_HEART_URL}/getresponsesbypage", me.formToken, """{"form_id":"$formId","page_index":0,"limit":50}""")["response_data"]
            .asJsonArray.map { response ->
                response.asJsonObject["responses"].asJsonArray.map { it.asJsonObject }.single { it["question_id"].asString == "q2" }["text"].asString
            }

    // count defaults to the three seeded responses.
    private fun responsesList(count: Int = 3): RecyclerView {
        overview()
        // The list opens once the fetched responses are in the local store, as a person sees them.
        val responses = ViewModelProvider(activity)[ResponsesViewModel::class.java].responsesList
        TestApp.idleUntil { responses.value?.size == count }
        // The response list reuses listView_summary_responses. Waiting for btn_search and for an
        // item count equal to count tells it apart from the overview, which has 4 items.
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.responses_list
        TestApp.idleUntil { activity.findViewById<View>(R.id.btn_search) != null && list(R.id.listView_summary_responses).adapter?.itemCount == count }
        return list(R.id.listView_summary_responses)
    }

    // txt_form_response2 holds each row's short-text answer, which is the name.
    private fun names(list: RecyclerView) = (0 until list.adapter!!.itemCount).map {
        row(list, it).findViewById<TextView>(R.id.txt_form_response2).text.toString()
    }

    /** Long-presses the first of the rows, taps the others, and deletes them. */
    private fun delete(list: RecyclerView, vararg positions: Int) {
        // Number of rows expected once the selected rows are gone.
        val left = list.adapter!!.itemCount - positions.size
        // The long press starts selection with that row, and each later tap adds a row to the
        // selection.
        row(list, positions[0]).performLongClick()
        positions.drop(1).forEach { row(list, it).performClick() }
        activity.findViewById<View>(R.id.img_toolbar_long_press_delete_forms).performClick()
        // Confirms the delete in the dialog that the toolbar button opens.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.button_positive_picture_style_dialog).performClick()
        TestApp.idleUntil { list.adapter?.itemCount == left }
    }

    private fun undo(list: RecyclerView, count: Int) {
        // Presses the snackbar's action, then waits for the list to regain its earlier size.
        activity.findViewById<View>(com.google.android.material.R.id.snackbar_action).performClick()
        TestApp.idleUntil { list.adapter?.itemCount == count }
    }

    @Test
    fun listDeletesSelectedResponsesWithUndo() {
        open()
        val list = responsesList()
        assertEquals(listOf("Cy", "Bob", "Ann"), names(list))

        delete(list, 0)
        assertEquals(listOf("Bob", "Ann"), names(list))
        undo(list, 3)
        assertEquals(listOf("Cy", "Bob", "Ann"), names(list))
        // The server still has all three after the undo, so the delete had not been sent yet.
        assertEquals(3, serverResponses().size)

        // Deleting every response keeps the screen open while the delete can be undone.
        delete(list, 0, 1, 2)
        // Removing the last row does not finish the activity, so the undo stays reachable.
        assertFalse(activity.isFinishing)
        undo(list, 3)
        assertEquals(listOf("Cy", "Bob", "Ann"), names(list))
        assertEquals(3, serverResponses().size)

        delete(list, 0)
        // Moves the main looper's clock on six seconds and runs what was posted for that time.
        // After that, the server is polled until the delete has landed.
        shadowOf(activity.mainLooper).idleFor(Duration.ofSeconds(6))
        TestApp.idleUntil { serverResponses().size == 2 }
        // Cy, the newest response, is the one that was removed.
        assertEquals(listOf("Bob", "Ann"), serverResponses())
    }

    @Test
    fun aDeleteTheServerRefusesPutsTheResponseBack() {
        val form = "${AppConstants.SURVEY_HEART_URL}/v2/form"
        val admin = account("admin", signIn = true)
        // The reply's result is the collaborator id that the role change below names.
        val collaborator = call("POST", "$form/collaborator/add", me.formToken, """{"form_id":"$formId","user_id":"${admin.email}","role":2}""")["result"].asString
        open()
        val list = responsesList()
        // The owner takes the rights away before the delete reaches the server.
        call("POST", "$form/collaborator/changerole", me.formToken, """{"form_id":"$formId","collaborator_id":"$collaborator","role":0}""")
        delete(list, 0)
        // Same six-second step as the successful delete; this time the server refuses.
        shadowOf(activity.mainLooper).idleFor(Duration.ofSeconds(6))
        TestApp.idleUntil { list.adapter?.itemCount == 3 }
        // The refused row comes back in its old place, and the server still holds all three.
        assertEquals(listOf("Cy", "Bob", "Ann"), names(list))
        assertEquals(3, serverResponses().size)
    }

    @Test
    fun undoPutsDeletedResponsesBackInTheirPlaces() {
        // Adds R3 to R21 with submit-time indexes 3 to 21, after the seeded 0 to 2, so all 19 are
        // newer than Cy. Newest first, the 22 rows read R21 down to R3, then Cy, Bob, Ann, which
        // puts R16 at position 5 and Bob at 20.
        val more = (3..21).joinToString(",") { """{"submit_time":"${1_700_000_000_000L + it * 60_000}","responses":[{"question_id":"q2","type":"SHORT_TEXT","text":"R$it"}]}""" }
        call("POST", "${AppConstants.SURVEY_HEART_URL}/v1/responses", "", """{"form_id":"$formId","responses":[$more]}""")
        open()
        val list = responsesList(22)
        val before = names(list)
        // Removes R16 and Bob, two rows far apart.
        delete(list, 5, 20)
        undo(list, 22)
        assertEquals(before, names(list))
        // After the undo, position 20 is Bob again, so his single view shows 21 / 22, and his q2
        // answer is the second row.
        row(list, 20).performClick()
        TestApp.idleUntil { activity.findViewById<View>(R.id.txt_response_count) != null }
        assertEquals("21 / 22", text(R.id.txt_response_count))
        assertEquals("Bob", answers()[1])
    }

    // Reads the single-response view: one row per question, in form order.
    private fun answers(): List<String> {
        val list = list(R.id.recycle_view_form_response_view)
        return (0 until list.adapter!!.itemCount).map { row(list, it).findViewById<TextView>(R.id.txt_inflate_item_response).text.toString() }
    }

    // Throws if the id is not on the current screen; callers first wait for the view where it may
    // be missing.
    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()

    @Test
    fun oneResponseAtATimeWithNextAndPrevious() {
        open()
        // Position 1 is Bob; the counter is 1-based, so it reads 2 / 3.
        row(responsesList(), 1).performClick()
        TestApp.idleUntil { activity.findViewById<View>(R.id.txt_response_count) != null && text(R.id.txt_response_count) == "2 / 3" }
        assertEquals("Feedback", text(R.id.txt_form_title))
        val none = activity.getString(R.string.no_answer)
        // Bob gave no file, so the third row shows the no-answer string.
        assertEquals(listOf("Red", "Bob", none), answers())

        activity.findViewById<View>(R.id.button_response_view_next).performClick()
        assertEquals("3 / 3", text(R.id.txt_response_count))
        assertEquals(listOf("Red", "Ann", none), answers())
        // The last response has no next.
        activity.findViewById<View>(R.id.button_response_view_next).performClick()
        // Next on the last response leaves the counter at 3 / 3.
        assertEquals("3 / 3", text(R.id.txt_response_count))
        activity.findViewById<View>(R.id.button_response_view_previous).performClick()
        activity.findViewById<View>(R.id.button_response_view_previous).performClick()
        assertEquals("1 / 3", text(R.id.txt_response_count))
        // Two previous taps reach Cy. Only his first two answers are compared, because the third
        // is his file link.
        assertEquals(listOf("Blue", "Cy"), answers().take(2))
    }

    @Test
    fun searchFindsMatchingResponses() {
        open()
        responsesList()
        // Opening search swaps in the search toolbar; searchQuestionImage shows it is ready.
        activity.findViewById<View>(R.id.btn_search).performClick()
        TestApp.idleUntil { activity.findViewById<View>(R.id.searchQuestionImage) != null }
        // Lowercase "bob" must find "Bob", so the search ignores case.
        activity.findViewById<TextView>(R.id.edt_toolbar_search).text = "bob"
        // Runs the tasks delayed up to 600 ms, which the search needs before results appear.
        shadowOf(activity.mainLooper).idleFor(Duration.ofMillis(600))
        val results = list(R.id.listView_summary_responses)
        // The spinner row goes once the page is in.
        TestApp.idleUntil { results.adapter?.itemCount == 1 && row(results, 0).findViewById<TextView>(R.id.txt_form_response2)?.text?.toString() == "Bob" }
    }

    /** The harmless mistake: a filter nothing matches shows "no results", and the form's responses stay. */
    @Test
    fun filterMatchingNothingShowsNoResults() {
        open()
        responsesList()
        activity.findViewById<View>(R.id.layout_filter).performClick()
        TestApp.idleUntil { ShadowDialog.getLatestDialog() is ResponseFilterDialog }
        val dialog = ShadowDialog.getLatestDialog() as ResponseFilterDialog
        // Picks the question and the operation by their spinner positions.
        dialog.binding.questionSpinner.setSelection(1)
        dialog.binding.filterOperationSpinner.setSelection(1)
        // Lets the spinners' selection callbacks run before the text is entered.
        shadowOf(activity.mainLooper).idle()
        dialog.binding.userEnteredText.setText("Zed")
        dialog.binding.addFilter.performClick()
        dialog.binding.apply.performClick()
        TestApp.idleUntil { activity.findViewById<View>(R.id.txt_center_launch_no_results).visibility == View.VISIBLE }
        // One filter was added, so the badge reads 1.
        assertEquals("1", text(R.id.filters_count_icon))
        assertEquals(View.GONE, list(R.id.listView_summary_responses).visibility)
        // Filtering changes only what is shown; the server keeps all three responses.
        assertEquals(3, serverResponses().size)
    }

    // Fetches the form's JSON from the server, so the test can read its setting.
    private fun serverForm() = call("POST", "${AppConstants.SURVEY_HEART_URL}/v2/form/$formId", me.formToken, "{}")

    @Test
    fun statusCardClosesTheForm() {
        open()
        val card = row(overview(), 0)
        // A new form starts active, and the card shows that label in upper case.
        assertEquals(activity.getString(R.string.active).uppercase(), card.findViewById<TextView>(R.id.form_status_response_screen).text.toString())
        card.findViewById<View>(R.id.form_status_response_screen_parent).performClick()
        // Tapping the card opens a popup; its item_Button closes the form.
        shadowOf(activity.application).latestPopupWindow.contentView.findViewById<View>(R.id.item_Button).performClick()
        // The local Form switches to inactive first; after that the server and the card are
        // checked.
        TestApp.idleUntil { local { query(Form::class, "id == $0", formId).first().find()?.setting?.isActive } == false }
        assertFalse(serverForm()["setting"].asJsonObject["is_active"].asBoolean)
        val inactive = activity.getString(R.string.inactive).uppercase()
        TestApp.idleUntil { row(overview(), 0).findViewById<TextView>(R.id.form_status_response_screen).text.toString() == inactive }
    }

    @Test
    fun collectingInTheAppCountsEachSubmission() {
        val control = control()
        control.findViewById<View>(R.id.btn_form_collect_responses).performClick()
        val collect = screen(CollectResponses::class.java, shadowOf(control).nextStartedActivity)
        val page = shadowOf(collect.findViewById<WebView>(R.id.webview_load_url))
        // The page loads the public form URL with appresponsecollector=true.
        assertEquals("${AppConstants.SURVEY_HEART_URL}/form/$formId?appresponsecollector=true", page.lastLoadedUrl)
        // The screen has the form's count once the local form reaches it.
        val form = ViewModelProvider(collect)[CollectResponseViewModel::class.java].formFromLocal
        // Waits for the local form to report the three seeded responses before submitting.
        TestApp.idleUntil { form.value?.responseCount == 3 }

        // The page submits the respondent's answers, then tells the app through its bridge.
        call("POST", "${AppConstants.SURVEY_HEART_URL}/v1/responses", "", """{"form_id":"$formId","responses":[{"question_id":"q2","type":"SHORT_TEXT","text":"Dee"}]}""")
        (page.getJavascriptInterface("TorraFenInterfaceObject") as CollectResponses.SubmitInterface).submitSuccess()
        // The local count rises from 3 to 4.
        TestApp.idleUntil { local { query(Form::class, "id == $0", formId).first().find()?.responseCount } == 4 }
        assertEquals(listOf("Dee", "Cy", "Bob", "Ann"), serverResponses())
    }

    // Switching to the export tab opens a sheet; id picks the option in it. overview() first makes
    // sure the screen has loaded.
    private fun exportOption(id: Int) {
        overview()
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.export_response
        ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()
    }

    @Test
    fun exportSavesTheResponsesAsASpreadsheetInDownloads() {
        open()
        val saved = ByteArrayOutputStream()
        // Robolectric has no media store: the first row it inserts is numbered 1.
        shadowOf(activity.contentResolver).registerOutputStream(ContentUris.withAppendedId(MediaStore.Downloads.EXTERNAL_CONTENT_URI, 1), saved)
        exportOption(R.id.button_bottom_sheet_export_xlsx)
        // The dialog shows its done layout once the file is written.
        TestApp.idleUntil { ShadowDialog.getLatestDialog().findViewById<View>(R.id.layout_download_done_container)?.visibility == View.VISIBLE }
        assertEquals("Feedback.xlsx", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.txt_downloaded_file_name).text.toString())
        // Exactly one Downloads row was inserted, and it is named after the form title.
        assertEquals("Feedback.xlsx", shadowOf(activity.contentResolver).insertStatements.single().contentValues.getAsString(MediaStore.Downloads.DISPLAY_NAME))
        // A spreadsheet is a zip.
        assertEquals("PK", String(saved.toByteArray().copyOf(2)))
    }

    @Test
    fun exportAsPdfOpensTheFormsPdfPage() {
        open()
        exportOption(R.id.button_bottom_sheet_export_pdf)
        // The PDF option starts PdfWebView with the form's id and title.
        val pdf = shadowOf(activity).nextStartedActivity
        assertEquals(PdfWebView::class.java.name, pdf.component!!.className)
        assertEquals(formId, pdf.getStringExtra("form_id"))
        assertEquals("Feedback", pdf.getStringExtra("Forms"))
    }

    @Test
    fun aFileAnswerIsDownloadedToOpenOrShare() {
        open()
        // Position 0 is Cy, the only response with a file.
        row(responsesList(), 0).performClick()
        TestApp.idleUntil { activity.findViewById<View>(R.id.txt_response_count) != null && text(R.id.txt_response_count) == "1 / 3" }
        val saved = ByteArrayOutputStream()
        // The inserted download is numbered 1, as in the export test, so its bytes land in saved.
        shadowOf(activity.contentResolver).registerOutputStream(ContentUris.withAppendedId(MediaStore.Downloads.EXTERNAL_CONTENT_URI, 1), saved)
        // The third answer row is the file question; tapping its text starts the download.
        row(list(R.id.recycle_view_form_response_view), 2).findViewById<View>(R.id.txt_inflate_item_response).performClick()
        TestApp.idleUntil { ShadowDialog.getLatestDialog().findViewById<View>(R.id.layout_download_done_container)?.visibility == View.VISIBLE }
        assertEquals("cv.pdf", shadowOf(activity.contentResolver).insertStatements.single().contentValues.getAsString(MediaStore.Downloads.DISPLAY_NAME))
        // The saved bytes match the uploaded bytes exactly.
        assertEquals(String(CV), String(saved.toByteArray()))

        // Open hands the inserted download's URI to a viewer through ACTION_VIEW.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.button_downloaded_file_open).performClick()
        val viewer = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, viewer.action)
        assertEquals(ContentUris.withAppendedId(MediaStore.Downloads.EXTERNAL_CONTENT_URI, 1), viewer.data)
    }
}
