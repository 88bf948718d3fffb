/*
 * Saves and looks up LanguageDataApp rows in language_data_table by language code, as Kotlin
 * suspend functions. Each method hands a Callable and the caller's Continuation to
 * CoroutinesRoom.execute and returns whatever execute returns, which may be a suspension marker
 * rather than the value. insertLanguageData writes inside a transaction through the adapter built
 * once in the constructor. getLanguageData binds its query on the calling thread and reads at most
 * one row when the callable runs.
 */
package com.valdanix.onboarding;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LanguageDataDaoApp_Impl implements LanguageDataDaoApp {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LanguageDataApp> __insertionAdapterOfLanguageDataApp;

  public LanguageDataDaoApp_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLanguageDataApp = new EntityInsertionAdapter<LanguageDataApp>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE drops an existing row whose unique key clashes with the new one, so a
        // repeated write leaves only the newer row.
        return "INSERT OR REPLACE INTO `language_data_table` (`langCode`,`data`) VALUES (?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, LanguageDataApp value) {
        if (value.getLangCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLangCode());
        }
        if (value.getData() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getData());
        }
      }
    };
  }

  @Override
  public Object insertLanguageData(final LanguageDataApp languageData,
      final Continuation<? super Unit> continuation) {
    // With true, Room runs the block as a transaction on its transaction dispatcher. The begin and
    // end calls inside still commit only when setTransactionSuccessful is reached.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfLanguageDataApp.insert(languageData);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getLanguageData(final String langCode,
      final Continuation<? super LanguageDataApp> continuation) {
    final String _sql = "SELECT * FROM language_data_table where langCode = ?";
    // One bind argument. The statement is bound here, on the caller's thread, and released in the
    // callable's finally block after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null code is bound as NULL. Because langCode = NULL is never true in SQL, the lookup then
    // yields null.
    if (langCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, langCode);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means this read is not wrapped in a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<LanguageDataApp>() {
      @Override
      public LanguageDataApp call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLangCode = CursorUtil.getColumnIndexOrThrow(_cursor, "langCode");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final LanguageDataApp _result;
          // Only the first matching row is read. With no match the result is null.
          if (_cursor.moveToFirst()) {
            final String _tmpLangCode;
            if (_cursor.isNull(_cursorIndexOfLangCode)) {
              _tmpLangCode = null;
            } else {
              _tmpLangCode = _cursor.getString(_cursorIndexOfLangCode);
            }
            final String _tmpData;
            if (_cursor.isNull(_cursorIndexOfData)) {
              _tmpData = null;
            } else {
              _tmpData = _cursor.getString(_cursorIndexOfData);
            }
            _result = new LanguageDataApp(_tmpLangCode,_tmpData);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Empty, since both columns are plain strings.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
