/*
 * Exercises the notification inbox against server data. A colleague account shares two forms and a
 * quiz with the signed-in user, which gives the inbox three rows. The test deletes the quiz's
 * entry, opens one form's entry and clears the rest. After each step it checks both the list and
 * the server, which keeps form and quiz notifications under separate base URLs and tokens.
 */
package com.torrafen.refactor.views.notifications

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torrafen.R
import com.torrafen.refactor.utils.AppConstants
import com.torrafen.refactor.views.OthersApp
import com.torrafen.refactor.views.dashboard.DashboardTestSupport
import com.torrafen.refactor.views.formControl.FormControl
import com.torrafen.testing.TestApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import com.torrafen.testing.AppTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class NotificationsTest {

    /**
     * Finds a row by its title rather than by position, because deletes remove and rebind rows.
     * first throws if no laid-out row has that title.
     */
    private fun row(list: RecyclerView, title: String): View {
        OthersApp.runFor(500) // the list's next frames lay out its rows anew
        return (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<TextView>(R.id.txt_title).text == title }
    }

    /**
     * Posts an empty JSON body to the notifications endpoint under the given base URL and returns
     * the result array.
     */
    private fun onServer(url: String, token: String) = DashboardTestSupport.call("POST", "$url/getnotifications", token, "{}")["result"].asJsonArray

    @Test
    fun inboxListsMarksReadDeletesClearsAndOpensTheFormItNames() {
        val owner = OthersApp.signIn("invitee")
        val colleague = DashboardTestSupport.account("colleague")
        val lunch = DashboardTestSupport.form(colleague, "Team lunch", sharedWith = owner)
        DashboardTestSupport.form(colleague, "Budget", sharedWith = owner)
        DashboardTestSupport.quiz(colleague, "Safety quiz", sharedWith = owner)

        val inbox = OthersApp.clickThrough(OthersApp.startOnMoreTab(), R.id.notification_container, NotificationsActivity::class.java)
        val list = inbox.findViewById<RecyclerView>(R.id.listview_notifications)
        // The three rows are the two shared forms and the shared quiz.
        TestApp.idleUntil { list.childCount == 3 }
        // Opening the inbox reports the notifications as seen; the test waits until every server
        // entry has is_notified set.
        TestApp.idleUntil { onServer(AppConstants.SURVEY_HEART_URL, owner.formToken).all { it.asJsonObject["is_notified"].asBoolean } }

        row(list, "Safety quiz").findViewById<View>(R.id.imageView_delete).performClick()
        OthersApp.runFor(400)
        TestApp.idleUntil { list.adapter?.itemCount == 2 }
        // Deleting the quiz's entry removes it from the quiz server as well, leaving that list
        // empty.
        assertEquals(0, onServer(AppConstants.QUIZ_BASE_URL, owner.quizToken).size())

        row(list, "Team lunch").performClick() // a form not on this device yet: fetched, then opened
        TestApp.idleUntil { shadowOf(inbox).peekNextStartedActivity() != null }
        val opened = shadowOf(inbox).nextStartedActivity
        assertEquals(FormControl::class.java.name, opened.component?.className)
        // The form control screen receives the same form id that the form helper returned.
        assertEquals(lunch, opened.getStringExtra("INTENT_SELECTED_FORM_DATA"))
        // An opened notification leaves the list.
        TestApp.idleUntil { list.adapter?.itemCount == 1 }

        inbox.findViewById<View>(R.id.clearAllContainer).performClick()
        TestApp.idleUntil { OthersApp.runFor(100); list.adapter?.itemCount == 0 } // the rows slide out, then the local copies go
        assertEquals(0, onServer(AppConstants.SURVEY_HEART_URL, owner.formToken).size())
        // Once every entry is gone, the empty-state view is shown.
        assertEquals(View.VISIBLE, inbox.findViewById<View>(R.id.no_notification_container).visibility)
    }
}
