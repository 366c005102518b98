/*
 * Drives the form builder end to end under Robolectric: each test signs in, opens the builder from
 * the intent another screen would send, edits it through the Builder helpers, then submits and
 * reads the outcome back from the forms server or from the local Realm. publish carries the submit
 * step: it taps the submit tab (twice for a new form), waits until the builder starts FormControl,
 * and fetches the form whose id that intent carries. The small readers title and questions assume
 * the server's form JSON has a welcome screen title and a first page of questions.
 */
package com.torrafen.refactor.views.builder.formBuilder

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.torrafen.R
import com.torrafen.refactor.models.dbmodels.FormDraft
import com.torrafen.refactor.utils.AppConstants
import com.torrafen.refactor.views.builder.formBuilder.Builder.addQuestion
import com.torrafen.refactor.views.builder.formBuilder.Builder.click
import com.torrafen.refactor.views.builder.formBuilder.Builder.closeCard
import com.torrafen.refactor.views.builder.formBuilder.Builder.idle
import com.torrafen.refactor.views.builder.formBuilder.Builder.tab
import com.torrafen.refactor.views.builder.formBuilder.Builder.type
import com.torrafen.refactor.views.builder.formBuilder.BuilderTestSupport.call
import com.torrafen.refactor.views.builder.formBuilder.BuilderTestSupport.formOnServer
import com.torrafen.refactor.views.builder.formBuilder.BuilderTestSupport.local
import com.torrafen.refactor.views.builder.formBuilder.BuilderTestSupport.next
import com.torrafen.refactor.views.builder.formBuilder.BuilderTestSupport.open
import com.torrafen.refactor.views.dashboard.Account
import com.torrafen.refactor.views.dashboard.DashboardActivity
import com.torrafen.refactor.views.dashboard.DashboardTestSupport
import com.torrafen.refactor.views.formControl.FormControl
import com.torrafen.refactor.views.templates.formTemplate.FormTemplates
import com.torrafen.testing.TestApp
import io.realm.kotlin.ext.query
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import com.torrafen.testing.AppTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The form builder from the screens that open it, publishing to the stand-in forms server. */
@RunWith(AppTestRunner::class)
class FormBuilderTest {
    /**
     * Set by setUp before each test.
     */
    private lateinit var dashboard: DashboardActivity

    @Before
    fun setUp() {
        dashboard = BuilderTestSupport.signIn()
    }

    /**
     * Counts the user's forms from the getforms result array; used to prove that nothing was
     * published.
     */
    private fun formCount() = call("POST", "/v2/getforms", "{}")["result"].asJsonArray.size()

    /**
     * Reads only the first page's questions; a form without pages throws here.
     */
    private fun questions(form: JsonObject) = form["pages"].asJsonArray[0].asJsonObject["questions"].asJsonArray.map { it.asJsonObject }

    private fun title(form: JsonObject) = form["welcome_screen"].asJsonObject["title"].asString

    /** Submit, as a new form asks: first to its settings, then submitted from there; the form that its controls open. */
    private fun publish(builder: FormBuilderContainer, firstTime: Boolean = true): JsonObject {
        if (firstTime) tab(builder, R.id.submitBuilder)
        tab(builder, R.id.submitBuilder)
        // Only the start of FormControl marks the publish as done; peeking leaves the intent for
        // the next line to take.
        TestApp.idleUntil { shadowOf(builder).peekNextStartedActivity()?.component?.className == FormControl::class.java.name }
        // The extra holds the form's id, and the form itself is fetched fresh from the server.
        return formOnServer(shadowOf(builder).nextStartedActivity.getStringExtra("INTENT_SELECTED_FORM_DATA")!!)
    }

    private fun titleField(builder: FormBuilderContainer) = builder.findViewById<EditText>(R.id.edt_form_compose_title)

    /**
     * A title with text is the sign that a loaded form, template or draft has reached the screen;
     * a form whose title is empty never satisfies it.
     */
    private fun loaded(builder: FormBuilderContainer) = builder.also { TestApp.idleUntil { titleField(it).text.isNotEmpty() } }

