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
 */
package com.torrafen.testing

import android.content.Context
import android.os.Looper
import com.amazonaws.services.s3.LocalS3Server
import com.torrafen.refactor.utils.AppConstants
import com.torrafen.stubs.server.StandInServer
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowServiceManager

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
}
