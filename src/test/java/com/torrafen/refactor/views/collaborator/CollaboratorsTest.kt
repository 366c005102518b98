/*
 * Drives the collaborator screens of a form and of a quiz through Robolectric and checks each
 * result in two places: the UI, and the server's collaborators list, read back with a POST to the
 * document's URL. Before each test, signIn makes a fresh owner. Each test then creates a document
 * with the dashboard helpers and opens the screen with open. The add helper opens the add dialog,
 * types an address, presses add and returns the dialog for assertions. The tests then poll with
 * TestApp.idleUntil until the list or the server reaches the expected state, because one idle pass
 * is not enough for the changes to settle.
 */
package com.torrafen.refactor.views.collaborator

import android.content.Intent
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.torrafen.R
import com.torrafen.refactor.utils.AppConstants
import com.torrafen.refactor.views.collaborator.roles.RolesActivity
import com.torrafen.refactor.views.dashboard.Account
import com.torrafen.refactor.views.dashboard.DashboardTestSupport
import com.torrafen.refactor.views.dashboard.DashboardTestSupport.account
import com.torrafen.refactor.views.dashboard.DashboardTestSupport.call
import com.torrafen.refactor.views.dashboard.DashboardTestSupport.form
import com.torrafen.refactor.views.dashboard.DashboardTestSupport.quiz
import com.torrafen.refactor.views.dashboard.DashboardTestSupport.start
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
import java.time.Duration

/**
 * Collaborators of a form or quiz, from the share dialog's "collaborate" (FormCollaboratorContainer,
 * QuizCollaboratorContainer) through AddCollaboratorDialog, against the stand-in servers.
 */
@RunWith(AppTestRunner::class)
class CollaboratorsTest {
    /**
     * The owner for the current test, made anew before every test, so documents and collaborators
     * never carry over between tests.
     */
    private lateinit var me: Account

    @Before
    fun signIn() {
        // signIn = true stores this account's email and both tokens where the app reads them and
        // empties the local store, so the screens opened later act as this user.
        me = account("owner", signIn = true)
    }

    /**
     * Opens a collaborator screen for document id, passed under the INTENT_FORM_ID extra. The
     * dashboard is started first through start(), which grants the notification permission and
     * sets up Picasso's provider. The wait ends only once add_collab is in the layout, so callers
     * may click it straight away.
     */
    private fun <T : android.app.Activity> open(type: Class<T>, id: String): T {
        start()
        val screen = Robolectric.buildActivity(type, Intent().putExtra("INTENT_FORM_ID", id)).setup().get()
        TestApp.idleUntil { screen.findViewById<View>(R.id.add_collab) != null }
        return screen
    }

    /**
     * Reads the collaborators from the server: an empty JSON body POSTed to the form or quiz URL
     * answers with a collaborators array, turned here into JSON objects with user_id and role.
     */
    private fun collaborators(url: String, token: String) =
        call("POST", url, token, "{}")["collaborators"].asJsonArray.map { it.asJsonObject }

    /** Types an address into the add dialog and presses add; the dialog. */
    private fun add(screen: android.app.Activity, email: String): android.app.Dialog {
        screen.findViewById<View>(R.id.add_collab).performClick()
        // Runs the click's posted work so the dialog exists before getLatestDialog looks for it.
        shadowOf(screen.mainLooper).idle()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<TextView>(R.id.emailText).text = email
        dialog.findViewById<View>(R.id.add_filter).performClick()
        // Lets the dialog's validation and error text settle; callers wait for the server's result
        // themselves.
        shadowOf(screen.mainLooper).idle()
        return dialog
    }

