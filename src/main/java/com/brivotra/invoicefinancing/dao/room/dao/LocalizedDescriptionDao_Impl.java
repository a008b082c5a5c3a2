/*
 * Stores LocalizedDescriptionEntity rows in the LocalizedDescription table and returns them as
 * LocalizedDescription models, looked up by id, by owner, or by owner and language. The
 * constructor builds an insertion adapter, a key-based deletion adapter, a full-row update adapter
 * and two shared statements that delete by productId or by expenseCategoryId, all on one
 * RoomDatabase. Each write runs in its own transaction, committed only when
 * setTransactionSuccessful runs before endTransaction. Each read binds a pooled RoomSQLiteQuery,
 * walks the cursor and fills a new model for each row through __read. The three timestamps pass
 * through DateConverter as nullable longs.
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

import com.brivotra.invoicefinancing.dao.room.converter.DateConverter;
import com.brivotra.invoicefinancing.dao.room.entity.LocalizedDescriptionEntity;
import com.brivotra.invoicefinancing.model.business.LocalizedDescription;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room implementation of LocalizedDescriptionDao. A description belongs to a product or to an expense category,
 * the other owner id staying 0.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LocalizedDescriptionDao_Impl extends LocalizedDescriptionDao {
  // The database every adapter and shared statement is bound to; each write opens and closes its
  // transaction here.
  private final RoomDatabase __db;

  // INSERT OR ABORT means a nonzero id that already exists fails the insert instead of replacing
  // the row.
  private final EntityInsertionAdapter<LocalizedDescriptionEntity> __insertionAdapterOfLocalizedDescriptionEntity;

  // Deletes match on id alone; the owner ids, language and timestamps of the passed entity are
  // ignored.
  private final EntityDeletionOrUpdateAdapter<LocalizedDescriptionEntity> __deletionAdapterOfLocalizedDescriptionEntity;

  // Rewrites all eight columns of the row whose id matches the entity.
  private final EntityDeletionOrUpdateAdapter<LocalizedDescriptionEntity> __updateAdapterOfLocalizedDescriptionEntity;

  // Compiled once and lent out on each call through acquire and release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteLocalizedDescriptionOfProduct;

  // Shared statement for the expense category delete, reused in the same way.
  private final SharedSQLiteStatement __preparedStmtOfDeleteLocalizedDescriptionOfExpenseCategory;

  public LocalizedDescriptionDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocalizedDescriptionEntity = new EntityInsertionAdapter<LocalizedDescriptionEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the key.
        return "INSERT OR ABORT INTO `LocalizedDescription` (`id`,`productId`,`expenseCategoryId`,`language`,`description`,`createdAt`,`updatedAt`,`deletedAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final LocalizedDescriptionEntity value) {
        stmt.bindLong(1, value.getId());
        // Both owner ids are bound with bindLong and no null branch, so both are stored as numbers
        // on every insert, whichever owner the row belongs to.
        stmt.bindLong(2, value.getProductId());
        stmt.bindLong(3, value.getExpenseCategoryId());
        // A null language is stored as NULL. Such a row never matches the language lookups below,
        // because comparing lower(NULL) with anything gives NULL, not true.
        if (value.getLanguage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLanguage());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
        // Each timestamp is converted separately, and a null result becomes SQL NULL, so a row
        // with no deletedAt keeps that column NULL.
        final Long _tmpCreatedAt = DateConverter.toTimestamp(value.getCreatedAt());
        if (_tmpCreatedAt == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmpCreatedAt);
        }
        final Long _tmpUpdatedAt = DateConverter.toTimestamp(value.getUpdatedAt());
        if (_tmpUpdatedAt == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmpUpdatedAt);
        }
        final Long _tmpDeletedAt = DateConverter.toTimestamp(value.getDeletedAt());
        if (_tmpDeletedAt == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmpDeletedAt);
        }
      }
    };
    this.__deletionAdapterOfLocalizedDescriptionEntity = new EntityDeletionOrUpdateAdapter<LocalizedDescriptionEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `LocalizedDescription` WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final LocalizedDescriptionEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfLocalizedDescriptionEntity = new EntityDeletionOrUpdateAdapter<LocalizedDescriptionEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `LocalizedDescription` SET `id` = ?,`productId` = ?,`expenseCategoryId` = ?,`language` = ?,`description` = ?,`createdAt` = ?,`updatedAt` = ?,`deletedAt` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final LocalizedDescriptionEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getProductId());
        stmt.bindLong(3, value.getExpenseCategoryId());
        if (value.getLanguage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLanguage());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
        final Long _tmpCreatedAt = DateConverter.toTimestamp(value.getCreatedAt());
        if (_tmpCreatedAt == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmpCreatedAt);
        }
        final Long _tmpUpdatedAt = DateConverter.toTimestamp(value.getUpdatedAt());
        if (_tmpUpdatedAt == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmpUpdatedAt);
        }
        final Long _tmpDeletedAt = DateConverter.toTimestamp(value.getDeletedAt());
        if (_tmpDeletedAt == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmpDeletedAt);
        }
        // The id fills SET position 1 and WHERE position 9, so an entity with id 7 rewrites row 7
        // and the key never changes through this adapter.
        stmt.bindLong(9, value.getId());
      }
    };
    this.__preparedStmtOfDeleteLocalizedDescriptionOfProduct = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every language variant of one product in a single statement; passing 0 matches
        // all rows whose productId is 0.
        return "Delete from LocalizedDescription where productId = ?";
      }
    };
    this.__preparedStmtOfDeleteLocalizedDescriptionOfExpenseCategory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Works the same way for an expense category; passing 0 matches all rows whose
        // expenseCategoryId is 0.
        return "Delete from LocalizedDescription where expenseCategoryId = ?";
      }
    };
  }

  @Override
  public long insert(final LocalizedDescriptionEntity object) {
    // Room fails this check when the call runs inside a suspending transaction, which this
    // blocking code cannot join.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An id of 0 lets SQLite assign the key; the returned id is the row's.
      long _result = __insertionAdapterOfLocalizedDescriptionEntity.insertAndReturnId(object);
      // If the insert throws, this line is skipped and endTransaction in finally rolls the insert
      // back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insert(final List<? extends LocalizedDescriptionEntity> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Ids come back in list order. One transaction covers the batch, so an abort on any entity
      // undoes the whole list.
      long[] _result = __insertionAdapterOfLocalizedDescriptionEntity.insertAndReturnIdsArray(objects);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final LocalizedDescriptionEntity object) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows removed, which is discarded here; an id with no row is
      // not an error.
      __deletionAdapterOfLocalizedDescriptionEntity.handle(object);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends LocalizedDescriptionEntity> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfLocalizedDescriptionEntity.handleMultiple(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final LocalizedDescriptionEntity object) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An entity whose id matches no row updates nothing and raises nothing.
      __updateAdapterOfLocalizedDescriptionEntity.handle(object);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends LocalizedDescriptionEntity> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfLocalizedDescriptionEntity.handleMultiple(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteLocalizedDescriptionOfProduct(final long productId) {
    __db.assertNotSuspendingTransaction();
    // Taken before binding and before the transaction, and released in finally, so a failure still
    // returns the statement for the next call.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLocalizedDescriptionOfProduct.acquire();
    _stmt.bindLong(1, productId);
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the deleted row count, which this method drops.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteLocalizedDescriptionOfProduct.release(_stmt);
    }
  }

  @Override
  public void deleteLocalizedDescriptionOfExpenseCategory(final long expenseCategoryId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLocalizedDescriptionOfExpenseCategory.acquire();
    _stmt.bindLong(1, expenseCategoryId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteLocalizedDescriptionOfExpenseCategory.release(_stmt);
    }
  }

  @Override
  public LocalizedDescription getLocalizedDescription(final long id) {
    final String _sql = "Select * from LocalizedDescription where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex++, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // This is a primary-key lookup; with no match the cursor is empty and the method returns
      // null.
      return _cursor.moveToFirst() ? __read(_cursor, new LocalizedDescription()) : null;
    } finally {
      // The cursor is closed before the query object goes back to Room's pool.
      _cursor.close();
      _statement.release();
    }
  }

  // symbol is the language code; it is compared ignoring case.
  @Override
  public LocalizedDescription getLocalizedDescriptionOfProduct(final long productId, final String symbol) {
    // Both sides go through lower(), so a symbol of "EN" matches a stored "en". SQLite's built-in
    // lower() folds only ASCII letters.
    final String _sql = "Select * from LocalizedDescription where productId = ? and lower(language) = lower(?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex++, productId);
    // A null symbol binds NULL, so the comparison is never true and the method returns null.
    if (symbol == null) {
      _statement.bindNull(_argIndex++);
    } else {
      _statement.bindString(_argIndex++, symbol);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // There is no ORDER BY, so if several rows share this product and language, whichever row
      // SQLite returns first is used; no match gives null.
      return _cursor.moveToFirst() ? __read(_cursor, new LocalizedDescription()) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LocalizedDescription getLocalizedDescriptionOfExpenseCategory(final long expenseCategoryId, final String symbol) {
    // Same lookup as for a product, keyed by expenseCategoryId and matched on language without
    // regard to case.
    final String _sql = "Select * from LocalizedDescription where expenseCategoryId = ? and lower(language) = lower(?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex++, expenseCategoryId);
    if (symbol == null) {
      _statement.bindNull(_argIndex++);
    } else {
      _statement.bindString(_argIndex++, symbol);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // No match gives null, and of several matches only the first row returned is read.
      return _cursor.moveToFirst() ? __read(_cursor, new LocalizedDescription()) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LocalizedDescription> getAllLocalizedDescriptionsOfProduct(final long productId) {
    // Returns every language of the product whatever its deletedAt holds, since the query filters
    // on productId only.
    final String _sql = "Select * from LocalizedDescription where productId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex++, productId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Presized to the row count; no match gives an empty list, never null.
      final List<LocalizedDescription> _result = new ArrayList<LocalizedDescription>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__read(_cursor, new LocalizedDescription()));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LocalizedDescription> getAllLocalizedDescriptionsOfExpenseCategory(final long expenseCategoryId) {
    // Returns every language of the expense category, again with no filter on deletedAt.
    final String _sql = "Select * from LocalizedDescription where expenseCategoryId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex++, expenseCategoryId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<LocalizedDescription> _result = new ArrayList<LocalizedDescription>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__read(_cursor, new LocalizedDescription()));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LocalizedDescription> getAllLocalizedDescriptions() {
    // Returns all rows of both owner kinds, including rows with a deletedAt set.
    final String _sql = "Select * from LocalizedDescription";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false skips copying the cursor into memory, and null means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<LocalizedDescription> _result = new ArrayList<LocalizedDescription>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__read(_cursor, new LocalizedDescription()));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Copies the columns the cursor holds onto item; columns a query leaves out keep their defaults.
  private static <T extends LocalizedDescriptionEntity> T __read(final Cursor cursor, final T item) {
    // Indices are found by name for each row, so the column order of Select * does not matter.
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    if (_cursorIndexOfId != -1) {
      item.setId(cursor.getLong(_cursorIndexOfId));
    }
    final int _cursorIndexOfProductId = CursorUtil.getColumnIndex(cursor, "productId");
    if (_cursorIndexOfProductId != -1) {
      // Both owner ids are copied as stored, so the model carries the same pair the insert wrote.
      item.setProductId(cursor.getLong(_cursorIndexOfProductId));
    }
    final int _cursorIndexOfExpenseCategoryId = CursorUtil.getColumnIndex(cursor, "expenseCategoryId");
    if (_cursorIndexOfExpenseCategoryId != -1) {
      item.setExpenseCategoryId(cursor.getLong(_cursorIndexOfExpenseCategoryId));
    }
    final int _cursorIndexOfLanguage = CursorUtil.getColumnIndex(cursor, "language");
    if (_cursorIndexOfLanguage != -1) {
      // A NULL language or description becomes a null string, not an empty one.
      item.setLanguage(cursor.isNull(_cursorIndexOfLanguage) ? null : cursor.getString(_cursorIndexOfLanguage));
    }
    final int _cursorIndexOfDescription = CursorUtil.getColumnIndex(cursor, "description");
    if (_cursorIndexOfDescription != -1) {
      item.setDescription(cursor.isNull(_cursorIndexOfDescription) ? null : cursor.getString(_cursorIndexOfDescription));
    }
    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndex(cursor, "createdAt");
    if (_cursorIndexOfCreatedAt != -1) {
      // Each NULL timestamp is handed to DateConverter.toDate as null instead of being read as 0.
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
    return item;
  }

  // The list is empty because no converter instances need to be supplied; DateConverter is called
  // statically here.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
