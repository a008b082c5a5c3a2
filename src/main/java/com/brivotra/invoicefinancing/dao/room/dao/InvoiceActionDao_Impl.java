/*
 * Implements InvoiceActionDao on Room for the InvoiceAction table, whose rows hold an id, a
 * documentId, a set of boolean flags and a sendAs integer list. The constructor builds one
 * insertion adapter, one delete adapter, one update adapter and two shared delete statements, each
 * pairing SQL text with its binding code, and the public methods reuse them on every call. Every
 * write runs in its own transaction that is marked successful only after the statement finishes,
 * so an exception rolls it back. Booleans are written as 1 or 0 and read back as true for any
 * nonzero value. sendAs crosses the boundary as a string through ArrayListConverter. The single
 * read returns the first row for a documentId mapped onto the InvoiceAction model, or null.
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

import com.brivotra.invoicefinancing.dao.room.converter.ArrayListConverter;
import com.brivotra.invoicefinancing.dao.room.entity.InvoiceActionEntity;
import com.brivotra.invoicefinancing.model.business.InvoiceAction;

import java.util.Collections;
import java.util.List;

/**
 * All adapters and shared statements are created once in the constructor and then reused, so calls
 * carry no per-call state beyond the statement objects Room lends out.
 */
public final class InvoiceActionDao_Impl extends InvoiceActionDao {
  /**
   * Database whose transactions wrap every write, and which the read query runs against.
   */
  private final RoomDatabase __db;

  /**
   * Pairs the INSERT text with the binder that fills its 23 placeholders from an entity.
   */
  private final EntityInsertionAdapter<InvoiceActionEntity> __insertionAdapterOfInvoiceActionEntity;

  /**
   * Deletes by primary key only, so every field of the passed entity except the id is ignored.
   */
  private final EntityDeletionOrUpdateAdapter<InvoiceActionEntity> __deletionAdapterOfInvoiceActionEntity;

  /**
   * Rewrites every column of the row whose id matches the entity's id.
   */
  private final EntityDeletionOrUpdateAdapter<InvoiceActionEntity> __updateAdapterOfInvoiceActionEntity;

