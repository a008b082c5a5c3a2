/*
 * Stores and reads rows of the Error table through Room; each row holds an error code, a message
 * and nine owner ids. Each write method opens its own transaction on the shared database, runs one
 * prepared insert, update or delete, marks the transaction successful and ends it, so a statement
 * that throws leaves nothing half written. Keyed deletes reuse compiled statements built in the
 * constructor. Reads take a pooled query for each call, bind the key and copy each cursor row
 * field by field into ErrorEntity or the business Error type. Statements, queries and cursors are
 * handed back in finally blocks.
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

import com.brivotra.invoicefinancing.dao.room.entity.ErrorEntity;
import com.brivotra.invoicefinancing.model.business.Error;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room implementation of ErrorDao, bound to one database. Every statement here lists the same
 * twelve columns in the same order: id, errorCode, localizedMessage, invoiceId, productId,
 * productCategoryId, expenseCategoryId, purchaseId, receiptId, debtorId, creditorId, lineId. The
 * bind positions and cursor reads all depend on that order, so a new column must be added to every
 * statement, binder and reader together.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ErrorDao_Impl extends ErrorDao {
  // The database handle shared by every adapter, shared statement and method below; all
  // transactions begin and end on it, and all reads go through it.
  private final RoomDatabase __db;

  // Insert adapter that binds all twelve columns from an ErrorEntity; it is built once and reused
  // by both insert overloads.
  private final EntityInsertionAdapter<ErrorEntity> __insertionAdapterOfErrorEntity;

  // Delete adapter keyed on id alone, used by both delete overloads.
  private final EntityDeletionOrUpdateAdapter<ErrorEntity> __deletionAdapterOfErrorEntity;

  // Update adapter that rewrites every column of the row whose id matches, used by both update
  // overloads.
  private final EntityDeletionOrUpdateAdapter<ErrorEntity> __updateAdapterOfErrorEntity;

  // Reusable compiled DELETE filtered on lineId. Each shared statement below has the same life
  // cycle: a method acquires it, binds its key, executes it inside a transaction and releases it
  // in a finally block, so the next caller can reuse the compiled form.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllLineErrors;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllProductErrors;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllProductCategoryErrors;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllExpenseCategoryIdErrors;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllPurchaseErrors;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllReceiptErrors;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCreditorErrors;

  // Shared DELETE that needs both a productId and the fixed code pattern REFERENCE_EXIST to match,
  // so the product's other errors stay in place.
  private final SharedSQLiteStatement __preparedStmtOfDeleteProductReferenceError;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllInvoiceErrors;

  // Shared DELETE keyed on invoiceId, with the fixed code pattern DEBTOR_NOT_EXIST.
  private final SharedSQLiteStatement __preparedStmtOfDeleteDebtorMissingError;

  // Shared DELETE keyed on invoiceId whose code pattern the caller binds; it is the only shared
  // statement with two parameters.
  private final SharedSQLiteStatement __preparedStmtOfDeleteInvoiceError;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllDebtorErrors;

  // Wires every adapter and shared statement to the given database. Each anonymous subclass
  // supplies SQL text through createQuery, and the entity adapters also supply a bind method. Room
  // compiles a statement when it is first acquired, so building this object runs no SQL.
  public ErrorDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfErrorEntity = new EntityInsertionAdapter<ErrorEntity>(__db) {
      @Override
      public String createQuery() {
        // With INSERT OR ABORT, a key clash throws and undoes the statement instead of replacing
        // the existing row. nullif(?, 0) turns an id of 0 into NULL, so SQLite picks the key for
        // an integer primary key column. For example, an entity with id 0 gets a fresh key, while
        // one with id 42 is stored under 42 and fails if row 42 already exists.
        return "INSERT OR ABORT INTO `Error` (`id`,`errorCode`,`localizedMessage`,`invoiceId`,`productId`,`productCategoryId`,`expenseCategoryId`,`purchaseId`,`receiptId`,`debtorId`,`creditorId`,`lineId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ErrorEntity value) {
        // Positions 1 to 12 follow the column list of the INSERT text exactly. Swapping two bind
        // calls would silently store values in the wrong columns, because every owner id is a
        // plain number.
        stmt.bindLong(1, value.getId());
        // The two text columns go through bindNull when they are null, because bindString does not
        // accept a null value. A null errorCode is stored as SQL NULL, which matches no LIKE
        // pattern in the queries below.
        if (value.getErrorCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getErrorCode());
        }
        if (value.getLocalizedMessage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLocalizedMessage());
        }
        // The nine owner ids are bound as numbers with no null branch, so this adapter never
        // writes NULL into them; an entity with no invoice stores whatever number getInvoiceId
        // returns.
        stmt.bindLong(4, value.getInvoiceId());
        stmt.bindLong(5, value.getProductId());
        stmt.bindLong(6, value.getProductCategoryId());
        stmt.bindLong(7, value.getExpenseCategoryId());
        stmt.bindLong(8, value.getPurchaseId());
        stmt.bindLong(9, value.getReceiptId());
        stmt.bindLong(10, value.getDebtorId());
        stmt.bindLong(11, value.getCreditorId());
        stmt.bindLong(12, value.getLineId());
      }
    };
    // Deletion ignores every field except id. An entity with id 7 deletes row 7 even if its code
    // or owner ids differ from what is stored, and an id with no row deletes nothing and raises no
    // error.
    this.__deletionAdapterOfErrorEntity = new EntityDeletionOrUpdateAdapter<ErrorEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Error` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ErrorEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // Update adapter using OR ABORT, so a constraint failure throws and the surrounding
    // transaction in update rolls back.
    this.__updateAdapterOfErrorEntity = new EntityDeletionOrUpdateAdapter<ErrorEntity>(__db) {
      @Override
      public String createQuery() {
        // The trailing WHERE id = ? picks the row to change, and every column, id included, is
        // overwritten from the entity. Fields the entity leaves at default values therefore
        // replace the stored data.
        return "UPDATE OR ABORT `Error` SET `id` = ?,`errorCode` = ?,`localizedMessage` = ?,`invoiceId` = ?,`productId` = ?,`productCategoryId` = ?,`expenseCategoryId` = ?,`purchaseId` = ?,`receiptId` = ?,`debtorId` = ?,`creditorId` = ?,`lineId` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ErrorEntity value) {
        // id is bound twice: position 1 sets the column and position 13 selects the row. Both get
        // the same value, so an entity with id 5 runs SET id = 5 ... WHERE id = 5 and the key does
        // not change; an id with no row updates nothing.
        stmt.bindLong(1, value.getId());
        if (value.getErrorCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getErrorCode());
        }
        if (value.getLocalizedMessage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLocalizedMessage());
        }
        stmt.bindLong(4, value.getInvoiceId());
        stmt.bindLong(5, value.getProductId());
        stmt.bindLong(6, value.getProductCategoryId());
        stmt.bindLong(7, value.getExpenseCategoryId());
        stmt.bindLong(8, value.getPurchaseId());
        stmt.bindLong(9, value.getReceiptId());
        stmt.bindLong(10, value.getDebtorId());
        stmt.bindLong(11, value.getCreditorId());
        stmt.bindLong(12, value.getLineId());
        // Position 13 fills the WHERE clause and must stay last, because it follows the twelve SET
        // placeholders in the SQL text.
        stmt.bindLong(13, value.getId());
      }
    };
    // Each createQuery from here on returns fixed SQL with one key placeholder, which the matching
    // delete method binds before running it.
    this.__preparedStmtOfDeleteAllLineErrors = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from Error where lineId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllProductErrors = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from Error where productId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllProductCategoryErrors = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from Error where productCategoryId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllExpenseCategoryIdErrors = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from Error where expenseCategoryId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllPurchaseErrors = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from Error where purchaseId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllReceiptErrors = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from Error where receiptId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllCreditorErrors = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from Error where creditorId = ?";
        return _query;
      }
    };
    // SQLite's LIKE compares ASCII letters without regard to case, and the underscore in
    // 'REFERENCE_EXIST' matches any single character. The filter is therefore a pattern test
    // rather than exact string equality; a stored code of reference_exist also matches.
    this.__preparedStmtOfDeleteProductReferenceError = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from Error where productId = ? and errorCode like 'REFERENCE_EXIST'";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllInvoiceErrors = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from Error where invoiceId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteDebtorMissingError = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The key placeholder is compared with invoiceId, and only rows of that invoice whose code
        // matches the DEBTOR_NOT_EXIST pattern are removed.
        final String _query = "Delete from Error where invoiceId = ? and errorCode like 'DEBTOR_NOT_EXIST'";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteInvoiceError = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both the invoice key and the code pattern are placeholders here; deleteInvoiceError
        // binds them in that order.
        final String _query = "Delete from Error where invoiceId = ? and errorCode like ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllDebtorErrors = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Filters on the debtorId column alone, with no condition on the code.
        final String _query = "Delete from Error where debtorId = ?";
        return _query;
      }
    };
  }

  // Inserts one row and returns its row id. The steps run in a fixed order: begin, insert, mark
  // successful, then end in finally. That order makes the write atomic: if the adapter throws,
  // setTransactionSuccessful is skipped and endTransaction rolls the insert back before the
  // exception reaches the caller.
  @Override
  public long insert(final ErrorEntity object) {
    // Throws before touching the database if the calling thread is inside one of Room's suspending
    // transactions; every method here starts with this check.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The returned value is the new row id. Under the nullif rule above, an entity whose id is 0
      // comes back with the key SQLite assigned, for example 15, which callers need in order to
      // address the row later.
      final long _result = __insertionAdapterOfErrorEntity.insertAndReturnId(object);
      __db.setTransactionSuccessful();
      // Returning from inside try still runs the finally block, so the transaction ends after the
      // id has been taken.
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts the whole list in one transaction. The returned array holds one row id per element in
  // list order, and an empty list gives an empty array. If any element hits a conflict, the
  // exception rolls back every row inserted earlier in the same call.
  @Override
  public long[] insert(final List<? extends ErrorEntity> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long[] _result = __insertionAdapterOfErrorEntity.insertAndReturnIdsArray(objects);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the row whose id matches the entity. The adapter's count of affected rows is not
  // passed on, so to the caller a missing row looks the same as a deleted one.
  @Override
  public void delete(final ErrorEntity object) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfErrorEntity.handle(object);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes each listed entity by id inside one transaction, so either all matching rows go or, on
  // an exception, none do. Duplicates in the list are harmless, because a second delete of the
  // same id matches nothing.
  @Override
  public void delete(final List<? extends ErrorEntity> lines) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfErrorEntity.handleMultiple(lines);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Rewrites one row in its own transaction. As with delete, the count of changed rows is dropped,
  // so updating an id that is not stored fails silently.
  @Override
  public void update(final ErrorEntity object) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfErrorEntity.handle(object);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Updates every listed entity in one transaction; a failure on any element rolls back the
  // updates already applied in this call.
  @Override
  public void update(final List<? extends ErrorEntity> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfErrorEntity.handleMultiple(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes every Error row tied to the given line. The shared-statement deletes all follow one
  // order: acquire, bind, begin, execute, mark successful, then end the transaction and release
  // the statement. Releasing in finally matters even on failure; otherwise the cached statement
  // stays marked as in use and later calls compile a fresh one each time.
  @Override
  public void deleteAllLineErrors(final long lineId) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the cached compiled statement, or a new one if another caller holds it, so
    // concurrent calls never share bound arguments.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllLineErrors.acquire();
    int _argIndex = 1;
    // Placeholders are numbered from 1, so the single key goes to index 1.
    _stmt.bindLong(_argIndex, lineId);
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed, and that number is discarded; a
      // line with no errors simply deletes nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // release marks the cached statement free again; because it runs in finally, even a failed
      // delete gives the statement back.
      __preparedStmtOfDeleteAllLineErrors.release(_stmt);
    }
  }

  // Removes every error whose productId equals the argument, whatever its code or other owner ids.
  // For example, deleteAllProductErrors(12) also removes product 12's REFERENCE_EXIST row, which
  // deleteProductReferenceError would remove on its own.
  @Override
  public void deleteAllProductErrors(final long productId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllProductErrors.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, productId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllProductErrors.release(_stmt);
    }
  }

  // Same delete pattern, filtered on productCategoryId. Rows of other categories are untouched,
  // and an id with no rows leaves the table unchanged.
  @Override
  public void deleteAllProductCategoryErrors(final long productCategoryId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllProductCategoryErrors.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, productCategoryId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllProductCategoryErrors.release(_stmt);
    }
  }

  // Filters on the expenseCategoryId column. This call commits on its own, so it and other cleanup
  // calls take effect separately unless the caller wraps them in one transaction.
  @Override
  public void deleteAllExpenseCategoryIdErrors(final long expenseCategoryId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllExpenseCategoryIdErrors.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, expenseCategoryId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllExpenseCategoryIdErrors.release(_stmt);
    }
  }

  // Removes every error attached to the purchase id. The id is bound as a number, so passing 0
  // matches rows whose purchaseId column holds 0.
  @Override
  public void deleteAllPurchaseErrors(final long purchaseId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllPurchaseErrors.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, purchaseId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllPurchaseErrors.release(_stmt);
    }
  }

  // Same pattern on receiptId; the statement runs once, and the cached statement is released even
  // when it throws.
  @Override
  public void deleteAllReceiptErrors(final long receiptId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllReceiptErrors.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, receiptId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllReceiptErrors.release(_stmt);
    }
  }

  // Removes all rows whose creditorId equals the argument; because of the surrounding transaction,
  // a failure leaves the table as it was.
  @Override
  public void deleteAllCreditorErrors(final long creditorId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCreditorErrors.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, creditorId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllCreditorErrors.release(_stmt);
    }
  }

  // Removes only the product's REFERENCE_EXIST errors and keeps its other errors. It pairs with
  // getProductReferenceError, which reads the first of the rows this statement would delete.
  @Override
  public void deleteProductReferenceError(final long productId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteProductReferenceError.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, productId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteProductReferenceError.release(_stmt);
    }
  }

  // Removes every error of the invoice, including the DEBTOR_NOT_EXIST rows that
  // deleteDebtorMissingError targets and any code that deleteInvoiceError would match.
  @Override
  public void deleteAllInvoiceErrors(final long invoiceId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllInvoiceErrors.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, invoiceId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllInvoiceErrors.release(_stmt);
    }
  }

  // Takes an invoice id, not a debtor id. deleteDebtorMissingError(9) removes the rows with
  // invoiceId 9 whose code matches DEBTOR_NOT_EXIST and keeps every other error of invoice 9.
  @Override
  public void deleteDebtorMissingError(final long invoiceId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDebtorMissingError.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, invoiceId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteDebtorMissingError.release(_stmt);
    }
  }

  // Removes the invoice's errors whose code matches the given LIKE pattern, so wildcards widen the
  // match. A pattern of DEBTOR% removes every code starting with DEBTOR for that invoice, while a
  // plain code removes just the rows with that code, compared without regard to ASCII case.
  @Override
  public void deleteInvoiceError(final long invoiceId, final String errorCode) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteInvoiceError.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, invoiceId);
    _argIndex = 2;
    // A null code is bound as SQL NULL. errorCode LIKE NULL is never true, so the call deletes
    // nothing rather than every row of the invoice.
    if (errorCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, errorCode);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteInvoiceError.release(_stmt);
    }
  }

  // Removes every error whose debtorId matches. Unlike deleteDebtorMissingError, this filters on
  // the debtor column and ignores the code.
  @Override
  public void deleteAllDebtorErrors(final long debtorId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllDebtorErrors.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, debtorId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllDebtorErrors.release(_stmt);
    }
  }

  // Returns every Error row as a business Error object, in no guaranteed order, since the SQL has
  // no ORDER BY. Reads run without an explicit transaction: the query comes from a pool, the
  // cursor is walked once, and the finally block hands both back whatever happens.
  @Override
  public List<Error> getAllErrors() {
    final String _sql = "Select * from Error";
    // Takes a query object from Room's pool, sized for zero arguments. The count must match the
    // placeholders in the SQL, which is why the keyed reads below pass 1 or 2.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks for the cursor as SQLite returns it, without copying, and null means no
    // cancellation signal, so the query runs to completion.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // if a column is missing, so a schema change that drops one fails here instead of reading
      // the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "errorCode");
      final int _cursorIndexOfLocalizedMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "localizedMessage");
      final int _cursorIndexOfInvoiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceId");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
      final int _cursorIndexOfProductCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "productCategoryId");
      final int _cursorIndexOfExpenseCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "expenseCategoryId");
      final int _cursorIndexOfPurchaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseId");
      final int _cursorIndexOfReceiptId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiptId");
      final int _cursorIndexOfDebtorId = CursorUtil.getColumnIndexOrThrow(_cursor, "debtorId");
      final int _cursorIndexOfCreditorId = CursorUtil.getColumnIndexOrThrow(_cursor, "creditorId");
      final int _cursorIndexOfLineId = CursorUtil.getColumnIndexOrThrow(_cursor, "lineId");
      // The list is sized from the row count so it does not grow while filling; zero rows give an
      // empty list, never null.
      final List<Error> _result = new ArrayList<Error>(_cursor.getCount());
      // The cursor starts before the first row, so each pass of moveToNext handles exactly one row
      // and the loop ends after the last.
      while(_cursor.moveToNext()) {
        final Error _item;
        _item = new Error();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpErrorCode;
        // Text columns are checked for NULL first and mapped to a Java null, which keeps a stored
        // NULL code distinct from an empty string.
        if (_cursor.isNull(_cursorIndexOfErrorCode)) {
          _tmpErrorCode = null;
        } else {
          _tmpErrorCode = _cursor.getString(_cursorIndexOfErrorCode);
        }
        _item.setErrorCode(_tmpErrorCode);
        final String _tmpLocalizedMessage;
        if (_cursor.isNull(_cursorIndexOfLocalizedMessage)) {
          _tmpLocalizedMessage = null;
        } else {
          _tmpLocalizedMessage = _cursor.getString(_cursorIndexOfLocalizedMessage);
        }
        _item.setLocalizedMessage(_tmpLocalizedMessage);
        final long _tmpInvoiceId;
        // The owner ids are read directly with getLong and no null test, matching the insert path,
        // which binds them as numbers.
        _tmpInvoiceId = _cursor.getLong(_cursorIndexOfInvoiceId);
        _item.setInvoiceId(_tmpInvoiceId);
        final long _tmpProductId;
        _tmpProductId = _cursor.getLong(_cursorIndexOfProductId);
        _item.setProductId(_tmpProductId);
        final long _tmpProductCategoryId;
        _tmpProductCategoryId = _cursor.getLong(_cursorIndexOfProductCategoryId);
        _item.setProductCategoryId(_tmpProductCategoryId);
        final long _tmpExpenseCategoryId;
        _tmpExpenseCategoryId = _cursor.getLong(_cursorIndexOfExpenseCategoryId);
        _item.setExpenseCategoryId(_tmpExpenseCategoryId);
        final long _tmpPurchaseId;
        _tmpPurchaseId = _cursor.getLong(_cursorIndexOfPurchaseId);
        _item.setPurchaseId(_tmpPurchaseId);
        final long _tmpReceiptId;
        _tmpReceiptId = _cursor.getLong(_cursorIndexOfReceiptId);
        _item.setReceiptId(_tmpReceiptId);
        final long _tmpDebtorId;
        _tmpDebtorId = _cursor.getLong(_cursorIndexOfDebtorId);
        _item.setDebtorId(_tmpDebtorId);
        final long _tmpCreditorId;
        _tmpCreditorId = _cursor.getLong(_cursorIndexOfCreditorId);
        _item.setCreditorId(_tmpCreditorId);
        final long _tmpLineId;
        _tmpLineId = _cursor.getLong(_cursorIndexOfLineId);
        _item.setLineId(_tmpLineId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query goes back to the pool. Both steps run even when
      // mapping throws, so a failed read leaks neither a cursor nor a pooled query.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every error on the given line as ErrorEntity objects. The row mapping is the same as
  // in getAllErrors; only the target type and the lineId filter differ.
  @Override
  public List<ErrorEntity> getAllLineErrors(final long lineId) {
    final String _sql = "Select * from Error where lineId = ?";
    // The pooled query is sized for one argument, matching the single placeholder, and the key is
    // bound before the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, lineId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "errorCode");
      final int _cursorIndexOfLocalizedMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "localizedMessage");
      final int _cursorIndexOfInvoiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceId");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
      final int _cursorIndexOfProductCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "productCategoryId");
      final int _cursorIndexOfExpenseCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "expenseCategoryId");
      final int _cursorIndexOfPurchaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseId");
      final int _cursorIndexOfReceiptId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiptId");
      final int _cursorIndexOfDebtorId = CursorUtil.getColumnIndexOrThrow(_cursor, "debtorId");
      final int _cursorIndexOfCreditorId = CursorUtil.getColumnIndexOrThrow(_cursor, "creditorId");
      final int _cursorIndexOfLineId = CursorUtil.getColumnIndexOrThrow(_cursor, "lineId");
      final List<ErrorEntity> _result = new ArrayList<ErrorEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ErrorEntity _item;
        _item = new ErrorEntity();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpErrorCode;
        if (_cursor.isNull(_cursorIndexOfErrorCode)) {
          _tmpErrorCode = null;
        } else {
          _tmpErrorCode = _cursor.getString(_cursorIndexOfErrorCode);
        }
        _item.setErrorCode(_tmpErrorCode);
        final String _tmpLocalizedMessage;
        if (_cursor.isNull(_cursorIndexOfLocalizedMessage)) {
          _tmpLocalizedMessage = null;
        } else {
          _tmpLocalizedMessage = _cursor.getString(_cursorIndexOfLocalizedMessage);
        }
        _item.setLocalizedMessage(_tmpLocalizedMessage);
        final long _tmpInvoiceId;
        _tmpInvoiceId = _cursor.getLong(_cursorIndexOfInvoiceId);
        _item.setInvoiceId(_tmpInvoiceId);
        final long _tmpProductId;
        _tmpProductId = _cursor.getLong(_cursorIndexOfProductId);
        _item.setProductId(_tmpProductId);
        final long _tmpProductCategoryId;
        _tmpProductCategoryId = _cursor.getLong(_cursorIndexOfProductCategoryId);
        _item.setProductCategoryId(_tmpProductCategoryId);
        final long _tmpExpenseCategoryId;
        _tmpExpenseCategoryId = _cursor.getLong(_cursorIndexOfExpenseCategoryId);
        _item.setExpenseCategoryId(_tmpExpenseCategoryId);
        final long _tmpPurchaseId;
        _tmpPurchaseId = _cursor.getLong(_cursorIndexOfPurchaseId);
        _item.setPurchaseId(_tmpPurchaseId);
        final long _tmpReceiptId;
        _tmpReceiptId = _cursor.getLong(_cursorIndexOfReceiptId);
        _item.setReceiptId(_tmpReceiptId);
        final long _tmpDebtorId;
        _tmpDebtorId = _cursor.getLong(_cursorIndexOfDebtorId);
        _item.setDebtorId(_tmpDebtorId);
        final long _tmpCreditorId;
        _tmpCreditorId = _cursor.getLong(_cursorIndexOfCreditorId);
        _item.setCreditorId(_tmpCreditorId);
        final long _tmpLineId;
        _tmpLineId = _cursor.getLong(_cursorIndexOfLineId);
        _item.setLineId(_tmpLineId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists the errors whose productId equals the argument, whatever their code, so the
  // REFERENCE_EXIST row that getProductReferenceError returns is among them.
  @Override
  public List<ErrorEntity> getAllProductErrors(final long productId) {
    final String _sql = "Select * from Error where productId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, productId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "errorCode");
      final int _cursorIndexOfLocalizedMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "localizedMessage");
      final int _cursorIndexOfInvoiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceId");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
      final int _cursorIndexOfProductCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "productCategoryId");
      final int _cursorIndexOfExpenseCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "expenseCategoryId");
      final int _cursorIndexOfPurchaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseId");
      final int _cursorIndexOfReceiptId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiptId");
      final int _cursorIndexOfDebtorId = CursorUtil.getColumnIndexOrThrow(_cursor, "debtorId");
      final int _cursorIndexOfCreditorId = CursorUtil.getColumnIndexOrThrow(_cursor, "creditorId");
      final int _cursorIndexOfLineId = CursorUtil.getColumnIndexOrThrow(_cursor, "lineId");
      final List<ErrorEntity> _result = new ArrayList<ErrorEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ErrorEntity _item;
        _item = new ErrorEntity();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpErrorCode;
        if (_cursor.isNull(_cursorIndexOfErrorCode)) {
          _tmpErrorCode = null;
        } else {
          _tmpErrorCode = _cursor.getString(_cursorIndexOfErrorCode);
        }
        _item.setErrorCode(_tmpErrorCode);
        final String _tmpLocalizedMessage;
        if (_cursor.isNull(_cursorIndexOfLocalizedMessage)) {
          _tmpLocalizedMessage = null;
        } else {
          _tmpLocalizedMessage = _cursor.getString(_cursorIndexOfLocalizedMessage);
        }
        _item.setLocalizedMessage(_tmpLocalizedMessage);
        final long _tmpInvoiceId;
        _tmpInvoiceId = _cursor.getLong(_cursorIndexOfInvoiceId);
        _item.setInvoiceId(_tmpInvoiceId);
        final long _tmpProductId;
        _tmpProductId = _cursor.getLong(_cursorIndexOfProductId);
        _item.setProductId(_tmpProductId);
        final long _tmpProductCategoryId;
        _tmpProductCategoryId = _cursor.getLong(_cursorIndexOfProductCategoryId);
        _item.setProductCategoryId(_tmpProductCategoryId);
        final long _tmpExpenseCategoryId;
        _tmpExpenseCategoryId = _cursor.getLong(_cursorIndexOfExpenseCategoryId);
        _item.setExpenseCategoryId(_tmpExpenseCategoryId);
        final long _tmpPurchaseId;
        _tmpPurchaseId = _cursor.getLong(_cursorIndexOfPurchaseId);
        _item.setPurchaseId(_tmpPurchaseId);
        final long _tmpReceiptId;
        _tmpReceiptId = _cursor.getLong(_cursorIndexOfReceiptId);
        _item.setReceiptId(_tmpReceiptId);
        final long _tmpDebtorId;
        _tmpDebtorId = _cursor.getLong(_cursorIndexOfDebtorId);
        _item.setDebtorId(_tmpDebtorId);
        final long _tmpCreditorId;
        _tmpCreditorId = _cursor.getLong(_cursorIndexOfCreditorId);
        _item.setCreditorId(_tmpCreditorId);
        final long _tmpLineId;
        _tmpLineId = _cursor.getLong(_cursorIndexOfLineId);
        _item.setLineId(_tmpLineId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns all errors of a product category as entities. An id with no rows gives an empty list,
  // so callers can test isEmpty instead of checking for null.
  @Override
  public List<ErrorEntity> getAllProductCategoryErrors(final long productCategoryId) {
    final String _sql = "Select * from Error where productCategoryId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, productCategoryId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "errorCode");
      final int _cursorIndexOfLocalizedMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "localizedMessage");
      final int _cursorIndexOfInvoiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceId");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
      final int _cursorIndexOfProductCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "productCategoryId");
      final int _cursorIndexOfExpenseCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "expenseCategoryId");
      final int _cursorIndexOfPurchaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseId");
      final int _cursorIndexOfReceiptId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiptId");
      final int _cursorIndexOfDebtorId = CursorUtil.getColumnIndexOrThrow(_cursor, "debtorId");
      final int _cursorIndexOfCreditorId = CursorUtil.getColumnIndexOrThrow(_cursor, "creditorId");
      final int _cursorIndexOfLineId = CursorUtil.getColumnIndexOrThrow(_cursor, "lineId");
      final List<ErrorEntity> _result = new ArrayList<ErrorEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ErrorEntity _item;
        _item = new ErrorEntity();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpErrorCode;
        if (_cursor.isNull(_cursorIndexOfErrorCode)) {
          _tmpErrorCode = null;
        } else {
          _tmpErrorCode = _cursor.getString(_cursorIndexOfErrorCode);
        }
        _item.setErrorCode(_tmpErrorCode);
        final String _tmpLocalizedMessage;
        if (_cursor.isNull(_cursorIndexOfLocalizedMessage)) {
          _tmpLocalizedMessage = null;
        } else {
          _tmpLocalizedMessage = _cursor.getString(_cursorIndexOfLocalizedMessage);
        }
        _item.setLocalizedMessage(_tmpLocalizedMessage);
        final long _tmpInvoiceId;
        _tmpInvoiceId = _cursor.getLong(_cursorIndexOfInvoiceId);
        _item.setInvoiceId(_tmpInvoiceId);
        final long _tmpProductId;
        _tmpProductId = _cursor.getLong(_cursorIndexOfProductId);
        _item.setProductId(_tmpProductId);
        final long _tmpProductCategoryId;
        _tmpProductCategoryId = _cursor.getLong(_cursorIndexOfProductCategoryId);
        _item.setProductCategoryId(_tmpProductCategoryId);
        final long _tmpExpenseCategoryId;
        _tmpExpenseCategoryId = _cursor.getLong(_cursorIndexOfExpenseCategoryId);
        _item.setExpenseCategoryId(_tmpExpenseCategoryId);
        final long _tmpPurchaseId;
        _tmpPurchaseId = _cursor.getLong(_cursorIndexOfPurchaseId);
        _item.setPurchaseId(_tmpPurchaseId);
        final long _tmpReceiptId;
        _tmpReceiptId = _cursor.getLong(_cursorIndexOfReceiptId);
        _item.setReceiptId(_tmpReceiptId);
        final long _tmpDebtorId;
        _tmpDebtorId = _cursor.getLong(_cursorIndexOfDebtorId);
        _item.setDebtorId(_tmpDebtorId);
        final long _tmpCreditorId;
        _tmpCreditorId = _cursor.getLong(_cursorIndexOfCreditorId);
        _item.setCreditorId(_tmpCreditorId);
        final long _tmpLineId;
        _tmpLineId = _cursor.getLong(_cursorIndexOfLineId);
        _item.setLineId(_tmpLineId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists the errors of an expense category. Each row becomes a fresh ErrorEntity, so changing the
  // returned objects has no effect on the table until they are passed to update.
  @Override
  public List<ErrorEntity> getAllExpenseCategoryIdErrors(final long expenseCategoryId) {
    final String _sql = "Select * from Error where expenseCategoryId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, expenseCategoryId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "errorCode");
      final int _cursorIndexOfLocalizedMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "localizedMessage");
      final int _cursorIndexOfInvoiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceId");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
      final int _cursorIndexOfProductCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "productCategoryId");
      final int _cursorIndexOfExpenseCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "expenseCategoryId");
      final int _cursorIndexOfPurchaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseId");
      final int _cursorIndexOfReceiptId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiptId");
      final int _cursorIndexOfDebtorId = CursorUtil.getColumnIndexOrThrow(_cursor, "debtorId");
      final int _cursorIndexOfCreditorId = CursorUtil.getColumnIndexOrThrow(_cursor, "creditorId");
      final int _cursorIndexOfLineId = CursorUtil.getColumnIndexOrThrow(_cursor, "lineId");
      final List<ErrorEntity> _result = new ArrayList<ErrorEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ErrorEntity _item;
        _item = new ErrorEntity();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpErrorCode;
        if (_cursor.isNull(_cursorIndexOfErrorCode)) {
          _tmpErrorCode = null;
        } else {
          _tmpErrorCode = _cursor.getString(_cursorIndexOfErrorCode);
        }
        _item.setErrorCode(_tmpErrorCode);
        final String _tmpLocalizedMessage;
        if (_cursor.isNull(_cursorIndexOfLocalizedMessage)) {
          _tmpLocalizedMessage = null;
        } else {
          _tmpLocalizedMessage = _cursor.getString(_cursorIndexOfLocalizedMessage);
        }
        _item.setLocalizedMessage(_tmpLocalizedMessage);
        final long _tmpInvoiceId;
        _tmpInvoiceId = _cursor.getLong(_cursorIndexOfInvoiceId);
        _item.setInvoiceId(_tmpInvoiceId);
        final long _tmpProductId;
        _tmpProductId = _cursor.getLong(_cursorIndexOfProductId);
        _item.setProductId(_tmpProductId);
        final long _tmpProductCategoryId;
        _tmpProductCategoryId = _cursor.getLong(_cursorIndexOfProductCategoryId);
        _item.setProductCategoryId(_tmpProductCategoryId);
        final long _tmpExpenseCategoryId;
        _tmpExpenseCategoryId = _cursor.getLong(_cursorIndexOfExpenseCategoryId);
        _item.setExpenseCategoryId(_tmpExpenseCategoryId);
        final long _tmpPurchaseId;
        _tmpPurchaseId = _cursor.getLong(_cursorIndexOfPurchaseId);
        _item.setPurchaseId(_tmpPurchaseId);
        final long _tmpReceiptId;
        _tmpReceiptId = _cursor.getLong(_cursorIndexOfReceiptId);
        _item.setReceiptId(_tmpReceiptId);
        final long _tmpDebtorId;
        _tmpDebtorId = _cursor.getLong(_cursorIndexOfDebtorId);
        _item.setDebtorId(_tmpDebtorId);
        final long _tmpCreditorId;
        _tmpCreditorId = _cursor.getLong(_cursorIndexOfCreditorId);
        _item.setCreditorId(_tmpCreditorId);
        final long _tmpLineId;
        _tmpLineId = _cursor.getLong(_cursorIndexOfLineId);
        _item.setLineId(_tmpLineId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the purchase's errors as entities, in whatever order SQLite yields them, since there
  // is no ORDER BY.
  @Override
  public List<ErrorEntity> getAllPurchaseErrors(final long purchaseId) {
    final String _sql = "Select * from Error where purchaseId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, purchaseId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "errorCode");
      final int _cursorIndexOfLocalizedMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "localizedMessage");
      final int _cursorIndexOfInvoiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceId");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
      final int _cursorIndexOfProductCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "productCategoryId");
      final int _cursorIndexOfExpenseCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "expenseCategoryId");
      final int _cursorIndexOfPurchaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseId");
      final int _cursorIndexOfReceiptId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiptId");
      final int _cursorIndexOfDebtorId = CursorUtil.getColumnIndexOrThrow(_cursor, "debtorId");
      final int _cursorIndexOfCreditorId = CursorUtil.getColumnIndexOrThrow(_cursor, "creditorId");
      final int _cursorIndexOfLineId = CursorUtil.getColumnIndexOrThrow(_cursor, "lineId");
      final List<ErrorEntity> _result = new ArrayList<ErrorEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ErrorEntity _item;
        _item = new ErrorEntity();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpErrorCode;
        if (_cursor.isNull(_cursorIndexOfErrorCode)) {
          _tmpErrorCode = null;
        } else {
          _tmpErrorCode = _cursor.getString(_cursorIndexOfErrorCode);
        }
        _item.setErrorCode(_tmpErrorCode);
        final String _tmpLocalizedMessage;
        if (_cursor.isNull(_cursorIndexOfLocalizedMessage)) {
          _tmpLocalizedMessage = null;
        } else {
          _tmpLocalizedMessage = _cursor.getString(_cursorIndexOfLocalizedMessage);
        }
        _item.setLocalizedMessage(_tmpLocalizedMessage);
        final long _tmpInvoiceId;
        _tmpInvoiceId = _cursor.getLong(_cursorIndexOfInvoiceId);
        _item.setInvoiceId(_tmpInvoiceId);
        final long _tmpProductId;
        _tmpProductId = _cursor.getLong(_cursorIndexOfProductId);
        _item.setProductId(_tmpProductId);
        final long _tmpProductCategoryId;
        _tmpProductCategoryId = _cursor.getLong(_cursorIndexOfProductCategoryId);
        _item.setProductCategoryId(_tmpProductCategoryId);
        final long _tmpExpenseCategoryId;
        _tmpExpenseCategoryId = _cursor.getLong(_cursorIndexOfExpenseCategoryId);
        _item.setExpenseCategoryId(_tmpExpenseCategoryId);
        final long _tmpPurchaseId;
        _tmpPurchaseId = _cursor.getLong(_cursorIndexOfPurchaseId);
        _item.setPurchaseId(_tmpPurchaseId);
        final long _tmpReceiptId;
        _tmpReceiptId = _cursor.getLong(_cursorIndexOfReceiptId);
        _item.setReceiptId(_tmpReceiptId);
        final long _tmpDebtorId;
        _tmpDebtorId = _cursor.getLong(_cursorIndexOfDebtorId);
        _item.setDebtorId(_tmpDebtorId);
        final long _tmpCreditorId;
        _tmpCreditorId = _cursor.getLong(_cursorIndexOfCreditorId);
        _item.setCreditorId(_tmpCreditorId);
        final long _tmpLineId;
        _tmpLineId = _cursor.getLong(_cursorIndexOfLineId);
        _item.setLineId(_tmpLineId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists the receipt's errors. Column positions are looked up again on every call, because every
  // call opens a new cursor.
  @Override
  public List<ErrorEntity> getAllReceiptErrors(final long receiptId) {
    final String _sql = "Select * from Error where receiptId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, receiptId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "errorCode");
      final int _cursorIndexOfLocalizedMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "localizedMessage");
      final int _cursorIndexOfInvoiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceId");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
      final int _cursorIndexOfProductCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "productCategoryId");
      final int _cursorIndexOfExpenseCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "expenseCategoryId");
      final int _cursorIndexOfPurchaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseId");
      final int _cursorIndexOfReceiptId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiptId");
      final int _cursorIndexOfDebtorId = CursorUtil.getColumnIndexOrThrow(_cursor, "debtorId");
      final int _cursorIndexOfCreditorId = CursorUtil.getColumnIndexOrThrow(_cursor, "creditorId");
      final int _cursorIndexOfLineId = CursorUtil.getColumnIndexOrThrow(_cursor, "lineId");
      final List<ErrorEntity> _result = new ArrayList<ErrorEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ErrorEntity _item;
        _item = new ErrorEntity();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpErrorCode;
        if (_cursor.isNull(_cursorIndexOfErrorCode)) {
          _tmpErrorCode = null;
        } else {
          _tmpErrorCode = _cursor.getString(_cursorIndexOfErrorCode);
        }
        _item.setErrorCode(_tmpErrorCode);
        final String _tmpLocalizedMessage;
        if (_cursor.isNull(_cursorIndexOfLocalizedMessage)) {
          _tmpLocalizedMessage = null;
        } else {
          _tmpLocalizedMessage = _cursor.getString(_cursorIndexOfLocalizedMessage);
        }
        _item.setLocalizedMessage(_tmpLocalizedMessage);
        final long _tmpInvoiceId;
        _tmpInvoiceId = _cursor.getLong(_cursorIndexOfInvoiceId);
        _item.setInvoiceId(_tmpInvoiceId);
        final long _tmpProductId;
        _tmpProductId = _cursor.getLong(_cursorIndexOfProductId);
        _item.setProductId(_tmpProductId);
        final long _tmpProductCategoryId;
        _tmpProductCategoryId = _cursor.getLong(_cursorIndexOfProductCategoryId);
        _item.setProductCategoryId(_tmpProductCategoryId);
        final long _tmpExpenseCategoryId;
        _tmpExpenseCategoryId = _cursor.getLong(_cursorIndexOfExpenseCategoryId);
        _item.setExpenseCategoryId(_tmpExpenseCategoryId);
        final long _tmpPurchaseId;
        _tmpPurchaseId = _cursor.getLong(_cursorIndexOfPurchaseId);
        _item.setPurchaseId(_tmpPurchaseId);
        final long _tmpReceiptId;
        _tmpReceiptId = _cursor.getLong(_cursorIndexOfReceiptId);
        _item.setReceiptId(_tmpReceiptId);
        final long _tmpDebtorId;
        _tmpDebtorId = _cursor.getLong(_cursorIndexOfDebtorId);
        _item.setDebtorId(_tmpDebtorId);
        final long _tmpCreditorId;
        _tmpCreditorId = _cursor.getLong(_cursorIndexOfCreditorId);
        _item.setCreditorId(_tmpCreditorId);
        final long _tmpLineId;
        _tmpLineId = _cursor.getLong(_cursorIndexOfLineId);
        _item.setLineId(_tmpLineId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the creditor's errors. As in every reader here, a NULL errorCode or localizedMessage
  // arrives in the entity as null, while owner ids arrive as numbers.
  @Override
  public List<ErrorEntity> getAllCreditorErrors(final long creditorId) {
    final String _sql = "Select * from Error where creditorId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, creditorId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "errorCode");
      final int _cursorIndexOfLocalizedMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "localizedMessage");
      final int _cursorIndexOfInvoiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceId");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
      final int _cursorIndexOfProductCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "productCategoryId");
      final int _cursorIndexOfExpenseCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "expenseCategoryId");
      final int _cursorIndexOfPurchaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseId");
      final int _cursorIndexOfReceiptId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiptId");
      final int _cursorIndexOfDebtorId = CursorUtil.getColumnIndexOrThrow(_cursor, "debtorId");
      final int _cursorIndexOfCreditorId = CursorUtil.getColumnIndexOrThrow(_cursor, "creditorId");
      final int _cursorIndexOfLineId = CursorUtil.getColumnIndexOrThrow(_cursor, "lineId");
      final List<ErrorEntity> _result = new ArrayList<ErrorEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ErrorEntity _item;
        _item = new ErrorEntity();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpErrorCode;
        if (_cursor.isNull(_cursorIndexOfErrorCode)) {
          _tmpErrorCode = null;
        } else {
          _tmpErrorCode = _cursor.getString(_cursorIndexOfErrorCode);
        }
        _item.setErrorCode(_tmpErrorCode);
        final String _tmpLocalizedMessage;
        if (_cursor.isNull(_cursorIndexOfLocalizedMessage)) {
          _tmpLocalizedMessage = null;
        } else {
          _tmpLocalizedMessage = _cursor.getString(_cursorIndexOfLocalizedMessage);
        }
        _item.setLocalizedMessage(_tmpLocalizedMessage);
        final long _tmpInvoiceId;
        _tmpInvoiceId = _cursor.getLong(_cursorIndexOfInvoiceId);
        _item.setInvoiceId(_tmpInvoiceId);
        final long _tmpProductId;
        _tmpProductId = _cursor.getLong(_cursorIndexOfProductId);
        _item.setProductId(_tmpProductId);
        final long _tmpProductCategoryId;
        _tmpProductCategoryId = _cursor.getLong(_cursorIndexOfProductCategoryId);
        _item.setProductCategoryId(_tmpProductCategoryId);
        final long _tmpExpenseCategoryId;
        _tmpExpenseCategoryId = _cursor.getLong(_cursorIndexOfExpenseCategoryId);
        _item.setExpenseCategoryId(_tmpExpenseCategoryId);
        final long _tmpPurchaseId;
        _tmpPurchaseId = _cursor.getLong(_cursorIndexOfPurchaseId);
        _item.setPurchaseId(_tmpPurchaseId);
        final long _tmpReceiptId;
        _tmpReceiptId = _cursor.getLong(_cursorIndexOfReceiptId);
        _item.setReceiptId(_tmpReceiptId);
        final long _tmpDebtorId;
        _tmpDebtorId = _cursor.getLong(_cursorIndexOfDebtorId);
        _item.setDebtorId(_tmpDebtorId);
        final long _tmpCreditorId;
        _tmpCreditorId = _cursor.getLong(_cursorIndexOfCreditorId);
        _item.setCreditorId(_tmpCreditorId);
        final long _tmpLineId;
        _tmpLineId = _cursor.getLong(_cursorIndexOfLineId);
        _item.setLineId(_tmpLineId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the product's REFERENCE_EXIST error as a business Error, or null when there is none.
  // Only the first row is read, and since there is no ORDER BY, SQLite decides which row comes
  // first when several match.
  @Override
  public Error getProductReferenceError(final long productId) {
    final String _sql = "Select * from Error where productId = ? and errorCode like 'REFERENCE_EXIST'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, productId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "errorCode");
      final int _cursorIndexOfLocalizedMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "localizedMessage");
      final int _cursorIndexOfInvoiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceId");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
      final int _cursorIndexOfProductCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "productCategoryId");
      final int _cursorIndexOfExpenseCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "expenseCategoryId");
      final int _cursorIndexOfPurchaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseId");
      final int _cursorIndexOfReceiptId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiptId");
      final int _cursorIndexOfDebtorId = CursorUtil.getColumnIndexOrThrow(_cursor, "debtorId");
      final int _cursorIndexOfCreditorId = CursorUtil.getColumnIndexOrThrow(_cursor, "creditorId");
      final int _cursorIndexOfLineId = CursorUtil.getColumnIndexOrThrow(_cursor, "lineId");
      // The result is declared final and assigned in exactly one branch, so the method either maps
      // the first row or returns null on every path.
      final Error _result;
      // moveToFirst returns false on an empty result, which selects the null branch below; rows
      // after the first are never looked at.
      if(_cursor.moveToFirst()) {
        _result = new Error();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpErrorCode;
        if (_cursor.isNull(_cursorIndexOfErrorCode)) {
          _tmpErrorCode = null;
        } else {
          _tmpErrorCode = _cursor.getString(_cursorIndexOfErrorCode);
        }
        _result.setErrorCode(_tmpErrorCode);
        final String _tmpLocalizedMessage;
        if (_cursor.isNull(_cursorIndexOfLocalizedMessage)) {
          _tmpLocalizedMessage = null;
        } else {
          _tmpLocalizedMessage = _cursor.getString(_cursorIndexOfLocalizedMessage);
        }
        _result.setLocalizedMessage(_tmpLocalizedMessage);
        final long _tmpInvoiceId;
        _tmpInvoiceId = _cursor.getLong(_cursorIndexOfInvoiceId);
        _result.setInvoiceId(_tmpInvoiceId);
        final long _tmpProductId;
        _tmpProductId = _cursor.getLong(_cursorIndexOfProductId);
        _result.setProductId(_tmpProductId);
        final long _tmpProductCategoryId;
        _tmpProductCategoryId = _cursor.getLong(_cursorIndexOfProductCategoryId);
        _result.setProductCategoryId(_tmpProductCategoryId);
        final long _tmpExpenseCategoryId;
        _tmpExpenseCategoryId = _cursor.getLong(_cursorIndexOfExpenseCategoryId);
        _result.setExpenseCategoryId(_tmpExpenseCategoryId);
        final long _tmpPurchaseId;
        _tmpPurchaseId = _cursor.getLong(_cursorIndexOfPurchaseId);
        _result.setPurchaseId(_tmpPurchaseId);
        final long _tmpReceiptId;
        _tmpReceiptId = _cursor.getLong(_cursorIndexOfReceiptId);
        _result.setReceiptId(_tmpReceiptId);
        final long _tmpDebtorId;
        _tmpDebtorId = _cursor.getLong(_cursorIndexOfDebtorId);
        _result.setDebtorId(_tmpDebtorId);
        final long _tmpCreditorId;
        _tmpCreditorId = _cursor.getLong(_cursorIndexOfCreditorId);
        _result.setCreditorId(_tmpCreditorId);
        final long _tmpLineId;
        _tmpLineId = _cursor.getLong(_cursorIndexOfLineId);
        _result.setLineId(_tmpLineId);
      } else {
        // Returning null rather than throwing signals that no such error exists, so callers must
        // check the result before using it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists every error of the invoice as entities, including any that getInvoiceError would return
  // singly.
  @Override
  public List<ErrorEntity> getAllInvoiceErrors(final long invoiceId) {
    final String _sql = "Select * from Error where invoiceId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, invoiceId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "errorCode");
      final int _cursorIndexOfLocalizedMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "localizedMessage");
      final int _cursorIndexOfInvoiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceId");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
      final int _cursorIndexOfProductCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "productCategoryId");
      final int _cursorIndexOfExpenseCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "expenseCategoryId");
      final int _cursorIndexOfPurchaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseId");
      final int _cursorIndexOfReceiptId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiptId");
      final int _cursorIndexOfDebtorId = CursorUtil.getColumnIndexOrThrow(_cursor, "debtorId");
      final int _cursorIndexOfCreditorId = CursorUtil.getColumnIndexOrThrow(_cursor, "creditorId");
      final int _cursorIndexOfLineId = CursorUtil.getColumnIndexOrThrow(_cursor, "lineId");
      final List<ErrorEntity> _result = new ArrayList<ErrorEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ErrorEntity _item;
        _item = new ErrorEntity();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpErrorCode;
        if (_cursor.isNull(_cursorIndexOfErrorCode)) {
          _tmpErrorCode = null;
        } else {
          _tmpErrorCode = _cursor.getString(_cursorIndexOfErrorCode);
        }
        _item.setErrorCode(_tmpErrorCode);
        final String _tmpLocalizedMessage;
        if (_cursor.isNull(_cursorIndexOfLocalizedMessage)) {
          _tmpLocalizedMessage = null;
        } else {
          _tmpLocalizedMessage = _cursor.getString(_cursorIndexOfLocalizedMessage);
        }
        _item.setLocalizedMessage(_tmpLocalizedMessage);
        final long _tmpInvoiceId;
        _tmpInvoiceId = _cursor.getLong(_cursorIndexOfInvoiceId);
        _item.setInvoiceId(_tmpInvoiceId);
        final long _tmpProductId;
        _tmpProductId = _cursor.getLong(_cursorIndexOfProductId);
        _item.setProductId(_tmpProductId);
        final long _tmpProductCategoryId;
        _tmpProductCategoryId = _cursor.getLong(_cursorIndexOfProductCategoryId);
        _item.setProductCategoryId(_tmpProductCategoryId);
        final long _tmpExpenseCategoryId;
        _tmpExpenseCategoryId = _cursor.getLong(_cursorIndexOfExpenseCategoryId);
        _item.setExpenseCategoryId(_tmpExpenseCategoryId);
        final long _tmpPurchaseId;
        _tmpPurchaseId = _cursor.getLong(_cursorIndexOfPurchaseId);
        _item.setPurchaseId(_tmpPurchaseId);
        final long _tmpReceiptId;
        _tmpReceiptId = _cursor.getLong(_cursorIndexOfReceiptId);
        _item.setReceiptId(_tmpReceiptId);
        final long _tmpDebtorId;
        _tmpDebtorId = _cursor.getLong(_cursorIndexOfDebtorId);
        _item.setDebtorId(_tmpDebtorId);
        final long _tmpCreditorId;
        _tmpCreditorId = _cursor.getLong(_cursorIndexOfCreditorId);
        _item.setCreditorId(_tmpCreditorId);
        final long _tmpLineId;
        _tmpLineId = _cursor.getLong(_cursorIndexOfLineId);
        _item.setLineId(_tmpLineId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the first error of the invoice whose code matches the pattern, as a business Error, or
  // null if none matches. The pattern follows LIKE rules, so getInvoiceError(3,
  // "DEBTOR_NOT_EXIST") finds a row that deleteDebtorMissingError(3) would remove.
  @Override
  public Error getInvoiceError(final long invoiceId, final String errorCode) {
    final String _sql = "Select * from Error where invoiceId = ? and errorCode like ?";
    // Two arguments: the invoice key at index 1 and the code pattern at index 2, bound in the
    // order they appear in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, invoiceId);
    _argIndex = 2;
    // A null code is bound as NULL. Because LIKE against NULL is never true, the cursor is empty
    // and the method returns null.
    if (errorCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, errorCode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "errorCode");
      final int _cursorIndexOfLocalizedMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "localizedMessage");
      final int _cursorIndexOfInvoiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceId");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
      final int _cursorIndexOfProductCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "productCategoryId");
      final int _cursorIndexOfExpenseCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "expenseCategoryId");
      final int _cursorIndexOfPurchaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseId");
      final int _cursorIndexOfReceiptId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiptId");
      final int _cursorIndexOfDebtorId = CursorUtil.getColumnIndexOrThrow(_cursor, "debtorId");
      final int _cursorIndexOfCreditorId = CursorUtil.getColumnIndexOrThrow(_cursor, "creditorId");
      final int _cursorIndexOfLineId = CursorUtil.getColumnIndexOrThrow(_cursor, "lineId");
      final Error _result;
      if(_cursor.moveToFirst()) {
        _result = new Error();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpErrorCode;
        if (_cursor.isNull(_cursorIndexOfErrorCode)) {
          _tmpErrorCode = null;
        } else {
          _tmpErrorCode = _cursor.getString(_cursorIndexOfErrorCode);
        }
        _result.setErrorCode(_tmpErrorCode);
        final String _tmpLocalizedMessage;
        if (_cursor.isNull(_cursorIndexOfLocalizedMessage)) {
          _tmpLocalizedMessage = null;
        } else {
          _tmpLocalizedMessage = _cursor.getString(_cursorIndexOfLocalizedMessage);
        }
        _result.setLocalizedMessage(_tmpLocalizedMessage);
        final long _tmpInvoiceId;
        _tmpInvoiceId = _cursor.getLong(_cursorIndexOfInvoiceId);
        _result.setInvoiceId(_tmpInvoiceId);
        final long _tmpProductId;
        _tmpProductId = _cursor.getLong(_cursorIndexOfProductId);
        _result.setProductId(_tmpProductId);
        final long _tmpProductCategoryId;
        _tmpProductCategoryId = _cursor.getLong(_cursorIndexOfProductCategoryId);
        _result.setProductCategoryId(_tmpProductCategoryId);
        final long _tmpExpenseCategoryId;
        _tmpExpenseCategoryId = _cursor.getLong(_cursorIndexOfExpenseCategoryId);
        _result.setExpenseCategoryId(_tmpExpenseCategoryId);
        final long _tmpPurchaseId;
        _tmpPurchaseId = _cursor.getLong(_cursorIndexOfPurchaseId);
        _result.setPurchaseId(_tmpPurchaseId);
        final long _tmpReceiptId;
        _tmpReceiptId = _cursor.getLong(_cursorIndexOfReceiptId);
        _result.setReceiptId(_tmpReceiptId);
        final long _tmpDebtorId;
        _tmpDebtorId = _cursor.getLong(_cursorIndexOfDebtorId);
        _result.setDebtorId(_tmpDebtorId);
        final long _tmpCreditorId;
        _tmpCreditorId = _cursor.getLong(_cursorIndexOfCreditorId);
        _result.setCreditorId(_tmpCreditorId);
        final long _tmpLineId;
        _tmpLineId = _cursor.getLong(_cursorIndexOfLineId);
        _result.setLineId(_tmpLineId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists all errors of a debtor by the debtorId column. Rows whose debtorId differs are not
  // included, even if they share an invoice with the debtor's rows.
  @Override
  public List<ErrorEntity> getAllDebtorErrors(final long debtorId) {
    final String _sql = "Select * from Error where debtorId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, debtorId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "errorCode");
      final int _cursorIndexOfLocalizedMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "localizedMessage");
      final int _cursorIndexOfInvoiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceId");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
      final int _cursorIndexOfProductCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "productCategoryId");
      final int _cursorIndexOfExpenseCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "expenseCategoryId");
      final int _cursorIndexOfPurchaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseId");
      final int _cursorIndexOfReceiptId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiptId");
      final int _cursorIndexOfDebtorId = CursorUtil.getColumnIndexOrThrow(_cursor, "debtorId");
      final int _cursorIndexOfCreditorId = CursorUtil.getColumnIndexOrThrow(_cursor, "creditorId");
      final int _cursorIndexOfLineId = CursorUtil.getColumnIndexOrThrow(_cursor, "lineId");
      final List<ErrorEntity> _result = new ArrayList<ErrorEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ErrorEntity _item;
        _item = new ErrorEntity();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpErrorCode;
        if (_cursor.isNull(_cursorIndexOfErrorCode)) {
          _tmpErrorCode = null;
        } else {
          _tmpErrorCode = _cursor.getString(_cursorIndexOfErrorCode);
        }
        _item.setErrorCode(_tmpErrorCode);
        final String _tmpLocalizedMessage;
        if (_cursor.isNull(_cursorIndexOfLocalizedMessage)) {
          _tmpLocalizedMessage = null;
        } else {
          _tmpLocalizedMessage = _cursor.getString(_cursorIndexOfLocalizedMessage);
        }
        _item.setLocalizedMessage(_tmpLocalizedMessage);
        final long _tmpInvoiceId;
        _tmpInvoiceId = _cursor.getLong(_cursorIndexOfInvoiceId);
        _item.setInvoiceId(_tmpInvoiceId);
        final long _tmpProductId;
        _tmpProductId = _cursor.getLong(_cursorIndexOfProductId);
        _item.setProductId(_tmpProductId);
        final long _tmpProductCategoryId;
        _tmpProductCategoryId = _cursor.getLong(_cursorIndexOfProductCategoryId);
        _item.setProductCategoryId(_tmpProductCategoryId);
        final long _tmpExpenseCategoryId;
        _tmpExpenseCategoryId = _cursor.getLong(_cursorIndexOfExpenseCategoryId);
        _item.setExpenseCategoryId(_tmpExpenseCategoryId);
        final long _tmpPurchaseId;
        _tmpPurchaseId = _cursor.getLong(_cursorIndexOfPurchaseId);
        _item.setPurchaseId(_tmpPurchaseId);
        final long _tmpReceiptId;
        _tmpReceiptId = _cursor.getLong(_cursorIndexOfReceiptId);
        _item.setReceiptId(_tmpReceiptId);
        final long _tmpDebtorId;
        _tmpDebtorId = _cursor.getLong(_cursorIndexOfDebtorId);
        _item.setDebtorId(_tmpDebtorId);
        final long _tmpCreditorId;
        _tmpCreditorId = _cursor.getLong(_cursorIndexOfCreditorId);
        _item.setCreditorId(_tmpCreditorId);
        final long _tmpLineId;
        _tmpLineId = _cursor.getLong(_cursorIndexOfLineId);
        _item.setLineId(_tmpLineId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up the debtor's first error whose code matches the pattern and returns it as a business
  // Error, or null. The pattern goes through LIKE as in getInvoiceError, so wildcards and
  // differences of ASCII case still match.
  @Override
  public Error getDebtorError(final long debtorId, final String errorCode) {
    final String _sql = "Select * from Error where debtorId = ? and errorCode like ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, debtorId);
    _argIndex = 2;
    // Binding null here yields no match and a null result, not all of the debtor's errors.
    if (errorCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, errorCode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "errorCode");
      final int _cursorIndexOfLocalizedMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "localizedMessage");
      final int _cursorIndexOfInvoiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceId");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
      final int _cursorIndexOfProductCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "productCategoryId");
      final int _cursorIndexOfExpenseCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "expenseCategoryId");
      final int _cursorIndexOfPurchaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseId");
      final int _cursorIndexOfReceiptId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiptId");
      final int _cursorIndexOfDebtorId = CursorUtil.getColumnIndexOrThrow(_cursor, "debtorId");
      final int _cursorIndexOfCreditorId = CursorUtil.getColumnIndexOrThrow(_cursor, "creditorId");
      final int _cursorIndexOfLineId = CursorUtil.getColumnIndexOrThrow(_cursor, "lineId");
      // Assigned once per path, as in the other single-row readers: either from the first row or
      // as null.
      final Error _result;
      if(_cursor.moveToFirst()) {
        _result = new Error();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpErrorCode;
        if (_cursor.isNull(_cursorIndexOfErrorCode)) {
          _tmpErrorCode = null;
        } else {
          _tmpErrorCode = _cursor.getString(_cursorIndexOfErrorCode);
        }
        _result.setErrorCode(_tmpErrorCode);
        final String _tmpLocalizedMessage;
        if (_cursor.isNull(_cursorIndexOfLocalizedMessage)) {
          _tmpLocalizedMessage = null;
        } else {
          _tmpLocalizedMessage = _cursor.getString(_cursorIndexOfLocalizedMessage);
        }
        _result.setLocalizedMessage(_tmpLocalizedMessage);
        final long _tmpInvoiceId;
        _tmpInvoiceId = _cursor.getLong(_cursorIndexOfInvoiceId);
        _result.setInvoiceId(_tmpInvoiceId);
        final long _tmpProductId;
        _tmpProductId = _cursor.getLong(_cursorIndexOfProductId);
        _result.setProductId(_tmpProductId);
        final long _tmpProductCategoryId;
        _tmpProductCategoryId = _cursor.getLong(_cursorIndexOfProductCategoryId);
        _result.setProductCategoryId(_tmpProductCategoryId);
        final long _tmpExpenseCategoryId;
        _tmpExpenseCategoryId = _cursor.getLong(_cursorIndexOfExpenseCategoryId);
        _result.setExpenseCategoryId(_tmpExpenseCategoryId);
        final long _tmpPurchaseId;
        _tmpPurchaseId = _cursor.getLong(_cursorIndexOfPurchaseId);
        _result.setPurchaseId(_tmpPurchaseId);
        final long _tmpReceiptId;
        _tmpReceiptId = _cursor.getLong(_cursorIndexOfReceiptId);
        _result.setReceiptId(_tmpReceiptId);
        final long _tmpDebtorId;
        _tmpDebtorId = _cursor.getLong(_cursorIndexOfDebtorId);
        _result.setDebtorId(_tmpDebtorId);
        final long _tmpCreditorId;
        _tmpCreditorId = _cursor.getLong(_cursorIndexOfCreditorId);
        _result.setCreditorId(_tmpCreditorId);
        final long _tmpLineId;
        _tmpLineId = _cursor.getLong(_cursorIndexOfLineId);
        _result.setLineId(_tmpLineId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list, meaning no type converters are needed; every column here is bound and
  // read as text or a long.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
