/*
 * Maps rows of the TaxRate table to and from objects with five columns: id, taxRateId, code, value
 * and localizedText. Writes go through three statement adapters built once in the constructor.
 * Each write runs inside its own transaction, so a failure rolls back the whole call. Reads bind
 * arguments into a pooled RoomSQLiteQuery, walk the cursor, and copy each column into a new
 * TaxRate or TaxRateEntity. The cursor is closed and the statement released in a finally block.
 * Every method runs on the calling thread against the one database passed to the constructor.
 */
package com.brivotra.invoicefinancing.dao.room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brivotra.invoicefinancing.dao.room.entity.TaxRateEntity;
import com.brivotra.invoicefinancing.model.business.TaxRate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class TaxRateDao_Impl extends TaxRateDao {
  /**
   * Shared by all adapters and queries; every transaction and cursor in this class is opened on
   * this database.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT SQL and the binding order; each insert call binds one entity into it.
   */
  private final EntityInsertionAdapter<TaxRateEntity> __insertionAdapterOfTaxRateEntity;

  /**
   * Deletes rows by primary key only, so only the id of the passed entity matters.
   */
  private final EntityDeletionOrUpdateAdapter<TaxRateEntity> __deletionAdapterOfTaxRateEntity;

  /**
   * Rewrites all five columns of the row whose id matches the entity's id.
   */
  private final EntityDeletionOrUpdateAdapter<TaxRateEntity> __updateAdapterOfTaxRateEntity;

  public TaxRateDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTaxRateEntity = new EntityInsertionAdapter<TaxRateEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so an unsaved entity lets the id column's key
        // generation pick the value instead of storing 0. OR ABORT makes a constraint conflict
        // throw and undo this statement.
        return "INSERT OR ABORT INTO `TaxRate` (`id`,`taxRateId`,`code`,`value`,`localizedText`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaxRateEntity value) {
        // Parameter indexes follow the column list in the SQL above: 1 id, 2 taxRateId, 3 code, 4
        // value, 5 localizedText. Nullable strings go through bindNull, while the primitive value
        // is always bound.
        stmt.bindLong(1, value.getId());
        if (value.getTaxRateId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTaxRateId());
        }
        if (value.getCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCode());
        }
        stmt.bindDouble(4, value.getValue());
        if (value.getLocalizedText() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLocalizedText());
        }
      }
    };
    this.__deletionAdapterOfTaxRateEntity = new EntityDeletionOrUpdateAdapter<TaxRateEntity>(__db) {
      @Override
      public String createQuery() {
        // Rows whose id matches nothing are left alone, and no error is raised.
        return "DELETE FROM `TaxRate` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaxRateEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfTaxRateEntity = new EntityDeletionOrUpdateAdapter<TaxRateEntity>(__db) {
      @Override
      public String createQuery() {
        // The id appears twice, once in SET and once in WHERE. Both get the same value, so the row
        // is found by its current id and keeps it.
        return "UPDATE OR ABORT `TaxRate` SET `id` = ?,`taxRateId` = ?,`code` = ?,`value` = ?,`localizedText` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaxRateEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getTaxRateId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTaxRateId());
        }
        if (value.getCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCode());
        }
        stmt.bindDouble(4, value.getValue());
        if (value.getLocalizedText() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLocalizedText());
        }
        // Parameter 6 is the WHERE id and must be the same id bound at 1; otherwise the update
        // would target one row and rename its key.
        stmt.bindLong(6, value.getId());
      }
    };
  }

  /**
   * Returns the row id SQLite reports for the inserted row. A constraint conflict throws instead
   * of returning.
   */
  @Override
  public long insert(final TaxRateEntity object) {
    // Checks that the call is not made inside a suspending transaction before opening a blocking
    // one.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfTaxRateEntity.insertAndReturnId(object);
      // Reached only if the insert did not throw; without this call, endTransaction in the finally
      // block rolls the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts the whole list in one transaction, so one conflicting row undoes every row before it.
   * The returned ids are in list order, for example three entities give an array of three ids.
   */
  @Override
  public long[] insert(final List<? extends TaxRateEntity> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long[] _result = __insertionAdapterOfTaxRateEntity.insertAndReturnIdsArray(objects);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the delete by id in its own transaction; a missing row is not an error.
   */
  @Override
  public void delete(final TaxRateEntity object) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfTaxRateEntity.handle(object);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes each entity by id in one transaction, so either all deletes commit or none do.
   */
  @Override
  public void delete(final List<? extends TaxRateEntity> lines) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfTaxRateEntity.handleMultiple(lines);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Overwrites the stored row that has the entity's id with the entity's fields; no matching row
   * means no change.
   */
  @Override
  public void update(final TaxRateEntity object) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfTaxRateEntity.handle(object);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Applies each update in one transaction; an abort on any entity rolls back the updates already
   * made in this call.
   */
  @Override
  public void update(final List<? extends TaxRateEntity> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfTaxRateEntity.handleMultiple(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns every row as a TaxRate model object. With no ORDER BY, the order is whatever SQLite
   * yields, and an empty table gives an empty list, not null.
   */
  @Override
  public List<TaxRate> getAllTaxRates() {
    final String _sql = "Select * from TaxRate";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once before the loop; a missing column throws rather
      // than reading the wrong index.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTaxRateId = CursorUtil.getColumnIndexOrThrow(_cursor, "taxRateId");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfLocalizedText = CursorUtil.getColumnIndexOrThrow(_cursor, "localizedText");
      // Sized from the row count so the list does not grow while filling.
      final List<TaxRate> _result = new ArrayList<TaxRate>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TaxRate _item;
        _item = new TaxRate();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpTaxRateId;
        // Checked before getString so a NULL column becomes a Java null in the object.
        if (_cursor.isNull(_cursorIndexOfTaxRateId)) {
          _tmpTaxRateId = null;
        } else {
          _tmpTaxRateId = _cursor.getString(_cursorIndexOfTaxRateId);
        }
        _item.setTaxRateId(_tmpTaxRateId);
        final String _tmpCode;
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
        }
        _item.setCode(_tmpCode);
        final double _tmpValue;
        _tmpValue = _cursor.getDouble(_cursorIndexOfValue);
        _item.setValue(_tmpValue);
        final String _tmpLocalizedText;
        if (_cursor.isNull(_cursorIndexOfLocalizedText)) {
          _tmpLocalizedText = null;
        } else {
          _tmpLocalizedText = _cursor.getString(_cursorIndexOfLocalizedText);
        }
        _item.setLocalizedText(_tmpLocalizedText);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on success and on any exception, so the cursor never leaks and the pooled statement
      // goes back for reuse.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns as TaxRateEntity objects the rows whose taxRateId equals any string in the list. A
   * null list throws at size().
   */
  @Override
  public List<TaxRateEntity> getAllTaxRates(final List<String> taxRateIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("Select * from TaxRate where taxRateId in(");
    final int _inputSize = taxRateIds.size();
    // Adds one placeholder per id; for example, three ids give "in(?,?,?)", bound at indexes 1 to
    // 3 by the loop below.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count must equal the placeholder count so the acquired statement has a slot for
    // every bound value.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : taxRateIds) {
      // A null id is bound as NULL. In SQL, taxRateId IN (NULL) never matches, so a null entry
      // adds no rows.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTaxRateId = CursorUtil.getColumnIndexOrThrow(_cursor, "taxRateId");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfLocalizedText = CursorUtil.getColumnIndexOrThrow(_cursor, "localizedText");
      final List<TaxRateEntity> _result = new ArrayList<TaxRateEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TaxRateEntity _item_1;
        _item_1 = new TaxRateEntity();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final String _tmpTaxRateId;
        if (_cursor.isNull(_cursorIndexOfTaxRateId)) {
          _tmpTaxRateId = null;
        } else {
          _tmpTaxRateId = _cursor.getString(_cursorIndexOfTaxRateId);
        }
        _item_1.setTaxRateId(_tmpTaxRateId);
        final String _tmpCode;
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
        }
        _item_1.setCode(_tmpCode);
        final double _tmpValue;
        _tmpValue = _cursor.getDouble(_cursorIndexOfValue);
        _item_1.setValue(_tmpValue);
        final String _tmpLocalizedText;
        if (_cursor.isNull(_cursorIndexOfLocalizedText)) {
          _tmpLocalizedText = null;
        } else {
          _tmpLocalizedText = _cursor.getString(_cursorIndexOfLocalizedText);
        }
        _item_1.setLocalizedText(_tmpLocalizedText);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one row by primary key and returns it as a TaxRate, or null when no row has that id.
   */
  @Override
  public TaxRate getTaxRate(final long id) {
    final String _sql = "Select * from TaxRate where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTaxRateId = CursorUtil.getColumnIndexOrThrow(_cursor, "taxRateId");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfLocalizedText = CursorUtil.getColumnIndexOrThrow(_cursor, "localizedText");
      final TaxRate _result;
      // Only the first row is read; a primary-key lookup yields at most one.
      if(_cursor.moveToFirst()) {
        _result = new TaxRate();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpTaxRateId;
        if (_cursor.isNull(_cursorIndexOfTaxRateId)) {
          _tmpTaxRateId = null;
        } else {
          _tmpTaxRateId = _cursor.getString(_cursorIndexOfTaxRateId);
        }
        _result.setTaxRateId(_tmpTaxRateId);
        final String _tmpCode;
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
        }
        _result.setCode(_tmpCode);
        final double _tmpValue;
        _tmpValue = _cursor.getDouble(_cursorIndexOfValue);
        _result.setValue(_tmpValue);
        final String _tmpLocalizedText;
        if (_cursor.isNull(_cursorIndexOfLocalizedText)) {
          _tmpLocalizedText = null;
        } else {
          _tmpLocalizedText = _cursor.getString(_cursorIndexOfLocalizedText);
        }
        _result.setLocalizedText(_tmpLocalizedText);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Finds a row through SQL LIKE, so % and _ in the argument act as wildcards, and SQLite's
   * default LIKE ignores ASCII case. When several rows match, the first the cursor yields is
   * returned; with no match, the result is null.
   */
  @Override
  public TaxRate getTaxRate(final String taxRateId) {
    final String _sql = "Select * from TaxRate where taxRateId like ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument makes the LIKE comparison NULL, so no row matches and the method returns
    // null.
    if (taxRateId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, taxRateId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTaxRateId = CursorUtil.getColumnIndexOrThrow(_cursor, "taxRateId");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfLocalizedText = CursorUtil.getColumnIndexOrThrow(_cursor, "localizedText");
      final TaxRate _result;
      if(_cursor.moveToFirst()) {
        _result = new TaxRate();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpTaxRateId;
        if (_cursor.isNull(_cursorIndexOfTaxRateId)) {
          _tmpTaxRateId = null;
        } else {
          _tmpTaxRateId = _cursor.getString(_cursorIndexOfTaxRateId);
        }
        _result.setTaxRateId(_tmpTaxRateId);
        final String _tmpCode;
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
        }
        _result.setCode(_tmpCode);
        final double _tmpValue;
        _tmpValue = _cursor.getDouble(_cursorIndexOfValue);
        _result.setValue(_tmpValue);
        final String _tmpLocalizedText;
        if (_cursor.isNull(_cursorIndexOfLocalizedText)) {
          _tmpLocalizedText = null;
        } else {
          _tmpLocalizedText = _cursor.getString(_cursorIndexOfLocalizedText);
        }
        _result.setLocalizedText(_tmpLocalizedText);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same LIKE matching as the taxRateId lookup, but on the code column. Wildcards and ASCII case
   * folding apply, and only the first matching row is returned, or null if none match.
   */
  @Override
  public TaxRate getTaxRateFromCode(final String code) {
    final String _sql = "Select * from TaxRate where code like ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, code);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTaxRateId = CursorUtil.getColumnIndexOrThrow(_cursor, "taxRateId");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfLocalizedText = CursorUtil.getColumnIndexOrThrow(_cursor, "localizedText");
      final TaxRate _result;
      if(_cursor.moveToFirst()) {
        _result = new TaxRate();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpTaxRateId;
        if (_cursor.isNull(_cursorIndexOfTaxRateId)) {
          _tmpTaxRateId = null;
        } else {
          _tmpTaxRateId = _cursor.getString(_cursorIndexOfTaxRateId);
        }
        _result.setTaxRateId(_tmpTaxRateId);
        final String _tmpCode;
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
        }
        _result.setCode(_tmpCode);
        final double _tmpValue;
        _tmpValue = _cursor.getDouble(_cursorIndexOfValue);
        _result.setValue(_tmpValue);
        final String _tmpLocalizedText;
        if (_cursor.isNull(_cursorIndexOfLocalizedText)) {
          _tmpLocalizedText = null;
        } else {
          _tmpLocalizedText = _cursor.getString(_cursorIndexOfLocalizedText);
        }
        _result.setLocalizedText(_tmpLocalizedText);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns as TaxRateEntity objects every row whose code contains the letters ES anywhere.
   * SQLite's default LIKE ignores ASCII case, and rows with a NULL code never match.
   */
  @Override
  public List<TaxRateEntity> getSpanishTaxRates() {
    // The pattern is a fixed literal, so the query binds no arguments and is acquired with a count
    // of 0.
    final String _sql = "Select * from TaxRate where code like '%ES%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTaxRateId = CursorUtil.getColumnIndexOrThrow(_cursor, "taxRateId");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfLocalizedText = CursorUtil.getColumnIndexOrThrow(_cursor, "localizedText");
      final List<TaxRateEntity> _result = new ArrayList<TaxRateEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TaxRateEntity _item;
        _item = new TaxRateEntity();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpTaxRateId;
        if (_cursor.isNull(_cursorIndexOfTaxRateId)) {
          _tmpTaxRateId = null;
        } else {
          _tmpTaxRateId = _cursor.getString(_cursorIndexOfTaxRateId);
        }
        _item.setTaxRateId(_tmpTaxRateId);
        final String _tmpCode;
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
        }
        _item.setCode(_tmpCode);
        final double _tmpValue;
        _tmpValue = _cursor.getDouble(_cursorIndexOfValue);
        _item.setValue(_tmpValue);
        final String _tmpLocalizedText;
        if (_cursor.isNull(_cursorIndexOfLocalizedText)) {
          _tmpLocalizedText = null;
        } else {
          _tmpLocalizedText = _cursor.getString(_cursorIndexOfLocalizedText);
        }
        _item.setLocalizedText(_tmpLocalizedText);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reports that no type converters are needed, since every column maps to a long, double or
   * String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
