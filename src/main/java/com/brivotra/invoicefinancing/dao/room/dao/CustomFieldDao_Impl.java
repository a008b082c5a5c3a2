/*
 * Reads and writes CustomField rows keyed by document. Each write method wraps one adapter or
 * shared statement in its own transaction. Prepared statements are acquired before that
 * transaction and released after it. List reads return only rows whose deletedAt is null. The
 * single-row lookups by id or by document and key also return flagged rows. Every read fills a new
 * CustomField through __read.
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
import com.brivotra.invoicefinancing.dao.room.entity.CustomFieldEntity;
import com.brivotra.invoicefinancing.model.business.CustomField;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * Room implementation of CustomFieldDao. Fields are soft-deleted through deletedAt; deleteCustomFields removes rows.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CustomFieldDao_Impl extends CustomFieldDao {
  // The database whose transactions, statements and cursors every method uses.
  private final RoomDatabase __db;

  // Builds INSERT OR ABORT: inserting an id that already exists fails with a constraint error, and
  // the surrounding transaction is rolled back.
  private final EntityInsertionAdapter<CustomFieldEntity> __insertionAdapterOfCustomFieldEntity;

  // Deletes by the entity's id only. Its other fields are ignored.
  private final EntityDeletionOrUpdateAdapter<CustomFieldEntity> __deletionAdapterOfCustomFieldEntity;

  // Rewrites every column of the row whose id matches the entity's id. An entity whose id matches
  // no row changes nothing.
  private final EntityDeletionOrUpdateAdapter<CustomFieldEntity> __updateAdapterOfCustomFieldEntity;

  // Shared statements are compiled once and reused. Each use is an acquire, bind, execute and
  // release sequence.
  private final SharedSQLiteStatement __preparedStmtOfDeleteCustomFields;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCustomFields;

  private final SharedSQLiteStatement __preparedStmtOfFlagCustomFieldsAsDeleted;

  public CustomFieldDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCustomFieldEntity = new EntityInsertionAdapter<CustomFieldEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the key.
        return "INSERT OR ABORT INTO `CustomField` (`id`,`createdAt`,`updatedAt`,`deletedAt`,`mustBeSent`,`mustBeUpdate`,`isLoading`,`keyName`,`value`,`documentId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final CustomFieldEntity value) {
        // Binds the entity's id as given. A positive id becomes the row's key, and 0 is turned
        // into NULL by the query.
        stmt.bindLong(1, value.getId());
        // Dates are stored as Long timestamps through DateConverter. A null date binds NULL and
        // leaves the column empty.
        final Long _tmpCreatedAt = DateConverter.toTimestamp(value.getCreatedAt());
        if (_tmpCreatedAt == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmpCreatedAt);
        }
        final Long _tmpUpdatedAt = DateConverter.toTimestamp(value.getUpdatedAt());
        if (_tmpUpdatedAt == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmpUpdatedAt);
        }
        final Long _tmpDeletedAt = DateConverter.toTimestamp(value.getDeletedAt());
        if (_tmpDeletedAt == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmpDeletedAt);
        }
        // Booleans are stored as 1 or 0 in the INTEGER NOT NULL columns.
        stmt.bindLong(5, value.isMustBeSent() ? 1 : 0);
        stmt.bindLong(6, value.isMustBeUpdate() ? 1 : 0);
        stmt.bindLong(7, value.isLoading() ? 1 : 0);
        if (value.getKeyName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getKeyName());
        }
        if (value.getValue() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getValue());
        }
        // No foreign key is declared, so the document id is stored as given.
        stmt.bindLong(10, value.getDocumentId());
      }
    };
    this.__deletionAdapterOfCustomFieldEntity = new EntityDeletionOrUpdateAdapter<CustomFieldEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `CustomField` WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final CustomFieldEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfCustomFieldEntity = new EntityDeletionOrUpdateAdapter<CustomFieldEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `CustomField` SET `id` = ?,`createdAt` = ?,`updatedAt` = ?,`deletedAt` = ?,`mustBeSent` = ?,`mustBeUpdate` = ?,`isLoading` = ?,`keyName` = ?,`value` = ?,`documentId` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final CustomFieldEntity value) {
        // Parameters 1 to 10 mirror the insert binding.
        stmt.bindLong(1, value.getId());
        final Long _tmpCreatedAt = DateConverter.toTimestamp(value.getCreatedAt());
        if (_tmpCreatedAt == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmpCreatedAt);
        }
        final Long _tmpUpdatedAt = DateConverter.toTimestamp(value.getUpdatedAt());
        if (_tmpUpdatedAt == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmpUpdatedAt);
        }
        final Long _tmpDeletedAt = DateConverter.toTimestamp(value.getDeletedAt());
        if (_tmpDeletedAt == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmpDeletedAt);
        }
        stmt.bindLong(5, value.isMustBeSent() ? 1 : 0);
        stmt.bindLong(6, value.isMustBeUpdate() ? 1 : 0);
        stmt.bindLong(7, value.isLoading() ? 1 : 0);
        if (value.getKeyName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getKeyName());
        }
        if (value.getValue() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getValue());
        }
        stmt.bindLong(10, value.getDocumentId());
        // Parameter 11 is the WHERE id. Since parameter 1 carries the same value, an update never
        // changes a row's id.
        stmt.bindLong(11, value.getId());
      }
    };
    this.__preparedStmtOfDeleteCustomFields = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes the document's rows outright, including those already flagged as deleted.
        return "Delete from CustomField where documentId = ?";
      }
    };
    this.__preparedStmtOfDeleteAllCustomFields = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes the rows of every document, flagged or not.
        return "Delete from CustomField";
      }
    };
    this.__preparedStmtOfFlagCustomFieldsAsDeleted = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The deletedAt is null condition keeps the first deletion time. A field flagged at T1
        // still reads T1 after being flagged again at T2.
        return "Update CustomField set deletedAt = ? where documentId = ? and deletedAt is null";
      }
    };
  }

  @Override
  public long insert(final CustomFieldEntity object) {
    // Room's check that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An id of 0 lets SQLite assign the key; the returned id is the row's.
      long _result = __insertionAdapterOfCustomFieldEntity.insertAndReturnId(object);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insert(final List<? extends CustomFieldEntity> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction covers every row, so if one insert aborts none is kept. The array holds
      // the new ids in list order, and an empty list gives an empty array.
      long[] _result = __insertionAdapterOfCustomFieldEntity.insertAndReturnIdsArray(objects);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final CustomFieldEntity object) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of deleted rows is discarded. An entity whose id matches no row is a no-op.
      __deletionAdapterOfCustomFieldEntity.handle(object);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends CustomFieldEntity> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All deletions share one transaction.
      __deletionAdapterOfCustomFieldEntity.handleMultiple(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final CustomFieldEntity object) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of updated rows is discarded. A missing row raises no error.
      __updateAdapterOfCustomFieldEntity.handle(object);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends CustomFieldEntity> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every entity is updated in one transaction, so an abort on any of them rolls back all.
      __updateAdapterOfCustomFieldEntity.handleMultiple(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteCustomFields(final long documentId) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction begins. It is released in
    // finally, after endTransaction, so the next caller can reuse it even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCustomFields.acquire();
    _stmt.bindLong(1, documentId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteCustomFields.release(_stmt);
    }
  }

  @Override
  public void deleteAllCustomFields() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCustomFields.acquire();
    __db.beginTransaction();
    try {
      // One statement empties the table and fires no per-row work.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllCustomFields.release(_stmt);
    }
  }

  @Override
  public void flagCustomFieldsAsDeleted(final Calendar deletedAt, final long documentId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfFlagCustomFieldsAsDeleted.acquire();
    // With a null Calendar the statement writes NULL over rows whose deletedAt is already NULL, so
    // nothing changes.
    final Long _tmp = DateConverter.toTimestamp(deletedAt);
    if (_tmp == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindLong(1, _tmp);
    }
    _stmt.bindLong(2, documentId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfFlagCustomFieldsAsDeleted.release(_stmt);
    }
  }

  @Override
  public List<CustomField> getAllCustomFields(final long documentId) {
    // Only the document's unflagged fields, sorted by keyName. SQLite sorts NULL keys first in
    // ascending order.
    final String _sql = "Select * from CustomField where documentId = ? and deletedAt is null order by keyName asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex++, documentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is sized to the row count. No match gives an empty list, never null.
      final List<CustomField> _result = new ArrayList<CustomField>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__read(_cursor, new CustomField()));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looked up by document and key, flagged rows included: a sync clears deletedAt on the fields the
  // server still sends.
  @Override
  public CustomField getCustomField(final long documentId, final String keyName) {
    final String _sql = "Select * from CustomField where documentId = ? and keyName = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex++, documentId);
    // A null keyName binds NULL, and keyName = NULL is never true in SQL, so the lookup finds
    // nothing and returns null.
    if (keyName == null) {
      _statement.bindNull(_argIndex++);
    } else {
      _statement.bindString(_argIndex++, keyName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // When several rows share the document and key, moveToFirst takes whichever SQLite returns
      // first. The query has no ORDER BY.
      return _cursor.moveToFirst() ? __read(_cursor, new CustomField()) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CustomField> getAllCustomFields() {
    // The same filter and ordering as the per-document list, but across all documents.
    final String _sql = "Select * from CustomField where deletedAt is null order by keyName asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<CustomField> _result = new ArrayList<CustomField>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__read(_cursor, new CustomField()));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public CustomField getCustomField(final long id) {
    // Looks up by local id, whether or not the row is flagged as deleted.
    final String _sql = "Select * from CustomField where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex++, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Returns null when no row has this id.
      return _cursor.moveToFirst() ? __read(_cursor, new CustomField()) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Copies the columns the cursor holds onto item; columns a query leaves out keep their defaults.
  private static <T extends CustomFieldEntity> T __read(final Cursor cursor, final T item) {
    // getColumnIndex gives -1 for a column the cursor lacks, which skips that setter.
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    if (_cursorIndexOfId != -1) {
      item.setId(cursor.getLong(_cursorIndexOfId));
    }
    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndex(cursor, "createdAt");
    if (_cursorIndexOfCreatedAt != -1) {
      // A NULL column passes null to DateConverter.toDate. A stored timestamp is converted back
      // into a date.
      item.setCreatedAt(DateConverter.toDate(cursor.isNull(_cursorIndexOfCreatedAt) ? null : cursor.getLong(_cursorIndexOfCreatedAt)));
    }
    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndex(cursor, "updatedAt");
    if (_cursorIndexOfUpdatedAt != -1) {
      item.setUpdatedAt(DateConverter.toDate(cursor.isNull(_cursorIndexOfUpdatedAt) ? null : cursor.getLong(_cursorIndexOfUpdatedAt)));
    }
    final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndex(cursor, "deletedAt");
    if (_cursorIndexOfDeletedAt != -1) {
      item.setDeletedAt(DateConverter.toDate(cursor.isNull(_cursorIndexOfDeletedAt) ? null : cursor.getLong(_cursorIndexOfDeletedAt)));
    }
    final int _cursorIndexOfMustBeSent = CursorUtil.getColumnIndex(cursor, "mustBeSent");
    if (_cursorIndexOfMustBeSent != -1) {
      // Any nonzero integer reads as true.
      item.setMustBeSent(cursor.getInt(_cursorIndexOfMustBeSent) != 0);
    }
    final int _cursorIndexOfMustBeUpdate = CursorUtil.getColumnIndex(cursor, "mustBeUpdate");
    if (_cursorIndexOfMustBeUpdate != -1) {
      item.setMustBeUpdate(cursor.getInt(_cursorIndexOfMustBeUpdate) != 0);
    }
    final int _cursorIndexOfIsLoading = CursorUtil.getColumnIndex(cursor, "isLoading");
    if (_cursorIndexOfIsLoading != -1) {
      item.setLoading(cursor.getInt(_cursorIndexOfIsLoading) != 0);
    }
    final int _cursorIndexOfKeyName = CursorUtil.getColumnIndex(cursor, "keyName");
    if (_cursorIndexOfKeyName != -1) {
      item.setKeyName(cursor.isNull(_cursorIndexOfKeyName) ? null : cursor.getString(_cursorIndexOfKeyName));
    }
    final int _cursorIndexOfValue = CursorUtil.getColumnIndex(cursor, "value");
    if (_cursorIndexOfValue != -1) {
      item.setValue(cursor.isNull(_cursorIndexOfValue) ? null : cursor.getString(_cursorIndexOfValue));
    }
    final int _cursorIndexOfDocumentId = CursorUtil.getColumnIndex(cursor, "documentId");
    if (_cursorIndexOfDocumentId != -1) {
      // documentId is NOT NULL, so it is read with getLong without a null check.
      item.setDocumentId(cursor.getLong(_cursorIndexOfDocumentId));
    }
    return item;
  }

  // Room has no converter instances to supply, since DateConverter is called through static
  // methods.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
