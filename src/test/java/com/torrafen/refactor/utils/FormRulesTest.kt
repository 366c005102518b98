/*
 * Checks the rules of FormUtils, plus one CommonUtils input filter, on forms and drafts built in
 * memory; the Robolectric application serves only string resources. validateFormData returns a
 * triple, read here as: whether the form is valid, a pair of title and question error messages,
 * and the indices of faulty questions. The other tests cover the dashboard's three sort orders
 * over mixed forms and drafts, and which drafts are listed on their own. They also cover how
 * answers become text, the file upload limit and the slider bound filter.
 */
package com.torrafen.refactor.utils

import com.torrafen.R
import com.torrafen.refactor.models.dbmodels.ChoicesItem
import com.torrafen.refactor.models.dbmodels.Form
import com.torrafen.refactor.models.dbmodels.FormDraft
import com.torrafen.refactor.models.dbmodels.GridChoice
import com.torrafen.refactor.models.dbmodels.PagesItem
import com.torrafen.refactor.models.dbmodels.Questions
import com.torrafen.refactor.models.dbmodels.Response
import com.torrafen.refactor.models.dbmodels.ResponseQuestionItem
import com.torrafen.refactor.models.dbmodels.Setting
import com.torrafen.refactor.models.dbmodels.WelcomeScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.torrafen.testing.AppTestRunner
import org.robolectric.RuntimeEnvironment

