package com.torrafen

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.torrafen.refactor.repository.UserRepository
import com.torrafen.refactor.utils.AppConstants
import com.torrafen.refactor.views.dashboard.DashboardActivity
import com.torrafen.refactor.views.dashboard.DashboardTestSupport.call
import com.torrafen.refactor.views.formControl.FormControl
import com.torrafen.refactor.views.quizControl.QuizControl
import com.torrafen.testing.AppTestRunner
import com.torrafen.testing.Screens
import com.torrafen.testing.TestApp
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The screens test for the whole app: opens screens from the app's start and fails where a shown control has no
 * size or shows neither a word nor a picture (SCREENS.md).
 */
@RunWith(AppTestRunner::class)
class ScreensTest {
    /** Steps of the control, share, collaborator, responses and answers screens. */
    private object Control {
        fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

        /** The screen once ready, checked. */
        fun screen(name: String, activity: Activity, ready: (Activity) -> Boolean = { true }): Activity {
            TestApp.idleUntil { idle(); ready(activity) }
            Screens.check(name, activity.window.decorView)
            return activity
        }

        /** The dialog in front, checked; of a bottom sheet only the sheet (its window's touch_outside is no control). */
        fun dialog(name: String): View = ShadowDialog.getLatestDialog().window!!.decorView.also {
            idle()
            Screens.check(name, it.findViewById(com.google.android.material.R.id.design_bottom_sheet) ?: it)
        }

        fun closeDialog(name: String) {
            dialog(name)
            ShadowDialog.getLatestDialog().dismiss()
        }

        fun click(root: View, id: Int) {
            root.findViewById<View>(id).performClick()
            idle()
        }

        fun back(activity: Activity) {
            (activity as ComponentActivity).onBackPressedDispatcher.onBackPressed()
            idle()
        }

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
        click(share, R.id.show_embed_html)
        dialog("embed code dialog")
        click(share, R.id.show_collaborate)
        val collaborators = screen("collaborators", TestApp.follow(control)) { it.findViewById<View>(R.id.add_collab) != null }
        click(collaborators.window.decorView, R.id.add_collab)
        click(dialog("add collaborator dialog"), R.id.seeRolesRights)
        val roles = screen("roles: forms", TestApp.follow(collaborators))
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
        screen("responses overview", responses) { (list()?.adapter?.itemCount ?: 0) > 1 }
        row(list(), 1).performClick()
        screen("question-wise responses", responses) { (it.findViewById<RecyclerView>(R.id.listView_form_responses)?.adapter?.itemCount ?: 0) > 1 }
        back(responses)
        val tabs = responses.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        tabs.selectedItemId = R.id.export_response
        click(dialog("export sheet"), R.id.button_bottom_sheet_export_xlsx)
        TestApp.idleUntil { ShadowDialog.getLatestDialog().findViewById<View>(R.id.layout_download_done_container)?.visibility == View.VISIBLE }
        click(dialog("export download dialog"), R.id.button_downloaded_dialog_close)
        tabs.selectedItemId = R.id.responses_list
        screen("responses list", responses) { it.findViewById<View>(R.id.btn_search) != null && list().adapter?.itemCount == 2 }
        click(root, R.id.btn_search)
        TestApp.idleUntil { responses.findViewById<View>(R.id.searchQuestionImage) != null }
        responses.findViewById<EditText>(R.id.edt_toolbar_search).setText("nobody")
        screen("responses search, no match", responses) { it.findViewById<View>(R.id.txt_center_launch_no_results)?.isShown == true }
        back(responses)
        TestApp.idleUntil { responses.findViewById<View>(R.id.searchQuestionImage) == null }
        click(root, R.id.layout_filter)
        closeDialog("responses filter dialog")
        TestApp.idleUntil { list()?.adapter?.itemCount == 2 }
        row(list(), 0).performClick()
        screen("one response", responses) { it.findViewById<View>(R.id.recycle_view_form_response_view) != null }

        // The answers of the quiz, as a push about new answers opens them.
        val push = Intent(RuntimeEnvironment.getApplication(), DashboardActivity::class.java)
            .putExtra("INTENT_RESPONSE_PUSH", true).putExtra("FORM_TYPE", "QUIZ").putExtra("INTENT_FORM_ID", quiz)
        val answers = TestApp.follow(Robolectric.buildActivity(DashboardActivity::class.java, push).setup().get())
        val answersRoot = answers.window.decorView
        fun answerList() = answers.findViewById<RecyclerView>(R.id.listView_form_responses)
        screen("answers list", answers) { (answerList()?.adapter?.itemCount ?: 0) >= 3 }
        click(answersRoot, R.id.btn_sort_summary)
        closeDialog("sort answers dialog")
        click(answersRoot, R.id.layout_filter)
        closeDialog("answers filter dialog")
        val bottom = answers.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        bottom.selectedItemId = R.id.export_response
        closeDialog("answers export sheet")
        bottom.selectedItemId = R.id.navigation_publish
        closeDialog("publish: marks pending")
        row(answerList(), 1).performClick()
        screen("one answer", answers) { it.findViewById<View>(R.id.txt_user_title) != null }
        click(row(answers.findViewById(R.id.recycle_view_form_response_view), 2), R.id.linear_quiz_individual_answer_mark)
        closeDialog("evaluation dialog")
        back(answers)
        // Every answer marked: the quiz publishes.
        val token = UserRepository.getQuizUserAPIToken(answers)
        call("POST", "${AppConstants.QUIZ_BASE_URL}/getanswersbypage", token, """{"quiz_id":"$quiz","page_index":0,"limit":50}""")["answers_data"].asJsonArray.forEach {
            call("POST", "${AppConstants.QUIZ_BASE_URL}/v1/marks", token, """{"quiz_id":"$quiz","answer_id":"${it.asJsonObject["_id"].asString}","question_id":"q2","marks":1}""")
        }
        bottom.selectedItemId = R.id.navigation_publish
        TestApp.idleUntil { ShadowDialog.getLatestDialog().findViewById<View>(R.id.button_positive_picture_style_dialog) != null }
        click(dialog("publish confirmation"), R.id.button_positive_picture_style_dialog)
        TestApp.idleUntil { ShadowDialog.getLatestDialog().findViewById<View>(R.id.button_results_publish_close) != null }
        closeDialog("publish success dialog")
        click(answersRoot, R.id.btn_answer_search)
        answers.findViewById<EditText>(R.id.edt_toolbar_search).setText("nobody")
        screen("answers search, no match", answers) { it.findViewById<View>(R.id.txt_center_launch_no_results)?.isShown == true }
        Screens.assertAllUsable()
    }
}
