/*
 * Stores ReconciliationEntity rows in the Reconciliation table and reads them back as
 * Reconciliation model objects, working through Room helpers bound to one shared RoomDatabase. The
 * constructor builds an insert adapter, a delete adapter, an update adapter and two reusable
 * delete statements. Each write method runs its statement inside its own transaction, so an
 * exception leaves the table as it was. The three reads acquire a pooled query, bind arguments,
 * walk the cursor and copy all fourteen columns into new Reconciliation objects, turning the Long
 * date columns into Calendar values through DateConverter. Cursors and queries are closed and
 * released in finally blocks, so a failed mapping still frees them.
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
import com.brivotra.invoicefinancing.dao.room.entity.ReconciliationEntity;
import com.brivotra.invoicefinancing.model.business.Reconciliation;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * Implements the abstract ReconciliationDao. Every field below is set once in the constructor and
 * reused for the life of the instance.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ReconciliationDao_Impl extends ReconciliationDao {
  // Database shared by all adapters and statements. It supplies the transactions and the check
  // that no suspending transaction is active.
  private final RoomDatabase __db;

  // Writes a full entity using the fourteen-column INSERT; the insert methods use it.
  private final EntityInsertionAdapter<ReconciliationEntity> __insertionAdapterOfReconciliationEntity;

  // Deletes a row by matching only the entity's id.
  private final EntityDeletionOrUpdateAdapter<ReconciliationEntity> __deletionAdapterOfReconciliationEntity;

  // Rewrites all fourteen columns of the row whose id equals the entity's id.
  private final EntityDeletionOrUpdateAdapter<ReconciliationEntity> __updateAdapterOfReconciliationEntity;

  // Reusable statement that empties the whole table.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllReconciliations;

  // Reusable statement that deletes by documentId and documentType together.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllReconciliations_1;

  // Nothing runs against the database here. Each adapter and statement supplies its SQL through
  // createQuery when a statement is first needed.
  public ReconciliationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReconciliationEntity = new EntityInsertionAdapter<ReconciliationEntity>(__db) {
      @Override
      public String createQuery() {
        // The column list fixes bind positions 1 to 14, and the binds below must follow the same
        // order. nullif turns an id of 0 into NULL, so a new entity with id 0 does not store a
        // literal 0 key. OR ABORT makes a constraint conflict throw instead of replacing the row.
        return "INSERT OR ABORT INTO `Reconciliation` (`id`,`reconciliationId`,`createdAt`,`updatedAt`,`deletedAt`,`documentId`,`documentServerId`,`reconciledAmount`,`discountAmount`,`date`,`linkedDocumentId`,`linkedDocumentServerId`,`type`,`documentType`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReconciliationEntity value) {
        // Position 1 is the value nullif tests. A 0 becomes NULL, and any other id is written as
        // given.
        stmt.bindLong(1, value.getId());
        // bindString does not accept null, so each nullable string takes the bindNull branch
        // instead.
        if (value.getReconciliationId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getReconciliationId());
        }
        final Long _tmp;
        // Dates pass through DateConverter to a Long. When the converter yields null, the column
        // is stored as NULL.
        _tmp = DateConverter.toTimestamp(value.getCreatedAt());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = DateConverter.toTimestamp(value.getUpdatedAt());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_1);
        }
        final Long _tmp_2;
        _tmp_2 = DateConverter.toTimestamp(value.getDeletedAt());
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_2);
        }
        // documentId is a primitive long, so this column always gets a number and never NULL.
        stmt.bindLong(6, value.getDocumentId());
        if (value.getDocumentServerId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDocumentServerId());
        }
        // Amounts are stored as doubles, so a value such as 0.1 is held as the nearest binary
        // fraction and is not exact.
        stmt.bindDouble(8, value.getReconciledAmount());
        stmt.bindDouble(9, value.getDiscountAmount());
        final Long _tmp_3;
        _tmp_3 = DateConverter.toTimestamp(value.getDate());
        if (_tmp_3 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_3);
        }
        stmt.bindLong(11, value.getLinkedDocumentId());
        if (value.getLinkedDocumentServerId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLinkedDocumentServerId());
        }
        // type and documentType are int values, widened to long for binding.
        stmt.bindLong(13, value.getType());
        stmt.bindLong(14, value.getDocumentType());
      }
    };
    this.__deletionAdapterOfReconciliationEntity = new EntityDeletionOrUpdateAdapter<ReconciliationEntity>(__db) {
      @Override
      public String createQuery() {
        // Only the id identifies the row. An entity whose id is not in the table deletes nothing
        // and raises no error.
        return "DELETE FROM `Reconciliation` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReconciliationEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfReconciliationEntity = new EntityDeletionOrUpdateAdapter<ReconciliationEntity>(__db) {
      @Override
      public String createQuery() {
        // id appears both in SET and in WHERE. Because both take the same value, the row keeps its
        // key, and the other thirteen columns are overwritten.
        return "UPDATE OR ABORT `Reconciliation` SET `id` = ?,`reconciliationId` = ?,`createdAt` = ?,`updatedAt` = ?,`deletedAt` = ?,`documentId` = ?,`documentServerId` = ?,`reconciledAmount` = ?,`discountAmount` = ?,`date` = ?,`linkedDocumentId` = ?,`linkedDocumentServerId` = ?,`type` = ?,`documentType` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReconciliationEntity value) {
        // Positions 1 to 14 mirror the insert binding exactly, including the null handling.
        stmt.bindLong(1, value.getId());
        if (value.getReconciliationId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getReconciliationId());
        }
        final Long _tmp;
        _tmp = DateConverter.toTimestamp(value.getCreatedAt());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = DateConverter.toTimestamp(value.getUpdatedAt());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_1);
        }
        final Long _tmp_2;
        _tmp_2 = DateConverter.toTimestamp(value.getDeletedAt());
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_2);
        }
        stmt.bindLong(6, value.getDocumentId());
        if (value.getDocumentServerId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDocumentServerId());
        }
        stmt.bindDouble(8, value.getReconciledAmount());
        stmt.bindDouble(9, value.getDiscountAmount());
        final Long _tmp_3;
        _tmp_3 = DateConverter.toTimestamp(value.getDate());
        if (_tmp_3 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_3);
        }
        stmt.bindLong(11, value.getLinkedDocumentId());
        if (value.getLinkedDocumentServerId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLinkedDocumentServerId());
        }
        stmt.bindLong(13, value.getType());
        stmt.bindLong(14, value.getDocumentType());
        // Position 15 is the WHERE key. It uses the same getId as position 1, so an update can
        // never move a row to a different id.
        stmt.bindLong(15, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAllReconciliations = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so every row in the table is removed.
        final String _query = "Delete from Reconciliation";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllReconciliations_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both conditions must hold. For example, documentId 7 with documentType 2 leaves rows for
        // document 7 that have another type.
        final String _query = "Delete from Reconciliation where documentId = ? and documentType = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final ReconciliationEntity object) {
    // Runs the insert in its own transaction. If insertAndReturnId throws, endTransaction runs
    // without setTransactionSuccessful and the work is rolled back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id that SQLite assigned or used for the new row.
      final long _result = __insertionAdapterOfReconciliationEntity.insertAndReturnId(object);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insert(final List<? extends ReconciliationEntity> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one id for each element, in list order. If any element aborts, the exception skips
      // setTransactionSuccessful, so the rows already inserted from this batch are rolled back as
      // well.
      long[] _result = __insertionAdapterOfReconciliationEntity.insertAndReturnIdsArray(objects);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ReconciliationEntity object) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle deletes by the entity's id. Its affected-row count is dropped, so callers cannot
      // tell whether a row existed.
      __deletionAdapterOfReconciliationEntity.handle(object);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends ReconciliationEntity> lines) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every element is deleted by id inside one transaction. An empty list deletes nothing and
      // commits an empty transaction.
      __deletionAdapterOfReconciliationEntity.handleMultiple(lines);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ReconciliationEntity object) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of updated rows is dropped, so updating an entity whose id is absent silently
      // changes nothing.
      __updateAdapterOfReconciliationEntity.handle(object);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends ReconciliationEntity> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All updates commit together, or none of them commit if one aborts.
      __updateAdapterOfReconciliationEntity.handleMultiple(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllReconciliations() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction starts. It is released only after
    // endTransaction, in finally, so it is returned for reuse even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllReconciliations.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllReconciliations.release(_stmt);
    }
  }

  @Override
  public void deleteAllReconciliations(final long documentId, final int documentType) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllReconciliations_1.acquire();
    int _argIndex = 1;
    // Both arguments are bound on every call, because the acquired statement may be the same
    // instance that held the previous call's values.
    _stmt.bindLong(_argIndex, documentId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, documentType);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllReconciliations_1.release(_stmt);
    }
  }

  @Override
  public List<Reconciliation> getAllReconciliations() {
    // There is no ORDER BY, so rows come back in whatever order SQLite produces.
    final String _sql = "Select * from Reconciliation";
    // The query declares 0 arguments. release in finally returns it to the pool after use.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Passing false means the cursor is not copied into memory first, and there is no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are resolved once, before the loop. getColumnIndexOrThrow throws if the
      // result lacks a column, which happens before any row is mapped.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfReconciliationId = CursorUtil.getColumnIndexOrThrow(_cursor, "reconciliationId");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
      final int _cursorIndexOfDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "documentId");
      final int _cursorIndexOfDocumentServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "documentServerId");
      final int _cursorIndexOfReconciledAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "reconciledAmount");
      final int _cursorIndexOfDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "discountAmount");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfLinkedDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "linkedDocumentId");
      final int _cursorIndexOfLinkedDocumentServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "linkedDocumentServerId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfDocumentType = CursorUtil.getColumnIndexOrThrow(_cursor, "documentType");
      // The list is sized from the cursor's row count, so it needs no regrowth while it fills.
      final List<Reconciliation> _result = new ArrayList<Reconciliation>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Reconciliation _item;
        _item = new Reconciliation();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpReconciliationId;
        // The column is checked for NULL first, so a missing reconciliationId stays null on the
        // model instead of being read as a string.
        if (_cursor.isNull(_cursorIndexOfReconciliationId)) {
          _tmpReconciliationId = null;
        } else {
          _tmpReconciliationId = _cursor.getString(_cursorIndexOfReconciliationId);
        }
        _item.setReconciliationId(_tmpReconciliationId);
        // Date columns are read into a nullable Long, so a NULL column reaches DateConverter as
        // null.
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        final Calendar _tmpCreatedAt;
        _tmpCreatedAt = DateConverter.toDate(_tmp);
        _item.setCreatedAt(_tmpCreatedAt);
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        final Calendar _tmpUpdatedAt;
        _tmpUpdatedAt = DateConverter.toDate(_tmp_1);
        _item.setUpdatedAt(_tmpUpdatedAt);
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfDeletedAt);
        }
        final Calendar _tmpDeletedAt;
        _tmpDeletedAt = DateConverter.toDate(_tmp_2);
        _item.setDeletedAt(_tmpDeletedAt);
        final long _tmpDocumentId;
        _tmpDocumentId = _cursor.getLong(_cursorIndexOfDocumentId);
        _item.setDocumentId(_tmpDocumentId);
        final String _tmpDocumentServerId;
        if (_cursor.isNull(_cursorIndexOfDocumentServerId)) {
          _tmpDocumentServerId = null;
        } else {
          _tmpDocumentServerId = _cursor.getString(_cursorIndexOfDocumentServerId);
        }
        _item.setDocumentServerId(_tmpDocumentServerId);
        final double _tmpReconciledAmount;
        // Both amounts are read as primitive doubles.
        _tmpReconciledAmount = _cursor.getDouble(_cursorIndexOfReconciledAmount);
        _item.setReconciledAmount(_tmpReconciledAmount);
        final double _tmpDiscountAmount;
        _tmpDiscountAmount = _cursor.getDouble(_cursorIndexOfDiscountAmount);
        _item.setDiscountAmount(_tmpDiscountAmount);
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfDate);
        }
        final Calendar _tmpDate;
        _tmpDate = DateConverter.toDate(_tmp_3);
        _item.setDate(_tmpDate);
        final long _tmpLinkedDocumentId;
        _tmpLinkedDocumentId = _cursor.getLong(_cursorIndexOfLinkedDocumentId);
        _item.setLinkedDocumentId(_tmpLinkedDocumentId);
        final String _tmpLinkedDocumentServerId;
        if (_cursor.isNull(_cursorIndexOfLinkedDocumentServerId)) {
          _tmpLinkedDocumentServerId = null;
        } else {
          _tmpLinkedDocumentServerId = _cursor.getString(_cursorIndexOfLinkedDocumentServerId);
        }
        _item.setLinkedDocumentServerId(_tmpLinkedDocumentServerId);
        final int _tmpType;
        // type and documentType are read back as int, matching the widened values written by the
        // binders.
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final int _tmpDocumentType;
        _tmpDocumentType = _cursor.getInt(_cursorIndexOfDocumentType);
        _item.setDocumentType(_tmpDocumentType);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, so the query is not reused while
      // the cursor still depends on it.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Reconciliation> getAllReconciliations(final long documentId, final int documentType,
      final String documentServerId) {
    // A row matches when any one of four tests holds. documentId and documentType both match;
    // documentServerId LIKE the argument; linkedDocumentId equals the documentId argument; or
    // linkedDocumentServerId LIKE the argument. No wildcards are added, so LIKE compares the whole
    // string, ignoring ASCII case, though % or _ in the argument still act as wildcards. For
    // arguments 5, 1, "AB", rows with (5, 1), documentServerId "ab", linkedDocumentId 5, or
    // linkedDocumentServerId "AB" all match.
    final String _sql = "Select * from Reconciliation where (documentId = ? and documentType = ?) or documentServerId like ? or linkedDocumentId = ? or linkedDocumentServerId like ?";
    // The count must equal the five placeholders, because documentId and documentServerId are each
    // bound twice.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, documentId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, documentType);
    _argIndex = 3;
    // A null documentServerId binds NULL. LIKE NULL is never true, so only the two id tests can
    // then select rows.
    if (documentServerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, documentServerId);
    }
    _argIndex = 4;
    // Position 4 reuses documentId, here compared against linkedDocumentId.
    _statement.bindLong(_argIndex, documentId);
    _argIndex = 5;
    if (documentServerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      // Position 5 repeats documentServerId for the linkedDocumentServerId test.
      _statement.bindString(_argIndex, documentServerId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfReconciliationId = CursorUtil.getColumnIndexOrThrow(_cursor, "reconciliationId");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
      final int _cursorIndexOfDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "documentId");
      final int _cursorIndexOfDocumentServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "documentServerId");
      final int _cursorIndexOfReconciledAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "reconciledAmount");
      final int _cursorIndexOfDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "discountAmount");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfLinkedDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "linkedDocumentId");
      final int _cursorIndexOfLinkedDocumentServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "linkedDocumentServerId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfDocumentType = CursorUtil.getColumnIndexOrThrow(_cursor, "documentType");
      final List<Reconciliation> _result = new ArrayList<Reconciliation>(_cursor.getCount());
      // Each row is mapped field by field exactly as in the unfiltered read.
      while(_cursor.moveToNext()) {
        final Reconciliation _item;
        _item = new Reconciliation();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpReconciliationId;
        if (_cursor.isNull(_cursorIndexOfReconciliationId)) {
          _tmpReconciliationId = null;
        } else {
          _tmpReconciliationId = _cursor.getString(_cursorIndexOfReconciliationId);
        }
        _item.setReconciliationId(_tmpReconciliationId);
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        final Calendar _tmpCreatedAt;
        _tmpCreatedAt = DateConverter.toDate(_tmp);
        _item.setCreatedAt(_tmpCreatedAt);
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        final Calendar _tmpUpdatedAt;
        _tmpUpdatedAt = DateConverter.toDate(_tmp_1);
        _item.setUpdatedAt(_tmpUpdatedAt);
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfDeletedAt);
        }
        final Calendar _tmpDeletedAt;
        _tmpDeletedAt = DateConverter.toDate(_tmp_2);
        _item.setDeletedAt(_tmpDeletedAt);
        final long _tmpDocumentId;
        _tmpDocumentId = _cursor.getLong(_cursorIndexOfDocumentId);
        _item.setDocumentId(_tmpDocumentId);
        final String _tmpDocumentServerId;
        if (_cursor.isNull(_cursorIndexOfDocumentServerId)) {
          _tmpDocumentServerId = null;
        } else {
          _tmpDocumentServerId = _cursor.getString(_cursorIndexOfDocumentServerId);
        }
        _item.setDocumentServerId(_tmpDocumentServerId);
        final double _tmpReconciledAmount;
        _tmpReconciledAmount = _cursor.getDouble(_cursorIndexOfReconciledAmount);
        _item.setReconciledAmount(_tmpReconciledAmount);
        final double _tmpDiscountAmount;
        _tmpDiscountAmount = _cursor.getDouble(_cursorIndexOfDiscountAmount);
        _item.setDiscountAmount(_tmpDiscountAmount);
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfDate);
        }
        final Calendar _tmpDate;
        _tmpDate = DateConverter.toDate(_tmp_3);
        _item.setDate(_tmpDate);
        final long _tmpLinkedDocumentId;
        _tmpLinkedDocumentId = _cursor.getLong(_cursorIndexOfLinkedDocumentId);
        _item.setLinkedDocumentId(_tmpLinkedDocumentId);
        final String _tmpLinkedDocumentServerId;
        if (_cursor.isNull(_cursorIndexOfLinkedDocumentServerId)) {
          _tmpLinkedDocumentServerId = null;
        } else {
          _tmpLinkedDocumentServerId = _cursor.getString(_cursorIndexOfLinkedDocumentServerId);
        }
        _item.setLinkedDocumentServerId(_tmpLinkedDocumentServerId);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final int _tmpDocumentType;
        _tmpDocumentType = _cursor.getInt(_cursorIndexOfDocumentType);
        _item.setDocumentType(_tmpDocumentType);
        // Rows are added in cursor order, and a row matching several tests still appears once.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Reconciliation getReconciliation(final long id) {
    // Selects by primary id, binding the single argument at position 1.
    final String _sql = "Select * from Reconciliation where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfReconciliationId = CursorUtil.getColumnIndexOrThrow(_cursor, "reconciliationId");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
      final int _cursorIndexOfDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "documentId");
      final int _cursorIndexOfDocumentServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "documentServerId");
      final int _cursorIndexOfReconciledAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "reconciledAmount");
      final int _cursorIndexOfDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "discountAmount");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfLinkedDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "linkedDocumentId");
      final int _cursorIndexOfLinkedDocumentServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "linkedDocumentServerId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfDocumentType = CursorUtil.getColumnIndexOrThrow(_cursor, "documentType");
      final Reconciliation _result;
      // Only the first row is mapped, and any further rows are ignored.
      if(_cursor.moveToFirst()) {
        _result = new Reconciliation();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpReconciliationId;
        if (_cursor.isNull(_cursorIndexOfReconciliationId)) {
          _tmpReconciliationId = null;
        } else {
          _tmpReconciliationId = _cursor.getString(_cursorIndexOfReconciliationId);
        }
        _result.setReconciliationId(_tmpReconciliationId);
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        final Calendar _tmpCreatedAt;
        _tmpCreatedAt = DateConverter.toDate(_tmp);
        _result.setCreatedAt(_tmpCreatedAt);
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        final Calendar _tmpUpdatedAt;
        _tmpUpdatedAt = DateConverter.toDate(_tmp_1);
        _result.setUpdatedAt(_tmpUpdatedAt);
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfDeletedAt);
        }
        final Calendar _tmpDeletedAt;
        _tmpDeletedAt = DateConverter.toDate(_tmp_2);
        _result.setDeletedAt(_tmpDeletedAt);
        final long _tmpDocumentId;
        _tmpDocumentId = _cursor.getLong(_cursorIndexOfDocumentId);
        _result.setDocumentId(_tmpDocumentId);
        final String _tmpDocumentServerId;
        if (_cursor.isNull(_cursorIndexOfDocumentServerId)) {
          _tmpDocumentServerId = null;
        } else {
          _tmpDocumentServerId = _cursor.getString(_cursorIndexOfDocumentServerId);
        }
        _result.setDocumentServerId(_tmpDocumentServerId);
        final double _tmpReconciledAmount;
        _tmpReconciledAmount = _cursor.getDouble(_cursorIndexOfReconciledAmount);
        _result.setReconciledAmount(_tmpReconciledAmount);
        final double _tmpDiscountAmount;
        _tmpDiscountAmount = _cursor.getDouble(_cursorIndexOfDiscountAmount);
        _result.setDiscountAmount(_tmpDiscountAmount);
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfDate);
        }
        final Calendar _tmpDate;
        _tmpDate = DateConverter.toDate(_tmp_3);
        _result.setDate(_tmpDate);
        final long _tmpLinkedDocumentId;
        _tmpLinkedDocumentId = _cursor.getLong(_cursorIndexOfLinkedDocumentId);
        _result.setLinkedDocumentId(_tmpLinkedDocumentId);
        final String _tmpLinkedDocumentServerId;
        if (_cursor.isNull(_cursorIndexOfLinkedDocumentServerId)) {
          _tmpLinkedDocumentServerId = null;
        } else {
          _tmpLinkedDocumentServerId = _cursor.getString(_cursorIndexOfLinkedDocumentServerId);
        }
        _result.setLinkedDocumentServerId(_tmpLinkedDocumentServerId);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _result.setType(_tmpType);
        final int _tmpDocumentType;
        _tmpDocumentType = _cursor.getInt(_cursorIndexOfDocumentType);
        _result.setDocumentType(_tmpDocumentType);
      } else {
        // Returns null when no row has this id, so callers must check before use.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list, so no converter instances have to be supplied. DateConverter is called
  // through static methods here.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
