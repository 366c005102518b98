/*
 * Drives LoginActivity from a fresh launch through sign-up, sign-in, password reset and the policy
 * pages, with every network call going to the servers that TestApp.servers() provides. Helpers
 * create accounts directly over HTTP with OkHttp and confirm their mail on the server. They also
 * fill in the sign-up form, and check that a successful sign-in starts DashboardActivity and
 * stores the account e-mail and both API tokens. Views are reached through the activity's binding,
 * and the main looper is idled after each click so validation and responses are applied before
 * assertions.
 */
package com.torrafen.refactor.views.login

import android.content.Intent
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.webkit.WebView
import com.torrafen.R
import com.torrafen.refactor.repository.UserRepository
import com.torrafen.refactor.utils.AppConstants
import com.torrafen.refactor.views.dashboard.DashboardActivity
import com.torrafen.refactor.views.webviews.WebViewActivity
import com.torrafen.stubs.server.StandInServer
import com.torrafen.testing.TestApp
import java.time.Duration
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import com.torrafen.testing.AppTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The sign-in screen as a signed-out user reaches it from the launcher, against the stand-in servers. */
@RunWith(AppTestRunner::class)
class LoginActivityTest {
    private lateinit var server: StandInServer
    private lateinit var login: LoginActivity
    /**
     * A getter, so it always reads the binding of the current login activity.
     */
    private val screen get() = login.binding

    @Before
    fun start() {
        server = TestApp.servers()
        // A signed-out launch is expected to land on LoginActivity; the cast fails the test
        // otherwise.
        login = TestApp.start() as LoginActivity
    }

