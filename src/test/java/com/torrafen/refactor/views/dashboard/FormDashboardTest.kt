/*
 * Checks the signed-in user's form list on the dashboard against the server: loading, refresh,
 * opening a form, favourites, search, sort, and delete with undo. Before each test a new owner is
 * signed in and three forms are created, in an order chosen so that latest-first order and title
 * order differ. open starts the dashboard and waits for all three rows. The tests then drive the
 * toolbar, dialogs and snack bar, and read the results back both from the list and from the
 * server's getforms call.
 */
package com.torrafen.refactor.views.dashboard

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.tabs.TabLayout
import com.torrafen.R
import com.torrafen.refactor.models.dbmodels.Form
import com.torrafen.refactor.utils.AppConstants
import com.torrafen.refactor.views.dashboard.DashboardTestSupport.account
import com.torrafen.refactor.views.dashboard.DashboardTestSupport.form
import com.torrafen.refactor.views.dashboard.DashboardTestSupport.local
import com.torrafen.refactor.views.dashboard.DashboardTestSupport.pullToRefresh
import com.torrafen.refactor.views.dashboard.DashboardTestSupport.row
import com.torrafen.refactor.views.dashboard.DashboardTestSupport.serverDoc
import com.torrafen.refactor.views.dashboard.DashboardTestSupport.serverTitles
import com.torrafen.refactor.views.dashboard.DashboardTestSupport.start
import com.torrafen.refactor.views.dashboard.DashboardTestSupport.titles
import com.torrafen.refactor.views.dialogs.BoxLoadingDialog
import com.torrafen.refactor.views.formControl.FormControl
import com.torrafen.testing.TestApp
import io.realm.kotlin.ext.query
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import com.torrafen.testing.AppTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** My forms, the start tab of the signed-in home, against the stand-in forms server. */
@RunWith(AppTestRunner::class)
class FormDashboardTest {
    private lateinit var me: Account
    /**
     * Set by open, so every test calls open before touching the screen.
     */
    private lateinit var activity: DashboardActivity
    /**
     * Listed with an empty POST body through serverDoc and serverTitles.
     */
    private val forms get() = "${AppConstants.SURVEY_HEART_URL}/v2/getforms"
    /**
     * Looked up on every use because each test has a new activity, and it is null until the layout
     * is inflated; open therefore uses null-safe calls.
     */
    private val list get() = activity.findViewById<RecyclerView>(R.id.recycler_dashboard_forms)

    @Before
    fun signIn() {
        me = account("owner", signIn = true)
        // Created as Bravo, Alpha, Charlie, so latest-first shows Charlie, Alpha, Bravo, while
        // title order gives Alpha, Bravo, Charlie.
        form(me, "Bravo survey")
        form(me, "Alpha quiz night")
        form(me, "Charlie feedback")
    }

    private fun open() {
        activity = start().get()
        // Three rows mean the server's forms have reached the list.
        TestApp.idleUntil { list?.adapter?.itemCount == 3 }
    }

    private fun longPress(title: String) {
        // A long press selects the row and starts selection mode; idling lets the long-press
        // toolbar appear.
        row(list, title).performLongClick()
        shadowOf(activity.mainLooper).idle()
    }

    @Test
    fun formsComeFromTheServerThroughRealmLatestFirst() {
        open()
        assertEquals(listOf("Charlie feedback", "Alpha quiz night", "Bravo survey"), titles(list))
        // The forms are also stored in the local Realm under the user's email in userId; count()
        // yields a Long, hence 3L.
        assertEquals(3L, local { query<Form>("userId == $0", me.email).count().find() })
    }

