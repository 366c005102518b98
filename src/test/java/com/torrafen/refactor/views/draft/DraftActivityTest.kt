/*
 * Checks the drafts list reached from the More tab. Form and quiz drafts are written straight into
 * the local Realm store: two for the signed-in user and one for another user. Only the user's two
 * drafts may appear in the list. Tapping a row starts FormBuilderContainer in draft mode with that
 * draft's id. A long press followed by the dialog's positive button deletes the draft from both
 * the list and the store.
 */
package com.torrafen.refactor.views.draft

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.torrafen.R
import com.torrafen.refactor.models.dbmodels.FormDraft
import com.torrafen.refactor.models.dbmodels.QuizDraft
import com.torrafen.refactor.models.dbmodels.WelcomeScreen
import com.torrafen.refactor.views.OthersApp
import com.torrafen.refactor.views.builder.formBuilder.FormBuilderContainer
import com.torrafen.refactor.views.dashboard.DashboardTestSupport
import com.torrafen.testing.TestApp
import io.realm.kotlin.ext.query
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.torrafen.testing.AppTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(AppTestRunner::class)
class DraftActivityTest {

    @Test
    fun draftsAreListedOpenedInTheBuilderAndDeleted() {
        val user = OthersApp.signIn("drafter").email
        DashboardTestSupport.local { // drafts the builders saved on this device, one of another user
            writeBlocking {
                copyToRealm(FormDraft().apply { id = "fd1"; userId = user; dateCreated = "1700000000000"; welcomeScreen = WelcomeScreen().apply { title = "Trip survey" } })
                copyToRealm(QuizDraft().apply { id = "qd1"; userId = user; dateCreated = "1700000000000"; welcomeScreen = WelcomeScreen().apply { title = "Capitals quiz" } })
                // This draft belongs to another user and must not appear, which is why the list
                // waits for two rows rather than three.
                copyToRealm(FormDraft().apply { id = "fd2"; userId = "someone@example.org"; dateCreated = "1700000000000" })
            }
        }
        val drafts = OthersApp.clickThrough(OthersApp.startOnMoreTab(), R.id.button_draft, DraftActivity::class.java)
        val list = drafts.findViewById<RecyclerView>(R.id.listView_forms_draft)
        TestApp.idleUntil { list.childCount == 2 }
        assertEquals(View.GONE, drafts.findViewById<View>(R.id.txt_empty_draft).visibility)

        // Row 0 is expected to be the form draft fd1, as the extras checked below show.
        list.getChildAt(0).performClick()
        val opened = shadowOf(drafts).nextStartedActivity
        assertEquals(FormBuilderContainer::class.java.name, opened.component?.className)
        assertTrue(opened.getBooleanExtra("INTENT_DRAFT_FORM", false))
        assertEquals("fd1", opened.getStringExtra("INTENT_FORM_ID"))

        // Row 1 is the quiz draft; deleting it must leave both form drafts in the store, including
        // the other user's.
        list.getChildAt(1).performLongClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.button_positive_picture_style_dialog).performClick()
        TestApp.idleUntil { list.adapter?.itemCount == 1 }
        DashboardTestSupport.local {
            assertTrue(query<QuizDraft>("id == $0", "qd1").find().isEmpty())
            assertEquals(2, query<FormDraft>("id == $0 OR id == $1", "fd1", "fd2").find().size)
        }
    }
}
