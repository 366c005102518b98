/*
 * Lists the schema steps that Room runs in order to bring an older database file up to version 7,
 * so a version-1 file passes through all six. Each step only adds nullable columns or a new table,
 * which means existing rows keep their data and hold null in the new columns. The JvmName gives
 * these values the class name TorraFenDatabaseKt when they are used from Java.
 */
@file:JvmName("TorraFenDatabaseKt")

package com.torrafen.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

val MIGRATION_1_2: Migration = object : Migration(1, 2) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // ADD COLUMN with no default leaves existing rows null, so the matching entity fields have
        // to be nullable for Room's schema check to pass.
        db.execSQL("ALTER TABLE forms ADD COLUMN date_favoured INTEGER")
        db.execSQL("ALTER TABLE quiz ADD COLUMN date_favoured INTEGER")

        db.execSQL("ALTER TABLE forms ADD COLUMN last_edited_by TEXT")
        db.execSQL("ALTER TABLE quiz ADD COLUMN last_edited_by TEXT")

        db.execSQL("ALTER TABLE forms ADD COLUMN collaborators TEXT")
        db.execSQL("ALTER TABLE quiz ADD COLUMN collaborators TEXT")

        db.execSQL("ALTER TABLE draft ADD COLUMN collaborators TEXT")

        // Column names, types, nullability and primary key have to match the NotificationsTable
        // entity exactly, or Room's schema check fails when the database opens.
        db.execSQL("CREATE TABLE IF NOT EXISTS `notifications` (`date` TEXT, `is_notified` INTEGER, `user_id` TEXT, `V` INTEGER, `description` TEXT, `_id` TEXT NOT NULL, `title` TEXT, `form_id` TEXT, `type` TEXT, `quiz_id` TEXT, PRIMARY KEY(`_id`))")
    }
}

val MIGRATION_2_3: Migration = object : Migration(2, 3) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE forms ADD COLUMN spreadsheet_data TEXT")
    }
}


val MIGRATION_3_4: Migration = object : Migration(3, 4) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE forms ADD COLUMN feature_version REAL")
        db.execSQL("ALTER TABLE quiz ADD COLUMN feature_version REAL")
    }
}

val MIGRATION_4_5: Migration = object : Migration(4, 5) {
    override fun migrate(db: SupportSQLiteDatabase) {
        //form table
        db.execSQL("ALTER TABLE forms ADD COLUMN user_info_form TEXT")
        //form response table
        db.execSQL("ALTER TABLE FormResponsesDB ADD COLUMN form_user_data TEXT")
    }
}

val MIGRATION_5_6: Migration = object : Migration(5, 6) {
    override fun migrate(db: SupportSQLiteDatabase) {
        //form table
        db.execSQL("ALTER TABLE forms ADD COLUMN is_logic_enabled INTEGER") //boolean
        //form response table
        db.execSQL("ALTER TABLE FormResponsesDB ADD COLUMN responder_email_id TEXT")
        //quiz response table
        db.execSQL("ALTER TABLE quiz_answers ADD COLUMN responder_email_id TEXT")

        db.execSQL("ALTER TABLE forms ADD COLUMN subscription_data TEXT")
        db.execSQL("ALTER TABLE quiz ADD COLUMN subscription_data TEXT")
    }
}

val MIGRATION_6_7: Migration = object : Migration(6, 7) {
    override fun migrate(db: SupportSQLiteDatabase) {
        //form table
        db.execSQL("ALTER TABLE forms ADD COLUMN app_source TEXT")

        //quiz table
        db.execSQL("ALTER TABLE quiz ADD COLUMN app_source TEXT")

    }
}
