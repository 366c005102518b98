/*
 * Drives the quiz builder's screens end to end under Robolectric against the quiz server that
 * TestApp.servers() names, then checks what reached that server, the app's Realm or
 * QuizDataHolder. signIn registers a new user for each test through /appuser, stores its email and
 * token where the app reads them, and resets the shared holder so one test's quiz does not leak
 * into the next. Helpers build the builder from an intent and wait until the holder has pages,
 * switch bottom-navigation tabs, add questions through the bottom sheet and the card activity, and
 * submit until QuizControl is started. The test hands results and intents between activities
 * itself, with receiveResult for the cards and newIntent for the import screens.
 */
package com.torrafen.refactor.views.builder.quizBuilder

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ListView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.squareup.picasso.PicassoProvider
import com.torrafen.R
import com.torrafen.refactor.models.dbmodels.Quiz
import com.torrafen.refactor.models.dbmodels.QuizDraft
import com.torrafen.refactor.models.dbmodels.realmSchema
import com.torrafen.refactor.models.utilsModels.QuizDataHolder
import com.torrafen.refactor.repository.UserRepository
import com.torrafen.refactor.utils.AppConstants
import com.torrafen.refactor.utils.CommonUtils
import com.torrafen.refactor.views.builder.quizBuilder.importQuestions.ImportQuestionQuizList
import com.torrafen.refactor.views.builder.quizBuilder.importQuestions.QuestionsListImportActivity
import com.torrafen.refactor.views.builder.quizBuilder.importQuestions.SearchQuestionQuiz
import com.torrafen.refactor.views.builder.quizBuilder.questionCard.QuizQuestionCard
import com.torrafen.refactor.views.dialogs.PictureCardStyleDialog
import com.torrafen.refactor.views.quizControl.QuizControl
import com.torrafen.refactor.views.templates.quizTemplate.QuizTemplates
import com.torrafen.testing.TestApp
import io.realm.kotlin.Realm
import io.realm.kotlin.RealmConfiguration
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.ext.query
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import com.torrafen.testing.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** The quiz builder's jobs, from its screens against the stand-in quiz server. */
@RunWith(AppTestRunner::class)
class QuizBuilderJobsTest {
    private val context get() = RuntimeEnvironment.getApplication()
    /**
     * Made unique with System.nanoTime(), so the server lists only the quizzes this test saves.
     * The /v2/getquizzes counts of 0 and 2 asserted below start from that empty list.
     */
    private lateinit var user: String
    /**
     * Bearer token from the /appuser reply. It is still unset during that sign-up call itself,
     * which call() allows for.
     */
    private lateinit var token: String
    private lateinit var quizUrl: String

    @Before
    fun signIn() {
        // Must be set first, because call() builds every URL from it, including the sign-up on the
        // next line.
        quizUrl = TestApp.servers().quizUrl()
        user = "owner${System.nanoTime()}@example.org"
        // The /appuser reply's token field becomes the bearer for every later call() and, through
        // UserRepository below, for the app's own requests.
        token = JSONObject(call("POST", "/appuser", JSONObject().put("user", JSONObject().put("user_id", user)))).getString("token")
        // The app's screens read the signed-in account and API token from here, so both are stored
        // before any activity is built.
        UserRepository.setUserAccountEmail(context, user)
        UserRepository.setQuizUserAPIToken(context, token)
        // No library manifest is merged, so Picasso's provider, which hands Picasso.get() its context, is set up here.
        Robolectric.setupContentProvider(PicassoProvider::class.java, "com.torrafen.com.squareup.picasso")
        // The builder shares the quiz being built through this holder, which outlives a test.
        QuizDataHolder.initializeQuizData(Quiz())
    }

    /**
     * Sends [body] as JSON with any method, POST even for reads such as /quiz/{id}, and returns
     * the reply body as text. It blocks the calling thread until the reply arrives.
     */
    private fun call(method: String, path: String, body: JSONObject = JSONObject()): String {
        // ::token.isInitialized lets the first call, the sign-up made before token is assigned, go
        // out with an empty bearer instead of throwing UninitializedPropertyAccessException.
        val request = Request.Builder().url(quizUrl + path).header("authorization", "Bearer ${if (::token.isInitialized) token else ""}")
            .method(method, body.toString().toRequestBody("application/json".toMediaType())).build()
        return OkHttpClient().newCall(request).execute().body!!.string()
    }

