/*
 * Persists Sku objects in the sku table of a Room database and reads them back, with every value
 * passed as a bound parameter. Whole rows are written through one insertion adapter whose 53
 * placeholders follow its column list. Single fields change through UPDATE statements that either
 * reuse one of two shared compiled statements or compile one per call and close it afterwards.
 * Reads bind their arguments into a pooled RoomSQLiteQuery, open a cursor with DBUtil.query, and
 * turn each full row into a Sku in __entityCursorConverter_Sku, which decodes list, map and
 * Credits text through four converter fields and uploadState through the enum helpers. Each write
 * opens its own transaction on the shared RoomDatabase.
 */
package com.valdanix.sdk.shoot.repository.model.sku;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valdanix.sdk.CreditsConverter;
import com.valdanix.sdk.HashMapConverter;
import com.valdanix.sdk.ImageListConverter;
import com.valdanix.sdk.StringListConvertor;
import com.valdanix.sdk.shoot.data.model.Credits;
import com.valdanix.sdk.shoot.repository.model.UploadState;
import com.valdanix.sdk.shoot.repository.model.image.Image;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Written by hand in the form Room generates: statements bind every value as a parameter, and each
 * read maps the Sku table's columns back through the same converters ShootDao_Impl uses.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SkuDao_Impl implements SkuDao {
  // The one database that every statement, query and transaction in this class runs against; the
  // adapter and both shared statements are tied to it in the constructor.
  private final RoomDatabase __db;

  // Writes a complete Sku row; it is built once in the constructor and called directly only from
  // insertSku.
  private final EntityInsertionAdapter<Sku> __insertionAdapterOfSku;

  // Converts threeSixtyList between List<String> and the text in its column. The insert,
  // updateThreeSixtyList and the row mapper all use this one instance, so they write and read the
  // same format.
  private final StringListConvertor __stringListConvertor = new StringListConvertor();

  // Turns processDataMap into text on insert and back into a HashMap<String, Object> when a row is
  // mapped.
  private final HashMapConverter __hashMapConverter = new HashMapConverter();

  // Encodes Credits for the credits column on insert and decodes it when a row is mapped.
  private final CreditsConverter __creditsConverter = new CreditsConverter();

  // Encodes the Sku's List<Image> for the images column on insert and decodes it when a row is
  // mapped.
  private final ImageListConverter __imageListConverter = new ImageListConverter();

  // Room keeps one compiled statement per SharedSQLiteStatement and hands it out through acquire;
  // it must be given back with release after use, which both update methods that use these do in a
  // finally block.
  private final SharedSQLiteStatement __preparedStmtOfUpdateThreeSixtyList;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSkuName;

  // Only stores the database and builds the adapter and shared statements; their SQL is compiled
  // when a statement is first acquired, not here.
  public SkuDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSku = new EntityInsertionAdapter<Sku>(__db) {
      @Override
      public String createQuery() {
        // SQLite matches table names without regard to case, so `Sku` here and the lowercase sku
        // in the other statements name one table. With OR REPLACE, a row that clashes with an
        // existing one on a unique or primary key replaces it instead of failing the insert.
        return "INSERT OR REPLACE INTO `Sku` (`uuid`,`skuName`,`teamId`,`userId`,`categoryName`,`categoryId`,`subcategoryName`,`subcategoryId`,`projectId`,`skuId`,`initialFrames`,`isThreeSixty`,`totalFrames`,`threeSixtyFrames`,`backgroundName`,`backgroundId`,`marketplaceId`,`additionalData`,`isProcessed`,`status`,`isPaid`,`rating`,`thumbnail`,`videoId`,`videoUrl`,`createdOn`,`createdAt`,`updatedAt`,`imagesCount`,`processedImages`,`imagePresent`,`videoPresent`,`totalFramesUpdated`,`isCreated`,`isSelectAble`,`toProcessAt`,`retryCount`,`threeSixtyList`,`environment`,`shootType`,`processDataMap`,`credits`,`processSku`,`images`,`qcStatus`,`productType`,`source`,`progress`,`uploadState`,`percentage`,`waitingTime`,`team_name`,`email_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds one Sku into the insert. Placeholder n takes the n-th column of the column list, so
      // a new column needs its name, a ? and a bind at the same position. Nullable values bind
      // NULL when absent.
      @Override
      public void bind(SupportSQLiteStatement stmt, Sku value) {
        // SQLite parameter indexes start at 1: uuid is parameter 1 and email_id is parameter 53.
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        if (value.getSkuName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSkuName());
        }
        if (value.getTeamId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTeamId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUserId());
        }
        if (value.getCategoryName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCategoryName());
        }
        if (value.getCategoryId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCategoryId());
        }
        if (value.getSubcategoryName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSubcategoryName());
        }
        if (value.getSubcategoryId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSubcategoryId());
        }
        if (value.getProjectId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getProjectId());
        }
        if (value.getSkuId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSkuId());
        }
        // Nullable Integers such as initialFrames, totalFrames, threeSixtyFrames and progress bind
        // NULL when absent. A NULL totalFrames stays NULL under the additive update in
        // updateSkuTotalFrames.
        if (value.getInitialFrames() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getInitialFrames());
        }
        final int _tmp;
        // Booleans go in as 1 or 0, and the row mapper reads any non-zero value back as true, so
        // isThreeSixty true stores 1 and reads back true.
        _tmp = value.isThreeSixty() ? 1 : 0;
        stmt.bindLong(12, _tmp);
        if (value.getTotalFrames() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getTotalFrames());
        }
        if (value.getThreeSixtyFrames() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getThreeSixtyFrames());
        }
        if (value.getBackgroundName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getBackgroundName());
        }
        if (value.getBackgroundId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getBackgroundId());
        }
        if (value.getMarketplaceId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getMarketplaceId());
        }
        if (value.getAdditionalData() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getAdditionalData());
        }
        final int _tmp_1;
        _tmp_1 = value.isProcessed() ? 1 : 0;
        stmt.bindLong(19, _tmp_1);
        if (value.getStatus() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getStatus());
        }
        final int _tmp_2;
        _tmp_2 = value.isPaid() ? 1 : 0;
        stmt.bindLong(21, _tmp_2);
        if (value.getRating() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getRating());
        }
        if (value.getThumbnail() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getThumbnail());
        }
        if (value.getVideoId() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getVideoId());
        }
        if (value.getVideoUrl() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getVideoUrl());
        }
        if (value.getCreatedOn() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getCreatedOn());
        }
        // The values bound from here through retryCount have no null check, so this insert never
        // stores NULL in any of those columns.
        stmt.bindLong(27, value.getCreatedAt());
        stmt.bindLong(28, value.getUpdatedAt());
        stmt.bindLong(29, value.getImagesCount());
        stmt.bindLong(30, value.getProcessedImages());
        stmt.bindLong(31, value.getImagePresent());
        stmt.bindLong(32, value.getVideoPresent());
        final int _tmp_3;
        _tmp_3 = value.getTotalFramesUpdated() ? 1 : 0;
        stmt.bindLong(33, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isCreated() ? 1 : 0;
        stmt.bindLong(34, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isSelectAble() ? 1 : 0;
        stmt.bindLong(35, _tmp_5);
        stmt.bindLong(36, value.getToProcessAt());
        stmt.bindLong(37, value.getRetryCount());
        final String _tmp_6;
        // A null result from the converter stores NULL instead of text; on read, that NULL is
        // handed back to the same converter.
        _tmp_6 = __stringListConvertor.fromCountryLangList(value.getThreeSixtyList());
        if (_tmp_6 == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, _tmp_6);
        }
        if (value.getEnvironment() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getEnvironment());
        }
        if (value.getShootType() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getShootType());
        }
        final String _tmp_7;
        // The process data map is stored as one text column; a null result is stored as NULL.
        _tmp_7 = __hashMapConverter.fromCountryLangList(value.getProcessDataMap());
        if (_tmp_7 == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, _tmp_7);
        }
        final String _tmp_8;
        // Credits is written with fromCameraSettingList and read back with toCameraSettingList;
        // the two must match.
        _tmp_8 = __creditsConverter.fromCameraSettingList(value.getCredits());
        if (_tmp_8 == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, _tmp_8);
        }
        final int _tmp_9;
        _tmp_9 = value.getProcessSku() ? 1 : 0;
        stmt.bindLong(43, _tmp_9);
        final String _tmp_10;
        // The Sku's image list is stored as text inside the Sku row itself, separate from the
        // Image table.
        _tmp_10 = __imageListConverter.fromCountryLangList(value.getImages());
        if (_tmp_10 == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, _tmp_10);
        }
        if (value.getQcStatus() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getQcStatus());
        }
        if (value.getProductType() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getProductType());
        }
        if (value.getSource() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getSource());
        }
        if (value.getProgress() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindLong(48, value.getProgress());
        }
        // uploadState must not be null. A null value throws at the enum switch and the update is
        // rolled back.
        stmt.bindString(49, __UploadState_enumToString(value.getUploadState()));
        stmt.bindLong(50, value.getPercentage());
        if (value.getWaitingTime() == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, value.getWaitingTime());
        }
        if (value.getTeam_name() == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindString(52, value.getTeam_name());
        }
        if (value.getEmail_id() == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindString(53, value.getEmail_id());
        }
      }
    };
    // Reused for every updateThreeSixtyList call; rows are matched by uuid.
    this.__preparedStmtOfUpdateThreeSixtyList = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE sku SET threeSixtyList = ? WHERE uuid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSkuName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This update matches rows by skuId, unlike the threeSixtyList statement above, which
        // matches by uuid.
        final String _query = "UPDATE sku SET skuName = ? WHERE skuId = ?";
        return _query;
      }
    };
  }

  // Returns the row id that insertAndReturnId reports for the inserted row. The insert runs in its
  // own transaction, which commits only if setTransactionSuccessful is reached before
  // endTransaction.
  @Override
  public long insertSku(final Sku sku) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfSku.insertAndReturnId(sku);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the interface's default body inside one transaction. Any DAO calls it makes through this
  // instance join that transaction, so they commit together, or are all rolled back if the body
  // throws.
  @Override
  public void insertSkuWithCheck(final List<Sku> list, final String uuid, final String projectId) {
    __db.beginTransaction();
    try {
      SkuDao.DefaultImpls.insertSkuWithCheck(SkuDao_Impl.this, list, uuid, projectId);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // LIMIT 1 keeps a single row even when several share the skuId; the query has no ORDER BY, so
  // SQLite decides which one.
  @Override
  public Sku getSkuBySkuId(final String skuId) {
    return __querySku("SELECT * FROM sku WHERE skuId = ? LIMIT 1", skuId);
  }

  // Returns the whole Sku row matching uuid, not just the list column, using the same SQL as
  // getSkuByUuid; null when no row matches.
  @Override
  public Sku getThreeSixtyList(final String uuid) {
    return __querySku("SELECT * FROM sku WHERE uuid = ?", uuid);
  }

  // Replaces the list of one Sku matched by uuid and returns the number of rows changed, which is
  // 0 when no row has that uuid.
  @Override
  public int updateThreeSixtyList(final String uuid, final List<String> threeSixtyList) {
    __db.assertNotSuspendingTransaction();
    // Parameters are bound before the transaction starts; binding the acquired statement replaces
    // whatever the previous call left in it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateThreeSixtyList.acquire();
    final String _tmp = __stringListConvertor.fromCountryLangList(threeSixtyList);
    if (_tmp == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, _tmp);
    }
    if (uuid == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, uuid);
    }
    // The outer finally releases the shared statement even if beginTransaction or the update
    // throws, so the cached statement goes back to Room for reuse.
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
      __preparedStmtOfUpdateThreeSixtyList.release(_stmt);
    }
  }

  // Renames the Sku whose skuId matches. Binding a null skuId gives skuId = NULL, which matches no
  // row, so the call then returns 0.
  @Override
  public int updateSkuName(final String skuId, final String name) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSkuName.acquire();
    if (name == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, name);
    }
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
      __preparedStmtOfUpdateSkuName.release(_stmt);
    }
  }

  // Reads only the status column, so neither the row mapper nor its uploadState conversion takes
  // part.
  @Override
  public String getSkuStatus(final String skuId) {
    final String _sql = "SELECT status FROM sku WHERE skuId = ?";
    // RoomSQLiteQuery.acquire takes a pooled query object sized for one argument. It is released
    // in the finally below and must not be used afterwards.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (skuId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, skuId);
    }
    __db.assertNotSuspendingTransaction();
    // false asks DBUtil.query not to copy the cursor into memory, and null passes no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Returns null both when no row matches and when the matching row's status is NULL; the
      // result can't tell these two cases apart.
      if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
        return _cursor.getString(0);
      }
      return null;
    } finally {
      // The cursor is closed before the query object goes back to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  // Lists the skuIds of rows not marked UPLOADED, in no set order.
  @Override
  public List<String> getUnuploadedSkuIds() {
    // Rows with a NULL uploadState are left out as well, because NULL != 'UPLOADED' is not true in
    // SQL. The IS NOT NULL test means every string added below is non-null.
    final String _sql = "SELECT skuId FROM sku WHERE skuId IS NOT NULL AND uploadState != 'UPLOADED'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getCount sizes the list to the row count; an empty result gives an empty list, never null.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(_cursor.getString(0));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Pages through all Skus, newest createdAt first. The argument order flips here: offset comes
  // first in this method, but __querySkus takes limit first. With offset 20 and limit 10, rows 21
  // to 30 of that order come back.
  @Override
  public List<Sku> getSkuWithOutFilter(final int offset, final int limit) {
    return __querySkus("SELECT * FROM sku ORDER BY createdAt DESC LIMIT ? OFFSET ?", limit, offset);
  }

  // Same paging and order as getSkuWithOutFilter, limited to rows whose teamId is NULL.
  @Override
  public List<Sku> getSkuWithOutFilterTeamIdNull(final int offset, final int limit) {
    return __querySkus("SELECT * FROM sku WHERE teamId IS NULL ORDER BY createdAt DESC LIMIT ? OFFSET ?", limit, offset);
  }

  /** Runs a query bound with a limit and an offset and maps every row it returns. */
  private List<Sku> __querySkus(final String _sql, final int limit, final int offset) {
    // The SQL must have LIMIT as its first placeholder and OFFSET as its second, as both callers'
    // queries do.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, limit);
    _statement.bindLong(2, offset);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Sku> _result = new ArrayList<Sku>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Every row goes through the full mapper, so a single row with a NULL or unknown
        // uploadState makes the whole call throw.
        _result.add(__entityCursorConverter_Sku(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Sets both subcategory fields of one row and returns the number of rows changed.
  @Override
  public int updateSubCategory(final String skuId, final String subcategoryName, final String subcategoryId) {
    __db.assertNotSuspendingTransaction();
    // Compiled fresh on each call rather than through a SharedSQLiteStatement, and closed in the
    // finally below.
    final SupportSQLiteStatement _stmt = __db.compileStatement("UPDATE sku SET subcategoryName = ?, subcategoryId = ? WHERE uuid = ?");
    if (subcategoryName == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, subcategoryName);
    }
    if (subcategoryId == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, subcategoryId);
    }
    // The third placeholder belongs to the uuid column, so the value passed as skuId is compared
    // with uuids.
    if (skuId == null) {
      _stmt.bindNull(3);
    } else {
      _stmt.bindString(3, skuId);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Closing after endTransaction frees the compiled statement whether the update succeeded or
      // threw.
      __closeStatement(_stmt);
    }
  }
  // Looks up the skuId for a uuid; null when no row matches or when the row's skuId is NULL.
  @Override
  public String getSkuIdByUuid(final String uuid) {
    final String _sql = "SELECT skuId FROM sku WHERE uuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (uuid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, uuid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return _cursor.moveToFirst() && !_cursor.isNull(0) ? _cursor.getString(0) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Stores state exactly as given. The row mapper accepts only QUEUED, UPLOADING or UPLOADED, so
  // any other text, or null, makes later full-row reads of that Sku throw.
  @Override
  public int updateUploadStatus(final String skuId, final String state) {
    return __update("UPDATE sku SET uploadState = ? WHERE skuId = ?", state, skuId);
  }

  // Sets progress on the rows with this skuId and returns how many changed.
  @Override
  public int updateVideoProgress(final double progress, final String skuId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __db.compileStatement("UPDATE sku SET progress = ? WHERE skuId = ?");
    // progress is bound as a double, while the row mapper reads that column with getInt into an
    // Integer.
    _stmt.bindDouble(1, progress);
    if (skuId == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, skuId);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __closeStatement(_stmt);
    }
  }

  // Lowers totalFrames by deleted inside SQL, so the new value comes from the stored one without
  // reading it first.
  @Override
  public int updateSkuTotalFrameAfterDelete(final String skuId, final int deleted) {
    __db.assertNotSuspendingTransaction();
    // Nothing bounds the result: 12 minus 3 stores 9, and 2 minus 5 stores -3.
    final SupportSQLiteStatement _stmt = __db.compileStatement("UPDATE sku SET totalFrames = totalFrames - ? WHERE skuId = ?");
    _stmt.bindLong(1, deleted);
    if (skuId == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, skuId);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __closeStatement(_stmt);
    }
  }

  /** Runs an update whose parameters are all strings and returns the rows it changed. */
  @Override
  public Sku getSkuByUuid(final String uuid) {
    // Returns the first row whose uuid matches, or null when none does.
    return __querySku("SELECT * FROM sku WHERE uuid = ?", uuid);
  }

  // Marks one row as processed by uuid; the mapper reads the stored 1 back as true.
  @Override
  public int updateSkuProcessed(final String uuid) {
    return __update("UPDATE sku SET isProcessed = 1 WHERE uuid = ?", uuid);
  }

  // totalFrames arrives as a String and is bound as text, like every __update argument. The
  // placeholders are filled in the order backgroundId, totalFrames, uuid.
  @Override
  public int updateSkuBackgroundId(final String uuid, final String backgroundId, final String totalFrames) {
    return __update("UPDATE sku SET backgroundId = ?, totalFrames = ? WHERE uuid = ?", backgroundId, totalFrames, uuid);
  }

  // Each argument fills the placeholder at its position plus one, so the varargs must follow the
  // order of the ? marks in the SQL; a null argument binds NULL.
  private int __update(final String _sql, final String... _args) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    for (int _i = 0; _i < _args.length; _i++) {
      if (_args[_i] == null) {
        _stmt.bindNull(_i + 1);
      } else {
        _stmt.bindString(_i + 1, _args[_i]);
      }
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __closeStatement(_stmt);
    }
  }

  /** Closes a statement compiled for a single call. */
  private static void __closeStatement(final SupportSQLiteStatement _stmt) {
    // An IOException from close is ignored, so a failed close does not replace the update's result
    // or its exception.
    try {
      _stmt.close();
    } catch (IOException ignored) {
    }
  }

  /** Runs a one-parameter query and maps its first row, or returns null when none matches. */
  private Sku __querySku(final String _sql, final String _arg) {
    // The one argument fills the only placeholder. Null binds NULL, and since = NULL matches
    // nothing, a null argument returns null.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (_arg == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, _arg);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Only the first row is mapped; any further matches are ignored.
      return _cursor.moveToFirst() ? __entityCursorConverter_Sku(_cursor) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Builds one Sku from the cursor's current row. Every column of the sku table must be present in
  // the cursor, which the SELECT * queries provide.
  private Sku __entityCursorConverter_Sku(final Cursor _cursor) {
    // getColumnIndexOrThrow throws when a column is missing, so a query that selects fewer columns
    // can't be mapped here. All 53 lookups run again for every row.
    final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
    final int _cursorIndexOfSkuName = CursorUtil.getColumnIndexOrThrow(_cursor, "skuName");
    final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "teamId");
    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
    final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
    final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
    final int _cursorIndexOfSubcategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "subcategoryName");
    final int _cursorIndexOfSubcategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "subcategoryId");
    final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
    final int _cursorIndexOfSkuId = CursorUtil.getColumnIndexOrThrow(_cursor, "skuId");
    final int _cursorIndexOfInitialFrames = CursorUtil.getColumnIndexOrThrow(_cursor, "initialFrames");
    final int _cursorIndexOfIsThreeSixty = CursorUtil.getColumnIndexOrThrow(_cursor, "isThreeSixty");
    final int _cursorIndexOfTotalFrames = CursorUtil.getColumnIndexOrThrow(_cursor, "totalFrames");
    final int _cursorIndexOfThreeSixtyFrames = CursorUtil.getColumnIndexOrThrow(_cursor, "threeSixtyFrames");
    final int _cursorIndexOfBackgroundName = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundName");
    final int _cursorIndexOfBackgroundId = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundId");
    final int _cursorIndexOfMarketplaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "marketplaceId");
    final int _cursorIndexOfAdditionalData = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalData");
    final int _cursorIndexOfIsProcessed = CursorUtil.getColumnIndexOrThrow(_cursor, "isProcessed");
    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
    final int _cursorIndexOfIsPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "isPaid");
    final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
    final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
    final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
    final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrl");
    final int _cursorIndexOfCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOn");
    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
    final int _cursorIndexOfImagesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "imagesCount");
    final int _cursorIndexOfProcessedImages = CursorUtil.getColumnIndexOrThrow(_cursor, "processedImages");
    final int _cursorIndexOfImagePresent = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePresent");
    final int _cursorIndexOfVideoPresent = CursorUtil.getColumnIndexOrThrow(_cursor, "videoPresent");
    final int _cursorIndexOfTotalFramesUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "totalFramesUpdated");
    final int _cursorIndexOfIsCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "isCreated");
    final int _cursorIndexOfIsSelectAble = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelectAble");
    final int _cursorIndexOfToProcessAt = CursorUtil.getColumnIndexOrThrow(_cursor, "toProcessAt");
    final int _cursorIndexOfRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "retryCount");
    final int _cursorIndexOfThreeSixtyList = CursorUtil.getColumnIndexOrThrow(_cursor, "threeSixtyList");
    final int _cursorIndexOfEnvironment = CursorUtil.getColumnIndexOrThrow(_cursor, "environment");
    final int _cursorIndexOfShootType = CursorUtil.getColumnIndexOrThrow(_cursor, "shootType");
    final int _cursorIndexOfProcessDataMap = CursorUtil.getColumnIndexOrThrow(_cursor, "processDataMap");
    final int _cursorIndexOfCredits = CursorUtil.getColumnIndexOrThrow(_cursor, "credits");
    final int _cursorIndexOfProcessSku = CursorUtil.getColumnIndexOrThrow(_cursor, "processSku");
    final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
    final int _cursorIndexOfQcStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "qcStatus");
    final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
    final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
    final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
    final int _cursorIndexOfUploadState = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadState");
    final int _cursorIndexOfPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "percentage");
    final int _cursorIndexOfWaitingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "waitingTime");
    final int _cursorIndexOfTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "team_name");
    final int _cursorIndexOfEmailId = CursorUtil.getColumnIndexOrThrow(_cursor, "email_id");
      final String _tmpUuid;
      if (_cursor.isNull(_cursorIndexOfUuid)) {
        _tmpUuid = null;
      } else {
        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
      }
      final String _tmpSkuName;
      if (_cursor.isNull(_cursorIndexOfSkuName)) {
        _tmpSkuName = null;
      } else {
        _tmpSkuName = _cursor.getString(_cursorIndexOfSkuName);
      }
      final String _tmpTeamId;
      if (_cursor.isNull(_cursorIndexOfTeamId)) {
        _tmpTeamId = null;
      } else {
        _tmpTeamId = _cursor.getString(_cursorIndexOfTeamId);
      }
      final String _tmpUserId;
      if (_cursor.isNull(_cursorIndexOfUserId)) {
        _tmpUserId = null;
      } else {
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
      }
      final String _tmpCategoryName;
      if (_cursor.isNull(_cursorIndexOfCategoryName)) {
        _tmpCategoryName = null;
      } else {
        _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
      }
      final String _tmpCategoryId;
      if (_cursor.isNull(_cursorIndexOfCategoryId)) {
        _tmpCategoryId = null;
      } else {
        _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
      }
      final String _tmpSubcategoryName;
      if (_cursor.isNull(_cursorIndexOfSubcategoryName)) {
        _tmpSubcategoryName = null;
      } else {
        _tmpSubcategoryName = _cursor.getString(_cursorIndexOfSubcategoryName);
      }
      final String _tmpSubcategoryId;
      if (_cursor.isNull(_cursorIndexOfSubcategoryId)) {
        _tmpSubcategoryId = null;
      } else {
        _tmpSubcategoryId = _cursor.getString(_cursorIndexOfSubcategoryId);
      }
      final String _tmpProjectId;
      if (_cursor.isNull(_cursorIndexOfProjectId)) {
        _tmpProjectId = null;
      } else {
        _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
      }
      final String _tmpSkuId;
      if (_cursor.isNull(_cursorIndexOfSkuId)) {
        _tmpSkuId = null;
      } else {
        _tmpSkuId = _cursor.getString(_cursorIndexOfSkuId);
      }
      final Integer _tmpInitialFrames;
      if (_cursor.isNull(_cursorIndexOfInitialFrames)) {
        _tmpInitialFrames = null;
      } else {
        _tmpInitialFrames = _cursor.getInt(_cursorIndexOfInitialFrames);
      }
      final boolean _tmpIsThreeSixty;
      final int _tmp;
      // Boolean columns are read as int without a null check, and any non-zero value counts as
      // true.
      _tmp = _cursor.getInt(_cursorIndexOfIsThreeSixty);
      _tmpIsThreeSixty = _tmp != 0;
      final Integer _tmpTotalFrames;
      if (_cursor.isNull(_cursorIndexOfTotalFrames)) {
        _tmpTotalFrames = null;
      } else {
        _tmpTotalFrames = _cursor.getInt(_cursorIndexOfTotalFrames);
      }
      final Integer _tmpThreeSixtyFrames;
      if (_cursor.isNull(_cursorIndexOfThreeSixtyFrames)) {
        _tmpThreeSixtyFrames = null;
      } else {
        _tmpThreeSixtyFrames = _cursor.getInt(_cursorIndexOfThreeSixtyFrames);
      }
      final String _tmpBackgroundName;
      if (_cursor.isNull(_cursorIndexOfBackgroundName)) {
        _tmpBackgroundName = null;
      } else {
        _tmpBackgroundName = _cursor.getString(_cursorIndexOfBackgroundName);
      }
      final String _tmpBackgroundId;
      if (_cursor.isNull(_cursorIndexOfBackgroundId)) {
        _tmpBackgroundId = null;
      } else {
        _tmpBackgroundId = _cursor.getString(_cursorIndexOfBackgroundId);
      }
      final String _tmpMarketplaceId;
      if (_cursor.isNull(_cursorIndexOfMarketplaceId)) {
        _tmpMarketplaceId = null;
      } else {
        _tmpMarketplaceId = _cursor.getString(_cursorIndexOfMarketplaceId);
      }
      final String _tmpAdditionalData;
      if (_cursor.isNull(_cursorIndexOfAdditionalData)) {
        _tmpAdditionalData = null;
      } else {
        _tmpAdditionalData = _cursor.getString(_cursorIndexOfAdditionalData);
      }
      final boolean _tmpIsProcessed;
      final int _tmp_1;
      _tmp_1 = _cursor.getInt(_cursorIndexOfIsProcessed);
      _tmpIsProcessed = _tmp_1 != 0;
      final String _tmpStatus;
      if (_cursor.isNull(_cursorIndexOfStatus)) {
        _tmpStatus = null;
      } else {
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
      }
      final boolean _tmpIsPaid;
      final int _tmp_2;
      _tmp_2 = _cursor.getInt(_cursorIndexOfIsPaid);
      _tmpIsPaid = _tmp_2 != 0;
      final String _tmpRating;
      if (_cursor.isNull(_cursorIndexOfRating)) {
        _tmpRating = null;
      } else {
        _tmpRating = _cursor.getString(_cursorIndexOfRating);
      }
      final String _tmpThumbnail;
      if (_cursor.isNull(_cursorIndexOfThumbnail)) {
        _tmpThumbnail = null;
      } else {
        _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
      }
      final String _tmpVideoId;
      if (_cursor.isNull(_cursorIndexOfVideoId)) {
        _tmpVideoId = null;
      } else {
        _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId);
      }
      final String _tmpVideoUrl;
      if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
        _tmpVideoUrl = null;
      } else {
        _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
      }
      final String _tmpCreatedOn;
      if (_cursor.isNull(_cursorIndexOfCreatedOn)) {
        _tmpCreatedOn = null;
      } else {
        _tmpCreatedOn = _cursor.getString(_cursorIndexOfCreatedOn);
      }
      final long _tmpCreatedAt;
      // Primitive columns skip the null check; the cursor reads a NULL here as 0 instead of
      // raising an error.
      _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
      final long _tmpUpdatedAt;
      _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
      final int _tmpImagesCount;
      _tmpImagesCount = _cursor.getInt(_cursorIndexOfImagesCount);
      final int _tmpProcessedImages;
      _tmpProcessedImages = _cursor.getInt(_cursorIndexOfProcessedImages);
      final int _tmpImagePresent;
      _tmpImagePresent = _cursor.getInt(_cursorIndexOfImagePresent);
      final int _tmpVideoPresent;
      _tmpVideoPresent = _cursor.getInt(_cursorIndexOfVideoPresent);
      final boolean _tmpTotalFramesUpdated;
      final int _tmp_3;
      _tmp_3 = _cursor.getInt(_cursorIndexOfTotalFramesUpdated);
      _tmpTotalFramesUpdated = _tmp_3 != 0;
      final boolean _tmpIsCreated;
      final int _tmp_4;
      _tmp_4 = _cursor.getInt(_cursorIndexOfIsCreated);
      _tmpIsCreated = _tmp_4 != 0;
      final boolean _tmpIsSelectAble;
      final int _tmp_5;
      _tmp_5 = _cursor.getInt(_cursorIndexOfIsSelectAble);
      _tmpIsSelectAble = _tmp_5 != 0;
      final long _tmpToProcessAt;
      _tmpToProcessAt = _cursor.getLong(_cursorIndexOfToProcessAt);
      final int _tmpRetryCount;
      _tmpRetryCount = _cursor.getInt(_cursorIndexOfRetryCount);
      final List<String> _tmpThreeSixtyList;
      final String _tmp_6;
      if (_cursor.isNull(_cursorIndexOfThreeSixtyList)) {
        _tmp_6 = null;
      } else {
        _tmp_6 = _cursor.getString(_cursorIndexOfThreeSixtyList);
      }
      // The converter gets the raw text, which may be null. What it returns for null decides
      // whether the Sku field is null.
      _tmpThreeSixtyList = __stringListConvertor.toCountryLangList(_tmp_6);
      final String _tmpEnvironment;
      if (_cursor.isNull(_cursorIndexOfEnvironment)) {
        _tmpEnvironment = null;
      } else {
        _tmpEnvironment = _cursor.getString(_cursorIndexOfEnvironment);
      }
      final String _tmpShootType;
      if (_cursor.isNull(_cursorIndexOfShootType)) {
        _tmpShootType = null;
      } else {
        _tmpShootType = _cursor.getString(_cursorIndexOfShootType);
      }
      final HashMap<String, Object> _tmpProcessDataMap;
      final String _tmp_7;
      if (_cursor.isNull(_cursorIndexOfProcessDataMap)) {
        _tmp_7 = null;
      } else {
        _tmp_7 = _cursor.getString(_cursorIndexOfProcessDataMap);
      }
      _tmpProcessDataMap = __hashMapConverter.toCountryLangList(_tmp_7);
      final Credits _tmpCredits;
      final String _tmp_8;
      if (_cursor.isNull(_cursorIndexOfCredits)) {
        _tmp_8 = null;
      } else {
        _tmp_8 = _cursor.getString(_cursorIndexOfCredits);
      }
      _tmpCredits = __creditsConverter.toCameraSettingList(_tmp_8);
      final boolean _tmpProcessSku;
      final int _tmp_9;
      _tmp_9 = _cursor.getInt(_cursorIndexOfProcessSku);
      _tmpProcessSku = _tmp_9 != 0;
      final List<Image> _tmpImages;
      final String _tmp_10;
      if (_cursor.isNull(_cursorIndexOfImages)) {
        _tmp_10 = null;
      } else {
        _tmp_10 = _cursor.getString(_cursorIndexOfImages);
      }
      _tmpImages = __imageListConverter.toCountryLangList(_tmp_10);
      final String _tmpQcStatus;
      if (_cursor.isNull(_cursorIndexOfQcStatus)) {
        _tmpQcStatus = null;
      } else {
        _tmpQcStatus = _cursor.getString(_cursorIndexOfQcStatus);
      }
      final String _tmpProductType;
      if (_cursor.isNull(_cursorIndexOfProductType)) {
        _tmpProductType = null;
      } else {
        _tmpProductType = _cursor.getString(_cursorIndexOfProductType);
      }
      final String _tmpSource;
      if (_cursor.isNull(_cursorIndexOfSource)) {
        _tmpSource = null;
      } else {
        _tmpSource = _cursor.getString(_cursorIndexOfSource);
      }
      final Integer _tmpProgress;
      if (_cursor.isNull(_cursorIndexOfProgress)) {
        _tmpProgress = null;
      } else {
        _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
      }
      final UploadState _tmpUploadState;
      // Read without a null check. A NULL or unknown uploadState makes getSku and getSkuFromSku
      // throw instead of returning a Sku.
      _tmpUploadState = __UploadState_stringToEnum(_cursor.getString(_cursorIndexOfUploadState));
      final int _tmpPercentage;
      _tmpPercentage = _cursor.getInt(_cursorIndexOfPercentage);
      final String _tmpWaitingTime;
      if (_cursor.isNull(_cursorIndexOfWaitingTime)) {
        _tmpWaitingTime = null;
      } else {
        _tmpWaitingTime = _cursor.getString(_cursorIndexOfWaitingTime);
      }
      final String _tmpTeam_name;
      if (_cursor.isNull(_cursorIndexOfTeamName)) {
        _tmpTeam_name = null;
      } else {
        _tmpTeam_name = _cursor.getString(_cursorIndexOfTeamName);
      }
      final String _tmpEmail_id;
      if (_cursor.isNull(_cursorIndexOfEmailId)) {
        _tmpEmail_id = null;
      } else {
        _tmpEmail_id = _cursor.getString(_cursorIndexOfEmailId);
      }
      // Argument order must match the Sku constructor exactly. Adjacent fields of the same type
      // would be swapped silently if the order slipped.
      return new Sku(_tmpUuid,_tmpSkuName,_tmpTeamId,_tmpUserId,_tmpCategoryName,_tmpCategoryId,_tmpSubcategoryName,_tmpSubcategoryId,_tmpProjectId,_tmpSkuId,_tmpInitialFrames,_tmpIsThreeSixty,_tmpTotalFrames,_tmpThreeSixtyFrames,_tmpBackgroundName,_tmpBackgroundId,_tmpMarketplaceId,_tmpAdditionalData,_tmpIsProcessed,_tmpStatus,_tmpIsPaid,_tmpRating,_tmpThumbnail,_tmpVideoId,_tmpVideoUrl,_tmpCreatedOn,_tmpCreatedAt,_tmpUpdatedAt,_tmpImagesCount,_tmpProcessedImages,_tmpImagePresent,_tmpVideoPresent,_tmpTotalFramesUpdated,_tmpIsCreated,_tmpIsSelectAble,_tmpToProcessAt,_tmpRetryCount,_tmpThreeSixtyList,_tmpEnvironment,_tmpShootType,_tmpProcessDataMap,_tmpCredits,_tmpProcessSku,_tmpImages,_tmpQcStatus,_tmpProductType,_tmpSource,_tmpProgress,_tmpUploadState,_tmpPercentage,_tmpWaitingTime,_tmpTeam_name,_tmpEmail_id);
  }

  // Writes the constant's name as text. A new UploadState constant needs a case here and in
  // __UploadState_stringToEnum, or writing or reading it throws IllegalArgumentException.
  private String __UploadState_enumToString(final UploadState _value) {
    switch (_value) {
      case QUEUED: return "QUEUED";
      case UPLOADING: return "UPLOADING";
      case UPLOADED: return "UPLOADED";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Matches text exactly, including case: stored QUEUED maps back, while queued throws
  // IllegalArgumentException. A null argument fails in the string switch with a
  // NullPointerException.
  private UploadState __UploadState_stringToEnum(final String _value) {
    switch (_value) {
      case "QUEUED": return UploadState.QUEUED;
      case "UPLOADING": return UploadState.UPLOADING;
      case "UPLOADED": return UploadState.UPLOADED;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Empty because every converter used here is created as a field of this class, so Room has none
  // to supply.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Records projectId and sets isCreated to 1 for the row with this uuid, and returns the number
  // of rows changed.
  @Override
  public int updateSkuServerId(final String uuid, final String projectId) {
    __db.assertNotSuspendingTransaction();
    // Both columns change in one statement, so no reader sees projectId set while isCreated is
    // still 0.
    final SupportSQLiteStatement _stmt = __db.compileStatement("UPDATE sku SET projectId = ?, isCreated = 1 WHERE uuid = ?");
    if (projectId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, projectId);
    }
    if (uuid == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, uuid);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __closeStatement(_stmt);
    }
  }
}
