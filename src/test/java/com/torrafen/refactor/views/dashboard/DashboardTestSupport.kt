/*
 * Test support of the dashboard tests: a signed-in user on the stand-in servers (the tokens that POST /appuser
 * issues, kept where the sign-in screen keeps them), forms and quizzes made through the servers' own create calls,
 * an empty local store as after a sign-out, and the app started at its launcher.
 */
package com.torrafen.refactor.views.dashboard

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.squareup.picasso.PicassoProvider
import com.torrafen.refactor.models.dbmodels.realmSchema
import com.torrafen.refactor.repository.UserRepository
import com.torrafen.refactor.utils.AppConstants
import com.torrafen.testing.TestApp
import io.realm.kotlin.Realm
import io.realm.kotlin.RealmConfiguration
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * One account's email, plus the tokens that the form and quiz servers' /appuser calls returned;
 * tests pass it to the create helpers and to call.
 */
class Account(val email: String, val formToken: String, val quizToken: String)

/**
 * Its state outlives single tests: users keeps counting across every account made.
 */
object DashboardTestSupport {
    /**
     * One OkHttp client for every request, so all helpers share its connection pool.
     */
    private val http = OkHttpClient()
    /**
     * Joined with nanoTime in each email, so two accounts made in the same nanosecond still
     * differ.
     */
    private var users = 0


    /**
     * Sends a request with a Bearer token and parses the answer as a JSON object. A null body
     * sends no body, which OkHttp requires for GET and DELETE. use closes the response after its
     * body is read. The status code is never looked at, so an error answer that is a JSON object
     * is returned like any other. An answer that is not a JSON object throws.
     */
    fun call(method: String, url: String, token: String, body: String? = null): JsonObject {
        val request = Request.Builder().url(url).header("authorization", "Bearer $token")
            .method(method, body?.toRequestBody("application/json".toMediaType())).build()
        http.newCall(request).execute().use { return JsonParser.parseString(it.body!!.string()).asJsonObject }
    }

    /** A new account on both servers; with signIn it is the app's user, as the sign-in screen leaves it. */
    fun account(name: String, signIn: Boolean = false): Account {
        TestApp.servers()
        // nanoTime plus the counter gives every account an email the servers have not seen before.
        val email = "$name.${System.nanoTime()}.${users++}@example.org"
        // The same body registers the email on both servers, and each server answers with its own
        // token.
        val body = """{"torraFen":{"user":{"user_id":"$email"}}}"""
        val account = Account(email,
            call("POST", "${AppConstants.SURVEY_HEART_URL}/appuser", "", body)["token"].asString,
            call("POST", "${AppConstants.QUIZ_BASE_URL}/appuser", "", body)["token"].asString)
        if (signIn) {
            val context = RuntimeEnvironment.getApplication()
            // The email and both tokens are all stored: form screens use formToken and quiz
            // screens use quizToken.
            UserRepository.setUserAccountEmail(context, account.email)
            UserRepository.setFormUserAPIToken(context, account.formToken)
            UserRepository.setQuizUserAPIToken(context, account.quizToken)
            // One user a device: the local store starts empty, as after the previous user signed out.
            local { writeBlocking { deleteAll() } }
        }
        return account
    }

    /** The app's local store (its default Realm), opened beside the app's own instance. */
    fun <T> local(block: Realm.() -> T): T = Realm.open(RealmConfiguration.Builder(realmSchema).build()).let {
        try { it.block() } finally { it.close() }
    }

    /**
     * Builds a published document's JSON: the title under welcome_screen, one page with one
     * short-text question, and collaborators spliced into the array as given. The title is
     * inserted unescaped, so a quote in it would break the JSON.
     */
    private fun doc(title: String, collaborators: String): String {
        // Without the pause, two documents made in the same millisecond could tie, and the
        // latest-first order the tests check would not be fixed.
        Thread.sleep(2) // one after the other, by their modified dates
        return """{"welcome_screen":{"title":"$title"},"is_valid":true,"theme":"classic_theme","collaborators":[$collaborators],"pages":[{"title":"Page 1","questions":[{"title":"Name","type":"SHORT_TEXT"}]}]}"""
    }

    /** A form of the account, made as the form builder publishes one; its id. */
    fun form(owner: Account, title: String, sharedWith: Account? = null): String =
        call("POST", "${AppConstants.SURVEY_HEART_URL}/v2/form", owner.formToken,
            """{"formsAppData":${doc(title, sharedWith?.let { """{"user_id":"${it.email}","role":1}""" } ?: "")}}""")["form_id"].asString

    /** A quiz of the account, made as the quiz builder publishes one; its id. */
    fun quiz(owner: Account, title: String, sharedWith: Account? = null): String =
        call("POST", "${AppConstants.QUIZ_BASE_URL}/quiz", owner.quizToken,
            """{"quizAppData":${doc(title, sharedWith?.let { """{"user_id":"${it.email}","role":1}""" } ?: "")}}""")["form_id"].asString

    /**
     * The app from its launcher, created, started and resumed. Robolectric installs none of the manifest's
     * providers, so Picasso's (which hands Picasso.get() its context on a device) is set up first. The user
     * allowed notifications before, so the app asks for nothing.
     */
    fun start(): ActivityController<DashboardActivity> {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        Robolectric.setupContentProvider(PicassoProvider::class.java, "com.torrafen.com.squareup.picasso")
        // setup() creates, starts and resumes the activity and makes it visible, so the activity
        // is on screen once this returns.
        return Robolectric.buildActivity(DashboardActivity::class.java).setup()
    }

    /** Titles of the rows a list shows, top first. */
    fun titles(list: RecyclerView): List<String> = (0 until (list.adapter?.itemCount ?: 0)).map {
        // RecyclerView holds view holders only for rows that are laid out, so each position is
        // scrolled into view and the wait lets that layout pass run.
        list.scrollToPosition(it)
        TestApp.idleUntil { list.findViewHolderForAdapterPosition(it) != null }
        // Rows are read one at a time, so lists longer than the screen work too.
        list.findViewHolderForAdapterPosition(it)!!.itemView
            .findViewById<android.widget.TextView>(com.torrafen.R.id.txt_grid_title).text.toString()
    }

    /** Pulls a list down, as the user's swipe does. */
    fun pullToRefresh(swipe: SwipeRefreshLayout) {
        // The refresh listener is private in SwipeRefreshLayout, so reflection reads it and calls
        // onRefresh directly, without any drag or refreshing indicator.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    /** The account's own forms (or quizzes) on the server, and their titles. */
    fun serverDocs(url: String, token: String): List<JsonObject> = call("POST", url, token, "{}")["result"].asJsonArray.map { it.asJsonObject }

    /**
     * Titles in the order the server returns them, each from its document's welcome_screen.
     */
    fun serverTitles(url: String, token: String): List<String> = serverDocs(url, token).map { it["welcome_screen"].asJsonObject["title"].asString }

    /**
     * single throws when no document, or more than one, has the title, so a test's titles must be
     * unique per account.
     */
    fun serverDoc(url: String, token: String, title: String): JsonObject = serverDocs(url, token).single { it["welcome_screen"].asJsonObject["title"].asString == title }

    fun row(list: RecyclerView, title: String): View {
        // titles scrolls through every row to find the position.
        val position = titles(list).indexOf(title)
        // Fails with the title in its message when no row shows it.
        check(position >= 0) { "no row $title" }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }
}
