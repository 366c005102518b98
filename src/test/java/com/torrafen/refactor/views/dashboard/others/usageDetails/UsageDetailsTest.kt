/*
 * Checks the usage details screen reached from the More tab against the Free plan. A signed-in
 * owner's form first gets three file answers through OthersApp. The screen is then expected to
 * show submission, storage and image counts against the plan's limits, and its upgrade button must
 * open SubscriptionPlans. The counts load after the screen opens, so the test waits for the
 * submission label before reading the other views.
 */
package com.torrafen.refactor.views.dashboard.others.usageDetails

import android.widget.ProgressBar
import android.widget.TextView
import com.torrafen.R
import com.torrafen.refactor.views.OthersApp
import com.torrafen.refactor.views.monetize.subscriptions.SubscriptionPlans
import com.torrafen.testing.TestApp
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import com.torrafen.testing.AppTestRunner

@RunWith(AppTestRunner::class)
class UsageDetailsTest {

    @Test
    fun usageIsShownAgainstTheFreePlanAndUpgradeOpensThePlans() {
        val owner = OthersApp.signIn("counted")
        val formId = OthersApp.create(owner.formToken, false, OthersApp.titled("Photo contest"))
        repeat(3) {
            // Each answer declares a fileSize of 5,000,000 bytes, so three answers make the 15 MB
            // of storage asserted below.
            OthersApp.respond(false, formId, JSONObject().put("question_id", "photo").put("text", "https://files.example/p$it.jpg").put("fileSize", 5_000_000))
        }
        val usage = OthersApp.clickThrough(OthersApp.startOnMoreTab(), R.id.button_usage_details, UsageDetails::class.java)
        val submissions = usage.findViewById<TextView>(R.id.submission_value)
        // Waiting for the leading "3 " keeps the assertions from reading the label before the
        // counts arrive.
        TestApp.idleUntil { submissions.text.startsWith("3 ") }
        assertEquals("3 of 10000 Used", submissions.text)
        assertEquals(10000, usage.findViewById<ProgressBar>(R.id.submission_progress).max)
        assertEquals("15 MB of 1.02 GB Used", usage.findViewById<TextView>(R.id.storage_value).text)
        // Storage progress counts in megabytes: 15 against a maximum of 1024, which the label
        // prints as 1.02 GB.
        assertEquals(15, usage.findViewById<ProgressBar>(R.id.storage_progress).progress)
        assertEquals(1024, usage.findViewById<ProgressBar>(R.id.storage_progress).max)
        assertEquals("0 of 50 Used", usage.findViewById<TextView>(R.id.image_value).text)
        assertEquals("Free", usage.findViewById<TextView>(R.id.plan_text).text)

        OthersApp.clickThrough(usage, R.id.upgrade_plan, SubscriptionPlans::class.java)
    }
}
