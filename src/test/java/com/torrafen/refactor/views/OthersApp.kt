/*
 * Test support of the drafts, notifications, storage, usage, spotlight, subscription, support and PDF tests: a
 * signed-in user (DashboardTestSupport's accounts on the stand-in servers), forms and quizzes with their
 * respondents' files, the Play Store's billing stand-in, and the app started at its launcher with the More tab open,
 * from where a test clicks on to its screen.
 */
package com.torrafen.refactor.views

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.view.View
import com.android.vending.billing.PlayBillingServiceStandIn
import com.google.gson.JsonObject
import com.torrafen.R
import com.torrafen.TorraFenApplication
import com.torrafen.refactor.utils.AppConstants
import com.torrafen.refactor.views.dashboard.Account
import com.torrafen.refactor.views.dashboard.DashboardActivity
import com.torrafen.refactor.views.dashboard.DashboardTestSupport
import com.torrafen.testing.TestApp
import org.json.JSONArray
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/**
 * Helpers over the Robolectric application that keep no test data of their own. signIn and
 * installPlayStore prepare the app before it starts, startOnMoreTab launches it, and clickThrough
 * or open move from screen to screen.
 */
object OthersApp {
    /**
     * This is a getter, so every use reads the current test's application rather than one captured
     * when the object was first loaded.
     */
    val app: TorraFenApplication get() = RuntimeEnvironment.getApplication() as TorraFenApplication

    /** A new user, signed in. As on a device, unbinding a service calls no onServiceDisconnected (else BillingClient's retry loops). */
    fun signIn(name: String): Account {
        shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false)
        return DashboardTestSupport.account(name, signIn = true)
    }

    /** A form (or quiz) that the token's user publishes with the given content; its id. */
    fun create(token: String, quiz: Boolean, doc: JSONObject): String = if (quiz)
        /**
         * The server's reply carries the new id as form_id. Quizzes post quizAppData to the quiz
         * base URL, and forms post formsAppData to the survey URL's v2 path.
         */
        DashboardTestSupport.call("POST", "${AppConstants.QUIZ_BASE_URL}/quiz", token, JSONObject().put("quizAppData", doc).toString())["form_id"].asString
    else DashboardTestSupport.call("POST", "${AppConstants.SURVEY_HEART_URL}/v2/form", token, JSONObject().put("formsAppData", doc).toString())["form_id"].asString

    /**
     * Builds a one-page document: welcome_screen.title, plus one page holding the given questions
     * in order, which is the shape create sends.
     */
    fun titled(title: String, vararg questions: JSONObject): JSONObject = JSONObject().put("welcome_screen", JSONObject().put("title", title))
        .put("pages", JSONArray().put(JSONObject().put("questions", JSONArray(questions))))

    /** A respondent's answers to a form (or quiz), as its web page submits them. */
    fun respond(quiz: Boolean, id: String, vararg items: JSONObject): JsonObject =
        DashboardTestSupport.call("POST", (if (quiz) AppConstants.QUIZ_BASE_URL else AppConstants.SURVEY_HEART_URL) + "/v1/responses", "",
            JSONObject().put("form_id", id).put("responses", JSONArray(items)).toString())

    /** A file a respondent's browser put in S3 (its local stand-in); its URL. */
    fun upload(key: String, bytes: ByteArray): String {
        // The file is put under uploads/ at the AppConstants endpoint, and the URL written to is
        // returned for stored to probe later.
        val connection = URL(AppConstants.AWS_S3_ENDPOINT + "/uploads/" + key).openConnection() as HttpURLConnection
        connection.requestMethod = "PUT"
        connection.doOutput = true
        connection.outputStream.use { it.write(bytes) }
        // check throws IllegalStateException on any status but 200, failing the test where the
        // upload is made.
        check(connection.responseCode == 200)
        return connection.url.toString()
    }

    /** Whether S3 still serves the file. */
    fun stored(url: String) = (URL(url).openConnection() as HttpURLConnection).responseCode == 200

    /** The monthly plans the store lists here (those of SubscriptionUtils.getSubscriptionIds()): product id to name and price in micros of a US dollar. */
    private val monthlyPlans = mapOf("com.torrafen.bronze" to ("Bronze" to 4_990_000L), "com.torrafen.silver" to ("Silver" to 9_990_000L),
        "com.torrafen.gold" to ("Gold" to 19_000_000L), "com.torrafen.starter" to ("Starter" to 1_990_000L))

    /** Installs the Play Store's billing service stand-in, listing the monthly plans, before the app starts (its header). */
    fun installPlayStore() {
        // Plans are listed first, then the service is made bindable.
        monthlyPlans.forEach { (id, plan) -> PlayBillingServiceStandIn.list(id, plan.first, plan.second, "USD") }
        val store = ComponentName(PlayBillingServiceStandIn.PLAY_STORE_PACKAGE, "PlayBillingService")
        // The package manager learns the service, and then that it answers BIND_ACTION, so intent
        // resolution finds it. The shadow application then maps the component to this service
        // instance, which bindService connects to.
        shadowOf(app.packageManager).addServiceIfNotPresent(store)
        shadowOf(app.packageManager).addIntentFilterForService(store, IntentFilter(PlayBillingServiceStandIn.BIND_ACTION))
        shadowOf(app).setComponentNameAndServiceForBindService(store, PlayBillingServiceStandIn())
    }

    /** Lets the app's timed steps (animations, delayed posts) run. */
    fun runFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** The launcher, started as the system starts it, with the More tab open. */
    fun startOnMoreTab(): DashboardActivity {
        val dashboard = DashboardTestSupport.start().get()
        // Clicking the More tab switches the dashboard's fragment, and the wait below ends once
        // that fragment's draft button exists.
        dashboard.findViewById<View>(R.id.fragment_more_dashboard).performClick()
        TestApp.idleUntil { dashboard.findViewById<View?>(R.id.button_draft) != null }
        return dashboard
    }

    /** Clicks a view of the screen; the activity the app started from it, created and resumed. */
    fun <T : Activity> clickThrough(from: Activity, viewId: Int, type: Class<T>): T = open(from, from.findViewById(viewId), type)

    /**
     * A click may start several activities. The search drains queued intents until one names the
     * wanted class, and intents passed over are gone from the queue. Polling repeats until such an
     * intent appears.
     */
    fun <T : Activity> open(from: Activity, view: View, type: Class<T>): T {
        view.performClick()
        var started: Intent? = null
        TestApp.idleUntil {
            started = generateSequence { shadowOf(from).nextStartedActivity }.firstOrNull { it.component?.className == type.name }
            started != null
        }
        // A new activity is built from the found intent, and setup() takes it through create,
        // start and resume, so the test drives this instance.
        return Robolectric.buildActivity(type, started).setup().get()
    }
}
