/*
 * Test support of the form builder tests: the test user signed in through the app, the screens started from the
 * intents that the app's own screens send, the builder's steps as the user takes them, and the forms as the
 * stand-in forms server keeps them.
 */
package com.torrafen.refactor.views.builder.formBuilder

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ListView
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.torrafen.R
import com.torrafen.refactor.models.dbmodels.realmSchema
import com.torrafen.refactor.repository.UserRepository
import com.torrafen.refactor.utils.AppConstants
import com.torrafen.refactor.views.builder.formBuilder.questionCard.FormQuestionCard
import com.torrafen.refactor.views.dashboard.DashboardActivity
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
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

object BuilderTestSupport {
    /**
     * One client serves every call; execute() blocks, so each server call runs synchronously on
     * the test thread.
     */
    private val http = OkHttpClient()
    /**
     * A getter, so each use reads the application of the running test rather than one captured
     * when the object first loaded.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Read through the repository on every access, so it names whoever signed in last.
     */
    val email: String get() = UserRepository.getUserAccountEmail(app)
    /**
     * Set by signIn; paidPlan reads it, so signIn must run first or the lateinit access throws.
     */
    lateinit var dashboard: DashboardActivity

    /** A call of the signed-in user to the stand-in forms server. */
    fun call(method: String, path: String, body: String? = null): JsonObject {
        // The path is appended to the base URL as given, so it must start with a slash; the token
        // is read at call time, after sign-in has stored it.
        val request = Request.Builder().url(AppConstants.SURVEY_HEART_URL + path)
            .header("authorization", "Bearer " + UserRepository.getFormUserAPIToken(app))
            .method(method, body?.toRequestBody("application/json".toMediaType())).build()
        // use closes the response. The status code is not looked at: only the body decides the
        // result, a missing body throws on !!, and a body that is not a JSON object throws from
        // asJsonObject.
        http.newCall(request).execute().use { return JsonParser.parseString(it.body!!.string()).asJsonObject }
    }

    /**
     * The test user signed in through the app's sign-in screen, at the dashboard it opens, which sets up the plan
     * checks (once the server's answer, the free plan, is in) and the S3 client. The builder keeps forms and drafts
     * in Realm, whose native library exists for x86-64 only.
     */
    fun signIn(): DashboardActivity {
        // Servers start first, since both sign-in and the plan query talk to them.
        TestApp.servers()
        local { writeBlocking { deleteAll() } } // one user a device: the local store starts as a sign-out leaves it
        // Kept in the field as well as returned, because paidPlan reaches the billing manager
        // through it.
        dashboard = TestApp.signIn()
        // Blocks until the server's plan answer has set purchasedSkuId to the free plan id; tests
        // that later call paidPlan replace that value.
        TestApp.idleUntil { dashboard.billingManager.purchasedSkuId.value == "com.torrafen.free" }
        return dashboard
    }

    /** The test's own purchase of a paid plan. */
    fun paidPlan() = dashboard.billingManager.setPurchasedSkuId("com.torrafen.gold")

    /** The app's local store (its default Realm), opened beside the app's own instance. */
    fun <T> local(block: Realm.() -> T): T = Realm.open(RealmConfiguration.Builder(realmSchema).build()).let {
        // The block's result is returned, and the Realm is closed even when the block throws, so
        // no test leaves an instance open.
        try { it.block() } finally { it.close() }
    }

    /** A form of the user on the server, made as the builder publishes one; its id. */
    fun serverForm(form: String): String = call("POST", "/v2/form", """{"formsAppData":$form}""")["form_id"].asString

    /** The user's form on the server. */
    fun formOnServer(id: String): JsonObject = call("POST", "/v2/form/$id", "{}")

    /** A photo in the app's cache, as the gallery hands one over. */
    fun picture(context: Context): Uri {
        // A fixed file name in the cache directory, so each call overwrites the previous picture.
        val file = File(context.cacheDir, "picked.png")
        // A 40 by 30 pixel bitmap, filled red, written as PNG; PNG is lossless, so the quality 100
        // has no effect.
        val bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.RED)
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    /** A web page on this machine (kept by the S3 stand-in, which serves what it stores); its address. */
    fun webPage(html: String): String {
        // nanoTime gives each page its own key, so pages from earlier calls are not overwritten.
        val url = AppConstants.AWS_S3_ENDPOINT + "/pages/" + System.nanoTime() + ".html"
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.requestMethod = "PUT"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "text/html")
        connection.outputStream.use { it.write(html.toByteArray()) }
        // Reading responseCode sends the request and waits for the answer; anything but 200 fails
        // with IllegalStateException.
        check(connection.responseCode == 200)
        return url
    }

    /** The activity that [from] started last, created, started and resumed. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> next(from: Activity): T {
        // Taking the intent removes it from the shadow's record, so a later call on the same
        // activity does not see it again; an activity that started nothing fails here.
        val intent = shadowOf(from).nextStartedActivity ?: error("nothing started")
        // The class is looked up from the intent's component, so an intent without one throws on
        // !!; setup drives the new activity through create, start and resume.
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()
    }

    /**
     * Like next, but for a class named by the test; the default intent carries no extras.
     */
    fun <T : Activity> open(cls: Class<T>, intent: Intent = Intent()): T = Robolectric.buildActivity(cls, intent).setup().get()

    /** The builder as the templates screen opens it for a blank form. */
    fun blankForm(): FormBuilderContainer = open(FormBuilderContainer::class.java, Intent().putExtra("INTENT_BLANK_FORM", true))
}

