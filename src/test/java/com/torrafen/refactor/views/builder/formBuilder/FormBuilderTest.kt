package com.torrafen.refactor.views.builder.formBuilder

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.torrafen.R
import com.torrafen.refactor.models.dbmodels.FormDraft
import com.torrafen.refactor.models.dbmodels.realmSchema
import com.torrafen.refactor.views.builder.formBuilder.Builder.addQuestion
import com.torrafen.refactor.views.builder.formBuilder.Builder.click
import com.torrafen.refactor.views.builder.formBuilder.Builder.closeCard
import com.torrafen.refactor.views.builder.formBuilder.Builder.idle
import com.torrafen.refactor.views.builder.formBuilder.Builder.tab
import com.torrafen.refactor.views.builder.formBuilder.Builder.type
import com.torrafen.refactor.views.builder.formBuilder.BuilderTestSupport.call
import com.torrafen.refactor.views.builder.formBuilder.BuilderTestSupport.next
import com.torrafen.refactor.views.builder.formBuilder.BuilderTestSupport.open
import com.torrafen.refactor.views.formControl.FormControl
import com.torrafen.refactor.views.templates.formTemplate.FormTemplates
import com.torrafen.testing.TestApp
import io.realm.kotlin.Realm
import io.realm.kotlin.RealmConfiguration
import io.realm.kotlin.ext.query
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The form builder from the screens that open it, publishing to the stand-in forms server. */
@RunWith(RobolectricTestRunner::class)
class FormBuilderTest {
    @Before
    fun setUp() = BuilderTestSupport.signIn()

    private fun forms(): List<JsonObject> = call("POST", "/v2/getforms", "{}")["result"].asJsonArray.map { it.asJsonObject }

    private fun questions(form: JsonObject) = form["pages"].asJsonArray[0].asJsonObject["questions"].asJsonArray.map { it.asJsonObject }

    private fun title(form: JsonObject) = form["welcome_screen"].asJsonObject["title"].asString

    /** Submit, as a new form asks: first to its settings, then submitted from there. */
    private fun publish(builder: FormBuilderContainer, firstTime: Boolean = true) {
        if (firstTime) tab(builder, R.id.submitBuilder)
        tab(builder, R.id.submitBuilder)
        TestApp.idleUntil { shadowOf(builder).peekNextStartedActivity()?.component?.className == FormControl::class.java.name }
    }

    private fun openedFormId(builder: FormBuilderContainer) =
        shadowOf(builder).nextStartedActivity.getStringExtra("INTENT_SELECTED_FORM_DATA")

    private fun titleField(builder: FormBuilderContainer) = builder.findViewById<EditText>(R.id.edt_form_compose_title)

    @Test
    fun blankFormFromTheDashboardIsPublishedAndItsControlsOpen() {
        val dashboard = BuilderTestSupport.dashboard()
        click(dashboard, R.id.button_form_type_chooser)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.button_general_form_type).performClick()
        val templates = next<FormTemplates>(dashboard)
        click(templates, R.id.button_blank_form)
        val builder = next<FormBuilderContainer>(templates)
        type(builder, R.id.edt_form_compose_title, "Team lunch")
        val name = addQuestion(builder, "SHORT_TEXT")
        type(name, R.id.edt_form_item_question_title, "Your name")
        closeCard(builder, name)
        val dish = addQuestion(builder, "MULTIPLE_CHOICE")
        type(dish, R.id.edt_form_item_question_title, "Dish")
        click(dish, R.id.btn_form_item_add_option)
        click(dish, R.id.btn_form_item_add_option)
        closeCard(builder, dish)
        val days = addQuestion(builder, "MULTIPLE_CHOICE_GRID")
        type(days, R.id.edt_form_item_question_title, "Days")
        closeCard(builder, days)

