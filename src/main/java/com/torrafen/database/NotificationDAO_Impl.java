/*
 * Maps the notifications table to NotificationsTable objects for Room. Rows are written through
 * one insert adapter and four fixed shared statements, and read back either as LiveData or from a
 * suspending call. Every write runs inside CoroutinesRoom.execute with its own begin,
 * setTransactionSuccessful and end, so a failing statement leaves no partial change. The four
 * writes that take no entity all go through executeShared, and both reads pass their cursor to
 * readAll. The column lists in the insert query and in readAll must therefore stay in step with
 * the table.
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
import androidx.sqlite.db.SupportSQLiteStatement;
import com.torrafen.modules.NotificationsTable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room implementation of NotificationDAO, in the form of the other checked-in DAO implementations.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NotificationDAO_Impl implements NotificationDAO {
    // Database that every statement, query and transaction here runs on, and the source of the
    // invalidation tracker that getAllNotifications uses.
    private final RoomDatabase __db;

    // Used only by insertAllNotification; its query and bind together define how one
    // NotificationsTable becomes one row.
    private final EntityInsertionAdapter<NotificationsTable> __insertionAdapterOfNotificationsTable;

    // Each SharedSQLiteStatement hands out a compiled statement through acquire; executeShared
    // always pairs that acquire with a release.
    private final SharedSQLiteStatement __preparedStmtOfDeleteFormNotificationFromDB;

    private final SharedSQLiteStatement __preparedStmtOfDeleteQuizNotificationFromDB;

    private final SharedSQLiteStatement __preparedStmtOfDeleteNotification;

    private final SharedSQLiteStatement __preparedStmtOfUpdateNotified;

    public NotificationDAO_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfNotificationsTable = new EntityInsertionAdapter<NotificationsTable>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // OR REPLACE means a row that conflicts on a key or unique constraint is replaced
                // rather than failing the insert, so inserting a notification again overwrites the
                // old row. The ten placeholders are numbered 1 to 10 in this column order, and
                // bind must follow that order exactly.
                return "INSERT OR REPLACE INTO `notifications` (`date`,`is_notified`,`user_id`,`V`,`description`,`_id`,`title`,`form_id`,`type`,`quiz_id`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final NotificationsTable value) {
                // Each nullable getter maps null to SQL NULL; otherwise the value is bound with
                // the matching SQLite type.
                if (value.getDate() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getDate());
                }
                // The Boolean is stored as an integer: true becomes 1, false becomes 0 and null
                // becomes NULL, the inverse of the mapping in readAll.
                final Integer _tmp = value.isNotified() == null ? null : (value.isNotified() ? 1 : 0);
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, _tmp);
                }
                if (value.getUserId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getUserId());
                }
                if (value.getV() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, value.getV());
                }
                if (value.getDescription() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getDescription());
                }
                // _id is the only column bound without a null branch, so an entity reaching this
                // point needs a non-null getId().
                stmt.bindString(6, value.getId());
                if (value.getTitle() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getTitle());
                }
                if (value.getForm_id() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getForm_id());
                }
                if (value.getType() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getType());
                }
                if (value.getQuiz_id() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getQuiz_id());
                }
            }
        };
        this.__preparedStmtOfDeleteFormNotificationFromDB = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // Removes every notification that has a form_id, whatever its quiz_id; a row with
                // both set is also removed by the quiz variant.
                return "DELETE FROM notifications WHERE form_id is not null";
            }
        };
        this.__preparedStmtOfDeleteQuizNotificationFromDB = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "DELETE FROM notifications WHERE quiz_id is not null";
            }
        };
        this.__preparedStmtOfDeleteNotification = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // The single placeholder is filled by deleteNotification's notificationId; a null
                // id binds NULL, and _id = NULL matches no row.
                return "DELETE FROM notifications WHERE _id =?";
            }
        };
        this.__preparedStmtOfUpdateNotified = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // There is no WHERE clause, so every row gets is_notified = 1, including rows
                // already marked.
                return "UPDATE notifications SET is_notified = 1";
            }
        };
    }

    @Override
    public Object insertAllNotification(final List<NotificationsTable> forms,
            final Continuation<? super Unit> $completion) {
        // The true flag runs the callable in a transaction context; the explicit begin and end
        // inside make the whole list one unit, so if any row fails, no row of the list is kept.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfNotificationsTable.insert(forms);
                    // If an exception skips this line, endTransaction in the finally rolls back
                    // every insert of the call.
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteFormNotificationFromDB(final Continuation<? super Unit> $completion) {
        // The empty args array matches a statement that has no placeholders.
        return executeShared(__preparedStmtOfDeleteFormNotificationFromDB, new String[]{}, $completion);
    }

    @Override
    public Object deleteQuizNotificationFromDB(final Continuation<? super Unit> $completion) {
        return executeShared(__preparedStmtOfDeleteQuizNotificationFromDB, new String[]{}, $completion);
    }

    @Override
    public Object deleteNotification(final String notificationId, final Continuation<? super Unit> $completion) {
        return executeShared(__preparedStmtOfDeleteNotification, new String[]{notificationId}, $completion);
    }

    @Override
    public Object updateNotified(final Continuation<? super Unit> $completion) {
        return executeShared(__preparedStmtOfUpdateNotified, new String[]{}, $completion);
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
                // Arguments are bound by position from 1; for example, {"n1"} binds "n1" to the
                // first ?. Binding happens before the transaction starts.
                final SupportSQLiteStatement _stmt = statement.acquire();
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
                    // Returns the statement to its SharedSQLiteStatement so a later acquire can
                    // reuse it; this outer finally runs even when the transaction throws.
                    statement.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public LiveData<List<NotificationsTable>> getAllNotifications() {
        // date is written with bindString, so the descending order compares the stored values
        // rather than parsed dates, and NULL dates sort last.
        final String _sql = "Select * from notifications order by date desc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The tracker reruns the callable whenever the notifications table is invalidated, so
        // observers see inserts, deletes and updateNotified without querying again. The false flag
        // means the read is not wrapped in a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"notifications"}, false, new Callable<List<NotificationsTable>>() {
            @Override
            @Nullable
            public List<NotificationsTable> call() throws Exception {
                return readAll(DBUtil.query(__db, _statement, false, null));
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Object getAllNotificationsNonLive(final Continuation<? super List<NotificationsTable>> $completion) {
        final String _sql = "Select * from notifications order by date desc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Cancelling the calling coroutine cancels the running query through this signal.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<NotificationsTable>>() {
            @Override
            @NonNull
            public List<NotificationsTable> call() throws Exception {
                try {
                    return readAll(DBUtil.query(__db, _statement, false, null));
                } finally {
                    // Released right after the single read, unlike the LiveData path, which keeps
                    // the query for its reruns.
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Reads every row of the cursor into a NotificationsTable and closes the cursor.
     */
    private List<NotificationsTable> readAll(final Cursor _cursor) {
        // The finally closes the cursor whether mapping succeeds or a column lookup throws.
        try {
            // Indices are looked up by column name once, before the loop, so the code does not
            // depend on the column order of SELECT *. getColumnIndexOrThrow throws when a column
            // is missing.
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfIsNotified = CursorUtil.getColumnIndexOrThrow(_cursor, "is_notified");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfV = CursorUtil.getColumnIndexOrThrow(_cursor, "V");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfFormId = CursorUtil.getColumnIndexOrThrow(_cursor, "form_id");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfQuizId = CursorUtil.getColumnIndexOrThrow(_cursor, "quiz_id");
            // The list is presized to the row count; an empty table gives an empty list, never
            // null.
            final List<NotificationsTable> _result = new ArrayList<NotificationsTable>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // is_notified is read back as NULL to null, 0 to false, and any other integer,
                // such as 1 or 2, to true.
                final Integer _tmp = _cursor.isNull(_cursorIndexOfIsNotified) ? null : _cursor.getInt(_cursorIndexOfIsNotified);
                // Arguments follow the NotificationsTable constructor order, which matches the
                // insert's column order; only _id is read without an isNull check.
                _result.add(new NotificationsTable(
                        _cursor.isNull(_cursorIndexOfDate) ? null : _cursor.getString(_cursorIndexOfDate),
                        _tmp == null ? null : _tmp != 0,
                        _cursor.isNull(_cursorIndexOfUserId) ? null : _cursor.getString(_cursorIndexOfUserId),
                        _cursor.isNull(_cursorIndexOfV) ? null : _cursor.getInt(_cursorIndexOfV),
                        _cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription),
                        _cursor.getString(_cursorIndexOfId),
                        _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle),
                        _cursor.isNull(_cursorIndexOfFormId) ? null : _cursor.getString(_cursorIndexOfFormId),
                        _cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType),
                        _cursor.isNull(_cursorIndexOfQuizId) ? null : _cursor.getString(_cursorIndexOfQuizId)));
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        // Every column maps directly to a String, Integer or Boolean, so no type converter class
        // is listed.
        return Collections.emptyList();
    }
}
