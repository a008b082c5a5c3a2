package com.brivotra.invoicefinancing.dao.room.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import com.brivotra.invoicefinancing.dao.room.converter.DateConverter;
import com.brivotra.invoicefinancing.dao.room.converter.StatusTypeConverter;
import com.brivotra.invoicefinancing.dao.room.entity.ErrorEntity;
import com.brivotra.invoicefinancing.model.StatusType;
import com.brivotra.invoicefinancing.model.summaryObject.SummaryInvoice;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO that reads Invoice rows into SummaryInvoice objects and attaches each row's ErrorEntity
 * list before returning them.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class InvoiceDao_Impl extends InvoiceDao {
  // This is the database every query runs against. Each method opens and ends its own transaction
  // on it.
  private final RoomDatabase __db;

  // Returns one page of documentType 3 rows dated from startDate to endDate inclusive, whose
  // status is in statusType, each with its error list attached. Returns an empty list when nothing
  // matches.
  @Override
  public List<SummaryInvoice> getSummaryQuotations(final int limit, final int offset, final long startDate,
      final long endDate, final List<StatusType> statusType) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("Select id, invoiceId, number, debtorId, debtorName, date, currency, totalAmount, documentType, status, mustBeSent, mustBeUpdate, isLoading from Invoice where date between ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and status in(");
    // statusType must not be null. Its size sets how many placeholders go in the in-list and every
    // bind position after it.
    final int _inputSize = statusType.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // This keeps only documentType 3 rows with no deletedAt value. "between" is inclusive of both
    // dates. Rows come newest first, and number breaks ties on the same date, so paging by limit
    // and offset sees a steadier order.
    _stringBuilder.append(") and documentType = 3 and deletedAt is null order by date desc, number desc limit ");
    _stringBuilder.append("?");
    _stringBuilder.append(" offset ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // The placeholder count must match the SQL built above: two dates, one per status, then limit
    // and offset. With three statuses that is 7, so limit binds at 6 and offset at 7.
    final int _argCount = 2 + _inputSize + 2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endDate);
    _argIndex = 3;
    for (StatusType _item : statusType) {
      // Statuses are compared in the same integer form the status column is read back with through
      // StatusTypeConverter.toStatusType, so the two conversions must stay in step.
      _statement.bindLong(_argIndex, StatusTypeConverter.toOrdinal(_item));
      _argIndex ++;
    }
    // Limit and offset always follow the last status placeholder. With an empty status list they
    // fall at 3 and 4.
    _argIndex = 2 + _inputSize + 1;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 2 + _inputSize + 2;
    _statement.bindLong(_argIndex, offset);
    // Room checks that this blocking read is not running inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The invoice query and the error lookup both run inside this one transaction, so they read
    // the same state of the database.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final LongSparseArray<ArrayList<ErrorEntity>> _collectionErrors = new LongSparseArray<ArrayList<ErrorEntity>>();
        while (_cursor.moveToNext()) {
          final long _key;
          _key = _cursor.getLong(0);
          // Only the first occurrence of an id creates a list. Duplicate ids therefore share one
          // error list, and the key set holds each id once.
          if (_collectionErrors.get(_key) == null) {
            _collectionErrors.put(_key, new ArrayList<ErrorEntity>());
          }
        }
        // Rewind to before the first row so the mapping loop below starts again at row 0. Without
        // this, the second moveToNext loop would see no rows.
        _cursor.moveToPosition(-1);
        // This is called with the complete key set, after the first pass and before any
        // SummaryInvoice is built, so each item below can take its list from the map.
        __fetchRelationshipErrorAscomBrivotraInvoicefinancingDaoRoomEntityErrorEntity(_collectionErrors);
        // The list is presized to the row count, since every row becomes exactly one item.
        final List<SummaryInvoice> _result = new ArrayList<SummaryInvoice>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final ArrayList<ErrorEntity> _tmpErrorsCollection;
          final long _tmpKey;
          _tmpKey = _cursor.getLong(0);
          final ArrayList<ErrorEntity> _tmpErrorsInitializedCollection = _collectionErrors.get(_tmpKey);
          // This fallback keeps errors non-null for every item, even if the id has no entry in the
          // map.
          if (_tmpErrorsInitializedCollection == null) {
            _tmpErrorsCollection = new ArrayList<ErrorEntity>();
          } else {
            _tmpErrorsCollection = _tmpErrorsInitializedCollection;
          }
          final SummaryInvoice _item_1;
          _item_1 = new SummaryInvoice();
          // Column indices follow the SELECT list order, from 0 for id through 12 for isLoading.
          // Changing the select list means renumbering every read below.
          final long _tmpId;
          _tmpId = _cursor.getLong(0);
          _item_1.setId(_tmpId);
          final String _tmpInvoiceId;
          if (_cursor.isNull(1)) {
            _tmpInvoiceId = null;
          } else {
            _tmpInvoiceId = _cursor.getString(1);
          }
          _item_1.setInvoiceId(_tmpInvoiceId);
          final String _tmpNumber;
          if (_cursor.isNull(2)) {
            _tmpNumber = null;
          } else {
            _tmpNumber = _cursor.getString(2);
          }
          _item_1.setNumber(_tmpNumber);
          final long _tmpDebtorId;
          _tmpDebtorId = _cursor.getLong(3);
          _item_1.setDebtorId(_tmpDebtorId);
          final String _tmpDebtorName;
          if (_cursor.isNull(4)) {
            _tmpDebtorName = null;
          } else {
            _tmpDebtorName = _cursor.getString(4);
          }
          _item_1.setDebtorName(_tmpDebtorName);
          // The date is read as a boxed Long so a NULL column is passed to DateConverter as null
          // instead of as a number.
          final Long _tmp_1;
          if (_cursor.isNull(5)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getLong(5);
          }
          _item_1.setDate(DateConverter.toDate(_tmp_1));
          final String _tmpCurrency;
          if (_cursor.isNull(6)) {
            _tmpCurrency = null;
          } else {
            _tmpCurrency = _cursor.getString(6);
          }
          _item_1.setCurrency(_tmpCurrency);
          final double _tmpTotalAmount;
          _tmpTotalAmount = _cursor.getDouble(7);
          _item_1.setTotalAmount(_tmpTotalAmount);
          final int _tmpDocumentType;
          _tmpDocumentType = _cursor.getInt(8);
          _item_1.setDocumentType(_tmpDocumentType);
          final StatusType _tmpStatus;
          _tmpStatus = StatusTypeConverter.toStatusType(_cursor.getInt(9));
          _item_1.setStatus(_tmpStatus);
          final boolean _tmpMustBeSent;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(10);
          // Flags are stored as integers, and any non-zero value reads as true.
          _tmpMustBeSent = _tmp_2 != 0;
          _item_1.setMustBeSent(_tmpMustBeSent);
          final boolean _tmpMustBeUpdate;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(11);
          _tmpMustBeUpdate = _tmp_3 != 0;
          _item_1.setMustBeUpdate(_tmpMustBeUpdate);
          final boolean _tmpIsLoading;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(12);
          _tmpIsLoading = _tmp_4 != 0;
          _item_1.setLoading(_tmpIsLoading);
          _item_1.setErrors(_tmpErrorsCollection);
          _result.add(_item_1);
        }
        // The transaction is marked successful before returning. endTransaction in the outer
        // finally still runs when reading a row throws.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor and the pooled statement are released on every path, before the transaction
        // ends.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the same page as the date-and-status query, further narrowed to rows whose debtorName
  // or number matches search with LIKE.
  @Override
  public List<SummaryInvoice> getSummaryQuotations(final int limit, final int offset, final String search,
      final long startDate, final long endDate, final List<StatusType> statusType) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("Select id, invoiceId, number, debtorId, debtorName, date, currency, totalAmount, documentType, status, mustBeSent, mustBeUpdate, isLoading from Invoice where (debtorName like ");
    _stringBuilder.append("?");
    _stringBuilder.append(" or number like ");
    _stringBuilder.append("?");
    _stringBuilder.append(") and date between ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and status in(");
    final int _inputSize = statusType.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") and documentType = 3 and deletedAt is null order by date desc, number desc limit ");
    _stringBuilder.append("?");
    _stringBuilder.append(" offset ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // Two search patterns, two dates, one per status, then limit and offset. With two statuses
    // that is 8, so limit binds at 7 and offset at 8.
    final int _argCount = 4 + _inputSize + 2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // The same search value is bound to both LIKE placeholders as it is, with no wildcards added.
    // A caller wanting a partial match must include them, e.g. "%abc%". A null search binds NULL,
    // and LIKE against NULL matches no row.
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    _argIndex = 2;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 4;
    _statement.bindLong(_argIndex, endDate);
    _argIndex = 5;
    for (StatusType _item : statusType) {
      _statement.bindLong(_argIndex, StatusTypeConverter.toOrdinal(_item));
      _argIndex ++;
    }
    // Limit and offset follow the last status placeholder. With an empty status list they fall at
    // 5 and 6.
    _argIndex = 4 + _inputSize + 1;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 4 + _inputSize + 2;
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final LongSparseArray<ArrayList<ErrorEntity>> _collectionErrors = new LongSparseArray<ArrayList<ErrorEntity>>();
        while (_cursor.moveToNext()) {
          final long _key;
          _key = _cursor.getLong(0);
          if (_collectionErrors.get(_key) == null) {
            _collectionErrors.put(_key, new ArrayList<ErrorEntity>());
          }
        }
        _cursor.moveToPosition(-1);
        __fetchRelationshipErrorAscomBrivotraInvoicefinancingDaoRoomEntityErrorEntity(_collectionErrors);
        final List<SummaryInvoice> _result = new ArrayList<SummaryInvoice>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final ArrayList<ErrorEntity> _tmpErrorsCollection;
          final long _tmpKey;
          _tmpKey = _cursor.getLong(0);
          final ArrayList<ErrorEntity> _tmpErrorsInitializedCollection = _collectionErrors.get(_tmpKey);
          if (_tmpErrorsInitializedCollection == null) {
            _tmpErrorsCollection = new ArrayList<ErrorEntity>();
          } else {
            _tmpErrorsCollection = _tmpErrorsInitializedCollection;
          }
          final SummaryInvoice _item_1;
          _item_1 = new SummaryInvoice();
          final long _tmpId;
          _tmpId = _cursor.getLong(0);
          _item_1.setId(_tmpId);
          final String _tmpInvoiceId;
          if (_cursor.isNull(1)) {
            _tmpInvoiceId = null;
          } else {
            _tmpInvoiceId = _cursor.getString(1);
          }
          _item_1.setInvoiceId(_tmpInvoiceId);
          final String _tmpNumber;
          if (_cursor.isNull(2)) {
            _tmpNumber = null;
          } else {
            _tmpNumber = _cursor.getString(2);
          }
          _item_1.setNumber(_tmpNumber);
          final long _tmpDebtorId;
          _tmpDebtorId = _cursor.getLong(3);
          _item_1.setDebtorId(_tmpDebtorId);
          final String _tmpDebtorName;
          if (_cursor.isNull(4)) {
            _tmpDebtorName = null;
          } else {
            _tmpDebtorName = _cursor.getString(4);
          }
          _item_1.setDebtorName(_tmpDebtorName);
          final Long _tmp_1;
          if (_cursor.isNull(5)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getLong(5);
          }
          _item_1.setDate(DateConverter.toDate(_tmp_1));
          final String _tmpCurrency;
          if (_cursor.isNull(6)) {
            _tmpCurrency = null;
          } else {
            _tmpCurrency = _cursor.getString(6);
          }
          _item_1.setCurrency(_tmpCurrency);
          final double _tmpTotalAmount;
          _tmpTotalAmount = _cursor.getDouble(7);
          _item_1.setTotalAmount(_tmpTotalAmount);
          final int _tmpDocumentType;
          _tmpDocumentType = _cursor.getInt(8);
          _item_1.setDocumentType(_tmpDocumentType);
          final StatusType _tmpStatus;
          _tmpStatus = StatusTypeConverter.toStatusType(_cursor.getInt(9));
          _item_1.setStatus(_tmpStatus);
          final boolean _tmpMustBeSent;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(10);
          _tmpMustBeSent = _tmp_2 != 0;
          _item_1.setMustBeSent(_tmpMustBeSent);
          final boolean _tmpMustBeUpdate;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(11);
          _tmpMustBeUpdate = _tmp_3 != 0;
          _item_1.setMustBeUpdate(_tmpMustBeUpdate);
          final boolean _tmpIsLoading;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(12);
          _tmpIsLoading = _tmp_4 != 0;
          _item_1.setLoading(_tmpIsLoading);
          _item_1.setErrors(_tmpErrorsCollection);
          _result.add(_item_1);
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

  // Returns the row with this id, with its errors, unless the row has a deletedAt value. Returns
  // null when no such row exists.
  @Override
  public SummaryInvoice getSummaryInvoice(final long id) {
    final String _sql = "Select id, invoiceId, number, debtorId, debtorName, date, currency, totalAmount, documentType, status, mustBeSent, mustBeUpdate, isLoading from Invoice where id = ? and deletedAt is null";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final LongSparseArray<ArrayList<ErrorEntity>> _collectionErrors = new LongSparseArray<ArrayList<ErrorEntity>>();
        while (_cursor.moveToNext()) {
          final long _key;
          _key = _cursor.getLong(0);
          if (_collectionErrors.get(_key) == null) {
            _collectionErrors.put(_key, new ArrayList<ErrorEntity>());
          }
        }
        _cursor.moveToPosition(-1);
        __fetchRelationshipErrorAscomBrivotraInvoicefinancingDaoRoomEntityErrorEntity(_collectionErrors);
        final SummaryInvoice _result;
        // Only the first row is mapped. If the cursor is empty, the result is null rather than an
        // empty object, so callers must check for it.
        if(_cursor.moveToFirst()) {
          final ArrayList<ErrorEntity> _tmpErrorsCollection;
          final long _tmpKey;
          _tmpKey = _cursor.getLong(0);
          final ArrayList<ErrorEntity> _tmpErrorsInitializedCollection = _collectionErrors.get(_tmpKey);
          if (_tmpErrorsInitializedCollection == null) {
            _tmpErrorsCollection = new ArrayList<ErrorEntity>();
          } else {
            _tmpErrorsCollection = _tmpErrorsInitializedCollection;
          }
          _result = new SummaryInvoice();
          final long _tmpId;
          _tmpId = _cursor.getLong(0);
          _result.setId(_tmpId);
          final String _tmpInvoiceId;
          if (_cursor.isNull(1)) {
            _tmpInvoiceId = null;
          } else {
            _tmpInvoiceId = _cursor.getString(1);
          }
          _result.setInvoiceId(_tmpInvoiceId);
          final String _tmpNumber;
          if (_cursor.isNull(2)) {
            _tmpNumber = null;
          } else {
            _tmpNumber = _cursor.getString(2);
          }
          _result.setNumber(_tmpNumber);
          final long _tmpDebtorId;
          _tmpDebtorId = _cursor.getLong(3);
          _result.setDebtorId(_tmpDebtorId);
          final String _tmpDebtorName;
          if (_cursor.isNull(4)) {
            _tmpDebtorName = null;
          } else {
            _tmpDebtorName = _cursor.getString(4);
          }
          _result.setDebtorName(_tmpDebtorName);
          final Long _tmp;
          if (_cursor.isNull(5)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(5);
          }
          _result.setDate(DateConverter.toDate(_tmp));
          final String _tmpCurrency;
          if (_cursor.isNull(6)) {
            _tmpCurrency = null;
          } else {
            _tmpCurrency = _cursor.getString(6);
          }
          _result.setCurrency(_tmpCurrency);
          final double _tmpTotalAmount;
          _tmpTotalAmount = _cursor.getDouble(7);
          _result.setTotalAmount(_tmpTotalAmount);
          final int _tmpDocumentType;
          _tmpDocumentType = _cursor.getInt(8);
          _result.setDocumentType(_tmpDocumentType);
          final StatusType _tmpStatus;
          _tmpStatus = StatusTypeConverter.toStatusType(_cursor.getInt(9));
          _result.setStatus(_tmpStatus);
          final boolean _tmpMustBeSent;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(10);
          _tmpMustBeSent = _tmp_1 != 0;
          _result.setMustBeSent(_tmpMustBeSent);
          final boolean _tmpMustBeUpdate;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(11);
          _tmpMustBeUpdate = _tmp_2 != 0;
          _result.setMustBeUpdate(_tmpMustBeUpdate);
          final boolean _tmpIsLoading;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(12);
          _tmpIsLoading = _tmp_3 != 0;
          _result.setLoading(_tmpIsLoading);
          _result.setErrors(_tmpErrorsCollection);
        } else {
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

  // Returns one page of rows whose documentType is not 3 and whose deletedAt is null, newest
  // first, each with its error list. Returns an empty list when the offset is past the last row.
  @Override
  public List<SummaryInvoice> getSummaryInvoices(final int limit, final int offset) {
    // documentType 3 is excluded here, the opposite of the quotation queries, so the invoice and
    // quotation lists never share a row.
    final String _sql = "Select id, invoiceId, number, debtorId, debtorName, date, currency, totalAmount, documentType, status, mustBeSent, mustBeUpdate, isLoading from Invoice where documentType != 3 and deletedAt is null order by date desc, number desc limit ? offset ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 2;
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final LongSparseArray<ArrayList<ErrorEntity>> _collectionErrors = new LongSparseArray<ArrayList<ErrorEntity>>();
        while (_cursor.moveToNext()) {
          final long _key;
          _key = _cursor.getLong(0);
          if (_collectionErrors.get(_key) == null) {
            _collectionErrors.put(_key, new ArrayList<ErrorEntity>());
          }
        }
        _cursor.moveToPosition(-1);
        __fetchRelationshipErrorAscomBrivotraInvoicefinancingDaoRoomEntityErrorEntity(_collectionErrors);
        final List<SummaryInvoice> _result = new ArrayList<SummaryInvoice>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final ArrayList<ErrorEntity> _tmpErrorsCollection;
          final long _tmpKey;
          _tmpKey = _cursor.getLong(0);
          final ArrayList<ErrorEntity> _tmpErrorsInitializedCollection = _collectionErrors.get(_tmpKey);
          if (_tmpErrorsInitializedCollection == null) {
            _tmpErrorsCollection = new ArrayList<ErrorEntity>();
          } else {
            _tmpErrorsCollection = _tmpErrorsInitializedCollection;
          }
          final SummaryInvoice _item;
          _item = new SummaryInvoice();
          final long _tmpId;
          _tmpId = _cursor.getLong(0);
          _item.setId(_tmpId);
          final String _tmpInvoiceId;
          if (_cursor.isNull(1)) {
            _tmpInvoiceId = null;
          } else {
            _tmpInvoiceId = _cursor.getString(1);
          }
          _item.setInvoiceId(_tmpInvoiceId);
          final String _tmpNumber;
          if (_cursor.isNull(2)) {
            _tmpNumber = null;
          } else {
            _tmpNumber = _cursor.getString(2);
          }
          _item.setNumber(_tmpNumber);
          final long _tmpDebtorId;
          _tmpDebtorId = _cursor.getLong(3);
          _item.setDebtorId(_tmpDebtorId);
          final String _tmpDebtorName;
          if (_cursor.isNull(4)) {
            _tmpDebtorName = null;
          } else {
            _tmpDebtorName = _cursor.getString(4);
          }
          _item.setDebtorName(_tmpDebtorName);
          final Long _tmp;
          if (_cursor.isNull(5)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(5);
          }
          _item.setDate(DateConverter.toDate(_tmp));
          final String _tmpCurrency;
          if (_cursor.isNull(6)) {
            _tmpCurrency = null;
          } else {
            _tmpCurrency = _cursor.getString(6);
          }
          _item.setCurrency(_tmpCurrency);
          final double _tmpTotalAmount;
          _tmpTotalAmount = _cursor.getDouble(7);
          _item.setTotalAmount(_tmpTotalAmount);
          final int _tmpDocumentType;
          _tmpDocumentType = _cursor.getInt(8);
          _item.setDocumentType(_tmpDocumentType);
          final StatusType _tmpStatus;
          _tmpStatus = StatusTypeConverter.toStatusType(_cursor.getInt(9));
          _item.setStatus(_tmpStatus);
          final boolean _tmpMustBeSent;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(10);
          _tmpMustBeSent = _tmp_1 != 0;
          _item.setMustBeSent(_tmpMustBeSent);
          final boolean _tmpMustBeUpdate;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(11);
          _tmpMustBeUpdate = _tmp_2 != 0;
          _item.setMustBeUpdate(_tmpMustBeUpdate);
          final boolean _tmpIsLoading;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(12);
          _tmpIsLoading = _tmp_3 != 0;
          _item.setLoading(_tmpIsLoading);
          _item.setErrors(_tmpErrorsCollection);
          _result.add(_item);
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

  // Returns the same page as the plain invoice query, limited to rows whose debtorName or number
  // matches search with LIKE.
  @Override
  public List<SummaryInvoice> getSummaryInvoices(final int limit, final int offset, final String search) {
    final String _sql = "Select id, invoiceId, number, debtorId, debtorName, date, currency, totalAmount, documentType, status, mustBeSent, mustBeUpdate, isLoading from Invoice where (debtorName LIKE ? OR number LIKE ?) and documentType != 3 and deletedAt is null order by date desc, number desc limit ? offset ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // The same search value goes to both LIKE placeholders unchanged, so any wildcards must come
    // from the caller. A null search binds NULL and matches no row.
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    _argIndex = 2;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 4;
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final LongSparseArray<ArrayList<ErrorEntity>> _collectionErrors = new LongSparseArray<ArrayList<ErrorEntity>>();
        while (_cursor.moveToNext()) {
          final long _key;
          _key = _cursor.getLong(0);
          if (_collectionErrors.get(_key) == null) {
            _collectionErrors.put(_key, new ArrayList<ErrorEntity>());
          }
        }
        _cursor.moveToPosition(-1);
        __fetchRelationshipErrorAscomBrivotraInvoicefinancingDaoRoomEntityErrorEntity(_collectionErrors);
        final List<SummaryInvoice> _result = new ArrayList<SummaryInvoice>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final ArrayList<ErrorEntity> _tmpErrorsCollection;
          final long _tmpKey;
          _tmpKey = _cursor.getLong(0);
          final ArrayList<ErrorEntity> _tmpErrorsInitializedCollection = _collectionErrors.get(_tmpKey);
          if (_tmpErrorsInitializedCollection == null) {
            _tmpErrorsCollection = new ArrayList<ErrorEntity>();
          } else {
            _tmpErrorsCollection = _tmpErrorsInitializedCollection;
          }
          final SummaryInvoice _item;
          _item = new SummaryInvoice();
          final long _tmpId;
          _tmpId = _cursor.getLong(0);
          _item.setId(_tmpId);
          final String _tmpInvoiceId;
          if (_cursor.isNull(1)) {
            _tmpInvoiceId = null;
          } else {
            _tmpInvoiceId = _cursor.getString(1);
          }
          _item.setInvoiceId(_tmpInvoiceId);
          final String _tmpNumber;
          if (_cursor.isNull(2)) {
            _tmpNumber = null;
          } else {
            _tmpNumber = _cursor.getString(2);
          }
          _item.setNumber(_tmpNumber);
          final long _tmpDebtorId;
          _tmpDebtorId = _cursor.getLong(3);
          _item.setDebtorId(_tmpDebtorId);
          final String _tmpDebtorName;
          if (_cursor.isNull(4)) {
            _tmpDebtorName = null;
          } else {
            _tmpDebtorName = _cursor.getString(4);
          }
          _item.setDebtorName(_tmpDebtorName);
          final Long _tmp;
          if (_cursor.isNull(5)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(5);
          }
          _item.setDate(DateConverter.toDate(_tmp));
          final String _tmpCurrency;
          if (_cursor.isNull(6)) {
            _tmpCurrency = null;
          } else {
            _tmpCurrency = _cursor.getString(6);
          }
          _item.setCurrency(_tmpCurrency);
          final double _tmpTotalAmount;
          _tmpTotalAmount = _cursor.getDouble(7);
          _item.setTotalAmount(_tmpTotalAmount);
          final int _tmpDocumentType;
          _tmpDocumentType = _cursor.getInt(8);
          _item.setDocumentType(_tmpDocumentType);
          final StatusType _tmpStatus;
          _tmpStatus = StatusTypeConverter.toStatusType(_cursor.getInt(9));
          _item.setStatus(_tmpStatus);
          final boolean _tmpMustBeSent;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(10);
          _tmpMustBeSent = _tmp_1 != 0;
          _item.setMustBeSent(_tmpMustBeSent);
          final boolean _tmpMustBeUpdate;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(11);
          _tmpMustBeUpdate = _tmp_2 != 0;
          _item.setMustBeUpdate(_tmpMustBeUpdate);
          final boolean _tmpIsLoading;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(12);
          _tmpIsLoading = _tmp_3 != 0;
          _item.setLoading(_tmpIsLoading);
          _item.setErrors(_tmpErrorsCollection);
          _result.add(_item);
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

  // Returns the same page as the plain invoice query, limited to dates from startDate to endDate
  // inclusive.
  @Override
  public List<SummaryInvoice> getSummaryInvoices(final int limit, final int offset, final long startDate,
      final long endDate) {
    final String _sql = "Select id, invoiceId, number, debtorId, debtorName, date, currency, totalAmount, documentType, status, mustBeSent, mustBeUpdate, isLoading from Invoice where date between ? and ? and documentType != 3 and deletedAt is null order by date desc, number desc limit ? offset ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endDate);
    _argIndex = 3;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 4;
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final LongSparseArray<ArrayList<ErrorEntity>> _collectionErrors = new LongSparseArray<ArrayList<ErrorEntity>>();
        while (_cursor.moveToNext()) {
          final long _key;
          _key = _cursor.getLong(0);
          if (_collectionErrors.get(_key) == null) {
            _collectionErrors.put(_key, new ArrayList<ErrorEntity>());
          }
        }
        _cursor.moveToPosition(-1);
        __fetchRelationshipErrorAscomBrivotraInvoicefinancingDaoRoomEntityErrorEntity(_collectionErrors);
        final List<SummaryInvoice> _result = new ArrayList<SummaryInvoice>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final ArrayList<ErrorEntity> _tmpErrorsCollection;
          final long _tmpKey;
          _tmpKey = _cursor.getLong(0);
          final ArrayList<ErrorEntity> _tmpErrorsInitializedCollection = _collectionErrors.get(_tmpKey);
          if (_tmpErrorsInitializedCollection == null) {
            _tmpErrorsCollection = new ArrayList<ErrorEntity>();
          } else {
            _tmpErrorsCollection = _tmpErrorsInitializedCollection;
          }
          final SummaryInvoice _item;
          _item = new SummaryInvoice();
          final long _tmpId;
          _tmpId = _cursor.getLong(0);
          _item.setId(_tmpId);
          final String _tmpInvoiceId;
          if (_cursor.isNull(1)) {
            _tmpInvoiceId = null;
          } else {
            _tmpInvoiceId = _cursor.getString(1);
          }
          _item.setInvoiceId(_tmpInvoiceId);
          final String _tmpNumber;
          if (_cursor.isNull(2)) {
            _tmpNumber = null;
          } else {
            _tmpNumber = _cursor.getString(2);
          }
          _item.setNumber(_tmpNumber);
          final long _tmpDebtorId;
          _tmpDebtorId = _cursor.getLong(3);
          _item.setDebtorId(_tmpDebtorId);
          final String _tmpDebtorName;
          if (_cursor.isNull(4)) {
            _tmpDebtorName = null;
          } else {
            _tmpDebtorName = _cursor.getString(4);
          }
          _item.setDebtorName(_tmpDebtorName);
          final Long _tmp;
          if (_cursor.isNull(5)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(5);
          }
          _item.setDate(DateConverter.toDate(_tmp));
          final String _tmpCurrency;
          if (_cursor.isNull(6)) {
            _tmpCurrency = null;
          } else {
            _tmpCurrency = _cursor.getString(6);
          }
          _item.setCurrency(_tmpCurrency);
          final double _tmpTotalAmount;
          _tmpTotalAmount = _cursor.getDouble(7);
          _item.setTotalAmount(_tmpTotalAmount);
          final int _tmpDocumentType;
          _tmpDocumentType = _cursor.getInt(8);
          _item.setDocumentType(_tmpDocumentType);
          final StatusType _tmpStatus;
          _tmpStatus = StatusTypeConverter.toStatusType(_cursor.getInt(9));
          _item.setStatus(_tmpStatus);
          final boolean _tmpMustBeSent;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(10);
          _tmpMustBeSent = _tmp_1 != 0;
          _item.setMustBeSent(_tmpMustBeSent);
          final boolean _tmpMustBeUpdate;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(11);
          _tmpMustBeUpdate = _tmp_2 != 0;
          _item.setMustBeUpdate(_tmpMustBeUpdate);
          final boolean _tmpIsLoading;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(12);
          _tmpIsLoading = _tmp_3 != 0;
          _item.setLoading(_tmpIsLoading);
          _item.setErrors(_tmpErrorsCollection);
          _result.add(_item);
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
}
