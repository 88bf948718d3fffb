/*
 * Stores per-user shoot settings in the ShootConfiguration table, and every update, delete and
 * read filters on userId together with the isVideo flag. All calls block the caller. Each write
 * runs in its own transaction, and saveShootConfiguration wraps the interface's default method in
 * one outer transaction so the DAO calls it makes commit or roll back together. Booleans are
 * written as 1 or 0, and the nullable isOriginal is written as NULL when unset. Reads turn these
 * integers back into booleans: any nonzero value means true.
 */
package com.valdanix.sdk.shoot.data.model;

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
public final class ShootConfigurationDao_Impl implements ShootConfigurationDao {
  private final RoomDatabase __db;

  // The insert uses OR REPLACE, so a row that conflicts on a unique or primary key is deleted and
  // the new one written in its place.
  private final EntityInsertionAdapter<ShootConfiguration> __insertionAdapterOfShootConfiguration;

  private final SharedSQLiteStatement __updateNumberPlateCopyShootConfiguration;

  private final SharedSQLiteStatement __deleteShootConfiguration;

  public ShootConfigurationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfShootConfiguration = new EntityInsertionAdapter<ShootConfiguration>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `ShootConfiguration` (`userId`,`isVideo`,`bgId`,`bgURL`,`stdBgType`,`aiBgType`,`numberPlateId`,`numberPlateURL`,`frames`,`isOriginal`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ShootConfiguration value) {
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        final int _tmp;
        // isVideo is a primitive boolean, so it is never NULL; true binds 1 and false binds 0.
        _tmp = value.isVideo() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        if (value.getBgId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBgId());
        }
        if (value.getBgURL() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBgURL());
        }
        if (value.getStdBgType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStdBgType());
        }
        if (value.getAiBgType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAiBgType());
        }
        if (value.getNumberPlateId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getNumberPlateId());
        }
        if (value.getNumberPlateURL() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getNumberPlateURL());
        }
        // frames is a primitive int and is always bound as a number.
        stmt.bindLong(9, value.getFrames());
        final Integer _tmp_1;
        // isOriginal has three states: null binds SQL NULL, true binds 1 and false binds 0.
        if (value.isOriginal() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.isOriginal() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_1);
        }
      }
    };
    this.__updateNumberPlateCopyShootConfiguration = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE shootconfiguration SET numberPlateId = ?, numberPlateURL = ? WHERE userId = ? AND isVideo = ?";
        return _query;
      }
    };
    this.__deleteShootConfiguration = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM shootconfiguration WHERE userId = ? AND isVideo = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertOrUpdate(final ShootConfiguration shootConfiguration) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Nothing is returned, so the caller cannot tell whether a new row was added or an old one
      // was replaced.
      __insertionAdapterOfShootConfiguration.insert(shootConfiguration);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the interface's default implementation inside one transaction.
  @Override
  public void saveShootConfiguration(final ShootConfiguration shootConfiguration) {
    __db.beginTransaction();
    try {
      // The DAO writes called from the default method begin their own transactions, which nest
      // inside this one; nothing commits until this outer endTransaction runs, and a throw rolls
      // the whole save back.
      ShootConfigurationDao.DefaultImpls.saveShootConfiguration(this, shootConfiguration);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateNumberPlateLogo(final String userid, final boolean isVideo,
      final String numberPlateId, final String numberPlateURL) {
    __db.assertNotSuspendingTransaction();
    // Shared statement for the number plate update, returned in the outer finally below.
    final SupportSQLiteStatement _stmt = __updateNumberPlateCopyShootConfiguration.acquire();
    // Slot order follows the SQL: plate id 1, plate URL 2, user 3, video flag 4, unlike the
    // parameter order.
    int _argIndex = 1;
    if (numberPlateId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, numberPlateId);
    }
    _argIndex = 2;
    if (numberPlateURL == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, numberPlateURL);
    }
    _argIndex = 3;
    if (userid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userid);
    }
    _argIndex = 4;
    final int _tmp;
    // The flag is bound as 1 or 0 to match how the insert stored it; for example, true matches
    // rows written with isVideo 1.
    _tmp = isVideo ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    try {
      __db.beginTransaction();
      try {
        // The changed-row count is dropped, so an update that matches no row completes without any
        // signal.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __updateNumberPlateCopyShootConfiguration.release(_stmt);
    }
  }

  @Override
  public int deleteShootConfiguration(final String userId, final boolean isVideo) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __deleteShootConfiguration.acquire();
    int _argIndex = 1;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    final int _tmp;
    _tmp = isVideo ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    try {
      __db.beginTransaction();
      try {
        // This returns how many rows were deleted for this user and mode; 0 means none matched.
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __deleteShootConfiguration.release(_stmt);
    }
  }

  @Override
  public ShootConfiguration getShootConfiguration(final String userId, final boolean isVideo) {
    // LIMIT 1 ensures at most one row comes back even if several share this user and flag.
    final String _sql = "SELECT * FROM shootconfiguration WHERE userId = ? AND isVideo = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    final int _tmp;
    _tmp = isVideo ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    // The check runs after binding but before the query touches the database.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfIsVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "isVideo");
      final int _cursorIndexOfBgId = CursorUtil.getColumnIndexOrThrow(_cursor, "bgId");
      final int _cursorIndexOfBgURL = CursorUtil.getColumnIndexOrThrow(_cursor, "bgURL");
      final int _cursorIndexOfStdBgType = CursorUtil.getColumnIndexOrThrow(_cursor, "stdBgType");
      final int _cursorIndexOfAiBgType = CursorUtil.getColumnIndexOrThrow(_cursor, "aiBgType");
      final int _cursorIndexOfNumberPlateId = CursorUtil.getColumnIndexOrThrow(_cursor, "numberPlateId");
      final int _cursorIndexOfNumberPlateURL = CursorUtil.getColumnIndexOrThrow(_cursor, "numberPlateURL");
      final int _cursorIndexOfFrames = CursorUtil.getColumnIndexOrThrow(_cursor, "frames");
      final int _cursorIndexOfIsOriginal = CursorUtil.getColumnIndexOrThrow(_cursor, "isOriginal");
      final ShootConfiguration _result;
      if(_cursor.moveToFirst()) {
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final boolean _tmpIsVideo;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsVideo);
        // isVideo is read with getInt and no null check, and any nonzero value becomes true.
        _tmpIsVideo = _tmp_1 != 0;
        final String _tmpBgId;
        if (_cursor.isNull(_cursorIndexOfBgId)) {
          _tmpBgId = null;
        } else {
          _tmpBgId = _cursor.getString(_cursorIndexOfBgId);
        }
        final String _tmpBgURL;
        if (_cursor.isNull(_cursorIndexOfBgURL)) {
          _tmpBgURL = null;
        } else {
          _tmpBgURL = _cursor.getString(_cursorIndexOfBgURL);
        }
        final String _tmpStdBgType;
        if (_cursor.isNull(_cursorIndexOfStdBgType)) {
          _tmpStdBgType = null;
        } else {
          _tmpStdBgType = _cursor.getString(_cursorIndexOfStdBgType);
        }
        final String _tmpAiBgType;
        if (_cursor.isNull(_cursorIndexOfAiBgType)) {
          _tmpAiBgType = null;
        } else {
          _tmpAiBgType = _cursor.getString(_cursorIndexOfAiBgType);
        }
        final String _tmpNumberPlateId;
        if (_cursor.isNull(_cursorIndexOfNumberPlateId)) {
          _tmpNumberPlateId = null;
        } else {
          _tmpNumberPlateId = _cursor.getString(_cursorIndexOfNumberPlateId);
        }
        final String _tmpNumberPlateURL;
        if (_cursor.isNull(_cursorIndexOfNumberPlateURL)) {
          _tmpNumberPlateURL = null;
        } else {
          _tmpNumberPlateURL = _cursor.getString(_cursorIndexOfNumberPlateURL);
        }
        final int _tmpFrames;
        _tmpFrames = _cursor.getInt(_cursorIndexOfFrames);
        final Boolean _tmpIsOriginal;
        final Integer _tmp_2;
        // A two-step read keeps NULL distinct from 0, so an unset isOriginal comes back null
        // rather than false.
        if (_cursor.isNull(_cursorIndexOfIsOriginal)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsOriginal);
        }
        if (_tmp_2 == null) {
          _tmpIsOriginal = null;
        } else {
          _tmpIsOriginal = _tmp_2 != 0;
        }
        // Arguments follow the table's column order, matching the insert binding.
        _result = new ShootConfiguration(_tmpUserId,_tmpIsVideo,_tmpBgId,_tmpBgURL,_tmpStdBgType,_tmpAiBgType,_tmpNumberPlateId,_tmpNumberPlateURL,_tmpFrames,_tmpIsOriginal);
      } else {
        // When no row matches, the result is null rather than a default configuration.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public boolean doesUserExist(final String userId, final boolean isVideo) {
    // EXISTS always yields exactly one row holding 1 or 0, so the result is a plain boolean.
    final String _sql = "SELECT EXISTS(SELECT 1 FROM shootconfiguration WHERE userId = ? AND isVideo = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    final int _tmp;
    _tmp = isVideo ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      if(_cursor.moveToFirst()) {
        final int _tmp_1;
        // The single unnamed result column is read by position 0.
        _tmp_1 = _cursor.getInt(0);
        _result = _tmp_1 != 0;
      } else {
        // This branch returns false if the cursor unexpectedly has no row.
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // This returns an empty list because booleans are turned into integers inline above, so no type
  // converters are required.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
