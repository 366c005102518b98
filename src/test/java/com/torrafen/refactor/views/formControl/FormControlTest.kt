/*
 * Exercises the FormControl activity one form at a time. Each test creates forms on the server
 * through DashboardTestSupport and starts the dashboard once, so the forms reach the local Realm
 * store. It then launches FormControl with the form id and waits for the title to load. Actions
 * are clicks followed by idling the main looper, and confirmations go through the latest dialog's
 * positive button. Outcomes are read back from the screen, the local store, the server's copy of
 * the form, or the intent of the next started activity.
 */
package com.torrafen.refactor.views.formControl

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.torrafen.R
import com.torrafen.refactor.models.dbmodels.Form
import com.torrafen.refactor.utils.AppConstants
import com.torrafen.refactor.views.builder.formBuilder.FormBuilderContainer
import com.torrafen.refactor.views.collaborator.FormCollaboratorContainer
import com.torrafen.refactor.views.dashboard.Account
import com.torrafen.refactor.views.dashboard.DashboardActivity
import com.torrafen.refactor.views.dashboard.DashboardTestSupport
import com.torrafen.refactor.views.dashboard.DashboardTestSupport.account
import com.torrafen.refactor.views.dashboard.DashboardTestSupport.call
import com.torrafen.refactor.views.dashboard.DashboardTestSupport.form
import com.torrafen.refactor.views.dashboard.DashboardTestSupport.local
import com.torrafen.refactor.views.dashboard.DashboardTestSupport.start
import com.torrafen.refactor.views.responses.ResponseActivity
import com.torrafen.refactor.views.responses.collect_responses.CollectResponses
import com.torrafen.testing.TestApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import com.torrafen.testing.AppTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The form control screen, opened as the dashboards open it, against the stand-in forms server. */
@RunWith(AppTestRunner::class)
class FormControlTest {
    private lateinit var me: Account
    private lateinit var control: FormControl
    /**
     * Started at most once per test, so later open calls in the same test reuse this dashboard.
     */
    private var dashboard: DashboardActivity? = null

    @Before
    fun signIn() {
        me = account("owner", signIn = true)
    }

    /** The app from its launcher (which brings the forms into the local store), then the form's controls. */
    private fun open(formId: String): FormControl {
        if (dashboard == null) dashboard = start().get()
        // The form id travels under INTENT_SELECTED_FORM_DATA; setup takes the activity through to
        // resumed.
        control = Robolectric.buildActivity(FormControl::class.java,
            Intent().putExtra("INTENT_SELECTED_FORM_DATA", formId)).setup().get()
        // An empty title means the form has not been loaded yet.
        TestApp.idleUntil { text(R.id.txt_form_control_title).isNotEmpty() }
        return control
    }

    private fun text(id: Int) = control.findViewById<TextView>(id).text.toString()

    private fun click(id: Int) {
        control.findViewById<View>(id).performClick()
        // Idling runs any posted work, so the click's effects are visible to the next assertion.
        shadowOf(control.mainLooper).idle()
    }

