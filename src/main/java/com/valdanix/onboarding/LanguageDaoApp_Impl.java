/*
 * Stores and reads LanguageListApp rows in the Language_List table through a RoomDatabase,
 * blocking the calling thread. The constructor builds one insertion adapter that
 * insertAllLanguages reuses inside a transaction, while getAllLanguages runs a pooled query and
 * maps each row back into an object.
 */
package com.valdanix.onboarding;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LanguageDaoApp_Impl implements LanguageDaoApp {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LanguageListApp> __insertionAdapterOfLanguageListApp;

  public LanguageDaoApp_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLanguageListApp = new EntityInsertionAdapter<LanguageListApp>(__db) {
      @Override
      protected String createQuery() {
        // nullif stores an id of 0 as NULL, and OR REPLACE first removes any row whose key
        // clashes, so saving id 3 twice leaves one row.
        return "INSERT OR REPLACE INTO `Language_List` (`id`,`list`) VALUES (nullif(?, 0),?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, LanguageListApp value) {
        stmt.bindLong(1, value.getId());
        // A null list is bound as SQL NULL, because bindString must not be given null.
        if (value.getList() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getList());
        }
      }
    };
  }

  @Override
  public void insertAllLanguages(final LanguageListApp languages) {
    __db.assertNotSuspendingTransaction();
    // endTransaction in the finally block commits only if setTransactionSuccessful was reached, so
    // an insert that throws is rolled back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfLanguageListApp.insert(languages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<LanguageListApp> getAllLanguages() {
    final String _sql = "select * from Language_List";
    // Pooled statement with no bind arguments. The finally block closes the cursor and then
    // releases the statement back to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfList = CursorUtil.getColumnIndexOrThrow(_cursor, "list");
      // Sized to the row count. An empty table gives an empty list, not null.
      final List<LanguageListApp> _result = new ArrayList<LanguageListApp>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LanguageListApp _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpList;
        if (_cursor.isNull(_cursorIndexOfList)) {
          _tmpList = null;
        } else {
          _tmpList = _cursor.getString(_cursorIndexOfList);
        }
        _item = new LanguageListApp(_tmpId,_tmpList);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty, since the only columns are an int and a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
