/*
 * Implements AttachmentDao against a RoomDatabase by binding values into SQL statements over the
 * Attachment table. The constructor builds the insert, update and delete adapters and the two
 * bulk-delete statements once, and every method reuses them through the shared database handle.
 * Each write runs inside its own transaction that is marked successful only after the statement
 * finishes, so an exception rolls it back. Reads bind their arguments into a pooled query, copy
 * each row's columns into a new Attachment, and close the cursor and release the query in a
 * finally block. Writes take AttachmentEntity, reads return Attachment.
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

import com.brivotra.invoicefinancing.dao.room.entity.AttachmentEntity;
import com.brivotra.invoicefinancing.model.business.Attachment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AttachmentDao_Impl extends AttachmentDao {
  // Database every statement runs against; it also owns the transactions that each write opens and
  // ends.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AttachmentEntity> __insertionAdapterOfAttachmentEntity;

  // Delete adapter shared by both delete overloads; it identifies rows by id alone.
  private final EntityDeletionOrUpdateAdapter<AttachmentEntity> __deletionAdapterOfAttachmentEntity;

  private final EntityDeletionOrUpdateAdapter<AttachmentEntity> __updateAdapterOfAttachmentEntity;

  // Statement for deleting one document's attachments; the _1 field below is the table-wide
  // delete, matching the two deleteAllAttachment overloads.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllAttachment;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllAttachment_1;

  public AttachmentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAttachmentEntity = new EntityInsertionAdapter<AttachmentEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an entity whose id is still 0 is stored with
        // a NULL id while id 42 is stored as 42; if id is the table's integer primary key, SQLite
        // then assigns the next key. OR ABORT makes a duplicate key fail the statement with an
        // exception.
        return "INSERT OR ABORT INTO `Attachment` (`id`,`attachmentId`,`documentId`,`documentType`,`fileName`,`file`,`mustBeSent`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AttachmentEntity value) {
        // Parameter indexes follow the column order in the INSERT text; reordering one side
        // without the other shifts values into the wrong columns.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getAttachmentId());
        stmt.bindLong(3, value.getDocumentId());
        stmt.bindLong(4, value.getDocumentType());
        // A missing file name is written as SQL NULL through bindNull; the file column gets the
        // same check.
        if (value.getFileName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFileName());
        }
        if (value.getFile() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFile());
        }
        final int _tmp;
        // The boolean is stored as 1 or 0, and the reads below turn any nonzero value back into
        // true.
        _tmp = value.isMustBeSent() ? 1 : 0;
        stmt.bindLong(7, _tmp);
      }
    };
    this.__deletionAdapterOfAttachmentEntity = new EntityDeletionOrUpdateAdapter<AttachmentEntity>(__db) {
      @Override
      public String createQuery() {
        // Only the id is matched, so the other fields of the passed entity do not affect which row
        // is removed.
        return "DELETE FROM `Attachment` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AttachmentEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfAttachmentEntity = new EntityDeletionOrUpdateAdapter<AttachmentEntity>(__db) {
      @Override
      public String createQuery() {
        // The id is written back into itself and also used in WHERE, so an update cannot move a
        // row to a new id; an entity whose id matches no row changes nothing.
        return "UPDATE OR ABORT `Attachment` SET `id` = ?,`attachmentId` = ?,`documentId` = ?,`documentType` = ?,`fileName` = ?,`file` = ?,`mustBeSent` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AttachmentEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getAttachmentId());
        stmt.bindLong(3, value.getDocumentId());
        stmt.bindLong(4, value.getDocumentType());
        if (value.getFileName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFileName());
        }
        if (value.getFile() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFile());
        }
        final int _tmp;
        _tmp = value.isMustBeSent() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        // Index 8 feeds the WHERE clause with the same id bound at index 1.
        stmt.bindLong(8, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAllAttachment = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Compiled once and reused; callers bind documentId and then documentType before each run.
        final String _query = "Delete from Attachment where documentId = ? and documentType = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllAttachment_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from Attachment";
        return _query;
      }
    };
  }

  @Override
  public long insert(final AttachmentEntity object) {
    // Fails fast when called from within a suspending Room transaction, where this blocking access
    // is not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id of the new row; an ABORT conflict throws here, skipping
      // setTransactionSuccessful so endTransaction rolls back.
      final long _result = __insertionAdapterOfAttachmentEntity.insertAndReturnId(object);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insert(final List<? extends AttachmentEntity> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one id per entity in list order; if any element conflicts, the exception leaves
      // the transaction unmarked and the earlier inserts of the same batch are undone too.
      final long[] _result = __insertionAdapterOfAttachmentEntity.insertAndReturnIdsArray(objects);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final AttachmentEntity object) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfAttachmentEntity.handle(object);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends AttachmentEntity> lines) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows are deleted in one transaction, so a failure partway through rolls back the
      // deletions already made for this list.
      __deletionAdapterOfAttachmentEntity.handleMultiple(lines);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final AttachmentEntity object) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Under UPDATE OR ABORT a constraint failure throws here and the update is rolled back.
      __updateAdapterOfAttachmentEntity.handle(object);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends AttachmentEntity> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity is updated in turn inside the one transaction; a failure on any of them undoes
      // them all.
      __updateAdapterOfAttachmentEntity.handleMultiple(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllAttachment(final long documentId, final int documentType) {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared compiled statement; it is handed back in the finally block so later calls
    // can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllAttachment.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, documentId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, documentType);
    // Arguments are bound before the transaction starts; only the delete and its commit happen
    // inside it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release follows endTransaction and sits in finally, so the statement is returned even when
      // the delete throws.
      __preparedStmtOfDeleteAllAttachment.release(_stmt);
    }
  }

  @Override
  public void deleteAllAttachment() {
    __db.assertNotSuspendingTransaction();
    // No arguments are bound: this statement removes every attachment of every document.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllAttachment_1.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllAttachment_1.release(_stmt);
    }
  }

  @Override
  public Attachment getAttachment(final long id, final long documentId, final int documentType) {
    final String _sql = "Select * from Attachment where id = ? and documentId = ? and documentType = ?";
    // Borrows a pooled query sized for three arguments; it is released in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, documentId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, documentType);
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and with no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before any row is read; a missing column throws
      // here.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAttachmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "attachmentId");
      final int _cursorIndexOfDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "documentId");
      final int _cursorIndexOfDocumentType = CursorUtil.getColumnIndexOrThrow(_cursor, "documentType");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "file");
      final int _cursorIndexOfMustBeSent = CursorUtil.getColumnIndexOrThrow(_cursor, "mustBeSent");
      final Attachment _result;
      // Only the first row is read; when no row has this id under this documentId and documentType
      // the result is null.
      if(_cursor.moveToFirst()) {
        _result = new Attachment();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final long _tmpAttachmentId;
        _tmpAttachmentId = _cursor.getLong(_cursorIndexOfAttachmentId);
        _result.setAttachmentId(_tmpAttachmentId);
        final long _tmpDocumentId;
        _tmpDocumentId = _cursor.getLong(_cursorIndexOfDocumentId);
        _result.setDocumentId(_tmpDocumentId);
        final int _tmpDocumentType;
        _tmpDocumentType = _cursor.getInt(_cursorIndexOfDocumentType);
        _result.setDocumentType(_tmpDocumentType);
        final String _tmpFileName;
        // SQL NULL stays null instead of being read as a string; the file column below gets the
        // same check.
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        _result.setFileName(_tmpFileName);
        final String _tmpFile;
        if (_cursor.isNull(_cursorIndexOfFile)) {
          _tmpFile = null;
        } else {
          _tmpFile = _cursor.getString(_cursorIndexOfFile);
        }
        _result.setFile(_tmpFile);
        final boolean _tmpMustBeSent;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfMustBeSent);
        // Any nonzero stored value, not just 1, reads as true.
        _tmpMustBeSent = _tmp != 0;
        _result.setMustBeSent(_tmpMustBeSent);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and then releasing the query in finally frees both even when mapping a
      // row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Attachment> getAllAttachments(final long documentId, final int documentType) {
    final String _sql = "Select * from Attachment where documentId = ? and documentType = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, documentId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, documentType);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAttachmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "attachmentId");
      final int _cursorIndexOfDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "documentId");
      final int _cursorIndexOfDocumentType = CursorUtil.getColumnIndexOrThrow(_cursor, "documentType");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "file");
      final int _cursorIndexOfMustBeSent = CursorUtil.getColumnIndexOrThrow(_cursor, "mustBeSent");
      // Capacity is preset from the row count; with no matching rows the method returns an empty
      // list, not null.
      final List<Attachment> _result = new ArrayList<Attachment>(_cursor.getCount());
      // Each row becomes a fresh Attachment, filled column by column the same way as in
      // getAttachment.
      while(_cursor.moveToNext()) {
        final Attachment _item;
        _item = new Attachment();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpAttachmentId;
        _tmpAttachmentId = _cursor.getLong(_cursorIndexOfAttachmentId);
        _item.setAttachmentId(_tmpAttachmentId);
        final long _tmpDocumentId;
        _tmpDocumentId = _cursor.getLong(_cursorIndexOfDocumentId);
        _item.setDocumentId(_tmpDocumentId);
        final int _tmpDocumentType;
        _tmpDocumentType = _cursor.getInt(_cursorIndexOfDocumentType);
        _item.setDocumentType(_tmpDocumentType);
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        _item.setFileName(_tmpFileName);
        final String _tmpFile;
        if (_cursor.isNull(_cursorIndexOfFile)) {
          _tmpFile = null;
        } else {
          _tmpFile = _cursor.getString(_cursorIndexOfFile);
        }
        _item.setFile(_tmpFile);
        final boolean _tmpMustBeSent;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfMustBeSent);
        _tmpMustBeSent = _tmp != 0;
        _item.setMustBeSent(_tmpMustBeSent);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty, since every column here is bound and read as a long, int, string or 0/1 flag without
  // any type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