    /**
     * Runs every task already queued on the paused main looper. Work on other threads is not
     * waited for; for that the tests poll with TestApp.idleUntil.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The view model sets the holder on its IO thread after posting the quiz; one more idle delivers the post. */
    private fun loaded(condition: () -> Boolean) {
        TestApp.idleUntil(condition = condition)
        idle()
    }

    /**
     * Builds a question in the server's JSON shape: a one-mark multiple choice with one choice per
     * pair, the Boolean marking the answer. For example, "Nile" to true gives {label: Nile,
     * is_answer: true}.
     */
    private fun question(title: String, vararg options: Pair<String, Boolean>) = JSONObject().put("title", title)
        .put("type", "MULTIPLE_CHOICE").put("marks", 1)
        .put("choices", JSONArray(options.map { JSONObject().put("label", it.first).put("is_answer", it.second) }))

    /** Saves a quiz of [questions] on the server as another screen of the app would, and returns it. */
    private fun savedQuiz(title: String, vararg questions: JSONObject): JSONObject {
        // Smallest quiz the tests need: one page holding all the questions, the classic theme, one
        // user info field, and the welcome title that the tests read back.
        val quiz = JSONObject().put("is_quiz", true).put("theme", "classic_theme")
            .put("quiz_data", JSONObject().put("user_info", JSONObject().put("user_info_1", "Name")))
            .put("welcome_screen", JSONObject().put("title", title))
            .put("pages", JSONArray().put(JSONObject().put("questions", JSONArray(questions.toList()))))
        // With is_starter=true the quiz goes wrapped in quizAppData. The reply's formData holds
        // the saved quiz with its _id, which the edit, duplicate and import tests open.
        return JSONObject(call("POST", "/quiz?is_starter=true", JSONObject().put("quizAppData", quiz))).getJSONObject("formData")
    }

    /**
     * Reads the saved quiz back with a POST to /quiz/{id}, so assertions after a submit check the
     * server's copy rather than the holder.
     */
    private fun serverQuiz(id: String) = JSONObject(call("POST", "/quiz/$id"))

    private fun builderController(intent: Intent): ActivityController<QuizBuilderContainer> {
        // setup() runs create, start and resume. The builder then loads the quiz off the main
        // thread, so this helper waits before handing the controller back.
        val controller = Robolectric.buildActivity(QuizBuilderContainer::class.java, intent).setup()
        // signIn reset the holder to an empty Quiz, so pages that are not empty mean the builder's
        // load has reached the holder.
        loaded { QuizDataHolder.quizData.pages.isNotEmpty() }
        return controller
    }

    /**
     * Shorthand that applies [extras] to a builder intent. As the tests below show, the extras
     * pick blank, edit, duplicate or draft mode.
     */
    private fun builder(extras: Intent.() -> Unit): QuizBuilderContainer =
        builderController(Intent(context, QuizBuilderContainer::class.java).apply(extras)).get()

    private fun tab(activity: QuizBuilderContainer, id: Int) {
        // Setting selectedItemId acts as a tap and runs the builder's navigation listener. The
        // idle lets the fragment switch and its posted work run.
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = id
        idle()
    }

    /** Submits, and returns the QuizControl intent the builder opens once the server has the quiz. */
    private fun submit(activity: QuizBuilderContainer): Intent {
        tab(activity, R.id.quizSubmit)
        // Submitting saves over the network, so the looper is polled until a start is queued.
        // Peeking leaves that start in place for the next line to take.
        TestApp.idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val control = shadowOf(activity).nextStartedActivity
        assertEquals(QuizControl::class.java.name, control.component?.className)
        return control
    }

    /** Adds a question of the bottom sheet's row [row] and returns its card, as the builder opens it. */
    private fun addQuestion(activity: QuizBuilderContainer, row: Int): QuizQuestionCard {
        // Opens the question type bottom sheet. Its list is read from the latest dialog once idle
        // has shown it.
        activity.findViewById<View>(R.id.add_question_btn).performClick()
        idle()
        val list = ShadowDialog.getLatestDialog().findViewById<ListView>(R.id.listView_inflate_form_items)
        // performItemClick needs a row view, so the adapter builds a detached one for [row].
        // multipleChoice uses row 2 and the typed-answer test uses row 0.
        list.performItemClick(list.adapter.getView(row, null, list), row, row.toLong())
        return openCard(activity)
    }

