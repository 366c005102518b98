package com.torrafen.refactor.views.responses

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torrafen.R
import com.torrafen.refactor.utils.AppConstants
import com.torrafen.refactor.views.dashboard.Account
import com.torrafen.refactor.views.dashboard.DashboardTestSupport
import com.torrafen.refactor.views.dashboard.DashboardTestSupport.account
import com.torrafen.refactor.views.dashboard.DashboardTestSupport.call
import com.torrafen.refactor.views.dashboard.DashboardTestSupport.start
import com.torrafen.refactor.views.formControl.FormControl
import com.torrafen.testing.TestApp
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.time.Duration

/** A form's responses, opened from its control screen as the app opens them, against the stand-in forms server. */
@RunWith(RobolectricTestRunner::class)
class ResponsesTest {
    private lateinit var me: Account
    private lateinit var formId: String
    private lateinit var activity: ResponseActivity

    @Before
    fun seed() {
        DashboardTestSupport.assumeRealm()
        me = account("owner", signIn = true)
        formId = call("POST", "${AppConstants.SURVEY_HEART_URL}/v2/form", me.formToken, """{"formsAppData":{"welcome_screen":{"title":"Feedback"},"pages":[{"_id":"p1","questions":[
              {"_id":"q1","type":"MULTIPLE_CHOICE","title":"Colour","choices":[{"_id":"c1","label":"Red"},{"_id":"c2","label":"Blue"}]},
              {"_id":"q2","type":"SHORT_TEXT","title":"Name"}]}]}}""")["form_id"].asString
        val responses = listOf("c1" to "Ann", "c1" to "Bob", "c2" to "Cy").mapIndexed { i, (choice, name) ->
            """{"submit_time":"${1_700_000_000_000L + i * 60_000}","responses":[{"question_id":"q1","type":"MULTIPLE_CHOICE","choice":"$choice"},{"question_id":"q2","type":"SHORT_TEXT","text":"$name"}]}"""
        }
        call("POST", "${AppConstants.SURVEY_HEART_URL}/v1/responses", "", """{"form_id":"$formId","responses":[${responses.joinToString(",")}]}""")
    }

    /** The app from its launcher, the form's control screen, then its responses button. */
    private fun open(): ResponseActivity {
        start()
        val control = Robolectric.buildActivity(FormControl::class.java, Intent().putExtra("INTENT_SELECTED_FORM_DATA", formId)).setup().get()
        TestApp.idleUntil { control.findViewById<TextView>(R.id.txt_form_control_title).text.isNotEmpty() }
        control.findViewById<View>(R.id.btn_form_responses).performClick()
        val intent = shadowOf(control).nextStartedActivity
        activity = Robolectric.buildActivity(ResponseActivity::class.java, intent).setup().get()
        return activity
    }

    private fun list(id: Int) = activity.findViewById<RecyclerView>(id)

    /** The row a list shows at a position, once it is laid out. */
    private fun row(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        TestApp.idleUntil { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun overview(): RecyclerView {
        TestApp.idleUntil { (list(R.id.listView_summary_responses)?.adapter?.itemCount ?: 0) > 1 }
        return list(R.id.listView_summary_responses)
    }

    @Test
    fun overviewChartsEachQuestionAndOpensItsResponses() {
        open()
        val overview = overview()
        // The status card, then one card a question.
        assertEquals(3, overview.adapter!!.itemCount)
        assertEquals("3", row(overview, 0).findViewById<TextView>(R.id.responsesCount).text.toString())
        val colour = row(overview, 1)
        assertEquals("1. Colour", colour.findViewById<TextView>(R.id.question_title).text.toString())
        val bars = colour.findViewById<ViewGroup>(R.id.answer_container)
        assertEquals(listOf("66%", "Red", "2", "33%", "Blue", "1"), texts(bars))

        colour.performClick()
        TestApp.idleUntil { (list(R.id.listView_form_responses)?.adapter?.itemCount ?: 0) >= 4 }
        val questionWise = list(R.id.listView_form_responses)
        // The colour's summary, then each response's answer, newest first.
        assertEquals(4, questionWise.adapter!!.itemCount)
        assertEquals(listOf("Blue", "Red", "Red"), (1..3).map { texts(row(questionWise, it)) }.map { it.first { t -> t == "Red" || t == "Blue" } })
    }

    private fun serverResponses(): List<String> =
        call("POST", "${AppConstants.SURVEY_HEART_URL}/getresponsesbypage", me.formToken, """{"form_id":"$formId","page_index":0,"limit":50}""")["response_data"]
            .asJsonArray.map { it.asJsonObject["responses"].asJsonArray[1].asJsonObject["text"].asString }

    private fun responsesList(): RecyclerView {
        overview()
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.responses_list
        TestApp.idleUntil { activity.findViewById<View>(R.id.btn_search) != null && list(R.id.listView_summary_responses).adapter?.itemCount == 3 }
        return list(R.id.listView_summary_responses)
    }

    private fun names(list: RecyclerView) = (0 until list.adapter!!.itemCount).map {
        row(list, it).findViewById<TextView>(R.id.txt_form_response2).text.toString()
    }

    private fun deleteFirst(list: RecyclerView) {
        row(list, 0).performLongClick()
        activity.findViewById<View>(R.id.img_toolbar_long_press_delete_forms).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.button_positive_picture_style_dialog).performClick()
        TestApp.idleUntil { list.adapter?.itemCount == 2 }
    }

    @Test
    fun listDeletesSelectedResponsesWithUndo() {
        open()
        val list = responsesList()
        assertEquals(listOf("Cy", "Bob", "Ann"), names(list))

        deleteFirst(list)
        assertEquals(listOf("Bob", "Ann"), names(list))
        activity.findViewById<View>(com.google.android.material.R.id.snackbar_action).performClick()
        TestApp.idleUntil { list.adapter?.itemCount == 3 }
        assertEquals(listOf("Cy", "Bob", "Ann"), names(list))
        assertEquals(3, serverResponses().size)

        deleteFirst(list)
        shadowOf(activity.mainLooper).idleFor(Duration.ofSeconds(6))
        TestApp.idleUntil { serverResponses().size == 2 }
        assertEquals(listOf("Bob", "Ann"), serverResponses())
    }

    private fun answers(): List<String> {
        val list = list(R.id.recycle_view_form_response_view)
        return (0 until list.adapter!!.itemCount).map { row(list, it).findViewById<TextView>(R.id.txt_inflate_item_response).text.toString() }
    }

    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()

    @Test
    fun oneResponseAtATimeWithNextAndPrevious() {
        open()
        row(responsesList(), 1).performClick()
        TestApp.idleUntil { activity.findViewById<View>(R.id.txt_response_count) != null && text(R.id.txt_response_count) == "2 / 3" }
        assertEquals("Feedback", text(R.id.txt_form_title))
        assertEquals(listOf("Red", "Bob"), answers())

        activity.findViewById<View>(R.id.button_response_view_next).performClick()
        assertEquals("3 / 3", text(R.id.txt_response_count))
        assertEquals(listOf("Red", "Ann"), answers())
        // The last response has no next.
        activity.findViewById<View>(R.id.button_response_view_next).performClick()
        assertEquals("3 / 3", text(R.id.txt_response_count))
        activity.findViewById<View>(R.id.button_response_view_previous).performClick()
        activity.findViewById<View>(R.id.button_response_view_previous).performClick()
        assertEquals("1 / 3", text(R.id.txt_response_count))
        assertEquals(listOf("Blue", "Cy"), answers())
    }
}
