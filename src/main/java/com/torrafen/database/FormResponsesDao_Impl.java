/*
 * Implements FormResponsesDao over two Room tables: FormResponsesDB for submitted responses and
 * FormPage for a form's pages of questions. Writes go through two insertion adapters, five shared
 * delete statements and executeIn for id lists. Each write runs inside CoroutinesRoom.execute with
 * its own transaction, so a call either fully applies or leaves the table unchanged. Reads bind a
 * pooled RoomSQLiteQuery and map rows with readRespondents or inline code. The LiveData variants
 * keep their query for reuse on every table change, while the suspend reads release it after one
 * run. List and object columns pass through the one Converter as JSON text.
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
import com.torrafen.modules.FormPage;
import com.torrafen.modules.RespondentsItem;
import com.torrafen.modules.ResponsesItem;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room implementation of FormResponsesDao, in the form of the other checked-in DAO implementations.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FormResponsesDao_Impl implements FormResponsesDao {
    // Supplies the compiled statements, the transactions and the invalidation tracker that drives
    // the LiveData queries.
    private final RoomDatabase __db;

    // Writes RespondentsItem rows with INSERT OR REPLACE; its bind indexes must follow the column
    // list of its query.
    private final EntityInsertionAdapter<RespondentsItem> __insertionAdapterOfRespondentsItem;

    // Writes FormPage rows the same way, with three columns.
    private final EntityInsertionAdapter<FormPage> __insertionAdapterOfFormPage;

    // Built here instead of being supplied by the database; getRequiredConverters relies on this.
    private final Converter __converter = new Converter();

    // Clears the whole FormResponsesDB table for the no-argument deleteAllFormResponses.
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllFormResponses;

    // Serves the deleteAllFormResponses overload that takes a formId, and clears only that form's
    // responses.
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllFormResponses_1;

    // Removes one response by its _id.
    private final SharedSQLiteStatement __preparedStmtOfDeleteFormResponseById;

    // Clears the whole FormPage table.
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllFormPages;

    // Removes the page rows of one form.
    private final SharedSQLiteStatement __preparedStmtOfDeleteFormPage;

    // Only stores the SQL holders; SharedSQLiteStatement compiles each statement when it is first
    // acquired.
    public FormResponsesDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfRespondentsItem = new EntityInsertionAdapter<RespondentsItem>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // This column order fixes the bind indexes below: 1 is submit_time, 2 is
                // responses, 3 is _id, and so on up to 8 for responder_email_id. A row that
                // conflicts with a stored key replaces the old row, so inserting a response again
                // overwrites it.
                return "INSERT OR REPLACE INTO `FormResponsesDB` (`submit_time`,`responses`,`_id`,`storage_used`,`is_selected_delete`,`form_id`,`form_user_data`,`responder_email_id`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final RespondentsItem value) {
                // Nullable fields are bound as SQL NULL, since bindString and bindLong refuse
                // null.
                if (value.getSubmitTime() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getSubmitTime());
                }
                // The responses list is stored as JSON text: a null list becomes NULL, and an
                // empty list becomes "[]".
                final String _tmp = __converter.fromResponsesItemList(value.getResponses());
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, _tmp);
                }
                // _id and form_id are bound without a null check, so every item must carry both.
                stmt.bindString(3, value.getId());
                if (value.getStorageUsed() == null) {
                    stmt.bindNull(4);
                } else {
                    // Unboxed only after the null check above, so an unknown size is stored as
                    // NULL, not 0.
                    stmt.bindLong(4, value.getStorageUsed());
                }
                // Stored as 1 or 0; readRespondents turns any non-zero value back into true.
                stmt.bindLong(5, value.isSelectedDelete() ? 1 : 0);
                stmt.bindString(6, value.getFormId());
                // User info goes to form_user_data through the UserInfo JSON pair.
                final String _tmp_1 = __converter.fromUserInfo(value.getUserInfo());
                if (_tmp_1 == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, _tmp_1);
                }
                if (value.getResponderEmail() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getResponderEmail());
                }
            }
        };
        this.__insertionAdapterOfFormPage = new EntityInsertionAdapter<FormPage>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // Binds 1 to questions, 2 to form_id and 3 to title; a conflicting row is replaced
                // whole.
                return "INSERT OR REPLACE INTO `FormPage` (`questions`,`form_id`,`title`) VALUES (?,?,?)";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final FormPage value) {
                // The questions list is stored as JSON, and a null list is stored as NULL.
                final String _tmp = __converter.fromQuestionsItemList(value.getQuestions());
                if (_tmp == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, _tmp);
                }
                // form_id is bound without a check, so every page must carry it.
                stmt.bindString(2, value.getForm_id());
                if (value.getTitle() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getTitle());
                }
            }
        };
        this.__preparedStmtOfDeleteAllFormResponses = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "DELETE FROM FormResponsesDB";
            }
        };
        this.__preparedStmtOfDeleteAllFormResponses_1 = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "DELETE  from FormResponsesDB where form_id =?";
            }
        };
        this.__preparedStmtOfDeleteFormResponseById = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "DELETE FROM FormResponsesDB WHERE _id = ?";
            }
        };
        this.__preparedStmtOfDeleteAllFormPages = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "DELETE FROM FormPage";
            }
        };
        this.__preparedStmtOfDeleteFormPage = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "DELETE FROM FormPage WHERE form_id = ?";
            }
        };
    }

    @Override
    public Object insertAllFormResponses(final List<RespondentsItem> formResponses,
            final Continuation<? super Unit> $completion) {
        // With inTransaction true, CoroutinesRoom runs the Callable on Room's transaction executor
        // and suspends the caller until it returns.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                // One transaction wraps the whole list. If any item fails to bind or insert,
                // endTransaction runs without setTransactionSuccessful and rolls back every row of
                // the call: with three items and a failure on the second, none are kept.
                __db.beginTransaction();
                try {
                    __insertionAdapterOfRespondentsItem.insert(formResponses);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // Commits when setTransactionSuccessful was reached and rolls back otherwise,
                    // and runs even when the insert throws.
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object insertFormPageData(final FormPage formPage, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // A single insert still takes the same commit-or-rollback path as the list
                    // insert.
                    __insertionAdapterOfFormPage.insert(formPage);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteAllFormResponses(final Continuation<? super Unit> $completion) {
        // The statement has no placeholder, so the empty array makes executeShared bind nothing.
        return executeShared(__preparedStmtOfDeleteAllFormResponses, new String[]{}, $completion);
    }

    @Override
    public Object deleteAllFormResponses(final String formId, final Continuation<? super Unit> $completion) {
        // formId fills the single placeholder of form_id = ?; a null formId makes bindString
        // throw.
        return executeShared(__preparedStmtOfDeleteAllFormResponses_1, new String[]{formId}, $completion);
    }

    @Override
    public Object deleteFormResponseById(final String id, final Continuation<? super Unit> $completion) {
        // An unknown id deletes nothing and does not fail.
        return executeShared(__preparedStmtOfDeleteFormResponseById, new String[]{id}, $completion);
    }

    @Override
    public Object deleteAllFormPages(final Continuation<? super Unit> $completion) {
        return executeShared(__preparedStmtOfDeleteAllFormPages, new String[]{}, $completion);
    }

    @Override
    public Object deleteFormPage(final String formId, final Continuation<? super Unit> $completion) {
        return executeShared(__preparedStmtOfDeleteFormPage, new String[]{formId}, $completion);
    }

    @Override
    public Object deleteMultipleFormResponses(final String[] ids, final Continuation<? super Unit> $completion) {
        // Matches on form_id, so it removes every response of each listed form;
        // deleteFormResponsesByIds below matches single responses by _id.
        return executeIn("DELETE  from FormResponsesDB where form_id IN (", false, null, ids, $completion);
    }

    @Override
    public Object deleteFormResponsesByIds(final String[] ids, final Continuation<? super Unit> $completion) {
        return executeIn("DELETE FROM FormResponsesDB WHERE _id IN (", false, null, ids, $completion);
    }

    @Override
    public Object deleteMultipleFormPage(final String[] ids, final Continuation<? super Unit> $completion) {
        // Removes the page rows of all listed forms.
        return executeIn("DELETE FROM FormPage WHERE form_id IN (", false, null, ids, $completion);
    }

    @Override
    public Object updateFormResponsesByIds(final String[] ids, final List<ResponsesItem> responses,
            final Continuation<? super Unit> $completion) {
        // The responses JSON takes the first placeholder, ahead of the ids. With ids {"a","b"},
        // the SQL is UPDATE FormResponsesDB SET responses=? WHERE _id IN (?,?), with index 1 bound
        // to the JSON, 2 to "a" and 3 to "b". Every listed row gets the same list, and the JSON is
        // built at call time, before the work is dispatched.
        return executeIn("UPDATE FormResponsesDB SET responses=? WHERE _id IN (", true,
                __converter.fromResponsesItemList(responses), ids, $completion);
    }

    /**
     * Runs sqlHead followed by one placeholder per id and ")" in a write transaction. With
     * hasFirst, first (a String or null) takes the placeholder before the ids.
     */
    private Object executeIn(final String sqlHead, final boolean hasFirst, final String first, final String[] ids,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                // The SQL is built on each call instead of being shared, because the number of
                // placeholders follows ids.length.
                final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
                _stringBuilder.append(sqlHead);
                // Adds one ? per id, separated by commas. Zero ids add nothing, giving IN (),
                // which matches no row, so the call changes nothing.
                StringUtil.appendPlaceholders(_stringBuilder, ids.length);
                _stringBuilder.append(")");
                final SupportSQLiteStatement _stmt = __db.compileStatement(_stringBuilder.toString());
                // SQLite bind indexes start at 1.
                int _argIndex = 1;
                if (hasFirst) {
                    // A null first binds NULL, so updateFormResponsesByIds with a null list sets
                    // the responses column of the listed rows to NULL.
                    if (first == null) {
                        _stmt.bindNull(_argIndex);
                    } else {
                        _stmt.bindString(_argIndex, first);
                    }
                    _argIndex++;
                }
                // The ids are bound in array order after first; a null element makes bindString
                // throw.
                for (String _item : ids) {
                    _stmt.bindString(_argIndex, _item);
                    _argIndex++;
                }
                // Only the execution runs inside the transaction; compiling and binding happen
                // before it.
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

    /**
     * Runs one shared statement in a write transaction, its placeholders bound to args in order.
     */
    private Object executeShared(final SharedSQLiteStatement statement, final String[] args,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                // acquire returns the cached compiled statement when it is free, so repeated
                // deletes reuse it.
                final SupportSQLiteStatement _stmt = statement.acquire();
                for (int _i = 0; _i < args.length; _i++) {
                    // Placeholder i+1 gets args[i]: with {"f1"}, the single ? of form_id = ? is
                    // bound to "f1".
                    _stmt.bindString(_i + 1, args[_i]);
                }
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
                    // The release sits in the outer finally, so the statement goes back to its
                    // holder even when the delete or the transaction throws.
                    statement.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public LiveData<List<RespondentsItem>> getAllFormResponsesFromDB(final String formId) {
        // Selects every column, so readRespondents can find all eight by name.
        final String _sql = "Select * from FormResponsesDB where form_id = ?";
        // Takes a pooled query object with room for one argument; it is bound once here and reused
        // by every rerun.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindString(1, formId);
        // Room reruns the Callable while the LiveData is observed and any write touches
        // FormResponsesDB, including writes for other forms. The false argument means the query
        // runs outside a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"FormResponsesDB"}, false, new Callable<List<RespondentsItem>>() {
            @Override
            @Nullable
            public List<RespondentsItem> call() throws Exception {
                // readRespondents closes the cursor, while the query stays bound for the next
                // rerun.
                return readRespondents(DBUtil.query(__db, _statement, false, null));
            }

            // The query object returns to the pool only when this Callable is garbage collected,
            // since every rerun needs it.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Object getAllFormResponsesFromDBNonLive(final String formId,
            final Continuation<? super List<RespondentsItem>> $completion) {
        final String _sql = "Select * from FormResponsesDB where form_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindString(1, formId);
        // Lets a cancelled coroutine cancel the running query.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // A plain read with no transaction around it.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<RespondentsItem>>() {
            @Override
            @NonNull
            public List<RespondentsItem> call() throws Exception {
                try {
                    return readRespondents(DBUtil.query(__db, _statement, false, null));
                } finally {
                    // Released after the one run, unlike the LiveData version, which keeps the
                    // query for reruns.
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Reads every row of the cursor into a RespondentsItem and closes the cursor.
     */
    private List<RespondentsItem> readRespondents(final Cursor _cursor) {
        try {
            // Columns are found by name, so their order in the table does not matter; a missing
            // column throws IllegalArgumentException.
            final int _cursorIndexOfSubmitTime = CursorUtil.getColumnIndexOrThrow(_cursor, "submit_time");
            final int _cursorIndexOfResponses = CursorUtil.getColumnIndexOrThrow(_cursor, "responses");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfStorageUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "storage_used");
            final int _cursorIndexOfIsSelectedDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "is_selected_delete");
            final int _cursorIndexOfFormId = CursorUtil.getColumnIndexOrThrow(_cursor, "form_id");
            final int _cursorIndexOfUserInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "form_user_data");
            final int _cursorIndexOfResponderEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "responder_email_id");
            // Sized to the row count. A form without responses gives an empty list, not null.
            final List<RespondentsItem> _result = new ArrayList<RespondentsItem>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // Nullable columns come back as null. The Converter parses responses and
                // form_user_data from JSON, and a NULL storage_used stays a null Long instead of
                // becoming 0.
                _result.add(new RespondentsItem(
                        _cursor.isNull(_cursorIndexOfSubmitTime) ? null : _cursor.getString(_cursorIndexOfSubmitTime),
                        __converter.toResponsesItemList(_cursor.isNull(_cursorIndexOfResponses) ? null : _cursor.getString(_cursorIndexOfResponses)),
                        _cursor.getString(_cursorIndexOfId),
                        _cursor.isNull(_cursorIndexOfStorageUsed) ? null : _cursor.getLong(_cursorIndexOfStorageUsed),
                        _cursor.getInt(_cursorIndexOfIsSelectedDelete) != 0,
                        _cursor.getString(_cursorIndexOfFormId),
                        __converter.toUserInfo(_cursor.isNull(_cursorIndexOfUserInfo) ? null : _cursor.getString(_cursorIndexOfUserInfo)),
                        _cursor.isNull(_cursorIndexOfResponderEmail) ? null : _cursor.getString(_cursorIndexOfResponderEmail)));
            }
            return _result;
        } finally {
            // Closed in finally, so a conversion error does not leave the cursor open.
            _cursor.close();
        }
    }

    @Override
    public LiveData<Integer> getResponseCount(final String formId) {
        // COUNT(*) always yields one row, so this emits 0 for a form without responses.
        final String _sql = "Select COUNT(*) from FormResponsesDB where form_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindString(1, formId);
        // Like the response list, this count reruns after any write to FormResponsesDB.
        return __db.getInvalidationTracker().createLiveData(new String[]{"FormResponsesDB"}, false, new Callable<Integer>() {
            @Override
            @Nullable
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    return _cursor.moveToFirst() && !_cursor.isNull(0) ? _cursor.getInt(0) : null;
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

    @Override
    public Object getAllAnswersId(final String formId, final Continuation<? super List<String>> $completion) {
        // Selects only _id, so each row's value sits in column 0.
        final String _sql = "Select _id from FormResponsesDB WHERE form_id=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindString(1, formId);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<String>>() {
            @Override
            @NonNull
            public List<String> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final List<String> _result = new ArrayList<String>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        _result.add(_cursor.getString(0));
                    }
                    return _result;
                } finally {
                    // Closes the cursor, then returns the query object to the pool after its
                    // single run.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public LiveData<FormPage> getFormPageData(final String formId) {
        final String _sql = "Select * from FormPage where form_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindString(1, formId);
        // Watches FormPage only, so writes to FormResponsesDB do not rerun it.
        return __db.getInvalidationTracker().createLiveData(new String[]{"FormPage"}, false, new Callable<FormPage>() {
            @Override
            @Nullable
            public FormPage call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfQuestions = CursorUtil.getColumnIndexOrThrow(_cursor, "questions");
                    final int _cursorIndexOfFormId = CursorUtil.getColumnIndexOrThrow(_cursor, "form_id");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    // With no page row for formId, the LiveData emits null.
                    if (!_cursor.moveToFirst()) {
                        return null;
                    }
                    // Only the first row the cursor yields is read.
                    return new FormPage(
                            __converter.toQuestionsItemList(_cursor.isNull(_cursorIndexOfQuestions) ? null : _cursor.getString(_cursorIndexOfQuestions)),
                            _cursor.getString(_cursorIndexOfFormId),
                            _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle));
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

    // The Converter is created by this class's own field initializer, so the database has no
    // converter to supply.
    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
