/*
 * Stores and reads rows of the SQLite table `Line` through Room. Writes take LineEntity objects,
 * and reads build Line model objects one column at a time from a cursor. Every write method runs
 * in its own transaction on __db and marks it successful only after the statement has run, so an
 * exception leaves the work uncommitted when endTransaction runs in finally. The fixed bulk
 * statements are built once in the constructor as SharedSQLiteStatement fields; each call acquires
 * one, binds it, runs it and releases it. Calendar fields pass through DateConverter in both
 * directions, booleans are stored as 1 or 0, and nullable strings are bound as SQL NULL.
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
import com.brivotra.invoicefinancing.dao.room.entity.LineEntity;
import com.brivotra.invoicefinancing.model.business.Line;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * Concrete LineDao. Every statement runs against the single RoomDatabase given to the constructor,
 * and the column order written here must match the order of the column names read back by the
 * query methods.
 */
@SuppressWarnings("unchecked")
public final class LineDao_Impl extends LineDao {
  /**
   * The database shared by every adapter, shared statement, transaction and query in this class.
   * Each adapter is built against this same instance so that its writes join the transactions
   * opened here.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds the 24-column INSERT used by both insert overloads. It holds the statement
   * text and the binding logic, so callers only pass entities.
   */
  private final EntityInsertionAdapter<LineEntity> __insertionAdapterOfLineEntity;

  /**
   * Deletes a single row matched only by its id. No other field of the entity passed in is read.
   */
  private final EntityDeletionOrUpdateAdapter<LineEntity> __deletionAdapterOfLineEntity;

  /**
   * Rewrites every column of the row whose id matches the entity's id. An entity with no matching
   * row changes nothing.
   */
  private final EntityDeletionOrUpdateAdapter<LineEntity> __updateAdapterOfLineEntity;

  /**
   * Holds the statement that empties the whole table. It is reused across calls through acquire
   * and release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllLines;

  /**
   * Holds the statement that stamps deletedAt on the unsent, not-yet-flagged lines of one
   * document.
   */
  private final SharedSQLiteStatement __preparedStmtOfFlagLinesAsDeleted;

