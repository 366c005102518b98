/*
 * Stores and queries quiz answers in the quiz_answers table as RespondentsItemQuiz rows. A
 * Converter turns quiz data and response lists into the strings held in the quiz_data and
 * responses columns, and back. Inserts use one INSERT OR REPLACE adapter. Fixed deletes use shared
 * statements run by executeShared, while deletes and updates over a variable number of ids build a
 * fresh IN (...) statement in executeIn. Reads return LiveData that reruns on table invalidation,
 * a one-shot suspending result, or, in getAllAnswersId, a blocking result on the caller's thread.
 * Every write runs in its own transaction, so a failure leaves no partial change.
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
import com.torrafen.modules.RespondentsItemQuiz;
import com.torrafen.modules.ResponsesItemQuiz;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room implementation of QuizAnswersDAO, in the form of the other checked-in DAO implementations.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class QuizAnswersDAO_Impl implements QuizAnswersDAO {
    // Database for all statements and transactions here, and the source of the invalidation
    // tracker behind the LiveData queries.
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<RespondentsItemQuiz> __insertionAdapterOfRespondentsItemQuiz;

    // One Converter is shared by the insert adapter, updateMarks, updateQuizResponsesByIds and the
    // getQuizAnswers mapping, so writes and reads use the same string form.
    private final Converter __converter = new Converter();

    // Fixed-text statements handed out by acquire; updateMarks and executeShared pair each acquire
    // with a release in a finally.
    private final SharedSQLiteStatement __preparedStmtOfUpdateMarks;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAllQuizAnswers;

    private final SharedSQLiteStatement __preparedStmtOfDeleteQuizAnswersOffline;

    public QuizAnswersDAO_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfRespondentsItemQuiz = new EntityInsertionAdapter<RespondentsItemQuiz>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // A row that conflicts on a key or unique constraint is replaced, so inserting an
                // answer again overwrites the earlier row. The eight placeholders follow this
                // column order, which bind must keep.
                return "INSERT OR REPLACE INTO `quiz_answers` (`form_id`,`is_quizzory_v2`,`quiz_data`,`submit_time`,`responses`,`is_evaluating`,`_id`,`responder_email_id`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final RespondentsItemQuiz value) {
                // form_id is bound without a null branch, so getFormId() must be non-null here;
                // the same holds for getId() at index 7.
                stmt.bindString(1, value.getFormId());
                // Booleans become integers: true is 1, false is 0 and null is NULL. getQuizAnswers
                // maps any nonzero value back to true.
                final Integer _tmp = value.isQuizzoryV2() == null ? null : (value.isQuizzoryV2() ? 1 : 0);
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, _tmp);
                }
                // The Converter's string may be null, in which case column 3 gets NULL.
                final String _tmp_1 = __converter.quizDataToString(value.getQuizData());
                if (_tmp_1 == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, _tmp_1);
                }
                if (value.getSubmitTime() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getSubmitTime());
                }
                // responses holds the Converter's string form of the list; updateMarks and
                // updateQuizResponsesByIds write the same form, so all three must agree.
                final String _tmp_2 = __converter.fromResponsesItemQuizList(value.getResponses());
                if (_tmp_2 == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, _tmp_2);
                }
                // The entity's evaluated flag is stored in the is_evaluating column.
                final Integer _tmp_3 = value.isEvaluated() == null ? null : (value.isEvaluated() ? 1 : 0);
                if (_tmp_3 == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, _tmp_3);
                }
                stmt.bindString(7, value.getId());
                if (value.getResponderEmail() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getResponderEmail());
                }
            }
        };
        this.__preparedStmtOfUpdateMarks = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // The first ? takes the converted responses and the second takes the row _id; a
                // null id binds NULL and updates no row.
                return "UPDATE quiz_answers SET responses = ? WHERE _id =?";
            }
        };
        this.__preparedStmtOfDeleteAllQuizAnswers = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // There is no WHERE clause, so this clears every answer in the table.
                return "DELETE FROM quiz_answers";
            }
        };
        this.__preparedStmtOfDeleteQuizAnswersOffline = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // Removes every answer for one form; a null formId binds NULL, which matches
                // nothing.
                return "DELETE from quiz_answers WHERE form_id=?";
            }
        };
    }

    @Override
    public Object insertAllQuizAnswers(final Iterable<RespondentsItemQuiz> forms,
            final Continuation<? super Unit> $completion) {
        // Both insert entry points share insert; a List is already an Iterable, so no conversion
        // is needed.
        return insert(forms, $completion);
    }

    @Override
    public Object insertAllQuizAnswersOld(final List<RespondentsItemQuiz> forms,
            final Continuation<? super Unit> $completion) {
        return insert(forms, $completion);
    }

    private Object insert(final Iterable<RespondentsItemQuiz> forms, final Continuation<? super Unit> $completion) {
        // The whole batch runs in one transaction, so one failing row rolls back every row of the
        // call.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfRespondentsItemQuiz.insert(forms);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public void updateMarks(final List<ResponsesItemQuiz> responseList, final String id) {
        // Runs on the caller's thread; this check fails fast when the current context is a
        // suspending Room transaction, where this blocking method must not be called.
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMarks.acquire();
        // Whatever the Converter returns for the list is bound; a null result binds NULL.
        final String _tmp = __converter.fromResponsesItemQuizList(responseList);
        if (_tmp == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, _tmp);
        }
        if (id == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, id);
        }
        // In the nested finally, the transaction ends before the statement is released, and both
        // steps run even when executeUpdateDelete throws.
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfUpdateMarks.release(_stmt);
        }
    }

    @Override
    public Object deleteAllQuizAnswers(final Continuation<? super Unit> $completion) {
        return executeShared(__preparedStmtOfDeleteAllQuizAnswers, new String[]{}, $completion);
    }

    @Override
    public Object deleteQuizAnswersOffline(final String formId, final Continuation<? super Unit> $completion) {
        // formId fills the single placeholder of the form_id delete; null binds NULL.
        return executeShared(__preparedStmtOfDeleteQuizAnswersOffline, new String[]{formId}, $completion);
    }

    @Override
    public Object deleteItemByIds(final String[] ids, final Continuation<? super Unit> $completion) {
        // IN lists need a new statement on each call, because the number of placeholders follows
        // ids.length.
        return executeIn("DELETE FROM quiz_answers WHERE _id IN (", false, null, ids, $completion);
    }

    @Override
    public Object deleteMultipleFormAnswers(final String[] ids, final Continuation<? super Unit> $completion) {
        return executeIn("DELETE FROM quiz_answers WHERE form_id IN (", false, null, ids, $completion);
    }

    @Override
    public Object updateQuizResponsesByIds(final String[] ids, final List<ResponsesItemQuiz> responses,
            final Continuation<? super Unit> $completion) {
        // The responses list is converted before the coroutine runs, and the string fills the
        // placeholder ahead of the id list.
        return executeIn("UPDATE quiz_answers set responses=? where _id in (", true,
                __converter.fromResponsesItemQuizList(responses), ids, $completion);
    }

    @Override
    public Object updateStorage(final int storage, final String[] ids, final Continuation<? super Unit> $completion) {
        // Writes storage_used in the quiz table for each listed _id. storage is boxed as a Long so
        // that executeIn binds it with bindLong rather than bindString.
        return executeIn("UPDATE quiz SET storage_used = ? WHERE _id IN (", true, (long) storage, ids, $completion);
    }

    /**
     * Runs sqlHead followed by one placeholder per id and ")" in a write transaction. With
     * hasFirst, first (a String, a Long or null) takes the placeholder before the ids.
     */
    private Object executeIn(final String sqlHead, final boolean hasFirst, final Object first, final String[] ids,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                // For example, sqlHead "DELETE FROM quiz_answers WHERE _id IN (" with ids
                // {"a","b","c"} becomes "... IN (?,?,?)".
                final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
                _stringBuilder.append(sqlHead);
                // A null ids array still gets one placeholder, which is later bound to NULL, so
                // the IN list matches no row.
                StringUtil.appendPlaceholders(_stringBuilder, ids == null ? 1 : ids.length);
                _stringBuilder.append(")");
                // Compiled on each call and never shared, since its text changes with the id
                // count.
                final SupportSQLiteStatement _stmt = __db.compileStatement(_stringBuilder.toString());
                // With hasFirst, the first value takes index 1 and the ids follow; for example,
                // responses at 1 and ids {"a","b"} at 2 and 3. Without hasFirst, the ids start at
                // 1.
                int _argIndex = 1;
                if (hasFirst) {
                    if (first == null) {
                        _stmt.bindNull(_argIndex);
                    } else if (first instanceof Long) {
                        _stmt.bindLong(_argIndex, (Long) first);
                    } else {
                        _stmt.bindString(_argIndex, (String) first);
                    }
                    _argIndex++;
                }
                if (ids == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    for (String _item : ids) {
                        // A null entry binds NULL, which an IN comparison never matches.
                        if (_item == null) {
                            _stmt.bindNull(_argIndex);
                        } else {
                            _stmt.bindString(_argIndex, _item);
                        }
                        _argIndex++;
                    }
                }
                // The transaction begins only after all binding is done, so a failure while
                // binding changes no row.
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
     * Runs one shared statement in a write transaction, its placeholders bound to args in order (a
     * null arg to NULL).
     */
    private Object executeShared(final SharedSQLiteStatement statement, final String[] args,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = statement.acquire();
                // Binds args in order from index 1, before the transaction starts.
                for (int _i = 0; _i < args.length; _i++) {
                    if (args[_i] == null) {
                        _stmt.bindNull(_i + 1);
                    } else {
                        _stmt.bindString(_i + 1, args[_i]);
                    }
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
                    // Always hands the statement back, even on failure, so a later acquire can
                    // reuse it.
                    statement.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public LiveData<List<RespondentsItemQuiz>> getQuizAnswers(final String formId) {
        final String _sql = "Select * from quiz_answers where form_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindString(1, formId);
        // @Transaction: the read runs inside one transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"quiz_answers"}, true, new Callable<List<RespondentsItemQuiz>>() {
            @Override
            @Nullable
            public List<RespondentsItemQuiz> call() throws Exception {
                // setTransactionSuccessful is reached only after every row has been mapped; on an
                // exception, endTransaction rolls back the read instead.
                __db.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                    try {
                        // Columns are looked up by name, so the code does not depend on the column
                        // order of SELECT *; a missing column throws.
                        final int _cursorIndexOfFormId = CursorUtil.getColumnIndexOrThrow(_cursor, "form_id");
                        final int _cursorIndexOfIsQuizzoryV2 = CursorUtil.getColumnIndexOrThrow(_cursor, "is_quizzory_v2");
                        final int _cursorIndexOfQuizData = CursorUtil.getColumnIndexOrThrow(_cursor, "quiz_data");
                        final int _cursorIndexOfSubmitTime = CursorUtil.getColumnIndexOrThrow(_cursor, "submit_time");
                        final int _cursorIndexOfResponses = CursorUtil.getColumnIndexOrThrow(_cursor, "responses");
                        // The is_evaluating column feeds the entity's evaluated flag.
                        final int _cursorIndexOfIsEvaluated = CursorUtil.getColumnIndexOrThrow(_cursor, "is_evaluating");
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
                        final int _cursorIndexOfResponderEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "responder_email_id");
                        final List<RespondentsItemQuiz> _result = new ArrayList<RespondentsItemQuiz>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            // Integer flags read back as NULL to null, 0 to false, and any other
                            // value to true.
                            final Integer _tmp = _cursor.isNull(_cursorIndexOfIsQuizzoryV2) ? null : _cursor.getInt(_cursorIndexOfIsQuizzoryV2);
                            final Integer _tmp_1 = _cursor.isNull(_cursorIndexOfIsEvaluated) ? null : _cursor.getInt(_cursorIndexOfIsEvaluated);
                            // The Converter rebuilds quiz data and responses from their stored
                            // strings, and null strings are passed on to it. form_id and _id are
                            // read without isNull checks, matching the insert, which never stores
                            // them as null.
                            _result.add(new RespondentsItemQuiz(
                                    _cursor.getString(_cursorIndexOfFormId),
                                    _tmp == null ? null : _tmp != 0,
                                    __converter.stringToQuizData(_cursor.isNull(_cursorIndexOfQuizData) ? null : _cursor.getString(_cursorIndexOfQuizData)),
                                    _cursor.isNull(_cursorIndexOfSubmitTime) ? null : _cursor.getString(_cursorIndexOfSubmitTime),
                                    __converter.toResponsesItemQuizList(_cursor.isNull(_cursorIndexOfResponses) ? null : _cursor.getString(_cursorIndexOfResponses)),
                                    _tmp_1 == null ? null : _tmp_1 != 0,
                                    _cursor.getString(_cursorIndexOfId),
                                    _cursor.isNull(_cursorIndexOfResponderEmail) ? null : _cursor.getString(_cursorIndexOfResponderEmail)));
                        }
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    __db.endTransaction();
                }
            }

            @Override
            protected void finalize() {
                // The bound query must live as long as the LiveData callable, because each
                // invalidation reruns it.
                _statement.release();
            }
        });
    }

    @Override
    public LiveData<Integer> getAnswersCount(final String quizId) {
        // COUNT(*) always returns exactly one non-null row, so readInteger gives 0, not null, for
        // a form with no answers.
        final String _sql = "Select COUNT(*) from quiz_answers where form_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        bindNullable(_statement, quizId);
        // Recomputed whenever quiz_answers is invalidated, including by the inserts, deletes and
        // updates in this DAO.
        return __db.getInvalidationTracker().createLiveData(new String[]{"quiz_answers"}, false, new Callable<Integer>() {
            @Override
            @Nullable
            public Integer call() throws Exception {
                return readInteger(DBUtil.query(__db, _statement, false, null));
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Object getQuizAnswersCountNonLive(final String formId, final Continuation<? super Integer> $completion) {
        // COUNT(_id) counts only rows whose _id is not NULL, unlike the COUNT(*) in
        // getAnswersCount.
        final String _sql = "Select COUNT(_id) from quiz_answers where form_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        bindNullable(_statement, formId);
        // Cancelling the calling coroutine cancels the query through this signal.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
            @Override
            @Nullable
            public Integer call() throws Exception {
                try {
                    return readInteger(DBUtil.query(__db, _statement, false, null));
                } finally {
                    // A one-shot query, released right after its single read.
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public List<String> getAllAnswersId(final String formId) {
        // A blocking read on the caller's thread; it returns an empty list when the form has no
        // answers.
        final String _sql = "Select _id from quiz_answers WHERE form_id=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        bindNullable(_statement, formId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // Column 0 is _id, the only selected column; NULL values are kept as null entries.
                _result.add(_cursor.isNull(0) ? null : _cursor.getString(0));
            }
            return _result;
        } finally {
            _cursor.close();
            // The query is released only after the cursor is closed.
            _statement.release();
        }
    }

    // Binds index 1 only, so it fits only the single-parameter queries here; null becomes SQL
    // NULL, and = with NULL never matches.
    private static void bindNullable(final RoomSQLiteQuery _statement, final String value) {
        if (value == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, value);
        }
    }

    /**
     * The first column of the first row, or null when there is none; closes the cursor.
     */
    private static Integer readInteger(final Cursor _cursor) {
        try {
            // moveToFirst fails on an empty cursor, and isNull catches a NULL value; in either
            // case the method returns null.
            if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
                return _cursor.getInt(0);
            }
            return null;
        } finally {
            _cursor.close();
        }
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
