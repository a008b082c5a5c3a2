/*
 * Implements LogErrorDao by mapping LogErrorEntity objects to and from rows of the LogError table
 * through a RoomDatabase. The constructor prepares an insert adapter, a delete adapter, an update
 * adapter and a reusable clear-table statement, each pairing its SQL with the code that binds
 * entity fields to parameters. Each write opens a transaction, runs its adapter or statement and
 * marks success before ending it, so an exception rolls back everything that call wrote. The read
 * runs a plain SELECT and copies each cursor row into a new entity.
 */
package com.brivotra.invoicefinancing.util.logs.room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brivotra.invoicefinancing.util.logs.room.entity.LogErrorEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LogErrorDao_Impl extends LogErrorDao {
  /**
   * Database that all adapters and statements below are bound to; it also opens and ends the
   * transaction around every call.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LogErrorEntity> __insertionAdapterOfLogErrorEntity;

  private final EntityDeletionOrUpdateAdapter<LogErrorEntity> __deletionAdapterOfLogErrorEntity;

  private final EntityDeletionOrUpdateAdapter<LogErrorEntity> __updateAdapterOfLogErrorEntity;

  /**
   * Pooled compiled form of the clear-table SQL; each use must acquire it and then release it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllLogErrors;

  public LogErrorDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLogErrorEntity = new EntityInsertionAdapter<LogErrorEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL, so a new entity with id 0 gets a key chosen by
        // SQLite for an integer primary key, while an id such as 5 is kept as given. OR ABORT
        // makes a clash with an existing id throw instead of replacing that row.
        return "INSERT OR ABORT INTO `LogError` (`id`,`appVersion`,`tag`,`methodName`,`message`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LogErrorEntity value) {
        stmt.bindLong(1, value.getId());
        // Absent text fields are bound as SQL NULL, since the statement API rejects a null Java
        // string.
        if (value.getAppVersion() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAppVersion());
        }
        if (value.getTag() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTag());
        }
        if (value.getMethodName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMethodName());
        }
        if (value.getMessage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMessage());
        }
      }
    };
    this.__deletionAdapterOfLogErrorEntity = new EntityDeletionOrUpdateAdapter<LogErrorEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `LogError` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LogErrorEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfLogErrorEntity = new EntityDeletionOrUpdateAdapter<LogErrorEntity>(__db) {
      @Override
      public String createQuery() {
        // The id is written back to itself and bound again for the WHERE clause; if no row has
        // that id the update changes nothing and raises no error.
        return "UPDATE OR ABORT `LogError` SET `id` = ?,`appVersion` = ?,`tag` = ?,`methodName` = ?,`message` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LogErrorEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getAppVersion() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAppVersion());
        }
        if (value.getTag() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTag());
        }
        if (value.getMethodName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMethodName());
        }
        if (value.getMessage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMessage());
        }
        stmt.bindLong(6, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAllLogErrors = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from LogError";
        return _query;
      }
    };
  }

  @Override
  public long insert(final LogErrorEntity object) {
    // Guards against running this blocking call inside a suspending (coroutine) transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfLogErrorEntity.insertAndReturnId(object);
      // Only this mark commits; if the insert throws, endTransaction in finally rolls it back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insert(final List<? extends LogErrorEntity> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Ids come back in list order, one per entity, and an empty list gives an empty array; since
      // all rows share one transaction, one failure inserts none.
      long[] _result = __insertionAdapterOfLogErrorEntity.insertAndReturnIdsArray(objects);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final LogErrorEntity object) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds the entity's id and runs the DELETE; the affected-row count is dropped, so deleting
      // an absent row is silent.
      __deletionAdapterOfLogErrorEntity.handle(object);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends LogErrorEntity> lines) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All listed rows go in one transaction, so a failure partway leaves every row in place.
      __deletionAdapterOfLogErrorEntity.handleMultiple(lines);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final LogErrorEntity object) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfLogErrorEntity.handle(object);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends LogErrorEntity> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfLogErrorEntity.handleMultiple(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllLogErrors() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally after it ends, so the shared
    // statement returns to its pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllLogErrors.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllLogErrors.release(_stmt);
    }
  }

  @Override
  public List<LogErrorEntity> getAllLogErrors() {
    final String _sql = "Select * from LogError";
    // Borrows a pooled query with zero bound arguments; the finally block releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false skips copying the cursor into memory, and null means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once, before the loop; a missing column throws
      // rather than reading a wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersion");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfMethodName = CursorUtil.getColumnIndexOrThrow(_cursor, "methodName");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      // Sized from the row count; an empty table yields an empty list, never null.
      final List<LogErrorEntity> _result = new ArrayList<LogErrorEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LogErrorEntity _item;
        _item = new LogErrorEntity();
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        final String _tmpAppVersion;
        if (_cursor.isNull(_cursorIndexOfAppVersion)) {
          _tmpAppVersion = null;
        } else {
          _tmpAppVersion = _cursor.getString(_cursorIndexOfAppVersion);
        }
        _item.setAppVersion(_tmpAppVersion);
        final String _tmpTag;
        if (_cursor.isNull(_cursorIndexOfTag)) {
          _tmpTag = null;
        } else {
          _tmpTag = _cursor.getString(_cursorIndexOfTag);
        }
        _item.setTag(_tmpTag);
        final String _tmpMethodName;
        if (_cursor.isNull(_cursorIndexOfMethodName)) {
          _tmpMethodName = null;
        } else {
          _tmpMethodName = _cursor.getString(_cursorIndexOfMethodName);
        }
        _item.setMethodName(_tmpMethodName);
        final String _tmpMessage;
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        }
        _item.setMessage(_tmpMessage);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released on both normal return and exception.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Every mapped field is a long or a String, so no type converters are needed and the list is
   * empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
