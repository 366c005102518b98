/*
 * Drives the form builder under Robolectric through its import flows. A signed-in user's form
 * comes from a fake server into the local store, and the builder opens on a blank form. Questions
 * are then chosen from that form's list, from a single question card, through select all, or
 * through the question bank search. Each import sends the builder a new intent with clear-top and
 * single-top, after which the test reads FormDataHolder.questionList and the builder's question
 * list. TestApp.idleUntil waits on the store and on lists that fill asynchronously.
 */
package com.torrafen.refactor.views.builder.formBuilder.importQuestions

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torrafen.R
import com.torrafen.refactor.models.dbmodels.Form
import com.torrafen.refactor.models.utilsModels.FormDataHolder
import com.torrafen.refactor.views.builder.formBuilder.Builder.click
import com.torrafen.refactor.views.builder.formBuilder.Builder.idle
import com.torrafen.refactor.views.builder.formBuilder.Builder.row
import com.torrafen.refactor.views.builder.formBuilder.Builder.type
import com.torrafen.refactor.views.builder.formBuilder.BuilderTestSupport
import com.torrafen.refactor.views.builder.formBuilder.BuilderTestSupport.next
import com.torrafen.refactor.views.builder.formBuilder.FormBuilderContainer
import com.torrafen.testing.TestApp
import io.realm.kotlin.ext.query
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import com.torrafen.testing.AppTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** Questions taken into the form being built from another form of the user, or from the question bank. */
@RunWith(AppTestRunner::class)
class ImportQuestionsTest {
    private lateinit var controller: ActivityController<FormBuilderContainer>
    private val builder get() = controller.get()

    @Before
    fun setUp() {
        BuilderTestSupport.signIn()
        // Three questions: a text question, a checkbox grid with one row and two columns, and a
        // choice question.
        BuilderTestSupport.serverForm("""{"welcome_screen":{"title":"Staff survey"},"is_valid":true,"theme":"classic_theme",
            "pages":[{"questions":[{"title":"Team","type":"SHORT_TEXT"},
              {"title":"Shifts","type":"CHECKBOX_GRID","rows":[{"label":"Monday"}],"columns":[{"label":"Early"},{"label":"Late"}]},
              {"title":"Lunch","type":"MULTIPLE_CHOICE","choices":[{"label":"Soup"},{"label":"Salad"}]}]}]}""")
        TestApp.start() // the app opened again brings the user's forms into the local store
        // Blocks until the form is in the local store; otherwise the import screen would find no
        // forms.
        TestApp.idleUntil { BuilderTestSupport.local { query<Form>("welcomeScreen.title == $0", "Staff survey").count().find() } > 0 }
        controller = Robolectric.buildActivity(FormBuilderContainer::class.java, Intent().putExtra("INTENT_BLANK_FORM", true)).setup()
        type(builder, R.id.edt_form_compose_title, "Rota")
    }

    private fun rows(activity: android.app.Activity): RecyclerView = activity.findViewById(R.id.recycler_dashboard_forms)

    /** The import row atop the question sheet; the screen it opens. */
    private fun openImport(): ImportQuestionFormList {
        click(builder, R.id.add_question_btn)
        val sheet = ShadowDialog.getLatestDialog().findViewById<ListView>(R.id.listView_inflate_form_items)
        // Row 0 of the add-question sheet is the import entry; its view is built and clicked
        // directly.
        sheet.adapter.getView(0, null, sheet).performClick()
        idle()
        return next(builder)
    }

    /** The import button: the builder is brought back to the front with the questions added. */
    private fun importInto(from: android.app.Activity) {
        click(from, R.id.buttonImport)
        val back = shadowOf(from).nextStartedActivity
        // Both flags must be set so the existing builder comes to the front instead of a new one
        // starting.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP, back.flags and (Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
        // newIntent hands the intent to the running builder.
        controller.newIntent(back)
        idle()
    }

