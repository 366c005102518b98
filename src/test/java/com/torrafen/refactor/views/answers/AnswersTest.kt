/*
 * Each test signs in, creates a two-question quiz over HTTP and submits three answers. It then
 * starts the launcher with the push extras, follows it into AnswersActivity and waits for three
 * answer rows. Tests drive the screen through clicks, dialogs and the main looper. They check both
 * what the screen shows and what the quiz server stores, read back through the same call helper.
 * The row, item and text helpers scroll the RecyclerView first, because a view holder exists only
 * for a position that has been laid out.
 */
package com.torrafen.refactor.views.answers

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.SeekBar
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.torrafen.R
import com.torrafen.refactor.repository.UserRepository
import com.torrafen.refactor.utils.AppConstants
import com.torrafen.refactor.views.dashboard.DashboardActivity
import com.torrafen.testing.TestApp
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import com.torrafen.testing.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * The quiz answers screens, opened as a push about new answers opens them (the launcher with INTENT_RESPONSE_PUSH),
 * against the stand-in quiz server holding a quiz of a choice question (2 marks) and a text question marked by hand
 * (3 marks) with three answers: Ann (right choice, no text), Bob (wrong choice, a text) and Cid (right choice, a text).
 */
@RunWith(AppTestRunner::class)
class AnswersTest {
    /**
     * One client serves all server calls; call sets the authorization header itself on each
     * request.
     */
    private val http = OkHttpClient()
    private lateinit var token: String
    private lateinit var quizId: String
    private lateinit var answers: AnswersActivity

    /**
     * Sends JSON to a path under the quiz base URL as the given user. An empty auth leaves nothing
     * after Bearer, which the respondent submissions use.
     */
    private fun call(method: String, path: String, body: String?, auth: String = token): JsonObject {
        val request = Request.Builder().url(AppConstants.QUIZ_BASE_URL + path).header("authorization", "Bearer $auth")
            .method(method, body?.toRequestBody("application/json".toMediaType())).build()
        // use closes the response. A body that is not a JSON object makes the parse throw, failing
        // the test.
        http.newCall(request).execute().use { return JsonParser.parseString(it.body!!.string()).asJsonObject }
    }

    @Before
    fun openTheAnswersOfAQuiz() {
        TestApp.servers()
        TestApp.signIn()
        // The quiz is created with the signed-in user's token, so the app's user owns it.
        token = UserRepository.getQuizUserAPIToken(RuntimeEnvironment.getApplication())
        // Total marks are 2 + 3 = 5. Only q1 has a correct choice, c1.
        val questions = """[{"_id":"q1","type":"MULTIPLE_CHOICE","title":"Capital of France","marks":2,"choices":[{"_id":"c1","label":"Paris","is_answer":true},{"_id":"c2","label":"Rome"}]},
            {"_id":"q2","type":"SHORT_TEXT","title":"Its river","marks":3}]"""
        quizId = call("POST", "/quiz", """{"quizAppData":{"welcome_screen":{"title":"Geography"},"is_quizzory_v2":true,"pages":[{"title":"P","questions":$questions}]}}""")["form_id"].asString
        // Builds one submission with the name in user_info_1, the submit time, the q1 choice and,
        // only when text is given, a q2 answer.
        fun sheet(name: String, choice: String, text: String?, time: Long) =
            """{"quiz_data":{"user_info":{"user_info_1":"$name"}},"submit_time":"$time","responses":[{"question_id":"q1","type":"MULTIPLE_CHOICE","choice":"$choice"}""" +
                (text?.let { """,{"question_id":"q2","type":"SHORT_TEXT","text":"$it"}""" } ?: "") + "]}"
        // Submit times 1000, 2000 and 3000 order the answers. The list shows the newest first,
        // numbered 3 down to 1.
        call("POST", "/v1/responses", """{"quiz_id":"$quizId","responses":[${sheet("Ann", "c1", null, 1000)},${sheet("Bob", "c2", "Danube", 2000)},${sheet("Cid", "c1", "Seine", 3000)}]}""", "")

        // The launcher, opened by a push about new answers, opens the answers of the quiz.
        val push = Intent(RuntimeEnvironment.getApplication(), DashboardActivity::class.java).putExtra("INTENT_RESPONSE_PUSH", true)
            .putExtra("FORM_TYPE", "QUIZ").putExtra("INTENT_FORM_ID", quizId)
        // The cast fails the test if the push leads to any other screen.
        answers = TestApp.follow(Robolectric.buildActivity(DashboardActivity::class.java, push).setup().get()) as AnswersActivity
        TestApp.idleUntil { rows().size == 3 }
    }

