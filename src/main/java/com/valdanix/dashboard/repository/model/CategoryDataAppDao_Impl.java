/*
 * Stores and reads category configuration rows in a Room-managed SQLite database. CategoryAgnos
 * and SubCategoryV2 objects are written through two insertion adapters. On the way in, converter
 * fields flatten nested lists and objects to text; on the way out, the same converters rebuild
 * them. Every write runs inside a transaction that is marked successful only after its statements
 * finish, so an exception leaves the tables as they were. Seven single-table delete methods each
 * empty one table through a pooled statement that is acquired and released around every use.
 * saveCatAgnosData, deleteCatData and the suspending insertCatAgnosticData wrap the interface's
 * default bodies in one transaction, so their steps commit or roll back together.
 */
package com.valdanix.dashboard.repository.model;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valdanix.dashboard.response.CatAgnosticResV2.CategoryAgnos;
import com.valdanix.dashboard.response.CatAgnosticResV2.CategoryAgnos.ShootExperience;
import com.valdanix.dashboard.response.CatAgnosticResV2.CategoryAgnos.SubCategoryV2;
import com.valdanix.dashboard.response.CatAgnosticResV2.CategoryAgnos.WindowCorrection;
import com.valdanix.dashboard.response.ProcessParams;
import com.valdanix.dashboard.response.VideoShoot;
import com.valdanix.shootapp.data.model.CarsBackgroundRes.BackgroundApp;
import com.valdanix.shootapp.data.model.MarketplaceRes.Marketplace;
import com.valdanix.typeconverter.AppNumberPlateTypeConvertor;
import com.valdanix.typeconverter.BackgroundsConverter;
import com.valdanix.typeconverter.CaseStudiesConverter;
import com.valdanix.typeconverter.CrouselConverter;
import com.valdanix.typeconverter.InrteriorConverterV2;
import com.valdanix.typeconverter.MarketplaceConverter;
import com.valdanix.typeconverter.MiscConverterV2;
import com.valdanix.typeconverter.OverlaysConvertor;
import com.valdanix.typeconverter.ProcessParamsConverter;
import com.valdanix.typeconverter.ShootExperinceConvertor;
import com.valdanix.typeconverter.StringListConvertor;
import com.valdanix.typeconverter.SubcatConvertor;
import com.valdanix.typeconverter.TutorialsConverter;
import com.valdanix.typeconverter.VideoShootConvertor;
import com.valdanix.typeconverter.WindowCorrectionConvertor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements CategoryDataAppDao against one RoomDatabase. Every field is final and set once at
 * construction, and each query, cursor or pooled statement used by a method is returned or closed
 * in a finally block before the method ends.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CategoryDataAppDao_Impl implements CategoryDataAppDao {
  // Database that every statement, cursor and transaction here goes through. Each beginTransaction
  // on it must be paired with exactly one endTransaction, which is why every endTransaction sits
  // in a finally block.
  private final RoomDatabase __db;

  // Writes CategoryAgnos rows; in this class it is used only by insertCategories, which wraps each
  // call in a transaction.
  private final EntityInsertionAdapter<CategoryAgnos> __insertionAdapterOfCategoryAgnos;

  // Writes SubCategoryV2 rows; in this class it is used only by insertSubCategories.
  private final EntityInsertionAdapter<SubCategoryV2> __insertionAdapterOfSubCategoryV2;

  // Shared by five columns: imageCategories and the four dislike-reason lists. It works in both
  // directions, fromCountryLangList when binding and toCountryLangList when reading, so any change
  // to its text format affects all five columns and every row already stored in them.
  private final StringListConvertor stringListConvertor = new StringListConvertor();

  // Each converter below serves its column both in the CategoryAgnos insert binding and in the two
  // read methods. The text a converter produces on write must be text it can parse on read, or
  // rows written earlier stop loading.
  private final VideoShootConvertor videoShootConvertor = new VideoShootConvertor();

  // Maps the single shootExperience value of a CategoryAgnos to and from text; it is not a list.
  private final ShootExperinceConvertor shootExperinceConvertor = new ShootExperinceConvertor();

  // Serves the interior column, which is read back as a list of CategoryAgnos.Interior.
  private final InrteriorConverterV2 inrteriorConverterV2 = new InrteriorConverterV2();

  // Serves the miscellaneous column, which is read back as a list of CategoryAgnos.Miscellaneou.
  private final MiscConverterV2 miscConverterV2 = new MiscConverterV2();

  // This and the next two converters serve the crousel, tutorials and case_studies columns, bound
  // at indices 2 to 4 of the insert.
  private final CrouselConverter crouselConverter = new CrouselConverter();

  private final TutorialsConverter tutorialsConverter = new TutorialsConverter();

  private final CaseStudiesConverter caseStudiesConverter = new CaseStudiesConverter();

  // Serves subCategoryV2s, the subcategory list stored as text inside each CategoryAgnos row; it
  // is separate from the SubCategoryV2 table.
  private final SubcatConvertor subcatConvertor = new SubcatConvertor();

  // This and the next two converters serve backgroundApps, marketPlace and processParams, bound at
  // indices 20 to 22.
  private final BackgroundsConverter backgroundsConverter = new BackgroundsConverter();

  private final MarketplaceConverter marketplaceConverter = new MarketplaceConverter();

  private final ProcessParamsConverter processParamsConverter = new ProcessParamsConverter();

  // Unlike the other converters, this one uses fromHotspotCoordinatesData and
  // toHotspotCoordinatesData and maps a single WindowCorrection object rather than a list.
  private final WindowCorrectionConvertor windowCorrectionConvertor = new WindowCorrectionConvertor();

  // Serves numberPlateList, which is read back as a list of CategoryAgnos.NoPlate.
  private final AppNumberPlateTypeConvertor appNumberPlateTypeConvertor = new AppNumberPlateTypeConvertor();

  // Used only by the SubCategoryV2 adapter, for its overlayApps column.
  private final OverlaysConvertor overlaysConvertor = new OverlaysConvertor();

  // Pooled DELETE statements, one per table. Each delete method acquires its statement, runs it,
  // and releases it even when the delete throws, so the compiled statement can be handed out again
  // on the next call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteCategoryData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteCategoryAgnosData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSubCategoryV2;

  private final SharedSQLiteStatement __preparedStmtOfDeleteOverlays;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSubcategory;

  private final SharedSQLiteStatement __preparedStmtOfDeleteInterior;

  private final SharedSQLiteStatement __preparedStmtOfDeleteMiscellaneous;

  // Wires the two insertion adapters and the seven delete statements to the given database. No SQL
  // runs here: each createQuery string is requested by the library when its statement is first
  // acquired.
  public CategoryDataAppDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // Turns each CategoryAgnos into one execution of the insert below. bind must place every value
    // at the 1-based index of its column in createQuery's column list; for example, categoryId is
    // first in the list and so is bound at index 1.
    this.__insertionAdapterOfCategoryAgnos = new EntityInsertionAdapter<CategoryAgnos>(__db) {
      @Override
      protected String createQuery() {
        // Lists 35 columns with 35 placeholders. Under INSERT OR REPLACE, a row that clashes with
        // an existing row on a unique or primary key replaces that row instead of failing. Adding
        // a column means adding a placeholder here, a bind at the new index, a read in both query
        // methods and a constructor argument in both.
        return "INSERT OR REPLACE INTO `CategoryAgnos` (`categoryId`,`crousel`,`tutorials`,`case_studies`,`isActive`,`name`,`enterpriseId`,`displayThumbnail`,`colorCode`,`description`,`isThreeSixty`,`videoShoot`,`orientation`,`imageCategories`,`shootExperience`,`interior`,`miscellaneous`,`subcategoryLabel`,`subCategoryV2s`,`backgroundApps`,`marketPlace`,`processParams`,`fetchBackgroundsBy`,`fetchMarketplaceBy`,`fetchMarketplace`,`fetchBackground`,`show_marketplaces`,`windowCorrection`,`numberPlateList`,`feedbackPopupVisibility`,`dislikeImageReasonsCatalog`,`dislikeImageReasons360`,`dislikeSkuReasons360`,`dislikeSkuReasonsCatalog`,`isVisibleCross`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final CategoryAgnos value) {
        // Nullable text columns store SQL NULL explicitly when the getter returns null, rather
        // than passing null to bindString.
        if (value.getCategoryId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCategoryId());
        }
        // Each list column is stored as one text value from its converter. A null result is stored
        // as NULL, and on read that NULL comes back to the converter's to-method as a null string.
        final String _tmp = crouselConverter.fromCameraSettingList(value.getCrousel());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final String _tmp_1 = tutorialsConverter.fromCameraSettingList(value.getTutorials());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        final String _tmp_2 = caseStudiesConverter.fromCameraSettingList(value.getCase_studies());
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_2);
        }
        // Booleans are stored as integers, true as 1 and false as 0, matching the read path's
        // value != 0 test.
        final int _tmp_3 = value.isActive() ? 1 : 0;
        stmt.bindLong(5, _tmp_3);
        if (value.getName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getName());
        }
        // enterpriseId, displayThumbnail, colorCode and description follow the same null-or-string
        // rule at indices 7 to 10.
        if (value.getEnterpriseId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEnterpriseId());
        }
        if (value.getDisplayThumbnail() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDisplayThumbnail());
        }
        if (value.getColorCode() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getColorCode());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDescription());
        }
        final int _tmp_4 = value.isThreeSixty() ? 1 : 0;
        stmt.bindLong(11, _tmp_4);
        // videoShoot holds a single VideoShoot object, even though its converter method has a
        // list-style name; only the converter decides the stored text.
        final String _tmp_5 = videoShootConvertor.fromCameraSettingList(value.getVideoShoot());
        if (_tmp_5 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_5);
        }
        if (value.getOrientation() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getOrientation());
        }
        // imageCategories goes through the shared string-list converter; the same call pattern
        // repeats for the four dislike-reason columns at indices 31 to 34.
        final String _tmp_6 = stringListConvertor.fromCountryLangList(value.getImageCategories());
        if (_tmp_6 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_6);
        }
        // shootExperience is a single object stored as converter text at index 15.
        final String _tmp_7 = shootExperinceConvertor.fromCameraSettingList(value.getShootExperience());
        if (_tmp_7 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_7);
        }
        // interior at 16 and miscellaneous at 17 each go through their own converter; a null
        // result from either stores NULL.
        final String _tmp_8 = inrteriorConverterV2.fromCameraSettingList(value.getInterior());
        if (_tmp_8 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_8);
        }
        final String _tmp_9 = miscConverterV2.fromCameraSettingList(value.getMiscellaneous());
        if (_tmp_9 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_9);
        }
        if (value.getSubcategoryLabel() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getSubcategoryLabel());
        }
        // The row's own subcategory list, stored as text at index 19. Rows written by
        // insertSubCategories do not change it.
        final String _tmp_10 = subcatConvertor.fromCameraSettingList(value.getSubCategoryV2s());
        if (_tmp_10 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_10);
        }
        // backgroundApps, marketPlace and processParams at indices 20 to 22 each use their own
        // converter.
        final String _tmp_11 = backgroundsConverter.fromCameraSettingList(value.getBackgroundApps());
        if (_tmp_11 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_11);
        }
        final String _tmp_12 = marketplaceConverter.fromCameraSettingList(value.getMarketPlace());
        if (_tmp_12 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_12);
        }
        final String _tmp_13 = processParamsConverter.fromCameraSettingList(value.getProcessParams());
        if (_tmp_13 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmp_13);
        }
        // fetchBackgroundsBy and fetchMarketplaceBy at indices 23 and 24 are plain strings stored
        // as given.
        if (value.getFetchBackgroundsBy() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getFetchBackgroundsBy());
        }
        if (value.getFetchMarketplaceBy() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getFetchMarketplaceBy());
        }
        // Indices 25 to 27 hold three booleans read through get-prefixed getters; each is stored
        // as 1 or 0.
        final int _tmp_14 = value.getFetchMarketplace() ? 1 : 0;
        stmt.bindLong(25, _tmp_14);
        final int _tmp_15 = value.getFetchBackground() ? 1 : 0;
        stmt.bindLong(26, _tmp_15);
        final int _tmp_16 = value.getShow_marketplaces() ? 1 : 0;
        stmt.bindLong(27, _tmp_16);
        // WindowCorrection is a single object, so this column uses the hotspot-named converter
        // method instead of the list one.
        final String _tmp_17 = windowCorrectionConvertor.fromHotspotCoordinatesData(value.getWindowCorrection());
        if (_tmp_17 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, _tmp_17);
        }
        // numberPlateList at index 29.
        final String _tmp_18 = appNumberPlateTypeConvertor.fromCameraSettingList(value.getNumberPlateList());
        if (_tmp_18 == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, _tmp_18);
        }
        // feedbackPopupVisibility at index 30 is the value isPopupVisible later reads back from
        // the first row.
        final int _tmp_19 = value.getFeedbackPopupVisibility() ? 1 : 0;
        stmt.bindLong(30, _tmp_19);
        final String _tmp_20 = stringListConvertor.fromCountryLangList(value.getDislikeImageReasonsCatalog());
        if (_tmp_20 == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, _tmp_20);
        }
        final String _tmp_21 = stringListConvertor.fromCountryLangList(value.getDislikeImageReasons360());
        if (_tmp_21 == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, _tmp_21);
        }
        // dislikeSkuReasons360 at index 33 is the column getRatingDislikeReason360 returns as raw
        // text, without passing it back through this converter.
        final String _tmp_22 = stringListConvertor.fromCountryLangList(value.getDislikeSkuReasons360());
        if (_tmp_22 == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, _tmp_22);
        }
        final String _tmp_23 = stringListConvertor.fromCountryLangList(value.getDislikeSkuReasonsCatalog());
        if (_tmp_23 == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, _tmp_23);
        }
        // The last placeholder, 35, holds isVisibleCross; isCrossVisible reads this column from
        // the first row of the table.
        final int _tmp_24 = value.isVisibleCross() ? 1 : 0;
        stmt.bindLong(35, _tmp_24);
      }
    };
    // Adapter for the SubCategoryV2 table. It follows the same binding rules as the CategoryAgnos
    // adapter, with six columns.
    this.__insertionAdapterOfSubCategoryV2 = new EntityInsertionAdapter<SubCategoryV2>(__db) {
      @Override
      protected String createQuery() {
        // Six columns and six placeholders, again with INSERT OR REPLACE, so a row clashing on a
        // key replaces the stored one.
        return "INSERT OR REPLACE INTO `SubCategoryV2` (`displayThumbnail`,`overlayApps`,`prodCatId`,`prodSubCatId`,`subCatName`,`isSelected`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final SubCategoryV2 value) {
        if (value.getDisplayThumbnail() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDisplayThumbnail());
        }
        // overlayApps is flattened to text by the overlays converter; a null result stores NULL.
        final String _tmp = overlaysConvertor.fromCameraSettingList(value.getOverlayApps());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.getProdCatId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProdCatId());
        }
        if (value.getProdSubCatId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getProdSubCatId());
        }
        if (value.getSubCatName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSubCatName());
        }
        // isSelected is stored as 1 or 0.
        final int _tmp_1 = value.isSelected() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
      }
    };
    // None of the DELETE statements below has a WHERE clause, so each empties its whole table.
    // SQLite compares table names without regard to case, so categoryagnos and CategoryAgnos refer
    // to the same table.
    this.__preparedStmtOfDeleteCategoryData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only the table name differs between these statements. Apart from CategoryAgnos and
        // SubCategoryV2, none of these tables is written anywhere in this class.
        final String _query = "DELETE FROM categorylistdata";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteCategoryAgnosData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM categoryagnos";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSubCategoryV2 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SubCategoryV2";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOverlays = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM overlayslistdata";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSubcategory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM subcategories";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteInterior = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM interiorlistdata";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteMiscellaneous = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM miscellaneouslistdata";
        return _query;
      }
    };
  }

  // Inserts or replaces all given categories in one transaction and returns the SQLite row ID of
  // each, in list order. An empty list returns an empty result and writes nothing. If any row
  // fails, endTransaction runs without setTransactionSuccessful, and every row from this call is
  // rolled back.
  @Override
  public List<Long> insertCategories(final List<CategoryAgnos> list) {
    // Room check that throws if this blocking call is made from a coroutine context inherited from
    // a suspending transaction while this thread does not hold that transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfCategoryAgnos.insertAndReturnIdsList(list);
      // Marks the work for commit. It must come after the insert, so that an exception skips it
      // and endTransaction rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Same pattern as insertCategories, for SubCategoryV2 rows: one transaction, row IDs returned in
  // input order, and all or nothing on failure.
  @Override
  public List<Long> insertSubCategories(final List<SubCategoryV2> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfSubCategoryV2.insertAndReturnIdsList(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the interface's default saveCatAgnosData body inside one transaction, so whatever writes
  // that body makes commit together or not at all. Unlike the single-statement methods, it makes
  // no assertNotSuspendingTransaction check before beginning.
  @Override
  public void saveCatAgnosData(final List<CategoryAgnos> catAgnosList,
      final List<SubCategoryV2> subCatList) {
    __db.beginTransaction();
    try {
      // Passes this instance, so DAO calls made by the default body use this object's adapters and
      // run inside the transaction already open on this thread.
      CategoryDataAppDao.DefaultImpls.saveCatAgnosData(CategoryDataAppDao_Impl.this, catAgnosList, subCatList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Suspending variant. withTransaction runs the default insertCatAgnosticData body inside a Room
  // transaction for the calling coroutine and resumes arg2 when it finishes. The Object return
  // type follows Kotlin's continuation convention, so the caller may receive the suspension marker
  // instead of a finished result.
  @Override
  public Object insertCatAgnosticData(final List<CategoryAgnos> catAgnosList,
      final List<SubCategoryV2> subCatList, final Continuation<? super Unit> arg2) {
    // The lambda forwards the continuation that withTransaction supplies, so the default body
    // suspends inside the transaction rather than in the caller's context.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> CategoryDataAppDao.DefaultImpls.insertCatAgnosticData(CategoryDataAppDao_Impl.this, catAgnosList, subCatList, __cont), arg2);
  }

  // Runs the interface's default deleteCatData body in one transaction. If any step it takes
  // throws, deletions made earlier in that body are rolled back.
  @Override
  public void deleteCatData() {
    __db.beginTransaction();
    try {
      CategoryDataAppDao.DefaultImpls.deleteCatData(CategoryDataAppDao_Impl.this);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes every row from categorylistdata. The statement is acquired before the transaction and
  // released in the outer finally, so it returns to the pool whether the delete succeeds, throws,
  // or the transaction fails to begin.
  @Override
  public void deleteCategoryData() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCategoryData.acquire();
    try {
      __db.beginTransaction();
      try {
        // Returns the number of rows deleted, which is dropped here; an already empty table is not
        // an error.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Runs after endTransaction. Releasing marks the shared statement free, so the next call to
      // this method can reuse it instead of compiling a new one.
      __preparedStmtOfDeleteCategoryData.release(_stmt);
    }
  }

  // Same acquire, transaction, execute and release sequence as deleteCategoryData, here emptying
  // CategoryAgnos. Afterwards getCategoryById, isCrossVisible and isPopupVisible return null, and
  // getRatingDislikeReason360 returns an empty list, until categories are inserted again.
  @Override
  public void deleteCategoryAgnosData() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCategoryAgnosData.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteCategoryAgnosData.release(_stmt);
    }
  }

  // Empties the SubCategoryV2 table. Subcategory lists stored as text inside
  // CategoryAgnos.subCategoryV2s are left as they are.
  @Override
  public void deleteSubCategoryV2() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSubCategoryV2.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteSubCategoryV2.release(_stmt);
    }
  }

  // Empties overlayslistdata with the same pooled-statement pattern.
  @Override
  public void deleteOverlays() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOverlays.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteOverlays.release(_stmt);
    }
  }

  // Empties the subcategories table, which is a different table from SubCategoryV2.
  @Override
  public void deleteSubcategory() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSubcategory.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteSubcategory.release(_stmt);
    }
  }

  // Empties interiorlistdata. The interior text column of CategoryAgnos is not affected.
  @Override
  public void deleteInterior() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteInterior.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteInterior.release(_stmt);
    }
  }

  // Empties miscellaneouslistdata. The miscellaneous column of CategoryAgnos is not affected.
  @Override
  public void deleteMiscellaneous() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMiscellaneous.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteMiscellaneous.release(_stmt);
    }
  }

  // Blocking lookup of one category by id. It binds the id, runs the query on the calling thread,
  // and rebuilds a CategoryAgnos from the first row, or returns null when no row matches. A null
  // id binds SQL NULL, and categoryId = NULL is never true in SQL, so a null id always yields
  // null.
  @Override
  public CategoryAgnos getCategoryById(final String id) {
    final String _sql = "select * from CategoryAgnos where categoryId = ? ";
    // Takes a pooled query object sized for one argument; release() in the finally below hands it
    // back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    // Runs synchronously on the calling thread; the returned cursor must be closed in the finally
    // block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once per query. getColumnIndexOrThrow throws if any
      // of these 35 columns is missing from the result, rather than returning a partly filled
      // object.
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCrousel = CursorUtil.getColumnIndexOrThrow(_cursor, "crousel");
      final int _cursorIndexOfTutorials = CursorUtil.getColumnIndexOrThrow(_cursor, "tutorials");
      final int _cursorIndexOfCaseStudies = CursorUtil.getColumnIndexOrThrow(_cursor, "case_studies");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfEnterpriseId = CursorUtil.getColumnIndexOrThrow(_cursor, "enterpriseId");
      final int _cursorIndexOfDisplayThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "displayThumbnail");
      final int _cursorIndexOfColorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "colorCode");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfIsThreeSixty = CursorUtil.getColumnIndexOrThrow(_cursor, "isThreeSixty");
      final int _cursorIndexOfVideoShoot = CursorUtil.getColumnIndexOrThrow(_cursor, "videoShoot");
      final int _cursorIndexOfOrientation = CursorUtil.getColumnIndexOrThrow(_cursor, "orientation");
      final int _cursorIndexOfImageCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "imageCategories");
      final int _cursorIndexOfShootExperience = CursorUtil.getColumnIndexOrThrow(_cursor, "shootExperience");
      final int _cursorIndexOfInterior = CursorUtil.getColumnIndexOrThrow(_cursor, "interior");
      final int _cursorIndexOfMiscellaneous = CursorUtil.getColumnIndexOrThrow(_cursor, "miscellaneous");
      final int _cursorIndexOfSubcategoryLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "subcategoryLabel");
      final int _cursorIndexOfSubCategoryV2s = CursorUtil.getColumnIndexOrThrow(_cursor, "subCategoryV2s");
      final int _cursorIndexOfBackgroundApps = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundApps");
      final int _cursorIndexOfMarketPlace = CursorUtil.getColumnIndexOrThrow(_cursor, "marketPlace");
      final int _cursorIndexOfProcessParams = CursorUtil.getColumnIndexOrThrow(_cursor, "processParams");
      final int _cursorIndexOfFetchBackgroundsBy = CursorUtil.getColumnIndexOrThrow(_cursor, "fetchBackgroundsBy");
      final int _cursorIndexOfFetchMarketplaceBy = CursorUtil.getColumnIndexOrThrow(_cursor, "fetchMarketplaceBy");
      final int _cursorIndexOfFetchMarketplace = CursorUtil.getColumnIndexOrThrow(_cursor, "fetchMarketplace");
      final int _cursorIndexOfFetchBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "fetchBackground");
      final int _cursorIndexOfShowMarketplaces = CursorUtil.getColumnIndexOrThrow(_cursor, "show_marketplaces");
      final int _cursorIndexOfWindowCorrection = CursorUtil.getColumnIndexOrThrow(_cursor, "windowCorrection");
      final int _cursorIndexOfNumberPlateList = CursorUtil.getColumnIndexOrThrow(_cursor, "numberPlateList");
      final int _cursorIndexOfFeedbackPopupVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "feedbackPopupVisibility");
      final int _cursorIndexOfDislikeImageReasonsCatalog = CursorUtil.getColumnIndexOrThrow(_cursor, "dislikeImageReasonsCatalog");
      final int _cursorIndexOfDislikeImageReasons360 = CursorUtil.getColumnIndexOrThrow(_cursor, "dislikeImageReasons360");
      final int _cursorIndexOfDislikeSkuReasons360 = CursorUtil.getColumnIndexOrThrow(_cursor, "dislikeSkuReasons360");
      final int _cursorIndexOfDislikeSkuReasonsCatalog = CursorUtil.getColumnIndexOrThrow(_cursor, "dislikeSkuReasonsCatalog");
      final int _cursorIndexOfIsVisibleCross = CursorUtil.getColumnIndexOrThrow(_cursor, "isVisibleCross");
      final CategoryAgnos _result;
      // Only the first row is read; if more than one row had this categoryId, the rest would be
      // ignored.
      if (_cursor.moveToFirst()) {
        final String _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        }
        // Each converted column is first read as a nullable string. The converter receives null
        // for a NULL cell and decides what list or object that becomes.
        final List<CategoryAgnos.Crousel> _tmpCrousel;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfCrousel)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCrousel);
        }
        _tmpCrousel = crouselConverter.toCameraSettingList(_tmp);
        final List<CategoryAgnos.Tutorials> _tmpTutorials;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTutorials)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfTutorials);
        }
        _tmpTutorials = tutorialsConverter.toCameraSettingList(_tmp_1);
        final List<CategoryAgnos.Case_studies> _tmpCase_studies;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfCaseStudies)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfCaseStudies);
        }
        _tmpCase_studies = caseStudiesConverter.toCameraSettingList(_tmp_2);
        // Boolean columns are read with getInt and no isNull check, then mapped with != 0; for
        // example, a stored 1 gives true and a stored 0 gives false.
        final boolean _tmpIsActive;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsActive);
        _tmpIsActive = _tmp_3 != 0;
        // Plain text columns are copied as they are, with null for a NULL cell.
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpEnterpriseId;
        if (_cursor.isNull(_cursorIndexOfEnterpriseId)) {
          _tmpEnterpriseId = null;
        } else {
          _tmpEnterpriseId = _cursor.getString(_cursorIndexOfEnterpriseId);
        }
        final String _tmpDisplayThumbnail;
        if (_cursor.isNull(_cursorIndexOfDisplayThumbnail)) {
          _tmpDisplayThumbnail = null;
        } else {
          _tmpDisplayThumbnail = _cursor.getString(_cursorIndexOfDisplayThumbnail);
        }
        final String _tmpColorCode;
        if (_cursor.isNull(_cursorIndexOfColorCode)) {
          _tmpColorCode = null;
        } else {
          _tmpColorCode = _cursor.getString(_cursorIndexOfColorCode);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final boolean _tmpIsThreeSixty;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsThreeSixty);
        _tmpIsThreeSixty = _tmp_4 != 0;
        // videoShoot is rebuilt as a single VideoShoot object, not a list.
        final VideoShoot _tmpVideoShoot;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfVideoShoot)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfVideoShoot);
        }
        _tmpVideoShoot = videoShootConvertor.toCameraSettingList(_tmp_5);
        final String _tmpOrientation;
        if (_cursor.isNull(_cursorIndexOfOrientation)) {
          _tmpOrientation = null;
        } else {
          _tmpOrientation = _cursor.getString(_cursorIndexOfOrientation);
        }
        final List<String> _tmpImageCategories;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfImageCategories)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfImageCategories);
        }
        _tmpImageCategories = stringListConvertor.toCountryLangList(_tmp_6);
        // shootExperience is a single object. Whatever the converter returns for a NULL cell
        // becomes the CategoryAgnos field as is.
        final ShootExperience _tmpShootExperience;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfShootExperience)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfShootExperience);
        }
        _tmpShootExperience = shootExperinceConvertor.toCameraSettingList(_tmp_7);
        final List<CategoryAgnos.Interior> _tmpInterior;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfInterior)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfInterior);
        }
        _tmpInterior = inrteriorConverterV2.toCameraSettingList(_tmp_8);
        final List<CategoryAgnos.Miscellaneou> _tmpMiscellaneous;
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfMiscellaneous)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfMiscellaneous);
        }
        _tmpMiscellaneous = miscConverterV2.toCameraSettingList(_tmp_9);
        final String _tmpSubcategoryLabel;
        if (_cursor.isNull(_cursorIndexOfSubcategoryLabel)) {
          _tmpSubcategoryLabel = null;
        } else {
          _tmpSubcategoryLabel = _cursor.getString(_cursorIndexOfSubcategoryLabel);
        }
        // Rebuilt from this row's own text, not from the SubCategoryV2 table.
        final List<CategoryAgnos.SubCategoryV2> _tmpSubCategoryV2s;
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfSubCategoryV2s)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfSubCategoryV2s);
        }
        _tmpSubCategoryV2s = subcatConvertor.toCameraSettingList(_tmp_10);
        final List<BackgroundApp> _tmpBackgroundApps;
        final String _tmp_11;
        if (_cursor.isNull(_cursorIndexOfBackgroundApps)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getString(_cursorIndexOfBackgroundApps);
        }
        _tmpBackgroundApps = backgroundsConverter.toCameraSettingList(_tmp_11);
        final List<Marketplace> _tmpMarketPlace;
        final String _tmp_12;
        if (_cursor.isNull(_cursorIndexOfMarketPlace)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getString(_cursorIndexOfMarketPlace);
        }
        _tmpMarketPlace = marketplaceConverter.toCameraSettingList(_tmp_12);
        final List<ProcessParams> _tmpProcessParams;
        final String _tmp_13;
        if (_cursor.isNull(_cursorIndexOfProcessParams)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getString(_cursorIndexOfProcessParams);
        }
        _tmpProcessParams = processParamsConverter.toCameraSettingList(_tmp_13);
        final String _tmpFetchBackgroundsBy;
        if (_cursor.isNull(_cursorIndexOfFetchBackgroundsBy)) {
          _tmpFetchBackgroundsBy = null;
        } else {
          _tmpFetchBackgroundsBy = _cursor.getString(_cursorIndexOfFetchBackgroundsBy);
        }
        final String _tmpFetchMarketplaceBy;
        if (_cursor.isNull(_cursorIndexOfFetchMarketplaceBy)) {
          _tmpFetchMarketplaceBy = null;
        } else {
          _tmpFetchMarketplaceBy = _cursor.getString(_cursorIndexOfFetchMarketplaceBy);
        }
        final boolean _tmpFetchMarketplace;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfFetchMarketplace);
        _tmpFetchMarketplace = _tmp_14 != 0;
        final boolean _tmpFetchBackground;
        final int _tmp_15;
        _tmp_15 = _cursor.getInt(_cursorIndexOfFetchBackground);
        _tmpFetchBackground = _tmp_15 != 0;
        final boolean _tmpShow_marketplaces;
        final int _tmp_16;
        _tmp_16 = _cursor.getInt(_cursorIndexOfShowMarketplaces);
        _tmpShow_marketplaces = _tmp_16 != 0;
        final WindowCorrection _tmpWindowCorrection;
        final String _tmp_17;
        if (_cursor.isNull(_cursorIndexOfWindowCorrection)) {
          _tmp_17 = null;
        } else {
          _tmp_17 = _cursor.getString(_cursorIndexOfWindowCorrection);
        }
        // Uses toHotspotCoordinatesData, the read counterpart of the method used when binding
        // index 28.
        _tmpWindowCorrection = windowCorrectionConvertor.toHotspotCoordinatesData(_tmp_17);
        final List<CategoryAgnos.NoPlate> _tmpNumberPlateList;
        final String _tmp_18;
        if (_cursor.isNull(_cursorIndexOfNumberPlateList)) {
          _tmp_18 = null;
        } else {
          _tmp_18 = _cursor.getString(_cursorIndexOfNumberPlateList);
        }
        _tmpNumberPlateList = appNumberPlateTypeConvertor.toCameraSettingList(_tmp_18);
        // feedbackPopupVisibility is read here without a null check, unlike isPopupVisible, which
        // keeps NULL distinct from false.
        final boolean _tmpFeedbackPopupVisibility;
        final int _tmp_19;
        _tmp_19 = _cursor.getInt(_cursorIndexOfFeedbackPopupVisibility);
        _tmpFeedbackPopupVisibility = _tmp_19 != 0;
        final List<String> _tmpDislikeImageReasonsCatalog;
        final String _tmp_20;
        if (_cursor.isNull(_cursorIndexOfDislikeImageReasonsCatalog)) {
          _tmp_20 = null;
        } else {
          _tmp_20 = _cursor.getString(_cursorIndexOfDislikeImageReasonsCatalog);
        }
        _tmpDislikeImageReasonsCatalog = stringListConvertor.toCountryLangList(_tmp_20);
        final List<String> _tmpDislikeImageReasons360;
        final String _tmp_21;
        if (_cursor.isNull(_cursorIndexOfDislikeImageReasons360)) {
          _tmp_21 = null;
        } else {
          _tmp_21 = _cursor.getString(_cursorIndexOfDislikeImageReasons360);
        }
        _tmpDislikeImageReasons360 = stringListConvertor.toCountryLangList(_tmp_21);
        final List<String> _tmpDislikeSkuReasons360;
        final String _tmp_22;
        if (_cursor.isNull(_cursorIndexOfDislikeSkuReasons360)) {
          _tmp_22 = null;
        } else {
          _tmp_22 = _cursor.getString(_cursorIndexOfDislikeSkuReasons360);
        }
        _tmpDislikeSkuReasons360 = stringListConvertor.toCountryLangList(_tmp_22);
        final List<String> _tmpDislikeSkuReasonsCatalog;
        final String _tmp_23;
        if (_cursor.isNull(_cursorIndexOfDislikeSkuReasonsCatalog)) {
          _tmp_23 = null;
        } else {
          _tmp_23 = _cursor.getString(_cursorIndexOfDislikeSkuReasonsCatalog);
        }
        _tmpDislikeSkuReasonsCatalog = stringListConvertor.toCountryLangList(_tmp_23);
        final boolean _tmpIsVisibleCross;
        final int _tmp_24;
        _tmp_24 = _cursor.getInt(_cursorIndexOfIsVisibleCross);
        _tmpIsVisibleCross = _tmp_24 != 0;
        // Constructor arguments follow the same 35-column order as the insert. Swapping two
        // arguments of the same type, such as two Strings or two booleans, would compile but put
        // values into the wrong fields.
        _result = new CategoryAgnos(_tmpCategoryId,_tmpCrousel,_tmpTutorials,_tmpCase_studies,_tmpIsActive,_tmpName,_tmpEnterpriseId,_tmpDisplayThumbnail,_tmpColorCode,_tmpDescription,_tmpIsThreeSixty,_tmpVideoShoot,_tmpOrientation,_tmpImageCategories,_tmpShootExperience,_tmpInterior,_tmpMiscellaneous,_tmpSubcategoryLabel,_tmpSubCategoryV2s,_tmpBackgroundApps,_tmpMarketPlace,_tmpProcessParams,_tmpFetchBackgroundsBy,_tmpFetchMarketplaceBy,_tmpFetchMarketplace,_tmpFetchBackground,_tmpShow_marketplaces,_tmpWindowCorrection,_tmpNumberPlateList,_tmpFeedbackPopupVisibility,_tmpDislikeImageReasonsCatalog,_tmpDislikeImageReasons360,_tmpDislikeSkuReasons360,_tmpDislikeSkuReasonsCatalog,_tmpIsVisibleCross);
      } else {
        // When no row matches, the result is null rather than an empty object.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query released on every path, including when a converter
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Suspending version of getCategoryById, with identical SQL and row mapping. The id is bound
  // right away on the caller's thread. The query itself runs inside the Callable that
  // CoroutinesRoom.execute schedules, which resumes p1 with the category or with null.
  @Override
  public Object getCategoryAgnosticById(final String id,
      final Continuation<? super CategoryAgnos> p1) {
    final String _sql = "select * from CategoryAgnos where categoryId = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Lets cancellation of the calling coroutine cancel the running query through an Android
    // CancellationSignal.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false argument means the query is not wrapped in a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<CategoryAgnos>() {
      @Override
      public CategoryAgnos call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Same column lookups as in getCategoryById; both copies must list the same columns.
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfCrousel = CursorUtil.getColumnIndexOrThrow(_cursor, "crousel");
          final int _cursorIndexOfTutorials = CursorUtil.getColumnIndexOrThrow(_cursor, "tutorials");
          final int _cursorIndexOfCaseStudies = CursorUtil.getColumnIndexOrThrow(_cursor, "case_studies");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfEnterpriseId = CursorUtil.getColumnIndexOrThrow(_cursor, "enterpriseId");
          final int _cursorIndexOfDisplayThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "displayThumbnail");
          final int _cursorIndexOfColorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "colorCode");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfIsThreeSixty = CursorUtil.getColumnIndexOrThrow(_cursor, "isThreeSixty");
          final int _cursorIndexOfVideoShoot = CursorUtil.getColumnIndexOrThrow(_cursor, "videoShoot");
          final int _cursorIndexOfOrientation = CursorUtil.getColumnIndexOrThrow(_cursor, "orientation");
          final int _cursorIndexOfImageCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "imageCategories");
          final int _cursorIndexOfShootExperience = CursorUtil.getColumnIndexOrThrow(_cursor, "shootExperience");
          final int _cursorIndexOfInterior = CursorUtil.getColumnIndexOrThrow(_cursor, "interior");
          final int _cursorIndexOfMiscellaneous = CursorUtil.getColumnIndexOrThrow(_cursor, "miscellaneous");
          final int _cursorIndexOfSubcategoryLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "subcategoryLabel");
          final int _cursorIndexOfSubCategoryV2s = CursorUtil.getColumnIndexOrThrow(_cursor, "subCategoryV2s");
          final int _cursorIndexOfBackgroundApps = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundApps");
          final int _cursorIndexOfMarketPlace = CursorUtil.getColumnIndexOrThrow(_cursor, "marketPlace");
          final int _cursorIndexOfProcessParams = CursorUtil.getColumnIndexOrThrow(_cursor, "processParams");
          final int _cursorIndexOfFetchBackgroundsBy = CursorUtil.getColumnIndexOrThrow(_cursor, "fetchBackgroundsBy");
          final int _cursorIndexOfFetchMarketplaceBy = CursorUtil.getColumnIndexOrThrow(_cursor, "fetchMarketplaceBy");
          final int _cursorIndexOfFetchMarketplace = CursorUtil.getColumnIndexOrThrow(_cursor, "fetchMarketplace");
          final int _cursorIndexOfFetchBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "fetchBackground");
          final int _cursorIndexOfShowMarketplaces = CursorUtil.getColumnIndexOrThrow(_cursor, "show_marketplaces");
          final int _cursorIndexOfWindowCorrection = CursorUtil.getColumnIndexOrThrow(_cursor, "windowCorrection");
          final int _cursorIndexOfNumberPlateList = CursorUtil.getColumnIndexOrThrow(_cursor, "numberPlateList");
          final int _cursorIndexOfFeedbackPopupVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "feedbackPopupVisibility");
          final int _cursorIndexOfDislikeImageReasonsCatalog = CursorUtil.getColumnIndexOrThrow(_cursor, "dislikeImageReasonsCatalog");
          final int _cursorIndexOfDislikeImageReasons360 = CursorUtil.getColumnIndexOrThrow(_cursor, "dislikeImageReasons360");
          final int _cursorIndexOfDislikeSkuReasons360 = CursorUtil.getColumnIndexOrThrow(_cursor, "dislikeSkuReasons360");
          final int _cursorIndexOfDislikeSkuReasonsCatalog = CursorUtil.getColumnIndexOrThrow(_cursor, "dislikeSkuReasonsCatalog");
          final int _cursorIndexOfIsVisibleCross = CursorUtil.getColumnIndexOrThrow(_cursor, "isVisibleCross");
          final CategoryAgnos _result;
          // As in the blocking version, only the first matching row is mapped.
          if (_cursor.moveToFirst()) {
            final String _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            }
            final List<CategoryAgnos.Crousel> _tmpCrousel;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfCrousel)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCrousel);
            }
            _tmpCrousel = crouselConverter.toCameraSettingList(_tmp);
            final List<CategoryAgnos.Tutorials> _tmpTutorials;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfTutorials)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfTutorials);
            }
            _tmpTutorials = tutorialsConverter.toCameraSettingList(_tmp_1);
            final List<CategoryAgnos.Case_studies> _tmpCase_studies;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfCaseStudies)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfCaseStudies);
            }
            _tmpCase_studies = caseStudiesConverter.toCameraSettingList(_tmp_2);
            final boolean _tmpIsActive;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsActive);
            _tmpIsActive = _tmp_3 != 0;
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpEnterpriseId;
            if (_cursor.isNull(_cursorIndexOfEnterpriseId)) {
              _tmpEnterpriseId = null;
            } else {
              _tmpEnterpriseId = _cursor.getString(_cursorIndexOfEnterpriseId);
            }
            final String _tmpDisplayThumbnail;
            if (_cursor.isNull(_cursorIndexOfDisplayThumbnail)) {
              _tmpDisplayThumbnail = null;
            } else {
              _tmpDisplayThumbnail = _cursor.getString(_cursorIndexOfDisplayThumbnail);
            }
            final String _tmpColorCode;
            if (_cursor.isNull(_cursorIndexOfColorCode)) {
              _tmpColorCode = null;
            } else {
              _tmpColorCode = _cursor.getString(_cursorIndexOfColorCode);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final boolean _tmpIsThreeSixty;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsThreeSixty);
            _tmpIsThreeSixty = _tmp_4 != 0;
            final VideoShoot _tmpVideoShoot;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfVideoShoot)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfVideoShoot);
            }
            _tmpVideoShoot = videoShootConvertor.toCameraSettingList(_tmp_5);
            final String _tmpOrientation;
            if (_cursor.isNull(_cursorIndexOfOrientation)) {
              _tmpOrientation = null;
            } else {
              _tmpOrientation = _cursor.getString(_cursorIndexOfOrientation);
            }
            final List<String> _tmpImageCategories;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfImageCategories)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfImageCategories);
            }
            _tmpImageCategories = stringListConvertor.toCountryLangList(_tmp_6);
            final ShootExperience _tmpShootExperience;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfShootExperience)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfShootExperience);
            }
            _tmpShootExperience = shootExperinceConvertor.toCameraSettingList(_tmp_7);
            final List<CategoryAgnos.Interior> _tmpInterior;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfInterior)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfInterior);
            }
            _tmpInterior = inrteriorConverterV2.toCameraSettingList(_tmp_8);
            final List<CategoryAgnos.Miscellaneou> _tmpMiscellaneous;
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfMiscellaneous)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfMiscellaneous);
            }
            _tmpMiscellaneous = miscConverterV2.toCameraSettingList(_tmp_9);
            final String _tmpSubcategoryLabel;
            if (_cursor.isNull(_cursorIndexOfSubcategoryLabel)) {
              _tmpSubcategoryLabel = null;
            } else {
              _tmpSubcategoryLabel = _cursor.getString(_cursorIndexOfSubcategoryLabel);
            }
            final List<CategoryAgnos.SubCategoryV2> _tmpSubCategoryV2s;
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfSubCategoryV2s)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfSubCategoryV2s);
            }
            _tmpSubCategoryV2s = subcatConvertor.toCameraSettingList(_tmp_10);
            final List<BackgroundApp> _tmpBackgroundApps;
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfBackgroundApps)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfBackgroundApps);
            }
            _tmpBackgroundApps = backgroundsConverter.toCameraSettingList(_tmp_11);
            final List<Marketplace> _tmpMarketPlace;
            final String _tmp_12;
            if (_cursor.isNull(_cursorIndexOfMarketPlace)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getString(_cursorIndexOfMarketPlace);
            }
            _tmpMarketPlace = marketplaceConverter.toCameraSettingList(_tmp_12);
            final List<ProcessParams> _tmpProcessParams;
            final String _tmp_13;
            if (_cursor.isNull(_cursorIndexOfProcessParams)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _cursor.getString(_cursorIndexOfProcessParams);
            }
            _tmpProcessParams = processParamsConverter.toCameraSettingList(_tmp_13);
            final String _tmpFetchBackgroundsBy;
            if (_cursor.isNull(_cursorIndexOfFetchBackgroundsBy)) {
              _tmpFetchBackgroundsBy = null;
            } else {
              _tmpFetchBackgroundsBy = _cursor.getString(_cursorIndexOfFetchBackgroundsBy);
            }
            final String _tmpFetchMarketplaceBy;
            if (_cursor.isNull(_cursorIndexOfFetchMarketplaceBy)) {
              _tmpFetchMarketplaceBy = null;
            } else {
              _tmpFetchMarketplaceBy = _cursor.getString(_cursorIndexOfFetchMarketplaceBy);
            }
            final boolean _tmpFetchMarketplace;
            final int _tmp_14;
            _tmp_14 = _cursor.getInt(_cursorIndexOfFetchMarketplace);
            _tmpFetchMarketplace = _tmp_14 != 0;
            final boolean _tmpFetchBackground;
            final int _tmp_15;
            _tmp_15 = _cursor.getInt(_cursorIndexOfFetchBackground);
            _tmpFetchBackground = _tmp_15 != 0;
            final boolean _tmpShow_marketplaces;
            final int _tmp_16;
            _tmp_16 = _cursor.getInt(_cursorIndexOfShowMarketplaces);
            _tmpShow_marketplaces = _tmp_16 != 0;
            final WindowCorrection _tmpWindowCorrection;
            final String _tmp_17;
            if (_cursor.isNull(_cursorIndexOfWindowCorrection)) {
              _tmp_17 = null;
            } else {
              _tmp_17 = _cursor.getString(_cursorIndexOfWindowCorrection);
            }
            _tmpWindowCorrection = windowCorrectionConvertor.toHotspotCoordinatesData(_tmp_17);
            final List<CategoryAgnos.NoPlate> _tmpNumberPlateList;
            final String _tmp_18;
            if (_cursor.isNull(_cursorIndexOfNumberPlateList)) {
              _tmp_18 = null;
            } else {
              _tmp_18 = _cursor.getString(_cursorIndexOfNumberPlateList);
            }
            _tmpNumberPlateList = appNumberPlateTypeConvertor.toCameraSettingList(_tmp_18);
            final boolean _tmpFeedbackPopupVisibility;
            final int _tmp_19;
            _tmp_19 = _cursor.getInt(_cursorIndexOfFeedbackPopupVisibility);
            _tmpFeedbackPopupVisibility = _tmp_19 != 0;
            final List<String> _tmpDislikeImageReasonsCatalog;
            final String _tmp_20;
            if (_cursor.isNull(_cursorIndexOfDislikeImageReasonsCatalog)) {
              _tmp_20 = null;
            } else {
              _tmp_20 = _cursor.getString(_cursorIndexOfDislikeImageReasonsCatalog);
            }
            _tmpDislikeImageReasonsCatalog = stringListConvertor.toCountryLangList(_tmp_20);
            final List<String> _tmpDislikeImageReasons360;
            final String _tmp_21;
            if (_cursor.isNull(_cursorIndexOfDislikeImageReasons360)) {
              _tmp_21 = null;
            } else {
              _tmp_21 = _cursor.getString(_cursorIndexOfDislikeImageReasons360);
            }
            _tmpDislikeImageReasons360 = stringListConvertor.toCountryLangList(_tmp_21);
            final List<String> _tmpDislikeSkuReasons360;
            final String _tmp_22;
            if (_cursor.isNull(_cursorIndexOfDislikeSkuReasons360)) {
              _tmp_22 = null;
            } else {
              _tmp_22 = _cursor.getString(_cursorIndexOfDislikeSkuReasons360);
            }
            _tmpDislikeSkuReasons360 = stringListConvertor.toCountryLangList(_tmp_22);
            final List<String> _tmpDislikeSkuReasonsCatalog;
            final String _tmp_23;
            if (_cursor.isNull(_cursorIndexOfDislikeSkuReasonsCatalog)) {
              _tmp_23 = null;
            } else {
              _tmp_23 = _cursor.getString(_cursorIndexOfDislikeSkuReasonsCatalog);
            }
            _tmpDislikeSkuReasonsCatalog = stringListConvertor.toCountryLangList(_tmp_23);
            final boolean _tmpIsVisibleCross;
            final int _tmp_24;
            _tmp_24 = _cursor.getInt(_cursorIndexOfIsVisibleCross);
            _tmpIsVisibleCross = _tmp_24 != 0;
            // Same argument order as in getCategoryById; the two copies of this mapping must be
            // changed together.
            _result = new CategoryAgnos(_tmpCategoryId,_tmpCrousel,_tmpTutorials,_tmpCase_studies,_tmpIsActive,_tmpName,_tmpEnterpriseId,_tmpDisplayThumbnail,_tmpColorCode,_tmpDescription,_tmpIsThreeSixty,_tmpVideoShoot,_tmpOrientation,_tmpImageCategories,_tmpShootExperience,_tmpInterior,_tmpMiscellaneous,_tmpSubcategoryLabel,_tmpSubCategoryV2s,_tmpBackgroundApps,_tmpMarketPlace,_tmpProcessParams,_tmpFetchBackgroundsBy,_tmpFetchMarketplaceBy,_tmpFetchMarketplace,_tmpFetchBackground,_tmpShow_marketplaces,_tmpWindowCorrection,_tmpNumberPlateList,_tmpFeedbackPopupVisibility,_tmpDislikeImageReasonsCatalog,_tmpDislikeImageReasons360,_tmpDislikeSkuReasons360,_tmpDislikeSkuReasonsCatalog,_tmpIsVisibleCross);
          } else {
            // No matching row resumes the caller with null.
            _result = null;
          }
          return _result;
        } finally {
          // The statement is released inside the Callable, so it stays bound until the query has
          // actually run.
          _cursor.close();
          _statement.release();
        }
      }
    }, p1);
  }

  // Returns the dislikeSkuReasons360 cell of every CategoryAgnos row, one element per row, in
  // whatever order SQLite yields since there is no ORDER BY. Each element is the raw stored text,
  // because stringListConvertor is not applied, so one element holds a whole encoded list. An
  // empty table gives an empty list.
  @Override
  public List<String> getRatingDislikeReason360() {
    final String _sql = "select dislikeSkuReasons360 from CategoryAgnos ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Pre-sized from the cursor's row count, which is also the final list size.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // Column 0 is the only column selected.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        // A NULL cell adds a null element, so the list size always equals the number of rows.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reads isVisibleCross from the first row of CategoryAgnos only, with no ordering, and returns
  // one of three results. It returns null when the table is empty or the cell is NULL, and
  // otherwise true for any non-zero value; for example, a stored 1 gives true and a stored 0 gives
  // false.
  @Override
  public Boolean isCrossVisible() {
    final String _sql = "select isVisibleCross from categoryagnos";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Boolean _result;
      if (_cursor.moveToFirst()) {
        final Integer _tmp;
        // Unlike the boolean reads in the category mappers, this checks isNull first, so a NULL
        // cell stays distinct from false.
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        if (_tmp == null) {
          _result = null;
        } else {
          _result = _tmp != 0;
        }
      } else {
        // An empty table gives null, not false.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same three-state read as isCrossVisible, applied to feedbackPopupVisibility of the first row:
  // null for an empty table or NULL cell, otherwise value != 0.
  @Override
  public Boolean isPopupVisible() {
    final String _sql = "select feedbackPopupVisibility from categoryagnos";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Boolean _result;
      if (_cursor.moveToFirst()) {
        final Integer _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        if (_tmp == null) {
          _result = null;
        } else {
          // A stored 0 gives false and any other integer gives true.
          _result = _tmp != 0;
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

  // Lists the type converters that the database builder must supply for this DAO. The list is
  // empty because every converter used here is created directly as a field.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
