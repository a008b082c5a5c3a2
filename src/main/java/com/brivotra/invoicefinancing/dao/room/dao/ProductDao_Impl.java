/*
 * Stores product rows in SQLite through Room and reads them back. On the way in, ProductEntity
 * fields become statement arguments; on the way out, cursor columns become Product or
 * ProductEntity objects. The constructor builds four statements once on the shared RoomDatabase:
 * an insert, a delete by id, a full-row update by id and the bulk soft delete. Each write wraps
 * one statement in beginTransaction/endTransaction and marks the transaction successful only after
 * the statement returns. Each read binds its arguments into a pooled RoomSQLiteQuery, walks the
 * cursor and hands every row to the static __read helper, which Product and ProductEntity results
 * share.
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
import com.brivotra.invoicefinancing.dao.room.entity.ProductEntity;
import com.brivotra.invoicefinancing.model.business.Product;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * Room implementation of ProductDao over the Product table. Products known to the server are soft-deleted
 * through deletedAt.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ProductDao_Impl extends ProductDao {
  // The database that every statement and query here runs on; it also opens and ends the
  // transactions the write methods use.
  private final RoomDatabase __db;

  // Insert statement shared by both insert overloads; its bind method fills all fifteen columns in
  // the order the INSERT lists them.
  private final EntityInsertionAdapter<ProductEntity> __insertionAdapterOfProductEntity;

  // Deletes a row by its id alone; every other field of the entity passed in is ignored.
  private final EntityDeletionOrUpdateAdapter<ProductEntity> __deletionAdapterOfProductEntity;

  // Rewrites all fifteen columns of the row whose id equals the entity's id.
  private final EntityDeletionOrUpdateAdapter<ProductEntity> __updateAdapterOfProductEntity;

  // Soft-delete statement; SharedSQLiteStatement lets flagProductsAsDeleted reuse one compiled
  // statement across calls instead of compiling the SQL each time.
  private final SharedSQLiteStatement __preparedStmtOfFlagProductsAsDeleted;

  public ProductDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProductEntity = new EntityInsertionAdapter<ProductEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the key.
        return "INSERT OR ABORT INTO `Product` (`id`,`createdAt`,`updatedAt`,`deletedAt`,`mustBeSent`,`mustBeUpdate`,`isLoading`,`productId`,`reference`,`unit`,`unitPrice`,`productCategoryId`,`productCategoryServerId`,`taxRateId`,`taxRateServerId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholders are numbered from 1 in column order, so index 8 is productId and 15 is
      // taxRateServerId. A new column shifts every later index here and in the update adapter,
      // which uses the same numbering. Nullable strings and dates go through bindNull, while the
      // flags and the two category and tax ids are bound with no null branch.
      @Override
      public void bind(final SupportSQLiteStatement stmt, final ProductEntity value) {
        stmt.bindLong(1, value.getId());
        // Dates are stored as the Long that DateConverter.toTimestamp returns; a null result is
        // written as SQL NULL.
        final Long _tmpCreatedAt = DateConverter.toTimestamp(value.getCreatedAt());
        if (_tmpCreatedAt == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmpCreatedAt);
        }
        final Long _tmpUpdatedAt = DateConverter.toTimestamp(value.getUpdatedAt());
        if (_tmpUpdatedAt == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmpUpdatedAt);
        }
        // A NULL deletedAt is what getAllProducts, search, getProduct(String) and
        // getProductFromReference read as a live product; any value hides the row from them.
        final Long _tmpDeletedAt = DateConverter.toTimestamp(value.getDeletedAt());
        if (_tmpDeletedAt == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmpDeletedAt);
        }
        // Each flag is written as 1 or 0.
        stmt.bindLong(5, value.isMustBeSent() ? 1 : 0);
        stmt.bindLong(6, value.isMustBeUpdate() ? 1 : 0);
        stmt.bindLong(7, value.isLoading() ? 1 : 0);
        if (value.getProductId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getProductId());
        }
        if (value.getReference() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getReference());
        }
        if (value.getUnit() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUnit());
        }
        stmt.bindDouble(11, value.getUnitPrice());
        // productCategoryId and taxRateId are bound with no null branch, unlike the server ids
        // next to them, which may be stored as NULL.
        stmt.bindLong(12, value.getProductCategoryId());
        if (value.getProductCategoryServerId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getProductCategoryServerId());
        }
        stmt.bindLong(14, value.getTaxRateId());
        if (value.getTaxRateServerId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getTaxRateServerId());
        }
      }
    };
    this.__deletionAdapterOfProductEntity = new EntityDeletionOrUpdateAdapter<ProductEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Product` WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final ProductEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfProductEntity = new EntityDeletionOrUpdateAdapter<ProductEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `Product` SET `id` = ?,`createdAt` = ?,`updatedAt` = ?,`deletedAt` = ?,`mustBeSent` = ?,`mustBeUpdate` = ?,`isLoading` = ?,`productId` = ?,`reference` = ?,`unit` = ?,`unitPrice` = ?,`productCategoryId` = ?,`productCategoryServerId` = ?,`taxRateId` = ?,`taxRateServerId` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final ProductEntity value) {
        stmt.bindLong(1, value.getId());
        final Long _tmpCreatedAt = DateConverter.toTimestamp(value.getCreatedAt());
        if (_tmpCreatedAt == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmpCreatedAt);
        }
        final Long _tmpUpdatedAt = DateConverter.toTimestamp(value.getUpdatedAt());
        if (_tmpUpdatedAt == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmpUpdatedAt);
        }
        final Long _tmpDeletedAt = DateConverter.toTimestamp(value.getDeletedAt());
        if (_tmpDeletedAt == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmpDeletedAt);
        }
        stmt.bindLong(5, value.isMustBeSent() ? 1 : 0);
        stmt.bindLong(6, value.isMustBeUpdate() ? 1 : 0);
        stmt.bindLong(7, value.isLoading() ? 1 : 0);
        if (value.getProductId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getProductId());
        }
        if (value.getReference() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getReference());
        }
        if (value.getUnit() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUnit());
        }
        stmt.bindDouble(11, value.getUnitPrice());
        stmt.bindLong(12, value.getProductCategoryId());
        if (value.getProductCategoryServerId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getProductCategoryServerId());
        }
        stmt.bindLong(14, value.getTaxRateId());
        if (value.getTaxRateServerId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getTaxRateServerId());
        }
        // The sixteenth placeholder is the WHERE id and gets the same id as the first, so the
        // row's key never changes. For an entity with id 7, both slots bind 7 and only row 7 is
        // rewritten; if no row has id 7, nothing changes and no error is raised.
        stmt.bindLong(16, value.getId());
      }
    };
    this.__preparedStmtOfFlagProductsAsDeleted = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only rows that have a productId and no deletedAt yet are flagged: rows without a
        // productId stay visible, and rows already deleted keep their first deletion time.
        return "Update Product set deletedAt = ? where productId is not null and deletedAt is null";
      }
    };
  }

  @Override
  public long insert(final ProductEntity object) {
    // Fails fast when called from inside a suspending Room transaction, which this blocking call
    // cannot join; the other methods check the same way.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An id of 0 lets SQLite assign the key; the returned id is the row's.
      long _result = __insertionAdapterOfProductEntity.insertAndReturnId(object);
      // Reached only if the insert returned; when INSERT OR ABORT throws on a constraint,
      // endTransaction rolls the transaction back and the exception goes on to the caller.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insert(final List<? extends ProductEntity> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows go in under this one transaction, so a failure on any row rolls back the whole
      // list; the returned ids follow the list's order.
      long[] _result = __insertionAdapterOfProductEntity.insertAndReturnIdsArray(objects);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ProductEntity object) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An entity whose id matches no row deletes nothing and raises no error.
      __deletionAdapterOfProductEntity.handle(object);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends ProductEntity> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity is deleted by id under the one transaction opened above, so the list is
      // removed together or not at all.
      __deletionAdapterOfProductEntity.handleMultiple(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ProductEntity object) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every column is taken from the entity, so a null field here clears the value stored for
      // it.
      __updateAdapterOfProductEntity.handle(object);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends ProductEntity> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One UPDATE per entity, all committed together by this transaction.
      __updateAdapterOfProductEntity.handleMultiple(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void flagProductsAsDeleted(final Calendar deletedAt) {
    __db.assertNotSuspendingTransaction();
    // The argument is bound before the transaction starts; the release in the finally block hands
    // the statement back so the next call can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfFlagProductsAsDeleted.acquire();
    // A null timestamp binds NULL, and setting NULL on rows that are already NULL leaves them
    // looking undeleted.
    final Long _tmp = DateConverter.toTimestamp(deletedAt);
    if (_tmp == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindLong(1, _tmp);
    }
    __db.beginTransaction();
    try {
      // The count of changed rows that executeUpdateDelete returns is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfFlagProductsAsDeleted.release(_stmt);
    }
  }

  // Descriptions live in LocalizedDescription, so the list is ordered by reference.
  @Override
  public List<Product> getAllProducts() {
    final String _sql = "SELECT * FROM Product WHERE deletedAt is null order by reference";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The cursor's row count sizes the list up front; each row becomes a new Product filled by
      // __read.
      final List<Product> _result = new ArrayList<Product>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__read(_cursor, new Product()));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // category is the language (AppDatabase passes the locale): a product matches by reference or by its
  // description in that language.
  @Override
  public List<Product> search(final String filter, final String category) {
    // The first placeholder is the language in the JOIN, followed by the filter twice, once per
    // LIKE. With filter "bo", both tests become LIKE '%bo%', a substring match, and lower() on
    // both sides lets "FR" match a stored "fr". The LEFT JOIN keeps products that have no
    // description in that language, so they can still match on reference; their description is
    // NULL, and SQLite sorts NULL first in ascending order.
    final String _sql = "SELECT Product.* FROM Product LEFT JOIN LocalizedDescription ON LocalizedDescription.productId = Product.id AND lower(LocalizedDescription.language) = lower(?) WHERE (Product.reference LIKE '%' || ? || '%' OR LocalizedDescription.description LIKE '%' || ? || '%') AND Product.deletedAt IS NULL ORDER BY LocalizedDescription.description";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // Arguments are bound in placeholder order, so the language has to come before the two filter
    // copies.
    if (category == null) {
      _statement.bindNull(_argIndex++);
    } else {
      _statement.bindString(_argIndex++, category);
    }
    // A null filter makes each '%' || ? || '%' expression NULL, so neither LIKE is true and no
    // product is returned.
    if (filter == null) {
      _statement.bindNull(_argIndex++);
    } else {
      _statement.bindString(_argIndex++, filter);
    }
    if (filter == null) {
      _statement.bindNull(_argIndex++);
    } else {
      _statement.bindString(_argIndex++, filter);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Product> _result = new ArrayList<Product>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__read(_cursor, new Product()));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Product getProduct(final String productId) {
    // productId = NULL is never true in SQL, so a null argument always gives a null result. If
    // several live rows share a productId, moveToFirst reads only the first, and an empty cursor
    // yields null.
    final String _sql = "SELECT * FROM Product where productId = ? AND deletedAt IS NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (productId == null) {
      _statement.bindNull(_argIndex++);
    } else {
      _statement.bindString(_argIndex++, productId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return _cursor.moveToFirst() ? __read(_cursor, new Product()) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ProductEntity> getAllProducts(final List<String> productIds) {
    // The IN list gets one placeholder per id, so the SQL text depends on the list size. For
    // ["a","b","c"] it becomes IN (?,?,?) with three bound arguments, and an empty list gives IN
    // (), which matches nothing. Unlike the other product reads, this one does not filter on
    // deletedAt and returns ProductEntity objects.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM Product WHERE productId IN (");
    // A null list throws NullPointerException here, before any query runs.
    final int _inputSizeProductIds = productIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeProductIds);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSizeProductIds);
    int _argIndex = 1;
    for (String _item : productIds) {
      // A null element binds NULL, which never equals a productId and so adds no row.
      if (_item == null) {
        _statement.bindNull(_argIndex++);
      } else {
        _statement.bindString(_argIndex++, _item);
      }
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<ProductEntity> _result = new ArrayList<ProductEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__read(_cursor, new ProductEntity()));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Product getProductFromReference(final String reference) {
    // Matches live rows by equal reference; if references repeat, only the first row the cursor
    // returns is read, and no match gives null.
    final String _sql = "SELECT * FROM Product where reference = ? AND deletedAt IS NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (reference == null) {
      _statement.bindNull(_argIndex++);
    } else {
      _statement.bindString(_argIndex++, reference);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return _cursor.moveToFirst() ? __read(_cursor, new Product()) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Product getProduct(final long id) {
    // Looks up by the row id with no deletedAt filter, so a soft-deleted product is still
    // returned.
    final String _sql = "SELECT * FROM Product WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex++, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return _cursor.moveToFirst() ? __read(_cursor, new Product()) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Copies the columns the cursor holds onto item; columns a query leaves out keep their defaults.
  private static <T extends ProductEntity> T __read(final Cursor cursor, final T item) {
    // Columns are found by name, so the order of columns in a query does not matter; a column the
    // cursor lacks gives -1 and its setter is skipped.
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    if (_cursorIndexOfId != -1) {
      item.setId(cursor.getLong(_cursorIndexOfId));
    }
    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndex(cursor, "createdAt");
    if (_cursorIndexOfCreatedAt != -1) {
      // A NULL is checked with isNull first and passed to DateConverter.toDate as null rather than
      // read through getLong.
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
      // Any non-zero value reads as true, so the 1 and 0 the adapters write come back unchanged.
      item.setMustBeSent(cursor.getInt(_cursorIndexOfMustBeSent) != 0);
    }
    final int _cursorIndexOfMustBeUpdate = CursorUtil.getColumnIndex(cursor, "mustBeUpdate");
    if (_cursorIndexOfMustBeUpdate != -1) {
      item.setMustBeUpdate(cursor.getInt(_cursorIndexOfMustBeUpdate) != 0);
    }
    final int _cursorIndexOfIsLoading = CursorUtil.getColumnIndex(cursor, "isLoading");
    if (_cursorIndexOfIsLoading != -1) {
      item.setLoading(cursor.getInt(_cursorIndexOfIsLoading) != 0);
    }
    final int _cursorIndexOfProductId = CursorUtil.getColumnIndex(cursor, "productId");
    if (_cursorIndexOfProductId != -1) {
      item.setProductId(cursor.isNull(_cursorIndexOfProductId) ? null : cursor.getString(_cursorIndexOfProductId));
    }
    final int _cursorIndexOfReference = CursorUtil.getColumnIndex(cursor, "reference");
    if (_cursorIndexOfReference != -1) {
      item.setReference(cursor.isNull(_cursorIndexOfReference) ? null : cursor.getString(_cursorIndexOfReference));
    }
    final int _cursorIndexOfUnit = CursorUtil.getColumnIndex(cursor, "unit");
    if (_cursorIndexOfUnit != -1) {
      item.setUnit(cursor.isNull(_cursorIndexOfUnit) ? null : cursor.getString(_cursorIndexOfUnit));
    }
    final int _cursorIndexOfUnitPrice = CursorUtil.getColumnIndex(cursor, "unitPrice");
    if (_cursorIndexOfUnitPrice != -1) {
      // unitPrice and the two id columns are read without a null check, which fits the adapters
      // never binding NULL for them.
      item.setUnitPrice(cursor.getDouble(_cursorIndexOfUnitPrice));
    }
    final int _cursorIndexOfProductCategoryId = CursorUtil.getColumnIndex(cursor, "productCategoryId");
    if (_cursorIndexOfProductCategoryId != -1) {
      item.setProductCategoryId(cursor.getLong(_cursorIndexOfProductCategoryId));
    }
    final int _cursorIndexOfProductCategoryServerId = CursorUtil.getColumnIndex(cursor, "productCategoryServerId");
    if (_cursorIndexOfProductCategoryServerId != -1) {
      item.setProductCategoryServerId(cursor.isNull(_cursorIndexOfProductCategoryServerId) ? null : cursor.getString(_cursorIndexOfProductCategoryServerId));
    }
    final int _cursorIndexOfTaxRateId = CursorUtil.getColumnIndex(cursor, "taxRateId");
    if (_cursorIndexOfTaxRateId != -1) {
      item.setTaxRateId(cursor.getLong(_cursorIndexOfTaxRateId));
    }
    final int _cursorIndexOfTaxRateServerId = CursorUtil.getColumnIndex(cursor, "taxRateServerId");
    if (_cursorIndexOfTaxRateServerId != -1) {
      item.setTaxRateServerId(cursor.isNull(_cursorIndexOfTaxRateServerId) ? null : cursor.getString(_cursorIndexOfTaxRateServerId));
    }
    return item;
  }

  // Returns an empty list: this DAO asks the database builder for no converter instances, because
  // DateConverter is only called through static methods.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
