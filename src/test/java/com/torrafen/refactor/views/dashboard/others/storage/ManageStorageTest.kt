/*
 * Checks the storage manager reached from More for both forms and quizzes. It lists uploaded files
 * by item, question and respondent, zips them into Downloads, deletes them, and pages through long
 * respondent lists. Tests seed files with OthersApp.upload and respond, then open screens in a
 * chain where each row's cardView opens the next level down. Deletions are verified through
 * storageUsed in Realm, through the storage_used values in the server's response pages, and
 * through OthersApp.stored on each file URL.
 */
package com.torrafen.refactor.views.dashboard.others.storage

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torrafen.R
import com.torrafen.refactor.models.dbmodels.Form
import com.torrafen.refactor.utils.AppConstants
import com.torrafen.refactor.views.OthersApp
import com.torrafen.refactor.views.dashboard.DashboardTestSupport
import com.torrafen.refactor.views.dashboard.others.storage.form.ManageStorageByFormsIds
import com.torrafen.refactor.views.dashboard.others.storage.form.ManageStorageByQuestionIds
import com.torrafen.refactor.views.dashboard.others.storage.form.ManageStorageByRespondentIds
import com.torrafen.refactor.views.dashboard.others.storage.quiz.ManageStorageByQuestionIdsQuiz
import com.torrafen.refactor.views.dashboard.others.storage.quiz.ManageStorageByQuizIds
import com.torrafen.refactor.views.dashboard.others.storage.quiz.ManageStorageByRespondentIdsQuiz
import com.torrafen.testing.TestApp
import io.realm.kotlin.ext.query
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import com.torrafen.testing.AppTestRunner
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

@RunWith(AppTestRunner::class)
class ManageStorageTest {

    /**
     * Waits until exactly `rows` rows are laid out, so the same helper covers waiting for a load
     * and waiting for rows to vanish with 0.
     */
    private fun list(screen: Activity, rows: Int) = screen.findViewById<RecyclerView>(R.id.recycler_view)
        .also { list -> TestApp.idleUntil { list.childCount == rows } }

    private fun name(row: View) = row.findViewById<TextView>(R.id.file_folder_view_folder_name).text.toString()

    /** Two respondents each upload a file to the form's (or quiz's) one file question; the files' URLs. */
    private fun uploads(quiz: Boolean, id: String, question: String, size: Int) = listOf("ann", "bob").map { name ->
        OthersApp.upload("$id/$name.pdf", ByteArray(size)).also { url ->
            OthersApp.respond(quiz, id, JSONObject().put("question_id", question).put("text", url).put("fileSize", size))
        }
    }

    /** More, "Manage storage", then forms or quizzes in the chooser. */
    private fun <T : Activity> openStorage(chooserButton: Int, type: Class<T>): T {
        shadowOf(OthersApp.app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val more = OthersApp.startOnMoreTab()
        more.findViewById<View>(R.id.manage_storage).performClick()
        // The chooser button picks forms or quizzes; OthersApp.open clicks it and returns the
        // started activity of the given type.
        return OthersApp.open(more, ShadowAlertDialog.getLatestAlertDialog().findViewById(chooserButton), type)
    }

    @Test
    fun uploadedFilesAreListedByFormQuestionAndRespondentDownloadedAndDeleted() {
        val owner = OthersApp.signIn("collector")
        val formId = OthersApp.create(owner.formToken, false, OthersApp.titled("Job applications",
            JSONObject().put("_id", "cv").put("type", "FILE_UPLOAD").put("title", "Your CV")))
        // Two uploads of 2048 bytes each, so the form's storageUsed below is 4096.
        val urls = uploads(false, formId, "cv", 2048)
        val forms = openStorage(R.id.button_general_form_type, ManageStorageByFormsIds::class.java)
        val form = list(forms, 1).getChildAt(0)
        assertEquals("Job applications", name(form))
        assertEquals(4096L, DashboardTestSupport.local { query<Form>("id == $0", formId).find().single().storageUsed })

        val questions = OthersApp.open(forms, form.findViewById(R.id.cardView), ManageStorageByQuestionIds::class.java)
        val question = list(questions, 1).getChildAt(0)
        assertEquals("Your CV", name(question))

        val respondents = OthersApp.open(questions, question.findViewById(R.id.cardView), ManageStorageByRespondentIds::class.java)
        val files = list(respondents, 2)
        // Files are listed as Unknown_ followed by the uploaded name, and the names are sorted
        // because row order is not fixed.
        assertEquals(listOf("Unknown_ann.pdf", "Unknown_bob.pdf"), (0..1).map { name(files.getChildAt(it)) }.sorted())
        files.getChildAt(0).findViewById<View>(R.id.check_box).performClick()
        // The current dialog is kept so the wait below can tell when a new one appears.
        val chooser = ShadowAlertDialog.getLatestAlertDialog()
        respondents.findViewById<View>(R.id.button_download_all).performClick()
        TestApp.idleUntil { ShadowAlertDialog.getLatestAlertDialog() != chooser } // the zip is in Downloads
        // After the download the selection clears and the bottom options hide.
        assertEquals(View.GONE, respondents.findViewById<View>(R.id.bottom_options).visibility)

        // Select-all at form level followed by delete removes every file of the selected forms.
        forms.findViewById<View>(R.id.select_all_checkbox).performClick()
        forms.findViewById<View>(R.id.button_delete_all).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.button_positive_picture_style_dialog).performClick()
        // Waits until no form rows remain.
        list(forms, 0)
        assertEquals(0L, DashboardTestSupport.local { query<Form>("id == $0", formId).find().single().storageUsed })
        val page = DashboardTestSupport.call("POST", "${AppConstants.SURVEY_HEART_URL}/getresponsesbypage", owner.formToken,
            """{"form_id":"$formId","page_index":0,"limit":50}""")["response_data"].asJsonArray
        // Both responses remain but report zero storage.
        assertEquals(listOf(0L, 0L), page.map { it.asJsonObject["storage_used"].asLong })
        // Neither uploaded file remains in storage.
        assertEquals(listOf(false, false), urls.map(OthersApp::stored))
    }

