/*
 * Test support shared by every part:
 * - TestApp.servers(): starts the stand-in forms and quiz servers (stubs' StandInServer) and the local S3
 *   endpoint (LocalS3Server) once per test sandbox, and points AppConstants.SURVEY_HEART_URL, QUIZ_BASE_URL
 *   and AWS_S3_ENDPOINT at them. Call it first in a @Before, before a screen builds the app's network clients.
 * - TestApp.googleSignInStandIn(): declares Robolectric's platform credential service absent, so Credential
 *   Manager uses stubs' GoogleSignInStandIn (a Google ID for test.user@example.com). Robolectric resets it
 *   for every test.
 * - TestApp.idleUntil { condition }: runs the main looper until the condition holds (the app posts its
 *   results from IO threads), failing after a timeout.
 * - TestApp.start(): starts the app as the launcher does (its launch intent, DashboardActivity) and opens the screen
 *   it hands on to, if any (LoginActivity for a signed-out user); returns the screen in front.
 * - TestApp.follow(activity): opens the app's activity that the given one started last (the screen in front),
 *   else returns the given one (a request for permissions is no screen of the app).
 * - TestApp.signIn(): signs test.user@example.com in through the login screen's Google sign-in (the stand-in) and
 *   returns the signed-in DashboardActivity it opens; the form and quiz tokens are then stored. Call servers()
 *   first; the dashboard opens a Realm (AppTestRunner skips a test where it does not load).
 */
package com.torrafen.testing

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.animation.AnimationUtils
import com.amazonaws.services.s3.LocalS3Server
import com.squareup.picasso.PicassoProvider
import com.torrafen.refactor.utils.AppConstants
import com.torrafen.refactor.views.dashboard.DashboardActivity
import com.torrafen.refactor.views.login.LoginActivity
import com.torrafen.stubs.server.StandInServer
import androidx.test.platform.app.InstrumentationRegistry
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowServiceManager
import org.robolectric.util.ReflectionHelpers

object TestApp {
    private var server: StandInServer? = null
    private var s3: LocalS3Server? = null

    fun servers(): StandInServer {
        val started = server ?: StandInServer.start().also {
            server = it
            s3 = LocalS3Server.start()
        }
        AppConstants.SURVEY_HEART_URL = started.formsUrl()
        AppConstants.QUIZ_BASE_URL = started.quizUrl()
        AppConstants.AWS_S3_ENDPOINT = s3!!.endpoint
        return started
    }

    /** The screens still open, closed as the system closes them (AppTestRunner calls this after each test). */
    fun closeScreens() {
        val instrumentation = InstrumentationRegistry.getInstrumentation()
        val monitor = ActivityLifecycleMonitorRegistry.getInstance()
        for (activity in Stage.entries.filter { it != Stage.DESTROYED && it != Stage.PRE_ON_CREATE }.flatMap { monitor.getActivitiesInStage(it) }) {
            val stage = monitor.getLifecycleStageOf(activity)
            if (stage == Stage.RESUMED) instrumentation.callActivityOnPause(activity)
            if (stage != Stage.CREATED && stage != Stage.STOPPED) instrumentation.callActivityOnStop(activity)
            instrumentation.callActivityOnDestroy(activity)
            activity.window.peekDecorView()?.takeIf { it.isAttachedToWindow }?.let { activity.windowManager.removeViewImmediate(it) }
        }
        // The main thread's animation clock keeps the last time it reported, which the next test's clock (starting again
        // near 0) would take seconds to reach: its scrolls and animations would stand still until then
        val animationState = ReflectionHelpers.getStaticField<ThreadLocal<Any>>(AnimationUtils::class.java, "sAnimationState").get()!!
        ReflectionHelpers.setField(animationState, "lastReportedTimeMillis", 0L)
    }

    fun googleSignInStandIn() {
        ShadowServiceManager.setServiceAvailability(Context.CREDENTIAL_SERVICE, false)
    }

    fun idleUntil(timeoutMillis: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for the app" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    fun start(): Activity {
        val app = RuntimeEnvironment.getApplication()
        // The host made to act as a device: Robolectric installs no manifest provider (Picasso's hands Picasso.get()
        // its context), and unbindService calls onServiceDisconnected, which a device never does (Play Billing's
        // client would then reconnect for ever once the dashboard starts a second time)
        Robolectric.setupContentProvider(PicassoProvider::class.java, "com.torrafen.com.squareup.picasso")
        shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false)
        return follow(open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!))
    }

    fun follow(from: Activity): Activity = shadowOf(from).nextStartedActivity?.takeIf { it.component != null }?.let { open(it) } ?: from

    private fun open(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()

    fun signIn(): DashboardActivity {
        googleSignInStandIn()
        val login = start() as LoginActivity
        login.binding.imageViewGmailLogin.performClick()
        idleUntil { shadowOf(login).peekNextStartedActivity() != null }
        return follow(login) as DashboardActivity
    }
}
