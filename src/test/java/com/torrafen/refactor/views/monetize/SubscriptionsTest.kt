/*
 * Drives the subscription screens end to end under Robolectric and checks both what the views show
 * and what the server records for the account. The first test runs without the Play Store, so the
 * monthly list stays empty and only yearly plans are offered; these lead to the web pricing link.
 * The second test installs the store and walks through a Play purchase, the billing history, the
 * response add-ons, a switch to another plan and a cancellation. Each purchase is completed by
 * calling PlayBillingServiceStandIn.purchase after the subscribe tap. Every state change is
 * awaited with TestApp.idleUntil before asserting, because billing and server calls finish
 * asynchronously.
 */
package com.torrafen.refactor.views.monetize

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.vending.billing.PlayBillingServiceStandIn
import com.torrafen.R
import com.torrafen.refactor.utils.AppConstants
import com.torrafen.refactor.utils.CommonUtils
import com.torrafen.refactor.views.OthersApp
import com.torrafen.refactor.views.dashboard.Account
import com.torrafen.refactor.views.dashboard.DashboardTestSupport
import com.torrafen.refactor.views.monetize.billingHistory.BillingHistoryActivity
import com.torrafen.refactor.views.monetize.responseAddons.ResponseAddonsActivity
import com.torrafen.refactor.views.monetize.subscriptions.SubscriptionPlanDetails
import com.torrafen.refactor.views.monetize.subscriptions.SubscriptionPlans
import com.torrafen.refactor.views.monetize.support.SupportActivity
import com.torrafen.testing.TestApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import com.torrafen.testing.AppTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(AppTestRunner::class)
class SubscriptionsTest {

    /** The plan screen the plan list opens for a plan. */
    private fun details(plans: SubscriptionPlans, planId: String): SubscriptionPlanDetails {
        plans.onItemClicked(planId)
        return Robolectric.buildActivity(SubscriptionPlanDetails::class.java, shadowOf(plans).nextStartedActivity).setup().get()
    }

    /**
     * Reads the account's subscription record from the server with its form token, so assertions
     * check the stored plan rather than the screen. Callers read subscription_plan, expires_on and
     * is_canceled from it.
     */
    private fun serverPlan(user: Account) =
        DashboardTestSupport.call("GET", "${AppConstants.SURVEY_HEART_URL}/subscriptionplan", user.formToken)["subscription_data"].asJsonObject

