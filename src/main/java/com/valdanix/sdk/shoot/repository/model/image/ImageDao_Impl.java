/*
 * Stores image records and video frames in a local SQLite database through RoomDatabase, turning
 * Image and VideoFrames objects into bound statement parameters and turning cursor rows back into
 * objects. Full-row writes go through an insertion adapter and an update adapter that share one
 * 49-parameter binder. Smaller changes use single statements that each run in their own
 * transaction and return the number of rows changed. Reads either map whole rows through one
 * cursor converter or return a count or a single column. The image state column is written both
 * from the enum and from raw strings that callers pass, and each full-row read turns it back into
 * ImageState, so those strings must be one of the five names the converter accepts. Upload
 * scheduling rests on toProcessAT, priority and retryCount: getOldestImage reads them and
 * skipImage moves them forward.
 */
package com.valdanix.sdk.shoot.repository.model.image;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.gson.JsonObject;
import com.valdanix.sdk.HotSpotDataConverter;
import com.valdanix.sdk.InteriorHotspotDataConverter;
import com.valdanix.sdk.JsonConvertor;
import com.valdanix.sdk.hotspots.data.HotSpotData;
import com.valdanix.sdk.hotspots.data.InteriorHotspotData;
import com.valdanix.sdk.hotspots.model.VideoFrames;
import com.valdanix.sdk.outputdetail.model.ImageState;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Written by hand in the form Room generates: statements bind every value as a parameter, and each
 * read maps the Image table's columns back through the converters ShootDao_Impl uses to write them.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ImageDao_Impl implements ImageDao {
  // Database that compiles every statement here and owns the transaction each write runs in.
  private final RoomDatabase __db;

  // Writes a whole Image with INSERT OR REPLACE, so a row that clashes with an existing key is
  // removed and the new one inserted instead of the insert failing.
  private final EntityInsertionAdapter<Image> __insertionAdapterOfImage;

  // Rewrites every column of an existing Image, matched by uuid; only updateImage uses it.
  private final EntityDeletionOrUpdateAdapter<Image> __updateAdapterOfImage;

  // Inserts single VideoFrames rows, also with INSERT OR REPLACE.
  private final EntityInsertionAdapter<VideoFrames> __insertionAdapterOfVideoFrames;

  // Converts skuMeta between a JsonObject and stored text: __bindImage uses it on write and
  // __entityCursorConverter_Image on read.
  private final JsonConvertor __jsonConvertor = new JsonConvertor();

  // Converts hotspotDataList between a list and the text stored in column parameter 40.
  private final HotSpotDataConverter __hotSpotDataConverter = new HotSpotDataConverter();

  // Converts interiorHotspotDataList the same way, for column parameter 41.
  private final InteriorHotspotDataConverter __interiorHotspotDataConverter = new InteriorHotspotDataConverter();

  // Builds the three adapters once per DAO. Each adapter compiles the SQL from its createQuery and
  // calls bind for each entity, so the parameter indices bound in bind must follow the column
  // order written in that SQL.
  public ImageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfImage = new EntityInsertionAdapter<Image>(__db) {
      @Override
      public String createQuery() {
        // The 49 columns are listed in the same order as the indices __bindImage binds, from 1 for
        // uuid to 49 for automaticHotspotFetched. A column that is added or moved must change
        // here, in the update SQL, in the binder and in the cursor converter together, or values
        // land in the wrong column.
        return "INSERT OR REPLACE INTO `Image` (`uuid`,`enterprise_id`,`input_image_hres_url`,`input_image_lres_url`,`output_image_hres_url`,`output_image_lres_url`,`output_image_lres_wm_url`,`isSelected`,`imageClicked`,`isExtraImage`,`isHidden`,`imagePath`,`skuMeta`,`projectId`,`skuName`,`skuUuid`,`skuId`,`name`,`image_category`,`sequence`,`angle`,`aiAngle`,`overlayId`,`isReclick`,`isReshoot`,`path`,`preSignedUrl`,`imageId`,`backgroundId`,`tags`,`debugData`,`imageState`,`toProcessAT`,`retryCount`,`isUploaded`,`isMarkedDone`,`status`,`qcStatus`,`reshootComment`,`hotspotDataList`,`interiorHotspotDataList`,`createdAt`,`updatedAt`,`classificationStatus`,`classificationResult`,`classificationPath`,`priority`,`video_frame_index`,`automaticHotspotFetched`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Image value) {
        // Binds indices 1 to 49 only, because the insert has no further placeholders.
        __bindImage(stmt, value);
      }
    };
    this.__insertionAdapterOfVideoFrames = new EntityInsertionAdapter<VideoFrames>(__db) {
      @Override
      public String createQuery() {
        // Eight placeholders, which bind below fills from 1 to 8 in the order of this column list.
        return "INSERT OR REPLACE INTO `VideoFrames` (`uuid`,`imagePath`,`skuId`,`skuUuid`,`angle`,`isSelected`,`isRecommended`,`video_frame_index`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VideoFrames value) {
        stmt.bindString(1, value.getUuid());
        if (value.getImagePath() == null) stmt.bindNull(2); else stmt.bindString(2, value.getImagePath());
        if (value.getSkuId() == null) stmt.bindNull(3); else stmt.bindString(3, value.getSkuId());
        if (value.getSkuUuid() == null) stmt.bindNull(4); else stmt.bindString(4, value.getSkuUuid());
        // angle is a nullable Integer. A null binds NULL; any other value is unboxed and stored as
        // a whole number.
        if (value.getAngle() == null) stmt.bindNull(5); else stmt.bindLong(5, value.getAngle());
        // Flags are stored as 1 or 0, and getVideoFramesInRange reads any non-zero value back as
        // true.
        stmt.bindLong(6, value.isSelected() ? 1 : 0);
        stmt.bindLong(7, value.isRecommended() ? 1 : 0);
        stmt.bindLong(8, value.getVideo_frame_index());
      }
    };
    this.__updateAdapterOfImage = new EntityDeletionOrUpdateAdapter<Image>(__db) {
      @Override
      public String createQuery() {
        // SET assigns the same 49 columns in the same order as the insert, so __bindImage fills
        // indices 1 to 49 here as well. The one extra placeholder, 50, is the WHERE uuid. UPDATE
        // OR ABORT makes a constraint failure abort the statement, so the row is left as it was
        // and the call fails.
        return "UPDATE OR ABORT `Image` SET `uuid` = ?,`enterprise_id` = ?,`input_image_hres_url` = ?,`input_image_lres_url` = ?,`output_image_hres_url` = ?,`output_image_lres_url` = ?,`output_image_lres_wm_url` = ?,`isSelected` = ?,`imageClicked` = ?,`isExtraImage` = ?,`isHidden` = ?,`imagePath` = ?,`skuMeta` = ?,`projectId` = ?,`skuName` = ?,`skuUuid` = ?,`skuId` = ?,`name` = ?,`image_category` = ?,`sequence` = ?,`angle` = ?,`aiAngle` = ?,`overlayId` = ?,`isReclick` = ?,`isReshoot` = ?,`path` = ?,`preSignedUrl` = ?,`imageId` = ?,`backgroundId` = ?,`tags` = ?,`debugData` = ?,`imageState` = ?,`toProcessAT` = ?,`retryCount` = ?,`isUploaded` = ?,`isMarkedDone` = ?,`status` = ?,`qcStatus` = ?,`reshootComment` = ?,`hotspotDataList` = ?,`interiorHotspotDataList` = ?,`createdAt` = ?,`updatedAt` = ?,`classificationStatus` = ?,`classificationResult` = ?,`classificationPath` = ?,`priority` = ?,`video_frame_index` = ?,`automaticHotspotFetched` = ? WHERE `uuid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Image value) {
        // The 49 SET values are bound first, and index 50 is bound after them as the WHERE key.
        // Because uuid is both set and matched, this can only change the other columns of the row
        // whose uuid the object already carries.
        __bindImage(stmt, value);
        // A null uuid binds NULL. uuid = NULL is never true in SQL, so no row changes and handle
        // reports 0.
        if (value.getUuid() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.getUuid());
        }
      }
    };
  }

  // Binds the 49 Image columns at indices 1 to 49 for both the insert and the update adapter. Text
  // fields bind NULL when absent. Booleans become 1 or 0. Primitive numbers are bound as they are.
  // skuMeta and the two hotspot lists go through their converters, and the state is written by
  // name.
  private void __bindImage(SupportSQLiteStatement stmt, Image value) {
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        if (value.getEnterprise_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEnterprise_id());
        }
        if (value.getInput_image_hres_url() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getInput_image_hres_url());
        }
        if (value.getInput_image_lres_url() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getInput_image_lres_url());
        }
        if (value.getOutput_image_hres_url() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getOutput_image_hres_url());
        }
        if (value.getOutput_image_lres_url() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOutput_image_lres_url());
        }
        if (value.getOutput_image_lres_wm_url() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getOutput_image_lres_wm_url());
        }
        final int _tmp;
        // This flag and the others below are stored as 1 or 0, and the cursor converter reads any
        // non-zero value back as true.
        _tmp = value.isSelected() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getImageClicked() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isExtraImage() ? 1 : 0;
        stmt.bindLong(10, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isHidden() ? 1 : 0;
        stmt.bindLong(11, _tmp_3);
        if (value.getImagePath() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getImagePath());
        }
        final String _tmp_4;
        // skuMeta goes through the JSON converter. A null result is stored as NULL.
        _tmp_4 = __jsonConvertor.fromCountryLangList(value.getSkuMeta());
        if (_tmp_4 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_4);
        }
        if (value.getProjectId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getProjectId());
        }
        if (value.getSkuName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getSkuName());
        }
        if (value.getSkuUuid() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getSkuUuid());
        }
        if (value.getSkuId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getSkuId());
        }
        if (value.getName() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getName());
        }
        if (value.getImage_category() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getImage_category());
        }
        // sequence, angle and aiAngle are primitives, so they always bind a number. sequence is
        // the sort key of many list queries below, and angle is what the BETWEEN counts test.
        stmt.bindLong(20, value.getSequence());
        stmt.bindLong(21, value.getAngle());
        stmt.bindLong(22, value.getAiAngle());
        if (value.getOverlayId() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getOverlayId());
        }
        final int _tmp_5;
        _tmp_5 = value.isReclick() ? 1 : 0;
        stmt.bindLong(24, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.isReshoot() ? 1 : 0;
        stmt.bindLong(25, _tmp_6);
        if (value.getPath() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getPath());
        }
        if (value.getPreSignedUrl() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getPreSignedUrl());
        }
        if (value.getImageId() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getImageId());
        }
        if (value.getBackgroundId() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getBackgroundId());
        }
        if (value.getTags() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getTags());
        }
        if (value.getDebugData() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getDebugData());
        }
        // No null check here. A null ImageState throws at the switch in __ImageState_enumToString
        // before the row is written, so every Image must carry a state.
        stmt.bindString(32, __ImageState_enumToString(value.getImageState()));
        // toProcessAT and retryCount are primitives and always bind a number.
        stmt.bindLong(33, value.getToProcessAT());
        stmt.bindLong(34, value.getRetryCount());
        final int _tmp_7;
        _tmp_7 = value.isUploaded() ? 1 : 0;
        stmt.bindLong(35, _tmp_7);
        final int _tmp_8;
        _tmp_8 = value.isMarkedDone() ? 1 : 0;
        stmt.bindLong(36, _tmp_8);
        if (value.getStatus() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getStatus());
        }
        if (value.getQcStatus() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getQcStatus());
        }
        if (value.getReshootComment() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getReshootComment());
        }
        final String _tmp_9;
        // Hotspot lists are stored as text. A null result from either converter is stored as NULL.
        _tmp_9 = __hotSpotDataConverter.fromCountryLangList(value.getHotspotDataList());
        if (_tmp_9 == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, _tmp_9);
        }
        final String _tmp_10;
        _tmp_10 = __interiorHotspotDataConverter.fromCountryLangList(value.getInteriorHotspotDataList());
        if (_tmp_10 == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, _tmp_10);
        }
        // createdAt orders getImageForClassification and getUploadedImage; updatedAt is stored but
        // no query here filters or sorts on it.
        stmt.bindLong(42, value.getCreatedAt());
        stmt.bindLong(43, value.getUpdatedAt());
        if (value.getClassificationStatus() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getClassificationStatus());
        }
        if (value.getClassificationResult() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getClassificationResult());
        }
        if (value.getClassificationPath() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getClassificationPath());
        }
        // priority is the first sort key of getOldestImage, highest first; video_frame_index is
        // stored as a plain number.
        stmt.bindLong(47, value.getPriority());
        stmt.bindLong(48, value.getVideo_frame_index());
        final int _tmp_11;
        _tmp_11 = value.getAutomaticHotspotFetched() ? 1 : 0;
        stmt.bindLong(49, _tmp_11);
  }

  @Override
  public List<Long> insertImages(final List<Image> list) {
    // Room's guard against blocking database work on a suspending transaction, run before the
    // blocking transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one row id per input image, in list order; for a replaced row this is the id of
      // the newly inserted row. The whole batch shares one transaction, so a failure on any image
      // skips setTransactionSuccessful and endTransaction rolls all of them back.
      List<Long> _result = __insertionAdapterOfImage.insertAndReturnIdsList(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertImagesWithCheck(final List<Image> list, final String skuUuid) {
    // Runs the interface's default implementation inside one transaction. Any DAO calls it makes
    // through the instance passed in therefore commit together, and an exception from it skips
    // setTransactionSuccessful, so endTransaction rolls everything back. Unlike the other writes,
    // it has no assertNotSuspendingTransaction guard.
    __db.beginTransaction();
    try {
      ImageDao.DefaultImpls.insertImagesWithCheck(ImageDao_Impl.this, list, skuUuid);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateImage(final Image image) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle matches the row by uuid and returns how many rows changed, which is 0 when no row
      // has that uuid. Only one entity is passed, so the total is 0 or 1 unless uuid is not
      // unique.
      _total += __updateAdapterOfImage.handle(image);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Image getImageByImageId(final String imageId) {
    // LIMIT 1 keeps the result to the first matching row, and an empty result becomes null rather
    // than an exception.
    final List<Image> _list = __queryImages("SELECT * FROM image WHERE imageId = ? LIMIT 1", imageId);
    return _list.isEmpty() ? null : _list.get(0);
  }

  @Override
  public List<Image> getImagesBySkuId(final String skuUuid) {
    // Filters on the skuUuid column, leaves out hidden rows and orders by sequence;
    // getImagesBySkuUuid runs the identical query. A null id binds NULL, and skuUuid = NULL is
    // never true in SQL, so the result is then an empty list.
    return __queryImages("SELECT * FROM image WHERE skuUuid = ? AND isHidden = 0 ORDER BY sequence", skuUuid);
  }

  @Override
  public List<Image> getImagesBySkuUuid(final String skuUuid) {
    return __queryImages("SELECT * FROM image WHERE skuUuid = ? AND isHidden = 0 ORDER BY sequence", skuUuid);
  }

  @Override
  public Image getImage(final String uuid) {
    // There is no LIMIT, so every row with this uuid is mapped, but only the first is returned, or
    // null when none matches.
    final List<Image> _list = __queryImages("SELECT * FROM image WHERE uuid = ?", uuid);
    return _list.isEmpty() ? null : _list.get(0);
  }

  @Override
  public int hideImagesInDB(final List<String> imageIds) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Builds the IN list with one placeholder per id, so three ids give IN (?,?,?), bound at
    // indices 1 to 3 below. An empty list gives IN (), which SQLite accepts and which matches no
    // row, so the method returns 0.
    _stringBuilder.append("UPDATE image SET isHidden = 1 WHERE imageId IN (");
    final int _inputSize = imageIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final SupportSQLiteStatement _stmt = __db.compileStatement(_stringBuilder.toString());
    int _argIndex = 1;
    // Binds ids in list order starting at index 1. A null id binds NULL, which the IN test never
    // matches.
    for (String _item : imageIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The statement is compiled outside the transaction and only executed inside it. The finally
    // block closes it on every path, because it is compiled for this call and not cached.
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

  @Override
  public Image getImage(final String skuUuid, final String overlayId) {
    final String _sql = "SELECT * FROM image WHERE skuUuid = ? AND overlayId = ? LIMIT 1";
    // Acquires a pooled query sized for two arguments. release in the finally block returns it to
    // the pool, so it must not be used after the method returns.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Null arguments bind NULL, and an equality test with NULL is never true, so a null skuUuid or
    // overlayId makes the method return null.
    if (skuUuid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, skuUuid);
    }
    if (overlayId == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, overlayId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Maps only the first row; the cursor is closed and the query released on both the found and
      // the not-found path.
      return _cursor.moveToFirst() ? __entityCursorConverter_Image(_cursor) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
  @Override
  public int updateImagePathOnReClick(final String path, final String uuid) {
    __db.assertNotSuspendingTransaction();
    // Changes the path of the image with this uuid and returns the number of rows changed, which
    // is 0 when the uuid is unknown or null.
    final SupportSQLiteStatement _stmt = __db.compileStatement("UPDATE image SET path = ? WHERE uuid = ?");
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
  @Override
  public int updateTagsData(final String uuid, final String tags) {
    __db.assertNotSuspendingTransaction();
    // Replaces the whole tags text, and a null tags clears the column to NULL.
    final SupportSQLiteStatement _stmt = __db.compileStatement("UPDATE image SET tags = ? WHERE uuid = ?");
    if (tags == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, tags);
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
  @Override
  public List<String> getImagesPathBySkuId(final String uuid) {
    // Unlike getImagesBySkuId, this includes hidden rows. The list holds one entry per row in
    // sequence order, with null where a row has no path.
    final String _sql = "SELECT path FROM image WHERE skuUuid = ? ORDER BY sequence";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (uuid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, uuid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(_cursor.isNull(0) ? null : _cursor.getString(0));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
  @Override
  public int totalRemainingUpload(final boolean isUploaded, final boolean isMarkedDone) {
    // The booleans are bound as 1 or 0 to match how the flags are written; for example, (false,
    // false) counts rows that are neither uploaded nor marked done. COUNT(*) always yields one
    // row, so the 0 fallback is only a guard.
    final String _sql = "SELECT COUNT(*) FROM image WHERE isUploaded = ? AND isMarkedDone = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, isUploaded ? 1 : 0);
    _statement.bindLong(2, isMarkedDone ? 1 : 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
  @Override
  public Image getOldestImage(final long currentTime, final String pending) {
    // Picks the next image to upload: not uploaded, not in the excluded state, and due, meaning
    // toProcessAT is no later than currentTime. Among those rows the highest priority wins, and
    // ties go to the earliest toProcessAT. For example, with currentTime 600 a priority-2 row due
    // at 500 is chosen over a priority-1 row due at 100; with currentTime 400 the first is not yet
    // due, so the second is chosen. A null state makes imageState != NULL never true, so nothing
    // is returned.
    final String _sql = "SELECT * FROM image WHERE isUploaded = 0 AND imageState != ? AND toProcessAT <= ? ORDER BY priority DESC, toProcessAT LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (pending == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, pending);
    }
    _statement.bindLong(2, currentTime);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return _cursor.moveToFirst() ? __entityCursorConverter_Image(_cursor) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
  @Override
  public Image getImageForClassification(final String pending) {
    // Returns the oldest row by createdAt whose state equals the given text; a null state matches
    // nothing, so the result is null.
    final String _sql = "SELECT * FROM image WHERE imageState = ? ORDER BY createdAt LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (pending == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, pending);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return _cursor.moveToFirst() ? __entityCursorConverter_Image(_cursor) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
  @Override
  public int getTotalRemainingClassification(final String pending) {
    // Counts rows in the given state, using the same filter that getImageForClassification takes
    // its rows from.
    final String _sql = "SELECT COUNT(*) FROM image WHERE imageState = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (pending == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, pending);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
  @Override
  public int skipImage(final String uuid, final long toProcessAt) {
    __db.assertNotSuspendingTransaction();
    // Defers an image by giving it a new due time and adds one to retryCount inside SQL, so the
    // increment uses the stored value rather than one read earlier; for example, 2 becomes 3.
    // getOldestImage passes the row over until currentTime reaches toProcessAt.
    final SupportSQLiteStatement _stmt = __db.compileStatement("UPDATE image SET toProcessAT = ?, retryCount = retryCount + 1 WHERE uuid = ?");
    _stmt.bindLong(1, toProcessAt);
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
  @Override
  public int markDone(final String uuid, final boolean isMarkedDone) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __db.compileStatement("UPDATE image SET isMarkedDone = ? WHERE uuid = ?");
    // Stored as 1 or 0, the form that totalRemainingUpload compares against.
    _stmt.bindLong(1, isMarkedDone ? 1 : 0);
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
  @Override
  public int addPreSignedUrl(final String uuid, final String preSignedUrl, final String imageId) {
    __db.assertNotSuspendingTransaction();
    // Sets both columns in one statement so they change together, and a null argument clears its
    // column. imageId is the key used by getImageByImageId, hideImagesInDB, getListOfImages and
    // deleteImageByImageId.
    final SupportSQLiteStatement _stmt = __db.compileStatement("UPDATE image SET preSignedUrl = ?, imageId = ? WHERE uuid = ?");
    if (preSignedUrl == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, preSignedUrl);
    }
    if (imageId == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, imageId);
    }
    if (uuid == null) {
      _stmt.bindNull(3);
    } else {
      _stmt.bindString(3, uuid);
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
  @Override
  public int markUploaded(final String uuid, final boolean isUploaded) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __db.compileStatement("UPDATE image SET isUploaded = ? WHERE uuid = ?");
    // Stored as 1 or 0; the upload queries here filter on isUploaded = 0 or isUploaded = 1.
    _stmt.bindLong(1, isUploaded ? 1 : 0);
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
  @Override
  public int markUploading(final String uuid, final String state) {
    __db.assertNotSuspendingTransaction();
    // The state is stored as raw text, so it must be one of the five names
    // __ImageState_stringToEnum accepts. Any other text makes every later full-row read of this
    // image throw when the converter maps imageState.
    final SupportSQLiteStatement _stmt = __db.compileStatement("UPDATE image SET imageState = ? WHERE uuid = ?");
    if (state == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, state);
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
  @Override
  public int markStatusUploaded(final String uuid, final String state) {
    __db.assertNotSuspendingTransaction();
    // Same statement as markUploading; only the state text passed in decides what the row becomes,
    // and the same rule on that text holds.
    final SupportSQLiteStatement _stmt = __db.compileStatement("UPDATE image SET imageState = ? WHERE uuid = ?");
    if (state == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, state);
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
  @Override
  public int markStatusQueued(final String uuid, final String state) {
    __db.assertNotSuspendingTransaction();
    // Same statement again, with the same rule on the state text.
    final SupportSQLiteStatement _stmt = __db.compileStatement("UPDATE image SET imageState = ? WHERE uuid = ?");
    if (state == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, state);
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
  @Override
  public int totalvalidationCompletedCount(final String skuId) {
    // Counts a sku's images whose classificationStatus holds any non-NULL value, hidden rows
    // included; skuImagesCount gives the total to compare with.
    final String _sql = "SELECT COUNT(*) FROM image WHERE skuUuid = ? AND classificationStatus IS NOT NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (skuId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, skuId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
  @Override
  public int skuImagesCount(final String skuId) {
    // Counts every image with this skuUuid, hidden rows included.
    final String _sql = "SELECT COUNT(*) FROM image WHERE skuUuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (skuId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, skuId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
  @Override
  public int updateClassificationResponse(final String uuid, final String classificationStatus, final String classificationResponse, final String category, final String overlayId) {
    __db.assertNotSuspendingTransaction();
    // Stores the classification outcome and moves the row to the literal 'QUEUED', whatever state
    // it was in; that text is the name __ImageState_stringToEnum maps to QUEUED. overlayId and
    // image_category are overwritten too, and set to NULL when null is passed.
    final SupportSQLiteStatement _stmt = __db.compileStatement("UPDATE image SET imageState = 'QUEUED', classificationStatus = ?, classificationResult = ?, image_category = ?, overlayId = ? WHERE uuid = ?");
    if (classificationStatus == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, classificationStatus);
    }
    if (classificationResponse == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, classificationResponse);
    }
    if (category == null) {
      _stmt.bindNull(3);
    } else {
      _stmt.bindString(3, category);
    }
    if (overlayId == null) {
      _stmt.bindNull(4);
    } else {
      _stmt.bindString(4, overlayId);
    }
    if (uuid == null) {
      _stmt.bindNull(5);
    } else {
      _stmt.bindString(5, uuid);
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
  @Override
  public int updateInteriorClassificationResponse(final String uuid, final String classificationStatus, final String classificationResponse, final String category) {
    __db.assertNotSuspendingTransaction();
    // Same as updateClassificationResponse except that overlayId is left untouched.
    final SupportSQLiteStatement _stmt = __db.compileStatement("UPDATE image SET imageState = 'QUEUED', classificationStatus = ?, classificationResult = ?, image_category = ? WHERE uuid = ?");
    if (classificationStatus == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, classificationStatus);
    }
    if (classificationResponse == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, classificationResponse);
    }
    if (category == null) {
      _stmt.bindNull(3);
    } else {
      _stmt.bindString(3, category);
    }
    if (uuid == null) {
      _stmt.bindNull(4);
    } else {
      _stmt.bindString(4, uuid);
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
  @Override
  public int updateFailedClassificationResponse(final String uuid, final String classificationStatus) {
    __db.assertNotSuspendingTransaction();
    // Records only the status and still moves the row to 'QUEUED'; classificationResult and
    // image_category keep their current values.
    final SupportSQLiteStatement _stmt = __db.compileStatement("UPDATE image SET imageState = 'QUEUED', classificationStatus = ? WHERE uuid = ?");
    if (classificationStatus == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, classificationStatus);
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

  @Override
  public List<Image> getImagesWithCategory(final String skuId, final String category) {
    // Filters on skuId, while the next method filters on skuUuid. Both order by sequence and
    // include hidden rows.
    return __queryImagesWith("SELECT * FROM image WHERE skuId = ? AND image_category = ? ORDER BY sequence", skuId, category);
  }

  @Override
  public List<Image> getImagesWithCategoryBySkuUuid(final String skuUuid, final String category) {
    return __queryImagesWith("SELECT * FROM image WHERE skuUuid = ? AND image_category = ? ORDER BY sequence", skuUuid, category);
  }

  @Override
  public int getImageCountWithCategory(final String skuUuid, final String category) {
    // Both arguments are text, so __acquire binds them as strings; a null for either gives 0.
    return __queryInt("SELECT COUNT(*) FROM image WHERE skuUuid = ? AND image_category = ?", skuUuid, category);
  }

  @Override
  public List<Image> getImagesBySkuServerId(final String skuId) {
    // Includes hidden rows, unlike getSkuImageList, which runs the same skuId filter with isHidden
    // = 0.
    return __queryImages("SELECT * FROM image WHERE skuId = ? ORDER BY sequence", skuId);
  }

  @Override
  public Image getImageBySkuIdAndOverlay(final String skuId, final String overlayId) {
    // Arguments bind in placeholder order; the result is the first match or null.
    final List<Image> _list = __queryImagesWith("SELECT * FROM image WHERE skuId = ? AND overlayId = ? LIMIT 1", skuId, overlayId);
    return _list.isEmpty() ? null : _list.get(0);
  }

  @Override
  public List<Image> getListOfImages(final List<String> imageIds) {
    // Uses the same IN construction as hideImagesInDB. toArray passes the ids as the varargs, and
    // each one binds as text or NULL. There is no ORDER BY, so rows come back in whatever order
    // SQLite returns them.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM image WHERE imageId IN (");
    StringUtil.appendPlaceholders(_stringBuilder, imageIds.size());
    _stringBuilder.append(")");
    return __queryImagesWith(_stringBuilder.toString(), imageIds.toArray());
  }

  @Override
  public int imageCountForAngleRange(final String skuUuid, final int fromAngle, final int toAngle) {
    // fromAngle and toAngle are boxed to Integer, so __acquire binds them as numbers. BETWEEN
    // includes both ends, so bounds of 0 and 90 count angles 0, 45 and 90 alike, and a fromAngle
    // above toAngle counts nothing.
    return __queryInt("SELECT COUNT(*) FROM image WHERE skuUuid = ? AND angle BETWEEN ? AND ?", skuUuid, fromAngle, toAngle);
  }

  @Override
  public int updateImageSkuId(final String skuUuid, final String skuId) {
    // Arguments go in placeholder order, skuId for SET before skuUuid for WHERE, which is the
    // reverse of the parameter list; swapping them would write the uuid into skuId.
    return __execute("UPDATE image SET skuId = ? WHERE skuUuid = ?", skuId, skuUuid);
  }

  @Override
  public int updateImagePath(final String oldPath, final String newPath) {
    // newPath comes first for SET and oldPath second for WHERE. Every row with the old path
    // changes, so the count can exceed 1.
    return __execute("UPDATE image SET path = ? WHERE path = ?", newPath, oldPath);
  }

  @Override
  public int deleteImageByImageId(final String imageId) {
    // Removes every row with this imageId and returns how many were removed; a null id removes
    // nothing.
    return __execute("DELETE FROM image WHERE imageId = ?", imageId);
  }

  @Override
  public List<Image> getImagesNotInCategory(final String skuId, final String category) {
    // != leaves out rows whose image_category is NULL, because any comparison with NULL is not
    // true; rows with any other category come back in sequence order.
    return __queryImagesWith("SELECT * FROM image WHERE skuId = ? AND image_category != ? ORDER BY sequence", skuId, category);
  }

  @Override
  public int updateOverlayId(final String uuid, final String overlayId, final String category) {
    // Arguments follow placeholder order: overlayId, then category, then uuid for the WHERE.
    return __execute("UPDATE image SET overlayId = ?, image_category = ? WHERE uuid = ?", overlayId, category, uuid);
  }

  @Override
  public int deleteImageByPath(final String path) {
    // Removes every row whose path equals the argument, and returns the count.
    return __execute("DELETE FROM image WHERE path = ?", path);
  }

  @Override
  public int deleteImagesWithSkuUuid(final String skuUuid) {
    // Removes all images of the sku, hidden ones included.
    return __execute("DELETE FROM image WHERE skuUuid = ?", skuUuid);
  }

  @Override
  public long insertVideoFrame(final VideoFrames frame) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id. The single insert still runs in its own transaction, like the
      // batch insert of images.
      long _result = __insertionAdapterOfVideoFrames.insertAndReturnId(frame);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<VideoFrames> getVideoFramesInRange(final String skuUuid, final int fromAngle, final int toAngle) {
    // The two angle bounds bind as numbers, BETWEEN includes both ends, and frames come back in
    // ascending angle order.
    final RoomSQLiteQuery _statement = __acquire("SELECT * FROM VideoFrames WHERE skuUuid = ? AND angle BETWEEN ? AND ? ORDER BY angle", skuUuid, fromAngle, toAngle);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<VideoFrames> _result = new ArrayList<VideoFrames>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // angle may be NULL, so it is read as a nullable Integer. Column indices are looked up by
        // name for each row, and the lookup throws if the result lacks a column.
        final Integer _tmpAngle = _cursor.isNull(_cursor.getColumnIndexOrThrow("angle")) ? null : _cursor.getInt(_cursor.getColumnIndexOrThrow("angle"));
        _result.add(new VideoFrames(_cursor.getString(_cursor.getColumnIndexOrThrow("uuid")),
            _cursor.getString(_cursor.getColumnIndexOrThrow("imagePath")), _cursor.getString(_cursor.getColumnIndexOrThrow("skuId")),
            _cursor.getString(_cursor.getColumnIndexOrThrow("skuUuid")), _tmpAngle,
            _cursor.getInt(_cursor.getColumnIndexOrThrow("isSelected")) != 0, _cursor.getInt(_cursor.getColumnIndexOrThrow("isRecommended")) != 0,
            _cursor.getInt(_cursor.getColumnIndexOrThrow("video_frame_index"))));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int deleteVideoFrames() {
    // With no arguments this empties the whole VideoFrames table and returns how many rows were
    // removed.
    return __execute("DELETE FROM VideoFrames");
  }

  /** Binds each value as a parameter: null, a whole number or text. */
  private RoomSQLiteQuery __acquire(final String _sql, final Object... _args) {
    // The pooled query is sized by the argument count, which must equal the number of placeholders
    // in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _args.length);
    for (int _i = 0; _i < _args.length; _i++) {
      if (_args[_i] == null) {
        _statement.bindNull(_i + 1);
      } else if (_args[_i] instanceof Integer) {
        _statement.bindLong(_i + 1, (Integer) _args[_i]);
      } else {
        _statement.bindString(_i + 1, _args[_i].toString());
      }
    }
    return _statement;
  }

  // Binds the arguments through __acquire and maps every row with the shared converter. The cursor
  // is closed and the query released even when mapping throws.
  private List<Image> __queryImagesWith(final String _sql, final Object... _args) {
    final RoomSQLiteQuery _statement = __acquire(_sql, _args);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Image> _result = new ArrayList<Image>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_Image(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // For single-value queries such as COUNT(*): returns the first column of the first row, or 0
  // when there is no row.
  private int __queryInt(final String _sql, final Object... _args) {
    final RoomSQLiteQuery _statement = __acquire(_sql, _args);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Runs one UPDATE or DELETE in its own transaction and returns the number of rows changed.
  // Unlike __acquire, it binds every non-null argument as text, so it suits text and null
  // arguments only.
  private int __execute(final String _sql, final Object... _args) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    for (int _i = 0; _i < _args.length; _i++) {
      if (_args[_i] == null) {
        _stmt.bindNull(_i + 1);
      } else {
        _stmt.bindString(_i + 1, _args[_i].toString());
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

  /** Runs a one-parameter query and maps every row it returns. */
  @Override
  public List<Image> getSkuImageList(final String skuId) {
    // Same skuId filter as getImagesBySkuServerId, plus isHidden = 0.
    return __queryImages("SELECT * FROM image WHERE skuId = ? AND isHidden = 0 ORDER BY sequence", skuId);
  }

  @Override
  public int getUploadedImageCount(final String skuId) {
    // Counts a sku's images whose isUploaded flag is 1, hidden rows included.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM image WHERE skuId = ? AND isUploaded = 1", 1);
    if (skuId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, skuId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Image> getUploadedImage() {
    // Returns every image not yet uploaded, across all skus and hidden rows included, oldest
    // createdAt first. The query has no arguments, so it is acquired with a count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM image WHERE isUploaded = 0 ORDER BY createdAt", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Image> _result = new ArrayList<Image>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_Image(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Image getFirstUploadedImage(final String skuId) {
    // Returns the uploaded image of the sku with the lowest sequence, or null when there is none.
    final List<Image> _list = __queryImages("SELECT * FROM image WHERE skuId = ? AND isUploaded = 1 ORDER BY sequence LIMIT 1", skuId);
    return _list.isEmpty() ? null : _list.get(0);
  }

  // Single-text-argument form of __queryImagesWith. A null argument binds NULL, which no equality
  // test matches, so the list comes back empty.
  private List<Image> __queryImages(final String _sql, final String _arg) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (_arg == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, _arg);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Image> _result = new ArrayList<Image>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_Image(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Maps the current cursor row to an Image and expects every Image column in the result, so
  // callers must select them all, as SELECT * does, or getColumnIndexOrThrow throws. Indices are
  // found by name on each call, so the table's column order does not matter, but the argument
  // order of the Image constructor does.
  private Image __entityCursorConverter_Image(final Cursor _cursor) {
    final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
    final int _cursorIndexOfEnterpriseId = CursorUtil.getColumnIndexOrThrow(_cursor, "enterprise_id");
    final int _cursorIndexOfInputImageHresUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "input_image_hres_url");
    final int _cursorIndexOfInputImageLresUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "input_image_lres_url");
    final int _cursorIndexOfOutputImageHresUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "output_image_hres_url");
    final int _cursorIndexOfOutputImageLresUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "output_image_lres_url");
    final int _cursorIndexOfOutputImageLresWmUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "output_image_lres_wm_url");
    final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
    final int _cursorIndexOfImageClicked = CursorUtil.getColumnIndexOrThrow(_cursor, "imageClicked");
    final int _cursorIndexOfIsExtraImage = CursorUtil.getColumnIndexOrThrow(_cursor, "isExtraImage");
    final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
    final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
    final int _cursorIndexOfSkuMeta = CursorUtil.getColumnIndexOrThrow(_cursor, "skuMeta");
    final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
    final int _cursorIndexOfSkuName = CursorUtil.getColumnIndexOrThrow(_cursor, "skuName");
    final int _cursorIndexOfSkuUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "skuUuid");
    final int _cursorIndexOfSkuId = CursorUtil.getColumnIndexOrThrow(_cursor, "skuId");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
    final int _cursorIndexOfImageCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "image_category");
    final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
    final int _cursorIndexOfAngle = CursorUtil.getColumnIndexOrThrow(_cursor, "angle");
    final int _cursorIndexOfAiAngle = CursorUtil.getColumnIndexOrThrow(_cursor, "aiAngle");
    final int _cursorIndexOfOverlayId = CursorUtil.getColumnIndexOrThrow(_cursor, "overlayId");
    final int _cursorIndexOfIsReclick = CursorUtil.getColumnIndexOrThrow(_cursor, "isReclick");
    final int _cursorIndexOfIsReshoot = CursorUtil.getColumnIndexOrThrow(_cursor, "isReshoot");
    final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
    final int _cursorIndexOfPreSignedUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "preSignedUrl");
    final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "imageId");
    final int _cursorIndexOfBackgroundId = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundId");
    final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
    final int _cursorIndexOfDebugData = CursorUtil.getColumnIndexOrThrow(_cursor, "debugData");
    final int _cursorIndexOfImageState = CursorUtil.getColumnIndexOrThrow(_cursor, "imageState");
    final int _cursorIndexOfToProcessAT = CursorUtil.getColumnIndexOrThrow(_cursor, "toProcessAT");
    final int _cursorIndexOfRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "retryCount");
    final int _cursorIndexOfIsUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploaded");
    final int _cursorIndexOfIsMarkedDone = CursorUtil.getColumnIndexOrThrow(_cursor, "isMarkedDone");
    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
    final int _cursorIndexOfQcStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "qcStatus");
    final int _cursorIndexOfReshootComment = CursorUtil.getColumnIndexOrThrow(_cursor, "reshootComment");
    final int _cursorIndexOfHotspotDataList = CursorUtil.getColumnIndexOrThrow(_cursor, "hotspotDataList");
    final int _cursorIndexOfInteriorHotspotDataList = CursorUtil.getColumnIndexOrThrow(_cursor, "interiorHotspotDataList");
    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
    final int _cursorIndexOfClassificationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "classificationStatus");
    final int _cursorIndexOfClassificationResult = CursorUtil.getColumnIndexOrThrow(_cursor, "classificationResult");
    final int _cursorIndexOfClassificationPath = CursorUtil.getColumnIndexOrThrow(_cursor, "classificationPath");
    final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
    final int _cursorIndexOfVideoFrameIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "video_frame_index");
    final int _cursorIndexOfAutomaticHotspotFetched = CursorUtil.getColumnIndexOrThrow(_cursor, "automaticHotspotFetched");
    // Text columns are checked with isNull first so that NULL becomes null; the numeric and flag
    // columns below have no such check.
    final String _tmpUuid = _cursor.isNull(_cursorIndexOfUuid) ? null : _cursor.getString(_cursorIndexOfUuid);
    final String _tmpEnterprise_id = _cursor.isNull(_cursorIndexOfEnterpriseId) ? null : _cursor.getString(_cursorIndexOfEnterpriseId);
    final String _tmpInput_image_hres_url = _cursor.isNull(_cursorIndexOfInputImageHresUrl) ? null : _cursor.getString(_cursorIndexOfInputImageHresUrl);
    final String _tmpInput_image_lres_url = _cursor.isNull(_cursorIndexOfInputImageLresUrl) ? null : _cursor.getString(_cursorIndexOfInputImageLresUrl);
    final String _tmpOutput_image_hres_url = _cursor.isNull(_cursorIndexOfOutputImageHresUrl) ? null : _cursor.getString(_cursorIndexOfOutputImageHresUrl);
    final String _tmpOutput_image_lres_url = _cursor.isNull(_cursorIndexOfOutputImageLresUrl) ? null : _cursor.getString(_cursorIndexOfOutputImageLresUrl);
    final String _tmpOutput_image_lres_wm_url = _cursor.isNull(_cursorIndexOfOutputImageLresWmUrl) ? null : _cursor.getString(_cursorIndexOfOutputImageLresWmUrl);
    // Flags come back true for any non-zero value, matching the 1 or 0 written by __bindImage.
    final boolean _tmpIsSelected = _cursor.getInt(_cursorIndexOfIsSelected) != 0;
    final boolean _tmpImageClicked = _cursor.getInt(_cursorIndexOfImageClicked) != 0;
    final boolean _tmpIsExtraImage = _cursor.getInt(_cursorIndexOfIsExtraImage) != 0;
    final boolean _tmpIsHidden = _cursor.getInt(_cursorIndexOfIsHidden) != 0;
    final String _tmpImagePath = _cursor.isNull(_cursorIndexOfImagePath) ? null : _cursor.getString(_cursorIndexOfImagePath);
    // The stored skuMeta text, or null, goes to the same converter that __bindImage used to write
    // it.
    final JsonObject _tmpSkuMeta = __jsonConvertor.toCountryLangList(_cursor.isNull(_cursorIndexOfSkuMeta) ? null : _cursor.getString(_cursorIndexOfSkuMeta));
    final String _tmpProjectId = _cursor.isNull(_cursorIndexOfProjectId) ? null : _cursor.getString(_cursorIndexOfProjectId);
    final String _tmpSkuName = _cursor.isNull(_cursorIndexOfSkuName) ? null : _cursor.getString(_cursorIndexOfSkuName);
    final String _tmpSkuUuid = _cursor.isNull(_cursorIndexOfSkuUuid) ? null : _cursor.getString(_cursorIndexOfSkuUuid);
    final String _tmpSkuId = _cursor.isNull(_cursorIndexOfSkuId) ? null : _cursor.getString(_cursorIndexOfSkuId);
    final String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
    final String _tmpImage_category = _cursor.isNull(_cursorIndexOfImageCategory) ? null : _cursor.getString(_cursorIndexOfImageCategory);
    final int _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
    final int _tmpAngle = _cursor.getInt(_cursorIndexOfAngle);
    final int _tmpAiAngle = _cursor.getInt(_cursorIndexOfAiAngle);
    final String _tmpOverlayId = _cursor.isNull(_cursorIndexOfOverlayId) ? null : _cursor.getString(_cursorIndexOfOverlayId);
    final boolean _tmpIsReclick = _cursor.getInt(_cursorIndexOfIsReclick) != 0;
    final boolean _tmpIsReshoot = _cursor.getInt(_cursorIndexOfIsReshoot) != 0;
    final String _tmpPath = _cursor.isNull(_cursorIndexOfPath) ? null : _cursor.getString(_cursorIndexOfPath);
    final String _tmpPreSignedUrl = _cursor.isNull(_cursorIndexOfPreSignedUrl) ? null : _cursor.getString(_cursorIndexOfPreSignedUrl);
    final String _tmpImageId = _cursor.isNull(_cursorIndexOfImageId) ? null : _cursor.getString(_cursorIndexOfImageId);
    final String _tmpBackgroundId = _cursor.isNull(_cursorIndexOfBackgroundId) ? null : _cursor.getString(_cursorIndexOfBackgroundId);
    final String _tmpTags = _cursor.isNull(_cursorIndexOfTags) ? null : _cursor.getString(_cursorIndexOfTags);
    final String _tmpDebugData = _cursor.isNull(_cursorIndexOfDebugData) ? null : _cursor.getString(_cursorIndexOfDebugData);
    // imageState is read without an isNull check, and it must hold one of the five names
    // __ImageState_stringToEnum accepts.
    final ImageState _tmpImageState = __ImageState_stringToEnum(_cursor.getString(_cursorIndexOfImageState));
    final long _tmpToProcessAT = _cursor.getLong(_cursorIndexOfToProcessAT);
    final int _tmpRetryCount = _cursor.getInt(_cursorIndexOfRetryCount);
    final boolean _tmpIsUploaded = _cursor.getInt(_cursorIndexOfIsUploaded) != 0;
    final boolean _tmpIsMarkedDone = _cursor.getInt(_cursorIndexOfIsMarkedDone) != 0;
    final String _tmpStatus = _cursor.isNull(_cursorIndexOfStatus) ? null : _cursor.getString(_cursorIndexOfStatus);
    final String _tmpQcStatus = _cursor.isNull(_cursorIndexOfQcStatus) ? null : _cursor.getString(_cursorIndexOfQcStatus);
    final String _tmpReshootComment = _cursor.isNull(_cursorIndexOfReshootComment) ? null : _cursor.getString(_cursorIndexOfReshootComment);
    // Both hotspot lists are rebuilt by the converters that wrote them, from text or null.
    final List<HotSpotData> _tmpHotspotDataList = __hotSpotDataConverter.toCountryLangList(_cursor.isNull(_cursorIndexOfHotspotDataList) ? null : _cursor.getString(_cursorIndexOfHotspotDataList));
    final List<InteriorHotspotData> _tmpInteriorHotspotDataList = __interiorHotspotDataConverter.toCountryLangList(_cursor.isNull(_cursorIndexOfInteriorHotspotDataList) ? null : _cursor.getString(_cursorIndexOfInteriorHotspotDataList));
    final long _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
    final long _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
    final String _tmpClassificationStatus = _cursor.isNull(_cursorIndexOfClassificationStatus) ? null : _cursor.getString(_cursorIndexOfClassificationStatus);
    final String _tmpClassificationResult = _cursor.isNull(_cursorIndexOfClassificationResult) ? null : _cursor.getString(_cursorIndexOfClassificationResult);
    final String _tmpClassificationPath = _cursor.isNull(_cursorIndexOfClassificationPath) ? null : _cursor.getString(_cursorIndexOfClassificationPath);
    final int _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
    final int _tmpVideo_frame_index = _cursor.getInt(_cursorIndexOfVideoFrameIndex);
    final boolean _tmpAutomaticHotspotFetched = _cursor.getInt(_cursorIndexOfAutomaticHotspotFetched) != 0;
    // The arguments follow the same column order as the insert, 1 to 49. A reordering here would
    // put values into the wrong fields wherever neighbouring types match, without any error.
    return new Image(_tmpUuid,_tmpEnterprise_id,_tmpInput_image_hres_url,_tmpInput_image_lres_url,_tmpOutput_image_hres_url,_tmpOutput_image_lres_url,_tmpOutput_image_lres_wm_url,_tmpIsSelected,_tmpImageClicked,_tmpIsExtraImage,_tmpIsHidden,_tmpImagePath,_tmpSkuMeta,_tmpProjectId,_tmpSkuName,_tmpSkuUuid,_tmpSkuId,_tmpName,_tmpImage_category,_tmpSequence,_tmpAngle,_tmpAiAngle,_tmpOverlayId,_tmpIsReclick,_tmpIsReshoot,_tmpPath,_tmpPreSignedUrl,_tmpImageId,_tmpBackgroundId,_tmpTags,_tmpDebugData,_tmpImageState,_tmpToProcessAT,_tmpRetryCount,_tmpIsUploaded,_tmpIsMarkedDone,_tmpStatus,_tmpQcStatus,_tmpReshootComment,_tmpHotspotDataList,_tmpInteriorHotspotDataList,_tmpCreatedAt,_tmpUpdatedAt,_tmpClassificationStatus,_tmpClassificationResult,_tmpClassificationPath,_tmpPriority,_tmpVideo_frame_index,_tmpAutomaticHotspotFetched);
  }

  // Writes the enum constant's name as text. Each case must stay in step with
  // __ImageState_stringToEnum so that a value round-trips. A constant with no case here reaches
  // the default branch and throws, so such an Image can be neither inserted nor updated.
  private String __ImageState_enumToString(final ImageState _value) {
    switch (_value) {
      case CLASSIFICATION_PENDING: return "CLASSIFICATION_PENDING";
      case QUEUED: return "QUEUED";
      case UPLOADING: return "UPLOADING";
      case UPLOADED: return "UPLOADED";
      case PROCESSED: return "PROCESSED";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // The reverse mapping compares exactly and with case, so text such as "queued" or any unknown
  // value throws IllegalArgumentException and the query that read the row fails.
  private ImageState __ImageState_stringToEnum(final String _value) {
    switch (_value) {
      case "CLASSIFICATION_PENDING": return ImageState.CLASSIFICATION_PENDING;
      case "QUEUED": return ImageState.QUEUED;
      case "UPLOADING": return ImageState.UPLOADING;
      case "UPLOADED": return ImageState.UPLOADED;
      case "PROCESSED": return ImageState.PROCESSED;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  @Override
  public int getSkuUploadedOrQueued(final String skuId) {
    // The parentheses are needed because AND binds tighter than OR; without them the count would
    // add every QUEUED image of any sku. An image that is both uploaded and queued is counted
    // once.
    final String _sql = "SELECT COUNT(*) FROM image WHERE skuId = ? AND (isUploaded = 1 OR imageState = 'QUEUED')";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (skuId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, skuId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reports no converter classes; the three converters used here are created as fields of this
  // DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /** Closes a statement compiled for a single call. */
  private static void __closeStatement(final SupportSQLiteStatement _stmt) {
    // Closes a statement compiled for one call. An IOException from close is ignored, so it cannot
    // replace the result being returned or an exception already leaving the caller's finally
    // block.
    try {
      _stmt.close();
    } catch (IOException ignored) {
    }
  }
}