    /** The form list's import, opened at the questions of the form titled [title], once all [count] are listed. */
    private fun questionsOf(title: String, count: Int): QuestionsListImportActivity {
        val forms = openImport()
        val list = rows(forms)
        var position: Int? = null // the forms are listed once the local store has answered
        TestApp.idleUntil {
            // Finds the row whose title matches, or null while the list is still filling.
            position = (0 until list.adapter!!.itemCount).firstOrNull { row(list, it).findViewById<TextView>(R.id.txt_grid_title).text.toString() == title }
            position != null
        }
        row(list, position!!).performClick()
        val questions = next<QuestionsListImportActivity>(forms)
        // Waits until all count questions are listed.
        TestApp.idleUntil { rows(questions).adapter?.itemCount == count }
        return questions
    }

    @Test
    fun chosenQuestionsOfAnotherFormAreAddedWithoutTheirIds() {
        val questions = questionsOf("Staff survey", 3)
        // The first question, Team, is chosen through its checkbox.
        row(rows(questions), 0).findViewById<CheckBox>(R.id.selectedCheckBox).isChecked = true
        // a tap shows the whole question, where it can be chosen too
        row(rows(questions), 1).findViewById<View>(R.id.card_view_question_container).performClick()
        idle()
        val opened = shadowOf(questions).nextStartedActivityForResult
        // The card that was started for a result is built from that same intent.
        val card = Robolectric.buildActivity(ImportQuestionCard::class.java, opened.intent).setup().get()
        val grid = card.findViewById<ViewGroup>(R.id.container_column_option)
        // The grid's columns show as option fields, in order.
        assertEquals(listOf("Early", "Late"), (0 until grid.childCount).map { grid.getChildAt(it).findViewById<EditText>(R.id.edt_form_item_multiple_choice_option).text.toString() })
        card.findViewById<CheckBox>(R.id.selectedCheckBox).isChecked = true
        // Back closes the card with its result, which is then fed to the list as a returned
        // result.
        card.onBackPressedDispatcher.onBackPressed()
        shadowOf(questions).receiveResult(opened.intent, shadowOf(card).resultCode, shadowOf(card).resultIntent)
        idle()
        importInto(questions)

        // Team and Shifts are taken and Lunch is not. Their ids are cleared, and the builder lists
        // both.
        assertEquals(listOf("Team", "Shifts"), FormDataHolder.questionList.map { it.title })
        assertTrue(FormDataHolder.questionList.all { it.id == null })
        assertEquals(2, builder.findViewById<RecyclerView>(R.id.recycler_view_form_questions).adapter!!.itemCount)
    }

    @Test
    fun selectAllChoosesTheQuestionsBelowTheScreenToo() {
        val titles = (1..20).map { "Question $it" }
        // Twenty text questions, so select all has to reach rows that are not laid out.
        BuilderTestSupport.serverForm("""{"welcome_screen":{"title":"Long survey"},"is_valid":true,"theme":"classic_theme",
            "pages":[{"questions":[${titles.joinToString(",") { """{"title":"$it","type":"SHORT_TEXT"}""" }}]}]}""")
        TestApp.start()
        TestApp.idleUntil { BuilderTestSupport.local { query<Form>("welcomeScreen.title == $0", "Long survey").count().find() } > 0 }
        val questions = questionsOf("Long survey", 20)
        row(rows(questions), 0)
        // This is the select-all checkbox at the top, not a row's checkbox.
        questions.findViewById<CheckBox>(R.id.checkBox).isChecked = true
        idle()
        assertTrue(questions.findViewById<CheckBox>(R.id.checkBox).isChecked)
        importInto(questions)

        // All twenty questions come through, in order.
        assertEquals(titles, FormDataHolder.questionList.map { it.title })
    }

    @Test
    fun questionBankSearchFindsQuestionsOfTheUsersForms() {
        val forms = openImport()
        click(forms, R.id.img_toolbar_search)
        val search = next<SearchQuestionForm>(forms)
        // "lun" matches Lunch in the Staff survey form from setUp.
        type(search, R.id.edt_toolbar_search, "lun")
        val suggestions = search.findViewById<RecyclerView>(R.id.recycle_view_auto_complete)
        row(suggestions, 0).performClick() // "search for lun"
        // The first result, the Lunch question, is chosen.
        row(rows(search), 0).findViewById<CheckBox>(R.id.selectedCheckBox).isChecked = true
        importInto(search)

        val lunch = FormDataHolder.questionList.single()
        // The question arrives with its choices in order.
        assertEquals(listOf("Lunch", "Soup", "Salad"), listOf(lunch.title) + lunch.choices.map { it.label })
    }
}