/** The rules FormUtils holds for forms: validation, the dashboard's order, drafts, answers as text. */
@RunWith(AppTestRunner::class)
class FormRulesTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Each option label also forms the choice id, c_ followed by the label, which the response
     * test uses to answer by id.
     */
    private fun question(id: String, type: String, title: String = "Question", vararg options: String) = Questions().apply {
        this.id = id
        this.type = type
        this.title = title
        options.forEach { label -> choices.add(ChoicesItem().apply { this.id = "c_$label"; this.label = label }) }
    }

    /**
     * All questions go on one page, so the indices in a validation result are positions on that
     * page.
     */
    private fun form(title: String?, vararg questions: Questions) = Form().apply {
        welcomeScreen = WelcomeScreen().apply { this.title = title }
        pages.add(PagesItem().apply { this.questions.addAll(questions) })
    }

    @Test
    fun validationNamesTheFaultOfAForm() {
        val name = question("q1", AppConstants.SHORT_TEXT_QUESTION_TYPE)
        // A titled form whose choice question has two non-blank options passes.
        assertTrue(FormUtils.validateFormData(context, form("Survey", name, question("q2", "MULTIPLE_CHOICE", "Pick", "A", "B"))).first)

        // A title made only of a space counts as missing, and the message goes in the title slot
        // of the pair.
        val untitled = FormUtils.validateFormData(context, form(" ", name))
        assertFalse(untitled.first)
        assertEquals(context.getString(R.string.title_required), untitled.second.first)

        val blankOption = FormUtils.validateFormData(context, form("Survey", name, question("q2", "MULTIPLE_CHOICE", "Pick", "A", "")))
        assertEquals(context.getString(R.string.incomplete_question), blankOption.second.second)
        // Index 1 is the choice question with the blank option, the second on the page; the text
        // question at 0 is not reported.
        assertEquals(listOf(1), blankOption.third)

        // A redirect URL that is not a link fails, with invalid_url in the question-error slot.
        val badLink = form("Survey", name).apply { setting = Setting().apply { redirectUrl = "not a link" } }
        assertEquals(context.getString(R.string.invalid_url), FormUtils.validateFormData(context, badLink).second.second)
    }

    @Test
    fun dashboardListEndsWithTheLatestOrTheFirstTitle() {
        val old = Form().apply { id = "f1"; dateCreated = "100"; dateEdited = "300"; welcomeScreen = WelcomeScreen().apply { title = "beta" } }
        val recent = Form().apply { id = "f2"; dateCreated = "200"; dateEdited = "500"; welcomeScreen = WelcomeScreen().apply { title = "Alpha" } }
        // A draft never edited counts from its creation.
        val draft = FormDraft().apply { id = "d1"; dateCreated = "400"; welcomeScreen = WelcomeScreen().apply { title = "gamma" } }
        // The input order matches none of the three expected orders, so each assertion shows a
        // real sort.
        val list = arrayListOf<Any>(recent, draft, old)

        // Dates sort ascending. MODIFIED_DATE compares 300, 400 (the draft's creation) and 500.
        // CREATED_DATE compares 100, 200 and 400. TITLE sorts descending (gamma, beta, Alpha), so
        // the alphabetically first title ends the list.
        assertEquals(listOf(old, draft, recent), FormUtils.sortCombinedList(list, AppConstants.SORT_METHOD_DASHBOARD.MODIFIED_DATE))
        assertEquals(listOf(old, recent, draft), FormUtils.sortCombinedList(list, AppConstants.SORT_METHOD_DASHBOARD.CREATED_DATE))
        assertEquals(listOf(draft, old, recent), FormUtils.sortCombinedList(list, AppConstants.SORT_METHOD_DASHBOARD.TITLE))
    }

    @Test
    fun onlyDraftsOfUnsavedFormsStandAlone() {
        val saved = Form().apply { id = "f1" }
        val ofSaved = FormDraft().apply { id = "f1" }
        val newOne = FormDraft().apply { id = "drafts17" }
        // A draft with a saved form's id belongs to that form and is dropped; drafts17 matches no
        // form and is kept.
        assertEquals(listOf(newOne), FormUtils.getDraftsWithoutForms(listOf(ofSaved, newOne), listOf(saved)))
    }

    @Test
    fun responseTextShowsLabelsNotIds() {
        val checkbox = question("q1", AppConstants.CHECKBOX_CHOICE_QUESTION_TYPE, "Pick", "A", "B", "C")
        val grid = question("q2", AppConstants.MULTIPLE_CHOICE_GRID_QUESTION_TYPE).apply {
            rows.add(ChoicesItem().apply { id = "r1"; label = "Row" })
            columns.add(ChoicesItem().apply { id = "k1"; label = "Col" })
        }
        val response = Response().apply {
            responses.add(ResponseQuestionItem().apply { questionId = "q1"; choices.addAll(listOf("c_A", "c_C")) })
            responses.add(ResponseQuestionItem().apply { questionId = "q2"; gridChoices.add(GridChoice().apply { row = "r1"; column = "k1" }) })
        }
        // Choice answers are ids. c_A and c_C must map back to the labels A and C, joined by a
        // comma and a space, with B left out.
        assertEquals("A, C", FormUtils.getResponseText(checkbox, response, context))
        // A grid answer pairs a row id with a column id and reads as the row label, a colon, then
        // the column label.
        assertEquals("Row: Col", FormUtils.getResponseText(grid, response, context))
        // q3 has no entry in the response, which yields the no_answer string.
        assertEquals(context.getString(R.string.no_answer), FormUtils.getResponseText(question("q3", "SHORT_TEXT"), response, context))
    }

    @Test
    fun freePlansTakeAtMostFourFileUploads() {
        val uploads = (1..3).map { question("u$it", AppConstants.FILE_UPLOAD_QUESTION_TYPE) }
        // Three uploads leave room for one more. A list of four, the last typed as the literal
        // file_upload, is refused.
        assertTrue(FormUtils.canAddFUP(uploads))
        assertFalse(FormUtils.canAddFUP(uploads + question("u4", "file_upload")))
    }

    @Test
    fun sliderBoundsTakeOnlyAMinusSignAndDigits() {
        val filter = CommonUtils.getNegativeNumbersInputFilter()
        val empty = android.text.SpannableString("")
        // Under the InputFilter contract, null keeps the typed text and an empty string rejects
        // it. -12 is taken, while 1-2, with a minus that is not first, is refused.
        assertEquals(null, filter.filter("-12", 0, 3, empty, 0, 0))
        assertEquals("", filter.filter("1-2", 0, 3, empty, 0, 0))
    }
}
