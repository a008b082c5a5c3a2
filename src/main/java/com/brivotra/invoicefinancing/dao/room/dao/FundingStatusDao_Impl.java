/*
 * Stores and reads funding-status rows, each linked to a filter by its filterId column, through
 * Room's RoomDatabase. The constructor prepares insert, delete-by-id and update-by-id adapters
 * that bind four fields. The status type is written as the integer from
 * FundingStatusTypeConverter.toOrdinal and read back through toFundingStatusType; the checked flag
 * is written as 1 or 0. Each write method commits its own transaction only if the adapter call
 * returns normally. The three queries copy rows into FundingStatus model objects, either as a list
 * or as one result that can be null.
 */
package com.brivotra.invoicefinancing.dao.room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brivotra.invoicefinancing.dao.room.converter.FundingStatusTypeConverter;
import com.brivotra.invoicefinancing.dao.room.entity.FundingStatusEntity;
import com.brivotra.invoicefinancing.model.business.FundingStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FundingStatusDao_Impl extends FundingStatusDao {
  // All transactions, queries and the three adapters go through this database.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FundingStatusEntity> __insertionAdapterOfFundingStatusEntity;

  private final EntityDeletionOrUpdateAdapter<FundingStatusEntity> __deletionAdapterOfFundingStatusEntity;

  private final EntityDeletionOrUpdateAdapter<FundingStatusEntity> __updateAdapterOfFundingStatusEntity;

  public FundingStatusDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFundingStatusEntity = new EntityInsertionAdapter<FundingStatusEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends an id of 0 as NULL and any other id unchanged. OR ABORT makes a
        // constraint conflict throw instead of overwriting a row.
        return "INSERT OR ABORT INTO `FundingStatus` (`id`,`filterId`,`fundingStatusType`,`isChecked`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FundingStatusEntity value) {
        // Positions follow the column list: 1 id, 2 filterId, 3 fundingStatusType, 4 isChecked.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getFilterId());
        // Reads decode this integer with toFundingStatusType, so the two converter methods must
        // agree on the mapping.
        stmt.bindLong(3, FundingStatusTypeConverter.toOrdinal(value.getFundingStatusType()));
        final int _tmp_1;
        // Stored as 1 or 0. The readers treat any nonzero value as true.
        _tmp_1 = value.isChecked() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
      }
    };
    this.__deletionAdapterOfFundingStatusEntity = new EntityDeletionOrUpdateAdapter<FundingStatusEntity>(__db) {
      @Override
      public String createQuery() {
        // Only the entity's id is used. An id with no matching row deletes nothing.
        return "DELETE FROM `FundingStatus` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FundingStatusEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfFundingStatusEntity = new EntityDeletionOrUpdateAdapter<FundingStatusEntity>(__db) {
      @Override
      public String createQuery() {
        // SET id and WHERE id receive the same value, so the key itself never changes.
        return "UPDATE OR ABORT `FundingStatus` SET `id` = ?,`filterId` = ?,`fundingStatusType` = ?,`isChecked` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FundingStatusEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getFilterId());
        stmt.bindLong(3, FundingStatusTypeConverter.toOrdinal(value.getFundingStatusType()));
        final int _tmp_1;
        _tmp_1 = value.isChecked() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        // Fills the WHERE clause. A missing id updates nothing and raises no error.
        stmt.bindLong(5, value.getId());
      }
    };
  }

  // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
  // back before the exception reaches the caller.
  @Override
  public long insert(final FundingStatusEntity object) {
    // Room's guard against making this blocking call from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfFundingStatusEntity.insertAndReturnId(object);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Ids come back in list order. One failure rolls back the whole list, because all rows share one
  // transaction.
  @Override
  public long[] insert(final List<? extends FundingStatusEntity> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long[] _result = __insertionAdapterOfFundingStatusEntity.insertAndReturnIdsArray(objects);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final FundingStatusEntity object) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfFundingStatusEntity.handle(object);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Either all the listed rows are deleted or, if one throws, none are.
  @Override
  public void delete(final List<? extends FundingStatusEntity> lines) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfFundingStatusEntity.handleMultiple(lines);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final FundingStatusEntity object) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfFundingStatusEntity.handle(object);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // A throwing update undoes the earlier ones in the same call.
  @Override
  public void update(final List<? extends FundingStatusEntity> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfFundingStatusEntity.handleMultiple(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns every row, or an empty list. Order isn't fixed, because the query has no ORDER BY.
  @Override
  public List<FundingStatus> getAllFundingStatus() {
    final String _sql = "Select * from FundingStatus";
    // A pooled statement that the finally block must release.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Positions are found by name once. A missing column throws before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFilterId = CursorUtil.getColumnIndexOrThrow(_cursor, "filterId");
      final int _cursorIndexOfFundingStatusType = CursorUtil.getColumnIndexOrThrow(_cursor, "fundingStatusType");
      final int _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked");
      final List<FundingStatus> _result = new ArrayList<FundingStatus>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FundingStatus _item;
        _item = new FundingStatus();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpFilterId;
        _tmpFilterId = _cursor.getLong(_cursorIndexOfFilterId);
        _item.setFilterId(_tmpFilterId);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFundingStatusType);
        _item.setFundingStatusType(FundingStatusTypeConverter.toFundingStatusType(_tmp));
        final boolean _tmpIsChecked;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsChecked);
        // Any nonzero value means checked: 1 gives true, and only 0 gives false.
        _tmpIsChecked = _tmp_1 != 0;
        _item.setChecked(_tmpIsChecked);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even when mapping throws, so the cursor and the pooled statement are always freed.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the rows whose filterId equals the argument. An unknown filterId gives an empty list,
  // not null.
  @Override
  public List<FundingStatus> getAllFundingStatus(final long filterId) {
    final String _sql = "Select * from FundingStatus where filterId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, filterId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFilterId = CursorUtil.getColumnIndexOrThrow(_cursor, "filterId");
      final int _cursorIndexOfFundingStatusType = CursorUtil.getColumnIndexOrThrow(_cursor, "fundingStatusType");
      final int _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked");
      final List<FundingStatus> _result = new ArrayList<FundingStatus>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FundingStatus _item;
        _item = new FundingStatus();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpFilterId;
        _tmpFilterId = _cursor.getLong(_cursorIndexOfFilterId);
        _item.setFilterId(_tmpFilterId);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFundingStatusType);
        _item.setFundingStatusType(FundingStatusTypeConverter.toFundingStatusType(_tmp));
        final boolean _tmpIsChecked;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsChecked);
        _tmpIsChecked = _tmp_1 != 0;
        _item.setChecked(_tmpIsChecked);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the row with this id, or null when none exists.
  @Override
  public FundingStatus getFundingStatus(final long id) {
    final String _sql = "Select * from FundingStatus where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFilterId = CursorUtil.getColumnIndexOrThrow(_cursor, "filterId");
      final int _cursorIndexOfFundingStatusType = CursorUtil.getColumnIndexOrThrow(_cursor, "fundingStatusType");
      final int _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked");
      final FundingStatus _result;
      // Only the first row is read. The id match decides which row comes back.
      if(_cursor.moveToFirst()) {
        _result = new FundingStatus();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final long _tmpFilterId;
        _tmpFilterId = _cursor.getLong(_cursorIndexOfFilterId);
        _result.setFilterId(_tmpFilterId);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFundingStatusType);
        _result.setFundingStatusType(FundingStatusTypeConverter.toFundingStatusType(_tmp));
        final boolean _tmpIsChecked;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsChecked);
        _tmpIsChecked = _tmp_1 != 0;
        _result.setChecked(_tmpIsChecked);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // This DAO declares no required type-converter classes.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
