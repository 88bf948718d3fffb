/*
 * Keeps saved camera device records in the RicohThetaDeviceDetail table through Room, with calls
 * to insert, update the last-used value, delete and read them back. The constructor builds one
 * insertion adapter and two shared statements; later calls acquire, bind, run and release these,
 * so one instance reuses the same compiled SQL. Insert, update and delete block the caller and
 * each runs in its own transaction. The two reads are suspending calls handed to
 * CoroutinesRoom.execute together with a cancellation signal. Insert binds the four columns in the
 * same order that both reads pass them to the RicohThetaDeviceDetail constructor.
 */
package com.valdanix.sdk.ricohtheta.model;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RicohThetaDeviceDetailDao_Impl implements RicohThetaDeviceDetailDao {
  private final RoomDatabase __db;

  // Because its SQL uses OR ABORT, a constraint conflict makes the insert throw rather than
  // overwrite or skip the existing row.
  private final EntityInsertionAdapter<RicohThetaDeviceDetail> insertionAdapter;

  // Shared statement for the last-used update; acquire and release let repeated calls reuse one
  // compiled statement.
  private final SharedSQLiteStatement updateDeviceLastUsedStatement;

  private final SharedSQLiteStatement deleteDeviceFromDbStatement;

  public RicohThetaDeviceDetailDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.insertionAdapter = new EntityInsertionAdapter<RicohThetaDeviceDetail>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR ABORT INTO `RicohThetaDeviceDetail` (`deviceNetworkId`,`deviceName`,`lastUsed`,`password`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, RicohThetaDeviceDetail value) {
        // Each nullable getter binds SQL NULL explicitly, because bindString is never called with
        // a null value.
        if (value.getDeviceNetworkId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDeviceNetworkId());
        }
        if (value.getDeviceName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDeviceName());
        }
        if (value.getLastUsed() == null) {
          stmt.bindNull(3);
        } else {
          // The Long is unboxed here only after the null check, so a missing lastUsed becomes NULL
          // rather than throwing.
          stmt.bindLong(3, value.getLastUsed());
        }
        if (value.getPassword() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPassword());
        }
      }
    };
    this.updateDeviceLastUsedStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update ricohthetadevicedetail set lastUsed = ? where deviceNetworkId = ?";
        return _query;
      }
    };
    this.deleteDeviceFromDbStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ricohthetadevicedetail WHERE deviceNetworkId = ?";
        return _query;
      }
    };
  }

  @Override
  public long insertThetaDevice(final RicohThetaDeviceDetail ricohThetaDeviceDetail) {
    // This guards against a blocking call being made from inside a suspending Room transaction on
    // this thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The new row id comes back from the statement; if the insert throws,
      // setTransactionSuccessful is skipped and endTransaction rolls the insert back.
      final long _result = insertionAdapter.insertAndReturnId(ricohThetaDeviceDetail);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateDeviceLastUsed(final String deviceNetworkId, final String lastUsed) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = updateDeviceLastUsedStatement.acquire();
    // Placeholders follow the SQL rather than the parameter list, so lastUsed fills slot 1 and
    // deviceNetworkId fills slot 2.
    int _argIndex = 1;
    if (lastUsed == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, lastUsed);
    }
    _argIndex = 2;
    if (deviceNetworkId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, deviceNetworkId);
    }
    try {
      __db.beginTransaction();
      try {
        // This is the number of rows changed, 0 when no row has this id; a null id binds NULL, and
        // `= NULL` matches no row in SQL.
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      // The statement goes back to the shared slot in the outer finally, so it is released even
      // when the transaction throws.
      updateDeviceLastUsedStatement.release(_stmt);
    }
  }

  @Override
  public int deleteDeviceFromDb(final String deviceNetworkid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteDeviceFromDbStatement.acquire();
    int _argIndex = 1;
    if (deviceNetworkid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, deviceNetworkid);
    }
    try {
      __db.beginTransaction();
      try {
        // This is the count of rows deleted, so a caller can tell a missing device (0) from a
        // removed one (1 or more).
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      deleteDeviceFromDbStatement.release(_stmt);
    }
  }

  @Override
  public Object getRicohDeviceList(final Continuation<? super List<RicohThetaDeviceDetail>> continuation) {
    final String _sql = "SELECT * FROM ricohthetadevicedetail";
    // The query takes no arguments, so it is acquired with zero bind slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Passing false runs the callable outside a transaction; the continuation receives the list
    // once the callable finishes.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<RicohThetaDeviceDetail>>() {
      @Override
      public List<RicohThetaDeviceDetail> call() throws Exception {
        // The false flag asks for the cursor to be returned without copying it first.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDeviceNetworkId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceNetworkId");
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
          final int _cursorIndexOfLastUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUsed");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          // The list is sized from the cursor's row count; an empty table yields an empty list,
          // never null.
          final List<RicohThetaDeviceDetail> _result = new ArrayList<RicohThetaDeviceDetail>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RicohThetaDeviceDetail _item;
            final String _tmpDeviceNetworkId;
            if (_cursor.isNull(_cursorIndexOfDeviceNetworkId)) {
              _tmpDeviceNetworkId = null;
            } else {
              _tmpDeviceNetworkId = _cursor.getString(_cursorIndexOfDeviceNetworkId);
            }
            final String _tmpDeviceName;
            if (_cursor.isNull(_cursorIndexOfDeviceName)) {
              _tmpDeviceName = null;
            } else {
              _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
            }
            final Long _tmpLastUsed;
            if (_cursor.isNull(_cursorIndexOfLastUsed)) {
              _tmpLastUsed = null;
            } else {
              _tmpLastUsed = _cursor.getLong(_cursorIndexOfLastUsed);
            }
            final String _tmpPassword;
            if (_cursor.isNull(_cursorIndexOfPassword)) {
              _tmpPassword = null;
            } else {
              _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
            }
            // The constructor arguments follow column order: network id, name, last used,
            // password.
            _item = new RicohThetaDeviceDetail(_tmpDeviceNetworkId,_tmpDeviceName,_tmpLastUsed,_tmpPassword);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the pooled query in finally frees both even when a
          // column lookup throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getThetaDevice(final String deviceNetworkId,
      final Continuation<? super RicohThetaDeviceDetail> continuation) {
    final String _sql = "SELECT * FROM ricohthetadevicedetail where deviceNetworkId = ? ";
    // One bind slot is reserved for the device id placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (deviceNetworkId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceNetworkId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<RicohThetaDeviceDetail>() {
      @Override
      public RicohThetaDeviceDetail call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDeviceNetworkId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceNetworkId");
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
          final int _cursorIndexOfLastUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUsed");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final RicohThetaDeviceDetail _result;
          // Only the first matching row is read; with no match the result is null.
          if(_cursor.moveToFirst()) {
            final String _tmpDeviceNetworkId;
            if (_cursor.isNull(_cursorIndexOfDeviceNetworkId)) {
              _tmpDeviceNetworkId = null;
            } else {
              _tmpDeviceNetworkId = _cursor.getString(_cursorIndexOfDeviceNetworkId);
            }
            final String _tmpDeviceName;
            if (_cursor.isNull(_cursorIndexOfDeviceName)) {
              _tmpDeviceName = null;
            } else {
              _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
            }
            final Long _tmpLastUsed;
            if (_cursor.isNull(_cursorIndexOfLastUsed)) {
              _tmpLastUsed = null;
            } else {
              _tmpLastUsed = _cursor.getLong(_cursorIndexOfLastUsed);
            }
            final String _tmpPassword;
            if (_cursor.isNull(_cursorIndexOfPassword)) {
              _tmpPassword = null;
            } else {
              _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
            }
            _result = new RicohThetaDeviceDetail(_tmpDeviceNetworkId,_tmpDeviceName,_tmpLastUsed,_tmpPassword);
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

  // This returns an empty list because every column maps directly to a String or Long, so no type
  // converters are required.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
