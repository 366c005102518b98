/*
 * Checks the mail-support ticket form end to end. A Play purchase first raises the account to the
 * Bronze plan, and the test waits for the more tab to show it. An empty message is then refused,
 * and a filled one creates a ticket that the server lists. The tickets lambda queries the server's
 * open tickets anew on each call, so comparing its count before and after a submit shows whether
 * anything was sent. Finally the test checks that the form hands the ticket number back to its
 * caller as its result.
 */
package com.torrafen.refactor.views.monetize.support

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import com.android.vending.billing.PlayBillingServiceStandIn
import com.google.android.material.textfield.TextInputLayout
import com.torrafen.R
import com.torrafen.refactor.utils.AppConstants
import com.torrafen.refactor.views.OthersApp
import com.torrafen.refactor.views.dashboard.DashboardTestSupport
import com.torrafen.testing.TestApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.torrafen.testing.AppTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class SupportActivityTest {

    @Test
    fun aMailTicketIsSentOnlyWithAMessageAndItsNumberComesBack() {
        OthersApp.installPlayStore()
        val user = OthersApp.signIn("helped")
        val more = OthersApp.startOnMoreTab()
        PlayBillingServiceStandIn.purchase(OthersApp.app, "com.torrafen.bronze", "play-token-support") // mail support is bronze and up
        TestApp.idleUntil { more.findViewById<TextView>(R.id.view_user_plan).text.toString() == "Bronze" }
        val tickets = { DashboardTestSupport.call("GET", "${AppConstants.SURVEY_HEART_URL}/getopenzohodesktickets", user.formToken)["open_tickets"].asJsonArray }

        val form = OthersApp.clickThrough(more, R.id.btn_mail_support, SupportActivity::class.java)
        // The email field is prefilled from the signed-in account.
        assertEquals(user.email, form.findViewById<EditText>(R.id.edt_email_text).text.toString())
        form.findViewById<View>(R.id.submitButton).performClick() // the harmless mistake: no message
        // The missing message shows the required-field error on its container and sends no ticket.
        assertEquals(form.getString(R.string.required_field), form.findViewById<TextInputLayout>(R.id.edt_help_container).error)
        assertEquals(0, tickets().size())

        form.findViewById<Spinner>(R.id.categorySpinner).setSelection(4) // Payment
        form.findViewById<EditText>(R.id.edt_help_text).setText("I was charged twice this month.")
        form.findViewById<View>(R.id.submitButton).performClick()
        // The form finishes itself once the ticket is accepted.
        TestApp.idleUntil { form.isFinishing }
        val ticket = tickets()[0].asJsonObject
        assertEquals("I was charged twice this month.", ticket["description"].asString)
        assertEquals("Payment", ticket["category"].asString)
        assertEquals("Email", ticket["channel"].asString)
        // The subject is built from the plan name, the chosen category and the platform. Only its
        // prefix is checked, and the assertion message shows the full subject.
        assertTrue(ticket["subject"].asString, ticket["subject"].asString.startsWith("Bronze Plan - Payment - Android("))
        assertEquals(Activity.RESULT_OK, shadowOf(form).resultCode)
        // The result intent carries the ticket's number under _id.
        assertEquals(ticket["ticketNumber"].asString, shadowOf(form).resultIntent.getStringExtra("_id"))
    }
}
