/*
 * Stores and reads Quiz records in a Room table named quiz. The constructor builds one insertion
 * adapter and a set of fixed-SQL statements, which the write methods then borrow and return on
 * every call. The read methods map each cursor row back into a Quiz through 28 columns. Nested
 * objects such as settings, pages, collaborators and subscription data are held as strings,
 * written and parsed by one shared Converter instance. Every write except updateResponseCount
 * hands a Callable to CoroutinesRoom.execute, and all writes wrap their statement in begin,
 * mark-successful and end transaction calls. Three readers return LiveData that re-runs its query
 * whenever the quiz table changes, while getAllQuizId, getQuizByIdNonLive and updateResponseCount
 * block on the caller's thread.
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

import com.torrafen.modules.AbuseScanResult;
import com.torrafen.modules.Collaborators;
import com.torrafen.modules.PagesItemQuiz;
import com.torrafen.modules.Quiz;
import com.torrafen.modules.QuizData;
import com.torrafen.modules.Setting;
import com.torrafen.modules.SubscriptionData;
import com.torrafen.modules.WelcomeScreen;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * All fields are final and set once in the constructor. The statement objects are shared by all
 * callers, so each method borrows one through acquire and hands it back through release. Two
 * callers therefore never bind values into the same compiled statement at once.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class QuizDAO_Impl implements QuizDAO {
  // Database every query and write runs against. It also supplies the transaction calls, the
  // invalidation tracker behind the LiveData readers, and the freshly compiled statements used by
  // the variable-length IN queries.
  private final RoomDatabase __db;

  // Writes whole Quiz rows. It holds the 28-column INSERT OR REPLACE text and the mapping from
  // each Quiz getter to its numbered placeholder, and is used by insertQuiz and insertAll.
  private final EntityInsertionAdapter<Quiz> __insertionAdapterOfQuiz;

  // One Converter instance serves every bind and every read path, so the string form of a nested
  // field is always produced and parsed by the same object. Because it is created here,
  // getRequiredConverters has nothing to report.
  private final Converter __converter = new Converter();

  // Each of these holders backs the method with the matching name and carries a single SQL text
  // that never changes. SharedSQLiteStatement compiles that text the first time it is acquired,
  // lends it out, and expects the same statement back through release in a finally block.
  private final SharedSQLiteStatement __preparedStmtOfDeleteNotByUserId;

  // Backs both setting and clearing a single quiz's favourite timestamp. multiFavourites does the
  // same for many ids but builds its own statement, because its placeholder count varies.
  private final SharedSQLiteStatement __preparedStmtOfUpdateQuizFavourite;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Backs the blocking updateResponseCount, which overwrites the stored count with the given
  // value.
  private final SharedSQLiteStatement __preparedStmtOfUpdateResponseCount;

  // Backs updateResponseCountOnDelete. It subtracts from the stored count inside SQL rather than
  // replacing it.
  private final SharedSQLiteStatement __preparedStmtOfUpdateResponseCountOnDelete;

  private final SharedSQLiteStatement __preparedStmtOfUpdatePublishStatus;

  private final SharedSQLiteStatement __preparedStmtOfUpdateQuizSettings;

  private final SharedSQLiteStatement __preparedStmtOfDeleteQuizOffline;

  private final SharedSQLiteStatement __preparedStmtOfUpdateCollab;

  // Only creates the holder objects and stores the database. No SQL is compiled or executed here;
  // each createQuery below is called later, when its statement is first acquired.
  public QuizDAO_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfQuiz = new EntityInsertionAdapter<Quiz>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The column order here fixes the placeholder numbers 1 to 28 that bind uses below, so
        // adding or moving a column means renumbering every bind call after it. On a clash with a
        // uniqueness constraint, INSERT OR REPLACE makes SQLite delete the existing row and insert
        // this one. Every column is rewritten, and a null property becomes NULL instead of keeping
        // the stored value.
        return "INSERT OR REPLACE INTO `quiz` (`response_count`,`date_edited`,`date_created`,`abuse_scan_result`,`setting`,`blocked_words_found`,`is_quizzory_v2`,`unique_form_id`,`is_quiz`,`quiz_data`,`updation_source`,`user_id`,`creation_source`,`is_valid`,`__v`,`date_favoured`,`theme`,`_id`,`web_app_version`,`feature_version`,`welcome_screen`,`is_publish`,`storage_used`,`pages`,`collaborators`,`last_edited_by`,`subscription_data`,`app_source`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final Quiz value) {
        // response_count is unboxed from Integer and widened to long for bindLong. The null test
        // first avoids a NullPointerException from unboxing.
        if (value.getResponseCount() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getResponseCount());
        }
        if (value.getDateEdited() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDateEdited());
        }
        if (value.getDateCreated() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDateCreated());
        }
        // The abuse scan result goes to the converter even when it is null. The converter's own
        // null handling therefore decides whether column 4 receives NULL or a string.
        final String _tmp = __converter.abuseScanResultToString(value.getAbuseScanResult());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        final String _tmp_1;
        // Unlike the abuse scan result, a null setting skips the converter entirely and is stored
        // as NULL.
        if (value.getSetting() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = __converter.settingToString(value.getSetting());
        }
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        // The blocked-words list is turned into a JSON string by the converter with no null check
        // beforehand. A NULL in column 6 therefore only appears if the converter returns null.
        final String _tmp_2 = __converter.listToJson(value.getBlockedWordsFound());
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_2);
        }
        final Integer _tmp_3;
        // Nullable booleans are encoded as integers: true as 1, false as 0, null as NULL. The
        // readers turn any non-zero value back into true, so the mapping round-trips for these
        // three states.
        if (value.isQuizzoryV2() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.isQuizzoryV2() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_3);
        }
        // unique_form_id is copied through as text, with null kept as NULL.
        if (value.getUniqueFormId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUniqueFormId());
        }
        final Integer _tmp_4;
        // Same 1/0/NULL encoding as above, here for is_quiz in column 9.
        if (value.isQuiz() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.isQuiz() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_4);
        }
        // Quiz data is handed to the converter unconditionally, as the abuse scan result is. On
        // read, however, a NULL column skips the parser and yields null.
        final String _tmp_5 = __converter.quizDataToString(value.getQuizData());
        if (_tmp_5 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_5);
        }
        // The two source strings and user_id, in columns 11 to 13, are copied through as text.
        // user_id is the value the owner-based queries below filter on.
        if (value.getUpdationSource() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUpdationSource());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getUserId());
        }
        if (value.getCreationSource() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCreationSource());
        }
        final Integer _tmp_6;
        // is_valid uses the same 1/0/NULL encoding in column 14.
        if (value.isValid() == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = value.isValid() ? 1 : 0;
        }
        if (_tmp_6 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_6);
        }
        // __v is bound as a long here but read back with getInt. Only values that fit in an int
        // round-trip unchanged.
        if (value.getV() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getV());
        }
        // date_favoured is a Long, so it is stored at full width. updateQuizFavourite and
        // multiFavourites later overwrite this same column.
        if (value.getDate_favoured() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getDate_favoured());
        }
        if (value.getTheme() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getTheme());
        }
        // _id is the only column bound without a null branch. bindString needs a non-null value,
        // so every Quiz inserted must carry an id.
        stmt.bindString(18, value.getId());
        // Both version numbers are bound as doubles and read back with getDouble.
        if (value.getWebAppVersion() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindDouble(19, value.getWebAppVersion());
        }
        if (value.getFeatureVersion() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindDouble(20, value.getFeatureVersion());
        }
        final String _tmp_7;
        // A null welcome screen skips the converter, matching how setting is handled.
        if (value.getWelcomeScreen() == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = __converter.welcomeScreenToString(value.getWelcomeScreen());
        }
        if (_tmp_7 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_7);
        }
        final Integer _tmp_8;
        // is_publish may be NULL when written through this path. updatePublishStatus can only
        // store 1 or 0.
        if (value.isPublish() == null) {
          _tmp_8 = null;
        } else {
          _tmp_8 = value.isPublish() ? 1 : 0;
        }
        if (_tmp_8 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, _tmp_8);
        }
        // Storage use is bound as a long. updateStorage later overwrites this column for groups of
        // quizzes.
        if (value.getStorageUsed() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getStorageUsed());
        }
        // The pages list reaches the converter even when null. When reading, a NULL pages column
        // yields a null list without calling the converter.
        final String _tmp_9 = __converter.toJsonPagesItemQuiz(value.getPages());
        if (_tmp_9 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, _tmp_9);
        }
        // Uses the same converter call as updateCollab, so both write paths store collaborators in
        // one format.
        final String _tmp_10 = __converter.collaboratorToJson(value.getCollaborators());
        if (_tmp_10 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmp_10);
        }
        if (value.getLastEditedBy() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getLastEditedBy());
        }
        // Subscription data is converted unconditionally and read back through the converter even
        // when the column is NULL, so the converter controls both directions.
        final String _tmp_11 = __converter.subscriptionDataToString(value.getSubscriptionData());
        if (_tmp_11 == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, _tmp_11);
        }
        // app_source fills placeholder 28, the last one; the count of bind calls must equal the 28
        // question marks in createQuery.
        if (value.getAppSource() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getAppSource());
        }
      }
    };
    // Removes every quiz whose owner differs from the given id. Rows with a NULL user_id are kept,
    // because in SQL a comparison with NULL is never true.
    this.__preparedStmtOfDeleteNotByUserId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM quiz WHERE user_id !=?";
        return _query;
      }
    };
    // Binding NULL to date_favoured clears the favourite mark for that one _id.
    this.__preparedStmtOfUpdateQuizFavourite = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE quiz SET date_favoured=? WHERE _id=?";
        return _query;
      }
    };
    // Deletes every row in the table, whoever owns it.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM quiz";
        return _query;
      }
    };
    // Replaces response_count outright with the bound value, which may be NULL.
    this.__preparedStmtOfUpdateResponseCount = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE quiz SET response_count = ? WHERE _id =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateResponseCountOnDelete = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The subtraction runs in SQL, so it uses the value stored at execution time rather than a
        // value the caller read earlier. For example, a stored 10 with a change of 3 becomes 7. If
        // either operand is NULL the result is NULL, and nothing in the statement keeps the result
        // at or above zero.
        final String _query = "UPDATE quiz SET response_count = (response_count-?) WHERE _id =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePublishStatus = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Sets the publish flag for one _id; updatePublishStatus binds it as 1 or 0.
        final String _query = "UPDATE quiz SET is_publish = ? WHERE _id =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateQuizSettings = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Rewrites only the setting column of one row, leaving the other 27 columns as they were.
        final String _query = "UPDATE quiz SET setting=? WHERE _id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteQuizOffline = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Deletes by _id alone, with no owner condition.
        final String _query = "DELETE from quiz WHERE _id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCollab = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Rewrites only the collaborators column of one row.
        final String _query = "UPDATE quiz SET collaborators = ? WHERE _id =?";
        return _query;
      }
    };
  }

  @Override
  public Object insertQuiz(final Quiz quiz, final Continuation<? super Unit> p1) {
    // Passing true asks Room to run the Callable in its transaction context. The suspended caller
    // resumes with Unit when the Callable returns, or with the thrown exception if it fails.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Every write in this class follows this pattern: begin, execute, mark successful, then
        // end in finally. If insert throws, setTransactionSuccessful is never reached, so
        // endTransaction rolls the insert back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfQuiz.insert(quiz);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public Object insertAll(final List<Quiz> forms, final Continuation<? super Unit> p1) {
    // Inserts the whole list inside one transaction, so either every row commits or, after any
    // failure, none do. Two entries that clash on a unique key are resolved by INSERT OR REPLACE
    // in list order, so the later entry is the one kept. An empty list runs no insert and commits
    // nothing.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfQuiz.insert(forms);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public Object deleteNotByUserId(final String userId, final Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The shared statement is borrowed and bound before the transaction starts. The outer
        // finally hands it back only after endTransaction has run, whether the delete succeeded or
        // failed.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNotByUserId.acquire();
        int _argIndex = 1;
        // userId is bound with bindString, which has no NULL form, so callers must pass a non-null
        // id.
        _stmt.bindString(_argIndex, userId);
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
          __preparedStmtOfDeleteNotByUserId.release(_stmt);
        }
      }
    }, p1);
  }

  @Override
  public Object deleteNotInQuiz(final String[] ids, final Continuation<? super Unit> p1) {
    // Deletes every row whose _id is not in ids, leaving only the listed quizzes. The SQL text is
    // rebuilt on each call because the placeholder count follows ids.length. For example, three
    // ids give DELETE FROM quiz WHERE _id NOT IN (?,?,?).
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM quiz WHERE _id NOT IN (");
        final int _inputSize = ids.length;
        // appendPlaceholders writes one question mark per id, separated by commas. With an empty
        // array the list is empty, and SQLite evaluates NOT IN () as true for every row, so the
        // whole table is deleted.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Compiled fresh through the database rather than taken from a shared holder, because the
        // SQL text differs with each input length.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // Placeholders are numbered from 1 and filled in array order, so the ids occupy indices 1
        // to ids.length.
        for (String _item : ids) {
          _stmt.bindString(_argIndex, _item);
          _argIndex ++;
        }
        // The transaction starts only after all ids are bound, so a bind failure leaves the table
        // untouched.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public List<String> getAllQuizId() {
    // Blocking read of every _id in the table, across all owners. No ORDER BY is given, so the
    // order is whatever SQLite returns.
    final String _sql = "Select _id from quiz";
    // Borrows a pooled query object sized for zero arguments; it is returned in the finally below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room throws here if this blocking call is made inside a suspending transaction. Work inside
    // such a transaction must use the suspend methods instead.
    __db.assertNotSuspendingTransaction();
    // false means the cursor is read directly rather than copied first, and the null argument
    // means no cancellation signal is attached.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is pre-sized from the cursor's row count. An empty table yields an empty list,
      // never null.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        // Column 0 is _id, the only column selected.
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query object returned even if reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> p0) {
    // Uses the shared DELETE FROM quiz statement. The table is cleared for every user, not only
    // the current one.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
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
    }, p0);
  }

  // Replaces the stored setting of one quiz with the converter's string form. The rest of the row
  // stays untouched, unlike insertQuiz, which rewrites every column.
  @Override
  public Object updateQuizSettings(final Setting setting, final String id,
      final Continuation<? super Unit> p2) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateQuizSettings.acquire();
        int _argIndex = 1;
        // The converted text is bound with bindString and has no NULL branch, so settingToString
        // must return a non-null string for the setting passed in.
        final String _tmp = __converter.settingToString(setting);
        _stmt.bindString(_argIndex, _tmp);
        _argIndex = 2;
        // The id goes to placeholder 2, the WHERE condition. An id that matches no row updates
        // nothing and raises no error.
        _stmt.bindString(_argIndex, id);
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
          __preparedStmtOfUpdateQuizSettings.release(_stmt);
        }
      }
    }, p2);
  }

  @Override
  public Object deleteItemByIds(final String[] ids, final String userId,
      final Continuation<? super Unit> p1) {
    // Deletes the listed ids only where they also belong to userId, so an id owned by someone else
    // survives. For example, ids {a,b,c} give DELETE FROM quiz WHERE _id IN (?,?,?) and user_id =?
    // with the ids at 1 to 3 and userId at 4.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM quiz WHERE _id IN (");
        final int _inputSize = ids.length;
        // With an empty array the IN list is empty, SQLite treats IN () as false, and no row is
        // deleted.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") and user_id =");
        _stringBuilder.append("?");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : ids) {
          _stmt.bindString(_argIndex, _item);
          _argIndex ++;
        }
        // The user id placeholder comes after all the id placeholders, at index ids.length plus
        // one: 4 when three ids are given.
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
    }, p1);
  }

  @Override
  public Object updateResponseCountOnDelete(final Integer changeCount, final String id,
      final Continuation<? super Unit> p2) {
    // Runs the SQL-side decrement on one quiz in its own transaction, so the read and write of
    // response_count happen inside one statement.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateResponseCountOnDelete.acquire();
        int _argIndex = 1;
        // A null change binds NULL, and subtracting NULL in SQL sets that row's response_count to
        // NULL.
        if (changeCount == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, changeCount);
        }
        _argIndex = 2;
        // The row is chosen by _id in placeholder 2. A missing id changes nothing.
        _stmt.bindString(_argIndex, id);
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
          __preparedStmtOfUpdateResponseCountOnDelete.release(_stmt);
        }
      }
    }, p2);
  }

  @Override
  public void updateResponseCount(final Integer responseCount, final String quizId) {
    // This check runs before the shared statement is borrowed, so a rejected call never holds the
    // statement.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateResponseCount.acquire();
    int _argIndex = 1;
    // A null responseCount stores NULL in the column rather than zero.
    if (responseCount == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, responseCount);
    }
    _argIndex = 2;
    _stmt.bindString(_argIndex, quizId);
    try {
      // Same begin, mark, end pattern as the suspend writers. An exception from
      // executeUpdateDelete reaches the caller only after the rollback and release have run.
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
  public Object deleteQuizOffline(final String id, final Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteQuizOffline.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, id);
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
          __preparedStmtOfDeleteQuizOffline.release(_stmt);
        }
      }
    }, p1);
  }

  @Override
  public Object updateStorage(final long storage, final String[] ids,
      final Continuation<? super Unit> p2) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("UPDATE quiz SET storage_used = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" WHERE _id IN (");
        final int _inputSize = ids.length;
        // An empty ids array produces IN (), which matches nothing, so no row changes.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // storage is a primitive long, so it is always bound and can never store NULL here.
        _stmt.bindLong(_argIndex, storage);
        // Ids start at index 2 because index 1 holds the storage value.
        _argIndex = 2;
        for (String _item : ids) {
          _stmt.bindString(_argIndex, _item);
          _argIndex ++;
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
    }, p2);
  }

  @Override
  public Object updateCollab(final List<Collaborators> collaboratorList, final String id,
      final Continuation<? super Unit> p2) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCollab.acquire();
        int _argIndex = 1;
        // If the converter returns null for the list, the column is set to NULL instead.
        final String _tmp = __converter.collaboratorToJson(collaboratorList);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _tmp);
        }
        _argIndex = 2;
        _stmt.bindString(_argIndex, id);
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
    }, p2);
  }

  @Override
  public Object updatePublishStatus(final boolean isPublish, final String id,
      final Continuation<? super Unit> p2) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePublishStatus.acquire();
        int _argIndex = 1;
        // Encodes true as 1 and false as 0, the same values the readers decode with != 0.
        final int _tmp = isPublish ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindString(_argIndex, id);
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
          __preparedStmtOfUpdatePublishStatus.release(_stmt);
        }
      }
    }, p2);
  }

  @Override
  public Object updateQuizFavourite(final Long favoured, final String id,
      final Continuation<? super Unit> p2) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateQuizFavourite.acquire();
        int _argIndex = 1;
        // A null favoured binds NULL, which the readers return as a null date_favoured.
        if (favoured == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, favoured);
        }
        _argIndex = 2;
        _stmt.bindString(_argIndex, id);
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
          __preparedStmtOfUpdateQuizFavourite.release(_stmt);
        }
      }
    }, p2);
  }

  @Override
  public Object multiFavourites(final Long favoured, final ArrayList<String> ids,
      final Continuation<? super Unit> p2) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("UPDATE quiz SET date_favoured=");
        _stringBuilder.append("?");
        // The double space before WHERE has no effect on the SQL.
        _stringBuilder.append("  WHERE _id IN (");
        final int _inputSize = ids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        if (favoured == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, favoured);
        }
        // Ids start at index 2 because index 1 holds the favourite value, even when that value is
        // NULL.
        _argIndex = 2;
        for (String _item : ids) {
          _stmt.bindString(_argIndex, _item);
          _argIndex ++;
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
    }, p2);
  }

  @Override
  public LiveData<List<Quiz>> getAllQuiz(final String userId) {
    final String _sql = "Select * from quiz where user_id=?";
    // The query object and its bound user id are created once and reused on every re-run of the
    // Callable. That is why it is released in finalize rather than after each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, userId);
    // The table list tells the invalidation tracker which changes trigger a reload. false means
    // each reload is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"quiz"}, false, new Callable<List<Quiz>>() {
      @Override
      @Nullable
      public List<Quiz> call() throws Exception {
        // Executes on each refresh. false means no copy is made of the cursor, and null means no
        // cancellation signal is attached.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once per run, before the loop. A missing column throws
          // rather than letting the loop read the wrong data.
          final int _cursorIndexOfResponseCount = CursorUtil.getColumnIndexOrThrow(_cursor, "response_count");
          final int _cursorIndexOfDateEdited = CursorUtil.getColumnIndexOrThrow(_cursor, "date_edited");
          final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_created");
          final int _cursorIndexOfAbuseScanResult = CursorUtil.getColumnIndexOrThrow(_cursor, "abuse_scan_result");
          final int _cursorIndexOfSetting = CursorUtil.getColumnIndexOrThrow(_cursor, "setting");
          final int _cursorIndexOfBlockedWordsFound = CursorUtil.getColumnIndexOrThrow(_cursor, "blocked_words_found");
          final int _cursorIndexOfIsQuizzoryV2 = CursorUtil.getColumnIndexOrThrow(_cursor, "is_quizzory_v2");
          final int _cursorIndexOfUniqueFormId = CursorUtil.getColumnIndexOrThrow(_cursor, "unique_form_id");
          final int _cursorIndexOfIsQuiz = CursorUtil.getColumnIndexOrThrow(_cursor, "is_quiz");
          final int _cursorIndexOfQuizData = CursorUtil.getColumnIndexOrThrow(_cursor, "quiz_data");
          final int _cursorIndexOfUpdationSource = CursorUtil.getColumnIndexOrThrow(_cursor, "updation_source");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfCreationSource = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_source");
          final int _cursorIndexOfIsValid = CursorUtil.getColumnIndexOrThrow(_cursor, "is_valid");
          final int _cursorIndexOfV = CursorUtil.getColumnIndexOrThrow(_cursor, "__v");
          final int _cursorIndexOfDateFavoured = CursorUtil.getColumnIndexOrThrow(_cursor, "date_favoured");
          final int _cursorIndexOfTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "theme");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfWebAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "web_app_version");
          final int _cursorIndexOfFeatureVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "feature_version");
          final int _cursorIndexOfWelcomeScreen = CursorUtil.getColumnIndexOrThrow(_cursor, "welcome_screen");
          final int _cursorIndexOfIsPublish = CursorUtil.getColumnIndexOrThrow(_cursor, "is_publish");
          final int _cursorIndexOfStorageUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "storage_used");
          final int _cursorIndexOfPages = CursorUtil.getColumnIndexOrThrow(_cursor, "pages");
          final int _cursorIndexOfCollaborators = CursorUtil.getColumnIndexOrThrow(_cursor, "collaborators");
          final int _cursorIndexOfLastEditedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "last_edited_by");
          final int _cursorIndexOfSubscriptionData = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_data");
          final int _cursorIndexOfAppSource = CursorUtil.getColumnIndexOrThrow(_cursor, "app_source");
          // Pre-sized from the row count. A user with no quizzes gets an empty list, not null.
          final List<Quiz> _result = new ArrayList<Quiz>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Quiz _item;
            final Integer _tmpResponseCount;
            // Each nullable column is tested with isNull before its typed getter, because the
            // getters return primitives and cannot report NULL as null.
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
            // Converter-backed fields read the raw text first and call the parser only when that
            // text is present. A NULL column becomes a null field without touching the converter.
            final AbuseScanResult _tmpAbuseScanResult;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfAbuseScanResult)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfAbuseScanResult);
            }
            if (_tmp == null) {
              _tmpAbuseScanResult = null;
            } else {
              _tmpAbuseScanResult = __converter.stringToAbuseScanResult(_tmp);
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
            // jsonToList is called even when the column is NULL. The converter therefore decides
            // what a missing blocked-words list becomes, and the result may differ from the null
            // that other fields get.
            _tmpBlockedWordsFound = __converter.jsonToList(_tmp_2);
            final Boolean _tmpIsQuizzoryV2;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfIsQuizzoryV2)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsQuizzoryV2);
            }
            if (_tmp_3 == null) {
              _tmpIsQuizzoryV2 = null;
            } else {
              // Any non-zero integer reads as true, matching the 1/0 encoding used by bind and
              // updatePublishStatus.
              _tmpIsQuizzoryV2 = _tmp_3 != 0;
            }
            final String _tmpUniqueFormId;
            if (_cursor.isNull(_cursorIndexOfUniqueFormId)) {
              _tmpUniqueFormId = null;
            } else {
              _tmpUniqueFormId = _cursor.getString(_cursorIndexOfUniqueFormId);
            }
            final Boolean _tmpIsQuiz;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfIsQuiz)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsQuiz);
            }
            if (_tmp_4 == null) {
              _tmpIsQuiz = null;
            } else {
              _tmpIsQuiz = _tmp_4 != 0;
            }
            final QuizData _tmpQuizData;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfQuizData)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfQuizData);
            }
            if (_tmp_5 == null) {
              _tmpQuizData = null;
            } else {
              _tmpQuizData = __converter.stringToQuizData(_tmp_5);
            }
            final String _tmpUpdationSource;
            if (_cursor.isNull(_cursorIndexOfUpdationSource)) {
              _tmpUpdationSource = null;
            } else {
              _tmpUpdationSource = _cursor.getString(_cursorIndexOfUpdationSource);
            }
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final String _tmpCreationSource;
            if (_cursor.isNull(_cursorIndexOfCreationSource)) {
              _tmpCreationSource = null;
            } else {
              _tmpCreationSource = _cursor.getString(_cursorIndexOfCreationSource);
            }
            final Boolean _tmpIsValid;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfIsValid)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfIsValid);
            }
            if (_tmp_6 == null) {
              _tmpIsValid = null;
            } else {
              _tmpIsValid = _tmp_6 != 0;
            }
            final Integer _tmpV;
            if (_cursor.isNull(_cursorIndexOfV)) {
              _tmpV = null;
            } else {
              // __v is read with getInt, although bind wrote it with bindLong.
              _tmpV = _cursor.getInt(_cursorIndexOfV);
            }
            final Long _tmpDate_favoured;
            if (_cursor.isNull(_cursorIndexOfDateFavoured)) {
              _tmpDate_favoured = null;
            } else {
              // The favourite value is read at full long width, so timestamps written by
              // updateQuizFavourite come back unchanged.
              _tmpDate_favoured = _cursor.getLong(_cursorIndexOfDateFavoured);
            }
            final String _tmpTheme;
            if (_cursor.isNull(_cursorIndexOfTheme)) {
              _tmpTheme = null;
            } else {
              _tmpTheme = _cursor.getString(_cursorIndexOfTheme);
            }
            final String _tmpId;
            // _id is read without an isNull check, treating it as always present, as the insert
            // path requires.
            _tmpId = _cursor.getString(_cursorIndexOfId);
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
            final Boolean _tmpIsPublish;
            final Integer _tmp_8;
            if (_cursor.isNull(_cursorIndexOfIsPublish)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getInt(_cursorIndexOfIsPublish);
            }
            if (_tmp_8 == null) {
              _tmpIsPublish = null;
            } else {
              _tmpIsPublish = _tmp_8 != 0;
            }
            final Long _tmpStorageUsed;
            if (_cursor.isNull(_cursorIndexOfStorageUsed)) {
              _tmpStorageUsed = null;
            } else {
              _tmpStorageUsed = _cursor.getLong(_cursorIndexOfStorageUsed);
            }
            final List<PagesItemQuiz> _tmpPages;
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfPages)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfPages);
            }
            if (_tmp_9 == null) {
              _tmpPages = null;
            } else {
              // Pages are parsed only when the column holds text, so a NULL pages column gives a
              // null list here.
              _tmpPages = __converter.toPagesItemQuiz(_tmp_9);
            }
            final List<Collaborators> _tmpCollaborators;
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfCollaborators)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfCollaborators);
            }
            // toCollaboratorList receives the raw value even when it is null, so its own null
            // handling decides the field.
            _tmpCollaborators = __converter.toCollaboratorList(_tmp_10);
            final String _tmpLastEditedBy;
            if (_cursor.isNull(_cursorIndexOfLastEditedBy)) {
              _tmpLastEditedBy = null;
            } else {
              _tmpLastEditedBy = _cursor.getString(_cursorIndexOfLastEditedBy);
            }
            final SubscriptionData _tmpSubscriptionData;
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfSubscriptionData)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfSubscriptionData);
            }
            // stringToSubscriptionData is likewise given a possibly null string, and its result is
            // stored in the field unchanged.
            _tmpSubscriptionData = __converter.stringToSubscriptionData(_tmp_11);
            final String _tmpAppSource;
            if (_cursor.isNull(_cursorIndexOfAppSource)) {
              _tmpAppSource = null;
            } else {
              _tmpAppSource = _cursor.getString(_cursorIndexOfAppSource);
            }
            // The constructor arguments follow the column order of the INSERT. Quiz's constructor
            // must take its 28 parameters in this exact order, or values land in the wrong fields
            // with no error where types match.
            _item = new Quiz(_tmpResponseCount,_tmpDateEdited,_tmpDateCreated,_tmpAbuseScanResult,_tmpSetting,_tmpBlockedWordsFound,_tmpIsQuizzoryV2,_tmpUniqueFormId,_tmpIsQuiz,_tmpQuizData,_tmpUpdationSource,_tmpUserId,_tmpCreationSource,_tmpIsValid,_tmpV,_tmpDate_favoured,_tmpTheme,_tmpId,_tmpWebAppVersion,_tmpFeatureVersion,_tmpWelcomeScreen,_tmpIsPublish,_tmpStorageUsed,_tmpPages,_tmpCollaborators,_tmpLastEditedBy,_tmpSubscriptionData,_tmpAppSource);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled query object to Room once this Callable is garbage-collected, which
      // happens only after the LiveData holding it is no longer referenced.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getAllQuizAnswerCount(final String userUd, final Continuation<? super Integer> p1) {
    final String _sql = "Select SUM(response_count) from quiz where user_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, userUd);
    // Lets cancellation of the calling coroutine cancel the query that is running.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false runs this read outside a transaction. The Integer result becomes the value the
    // suspended caller resumes with.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // If the cursor has no row, the else branch returns 0.
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            // Read with getInt without an isNull check. When no row matches, SUM yields NULL and
            // the caller receives whatever getInt returns for a NULL column.
            _tmp = _cursor.getInt(0);
            _result = _tmp;
          } else {
            _result =0;
          }
          return _result;
        } finally {
          _cursor.close();
          // Unlike the LiveData readers, this query runs only once, so it is released immediately
          // after use.
          _statement.release();
        }
      }
    }, p1);
  }

  @Override
  public LiveData<List<Quiz>> getAllSharedQuiz(final String userId) {
    final String _sql = "Select * from quiz where user_id!=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, userId);
    // Watches the same single table as getAllQuiz, so one write refreshes both lists when both are
    // observed.
    return __db.getInvalidationTracker().createLiveData(new String[]{"quiz"}, false, new Callable<List<Quiz>>() {
      @Override
      @Nullable
      public List<Quiz> call() throws Exception {
        // Runs on each refresh and re-reads the full rows, not just the ids.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column lookups repeat for each refresh; each throws if the table lacks the named
          // column.
          final int _cursorIndexOfResponseCount = CursorUtil.getColumnIndexOrThrow(_cursor, "response_count");
          final int _cursorIndexOfDateEdited = CursorUtil.getColumnIndexOrThrow(_cursor, "date_edited");
          final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_created");
          final int _cursorIndexOfAbuseScanResult = CursorUtil.getColumnIndexOrThrow(_cursor, "abuse_scan_result");
          final int _cursorIndexOfSetting = CursorUtil.getColumnIndexOrThrow(_cursor, "setting");
          final int _cursorIndexOfBlockedWordsFound = CursorUtil.getColumnIndexOrThrow(_cursor, "blocked_words_found");
          final int _cursorIndexOfIsQuizzoryV2 = CursorUtil.getColumnIndexOrThrow(_cursor, "is_quizzory_v2");
          final int _cursorIndexOfUniqueFormId = CursorUtil.getColumnIndexOrThrow(_cursor, "unique_form_id");
          final int _cursorIndexOfIsQuiz = CursorUtil.getColumnIndexOrThrow(_cursor, "is_quiz");
          final int _cursorIndexOfQuizData = CursorUtil.getColumnIndexOrThrow(_cursor, "quiz_data");
          final int _cursorIndexOfUpdationSource = CursorUtil.getColumnIndexOrThrow(_cursor, "updation_source");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfCreationSource = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_source");
          final int _cursorIndexOfIsValid = CursorUtil.getColumnIndexOrThrow(_cursor, "is_valid");
          final int _cursorIndexOfV = CursorUtil.getColumnIndexOrThrow(_cursor, "__v");
          final int _cursorIndexOfDateFavoured = CursorUtil.getColumnIndexOrThrow(_cursor, "date_favoured");
          final int _cursorIndexOfTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "theme");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfWebAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "web_app_version");
          final int _cursorIndexOfFeatureVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "feature_version");
          final int _cursorIndexOfWelcomeScreen = CursorUtil.getColumnIndexOrThrow(_cursor, "welcome_screen");
          final int _cursorIndexOfIsPublish = CursorUtil.getColumnIndexOrThrow(_cursor, "is_publish");
          final int _cursorIndexOfStorageUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "storage_used");
          final int _cursorIndexOfPages = CursorUtil.getColumnIndexOrThrow(_cursor, "pages");
          final int _cursorIndexOfCollaborators = CursorUtil.getColumnIndexOrThrow(_cursor, "collaborators");
          final int _cursorIndexOfLastEditedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "last_edited_by");
          final int _cursorIndexOfSubscriptionData = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_data");
          final int _cursorIndexOfAppSource = CursorUtil.getColumnIndexOrThrow(_cursor, "app_source");
          // An empty result is an empty list rather than null.
          final List<Quiz> _result = new ArrayList<Quiz>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Quiz _item;
            final Integer _tmpResponseCount;
            // Same isNull-first pattern as getAllQuiz. A missing count stays null and is not
            // confused with zero.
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
            final AbuseScanResult _tmpAbuseScanResult;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfAbuseScanResult)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfAbuseScanResult);
            }
            if (_tmp == null) {
              _tmpAbuseScanResult = null;
            } else {
              // The abuse scan result is parsed only for non-NULL text.
              _tmpAbuseScanResult = __converter.stringToAbuseScanResult(_tmp);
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
            // As in getAllQuiz, the blocked-words converter also receives NULL column values.
            _tmpBlockedWordsFound = __converter.jsonToList(_tmp_2);
            final Boolean _tmpIsQuizzoryV2;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfIsQuizzoryV2)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsQuizzoryV2);
            }
            if (_tmp_3 == null) {
              _tmpIsQuizzoryV2 = null;
            } else {
              // Any non-zero stored value is decoded as true.
              _tmpIsQuizzoryV2 = _tmp_3 != 0;
            }
            final String _tmpUniqueFormId;
            if (_cursor.isNull(_cursorIndexOfUniqueFormId)) {
              _tmpUniqueFormId = null;
            } else {
              _tmpUniqueFormId = _cursor.getString(_cursorIndexOfUniqueFormId);
            }
            final Boolean _tmpIsQuiz;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfIsQuiz)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsQuiz);
            }
            if (_tmp_4 == null) {
              _tmpIsQuiz = null;
            } else {
              _tmpIsQuiz = _tmp_4 != 0;
            }
            final QuizData _tmpQuizData;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfQuizData)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfQuizData);
            }
            if (_tmp_5 == null) {
              _tmpQuizData = null;
            } else {
              _tmpQuizData = __converter.stringToQuizData(_tmp_5);
            }
            final String _tmpUpdationSource;
            if (_cursor.isNull(_cursorIndexOfUpdationSource)) {
              _tmpUpdationSource = null;
            } else {
              _tmpUpdationSource = _cursor.getString(_cursorIndexOfUpdationSource);
            }
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final String _tmpCreationSource;
            if (_cursor.isNull(_cursorIndexOfCreationSource)) {
              _tmpCreationSource = null;
            } else {
              _tmpCreationSource = _cursor.getString(_cursorIndexOfCreationSource);
            }
            final Boolean _tmpIsValid;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfIsValid)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfIsValid);
            }
            if (_tmp_6 == null) {
              _tmpIsValid = null;
            } else {
              _tmpIsValid = _tmp_6 != 0;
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
            final String _tmpTheme;
            if (_cursor.isNull(_cursorIndexOfTheme)) {
              _tmpTheme = null;
            } else {
              _tmpTheme = _cursor.getString(_cursorIndexOfTheme);
            }
            final String _tmpId;
            // _id is read unchecked here too, so shared quizzes are likewise expected to have an
            // id.
            _tmpId = _cursor.getString(_cursorIndexOfId);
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
            final Boolean _tmpIsPublish;
            final Integer _tmp_8;
            if (_cursor.isNull(_cursorIndexOfIsPublish)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getInt(_cursorIndexOfIsPublish);
            }
            if (_tmp_8 == null) {
              _tmpIsPublish = null;
            } else {
              _tmpIsPublish = _tmp_8 != 0;
            }
            final Long _tmpStorageUsed;
            if (_cursor.isNull(_cursorIndexOfStorageUsed)) {
              _tmpStorageUsed = null;
            } else {
              _tmpStorageUsed = _cursor.getLong(_cursorIndexOfStorageUsed);
            }
            final List<PagesItemQuiz> _tmpPages;
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfPages)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfPages);
            }
            if (_tmp_9 == null) {
              _tmpPages = null;
            } else {
              _tmpPages = __converter.toPagesItemQuiz(_tmp_9);
            }
            final List<Collaborators> _tmpCollaborators;
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfCollaborators)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfCollaborators);
            }
            // The collaborator list is built by the converter even when the column is NULL.
            _tmpCollaborators = __converter.toCollaboratorList(_tmp_10);
            final String _tmpLastEditedBy;
            if (_cursor.isNull(_cursorIndexOfLastEditedBy)) {
              _tmpLastEditedBy = null;
            } else {
              _tmpLastEditedBy = _cursor.getString(_cursorIndexOfLastEditedBy);
            }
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
            // Builds the Quiz with arguments in the same positional order as getAllQuiz; both
            // mappings must change together with the schema.
            _item = new Quiz(_tmpResponseCount,_tmpDateEdited,_tmpDateCreated,_tmpAbuseScanResult,_tmpSetting,_tmpBlockedWordsFound,_tmpIsQuizzoryV2,_tmpUniqueFormId,_tmpIsQuiz,_tmpQuizData,_tmpUpdationSource,_tmpUserId,_tmpCreationSource,_tmpIsValid,_tmpV,_tmpDate_favoured,_tmpTheme,_tmpId,_tmpWebAppVersion,_tmpFeatureVersion,_tmpWelcomeScreen,_tmpIsPublish,_tmpStorageUsed,_tmpPages,_tmpCollaborators,_tmpLastEditedBy,_tmpSubscriptionData,_tmpAppSource);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled query only when the Callable becomes unreachable, since the LiveData
      // may run it any number of times.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<Quiz> getQuizById(final String quizFormId) {
    final String _sql = "Select * from quiz where _id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, quizFormId);
    // Any write to the quiz table triggers a reload here, even a write to a different row.
    return __db.getInvalidationTracker().createLiveData(new String[]{"quiz"}, false, new Callable<Quiz>() {
      @Override
      @Nullable
      public Quiz call() throws Exception {
        // Reuses the same bound query object on every reload.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfResponseCount = CursorUtil.getColumnIndexOrThrow(_cursor, "response_count");
          final int _cursorIndexOfDateEdited = CursorUtil.getColumnIndexOrThrow(_cursor, "date_edited");
          final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_created");
          final int _cursorIndexOfAbuseScanResult = CursorUtil.getColumnIndexOrThrow(_cursor, "abuse_scan_result");
          final int _cursorIndexOfSetting = CursorUtil.getColumnIndexOrThrow(_cursor, "setting");
          final int _cursorIndexOfBlockedWordsFound = CursorUtil.getColumnIndexOrThrow(_cursor, "blocked_words_found");
          final int _cursorIndexOfIsQuizzoryV2 = CursorUtil.getColumnIndexOrThrow(_cursor, "is_quizzory_v2");
          final int _cursorIndexOfUniqueFormId = CursorUtil.getColumnIndexOrThrow(_cursor, "unique_form_id");
          final int _cursorIndexOfIsQuiz = CursorUtil.getColumnIndexOrThrow(_cursor, "is_quiz");
          final int _cursorIndexOfQuizData = CursorUtil.getColumnIndexOrThrow(_cursor, "quiz_data");
          final int _cursorIndexOfUpdationSource = CursorUtil.getColumnIndexOrThrow(_cursor, "updation_source");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfCreationSource = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_source");
          final int _cursorIndexOfIsValid = CursorUtil.getColumnIndexOrThrow(_cursor, "is_valid");
          final int _cursorIndexOfV = CursorUtil.getColumnIndexOrThrow(_cursor, "__v");
          final int _cursorIndexOfDateFavoured = CursorUtil.getColumnIndexOrThrow(_cursor, "date_favoured");
          final int _cursorIndexOfTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "theme");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfWebAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "web_app_version");
          final int _cursorIndexOfFeatureVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "feature_version");
          final int _cursorIndexOfWelcomeScreen = CursorUtil.getColumnIndexOrThrow(_cursor, "welcome_screen");
          final int _cursorIndexOfIsPublish = CursorUtil.getColumnIndexOrThrow(_cursor, "is_publish");
          final int _cursorIndexOfStorageUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "storage_used");
          final int _cursorIndexOfPages = CursorUtil.getColumnIndexOrThrow(_cursor, "pages");
          final int _cursorIndexOfCollaborators = CursorUtil.getColumnIndexOrThrow(_cursor, "collaborators");
          final int _cursorIndexOfLastEditedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "last_edited_by");
          final int _cursorIndexOfSubscriptionData = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_data");
          final int _cursorIndexOfAppSource = CursorUtil.getColumnIndexOrThrow(_cursor, "app_source");
          // Holds either the mapped row or null; it is assigned on both branches below.
          final Quiz _result;
          // Only the first row is read. The _id filter is expected to match at most one row, and
          // any further rows are ignored.
          if (_cursor.moveToFirst()) {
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
            final AbuseScanResult _tmpAbuseScanResult;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfAbuseScanResult)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfAbuseScanResult);
            }
            if (_tmp == null) {
              _tmpAbuseScanResult = null;
            } else {
              // Converter fields are decoded the same way as in the list readers.
              _tmpAbuseScanResult = __converter.stringToAbuseScanResult(_tmp);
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
            // The blocked-words converter is again given the possibly NULL text directly.
            _tmpBlockedWordsFound = __converter.jsonToList(_tmp_2);
            final Boolean _tmpIsQuizzoryV2;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfIsQuizzoryV2)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsQuizzoryV2);
            }
            if (_tmp_3 == null) {
              _tmpIsQuizzoryV2 = null;
            } else {
              _tmpIsQuizzoryV2 = _tmp_3 != 0;
            }
            final String _tmpUniqueFormId;
            if (_cursor.isNull(_cursorIndexOfUniqueFormId)) {
              _tmpUniqueFormId = null;
            } else {
              _tmpUniqueFormId = _cursor.getString(_cursorIndexOfUniqueFormId);
            }
            final Boolean _tmpIsQuiz;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfIsQuiz)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsQuiz);
            }
            if (_tmp_4 == null) {
              _tmpIsQuiz = null;
            } else {
              _tmpIsQuiz = _tmp_4 != 0;
            }
            final QuizData _tmpQuizData;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfQuizData)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfQuizData);
            }
            if (_tmp_5 == null) {
              _tmpQuizData = null;
            } else {
              _tmpQuizData = __converter.stringToQuizData(_tmp_5);
            }
            final String _tmpUpdationSource;
            if (_cursor.isNull(_cursorIndexOfUpdationSource)) {
              _tmpUpdationSource = null;
            } else {
              _tmpUpdationSource = _cursor.getString(_cursorIndexOfUpdationSource);
            }
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final String _tmpCreationSource;
            if (_cursor.isNull(_cursorIndexOfCreationSource)) {
              _tmpCreationSource = null;
            } else {
              _tmpCreationSource = _cursor.getString(_cursorIndexOfCreationSource);
            }
            final Boolean _tmpIsValid;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfIsValid)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfIsValid);
            }
            if (_tmp_6 == null) {
              _tmpIsValid = null;
            } else {
              _tmpIsValid = _tmp_6 != 0;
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
            final String _tmpTheme;
            if (_cursor.isNull(_cursorIndexOfTheme)) {
              _tmpTheme = null;
            } else {
              _tmpTheme = _cursor.getString(_cursorIndexOfTheme);
            }
            final String _tmpId;
            // _id is read without a null check, as in the other readers.
            _tmpId = _cursor.getString(_cursorIndexOfId);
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
            final Boolean _tmpIsPublish;
            final Integer _tmp_8;
            if (_cursor.isNull(_cursorIndexOfIsPublish)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getInt(_cursorIndexOfIsPublish);
            }
            if (_tmp_8 == null) {
              _tmpIsPublish = null;
            } else {
              _tmpIsPublish = _tmp_8 != 0;
            }
            final Long _tmpStorageUsed;
            if (_cursor.isNull(_cursorIndexOfStorageUsed)) {
              _tmpStorageUsed = null;
            } else {
              _tmpStorageUsed = _cursor.getLong(_cursorIndexOfStorageUsed);
            }
            final List<PagesItemQuiz> _tmpPages;
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfPages)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfPages);
            }
            if (_tmp_9 == null) {
              _tmpPages = null;
            } else {
              _tmpPages = __converter.toPagesItemQuiz(_tmp_9);
            }
            final List<Collaborators> _tmpCollaborators;
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfCollaborators)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfCollaborators);
            }
            _tmpCollaborators = __converter.toCollaboratorList(_tmp_10);
            final String _tmpLastEditedBy;
            if (_cursor.isNull(_cursorIndexOfLastEditedBy)) {
              _tmpLastEditedBy = null;
            } else {
              _tmpLastEditedBy = _cursor.getString(_cursorIndexOfLastEditedBy);
            }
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
            // The single row is mapped with the same 28-argument constructor order as the list
            // readers.
            _result = new Quiz(_tmpResponseCount,_tmpDateEdited,_tmpDateCreated,_tmpAbuseScanResult,_tmpSetting,_tmpBlockedWordsFound,_tmpIsQuizzoryV2,_tmpUniqueFormId,_tmpIsQuiz,_tmpQuizData,_tmpUpdationSource,_tmpUserId,_tmpCreationSource,_tmpIsValid,_tmpV,_tmpDate_favoured,_tmpTheme,_tmpId,_tmpWebAppVersion,_tmpFeatureVersion,_tmpWelcomeScreen,_tmpIsPublish,_tmpStorageUsed,_tmpPages,_tmpCollaborators,_tmpLastEditedBy,_tmpSubscriptionData,_tmpAppSource);
          } else {
            // No matching row yields null, so observers must handle the quiz being absent.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled query once the LiveData's Callable is collected, not after each
      // emission.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Quiz getQuizByIdNonLive(final String quizFormId) {
    final String _sql = "Select * from quiz where _id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, quizFormId);
    // Placed after binding but before the query runs, so a rejected call never opens a cursor. The
    // pooled query object it has already borrowed is not returned on that path.
    __db.assertNotSuspendingTransaction();
    // The cursor is not copied and has no cancellation signal; it is closed in the finally below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfResponseCount = CursorUtil.getColumnIndexOrThrow(_cursor, "response_count");
      final int _cursorIndexOfDateEdited = CursorUtil.getColumnIndexOrThrow(_cursor, "date_edited");
      final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_created");
      final int _cursorIndexOfAbuseScanResult = CursorUtil.getColumnIndexOrThrow(_cursor, "abuse_scan_result");
      final int _cursorIndexOfSetting = CursorUtil.getColumnIndexOrThrow(_cursor, "setting");
      final int _cursorIndexOfBlockedWordsFound = CursorUtil.getColumnIndexOrThrow(_cursor, "blocked_words_found");
      final int _cursorIndexOfIsQuizzoryV2 = CursorUtil.getColumnIndexOrThrow(_cursor, "is_quizzory_v2");
      final int _cursorIndexOfUniqueFormId = CursorUtil.getColumnIndexOrThrow(_cursor, "unique_form_id");
      final int _cursorIndexOfIsQuiz = CursorUtil.getColumnIndexOrThrow(_cursor, "is_quiz");
      final int _cursorIndexOfQuizData = CursorUtil.getColumnIndexOrThrow(_cursor, "quiz_data");
      final int _cursorIndexOfUpdationSource = CursorUtil.getColumnIndexOrThrow(_cursor, "updation_source");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCreationSource = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_source");
      final int _cursorIndexOfIsValid = CursorUtil.getColumnIndexOrThrow(_cursor, "is_valid");
      final int _cursorIndexOfV = CursorUtil.getColumnIndexOrThrow(_cursor, "__v");
      final int _cursorIndexOfDateFavoured = CursorUtil.getColumnIndexOrThrow(_cursor, "date_favoured");
      final int _cursorIndexOfTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "theme");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfWebAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "web_app_version");
      final int _cursorIndexOfFeatureVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "feature_version");
      final int _cursorIndexOfWelcomeScreen = CursorUtil.getColumnIndexOrThrow(_cursor, "welcome_screen");
      final int _cursorIndexOfIsPublish = CursorUtil.getColumnIndexOrThrow(_cursor, "is_publish");
      final int _cursorIndexOfStorageUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "storage_used");
      final int _cursorIndexOfPages = CursorUtil.getColumnIndexOrThrow(_cursor, "pages");
      final int _cursorIndexOfCollaborators = CursorUtil.getColumnIndexOrThrow(_cursor, "collaborators");
      final int _cursorIndexOfLastEditedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "last_edited_by");
      final int _cursorIndexOfSubscriptionData = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_data");
      final int _cursorIndexOfAppSource = CursorUtil.getColumnIndexOrThrow(_cursor, "app_source");
      final Quiz _result;
      // moveToFirst returns false for an empty result, which leads to the null branch.
      if (_cursor.moveToFirst()) {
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
        final AbuseScanResult _tmpAbuseScanResult;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfAbuseScanResult)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfAbuseScanResult);
        }
        if (_tmp == null) {
          _tmpAbuseScanResult = null;
        } else {
          _tmpAbuseScanResult = __converter.stringToAbuseScanResult(_tmp);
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
        // As elsewhere, jsonToList decides the value for a NULL blocked-words column.
        _tmpBlockedWordsFound = __converter.jsonToList(_tmp_2);
        final Boolean _tmpIsQuizzoryV2;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfIsQuizzoryV2)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsQuizzoryV2);
        }
        if (_tmp_3 == null) {
          _tmpIsQuizzoryV2 = null;
        } else {
          _tmpIsQuizzoryV2 = _tmp_3 != 0;
        }
        final String _tmpUniqueFormId;
        if (_cursor.isNull(_cursorIndexOfUniqueFormId)) {
          _tmpUniqueFormId = null;
        } else {
          _tmpUniqueFormId = _cursor.getString(_cursorIndexOfUniqueFormId);
        }
        final Boolean _tmpIsQuiz;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfIsQuiz)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsQuiz);
        }
        if (_tmp_4 == null) {
          _tmpIsQuiz = null;
        } else {
          _tmpIsQuiz = _tmp_4 != 0;
        }
        final QuizData _tmpQuizData;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfQuizData)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfQuizData);
        }
        if (_tmp_5 == null) {
          _tmpQuizData = null;
        } else {
          _tmpQuizData = __converter.stringToQuizData(_tmp_5);
        }
        final String _tmpUpdationSource;
        if (_cursor.isNull(_cursorIndexOfUpdationSource)) {
          _tmpUpdationSource = null;
        } else {
          _tmpUpdationSource = _cursor.getString(_cursorIndexOfUpdationSource);
        }
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final String _tmpCreationSource;
        if (_cursor.isNull(_cursorIndexOfCreationSource)) {
          _tmpCreationSource = null;
        } else {
          _tmpCreationSource = _cursor.getString(_cursorIndexOfCreationSource);
        }
        final Boolean _tmpIsValid;
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfIsValid)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfIsValid);
        }
        if (_tmp_6 == null) {
          _tmpIsValid = null;
        } else {
          _tmpIsValid = _tmp_6 != 0;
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
        final String _tmpTheme;
        if (_cursor.isNull(_cursorIndexOfTheme)) {
          _tmpTheme = null;
        } else {
          _tmpTheme = _cursor.getString(_cursorIndexOfTheme);
        }
        final String _tmpId;
        // _id is read unchecked, on the assumption that every stored row has one.
        _tmpId = _cursor.getString(_cursorIndexOfId);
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
        final Boolean _tmpIsPublish;
        final Integer _tmp_8;
        if (_cursor.isNull(_cursorIndexOfIsPublish)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getInt(_cursorIndexOfIsPublish);
        }
        if (_tmp_8 == null) {
          _tmpIsPublish = null;
        } else {
          _tmpIsPublish = _tmp_8 != 0;
        }
        final Long _tmpStorageUsed;
        if (_cursor.isNull(_cursorIndexOfStorageUsed)) {
          _tmpStorageUsed = null;
        } else {
          _tmpStorageUsed = _cursor.getLong(_cursorIndexOfStorageUsed);
        }
        final List<PagesItemQuiz> _tmpPages;
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfPages)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfPages);
        }
        if (_tmp_9 == null) {
          _tmpPages = null;
        } else {
          _tmpPages = __converter.toPagesItemQuiz(_tmp_9);
        }
        final List<Collaborators> _tmpCollaborators;
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfCollaborators)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfCollaborators);
        }
        _tmpCollaborators = __converter.toCollaboratorList(_tmp_10);
        final String _tmpLastEditedBy;
        if (_cursor.isNull(_cursorIndexOfLastEditedBy)) {
          _tmpLastEditedBy = null;
        } else {
          _tmpLastEditedBy = _cursor.getString(_cursorIndexOfLastEditedBy);
        }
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
        // Same constructor order as the other three readers; a schema change must update all four
        // mappings.
        _result = new Quiz(_tmpResponseCount,_tmpDateEdited,_tmpDateCreated,_tmpAbuseScanResult,_tmpSetting,_tmpBlockedWordsFound,_tmpIsQuizzoryV2,_tmpUniqueFormId,_tmpIsQuiz,_tmpQuizData,_tmpUpdationSource,_tmpUserId,_tmpCreationSource,_tmpIsValid,_tmpV,_tmpDate_favoured,_tmpTheme,_tmpId,_tmpWebAppVersion,_tmpFeatureVersion,_tmpWelcomeScreen,_tmpIsPublish,_tmpStorageUsed,_tmpPages,_tmpCollaborators,_tmpLastEditedBy,_tmpSubscriptionData,_tmpAppSource);
      } else {
        // Returns null when no row has this id, so callers must check before use.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query object is returned to the pool.
      _cursor.close();
      // Released right away because this query runs only once, unlike the LiveData readers.
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