    @Test
    fun pullToRefreshBringsFormsMadeElsewhere() {
        open()
        // Made on the server after the list loaded, so only a refresh can bring it in.
        form(me, "Delta poll")
        pullToRefresh(activity.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_launch))
        TestApp.idleUntil { list.adapter?.itemCount == 4 }
        // Being the newest, it comes first.
        assertEquals("Delta poll", titles(list).first())
    }

    @Test
    fun tappingAFormOpensItsControls() {
        open()
        row(list, "Alpha quiz night").performClick()
        // Robolectric records the intent instead of launching FormControl.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(FormControl::class.java.name, started.component?.className)
        // The intent carries the form's server _id under INTENT_SELECTED_FORM_DATA.
        assertEquals(serverDoc(forms, me.formToken, "Alpha quiz night")["_id"].asString, started.getStringExtra("INTENT_SELECTED_FORM_DATA"))
    }

    @Test
    fun favouriteFormsGetTheirOwnTab() {
        open()
        longPress("Bravo survey")
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.linear_layout_long_press_toolbar).visibility)
        // Favouring one form splits the list into Favorites and Others tabs, and the list shows
        // only the Favorites tab, hence one row.
        activity.findViewById<View>(R.id.img_toolbar_press_fav_forms).performClick()
        val tabs = activity.findViewById<TabLayout>(R.id.tabLayout)
        TestApp.idleUntil { tabs.visibility == View.VISIBLE && list?.adapter?.itemCount == 1 }
        assertEquals(listOf("Favorites", "Others"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals(listOf("Bravo survey"), titles(list))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.linear_layout_long_press_toolbar).visibility)
        // The server records the favouring as a non-empty date_favoured.
        assertTrue(serverDoc(forms, me.formToken, "Bravo survey")["date_favoured"].asString.isNotEmpty())
    }

    @Test
    fun favouringAFormDeletedElsewhereEndsWithTheLoadingBoxClosed() {
        open()
        val id = serverDoc(forms, me.formToken, "Bravo survey")["_id"].asString
        // The form is deleted on the server only, so the app's list still shows it when it is
        // favoured.
        DashboardTestSupport.call("DELETE", "${AppConstants.SURVEY_HEART_URL}/v2/form/$id", me.formToken)
        longPress("Bravo survey")
        // Counted before the click, so the wait notices any toast the click causes; every
        // BoxLoadingDialog must be closed afterwards.
        val toasts = ShadowToast.shownToastCount()
        activity.findViewById<View>(R.id.img_toolbar_press_fav_forms).performClick()
        TestApp.idleUntil { ShadowToast.shownToastCount() > toasts }
        assertTrue(ShadowDialog.getShownDialogs().filterIsInstance<BoxLoadingDialog>().none { it.isShowing })
    }

    @Test
    fun searchKeepsMatchingFormsAndShowsNoneForNoMatch() {
        open()
        activity.findViewById<View>(R.id.img_toolbar_search).performClick()
        val search = activity.findViewById<TextView>(R.id.edt_toolbar_search)
        // Upper-case SURVEY matches Bravo survey, so matching ignores case; setting the text
        // filters the list at once, without idling.
        search.text = "SURVEY"
        assertEquals(listOf("Bravo survey"), titles(list))
        search.text = "no such form"
        assertEquals(0, list.adapter!!.itemCount)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.noFormContainer).visibility)
        // A second click on the search icon closes search and brings back all three forms.
        activity.findViewById<View>(R.id.img_toolbar_search).performClick()
        assertEquals(3, list.adapter!!.itemCount)
    }

    @Test
    fun sortByTitleOrdersTheList() {
        open()
        activity.findViewById<View>(R.id.img_sort).performClick()
        // The sort options are child rows of linear_layout_answer_sort_container; the one whose
        // title equals R.string.title is clicked.
        val options = ShadowDialog.getLatestDialog().findViewById<android.view.ViewGroup>(R.id.linear_layout_answer_sort_container)
        (0 until options.childCount).map { options.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.txt_round_select_title)?.text == activity.getString(R.string.title) }.performClick()
        // 200 ms of looper time lets the dialog close and the re-sorted list bind.
        shadowOf(activity.mainLooper).idleFor(Duration.ofMillis(200))
        assertEquals(listOf("Alpha quiz night", "Bravo survey", "Charlie feedback"), titles(list))
    }

    @Test
    fun deletedFormComesBackOnUndo() {
        open()
        longPress("Alpha quiz night")
        activity.findViewById<View>(R.id.img_toolbar_long_press_delete_forms).performClick()
        TestApp.idleUntil { list.adapter?.itemCount == 2 }
        // The snack bar counts the deleted forms, here 1 followed by the form_deleted text.
        TestApp.idleUntil { activity.findViewById<TextView>(R.id.txt_snack_bar_message).text.toString() == "1 ${activity.getString(R.string.form_deleted)}" }
        // Undo restores the row and hides the snack bar.
        activity.findViewById<View>(R.id.txt_snack_bar_button).performClick()
        TestApp.idleUntil { list.adapter?.itemCount == 3 }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.linear_snack_bar).visibility)
        // Six seconds outlasts the snack bar; after an undo the server must still hold all three
        // forms.
        shadowOf(activity.mainLooper).idleFor(Duration.ofSeconds(6))
        assertEquals(3, serverTitles(forms, me.formToken).size)
    }

    @Test
    fun deletedFormLeavesTheServerOnceTheUndoBarCloses() {
        open()
        longPress("Alpha quiz night")
        activity.findViewById<View>(R.id.img_toolbar_long_press_delete_forms).performClick()
        TestApp.idleUntil { list.adapter?.itemCount == 2 }
        TestApp.idleUntil { activity.findViewById<View>(R.id.linear_snack_bar).visibility == View.VISIBLE }
        // Without an undo, the snack bar closes within these six seconds; only then does the
        // deletion reach the server, and until then the form is gone from the list alone.
        shadowOf(activity.mainLooper).idleFor(Duration.ofSeconds(6))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.linear_snack_bar).visibility)
        // Polls until the server has only two forms left.
        TestApp.idleUntil { serverTitles(forms, me.formToken).size == 2 }
        // sorted() makes the check independent of the server's order.
        assertEquals(listOf("Bravo survey", "Charlie feedback"), serverTitles(forms, me.formToken).sorted())
    }
}
