/*
 * Builds, checks and serves the SQLite schema behind TorraFenDatabase, with eight tables for
 * forms, drafts, form responses, form pages, quizzes, quiz pages, quiz answers and notifications.
 * createOpenHelper wraps a schema delegate in Room's RoomOpenHelper. On first open of the file
 * that helper runs createAllTables for a new database, or migrations for an older one, and after
 * migrations it calls onValidateSchema to compare every table with the layout expected here.
 * onOpen stores the live database and starts the invalidation tracker over the same eight table
 * names that createInvalidationTracker lists, so observers of any table hear about writes.
 * clearAllTables empties all eight in one transaction. Each DAO getter lazily builds one shared
 * instance under a lock on this object.
 */
package com.torrafen.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TorraFenDatabase_Impl extends TorraFenDatabase {
    // Cached DAO instance, null until getFormDAO first runs. It is volatile so the unlocked null
    // check in the getter sees a fully built object written by another thread.
    private volatile FormDAO _formDAO;

    // Lazily built draft DAO, published through the same volatile, double-checked pattern as the
    // form DAO field.
    private volatile DraftDAO _draftDAO;

    // Lazily built form-responses DAO. It starts null and is set at most once, inside the
    // synchronized block of getFormResponsesDAO.
    private volatile FormResponsesDao _formResponsesDao;

    // Lazily built quiz DAO, shared by every caller of getQuizDAO once created.
    private volatile QuizDAO _quizDAO;

    // Lazily built quiz-answers DAO, volatile for the same unlocked first read as the other DAO
    // fields.
    private volatile QuizAnswersDAO _quizAnswersDAO;

    // Lazily built quiz-pages DAO, created on first call to getQuizPagesDAO.
    private volatile QuizPagesDAO _quizPagesDAO;

    // Lazily built notification DAO, created on first call to getNotificationDAO.
    private volatile NotificationDAO _notificationDAO;

    // Returns the open helper without opening the file. Table creation, migration and validation
    // happen only when a readable or writable database is first requested from the helper.
    @Override
    @NonNull
    public SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration configuration) {
        // The 7 passed to the Delegate is the schema version that Room compares with the version
        // stored in the file to decide whether migrations must run. The two hash strings after the
        // delegate are the identity hash and a legacy hash checked on open. The first must stay
        // equal to the literal written into room_master_table in createAllTables, or opening fails
        // with an identity mismatch.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(7) {
            @Override
            public void createAllTables(@NonNull SupportSQLiteDatabase _db) {
                // Every table uses IF NOT EXISTS, so re-running this on a file that already has a
                // table leaves that table and its rows alone. Here only _id is NOT NULL, and it is
                // the single-column TEXT primary key, so every other forms column may hold null.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `forms` (`is_quiz` INTEGER, `creation_source` TEXT, `updation_source` TEXT, `web_app_version` REAL, `feature_version` REAL, `response_count` INTEGER, `date_edited` TEXT, `date_created` TEXT, `setting` TEXT, `blocked_words_found` TEXT, `unique_form_id` TEXT, `pages` TEXT, `collaborators` TEXT, `user_id` TEXT, `is_valid` INTEGER, `__v` INTEGER, `date_favoured` INTEGER, `is_abuse` INTEGER, `theme` TEXT, `_id` TEXT NOT NULL, `welcome_screen` TEXT, `storage_used` INTEGER, `last_edited_by` TEXT, `is_logic_enabled` INTEGER, `spreadsheet_data` TEXT, `user_info_form` TEXT, `subscription_data` TEXT, `app_source` TEXT, PRIMARY KEY(`_id`))");
                // Drafts are keyed by `key`, not by _id. date_created is stored as INTEGER here,
                // while the forms and quiz tables store date_created as TEXT, so values cannot be
                // copied between these tables without conversion.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `draft` (`is_quizzory_v2` INTEGER, `quiz_data` TEXT, `is_quiz` INTEGER, `pages` TEXT, `quiz_pages` TEXT, `user_id` TEXT, `creation_source` TEXT, `date_created` INTEGER, `theme` TEXT, `welcome_screen` TEXT, `key` TEXT NOT NULL, `setting` TEXT, `updation_source` TEXT, `web_app_version` REAL, `response_count` INTEGER, `date_edited` TEXT, `blocked_words_found` TEXT, `unique_form_id` TEXT, `is_valid` INTEGER, `__v` INTEGER, `is_abuse` INTEGER, `storage_used` INTEGER, `collaborators` TEXT, PRIMARY KEY(`key`))");
                // Apart from the key, is_selected_delete and form_id are the only NOT NULL columns
                // in this table, so an insert that leaves either unset fails with a constraint
                // error.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `FormResponsesDB` (`submit_time` TEXT, `responses` TEXT, `_id` TEXT NOT NULL, `storage_used` INTEGER, `is_selected_delete` INTEGER NOT NULL, `form_id` TEXT NOT NULL, `form_user_data` TEXT, `responder_email_id` TEXT, PRIMARY KEY(`_id`))");
                // FormPage is keyed by form_id, so the table holds at most one page row per form
                // id. A second row for the same form_id conflicts with the first.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `FormPage` (`questions` TEXT, `form_id` TEXT NOT NULL, `title` TEXT, PRIMARY KEY(`form_id`))");
                // The quiz table has 28 columns, the same count as forms, but with a different
                // set. It adds abuse_scan_result, quiz_data, is_quizzory_v2 and is_publish, and
                // lacks is_abuse, is_logic_enabled, spreadsheet_data and user_info_form.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `quiz` (`response_count` INTEGER, `date_edited` TEXT, `date_created` TEXT, `abuse_scan_result` TEXT, `setting` TEXT, `blocked_words_found` TEXT, `is_quizzory_v2` INTEGER, `unique_form_id` TEXT, `is_quiz` INTEGER, `quiz_data` TEXT, `updation_source` TEXT, `user_id` TEXT, `creation_source` TEXT, `is_valid` INTEGER, `__v` INTEGER, `date_favoured` INTEGER, `theme` TEXT, `_id` TEXT NOT NULL, `web_app_version` REAL, `feature_version` REAL, `welcome_screen` TEXT, `is_publish` INTEGER, `storage_used` INTEGER, `pages` TEXT, `collaborators` TEXT, `last_edited_by` TEXT, `subscription_data` TEXT, `app_source` TEXT, PRIMARY KEY(`_id`))");
                // As with FormPage, form_id is the key, so one row per form id. _id is an ordinary
                // nullable column here, not the key.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `quiz_pages` (`form_id` TEXT NOT NULL, `questions` TEXT, `_id` TEXT, `title` TEXT, PRIMARY KEY(`form_id`))");
                // Rows are keyed by _id, while form_id is NOT NULL but not unique, so many answer
                // rows may point at the same form id.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `quiz_answers` (`form_id` TEXT NOT NULL, `is_quizzory_v2` INTEGER, `quiz_data` TEXT, `submit_time` TEXT, `responses` TEXT, `is_evaluating` INTEGER, `_id` TEXT NOT NULL, `responder_email_id` TEXT, PRIMARY KEY(`_id`))");
                // The version-like column is named `V` here rather than `__v` as in the other
                // tables. Queries and schema checks must use the name as it stands.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `notifications` (`date` TEXT, `is_notified` INTEGER, `user_id` TEXT, `V` INTEGER, `description` TEXT, `_id` TEXT NOT NULL, `title` TEXT, `form_id` TEXT, `type` TEXT, `quiz_id` TEXT, PRIMARY KEY(`_id`))");
                // Bookkeeping table read by RoomOpenHelper on every open to confirm that the file
                // matches this schema.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on the fixed id keeps a single row, so running this again
                // overwrites the stored hash instead of adding a second row.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'aa2b590a5bf32c48f91619f5bdc34069')");
            }

            // Used for destructive migration. It drops every table created above
            // (room_master_table is left in place), then tells each registered callback.
            @Override
            public void dropAllTables(@NonNull SupportSQLiteDatabase _db) {
                // DROP TABLE IF EXISTS does not fail when a table is already missing, so a partly
                // built file can still be cleared.
                _db.execSQL("DROP TABLE IF EXISTS `forms`");
                _db.execSQL("DROP TABLE IF EXISTS `draft`");
                _db.execSQL("DROP TABLE IF EXISTS `FormResponsesDB`");
                _db.execSQL("DROP TABLE IF EXISTS `FormPage`");
                _db.execSQL("DROP TABLE IF EXISTS `quiz`");
                _db.execSQL("DROP TABLE IF EXISTS `quiz_pages`");
                _db.execSQL("DROP TABLE IF EXISTS `quiz_answers`");
                _db.execSQL("DROP TABLE IF EXISTS `notifications`");
                // mCallbacks is null when no callbacks were registered on the builder, so each
                // callback loop in the delegate checks for null first.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        // Callbacks run only after all eight drops, so they see a database with
                        // none of those tables, and the caller then rebuilds them through
                        // createAllTables.
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            // Runs once when the file is first created, after the tables exist, so callbacks here
            // may seed rows into them.
            @Override
            public void onCreate(@NonNull SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            // Runs on every open of the file, not only the first.
            @Override
            public void onOpen(@NonNull SupportSQLiteDatabase _db) {
                // mDatabase is set before the tracker and callbacks run, so anything they do
                // through this RoomDatabase already sees the open connection.
                mDatabase = _db;
                // Starts change tracking on this connection so writes to the eight tables can
                // reach observers. It must come after mDatabase is set and before user callbacks,
                // which may already write.
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            // Runs before migrations. DBUtil removes any leftover FTS sync triggers so they cannot
            // fire while tables are altered. None of the tables created here are FTS tables.
            @Override
            public void onPreMigrate(@NonNull SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // Nothing is needed after migration, since no FTS sync triggers have to be restored
            // for these tables.
            @Override
            public void onPostMigrate(@NonNull SupportSQLiteDatabase _db) {
            }

            // Compares the live schema with the expected one, table by table, in the same order as
            // createAllTables, and returns at the first mismatch. For example, if a migration to
            // version 7 forgot to add is_publish to quiz, the quiz table read back lacks that
            // column, the comparison fails, and the message prints both layouts.
            @Override
            @NonNull
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase _db) {
                // The initial capacity 28 matches the 28 forms columns put below. Each Column
                // gives name, SQL type, not-null flag, position in the primary key (0 when not
                // part of it), default value (null here) and the origin marker.
                final HashMap<String, TableInfo.Column> _columnsForms = new HashMap<String, TableInfo.Column>(28);
                _columnsForms.put("is_quiz", new TableInfo.Column("is_quiz", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsForms.put("creation_source", new TableInfo.Column("creation_source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsForms.put("updation_source", new TableInfo.Column("updation_source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsForms.put("web_app_version", new TableInfo.Column("web_app_version", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsForms.put("feature_version", new TableInfo.Column("feature_version", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsForms.put("response_count", new TableInfo.Column("response_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsForms.put("date_edited", new TableInfo.Column("date_edited", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsForms.put("date_created", new TableInfo.Column("date_created", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsForms.put("setting", new TableInfo.Column("setting", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsForms.put("blocked_words_found", new TableInfo.Column("blocked_words_found", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsForms.put("unique_form_id", new TableInfo.Column("unique_form_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsForms.put("pages", new TableInfo.Column("pages", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsForms.put("collaborators", new TableInfo.Column("collaborators", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsForms.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsForms.put("is_valid", new TableInfo.Column("is_valid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsForms.put("__v", new TableInfo.Column("__v", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsForms.put("date_favoured", new TableInfo.Column("date_favoured", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsForms.put("is_abuse", new TableInfo.Column("is_abuse", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsForms.put("theme", new TableInfo.Column("theme", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // _id is the only forms column with not-null true and primary key position 1,
                // matching the NOT NULL and PRIMARY KEY(`_id`) in the CREATE statement.
                _columnsForms.put("_id", new TableInfo.Column("_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsForms.put("welcome_screen", new TableInfo.Column("welcome_screen", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsForms.put("storage_used", new TableInfo.Column("storage_used", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsForms.put("last_edited_by", new TableInfo.Column("last_edited_by", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsForms.put("is_logic_enabled", new TableInfo.Column("is_logic_enabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsForms.put("spreadsheet_data", new TableInfo.Column("spreadsheet_data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsForms.put("user_info_form", new TableInfo.Column("user_info_form", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsForms.put("subscription_data", new TableInfo.Column("subscription_data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsForms.put("app_source", new TableInfo.Column("app_source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // Both sets are empty: no foreign keys or indices are declared for forms, so the
                // layout read back must have none either to compare equal.
                final HashSet<TableInfo.ForeignKey> _foreignKeysForms = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesForms = new HashSet<TableInfo.Index>(0);
                // Expected layout for forms, compared against what TableInfo.read finds in the
                // file.
                final TableInfo _infoForms = new TableInfo("forms", _columnsForms, _foreignKeysForms, _indicesForms);
                final TableInfo _existingForms = TableInfo.read(_db, "forms");
                // Equality covers name, column types, not-null flags and key positions, so
                // changing even one of those in the CREATE statement without changing the matching
                // entry above makes validation fail.
                if (!_infoForms.equals(_existingForms)) {
                    // The message names the table and its entity class, then prints both layouts,
                    // so the differing column can be found by comparing the Expected and Found
                    // parts.
                    return new RoomOpenHelper.ValidationResult(false, "forms(com.torrafen.modules.Form).\n"
                            + " Expected:\n" + _infoForms + "\n"
                            + " Found:\n" + _existingForms);
                }
                // Capacity 23 matches the 23 draft columns below.
                final HashMap<String, TableInfo.Column> _columnsDraft = new HashMap<String, TableInfo.Column>(23);
                _columnsDraft.put("is_quizzory_v2", new TableInfo.Column("is_quizzory_v2", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDraft.put("quiz_data", new TableInfo.Column("quiz_data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDraft.put("is_quiz", new TableInfo.Column("is_quiz", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDraft.put("pages", new TableInfo.Column("pages", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDraft.put("quiz_pages", new TableInfo.Column("quiz_pages", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDraft.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDraft.put("creation_source", new TableInfo.Column("creation_source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // INTEGER here must match the INTEGER in the draft CREATE statement, even though
                // forms and quiz declare date_created as TEXT.
                _columnsDraft.put("date_created", new TableInfo.Column("date_created", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDraft.put("theme", new TableInfo.Column("theme", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDraft.put("welcome_screen", new TableInfo.Column("welcome_screen", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // key is the sole primary key column of draft (position 1) and the only one marked
                // not-null.
                _columnsDraft.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDraft.put("setting", new TableInfo.Column("setting", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDraft.put("updation_source", new TableInfo.Column("updation_source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDraft.put("web_app_version", new TableInfo.Column("web_app_version", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDraft.put("response_count", new TableInfo.Column("response_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDraft.put("date_edited", new TableInfo.Column("date_edited", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDraft.put("blocked_words_found", new TableInfo.Column("blocked_words_found", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDraft.put("unique_form_id", new TableInfo.Column("unique_form_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDraft.put("is_valid", new TableInfo.Column("is_valid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDraft.put("__v", new TableInfo.Column("__v", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDraft.put("is_abuse", new TableInfo.Column("is_abuse", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDraft.put("storage_used", new TableInfo.Column("storage_used", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDraft.put("collaborators", new TableInfo.Column("collaborators", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDraft = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDraft = new HashSet<TableInfo.Index>(0);
                // Expected layout for draft. Like forms, it has no foreign keys or indices.
                final TableInfo _infoDraft = new TableInfo("draft", _columnsDraft, _foreignKeysDraft, _indicesDraft);
                final TableInfo _existingDraft = TableInfo.read(_db, "draft");
                if (!_infoDraft.equals(_existingDraft)) {
                    return new RoomOpenHelper.ValidationResult(false, "draft(com.torrafen.modules.Draft).\n"
                            + " Expected:\n" + _infoDraft + "\n"
                            + " Found:\n" + _existingDraft);
                }
                // Capacity 8 matches the eight FormResponsesDB columns below.
                final HashMap<String, TableInfo.Column> _columnsFormResponsesDB = new HashMap<String, TableInfo.Column>(8);
                _columnsFormResponsesDB.put("submit_time", new TableInfo.Column("submit_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFormResponsesDB.put("responses", new TableInfo.Column("responses", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // _id is primary key position 1 and not-null.
                _columnsFormResponsesDB.put("_id", new TableInfo.Column("_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFormResponsesDB.put("storage_used", new TableInfo.Column("storage_used", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // Not-null true with key position 0: required, but not part of the key. This
                // matches `is_selected_delete` INTEGER NOT NULL in the CREATE statement.
                _columnsFormResponsesDB.put("is_selected_delete", new TableInfo.Column("is_selected_delete", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // form_id is likewise required but not a key column, so several responses can
                // share one form_id.
                _columnsFormResponsesDB.put("form_id", new TableInfo.Column("form_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFormResponsesDB.put("form_user_data", new TableInfo.Column("form_user_data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFormResponsesDB.put("responder_email_id", new TableInfo.Column("responder_email_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysFormResponsesDB = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesFormResponsesDB = new HashSet<TableInfo.Index>(0);
                // Expected layout for FormResponsesDB, with no foreign keys or indices.
                final TableInfo _infoFormResponsesDB = new TableInfo("FormResponsesDB", _columnsFormResponsesDB, _foreignKeysFormResponsesDB, _indicesFormResponsesDB);
                final TableInfo _existingFormResponsesDB = TableInfo.read(_db, "FormResponsesDB");
                if (!_infoFormResponsesDB.equals(_existingFormResponsesDB)) {
                    return new RoomOpenHelper.ValidationResult(false, "FormResponsesDB(com.torrafen.modules.RespondentsItem).\n"
                            + " Expected:\n" + _infoFormResponsesDB + "\n"
                            + " Found:\n" + _existingFormResponsesDB);
                }
                // Three columns, with form_id as the key.
                final HashMap<String, TableInfo.Column> _columnsFormPage = new HashMap<String, TableInfo.Column>(3);
                _columnsFormPage.put("questions", new TableInfo.Column("questions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // Key position 1 on form_id matches PRIMARY KEY(`form_id`) for FormPage.
                _columnsFormPage.put("form_id", new TableInfo.Column("form_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFormPage.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysFormPage = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesFormPage = new HashSet<TableInfo.Index>(0);
                // Expected layout for FormPage, checked before the quiz tables.
                final TableInfo _infoFormPage = new TableInfo("FormPage", _columnsFormPage, _foreignKeysFormPage, _indicesFormPage);
                final TableInfo _existingFormPage = TableInfo.read(_db, "FormPage");
                if (!_infoFormPage.equals(_existingFormPage)) {
                    return new RoomOpenHelper.ValidationResult(false, "FormPage(com.torrafen.modules.FormPage).\n"
                            + " Expected:\n" + _infoFormPage + "\n"
                            + " Found:\n" + _existingFormPage);
                }
                // Capacity 28 matches the 28 quiz columns below.
                final HashMap<String, TableInfo.Column> _columnsQuiz = new HashMap<String, TableInfo.Column>(28);
                _columnsQuiz.put("response_count", new TableInfo.Column("response_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQuiz.put("date_edited", new TableInfo.Column("date_edited", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQuiz.put("date_created", new TableInfo.Column("date_created", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQuiz.put("abuse_scan_result", new TableInfo.Column("abuse_scan_result", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQuiz.put("setting", new TableInfo.Column("setting", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQuiz.put("blocked_words_found", new TableInfo.Column("blocked_words_found", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQuiz.put("is_quizzory_v2", new TableInfo.Column("is_quizzory_v2", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQuiz.put("unique_form_id", new TableInfo.Column("unique_form_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQuiz.put("is_quiz", new TableInfo.Column("is_quiz", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQuiz.put("quiz_data", new TableInfo.Column("quiz_data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQuiz.put("updation_source", new TableInfo.Column("updation_source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQuiz.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQuiz.put("creation_source", new TableInfo.Column("creation_source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQuiz.put("is_valid", new TableInfo.Column("is_valid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQuiz.put("__v", new TableInfo.Column("__v", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQuiz.put("date_favoured", new TableInfo.Column("date_favoured", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQuiz.put("theme", new TableInfo.Column("theme", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // _id is the quiz primary key (position 1) and its only not-null column.
                _columnsQuiz.put("_id", new TableInfo.Column("_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQuiz.put("web_app_version", new TableInfo.Column("web_app_version", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQuiz.put("feature_version", new TableInfo.Column("feature_version", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQuiz.put("welcome_screen", new TableInfo.Column("welcome_screen", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQuiz.put("is_publish", new TableInfo.Column("is_publish", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQuiz.put("storage_used", new TableInfo.Column("storage_used", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQuiz.put("pages", new TableInfo.Column("pages", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQuiz.put("collaborators", new TableInfo.Column("collaborators", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQuiz.put("last_edited_by", new TableInfo.Column("last_edited_by", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQuiz.put("subscription_data", new TableInfo.Column("subscription_data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQuiz.put("app_source", new TableInfo.Column("app_source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysQuiz = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesQuiz = new HashSet<TableInfo.Index>(0);
                // Expected layout for quiz, with no foreign keys or indices.
                final TableInfo _infoQuiz = new TableInfo("quiz", _columnsQuiz, _foreignKeysQuiz, _indicesQuiz);
                final TableInfo _existingQuiz = TableInfo.read(_db, "quiz");
                if (!_infoQuiz.equals(_existingQuiz)) {
                    return new RoomOpenHelper.ValidationResult(false, "quiz(com.torrafen.modules.Quiz).\n"
                            + " Expected:\n" + _infoQuiz + "\n"
                            + " Found:\n" + _existingQuiz);
                }
                // Four columns, with form_id as the key.
                final HashMap<String, TableInfo.Column> _columnsQuizPages = new HashMap<String, TableInfo.Column>(4);
                // form_id is the quiz_pages key, matching PRIMARY KEY(`form_id`).
                _columnsQuizPages.put("form_id", new TableInfo.Column("form_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQuizPages.put("questions", new TableInfo.Column("questions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // _id is nullable and not part of the key here, unlike in most other tables of
                // this schema.
                _columnsQuizPages.put("_id", new TableInfo.Column("_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQuizPages.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysQuizPages = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesQuizPages = new HashSet<TableInfo.Index>(0);
                // Expected layout for quiz_pages.
                final TableInfo _infoQuizPages = new TableInfo("quiz_pages", _columnsQuizPages, _foreignKeysQuizPages, _indicesQuizPages);
                final TableInfo _existingQuizPages = TableInfo.read(_db, "quiz_pages");
                if (!_infoQuizPages.equals(_existingQuizPages)) {
                    return new RoomOpenHelper.ValidationResult(false, "quiz_pages(com.torrafen.modules.PagesItemQuiz).\n"
                            + " Expected:\n" + _infoQuizPages + "\n"
                            + " Found:\n" + _existingQuizPages);
                }
                // Capacity 8 matches the eight quiz_answers columns below.
                final HashMap<String, TableInfo.Column> _columnsQuizAnswers = new HashMap<String, TableInfo.Column>(8);
                // form_id is required (not-null true) but has key position 0, so it is not unique.
                _columnsQuizAnswers.put("form_id", new TableInfo.Column("form_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQuizAnswers.put("is_quizzory_v2", new TableInfo.Column("is_quizzory_v2", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQuizAnswers.put("quiz_data", new TableInfo.Column("quiz_data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQuizAnswers.put("submit_time", new TableInfo.Column("submit_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQuizAnswers.put("responses", new TableInfo.Column("responses", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQuizAnswers.put("is_evaluating", new TableInfo.Column("is_evaluating", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // _id is the quiz_answers primary key.
                _columnsQuizAnswers.put("_id", new TableInfo.Column("_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQuizAnswers.put("responder_email_id", new TableInfo.Column("responder_email_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysQuizAnswers = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesQuizAnswers = new HashSet<TableInfo.Index>(0);
                // Expected layout for quiz_answers, with no foreign keys or indices.
                final TableInfo _infoQuizAnswers = new TableInfo("quiz_answers", _columnsQuizAnswers, _foreignKeysQuizAnswers, _indicesQuizAnswers);
                final TableInfo _existingQuizAnswers = TableInfo.read(_db, "quiz_answers");
                if (!_infoQuizAnswers.equals(_existingQuizAnswers)) {
                    return new RoomOpenHelper.ValidationResult(false, "quiz_answers(com.torrafen.modules.RespondentsItemQuiz).\n"
                            + " Expected:\n" + _infoQuizAnswers + "\n"
                            + " Found:\n" + _existingQuizAnswers);
                }
                // Capacity 10 matches the ten notification columns below.
                final HashMap<String, TableInfo.Column> _columnsNotifications = new HashMap<String, TableInfo.Column>(10);
                _columnsNotifications.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotifications.put("is_notified", new TableInfo.Column("is_notified", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotifications.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // The column is checked under the exact name `V`, matching the CREATE statement.
                _columnsNotifications.put("V", new TableInfo.Column("V", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotifications.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // _id is the only required column and the key. form_id and quiz_id are both
                // nullable.
                _columnsNotifications.put("_id", new TableInfo.Column("_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotifications.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotifications.put("form_id", new TableInfo.Column("form_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotifications.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotifications.put("quiz_id", new TableInfo.Column("quiz_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysNotifications = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesNotifications = new HashSet<TableInfo.Index>(0);
                // Expected layout for notifications, the last table checked.
                final TableInfo _infoNotifications = new TableInfo("notifications", _columnsNotifications, _foreignKeysNotifications, _indicesNotifications);
                final TableInfo _existingNotifications = TableInfo.read(_db, "notifications");
                if (!_infoNotifications.equals(_existingNotifications)) {
                    return new RoomOpenHelper.ValidationResult(false, "notifications(com.torrafen.modules.NotificationsTable).\n"
                            + " Expected:\n" + _infoNotifications + "\n"
                            + " Found:\n" + _existingNotifications);
                }
                // Reached only when all eight tables matched, so the open can go on.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "aa2b590a5bf32c48f91619f5bdc34069", "5b872e966f8c1f2e47932ee5049bdc63");
        // Helper settings take the context and file name from the Room configuration and attach
        // the RoomOpenHelper callback, so creation, upgrade and open events route into the
        // delegate above.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // The factory comes from the configuration, so the SQLite implementation can be swapped at
        // build time without changing this class.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    // Builds the tracker that onOpen starts.
    @Override
    @NonNull
    public InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because the schema has no FTS shadow tables and no views.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Observed table names must match the tables created above. A table left out of this list
        // would never report changes to observers.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "forms","draft","FormResponsesDB","FormPage","quiz","quiz_pages","quiz_answers","notifications");
    }

    // Deletes every row from the eight tables but keeps the tables and the schema. It must not be
    // called on the main thread.
    @Override
    public void clearAllTables() {
        // Throws when called on the main thread unless the builder allowed main-thread queries.
        super.assertNotMainThread();
        // Opening the writable database here may trigger creation or migration if this is the
        // first access.
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The transaction is started through RoomDatabase rather than directly on _db, so
            // Room's own transaction handling, including the invalidation tracker, takes part.
            super.beginTransaction();
            // All eight deletes are in one transaction, so either every table is emptied or, on
            // failure, none is.
            _db.execSQL("DELETE FROM `forms`");
            _db.execSQL("DELETE FROM `draft`");
            _db.execSQL("DELETE FROM `FormResponsesDB`");
            _db.execSQL("DELETE FROM `FormPage`");
            _db.execSQL("DELETE FROM `quiz`");
            _db.execSQL("DELETE FROM `quiz_pages`");
            _db.execSQL("DELETE FROM `quiz_answers`");
            _db.execSQL("DELETE FROM `notifications`");
            // Marks success only after all eight deletes have run. An exception before this point
            // makes endTransaction roll back.
            super.setTransactionSuccessful();
        } finally {
            // Runs in finally so the transaction always ends: committed if marked successful,
            // rolled back otherwise.
            super.endTransaction();
            // A full WAL checkpoint moves the deletions from the write-ahead log into the main
            // file. The returned cursor is closed at once since only the side effect is needed.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so the file is compacted only when no
            // outer transaction from the caller is still open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    // Returns an empty list because no automatic migrations are declared. Moving to version 7 from
    // an older version needs migrations supplied on the builder or a destructive fallback.
    @Override
    @NonNull
    public List<Migration> getAutoMigrations(
            @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        // A new empty list on each call.
        return new ArrayList<Migration>();
    }

    // No auto-migration spec classes are required, so the map passed to getAutoMigrations is never
    // consulted.
    @Override
    @NonNull
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    // Maps each DAO interface to the type converter classes its implementation needs. Room uses
    // this to check that the converters are registered before the DAOs are used.
    @Override
    @NonNull
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Each entry asks the DAO implementation class for its own list, so converter needs stay
        // defined next to the queries that use them.
        _typeConvertersMap.put(FormDAO.class, FormDAO_Impl.getRequiredConverters());
        _typeConvertersMap.put(DraftDAO.class, DraftDAO_Impl.getRequiredConverters());
        _typeConvertersMap.put(FormResponsesDao.class, FormResponsesDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(QuizDAO.class, QuizDAO_Impl.getRequiredConverters());
        _typeConvertersMap.put(QuizAnswersDAO.class, QuizAnswersDAO_Impl.getRequiredConverters());
        _typeConvertersMap.put(QuizPagesDAO.class, QuizPagesDAO_Impl.getRequiredConverters());
        _typeConvertersMap.put(NotificationDAO.class, NotificationDAO_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    // Double-checked locking: the first unlocked read of the volatile field avoids the lock once
    // the DAO exists, and the second check inside the lock stops two threads from each building
    // one.
    @Override
    public FormDAO getFormDAO() {
        if (_formDAO != null) {
            return _formDAO;
        } else {
            synchronized(this) {
                if(_formDAO == null) {
                    // The DAO is built with this database, so all its queries share this
                    // instance's open helper and invalidation tracker.
                    _formDAO = new FormDAO_Impl(this);
                }
                // Returns from inside the lock, so a thread that waited on the lock gets the
                // instance the first thread created.
                return _formDAO;
            }
        }
    }

    // Same lock on this as the other getters. Building one DAO briefly blocks first-time creation
    // of the others, but not reads of DAOs that already exist.
    @Override
    public DraftDAO getDraftDAO() {
        if (_draftDAO != null) {
            return _draftDAO;
        } else {
            synchronized(this) {
                if(_draftDAO == null) {
                    // Created once and reused for the life of this database object.
                    _draftDAO = new DraftDAO_Impl(this);
                }
                return _draftDAO;
            }
        }
    }

    // The getter name ends in DAO, while the field and types use Dao, so the override must keep
    // the name declared by TorraFenDatabase.
    @Override
    public FormResponsesDao getFormResponsesDAO() {
        if (_formResponsesDao != null) {
            return _formResponsesDao;
        } else {
            synchronized(this) {
                if(_formResponsesDao == null) {
                    // Built only after the second null check inside the lock, so at most one
                    // instance exists.
                    _formResponsesDao = new FormResponsesDao_Impl(this);
                }
                return _formResponsesDao;
            }
        }
    }

    // Lazily returns the single quiz DAO, built on first use.
    @Override
    public QuizDAO getQuizDAO() {
        if (_quizDAO != null) {
            return _quizDAO;
        } else {
            synchronized(this) {
                if(_quizDAO == null) {
                    // Built with this database, the same as the other DAO instances.
                    _quizDAO = new QuizDAO_Impl(this);
                }
                return _quizDAO;
            }
        }
    }

    // Lazily returns the single quiz-answers DAO.
    @Override
    public QuizAnswersDAO getQuizAnswersDAO() {
        if (_quizAnswersDAO != null) {
            return _quizAnswersDAO;
        } else {
            synchronized(this) {
                if(_quizAnswersDAO == null) {
                    // Assigned to the volatile field before the lock is released, so later
                    // unlocked reads see the finished object.
                    _quizAnswersDAO = new QuizAnswersDAO_Impl(this);
                }
                return _quizAnswersDAO;
            }
        }
    }

    // Lazily returns the single quiz-pages DAO.
    @Override
    public QuizPagesDAO getQuizPagesDAO() {
        if (_quizPagesDAO != null) {
            return _quizPagesDAO;
        } else {
            synchronized(this) {
                if(_quizPagesDAO == null) {
                    // Created at most once, even under concurrent first calls.
                    _quizPagesDAO = new QuizPagesDAO_Impl(this);
                }
                return _quizPagesDAO;
            }
        }
    }

    // Lazily returns the single notification DAO, the last of the seven DAOs this class serves.
    @Override
    public NotificationDAO getNotificationDAO() {
        if (_notificationDAO != null) {
            return _notificationDAO;
        } else {
            synchronized(this) {
                if(_notificationDAO == null) {
                    // Constructed inside the lock only when still null after the second check.
                    _notificationDAO = new NotificationDAO_Impl(this);
                }
                return _notificationDAO;
            }
        }
    }
}
