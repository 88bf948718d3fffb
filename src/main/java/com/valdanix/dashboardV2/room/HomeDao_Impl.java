/*
 * Stores and reads one text blob of home data per category in the HomeCategoryData table through
 * Room. The constructor builds an insertion adapter and a reusable delete statement over the one
 * RoomDatabase it is given, and all three DAO methods share that database. Inserts and reads are
 * suspending calls that Room runs and resumes through the given Continuation. The delete is a
 * blocking call that must not run inside a suspending transaction.
 */
package com.valdanix.dashboardV2.room;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valdanix.dashboardV2.data.model.HomeCategoryData;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HomeDao_Impl implements HomeDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<HomeCategoryData> insertionAdapter;

  private final SharedSQLiteStatement deleteNewHomeDataStatement;

  public HomeDao_Impl(final RoomDatabase db) {
    this.db = db;
    this.insertionAdapter = new EntityInsertionAdapter<HomeCategoryData>(db) {
      @Override
      protected String createQuery() {
        // OR REPLACE means a row that clashes with an existing key or unique constraint overwrites
        // the old row instead of failing.
        return "INSERT OR REPLACE INTO `HomeCategoryData` (`categoryId`,`homeData`) VALUES (?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, HomeCategoryData value) {
        // Each nullable getter is checked so that null binds as SQL NULL; indexes 1 and 2 follow
        // the column order in the INSERT above.
        if (value.getCategoryId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCategoryId());
        }

        if (value.getHomeData() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getHomeData());
        }
      }
    };
    this.deleteNewHomeDataStatement = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM HomeCategoryData";
        return _query;
      }
    };
  }

  @Override
  public Object insertHomeData(final HomeCategoryData homeData,
      Continuation<? super Unit> arg1) {
    // The true flag marks the block as transactional; the insert is committed only if
    // setTransactionSuccessful is reached, so an exception from insert rolls it back.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          insertionAdapter.insert(homeData);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public void deleteNewHomeData() {
    // Throws if the caller is inside a suspending transaction, because this blocking call would
    // run on a different thread from that transaction.
    db.assertNotSuspendingTransaction();
    // The shared statement is acquired here and released in the outer finally, so later calls can
    // reuse it even when the delete throws.
    final SupportSQLiteStatement _stmt = deleteNewHomeDataStatement.acquire();
    try {
      db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        db.setTransactionSuccessful();
      } finally {
        db.endTransaction();
      }
    } finally {
      deleteNewHomeDataStatement.release(_stmt);
    }
  }

  @Override
  public Object getHomeData(final String categoryId, Continuation<? super String> arg1) {
    // With a null categoryId the clause becomes "categoryId = NULL", which matches no row in SQL,
    // so the method returns null.
    final String _sql = "SELECT homeData FROM HomeCategoryData where categoryId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    // Passing this signal lets cancelling the coroutine abort the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final String _result;
          // Only the first row is read; a missing row and a stored NULL both give null, so callers
          // cannot tell them apart.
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
          // Releasing returns the query object to Room's pool, so it is only valid for this single
          // execution.
          _statement.release();
        }
      }
    }, arg1);
  }

  // Tells Room that this DAO needs no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
