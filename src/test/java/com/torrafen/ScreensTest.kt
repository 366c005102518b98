/*
 * Opens the app's screens under Robolectric the way a user reaches them, hands each one to
 * Screens.check, and ends every test with Screens.assertAllUsable. The path runs from sign-in and
 * the dashboard tabs, through the form and quiz builders, the More tab's account and billing
 * screens, and form and quiz control, to responses and answers. A click starts an activity, and
 * the test takes the intent off the shadow of the starting activity (through next, opened,
 * TestApp.follow or OthersApp.open) and builds that activity itself. Layout and data loading
 * happen only as the main looper's clock is advanced, so every check comes after an idleFor,
 * idleUntil or runFor. Dialogs are checked and then dismissed so that the next click reaches the
 * screen beneath.
 */
package com.torrafen

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.android.vending.billing.PlayBillingServiceStandIn
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.torrafen.refactor.models.dbmodels.FormDraft
import com.torrafen.refactor.models.dbmodels.WelcomeScreen
import com.torrafen.refactor.models.utilsModels.QuizDataHolder
import com.torrafen.refactor.repository.UserRepository
import com.torrafen.refactor.utils.AppConstants
import com.torrafen.refactor.views.OthersApp
import com.torrafen.refactor.views.builder.formBuilder.Builder
import com.torrafen.refactor.views.builder.formBuilder.Builder.click
import com.torrafen.refactor.views.builder.formBuilder.Builder.idle
import com.torrafen.refactor.views.builder.formBuilder.Builder.row
import com.torrafen.refactor.views.builder.formBuilder.Builder.type
import com.torrafen.refactor.views.builder.formBuilder.BuilderTestSupport
import com.torrafen.refactor.views.builder.formBuilder.BuilderTestSupport.next
import com.torrafen.refactor.views.builder.formBuilder.FormBuilderContainer
import com.torrafen.refactor.views.builder.quizBuilder.QuizBuilderContainer
import com.torrafen.refactor.views.builder.quizBuilder.questionCard.QuizQuestionCard
import com.torrafen.refactor.views.dashboard.Account
import com.torrafen.refactor.views.dashboard.DashboardActivity
import com.torrafen.refactor.views.dashboard.DashboardTestSupport
import com.torrafen.refactor.views.dashboard.DashboardTestSupport.call
import com.torrafen.refactor.views.dashboard.others.featureSpotlight.FeatureSpotlightActivity
import com.torrafen.refactor.views.dashboard.others.featureSpotlight.ZoomImageViewActivity
import com.torrafen.refactor.views.dashboard.others.storage.form.ManageStorageByFormsIds
import com.torrafen.refactor.views.dashboard.others.storage.form.ManageStorageByQuestionIds
import com.torrafen.refactor.views.dashboard.others.storage.form.ManageStorageByRespondentIds
import com.torrafen.refactor.views.dashboard.others.storage.quiz.ManageStorageByQuestionIdsQuiz
import com.torrafen.refactor.views.dashboard.others.storage.quiz.ManageStorageByQuizIds
import com.torrafen.refactor.views.dashboard.others.storage.quiz.ManageStorageByRespondentIdsQuiz
import com.torrafen.refactor.views.dashboard.others.usageDetails.UsageDetails
import com.torrafen.refactor.views.draft.DraftActivity
import com.torrafen.refactor.views.formControl.FormControl
import com.torrafen.refactor.views.monetize.billingHistory.BillingHistoryActivity
import com.torrafen.refactor.views.monetize.responseAddons.ResponseAddonsActivity
import com.torrafen.refactor.views.monetize.subscriptions.SubscriptionPlanDetails
import com.torrafen.refactor.views.monetize.subscriptions.SubscriptionPlans
import com.torrafen.refactor.views.monetize.support.SupportActivity
import com.torrafen.refactor.views.notifications.NotificationsActivity
import com.torrafen.refactor.views.quizControl.QuizControl
import com.torrafen.refactor.views.responses.ResponseActivity
import com.torrafen.refactor.views.templates.formTemplate.FormTemplates
import com.torrafen.refactor.views.templates.quizTemplate.QuizTemplates
import com.torrafen.refactor.views.webviews.PdfWebView
import com.torrafen.refactor.views.webviews.WebViewActivity
import com.torrafen.testing.AppTestRunner
import com.torrafen.testing.Screens
import com.torrafen.testing.TestApp
import java.time.Duration
import org.json.JSONObject
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The screens test for the whole app: opens screens from the app's start and fails where a shown control has no size
 * or shows neither a word nor a picture (SCREENS.md).
 */
@RunWith(AppTestRunner::class)
class ScreensTest {
    @Before
    fun servers() {
        // Runs before every test, so each test starts from the same server state. builderScreens
        // and Control.seed call it once more before they sign in.
        TestApp.servers()
    }

