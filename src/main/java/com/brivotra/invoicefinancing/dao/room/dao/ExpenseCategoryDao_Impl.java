/*
 * Stores and reads expense categories in the `ExpenseCategory` SQLite table through Room. Writes
 * go through adapters that bind each entity field to a numbered statement parameter, and reads map
 * cursor rows back into ExpenseCategory or ExpenseCategoryEntity objects. Calendar fields pass
 * through DateConverter as nullable long timestamps, and booleans are stored as 1 or 0. Every
 * write asserts it is not inside a suspending transaction, then runs between beginTransaction and
 * endTransaction, so an exception before setTransactionSuccessful rolls the work back. The
 * adapters and the soft-delete statement are built once in the constructor and reused, while each
 * query acquires and releases its own RoomSQLiteQuery.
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
import com.brivotra.invoicefinancing.dao.room.entity.ExpenseCategoryEntity;
import com.brivotra.invoicefinancing.model.business.ExpenseCategory;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "CastCanBeRemovedNarrowingVariableType"})
public final class ExpenseCategoryDao_Impl extends ExpenseCategoryDao {
  // Database that every adapter, shared statement, query and transaction in this class runs
  // against; it is given once to the constructor.
  private final RoomDatabase __db;

  // Built once and reused by both insert overloads; it binds all fourteen columns in the order
  // listed in its INSERT statement.
  private final EntityInsertionAdapter<ExpenseCategoryEntity> __insertionAdapterOfExpenseCategoryEntity;

  // Used by both delete overloads; it matches rows by `id` alone, so no other field of the passed
  // entity affects which row is removed.
  private final EntityDeletionOrUpdateAdapter<ExpenseCategoryEntity> __deletionAdapterOfExpenseCategoryEntity;

  // Used by both update overloads; it rewrites every column of the row whose `id` equals the
  // entity's id.
  private final EntityDeletionOrUpdateAdapter<ExpenseCategoryEntity> __updateAdapterOfExpenseCategoryEntity;

  // Soft-delete statement shared across calls; each use must acquire it, bind it, execute it and
  // release it, as flagExpenseCategoriesAsDeleted does.
  private final SharedSQLiteStatement __preparedStmtOfFlagExpenseCategoriesAsDeleted;

  // Builds the three entity adapters and the shared statement against the given database; none of
  // them runs SQL until a DAO method calls it.
  public ExpenseCategoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfExpenseCategoryEntity = new EntityInsertionAdapter<ExpenseCategoryEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR ABORT makes a constraint conflict, such as an id already present, throw and
        // undo this statement. nullif(?, 0) stores NULL instead of an id of 0, so an entity whose
        // id is still 0 is inserted without an explicit key, while an id of 7 is inserted as 7.
        return "INSERT OR ABORT INTO `ExpenseCategory` (`id`,`createdAt`,`updatedAt`,`deletedAt`,`mustBeSent`,`mustBeUpdate`,`isLoading`,`expenseCategoryId`,`parentExpenseCategoryId`,`parentExpenseCategoryServerId`,`backgroundColorString`,`expenseAccount`,`thumbnailFilename`,`lastSyncDate`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ExpenseCategoryEntity value) {
        // Parameter indexes must follow the column order in createQuery: 1 is id, 2 to 4 the three
        // dates, 5 to 7 the flags, 8 to 13 the ids and text fields, 14 lastSyncDate. Moving a
        // column in one place without the other would write values into the wrong columns.
        stmt.bindLong(1, value.getId());
        final Long _tmp;
        // toTimestamp can return null, as the check below allows. The boxed Long is tested before
        // bindLong, because unboxing a null for the primitive parameter would throw a
        // NullPointerException.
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
        // Booleans are stored as integers, true as 1 and false as 0; the readers below turn any
        // nonzero value back into true.
        final int _tmp_3;
        _tmp_3 = value.isMustBeSent() ? 1 : 0;
        stmt.bindLong(5, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isMustBeUpdate() ? 1 : 0;
        stmt.bindLong(6, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isLoading() ? 1 : 0;
        stmt.bindLong(7, _tmp_5);
        // A null string is bound with bindNull so the column holds SQL NULL; the readers test
        // isNull and restore it as a Java null.
        if (value.getExpenseCategoryId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getExpenseCategoryId());
        }
        // The parent id is a primitive long and is bound without a null check, so this statement
        // never writes NULL into parentExpenseCategoryId.
        stmt.bindLong(9, value.getParentExpenseCategoryId());
        if (value.getParentExpenseCategoryServerId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getParentExpenseCategoryServerId());
        }
        if (value.getBackgroundColorString() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getBackgroundColorString());
        }
        if (value.getExpenseAccount() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getExpenseAccount());
        }
        if (value.getThumbnailFilename() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getThumbnailFilename());
        }
        // lastSyncDate follows the same nullable timestamp path as the other three dates and fills
        // the last parameter, 14.
        final Long _tmp_6;
        _tmp_6 = DateConverter.toTimestamp(value.getLastSyncDate());
        if (_tmp_6 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_6);
        }
      }
    };
    // Deletion adapter; the entity passed in only supplies the key value for the WHERE clause.
    this.__deletionAdapterOfExpenseCategoryEntity = new EntityDeletionOrUpdateAdapter<ExpenseCategoryEntity>(__db) {
      @Override
      public String createQuery() {
        // Removes at most one row, the one whose primary key equals the entity's id; an id that
        // matches no row deletes nothing and raises no error.
        return "DELETE FROM `ExpenseCategory` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ExpenseCategoryEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // Update adapter: parameters 1 to 14 carry the new column values and parameter 15 selects the
    // row to change.
    this.__updateAdapterOfExpenseCategoryEntity = new EntityDeletionOrUpdateAdapter<ExpenseCategoryEntity>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT makes a constraint conflict throw and undo this statement instead of
        // replacing or skipping rows.
        return "UPDATE OR ABORT `ExpenseCategory` SET `id` = ?,`createdAt` = ?,`updatedAt` = ?,`deletedAt` = ?,`mustBeSent` = ?,`mustBeUpdate` = ?,`isLoading` = ?,`expenseCategoryId` = ?,`parentExpenseCategoryId` = ?,`parentExpenseCategoryServerId` = ?,`backgroundColorString` = ?,`expenseAccount` = ?,`thumbnailFilename` = ?,`lastSyncDate` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ExpenseCategoryEntity value) {
        // Unlike the insert, the id is bound as given with no nullif, so an id of 0 targets a row
        // whose key is 0.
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
        if (value.getExpenseCategoryId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getExpenseCategoryId());
        }
        stmt.bindLong(9, value.getParentExpenseCategoryId());
        if (value.getParentExpenseCategoryServerId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getParentExpenseCategoryServerId());
        }
        if (value.getBackgroundColorString() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getBackgroundColorString());
        }
        if (value.getExpenseAccount() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getExpenseAccount());
        }
        if (value.getThumbnailFilename() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getThumbnailFilename());
        }
        final Long _tmp_6;
        _tmp_6 = DateConverter.toTimestamp(value.getLastSyncDate());
        if (_tmp_6 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_6);
        }
        // The WHERE parameter is the same value as parameter 1, so this statement never changes a
        // row's id. For an entity with id 12, row 12 has all its columns overwritten; if no row 12
        // exists, nothing changes.
        stmt.bindLong(15, value.getId());
      }
    };
    // Shared soft-delete statement; it has one parameter, the timestamp written into deletedAt.
    this.__preparedStmtOfFlagExpenseCategoriesAsDeleted = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Stamps only rows that have a non-null expenseCategoryId and are not yet deleted. Rows
        // without that id are left as they are, and so are rows already flagged, which keep their
        // earlier deletedAt.
        final String _query = "Update ExpenseCategory set deletedAt = ? where expenseCategoryId is not null and deletedAt is null";
        return _query;
      }
    };
  }

  // Inserts one entity inside its own transaction and returns the row id that the adapter reports
  // for the new row.
  @Override
  public long insert(final ExpenseCategoryEntity object) {
    // Each DAO method starts with this check so the blocking call is not made from inside a
    // suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, for example on an ABORT conflict, setTransactionSuccessful is
      // skipped and the finally block ends the transaction without committing.
      final long _result = __insertionAdapterOfExpenseCategoryEntity.insertAndReturnId(object);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts the whole list in one transaction, so one failing row rolls back every row inserted
  // earlier in the same call. The returned array holds one row id per input element, in input
  // order.
  @Override
  public long[] insert(final List<? extends ExpenseCategoryEntity> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long[] _result = __insertionAdapterOfExpenseCategoryEntity.insertAndReturnIdsArray(objects);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the row with this entity's id, inside its own transaction.
  @Override
  public void delete(final ExpenseCategoryEntity object) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the id and executes the DELETE; the count of affected rows is not returned to
      // the caller.
      __deletionAdapterOfExpenseCategoryEntity.handle(object);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes each listed entity by id inside one transaction, so an exception part way through
  // leaves every row in place.
  @Override
  public void delete(final List<? extends ExpenseCategoryEntity> lines) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfExpenseCategoryEntity.handleMultiple(lines);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Overwrites the stored row that has this entity's id, inside its own transaction.
  @Override
  public void update(final ExpenseCategoryEntity object) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The update adapter writes all fourteen columns, so any field left null or false on the
      // entity replaces what was stored.
      __updateAdapterOfExpenseCategoryEntity.handle(object);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Applies one update per entity inside a single transaction; an exception for any element rolls
  // back the whole batch.
  @Override
  public void update(final List<? extends ExpenseCategoryEntity> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfExpenseCategoryEntity.handleMultiple(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Soft-deletes every live category that carries an expenseCategoryId by stamping it with the
  // given time; rows stay in the table. getAllExpenseCategories() hides them afterwards, while the
  // by-id lookups still return them.
  @Override
  public void flagExpenseCategoriesAsDeleted(final Calendar deletedAt) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before binding and must be released in the finally block below, so
    // later calls can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfFlagExpenseCategoriesAsDeleted.acquire();
    int _argIndex = 1;
    final Long _tmp;
    // A null Calendar converts to a null timestamp and is bound as NULL. Because the WHERE clause
    // only matches rows whose deletedAt is already NULL, that call leaves every row as it was.
    _tmp = DateConverter.toTimestamp(deletedAt);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp);
    }
    // Binding happens before the transaction begins; only the execution runs inside it.
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows changed, which this method discards.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released after endTransaction and inside finally, so it goes back for
      // reuse even when the update throws.
      __preparedStmtOfFlagExpenseCategoriesAsDeleted.release(_stmt);
    }
  }

  // Returns every category not soft-deleted, as ExpenseCategory objects rather than entities. The
  // list is empty, not null, when no row matches.
  @Override
  public List<ExpenseCategory> getAllExpenseCategories() {
    final String _sql = "Select * from ExpenseCategory where deletedAt is null";
    // The query takes no parameters, so the statement is acquired with an argument count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The query runs immediately and returns a cursor that must be closed; the finally block below
    // closes it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any row is read. getColumnIndexOrThrow
      // fails at once if the table lacks one of these columns.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
      final int _cursorIndexOfMustBeSent = CursorUtil.getColumnIndexOrThrow(_cursor, "mustBeSent");
      final int _cursorIndexOfMustBeUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "mustBeUpdate");
      final int _cursorIndexOfLoading = CursorUtil.getColumnIndexOrThrow(_cursor, "isLoading");
      final int _cursorIndexOfExpenseCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "expenseCategoryId");
      final int _cursorIndexOfParentExpenseCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentExpenseCategoryId");
      final int _cursorIndexOfParentExpenseCategoryServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentExpenseCategoryServerId");
      final int _cursorIndexOfBackgroundColorString = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundColorString");
      final int _cursorIndexOfExpenseAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "expenseAccount");
      final int _cursorIndexOfThumbnailFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailFilename");
      final int _cursorIndexOfLastSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSyncDate");
      // The list's starting capacity is set to the cursor's row count, so it does not grow while
      // rows are added.
      final List<ExpenseCategory> _result = new ArrayList<ExpenseCategory>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ExpenseCategory _item;
        _item = new ExpenseCategory();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final Calendar _tmpCreatedAt;
        // The column is tested for NULL before getLong, because getLong on a NULL column returns
        // 0. Without the test, a missing date would turn into a Calendar at timestamp 0 instead of
        // null.
        final Long _tmp;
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
        // Any nonzero integer reads back as true, so a stored 1 becomes true and 0 becomes false.
        _tmp_3 = _cursor.getInt(_cursorIndexOfMustBeSent);
        _tmpMustBeSent = _tmp_3 != 0;
        _item.setMustBeSent(_tmpMustBeSent);
        final boolean _tmpMustBeUpdate;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfMustBeUpdate);
        _tmpMustBeUpdate = _tmp_4 != 0;
        _item.setMustBeUpdate(_tmpMustBeUpdate);
        final boolean _tmpLoading;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfLoading);
        _tmpLoading = _tmp_5 != 0;
        _item.setLoading(_tmpLoading);
        final String _tmpExpenseCategoryId;
        if (_cursor.isNull(_cursorIndexOfExpenseCategoryId)) {
          _tmpExpenseCategoryId = null;
        } else {
          _tmpExpenseCategoryId = _cursor.getString(_cursorIndexOfExpenseCategoryId);
        }
        _item.setExpenseCategoryId(_tmpExpenseCategoryId);
        final long _tmpParentExpenseCategoryId;
        // Read with no NULL test; if the column held NULL, getLong would yield 0 here.
        _tmpParentExpenseCategoryId = _cursor.getLong(_cursorIndexOfParentExpenseCategoryId);
        _item.setParentExpenseCategoryId(_tmpParentExpenseCategoryId);
        final String _tmpParentExpenseCategoryServerId;
        if (_cursor.isNull(_cursorIndexOfParentExpenseCategoryServerId)) {
          _tmpParentExpenseCategoryServerId = null;
        } else {
          _tmpParentExpenseCategoryServerId = _cursor.getString(_cursorIndexOfParentExpenseCategoryServerId);
        }
        _item.setParentExpenseCategoryServerId(_tmpParentExpenseCategoryServerId);
        final String _tmpBackgroundColorString;
        if (_cursor.isNull(_cursorIndexOfBackgroundColorString)) {
          _tmpBackgroundColorString = null;
        } else {
          _tmpBackgroundColorString = _cursor.getString(_cursorIndexOfBackgroundColorString);
        }
        _item.setBackgroundColorString(_tmpBackgroundColorString);
        final String _tmpExpenseAccount;
        if (_cursor.isNull(_cursorIndexOfExpenseAccount)) {
          _tmpExpenseAccount = null;
        } else {
          _tmpExpenseAccount = _cursor.getString(_cursorIndexOfExpenseAccount);
        }
        _item.setExpenseAccount(_tmpExpenseAccount);
        final String _tmpThumbnailFilename;
        if (_cursor.isNull(_cursorIndexOfThumbnailFilename)) {
          _tmpThumbnailFilename = null;
        } else {
          _tmpThumbnailFilename = _cursor.getString(_cursorIndexOfThumbnailFilename);
        }
        _item.setThumbnailFilename(_tmpThumbnailFilename);
        final Calendar _tmpLastSyncDate;
        final Long _tmp_6;
        if (_cursor.isNull(_cursorIndexOfLastSyncDate)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getLong(_cursorIndexOfLastSyncDate);
        }
        _tmpLastSyncDate = DateConverter.toDate(_tmp_6);
        _item.setLastSyncDate(_tmpLastSyncDate);
        // Rows are added in cursor order; the SELECT has no ORDER BY, so that order is whatever
        // SQLite returns.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and then releasing the query runs whether mapping succeeds or throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up rows by their string expenseCategoryId and returns entities. It has no deletedAt
  // filter, so soft-deleted rows are returned too.
  @Override
  public List<ExpenseCategoryEntity> getAllExpenseCategories(final List<String> expenseCategoryIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("Select * from ExpenseCategory where expenseCategoryId in(");
    final int _inputSize = expenseCategoryIds.size();
    // Adds one comma-separated placeholder per id; for three ids the SQL ends in in(?,?,?). An
    // empty list yields in(), which SQLite accepts and which matches no rows.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count must equal the number of placeholders, one per list element.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : expenseCategoryIds) {
      // A null element is bound as NULL. `x IN (NULL)` is never true in SQL, so a null id matches
      // no row.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The guard comes after binding here but still before the query runs against the database.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The same fourteen columns are resolved by name as in the unfiltered query; the column
      // names must match the entity's columns.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
      final int _cursorIndexOfMustBeSent = CursorUtil.getColumnIndexOrThrow(_cursor, "mustBeSent");
      final int _cursorIndexOfMustBeUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "mustBeUpdate");
      final int _cursorIndexOfLoading = CursorUtil.getColumnIndexOrThrow(_cursor, "isLoading");
      final int _cursorIndexOfExpenseCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "expenseCategoryId");
      final int _cursorIndexOfParentExpenseCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentExpenseCategoryId");
      final int _cursorIndexOfParentExpenseCategoryServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentExpenseCategoryServerId");
      final int _cursorIndexOfBackgroundColorString = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundColorString");
      final int _cursorIndexOfExpenseAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "expenseAccount");
      final int _cursorIndexOfThumbnailFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailFilename");
      final int _cursorIndexOfLastSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSyncDate");
      // Fills ExpenseCategoryEntity objects instead of the business model, so callers get rows
      // they can pass straight back to update or delete.
      final List<ExpenseCategoryEntity> _result = new ArrayList<ExpenseCategoryEntity>(_cursor.getCount());
      // An id listed twice in the input does not duplicate rows in the result, because SQL IN only
      // tests whether a row matches.
      while (_cursor.moveToNext()) {
        final ExpenseCategoryEntity _item_1;
        _item_1 = new ExpenseCategoryEntity();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final Calendar _tmpCreatedAt;
        final Long _tmp;
        // A NULL date becomes null through DateConverter.toDate rather than reading as timestamp
        // 0.
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        _tmpCreatedAt = DateConverter.toDate(_tmp);
        _item_1.setCreatedAt(_tmpCreatedAt);
        final Calendar _tmpUpdatedAt;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        _tmpUpdatedAt = DateConverter.toDate(_tmp_1);
        _item_1.setUpdatedAt(_tmpUpdatedAt);
        final Calendar _tmpDeletedAt;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfDeletedAt);
        }
        _tmpDeletedAt = DateConverter.toDate(_tmp_2);
        _item_1.setDeletedAt(_tmpDeletedAt);
        final boolean _tmpMustBeSent;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfMustBeSent);
        _tmpMustBeSent = _tmp_3 != 0;
        _item_1.setMustBeSent(_tmpMustBeSent);
        final boolean _tmpMustBeUpdate;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfMustBeUpdate);
        _tmpMustBeUpdate = _tmp_4 != 0;
        _item_1.setMustBeUpdate(_tmpMustBeUpdate);
        final boolean _tmpLoading;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfLoading);
        _tmpLoading = _tmp_5 != 0;
        _item_1.setLoading(_tmpLoading);
        final String _tmpExpenseCategoryId;
        if (_cursor.isNull(_cursorIndexOfExpenseCategoryId)) {
          _tmpExpenseCategoryId = null;
        } else {
          _tmpExpenseCategoryId = _cursor.getString(_cursorIndexOfExpenseCategoryId);
        }
        _item_1.setExpenseCategoryId(_tmpExpenseCategoryId);
        final long _tmpParentExpenseCategoryId;
        // As in the other readers, a NULL parent id reads back as 0 here.
        _tmpParentExpenseCategoryId = _cursor.getLong(_cursorIndexOfParentExpenseCategoryId);
        _item_1.setParentExpenseCategoryId(_tmpParentExpenseCategoryId);
        final String _tmpParentExpenseCategoryServerId;
        if (_cursor.isNull(_cursorIndexOfParentExpenseCategoryServerId)) {
          _tmpParentExpenseCategoryServerId = null;
        } else {
          _tmpParentExpenseCategoryServerId = _cursor.getString(_cursorIndexOfParentExpenseCategoryServerId);
        }
        _item_1.setParentExpenseCategoryServerId(_tmpParentExpenseCategoryServerId);
        final String _tmpBackgroundColorString;
        if (_cursor.isNull(_cursorIndexOfBackgroundColorString)) {
          _tmpBackgroundColorString = null;
        } else {
          _tmpBackgroundColorString = _cursor.getString(_cursorIndexOfBackgroundColorString);
        }
        _item_1.setBackgroundColorString(_tmpBackgroundColorString);
        final String _tmpExpenseAccount;
        if (_cursor.isNull(_cursorIndexOfExpenseAccount)) {
          _tmpExpenseAccount = null;
        } else {
          _tmpExpenseAccount = _cursor.getString(_cursorIndexOfExpenseAccount);
        }
        _item_1.setExpenseAccount(_tmpExpenseAccount);
        final String _tmpThumbnailFilename;
        if (_cursor.isNull(_cursorIndexOfThumbnailFilename)) {
          _tmpThumbnailFilename = null;
        } else {
          _tmpThumbnailFilename = _cursor.getString(_cursorIndexOfThumbnailFilename);
        }
        _item_1.setThumbnailFilename(_tmpThumbnailFilename);
        final Calendar _tmpLastSyncDate;
        final Long _tmp_6;
        if (_cursor.isNull(_cursorIndexOfLastSyncDate)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getLong(_cursorIndexOfLastSyncDate);
        }
        _tmpLastSyncDate = DateConverter.toDate(_tmp_6);
        _item_1.setLastSyncDate(_tmpLastSyncDate);
        // Each entity gets the stored primary key, so a later update or delete call reaches the
        // same row.
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Fetches a category by its local primary key. Soft-deleted rows are returned as well, since the
  // query does not test deletedAt.
  @Override
  public ExpenseCategory getExpenseCategory(final long expenseCategoryId) {
    final String _sql = "Select * from ExpenseCategory where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The key is a primitive long, so there is no null case; 0 and negative values are bound as
    // they are.
    _statement.bindLong(_argIndex, expenseCategoryId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
      final int _cursorIndexOfMustBeSent = CursorUtil.getColumnIndexOrThrow(_cursor, "mustBeSent");
      final int _cursorIndexOfMustBeUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "mustBeUpdate");
      final int _cursorIndexOfLoading = CursorUtil.getColumnIndexOrThrow(_cursor, "isLoading");
      final int _cursorIndexOfExpenseCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "expenseCategoryId");
      final int _cursorIndexOfParentExpenseCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentExpenseCategoryId");
      final int _cursorIndexOfParentExpenseCategoryServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentExpenseCategoryServerId");
      final int _cursorIndexOfBackgroundColorString = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundColorString");
      final int _cursorIndexOfExpenseAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "expenseAccount");
      final int _cursorIndexOfThumbnailFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailFilename");
      final int _cursorIndexOfLastSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSyncDate");
      final ExpenseCategory _result;
      // moveToFirst reads only the first row; with a primary-key match there is at most one.
      if (_cursor.moveToFirst()) {
        _result = new ExpenseCategory();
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
        // Dates go through the same null-preserving Long-to-Calendar conversion as the list
        // readers.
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
        final boolean _tmpLoading;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfLoading);
        _tmpLoading = _tmp_5 != 0;
        _result.setLoading(_tmpLoading);
        final String _tmpExpenseCategoryId;
        if (_cursor.isNull(_cursorIndexOfExpenseCategoryId)) {
          _tmpExpenseCategoryId = null;
        } else {
          _tmpExpenseCategoryId = _cursor.getString(_cursorIndexOfExpenseCategoryId);
        }
        _result.setExpenseCategoryId(_tmpExpenseCategoryId);
        final long _tmpParentExpenseCategoryId;
        _tmpParentExpenseCategoryId = _cursor.getLong(_cursorIndexOfParentExpenseCategoryId);
        _result.setParentExpenseCategoryId(_tmpParentExpenseCategoryId);
        final String _tmpParentExpenseCategoryServerId;
        if (_cursor.isNull(_cursorIndexOfParentExpenseCategoryServerId)) {
          _tmpParentExpenseCategoryServerId = null;
        } else {
          _tmpParentExpenseCategoryServerId = _cursor.getString(_cursorIndexOfParentExpenseCategoryServerId);
        }
        _result.setParentExpenseCategoryServerId(_tmpParentExpenseCategoryServerId);
        final String _tmpBackgroundColorString;
        if (_cursor.isNull(_cursorIndexOfBackgroundColorString)) {
          _tmpBackgroundColorString = null;
        } else {
          _tmpBackgroundColorString = _cursor.getString(_cursorIndexOfBackgroundColorString);
        }
        _result.setBackgroundColorString(_tmpBackgroundColorString);
        final String _tmpExpenseAccount;
        if (_cursor.isNull(_cursorIndexOfExpenseAccount)) {
          _tmpExpenseAccount = null;
        } else {
          _tmpExpenseAccount = _cursor.getString(_cursorIndexOfExpenseAccount);
        }
        _result.setExpenseAccount(_tmpExpenseAccount);
        final String _tmpThumbnailFilename;
        if (_cursor.isNull(_cursorIndexOfThumbnailFilename)) {
          _tmpThumbnailFilename = null;
        } else {
          _tmpThumbnailFilename = _cursor.getString(_cursorIndexOfThumbnailFilename);
        }
        _result.setThumbnailFilename(_tmpThumbnailFilename);
        final Calendar _tmpLastSyncDate;
        final Long _tmp_6;
        if (_cursor.isNull(_cursorIndexOfLastSyncDate)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getLong(_cursorIndexOfLastSyncDate);
        }
        _tmpLastSyncDate = DateConverter.toDate(_tmp_6);
        _result.setLastSyncDate(_tmpLastSyncDate);
      } else {
        // No matching row gives null rather than an exception, so callers must check the result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Fetches a category by its string expenseCategoryId using LIKE, not `=`. In SQLite LIKE ignores
  // ASCII case by default and treats % and _ as wildcards, so "ab_1" also matches "abc1".
  @Override
  public ExpenseCategory getExpenseCategory(final String expenseCategoryId) {
    final String _sql = "Select * from ExpenseCategory where expenseCategoryId like ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument is bound as NULL; `LIKE NULL` is never true, so the method then returns
    // null.
    if (expenseCategoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, expenseCategoryId);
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
      final int _cursorIndexOfLoading = CursorUtil.getColumnIndexOrThrow(_cursor, "isLoading");
      final int _cursorIndexOfExpenseCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "expenseCategoryId");
      final int _cursorIndexOfParentExpenseCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentExpenseCategoryId");
      final int _cursorIndexOfParentExpenseCategoryServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentExpenseCategoryServerId");
      final int _cursorIndexOfBackgroundColorString = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundColorString");
      final int _cursorIndexOfExpenseAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "expenseAccount");
      final int _cursorIndexOfThumbnailFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailFilename");
      final int _cursorIndexOfLastSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSyncDate");
      final ExpenseCategory _result;
      // When several rows match the pattern, only the first one the cursor returns is used; the
      // query has no ORDER BY, so which one that is is not fixed.
      if (_cursor.moveToFirst()) {
        _result = new ExpenseCategory();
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
        // deletedAt is copied as well, so a caller can tell a soft-deleted category apart from a
        // live one.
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
        final boolean _tmpLoading;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfLoading);
        _tmpLoading = _tmp_5 != 0;
        _result.setLoading(_tmpLoading);
        final String _tmpExpenseCategoryId;
        if (_cursor.isNull(_cursorIndexOfExpenseCategoryId)) {
          _tmpExpenseCategoryId = null;
        } else {
          _tmpExpenseCategoryId = _cursor.getString(_cursorIndexOfExpenseCategoryId);
        }
        _result.setExpenseCategoryId(_tmpExpenseCategoryId);
        final long _tmpParentExpenseCategoryId;
        _tmpParentExpenseCategoryId = _cursor.getLong(_cursorIndexOfParentExpenseCategoryId);
        _result.setParentExpenseCategoryId(_tmpParentExpenseCategoryId);
        final String _tmpParentExpenseCategoryServerId;
        if (_cursor.isNull(_cursorIndexOfParentExpenseCategoryServerId)) {
          _tmpParentExpenseCategoryServerId = null;
        } else {
          _tmpParentExpenseCategoryServerId = _cursor.getString(_cursorIndexOfParentExpenseCategoryServerId);
        }
        _result.setParentExpenseCategoryServerId(_tmpParentExpenseCategoryServerId);
        final String _tmpBackgroundColorString;
        if (_cursor.isNull(_cursorIndexOfBackgroundColorString)) {
          _tmpBackgroundColorString = null;
        } else {
          _tmpBackgroundColorString = _cursor.getString(_cursorIndexOfBackgroundColorString);
        }
        _result.setBackgroundColorString(_tmpBackgroundColorString);
        final String _tmpExpenseAccount;
        if (_cursor.isNull(_cursorIndexOfExpenseAccount)) {
          _tmpExpenseAccount = null;
        } else {
          _tmpExpenseAccount = _cursor.getString(_cursorIndexOfExpenseAccount);
        }
        _result.setExpenseAccount(_tmpExpenseAccount);
        final String _tmpThumbnailFilename;
        if (_cursor.isNull(_cursorIndexOfThumbnailFilename)) {
          _tmpThumbnailFilename = null;
        } else {
          _tmpThumbnailFilename = _cursor.getString(_cursorIndexOfThumbnailFilename);
        }
        _result.setThumbnailFilename(_tmpThumbnailFilename);
        final Calendar _tmpLastSyncDate;
        final Long _tmp_6;
        if (_cursor.isNull(_cursorIndexOfLastSyncDate)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getLong(_cursorIndexOfLastSyncDate);
        }
        _tmpLastSyncDate = DateConverter.toDate(_tmp_6);
        _result.setLastSyncDate(_tmpLastSyncDate);
      } else {
        // The method returns null both when no row matches and when the argument was null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list, so no type converter has to be supplied for this DAO; DateConverter is
  // called through static methods.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
