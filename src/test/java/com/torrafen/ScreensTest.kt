package com.torrafen

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.ListView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.torrafen.refactor.views.builder.formBuilder.Builder
import com.torrafen.refactor.views.builder.formBuilder.Builder.click
import com.torrafen.refactor.views.builder.formBuilder.Builder.idle
import com.torrafen.refactor.views.builder.formBuilder.Builder.row
import com.torrafen.refactor.views.builder.formBuilder.Builder.type
import com.torrafen.refactor.views.builder.formBuilder.BuilderTestSupport
import com.torrafen.refactor.views.builder.formBuilder.BuilderTestSupport.next
import com.torrafen.refactor.views.builder.formBuilder.FormBuilderContainer
import com.torrafen.refactor.views.builder.quizBuilder.QuizBuilderContainer
import com.torrafen.refactor.views.templates.formTemplate.FormTemplates
import com.torrafen.refactor.views.templates.quizTemplate.QuizTemplates
import com.torrafen.testing.AppTestRunner
import com.torrafen.testing.Screens
import com.torrafen.testing.TestApp
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The screens test for the whole app: opens screens from the app's start and fails where a shown control has no size or
 * shows neither a word nor a picture (SCREENS.md).
 */
@RunWith(AppTestRunner::class)
class ScreensTest {
    /** Checks a screen once it is laid out (the app's frames come as the clock runs). */
    private fun check(name: String, view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Screens.check(name, view)
    }
    private fun check(name: String, activity: Activity) = check(name, activity.window.decorView)
    private fun checkDialog(name: String) = check(name, ShadowDialog.getLatestDialog().window!!.decorView).also { ShadowDialog.getLatestDialog().dismiss() }

    /** The screen that [from] started for a result. */
    private fun opened(from: Activity): Activity = shadowOf(from).nextStartedActivityForResult.intent.let {
        Robolectric.buildActivity(Class.forName(it.component!!.className).asSubclass(Activity::class.java), it).setup().get()
    }

    /** A builder made from the first template, as the templates screen opens it. */
    private fun <T : Activity> fromTemplate(templates: Activity): T {
        row(templates.findViewById(R.id.recycler_view_templates), 0).performClick()
        idle()
        return next(templates)
    }

    /**
     * The builder's themes, preview and settings tabs (the view and control settings pages; the collaborate page is the
     * collaborators' screen). Robolectric lays out the newest window only, so these come before any screen the builder opens.
     */
    private fun tabs(builder: Activity, name: String, tabs: List<Int>, controlPage: () -> Unit) {
        for (tab in tabs) {
            builder.findViewById<BottomNavigationView>(R.id.bottom_navigation).findViewById<View>(tab).performClick()
            idle()
            check("$name ${builder.resources.getResourceEntryName(tab)}", builder.findViewById(R.id.nav_builder_fragment))
        }
        val pager = builder.findViewById<ViewPager2>(R.id.view_pager)
        pager.setCurrentItem(1, false)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        check("$name control settings", (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(1)!!.itemView)
        controlPage()
    }

    /** Submit saves the builder's form or quiz, then opens its control screen (taken off the started screens). */
    private fun submit(builder: Activity, id: Int) {
        generateSequence { shadowOf(builder).nextStartedActivity }.count() // the screens started so far
        builder.findViewById<BottomNavigationView>(R.id.bottom_navigation).findViewById<View>(id).performClick()
        TestApp.idleUntil { shadowOf(builder).nextStartedActivity != null }
    }

    /** The import screens: the list of forms or quizzes, one's questions, a question's card, and the question bank search. */
    private fun importScreens(name: String, builder: Activity, search: String) {
        click(builder, R.id.add_question_btn)
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<View>(R.id.cardViewImport)?.performClick() ?: sheet.findViewById<ListView>(R.id.listView_inflate_form_items)
            .let { it.adapter.getView(0, null, it).performClick() }
        idle()
        val lists = next<Activity>(builder)
        val rows = lists.findViewById<RecyclerView>(R.id.recycler_dashboard_forms)
        row(rows, 0)
        check("$name import list", lists)
        row(rows, 0).performClick()
        idle()
        val questions = next<Activity>(lists)
        val list = questions.findViewById<RecyclerView>(R.id.recycler_dashboard_forms)
        row(list, 1).findViewById<CheckBox>(R.id.selectedCheckBox).performClick()
        check("$name import questions", questions)
        row(list, 1).findViewById<View>(R.id.card_view_question_container).performClick()
        idle()
        check("$name import card", opened(questions))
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
        BuilderTestSupport.paidPlan()

        val form = fromTemplate<FormBuilderContainer>(Robolectric.buildActivity(FormTemplates::class.java).setup().get())
        tabs(form, "form", listOf(R.id.themesFragment, R.id.previewFragment, R.id.settingsFragment)) {}
        Builder.tab(form, R.id.builderFragment)
        val card = Builder.openQuestion(form, 1) // a choice with a later question
        click(card, R.id.logic_container)
        val jumps = opened(card)
        check("logic jumps", jumps)
        row(jumps.findViewById(R.id.recycler_view_option_list), 0).findViewById<View>(R.id.questionSelection).performClick()
        idle()
        row(ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView), 0)
        checkDialog("logic jump target")
        click(jumps, R.id.save_logic)
        Builder.closeCard(form, card)
        submit(form, R.id.submitBuilder)
        importScreens("form", BuilderTestSupport.blankForm(), "product")

        val quiz = fromTemplate<Activity>(Robolectric.buildActivity(QuizTemplates::class.java).setup().get())
        tabs(quiz, "quiz", listOf(R.id.quizThemesFragment, R.id.quizPreviewFragment, R.id.quizSettingsFragment)) {
            click(quiz, R.id.checkbox_torrafen_quiz_duration)
            checkDialog("quiz time picker")
        }
        submit(quiz, R.id.quizSubmit)
        importScreens("quiz", BuilderTestSupport.open(QuizBuilderContainer::class.java, Intent().putExtra("INTENT_BLANK_FORM", true)), "capital")
        Screens.assertAllUsable()
    }
}
