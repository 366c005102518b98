/*
 * Stores and reads quiz pages in the quiz_pages table through Room, turning each page's questions
 * list to and from a single string column with Converter. The constructor compiles the insert and
 * the two fixed deletes once, and the write methods reuse them. Every write takes a Continuation
 * and runs a Callable through CoroutinesRoom.execute, opening its own transaction inside;
 * executeShared is the common path for the two fixed deletes. getQuizPages is the one read,
 * returning LiveData that reruns its query whenever quiz_pages is written.
 */
package com.torrafen.database;

import android.database.Cursor;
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
import com.torrafen.modules.PagesItemQuiz;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room implementation of QuizPagesDAO, in the form of the other checked-in DAO implementations.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class QuizPagesDAO_Impl implements QuizPagesDAO {
    // The database every statement here is compiled against and every transaction is opened on.
    private final RoomDatabase __db;

    // Built once in the constructor, so the INSERT text is compiled once and reused for every row
    // of every insertAllQuizPages call.
    private final EntityInsertionAdapter<PagesItemQuiz> __insertionAdapterOfPagesItemQuiz;

    // The same instance serializes questions on insert and parses them back in getQuizPages, so
    // both directions share one string format.
    private final Converter __converter = new Converter();

    // Shared statements are compiled lazily and handed out by acquire and returned by release in
    // executeShared, so repeated deletes skip recompiling.
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllQuizPages;

    private final SharedSQLiteStatement __preparedStmtOfDeleteQuizPagesOffline;

    public QuizPagesDAO_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfPagesItemQuiz = new EntityInsertionAdapter<PagesItemQuiz>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // OR REPLACE makes a row that clashes with a stored one on a unique key overwrite
                // it instead of failing the whole batch.
                return "INSERT OR REPLACE INTO `quiz_pages` (`form_id`,`questions`,`_id`,`title`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final PagesItemQuiz value) {
                // Placeholders are 1-based and follow the column list: 1 form_id, 2 questions, 3
                // _id, 4 title. form_id is the only column bound with no NULL branch.
                stmt.bindString(1, value.getFormId());
                // A null string from the converter is stored as SQL NULL, and getQuizPages passes
                // that NULL back to the converter as null.
                final String _tmp = __converter.fromQuestionsItemQuizList((List) value.getQuestions());
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, _tmp);
                }
                if (value.getId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getId());
                }
                if (value.getTitle() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getTitle());
                }
            }
        };
        this.__preparedStmtOfDeleteAllQuizPages = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "DELETE FROM quiz_pages";
            }
        };
        this.__preparedStmtOfDeleteQuizPagesOffline = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // Removes every page of one form; executeShared binds the form id to the single
                // placeholder.
                return "DELETE from quiz_pages WHERE form_id=?";
            }
        };
    }

    @Override
    public Object insertAllQuizPages(final List<PagesItemQuiz> forms, final Continuation<? super Unit> $completion) {
        // The whole list goes in under one transaction. If any row throws, endTransaction runs
        // without setTransactionSuccessful and no row from the batch is kept; an empty list
        // commits nothing.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfPagesItemQuiz.insert(forms);
                    // Must come after the insert and before endTransaction; endTransaction commits
                    // only when this flag was set.
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteAllQuizPages(final Continuation<? super Unit> $completion) {
        // The statement has no placeholders, so the argument array is empty.
        return executeShared(__preparedStmtOfDeleteAllQuizPages, new String[]{}, $completion);
    }

    @Override
    public Object deleteQuizPagesOffline(final String formId, final Continuation<? super Unit> $completion) {
        // A null formId is bound as NULL, and form_id=NULL matches no row in SQL, so nothing is
        // deleted.
        return executeShared(__preparedStmtOfDeleteQuizPagesOffline, new String[]{formId}, $completion);
    }

    @Override
    public Object deleteMultipleQuizPage(final String[] ids, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                // The IN list needs one placeholder per id, so this statement is built and
                // compiled on every call rather than shared. For example, three ids give IN
                // (?,?,?).
                final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
                _stringBuilder.append("DELETE FROM quiz_pages WHERE form_id IN (");
                // A null array still gets one placeholder, bound to NULL below, which matches no
                // row.
                StringUtil.appendPlaceholders(_stringBuilder, ids == null ? 1 : ids.length);
                _stringBuilder.append(")");
                final SupportSQLiteStatement _stmt = __db.compileStatement(_stringBuilder.toString());
                if (ids == null) {
                    _stmt.bindNull(1);
                } else {
                    int _argIndex = 1;
                    // Ids bind in array order from placeholder 1; a null id becomes NULL and
                    // matches nothing.
                    for (String _item : ids) {
                        if (_item == null) {
                            _stmt.bindNull(_argIndex);
                        } else {
                            _stmt.bindString(_argIndex, _item);
                        }
                        _argIndex++;
                    }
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
                // Acquired and bound before the transaction; the outer finally hands the statement
                // back with release even when execution throws.
                final SupportSQLiteStatement _stmt = statement.acquire();
                // args[i] fills placeholder i + 1 because SQLite counts from 1; for {formId},
                // formId goes to placeholder 1.
                for (int _i = 0; _i < args.length; _i++) {
                    if (args[_i] == null) {
                        _stmt.bindNull(_i + 1);
                    } else {
                        _stmt.bindString(_i + 1, args[_i]);
                    }
                }
                try {
                    // The inner try ends the transaction and the outer one releases the statement,
                    // so both happen on failure, in that order.
                    __db.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    statement.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public LiveData<List<PagesItemQuiz>> getQuizPages(final String formId) {
        final String _sql = "Select * from quiz_pages where form_id = ?";
        // Takes a pooled query with one argument slot. It stays bound for the life of the LiveData
        // because every rerun reuses it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindString(1, formId);
        // The table array makes the invalidation tracker rerun call after any write to quiz_pages.
        // The false means the read is not wrapped in a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"quiz_pages"}, false, new Callable<List<PagesItemQuiz>>() {
            @Override
            @Nullable
            public List<PagesItemQuiz> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Indexes are looked up by column name, so the order of SELECT * columns
                    // doesn't matter; a missing column throws here.
                    final int _cursorIndexOfFormId = CursorUtil.getColumnIndexOrThrow(_cursor, "form_id");
                    final int _cursorIndexOfQuestions = CursorUtil.getColumnIndexOrThrow(_cursor, "questions");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    // Sized from the row count; no matching rows yield an empty list, not null.
                    final List<PagesItemQuiz> _result = new ArrayList<PagesItemQuiz>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // Arguments follow the constructor's order: form_id, questions, _id,
                        // title. The nullable columns are read as null when they hold SQL NULL.
                        _result.add(new PagesItemQuiz(
                                _cursor.getString(_cursorIndexOfFormId),
                                (List) __converter.toQuestionsItemQuizList(_cursor.isNull(_cursorIndexOfQuestions) ? null : _cursor.getString(_cursorIndexOfQuestions)),
                                _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId),
                                _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle)));
                    }
                    return _result;
                } finally {
                    // Closed in finally so a failing row mapping still frees the cursor.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The pooled query goes back only when this Callable is collected, since every
                // rerun of the LiveData needs it still bound.
                _statement.release();
            }
        });
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        // Nothing has to be registered on the database builder; the DAO creates its own Converter.
        return Collections.emptyList();
    }
}
