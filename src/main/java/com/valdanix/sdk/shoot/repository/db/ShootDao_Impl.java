/*
 * Stores and reads the shooting workflow's catalog data (categories, subcategories, overlay and
 * tag definitions, backgrounds) and its capture records (images and SKUs) in a Room database. The
 * constructor builds every insert adapter, the single Sku update adapter and every fixed update or
 * delete statement once, and the DAO methods then reuse them against the shared __db. Every write
 * runs inside a transaction opened and closed on __db, so a failure part-way rolls the whole call
 * back. Reads issue one query, map cursor columns by name into model objects and close the cursor
 * before returning. List, map and object fields cross the database as strings through the
 * converter fields, and enum fields as their constant names.
 */
package com.valdanix.sdk.shoot.repository.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valdanix.sdk.CreditsConverter;
import com.valdanix.sdk.HashMapConverter;
import com.valdanix.sdk.HotSpotDataConverter;
import com.valdanix.sdk.ImageListConverter;
import com.valdanix.sdk.InteriorHotspotDataConverter;
import com.valdanix.sdk.JsonConvertor;
import com.valdanix.sdk.StringListConvertor;
import com.valdanix.sdk.dashboard.response.NewSubCatResponse.Interior;
import com.valdanix.sdk.dashboard.response.NewSubCatResponse.Miscellaneous;
import com.valdanix.sdk.dashboard.response.NewSubCatResponse.Subcategory;
import com.valdanix.sdk.dashboard.response.NewSubCatResponse.Tags.ExteriorTags;
import com.valdanix.sdk.dashboard.response.NewSubCatResponse.Tags.FocusShoot;
import com.valdanix.sdk.dashboard.response.NewSubCatResponse.Tags.InteriorTags;
import com.valdanix.sdk.hotspots.data.OverlaysResponse.Overlays;
import com.valdanix.sdk.outputdetail.model.ImageState;
import com.valdanix.sdk.sdk.model.Category;
import com.valdanix.sdk.shoot.data.model.CarsBackgroundRes.Background;
import com.valdanix.sdk.shoot.data.model.Credits;
import com.valdanix.sdk.shoot.repository.model.UploadState;
import com.valdanix.sdk.shoot.repository.model.image.Image;
import com.valdanix.sdk.shoot.repository.model.sku.Sku;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * The adapter fields are declared without type arguments while the anonymous subclasses assigned
 * to them are typed, so calls such as insert(list) go through raw types; the suppression only
 * silences the resulting unchecked-call warnings and changes nothing at runtime.
 */
@SuppressWarnings("unchecked")
public final class ShootDao_Impl implements ShootDao {
  /**
   * The one database that every adapter, shared statement and query in this class is bound to. All
   * transaction begin, commit-marking and end calls go through it, which is what lets the inner
   * DAO calls made by the delegating composite methods join the transaction those methods open.
   */
  private final RoomDatabase __db;

  /**
   * Each insertion adapter pairs one INSERT statement from createQuery with a bind method that
   * fills its placeholders from one entity. The list-taking insert methods hand the whole list to
   * the adapter, which reuses that one statement for every element instead of preparing it per
   * row.
   */
  private final EntityInsertionAdapter __insertionAdapterOfCategory;

  private final EntityInsertionAdapter __insertionAdapterOfSubcategory;

  private final EntityInsertionAdapter __insertionAdapterOfInterior;

  private final EntityInsertionAdapter __insertionAdapterOfMiscellaneous;

  private final EntityInsertionAdapter __insertionAdapterOfExteriorTags;

  private final EntityInsertionAdapter __insertionAdapterOfInteriorTags;

  private final EntityInsertionAdapter __insertionAdapterOfFocusShoot;

  private final EntityInsertionAdapter __insertionAdapterOfOverlays;

  private final EntityInsertionAdapter __insertionAdapterOfBackground;

  /**
   * Unlike the other nine insertion adapters, this one is built with INSERT OR ABORT, so
   * insertImage surfaces a constraint conflict as an exception instead of silently replacing an
   * existing row.
   */
  private final EntityInsertionAdapter __insertionAdapterOfImage;

  /**
   * Rewrites a whole Sku row matched by uuid; updateSku returns the number of rows this statement
   * changed, so 0 tells the caller that no row had the given uuid.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfSku;

  /**
   * Each shared statement holds one fixed SQL string and backs exactly one DAO method below. The
   * method acquires the compiled statement, binds and executes it, and releases it in a finally
   * block so it is handed back even when execution throws.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteCategoryData;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSkuServerId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateImageIds;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSkuThumbnail;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSkuImageCount;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSkuStatus;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSkuBackground;

  /**
   * Kept apart from the four-placeholder background statement because it also sets marketplaceId
   * and status; each overload of updateSkuBackground therefore has its own cached statement and
   * its own placeholder layout.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateSkuBackgroundWithMarketplace;

  private final SharedSQLiteStatement __preparedStmtOfUpdateVideoSkuLocally;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSkuTotalFrames;

  private final SharedSQLiteStatement __preparedStmtOfUpdateUploadSkuTotalFrames;

  /**
   * These converter instances are shared by every bind and read in this class. On write, the
   * fromCountryLangList or fromCameraSettingList side turns a field into one string and a null
   * result is bound as SQL NULL; on read, a NULL column reaches the matching to-method as a null
   * string.
   */
  private final StringListConvertor __stringListConvertor = new StringListConvertor();

  private final JsonConvertor __jsonConvertor = new JsonConvertor();

  private final HotSpotDataConverter __hotSpotDataConverter = new HotSpotDataConverter();

  private final InteriorHotspotDataConverter __interiorHotspotDataConverter = new InteriorHotspotDataConverter();

  private final HashMapConverter __hashMapConverter = new HashMapConverter();

  private final CreditsConverter __creditsConverter = new CreditsConverter();

  private final ImageListConverter __imageListConverter = new ImageListConverter();

