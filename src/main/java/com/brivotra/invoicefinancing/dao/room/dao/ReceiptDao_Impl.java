/*
 * Stores receipt rows in SQLite through Room and reads them back as ReceiptEntity, Receipt or the
 * lighter SummaryReceipt used for paged lists. The constructor prepares the insert, delete-by-id,
 * full-row update and bulk soft-delete statements once on the shared RoomDatabase. Each write
 * method wraps one of them in a transaction that commits only if the statement returns normally.
 * The summary reads differ only in which filters they place before a common tail of deletedAt,
 * date ordering, limit and offset. The ones that take a status list build their SQL at call time,
 * because the number of placeholders follows the list size, and every read ends in __read.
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
import com.brivotra.invoicefinancing.dao.room.entity.ReceiptEntity;
import com.brivotra.invoicefinancing.model.StatusType;
import com.brivotra.invoicefinancing.model.business.Receipt;
import com.brivotra.invoicefinancing.model.summaryObject.SummaryReceipt;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * Room implementation of ReceiptDao over the Receipt table. Receipts come from the server (receiptId) and
 * are soft-deleted through deletedAt.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ReceiptDao_Impl extends ReceiptDao {
  // The database that all statements and queries here run on, and the owner of the transactions
  // the writes open.
  private final RoomDatabase __db;

  // Insert statement shared by both insert overloads; it fills seventeen columns in the order the
  // INSERT lists them.
  private final EntityInsertionAdapter<ReceiptEntity> __insertionAdapterOfReceiptEntity;

  // Deletes by id alone; the rest of the entity is ignored.
  private final EntityDeletionOrUpdateAdapter<ReceiptEntity> __deletionAdapterOfReceiptEntity;

  // Rewrites every column of the row whose id equals the entity's id.
  private final EntityDeletionOrUpdateAdapter<ReceiptEntity> __updateAdapterOfReceiptEntity;

  // Soft-delete statement, reused between calls to flagReceiptsAsDeleted through acquire and
  // release.
  private final SharedSQLiteStatement __preparedStmtOfFlagReceiptsAsDeleted;

  public ReceiptDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReceiptEntity = new EntityInsertionAdapter<ReceiptEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the key.
        return "INSERT OR ABORT INTO `Receipt` (`id`,`receiptId`,`createdAt`,`updatedAt`,`deletedAt`,`mustBeSent`,`isScan`,`amount`,`convertedAmount`,`currency`,`date`,`supplier`,`isRefundable`,`note`,`status`,`expenseCategoryServerId`,`expenseCategoryId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final ReceiptEntity value) {
        stmt.bindLong(1, value.getId());
        // receiptId is bound with bindString and no null branch, so a receipt needs a non-null
        // receiptId before it is inserted or updated.
        stmt.bindString(2, value.getReceiptId());
        final Long _tmpCreatedAt = DateConverter.toTimestamp(value.getCreatedAt());
        if (_tmpCreatedAt == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmpCreatedAt);
        }
        final Long _tmpUpdatedAt = DateConverter.toTimestamp(value.getUpdatedAt());
        if (_tmpUpdatedAt == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmpUpdatedAt);
        }
        final Long _tmpDeletedAt = DateConverter.toTimestamp(value.getDeletedAt());
        if (_tmpDeletedAt == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmpDeletedAt);
        }
        // Flags are stored as 1 or 0.
        stmt.bindLong(6, value.getMustBeSent() ? 1 : 0);
        stmt.bindLong(7, value.isScan() ? 1 : 0);
        // amount and convertedAmount are bound as doubles with no null branch.
        stmt.bindDouble(8, value.getAmount());
        stmt.bindDouble(9, value.getConvertedAmount());
        if (value.getCurrency() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCurrency());
        }
        // date is the column every summary query filters with BETWEEN and sorts on; a null result
        // is stored as NULL, and such a row never falls inside a date range.
        final Long _tmpDate = DateConverter.toTimestamp(value.getDate());
        if (_tmpDate == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmpDate);
        }
        if (value.getSupplier() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSupplier());
        }
        stmt.bindLong(13, value.isRefundable() ? 1 : 0);
        if (value.getNote() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getNote());
        }
        // status is stored as the integer StatusTypeConverter.toOrdinal returns, and the status
        // filters bind the same conversion, so a row matches a filter entry when both give the
        // same integer.
        stmt.bindLong(15, StatusTypeConverter.toOrdinal(value.getStatus()));
        if (value.getExpenseCategoryServerId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getExpenseCategoryServerId());
        }
        // expenseCategoryId is bound with no null branch, unlike expenseCategoryServerId just
        // above.
        stmt.bindLong(17, value.getExpenseCategoryId());
      }
    };
    this.__deletionAdapterOfReceiptEntity = new EntityDeletionOrUpdateAdapter<ReceiptEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Receipt` WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final ReceiptEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfReceiptEntity = new EntityDeletionOrUpdateAdapter<ReceiptEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `Receipt` SET `id` = ?,`receiptId` = ?,`createdAt` = ?,`updatedAt` = ?,`deletedAt` = ?,`mustBeSent` = ?,`isScan` = ?,`amount` = ?,`convertedAmount` = ?,`currency` = ?,`date` = ?,`supplier` = ?,`isRefundable` = ?,`note` = ?,`status` = ?,`expenseCategoryServerId` = ?,`expenseCategoryId` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final ReceiptEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getReceiptId());
        final Long _tmpCreatedAt = DateConverter.toTimestamp(value.getCreatedAt());
        if (_tmpCreatedAt == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmpCreatedAt);
        }
        final Long _tmpUpdatedAt = DateConverter.toTimestamp(value.getUpdatedAt());
        if (_tmpUpdatedAt == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmpUpdatedAt);
        }
        final Long _tmpDeletedAt = DateConverter.toTimestamp(value.getDeletedAt());
        if (_tmpDeletedAt == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmpDeletedAt);
        }
        stmt.bindLong(6, value.getMustBeSent() ? 1 : 0);
        stmt.bindLong(7, value.isScan() ? 1 : 0);
        stmt.bindDouble(8, value.getAmount());
        stmt.bindDouble(9, value.getConvertedAmount());
        if (value.getCurrency() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCurrency());
        }
        final Long _tmpDate = DateConverter.toTimestamp(value.getDate());
        if (_tmpDate == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmpDate);
        }
        if (value.getSupplier() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSupplier());
        }
        stmt.bindLong(13, value.isRefundable() ? 1 : 0);
        if (value.getNote() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getNote());
        }
        stmt.bindLong(15, StatusTypeConverter.toOrdinal(value.getStatus()));
        if (value.getExpenseCategoryServerId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getExpenseCategoryServerId());
        }
        stmt.bindLong(17, value.getExpenseCategoryId());
        // Placeholder 18 is the WHERE id and repeats the id bound at 1, so the row is found and
        // its key kept. With seventeen SET columns, the WHERE index is one past the last column.
        stmt.bindLong(18, value.getId());
      }
    };
    this.__preparedStmtOfFlagReceiptsAsDeleted = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Flags every receipt not yet deleted with the same timestamp, whatever its other fields
        // hold; rows already deleted keep their earlier deletedAt.
        return "Update Receipt set deletedAt = ? where deletedAt is null";
      }
    };
  }

  @Override
  public long insert(final ReceiptEntity object) {
    // Throws if called from inside a suspending Room transaction, which this blocking call cannot
    // join; every method here makes the same check.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An id of 0 lets SQLite assign the key; the returned id is the row's.
      long _result = __insertionAdapterOfReceiptEntity.insertAndReturnId(object);
      // Reached only when the insert returned; a constraint failure under INSERT OR ABORT throws
      // instead, and endTransaction then rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insert(final List<? extends ReceiptEntity> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction covers the whole list, so one failing row rolls back all of them; the
      // returned ids follow the list's order.
      long[] _result = __insertionAdapterOfReceiptEntity.insertAndReturnIdsArray(objects);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ReceiptEntity object) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If no row has the entity's id, nothing is deleted and no error is raised.
      __deletionAdapterOfReceiptEntity.handle(object);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends ReceiptEntity> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities are deleted by id inside this one transaction, together or not at all.
      __deletionAdapterOfReceiptEntity.handleMultiple(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ReceiptEntity object) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every column comes from the entity, so null fields clear the stored values; if no row has
      // that id, nothing changes.
      __updateAdapterOfReceiptEntity.handle(object);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends ReceiptEntity> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One UPDATE per entity, committed together.
      __updateAdapterOfReceiptEntity.handleMultiple(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void flagReceiptsAsDeleted(final Calendar deletedAt) {
    __db.assertNotSuspendingTransaction();
    // The timestamp is bound before the transaction opens, and the finally block releases the
    // statement for the next call even when the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfFlagReceiptsAsDeleted.acquire();
    // A null timestamp binds NULL, which leaves every matched row still unflagged.
    final Long _tmp = DateConverter.toTimestamp(deletedAt);
    if (_tmp == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindLong(1, _tmp);
    }
    __db.beginTransaction();
    try {
      // The count of changed rows is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfFlagReceiptsAsDeleted.release(_stmt);
    }
  }

  @Override
  public List<ReceiptEntity> getAllReceipts(final List<String> receiptIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The IN list gets one placeholder per id: ["r1","r2"] becomes in (?,?) with two arguments,
    // and an empty list gives in (), which matches nothing. deletedAt is not checked, so
    // soft-deleted receipts come back too.
    _stringBuilder.append("Select * from Receipt where receiptId in (");
    // A null list throws NullPointerException here, before any query runs.
    final int _inputSizeReceiptIds = receiptIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeReceiptIds);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSizeReceiptIds);
    int _argIndex = 1;
    for (String _item : receiptIds) {
      // A null element binds NULL, which never equals a receiptId and so adds no row.
      if (_item == null) {
        _statement.bindNull(_argIndex++);
      } else {
        _statement.bindString(_argIndex++, _item);
      }
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<ReceiptEntity> _result = new ArrayList<ReceiptEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__read(_cursor, new ReceiptEntity()));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The summary queries read the columns the receipts list shows, one page (limit, offset), newest first.
  // search is a LIKE pattern on supplier or note, dates are inclusive timestamps.
  @Override
  public List<SummaryReceipt> getAllSummaryReceipts(final int limit, final int offset) {
    // Soft-deleted rows are left out. Paging works through limit and offset, so the third page of
    // 20 is limit 20 and offset 40, which is rows 41 to 60 in date order; SQLite treats a negative
    // limit as no limit.
    final String _sql = "Select id, receiptId, date, currency, amount, supplier, status, expenseCategoryId from Receipt where deletedAt is null order by date desc limit ? offset ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex++, limit);
    _statement.bindLong(_argIndex++, offset);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<SummaryReceipt> _result = new ArrayList<SummaryReceipt>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // SummaryReceipt goes through the same __read, so it has to be a ReceiptEntity subtype,
        // and only the eight selected columns are filled.
        _result.add(__read(_cursor, new SummaryReceipt()));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SummaryReceipt> getSummaryReceipts(final int limit, final int offset, final String search) {
    // The same pattern is bound to both LIKEs, so a receipt matches on either supplier or note.
    // SQLite's LIKE ignores ASCII case by default, so "%acme%" finds "ACME Ltd"; without % signs,
    // the pattern must match the whole text. A null search makes both tests NULL and returns no
    // rows.
    final String _sql = "Select id, receiptId, date, currency, amount, supplier, status, expenseCategoryId from Receipt where (supplier like ? or note like ?) and deletedAt is null order by date desc limit ? offset ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (search == null) {
      _statement.bindNull(_argIndex++);
    } else {
      _statement.bindString(_argIndex++, search);
    }
    if (search == null) {
      _statement.bindNull(_argIndex++);
    } else {
      _statement.bindString(_argIndex++, search);
    }
    // limit and offset are bound after the search arguments because that is their order in the
    // SQL.
    _statement.bindLong(_argIndex++, limit);
    _statement.bindLong(_argIndex++, offset);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<SummaryReceipt> _result = new ArrayList<SummaryReceipt>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__read(_cursor, new SummaryReceipt()));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SummaryReceipt> getSummaryReceipts(final int limit, final int offset, final long startDate, final long endDate) {
    // BETWEEN includes both ends, so startDate 100 and endDate 200 keep receipts dated exactly 100
    // or 200. If startDate is after endDate nothing matches. Both are compared with the numbers
    // DateConverter.toTimestamp stored in date.
    final String _sql = "Select id, receiptId, date, currency, amount, supplier, status, expenseCategoryId from Receipt where date between ? and ? and deletedAt is null order by date desc limit ? offset ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex++, startDate);
    _statement.bindLong(_argIndex++, endDate);
    _statement.bindLong(_argIndex++, limit);
    _statement.bindLong(_argIndex++, offset);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<SummaryReceipt> _result = new ArrayList<SummaryReceipt>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__read(_cursor, new SummaryReceipt()));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SummaryReceipt> getSummaryReceipts(final int limit, final int offset, final List<StatusType> statusType) {
    // The size of the status list decides the SQL text. For two statuses the clause is status in
    // (?,?), and the query takes 2 + 2 = 4 arguments: the ordinals at 1 and 2, limit at 3 and
    // offset at 4. An empty list gives status in (), so the page is empty, and a null list throws
    // at size().
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("Select id, receiptId, date, currency, amount, supplier, status, expenseCategoryId from Receipt where ");
    _stringBuilder.append("status in (");
    final int _inputSizeStatusType = statusType.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeStatusType);
    _stringBuilder.append(")");
    _stringBuilder.append(" and deletedAt is null order by date desc limit ");
    _stringBuilder.append("?");
    _stringBuilder.append(" offset ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // The fixed 2 counts limit and offset; the rest are one slot per status.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2 + _inputSizeStatusType);
    int _argIndex = 1;
    for (StatusType _item : statusType) {
      // Each status is bound through the same toOrdinal call the adapters use, so matching is by
      // that integer.
      _statement.bindLong(_argIndex++, StatusTypeConverter.toOrdinal(_item));
    }
    _statement.bindLong(_argIndex++, limit);
    _statement.bindLong(_argIndex++, offset);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<SummaryReceipt> _result = new ArrayList<SummaryReceipt>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__read(_cursor, new SummaryReceipt()));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SummaryReceipt> getSummaryReceipts(final int limit, final int offset, final String search, final long startDate, final long endDate) {
    // Six arguments, bound in SQL order: the pattern twice, startDate, endDate, limit, offset.
    // Each filter narrows the others, so a null search still empties the page whatever the dates.
    final String _sql = "Select id, receiptId, date, currency, amount, supplier, status, expenseCategoryId from Receipt where (supplier like ? or note like ?) and date between ? and ? and deletedAt is null order by date desc limit ? offset ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    if (search == null) {
      _statement.bindNull(_argIndex++);
    } else {
      _statement.bindString(_argIndex++, search);
    }
    if (search == null) {
      _statement.bindNull(_argIndex++);
    } else {
      _statement.bindString(_argIndex++, search);
    }
    _statement.bindLong(_argIndex++, startDate);
    _statement.bindLong(_argIndex++, endDate);
    _statement.bindLong(_argIndex++, limit);
    _statement.bindLong(_argIndex++, offset);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<SummaryReceipt> _result = new ArrayList<SummaryReceipt>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__read(_cursor, new SummaryReceipt()));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SummaryReceipt> getSummaryReceipts(final int limit, final int offset, final String search, final List<StatusType> statusType) {
    // The argument count is 4 + n. With three statuses that is 7: the pattern at 1 and 2, ordinals
    // at 3 to 5, limit at 6 and offset at 7.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("Select id, receiptId, date, currency, amount, supplier, status, expenseCategoryId from Receipt where ");
    _stringBuilder.append("(supplier like ");
    _stringBuilder.append("?");
    _stringBuilder.append(" or note like ");
    _stringBuilder.append("?");
    _stringBuilder.append(")");
    _stringBuilder.append(" and ");
    _stringBuilder.append("status in (");
    final int _inputSizeStatusType = statusType.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeStatusType);
    _stringBuilder.append(")");
    _stringBuilder.append(" and deletedAt is null order by date desc limit ");
    _stringBuilder.append("?");
    _stringBuilder.append(" offset ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4 + _inputSizeStatusType);
    int _argIndex = 1;
    if (search == null) {
      _statement.bindNull(_argIndex++);
    } else {
      _statement.bindString(_argIndex++, search);
    }
    if (search == null) {
      _statement.bindNull(_argIndex++);
    } else {
      _statement.bindString(_argIndex++, search);
    }
    for (StatusType _item : statusType) {
      _statement.bindLong(_argIndex++, StatusTypeConverter.toOrdinal(_item));
    }
    _statement.bindLong(_argIndex++, limit);
    _statement.bindLong(_argIndex++, offset);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<SummaryReceipt> _result = new ArrayList<SummaryReceipt>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__read(_cursor, new SummaryReceipt()));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SummaryReceipt> getSummaryReceipts(final int limit, final int offset, final long startDate, final long endDate, final List<StatusType> statusType) {
    // Arguments run startDate, endDate, the ordinals, then limit and offset; with one status that
    // is 4 + 1 = 5.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("Select id, receiptId, date, currency, amount, supplier, status, expenseCategoryId from Receipt where ");
    _stringBuilder.append("date between ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and ");
    _stringBuilder.append("status in (");
    final int _inputSizeStatusType = statusType.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeStatusType);
    _stringBuilder.append(")");
    _stringBuilder.append(" and deletedAt is null order by date desc limit ");
    _stringBuilder.append("?");
    _stringBuilder.append(" offset ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4 + _inputSizeStatusType);
    int _argIndex = 1;
    _statement.bindLong(_argIndex++, startDate);
    _statement.bindLong(_argIndex++, endDate);
    for (StatusType _item : statusType) {
      _statement.bindLong(_argIndex++, StatusTypeConverter.toOrdinal(_item));
    }
    _statement.bindLong(_argIndex++, limit);
    _statement.bindLong(_argIndex++, offset);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<SummaryReceipt> _result = new ArrayList<SummaryReceipt>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__read(_cursor, new SummaryReceipt()));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SummaryReceipt> getSummaryReceipts(final int limit, final int offset, final String search, final long startDate, final long endDate, final List<StatusType> statusType) {
    // All three filters at once, with 6 + n arguments. With two statuses that is 8: the pattern at
    // 1 and 2, dates at 3 and 4, ordinals at 5 and 6, limit at 7 and offset at 8. An empty status
    // list or a null search alone is enough to make the page empty.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("Select id, receiptId, date, currency, amount, supplier, status, expenseCategoryId from Receipt where ");
    _stringBuilder.append("(supplier like ");
    _stringBuilder.append("?");
    _stringBuilder.append(" or note like ");
    _stringBuilder.append("?");
    _stringBuilder.append(")");
    _stringBuilder.append(" and ");
    _stringBuilder.append("date between ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and ");
    _stringBuilder.append("status in (");
    final int _inputSizeStatusType = statusType.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeStatusType);
    _stringBuilder.append(")");
    _stringBuilder.append(" and deletedAt is null order by date desc limit ");
    _stringBuilder.append("?");
    _stringBuilder.append(" offset ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6 + _inputSizeStatusType);
    int _argIndex = 1;
    if (search == null) {
      _statement.bindNull(_argIndex++);
    } else {
      _statement.bindString(_argIndex++, search);
    }
    if (search == null) {
      _statement.bindNull(_argIndex++);
    } else {
      _statement.bindString(_argIndex++, search);
    }
    _statement.bindLong(_argIndex++, startDate);
    _statement.bindLong(_argIndex++, endDate);
    for (StatusType _item : statusType) {
      _statement.bindLong(_argIndex++, StatusTypeConverter.toOrdinal(_item));
    }
    _statement.bindLong(_argIndex++, limit);
    _statement.bindLong(_argIndex++, offset);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<SummaryReceipt> _result = new ArrayList<SummaryReceipt>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__read(_cursor, new SummaryReceipt()));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Receipt getReceipt(final long id) {
    // Reads every column by row id without checking deletedAt, so a soft-deleted receipt is still
    // returned; no matching row gives null.
    final String _sql = "Select * from Receipt where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex++, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return _cursor.moveToFirst() ? __read(_cursor, new Receipt()) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Copies the columns the cursor holds onto item; columns a query leaves out keep their defaults.
  private static <T extends ReceiptEntity> T __read(final Cursor cursor, final T item) {
    // Columns are found by name, so column order in a query does not matter; the summary queries
    // lack some columns, and those setters are skipped.
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    if (_cursorIndexOfId != -1) {
      item.setId(cursor.getLong(_cursorIndexOfId));
    }
    final int _cursorIndexOfReceiptId = CursorUtil.getColumnIndex(cursor, "receiptId");
    if (_cursorIndexOfReceiptId != -1) {
      // receiptId is read with getString and no isNull check, which fits the binds never writing
      // NULL there.
      item.setReceiptId(cursor.getString(_cursorIndexOfReceiptId));
    }
    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndex(cursor, "createdAt");
    if (_cursorIndexOfCreatedAt != -1) {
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
      item.setMustBeSent(cursor.getInt(_cursorIndexOfMustBeSent) != 0);
    }
    final int _cursorIndexOfIsScan = CursorUtil.getColumnIndex(cursor, "isScan");
    if (_cursorIndexOfIsScan != -1) {
      item.setScan(cursor.getInt(_cursorIndexOfIsScan) != 0);
    }
    final int _cursorIndexOfAmount = CursorUtil.getColumnIndex(cursor, "amount");
    if (_cursorIndexOfAmount != -1) {
      // amount and convertedAmount are read without a null check, as the adapters always bind a
      // double for them.
      item.setAmount(cursor.getDouble(_cursorIndexOfAmount));
    }
    final int _cursorIndexOfConvertedAmount = CursorUtil.getColumnIndex(cursor, "convertedAmount");
    if (_cursorIndexOfConvertedAmount != -1) {
      item.setConvertedAmount(cursor.getDouble(_cursorIndexOfConvertedAmount));
    }
    final int _cursorIndexOfCurrency = CursorUtil.getColumnIndex(cursor, "currency");
    if (_cursorIndexOfCurrency != -1) {
      item.setCurrency(cursor.isNull(_cursorIndexOfCurrency) ? null : cursor.getString(_cursorIndexOfCurrency));
    }
    final int _cursorIndexOfDate = CursorUtil.getColumnIndex(cursor, "date");
    if (_cursorIndexOfDate != -1) {
      // A NULL date is passed to DateConverter.toDate as null instead of being read with getLong.
      item.setDate(DateConverter.toDate(cursor.isNull(_cursorIndexOfDate) ? null : cursor.getLong(_cursorIndexOfDate)));
    }
    final int _cursorIndexOfSupplier = CursorUtil.getColumnIndex(cursor, "supplier");
    if (_cursorIndexOfSupplier != -1) {
      item.setSupplier(cursor.isNull(_cursorIndexOfSupplier) ? null : cursor.getString(_cursorIndexOfSupplier));
    }
    final int _cursorIndexOfIsRefundable = CursorUtil.getColumnIndex(cursor, "isRefundable");
    if (_cursorIndexOfIsRefundable != -1) {
      item.setRefundable(cursor.getInt(_cursorIndexOfIsRefundable) != 0);
    }
    final int _cursorIndexOfNote = CursorUtil.getColumnIndex(cursor, "note");
    if (_cursorIndexOfNote != -1) {
      item.setNote(cursor.isNull(_cursorIndexOfNote) ? null : cursor.getString(_cursorIndexOfNote));
    }
    final int _cursorIndexOfStatus = CursorUtil.getColumnIndex(cursor, "status");
    if (_cursorIndexOfStatus != -1) {
      // The stored integer is turned back into a StatusType by StatusTypeConverter.toStatusType,
      // the counterpart of the toOrdinal call used when binding.
      item.setStatus(StatusTypeConverter.toStatusType(cursor.getInt(_cursorIndexOfStatus)));
    }
    final int _cursorIndexOfExpenseCategoryServerId = CursorUtil.getColumnIndex(cursor, "expenseCategoryServerId");
    if (_cursorIndexOfExpenseCategoryServerId != -1) {
      item.setExpenseCategoryServerId(cursor.isNull(_cursorIndexOfExpenseCategoryServerId) ? null : cursor.getString(_cursorIndexOfExpenseCategoryServerId));
    }
    final int _cursorIndexOfExpenseCategoryId = CursorUtil.getColumnIndex(cursor, "expenseCategoryId");
    if (_cursorIndexOfExpenseCategoryId != -1) {
      item.setExpenseCategoryId(cursor.getLong(_cursorIndexOfExpenseCategoryId));
    }
    return item;
  }

  // Returns an empty list: the database builder supplies no converter instances for this DAO,
  // because DateConverter and StatusTypeConverter are only called through static methods.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
