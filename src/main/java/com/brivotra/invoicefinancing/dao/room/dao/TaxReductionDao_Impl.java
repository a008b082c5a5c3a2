/*
 * Persists tax reductions in the TaxReduction table and reads them back as TaxReduction business
 * objects. The constructor builds one insert adapter, one delete adapter, one update adapter and
 * one shared delete-by-document statement on the given RoomDatabase. Every write method later
 * reuses these inside its own transaction. Writes take TaxReductionEntity objects, while both
 * queries return TaxReduction objects built from the five columns id, documentId, code, amount and
 * value, looked up by name. Only the database has to be supplied; no other call order is needed.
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

import com.brivotra.invoicefinancing.dao.room.entity.TaxReductionEntity;
import com.brivotra.invoicefinancing.model.business.TaxReduction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Each write method opens, marks and ends a transaction on __db, so a failure part way through
 * rolls back every row touched by that call.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TaxReductionDao_Impl extends TaxReductionDao {
  // Every adapter and statement is bound to this database, which also owns the transactions opened
  // below.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TaxReductionEntity> __insertionAdapterOfTaxReductionEntity;

  private final EntityDeletionOrUpdateAdapter<TaxReductionEntity> __deletionAdapterOfTaxReductionEntity;

  private final EntityDeletionOrUpdateAdapter<TaxReductionEntity> __updateAdapterOfTaxReductionEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTaxReductions;

  public TaxReductionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binding id 0 becomes NULL through nullif, so SQLite picks a fresh row id. A non-zero id is
    // inserted as given, and with OR ABORT a clash with an existing id throws. Example: an entity
    // with id 0 may land as row 12 and insert returns 12; inserting another entity with id 12 then
    // fails.
    this.__insertionAdapterOfTaxReductionEntity = new EntityInsertionAdapter<TaxReductionEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `TaxReduction` (`id`,`documentId`,`code`,`amount`,`value`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaxReductionEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getDocumentId());
        // code is the only column in this binding that can be null, so a null string is bound as
        // SQL NULL instead of going to bindString.
        if (value.getCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCode());
        }
        stmt.bindDouble(4, value.getAmount());
        stmt.bindDouble(5, value.getValue());
      }
    };
    // Rows are matched on id alone, so an entity whose id was never set (0) deletes nothing unless
    // a row with id 0 exists.
    this.__deletionAdapterOfTaxReductionEntity = new EntityDeletionOrUpdateAdapter<TaxReductionEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `TaxReduction` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaxReductionEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfTaxReductionEntity = new EntityDeletionOrUpdateAdapter<TaxReductionEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `TaxReduction` SET `id` = ?,`documentId` = ?,`code` = ?,`amount` = ?,`value` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaxReductionEntity value) {
        // The id is bound twice, at index 1 for the SET list and at index 6 for the WHERE clause.
        // The row therefore keeps its id and every other column is overwritten; if no row has that
        // id, nothing changes.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getDocumentId());
        if (value.getCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCode());
        }
        stmt.bindDouble(4, value.getAmount());
        stmt.bindDouble(5, value.getValue());
        stmt.bindLong(6, value.getId());
      }
    };
    // The statement is shared, so each use must acquire it and release it afterwards, as
    // deleteTaxReductions does.
    this.__preparedStmtOfDeleteTaxReductions = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from TaxReduction where documentId = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final TaxReductionEntity object) {
    // This is Room's guard against running this blocking call inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id; for an entity with id 0 this is the id SQLite assigned.
      long _result = __insertionAdapterOfTaxReductionEntity.insertAndReturnId(object);
      // This is reached only if the insert did not throw; without the mark, endTransaction rolls
      // the work back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insert(final List<? extends TaxReductionEntity> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows share one transaction, so if any row aborts on an id clash, none of the list is
      // kept.
      long[] _result = __insertionAdapterOfTaxReductionEntity.insertAndReturnIdsArray(objects);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final TaxReductionEntity object) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes at most the one row matching the entity's id; the affected-row count is not passed
      // on.
      __deletionAdapterOfTaxReductionEntity.handle(object);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends TaxReductionEntity> lines) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity is deleted by its id in the same transaction; entities with no matching row
      // are skipped without error.
      __deletionAdapterOfTaxReductionEntity.handleMultiple(lines);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final TaxReductionEntity object) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Overwrites the row with the entity's id; a row missing from the table is not created.
      __updateAdapterOfTaxReductionEntity.handle(object);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends TaxReductionEntity> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Like the single update, but for all entities in one transaction.
      __updateAdapterOfTaxReductionEntity.handleMultiple(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteTaxReductions(final long documentId) {
    __db.assertNotSuspendingTransaction();
    // The finally block releases the statement after the transaction ends, even when the delete
    // throws, so the next call can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTaxReductions.acquire();
    int _argIndex = 1;
    // Removes every reduction of that document; an unknown documentId removes nothing.
    _stmt.bindLong(_argIndex, documentId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTaxReductions.release(_stmt);
    }
  }

  @Override
  public List<TaxReduction> getAllTaxReductions() {
    final String _sql = "Select * from TaxReduction";
    // The query has no arguments, hence 0 bind slots. The pooled statement goes back through
    // release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop, and a missing column throws.
      // The table must therefore keep these column names.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "documentId");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      // The list is sized to the row count; an empty table gives an empty list, never null.
      final List<TaxReduction> _result = new ArrayList<TaxReduction>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TaxReduction _item;
        _item = new TaxReduction();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpDocumentId;
        _tmpDocumentId = _cursor.getLong(_cursorIndexOfDocumentId);
        _item.setDocumentId(_tmpDocumentId);
        final String _tmpCode;
        // A NULL code stays null on the model.
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
        }
        _item.setCode(_tmpCode);
        final double _tmpAmount;
        _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
        _item.setAmount(_tmpAmount);
        final double _tmpValue;
        _tmpValue = _cursor.getDouble(_cursorIndexOfValue);
        _item.setValue(_tmpValue);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TaxReduction> getAllTaxReductions(final long documentId) {
    final String _sql = "Select * from TaxReduction where documentId = ?";
    // One bind slot, filled with documentId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, documentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "documentId");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      // Rows map exactly as in the unfiltered query; a documentId with no rows gives an empty
      // list.
      final List<TaxReduction> _result = new ArrayList<TaxReduction>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TaxReduction _item;
        _item = new TaxReduction();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpDocumentId;
        _tmpDocumentId = _cursor.getLong(_cursorIndexOfDocumentId);
        _item.setDocumentId(_tmpDocumentId);
        final String _tmpCode;
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
        }
        _item.setCode(_tmpCode);
        final double _tmpAmount;
        _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
        _item.setAmount(_tmpAmount);
        final double _tmpValue;
        _tmpValue = _cursor.getDouble(_cursorIndexOfValue);
        _item.setValue(_tmpValue);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because none of this table's columns need a type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
