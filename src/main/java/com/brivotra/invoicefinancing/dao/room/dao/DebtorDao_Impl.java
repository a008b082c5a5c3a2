/*
 * Stores debtor records in the local SQLite table Debtor through Room and reads them back. Writes
 * send all 32 columns of a DebtorEntity through three adapters, and a single shared UPDATE
 * statement handles soft deletion; all of these are built once in the constructor. Every query or
 * write method opens its own transaction, commits it when the work finishes and rolls it back when
 * an exception escapes. Read methods that return Debtor walk the cursor twice: a first pass
 * collects the local ids, the private loader fills one ErrorEntity list per id from the Error
 * table, and a second pass builds each Debtor and attaches its list. The queries split rows by
 * mustBeSent, debtorId and deletedAt into rows to post, rows to put and rows to delete, and
 * deletion by flag sets deletedAt instead of removing the row.
 */
package com.brivotra.invoicefinancing.dao.room.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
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
import com.brivotra.invoicefinancing.dao.room.converter.PaymentTermConverter;
import com.brivotra.invoicefinancing.dao.room.entity.DebtorEntity;
import com.brivotra.invoicefinancing.dao.room.entity.ErrorEntity;
import com.brivotra.invoicefinancing.model.business.Debtor;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * Concrete DebtorDao backed by one RoomDatabase. It keeps four reusable write helpers as fields
 * and builds each read query per call from a pooled RoomSQLiteQuery. Reads that produce Debtor
 * objects also load related Error rows through the private relation loader. Reads that produce
 * DebtorEntity objects skip that step and map the columns only.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DebtorDao_Impl extends DebtorDao {
  // Database handle shared by every adapter, statement and query here. Transactions begun on it
  // nest inside any transaction the caller already holds on the same thread. When a nested
  // transaction ends without being marked successful, the caller's outer transaction rolls back as
  // well.
  private final RoomDatabase __db;

  // Used by both insert overloads. The INSERT SQL is compiled once and reused, and each entity is
  // bound into the same compiled statement before it runs.
  private final EntityInsertionAdapter<DebtorEntity> __insertionAdapterOfDebtorEntity;

  // Deletes by primary key alone; it reads nothing from the entity except getId().
  private final EntityDeletionOrUpdateAdapter<DebtorEntity> __deletionAdapterOfDebtorEntity;

  // Rewrites every column of one row, matched by its primary key. Both update overloads share it.
  private final EntityDeletionOrUpdateAdapter<DebtorEntity> __updateAdapterOfDebtorEntity;

  // Soft-delete statement with one bound parameter. The SharedSQLiteStatement hands out its cached
  // compiled statement through acquire and takes it back through release, so repeated calls avoid
  // recompiling the SQL.
  private final SharedSQLiteStatement __preparedStmtOfFlagDebtorsAsDeleted;

  // Builds the helpers only and runs no SQL. Each helper supplies its SQL text through
  // createQuery, and the library compiles that text when the helper is first used.
  public DebtorDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDebtorEntity = new EntityInsertionAdapter<DebtorEntity>(__db) {
      @Override
      public String createQuery() {
        // Lists 32 columns, and the placeholders follow that same order, so bind index n below
        // must match the n-th listed column. nullif(?, 0) stores NULL whenever the bound id is 0,
        // so an unsaved entity whose id is still 0 never writes a literal 0 key. The database then
        // chooses the key, and insertAndReturnId hands it back. OR ABORT makes a constraint
        // conflict, such as an existing id, throw and undo this one statement.
        return "INSERT OR ABORT INTO `Debtor` (`id`,`createdAt`,`updatedAt`,`deletedAt`,`mustBeSent`,`mustBeUpdate`,`isLoading`,`debtorId`,`accountantNumber`,`accountantReference`,`addressLine1`,`addressLine2`,`city`,`comments`,`contactPerson`,`countryCode`,`currency`,`mailAddress`,`isAutoReminderOff`,`isMember`,`language`,`name`,`name2`,`reference`,`paymentTerm`,`phoneNumber1`,`phoneNumber2`,`postCode`,`vatNumber`,`taxRateId`,`taxRateServerId`,`lastSyncDate`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DebtorEntity value) {
        // Index 1 is the id. Combined with nullif, id 0 becomes NULL and any other value is stored
        // as given. For example, id 0 inserts a new row with a database-chosen key, while id 42
        // inserts row 42 or aborts if row 42 already exists.
        stmt.bindLong(1, value.getId());
        final Long _tmp;
        // Dates pass through DateConverter into a nullable Long. A null result is bound as SQL
        // NULL, because a boxed null cannot go through bindLong. The same pattern repeats for
        // updatedAt, deletedAt and lastSyncDate.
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
        // deletedAt is the soft-delete marker. A NULL here keeps the row in every query that
        // filters on deletedAt is null, and a stored timestamp moves the row to the delete query.
        _tmp_2 = DateConverter.toTimestamp(value.getDeletedAt());
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_2);
        }
        final int _tmp_3;
        // Booleans are stored as 1 or 0. The queries below test mustBeSent = 1, which matches
        // exactly what this line writes for true.
        _tmp_3 = value.isMustBeSent() ? 1 : 0;
        stmt.bindLong(5, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isMustBeUpdate() ? 1 : 0;
        stmt.bindLong(6, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isLoading() ? 1 : 0;
        stmt.bindLong(7, _tmp_5);
        // Whether debtorId is NULL or not decides which of the post and put queries picks the row
        // up. The flag statement also acts only on rows where debtorId is set.
        if (value.getDebtorId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDebtorId());
        }
        // Every nullable string follows this check. Android's bindString rejects a null argument
        // with an IllegalArgumentException, so null has to go through bindNull instead.
        if (value.getAccountantNumber() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAccountantNumber());
        }
        if (value.getAccountantReference() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAccountantReference());
        }
        if (value.getAddressLine1() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAddressLine1());
        }
        if (value.getAddressLine2() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAddressLine2());
        }
        if (value.getCity() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCity());
        }
        if (value.getComments() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getComments());
        }
        if (value.getContactPerson() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getContactPerson());
        }
        if (value.getCountryCode() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCountryCode());
        }
        if (value.getCurrency() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCurrency());
        }
        if (value.getMailAddress() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getMailAddress());
        }
        // Stored as 1 or 0 like the flags above. The read side turns any nonzero value back into
        // true.
        final int _tmp_6;
        _tmp_6 = value.isAutoReminderOff() ? 1 : 0;
        stmt.bindLong(19, _tmp_6);
        final int _tmp_7;
        _tmp_7 = value.isMember() ? 1 : 0;
        stmt.bindLong(20, _tmp_7);
        if (value.getLanguage() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getLanguage());
        }
        if (value.getName() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getName());
        }
        if (value.getName2() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getName2());
        }
        if (value.getReference() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getReference());
        }
        final String _tmp_8;
        // The payment term is stored as the string that PaymentTermConverter produces. A null
        // string becomes SQL NULL, and readers pass the stored string, or null, back through
        // toPaymentTerm.
        _tmp_8 = PaymentTermConverter.toPaymentTermString(value.getPaymentTerm());
        if (_tmp_8 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmp_8);
        }
        if (value.getPhoneNumber1() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getPhoneNumber1());
        }
        if (value.getPhoneNumber2() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getPhoneNumber2());
        }
        if (value.getPostCode() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getPostCode());
        }
        if (value.getVatNumber() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getVatNumber());
        }
        // taxRateId is a primitive long, so it is bound on every write with no null branch. An
        // entity that never set it stores whatever default value the field holds.
        stmt.bindLong(30, value.getTaxRateId());
        if (value.getTaxRateServerId() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getTaxRateServerId());
        }
        final Long _tmp_9;
        // Index 32 is the last placeholder of the INSERT, so the binding ends here. Adding a
        // column means extending the column list, the placeholder list and these indexes together.
        _tmp_9 = DateConverter.toTimestamp(value.getLastSyncDate());
        if (_tmp_9 == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindLong(32, _tmp_9);
        }
      }
    };
    // Deletion adapter: handle runs the DELETE once per entity, and handleMultiple runs it for
    // each element of a list.
    this.__deletionAdapterOfDebtorEntity = new EntityDeletionOrUpdateAdapter<DebtorEntity>(__db) {
      @Override
      public String createQuery() {
        // Removes the row for good, unlike flagDebtorsAsDeleted, which only stamps deletedAt. An
        // id that matches no row deletes nothing and raises no error.
        return "DELETE FROM `Debtor` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DebtorEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // Update adapter that writes the full row over the stored one, so fields left null on the
    // entity overwrite stored values with NULL.
    this.__updateAdapterOfDebtorEntity = new EntityDeletionOrUpdateAdapter<DebtorEntity>(__db) {
      @Override
      public String createQuery() {
        // 33 placeholders: 32 for SET in the same order as the INSERT, plus the WHERE key. OR
        // ABORT makes a constraint conflict throw and undo this statement only.
        return "UPDATE OR ABORT `Debtor` SET `id` = ?,`createdAt` = ?,`updatedAt` = ?,`deletedAt` = ?,`mustBeSent` = ?,`mustBeUpdate` = ?,`isLoading` = ?,`debtorId` = ?,`accountantNumber` = ?,`accountantReference` = ?,`addressLine1` = ?,`addressLine2` = ?,`city` = ?,`comments` = ?,`contactPerson` = ?,`countryCode` = ?,`currency` = ?,`mailAddress` = ?,`isAutoReminderOff` = ?,`isMember` = ?,`language` = ?,`name` = ?,`name2` = ?,`reference` = ?,`paymentTerm` = ?,`phoneNumber1` = ?,`phoneNumber2` = ?,`postCode` = ?,`vatNumber` = ?,`taxRateId` = ?,`taxRateServerId` = ?,`lastSyncDate` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DebtorEntity value) {
        // Index 1 sets id from getId() and index 33 matches on that same getId(), so this path
        // rewrites the row in place and never changes its key.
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
        if (value.getDebtorId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDebtorId());
        }
        if (value.getAccountantNumber() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAccountantNumber());
        }
        if (value.getAccountantReference() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAccountantReference());
        }
        if (value.getAddressLine1() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAddressLine1());
        }
        if (value.getAddressLine2() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAddressLine2());
        }
        if (value.getCity() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCity());
        }
        if (value.getComments() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getComments());
        }
        if (value.getContactPerson() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getContactPerson());
        }
        if (value.getCountryCode() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCountryCode());
        }
        if (value.getCurrency() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCurrency());
        }
        if (value.getMailAddress() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getMailAddress());
        }
        final int _tmp_6;
        _tmp_6 = value.isAutoReminderOff() ? 1 : 0;
        stmt.bindLong(19, _tmp_6);
        final int _tmp_7;
        _tmp_7 = value.isMember() ? 1 : 0;
        stmt.bindLong(20, _tmp_7);
        if (value.getLanguage() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getLanguage());
        }
        if (value.getName() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getName());
        }
        if (value.getName2() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getName2());
        }
        if (value.getReference() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getReference());
        }
        final String _tmp_8;
        _tmp_8 = PaymentTermConverter.toPaymentTermString(value.getPaymentTerm());
        if (_tmp_8 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmp_8);
        }
        if (value.getPhoneNumber1() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getPhoneNumber1());
        }
        if (value.getPhoneNumber2() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getPhoneNumber2());
        }
        if (value.getPostCode() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getPostCode());
        }
        if (value.getVatNumber() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getVatNumber());
        }
        // Same unconditional long binding as in the insert, at index 30 here as well.
        stmt.bindLong(30, value.getTaxRateId());
        if (value.getTaxRateServerId() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getTaxRateServerId());
        }
        final Long _tmp_9;
        _tmp_9 = DateConverter.toTimestamp(value.getLastSyncDate());
        if (_tmp_9 == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindLong(32, _tmp_9);
        }
        // WHERE key at index 33. An entity whose id matches no row updates nothing, and the row
        // count returned by the adapter is discarded by the callers below.
        stmt.bindLong(33, value.getId());
      }
    };
    // Shared statement for the soft delete. It is compiled once and then re-bound with a new date
    // on each call.
    this.__preparedStmtOfFlagDebtorsAsDeleted = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Stamps every row that has a debtorId and is not yet deleted. Rows with a NULL debtorId
        // are left alone, and rows already stamped keep their earlier date. For example, rows
        // (debtorId "A", live), (null, live) and ("B", deleted earlier) end with only "A" stamped.
        // mustBeSent is not touched, so a stamped row reaches getAllDebtorsToDelete only if its
        // mustBeSent was already 1.
        final String _query = "Update Debtor set deletedAt = ? where debtorId is not null and deletedAt is null";
        return _query;
      }
    };
  }

  // Inserts one entity and returns the row id the database assigned, or the id given when it was
  // nonzero.
  @Override
  public long insert(final DebtorEntity object) {
    // Fails fast when called on a thread that is inside a suspending Room transaction, where this
    // blocking call would not join that transaction.
    __db.assertNotSuspendingTransaction();
    // The transaction makes the insert atomic and lets it join a caller's transaction. If the
    // adapter throws, setTransactionSuccessful is skipped and endTransaction rolls back.
    __db.beginTransaction();
    try {
      // insertAndReturnId runs the INSERT and returns the new row id. A conflict under OR ABORT
      // surfaces here as an exception.
      long _result = __insertionAdapterOfDebtorEntity.insertAndReturnId(object);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts all entities inside one transaction and returns their ids in list order. If any entity
  // fails, the exception skips setTransactionSuccessful and none of the rows stay. For example,
  // with three entities where the third collides on id, the first two are rolled back too.
  @Override
  public long[] insert(final List<? extends DebtorEntity> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The returned array has one slot per input element in the same order, so result[i] is the
      // id of objects.get(i). An empty list yields an empty array.
      long[] _result = __insertionAdapterOfDebtorEntity.insertAndReturnIdsArray(objects);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the one row whose id equals object.getId(). A missing row is a silent no-op.
  @Override
  public void delete(final DebtorEntity object) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the id and runs the DELETE. Its affected-row count is not used.
      __deletionAdapterOfDebtorEntity.handle(object);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes each listed entity by id inside one transaction, so a failure part way leaves every
  // row in place.
  @Override
  public void delete(final List<? extends DebtorEntity> lines) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the same compiled DELETE once per element. Duplicate entities just
      // delete nothing the second time.
      __deletionAdapterOfDebtorEntity.handleMultiple(lines);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Overwrites all columns of the row whose id matches. The transaction wraps the single statement
  // so it can join an outer one.
  @Override
  public void update(final DebtorEntity object) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected count is ignored, so an unknown id gives no signal to the caller.
      __updateAdapterOfDebtorEntity.handle(object);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Updates every listed entity in one transaction, so either all rows change or, on an exception,
  // none do.
  @Override
  public void update(final List<? extends DebtorEntity> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One UPDATE per element, in list order. If the list holds two entities with the same id,
      // the later one is the one that stays.
      __updateAdapterOfDebtorEntity.handleMultiple(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Soft-deletes every row that has a debtorId, as described at the SQL above, using the given
  // date.
  @Override
  public void flagDebtorsAsDeleted(final Calendar deletedAt) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement. It must be matched by the release in the
    // finally block below, or later calls would stop reusing it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfFlagDebtorsAsDeleted.acquire();
    int _argIndex = 1;
    final Long _tmp;
    // The date goes through the same converter as the entity fields. If it yields null, NULL is
    // bound, and because the matched rows already have NULL deletedAt, no stored value changes.
    _tmp = DateConverter.toTimestamp(deletedAt);
    if (_tmp == null) {
      // A single parameter, so index 1 is the only binding.
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp);
    }
    // The transaction starts after binding, which is harmless because binding touches only the
    // prepared statement and not the table.
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns how many rows were stamped, but that count is discarded here.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release sits in the finally block after endTransaction, so the statement returns to the
      // shared slot even when the update throws.
      __preparedStmtOfFlagDebtorsAsDeleted.release(_stmt);
    }
  }

  // Returns every live debtor, one where deletedAt is NULL, as a Debtor with its error list
  // attached, sorted by name.
  @Override
  public List<Debtor> getAllDebtors() {
    // ORDER BY name uses SQLite's default BINARY collation, so NULL names come first and uppercase
    // sorts before lowercase. For example, names null, "alpha" and "Zeta" come back as null,
    // "Zeta", "alpha".
    final String _sql = "Select * from Debtor where deletedAt is null order by name";
    // Takes a query object from Room's pool with room for zero arguments. The release in the inner
    // finally block returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The transaction keeps the Debtor read and the Error reads inside the loader on one
    // consistent view of the database.
    __db.beginTransaction();
    try {
      // true lets DBUtil copy the rows into memory when they do not fit one cursor window. This
      // matters because the cursor is walked twice below and both passes must see the same rows.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        // Column positions are looked up by name once, before any row is read.
        // getColumnIndexOrThrow throws if the table lacks a column, so a schema without one of
        // these 32 columns fails here rather than while mapping.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
        final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
        final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
        final int _cursorIndexOfMustBeSent = CursorUtil.getColumnIndexOrThrow(_cursor, "mustBeSent");
        final int _cursorIndexOfMustBeUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "mustBeUpdate");
        final int _cursorIndexOfLoading = CursorUtil.getColumnIndexOrThrow(_cursor, "isLoading");
        final int _cursorIndexOfDebtorId = CursorUtil.getColumnIndexOrThrow(_cursor, "debtorId");
        final int _cursorIndexOfAccountantNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "accountantNumber");
        final int _cursorIndexOfAccountantReference = CursorUtil.getColumnIndexOrThrow(_cursor, "accountantReference");
        final int _cursorIndexOfAddressLine1 = CursorUtil.getColumnIndexOrThrow(_cursor, "addressLine1");
        final int _cursorIndexOfAddressLine2 = CursorUtil.getColumnIndexOrThrow(_cursor, "addressLine2");
        final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
        final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
        final int _cursorIndexOfContactPerson = CursorUtil.getColumnIndexOrThrow(_cursor, "contactPerson");
        final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
        final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
        final int _cursorIndexOfMailAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "mailAddress");
        final int _cursorIndexOfAutoReminderOff = CursorUtil.getColumnIndexOrThrow(_cursor, "isAutoReminderOff");
        final int _cursorIndexOfMember = CursorUtil.getColumnIndexOrThrow(_cursor, "isMember");
        final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfName2 = CursorUtil.getColumnIndexOrThrow(_cursor, "name2");
        final int _cursorIndexOfReference = CursorUtil.getColumnIndexOrThrow(_cursor, "reference");
        final int _cursorIndexOfPaymentTerm = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentTerm");
        final int _cursorIndexOfPhoneNumber1 = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber1");
        final int _cursorIndexOfPhoneNumber2 = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber2");
        final int _cursorIndexOfPostCode = CursorUtil.getColumnIndexOrThrow(_cursor, "postCode");
        final int _cursorIndexOfVatNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "vatNumber");
        final int _cursorIndexOfTaxRateId = CursorUtil.getColumnIndexOrThrow(_cursor, "taxRateId");
        final int _cursorIndexOfTaxRateServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "taxRateServerId");
        final int _cursorIndexOfLastSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSyncDate");
        // Maps each local Debtor id to the list that will hold its errors. LongSparseArray keys on
        // a primitive long, which avoids boxing one key per row.
        final LongSparseArray<ArrayList<ErrorEntity>> _collectionErrors = new LongSparseArray<ArrayList<ErrorEntity>>();
        // First pass: reads only the id of each row to learn which error lists are needed.
        while (_cursor.moveToNext()) {
          final long _tmpKey;
          // The key is the local numeric id, not the debtorId string. The loader matches
          // Error.debtorId against this number.
          _tmpKey = _cursor.getLong(_cursorIndexOfId);
          ArrayList<ErrorEntity> _tmpRelation = _collectionErrors.get(_tmpKey);
          // Creates a list only the first time an id appears. With a primary key each id appears
          // once, and any repeat would reuse the same list.
          if (_tmpRelation == null) {
            _tmpRelation = new ArrayList<ErrorEntity>();
            _collectionErrors.put(_tmpKey, _tmpRelation);
          }
        }
        // Rewinds to before the first row so the second pass starts again from row one. Without
        // this, moveToNext would return false straight away and the result would be empty.
        _cursor.moveToPosition(-1);
        // Fills the lists inside _collectionErrors in place. An empty map returns at once, so a
        // query with no rows issues no Error query.
        __fetchRelationshipErrorAscomBrivotraInvoicefinancingDaoRoomEntityErrorEntity(_collectionErrors);
        // getCount is known after the first pass, so the result list is sized exactly once.
        final List<Debtor> _result = new ArrayList<Debtor>(_cursor.getCount());
        // Second pass: builds one Debtor per row in the order the query sorted them.
        while (_cursor.moveToNext()) {
          final Debtor _item;
          _item = new Debtor();
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          _item.setId(_tmpId);
          final Calendar _tmpCreatedAt;
          final Long _tmp;
          // isNull is checked before getLong because a NULL column cannot be told apart from a
          // stored value through getLong alone. Only a real NULL reaches DateConverter.toDate as
          // null.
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
          _tmp_3 = _cursor.getInt(_cursorIndexOfMustBeSent);
          // Any nonzero value reads as true and only 0 reads as false. The write side stores only
          // 1 or 0, so the value round-trips.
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
          final String _tmpDebtorId;
          // Strings follow the same isNull check, so SQL NULL becomes Java null rather than some
          // substitute value.
          if (_cursor.isNull(_cursorIndexOfDebtorId)) {
            _tmpDebtorId = null;
          } else {
            _tmpDebtorId = _cursor.getString(_cursorIndexOfDebtorId);
          }
          _item.setDebtorId(_tmpDebtorId);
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
          final String _tmpCurrency;
          if (_cursor.isNull(_cursorIndexOfCurrency)) {
            _tmpCurrency = null;
          } else {
            _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
          }
          _item.setCurrency(_tmpCurrency);
          final String _tmpMailAddress;
          if (_cursor.isNull(_cursorIndexOfMailAddress)) {
            _tmpMailAddress = null;
          } else {
            _tmpMailAddress = _cursor.getString(_cursorIndexOfMailAddress);
          }
          _item.setMailAddress(_tmpMailAddress);
          final boolean _tmpAutoReminderOff;
          final int _tmp_6;
          _tmp_6 = _cursor.getInt(_cursorIndexOfAutoReminderOff);
          _tmpAutoReminderOff = _tmp_6 != 0;
          _item.setAutoReminderOff(_tmpAutoReminderOff);
          final boolean _tmpMember;
          final int _tmp_7;
          _tmp_7 = _cursor.getInt(_cursorIndexOfMember);
          _tmpMember = _tmp_7 != 0;
          _item.setMember(_tmpMember);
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
          final String _tmpName2;
          if (_cursor.isNull(_cursorIndexOfName2)) {
            _tmpName2 = null;
          } else {
            _tmpName2 = _cursor.getString(_cursorIndexOfName2);
          }
          _item.setName2(_tmpName2);
          final String _tmpReference;
          if (_cursor.isNull(_cursorIndexOfReference)) {
            _tmpReference = null;
          } else {
            _tmpReference = _cursor.getString(_cursorIndexOfReference);
          }
          _item.setReference(_tmpReference);
          final String _tmp_8;
          if (_cursor.isNull(_cursorIndexOfPaymentTerm)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _cursor.getString(_cursorIndexOfPaymentTerm);
          }
          // The stored payment term string, or null, is turned back into the payment term type by
          // the same converter family that wrote it.
          _item.setPaymentTerm(PaymentTermConverter.toPaymentTerm(_tmp_8));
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
          final long _tmpTaxRateId;
          // taxRateId is read without a null check, matching the write side, which always binds a
          // value.
          _tmpTaxRateId = _cursor.getLong(_cursorIndexOfTaxRateId);
          _item.setTaxRateId(_tmpTaxRateId);
          final String _tmpTaxRateServerId;
          if (_cursor.isNull(_cursorIndexOfTaxRateServerId)) {
            _tmpTaxRateServerId = null;
          } else {
            _tmpTaxRateServerId = _cursor.getString(_cursorIndexOfTaxRateServerId);
          }
          _item.setTaxRateServerId(_tmpTaxRateServerId);
          final Calendar _tmpLastSyncDate;
          final Long _tmp_9;
          if (_cursor.isNull(_cursorIndexOfLastSyncDate)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _cursor.getLong(_cursorIndexOfLastSyncDate);
          }
          _tmpLastSyncDate = DateConverter.toDate(_tmp_9);
          _item.setLastSyncDate(_tmpLastSyncDate);
          // Attaches the errors collected for this row's id, looked up with the same key used in
          // the first pass.
          ArrayList<ErrorEntity> _tmpErrorsCollection;
          final long _tmpKey_1;
          _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
          _tmpErrorsCollection = _collectionErrors.get(_tmpKey_1);
          // Falls back to a fresh empty list, so callers receive a list rather than null even if
          // an id is somehow missing from the map.
          if (_tmpErrorsCollection == null) {
            _tmpErrorsCollection = new ArrayList<ErrorEntity>();
          }
          _item.setErrors(_tmpErrorsCollection);
          _result.add(_item);
        }
        // Reached only when every row mapped cleanly. An exception during mapping skips it, and
        // the outer endTransaction then rolls back, which here just ends a read.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The inner finally block closes the cursor and returns the pooled query before the outer
        // block ends the transaction, whether or not mapping threw.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Looks up entities by a list of debtorId strings, including soft-deleted ones, with no ordering
  // and no error lists.
  @Override
  public List<DebtorEntity> getAllDebtors(final List<String> debtorId) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The IN list is built at run time because its length depends on the input. For example, three
    // ids give "Select * from Debtor where debtorId in(?,?,?)".
    _stringBuilder.append("Select * from Debtor where debtorId in(");
    final int _inputSize = debtorId.size();
    // appendPlaceholders writes as many comma-separated question marks as there are elements. With
    // an empty list the clause is in(), which SQLite accepts and which matches no row.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One bound argument per element. No chunking happens in this method, so the list size has to
    // stay within SQLite's limit on bound parameters.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds in iteration order starting at index 1. A null element is bound as NULL, and since
    // debtorId IN (NULL) matches nothing, it simply contributes no row.
    for (String _item : debtorId) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // false skips the cursor copy, because this method walks the cursor only once.
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
        final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
        final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
        final int _cursorIndexOfMustBeSent = CursorUtil.getColumnIndexOrThrow(_cursor, "mustBeSent");
        final int _cursorIndexOfMustBeUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "mustBeUpdate");
        final int _cursorIndexOfLoading = CursorUtil.getColumnIndexOrThrow(_cursor, "isLoading");
        final int _cursorIndexOfDebtorId = CursorUtil.getColumnIndexOrThrow(_cursor, "debtorId");
        final int _cursorIndexOfAccountantNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "accountantNumber");
        final int _cursorIndexOfAccountantReference = CursorUtil.getColumnIndexOrThrow(_cursor, "accountantReference");
        final int _cursorIndexOfAddressLine1 = CursorUtil.getColumnIndexOrThrow(_cursor, "addressLine1");
        final int _cursorIndexOfAddressLine2 = CursorUtil.getColumnIndexOrThrow(_cursor, "addressLine2");
        final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
        final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
        final int _cursorIndexOfContactPerson = CursorUtil.getColumnIndexOrThrow(_cursor, "contactPerson");
        final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
        final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
        final int _cursorIndexOfMailAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "mailAddress");
        final int _cursorIndexOfAutoReminderOff = CursorUtil.getColumnIndexOrThrow(_cursor, "isAutoReminderOff");
        final int _cursorIndexOfMember = CursorUtil.getColumnIndexOrThrow(_cursor, "isMember");
        final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfName2 = CursorUtil.getColumnIndexOrThrow(_cursor, "name2");
        final int _cursorIndexOfReference = CursorUtil.getColumnIndexOrThrow(_cursor, "reference");
        final int _cursorIndexOfPaymentTerm = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentTerm");
        final int _cursorIndexOfPhoneNumber1 = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber1");
        final int _cursorIndexOfPhoneNumber2 = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber2");
        final int _cursorIndexOfPostCode = CursorUtil.getColumnIndexOrThrow(_cursor, "postCode");
        final int _cursorIndexOfVatNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "vatNumber");
        final int _cursorIndexOfTaxRateId = CursorUtil.getColumnIndexOrThrow(_cursor, "taxRateId");
        final int _cursorIndexOfTaxRateServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "taxRateServerId");
        final int _cursorIndexOfLastSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSyncDate");
        // Unlike the Debtor readers, this method loads no relation, so it needs no first pass and
        // no rewind.
        final List<DebtorEntity> _result = new ArrayList<DebtorEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final DebtorEntity _item_1;
          // A DebtorEntity is filled with the same column mapping as Debtor, minus the errors.
          _item_1 = new DebtorEntity();
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          _item_1.setId(_tmpId);
          final Calendar _tmpCreatedAt;
          final Long _tmp;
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
          final String _tmpDebtorId;
          if (_cursor.isNull(_cursorIndexOfDebtorId)) {
            _tmpDebtorId = null;
          } else {
            _tmpDebtorId = _cursor.getString(_cursorIndexOfDebtorId);
          }
          _item_1.setDebtorId(_tmpDebtorId);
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
          final String _tmpCurrency;
          if (_cursor.isNull(_cursorIndexOfCurrency)) {
            _tmpCurrency = null;
          } else {
            _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
          }
          _item_1.setCurrency(_tmpCurrency);
          final String _tmpMailAddress;
          if (_cursor.isNull(_cursorIndexOfMailAddress)) {
            _tmpMailAddress = null;
          } else {
            _tmpMailAddress = _cursor.getString(_cursorIndexOfMailAddress);
          }
          _item_1.setMailAddress(_tmpMailAddress);
          final boolean _tmpAutoReminderOff;
          final int _tmp_6;
          _tmp_6 = _cursor.getInt(_cursorIndexOfAutoReminderOff);
          _tmpAutoReminderOff = _tmp_6 != 0;
          _item_1.setAutoReminderOff(_tmpAutoReminderOff);
          final boolean _tmpMember;
          final int _tmp_7;
          _tmp_7 = _cursor.getInt(_cursorIndexOfMember);
          _tmpMember = _tmp_7 != 0;
          _item_1.setMember(_tmpMember);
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
          final String _tmpName2;
          if (_cursor.isNull(_cursorIndexOfName2)) {
            _tmpName2 = null;
          } else {
            _tmpName2 = _cursor.getString(_cursorIndexOfName2);
          }
          _item_1.setName2(_tmpName2);
          final String _tmpReference;
          if (_cursor.isNull(_cursorIndexOfReference)) {
            _tmpReference = null;
          } else {
            _tmpReference = _cursor.getString(_cursorIndexOfReference);
          }
          _item_1.setReference(_tmpReference);
          final String _tmp_8;
          if (_cursor.isNull(_cursorIndexOfPaymentTerm)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _cursor.getString(_cursorIndexOfPaymentTerm);
          }
          _item_1.setPaymentTerm(PaymentTermConverter.toPaymentTerm(_tmp_8));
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
          final long _tmpTaxRateId;
          _tmpTaxRateId = _cursor.getLong(_cursorIndexOfTaxRateId);
          _item_1.setTaxRateId(_tmpTaxRateId);
          final String _tmpTaxRateServerId;
          if (_cursor.isNull(_cursorIndexOfTaxRateServerId)) {
            _tmpTaxRateServerId = null;
          } else {
            _tmpTaxRateServerId = _cursor.getString(_cursorIndexOfTaxRateServerId);
          }
          _item_1.setTaxRateServerId(_tmpTaxRateServerId);
          final Calendar _tmpLastSyncDate;
          final Long _tmp_9;
          if (_cursor.isNull(_cursorIndexOfLastSyncDate)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _cursor.getLong(_cursorIndexOfLastSyncDate);
          }
          _tmpLastSyncDate = DateConverter.toDate(_tmp_9);
          _item_1.setLastSyncDate(_tmpLastSyncDate);
          // Rows are appended in the database's own order. Since the query has no ORDER BY,
          // callers must not rely on that order matching the input list.
          _result.add(_item_1);
        }
        // Commits the read-only transaction. Its only effect is to end the read cleanly.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Searches live debtors whose reference or name matches the pattern and returns them sorted by
  // name, each with its errors.
  @Override
  public List<Debtor> getAllDebtors(final String searchString) {
    // The caller supplies any wildcards. SQLite's LIKE treats % and _ as wildcards and ignores
    // case only for ASCII letters. For example, "%acme%" matches the names "ACME Ltd" and "Acme",
    // while "acme" alone matches only a value equal to it apart from case.
    final String _sql = "Select distinct * from Debtor where (reference like ? or name like ?) and deletedAt is null order by name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // The same string is bound to both placeholders, so one pattern is tested against reference
    // and against name.
    int _argIndex = 1;
    // A null search string binds NULL, and LIKE NULL is never true, so the method then returns an
    // empty list.
    if (searchString == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchString);
    }
    _argIndex = 2;
    if (searchString == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchString);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // true allows the in-memory copy because the cursor is read twice, once for ids and once for
      // mapping.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
        final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
        final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
        final int _cursorIndexOfMustBeSent = CursorUtil.getColumnIndexOrThrow(_cursor, "mustBeSent");
        final int _cursorIndexOfMustBeUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "mustBeUpdate");
        final int _cursorIndexOfLoading = CursorUtil.getColumnIndexOrThrow(_cursor, "isLoading");
        final int _cursorIndexOfDebtorId = CursorUtil.getColumnIndexOrThrow(_cursor, "debtorId");
        final int _cursorIndexOfAccountantNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "accountantNumber");
        final int _cursorIndexOfAccountantReference = CursorUtil.getColumnIndexOrThrow(_cursor, "accountantReference");
        final int _cursorIndexOfAddressLine1 = CursorUtil.getColumnIndexOrThrow(_cursor, "addressLine1");
        final int _cursorIndexOfAddressLine2 = CursorUtil.getColumnIndexOrThrow(_cursor, "addressLine2");
        final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
        final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
        final int _cursorIndexOfContactPerson = CursorUtil.getColumnIndexOrThrow(_cursor, "contactPerson");
        final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
        final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
        final int _cursorIndexOfMailAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "mailAddress");
        final int _cursorIndexOfAutoReminderOff = CursorUtil.getColumnIndexOrThrow(_cursor, "isAutoReminderOff");
        final int _cursorIndexOfMember = CursorUtil.getColumnIndexOrThrow(_cursor, "isMember");
        final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfName2 = CursorUtil.getColumnIndexOrThrow(_cursor, "name2");
        final int _cursorIndexOfReference = CursorUtil.getColumnIndexOrThrow(_cursor, "reference");
        final int _cursorIndexOfPaymentTerm = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentTerm");
        final int _cursorIndexOfPhoneNumber1 = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber1");
        final int _cursorIndexOfPhoneNumber2 = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber2");
        final int _cursorIndexOfPostCode = CursorUtil.getColumnIndexOrThrow(_cursor, "postCode");
        final int _cursorIndexOfVatNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "vatNumber");
        final int _cursorIndexOfTaxRateId = CursorUtil.getColumnIndexOrThrow(_cursor, "taxRateId");
        final int _cursorIndexOfTaxRateServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "taxRateServerId");
        final int _cursorIndexOfLastSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSyncDate");
        // Same id-to-errors map as in the other Debtor readers, rebuilt for this query's rows.
        final LongSparseArray<ArrayList<ErrorEntity>> _collectionErrors = new LongSparseArray<ArrayList<ErrorEntity>>();
        while (_cursor.moveToNext()) {
          final long _tmpKey;
          // Keys come from the local id column, which is unique per row even when reference and
          // name both match.
          _tmpKey = _cursor.getLong(_cursorIndexOfId);
          ArrayList<ErrorEntity> _tmpRelation = _collectionErrors.get(_tmpKey);
          if (_tmpRelation == null) {
            _tmpRelation = new ArrayList<ErrorEntity>();
            _collectionErrors.put(_tmpKey, _tmpRelation);
          }
        }
        // The rewind is required before the mapping pass, for the same reason as in the first
        // reader.
        _cursor.moveToPosition(-1);
        // Loads errors only for the rows this search returned, in chunks if there are many.
        __fetchRelationshipErrorAscomBrivotraInvoicefinancingDaoRoomEntityErrorEntity(_collectionErrors);
        final List<Debtor> _result = new ArrayList<Debtor>(_cursor.getCount());
        // Mapping pass, in the name order set by the query.
        while (_cursor.moveToNext()) {
          final Debtor _item_1;
          _item_1 = new Debtor();
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          _item_1.setId(_tmpId);
          final Calendar _tmpCreatedAt;
          final Long _tmp;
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
          final String _tmpDebtorId;
          if (_cursor.isNull(_cursorIndexOfDebtorId)) {
            _tmpDebtorId = null;
          } else {
            _tmpDebtorId = _cursor.getString(_cursorIndexOfDebtorId);
          }
          _item_1.setDebtorId(_tmpDebtorId);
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
          final String _tmpCurrency;
          if (_cursor.isNull(_cursorIndexOfCurrency)) {
            _tmpCurrency = null;
          } else {
            _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
          }
          _item_1.setCurrency(_tmpCurrency);
          final String _tmpMailAddress;
          if (_cursor.isNull(_cursorIndexOfMailAddress)) {
            _tmpMailAddress = null;
          } else {
            _tmpMailAddress = _cursor.getString(_cursorIndexOfMailAddress);
          }
          _item_1.setMailAddress(_tmpMailAddress);
          final boolean _tmpAutoReminderOff;
          final int _tmp_6;
          _tmp_6 = _cursor.getInt(_cursorIndexOfAutoReminderOff);
          _tmpAutoReminderOff = _tmp_6 != 0;
          _item_1.setAutoReminderOff(_tmpAutoReminderOff);
          final boolean _tmpMember;
          final int _tmp_7;
          _tmp_7 = _cursor.getInt(_cursorIndexOfMember);
          _tmpMember = _tmp_7 != 0;
          _item_1.setMember(_tmpMember);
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
          final String _tmpName2;
          if (_cursor.isNull(_cursorIndexOfName2)) {
            _tmpName2 = null;
          } else {
            _tmpName2 = _cursor.getString(_cursorIndexOfName2);
          }
          _item_1.setName2(_tmpName2);
          final String _tmpReference;
          if (_cursor.isNull(_cursorIndexOfReference)) {
            _tmpReference = null;
          } else {
            _tmpReference = _cursor.getString(_cursorIndexOfReference);
          }
          _item_1.setReference(_tmpReference);
          final String _tmp_8;
          if (_cursor.isNull(_cursorIndexOfPaymentTerm)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _cursor.getString(_cursorIndexOfPaymentTerm);
          }
          // As in the other readers, the term string is converted back, and a NULL column passes
          // null to the converter.
          _item_1.setPaymentTerm(PaymentTermConverter.toPaymentTerm(_tmp_8));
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
          final long _tmpTaxRateId;
          _tmpTaxRateId = _cursor.getLong(_cursorIndexOfTaxRateId);
          _item_1.setTaxRateId(_tmpTaxRateId);
          final String _tmpTaxRateServerId;
          if (_cursor.isNull(_cursorIndexOfTaxRateServerId)) {
            _tmpTaxRateServerId = null;
          } else {
            _tmpTaxRateServerId = _cursor.getString(_cursorIndexOfTaxRateServerId);
          }
          _item_1.setTaxRateServerId(_tmpTaxRateServerId);
          final Calendar _tmpLastSyncDate;
          final Long _tmp_9;
          if (_cursor.isNull(_cursorIndexOfLastSyncDate)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _cursor.getLong(_cursorIndexOfLastSyncDate);
          }
          _tmpLastSyncDate = DateConverter.toDate(_tmp_9);
          _item_1.setLastSyncDate(_tmpLastSyncDate);
          ArrayList<ErrorEntity> _tmpErrorsCollection;
          final long _tmpKey_1;
          _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
          // The key is read again from the current row because this pass is independent of the
          // first. Both passes see the same id for the same row.
          _tmpErrorsCollection = _collectionErrors.get(_tmpKey_1);
          if (_tmpErrorsCollection == null) {
            _tmpErrorsCollection = new ArrayList<ErrorEntity>();
          }
          // Each Debtor gets the exact list object filled by the loader, so two matches never
          // share a list unless their ids are equal.
          _item_1.setErrors(_tmpErrorsCollection);
          _result.add(_item_1);
        }
        __db.setTransactionSuccessful();
        // Returns the filled list. An empty search result returns an empty, non-null list.
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Returns rows that need sending, have no debtorId and are not deleted, each with its errors.
  @Override
  public List<Debtor> getAllDebtorsToPost() {
    // Picks rows with mustBeSent = 1, debtorId NULL and deletedAt NULL. A row that has no debtorId
    // but a deletedAt appears neither here nor in the delete query, since that query requires a
    // debtorId.
    final String _sql = "Select * from Debtor where mustBeSent = 1 and debtorId is null and deletedAt is null";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The same blocking-call guard as the other methods. This is a synchronous read.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Cursor copy allowed because both passes below read it.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
        final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
        final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
        final int _cursorIndexOfMustBeSent = CursorUtil.getColumnIndexOrThrow(_cursor, "mustBeSent");
        final int _cursorIndexOfMustBeUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "mustBeUpdate");
        final int _cursorIndexOfLoading = CursorUtil.getColumnIndexOrThrow(_cursor, "isLoading");
        final int _cursorIndexOfDebtorId = CursorUtil.getColumnIndexOrThrow(_cursor, "debtorId");
        final int _cursorIndexOfAccountantNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "accountantNumber");
        final int _cursorIndexOfAccountantReference = CursorUtil.getColumnIndexOrThrow(_cursor, "accountantReference");
        final int _cursorIndexOfAddressLine1 = CursorUtil.getColumnIndexOrThrow(_cursor, "addressLine1");
        final int _cursorIndexOfAddressLine2 = CursorUtil.getColumnIndexOrThrow(_cursor, "addressLine2");
        final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
        final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
        final int _cursorIndexOfContactPerson = CursorUtil.getColumnIndexOrThrow(_cursor, "contactPerson");
        final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
        final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
        final int _cursorIndexOfMailAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "mailAddress");
        final int _cursorIndexOfAutoReminderOff = CursorUtil.getColumnIndexOrThrow(_cursor, "isAutoReminderOff");
        final int _cursorIndexOfMember = CursorUtil.getColumnIndexOrThrow(_cursor, "isMember");
        final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfName2 = CursorUtil.getColumnIndexOrThrow(_cursor, "name2");
        final int _cursorIndexOfReference = CursorUtil.getColumnIndexOrThrow(_cursor, "reference");
        final int _cursorIndexOfPaymentTerm = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentTerm");
        final int _cursorIndexOfPhoneNumber1 = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber1");
        final int _cursorIndexOfPhoneNumber2 = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber2");
        final int _cursorIndexOfPostCode = CursorUtil.getColumnIndexOrThrow(_cursor, "postCode");
        final int _cursorIndexOfVatNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "vatNumber");
        final int _cursorIndexOfTaxRateId = CursorUtil.getColumnIndexOrThrow(_cursor, "taxRateId");
        final int _cursorIndexOfTaxRateServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "taxRateServerId");
        final int _cursorIndexOfLastSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSyncDate");
        // The error map is keyed by the local id, since rows picked here have no debtorId to key
        // on.
        final LongSparseArray<ArrayList<ErrorEntity>> _collectionErrors = new LongSparseArray<ArrayList<ErrorEntity>>();
        while (_cursor.moveToNext()) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_cursorIndexOfId);
          ArrayList<ErrorEntity> _tmpRelation = _collectionErrors.get(_tmpKey);
          if (_tmpRelation == null) {
            _tmpRelation = new ArrayList<ErrorEntity>();
            _collectionErrors.put(_tmpKey, _tmpRelation);
          }
        }
        // Rewind before mapping. The first pass left the cursor after the last row.
        _cursor.moveToPosition(-1);
        // Errors are fetched after the first pass and before any Debtor exists, so each list is
        // complete when it is attached.
        __fetchRelationshipErrorAscomBrivotraInvoicefinancingDaoRoomEntityErrorEntity(_collectionErrors);
        final List<Debtor> _result = new ArrayList<Debtor>(_cursor.getCount());
        // No ORDER BY in the SQL, so the rows come back in whatever order SQLite scans them.
        while (_cursor.moveToNext()) {
          final Debtor _item;
          _item = new Debtor();
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          _item.setId(_tmpId);
          final Calendar _tmpCreatedAt;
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
          final String _tmpDebtorId;
          if (_cursor.isNull(_cursorIndexOfDebtorId)) {
            _tmpDebtorId = null;
          } else {
            _tmpDebtorId = _cursor.getString(_cursorIndexOfDebtorId);
          }
          // For every row here debtorId reads back as null, because the WHERE clause demands it.
          _item.setDebtorId(_tmpDebtorId);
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
          final String _tmpCurrency;
          if (_cursor.isNull(_cursorIndexOfCurrency)) {
            _tmpCurrency = null;
          } else {
            _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
          }
          _item.setCurrency(_tmpCurrency);
          final String _tmpMailAddress;
          if (_cursor.isNull(_cursorIndexOfMailAddress)) {
            _tmpMailAddress = null;
          } else {
            _tmpMailAddress = _cursor.getString(_cursorIndexOfMailAddress);
          }
          _item.setMailAddress(_tmpMailAddress);
          final boolean _tmpAutoReminderOff;
          final int _tmp_6;
          _tmp_6 = _cursor.getInt(_cursorIndexOfAutoReminderOff);
          _tmpAutoReminderOff = _tmp_6 != 0;
          _item.setAutoReminderOff(_tmpAutoReminderOff);
          final boolean _tmpMember;
          final int _tmp_7;
          _tmp_7 = _cursor.getInt(_cursorIndexOfMember);
          _tmpMember = _tmp_7 != 0;
          _item.setMember(_tmpMember);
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
          final String _tmpName2;
          if (_cursor.isNull(_cursorIndexOfName2)) {
            _tmpName2 = null;
          } else {
            _tmpName2 = _cursor.getString(_cursorIndexOfName2);
          }
          _item.setName2(_tmpName2);
          final String _tmpReference;
          if (_cursor.isNull(_cursorIndexOfReference)) {
            _tmpReference = null;
          } else {
            _tmpReference = _cursor.getString(_cursorIndexOfReference);
          }
          _item.setReference(_tmpReference);
          final String _tmp_8;
          if (_cursor.isNull(_cursorIndexOfPaymentTerm)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _cursor.getString(_cursorIndexOfPaymentTerm);
          }
          _item.setPaymentTerm(PaymentTermConverter.toPaymentTerm(_tmp_8));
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
          final long _tmpTaxRateId;
          _tmpTaxRateId = _cursor.getLong(_cursorIndexOfTaxRateId);
          _item.setTaxRateId(_tmpTaxRateId);
          final String _tmpTaxRateServerId;
          if (_cursor.isNull(_cursorIndexOfTaxRateServerId)) {
            _tmpTaxRateServerId = null;
          } else {
            _tmpTaxRateServerId = _cursor.getString(_cursorIndexOfTaxRateServerId);
          }
          _item.setTaxRateServerId(_tmpTaxRateServerId);
          final Calendar _tmpLastSyncDate;
          final Long _tmp_9;
          if (_cursor.isNull(_cursorIndexOfLastSyncDate)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _cursor.getLong(_cursorIndexOfLastSyncDate);
          }
          _tmpLastSyncDate = DateConverter.toDate(_tmp_9);
          _item.setLastSyncDate(_tmpLastSyncDate);
          ArrayList<ErrorEntity> _tmpErrorsCollection;
          final long _tmpKey_1;
          _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
          _tmpErrorsCollection = _collectionErrors.get(_tmpKey_1);
          if (_tmpErrorsCollection == null) {
            _tmpErrorsCollection = new ArrayList<ErrorEntity>();
          }
          // Attaches the row's errors, or an empty list when the loader found none.
          _item.setErrors(_tmpErrorsCollection);
          _result.add(_item);
        }
        // Marks the read successful. The result is returned before the finally blocks run.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Returns rows that need sending and already have a debtorId and are not deleted, each with its
  // errors.
  @Override
  public List<Debtor> getAllDebtorsToPut() {
    // Differs from the post query only in requiring debtorId to be set. Because the two tests
    // exclude each other, a row with mustBeSent = 1 and NULL deletedAt shows up in exactly one of
    // the two lists.
    final String _sql = "Select * from Debtor where mustBeSent = 1 and debtorId is not null and deletedAt is null";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // true permits the in-memory cursor copy, because both passes below walk the same rows.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
        final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
        final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
        final int _cursorIndexOfMustBeSent = CursorUtil.getColumnIndexOrThrow(_cursor, "mustBeSent");
        final int _cursorIndexOfMustBeUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "mustBeUpdate");
        final int _cursorIndexOfLoading = CursorUtil.getColumnIndexOrThrow(_cursor, "isLoading");
        final int _cursorIndexOfDebtorId = CursorUtil.getColumnIndexOrThrow(_cursor, "debtorId");
        final int _cursorIndexOfAccountantNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "accountantNumber");
        final int _cursorIndexOfAccountantReference = CursorUtil.getColumnIndexOrThrow(_cursor, "accountantReference");
        final int _cursorIndexOfAddressLine1 = CursorUtil.getColumnIndexOrThrow(_cursor, "addressLine1");
        final int _cursorIndexOfAddressLine2 = CursorUtil.getColumnIndexOrThrow(_cursor, "addressLine2");
        final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
        final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
        final int _cursorIndexOfContactPerson = CursorUtil.getColumnIndexOrThrow(_cursor, "contactPerson");
        final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
        final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
        final int _cursorIndexOfMailAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "mailAddress");
        final int _cursorIndexOfAutoReminderOff = CursorUtil.getColumnIndexOrThrow(_cursor, "isAutoReminderOff");
        final int _cursorIndexOfMember = CursorUtil.getColumnIndexOrThrow(_cursor, "isMember");
        final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfName2 = CursorUtil.getColumnIndexOrThrow(_cursor, "name2");
        final int _cursorIndexOfReference = CursorUtil.getColumnIndexOrThrow(_cursor, "reference");
        final int _cursorIndexOfPaymentTerm = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentTerm");
        final int _cursorIndexOfPhoneNumber1 = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber1");
        final int _cursorIndexOfPhoneNumber2 = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber2");
        final int _cursorIndexOfPostCode = CursorUtil.getColumnIndexOrThrow(_cursor, "postCode");
        final int _cursorIndexOfVatNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "vatNumber");
        final int _cursorIndexOfTaxRateId = CursorUtil.getColumnIndexOrThrow(_cursor, "taxRateId");
        final int _cursorIndexOfTaxRateServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "taxRateServerId");
        final int _cursorIndexOfLastSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSyncDate");
        // Id-to-errors map for the put candidates.
        final LongSparseArray<ArrayList<ErrorEntity>> _collectionErrors = new LongSparseArray<ArrayList<ErrorEntity>>();
        while (_cursor.moveToNext()) {
          final long _tmpKey;
          // Keys are local ids even though these rows also carry a debtorId string. The Error
          // table links through the local id.
          _tmpKey = _cursor.getLong(_cursorIndexOfId);
          ArrayList<ErrorEntity> _tmpRelation = _collectionErrors.get(_tmpKey);
          if (_tmpRelation == null) {
            _tmpRelation = new ArrayList<ErrorEntity>();
            _collectionErrors.put(_tmpKey, _tmpRelation);
          }
        }
        // Rewind so the mapping pass sees every row from the first.
        _cursor.moveToPosition(-1);
        // Fills the error lists in place, in chunks when the key count exceeds the bind limit.
        __fetchRelationshipErrorAscomBrivotraInvoicefinancingDaoRoomEntityErrorEntity(_collectionErrors);
        final List<Debtor> _result = new ArrayList<Debtor>(_cursor.getCount());
        // Mapping pass: one Debtor per candidate row.
        while (_cursor.moveToNext()) {
          final Debtor _item;
          _item = new Debtor();
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          _item.setId(_tmpId);
          final Calendar _tmpCreatedAt;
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
          final String _tmpDebtorId;
          if (_cursor.isNull(_cursorIndexOfDebtorId)) {
            _tmpDebtorId = null;
          } else {
            _tmpDebtorId = _cursor.getString(_cursorIndexOfDebtorId);
          }
          // Every row here carries a non-null debtorId, which the query guarantees.
          _item.setDebtorId(_tmpDebtorId);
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
          final String _tmpCurrency;
          if (_cursor.isNull(_cursorIndexOfCurrency)) {
            _tmpCurrency = null;
          } else {
            _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
          }
          _item.setCurrency(_tmpCurrency);
          final String _tmpMailAddress;
          if (_cursor.isNull(_cursorIndexOfMailAddress)) {
            _tmpMailAddress = null;
          } else {
            _tmpMailAddress = _cursor.getString(_cursorIndexOfMailAddress);
          }
          _item.setMailAddress(_tmpMailAddress);
          final boolean _tmpAutoReminderOff;
          final int _tmp_6;
          _tmp_6 = _cursor.getInt(_cursorIndexOfAutoReminderOff);
          _tmpAutoReminderOff = _tmp_6 != 0;
          _item.setAutoReminderOff(_tmpAutoReminderOff);
          final boolean _tmpMember;
          final int _tmp_7;
          _tmp_7 = _cursor.getInt(_cursorIndexOfMember);
          _tmpMember = _tmp_7 != 0;
          _item.setMember(_tmpMember);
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
          final String _tmpName2;
          if (_cursor.isNull(_cursorIndexOfName2)) {
            _tmpName2 = null;
          } else {
            _tmpName2 = _cursor.getString(_cursorIndexOfName2);
          }
          _item.setName2(_tmpName2);
          final String _tmpReference;
          if (_cursor.isNull(_cursorIndexOfReference)) {
            _tmpReference = null;
          } else {
            _tmpReference = _cursor.getString(_cursorIndexOfReference);
          }
          _item.setReference(_tmpReference);
          final String _tmp_8;
          if (_cursor.isNull(_cursorIndexOfPaymentTerm)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _cursor.getString(_cursorIndexOfPaymentTerm);
          }
          _item.setPaymentTerm(PaymentTermConverter.toPaymentTerm(_tmp_8));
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
          final long _tmpTaxRateId;
          _tmpTaxRateId = _cursor.getLong(_cursorIndexOfTaxRateId);
          _item.setTaxRateId(_tmpTaxRateId);
          final String _tmpTaxRateServerId;
          if (_cursor.isNull(_cursorIndexOfTaxRateServerId)) {
            _tmpTaxRateServerId = null;
          } else {
            _tmpTaxRateServerId = _cursor.getString(_cursorIndexOfTaxRateServerId);
          }
          _item.setTaxRateServerId(_tmpTaxRateServerId);
          final Calendar _tmpLastSyncDate;
          final Long _tmp_9;
          if (_cursor.isNull(_cursorIndexOfLastSyncDate)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _cursor.getLong(_cursorIndexOfLastSyncDate);
          }
          _tmpLastSyncDate = DateConverter.toDate(_tmp_9);
          _item.setLastSyncDate(_tmpLastSyncDate);
          ArrayList<ErrorEntity> _tmpErrorsCollection;
          final long _tmpKey_1;
          _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
          _tmpErrorsCollection = _collectionErrors.get(_tmpKey_1);
          if (_tmpErrorsCollection == null) {
            _tmpErrorsCollection = new ArrayList<ErrorEntity>();
          }
          // The list comes from the loader, or is a new empty one for ids without errors.
          _item.setErrors(_tmpErrorsCollection);
          _result.add(_item);
        }
        // Commits the read. Cleanup of the cursor and the pooled query follows in the finally
        // blocks.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Returns flagged rows that need sending and have a debtorId, as plain entities without errors.
  @Override
  public List<DebtorEntity> getAllDebtorsToDelete() {
    // Requires deletedAt to be set, the reverse of the post and put queries. The flag statement
    // sets deletedAt but not mustBeSent, so only rows that already had mustBeSent = 1 appear here.
    final String _sql = "Select * from Debtor where mustBeSent = 1 and debtorId is not null and deletedAt is not null";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // false because no relation is loaded and the cursor is read once.
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
        final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
        final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
        final int _cursorIndexOfMustBeSent = CursorUtil.getColumnIndexOrThrow(_cursor, "mustBeSent");
        final int _cursorIndexOfMustBeUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "mustBeUpdate");
        final int _cursorIndexOfLoading = CursorUtil.getColumnIndexOrThrow(_cursor, "isLoading");
        final int _cursorIndexOfDebtorId = CursorUtil.getColumnIndexOrThrow(_cursor, "debtorId");
        final int _cursorIndexOfAccountantNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "accountantNumber");
        final int _cursorIndexOfAccountantReference = CursorUtil.getColumnIndexOrThrow(_cursor, "accountantReference");
        final int _cursorIndexOfAddressLine1 = CursorUtil.getColumnIndexOrThrow(_cursor, "addressLine1");
        final int _cursorIndexOfAddressLine2 = CursorUtil.getColumnIndexOrThrow(_cursor, "addressLine2");
        final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
        final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
        final int _cursorIndexOfContactPerson = CursorUtil.getColumnIndexOrThrow(_cursor, "contactPerson");
        final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
        final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
        final int _cursorIndexOfMailAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "mailAddress");
        final int _cursorIndexOfAutoReminderOff = CursorUtil.getColumnIndexOrThrow(_cursor, "isAutoReminderOff");
        final int _cursorIndexOfMember = CursorUtil.getColumnIndexOrThrow(_cursor, "isMember");
        final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfName2 = CursorUtil.getColumnIndexOrThrow(_cursor, "name2");
        final int _cursorIndexOfReference = CursorUtil.getColumnIndexOrThrow(_cursor, "reference");
        final int _cursorIndexOfPaymentTerm = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentTerm");
        final int _cursorIndexOfPhoneNumber1 = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber1");
        final int _cursorIndexOfPhoneNumber2 = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber2");
        final int _cursorIndexOfPostCode = CursorUtil.getColumnIndexOrThrow(_cursor, "postCode");
        final int _cursorIndexOfVatNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "vatNumber");
        final int _cursorIndexOfTaxRateId = CursorUtil.getColumnIndexOrThrow(_cursor, "taxRateId");
        final int _cursorIndexOfTaxRateServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "taxRateServerId");
        final int _cursorIndexOfLastSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSyncDate");
        // Capacity is taken from getCount, which for this single pass gives the number of rows to
        // map.
        final List<DebtorEntity> _result = new ArrayList<DebtorEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final DebtorEntity _item;
          _item = new DebtorEntity();
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          _item.setId(_tmpId);
          final Calendar _tmpCreatedAt;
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
          // deletedAt is non-null on every row here, so the converter always receives a stored
          // timestamp.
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
          final boolean _tmpLoading;
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(_cursorIndexOfLoading);
          _tmpLoading = _tmp_5 != 0;
          _item.setLoading(_tmpLoading);
          final String _tmpDebtorId;
          if (_cursor.isNull(_cursorIndexOfDebtorId)) {
            _tmpDebtorId = null;
          } else {
            _tmpDebtorId = _cursor.getString(_cursorIndexOfDebtorId);
          }
          // debtorId is likewise non-null on each row returned here.
          _item.setDebtorId(_tmpDebtorId);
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
          final String _tmpCurrency;
          if (_cursor.isNull(_cursorIndexOfCurrency)) {
            _tmpCurrency = null;
          } else {
            _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
          }
          _item.setCurrency(_tmpCurrency);
          final String _tmpMailAddress;
          if (_cursor.isNull(_cursorIndexOfMailAddress)) {
            _tmpMailAddress = null;
          } else {
            _tmpMailAddress = _cursor.getString(_cursorIndexOfMailAddress);
          }
          _item.setMailAddress(_tmpMailAddress);
          final boolean _tmpAutoReminderOff;
          final int _tmp_6;
          _tmp_6 = _cursor.getInt(_cursorIndexOfAutoReminderOff);
          _tmpAutoReminderOff = _tmp_6 != 0;
          _item.setAutoReminderOff(_tmpAutoReminderOff);
          final boolean _tmpMember;
          final int _tmp_7;
          _tmp_7 = _cursor.getInt(_cursorIndexOfMember);
          _tmpMember = _tmp_7 != 0;
          _item.setMember(_tmpMember);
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
          final String _tmpName2;
          if (_cursor.isNull(_cursorIndexOfName2)) {
            _tmpName2 = null;
          } else {
            _tmpName2 = _cursor.getString(_cursorIndexOfName2);
          }
          _item.setName2(_tmpName2);
          final String _tmpReference;
          if (_cursor.isNull(_cursorIndexOfReference)) {
            _tmpReference = null;
          } else {
            _tmpReference = _cursor.getString(_cursorIndexOfReference);
          }
          _item.setReference(_tmpReference);
          final String _tmp_8;
          if (_cursor.isNull(_cursorIndexOfPaymentTerm)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _cursor.getString(_cursorIndexOfPaymentTerm);
          }
          _item.setPaymentTerm(PaymentTermConverter.toPaymentTerm(_tmp_8));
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
          final long _tmpTaxRateId;
          _tmpTaxRateId = _cursor.getLong(_cursorIndexOfTaxRateId);
          _item.setTaxRateId(_tmpTaxRateId);
          final String _tmpTaxRateServerId;
          if (_cursor.isNull(_cursorIndexOfTaxRateServerId)) {
            _tmpTaxRateServerId = null;
          } else {
            _tmpTaxRateServerId = _cursor.getString(_cursorIndexOfTaxRateServerId);
          }
          _item.setTaxRateServerId(_tmpTaxRateServerId);
          final Calendar _tmpLastSyncDate;
          final Long _tmp_9;
          if (_cursor.isNull(_cursorIndexOfLastSyncDate)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _cursor.getLong(_cursorIndexOfLastSyncDate);
          }
          _tmpLastSyncDate = DateConverter.toDate(_tmp_9);
          _item.setLastSyncDate(_tmpLastSyncDate);
          // Each flagged row becomes one entity in the result, with no relation attached.
          _result.add(_item);
        }
        // Commits the read and returns the entities. An empty table or no match gives an empty
        // list.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Looks up one row by local id, including a soft-deleted one, and returns it with its errors, or
  // null when no row has that id.
  @Override
  public Debtor getDebtor(final long id) {
    // No deletedAt filter here, so a row stamped by flagDebtorsAsDeleted is still found by its id.
    final String _sql = "Select * from Debtor where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The primitive id is bound directly. Any value is accepted, and an id with no row gives null.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // true allows the copy because, as in the list readers, the cursor is walked twice.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
        final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
        final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
        final int _cursorIndexOfMustBeSent = CursorUtil.getColumnIndexOrThrow(_cursor, "mustBeSent");
        final int _cursorIndexOfMustBeUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "mustBeUpdate");
        final int _cursorIndexOfLoading = CursorUtil.getColumnIndexOrThrow(_cursor, "isLoading");
        final int _cursorIndexOfDebtorId = CursorUtil.getColumnIndexOrThrow(_cursor, "debtorId");
        final int _cursorIndexOfAccountantNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "accountantNumber");
        final int _cursorIndexOfAccountantReference = CursorUtil.getColumnIndexOrThrow(_cursor, "accountantReference");
        final int _cursorIndexOfAddressLine1 = CursorUtil.getColumnIndexOrThrow(_cursor, "addressLine1");
        final int _cursorIndexOfAddressLine2 = CursorUtil.getColumnIndexOrThrow(_cursor, "addressLine2");
        final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
        final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
        final int _cursorIndexOfContactPerson = CursorUtil.getColumnIndexOrThrow(_cursor, "contactPerson");
        final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
        final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
        final int _cursorIndexOfMailAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "mailAddress");
        final int _cursorIndexOfAutoReminderOff = CursorUtil.getColumnIndexOrThrow(_cursor, "isAutoReminderOff");
        final int _cursorIndexOfMember = CursorUtil.getColumnIndexOrThrow(_cursor, "isMember");
        final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfName2 = CursorUtil.getColumnIndexOrThrow(_cursor, "name2");
        final int _cursorIndexOfReference = CursorUtil.getColumnIndexOrThrow(_cursor, "reference");
        final int _cursorIndexOfPaymentTerm = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentTerm");
        final int _cursorIndexOfPhoneNumber1 = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber1");
        final int _cursorIndexOfPhoneNumber2 = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber2");
        final int _cursorIndexOfPostCode = CursorUtil.getColumnIndexOrThrow(_cursor, "postCode");
        final int _cursorIndexOfVatNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "vatNumber");
        final int _cursorIndexOfTaxRateId = CursorUtil.getColumnIndexOrThrow(_cursor, "taxRateId");
        final int _cursorIndexOfTaxRateServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "taxRateServerId");
        final int _cursorIndexOfLastSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSyncDate");
        // Even for a single-row lookup the same two-pass scheme runs, so the map holds at most one
        // key when id is the primary key.
        final LongSparseArray<ArrayList<ErrorEntity>> _collectionErrors = new LongSparseArray<ArrayList<ErrorEntity>>();
        while (_cursor.moveToNext()) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_cursorIndexOfId);
          ArrayList<ErrorEntity> _tmpRelation = _collectionErrors.get(_tmpKey);
          if (_tmpRelation == null) {
            _tmpRelation = new ArrayList<ErrorEntity>();
            _collectionErrors.put(_tmpKey, _tmpRelation);
          }
        }
        // Rewind, although the moveToFirst below would reposition the cursor on its own.
        _cursor.moveToPosition(-1);
        // Issues the Error query for the found id. When no row matched, the map is empty and the
        // loader returns without querying.
        __fetchRelationshipErrorAscomBrivotraInvoicefinancingDaoRoomEntityErrorEntity(_collectionErrors);
        final Debtor _result;
        // moveToFirst is false on an empty cursor, and that branch leads to the null result at the
        // bottom.
        if (_cursor.moveToFirst()) {
          _result = new Debtor();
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
          final String _tmpDebtorId;
          if (_cursor.isNull(_cursorIndexOfDebtorId)) {
            _tmpDebtorId = null;
          } else {
            _tmpDebtorId = _cursor.getString(_cursorIndexOfDebtorId);
          }
          _result.setDebtorId(_tmpDebtorId);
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
          final String _tmpCurrency;
          if (_cursor.isNull(_cursorIndexOfCurrency)) {
            _tmpCurrency = null;
          } else {
            _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
          }
          _result.setCurrency(_tmpCurrency);
          final String _tmpMailAddress;
          if (_cursor.isNull(_cursorIndexOfMailAddress)) {
            _tmpMailAddress = null;
          } else {
            _tmpMailAddress = _cursor.getString(_cursorIndexOfMailAddress);
          }
          _result.setMailAddress(_tmpMailAddress);
          final boolean _tmpAutoReminderOff;
          final int _tmp_6;
          _tmp_6 = _cursor.getInt(_cursorIndexOfAutoReminderOff);
          _tmpAutoReminderOff = _tmp_6 != 0;
          _result.setAutoReminderOff(_tmpAutoReminderOff);
          final boolean _tmpMember;
          final int _tmp_7;
          _tmp_7 = _cursor.getInt(_cursorIndexOfMember);
          _tmpMember = _tmp_7 != 0;
          _result.setMember(_tmpMember);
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
          final String _tmpName2;
          if (_cursor.isNull(_cursorIndexOfName2)) {
            _tmpName2 = null;
          } else {
            _tmpName2 = _cursor.getString(_cursorIndexOfName2);
          }
          _result.setName2(_tmpName2);
          final String _tmpReference;
          if (_cursor.isNull(_cursorIndexOfReference)) {
            _tmpReference = null;
          } else {
            _tmpReference = _cursor.getString(_cursorIndexOfReference);
          }
          _result.setReference(_tmpReference);
          final String _tmp_8;
          if (_cursor.isNull(_cursorIndexOfPaymentTerm)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _cursor.getString(_cursorIndexOfPaymentTerm);
          }
          _result.setPaymentTerm(PaymentTermConverter.toPaymentTerm(_tmp_8));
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
          final long _tmpTaxRateId;
          _tmpTaxRateId = _cursor.getLong(_cursorIndexOfTaxRateId);
          _result.setTaxRateId(_tmpTaxRateId);
          final String _tmpTaxRateServerId;
          if (_cursor.isNull(_cursorIndexOfTaxRateServerId)) {
            _tmpTaxRateServerId = null;
          } else {
            _tmpTaxRateServerId = _cursor.getString(_cursorIndexOfTaxRateServerId);
          }
          _result.setTaxRateServerId(_tmpTaxRateServerId);
          final Calendar _tmpLastSyncDate;
          final Long _tmp_9;
          if (_cursor.isNull(_cursorIndexOfLastSyncDate)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _cursor.getLong(_cursorIndexOfLastSyncDate);
          }
          _tmpLastSyncDate = DateConverter.toDate(_tmp_9);
          _result.setLastSyncDate(_tmpLastSyncDate);
          ArrayList<ErrorEntity> _tmpErrorsCollection;
          final long _tmpKey_1;
          _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
          _tmpErrorsCollection = _collectionErrors.get(_tmpKey_1);
          if (_tmpErrorsCollection == null) {
            _tmpErrorsCollection = new ArrayList<ErrorEntity>();
          }
          // Attaches the error list for this id, or a new empty list.
          _result.setErrors(_tmpErrorsCollection);
        } else {
          // No matching row gives a null result rather than an exception, so callers must check
          // for null.
          _result = null;
        }
        // Commits the read whether a row was found or not.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Looks up one row by its debtorId string, including soft-deleted rows, and returns it with
  // errors or null.
  @Override
  public Debtor getDebtor(final String id) {
    // = compares exactly, case included. If several rows share a debtorId, only the first row the
    // cursor returns is mapped, and no ORDER BY fixes which one that is.
    final String _sql = "Select * from Debtor where debtorId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and debtorId = NULL is never true, so a null argument always returns
    // null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Copy permitted for the two-pass read that follows.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
        final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
        final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
        final int _cursorIndexOfMustBeSent = CursorUtil.getColumnIndexOrThrow(_cursor, "mustBeSent");
        final int _cursorIndexOfMustBeUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "mustBeUpdate");
        final int _cursorIndexOfLoading = CursorUtil.getColumnIndexOrThrow(_cursor, "isLoading");
        final int _cursorIndexOfDebtorId = CursorUtil.getColumnIndexOrThrow(_cursor, "debtorId");
        final int _cursorIndexOfAccountantNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "accountantNumber");
        final int _cursorIndexOfAccountantReference = CursorUtil.getColumnIndexOrThrow(_cursor, "accountantReference");
        final int _cursorIndexOfAddressLine1 = CursorUtil.getColumnIndexOrThrow(_cursor, "addressLine1");
        final int _cursorIndexOfAddressLine2 = CursorUtil.getColumnIndexOrThrow(_cursor, "addressLine2");
        final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
        final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
        final int _cursorIndexOfContactPerson = CursorUtil.getColumnIndexOrThrow(_cursor, "contactPerson");
        final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
        final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
        final int _cursorIndexOfMailAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "mailAddress");
        final int _cursorIndexOfAutoReminderOff = CursorUtil.getColumnIndexOrThrow(_cursor, "isAutoReminderOff");
        final int _cursorIndexOfMember = CursorUtil.getColumnIndexOrThrow(_cursor, "isMember");
        final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfName2 = CursorUtil.getColumnIndexOrThrow(_cursor, "name2");
        final int _cursorIndexOfReference = CursorUtil.getColumnIndexOrThrow(_cursor, "reference");
        final int _cursorIndexOfPaymentTerm = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentTerm");
        final int _cursorIndexOfPhoneNumber1 = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber1");
        final int _cursorIndexOfPhoneNumber2 = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber2");
        final int _cursorIndexOfPostCode = CursorUtil.getColumnIndexOrThrow(_cursor, "postCode");
        final int _cursorIndexOfVatNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "vatNumber");
        final int _cursorIndexOfTaxRateId = CursorUtil.getColumnIndexOrThrow(_cursor, "taxRateId");
        final int _cursorIndexOfTaxRateServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "taxRateServerId");
        final int _cursorIndexOfLastSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSyncDate");
        // Collects local ids for every matching row, so errors are loaded for all of them even
        // though only the first becomes the result.
        final LongSparseArray<ArrayList<ErrorEntity>> _collectionErrors = new LongSparseArray<ArrayList<ErrorEntity>>();
        while (_cursor.moveToNext()) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_cursorIndexOfId);
          ArrayList<ErrorEntity> _tmpRelation = _collectionErrors.get(_tmpKey);
          if (_tmpRelation == null) {
            _tmpRelation = new ArrayList<ErrorEntity>();
            _collectionErrors.put(_tmpKey, _tmpRelation);
          }
        }
        // Rewind before positioning on the first row.
        _cursor.moveToPosition(-1);
        // Loads errors keyed by the matched local ids.
        __fetchRelationshipErrorAscomBrivotraInvoicefinancingDaoRoomEntityErrorEntity(_collectionErrors);
        final Debtor _result;
        // Only the first row is mapped, and any further matches are ignored.
        if (_cursor.moveToFirst()) {
          _result = new Debtor();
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
          final String _tmpDebtorId;
          if (_cursor.isNull(_cursorIndexOfDebtorId)) {
            _tmpDebtorId = null;
          } else {
            _tmpDebtorId = _cursor.getString(_cursorIndexOfDebtorId);
          }
          _result.setDebtorId(_tmpDebtorId);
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
          final String _tmpCurrency;
          if (_cursor.isNull(_cursorIndexOfCurrency)) {
            _tmpCurrency = null;
          } else {
            _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
          }
          _result.setCurrency(_tmpCurrency);
          final String _tmpMailAddress;
          if (_cursor.isNull(_cursorIndexOfMailAddress)) {
            _tmpMailAddress = null;
          } else {
            _tmpMailAddress = _cursor.getString(_cursorIndexOfMailAddress);
          }
          _result.setMailAddress(_tmpMailAddress);
          final boolean _tmpAutoReminderOff;
          final int _tmp_6;
          _tmp_6 = _cursor.getInt(_cursorIndexOfAutoReminderOff);
          _tmpAutoReminderOff = _tmp_6 != 0;
          _result.setAutoReminderOff(_tmpAutoReminderOff);
          final boolean _tmpMember;
          final int _tmp_7;
          _tmp_7 = _cursor.getInt(_cursorIndexOfMember);
          _tmpMember = _tmp_7 != 0;
          _result.setMember(_tmpMember);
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
          final String _tmpName2;
          if (_cursor.isNull(_cursorIndexOfName2)) {
            _tmpName2 = null;
          } else {
            _tmpName2 = _cursor.getString(_cursorIndexOfName2);
          }
          _result.setName2(_tmpName2);
          final String _tmpReference;
          if (_cursor.isNull(_cursorIndexOfReference)) {
            _tmpReference = null;
          } else {
            _tmpReference = _cursor.getString(_cursorIndexOfReference);
          }
          _result.setReference(_tmpReference);
          final String _tmp_8;
          if (_cursor.isNull(_cursorIndexOfPaymentTerm)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _cursor.getString(_cursorIndexOfPaymentTerm);
          }
          _result.setPaymentTerm(PaymentTermConverter.toPaymentTerm(_tmp_8));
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
          final long _tmpTaxRateId;
          _tmpTaxRateId = _cursor.getLong(_cursorIndexOfTaxRateId);
          _result.setTaxRateId(_tmpTaxRateId);
          final String _tmpTaxRateServerId;
          if (_cursor.isNull(_cursorIndexOfTaxRateServerId)) {
            _tmpTaxRateServerId = null;
          } else {
            _tmpTaxRateServerId = _cursor.getString(_cursorIndexOfTaxRateServerId);
          }
          _result.setTaxRateServerId(_tmpTaxRateServerId);
          final Calendar _tmpLastSyncDate;
          final Long _tmp_9;
          if (_cursor.isNull(_cursorIndexOfLastSyncDate)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _cursor.getLong(_cursorIndexOfLastSyncDate);
          }
          _tmpLastSyncDate = DateConverter.toDate(_tmp_9);
          _result.setLastSyncDate(_tmpLastSyncDate);
          ArrayList<ErrorEntity> _tmpErrorsCollection;
          final long _tmpKey_1;
          _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
          _tmpErrorsCollection = _collectionErrors.get(_tmpKey_1);
          if (_tmpErrorsCollection == null) {
            _tmpErrorsCollection = new ArrayList<ErrorEntity>();
          }
          // The returned Debtor carries the errors of its own local id only.
          _result.setErrors(_tmpErrorsCollection);
        } else {
          // No row with this debtorId gives null.
          _result = null;
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Finds a live debtor whose reference matches the LIKE pattern and returns the first match with
  // its errors, or null.
  @Override
  public Debtor getDebtorReference(final String reference) {
    // LIKE without wildcards compares the whole value, ignoring ASCII case. For example, "inv-7"
    // finds a reference stored as "INV-7", while "INV%" matches any reference starting with INV
    // and returns only the first of those rows.
    final String _sql = "Select * from Debtor where reference like ? and deletedAt is null";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null reference binds NULL, and LIKE NULL matches nothing, so the result is null.
    if (reference == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, reference);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Copy allowed because the cursor is walked for ids and again for mapping.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
        final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
        final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
        final int _cursorIndexOfMustBeSent = CursorUtil.getColumnIndexOrThrow(_cursor, "mustBeSent");
        final int _cursorIndexOfMustBeUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "mustBeUpdate");
        final int _cursorIndexOfLoading = CursorUtil.getColumnIndexOrThrow(_cursor, "isLoading");
        final int _cursorIndexOfDebtorId = CursorUtil.getColumnIndexOrThrow(_cursor, "debtorId");
        final int _cursorIndexOfAccountantNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "accountantNumber");
        final int _cursorIndexOfAccountantReference = CursorUtil.getColumnIndexOrThrow(_cursor, "accountantReference");
        final int _cursorIndexOfAddressLine1 = CursorUtil.getColumnIndexOrThrow(_cursor, "addressLine1");
        final int _cursorIndexOfAddressLine2 = CursorUtil.getColumnIndexOrThrow(_cursor, "addressLine2");
        final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
        final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
        final int _cursorIndexOfContactPerson = CursorUtil.getColumnIndexOrThrow(_cursor, "contactPerson");
        final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
        final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
        final int _cursorIndexOfMailAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "mailAddress");
        final int _cursorIndexOfAutoReminderOff = CursorUtil.getColumnIndexOrThrow(_cursor, "isAutoReminderOff");
        final int _cursorIndexOfMember = CursorUtil.getColumnIndexOrThrow(_cursor, "isMember");
        final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfName2 = CursorUtil.getColumnIndexOrThrow(_cursor, "name2");
        final int _cursorIndexOfReference = CursorUtil.getColumnIndexOrThrow(_cursor, "reference");
        final int _cursorIndexOfPaymentTerm = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentTerm");
        final int _cursorIndexOfPhoneNumber1 = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber1");
        final int _cursorIndexOfPhoneNumber2 = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber2");
        final int _cursorIndexOfPostCode = CursorUtil.getColumnIndexOrThrow(_cursor, "postCode");
        final int _cursorIndexOfVatNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "vatNumber");
        final int _cursorIndexOfTaxRateId = CursorUtil.getColumnIndexOrThrow(_cursor, "taxRateId");
        final int _cursorIndexOfTaxRateServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "taxRateServerId");
        final int _cursorIndexOfLastSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSyncDate");
        // Keys for every row that matched the pattern, so errors are fetched for all of them.
        final LongSparseArray<ArrayList<ErrorEntity>> _collectionErrors = new LongSparseArray<ArrayList<ErrorEntity>>();
        while (_cursor.moveToNext()) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_cursorIndexOfId);
          ArrayList<ErrorEntity> _tmpRelation = _collectionErrors.get(_tmpKey);
          if (_tmpRelation == null) {
            _tmpRelation = new ArrayList<ErrorEntity>();
            _collectionErrors.put(_tmpKey, _tmpRelation);
          }
        }
        // Rewind before moving to the first row.
        _cursor.moveToPosition(-1);
        // Fills the lists in place. A pattern that matched nothing leaves the map empty and skips
        // the Error query.
        __fetchRelationshipErrorAscomBrivotraInvoicefinancingDaoRoomEntityErrorEntity(_collectionErrors);
        final Debtor _result;
        // The first matching row becomes the result. With several matches, which one comes first
        // is left to SQLite.
        if (_cursor.moveToFirst()) {
          _result = new Debtor();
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
          final String _tmpDebtorId;
          if (_cursor.isNull(_cursorIndexOfDebtorId)) {
            _tmpDebtorId = null;
          } else {
            _tmpDebtorId = _cursor.getString(_cursorIndexOfDebtorId);
          }
          _result.setDebtorId(_tmpDebtorId);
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
          final String _tmpCurrency;
          if (_cursor.isNull(_cursorIndexOfCurrency)) {
            _tmpCurrency = null;
          } else {
            _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
          }
          _result.setCurrency(_tmpCurrency);
          final String _tmpMailAddress;
          if (_cursor.isNull(_cursorIndexOfMailAddress)) {
            _tmpMailAddress = null;
          } else {
            _tmpMailAddress = _cursor.getString(_cursorIndexOfMailAddress);
          }
          _result.setMailAddress(_tmpMailAddress);
          final boolean _tmpAutoReminderOff;
          final int _tmp_6;
          _tmp_6 = _cursor.getInt(_cursorIndexOfAutoReminderOff);
          _tmpAutoReminderOff = _tmp_6 != 0;
          _result.setAutoReminderOff(_tmpAutoReminderOff);
          final boolean _tmpMember;
          final int _tmp_7;
          _tmp_7 = _cursor.getInt(_cursorIndexOfMember);
          _tmpMember = _tmp_7 != 0;
          _result.setMember(_tmpMember);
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
          final String _tmpName2;
          if (_cursor.isNull(_cursorIndexOfName2)) {
            _tmpName2 = null;
          } else {
            _tmpName2 = _cursor.getString(_cursorIndexOfName2);
          }
          _result.setName2(_tmpName2);
          final String _tmpReference;
          if (_cursor.isNull(_cursorIndexOfReference)) {
            _tmpReference = null;
          } else {
            _tmpReference = _cursor.getString(_cursorIndexOfReference);
          }
          _result.setReference(_tmpReference);
          final String _tmp_8;
          if (_cursor.isNull(_cursorIndexOfPaymentTerm)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _cursor.getString(_cursorIndexOfPaymentTerm);
          }
          _result.setPaymentTerm(PaymentTermConverter.toPaymentTerm(_tmp_8));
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
          final long _tmpTaxRateId;
          _tmpTaxRateId = _cursor.getLong(_cursorIndexOfTaxRateId);
          _result.setTaxRateId(_tmpTaxRateId);
          final String _tmpTaxRateServerId;
          if (_cursor.isNull(_cursorIndexOfTaxRateServerId)) {
            _tmpTaxRateServerId = null;
          } else {
            _tmpTaxRateServerId = _cursor.getString(_cursorIndexOfTaxRateServerId);
          }
          _result.setTaxRateServerId(_tmpTaxRateServerId);
          final Calendar _tmpLastSyncDate;
          final Long _tmp_9;
          if (_cursor.isNull(_cursorIndexOfLastSyncDate)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _cursor.getLong(_cursorIndexOfLastSyncDate);
          }
          _tmpLastSyncDate = DateConverter.toDate(_tmp_9);
          _result.setLastSyncDate(_tmpLastSyncDate);
          ArrayList<ErrorEntity> _tmpErrorsCollection;
          final long _tmpKey_1;
          _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
          _tmpErrorsCollection = _collectionErrors.get(_tmpKey_1);
          if (_tmpErrorsCollection == null) {
            _tmpErrorsCollection = new ArrayList<ErrorEntity>();
          }
          // Attaches only this row's errors. Lists loaded for any other matches are dropped with
          // the map.
          _result.setErrors(_tmpErrorsCollection);
        } else {
          // No live row with a matching reference gives null.
          _result = null;
        }
        // Commits the read before the cursor closes in the inner finally block.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Reports that no converter instances need to be supplied for this DAO. DateConverter and
  // PaymentTermConverter are reached through static calls above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Fills each list in _map with the Error rows whose debtorId column equals that list's key. It
  // runs inside the caller's transaction and opens none of its own. The lists are filled in place,
  // so the caller's map sees the results without any return value. Chunking keeps each query under
  // Room's bind-parameter limit.
  private void __fetchRelationshipErrorAscomBrivotraInvoicefinancingDaoRoomEntityErrorEntity(
      final LongSparseArray<ArrayList<ErrorEntity>> _map) {
    // No keys means no query. This happens when the outer query returned no rows.
    if (_map.isEmpty()) {
      return;
    }
    // When there are more keys than one statement may bind, the map is split and this method
    // recurses on each piece. With the limit at 999, 2500 keys go out as batches of 999, 999 and
    // 502.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<ErrorEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<ErrorEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Copies the key and the same list object into the chunk, so rows added during the
        // recursive call land in the caller's lists.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A full chunk is flushed right away and a fresh one is started, so no chunk grows past
        // the limit.
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipErrorAscomBrivotraInvoicefinancingDaoRoomEntityErrorEntity(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<ErrorEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Flushes the last partial chunk. When the key count is an exact multiple of the limit,
      // _tmpIndex is 0 here and nothing extra runs.
      if (_tmpIndex > 0) {
        __fetchRelationshipErrorAscomBrivotraInvoicefinancingDaoRoomEntityErrorEntity(_tmpInnerMap);
      }
      // Returns after chunking, because every key has already been handled through the recursive
      // calls.
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Names the twelve columns explicitly, so their positions in the cursor are fixed and can be
    // hard-coded below. The IN list is then closed with one placeholder per key.
    _stringBuilder.append("SELECT `id`,`errorCode`,`localizedMessage`,`invoiceId`,`productId`,`productCategoryId`,`expenseCategoryId`,`purchaseId`,`receiptId`,`debtorId`,`creditorId`,`lineId` FROM `Error` WHERE `debtorId` IN (");
    final int _inputSize = _map.size();
    // One placeholder per map entry. For example, keys 5 and 9 give "... IN (?,?)".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds the keys in map order, starting at index 1. LongSparseArray keeps its keys sorted, so
    // the values go out in ascending order.
    for (int i = 0; i < _map.size(); i++) {
      _stmt.bindLong(_argIndex, _map.keyAt(i));
      _argIndex++;
    }
    // false skips the cursor copy because this result is read in one pass.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Looked up by name as a guard. If the column were absent, the method returns and leaves
      // every list empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "debtorId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Positions 0 to 11 follow the SELECT column order exactly. Reordering that list requires
      // changing these numbers as well.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfErrorCode = 1;
      final int _cursorIndexOfLocalizedMessage = 2;
      final int _cursorIndexOfInvoiceId = 3;
      final int _cursorIndexOfProductId = 4;
      final int _cursorIndexOfProductCategoryId = 5;
      final int _cursorIndexOfExpenseCategoryId = 6;
      final int _cursorIndexOfPurchaseId = 7;
      final int _cursorIndexOfReceiptId = 8;
      final int _cursorIndexOfDebtorId = 9;
      final int _cursorIndexOfCreditorId = 10;
      final int _cursorIndexOfLineId = 11;
      while(_cursor.moveToNext()) {
        final long _tmpKey;
        // Error.debtorId is a number that matches the local Debtor id used as the map key, not the
        // Debtor debtorId string.
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<ErrorEntity> _tmpRelation = _map.get(_tmpKey);
        // Skips rows whose key is not in the map. With the IN filter each row should match a key,
        // so this is a guard.
        if (_tmpRelation != null) {
          final ErrorEntity _item_1;
          _item_1 = new ErrorEntity();
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          _item_1.setId(_tmpId);
          final String _tmpErrorCode;
          // A NULL errorCode stays null on the ErrorEntity rather than becoming some substitute
          // value.
          if (_cursor.isNull(_cursorIndexOfErrorCode)) {
            _tmpErrorCode = null;
          } else {
            _tmpErrorCode = _cursor.getString(_cursorIndexOfErrorCode);
          }
          _item_1.setErrorCode(_tmpErrorCode);
          final String _tmpLocalizedMessage;
          if (_cursor.isNull(_cursorIndexOfLocalizedMessage)) {
            _tmpLocalizedMessage = null;
          } else {
            _tmpLocalizedMessage = _cursor.getString(_cursorIndexOfLocalizedMessage);
          }
          _item_1.setLocalizedMessage(_tmpLocalizedMessage);
          final long _tmpInvoiceId;
          // The link id columns are read as primitive longs without null checks.
          _tmpInvoiceId = _cursor.getLong(_cursorIndexOfInvoiceId);
          _item_1.setInvoiceId(_tmpInvoiceId);
          final long _tmpProductId;
          _tmpProductId = _cursor.getLong(_cursorIndexOfProductId);
          _item_1.setProductId(_tmpProductId);
          final long _tmpProductCategoryId;
          _tmpProductCategoryId = _cursor.getLong(_cursorIndexOfProductCategoryId);
          _item_1.setProductCategoryId(_tmpProductCategoryId);
          final long _tmpExpenseCategoryId;
          _tmpExpenseCategoryId = _cursor.getLong(_cursorIndexOfExpenseCategoryId);
          _item_1.setExpenseCategoryId(_tmpExpenseCategoryId);
          final long _tmpPurchaseId;
          _tmpPurchaseId = _cursor.getLong(_cursorIndexOfPurchaseId);
          _item_1.setPurchaseId(_tmpPurchaseId);
          final long _tmpReceiptId;
          _tmpReceiptId = _cursor.getLong(_cursorIndexOfReceiptId);
          _item_1.setReceiptId(_tmpReceiptId);
          final long _tmpDebtorId;
          // Repeats the key value on the entity itself, so each loaded error can be traced back to
          // its debtor.
          _tmpDebtorId = _cursor.getLong(_cursorIndexOfDebtorId);
          _item_1.setDebtorId(_tmpDebtorId);
          final long _tmpCreditorId;
          _tmpCreditorId = _cursor.getLong(_cursorIndexOfCreditorId);
          _item_1.setCreditorId(_tmpCreditorId);
          final long _tmpLineId;
          _tmpLineId = _cursor.getLong(_cursorIndexOfLineId);
          _item_1.setLineId(_tmpLineId);
          // Appends to the list that the caller, or the chunking step above it, will attach to the
          // matching Debtor. Errors for one id stay in the order the Error query returned them.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // Closes the cursor even when mapping throws. The pooled _stmt is not released in this
      // method.
      _cursor.close();
    }
  }
}
