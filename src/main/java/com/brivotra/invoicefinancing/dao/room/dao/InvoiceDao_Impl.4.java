package com.brivotra.invoicefinancing.dao.room.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import com.brivotra.invoicefinancing.dao.room.converter.CommunicationTypeConverter;
import com.brivotra.invoicefinancing.dao.room.converter.CurrencyConverter;
import com.brivotra.invoicefinancing.dao.room.converter.DateConverter;
import com.brivotra.invoicefinancing.dao.room.converter.PaymentTermConverter;
import com.brivotra.invoicefinancing.dao.room.converter.StatusTypeConverter;
import com.brivotra.invoicefinancing.dao.room.entity.InvoiceEntity;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class InvoiceDao_Impl extends InvoiceDao {
  private final RoomDatabase __db;

  @Override
  public List<InvoiceEntity> getAllInvoices(final List<String> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("Select * from Invoice where invoiceId in(");
    final int _inputSize = ids.size();
    // Writes one "?" per id, comma separated, so the placeholder count always equals _argCount.
    // With three ids the text becomes "Select * from Invoice where invoiceId in(?,?,?) and
    // documentType != 3" and three arguments are bound.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // Rows with documentType 3 are never returned, even when their invoiceId is asked for.
    _stringBuilder.append(") and documentType != 3");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // SQLite parameters are numbered from 1, so the first id binds at index 1 and the last at
    // ids.size().
    int _argIndex = 1;
    for (String _item : ids) {
      if (_item == null) {
        // A null id binds SQL NULL. A comparison with NULL is never true, so it matches no row at
        // all, not even rows whose invoiceId is null.
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Checked before the transaction opens, so this blocking call fails at once if it is made
    // inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The whole read runs inside one transaction, so every row comes from the same view of the
    // database.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // Columns are found by name, so their position in the table does not matter. A missing
        // column throws here, before any row is built.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
        final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
        final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
        final int _cursorIndexOfMustBeSent = CursorUtil.getColumnIndexOrThrow(_cursor, "mustBeSent");
        final int _cursorIndexOfMustBeUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "mustBeUpdate");
        final int _cursorIndexOfIsLoading = CursorUtil.getColumnIndexOrThrow(_cursor, "isLoading");
        final int _cursorIndexOfInvoiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceId");
        final int _cursorIndexOfDebtorId = CursorUtil.getColumnIndexOrThrow(_cursor, "debtorId");
        final int _cursorIndexOfDebtorServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "debtorServerId");
        final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
        final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
        final int _cursorIndexOfCustomerAddressLine1 = CursorUtil.getColumnIndexOrThrow(_cursor, "customerAddressLine1");
        final int _cursorIndexOfCustomerAddressLine2 = CursorUtil.getColumnIndexOrThrow(_cursor, "customerAddressLine2");
        final int _cursorIndexOfCustomerCity = CursorUtil.getColumnIndexOrThrow(_cursor, "customerCity");
        final int _cursorIndexOfCustomerCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "customerCountryCode");
        final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customerName");
        final int _cursorIndexOfCustomerPostCode = CursorUtil.getColumnIndexOrThrow(_cursor, "customerPostCode");
        final int _cursorIndexOfCustomerTaxNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "customerTaxNumber");
        final int _cursorIndexOfCustomerVatNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "customerVatNumber");
        final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
        final int _cursorIndexOfDebtorAddressLine1 = CursorUtil.getColumnIndexOrThrow(_cursor, "debtorAddressLine1");
        final int _cursorIndexOfDebtorAddressLine2 = CursorUtil.getColumnIndexOrThrow(_cursor, "debtorAddressLine2");
        final int _cursorIndexOfDebtorCity = CursorUtil.getColumnIndexOrThrow(_cursor, "debtorCity");
        final int _cursorIndexOfDebtorCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "debtorCountryCode");
        final int _cursorIndexOfDebtorName = CursorUtil.getColumnIndexOrThrow(_cursor, "debtorName");
        final int _cursorIndexOfDebtorName2 = CursorUtil.getColumnIndexOrThrow(_cursor, "debtorName2");
        final int _cursorIndexOfDebtorPostCode = CursorUtil.getColumnIndexOrThrow(_cursor, "debtorPostCode");
        final int _cursorIndexOfDebtorReference = CursorUtil.getColumnIndexOrThrow(_cursor, "debtorReference");
        final int _cursorIndexOfDebtorEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "debtorEmail");
        final int _cursorIndexOfDebtorVatNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "debtorVatNumber");
        final int _cursorIndexOfDiscountRate = CursorUtil.getColumnIndexOrThrow(_cursor, "discountRate");
        final int _cursorIndexOfDocumentType = CursorUtil.getColumnIndexOrThrow(_cursor, "documentType");
        final int _cursorIndexOfDownPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "downPayment");
        final int _cursorIndexOfDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDate");
        final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
        final int _cursorIndexOfIsValid = CursorUtil.getColumnIndexOrThrow(_cursor, "isValid");
        final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
        final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
        final int _cursorIndexOfDocumentNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "documentNumber");
        final int _cursorIndexOfPaymentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentDate");
        final int _cursorIndexOfPaymentTerm = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentTerm");
        final int _cursorIndexOfIban = CursorUtil.getColumnIndexOrThrow(_cursor, "iban");
        final int _cursorIndexOfBic = CursorUtil.getColumnIndexOrThrow(_cursor, "bic");
        final int _cursorIndexOfPaymentCommunication = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentCommunication");
        final int _cursorIndexOfStructuredCommunication = CursorUtil.getColumnIndexOrThrow(_cursor, "structuredCommunication");
        final int _cursorIndexOfEuropeanCommunication = CursorUtil.getColumnIndexOrThrow(_cursor, "europeanCommunication");
        final int _cursorIndexOfFreeCommunication = CursorUtil.getColumnIndexOrThrow(_cursor, "freeCommunication");
        final int _cursorIndexOfPaymentCommunicationType = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentCommunicationType");
        final int _cursorIndexOfPaymentInstructions = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentInstructions");
        final int _cursorIndexOfTotalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalAmount");
        final int _cursorIndexOfTotalNetAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalNetAmount");
        final int _cursorIndexOfTotalTaxAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTaxAmount");
        final int _cursorIndexOfLinkedInvoiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "linkedInvoiceId");
        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
        final int _cursorIndexOfSketch = CursorUtil.getColumnIndexOrThrow(_cursor, "sketch");
        final int _cursorIndexOfSketchFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "sketchFilename");
        final int _cursorIndexOfLastSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSyncDate");
        final int _cursorIndexOfShowAmountsVatIncluded = CursorUtil.getColumnIndexOrThrow(_cursor, "showAmountsVatIncluded");
        final int _cursorIndexOfShowProductReference = CursorUtil.getColumnIndexOrThrow(_cursor, "showProductReference");
        final int _cursorIndexOfShowUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "showUnit");
        // Sized to the row count up front, so the list does not grow while rows are added.
        final List<InvoiceEntity> _result = new ArrayList<InvoiceEntity>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final InvoiceEntity _item_1;
          _item_1 = new InvoiceEntity();
          _item_1.setId(_cursor.getLong(_cursorIndexOfId));
          // Timestamps are stored as longs. A NULL column is passed to DateConverter as null
          // instead of being read as 0.
          _item_1.setCreatedAt(DateConverter.toDate(_cursor.isNull(_cursorIndexOfCreatedAt) ? null : _cursor.getLong(_cursorIndexOfCreatedAt)));
          _item_1.setUpdatedAt(DateConverter.toDate(_cursor.isNull(_cursorIndexOfUpdatedAt) ? null : _cursor.getLong(_cursorIndexOfUpdatedAt)));
          _item_1.setDeletedAt(DateConverter.toDate(_cursor.isNull(_cursorIndexOfDeletedAt) ? null : _cursor.getLong(_cursorIndexOfDeletedAt)));
          final boolean _tmpMustBeSent;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfMustBeSent);
          // Booleans are stored as integers, and any non-zero value reads as true.
          _tmpMustBeSent = _tmp != 0;
          _item_1.setMustBeSent(_tmpMustBeSent);
          final boolean _tmpMustBeUpdate;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfMustBeUpdate);
          _tmpMustBeUpdate = _tmp_1 != 0;
          _item_1.setMustBeUpdate(_tmpMustBeUpdate);
          final boolean _tmpIsLoading;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsLoading);
          _tmpIsLoading = _tmp_2 != 0;
          _item_1.setLoading(_tmpIsLoading);
          final String _tmpInvoiceId;
          // Text columns keep NULL as null rather than reading it through getString.
          if (_cursor.isNull(_cursorIndexOfInvoiceId)) {
            _tmpInvoiceId = null;
          } else {
            _tmpInvoiceId = _cursor.getString(_cursorIndexOfInvoiceId);
          }
          _item_1.setInvoiceId(_tmpInvoiceId);
          final long _tmpDebtorId;
          // Read as a primitive with no null check, so the entity cannot hold a null debtorId. The
          // same holds for balance, discountRate, downPayment, the three totals and
          // linkedInvoiceId.
          _tmpDebtorId = _cursor.getLong(_cursorIndexOfDebtorId);
          _item_1.setDebtorId(_tmpDebtorId);
          final String _tmpDebtorServerId;
          if (_cursor.isNull(_cursorIndexOfDebtorServerId)) {
            _tmpDebtorServerId = null;
          } else {
            _tmpDebtorServerId = _cursor.getString(_cursorIndexOfDebtorServerId);
          }
          _item_1.setDebtorServerId(_tmpDebtorServerId);
          final double _tmpBalance;
          _tmpBalance = _cursor.getDouble(_cursorIndexOfBalance);
          _item_1.setBalance(_tmpBalance);
          final String _tmp_3;
          if (_cursor.isNull(_cursorIndexOfCurrency)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getString(_cursorIndexOfCurrency);
          }
          // Currency is stored as text. A NULL column reaches CurrencyConverter as null instead of
          // going through getString.
          _item_1.setCurrency(CurrencyConverter.toCurrency(_tmp_3));
          final String _tmpCustomerAddressLine1;
          if (_cursor.isNull(_cursorIndexOfCustomerAddressLine1)) {
            _tmpCustomerAddressLine1 = null;
          } else {
            _tmpCustomerAddressLine1 = _cursor.getString(_cursorIndexOfCustomerAddressLine1);
          }
          _item_1.setCustomerAddressLine1(_tmpCustomerAddressLine1);
          final String _tmpCustomerAddressLine2;
          if (_cursor.isNull(_cursorIndexOfCustomerAddressLine2)) {
            _tmpCustomerAddressLine2 = null;
          } else {
            _tmpCustomerAddressLine2 = _cursor.getString(_cursorIndexOfCustomerAddressLine2);
          }
          _item_1.setCustomerAddressLine2(_tmpCustomerAddressLine2);
          final String _tmpCustomerCity;
          if (_cursor.isNull(_cursorIndexOfCustomerCity)) {
            _tmpCustomerCity = null;
          } else {
            _tmpCustomerCity = _cursor.getString(_cursorIndexOfCustomerCity);
          }
          _item_1.setCustomerCity(_tmpCustomerCity);
          final String _tmpCustomerCountryCode;
          if (_cursor.isNull(_cursorIndexOfCustomerCountryCode)) {
            _tmpCustomerCountryCode = null;
          } else {
            _tmpCustomerCountryCode = _cursor.getString(_cursorIndexOfCustomerCountryCode);
          }
          _item_1.setCustomerCountryCode(_tmpCustomerCountryCode);
          final String _tmpCustomerName;
          if (_cursor.isNull(_cursorIndexOfCustomerName)) {
            _tmpCustomerName = null;
          } else {
            _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
          }
          _item_1.setCustomerName(_tmpCustomerName);
          final String _tmpCustomerPostCode;
          if (_cursor.isNull(_cursorIndexOfCustomerPostCode)) {
            _tmpCustomerPostCode = null;
          } else {
            _tmpCustomerPostCode = _cursor.getString(_cursorIndexOfCustomerPostCode);
          }
          _item_1.setCustomerPostCode(_tmpCustomerPostCode);
          final String _tmpCustomerTaxNumber;
          if (_cursor.isNull(_cursorIndexOfCustomerTaxNumber)) {
            _tmpCustomerTaxNumber = null;
          } else {
            _tmpCustomerTaxNumber = _cursor.getString(_cursorIndexOfCustomerTaxNumber);
          }
          _item_1.setCustomerTaxNumber(_tmpCustomerTaxNumber);
          final String _tmpCustomerVatNumber;
          if (_cursor.isNull(_cursorIndexOfCustomerVatNumber)) {
            _tmpCustomerVatNumber = null;
          } else {
            _tmpCustomerVatNumber = _cursor.getString(_cursorIndexOfCustomerVatNumber);
          }
          _item_1.setCustomerVatNumber(_tmpCustomerVatNumber);
          _item_1.setDate(DateConverter.toDate(_cursor.isNull(_cursorIndexOfDate) ? null : _cursor.getLong(_cursorIndexOfDate)));
          final String _tmpDebtorAddressLine1;
          if (_cursor.isNull(_cursorIndexOfDebtorAddressLine1)) {
            _tmpDebtorAddressLine1 = null;
          } else {
            _tmpDebtorAddressLine1 = _cursor.getString(_cursorIndexOfDebtorAddressLine1);
          }
          _item_1.setDebtorAddressLine1(_tmpDebtorAddressLine1);
          final String _tmpDebtorAddressLine2;
          if (_cursor.isNull(_cursorIndexOfDebtorAddressLine2)) {
            _tmpDebtorAddressLine2 = null;
          } else {
            _tmpDebtorAddressLine2 = _cursor.getString(_cursorIndexOfDebtorAddressLine2);
          }
          _item_1.setDebtorAddressLine2(_tmpDebtorAddressLine2);
          final String _tmpDebtorCity;
          if (_cursor.isNull(_cursorIndexOfDebtorCity)) {
            _tmpDebtorCity = null;
          } else {
            _tmpDebtorCity = _cursor.getString(_cursorIndexOfDebtorCity);
          }
          _item_1.setDebtorCity(_tmpDebtorCity);
          final String _tmpDebtorCountryCode;
          if (_cursor.isNull(_cursorIndexOfDebtorCountryCode)) {
            _tmpDebtorCountryCode = null;
          } else {
            _tmpDebtorCountryCode = _cursor.getString(_cursorIndexOfDebtorCountryCode);
          }
          _item_1.setDebtorCountryCode(_tmpDebtorCountryCode);
          final String _tmpDebtorName;
          if (_cursor.isNull(_cursorIndexOfDebtorName)) {
            _tmpDebtorName = null;
          } else {
            _tmpDebtorName = _cursor.getString(_cursorIndexOfDebtorName);
          }
          _item_1.setDebtorName(_tmpDebtorName);
          final String _tmpDebtorName2;
          if (_cursor.isNull(_cursorIndexOfDebtorName2)) {
            _tmpDebtorName2 = null;
          } else {
            _tmpDebtorName2 = _cursor.getString(_cursorIndexOfDebtorName2);
          }
          _item_1.setDebtorName2(_tmpDebtorName2);
          final String _tmpDebtorPostCode;
          if (_cursor.isNull(_cursorIndexOfDebtorPostCode)) {
            _tmpDebtorPostCode = null;
          } else {
            _tmpDebtorPostCode = _cursor.getString(_cursorIndexOfDebtorPostCode);
          }
          _item_1.setDebtorPostCode(_tmpDebtorPostCode);
          final String _tmpDebtorReference;
          if (_cursor.isNull(_cursorIndexOfDebtorReference)) {
            _tmpDebtorReference = null;
          } else {
            _tmpDebtorReference = _cursor.getString(_cursorIndexOfDebtorReference);
          }
          _item_1.setDebtorReference(_tmpDebtorReference);
          final String _tmpDebtorEmail;
          if (_cursor.isNull(_cursorIndexOfDebtorEmail)) {
            _tmpDebtorEmail = null;
          } else {
            _tmpDebtorEmail = _cursor.getString(_cursorIndexOfDebtorEmail);
          }
          _item_1.setDebtorEmail(_tmpDebtorEmail);
          final String _tmpDebtorVatNumber;
          if (_cursor.isNull(_cursorIndexOfDebtorVatNumber)) {
            _tmpDebtorVatNumber = null;
          } else {
            _tmpDebtorVatNumber = _cursor.getString(_cursorIndexOfDebtorVatNumber);
          }
          _item_1.setDebtorVatNumber(_tmpDebtorVatNumber);
          final double _tmpDiscountRate;
          _tmpDiscountRate = _cursor.getDouble(_cursorIndexOfDiscountRate);
          _item_1.setDiscountRate(_tmpDiscountRate);
          final int _tmpDocumentType;
          _tmpDocumentType = _cursor.getInt(_cursorIndexOfDocumentType);
          // Kept as a plain int. Because of the query filter, it is never 3 here.
          _item_1.setDocumentType(_tmpDocumentType);
          final double _tmpDownPayment;
          _tmpDownPayment = _cursor.getDouble(_cursorIndexOfDownPayment);
          _item_1.setDownPayment(_tmpDownPayment);
          _item_1.setDueDate(DateConverter.toDate(_cursor.isNull(_cursorIndexOfDueDate) ? null : _cursor.getLong(_cursorIndexOfDueDate)));
          final String _tmpNote;
          if (_cursor.isNull(_cursorIndexOfNote)) {
            _tmpNote = null;
          } else {
            _tmpNote = _cursor.getString(_cursorIndexOfNote);
          }
          _item_1.setNote(_tmpNote);
          final boolean _tmpIsValid;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsValid);
          _tmpIsValid = _tmp_4 != 0;
          _item_1.setValid(_tmpIsValid);
          final String _tmpLanguage;
          if (_cursor.isNull(_cursorIndexOfLanguage)) {
            _tmpLanguage = null;
          } else {
            _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
          }
          _item_1.setLanguage(_tmpLanguage);
          final String _tmpNumber;
          if (_cursor.isNull(_cursorIndexOfNumber)) {
            _tmpNumber = null;
          } else {
            _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
          }
          _item_1.setNumber(_tmpNumber);
          final String _tmpDocumentNumber;
          if (_cursor.isNull(_cursorIndexOfDocumentNumber)) {
            _tmpDocumentNumber = null;
          } else {
            _tmpDocumentNumber = _cursor.getString(_cursorIndexOfDocumentNumber);
          }
          _item_1.setDocumentNumber(_tmpDocumentNumber);
          _item_1.setPaymentDate(DateConverter.toDate(_cursor.isNull(_cursorIndexOfPaymentDate) ? null : _cursor.getLong(_cursorIndexOfPaymentDate)));
          final String _tmp_5;
          if (_cursor.isNull(_cursorIndexOfPaymentTerm)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getString(_cursorIndexOfPaymentTerm);
          }
          // Payment term is stored as text. A NULL column reaches PaymentTermConverter as null.
          _item_1.setPaymentTerm(PaymentTermConverter.toPaymentTerm(_tmp_5));
          final String _tmpIban;
          if (_cursor.isNull(_cursorIndexOfIban)) {
            _tmpIban = null;
          } else {
            _tmpIban = _cursor.getString(_cursorIndexOfIban);
          }
          _item_1.setIban(_tmpIban);
          final String _tmpBic;
          if (_cursor.isNull(_cursorIndexOfBic)) {
            _tmpBic = null;
          } else {
            _tmpBic = _cursor.getString(_cursorIndexOfBic);
          }
          _item_1.setBic(_tmpBic);
          final String _tmpPaymentCommunication;
          if (_cursor.isNull(_cursorIndexOfPaymentCommunication)) {
            _tmpPaymentCommunication = null;
          } else {
            _tmpPaymentCommunication = _cursor.getString(_cursorIndexOfPaymentCommunication);
          }
          _item_1.setPaymentCommunication(_tmpPaymentCommunication);
          final String _tmpStructuredCommunication;
          if (_cursor.isNull(_cursorIndexOfStructuredCommunication)) {
            _tmpStructuredCommunication = null;
          } else {
            _tmpStructuredCommunication = _cursor.getString(_cursorIndexOfStructuredCommunication);
          }
          _item_1.setStructuredCommunication(_tmpStructuredCommunication);
          final String _tmpEuropeanCommunication;
          if (_cursor.isNull(_cursorIndexOfEuropeanCommunication)) {
            _tmpEuropeanCommunication = null;
          } else {
            _tmpEuropeanCommunication = _cursor.getString(_cursorIndexOfEuropeanCommunication);
          }
          _item_1.setEuropeanCommunication(_tmpEuropeanCommunication);
          final String _tmpFreeCommunication;
          if (_cursor.isNull(_cursorIndexOfFreeCommunication)) {
            _tmpFreeCommunication = null;
          } else {
            _tmpFreeCommunication = _cursor.getString(_cursorIndexOfFreeCommunication);
          }
          _item_1.setFreeCommunication(_tmpFreeCommunication);
          final int _tmp_6;
          _tmp_6 = _cursor.getInt(_cursorIndexOfPaymentCommunicationType);
          // Stored as an integer code and read with no null check. CommunicationTypeConverter maps
          // the code back to a type.
          _item_1.setPaymentCommunicationType(CommunicationTypeConverter.toCommunicationType(_tmp_6));
          final String _tmpPaymentInstructions;
          if (_cursor.isNull(_cursorIndexOfPaymentInstructions)) {
            _tmpPaymentInstructions = null;
          } else {
            _tmpPaymentInstructions = _cursor.getString(_cursorIndexOfPaymentInstructions);
          }
          _item_1.setPaymentInstructions(_tmpPaymentInstructions);
          final double _tmpTotalAmount;
          _tmpTotalAmount = _cursor.getDouble(_cursorIndexOfTotalAmount);
          _item_1.setTotalAmount(_tmpTotalAmount);
          final double _tmpTotalNetAmount;
          _tmpTotalNetAmount = _cursor.getDouble(_cursorIndexOfTotalNetAmount);
          _item_1.setTotalNetAmount(_tmpTotalNetAmount);
          final double _tmpTotalTaxAmount;
          _tmpTotalTaxAmount = _cursor.getDouble(_cursorIndexOfTotalTaxAmount);
          _item_1.setTotalTaxAmount(_tmpTotalTaxAmount);
          final long _tmpLinkedInvoiceId;
          _tmpLinkedInvoiceId = _cursor.getLong(_cursorIndexOfLinkedInvoiceId);
          _item_1.setLinkedInvoiceId(_tmpLinkedInvoiceId);
          final int _tmp_7;
          _tmp_7 = _cursor.getInt(_cursorIndexOfStatus);
          // Status is stored as an integer code with no null check and mapped back by
          // StatusTypeConverter.
          _item_1.setStatus(StatusTypeConverter.toStatusType(_tmp_7));
          final String _tmpSketch;
          if (_cursor.isNull(_cursorIndexOfSketch)) {
            _tmpSketch = null;
          } else {
            _tmpSketch = _cursor.getString(_cursorIndexOfSketch);
          }
          _item_1.setSketch(_tmpSketch);
          final String _tmpSketchFilename;
          if (_cursor.isNull(_cursorIndexOfSketchFilename)) {
            _tmpSketchFilename = null;
          } else {
            _tmpSketchFilename = _cursor.getString(_cursorIndexOfSketchFilename);
          }
          _item_1.setSketchFilename(_tmpSketchFilename);
          _item_1.setLastSyncDate(DateConverter.toDate(_cursor.isNull(_cursorIndexOfLastSyncDate) ? null : _cursor.getLong(_cursorIndexOfLastSyncDate)));
          final boolean _tmpShowAmountsVatIncluded;
          final int _tmp_8;
          _tmp_8 = _cursor.getInt(_cursorIndexOfShowAmountsVatIncluded);
          _tmpShowAmountsVatIncluded = _tmp_8 != 0;
          _item_1.setShowAmountsVatIncluded(_tmpShowAmountsVatIncluded);
          final boolean _tmpShowProductReference;
          final int _tmp_9;
          _tmp_9 = _cursor.getInt(_cursorIndexOfShowProductReference);
          _tmpShowProductReference = _tmp_9 != 0;
          _item_1.setShowProductReference(_tmpShowProductReference);
          final boolean _tmpShowUnit;
          final int _tmp_10;
          _tmp_10 = _cursor.getInt(_cursorIndexOfShowUnit);
          _tmpShowUnit = _tmp_10 != 0;
          _item_1.setShowUnit(_tmpShowUnit);
          _result.add(_item_1);
        }
        // Marked successful only after every row has been read and mapped. If a cursor call or a
        // converter throws, the transaction ends without this mark.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // Closed and released before the transaction ends, because the outer finally runs after
        // this one. Once released, the statement must not be bound or run again.
        _cursor.close();
        _statement.release();
      }
    } finally {
      // Runs on every path, including exceptions from the query or from row mapping, so the
      // transaction is never left open.
      __db.endTransaction();
    }
  }
}
