/*
 * Tests the quiz tab of the signed-in dashboard: loading from the server into Realm, pull to
 * refresh, opening a quiz, favourites, search, sort, and delete with undo. signIn seeds three
 * quizzes in a fixed order. open starts the activity, moves to the quiz tab and waits for all
 * three rows, so every test starts from the same list. Actions go through the long-press toolbar,
 * dialogs and the snack bar. Results are checked on screen and on the server through serverTitles
 * and serverDoc with the owner's quiz token.
 */
package com.torrafen.refactor.views.dashboard

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.torrafen.R
import com.torrafen.refactor.models.dbmodels.Quiz
import com.torrafen.refactor.utils.AppConstants
import com.torrafen.refactor.views.dashboard.DashboardTestSupport.account
import com.torrafen.refactor.views.dashboard.DashboardTestSupport.quiz
import com.torrafen.refactor.views.dashboard.DashboardTestSupport.local
import com.torrafen.refactor.views.dashboard.DashboardTestSupport.pullToRefresh
import com.torrafen.refactor.views.dashboard.DashboardTestSupport.row
import com.torrafen.refactor.views.dashboard.DashboardTestSupport.serverDoc
import com.torrafen.refactor.views.dashboard.DashboardTestSupport.serverTitles
import com.torrafen.refactor.views.dashboard.DashboardTestSupport.start
import com.torrafen.refactor.views.dashboard.DashboardTestSupport.titles
import com.torrafen.refactor.views.quizControl.QuizControl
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
import java.time.Duration

/** My quizzes, the second tab of the signed-in home, against the stand-in quiz server. */
@RunWith(AppTestRunner::class)
class QuizDashboardTest {
    private lateinit var me: Account
    private lateinit var activity: DashboardActivity
    /**
     * The server endpoint that lists the owner's quizzes, used to read back what the app changed
     * there.
     */
    private val quizzes get() = "${AppConstants.QUIZ_BASE_URL}/v2/getquizzes"
    /**
     * A getter, so the list is looked up on each access; it is null until the quiz fragment is
     * shown.
     */
    private val list get() = activity.findViewById<RecyclerView>(R.id.recycler_dashboard_quizzes)

    @Before
    fun signIn() {
        me = account("owner", signIn = true)
        // Quizzes are created as Bravo, Alpha, Charlie, so newest-first gives Charlie, Alpha,
        // Bravo and sorting by title gives Alpha, Bravo, Charlie.
        quiz(me, "Bravo capitals")
        quiz(me, "Alpha science")
        quiz(me, "Charlie history")
    }

    private fun open() {
        activity = start().get()
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.fragment_quiz_dashboard
        TestApp.idleUntil { list?.adapter?.itemCount == 3 }
    }

    private fun longPress(title: String) {
        // A long press enters selection mode, and idling lets the long-press toolbar appear before
        // the next click.
        row(list, title).performLongClick()
        shadowOf(activity.mainLooper).idle()
    }

    @Test
    fun quizzesComeFromTheServerThroughRealmLatestFirst() {
        open()
        assertEquals(listOf("Charlie history", "Alpha science", "Bravo capitals"), titles(list))
        // The same three quizzes are kept in Realm under the owner's email, so the list is read
        // through the local store.
        assertEquals(3L, local { query<Quiz>("userId == $0", me.email).count().find() })
    }

