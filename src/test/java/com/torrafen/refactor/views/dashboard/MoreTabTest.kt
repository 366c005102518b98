/*
 * Exercises the More tab of the dashboard: the storage ring, the notification switch, the language
 * picker, the outgoing links, sign-out and account deletion. Each test seeds server data with the
 * DashboardTestSupport helpers, opens the tab through openMore, clicks a control, and checks
 * recorded intents, shared preferences, Realm contents or the servers' lists. Server checks go
 * through call and serverTitles with account tokens, so they see what the servers hold rather than
 * what the screen shows. Asynchronous results are awaited with TestApp.idleUntil before any
 * assertion.
 */
package com.torrafen.refactor.views.dashboard

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.torrafen.R
import com.torrafen.refactor.models.dbmodels.Form
import com.torrafen.refactor.repository.UserRepository
import io.realm.kotlin.ext.query
import com.torrafen.refactor.utils.AppConstants
import com.torrafen.refactor.utils.CommonUtils
import com.torrafen.refactor.utils.PreferenceStorage
import com.torrafen.refactor.views.dashboard.DashboardTestSupport.account
import com.torrafen.refactor.views.dashboard.DashboardTestSupport.call
import com.torrafen.refactor.views.dashboard.DashboardTestSupport.form
import com.torrafen.refactor.views.dashboard.DashboardTestSupport.local
import com.torrafen.refactor.views.dashboard.DashboardTestSupport.quiz
import com.torrafen.refactor.views.dashboard.DashboardTestSupport.serverTitles
import com.torrafen.refactor.views.dashboard.DashboardTestSupport.start
import com.torrafen.refactor.views.login.LoginActivity
import com.torrafen.refactor.views.webviews.WebViewActivity
import com.torrafen.testing.TestApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import com.torrafen.testing.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The More tab: storage, notifications, language, links, sign out and account deletion. */
@RunWith(AppTestRunner::class)
class MoreTabTest {
    private lateinit var me: Account
    /**
     * Set by openMore, so every test must call openMore before text() or any lookup on it.
     */
    private lateinit var activity: DashboardActivity
    /**
     * A getter, so each use reads the application of the test that is running.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun signIn() {
        me = account("owner", signIn = true)
        TestApp.googleSignInStandIn() // signing out clears Credential Manager's state
    }

    private fun openMore() {
        activity = start().get()
        // Selecting the More item loads its fragment, and idling runs the transaction before any
        // view is looked up.
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.fragment_more_dashboard
        shadowOf(activity.mainLooper).idle()
    }

    /**
     * Returns a TextView's text as a String so it can be compared with plain literals.
     */
    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()

    @Test
    fun storageRingShowsWhatTheUploadsUseOfThePlan() {
        val formId = form(me, "Photo contest")
        // Posts one response holding a single file of 256000000 bytes, so the owner's usage comes
        // from this upload alone.
        call("POST", "${AppConstants.SURVEY_HEART_URL}/v1/responses", "",
            """{"form_id":"$formId","responses":[{"question_id":"q1","fileSize":256000000}]}""")
        openMore()
        // Storage loads after the tab opens, so the test waits for both the visible percentage and
        // the label: 256000000 bytes reads as 256 MB of a plan shown as 1.02 GB.
        TestApp.idleUntil { activity.findViewById<View>(R.id.txt_percentage).visibility == View.VISIBLE && text(R.id.storage_used) == "256 MB / 1.02 GB" }
        // 256 MB out of 1.02 GB is about a quarter, which the ring shows as 25%.
        assertEquals("25%", text(R.id.txt_percentage))
    }

    @Test
    fun notificationSwitchKeepsTheChoice() {
        openMore()
        val switch = activity.findViewById<CompoundButton>(R.id.switch_form_notification_control)
        // Notifications start allowed when no choice has been stored yet.
        assertTrue(switch.isChecked)
        // Clicking the surrounding row, not the switch itself, must toggle the switch.
        activity.findViewById<View>(R.id.btn_notification_control).performClick()
        assertFalse(switch.isChecked)
        // The default passed here is true, so a false result proves that false was actually
        // stored.
        assertFalse(PreferenceStorage.getPreferenceBoolean(context, "IS_SURVEY_HEART_NOTIFICATION_ALLOWED", true))
    }

