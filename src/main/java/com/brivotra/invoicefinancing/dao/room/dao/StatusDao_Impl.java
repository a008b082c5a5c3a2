/*
 * Maps between the Status table and the app's objects through Room. Three statement adapters are
 * built once in the constructor and turn a StatusEntity into bound parameters for insert, delete
 * and update. The query methods read rows back into Status business models. Both directions pass
 * statusType through StatusTypeConverter as an integer and store isChecked as 1 or 0, so a change
 * to either encoding must be made on both sides. Each write runs in its own transaction on the
 * shared RoomDatabase. Each read builds a query, walks the cursor and frees both in a finally
 * block.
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

import com.brivotra.invoicefinancing.dao.room.converter.StatusTypeConverter;
import com.brivotra.invoicefinancing.dao.room.entity.StatusEntity;
import com.brivotra.invoicefinancing.model.business.Status;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements the abstract StatusDao, and every method works through the one RoomDatabase passed to
 * the constructor.
 */
@SuppressWarnings("unchecked")
public final class StatusDao_Impl extends StatusDao {
  private final RoomDatabase __db;

  /**
   * Reused by both insert overloads; its SQL and bindings are fixed once in the constructor.
   */
  private final EntityInsertionAdapter<StatusEntity> __insertionAdapterOfStatusEntity;

  private final EntityDeletionOrUpdateAdapter<StatusEntity> __deletionAdapterOfStatusEntity;

  /**
   * Rewrites every column of the row whose id matches the entity's id.
   */
  private final EntityDeletionOrUpdateAdapter<StatusEntity> __updateAdapterOfStatusEntity;

  public StatusDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStatusEntity = new EntityInsertionAdapter<StatusEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so an entity with id 0 is inserted without a literal
        // 0 key. OR ABORT makes a constraint conflict throw instead of replacing the existing row.
        return "INSERT OR ABORT INTO `Status` (`id`,`filterId`,`statusType`,`isChecked`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StatusEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getFilterId());
        // statusType is stored as the integer from StatusTypeConverter.toOrdinal, and the readers
        // below reverse it with toStatusType.
        stmt.bindLong(3, StatusTypeConverter.toOrdinal(value.getStatusType()));
        final int _tmp;
        // Booleans are written as 1 or 0, and the readers treat any non-zero value as true.
        _tmp = value.isChecked() ? 1 : 0;
        stmt.bindLong(4, _tmp);
      }
    };
    this.__deletionAdapterOfStatusEntity = new EntityDeletionOrUpdateAdapter<StatusEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Status` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StatusEntity value) {
        // Only the id is bound, so the entity's other fields play no part in choosing the row to
        // remove.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfStatusEntity = new EntityDeletionOrUpdateAdapter<StatusEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `Status` SET `id` = ?,`filterId` = ?,`statusType` = ?,`isChecked` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StatusEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getFilterId());
        stmt.bindLong(3, StatusTypeConverter.toOrdinal(value.getStatusType()));
        final int _tmp;
        _tmp = value.isChecked() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        // The id is bound a second time for the WHERE clause, so the update targets the row with
        // the entity's own id. An id that matches no row changes nothing and raises no error.
        stmt.bindLong(5, value.getId());
      }
    };
  }

  @Override
  public long insert(final StatusEntity object) {
    // Room check that this blocking call is not made while a suspending transaction is active.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfStatusEntity.insertAndReturnId(object);
      // Marking success before endTransaction is what commits. If the insert throws, this line is
      // skipped and endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insert(final List<? extends StatusEntity> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows go in one transaction, so one failing row rolls back the whole list. The returned
      // ids follow the order of the list.
      long[] _result = __insertionAdapterOfStatusEntity.insertAndReturnIdsArray(objects);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final StatusEntity object) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The deleted-row count from handle is discarded, so deleting an entity that is not stored
      // passes silently.
      __deletionAdapterOfStatusEntity.handle(object);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends StatusEntity> lines) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfStatusEntity.handleMultiple(lines);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final StatusEntity object) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfStatusEntity.handle(object);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends StatusEntity> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every entity is updated inside the same transaction, so the batch commits or rolls back as
      // a whole.
      __updateAdapterOfStatusEntity.handleMultiple(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Status> getAllStatus() {
    // Rows come back with the highest id first.
    final String _sql = "Select * from Status order by id desc";
    // The statement is taken from Room's pool with zero bind arguments and is released in the
    // finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop, so a missing column throws
      // here rather than partway through the rows.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFilterId = CursorUtil.getColumnIndexOrThrow(_cursor, "filterId");
      final int _cursorIndexOfStatusType = CursorUtil.getColumnIndexOrThrow(_cursor, "statusType");
      final int _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked");
      // getCount presizes the list. With no rows, the method returns an empty list, never null.
      final List<Status> _result = new ArrayList<Status>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Status _item;
        _item = new Status();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpFilterId;
        _tmpFilterId = _cursor.getLong(_cursorIndexOfFilterId);
        _item.setFilterId(_tmpFilterId);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfStatusType);
        _item.setStatusType(StatusTypeConverter.toStatusType(_tmp));
        final boolean _tmpChecked;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsChecked);
        _tmpChecked = _tmp_1 != 0;
        _item.setChecked(_tmpChecked);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement returned to the pool even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Status> getAllStatus(final long filterId) {
    // Rows are sorted by the stored integer code, so the order follows the codes from
    // StatusTypeConverter rather than any display order.
    final String _sql = "Select * from Status where filterId = ? order by statusType";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The single ? sits at index 1, because SQLite bind indexes start at 1.
    _statement.bindLong(_argIndex, filterId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFilterId = CursorUtil.getColumnIndexOrThrow(_cursor, "filterId");
      final int _cursorIndexOfStatusType = CursorUtil.getColumnIndexOrThrow(_cursor, "statusType");
      final int _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked");
      final List<Status> _result = new ArrayList<Status>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Status _item;
        _item = new Status();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpFilterId;
        _tmpFilterId = _cursor.getLong(_cursorIndexOfFilterId);
        _item.setFilterId(_tmpFilterId);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfStatusType);
        _item.setStatusType(StatusTypeConverter.toStatusType(_tmp));
        final boolean _tmpChecked;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsChecked);
        _tmpChecked = _tmp_1 != 0;
        _item.setChecked(_tmpChecked);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Status getStatus(final long id) {
    final String _sql = "Select * from Status where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFilterId = CursorUtil.getColumnIndexOrThrow(_cursor, "filterId");
      final int _cursorIndexOfStatusType = CursorUtil.getColumnIndexOrThrow(_cursor, "statusType");
      final int _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked");
      final Status _result;
      // Only the first row is mapped. With no match the method returns null, so callers must check
      // for it.
      if(_cursor.moveToFirst()) {
        _result = new Status();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final long _tmpFilterId;
        _tmpFilterId = _cursor.getLong(_cursorIndexOfFilterId);
        _result.setFilterId(_tmpFilterId);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfStatusType);
        _result.setStatusType(StatusTypeConverter.toStatusType(_tmp));
        final boolean _tmpChecked;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsChecked);
        _tmpChecked = _tmp_1 != 0;
        _result.setChecked(_tmpChecked);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // No converter instances have to be supplied to the database for this DAO, because
    // StatusTypeConverter is used only through static calls.
    return Collections.emptyList();
  }
}
