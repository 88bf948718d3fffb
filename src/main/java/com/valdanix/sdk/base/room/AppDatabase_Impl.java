/*
 * Creates, checks, empties and serves DAOs for a SQLite database of seventeen entity tables plus a
 * bookkeeping table. createOpenHelper hands a RoomOpenHelper a delegate whose callbacks build or
 * drop the tables, forward lifecycle events to registered callbacks and compare the file's actual
 * schema with expected TableInfo descriptions. The seventeen table names appear in five places
 * that must stay in step: the CREATE statements, the DROP statements, the validation, the
 * invalidation tracker list and the DELETE statements in clearAllTables. Each DAO accessor builds
 * its implementation once and hands it this database instance.
 */
package com.valdanix.sdk.base.room;

import android.database.sqlite.SQLiteDatabase;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;
import com.valdanix.onboarding.LanguageDao;
import com.valdanix.onboarding.LanguageDao_Impl;
import com.valdanix.onboarding.LanguageDataDao;
import com.valdanix.onboarding.LanguageDataDao_Impl;
import com.valdanix.sdk.ricohtheta.model.RicohThetaDeviceDetailDao;
import com.valdanix.sdk.ricohtheta.model.RicohThetaDeviceDetailDao_Impl;
import com.valdanix.sdk.shoot.data.model.ShootConfigurationDao;
import com.valdanix.sdk.shoot.data.model.ShootConfigurationDao_Impl;
import com.valdanix.sdk.shoot.repository.db.ShootDao;
import com.valdanix.sdk.shoot.repository.db.ShootDao_Impl;
import com.valdanix.sdk.shoot.repository.model.image.ImageDao;
import com.valdanix.sdk.shoot.repository.model.image.ImageDao_Impl;
import com.valdanix.sdk.shoot.repository.model.sku.SkuDao;
import com.valdanix.sdk.shoot.repository.model.sku.SkuDao_Impl;
import com.valdanix.sdk.videoshoot.data.model.VideoDao;
import com.valdanix.sdk.videoshoot.data.model.VideoDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The suppression covers every member of the class, so new unchecked or deprecation warnings added
 * here will not be reported. Apart from the cached DAOs, this class keeps no state of its own: the
 * open handle, the callback list and the transaction methods it uses all belong to the superclass
 * and are reached through mDatabase, mCallbacks and the super calls.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Volatile, so the unlocked null check in imageDao() sees either null or a fully built
  // ImageDao_Impl that was published inside the synchronized block. The same holds for each DAO
  // field below. A field stays null until its accessor first runs. Only that accessor ever assigns
  // it, so one instance then serves for the life of this database object.
  private volatile ImageDao _imageDao;

  private volatile LanguageDao _languageDao;

  private volatile LanguageDataDao _languageDataDao;

  private volatile RicohThetaDeviceDetailDao _ricohThetaDeviceDetailDao;

  private volatile ShootConfigurationDao _shootConfigurationDao;

  private volatile ShootDao _shootDao;

  private volatile SkuDao _skuDao;

  private volatile VideoDao _videoDao;

  // The superclass calls this during initialisation to build the helper that owns the file. It
  // does not open anything itself. Opening happens on the first getWritableDatabase or
  // getReadableDatabase call. At that point the RoomOpenHelper callback chooses between
  // createAllTables, a migration or a destructive rebuild, and then reaches the validation and
  // onOpen methods of the delegate defined here.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(68) gives RoomOpenHelper the schema version. When the file's stored version is
    // lower, RoomOpenHelper looks for migrations in the configuration; if none covers the gap and
    // a destructive fallback is allowed, it calls dropAllTables and then createAllTables. The two
    // strings after the delegate are the identity hash and a legacy hash. When room_master_table
    // already holds a value, it must equal one of them or RoomOpenHelper throws. The hash, the
    // CREATE statements and the expected TableInfo objects therefore describe one schema and must
    // change together.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(68) {
      // RoomOpenHelper runs this when it finds a new file, and runs it again after dropAllTables
      // during a destructive migration. Every statement uses IF NOT EXISTS, so a rerun over tables
      // that already exist leaves them and their rows alone instead of failing. Each statement
      // goes through its own execSQL call because execSQL runs a single statement. The
      // room_master_table row is written last, after all entity tables exist.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Framework databases are routed through the New Relic instrumentation
        boolean _isSQLiteDatabase = (Object) _db instanceof SQLiteDatabase;
        // The instanceof result is computed once and reused for every statement. The (Object)
        // upcast is what lets both the test and the cast compile, because SQLiteDatabase is a
        // final framework class that does not implement SupportSQLiteDatabase. Each branch pair
        // carries the same SQL text. Any edit to a statement must be made in both the execSQL call
        // and the SQLiteInstrumentation.execSQL call, or the two paths will build different
        // schemas.
        if (!_isSQLiteDatabase) {
          // deviceNetworkId is the TEXT primary key and the only NOT NULL column; deviceName,
          // lastUsed and password may each be null. Because the key is TEXT rather than INTEGER,
          // SQLite keeps a separate hidden rowid. Inserting a second row with a deviceNetworkId
          // that is already stored violates the key.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `RicohThetaDeviceDetail` (`deviceNetworkId` TEXT NOT NULL, `deviceName` TEXT, `lastUsed` INTEGER, `password` TEXT, PRIMARY KEY(`deviceNetworkId`))");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `RicohThetaDeviceDetail` (`deviceNetworkId` TEXT NOT NULL, `deviceName` TEXT, `lastUsed` INTEGER, `password` TEXT, PRIMARY KEY(`deviceNetworkId`))");
        }
        if (!_isSQLiteDatabase) {
          // One row per langCode. data is nullable, so a row can exist for a code with nothing
          // stored against it. This lower-case, underscored table name must be spelled identically
          // in the DROP statement, the validation block, the tracker list and the DELETE
          // statement.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `language_data_table` (`langCode` TEXT NOT NULL, `data` TEXT, PRIMARY KEY(`langCode`))");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `language_data_table` (`langCode` TEXT NOT NULL, `data` TEXT, PRIMARY KEY(`langCode`))");
        }
        if (!_isSQLiteDatabase) {
          // id is INTEGER PRIMARY KEY AUTOINCREMENT, so it aliases the rowid and SQLite assigns it
          // when an insert gives no id. AUTOINCREMENT also records the highest id used in
          // sqlite_sequence, so numbers of deleted rows are never handed out again. list is
          // required text.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `Language_List` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `list` TEXT NOT NULL)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `Language_List` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `list` TEXT NOT NULL)");
        }
        if (!_isSQLiteDatabase) {
          // Both columns are NOT NULL and categoryId is the TEXT key. Each categoryId therefore
          // has at most one row, and its data value can never be null. The schema puts no
          // constraint on what that text contains.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `Category` (`categoryId` TEXT NOT NULL, `data` TEXT NOT NULL, PRIMARY KEY(`categoryId`))");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `Category` (`categoryId` TEXT NOT NULL, `data` TEXT NOT NULL, PRIMARY KEY(`categoryId`))");
        }
        if (!_isSQLiteDatabase) {
          // The primary key is prod_sub_cat_id, not id. id is a required INTEGER but is neither
          // unique nor indexed, so two rows may share an id, while two rows with the same
          // prod_sub_cat_id cannot coexist. All ten columns are NOT NULL, so every insert must
          // supply each one.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `Subcategory` (`active` INTEGER NOT NULL, `created_at` TEXT NOT NULL, `display_thumbnail` TEXT NOT NULL, `enterprise_id` TEXT NOT NULL, `id` INTEGER NOT NULL, `priority` INTEGER NOT NULL, `prod_cat_id` TEXT NOT NULL, `prod_sub_cat_id` TEXT NOT NULL, `sub_cat_name` TEXT NOT NULL, `updated_at` TEXT NOT NULL, PRIMARY KEY(`prod_sub_cat_id`))");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `Subcategory` (`active` INTEGER NOT NULL, `created_at` TEXT NOT NULL, `display_thumbnail` TEXT NOT NULL, `enterprise_id` TEXT NOT NULL, `id` INTEGER NOT NULL, `priority` INTEGER NOT NULL, `prod_cat_id` TEXT NOT NULL, `prod_sub_cat_id` TEXT NOT NULL, `sub_cat_name` TEXT NOT NULL, `updated_at` TEXT NOT NULL, PRIMARY KEY(`prod_sub_cat_id`))");
        }
        if (!_isSQLiteDatabase) {
          // uuid is an auto-assigned integer key, and overlayId gets the unique index created
          // next; only imagePath may be null. This table names its category columns prodCatId and
          // prodSubCatId. Miscellaneous uses prod_cat_id and prod_sub_cat_id for the columns in
          // the same positions, so SQL written for one table cannot be reused on the other
          // unchanged.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `Interior` (`uuid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `overlayId` INTEGER NOT NULL, `display_name` TEXT NOT NULL, `display_thumbnail` TEXT NOT NULL, `prodCatId` TEXT NOT NULL, `prodSubCatId` TEXT NOT NULL, `isSelected` INTEGER NOT NULL, `imageClicked` INTEGER NOT NULL, `imagePath` TEXT, `sequenceNumber` INTEGER NOT NULL, `mandatory` INTEGER NOT NULL)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `Interior` (`uuid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `overlayId` INTEGER NOT NULL, `display_name` TEXT NOT NULL, `display_thumbnail` TEXT NOT NULL, `prodCatId` TEXT NOT NULL, `prodSubCatId` TEXT NOT NULL, `isSelected` INTEGER NOT NULL, `imageClicked` INTEGER NOT NULL, `imagePath` TEXT, `sequenceNumber` INTEGER NOT NULL, `mandatory` INTEGER NOT NULL)");
        }
        if (!_isSQLiteDatabase) {
          // Makes overlayId unique within Interior. Because uuid is assigned automatically, this
          // index is what rejects a second row carrying an overlayId that is already stored, and
          // lookups by overlayId can use it instead of scanning. onValidateSchema expects this
          // index by name, with the unique flag, the single column and ASC order, so any change
          // here must be mirrored there.
          _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Interior_overlayId` ON `Interior` (`overlayId`)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE UNIQUE INDEX IF NOT EXISTS `index_Interior_overlayId` ON `Interior` (`overlayId`)");
        }
        if (!_isSQLiteDatabase) {
          // Same eleven columns as Interior, with the same auto-assigned uuid key and a unique
          // index on overlayId, but with snake_case category column names. The validation block
          // for this table expects those snake_case names.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `Miscellaneous` (`uuid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `overlayId` INTEGER NOT NULL, `display_name` TEXT NOT NULL, `display_thumbnail` TEXT NOT NULL, `prod_cat_id` TEXT NOT NULL, `prod_sub_cat_id` TEXT NOT NULL, `isSelected` INTEGER NOT NULL, `imageClicked` INTEGER NOT NULL, `imagePath` TEXT, `sequenceNumber` INTEGER NOT NULL, `mandatory` INTEGER NOT NULL)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `Miscellaneous` (`uuid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `overlayId` INTEGER NOT NULL, `display_name` TEXT NOT NULL, `display_thumbnail` TEXT NOT NULL, `prod_cat_id` TEXT NOT NULL, `prod_sub_cat_id` TEXT NOT NULL, `isSelected` INTEGER NOT NULL, `imageClicked` INTEGER NOT NULL, `imagePath` TEXT, `sequenceNumber` INTEGER NOT NULL, `mandatory` INTEGER NOT NULL)");
        }
        if (!_isSQLiteDatabase) {
          // SQLite index names share one namespace across the whole database, not one per table,
          // which is why the table name is part of the index name. Reusing
          // index_Interior_overlayId here would make IF NOT EXISTS skip this index without any
          // error.
          _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Miscellaneous_overlayId` ON `Miscellaneous` (`overlayId`)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE UNIQUE INDEX IF NOT EXISTS `index_Miscellaneous_overlayId` ON `Miscellaneous` (`overlayId`)");
        }
        if (!_isSQLiteDatabase) {
          // Seven columns with an auto-assigned integer id, and every other column NOT NULL,
          // including isRequired stored as an INTEGER. InteriorTags and FocusShoot repeat this
          // exact layout as separate tables, so rows written to one never appear in the others.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `ExteriorTags` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `defaultValue` TEXT NOT NULL, `enumValues` TEXT NOT NULL, `fieldName` TEXT NOT NULL, `fieldType` TEXT NOT NULL, `fieldId` TEXT NOT NULL, `isRequired` INTEGER NOT NULL)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `ExteriorTags` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `defaultValue` TEXT NOT NULL, `enumValues` TEXT NOT NULL, `fieldName` TEXT NOT NULL, `fieldType` TEXT NOT NULL, `fieldId` TEXT NOT NULL, `isRequired` INTEGER NOT NULL)");
        }
        if (!_isSQLiteDatabase) {
          // Declared independently of ExteriorTags despite the identical columns. Changing one of
          // the three tag tables leaves the other two, and their validation blocks, as they were.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `InteriorTags` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `defaultValue` TEXT NOT NULL, `enumValues` TEXT NOT NULL, `fieldName` TEXT NOT NULL, `fieldType` TEXT NOT NULL, `fieldId` TEXT NOT NULL, `isRequired` INTEGER NOT NULL)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `InteriorTags` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `defaultValue` TEXT NOT NULL, `enumValues` TEXT NOT NULL, `fieldName` TEXT NOT NULL, `fieldType` TEXT NOT NULL, `fieldId` TEXT NOT NULL, `isRequired` INTEGER NOT NULL)");
        }
        if (!_isSQLiteDatabase) {
          // Third table with the same seven columns. Each AUTOINCREMENT table has its own entry in
          // sqlite_sequence, so the ids in ExteriorTags, InteriorTags and FocusShoot are counted
          // separately and can overlap.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `FocusShoot` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `defaultValue` TEXT NOT NULL, `enumValues` TEXT NOT NULL, `fieldName` TEXT NOT NULL, `fieldType` TEXT NOT NULL, `fieldId` TEXT NOT NULL, `isRequired` INTEGER NOT NULL)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `FocusShoot` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `defaultValue` TEXT NOT NULL, `enumValues` TEXT NOT NULL, `fieldName` TEXT NOT NULL, `fieldType` TEXT NOT NULL, `fieldId` TEXT NOT NULL, `isRequired` INTEGER NOT NULL)");
        }
        if (!_isSQLiteDatabase) {
          // Twenty-three columns keyed by an auto-assigned uuid. The table also has a required id
          // that is not unique and a TEXT overlay_id; neither is indexed, so a lookup by either
          // column has no index to use. Unlike Interior, nothing here stops the same overlay_id
          // from being stored twice. tag_id and imagePath are the only nullable columns.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `Overlays` (`uuid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tag_id` TEXT, `overlay_id` TEXT NOT NULL, `fetchAngle` INTEGER NOT NULL, `active` INTEGER NOT NULL, `angle_name` TEXT NOT NULL, `angles` INTEGER NOT NULL, `created_at` TEXT NOT NULL, `display_name` TEXT NOT NULL, `display_thumbnail` TEXT NOT NULL, `enterprise_id` TEXT NOT NULL, `frame_angle` TEXT NOT NULL, `id` INTEGER NOT NULL, `priority` INTEGER NOT NULL, `prod_cat_id` TEXT NOT NULL, `prod_sub_cat_id` TEXT NOT NULL, `type` TEXT NOT NULL, `updated_at` TEXT NOT NULL, `mandatory` INTEGER NOT NULL, `isSelected` INTEGER NOT NULL, `imageClicked` INTEGER NOT NULL, `imagePath` TEXT, `sequenceNumber` INTEGER NOT NULL)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `Overlays` (`uuid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tag_id` TEXT, `overlay_id` TEXT NOT NULL, `fetchAngle` INTEGER NOT NULL, `active` INTEGER NOT NULL, `angle_name` TEXT NOT NULL, `angles` INTEGER NOT NULL, `created_at` TEXT NOT NULL, `display_name` TEXT NOT NULL, `display_thumbnail` TEXT NOT NULL, `enterprise_id` TEXT NOT NULL, `frame_angle` TEXT NOT NULL, `id` INTEGER NOT NULL, `priority` INTEGER NOT NULL, `prod_cat_id` TEXT NOT NULL, `prod_sub_cat_id` TEXT NOT NULL, `type` TEXT NOT NULL, `updated_at` TEXT NOT NULL, `mandatory` INTEGER NOT NULL, `isSelected` INTEGER NOT NULL, `imageClicked` INTEGER NOT NULL, `imagePath` TEXT, `sequenceNumber` INTEGER NOT NULL)");
        }
        if (!_isSQLiteDatabase) {
          // Nine columns, all NOT NULL, with an auto-assigned integer id. imageId is required text
          // but carries no unique constraint, so the same imageId may appear in several rows.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `Background` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `category` TEXT NOT NULL, `bgName` TEXT NOT NULL, `gifUrl` TEXT NOT NULL, `imageCredit` INTEGER NOT NULL, `imageId` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `backgroundType` TEXT NOT NULL, `isSelected` INTEGER NOT NULL)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `Background` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `category` TEXT NOT NULL, `bgName` TEXT NOT NULL, `gifUrl` TEXT NOT NULL, `imageCredit` INTEGER NOT NULL, `imageId` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `backgroundType` TEXT NOT NULL, `isSelected` INTEGER NOT NULL)");
        }
        if (!_isSQLiteDatabase) {
          // Fifty-three columns keyed by a TEXT uuid. Besides uuid, the NOT NULL columns are
          // isThreeSixty, isProcessed, status, isPaid, createdOn, createdAt, updatedAt,
          // imagesCount, processedImages, imagePresent, videoPresent, totalFramesUpdated,
          // isCreated, isSelectAble, toProcessAt, retryCount, processSku, qcStatus, uploadState
          // and percentage. Every other column accepts null. There is no index besides the primary
          // key, so lookups by skuId or projectId have no index to use.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `Sku` (`uuid` TEXT NOT NULL, `skuName` TEXT, `teamId` TEXT, `userId` TEXT, `categoryName` TEXT, `categoryId` TEXT, `subcategoryName` TEXT, `subcategoryId` TEXT, `projectId` TEXT, `skuId` TEXT, `initialFrames` INTEGER, `isThreeSixty` INTEGER NOT NULL, `totalFrames` INTEGER, `threeSixtyFrames` INTEGER, `backgroundName` TEXT, `backgroundId` TEXT, `marketplaceId` TEXT, `additionalData` TEXT, `isProcessed` INTEGER NOT NULL, `status` TEXT NOT NULL, `isPaid` INTEGER NOT NULL, `rating` TEXT, `thumbnail` TEXT, `videoId` TEXT, `videoUrl` TEXT, `createdOn` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `imagesCount` INTEGER NOT NULL, `processedImages` INTEGER NOT NULL, `imagePresent` INTEGER NOT NULL, `videoPresent` INTEGER NOT NULL, `totalFramesUpdated` INTEGER NOT NULL, `isCreated` INTEGER NOT NULL, `isSelectAble` INTEGER NOT NULL, `toProcessAt` INTEGER NOT NULL, `retryCount` INTEGER NOT NULL, `threeSixtyList` TEXT, `environment` TEXT, `shootType` TEXT, `processDataMap` TEXT, `credits` TEXT, `processSku` INTEGER NOT NULL, `images` TEXT, `qcStatus` TEXT NOT NULL, `productType` TEXT, `source` TEXT, `progress` INTEGER, `uploadState` TEXT NOT NULL, `percentage` INTEGER NOT NULL, `waitingTime` TEXT, `team_name` TEXT, `email_id` TEXT, PRIMARY KEY(`uuid`))");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `Sku` (`uuid` TEXT NOT NULL, `skuName` TEXT, `teamId` TEXT, `userId` TEXT, `categoryName` TEXT, `categoryId` TEXT, `subcategoryName` TEXT, `subcategoryId` TEXT, `projectId` TEXT, `skuId` TEXT, `initialFrames` INTEGER, `isThreeSixty` INTEGER NOT NULL, `totalFrames` INTEGER, `threeSixtyFrames` INTEGER, `backgroundName` TEXT, `backgroundId` TEXT, `marketplaceId` TEXT, `additionalData` TEXT, `isProcessed` INTEGER NOT NULL, `status` TEXT NOT NULL, `isPaid` INTEGER NOT NULL, `rating` TEXT, `thumbnail` TEXT, `videoId` TEXT, `videoUrl` TEXT, `createdOn` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `imagesCount` INTEGER NOT NULL, `processedImages` INTEGER NOT NULL, `imagePresent` INTEGER NOT NULL, `videoPresent` INTEGER NOT NULL, `totalFramesUpdated` INTEGER NOT NULL, `isCreated` INTEGER NOT NULL, `isSelectAble` INTEGER NOT NULL, `toProcessAt` INTEGER NOT NULL, `retryCount` INTEGER NOT NULL, `threeSixtyList` TEXT, `environment` TEXT, `shootType` TEXT, `processDataMap` TEXT, `credits` TEXT, `processSku` INTEGER NOT NULL, `images` TEXT, `qcStatus` TEXT NOT NULL, `productType` TEXT, `source` TEXT, `progress` INTEGER, `uploadState` TEXT NOT NULL, `percentage` INTEGER NOT NULL, `waitingTime` TEXT, `team_name` TEXT, `email_id` TEXT, PRIMARY KEY(`uuid`))");
        }
        if (!_isSQLiteDatabase) {
          // Forty-nine columns keyed by a TEXT uuid. skuUuid, skuId and projectId are plain
          // nullable text. With no foreign keys declared, SQLite neither checks that they match an
          // Sku row nor removes Image rows when that Sku row is deleted. overlayId here is
          // required TEXT, while Interior and Miscellaneous store overlayId as INTEGER. The column
          // toProcessAT is spelled with a capital T, unlike Sku's toProcessAt.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `Image` (`uuid` TEXT NOT NULL, `enterprise_id` TEXT, `input_image_hres_url` TEXT NOT NULL, `input_image_lres_url` TEXT NOT NULL, `output_image_hres_url` TEXT NOT NULL, `output_image_lres_url` TEXT NOT NULL, `output_image_lres_wm_url` TEXT NOT NULL, `isSelected` INTEGER NOT NULL, `imageClicked` INTEGER NOT NULL, `isExtraImage` INTEGER NOT NULL, `isHidden` INTEGER NOT NULL, `imagePath` TEXT, `skuMeta` TEXT, `projectId` TEXT, `skuName` TEXT, `skuUuid` TEXT, `skuId` TEXT, `name` TEXT NOT NULL, `image_category` TEXT NOT NULL, `sequence` INTEGER NOT NULL, `angle` INTEGER NOT NULL, `aiAngle` INTEGER NOT NULL, `overlayId` TEXT NOT NULL, `isReclick` INTEGER NOT NULL, `isReshoot` INTEGER NOT NULL, `path` TEXT NOT NULL, `preSignedUrl` TEXT NOT NULL, `imageId` TEXT, `backgroundId` TEXT, `tags` TEXT, `debugData` TEXT, `imageState` TEXT NOT NULL, `toProcessAT` INTEGER NOT NULL, `retryCount` INTEGER NOT NULL, `isUploaded` INTEGER NOT NULL, `isMarkedDone` INTEGER NOT NULL, `status` TEXT NOT NULL, `qcStatus` TEXT NOT NULL, `reshootComment` TEXT, `hotspotDataList` TEXT, `interiorHotspotDataList` TEXT, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `classificationStatus` TEXT, `classificationResult` TEXT, `classificationPath` TEXT, `priority` INTEGER NOT NULL, `video_frame_index` INTEGER NOT NULL, `automaticHotspotFetched` INTEGER NOT NULL, PRIMARY KEY(`uuid`))");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `Image` (`uuid` TEXT NOT NULL, `enterprise_id` TEXT, `input_image_hres_url` TEXT NOT NULL, `input_image_lres_url` TEXT NOT NULL, `output_image_hres_url` TEXT NOT NULL, `output_image_lres_url` TEXT NOT NULL, `output_image_lres_wm_url` TEXT NOT NULL, `isSelected` INTEGER NOT NULL, `imageClicked` INTEGER NOT NULL, `isExtraImage` INTEGER NOT NULL, `isHidden` INTEGER NOT NULL, `imagePath` TEXT, `skuMeta` TEXT, `projectId` TEXT, `skuName` TEXT, `skuUuid` TEXT, `skuId` TEXT, `name` TEXT NOT NULL, `image_category` TEXT NOT NULL, `sequence` INTEGER NOT NULL, `angle` INTEGER NOT NULL, `aiAngle` INTEGER NOT NULL, `overlayId` TEXT NOT NULL, `isReclick` INTEGER NOT NULL, `isReshoot` INTEGER NOT NULL, `path` TEXT NOT NULL, `preSignedUrl` TEXT NOT NULL, `imageId` TEXT, `backgroundId` TEXT, `tags` TEXT, `debugData` TEXT, `imageState` TEXT NOT NULL, `toProcessAT` INTEGER NOT NULL, `retryCount` INTEGER NOT NULL, `isUploaded` INTEGER NOT NULL, `isMarkedDone` INTEGER NOT NULL, `status` TEXT NOT NULL, `qcStatus` TEXT NOT NULL, `reshootComment` TEXT, `hotspotDataList` TEXT, `interiorHotspotDataList` TEXT, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `classificationStatus` TEXT, `classificationResult` TEXT, `classificationPath` TEXT, `priority` INTEGER NOT NULL, `video_frame_index` INTEGER NOT NULL, `automaticHotspotFetched` INTEGER NOT NULL, PRIMARY KEY(`uuid`))");
        }
        if (!_isSQLiteDatabase) {
          // Eight columns keyed by a TEXT uuid. angle is a nullable INTEGER, while isSelected,
          // isRecommended and video_frame_index must be present. Image has a video_frame_index of
          // the same type, but no constraint links the two tables.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `VideoFrames` (`uuid` TEXT NOT NULL, `imagePath` TEXT, `skuId` TEXT, `skuUuid` TEXT, `angle` INTEGER, `isSelected` INTEGER NOT NULL, `isRecommended` INTEGER NOT NULL, `video_frame_index` INTEGER NOT NULL, PRIMARY KEY(`uuid`))");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `VideoFrames` (`uuid` TEXT NOT NULL, `imagePath` TEXT, `skuId` TEXT, `skuUuid` TEXT, `angle` INTEGER, `isSelected` INTEGER NOT NULL, `isRecommended` INTEGER NOT NULL, `video_frame_index` INTEGER NOT NULL, PRIMARY KEY(`uuid`))");
        }
        if (!_isSQLiteDatabase) {
          // Twenty-five columns keyed by a TEXT uuid. Unlike Image, skuUuid is NOT NULL here, so a
          // row cannot be inserted without one, though it is still not a foreign key. transferId
          // and progress are nullable integers, while toProcessAT, retryCount and the flag columns
          // are required.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `VideoDetails` (`uuid` TEXT NOT NULL, `skuUuid` TEXT NOT NULL, `projectId` TEXT, `skuName` TEXT, `skuId` TEXT, `categoryName` TEXT NOT NULL, `categoryId` TEXT, `subCategory` TEXT NOT NULL, `type` TEXT NOT NULL, `videoPath` TEXT, `compressedVideoPath` TEXT, `shootMode` INTEGER NOT NULL, `frames` INTEGER NOT NULL, `backgroundId` TEXT, `bgName` TEXT, `sample360` TEXT, `isUploaded` INTEGER NOT NULL, `isMarkedDone` INTEGER NOT NULL, `preSignedUrl` TEXT, `transferId` INTEGER, `videoId` TEXT, `toProcessAT` INTEGER NOT NULL, `isClassifierPassed` INTEGER NOT NULL, `retryCount` INTEGER NOT NULL, `progress` INTEGER, PRIMARY KEY(`uuid`))");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `VideoDetails` (`uuid` TEXT NOT NULL, `skuUuid` TEXT NOT NULL, `projectId` TEXT, `skuName` TEXT, `skuId` TEXT, `categoryName` TEXT NOT NULL, `categoryId` TEXT, `subCategory` TEXT NOT NULL, `type` TEXT NOT NULL, `videoPath` TEXT, `compressedVideoPath` TEXT, `shootMode` INTEGER NOT NULL, `frames` INTEGER NOT NULL, `backgroundId` TEXT, `bgName` TEXT, `sample360` TEXT, `isUploaded` INTEGER NOT NULL, `isMarkedDone` INTEGER NOT NULL, `preSignedUrl` TEXT, `transferId` INTEGER, `videoId` TEXT, `toProcessAT` INTEGER NOT NULL, `isClassifierPassed` INTEGER NOT NULL, `retryCount` INTEGER NOT NULL, `progress` INTEGER, PRIMARY KEY(`uuid`))");
        }
        if (!_isSQLiteDatabase) {
          // The primary key is the pair (userId, isVideo). One userId can hold a separate row for
          // each isVideo value, and writing the same pair twice conflicts. The order in PRIMARY
          // KEY fixes the key positions 1 and 2 that the validation expects. numberPlateId,
          // numberPlateURL and isOriginal are the only nullable columns.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `ShootConfiguration` (`userId` TEXT NOT NULL, `isVideo` INTEGER NOT NULL, `bgId` TEXT NOT NULL, `bgURL` TEXT NOT NULL, `stdBgType` TEXT NOT NULL, `aiBgType` TEXT NOT NULL, `numberPlateId` TEXT, `numberPlateURL` TEXT, `frames` INTEGER NOT NULL, `isOriginal` INTEGER, PRIMARY KEY(`userId`, `isVideo`))");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `ShootConfiguration` (`userId` TEXT NOT NULL, `isVideo` INTEGER NOT NULL, `bgId` TEXT NOT NULL, `bgURL` TEXT NOT NULL, `stdBgType` TEXT NOT NULL, `aiBgType` TEXT NOT NULL, `numberPlateId` TEXT, `numberPlateURL` TEXT, `frames` INTEGER NOT NULL, `isOriginal` INTEGER, PRIMARY KEY(`userId`, `isVideo`))");
        }
        if (!_isSQLiteDatabase) {
          // Bookkeeping table read by RoomOpenHelper, not an entity. It is created here but is
          // absent from dropAllTables, onValidateSchema, the tracker list and clearAllTables, so
          // clearing the data or dropping the tables leaves the stored hash in place.
          _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        }
        if (!_isSQLiteDatabase) {
          // INSERT OR REPLACE on a fixed id keeps this table at a single row. A second run, such
          // as the one after a destructive migration, overwrites that row instead of adding
          // another. The hash text must equal the first hash string passed to RoomOpenHelper after
          // the delegate.
          _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f584cba2103f0f1d3e4fc5bf1bedcadb')");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f584cba2103f0f1d3e4fc5bf1bedcadb')");
        }
      }

      // RoomOpenHelper calls this for a destructive migration and then calls createAllTables to
      // rebuild. Dropping a table also drops its indexes, so both unique overlayId indexes go with
      // their tables. room_master_table is left in place. Statement order does not matter because
      // no table declares foreign keys.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        boolean _isSQLiteDatabase = (Object) _db instanceof SQLiteDatabase;
        if (!_isSQLiteDatabase) {
          // IF EXISTS lets this run against a file in which some of the tables were never created,
          // for example one made by a much older schema, without failing partway through.
          _db.execSQL("DROP TABLE IF EXISTS `RicohThetaDeviceDetail`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `RicohThetaDeviceDetail`");
        }
        if (!_isSQLiteDatabase) {
          _db.execSQL("DROP TABLE IF EXISTS `language_data_table`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `language_data_table`");
        }
        if (!_isSQLiteDatabase) {
          _db.execSQL("DROP TABLE IF EXISTS `Language_List`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `Language_List`");
        }
        if (!_isSQLiteDatabase) {
          _db.execSQL("DROP TABLE IF EXISTS `Category`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `Category`");
        }
        if (!_isSQLiteDatabase) {
          _db.execSQL("DROP TABLE IF EXISTS `Subcategory`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `Subcategory`");
        }
        if (!_isSQLiteDatabase) {
          _db.execSQL("DROP TABLE IF EXISTS `Interior`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `Interior`");
        }
        if (!_isSQLiteDatabase) {
          _db.execSQL("DROP TABLE IF EXISTS `Miscellaneous`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `Miscellaneous`");
        }
        if (!_isSQLiteDatabase) {
          _db.execSQL("DROP TABLE IF EXISTS `ExteriorTags`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `ExteriorTags`");
        }
        if (!_isSQLiteDatabase) {
          _db.execSQL("DROP TABLE IF EXISTS `InteriorTags`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `InteriorTags`");
        }
        if (!_isSQLiteDatabase) {
          _db.execSQL("DROP TABLE IF EXISTS `FocusShoot`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `FocusShoot`");
        }
        if (!_isSQLiteDatabase) {
          _db.execSQL("DROP TABLE IF EXISTS `Overlays`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `Overlays`");
        }
        if (!_isSQLiteDatabase) {
          _db.execSQL("DROP TABLE IF EXISTS `Background`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `Background`");
        }
        if (!_isSQLiteDatabase) {
          _db.execSQL("DROP TABLE IF EXISTS `Sku`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `Sku`");
        }
        if (!_isSQLiteDatabase) {
          _db.execSQL("DROP TABLE IF EXISTS `Image`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `Image`");
        }
        if (!_isSQLiteDatabase) {
          _db.execSQL("DROP TABLE IF EXISTS `VideoFrames`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `VideoFrames`");
        }
        if (!_isSQLiteDatabase) {
          _db.execSQL("DROP TABLE IF EXISTS `VideoDetails`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `VideoDetails`");
        }
        if (!_isSQLiteDatabase) {
          _db.execSQL("DROP TABLE IF EXISTS `ShootConfiguration`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `ShootConfiguration`");
        }
        // Callbacks are told only after every table is gone, so an onDestructiveMigration handler
        // sees the emptied file. mCallbacks stays null when no callbacks were registered, which is
        // why it is checked first. The indexed loop visits the callbacks in list order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables has built the schema of a new file, so registered callbacks can
      // insert rows into tables that already exist. With no callbacks registered it does nothing.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after RoomOpenHelper has checked the stored identity hash. The order
      // inside matters: the handle and the tracker are set up before any user callback can touch
      // the database.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open handle in the superclass field first, so anything reached from the
        // tracker setup or the callbacks that reads mDatabase finds it set.
        mDatabase = _db;
        // Prepares change tracking on this connection before the callbacks run, so the tracker
        // built in createInvalidationTracker is ready by the time any callback uses the database.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before migrations are applied. DBUtil.dropFtsSyncTriggers removes any FTS
      // content-sync triggers found in the file. None of the seventeen tables created here is an
      // FTS table.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Empty: nothing is rebuilt here once migrations finish.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // RoomOpenHelper calls this after createAllTables and after migrations. For each table in
      // turn it builds the expected TableInfo, reads the actual one from the file and compares
      // them, returning at the first mismatch. A failing result makes RoomOpenHelper throw with
      // the message, so a migration that leaves any column, key or index different from these
      // descriptions stops the database from opening.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column records the name, the declared type, the NOT NULL flag, the position in the
        // primary key (0 when outside it, counting from 1 otherwise) and a default value. Every
        // default here is null because none of the CREATE statements declares a DEFAULT clause.
        // The map capacity equals the table's column count, four for this table.
        final HashMap<String, TableInfo.Column> _columnsRicohThetaDeviceDetail = new HashMap<String, TableInfo.Column>(4);
        _columnsRicohThetaDeviceDetail.put("deviceNetworkId", new TableInfo.Column("deviceNetworkId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRicohThetaDeviceDetail.put("deviceName", new TableInfo.Column("deviceName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRicohThetaDeviceDetail.put("lastUsed", new TableInfo.Column("lastUsed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRicohThetaDeviceDetail.put("password", new TableInfo.Column("password", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets state that the expected table has no foreign keys and no indices.
        final HashSet<TableInfo.ForeignKey> _foreignKeysRicohThetaDeviceDetail = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRicohThetaDeviceDetail = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRicohThetaDeviceDetail = new TableInfo("RicohThetaDeviceDetail", _columnsRicohThetaDeviceDetail, _foreignKeysRicohThetaDeviceDetail, _indicesRicohThetaDeviceDetail);
        // TableInfo.read asks the file itself for this table's columns, foreign keys and indices.
        // For a table that does not exist, it yields an empty column set, which then fails the
        // comparison.
        final TableInfo _existingRicohThetaDeviceDetail = TableInfo.read(_db, "RicohThetaDeviceDetail");
        // equals compares name, columns, foreign keys and indices. For example, if an older file
        // lacked lastUsed, the read description would list three columns against the four
        // expected, equals would return false, and the result built below would carry both
        // descriptions.
        if (!_infoRicohThetaDeviceDetail.equals(_existingRicohThetaDeviceDetail)) {
          // The message names the table and the entity class, then prints the expected and found
          // descriptions so the differing column can be spotted. Once this returns, no later table
          // is checked.
          return new RoomOpenHelper.ValidationResult(false, "RicohThetaDeviceDetail(com.valdanix.sdk.ricohtheta.model.RicohThetaDeviceDetail).\n"
                  + " Expected:\n" + _infoRicohThetaDeviceDetail + "\n"
                  + " Found:\n" + _existingRicohThetaDeviceDetail);
        }
        final HashMap<String, TableInfo.Column> _columnsLanguageData = new HashMap<String, TableInfo.Column>(2);
        _columnsLanguageData.put("langCode", new TableInfo.Column("langCode", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanguageData.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLanguageData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLanguageData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLanguageData = new TableInfo("language_data_table", _columnsLanguageData, _foreignKeysLanguageData, _indicesLanguageData);
        final TableInfo _existingLanguageData = TableInfo.read(_db, "language_data_table");
        if (!_infoLanguageData.equals(_existingLanguageData)) {
          return new RoomOpenHelper.ValidationResult(false, "language_data_table(com.valdanix.onboarding.LanguageData).\n"
                  + " Expected:\n" + _infoLanguageData + "\n"
                  + " Found:\n" + _existingLanguageData);
        }
        final HashMap<String, TableInfo.Column> _columnsLanguageList = new HashMap<String, TableInfo.Column>(2);
        // Expected as an INTEGER key at position 1. TableInfo.Column has no field for
        // AUTOINCREMENT, so this check cannot tell a plain INTEGER PRIMARY KEY from the
        // autoincrementing one created for Language_List.
        _columnsLanguageList.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanguageList.put("list", new TableInfo.Column("list", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLanguageList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLanguageList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLanguageList = new TableInfo("Language_List", _columnsLanguageList, _foreignKeysLanguageList, _indicesLanguageList);
        final TableInfo _existingLanguageList = TableInfo.read(_db, "Language_List");
        if (!_infoLanguageList.equals(_existingLanguageList)) {
          return new RoomOpenHelper.ValidationResult(false, "Language_List(com.valdanix.sdk.LanguageList).\n"
                  + " Expected:\n" + _infoLanguageList + "\n"
                  + " Found:\n" + _existingLanguageList);
        }
        final HashMap<String, TableInfo.Column> _columnsCategory = new HashMap<String, TableInfo.Column>(2);
        _columnsCategory.put("categoryId", new TableInfo.Column("categoryId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("data", new TableInfo.Column("data", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategory = new TableInfo("Category", _columnsCategory, _foreignKeysCategory, _indicesCategory);
        final TableInfo _existingCategory = TableInfo.read(_db, "Category");
        if (!_infoCategory.equals(_existingCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "Category(com.valdanix.sdk.sdk.model.Category).\n"
                  + " Expected:\n" + _infoCategory + "\n"
                  + " Found:\n" + _existingCategory);
        }
        final HashMap<String, TableInfo.Column> _columnsSubcategory = new HashMap<String, TableInfo.Column>(10);
        _columnsSubcategory.put("active", new TableInfo.Column("active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubcategory.put("created_at", new TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubcategory.put("display_thumbnail", new TableInfo.Column("display_thumbnail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubcategory.put("enterprise_id", new TableInfo.Column("enterprise_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubcategory.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubcategory.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubcategory.put("prod_cat_id", new TableInfo.Column("prod_cat_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // prod_sub_cat_id is the only Subcategory column with a nonzero key position, matching
        // PRIMARY KEY(`prod_sub_cat_id`). id is marked 0, in line with it being an ordinary
        // required column.
        _columnsSubcategory.put("prod_sub_cat_id", new TableInfo.Column("prod_sub_cat_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubcategory.put("sub_cat_name", new TableInfo.Column("sub_cat_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubcategory.put("updated_at", new TableInfo.Column("updated_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSubcategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSubcategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSubcategory = new TableInfo("Subcategory", _columnsSubcategory, _foreignKeysSubcategory, _indicesSubcategory);
        final TableInfo _existingSubcategory = TableInfo.read(_db, "Subcategory");
        if (!_infoSubcategory.equals(_existingSubcategory)) {
          return new RoomOpenHelper.ValidationResult(false, "Subcategory(com.valdanix.sdk.dashboard.response.NewSubCatResponse.Subcategory).\n"
                  + " Expected:\n" + _infoSubcategory + "\n"
                  + " Found:\n" + _existingSubcategory);
        }
        final HashMap<String, TableInfo.Column> _columnsInterior = new HashMap<String, TableInfo.Column>(11);
        _columnsInterior.put("uuid", new TableInfo.Column("uuid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInterior.put("overlayId", new TableInfo.Column("overlayId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInterior.put("display_name", new TableInfo.Column("display_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInterior.put("display_thumbnail", new TableInfo.Column("display_thumbnail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInterior.put("prodCatId", new TableInfo.Column("prodCatId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInterior.put("prodSubCatId", new TableInfo.Column("prodSubCatId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInterior.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInterior.put("imageClicked", new TableInfo.Column("imageClicked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInterior.put("imagePath", new TableInfo.Column("imagePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInterior.put("sequenceNumber", new TableInfo.Column("sequenceNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInterior.put("mandatory", new TableInfo.Column("mandatory", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInterior = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInterior = new HashSet<TableInfo.Index>(1);
        // Expected index for Interior: its name, the unique flag, the single column overlayId and
        // ASC order. All four have to match the CREATE UNIQUE INDEX statement, or validation fails
        // even when every column matches.
        _indicesInterior.add(new TableInfo.Index("index_Interior_overlayId", true, Arrays.asList("overlayId"), Arrays.asList("ASC")));
        final TableInfo _infoInterior = new TableInfo("Interior", _columnsInterior, _foreignKeysInterior, _indicesInterior);
        final TableInfo _existingInterior = TableInfo.read(_db, "Interior");
        if (!_infoInterior.equals(_existingInterior)) {
          return new RoomOpenHelper.ValidationResult(false, "Interior(com.valdanix.sdk.dashboard.response.NewSubCatResponse.Interior).\n"
                  + " Expected:\n" + _infoInterior + "\n"
                  + " Found:\n" + _existingInterior);
        }
        final HashMap<String, TableInfo.Column> _columnsMiscellaneous = new HashMap<String, TableInfo.Column>(11);
        _columnsMiscellaneous.put("uuid", new TableInfo.Column("uuid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMiscellaneous.put("overlayId", new TableInfo.Column("overlayId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMiscellaneous.put("display_name", new TableInfo.Column("display_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMiscellaneous.put("display_thumbnail", new TableInfo.Column("display_thumbnail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMiscellaneous.put("prod_cat_id", new TableInfo.Column("prod_cat_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMiscellaneous.put("prod_sub_cat_id", new TableInfo.Column("prod_sub_cat_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMiscellaneous.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMiscellaneous.put("imageClicked", new TableInfo.Column("imageClicked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMiscellaneous.put("imagePath", new TableInfo.Column("imagePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMiscellaneous.put("sequenceNumber", new TableInfo.Column("sequenceNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMiscellaneous.put("mandatory", new TableInfo.Column("mandatory", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMiscellaneous = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMiscellaneous = new HashSet<TableInfo.Index>(1);
        // Mirrors the Interior index check under the Miscellaneous index name. Since index names
        // are database-wide, each table's expected name must stay distinct.
        _indicesMiscellaneous.add(new TableInfo.Index("index_Miscellaneous_overlayId", true, Arrays.asList("overlayId"), Arrays.asList("ASC")));
        final TableInfo _infoMiscellaneous = new TableInfo("Miscellaneous", _columnsMiscellaneous, _foreignKeysMiscellaneous, _indicesMiscellaneous);
        final TableInfo _existingMiscellaneous = TableInfo.read(_db, "Miscellaneous");
        if (!_infoMiscellaneous.equals(_existingMiscellaneous)) {
          return new RoomOpenHelper.ValidationResult(false, "Miscellaneous(com.valdanix.sdk.dashboard.response.NewSubCatResponse.Miscellaneous).\n"
                  + " Expected:\n" + _infoMiscellaneous + "\n"
                  + " Found:\n" + _existingMiscellaneous);
        }
        final HashMap<String, TableInfo.Column> _columnsExteriorTags = new HashMap<String, TableInfo.Column>(7);
        _columnsExteriorTags.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExteriorTags.put("defaultValue", new TableInfo.Column("defaultValue", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExteriorTags.put("enumValues", new TableInfo.Column("enumValues", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExteriorTags.put("fieldName", new TableInfo.Column("fieldName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExteriorTags.put("fieldType", new TableInfo.Column("fieldType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExteriorTags.put("fieldId", new TableInfo.Column("fieldId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExteriorTags.put("isRequired", new TableInfo.Column("isRequired", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExteriorTags = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesExteriorTags = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoExteriorTags = new TableInfo("ExteriorTags", _columnsExteriorTags, _foreignKeysExteriorTags, _indicesExteriorTags);
        final TableInfo _existingExteriorTags = TableInfo.read(_db, "ExteriorTags");
        if (!_infoExteriorTags.equals(_existingExteriorTags)) {
          return new RoomOpenHelper.ValidationResult(false, "ExteriorTags(com.valdanix.sdk.dashboard.response.NewSubCatResponse.Tags.ExteriorTags).\n"
                  + " Expected:\n" + _infoExteriorTags + "\n"
                  + " Found:\n" + _existingExteriorTags);
        }
        final HashMap<String, TableInfo.Column> _columnsInteriorTags = new HashMap<String, TableInfo.Column>(7);
        _columnsInteriorTags.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInteriorTags.put("defaultValue", new TableInfo.Column("defaultValue", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInteriorTags.put("enumValues", new TableInfo.Column("enumValues", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInteriorTags.put("fieldName", new TableInfo.Column("fieldName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInteriorTags.put("fieldType", new TableInfo.Column("fieldType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInteriorTags.put("fieldId", new TableInfo.Column("fieldId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInteriorTags.put("isRequired", new TableInfo.Column("isRequired", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInteriorTags = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInteriorTags = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInteriorTags = new TableInfo("InteriorTags", _columnsInteriorTags, _foreignKeysInteriorTags, _indicesInteriorTags);
        final TableInfo _existingInteriorTags = TableInfo.read(_db, "InteriorTags");
        if (!_infoInteriorTags.equals(_existingInteriorTags)) {
          return new RoomOpenHelper.ValidationResult(false, "InteriorTags(com.valdanix.sdk.dashboard.response.NewSubCatResponse.Tags.InteriorTags).\n"
                  + " Expected:\n" + _infoInteriorTags + "\n"
                  + " Found:\n" + _existingInteriorTags);
        }
        final HashMap<String, TableInfo.Column> _columnsFocusShoot = new HashMap<String, TableInfo.Column>(7);
        _columnsFocusShoot.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFocusShoot.put("defaultValue", new TableInfo.Column("defaultValue", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFocusShoot.put("enumValues", new TableInfo.Column("enumValues", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFocusShoot.put("fieldName", new TableInfo.Column("fieldName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFocusShoot.put("fieldType", new TableInfo.Column("fieldType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFocusShoot.put("fieldId", new TableInfo.Column("fieldId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFocusShoot.put("isRequired", new TableInfo.Column("isRequired", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFocusShoot = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFocusShoot = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFocusShoot = new TableInfo("FocusShoot", _columnsFocusShoot, _foreignKeysFocusShoot, _indicesFocusShoot);
        final TableInfo _existingFocusShoot = TableInfo.read(_db, "FocusShoot");
        if (!_infoFocusShoot.equals(_existingFocusShoot)) {
          return new RoomOpenHelper.ValidationResult(false, "FocusShoot(com.valdanix.sdk.dashboard.response.NewSubCatResponse.Tags.FocusShoot).\n"
                  + " Expected:\n" + _infoFocusShoot + "\n"
                  + " Found:\n" + _existingFocusShoot);
        }
        // Capacity 23 matches the Overlays columns. uuid alone has key position 1, and tag_id and
        // imagePath are the two columns expected to allow null. The expected index set is empty,
        // in line with the CREATE statement having no index on overlay_id.
        final HashMap<String, TableInfo.Column> _columnsOverlays = new HashMap<String, TableInfo.Column>(23);
        _columnsOverlays.put("uuid", new TableInfo.Column("uuid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOverlays.put("tag_id", new TableInfo.Column("tag_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOverlays.put("overlay_id", new TableInfo.Column("overlay_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOverlays.put("fetchAngle", new TableInfo.Column("fetchAngle", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOverlays.put("active", new TableInfo.Column("active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOverlays.put("angle_name", new TableInfo.Column("angle_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOverlays.put("angles", new TableInfo.Column("angles", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOverlays.put("created_at", new TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOverlays.put("display_name", new TableInfo.Column("display_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOverlays.put("display_thumbnail", new TableInfo.Column("display_thumbnail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOverlays.put("enterprise_id", new TableInfo.Column("enterprise_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOverlays.put("frame_angle", new TableInfo.Column("frame_angle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOverlays.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOverlays.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOverlays.put("prod_cat_id", new TableInfo.Column("prod_cat_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOverlays.put("prod_sub_cat_id", new TableInfo.Column("prod_sub_cat_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOverlays.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOverlays.put("updated_at", new TableInfo.Column("updated_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOverlays.put("mandatory", new TableInfo.Column("mandatory", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOverlays.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOverlays.put("imageClicked", new TableInfo.Column("imageClicked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOverlays.put("imagePath", new TableInfo.Column("imagePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOverlays.put("sequenceNumber", new TableInfo.Column("sequenceNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOverlays = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOverlays = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOverlays = new TableInfo("Overlays", _columnsOverlays, _foreignKeysOverlays, _indicesOverlays);
        final TableInfo _existingOverlays = TableInfo.read(_db, "Overlays");
        if (!_infoOverlays.equals(_existingOverlays)) {
          return new RoomOpenHelper.ValidationResult(false, "Overlays(com.valdanix.sdk.hotspots.data.OverlaysResponse.Overlays).\n"
                  + " Expected:\n" + _infoOverlays + "\n"
                  + " Found:\n" + _existingOverlays);
        }
        final HashMap<String, TableInfo.Column> _columnsBackground = new HashMap<String, TableInfo.Column>(9);
        _columnsBackground.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackground.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackground.put("bgName", new TableInfo.Column("bgName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackground.put("gifUrl", new TableInfo.Column("gifUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackground.put("imageCredit", new TableInfo.Column("imageCredit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackground.put("imageId", new TableInfo.Column("imageId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackground.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackground.put("backgroundType", new TableInfo.Column("backgroundType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackground.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBackground = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBackground = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBackground = new TableInfo("Background", _columnsBackground, _foreignKeysBackground, _indicesBackground);
        final TableInfo _existingBackground = TableInfo.read(_db, "Background");
        if (!_infoBackground.equals(_existingBackground)) {
          return new RoomOpenHelper.ValidationResult(false, "Background(com.valdanix.sdk.shoot.data.model.CarsBackgroundRes.Background).\n"
                  + " Expected:\n" + _infoBackground + "\n"
                  + " Found:\n" + _existingBackground);
        }
        // Fifty-three entries, one per column of the Sku CREATE statement. Adding a column means
        // adding it here, to that statement and to a migration for existing files; otherwise
        // validation fails on the next open.
        final HashMap<String, TableInfo.Column> _columnsSku = new HashMap<String, TableInfo.Column>(53);
        _columnsSku.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSku.put("skuName", new TableInfo.Column("skuName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSku.put("teamId", new TableInfo.Column("teamId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSku.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSku.put("categoryName", new TableInfo.Column("categoryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSku.put("categoryId", new TableInfo.Column("categoryId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSku.put("subcategoryName", new TableInfo.Column("subcategoryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSku.put("subcategoryId", new TableInfo.Column("subcategoryId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSku.put("projectId", new TableInfo.Column("projectId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSku.put("skuId", new TableInfo.Column("skuId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSku.put("initialFrames", new TableInfo.Column("initialFrames", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSku.put("isThreeSixty", new TableInfo.Column("isThreeSixty", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSku.put("totalFrames", new TableInfo.Column("totalFrames", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSku.put("threeSixtyFrames", new TableInfo.Column("threeSixtyFrames", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSku.put("backgroundName", new TableInfo.Column("backgroundName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSku.put("backgroundId", new TableInfo.Column("backgroundId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSku.put("marketplaceId", new TableInfo.Column("marketplaceId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSku.put("additionalData", new TableInfo.Column("additionalData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSku.put("isProcessed", new TableInfo.Column("isProcessed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSku.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSku.put("isPaid", new TableInfo.Column("isPaid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSku.put("rating", new TableInfo.Column("rating", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSku.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSku.put("videoId", new TableInfo.Column("videoId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSku.put("videoUrl", new TableInfo.Column("videoUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSku.put("createdOn", new TableInfo.Column("createdOn", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSku.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSku.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSku.put("imagesCount", new TableInfo.Column("imagesCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSku.put("processedImages", new TableInfo.Column("processedImages", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSku.put("imagePresent", new TableInfo.Column("imagePresent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSku.put("videoPresent", new TableInfo.Column("videoPresent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSku.put("totalFramesUpdated", new TableInfo.Column("totalFramesUpdated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSku.put("isCreated", new TableInfo.Column("isCreated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSku.put("isSelectAble", new TableInfo.Column("isSelectAble", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSku.put("toProcessAt", new TableInfo.Column("toProcessAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSku.put("retryCount", new TableInfo.Column("retryCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSku.put("threeSixtyList", new TableInfo.Column("threeSixtyList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSku.put("environment", new TableInfo.Column("environment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSku.put("shootType", new TableInfo.Column("shootType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSku.put("processDataMap", new TableInfo.Column("processDataMap", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSku.put("credits", new TableInfo.Column("credits", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSku.put("processSku", new TableInfo.Column("processSku", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSku.put("images", new TableInfo.Column("images", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSku.put("qcStatus", new TableInfo.Column("qcStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSku.put("productType", new TableInfo.Column("productType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSku.put("source", new TableInfo.Column("source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSku.put("progress", new TableInfo.Column("progress", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSku.put("uploadState", new TableInfo.Column("uploadState", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSku.put("percentage", new TableInfo.Column("percentage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSku.put("waitingTime", new TableInfo.Column("waitingTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSku.put("team_name", new TableInfo.Column("team_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSku.put("email_id", new TableInfo.Column("email_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSku = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSku = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSku = new TableInfo("Sku", _columnsSku, _foreignKeysSku, _indicesSku);
        final TableInfo _existingSku = TableInfo.read(_db, "Sku");
        if (!_infoSku.equals(_existingSku)) {
          return new RoomOpenHelper.ValidationResult(false, "Sku(com.valdanix.sdk.shoot.repository.model.sku.Sku).\n"
                  + " Expected:\n" + _infoSku + "\n"
                  + " Found:\n" + _existingSku);
        }
        // Forty-nine entries, one per Image column. uuid holds key position 1, and the NOT NULL
        // flags mirror the CREATE statement column by column.
        final HashMap<String, TableInfo.Column> _columnsImage = new HashMap<String, TableInfo.Column>(49);
        _columnsImage.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImage.put("enterprise_id", new TableInfo.Column("enterprise_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImage.put("input_image_hres_url", new TableInfo.Column("input_image_hres_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImage.put("input_image_lres_url", new TableInfo.Column("input_image_lres_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImage.put("output_image_hres_url", new TableInfo.Column("output_image_hres_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImage.put("output_image_lres_url", new TableInfo.Column("output_image_lres_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImage.put("output_image_lres_wm_url", new TableInfo.Column("output_image_lres_wm_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImage.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImage.put("imageClicked", new TableInfo.Column("imageClicked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImage.put("isExtraImage", new TableInfo.Column("isExtraImage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImage.put("isHidden", new TableInfo.Column("isHidden", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImage.put("imagePath", new TableInfo.Column("imagePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImage.put("skuMeta", new TableInfo.Column("skuMeta", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImage.put("projectId", new TableInfo.Column("projectId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImage.put("skuName", new TableInfo.Column("skuName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImage.put("skuUuid", new TableInfo.Column("skuUuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImage.put("skuId", new TableInfo.Column("skuId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImage.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImage.put("image_category", new TableInfo.Column("image_category", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImage.put("sequence", new TableInfo.Column("sequence", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImage.put("angle", new TableInfo.Column("angle", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImage.put("aiAngle", new TableInfo.Column("aiAngle", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImage.put("overlayId", new TableInfo.Column("overlayId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImage.put("isReclick", new TableInfo.Column("isReclick", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImage.put("isReshoot", new TableInfo.Column("isReshoot", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImage.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImage.put("preSignedUrl", new TableInfo.Column("preSignedUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImage.put("imageId", new TableInfo.Column("imageId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImage.put("backgroundId", new TableInfo.Column("backgroundId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImage.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImage.put("debugData", new TableInfo.Column("debugData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImage.put("imageState", new TableInfo.Column("imageState", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The map key, the Column name and the CREATE statement all use toProcessAT with a capital
        // T, while Sku uses toProcessAt. A rename must change the key, the Column name and the SQL
        // together, or the expected and found descriptions will differ.
        _columnsImage.put("toProcessAT", new TableInfo.Column("toProcessAT", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImage.put("retryCount", new TableInfo.Column("retryCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImage.put("isUploaded", new TableInfo.Column("isUploaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImage.put("isMarkedDone", new TableInfo.Column("isMarkedDone", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImage.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImage.put("qcStatus", new TableInfo.Column("qcStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImage.put("reshootComment", new TableInfo.Column("reshootComment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImage.put("hotspotDataList", new TableInfo.Column("hotspotDataList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImage.put("interiorHotspotDataList", new TableInfo.Column("interiorHotspotDataList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImage.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImage.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImage.put("classificationStatus", new TableInfo.Column("classificationStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImage.put("classificationResult", new TableInfo.Column("classificationResult", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImage.put("classificationPath", new TableInfo.Column("classificationPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImage.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImage.put("video_frame_index", new TableInfo.Column("video_frame_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImage.put("automaticHotspotFetched", new TableInfo.Column("automaticHotspotFetched", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysImage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesImage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoImage = new TableInfo("Image", _columnsImage, _foreignKeysImage, _indicesImage);
        final TableInfo _existingImage = TableInfo.read(_db, "Image");
        if (!_infoImage.equals(_existingImage)) {
          return new RoomOpenHelper.ValidationResult(false, "Image(com.valdanix.sdk.shoot.repository.model.image.Image).\n"
                  + " Expected:\n" + _infoImage + "\n"
                  + " Found:\n" + _existingImage);
        }
        final HashMap<String, TableInfo.Column> _columnsVideoFrames = new HashMap<String, TableInfo.Column>(8);
        _columnsVideoFrames.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoFrames.put("imagePath", new TableInfo.Column("imagePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoFrames.put("skuId", new TableInfo.Column("skuId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoFrames.put("skuUuid", new TableInfo.Column("skuUuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoFrames.put("angle", new TableInfo.Column("angle", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoFrames.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoFrames.put("isRecommended", new TableInfo.Column("isRecommended", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoFrames.put("video_frame_index", new TableInfo.Column("video_frame_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVideoFrames = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVideoFrames = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVideoFrames = new TableInfo("VideoFrames", _columnsVideoFrames, _foreignKeysVideoFrames, _indicesVideoFrames);
        final TableInfo _existingVideoFrames = TableInfo.read(_db, "VideoFrames");
        if (!_infoVideoFrames.equals(_existingVideoFrames)) {
          return new RoomOpenHelper.ValidationResult(false, "VideoFrames(com.valdanix.sdk.hotspots.model.VideoFrames).\n"
                  + " Expected:\n" + _infoVideoFrames + "\n"
                  + " Found:\n" + _existingVideoFrames);
        }
        final HashMap<String, TableInfo.Column> _columnsVideoDetails = new HashMap<String, TableInfo.Column>(25);
        _columnsVideoDetails.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // skuUuid is expected NOT NULL in VideoDetails, whereas the Image and VideoFrames blocks
        // expect their skuUuid to allow null. Each block follows its own CREATE statement.
        _columnsVideoDetails.put("skuUuid", new TableInfo.Column("skuUuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoDetails.put("projectId", new TableInfo.Column("projectId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoDetails.put("skuName", new TableInfo.Column("skuName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoDetails.put("skuId", new TableInfo.Column("skuId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoDetails.put("categoryName", new TableInfo.Column("categoryName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoDetails.put("categoryId", new TableInfo.Column("categoryId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoDetails.put("subCategory", new TableInfo.Column("subCategory", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoDetails.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoDetails.put("videoPath", new TableInfo.Column("videoPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoDetails.put("compressedVideoPath", new TableInfo.Column("compressedVideoPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoDetails.put("shootMode", new TableInfo.Column("shootMode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoDetails.put("frames", new TableInfo.Column("frames", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoDetails.put("backgroundId", new TableInfo.Column("backgroundId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoDetails.put("bgName", new TableInfo.Column("bgName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoDetails.put("sample360", new TableInfo.Column("sample360", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoDetails.put("isUploaded", new TableInfo.Column("isUploaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoDetails.put("isMarkedDone", new TableInfo.Column("isMarkedDone", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoDetails.put("preSignedUrl", new TableInfo.Column("preSignedUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoDetails.put("transferId", new TableInfo.Column("transferId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoDetails.put("videoId", new TableInfo.Column("videoId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoDetails.put("toProcessAT", new TableInfo.Column("toProcessAT", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoDetails.put("isClassifierPassed", new TableInfo.Column("isClassifierPassed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoDetails.put("retryCount", new TableInfo.Column("retryCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoDetails.put("progress", new TableInfo.Column("progress", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVideoDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVideoDetails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVideoDetails = new TableInfo("VideoDetails", _columnsVideoDetails, _foreignKeysVideoDetails, _indicesVideoDetails);
        final TableInfo _existingVideoDetails = TableInfo.read(_db, "VideoDetails");
        if (!_infoVideoDetails.equals(_existingVideoDetails)) {
          return new RoomOpenHelper.ValidationResult(false, "VideoDetails(com.valdanix.sdk.videoshoot.data.model.VideoDetails).\n"
                  + " Expected:\n" + _infoVideoDetails + "\n"
                  + " Found:\n" + _existingVideoDetails);
        }
        final HashMap<String, TableInfo.Column> _columnsShootConfiguration = new HashMap<String, TableInfo.Column>(10);
        // userId at position 1 and isVideo at position 2 mirror PRIMARY KEY(`userId`, `isVideo`).
        // Swapping the two positions would make the expected key differ from the file's, even
        // though the same two columns are involved.
        _columnsShootConfiguration.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShootConfiguration.put("isVideo", new TableInfo.Column("isVideo", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShootConfiguration.put("bgId", new TableInfo.Column("bgId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShootConfiguration.put("bgURL", new TableInfo.Column("bgURL", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShootConfiguration.put("stdBgType", new TableInfo.Column("stdBgType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShootConfiguration.put("aiBgType", new TableInfo.Column("aiBgType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShootConfiguration.put("numberPlateId", new TableInfo.Column("numberPlateId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShootConfiguration.put("numberPlateURL", new TableInfo.Column("numberPlateURL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShootConfiguration.put("frames", new TableInfo.Column("frames", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShootConfiguration.put("isOriginal", new TableInfo.Column("isOriginal", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysShootConfiguration = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesShootConfiguration = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoShootConfiguration = new TableInfo("ShootConfiguration", _columnsShootConfiguration, _foreignKeysShootConfiguration, _indicesShootConfiguration);
        final TableInfo _existingShootConfiguration = TableInfo.read(_db, "ShootConfiguration");
        if (!_infoShootConfiguration.equals(_existingShootConfiguration)) {
          return new RoomOpenHelper.ValidationResult(false, "ShootConfiguration(com.valdanix.sdk.shoot.data.model.ShootConfiguration).\n"
                  + " Expected:\n" + _infoShootConfiguration + "\n"
                  + " Found:\n" + _existingShootConfiguration);
        }
        // Reached only when all seventeen comparisons have matched. A valid result carries no
        // message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "f584cba2103f0f1d3e4fc5bf1bedcadb", "e2522ee5758a7933db5fbc29f6fe269d");
    // The helper configuration carries the context, the database name from the builder and the
    // callback built above. A null name, which the builder passes for an in-memory database, gives
    // a database with no backing file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the builder, so a custom SupportSQLiteOpenHelper.Factory decides what
    // kind of SupportSQLiteDatabase reaches the callbacks, and with it which branch of each
    // instanceof test runs.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Both maps are empty because the schema has no FTS shadow tables and no views. The tracker
  // watches exactly the table names passed after them. Adding an observer for a name missing from
  // this list throws, and writes to a table left off it notify no observer.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Seventeen names, the same set that createAllTables builds, dropAllTables removes and
    // clearAllTables empties. A table added to the schema needs an entry here as well.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "RicohThetaDeviceDetail","language_data_table","Language_List","Category","Subcategory","Interior","Miscellaneous","ExteriorTags","InteriorTags","FocusShoot","Overlays","Background","Sku","Image","VideoFrames","VideoDetails","ShootConfiguration");
  }

  // Removes every row from the seventeen tables while keeping the tables, their indexes and the
  // room_master_table row. All deletes share one transaction, so a failure partway through undoes
  // them all. DELETE leaves sqlite_sequence untouched: if Language_List last handed out id 7, the
  // first insert after clearing gets 8, not 1.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries,
    // because deleting from seventeen tables and then vacuuming blocks the calling thread.
    super.assertNotMainThread();
    // If the database is not open yet, this opens it through the helper, which first runs the
    // create, migrate and validate path of the callback above.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    final boolean _isSQLiteDatabase = (Object) _db instanceof SQLiteDatabase;
    try {
      // Uses RoomDatabase's transaction methods rather than the handle's own, so the invalidation
      // tracker syncs before the deletes and refreshes after the transaction ends, letting
      // observers of the cleared tables hear about the change.
      super.beginTransaction();
      if (!_isSQLiteDatabase) {
        _db.execSQL("DELETE FROM `RicohThetaDeviceDetail`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `RicohThetaDeviceDetail`");
      }
      if (!_isSQLiteDatabase) {
        _db.execSQL("DELETE FROM `language_data_table`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `language_data_table`");
      }
      if (!_isSQLiteDatabase) {
        _db.execSQL("DELETE FROM `Language_List`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `Language_List`");
      }
      if (!_isSQLiteDatabase) {
        _db.execSQL("DELETE FROM `Category`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `Category`");
      }
      if (!_isSQLiteDatabase) {
        _db.execSQL("DELETE FROM `Subcategory`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `Subcategory`");
      }
      if (!_isSQLiteDatabase) {
        _db.execSQL("DELETE FROM `Interior`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `Interior`");
      }
      if (!_isSQLiteDatabase) {
        _db.execSQL("DELETE FROM `Miscellaneous`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `Miscellaneous`");
      }
      if (!_isSQLiteDatabase) {
        _db.execSQL("DELETE FROM `ExteriorTags`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `ExteriorTags`");
      }
      if (!_isSQLiteDatabase) {
        _db.execSQL("DELETE FROM `InteriorTags`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `InteriorTags`");
      }
      if (!_isSQLiteDatabase) {
        _db.execSQL("DELETE FROM `FocusShoot`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `FocusShoot`");
      }
      if (!_isSQLiteDatabase) {
        _db.execSQL("DELETE FROM `Overlays`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `Overlays`");
      }
      if (!_isSQLiteDatabase) {
        _db.execSQL("DELETE FROM `Background`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `Background`");
      }
      if (!_isSQLiteDatabase) {
        _db.execSQL("DELETE FROM `Sku`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `Sku`");
      }
      if (!_isSQLiteDatabase) {
        _db.execSQL("DELETE FROM `Image`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `Image`");
      }
      if (!_isSQLiteDatabase) {
        _db.execSQL("DELETE FROM `VideoFrames`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `VideoFrames`");
      }
      if (!_isSQLiteDatabase) {
        _db.execSQL("DELETE FROM `VideoDetails`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `VideoDetails`");
      }
      if (!_isSQLiteDatabase) {
        _db.execSQL("DELETE FROM `ShootConfiguration`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `ShootConfiguration`");
      }
      // Marks the transaction for commit only after all seventeen deletes succeed. If any delete
      // throws, this line is skipped and endTransaction rolls every delete back.
      super.setTransactionSuccessful();
    } finally {
      // In the finally block, so the transaction opened above is closed whether or not a delete
      // failed.
      super.endTransaction();
      // Forces a full WAL checkpoint so the changes are written back into the main file before
      // VACUUM. The cursor is closed at once because only the side effect is wanted. This call
      // goes straight to the handle, not through the instrumentation branch.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped while the caller still holds
      // its own transaction around this method. Otherwise VACUUM rebuilds the file and gives back
      // the space freed by the deletes.
      if (!_db.inTransaction()) {
        if (!_isSQLiteDatabase) {
          _db.execSQL("VACUUM");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "VACUUM");
        }
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation needs. RoomDatabase checks
  // these against the converter instances given to the builder and throws if a required one is
  // missing. All eight DAOs that have an accessor in this class are listed.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ShootDao.class, ShootDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SkuDao.class, SkuDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ImageDao.class, ImageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VideoDao.class, VideoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LanguageDao.class, LanguageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LanguageDataDao.class, LanguageDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RicohThetaDeviceDetailDao.class, RicohThetaDeviceDetailDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ShootConfigurationDao.class, ShootConfigurationDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Empty: no auto-migration specs are declared, so the builder needs none supplied.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Returns an empty list, so no version step is handled automatically. Moving an older file up to
  // the delegate's version relies on migrations added through the builder or on a destructive
  // fallback.
  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Double-checked lazy creation: once the DAO exists, the unlocked read returns it without
  // locking. The lock is this object, shared by every accessor, so the first creation of one DAO
  // briefly holds up callers of the others.
  @Override
  public ShootDao shootDao() {
    if (_shootDao != null) {
      return _shootDao;
    } else {
      synchronized(this) {
        // Rechecked under the lock because another thread may have created the DAO between the
        // unlocked check and entering the synchronized block; without this, two threads that both
        // saw null would build two instances.
        if(_shootDao == null) {
          // The new DAO is given this database instance, so it is tied to this object and not to
          // any other AppDatabase_Impl.
          _shootDao = new ShootDao_Impl(this);
        }
        return _shootDao;
      }
    }
  }

  // Same pattern guarded by _skuDao. Whichever thread asks first creates the single SkuDao_Impl,
  // and every later caller gets that same object.
  @Override
  public SkuDao skuDao() {
    if (_skuDao != null) {
      return _skuDao;
    } else {
      synchronized(this) {
        if(_skuDao == null) {
          _skuDao = new SkuDao_Impl(this);
        }
        return _skuDao;
      }
    }
  }

  // The first call under contention may wait on the shared lock. After _imageDao is set, calls
  // return from the unlocked branch.
  @Override
  public ImageDao imageDao() {
    if (_imageDao != null) {
      return _imageDao;
    } else {
      synchronized(this) {
        if(_imageDao == null) {
          _imageDao = new ImageDao_Impl(this);
        }
        return _imageDao;
      }
    }
  }

  // _videoDao is written only here, inside the lock, and read outside it. The volatile declaration
  // makes that write visible to threads that never take the lock.
  @Override
  public VideoDao videoDao() {
    if (_videoDao != null) {
      return _videoDao;
    } else {
      synchronized(this) {
        if(_videoDao == null) {
          _videoDao = new VideoDao_Impl(this);
        }
        return _videoDao;
      }
    }
  }

  // Creates LanguageDao_Impl at most once per database object. A second AppDatabase_Impl would get
  // a separate DAO of its own.
  @Override
  public LanguageDao languageDao() {
    if (_languageDao != null) {
      return _languageDao;
    } else {
      synchronized(this) {
        if(_languageDao == null) {
          _languageDao = new LanguageDao_Impl(this);
        }
        return _languageDao;
      }
    }
  }

  // Lazily creates the LanguageDataDao_Impl. Returning from inside the synchronized block hands
  // back the value seen under the lock, whether this thread created it or found it already set.
  @Override
  public LanguageDataDao languageDataDao() {
    if (_languageDataDao != null) {
      return _languageDataDao;
    } else {
      synchronized(this) {
        if(_languageDataDao == null) {
          _languageDataDao = new LanguageDataDao_Impl(this);
        }
        return _languageDataDao;
      }
    }
  }

  // Same lazy, locked creation for RicohThetaDeviceDetailDao_Impl. Nothing in this class clears
  // _ricohThetaDeviceDetailDao, so it stays cached once created.
  @Override
  public RicohThetaDeviceDetailDao ricohThetaDeviceDetailDao() {
    if (_ricohThetaDeviceDetailDao != null) {
      return _ricohThetaDeviceDetailDao;
    } else {
      synchronized(this) {
        if(_ricohThetaDeviceDetailDao == null) {
          _ricohThetaDeviceDetailDao = new RicohThetaDeviceDetailDao_Impl(this);
        }
        return _ricohThetaDeviceDetailDao;
      }
    }
  }

  // Final accessor with the same double-checked pattern. ShootConfigurationDao is among the DAOs
  // whose converter needs are reported in getRequiredTypeConverters, so creating it here comes
  // after that requirement has been checked against the builder's converters.
  @Override
  public ShootConfigurationDao shootConfigurationDao() {
    if (_shootConfigurationDao != null) {
      return _shootConfigurationDao;
    } else {
      synchronized(this) {
        if(_shootConfigurationDao == null) {
          _shootConfigurationDao = new ShootConfigurationDao_Impl(this);
        }
        return _shootConfigurationDao;
      }
    }
  }
}
