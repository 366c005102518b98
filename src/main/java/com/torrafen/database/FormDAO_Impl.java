/*
 * Stores and reads Form records in the SQLite table forms through Room, implementing FormDAO.
 * Writes go through one INSERT OR REPLACE adapter, eight shared UPDATE/DELETE statements, and four
 * methods that build SQL at call time to fit an id list of any length; nested objects are turned
 * into text by one shared Converter before binding. Full-row reads map each cursor row, column by
 * column, back into a 28-argument Form constructor, either once or as LiveData that re-runs
 * whenever the forms table changes. Most writes take a Continuation and run through CoroutinesRoom
 * inside an explicit transaction, while updateResponseCount, getFormDataNonLive and getAllFormsId
 * block the calling thread instead.
 */
package com.torrafen.database;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.torrafen.modules.Collaborators;
import com.torrafen.modules.Form;
import com.torrafen.modules.PagesItem;
import com.torrafen.modules.Setting;
import com.torrafen.modules.SpreadSheetData;
import com.torrafen.modules.SubscriptionData;
import com.torrafen.modules.UserInfoForms;
import com.torrafen.modules.WelcomeScreen;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Binds FormDAO to one RoomDatabase instance. All the state is fixed in the constructor: the
 * insert adapter and eight shared statements are built there and reused by every call, while the
 * statements that take an id list are compiled per call because their placeholder count changes.
 * The unchecked-warning suppression covers the whole class, including the anonymous Callable and
 * adapter subclasses that capture method arguments as final locals.
 */
@SuppressWarnings("unchecked")
public final class FormDAO_Impl implements FormDAO {
    /**
     * The single database every method talks to: transactions are begun and ended on it, dynamic
     * SQL is compiled against it, and its invalidation tracker drives the LiveData readers, so a
     * write made here is what wakes the observers of the four LiveData queries.
     */
    private final RoomDatabase __db;

    /**
     * Owns the INSERT OR REPLACE statement for Form rows; insertForm and insertAll both go through
     * it, so any change to the column list or to the bind order inside it affects both paths at
     * once.
     */
    private final EntityInsertionAdapter<Form> __insertionAdapterOfForm;

    /**
     * One Converter instance shared by the insert binder, the update methods that store nested
     * objects, and every row reader, so the text written for a Setting, page list, collaborator
     * list or similar value is read back by the same object's matching method.
     */
    private final Converter __converter = new Converter();