  /**
   * Reusable statement that removes every row for one documentId.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteInvoiceAction;

  /**
   * Reusable statement that empties the InvoiceAction table.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllInvoiceAction;

  public InvoiceActionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInvoiceActionEntity = new EntityInsertionAdapter<InvoiceActionEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the placeholder indexes used by bind. nullif(?, 0) turns an
        // id of 0 into NULL, so SQLite picks the id when id is the integer primary key, while any
        // other id is inserted as given. OR ABORT makes a constraint clash throw instead of
        // replacing the existing row.
        return "INSERT OR ABORT INTO `InvoiceAction` (`id`,`documentId`,`reEdit`,`delete`,`editCommunication`,`editNumbering`,`editPaymentInstructions`,`editNotes`,`paymentAdd`,`paymentDelete`,`copyToRecurringInvoice`,`copyToCreditNote`,`copyToInvoice`,`copyToDeliveryForm`,`send`,`sendAs`,`einvoice`,`preview`,`reminder`,`emailSaveAsDefault`,`emailSendDebtorExplanation`,`emailEditSubject`,`emailEditMessage`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InvoiceActionEntity value) {
        // Index 1 receives the raw id; the nullif in the query, not this code, handles the 0 case.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getDocumentId());
        // Each boolean is stored as 1 or 0 at the index of its column, from reEdit at 3 through
        // emailEditMessage at 23. sendAs at 16 is the only non-boolean.
        final int _tmp;
        _tmp = value.isReEdit() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isDelete() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isEditCommunication() ? 1 : 0;
        stmt.bindLong(5, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isEditNumbering() ? 1 : 0;
        stmt.bindLong(6, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isEditPaymentInstructions() ? 1 : 0;
        stmt.bindLong(7, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isEditNotes() ? 1 : 0;
        stmt.bindLong(8, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.isPaymentAdd() ? 1 : 0;
        stmt.bindLong(9, _tmp_6);
        final int _tmp_7;
        _tmp_7 = value.isPaymentDelete() ? 1 : 0;
        stmt.bindLong(10, _tmp_7);
        final int _tmp_8;
        _tmp_8 = value.isCopyToRecurringInvoice() ? 1 : 0;
        stmt.bindLong(11, _tmp_8);
        final int _tmp_9;
        _tmp_9 = value.isCopyToCreditNote() ? 1 : 0;
        stmt.bindLong(12, _tmp_9);
        final int _tmp_10;
        _tmp_10 = value.isCopyToInvoice() ? 1 : 0;
        stmt.bindLong(13, _tmp_10);
        final int _tmp_11;
        _tmp_11 = value.isCopyToDeliveryForm() ? 1 : 0;
        stmt.bindLong(14, _tmp_11);
        final int _tmp_12;
        _tmp_12 = value.isSend() ? 1 : 0;
        stmt.bindLong(15, _tmp_12);
        final String _tmp_13;
        // sendAs is flattened to a string by ArrayListConverter, and a null result is stored as
        // SQL NULL rather than as text.
        _tmp_13 = ArrayListConverter.integerListToString(value.getSendAs());
        if (_tmp_13 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_13);
        }
        final int _tmp_14;
        _tmp_14 = value.isEinvoice() ? 1 : 0;
        stmt.bindLong(17, _tmp_14);
        final int _tmp_15;
        _tmp_15 = value.isPreview() ? 1 : 0;
        stmt.bindLong(18, _tmp_15);
        final int _tmp_16;
        _tmp_16 = value.isReminder() ? 1 : 0;
        stmt.bindLong(19, _tmp_16);
        final int _tmp_17;
        _tmp_17 = value.isEmailSaveAsDefault() ? 1 : 0;
        stmt.bindLong(20, _tmp_17);
        final int _tmp_18;
        _tmp_18 = value.isEmailSendDebtorExplanation() ? 1 : 0;
        stmt.bindLong(21, _tmp_18);
        final int _tmp_19;
        _tmp_19 = value.isEmailEditSubject() ? 1 : 0;
        stmt.bindLong(22, _tmp_19);
        final int _tmp_20;
        _tmp_20 = value.isEmailEditMessage() ? 1 : 0;
        stmt.bindLong(23, _tmp_20);
      }
    };
    this.__deletionAdapterOfInvoiceActionEntity = new EntityDeletionOrUpdateAdapter<InvoiceActionEntity>(__db) {
      @Override
      public String createQuery() {
        // Removes at most one row, since only the id is bound; an id with no row deletes nothing
        // and does not throw.
        return "DELETE FROM `InvoiceAction` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InvoiceActionEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfInvoiceActionEntity = new EntityDeletionOrUpdateAdapter<InvoiceActionEntity>(__db) {
      @Override
      public String createQuery() {
        // The id appears twice, once in SET and once in WHERE, so the row is located by the
        // entity's id and that same id is written back.
        return "UPDATE OR ABORT `InvoiceAction` SET `id` = ?,`documentId` = ?,`reEdit` = ?,`delete` = ?,`editCommunication` = ?,`editNumbering` = ?,`editPaymentInstructions` = ?,`editNotes` = ?,`paymentAdd` = ?,`paymentDelete` = ?,`copyToRecurringInvoice` = ?,`copyToCreditNote` = ?,`copyToInvoice` = ?,`copyToDeliveryForm` = ?,`send` = ?,`sendAs` = ?,`einvoice` = ?,`preview` = ?,`reminder` = ?,`emailSaveAsDefault` = ?,`emailSendDebtorExplanation` = ?,`emailEditSubject` = ?,`emailEditMessage` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InvoiceActionEntity value) {
        // Indexes 1 to 23 mirror the insert binder exactly; both binders must change together when
        // a column is added or moved.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getDocumentId());
        final int _tmp;
        _tmp = value.isReEdit() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isDelete() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isEditCommunication() ? 1 : 0;
        stmt.bindLong(5, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isEditNumbering() ? 1 : 0;
        stmt.bindLong(6, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isEditPaymentInstructions() ? 1 : 0;
        stmt.bindLong(7, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isEditNotes() ? 1 : 0;
        stmt.bindLong(8, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.isPaymentAdd() ? 1 : 0;
        stmt.bindLong(9, _tmp_6);
        final int _tmp_7;
        _tmp_7 = value.isPaymentDelete() ? 1 : 0;
        stmt.bindLong(10, _tmp_7);
        final int _tmp_8;
        _tmp_8 = value.isCopyToRecurringInvoice() ? 1 : 0;
        stmt.bindLong(11, _tmp_8);
        final int _tmp_9;
        _tmp_9 = value.isCopyToCreditNote() ? 1 : 0;
        stmt.bindLong(12, _tmp_9);
        final int _tmp_10;
        _tmp_10 = value.isCopyToInvoice() ? 1 : 0;
        stmt.bindLong(13, _tmp_10);
        final int _tmp_11;
        _tmp_11 = value.isCopyToDeliveryForm() ? 1 : 0;
        stmt.bindLong(14, _tmp_11);
        final int _tmp_12;
        _tmp_12 = value.isSend() ? 1 : 0;
        stmt.bindLong(15, _tmp_12);
        final String _tmp_13;
        _tmp_13 = ArrayListConverter.integerListToString(value.getSendAs());
        if (_tmp_13 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_13);
        }
        final int _tmp_14;
        _tmp_14 = value.isEinvoice() ? 1 : 0;
        stmt.bindLong(17, _tmp_14);
        final int _tmp_15;
        _tmp_15 = value.isPreview() ? 1 : 0;
        stmt.bindLong(18, _tmp_15);
        final int _tmp_16;
        _tmp_16 = value.isReminder() ? 1 : 0;
        stmt.bindLong(19, _tmp_16);
        final int _tmp_17;
        _tmp_17 = value.isEmailSaveAsDefault() ? 1 : 0;
        stmt.bindLong(20, _tmp_17);
        final int _tmp_18;
        _tmp_18 = value.isEmailSendDebtorExplanation() ? 1 : 0;
        stmt.bindLong(21, _tmp_18);
        final int _tmp_19;
        _tmp_19 = value.isEmailEditSubject() ? 1 : 0;
        stmt.bindLong(22, _tmp_19);
        final int _tmp_20;
        _tmp_20 = value.isEmailEditMessage() ? 1 : 0;
        stmt.bindLong(23, _tmp_20);
        // Index 24 fills the WHERE id. For an entity with id 7, both index 1 and index 24 get 7,
        // so row 7 is overwritten in place; if no row 7 exists, nothing changes.
        stmt.bindLong(24, value.getId());
      }
    };
    this.__preparedStmtOfDeleteInvoiceAction = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches every row with this documentId, not just one.
        final String _query = "Delete from InvoiceAction where documentId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllInvoiceAction = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from InvoiceAction";
        return _query;
      }
    };
  }

  /**
   * Inserts one entity and returns the new row id. A conflict under OR ABORT throws, and the
   * transaction rolls back because setTransactionSuccessful is never reached.
   */
  @Override
  public long insert(final InvoiceActionEntity object) {
    // Room's guard against running this blocking call inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfInvoiceActionEntity.insertAndReturnId(object);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * All entities go in one transaction, so a single failed insert rolls back the whole list; the
   * returned ids follow the list order.
   */
  @Override
  public long[] insert(final List<? extends InvoiceActionEntity> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long[] _result = __insertionAdapterOfInvoiceActionEntity.insertAndReturnIdsArray(objects);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final InvoiceActionEntity object) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfInvoiceActionEntity.handle(object);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Each entity is deleted by id within one transaction, so either every deletion commits or none
   * does.
   */
  @Override
  public void delete(final List<? extends InvoiceActionEntity> lines) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfInvoiceActionEntity.handleMultiple(lines);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Leaves the table unchanged when no row has the entity's id.
   */
  @Override
  public void update(final InvoiceActionEntity object) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfInvoiceActionEntity.handle(object);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends InvoiceActionEntity> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfInvoiceActionEntity.handleMultiple(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Acquires the shared compiled statement, binds documentId and runs it inside a transaction. The
   * finally block ends the transaction and then releases the statement, so the next call can
   * acquire it again even after a failure.
   */
  @Override
  public void deleteInvoiceAction(final long documentId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteInvoiceAction.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, documentId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteInvoiceAction.release(_stmt);
    }
  }

  /**
   * Clears the whole table in one transaction; nothing is bound because the statement has no
   * placeholders.
   */
  @Override
  public void deleteAllInvoiceAction() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllInvoiceAction.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllInvoiceAction.release(_stmt);
    }
  }

  /**
   * Returns the first row whose documentId matches, as an InvoiceAction model, or null when none
   * matches. Any further matching rows are ignored, and which duplicate comes first is left to
   * SQLite.
   */
  @Override
  public InvoiceAction getInvoiceAction(final long documentId) {
    final String _sql = "Select * from InvoiceAction where documentId = ?";
    // Takes a pooled query object sized for one argument; it is handed back in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, documentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once before reading, and a missing column throws
      // IllegalArgumentException instead of reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "documentId");
      final int _cursorIndexOfReEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "reEdit");
      final int _cursorIndexOfDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "delete");
      final int _cursorIndexOfEditCommunication = CursorUtil.getColumnIndexOrThrow(_cursor, "editCommunication");
      final int _cursorIndexOfEditNumbering = CursorUtil.getColumnIndexOrThrow(_cursor, "editNumbering");
      final int _cursorIndexOfEditPaymentInstructions = CursorUtil.getColumnIndexOrThrow(_cursor, "editPaymentInstructions");
      final int _cursorIndexOfEditNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "editNotes");
      final int _cursorIndexOfPaymentAdd = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentAdd");
      final int _cursorIndexOfPaymentDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentDelete");
      final int _cursorIndexOfCopyToRecurringInvoice = CursorUtil.getColumnIndexOrThrow(_cursor, "copyToRecurringInvoice");
      final int _cursorIndexOfCopyToCreditNote = CursorUtil.getColumnIndexOrThrow(_cursor, "copyToCreditNote");
      final int _cursorIndexOfCopyToInvoice = CursorUtil.getColumnIndexOrThrow(_cursor, "copyToInvoice");
      final int _cursorIndexOfCopyToDeliveryForm = CursorUtil.getColumnIndexOrThrow(_cursor, "copyToDeliveryForm");
      final int _cursorIndexOfSend = CursorUtil.getColumnIndexOrThrow(_cursor, "send");
      final int _cursorIndexOfSendAs = CursorUtil.getColumnIndexOrThrow(_cursor, "sendAs");
      final int _cursorIndexOfEinvoice = CursorUtil.getColumnIndexOrThrow(_cursor, "einvoice");
      final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
      final int _cursorIndexOfReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "reminder");
      final int _cursorIndexOfEmailSaveAsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "emailSaveAsDefault");
      final int _cursorIndexOfEmailSendDebtorExplanation = CursorUtil.getColumnIndexOrThrow(_cursor, "emailSendDebtorExplanation");
      final int _cursorIndexOfEmailEditSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "emailEditSubject");
      final int _cursorIndexOfEmailEditMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "emailEditMessage");
      final InvoiceAction _result;
      // moveToFirst is false on an empty cursor, which is the case that returns null.
      if(_cursor.moveToFirst()) {
        _result = new InvoiceAction();
        _result.setId(_cursor.getLong(_cursorIndexOfId));
        _result.setDocumentId(_cursor.getLong(_cursorIndexOfDocumentId));
        final boolean _tmpReEdit;
        // Any nonzero stored value reads as true, so the 1 and 0 written by the binders come back
        // as true and false.
        _tmpReEdit = _cursor.getInt(_cursorIndexOfReEdit) != 0;
        _result.setReEdit(_tmpReEdit);
        final boolean _tmpDelete;
        _tmpDelete = _cursor.getInt(_cursorIndexOfDelete) != 0;
        _result.setDelete(_tmpDelete);
        final boolean _tmpEditCommunication;
        _tmpEditCommunication = _cursor.getInt(_cursorIndexOfEditCommunication) != 0;
        _result.setEditCommunication(_tmpEditCommunication);
        final boolean _tmpEditNumbering;
        _tmpEditNumbering = _cursor.getInt(_cursorIndexOfEditNumbering) != 0;
        _result.setEditNumbering(_tmpEditNumbering);
        final boolean _tmpEditPaymentInstructions;
        _tmpEditPaymentInstructions = _cursor.getInt(_cursorIndexOfEditPaymentInstructions) != 0;
        _result.setEditPaymentInstructions(_tmpEditPaymentInstructions);
        final boolean _tmpEditNotes;
        _tmpEditNotes = _cursor.getInt(_cursorIndexOfEditNotes) != 0;
        _result.setEditNotes(_tmpEditNotes);
        final boolean _tmpPaymentAdd;
        _tmpPaymentAdd = _cursor.getInt(_cursorIndexOfPaymentAdd) != 0;
        _result.setPaymentAdd(_tmpPaymentAdd);
        final boolean _tmpPaymentDelete;
        _tmpPaymentDelete = _cursor.getInt(_cursorIndexOfPaymentDelete) != 0;
        _result.setPaymentDelete(_tmpPaymentDelete);
        final boolean _tmpCopyToRecurringInvoice;
        _tmpCopyToRecurringInvoice = _cursor.getInt(_cursorIndexOfCopyToRecurringInvoice) != 0;
        _result.setCopyToRecurringInvoice(_tmpCopyToRecurringInvoice);
        final boolean _tmpCopyToCreditNote;
        _tmpCopyToCreditNote = _cursor.getInt(_cursorIndexOfCopyToCreditNote) != 0;
        _result.setCopyToCreditNote(_tmpCopyToCreditNote);
        final boolean _tmpCopyToInvoice;
        _tmpCopyToInvoice = _cursor.getInt(_cursorIndexOfCopyToInvoice) != 0;
        _result.setCopyToInvoice(_tmpCopyToInvoice);
        final boolean _tmpCopyToDeliveryForm;
        _tmpCopyToDeliveryForm = _cursor.getInt(_cursorIndexOfCopyToDeliveryForm) != 0;
        _result.setCopyToDeliveryForm(_tmpCopyToDeliveryForm);
        final boolean _tmpSend;
        _tmpSend = _cursor.getInt(_cursorIndexOfSend) != 0;
        _result.setSend(_tmpSend);
        final List<Integer> _tmpSendAs;
        final String _tmp;
        // A NULL sendAs column passes null to the converter, mirroring the bindNull on write.
        if (_cursor.isNull(_cursorIndexOfSendAs)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfSendAs);
        }
        _tmpSendAs = ArrayListConverter.stringToIntegerList(_tmp);
        _result.setSendAs(_tmpSendAs);
        final boolean _tmpEinvoice;
        _tmpEinvoice = _cursor.getInt(_cursorIndexOfEinvoice) != 0;
        _result.setEinvoice(_tmpEinvoice);
        final boolean _tmpPreview;
        _tmpPreview = _cursor.getInt(_cursorIndexOfPreview) != 0;
        _result.setPreview(_tmpPreview);
        final boolean _tmpReminder;
        _tmpReminder = _cursor.getInt(_cursorIndexOfReminder) != 0;
        _result.setReminder(_tmpReminder);
        final boolean _tmpEmailSaveAsDefault;
        _tmpEmailSaveAsDefault = _cursor.getInt(_cursorIndexOfEmailSaveAsDefault) != 0;
        _result.setEmailSaveAsDefault(_tmpEmailSaveAsDefault);
        final boolean _tmpEmailSendDebtorExplanation;
        _tmpEmailSendDebtorExplanation = _cursor.getInt(_cursorIndexOfEmailSendDebtorExplanation) != 0;
        _result.setEmailSendDebtorExplanation(_tmpEmailSendDebtorExplanation);
        final boolean _tmpEmailEditSubject;
        _tmpEmailEditSubject = _cursor.getInt(_cursorIndexOfEmailEditSubject) != 0;
        _result.setEmailEditSubject(_tmpEmailEditSubject);
        final boolean _tmpEmailEditMessage;
        _tmpEmailEditMessage = _cursor.getInt(_cursorIndexOfEmailEditMessage) != 0;
        _result.setEmailEditMessage(_tmpEmailEditMessage);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reports no extra type converters; the sendAs conversion is done by calling
   * ArrayListConverter's static methods directly.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