    private fun openCard(activity: QuizBuilderContainer): QuizQuestionCard {
        // The builder starts the card for a result. Robolectric records that start in the plain
        // started list too, so it is popped there as well. Otherwise submit's later peek would
        // find the card instead of QuizControl.
        val cardIntent = shadowOf(activity).nextStartedActivityForResult.intent
        shadowOf(activity).nextStartedActivity
        // The card is built from the builder's own intent, so it reads the question index and the
        // other extras the builder set.
        return Robolectric.buildActivity(QuizQuestionCard::class.java, cardIntent).setup().get()
    }

    /** Closes the card with back, as the user does, and hands its result to the builder. */
    private fun closeCard(activity: QuizBuilderContainer, card: QuizQuestionCard) {
        // Back makes the card set its result and finish. Its shadow then keeps the result code and
        // data for receiveResult.
        card.onBackPressedDispatcher.onBackPressed()
        // card.intent is the intent that was started for a result; receiveResult uses it to match
        // the builder's pending request.
        shadowOf(activity).receiveResult(card.intent, shadowOf(card).resultCode, shadowOf(card).resultIntent)
        idle()
    }

    /** A multiple choice question with [options], the one at [correct] ticked as the answer. */
    private fun multipleChoice(activity: QuizBuilderContainer, title: String, options: List<String>, correct: Int?, marks: String) {
        // Row 2 of the bottom sheet is the question type this helper fills in as multiple choice.
        val card = addQuestion(activity, 2)
        card.findViewById<EditText>(R.id.edt_form_item_question_title).setText(title)
        options.forEachIndexed { index, label ->
            card.findViewById<View>(R.id.btn_form_item_add_option).performClick()
            // Each option gets its own add click, so the option typed now is child [index] of the
            // option container.
            val row = card.findViewById<ViewGroup>(R.id.container_multiple_choice_option).getChildAt(index)
            row.findViewById<EditText>(R.id.edt_form_item_multiple_choice_option).setText(label)
            // Tapping the icon marks that option as the answer. A null [correct] leaves every
            // option unmarked, which the incomplete question test relies on.
            if (index == correct) row.findViewById<View>(R.id.img_form_item_multiple_choice_option_icon).performClick()
        }
        // Marks are typed as text; the first test reads "3" back from the server as the number 3.
        card.findViewById<EditText>(R.id.edt_custom_marks).setText(marks)
        closeCard(activity, card)
    }

    private fun title(activity: QuizBuilderContainer, title: String) =
        activity.findViewById<EditText>(R.id.edt_form_compose_title).setText(title)

