/*
 * Checks SMSVerificationActivity under Robolectric. One test feeds it a retriever broadcast
 * carrying a consent intent and checks that the intent is launched for a result. The other submits
 * a number, confirms the dialog and waits for the OTP request to fail. It then expects a network
 * error toast and the number entry shown again.
 */
package com.torrafen.views.activities

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.torrafen.R
import com.torrafen.testing.AppTestRunner
import com.torrafen.testing.TestApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The phone number verification screen: its number entry, the OTP request and the SMS consent dialog. */
@RunWith(AppTestRunner::class)
class SMSVerificationActivityTest {
    /**
     * Built again before each test, and resumed by setup().
     */
    private lateinit var screen: SMSVerificationActivity

    @Before
    fun start() {
        screen = Robolectric.buildActivity(SMSVerificationActivity::class.java).setup().get()
    }

    @Test
    fun retrievedSmsOpensTheConsentDialog() {
        val consent = Intent("com.google.android.gms.auth.api.phone.USER_CONSENT")
        shadowOf(screen.application).grantPermissions(SmsRetriever.SEND_PERMISSION)
        // The status is SUCCESS and the consent intent rides as an extra; the screen must start
        // that consent intent.
        screen.sendBroadcast(Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
            .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
            .putExtra(SmsRetriever.EXTRA_CONSENT_INTENT, consent))
        // Delivers the broadcast and runs what it posts.
        shadowOf(Looper.getMainLooper()).idle()
        // Compares actions, because the started intent may not be the same object.
        assertEquals(consent.action, shadowOf(screen).nextStartedActivityForResult?.intent?.action)
    }

    @Test
    fun failedOtpRequestGoesBackToTheNumber() {
        screen.findViewById<EditText>(R.id.edt_sms_verification_number).setText("9876543210")
        screen.findViewById<View>(R.id.btn_sms_verification_submit).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        TestApp.idleUntil(30_000) { ShadowToast.getTextOfLatestToast() != null } // its fixed OTP address resolves nowhere here
        assertEquals(screen.getString(R.string.network_error_alert), ShadowToast.getTextOfLatestToast())
        // After the failure the phone number layout is visible again.
        assertTrue(screen.findViewById<View>(R.id.linear_layout_sms_verification_phone_number).isShown)
    }
}
