/*
 * Maps rows of the SQLite table `Filter` to and from Java objects through Room's RoomDatabase. The
 * constructor builds three reusable statement adapters: insert, delete by id and update by id.
 * Each adapter binds a FilterEntity's five fields to positional parameters. Each write method
 * wraps one adapter call in its own transaction, which commits only if the call returns normally.
 * The read methods run a SELECT, find column positions by name and copy each row into a Filter
 * model object, turning stored timestamps back into dates and integers back into booleans.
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

import com.brivotra.invoicefinancing.dao.room.converter.DateConverter;
import com.brivotra.invoicefinancing.dao.room.entity.FilterEntity;
import com.brivotra.invoicefinancing.model.business.Filter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Callers reach these methods through the FilterDao type. Each instance is bound to the one
 * database passed to its constructor.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FilterDao_Impl extends FilterDao {
  // All transactions, queries and the three adapters below go through this database.
  private final RoomDatabase __db;

  // The insert statement sends an id of 0 as NULL, so an entity whose id is still 0 is not stored
  // with the literal key 0.
  private final EntityInsertionAdapter<FilterEntity> __insertionAdapterOfFilterEntity;

  // Deletes by id only.
  private final EntityDeletionOrUpdateAdapter<FilterEntity> __deletionAdapterOfFilterEntity;

  // Rewrites a row matched by id.
  private final EntityDeletionOrUpdateAdapter<FilterEntity> __updateAdapterOfFilterEntity;

  public FilterDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFilterEntity = new EntityInsertionAdapter<FilterEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL and leaves any other id as it is: 0 becomes
        // NULL, while 42 stays 42. OR ABORT makes a constraint conflict throw and undo this
        // statement rather than replace the existing row.
        return "INSERT OR ABORT INTO `Filter` (`id`,`startDate`,`endDate`,`documentType`,`isDefault`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FilterEntity value) {
        // Parameter positions follow the column list: 1 id, 2 startDate, 3 endDate, 4
        // documentType, 5 isDefault. Reordering one without the other puts values in the wrong
        // columns.
        stmt.bindLong(1, value.getId());
        final Long _tmp;
        // Dates are stored as Long timestamps from DateConverter. A null result is bound as SQL
        // NULL, because bindLong takes a primitive and unboxing null would throw.
        _tmp = DateConverter.toTimestamp(value.getStartDate());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = DateConverter.toTimestamp(value.getEndDate());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp_1);
        }
        stmt.bindLong(4, value.getDocumentType());
        final int _tmp_2;
        // The flag is stored as 1 for true and 0 for false. The readers below treat any nonzero
        // value as true.
        _tmp_2 = value.isDefault() ? 1 : 0;
        stmt.bindLong(5, _tmp_2);
      }
    };
    this.__deletionAdapterOfFilterEntity = new EntityDeletionOrUpdateAdapter<FilterEntity>(__db) {
      @Override
      public String createQuery() {
        // The other fields of the entity are ignored. An id with no matching row deletes nothing
        // and raises no error.
        return "DELETE FROM `Filter` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FilterEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfFilterEntity = new EntityDeletionOrUpdateAdapter<FilterEntity>(__db) {
      @Override
      public String createQuery() {
        // SET id and WHERE id receive the same value, so an update rewrites the other four columns
        // but never changes the key.
        return "UPDATE OR ABORT `Filter` SET `id` = ?,`startDate` = ?,`endDate` = ?,`documentType` = ?,`isDefault` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FilterEntity value) {
        stmt.bindLong(1, value.getId());
        final Long _tmp;
        _tmp = DateConverter.toTimestamp(value.getStartDate());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = DateConverter.toTimestamp(value.getEndDate());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp_1);
        }
        stmt.bindLong(4, value.getDocumentType());
        final int _tmp_2;
        _tmp_2 = value.isDefault() ? 1 : 0;
        stmt.bindLong(5, _tmp_2);
        // Position 6 fills the WHERE clause. If no row has this id, nothing changes.
        stmt.bindLong(6, value.getId());
      }
    };
  }

  // Returns the row id reported by the adapter. If the insert throws, setTransactionSuccessful is
  // skipped and endTransaction in the finally block rolls the write back, so the table stays
  // unchanged.
  @Override
  public long insert(final FilterEntity object) {
    // Room's guard against making this blocking call from inside a suspending transaction; it
    // throws instead of going on.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfFilterEntity.insertAndReturnId(object);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the ids in list order, so three entities give a three-element array. One failing row
  // rolls back the whole batch, because all rows share one transaction.
  @Override
  public long[] insert(final List<? extends FilterEntity> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long[] _result = __insertionAdapterOfFilterEntity.insertAndReturnIdsArray(objects);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final FilterEntity object) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfFilterEntity.handle(object);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Either all the deletions are kept or, if one throws, none are.
  @Override
  public void delete(final List<? extends FilterEntity> lines) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfFilterEntity.handleMultiple(lines);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // An entity whose id matches no row is skipped without error.
  @Override
  public void update(final FilterEntity object) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfFilterEntity.handle(object);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // All updates share one transaction, so a throwing update also undoes the earlier ones.
  @Override
  public void update(final List<? extends FilterEntity> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfFilterEntity.handleMultiple(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns an empty list for an empty table. Row order is whatever SQLite yields, because the
  // query has no ORDER BY.
  @Override
  public List<Filter> getAllFilters() {
    final String _sql = "Select * from Filter";
    // Takes a statement with 0 bind arguments from Room's shared pool. It must be released in the
    // finally block so the pool can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once, before the loop. A renamed or missing column throws
      // here rather than letting the loop read the wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
      final int _cursorIndexOfDocumentType = CursorUtil.getColumnIndexOrThrow(_cursor, "documentType");
      final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
      final List<Filter> _result = new ArrayList<Filter>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Filter _item;
        _item = new Filter();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final Long _tmp;
        // isNull is checked first because getLong on a NULL column can't be told apart from a
        // stored 0, which would turn a missing date into a real one.
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfStartDate);
        }
        _item.setStartDate(DateConverter.toDate(_tmp));
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfEndDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfEndDate);
        }
        _item.setEndDate(DateConverter.toDate(_tmp_1));
        final int _tmpDocumentType;
        _tmpDocumentType = _cursor.getInt(_cursorIndexOfDocumentType);
        _item.setDocumentType(_tmpDocumentType);
        final boolean _tmpIsDefault;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsDefault);
        // Any nonzero integer reads as true: 1 or 2 give true, and only 0 gives false.
        _tmpIsDefault = _tmp_2 != 0;
        _item.setDefault(_tmpIsDefault);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even if mapping throws, so neither the cursor nor the pooled statement is leaked.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns null when no row matches. The other overload takes an int, so getFilter(5) calls the
  // documentType lookup; an id must be passed as a long, as in getFilter(5L).
  @Override
  public Filter getFilter(final long id) {
    final String _sql = "Select * from Filter where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
      final int _cursorIndexOfDocumentType = CursorUtil.getColumnIndexOrThrow(_cursor, "documentType");
      final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
      final Filter _result;
      // Only the first row is read. With no rows the result is null rather than an exception.
      if(_cursor.moveToFirst()) {
        _result = new Filter();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfStartDate);
        }
        _result.setStartDate(DateConverter.toDate(_tmp));
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfEndDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfEndDate);
        }
        _result.setEndDate(DateConverter.toDate(_tmp_1));
        final int _tmpDocumentType;
        _tmpDocumentType = _cursor.getInt(_cursorIndexOfDocumentType);
        _result.setDocumentType(_tmpDocumentType);
        final boolean _tmpIsDefault;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsDefault);
        _tmpIsDefault = _tmp_2 != 0;
        _result.setDefault(_tmpIsDefault);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the first Filter with this documentType, or null. When several rows share the type,
  // which one comes first isn't fixed, because the query has no ORDER BY.
  @Override
  public Filter getFilter(final int documentType) {
    final String _sql = "Select * from Filter where documentType = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, documentType);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
      final int _cursorIndexOfDocumentType = CursorUtil.getColumnIndexOrThrow(_cursor, "documentType");
      final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
      final Filter _result;
      if(_cursor.moveToFirst()) {
        _result = new Filter();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfStartDate);
        }
        _result.setStartDate(DateConverter.toDate(_tmp));
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfEndDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfEndDate);
        }
        _result.setEndDate(DateConverter.toDate(_tmp_1));
        final int _tmpDocumentType;
        _tmpDocumentType = _cursor.getInt(_cursorIndexOfDocumentType);
        _result.setDocumentType(_tmpDocumentType);
        final boolean _tmpIsDefault;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsDefault);
        _tmpIsDefault = _tmp_2 != 0;
        _result.setDefault(_tmpIsDefault);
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
