/*
 * Stores and reads purchase rows in the SQLite table `Purchase` through Room, turning each row
 * into a PurchaseEntity, a Purchase or a SummaryPurchase. Writes go through four statement holders
 * built once in the constructor: insert, delete and update adapters that bind all 35 columns or
 * just the id, plus a shared statement that stamps deletedAt on rows that carry a purchaseId. Each
 * write and both single-row lookups run inside a database transaction that is marked successful
 * only after the work completes, so an exception rolls it back. The summary queries page with
 * limit and offset, sort by date descending and skip rows whose deletedAt is set. When a status
 * list sets how many placeholders are needed, the SQL is built at call time, and dates and
 * statuses pass through DateConverter and StatusTypeConverter in both directions.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brivotra.invoicefinancing.dao.room.converter.DateConverter;
import com.brivotra.invoicefinancing.dao.room.converter.StatusTypeConverter;
import com.brivotra.invoicefinancing.dao.room.entity.PurchaseEntity;
import com.brivotra.invoicefinancing.model.StatusType;
import com.brivotra.invoicefinancing.model.business.Purchase;
import com.brivotra.invoicefinancing.model.summaryObject.SummaryPurchase;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * Concrete PurchaseDao tied to one RoomDatabase. All five fields are final and set in the
 * constructor, and no other instance state exists. Every query method opens, uses and releases its
 * own statement or cursor within the call.
 */
public final class PurchaseDao_Impl extends PurchaseDao {
  /**
   * Database that every statement runs on. Its begin, mark-successful and end calls frame each
   * write and the two getPurchase lookups.
   */
  private final RoomDatabase __db;

  /**
   * Insert holder. It keeps the INSERT text, rebinds all 35 columns for each entity and hands back
   * the new row's key.
   */
  private final EntityInsertionAdapter<PurchaseEntity> __insertionAdapterOfPurchaseEntity;

  /**
   * Hard-delete holder. Only the id of the passed entity is read, so deleting a stale copy still
   * removes the current row with that id.
   */
  private final EntityDeletionOrUpdateAdapter<PurchaseEntity> __deletionAdapterOfPurchaseEntity;

  /**
   * Update holder. It rewrites all 35 columns of the row whose id equals the entity's id, and
   * leaves the table unchanged when no row has that id.
   */
  private final EntityDeletionOrUpdateAdapter<PurchaseEntity> __updateAdapterOfPurchaseEntity;

