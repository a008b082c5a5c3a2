/*
 * Implements ExtraTaxDao on a RoomDatabase. The constructor prepares an insert adapter, a delete
 * adapter, an update adapter and a shared delete-by-document statement. Every write runs inside a
 * database transaction that is marked successful only after the adapter or statement returns, so
 * an exception leaves endTransaction to roll back. The two read methods take a pooled query, map
 * each cursor row column by column into an ExtraTax business object, and close the cursor and
 * release the query in finally blocks.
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

import com.brivotra.invoicefinancing.dao.room.entity.ExtraTaxEntity;
import com.brivotra.invoicefinancing.model.business.ExtraTax;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ExtraTaxDao_Impl extends ExtraTaxDao {
    // Database that every adapter, shared statement and query in this class runs against.
    private final RoomDatabase __db;

    // Builds and binds the INSERT, reused for single and batch inserts.
    private final EntityInsertionAdapter<ExtraTaxEntity> __insertionAdapterOfExtraTaxEntity;

    private final EntityDeletionOrUpdateAdapter<ExtraTaxEntity> __deletionAdapterOfExtraTaxEntity;

    private final EntityDeletionOrUpdateAdapter<ExtraTaxEntity> __updateAdapterOfExtraTaxEntity;

    // Compiled delete-by-document statement, acquired and released around each deleteExtraTaxes
    // call.
    private final SharedSQLiteStatement __preparedStmtOfDeleteExtraTaxes;

    public ExtraTaxDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfExtraTaxEntity = new EntityInsertionAdapter<ExtraTaxEntity>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns the key: an entity
                // with id 0 gets a fresh id, while one with id 7 is stored as 7, and OR ABORT
                // makes a clash with an existing 7 throw.
                return "INSERT OR ABORT INTO `ExtraTax` (`id`,`documentId`,`code`,`amount`,`value`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ExtraTaxEntity value) {
                // Bind positions follow the column list: id, documentId, code, amount, value.
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getDocumentId());
                // A null code is bound as SQL NULL, since bindString does not accept null.
                if (value.getCode() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getCode());
                }
                stmt.bindDouble(4, value.getAmount());
                stmt.bindDouble(5, value.getValue());
            }
        };
        this.__deletionAdapterOfExtraTaxEntity = new EntityDeletionOrUpdateAdapter<ExtraTaxEntity>(__db) {
            @Override
            public String createQuery() {
                // Matches by id alone; the entity's other fields play no part in the delete.
                return "DELETE FROM `ExtraTax` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ExtraTaxEntity value) {
                stmt.bindLong(1, value.getId());
            }
        };
        this.__updateAdapterOfExtraTaxEntity = new EntityDeletionOrUpdateAdapter<ExtraTaxEntity>(__db) {
            @Override
            public String createQuery() {
                // Every column is set, id included, and the row is matched by the same id bound
                // again at position 6, so an update never moves a row to another id.
                return "UPDATE OR ABORT `ExtraTax` SET `id` = ?,`documentId` = ?,`code` = ?,`amount` = ?,`value` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ExtraTaxEntity value) {
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getDocumentId());
                if (value.getCode() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getCode());
                }
                stmt.bindDouble(4, value.getAmount());
                stmt.bindDouble(5, value.getValue());
                stmt.bindLong(6, value.getId());
            }
        };
        this.__preparedStmtOfDeleteExtraTaxes = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "Delete from ExtraTax where documentId = ?";
                return _query;
            }
        };
    }

    @Override
    public long insert(final ExtraTaxEntity object) {
        // Throws if the current thread is inside a suspending transaction, before any work starts.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Returns the new row's id; if the insert throws, setTransactionSuccessful is skipped
            // and endTransaction rolls the insert back.
            long _result = __insertionAdapterOfExtraTaxEntity.insertAndReturnId(object);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public long[] insert(final List<? extends ExtraTaxEntity> lines) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The whole list is inserted in one transaction, so one conflicting entity rolls back
            // the batch; ids come back in list order.
            long[] _result = __insertionAdapterOfExtraTaxEntity.insertAndReturnIdsArray(lines);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final ExtraTaxEntity object) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The affected-row count from handle is dropped, so deleting an entity whose id is not
            // stored changes nothing and raises no error.
            __deletionAdapterOfExtraTaxEntity.handle(object);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final List<? extends ExtraTaxEntity> lines) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // One transaction for the list: a failure on any entity undoes the deletes already
            // made.
            __deletionAdapterOfExtraTaxEntity.handleMultiple(lines);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final ExtraTaxEntity object) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // An entity whose id is not stored matches no row and updates nothing, without an
            // error.
            __updateAdapterOfExtraTaxEntity.handle(object);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final List<? extends ExtraTaxEntity> lines) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // All updates commit together or, on an exception, not at all.
            __updateAdapterOfExtraTaxEntity.handleMultiple(lines);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteExtraTaxes(final long documentId) {
        __db.assertNotSuspendingTransaction();
        // The shared statement is bound before the transaction begins and released in finally so
        // the next call can reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteExtraTaxes.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, documentId);
        __db.beginTransaction();
        try {
            // Removes every ExtraTax row of the document; an unknown documentId deletes nothing.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteExtraTaxes.release(_stmt);
        }
    }

    @Override
    public List<ExtraTax> getAllExtraTaxes() {
        final String _sql = "Select * from ExtraTax";
        // Pooled query with zero bind arguments, returned to the pool in finally.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // false means the cursor is not copied, null means no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column indexes are looked up once per query; a missing column throws
            // IllegalArgumentException.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "documentId");
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
            final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
            final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
            // Capacity is set to the row count so the list does not grow while it fills.
            final List<ExtraTax> _result = new ArrayList<ExtraTax>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ExtraTax _item;
                final com.brivotra.invoicefinancing.model.business.ExtraTax _tmp;
                _tmp = new com.brivotra.invoicefinancing.model.business.ExtraTax();
                _tmp.setId(_cursor.getLong(_cursorIndexOfId));
                _tmp.setDocumentId(_cursor.getLong(_cursorIndexOfDocumentId));
                // code is the only column checked for NULL; id, documentId, amount and value are
                // read as primitives.
                if (_cursor.isNull(_cursorIndexOfCode)) {
                    _tmp.setCode(null);
                } else {
                    _tmp.setCode(_cursor.getString(_cursorIndexOfCode));
                }
                _tmp.setAmount(_cursor.getDouble(_cursorIndexOfAmount));
                _tmp.setValue(_cursor.getDouble(_cursorIndexOfValue));
                _item = _tmp;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<ExtraTax> getAllExtraTaxes(final long documentId) {
        final String _sql = "Select * from ExtraTax where documentId = ?";
        // One bind argument, filled at index 1 from documentId.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, documentId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "documentId");
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
            final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
            final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
            // Mapping matches the unfiltered query above, so both methods return the same ExtraTax
            // shape.
            final List<ExtraTax> _result = new ArrayList<ExtraTax>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ExtraTax _item;
                final com.brivotra.invoicefinancing.model.business.ExtraTax _tmp;
                _tmp = new com.brivotra.invoicefinancing.model.business.ExtraTax();
                _tmp.setId(_cursor.getLong(_cursorIndexOfId));
                _tmp.setDocumentId(_cursor.getLong(_cursorIndexOfDocumentId));
                if (_cursor.isNull(_cursorIndexOfCode)) {
                    _tmp.setCode(null);
                } else {
                    _tmp.setCode(_cursor.getString(_cursorIndexOfCode));
                }
                _tmp.setAmount(_cursor.getDouble(_cursorIndexOfAmount));
                _tmp.setValue(_cursor.getDouble(_cursorIndexOfValue));
                _item = _tmp;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Every column is a long, double or String, so no type converters are needed.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
