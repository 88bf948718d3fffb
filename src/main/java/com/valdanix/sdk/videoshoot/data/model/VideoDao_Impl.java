/*
 * Implements VideoDao over the VideoDetails table by running SQLite statements through a
 * RoomDatabase. Each read acquires a pooled RoomSQLiteQuery, binds its arguments and maps rows
 * with __entityCursorConverter_VideoDetails. It then closes the cursor and releases the query in
 * finally. Whole-row writes go through the insertion and update adapters, which share
 * __bindVideoDetails for the 25 column values. Single-column updates reuse SharedSQLiteStatement
 * objects built once in the constructor and bind arguments in placeholder order. Each runs in a
 * transaction that commits only when the statement finishes, and none may be called from inside a
 * suspending Room transaction.
 */
package com.valdanix.sdk.videoshoot.data.model;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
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

/**
 * Written by hand in the form Room generates for VideoDao: each statement binds its values as
 * parameters, and rows map back to VideoDetails in the VideoDetails table's column order.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class VideoDao_Impl implements VideoDao {
  // Database that every query, statement and transaction in this class runs on; the constructor
  // hands the same instance to each adapter and shared statement.
  private final RoomDatabase __db;

  // Writes a full VideoDetails row; because of INSERT OR ABORT, a constraint conflict aborts the
  // statement and throws instead of replacing the stored row.
  private final EntityInsertionAdapter<VideoDetails> __insertionAdapterOfVideoDetails;

  // Rewrites every column of the row whose uuid equals the entity's uuid; handle returns how many
  // rows changed, 0 when no uuid matches.
  private final EntityDeletionOrUpdateAdapter<VideoDetails> __updateAdapterOfVideoDetails;

  // Each shared statement below holds one fixed UPDATE reused by a single method; acquire hands it
  // out and release, always in finally, returns it for the next call.
  private final SharedSQLiteStatement __preparedStmtOfUpdateVideoPath;

  private final SharedSQLiteStatement __preparedStmtOfUpdateVideoClassifierStatus;

  private final SharedSQLiteStatement __preparedStmtOfUpdateVideoId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateVideoUploadStatus;

  private final SharedSQLiteStatement __preparedStmtOfSkipVideo;

  private final SharedSQLiteStatement __preparedStmtOfUpdateProgress;

  private final SharedSQLiteStatement __preparedStmtOfUpdateTransferId;

  private final SharedSQLiteStatement __preparedStmtOfResetTransferId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSkuVideoId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateVideoBackground;

  // Builds each adapter and shared statement once against the given database, so later calls only
  // bind values and execute.
  public VideoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVideoDetails = new EntityInsertionAdapter<VideoDetails>(__db) {
      @Override
      public String createQuery() {
        // These 25 columns fix placeholder positions 1 to 25 that __bindVideoDetails fills, so
        // adding or reordering a column means changing this list, the UPDATE list, the binder and
        // the cursor converter together.
        return "INSERT OR ABORT INTO `VideoDetails` (`uuid`,`skuUuid`,`projectId`,`skuName`,`skuId`,`categoryName`,`categoryId`,`subCategory`,`type`,`videoPath`,`compressedVideoPath`,`shootMode`,`frames`,`backgroundId`,`bgName`,`sample360`,`isUploaded`,`isMarkedDone`,`preSignedUrl`,`transferId`,`videoId`,`toProcessAT`,`isClassifierPassed`,`retryCount`,`progress`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VideoDetails value) {
        __bindVideoDetails(stmt, value);
      }
    };
    this.__updateAdapterOfVideoDetails = new EntityDeletionOrUpdateAdapter<VideoDetails>(__db) {
      @Override
      public String createQuery() {
        // Same 25 SET placeholders as the insert, plus a 26th for the WHERE uuid; SET uuid
        // receives the same value, so the row keeps its key.
        return "UPDATE OR ABORT `VideoDetails` SET `uuid` = ?,`skuUuid` = ?,`projectId` = ?,`skuName` = ?,`skuId` = ?,`categoryName` = ?,`categoryId` = ?,`subCategory` = ?,`type` = ?,`videoPath` = ?,`compressedVideoPath` = ?,`shootMode` = ?,`frames` = ?,`backgroundId` = ?,`bgName` = ?,`sample360` = ?,`isUploaded` = ?,`isMarkedDone` = ?,`preSignedUrl` = ?,`transferId` = ?,`videoId` = ?,`toProcessAT` = ?,`isClassifierPassed` = ?,`retryCount` = ?,`progress` = ? WHERE `uuid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VideoDetails value) {
        __bindVideoDetails(stmt, value);
        // Position 26 takes the uuid again for the WHERE clause; a null uuid binds NULL, and uuid
        // = NULL matches no row, so handle then returns 0.
        if (value.getUuid() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getUuid());
        }
      }
    };
    this.__preparedStmtOfUpdateVideoPath = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE VideoDetails SET videoPath = ? WHERE uuid LIKE ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateVideoClassifierStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE VideoDetails SET isClassifierPassed = ? WHERE uuid LIKE ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateVideoId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE VideoDetails SET preSignedUrl = ? WHERE uuid LIKE ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateVideoUploadStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE VideoDetails SET isUploaded = ?, isMarkedDone = ? WHERE uuid LIKE ?";
        return _query;
      }
    };
    this.__preparedStmtOfSkipVideo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE VideoDetails SET toProcessAT = ? WHERE uuid LIKE ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateProgress = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE VideoDetails SET progress = ? WHERE skuId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTransferId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE VideoDetails SET transferId = ? WHERE skuId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfResetTransferId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE VideoDetails SET transferId = 0 WHERE skuId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSkuVideoId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE VideoDetails SET skuId = ?, videoId = ?, subCategory = ? WHERE categoryName = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateVideoBackground = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE VideoDetails SET bgName = ?, backgroundId = ? WHERE uuid = ?";
        return _query;
      }
    };
  }

  // Fills placeholders 1 to 25 in the column order both adapter queries share. Nullable text and
  // the nullable Integers transferId and progress bind NULL when absent. shootMode, frames,
  // toProcessAT and retryCount bind as plain numbers, and each boolean binds as 1 or 0.
  private void __bindVideoDetails(SupportSQLiteStatement stmt, VideoDetails value) {
    if (value.getUuid() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getUuid());
    }
    if (value.getSkuUuid() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getSkuUuid());
    }
    if (value.getProjectId() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getProjectId());
    }
    if (value.getSkuName() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getSkuName());
    }
    if (value.getSkuId() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.getSkuId());
    }
    if (value.getCategoryName() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, value.getCategoryName());
    }
    if (value.getCategoryId() == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindString(7, value.getCategoryId());
    }
    if (value.getSubCategory() == null) {
      stmt.bindNull(8);
    } else {
      stmt.bindString(8, value.getSubCategory());
    }
    if (value.getType() == null) {
      stmt.bindNull(9);
    } else {
      stmt.bindString(9, value.getType());
    }
    if (value.getVideoPath() == null) {
      stmt.bindNull(10);
    } else {
      stmt.bindString(10, value.getVideoPath());
    }
    if (value.getCompressedVideoPath() == null) {
      stmt.bindNull(11);
    } else {
      stmt.bindString(11, value.getCompressedVideoPath());
    }
    stmt.bindLong(12, value.getShootMode());
    stmt.bindLong(13, value.getFrames());
    if (value.getBackgroundId() == null) {
      stmt.bindNull(14);
    } else {
      stmt.bindString(14, value.getBackgroundId());
    }
    if (value.getBgName() == null) {
      stmt.bindNull(15);
    } else {
      stmt.bindString(15, value.getBgName());
    }
    if (value.getSample360() == null) {
      stmt.bindNull(16);
    } else {
      stmt.bindString(16, value.getSample360());
    }
    // Booleans are stored as integers: isUploaded true binds 1 and false binds 0, the values that
    // the isUploaded = ? filters in the queries compare against.
    stmt.bindLong(17, value.isUploaded() ? 1 : 0);
    stmt.bindLong(18, value.isMarkedDone() ? 1 : 0);
    if (value.getPreSignedUrl() == null) {
      stmt.bindNull(19);
    } else {
      stmt.bindString(19, value.getPreSignedUrl());
    }
    // transferId is a nullable Integer, so an unset id stays NULL in the table; resetTransferId,
    // by contrast, writes 0.
    if (value.getTransferId() == null) {
      stmt.bindNull(20);
    } else {
      stmt.bindLong(20, value.getTransferId());
    }
    if (value.getVideoId() == null) {
      stmt.bindNull(21);
    } else {
      stmt.bindString(21, value.getVideoId());
    }
    // toProcessAT is the threshold that getOldestVideo and getVideoUploadQueue compare with the
    // time they are given; a row counts only once that time is strictly greater.
    stmt.bindLong(22, value.getToProcessAT());
    stmt.bindLong(23, value.isClassifierPassed() ? 1 : 0);
    stmt.bindLong(24, value.getRetryCount());
    if (value.getProgress() == null) {
      stmt.bindNull(25);
    } else {
      stmt.bindLong(25, value.getProgress());
    }
  }

  // Returns every row, or an empty list for an empty table; there is no ORDER BY, so the order is
  // whatever SQLite yields, and the list is sized from the cursor count up front.
  @Override
  public List<VideoDetails> getAll() {
    final String _sql = "SELECT * FROM VideoDetails";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);

    // Fails fast when called inside a suspending Room transaction, where these blocking calls are
    // not allowed; every method here makes this check before touching the database.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<VideoDetails> _result = new ArrayList<VideoDetails>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_VideoDetails(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Matches uuid with LIKE, which in SQLite ignores the case of ASCII letters, and maps only the
  // first row the cursor yields. Returns null when nothing matches, including for a null id,
  // because LIKE NULL selects no row.
  @Override
  public VideoDetails getVideo(final String id) {
    final String _sql = "SELECT * FROM VideoDetails WHERE uuid LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final VideoDetails _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_VideoDetails(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Runs the same query and mapping as getVideo, so both give the same row, or null, for the same
  // id.
  @Override
  public VideoDetails getVideoByUuid(final String id) {
    final String _sql = "SELECT * FROM VideoDetails WHERE uuid LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final VideoDetails _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_VideoDetails(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Picks the not-yet-uploaded row with the smallest toProcessAT strictly before currentTime whose
  // classifier and marked-done flags equal the arguments. Example: with currentTime 1000 and
  // matching rows at 500, 800 and 1200, the 500 row is returned and 1200 is not yet due. Returns
  // null when nothing is due.
  @Override
  public VideoDetails getOldestVideo(final boolean isClassified, final boolean isUploaded, final boolean isMarkedDone, final long currentTime) {
    final String _sql = "SELECT * FROM VideoDetails WHERE isUploaded = 0 AND toProcessAT<? AND isClassifierPassed = ? AND isMarkedDone = ? ORDER BY toProcessAT LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    // Positions follow the SQL placeholders: 1 is the time, 2 the classifier flag and 3 the
    // marked-done flag.
    _statement.bindLong(1, currentTime);
    _statement.bindLong(2, isClassified ? 1 : 0);
    _statement.bindLong(3, isMarkedDone ? 1 : 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final VideoDetails _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_VideoDetails(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the first uuid match's preSignedUrl, or null both when no row matches and when the
  // column is NULL, so the two cases look the same to the caller.
  @Override
  public String getVideoPresignedUrl(final String id) {
    final String _sql = "SELECT preSignedUrl FROM VideoDetails WHERE uuid LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
        _result = _cursor.getString(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same lookup as getVideoPresignedUrl but reads videoPath; null for no match or a NULL path.
  @Override
  public String getVideoPath(final String id) {
    final String _sql = "SELECT videoPath FROM VideoDetails WHERE uuid LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
        _result = _cursor.getString(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same lookup pattern, reading videoId; null for no match or a NULL id.
  @Override
  public String getVideoId(final String id) {
    final String _sql = "SELECT videoId FROM VideoDetails WHERE uuid LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
        _result = _cursor.getString(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reads isUploaded of the first uuid match as a boolean, with any non-zero value counting as
  // true; no matching row gives false.
  @Override
  public boolean getUploadStaatus(final String id) {
    final String _sql = "SELECT isUploaded FROM VideoDetails WHERE uuid LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0) != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up by skuId; when several videos share that skuId, only the first row's flag decides the
  // result, so true does not say every video of the sku is uploaded.
  @Override
  public boolean getUploadStatusBySkuId(final String id) {
    final String _sql = "SELECT isUploaded FROM VideoDetails WHERE skuId LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0) != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns isMarkedDone of the first uuid match as a boolean, false when no row matches.
  @Override
  public boolean getMarkDoneStatus(final String id) {
    final String _sql = "SELECT isMarkedDone FROM VideoDetails WHERE uuid LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0) != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Runs the insert in its own transaction and returns the new row's SQLite rowid; if the insert
  // throws, setTransactionSuccessful is skipped and endTransaction rolls the write back.
  @Override
  public long insert(final VideoDetails videoDetails) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfVideoDetails.insertAndReturnId(videoDetails);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the number of rows changed, 0 when no row has the entity's uuid; the transaction
  // commits only after handle returns.
  @Override
  public int update(final VideoDetails videoDetails) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __updateAdapterOfVideoDetails.handle(videoDetails);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Binds path to 1 and uuid to 2 before the transaction starts; the outer finally releases the
  // shared statement even when execution throws.
  @Override
  public void updateVideoPath(final String uuid, final String path) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateVideoPath.acquire();
    if (path == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, path);
    }
    if (uuid == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, uuid);
    }
    try {
      __db.beginTransaction();
      try {
        // The changed-row count is not returned here, so a caller cannot tell whether any row
        // matched.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();

      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateVideoPath.release(_stmt);
    }
  }

  // Stores status as 1 or 0 in isClassifierPassed, the column that getOldestVideo and
  // getVideoUploadQueue compare with their isClassified argument.
  @Override
  public void updateVideoClassifierStatus(final String uuid, final boolean status) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateVideoClassifierStatus.acquire();
    _stmt.bindLong(1, status ? 1 : 0);
    if (uuid == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, uuid);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();

      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateVideoClassifierStatus.release(_stmt);
    }
  }

  // Writes preSignedUrl on the uuid-matched rows and returns how many changed;
  // getVideoPresignedUrl reads the value back.
  @Override
  public int updateVideoId(final String preSignedUrl, final String uuid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateVideoId.acquire();
    if (preSignedUrl == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, preSignedUrl);
    }
    if (uuid == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, uuid);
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
      __preparedStmtOfUpdateVideoId.release(_stmt);
    }
  }

  // Counts rows whose two flags equal the arguments, with no time or classifier filter; for
  // example, (false, false) counts rows neither uploaded nor marked done. COUNT(*) always yields
  // one row, so the 0 branch covers only an empty cursor.
  @Override
  public int totalRemainingUpload(final boolean isUploaded, final boolean isMarkedDone) {
    final String _sql = "SELECT COUNT(*) FROM VideoDetails WHERE isUploaded = ? AND isMarkedDone = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, isUploaded ? 1 : 0);
    _statement.bindLong(2, isMarkedDone ? 1 : 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Sets both flags together on the uuid match and returns how many rows changed; once isUploaded
  // is 1, the row is no longer eligible for getOldestVideo.
  @Override
  public int updateVideoUploadStatus(final boolean isUploaded, final boolean isMarkedDone, final String uuid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateVideoUploadStatus.acquire();
    _stmt.bindLong(1, isUploaded ? 1 : 0);
    _stmt.bindLong(2, isMarkedDone ? 1 : 0);
    if (uuid == null) {
      _stmt.bindNull(3);
    } else {
      _stmt.bindString(3, uuid);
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
      __preparedStmtOfUpdateVideoUploadStatus.release(_stmt);
    }
  }

  // Moves a row's toProcessAT so it leaves the due set. After skipVideo(id, 5000), getOldestVideo
  // with time 4000 passes over it, while a call with time 6000 may pick it again. Returns how many
  // rows changed.
  @Override
  public int skipVideo(final String uuid, final long toProcessAt) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSkipVideo.acquire();
    _stmt.bindLong(1, toProcessAt);
    if (uuid == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, uuid);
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
      __preparedStmtOfSkipVideo.release(_stmt);
    }
  }

  // With isUploaded false, counts the same rows getOldestVideo chooses from for equal flags and
  // time, under the same strict toProcessAT < time rule.
  @Override
  public int getVideoUploadQueue(final boolean isClassified, final boolean isUploaded, final boolean isMarkedDone, final long time) {
    final String _sql = "SELECT COUNT(*) FROM VideoDetails WHERE isUploaded = ? AND isMarkedDone = ? AND toProcessAT<? AND isClassifierPassed = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    // Binding follows the placeholders left to right (1 isUploaded, 2 isMarkedDone, 3 time, 4
    // isClassified), not the order of the parameters.
    _statement.bindLong(1, isUploaded ? 1 : 0);
    _statement.bindLong(2, isMarkedDone ? 1 : 0);
    _statement.bindLong(3, time);
    _statement.bindLong(4, isClassified ? 1 : 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Sets progress on every row whose skuId equals the argument exactly, so all videos of one sku
  // share it; returns how many rows changed, 0 for a null skuId.
  @Override
  public int updateProgress(final double progress, final String skuId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateProgress.acquire();
    _stmt.bindDouble(1, progress);
    if (skuId == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, skuId);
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
      __preparedStmtOfUpdateProgress.release(_stmt);
    }
  }

  // Stores the id on every row whose skuId equals the argument with = rather than LIKE and returns
  // the count changed.
  @Override
  public int updateTransferId(final int transferId, final String skuId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTransferId.acquire();
    _stmt.bindLong(1, transferId);
    if (skuId == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, skuId);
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
      __preparedStmtOfUpdateTransferId.release(_stmt);
    }
  }

  // Writes 0 rather than NULL, so after a reset the cursor converter reads transferId as 0, not
  // null.
  @Override
  public int resetTransferId(final String skuId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfResetTransferId.acquire();
    if (skuId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, skuId);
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
      __preparedStmtOfResetTransferId.release(_stmt);
    }
  }

  // Matches on categoryName, so every row in that category receives the same skuId, videoId and
  // subCategory. Binding follows the SQL, so subCatName goes to 3 and categoryName to 4, the
  // reverse of the parameter list. A null categoryName matches no row.
  @Override
  public int updateSkuVideoId(final String skuId, final String videoId, final String categoryName, final String subCatName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSkuVideoId.acquire();
    if (skuId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, skuId);
    }
    if (videoId == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, videoId);
    }
    if (subCatName == null) {
      _stmt.bindNull(3);
    } else {
      _stmt.bindString(3, subCatName);
    }
    if (categoryName == null) {
      _stmt.bindNull(4);
    } else {
      _stmt.bindString(4, categoryName);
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
      __preparedStmtOfUpdateSkuVideoId.release(_stmt);
    }
  }

  // Parameters arrive as uuid, backgroundId, bgName but bind as bgName 1, backgroundId 2, uuid 3
  // to follow the SET and WHERE placeholders. This is the one uuid update that matches with =
  // instead of LIKE.
  @Override
  public int updateVideoBackground(final String uuid, final String backgroundId, final String bgName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateVideoBackground.acquire();
    if (bgName == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, bgName);
    }
    if (backgroundId == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, backgroundId);
    }
    if (uuid == null) {
      _stmt.bindNull(3);
    } else {
      _stmt.bindString(3, uuid);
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
      __preparedStmtOfUpdateVideoBackground.release(_stmt);
    }
  }

  // Builds a VideoDetails from the cursor's current row, finding each column by name so the SELECT
  // * column order does not matter. getColumnIndexOrThrow throws on a missing column, so only
  // queries returning whole rows can use it. Nullable text and Integer columns keep NULL as null,
  // and booleans are read as non-zero ints.
  private VideoDetails __entityCursorConverter_VideoDetails(final Cursor _cursor) {
    final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
    final String _tmpUuid = _cursor.isNull(_cursorIndexOfUuid) ? null : _cursor.getString(_cursorIndexOfUuid);
    final int _cursorIndexOfSkuUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "skuUuid");
    final String _tmpSkuUuid = _cursor.isNull(_cursorIndexOfSkuUuid) ? null : _cursor.getString(_cursorIndexOfSkuUuid);
    final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
    final String _tmpProjectId = _cursor.isNull(_cursorIndexOfProjectId) ? null : _cursor.getString(_cursorIndexOfProjectId);
    final int _cursorIndexOfSkuName = CursorUtil.getColumnIndexOrThrow(_cursor, "skuName");
    final String _tmpSkuName = _cursor.isNull(_cursorIndexOfSkuName) ? null : _cursor.getString(_cursorIndexOfSkuName);
    final int _cursorIndexOfSkuId = CursorUtil.getColumnIndexOrThrow(_cursor, "skuId");
    final String _tmpSkuId = _cursor.isNull(_cursorIndexOfSkuId) ? null : _cursor.getString(_cursorIndexOfSkuId);
    final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
    final String _tmpCategoryName = _cursor.isNull(_cursorIndexOfCategoryName) ? null : _cursor.getString(_cursorIndexOfCategoryName);
    final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
    final String _tmpCategoryId = _cursor.isNull(_cursorIndexOfCategoryId) ? null : _cursor.getString(_cursorIndexOfCategoryId);
    final int _cursorIndexOfSubCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "subCategory");
    final String _tmpSubCategory = _cursor.isNull(_cursorIndexOfSubCategory) ? null : _cursor.getString(_cursorIndexOfSubCategory);
    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
    final String _tmpType = _cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType);
    final int _cursorIndexOfVideoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "videoPath");
    final String _tmpVideoPath = _cursor.isNull(_cursorIndexOfVideoPath) ? null : _cursor.getString(_cursorIndexOfVideoPath);
    final int _cursorIndexOfCompressedVideoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "compressedVideoPath");
    final String _tmpCompressedVideoPath = _cursor.isNull(_cursorIndexOfCompressedVideoPath) ? null : _cursor.getString(_cursorIndexOfCompressedVideoPath);
    final int _cursorIndexOfShootMode = CursorUtil.getColumnIndexOrThrow(_cursor, "shootMode");
    final int _tmpShootMode = _cursor.getInt(_cursorIndexOfShootMode);
    final int _cursorIndexOfFrames = CursorUtil.getColumnIndexOrThrow(_cursor, "frames");
    final int _tmpFrames = _cursor.getInt(_cursorIndexOfFrames);
    final int _cursorIndexOfBackgroundId = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundId");
    final String _tmpBackgroundId = _cursor.isNull(_cursorIndexOfBackgroundId) ? null : _cursor.getString(_cursorIndexOfBackgroundId);
    final int _cursorIndexOfBgName = CursorUtil.getColumnIndexOrThrow(_cursor, "bgName");
    final String _tmpBgName = _cursor.isNull(_cursorIndexOfBgName) ? null : _cursor.getString(_cursorIndexOfBgName);
    final int _cursorIndexOfSample360 = CursorUtil.getColumnIndexOrThrow(_cursor, "sample360");
    final String _tmpSample360 = _cursor.isNull(_cursorIndexOfSample360) ? null : _cursor.getString(_cursorIndexOfSample360);
    final int _cursorIndexOfIsUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploaded");
    final boolean _tmpIsUploaded = _cursor.getInt(_cursorIndexOfIsUploaded) != 0;
    final int _cursorIndexOfIsMarkedDone = CursorUtil.getColumnIndexOrThrow(_cursor, "isMarkedDone");
    final boolean _tmpIsMarkedDone = _cursor.getInt(_cursorIndexOfIsMarkedDone) != 0;
    final int _cursorIndexOfPreSignedUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "preSignedUrl");
    final String _tmpPreSignedUrl = _cursor.isNull(_cursorIndexOfPreSignedUrl) ? null : _cursor.getString(_cursorIndexOfPreSignedUrl);
    final int _cursorIndexOfTransferId = CursorUtil.getColumnIndexOrThrow(_cursor, "transferId");
    // transferId and progress turn NULL into a null Integer, mirroring how __bindVideoDetails
    // writes them.
    final Integer _tmpTransferId = _cursor.isNull(_cursorIndexOfTransferId) ? null : _cursor.getInt(_cursorIndexOfTransferId);
    final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
    final String _tmpVideoId = _cursor.isNull(_cursorIndexOfVideoId) ? null : _cursor.getString(_cursorIndexOfVideoId);
    final int _cursorIndexOfToProcessAT = CursorUtil.getColumnIndexOrThrow(_cursor, "toProcessAT");
    final long _tmpToProcessAT = _cursor.getLong(_cursorIndexOfToProcessAT);
    final int _cursorIndexOfIsClassifierPassed = CursorUtil.getColumnIndexOrThrow(_cursor, "isClassifierPassed");
    final boolean _tmpIsClassifierPassed = _cursor.getInt(_cursorIndexOfIsClassifierPassed) != 0;
    final int _cursorIndexOfRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "retryCount");
    final int _tmpRetryCount = _cursor.getInt(_cursorIndexOfRetryCount);
    final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
    final Integer _tmpProgress = _cursor.isNull(_cursorIndexOfProgress) ? null : _cursor.getInt(_cursorIndexOfProgress);
    // Constructor arguments follow the table's column order, the same order __bindVideoDetails
    // binds in.
    return new VideoDetails(_tmpUuid,_tmpSkuUuid,_tmpProjectId,_tmpSkuName,_tmpSkuId,_tmpCategoryName,_tmpCategoryId,_tmpSubCategory,_tmpType,_tmpVideoPath,_tmpCompressedVideoPath,_tmpShootMode,_tmpFrames,_tmpBackgroundId,_tmpBgName,_tmpSample360,_tmpIsUploaded,_tmpIsMarkedDone,_tmpPreSignedUrl,_tmpTransferId,_tmpVideoId,_tmpToProcessAT,_tmpIsClassifierPassed,_tmpRetryCount,_tmpProgress);
  }

  // Returns no type converters, since every field is text, a number or a boolean stored as an
  // integer.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