    /**
     * Each SharedSQLiteStatement hands out one reusable compiled statement; callers must pair
     * every acquire with a release, which the methods below do in a finally block, or the next
     * caller gets a freshly compiled copy instead of the cached one.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    /**
     * Backs deleteNotByUserId; its single placeholder is the user id whose rows are kept.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteNotByUserId;

    /**
     * Shared by both updateResponseCount and updateResponseCountOffline, so the blocking and the
     * coroutine variant run exactly the same SQL and reuse the same compiled statement when it is
     * free.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateResponseCount;

    /**
     * Backs updateSpreadSheetData; placeholder 1 takes the converter's text for the
     * SpreadSheetData and placeholder 2 the form id.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateSpreadSheetData;

    /**
     * Backs updateFormSettings; placeholder 1 takes the Setting as text, placeholder 2 the form
     * id.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateFormSettings;

    /**
     * Backs updateFormFavourite, which writes one row's date_favoured; multiFave covers several
     * ids with its own per-call SQL instead.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateFormFavourite;

    /**
     * Backs deleteFormOffline, which removes a single row by _id regardless of its user_id, unlike
     * deleteItemByIds.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteFormOffline;

    /**
     * Backs updateCollab; the collaborator list is stored as one text column, so an update
     * replaces the whole list rather than adding to it.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateCollab;

    /**
     * Builds every reusable statement object against the given database. No SQL runs here: each
     * object only supplies its text through createQuery, and the library compiles it when the
     * statement is first needed, so constructing the DAO is cheap.
     */
    public FormDAO_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        // The adapter's createQuery gives the SQL and bind fills its 28 placeholders from one
        // Form; insert() on the adapter calls bind once per entity, which is how insertAll writes
        // a whole list with one statement.
        this.__insertionAdapterOfForm = new EntityInsertionAdapter<Form>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // The column order here fixes the placeholder numbers that bind uses: is_quiz is
                // 1, _id is 20 and app_source is 28. OR REPLACE means a new row that collides with
                // an existing one on a unique key deletes that row first, so the stored record
                // becomes exactly the new Form, with any of its null fields stored as NULL rather
                // than kept from the old row.
                return "INSERT OR REPLACE INTO `forms` (`is_quiz`,`creation_source`,`updation_source`,`web_app_version`,`feature_version`,`response_count`,`date_edited`,`date_created`,`setting`,`blocked_words_found`,`unique_form_id`,`pages`,`collaborators`,`user_id`,`is_valid`,`__v`,`date_favoured`,`is_abuse`,`theme`,`_id`,`welcome_screen`,`storage_used`,`last_edited_by`,`is_logic_enabled`,`spreadsheet_data`,`user_info_form`,`subscription_data`,`app_source`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final Form value) {
                final Integer _tmp;
                // Boolean columns are tri-state: true is stored as 1, false as 0 and a null
                // Boolean as NULL, so a form whose quiz flag was never set reads back as null
                // rather than false.
                if (value.isQuiz() == null) {
                    _tmp = null;
                } else {
                    _tmp = value.isQuiz() ? 1 : 0;
                }
                if (_tmp == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, _tmp);
                }
                // Text columns follow one pattern: a null getter result is bound as NULL, since
                // binding a null through bindString is not allowed; otherwise the string is stored
                // unchanged.
                if (value.getCreationSource() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getCreationSource());
                }
                if (value.getUpdationSource() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getUpdationSource());
                }
                // Both version fields are Double and are bound as REAL, read back with getDouble;
                // for example 2.5 stays 2.5 with no rounding to an integer.
                if (value.getWebAppVersion() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindDouble(4, value.getWebAppVersion());
                }
                if (value.getFeatureVersion() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindDouble(5, value.getFeatureVersion());
                }
                // response_count goes in through bindLong, widening the Integer; the readers take
                // it back with getInt, so values stay within int range on the way out.
                if (value.getResponseCount() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, value.getResponseCount());
                }
                if (value.getDateEdited() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getDateEdited());
                }
                if (value.getDateCreated() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getDateCreated());
                }
                final String _tmp_1;
                // The Setting is only converted when present; a missing Setting is stored as NULL
                // without calling the converter, and the readers likewise skip stringToSetting on
                // NULL.
                if (value.getSetting() == null) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = __converter.settingToString(value.getSetting());
                }
                if (_tmp_1 == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, _tmp_1);
                }
                // Here the list goes to the converter even when it is null and only the
                // converter's result is tested, so whether an absent list becomes NULL or some
                // text depends on listToJson; the readers pass the column to jsonToList the same
                // way.
                final String _tmp_2 = __converter.listToJson(value.getBlockedWordsFound());
                if (_tmp_2 == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, _tmp_2);
                }
                if (value.getUniqueFormId() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getUniqueFormId());
                }
                // Pages are handed to toJson without a null test on the list; a null result is
                // stored as NULL, and on read a NULL pages column skips toPagesItem and yields a
                // null list.
                final String _tmp_3 = __converter.toJson(value.getPages());
                if (_tmp_3 == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, _tmp_3);
                }
                // The collaborator list is converted with the same collaboratorToJson used by
                // updateCollab, so insert and update write the column in one format.
                final String _tmp_4 = __converter.collaboratorToJson(value.getCollaborators());
                if (_tmp_4 == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, _tmp_4);
                }
                if (value.getUserId() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getUserId());
                }
                final Integer _tmp_5;
                // Same 1/0/NULL mapping as is_quiz, written to is_valid at placeholder 15.
                if (value.isValid() == null) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = value.isValid() ? 1 : 0;
                }
                if (_tmp_5 == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindLong(15, _tmp_5);
                }
                // The `__v` value is bound as an integer at placeholder 16 and read back with
                // getInt.
                if (value.getV() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindLong(16, value.getV());
                }
                // date_favoured holds a Long; NULL here is what updateFormFavourite and multiFave
                // write when given a null time, so a null and a cleared value look the same when
                // read.
                if (value.getDate_favoured() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindLong(17, value.getDate_favoured());
                }
                final Integer _tmp_6;
                if (value.isAbuse() == null) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = value.isAbuse() ? 1 : 0;
                }
                if (_tmp_6 == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindLong(18, _tmp_6);
                }
                if (value.getTheme() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getTheme());
                }
                // The only column bound with no null branch: every Form passed to insert must
                // carry an id, because it is also the key every update and delete below matches
                // on.
                stmt.bindString(20, value.getId());
                final String _tmp_7;
                if (value.getWelcomeScreen() == null) {
                    _tmp_7 = null;
                } else {
                    // Welcome screen follows the Setting pattern: converted only when present,
                    // stored as NULL otherwise, and read back through stringToWelcomeScreen only
                    // when the column is not NULL.
                    _tmp_7 = __converter.welcomeScreenToString(value.getWelcomeScreen());
                }
                if (_tmp_7 == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, _tmp_7);
                }
                // storage_used is a nullable Long here, while updateStorage writes it from a
                // primitive long, so only the insert path can store NULL in it.
                if (value.getStorageUsed() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindLong(22, value.getStorageUsed());
                }
                if (value.getLastEditedBy() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getLastEditedBy());
                }
                final Integer _tmp_8;
                // Third tri-state flag, for is_logic_enabled, using the same 1/0/NULL mapping.
                if (value.isLogicEnabled() == null) {
                    _tmp_8 = null;
                } else {
                    _tmp_8 = value.isLogicEnabled() ? 1 : 0;
                }
                if (_tmp_8 == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindLong(24, _tmp_8);
                }
                // Spreadsheet data, user info and subscription data are passed to the converter
                // even when null, and only its result is checked; the same converter object
                // decodes these columns on read.
                final String _tmp_9 = __converter.spreadSheetDataToString(value.getSpreadsheetData());
                if (_tmp_9 == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, _tmp_9);
                }
                final String _tmp_10 = __converter.fromUserInformation(value.getUserInfo());
                if (_tmp_10 == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, _tmp_10);
                }
                final String _tmp_11 = __converter.subscriptionDataToString(value.getSubscriptionData());
                if (_tmp_11 == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, _tmp_11);
                }
                // Last placeholder, 28; adding a column means extending the SQL list, this binder
                // and the column-index block in every reader together.
                if (value.getAppSource() == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindString(28, value.getAppSource());
                }
            }
        };
        // Clears the whole table with no condition; the LiveData readers are notified through the
        // invalidation tracker once the transaction commits.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                final String _query = "DELETE FROM forms";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteNotByUserId = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // Keeps only the given user's rows. A row whose user_id is NULL is also kept,
                // because NULL != 'x' is NULL rather than true in SQL, so the WHERE clause does
                // not select it.
                final String _query = "DELETE FROM forms WHERE user_id !=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateResponseCount = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // Placeholder 1 is the count (may be NULL), placeholder 2 the _id; an id with no
                // row changes nothing and raises no error.
                final String _query = "UPDATE forms SET response_count = ? WHERE _id =?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateSpreadSheetData = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // Replaces the spreadsheet_data text of one row; other columns of that row are
                // untouched, unlike a re-insert through OR REPLACE.
                final String _query = "UPDATE forms SET spreadsheet_data = ? WHERE _id =?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateFormSettings = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // Rewrites only the setting column for one id.
                final String _query = "UPDATE forms SET setting=? WHERE _id=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateFormFavourite = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // One-row favourite update; a NULL value clears the stored time.
                final String _query = "UPDATE forms SET date_favoured=? WHERE _id=?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteFormOffline = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // Deletes by _id alone, so it removes the row whichever user owns it.
                final String _query = "DELETE from forms WHERE _id=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateCollab = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // Overwrites the stored collaborator text for one id with the new list's text.
                final String _query = "UPDATE forms SET collaborators = ? WHERE _id =?";
                return _query;
            }
        };
    }

    @Override
    public Object insertForm(final Form form, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // A Form whose key already exists replaces that row entirely because of OR
                    // REPLACE, so inserting a stale copy overwrites newer local edits such as a
                    // changed response count.
                    __insertionAdapterOfForm.insert(form);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object insertAll(final List<Form> form, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfForm.insert(form);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteAll(final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                // Acquiring before the try means the release in the outer finally is only reached
                // for a statement actually obtained.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
                try {
                    __db.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    __preparedStmtOfDeleteAll.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteNotByUserId(final String userId, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNotByUserId.acquire();
                int _argIndex = 1;
                // Binding happens before the transaction starts; the statement keeps the value
                // until it is released and cleared.
                _stmt.bindString(_argIndex, userId);
                try {
                    __db.beginTransaction();
                    try {
                        // executeUpdateDelete returns the number of rows affected, but the count
                        // is discarded and the method reports only completion.
                        _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    __preparedStmtOfDeleteNotByUserId.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public void updateResponseCount(final Integer count, final String formId) {
        // Fails fast if called while a suspending transaction is open, where the blocking call
        // could end up on a different connection from that transaction.
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateResponseCount.acquire();
        int _argIndex = 1;
        // A null count is stored as NULL; with counts 3 and NULL in two rows,
        // getFormResponseCount's SUM for the user would give 3, since SUM skips NULL.
        if (count == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindLong(_argIndex, count);
        }
        _argIndex = 2;
        _stmt.bindString(_argIndex, formId);
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfUpdateResponseCount.release(_stmt);
        }
    }

    @Override
    public Object updateResponseCountOffline(final Integer count, final String formId,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateResponseCount.acquire();
                int _argIndex = 1;
                if (count == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindLong(_argIndex, count);
                }
                _argIndex = 2;
                _stmt.bindString(_argIndex, formId);
                try {
                    __db.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    __preparedStmtOfUpdateResponseCount.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object updateSpreadSheetData(final SpreadSheetData spreadSheetData,
            final String formId, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSpreadSheetData.acquire();
                int _argIndex = 1;
                // Conversion happens inside the Callable, so it runs on Room's executor rather
                // than on the caller's thread.
                final String _tmp = __converter.spreadSheetDataToString(spreadSheetData);
                if (_tmp == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, _tmp);
                }
                _argIndex = 2;
                _stmt.bindString(_argIndex, formId);
                try {
                    __db.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    __preparedStmtOfUpdateSpreadSheetData.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object updateFormSettings(final Setting settings, final String formId,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFormSettings.acquire();
                int _argIndex = 1;
                _stmt.bindString(_argIndex, __converter.settingToString(settings));
                _argIndex = 2;
                _stmt.bindString(_argIndex, formId);
                try {
                    __db.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    __preparedStmtOfUpdateFormSettings.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object updateFormFavourite(final Long time, final String formId,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFormFavourite.acquire();
                int _argIndex = 1;
                if (time == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindLong(_argIndex, time);
                }
                _argIndex = 2;
                _stmt.bindString(_argIndex, formId);
                try {
                    __db.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    __preparedStmtOfUpdateFormFavourite.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object multiFave(final Long time, final ArrayList<String> formId,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
                _stringBuilder.append("UPDATE forms SET date_favoured=");
                _stringBuilder.append("?");
                _stringBuilder.append("  WHERE _id IN (");
                // Placeholder count comes from the list size, so the list must not change between
                // this line and the binding loop, or the indexes no longer match the SQL.
                final int _inputSize = formId.size();
                StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
                _stringBuilder.append(")");
                final String _sql = _stringBuilder.toString();
                // Compiled fresh each time rather than cached, since the SQL text differs with
                // each list length.
                final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
                // The time takes index 1, so the ids start at index 2; with ids ["a","b"], "a"
                // goes to 2 and "b" to 3.
                int _argIndex = 1;
                if (time == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindLong(_argIndex, time);
                }
                _argIndex = 2;
                // Each id fills the next placeholder in list order; a repeated id only matches the
                // same row twice, which leaves the result unchanged.
                for (String _item : formId) {
                    _stmt.bindString(_argIndex, _item);
                    _argIndex++;
                }
                // Wraps the single UPDATE in a transaction so observers see all listed rows change
                // together on commit.
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteFormOffline(final String formId, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFormOffline.acquire();
                int _argIndex = 1;
                // An id that matches no row makes the DELETE a no-op; no error is reported to the
                // caller.
                _stmt.bindString(_argIndex, formId);
                try {
                    __db.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    __preparedStmtOfDeleteFormOffline.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteItemByIds(final String[] formId, final String userId,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
                _stringBuilder.append("DELETE FROM forms WHERE _id IN (");
                // The array length sets the placeholder count; the user id placeholder comes after
                // all of them.
                final int _inputSize = formId.length;
                StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
                _stringBuilder.append(")");
                _stringBuilder.append(" and user_id ");
                _stringBuilder.append("=");
                _stringBuilder.append("?");
                final String _sql = _stringBuilder.toString();
                final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
                int _argIndex = 1;
                // Ids take indexes 1 through n in array order.
                for (String _item : formId) {
                    _stmt.bindString(_argIndex, _item);
                    _argIndex++;
                }
                // Computed from the size rather than taken from the loop counter; with 3 ids the
                // user id lands at index 4.
                _argIndex = 1 + _inputSize;
                _stmt.bindString(_argIndex, userId);
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteNotInForm(final String[] formId, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
                _stringBuilder.append("DELETE FROM forms WHERE _id NOT IN (");
                // The placeholder count equals the array length, and the ids fill indexes 1
                // through n in array order.
                final int _inputSize = formId.length;
                StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
                _stringBuilder.append(")");
                final String _sql = _stringBuilder.toString();
                final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
                int _argIndex = 1;
                for (String _item : formId) {
                    _stmt.bindString(_argIndex, _item);
                    _argIndex++;
                }
                // Done in one transaction so the whole prune commits at once and LiveData
                // observers are notified once.
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object updateStorage(final long storageUsed, final String[] formId,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
                _stringBuilder.append("UPDATE forms SET storage_used = ");
                _stringBuilder.append("?");
                _stringBuilder.append(" WHERE _id IN (");
                final int _inputSize = formId.length;
                // The id list sets the placeholder count; for two ids the SQL ends `WHERE _id IN
                // (?,?)`.
                StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
                _stringBuilder.append(")");
                final String _sql = _stringBuilder.toString();
                final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
                int _argIndex = 1;
                // Bound without a null branch because the primitive parameter cannot be null.
                _stmt.bindLong(_argIndex, storageUsed);
                _argIndex = 2;
                for (String _item : formId) {
                    _stmt.bindString(_argIndex, _item);
                    _argIndex++;
                }
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object updateCollab(final List<Collaborators> list, final String formId,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCollab.acquire();
                int _argIndex = 1;
                // Uses the same collaboratorToJson as the insert binder, so a later read through
                // toCollaboratorList sees the same format whichever path wrote it.
                final String _tmp = __converter.collaboratorToJson(list);
                if (_tmp == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, _tmp);
                }
                _argIndex = 2;
                _stmt.bindString(_argIndex, formId);
                try {
                    __db.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    __preparedStmtOfUpdateCollab.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public LiveData<List<Form>> getAllForms(final String userId) {
        final String _sql = "Select * from forms where user_id=?";
        // Acquired once and bound here rather than per run, because every re-run of the Callable
        // reuses the same bound query; it is released only in finalize below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, userId);
        // Observes only the forms table, so a write to any other table does not trigger a
        // re-query; inTransaction false means each run is a plain read.
        return __db.getInvalidationTracker().createLiveData(new String[]{"forms"}, false, new Callable<List<Form>>() {
            @Override
            @Nullable
            public List<Form> call() throws Exception {
                // Runs on each invalidation; the cursor is closed in finally every time, while the
                // bound statement survives for the next run.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Columns are looked up by name once per run, so the order of columns in the
                    // table does not matter; a missing column throws instead of reading the wrong
                    // data.
                    final int _cursorIndexOfIsQuiz = CursorUtil.getColumnIndexOrThrow(_cursor, "is_quiz");
                    final int _cursorIndexOfCreationSource = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_source");
                    final int _cursorIndexOfUpdationSource = CursorUtil.getColumnIndexOrThrow(_cursor, "updation_source");
                    final int _cursorIndexOfWebAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "web_app_version");
                    final int _cursorIndexOfFeatureVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "feature_version");
                    final int _cursorIndexOfResponseCount = CursorUtil.getColumnIndexOrThrow(_cursor, "response_count");
                    final int _cursorIndexOfDateEdited = CursorUtil.getColumnIndexOrThrow(_cursor, "date_edited");
                    final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_created");
                    final int _cursorIndexOfSetting = CursorUtil.getColumnIndexOrThrow(_cursor, "setting");
                    final int _cursorIndexOfBlockedWordsFound = CursorUtil.getColumnIndexOrThrow(_cursor, "blocked_words_found");
                    final int _cursorIndexOfUniqueFormId = CursorUtil.getColumnIndexOrThrow(_cursor, "unique_form_id");
                    final int _cursorIndexOfPages = CursorUtil.getColumnIndexOrThrow(_cursor, "pages");
                    final int _cursorIndexOfCollaborators = CursorUtil.getColumnIndexOrThrow(_cursor, "collaborators");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
                    final int _cursorIndexOfIsValid = CursorUtil.getColumnIndexOrThrow(_cursor, "is_valid");
                    final int _cursorIndexOfV = CursorUtil.getColumnIndexOrThrow(_cursor, "__v");
                    final int _cursorIndexOfDateFavoured = CursorUtil.getColumnIndexOrThrow(_cursor, "date_favoured");
                    final int _cursorIndexOfIsAbuse = CursorUtil.getColumnIndexOrThrow(_cursor, "is_abuse");
                    final int _cursorIndexOfTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "theme");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
                    final int _cursorIndexOfWelcomeScreen = CursorUtil.getColumnIndexOrThrow(_cursor, "welcome_screen");
                    final int _cursorIndexOfStorageUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "storage_used");
                    final int _cursorIndexOfLastEditedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "last_edited_by");
                    final int _cursorIndexOfIsLogicEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_logic_enabled");
                    final int _cursorIndexOfSpreadsheetData = CursorUtil.getColumnIndexOrThrow(_cursor, "spreadsheet_data");
                    final int _cursorIndexOfUserInfoForm = CursorUtil.getColumnIndexOrThrow(_cursor, "user_info_form");
                    final int _cursorIndexOfSubscriptionData = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_data");
                    final int _cursorIndexOfAppSource = CursorUtil.getColumnIndexOrThrow(_cursor, "app_source");
                    // Sized to the row count so the list does not grow while filling; an empty
                    // result gives an empty list, not null.
                    final List<Form> _result = new ArrayList<Form>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Form _item;
                        final Boolean _tmpIsQuiz;
                        final Integer _tmp;
                        // Reverses the 1/0/NULL mapping of the insert: NULL gives null, 0 gives
                        // false, any other integer gives true, so a stored 2 would read as true.
                        if (_cursor.isNull(_cursorIndexOfIsQuiz)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfIsQuiz);
                        }
                        if (_tmp == null) {
                            _tmpIsQuiz = null;
                        } else {
                            _tmpIsQuiz = _tmp != 0;
                        }
                        final String _tmpCreationSource;
                        if (_cursor.isNull(_cursorIndexOfCreationSource)) {
                            _tmpCreationSource = null;
                        } else {
                            _tmpCreationSource = _cursor.getString(_cursorIndexOfCreationSource);
                        }
                        final String _tmpUpdationSource;
                        if (_cursor.isNull(_cursorIndexOfUpdationSource)) {
                            _tmpUpdationSource = null;
                        } else {
                            _tmpUpdationSource = _cursor.getString(_cursorIndexOfUpdationSource);
                        }
                        final Double _tmpWebAppVersion;
                        if (_cursor.isNull(_cursorIndexOfWebAppVersion)) {
                            _tmpWebAppVersion = null;
                        } else {
                            _tmpWebAppVersion = _cursor.getDouble(_cursorIndexOfWebAppVersion);
                        }
                        final Double _tmpFeatureVersion;
                        if (_cursor.isNull(_cursorIndexOfFeatureVersion)) {
                            _tmpFeatureVersion = null;
                        } else {
                            _tmpFeatureVersion = _cursor.getDouble(_cursorIndexOfFeatureVersion);
                        }
                        final Integer _tmpResponseCount;
                        if (_cursor.isNull(_cursorIndexOfResponseCount)) {
                            _tmpResponseCount = null;
                        } else {
                            _tmpResponseCount = _cursor.getInt(_cursorIndexOfResponseCount);
                        }
                        final String _tmpDateEdited;
                        if (_cursor.isNull(_cursorIndexOfDateEdited)) {
                            _tmpDateEdited = null;
                        } else {
                            _tmpDateEdited = _cursor.getString(_cursorIndexOfDateEdited);
                        }
                        final String _tmpDateCreated;
                        if (_cursor.isNull(_cursorIndexOfDateCreated)) {
                            _tmpDateCreated = null;
                        } else {
                            _tmpDateCreated = _cursor.getString(_cursorIndexOfDateCreated);
                        }
                        final Setting _tmpSetting;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfSetting)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfSetting);
                        }
                        if (_tmp_1 == null) {
                            _tmpSetting = null;
                        } else {
                            // Only a non-NULL column is decoded; a NULL setting gives a null
                            // Setting without calling the converter.
                            _tmpSetting = __converter.stringToSetting(_tmp_1);
                        }
                        final List<String> _tmpBlockedWordsFound;
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfBlockedWordsFound)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfBlockedWordsFound);
                        }
                        // Passed to jsonToList even when the column is NULL, mirroring the insert
                        // side, so the converter decides what a NULL column becomes.
                        _tmpBlockedWordsFound = __converter.jsonToList(_tmp_2);
                        final String _tmpUniqueFormId;
                        if (_cursor.isNull(_cursorIndexOfUniqueFormId)) {
                            _tmpUniqueFormId = null;
                        } else {
                            _tmpUniqueFormId = _cursor.getString(_cursorIndexOfUniqueFormId);
                        }
                        final List<PagesItem> _tmpPages;
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfPages)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfPages);
                        }
                        if (_tmp_3 == null) {
                            _tmpPages = null;
                        } else {
                            // Pages are only decoded when the column is not NULL, so a form stored
                            // without pages reads back with a null page list.
                            _tmpPages = __converter.toPagesItem(_tmp_3);
                        }
                        final List<Collaborators> _tmpCollaborators;
                        final String _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfCollaborators)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getString(_cursorIndexOfCollaborators);
                        }
                        // Collaborators are decoded unconditionally, so a NULL column reaches
                        // toCollaboratorList as null.
                        _tmpCollaborators = __converter.toCollaboratorList(_tmp_4);
                        final String _tmpUserId;
                        if (_cursor.isNull(_cursorIndexOfUserId)) {
                            _tmpUserId = null;
                        } else {
                            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                        }
                        final Boolean _tmpIsValid;
                        final Integer _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfIsValid)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getInt(_cursorIndexOfIsValid);
                        }
                        if (_tmp_5 == null) {
                            _tmpIsValid = null;
                        } else {
                            _tmpIsValid = _tmp_5 != 0;
                        }
                        final Integer _tmpV;
                        if (_cursor.isNull(_cursorIndexOfV)) {
                            _tmpV = null;
                        } else {
                            _tmpV = _cursor.getInt(_cursorIndexOfV);
                        }
                        final Long _tmpDate_favoured;
                        if (_cursor.isNull(_cursorIndexOfDateFavoured)) {
                            _tmpDate_favoured = null;
                        } else {
                            _tmpDate_favoured = _cursor.getLong(_cursorIndexOfDateFavoured);
                        }
                        final Boolean _tmpIsAbuse;
                        final Integer _tmp_6;
                        if (_cursor.isNull(_cursorIndexOfIsAbuse)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _cursor.getInt(_cursorIndexOfIsAbuse);
                        }
                        if (_tmp_6 == null) {
                            _tmpIsAbuse = null;
                        } else {
                            _tmpIsAbuse = _tmp_6 != 0;
                        }
                        final String _tmpTheme;
                        if (_cursor.isNull(_cursorIndexOfTheme)) {
                            _tmpTheme = null;
                        } else {
                            _tmpTheme = _cursor.getString(_cursorIndexOfTheme);
                        }
                        final String _tmpId;
                        // _id is read without a null test, since the insert path always binds it
                        // as a string.
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        final WelcomeScreen _tmpWelcomeScreen;
                        final String _tmp_7;
                        if (_cursor.isNull(_cursorIndexOfWelcomeScreen)) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = _cursor.getString(_cursorIndexOfWelcomeScreen);
                        }
                        if (_tmp_7 == null) {
                            _tmpWelcomeScreen = null;
                        } else {
                            // Welcome screen is decoded only when the column holds text.
                            _tmpWelcomeScreen = __converter.stringToWelcomeScreen(_tmp_7);
                        }
                        final Long _tmpStorageUsed;
                        if (_cursor.isNull(_cursorIndexOfStorageUsed)) {
                            _tmpStorageUsed = null;
                        } else {
                            _tmpStorageUsed = _cursor.getLong(_cursorIndexOfStorageUsed);
                        }
                        final String _tmpLastEditedBy;
                        if (_cursor.isNull(_cursorIndexOfLastEditedBy)) {
                            _tmpLastEditedBy = null;
                        } else {
                            _tmpLastEditedBy = _cursor.getString(_cursorIndexOfLastEditedBy);
                        }
                        final Boolean _tmpIsLogicEnabled;
                        final Integer _tmp_8;
                        if (_cursor.isNull(_cursorIndexOfIsLogicEnabled)) {
                            _tmp_8 = null;
                        } else {
                            _tmp_8 = _cursor.getInt(_cursorIndexOfIsLogicEnabled);
                        }
                        if (_tmp_8 == null) {
                            _tmpIsLogicEnabled = null;
                        } else {
                            _tmpIsLogicEnabled = _tmp_8 != 0;
                        }
                        final SpreadSheetData _tmpSpreadsheetData;
                        final String _tmp_9;
                        if (_cursor.isNull(_cursorIndexOfSpreadsheetData)) {
                            _tmp_9 = null;
                        } else {
                            _tmp_9 = _cursor.getString(_cursorIndexOfSpreadsheetData);
                        }
                        // These three converters receive the raw column, null included, just as
                        // their write-side counterparts were called on possibly null values.
                        _tmpSpreadsheetData = __converter.stringToSpreadSheetData(_tmp_9);
                        final UserInfoForms _tmpUserInfo;
                        final String _tmp_10;
                        if (_cursor.isNull(_cursorIndexOfUserInfoForm)) {
                            _tmp_10 = null;
                        } else {
                            _tmp_10 = _cursor.getString(_cursorIndexOfUserInfoForm);
                        }
                        _tmpUserInfo = __converter.toUserInformation(_tmp_10);
                        final SubscriptionData _tmpSubscriptionData;
                        final String _tmp_11;
                        if (_cursor.isNull(_cursorIndexOfSubscriptionData)) {
                            _tmp_11 = null;
                        } else {
                            _tmp_11 = _cursor.getString(_cursorIndexOfSubscriptionData);
                        }
                        _tmpSubscriptionData = __converter.stringToSubscriptionData(_tmp_11);
                        final String _tmpAppSource;
                        if (_cursor.isNull(_cursorIndexOfAppSource)) {
                            _tmpAppSource = null;
                        } else {
                            _tmpAppSource = _cursor.getString(_cursorIndexOfAppSource);
                        }
                        // Arguments must follow Form's constructor order exactly; the values are
                        // all local, so reordering the column lookups above does not matter, but
                        // swapping two arguments of the same type here would silently misplace
                        // data.
                        _item = new Form(_tmpIsQuiz,_tmpCreationSource,_tmpUpdationSource,_tmpWebAppVersion,_tmpFeatureVersion,_tmpResponseCount,_tmpDateEdited,_tmpDateCreated,_tmpSetting,_tmpBlockedWordsFound,_tmpUniqueFormId,_tmpPages,_tmpCollaborators,_tmpUserId,_tmpIsValid,_tmpV,_tmpDate_favoured,_tmpIsAbuse,_tmpTheme,_tmpId,_tmpWelcomeScreen,_tmpStorageUsed,_tmpLastEditedBy,_tmpIsLogicEnabled,_tmpSpreadsheetData,_tmpUserInfo,_tmpSubscriptionData,_tmpAppSource);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed per run; the statement stays bound for the next
                    // invalidation.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public LiveData<List<Form>> getAllSharedForms(final String userId) {
        final String _sql = "Select * from forms where user_id!=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, userId);
        return __db.getInvalidationTracker().createLiveData(new String[]{"forms"}, false, new Callable<List<Form>>() {
            @Override
            @Nullable
            public List<Form> call() throws Exception {
                // Same row mapping as getAllForms, including the tri-state booleans and the
                // converter calls; a change to Form's columns must be made in both.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfIsQuiz = CursorUtil.getColumnIndexOrThrow(_cursor, "is_quiz");
                    final int _cursorIndexOfCreationSource = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_source");
                    final int _cursorIndexOfUpdationSource = CursorUtil.getColumnIndexOrThrow(_cursor, "updation_source");
                    final int _cursorIndexOfWebAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "web_app_version");
                    final int _cursorIndexOfFeatureVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "feature_version");
                    final int _cursorIndexOfResponseCount = CursorUtil.getColumnIndexOrThrow(_cursor, "response_count");
                    final int _cursorIndexOfDateEdited = CursorUtil.getColumnIndexOrThrow(_cursor, "date_edited");
                    final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_created");
                    final int _cursorIndexOfSetting = CursorUtil.getColumnIndexOrThrow(_cursor, "setting");
                    final int _cursorIndexOfBlockedWordsFound = CursorUtil.getColumnIndexOrThrow(_cursor, "blocked_words_found");
                    final int _cursorIndexOfUniqueFormId = CursorUtil.getColumnIndexOrThrow(_cursor, "unique_form_id");
                    final int _cursorIndexOfPages = CursorUtil.getColumnIndexOrThrow(_cursor, "pages");
                    final int _cursorIndexOfCollaborators = CursorUtil.getColumnIndexOrThrow(_cursor, "collaborators");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
                    final int _cursorIndexOfIsValid = CursorUtil.getColumnIndexOrThrow(_cursor, "is_valid");
                    final int _cursorIndexOfV = CursorUtil.getColumnIndexOrThrow(_cursor, "__v");
                    final int _cursorIndexOfDateFavoured = CursorUtil.getColumnIndexOrThrow(_cursor, "date_favoured");
                    final int _cursorIndexOfIsAbuse = CursorUtil.getColumnIndexOrThrow(_cursor, "is_abuse");
                    final int _cursorIndexOfTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "theme");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
                    final int _cursorIndexOfWelcomeScreen = CursorUtil.getColumnIndexOrThrow(_cursor, "welcome_screen");
                    final int _cursorIndexOfStorageUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "storage_used");
                    final int _cursorIndexOfLastEditedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "last_edited_by");
                    final int _cursorIndexOfIsLogicEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_logic_enabled");
                    final int _cursorIndexOfSpreadsheetData = CursorUtil.getColumnIndexOrThrow(_cursor, "spreadsheet_data");
                    final int _cursorIndexOfUserInfoForm = CursorUtil.getColumnIndexOrThrow(_cursor, "user_info_form");
                    final int _cursorIndexOfSubscriptionData = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_data");
                    final int _cursorIndexOfAppSource = CursorUtil.getColumnIndexOrThrow(_cursor, "app_source");
                    // An empty result gives an empty list for observers rather than null.
                    final List<Form> _result = new ArrayList<Form>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Form _item;
                        final Boolean _tmpIsQuiz;
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfIsQuiz)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfIsQuiz);
                        }
                        if (_tmp == null) {
                            _tmpIsQuiz = null;
                        } else {
                            // Non-zero integers read as true, zero as false, NULL as null.
                            _tmpIsQuiz = _tmp != 0;
                        }
                        final String _tmpCreationSource;
                        if (_cursor.isNull(_cursorIndexOfCreationSource)) {
                            _tmpCreationSource = null;
                        } else {
                            _tmpCreationSource = _cursor.getString(_cursorIndexOfCreationSource);
                        }
                        final String _tmpUpdationSource;
                        if (_cursor.isNull(_cursorIndexOfUpdationSource)) {
                            _tmpUpdationSource = null;
                        } else {
                            _tmpUpdationSource = _cursor.getString(_cursorIndexOfUpdationSource);
                        }
                        final Double _tmpWebAppVersion;
                        if (_cursor.isNull(_cursorIndexOfWebAppVersion)) {
                            _tmpWebAppVersion = null;
                        } else {
                            _tmpWebAppVersion = _cursor.getDouble(_cursorIndexOfWebAppVersion);
                        }
                        final Double _tmpFeatureVersion;
                        if (_cursor.isNull(_cursorIndexOfFeatureVersion)) {
                            _tmpFeatureVersion = null;
                        } else {
                            _tmpFeatureVersion = _cursor.getDouble(_cursorIndexOfFeatureVersion);
                        }
                        final Integer _tmpResponseCount;
                        if (_cursor.isNull(_cursorIndexOfResponseCount)) {
                            _tmpResponseCount = null;
                        } else {
                            _tmpResponseCount = _cursor.getInt(_cursorIndexOfResponseCount);
                        }
                        final String _tmpDateEdited;
                        if (_cursor.isNull(_cursorIndexOfDateEdited)) {
                            _tmpDateEdited = null;
                        } else {
                            _tmpDateEdited = _cursor.getString(_cursorIndexOfDateEdited);
                        }
                        final String _tmpDateCreated;
                        if (_cursor.isNull(_cursorIndexOfDateCreated)) {
                            _tmpDateCreated = null;
                        } else {
                            _tmpDateCreated = _cursor.getString(_cursorIndexOfDateCreated);
                        }
                        final Setting _tmpSetting;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfSetting)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfSetting);
                        }
                        if (_tmp_1 == null) {
                            _tmpSetting = null;
                        } else {
                            _tmpSetting = __converter.stringToSetting(_tmp_1);
                        }
                        final List<String> _tmpBlockedWordsFound;
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfBlockedWordsFound)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfBlockedWordsFound);
                        }
                        _tmpBlockedWordsFound = __converter.jsonToList(_tmp_2);
                        final String _tmpUniqueFormId;
                        if (_cursor.isNull(_cursorIndexOfUniqueFormId)) {
                            _tmpUniqueFormId = null;
                        } else {
                            _tmpUniqueFormId = _cursor.getString(_cursorIndexOfUniqueFormId);
                        }
                        final List<PagesItem> _tmpPages;
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfPages)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfPages);
                        }
                        if (_tmp_3 == null) {
                            _tmpPages = null;
                        } else {
                            _tmpPages = __converter.toPagesItem(_tmp_3);
                        }
                        final List<Collaborators> _tmpCollaborators;
                        final String _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfCollaborators)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getString(_cursorIndexOfCollaborators);
                        }
                        _tmpCollaborators = __converter.toCollaboratorList(_tmp_4);
                        final String _tmpUserId;
                        if (_cursor.isNull(_cursorIndexOfUserId)) {
                            _tmpUserId = null;
                        } else {
                            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                        }
                        final Boolean _tmpIsValid;
                        final Integer _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfIsValid)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getInt(_cursorIndexOfIsValid);
                        }
                        if (_tmp_5 == null) {
                            _tmpIsValid = null;
                        } else {
                            _tmpIsValid = _tmp_5 != 0;
                        }
                        final Integer _tmpV;
                        if (_cursor.isNull(_cursorIndexOfV)) {
                            _tmpV = null;
                        } else {
                            _tmpV = _cursor.getInt(_cursorIndexOfV);
                        }
                        final Long _tmpDate_favoured;
                        if (_cursor.isNull(_cursorIndexOfDateFavoured)) {
                            _tmpDate_favoured = null;
                        } else {
                            _tmpDate_favoured = _cursor.getLong(_cursorIndexOfDateFavoured);
                        }
                        final Boolean _tmpIsAbuse;
                        final Integer _tmp_6;
                        if (_cursor.isNull(_cursorIndexOfIsAbuse)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _cursor.getInt(_cursorIndexOfIsAbuse);
                        }
                        if (_tmp_6 == null) {
                            _tmpIsAbuse = null;
                        } else {
                            _tmpIsAbuse = _tmp_6 != 0;
                        }
                        final String _tmpTheme;
                        if (_cursor.isNull(_cursorIndexOfTheme)) {
                            _tmpTheme = null;
                        } else {
                            _tmpTheme = _cursor.getString(_cursorIndexOfTheme);
                        }
                        final String _tmpId;
                        // _id is read without a null test, as in the other readers.
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        final WelcomeScreen _tmpWelcomeScreen;
                        final String _tmp_7;
                        if (_cursor.isNull(_cursorIndexOfWelcomeScreen)) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = _cursor.getString(_cursorIndexOfWelcomeScreen);
                        }
                        if (_tmp_7 == null) {
                            _tmpWelcomeScreen = null;
                        } else {
                            _tmpWelcomeScreen = __converter.stringToWelcomeScreen(_tmp_7);
                        }
                        final Long _tmpStorageUsed;
                        if (_cursor.isNull(_cursorIndexOfStorageUsed)) {
                            _tmpStorageUsed = null;
                        } else {
                            _tmpStorageUsed = _cursor.getLong(_cursorIndexOfStorageUsed);
                        }
                        final String _tmpLastEditedBy;
                        if (_cursor.isNull(_cursorIndexOfLastEditedBy)) {
                            _tmpLastEditedBy = null;
                        } else {
                            _tmpLastEditedBy = _cursor.getString(_cursorIndexOfLastEditedBy);
                        }
                        final Boolean _tmpIsLogicEnabled;
                        final Integer _tmp_8;
                        if (_cursor.isNull(_cursorIndexOfIsLogicEnabled)) {
                            _tmp_8 = null;
                        } else {
                            _tmp_8 = _cursor.getInt(_cursorIndexOfIsLogicEnabled);
                        }
                        if (_tmp_8 == null) {
                            _tmpIsLogicEnabled = null;
                        } else {
                            _tmpIsLogicEnabled = _tmp_8 != 0;
                        }
                        final SpreadSheetData _tmpSpreadsheetData;
                        final String _tmp_9;
                        if (_cursor.isNull(_cursorIndexOfSpreadsheetData)) {
                            _tmp_9 = null;
                        } else {
                            _tmp_9 = _cursor.getString(_cursorIndexOfSpreadsheetData);
                        }
                        _tmpSpreadsheetData = __converter.stringToSpreadSheetData(_tmp_9);
                        final UserInfoForms _tmpUserInfo;
                        final String _tmp_10;
                        if (_cursor.isNull(_cursorIndexOfUserInfoForm)) {
                            _tmp_10 = null;
                        } else {
                            _tmp_10 = _cursor.getString(_cursorIndexOfUserInfoForm);
                        }
                        _tmpUserInfo = __converter.toUserInformation(_tmp_10);
                        final SubscriptionData _tmpSubscriptionData;
                        final String _tmp_11;
                        if (_cursor.isNull(_cursorIndexOfSubscriptionData)) {
                            _tmp_11 = null;
                        } else {
                            _tmp_11 = _cursor.getString(_cursorIndexOfSubscriptionData);
                        }
                        _tmpSubscriptionData = __converter.stringToSubscriptionData(_tmp_11);
                        final String _tmpAppSource;
                        if (_cursor.isNull(_cursorIndexOfAppSource)) {
                            _tmpAppSource = null;
                        } else {
                            _tmpAppSource = _cursor.getString(_cursorIndexOfAppSource);
                        }
                        // Same constructor argument order as every other reader.
                        _item = new Form(_tmpIsQuiz,_tmpCreationSource,_tmpUpdationSource,_tmpWebAppVersion,_tmpFeatureVersion,_tmpResponseCount,_tmpDateEdited,_tmpDateCreated,_tmpSetting,_tmpBlockedWordsFound,_tmpUniqueFormId,_tmpPages,_tmpCollaborators,_tmpUserId,_tmpIsValid,_tmpV,_tmpDate_favoured,_tmpIsAbuse,_tmpTheme,_tmpId,_tmpWelcomeScreen,_tmpStorageUsed,_tmpLastEditedBy,_tmpIsLogicEnabled,_tmpSpreadsheetData,_tmpUserInfo,_tmpSubscriptionData,_tmpAppSource);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing the cursor here leaves the bound statement for the next re-run until
                    // finalize releases it.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public LiveData<Form> getFormData(final String formId) {
        final String _sql = "Select * from forms where _id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, formId);
        return __db.getInvalidationTracker().createLiveData(new String[]{"forms"}, false, new Callable<Form>() {
            @Override
            @Nullable
            public Form call() throws Exception {
                // Runs the bound query on each invalidation, using the same column lookup by name
                // as the list readers.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfIsQuiz = CursorUtil.getColumnIndexOrThrow(_cursor, "is_quiz");
                    final int _cursorIndexOfCreationSource = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_source");
                    final int _cursorIndexOfUpdationSource = CursorUtil.getColumnIndexOrThrow(_cursor, "updation_source");
                    final int _cursorIndexOfWebAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "web_app_version");
                    final int _cursorIndexOfFeatureVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "feature_version");
                    final int _cursorIndexOfResponseCount = CursorUtil.getColumnIndexOrThrow(_cursor, "response_count");
                    final int _cursorIndexOfDateEdited = CursorUtil.getColumnIndexOrThrow(_cursor, "date_edited");
                    final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_created");
                    final int _cursorIndexOfSetting = CursorUtil.getColumnIndexOrThrow(_cursor, "setting");
                    final int _cursorIndexOfBlockedWordsFound = CursorUtil.getColumnIndexOrThrow(_cursor, "blocked_words_found");
                    final int _cursorIndexOfUniqueFormId = CursorUtil.getColumnIndexOrThrow(_cursor, "unique_form_id");
                    final int _cursorIndexOfPages = CursorUtil.getColumnIndexOrThrow(_cursor, "pages");
                    final int _cursorIndexOfCollaborators = CursorUtil.getColumnIndexOrThrow(_cursor, "collaborators");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
                    final int _cursorIndexOfIsValid = CursorUtil.getColumnIndexOrThrow(_cursor, "is_valid");
                    final int _cursorIndexOfV = CursorUtil.getColumnIndexOrThrow(_cursor, "__v");
                    final int _cursorIndexOfDateFavoured = CursorUtil.getColumnIndexOrThrow(_cursor, "date_favoured");
                    final int _cursorIndexOfIsAbuse = CursorUtil.getColumnIndexOrThrow(_cursor, "is_abuse");
                    final int _cursorIndexOfTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "theme");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
                    final int _cursorIndexOfWelcomeScreen = CursorUtil.getColumnIndexOrThrow(_cursor, "welcome_screen");
                    final int _cursorIndexOfStorageUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "storage_used");
                    final int _cursorIndexOfLastEditedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "last_edited_by");
                    final int _cursorIndexOfIsLogicEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_logic_enabled");
                    final int _cursorIndexOfSpreadsheetData = CursorUtil.getColumnIndexOrThrow(_cursor, "spreadsheet_data");
                    final int _cursorIndexOfUserInfoForm = CursorUtil.getColumnIndexOrThrow(_cursor, "user_info_form");
                    final int _cursorIndexOfSubscriptionData = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_data");
                    final int _cursorIndexOfAppSource = CursorUtil.getColumnIndexOrThrow(_cursor, "app_source");
                    final Form _result;
                    // Only the first row is used; _id is expected to match at most one row, and
                    // any further rows would be ignored.
                    if(_cursor.moveToFirst()) {
                        final Boolean _tmpIsQuiz;
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfIsQuiz)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfIsQuiz);
                        }
                        if (_tmp == null) {
                            _tmpIsQuiz = null;
                        } else {
                            _tmpIsQuiz = _tmp != 0;
                        }
                        final String _tmpCreationSource;
                        if (_cursor.isNull(_cursorIndexOfCreationSource)) {
                            _tmpCreationSource = null;
                        } else {
                            _tmpCreationSource = _cursor.getString(_cursorIndexOfCreationSource);
                        }
                        final String _tmpUpdationSource;
                        if (_cursor.isNull(_cursorIndexOfUpdationSource)) {
                            _tmpUpdationSource = null;
                        } else {
                            _tmpUpdationSource = _cursor.getString(_cursorIndexOfUpdationSource);
                        }
                        final Double _tmpWebAppVersion;
                        if (_cursor.isNull(_cursorIndexOfWebAppVersion)) {
                            _tmpWebAppVersion = null;
                        } else {
                            _tmpWebAppVersion = _cursor.getDouble(_cursorIndexOfWebAppVersion);
                        }
                        final Double _tmpFeatureVersion;
                        if (_cursor.isNull(_cursorIndexOfFeatureVersion)) {
                            _tmpFeatureVersion = null;
                        } else {
                            _tmpFeatureVersion = _cursor.getDouble(_cursorIndexOfFeatureVersion);
                        }
                        final Integer _tmpResponseCount;
                        if (_cursor.isNull(_cursorIndexOfResponseCount)) {
                            _tmpResponseCount = null;
                        } else {
                            _tmpResponseCount = _cursor.getInt(_cursorIndexOfResponseCount);
                        }
                        final String _tmpDateEdited;
                        if (_cursor.isNull(_cursorIndexOfDateEdited)) {
                            _tmpDateEdited = null;
                        } else {
                            _tmpDateEdited = _cursor.getString(_cursorIndexOfDateEdited);
                        }
                        final String _tmpDateCreated;
                        if (_cursor.isNull(_cursorIndexOfDateCreated)) {
                            _tmpDateCreated = null;
                        } else {
                            _tmpDateCreated = _cursor.getString(_cursorIndexOfDateCreated);
                        }
                        final Setting _tmpSetting;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfSetting)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfSetting);
                        }
                        if (_tmp_1 == null) {
                            _tmpSetting = null;
                        } else {
                            // Setting is decoded only when present, as in the list readers.
                            _tmpSetting = __converter.stringToSetting(_tmp_1);
                        }
                        final List<String> _tmpBlockedWordsFound;
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfBlockedWordsFound)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfBlockedWordsFound);
                        }
                        _tmpBlockedWordsFound = __converter.jsonToList(_tmp_2);
                        final String _tmpUniqueFormId;
                        if (_cursor.isNull(_cursorIndexOfUniqueFormId)) {
                            _tmpUniqueFormId = null;
                        } else {
                            _tmpUniqueFormId = _cursor.getString(_cursorIndexOfUniqueFormId);
                        }
                        final List<PagesItem> _tmpPages;
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfPages)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfPages);
                        }
                        if (_tmp_3 == null) {
                            _tmpPages = null;
                        } else {
                            // Pages are decoded only when the column is not NULL.
                            _tmpPages = __converter.toPagesItem(_tmp_3);
                        }
                        final List<Collaborators> _tmpCollaborators;
                        final String _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfCollaborators)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getString(_cursorIndexOfCollaborators);
                        }
                        _tmpCollaborators = __converter.toCollaboratorList(_tmp_4);
                        final String _tmpUserId;
                        if (_cursor.isNull(_cursorIndexOfUserId)) {
                            _tmpUserId = null;
                        } else {
                            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                        }
                        final Boolean _tmpIsValid;
                        final Integer _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfIsValid)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getInt(_cursorIndexOfIsValid);
                        }
                        if (_tmp_5 == null) {
                            _tmpIsValid = null;
                        } else {
                            _tmpIsValid = _tmp_5 != 0;
                        }
                        final Integer _tmpV;
                        if (_cursor.isNull(_cursorIndexOfV)) {
                            _tmpV = null;
                        } else {
                            _tmpV = _cursor.getInt(_cursorIndexOfV);
                        }
                        final Long _tmpDate_favoured;
                        if (_cursor.isNull(_cursorIndexOfDateFavoured)) {
                            _tmpDate_favoured = null;
                        } else {
                            _tmpDate_favoured = _cursor.getLong(_cursorIndexOfDateFavoured);
                        }
                        final Boolean _tmpIsAbuse;
                        final Integer _tmp_6;
                        if (_cursor.isNull(_cursorIndexOfIsAbuse)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _cursor.getInt(_cursorIndexOfIsAbuse);
                        }
                        if (_tmp_6 == null) {
                            _tmpIsAbuse = null;
                        } else {
                            _tmpIsAbuse = _tmp_6 != 0;
                        }
                        final String _tmpTheme;
                        if (_cursor.isNull(_cursorIndexOfTheme)) {
                            _tmpTheme = null;
                        } else {
                            _tmpTheme = _cursor.getString(_cursorIndexOfTheme);
                        }
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        final WelcomeScreen _tmpWelcomeScreen;
                        final String _tmp_7;
                        if (_cursor.isNull(_cursorIndexOfWelcomeScreen)) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = _cursor.getString(_cursorIndexOfWelcomeScreen);
                        }
                        if (_tmp_7 == null) {
                            _tmpWelcomeScreen = null;
                        } else {
                            _tmpWelcomeScreen = __converter.stringToWelcomeScreen(_tmp_7);
                        }
                        final Long _tmpStorageUsed;
                        if (_cursor.isNull(_cursorIndexOfStorageUsed)) {
                            _tmpStorageUsed = null;
                        } else {
                            _tmpStorageUsed = _cursor.getLong(_cursorIndexOfStorageUsed);
                        }
                        final String _tmpLastEditedBy;
                        if (_cursor.isNull(_cursorIndexOfLastEditedBy)) {
                            _tmpLastEditedBy = null;
                        } else {
                            _tmpLastEditedBy = _cursor.getString(_cursorIndexOfLastEditedBy);
                        }
                        final Boolean _tmpIsLogicEnabled;
                        final Integer _tmp_8;
                        if (_cursor.isNull(_cursorIndexOfIsLogicEnabled)) {
                            _tmp_8 = null;
                        } else {
                            _tmp_8 = _cursor.getInt(_cursorIndexOfIsLogicEnabled);
                        }
                        if (_tmp_8 == null) {
                            _tmpIsLogicEnabled = null;
                        } else {
                            _tmpIsLogicEnabled = _tmp_8 != 0;
                        }
                        final SpreadSheetData _tmpSpreadsheetData;
                        final String _tmp_9;
                        if (_cursor.isNull(_cursorIndexOfSpreadsheetData)) {
                            _tmp_9 = null;
                        } else {
                            _tmp_9 = _cursor.getString(_cursorIndexOfSpreadsheetData);
                        }
                        _tmpSpreadsheetData = __converter.stringToSpreadSheetData(_tmp_9);
                        final UserInfoForms _tmpUserInfo;
                        final String _tmp_10;
                        if (_cursor.isNull(_cursorIndexOfUserInfoForm)) {
                            _tmp_10 = null;
                        } else {
                            _tmp_10 = _cursor.getString(_cursorIndexOfUserInfoForm);
                        }
                        _tmpUserInfo = __converter.toUserInformation(_tmp_10);
                        final SubscriptionData _tmpSubscriptionData;
                        final String _tmp_11;
                        if (_cursor.isNull(_cursorIndexOfSubscriptionData)) {
                            _tmp_11 = null;
                        } else {
                            _tmp_11 = _cursor.getString(_cursorIndexOfSubscriptionData);
                        }
                        _tmpSubscriptionData = __converter.stringToSubscriptionData(_tmp_11);
                        final String _tmpAppSource;
                        if (_cursor.isNull(_cursorIndexOfAppSource)) {
                            _tmpAppSource = null;
                        } else {
                            _tmpAppSource = _cursor.getString(_cursorIndexOfAppSource);
                        }
                        // Built with the same argument order as the list readers.
                        _result = new Form(_tmpIsQuiz,_tmpCreationSource,_tmpUpdationSource,_tmpWebAppVersion,_tmpFeatureVersion,_tmpResponseCount,_tmpDateEdited,_tmpDateCreated,_tmpSetting,_tmpBlockedWordsFound,_tmpUniqueFormId,_tmpPages,_tmpCollaborators,_tmpUserId,_tmpIsValid,_tmpV,_tmpDate_favoured,_tmpIsAbuse,_tmpTheme,_tmpId,_tmpWelcomeScreen,_tmpStorageUsed,_tmpLastEditedBy,_tmpIsLogicEnabled,_tmpSpreadsheetData,_tmpUserInfo,_tmpSubscriptionData,_tmpAppSource);
                    } else {
                        // No row for the id gives null, which the LiveData delivers to observers,
                        // for example after deleteFormOffline removes the form being watched.
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Closes the cursor but keeps the statement for the next run.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Form getFormDataNonLive(final String _id) {
        final String _sql = "Select * from forms where _id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, _id);
        // Fails fast if called while a suspending transaction is open, as in updateResponseCount.
        __db.assertNotSuspendingTransaction();
        // Runs on the caller's thread, so it must be called off the main thread unless the
        // database allows main-thread queries.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfIsQuiz = CursorUtil.getColumnIndexOrThrow(_cursor, "is_quiz");
            final int _cursorIndexOfCreationSource = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_source");
            final int _cursorIndexOfUpdationSource = CursorUtil.getColumnIndexOrThrow(_cursor, "updation_source");
            final int _cursorIndexOfWebAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "web_app_version");
            final int _cursorIndexOfFeatureVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "feature_version");
            final int _cursorIndexOfResponseCount = CursorUtil.getColumnIndexOrThrow(_cursor, "response_count");
            final int _cursorIndexOfDateEdited = CursorUtil.getColumnIndexOrThrow(_cursor, "date_edited");
            final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_created");
            final int _cursorIndexOfSetting = CursorUtil.getColumnIndexOrThrow(_cursor, "setting");
            final int _cursorIndexOfBlockedWordsFound = CursorUtil.getColumnIndexOrThrow(_cursor, "blocked_words_found");
            final int _cursorIndexOfUniqueFormId = CursorUtil.getColumnIndexOrThrow(_cursor, "unique_form_id");
            final int _cursorIndexOfPages = CursorUtil.getColumnIndexOrThrow(_cursor, "pages");
            final int _cursorIndexOfCollaborators = CursorUtil.getColumnIndexOrThrow(_cursor, "collaborators");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfIsValid = CursorUtil.getColumnIndexOrThrow(_cursor, "is_valid");
            final int _cursorIndexOfV = CursorUtil.getColumnIndexOrThrow(_cursor, "__v");
            final int _cursorIndexOfDateFavoured = CursorUtil.getColumnIndexOrThrow(_cursor, "date_favoured");
            final int _cursorIndexOfIsAbuse = CursorUtil.getColumnIndexOrThrow(_cursor, "is_abuse");
            final int _cursorIndexOfTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "theme");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfWelcomeScreen = CursorUtil.getColumnIndexOrThrow(_cursor, "welcome_screen");
            final int _cursorIndexOfStorageUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "storage_used");
            final int _cursorIndexOfLastEditedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "last_edited_by");
            final int _cursorIndexOfIsLogicEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_logic_enabled");
            final int _cursorIndexOfSpreadsheetData = CursorUtil.getColumnIndexOrThrow(_cursor, "spreadsheet_data");
            final int _cursorIndexOfUserInfoForm = CursorUtil.getColumnIndexOrThrow(_cursor, "user_info_form");
            final int _cursorIndexOfSubscriptionData = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_data");
            final int _cursorIndexOfAppSource = CursorUtil.getColumnIndexOrThrow(_cursor, "app_source");
            final Form _result;
            // Reads only the first matching row; an absent id skips straight to the null result.
            if (_cursor.moveToFirst()) {
                final Boolean _tmpIsQuiz;
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfIsQuiz)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfIsQuiz);
                }
                if (_tmp == null) {
                    _tmpIsQuiz = null;
                } else {
                    // Any non-zero stored value reads as true.
                    _tmpIsQuiz = _tmp != 0;
                }
                final String _tmpCreationSource;
                if (_cursor.isNull(_cursorIndexOfCreationSource)) {
                    _tmpCreationSource = null;
                } else {
                    _tmpCreationSource = _cursor.getString(_cursorIndexOfCreationSource);
                }
                final String _tmpUpdationSource;
                if (_cursor.isNull(_cursorIndexOfUpdationSource)) {
                    _tmpUpdationSource = null;
                } else {
                    _tmpUpdationSource = _cursor.getString(_cursorIndexOfUpdationSource);
                }
                final Double _tmpWebAppVersion;
                if (_cursor.isNull(_cursorIndexOfWebAppVersion)) {
                    _tmpWebAppVersion = null;
                } else {
                    _tmpWebAppVersion = _cursor.getDouble(_cursorIndexOfWebAppVersion);
                }
                final Double _tmpFeatureVersion;
                if (_cursor.isNull(_cursorIndexOfFeatureVersion)) {
                    _tmpFeatureVersion = null;
                } else {
                    _tmpFeatureVersion = _cursor.getDouble(_cursorIndexOfFeatureVersion);
                }
                final Integer _tmpResponseCount;
                if (_cursor.isNull(_cursorIndexOfResponseCount)) {
                    _tmpResponseCount = null;
                } else {
                    _tmpResponseCount = _cursor.getInt(_cursorIndexOfResponseCount);
                }
                final String _tmpDateEdited;
                if (_cursor.isNull(_cursorIndexOfDateEdited)) {
                    _tmpDateEdited = null;
                } else {
                    _tmpDateEdited = _cursor.getString(_cursorIndexOfDateEdited);
                }
                final String _tmpDateCreated;
                if (_cursor.isNull(_cursorIndexOfDateCreated)) {
                    _tmpDateCreated = null;
                } else {
                    _tmpDateCreated = _cursor.getString(_cursorIndexOfDateCreated);
                }
                final Setting _tmpSetting;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfSetting)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfSetting);
                }
                if (_tmp_1 == null) {
                    _tmpSetting = null;
                } else {
                    _tmpSetting = __converter.stringToSetting(_tmp_1);
                }
                final List<String> _tmpBlockedWordsFound;
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfBlockedWordsFound)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfBlockedWordsFound);
                }
                _tmpBlockedWordsFound = __converter.jsonToList(_tmp_2);
                final String _tmpUniqueFormId;
                if (_cursor.isNull(_cursorIndexOfUniqueFormId)) {
                    _tmpUniqueFormId = null;
                } else {
                    _tmpUniqueFormId = _cursor.getString(_cursorIndexOfUniqueFormId);
                }
                final List<PagesItem> _tmpPages;
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfPages)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getString(_cursorIndexOfPages);
                }
                if (_tmp_3 == null) {
                    _tmpPages = null;
                } else {
                    _tmpPages = __converter.toPagesItem(_tmp_3);
                }
                final List<Collaborators> _tmpCollaborators;
                final String _tmp_4;
                if (_cursor.isNull(_cursorIndexOfCollaborators)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getString(_cursorIndexOfCollaborators);
                }
                _tmpCollaborators = __converter.toCollaboratorList(_tmp_4);
                final String _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                }
                final Boolean _tmpIsValid;
                final Integer _tmp_5;
                if (_cursor.isNull(_cursorIndexOfIsValid)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = _cursor.getInt(_cursorIndexOfIsValid);
                }
                if (_tmp_5 == null) {
                    _tmpIsValid = null;
                } else {
                    _tmpIsValid = _tmp_5 != 0;
                }
                final Integer _tmpV;
                if (_cursor.isNull(_cursorIndexOfV)) {
                    _tmpV = null;
                } else {
                    _tmpV = _cursor.getInt(_cursorIndexOfV);
                }
                final Long _tmpDate_favoured;
                if (_cursor.isNull(_cursorIndexOfDateFavoured)) {
                    _tmpDate_favoured = null;
                } else {
                    _tmpDate_favoured = _cursor.getLong(_cursorIndexOfDateFavoured);
                }
                final Boolean _tmpIsAbuse;
                final Integer _tmp_6;
                if (_cursor.isNull(_cursorIndexOfIsAbuse)) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = _cursor.getInt(_cursorIndexOfIsAbuse);
                }
                if (_tmp_6 == null) {
                    _tmpIsAbuse = null;
                } else {
                    _tmpIsAbuse = _tmp_6 != 0;
                }
                final String _tmpTheme;
                if (_cursor.isNull(_cursorIndexOfTheme)) {
                    _tmpTheme = null;
                } else {
                    _tmpTheme = _cursor.getString(_cursorIndexOfTheme);
                }
                final String _tmpId;
                // Read without a null test, as in every reader.
                _tmpId = _cursor.getString(_cursorIndexOfId);
                final WelcomeScreen _tmpWelcomeScreen;
                final String _tmp_7;
                if (_cursor.isNull(_cursorIndexOfWelcomeScreen)) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = _cursor.getString(_cursorIndexOfWelcomeScreen);
                }
                if (_tmp_7 == null) {
                    _tmpWelcomeScreen = null;
                } else {
                    _tmpWelcomeScreen = __converter.stringToWelcomeScreen(_tmp_7);
                }
                final Long _tmpStorageUsed;
                if (_cursor.isNull(_cursorIndexOfStorageUsed)) {
                    _tmpStorageUsed = null;
                } else {
                    _tmpStorageUsed = _cursor.getLong(_cursorIndexOfStorageUsed);
                }
                final String _tmpLastEditedBy;
                if (_cursor.isNull(_cursorIndexOfLastEditedBy)) {
                    _tmpLastEditedBy = null;
                } else {
                    _tmpLastEditedBy = _cursor.getString(_cursorIndexOfLastEditedBy);
                }
                final Boolean _tmpIsLogicEnabled;
                final Integer _tmp_8;
                if (_cursor.isNull(_cursorIndexOfIsLogicEnabled)) {
                    _tmp_8 = null;
                } else {
                    _tmp_8 = _cursor.getInt(_cursorIndexOfIsLogicEnabled);
                }
                if (_tmp_8 == null) {
                    _tmpIsLogicEnabled = null;
                } else {
                    _tmpIsLogicEnabled = _tmp_8 != 0;
                }
                final SpreadSheetData _tmpSpreadsheetData;
                final String _tmp_9;
                if (_cursor.isNull(_cursorIndexOfSpreadsheetData)) {
                    _tmp_9 = null;
                } else {
                    _tmp_9 = _cursor.getString(_cursorIndexOfSpreadsheetData);
                }
                _tmpSpreadsheetData = __converter.stringToSpreadSheetData(_tmp_9);
                final UserInfoForms _tmpUserInfo;
                final String _tmp_10;
                if (_cursor.isNull(_cursorIndexOfUserInfoForm)) {
                    _tmp_10 = null;
                } else {
                    _tmp_10 = _cursor.getString(_cursorIndexOfUserInfoForm);
                }
                _tmpUserInfo = __converter.toUserInformation(_tmp_10);
                final SubscriptionData _tmpSubscriptionData;
                final String _tmp_11;
                if (_cursor.isNull(_cursorIndexOfSubscriptionData)) {
                    _tmp_11 = null;
                } else {
                    _tmp_11 = _cursor.getString(_cursorIndexOfSubscriptionData);
                }
                _tmpSubscriptionData = __converter.stringToSubscriptionData(_tmp_11);
                final String _tmpAppSource;
                if (_cursor.isNull(_cursorIndexOfAppSource)) {
                    _tmpAppSource = null;
                } else {
                    _tmpAppSource = _cursor.getString(_cursorIndexOfAppSource);
                }
                // Same constructor argument order as the other readers.
                _result = new Form(_tmpIsQuiz,_tmpCreationSource,_tmpUpdationSource,_tmpWebAppVersion,_tmpFeatureVersion,_tmpResponseCount,_tmpDateEdited,_tmpDateCreated,_tmpSetting,_tmpBlockedWordsFound,_tmpUniqueFormId,_tmpPages,_tmpCollaborators,_tmpUserId,_tmpIsValid,_tmpV,_tmpDate_favoured,_tmpIsAbuse,_tmpTheme,_tmpId,_tmpWelcomeScreen,_tmpStorageUsed,_tmpLastEditedBy,_tmpIsLogicEnabled,_tmpSpreadsheetData,_tmpUserInfo,_tmpSubscriptionData,_tmpAppSource);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Both cursor and statement are freed here, since nothing reuses this query after the
            // method returns.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public Object getFormResponseCount(final String userId, final Continuation<? super Integer> $completion) {
        final String _sql = "Select SUM(response_count) from forms where user_id=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, userId);
        // Lets CoroutinesRoom abort the running query if the calling coroutine is cancelled.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // inTransaction false: a plain read, run on the query executor rather than the transaction
        // executor used by the writes.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
            @Override
            @NonNull
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final Integer _result;
                    // An aggregate without GROUP BY returns one row even when the user has no
                    // forms, so the value is read from column 0 of that row.
                    if(_cursor.moveToFirst()) {
                        _result = _cursor.getInt(0);
                    } else {
                        // Reached only if the cursor is empty; the caller then receives 0.
                        _result = 0;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // Statement released with the cursor, because this read runs once.
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public List<String> getAllFormsId() {
        final String _sql = "Select _id from forms";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Fails fast if called inside a suspending transaction, like the other blocking methods.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _item;
                // The query selects only _id, so column 0 is that id.
                _item = _cursor.getString(0);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            // Freed at once, as in the other one-shot reads.
            _statement.release();
        }
    }

    @Override
    public LiveData<Integer> getResponseCount(final String formId) {
        final String _sql = "Select response_count FROM forms where _id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, formId);
        return __db.getInvalidationTracker().createLiveData(new String[]{"forms"}, false, new Callable<Integer>() {
            @Override
            @Nullable
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final Integer _result;
                    if (_cursor.moveToFirst()) {
                        final Integer _tmp;
                        // A NULL count gives null, the same value as a missing row, so observers
                        // cannot tell the two cases apart.
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(0);
                        }
                        _result = _tmp;
                    } else {
                        // No form with the id gives null.
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
