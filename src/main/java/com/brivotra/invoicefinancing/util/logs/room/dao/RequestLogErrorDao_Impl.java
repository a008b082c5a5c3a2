/*
 * Implements RequestLogErrorDao by mapping RequestLogErrorEntity objects to and from rows of the
 * RequestLogError table, which pairs version and tag text with an integer response code and
 * request and response text. The constructor builds insert, delete and update adapters plus a
 * reusable clear-table statement, each holding its SQL and its parameter-binding code. Every write
 * method wraps its work in one transaction that commits only after the work returns, so an
 * exception leaves the table as it was. Reading walks a cursor over the whole table and builds one
 * entity per row.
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

import com.brivotra.invoicefinancing.util.logs.room.entity.RequestLogErrorEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RequestLogErrorDao_Impl extends RequestLogErrorDao {
  /**
   * Shared by all adapters and the clear statement, and used to begin and end each call's
   * transaction.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RequestLogErrorEntity> __insertionAdapterOfRequestLogErrorEntity;

  private final EntityDeletionOrUpdateAdapter<RequestLogErrorEntity> __deletionAdapterOfRequestLogErrorEntity;

  private final EntityDeletionOrUpdateAdapter<RequestLogErrorEntity> __updateAdapterOfRequestLogErrorEntity;

  /**
   * Compiled once and reused across calls; acquire and release must be paired around each use.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllRequestLogErrors;

  public RequestLogErrorDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRequestLogErrorEntity = new EntityInsertionAdapter<RequestLogErrorEntity>(__db) {
      @Override
      public String createQuery() {
        // Six parameters in column order; nullif(?, 0) turns an unsaved id of 0 into NULL so
        // SQLite picks the key for an integer primary key, whereas an id of 12 is inserted as 12.
        // OR ABORT makes a duplicate id throw rather than overwrite the row.
        return "INSERT OR ABORT INTO `RequestLogError` (`id`,`appVersion`,`tag`,`responseCode`,`connexionRequest`,`connexionResponse`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RequestLogErrorEntity value) {
        stmt.bindLong(1, value.getId());
        // Nullable text is bound as SQL NULL because the statement API rejects a null Java string.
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
        // The response code has no null branch and is bound as an integer.
        stmt.bindLong(4, value.getResponseCode());
        if (value.getConnexionRequest() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getConnexionRequest());
        }
        if (value.getConnexionResponse() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getConnexionResponse());
        }
      }
    };
    this.__deletionAdapterOfRequestLogErrorEntity = new EntityDeletionOrUpdateAdapter<RequestLogErrorEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `RequestLogError` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RequestLogErrorEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfRequestLogErrorEntity = new EntityDeletionOrUpdateAdapter<RequestLogErrorEntity>(__db) {
      @Override
      public String createQuery() {
        // Parameters 1 to 6 rewrite every column, the id included, and parameter 7 selects the
        // row; an id absent from the table updates nothing and raises no error.
        return "UPDATE OR ABORT `RequestLogError` SET `id` = ?,`appVersion` = ?,`tag` = ?,`responseCode` = ?,`connexionRequest` = ?,`connexionResponse` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RequestLogErrorEntity value) {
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
        stmt.bindLong(4, value.getResponseCode());
        if (value.getConnexionRequest() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getConnexionRequest());
        }
        if (value.getConnexionResponse() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getConnexionResponse());
        }
        stmt.bindLong(7, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAllRequestLogErrors = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from RequestLogError";
        return _query;
      }
    };
  }

  @Override
  public long insert(final RequestLogErrorEntity object) {
    // Room throws here if this blocking call is made inside a suspending (coroutine) transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfRequestLogErrorEntity.insertAndReturnId(object);
      // Commit happens only once the insert has returned; an exception skips this and
      // endTransaction rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insert(final List<? extends RequestLogErrorEntity> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one row id per entity in list order; an empty list returns an empty array, and
      // because one transaction covers the batch a single failure inserts nothing.
      long[] _result = __insertionAdapterOfRequestLogErrorEntity.insertAndReturnIdsArray(objects);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final RequestLogErrorEntity object) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The number of rows removed is not returned, so deleting an entity whose id is not stored
      // is silent.
      __deletionAdapterOfRequestLogErrorEntity.handle(object);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends RequestLogErrorEntity> lines) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction covers the whole list, so either all listed rows are removed or, on an
      // exception, none.
      __deletionAdapterOfRequestLogErrorEntity.handleMultiple(lines);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final RequestLogErrorEntity object) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfRequestLogErrorEntity.handle(object);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends RequestLogErrorEntity> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfRequestLogErrorEntity.handleMultiple(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllRequestLogErrors() {
    __db.assertNotSuspendingTransaction();
    // The statement is borrowed before the transaction opens and handed back in finally after it
    // closes, even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllRequestLogErrors.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllRequestLogErrors.release(_stmt);
    }
  }

  @Override
  public List<RequestLogErrorEntity> getAllRequestLogErrors() {
    final String _sql = "Select * from RequestLogError";
    // Pooled query with no arguments; released in finally once the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs without copying the cursor (false) and without a cancellation signal (null).
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is found by name once; a missing column throws instead of mapping a
      // wrong value.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersion");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfResponseCode = CursorUtil.getColumnIndexOrThrow(_cursor, "responseCode");
      final int _cursorIndexOfConnexionRequest = CursorUtil.getColumnIndexOrThrow(_cursor, "connexionRequest");
      final int _cursorIndexOfConnexionResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "connexionResponse");
      // Capacity comes from the row count; an empty table returns an empty list, not null.
      final List<RequestLogErrorEntity> _result = new ArrayList<RequestLogErrorEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RequestLogErrorEntity _item;
        _item = new RequestLogErrorEntity();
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
        final int _tmpResponseCode;
        // Read with getInt and no NULL check, matching the int passed to setResponseCode.
        _tmpResponseCode = _cursor.getInt(_cursorIndexOfResponseCode);
        _item.setResponseCode(_tmpResponseCode);
        final String _tmpConnexionRequest;
        if (_cursor.isNull(_cursorIndexOfConnexionRequest)) {
          _tmpConnexionRequest = null;
        } else {
          _tmpConnexionRequest = _cursor.getString(_cursorIndexOfConnexionRequest);
        }
        _item.setConnexionRequest(_tmpConnexionRequest);
        final String _tmpConnexionResponse;
        if (_cursor.isNull(_cursorIndexOfConnexionResponse)) {
          _tmpConnexionResponse = null;
        } else {
          _tmpConnexionResponse = _cursor.getString(_cursorIndexOfConnexionResponse);
        }
        _item.setConnexionResponse(_tmpConnexionResponse);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query happen whether the loop returns or
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The entity's columns are all long, int or String, so no type converters are required and the
   * list is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
