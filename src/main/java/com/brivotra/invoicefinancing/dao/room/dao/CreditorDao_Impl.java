/*
 * Stores creditor records in a SQLite table named Creditor through Room and reads them back. The
 * constructor builds four reusable statements: an insert, a delete by id, a full-row update and a
 * bulk soft-delete. Each write method runs one of them inside its own transaction and commits only
 * when the statement returns without throwing. Each read method binds its arguments into a pooled
 * query, walks the cursor, and copies the 29 columns into a CreditorEntity or a Creditor. Along
 * the way, 0/1 integers become booleans and Long timestamps become Calendar values through
 * DateConverter. A non-null deletedAt marks a row as soft-deleted: the name-ordered lists leave
 * such rows out, while the lookups by id, by creditorId and by a list of creditorIds still return
 * them.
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
import com.brivotra.invoicefinancing.dao.room.entity.CreditorEntity;
import com.brivotra.invoicefinancing.model.business.Creditor;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * Implements the abstract queries of CreditorDao. Every method here is synchronous and blocks its
 * caller until SQLite answers, so callers decide which thread these run on.
 */
@SuppressWarnings("unchecked")
public final class CreditorDao_Impl extends CreditorDao {
  /**
   * Database handle that all adapters and queries share. Every transaction below is begun and
   * ended on it. If the calling thread already holds a transaction, these calls join it, and the
   * outer transaction decides whether anything is committed.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT text and the binder that copies one entity into it. The compiled statement is
   * reused across calls, so both insert methods bind into the same prepared object.
   */
  private final EntityInsertionAdapter<CreditorEntity> __insertionAdapterOfCreditorEntity;

  /**
   * Removes rows by primary key only. Every other field of the entity passed in is ignored, so an
   * entity with stale data still deletes the stored row that has the same id.
   */
  private final EntityDeletionOrUpdateAdapter<CreditorEntity> __deletionAdapterOfCreditorEntity;

  /**
   * Rewrites every column of the row whose id equals the entity's id. No column is left out, so
   * the entity must carry the complete state the caller wants stored.
   */
  private final EntityDeletionOrUpdateAdapter<CreditorEntity> __updateAdapterOfCreditorEntity;

