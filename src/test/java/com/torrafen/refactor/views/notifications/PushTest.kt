/*
 * Feeds Firebase messages straight into the app's FirebaseMessagingService and checks three kinds
 * of payload. A createdNotification JSON becomes an inbox entry. A formsapp sync message updates a
 * form's response count and posts a system notification. A plain TITLE/BODY message is shown as a
 * general notification. tap() follows a posted notification through DashboardActivity, which every
 * notification's intent targets, to the screen the dashboard forwards to.
 */
package com.torrafen.refactor.views.notifications

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.messaging.RemoteMessage
import com.torrafen.R
import com.torrafen.refactor.models.dbmodels.Form
import com.torrafen.refactor.services.FirebaseMessagingService
import com.torrafen.refactor.views.OthersApp
import com.torrafen.refactor.views.dashboard.DashboardActivity
import com.torrafen.refactor.views.dashboard.DashboardTestSupport
import com.torrafen.refactor.views.responses.ResponseActivity
import com.torrafen.testing.TestApp
import io.realm.kotlin.ext.query
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import com.torrafen.testing.AppTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class PushTest {

    /**
     * Builds a new service instance for every message and hands it a RemoteMessage whose data map
     * is made of the given pairs.
     */
    private fun push(vararg data: Pair<String, String>) = Robolectric.buildService(FirebaseMessagingService::class.java).create().get()
        .onMessageReceived(RemoteMessage.Builder("sender@fcm.googleapis.com").setData(mapOf(*data)).build())

    /** The system notification titled so, and the app's screen its tap opens through the launcher. */
    private fun tap(title: String): Intent {
        // single fails unless exactly one posted notification has this title.
        val shown = shadowOf(OthersApp.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
            .single { it.extras.getString(Notification.EXTRA_TITLE) == title }
        // savedIntent is the intent the notification's PendingIntent would fire.
        val opens = shadowOf(shown.contentIntent).savedIntent
        assertEquals(DashboardActivity::class.java.name, opens.component?.className)
        // Launching the dashboard with that intent makes it start the target screen, and the next
        // started activity is that screen's intent.
        return shadowOf(Robolectric.buildActivity(DashboardActivity::class.java, opens).setup().get()).nextStartedActivity
    }

    @Test
    fun aCollaboratorPushIsStoredAndListedAResponsePushCountedAndAGeneralPushShown() {
        val owner = OthersApp.signIn("pushed")
        val menu = DashboardTestSupport.form(owner, "Menu survey")
        val more = OthersApp.startOnMoreTab()
        // The sync push below updates the local form record, so the test waits until the form
        // exists in the local Realm store.
        TestApp.idleUntil { DashboardTestSupport.local { query<Form>("id == $0", menu).find().isNotEmpty() } }
        DashboardTestSupport.form(DashboardTestSupport.account("colleague"), "Team lunch", sharedWith = owner)

        // The payload is a JSON string whose user_id is the recipient's email, and its date is
        // sent as a string of digits.
        push("createdNotification" to JSONObject().put("user_id", owner.email).put("title", "Team lunch")
            .put("description", "shared with you").put("date", "1700000000000").toString())
        val inbox = OthersApp.clickThrough(more, R.id.notification_container, NotificationsActivity::class.java)
        val list = inbox.findViewById<RecyclerView>(R.id.listview_notifications)
        TestApp.idleUntil { list.childCount == 1 }
        assertEquals("Team lunch", list.getChildAt(0).findViewById<TextView>(R.id.txt_title).text)

        // the sync service: two responses came in for the user's form
        push("formsapp" to JSONObject().put("sync_survey_heart", true)
            .put("data_survey_heart", JSONObject().put("form_id", menu).put("response_count", 2)).toString())
        // The local response count takes the value from the payload.
        TestApp.idleUntil { DashboardTestSupport.local { query<Form>("id == $0", menu).find().single().responseCount } == 2 }
        // The count update is followed by a system notification titled with the form's name.
        TestApp.idleUntil { shadowOf(OthersApp.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.isNotEmpty() }
        val responses = tap("Menu survey")
        assertEquals(ResponseActivity::class.java.name, responses.component?.className)
        // The responses screen opens for the form the payload named.
        assertEquals(menu, responses.getStringExtra("INTENT_FORM_ID"))

        push("TITLE" to "New templates", "BODY" to "Twenty new survey templates are ready.")
        // The general notification's tap leads to NotificationViewer, which is built from that
        // intent to read the shown title and body.
        val viewer = Robolectric.buildActivity(NotificationViewer::class.java, tap("New templates")).setup().get()
        assertEquals("New templates", viewer.findViewById<TextView>(R.id.textViewTitle).text)
        assertEquals("Twenty new survey templates are ready.", viewer.findViewById<TextView>(R.id.textViewDesc).text)
    }
}