    @Test
    fun formCollaboratorIsAddedGivenARoleAndRemoved() {
        // A second account that stays signed out; only its email is used, as the address to add.
        val colleague = account("colleague")
        val id = form(me, "Team survey")
        val url = "${AppConstants.SURVEY_HEART_URL}/v2/form/$id"
        val screen = open(FormCollaboratorContainer::class.java, id)
        val list = screen.findViewById<RecyclerView>(R.id.recyclerViewCollaborate)

        add(screen, colleague.email)
        TestApp.idleUntil { list.adapter?.itemCount == 1 }
        // A newly added collaborator is stored with role 2; roles are compared as the numbers the
        // server keeps.
        assertEquals(listOf(colleague.email to 2), collaborators(url, me.formToken).map { it["user_id"].asString to it["role"].asInt })

        // Each poll advances the main looper by 100 ms, so layout and item animations can run
        // until row 0 has a view holder to act on.
        TestApp.idleUntil { shadowOf(screen.mainLooper).idleFor(Duration.ofMillis(100)); list.findViewHolderForAdapterPosition(0) != null }
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        row.findViewById<Spinner>(R.id.role_spinner).setSelection(2) // viewer
        // Selecting spinner position 2 must end as role 0 on the server, so spinner positions and
        // server role numbers are not the same scale.
        TestApp.idleUntil { collaborators(url, me.formToken).single()["role"].asInt == 0 }

        // the row is bound again once the app has the server's answer and its change animation is over
        TestApp.idleUntil { shadowOf(screen.mainLooper).idleFor(Duration.ofMillis(100)); !list.isAnimating && list.findViewHolderForAdapterPosition(0)?.adapterPosition == 0 }
        // The row's imageView removes the collaborator: after the click the list empties and the
        // server's array is empty too.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.imageView).performClick()
        TestApp.idleUntil { list.adapter?.itemCount == 0 }
        assertTrue(collaborators(url, me.formToken).isEmpty())
    }

    @Test
    fun anInvalidAddressIsRefusedAndTheDialogStays() {
        val id = form(me, "Team survey")
        val screen = open(FormCollaboratorContainer::class.java, id)
        // An address with no @ sign is refused. The dialog must stay open with error_text visible,
        // and nothing may reach the server.
        val dialog = add(screen, "colleague.example.org")
        assertTrue(dialog.isShowing)
        val error = dialog.findViewById<TextView>(R.id.error_text)
        assertEquals(View.VISIBLE, error.visibility)
        assertEquals(screen.getString(R.string.invalid_memeber_id), error.text.toString())
        assertTrue(collaborators("${AppConstants.SURVEY_HEART_URL}/v2/form/$id", me.formToken).isEmpty())
        // The owner is no collaborator of their own form either.
        dialog.findViewById<TextView>(R.id.emailText).text = me.email
        // The text is read right after the click without idling, so the dialog must set the
        // already-added message synchronously.
        dialog.findViewById<View>(R.id.add_filter).performClick()
        assertEquals(screen.getString(R.string.already_memeber_added), error.text.toString())
    }

    @Test
    fun quizCollaboratorIsAdded() {
        val colleague = account("colleague")
        val id = quiz(me, "Team quiz")
        val screen = open(QuizCollaboratorContainer::class.java, id)
        add(screen, colleague.email)
        // Quizzes live on the quiz server under /quiz/{id} and are read with the quiz token,
        // unlike forms, which use the form server's /v2/form path and the form token.
        val url = "${AppConstants.QUIZ_BASE_URL}/quiz/$id"
        // Polls until the add reaches the server; single() then also checks that exactly one
        // collaborator was added.
        TestApp.idleUntil { collaborators(url, me.quizToken).isNotEmpty() }
        assertEquals(colleague.email, collaborators(url, me.quizToken).single()["user_id"].asString)
    }

    @Test
    fun rolesShowWhatEachRoleMayDoForFormsAndQuizzes() {
        val screen = open(FormCollaboratorContainer::class.java, form(me, "Team survey"))
        screen.findViewById<View>(R.id.add_collab).performClick()
        shadowOf(screen.mainLooper).idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.seeRolesRights).performClick()
        // seeRolesRights starts RolesActivity. Robolectric only records the intent, so the test
        // builds the activity from that intent itself.
        val started = shadowOf(screen).nextStartedActivity
        assertEquals(RolesActivity::class.java.name, started.component?.className)
        val roles = Robolectric.buildActivity(RolesActivity::class.java, started).setup().get()
        val tabs = roles.findViewById<TabLayout>(R.id.tabLayout)
        assertEquals(listOf(roles.getString(R.string.forms), roles.getString(R.string.quizzes)),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        val pager = roles.findViewById<ViewPager2>(R.id.view_pager)
        // Idling lets ViewPager2 lay out its first page before that page is read.
        shadowOf(roles.mainLooper).idle()
        // ViewPager2 keeps its pages in a RecyclerView, its first child; the first page's item
        // view is a ViewGroup of role lines.
        val page = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0)!!.itemView as android.view.ViewGroup
        // The first line joins the administrator name and its description with a colon and a
        // space.
        assertEquals("${roles.getString(R.string.administrator)}: ${roles.getString(R.string.admin_desc)}", (page.getChildAt(0) as TextView).text.toString())
        // The forms page has exactly three lines.
        assertFalse(page.childCount != 3)
    }
}