    @Test
    fun loginDashboardAndMoreTab() {
        // No user is signed in yet, so start brings up the login screen, which is checked from its
        // decor view.
        check("login", TestApp.start().window.decorView)
        // signIn returns a context of the signed-in app, and the Account is built from its email
        // and its form and quiz API tokens.
        val me = TestApp.signIn().let {
            Account(UserRepository.getUserAccountEmail(it), UserRepository.getFormUserAPIToken(it), UserRepository.getQuizUserAPIToken(it))
        }
        // One form and one quiz are saved for the account so that the forms and quizzes tabs have
        // a row to wait for.
        DashboardTestSupport.form(me, "Team survey")
        DashboardTestSupport.quiz(me, "Team quiz")
        // A second start, now signed in, comes to the dashboard.
        val dashboard = TestApp.start()
        val tabs = dashboard.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        // Selects a bottom navigation item and checks the whole window. When a list id is given,
        // it first waits until that list has at least one item, so the check sees rows and not an
        // empty list. The shared and more tabs pass no list.
        fun tab(name: String, id: Int, list: Int? = null) {
            tabs.selectedItemId = id
            if (list != null) TestApp.idleUntil { (dashboard.findViewById<RecyclerView>(list)?.adapter?.itemCount ?: 0) > 0 }
            check(name, dashboard.window.decorView)
        }

        tab("forms", R.id.fragment_form_dashboard, R.id.recycler_dashboard_forms)
        // Each click opens a dialog, which checkDialog checks and then dismisses before the next
        // click.
        dashboard.findViewById<View>(R.id.button_form_type_chooser).performClick()
        checkDialog("new form or quiz")
        dashboard.findViewById<View>(R.id.img_sort).performClick()
        checkDialog("sort")
        tab("quizzes", R.id.fragment_quiz_dashboard, R.id.recycler_dashboard_quizzes)
        tab("shared", R.id.fragment_shared_dashboard)
        tab("more", R.id.fragment_more_dashboard)
        dashboard.findViewById<View>(R.id.button_language).performClick()
        checkDialog("language")
        Screens.assertAllUsable()
    }

    /**
     * Templates, the form and quiz builders with their tabs, the add-question sheets, question cards of several types,
     * the attachment sheet and the question type dialog, as a new user opens them from the dashboard. A screen is its
     * content: the builder's first-run guide is a library overlay that draws its own words.
     */
    @Test
    fun builderScreens() {
        TestApp.servers()
        val dashboard = TestApp.signIn()
        // Checks the activity's content view rather than its decor view, which leaves out what is
        // drawn over the content.
        fun screen(name: String, activity: Activity) = Screens.check(name, activity.findViewById<View>(android.R.id.content))
        // Opens the dashboard's type chooser dialog, presses the given type button in it and
        // returns the activity that the dashboard started next.
        fun chooser(type: Int): Activity {
            Builder.click(dashboard, R.id.button_form_type_chooser)
            ShadowDialog.getLatestDialog().findViewById<View>(type).performClick()
            return next(dashboard)
        }

        val formTemplates = chooser(R.id.button_general_form_type) as FormTemplates
        screen("form templates", formTemplates)
        Builder.click(formTemplates, R.id.button_blank_form)
        val form = next<FormBuilderContainer>(formTemplates)
        screen("form builder", form)
        Builder.click(form, R.id.add_question_btn)
        checkDialog("form question sheet")
        // Each pass adds one card and closes it before the next pass, so the builder gathers five
        // questions of different types for the final check. Only MULTIPLE_CHOICE also gets a
        // choice row, the type dialog and the attachment sheet.
        for (type in listOf("SHORT_TEXT", "MULTIPLE_CHOICE", "MULTIPLE_CHOICE_GRID", "LINEAR_SCALE", "SECTION")) {
            val card = Builder.addQuestion(form, type)
            if (type == "MULTIPLE_CHOICE") Builder.click(card, R.id.btn_form_item_add_option) // a choice row
            screen("form card $type", card)
            if (type == "MULTIPLE_CHOICE") {
                Builder.click(card, R.id.button_builder_question_change)
                checkDialog("question type dialog")
                Builder.click(card, R.id.btn_attachment_form_item)
                checkDialog("attachment sheet")
            }
            // Closing the card brings the builder back to the front with the question in it.
            Builder.closeCard(form, card)
        }
        screen("form builder with questions", form)

        val quizTemplates = chooser(R.id.button_quiz_form_type) as QuizTemplates
        screen("quiz templates", quizTemplates)
        Builder.click(quizTemplates, R.id.button_blank_quiz)
        val quiz = next<QuizBuilderContainer>(quizTemplates)
        // The quiz builder draws from QuizDataHolder, so the check waits until its quiz data has
        // at least one page.
        TestApp.idleUntil { QuizDataHolder.quizData.pages.isNotEmpty() }
        screen("quiz builder", quiz)
        // Sheet rows 0 and 2 give the short text and the choice question. The type string only
        // names the check and picks the branch that adds a ticked choice.
        for ((row, type) in listOf(0 to "SHORT_TEXT", 2 to "MULTIPLE_CHOICE")) {
            Builder.click(quiz, R.id.add_question_btn)
            val dialog = Screens.dialog("quiz question sheet")
            val list = dialog.findViewById<ListView>(R.id.listView_inflate_form_items)
            // Clicks the sheet's list item by a freshly made row view, with position and id both
            // equal to row.
            list.performItemClick(list.adapter.getView(row, null, list), row, row.toLong())
            Builder.idle()
            // The builder started the card for a result, so the card is built by hand from that
            // intent.
            val intent = shadowOf(quiz).nextStartedActivityForResult.intent
            val card = Robolectric.buildActivity(QuizQuestionCard::class.java, intent).setup().get()
            if (type == "MULTIPLE_CHOICE") { // a choice, ticked as the correct answer
                Builder.click(card, R.id.btn_form_item_add_option)
                Builder.click(card, R.id.img_form_item_multiple_choice_option_icon)
            }
            screen("quiz card $type", card)
            // Back press sets the card's result, and receiveResult hands that result to the
            // builder, which then holds the new question.
            card.onBackPressedDispatcher.onBackPressed()
            shadowOf(quiz).receiveResult(intent, shadowOf(card).resultCode, shadowOf(card).resultIntent)
            Builder.idle()
        }
        screen("quiz builder with questions", quiz)
        Screens.assertAllUsable()
    }