    /**
     * RecyclerView binds rows only on layout, which can follow adapter data loaded off the main
     * thread. So the row's holder is polled for before it is clicked.
     */
    private fun RecyclerView.clickRow(position: Int) {
        TestApp.idleUntil { findViewHolderForAdapterPosition(position) != null }
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    @Test
    fun blankQuizWithAMarkedQuestionIsPublishedAndOpensQuizControl() {
        // The flow starts from the templates screen, so the blank quiz intent is the one the app
        // itself builds.
        val templates = Robolectric.buildActivity(QuizTemplates::class.java).setup().get()
        templates.findViewById<View>(R.id.button_blank_quiz).performClick()
        // The builder is built from the intent that the blank quiz button started.
        val activity = builderController(shadowOf(templates).nextStartedActivity).get()
        title(activity, "Capitals")
        multipleChoice(activity, "Capital of France?", listOf("Lyon", "Paris"), 1, "3")

        // A new quiz shows its settings before the first save; the second submit saves it.
        tab(activity, R.id.quizSubmit)
        val control = submit(activity)

        // QuizControl receives the saved quiz's id in this extra, and it is the key for reading
        // the quiz back from the server.
        val saved = serverQuiz(control.getStringExtra("INTENT_SELECTED_FORM_DATA")!!)
        val question = saved.getJSONArray("pages").getJSONObject(0).getJSONArray("questions").getJSONObject(0)
        assertEquals("Capitals", saved.getJSONObject("welcome_screen").getString("title"))
        assertEquals(3, question.getInt("marks"))
        // Choice 1 is "Paris", the option ticked by passing 1 as correct.
        assertTrue(question.getJSONArray("choices").getJSONObject(1).getBoolean("is_answer"))
    }

    @Test
    fun aQuestionWithoutACorrectAnswerIsNotSavedAndIsOpenedAgain() {
        val activity = builder { putExtra("INTENT_BLANK_FORM", true) }
        title(activity, "Capitals")
        multipleChoice(activity, "Capital of Japan?", listOf("Osaka", "Tokyo"), null, "1")
        // Submit checks the questions first. This question has no answer, so a dialog opens
        // instead of a save.
        tab(activity, R.id.quizSubmit)

        val dialog = ShadowDialog.getLatestDialog() as PictureCardStyleDialog
        // The dialog title carries a prefix before " - ", so only the part after it is compared
        // with the string resource.
        assertEquals(context.getString(R.string.incomplete_question), dialog.pictureStyleModel.title?.substringAfter(" - "))
        dialog.findViewById<View>(R.id.button_positive_picture_style_dialog).performClick()
        idle()
        // The builder opens the incomplete question; nothing reached the server.
        assertEquals(0, openCard(activity).intent.getIntExtra("INTENT_SELECTED_QUESTION_INDEX", -1))
        // The user is new in each test, so an empty result list means no quiz was saved.
        assertEquals(0, JSONObject(call("POST", "/v2/getquizzes")).getJSONArray("result").length())
    }

    @Test
    fun quizFromATemplateStartsWithItsQuestionsAndAnswers() {
        val templates = Robolectric.buildActivity(QuizTemplates::class.java).setup().get()
        // Row 0 is the first template. The intent it starts carries the template JSON in
        // INTENT_FORM_DATA, which is read below.
        templates.findViewById<RecyclerView>(R.id.recycler_view_templates).clickRow(0)
        val intent = shadowOf(templates).nextStartedActivity
        builderController(intent)

        val template = JSONObject(intent.getStringExtra("INTENT_FORM_DATA")!!)
        assertEquals(template.getJSONObject("welcome_screen").getString("title"), QuizDataHolder.quizData.welcomeScreen?.title)
        // Every question on the template's first page is loaded into the holder's list.
        assertEquals(template.getJSONArray("pages").getJSONObject(0).getJSONArray("questions").length(), QuizDataHolder.questionList.size)
        // Each loaded question keeps at least one choice marked as the answer.
        assertTrue(QuizDataHolder.questionList.all { q -> q.choices.any { it.isAnswer == true } })
    }

    @Test
    fun editedQuizIsUpdatedOnTheServer() {
        // The quiz is created on the server directly, not through the builder.
        val id = savedQuiz("Rivers", question("Longest river?", "Nile" to true, "Rhine" to false)).getString("_id")
        val activity = builder { putExtra("INTENT_FORM_ID", id); putExtra("INTENT_EDIT_FORM", true) }
        // builderController only waited for pages. This also waits until the holder's id is the
        // saved quiz's, before anything is edited.
        loaded { QuizDataHolder.quizData.id == id }
        title(activity, "Rivers of the world")

        // Editing keeps the id: QuizControl is opened for the same quiz.
        assertEquals(id, submit(activity).getStringExtra("INTENT_SELECTED_FORM_DATA"))
        assertEquals("Rivers of the world", serverQuiz(id).getJSONObject("welcome_screen").getString("title"))
    }

    @Test
    fun duplicatedQuizIsSavedAsANewQuiz() {
        val id = savedQuiz("Rivers", question("Longest river?", "Nile" to true, "Rhine" to false)).getString("_id")
        val activity = builder {
            putExtra("INTENT_FORM_ID", id); putExtra("INTENT_EDIT_FORM", true); putExtra("INTENT_DUPLICATE_FORM", true)
        }
        // The copy's title is the source title followed by R.string.copy in brackets.
        assertEquals("Rivers (${context.getString(R.string.copy)})", QuizDataHolder.quizData.welcomeScreen?.title)

        val copyId = submit(activity).getStringExtra("INTENT_SELECTED_FORM_DATA")!!
        // A different id, with the source title unchanged on the server, shows the copy was posted
        // as a new quiz.
        assertNotEquals(id, copyId)
        assertEquals("Rivers", serverQuiz(id).getJSONObject("welcome_screen").getString("title"))
        // The source and the copy are the new user's only two quizzes.
        assertEquals(2, JSONObject(call("POST", "/v2/getquizzes")).getJSONArray("result").length())
    }

    @Test
    fun quizLeftWithBackIsResumedFromItsDraft() {
        val activity = builder { putExtra("INTENT_BLANK_FORM", true) }
        title(activity, "Unfinished")
        multipleChoice(activity, "Capital of Peru?", listOf("Lima", "Cusco"), 0, "2")
        // Back from the builder saves the quiz as a draft in the app's Realm, which is polled for
        // below.
        activity.onBackPressedDispatcher.onBackPressed()

        // Opened with the app's schema and the builder's default settings, so it reads the store
        // the builder wrote the draft to.
        val realm = Realm.open(RealmConfiguration.Builder(realmSchema).build())
        // The draft appears after the builder's write completes, so it is polled for by its title.
        TestApp.idleUntil { realm.query<QuizDraft>("welcomeScreen.title == $0", "Unfinished").first().find() != null }
        val draftId = realm.query<QuizDraft>("welcomeScreen.title == $0", "Unfinished").first().find()!!.id
        realm.close()

        // Draft mode loads the quiz from the local draft by this id, not from the server.
        builder { putExtra("INTENT_FORM_ID", draftId); putExtra("INTENT_DRAFT_FORM", true) }
        assertEquals("Unfinished", QuizDataHolder.quizData.welcomeScreen?.title)
        assertEquals("Capital of Peru?", QuizDataHolder.questionList.single().title)
        // The "2" typed as marks comes back as the number 2.
        assertEquals(2, QuizDataHolder.questionList.single().marks)
    }

    /** Opens a blank quiz's import of [source]'s questions, once all [count] of them are listed. */
    private fun importScreen(source: JSONObject, count: Int): Pair<ActivityController<QuizBuilderContainer>, QuestionsListImportActivity> {
        // The dashboard keeps the user's quizzes in the app's Realm; the import list reads them there.
        val realm = Realm.open(RealmConfiguration.Builder(realmSchema).build())
        // Gson turns the server's JSON into the app's Quiz model. UpdatePolicy.ALL overwrites any
        // stored quiz with the same primary key.
        realm.writeBlocking { copyToRealm(CommonUtils.gsonForConversion.fromJson(source.toString(), Quiz::class.java), UpdatePolicy.ALL) }
        realm.close()
        val controller = builderController(Intent(context, QuizBuilderContainer::class.java).putExtra("INTENT_BLANK_FORM", true))
        val activity = controller.get()
        activity.findViewById<View>(R.id.add_question_btn).performClick()
        idle()
        // cardViewImport in the bottom sheet starts the list of quizzes to import from.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.cardViewImport).performClick()

        // Each screen is built from the intent the screen before it started, so their extras carry
        // through the chain.
        val quizzes = Robolectric.buildActivity(ImportQuestionQuizList::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        quizzes.findViewById<RecyclerView>(R.id.recycler_dashboard_forms).clickRow(0)
        val questions = Robolectric.buildActivity(QuestionsListImportActivity::class.java, shadowOf(quizzes).nextStartedActivity).setup().get()
        // The questions load off the main thread; waiting for [count] rows means all of them are
        // listed.
        TestApp.idleUntil { questions.findViewById<RecyclerView>(R.id.recycler_dashboard_forms).adapter!!.itemCount == count }
        return controller to questions
    }

    @Test
    fun questionsAreImportedFromAnotherQuiz() {
        val source = savedQuiz("Rivers", question("Longest river?", "Nile" to true, "Rhine" to false), question("Widest river?", "Amazon" to true))
        val (controller, questions) = importScreen(source, 2)
        val list = questions.findViewById<RecyclerView>(R.id.recycler_dashboard_forms)
        // Each row is ticked through its own checkbox, after its holder is bound.
        for (i in 0..1) {
            TestApp.idleUntil { list.findViewHolderForAdapterPosition(i) != null }
            list.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<CheckBox>(R.id.selectedCheckBox).performClick()
        }
        questions.findViewById<View>(R.id.buttonImport).performClick()
        // The import screen starts the builder again with the picks, and newIntent hands that
        // intent to the running builder.
        controller.newIntent(shadowOf(questions).nextStartedActivity)
        idle()

        assertEquals(listOf("Longest river?", "Widest river?"), QuizDataHolder.questionList.map { it.title })
        // Imported questions carry no id, so they are saved as new questions of this quiz.
        assertTrue(QuizDataHolder.questionList.all { it.id == null })
    }

    @Test
    fun selectAllImportsTheQuestionsBelowTheScreenToo() {
        // Twenty questions run past the rows that are laid out, so select all must also tick rows
        // that were never bound.
        val titles = (1..20).map { "Question $it" }
        val (controller, questions) = importScreen(savedQuiz("Long quiz", *titles.map { question(it, "Yes" to true) }.toTypedArray()), 20)
        TestApp.idleUntil { questions.findViewById<RecyclerView>(R.id.recycler_dashboard_forms).findViewHolderForAdapterPosition(0) != null }
        questions.findViewById<CheckBox>(R.id.checkBox).isChecked = true
        idle()
        assertTrue(questions.findViewById<CheckBox>(R.id.checkBox).isChecked)
        questions.findViewById<View>(R.id.buttonImport).performClick()
        controller.newIntent(shadowOf(questions).nextStartedActivity)
        idle()

        // All twenty titles are present, in the source quiz's order.
        assertEquals(titles, QuizDataHolder.questionList.map { it.title })
    }

    @Test
    fun questionBankSearchImportsATickedQuestionOnceFromQuizzesMadeFromATemplate() {
        // Two quizzes made from the first bundled template, saved as the builder sends it.
        val template = JSONArray(context.assets.open("quiz-templates/quiz_templates_en.json").reader().readText()).getJSONObject(0)
        // The two quizzes come from one template, so they hold the same question twice.
        repeat(2) { call("POST", "/quiz?is_starter=true", JSONObject().put("quizAppData", template)) }
        val controller = builderController(Intent(context, QuizBuilderContainer::class.java).putExtra("INTENT_BLANK_FORM", true))
        // The search screen is built without extras. Its import reaches the running builder
        // through newIntent below.
        val search = Robolectric.buildActivity(SearchQuestionQuiz::class.java).setup().get()
        search.findViewById<EditText>(R.id.edt_toolbar_search).setText("capital of France")
        idle()
        // The first suggestion searches the typed text.
        search.findViewById<RecyclerView>(R.id.recycle_view_auto_complete).clickRow(0)
        val results = search.findViewById<RecyclerView>(R.id.recycler_dashboard_forms)
        // Both quizzes' copies of the question are listed.
        TestApp.idleUntil { results.adapter!!.itemCount == 2 }
        TestApp.idleUntil { results.findViewHolderForAdapterPosition(0) != null }
        // Only the first result is ticked, so the holder must end up with one question.
        results.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<CheckBox>(R.id.selectedCheckBox).performClick()
        search.findViewById<View>(R.id.buttonImport).performClick()
        controller.newIntent(shadowOf(search).nextStartedActivity)
        idle()

        // This title is the bundled template's question that the typed search text matched.
        assertEquals("What is the capital of France?", QuizDataHolder.questionList.single().title)
    }

    @Test
    fun chosenThemeIsTheQuizTheme() {
        val activity = builder { putExtra("INTENT_BLANK_FORM", true) }
        tab(activity, R.id.quizThemesFragment)
        activity.findViewById<RecyclerView>(R.id.gridview_survey_heart_image_selection).clickRow(2)

        // Grid row 0 is the custom image; row 2 is the second theme of the list the builder loaded.
        val themes = ViewModelProvider(activity)[QuizBuilderViewModel::class.java].themeJsonList
        assertEquals(themes.getJSONObject(1).getString("file"), QuizDataHolder.quizData.theme)
    }

    @Test
    fun previewLoadsTheQuizPreviewPage() {
        val activity = builder { putExtra("INTENT_BLANK_FORM", true) }
        title(activity, "Capitals")
        multipleChoice(activity, "Capital of France?", listOf("Lyon", "Paris"), 1, "1")
        tab(activity, R.id.quizPreviewFragment)

        val webView = activity.findViewById<WebView>(R.id.webview_builder_preview)
        // The preview loads from QUIZ_BASE_URL, not from the test server's quizUrl.
        assertEquals(AppConstants.QUIZ_BASE_URL + "/newpreview", shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun viewSettingsSetAPasscode() {
        val activity = builder { putExtra("INTENT_BLANK_FORM", true) }
        tab(activity, R.id.quizSettingsFragment)
        // Ticking password protection makes the passcode itself; only its length, 6, is fixed.
        activity.findViewById<View>(R.id.password_protect_checkbox_quiz).performClick()

        assertEquals(6, QuizDataHolder.quizData.setting?.passcode?.length)
    }

    @Test
    fun controlSettingsSetTimeLimitMarksAndAnswers() {
        val id = savedQuiz("Rivers", question("Longest river?", "Nile" to true, "Rhine" to false)).getString("_id")
        val activity = builder { putExtra("INTENT_FORM_ID", id); putExtra("INTENT_EDIT_FORM", true) }
        loaded { QuizDataHolder.quizData.id == id }
        tab(activity, R.id.quizSettingsFragment)
        // Page 1 of the settings pager holds the quiz control options.
        activity.findViewById<ViewPager2>(R.id.view_pager).currentItem = 1
        idle()
        activity.findViewById<View>(R.id.checkbox_torrafen_quiz_duration).performClick()
        // Confirming the time picker unchanged keeps its default, which is 30 minutes as asserted
        // below.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.button_quiz_time_picker_ok).performClick()
        activity.findViewById<View>(R.id.checkbox_torrafen_question_mark).performClick()
        activity.findViewById<View>(R.id.checkbox_torrafen_show_correct_answer).performClick()
        submit(activity)

        val saved = serverQuiz(id)
        assertEquals(30, saved.getJSONObject("quiz_data").getJSONObject("duration").getInt("minutes"))
        assertTrue(saved.getJSONObject("setting").getBoolean("show_question_marks"))
        assertTrue(saved.getJSONObject("setting").getBoolean("is_show_correct_answer"))
    }

    @Test
    fun collaboratorIsAddedToASavedQuiz() {
        val id = savedQuiz("Rivers", question("Longest river?", "Nile" to true, "Rhine" to false)).getString("_id")
        val activity = builder { putExtra("INTENT_FORM_ID", id); putExtra("INTENT_EDIT_FORM", true) }
        loaded { QuizDataHolder.quizData.id == id }
        tab(activity, R.id.quizSettingsFragment)
        // Page 2 of the settings pager holds the collaborators.
        activity.findViewById<ViewPager2>(R.id.view_pager).currentItem = 2
        idle()
        activity.findViewById<View>(R.id.add_collab).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.emailText).setText("friend@example.org")
        dialog.findViewById<View>(R.id.add_filter).performClick()

        // The server's answer adds the collaborator to the quiz being built.
        TestApp.idleUntil { QuizDataHolder.quizData.collaborators.size == 1 }
        assertEquals("friend@example.org", QuizDataHolder.quizData.collaborators.single().userId)
        // The server also stores the collaborator on the saved quiz, under user_id.
        assertEquals("friend@example.org", serverQuiz(id).getJSONArray("collaborators").getJSONObject(0).getString("user_id"))
    }

    @Test
    fun questionCardKeepsATypedAnswerAndDeletesAQuestion() {
        val activity = builder { putExtra("INTENT_BLANK_FORM", true) }
        // Row 0 of the bottom sheet is the question type with a typed correct answer field.
        val card = addQuestion(activity, 0)
        card.findViewById<EditText>(R.id.edt_form_item_question_title).setText("Capital of Italy?")
        // The spaces around the answer are trimmed on save, as the "Rome" assertion shows.
        card.findViewById<EditText>(R.id.edt_correct_answer_text).setText(" Rome ")
        card.findViewById<EditText>(R.id.edt_custom_marks).setText("0")
        closeCard(activity, card)
        multipleChoice(activity, "Capital of Spain?", listOf("Madrid"), 0, "1")

        // Opening the second question from the list, then deleting it in its card, removes it.
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view_form_questions)
        // Row 1 is the second question; clicking it starts its card for a result.
        list.clickRow(1)
        val second = openCard(activity)
        second.findViewById<View>(R.id.btn_delete_form_item).performClick()
        // Deleting returns only a result code with no data, so null is passed.
        shadowOf(activity).receiveResult(second.intent, shadowOf(second).resultCode, null)
        idle()

        val left = QuizDataHolder.questionList.single()
        assertEquals("Rome", left.correctAnswer)
        // A mark of 0 is no mark.
        assertEquals(null, left.marks)
    }
}
