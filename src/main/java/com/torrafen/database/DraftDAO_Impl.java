/*
 * Stores and loads Draft objects in a SQLite table named draft through a RoomDatabase, turning
 * each Draft into a 23-column row and back. Writes use one insertion adapter and two reusable
 * delete statements that are set up in the constructor, plus an IN-list delete that is built on
 * each call. Every write runs inside its own transaction on a coroutine through
 * CoroutinesRoom.execute. Reads select whole rows, find each column by name, and rebuild Draft
 * objects field by field. Booleans travel as 0/1 integers, and nested objects and lists travel as
 * strings through one shared Converter instance. getAllDrafts is a one-shot suspending read, while
 * getDraftById returns LiveData that queries again whenever the draft table changes.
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
import com.torrafen.modules.Draft;
import com.torrafen.modules.QuizData;
import com.torrafen.modules.Setting;
import com.torrafen.modules.WelcomeScreen;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements DraftDAO against one RoomDatabase. Unchecked warnings can arise from the raw List
 * locals used for pages and quiz_pages on the read paths. All state is final and set in the
 * constructor, so one instance can serve every caller of the database.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DraftDAO_Impl implements DraftDAO {
  // Database that runs every statement, transaction and query in this class. The constructor
  // receives it once, and both the shared statements and the LiveData query are tied to it.
  private final RoomDatabase __db;

  // Holds the INSERT text and binds a Draft's 23 values to it. insertDraft and insertAllDraft both
  // use it, so both get the same replace-on-conflict behaviour.
  private final EntityInsertionAdapter<Draft> __insertionAdapterOfDraft;

  // Single Converter used both when binding values for writes and when rebuilding Drafts on reads.
  // Because every path shares it, the string form written by a *ToString/toJson method must be
  // readable by the matching read method.
  private final Converter __converter = new Converter();

  // Reusable compiled statement behind deleteAllDraft. Each call acquires it and must release it
  // afterwards so the next call can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllDraft;

  // Reusable statement behind deleteDraftByIds. Its single placeholder is bound with a new key on
  // every acquire.
  private final SharedSQLiteStatement __preparedStmtOfDeleteDraftByIds;

  // Only supplies SQL text and binding logic here; no query runs in the constructor. The adapters
  // compile their statements against __db when they are first acquired.
  public DraftDAO_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDraft = new EntityInsertionAdapter<Draft>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // INSERT OR REPLACE means that a new row which breaks a uniqueness constraint, such as a
        // table key, first deletes the conflicting row. The column order here fixes the 1-based
        // placeholder indices used in bind: is_quizzory_v2 is 1 and collaborators is 23.
        return "INSERT OR REPLACE INTO `draft` (`is_quizzory_v2`,`quiz_data`,`is_quiz`,`pages`,`quiz_pages`,`user_id`,`creation_source`,`date_created`,`theme`,`welcome_screen`,`key`,`setting`,`updation_source`,`web_app_version`,`response_count`,`date_edited`,`blocked_words_found`,`unique_form_id`,`is_valid`,`__v`,`is_abuse`,`storage_used`,`collaborators`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills placeholders 1 to 23 in the exact order of the column list above. Each nullable
      // field becomes SQL NULL when it is absent, so a read can tell an unset value from a zero or
      // false value.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final Draft value) {
        final Integer _tmp;
        // Nullable Boolean maps to a nullable integer: null becomes NULL, true becomes 1 and false
        // becomes 0. The same mapping is used below for is_quiz, is_valid and is_abuse.
        _tmp = value.isQuizzoryV2() == null ? null : (value.isQuizzoryV2() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, _tmp);
        }
        final String _tmp_1;
        // quizData goes to the converter even when it is null. Whatever the converter returns
        // decides the value: a null result is stored as NULL, and anything else is stored as text.
        _tmp_1 = __converter.quizDataToString(value.getQuizData());
        if (_tmp_1 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp_1);
        }
        final Integer _tmp_2;
        _tmp_2 = value.isQuiz() == null ? null : (value.isQuiz() ? 1 : 0);
        if (_tmp_2 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp_2);
        }
        final String _tmp_3;
        // pages is serialized by toJson and quiz_pages by toJsonPagesItemQuiz. The two lists use
        // different converter methods, and the read side pairs them with toPagesItem and
        // toPagesItemQuiz in the same way.
        _tmp_3 = __converter.toJson(value.getPages());
        if (_tmp_3 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = __converter.toJsonPagesItemQuiz(value.getQuiz_pages());
        if (_tmp_4 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_4);
        }
        // Plain nullable strings need no conversion; each one is bound directly or as NULL. The
        // same pattern repeats for creation_source, theme, updation_source, date_edited and
        // unique_form_id.
        if (value.getUserId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUserId());
        }
        if (value.getCreationSource() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCreationSource());
        }
        if (value.getDateCreated() == null) {
          stmt.bindNull(8);
        } else {
          // date_created is stored as a 64-bit integer, and it is read back with getLong into a
          // Long.
          stmt.bindLong(8, value.getDateCreated());
        }
        if (value.getTheme() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTheme());
        }
        final String _tmp_5;
        // welcome_screen, and setting just below, are checked for null before the converter is
        // called. For these two fields the converter therefore only ever sees a non-null object.
        _tmp_5 = value.getWelcomeScreen() == null ? null : __converter.welcomeScreenToString(value.getWelcomeScreen());
        if (_tmp_5 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_5);
        }
        // key is bound with no null check. A Draft must carry a non-null key before it is
        // inserted, because the platform's bindString rejects null with an
        // IllegalArgumentException.
        stmt.bindString(11, value.getKey());
        final String _tmp_6;
        _tmp_6 = value.getSetting() == null ? null : __converter.settingToString(value.getSetting());
        if (_tmp_6 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_6);
        }
        if (value.getUpdationSource() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getUpdationSource());
        }
        if (value.getWebAppVersion() == null) {
          stmt.bindNull(14);
        } else {
          // web_app_version is bound as a REAL through bindDouble and read back with getDouble.
          // Its fractional part is kept.
          stmt.bindDouble(14, value.getWebAppVersion());
        }
        if (value.getResponseCount() == null) {
          stmt.bindNull(15);
        } else {
          // response_count is bound through bindLong from an Integer and read back with getInt.
          // Values outside the int range are not expected in this column.
          stmt.bindLong(15, value.getResponseCount());
        }
        if (value.getDateEdited() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getDateEdited());
        }
        final String _tmp_7;
        // blocked_words_found is serialized by listToJson even when the list is null. The read
        // side passes even a NULL column straight into jsonToList.
        _tmp_7 = __converter.listToJson(value.getBlockedWordsFound());
        if (_tmp_7 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_7);
        }
        if (value.getUniqueFormId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getUniqueFormId());
        }
        final Integer _tmp_8;
        _tmp_8 = value.isValid() == null ? null : (value.isValid() ? 1 : 0);
        if (_tmp_8 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, _tmp_8);
        }
        // __v is an optional integer column, bound as a long and read back with getInt.
        if (value.getV() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getV());
        }
        final Integer _tmp_9;
        _tmp_9 = value.isAbuse() == null ? null : (value.isAbuse() ? 1 : 0);
        if (_tmp_9 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, _tmp_9);
        }
        if (value.getStorageUsed() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getStorageUsed());
        }
        final String _tmp_10;
        // collaborators fills the last placeholder, 23. A field added to Draft needs a new column
        // name above and a new index here, kept in the same order.
        _tmp_10 = __converter.collaboratorToJson(value.getCollaborators());
        if (_tmp_10 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _tmp_10);
        }
      }
    };
    // Deletes every row of draft without a WHERE clause. Only deleteAllDraft uses it.
    this.__preparedStmtOfDeleteAllDraft = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM draft";
        return _query;
      }
    };
    // Deletes the rows whose key equals the single bound argument. If no row matches, nothing is
    // removed and no error is raised.
    this.__preparedStmtOfDeleteDraftByIds = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM draft WHERE `key` = ?";
        return _query;
      }
    };
  }

  // Suspending insert of one Draft. Passing true to CoroutinesRoom.execute runs the callable on
  // Room's transaction executor, and the coroutine resumes when the call returns.
  @Override
  public Object insertDraft(final Draft forms, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The explicit transaction makes the insert atomic. If insert throws,
        // setTransactionSuccessful is skipped and endTransaction rolls the change back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfDraft.insert(forms);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // endTransaction runs in finally so the transaction is always closed: it commits only if
          // setTransactionSuccessful was reached and rolls back otherwise.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Suspending bulk insert in which the whole list shares one transaction. If any element fails,
  // for example a Draft with a null key, the rows already inserted in this call are rolled back as
  // well. An empty list commits with no change.
  @Override
  public Object insertAllDraft(final List<Draft> forms,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The adapter's list overload binds and executes the shared statement once for each
          // element, in list order. If two elements share a key, the later one replaces the
          // earlier one because of OR REPLACE.
          __insertionAdapterOfDraft.insert(forms);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Suspending delete of all drafts. It uses the shared statement and a transaction, so the table
  // is either fully cleared or left unchanged.
  @Override
  public Object deleteAllDraft(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // acquire hands out the shared compiled statement. The outer finally below must return it,
        // even when the transaction throws, or later calls cannot reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllDraft.acquire();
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
          // Releasing in the outer finally runs after endTransaction has committed or rolled back,
          // so the statement is only returned once it is no longer in use.
          __preparedStmtOfDeleteAllDraft.release(_stmt);
        }
      }
    }, continuation);
  }

  // Suspending delete of the drafts whose key equals id. For example, with id "k1" the statement
  // runs DELETE FROM draft WHERE `key` = 'k1'; if no row has that key, nothing changes.
  @Override
  public Object deleteDraftByIds(final String id, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDraftByIds.acquire();
        int _argIndex = 1;
        // Binds before the transaction starts. The shared statement is rebound on each call, so an
        // earlier caller's key never carries over.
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
          __preparedStmtOfDeleteDraftByIds.release(_stmt);
        }
      }
    }, continuation);
  }

  // Suspending delete of several drafts by key in one statement. The placeholder count depends on
  // ids.length, so the SQL cannot be a fixed shared statement and is built and compiled on each
  // call.
  @Override
  public Object deleteMultipleDraft(final String[] ids, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Builds one placeholder per id. For ids {"a","b","c"}, appendPlaceholders adds "?,?,?",
        // which gives DELETE FROM draft WHERE `key` IN (?,?,?).
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM draft WHERE `key` IN (");
        StringUtil.appendPlaceholders(_stringBuilder, ids.length);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // Binds each id at the next 1-based index, in array order, so that ids[i] fills
        // placeholder i+1. Keys that are repeated or absent do not cause errors.
        for (String _item : ids) {
          _stmt.bindString(_argIndex, _item);
          _argIndex++;
        }
        // The statement is fully built and bound before the transaction opens, so only the delete
        // itself runs inside it. All matching rows are removed together or none are.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Suspending read of every draft row, returned as a new list with no guaranteed order because
  // the SELECT has no ORDER BY.
  @Override
  public Object getAllDrafts(final Continuation<? super List<Draft>> continuation) {
    final String _sql = "Select * from draft";
    // Zero arguments, since the query has no placeholders. The statement is released in the
    // callable's finally once the rows have been read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The cancellation signal lets CoroutinesRoom cancel the running query if the calling
    // coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means no transaction wraps this read; the query runs on Room's query executor.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Draft>>() {
      @Override
      @NonNull
      public List<Draft> call() throws Exception {
        // The cursor is closed in the finally below. It is never returned, so every row must be
        // copied into Drafts before the method exits.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, not by position, because the query is Select *. A missing
          // column makes getColumnIndexOrThrow throw, so a table that does not match this code
          // fails at once instead of reading the wrong fields.
          final int _cursorIndexOfServerDraftIsQuizzoryV2 = CursorUtil.getColumnIndexOrThrow(_cursor, "is_quizzory_v2");
          final int _cursorIndexOfServerDraftQuizData = CursorUtil.getColumnIndexOrThrow(_cursor, "quiz_data");
          final int _cursorIndexOfServerDraftIsQuiz = CursorUtil.getColumnIndexOrThrow(_cursor, "is_quiz");
          final int _cursorIndexOfServerDraftPages = CursorUtil.getColumnIndexOrThrow(_cursor, "pages");
          final int _cursorIndexOfServerDraftQuizPages = CursorUtil.getColumnIndexOrThrow(_cursor, "quiz_pages");
          final int _cursorIndexOfServerDraftUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfServerDraftCreationSource = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_source");
          final int _cursorIndexOfServerDraftDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_created");
          final int _cursorIndexOfServerDraftTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "theme");
          final int _cursorIndexOfServerDraftWelcomeScreen = CursorUtil.getColumnIndexOrThrow(_cursor, "welcome_screen");
          final int _cursorIndexOfServerDraftKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfServerDraftSetting = CursorUtil.getColumnIndexOrThrow(_cursor, "setting");
          final int _cursorIndexOfServerDraftUpdationSource = CursorUtil.getColumnIndexOrThrow(_cursor, "updation_source");
          final int _cursorIndexOfServerDraftWebAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "web_app_version");
          final int _cursorIndexOfServerDraftResponseCount = CursorUtil.getColumnIndexOrThrow(_cursor, "response_count");
          final int _cursorIndexOfServerDraftDateEdited = CursorUtil.getColumnIndexOrThrow(_cursor, "date_edited");
          final int _cursorIndexOfServerDraftBlockedWordsFound = CursorUtil.getColumnIndexOrThrow(_cursor, "blocked_words_found");
          final int _cursorIndexOfServerDraftUniqueFormId = CursorUtil.getColumnIndexOrThrow(_cursor, "unique_form_id");
          final int _cursorIndexOfServerDraftIsValid = CursorUtil.getColumnIndexOrThrow(_cursor, "is_valid");
          final int _cursorIndexOfServerDraftV = CursorUtil.getColumnIndexOrThrow(_cursor, "__v");
          final int _cursorIndexOfServerDraftIsAbuse = CursorUtil.getColumnIndexOrThrow(_cursor, "is_abuse");
          final int _cursorIndexOfServerDraftStorageUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "storage_used");
          final int _cursorIndexOfServerDraftCollaborators = CursorUtil.getColumnIndexOrThrow(_cursor, "collaborators");
          // Sizes the list to the row count up front, so adding the Drafts never has to grow it.
          final List<Draft> _result = new ArrayList<Draft>(_cursor.getCount());
          // Builds one Draft per row. Each column is checked for NULL first, so absent values come
          // back as null and not as 0, false or an empty string.
          while(_cursor.moveToNext()) {
            final Draft _item;
            final Boolean _tmpIsQuizzoryV2;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfServerDraftIsQuizzoryV2)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfServerDraftIsQuizzoryV2);
            }
            // Any non-zero integer reads as true, and only 0 reads as false. A stored 1 gives
            // true, a stored 2 would also give true, and NULL gives null.
            _tmpIsQuizzoryV2 = _tmp == null ? null : _tmp != 0;
            final QuizData _tmpQuizData;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfServerDraftQuizData)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfServerDraftQuizData);
            }
            // For quiz_data, pages, quiz_pages, welcome_screen and setting, a NULL column yields
            // null without calling the converter, matching how the write side stores a null
            // result.
            if (_tmp_1 == null) {
              _tmpQuizData = null;
            } else {
              _tmpQuizData = __converter.stringToQuizData(_tmp_1);
            }
            final Boolean _tmpIsQuiz;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfServerDraftIsQuiz)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfServerDraftIsQuiz);
            }
            _tmpIsQuiz = _tmp_2 == null ? null : _tmp_2 != 0;
            final List _tmpPages;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfServerDraftPages)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfServerDraftPages);
            }
            if (_tmp_3 == null) {
              _tmpPages = null;
            } else {
              _tmpPages = __converter.toPagesItem(_tmp_3);
            }
            final List _tmpQuiz_pages;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfServerDraftQuizPages)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfServerDraftQuizPages);
            }
            if (_tmp_4 == null) {
              _tmpQuiz_pages = null;
            } else {
              _tmpQuiz_pages = __converter.toPagesItemQuiz(_tmp_4);
            }
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfServerDraftUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfServerDraftUserId);
            }
            final String _tmpCreationSource;
            if (_cursor.isNull(_cursorIndexOfServerDraftCreationSource)) {
              _tmpCreationSource = null;
            } else {
              _tmpCreationSource = _cursor.getString(_cursorIndexOfServerDraftCreationSource);
            }
            final Long _tmpDateCreated;
            if (_cursor.isNull(_cursorIndexOfServerDraftDateCreated)) {
              _tmpDateCreated = null;
            } else {
              _tmpDateCreated = _cursor.getLong(_cursorIndexOfServerDraftDateCreated);
            }
            final String _tmpTheme;
            if (_cursor.isNull(_cursorIndexOfServerDraftTheme)) {
              _tmpTheme = null;
            } else {
              _tmpTheme = _cursor.getString(_cursorIndexOfServerDraftTheme);
            }
            final WelcomeScreen _tmpWelcomeScreen;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfServerDraftWelcomeScreen)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfServerDraftWelcomeScreen);
            }
            if (_tmp_5 == null) {
              _tmpWelcomeScreen = null;
            } else {
              _tmpWelcomeScreen = __converter.stringToWelcomeScreen(_tmp_5);
            }
            final String _tmpKey;
            // key is read with no NULL check, matching the write side, which always binds a
            // non-null key.
            _tmpKey = _cursor.getString(_cursorIndexOfServerDraftKey);
            final Setting _tmpSetting;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfServerDraftSetting)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfServerDraftSetting);
            }
            if (_tmp_6 == null) {
              _tmpSetting = null;
            } else {
              _tmpSetting = __converter.stringToSetting(_tmp_6);
            }
            final String _tmpUpdationSource;
            if (_cursor.isNull(_cursorIndexOfServerDraftUpdationSource)) {
              _tmpUpdationSource = null;
            } else {
              _tmpUpdationSource = _cursor.getString(_cursorIndexOfServerDraftUpdationSource);
            }
            final Double _tmpWebAppVersion;
            if (_cursor.isNull(_cursorIndexOfServerDraftWebAppVersion)) {
              _tmpWebAppVersion = null;
            } else {
              _tmpWebAppVersion = _cursor.getDouble(_cursorIndexOfServerDraftWebAppVersion);
            }
            final Integer _tmpResponseCount;
            if (_cursor.isNull(_cursorIndexOfServerDraftResponseCount)) {
              _tmpResponseCount = null;
            } else {
              _tmpResponseCount = _cursor.getInt(_cursorIndexOfServerDraftResponseCount);
            }
            final String _tmpDateEdited;
            if (_cursor.isNull(_cursorIndexOfServerDraftDateEdited)) {
              _tmpDateEdited = null;
            } else {
              _tmpDateEdited = _cursor.getString(_cursorIndexOfServerDraftDateEdited);
            }
            final List<String> _tmpBlockedWordsFound;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfServerDraftBlockedWordsFound)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfServerDraftBlockedWordsFound);
            }
            // Unlike the fields above, blocked_words_found is passed to jsonToList even when the
            // column is NULL, so the converter decides what a missing value becomes.
            _tmpBlockedWordsFound = __converter.jsonToList(_tmp_7);
            final String _tmpUniqueFormId;
            if (_cursor.isNull(_cursorIndexOfServerDraftUniqueFormId)) {
              _tmpUniqueFormId = null;
            } else {
              _tmpUniqueFormId = _cursor.getString(_cursorIndexOfServerDraftUniqueFormId);
            }
            final Boolean _tmpIsValid;
            final Integer _tmp_8;
            if (_cursor.isNull(_cursorIndexOfServerDraftIsValid)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getInt(_cursorIndexOfServerDraftIsValid);
            }
            _tmpIsValid = _tmp_8 == null ? null : _tmp_8 != 0;
            final Integer _tmpV;
            if (_cursor.isNull(_cursorIndexOfServerDraftV)) {
              _tmpV = null;
            } else {
              _tmpV = _cursor.getInt(_cursorIndexOfServerDraftV);
            }
            final Boolean _tmpIsAbuse;
            final Integer _tmp_9;
            if (_cursor.isNull(_cursorIndexOfServerDraftIsAbuse)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getInt(_cursorIndexOfServerDraftIsAbuse);
            }
            _tmpIsAbuse = _tmp_9 == null ? null : _tmp_9 != 0;
            final Long _tmpStorageUsed;
            if (_cursor.isNull(_cursorIndexOfServerDraftStorageUsed)) {
              _tmpStorageUsed = null;
            } else {
              _tmpStorageUsed = _cursor.getLong(_cursorIndexOfServerDraftStorageUsed);
            }
            final List<Collaborators> _tmpCollaborators;
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfServerDraftCollaborators)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfServerDraftCollaborators);
            }
            // collaborators also goes to the converter with a possibly null string, mirroring
            // blocked_words_found.
            _tmpCollaborators = __converter.toCollaboratorList(_tmp_10);
            // The constructor arguments follow the same 23-field order as the INSERT column list.
            // A field added to Draft has to be inserted at the matching position here and in
            // getDraftById.
            _item = new Draft(_tmpIsQuizzoryV2,_tmpQuizData,_tmpIsQuiz,_tmpPages,_tmpQuiz_pages,_tmpUserId,_tmpCreationSource,_tmpDateCreated,_tmpTheme,_tmpWelcomeScreen,_tmpKey,_tmpSetting,_tmpUpdationSource,_tmpWebAppVersion,_tmpResponseCount,_tmpDateEdited,_tmpBlockedWordsFound,_tmpUniqueFormId,_tmpIsValid,_tmpV,_tmpIsAbuse,_tmpStorageUsed,_tmpCollaborators);
            _result.add(_item);
          }
          // An empty table gives an empty list, never null.
          return _result;
        } finally {
          // Closes the cursor and releases the query in finally, so both are freed even when a
          // converter throws partway through the rows. This read is one-shot, so the statement is
          // not needed again.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns LiveData that holds the draft with the given key, or null when there is none. The
  // query runs on Room's background executor whenever the LiveData is active and again after each
  // change to the draft table.
  @Override
  public LiveData<Draft> getDraftById(final String id) {
    final String _sql = "Select * from draft WHERE `key` = ?";
    // One argument, for the key placeholder. The same statement is kept alive across every re-run
    // of the callable below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The key is bound once, here. Every later re-run queries the same id, so watching another
    // draft needs a new call.
    _statement.bindString(_argIndex, id);
    // The draft table is the only observed table, so any insert or delete in it, even for another
    // key, triggers a re-run. false means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"draft"}, false, new Callable<Draft>() {
      @Override
      @Nullable
      public Draft call() throws Exception {
        // A new cursor is opened for each run and closed in that run's finally. The bound
        // statement itself stays in use for later runs.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfServerDraftIsQuizzoryV2 = CursorUtil.getColumnIndexOrThrow(_cursor, "is_quizzory_v2");
          final int _cursorIndexOfServerDraftQuizData = CursorUtil.getColumnIndexOrThrow(_cursor, "quiz_data");
          final int _cursorIndexOfServerDraftIsQuiz = CursorUtil.getColumnIndexOrThrow(_cursor, "is_quiz");
          final int _cursorIndexOfServerDraftPages = CursorUtil.getColumnIndexOrThrow(_cursor, "pages");
          final int _cursorIndexOfServerDraftQuizPages = CursorUtil.getColumnIndexOrThrow(_cursor, "quiz_pages");
          final int _cursorIndexOfServerDraftUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfServerDraftCreationSource = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_source");
          final int _cursorIndexOfServerDraftDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_created");
          final int _cursorIndexOfServerDraftTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "theme");
          final int _cursorIndexOfServerDraftWelcomeScreen = CursorUtil.getColumnIndexOrThrow(_cursor, "welcome_screen");
          final int _cursorIndexOfServerDraftKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfServerDraftSetting = CursorUtil.getColumnIndexOrThrow(_cursor, "setting");
          final int _cursorIndexOfServerDraftUpdationSource = CursorUtil.getColumnIndexOrThrow(_cursor, "updation_source");
          final int _cursorIndexOfServerDraftWebAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "web_app_version");
          final int _cursorIndexOfServerDraftResponseCount = CursorUtil.getColumnIndexOrThrow(_cursor, "response_count");
          final int _cursorIndexOfServerDraftDateEdited = CursorUtil.getColumnIndexOrThrow(_cursor, "date_edited");
          final int _cursorIndexOfServerDraftBlockedWordsFound = CursorUtil.getColumnIndexOrThrow(_cursor, "blocked_words_found");
          final int _cursorIndexOfServerDraftUniqueFormId = CursorUtil.getColumnIndexOrThrow(_cursor, "unique_form_id");
          final int _cursorIndexOfServerDraftIsValid = CursorUtil.getColumnIndexOrThrow(_cursor, "is_valid");
          final int _cursorIndexOfServerDraftV = CursorUtil.getColumnIndexOrThrow(_cursor, "__v");
          final int _cursorIndexOfServerDraftIsAbuse = CursorUtil.getColumnIndexOrThrow(_cursor, "is_abuse");
          final int _cursorIndexOfServerDraftStorageUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "storage_used");
          final int _cursorIndexOfServerDraftCollaborators = CursorUtil.getColumnIndexOrThrow(_cursor, "collaborators");
          final Draft _result;
          // Only the first matching row is used, and any further rows with the same key are
          // ignored. The column decoding below repeats the rules of getAllDrafts.
          if(_cursor.moveToFirst()) {
            final Boolean _tmpIsQuizzoryV2;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfServerDraftIsQuizzoryV2)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfServerDraftIsQuizzoryV2);
            }
            _tmpIsQuizzoryV2 = _tmp == null ? null : _tmp != 0;
            final QuizData _tmpQuizData;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfServerDraftQuizData)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfServerDraftQuizData);
            }
            if (_tmp_1 == null) {
              _tmpQuizData = null;
            } else {
              _tmpQuizData = __converter.stringToQuizData(_tmp_1);
            }
            final Boolean _tmpIsQuiz;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfServerDraftIsQuiz)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfServerDraftIsQuiz);
            }
            _tmpIsQuiz = _tmp_2 == null ? null : _tmp_2 != 0;
            final List _tmpPages;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfServerDraftPages)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfServerDraftPages);
            }
            if (_tmp_3 == null) {
              _tmpPages = null;
            } else {
              _tmpPages = __converter.toPagesItem(_tmp_3);
            }
            final List _tmpQuiz_pages;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfServerDraftQuizPages)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfServerDraftQuizPages);
            }
            if (_tmp_4 == null) {
              _tmpQuiz_pages = null;
            } else {
              _tmpQuiz_pages = __converter.toPagesItemQuiz(_tmp_4);
            }
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfServerDraftUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfServerDraftUserId);
            }
            final String _tmpCreationSource;
            if (_cursor.isNull(_cursorIndexOfServerDraftCreationSource)) {
              _tmpCreationSource = null;
            } else {
              _tmpCreationSource = _cursor.getString(_cursorIndexOfServerDraftCreationSource);
            }
            final Long _tmpDateCreated;
            if (_cursor.isNull(_cursorIndexOfServerDraftDateCreated)) {
              _tmpDateCreated = null;
            } else {
              _tmpDateCreated = _cursor.getLong(_cursorIndexOfServerDraftDateCreated);
            }
            final String _tmpTheme;
            if (_cursor.isNull(_cursorIndexOfServerDraftTheme)) {
              _tmpTheme = null;
            } else {
              _tmpTheme = _cursor.getString(_cursorIndexOfServerDraftTheme);
            }
            final WelcomeScreen _tmpWelcomeScreen;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfServerDraftWelcomeScreen)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfServerDraftWelcomeScreen);
            }
            if (_tmp_5 == null) {
              _tmpWelcomeScreen = null;
            } else {
              _tmpWelcomeScreen = __converter.stringToWelcomeScreen(_tmp_5);
            }
            final String _tmpKey;
            _tmpKey = _cursor.getString(_cursorIndexOfServerDraftKey);
            final Setting _tmpSetting;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfServerDraftSetting)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfServerDraftSetting);
            }
            if (_tmp_6 == null) {
              _tmpSetting = null;
            } else {
              _tmpSetting = __converter.stringToSetting(_tmp_6);
            }
            final String _tmpUpdationSource;
            if (_cursor.isNull(_cursorIndexOfServerDraftUpdationSource)) {
              _tmpUpdationSource = null;
            } else {
              _tmpUpdationSource = _cursor.getString(_cursorIndexOfServerDraftUpdationSource);
            }
            final Double _tmpWebAppVersion;
            if (_cursor.isNull(_cursorIndexOfServerDraftWebAppVersion)) {
              _tmpWebAppVersion = null;
            } else {
              _tmpWebAppVersion = _cursor.getDouble(_cursorIndexOfServerDraftWebAppVersion);
            }
            final Integer _tmpResponseCount;
            if (_cursor.isNull(_cursorIndexOfServerDraftResponseCount)) {
              _tmpResponseCount = null;
            } else {
              _tmpResponseCount = _cursor.getInt(_cursorIndexOfServerDraftResponseCount);
            }
            final String _tmpDateEdited;
            if (_cursor.isNull(_cursorIndexOfServerDraftDateEdited)) {
              _tmpDateEdited = null;
            } else {
              _tmpDateEdited = _cursor.getString(_cursorIndexOfServerDraftDateEdited);
            }
            final List<String> _tmpBlockedWordsFound;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfServerDraftBlockedWordsFound)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfServerDraftBlockedWordsFound);
            }
            _tmpBlockedWordsFound = __converter.jsonToList(_tmp_7);
            final String _tmpUniqueFormId;
            if (_cursor.isNull(_cursorIndexOfServerDraftUniqueFormId)) {
              _tmpUniqueFormId = null;
            } else {
              _tmpUniqueFormId = _cursor.getString(_cursorIndexOfServerDraftUniqueFormId);
            }
            final Boolean _tmpIsValid;
            final Integer _tmp_8;
            if (_cursor.isNull(_cursorIndexOfServerDraftIsValid)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getInt(_cursorIndexOfServerDraftIsValid);
            }
            _tmpIsValid = _tmp_8 == null ? null : _tmp_8 != 0;
            final Integer _tmpV;
            if (_cursor.isNull(_cursorIndexOfServerDraftV)) {
              _tmpV = null;
            } else {
              _tmpV = _cursor.getInt(_cursorIndexOfServerDraftV);
            }
            final Boolean _tmpIsAbuse;
            final Integer _tmp_9;
            if (_cursor.isNull(_cursorIndexOfServerDraftIsAbuse)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getInt(_cursorIndexOfServerDraftIsAbuse);
            }
            _tmpIsAbuse = _tmp_9 == null ? null : _tmp_9 != 0;
            final Long _tmpStorageUsed;
            if (_cursor.isNull(_cursorIndexOfServerDraftStorageUsed)) {
              _tmpStorageUsed = null;
            } else {
              _tmpStorageUsed = _cursor.getLong(_cursorIndexOfServerDraftStorageUsed);
            }
            final List<Collaborators> _tmpCollaborators;
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfServerDraftCollaborators)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfServerDraftCollaborators);
            }
            _tmpCollaborators = __converter.toCollaboratorList(_tmp_10);
            _result = new Draft(_tmpIsQuizzoryV2,_tmpQuizData,_tmpIsQuiz,_tmpPages,_tmpQuiz_pages,_tmpUserId,_tmpCreationSource,_tmpDateCreated,_tmpTheme,_tmpWelcomeScreen,_tmpKey,_tmpSetting,_tmpUpdationSource,_tmpWebAppVersion,_tmpResponseCount,_tmpDateEdited,_tmpBlockedWordsFound,_tmpUniqueFormId,_tmpIsValid,_tmpV,_tmpIsAbuse,_tmpStorageUsed,_tmpCollaborators);
          } else {
            // No matching row makes the LiveData emit null, for example after deleteDraftByIds
            // removes this key.
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed here. Releasing the statement at this point would break the
          // next re-run, which reuses its bound key.
          _cursor.close();
        }
      }

      // The statement is released when the callable is garbage-collected, which is the first point
      // at which no future re-run can need it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Reports no converters that the database must supply, because this class creates its own
  // Converter instance directly in the __converter field.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