    @Test
    fun scrollingToTheLastFilesLoadsTheNextPageUntilAllAreListed() {
        val owner = OthersApp.signIn("archivist")
        val formId = OthersApp.create(owner.formToken, false, OthersApp.titled("Site photos",
            JSONObject().put("_id", "photo").put("type", "FILE_UPLOAD").put("title", "Photo")))
        // 110 respondents, each answering with one 10-byte file; each inner JSONArray holds one
        // respondent's answers.
        val respondents = JSONArray((1..110).map { JSONArray().put(JSONObject().put("question_id", "photo").put("text", "p$it.jpg").put("fileSize", 10)) })
        DashboardTestSupport.call("POST", "${AppConstants.SURVEY_HEART_URL}/v1/responses", "",
            JSONObject().put("form_id", formId).put("responses", respondents).toString())
        // as the form's question row opens it
        val files = Robolectric.buildActivity(ManageStorageByRespondentIds::class.java, Intent().putExtra("questions_title", "Photo")
            .putExtra("question_id", "photo").putExtra("form_id", formId).putExtra("Forms", "Site photos")).setup().get()
        val list = files.findViewById<RecyclerView>(R.id.recycler_view)
        // Pages arrive 50 at a time: the first load lists 50, scrolling to the last row brings
        // 100, and the final page adds the last 10 to make 110.
        for (loaded in listOf(50, 100, 110)) {
            TestApp.idleUntil { files.manageStorageAdapter.currentList.size == loaded }
            list.scrollToPosition(loaded - 1)
        }
        // With the size already at 110, equal sets also rule out duplicates, so no page was
        // skipped or repeated.
        assertEquals((1..110).map { "p$it.jpg" }.toSet(), files.manageStorageAdapter.currentList.map { it.responses[0].text }.toSet())
    }

    @Test
    fun quizFilesAreListedDownloadedByQuestionAndDeletedByRespondent() {
        val owner = OthersApp.signIn("examiner")
        val quizId = OthersApp.create(owner.quizToken, true, OthersApp.titled("Lab report",
            JSONObject().put("_id", "photo").put("type", "FILE_UPLOAD").put("title", "Photo of the setup")))
        // Files of 1024 bytes each, for respondents ann and bob in that order.
        val urls = uploads(true, quizId, "photo", 1024)
        val quizzes = openStorage(R.id.button_quiz_form_type, ManageStorageByQuizIds::class.java)
        val quiz = list(quizzes, 1).getChildAt(0)
        assertEquals("Lab report", name(quiz))

        val questions = OthersApp.open(quizzes, quiz.findViewById(R.id.cardView), ManageStorageByQuestionIdsQuiz::class.java)
        val question = list(questions, 1).getChildAt(0)
        // Here the download starts from the question level rather than from the respondents.
        question.findViewById<View>(R.id.check_box).performClick()
        val chooser = ShadowAlertDialog.getLatestAlertDialog()
        questions.findViewById<View>(R.id.button_download_all).performClick()
        TestApp.idleUntil { ShadowAlertDialog.getLatestAlertDialog() != chooser } // the zip is in Downloads

        val respondents = OthersApp.open(questions, question.findViewById(R.id.cardView), ManageStorageByRespondentIdsQuiz::class.java)
        val files = list(respondents, 2)
        (0..1).map { files.getChildAt(it) }.single { name(it).endsWith("_ann.pdf") }.findViewById<View>(R.id.check_box).performClick()
        respondents.findViewById<View>(R.id.button_delete_all).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.button_positive_picture_style_dialog).performClick()
        // One row remains, bob's.
        list(respondents, 1)
        // urls follow the ann, bob order of uploads, so ann's file is gone and bob's is kept.
        assertEquals(listOf(false, true), urls.map(OthersApp::stored))
    }
}