    @Test
    fun chosenLanguageBecomesTheAppLanguage() {
        openMore()
        activity.findViewById<View>(R.id.button_language).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // Picks the last option in the dialog's list, and cardView then confirms the choice.
        dialog.findViewById<ViewGroup>(R.id.linear_layout_answer_sort_container).let { it.getChildAt(it.childCount - 1) }.performClick()
        dialog.findViewById<View>(R.id.cardView).performClick()
        // The last option is expected to map to position 12 of CommonUtils' language list.
        assertEquals(CommonUtils.getLanguageFromPos(12), CommonUtils.getAppLanguage())
    }

    @Test
    fun linksOpenPrivacyFeedbackVideosAndSharing() {
        openMore()
        // Clicks a view and pops the intent it started; each call consumes one recorded intent, so
        // the checks below must run in click order.
        fun clicked(id: Int): Intent {
            activity.findViewById<View>(id).performClick()
            return shadowOf(activity).nextStartedActivity
        }
        clicked(R.id.button_launch_privacy).let {
            assertEquals(WebViewActivity::class.java.name, it.component?.className)
            assertEquals("${AppConstants.SURVEY_HEART_URL}/html/privacy-policy.html", it.getStringExtra("WEB_ACTIVITY_URL"))
        }
        assertEquals(AppConstants.FEEDBACK_FORM_URL, clicked(R.id.button_launch_feedback).getStringExtra("WEB_ACTIVITY_URL"))
        // FAQ videos open outside the app through a plain view intent.
        assertEquals(Intent.ACTION_VIEW, clicked(R.id.button_launch_faq_videos).action)
        clicked(R.id.button_launch_share_app).let {
            assertEquals(Intent.ACTION_SEND, it.action)
            // The share text must end with an id= parameter carrying the running package name.
            assertTrue(it.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("id=${context.packageName}"))
        }
    }

    @Test
    fun signOutForgetsTheUserAndOpensSignIn() {
        // The form is created on the server so the test can show that sign-out drops the local
        // copies but not the server's.
        form(me, "Kept on the server")
        openMore()
        activity.findViewById<View>(R.id.img_account_info).performClick()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(activity.mainLooper).idle()
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        // The dashboard finishes, so back navigation from sign-in cannot return to it.
        assertTrue(activity.isFinishing)
        TestApp.idleUntil { UserRepository.getUserAccountEmail(context).isEmpty() }
        // After sign-out, local Realm must hold no Form at all, not just none of this user's.
        TestApp.idleUntil { local { query<Form>().count().find() } == 0L }
        // The server still lists the form under the old token.
        assertEquals(listOf("Kept on the server"), serverTitles("${AppConstants.SURVEY_HEART_URL}/v2/getforms", me.formToken))
    }

    @Test
    fun deletedAccountLeavesNoFormsOrQuizzesOnTheServers() {
        form(me, "Old survey")
        quiz(me, "Old quiz")
        openMore()
        activity.findViewById<View>(R.id.button_delete_account).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.button_positive_picture_style_dialog).performClick()
        // Deletion finishes asynchronously, so the test waits for a started activity; peek leaves
        // it in place for the next line to consume.
        TestApp.idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        // Registering the same email again returns tokens from both servers, and empty lists under
        // those tokens mean nothing of the deleted account remained.
        val body = """{"torraFen":{"user":{"user_id":"${me.email}"}}}"""
        val formToken = call("POST", "${AppConstants.SURVEY_HEART_URL}/appuser", "", body)["token"].asString
        val quizToken = call("POST", "${AppConstants.QUIZ_BASE_URL}/appuser", "", body)["token"].asString
        assertEquals(emptyList<String>(), serverTitles("${AppConstants.SURVEY_HEART_URL}/v2/getforms", formToken))
        assertEquals(emptyList<String>(), serverTitles("${AppConstants.QUIZ_BASE_URL}/v2/getquizzes", quizToken))
        // The locally stored email is cleared as well.
        TestApp.idleUntil { UserRepository.getUserAccountEmail(context).isEmpty() }
    }
}
