/*
 * Stores HistoryEntity rows in the History table and reads them back as History models through
 * Room's adapter and statement classes. The constructor builds an insertion adapter, a key-based
 * deletion adapter, a full-row update adapter and two shared delete statements, all tied to one
 * RoomDatabase. Every write runs in its own transaction, which commits only when
 * setTransactionSuccessful is reached before endTransaction. Every read binds a pooled
 * RoomSQLiteQuery, walks the cursor and passes each row to __read. Dates go through DateConverter
 * and history types through HistoryTypeConverter, in both directions.
 */
package com.brivotra.invoicefinancing.dao.room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brivotra.invoicefinancing.dao.room.converter.DateConverter;
import com.brivotra.invoicefinancing.dao.room.converter.HistoryTypeConverter;
import com.brivotra.invoicefinancing.dao.room.entity.HistoryEntity;
import com.brivotra.invoicefinancing.model.business.History;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room implementation of HistoryDao over the History table, keyed by the owning document (documentId).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HistoryDao_Impl extends HistoryDao {
  // The database every adapter and shared statement is created against; each write begins and ends
  // its transaction here.
  private final RoomDatabase __db;

  // INSERT OR ABORT means an entity whose nonzero id already exists fails with a constraint error
  // instead of replacing the row.
  private final EntityInsertionAdapter<HistoryEntity> __insertionAdapterOfHistoryEntity;

  // Deletes match on id alone, so every other field of the passed entity is ignored.
  private final EntityDeletionOrUpdateAdapter<HistoryEntity> __deletionAdapterOfHistoryEntity;

  // Rewrites all five columns of the row whose id matches the entity.
  private final EntityDeletionOrUpdateAdapter<HistoryEntity> __updateAdapterOfHistoryEntity;

  // Shared statements are compiled once, then lent out by acquire and handed back by release on
  // each call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllHistories;

  private final SharedSQLiteStatement __preparedStmtOfDeleteHistories;

  public HistoryDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHistoryEntity = new EntityInsertionAdapter<HistoryEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the key.
        return "INSERT OR ABORT INTO `History` (`id`,`documentId`,`date`,`historyType`,`localizedText`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final HistoryEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getDocumentId());
        // The converter returns a Long, and a null result is bound as SQL NULL because bindLong
        // takes a primitive long.
        final Long _tmpDate = DateConverter.toTimestamp(value.getDate());
        if (_tmpDate == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmpDate);
        }
        // historyType is stored as the integer HistoryTypeConverter.toOrdinal yields and is read
        // back through toHistoryType in __read, so the two must stay in step.
        stmt.bindLong(4, HistoryTypeConverter.toOrdinal(value.getHistoryType()));
        if (value.getLocalizedText() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLocalizedText());
        }
      }
    };
    this.__deletionAdapterOfHistoryEntity = new EntityDeletionOrUpdateAdapter<HistoryEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `History` WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final HistoryEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfHistoryEntity = new EntityDeletionOrUpdateAdapter<HistoryEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `History` SET `id` = ?,`documentId` = ?,`date` = ?,`historyType` = ?,`localizedText` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final HistoryEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getDocumentId());
        final Long _tmpDate = DateConverter.toTimestamp(value.getDate());
        if (_tmpDate == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmpDate);
        }
        stmt.bindLong(4, HistoryTypeConverter.toOrdinal(value.getHistoryType()));
        if (value.getLocalizedText() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLocalizedText());
        }
        // The id fills both SET position 1 and WHERE position 6, so an entity with id 12 updates
        // the row with id 12 and the key never changes through this adapter.
        stmt.bindLong(6, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAllHistories = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so this clears every history of every document.
        return "Delete from History";
      }
    };
    this.__preparedStmtOfDeleteHistories = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "Delete from History where documentId = ?";
      }
    };
  }

  @Override
  public long insert(final HistoryEntity object) {
    // Room fails this check when the call runs inside a suspending transaction, which this
    // blocking code cannot join.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An id of 0 lets SQLite assign the key; the returned id is the row's.
      long _result = __insertionAdapterOfHistoryEntity.insertAndReturnId(object);
      // This marks the transaction for commit. If the insert throws, this line is skipped and
      // endTransaction in finally rolls the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insert(final List<? extends HistoryEntity> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Ids come back in list order. The whole batch shares one transaction, so an abort on the
      // third entity also undoes the first two.
      long[] _result = __insertionAdapterOfHistoryEntity.insertAndReturnIdsArray(objects);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final HistoryEntity object) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle reports the affected row count, which is discarded here; an entity whose id has no
      // row changes nothing and raises nothing.
      __deletionAdapterOfHistoryEntity.handle(object);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends HistoryEntity> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfHistoryEntity.handleMultiple(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final HistoryEntity object) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An entity whose id matches no row updates nothing and raises no error.
      __updateAdapterOfHistoryEntity.handle(object);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends HistoryEntity> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfHistoryEntity.handleMultiple(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllHistories() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken before the transaction starts and given back in finally, so a failed
    // delete still returns it for the next call.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllHistories.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllHistories.release(_stmt);
    }
  }

  @Override
  public void deleteHistories(final long documentId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteHistories.acquire();
    // Binds the owner id before the transaction opens; every history row with that documentId is
    // removed.
    _stmt.bindLong(1, documentId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteHistories.release(_stmt);
    }
  }

  @Override
  public List<History> getAllHistories() {
    final String _sql = "Select * from History";
    // The query takes zero arguments. The query object comes from Room's pool and is released in
    // finally together with the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false skips copying the cursor into memory first, and null means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Presized to the row count; an empty table yields an empty list, never null.
      final List<History> _result = new ArrayList<History>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__read(_cursor, new History()));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // History rows belong to a document through documentId.
  @Override
  public List<History> getAllHistories(final long documentId) {
    final String _sql = "Select * from History where documentId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex++, documentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<History> _result = new ArrayList<History>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__read(_cursor, new History()));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public History getHistory(final long historyId) {
    final String _sql = "Select * from History where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex++, historyId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Only the first row is read, and an id with no row returns null.
      return _cursor.moveToFirst() ? __read(_cursor, new History()) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Copies the columns the cursor holds onto item; columns a query leaves out keep their defaults.
  private static <T extends HistoryEntity> T __read(final Cursor cursor, final T item) {
    // Indices are looked up by name for each row, so the column order of Select * does not matter.
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    if (_cursorIndexOfId != -1) {
      item.setId(cursor.getLong(_cursorIndexOfId));
    }
    final int _cursorIndexOfDocumentId = CursorUtil.getColumnIndex(cursor, "documentId");
    if (_cursorIndexOfDocumentId != -1) {
      item.setDocumentId(cursor.getLong(_cursorIndexOfDocumentId));
    }
    final int _cursorIndexOfDate = CursorUtil.getColumnIndex(cursor, "date");
    if (_cursorIndexOfDate != -1) {
      // A NULL date column is passed to DateConverter.toDate as null rather than being read as 0.
      item.setDate(DateConverter.toDate(cursor.isNull(_cursorIndexOfDate) ? null : cursor.getLong(_cursorIndexOfDate)));
    }
    final int _cursorIndexOfHistoryType = CursorUtil.getColumnIndex(cursor, "historyType");
    if (_cursorIndexOfHistoryType != -1) {
      item.setHistoryType(HistoryTypeConverter.toHistoryType(cursor.getInt(_cursorIndexOfHistoryType)));
    }
    final int _cursorIndexOfLocalizedText = CursorUtil.getColumnIndex(cursor, "localizedText");
    if (_cursorIndexOfLocalizedText != -1) {
      item.setLocalizedText(cursor.isNull(_cursorIndexOfLocalizedText) ? null : cursor.getString(_cursorIndexOfLocalizedText));
    }
    return item;
  }

  // The list is empty because no converter instances need to be supplied to the database;
  // DateConverter and HistoryTypeConverter are called statically here.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