    /**
     * Runs the main looper's tasks that are due now, without moving the clock.
     */
    private fun idle() = shadowOf(answers.mainLooper).idle()

    private fun list() = answers.findViewById<RecyclerView>(R.id.listView_form_responses)

    /** The row at a position of a list, scrolled into view. */
    private fun item(list: RecyclerView, position: Int): View? {
        // Only laid-out positions have view holders, so the helper scrolls and idles first. It
        // still returns null for a position that does not exist.
        list.scrollToPosition(position)
        idle()
        return list.findViewHolderForAdapterPosition(position)?.itemView
    }

    /** The answer rows, top first: (number and name, score). */
    private fun rows(): List<Pair<String, String>> {
        val list = list() ?: return emptyList()
        // Rows without the user info view, such as the count card at position 0, are left out.
        return (0 until (list.adapter?.itemCount ?: 0)).mapNotNull { item(list, it) }
            .filter { it.findViewById<View>(R.id.txt_quiz_user_info_text) != null }
            .map { text(R.id.txt_quiz_user_info_text, it) to text(R.id.txt_quiz_answer_percentage, it) }
    }

    /**
     * firstNotNullOf throws if no row's text, such as 2. Bob, ends with the name, failing the
     * test.
     */
    private fun row(name: String): View = (0 until list().adapter!!.itemCount).firstNotNullOf { i ->
        item(list(), i)?.takeIf { it.findViewById<TextView>(R.id.txt_quiz_user_info_text)?.text?.endsWith(name) == true }
    }

    private fun click(id: Int, root: View = answers.window.decorView) {
        root.findViewById<View>(id).performClick()
        idle()
    }

    private fun text(id: Int, root: View = answers.window.decorView) = root.findViewById<TextView>(id).text.toString()

    /**
     * This is the latest dialog shown anywhere, so a call right after an action returns that
     * action's dialog.
     */
    private fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    /**
     * Reads up to 50 answers from the server's first page, independently of what the screen shows.
     */
    private fun serverAnswers(): List<JsonObject> =
        call("POST", "/getanswersbypage", """{"quiz_id":"$quizId","page_index":0,"limit":50}""")["answers_data"].asJsonArray.map { it.asJsonObject }

    private fun serverAnswer(name: String) = serverAnswers().first { it["quiz_data"].asJsonObject["user_info"].asJsonObject["user_info_1"].asString == name }

    /** Bob's answer, and the evaluation dialog its text question's marks button opens. */
    private fun bobsTextEvaluation(): Dialog {
        // Opening the row shows the single-answer view. In it, position 2 is q2, after the score
        // card at 0 and q1 at 1.
        row("Bob").performClick()
        TestApp.idleUntil { answers.findViewById<View>(R.id.recycle_view_form_response_view) != null }
        click(R.id.linear_quiz_individual_answer_mark, item(answers.findViewById(R.id.recycle_view_form_response_view), 2)!!)
        return dialog()
    }

    /** These marks saved in the evaluation dialog, on its question 2 (Bob's text). */
    private fun markBobsText(marks: String, evaluation: Dialog = bobsTextEvaluation()): Dialog {
        evaluation.findViewById<EditText>(R.id.edt_individual_evaluation_custom_marks).setText(marks)
        click(R.id.button_individual_evaluation_save_marks, evaluation.window!!.decorView)
        return evaluation
    }

    private fun bottomNavigation(item: Int) {
        // Setting selectedItemId runs the same selection listener as tapping the item.
        answers.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = item
        idle()
    }

    @Test
    fun theListShowsEachAnswerWithItsScoreOrPendingMarks() {
        // Ann has the right choice and no text, so 2 of 5 is 40%. Bob and Cid have text that still
        // waits for marks, so they show dots.
        assertEquals(listOf("3. Cid" to "•••", "2. Bob" to "•••", "1. Ann" to "40%"), rows())
        assertEquals("3", text(R.id.responsesCount, item(list(), 0)!!))
    }

