/*
 * Maps the ProductCategory table to and from Java objects through Room. Writes go through three
 * prepared adapters (insert, delete by id, full-row update) and one shared bulk statement, and
 * each write runs in its own transaction. Reads build their SQL, bind the arguments and copy every
 * cursor row into an object column by column. Calendar columns are stored as Long timestamps
 * through DateConverter and booleans as 0/1 integers, so the bind order in each adapter must match
 * the column order in its SQL. The list-by-ids read returns entities, while the other reads return
 * ProductCategory models.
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
import com.brivotra.invoicefinancing.dao.room.entity.ProductCategoryEntity;
import com.brivotra.invoicefinancing.model.business.ProductCategory;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * Concrete ProductCategoryDao whose every instance method works directly on the RoomDatabase
 * handed to the constructor, so all its writes and reads share that database's connection and
 * transaction state.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ProductCategoryDao_Impl extends ProductCategoryDao {
  // Database used by every instance method to open transactions and run queries; it also backs
  // each adapter and statement built in the constructor.
  private final RoomDatabase __db;

  // Reusable insert statement for whole entities; both insert overloads go through it, so a change
  // to its column list must be matched in its bind method.
  private final EntityInsertionAdapter<ProductCategoryEntity> __insertionAdapterOfProductCategoryEntity;

  // Reusable delete statement that keys only on the row id, so the other fields of the passed
  // entity are ignored.
  private final EntityDeletionOrUpdateAdapter<ProductCategoryEntity> __deletionAdapterOfProductCategoryEntity;

  // Reusable update statement that rewrites every column of the row whose id matches the entity's
  // id.
  private final EntityDeletionOrUpdateAdapter<ProductCategoryEntity> __updateAdapterOfProductCategoryEntity;

  // Shared statement for the bulk soft-delete sweep; it is acquired and released around each call
  // to flagProductCategoriesAsDeleted.
  private final SharedSQLiteStatement __preparedStmtOfFlagProductCategoriesAsDeleted;

  // Only builds the adapters and the shared statement; no SQL is executed here.
  public ProductCategoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProductCategoryEntity = new EntityInsertionAdapter<ProductCategoryEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an entity whose id is still 0 is inserted
        // without an explicit id and the database assigns one. OR ABORT makes a constraint
        // conflict fail the statement with an exception instead of replacing or skipping the row.
        return "INSERT OR ABORT INTO `ProductCategory` (`id`,`createdAt`,`updatedAt`,`deletedAt`,`mustBeSent`,`mustBeUpdate`,`isLoading`,`productCategoryId`,`accountingCode`,`description`,`lastSyncDate`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductCategoryEntity value) {
        // Parameter 1 is the id; every index below must follow the column order in createQuery, or
        // values land in the wrong columns.
        stmt.bindLong(1, value.getId());
        final Long _tmp;
        // Calendars are stored as Long timestamps; when the converter yields null the parameter is
        // bound as SQL NULL, since bindLong cannot take a null.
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
        _tmp_2 = DateConverter.toTimestamp(value.getDeletedAt());
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_2);
        }
        final int _tmp_3;
        // Booleans are stored as 1 or 0, and the read methods treat any non-zero value as true.
        _tmp_3 = value.isMustBeSent() ? 1 : 0;
        stmt.bindLong(5, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isMustBeUpdate() ? 1 : 0;
        stmt.bindLong(6, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isLoading() ? 1 : 0;
        stmt.bindLong(7, _tmp_5);
        // Nullable strings need an explicit bindNull, because bindString does not accept null.
        if (value.getProductCategoryId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getProductCategoryId());
        }
        if (value.getAccountingCode() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAccountingCode());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDescription());
        }
        final Long _tmp_6;
        _tmp_6 = DateConverter.toTimestamp(value.getLastSyncDate());
        if (_tmp_6 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_6);
        }
      }
    };
    this.__deletionAdapterOfProductCategoryEntity = new EntityDeletionOrUpdateAdapter<ProductCategoryEntity>(__db) {
      @Override
      public String createQuery() {
        // Only the id identifies the row, so deleting an entity whose id matches no row removes
        // nothing and raises no error.
        return "DELETE FROM `ProductCategory` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductCategoryEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfProductCategoryEntity = new EntityDeletionOrUpdateAdapter<ProductCategoryEntity>(__db) {
      @Override
      public String createQuery() {
        // Sets every column, including id, from the entity and then finds the row by that same id,
        // so parameters 1 and 12 both carry the entity's id.
        return "UPDATE OR ABORT `ProductCategory` SET `id` = ?,`createdAt` = ?,`updatedAt` = ?,`deletedAt` = ?,`mustBeSent` = ?,`mustBeUpdate` = ?,`isLoading` = ?,`productCategoryId` = ?,`accountingCode` = ?,`description` = ?,`lastSyncDate` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductCategoryEntity value) {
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
        if (value.getProductCategoryId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getProductCategoryId());
        }
        if (value.getAccountingCode() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAccountingCode());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDescription());
        }
        final Long _tmp_6;
        _tmp_6 = DateConverter.toTimestamp(value.getLastSyncDate());
        if (_tmp_6 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_6);
        }
        // Twelfth parameter feeds the WHERE clause; with id 7 the statement rewrites the row whose
        // id is 7 and leaves it at id 7.
        stmt.bindLong(12, value.getId());
      }
    };
    this.__preparedStmtOfFlagProductCategoriesAsDeleted = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Soft-delete sweep: stamps deletedAt on every row that has a productCategoryId and is not
        // yet marked deleted. Rows with a NULL productCategoryId and rows already stamped keep
        // their values.
        final String _query = "Update ProductCategory set deletedAt = ? where productCategoryId is not null and deletedAt is null";
        return _query;
      }
    };
  }

  @Override
  public long insert(final ProductCategoryEntity object) {
    // The insert runs inside a transaction; if it throws, setTransactionSuccessful is skipped and
    // endTransaction rolls the insert back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    long _result;
    try {
      // Returns the row id of the inserted row, which is the database-assigned id when the
      // entity's id was 0.
      _result = __insertionAdapterOfProductCategoryEntity.insertAndReturnId(object);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
    return _result;
  }

  @Override
  public long[] insert(final List<? extends ProductCategoryEntity> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    long[] _result;
    try {
      // All rows go in one transaction, so an aborted insert rolls back the whole batch. The
      // returned ids are in the same order as the input list.
      _result = __insertionAdapterOfProductCategoryEntity.insertAndReturnIdsArray(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
    return _result;
  }

  @Override
  public void delete(final ProductCategoryEntity object) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter's count of affected rows is discarded, so callers cannot tell whether a row
      // was actually removed.
      __deletionAdapterOfProductCategoryEntity.handle(object);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends ProductCategoryEntity> lines) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes each listed entity by id within a single transaction, so a failure part-way rolls
      // back the deletions already made in this call.
      __deletionAdapterOfProductCategoryEntity.handleMultiple(lines);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ProductCategoryEntity object) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An entity whose id matches no row updates nothing and raises no error; a constraint
      // conflict aborts and rolls back the change.
      __updateAdapterOfProductCategoryEntity.handle(object);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends ProductCategoryEntity> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is updated in one transaction, so either every listed row is rewritten or,
      // on an exception, none is.
      __updateAdapterOfProductCategoryEntity.handleMultiple(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void flagProductCategoriesAsDeleted(final Calendar deletedAt) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before binding and must be released afterwards, which the
    // finally block below does even when execution fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfFlagProductCategoriesAsDeleted.acquire();
    int _argIndex = 1;
    final Long _tmp;
    // A null deletedAt is bound as NULL, so the sweep writes NULL over values that are already
    // NULL and in effect changes no data.
    _tmp = DateConverter.toTimestamp(deletedAt);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp);
    }
    __db.beginTransaction();
    try {
      // The count of affected rows is discarded; the commit happens only if the update returns
      // normally.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement goes back to the shared pool only after the transaction has ended, so it can
      // be reused by the next call.
      __preparedStmtOfFlagProductCategoriesAsDeleted.release(_stmt);
    }
  }

  @Override
  public List<ProductCategory> getAllProductCategories() {
    // Excludes soft-deleted rows and sorts by description; in SQLite ascending order, rows with a
    // NULL description come first.
    final String _sql = "Select * from ProductCategory where deletedAt is null order by description";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query outside any explicit transaction, without a cancellation signal, and returns
    // a cursor that must be closed in the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once before the loop, so the mapping does not
      // depend on the order SELECT * returns. A missing column throws at this point.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
      final int _cursorIndexOfMustBeSent = CursorUtil.getColumnIndexOrThrow(_cursor, "mustBeSent");
      final int _cursorIndexOfMustBeUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "mustBeUpdate");
      final int _cursorIndexOfIsLoading = CursorUtil.getColumnIndexOrThrow(_cursor, "isLoading");
      final int _cursorIndexOfProductCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "productCategoryId");
      final int _cursorIndexOfAccountingCode = CursorUtil.getColumnIndexOrThrow(_cursor, "accountingCode");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfLastSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSyncDate");
      // Pre-sizes the list to the cursor's row count, so no resizing happens while rows are added.
      final List<ProductCategory> _result = new ArrayList<ProductCategory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ProductCategory _item;
        _item = new ProductCategory();
        // The id is read straight as a long, with no NULL check, unlike the nullable columns
        // below.
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        final Calendar _tmp;
        final Long _tmp_1;
        // Checks for NULL before reading, so an empty timestamp reaches DateConverter as null
        // rather than as a number such as 0.
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        _tmp = DateConverter.toDate(_tmp_1);
        _item.setCreatedAt(_tmp);
        final Calendar _tmp_2;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        _tmp_2 = DateConverter.toDate(_tmp_3);
        _item.setUpdatedAt(_tmp_2);
        final Calendar _tmp_4;
        final Long _tmp_5;
        if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getLong(_cursorIndexOfDeletedAt);
        }
        _tmp_4 = DateConverter.toDate(_tmp_5);
        _item.setDeletedAt(_tmp_4);
        final boolean _tmp_6;
        final int _tmp_7;
        // Any non-zero stored value maps to true; for example, both 1 and 2 give true and only 0
        // gives false.
        _tmp_7 = _cursor.getInt(_cursorIndexOfMustBeSent);
        _tmp_6 = _tmp_7 != 0;
        _item.setMustBeSent(_tmp_6);
        final boolean _tmp_8;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfMustBeUpdate);
        _tmp_8 = _tmp_9 != 0;
        _item.setMustBeUpdate(_tmp_8);
        final boolean _tmp_10;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfIsLoading);
        _tmp_10 = _tmp_11 != 0;
        _item.setLoading(_tmp_10);
        final String _tmp_12;
        // Nullable text columns are copied as null when the stored value is NULL.
        if (_cursor.isNull(_cursorIndexOfProductCategoryId)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getString(_cursorIndexOfProductCategoryId);
        }
        _item.setProductCategoryId(_tmp_12);
        final String _tmp_13;
        if (_cursor.isNull(_cursorIndexOfAccountingCode)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getString(_cursorIndexOfAccountingCode);
        }
        _item.setAccountingCode(_tmp_13);
        final String _tmp_14;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmp_14);
        final Calendar _tmp_15;
        final Long _tmp_16;
        if (_cursor.isNull(_cursorIndexOfLastSyncDate)) {
          _tmp_16 = null;
        } else {
          _tmp_16 = _cursor.getLong(_cursorIndexOfLastSyncDate);
        }
        _tmp_15 = DateConverter.toDate(_tmp_16);
        _item.setLastSyncDate(_tmp_15);
        _result.add(_item);
      }
      // With no matching rows this returns an empty list, never null.
      return _result;
    } finally {
      // The cursor is closed and the query object returned to Room's pool whether mapping succeeds
      // or throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ProductCategoryEntity> getAllProductCategories(final List<String> productCategoryIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("Select * from ProductCategory where productCategoryId in(");
    final int _inputSize = productCategoryIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count must equal the number of placeholders appended above, or the binding loop
    // would run past the statement's parameters.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds the ids in list order starting at index 1. A null element is bound as NULL, and NULL
    // never compares equal inside IN, so it matches no row.
    for (String _item : productCategoryIds) {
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
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
      final int _cursorIndexOfMustBeSent = CursorUtil.getColumnIndexOrThrow(_cursor, "mustBeSent");
      final int _cursorIndexOfMustBeUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "mustBeUpdate");
      final int _cursorIndexOfIsLoading = CursorUtil.getColumnIndexOrThrow(_cursor, "isLoading");
      final int _cursorIndexOfProductCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "productCategoryId");
      final int _cursorIndexOfAccountingCode = CursorUtil.getColumnIndexOrThrow(_cursor, "accountingCode");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfLastSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSyncDate");
      // Collects rows in the order SQLite returns them, since the query has no ORDER BY.
      final List<ProductCategoryEntity> _result = new ArrayList<ProductCategoryEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ProductCategoryEntity _item_1;
        _item_1 = new ProductCategoryEntity();
        // Fills a ProductCategoryEntity rather than a model, so callers can pass the results
        // straight back to update or delete.
        _item_1.setId(_cursor.getLong(_cursorIndexOfId));
        final Calendar _tmp;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        _tmp = DateConverter.toDate(_tmp_1);
        _item_1.setCreatedAt(_tmp);
        final Calendar _tmp_2;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        _tmp_2 = DateConverter.toDate(_tmp_3);
        _item_1.setUpdatedAt(_tmp_2);
        final Calendar _tmp_4;
        final Long _tmp_5;
        if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getLong(_cursorIndexOfDeletedAt);
        }
        _tmp_4 = DateConverter.toDate(_tmp_5);
        _item_1.setDeletedAt(_tmp_4);
        final boolean _tmp_6;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfMustBeSent);
        _tmp_6 = _tmp_7 != 0;
        _item_1.setMustBeSent(_tmp_6);
        final boolean _tmp_8;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfMustBeUpdate);
        _tmp_8 = _tmp_9 != 0;
        _item_1.setMustBeUpdate(_tmp_8);
        final boolean _tmp_10;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfIsLoading);
        _tmp_10 = _tmp_11 != 0;
        _item_1.setLoading(_tmp_10);
        final String _tmp_12;
        if (_cursor.isNull(_cursorIndexOfProductCategoryId)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getString(_cursorIndexOfProductCategoryId);
        }
        _item_1.setProductCategoryId(_tmp_12);
        final String _tmp_13;
        if (_cursor.isNull(_cursorIndexOfAccountingCode)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getString(_cursorIndexOfAccountingCode);
        }
        _item_1.setAccountingCode(_tmp_13);
        final String _tmp_14;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _cursor.getString(_cursorIndexOfDescription);
        }
        _item_1.setDescription(_tmp_14);
        final Calendar _tmp_15;
        final Long _tmp_16;
        if (_cursor.isNull(_cursorIndexOfLastSyncDate)) {
          _tmp_16 = null;
        } else {
          _tmp_16 = _cursor.getLong(_cursorIndexOfLastSyncDate);
        }
        _tmp_15 = DateConverter.toDate(_tmp_16);
        _item_1.setLastSyncDate(_tmp_15);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ProductCategory getProductCategory(final long id) {
    // Looks up the row by id with no deletedAt filter, so a soft-deleted row is still returned.
    final String _sql = "Select * from ProductCategory where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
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
      final int _cursorIndexOfProductCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "productCategoryId");
      final int _cursorIndexOfAccountingCode = CursorUtil.getColumnIndexOrThrow(_cursor, "accountingCode");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfLastSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSyncDate");
      final ProductCategory _result;
      // Maps only the first row. Because the lookup is by id, at most one row is expected.
      if(_cursor.moveToFirst()) {
        _result = new ProductCategory();
        _result.setId(_cursor.getLong(_cursorIndexOfId));
        final Calendar _tmp;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        _tmp = DateConverter.toDate(_tmp_1);
        _result.setCreatedAt(_tmp);
        final Calendar _tmp_2;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        _tmp_2 = DateConverter.toDate(_tmp_3);
        _result.setUpdatedAt(_tmp_2);
        final Calendar _tmp_4;
        final Long _tmp_5;
        if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getLong(_cursorIndexOfDeletedAt);
        }
        _tmp_4 = DateConverter.toDate(_tmp_5);
        _result.setDeletedAt(_tmp_4);
        final boolean _tmp_6;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfMustBeSent);
        _tmp_6 = _tmp_7 != 0;
        _result.setMustBeSent(_tmp_6);
        final boolean _tmp_8;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfMustBeUpdate);
        _tmp_8 = _tmp_9 != 0;
        _result.setMustBeUpdate(_tmp_8);
        final boolean _tmp_10;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfIsLoading);
        _tmp_10 = _tmp_11 != 0;
        _result.setLoading(_tmp_10);
        final String _tmp_12;
        if (_cursor.isNull(_cursorIndexOfProductCategoryId)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getString(_cursorIndexOfProductCategoryId);
        }
        _result.setProductCategoryId(_tmp_12);
        final String _tmp_13;
        if (_cursor.isNull(_cursorIndexOfAccountingCode)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getString(_cursorIndexOfAccountingCode);
        }
        _result.setAccountingCode(_tmp_13);
        final String _tmp_14;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _cursor.getString(_cursorIndexOfDescription);
        }
        _result.setDescription(_tmp_14);
        final Calendar _tmp_15;
        final Long _tmp_16;
        if (_cursor.isNull(_cursorIndexOfLastSyncDate)) {
          _tmp_16 = null;
        } else {
          _tmp_16 = _cursor.getLong(_cursorIndexOfLastSyncDate);
        }
        _tmp_15 = DateConverter.toDate(_tmp_16);
        _result.setLastSyncDate(_tmp_15);
      } else {
        // No row with that id yields null instead of throwing, so callers must check for null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ProductCategory getProductCategory(final String productCategoryId) {
    // Matches with LIKE rather than =, so SQLite compares ASCII letters without regard to case,
    // and any % or _ in the argument acts as a wildcard. A null argument matches nothing.
    // Soft-deleted rows are included.
    final String _sql = "Select * from ProductCategory where productCategoryId like ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (productCategoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, productCategoryId);
    }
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
      final int _cursorIndexOfProductCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "productCategoryId");
      final int _cursorIndexOfAccountingCode = CursorUtil.getColumnIndexOrThrow(_cursor, "accountingCode");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfLastSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSyncDate");
      final ProductCategory _result;
      // When several rows match, only the first one the cursor returns is mapped; the others are
      // ignored, and with no match the result is null.
      if(_cursor.moveToFirst()) {
        _result = new ProductCategory();
        _result.setId(_cursor.getLong(_cursorIndexOfId));
        final Calendar _tmp;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        _tmp = DateConverter.toDate(_tmp_1);
        _result.setCreatedAt(_tmp);
        final Calendar _tmp_2;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        _tmp_2 = DateConverter.toDate(_tmp_3);
        _result.setUpdatedAt(_tmp_2);
        final Calendar _tmp_4;
        final Long _tmp_5;
        if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getLong(_cursorIndexOfDeletedAt);
        }
        _tmp_4 = DateConverter.toDate(_tmp_5);
        _result.setDeletedAt(_tmp_4);
        final boolean _tmp_6;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfMustBeSent);
        _tmp_6 = _tmp_7 != 0;
        _result.setMustBeSent(_tmp_6);
        final boolean _tmp_8;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfMustBeUpdate);
        _tmp_8 = _tmp_9 != 0;
        _result.setMustBeUpdate(_tmp_8);
        final boolean _tmp_10;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfIsLoading);
        _tmp_10 = _tmp_11 != 0;
        _result.setLoading(_tmp_10);
        final String _tmp_12;
        if (_cursor.isNull(_cursorIndexOfProductCategoryId)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getString(_cursorIndexOfProductCategoryId);
        }
        _result.setProductCategoryId(_tmp_12);
        final String _tmp_13;
        if (_cursor.isNull(_cursorIndexOfAccountingCode)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getString(_cursorIndexOfAccountingCode);
        }
        _result.setAccountingCode(_tmp_13);
        final String _tmp_14;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _cursor.getString(_cursorIndexOfDescription);
        }
        _result.setDescription(_tmp_14);
        final Calendar _tmp_15;
        final Long _tmp_16;
        if (_cursor.isNull(_cursorIndexOfLastSyncDate)) {
          _tmp_16 = null;
        } else {
          _tmp_16 = _cursor.getLong(_cursorIndexOfLastSyncDate);
        }
        _tmp_15 = DateConverter.toDate(_tmp_16);
        _result.setLastSyncDate(_tmp_15);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Room reads this list to supply type converters to the DAO; this DAO declares none, so the list
  // is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