  /**
   * Shared prepared UPDATE used by flagCreditorsAsDeleted. It must be acquired before binding and
   * released afterwards, so that the next call can reuse the compiled statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfFlagCreditorsAsDeleted;

  /**
   * Only creates the statement holders and touches no table. The SQL returned by each createQuery
   * is compiled when a statement is first acquired, not here.
   */
  public CreditorDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCreditorEntity = new EntityInsertionAdapter<CreditorEntity>(__db) {
      @Override
      public String createQuery() {
        // The column list and the 29 placeholders must stay in the same order as the bind indexes
        // below. nullif(?, 0) turns an id of 0 into NULL, which marks the row as new to an integer
        // key; any other id is written as given. OR ABORT makes a duplicate id or other constraint
        // failure throw and undo this statement.
        return "INSERT OR ABORT INTO `Creditor` (`id`,`createdAt`,`updatedAt`,`deletedAt`,`mustBeSent`,`mustBeUpdate`,`isLoading`,`creditorId`,`expenseCategoryId`,`expenseCategoryServerId`,`accountantNumber`,`accountantReference`,`reference`,`addressLine1`,`addressLine2`,`bic`,`city`,`comments`,`contactPerson`,`countryCode`,`emailAddress`,`iban`,`language`,`name`,`phoneNumber1`,`phoneNumber2`,`postCode`,`vatNumber`,`lastSyncDate`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CreditorEntity value) {
        // id is a primitive long, so it is always bound as a number. The nullif in the SQL then
        // decides whether a 0 is stored as NULL.
        stmt.bindLong(1, value.getId());
        final Long _tmp;
        // Each Calendar is first turned into a Long by DateConverter. A null result binds SQL
        // NULL, for example for a creditor that was never deleted, and the list queries depend on
        // deletedAt staying NULL in that case.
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
        // Booleans are stored as the integers 1 and 0. The read methods later treat any non-zero
        // value as true.
        _tmp_3 = value.isMustBeSent() ? 1 : 0;
        stmt.bindLong(5, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isMustBeUpdate() ? 1 : 0;
        stmt.bindLong(6, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isLoading() ? 1 : 0;
        stmt.bindLong(7, _tmp_5);
        // A missing string binds SQL NULL, not an empty string. A creditor without a creditorId
        // therefore keeps NULL in that column, and that is exactly what flagCreditorsAsDeleted
        // uses to skip it.
        if (value.getCreditorId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCreditorId());
        }
        // expenseCategoryId is a primitive long and is never bound as NULL. A category the caller
        // did not set is stored as whatever number the getter returns.
        stmt.bindLong(9, value.getExpenseCategoryId());
        // This server-side category id is a separate column from expenseCategoryId and can be NULL
        // on its own, even when the numeric id above is set.
        if (value.getExpenseCategoryServerId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getExpenseCategoryServerId());
        }
        if (value.getAccountantNumber() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAccountantNumber());
        }
        if (value.getAccountantReference() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAccountantReference());
        }
        if (value.getReference() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getReference());
        }
        if (value.getAddressLine1() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getAddressLine1());
        }
        if (value.getAddressLine2() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getAddressLine2());
        }
        if (value.getBic() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getBic());
        }
        if (value.getCity() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCity());
        }
        if (value.getComments() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getComments());
        }
        if (value.getContactPerson() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getContactPerson());
        }
        if (value.getCountryCode() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getCountryCode());
        }
        if (value.getEmailAddress() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getEmailAddress());
        }
        if (value.getIban() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getIban());
        }
        if (value.getLanguage() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getLanguage());
        }
        // name feeds both the ORDER BY and the LIKE filter of the list queries. A NULL name is
        // stored here as NULL, sorts first and never matches a search pattern.
        if (value.getName() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getName());
        }
        if (value.getPhoneNumber1() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getPhoneNumber1());
        }
        if (value.getPhoneNumber2() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getPhoneNumber2());
        }
        if (value.getPostCode() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getPostCode());
        }
        if (value.getVatNumber() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getVatNumber());
        }
        final Long _tmp_6;
        // lastSyncDate is placeholder 29, the last one. Adding a column means extending both the
        // SQL column list and this index sequence, and the update binder as well.
        _tmp_6 = DateConverter.toTimestamp(value.getLastSyncDate());
        if (_tmp_6 == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindLong(29, _tmp_6);
        }
      }
    };
    this.__deletionAdapterOfCreditorEntity = new EntityDeletionOrUpdateAdapter<CreditorEntity>(__db) {
      @Override
      public String createQuery() {
        // Matching is on id alone. Deleting an entity whose id is not in the table, for example an
        // unsaved entity with id 0, removes nothing and raises no error.
        return "DELETE FROM `Creditor` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CreditorEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfCreditorEntity = new EntityDeletionOrUpdateAdapter<CreditorEntity>(__db) {
      @Override
      public String createQuery() {
        // Thirty placeholders in total. Placeholders 1 to 29 carry the new values in the same
        // order as the insert, and 30 is the WHERE id. OR ABORT throws on a constraint failure. An
        // id with no matching row updates nothing, silently.
        return "UPDATE OR ABORT `Creditor` SET `id` = ?,`createdAt` = ?,`updatedAt` = ?,`deletedAt` = ?,`mustBeSent` = ?,`mustBeUpdate` = ?,`isLoading` = ?,`creditorId` = ?,`expenseCategoryId` = ?,`expenseCategoryServerId` = ?,`accountantNumber` = ?,`accountantReference` = ?,`reference` = ?,`addressLine1` = ?,`addressLine2` = ?,`bic` = ?,`city` = ?,`comments` = ?,`contactPerson` = ?,`countryCode` = ?,`emailAddress` = ?,`iban` = ?,`language` = ?,`name` = ?,`phoneNumber1` = ?,`phoneNumber2` = ?,`postCode` = ?,`vatNumber` = ?,`lastSyncDate` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CreditorEntity value) {
        // Placeholder 1 sets id to the same value that placeholder 30 matches on, so this path can
        // never change a row's key.
        stmt.bindLong(1, value.getId());
        final Long _tmp;
        // From here to index 29 the binding repeats the insertion binder field for field. A column
        // added or reordered there needs the same change here, or updates will write into the
        // wrong columns.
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
        if (value.getCreditorId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCreditorId());
        }
        stmt.bindLong(9, value.getExpenseCategoryId());
        if (value.getExpenseCategoryServerId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getExpenseCategoryServerId());
        }
        if (value.getAccountantNumber() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAccountantNumber());
        }
        if (value.getAccountantReference() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAccountantReference());
        }
        if (value.getReference() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getReference());
        }
        if (value.getAddressLine1() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getAddressLine1());
        }
        if (value.getAddressLine2() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getAddressLine2());
        }
        if (value.getBic() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getBic());
        }
        if (value.getCity() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCity());
        }
        if (value.getComments() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getComments());
        }
        if (value.getContactPerson() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getContactPerson());
        }
        if (value.getCountryCode() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getCountryCode());
        }
        if (value.getEmailAddress() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getEmailAddress());
        }
        if (value.getIban() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getIban());
        }
        if (value.getLanguage() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getLanguage());
        }
        if (value.getName() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getName());
        }
        if (value.getPhoneNumber1() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getPhoneNumber1());
        }
        if (value.getPhoneNumber2() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getPhoneNumber2());
        }
        if (value.getPostCode() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getPostCode());
        }
        if (value.getVatNumber() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getVatNumber());
        }
        final Long _tmp_6;
        _tmp_6 = DateConverter.toTimestamp(value.getLastSyncDate());
        if (_tmp_6 == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindLong(29, _tmp_6);
        }
        // The WHERE clause takes the entity's id again. In a batch where two entities share an id,
        // both run in list order, and the values of the later one are what remain stored.
        stmt.bindLong(30, value.getId());
      }
    };
    this.__preparedStmtOfFlagCreditorsAsDeleted = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Stamps every live row that has a creditorId. Rows without one are left untouched, and so
        // are rows already deleted, so a creditor deleted earlier keeps its first deletion time.
        final String _query = "Update Creditor set deletedAt = ? where creditorId is not null and deletedAt is null";
        return _query;
      }
    };
  }

  @Override
  public long insert(final CreditorEntity object) {
    // Room's guard against running this blocking call while a coroutine transaction is in progress
    // on this thread; it throws in that case instead of carrying on.
    __db.assertNotSuspendingTransaction();
    // The insert gets its own transaction. If it throws, setTransactionSuccessful is skipped, and
    // endTransaction in the finally block rolls the change back.
    __db.beginTransaction();
    try {
      // Returns the rowid of the inserted row. For an entity passed with id 0, that is the key the
      // database assigned, and the entity object itself still holds 0 afterwards.
      final long _result = __insertionAdapterOfCreditorEntity.insertAndReturnId(object);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insert(final List<? extends CreditorEntity> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one id per input entity, in list order; two entities give a long[2]. One failing
      // row aborts the statement and the whole transaction rolls back, so no earlier rows of the
      // batch stay written.
      final long[] _result = __insertionAdapterOfCreditorEntity.insertAndReturnIdsArray(objects);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final CreditorEntity object) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows removed, but the count is dropped here, so a caller
      // cannot tell a missing row from one that was actually deleted.
      __deletionAdapterOfCreditorEntity.handle(object);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends CreditorEntity> lines) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the delete by id once for each entity, all inside one transaction. An empty list
      // commits with no change, and a failure part-way through undoes the deletions already made.
      __deletionAdapterOfCreditorEntity.handleMultiple(lines);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final CreditorEntity object) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All 29 columns are written. Any field the caller left null overwrites the stored value
      // with NULL, so changing a single field needs an entity that was fully loaded first.
      __updateAdapterOfCreditorEntity.handle(object);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends CreditorEntity> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Updates each entity in list order within a single transaction. If one of them throws, none
      // of the batch's changes are kept.
      __updateAdapterOfCreditorEntity.handleMultiple(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void flagCreditorsAsDeleted(final Calendar deletedAt) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement. It must go back through release in the finally block,
    // even when the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfFlagCreditorsAsDeleted.acquire();
    int _argIndex = 1;
    final Long _tmp;
    // The deletion time is converted and bound before the transaction starts. If the conversion
    // yields null, NULL is bound, and setting deletedAt to NULL on rows whose deletedAt is already
    // NULL changes nothing.
    _tmp = DateConverter.toTimestamp(deletedAt);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp);
    }
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns how many rows were stamped, and the count is dropped. A second
      // call with a later time changes nothing, because the first call already made deletedAt
      // non-null on every matched row.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after the transaction has ended, so the statement is back in the holder only
      // once this call has finished with it.
      __preparedStmtOfFlagCreditorsAsDeleted.release(_stmt);
    }
  }

  @Override
  public List<Creditor> getAllCreditors() {
    // SQLite puts NULL names before all text and compares the rest with the default BINARY
    // collation. Upper case therefore sorts first: 'Zeta' comes before 'alpha'.
    final String _sql = "Select * from Creditor where deletedAt is null order by name";
    // Takes a query object from Room's shared pool, sized for zero arguments. It goes back to the
    // pool through release in the finally block and must not be used after that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is used as it is, not copied into memory first. null means the query
    // cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // if the table lacks any of these 29 names, so Select * works only while the schema keeps
      // them.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
      final int _cursorIndexOfMustBeSent = CursorUtil.getColumnIndexOrThrow(_cursor, "mustBeSent");
      final int _cursorIndexOfMustBeUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "mustBeUpdate");
      final int _cursorIndexOfIsLoading = CursorUtil.getColumnIndexOrThrow(_cursor, "isLoading");
      final int _cursorIndexOfCreditorId = CursorUtil.getColumnIndexOrThrow(_cursor, "creditorId");
      final int _cursorIndexOfExpenseCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "expenseCategoryId");
      final int _cursorIndexOfExpenseCategoryServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "expenseCategoryServerId");
      final int _cursorIndexOfAccountantNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "accountantNumber");
      final int _cursorIndexOfAccountantReference = CursorUtil.getColumnIndexOrThrow(_cursor, "accountantReference");
      final int _cursorIndexOfReference = CursorUtil.getColumnIndexOrThrow(_cursor, "reference");
      final int _cursorIndexOfAddressLine1 = CursorUtil.getColumnIndexOrThrow(_cursor, "addressLine1");
      final int _cursorIndexOfAddressLine2 = CursorUtil.getColumnIndexOrThrow(_cursor, "addressLine2");
      final int _cursorIndexOfBic = CursorUtil.getColumnIndexOrThrow(_cursor, "bic");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
      final int _cursorIndexOfContactPerson = CursorUtil.getColumnIndexOrThrow(_cursor, "contactPerson");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
      final int _cursorIndexOfEmailAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "emailAddress");
      final int _cursorIndexOfIban = CursorUtil.getColumnIndexOrThrow(_cursor, "iban");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPhoneNumber1 = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber1");
      final int _cursorIndexOfPhoneNumber2 = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber2");
      final int _cursorIndexOfPostCode = CursorUtil.getColumnIndexOrThrow(_cursor, "postCode");
      final int _cursorIndexOfVatNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "vatNumber");
      final int _cursorIndexOfLastSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSyncDate");
      // The list is sized to the row count up front, so it does not have to grow while it is being
      // filled.
      final List<Creditor> _result = new ArrayList<Creditor>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Creditor _item;
        final Calendar _tmpCreatedAt;
        final Long _tmp;
        // isNull is checked first because a SQL NULL timestamp must become a null Long, not 0,
        // before DateConverter turns it into a Calendar.
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        _tmpCreatedAt = DateConverter.toDate(_tmp);
        final Calendar _tmpUpdatedAt;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        _tmpUpdatedAt = DateConverter.toDate(_tmp_1);
        final Calendar _tmpDeletedAt;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfDeletedAt);
        }
        _tmpDeletedAt = DateConverter.toDate(_tmp_2);
        // The Creditor is built only after its three timestamps are decoded. Each setter that
        // follows copies exactly one column into it.
        _item = new Creditor();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        _item.setCreatedAt(_tmpCreatedAt);
        _item.setUpdatedAt(_tmpUpdatedAt);
        _item.setDeletedAt(_tmpDeletedAt);
        final boolean _tmpMustBeSent;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfMustBeSent);
        // Any non-zero integer counts as true, so a stored 2 reads back as true just like 1, and
        // only 0 gives false.
        _tmpMustBeSent = _tmp_3 != 0;
        _item.setMustBeSent(_tmpMustBeSent);
        final boolean _tmpMustBeUpdate;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfMustBeUpdate);
        _tmpMustBeUpdate = _tmp_4 != 0;
        _item.setMustBeUpdate(_tmpMustBeUpdate);
        final boolean _tmpIsLoading;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsLoading);
        _tmpIsLoading = _tmp_5 != 0;
        _item.setLoading(_tmpIsLoading);
        final String _tmpCreditorId;
        if (_cursor.isNull(_cursorIndexOfCreditorId)) {
          _tmpCreditorId = null;
        } else {
          _tmpCreditorId = _cursor.getString(_cursorIndexOfCreditorId);
        }
        _item.setCreditorId(_tmpCreditorId);
        final long _tmpExpenseCategoryId;
        // Read with getLong and no null check, unlike the string and date columns around it. This
        // column is expected to hold a number in every row.
        _tmpExpenseCategoryId = _cursor.getLong(_cursorIndexOfExpenseCategoryId);
        _item.setExpenseCategoryId(_tmpExpenseCategoryId);
        final String _tmpExpenseCategoryServerId;
        if (_cursor.isNull(_cursorIndexOfExpenseCategoryServerId)) {
          _tmpExpenseCategoryServerId = null;
        } else {
          _tmpExpenseCategoryServerId = _cursor.getString(_cursorIndexOfExpenseCategoryServerId);
        }
        _item.setExpenseCategoryServerId(_tmpExpenseCategoryServerId);
        final String _tmpAccountantNumber;
        if (_cursor.isNull(_cursorIndexOfAccountantNumber)) {
          _tmpAccountantNumber = null;
        } else {
          _tmpAccountantNumber = _cursor.getString(_cursorIndexOfAccountantNumber);
        }
        _item.setAccountantNumber(_tmpAccountantNumber);
        final String _tmpAccountantReference;
        if (_cursor.isNull(_cursorIndexOfAccountantReference)) {
          _tmpAccountantReference = null;
        } else {
          _tmpAccountantReference = _cursor.getString(_cursorIndexOfAccountantReference);
        }
        _item.setAccountantReference(_tmpAccountantReference);
        final String _tmpReference;
        if (_cursor.isNull(_cursorIndexOfReference)) {
          _tmpReference = null;
        } else {
          _tmpReference = _cursor.getString(_cursorIndexOfReference);
        }
        _item.setReference(_tmpReference);
        final String _tmpAddressLine1;
        if (_cursor.isNull(_cursorIndexOfAddressLine1)) {
          _tmpAddressLine1 = null;
        } else {
          _tmpAddressLine1 = _cursor.getString(_cursorIndexOfAddressLine1);
        }
        _item.setAddressLine1(_tmpAddressLine1);
        final String _tmpAddressLine2;
        if (_cursor.isNull(_cursorIndexOfAddressLine2)) {
          _tmpAddressLine2 = null;
        } else {
          _tmpAddressLine2 = _cursor.getString(_cursorIndexOfAddressLine2);
        }
        _item.setAddressLine2(_tmpAddressLine2);
        final String _tmpBic;
        if (_cursor.isNull(_cursorIndexOfBic)) {
          _tmpBic = null;
        } else {
          _tmpBic = _cursor.getString(_cursorIndexOfBic);
        }
        _item.setBic(_tmpBic);
        final String _tmpCity;
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _tmpCity = null;
        } else {
          _tmpCity = _cursor.getString(_cursorIndexOfCity);
        }
        _item.setCity(_tmpCity);
        final String _tmpComments;
        if (_cursor.isNull(_cursorIndexOfComments)) {
          _tmpComments = null;
        } else {
          _tmpComments = _cursor.getString(_cursorIndexOfComments);
        }
        _item.setComments(_tmpComments);
        final String _tmpContactPerson;
        if (_cursor.isNull(_cursorIndexOfContactPerson)) {
          _tmpContactPerson = null;
        } else {
          _tmpContactPerson = _cursor.getString(_cursorIndexOfContactPerson);
        }
        _item.setContactPerson(_tmpContactPerson);
        final String _tmpCountryCode;
        if (_cursor.isNull(_cursorIndexOfCountryCode)) {
          _tmpCountryCode = null;
        } else {
          _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
        }
        _item.setCountryCode(_tmpCountryCode);
        final String _tmpEmailAddress;
        if (_cursor.isNull(_cursorIndexOfEmailAddress)) {
          _tmpEmailAddress = null;
        } else {
          _tmpEmailAddress = _cursor.getString(_cursorIndexOfEmailAddress);
        }
        _item.setEmailAddress(_tmpEmailAddress);
        final String _tmpIban;
        if (_cursor.isNull(_cursorIndexOfIban)) {
          _tmpIban = null;
        } else {
          _tmpIban = _cursor.getString(_cursorIndexOfIban);
        }
        _item.setIban(_tmpIban);
        final String _tmpLanguage;
        if (_cursor.isNull(_cursorIndexOfLanguage)) {
          _tmpLanguage = null;
        } else {
          _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
        }
        _item.setLanguage(_tmpLanguage);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpPhoneNumber1;
        if (_cursor.isNull(_cursorIndexOfPhoneNumber1)) {
          _tmpPhoneNumber1 = null;
        } else {
          _tmpPhoneNumber1 = _cursor.getString(_cursorIndexOfPhoneNumber1);
        }
        _item.setPhoneNumber1(_tmpPhoneNumber1);
        final String _tmpPhoneNumber2;
        if (_cursor.isNull(_cursorIndexOfPhoneNumber2)) {
          _tmpPhoneNumber2 = null;
        } else {
          _tmpPhoneNumber2 = _cursor.getString(_cursorIndexOfPhoneNumber2);
        }
        _item.setPhoneNumber2(_tmpPhoneNumber2);
        final String _tmpPostCode;
        if (_cursor.isNull(_cursorIndexOfPostCode)) {
          _tmpPostCode = null;
        } else {
          _tmpPostCode = _cursor.getString(_cursorIndexOfPostCode);
        }
        _item.setPostCode(_tmpPostCode);
        final String _tmpVatNumber;
        if (_cursor.isNull(_cursorIndexOfVatNumber)) {
          _tmpVatNumber = null;
        } else {
          _tmpVatNumber = _cursor.getString(_cursorIndexOfVatNumber);
        }
        _item.setVatNumber(_tmpVatNumber);
        final Calendar _tmpLastSyncDate;
        final Long _tmp_6;
        if (_cursor.isNull(_cursorIndexOfLastSyncDate)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getLong(_cursorIndexOfLastSyncDate);
        }
        _tmpLastSyncDate = DateConverter.toDate(_tmp_6);
        _item.setLastSyncDate(_tmpLastSyncDate);
        // Rows are appended in cursor order, which is the name order set by the SQL.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query happen even when mapping a row throws,
      // so no cursor or pool slot is leaked.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CreditorEntity> getAllCreditors(final List<String> creditorIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("Select * from Creditor where creditorId in(");
    // A null list fails here with a NullPointerException, before any SQL is built.
    final int _inputSize = creditorIds.size();
    // Adds one comma-separated ? per element; three ids give "creditorId in(?,?,?)". An empty list
    // gives "in()", which SQLite accepts and which matches no row, so the result is an empty list.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the list size. SQLite limits the number of host parameters in one
    // statement, so a very long list makes the query fail instead of returning rows.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Ids are bound in list order, starting at index 1. A null element binds NULL, which IN never
    // matches, and an id listed twice still returns its row only once.
    for (String _item : creditorIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The guard runs only after the arguments are bound. The pooled statement is therefore already
    // taken if this throws, and it is not released on that path.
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
      final int _cursorIndexOfCreditorId = CursorUtil.getColumnIndexOrThrow(_cursor, "creditorId");
      final int _cursorIndexOfExpenseCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "expenseCategoryId");
      final int _cursorIndexOfExpenseCategoryServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "expenseCategoryServerId");
      final int _cursorIndexOfAccountantNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "accountantNumber");
      final int _cursorIndexOfAccountantReference = CursorUtil.getColumnIndexOrThrow(_cursor, "accountantReference");
      final int _cursorIndexOfReference = CursorUtil.getColumnIndexOrThrow(_cursor, "reference");
      final int _cursorIndexOfAddressLine1 = CursorUtil.getColumnIndexOrThrow(_cursor, "addressLine1");
      final int _cursorIndexOfAddressLine2 = CursorUtil.getColumnIndexOrThrow(_cursor, "addressLine2");
      final int _cursorIndexOfBic = CursorUtil.getColumnIndexOrThrow(_cursor, "bic");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
      final int _cursorIndexOfContactPerson = CursorUtil.getColumnIndexOrThrow(_cursor, "contactPerson");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
      final int _cursorIndexOfEmailAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "emailAddress");
      final int _cursorIndexOfIban = CursorUtil.getColumnIndexOrThrow(_cursor, "iban");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPhoneNumber1 = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber1");
      final int _cursorIndexOfPhoneNumber2 = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber2");
      final int _cursorIndexOfPostCode = CursorUtil.getColumnIndexOrThrow(_cursor, "postCode");
      final int _cursorIndexOfVatNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "vatNumber");
      final int _cursorIndexOfLastSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSyncDate");
      // One entity is created per matching row, sized up front from the cursor's row count.
      final List<CreditorEntity> _result = new ArrayList<CreditorEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CreditorEntity _item_1;
        // Unlike the Creditor-returning queries, the entity is created first and then filled field
        // by field, in the same column order as the insert.
        _item_1 = new CreditorEntity();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final Calendar _tmpCreatedAt;
        final Long _tmp;
        // Same NULL-to-null handling for createdAt as in the other readers, so an entity read here
        // and written back through update keeps a NULL timestamp as NULL.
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
        // The three flags go from 0/1 integers back to booleans, the reverse of the binders' ? 1 :
        // 0.
        _tmpMustBeSent = _tmp_3 != 0;
        _item_1.setMustBeSent(_tmpMustBeSent);
        final boolean _tmpMustBeUpdate;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfMustBeUpdate);
        _tmpMustBeUpdate = _tmp_4 != 0;
        _item_1.setMustBeUpdate(_tmpMustBeUpdate);
        final boolean _tmpIsLoading;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsLoading);
        _tmpIsLoading = _tmp_5 != 0;
        _item_1.setLoading(_tmpIsLoading);
        final String _tmpCreditorId;
        if (_cursor.isNull(_cursorIndexOfCreditorId)) {
          _tmpCreditorId = null;
        } else {
          _tmpCreditorId = _cursor.getString(_cursorIndexOfCreditorId);
        }
        // creditorId keeps its NULL state here. That matters when the entity is later passed to
        // update, which would otherwise store an empty id instead of NULL.
        _item_1.setCreditorId(_tmpCreditorId);
        final long _tmpExpenseCategoryId;
        _tmpExpenseCategoryId = _cursor.getLong(_cursorIndexOfExpenseCategoryId);
        _item_1.setExpenseCategoryId(_tmpExpenseCategoryId);
        final String _tmpExpenseCategoryServerId;
        if (_cursor.isNull(_cursorIndexOfExpenseCategoryServerId)) {
          _tmpExpenseCategoryServerId = null;
        } else {
          _tmpExpenseCategoryServerId = _cursor.getString(_cursorIndexOfExpenseCategoryServerId);
        }
        _item_1.setExpenseCategoryServerId(_tmpExpenseCategoryServerId);
        final String _tmpAccountantNumber;
        if (_cursor.isNull(_cursorIndexOfAccountantNumber)) {
          _tmpAccountantNumber = null;
        } else {
          _tmpAccountantNumber = _cursor.getString(_cursorIndexOfAccountantNumber);
        }
        _item_1.setAccountantNumber(_tmpAccountantNumber);
        final String _tmpAccountantReference;
        if (_cursor.isNull(_cursorIndexOfAccountantReference)) {
          _tmpAccountantReference = null;
        } else {
          _tmpAccountantReference = _cursor.getString(_cursorIndexOfAccountantReference);
        }
        _item_1.setAccountantReference(_tmpAccountantReference);
        final String _tmpReference;
        if (_cursor.isNull(_cursorIndexOfReference)) {
          _tmpReference = null;
        } else {
          _tmpReference = _cursor.getString(_cursorIndexOfReference);
        }
        _item_1.setReference(_tmpReference);
        final String _tmpAddressLine1;
        if (_cursor.isNull(_cursorIndexOfAddressLine1)) {
          _tmpAddressLine1 = null;
        } else {
          _tmpAddressLine1 = _cursor.getString(_cursorIndexOfAddressLine1);
        }
        _item_1.setAddressLine1(_tmpAddressLine1);
        final String _tmpAddressLine2;
        if (_cursor.isNull(_cursorIndexOfAddressLine2)) {
          _tmpAddressLine2 = null;
        } else {
          _tmpAddressLine2 = _cursor.getString(_cursorIndexOfAddressLine2);
        }
        _item_1.setAddressLine2(_tmpAddressLine2);
        final String _tmpBic;
        if (_cursor.isNull(_cursorIndexOfBic)) {
          _tmpBic = null;
        } else {
          _tmpBic = _cursor.getString(_cursorIndexOfBic);
        }
        _item_1.setBic(_tmpBic);
        final String _tmpCity;
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _tmpCity = null;
        } else {
          _tmpCity = _cursor.getString(_cursorIndexOfCity);
        }
        _item_1.setCity(_tmpCity);
        final String _tmpComments;
        if (_cursor.isNull(_cursorIndexOfComments)) {
          _tmpComments = null;
        } else {
          _tmpComments = _cursor.getString(_cursorIndexOfComments);
        }
        _item_1.setComments(_tmpComments);
        final String _tmpContactPerson;
        if (_cursor.isNull(_cursorIndexOfContactPerson)) {
          _tmpContactPerson = null;
        } else {
          _tmpContactPerson = _cursor.getString(_cursorIndexOfContactPerson);
        }
        _item_1.setContactPerson(_tmpContactPerson);
        final String _tmpCountryCode;
        if (_cursor.isNull(_cursorIndexOfCountryCode)) {
          _tmpCountryCode = null;
        } else {
          _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
        }
        _item_1.setCountryCode(_tmpCountryCode);
        final String _tmpEmailAddress;
        if (_cursor.isNull(_cursorIndexOfEmailAddress)) {
          _tmpEmailAddress = null;
        } else {
          _tmpEmailAddress = _cursor.getString(_cursorIndexOfEmailAddress);
        }
        _item_1.setEmailAddress(_tmpEmailAddress);
        final String _tmpIban;
        if (_cursor.isNull(_cursorIndexOfIban)) {
          _tmpIban = null;
        } else {
          _tmpIban = _cursor.getString(_cursorIndexOfIban);
        }
        _item_1.setIban(_tmpIban);
        final String _tmpLanguage;
        if (_cursor.isNull(_cursorIndexOfLanguage)) {
          _tmpLanguage = null;
        } else {
          _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
        }
        _item_1.setLanguage(_tmpLanguage);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item_1.setName(_tmpName);
        final String _tmpPhoneNumber1;
        if (_cursor.isNull(_cursorIndexOfPhoneNumber1)) {
          _tmpPhoneNumber1 = null;
        } else {
          _tmpPhoneNumber1 = _cursor.getString(_cursorIndexOfPhoneNumber1);
        }
        _item_1.setPhoneNumber1(_tmpPhoneNumber1);
        final String _tmpPhoneNumber2;
        if (_cursor.isNull(_cursorIndexOfPhoneNumber2)) {
          _tmpPhoneNumber2 = null;
        } else {
          _tmpPhoneNumber2 = _cursor.getString(_cursorIndexOfPhoneNumber2);
        }
        _item_1.setPhoneNumber2(_tmpPhoneNumber2);
        final String _tmpPostCode;
        if (_cursor.isNull(_cursorIndexOfPostCode)) {
          _tmpPostCode = null;
        } else {
          _tmpPostCode = _cursor.getString(_cursorIndexOfPostCode);
        }
        _item_1.setPostCode(_tmpPostCode);
        final String _tmpVatNumber;
        if (_cursor.isNull(_cursorIndexOfVatNumber)) {
          _tmpVatNumber = null;
        } else {
          _tmpVatNumber = _cursor.getString(_cursorIndexOfVatNumber);
        }
        _item_1.setVatNumber(_tmpVatNumber);
        final Calendar _tmpLastSyncDate;
        final Long _tmp_6;
        if (_cursor.isNull(_cursorIndexOfLastSyncDate)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getLong(_cursorIndexOfLastSyncDate);
        }
        // lastSyncDate goes through the same null-aware conversion as the other timestamps, so a
        // row never synced comes back with a null Calendar.
        _tmpLastSyncDate = DateConverter.toDate(_tmp_6);
        _item_1.setLastSyncDate(_tmpLastSyncDate);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Creditor> getAllCreditors(final String search) {
    // LIKE compares against the whole name, so the caller adds the wildcards. 'ac%' matches 'Acme'
    // and 'acme' alike, because SQLite's LIKE ignores ASCII case, while 'ac' matches neither. '_'
    // in the pattern stands for any single character.
    final String _sql = "Select * from Creditor where name like ? and deletedAt is null order by name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null search binds NULL. name LIKE NULL is never true, so the method returns an empty list
    // rather than every row.
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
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
      final int _cursorIndexOfCreditorId = CursorUtil.getColumnIndexOrThrow(_cursor, "creditorId");
      final int _cursorIndexOfExpenseCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "expenseCategoryId");
      final int _cursorIndexOfExpenseCategoryServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "expenseCategoryServerId");
      final int _cursorIndexOfAccountantNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "accountantNumber");
      final int _cursorIndexOfAccountantReference = CursorUtil.getColumnIndexOrThrow(_cursor, "accountantReference");
      final int _cursorIndexOfReference = CursorUtil.getColumnIndexOrThrow(_cursor, "reference");
      final int _cursorIndexOfAddressLine1 = CursorUtil.getColumnIndexOrThrow(_cursor, "addressLine1");
      final int _cursorIndexOfAddressLine2 = CursorUtil.getColumnIndexOrThrow(_cursor, "addressLine2");
      final int _cursorIndexOfBic = CursorUtil.getColumnIndexOrThrow(_cursor, "bic");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
      final int _cursorIndexOfContactPerson = CursorUtil.getColumnIndexOrThrow(_cursor, "contactPerson");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
      final int _cursorIndexOfEmailAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "emailAddress");
      final int _cursorIndexOfIban = CursorUtil.getColumnIndexOrThrow(_cursor, "iban");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPhoneNumber1 = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber1");
      final int _cursorIndexOfPhoneNumber2 = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber2");
      final int _cursorIndexOfPostCode = CursorUtil.getColumnIndexOrThrow(_cursor, "postCode");
      final int _cursorIndexOfVatNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "vatNumber");
      final int _cursorIndexOfLastSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSyncDate");
      // The result list is built and closed the same way as in the parameterless list query; only
      // the WHERE clause and its single bound argument differ.
      final List<Creditor> _result = new ArrayList<Creditor>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Creditor _item;
        final Calendar _tmpCreatedAt;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        _tmpCreatedAt = DateConverter.toDate(_tmp);
        final Calendar _tmpUpdatedAt;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        _tmpUpdatedAt = DateConverter.toDate(_tmp_1);
        final Calendar _tmpDeletedAt;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfDeletedAt);
        }
        _tmpDeletedAt = DateConverter.toDate(_tmp_2);
        // The object is created only after createdAt, updatedAt and deletedAt have been decoded.
        // deletedAt is always null here, because the SQL keeps only rows where it is NULL.
        _item = new Creditor();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        _item.setCreatedAt(_tmpCreatedAt);
        _item.setUpdatedAt(_tmpUpdatedAt);
        _item.setDeletedAt(_tmpDeletedAt);
        final boolean _tmpMustBeSent;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfMustBeSent);
        _tmpMustBeSent = _tmp_3 != 0;
        _item.setMustBeSent(_tmpMustBeSent);
        final boolean _tmpMustBeUpdate;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfMustBeUpdate);
        _tmpMustBeUpdate = _tmp_4 != 0;
        _item.setMustBeUpdate(_tmpMustBeUpdate);
        final boolean _tmpIsLoading;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsLoading);
        _tmpIsLoading = _tmp_5 != 0;
        _item.setLoading(_tmpIsLoading);
        final String _tmpCreditorId;
        if (_cursor.isNull(_cursorIndexOfCreditorId)) {
          _tmpCreditorId = null;
        } else {
          _tmpCreditorId = _cursor.getString(_cursorIndexOfCreditorId);
        }
        _item.setCreditorId(_tmpCreditorId);
        final long _tmpExpenseCategoryId;
        _tmpExpenseCategoryId = _cursor.getLong(_cursorIndexOfExpenseCategoryId);
        _item.setExpenseCategoryId(_tmpExpenseCategoryId);
        final String _tmpExpenseCategoryServerId;
        if (_cursor.isNull(_cursorIndexOfExpenseCategoryServerId)) {
          _tmpExpenseCategoryServerId = null;
        } else {
          _tmpExpenseCategoryServerId = _cursor.getString(_cursorIndexOfExpenseCategoryServerId);
        }
        _item.setExpenseCategoryServerId(_tmpExpenseCategoryServerId);
        final String _tmpAccountantNumber;
        if (_cursor.isNull(_cursorIndexOfAccountantNumber)) {
          _tmpAccountantNumber = null;
        } else {
          _tmpAccountantNumber = _cursor.getString(_cursorIndexOfAccountantNumber);
        }
        _item.setAccountantNumber(_tmpAccountantNumber);
        final String _tmpAccountantReference;
        if (_cursor.isNull(_cursorIndexOfAccountantReference)) {
          _tmpAccountantReference = null;
        } else {
          _tmpAccountantReference = _cursor.getString(_cursorIndexOfAccountantReference);
        }
        _item.setAccountantReference(_tmpAccountantReference);
        final String _tmpReference;
        if (_cursor.isNull(_cursorIndexOfReference)) {
          _tmpReference = null;
        } else {
          _tmpReference = _cursor.getString(_cursorIndexOfReference);
        }
        _item.setReference(_tmpReference);
        final String _tmpAddressLine1;
        if (_cursor.isNull(_cursorIndexOfAddressLine1)) {
          _tmpAddressLine1 = null;
        } else {
          _tmpAddressLine1 = _cursor.getString(_cursorIndexOfAddressLine1);
        }
        _item.setAddressLine1(_tmpAddressLine1);
        final String _tmpAddressLine2;
        if (_cursor.isNull(_cursorIndexOfAddressLine2)) {
          _tmpAddressLine2 = null;
        } else {
          _tmpAddressLine2 = _cursor.getString(_cursorIndexOfAddressLine2);
        }
        _item.setAddressLine2(_tmpAddressLine2);
        final String _tmpBic;
        if (_cursor.isNull(_cursorIndexOfBic)) {
          _tmpBic = null;
        } else {
          _tmpBic = _cursor.getString(_cursorIndexOfBic);
        }
        _item.setBic(_tmpBic);
        final String _tmpCity;
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _tmpCity = null;
        } else {
          _tmpCity = _cursor.getString(_cursorIndexOfCity);
        }
        _item.setCity(_tmpCity);
        final String _tmpComments;
        if (_cursor.isNull(_cursorIndexOfComments)) {
          _tmpComments = null;
        } else {
          _tmpComments = _cursor.getString(_cursorIndexOfComments);
        }
        _item.setComments(_tmpComments);
        final String _tmpContactPerson;
        if (_cursor.isNull(_cursorIndexOfContactPerson)) {
          _tmpContactPerson = null;
        } else {
          _tmpContactPerson = _cursor.getString(_cursorIndexOfContactPerson);
        }
        _item.setContactPerson(_tmpContactPerson);
        final String _tmpCountryCode;
        if (_cursor.isNull(_cursorIndexOfCountryCode)) {
          _tmpCountryCode = null;
        } else {
          _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
        }
        _item.setCountryCode(_tmpCountryCode);
        final String _tmpEmailAddress;
        if (_cursor.isNull(_cursorIndexOfEmailAddress)) {
          _tmpEmailAddress = null;
        } else {
          _tmpEmailAddress = _cursor.getString(_cursorIndexOfEmailAddress);
        }
        _item.setEmailAddress(_tmpEmailAddress);
        final String _tmpIban;
        if (_cursor.isNull(_cursorIndexOfIban)) {
          _tmpIban = null;
        } else {
          _tmpIban = _cursor.getString(_cursorIndexOfIban);
        }
        _item.setIban(_tmpIban);
        final String _tmpLanguage;
        if (_cursor.isNull(_cursorIndexOfLanguage)) {
          _tmpLanguage = null;
        } else {
          _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
        }
        _item.setLanguage(_tmpLanguage);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpPhoneNumber1;
        if (_cursor.isNull(_cursorIndexOfPhoneNumber1)) {
          _tmpPhoneNumber1 = null;
        } else {
          _tmpPhoneNumber1 = _cursor.getString(_cursorIndexOfPhoneNumber1);
        }
        _item.setPhoneNumber1(_tmpPhoneNumber1);
        final String _tmpPhoneNumber2;
        if (_cursor.isNull(_cursorIndexOfPhoneNumber2)) {
          _tmpPhoneNumber2 = null;
        } else {
          _tmpPhoneNumber2 = _cursor.getString(_cursorIndexOfPhoneNumber2);
        }
        _item.setPhoneNumber2(_tmpPhoneNumber2);
        final String _tmpPostCode;
        if (_cursor.isNull(_cursorIndexOfPostCode)) {
          _tmpPostCode = null;
        } else {
          _tmpPostCode = _cursor.getString(_cursorIndexOfPostCode);
        }
        _item.setPostCode(_tmpPostCode);
        final String _tmpVatNumber;
        if (_cursor.isNull(_cursorIndexOfVatNumber)) {
          _tmpVatNumber = null;
        } else {
          _tmpVatNumber = _cursor.getString(_cursorIndexOfVatNumber);
        }
        _item.setVatNumber(_tmpVatNumber);
        final Calendar _tmpLastSyncDate;
        final Long _tmp_6;
        if (_cursor.isNull(_cursorIndexOfLastSyncDate)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getLong(_cursorIndexOfLastSyncDate);
        }
        _tmpLastSyncDate = DateConverter.toDate(_tmp_6);
        _item.setLastSyncDate(_tmpLastSyncDate);
        _result.add(_item);
      }
      // An empty list comes back when nothing matches. null is never returned, so callers can
      // iterate without a null check.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Creditor getCreditor(final long id) {
    // deletedAt is not checked, so a soft-deleted creditor is still returned. Callers that must
    // hide deleted rows have to test getDeletedAt on the result themselves.
    final String _sql = "Select * from Creditor where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // id is a primitive long and is always bound. Looking up 0 finds nothing unless a row was
    // stored with that key.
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
      final int _cursorIndexOfCreditorId = CursorUtil.getColumnIndexOrThrow(_cursor, "creditorId");
      final int _cursorIndexOfExpenseCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "expenseCategoryId");
      final int _cursorIndexOfExpenseCategoryServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "expenseCategoryServerId");
      final int _cursorIndexOfAccountantNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "accountantNumber");
      final int _cursorIndexOfAccountantReference = CursorUtil.getColumnIndexOrThrow(_cursor, "accountantReference");
      final int _cursorIndexOfReference = CursorUtil.getColumnIndexOrThrow(_cursor, "reference");
      final int _cursorIndexOfAddressLine1 = CursorUtil.getColumnIndexOrThrow(_cursor, "addressLine1");
      final int _cursorIndexOfAddressLine2 = CursorUtil.getColumnIndexOrThrow(_cursor, "addressLine2");
      final int _cursorIndexOfBic = CursorUtil.getColumnIndexOrThrow(_cursor, "bic");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
      final int _cursorIndexOfContactPerson = CursorUtil.getColumnIndexOrThrow(_cursor, "contactPerson");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
      final int _cursorIndexOfEmailAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "emailAddress");
      final int _cursorIndexOfIban = CursorUtil.getColumnIndexOrThrow(_cursor, "iban");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPhoneNumber1 = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber1");
      final int _cursorIndexOfPhoneNumber2 = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber2");
      final int _cursorIndexOfPostCode = CursorUtil.getColumnIndexOrThrow(_cursor, "postCode");
      final int _cursorIndexOfVatNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "vatNumber");
      final int _cursorIndexOfLastSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSyncDate");
      final Creditor _result;
      // moveToFirst is false when the cursor is empty. That branch sets the result to null instead
      // of throwing, and only the first row is ever read.
      if(_cursor.moveToFirst()) {
        final Calendar _tmpCreatedAt;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        _tmpCreatedAt = DateConverter.toDate(_tmp);
        final Calendar _tmpUpdatedAt;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        _tmpUpdatedAt = DateConverter.toDate(_tmp_1);
        final Calendar _tmpDeletedAt;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfDeletedAt);
        }
        _tmpDeletedAt = DateConverter.toDate(_tmp_2);
        // Same mapping as the list readers, but into the single result variable; every column is
        // copied, with no field left at its default.
        _result = new Creditor();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        _result.setCreatedAt(_tmpCreatedAt);
        _result.setUpdatedAt(_tmpUpdatedAt);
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
        final boolean _tmpIsLoading;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsLoading);
        _tmpIsLoading = _tmp_5 != 0;
        _result.setLoading(_tmpIsLoading);
        final String _tmpCreditorId;
        if (_cursor.isNull(_cursorIndexOfCreditorId)) {
          _tmpCreditorId = null;
        } else {
          _tmpCreditorId = _cursor.getString(_cursorIndexOfCreditorId);
        }
        _result.setCreditorId(_tmpCreditorId);
        final long _tmpExpenseCategoryId;
        _tmpExpenseCategoryId = _cursor.getLong(_cursorIndexOfExpenseCategoryId);
        _result.setExpenseCategoryId(_tmpExpenseCategoryId);
        final String _tmpExpenseCategoryServerId;
        if (_cursor.isNull(_cursorIndexOfExpenseCategoryServerId)) {
          _tmpExpenseCategoryServerId = null;
        } else {
          _tmpExpenseCategoryServerId = _cursor.getString(_cursorIndexOfExpenseCategoryServerId);
        }
        _result.setExpenseCategoryServerId(_tmpExpenseCategoryServerId);
        final String _tmpAccountantNumber;
        if (_cursor.isNull(_cursorIndexOfAccountantNumber)) {
          _tmpAccountantNumber = null;
        } else {
          _tmpAccountantNumber = _cursor.getString(_cursorIndexOfAccountantNumber);
        }
        _result.setAccountantNumber(_tmpAccountantNumber);
        final String _tmpAccountantReference;
        if (_cursor.isNull(_cursorIndexOfAccountantReference)) {
          _tmpAccountantReference = null;
        } else {
          _tmpAccountantReference = _cursor.getString(_cursorIndexOfAccountantReference);
        }
        _result.setAccountantReference(_tmpAccountantReference);
        final String _tmpReference;
        if (_cursor.isNull(_cursorIndexOfReference)) {
          _tmpReference = null;
        } else {
          _tmpReference = _cursor.getString(_cursorIndexOfReference);
        }
        _result.setReference(_tmpReference);
        final String _tmpAddressLine1;
        if (_cursor.isNull(_cursorIndexOfAddressLine1)) {
          _tmpAddressLine1 = null;
        } else {
          _tmpAddressLine1 = _cursor.getString(_cursorIndexOfAddressLine1);
        }
        _result.setAddressLine1(_tmpAddressLine1);
        final String _tmpAddressLine2;
        if (_cursor.isNull(_cursorIndexOfAddressLine2)) {
          _tmpAddressLine2 = null;
        } else {
          _tmpAddressLine2 = _cursor.getString(_cursorIndexOfAddressLine2);
        }
        _result.setAddressLine2(_tmpAddressLine2);
        final String _tmpBic;
        if (_cursor.isNull(_cursorIndexOfBic)) {
          _tmpBic = null;
        } else {
          _tmpBic = _cursor.getString(_cursorIndexOfBic);
        }
        _result.setBic(_tmpBic);
        final String _tmpCity;
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _tmpCity = null;
        } else {
          _tmpCity = _cursor.getString(_cursorIndexOfCity);
        }
        _result.setCity(_tmpCity);
        final String _tmpComments;
        if (_cursor.isNull(_cursorIndexOfComments)) {
          _tmpComments = null;
        } else {
          _tmpComments = _cursor.getString(_cursorIndexOfComments);
        }
        _result.setComments(_tmpComments);
        final String _tmpContactPerson;
        if (_cursor.isNull(_cursorIndexOfContactPerson)) {
          _tmpContactPerson = null;
        } else {
          _tmpContactPerson = _cursor.getString(_cursorIndexOfContactPerson);
        }
        _result.setContactPerson(_tmpContactPerson);
        final String _tmpCountryCode;
        if (_cursor.isNull(_cursorIndexOfCountryCode)) {
          _tmpCountryCode = null;
        } else {
          _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
        }
        _result.setCountryCode(_tmpCountryCode);
        final String _tmpEmailAddress;
        if (_cursor.isNull(_cursorIndexOfEmailAddress)) {
          _tmpEmailAddress = null;
        } else {
          _tmpEmailAddress = _cursor.getString(_cursorIndexOfEmailAddress);
        }
        _result.setEmailAddress(_tmpEmailAddress);
        final String _tmpIban;
        if (_cursor.isNull(_cursorIndexOfIban)) {
          _tmpIban = null;
        } else {
          _tmpIban = _cursor.getString(_cursorIndexOfIban);
        }
        _result.setIban(_tmpIban);
        final String _tmpLanguage;
        if (_cursor.isNull(_cursorIndexOfLanguage)) {
          _tmpLanguage = null;
        } else {
          _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
        }
        _result.setLanguage(_tmpLanguage);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpPhoneNumber1;
        if (_cursor.isNull(_cursorIndexOfPhoneNumber1)) {
          _tmpPhoneNumber1 = null;
        } else {
          _tmpPhoneNumber1 = _cursor.getString(_cursorIndexOfPhoneNumber1);
        }
        _result.setPhoneNumber1(_tmpPhoneNumber1);
        final String _tmpPhoneNumber2;
        if (_cursor.isNull(_cursorIndexOfPhoneNumber2)) {
          _tmpPhoneNumber2 = null;
        } else {
          _tmpPhoneNumber2 = _cursor.getString(_cursorIndexOfPhoneNumber2);
        }
        _result.setPhoneNumber2(_tmpPhoneNumber2);
        final String _tmpPostCode;
        if (_cursor.isNull(_cursorIndexOfPostCode)) {
          _tmpPostCode = null;
        } else {
          _tmpPostCode = _cursor.getString(_cursorIndexOfPostCode);
        }
        _result.setPostCode(_tmpPostCode);
        final String _tmpVatNumber;
        if (_cursor.isNull(_cursorIndexOfVatNumber)) {
          _tmpVatNumber = null;
        } else {
          _tmpVatNumber = _cursor.getString(_cursorIndexOfVatNumber);
        }
        _result.setVatNumber(_tmpVatNumber);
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
        // No row with this id: null is returned, and the cursor and pooled query are still
        // released in finally.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Creditor getCreditor(final String creditorId) {
    // Uses LIKE, not =. Matching ignores ASCII case, and '%' or '_' inside the id act as
    // wildcards, so 'ab_1' also matches 'abX1'. deletedAt is not checked, so soft-deleted
    // creditors are found too.
    final String _sql = "Select * from Creditor where creditorId like ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null creditorId binds NULL, which LIKE never matches. The method then returns null, even
    // when rows with a NULL creditorId exist.
    if (creditorId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, creditorId);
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
      final int _cursorIndexOfCreditorId = CursorUtil.getColumnIndexOrThrow(_cursor, "creditorId");
      final int _cursorIndexOfExpenseCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "expenseCategoryId");
      final int _cursorIndexOfExpenseCategoryServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "expenseCategoryServerId");
      final int _cursorIndexOfAccountantNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "accountantNumber");
      final int _cursorIndexOfAccountantReference = CursorUtil.getColumnIndexOrThrow(_cursor, "accountantReference");
      final int _cursorIndexOfReference = CursorUtil.getColumnIndexOrThrow(_cursor, "reference");
      final int _cursorIndexOfAddressLine1 = CursorUtil.getColumnIndexOrThrow(_cursor, "addressLine1");
      final int _cursorIndexOfAddressLine2 = CursorUtil.getColumnIndexOrThrow(_cursor, "addressLine2");
      final int _cursorIndexOfBic = CursorUtil.getColumnIndexOrThrow(_cursor, "bic");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
      final int _cursorIndexOfContactPerson = CursorUtil.getColumnIndexOrThrow(_cursor, "contactPerson");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
      final int _cursorIndexOfEmailAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "emailAddress");
      final int _cursorIndexOfIban = CursorUtil.getColumnIndexOrThrow(_cursor, "iban");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPhoneNumber1 = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber1");
      final int _cursorIndexOfPhoneNumber2 = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber2");
      final int _cursorIndexOfPostCode = CursorUtil.getColumnIndexOrThrow(_cursor, "postCode");
      final int _cursorIndexOfVatNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "vatNumber");
      final int _cursorIndexOfLastSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSyncDate");
      final Creditor _result;
      // When several rows match the pattern, only the first one the cursor yields is mapped.
      // Without an ORDER BY, which row that is has no fixed rule.
      if(_cursor.moveToFirst()) {
        final Calendar _tmpCreatedAt;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        _tmpCreatedAt = DateConverter.toDate(_tmp);
        final Calendar _tmpUpdatedAt;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        _tmpUpdatedAt = DateConverter.toDate(_tmp_1);
        final Calendar _tmpDeletedAt;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfDeletedAt);
        }
        _tmpDeletedAt = DateConverter.toDate(_tmp_2);
        // The result is built only on the matching branch; the else branch below gives null.
        _result = new Creditor();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        _result.setCreatedAt(_tmpCreatedAt);
        _result.setUpdatedAt(_tmpUpdatedAt);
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
        final boolean _tmpIsLoading;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsLoading);
        _tmpIsLoading = _tmp_5 != 0;
        _result.setLoading(_tmpIsLoading);
        final String _tmpCreditorId;
        if (_cursor.isNull(_cursorIndexOfCreditorId)) {
          _tmpCreditorId = null;
        } else {
          _tmpCreditorId = _cursor.getString(_cursorIndexOfCreditorId);
        }
        _result.setCreditorId(_tmpCreditorId);
        final long _tmpExpenseCategoryId;
        _tmpExpenseCategoryId = _cursor.getLong(_cursorIndexOfExpenseCategoryId);
        _result.setExpenseCategoryId(_tmpExpenseCategoryId);
        final String _tmpExpenseCategoryServerId;
        if (_cursor.isNull(_cursorIndexOfExpenseCategoryServerId)) {
          _tmpExpenseCategoryServerId = null;
        } else {
          _tmpExpenseCategoryServerId = _cursor.getString(_cursorIndexOfExpenseCategoryServerId);
        }
        _result.setExpenseCategoryServerId(_tmpExpenseCategoryServerId);
        final String _tmpAccountantNumber;
        if (_cursor.isNull(_cursorIndexOfAccountantNumber)) {
          _tmpAccountantNumber = null;
        } else {
          _tmpAccountantNumber = _cursor.getString(_cursorIndexOfAccountantNumber);
        }
        _result.setAccountantNumber(_tmpAccountantNumber);
        final String _tmpAccountantReference;
        if (_cursor.isNull(_cursorIndexOfAccountantReference)) {
          _tmpAccountantReference = null;
        } else {
          _tmpAccountantReference = _cursor.getString(_cursorIndexOfAccountantReference);
        }
        _result.setAccountantReference(_tmpAccountantReference);
        final String _tmpReference;
        if (_cursor.isNull(_cursorIndexOfReference)) {
          _tmpReference = null;
        } else {
          _tmpReference = _cursor.getString(_cursorIndexOfReference);
        }
        _result.setReference(_tmpReference);
        final String _tmpAddressLine1;
        if (_cursor.isNull(_cursorIndexOfAddressLine1)) {
          _tmpAddressLine1 = null;
        } else {
          _tmpAddressLine1 = _cursor.getString(_cursorIndexOfAddressLine1);
        }
        _result.setAddressLine1(_tmpAddressLine1);
        final String _tmpAddressLine2;
        if (_cursor.isNull(_cursorIndexOfAddressLine2)) {
          _tmpAddressLine2 = null;
        } else {
          _tmpAddressLine2 = _cursor.getString(_cursorIndexOfAddressLine2);
        }
        _result.setAddressLine2(_tmpAddressLine2);
        final String _tmpBic;
        if (_cursor.isNull(_cursorIndexOfBic)) {
          _tmpBic = null;
        } else {
          _tmpBic = _cursor.getString(_cursorIndexOfBic);
        }
        _result.setBic(_tmpBic);
        final String _tmpCity;
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _tmpCity = null;
        } else {
          _tmpCity = _cursor.getString(_cursorIndexOfCity);
        }
        _result.setCity(_tmpCity);
        final String _tmpComments;
        if (_cursor.isNull(_cursorIndexOfComments)) {
          _tmpComments = null;
        } else {
          _tmpComments = _cursor.getString(_cursorIndexOfComments);
        }
        _result.setComments(_tmpComments);
        final String _tmpContactPerson;
        if (_cursor.isNull(_cursorIndexOfContactPerson)) {
          _tmpContactPerson = null;
        } else {
          _tmpContactPerson = _cursor.getString(_cursorIndexOfContactPerson);
        }
        _result.setContactPerson(_tmpContactPerson);
        final String _tmpCountryCode;
        if (_cursor.isNull(_cursorIndexOfCountryCode)) {
          _tmpCountryCode = null;
        } else {
          _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
        }
        _result.setCountryCode(_tmpCountryCode);
        final String _tmpEmailAddress;
        if (_cursor.isNull(_cursorIndexOfEmailAddress)) {
          _tmpEmailAddress = null;
        } else {
          _tmpEmailAddress = _cursor.getString(_cursorIndexOfEmailAddress);
        }
        _result.setEmailAddress(_tmpEmailAddress);
        final String _tmpIban;
        if (_cursor.isNull(_cursorIndexOfIban)) {
          _tmpIban = null;
        } else {
          _tmpIban = _cursor.getString(_cursorIndexOfIban);
        }
        _result.setIban(_tmpIban);
        final String _tmpLanguage;
        if (_cursor.isNull(_cursorIndexOfLanguage)) {
          _tmpLanguage = null;
        } else {
          _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
        }
        _result.setLanguage(_tmpLanguage);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpPhoneNumber1;
        if (_cursor.isNull(_cursorIndexOfPhoneNumber1)) {
          _tmpPhoneNumber1 = null;
        } else {
          _tmpPhoneNumber1 = _cursor.getString(_cursorIndexOfPhoneNumber1);
        }
        _result.setPhoneNumber1(_tmpPhoneNumber1);
        final String _tmpPhoneNumber2;
        if (_cursor.isNull(_cursorIndexOfPhoneNumber2)) {
          _tmpPhoneNumber2 = null;
        } else {
          _tmpPhoneNumber2 = _cursor.getString(_cursorIndexOfPhoneNumber2);
        }
        _result.setPhoneNumber2(_tmpPhoneNumber2);
        final String _tmpPostCode;
        if (_cursor.isNull(_cursorIndexOfPostCode)) {
          _tmpPostCode = null;
        } else {
          _tmpPostCode = _cursor.getString(_cursorIndexOfPostCode);
        }
        _result.setPostCode(_tmpPostCode);
        final String _tmpVatNumber;
        if (_cursor.isNull(_cursorIndexOfVatNumber)) {
          _tmpVatNumber = null;
        } else {
          _tmpVatNumber = _cursor.getString(_cursorIndexOfVatNumber);
        }
        _result.setVatNumber(_tmpVatNumber);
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
        // No matching creditorId, a null argument, or an empty table all end here with a null
        // result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists the type-converter instances this class needs, and that list is empty: DateConverter is
   * only ever called through its static methods, so nothing has to be supplied.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
