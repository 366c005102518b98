/*
 * Exercises the signed-in dashboard beyond the user's own lists: the shared tab, the chooser for a
 * new form or quiz, and the move of old drafts into the new store. Accounts, forms and quizzes are
 * set up through DashboardTestSupport. Its row and titles helpers read RecyclerView rows by their
 * text, and start builds the DashboardActivity. Each test asserts on the intents the dashboard
 * starts, or on the rows and preferences it shows.
 */
package com.torrafen.refactor.views.dashboard

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.torrafen.R
import com.torrafen.database.TorraFenDatabase
import com.torrafen.modules.Draft
import com.torrafen.modules.WelcomeScreen
import com.torrafen.refactor.utils.PreferenceStorage
import com.torrafen.refactor.views.dashboard.DashboardTestSupport.account
import com.torrafen.refactor.views.dashboard.DashboardTestSupport.form
import com.torrafen.refactor.views.dashboard.DashboardTestSupport.quiz
import com.torrafen.refactor.views.dashboard.DashboardTestSupport.row
import com.torrafen.refactor.views.dashboard.DashboardTestSupport.start
import com.torrafen.refactor.views.dashboard.DashboardTestSupport.titles
import com.torrafen.refactor.views.formControl.FormControl
import com.torrafen.refactor.views.quizControl.QuizControl
import com.torrafen.refactor.views.templates.formTemplate.FormTemplates
import com.torrafen.refactor.views.templates.quizTemplate.QuizTemplates
import com.torrafen.testing.TestApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import com.torrafen.testing.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The signed-in home beyond my own lists: shared with me, the new form / quiz button, the old drafts. */
@RunWith(AppTestRunner::class)
class HomeTest {
    /**
     * The signed-in account. The other accounts are created without signing in and only share
     * items with it.
     */
    private lateinit var me: Account

    @Before
    fun signIn() {
        me = account("owner", signIn = true)
    }

    /**
     * Switches to the shared dashboard through the bottom navigation, which acts as a tap. The
     * idle then runs the posted fragment switch.
     */
    private fun openShared(): DashboardActivity {
        val activity = start().get()
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.fragment_shared_dashboard
        shadowOf(activity.mainLooper).idle()
        return activity
    }

    @Test
    fun formsSharedWithMeOpenTheirControls() {
        // Only the colleague's form shared with me should show; my own form stays out of the
        // shared list.
        val formId = form(account("colleague"), "Team survey", sharedWith = me)
        form(me, "My own form")
        val activity = openShared()
        val forms = activity.findViewById<RecyclerView>(R.id.recycler_dashboard_forms)
        TestApp.idleUntil { forms.adapter?.itemCount == 1 }
        assertEquals(listOf("Team survey"), titles(forms))
        row(forms, "Team survey").performClick()
        shadowOf(activity).nextStartedActivity.let {
            assertEquals(FormControl::class.java.name, it.component?.className)
            assertEquals(formId, it.getStringExtra("INTENT_SELECTED_FORM_DATA"))
        }
    }

    @Test
    fun quizzesSharedWithMeOpenTheirControls() {
        val quizId = quiz(account("colleague"), "Team quiz", sharedWith = me)
        quiz(me, "My own quiz")
        val activity = openShared()
        val tabs = activity.findViewById<TabLayout>(R.id.tabLayout)
        // The shared screen splits into two tabs, in this order, by their displayed text.
        assertEquals(listOf("Forms", "Quizzes"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        tabs.selectTab(tabs.getTabAt(1))
        shadowOf(activity.mainLooper).idleFor(Duration.ofSeconds(1)) // the pager's scroll to the tab
        // The quizzes list may not exist until the pager lays out its page, so the find and the
        // adapter are read as nullable.
        TestApp.idleUntil { activity.findViewById<RecyclerView>(R.id.recycler_dashboard_quizzes)?.adapter?.itemCount == 1 }
        val quizzes = activity.findViewById<RecyclerView>(R.id.recycler_dashboard_quizzes)
        assertEquals(listOf("Team quiz"), titles(quizzes))
        row(quizzes, "Team quiz").performClick()
        shadowOf(activity).nextStartedActivity.let {
            assertEquals(QuizControl::class.java.name, it.component?.className)
            assertEquals(quizId, it.getStringExtra("INTENT_SELECTED_FORM_DATA"))
        }
    }

    @Test
    fun newButtonOpensTheFormOrTheQuizTemplates() {
        val activity = start().get()
        // Each tap opens the chooser dialog, whose form or quiz button then starts the matching
        // template screen.
        activity.findViewById<View>(R.id.button_form_type_chooser).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.button_general_form_type).performClick()
        assertEquals(FormTemplates::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        activity.findViewById<View>(R.id.button_form_type_chooser).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.button_quiz_form_type).performClick()
        assertEquals(QuizTemplates::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun draftsOfTheOldVersionMoveIntoTheNewStoreOnce() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        // Old drafts sit in the Room database's draft table: one form and one quiz, both owned by
        // me.
        TorraFenDatabase.getInstance(context).draftDAO.insertAllDraft(listOf(
            Draft(key = "oldform1", isQuiz = false, userId = me.email, dateCreated = 1700000000000, welcomeScreen = WelcomeScreen().apply { title = "Old survey" }),
            Draft(key = "oldquiz1", isQuiz = true, userId = me.email, dateCreated = 1700000000000, welcomeScreen = WelcomeScreen().apply { title = "Old quiz" })))
        form(me, "New form")
        val activity = start().get()

        val forms = activity.findViewById<RecyclerView>(R.id.recycler_dashboard_forms)
        TestApp.idleUntil { forms.adapter?.itemCount == 2 }
        // The old form shows next to the new one, marked with the draft label.
        assertEquals(View.VISIBLE, row(forms, "Old survey").findViewById<View>(R.id.txt_survey_heart_form_draft).visibility)
        // The mark is written once both old drafts are converted, which may be after the form's row shows.
        TestApp.idleUntil { PreferenceStorage.getPreferenceBoolean(context, "DRAFT_CONVERTED_KEY", false) }
        assertTrue(PreferenceStorage.getPreferenceBoolean(context, "DRAFT_CONVERTED_KEY", false))

        // The old quiz draft has moved to the quiz list, where it is the only row.
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.fragment_quiz_dashboard
        TestApp.idleUntil { activity.findViewById<RecyclerView>(R.id.recycler_dashboard_quizzes)?.adapter?.itemCount == 1 }
        assertEquals(listOf("Old quiz"), titles(activity.findViewById(R.id.recycler_dashboard_quizzes)))
    }
}
