/*
 * Opens the quiz control screen directly with a quiz id and checks that each control reaches both
 * the local Realm copy and the quiz server. The tests cover the active switch and favourite, the
 * answers and share entries, the guard on editing a quiz that already has answers, and a viewer's
 * reduced screen. open() stores the activity in control, and text() and click() read from it, so
 * every test calls open() before them.
 */
package com.torrafen.refactor.views.quizControl

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.torrafen.R
import com.torrafen.refactor.models.dbmodels.Quiz
import com.torrafen.refactor.utils.AppConstants
import com.torrafen.refactor.views.answers.AnswersActivity
import com.torrafen.refactor.views.builder.quizBuilder.QuizBuilderContainer
import com.torrafen.refactor.views.dashboard.Account
import com.torrafen.refactor.views.dashboard.DashboardTestSupport
import com.torrafen.refactor.views.dashboard.DashboardTestSupport.account
import com.torrafen.refactor.views.dashboard.DashboardTestSupport.call
import com.torrafen.refactor.views.dashboard.DashboardTestSupport.local
import com.torrafen.refactor.views.dashboard.DashboardTestSupport.quiz
import com.torrafen.refactor.views.dashboard.DashboardTestSupport.start
import com.torrafen.refactor.views.dialogs.TorraFenShareDialog
import com.torrafen.testing.TestApp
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

/** The quiz control screen, opened as the dashboards open it, against the stand-in quiz server. */
@RunWith(AppTestRunner::class)
class QuizControlTest {
    /**
     * The account signed in before each test; its quiz token is the default for serverQuiz.
     */
    private lateinit var me: Account
    /**
     * Set only by open(); reading it earlier throws UninitializedPropertyAccessException, as with
     * any lateinit property.
     */
    private lateinit var control: QuizControl

    @Before
    fun signIn() {
        me = account("owner", signIn = true)
    }

    private fun open(quizId: String): QuizControl {
        start()
        control = Robolectric.buildActivity(QuizControl::class.java,
            Intent().putExtra("INTENT_SELECTED_FORM_DATA", quizId)).setup().get()
        // The title is filled once the quiz has loaded, so waiting for it keeps later reads from
        // seeing empty views.
        TestApp.idleUntil { text(R.id.txt_form_control_title).isNotEmpty() }
        return control
    }

    private fun text(id: Int) = control.findViewById<TextView>(id).text.toString()

    private fun click(id: Int) {
        control.findViewById<View>(id).performClick()
        // Idling the main looper runs the work the click posted. Results that depend on a server
        // call still need idleUntil afterwards.
        shadowOf(control.mainLooper).idle()
    }

    /**
     * Posts an empty JSON body and returns the server's quiz document. The token parameter lets
     * the owner's token be used when the signed-in account is only a collaborator.
     */
    private fun serverQuiz(id: String, token: String = me.quizToken) =
        call("POST", "${AppConstants.QUIZ_BASE_URL}/quiz/$id", token, "{}")

    @Test
    fun switchStopsAcceptingAnswersAndFavouriteMarksTheQuiz() {
        val id = quiz(me, "Capitals")
        open(id)
        click(R.id.switch_form_control_status)
        // Switching off sets setting.isActive to false in the local record and is_active to false
        // on the server.
        TestApp.idleUntil { local { query(Quiz::class, "id == $0", id).first().find()?.setting?.isActive } == false }
        assertFalse(serverQuiz(id)["setting"].asJsonObject["is_active"].asBoolean)
        click(R.id.btn_form_favourite)
        TestApp.idleUntil { text(R.id.favourite_text) == control.getString(R.string.remove_favourite) }
        // Favouriting stamps date_favoured on the server, and the button's label turns to the
        // remove option.
        assertTrue(serverQuiz(id)["date_favoured"].asString.isNotEmpty())
    }

    @Test
    fun answersAndShareOpenForTheQuiz() {
        val id = quiz(me, "Rivers")
        // The response is posted with an empty token, as an anonymous respondent would submit it.
        call("POST", "${AppConstants.QUIZ_BASE_URL}/v1/responses", "", """{"form_id":"$id","responses":[{"question_id":"q1","answer":"Nile"}]}""")
        open(id)
        click(R.id.btn_form_responses)
        val answers = shadowOf(control).nextStartedActivity
        assertEquals(AnswersActivity::class.java.name, answers.component?.className)
        // The answers screen is given the quiz id.
        assertEquals(id, answers.getStringExtra("INTENT_FORM_ID"))
        click(R.id.btn_form_share)
        val share = ShadowDialog.getLatestDialog()
        assertTrue(share is TorraFenShareDialog)
        // The share dialog shows the quiz's public link, formed from the base URL and the quiz id.
        assertEquals("${AppConstants.QUIZ_BASE_URL}/id/$id", share.findViewById<TextView>(R.id.pageLink).text.toString())
    }

    @Test
    fun aQuizWithAnswersLeadsToThemInsteadOfTheBuilder() {
        val id = quiz(me, "Mountains")
        call("POST", "${AppConstants.QUIZ_BASE_URL}/v1/responses", "", """{"form_id":"$id","responses":[{"question_id":"q1","answer":"K2"}]}""")
        open(id)
        // Because the quiz has answers, edit asks for confirmation first, and confirming opens the
        // answers instead of the builder.
        click(R.id.btn_form_edit)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.button_positive_picture_style_dialog).performClick()
        assertEquals(AnswersActivity::class.java.name, shadowOf(control).nextStartedActivity.component?.className)
        click(R.id.btn_form_duplicate)
        val duplicate = shadowOf(control).nextStartedActivity
        assertEquals(QuizBuilderContainer::class.java.name, duplicate.component?.className)
        // Duplicating opens the quiz builder with the duplicate flag set.
        assertTrue(duplicate.getBooleanExtra("INTENT_DUPLICATE_FORM", false))
    }

    @Test
    fun aViewerOnlyLooksAndLeavesASharedQuiz() {
        val owner = account("teacher")
        val id = quiz(owner, "Oceans", sharedWith = me)
        // The owner sets the role of the first collaborator on the server's quiz, the account the
        // quiz was shared with, to 0.
        call("POST", "${AppConstants.QUIZ_BASE_URL}/v2/quiz/collaborator/changerole", owner.quizToken,
            """{"quiz_id":"$id","collaborator_id":"${serverQuiz(id, owner.quizToken)["collaborators"].asJsonArray[0].asJsonObject["_id"].asString}","role":0}""")
        open(id)
        // With that role, the screen hides editing, the status switch, collaboration and delete.
        listOf(R.id.btn_form_edit, R.id.status, R.id.btn_form_collaborate, R.id.btn_form_delete).forEach {
            assertEquals(View.GONE, control.findViewById<View>(it).visibility)
        }
        click(R.id.btn_leave_collaboration)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.button_positive_picture_style_dialog).performClick()
        TestApp.idleUntil { control.isFinishing }
        // After leaving, the signed-in account's email appears nowhere in the owner's copy of the
        // quiz.
        assertFalse(serverQuiz(id, owner.quizToken).toString().contains(me.email))
    }
}
