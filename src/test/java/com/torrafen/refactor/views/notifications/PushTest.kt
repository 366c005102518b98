package com.torrafen.refactor.views.notifications

import android.app.NotificationManager
import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.messaging.RemoteMessage
import com.torrafen.R
import com.torrafen.refactor.services.FirebaseMessagingService
import com.torrafen.refactor.views.OthersApp
import com.torrafen.refactor.views.dashboard.DashboardActivity
import com.torrafen.refactor.views.dashboard.DashboardTestSupport
import com.torrafen.testing.TestApp
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushTest {

    private fun push(vararg data: Pair<String, String>) = Robolectric.buildService(FirebaseMessagingService::class.java).create().get()
        .onMessageReceived(RemoteMessage.Builder("sender@fcm.googleapis.com").setData(mapOf(*data)).build())

    @Test
    fun aCollaboratorPushIsStoredAndListedAndAGeneralPushOpensTheViewer() {
        val owner = OthersApp.signIn("pushed")
        val more = OthersApp.startOnMoreTab()
        DashboardTestSupport.form(DashboardTestSupport.account("colleague"), "Team lunch", sharedWith = owner)

        push("createdNotification" to JSONObject().put("user_id", owner.email).put("title", "Team lunch")
            .put("description", "shared with you").put("date", "1700000000000").toString())
        val inbox = OthersApp.clickThrough(more, R.id.notification_container, NotificationsActivity::class.java)
        val list = inbox.findViewById<RecyclerView>(R.id.listview_notifications)
        TestApp.idleUntil { list.childCount == 1 }
        assertEquals("Team lunch", list.getChildAt(0).findViewById<TextView>(R.id.txt_title).text)

        push("TITLE" to "New templates", "BODY" to "Twenty new survey templates are ready.")
        val shown = shadowOf(OthersApp.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()
        val opens = shadowOf(shown.contentIntent).savedIntent
        assertEquals(DashboardActivity::class.java.name, opens.component?.className)
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java, opens).setup().get()
        val viewer = Robolectric.buildActivity(NotificationViewer::class.java, shadowOf(dashboard).nextStartedActivity).setup().get()
        assertEquals("New templates", viewer.findViewById<TextView>(R.id.textViewTitle).text)
        assertEquals("Twenty new survey templates are ready.", viewer.findViewById<TextView>(R.id.textViewDesc).text)
    }
}