  /**
   * Wires every adapter and shared statement to the given database. Nothing is executed here: each
   * createQuery body only supplies SQL text that is used when the owning method first runs.
   */
  public ShootDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Category rows have just two text columns. With INSERT OR REPLACE, a new row that conflicts
    // with an existing one on a unique or primary key causes the old row to be deleted and the new
    // one inserted, instead of the insert failing.
    this.__insertionAdapterOfCategory = new EntityInsertionAdapter<Category>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Category` (`categoryId`,`data`) VALUES (?,?)";
      }

      // Placeholder positions in bind must follow the column list of createQuery exactly: position
      // 1 is categoryId and position 2 is data. Swapping only one side would store each value in
      // the other column without any error, since both are strings.
      @Override
      public void bind(SupportSQLiteStatement stmt, Category value) {
        if (value.getCategoryId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCategoryId());
        }
        if (value.getData() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getData());
        }
      }
    };
    // Subcategory binds id as a plain number with no nullif, so an id of 0 is written as 0 rather
    // than as NULL, unlike the uuid and id columns of the overlay, tag and background adapters.
    // Conflicting rows are still replaced.
    this.__insertionAdapterOfSubcategory = new EntityInsertionAdapter<Subcategory>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Subcategory` (`active`,`created_at`,`display_thumbnail`,`enterprise_id`,`id`,`priority`,`prod_cat_id`,`prod_sub_cat_id`,`sub_cat_name`,`updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Subcategory value) {
        // Non-null primitives such as active are bound directly with bindLong. Every String column
        // gets its own null check because bindString does not accept null, so a null field takes
        // the bindNull branch and the column stays NULL.
        stmt.bindLong(1, value.getActive());
        if (value.getCreated_at() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCreated_at());
        }
        if (value.getDisplay_thumbnail() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDisplay_thumbnail());
        }
        if (value.getEnterprise_id() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEnterprise_id());
        }
        // id and priority are primitives and are bound unconditionally; getSubcategories rebuilds
        // them with getInt without any null check.
        stmt.bindLong(5, value.getId());
        stmt.bindLong(6, value.getPriority());
        if (value.getProd_cat_id() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getProd_cat_id());
        }
        if (value.getProd_sub_cat_id() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getProd_sub_cat_id());
        }
        if (value.getSub_cat_name() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSub_cat_name());
        }
        if (value.getUpdated_at() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUpdated_at());
        }
      }
    };
    // Interior and Miscellaneous rows share the same eleven-column shape, but Interior names its
    // category columns prodCatId and prodSubCatId, which is why getInterior filters on prodCatId
    // while getMisc filters on prod_cat_id.
    this.__insertionAdapterOfInterior = new EntityInsertionAdapter<Interior>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound uuid of 0 into NULL, so an unset uuid is never stored
        // literally; when uuid is the table's integer row key SQLite then assigns the next value,
        // while any non-zero uuid is written as given and, through REPLACE, overwrites a row that
        // already holds it.
        return "INSERT OR REPLACE INTO `Interior` (`uuid`,`overlayId`,`display_name`,`display_thumbnail`,`prodCatId`,`prodSubCatId`,`isSelected`,`imageClicked`,`imagePath`,`sequenceNumber`,`mandatory`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Interior value) {
        // uuid is bound as a number and the nullif in the SQL decides whether it reaches the table
        // as NULL. overlayId is bound as given and is the value that getInteriorOverlayMandatory
        // and getInteriorOverlay later match.
        stmt.bindLong(1, value.getUuid());
        stmt.bindLong(2, value.getOverlayId());
        if (value.getDisplay_name() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDisplay_name());
        }
        if (value.getDisplay_thumbnail() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDisplay_thumbnail());
        }
        if (value.getProdCatId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getProdCatId());
        }
        if (value.getProdSubCatId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getProdSubCatId());
        }
        // SQLite has no boolean type, so isSelected, imageClicked and mandatory are stored as 1 or
        // 0. The read methods turn them back with != 0, so any non-zero stored value reads as
        // true.
        final int _tmp;
        _tmp = value.isSelected() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getImageClicked() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        if (value.getImagePath() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getImagePath());
        }
        stmt.bindLong(10, value.getSequenceNumber());
        final int _tmp_2;
        _tmp_2 = value.getMandatory() ? 1 : 0;
        stmt.bindLong(11, _tmp_2);
      }
    };
    // Same binding layout as the Interior adapter, written to the Miscellaneous table whose
    // category columns use the snake_case names prod_cat_id and prod_sub_cat_id.
    this.__insertionAdapterOfMiscellaneous = new EntityInsertionAdapter<Miscellaneous>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Miscellaneous` (`uuid`,`overlayId`,`display_name`,`display_thumbnail`,`prod_cat_id`,`prod_sub_cat_id`,`isSelected`,`imageClicked`,`imagePath`,`sequenceNumber`,`mandatory`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Miscellaneous value) {
        stmt.bindLong(1, value.getUuid());
        stmt.bindLong(2, value.getOverlayId());
        if (value.getDisplay_name() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDisplay_name());
        }
        if (value.getDisplay_thumbnail() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDisplay_thumbnail());
        }
        if (value.getProd_cat_id() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getProd_cat_id());
        }
        if (value.getProd_sub_cat_id() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getProd_sub_cat_id());
        }
        final int _tmp;
        _tmp = value.isSelected() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getImageClicked() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        if (value.getImagePath() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getImagePath());
        }
        stmt.bindLong(10, value.getSequenceNumber());
        final int _tmp_2;
        _tmp_2 = value.getMandatory() ? 1 : 0;
        stmt.bindLong(11, _tmp_2);
      }
    };
    // The three tag adapters for ExteriorTags, InteriorTags and FocusShoot share one seven-column
    // layout and differ only in their table. id goes through nullif, so an id of 0 is stored as
    // NULL rather than 0.
    this.__insertionAdapterOfExteriorTags = new EntityInsertionAdapter<ExteriorTags>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ExteriorTags` (`id`,`defaultValue`,`enumValues`,`fieldName`,`fieldType`,`fieldId`,`isRequired`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ExteriorTags value) {
        stmt.bindLong(1, value.getId());
        if (value.getDefaultValue() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDefaultValue());
        }
        final String _tmp;
        // enumValues is a list and is flattened into a single string by the string-list converter;
        // if the converter returns null the column becomes NULL. getExteriorTags later passes the
        // same stored string through toCountryLangList to rebuild the list.
        _tmp = __stringListConvertor.fromCountryLangList(value.getEnumValues());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.getFieldName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFieldName());
        }
        if (value.getFieldType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFieldType());
        }
        if (value.getFieldId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFieldId());
        }
        final int _tmp_1;
        _tmp_1 = value.isRequired() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
      }
    };
    // Interior tag rows; the layout, nullif handling and enumValues conversion match the
    // ExteriorTags adapter, and getInteriorTags reads them back.
    this.__insertionAdapterOfInteriorTags = new EntityInsertionAdapter<InteriorTags>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `InteriorTags` (`id`,`defaultValue`,`enumValues`,`fieldName`,`fieldType`,`fieldId`,`isRequired`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InteriorTags value) {
        stmt.bindLong(1, value.getId());
        if (value.getDefaultValue() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDefaultValue());
        }
        final String _tmp;
        _tmp = __stringListConvertor.fromCountryLangList(value.getEnumValues());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.getFieldName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFieldName());
        }
        if (value.getFieldType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFieldType());
        }
        if (value.getFieldId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFieldId());
        }
        final int _tmp_1;
        _tmp_1 = value.isRequired() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
      }
    };
    // Focus-shoot tag rows, bound exactly like the other two tag adapters and read back by
    // getFocusTags.
    this.__insertionAdapterOfFocusShoot = new EntityInsertionAdapter<FocusShoot>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `FocusShoot` (`id`,`defaultValue`,`enumValues`,`fieldName`,`fieldType`,`fieldId`,`isRequired`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FocusShoot value) {
        stmt.bindLong(1, value.getId());
        if (value.getDefaultValue() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDefaultValue());
        }
        final String _tmp;
        _tmp = __stringListConvertor.fromCountryLangList(value.getEnumValues());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.getFieldName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFieldName());
        }
        if (value.getFieldType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFieldType());
        }
        if (value.getFieldId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFieldId());
        }
        final int _tmp_1;
        _tmp_1 = value.isRequired() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
      }
    };
    // Overlay rows carry 23 columns. uuid goes through nullif, and the fetchAngle bound at
    // position 4 is what getOverlays later filters on together with prod_sub_cat_id, so an overlay
    // stored under a different fetchAngle is not returned by that lookup.
    this.__insertionAdapterOfOverlays = new EntityInsertionAdapter<Overlays>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Overlays` (`uuid`,`tag_id`,`overlay_id`,`fetchAngle`,`active`,`angle_name`,`angles`,`created_at`,`display_name`,`display_thumbnail`,`enterprise_id`,`frame_angle`,`id`,`priority`,`prod_cat_id`,`prod_sub_cat_id`,`type`,`updated_at`,`mandatory`,`isSelected`,`imageClicked`,`imagePath`,`sequenceNumber`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Overlays value) {
        stmt.bindLong(1, value.getUuid());
        if (value.getTag_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTag_id());
        }
        if (value.getOverlay_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOverlay_id());
        }
        // fetchAngle, active and angles are primitive numbers and are always written, so a value
        // of 0 is stored as 0 and matches a getOverlays call with angle 0.
        stmt.bindLong(4, value.getFetchAngle());
        stmt.bindLong(5, value.getActive());
        if (value.getAngle_name() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAngle_name());
        }
        stmt.bindLong(7, value.getAngles());
        if (value.getCreated_at() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCreated_at());
        }
        if (value.getDisplay_name() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDisplay_name());
        }
        if (value.getDisplay_thumbnail() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDisplay_thumbnail());
        }
        if (value.getEnterprise_id() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getEnterprise_id());
        }
        if (value.getFrame_angle() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getFrame_angle());
        }
        stmt.bindLong(13, value.getId());
        stmt.bindLong(14, value.getPriority());
        if (value.getProd_cat_id() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getProd_cat_id());
        }
        if (value.getProd_sub_cat_id() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getProd_sub_cat_id());
        }
        if (value.getType() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getType());
        }
        if (value.getUpdated_at() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getUpdated_at());
        }
        // In this table mandatory sits at position 19, before isSelected (20) and imageClicked
        // (21), which is a different order from the Interior layout, so flag positions cannot be
        // copied between these adapters.
        final int _tmp;
        _tmp = value.getMandatory() ? 1 : 0;
        stmt.bindLong(19, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isSelected() ? 1 : 0;
        stmt.bindLong(20, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getImageClicked() ? 1 : 0;
        stmt.bindLong(21, _tmp_2);
        if (value.getImagePath() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getImagePath());
        }
        stmt.bindLong(23, value.getSequenceNumber());
      }
    };
    // Background rows; id passes through nullif, and the category value bound at position 2 is
    // what getBackgrounds compares against its argument.
    this.__insertionAdapterOfBackground = new EntityInsertionAdapter<Background>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Background` (`id`,`category`,`bgName`,`gifUrl`,`imageCredit`,`imageId`,`imageUrl`,`backgroundType`,`isSelected`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Background value) {
        stmt.bindLong(1, value.getId());
        if (value.getCategory() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCategory());
        }
        if (value.getBgName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBgName());
        }
        if (value.getGifUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGifUrl());
        }
        // imageCredit is a primitive number, so it is bound directly and can never be NULL; only
        // the String fields of a background need null checks.
        stmt.bindLong(5, value.getImageCredit());
        if (value.getImageId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImageId());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getImageUrl());
        }
        if (value.getBackgroundType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getBackgroundType());
        }
        final int _tmp;
        _tmp = value.isSelected() ? 1 : 0;
        stmt.bindLong(9, _tmp);
      }
    };
    // Image rows are inserted with OR ABORT: when a constraint fails, the statement is undone and
    // an exception propagates out of insertImage, rather than replacing the existing row as the
    // catalog adapters do.
    this.__insertionAdapterOfImage = new EntityInsertionAdapter<Image>(__db) {
      @Override
      public String createQuery() {
        // uuid here is a string bound as given with no nullif, so the database never chooses it.
        // The VALUES list holds exactly 49 placeholders, which must stay in step with the 49
        // positions bound below.
        return "INSERT OR ABORT INTO `Image` (`uuid`,`enterprise_id`,`input_image_hres_url`,`input_image_lres_url`,`output_image_hres_url`,`output_image_lres_url`,`output_image_lres_wm_url`,`isSelected`,`imageClicked`,`isExtraImage`,`isHidden`,`imagePath`,`skuMeta`,`projectId`,`skuName`,`skuUuid`,`skuId`,`name`,`image_category`,`sequence`,`angle`,`aiAngle`,`overlayId`,`isReclick`,`isReshoot`,`path`,`preSignedUrl`,`imageId`,`backgroundId`,`tags`,`debugData`,`imageState`,`toProcessAT`,`retryCount`,`isUploaded`,`isMarkedDone`,`status`,`qcStatus`,`reshootComment`,`hotspotDataList`,`interiorHotspotDataList`,`createdAt`,`updatedAt`,`classificationStatus`,`classificationResult`,`classificationPath`,`priority`,`video_frame_index`,`automaticHotspotFetched`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Image value) {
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
        // The flag columns at positions 8 to 11, and later 24, 25, 35, 36 and 49, all store a
        // boolean as 1 for true and 0 for false.
        final int _tmp;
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
        // skuMeta is serialized by the JSON converter rather than the string-list one; a null
        // result from that converter leaves column 13 NULL.
        final String _tmp_4;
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
        // sequence, angle and aiAngle are numbers and always written, so 0 is stored as 0, never
        // as NULL.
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
        // imageState is bound without a null check. The enum helper switches on it, so a null
        // state throws NullPointerException and a constant with no case throws
        // IllegalArgumentException; either way the exception leaves the transaction unsuccessful
        // and nothing is written.
        stmt.bindString(32, __ImageState_enumToString(value.getImageState()));
        // toProcessAT is a long and retryCount an int; both are bound as numbers, so toProcessAT
        // values beyond the int range are kept intact.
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
        // Both hotspot lists are turned into strings by their own converters; position 40 takes
        // the hotspot list and position 41 the interior-hotspot list, and a null converter result
        // leaves that column NULL.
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
        // createdAt and updatedAt are copied straight from the entity as longs; nothing in this
        // adapter fills them in, so the stored values are whatever the caller set.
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
        // priority, video_frame_index and automaticHotspotFetched close the column list, so
        // position 49 is the final placeholder.
        stmt.bindLong(47, value.getPriority());
        stmt.bindLong(48, value.getVideo_frame_index());
        final int _tmp_11;
        _tmp_11 = value.getAutomaticHotspotFetched() ? 1 : 0;
        stmt.bindLong(49, _tmp_11);
      }
    };
    // Rewrites every column of the Sku row whose uuid matches. Fields the caller left null
    // overwrite stored values with NULL, so to change one field without wiping others the caller
    // has to start from a fully loaded Sku, such as one returned by getSku.
    this.__updateAdapterOfSku = new EntityDeletionOrUpdateAdapter<Sku>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint failure undo this statement and throw out of updateSku
        // instead of skipping the row.
        return "UPDATE OR ABORT `Sku` SET `uuid` = ?,`skuName` = ?,`teamId` = ?,`userId` = ?,`categoryName` = ?,`categoryId` = ?,`subcategoryName` = ?,`subcategoryId` = ?,`projectId` = ?,`skuId` = ?,`initialFrames` = ?,`isThreeSixty` = ?,`totalFrames` = ?,`threeSixtyFrames` = ?,`backgroundName` = ?,`backgroundId` = ?,`marketplaceId` = ?,`additionalData` = ?,`isProcessed` = ?,`status` = ?,`isPaid` = ?,`rating` = ?,`thumbnail` = ?,`videoId` = ?,`videoUrl` = ?,`createdOn` = ?,`createdAt` = ?,`updatedAt` = ?,`imagesCount` = ?,`processedImages` = ?,`imagePresent` = ?,`videoPresent` = ?,`totalFramesUpdated` = ?,`isCreated` = ?,`isSelectAble` = ?,`toProcessAt` = ?,`retryCount` = ?,`threeSixtyList` = ?,`environment` = ?,`shootType` = ?,`processDataMap` = ?,`credits` = ?,`processSku` = ?,`images` = ?,`qcStatus` = ?,`productType` = ?,`source` = ?,`progress` = ?,`uploadState` = ?,`percentage` = ?,`waitingTime` = ?,`team_name` = ?,`email_id` = ? WHERE `uuid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Sku value) {
        // Position 1 writes uuid onto itself, and the match key is bound again at position 54, so
        // the row keeps its uuid as long as both positions receive the same value from the entity.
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
        // initialFrames, totalFrames, threeSixtyFrames and progress are boxed Integers that may be
        // null; a null becomes SQL NULL, otherwise the value is unboxed and bound as a long.
        if (value.getInitialFrames() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getInitialFrames());
        }
        final int _tmp;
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
        // Counters and timestamps at positions 27 to 32, 36, 37 and 50 are primitives and always
        // written, so an update whose Sku carries 0 in one of them resets that stored counter to
        // 0.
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
        // threeSixtyList, processDataMap, credits and images are each flattened to a string by
        // their own converter; credits uses fromCameraSettingList and the others
        // fromCountryLangList, and getSku reverses each with the matching to-method.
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
        _tmp_7 = __hashMapConverter.fromCountryLangList(value.getProcessDataMap());
        if (_tmp_7 == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, _tmp_7);
        }
        final String _tmp_8;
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
        // uploadState is bound without a null check: a null value makes the enum helper throw
        // NullPointerException and a constant with no case throws IllegalArgumentException, so the
        // update fails and updateSku's transaction rolls back.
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
        // The WHERE parameter reuses uuid. With a null uuid the comparison uuid = NULL is never
        // true in SQL, so no row changes and updateSku returns 0.
        if (value.getUuid() == null) {
          stmt.bindNull(54);
        } else {
          stmt.bindString(54, value.getUuid());
        }
      }
    };
    // Removes every row of the category table; there is no WHERE clause, so deleteCategoryData
    // clears all stored categories in one statement.
    this.__preparedStmtOfDeleteCategoryData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM category";
        return _query;
      }
    };
    // Placeholder order in this SQL is skuId, projectId, isCreated, uuid, while updateSKuServerId
    // takes uuid as its first parameter, so binding follows the SQL order rather than the
    // parameter order.
    this.__preparedStmtOfUpdateSkuServerId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update sku set skuId = ?,projectId = ?, isCreated = ? where uuid = ?";
        return _query;
      }
    };
    // Matches images by their skuUuid column, not their own uuid, so one execution updates every
    // image row that belongs to the given SKU.
    this.__preparedStmtOfUpdateImageIds = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update image set skuId = ?, projectId = ? where skuUuid = ?";
        return _query;
      }
    };
    // Raises imagesCount by one in the same statement that sets the thumbnail, so both change
    // together. The addition is done by SQLite against the stored value, so two calls in a row
    // raise the count by two with no read in between.
    this.__preparedStmtOfUpdateSkuThumbnail = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE sku SET imagesCount = imagesCount + 1, thumbnail= ? WHERE uuid =? ";
        return _query;
      }
    };
    // Increment-only form of the statement above for callers that leave the thumbnail untouched.
    this.__preparedStmtOfUpdateSkuImageCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE sku SET imagesCount = imagesCount + 1 WHERE uuid =? ";
        return _query;
      }
    };
    // The new status is the literal 'ongoing'; only the uuid is a parameter, so this statement can
    // set no other status.
    this.__preparedStmtOfUpdateSkuStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE sku SET status = 'ongoing' WHERE uuid =? ";
        return _query;
      }
    };
    // Sets the background name and id and replaces totalFrames with an absolute value for one SKU;
    // marketplaceId and status are left as they are.
    this.__preparedStmtOfUpdateSkuBackground = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE sku SET backgroundName = ?, backgroundId= ?, totalFrames = ?  WHERE uuid =? ";
        return _query;
      }
    };
    // Extends the background update with marketplaceId and status; six placeholders, with uuid
    // last.
    this.__preparedStmtOfUpdateSkuBackgroundWithMarketplace = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE sku SET backgroundName = ?, backgroundId= ?, marketplaceId = ?, totalFrames = ?, status =?  WHERE uuid =? ";
        return _query;
      }
    };
    // Sets the subcategory columns, initialFrames, imagePresent and isCreated in one statement for
    // the SKU matched by uuid.
    this.__preparedStmtOfUpdateVideoSkuLocally = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE sku SET subcategoryId = ?,subcategoryName = ?,initialFrames = ?, imagePresent = ?,isCreated = ? WHERE uuid =? ";
        return _query;
      }
    };
    // Adds the bound amount to the stored totalFrames rather than replacing it. If totalFrames is
    // NULL, NULL plus any number is NULL in SQL, so the column stays NULL.
    this.__preparedStmtOfUpdateSkuTotalFrames = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE sku SET totalFrames = totalFrames + ?  WHERE uuid =? ";
        return _query;
      }
    };
    // Overwrites totalFrames and imagesCount with absolute values, in contrast with the additive
    // statements above.
    this.__preparedStmtOfUpdateUploadSkuTotalFrames = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE sku SET totalFrames = ?, imagesCount = ?  WHERE uuid =? ";
        return _query;
      }
    };
  }

  /**
   * Suspending insert of one Category: the work runs in the callable given to
   * CoroutinesRoom.execute, whose true argument marks the call as transactional, and the
   * continuation receives the row id.
   */
  @Override
  public Object saveCategory(final Category category, Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // The transaction is opened inside the callable, on the thread that runs the insert.
        // Success is marked only after the insert returns, so if it throws, endTransaction in the
        // finally block rolls the transaction back.
        __db.beginTransaction();
        try {
          // insertAndReturnId yields the SQLite row id of the inserted row; with REPLACE, a
          // conflicting row is deleted first, so the id belongs to the new row.
          Long _result = __insertionAdapterOfCategory.insertAndReturnId(category);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Inserts the whole list inside one transaction, so either every subcategory is stored or, on
   * any failure, none is; an empty list commits without changing anything.
   */
  @Override
  public void subcategories(final List<Subcategory> response) {
    // Blocking methods like this one assert that they are not called inside a suspending Room
    // transaction; the check throws rather than letting a blocking call run there.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSubcategory.insert(response);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns one row id per Interior, in the same order as the input list, so callers can pair each
   * input with its stored id; a uuid of 0 comes back as whatever id the database assigned through
   * nullif.
   */
  @Override
  public List<Long> insertInterior(final List<Interior> response) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnIdsList executes the adapter's single statement once per element and
      // collects each resulting row id.
      List<Long> _result = __insertionAdapterOfInterior.insertAndReturnIdsList(response);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Batch insert of miscellaneous overlays with the same all-or-nothing transaction as the
   * subcategory batch; no ids are returned.
   */
  @Override
  public void insertMisc(final List<Miscellaneous> response) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMiscellaneous.insert(response);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Like insertInterior, returns one row id per tag in input order; of the three tag insert
   * methods, only this one returns ids.
   */
  @Override
  public List<Long> insertExteriorTags(final List<ExteriorTags> response) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfExteriorTags.insertAndReturnIdsList(response);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Interior tag batch; every row is committed together or, on failure, none.
   */
  @Override
  public void insertInteriorTags(final List<InteriorTags> response) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfInteriorTags.insert(response);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Focus-shoot tag batch with the same all-or-nothing behaviour and no ids returned.
   */
  @Override
  public void insertFocusTags(final List<FocusShoot> response) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFocusShoot.insert(response);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Overlay batch in one transaction. Rows that conflict on a key are replaced, while overlays
   * whose uuid is 0 reach the table as NULL through nullif and so do not match an existing uuid.
   */
  @Override
  public void insertOverlays(final List<Overlays> response) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfOverlays.insert(response);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Background batch; all rows are committed together or none.
   */
  @Override
  public void insertBackgrounds(final List<Background> response) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBackground.insert(response);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Single image insert returning the new row id. Because the adapter uses OR ABORT, a conflict
   * throws from here and the surrounding transaction is rolled back.
   */
  @Override
  public long insertImage(final Image image) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The id is kept as a primitive long, unlike saveCategory which boxes it for the
      // continuation.
      long _result = __insertionAdapterOfImage.insertAndReturnId(image);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Applies the whole-row Sku update and returns how many rows matched the uuid: 1 for an existing
   * SKU, 0 when none has that uuid.
   */
  @Override
  public int updateSku(final Sku sku) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the Sku into the update statement and executes it, returning the changed-row
      // count.
      int _total = __updateAdapterOfSku.handle(sku);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the interface's default deleteCatData body with this instance inside one transaction, so
   * every database call that body makes through this DAO commits or rolls back together. This and
   * the other delegating methods do not call assertNotSuspendingTransaction first.
   */
  @Override
  public void deleteCatData() {
    __db.beginTransaction();
    try {
      ShootDao.DefaultImpls.deleteCatData(ShootDao_Impl.this);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Wraps the interface's default saveSubcategoriesData in one transaction, so the subcategory,
   * interior, miscellaneous and three tag lists it stores through this DAO are saved
   * all-or-nothing.
   */
  @Override
  public void saveSubcategoriesData(final List<Subcategory> subCategories,
      final List<Interior> interior, final List<Miscellaneous> misc,
      final List<ExteriorTags> exteriorTags, final List<InteriorTags> interiorTags,
      final List<FocusShoot> focusTags) {
    __db.beginTransaction();
    try {
      ShootDao.DefaultImpls.saveSubcategoriesData(ShootDao_Impl.this, subCategories, interior, misc, exteriorTags, interiorTags, focusTags);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the default updateSkuAndImageIds body in one transaction, so the SKU and image id changes
   * it makes through this DAO are committed together.
   */
  @Override
  public void updateSkuAndImageIds(final String newProjectId, final String oldSkuId,
      final String newSkuId) {
    __db.beginTransaction();
    try {
      ShootDao.DefaultImpls.updateSkuAndImageIds(ShootDao_Impl.this, newProjectId, oldSkuId, newSkuId);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the default updateSubcategory body so all the writes it makes through this DAO share one
   * transaction.
   */
  @Override
  public void updateSubcategory(final Sku sku) {
    __db.beginTransaction();
    try {
      ShootDao.DefaultImpls.updateSubcategory(ShootDao_Impl.this, sku);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the default saveImage body in one transaction; any inserts and SKU updates it performs
   * through this DAO commit or roll back together.
   */
  @Override
  public void saveImage(final Image image) {
    __db.beginTransaction();
    try {
      ShootDao.DefaultImpls.saveImage(ShootDao_Impl.this, image);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the default updateBackground body in one transaction; the map and the SKU list are passed
   * through unchanged.
   */
  @Override
  public void updateBackground(final HashMap<String, Object> mapSubmitData,
      final List<Sku> mapSkuList) {
    __db.beginTransaction();
    try {
      ShootDao.DefaultImpls.updateBackground(ShootDao_Impl.this, mapSubmitData, mapSkuList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Clears the category table: the shared statement is acquired first, the delete runs in its own
   * transaction, and the outer finally returns the statement whether or not the delete throws.
   */
  @Override
  public void deleteCategoryData() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts, so the outer finally releases it
    // even when beginTransaction itself throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCategoryData.acquire();
    try {
      __db.beginTransaction();
      try {
        // executeUpdateDelete returns the number of rows removed; this method discards that count.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteCategoryData.release(_stmt);
    }
  }

  /**
   * Writes the server-side skuId and projectId plus the isCreated flag, stored as 1 or 0, onto the
   * local SKU row found by uuid, and returns the number of rows changed.
   */
  @Override
  public int updateSKuServerId(final String uuid, final String skuId, final String projectId,
      final boolean isCreated) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSkuServerId.acquire();
    int _argIndex = 1;
    // A null skuId or projectId clears that column, while a null uuid matches no row, so the
    // method then returns 0.
    if (skuId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, skuId);
    }
    _argIndex = 2;
    if (projectId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, projectId);
    }
    _argIndex = 3;
    final int _tmp;
    _tmp = isCreated ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 4;
    if (uuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uuid);
    }
    try {
      __db.beginTransaction();
      try {
        // The changed-row count is captured before success is marked so it can be returned after
        // the transaction closes.
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Releasing in the outer finally hands the shared statement back for the next call even when
      // the update throws.
      __preparedStmtOfUpdateSkuServerId.release(_stmt);
    }
  }

  /**
   * Copies the given skuId and projectId onto every image whose skuUuid equals the uuid argument.
   * The return value counts those images: a SKU with 6 stored images yields 6, one with none
   * yields 0.
   */
  @Override
  public int updateImageIds(final String uuid, final String skuId, final String projectId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateImageIds.acquire();
    int _argIndex = 1;
    if (skuId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, skuId);
    }
    _argIndex = 2;
    if (projectId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, projectId);
    }
    _argIndex = 3;
    if (uuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uuid);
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
      __preparedStmtOfUpdateImageIds.release(_stmt);
    }
  }

  /**
   * Sets the thumbnail and raises imagesCount by one: a row at 4 ends at 5, and the method returns
   * 1, or 0 when the uuid matched nothing.
   */
  @Override
  public int updateSkuThumbnail(final String uuid, final String thumbnail) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSkuThumbnail.acquire();
    int _argIndex = 1;
    if (thumbnail == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, thumbnail);
    }
    _argIndex = 2;
    if (uuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uuid);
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
      __preparedStmtOfUpdateSkuThumbnail.release(_stmt);
    }
  }

  /**
   * Raises imagesCount by one without touching the thumbnail; two calls on a row at 3 leave it at
   * 5.
   */
  @Override
  public int updateSkuImageCount(final String uuid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSkuImageCount.acquire();
    int _argIndex = 1;
    if (uuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uuid);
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
      __preparedStmtOfUpdateSkuImageCount.release(_stmt);
    }
  }

  /**
   * Forces the SKU's status to 'ongoing' and returns the number of rows changed.
   */
  @Override
  public int updateSkuStatus(final String uuid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSkuStatus.acquire();
    int _argIndex = 1;
    if (uuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uuid);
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
      __preparedStmtOfUpdateSkuStatus.release(_stmt);
    }
  }

  /**
   * Four-argument form: stores the chosen background and replaces totalFrames with the given
   * value, so passing 12 leaves totalFrames at 12 whatever it held before.
   */
  @Override
  public int updateSkuBackground(final String uuid, final String backgroundName,
      final String backgroundId, final int totalFrames) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSkuBackground.acquire();
    int _argIndex = 1;
    if (backgroundName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, backgroundName);
    }
    _argIndex = 2;
    if (backgroundId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, backgroundId);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, totalFrames);
    _argIndex = 4;
    if (uuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uuid);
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
      __preparedStmtOfUpdateSkuBackground.release(_stmt);
    }
  }

  /**
   * Six-argument overload that also stores marketplaceId and status. The placeholders run
   * background name, background id, marketplace id, total frames, status and uuid, and the binding
   * below follows that sequence.
   */
  @Override
  public int updateSkuBackground(final String uuid, final String backgroundName,
      final String backgroundId, final String marketplaceId, final int totalFrames,
      final String status) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSkuBackgroundWithMarketplace.acquire();
    int _argIndex = 1;
    if (backgroundName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, backgroundName);
    }
    _argIndex = 2;
    if (backgroundId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, backgroundId);
    }
    _argIndex = 3;
    if (marketplaceId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, marketplaceId);
    }
    _argIndex = 4;
    _stmt.bindLong(_argIndex, totalFrames);
    _argIndex = 5;
    if (status == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, status);
    }
    _argIndex = 6;
    if (uuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uuid);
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
      __preparedStmtOfUpdateSkuBackgroundWithMarketplace.release(_stmt);
    }
  }

  /**
   * Binds subCatId to subcategoryId, catName to subcategoryName, initFrames to initialFrames,
   * imgPresent to imagePresent and isCreated as 1 or 0 to isCreated, for the row whose uuid
   * matches.
   */
  @Override
  public int updateVideoSkuLocally(final String uuid, final String subCatId, final String catName,
      final int initFrames, final int imgPresent, final boolean isCreated) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateVideoSkuLocally.acquire();
    int _argIndex = 1;
    if (subCatId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, subCatId);
    }
    _argIndex = 2;
    if (catName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, catName);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, initFrames);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, imgPresent);
    _argIndex = 5;
    final int _tmp;
    _tmp = isCreated ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 6;
    if (uuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uuid);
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
      __preparedStmtOfUpdateVideoSkuLocally.release(_stmt);
    }
  }

  /**
   * Adds totalFrames to the stored value: a row at 8 updated with 4 becomes 12, and a negative
   * argument lowers it. The arithmetic happens in SQL, so no prior read is needed; the return
   * value is the number of rows changed.
   */
  @Override
  public int updateSkuTotalFrames(final String uuid, final int totalFrames) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSkuTotalFrames.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, totalFrames);
    _argIndex = 2;
    if (uuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uuid);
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
      __preparedStmtOfUpdateSkuTotalFrames.release(_stmt);
    }
  }

  /**
   * Replaces both counters outright: frames goes to totalFrames and imagesCount to imagesCount, so
   * a call with 20 and 18 leaves exactly those values regardless of what was stored.
   */
  @Override
  public int updateUploadSkuTotalFrames(final String uuid, final int frames,
      final int imagesCount) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUploadSkuTotalFrames.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, frames);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, imagesCount);
    _argIndex = 3;
    if (uuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uuid);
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
      __preparedStmtOfUpdateUploadSkuTotalFrames.release(_stmt);
    }
  }

  /**
   * Suspending lookup of one category by id: the continuation receives null when no row matches,
   * and only the first row is read if several do.
   */
  @Override
  public Object getCategory(final String catId, Continuation<? super Category> continuation) {
    final String _sql = "SELECT * FROM category where categoryId = ?";
    // The pooled query object and its binding are prepared on the calling thread before the work
    // is handed off; it is released inside the callable once the cursor is finished.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (catId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, catId);
    }
    // The cancellation signal is passed to CoroutinesRoom.execute together with false for the
    // transaction flag, so this read does not open a transaction.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Category>() {
      @Override
      public Category call() throws Exception {
        // The cursor is opened, read and closed entirely inside the callable; closing it and
        // releasing the query in finally frees both even when a column lookup throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final Category _result;
          // moveToFirst returns false for an empty result, which is what makes the method produce
          // null.
          if(_cursor.moveToFirst()) {
            final String _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            }
            final String _tmpData;
            if (_cursor.isNull(_cursorIndexOfData)) {
              _tmpData = null;
            } else {
              _tmpData = _cursor.getString(_cursorIndexOfData);
            }
            _result = new Category(_tmpCategoryId,_tmpData);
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

  /**
   * Reads every subcategory row into a list. With no ORDER BY the row order is whatever SQLite
   * returns, and an empty table gives an empty list, never null.
   */
  @Override
  public List<Subcategory> getSubcategories() {
    final String _sql = "SELECT * FROM subcategory";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once before the loop; getColumnIndexOrThrow throws
      // when the table lacks a column, so a renamed column shows up as an exception rather than as
      // misread data.
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      final int _cursorIndexOfCreated_at = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfDisplayThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "display_thumbnail");
      final int _cursorIndexOfEnterpriseId = CursorUtil.getColumnIndexOrThrow(_cursor, "enterprise_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfProdCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "prod_cat_id");
      final int _cursorIndexOfProdSubCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "prod_sub_cat_id");
      final int _cursorIndexOfSubCatName = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_cat_name");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      // The list is sized from the cursor's row count so it does not have to grow while being
      // filled.
      final List<Subcategory> _result = new ArrayList<Subcategory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Subcategory _item;
        final int _tmpActive;
        // Primitive columns such as active are read with getInt and no isNull check, unlike the
        // String columns, which keep null when the stored value is NULL.
        _tmpActive = _cursor.getInt(_cursorIndexOfActive);
        final String _tmpCreated_at;
        if (_cursor.isNull(_cursorIndexOfCreated_at)) {
          _tmpCreated_at = null;
        } else {
          _tmpCreated_at = _cursor.getString(_cursorIndexOfCreated_at);
        }
        final String _tmpDisplay_thumbnail;
        if (_cursor.isNull(_cursorIndexOfDisplayThumbnail)) {
          _tmpDisplay_thumbnail = null;
        } else {
          _tmpDisplay_thumbnail = _cursor.getString(_cursorIndexOfDisplayThumbnail);
        }
        final String _tmpEnterprise_id;
        if (_cursor.isNull(_cursorIndexOfEnterpriseId)) {
          _tmpEnterprise_id = null;
        } else {
          _tmpEnterprise_id = _cursor.getString(_cursorIndexOfEnterpriseId);
        }
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpPriority;
        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        final String _tmpProd_cat_id;
        if (_cursor.isNull(_cursorIndexOfProdCatId)) {
          _tmpProd_cat_id = null;
        } else {
          _tmpProd_cat_id = _cursor.getString(_cursorIndexOfProdCatId);
        }
        final String _tmpProd_sub_cat_id;
        if (_cursor.isNull(_cursorIndexOfProdSubCatId)) {
          _tmpProd_sub_cat_id = null;
        } else {
          _tmpProd_sub_cat_id = _cursor.getString(_cursorIndexOfProdSubCatId);
        }
        final String _tmpSub_cat_name;
        if (_cursor.isNull(_cursorIndexOfSubCatName)) {
          _tmpSub_cat_name = null;
        } else {
          _tmpSub_cat_name = _cursor.getString(_cursorIndexOfSubCatName);
        }
        final String _tmpUpdated_at;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdated_at = null;
        } else {
          _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        // Arguments follow the Subcategory constructor's parameter order, which here matches the
        // insertion adapter's column order; reordering either one means updating this call as
        // well.
        _item = new Subcategory(_tmpActive,_tmpCreated_at,_tmpDisplay_thumbnail,_tmpEnterprise_id,_tmpId,_tmpPriority,_tmpProd_cat_id,_tmpProd_sub_cat_id,_tmpSub_cat_name,_tmpUpdated_at);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the interior overlays whose prodCatId equals catId. A null catId binds NULL, and
   * because = NULL never matches, the result is then an empty list.
   */
  @Override
  public List<Interior> getInterior(final String catId) {
    final String _sql = "SELECT * FROM interior where prodCatId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (catId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, catId);
    }
    __db.assertNotSuspendingTransaction();
    // This blocking read runs on the calling thread; the cursor is closed and the pooled query
    // released in finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfOverlayId = CursorUtil.getColumnIndexOrThrow(_cursor, "overlayId");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
      final int _cursorIndexOfDisplayThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "display_thumbnail");
      final int _cursorIndexOfProdCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "prodCatId");
      final int _cursorIndexOfProdSubCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "prodSubCatId");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
      final int _cursorIndexOfImageClicked = CursorUtil.getColumnIndexOrThrow(_cursor, "imageClicked");
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
      final int _cursorIndexOfSequenceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "sequenceNumber");
      final int _cursorIndexOfMandatory = CursorUtil.getColumnIndexOrThrow(_cursor, "mandatory");
      final List<Interior> _result = new ArrayList<Interior>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Interior _item;
        final int _tmpUuid;
        _tmpUuid = _cursor.getInt(_cursorIndexOfUuid);
        final int _tmpOverlayId;
        _tmpOverlayId = _cursor.getInt(_cursorIndexOfOverlayId);
        final String _tmpDisplay_name;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplay_name = null;
        } else {
          _tmpDisplay_name = _cursor.getString(_cursorIndexOfDisplayName);
        }
        final String _tmpDisplay_thumbnail;
        if (_cursor.isNull(_cursorIndexOfDisplayThumbnail)) {
          _tmpDisplay_thumbnail = null;
        } else {
          _tmpDisplay_thumbnail = _cursor.getString(_cursorIndexOfDisplayThumbnail);
        }
        final String _tmpProdCatId;
        if (_cursor.isNull(_cursorIndexOfProdCatId)) {
          _tmpProdCatId = null;
        } else {
          _tmpProdCatId = _cursor.getString(_cursorIndexOfProdCatId);
        }
        final String _tmpProdSubCatId;
        if (_cursor.isNull(_cursorIndexOfProdSubCatId)) {
          _tmpProdSubCatId = null;
        } else {
          _tmpProdSubCatId = _cursor.getString(_cursorIndexOfProdSubCatId);
        }
        final boolean _tmpIsSelected;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
        // Stored flags come back as booleans through != 0, mirroring the 1 or 0 written by the
        // insertion adapter.
        _tmpIsSelected = _tmp != 0;
        final boolean _tmpImageClicked;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfImageClicked);
        _tmpImageClicked = _tmp_1 != 0;
        final String _tmpImagePath;
        if (_cursor.isNull(_cursorIndexOfImagePath)) {
          _tmpImagePath = null;
        } else {
          _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
        }
        final int _tmpSequenceNumber;
        _tmpSequenceNumber = _cursor.getInt(_cursorIndexOfSequenceNumber);
        final boolean _tmpMandatory;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfMandatory);
        _tmpMandatory = _tmp_2 != 0;
        _item = new Interior(_tmpUuid,_tmpOverlayId,_tmpDisplay_name,_tmpDisplay_thumbnail,_tmpProdCatId,_tmpProdSubCatId,_tmpIsSelected,_tmpImageClicked,_tmpImagePath,_tmpSequenceNumber,_tmpMandatory);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Miscellaneous overlays filtered on prod_cat_id; as with getInterior, a null catId yields an
   * empty list.
   */
  @Override
  public List<Miscellaneous> getMisc(final String catId) {
    final String _sql = "SELECT * FROM miscellaneous where prod_cat_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (catId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, catId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfOverlayId = CursorUtil.getColumnIndexOrThrow(_cursor, "overlayId");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
      final int _cursorIndexOfDisplayThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "display_thumbnail");
      final int _cursorIndexOfProdCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "prod_cat_id");
      final int _cursorIndexOfProdSubCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "prod_sub_cat_id");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
      final int _cursorIndexOfImageClicked = CursorUtil.getColumnIndexOrThrow(_cursor, "imageClicked");
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
      final int _cursorIndexOfSequenceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "sequenceNumber");
      final int _cursorIndexOfMandatory = CursorUtil.getColumnIndexOrThrow(_cursor, "mandatory");
      final List<Miscellaneous> _result = new ArrayList<Miscellaneous>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Miscellaneous _item;
        final int _tmpUuid;
        _tmpUuid = _cursor.getInt(_cursorIndexOfUuid);
        final int _tmpOverlayId;
        _tmpOverlayId = _cursor.getInt(_cursorIndexOfOverlayId);
        final String _tmpDisplay_name;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplay_name = null;
        } else {
          _tmpDisplay_name = _cursor.getString(_cursorIndexOfDisplayName);
        }
        final String _tmpDisplay_thumbnail;
        if (_cursor.isNull(_cursorIndexOfDisplayThumbnail)) {
          _tmpDisplay_thumbnail = null;
        } else {
          _tmpDisplay_thumbnail = _cursor.getString(_cursorIndexOfDisplayThumbnail);
        }
        final String _tmpProd_cat_id;
        if (_cursor.isNull(_cursorIndexOfProdCatId)) {
          _tmpProd_cat_id = null;
        } else {
          _tmpProd_cat_id = _cursor.getString(_cursorIndexOfProdCatId);
        }
        final String _tmpProd_sub_cat_id;
        if (_cursor.isNull(_cursorIndexOfProdSubCatId)) {
          _tmpProd_sub_cat_id = null;
        } else {
          _tmpProd_sub_cat_id = _cursor.getString(_cursorIndexOfProdSubCatId);
        }
        final boolean _tmpIsSelected;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
        _tmpIsSelected = _tmp != 0;
        final boolean _tmpImageClicked;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfImageClicked);
        _tmpImageClicked = _tmp_1 != 0;
        final String _tmpImagePath;
        if (_cursor.isNull(_cursorIndexOfImagePath)) {
          _tmpImagePath = null;
        } else {
          _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
        }
        final int _tmpSequenceNumber;
        _tmpSequenceNumber = _cursor.getInt(_cursorIndexOfSequenceNumber);
        final boolean _tmpMandatory;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfMandatory);
        _tmpMandatory = _tmp_2 != 0;
        _item = new Miscellaneous(_tmpUuid,_tmpOverlayId,_tmpDisplay_name,_tmpDisplay_thumbnail,_tmpProd_cat_id,_tmpProd_sub_cat_id,_tmpIsSelected,_tmpImageClicked,_tmpImagePath,_tmpSequenceNumber,_tmpMandatory);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns overlays for one subcategory and one fetchAngle value. Both conditions must hold, so
   * an overlay saved under another fetchAngle is left out even when its subcategory matches.
   */
  @Override
  public List<Overlays> getOverlays(final String subCatId, final int angle) {
    final String _sql = "SELECT * FROM overlays where prod_sub_cat_id = ? and fetchAngle = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (subCatId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subCatId);
    }
    _argIndex = 2;
    // angle is bound as a number, so it compares numerically with the fetchAngle written by the
    // insertion adapter.
    _statement.bindLong(_argIndex, angle);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_id");
      final int _cursorIndexOfOverlayId = CursorUtil.getColumnIndexOrThrow(_cursor, "overlay_id");
      final int _cursorIndexOfFetchAngle = CursorUtil.getColumnIndexOrThrow(_cursor, "fetchAngle");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      final int _cursorIndexOfAngleName = CursorUtil.getColumnIndexOrThrow(_cursor, "angle_name");
      final int _cursorIndexOfAngles = CursorUtil.getColumnIndexOrThrow(_cursor, "angles");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
      final int _cursorIndexOfDisplayThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "display_thumbnail");
      final int _cursorIndexOfEnterpriseId = CursorUtil.getColumnIndexOrThrow(_cursor, "enterprise_id");
      final int _cursorIndexOfFrameAngle = CursorUtil.getColumnIndexOrThrow(_cursor, "frame_angle");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfProdCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "prod_cat_id");
      final int _cursorIndexOfProdSubCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "prod_sub_cat_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfMandatory = CursorUtil.getColumnIndexOrThrow(_cursor, "mandatory");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
      final int _cursorIndexOfImageClicked = CursorUtil.getColumnIndexOrThrow(_cursor, "imageClicked");
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
      final int _cursorIndexOfSequenceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "sequenceNumber");
      final List<Overlays> _result = new ArrayList<Overlays>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Overlays _item;
        final int _tmpUuid;
        _tmpUuid = _cursor.getInt(_cursorIndexOfUuid);
        final String _tmpTag_id;
        if (_cursor.isNull(_cursorIndexOfTagId)) {
          _tmpTag_id = null;
        } else {
          _tmpTag_id = _cursor.getString(_cursorIndexOfTagId);
        }
        final String _tmpOverlay_id;
        if (_cursor.isNull(_cursorIndexOfOverlayId)) {
          _tmpOverlay_id = null;
        } else {
          _tmpOverlay_id = _cursor.getString(_cursorIndexOfOverlayId);
        }
        final int _tmpFetchAngle;
        _tmpFetchAngle = _cursor.getInt(_cursorIndexOfFetchAngle);
        final int _tmpActive;
        _tmpActive = _cursor.getInt(_cursorIndexOfActive);
        final String _tmpAngle_name;
        if (_cursor.isNull(_cursorIndexOfAngleName)) {
          _tmpAngle_name = null;
        } else {
          _tmpAngle_name = _cursor.getString(_cursorIndexOfAngleName);
        }
        final int _tmpAngles;
        _tmpAngles = _cursor.getInt(_cursorIndexOfAngles);
        final String _tmpCreated_at;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreated_at = null;
        } else {
          _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        final String _tmpDisplay_name;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplay_name = null;
        } else {
          _tmpDisplay_name = _cursor.getString(_cursorIndexOfDisplayName);
        }
        final String _tmpDisplay_thumbnail;
        if (_cursor.isNull(_cursorIndexOfDisplayThumbnail)) {
          _tmpDisplay_thumbnail = null;
        } else {
          _tmpDisplay_thumbnail = _cursor.getString(_cursorIndexOfDisplayThumbnail);
        }
        final String _tmpEnterprise_id;
        if (_cursor.isNull(_cursorIndexOfEnterpriseId)) {
          _tmpEnterprise_id = null;
        } else {
          _tmpEnterprise_id = _cursor.getString(_cursorIndexOfEnterpriseId);
        }
        final String _tmpFrame_angle;
        if (_cursor.isNull(_cursorIndexOfFrameAngle)) {
          _tmpFrame_angle = null;
        } else {
          _tmpFrame_angle = _cursor.getString(_cursorIndexOfFrameAngle);
        }
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpPriority;
        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        final String _tmpProd_cat_id;
        if (_cursor.isNull(_cursorIndexOfProdCatId)) {
          _tmpProd_cat_id = null;
        } else {
          _tmpProd_cat_id = _cursor.getString(_cursorIndexOfProdCatId);
        }
        final String _tmpProd_sub_cat_id;
        if (_cursor.isNull(_cursorIndexOfProdSubCatId)) {
          _tmpProd_sub_cat_id = null;
        } else {
          _tmpProd_sub_cat_id = _cursor.getString(_cursorIndexOfProdSubCatId);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpUpdated_at;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdated_at = null;
        } else {
          _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        final boolean _tmpMandatory;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfMandatory);
        _tmpMandatory = _tmp != 0;
        final boolean _tmpIsSelected;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSelected);
        _tmpIsSelected = _tmp_1 != 0;
        final boolean _tmpImageClicked;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfImageClicked);
        _tmpImageClicked = _tmp_2 != 0;
        final String _tmpImagePath;
        if (_cursor.isNull(_cursorIndexOfImagePath)) {
          _tmpImagePath = null;
        } else {
          _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
        }
        final int _tmpSequenceNumber;
        _tmpSequenceNumber = _cursor.getInt(_cursorIndexOfSequenceNumber);
        // The 23 arguments follow the Overlays constructor order, which here is the same as the
        // column list of the insertion adapter.
        _item = new Overlays(_tmpUuid,_tmpTag_id,_tmpOverlay_id,_tmpFetchAngle,_tmpActive,_tmpAngle_name,_tmpAngles,_tmpCreated_at,_tmpDisplay_name,_tmpDisplay_thumbnail,_tmpEnterprise_id,_tmpFrame_angle,_tmpId,_tmpPriority,_tmpProd_cat_id,_tmpProd_sub_cat_id,_tmpType,_tmpUpdated_at,_tmpMandatory,_tmpIsSelected,_tmpImageClicked,_tmpImagePath,_tmpSequenceNumber);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the backgrounds whose category column equals the argument; a null argument binds NULL
   * and returns an empty list.
   */
  @Override
  public List<Background> getBackgrounds(final String subCatId) {
    final String _sql = "SELECT * FROM background where category = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (subCatId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subCatId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfBgName = CursorUtil.getColumnIndexOrThrow(_cursor, "bgName");
      final int _cursorIndexOfGifUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "gifUrl");
      final int _cursorIndexOfImageCredit = CursorUtil.getColumnIndexOrThrow(_cursor, "imageCredit");
      final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "imageId");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      final int _cursorIndexOfBackgroundType = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundType");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
      final List<Background> _result = new ArrayList<Background>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Background _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        }
        final String _tmpBgName;
        if (_cursor.isNull(_cursorIndexOfBgName)) {
          _tmpBgName = null;
        } else {
          _tmpBgName = _cursor.getString(_cursorIndexOfBgName);
        }
        final String _tmpGifUrl;
        if (_cursor.isNull(_cursorIndexOfGifUrl)) {
          _tmpGifUrl = null;
        } else {
          _tmpGifUrl = _cursor.getString(_cursorIndexOfGifUrl);
        }
        final int _tmpImageCredit;
        _tmpImageCredit = _cursor.getInt(_cursorIndexOfImageCredit);
        final String _tmpImageId;
        if (_cursor.isNull(_cursorIndexOfImageId)) {
          _tmpImageId = null;
        } else {
          _tmpImageId = _cursor.getString(_cursorIndexOfImageId);
        }
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        final String _tmpBackgroundType;
        if (_cursor.isNull(_cursorIndexOfBackgroundType)) {
          _tmpBackgroundType = null;
        } else {
          _tmpBackgroundType = _cursor.getString(_cursorIndexOfBackgroundType);
        }
        final boolean _tmpIsSelected;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
        _tmpIsSelected = _tmp != 0;
        _item = new Background(_tmpId,_tmpCategory,_tmpBgName,_tmpGifUrl,_tmpImageCredit,_tmpImageId,_tmpImageUrl,_tmpBackgroundType,_tmpIsSelected);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Loads one SKU by its local uuid, reading only the first row, and returns null when no row
   * matches, so every caller has to handle a missing SKU.
   */
  @Override
  public Sku getSku(final String uuid) {
    final String _sql = "select * from sku where uuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // All 53 column positions are resolved up front, and the names must match the Sku table
      // exactly, including the snake_case team_name and email_id.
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
      final Sku _result;
      // Only the first row is mapped; the index lookups above run even when the result is empty.
      if(_cursor.moveToFirst()) {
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
        // initialFrames, totalFrames, threeSixtyFrames and progress are boxed Integers, so a NULL
        // column stays null instead of becoming a number.
        final Integer _tmpInitialFrames;
        if (_cursor.isNull(_cursorIndexOfInitialFrames)) {
          _tmpInitialFrames = null;
        } else {
          _tmpInitialFrames = _cursor.getInt(_cursorIndexOfInitialFrames);
        }
        final boolean _tmpIsThreeSixty;
        final int _tmp;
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
        // createdAt, updatedAt and toProcessAt are read with getLong, keeping values beyond the
        // int range.
        final long _tmpCreatedAt;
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
        // When the column is NULL the converter receives null, and what list it then returns is
        // decided by the converter, not here.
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
        // images holds one converted string inside the SKU row itself; it is a separate store from
        // the Image table rows that insertImage writes.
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
        // uploadState is read without an isNull check and mapped by name: a NULL column reaches
        // the string switch as null and throws NullPointerException, and unknown text throws
        // IllegalArgumentException, so getSku fails instead of returning a partial Sku.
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
        // Fifty-three arguments in the Sku constructor's order. A new column has to be added to
        // the index lookups, the read block, this call and the update adapter's SET list together.
        _result = new Sku(_tmpUuid,_tmpSkuName,_tmpTeamId,_tmpUserId,_tmpCategoryName,_tmpCategoryId,_tmpSubcategoryName,_tmpSubcategoryId,_tmpProjectId,_tmpSkuId,_tmpInitialFrames,_tmpIsThreeSixty,_tmpTotalFrames,_tmpThreeSixtyFrames,_tmpBackgroundName,_tmpBackgroundId,_tmpMarketplaceId,_tmpAdditionalData,_tmpIsProcessed,_tmpStatus,_tmpIsPaid,_tmpRating,_tmpThumbnail,_tmpVideoId,_tmpVideoUrl,_tmpCreatedOn,_tmpCreatedAt,_tmpUpdatedAt,_tmpImagesCount,_tmpProcessedImages,_tmpImagePresent,_tmpVideoPresent,_tmpTotalFramesUpdated,_tmpIsCreated,_tmpIsSelectAble,_tmpToProcessAt,_tmpRetryCount,_tmpThreeSixtyList,_tmpEnvironment,_tmpShootType,_tmpProcessDataMap,_tmpCredits,_tmpProcessSku,_tmpImages,_tmpQcStatus,_tmpProductType,_tmpSource,_tmpProgress,_tmpUploadState,_tmpPercentage,_tmpWaitingTime,_tmpTeam_name,_tmpEmail_id);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same mapping as getSku but keyed by the server skuId. If several local rows share a skuId,
   * only the first row SQLite returns is used, and with no ORDER BY which row that is remains
   * undefined.
   */
  @Override
  public Sku getSkuFromSku(final String skuId) {
    final String _sql = "select * from sku where skuId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (skuId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, skuId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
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
      final Sku _result;
      if(_cursor.moveToFirst()) {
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
        _result = new Sku(_tmpUuid,_tmpSkuName,_tmpTeamId,_tmpUserId,_tmpCategoryName,_tmpCategoryId,_tmpSubcategoryName,_tmpSubcategoryId,_tmpProjectId,_tmpSkuId,_tmpInitialFrames,_tmpIsThreeSixty,_tmpTotalFrames,_tmpThreeSixtyFrames,_tmpBackgroundName,_tmpBackgroundId,_tmpMarketplaceId,_tmpAdditionalData,_tmpIsProcessed,_tmpStatus,_tmpIsPaid,_tmpRating,_tmpThumbnail,_tmpVideoId,_tmpVideoUrl,_tmpCreatedOn,_tmpCreatedAt,_tmpUpdatedAt,_tmpImagesCount,_tmpProcessedImages,_tmpImagePresent,_tmpVideoPresent,_tmpTotalFramesUpdated,_tmpIsCreated,_tmpIsSelectAble,_tmpToProcessAt,_tmpRetryCount,_tmpThreeSixtyList,_tmpEnvironment,_tmpShootType,_tmpProcessDataMap,_tmpCredits,_tmpProcessSku,_tmpImages,_tmpQcStatus,_tmpProductType,_tmpSource,_tmpProgress,_tmpUploadState,_tmpPercentage,_tmpWaitingTime,_tmpTeam_name,_tmpEmail_id);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Loads every exterior tag with no filter; enumValues is rebuilt from its stored string through
   * the string-list converter.
   */
  @Override
  public List<ExteriorTags> getExteriorTags() {
    final String _sql = "Select * from exteriortags";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDefaultValue = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultValue");
      final int _cursorIndexOfEnumValues = CursorUtil.getColumnIndexOrThrow(_cursor, "enumValues");
      final int _cursorIndexOfFieldName = CursorUtil.getColumnIndexOrThrow(_cursor, "fieldName");
      final int _cursorIndexOfFieldType = CursorUtil.getColumnIndexOrThrow(_cursor, "fieldType");
      final int _cursorIndexOfFieldId = CursorUtil.getColumnIndexOrThrow(_cursor, "fieldId");
      final int _cursorIndexOfIsRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "isRequired");
      final List<ExteriorTags> _result = new ArrayList<ExteriorTags>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ExteriorTags _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpDefaultValue;
        if (_cursor.isNull(_cursorIndexOfDefaultValue)) {
          _tmpDefaultValue = null;
        } else {
          _tmpDefaultValue = _cursor.getString(_cursorIndexOfDefaultValue);
        }
        final List<String> _tmpEnumValues;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfEnumValues)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfEnumValues);
        }
        _tmpEnumValues = __stringListConvertor.toCountryLangList(_tmp);
        final String _tmpFieldName;
        if (_cursor.isNull(_cursorIndexOfFieldName)) {
          _tmpFieldName = null;
        } else {
          _tmpFieldName = _cursor.getString(_cursorIndexOfFieldName);
        }
        final String _tmpFieldType;
        if (_cursor.isNull(_cursorIndexOfFieldType)) {
          _tmpFieldType = null;
        } else {
          _tmpFieldType = _cursor.getString(_cursorIndexOfFieldType);
        }
        final String _tmpFieldId;
        if (_cursor.isNull(_cursorIndexOfFieldId)) {
          _tmpFieldId = null;
        } else {
          _tmpFieldId = _cursor.getString(_cursorIndexOfFieldId);
        }
        final boolean _tmpIsRequired;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsRequired);
        _tmpIsRequired = _tmp_1 != 0;
        _item = new ExteriorTags(_tmpId,_tmpDefaultValue,_tmpEnumValues,_tmpFieldName,_tmpFieldType,_tmpFieldId,_tmpIsRequired);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Interior tag rows, read the same way as exterior tags but from the interiortags table.
   */
  @Override
  public List<InteriorTags> getInteriorTags() {
    final String _sql = "Select * from interiortags";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDefaultValue = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultValue");
      final int _cursorIndexOfEnumValues = CursorUtil.getColumnIndexOrThrow(_cursor, "enumValues");
      final int _cursorIndexOfFieldName = CursorUtil.getColumnIndexOrThrow(_cursor, "fieldName");
      final int _cursorIndexOfFieldType = CursorUtil.getColumnIndexOrThrow(_cursor, "fieldType");
      final int _cursorIndexOfFieldId = CursorUtil.getColumnIndexOrThrow(_cursor, "fieldId");
      final int _cursorIndexOfIsRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "isRequired");
      final List<InteriorTags> _result = new ArrayList<InteriorTags>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final InteriorTags _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpDefaultValue;
        if (_cursor.isNull(_cursorIndexOfDefaultValue)) {
          _tmpDefaultValue = null;
        } else {
          _tmpDefaultValue = _cursor.getString(_cursorIndexOfDefaultValue);
        }
        final List<String> _tmpEnumValues;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfEnumValues)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfEnumValues);
        }
        _tmpEnumValues = __stringListConvertor.toCountryLangList(_tmp);
        final String _tmpFieldName;
        if (_cursor.isNull(_cursorIndexOfFieldName)) {
          _tmpFieldName = null;
        } else {
          _tmpFieldName = _cursor.getString(_cursorIndexOfFieldName);
        }
        final String _tmpFieldType;
        if (_cursor.isNull(_cursorIndexOfFieldType)) {
          _tmpFieldType = null;
        } else {
          _tmpFieldType = _cursor.getString(_cursorIndexOfFieldType);
        }
        final String _tmpFieldId;
        if (_cursor.isNull(_cursorIndexOfFieldId)) {
          _tmpFieldId = null;
        } else {
          _tmpFieldId = _cursor.getString(_cursorIndexOfFieldId);
        }
        final boolean _tmpIsRequired;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsRequired);
        _tmpIsRequired = _tmp_1 != 0;
        _item = new InteriorTags(_tmpId,_tmpDefaultValue,_tmpEnumValues,_tmpFieldName,_tmpFieldType,_tmpFieldId,_tmpIsRequired);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Focus-shoot tag rows, read the same way from the focusshoot table.
   */
  @Override
  public List<FocusShoot> getFocusTags() {
    final String _sql = "Select * from focusshoot";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDefaultValue = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultValue");
      final int _cursorIndexOfEnumValues = CursorUtil.getColumnIndexOrThrow(_cursor, "enumValues");
      final int _cursorIndexOfFieldName = CursorUtil.getColumnIndexOrThrow(_cursor, "fieldName");
      final int _cursorIndexOfFieldType = CursorUtil.getColumnIndexOrThrow(_cursor, "fieldType");
      final int _cursorIndexOfFieldId = CursorUtil.getColumnIndexOrThrow(_cursor, "fieldId");
      final int _cursorIndexOfIsRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "isRequired");
      final List<FocusShoot> _result = new ArrayList<FocusShoot>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FocusShoot _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpDefaultValue;
        if (_cursor.isNull(_cursorIndexOfDefaultValue)) {
          _tmpDefaultValue = null;
        } else {
          _tmpDefaultValue = _cursor.getString(_cursorIndexOfDefaultValue);
        }
        final List<String> _tmpEnumValues;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfEnumValues)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfEnumValues);
        }
        _tmpEnumValues = __stringListConvertor.toCountryLangList(_tmp);
        final String _tmpFieldName;
        if (_cursor.isNull(_cursorIndexOfFieldName)) {
          _tmpFieldName = null;
        } else {
          _tmpFieldName = _cursor.getString(_cursorIndexOfFieldName);
        }
        final String _tmpFieldType;
        if (_cursor.isNull(_cursorIndexOfFieldType)) {
          _tmpFieldType = null;
        } else {
          _tmpFieldType = _cursor.getString(_cursorIndexOfFieldType);
        }
        final String _tmpFieldId;
        if (_cursor.isNull(_cursorIndexOfFieldId)) {
          _tmpFieldId = null;
        } else {
          _tmpFieldId = _cursor.getString(_cursorIndexOfFieldId);
        }
        final boolean _tmpIsRequired;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsRequired);
        _tmpIsRequired = _tmp_1 != 0;
        _item = new FocusShoot(_tmpId,_tmpDefaultValue,_tmpEnumValues,_tmpFieldName,_tmpFieldType,_tmpFieldId,_tmpIsRequired);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up an overlay by the overlays table's integer id column and returns its mandatory flag.
   * When no row matches the result is false, so callers cannot tell an unknown overlay from one
   * that is not mandatory.
   */
  @Override
  public boolean getExteriorOverlayMandatory(final int overlayId) {
    final String _sql = "select mandatory from overlays where id= ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, overlayId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      if(_cursor.moveToFirst()) {
        final int _tmp;
        // The query selects only mandatory, so it is always at index 0; a stored 1 gives true and
        // 0 gives false.
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Interior variant keyed on overlayId; returns false when no interior row has that overlayId.
   */
  @Override
  public boolean getInteriorOverlayMandatory(final int overlayId) {
    final String _sql = "select mandatory from interior where overlayId= ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, overlayId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      if(_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the first interior row with this overlayId, or null when none exists.
   */
  @Override
  public Interior getInteriorOverlay(final int overlayId) {
    final String _sql = "select * from interior where overlayId= ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, overlayId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfOverlayId = CursorUtil.getColumnIndexOrThrow(_cursor, "overlayId");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
      final int _cursorIndexOfDisplayThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "display_thumbnail");
      final int _cursorIndexOfProdCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "prodCatId");
      final int _cursorIndexOfProdSubCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "prodSubCatId");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
      final int _cursorIndexOfImageClicked = CursorUtil.getColumnIndexOrThrow(_cursor, "imageClicked");
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
      final int _cursorIndexOfSequenceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "sequenceNumber");
      final int _cursorIndexOfMandatory = CursorUtil.getColumnIndexOrThrow(_cursor, "mandatory");
      final Interior _result;
      if(_cursor.moveToFirst()) {
        final int _tmpUuid;
        _tmpUuid = _cursor.getInt(_cursorIndexOfUuid);
        final int _tmpOverlayId;
        _tmpOverlayId = _cursor.getInt(_cursorIndexOfOverlayId);
        final String _tmpDisplay_name;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplay_name = null;
        } else {
          _tmpDisplay_name = _cursor.getString(_cursorIndexOfDisplayName);
        }
        final String _tmpDisplay_thumbnail;
        if (_cursor.isNull(_cursorIndexOfDisplayThumbnail)) {
          _tmpDisplay_thumbnail = null;
        } else {
          _tmpDisplay_thumbnail = _cursor.getString(_cursorIndexOfDisplayThumbnail);
        }
        final String _tmpProdCatId;
        if (_cursor.isNull(_cursorIndexOfProdCatId)) {
          _tmpProdCatId = null;
        } else {
          _tmpProdCatId = _cursor.getString(_cursorIndexOfProdCatId);
        }
        final String _tmpProdSubCatId;
        if (_cursor.isNull(_cursorIndexOfProdSubCatId)) {
          _tmpProdSubCatId = null;
        } else {
          _tmpProdSubCatId = _cursor.getString(_cursorIndexOfProdSubCatId);
        }
        final boolean _tmpIsSelected;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
        _tmpIsSelected = _tmp != 0;
        final boolean _tmpImageClicked;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfImageClicked);
        _tmpImageClicked = _tmp_1 != 0;
        final String _tmpImagePath;
        if (_cursor.isNull(_cursorIndexOfImagePath)) {
          _tmpImagePath = null;
        } else {
          _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
        }
        final int _tmpSequenceNumber;
        _tmpSequenceNumber = _cursor.getInt(_cursorIndexOfSequenceNumber);
        final boolean _tmpMandatory;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfMandatory);
        _tmpMandatory = _tmp_2 != 0;
        _result = new Interior(_tmpUuid,_tmpOverlayId,_tmpDisplay_name,_tmpDisplay_thumbnail,_tmpProdCatId,_tmpProdSubCatId,_tmpIsSelected,_tmpImageClicked,_tmpImagePath,_tmpSequenceNumber,_tmpMandatory);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Miscellaneous variant keyed on overlayId; returns false when no row matches.
   */
  @Override
  public boolean getMiscOverlayMandatory(final int overlayId) {
    final String _sql = "select mandatory from miscellaneous where overlayId= ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, overlayId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      if(_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the SKU's status text. Null means either the uuid matched no row or the row's status
   * is NULL, and this result alone cannot tell the two apart.
   */
  @Override
  public String getSkuStatus(final String skuUuid) {
    final String _sql = "select status from sku WHERE uuid =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (skuUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, skuUuid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // The single selected column sits at index 0; isNull separates a NULL status from a stored
      // empty string.
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Stores an ImageState as its constant name. A null value or a constant with no case makes the
   * switch throw, so a new state in the enum needs a case here before images in that state can be
   * inserted.
   */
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

  /**
   * Write-side mapping for UploadState; the names written here are the only strings
   * __UploadState_stringToEnum accepts, so the two switches have to list the same constants.
   */
  private String __UploadState_enumToString(final UploadState _value) {
    switch (_value) {
      case QUEUED: return "QUEUED";
      case UPLOADING: return "UPLOADING";
      case UPLOADED: return "UPLOADED";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  /**
   * Read-side mapping from stored text back to UploadState: a string with no case throws
   * IllegalArgumentException, and a null string throws NullPointerException from the switch
   * itself.
   */
  private UploadState __UploadState_stringToEnum(final String _value) {
    switch (_value) {
      case "QUEUED": return UploadState.QUEUED;
      case "UPLOADING": return UploadState.UPLOADING;
      case "UPLOADED": return UploadState.UPLOADED;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  /**
   * Returns an empty list because every converter this class uses is created in its own fields
   * here rather than supplied from outside.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
