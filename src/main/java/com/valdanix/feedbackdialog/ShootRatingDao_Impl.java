/*
 * Implements ShootRatingDao against ShootRatingTable: insert stores a ShootRating with
 * insert-or-replace, update sets isRated for one skuId, and getRatingWhereFalse reads a single row
 * whose isRated equals its argument. Booleans are written as 1 or 0 and read back as true for any
 * nonzero value. Both writes run inside a database transaction. The update reuses one shared
 * prepared statement that is acquired and released around each call.
 */
package com.valdanix.feedbackdialog;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ShootRatingDao_Impl implements ShootRatingDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ShootRating> __insertionAdapterOfShootRating;

  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  public ShootRatingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfShootRating = new EntityInsertionAdapter<ShootRating>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE makes a row that clashes on a unique key get replaced instead of failing the
        // insert; the three placeholders are bound by position in bind below.
        return "INSERT OR REPLACE INTO `ShootRatingTable` (`skuId`,`isThreeSixty`,`isRated`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ShootRating value) {
        // A null skuId is bound as SQL NULL.
        if (value.getSkuId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSkuId());
        }
        final int _tmp;
        _tmp = value.isThreeSixty() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isRated() ? 1 : 0;
        stmt.bindLong(3, _tmp_1);
      }
    };
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the new isRated and placeholder 2 the skuId, the order in which update
        // binds them.
        final String _query = "UPDATE shootratingtable SET isRated = ? WHERE skuId =?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final ShootRating shootRating) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the written row; the transaction commits only if this call
      // does not throw.
      long _result = __insertionAdapterOfShootRating.insertAndReturnId(shootRating);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final String skuId, final boolean isRated) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
    int _argIndex = 1;
    final int _tmp;
    _tmp = isRated ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    // With a null skuId the WHERE clause compares against NULL, which matches no row in SQL, so
    // the result is 0.
    if (skuId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, skuId);
    }
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Released in the outer finally so the shared statement goes back for reuse even if the
      // update throws.
      __preparedStmtOfUpdate.release(_stmt);
    }
  }

  @Override
  public ShootRating getRatingWhereFalse(final boolean isRated) {
    // There is no ORDER BY, so which matching row LIMIT 1 returns is left to SQLite.
    final String _sql = "SELECT * FROM ShootRatingTable WHERE isRated = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    _tmp = isRated ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSkuId = CursorUtil.getColumnIndexOrThrow(_cursor, "skuId");
      final int _cursorIndexOfIsThreeSixty = CursorUtil.getColumnIndexOrThrow(_cursor, "isThreeSixty");
      final int _cursorIndexOfIsRated = CursorUtil.getColumnIndexOrThrow(_cursor, "isRated");
      final ShootRating _result;
      // When no row matches, the method returns null rather than throwing.
      if(_cursor.moveToFirst()) {
        final String _tmpSkuId;
        if (_cursor.isNull(_cursorIndexOfSkuId)) {
          _tmpSkuId = null;
        } else {
          _tmpSkuId = _cursor.getString(_cursorIndexOfSkuId);
        }
        final boolean _tmpIsThreeSixty;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsThreeSixty);
        _tmpIsThreeSixty = _tmp_1 != 0;
        final boolean _tmpIsRated;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsRated);
        _tmpIsRated = _tmp_2 != 0;
        _result = new ShootRating(_tmpSkuId,_tmpIsThreeSixty,_tmpIsRated);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even when reading a column throws.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
