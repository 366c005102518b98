package com.torrafen

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.torrafen.refactor.repository.UserRepository
import com.torrafen.refactor.views.dashboard.Account
import com.torrafen.refactor.views.dashboard.DashboardTestSupport
import com.torrafen.testing.AppTestRunner
import com.torrafen.testing.Screens
import com.torrafen.testing.TestApp
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The screens test for the whole app: opens screens from the app's start and fails where a shown control has no size
 * or shows neither a word nor a picture (SCREENS.md).
 */
@RunWith(AppTestRunner::class)
class ScreensTest {
    @Before
    fun servers() {
        TestApp.servers()
    }

    private fun check(name: String, root: View) {
        shadowOf(Looper.getMainLooper()).idle()
        Screens.check(name, root)
    }

    private fun checkDialog(name: String) = ShadowDialog.getLatestDialog().let {
        check(name, it.window!!.decorView)
        it.dismiss()
    }

    @Test
    fun loginDashboardAndMoreTab() {
        check("login", TestApp.start().window.decorView)
        val me = TestApp.signIn().let {
            Account(UserRepository.getUserAccountEmail(it), UserRepository.getFormUserAPIToken(it), UserRepository.getQuizUserAPIToken(it))
        }
        DashboardTestSupport.form(me, "Team survey")
        DashboardTestSupport.quiz(me, "Team quiz")
        val dashboard = TestApp.start()
        val tabs = dashboard.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        fun tab(name: String, id: Int, list: Int? = null) {
            tabs.selectedItemId = id
            if (list != null) TestApp.idleUntil { dashboard.findViewById<RecyclerView>(list)?.adapter?.itemCount == 1 }
            check(name, dashboard.window.decorView)
        }

        tab("forms", R.id.fragment_form_dashboard, R.id.recycler_dashboard_forms)
        dashboard.findViewById<View>(R.id.button_form_type_chooser).performClick()
        checkDialog("new form or quiz")
        dashboard.findViewById<View>(R.id.img_sort).performClick()
        checkDialog("sort")
        tab("quizzes", R.id.fragment_quiz_dashboard, R.id.recycler_dashboard_quizzes)
        tab("shared", R.id.fragment_shared_dashboard)
        tab("more", R.id.fragment_more_dashboard)
        dashboard.findViewById<View>(R.id.button_language).performClick()
        checkDialog("language")
        Screens.assertAllUsable()
    }
}
