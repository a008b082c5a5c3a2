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
 * Reads pages of invoice summaries from the Invoice table, each carrying its list of ErrorEntity
 * rows. Every variant excludes rows with documentType 3 or a non-null deletedAt, and sorts by date
 * and then number, both descending. Column indices below follow the select list's order, so
 * reordering that list requires renumbering every cursor read.
 */
public final class InvoiceDao_Impl extends InvoiceDao {
  private final RoomDatabase __db;

  /**
   * Filters by status only. A null list throws when its size is read. An empty list produces
   * "in()", which SQLite accepts and which matches no row, so the result is empty.
   */
  @Override
  public List<SummaryInvoice> getSummaryInvoices(final int limit, final int offset,
      final List<StatusType> statusType) {
    final StringBuilder _sb = StringUtil.newStringBuilder();
    _sb.append("Select id, invoiceId, number, debtorId, debtorName, date, currency, totalAmount, documentType, status, mustBeSent, mustBeUpdate, isLoading from Invoice where status in(");
    final int _inputSize = statusType.size();
    StringUtil.appendPlaceholders(_sb, _inputSize);
    _sb.append(") and documentType != 3 and deletedAt is null order by date desc, number desc limit ");
    _sb.append("?");
    _sb.append(" offset ");
    _sb.append("?");
    final String _sql = _sb.toString();
    // There is one placeholder per status plus limit and offset. With three statuses the count is
    // 5.
    final int _argCount = 2 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (StatusType _item : statusType) {
      _statement.bindLong(_argIndex, StatusTypeConverter.toOrdinal(_item));
      _argIndex++;
    }
    // SQLite placeholders start at 1, so limit comes right after the status values. With three
    // statuses the statuses take 1 to 3, limit takes 4 and offset takes 5.
    _argIndex = 1 + _inputSize;
    // Paging is by offset. With limit 20 and offset 40 the call returns sorted rows 41 to 60. In
    // SQLite a negative limit means no limit.
    _statement.bindLong(_argIndex, limit);
    _argIndex = 2 + _inputSize;
    _statement.bindLong(_argIndex, offset);
    // Room rejects a blocking call made while a coroutine-held transaction is open on this thread.
    __db.assertNotSuspendingTransaction();
    // Both the page query and the follow-up read of error rows run inside one transaction, so they
    // see the same database state. The transaction only reads, so ending it without success loses
    // nothing.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        // This map is keyed by invoice id. Each key gets an empty list before any error rows are
        // read, so the map holds exactly the ids on this page.
        final LongSparseArray<ArrayList<ErrorEntity>> _collectionErrors = new LongSparseArray<ArrayList<ErrorEntity>>();
        while (_cursor.moveToNext()) {
          final long _key = _cursor.getLong(0);
          // The check keeps an id that appears twice from getting a second, fresh list.
          if (_collectionErrors.get(_key) == null) {
            _collectionErrors.put(_key, new ArrayList<ErrorEntity>());
          }
        }
        // Moving back to before the first row lets the second loop start at row one again. Without
        // it, that loop would see nothing and the result would be empty.
        _cursor.moveToPosition(-1);
        // This is handed the map of page ids before the rows are built, so each row can take its
        // list straight from the map.
        __fetchRelationshipErrorAscomBrivotraInvoicefinancingDaoRoomEntityErrorEntity(_collectionErrors);
        // The count from the first pass sizes the list exactly, one summary per row.
        final List<SummaryInvoice> _result = new ArrayList<SummaryInvoice>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          ArrayList<ErrorEntity> _tmpErrorsCollection;
          final long _tmpKey = _cursor.getLong(0);
          _tmpErrorsCollection = _collectionErrors.get(_tmpKey);
          // The fallback guarantees every summary gets a non-null error list, even if no list is
          // found for its id.
          if (_tmpErrorsCollection == null) {
            _tmpErrorsCollection = new ArrayList<ErrorEntity>();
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
          // The debtorId and totalAmount columns are read without a null check. The Android SQLite
          // cursor returns 0 for NULL in these getters.
          _tmpDebtorId = _cursor.getLong(3);
          _item_1.setDebtorId(_tmpDebtorId);
          final String _tmpDebtorName;
          if (_cursor.isNull(4)) {
            _tmpDebtorName = null;
          } else {
            _tmpDebtorName = _cursor.getString(4);
          }
          _item_1.setDebtorName(_tmpDebtorName);
          // A NULL date is passed on as a null Long rather than 0, so DateConverter decides what
          // an absent date becomes.
          final Long _tmp;
          if (_cursor.isNull(5)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(5);
          }
          _item_1.setDate(DateConverter.toDate(_tmp));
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
          _item_1.setStatus(StatusTypeConverter.toStatusType(_cursor.getInt(9)));
          final boolean _tmpMustBeSent;
          // Booleans are stored as integers, and any non-zero value counts as true.
          _tmpMustBeSent = _cursor.getInt(10) != 0;
          _item_1.setMustBeSent(_tmpMustBeSent);
          final boolean _tmpMustBeUpdate;
          _tmpMustBeUpdate = _cursor.getInt(11) != 0;
          _item_1.setMustBeUpdate(_tmpMustBeUpdate);
          final boolean _tmpIsLoading;
          _tmpIsLoading = _cursor.getInt(12) != 0;
          _item_1.setLoading(_tmpIsLoading);
          final List<ErrorEntity> _tmpErrors;
          _tmpErrors = _tmpErrorsCollection;
          _item_1.setErrors(_tmpErrors);
          _result.add(_item_1);
        }
        // The transaction must be marked successful before the return. Otherwise endTransaction
        // treats it as failed.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // Closing the cursor and releasing the statement run even on failure. Releasing hands the
        // statement back to Room's pool, so it must not be used afterward.
        _cursor.close();
        _statement.release();
      }
    } finally {
      // This is in the outer finally so the transaction is closed on every path, including when
      // the query or the mapping throws.
      __db.endTransaction();
    }
  }

  /**
   * Matches on debtor or number text and a date range, with no status filter. The placeholder
   * count is fixed at 6.
   */
  @Override
  public List<SummaryInvoice> getSummaryInvoices(final int limit, final int offset,
      final String search, final long startDate, final long endDate) {
    // The search value is used as a LIKE pattern exactly as given. A partial match works only if
    // the caller includes the % or _ wildcards.
    final String _sql = "Select id, invoiceId, number, debtorId, debtorName, date, currency, totalAmount, documentType, status, mustBeSent, mustBeUpdate, isLoading from Invoice where debtorName like ? or number like ? and date between ? and ? and documentType != 3 and deletedAt is null order by date desc, number desc limit ? offset ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    // The same search value fills both LIKE placeholders. A null search binds NULL, and LIKE
    // against NULL is never true, so those terms match no row.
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
    // The date bounds are compared with the raw stored number, so they must use the same unit
    // DateConverter writes. BETWEEN includes both ends, and a start after the end matches nothing.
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
          if (_collectionErrors.get(_key) == null) {
            _collectionErrors.put(_key, new ArrayList<ErrorEntity>());
          }
        }
        _cursor.moveToPosition(-1);
        __fetchRelationshipErrorAscomBrivotraInvoicefinancingDaoRoomEntityErrorEntity(_collectionErrors);
        final List<SummaryInvoice> _result = new ArrayList<SummaryInvoice>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          ArrayList<ErrorEntity> _tmpErrorsCollection;
          final long _tmpKey = _cursor.getLong(0);
          _tmpErrorsCollection = _collectionErrors.get(_tmpKey);
          if (_tmpErrorsCollection == null) {
            _tmpErrorsCollection = new ArrayList<ErrorEntity>();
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
          _item.setStatus(StatusTypeConverter.toStatusType(_cursor.getInt(9)));
          final boolean _tmpMustBeSent;
          _tmpMustBeSent = _cursor.getInt(10) != 0;
          _item.setMustBeSent(_tmpMustBeSent);
          final boolean _tmpMustBeUpdate;
          _tmpMustBeUpdate = _cursor.getInt(11) != 0;
          _item.setMustBeUpdate(_tmpMustBeUpdate);
          final boolean _tmpIsLoading;
          _tmpIsLoading = _cursor.getInt(12) != 0;
          _item.setLoading(_tmpIsLoading);
          final List<ErrorEntity> _tmpErrors;
          _tmpErrors = _tmpErrorsCollection;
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
   * Matches on search text and status, with no date range. The null and empty rules for search and
   * statusType are the same as in the variants above.
   */
  @Override
  public List<SummaryInvoice> getSummaryInvoices(final int limit, final int offset,
      final String search, final List<StatusType> statusType) {
    final StringBuilder _sb = StringUtil.newStringBuilder();
    _sb.append("Select id, invoiceId, number, debtorId, debtorName, date, currency, totalAmount, documentType, status, mustBeSent, mustBeUpdate, isLoading from Invoice where debtorName like ");
    _sb.append("?");
    _sb.append(" or number like ");
    _sb.append("?");
    _sb.append(" and status in(");
    final int _inputSize = statusType.size();
    StringUtil.appendPlaceholders(_sb, _inputSize);
    _sb.append(") and documentType != 3 and deletedAt is null order by date desc, number desc limit ");
    _sb.append("?");
    _sb.append(" offset ");
    _sb.append("?");
    final String _sql = _sb.toString();
    // This counts two search placeholders, the statuses, limit and offset. With two statuses the
    // count is 6.
    final int _argCount = 4 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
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
    for (StatusType _item : statusType) {
      _statement.bindLong(_argIndex, StatusTypeConverter.toOrdinal(_item));
      _argIndex++;
    }
    // With two statuses the search values take 1 and 2, the statuses take 3 and 4, limit takes 5
    // and offset takes 6.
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
          if (_collectionErrors.get(_key) == null) {
            _collectionErrors.put(_key, new ArrayList<ErrorEntity>());
          }
        }
        _cursor.moveToPosition(-1);
        __fetchRelationshipErrorAscomBrivotraInvoicefinancingDaoRoomEntityErrorEntity(_collectionErrors);
        final List<SummaryInvoice> _result = new ArrayList<SummaryInvoice>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          ArrayList<ErrorEntity> _tmpErrorsCollection;
          final long _tmpKey = _cursor.getLong(0);
          _tmpErrorsCollection = _collectionErrors.get(_tmpKey);
          if (_tmpErrorsCollection == null) {
            _tmpErrorsCollection = new ArrayList<ErrorEntity>();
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
          final Long _tmp;
          if (_cursor.isNull(5)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(5);
          }
          _item_1.setDate(DateConverter.toDate(_tmp));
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
          _item_1.setStatus(StatusTypeConverter.toStatusType(_cursor.getInt(9)));
          final boolean _tmpMustBeSent;
          _tmpMustBeSent = _cursor.getInt(10) != 0;
          _item_1.setMustBeSent(_tmpMustBeSent);
          final boolean _tmpMustBeUpdate;
          _tmpMustBeUpdate = _cursor.getInt(11) != 0;
          _item_1.setMustBeUpdate(_tmpMustBeUpdate);
          final boolean _tmpIsLoading;
          _tmpIsLoading = _cursor.getInt(12) != 0;
          _item_1.setLoading(_tmpIsLoading);
          final List<ErrorEntity> _tmpErrors;
          _tmpErrors = _tmpErrorsCollection;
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
   * Matches on a date range and status, with no search text.
   */
  @Override
  public List<SummaryInvoice> getSummaryInvoices(final int limit, final int offset,
      final long startDate, final long endDate, final List<StatusType> statusType) {
    final StringBuilder _sb = StringUtil.newStringBuilder();
    _sb.append("Select id, invoiceId, number, debtorId, debtorName, date, currency, totalAmount, documentType, status, mustBeSent, mustBeUpdate, isLoading from Invoice where date between ");
    _sb.append("?");
    _sb.append(" and ");
    _sb.append("?");
    _sb.append(" and status in(");
    final int _inputSize = statusType.size();
    StringUtil.appendPlaceholders(_sb, _inputSize);
    _sb.append(") and documentType != 3 and deletedAt is null order by date desc, number desc limit ");
    _sb.append("?");
    _sb.append(" offset ");
    _sb.append("?");
    final String _sql = _sb.toString();
    // This counts two date bounds, the statuses, limit and offset.
    final int _argCount = 4 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // The date bounds come first because they come first in the SQL. With one status the bounds
    // take 1 and 2, the status takes 3, limit takes 4 and offset takes 5.
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endDate);
    _argIndex = 3;
    for (StatusType _item : statusType) {
      _statement.bindLong(_argIndex, StatusTypeConverter.toOrdinal(_item));
      _argIndex++;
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
          if (_collectionErrors.get(_key) == null) {
            _collectionErrors.put(_key, new ArrayList<ErrorEntity>());
          }
        }
        _cursor.moveToPosition(-1);
        __fetchRelationshipErrorAscomBrivotraInvoicefinancingDaoRoomEntityErrorEntity(_collectionErrors);
        final List<SummaryInvoice> _result = new ArrayList<SummaryInvoice>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          ArrayList<ErrorEntity> _tmpErrorsCollection;
          final long _tmpKey = _cursor.getLong(0);
          _tmpErrorsCollection = _collectionErrors.get(_tmpKey);
          if (_tmpErrorsCollection == null) {
            _tmpErrorsCollection = new ArrayList<ErrorEntity>();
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
          final Long _tmp;
          if (_cursor.isNull(5)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(5);
          }
          _item_1.setDate(DateConverter.toDate(_tmp));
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
          _item_1.setStatus(StatusTypeConverter.toStatusType(_cursor.getInt(9)));
          final boolean _tmpMustBeSent;
          _tmpMustBeSent = _cursor.getInt(10) != 0;
          _item_1.setMustBeSent(_tmpMustBeSent);
          final boolean _tmpMustBeUpdate;
          _tmpMustBeUpdate = _cursor.getInt(11) != 0;
          _item_1.setMustBeUpdate(_tmpMustBeUpdate);
          final boolean _tmpIsLoading;
          _tmpIsLoading = _cursor.getInt(12) != 0;
          _item_1.setLoading(_tmpIsLoading);
          final List<ErrorEntity> _tmpErrors;
          _tmpErrors = _tmpErrorsCollection;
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
   * Combines search text, date range and status. Each parameter keeps the binding rules described
   * for the narrower variants.
   */
  @Override
  public List<SummaryInvoice> getSummaryInvoices(final int limit, final int offset,
      final String search, final long startDate, final long endDate,
      final List<StatusType> statusType) {
    final StringBuilder _sb = StringUtil.newStringBuilder();
    _sb.append("Select id, invoiceId, number, debtorId, debtorName, date, currency, totalAmount, documentType, status, mustBeSent, mustBeUpdate, isLoading from Invoice where debtorName like ");
    _sb.append("?");
    _sb.append(" or number like ");
    _sb.append("?");
    _sb.append(" and date between ");
    _sb.append("?");
    _sb.append(" and ");
    _sb.append("?");
    _sb.append(" and status in(");
    final int _inputSize = statusType.size();
    StringUtil.appendPlaceholders(_sb, _inputSize);
    _sb.append(") and documentType != 3 and deletedAt is null order by date desc, number desc limit ");
    _sb.append("?");
    _sb.append(" offset ");
    _sb.append("?");
    final String _sql = _sb.toString();
    // This counts two search values, two date bounds, the statuses, limit and offset. With three
    // statuses the count is 9.
    final int _argCount = 6 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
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
      _argIndex++;
    }
    // The statuses start at index 5 after search and dates. With three statuses they take 5 to 7,
    // limit takes 8 and offset takes 9.
    _argIndex = 5 + _inputSize;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 6 + _inputSize;
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final LongSparseArray<ArrayList<ErrorEntity>> _collectionErrors = new LongSparseArray<ArrayList<ErrorEntity>>();
        while (_cursor.moveToNext()) {
          final long _key = _cursor.getLong(0);
          if (_collectionErrors.get(_key) == null) {
            _collectionErrors.put(_key, new ArrayList<ErrorEntity>());
          }
        }
        _cursor.moveToPosition(-1);
        __fetchRelationshipErrorAscomBrivotraInvoicefinancingDaoRoomEntityErrorEntity(_collectionErrors);
        final List<SummaryInvoice> _result = new ArrayList<SummaryInvoice>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          ArrayList<ErrorEntity> _tmpErrorsCollection;
          final long _tmpKey = _cursor.getLong(0);
          _tmpErrorsCollection = _collectionErrors.get(_tmpKey);
          if (_tmpErrorsCollection == null) {
            _tmpErrorsCollection = new ArrayList<ErrorEntity>();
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
          final Long _tmp;
          if (_cursor.isNull(5)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(5);
          }
          _item_1.setDate(DateConverter.toDate(_tmp));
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
          _item_1.setStatus(StatusTypeConverter.toStatusType(_cursor.getInt(9)));
          final boolean _tmpMustBeSent;
          _tmpMustBeSent = _cursor.getInt(10) != 0;
          _item_1.setMustBeSent(_tmpMustBeSent);
          final boolean _tmpMustBeUpdate;
          _tmpMustBeUpdate = _cursor.getInt(11) != 0;
          _item_1.setMustBeUpdate(_tmpMustBeUpdate);
          final boolean _tmpIsLoading;
          _tmpIsLoading = _cursor.getInt(12) != 0;
          _item_1.setLoading(_tmpIsLoading);
          final List<ErrorEntity> _tmpErrors;
          _tmpErrors = _tmpErrorsCollection;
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
