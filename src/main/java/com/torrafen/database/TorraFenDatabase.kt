/*
 * Declares the Room database with its eight entity tables and its DAO accessors, and hands out one
 * lazily opened shared instance. The instance is built through open, which registers every
 * migration so that an older file is upgraded step by step.
 */
package com.torrafen.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import com.torrafen.modules.Draft
import com.torrafen.modules.Form
import com.torrafen.modules.FormPage
import com.torrafen.modules.NotificationsTable
import com.torrafen.modules.PagesItemQuiz
import com.torrafen.modules.Quiz
import com.torrafen.modules.RespondentsItem
import com.torrafen.modules.RespondentsItemQuiz

/**
 * Version 7 has to equal the end version of the last registered migration, and raising it needs a
 * new migration added in open, or Room fails to open an older file. With exportSchema off, no
 * schema file is written.
 */
@Database(
    entities = [Form::class, Draft::class, RespondentsItem::class, FormPage::class, Quiz::class, PagesItemQuiz::class, RespondentsItemQuiz::class, NotificationsTable::class],
    version = 7,
    exportSchema = false
)
/**
 * Converter must map the non-primitive values that DAO queries bind, such as the response,
 * collaborator and setting lists and objects, because Room can only bind primitives, strings and
 * blobs by itself.
 */
@TypeConverters(
    Converter::class
)
abstract class TorraFenDatabase : RoomDatabase() {
    abstract val formDAO: FormDAO?
    abstract val draftDAO: DraftDAO
    abstract val quizDAO: QuizDAO?
    abstract val quizPagesDAO: QuizPagesDAO?
    abstract val quizAnswersDAO: QuizAnswersDAO?
    abstract val formResponsesDAO: FormResponsesDao?
    abstract val notificationDAO: NotificationDAO?

    companion object {
        // Volatile makes a write done inside synchronized visible to other threads at the first,
        // unlocked check, so a second thread never opens a second database.
        @Volatile
        private var instance: TorraFenDatabase? = null

        /**
         * The one database of the app, opened on first use and brought up to version 7 by the
         * migrations.
         */
        fun getInstance(context: Context): TorraFenDatabase =
            instance ?: synchronized(this) { instance ?: open(context).also { instance = it } }

        /** Opens the database file (the app's Hilt component keeps the one it opens). */
        fun open(context: Context): TorraFenDatabase =
            Room.databaseBuilder(context.applicationContext, TorraFenDatabase::class.java, "torrafen_database")
                .addMigrations(MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4, MIGRATION_4_5, MIGRATION_5_6, MIGRATION_6_7)
                .build()
    }
}
