/*
 * Opens an in-memory Realm with the app's schema before each test and builds a DraftRepository
 * over it. The first test saves a draft with a page, a question and two choices and reads it back,
 * both by id and through the user's flow. The second saves twice under one id and expects a
 * single, replaced object. It then deletes a list that includes an unknown id and expects no
 * failure and no draft left.
 */
package com.torrafen.refactor.repository

import com.torrafen.refactor.models.dbmodels.ChoicesItem
import com.torrafen.refactor.models.dbmodels.FormDraft
import com.torrafen.refactor.models.dbmodels.PagesItem
import com.torrafen.refactor.models.dbmodels.Questions
import com.torrafen.refactor.models.dbmodels.WelcomeScreen
import com.torrafen.refactor.models.dbmodels.realmSchema
import io.realm.kotlin.Realm
import io.realm.kotlin.RealmConfiguration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import com.torrafen.testing.AppTestRunner

/** A form with pages, questions and choices kept in the app's Realm schema through DraftRepository. */
@RunWith(AppTestRunner::class)
class DraftRepositoryRealmTest {
    private lateinit var realm: Realm
    private lateinit var repository: DraftRepository

    @Before
    fun open() {
        // directory points Realm at the JVM's temporary folder, and inMemory keeps the data out of
        // files, so a closed Realm leaves nothing for the next test.
        realm = Realm.open(RealmConfiguration.Builder(realmSchema).directory(System.getProperty("java.io.tmpdir")).inMemory().name("drafts-test").build())
        repository = DraftRepository(realm)
    }

    @After
    fun close() {
        // The guard covers an open() that failed before realm was set, so the setup failure is
        // reported rather than an uninitialized-property error.
        if (::realm.isInitialized) realm.close()
    }

    /**
     * Every draft built here has the same page, question and two choices; only the id and the
     * title vary, so a replacement shows up in the title.
     */
    private fun form(id: String, title: String) = FormDraft().apply {
        this.id = id
        userId = "owner@example.org"
        welcomeScreen = WelcomeScreen().apply { this.title = title }
        pages.add(PagesItem().apply {
            this.id = "page1"
            questions.add(Questions().apply {
                this.id = "q1"
                type = "MULTIPLE_CHOICE"
                this.title = "Favourite colour"
                choices.add(ChoicesItem().apply { this.id = "c1"; label = "Red" })
                choices.add(ChoicesItem().apply { this.id = "c2"; label = "Blue" })
            })
        })
    }

    @Test
    fun formWithPagesQuestionsAndChoicesIsReadBack() = runBlocking {
        repository.saveFormDraftLocally(form("draft1", "Survey"))

        // find() runs the query at once, and single() fails if the id matched more or fewer than
        // one object.
        val stored = repository.getFormDraftById("draft1").find().single()
        assertEquals("Survey", stored.welcomeScreen?.title)
        val question = stored.pages.single().questions.single()
        assertEquals("Favourite colour", question.title)
        // Choice order is compared, so the list must keep insertion order through the write and
        // read.
        assertEquals(listOf("Red", "Blue"), question.choices.map { it.label })
        // first() takes the flow's current list for that user, which must contain exactly the
        // saved draft.
        assertEquals(listOf("draft1"), repository.getAllFormDraftLocally("owner@example.org").first().map { it.id })
    }

    @Test
    fun savingTheSameIdReplacesAndDeleteRemoves() = runBlocking {
        repository.saveFormDraftLocally(form("draft1", "First"))
        repository.saveFormDraftLocally(form("draft1", "Second"))
        // One title, the second, means the second save replaced the object with the same id rather
        // than adding one.
        assertEquals(listOf("Second"), repository.getFormDraftById("draft1").find().map { it.welcomeScreen?.title })

        // The unknown id must be ignored without throwing, while draft1 is removed.
        repository.deleteFormsLocally(listOf("draft1", "unknown"))
        assertTrue(repository.getFormDraftById("draft1").find().isEmpty())
    }
}