    @Test
    fun pullToRefreshBringsQuizzesMadeElsewhere() {
        open()
        // This quiz is created on the server after the list has loaded, so it can only appear
        // through the refresh.
        quiz(me, "Delta maths")
        pullToRefresh(activity.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_launch))
        TestApp.idleUntil { list.adapter?.itemCount == 4 }
        // As the newest quiz it goes to the top.
        assertEquals("Delta maths", titles(list).first())
    }

    @Test
    fun tappingAQuizOpensItsControls() {
        open()
        row(list, "Alpha science").performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(QuizControl::class.java.name, started.component?.className)
        // The extra carries the server's _id of the tapped quiz.
        assertEquals(serverDoc(quizzes, me.quizToken, "Alpha science")["_id"].asString, started.getStringExtra("INTENT_SELECTED_FORM_DATA"))
    }

    @Test
    fun favouriteQuizzesGetTheirOwnTab() {
        open()
        longPress("Bravo capitals")
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.linear_layout_long_press_toolbar).visibility)
        // The toolbar's favourite button marks the selected quiz and closes selection mode.
        activity.findViewById<View>(R.id.img_toolbar_press_fav_forms).performClick()
        val tabs = activity.findViewById<TabLayout>(R.id.tabLayout)
        // Once any favourite exists the tabs appear and the list shows only the Favorites tab,
        // hence one row.
        TestApp.idleUntil { tabs.visibility == View.VISIBLE && list?.adapter?.itemCount == 1 }
        assertEquals(listOf("Favorites", "Others"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals(listOf("Bravo capitals"), titles(list))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.linear_layout_long_press_toolbar).visibility)
        // A non-empty date_favoured on the server document shows the favourite was saved remotely.
        assertTrue(serverDoc(quizzes, me.quizToken, "Bravo capitals")["date_favoured"].asString.isNotEmpty())
    }

    @Test
    fun searchKeepsMatchingQuizzesAndShowsNoneForNoMatch() {
        open()
        activity.findViewById<View>(R.id.img_toolbar_search).performClick()
        val search = activity.findViewById<TextView>(R.id.edt_toolbar_search)
        // Matching ignores case: the upper-case CAPITALS still finds Bravo capitals.
        search.text = "CAPITALS"
        assertEquals(listOf("Bravo capitals"), titles(list))
        search.text = "no such quiz"
        // No match empties the list, and the empty-state container appears.
        assertEquals(0, list.adapter!!.itemCount)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.noQuizContainer).visibility)
        // Clicking the search icon again closes search and restores all three quizzes.
        activity.findViewById<View>(R.id.img_toolbar_search).performClick()
        assertEquals(3, list.adapter!!.itemCount)
    }

    @Test
    fun sortByTitleOrdersTheList() {
        open()
        activity.findViewById<View>(R.id.img_sort).performClick()
        val options = ShadowDialog.getLatestDialog().findViewById<android.view.ViewGroup>(R.id.linear_layout_answer_sort_container)
        (0 until options.childCount).map { options.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.txt_round_select_title)?.text == activity.getString(R.string.title) }.performClick()
        // Lets the click and the re-sort post their updates before the titles are read.
        shadowOf(activity.mainLooper).idleFor(Duration.ofMillis(200))
        assertEquals(listOf("Alpha science", "Bravo capitals", "Charlie history"), titles(list))
    }

    @Test
    fun deletedQuizComesBackOnUndo() {
        open()
        longPress("Alpha science")
        activity.findViewById<View>(R.id.img_toolbar_long_press_delete_forms).performClick()
        TestApp.idleUntil { list.adapter?.itemCount == 2 }
        // The snack bar shows the count of deleted quizzes before the localized message.
        TestApp.idleUntil { activity.findViewById<TextView>(R.id.txt_snack_bar_message).text.toString() == "1 ${activity.getString(R.string.quiz_deleted)}" }
        activity.findViewById<View>(R.id.txt_snack_bar_button).performClick()
        TestApp.idleUntil { list.adapter?.itemCount == 3 }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.linear_snack_bar).visibility)
        // Six seconds is long enough for the bar to close, as the next test shows; after undo the
        // server must still hold all three quizzes.
        shadowOf(activity.mainLooper).idleFor(Duration.ofSeconds(6))
        assertEquals(3, serverTitles(quizzes, me.quizToken).size)
    }

    @Test
    fun deletedQuizLeavesTheServerOnceTheUndoBarCloses() {
        open()
        longPress("Alpha science")
        activity.findViewById<View>(R.id.img_toolbar_long_press_delete_forms).performClick()
        TestApp.idleUntil { list.adapter?.itemCount == 2 }
        TestApp.idleUntil { activity.findViewById<View>(R.id.linear_snack_bar).visibility == View.VISIBLE }
        // After six seconds the bar has closed and the pending deletion is sent.
        shadowOf(activity.mainLooper).idleFor(Duration.ofSeconds(6))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.linear_snack_bar).visibility)
        // The server call may finish later, so the test waits for the shorter list.
        TestApp.idleUntil { serverTitles(quizzes, me.quizToken).size == 2 }
        // The titles are sorted so that only the contents are compared, not the order.
        assertEquals(listOf("Bravo capitals", "Charlie history"), serverTitles(quizzes, me.quizToken).sorted())
    }
}