  /**
   * Reusable UPDATE that soft-deletes rows carrying a purchaseId. Each use must pair acquire with
   * release, as flagPurchasesAsDeleted does in its finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfFlagPurchasesAsDeleted;

  /**
   * Runs no SQL. It only builds the four holders against the given database, and each holder keeps
   * its query text until a method first needs the statement.
   */
  public PurchaseDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPurchaseEntity = new EntityInsertionAdapter<PurchaseEntity>(__db) {
      @Override
      public String createQuery() {
        // The placeholder order must match the bind indexes below: placeholder n takes the value
        // bound at index n. nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the key
        // itself. For example, an entity with id 0 lands on the next free key, while one with id
        // 57 is stored as 57. OR ABORT makes a constraint clash throw, and the caller's finally
        // then rolls back the transaction.
        return "INSERT OR ABORT INTO `Purchase` (`id`,`createdAt`,`updatedAt`,`deletedAt`,`mustBeSent`,`mustBeUpdate`,`isLoading`,`purchaseId`,`creditorId`,`creditorServerId`,`expenseCategoryId`,`expenseCategoryServerId`,`balance`,`bic`,`creditorName`,`currency`,`date`,`documentType`,`dueDate`,`iban`,`netAmount1`,`netAmount2`,`netAmount3`,`number`,`paymentDate`,`paymentCommunication`,`taxAmount1`,`taxAmount2`,`taxAmount3`,`totalNetAmount`,`totalTaxAmount`,`status`,`isScan`,`totalAmount`,`lastSyncDate`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final PurchaseEntity value) {
        // The id is bound unchanged. Only the value 0 triggers key assignment through nullif; any
        // other number, negative ones included, is written as the row's key.
        stmt.bindLong(1, value.getId());
        // Calendar fields go through DateConverter. When it yields null, the column is bound to
        // SQL NULL rather than a number, which keeps an empty date distinct from a stored
        // timestamp.
        final Long _tmp = DateConverter.toTimestamp(value.getCreatedAt());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        // updatedAt follows the same rule. A null from the converter stores NULL, and the update
        // adapter does the same, so an update can also clear a stored time.
        final Long _tmp_1 = DateConverter.toTimestamp(value.getUpdatedAt());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp_1);
        }
        // The summary queries test deletedAt with IS NULL. Binding NULL here keeps the row in the
        // paged listings, while any timestamp hides it from every summary method.
        final Long _tmp_2 = DateConverter.toTimestamp(value.getDeletedAt());
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_2);
        }
        // Flags are written as 1 or 0. The readers treat any non-zero integer as true, so this
        // encoding survives a round trip unchanged.
        final int _tmp_3 = value.isMustBeSent() ? 1 : 0;
        stmt.bindLong(5, _tmp_3);
        final int _tmp_4 = value.isMustBeUpdate() ? 1 : 0;
        stmt.bindLong(6, _tmp_4);
        final int _tmp_5 = value.isLoading() ? 1 : 0;
        stmt.bindLong(7, _tmp_5);
        // Nullable strings need two branches because bindString rejects a null value. A null field
        // is bound with bindNull instead and stored as SQL NULL.
        if (value.getPurchaseId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPurchaseId());
        }
        // creditorId is a primitive long, so it is always bound as a number and this column never
        // receives NULL from this adapter.
        stmt.bindLong(9, value.getCreditorId());
        if (value.getCreditorServerId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCreditorServerId());
        }
        // expenseCategoryId is bound the same way as creditorId, as a plain number, while its
        // server-side counterpart on the next lines may be NULL.
        stmt.bindLong(11, value.getExpenseCategoryId());
        if (value.getExpenseCategoryServerId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getExpenseCategoryServerId());
        }
        // Amounts are doubles, so a value like 0.1 is stored as the nearest binary fraction rather
        // than an exact decimal, and sums computed from these columns can differ in the last
        // digits.
        stmt.bindDouble(13, value.getBalance());
        if (value.getBic() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getBic());
        }
        if (value.getCreditorName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCreditorName());
        }
        if (value.getCurrency() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCurrency());
        }
        // The date column feeds the date-desc sort and the BETWEEN filters of the summary queries.
        // The startDate and endDate that callers pass must therefore use the same units
        // DateConverter.toTimestamp writes here.
        final Long _tmp_6 = DateConverter.toTimestamp(value.getDate());
        if (_tmp_6 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp_6);
        }
        // documentType is a plain int with no converter. The number written here is the same
        // number every reader gets back.
        stmt.bindLong(18, value.getDocumentType());
        final Long _tmp_7 = DateConverter.toTimestamp(value.getDueDate());
        if (_tmp_7 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, _tmp_7);
        }
        if (value.getIban() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getIban());
        }
        // The three net amounts, and the three tax amounts below, are separate columns. Nothing in
        // these bind steps checks that totalNetAmount or totalTaxAmount equals the sum of its
        // parts.
        stmt.bindDouble(21, value.getNetAmount1());
        stmt.bindDouble(22, value.getNetAmount2());
        stmt.bindDouble(23, value.getNetAmount3());
        if (value.getNumber() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getNumber());
        }
        final Long _tmp_8 = DateConverter.toTimestamp(value.getPaymentDate());
        if (_tmp_8 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, _tmp_8);
        }
        if (value.getPaymentCommunication() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getPaymentCommunication());
        }
        stmt.bindDouble(27, value.getTaxAmount1());
        stmt.bindDouble(28, value.getTaxAmount2());
        stmt.bindDouble(29, value.getTaxAmount3());
        stmt.bindDouble(30, value.getTotalNetAmount());
        stmt.bindDouble(31, value.getTotalTaxAmount());
        // Status is stored as the int returned by StatusTypeConverter.toOrdinal. Reads turn it
        // back with toStatusType, and the status-list filters bind toOrdinal values too, so the
        // two converter methods must stay inverse to each other.
        stmt.bindLong(32, StatusTypeConverter.toOrdinal(value.getStatus()));
        final int _tmp_9 = value.isScan() ? 1 : 0;
        stmt.bindLong(33, _tmp_9);
        // totalAmount is the only amount column the summary queries return. It is bound as a
        // double like the other amounts.
        stmt.bindDouble(34, value.getTotalAmount());
        // lastSyncDate is the 35th and last column. A new column needs a placeholder in the SQL, a
        // bind here and in the update adapter, and a read in every full-row query below.
        final Long _tmp_10 = DateConverter.toTimestamp(value.getLastSyncDate());
        if (_tmp_10 == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindLong(35, _tmp_10);
        }
      }
    };
    this.__deletionAdapterOfPurchaseEntity = new EntityDeletionOrUpdateAdapter<PurchaseEntity>(__db) {
      @Override
      public String createQuery() {
        // Matches by id only. Two entity objects with the same id delete the same row, and an id
        // with no row deletes nothing without raising an error.
        return "DELETE FROM `Purchase` WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final PurchaseEntity value) {
        // The single placeholder takes the id. deletedAt and the other fields play no part in this
        // hard delete.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfPurchaseEntity = new EntityDeletionOrUpdateAdapter<PurchaseEntity>(__db) {
      @Override
      public String createQuery() {
        // The SET list repeats the insert column order, and WHERE id adds a 36th placeholder. Both
        // id slots come from the same getter, so the row keeps its key. OR ABORT throws on a
        // constraint clash, and the caller's transaction then rolls back.
        return "UPDATE OR ABORT `Purchase` SET `id` = ?,`createdAt` = ?,`updatedAt` = ?,`deletedAt` = ?,`mustBeSent` = ?,`mustBeUpdate` = ?,`isLoading` = ?,`purchaseId` = ?,`creditorId` = ?,`creditorServerId` = ?,`expenseCategoryId` = ?,`expenseCategoryServerId` = ?,`balance` = ?,`bic` = ?,`creditorName` = ?,`currency` = ?,`date` = ?,`documentType` = ?,`dueDate` = ?,`iban` = ?,`netAmount1` = ?,`netAmount2` = ?,`netAmount3` = ?,`number` = ?,`paymentDate` = ?,`paymentCommunication` = ?,`taxAmount1` = ?,`taxAmount2` = ?,`taxAmount3` = ?,`totalNetAmount` = ?,`totalTaxAmount` = ?,`status` = ?,`isScan` = ?,`totalAmount` = ?,`lastSyncDate` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final PurchaseEntity value) {
        // Indexes 1 to 35 mirror the insert binding exactly, so a change to one block has to be
        // made in the other as well.
        stmt.bindLong(1, value.getId());
        final Long _tmp = DateConverter.toTimestamp(value.getCreatedAt());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        final Long _tmp_1 = DateConverter.toTimestamp(value.getUpdatedAt());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp_1);
        }
        // A null deletedAt on the entity writes NULL. That clears an earlier soft-delete stamp and
        // brings the row back into the summary listings.
        final Long _tmp_2 = DateConverter.toTimestamp(value.getDeletedAt());
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_2);
        }
        // The flags are overwritten too. After an update, mustBeSent, mustBeUpdate and isLoading
        // hold exactly what the passed object held.
        final int _tmp_3 = value.isMustBeSent() ? 1 : 0;
        stmt.bindLong(5, _tmp_3);
        final int _tmp_4 = value.isMustBeUpdate() ? 1 : 0;
        stmt.bindLong(6, _tmp_4);
        final int _tmp_5 = value.isLoading() ? 1 : 0;
        stmt.bindLong(7, _tmp_5);
        if (value.getPurchaseId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPurchaseId());
        }
        stmt.bindLong(9, value.getCreditorId());
        if (value.getCreditorServerId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCreditorServerId());
        }
        stmt.bindLong(11, value.getExpenseCategoryId());
        if (value.getExpenseCategoryServerId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getExpenseCategoryServerId());
        }
        stmt.bindDouble(13, value.getBalance());
        if (value.getBic() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getBic());
        }
        if (value.getCreditorName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCreditorName());
        }
        if (value.getCurrency() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCurrency());
        }
        final Long _tmp_6 = DateConverter.toTimestamp(value.getDate());
        if (_tmp_6 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp_6);
        }
        stmt.bindLong(18, value.getDocumentType());
        final Long _tmp_7 = DateConverter.toTimestamp(value.getDueDate());
        if (_tmp_7 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, _tmp_7);
        }
        if (value.getIban() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getIban());
        }
        stmt.bindDouble(21, value.getNetAmount1());
        stmt.bindDouble(22, value.getNetAmount2());
        stmt.bindDouble(23, value.getNetAmount3());
        if (value.getNumber() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getNumber());
        }
        final Long _tmp_8 = DateConverter.toTimestamp(value.getPaymentDate());
        if (_tmp_8 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, _tmp_8);
        }
        if (value.getPaymentCommunication() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getPaymentCommunication());
        }
        stmt.bindDouble(27, value.getTaxAmount1());
        stmt.bindDouble(28, value.getTaxAmount2());
        stmt.bindDouble(29, value.getTaxAmount3());
        stmt.bindDouble(30, value.getTotalNetAmount());
        stmt.bindDouble(31, value.getTotalTaxAmount());
        // Status is rewritten through the same converter as on insert, so the stored int always
        // comes from the entity's current StatusType.
        stmt.bindLong(32, StatusTypeConverter.toOrdinal(value.getStatus()));
        final int _tmp_9 = value.isScan() ? 1 : 0;
        stmt.bindLong(33, _tmp_9);
        stmt.bindDouble(34, value.getTotalAmount());
        final Long _tmp_10 = DateConverter.toTimestamp(value.getLastSyncDate());
        if (_tmp_10 == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindLong(35, _tmp_10);
        }
        // This binds the WHERE id. No nullif applies here, so an entity with id 0 targets a row
        // whose key really is 0 instead of creating a new one.
        stmt.bindLong(36, value.getId());
      }
    };
    this.__preparedStmtOfFlagPurchasesAsDeleted = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Stamps deletedAt only on rows that have a purchaseId and are not yet stamped. With rows
        // (purchaseId A, no stamp), (no purchaseId, no stamp) and (B, already stamped), only the A
        // row changes: the second has no purchaseId, and B keeps its first date.
        final String _query = "Update Purchase set deletedAt = ? where purchaseId is not null and deletedAt is null";
        return _query;
      }
    };
  }

  /**
   * Returns the key of the new row: the one SQLite picked when the entity's id was 0, otherwise
   * the id the entity carried. A constraint clash throws instead of returning.
   */
  @Override
  public long insert(final PurchaseEntity object) {
    // Guards against blocking use from a coroutine context that inherited a suspending transaction
    // it is not running in, then opens a transaction of its own. If the caller already holds a
    // transaction, this one nests inside it, and a failure here also makes the outer one roll
    // back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfPurchaseEntity.insertAndReturnId(object);
      // Marked successful only after the insert returned. An exception before this point leaves
      // the transaction unmarked.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Commits when marked, otherwise rolls back. It runs on every exit, so no transaction is
      // left open after a throw.
      __db.endTransaction();
    }
  }

  /**
   * Inserts the whole list in one transaction. If any element hits a constraint, rows already
   * inserted by this call are rolled back as well. The returned array holds one key per element in
   * list order; for example, three entities with id 0 give three new keys.
   */
  @Override
  public long[] insert(final List<? extends PurchaseEntity> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An empty list yields an empty array and commits a transaction that changed nothing.
      final long[] _result = __insertionAdapterOfPurchaseEntity.insertAndReturnIdsArray(objects);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes the row whose id matches. Other fields of the object are ignored, and an id that no
   * longer exists is skipped quietly.
   */
  @Override
  public void delete(final PurchaseEntity object) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPurchaseEntity.handle(object);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes each element by id inside one transaction. A failure part-way rolls back, so every row
   * targeted by this call stays.
   */
  @Override
  public void delete(final List<? extends PurchaseEntity> lines) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPurchaseEntity.handleMultiple(lines);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Overwrites every stored column of the row with this id, flags and dates included. A partly
   * filled entity therefore writes NULL or zero into the fields it left unset.
   */
  @Override
  public void update(final PurchaseEntity object) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPurchaseEntity.handle(object);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates each entity by its own id in one shared transaction. Ids missing from the table are
   * skipped, and one failure undoes the whole batch.
   */
  @Override
  public void update(final List<? extends PurchaseEntity> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPurchaseEntity.handleMultiple(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Soft-deletes, in one statement, every row that has a purchaseId and no deletedAt; nothing is
   * physically removed. If DateConverter yields null for the given time, NULL is written only to
   * rows that already hold NULL, so nothing visibly changes.
   */
  @Override
  public void flagPurchasesAsDeleted(final Calendar deletedAt) {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared compiled statement. It is handed back in the finally block below, after
    // the transaction ends, so later calls can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfFlagPurchasesAsDeleted.acquire();
    int _argIndex = 1;
    // The argument is bound before the transaction begins. Only the execution runs inside it.
    final Long _tmp = DateConverter.toTimestamp(deletedAt);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp);
    }
    __db.beginTransaction();
    try {
      // executeUpdateDelete reports how many rows changed, but the count is discarded and callers
      // get no return value.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release follows endTransaction and sits in the finally block, so the statement is returned
      // even when execution threw.
      __preparedStmtOfFlagPurchasesAsDeleted.release(_stmt);
    }
  }

  /**
   * Loads every row, soft-deleted ones included, as Purchase model objects rather than entities.
   * An empty table gives an empty list, never null. With no ORDER BY in the SQL, the row order is
   * whatever SQLite scans.
   */
  @Override
  public List<Purchase> getAllPurchases() {
    final String _sql = "Select * from Purchase";
    // Takes a pooled query object that expects no arguments. It must go back to the pool, which
    // the finally block does after closing the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first. It stays open over the database
    // until the finally block closes it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. A missing column throws
      // IllegalArgumentException, so a renamed column fails here instead of silently reading the
      // wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
      final int _cursorIndexOfMustBeSent = CursorUtil.getColumnIndexOrThrow(_cursor, "mustBeSent");
      final int _cursorIndexOfMustBeUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "mustBeUpdate");
      final int _cursorIndexOfLoading = CursorUtil.getColumnIndexOrThrow(_cursor, "isLoading");
      final int _cursorIndexOfPurchaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseId");
      final int _cursorIndexOfCreditorId = CursorUtil.getColumnIndexOrThrow(_cursor, "creditorId");
      final int _cursorIndexOfCreditorServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "creditorServerId");
      final int _cursorIndexOfExpenseCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "expenseCategoryId");
      final int _cursorIndexOfExpenseCategoryServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "expenseCategoryServerId");
      final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
      final int _cursorIndexOfBic = CursorUtil.getColumnIndexOrThrow(_cursor, "bic");
      final int _cursorIndexOfCreditorName = CursorUtil.getColumnIndexOrThrow(_cursor, "creditorName");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfDocumentType = CursorUtil.getColumnIndexOrThrow(_cursor, "documentType");
      final int _cursorIndexOfDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDate");
      final int _cursorIndexOfIban = CursorUtil.getColumnIndexOrThrow(_cursor, "iban");
      final int _cursorIndexOfNetAmount1 = CursorUtil.getColumnIndexOrThrow(_cursor, "netAmount1");
      final int _cursorIndexOfNetAmount2 = CursorUtil.getColumnIndexOrThrow(_cursor, "netAmount2");
      final int _cursorIndexOfNetAmount3 = CursorUtil.getColumnIndexOrThrow(_cursor, "netAmount3");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfPaymentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentDate");
      final int _cursorIndexOfPaymentCommunication = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentCommunication");
      final int _cursorIndexOfTaxAmount1 = CursorUtil.getColumnIndexOrThrow(_cursor, "taxAmount1");
      final int _cursorIndexOfTaxAmount2 = CursorUtil.getColumnIndexOrThrow(_cursor, "taxAmount2");
      final int _cursorIndexOfTaxAmount3 = CursorUtil.getColumnIndexOrThrow(_cursor, "taxAmount3");
      final int _cursorIndexOfTotalNetAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalNetAmount");
      final int _cursorIndexOfTotalTaxAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTaxAmount");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfScan = CursorUtil.getColumnIndexOrThrow(_cursor, "isScan");
      final int _cursorIndexOfTotalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalAmount");
      final int _cursorIndexOfLastSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSyncDate");
      // Presized from the cursor's row count, which equals the number of items the loop adds.
      final List<Purchase> _result = new ArrayList<Purchase>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Purchase _item;
        _item = new Purchase();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final Calendar _tmpCreatedAt;
        final Long _tmp;
        // A NULL timestamp reaches DateConverter.toDate as null instead of going through getLong,
        // which would return 0. This keeps an empty date apart from the epoch.
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        _tmpCreatedAt = DateConverter.toDate(_tmp);
        _item.setCreatedAt(_tmpCreatedAt);
        final Calendar _tmpUpdatedAt;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        _tmpUpdatedAt = DateConverter.toDate(_tmp_1);
        _item.setUpdatedAt(_tmpUpdatedAt);
        final Calendar _tmpDeletedAt;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfDeletedAt);
        }
        _tmpDeletedAt = DateConverter.toDate(_tmp_2);
        _item.setDeletedAt(_tmpDeletedAt);
        final boolean _tmpMustBeSent;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfMustBeSent);
        // Any non-zero stored integer becomes true: 1 and 2 both give true, and only 0 gives
        // false.
        _tmpMustBeSent = _tmp_3 != 0;
        _item.setMustBeSent(_tmpMustBeSent);
        final boolean _tmpMustBeUpdate;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfMustBeUpdate);
        _tmpMustBeUpdate = _tmp_4 != 0;
        _item.setMustBeUpdate(_tmpMustBeUpdate);
        final boolean _tmpIsLoading;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfLoading);
        _tmpIsLoading = _tmp_5 != 0;
        _item.setLoading(_tmpIsLoading);
        final String _tmpPurchaseId;
        if (_cursor.isNull(_cursorIndexOfPurchaseId)) {
          _tmpPurchaseId = null;
        } else {
          _tmpPurchaseId = _cursor.getString(_cursorIndexOfPurchaseId);
        }
        _item.setPurchaseId(_tmpPurchaseId);
        final long _tmpCreditorId;
        // creditorId is read with getLong without a NULL check. A NULL in this column would
        // therefore reach the object as 0.
        _tmpCreditorId = _cursor.getLong(_cursorIndexOfCreditorId);
        _item.setCreditorId(_tmpCreditorId);
        final String _tmpCreditorServerId;
        if (_cursor.isNull(_cursorIndexOfCreditorServerId)) {
          _tmpCreditorServerId = null;
        } else {
          _tmpCreditorServerId = _cursor.getString(_cursorIndexOfCreditorServerId);
        }
        _item.setCreditorServerId(_tmpCreditorServerId);
        final long _tmpExpenseCategoryId;
        _tmpExpenseCategoryId = _cursor.getLong(_cursorIndexOfExpenseCategoryId);
        _item.setExpenseCategoryId(_tmpExpenseCategoryId);
        final String _tmpExpenseCategoryServerId;
        if (_cursor.isNull(_cursorIndexOfExpenseCategoryServerId)) {
          _tmpExpenseCategoryServerId = null;
        } else {
          _tmpExpenseCategoryServerId = _cursor.getString(_cursorIndexOfExpenseCategoryServerId);
        }
        _item.setExpenseCategoryServerId(_tmpExpenseCategoryServerId);
        final double _tmpBalance;
        _tmpBalance = _cursor.getDouble(_cursorIndexOfBalance);
        _item.setBalance(_tmpBalance);
        final String _tmpBic;
        if (_cursor.isNull(_cursorIndexOfBic)) {
          _tmpBic = null;
        } else {
          _tmpBic = _cursor.getString(_cursorIndexOfBic);
        }
        _item.setBic(_tmpBic);
        final String _tmpCreditorName;
        if (_cursor.isNull(_cursorIndexOfCreditorName)) {
          _tmpCreditorName = null;
        } else {
          _tmpCreditorName = _cursor.getString(_cursorIndexOfCreditorName);
        }
        _item.setCreditorName(_tmpCreditorName);
        final String _tmpCurrency;
        if (_cursor.isNull(_cursorIndexOfCurrency)) {
          _tmpCurrency = null;
        } else {
          _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
        }
        _item.setCurrency(_tmpCurrency);
        final Calendar _tmpDate;
        final Long _tmp_6;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getLong(_cursorIndexOfDate);
        }
        _tmpDate = DateConverter.toDate(_tmp_6);
        _item.setDate(_tmpDate);
        final int _tmpDocumentType;
        _tmpDocumentType = _cursor.getInt(_cursorIndexOfDocumentType);
        _item.setDocumentType(_tmpDocumentType);
        final Calendar _tmpDueDate;
        final Long _tmp_7;
        if (_cursor.isNull(_cursorIndexOfDueDate)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getLong(_cursorIndexOfDueDate);
        }
        _tmpDueDate = DateConverter.toDate(_tmp_7);
        _item.setDueDate(_tmpDueDate);
        final String _tmpIban;
        if (_cursor.isNull(_cursorIndexOfIban)) {
          _tmpIban = null;
        } else {
          _tmpIban = _cursor.getString(_cursorIndexOfIban);
        }
        _item.setIban(_tmpIban);
        final double _tmpNetAmount1;
        _tmpNetAmount1 = _cursor.getDouble(_cursorIndexOfNetAmount1);
        _item.setNetAmount1(_tmpNetAmount1);
        final double _tmpNetAmount2;
        _tmpNetAmount2 = _cursor.getDouble(_cursorIndexOfNetAmount2);
        _item.setNetAmount2(_tmpNetAmount2);
        final double _tmpNetAmount3;
        _tmpNetAmount3 = _cursor.getDouble(_cursorIndexOfNetAmount3);
        _item.setNetAmount3(_tmpNetAmount3);
        final String _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        }
        _item.setNumber(_tmpNumber);
        final Calendar _tmpPaymentDate;
        final Long _tmp_8;
        if (_cursor.isNull(_cursorIndexOfPaymentDate)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getLong(_cursorIndexOfPaymentDate);
        }
        _tmpPaymentDate = DateConverter.toDate(_tmp_8);
        _item.setPaymentDate(_tmpPaymentDate);
        final String _tmpPaymentCommunication;
        if (_cursor.isNull(_cursorIndexOfPaymentCommunication)) {
          _tmpPaymentCommunication = null;
        } else {
          _tmpPaymentCommunication = _cursor.getString(_cursorIndexOfPaymentCommunication);
        }
        _item.setPaymentCommunication(_tmpPaymentCommunication);
        final double _tmpTaxAmount1;
        _tmpTaxAmount1 = _cursor.getDouble(_cursorIndexOfTaxAmount1);
        _item.setTaxAmount1(_tmpTaxAmount1);
        final double _tmpTaxAmount2;
        _tmpTaxAmount2 = _cursor.getDouble(_cursorIndexOfTaxAmount2);
        _item.setTaxAmount2(_tmpTaxAmount2);
        final double _tmpTaxAmount3;
        _tmpTaxAmount3 = _cursor.getDouble(_cursorIndexOfTaxAmount3);
        _item.setTaxAmount3(_tmpTaxAmount3);
        final double _tmpTotalNetAmount;
        _tmpTotalNetAmount = _cursor.getDouble(_cursorIndexOfTotalNetAmount);
        _item.setTotalNetAmount(_tmpTotalNetAmount);
        final double _tmpTotalTaxAmount;
        _tmpTotalTaxAmount = _cursor.getDouble(_cursorIndexOfTotalTaxAmount);
        _item.setTotalTaxAmount(_tmpTotalTaxAmount);
        final StatusType _tmpStatus;
        // Status is read as an int with no NULL check and passed straight to toStatusType. A NULL
        // status therefore arrives as whatever 0 maps to.
        _tmpStatus = StatusTypeConverter.toStatusType(_cursor.getInt(_cursorIndexOfStatus));
        _item.setStatus(_tmpStatus);
        final boolean _tmpIsScan;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfScan);
        _tmpIsScan = _tmp_9 != 0;
        _item.setScan(_tmpIsScan);
        final double _tmpTotalAmount;
        _tmpTotalAmount = _cursor.getDouble(_cursorIndexOfTotalAmount);
        _item.setTotalAmount(_tmpTotalAmount);
        final Calendar _tmpLastSyncDate;
        final Long _tmp_10;
        if (_cursor.isNull(_cursorIndexOfLastSyncDate)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getLong(_cursorIndexOfLastSyncDate);
        }
        _tmpLastSyncDate = DateConverter.toDate(_tmp_10);
        _item.setLastSyncDate(_tmpLastSyncDate);
        // Each row gets a fresh Purchase object, so items in the result share no instance.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on every exit, including a throw from a column lookup, so the cursor never stays open
      // and the pooled query always goes back.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Fetches entities whose purchaseId exactly equals one of the given strings, deleted rows
   * included. The list must not be null, because its size is read first. IN tests set membership,
   * so duplicates in the list do not duplicate rows. A null element matches nothing, because
   * comparing with NULL is never true.
   */
  @Override
  public List<PurchaseEntity> getAllPurchases(final List<String> purchaseIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("Select * from Purchase where purchaseId in(");
    final int _inputSize = purchaseIds.size();
    // Adds one placeholder per element: ["A","B","C"] gives in(?,?,?) and an argument count of 3.
    // An empty list gives in(), which SQLite treats as an empty set, so the result is an empty
    // list.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Elements are bound from index 1 in iteration order. The list must not change size between
    // the size read above and this loop, or the count and the binds would disagree.
    for (String _item : purchaseIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // SELECT * is resolved by column name, as in the other full-row reads, so these lookups
      // still work if the table's column order changes.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
      final int _cursorIndexOfMustBeSent = CursorUtil.getColumnIndexOrThrow(_cursor, "mustBeSent");
      final int _cursorIndexOfMustBeUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "mustBeUpdate");
      final int _cursorIndexOfLoading = CursorUtil.getColumnIndexOrThrow(_cursor, "isLoading");
      final int _cursorIndexOfPurchaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseId");
      final int _cursorIndexOfCreditorId = CursorUtil.getColumnIndexOrThrow(_cursor, "creditorId");
      final int _cursorIndexOfCreditorServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "creditorServerId");
      final int _cursorIndexOfExpenseCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "expenseCategoryId");
      final int _cursorIndexOfExpenseCategoryServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "expenseCategoryServerId");
      final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
      final int _cursorIndexOfBic = CursorUtil.getColumnIndexOrThrow(_cursor, "bic");
      final int _cursorIndexOfCreditorName = CursorUtil.getColumnIndexOrThrow(_cursor, "creditorName");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfDocumentType = CursorUtil.getColumnIndexOrThrow(_cursor, "documentType");
      final int _cursorIndexOfDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDate");
      final int _cursorIndexOfIban = CursorUtil.getColumnIndexOrThrow(_cursor, "iban");
      final int _cursorIndexOfNetAmount1 = CursorUtil.getColumnIndexOrThrow(_cursor, "netAmount1");
      final int _cursorIndexOfNetAmount2 = CursorUtil.getColumnIndexOrThrow(_cursor, "netAmount2");
      final int _cursorIndexOfNetAmount3 = CursorUtil.getColumnIndexOrThrow(_cursor, "netAmount3");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfPaymentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentDate");
      final int _cursorIndexOfPaymentCommunication = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentCommunication");
      final int _cursorIndexOfTaxAmount1 = CursorUtil.getColumnIndexOrThrow(_cursor, "taxAmount1");
      final int _cursorIndexOfTaxAmount2 = CursorUtil.getColumnIndexOrThrow(_cursor, "taxAmount2");
      final int _cursorIndexOfTaxAmount3 = CursorUtil.getColumnIndexOrThrow(_cursor, "taxAmount3");
      final int _cursorIndexOfTotalNetAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalNetAmount");
      final int _cursorIndexOfTotalTaxAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTaxAmount");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfScan = CursorUtil.getColumnIndexOrThrow(_cursor, "isScan");
      final int _cursorIndexOfTotalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalAmount");
      final int _cursorIndexOfLastSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSyncDate");
      // The result holds PurchaseEntity objects, unlike the no-argument overload that builds
      // Purchase models, although both read the same 35 columns.
      final List<PurchaseEntity> _result = new ArrayList<PurchaseEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PurchaseEntity _item_1;
        _item_1 = new PurchaseEntity();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final Calendar _tmpCreatedAt;
        final Long _tmp_11;
        // The same NULL guard covers all seven date columns: createdAt, updatedAt, deletedAt,
        // date, dueDate, paymentDate and lastSyncDate.
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        _tmpCreatedAt = DateConverter.toDate(_tmp_11);
        _item_1.setCreatedAt(_tmpCreatedAt);
        final Calendar _tmpUpdatedAt;
        final Long _tmp_12;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        _tmpUpdatedAt = DateConverter.toDate(_tmp_12);
        _item_1.setUpdatedAt(_tmpUpdatedAt);
        final Calendar _tmpDeletedAt;
        final Long _tmp_13;
        if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getLong(_cursorIndexOfDeletedAt);
        }
        _tmpDeletedAt = DateConverter.toDate(_tmp_13);
        _item_1.setDeletedAt(_tmpDeletedAt);
        final boolean _tmpMustBeSent;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfMustBeSent);
        _tmpMustBeSent = _tmp_14 != 0;
        _item_1.setMustBeSent(_tmpMustBeSent);
        final boolean _tmpMustBeUpdate;
        final int _tmp_15;
        _tmp_15 = _cursor.getInt(_cursorIndexOfMustBeUpdate);
        _tmpMustBeUpdate = _tmp_15 != 0;
        _item_1.setMustBeUpdate(_tmpMustBeUpdate);
        final boolean _tmpIsLoading;
        final int _tmp_16;
        _tmp_16 = _cursor.getInt(_cursorIndexOfLoading);
        _tmpIsLoading = _tmp_16 != 0;
        _item_1.setLoading(_tmpIsLoading);
        final String _tmpPurchaseId;
        // The query matched on purchaseId with IN, which never matches NULL, so this value is
        // non-null in every row returned here.
        if (_cursor.isNull(_cursorIndexOfPurchaseId)) {
          _tmpPurchaseId = null;
        } else {
          _tmpPurchaseId = _cursor.getString(_cursorIndexOfPurchaseId);
        }
        _item_1.setPurchaseId(_tmpPurchaseId);
        final long _tmpCreditorId;
        _tmpCreditorId = _cursor.getLong(_cursorIndexOfCreditorId);
        _item_1.setCreditorId(_tmpCreditorId);
        final String _tmpCreditorServerId;
        if (_cursor.isNull(_cursorIndexOfCreditorServerId)) {
          _tmpCreditorServerId = null;
        } else {
          _tmpCreditorServerId = _cursor.getString(_cursorIndexOfCreditorServerId);
        }
        _item_1.setCreditorServerId(_tmpCreditorServerId);
        final long _tmpExpenseCategoryId;
        _tmpExpenseCategoryId = _cursor.getLong(_cursorIndexOfExpenseCategoryId);
        _item_1.setExpenseCategoryId(_tmpExpenseCategoryId);
        final String _tmpExpenseCategoryServerId;
        if (_cursor.isNull(_cursorIndexOfExpenseCategoryServerId)) {
          _tmpExpenseCategoryServerId = null;
        } else {
          _tmpExpenseCategoryServerId = _cursor.getString(_cursorIndexOfExpenseCategoryServerId);
        }
        _item_1.setExpenseCategoryServerId(_tmpExpenseCategoryServerId);
        final double _tmpBalance;
        _tmpBalance = _cursor.getDouble(_cursorIndexOfBalance);
        _item_1.setBalance(_tmpBalance);
        final String _tmpBic;
        if (_cursor.isNull(_cursorIndexOfBic)) {
          _tmpBic = null;
        } else {
          _tmpBic = _cursor.getString(_cursorIndexOfBic);
        }
        _item_1.setBic(_tmpBic);
        final String _tmpCreditorName;
        if (_cursor.isNull(_cursorIndexOfCreditorName)) {
          _tmpCreditorName = null;
        } else {
          _tmpCreditorName = _cursor.getString(_cursorIndexOfCreditorName);
        }
        _item_1.setCreditorName(_tmpCreditorName);
        final String _tmpCurrency;
        if (_cursor.isNull(_cursorIndexOfCurrency)) {
          _tmpCurrency = null;
        } else {
          _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
        }
        _item_1.setCurrency(_tmpCurrency);
        final Calendar _tmpDate;
        final Long _tmp_17;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmp_17 = null;
        } else {
          _tmp_17 = _cursor.getLong(_cursorIndexOfDate);
        }
        _tmpDate = DateConverter.toDate(_tmp_17);
        _item_1.setDate(_tmpDate);
        final int _tmpDocumentType;
        _tmpDocumentType = _cursor.getInt(_cursorIndexOfDocumentType);
        _item_1.setDocumentType(_tmpDocumentType);
        final Calendar _tmpDueDate;
        final Long _tmp_18;
        if (_cursor.isNull(_cursorIndexOfDueDate)) {
          _tmp_18 = null;
        } else {
          _tmp_18 = _cursor.getLong(_cursorIndexOfDueDate);
        }
        _tmpDueDate = DateConverter.toDate(_tmp_18);
        _item_1.setDueDate(_tmpDueDate);
        final String _tmpIban;
        if (_cursor.isNull(_cursorIndexOfIban)) {
          _tmpIban = null;
        } else {
          _tmpIban = _cursor.getString(_cursorIndexOfIban);
        }
        _item_1.setIban(_tmpIban);
        final double _tmpNetAmount1;
        _tmpNetAmount1 = _cursor.getDouble(_cursorIndexOfNetAmount1);
        _item_1.setNetAmount1(_tmpNetAmount1);
        final double _tmpNetAmount2;
        _tmpNetAmount2 = _cursor.getDouble(_cursorIndexOfNetAmount2);
        _item_1.setNetAmount2(_tmpNetAmount2);
        final double _tmpNetAmount3;
        _tmpNetAmount3 = _cursor.getDouble(_cursorIndexOfNetAmount3);
        _item_1.setNetAmount3(_tmpNetAmount3);
        final String _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        }
        _item_1.setNumber(_tmpNumber);
        final Calendar _tmpPaymentDate;
        final Long _tmp_19;
        if (_cursor.isNull(_cursorIndexOfPaymentDate)) {
          _tmp_19 = null;
        } else {
          _tmp_19 = _cursor.getLong(_cursorIndexOfPaymentDate);
        }
        _tmpPaymentDate = DateConverter.toDate(_tmp_19);
        _item_1.setPaymentDate(_tmpPaymentDate);
        final String _tmpPaymentCommunication;
        if (_cursor.isNull(_cursorIndexOfPaymentCommunication)) {
          _tmpPaymentCommunication = null;
        } else {
          _tmpPaymentCommunication = _cursor.getString(_cursorIndexOfPaymentCommunication);
        }
        _item_1.setPaymentCommunication(_tmpPaymentCommunication);
        final double _tmpTaxAmount1;
        _tmpTaxAmount1 = _cursor.getDouble(_cursorIndexOfTaxAmount1);
        _item_1.setTaxAmount1(_tmpTaxAmount1);
        final double _tmpTaxAmount2;
        _tmpTaxAmount2 = _cursor.getDouble(_cursorIndexOfTaxAmount2);
        _item_1.setTaxAmount2(_tmpTaxAmount2);
        final double _tmpTaxAmount3;
        _tmpTaxAmount3 = _cursor.getDouble(_cursorIndexOfTaxAmount3);
        _item_1.setTaxAmount3(_tmpTaxAmount3);
        final double _tmpTotalNetAmount;
        _tmpTotalNetAmount = _cursor.getDouble(_cursorIndexOfTotalNetAmount);
        _item_1.setTotalNetAmount(_tmpTotalNetAmount);
        final double _tmpTotalTaxAmount;
        _tmpTotalTaxAmount = _cursor.getDouble(_cursorIndexOfTotalTaxAmount);
        _item_1.setTotalTaxAmount(_tmpTotalTaxAmount);
        final StatusType _tmpStatus;
        _tmpStatus = StatusTypeConverter.toStatusType(_cursor.getInt(_cursorIndexOfStatus));
        _item_1.setStatus(_tmpStatus);
        final boolean _tmpIsScan;
        final int _tmp_20;
        _tmp_20 = _cursor.getInt(_cursorIndexOfScan);
        _tmpIsScan = _tmp_20 != 0;
        _item_1.setScan(_tmpIsScan);
        final double _tmpTotalAmount;
        _tmpTotalAmount = _cursor.getDouble(_cursorIndexOfTotalAmount);
        _item_1.setTotalAmount(_tmpTotalAmount);
        final Calendar _tmpLastSyncDate;
        final Long _tmp_21;
        if (_cursor.isNull(_cursorIndexOfLastSyncDate)) {
          _tmp_21 = null;
        } else {
          _tmp_21 = _cursor.getLong(_cursorIndexOfLastSyncDate);
        }
        _tmpLastSyncDate = DateConverter.toDate(_tmp_21);
        _item_1.setLastSyncDate(_tmpLastSyncDate);
        // Entities are added in cursor order, which need not follow the order of the purchaseIds
        // argument.
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one page of non-deleted purchases with only the eight list columns, newest date first.
   * Page n, counted from 0, of size s needs limit s and offset n times s; the third page of 20 is
   * limit 20, offset 40. Rows with a NULL date come last, because SQLite sorts NULL as the
   * smallest value.
   */
  @Override
  public List<SummaryPurchase> getAllSummaryPurchases(final int limit, final int offset) {
    final String _sql = "Select id, number, creditorName, date, currency, totalAmount, documentType, status from Purchase where deletedAt is null order by date desc limit ? offset ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // In SQLite a negative limit means no upper bound, so limit -1 returns every remaining row
    // after the offset.
    _statement.bindLong(_argIndex, limit);
    _argIndex = 2;
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Presized from the row count. A page past the end gives an empty list, not null.
      final List<SummaryPurchase> _result = new ArrayList<SummaryPurchase>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SummaryPurchase _item;
        _item = new SummaryPurchase();
        final long _tmpId;
        // Columns are read by position, so indexes 0 to 7 must follow the SELECT order: id,
        // number, creditorName, date, currency, totalAmount, documentType, status. Adding a column
        // to the SELECT shifts every later index.
        _tmpId = _cursor.getLong(0);
        _item.setId(_tmpId);
        final String _tmpNumber;
        if (_cursor.isNull(1)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getString(1);
        }
        _item.setNumber(_tmpNumber);
        final String _tmpCreditorName;
        if (_cursor.isNull(2)) {
          _tmpCreditorName = null;
        } else {
          _tmpCreditorName = _cursor.getString(2);
        }
        _item.setCreditorName(_tmpCreditorName);
        final Calendar _tmpDate;
        final Long _tmp;
        if (_cursor.isNull(3)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(3);
        }
        _tmpDate = DateConverter.toDate(_tmp);
        _item.setDate(_tmpDate);
        final String _tmpCurrency;
        if (_cursor.isNull(4)) {
          _tmpCurrency = null;
        } else {
          _tmpCurrency = _cursor.getString(4);
        }
        _item.setCurrency(_tmpCurrency);
        final double _tmpTotalAmount;
        // totalAmount is the only amount in a summary. Net and tax amounts are not selected.
        _tmpTotalAmount = _cursor.getDouble(5);
        _item.setTotalAmount(_tmpTotalAmount);
        final int _tmpDocumentType;
        _tmpDocumentType = _cursor.getInt(6);
        _item.setDocumentType(_tmpDocumentType);
        final StatusType _tmpStatus;
        // As in the full-row reads, a NULL status is read as 0 before conversion.
        _tmpStatus = StatusTypeConverter.toStatusType(_cursor.getInt(7));
        _item.setStatus(_tmpStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Filters with a LIKE pattern on creditorName or number. The string is used as given, so callers
   * add wildcards themselves: "%acme%" matches any value containing acme, while "acme" matches
   * only that whole value. Both ignore ASCII case.
   */
  @Override
  public List<SummaryPurchase> getSummaryPurchases(final int limit, final int offset, final String search) {
    final String _sql = "Select id, number, creditorName, date, currency, totalAmount, documentType, status from Purchase where (creditorName LIKE ? OR number LIKE ?) and deletedAt is null order by date desc limit ? offset ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // A null search binds NULL, and LIKE NULL is never true, so the page comes back empty.
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    // The same search value fills both LIKE placeholders, so a row matches if either column fits
    // the pattern.
    _argIndex = 2;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    _argIndex = 3;
    // limit and offset follow the two search arguments, at positions 3 and 4.
    _statement.bindLong(_argIndex, limit);
    _argIndex = 4;
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Uses the same positional eight-column mapping as the unfiltered page.
      final List<SummaryPurchase> _result = new ArrayList<SummaryPurchase>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SummaryPurchase _item;
        _item = new SummaryPurchase();
        final long _tmpId;
        _tmpId = _cursor.getLong(0);
        _item.setId(_tmpId);
        final String _tmpNumber;
        if (_cursor.isNull(1)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getString(1);
        }
        _item.setNumber(_tmpNumber);
        final String _tmpCreditorName;
        if (_cursor.isNull(2)) {
          _tmpCreditorName = null;
        } else {
          _tmpCreditorName = _cursor.getString(2);
        }
        _item.setCreditorName(_tmpCreditorName);
        final Calendar _tmpDate;
        final Long _tmp;
        if (_cursor.isNull(3)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(3);
        }
        _tmpDate = DateConverter.toDate(_tmp);
        _item.setDate(_tmpDate);
        final String _tmpCurrency;
        if (_cursor.isNull(4)) {
          _tmpCurrency = null;
        } else {
          _tmpCurrency = _cursor.getString(4);
        }
        _item.setCurrency(_tmpCurrency);
        final double _tmpTotalAmount;
        _tmpTotalAmount = _cursor.getDouble(5);
        _item.setTotalAmount(_tmpTotalAmount);
        final int _tmpDocumentType;
        _tmpDocumentType = _cursor.getInt(6);
        _item.setDocumentType(_tmpDocumentType);
        final StatusType _tmpStatus;
        _tmpStatus = StatusTypeConverter.toStatusType(_cursor.getInt(7));
        _item.setStatus(_tmpStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Pages non-deleted purchases whose stored date lies between startDate and endDate, both ends
   * included. The bounds are compared with the raw stored numbers, so they must use the units
   * DateConverter.toTimestamp writes. If startDate is later than endDate, BETWEEN matches nothing
   * and the page is empty.
   */
  @Override
  public List<SummaryPurchase> getSummaryPurchases(final int limit, final int offset, final long startDate,
      final long endDate) {
    final String _sql = "Select id, number, creditorName, date, currency, totalAmount, documentType, status from Purchase where date between ? and ? and deletedAt is null order by date desc limit ? offset ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // The bounds are bound as plain longs with no conversion. Because the check is inclusive on
    // raw values, endDate must be the last instant wanted; an earlier instant excludes later rows
    // from that day.
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endDate);
    _argIndex = 3;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 4;
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<SummaryPurchase> _result = new ArrayList<SummaryPurchase>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SummaryPurchase _item;
        _item = new SummaryPurchase();
        final long _tmpId;
        _tmpId = _cursor.getLong(0);
        _item.setId(_tmpId);
        final String _tmpNumber;
        if (_cursor.isNull(1)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getString(1);
        }
        _item.setNumber(_tmpNumber);
        final String _tmpCreditorName;
        if (_cursor.isNull(2)) {
          _tmpCreditorName = null;
        } else {
          _tmpCreditorName = _cursor.getString(2);
        }
        _item.setCreditorName(_tmpCreditorName);
        final Calendar _tmpDate;
        final Long _tmp;
        if (_cursor.isNull(3)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(3);
        }
        _tmpDate = DateConverter.toDate(_tmp);
        _item.setDate(_tmpDate);
        final String _tmpCurrency;
        if (_cursor.isNull(4)) {
          _tmpCurrency = null;
        } else {
          _tmpCurrency = _cursor.getString(4);
        }
        _item.setCurrency(_tmpCurrency);
        final double _tmpTotalAmount;
        _tmpTotalAmount = _cursor.getDouble(5);
        _item.setTotalAmount(_tmpTotalAmount);
        final int _tmpDocumentType;
        _tmpDocumentType = _cursor.getInt(6);
        _item.setDocumentType(_tmpDocumentType);
        final StatusType _tmpStatus;
        _tmpStatus = StatusTypeConverter.toStatusType(_cursor.getInt(7));
        _item.setStatus(_tmpStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Pages non-deleted purchases whose status is one of the given values. The SQL is built per call
   * because the number of IN placeholders depends on the list size, and the list must not be null.
   */
  @Override
  public List<SummaryPurchase> getSummaryPurchases(final int limit, final int offset,
      final List<StatusType> statusType) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("Select id, number, creditorName, date, currency, totalAmount, documentType, status from Purchase where status in(");
    final int _inputSize = statusType.size();
    // An empty status list gives in(), which matches no row, so the page is empty.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // limit and offset are appended after the IN list, so their indexes shift with its length.
    _stringBuilder.append(") and deletedAt is null order by date desc limit ");
    _stringBuilder.append("?");
    _stringBuilder.append(" offset ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // The argument count is the list length plus two; three statuses give 5 arguments.
    final int _argCount = 2 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Each status is bound as its converter integer from index 1 in list order. A repeated status
    // only repeats a value in the IN set and adds no rows.
    for (StatusType _item : statusType) {
      final int _tmp = StatusTypeConverter.toOrdinal(_item);
      _statement.bindLong(_argIndex, _tmp);
      _argIndex++;
    }
    // These are the positions after the list: with two statuses, limit is bound at 3 and offset at
    // 4.
    _argIndex = 1 + _inputSize;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 2 + _inputSize;
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The row variable is _item_1 because _item already names the status loop variable above.
      final List<SummaryPurchase> _result = new ArrayList<SummaryPurchase>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SummaryPurchase _item_1;
        _item_1 = new SummaryPurchase();
        final long _tmpId;
        _tmpId = _cursor.getLong(0);
        _item_1.setId(_tmpId);
        final String _tmpNumber;
        if (_cursor.isNull(1)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getString(1);
        }
        _item_1.setNumber(_tmpNumber);
        final String _tmpCreditorName;
        if (_cursor.isNull(2)) {
          _tmpCreditorName = null;
        } else {
          _tmpCreditorName = _cursor.getString(2);
        }
        _item_1.setCreditorName(_tmpCreditorName);
        final Calendar _tmpDate;
        final Long _tmp_1;
        if (_cursor.isNull(3)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(3);
        }
        _tmpDate = DateConverter.toDate(_tmp_1);
        _item_1.setDate(_tmpDate);
        final String _tmpCurrency;
        if (_cursor.isNull(4)) {
          _tmpCurrency = null;
        } else {
          _tmpCurrency = _cursor.getString(4);
        }
        _item_1.setCurrency(_tmpCurrency);
        final double _tmpTotalAmount;
        _tmpTotalAmount = _cursor.getDouble(5);
        _item_1.setTotalAmount(_tmpTotalAmount);
        final int _tmpDocumentType;
        _tmpDocumentType = _cursor.getInt(6);
        _item_1.setDocumentType(_tmpDocumentType);
        final StatusType _tmpStatus;
        _tmpStatus = StatusTypeConverter.toStatusType(_cursor.getInt(7));
        _item_1.setStatus(_tmpStatus);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Combines the LIKE search on creditorName or number with the inclusive date range. With no list
   * arguments, the SQL is a fixed string with six placeholders. A null search binds NULL and
   * yields an empty page.
   */
  @Override
  public List<SummaryPurchase> getSummaryPurchases(final int limit, final int offset, final String search,
      final long startDate, final long endDate) {
    final String _sql = "Select id, number, creditorName, date, currency, totalAmount, documentType, status from Purchase where (creditorName like ? or number like ?) and date between ? and ? and deletedAt is null order by date desc limit ? offset ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    _argIndex = 2;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    _argIndex = 3;
    // The date bounds sit at positions 3 and 4, after the two copies of the search; limit and
    // offset close the list at 5 and 6.
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 4;
    _statement.bindLong(_argIndex, endDate);
    _argIndex = 5;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 6;
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<SummaryPurchase> _result = new ArrayList<SummaryPurchase>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SummaryPurchase _item;
        _item = new SummaryPurchase();
        final long _tmpId;
        _tmpId = _cursor.getLong(0);
        _item.setId(_tmpId);
        final String _tmpNumber;
        if (_cursor.isNull(1)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getString(1);
        }
        _item.setNumber(_tmpNumber);
        final String _tmpCreditorName;
        if (_cursor.isNull(2)) {
          _tmpCreditorName = null;
        } else {
          _tmpCreditorName = _cursor.getString(2);
        }
        _item.setCreditorName(_tmpCreditorName);
        final Calendar _tmpDate;
        final Long _tmp;
        if (_cursor.isNull(3)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(3);
        }
        _tmpDate = DateConverter.toDate(_tmp);
        _item.setDate(_tmpDate);
        final String _tmpCurrency;
        if (_cursor.isNull(4)) {
          _tmpCurrency = null;
        } else {
          _tmpCurrency = _cursor.getString(4);
        }
        _item.setCurrency(_tmpCurrency);
        final double _tmpTotalAmount;
        _tmpTotalAmount = _cursor.getDouble(5);
        _item.setTotalAmount(_tmpTotalAmount);
        final int _tmpDocumentType;
        _tmpDocumentType = _cursor.getInt(6);
        _item.setDocumentType(_tmpDocumentType);
        final StatusType _tmpStatus;
        _tmpStatus = StatusTypeConverter.toStatusType(_cursor.getInt(7));
        _item.setStatus(_tmpStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Combines the LIKE search with a status list, still excluding soft-deleted rows. The SQL is
   * assembled per call because of the variable IN list, and the two search placeholders come
   * first.
   */
  @Override
  public List<SummaryPurchase> getSummaryPurchases(final int limit, final int offset, final String search,
      final List<StatusType> statusType) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("Select id, number, creditorName, date, currency, totalAmount, documentType, status from Purchase where (creditorName like ");
    _stringBuilder.append("?");
    _stringBuilder.append(" or number like ");
    _stringBuilder.append("?");
    _stringBuilder.append(") and status in(");
    final int _inputSize = statusType.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") and deletedAt is null order by date desc limit ");
    _stringBuilder.append("?");
    _stringBuilder.append(" offset ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // Four fixed arguments plus one per status: three statuses give a count of 7.
    final int _argCount = 4 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    _argIndex = 2;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    _argIndex = 3;
    // Statuses start at index 3, right after the two search copies; three statuses take 3, 4 and
    // 5.
    for (StatusType _item : statusType) {
      final int _tmp = StatusTypeConverter.toOrdinal(_item);
      _statement.bindLong(_argIndex, _tmp);
      _argIndex++;
    }
    // In that example, limit lands at 3 + 3 = 6 and offset at 7, the last placeholder.
    _argIndex = 3 + _inputSize;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 4 + _inputSize;
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<SummaryPurchase> _result = new ArrayList<SummaryPurchase>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SummaryPurchase _item_1;
        _item_1 = new SummaryPurchase();
        final long _tmpId;
        _tmpId = _cursor.getLong(0);
        _item_1.setId(_tmpId);
        final String _tmpNumber;
        if (_cursor.isNull(1)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getString(1);
        }
        _item_1.setNumber(_tmpNumber);
        final String _tmpCreditorName;
        if (_cursor.isNull(2)) {
          _tmpCreditorName = null;
        } else {
          _tmpCreditorName = _cursor.getString(2);
        }
        _item_1.setCreditorName(_tmpCreditorName);
        final Calendar _tmpDate;
        final Long _tmp_1;
        if (_cursor.isNull(3)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(3);
        }
        _tmpDate = DateConverter.toDate(_tmp_1);
        _item_1.setDate(_tmpDate);
        final String _tmpCurrency;
        if (_cursor.isNull(4)) {
          _tmpCurrency = null;
        } else {
          _tmpCurrency = _cursor.getString(4);
        }
        _item_1.setCurrency(_tmpCurrency);
        final double _tmpTotalAmount;
        _tmpTotalAmount = _cursor.getDouble(5);
        _item_1.setTotalAmount(_tmpTotalAmount);
        final int _tmpDocumentType;
        _tmpDocumentType = _cursor.getInt(6);
        _item_1.setDocumentType(_tmpDocumentType);
        final StatusType _tmpStatus;
        _tmpStatus = StatusTypeConverter.toStatusType(_cursor.getInt(7));
        _item_1.setStatus(_tmpStatus);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Filters by the inclusive date range and a status list. The two date bounds take the first two
   * placeholders, ahead of the statuses.
   */
  @Override
  public List<SummaryPurchase> getSummaryPurchases(final int limit, final int offset, final long startDate,
      final long endDate, final List<StatusType> statusType) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("Select id, number, creditorName, date, currency, totalAmount, documentType, status from Purchase where date between ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and status in(");
    final int _inputSize = statusType.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") and deletedAt is null order by date desc limit ");
    _stringBuilder.append("?");
    _stringBuilder.append(" offset ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // The two date bounds, limit and offset make four fixed arguments, so a single status gives 5
    // in all.
    final int _argCount = 4 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endDate);
    _argIndex = 3;
    for (StatusType _item : statusType) {
      final int _tmp = StatusTypeConverter.toOrdinal(_item);
      _statement.bindLong(_argIndex, _tmp);
      _argIndex++;
    }
    // With one status bound at 3, limit goes to 4 and offset to 5.
    _argIndex = 3 + _inputSize;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 4 + _inputSize;
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<SummaryPurchase> _result = new ArrayList<SummaryPurchase>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SummaryPurchase _item_1;
        _item_1 = new SummaryPurchase();
        final long _tmpId;
        _tmpId = _cursor.getLong(0);
        _item_1.setId(_tmpId);
        final String _tmpNumber;
        if (_cursor.isNull(1)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getString(1);
        }
        _item_1.setNumber(_tmpNumber);
        final String _tmpCreditorName;
        if (_cursor.isNull(2)) {
          _tmpCreditorName = null;
        } else {
          _tmpCreditorName = _cursor.getString(2);
        }
        _item_1.setCreditorName(_tmpCreditorName);
        final Calendar _tmpDate;
        final Long _tmp_1;
        if (_cursor.isNull(3)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(3);
        }
        _tmpDate = DateConverter.toDate(_tmp_1);
        _item_1.setDate(_tmpDate);
        final String _tmpCurrency;
        if (_cursor.isNull(4)) {
          _tmpCurrency = null;
        } else {
          _tmpCurrency = _cursor.getString(4);
        }
        _item_1.setCurrency(_tmpCurrency);
        final double _tmpTotalAmount;
        _tmpTotalAmount = _cursor.getDouble(5);
        _item_1.setTotalAmount(_tmpTotalAmount);
        final int _tmpDocumentType;
        _tmpDocumentType = _cursor.getInt(6);
        _item_1.setDocumentType(_tmpDocumentType);
        final StatusType _tmpStatus;
        _tmpStatus = StatusTypeConverter.toStatusType(_cursor.getInt(7));
        _item_1.setStatus(_tmpStatus);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Applies the LIKE search on creditorName or number, the inclusive date range and the status
   * list together. It still drops soft-deleted rows and pages newest first.
   */
  @Override
  public List<SummaryPurchase> getSummaryPurchases(final int limit, final int offset, final String search,
      final long startDate, final long endDate, final List<StatusType> statusType) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("Select id, number, creditorName, date, currency, totalAmount, documentType, status from Purchase where (creditorName like ");
    _stringBuilder.append("?");
    _stringBuilder.append(" or number like ");
    _stringBuilder.append("?");
    _stringBuilder.append(") and date between ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and status in(");
    final int _inputSize = statusType.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") and deletedAt is null order by date desc limit ");
    _stringBuilder.append("?");
    _stringBuilder.append(" offset ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // Six fixed arguments plus the statuses. Two statuses give 8, laid out as search at 1 and 2,
    // dates at 3 and 4, statuses at 5 and 6, limit at 7 and offset at 8.
    final int _argCount = 6 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    _argIndex = 2;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 4;
    _statement.bindLong(_argIndex, endDate);
    _argIndex = 5;
    // Statuses begin at index 5, after both search copies and both date bounds.
    for (StatusType _item : statusType) {
      final int _tmp = StatusTypeConverter.toOrdinal(_item);
      _statement.bindLong(_argIndex, _tmp);
      _argIndex++;
    }
    // limit and offset take the two slots after the last status, whatever the list length.
    _argIndex = 5 + _inputSize;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 6 + _inputSize;
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<SummaryPurchase> _result = new ArrayList<SummaryPurchase>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SummaryPurchase _item_1;
        _item_1 = new SummaryPurchase();
        final long _tmpId;
        _tmpId = _cursor.getLong(0);
        _item_1.setId(_tmpId);
        final String _tmpNumber;
        if (_cursor.isNull(1)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getString(1);
        }
        _item_1.setNumber(_tmpNumber);
        final String _tmpCreditorName;
        if (_cursor.isNull(2)) {
          _tmpCreditorName = null;
        } else {
          _tmpCreditorName = _cursor.getString(2);
        }
        _item_1.setCreditorName(_tmpCreditorName);
        final Calendar _tmpDate;
        final Long _tmp_1;
        if (_cursor.isNull(3)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(3);
        }
        _tmpDate = DateConverter.toDate(_tmp_1);
        _item_1.setDate(_tmpDate);
        final String _tmpCurrency;
        if (_cursor.isNull(4)) {
          _tmpCurrency = null;
        } else {
          _tmpCurrency = _cursor.getString(4);
        }
        _item_1.setCurrency(_tmpCurrency);
        final double _tmpTotalAmount;
        _tmpTotalAmount = _cursor.getDouble(5);
        _item_1.setTotalAmount(_tmpTotalAmount);
        final int _tmpDocumentType;
        _tmpDocumentType = _cursor.getInt(6);
        _item_1.setDocumentType(_tmpDocumentType);
        final StatusType _tmpStatus;
        _tmpStatus = StatusTypeConverter.toStatusType(_cursor.getInt(7));
        _item_1.setStatus(_tmpStatus);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one row by its numeric id, soft-deleted rows included. It returns null when no row
   * has that id, and the read runs inside a transaction that is marked successful once mapping
   * finishes.
   */
  @Override
  public Purchase getPurchase(final long id) {
    final String _sql = "Select * from Purchase where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound as a long with no nullif, so an id of 0 looks for a row whose key really is 0.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // These lookups run inside the transaction. A missing column throws, the transaction ends
        // unmarked, and both finally blocks still close the cursor and end the transaction.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
        final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
        final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
        final int _cursorIndexOfMustBeSent = CursorUtil.getColumnIndexOrThrow(_cursor, "mustBeSent");
        final int _cursorIndexOfMustBeUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "mustBeUpdate");
        final int _cursorIndexOfLoading = CursorUtil.getColumnIndexOrThrow(_cursor, "isLoading");
        final int _cursorIndexOfPurchaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseId");
        final int _cursorIndexOfCreditorId = CursorUtil.getColumnIndexOrThrow(_cursor, "creditorId");
        final int _cursorIndexOfCreditorServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "creditorServerId");
        final int _cursorIndexOfExpenseCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "expenseCategoryId");
        final int _cursorIndexOfExpenseCategoryServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "expenseCategoryServerId");
        final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
        final int _cursorIndexOfBic = CursorUtil.getColumnIndexOrThrow(_cursor, "bic");
        final int _cursorIndexOfCreditorName = CursorUtil.getColumnIndexOrThrow(_cursor, "creditorName");
        final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
        final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
        final int _cursorIndexOfDocumentType = CursorUtil.getColumnIndexOrThrow(_cursor, "documentType");
        final int _cursorIndexOfDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDate");
        final int _cursorIndexOfIban = CursorUtil.getColumnIndexOrThrow(_cursor, "iban");
        final int _cursorIndexOfNetAmount1 = CursorUtil.getColumnIndexOrThrow(_cursor, "netAmount1");
        final int _cursorIndexOfNetAmount2 = CursorUtil.getColumnIndexOrThrow(_cursor, "netAmount2");
        final int _cursorIndexOfNetAmount3 = CursorUtil.getColumnIndexOrThrow(_cursor, "netAmount3");
        final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
        final int _cursorIndexOfPaymentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentDate");
        final int _cursorIndexOfPaymentCommunication = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentCommunication");
        final int _cursorIndexOfTaxAmount1 = CursorUtil.getColumnIndexOrThrow(_cursor, "taxAmount1");
        final int _cursorIndexOfTaxAmount2 = CursorUtil.getColumnIndexOrThrow(_cursor, "taxAmount2");
        final int _cursorIndexOfTaxAmount3 = CursorUtil.getColumnIndexOrThrow(_cursor, "taxAmount3");
        final int _cursorIndexOfTotalNetAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalNetAmount");
        final int _cursorIndexOfTotalTaxAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTaxAmount");
        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
        final int _cursorIndexOfScan = CursorUtil.getColumnIndexOrThrow(_cursor, "isScan");
        final int _cursorIndexOfTotalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalAmount");
        final int _cursorIndexOfLastSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSyncDate");
        final Purchase _result;
        // Only the first row is mapped; any further matches are ignored. An empty cursor skips to
        // the else branch.
        if (_cursor.moveToFirst()) {
          _result = new Purchase();
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          _result.setId(_tmpId);
          final Calendar _tmpCreatedAt;
          final Long _tmp;
          if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
          }
          _tmpCreatedAt = DateConverter.toDate(_tmp);
          _result.setCreatedAt(_tmpCreatedAt);
          final Calendar _tmpUpdatedAt;
          final Long _tmp_1;
          if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
          }
          _tmpUpdatedAt = DateConverter.toDate(_tmp_1);
          _result.setUpdatedAt(_tmpUpdatedAt);
          final Calendar _tmpDeletedAt;
          final Long _tmp_2;
          if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getLong(_cursorIndexOfDeletedAt);
          }
          _tmpDeletedAt = DateConverter.toDate(_tmp_2);
          _result.setDeletedAt(_tmpDeletedAt);
          final boolean _tmpMustBeSent;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfMustBeSent);
          _tmpMustBeSent = _tmp_3 != 0;
          _result.setMustBeSent(_tmpMustBeSent);
          final boolean _tmpMustBeUpdate;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfMustBeUpdate);
          _tmpMustBeUpdate = _tmp_4 != 0;
          _result.setMustBeUpdate(_tmpMustBeUpdate);
          final boolean _tmpIsLoading;
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(_cursorIndexOfLoading);
          _tmpIsLoading = _tmp_5 != 0;
          _result.setLoading(_tmpIsLoading);
          final String _tmpPurchaseId;
          if (_cursor.isNull(_cursorIndexOfPurchaseId)) {
            _tmpPurchaseId = null;
          } else {
            _tmpPurchaseId = _cursor.getString(_cursorIndexOfPurchaseId);
          }
          _result.setPurchaseId(_tmpPurchaseId);
          final long _tmpCreditorId;
          _tmpCreditorId = _cursor.getLong(_cursorIndexOfCreditorId);
          _result.setCreditorId(_tmpCreditorId);
          final String _tmpCreditorServerId;
          if (_cursor.isNull(_cursorIndexOfCreditorServerId)) {
            _tmpCreditorServerId = null;
          } else {
            _tmpCreditorServerId = _cursor.getString(_cursorIndexOfCreditorServerId);
          }
          _result.setCreditorServerId(_tmpCreditorServerId);
          final long _tmpExpenseCategoryId;
          _tmpExpenseCategoryId = _cursor.getLong(_cursorIndexOfExpenseCategoryId);
          _result.setExpenseCategoryId(_tmpExpenseCategoryId);
          final String _tmpExpenseCategoryServerId;
          if (_cursor.isNull(_cursorIndexOfExpenseCategoryServerId)) {
            _tmpExpenseCategoryServerId = null;
          } else {
            _tmpExpenseCategoryServerId = _cursor.getString(_cursorIndexOfExpenseCategoryServerId);
          }
          _result.setExpenseCategoryServerId(_tmpExpenseCategoryServerId);
          final double _tmpBalance;
          _tmpBalance = _cursor.getDouble(_cursorIndexOfBalance);
          _result.setBalance(_tmpBalance);
          final String _tmpBic;
          if (_cursor.isNull(_cursorIndexOfBic)) {
            _tmpBic = null;
          } else {
            _tmpBic = _cursor.getString(_cursorIndexOfBic);
          }
          _result.setBic(_tmpBic);
          final String _tmpCreditorName;
          if (_cursor.isNull(_cursorIndexOfCreditorName)) {
            _tmpCreditorName = null;
          } else {
            _tmpCreditorName = _cursor.getString(_cursorIndexOfCreditorName);
          }
          _result.setCreditorName(_tmpCreditorName);
          final String _tmpCurrency;
          if (_cursor.isNull(_cursorIndexOfCurrency)) {
            _tmpCurrency = null;
          } else {
            _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
          }
          _result.setCurrency(_tmpCurrency);
          final Calendar _tmpDate;
          final Long _tmp_6;
          if (_cursor.isNull(_cursorIndexOfDate)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getLong(_cursorIndexOfDate);
          }
          _tmpDate = DateConverter.toDate(_tmp_6);
          _result.setDate(_tmpDate);
          final int _tmpDocumentType;
          _tmpDocumentType = _cursor.getInt(_cursorIndexOfDocumentType);
          _result.setDocumentType(_tmpDocumentType);
          final Calendar _tmpDueDate;
          final Long _tmp_7;
          if (_cursor.isNull(_cursorIndexOfDueDate)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _cursor.getLong(_cursorIndexOfDueDate);
          }
          _tmpDueDate = DateConverter.toDate(_tmp_7);
          _result.setDueDate(_tmpDueDate);
          final String _tmpIban;
          if (_cursor.isNull(_cursorIndexOfIban)) {
            _tmpIban = null;
          } else {
            _tmpIban = _cursor.getString(_cursorIndexOfIban);
          }
          _result.setIban(_tmpIban);
          final double _tmpNetAmount1;
          _tmpNetAmount1 = _cursor.getDouble(_cursorIndexOfNetAmount1);
          _result.setNetAmount1(_tmpNetAmount1);
          final double _tmpNetAmount2;
          _tmpNetAmount2 = _cursor.getDouble(_cursorIndexOfNetAmount2);
          _result.setNetAmount2(_tmpNetAmount2);
          final double _tmpNetAmount3;
          _tmpNetAmount3 = _cursor.getDouble(_cursorIndexOfNetAmount3);
          _result.setNetAmount3(_tmpNetAmount3);
          final String _tmpNumber;
          if (_cursor.isNull(_cursorIndexOfNumber)) {
            _tmpNumber = null;
          } else {
            _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
          }
          _result.setNumber(_tmpNumber);
          final Calendar _tmpPaymentDate;
          final Long _tmp_8;
          if (_cursor.isNull(_cursorIndexOfPaymentDate)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _cursor.getLong(_cursorIndexOfPaymentDate);
          }
          _tmpPaymentDate = DateConverter.toDate(_tmp_8);
          _result.setPaymentDate(_tmpPaymentDate);
          final String _tmpPaymentCommunication;
          if (_cursor.isNull(_cursorIndexOfPaymentCommunication)) {
            _tmpPaymentCommunication = null;
          } else {
            _tmpPaymentCommunication = _cursor.getString(_cursorIndexOfPaymentCommunication);
          }
          _result.setPaymentCommunication(_tmpPaymentCommunication);
          final double _tmpTaxAmount1;
          _tmpTaxAmount1 = _cursor.getDouble(_cursorIndexOfTaxAmount1);
          _result.setTaxAmount1(_tmpTaxAmount1);
          final double _tmpTaxAmount2;
          _tmpTaxAmount2 = _cursor.getDouble(_cursorIndexOfTaxAmount2);
          _result.setTaxAmount2(_tmpTaxAmount2);
          final double _tmpTaxAmount3;
          _tmpTaxAmount3 = _cursor.getDouble(_cursorIndexOfTaxAmount3);
          _result.setTaxAmount3(_tmpTaxAmount3);
          final double _tmpTotalNetAmount;
          _tmpTotalNetAmount = _cursor.getDouble(_cursorIndexOfTotalNetAmount);
          _result.setTotalNetAmount(_tmpTotalNetAmount);
          final double _tmpTotalTaxAmount;
          _tmpTotalTaxAmount = _cursor.getDouble(_cursorIndexOfTotalTaxAmount);
          _result.setTotalTaxAmount(_tmpTotalTaxAmount);
          final StatusType _tmpStatus;
          _tmpStatus = StatusTypeConverter.toStatusType(_cursor.getInt(_cursorIndexOfStatus));
          _result.setStatus(_tmpStatus);
          final boolean _tmpIsScan;
          final int _tmp_9;
          _tmp_9 = _cursor.getInt(_cursorIndexOfScan);
          _tmpIsScan = _tmp_9 != 0;
          _result.setScan(_tmpIsScan);
          final double _tmpTotalAmount;
          _tmpTotalAmount = _cursor.getDouble(_cursorIndexOfTotalAmount);
          _result.setTotalAmount(_tmpTotalAmount);
          final Calendar _tmpLastSyncDate;
          final Long _tmp_10;
          if (_cursor.isNull(_cursorIndexOfLastSyncDate)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _cursor.getLong(_cursorIndexOfLastSyncDate);
          }
          _tmpLastSyncDate = DateConverter.toDate(_tmp_10);
          _result.setLastSyncDate(_tmpLastSyncDate);
        } else {
          // When no row is found, null is returned rather than an empty Purchase, so callers must
          // check for it.
          _result = null;
        }
        // Reached in both the found and not-found cases. Only an exception skips it, and
        // endTransaction then rolls back.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      // Runs after the inner finally has closed the cursor and released the query, so the
      // transaction ends last.
      __db.endTransaction();
    }
  }

  /**
   * Finds a purchase by purchaseId using LIKE, not equality. Matching ignores ASCII case, and % or
   * _ in the argument act as wildcards, so "A_1" also matches "AB1". When several rows match, only
   * the first the cursor yields is mapped, and without ORDER BY which one that is is not fixed.
   */
  @Override
  public Purchase getPurchase(final String purchaseId) {
    final String _sql = "Select * from Purchase where purchaseId like ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null purchaseId is bound as SQL NULL. LIKE NULL is never true, so the method returns null.
    if (purchaseId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, purchaseId);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
        final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
        final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
        final int _cursorIndexOfMustBeSent = CursorUtil.getColumnIndexOrThrow(_cursor, "mustBeSent");
        final int _cursorIndexOfMustBeUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "mustBeUpdate");
        final int _cursorIndexOfLoading = CursorUtil.getColumnIndexOrThrow(_cursor, "isLoading");
        final int _cursorIndexOfPurchaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseId");
        final int _cursorIndexOfCreditorId = CursorUtil.getColumnIndexOrThrow(_cursor, "creditorId");
        final int _cursorIndexOfCreditorServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "creditorServerId");
        final int _cursorIndexOfExpenseCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "expenseCategoryId");
        final int _cursorIndexOfExpenseCategoryServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "expenseCategoryServerId");
        final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
        final int _cursorIndexOfBic = CursorUtil.getColumnIndexOrThrow(_cursor, "bic");
        final int _cursorIndexOfCreditorName = CursorUtil.getColumnIndexOrThrow(_cursor, "creditorName");
        final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
        final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
        final int _cursorIndexOfDocumentType = CursorUtil.getColumnIndexOrThrow(_cursor, "documentType");
        final int _cursorIndexOfDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDate");
        final int _cursorIndexOfIban = CursorUtil.getColumnIndexOrThrow(_cursor, "iban");
        final int _cursorIndexOfNetAmount1 = CursorUtil.getColumnIndexOrThrow(_cursor, "netAmount1");
        final int _cursorIndexOfNetAmount2 = CursorUtil.getColumnIndexOrThrow(_cursor, "netAmount2");
        final int _cursorIndexOfNetAmount3 = CursorUtil.getColumnIndexOrThrow(_cursor, "netAmount3");
        final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
        final int _cursorIndexOfPaymentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentDate");
        final int _cursorIndexOfPaymentCommunication = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentCommunication");
        final int _cursorIndexOfTaxAmount1 = CursorUtil.getColumnIndexOrThrow(_cursor, "taxAmount1");
        final int _cursorIndexOfTaxAmount2 = CursorUtil.getColumnIndexOrThrow(_cursor, "taxAmount2");
        final int _cursorIndexOfTaxAmount3 = CursorUtil.getColumnIndexOrThrow(_cursor, "taxAmount3");
        final int _cursorIndexOfTotalNetAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalNetAmount");
        final int _cursorIndexOfTotalTaxAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTaxAmount");
        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
        final int _cursorIndexOfScan = CursorUtil.getColumnIndexOrThrow(_cursor, "isScan");
        final int _cursorIndexOfTotalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalAmount");
        final int _cursorIndexOfLastSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSyncDate");
        final Purchase _result;
        // Uses the same full-row mapping as the id lookup, and only the first matching row becomes
        // the result.
        if (_cursor.moveToFirst()) {
          _result = new Purchase();
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          _result.setId(_tmpId);
          final Calendar _tmpCreatedAt;
          final Long _tmp;
          if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
          }
          _tmpCreatedAt = DateConverter.toDate(_tmp);
          _result.setCreatedAt(_tmpCreatedAt);
          final Calendar _tmpUpdatedAt;
          final Long _tmp_1;
          if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
          }
          _tmpUpdatedAt = DateConverter.toDate(_tmp_1);
          _result.setUpdatedAt(_tmpUpdatedAt);
          final Calendar _tmpDeletedAt;
          final Long _tmp_2;
          if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getLong(_cursorIndexOfDeletedAt);
          }
          _tmpDeletedAt = DateConverter.toDate(_tmp_2);
          _result.setDeletedAt(_tmpDeletedAt);
          final boolean _tmpMustBeSent;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfMustBeSent);
          _tmpMustBeSent = _tmp_3 != 0;
          _result.setMustBeSent(_tmpMustBeSent);
          final boolean _tmpMustBeUpdate;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfMustBeUpdate);
          _tmpMustBeUpdate = _tmp_4 != 0;
          _result.setMustBeUpdate(_tmpMustBeUpdate);
          final boolean _tmpIsLoading;
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(_cursorIndexOfLoading);
          _tmpIsLoading = _tmp_5 != 0;
          _result.setLoading(_tmpIsLoading);
          final String _tmpPurchaseId;
          if (_cursor.isNull(_cursorIndexOfPurchaseId)) {
            _tmpPurchaseId = null;
          } else {
            _tmpPurchaseId = _cursor.getString(_cursorIndexOfPurchaseId);
          }
          _result.setPurchaseId(_tmpPurchaseId);
          final long _tmpCreditorId;
          _tmpCreditorId = _cursor.getLong(_cursorIndexOfCreditorId);
          _result.setCreditorId(_tmpCreditorId);
          final String _tmpCreditorServerId;
          if (_cursor.isNull(_cursorIndexOfCreditorServerId)) {
            _tmpCreditorServerId = null;
          } else {
            _tmpCreditorServerId = _cursor.getString(_cursorIndexOfCreditorServerId);
          }
          _result.setCreditorServerId(_tmpCreditorServerId);
          final long _tmpExpenseCategoryId;
          _tmpExpenseCategoryId = _cursor.getLong(_cursorIndexOfExpenseCategoryId);
          _result.setExpenseCategoryId(_tmpExpenseCategoryId);
          final String _tmpExpenseCategoryServerId;
          if (_cursor.isNull(_cursorIndexOfExpenseCategoryServerId)) {
            _tmpExpenseCategoryServerId = null;
          } else {
            _tmpExpenseCategoryServerId = _cursor.getString(_cursorIndexOfExpenseCategoryServerId);
          }
          _result.setExpenseCategoryServerId(_tmpExpenseCategoryServerId);
          final double _tmpBalance;
          _tmpBalance = _cursor.getDouble(_cursorIndexOfBalance);
          _result.setBalance(_tmpBalance);
          final String _tmpBic;
          if (_cursor.isNull(_cursorIndexOfBic)) {
            _tmpBic = null;
          } else {
            _tmpBic = _cursor.getString(_cursorIndexOfBic);
          }
          _result.setBic(_tmpBic);
          final String _tmpCreditorName;
          if (_cursor.isNull(_cursorIndexOfCreditorName)) {
            _tmpCreditorName = null;
          } else {
            _tmpCreditorName = _cursor.getString(_cursorIndexOfCreditorName);
          }
          _result.setCreditorName(_tmpCreditorName);
          final String _tmpCurrency;
          if (_cursor.isNull(_cursorIndexOfCurrency)) {
            _tmpCurrency = null;
          } else {
            _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
          }
          _result.setCurrency(_tmpCurrency);
          final Calendar _tmpDate;
          final Long _tmp_6;
          if (_cursor.isNull(_cursorIndexOfDate)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getLong(_cursorIndexOfDate);
          }
          _tmpDate = DateConverter.toDate(_tmp_6);
          _result.setDate(_tmpDate);
          final int _tmpDocumentType;
          _tmpDocumentType = _cursor.getInt(_cursorIndexOfDocumentType);
          _result.setDocumentType(_tmpDocumentType);
          final Calendar _tmpDueDate;
          final Long _tmp_7;
          if (_cursor.isNull(_cursorIndexOfDueDate)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _cursor.getLong(_cursorIndexOfDueDate);
          }
          _tmpDueDate = DateConverter.toDate(_tmp_7);
          _result.setDueDate(_tmpDueDate);
          final String _tmpIban;
          if (_cursor.isNull(_cursorIndexOfIban)) {
            _tmpIban = null;
          } else {
            _tmpIban = _cursor.getString(_cursorIndexOfIban);
          }
          _result.setIban(_tmpIban);
          final double _tmpNetAmount1;
          _tmpNetAmount1 = _cursor.getDouble(_cursorIndexOfNetAmount1);
          _result.setNetAmount1(_tmpNetAmount1);
          final double _tmpNetAmount2;
          _tmpNetAmount2 = _cursor.getDouble(_cursorIndexOfNetAmount2);
          _result.setNetAmount2(_tmpNetAmount2);
          final double _tmpNetAmount3;
          _tmpNetAmount3 = _cursor.getDouble(_cursorIndexOfNetAmount3);
          _result.setNetAmount3(_tmpNetAmount3);
          final String _tmpNumber;
          if (_cursor.isNull(_cursorIndexOfNumber)) {
            _tmpNumber = null;
          } else {
            _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
          }
          _result.setNumber(_tmpNumber);
          final Calendar _tmpPaymentDate;
          final Long _tmp_8;
          if (_cursor.isNull(_cursorIndexOfPaymentDate)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _cursor.getLong(_cursorIndexOfPaymentDate);
          }
          _tmpPaymentDate = DateConverter.toDate(_tmp_8);
          _result.setPaymentDate(_tmpPaymentDate);
          final String _tmpPaymentCommunication;
          if (_cursor.isNull(_cursorIndexOfPaymentCommunication)) {
            _tmpPaymentCommunication = null;
          } else {
            _tmpPaymentCommunication = _cursor.getString(_cursorIndexOfPaymentCommunication);
          }
          _result.setPaymentCommunication(_tmpPaymentCommunication);
          final double _tmpTaxAmount1;
          _tmpTaxAmount1 = _cursor.getDouble(_cursorIndexOfTaxAmount1);
          _result.setTaxAmount1(_tmpTaxAmount1);
          final double _tmpTaxAmount2;
          _tmpTaxAmount2 = _cursor.getDouble(_cursorIndexOfTaxAmount2);
          _result.setTaxAmount2(_tmpTaxAmount2);
          final double _tmpTaxAmount3;
          _tmpTaxAmount3 = _cursor.getDouble(_cursorIndexOfTaxAmount3);
          _result.setTaxAmount3(_tmpTaxAmount3);
          final double _tmpTotalNetAmount;
          _tmpTotalNetAmount = _cursor.getDouble(_cursorIndexOfTotalNetAmount);
          _result.setTotalNetAmount(_tmpTotalNetAmount);
          final double _tmpTotalTaxAmount;
          _tmpTotalTaxAmount = _cursor.getDouble(_cursorIndexOfTotalTaxAmount);
          _result.setTotalTaxAmount(_tmpTotalTaxAmount);
          final StatusType _tmpStatus;
          _tmpStatus = StatusTypeConverter.toStatusType(_cursor.getInt(_cursorIndexOfStatus));
          _result.setStatus(_tmpStatus);
          final boolean _tmpIsScan;
          final int _tmp_9;
          _tmp_9 = _cursor.getInt(_cursorIndexOfScan);
          _tmpIsScan = _tmp_9 != 0;
          _result.setScan(_tmpIsScan);
          final double _tmpTotalAmount;
          _tmpTotalAmount = _cursor.getDouble(_cursorIndexOfTotalAmount);
          _result.setTotalAmount(_tmpTotalAmount);
          final Calendar _tmpLastSyncDate;
          final Long _tmp_10;
          if (_cursor.isNull(_cursorIndexOfLastSyncDate)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _cursor.getLong(_cursorIndexOfLastSyncDate);
          }
          _tmpLastSyncDate = DateConverter.toDate(_tmp_10);
          _result.setLastSyncDate(_tmpLastSyncDate);
        } else {
          _result = null;
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      // Ends the read transaction on every path, after the cursor and the pooled query have been
      // released.
      __db.endTransaction();
    }
  }

  /**
   * Lists converter classes the database must be given when it is built. It is empty because
   * DateConverter and StatusTypeConverter are only called through static methods here and need no
   * instance.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
