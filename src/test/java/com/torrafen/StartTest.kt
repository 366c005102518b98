/*
 * Starts the app through TestApp.start and asserts which screen comes to the front. A signed-out
 * user gets LoginActivity showing its sign-in texts, and a signed-in user gets DashboardActivity
 * with the bottom navigation visible. Each test prints the front screen's class and its visible
 * texts.
 */
package com.torrafen

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.torrafen.refactor.views.dashboard.DashboardActivity
import com.torrafen.refactor.views.login.LoginActivity
import com.torrafen.testing.TestApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import com.torrafen.testing.AppTestRunner

/**
 * The start (the README's start command): the app from TorraFenApplication and its launch intent, against the
 * stand-in forms and quiz servers on 127.0.0.1; prints the screen in front and its visible texts.
 */
@RunWith(AppTestRunner::class)
class StartTest {
    @Before
    fun servers() {
        TestApp.servers()
    }

    @Test
    fun signedOutUserLandsOnTheLoginScreen() {
        val screen = TestApp.start()
        val texts = visibleTexts(screen)
        println("${screen.javaClass.name}\n  " + texts.joinToString("\n  "))

        assertTrue(screen is LoginActivity)
        assertTrue(texts.containsAll(listOf("Sign in using email", "Don't have an account?", "Sign up")))
    }

    @Test
    fun signedInUserLandsOnTheDashboard() {
        // Sign-in leaves a signed-in activity open. It is finished so that start brings up a fresh
        // front screen.
        TestApp.signIn().finish()

        val screen = TestApp.start()
        println("${screen.javaClass.name}\n  " + visibleTexts(screen).joinToString("\n  "))

        assertTrue(screen is DashboardActivity)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.bottom_navigation).visibility)
    }

    /**
     * Walks the tree depth-first from the decor view. A view that is not VISIBLE is skipped
     * together with everything below it, and blank texts are skipped. The texts come back in tree
     * order.
     */
    private fun visibleTexts(activity: Activity): List<String> {
        val texts = mutableListOf<String>()
        fun walk(view: View) {
            if (view.visibility != View.VISIBLE) return
            if (view is TextView && view.text.isNotBlank()) texts += view.text.toString()
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        return texts
    }
}
