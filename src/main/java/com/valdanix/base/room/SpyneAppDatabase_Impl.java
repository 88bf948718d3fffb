/*
 * Implements the app's Room database over nineteen entity tables plus Room's own
 * room_master_table, supplying the schema, the schema checks and the data-access objects that the
 * RoomDatabase base class drives. createOpenHelper gives RoomOpenHelper a delegate whose callbacks
 * create, drop and validate the tables and notify registered callbacks. RoomOpenHelper chooses
 * which of them to call when the file is created, upgraded or opened. createInvalidationTracker
 * names the same tables so writes can wake observers, and clearAllTables empties them in one
 * transaction. The five DAO getters build their implementations lazily, once per database object,
 * under this object's monitor. A table name must be spelled alike in create, drop, validate, track
 * and clear.
 */
package com.valdanix.base.room;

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
import com.valdanix.dashboard.repository.model.CategoryDataAppDao;
import com.valdanix.dashboard.repository.model.CategoryDataAppDao_Impl;
import com.valdanix.dashboardV2.room.HomeDao;
import com.valdanix.dashboardV2.room.HomeDao_Impl;
import com.valdanix.feedbackdialog.ShootRatingDao;
import com.valdanix.feedbackdialog.ShootRatingDao_Impl;
import com.valdanix.onboarding.LanguageDaoApp;
import com.valdanix.onboarding.LanguageDaoApp_Impl;
import com.valdanix.onboarding.LanguageDataDaoApp;
import com.valdanix.onboarding.LanguageDataDaoApp_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete subclass of SpyneAppDatabase, with unchecked and deprecation warnings silenced for the
 * casts and calls in the body. Beyond the inherited mDatabase and mCallbacks, its only state is
 * the five cached DAO references below, each filled at most once by its getter.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SpyneAppDatabase_Impl extends SpyneAppDatabase {
  // Null until categoryDataDao first runs. It is volatile so that a thread that sees a non-null
  // reference on the unlocked fast path also sees a fully constructed object, which the first null
  // check in the getter depends on.
  private volatile CategoryDataAppDao _categoryDataAppDao;

  // Lazy slot for homeDao(). It is written only inside synchronized(this) and read without the
  // lock once set, so the volatile modifier must stay for that read to be sound.
  private volatile HomeDao _homeDao;

  // Lazy slot for the DAO returned by shootRating(). The getter's name differs from the field's,
  // so a search by field name alone will not find the accessor that fills it.
  private volatile ShootRatingDao _shootRatingDao;

  // Lazy slot for languageDao(). Once set it holds a LanguageDaoApp_Impl bound to this database,
  // and nothing in this class ever resets it to null.
  private volatile LanguageDaoApp _languageDaoApp;

  // Lazy slot for languageDataDao(). Like the other four it is never cleared, so the DAO built
  // here lives exactly as long as this database object.
  private volatile LanguageDataDaoApp _languageDataDaoApp;

  // The base class calls this while it initialises from the DatabaseConfiguration. The returned
  // helper owns the database file, and every create, upgrade or open of that file goes through the
  // RoomOpenHelper callback built first.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The integer given to the delegate is the schema version that RoomOpenHelper compares with
    // the version stored in the file. That comparison picks create, upgrade or plain open. Raising
    // it without a matching Migration in config leads either to a destructive reset, if that was
    // enabled on the builder, or to an IllegalStateException on open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(85) {
      // RoomOpenHelper calls this for a fresh file, before onValidateSchema and onCreate, and
      // again right after dropAllTables during a destructive reset. IF NOT EXISTS keeps a rerun
      // over tables that already exist from failing.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Statements on a framework SQLiteDatabase go through the New Relic instrumentation
        if ((Object) _db instanceof SQLiteDatabase) {
          // language_data_table is keyed by the text langCode, so it holds at most one row per
          // language code, and a plain insert of a code that is already present violates the
          // primary key.
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "CREATE TABLE IF NOT EXISTS `language_data_table` (`langCode` TEXT NOT NULL, `data` TEXT NOT NULL, PRIMARY KEY(`langCode`))");
        } else {
          // This branch runs the same statement directly on the SupportSQLiteDatabase. Both
          // branches of every pair must carry identical SQL, or the two paths would build
          // different schemas and onValidateSchema would then reject one of them.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `language_data_table` (`langCode` TEXT NOT NULL, `data` TEXT NOT NULL, PRIMARY KEY(`langCode`))");
        }
        // The cast through Object is required because SQLiteDatabase is a final class that does
        // not implement SupportSQLiteDatabase, so Java rejects a direct instanceof test between
        // the two types at compile time.
        if ((Object) _db instanceof SQLiteDatabase) {
          // Language_List uses INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite assigns each new row a
          // value above the largest id ever used in this table. If rows 1 to 3 existed and all
          // were deleted, the next insert still gets 4.
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "CREATE TABLE IF NOT EXISTS `Language_List` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `list` TEXT NOT NULL)");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `Language_List` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `list` TEXT NOT NULL)");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          // ShootRatingTable is keyed by skuId, so it keeps one row per SKU. isThreeSixty and
          // isRated are NOT NULL INTEGER columns, the form flag values take because SQLite has no
          // boolean type.
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "CREATE TABLE IF NOT EXISTS `ShootRatingTable` (`skuId` TEXT NOT NULL, `isThreeSixty` INTEGER NOT NULL, `isRated` INTEGER NOT NULL, PRIMARY KEY(`skuId`))");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `ShootRatingTable` (`skuId` TEXT NOT NULL, `isThreeSixty` INTEGER NOT NULL, `isRated` INTEGER NOT NULL, PRIMARY KEY(`skuId`))");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          // Subcategory's key is prod_sub_cat_id, not the integer id column. Two rows may share an
          // id but never a sub-category id, and the validation map below gives key position 1 to
          // prod_sub_cat_id alone for the same reason.
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "CREATE TABLE IF NOT EXISTS `Subcategory` (`active` INTEGER NOT NULL, `created_at` TEXT NOT NULL, `display_thumbnail` TEXT NOT NULL, `enterprise_id` TEXT NOT NULL, `id` INTEGER NOT NULL, `priority` INTEGER NOT NULL, `prod_cat_id` TEXT NOT NULL, `prod_sub_cat_id` TEXT NOT NULL, `sub_cat_name` TEXT NOT NULL, `updated_at` TEXT NOT NULL, PRIMARY KEY(`prod_sub_cat_id`))");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `Subcategory` (`active` INTEGER NOT NULL, `created_at` TEXT NOT NULL, `display_thumbnail` TEXT NOT NULL, `enterprise_id` TEXT NOT NULL, `id` INTEGER NOT NULL, `priority` INTEGER NOT NULL, `prod_cat_id` TEXT NOT NULL, `prod_sub_cat_id` TEXT NOT NULL, `sub_cat_name` TEXT NOT NULL, `updated_at` TEXT NOT NULL, PRIMARY KEY(`prod_sub_cat_id`))");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          // Interior is keyed by overlayId. imagePath is its only column without NOT NULL, so it
          // is the one value a row may leave empty; every other column needs a value on insert.
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "CREATE TABLE IF NOT EXISTS `Interior` (`overlayId` INTEGER NOT NULL, `display_name` TEXT NOT NULL, `display_thumbnail` TEXT NOT NULL, `prodCatId` TEXT NOT NULL, `prodSubCatId` TEXT NOT NULL, `isSelected` INTEGER NOT NULL, `imageClicked` INTEGER NOT NULL, `imagePath` TEXT, `sequenceNumber` INTEGER NOT NULL, PRIMARY KEY(`overlayId`))");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `Interior` (`overlayId` INTEGER NOT NULL, `display_name` TEXT NOT NULL, `display_thumbnail` TEXT NOT NULL, `prodCatId` TEXT NOT NULL, `prodSubCatId` TEXT NOT NULL, `isSelected` INTEGER NOT NULL, `imageClicked` INTEGER NOT NULL, `imagePath` TEXT, `sequenceNumber` INTEGER NOT NULL, PRIMARY KEY(`overlayId`))");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          // Miscellaneous has the same nine columns and key as Interior. The one difference is
          // that its category columns are named prod_cat_id and prod_sub_cat_id, where Interior
          // uses prodCatId and prodSubCatId.
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "CREATE TABLE IF NOT EXISTS `Miscellaneous` (`overlayId` INTEGER NOT NULL, `display_name` TEXT NOT NULL, `display_thumbnail` TEXT NOT NULL, `prod_cat_id` TEXT NOT NULL, `prod_sub_cat_id` TEXT NOT NULL, `isSelected` INTEGER NOT NULL, `imageClicked` INTEGER NOT NULL, `imagePath` TEXT, `sequenceNumber` INTEGER NOT NULL, PRIMARY KEY(`overlayId`))");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `Miscellaneous` (`overlayId` INTEGER NOT NULL, `display_name` TEXT NOT NULL, `display_thumbnail` TEXT NOT NULL, `prod_cat_id` TEXT NOT NULL, `prod_sub_cat_id` TEXT NOT NULL, `isSelected` INTEGER NOT NULL, `imageClicked` INTEGER NOT NULL, `imagePath` TEXT, `sequenceNumber` INTEGER NOT NULL, PRIMARY KEY(`overlayId`))");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          // ExteriorTags, InteriorTags and FocusShoot share one column layout with an
          // AUTOINCREMENT id but are separate tables. A change to one of them must be repeated in
          // dropAllTables, onValidateSchema, the tracker list and clearAllTables, and only for
          // that table.
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "CREATE TABLE IF NOT EXISTS `ExteriorTags` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `defaultValue` TEXT NOT NULL, `enumValues` TEXT NOT NULL, `fieldName` TEXT NOT NULL, `fieldType` TEXT NOT NULL, `fieldId` TEXT NOT NULL, `isRequired` INTEGER NOT NULL)");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `ExteriorTags` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `defaultValue` TEXT NOT NULL, `enumValues` TEXT NOT NULL, `fieldName` TEXT NOT NULL, `fieldType` TEXT NOT NULL, `fieldId` TEXT NOT NULL, `isRequired` INTEGER NOT NULL)");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          // InteriorTags has the same layout as ExteriorTags. SQLite keeps a separate
          // AUTOINCREMENT counter for each table, so the first row of each table is id 1, and ids
          // in the two tables can coincide.
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "CREATE TABLE IF NOT EXISTS `InteriorTags` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `defaultValue` TEXT NOT NULL, `enumValues` TEXT NOT NULL, `fieldName` TEXT NOT NULL, `fieldType` TEXT NOT NULL, `fieldId` TEXT NOT NULL, `isRequired` INTEGER NOT NULL)");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `InteriorTags` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `defaultValue` TEXT NOT NULL, `enumValues` TEXT NOT NULL, `fieldName` TEXT NOT NULL, `fieldType` TEXT NOT NULL, `fieldId` TEXT NOT NULL, `isRequired` INTEGER NOT NULL)");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          // FocusShoot is the third table with the tag layout: an AUTOINCREMENT id, five NOT NULL
          // text fields and an isRequired integer that cannot be NULL.
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "CREATE TABLE IF NOT EXISTS `FocusShoot` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `defaultValue` TEXT NOT NULL, `enumValues` TEXT NOT NULL, `fieldName` TEXT NOT NULL, `fieldType` TEXT NOT NULL, `fieldId` TEXT NOT NULL, `isRequired` INTEGER NOT NULL)");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `FocusShoot` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `defaultValue` TEXT NOT NULL, `enumValues` TEXT NOT NULL, `fieldName` TEXT NOT NULL, `fieldType` TEXT NOT NULL, `fieldId` TEXT NOT NULL, `isRequired` INTEGER NOT NULL)");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          // BackgroundApp has an AUTOINCREMENT id. categoryId, bgName and imageId are NOT NULL
          // texts, and imageCredit and isSelected are NOT NULL integers. gifUrl, imageUrl,
          // prodCatId, prodSubCatId and backgroundType accept NULL.
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "CREATE TABLE IF NOT EXISTS `BackgroundApp` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `categoryId` TEXT NOT NULL, `bgName` TEXT NOT NULL, `gifUrl` TEXT, `imageCredit` INTEGER NOT NULL, `imageId` TEXT NOT NULL, `imageUrl` TEXT, `prodCatId` TEXT, `prodSubCatId` TEXT, `isSelected` INTEGER NOT NULL, `backgroundType` TEXT)");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `BackgroundApp` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `categoryId` TEXT NOT NULL, `bgName` TEXT NOT NULL, `gifUrl` TEXT, `imageCredit` INTEGER NOT NULL, `imageId` TEXT NOT NULL, `imageUrl` TEXT, `prodCatId` TEXT, `prodSubCatId` TEXT, `isSelected` INTEGER NOT NULL, `backgroundType` TEXT)");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          // Marketplace is keyed by its integer id without AUTOINCREMENT, unlike the tag tables.
          // Its margins, width and height are declared TEXT rather than numbers, and country is
          // its only nullable column.
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "CREATE TABLE IF NOT EXISTS `Marketplace` (`id` INTEGER NOT NULL, `active` INTEGER NOT NULL, `bottom_margin` TEXT NOT NULL, `country` TEXT, `created_at` TEXT NOT NULL, `enterprise_id` TEXT NOT NULL, `height` TEXT NOT NULL, `left_margin` TEXT NOT NULL, `marketPlace_id` TEXT NOT NULL, `marketPlace_name` TEXT NOT NULL, `market_place_img` TEXT NOT NULL, `per_credit` INTEGER NOT NULL, `prod_cat_id` TEXT NOT NULL, `prod_sub_cat_id` TEXT NOT NULL, `right_margin` TEXT NOT NULL, `top_margin` TEXT NOT NULL, `updated_at` TEXT NOT NULL, `width` TEXT NOT NULL, `isSelected` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `Marketplace` (`id` INTEGER NOT NULL, `active` INTEGER NOT NULL, `bottom_margin` TEXT NOT NULL, `country` TEXT, `created_at` TEXT NOT NULL, `enterprise_id` TEXT NOT NULL, `height` TEXT NOT NULL, `left_margin` TEXT NOT NULL, `marketPlace_id` TEXT NOT NULL, `marketPlace_name` TEXT NOT NULL, `market_place_img` TEXT NOT NULL, `per_credit` INTEGER NOT NULL, `prod_cat_id` TEXT NOT NULL, `prod_sub_cat_id` TEXT NOT NULL, `right_margin` TEXT NOT NULL, `top_margin` TEXT NOT NULL, `updated_at` TEXT NOT NULL, `width` TEXT NOT NULL, `isSelected` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          // CategoryListData requires only categoryId. Every other column is nullable, including
          // the INTEGER columns multiSku, threeSixty and shootInstructions, so readers must allow
          // for NULL there. The column orintation must be written exactly as spelled here.
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "CREATE TABLE IF NOT EXISTS `CategoryListData` (`categoryId` TEXT NOT NULL, `name` TEXT, `enterprise_id` TEXT, `display_thumbnail` TEXT, `color_code` TEXT, `description` TEXT, `multiSku` INTEGER, `threeSixty` INTEGER, `orintation` TEXT, `shootInstructions` INTEGER, PRIMARY KEY(`categoryId`))");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `CategoryListData` (`categoryId` TEXT NOT NULL, `name` TEXT, `enterprise_id` TEXT, `display_thumbnail` TEXT, `color_code` TEXT, `description` TEXT, `multiSku` INTEGER, `threeSixty` INTEGER, `orintation` TEXT, `shootInstructions` INTEGER, PRIMARY KEY(`categoryId`))");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          // OverlaysListData and the three tables after it each pair a text key with a single NOT
          // NULL text payload. How that payload is encoded is decided outside this class.
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "CREATE TABLE IF NOT EXISTS `OverlaysListData` (`subCategoryId` TEXT NOT NULL, `overlays` TEXT NOT NULL, PRIMARY KEY(`subCategoryId`))");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `OverlaysListData` (`subCategoryId` TEXT NOT NULL, `overlays` TEXT NOT NULL, PRIMARY KEY(`subCategoryId`))");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          // SubCategories holds one payload row per categoryId, since categoryId is the primary
          // key.
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "CREATE TABLE IF NOT EXISTS `SubCategories` (`categoryId` TEXT NOT NULL, `subCategories` TEXT NOT NULL, PRIMARY KEY(`categoryId`))");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `SubCategories` (`categoryId` TEXT NOT NULL, `subCategories` TEXT NOT NULL, PRIMARY KEY(`categoryId`))");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          // InteriorListData holds one interiorDataList payload per subCategoryId.
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "CREATE TABLE IF NOT EXISTS `InteriorListData` (`subCategoryId` TEXT NOT NULL, `interiorDataList` TEXT NOT NULL, PRIMARY KEY(`subCategoryId`))");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `InteriorListData` (`subCategoryId` TEXT NOT NULL, `interiorDataList` TEXT NOT NULL, PRIMARY KEY(`subCategoryId`))");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          // MiscellaneousListData holds one miscellaneousAppListData payload per subCategoryId.
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "CREATE TABLE IF NOT EXISTS `MiscellaneousListData` (`subCategoryId` TEXT NOT NULL, `miscellaneousAppListData` TEXT NOT NULL, PRIMARY KEY(`subCategoryId`))");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `MiscellaneousListData` (`subCategoryId` TEXT NOT NULL, `miscellaneousAppListData` TEXT NOT NULL, PRIMARY KEY(`subCategoryId`))");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          // CategoryAgnos is the widest table, with 35 columns keyed by categoryId. A column added
          // here needs a matching entry, with the same type and nullability, in its validation map
          // below. Without it, every open fails validation.
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "CREATE TABLE IF NOT EXISTS `CategoryAgnos` (`categoryId` TEXT NOT NULL, `crousel` TEXT NOT NULL, `tutorials` TEXT NOT NULL, `case_studies` TEXT NOT NULL, `isActive` INTEGER NOT NULL, `name` TEXT NOT NULL, `enterpriseId` TEXT NOT NULL, `displayThumbnail` TEXT NOT NULL, `colorCode` TEXT NOT NULL, `description` TEXT NOT NULL, `isThreeSixty` INTEGER NOT NULL, `videoShoot` TEXT, `orientation` TEXT NOT NULL, `imageCategories` TEXT NOT NULL, `shootExperience` TEXT, `interior` TEXT, `miscellaneous` TEXT, `subcategoryLabel` TEXT, `subCategoryV2s` TEXT, `backgroundApps` TEXT NOT NULL, `marketPlace` TEXT, `processParams` TEXT, `fetchBackgroundsBy` TEXT, `fetchMarketplaceBy` TEXT, `fetchMarketplace` INTEGER NOT NULL, `fetchBackground` INTEGER NOT NULL, `show_marketplaces` INTEGER NOT NULL, `windowCorrection` TEXT, `numberPlateList` TEXT, `feedbackPopupVisibility` INTEGER NOT NULL, `dislikeImageReasonsCatalog` TEXT, `dislikeImageReasons360` TEXT, `dislikeSkuReasons360` TEXT, `dislikeSkuReasonsCatalog` TEXT, `isVisibleCross` INTEGER NOT NULL, PRIMARY KEY(`categoryId`))");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `CategoryAgnos` (`categoryId` TEXT NOT NULL, `crousel` TEXT NOT NULL, `tutorials` TEXT NOT NULL, `case_studies` TEXT NOT NULL, `isActive` INTEGER NOT NULL, `name` TEXT NOT NULL, `enterpriseId` TEXT NOT NULL, `displayThumbnail` TEXT NOT NULL, `colorCode` TEXT NOT NULL, `description` TEXT NOT NULL, `isThreeSixty` INTEGER NOT NULL, `videoShoot` TEXT, `orientation` TEXT NOT NULL, `imageCategories` TEXT NOT NULL, `shootExperience` TEXT, `interior` TEXT, `miscellaneous` TEXT, `subcategoryLabel` TEXT, `subCategoryV2s` TEXT, `backgroundApps` TEXT NOT NULL, `marketPlace` TEXT, `processParams` TEXT, `fetchBackgroundsBy` TEXT, `fetchMarketplaceBy` TEXT, `fetchMarketplace` INTEGER NOT NULL, `fetchBackground` INTEGER NOT NULL, `show_marketplaces` INTEGER NOT NULL, `windowCorrection` TEXT, `numberPlateList` TEXT, `feedbackPopupVisibility` INTEGER NOT NULL, `dislikeImageReasonsCatalog` TEXT, `dislikeImageReasons360` TEXT, `dislikeSkuReasons360` TEXT, `dislikeSkuReasonsCatalog` TEXT, `isVisibleCross` INTEGER NOT NULL, PRIMARY KEY(`categoryId`))");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          // SubCategoryV2 is keyed by prodSubCatId. overlayApps is its only nullable column;
          // isSelected is a NOT NULL integer flag.
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "CREATE TABLE IF NOT EXISTS `SubCategoryV2` (`displayThumbnail` TEXT NOT NULL, `overlayApps` TEXT, `prodCatId` TEXT NOT NULL, `prodSubCatId` TEXT NOT NULL, `subCatName` TEXT NOT NULL, `isSelected` INTEGER NOT NULL, PRIMARY KEY(`prodSubCatId`))");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `SubCategoryV2` (`displayThumbnail` TEXT NOT NULL, `overlayApps` TEXT, `prodCatId` TEXT NOT NULL, `prodSubCatId` TEXT NOT NULL, `subCatName` TEXT NOT NULL, `isSelected` INTEGER NOT NULL, PRIMARY KEY(`prodSubCatId`))");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          // HomeCategoryData keeps one homeData payload per categoryId.
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "CREATE TABLE IF NOT EXISTS `HomeCategoryData` (`categoryId` TEXT NOT NULL, `homeData` TEXT NOT NULL, PRIMARY KEY(`categoryId`))");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `HomeCategoryData` (`categoryId` TEXT NOT NULL, `homeData` TEXT NOT NULL, PRIMARY KEY(`categoryId`))");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          // room_master_table is Room's own bookkeeping table. It is left out of dropAllTables,
          // the invalidation tracker and clearAllTables, so it survives both a destructive reset
          // and a clear.
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          // The fixed id 42 keeps this table to one row, and INSERT OR REPLACE overwrites that row
          // on each recreation instead of adding another. The stored hash must equal the identity
          // hash passed to RoomOpenHelper below, which checks it on every open and throws if
          // neither given hash matches.
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '93535bf23d37ed25b08bf336330cf491')");
        } else {
          _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '93535bf23d37ed25b08bf336330cf491')");
        }
      }

      // RoomOpenHelper calls this only for a destructive migration, followed straight away by
      // createAllTables. Every row in the nineteen entity tables is lost.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // The drops run in the same order as creation. No table declares a reference to another,
        // so each DROP stands alone and IF EXISTS lets a table that is already absent be skipped
        // without error.
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DROP TABLE IF EXISTS `language_data_table`");
        } else {
          _db.execSQL("DROP TABLE IF EXISTS `language_data_table`");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DROP TABLE IF EXISTS `Language_List`");
        } else {
          _db.execSQL("DROP TABLE IF EXISTS `Language_List`");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DROP TABLE IF EXISTS `ShootRatingTable`");
        } else {
          _db.execSQL("DROP TABLE IF EXISTS `ShootRatingTable`");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DROP TABLE IF EXISTS `Subcategory`");
        } else {
          _db.execSQL("DROP TABLE IF EXISTS `Subcategory`");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DROP TABLE IF EXISTS `Interior`");
        } else {
          _db.execSQL("DROP TABLE IF EXISTS `Interior`");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DROP TABLE IF EXISTS `Miscellaneous`");
        } else {
          _db.execSQL("DROP TABLE IF EXISTS `Miscellaneous`");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DROP TABLE IF EXISTS `ExteriorTags`");
        } else {
          _db.execSQL("DROP TABLE IF EXISTS `ExteriorTags`");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DROP TABLE IF EXISTS `InteriorTags`");
        } else {
          _db.execSQL("DROP TABLE IF EXISTS `InteriorTags`");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DROP TABLE IF EXISTS `FocusShoot`");
        } else {
          _db.execSQL("DROP TABLE IF EXISTS `FocusShoot`");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          // BackgroundApp is dropped like every other table. Its AUTOINCREMENT counter lives in
          // SQLite's own sequence table, so ids after the rebuild are not promised to restart at
          // 1.
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DROP TABLE IF EXISTS `BackgroundApp`");
        } else {
          _db.execSQL("DROP TABLE IF EXISTS `BackgroundApp`");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DROP TABLE IF EXISTS `Marketplace`");
        } else {
          _db.execSQL("DROP TABLE IF EXISTS `Marketplace`");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DROP TABLE IF EXISTS `CategoryListData`");
        } else {
          _db.execSQL("DROP TABLE IF EXISTS `CategoryListData`");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DROP TABLE IF EXISTS `OverlaysListData`");
        } else {
          _db.execSQL("DROP TABLE IF EXISTS `OverlaysListData`");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DROP TABLE IF EXISTS `SubCategories`");
        } else {
          _db.execSQL("DROP TABLE IF EXISTS `SubCategories`");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DROP TABLE IF EXISTS `InteriorListData`");
        } else {
          _db.execSQL("DROP TABLE IF EXISTS `InteriorListData`");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DROP TABLE IF EXISTS `MiscellaneousListData`");
        } else {
          _db.execSQL("DROP TABLE IF EXISTS `MiscellaneousListData`");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DROP TABLE IF EXISTS `CategoryAgnos`");
        } else {
          _db.execSQL("DROP TABLE IF EXISTS `CategoryAgnos`");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DROP TABLE IF EXISTS `SubCategoryV2`");
        } else {
          _db.execSQL("DROP TABLE IF EXISTS `SubCategoryV2`");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DROP TABLE IF EXISTS `HomeCategoryData`");
        } else {
          _db.execSQL("DROP TABLE IF EXISTS `HomeCategoryData`");
        }
        // mCallbacks, inherited from RoomDatabase, holds the callbacks added on the builder and
        // may be null when none were added. Each callback hears of the destructive migration only
        // after every drop has run, in the order it was registered.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables and a passing validation on a newly created file. Callbacks
      // here can therefore insert seed rows into tables that already exist and match the expected
      // schema.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after RoomOpenHelper has settled the version and checked the identity
      // hash, and before the base class hands the connection to DAOs.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set first so that the tracker setup and the user callbacks that follow work
        // against this same connection.
        mDatabase = _db;
        // This starts the InvalidationTracker built in createInvalidationTracker on this
        // connection. It runs before the user callbacks so that any writes they make can already
        // be observed.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Before any Migration runs, DBUtil.dropFtsSyncTriggers removes Room's full-text sync
      // triggers, so migration statements do not fire them against tables being changed.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // RoomOpenHelper calls this after the migrations have run and validation has passed. Nothing
      // further is done here before the identity hash is updated.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Builds the expected shape of each table and compares it with what TableInfo.read finds in
      // the file, stopping at the first table that differs. RoomOpenHelper throws the returned
      // message when isValid is false, so a migration that leaves a column wrong stops the open
      // instead of letting queries meet a different schema.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The Column arguments are name, type affinity, notNull, primary-key position, default
        // value and origin. Position 1 marks the first key column and 0 a column outside the key,
        // so langCode with true and 1 means NOT NULL and the sole key. Each map is sized to its
        // column count, here 2.
        final HashMap<String, TableInfo.Column> _columnsLanguageDataApp = new HashMap<String, TableInfo.Column>(2);
        _columnsLanguageDataApp.put("langCode", new TableInfo.Column("langCode", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanguageDataApp.put("data", new TableInfo.Column("data", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Neither foreign keys nor indices are expected for any table. Each block that follows
        // builds its own two empty sets for the same reason.
        final HashSet<TableInfo.ForeignKey> _foreignKeysLanguageDataApp = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLanguageDataApp = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLanguageDataApp = new TableInfo("language_data_table", _columnsLanguageDataApp, _foreignKeysLanguageDataApp, _indicesLanguageDataApp);
        final TableInfo _existingLanguageDataApp = TableInfo.read(_db, "language_data_table");
        if (!_infoLanguageDataApp.equals(_existingLanguageDataApp)) {
          // The message names the table and the entity class it maps to, then prints the expected
          // and found descriptions so the exception shows exactly which column differs.
          return new RoomOpenHelper.ValidationResult(false, "language_data_table(com.valdanix.onboarding.LanguageDataApp).\n"
                  + " Expected:\n" + _infoLanguageDataApp + "\n"
                  + " Found:\n" + _existingLanguageDataApp);
        }
        // Language_List expects id as NOT NULL key column 1 and list as NOT NULL text, the two
        // columns created with AUTOINCREMENT on id.
        final HashMap<String, TableInfo.Column> _columnsLanguageListApp = new HashMap<String, TableInfo.Column>(2);
        _columnsLanguageListApp.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanguageListApp.put("list", new TableInfo.Column("list", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLanguageListApp = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLanguageListApp = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLanguageListApp = new TableInfo("Language_List", _columnsLanguageListApp, _foreignKeysLanguageListApp, _indicesLanguageListApp);
        final TableInfo _existingLanguageListApp = TableInfo.read(_db, "Language_List");
        if (!_infoLanguageListApp.equals(_existingLanguageListApp)) {
          return new RoomOpenHelper.ValidationResult(false, "Language_List(com.valdanix.onboarding.LanguageListApp).\n"
                  + " Expected:\n" + _infoLanguageListApp + "\n"
                  + " Found:\n" + _existingLanguageListApp);
        }
        // ShootRatingTable expects three NOT NULL columns with skuId as the only key column. The
        // map's size argument of 3 matches that count.
        final HashMap<String, TableInfo.Column> _columnsShootRating = new HashMap<String, TableInfo.Column>(3);
        _columnsShootRating.put("skuId", new TableInfo.Column("skuId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShootRating.put("isThreeSixty", new TableInfo.Column("isThreeSixty", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShootRating.put("isRated", new TableInfo.Column("isRated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysShootRating = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesShootRating = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoShootRating = new TableInfo("ShootRatingTable", _columnsShootRating, _foreignKeysShootRating, _indicesShootRating);
        final TableInfo _existingShootRating = TableInfo.read(_db, "ShootRatingTable");
        if (!_infoShootRating.equals(_existingShootRating)) {
          return new RoomOpenHelper.ValidationResult(false, "ShootRatingTable(com.valdanix.feedbackdialog.ShootRating).\n"
                  + " Expected:\n" + _infoShootRating + "\n"
                  + " Found:\n" + _existingShootRating);
        }
        // Subcategory gives key position 1 only to prod_sub_cat_id. The integer id column gets 0,
        // matching the CREATE statement in which id is a plain NOT NULL column.
        final HashMap<String, TableInfo.Column> _columnsSubcategory = new HashMap<String, TableInfo.Column>(10);
        _columnsSubcategory.put("active", new TableInfo.Column("active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubcategory.put("created_at", new TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubcategory.put("display_thumbnail", new TableInfo.Column("display_thumbnail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubcategory.put("enterprise_id", new TableInfo.Column("enterprise_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubcategory.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubcategory.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubcategory.put("prod_cat_id", new TableInfo.Column("prod_cat_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubcategory.put("prod_sub_cat_id", new TableInfo.Column("prod_sub_cat_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubcategory.put("sub_cat_name", new TableInfo.Column("sub_cat_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubcategory.put("updated_at", new TableInfo.Column("updated_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSubcategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSubcategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSubcategory = new TableInfo("Subcategory", _columnsSubcategory, _foreignKeysSubcategory, _indicesSubcategory);
        final TableInfo _existingSubcategory = TableInfo.read(_db, "Subcategory");
        if (!_infoSubcategory.equals(_existingSubcategory)) {
          return new RoomOpenHelper.ValidationResult(false, "Subcategory(com.valdanix.dashboard.response.NewSubCatResponse.Subcategory).\n"
                  + " Expected:\n" + _infoSubcategory + "\n"
                  + " Found:\n" + _existingSubcategory);
        }
        // Interior expects nine columns keyed by overlayId, with the camel-case category names
        // prodCatId and prodSubCatId.
        final HashMap<String, TableInfo.Column> _columnsInterior = new HashMap<String, TableInfo.Column>(9);
        _columnsInterior.put("overlayId", new TableInfo.Column("overlayId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInterior.put("display_name", new TableInfo.Column("display_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInterior.put("display_thumbnail", new TableInfo.Column("display_thumbnail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInterior.put("prodCatId", new TableInfo.Column("prodCatId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInterior.put("prodSubCatId", new TableInfo.Column("prodSubCatId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInterior.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInterior.put("imageClicked", new TableInfo.Column("imageClicked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // imagePath is expected with notNull false. If a migration made it NOT NULL, the equality
        // test would fail here and the open would be refused.
        _columnsInterior.put("imagePath", new TableInfo.Column("imagePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInterior.put("sequenceNumber", new TableInfo.Column("sequenceNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInterior = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInterior = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInterior = new TableInfo("Interior", _columnsInterior, _foreignKeysInterior, _indicesInterior);
        final TableInfo _existingInterior = TableInfo.read(_db, "Interior");
        if (!_infoInterior.equals(_existingInterior)) {
          return new RoomOpenHelper.ValidationResult(false, "Interior(com.valdanix.dashboard.response.NewSubCatResponse.Interior).\n"
                  + " Expected:\n" + _infoInterior + "\n"
                  + " Found:\n" + _existingInterior);
        }
        // Miscellaneous expects the same shape as Interior except for its snake_case category
        // columns, so each table must be checked on its own.
        final HashMap<String, TableInfo.Column> _columnsMiscellaneous = new HashMap<String, TableInfo.Column>(9);
        _columnsMiscellaneous.put("overlayId", new TableInfo.Column("overlayId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMiscellaneous.put("display_name", new TableInfo.Column("display_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMiscellaneous.put("display_thumbnail", new TableInfo.Column("display_thumbnail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMiscellaneous.put("prod_cat_id", new TableInfo.Column("prod_cat_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMiscellaneous.put("prod_sub_cat_id", new TableInfo.Column("prod_sub_cat_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMiscellaneous.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMiscellaneous.put("imageClicked", new TableInfo.Column("imageClicked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMiscellaneous.put("imagePath", new TableInfo.Column("imagePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMiscellaneous.put("sequenceNumber", new TableInfo.Column("sequenceNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMiscellaneous = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMiscellaneous = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMiscellaneous = new TableInfo("Miscellaneous", _columnsMiscellaneous, _foreignKeysMiscellaneous, _indicesMiscellaneous);
        final TableInfo _existingMiscellaneous = TableInfo.read(_db, "Miscellaneous");
        if (!_infoMiscellaneous.equals(_existingMiscellaneous)) {
          return new RoomOpenHelper.ValidationResult(false, "Miscellaneous(com.valdanix.dashboard.response.NewSubCatResponse.Miscellaneous).\n"
                  + " Expected:\n" + _infoMiscellaneous + "\n"
                  + " Found:\n" + _existingMiscellaneous);
        }
        // The three tag tables share one expected column set, but each block reads its own table,
        // so a difference in one is reported under that table's name only.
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
          return new RoomOpenHelper.ValidationResult(false, "ExteriorTags(com.valdanix.dashboard.response.NewSubCatResponse.Tags.ExteriorTags).\n"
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
          return new RoomOpenHelper.ValidationResult(false, "InteriorTags(com.valdanix.dashboard.response.NewSubCatResponse.Tags.InteriorTags).\n"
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
          return new RoomOpenHelper.ValidationResult(false, "FocusShoot(com.valdanix.dashboard.response.NewSubCatResponse.Tags.FocusShoot).\n"
                  + " Expected:\n" + _infoFocusShoot + "\n"
                  + " Found:\n" + _existingFocusShoot);
        }
        // BackgroundApp expects eleven columns. Five of them, gifUrl, imageUrl, prodCatId,
        // prodSubCatId and backgroundType, carry notNull false, matching the columns created
        // without NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsBackgroundApp = new HashMap<String, TableInfo.Column>(11);
        _columnsBackgroundApp.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackgroundApp.put("categoryId", new TableInfo.Column("categoryId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackgroundApp.put("bgName", new TableInfo.Column("bgName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackgroundApp.put("gifUrl", new TableInfo.Column("gifUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackgroundApp.put("imageCredit", new TableInfo.Column("imageCredit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackgroundApp.put("imageId", new TableInfo.Column("imageId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackgroundApp.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackgroundApp.put("prodCatId", new TableInfo.Column("prodCatId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackgroundApp.put("prodSubCatId", new TableInfo.Column("prodSubCatId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackgroundApp.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackgroundApp.put("backgroundType", new TableInfo.Column("backgroundType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBackgroundApp = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBackgroundApp = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBackgroundApp = new TableInfo("BackgroundApp", _columnsBackgroundApp, _foreignKeysBackgroundApp, _indicesBackgroundApp);
        final TableInfo _existingBackgroundApp = TableInfo.read(_db, "BackgroundApp");
        if (!_infoBackgroundApp.equals(_existingBackgroundApp)) {
          return new RoomOpenHelper.ValidationResult(false, "BackgroundApp(com.valdanix.shootapp.data.model.CarsBackgroundRes.BackgroundApp).\n"
                  + " Expected:\n" + _infoBackgroundApp + "\n"
                  + " Found:\n" + _existingBackgroundApp);
        }
        // Marketplace expects 19 columns with id as the only key column. Only country is nullable,
        // so any other column left nullable by a migration fails this check.
        final HashMap<String, TableInfo.Column> _columnsMarketplace = new HashMap<String, TableInfo.Column>(19);
        _columnsMarketplace.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMarketplace.put("active", new TableInfo.Column("active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMarketplace.put("bottom_margin", new TableInfo.Column("bottom_margin", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMarketplace.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMarketplace.put("created_at", new TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMarketplace.put("enterprise_id", new TableInfo.Column("enterprise_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMarketplace.put("height", new TableInfo.Column("height", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMarketplace.put("left_margin", new TableInfo.Column("left_margin", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMarketplace.put("marketPlace_id", new TableInfo.Column("marketPlace_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMarketplace.put("marketPlace_name", new TableInfo.Column("marketPlace_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMarketplace.put("market_place_img", new TableInfo.Column("market_place_img", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMarketplace.put("per_credit", new TableInfo.Column("per_credit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMarketplace.put("prod_cat_id", new TableInfo.Column("prod_cat_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMarketplace.put("prod_sub_cat_id", new TableInfo.Column("prod_sub_cat_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMarketplace.put("right_margin", new TableInfo.Column("right_margin", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMarketplace.put("top_margin", new TableInfo.Column("top_margin", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMarketplace.put("updated_at", new TableInfo.Column("updated_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMarketplace.put("width", new TableInfo.Column("width", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMarketplace.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMarketplace = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMarketplace = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMarketplace = new TableInfo("Marketplace", _columnsMarketplace, _foreignKeysMarketplace, _indicesMarketplace);
        final TableInfo _existingMarketplace = TableInfo.read(_db, "Marketplace");
        if (!_infoMarketplace.equals(_existingMarketplace)) {
          return new RoomOpenHelper.ValidationResult(false, "Marketplace(com.valdanix.shootapp.data.model.MarketplaceRes.Marketplace).\n"
                  + " Expected:\n" + _infoMarketplace + "\n"
                  + " Found:\n" + _existingMarketplace);
        }
        // CategoryListData expects categoryId as the NOT NULL key. Each of the other nine columns
        // carries notNull false, including the integer ones.
        final HashMap<String, TableInfo.Column> _columnsCategoryListData = new HashMap<String, TableInfo.Column>(10);
        _columnsCategoryListData.put("categoryId", new TableInfo.Column("categoryId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryListData.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryListData.put("enterprise_id", new TableInfo.Column("enterprise_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryListData.put("display_thumbnail", new TableInfo.Column("display_thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryListData.put("color_code", new TableInfo.Column("color_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryListData.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryListData.put("multiSku", new TableInfo.Column("multiSku", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryListData.put("threeSixty", new TableInfo.Column("threeSixty", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryListData.put("orintation", new TableInfo.Column("orintation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryListData.put("shootInstructions", new TableInfo.Column("shootInstructions", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategoryListData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategoryListData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategoryListData = new TableInfo("CategoryListData", _columnsCategoryListData, _foreignKeysCategoryListData, _indicesCategoryListData);
        final TableInfo _existingCategoryListData = TableInfo.read(_db, "CategoryListData");
        if (!_infoCategoryListData.equals(_existingCategoryListData)) {
          return new RoomOpenHelper.ValidationResult(false, "CategoryListData(com.valdanix.dashboard.response.CategoryAgnosticResponse.CategoryListData).\n"
                  + " Expected:\n" + _infoCategoryListData + "\n"
                  + " Found:\n" + _existingCategoryListData);
        }
        // OverlaysListData and the three payload tables after it each expect a NOT NULL key column
        // at position 1 and one NOT NULL text payload at position 0.
        final HashMap<String, TableInfo.Column> _columnsOverlaysListData = new HashMap<String, TableInfo.Column>(2);
        _columnsOverlaysListData.put("subCategoryId", new TableInfo.Column("subCategoryId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOverlaysListData.put("overlays", new TableInfo.Column("overlays", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOverlaysListData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOverlaysListData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOverlaysListData = new TableInfo("OverlaysListData", _columnsOverlaysListData, _foreignKeysOverlaysListData, _indicesOverlaysListData);
        final TableInfo _existingOverlaysListData = TableInfo.read(_db, "OverlaysListData");
        if (!_infoOverlaysListData.equals(_existingOverlaysListData)) {
          return new RoomOpenHelper.ValidationResult(false, "OverlaysListData(com.valdanix.dashboard.response.CategoryAgnosticResponse.OverlaysListData).\n"
                  + " Expected:\n" + _infoOverlaysListData + "\n"
                  + " Found:\n" + _existingOverlaysListData);
        }
        final HashMap<String, TableInfo.Column> _columnsSubCategories = new HashMap<String, TableInfo.Column>(2);
        _columnsSubCategories.put("categoryId", new TableInfo.Column("categoryId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubCategories.put("subCategories", new TableInfo.Column("subCategories", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSubCategories = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSubCategories = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSubCategories = new TableInfo("SubCategories", _columnsSubCategories, _foreignKeysSubCategories, _indicesSubCategories);
        final TableInfo _existingSubCategories = TableInfo.read(_db, "SubCategories");
        if (!_infoSubCategories.equals(_existingSubCategories)) {
          return new RoomOpenHelper.ValidationResult(false, "SubCategories(com.valdanix.dashboard.response.CategoryAgnosticResponse.SubCategories).\n"
                  + " Expected:\n" + _infoSubCategories + "\n"
                  + " Found:\n" + _existingSubCategories);
        }
        final HashMap<String, TableInfo.Column> _columnsInteriorListData = new HashMap<String, TableInfo.Column>(2);
        _columnsInteriorListData.put("subCategoryId", new TableInfo.Column("subCategoryId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInteriorListData.put("interiorDataList", new TableInfo.Column("interiorDataList", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInteriorListData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInteriorListData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInteriorListData = new TableInfo("InteriorListData", _columnsInteriorListData, _foreignKeysInteriorListData, _indicesInteriorListData);
        final TableInfo _existingInteriorListData = TableInfo.read(_db, "InteriorListData");
        if (!_infoInteriorListData.equals(_existingInteriorListData)) {
          return new RoomOpenHelper.ValidationResult(false, "InteriorListData(com.valdanix.dashboard.response.CategoryAgnosticResponse.InteriorListData).\n"
                  + " Expected:\n" + _infoInteriorListData + "\n"
                  + " Found:\n" + _existingInteriorListData);
        }
        final HashMap<String, TableInfo.Column> _columnsMiscellaneousListData = new HashMap<String, TableInfo.Column>(2);
        _columnsMiscellaneousListData.put("subCategoryId", new TableInfo.Column("subCategoryId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMiscellaneousListData.put("miscellaneousAppListData", new TableInfo.Column("miscellaneousAppListData", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMiscellaneousListData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMiscellaneousListData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMiscellaneousListData = new TableInfo("MiscellaneousListData", _columnsMiscellaneousListData, _foreignKeysMiscellaneousListData, _indicesMiscellaneousListData);
        final TableInfo _existingMiscellaneousListData = TableInfo.read(_db, "MiscellaneousListData");
        if (!_infoMiscellaneousListData.equals(_existingMiscellaneousListData)) {
          return new RoomOpenHelper.ValidationResult(false, "MiscellaneousListData(com.valdanix.dashboard.response.CategoryAgnosticResponse.MiscellaneousListData).\n"
                  + " Expected:\n" + _infoMiscellaneousListData + "\n"
                  + " Found:\n" + _existingMiscellaneousListData);
        }
        // CategoryAgnos expects 35 columns, and the HashMap is sized to that count. Its key is
        // categoryId; nullability varies from column to column and must match the CREATE statement
        // exactly.
        final HashMap<String, TableInfo.Column> _columnsCategoryAgnos = new HashMap<String, TableInfo.Column>(35);
        _columnsCategoryAgnos.put("categoryId", new TableInfo.Column("categoryId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryAgnos.put("crousel", new TableInfo.Column("crousel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryAgnos.put("tutorials", new TableInfo.Column("tutorials", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryAgnos.put("case_studies", new TableInfo.Column("case_studies", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryAgnos.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryAgnos.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryAgnos.put("enterpriseId", new TableInfo.Column("enterpriseId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryAgnos.put("displayThumbnail", new TableInfo.Column("displayThumbnail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryAgnos.put("colorCode", new TableInfo.Column("colorCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryAgnos.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryAgnos.put("isThreeSixty", new TableInfo.Column("isThreeSixty", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryAgnos.put("videoShoot", new TableInfo.Column("videoShoot", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryAgnos.put("orientation", new TableInfo.Column("orientation", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryAgnos.put("imageCategories", new TableInfo.Column("imageCategories", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryAgnos.put("shootExperience", new TableInfo.Column("shootExperience", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryAgnos.put("interior", new TableInfo.Column("interior", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryAgnos.put("miscellaneous", new TableInfo.Column("miscellaneous", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryAgnos.put("subcategoryLabel", new TableInfo.Column("subcategoryLabel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryAgnos.put("subCategoryV2s", new TableInfo.Column("subCategoryV2s", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryAgnos.put("backgroundApps", new TableInfo.Column("backgroundApps", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryAgnos.put("marketPlace", new TableInfo.Column("marketPlace", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryAgnos.put("processParams", new TableInfo.Column("processParams", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryAgnos.put("fetchBackgroundsBy", new TableInfo.Column("fetchBackgroundsBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryAgnos.put("fetchMarketplaceBy", new TableInfo.Column("fetchMarketplaceBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryAgnos.put("fetchMarketplace", new TableInfo.Column("fetchMarketplace", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryAgnos.put("fetchBackground", new TableInfo.Column("fetchBackground", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryAgnos.put("show_marketplaces", new TableInfo.Column("show_marketplaces", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryAgnos.put("windowCorrection", new TableInfo.Column("windowCorrection", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryAgnos.put("numberPlateList", new TableInfo.Column("numberPlateList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryAgnos.put("feedbackPopupVisibility", new TableInfo.Column("feedbackPopupVisibility", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryAgnos.put("dislikeImageReasonsCatalog", new TableInfo.Column("dislikeImageReasonsCatalog", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryAgnos.put("dislikeImageReasons360", new TableInfo.Column("dislikeImageReasons360", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryAgnos.put("dislikeSkuReasons360", new TableInfo.Column("dislikeSkuReasons360", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryAgnos.put("dislikeSkuReasonsCatalog", new TableInfo.Column("dislikeSkuReasonsCatalog", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // isVisibleCross closes the CategoryAgnos set as a NOT NULL integer, as created. A column
        // added to the table must also be added to this map with the same flags.
        _columnsCategoryAgnos.put("isVisibleCross", new TableInfo.Column("isVisibleCross", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategoryAgnos = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategoryAgnos = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategoryAgnos = new TableInfo("CategoryAgnos", _columnsCategoryAgnos, _foreignKeysCategoryAgnos, _indicesCategoryAgnos);
        final TableInfo _existingCategoryAgnos = TableInfo.read(_db, "CategoryAgnos");
        if (!_infoCategoryAgnos.equals(_existingCategoryAgnos)) {
          return new RoomOpenHelper.ValidationResult(false, "CategoryAgnos(com.valdanix.dashboard.response.CatAgnosticResV2.CategoryAgnos).\n"
                  + " Expected:\n" + _infoCategoryAgnos + "\n"
                  + " Found:\n" + _existingCategoryAgnos);
        }
        // SubCategoryV2's key prodSubCatId is the fourth column put into the map yet has position
        // 1. Key position is stored with the column, and a HashMap keeps no column order anyway.
        final HashMap<String, TableInfo.Column> _columnsSubCategoryV2 = new HashMap<String, TableInfo.Column>(6);
        _columnsSubCategoryV2.put("displayThumbnail", new TableInfo.Column("displayThumbnail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubCategoryV2.put("overlayApps", new TableInfo.Column("overlayApps", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubCategoryV2.put("prodCatId", new TableInfo.Column("prodCatId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubCategoryV2.put("prodSubCatId", new TableInfo.Column("prodSubCatId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubCategoryV2.put("subCatName", new TableInfo.Column("subCatName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubCategoryV2.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSubCategoryV2 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSubCategoryV2 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSubCategoryV2 = new TableInfo("SubCategoryV2", _columnsSubCategoryV2, _foreignKeysSubCategoryV2, _indicesSubCategoryV2);
        final TableInfo _existingSubCategoryV2 = TableInfo.read(_db, "SubCategoryV2");
        if (!_infoSubCategoryV2.equals(_existingSubCategoryV2)) {
          return new RoomOpenHelper.ValidationResult(false, "SubCategoryV2(com.valdanix.dashboard.response.CatAgnosticResV2.CategoryAgnos.SubCategoryV2).\n"
                  + " Expected:\n" + _infoSubCategoryV2 + "\n"
                  + " Found:\n" + _existingSubCategoryV2);
        }
        // HomeCategoryData is the last table checked, so a mismatch here is reported only when all
        // eighteen earlier tables matched.
        final HashMap<String, TableInfo.Column> _columnsHomeCategoryData = new HashMap<String, TableInfo.Column>(2);
        _columnsHomeCategoryData.put("categoryId", new TableInfo.Column("categoryId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeCategoryData.put("homeData", new TableInfo.Column("homeData", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHomeCategoryData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHomeCategoryData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHomeCategoryData = new TableInfo("HomeCategoryData", _columnsHomeCategoryData, _foreignKeysHomeCategoryData, _indicesHomeCategoryData);
        final TableInfo _existingHomeCategoryData = TableInfo.read(_db, "HomeCategoryData");
        if (!_infoHomeCategoryData.equals(_existingHomeCategoryData)) {
          return new RoomOpenHelper.ValidationResult(false, "HomeCategoryData(com.valdanix.dashboardV2.data.model.HomeCategoryData).\n"
                  + " Expected:\n" + _infoHomeCategoryData + "\n"
                  + " Found:\n" + _existingHomeCategoryData);
        }
        // Reached only when all nineteen tables matched their expected shape. The message is null
        // because there is nothing to report.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "93535bf23d37ed25b08bf336330cf491", "2823e309b9c5e561197e047656370157");
    // The helper configuration takes the database name from the DatabaseConfiguration and installs
    // the RoomOpenHelper built above as its callback. SupportSQLiteOpenHelper treats a null name
    // as an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name)
            .callback(_openCallback)
            .build();
    // The factory set on the Room builder makes the concrete helper. The base class keeps the
    // returned helper for all later reads and writes.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: no full-text tables have shadow tables to map, and no views need their
    // source tables listed.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The tracker watches exactly these nineteen names. A table written to but missing from this
    // list would not notify observers, so each new table must be added here as well as in
    // createAllTables.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "language_data_table","Language_List","ShootRatingTable","Subcategory","Interior","Miscellaneous","ExteriorTags","InteriorTags","FocusShoot","BackgroundApp","Marketplace","CategoryListData","OverlaysListData","SubCategories","InteriorListData","MiscellaneousListData","CategoryAgnos","SubCategoryV2","HomeCategoryData");
  }

  // Deletes every row of the nineteen entity tables in one transaction but keeps the tables
  // themselves and room_master_table. It then tries to shrink the database file.
  @Override
  public void clearAllTables() {
    // Throws IllegalStateException when called on the main thread, unless main-thread queries were
    // allowed on the builder.
    super.assertNotMainThread();
    // Asking for the writable database may itself open the file and run create or upgrade through
    // the callback above before any delete is issued.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The base class's beginTransaction lets the invalidation tracker sync with this connection
      // before the deletes, so observers of the cleared tables are told of the change.
      super.beginTransaction();
      if ((Object) _db instanceof SQLiteDatabase) {
        SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DELETE FROM `language_data_table`");
      } else {
        _db.execSQL("DELETE FROM `language_data_table`");
      }
      // DELETE FROM empties a table but does not reset SQLite's AUTOINCREMENT counter. If the
      // largest id ever used in Language_List was 7, the first row inserted after the clear gets
      // 8.
      if ((Object) _db instanceof SQLiteDatabase) {
        SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DELETE FROM `Language_List`");
      } else {
        _db.execSQL("DELETE FROM `Language_List`");
      }
      if ((Object) _db instanceof SQLiteDatabase) {
        SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DELETE FROM `ShootRatingTable`");
      } else {
        _db.execSQL("DELETE FROM `ShootRatingTable`");
      }
      if ((Object) _db instanceof SQLiteDatabase) {
        SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DELETE FROM `Subcategory`");
      } else {
        _db.execSQL("DELETE FROM `Subcategory`");
      }
      if ((Object) _db instanceof SQLiteDatabase) {
        SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DELETE FROM `Interior`");
      } else {
        _db.execSQL("DELETE FROM `Interior`");
      }
      if ((Object) _db instanceof SQLiteDatabase) {
        SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DELETE FROM `Miscellaneous`");
      } else {
        _db.execSQL("DELETE FROM `Miscellaneous`");
      }
      if ((Object) _db instanceof SQLiteDatabase) {
        SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DELETE FROM `ExteriorTags`");
      } else {
        _db.execSQL("DELETE FROM `ExteriorTags`");
      }
      if ((Object) _db instanceof SQLiteDatabase) {
        SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DELETE FROM `InteriorTags`");
      } else {
        _db.execSQL("DELETE FROM `InteriorTags`");
      }
      if ((Object) _db instanceof SQLiteDatabase) {
        SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DELETE FROM `FocusShoot`");
      } else {
        _db.execSQL("DELETE FROM `FocusShoot`");
      }
      if ((Object) _db instanceof SQLiteDatabase) {
        SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DELETE FROM `BackgroundApp`");
      } else {
        _db.execSQL("DELETE FROM `BackgroundApp`");
      }
      if ((Object) _db instanceof SQLiteDatabase) {
        SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DELETE FROM `Marketplace`");
      } else {
        _db.execSQL("DELETE FROM `Marketplace`");
      }
      if ((Object) _db instanceof SQLiteDatabase) {
        SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DELETE FROM `CategoryListData`");
      } else {
        _db.execSQL("DELETE FROM `CategoryListData`");
      }
      if ((Object) _db instanceof SQLiteDatabase) {
        SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DELETE FROM `OverlaysListData`");
      } else {
        _db.execSQL("DELETE FROM `OverlaysListData`");
      }
      if ((Object) _db instanceof SQLiteDatabase) {
        SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DELETE FROM `SubCategories`");
      } else {
        _db.execSQL("DELETE FROM `SubCategories`");
      }
      if ((Object) _db instanceof SQLiteDatabase) {
        SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DELETE FROM `InteriorListData`");
      } else {
        _db.execSQL("DELETE FROM `InteriorListData`");
      }
      if ((Object) _db instanceof SQLiteDatabase) {
        SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DELETE FROM `MiscellaneousListData`");
      } else {
        _db.execSQL("DELETE FROM `MiscellaneousListData`");
      }
      // Delete order does not matter, since no table declares a reference to another. All deletes
      // share one transaction, so they are applied together or not at all.
      if ((Object) _db instanceof SQLiteDatabase) {
        SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DELETE FROM `CategoryAgnos`");
      } else {
        _db.execSQL("DELETE FROM `CategoryAgnos`");
      }
      if ((Object) _db instanceof SQLiteDatabase) {
        SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DELETE FROM `SubCategoryV2`");
      } else {
        _db.execSQL("DELETE FROM `SubCategoryV2`");
      }
      if ((Object) _db instanceof SQLiteDatabase) {
        SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DELETE FROM `HomeCategoryData`");
      } else {
        _db.execSQL("DELETE FROM `HomeCategoryData`");
      }
      // Reached only if all nineteen deletes succeeded. If any throws, endTransaction rolls every
      // delete back and the exception leaves the method after the finally block has run.
      super.setTransactionSuccessful();
    } finally {
      // Commits when the transaction was marked successful and rolls back otherwise. This happens
      // before the checkpoint and VACUUM below, which need the write finished.
      super.endTransaction();
      // A full write-ahead-log checkpoint copies logged pages into the main file so the VACUUM
      // after it can reclaim their space. The cursor is closed at once because only the side
      // effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If clearAllTables was called within an outer
      // transaction that is still open, the VACUUM is skipped and the freed pages stay in the
      // file.
      if (!_db.inTransaction()) {
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "VACUUM");
        } else {
          _db.execSQL("VACUUM");
        }
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation declares it needs. At
  // initialisation the base class checks that every listed converter was supplied on the builder
  // and throws if one is missing.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CategoryDataAppDao.class, CategoryDataAppDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HomeDao.class, HomeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ShootRatingDao.class, ShootRatingDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LanguageDaoApp.class, LanguageDaoApp_Impl.getRequiredConverters());
    _typeConvertersMap.put(LanguageDataDaoApp.class, LanguageDataDaoApp_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto-migration specs are needed, so the set is empty and the base class has no spec
  // instances to create or pass on.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // No auto-migrations are declared. A version change can only be handled by Migration objects
  // added on the builder or by a destructive reset, otherwise the open fails.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Returns the same CategoryDataAppDao_Impl on every call, built on first use through
  // double-checked locking on this object.
  @Override
  public CategoryDataAppDao categoryDataDao() {
    // Fast path: once the field is set, callers return it through a single volatile read without
    // taking the lock.
    if (_categoryDataAppDao != null) {
      return _categoryDataAppDao;
    } else {
      // The monitor is this database object, shared by all five getters. First-time creation of
      // different DAOs is therefore serialised, though only briefly.
      synchronized(this) {
        // The second check stops a race. If threads A and B both saw null, A builds and assigns
        // the DAO, and B, entering the lock after it, finds the field set and returns A's instance
        // instead of building another.
        if(_categoryDataAppDao == null) {
          _categoryDataAppDao = new CategoryDataAppDao_Impl(this);
        }
        return _categoryDataAppDao;
      }
    }
  }

  // Lazily creates and caches one HomeDao_Impl per database object, with the same volatile-read
  // fast path and locked second check as categoryDataDao.
  @Override
  public HomeDao homeDao() {
    if (_homeDao != null) {
      return _homeDao;
    } else {
      synchronized(this) {
        if(_homeDao == null) {
          _homeDao = new HomeDao_Impl(this);
        }
        return _homeDao;
      }
    }
  }

  // Returns the cached ShootRatingDao, building ShootRatingDao_Impl on the first call. Concurrent
  // first calls still produce a single instance because of the check inside the lock.
  @Override
  public ShootRatingDao shootRating() {
    if (_shootRatingDao != null) {
      return _shootRatingDao;
    } else {
      synchronized(this) {
        if(_shootRatingDao == null) {
          _shootRatingDao = new ShootRatingDao_Impl(this);
        }
        return _shootRatingDao;
      }
    }
  }

  // Lazily creates the LanguageDaoApp_Impl bound to this database and returns that same instance
  // on every later call.
  @Override
  public LanguageDaoApp languageDao() {
    if (_languageDaoApp != null) {
      return _languageDaoApp;
    } else {
      synchronized(this) {
        if(_languageDaoApp == null) {
          _languageDaoApp = new LanguageDaoApp_Impl(this);
        }
        return _languageDaoApp;
      }
    }
  }

  // Lazily creates the LanguageDataDaoApp_Impl under the shared monitor. Like the other getters,
  // it never rebuilds the DAO once the field is set.
  @Override
  public LanguageDataDaoApp languageDataDao() {
    if (_languageDataDaoApp != null) {
      return _languageDataDaoApp;
    } else {
      synchronized(this) {
        if(_languageDataDaoApp == null) {
          _languageDataDaoApp = new LanguageDataDaoApp_Impl(this);
        }
        return _languageDataDaoApp;
      }
    }
  }
}
