package com.torrafen

import android.app.Activity
import android.app.Dialog
import android.os.Looper
import android.view.View
import android.widget.ListView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.torrafen.refactor.models.utilsModels.QuizDataHolder
import com.torrafen.refactor.repository.UserRepository
import com.torrafen.refactor.views.builder.formBuilder.Builder
import com.torrafen.refactor.views.builder.formBuilder.BuilderTestSupport.next
import com.torrafen.refactor.views.builder.formBuilder.FormBuilderContainer
import com.torrafen.refactor.views.builder.quizBuilder.QuizBuilderContainer
import com.torrafen.refactor.views.builder.quizBuilder.questionCard.QuizQuestionCard
import com.torrafen.refactor.views.dashboard.Account
import com.torrafen.refactor.views.dashboard.DashboardTestSupport
import com.torrafen.refactor.views.templates.formTemplate.FormTemplates
import com.torrafen.refactor.views.templates.quizTemplate.QuizTemplates
import com.torrafen.testing.AppTestRunner
import com.torrafen.testing.Screens
import com.torrafen.testing.TestApp
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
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
        TestApp.servers()
    }

    private fun check(name: String, root: View) {
        shadowOf(Looper.getMainLooper()).idle()
        Screens.check(name, root)
    }

    private fun checkDialog(name: String) = ShadowDialog.getLatestDialog().let {
        check(name, it.window!!.decorView)
        it.dismiss()
    }

    @Test
    fun loginDashboardAndMoreTab() {
        check("login", TestApp.start().window.decorView)
        val me = TestApp.signIn().let {
            Account(UserRepository.getUserAccountEmail(it), UserRepository.getFormUserAPIToken(it), UserRepository.getQuizUserAPIToken(it))
        }
        DashboardTestSupport.form(me, "Team survey")
        DashboardTestSupport.quiz(me, "Team quiz")
        val dashboard = TestApp.start()
        val tabs = dashboard.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        fun tab(name: String, id: Int, list: Int? = null) {
            tabs.selectedItemId = id
            if (list != null) TestApp.idleUntil { dashboard.findViewById<RecyclerView>(list)?.adapter?.itemCount == 1 }
            check(name, dashboard.window.decorView)
        }

        tab("forms", R.id.fragment_form_dashboard, R.id.recycler_dashboard_forms)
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
        fun screen(name: String, activity: Activity) = Screens.check(name, activity.findViewById<View>(android.R.id.content))
        fun sheet(name: String, dialog: Dialog) = Screens.check(name, dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet))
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
        sheet("form question sheet", ShadowDialog.getLatestDialog())
        ShadowDialog.getLatestDialog().dismiss()
        for (type in listOf("SHORT_TEXT", "MULTIPLE_CHOICE", "LINEAR_SCALE", "SECTION")) {
            val card = Builder.addQuestion(form, type)
            screen("form card $type", card)
            if (type == "MULTIPLE_CHOICE") {
                Builder.click(card, R.id.button_builder_question_change)
                Screens.check("question type dialog", ShadowDialog.getLatestDialog().window!!.decorView)
                ShadowDialog.getLatestDialog().dismiss()
                Builder.click(card, R.id.btn_attachment_form_item)
                sheet("attachment sheet", ShadowDialog.getLatestDialog())
                ShadowDialog.getLatestDialog().dismiss()
            }
            Builder.closeCard(form, card)
        }
        screen("form builder with questions", form)

        val quizTemplates = chooser(R.id.button_quiz_form_type) as QuizTemplates
        screen("quiz templates", quizTemplates)
        Builder.click(quizTemplates, R.id.button_blank_quiz)
        val quiz = next<QuizBuilderContainer>(quizTemplates)
        TestApp.idleUntil { QuizDataHolder.quizData.pages.isNotEmpty() }
        screen("quiz builder", quiz)
        for ((row, type) in listOf(0 to "SHORT_TEXT", 2 to "MULTIPLE_CHOICE")) {
            Builder.click(quiz, R.id.add_question_btn)
            val dialog = ShadowDialog.getLatestDialog()
            sheet("quiz question sheet", dialog)
            val list = dialog.findViewById<ListView>(R.id.listView_inflate_form_items)
            list.performItemClick(list.adapter.getView(row, null, list), row, row.toLong())
            Builder.idle()
            val intent = shadowOf(quiz).nextStartedActivityForResult.intent
            val card = Robolectric.buildActivity(QuizQuestionCard::class.java, intent).setup().get()
            screen("quiz card $type", card)
            card.onBackPressedDispatcher.onBackPressed()
            shadowOf(quiz).receiveResult(intent, shadowOf(card).resultCode, shadowOf(card).resultIntent)
            Builder.idle()
        }
        screen("quiz builder with questions", quiz)
        Screens.assertAllUsable()
    }
}