    /** The More tab's screens: drafts, notifications, manage storage, usage, spotlight, plans, billing, add-ons, support, web views. */
    @Test
    fun accountScreens() {
        // Play Store is installed before sign-in and before the purchase made later in this test.
        OthersApp.installPlayStore()
        val me = OthersApp.signIn("screens") // an account of its own: the plan it buys below stays its own
        DashboardTestSupport.form(DashboardTestSupport.account("colleague"), "Team lunch", sharedWith = me) // a notification
        // For the form (false) and the quiz (true), creates a document titled Uploads with one
        // FILE_UPLOAD question "cv" and answers it with an uploaded 2048-byte file. This gives the
        // storage screens files to list. map keeps the order, so first() is the form's id, which
        // the responses screen opens at the end.
        val formId = listOf(false to me.formToken, true to me.quizToken).map { (quiz, token) -> // a form and a quiz, a file uploaded to each
            OthersApp.create(token, quiz, OthersApp.titled("Uploads", JSONObject().put("_id", "cv").put("type", "FILE_UPLOAD").put("title", "Your CV"))).also {
                OthersApp.respond(quiz, it, JSONObject().put("question_id", "cv").put("text", OthersApp.upload("$it/ann.pdf", ByteArray(2048))).put("fileSize", 2048))
            }
        }.first()
        // A draft written straight into the local Realm store, so the drafts list has a row.
        DashboardTestSupport.local { writeBlocking { copyToRealm(FormDraft().apply { id = "d1"; userId = me.email; dateCreated = "1700000000000"; welcomeScreen = WelcomeScreen().apply { title = "Trip survey" } }) } }
        shadowOf(OthersApp.app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val more = OthersApp.startOnMoreTab()

        // When a list is given, waits until that list's first laid-out child holds some non-empty
        // text, so a row that has no words yet is not taken as loaded. It then runs the clock 500
        // ms, checks the window under the activity's class name and returns the activity for
        // chaining.
        fun <T : Activity> check(screen: T, list: Int = 0): T {
            // True for a TextView with text or for a group with such a view anywhere below it. It
            // is false for null and for any other view.
            fun words(v: View?): Boolean = v is TextView && v.text.isNotEmpty() || v is ViewGroup && (0 until v.childCount).any { words(v.getChildAt(it)) }
            if (list != 0) TestApp.idleUntil { words(screen.findViewById<RecyclerView>(list).getChildAt(0)) } // its first row (not a loading row) is in
            OthersApp.runFor(500)
            Screens.check(screen.javaClass.simpleName, screen.window.decorView)
            return screen
        }
        // open starts the target from a clicked view and checks it. click does the same for a view
        // found by id. row takes the list's first laid-out child, or a view with the given id
        // inside it.
        fun <T : Activity> open(from: Activity, view: View, type: Class<T>, list: Int = 0) = check(OthersApp.open(from, view, type), list)
        fun <T : Activity> click(from: Activity, id: Int, type: Class<T>, list: Int = 0) = open(from, from.findViewById(id), type, list)
        fun row(screen: Activity, list: Int, id: Int = View.NO_ID): View = screen.findViewById<RecyclerView>(list).getChildAt(0).let { if (id == View.NO_ID) it else it.findViewById(id) }

        click(more, R.id.button_draft, DraftActivity::class.java, R.id.listView_forms_draft)
        click(more, R.id.notification_container, NotificationsActivity::class.java, R.id.listview_notifications)
        // A dashboard started with GENERAL_NOTIFICATION and a title and body starts another
        // screen, which TestApp.follow builds and check checks.
        check(TestApp.follow(Robolectric.buildActivity(DashboardActivity::class.java, Intent(OthersApp.app, DashboardActivity::class.java)
            .putExtra("GENERAL_NOTIFICATION", true).putExtra("TITLE", "New templates").putExtra("BODY", "Twenty new templates are ready.")).setup().get()))
        // Opens the storage chooser, picks forms or quizzes and then goes one level deeper per
        // class by clicking the first row's card. Each level waits for its list. For forms the
        // levels run forms, questions, respondents. The last level's first row is ticked before
        // the check.
        fun storage(chooser: Int, vararg levels: Class<out Activity>) { // forms (or quizzes), their questions, the files
            more.findViewById<View>(R.id.manage_storage).performClick()
            var screen = open(more, Screens.dialog("storage chooser").findViewById(chooser), levels[0], R.id.recycler_view)
            for (level in levels.drop(1)) screen = open(screen, row(screen, R.id.recycler_view, R.id.cardView), level, R.id.recycler_view)
            row(screen, R.id.recycler_view, R.id.check_box).performClick() // the download and delete buttons show
            check(screen)
        }
        storage(R.id.button_general_form_type, ManageStorageByFormsIds::class.java, ManageStorageByQuestionIds::class.java, ManageStorageByRespondentIds::class.java)
        storage(R.id.button_quiz_form_type, ManageStorageByQuizIds::class.java, ManageStorageByQuestionIdsQuiz::class.java, ManageStorageByRespondentIdsQuiz::class.java)
        click(more, R.id.button_usage_details, UsageDetails::class.java)
        val spotlight = click(more, R.id.button_feature_spot_light, FeatureSpotlightActivity::class.java, R.id.recycler_view)
        open(spotlight, row(spotlight, R.id.recycler_view), ZoomImageViewActivity::class.java)
        val plans = click(more, R.id.btn_premium_feature, SubscriptionPlans::class.java)
        plans.findViewById<View>(R.id.btn_yearly).performClick()
        // After the yearly toggle, the first row of the plans list opens the plan's details, where
        // subscribe is pressed.
        open(plans, row(check(plans, R.id.recycler_view_plans), R.id.recycler_view_plans), SubscriptionPlanDetails::class.java)
            .findViewById<View>(R.id.subscribe_button).performClick() // a yearly plan is bought on the web
        checkDialog("web subscription sheet")
        // This click comes before the purchase, so it opens the upgrade sheet. After the purchase
        // the same button opens SupportActivity.
        more.findViewById<View>(R.id.btn_mail_support).performClick() // mail support comes with a plan
        checkDialog("upgrade sheet")

        PlayBillingServiceStandIn.purchase(OthersApp.app, "com.torrafen.silver", "play-token-screens") // billing, add-ons and support come with a plan
        // The billing history button turns visible only once the purchase reaches the More tab, so
        // the screens below wait for it.
        TestApp.idleUntil { more.findViewById<View>(R.id.btn_billing_history_features).visibility == View.VISIBLE }
        click(more, R.id.btn_billing_history_features, BillingHistoryActivity::class.java, R.id.billing_history_recyclerView)
        val addons = click(more, R.id.btn_responses_add_ons, ResponseAddonsActivity::class.java, R.id.response_addons_list_view)
        row(addons, R.id.response_addons_list_view, R.id.btn_get_plan).performClick()
        checkDialog("response add-on sheet")
        val support = click(more, R.id.btn_mail_support, SupportActivity::class.java)
        support.findViewById<EditText>(R.id.edt_help_text).setText("Where are my files?")
        support.findViewById<View>(R.id.submitButton).performClick()
        // Submitting finishes the support screen. Its result is then handed to the More tab by
        // hand, which shows the submitted dialog checked next.
        TestApp.idleUntil { support.isFinishing }
        shadowOf(more).receiveResult(Intent(OthersApp.app, SupportActivity::class.java), shadowOf(support).resultCode, shadowOf(support).resultIntent)
        checkDialog("support ticket submitted")
        click(more, R.id.btn_call_support, SupportActivity::class.java).findViewById<View>(R.id.dialCodeContainer).performClick()
        checkDialog("dial codes")
        click(more, R.id.button_launch_privacy, WebViewActivity::class.java)

        // Built straight from the form's id rather than reached through form control.
        val responses = Robolectric.buildActivity(ResponseActivity::class.java, // the form's control opens its responses so
            Intent(OthersApp.app, ResponseActivity::class.java).putExtra("INTENT_FORM_ID", formId)).setup().get()
        // Waits until no dialog is showing, so the export click reaches the screen and not a
        // dialog in front of it.
        TestApp.idleUntil { ShadowDialog.getShownDialogs().none { it.isShowing } }
        responses.findViewById<View>(R.id.export_response).performClick()
        // The PDF button of the export sheet just opened starts PdfWebView.
        open(responses, ShadowDialog.getLatestDialog().findViewById(R.id.button_bottom_sheet_export_pdf), PdfWebView::class.java)
        Screens.assertAllUsable()
    }

    /** Steps of the control, share, collaborator, responses and answers screens. */
    private object Control {
        /**
         * Runs the main looper 300 ms ahead, time enough for pending posts and frames to run.
         */
        fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

        /** The screen once ready, checked. */
        fun screen(name: String, activity: Activity, ready: (Activity) -> Boolean = { true }): Activity {
            // Each try idles first and then asks ready. The default ready passes after one idle.
            TestApp.idleUntil { idle(); ready(activity) }
            Screens.check(name, activity.window.decorView)
            return activity
        }

        /**
         * Checks the newest dialog and returns its decor view without dismissing it, so its
         * buttons can be clicked afterwards.
         */
        fun dialog(name: String): View = Screens.dialog(name).window!!.decorView

        /**
         * Clicks a view by id within root and then idles, so whatever the click posted has run
         * before the next step.
         */
        fun click(root: View, id: Int) {
            root.findViewById<View>(id).performClick()
            idle()
        }

        /**
         * Presses back through the activity's dispatcher and idles. The cast needs a
         * ComponentActivity.
         */
        fun back(activity: Activity) {
            (activity as ComponentActivity).onBackPressedDispatcher.onBackPressed()
            idle()
        }

        /**
         * A RecyclerView binds holders only for rows in view, so each try scrolls to the position
         * and idles until its holder exists, then returns the row's item view.
         */
        fun row(list: RecyclerView, position: Int): View {
            TestApp.idleUntil { list.scrollToPosition(position); idle(); list.findViewHolderForAdapterPosition(position) != null }
            return list.findViewHolderForAdapterPosition(position)!!.itemView
        }

        /** A form and a quiz of the signed-in user (a choice and a text question, Ann's and Bob's answers), in the app's store. */
        fun seed(): Pair<String, String> {
            TestApp.servers()
            TestApp.signIn()
            val app = RuntimeEnvironment.getApplication()
            val questions = """[{"_id":"q1","type":"MULTIPLE_CHOICE","title":"Colour","marks":2,"choices":[{"_id":"c1","label":"Red","is_answer":true},{"_id":"c2","label":"Blue"}]},
                {"_id":"q2","type":"SHORT_TEXT","title":"Name","marks":3}]"""
            val doc = """{"welcome_screen":{"title":"Feedback"},"is_valid":true,"is_quizzory_v2":true,"pages":[{"_id":"p1","questions":$questions}]}"""
            val form = call("POST", "${AppConstants.SURVEY_HEART_URL}/v2/form", UserRepository.getFormUserAPIToken(app), """{"formsAppData":$doc}""")["form_id"].asString
            val quiz = call("POST", "${AppConstants.QUIZ_BASE_URL}/quiz", UserRepository.getQuizUserAPIToken(app), """{"quizAppData":$doc}""")["form_id"].asString
            val answers = listOf("c1" to "Ann", "c2" to "Bob").joinToString(",") { (choice, name) ->
                """{"quiz_data":{"user_info":{"user_info_1":"$name"}},"submit_time":"1700000000000","responses":[{"question_id":"q1","type":"MULTIPLE_CHOICE","choice":"$choice"},{"question_id":"q2","type":"SHORT_TEXT","text":"$name"}]}"""
            }
            call("POST", "${AppConstants.SURVEY_HEART_URL}/v1/responses", "", """{"form_id":"$form","responses":[$answers]}""")
            call("POST", "${AppConstants.QUIZ_BASE_URL}/v1/responses", "", """{"quiz_id":"$quiz","responses":[$answers]}""")
            // Starting the app fetches the new form and quiz into the local store that the control
            // screens read from.
            TestApp.start() // the dashboard brings them into the store
            return form to quiz
        }

        /** The control screen, opened as a dashboard row opens it. */
        fun control(type: Class<out Activity>, id: String, name: String): Activity =
            screen(name, Robolectric.buildActivity(type, Intent().putExtra("INTENT_SELECTED_FORM_DATA", id)).setup().get()) {
                it.findViewById<TextView>(R.id.txt_form_control_title).text.isNotEmpty()
            }
    }

    @Test
    fun controlShareAndCollaboratorScreens() = with(Control) {
        val (form, quiz) = seed()
        val control = control(FormControl::class.java, form, "form control")
        click(control.window.decorView, R.id.btn_form_share)
        val share = dialog("share dialog")
        // Both buttons are clicked in the share dialog's view, which stays open after the embed
        // code dialog opens.
        click(share, R.id.show_embed_html)
        dialog("embed code dialog")
        click(share, R.id.show_collaborate)
        // The collaborate button starts the collaborators screen from the control activity, and
        // follow builds it. It is ready once its add button exists.
        val collaborators = screen("collaborators", TestApp.follow(control)) { it.findViewById<View>(R.id.add_collab) != null }
        click(collaborators.window.decorView, R.id.add_collab)
        click(dialog("add collaborator dialog"), R.id.seeRolesRights)
        val roles = screen("roles: forms", TestApp.follow(collaborators))
        // The second tab switches the roles screen from forms to quizzes.
        roles.findViewById<TabLayout>(R.id.tabLayout).let { it.selectTab(it.getTabAt(1)) }
        screen("roles: quizzes", roles)
        control(QuizControl::class.java, quiz, "quiz control")
        Screens.assertAllUsable()
    }

    @Test
    fun responsesAndAnswersScreens() = with(Control) {
        val (form, quiz) = seed()
        val control = control(FormControl::class.java, form, "form control")
        click(control.window.decorView, R.id.btn_form_collect_responses)
        screen("collect responses", TestApp.follow(control))
        click(control.window.decorView, R.id.btn_form_responses)
        val responses = TestApp.follow(control)
        val root = responses.window.decorView
        fun list() = responses.findViewById<RecyclerView>(R.id.listView_summary_responses)
        // Ready once the summary list has more than one item. Its item at position 1 opens the
        // question-wise responses.
        screen("responses overview", responses) { (list()?.adapter?.itemCount ?: 0) > 1 }
        row(list(), 1).performClick()
        screen("question-wise responses", responses) { (it.findViewById<RecyclerView>(R.id.listView_form_responses)?.adapter?.itemCount ?: 0) > 1 }
        back(responses)
        val tabs = responses.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        tabs.selectedItemId = R.id.export_response
        // Exports to XLSX, waits until the dialog shows its download-done container, then closes
        // that dialog.
        click(dialog("export sheet"), R.id.button_bottom_sheet_export_xlsx)
        TestApp.idleUntil { ShadowDialog.getLatestDialog().findViewById<View>(R.id.layout_download_done_container)?.visibility == View.VISIBLE }
        click(dialog("export download dialog"), R.id.button_downloaded_dialog_close)
        tabs.selectedItemId = R.id.responses_list
        // The list is ready when search exists and both seeded responses are listed.
        screen("responses list", responses) { it.findViewById<View>(R.id.btn_search) != null && list().adapter?.itemCount == 2 }
        click(root, R.id.btn_search)
        TestApp.idleUntil { responses.findViewById<View>(R.id.searchQuestionImage) != null }
        // No response contains this text, so the check sees the list's no-results message.
        responses.findViewById<EditText>(R.id.edt_toolbar_search).setText("nobody")
        screen("responses search, no match", responses) { it.findViewById<View>(R.id.txt_center_launch_no_results)?.isShown == true }
        back(responses)
        // Back closes the search first. The wait lets the search bar go before the filter is
        // clicked.
        TestApp.idleUntil { responses.findViewById<View>(R.id.searchQuestionImage) == null }
        click(root, R.id.layout_filter)
        checkDialog("responses filter dialog")
        // After the filter dialog is dismissed, the test waits until both responses are back
        // before opening the first one.
        TestApp.idleUntil { list()?.adapter?.itemCount == 2 }
        row(list(), 0).performClick()
        screen("one response", responses) { it.findViewById<View>(R.id.recycle_view_form_response_view) != null }

        // The answers of the quiz, as a push about new answers opens them.
        val push = Intent(RuntimeEnvironment.getApplication(), DashboardActivity::class.java)
            .putExtra("INTENT_RESPONSE_PUSH", true).putExtra("FORM_TYPE", "QUIZ").putExtra("INTENT_FORM_ID", quiz)
        // A dashboard started with the response-push extras for the quiz's id opens the quiz's
        // answers, and follow builds that screen.
        val answers = TestApp.follow(Robolectric.buildActivity(DashboardActivity::class.java, push).setup().get())
        val answersRoot = answers.window.decorView
        fun answerList() = answers.findViewById<RecyclerView>(R.id.listView_form_responses)
        screen("answers list", answers) { (answerList()?.adapter?.itemCount ?: 0) >= 3 }
        click(answersRoot, R.id.btn_sort_summary)
        checkDialog("sort answers dialog")
        click(answersRoot, R.id.layout_filter)
        checkDialog("answers filter dialog")
        val bottom = answers.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        bottom.selectedItemId = R.id.export_response
        checkDialog("answers export sheet")
        bottom.selectedItemId = R.id.navigation_publish
        // Publishing now shows a dialog, named marks pending, because the text answers are not
        // marked yet.
        checkDialog("publish: marks pending")
        row(answerList(), 1).performClick()
        screen("one answer", answers) { it.findViewById<View>(R.id.txt_user_title) != null }
        // Clicks the mark area in the third row of one answer's view, which opens the evaluation
        // dialog.
        click(row(answers.findViewById(R.id.recycle_view_form_response_view), 2), R.id.linear_quiz_individual_answer_mark)
        checkDialog("evaluation dialog")
        back(answers)
        // Every answer marked: the quiz publishes.
        val token = UserRepository.getQuizUserAPIToken(answers)
        // Fetches the first page of answers, up to 50, and gives each one's q2 one mark on the
        // server, so every answer is marked.
        call("POST", "${AppConstants.QUIZ_BASE_URL}/getanswersbypage", token, """{"quiz_id":"$quiz","page_index":0,"limit":50}""")["answers_data"].asJsonArray.forEach {
            call("POST", "${AppConstants.QUIZ_BASE_URL}/v1/marks", token, """{"quiz_id":"$quiz","answer_id":"${it.asJsonObject["_id"].asString}","question_id":"q2","marks":1}""")
        }
        bottom.selectedItemId = R.id.navigation_publish
        // Publish asks first: the test waits for the confirmation button, presses it, then waits
        // for the success dialog's close button.
        TestApp.idleUntil { ShadowDialog.getLatestDialog().findViewById<View>(R.id.button_positive_picture_style_dialog) != null }
        click(dialog("publish confirmation"), R.id.button_positive_picture_style_dialog)
        TestApp.idleUntil { ShadowDialog.getLatestDialog().findViewById<View>(R.id.button_results_publish_close) != null }
        checkDialog("publish success dialog")
        // The answers search finds nothing for this text, so the no-results message is checked.
        click(answersRoot, R.id.btn_answer_search)
        answers.findViewById<EditText>(R.id.edt_toolbar_search).setText("nobody")
        screen("answers search, no match", answers) { it.findViewById<View>(R.id.txt_center_launch_no_results)?.isShown == true }
        Screens.assertAllUsable()
    }

    /** Checks a screen once it is laid out (the app's frames come as the clock runs). */
    private fun check(name: String, view: View) {
        // 100 ms of main looper time lets the screen lay out before it is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Screens.check(name, view)
    }
    private fun check(name: String, activity: Activity) = check(name, activity.window.decorView)
    /**
     * Checks the newest dialog through Screens.dialog and then dismisses it, so the next click
     * reaches the activity beneath.
     */
    private fun checkDialog(name: String) = Screens.dialog(name).dismiss()

    /** The screen that [from] started for a result. */
    private fun opened(from: Activity): Activity = shadowOf(from).nextStartedActivityForResult.intent.let {
        // The intent must name its component explicitly, because its class name is loaded to build
        // the activity.
        Robolectric.buildActivity(Class.forName(it.component!!.className).asSubclass(Activity::class.java), it).setup().get()
    }

    /** A builder made from the first template, as the templates screen opens it. */
    private fun <T : Activity> fromTemplate(templates: Activity): T {
        // Clicks the first template once it is bound, then returns the builder that the templates
        // screen started.
        row(templates.findViewById(R.id.recycler_view_templates), 0).performClick()
        idle()
        return next(templates)
    }

    /**
     * The builder's themes, preview and settings tabs (the view, control and collaborate settings pages, the last with a
     * collaborator added). Robolectric lays out the newest window only, so these come before any screen the builder opens.
     */
    private fun tabs(builder: Activity, name: String, tabs: List<Int>, controlPage: () -> Unit) {
        // Each bottom navigation tab is checked from the builder's fragment host, named by its
        // resource entry name, so the themes tab is checked as "form themesFragment".
        for (tab in tabs) {
            builder.findViewById<BottomNavigationView>(R.id.bottom_navigation).findViewById<View>(tab).performClick()
            idle()
            check("$name ${builder.resources.getResourceEntryName(tab)}", builder.findViewById(R.id.nav_builder_fragment))
        }
        // ViewPager2's first child is its inner RecyclerView. Page 1 holds the control settings
        // and page 2 the collaborate settings, reached through the view holders at those
        // positions. controlPage runs while page 1 shows.
        val pager = builder.findViewById<ViewPager2>(R.id.view_pager)
        pager.setCurrentItem(1, false)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        check("$name control settings", (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(1)!!.itemView)
        controlPage()
        pager.setCurrentItem(2, false)
        idle()
        val collaborate = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(2)!!.itemView
        collaborate.findViewById<View>(R.id.add_collab).performClick()
        idle()
        // The dialog opened by add_collab gets an email typed in, and its add button is pressed.
        ShadowDialog.getLatestDialog().apply { // a collaborator, added as the add dialog adds one
            findViewById<EditText>(R.id.emailText).setText("ann@example.com")
            findViewById<View>(R.id.add_filter).performClick()
        }
        idle()
        check("$name collaborate settings", collaborate)
    }

    /** Submit saves the builder's form or quiz, then opens its control screen (taken off the started screens). */
    private fun submit(builder: Activity, id: Int) {
        // Draining the started-activity queue empties it, so the wait below ends only on the
        // screen that submit starts.
        generateSequence { shadowOf(builder).nextStartedActivity }.count() // the screens started so far
        builder.findViewById<BottomNavigationView>(R.id.bottom_navigation).findViewById<View>(id).performClick()
        TestApp.idleUntil { shadowOf(builder).nextStartedActivity != null }
    }

    /** The import screens: the list of forms or quizzes, one's questions, a question's card, and the question bank search. */
    private fun importScreens(name: String, builder: Activity, search: String) {
        click(builder, R.id.add_question_btn)
        val sheet = ShadowDialog.getLatestDialog()
        // Opens import from the sheet: through its import card when there is one, otherwise
        // through the first item of its list.
        sheet.findViewById<View>(R.id.cardViewImport)?.performClick() ?: sheet.findViewById<ListView>(R.id.listView_inflate_form_items)
            .let { it.adapter.getView(0, null, it).performClick() }
        idle()
        val lists = next<Activity>(builder)
        val rows = lists.findViewById<RecyclerView>(R.id.recycler_dashboard_forms)
        // Waits until the first row is bound, so the list is checked with its rows in place.
        row(rows, 0)
        check("$name import list", lists)
        row(rows, 0).performClick()
        idle()
        val questions = next<Activity>(lists)
        val list = questions.findViewById<RecyclerView>(R.id.recycler_dashboard_forms)
        // Ticks the second question's check box, then opens that question's card, which is started
        // for a result and built by opened.
        row(list, 1).findViewById<CheckBox>(R.id.selectedCheckBox).performClick()
        check("$name import questions", questions)
        row(list, 1).findViewById<View>(R.id.card_view_question_container).performClick()
        idle()
        check("$name import card", opened(questions))
        // Search on the list screen opens the question bank. The typed text brings suggestions,
        // and the first suggestion fills the results, whose first row is ticked.
        click(lists, R.id.img_toolbar_search)
        val bank = next<Activity>(lists)
        type(bank, R.id.edt_toolbar_search, search)
        check("$name question bank suggestions", bank)
        row(bank.findViewById(R.id.recycle_view_auto_complete), 0).performClick()
        val results = bank.findViewById<RecyclerView>(R.id.recycler_dashboard_forms)
        row(results, 0).findViewById<CheckBox>(R.id.selectedCheckBox).performClick()
        check("$name question bank results", bank)
    }

    @Test
    fun builderSettingsLogicAndImportScreens() {
        BuilderTestSupport.signIn()
        // The account is set on a paid plan before any builder opens.
        BuilderTestSupport.paidPlan()

        val form = fromTemplate<FormBuilderContainer>(Robolectric.buildActivity(FormTemplates::class.java).setup().get())
        tabs(form, "form", listOf(R.id.themesFragment, R.id.previewFragment, R.id.settingsFragment)) {}
        Builder.tab(form, R.id.builderFragment)
        // Question 1 of the template's builder is a choice question with a later question, so its
        // logic jumps have a target.
        val card = Builder.openQuestion(form, 1) // a choice with a later question
        click(card, R.id.logic_container)
        val jumps = opened(card)
        check("logic jumps", jumps)
        row(jumps.findViewById(R.id.recycler_view_option_list), 0).findViewById<View>(R.id.questionSelection).performClick()
        idle()
        // Waits until the target dialog's first row is bound before the dialog is checked and
        // dismissed.
        row(ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView), 0)
        checkDialog("logic jump target")
        click(jumps, R.id.save_logic)
        Builder.closeCard(form, card)
        // Saves the form. The import screens then open from a new blank form, with "product" as
        // the question bank search.
        submit(form, R.id.submitBuilder)
        importScreens("form", BuilderTestSupport.blankForm(), "product")

        val quiz = fromTemplate<Activity>(Robolectric.buildActivity(QuizTemplates::class.java).setup().get())
        // The quiz's control settings page turns on the quiz duration, whose time picker dialog is
        // checked and dismissed.
        tabs(quiz, "quiz", listOf(R.id.quizThemesFragment, R.id.quizPreviewFragment, R.id.quizSettingsFragment)) {
            click(quiz, R.id.checkbox_torrafen_quiz_duration)
            checkDialog("quiz time picker")
        }
        submit(quiz, R.id.quizSubmit)
        // The quiz's import screens open from a blank quiz builder, started with
        // INTENT_BLANK_FORM.
        importScreens("quiz", BuilderTestSupport.open(QuizBuilderContainer::class.java, Intent().putExtra("INTENT_BLANK_FORM", true)), "capital")
        Screens.assertAllUsable()
    }
}