        publish(builder)
        val form = forms().single()
        assertEquals(form["_id"].asString, openedFormId(builder))
        assertEquals("Team lunch", title(form))
        assertEquals(listOf("SHORT_TEXT", "MULTIPLE_CHOICE", "MULTIPLE_CHOICE_GRID"), questions(form).map { it["type"].asString })
        assertEquals(listOf("Option 1", "Option 2"), questions(form)[1]["choices"].asJsonArray.map { it.asJsonObject["label"].asString })
        assertEquals(50001, shadowOf(builder).resultCode)
    }

    @Test
    fun templateIsOpenedAndSavedAsANewForm() {
        val templates = open(FormTemplates::class.java)
        val list = templates.findViewById<RecyclerView>(R.id.recycler_view_templates)
        TestApp.idleUntil { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        val builder = next<FormBuilderContainer>(templates)
        TestApp.idleUntil { titleField(builder).text.isNotEmpty() }
        assertEquals("Customer feedback", titleField(builder).text.toString())

        publish(builder)
        val form = forms().single()
        assertEquals("Customer feedback", title(form))
        assertEquals(listOf("STAR_RATING_SCALE", "MULTIPLE_CHOICE", "LONG_TEXT"), questions(form).map { it["type"].asString })
    }

    @Test
    fun editedFormIsUpdatedInPlaceAndADuplicateIsANewForm() {
        val id = BuilderTestSupport.serverForm("""{"welcome_screen":{"title":"Book club"},"is_valid":true,"theme":"classic_theme",
            "pages":[{"questions":[{"title":"Name","type":"SHORT_TEXT"},{"title":"Genre","type":"DROPDOWN_CHOICE","choices":[{"label":"Crime"}]}]}]}""")
        // as the form's controls open the builder
        val edit = Intent().putExtra("INTENT_FORM_ID", id).putExtra("INTENT_EDIT_FORM", true)
        val builder = open(FormBuilderContainer::class.java, edit)
        TestApp.idleUntil { titleField(builder).text.isNotEmpty() }
        type(builder, R.id.edt_form_compose_title, "Book club 2025")
        val genre = Builder.openQuestion(builder, 1)
        type(genre, R.id.edt_form_item_question_title, "Favourite genre")
        closeCard(builder, genre)
        publish(builder, firstTime = false)

        val edited = forms().single()
        assertEquals(id, openedFormId(builder))
        assertEquals(listOf("Book club 2025", "Favourite genre", BuilderTestSupport.email),
            listOf(title(edited), questions(edited)[1]["title"].asString, edited["last_edited_by"].asString))

        val copy = open(FormBuilderContainer::class.java, Intent(edit).putExtra("INTENT_DUPLICATE_FORM", true))
        TestApp.idleUntil { titleField(copy).text.isNotEmpty() }
        assertEquals("Book club 2025 (Copy)", titleField(copy).text.toString())
        publish(copy, firstTime = false)
        assertEquals(listOf("Book club 2025", "Book club 2025 (Copy)"), forms().map { title(it) }.sorted())
        assertTrue(openedFormId(copy) != id)
    }

    @Test
    fun unsavedFormIsKeptAsADraftEveryHalfMinuteAndResumed() {
        val builder = open(FormBuilderContainer::class.java, Intent().putExtra("INTENT_BLANK_FORM", true))
        type(builder, R.id.edt_form_compose_title, "Picnic")
        val food = addQuestion(builder, "LONG_TEXT")
        closeCard(builder, food)
        shadowOf(builder.mainLooper).idleFor(Duration.ofSeconds(30))
        TestApp.idleUntil { ShadowToast.getTextOfLatestToast() == builder.getString(R.string.form) + " " + builder.getString(R.string.saved) }
        val draft = local { query<FormDraft>().find().single().let { it.id to it.pages[0].questions.map { q -> q.title } } }
        assertEquals(listOf("Untitled Question 1"), draft.second)

        // as the forms dashboard opens a draft
        val resumed = open(FormBuilderContainer::class.java, Intent().putExtra("INTENT_DRAFT_FORM", true).putExtra("INTENT_FORM_ID", draft.first))
        TestApp.idleUntil { titleField(resumed).text.isNotEmpty() }
        assertEquals("Picnic", titleField(resumed).text.toString())
        publish(resumed, firstTime = false)
        assertEquals(listOf("Picnic"), forms().map { title(it) })
        TestApp.idleUntil { local { query<FormDraft>().count().find() } == 0L }
    }

    @Test
    fun formWithoutTitleOrWithAQuestionWithoutChoicesIsNotPublished() {
        val builder = open(FormBuilderContainer::class.java, Intent().putExtra("INTENT_BLANK_FORM", true))
        val question = addQuestion(builder, "CHECKBOX_CHOICE")
        type(question, R.id.edt_form_item_question_title, "Toppings")
        closeCard(builder, question)
        tab(builder, R.id.submitBuilder)
        assertEquals(builder.getString(R.string.title_required), dialogMessage())

        type(builder, R.id.edt_form_compose_title, "Pizza night")
        tab(builder, R.id.submitBuilder)
        assertEquals(builder.getString(R.string.finish_incomplete_question), dialogMessage())
        // OK takes the user to the question to finish
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.button_positive_picture_style_dialog).performClick()
        idle()
        assertEquals(0, Builder.card(builder).intent.getIntExtra("INTENT_SELECTED_QUESTION_INDEX", -1))
        assertTrue(forms().isEmpty())
    }

    private fun dialogMessage(): String {
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        return dialog.findViewById<TextView>(R.id.text_message_picture_style_dialog).text.toString()
    }

    private fun <T> local(block: Realm.() -> T): T = Realm.open(RealmConfiguration.Builder(realmSchema).build()).let {
        try { it.block() } finally { it.close() }
    }
}