/** Steps of the builder as the user takes them. */
object Builder {
    /**
     * Runs every task due now on the main looper without moving its clock, so delayed tasks stay
     * queued.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun click(activity: Activity, id: Int) {
        activity.findViewById<View>(id).performClick()
        // performClick runs the listeners at once; idle then runs whatever they posted.
        idle()
    }

    fun type(activity: Activity, id: Int, text: String) {
        // setText fires the field's text watchers; idle runs what they post.
        activity.findViewById<EditText>(id).setText(text)
        idle()
    }

    /** The row at [position] of a list, scrolled to. */
    fun row(list: RecyclerView, position: Int): View {
        // Rows may arrive after a load, so this waits until the adapter holds the position.
        TestApp.idleUntil { (list.adapter?.itemCount ?: 0) > position }
        list.scrollToPosition(position)
        // the builder's window is hidden while an editor is open, so the list is measured and laid out here
        val exactly = { size: Int -> View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY) }
        // Measure and layout repeat on every check, because the adapter can change between checks;
        // the loop ends once a holder is bound at the position.
        TestApp.idleUntil {
            list.measure(exactly(list.width), exactly(list.height))
            list.layout(list.left, list.top, list.right, list.bottom)
            list.findViewHolderForAdapterPosition(position) != null
        }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The add button, then a type of the question sheet; the editor that opens for the new question. */
    fun addQuestion(builder: FormBuilderContainer, type: String): FormQuestionCard {
        click(builder, R.id.add_question_btn)
        val list = ShadowDialog.getLatestDialog().findViewById<ListView>(R.id.listView_inflate_form_items)
        // ListView positions count header views, so the type's index in formItemList is shifted by
        // them; with one header, the type at index 2 is clicked at position 3.
        val position = AppConstants.formItemList.indexOf(type) + list.headerViewsCount
        // getView builds a row just for this call; performItemClick hands it to the list's item
        // click listener, as a tap on that row would.
        list.performItemClick(list.adapter.getView(position, null, list), position, position.toLong())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)) // the editor opens once the new card is laid out
        return card(builder)
    }

    /** A tap on a question of the builder's list; the editor that opens. */
    fun openQuestion(builder: FormBuilderContainer, index: Int): FormQuestionCard {
        row(builder.findViewById(R.id.recycler_view_form_questions), index)
            .findViewById<View>(R.id.card_view_question_container).performClick()
        idle()
        return card(builder)
    }

    /** The question editor that the builder opened last. */
    fun card(builder: FormBuilderContainer): FormQuestionCard {
        // Peeking leaves the intent in place, so closeCard can still take it; the call fails when
        // the builder started no editor.
        val started = shadowOf(builder).peekNextStartedActivityForResult() ?: error("no editor opened")
        return Robolectric.buildActivity(FormQuestionCard::class.java, started.intent).setup().get()
    }

    /** Back from the editor: its result goes to the builder. */
    fun closeCard(builder: FormBuilderContainer, card: ComponentActivity) {
        // The back press lets the editor set its result and finish.
        card.onBackPressedDispatcher.onBackPressed()
        idle()
        // Taking the editor's start intent off the record means the next card call sees the next
        // editor, not this one.
        val started = shadowOf(builder).nextStartedActivityForResult
        // The editor's result code and data are delivered by hand through receiveResult, which
        // matches the intent to its request and runs the builder's result handling.
        shadowOf(builder).receiveResult(started.intent, shadowOf(card).resultCode, shadowOf(card).resultIntent)
        idle()
    }

    /** The bottom navigation item, as the user taps it. */
    fun tab(builder: FormBuilderContainer, id: Int) {
        // The menu item's view is found inside the bottom bar by id and clicked, as a tap would.
        builder.findViewById<BottomNavigationView>(R.id.bottom_navigation).findViewById<View>(id).performClick()
        idle()
    }
}