    @Test
    fun blankFormFromTheDashboardIsPublishedAndItsControlsOpen() {
        dashboard.findViewById<View>(R.id.button_form_type_chooser).performClick() // not idled: the dashboard's loading box may come in front
        // The form type dialog's general-form button starts the templates screen that next then
        // builds.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.button_general_form_type).performClick()
        val templates = next<FormTemplates>(dashboard)
        click(templates, R.id.button_blank_form)
        val builder = next<FormBuilderContainer>(templates)
        type(builder, R.id.edt_form_compose_title, "Team lunch")
        // Each editor is closed before the next is added, since card reads the editor last started
        // and closeCard takes it off the record.
        val name = addQuestion(builder, "SHORT_TEXT")
        type(name, R.id.edt_form_item_question_title, "Your name")
        closeCard(builder, name)
        val dish = addQuestion(builder, "MULTIPLE_CHOICE")
        type(dish, R.id.edt_form_item_question_title, "Dish")
        // The assertion below expects exactly the labels Option 1 and Option 2 after two clicks,
        // so a new choice question is taken to start without options.
        click(dish, R.id.btn_form_item_add_option)
        click(dish, R.id.btn_form_item_add_option)
        closeCard(builder, dish)
        val days = addQuestion(builder, "MULTIPLE_CHOICE_GRID")
        type(days, R.id.edt_form_item_question_title, "Days")
        closeCard(builder, days)

        val form = publish(builder)
        assertEquals("Team lunch", title(form))
        assertEquals(listOf("SHORT_TEXT", "MULTIPLE_CHOICE", "MULTIPLE_CHOICE_GRID"), questions(form).map { it["type"].asString })
        assertEquals(listOf("Option 1", "Option 2"), questions(form)[1]["choices"].asJsonArray.map { it.asJsonObject["label"].asString })
        // After publishing, the builder's result code is REFRESH_SCREEN_CODE, which its opening
        // screen receives.
        assertEquals(AppConstants.REFRESH_SCREEN_CODE, shadowOf(builder).resultCode)
    }

    @Test
    fun templateIsOpenedAndSavedAsANewForm() {
        val templates = open(FormTemplates::class.java)
        // The first row of the templates list, which the next assertion expects to be the customer
        // feedback template.
        Builder.row(templates.findViewById(R.id.recycler_view_templates), 0).performClick()
        idle()
        val builder = loaded(next(templates))
        assertEquals("Customer feedback", titleField(builder).text.toString())

        val form = publish(builder)
        assertEquals("Customer feedback", title(form))
        assertEquals(listOf("STAR_RATING_SCALE", "MULTIPLE_CHOICE", "LONG_TEXT"), questions(form).map { it["type"].asString })
    }

    @Test
    fun editedFormIsUpdatedInPlaceAndADuplicateIsANewForm() {
        // The form is put on the server directly, so the builder has to load it by its id.
        val id = BuilderTestSupport.serverForm("""{"welcome_screen":{"title":"Book club"},"is_valid":true,"theme":"classic_theme",
            "pages":[{"questions":[{"title":"Name","type":"SHORT_TEXT"},{"title":"Genre","type":"DROPDOWN_CHOICE","choices":[{"label":"Crime"}]}]}]}""")
        // as the form's controls open the builder
        val edit = Intent().putExtra("INTENT_FORM_ID", id).putExtra("INTENT_EDIT_FORM", true)
        val builder = loaded(open(FormBuilderContainer::class.java, edit))
        type(builder, R.id.edt_form_compose_title, "Book club 2025")
        // Index 1 is the dropdown question titled Genre.
        val genre = Builder.openQuestion(builder, 1)
        type(genre, R.id.edt_form_item_question_title, "Favourite genre")
        closeCard(builder, genre)

        // An existing form is submitted with one tap of the submit tab.
        val edited = publish(builder, firstTime = false)
        // One assertion over a list, so a mismatch shows all four values; the unchanged id shows
        // that the edit replaced the form instead of adding one.
        assertEquals(listOf(id, "Book club 2025", "Favourite genre", BuilderTestSupport.email),
            listOf(edited["_id"].asString, title(edited), questions(edited)[1]["title"].asString, edited["last_edited_by"].asString))

        // Intent(edit) copies the edit extras, and the duplicate flag is added on top.
        val copy = loaded(open(FormBuilderContainer::class.java, Intent(edit).putExtra("INTENT_DUPLICATE_FORM", true)))
        assertEquals("Book club 2025 (Copy)", titleField(copy).text.toString())
        val duplicate = publish(copy, firstTime = false)
        assertNotEquals(id, duplicate["_id"].asString)
        // The duplicate carries the copy title while the original keeps its edited title.
        assertEquals(listOf("Book club 2025 (Copy)", "Book club 2025"), listOf(title(duplicate), title(formOnServer(id))))
    }

