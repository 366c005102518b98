/*
 * Test support of the form builder tests: a signed-in user on the stand-in servers, the screens started from the
 * intents that the app's own screens send, and the form as the stand-in forms server keeps it.
 */
package com.torrafen.refactor.views.builder.formBuilder

import android.app.Activity
import android.content.Intent
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.squareup.picasso.PicassoProvider
import com.torrafen.refactor.repository.UserRepository
import com.torrafen.refactor.utils.AppConstants
import com.torrafen.refactor.views.dashboard.DashboardActivity
import com.torrafen.testing.TestApp
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assume
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

object BuilderTestSupport {
    private val http = OkHttpClient()
    lateinit var email: String
    lateinit var token: String

    fun call(method: String, path: String, body: String? = null): JsonObject {
        val request = Request.Builder().url(AppConstants.SURVEY_HEART_URL + path).header("authorization", "Bearer $token")
            .method(method, body?.toRequestBody("application/json".toMediaType())).build()
        http.newCall(request).execute().use { return JsonParser.parseString(it.body!!.string()).asJsonObject }
    }

    /** The builder keeps forms and drafts in Realm, whose native library exists for x86-64 only. */
    fun signIn() {
        Assume.assumeTrue(System.getProperty("os.arch") in setOf("amd64", "x86_64"))
        TestApp.servers()
        email = "builder.${System.nanoTime()}@example.org"
        token = ""
        token = call("POST", "/appuser", """{"torraFen":{"user":{"user_id":"$email"}}}""")["token"].asString
        val context = RuntimeEnvironment.getApplication()
        UserRepository.setUserAccountEmail(context, email)
        UserRepository.setFormUserAPIToken(context, token)
        Robolectric.setupContentProvider(PicassoProvider::class.java, "com.torrafen.com.squareup.picasso")
    }

    /**
     * The app from its launcher, which sets up the plan checks (the free plan the server reports) and the S3 client;
     * with [plan], the test's own purchase of that plan follows.
     */
    fun dashboard(plan: String? = null): DashboardActivity {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        TestApp.idleUntil { dashboard.billingManager.purchasedSkuId.value == "com.torrafen.free" }
        plan?.let { dashboard.billingManager.setPurchasedSkuId(it) }
        return dashboard
    }

    /** A form of the user on the server, made as the builder publishes one; its id. */
    fun serverForm(form: String): String = call("POST", "/v2/form", """{"formsAppData":$form}""")["form_id"].asString

    fun serverForm(id: String, unused: Unit = Unit): JsonObject = call("POST", "/v2/form/$id", "{}")

    /** A photo in the app's cache, as the gallery hands one over. */
    fun picture(context: android.content.Context): android.net.Uri {
        val file = java.io.File(context.cacheDir, "picked.png")
        val bitmap = android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(android.graphics.Color.RED)
        file.outputStream().use { bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        return android.net.Uri.fromFile(file)
    }

    /** A web page on this machine (kept by the S3 stand-in, which serves what it stores); its address. */
    fun webPage(html: String): String {
        val url = AppConstants.AWS_S3_ENDPOINT + "/pages/" + System.nanoTime() + ".html"
        val c = java.net.URL(url).openConnection() as java.net.HttpURLConnection
        c.requestMethod = "PUT"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "text/html")
        c.outputStream.use { it.write(html.toByteArray()) }
        check(c.responseCode == 200)
        return url
    }

    /** The activity that [from] started last, created, started and resumed. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> next(from: Activity): T {
        val intent = shadowOf(from).nextStartedActivity ?: error("nothing started")
        val cls = Class.forName(intent.component!!.className) as Class<T>
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    fun <T : Activity> open(cls: Class<T>, intent: Intent = Intent()): T =
        Robolectric.buildActivity(cls, intent).setup().get()
}

/** Steps of the builder as the user takes them. */
object Builder {
    fun idle() = shadowOf(android.os.Looper.getMainLooper()).idle()

    fun click(activity: Activity, id: Int) {
        activity.findViewById<android.view.View>(id).performClick()
        idle()
    }

    fun type(activity: Activity, id: Int, text: String) {
        activity.findViewById<android.widget.EditText>(id).setText(text)
        idle()
    }

    /** The add button, then a type of the question sheet; the editor that opens for the new question. */
    fun addQuestion(builder: FormBuilderContainer, type: String): com.torrafen.refactor.views.builder.formBuilder.questionCard.FormQuestionCard {
        click(builder, com.torrafen.R.id.add_question_btn)
        val sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        val list = sheet.findViewById<android.widget.ListView>(com.torrafen.R.id.listView_inflate_form_items)
        val position = AppConstants.formItemList.indexOf(type) + list.headerViewsCount
        list.performItemClick(list.adapter.getView(position, null, list), position, position.toLong())
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300))
        return card(builder)
    }

    /** A tap on a question of the builder's list; the editor that opens. */
    fun openQuestion(builder: FormBuilderContainer, index: Int): com.torrafen.refactor.views.builder.formBuilder.questionCard.FormQuestionCard {
        val list = builder.findViewById<androidx.recyclerview.widget.RecyclerView>(com.torrafen.R.id.recycler_view_form_questions)
        TestApp.idleUntil { (list.adapter?.itemCount ?: 0) > index }
        list.scrollToPosition(index)
        TestApp.idleUntil { list.findViewHolderForAdapterPosition(index) != null }
        list.findViewHolderForAdapterPosition(index)!!.itemView.findViewById<android.view.View>(com.torrafen.R.id.card_view_question_container).performClick()
        idle()
        return card(builder)
    }

    /** The question editor that the builder opened last. */
    fun card(builder: FormBuilderContainer): com.torrafen.refactor.views.builder.formBuilder.questionCard.FormQuestionCard {
        val started = shadowOf(builder).peekNextStartedActivityForResult() ?: error("no editor opened")
        return Robolectric.buildActivity(
            com.torrafen.refactor.views.builder.formBuilder.questionCard.FormQuestionCard::class.java, started.intent
        ).setup().get()
    }

    /** Back from the editor: its result goes to the builder. */
    fun closeCard(builder: FormBuilderContainer, card: androidx.activity.ComponentActivity) {
        card.onBackPressedDispatcher.onBackPressed()
        idle()
        val started = shadowOf(builder).nextStartedActivityForResult
        shadowOf(builder).receiveResult(started.intent, shadowOf(card).resultCode, shadowOf(card).resultIntent)
        idle()
    }

    /** The bottom navigation item, as the user taps it. */
    fun tab(builder: FormBuilderContainer, id: Int) {
        builder.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(com.torrafen.R.id.bottom_navigation)
            .findViewById<android.view.View>(id).performClick()
        idle()
    }
}