    private fun confirm() {
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.button_positive_picture_style_dialog).performClick()
        shadowOf(control.mainLooper).idle()
    }

    /**
     * Fetches the form as the server holds it, using the owner's token by default. The
     * collaborator test passes the real owner's token to read a form the current user has left.
     */
    private fun serverForm(id: String, token: String = me.formToken) =
        call("POST", "${AppConstants.SURVEY_HEART_URL}/v2/form/$id", token, "{}")

    private fun startedActivity() = shadowOf(control).nextStartedActivity

    @Test
    fun switchStopsAcceptingResponses() {
        val id = form(me, "Open survey")
        open(id)
        assertEquals(control.getString(R.string.active), text(R.id.txt_form_status))
        click(R.id.switch_form_control_status)
        // The switch must first update the local store; the status text and the server copy are
        // then checked.
        TestApp.idleUntil { local { query(Form::class, "id == $0", id).first().find()?.setting?.isActive } == false }
        TestApp.idleUntil { text(R.id.txt_form_status) == control.getString(R.string.inactive) }
        assertFalse(control.findViewById<SwitchCompat>(R.id.switch_form_control_status).isChecked)
        assertFalse(serverForm(id)["setting"].asJsonObject["is_active"].asBoolean)
    }

    @Test
    fun favouriteMarksTheFormOnTheServer() {
        val id = form(me, "Liked survey")
        open(id)
        assertEquals(control.getString(R.string.add_favourite), text(R.id.favourite_text))
        click(R.id.btn_form_favourite)
        TestApp.idleUntil { text(R.id.favourite_text) == control.getString(R.string.remove_favourite) }
        assertEquals(View.VISIBLE, control.findViewById<View>(R.id.img_fav_circle).visibility)
        // Favouriting is checked only by a date_favoured field appearing in the server's form.
        assertTrue(serverForm(id).toString().contains("date_favoured"))
    }

    @Test
    fun deleteHandsTheFormToTheDashboardForUndo() {
        val id = form(me, "Old survey")
        open(id)
        assertEquals(View.GONE, control.findViewById<View>(R.id.btn_leave_collaboration).visibility)
        click(R.id.btn_form_delete)
        confirm()
        TestApp.idleUntil { control.isFinishing }
        // FormControl finishes and leaves the deleted form in DashboardActivity's static state for
        // undo, while the local copy is already removed.
        assertTrue(DashboardActivity.isFormDeleted)
        assertEquals(id, DashboardActivity.deletedForms.last().id)
        assertEquals(0L, local { query(Form::class, "id == $0", id).count().find() })
    }

    @Test
    fun collaboratorLeavesASharedForm() {
        val owner = account("colleague")
        // Sharing with me makes me a collaborator rather than the owner, so delete is hidden and
        // leave collaboration is used instead.
        val id = form(owner, "Team survey", sharedWith = me)
        open(id)
        assertEquals(View.GONE, control.findViewById<View>(R.id.btn_form_delete).visibility)
        // An editor edits and opens or closes the form, but only administrators manage its collaborators.
        assertEquals(View.VISIBLE, control.findViewById<View>(R.id.btn_form_edit).visibility)
        assertEquals(View.GONE, control.findViewById<View>(R.id.btn_form_collaborate).visibility)
        click(R.id.btn_leave_collaboration)
        confirm()
        TestApp.idleUntil { control.isFinishing }
        // After leaving, the owner's copy of the form no longer contains my e-mail.
        assertFalse(serverForm(id, owner.formToken).toString().contains(me.email))
        assertEquals(0L, local { query(Form::class, "id == $0", id).count().find() })
    }

    @Test
    fun editAndDuplicateOpenTheBuilder() {
        val id = form(me, "Draft survey")
        open(id)
        click(R.id.btn_form_edit)
        val edit = startedActivity()
        assertEquals(FormBuilderContainer::class.java.name, edit.component?.className)
        assertEquals(id, edit.getStringExtra("INTENT_FORM_ID"))
        assertTrue(edit.getBooleanExtra("INTENT_EDIT_FORM", false))
        // With a default of true, this passes only if the extra is present and false.
        assertFalse(edit.getBooleanExtra("INTENT_DUPLICATE_FORM", true))
        click(R.id.btn_form_duplicate)
        assertTrue(startedActivity().getBooleanExtra("INTENT_DUPLICATE_FORM", false))
    }

    @Test
    fun responsesOpenOnceTheFormHasSome() {
        val empty = form(me, "Quiet survey")
        val answered = form(me, "Busy survey")
        // The response is posted with an empty token, and only the second form gets one.
        call("POST", "${AppConstants.SURVEY_HEART_URL}/v1/responses", "",
            """{"form_id":"$answered","responses":[{"question_id":"q1","answer":"Ann"}]}""")
        open(empty)
        click(R.id.btn_form_responses)
        // With no responses, the button only shows a toast and starts nothing.
        assertEquals(control.getString(R.string.no_response), ShadowToast.getTextOfLatestToast())
        open(answered)
        // The count shown on screen is read before the button opens the responses.
        assertEquals("1", text(R.id.txt_form_response_count))
        click(R.id.btn_form_responses)
        val responses = startedActivity()
        assertEquals(ResponseActivity::class.java.name, responses.component?.className)
        assertEquals(answered, responses.getStringExtra("INTENT_FORM_ID"))
    }

    @Test
    fun collectResponsesOpensTheCollectorInTheApp() {
        val id = form(me, "Street survey")
        open(id)
        click(R.id.btn_form_collect_responses)
        val collect = startedActivity()
        assertEquals(CollectResponses::class.java.name, collect.component?.className)
        assertEquals(id, collect.getStringExtra("INTENT_FORM_ID"))
        assertFalse(collect.getBooleanExtra(AppConstants.IS_QUIZ, true))
    }

    @Test
    fun shareDialogCopiesTheLinkAndSharesItsQrCodeAndEmbedCode() {
        val id = form(me, "Shared survey")
        open(id)
        click(R.id.btn_form_share)
        val share = ShadowDialog.getLatestDialog()
        // The public link is the server base URL plus /form/ and the id; copy, share-as-text and
        // embed all use it.
        val link = "${AppConstants.SURVEY_HEART_URL}/form/$id"
        assertEquals(link, share.findViewById<TextView>(R.id.pageLink).text.toString())
        share.findViewById<View>(R.id.btn_form_success_copy).performClick()
        val clipboard = control.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(link, clipboard.primaryClip!!.getItemAt(0).text.toString())
        share.findViewById<View>(R.id.share_qr).performClick()
        val qr = startedActivity()
        assertEquals("image/png", qr.type)
        // The QR code goes out as a PNG stream whose URI is under the app's com.torrafen.provider
        // authority.
        assertTrue(qr.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM).toString().startsWith("content://com.torrafen.provider/"))
        share.findViewById<View>(R.id.btn_form_share_without_passcode).performClick()
        assertEquals(link, startedActivity().getStringExtra(Intent.EXTRA_TEXT))
        share.findViewById<View>(R.id.btn_form_success_whatsapp).performClick()
        // This share button targets one specific messaging app by its package.
        assertEquals("com.whatsapp", startedActivity().`package`)
        share.findViewById<View>(R.id.show_embed_html).performClick()
        shadowOf(control.mainLooper).idle()
        // The embed dialog wraps the same link in an iframe.
        assertEquals("<iframe src=\"$link\"></iframe>",
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.embed_page_link).text.toString())
        share.findViewById<View>(R.id.show_collaborate).performClick()
        val collaborate = startedActivity()
        assertEquals(FormCollaboratorContainer::class.java.name, collaborate.component?.className)
        assertEquals(id, collaborate.getStringExtra("INTENT_FORM_ID"))
    }

    @Test
    fun aPasscodeGoesOutWithTheLink() {
        // This form is created with a raw request so that its settings can carry a passcode.
        val id = call("POST", "${AppConstants.SURVEY_HEART_URL}/v2/form", me.formToken,
            """{"formsAppData":{"welcome_screen":{"title":"Locked survey"},"is_valid":true,"setting":{"passcode":"4821"},"pages":[]}}""")["form_id"].asString
        open(id)
        click(R.id.btn_form_share)
        val share = ShadowDialog.getLatestDialog()
        assertEquals("4821", share.findViewById<TextView>(R.id.share_password_text_view).text.toString())
        share.findViewById<View>(R.id.share_link_with_passcode).performClick()
        // When the passcode is shared with the link, the text joins both parts with this exact
        // spacing and line break.
        assertEquals("Form link : ${AppConstants.SURVEY_HEART_URL}/form/$id \n Passcode : 4821", startedActivity().getStringExtra(Intent.EXTRA_TEXT))
    }
}