    @Test
    fun oneAnswerShowsItsScoreCardAndPreviousGoesToTheNextNewer() {
        // Ann scores 2 of 5 marks, which is 40%. Previous then moves to Bob, the next newer answer
        // at time 2000.
        row("Ann").performClick()
        TestApp.idleUntil { answers.findViewById<View>(R.id.txt_user_title) != null }
        assertEquals("Ann", text(R.id.txt_user_title))
        val card = answers.findViewById<RecyclerView>(R.id.recycle_view_form_response_view).findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("2", text(R.id.txt_score_value, card))
        assertEquals("5", text(R.id.txt_score_total, card))
        assertEquals("40%", text(R.id.txt_score_percentage, card))
        click(R.id.button_response_view_previous)
        assertEquals("Bob", text(R.id.txt_user_title))
    }

    @Test
    fun searchAndFilterFindTheMatchingAnswers() {
        click(R.id.btn_answer_search)
        answers.findViewById<EditText>(R.id.edt_toolbar_search).setText("nobody")
        // The clock moves 600 ms so that work delayed after typing can run.
        shadowOf(answers.mainLooper).idleFor(Duration.ofMillis(600))
        TestApp.idleUntil { answers.findViewById<View>(R.id.txt_center_launch_no_results).isShown }
        assertEquals(answers.getString(R.string.no_results_found), text(R.id.txt_center_launch_no_results))
        // The lower-case seine still finds Cid's Seine answer.
        answers.findViewById<EditText>(R.id.edt_toolbar_search).setText("seine")
        shadowOf(answers.mainLooper).idleFor(Duration.ofMillis(600))
        TestApp.idleUntil { rows().size == 1 }
        assertEquals("Cid", rows()[0].first.substringAfter(". "))

        // Back closes the search, so the filter works on the full list.
        click(R.id.btn_response_back)
        click(R.id.layout_filter)
        val filter = dialog()
        filter.findViewById<Spinner>(R.id.option_spinner).setSelection(0)
        idle()
        // The first filter option leaves Cid and Ann, the two who chose c1, newest first.
        click(R.id.add_filter, filter.window!!.decorView)
        click(R.id.apply, filter.window!!.decorView)
        TestApp.idleUntil { rows().size == 2 }
        assertEquals(listOf("Cid", "Ann"), rows().map { it.first.substringAfter(". ") })
    }

