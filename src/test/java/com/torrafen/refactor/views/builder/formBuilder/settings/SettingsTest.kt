/*
 * Tests the builder's settings tab on two paths. For a new form, boxes are ticked on the pages of
 * the settings ViewPager2, and those settings reach the server only with the submit, read back
 * with formOnServer under the id handed to FormControl. For an existing server form, adding a
 * collaborator, changing the role and removing it each go to the server at once, so the test polls
 * the server's collaborators after every step and also waits for the app's toast and list.
 * settingsPage and check idle the main looper so the listeners run before the next step.
 */
package com.torrafen.refactor.views.builder.formBuilder.settings

import android.content.Intent
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.torrafen.R
import com.torrafen.refactor.views.builder.formBuilder.Builder.addQuestion
import com.torrafen.refactor.views.builder.formBuilder.Builder.click
import com.torrafen.refactor.views.builder.formBuilder.Builder.closeCard
import com.torrafen.refactor.views.builder.formBuilder.Builder.idle
import com.torrafen.refactor.views.builder.formBuilder.Builder.tab
import com.torrafen.refactor.views.builder.formBuilder.Builder.type
import com.torrafen.refactor.views.builder.formBuilder.BuilderTestSupport
import com.torrafen.refactor.views.builder.formBuilder.FormBuilderContainer
import com.torrafen.refactor.views.formControl.FormControl
import com.torrafen.testing.TestApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import com.torrafen.testing.AppTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The settings tab of the builder: view and control settings go out with the form, collaborators at once. */
@RunWith(AppTestRunner::class)
class SettingsTest {
    @Before
    fun setUp() {
        BuilderTestSupport.signIn()
    }

    private fun settingsPage(builder: FormBuilderContainer, page: Int) {
        // Page 1 holds the response-limit and user-info boxes and page 2 the collaborators, as the
        // tests use them.
        builder.findViewById<ViewPager2>(R.id.view_pager).currentItem = page
        idle()
    }

    private fun check(builder: FormBuilderContainer, id: Int) {
        builder.findViewById<CheckBox>(id).isChecked = true
        idle()
    }

    @Test
    fun viewAndControlSettingsAreSavedWithANewForm() {
        val builder = BuilderTestSupport.blankForm()
        type(builder, R.id.edt_form_compose_title, "Quiz night")
        val card = addQuestion(builder, "EMAIL")
        type(card, R.id.edt_form_item_question_title, "Email")
        closeCard(builder, card)
        tab(builder, R.id.submitBuilder) // a new form shows its settings before it is submitted
        check(builder, R.id.checkbox_question_count)
        check(builder, R.id.password_protect_checkbox_form)
        // The passcode shown after ticking password protection is read here and must match the one
        // saved on the server.
        val passcode = builder.findViewById<android.widget.TextView>(R.id.passcode_Text).text.toString()
        settingsPage(builder, 1)
        check(builder, R.id.checkbox_torrafen_limit_response)
        check(builder, R.id.checkbox_torrafen_user_info_1)
        tab(builder, R.id.submitBuilder)
        // Submitting ends by starting FormControl; peek leaves that start queued so
        // nextStartedActivity can still read its extras.
        TestApp.idleUntil { shadowOf(builder).peekNextStartedActivity()?.component?.className == FormControl::class.java.name }

        // INTENT_SELECTED_FORM_DATA carries the saved form's id, used to fetch it from the server.
        val form = BuilderTestSupport.formOnServer(shadowOf(builder).nextStartedActivity.getStringExtra("INTENT_SELECTED_FORM_DATA")!!)
        val setting = form["setting"].asJsonObject
        assertEquals(6, passcode.length)
        // After ticking the limit-response box on page 1, the server form has
        // allow_multiple_submit set to true.
        assertEquals(listOf(true, passcode, true), listOf(setting["show_question_count"].asBoolean, setting["passcode"].asString, setting["allow_multiple_submit"].asBoolean))
        // Ticking the first user-info box stores the app's name string as user_info_1.
        assertEquals(builder.getString(R.string.name), form["user_info_form"].asJsonObject["user_info_1"].asString)
    }

    @Test
    fun collaboratorIsAddedGivenAnotherRoleAndRemovedOnTheServer() {
        val id = BuilderTestSupport.serverForm("""{"welcome_screen":{"title":"Shared plans"},"is_valid":true,"collaborators":[],"theme":"classic_theme",
            "pages":[{"questions":[{"title":"Idea","type":"LONG_TEXT"}]}]}""")
        val builder = BuilderTestSupport.open(FormBuilderContainer::class.java, Intent().putExtra("INTENT_FORM_ID", id).putExtra("INTENT_EDIT_FORM", true))
        // A filled title shows the server form has loaded into the builder.
        TestApp.idleUntil { builder.findViewById<EditText>(R.id.edt_form_compose_title).text.isNotEmpty() }
        tab(builder, R.id.settingsFragment)
        settingsPage(builder, 2)
        click(builder, R.id.add_collab)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.emailText).setText("ann@example.org")
        dialog.findViewById<Spinner>(R.id.role_spinner).setSelection(1) // editor
        dialog.findViewById<android.view.View>(R.id.add_filter).performClick()
        // A lambda so every call fetches the server form again, which the polling below needs to
        // see changes.
        val collaborators = { BuilderTestSupport.formOnServer(id)["collaborators"].asJsonArray.map { it.asJsonObject } }
        TestApp.idleUntil { collaborators().isNotEmpty() }
        // Spinner position 1 is saved as role 1.
        assertEquals(listOf("ann@example.org" to 1), collaborators().map { it["user_id"].asString to it["role"].asInt })

        val list = builder.findViewById<RecyclerView>(R.id.recyclerViewCollaborate)
        TestApp.idleUntil { list.findViewHolderForAdapterPosition(0) != null }
        // Spinner position 0 is saved as role 2, as the assert below checks.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<Spinner>(R.id.role_spinner).setSelection(0) // administrator
        // the app's answer to the role change (behind its loading dialog) before the next step, not just the server's
        TestApp.idleUntil { ShadowToast.getTextOfLatestToast() == builder.getString(R.string.role_changed_success, "ann@example.org") }
        assertEquals(2, collaborators().single()["role"].asInt)
        // The row's imageView removes the collaborator; the server list and then the app's list
        // must both empty.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.imageView).performClick()
        TestApp.idleUntil { collaborators().isEmpty() }
        TestApp.idleUntil { list.adapter!!.itemCount == 0 }
        assertTrue(dialog.isShowing.not())
    }
}