  /**
   * Holds the statement that physically removes the lines of one document that already carry a
   * deletedAt value.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteDeletedLines;

  /**
   * Holds the statement that removes every line of one document, whatever its flags are.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteLines;

  /**
   * Creates all adapters and shared statements once, up front. The SQL text is built lazily by
   * each createQuery, but the bind logic is fixed here, so column order changes must be made in
   * the SQL and in bind together.
   */
  public LineDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    __insertionAdapterOfLineEntity = new EntityInsertionAdapter<LineEntity>(__db) {
      @Override
      public String createQuery() {
        // Column order here fixes the bind indices 1 to 24 below. nullif(?, 0) turns an id of 0
        // into NULL so SQLite assigns a fresh row id. For example, an entity with id 0 might be
        // stored as id 18 and 18 is returned, while an entity with id 5 keeps 5. OR ABORT makes a
        // clash with an existing row throw instead of replacing it.
        return "INSERT OR ABORT INTO `Line` (`id`,`createdAt`,`updatedAt`,`deletedAt`,`mustBeSent`,`mustBeUpdate`,`isLoading`,`lineId`,`documentId`,`description`,`discountRate`,`displayOrder`,`productId`,`productServerId`,`productCategoryId`,`productCategoryServerId`,`reference`,`quantity`,`unit`,`unitPrice`,`isLineDeleted`,`price`,`taxRateId`,`taxRateServerId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LineEntity value) {
        // The raw id is bound even when it is 0, because the nullif in the SQL turns that case
        // into a new key.
        stmt.bindLong(1, value.getId());
        final Long _tmp;
        // Each Calendar is first reduced to a Long by DateConverter; when that Long is null the
        // column is bound as NULL, because bindLong needs a primitive value.
        _tmp = DateConverter.toTimestamp(value.getCreatedAt());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = DateConverter.toTimestamp(value.getUpdatedAt());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp_1);
        }
        final Long _tmp_2;
        // deletedAt follows the same null handling. A NULL here is what flagLinesAsDeleted later
        // looks for with "deletedAt is null".
        _tmp_2 = DateConverter.toTimestamp(value.getDeletedAt());
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_2);
        }
        final int _tmp_3;
        // Booleans have no SQL type, so true becomes 1 and false becomes 0. The readers turn any
        // nonzero value back into true.
        _tmp_3 = value.isMustBeSent() ? 1 : 0;
        stmt.bindLong(5, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isMustBeUpdate() ? 1 : 0;
        stmt.bindLong(6, _tmp_4);
        final int _tmp_5;
        // The isLoading flag is stored like the other two booleans, in column 7.
        _tmp_5 = value.isLoading() ? 1 : 0;
        stmt.bindLong(7, _tmp_5);
        // Nullable strings need an explicit bindNull, because bindString does not take a null
        // value.
        if (value.getLineId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLineId());
        }
        // documentId, displayOrder, productId, productCategoryId and taxRateId are bound straight
        // from their getters with no null check.
        stmt.bindLong(9, value.getDocumentId());
        if (value.getDescription() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDescription());
        }
        // Rates, quantities and prices are stored as doubles. For example, a quantity of 2.5 and a
        // unit price of 10.0 land in columns 18 and 20 unchanged, with no rounding done here.
        stmt.bindDouble(11, value.getDiscountRate());
        stmt.bindLong(12, value.getDisplayOrder());
        stmt.bindLong(13, value.getProductId());
        if (value.getProductServerId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getProductServerId());
        }
        stmt.bindLong(15, value.getProductCategoryId());
        if (value.getProductCategoryServerId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getProductCategoryServerId());
        }
        if (value.getReference() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getReference());
        }
        // Quantity is index 18, between reference at 17 and unit at 19, as in the column list of
        // the INSERT.
        stmt.bindDouble(18, value.getQuantity());
        if (value.getUnit() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getUnit());
        }
        stmt.bindDouble(20, value.getUnitPrice());
        final int _tmp_6;
        // isLineDeleted is a separate 0/1 column, kept apart from the deletedAt timestamp. No
        // statement in this class changes one of them when the other is set.
        _tmp_6 = value.isLineDeleted() ? 1 : 0;
        stmt.bindLong(21, _tmp_6);
        // price is stored as given. Nothing here derives it from quantity, unitPrice or
        // discountRate.
        stmt.bindDouble(22, value.getPrice());
        stmt.bindLong(23, value.getTaxRateId());
        // Index 24 is the last placeholder of the INSERT, so the binder and the SQL both stop
        // here.
        if (value.getTaxRateServerId() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getTaxRateServerId());
        }
      }
    };
    __deletionAdapterOfLineEntity = new EntityDeletionOrUpdateAdapter<LineEntity>(__db) {
      @Override
      public String createQuery() {
        // Only the key is bound. When no row has that id, the statement affects nothing and no
        // error is raised.
        return "DELETE FROM `Line` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LineEntity value) {
        // The entity's id is the only value this binder reads.
        stmt.bindLong(1, value.getId());
      }
    };
    __updateAdapterOfLineEntity = new EntityDeletionOrUpdateAdapter<LineEntity>(__db) {
      @Override
      public String createQuery() {
        // SET lists all 24 columns, id included, and the WHERE adds a 25th placeholder. OR ABORT
        // makes a constraint clash throw instead of resolving it silently.
        return "UPDATE OR ABORT `Line` SET `id` = ?,`createdAt` = ?,`updatedAt` = ?,`deletedAt` = ?,`mustBeSent` = ?,`mustBeUpdate` = ?,`isLoading` = ?,`lineId` = ?,`documentId` = ?,`description` = ?,`discountRate` = ?,`displayOrder` = ?,`productId` = ?,`productServerId` = ?,`productCategoryId` = ?,`productCategoryServerId` = ?,`reference` = ?,`quantity` = ?,`unit` = ?,`unitPrice` = ?,`isLineDeleted` = ?,`price` = ?,`taxRateId` = ?,`taxRateServerId` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LineEntity value) {
        // Indices 1 to 24 repeat the insertion binder exactly, so a column added to one binder
        // must be added to the other at the same index.
        stmt.bindLong(1, value.getId());
        final Long _tmp;
        _tmp = DateConverter.toTimestamp(value.getCreatedAt());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = DateConverter.toTimestamp(value.getUpdatedAt());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp_1);
        }
        final Long _tmp_2;
        // A null deletedAt on the entity clears any deletedAt stored earlier, because the update
        // always writes every column.
        _tmp_2 = DateConverter.toTimestamp(value.getDeletedAt());
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_2);
        }
        final int _tmp_3;
        _tmp_3 = value.isMustBeSent() ? 1 : 0;
        stmt.bindLong(5, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isMustBeUpdate() ? 1 : 0;
        stmt.bindLong(6, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isLoading() ? 1 : 0;
        stmt.bindLong(7, _tmp_5);
        if (value.getLineId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLineId());
        }
        // The document id is rewritten too, so an update can move a line to another document.
        stmt.bindLong(9, value.getDocumentId());
        if (value.getDescription() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDescription());
        }
        stmt.bindDouble(11, value.getDiscountRate());
        stmt.bindLong(12, value.getDisplayOrder());
        stmt.bindLong(13, value.getProductId());
        if (value.getProductServerId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getProductServerId());
        }
        stmt.bindLong(15, value.getProductCategoryId());
        if (value.getProductCategoryServerId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getProductCategoryServerId());
        }
        if (value.getReference() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getReference());
        }
        stmt.bindDouble(18, value.getQuantity());
        if (value.getUnit() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getUnit());
        }
        stmt.bindDouble(20, value.getUnitPrice());
        final int _tmp_6;
        _tmp_6 = value.isLineDeleted() ? 1 : 0;
        // The isLineDeleted flag is written back as 1 or 0, as in the insertion binder.
        stmt.bindLong(21, _tmp_6);
        stmt.bindDouble(22, value.getPrice());
        stmt.bindLong(23, value.getTaxRateId());
        if (value.getTaxRateServerId() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getTaxRateServerId());
        }
        // Index 25 feeds the WHERE clause. It has the same value as index 1, so the row is found
        // by its current id and keeps that id.
        stmt.bindLong(25, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAllLines = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every line of every document is removed, flagged or not.
        final String _query = "Delete from Line";
        return _query;
      }
    };
    this.__preparedStmtOfFlagLinesAsDeleted = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only lines of the given document with mustBeSent = 0 and no deletedAt yet receive the
        // timestamp. For example, with line A (mustBeSent 0, deletedAt null), line B (mustBeSent
        // 1) and line C (deletedAt already set), only A changes, and C keeps its older timestamp.
        final String _query = "Update Line set deletedAt = ? where documentId = ? and mustBeSent = 0 and deletedAt is null";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteDeletedLines = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes rows that an earlier flagLinesAsDeleted or update gave a deletedAt. Lines of the
        // same document that are still unflagged stay.
        final String _query = "Delete from Line where documentId = ? and deletedAt is not null";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteLines = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every line of the document, including those with mustBeSent = 1.
        final String _query = "Delete from Line where documentId = ?";
        return _query;
      }
    };
  }

  /**
   * Returns the row id SQLite assigned or kept. For example, an entity with id 0 yields the new
   * rowid, while an entity with id 12 yields 12. On a conflict the call throws and nothing is
   * committed.
   */
  @Override
  public long insert(final LineEntity object) {
    // Throws if called from inside a suspending transaction, where a blocking call is not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfLineEntity.insertAndReturnId(object);
      // Marked successful only after the insert returns, so the endTransaction in finally commits.
      // If the insert throws, this line is skipped and endTransaction does not commit the work.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts the whole list inside one transaction, so the batch is all or nothing. If the third of
   * five entities clashes, the exception skips setTransactionSuccessful and the first two inserts
   * are not committed either.
   */
  @Override
  public long[] insert(final List<? extends LineEntity> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one id per element, in the list's iteration order, each computed as in the
      // single-entity insert.
      final long[] _result = __insertionAdapterOfLineEntity.insertAndReturnIdsArray(objects);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes by id alone. A missing row is not an error, and the affected-row count from handle is
   * discarded.
   */
  @Override
  public void delete(final LineEntity object) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds the entity's id and runs its DELETE inside the transaction opened just
      // above.
      __deletionAdapterOfLineEntity.handle(object);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes each entity by id within one transaction, so a failure part way leaves none of the
   * list's deletions committed.
   */
  @Override
  public void delete(final List<? extends LineEntity> lines) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfLineEntity.handleMultiple(lines);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Overwrites the stored row with every field of the entity. The count of matched rows is
   * discarded, so an entity whose id is absent is ignored without notice.
   */
  @Override
  public void update(final LineEntity object) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfLineEntity.handle(object);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates each entity in turn inside one transaction. A conflict on any of them aborts the whole
   * list.
   */
  @Override
  public void update(final List<? extends LineEntity> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfLineEntity.handleMultiple(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Empties the table. The statement is taken from the shared slot before the transaction and
   * handed back after it.
   */
  @Override
  public void deleteAllLines() {
    __db.assertNotSuspendingTransaction();
    // Acquire is done outside the try; the finally block releases it only after endTransaction, so
    // the statement returns to the shared slot even when execution fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllLines.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows is returned by executeUpdateDelete but not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllLines.release(_stmt);
    }
  }

  /**
   * Soft-deletes a document's unsent lines by writing deletedAt. If DateConverter yields null for
   * the given Calendar, NULL is bound and the matched rows keep deletedAt NULL, so nothing changes
   * in effect.
   */
  @Override
  public void flagLinesAsDeleted(final Calendar deletedAt, final long documentId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfFlagLinesAsDeleted.acquire();
    int _argIndex = 1;
    final Long _tmp;
    // Converted with the same DateConverter the binders use, so the stored number is in the same
    // unit as every other deletedAt in the table.
    _tmp = DateConverter.toTimestamp(deletedAt);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp);
    }
    _argIndex = 2;
    // The second placeholder is documentId, bound after the timestamp in the order the SQL names
    // them.
    _stmt.bindLong(_argIndex, documentId);
    __db.beginTransaction();
    try {
      // Runs the UPDATE. Rows that fail any of the three WHERE conditions are left untouched.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction so the next caller can reuse the compiled statement.
      __preparedStmtOfFlagLinesAsDeleted.release(_stmt);
    }
  }

  /**
   * Physically removes a document's lines whose deletedAt is set; lines without deletedAt stay.
   * Calling it right after flagLinesAsDeleted removes exactly the lines that call flagged, plus
   * any flagged earlier.
   */
  @Override
  public void deleteDeletedLines(final long documentId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDeletedLines.acquire();
    int _argIndex = 1;
    // The document id is the statement's only placeholder.
    _stmt.bindLong(_argIndex, documentId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteDeletedLines.release(_stmt);
    }
  }

  /**
   * Removes every line of one document, sent or unsent, flagged or not, in a single statement
   * inside its own transaction.
   */
  @Override
  public void deleteLines(final long documentId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLines.acquire();
    int _argIndex = 1;
    // The document id is the only value bound; an id with no lines deletes nothing and raises no
    // error.
    _stmt.bindLong(_argIndex, documentId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The shared statement is returned in finally whether or not the delete succeeded.
      __preparedStmtOfDeleteLines.release(_stmt);
    }
  }

  /**
   * Reads every line of every document, sorted by displayOrder. Rows with equal displayOrder come
   * back in whatever order SQLite yields. An empty table gives an empty list, never null, and rows
   * with deletedAt or isLineDeleted set are included.
   */
  @Override
  public List<Line> getAllLines() {
    final String _sql = "Select * from Line order by displayOrder";
    // Takes a pooled query object with room for 0 arguments. It is released in finally so the pool
    // can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The query runs outside any transaction opened here, and the cursor is read in full before
    // the method returns.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every column position is looked up once by name before the loop. getColumnIndexOrThrow
      // throws at once if the table lacks any of these columns.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
      final int _cursorIndexOfMustBeSent = CursorUtil.getColumnIndexOrThrow(_cursor, "mustBeSent");
      final int _cursorIndexOfMustBeUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "mustBeUpdate");
      final int _cursorIndexOfIsLoading = CursorUtil.getColumnIndexOrThrow(_cursor, "isLoading");
      final int _cursorIndexOfLineId = CursorUtil.getColumnIndexOrThrow(_cursor, "lineId");
      final int _cursorIndexOfDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "documentId");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfDiscountRate = CursorUtil.getColumnIndexOrThrow(_cursor, "discountRate");
      final int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "displayOrder");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
      final int _cursorIndexOfProductServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "productServerId");
      final int _cursorIndexOfProductCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "productCategoryId");
      final int _cursorIndexOfProductCategoryServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "productCategoryServerId");
      final int _cursorIndexOfReference = CursorUtil.getColumnIndexOrThrow(_cursor, "reference");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
      final int _cursorIndexOfUnitPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "unitPrice");
      final int _cursorIndexOfIsLineDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isLineDeleted");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfTaxRateId = CursorUtil.getColumnIndexOrThrow(_cursor, "taxRateId");
      final int _cursorIndexOfTaxRateServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "taxRateServerId");
      // Sized from the cursor's row count, so the list does not grow while rows are added.
      final List<Line> _result = new ArrayList<Line>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Line _item;
        _item = new Line();
        final long _tmpId;
        // The id is read as a primitive long with no null check.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final Long _tmpCreatedAt;
        // isNull is checked first so that a NULL timestamp reaches DateConverter as null, not as a
        // number read from an empty column.
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        final Calendar _tmpCreatedAt_1;
        // The Long from the column is turned back into a Calendar by the same converter that wrote
        // it.
        _tmpCreatedAt_1 = DateConverter.toDate(_tmpCreatedAt);
        _item.setCreatedAt(_tmpCreatedAt_1);
        final Long _tmpUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null;
        } else {
          _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        final Calendar _tmpUpdatedAt_1;
        _tmpUpdatedAt_1 = DateConverter.toDate(_tmpUpdatedAt);
        _item.setUpdatedAt(_tmpUpdatedAt_1);
        final Long _tmpDeletedAt;
        if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
          _tmpDeletedAt = null;
        } else {
          _tmpDeletedAt = _cursor.getLong(_cursorIndexOfDeletedAt);
        }
        final Calendar _tmpDeletedAt_1;
        _tmpDeletedAt_1 = DateConverter.toDate(_tmpDeletedAt);
        _item.setDeletedAt(_tmpDeletedAt_1);
        final boolean _tmpMustBeSent;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfMustBeSent);
        // Any nonzero stored value becomes true. For example, 1 gives true and 0 gives false,
        // mirroring the 1/0 written by the binders.
        _tmpMustBeSent = _tmp != 0;
        _item.setMustBeSent(_tmpMustBeSent);
        final boolean _tmpMustBeUpdate;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfMustBeUpdate);
        _tmpMustBeUpdate = _tmp_1 != 0;
        _item.setMustBeUpdate(_tmpMustBeUpdate);
        final boolean _tmpIsLoading;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsLoading);
        _tmpIsLoading = _tmp_2 != 0;
        // The isLoading column feeds setLoading, the matching setter name on Line.
        _item.setLoading(_tmpIsLoading);
        final String _tmpLineId;
        // Nullable text columns keep SQL NULL as a Java null, not an empty string.
        if (_cursor.isNull(_cursorIndexOfLineId)) {
          _tmpLineId = null;
        } else {
          _tmpLineId = _cursor.getString(_cursorIndexOfLineId);
        }
        _item.setLineId(_tmpLineId);
        final long _tmpDocumentId;
        _tmpDocumentId = _cursor.getLong(_cursorIndexOfDocumentId);
        _item.setDocumentId(_tmpDocumentId);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);
        final double _tmpDiscountRate;
        _tmpDiscountRate = _cursor.getDouble(_cursorIndexOfDiscountRate);
        _item.setDiscountRate(_tmpDiscountRate);
        final int _tmpDisplayOrder;
        // displayOrder is read with getInt, though it was written with bindLong.
        _tmpDisplayOrder = _cursor.getInt(_cursorIndexOfDisplayOrder);
        _item.setDisplayOrder(_tmpDisplayOrder);
        final long _tmpProductId;
        _tmpProductId = _cursor.getLong(_cursorIndexOfProductId);
        _item.setProductId(_tmpProductId);
        final String _tmpProductServerId;
        if (_cursor.isNull(_cursorIndexOfProductServerId)) {
          _tmpProductServerId = null;
        } else {
          _tmpProductServerId = _cursor.getString(_cursorIndexOfProductServerId);
        }
        _item.setProductServerId(_tmpProductServerId);
        final long _tmpProductCategoryId;
        _tmpProductCategoryId = _cursor.getLong(_cursorIndexOfProductCategoryId);
        _item.setProductCategoryId(_tmpProductCategoryId);
        final String _tmpProductCategoryServerId;
        if (_cursor.isNull(_cursorIndexOfProductCategoryServerId)) {
          _tmpProductCategoryServerId = null;
        } else {
          _tmpProductCategoryServerId = _cursor.getString(_cursorIndexOfProductCategoryServerId);
        }
        _item.setProductCategoryServerId(_tmpProductCategoryServerId);
        final String _tmpReference;
        if (_cursor.isNull(_cursorIndexOfReference)) {
          _tmpReference = null;
        } else {
          _tmpReference = _cursor.getString(_cursorIndexOfReference);
        }
        _item.setReference(_tmpReference);
        final double _tmpQuantity;
        _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
        _item.setQuantity(_tmpQuantity);
        final String _tmpUnit;
        if (_cursor.isNull(_cursorIndexOfUnit)) {
          _tmpUnit = null;
        } else {
          _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
        }
        _item.setUnit(_tmpUnit);
        final double _tmpUnitPrice;
        _tmpUnitPrice = _cursor.getDouble(_cursorIndexOfUnitPrice);
        _item.setUnitPrice(_tmpUnitPrice);
        final boolean _tmpIsLineDeleted;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsLineDeleted);
        _tmpIsLineDeleted = _tmp_3 != 0;
        // isLineDeleted is copied as read. This query does not filter on it, so soft-deleted lines
        // still appear in the result.
        _item.setLineDeleted(_tmpIsLineDeleted);
        final double _tmpPrice;
        _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        _item.setPrice(_tmpPrice);
        final long _tmpTaxRateId;
        _tmpTaxRateId = _cursor.getLong(_cursorIndexOfTaxRateId);
        _item.setTaxRateId(_tmpTaxRateId);
        final String _tmpTaxRateServerId;
        if (_cursor.isNull(_cursorIndexOfTaxRateServerId)) {
          _tmpTaxRateServerId = null;
        } else {
          _tmpTaxRateServerId = _cursor.getString(_cursorIndexOfTaxRateServerId);
        }
        _item.setTaxRateServerId(_tmpTaxRateServerId);
        // Each row yields a new Line, so the list never shares an object between rows.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even when a column lookup or read throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns all lines of one document. Unlike the no-argument version there is no ORDER BY, so
   * callers that need display order must sort by displayOrder themselves.
   */
  @Override
  public List<Line> getAllLines(final long documentId) {
    final String _sql = "Select * from Line where documentId = ?";
    // One argument slot is reserved, for the document id bound next.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Index 1 is the only placeholder, the documentId in the WHERE clause.
    _statement.bindLong(_argIndex, documentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
      final int _cursorIndexOfMustBeSent = CursorUtil.getColumnIndexOrThrow(_cursor, "mustBeSent");
      final int _cursorIndexOfMustBeUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "mustBeUpdate");
      final int _cursorIndexOfIsLoading = CursorUtil.getColumnIndexOrThrow(_cursor, "isLoading");
      final int _cursorIndexOfLineId = CursorUtil.getColumnIndexOrThrow(_cursor, "lineId");
      final int _cursorIndexOfDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "documentId");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfDiscountRate = CursorUtil.getColumnIndexOrThrow(_cursor, "discountRate");
      final int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "displayOrder");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
      final int _cursorIndexOfProductServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "productServerId");
      final int _cursorIndexOfProductCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "productCategoryId");
      final int _cursorIndexOfProductCategoryServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "productCategoryServerId");
      final int _cursorIndexOfReference = CursorUtil.getColumnIndexOrThrow(_cursor, "reference");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
      final int _cursorIndexOfUnitPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "unitPrice");
      final int _cursorIndexOfIsLineDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isLineDeleted");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfTaxRateId = CursorUtil.getColumnIndexOrThrow(_cursor, "taxRateId");
      final int _cursorIndexOfTaxRateServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "taxRateServerId");
      // An unknown document id leaves the cursor empty, so an empty list is returned, never null.
      final List<Line> _result = new ArrayList<Line>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Line _item;
        _item = new Line();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final Long _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        final Calendar _tmpCreatedAt_1;
        _tmpCreatedAt_1 = DateConverter.toDate(_tmpCreatedAt);
        _item.setCreatedAt(_tmpCreatedAt_1);
        final Long _tmpUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null;
        } else {
          _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        final Calendar _tmpUpdatedAt_1;
        _tmpUpdatedAt_1 = DateConverter.toDate(_tmpUpdatedAt);
        _item.setUpdatedAt(_tmpUpdatedAt_1);
        final Long _tmpDeletedAt;
        if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
          _tmpDeletedAt = null;
        } else {
          _tmpDeletedAt = _cursor.getLong(_cursorIndexOfDeletedAt);
        }
        final Calendar _tmpDeletedAt_1;
        _tmpDeletedAt_1 = DateConverter.toDate(_tmpDeletedAt);
        // Lines flagged by flagLinesAsDeleted are still returned, with deletedAt filled in, since
        // the WHERE clause tests only documentId.
        _item.setDeletedAt(_tmpDeletedAt_1);
        final boolean _tmpMustBeSent;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfMustBeSent);
        _tmpMustBeSent = _tmp != 0;
        _item.setMustBeSent(_tmpMustBeSent);
        final boolean _tmpMustBeUpdate;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfMustBeUpdate);
        _tmpMustBeUpdate = _tmp_1 != 0;
        _item.setMustBeUpdate(_tmpMustBeUpdate);
        final boolean _tmpIsLoading;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsLoading);
        _tmpIsLoading = _tmp_2 != 0;
        _item.setLoading(_tmpIsLoading);
        final String _tmpLineId;
        if (_cursor.isNull(_cursorIndexOfLineId)) {
          _tmpLineId = null;
        } else {
          _tmpLineId = _cursor.getString(_cursorIndexOfLineId);
        }
        _item.setLineId(_tmpLineId);
        final long _tmpDocumentId;
        // Every row's documentId equals the argument, because the WHERE clause matched on it.
        _tmpDocumentId = _cursor.getLong(_cursorIndexOfDocumentId);
        _item.setDocumentId(_tmpDocumentId);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);
        final double _tmpDiscountRate;
        _tmpDiscountRate = _cursor.getDouble(_cursorIndexOfDiscountRate);
        _item.setDiscountRate(_tmpDiscountRate);
        final int _tmpDisplayOrder;
        _tmpDisplayOrder = _cursor.getInt(_cursorIndexOfDisplayOrder);
        _item.setDisplayOrder(_tmpDisplayOrder);
        final long _tmpProductId;
        _tmpProductId = _cursor.getLong(_cursorIndexOfProductId);
        _item.setProductId(_tmpProductId);
        final String _tmpProductServerId;
        if (_cursor.isNull(_cursorIndexOfProductServerId)) {
          _tmpProductServerId = null;
        } else {
          _tmpProductServerId = _cursor.getString(_cursorIndexOfProductServerId);
        }
        _item.setProductServerId(_tmpProductServerId);
        final long _tmpProductCategoryId;
        _tmpProductCategoryId = _cursor.getLong(_cursorIndexOfProductCategoryId);
        _item.setProductCategoryId(_tmpProductCategoryId);
        final String _tmpProductCategoryServerId;
        if (_cursor.isNull(_cursorIndexOfProductCategoryServerId)) {
          _tmpProductCategoryServerId = null;
        } else {
          _tmpProductCategoryServerId = _cursor.getString(_cursorIndexOfProductCategoryServerId);
        }
        _item.setProductCategoryServerId(_tmpProductCategoryServerId);
        final String _tmpReference;
        if (_cursor.isNull(_cursorIndexOfReference)) {
          _tmpReference = null;
        } else {
          _tmpReference = _cursor.getString(_cursorIndexOfReference);
        }
        _item.setReference(_tmpReference);
        final double _tmpQuantity;
        _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
        // Quantity is copied as stored; no total is computed while reading.
        _item.setQuantity(_tmpQuantity);
        final String _tmpUnit;
        if (_cursor.isNull(_cursorIndexOfUnit)) {
          _tmpUnit = null;
        } else {
          _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
        }
        _item.setUnit(_tmpUnit);
        final double _tmpUnitPrice;
        _tmpUnitPrice = _cursor.getDouble(_cursorIndexOfUnitPrice);
        _item.setUnitPrice(_tmpUnitPrice);
        final boolean _tmpIsLineDeleted;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsLineDeleted);
        _tmpIsLineDeleted = _tmp_3 != 0;
        _item.setLineDeleted(_tmpIsLineDeleted);
        final double _tmpPrice;
        _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        _item.setPrice(_tmpPrice);
        final long _tmpTaxRateId;
        _tmpTaxRateId = _cursor.getLong(_cursorIndexOfTaxRateId);
        _item.setTaxRateId(_tmpTaxRateId);
        final String _tmpTaxRateServerId;
        if (_cursor.isNull(_cursorIndexOfTaxRateServerId)) {
          _tmpTaxRateServerId = null;
        } else {
          _tmpTaxRateServerId = _cursor.getString(_cursorIndexOfTaxRateServerId);
        }
        _item.setTaxRateServerId(_tmpTaxRateServerId);
        _result.add(_item);
      }
      // The list holds rows in cursor order.
      return _result;
    } finally {
      // Cleanup runs before the list reaches the caller, so the returned Line objects hold no
      // cursor reference.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every line, across all documents, whose productCategoryId equals the argument, in no
   * guaranteed order. No match yields an empty list.
   */
  @Override
  public List<Line> getAllLinesWithProductCategory(final long productCategoryId) {
    final String _sql = "Select * from Line where productCategoryId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The category id fills the single placeholder.
    _statement.bindLong(_argIndex, productCategoryId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
      final int _cursorIndexOfMustBeSent = CursorUtil.getColumnIndexOrThrow(_cursor, "mustBeSent");
      final int _cursorIndexOfMustBeUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "mustBeUpdate");
      final int _cursorIndexOfIsLoading = CursorUtil.getColumnIndexOrThrow(_cursor, "isLoading");
      final int _cursorIndexOfLineId = CursorUtil.getColumnIndexOrThrow(_cursor, "lineId");
      final int _cursorIndexOfDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "documentId");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfDiscountRate = CursorUtil.getColumnIndexOrThrow(_cursor, "discountRate");
      final int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "displayOrder");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
      final int _cursorIndexOfProductServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "productServerId");
      final int _cursorIndexOfProductCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "productCategoryId");
      final int _cursorIndexOfProductCategoryServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "productCategoryServerId");
      final int _cursorIndexOfReference = CursorUtil.getColumnIndexOrThrow(_cursor, "reference");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
      final int _cursorIndexOfUnitPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "unitPrice");
      final int _cursorIndexOfIsLineDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isLineDeleted");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfTaxRateId = CursorUtil.getColumnIndexOrThrow(_cursor, "taxRateId");
      final int _cursorIndexOfTaxRateServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "taxRateServerId");
      // Capacity is the matched row count, which is 0 when the category has no lines.
      final List<Line> _result = new ArrayList<Line>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Line _item;
        _item = new Line();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final Long _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        final Calendar _tmpCreatedAt_1;
        _tmpCreatedAt_1 = DateConverter.toDate(_tmpCreatedAt);
        _item.setCreatedAt(_tmpCreatedAt_1);
        final Long _tmpUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null;
        } else {
          _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        final Calendar _tmpUpdatedAt_1;
        _tmpUpdatedAt_1 = DateConverter.toDate(_tmpUpdatedAt);
        _item.setUpdatedAt(_tmpUpdatedAt_1);
        final Long _tmpDeletedAt;
        if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
          _tmpDeletedAt = null;
        } else {
          _tmpDeletedAt = _cursor.getLong(_cursorIndexOfDeletedAt);
        }
        final Calendar _tmpDeletedAt_1;
        _tmpDeletedAt_1 = DateConverter.toDate(_tmpDeletedAt);
        _item.setDeletedAt(_tmpDeletedAt_1);
        final boolean _tmpMustBeSent;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfMustBeSent);
        _tmpMustBeSent = _tmp != 0;
        _item.setMustBeSent(_tmpMustBeSent);
        final boolean _tmpMustBeUpdate;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfMustBeUpdate);
        _tmpMustBeUpdate = _tmp_1 != 0;
        _item.setMustBeUpdate(_tmpMustBeUpdate);
        final boolean _tmpIsLoading;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsLoading);
        _tmpIsLoading = _tmp_2 != 0;
        _item.setLoading(_tmpIsLoading);
        final String _tmpLineId;
        if (_cursor.isNull(_cursorIndexOfLineId)) {
          _tmpLineId = null;
        } else {
          _tmpLineId = _cursor.getString(_cursorIndexOfLineId);
        }
        _item.setLineId(_tmpLineId);
        final long _tmpDocumentId;
        _tmpDocumentId = _cursor.getLong(_cursorIndexOfDocumentId);
        _item.setDocumentId(_tmpDocumentId);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);
        final double _tmpDiscountRate;
        _tmpDiscountRate = _cursor.getDouble(_cursorIndexOfDiscountRate);
        _item.setDiscountRate(_tmpDiscountRate);
        final int _tmpDisplayOrder;
        _tmpDisplayOrder = _cursor.getInt(_cursorIndexOfDisplayOrder);
        _item.setDisplayOrder(_tmpDisplayOrder);
        final long _tmpProductId;
        _tmpProductId = _cursor.getLong(_cursorIndexOfProductId);
        _item.setProductId(_tmpProductId);
        final String _tmpProductServerId;
        if (_cursor.isNull(_cursorIndexOfProductServerId)) {
          _tmpProductServerId = null;
        } else {
          _tmpProductServerId = _cursor.getString(_cursorIndexOfProductServerId);
        }
        _item.setProductServerId(_tmpProductServerId);
        final long _tmpProductCategoryId;
        _tmpProductCategoryId = _cursor.getLong(_cursorIndexOfProductCategoryId);
        // Every row returned carries the category id that was searched for.
        _item.setProductCategoryId(_tmpProductCategoryId);
        final String _tmpProductCategoryServerId;
        if (_cursor.isNull(_cursorIndexOfProductCategoryServerId)) {
          _tmpProductCategoryServerId = null;
        } else {
          _tmpProductCategoryServerId = _cursor.getString(_cursorIndexOfProductCategoryServerId);
        }
        // The server-side category id is read separately and may be null even when the numeric
        // category id matches.
        _item.setProductCategoryServerId(_tmpProductCategoryServerId);
        final String _tmpReference;
        if (_cursor.isNull(_cursorIndexOfReference)) {
          _tmpReference = null;
        } else {
          _tmpReference = _cursor.getString(_cursorIndexOfReference);
        }
        _item.setReference(_tmpReference);
        final double _tmpQuantity;
        _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
        _item.setQuantity(_tmpQuantity);
        final String _tmpUnit;
        if (_cursor.isNull(_cursorIndexOfUnit)) {
          _tmpUnit = null;
        } else {
          _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
        }
        _item.setUnit(_tmpUnit);
        final double _tmpUnitPrice;
        _tmpUnitPrice = _cursor.getDouble(_cursorIndexOfUnitPrice);
        _item.setUnitPrice(_tmpUnitPrice);
        final boolean _tmpIsLineDeleted;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsLineDeleted);
        _tmpIsLineDeleted = _tmp_3 != 0;
        _item.setLineDeleted(_tmpIsLineDeleted);
        final double _tmpPrice;
        _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        _item.setPrice(_tmpPrice);
        final long _tmpTaxRateId;
        _tmpTaxRateId = _cursor.getLong(_cursorIndexOfTaxRateId);
        _item.setTaxRateId(_tmpTaxRateId);
        final String _tmpTaxRateServerId;
        if (_cursor.isNull(_cursorIndexOfTaxRateServerId)) {
          _tmpTaxRateServerId = null;
        } else {
          _tmpTaxRateServerId = _cursor.getString(_cursorIndexOfTaxRateServerId);
        }
        _item.setTaxRateServerId(_tmpTaxRateServerId);
        _result.add(_item);
      }
      // The list is returned in cursor order, with soft-deleted lines still included.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every line, across all documents, that refers to the given productId. No ORDER BY is
   * given, and an empty list is returned when no line matches.
   */
  @Override
  public List<Line> getAllLinesWithProduct(final long productId) {
    final String _sql = "Select * from Line where productId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The product id fills the single placeholder.
    _statement.bindLong(_argIndex, productId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
      final int _cursorIndexOfMustBeSent = CursorUtil.getColumnIndexOrThrow(_cursor, "mustBeSent");
      final int _cursorIndexOfMustBeUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "mustBeUpdate");
      final int _cursorIndexOfIsLoading = CursorUtil.getColumnIndexOrThrow(_cursor, "isLoading");
      final int _cursorIndexOfLineId = CursorUtil.getColumnIndexOrThrow(_cursor, "lineId");
      final int _cursorIndexOfDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "documentId");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfDiscountRate = CursorUtil.getColumnIndexOrThrow(_cursor, "discountRate");
      final int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "displayOrder");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
      final int _cursorIndexOfProductServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "productServerId");
      final int _cursorIndexOfProductCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "productCategoryId");
      final int _cursorIndexOfProductCategoryServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "productCategoryServerId");
      final int _cursorIndexOfReference = CursorUtil.getColumnIndexOrThrow(_cursor, "reference");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
      final int _cursorIndexOfUnitPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "unitPrice");
      final int _cursorIndexOfIsLineDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isLineDeleted");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfTaxRateId = CursorUtil.getColumnIndexOrThrow(_cursor, "taxRateId");
      final int _cursorIndexOfTaxRateServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "taxRateServerId");
      // Room for as many Line objects as rows matched.
      final List<Line> _result = new ArrayList<Line>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Line _item;
        _item = new Line();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final Long _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        final Calendar _tmpCreatedAt_1;
        _tmpCreatedAt_1 = DateConverter.toDate(_tmpCreatedAt);
        _item.setCreatedAt(_tmpCreatedAt_1);
        final Long _tmpUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null;
        } else {
          _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        final Calendar _tmpUpdatedAt_1;
        _tmpUpdatedAt_1 = DateConverter.toDate(_tmpUpdatedAt);
        _item.setUpdatedAt(_tmpUpdatedAt_1);
        final Long _tmpDeletedAt;
        if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
          _tmpDeletedAt = null;
        } else {
          _tmpDeletedAt = _cursor.getLong(_cursorIndexOfDeletedAt);
        }
        final Calendar _tmpDeletedAt_1;
        _tmpDeletedAt_1 = DateConverter.toDate(_tmpDeletedAt);
        _item.setDeletedAt(_tmpDeletedAt_1);
        final boolean _tmpMustBeSent;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfMustBeSent);
        _tmpMustBeSent = _tmp != 0;
        _item.setMustBeSent(_tmpMustBeSent);
        final boolean _tmpMustBeUpdate;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfMustBeUpdate);
        _tmpMustBeUpdate = _tmp_1 != 0;
        _item.setMustBeUpdate(_tmpMustBeUpdate);
        final boolean _tmpIsLoading;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsLoading);
        _tmpIsLoading = _tmp_2 != 0;
        _item.setLoading(_tmpIsLoading);
        final String _tmpLineId;
        if (_cursor.isNull(_cursorIndexOfLineId)) {
          _tmpLineId = null;
        } else {
          _tmpLineId = _cursor.getString(_cursorIndexOfLineId);
        }
        _item.setLineId(_tmpLineId);
        final long _tmpDocumentId;
        _tmpDocumentId = _cursor.getLong(_cursorIndexOfDocumentId);
        _item.setDocumentId(_tmpDocumentId);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);
        final double _tmpDiscountRate;
        _tmpDiscountRate = _cursor.getDouble(_cursorIndexOfDiscountRate);
        _item.setDiscountRate(_tmpDiscountRate);
        final int _tmpDisplayOrder;
        _tmpDisplayOrder = _cursor.getInt(_cursorIndexOfDisplayOrder);
        _item.setDisplayOrder(_tmpDisplayOrder);
        final long _tmpProductId;
        _tmpProductId = _cursor.getLong(_cursorIndexOfProductId);
        // Every row returned carries the product id that was searched for.
        _item.setProductId(_tmpProductId);
        final String _tmpProductServerId;
        if (_cursor.isNull(_cursorIndexOfProductServerId)) {
          _tmpProductServerId = null;
        } else {
          _tmpProductServerId = _cursor.getString(_cursorIndexOfProductServerId);
        }
        // productServerId is read independently of productId and may be null for a matching row.
        _item.setProductServerId(_tmpProductServerId);
        final long _tmpProductCategoryId;
        _tmpProductCategoryId = _cursor.getLong(_cursorIndexOfProductCategoryId);
        _item.setProductCategoryId(_tmpProductCategoryId);
        final String _tmpProductCategoryServerId;
        if (_cursor.isNull(_cursorIndexOfProductCategoryServerId)) {
          _tmpProductCategoryServerId = null;
        } else {
          _tmpProductCategoryServerId = _cursor.getString(_cursorIndexOfProductCategoryServerId);
        }
        _item.setProductCategoryServerId(_tmpProductCategoryServerId);
        final String _tmpReference;
        if (_cursor.isNull(_cursorIndexOfReference)) {
          _tmpReference = null;
        } else {
          _tmpReference = _cursor.getString(_cursorIndexOfReference);
        }
        _item.setReference(_tmpReference);
        final double _tmpQuantity;
        _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
        _item.setQuantity(_tmpQuantity);
        final String _tmpUnit;
        if (_cursor.isNull(_cursorIndexOfUnit)) {
          _tmpUnit = null;
        } else {
          _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
        }
        _item.setUnit(_tmpUnit);
        final double _tmpUnitPrice;
        _tmpUnitPrice = _cursor.getDouble(_cursorIndexOfUnitPrice);
        _item.setUnitPrice(_tmpUnitPrice);
        final boolean _tmpIsLineDeleted;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsLineDeleted);
        _tmpIsLineDeleted = _tmp_3 != 0;
        _item.setLineDeleted(_tmpIsLineDeleted);
        final double _tmpPrice;
        _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        _item.setPrice(_tmpPrice);
        final long _tmpTaxRateId;
        _tmpTaxRateId = _cursor.getLong(_cursorIndexOfTaxRateId);
        _item.setTaxRateId(_tmpTaxRateId);
        final String _tmpTaxRateServerId;
        if (_cursor.isNull(_cursorIndexOfTaxRateServerId)) {
          _tmpTaxRateServerId = null;
        } else {
          _tmpTaxRateServerId = _cursor.getString(_cursorIndexOfTaxRateServerId);
        }
        _item.setTaxRateServerId(_tmpTaxRateServerId);
        _result.add(_item);
      }
      // Cursor order; flagged or soft-deleted lines are not filtered out here.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the line whose id matches, or null when none does. The row is read whether or not
   * deletedAt or isLineDeleted is set.
   */
  @Override
  public Line getLine(final long id) {
    final String _sql = "Select * from Line where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound as a long; an id of 0 just finds no row unless one is stored with that key.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
      final int _cursorIndexOfMustBeSent = CursorUtil.getColumnIndexOrThrow(_cursor, "mustBeSent");
      final int _cursorIndexOfMustBeUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "mustBeUpdate");
      final int _cursorIndexOfIsLoading = CursorUtil.getColumnIndexOrThrow(_cursor, "isLoading");
      final int _cursorIndexOfLineId = CursorUtil.getColumnIndexOrThrow(_cursor, "lineId");
      final int _cursorIndexOfDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "documentId");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfDiscountRate = CursorUtil.getColumnIndexOrThrow(_cursor, "discountRate");
      final int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "displayOrder");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
      final int _cursorIndexOfProductServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "productServerId");
      final int _cursorIndexOfProductCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "productCategoryId");
      final int _cursorIndexOfProductCategoryServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "productCategoryServerId");
      final int _cursorIndexOfReference = CursorUtil.getColumnIndexOrThrow(_cursor, "reference");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
      final int _cursorIndexOfUnitPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "unitPrice");
      final int _cursorIndexOfIsLineDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isLineDeleted");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfTaxRateId = CursorUtil.getColumnIndexOrThrow(_cursor, "taxRateId");
      final int _cursorIndexOfTaxRateServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "taxRateServerId");
      // Declared final and assigned exactly once in either branch, so the null case is set
      // explicitly.
      final Line _result;
      // Only the first row is read; if more rows matched, the rest would be ignored.
      if(_cursor.moveToFirst()) {
        _result = new Line();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        // The mapping from here on matches the list queries field for field, writing into _result
        // instead of a fresh list item.
        _result.setId(_tmpId);
        final Long _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        final Calendar _tmpCreatedAt_1;
        _tmpCreatedAt_1 = DateConverter.toDate(_tmpCreatedAt);
        _result.setCreatedAt(_tmpCreatedAt_1);
        final Long _tmpUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null;
        } else {
          _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        final Calendar _tmpUpdatedAt_1;
        _tmpUpdatedAt_1 = DateConverter.toDate(_tmpUpdatedAt);
        _result.setUpdatedAt(_tmpUpdatedAt_1);
        final Long _tmpDeletedAt;
        if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
          _tmpDeletedAt = null;
        } else {
          _tmpDeletedAt = _cursor.getLong(_cursorIndexOfDeletedAt);
        }
        final Calendar _tmpDeletedAt_1;
        _tmpDeletedAt_1 = DateConverter.toDate(_tmpDeletedAt);
        // A non-null deletedAt on the returned Line shows that the row has been flagged.
        _result.setDeletedAt(_tmpDeletedAt_1);
        final boolean _tmpMustBeSent;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfMustBeSent);
        _tmpMustBeSent = _tmp != 0;
        _result.setMustBeSent(_tmpMustBeSent);
        final boolean _tmpMustBeUpdate;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfMustBeUpdate);
        _tmpMustBeUpdate = _tmp_1 != 0;
        _result.setMustBeUpdate(_tmpMustBeUpdate);
        final boolean _tmpIsLoading;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsLoading);
        _tmpIsLoading = _tmp_2 != 0;
        _result.setLoading(_tmpIsLoading);
        final String _tmpLineId;
        if (_cursor.isNull(_cursorIndexOfLineId)) {
          _tmpLineId = null;
        } else {
          _tmpLineId = _cursor.getString(_cursorIndexOfLineId);
        }
        _result.setLineId(_tmpLineId);
        final long _tmpDocumentId;
        _tmpDocumentId = _cursor.getLong(_cursorIndexOfDocumentId);
        _result.setDocumentId(_tmpDocumentId);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _result.setDescription(_tmpDescription);
        final double _tmpDiscountRate;
        _tmpDiscountRate = _cursor.getDouble(_cursorIndexOfDiscountRate);
        _result.setDiscountRate(_tmpDiscountRate);
        final int _tmpDisplayOrder;
        _tmpDisplayOrder = _cursor.getInt(_cursorIndexOfDisplayOrder);
        _result.setDisplayOrder(_tmpDisplayOrder);
        final long _tmpProductId;
        _tmpProductId = _cursor.getLong(_cursorIndexOfProductId);
        _result.setProductId(_tmpProductId);
        final String _tmpProductServerId;
        if (_cursor.isNull(_cursorIndexOfProductServerId)) {
          _tmpProductServerId = null;
        } else {
          _tmpProductServerId = _cursor.getString(_cursorIndexOfProductServerId);
        }
        _result.setProductServerId(_tmpProductServerId);
        final long _tmpProductCategoryId;
        _tmpProductCategoryId = _cursor.getLong(_cursorIndexOfProductCategoryId);
        _result.setProductCategoryId(_tmpProductCategoryId);
        final String _tmpProductCategoryServerId;
        if (_cursor.isNull(_cursorIndexOfProductCategoryServerId)) {
          _tmpProductCategoryServerId = null;
        } else {
          _tmpProductCategoryServerId = _cursor.getString(_cursorIndexOfProductCategoryServerId);
        }
        _result.setProductCategoryServerId(_tmpProductCategoryServerId);
        final String _tmpReference;
        if (_cursor.isNull(_cursorIndexOfReference)) {
          _tmpReference = null;
        } else {
          _tmpReference = _cursor.getString(_cursorIndexOfReference);
        }
        _result.setReference(_tmpReference);
        final double _tmpQuantity;
        _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
        _result.setQuantity(_tmpQuantity);
        final String _tmpUnit;
        if (_cursor.isNull(_cursorIndexOfUnit)) {
          _tmpUnit = null;
        } else {
          _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
        }
        _result.setUnit(_tmpUnit);
        final double _tmpUnitPrice;
        _tmpUnitPrice = _cursor.getDouble(_cursorIndexOfUnitPrice);
        _result.setUnitPrice(_tmpUnitPrice);
        final boolean _tmpIsLineDeleted;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsLineDeleted);
        _tmpIsLineDeleted = _tmp_3 != 0;
        _result.setLineDeleted(_tmpIsLineDeleted);
        final double _tmpPrice;
        _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        _result.setPrice(_tmpPrice);
        final long _tmpTaxRateId;
        _tmpTaxRateId = _cursor.getLong(_cursorIndexOfTaxRateId);
        _result.setTaxRateId(_tmpTaxRateId);
        final String _tmpTaxRateServerId;
        if (_cursor.isNull(_cursorIndexOfTaxRateServerId)) {
          _tmpTaxRateServerId = null;
        } else {
          _tmpTaxRateServerId = _cursor.getString(_cursorIndexOfTaxRateServerId);
        }
        _result.setTaxRateServerId(_tmpTaxRateServerId);
      } else {
        // An empty cursor gives null, so callers must check before use.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor and pooled query are released on both the found and the not-found paths.
      _statement.release();
    }
  }

  /**
   * Finds a line by its text lineId within one document and returns the first match, or null. For
   * example, lineId "L1" is looked up only among lines of the given documentId, so the same lineId
   * in another document is not returned.
   */
  @Override
  public Line getLine(final String lineId, final long documentId) {
    final String _sql = "Select * from Line where lineId = ? and documentId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null lineId is bound as NULL. In SQL, "lineId = NULL" is never true, so a null argument
    // always yields no row and the method returns null.
    if (lineId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lineId);
    }
    // The second placeholder is documentId, after lineId in the order the WHERE clause lists them.
    _argIndex = 2;
    _statement.bindLong(_argIndex, documentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
      final int _cursorIndexOfMustBeSent = CursorUtil.getColumnIndexOrThrow(_cursor, "mustBeSent");
      final int _cursorIndexOfMustBeUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "mustBeUpdate");
      final int _cursorIndexOfIsLoading = CursorUtil.getColumnIndexOrThrow(_cursor, "isLoading");
      final int _cursorIndexOfLineId = CursorUtil.getColumnIndexOrThrow(_cursor, "lineId");
      final int _cursorIndexOfDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "documentId");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfDiscountRate = CursorUtil.getColumnIndexOrThrow(_cursor, "discountRate");
      final int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "displayOrder");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
      final int _cursorIndexOfProductServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "productServerId");
      final int _cursorIndexOfProductCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "productCategoryId");
      final int _cursorIndexOfProductCategoryServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "productCategoryServerId");
      final int _cursorIndexOfReference = CursorUtil.getColumnIndexOrThrow(_cursor, "reference");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
      final int _cursorIndexOfUnitPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "unitPrice");
      final int _cursorIndexOfIsLineDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isLineDeleted");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfTaxRateId = CursorUtil.getColumnIndexOrThrow(_cursor, "taxRateId");
      final int _cursorIndexOfTaxRateServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "taxRateServerId");
      final Line _result;
      // With several lines sharing the lineId and documentId, only the first row the cursor yields
      // is used.
      if(_cursor.moveToFirst()) {
        _result = new Line();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final Long _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        final Calendar _tmpCreatedAt_1;
        _tmpCreatedAt_1 = DateConverter.toDate(_tmpCreatedAt);
        _result.setCreatedAt(_tmpCreatedAt_1);
        final Long _tmpUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null;
        } else {
          _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        final Calendar _tmpUpdatedAt_1;
        _tmpUpdatedAt_1 = DateConverter.toDate(_tmpUpdatedAt);
        _result.setUpdatedAt(_tmpUpdatedAt_1);
        final Long _tmpDeletedAt;
        if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
          _tmpDeletedAt = null;
        } else {
          _tmpDeletedAt = _cursor.getLong(_cursorIndexOfDeletedAt);
        }
        final Calendar _tmpDeletedAt_1;
        _tmpDeletedAt_1 = DateConverter.toDate(_tmpDeletedAt);
        _result.setDeletedAt(_tmpDeletedAt_1);
        final boolean _tmpMustBeSent;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfMustBeSent);
        _tmpMustBeSent = _tmp != 0;
        _result.setMustBeSent(_tmpMustBeSent);
        final boolean _tmpMustBeUpdate;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfMustBeUpdate);
        _tmpMustBeUpdate = _tmp_1 != 0;
        _result.setMustBeUpdate(_tmpMustBeUpdate);
        final boolean _tmpIsLoading;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsLoading);
        _tmpIsLoading = _tmp_2 != 0;
        _result.setLoading(_tmpIsLoading);
        final String _tmpLineId;
        if (_cursor.isNull(_cursorIndexOfLineId)) {
          _tmpLineId = null;
        } else {
          _tmpLineId = _cursor.getString(_cursorIndexOfLineId);
        }
        // The lineId read back equals the argument, since the match was exact text equality.
        _result.setLineId(_tmpLineId);
        final long _tmpDocumentId;
        _tmpDocumentId = _cursor.getLong(_cursorIndexOfDocumentId);
        _result.setDocumentId(_tmpDocumentId);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _result.setDescription(_tmpDescription);
        final double _tmpDiscountRate;
        _tmpDiscountRate = _cursor.getDouble(_cursorIndexOfDiscountRate);
        _result.setDiscountRate(_tmpDiscountRate);
        final int _tmpDisplayOrder;
        _tmpDisplayOrder = _cursor.getInt(_cursorIndexOfDisplayOrder);
        _result.setDisplayOrder(_tmpDisplayOrder);
        final long _tmpProductId;
        _tmpProductId = _cursor.getLong(_cursorIndexOfProductId);
        _result.setProductId(_tmpProductId);
        final String _tmpProductServerId;
        if (_cursor.isNull(_cursorIndexOfProductServerId)) {
          _tmpProductServerId = null;
        } else {
          _tmpProductServerId = _cursor.getString(_cursorIndexOfProductServerId);
        }
        _result.setProductServerId(_tmpProductServerId);
        final long _tmpProductCategoryId;
        _tmpProductCategoryId = _cursor.getLong(_cursorIndexOfProductCategoryId);
        _result.setProductCategoryId(_tmpProductCategoryId);
        final String _tmpProductCategoryServerId;
        if (_cursor.isNull(_cursorIndexOfProductCategoryServerId)) {
          _tmpProductCategoryServerId = null;
        } else {
          _tmpProductCategoryServerId = _cursor.getString(_cursorIndexOfProductCategoryServerId);
        }
        _result.setProductCategoryServerId(_tmpProductCategoryServerId);
        final String _tmpReference;
        if (_cursor.isNull(_cursorIndexOfReference)) {
          _tmpReference = null;
        } else {
          _tmpReference = _cursor.getString(_cursorIndexOfReference);
        }
        _result.setReference(_tmpReference);
        final double _tmpQuantity;
        _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
        _result.setQuantity(_tmpQuantity);
        final String _tmpUnit;
        if (_cursor.isNull(_cursorIndexOfUnit)) {
          _tmpUnit = null;
        } else {
          _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
        }
        _result.setUnit(_tmpUnit);
        final double _tmpUnitPrice;
        _tmpUnitPrice = _cursor.getDouble(_cursorIndexOfUnitPrice);
        _result.setUnitPrice(_tmpUnitPrice);
        final boolean _tmpIsLineDeleted;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsLineDeleted);
        _tmpIsLineDeleted = _tmp_3 != 0;
        _result.setLineDeleted(_tmpIsLineDeleted);
        final double _tmpPrice;
        _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        _result.setPrice(_tmpPrice);
        final long _tmpTaxRateId;
        _tmpTaxRateId = _cursor.getLong(_cursorIndexOfTaxRateId);
        _result.setTaxRateId(_tmpTaxRateId);
        final String _tmpTaxRateServerId;
        if (_cursor.isNull(_cursorIndexOfTaxRateServerId)) {
          _tmpTaxRateServerId = null;
        } else {
          _tmpTaxRateServerId = _cursor.getString(_cursorIndexOfTaxRateServerId);
        }
        _result.setTaxRateServerId(_tmpTaxRateServerId);
      } else {
        // No match, including the null-lineId case, ends here with null.
        _result = null;
      }
      return _result;
    } finally {
      // Both resources are freed in finally, so a throwing column lookup does not leak the cursor.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists no converter classes. DateConverter is called through static methods, not passed in as
   * an instance.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