    @Test
    fun aChosenSortReordersTheAnswers() {
        click(R.id.btn_sort_summary)
        val sort = dialog()
        val container = sort.findViewById<android.view.ViewGroup>(R.id.linear_layout_answer_sort_container)
        (0 until container.childCount).map { container.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.txt_round_select_title)?.text == answers.getString(R.string.alphabet) }.performClick()
        // Alphabetical order puts Ann first. The numbers follow list position counting down, not
        // the answer: Ann was 1 and is now 3.
        TestApp.idleUntil { rows().map { it.first } == listOf("3. Ann", "2. Bob", "1. Cid") }
        assertFalse(sort.isShowing)
    }

    @Test
    fun marksGivenByHandReachTheServerAndTheScore() {
        val evaluation = bobsTextEvaluation()
        val title = { text(R.id.txt_individual_evaluation_question_title, evaluation.window!!.decorView) }
        // At seek position 0 the dialog shows question 1. Typing 2 into the index field moves it
        // to question 2.
        evaluation.findViewById<SeekBar>(R.id.seekbar_answer_view).progress = 0
        assertEquals("1. Capital of France", title())
        val number = evaluation.findViewById<EditText>(R.id.indexText)
        number.text.replace(0, number.text.length, "2")
        assertEquals("2", number.text.toString())
        assertEquals("2. Its river", title())

        // Bob gets 0 for the wrong choice and 3 by hand, so 3 of 5 shows as 60%. The server stores
        // 3 on his second response and flags the answer evaluated.
        markBobsText("3", evaluation)
        TestApp.idleUntil { !evaluation.isShowing }
        val bob = serverAnswer("Bob")
        assertEquals(3, bob["responses"].asJsonArray[1].asJsonObject["marks"].asInt)
        assertTrue(bob["evaluated"].asBoolean)
        assertEquals("60%", text(R.id.txt_score_percentage, item(answers.findViewById(R.id.recycle_view_form_response_view), 0)!!))
    }

    @Test
    fun marksAboveTheQuestionsMaximumAreRefused() {
        // 4 is above q2's 3 marks. The result is a toast, the dialog stays open, and no marks
        // reach the server.
        val evaluation = markBobsText("4")
        assertEquals(answers.getString(R.string.enter_valid_mark), ShadowToast.getTextOfLatestToast())
        assertTrue(evaluation.isShowing)
        assertFalse(serverAnswer("Bob")["responses"].asJsonArray[1].asJsonObject.has("marks"))
    }

    @Test
    fun publishingWaitsForEveryAnswerToBeMarked() {
        // With Bob and Cid unmarked, publishing is refused with an alert. The test then marks
        // every unevaluated answer on the server directly, and publishing needs a confirmation
        // before the result dialog and is_publish.
        bottomNavigation(R.id.navigation_publish)
        TestApp.idleUntil { dialog() is android.app.AlertDialog }
        assertEquals(answers.getString(R.string.pending_evaluation_alert_message),
            dialog().findViewById<TextView>(android.R.id.message).text.toString())
        dialog().dismiss()
        for (answer in serverAnswers().filter { !it["evaluated"].asBoolean })
            call("POST", "/v1/marks", """{"quiz_id":"$quizId","answer_id":"${answer["_id"].asString}","question_id":"q2","marks":1}""")

        bottomNavigation(R.id.navigation_publish)
        TestApp.idleUntil { dialog().findViewById<View>(R.id.button_positive_picture_style_dialog) != null }
        click(R.id.button_positive_picture_style_dialog, dialog().window!!.decorView)
        TestApp.idleUntil { dialog().findViewById<View>(R.id.button_results_publish_close) != null }
        assertTrue(call("POST", "/quiz/$quizId", "{}")["is_publish"].asBoolean)
    }

    @Test
    fun selectedAnswersComeBackOnUndoElseAreDeletedOnceTheUndoTimeIsOver() {
        // A long click starts the selection with Ann, and plain clicks add Bob and Cid.
        row("Ann").performLongClick()
        idle()
        row("Bob").performClick()
        row("Cid").performClick()
        click(R.id.btn_multiple_delete)
        click(R.id.button_positive_picture_style_dialog, dialog().window!!.decorView)
        TestApp.idleUntil { rows().isEmpty() }
        // Emptying the list must not close the screen.
        assertFalse(answers.isFinishing)
        click(com.google.android.material.R.id.snackbar_action)
        TestApp.idleUntil { rows().size == 3 }
        // After undo, all three answers are still on the server.
        assertEquals(3, serverAnswers().size)

        row("Bob").performLongClick()
        idle()
        row("Cid").performClick()
        idle()
        click(R.id.btn_multiple_delete)
        click(R.id.button_positive_picture_style_dialog, dialog().window!!.decorView)
        TestApp.idleUntil { rows().size == 1 }
        // Six seconds of clock pass, after which the server keeps only Ann; serverAnswer throws if
        // her answer is gone.
        shadowOf(answers.mainLooper).idleFor(Duration.ofSeconds(6))
        TestApp.idleUntil { serverAnswers().size == 1 }
        serverAnswer("Ann")
    }

    @Test
    fun theStatusCardClosesTheQuizToNewAnswers() {
        // The card at position 0 opens a popup whose item makes the quiz inactive. The card then
        // reads INACTIVE in upper case, the server reports is_active as false, and a new
        // submission gets result false.
        click(R.id.form_status_response_screen_parent, item(list(), 0)!!)
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        click(R.id.item_Button, popup.contentView)
        TestApp.idleUntil { text(R.id.form_status_response_screen, item(list(), 0)!!) == answers.getString(R.string.inactive).uppercase() }
        assertFalse(call("POST", "/quiz/$quizId", "{}")["setting"].asJsonObject["is_active"].asBoolean)
        assertEquals(false, call("POST", "/v1/responses", """{"quiz_id":"$quizId","responses":[{"question_id":"q1","choice":"c1"}]}""", "")["result"].asBoolean)
    }

    @Test
    fun exportSavesTheAnswersAsASpreadsheet() {
        bottomNavigation(R.id.export_response)
        click(R.id.button_bottom_sheet_export_xlsx, dialog().window!!.decorView)
        TestApp.idleUntil { dialog().findViewById<TextView>(R.id.txt_downloaded_file_name)?.text?.isNotEmpty() == true }
        // The xlsx export names its file after the quiz title, Geography.
        assertEquals("Geography.xlsx", text(R.id.txt_downloaded_file_name, dialog().window!!.decorView))
    }
}
