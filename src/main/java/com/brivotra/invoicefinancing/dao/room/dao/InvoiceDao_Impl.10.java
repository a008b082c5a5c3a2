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
import java.util.Date;
import java.util.List;

/**
 * Reads quotation summaries from the Invoice table, each with its error list attached. Every
 * overload selects the same thirteen columns in the same order. Each keeps only rows with
 * documentType 3 and no deletedAt, sorts newest date first with number breaking ties, and pages
 * with limit and offset.
 */
public final class InvoiceDao_Impl extends InvoiceDao {
  private final RoomDatabase __db;

  /**
   * Pages through all matching rows. SQLite treats a negative limit as no limit. With limit 20 and
   * offset 40 the call returns rows 41 to 60 of the sorted set.
   */
  @Override
  public List<SummaryInvoice> getSummaryQuotations(int limit, int offset) {
    final String _sql = "Select id, invoiceId, number, debtorId, debtorName, date, currency, totalAmount, documentType, status, mustBeSent, mustBeUpdate, isLoading from Invoice where documentType = 3 and deletedAt is null order by date desc, number desc limit ? offset ?";
    // The 2 must equal the number of ? marks in the query. Limit binds to index 1 and offset to
    // index 2, in that order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 2;
    _statement.bindLong(_argIndex, offset);
    // Fails fast if this blocking read is called while a suspending transaction is open.
    __db.assertNotSuspendingTransaction();
    // The invoice query and the error fetch below run in one transaction, so the errors are
    // matched against the same set of invoice rows.
    __db.beginTransaction();
    try {
      // The cursor is walked twice, so it has to support rewinding.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        // First pass: one empty list per distinct invoice id, keyed by column 0 (id). Repeated ids
        // share a single list because the lookup comes before the put.
        final LongSparseArray<ArrayList<ErrorEntity>> _collectionErrors = new LongSparseArray<ArrayList<ErrorEntity>>();
        while (_cursor.moveToNext()) {
          final long _key = _cursor.getLong(0);
          ArrayList<ErrorEntity> _tmpErrorsCollection = _collectionErrors.get(_key);
          if (_tmpErrorsCollection == null) {
            _tmpErrorsCollection = new ArrayList<ErrorEntity>();
            _collectionErrors.put(_key, _tmpErrorsCollection);
          }
        }
        // Rewinds to before the first row, so the next moveToNext lands on row 0 for the second
        // pass. Without this the second loop would see no rows.
        _cursor.moveToPosition(-1);
        // Fills the lists in place. It has to run after every id is registered and before the
        // items read their lists.
        __fetchRelationshipErrorAscomBrivotraInvoicefinancingDaoRoomEntityErrorEntity(_collectionErrors);
        final List<SummaryInvoice> _result = new ArrayList<SummaryInvoice>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final ArrayList<ErrorEntity> _tmpItemErrorsCollection;
          // Column indexes follow the select list: 0 id, 1 invoiceId, 2 number, 3 debtorId, 4
          // debtorName, 5 date, 6 currency, 7 totalAmount, 8 documentType, 9 status, 10
          // mustBeSent, 11 mustBeUpdate, 12 isLoading. Changing the column order in the query
          // means changing every index here.
          final long _tmpKey = _cursor.getLong(0);
          _tmpItemErrorsCollection = _collectionErrors.get(_tmpKey);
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
          // debtorId has no null check, so a NULL here reads as 0.
          _tmpDebtorId = _cursor.getLong(3);
          _item.setDebtorId(_tmpDebtorId);
          final String _tmpDebtorName;
          if (_cursor.isNull(4)) {
            _tmpDebtorName = null;
          } else {
            _tmpDebtorName = _cursor.getString(4);
          }
          _item.setDebtorName(_tmpDebtorName);
          // A NULL date stays null rather than becoming 0 before it reaches DateConverter.
          final Long _tmp;
          if (_cursor.isNull(5)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(5);
          }
          final Date _tmpDate;
          _tmpDate = DateConverter.toDate(_tmp);
          _item.setDate(_tmpDate);
          final String _tmpCurrency;
          if (_cursor.isNull(6)) {
            _tmpCurrency = null;
          } else {
            _tmpCurrency = _cursor.getString(6);
          }
          _item.setCurrency(_tmpCurrency);
          final Double _tmpTotalAmount;
          // A NULL totalAmount reads as 0.0, never as null, even though the field is boxed.
          _tmpTotalAmount = _cursor.getDouble(7);
          _item.setTotalAmount(_tmpTotalAmount);
          final int _tmpDocumentType;
          _tmpDocumentType = _cursor.getInt(8);
          _item.setDocumentType(_tmpDocumentType);
          final StatusType _tmpStatus;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(9);
          // Status is stored as an int. It must decode with the same mapping that
          // StatusTypeConverter.toOrdinal uses when the status filters bind it.
          _tmpStatus = StatusTypeConverter.toStatusType(_tmp_1);
          _item.setStatus(_tmpStatus);
          final boolean _tmpMustBeSent;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(10);
          // Flags are stored as integers, and any non-zero value means true.
          _tmpMustBeSent = _tmp_2 != 0;
          _item.setMustBeSent(_tmpMustBeSent);
          final boolean _tmpMustBeUpdate;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(11);
          _tmpMustBeUpdate = _tmp_3 != 0;
          _item.setMustBeUpdate(_tmpMustBeUpdate);
          final boolean _tmpLoading;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(12);
          _tmpLoading = _tmp_4 != 0;
          _item.setLoading(_tmpLoading);
          ArrayList<ErrorEntity> _tmpErrors = null;
          // Every id was registered in the first pass, so the list is normally present. The
          // fallback still guarantees a non-null, possibly empty list. The list is handed over as
          // is, so rows sharing an id share one list instance.
          if (_tmpItemErrorsCollection != null) {
            _tmpErrors = _tmpItemErrorsCollection;
          } else {
            _tmpErrors = new ArrayList<ErrorEntity>();
          }
          _item.setErrors(_tmpErrors);
          _result.add(_item);
        }
        // Reached only when nothing above threw. Otherwise endTransaction rolls the transaction
        // back.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor is closed before the statement returns to Room's pool, and neither may be
        // used after this.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * searchText is bound as is to both LIKE patterns, so wildcards such as '%' must already be in
   * it. A null searchText makes both comparisons NULL, and no row matches. SQLite's LIKE ignores
   * case for ASCII letters only.
   */
  @Override
  public List<SummaryInvoice> getSummaryQuotations(int limit, int offset, String searchText) {
    final String _sql = "Select id, invoiceId, number, debtorId, debtorName, date, currency, totalAmount, documentType, status, mustBeSent, mustBeUpdate, isLoading from Invoice where (debtorName LIKE ? OR number LIKE ?) and documentType = 3 and deletedAt is null order by date desc, number desc limit ? offset ?";
    // Four placeholders: the search text at 1 and 2, then limit at 3 and offset at 4.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (searchText == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchText);
    }
    _argIndex = 2;
    if (searchText == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchText);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 4;
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same two-pass read as the unfiltered overload: ids are collected first, errors are fetched
      // once, then items are built.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final LongSparseArray<ArrayList<ErrorEntity>> _collectionErrors = new LongSparseArray<ArrayList<ErrorEntity>>();
        while (_cursor.moveToNext()) {
          final long _key = _cursor.getLong(0);
          ArrayList<ErrorEntity> _tmpErrorsCollection = _collectionErrors.get(_key);
          if (_tmpErrorsCollection == null) {
            _tmpErrorsCollection = new ArrayList<ErrorEntity>();
            _collectionErrors.put(_key, _tmpErrorsCollection);
          }
        }
        _cursor.moveToPosition(-1);
        __fetchRelationshipErrorAscomBrivotraInvoicefinancingDaoRoomEntityErrorEntity(_collectionErrors);
        final List<SummaryInvoice> _result = new ArrayList<SummaryInvoice>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final ArrayList<ErrorEntity> _tmpItemErrorsCollection;
          final long _tmpKey = _cursor.getLong(0);
          _tmpItemErrorsCollection = _collectionErrors.get(_tmpKey);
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
          final Date _tmpDate;
          _tmpDate = DateConverter.toDate(_tmp);
          _item.setDate(_tmpDate);
          final String _tmpCurrency;
          if (_cursor.isNull(6)) {
            _tmpCurrency = null;
          } else {
            _tmpCurrency = _cursor.getString(6);
          }
          _item.setCurrency(_tmpCurrency);
          final Double _tmpTotalAmount;
          _tmpTotalAmount = _cursor.getDouble(7);
          _item.setTotalAmount(_tmpTotalAmount);
          final int _tmpDocumentType;
          _tmpDocumentType = _cursor.getInt(8);
          _item.setDocumentType(_tmpDocumentType);
          final StatusType _tmpStatus;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(9);
          _tmpStatus = StatusTypeConverter.toStatusType(_tmp_1);
          _item.setStatus(_tmpStatus);
          final boolean _tmpMustBeSent;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(10);
          _tmpMustBeSent = _tmp_2 != 0;
          _item.setMustBeSent(_tmpMustBeSent);
          final boolean _tmpMustBeUpdate;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(11);
          _tmpMustBeUpdate = _tmp_3 != 0;
          _item.setMustBeUpdate(_tmpMustBeUpdate);
          final boolean _tmpLoading;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(12);
          _tmpLoading = _tmp_4 != 0;
          _item.setLoading(_tmpLoading);
          ArrayList<ErrorEntity> _tmpErrors = null;
          if (_tmpItemErrorsCollection != null) {
            _tmpErrors = _tmpItemErrorsCollection;
          } else {
            _tmpErrors = new ArrayList<ErrorEntity>();
          }
          _item.setErrors(_tmpErrors);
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

  /**
   * Both bounds are inclusive and are compared as raw integers against the stored date column.
   * They must therefore be in the same units that DateConverter stores. Rows with a NULL date
   * never match.
   */
  @Override
  public List<SummaryInvoice> getSummaryQuotations(int limit, int offset, long startDate, long endDate) {
    final String _sql = "Select id, invoiceId, number, debtorId, debtorName, date, currency, totalAmount, documentType, status, mustBeSent, mustBeUpdate, isLoading from Invoice where date between ? and ? and documentType = 3 and deletedAt is null order by date desc, number desc limit ? offset ?";
    // startDate at 1, endDate at 2, limit at 3, offset at 4.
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
          final long _key = _cursor.getLong(0);
          ArrayList<ErrorEntity> _tmpErrorsCollection = _collectionErrors.get(_key);
          if (_tmpErrorsCollection == null) {
            _tmpErrorsCollection = new ArrayList<ErrorEntity>();
            _collectionErrors.put(_key, _tmpErrorsCollection);
          }
        }
        _cursor.moveToPosition(-1);
        __fetchRelationshipErrorAscomBrivotraInvoicefinancingDaoRoomEntityErrorEntity(_collectionErrors);
        final List<SummaryInvoice> _result = new ArrayList<SummaryInvoice>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final ArrayList<ErrorEntity> _tmpItemErrorsCollection;
          final long _tmpKey = _cursor.getLong(0);
          _tmpItemErrorsCollection = _collectionErrors.get(_tmpKey);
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
          final Date _tmpDate;
          _tmpDate = DateConverter.toDate(_tmp);
          _item.setDate(_tmpDate);
          final String _tmpCurrency;
          if (_cursor.isNull(6)) {
            _tmpCurrency = null;
          } else {
            _tmpCurrency = _cursor.getString(6);
          }
          _item.setCurrency(_tmpCurrency);
          final Double _tmpTotalAmount;
          _tmpTotalAmount = _cursor.getDouble(7);
          _item.setTotalAmount(_tmpTotalAmount);
          final int _tmpDocumentType;
          _tmpDocumentType = _cursor.getInt(8);
          _item.setDocumentType(_tmpDocumentType);
          final StatusType _tmpStatus;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(9);
          _tmpStatus = StatusTypeConverter.toStatusType(_tmp_1);
          _item.setStatus(_tmpStatus);
          final boolean _tmpMustBeSent;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(10);
          _tmpMustBeSent = _tmp_2 != 0;
          _item.setMustBeSent(_tmpMustBeSent);
          final boolean _tmpMustBeUpdate;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(11);
          _tmpMustBeUpdate = _tmp_3 != 0;
          _item.setMustBeUpdate(_tmpMustBeUpdate);
          final boolean _tmpLoading;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(12);
          _tmpLoading = _tmp_4 != 0;
          _item.setLoading(_tmpLoading);
          ArrayList<ErrorEntity> _tmpErrors = null;
          if (_tmpItemErrorsCollection != null) {
            _tmpErrors = _tmpItemErrorsCollection;
          } else {
            _tmpErrors = new ArrayList<ErrorEntity>();
          }
          _item.setErrors(_tmpErrors);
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

  /**
   * Filters by a list of statuses. The list must not be null, because its size is read before any
   * query runs. An empty list yields "in()", which SQLite accepts and which matches no row.
   * Duplicate statuses are harmless.
   */
  @Override
  public List<SummaryInvoice> getSummaryQuotations(int limit, int offset,
      List<StatusType> status) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("Select id, invoiceId, number, debtorId, debtorName, date, currency, totalAmount, documentType, status, mustBeSent, mustBeUpdate, isLoading from Invoice where status in(");
    final int _inputSize = status.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") and documentType = 3 and deletedAt is null order by date desc, number desc limit ");
    _stringBuilder.append("?");
    _stringBuilder.append(" offset ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // One placeholder per status, plus limit and offset. With three statuses: statuses at 1 to 3,
    // limit at 4, offset at 5, five in all.
    final int _argCount = 1 + _inputSize + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Statuses bind in list order from index 1. The limit and offset indexes are then recomputed
    // from _inputSize, which gives the same values the loop counter ends on.
    for (StatusType _item : status) {
      final int _tmp;
      // The ordinal must match what StatusTypeConverter.toStatusType decodes, or the filter and
      // the returned status disagree.
      _tmp = StatusTypeConverter.toOrdinal(_item);
      _statement.bindLong(_argIndex, _tmp);
      _argIndex ++;
    }
    _argIndex = 1 + _inputSize;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 2 + _inputSize;
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final LongSparseArray<ArrayList<ErrorEntity>> _collectionErrors = new LongSparseArray<ArrayList<ErrorEntity>>();
        while (_cursor.moveToNext()) {
          final long _key = _cursor.getLong(0);
          ArrayList<ErrorEntity> _tmpErrorsCollection = _collectionErrors.get(_key);
          if (_tmpErrorsCollection == null) {
            _tmpErrorsCollection = new ArrayList<ErrorEntity>();
            _collectionErrors.put(_key, _tmpErrorsCollection);
          }
        }
        _cursor.moveToPosition(-1);
        __fetchRelationshipErrorAscomBrivotraInvoicefinancingDaoRoomEntityErrorEntity(_collectionErrors);
        final List<SummaryInvoice> _result = new ArrayList<SummaryInvoice>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final ArrayList<ErrorEntity> _tmpItemErrorsCollection;
          final long _tmpKey = _cursor.getLong(0);
          _tmpItemErrorsCollection = _collectionErrors.get(_tmpKey);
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
          final Date _tmpDate;
          _tmpDate = DateConverter.toDate(_tmp_1);
          _item_1.setDate(_tmpDate);
          final String _tmpCurrency;
          if (_cursor.isNull(6)) {
            _tmpCurrency = null;
          } else {
            _tmpCurrency = _cursor.getString(6);
          }
          _item_1.setCurrency(_tmpCurrency);
          final Double _tmpTotalAmount;
          _tmpTotalAmount = _cursor.getDouble(7);
          _item_1.setTotalAmount(_tmpTotalAmount);
          final int _tmpDocumentType;
          _tmpDocumentType = _cursor.getInt(8);
          _item_1.setDocumentType(_tmpDocumentType);
          final StatusType _tmpStatus;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(9);
          _tmpStatus = StatusTypeConverter.toStatusType(_tmp_2);
          _item_1.setStatus(_tmpStatus);
          final boolean _tmpMustBeSent;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(10);
          _tmpMustBeSent = _tmp_3 != 0;
          _item_1.setMustBeSent(_tmpMustBeSent);
          final boolean _tmpMustBeUpdate;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(11);
          _tmpMustBeUpdate = _tmp_4 != 0;
          _item_1.setMustBeUpdate(_tmpMustBeUpdate);
          final boolean _tmpLoading;
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(12);
          _tmpLoading = _tmp_5 != 0;
          _item_1.setLoading(_tmpLoading);
          ArrayList<ErrorEntity> _tmpErrors = null;
          if (_tmpItemErrorsCollection != null) {
            _tmpErrors = _tmpItemErrorsCollection;
          } else {
            _tmpErrors = new ArrayList<ErrorEntity>();
          }
          _item_1.setErrors(_tmpErrors);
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

  /**
   * Combines search text with an inclusive date range. The same rules apply as in the
   * single-filter overloads: wildcards come from the caller, a null search matches nothing, and
   * dates use the stored units.
   */
  @Override
  public List<SummaryInvoice> getSummaryQuotations(int limit, int offset, String searchText,
      long startDate, long endDate) {
    final String _sql = "Select id, invoiceId, number, debtorId, debtorName, date, currency, totalAmount, documentType, status, mustBeSent, mustBeUpdate, isLoading from Invoice where (debtorName like ? or number like ?) and date between ? and ? and documentType = 3 and deletedAt is null order by date desc, number desc limit ? offset ?";
    // Search text at 1 and 2, startDate at 3, endDate at 4, limit at 5, offset at 6.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    if (searchText == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchText);
    }
    _argIndex = 2;
    if (searchText == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchText);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 4;
    _statement.bindLong(_argIndex, endDate);
    _argIndex = 5;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 6;
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final LongSparseArray<ArrayList<ErrorEntity>> _collectionErrors = new LongSparseArray<ArrayList<ErrorEntity>>();
        while (_cursor.moveToNext()) {
          final long _key = _cursor.getLong(0);
          ArrayList<ErrorEntity> _tmpErrorsCollection = _collectionErrors.get(_key);
          if (_tmpErrorsCollection == null) {
            _tmpErrorsCollection = new ArrayList<ErrorEntity>();
            _collectionErrors.put(_key, _tmpErrorsCollection);
          }
        }
        _cursor.moveToPosition(-1);
        __fetchRelationshipErrorAscomBrivotraInvoicefinancingDaoRoomEntityErrorEntity(_collectionErrors);
        final List<SummaryInvoice> _result = new ArrayList<SummaryInvoice>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final ArrayList<ErrorEntity> _tmpItemErrorsCollection;
          final long _tmpKey = _cursor.getLong(0);
          _tmpItemErrorsCollection = _collectionErrors.get(_tmpKey);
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
          final Date _tmpDate;
          _tmpDate = DateConverter.toDate(_tmp);
          _item.setDate(_tmpDate);
          final String _tmpCurrency;
          if (_cursor.isNull(6)) {
            _tmpCurrency = null;
          } else {
            _tmpCurrency = _cursor.getString(6);
          }
          _item.setCurrency(_tmpCurrency);
          final Double _tmpTotalAmount;
          _tmpTotalAmount = _cursor.getDouble(7);
          _item.setTotalAmount(_tmpTotalAmount);
          final int _tmpDocumentType;
          _tmpDocumentType = _cursor.getInt(8);
          _item.setDocumentType(_tmpDocumentType);
          final StatusType _tmpStatus;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(9);
          _tmpStatus = StatusTypeConverter.toStatusType(_tmp_1);
          _item.setStatus(_tmpStatus);
          final boolean _tmpMustBeSent;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(10);
          _tmpMustBeSent = _tmp_2 != 0;
          _item.setMustBeSent(_tmpMustBeSent);
          final boolean _tmpMustBeUpdate;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(11);
          _tmpMustBeUpdate = _tmp_3 != 0;
          _item.setMustBeUpdate(_tmpMustBeUpdate);
          final boolean _tmpLoading;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(12);
          _tmpLoading = _tmp_4 != 0;
          _item.setLoading(_tmpLoading);
          ArrayList<ErrorEntity> _tmpErrors = null;
          if (_tmpItemErrorsCollection != null) {
            _tmpErrors = _tmpItemErrorsCollection;
          } else {
            _tmpErrors = new ArrayList<ErrorEntity>();
          }
          _item.setErrors(_tmpErrors);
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

  /**
   * Combines search text with a status list. A null list throws before any query runs, and an
   * empty list matches no row.
   */
  @Override
  public List<SummaryInvoice> getSummaryQuotations(int limit, int offset, String searchText,
      List<StatusType> status) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("Select id, invoiceId, number, debtorId, debtorName, date, currency, totalAmount, documentType, status, mustBeSent, mustBeUpdate, isLoading from Invoice where (debtorName like ");
    _stringBuilder.append("?");
    _stringBuilder.append(" or number like ");
    _stringBuilder.append("?");
    _stringBuilder.append(") and status in(");
    final int _inputSize = status.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") and documentType = 3 and deletedAt is null order by date desc, number desc limit ");
    _stringBuilder.append("?");
    _stringBuilder.append(" offset ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // Two search slots, one slot per status, then limit and offset. With two statuses: search at 1
    // and 2, statuses at 3 and 4, limit at 5, offset at 6, six in all.
    final int _argCount = 2 + _inputSize + 2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (searchText == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchText);
    }
    _argIndex = 2;
    if (searchText == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchText);
    }
    // Statuses start after the two search slots. Moving the search clause in the query would shift
    // these indexes.
    _argIndex = 3;
    for (StatusType _item : status) {
      final int _tmp;
      _tmp = StatusTypeConverter.toOrdinal(_item);
      _statement.bindLong(_argIndex, _tmp);
      _argIndex ++;
    }
    _argIndex = 3 + _inputSize;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 4 + _inputSize;
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final LongSparseArray<ArrayList<ErrorEntity>> _collectionErrors = new LongSparseArray<ArrayList<ErrorEntity>>();
        while (_cursor.moveToNext()) {
          final long _key = _cursor.getLong(0);
          ArrayList<ErrorEntity> _tmpErrorsCollection = _collectionErrors.get(_key);
          if (_tmpErrorsCollection == null) {
            _tmpErrorsCollection = new ArrayList<ErrorEntity>();
            _collectionErrors.put(_key, _tmpErrorsCollection);
          }
        }
        _cursor.moveToPosition(-1);
        __fetchRelationshipErrorAscomBrivotraInvoicefinancingDaoRoomEntityErrorEntity(_collectionErrors);
        final List<SummaryInvoice> _result = new ArrayList<SummaryInvoice>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final ArrayList<ErrorEntity> _tmpItemErrorsCollection;
          final long _tmpKey = _cursor.getLong(0);
          _tmpItemErrorsCollection = _collectionErrors.get(_tmpKey);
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
          final Date _tmpDate;
          _tmpDate = DateConverter.toDate(_tmp_1);
          _item_1.setDate(_tmpDate);
          final String _tmpCurrency;
          if (_cursor.isNull(6)) {
            _tmpCurrency = null;
          } else {
            _tmpCurrency = _cursor.getString(6);
          }
          _item_1.setCurrency(_tmpCurrency);
          final Double _tmpTotalAmount;
          _tmpTotalAmount = _cursor.getDouble(7);
          _item_1.setTotalAmount(_tmpTotalAmount);
          final int _tmpDocumentType;
          _tmpDocumentType = _cursor.getInt(8);
          _item_1.setDocumentType(_tmpDocumentType);
          final StatusType _tmpStatus;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(9);
          _tmpStatus = StatusTypeConverter.toStatusType(_tmp_2);
          _item_1.setStatus(_tmpStatus);
          final boolean _tmpMustBeSent;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(10);
          _tmpMustBeSent = _tmp_3 != 0;
          _item_1.setMustBeSent(_tmpMustBeSent);
          final boolean _tmpMustBeUpdate;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(11);
          _tmpMustBeUpdate = _tmp_4 != 0;
          _item_1.setMustBeUpdate(_tmpMustBeUpdate);
          final boolean _tmpLoading;
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(12);
          _tmpLoading = _tmp_5 != 0;
          _item_1.setLoading(_tmpLoading);
          ArrayList<ErrorEntity> _tmpErrors = null;
          if (_tmpItemErrorsCollection != null) {
            _tmpErrors = _tmpItemErrorsCollection;
          } else {
            _tmpErrors = new ArrayList<ErrorEntity>();
          }
          _item_1.setErrors(_tmpErrors);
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

}