    @Test
    fun unsavedFormIsKeptAsADraftEveryHalfMinuteAndResumed() {
        val builder = BuilderTestSupport.blankForm()
        type(builder, R.id.edt_form_compose_title, "Picnic")
        closeCard(builder, addQuestion(builder, "LONG_TEXT"))
        // Moves the main looper's clock 30 seconds forward and runs what falls due, including the
        // builder's timed draft save.
        shadowOf(builder.mainLooper).idleFor(Duration.ofSeconds(30))
        TestApp.idleUntil { ShadowToast.getTextOfLatestToast() == builder.getString(R.string.form) + " " + builder.getString(R.string.saved) }
        // single() fails unless exactly one draft exists; the id and titles are read inside local,
        // so no Realm object is used after the close.
        val draft = local { query<FormDraft>().find().single().let { it.id to it.pages[0].questions.map { q -> q.title } } }
        // The question keeps its default title, since none was typed.
        assertEquals(listOf("Untitled Question 1"), draft.second)

        // as the forms dashboard opens a draft
        val resumed = loaded(open(FormBuilderContainer::class.java, Intent().putExtra("INTENT_DRAFT_FORM", true).putExtra("INTENT_FORM_ID", draft.first)))
        // The title comes back from the draft, not from the server.
        assertEquals("Picnic", titleField(resumed).text.toString())
        assertEquals("Picnic", title(publish(resumed, firstTime = false)))
        // Waits for the draft to be deleted after publishing, since the delete can land later than
        // the publish.
        TestApp.idleUntil { local { query<FormDraft>().count().find() } == 0L }
    }

    @Test
    fun draftOfASharedFormIsKeptWhenTheOwnerTookTheEditRightsAwayBeforeTheSave() {
        // A second account owns the form and shares it with the signed-in user.
        val owner = DashboardTestSupport.account("owner")
        val id = DashboardTestSupport.form(owner, "Book club", sharedWith = Account(BuilderTestSupport.email, "", ""))
        val builder = loaded(open(FormBuilderContainer::class.java, Intent().putExtra("INTENT_FORM_ID", id).putExtra("INTENT_EDIT_FORM", true)))
        type(builder, R.id.edt_form_compose_title, "Book club 2025")
        shadowOf(builder.mainLooper).idleFor(Duration.ofSeconds(30))
        // Waits for the timed save to write a draft under the shared form's id.
        TestApp.idleUntil { local { query<FormDraft>("id == $0", id).count().find() } == 1L }

        val form = "${AppConstants.SURVEY_HEART_URL}/v2/form"
        // Read with the owner's token; single() means the signed-in user is the form's only
        // collaborator, whose id the role change needs.
        val me = DashboardTestSupport.call("POST", "$form/$id", owner.formToken, "{}")["collaborators"].asJsonArray.single().asJsonObject["_id"].asString
        // Sets that collaborator's role to 0 with the owner's token, after the draft was saved.
        DashboardTestSupport.call("POST", "$form/collaborator/changerole", owner.formToken, """{"form_id":"$id","collaborator_id":"$me","role":0}""")
        // The submit comes only after the role changed.
        tab(builder, R.id.submitBuilder)
        val message = builder.getString(R.string.rights_removed_form)
        TestApp.idleUntil { ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text?.toString() == message }
        // The unsaved title survives in the local draft.
        assertEquals("Book club 2025", local { query<FormDraft>("id == $0", id).find().single().welcomeScreen?.title })
        // The server's form keeps its old title, so nothing was written.
        assertEquals("Book club", title(DashboardTestSupport.call("POST", "$form/$id", owner.formToken, "{}")))
    }

    @Test
    fun formWithoutTitleOrWithAQuestionWithoutChoicesIsNotPublished() {
        // The count before the test, compared at the end.
        val before = formCount()
        val builder = BuilderTestSupport.blankForm()
        // The checkbox question gets a title but no choices.
        val question = addQuestion(builder, "CHECKBOX_CHOICE")
        type(question, R.id.edt_form_item_question_title, "Toppings")
        closeCard(builder, question)
        // With no title yet, the title check answers first.
        tab(builder, R.id.submitBuilder)
        assertEquals(builder.getString(R.string.title_required), dialogMessage())

        type(builder, R.id.edt_form_compose_title, "Pizza night")
        tab(builder, R.id.submitBuilder)
        // With a title, the question without choices is reported next.
        assertEquals(builder.getString(R.string.finish_incomplete_question), dialogMessage())
        // OK takes the user to the question to finish
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.button_positive_picture_style_dialog).performClick()
        idle()
        // The editor opened for question 0; the default -1 would mean no index was passed.
        assertEquals(0, Builder.card(builder).intent.getIntExtra("INTENT_SELECTED_QUESTION_INDEX", -1))
        // Neither failed submit published a form.
        assertEquals(before, formCount())
    }

    private fun dialogMessage(): String {
        // getLatestDialog gives null when no dialog was shown, and the next line then throws.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        return dialog.findViewById<TextView>(R.id.text_message_picture_style_dialog).text.toString()
    }
}