    @Test
    fun anUnpaidUserIsRefusedThePaidFeaturesAndSentToTheWebForYearlyPlans() {
        OthersApp.signIn("free")
        val more = OthersApp.startOnMoreTab()
        // The plan label is filled asynchronously, so the hidden-button checks below wait until it
        // is set.
        TestApp.idleUntil { more.findViewById<TextView>(R.id.view_user_plan).text.toString() == "Free" } // the plan the server names
        // On the free plan the billing history and add-on entries stay hidden. The second test
        // waits for the history entry to become visible once a plan is bought.
        assertEquals(View.GONE, more.findViewById<View>(R.id.btn_billing_history_features).visibility)
        assertEquals(View.GONE, more.findViewById<View>(R.id.btn_responses_add_ons).visibility)

        more.findViewById<View>(R.id.btn_mail_support).performClick()
        // no ticket form for the free plan: the upgrade sheet instead
        assertTrue(generateSequence { shadowOf(more).nextStartedActivity }.none { it.component?.className == SupportActivity::class.java.name })
        // The mail-support click shows a dialog instead of the form, and that dialog's view-plans
        // button opens the plan list.
        val plans = OthersApp.open(more, ShadowDialog.getLatestDialog().findViewById(R.id.btn_view_plans), SubscriptionPlans::class.java)
        val list = plans.findViewById<RecyclerView>(R.id.recycler_view_plans)
        assertEquals(0, list.adapter?.itemCount) // monthly plans come from Play, which is not installed here
        plans.findViewById<View>(R.id.btn_yearly).performClick()
        // childCount > 1 also waits for the rows to be laid out, because the next step reads child
        // 1 as a view.
        TestApp.idleUntil { list.adapter?.itemCount == 4 && list.childCount > 1 } // the four yearly plans

        val yearly = OthersApp.open(plans, list.getChildAt(1), SubscriptionPlanDetails::class.java)
        // The row at index 1 is the bronze yearly plan, and the details screen receives that plan
        // id in its name extra.
        assertEquals("com.torrafen.bronze.yearly", yearly.intent.getStringExtra("name"))
        yearly.findViewById<View>(R.id.subscribe_button).performClick()
        // Without the store, subscribing shows a dialog carrying the web pricing link instead of
        // starting a purchase.
        assertEquals(AppConstants.PRICING_PAGE_LINK, ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.pricingLinkText).text)
    }

    @Test
    fun aPlanBoughtThroughPlayIsVerifiedBilledUpgradedAndCancelled() {
        OthersApp.installPlayStore()
        val buyer = OthersApp.signIn("buyer")
        val more = OthersApp.startOnMoreTab()
        // The store's product details reach the billing manager asynchronously, so the plan list
        // is opened only after all four have arrived.
        TestApp.idleUntil { more.billingManager.availableSubscriptionList.size == 4 } // the store's details of the monthly plans
        val plans = OthersApp.clickThrough(more, R.id.btn_premium_feature, SubscriptionPlans::class.java)
        val list = plans.findViewById<RecyclerView>(R.id.recycler_view_plans)
        val adapter = list.adapter!!
        // Each row is created and bound directly through the adapter rather than read from the
        // RecyclerView. This way all four rows are checked even if fewer are laid out on screen.
        val rows = (0 until adapter.itemCount).map { adapter.createViewHolder(list, adapter.getItemViewType(it)).also { row -> adapter.bindViewHolder(row, it) }.itemView }
        assertEquals(listOf("Starter $1.99", "Gold $19", "Silver $9.99", "Bronze $4.99"), // the store's order read from the end, its prices
            rows.map { it.findViewById<TextView>(R.id.planName).text.toString() + " " + it.findViewById<TextView>(R.id.planPrice).text })

        // Index 3 is the bronze row, following the order asserted just above.
        val bronze = OthersApp.open(plans, rows[3], SubscriptionPlanDetails::class.java)
        assertEquals("$4.99", bronze.findViewById<TextView>(R.id.subscription_price).text.toString())
        bronze.findViewById<View>(R.id.subscribe_button).performClick() // Play's purchase sheet: the store answers no buy intent
        // Opening Play's purchase sheet alone changes nothing on the server; the plan stays
        // free-user until a purchase is reported.
        assertEquals("free-user", serverPlan(buyer)["subscription_plan"].asString) // nothing is paid
        PlayBillingServiceStandIn.purchase(OthersApp.app, "com.torrafen.bronze", "play-token-1") // the Play Store's purchase screen
        // Once the purchase is verified, the details screen shows the cancel link and hides the
        // subscribe button.
        TestApp.idleUntil { bronze.findViewById<View>(R.id.textCancelSubscription).visibility == View.VISIBLE }
        assertEquals(View.GONE, bronze.findViewById<View>(R.id.subscribe_button).visibility)
        assertEquals("bronze-monthly", serverPlan(buyer)["subscription_plan"].asString)

        // The billing history entry becomes visible only after the more tab learns of the paid
        // plan.
        TestApp.idleUntil { more.findViewById<View>(R.id.btn_billing_history_features).visibility == View.VISIBLE }
        val history = OthersApp.clickThrough(more, R.id.btn_billing_history_features, BillingHistoryActivity::class.java)
        val bills = history.findViewById<RecyclerView>(R.id.billing_history_recyclerView)
        // The wait requires both the item count and a bound first child, because the assertion
        // reads that child's view.
        TestApp.idleUntil { bills.adapter?.itemCount == 1 && bills.getChildAt(0)?.findViewById<TextView>(R.id.txt_plan_type) != null }
        assertEquals("bronze-monthly", bills.getChildAt(0).findViewById<TextView>(R.id.txt_plan_type).text)

        val addons = OthersApp.clickThrough(more, R.id.btn_responses_add_ons, ResponseAddonsActivity::class.java)
        val offers = addons.findViewById<RecyclerView>(R.id.response_addons_list_view)
        // The add-ons screen lists three offers, and the test uses the first.
        TestApp.idleUntil { offers.childCount == 3 }
        offers.getChildAt(0).findViewById<View>(R.id.btn_get_plan).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_copy_link).performClick()
        val copied = (OthersApp.app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString()
        // The copied text doubles as the failure message, so a mismatch shows the whole link.
        assertTrue(copied, copied.startsWith("https://forms.example/#add-on?addon_1000&"))

        // This reuses the plan list activity opened earlier, which is still alive.
        val silver = details(plans, "com.torrafen.silver")
        silver.findViewById<View>(R.id.subscribe_button).performClick() // replaces the bought plan: its token is fetched first
        PlayBillingServiceStandIn.purchase(OthersApp.app, "com.torrafen.silver", "play-token-2")
        TestApp.idleUntil { silver.findViewById<View>(R.id.textCancelSubscription).visibility == View.VISIBLE }
        // The server now records the new plan in place of the bronze one.
        assertEquals("silver-monthly", serverPlan(buyer)["subscription_plan"].asString)
        val renewed = OthersApp.clickThrough(more, R.id.btn_billing_history_features, BillingHistoryActivity::class.java)
            .findViewById<RecyclerView>(R.id.billing_history_recyclerView) // the newest purchase on top, with the date the plan renews
        // Both rows must be bound before their text is read.
        TestApp.idleUntil { renewed.adapter?.itemCount == 2 && (0..1).all { renewed.getChildAt(it)?.findViewById<TextView>(R.id.txt_plan_type) != null } }
        // A local helper that reads the text of view id in the given row of the renewed list.
        fun bill(row: Int, id: Int) = renewed.getChildAt(row).findViewById<TextView>(id).text.toString()
        assertEquals(listOf("silver-monthly", "bronze-monthly"), listOf(bill(0, R.id.txt_plan_type), bill(1, R.id.txt_plan_type)))
        // Only the newest bill shows a renewal date, and it is the server's expires_on formatted
        // by CommonUtils without the time. The replaced bill's renew-on text is empty.
        assertEquals(CommonUtils.convertMillisToDateTime(OthersApp.app, serverPlan(buyer)["expires_on"].asLong, false), bill(0, R.id.txt_plan_renew_on))
        assertEquals("", bill(1, R.id.txt_plan_renew_on))

        silver.findViewById<View>(R.id.textCancelSubscription).performClick()
        // Cancelling asks for confirmation, and the positive button of the picture-style dialog
        // confirms it.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.button_positive_picture_style_dialog).performClick()
        TestApp.idleUntil { silver.findViewById<View>(R.id.textCancelSubscription).visibility == View.GONE }
        // The server keeps the plan but flags it as cancelled.
        assertTrue(serverPlan(buyer)["is_canceled"].asBoolean)
    }
}
