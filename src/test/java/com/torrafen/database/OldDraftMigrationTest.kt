/*
 * Creates, with the platform SQLite API, the file named torrafen_database with every table of the
 * version-1 schema and one draft row, stamps it version 1 and closes it. Only then does the test
 * open TorraFenDatabase, so the database finds an existing old file instead of creating a new one.
 * The assertions expect the draft's key, quiz flag and the JSON text of its welcome screen and
 * pages to come back as typed fields of the DraftDAO result.
 */
package com.torrafen.database

import android.database.sqlite.SQLiteDatabase
import org.robolectric.RuntimeEnvironment

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import com.torrafen.testing.AppTestRunner

/**
 * DashboardViewModel.saveOldDraftsInNew reads the drafts of the old Room database: a version-1 file
 * is migrated to version 7 and its draft read back through DraftDAO.
 */
@RunWith(AppTestRunner::class)
class OldDraftMigrationTest {
    @Test
    fun draftOfVersion1DatabaseIsReadAfterMigration() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        // mkdirs runs first because openOrCreateDatabase does not create missing folders. The test
        // relies on TorraFenDatabase opening this same file name.
        val old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("torrafen_database").apply { parentFile?.mkdirs() }, null)
        // All seven tables are created, not only draft, so any table the upgrade reads or alters
        // exists with its version-1 columns.
        old.execSQL("CREATE TABLE `forms` (`is_quiz` INTEGER, `creation_source` TEXT, `updation_source` TEXT, `web_app_version` REAL, `response_count` INTEGER, `date_edited` TEXT, `date_created` TEXT, `setting` TEXT, `blocked_words_found` TEXT, `unique_form_id` TEXT, `pages` TEXT, `user_id` TEXT, `is_valid` INTEGER, `__v` INTEGER, `is_abuse` INTEGER, `theme` TEXT, `_id` TEXT NOT NULL, `welcome_screen` TEXT, `storage_used` INTEGER, PRIMARY KEY(`_id`))")
        old.execSQL("CREATE TABLE `draft` (`is_quizzory_v2` INTEGER, `quiz_data` TEXT, `is_quiz` INTEGER, `pages` TEXT, `quiz_pages` TEXT, `user_id` TEXT, `creation_source` TEXT, `date_created` INTEGER, `theme` TEXT, `welcome_screen` TEXT, `key` TEXT NOT NULL, `setting` TEXT, `updation_source` TEXT, `web_app_version` REAL, `response_count` INTEGER, `date_edited` TEXT, `blocked_words_found` TEXT, `unique_form_id` TEXT, `is_valid` INTEGER, `__v` INTEGER, `is_abuse` INTEGER, `storage_used` INTEGER, PRIMARY KEY(`key`))")
        old.execSQL("CREATE TABLE `FormResponsesDB` (`submit_time` TEXT, `responses` TEXT, `_id` TEXT NOT NULL, `storage_used` INTEGER, `is_selected_delete` INTEGER NOT NULL, `form_id` TEXT NOT NULL, PRIMARY KEY(`_id`))")
        old.execSQL("CREATE TABLE `FormPage` (`questions` TEXT, `form_id` TEXT NOT NULL, `title` TEXT, PRIMARY KEY(`form_id`))")
        old.execSQL("CREATE TABLE `quiz` (`response_count` INTEGER, `date_edited` TEXT, `date_created` TEXT, `abuse_scan_result` TEXT, `setting` TEXT, `blocked_words_found` TEXT, `is_quizzory_v2` INTEGER, `unique_form_id` TEXT, `is_quiz` INTEGER, `quiz_data` TEXT, `updation_source` TEXT, `user_id` TEXT, `creation_source` TEXT, `is_valid` INTEGER, `__v` INTEGER, `theme` TEXT, `_id` TEXT NOT NULL, `web_app_version` REAL, `welcome_screen` TEXT, `is_publish` INTEGER, `storage_used` INTEGER, `pages` TEXT, PRIMARY KEY(`_id`))")
        old.execSQL("CREATE TABLE `quiz_pages` (`form_id` TEXT NOT NULL, `questions` TEXT, `_id` TEXT, `title` TEXT, PRIMARY KEY(`form_id`))")
        old.execSQL("CREATE TABLE `quiz_answers` (`form_id` TEXT NOT NULL, `is_quizzory_v2` INTEGER, `quiz_data` TEXT, `submit_time` TEXT, `responses` TEXT, `is_evaluating` INTEGER, `_id` TEXT NOT NULL, PRIMARY KEY(`_id`))")
        // Only the columns the assertions read are filled; the rest stay null. date_created is an
        // INTEGER column in this table, while welcome_screen and pages hold JSON text.
        old.execSQL("INSERT INTO draft (`key`, is_quiz, user_id, date_created, welcome_screen, pages) VALUES ('drafts1', 0, 'owner@example.org', 1700000000000, '{\"title\":\"Old survey\"}', '[{\"questions\":[{\"_id\":\"q1\",\"title\":\"Name\"}],\"_id\":\"p1\"}]')")
        // Setting the version is what makes the file a version-1 database; left at 0, it would not
        // be taken for one.
        old.version = 1
        // The connection is closed so the file is free when the app's database opens it.
        old.close()

        val drafts = TorraFenDatabase.open(context).draftDAO.getAllDrafts()

        // single() also fails the test if the row was dropped or duplicated along the way.
        val draft = drafts.single()
        assertEquals("drafts1", draft.key)
        assertEquals(false, draft.isQuiz)
        // The title and the page id come from the JSON text inserted above, so these checks show
        // that text was parsed into objects.
        assertEquals("Old survey", draft.welcomeScreen?.title)
        assertEquals("p1", draft.pages?.single()?.id)
    }
}