    private fun click(view: View) {
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * nanoTime gives each call a different address, so accounts made by earlier calls don't
     * collide.
     */
    private fun newEmail() = "user.${System.nanoTime()}@example.org"

    /** An e-mail account on the forms server, signed up (as the web site does) and its mail confirmed. */
    private fun account(password: String): String = newEmail().also {
        val body = """{"torraFen":{"user":{"user_id":"$it","password":"$password"}}}"""
        OkHttpClient().newCall(Request.Builder().url("${AppConstants.SURVEY_HEART_URL}/v2/web/signup")
            .post(body.toRequestBody("application/json".toMediaType())).build()).execute().close()
        // Confirming the mail is what lets this account sign in with its password.
        server.confirmEmail(it)
    }

    private fun signUpForm(email: String, password: String, retype: String = password) {
        // Both steps are guarded, so the helper works whichever mode the screen is in when it is
        // called.
        if (screen.textViewSignUPBlue.text.toString() == "Sign up") click(screen.textViewSignUPBlue)
        if (screen.textViewSignUsingEmail.isShown) click(screen.textViewSignUsingEmail)
        screen.emailId.setText(email)
        screen.password.setText(password)
        screen.retypePassword.setText(retype)
    }

    /** The dashboard that a successful sign-in opens, with both servers' tokens and the account stored. */
    private fun assertSignedIn(email: String) {
        // Peeking waits without consuming the intent; the next line then takes it.
        TestApp.idleUntil { shadowOf(login).peekNextStartedActivity() != null }
        assertEquals(DashboardActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
        assertEquals(email, UserRepository.getUserAccountEmail(login))
        assertTrue(UserRepository.getFormUserAPIToken(login).isNotEmpty())
        assertTrue(UserRepository.getQuizUserAPIToken(login).isNotEmpty())
    }

    @Test
    fun signUpWithEmailSendsTheConfirmationMail() {
        val email = newEmail()
        // Replacing @ with a dot leaves an address with no @, which the screen must reject as
        // invalid.
        signUpForm(email.replace("@", "."), "Secret#123")
        click(screen.cardView)
        assertTrue(screen.invalidEmail.isShown)
        assertEquals("Enter a valid email address", screen.invalidEmail.text.toString())

        screen.emailId.setText(email)
        click(screen.cardView)
        TestApp.idleUntil { screen.sentMailContainer.isShown }
        assertFalse(screen.invalidEmail.isShown)
        assertEquals("A confirmation mail has been sent to $email", screen.textViewMailSentTo.text.toString())
    }

    @Test
    fun passwordRulesAndRetypeHoldTheSignUpBack() {
        val email = newEmail()
        signUpForm(email, "secret12")
        assertTrue(screen.passwordValidations.isShown)
        // secret12 meets the length and digit rules (green) but lacks a capital and a special
        // character (red).
        assertEquals(Color.parseColor("#03A600"), screen.textView8Char.currentTextColor)
        assertEquals(Color.parseColor("#03A600"), screen.textView1Number.currentTextColor)
        assertEquals(Color.parseColor("#E10000"), screen.textView1Capital.currentTextColor)
        assertEquals(Color.parseColor("#E10000"), screen.textView1Special.currentTextColor)
        click(screen.cardView)
        assertTrue(screen.passwordValidations.isShown)

        screen.password.setText("Secret#12")
        // Secret#12 meets all four rules, so the rule list is hidden again.
        assertFalse(screen.passwordValidations.isShown)
        screen.retypePassword.setText("Secret#13")
        click(screen.cardView)
        assertTrue(screen.passwordDontMatch.isShown)
        assertNull(ShadowDialog.getLatestDialog()) // no sign-up call went out

    }

    @Test
    fun signingUpAgainOffersSignInAndResendsTheMail() {
        val email = newEmail()
        signUpForm(email, "Secret#123")
        click(screen.cardView)
        TestApp.idleUntil { screen.sentMailContainer.isShown }
        // Going back and submitting the same address a second time reaches the already-sent case.
        click(screen.imageViewBack)

        click(screen.cardView)
        TestApp.idleUntil { screen.resendContainter.isShown }
        assertEquals("A confirmation mail has already been sent to $email", screen.textViewMailSentTo.text.toString())
        click(screen.resendText)
        TestApp.idleUntil { ShadowToast.getTextOfLatestToast() == "Confirmation mail sent again to $email" }

        click(screen.imageViewBack)
        // Backing out of the resend view leaves the address marked as existing, with a shortcut to
        // sign in.
        assertEquals("An account with this email already exists", screen.invalidEmail.text.toString())
        click(screen.accountExistSignIn)
        assertEquals("Next", screen.signInNext.text.toString())
        assertEquals(email, screen.emailId.text.toString())
        assertFalse(screen.retypePasswordContainer.isShown)
    }

    @Test
    fun signInWithEmailAndPassword() {
        val email = account("Secret#123")
        click(screen.textViewSignUsingEmail)
        screen.emailId.setText(email)
        click(screen.cardView)
        TestApp.idleUntil { screen.passwordContainer.isShown }
        assertEquals("Sign in", screen.signInNext.text.toString())

        // A wrong password keeps the password step open and shows the error.
        screen.password.setText("Secret#124")
        click(screen.cardView)
        TestApp.idleUntil { screen.invalidPassword.isShown }

        screen.password.setText("Secret#123")
        click(screen.cardView)
        assertSignedIn(email)
    }

    @Test
    fun unknownEmailIsOfferedSignUp() {
        click(screen.textViewSignUsingEmail)
        screen.emailId.setText(newEmail())
        click(screen.cardView)
        TestApp.idleUntil { screen.noAccountFound.isShown }
        assertFalse(screen.passwordContainer.isShown)

        click(screen.noAccountFoundSignUp)
        assertEquals("Sign up using email", screen.textViewSignUsingEmail.text.toString())
        assertTrue(screen.policyContainer.isShown)
    }

    @Test
    fun googleAccountIsSentToGoogleSignIn() {
        val email = newEmail()
        // Registering the address through /appuser without a password makes the screen ask for
        // Google sign-in instead of a password.
        OkHttpClient().newCall(Request.Builder().url("${AppConstants.SURVEY_HEART_URL}/appuser")
            .post("""{"torraFen":{"user":{"user_id":"$email"}}}""".toRequestBody("application/json".toMediaType())).build()).execute().close()
        click(screen.textViewSignUsingEmail)
        screen.emailId.setText(email)
        click(screen.cardView)
        TestApp.idleUntil { screen.googleUser.isShown }
        assertFalse(screen.emailContainer.isShown)
    }

    @Test
    fun resetPasswordSendsTheLink() {
        val email = account("Secret#123")
        click(screen.textViewSignUsingEmail)
        screen.emailId.setText(email)
        click(screen.cardView)
        TestApp.idleUntil { screen.forgetPassword.isShown }

        click(screen.forgetPassword)
        TestApp.idleUntil { screen.sentMailContainer.isShown }
        assertEquals("A link to reset your password has been sent to $email", screen.textViewMailSentTo.text.toString())
    }

    @Test
    fun googleSignInThroughCredentialManager() {
        // Expected to make the Credential Manager sign-in finish as the account asserted below.
        TestApp.googleSignInStandIn()
        click(screen.imageViewGmailLogin)
        assertSignedIn("test.user@example.com")
    }

    @Test
    fun termsAndPrivacyOpenInTheWebView() {
        click(screen.textViewSignUPBlue)
        assertTrue(screen.policyContainer.isShown)
        // Each link must open WebViewActivity loading the base URL plus its path; TestApp.follow
        // returns the activity that was started.
        for ((link, path) in listOf(screen.textViewTermsOfUse to "/terms", screen.textViewPrivacyPolicy to "/html/privacy-policy.html")) {
            click(link)
            val page = TestApp.follow(login)
            assertTrue(page is WebViewActivity)
            assertEquals(AppConstants.SURVEY_HEART_URL + path, shadowOf(page.findViewById<WebView>(R.id.webView_load_url)).lastLoadedUrl)
        }
    }

    @Test
    fun introPagerTurnsEveryThreeSecondsUntilEmailIsChosen() {
        assertEquals(4, screen.viewPager.adapter!!.itemCount)
        assertEquals(4, screen.dotIndicatorView.childCount)
        // Advancing the clock by three seconds moves the four-page intro pager from page 0 to page
        // 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(1, screen.viewPager.currentItem)

        click(screen.textViewSignUsingEmail)
        assertFalse(screen.viewPager.isShown)
        assertTrue(screen.emailContainer.isShown)
    }
}
