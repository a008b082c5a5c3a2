package com.brivotra.invoicefinancing.dao.room.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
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
import com.brivotra.invoicefinancing.dao.room.entity.ErrorEntity;
import com.brivotra.invoicefinancing.model.business.Invoice;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Reads an Invoice row with all its columns and attaches its Error rows. Column names used here
 * must match the Invoice and Error tables exactly.
 */
@SuppressWarnings("unchecked")
public final class InvoiceDao_Impl extends InvoiceDao {
  /**
   * Every query and transaction in this class goes through this database.
   */
  private final RoomDatabase __db;

  @Override
  public Invoice getInvoice(final String invoiceId, final int documentType) {
    // Matching uses LIKE, not equality, so '%' and '_' in invoiceId act as wildcards, ASCII
    // letters match regardless of case, and more than one row may come back. A null invoiceId
    // binds NULL, which LIKE never matches, so the method then returns null.
    final String _sql = "Select * from Invoice where invoiceId like ? and documentType = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (invoiceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, invoiceId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, documentType);
    __db.assertNotSuspendingTransaction();
    // The main query and the Error query run in one transaction so both read the same data. No
    // writes happen, so marking it successful only ends the read.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        // Each lookup throws if the column is missing from the result, so a schema that lacks any
        // mapped column fails here rather than reading wrong data.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
        final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
        final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
        final int _cursorIndexOfMustBeSent = CursorUtil.getColumnIndexOrThrow(_cursor, "mustBeSent");
        final int _cursorIndexOfMustBeUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "mustBeUpdate");
        final int _cursorIndexOfLoading = CursorUtil.getColumnIndexOrThrow(_cursor, "isLoading");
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
        final int _cursorIndexOfValid = CursorUtil.getColumnIndexOrThrow(_cursor, "isValid");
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
        final LongSparseArray<ArrayList<ErrorEntity>> _collectionErrors = new LongSparseArray<ArrayList<ErrorEntity>>();
        // This first pass registers an empty list for every matched row id. The relation fetch
        // then fills these same list objects, and an invoice with no Error rows ends up with an
        // empty list, not null.
        while (_cursor.moveToNext()) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_cursorIndexOfId);
          ArrayList<ErrorEntity> _tmpErrorsCollection = _collectionErrors.get(_tmpKey);
          if (_tmpErrorsCollection == null) {
            _tmpErrorsCollection = new ArrayList<ErrorEntity>();
            _collectionErrors.put(_tmpKey, _tmpErrorsCollection);
          }
        }
        // Rewinds the cursor to before the first row so the first pass leaves it in its initial
        // state.
        _cursor.moveToPosition(-1);
        __fetchRelationshipErrorAscomBrivotraInvoicefinancingDaoRoomEntityErrorEntity(_collectionErrors);
        final Invoice _result;
        if(_cursor.moveToFirst()) {
          // When several rows match, only the first becomes the result. Errors were still loaded
          // for every matched id.
          ArrayList<ErrorEntity> _tmpErrorsCollection_1 = _collectionErrors.get(_cursor.getLong(_cursorIndexOfId));
          if (_tmpErrorsCollection_1 == null) {
            _tmpErrorsCollection_1 = new ArrayList<ErrorEntity>();
          }
          _result = new Invoice();
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          _result.setId(_tmpId);
          final Long _tmp;
          // Date columns keep NULL as a null Long before conversion, so DateConverter sees the
          // absence rather than 0.
          if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
          }
          _result.setCreatedAt(DateConverter.toDate(_tmp));
          final Long _tmp_1;
          if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
          }
          _result.setUpdatedAt(DateConverter.toDate(_tmp_1));
          final Long _tmp_2;
          if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getLong(_cursorIndexOfDeletedAt);
          }
          _result.setDeletedAt(DateConverter.toDate(_tmp_2));
          final boolean _tmpMustBeSent;
          final int _tmp_3;
          // Boolean columns are stored as integers. Any non-zero value reads as true and 0 as
          // false, and so does NULL, because getInt returns 0 for it.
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
          final String _tmpInvoiceId;
          if (_cursor.isNull(_cursorIndexOfInvoiceId)) {
            _tmpInvoiceId = null;
          } else {
            _tmpInvoiceId = _cursor.getString(_cursorIndexOfInvoiceId);
          }
          _result.setInvoiceId(_tmpInvoiceId);
          final long _tmpDebtorId;
          // Primitive numeric columns are read without a null check, so a NULL in debtorId,
          // balance, discountRate, documentType, downPayment, the totals or linkedInvoiceId
          // becomes 0.
          _tmpDebtorId = _cursor.getLong(_cursorIndexOfDebtorId);
          _result.setDebtorId(_tmpDebtorId);
          final String _tmpDebtorServerId;
          if (_cursor.isNull(_cursorIndexOfDebtorServerId)) {
            _tmpDebtorServerId = null;
          } else {
            _tmpDebtorServerId = _cursor.getString(_cursorIndexOfDebtorServerId);
          }
          _result.setDebtorServerId(_tmpDebtorServerId);
          final double _tmpBalance;
          _tmpBalance = _cursor.getDouble(_cursorIndexOfBalance);
          _result.setBalance(_tmpBalance);
          final String _tmp_6;
          if (_cursor.isNull(_cursorIndexOfCurrency)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getString(_cursorIndexOfCurrency);
          }
          _result.setCurrency(CurrencyConverter.toCurrency(_tmp_6));
          final String _tmpCustomerAddressLine1;
          if (_cursor.isNull(_cursorIndexOfCustomerAddressLine1)) {
            _tmpCustomerAddressLine1 = null;
          } else {
            _tmpCustomerAddressLine1 = _cursor.getString(_cursorIndexOfCustomerAddressLine1);
          }
          _result.setCustomerAddressLine1(_tmpCustomerAddressLine1);
          final String _tmpCustomerAddressLine2;
          if (_cursor.isNull(_cursorIndexOfCustomerAddressLine2)) {
            _tmpCustomerAddressLine2 = null;
          } else {
            _tmpCustomerAddressLine2 = _cursor.getString(_cursorIndexOfCustomerAddressLine2);
          }
          _result.setCustomerAddressLine2(_tmpCustomerAddressLine2);
          final String _tmpCustomerCity;
          if (_cursor.isNull(_cursorIndexOfCustomerCity)) {
            _tmpCustomerCity = null;
          } else {
            _tmpCustomerCity = _cursor.getString(_cursorIndexOfCustomerCity);
          }
          _result.setCustomerCity(_tmpCustomerCity);
          final String _tmpCustomerCountryCode;
          if (_cursor.isNull(_cursorIndexOfCustomerCountryCode)) {
            _tmpCustomerCountryCode = null;
          } else {
            _tmpCustomerCountryCode = _cursor.getString(_cursorIndexOfCustomerCountryCode);
          }
          _result.setCustomerCountryCode(_tmpCustomerCountryCode);
          final String _tmpCustomerName;
          if (_cursor.isNull(_cursorIndexOfCustomerName)) {
            _tmpCustomerName = null;
          } else {
            _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
          }
          _result.setCustomerName(_tmpCustomerName);
          final String _tmpCustomerPostCode;
          if (_cursor.isNull(_cursorIndexOfCustomerPostCode)) {
            _tmpCustomerPostCode = null;
          } else {
            _tmpCustomerPostCode = _cursor.getString(_cursorIndexOfCustomerPostCode);
          }
          _result.setCustomerPostCode(_tmpCustomerPostCode);
          final String _tmpCustomerTaxNumber;
          if (_cursor.isNull(_cursorIndexOfCustomerTaxNumber)) {
            _tmpCustomerTaxNumber = null;
          } else {
            _tmpCustomerTaxNumber = _cursor.getString(_cursorIndexOfCustomerTaxNumber);
          }
          _result.setCustomerTaxNumber(_tmpCustomerTaxNumber);
          final String _tmpCustomerVatNumber;
          if (_cursor.isNull(_cursorIndexOfCustomerVatNumber)) {
            _tmpCustomerVatNumber = null;
          } else {
            _tmpCustomerVatNumber = _cursor.getString(_cursorIndexOfCustomerVatNumber);
          }
          _result.setCustomerVatNumber(_tmpCustomerVatNumber);
          final Long _tmp_7;
          if (_cursor.isNull(_cursorIndexOfDate)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _cursor.getLong(_cursorIndexOfDate);
          }
          _result.setDate(DateConverter.toDate(_tmp_7));
          final String _tmpDebtorAddressLine1;
          if (_cursor.isNull(_cursorIndexOfDebtorAddressLine1)) {
            _tmpDebtorAddressLine1 = null;
          } else {
            _tmpDebtorAddressLine1 = _cursor.getString(_cursorIndexOfDebtorAddressLine1);
          }
          _result.setDebtorAddressLine1(_tmpDebtorAddressLine1);
          final String _tmpDebtorAddressLine2;
          if (_cursor.isNull(_cursorIndexOfDebtorAddressLine2)) {
            _tmpDebtorAddressLine2 = null;
          } else {
            _tmpDebtorAddressLine2 = _cursor.getString(_cursorIndexOfDebtorAddressLine2);
          }
          _result.setDebtorAddressLine2(_tmpDebtorAddressLine2);
          final String _tmpDebtorCity;
          if (_cursor.isNull(_cursorIndexOfDebtorCity)) {
            _tmpDebtorCity = null;
          } else {
            _tmpDebtorCity = _cursor.getString(_cursorIndexOfDebtorCity);
          }
          _result.setDebtorCity(_tmpDebtorCity);
          final String _tmpDebtorCountryCode;
          if (_cursor.isNull(_cursorIndexOfDebtorCountryCode)) {
            _tmpDebtorCountryCode = null;
          } else {
            _tmpDebtorCountryCode = _cursor.getString(_cursorIndexOfDebtorCountryCode);
          }
          _result.setDebtorCountryCode(_tmpDebtorCountryCode);
          final String _tmpDebtorName;
          if (_cursor.isNull(_cursorIndexOfDebtorName)) {
            _tmpDebtorName = null;
          } else {
            _tmpDebtorName = _cursor.getString(_cursorIndexOfDebtorName);
          }
          _result.setDebtorName(_tmpDebtorName);
          final String _tmpDebtorName2;
          if (_cursor.isNull(_cursorIndexOfDebtorName2)) {
            _tmpDebtorName2 = null;
          } else {
            _tmpDebtorName2 = _cursor.getString(_cursorIndexOfDebtorName2);
          }
          _result.setDebtorName2(_tmpDebtorName2);
          final String _tmpDebtorPostCode;
          if (_cursor.isNull(_cursorIndexOfDebtorPostCode)) {
            _tmpDebtorPostCode = null;
          } else {
            _tmpDebtorPostCode = _cursor.getString(_cursorIndexOfDebtorPostCode);
          }
          _result.setDebtorPostCode(_tmpDebtorPostCode);
          final String _tmpDebtorReference;
          if (_cursor.isNull(_cursorIndexOfDebtorReference)) {
            _tmpDebtorReference = null;
          } else {
            _tmpDebtorReference = _cursor.getString(_cursorIndexOfDebtorReference);
          }
          _result.setDebtorReference(_tmpDebtorReference);
          final String _tmpDebtorEmail;
          if (_cursor.isNull(_cursorIndexOfDebtorEmail)) {
            _tmpDebtorEmail = null;
          } else {
            _tmpDebtorEmail = _cursor.getString(_cursorIndexOfDebtorEmail);
          }
          _result.setDebtorEmail(_tmpDebtorEmail);
          final String _tmpDebtorVatNumber;
          if (_cursor.isNull(_cursorIndexOfDebtorVatNumber)) {
            _tmpDebtorVatNumber = null;
          } else {
            _tmpDebtorVatNumber = _cursor.getString(_cursorIndexOfDebtorVatNumber);
          }
          _result.setDebtorVatNumber(_tmpDebtorVatNumber);
          final double _tmpDiscountRate;
          _tmpDiscountRate = _cursor.getDouble(_cursorIndexOfDiscountRate);
          _result.setDiscountRate(_tmpDiscountRate);
          final int _tmpDocumentType;
          _tmpDocumentType = _cursor.getInt(_cursorIndexOfDocumentType);
          _result.setDocumentType(_tmpDocumentType);
          final double _tmpDownPayment;
          _tmpDownPayment = _cursor.getDouble(_cursorIndexOfDownPayment);
          _result.setDownPayment(_tmpDownPayment);
          final Long _tmp_8;
          if (_cursor.isNull(_cursorIndexOfDueDate)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _cursor.getLong(_cursorIndexOfDueDate);
          }
          _result.setDueDate(DateConverter.toDate(_tmp_8));
          final String _tmpNote;
          if (_cursor.isNull(_cursorIndexOfNote)) {
            _tmpNote = null;
          } else {
            _tmpNote = _cursor.getString(_cursorIndexOfNote);
          }
          _result.setNote(_tmpNote);
          final boolean _tmpIsValid;
          final int _tmp_9;
          _tmp_9 = _cursor.getInt(_cursorIndexOfValid);
          _tmpIsValid = _tmp_9 != 0;
          _result.setValid(_tmpIsValid);
          final String _tmpLanguage;
          if (_cursor.isNull(_cursorIndexOfLanguage)) {
            _tmpLanguage = null;
          } else {
            _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
          }
          _result.setLanguage(_tmpLanguage);
          final String _tmpNumber;
          if (_cursor.isNull(_cursorIndexOfNumber)) {
            _tmpNumber = null;
          } else {
            _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
          }
          _result.setNumber(_tmpNumber);
          final String _tmpDocumentNumber;
          if (_cursor.isNull(_cursorIndexOfDocumentNumber)) {
            _tmpDocumentNumber = null;
          } else {
            _tmpDocumentNumber = _cursor.getString(_cursorIndexOfDocumentNumber);
          }
          _result.setDocumentNumber(_tmpDocumentNumber);
          final Long _tmp_10;
          if (_cursor.isNull(_cursorIndexOfPaymentDate)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _cursor.getLong(_cursorIndexOfPaymentDate);
          }
          _result.setPaymentDate(DateConverter.toDate(_tmp_10));
          final String _tmp_11;
          if (_cursor.isNull(_cursorIndexOfPaymentTerm)) {
            _tmp_11 = null;
          } else {
            _tmp_11 = _cursor.getString(_cursorIndexOfPaymentTerm);
          }
          _result.setPaymentTerm(PaymentTermConverter.toPaymentTerm(_tmp_11));
          final String _tmpIban;
          if (_cursor.isNull(_cursorIndexOfIban)) {
            _tmpIban = null;
          } else {
            _tmpIban = _cursor.getString(_cursorIndexOfIban);
          }
          _result.setIban(_tmpIban);
          final String _tmpBic;
          if (_cursor.isNull(_cursorIndexOfBic)) {
            _tmpBic = null;
          } else {
            _tmpBic = _cursor.getString(_cursorIndexOfBic);
          }
          _result.setBic(_tmpBic);
          final String _tmpPaymentCommunication;
          if (_cursor.isNull(_cursorIndexOfPaymentCommunication)) {
            _tmpPaymentCommunication = null;
          } else {
            _tmpPaymentCommunication = _cursor.getString(_cursorIndexOfPaymentCommunication);
          }
          _result.setPaymentCommunication(_tmpPaymentCommunication);
          final String _tmpStructuredCommunication;
          if (_cursor.isNull(_cursorIndexOfStructuredCommunication)) {
            _tmpStructuredCommunication = null;
          } else {
            _tmpStructuredCommunication = _cursor.getString(_cursorIndexOfStructuredCommunication);
          }
          _result.setStructuredCommunication(_tmpStructuredCommunication);
          final String _tmpEuropeanCommunication;
          if (_cursor.isNull(_cursorIndexOfEuropeanCommunication)) {
            _tmpEuropeanCommunication = null;
          } else {
            _tmpEuropeanCommunication = _cursor.getString(_cursorIndexOfEuropeanCommunication);
          }
          _result.setEuropeanCommunication(_tmpEuropeanCommunication);
          final String _tmpFreeCommunication;
          if (_cursor.isNull(_cursorIndexOfFreeCommunication)) {
            _tmpFreeCommunication = null;
          } else {
            _tmpFreeCommunication = _cursor.getString(_cursorIndexOfFreeCommunication);
          }
          _result.setFreeCommunication(_tmpFreeCommunication);
          final int _tmp_12;
          // Read as int with no null check. A NULL here reaches the converter as 0.
          _tmp_12 = _cursor.getInt(_cursorIndexOfPaymentCommunicationType);
          _result.setPaymentCommunicationType(CommunicationTypeConverter.toCommunicationType(_tmp_12));
          final String _tmpPaymentInstructions;
          if (_cursor.isNull(_cursorIndexOfPaymentInstructions)) {
            _tmpPaymentInstructions = null;
          } else {
            _tmpPaymentInstructions = _cursor.getString(_cursorIndexOfPaymentInstructions);
          }
          _result.setPaymentInstructions(_tmpPaymentInstructions);
          final double _tmpTotalAmount;
          _tmpTotalAmount = _cursor.getDouble(_cursorIndexOfTotalAmount);
          _result.setTotalAmount(_tmpTotalAmount);
          final double _tmpTotalNetAmount;
          _tmpTotalNetAmount = _cursor.getDouble(_cursorIndexOfTotalNetAmount);
          _result.setTotalNetAmount(_tmpTotalNetAmount);
          final double _tmpTotalTaxAmount;
          _tmpTotalTaxAmount = _cursor.getDouble(_cursorIndexOfTotalTaxAmount);
          _result.setTotalTaxAmount(_tmpTotalTaxAmount);
          final long _tmpLinkedInvoiceId;
          _tmpLinkedInvoiceId = _cursor.getLong(_cursorIndexOfLinkedInvoiceId);
          _result.setLinkedInvoiceId(_tmpLinkedInvoiceId);
          final int _tmp_13;
          // As with the communication type, a NULL status reaches the converter as 0.
          _tmp_13 = _cursor.getInt(_cursorIndexOfStatus);
          _result.setStatus(StatusTypeConverter.toStatusType(_tmp_13));
          final String _tmpSketch;
          if (_cursor.isNull(_cursorIndexOfSketch)) {
            _tmpSketch = null;
          } else {
            _tmpSketch = _cursor.getString(_cursorIndexOfSketch);
          }
          _result.setSketch(_tmpSketch);
          final String _tmpSketchFilename;
          if (_cursor.isNull(_cursorIndexOfSketchFilename)) {
            _tmpSketchFilename = null;
          } else {
            _tmpSketchFilename = _cursor.getString(_cursorIndexOfSketchFilename);
          }
          _result.setSketchFilename(_tmpSketchFilename);
          final Long _tmp_14;
          if (_cursor.isNull(_cursorIndexOfLastSyncDate)) {
            _tmp_14 = null;
          } else {
            _tmp_14 = _cursor.getLong(_cursorIndexOfLastSyncDate);
          }
          _result.setLastSyncDate(DateConverter.toDate(_tmp_14));
          final boolean _tmpShowAmountsVatIncluded;
          final int _tmp_15;
          _tmp_15 = _cursor.getInt(_cursorIndexOfShowAmountsVatIncluded);
          _tmpShowAmountsVatIncluded = _tmp_15 != 0;
          _result.setShowAmountsVatIncluded(_tmpShowAmountsVatIncluded);
          final boolean _tmpShowProductReference;
          final int _tmp_16;
          _tmp_16 = _cursor.getInt(_cursorIndexOfShowProductReference);
          _tmpShowProductReference = _tmp_16 != 0;
          _result.setShowProductReference(_tmpShowProductReference);
          final boolean _tmpShowUnit;
          final int _tmp_17;
          _tmp_17 = _cursor.getInt(_cursorIndexOfShowUnit);
          _tmpShowUnit = _tmp_17 != 0;
          _result.setShowUnit(_tmpShowUnit);
          // The list is attached last and is never null, because the first pass put an entry for
          // this row's id.
          _result.setErrors(_tmpErrorsCollection_1);
        } else {
          // No matching row gives null, not an empty Invoice.
          _result = null;
        }
        // Marked successful only after the whole row is mapped. Any exception thrown before this
        // point ends the transaction without the mark.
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
   * All converters used here are called through static methods, so no converter instances have to
   * be supplied.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Fills each list in _map with the Error rows whose invoiceId equals that list's key. Key sets
   * larger than RoomDatabase.MAX_BIND_PARAMETER_CNT are split into batches, so one statement never
   * binds more parameters than that limit.
   */
  private void __fetchRelationshipErrorAscomBrivotraInvoicefinancingDaoRoomEntityErrorEntity(
      final LongSparseArray<ArrayList<ErrorEntity>> _map) {
    // An empty map would produce "IN ()", so it returns before building any SQL.
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Too many keys for one statement: load them in batches
      LongSparseArray<ArrayList<ErrorEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<ErrorEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      final int _limit = _map.size();
      int _mapIndex = 0;
      int _tmpIndex = 0;
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          // Each full batch is fetched on its own. The lists are the same objects held in the
          // caller's map, so results land there directly. With 2100 keys and a limit of 999,
          // batches are 999, 999 and 102.
          __fetchRelationshipErrorAscomBrivotraInvoicefinancingDaoRoomEntityErrorEntity(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<ErrorEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Flushes the last partial batch. It stays unsent when the key count is an exact multiple of
      // the limit, since that batch was already fetched inside the loop.
      if (_tmpIndex > 0) {
        __fetchRelationshipErrorAscomBrivotraInvoicefinancingDaoRoomEntityErrorEntity(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Error rows are keyed by their numeric invoiceId, which holds the Invoice row's numeric id
    // column, not the Invoice's string invoiceId.
    _stringBuilder.append("SELECT `id`,`errorCode`,`localizedMessage`,`invoiceId`,`productId`,`productCategoryId`,`expenseCategoryId`,`purchaseId`,`receiptId`,`debtorId`,`creditorId`,`lineId` FROM `Error` WHERE `invoiceId` IN (");
    final int _inputSize = _map.size();
    // One placeholder per key, for example 3 keys give "IN (?,?,?)". Arguments are bound from
    // index 1 in the map's ascending key order.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "invoiceId");
      // Without an invoiceId column nothing can be matched, so the lists are left as they are.
      if (_itemKeyIndex == -1) {
        return;
      }
      // These fixed indexes follow the column order of the SELECT above. Reordering or adding
      // columns there must shift them too.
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
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<ErrorEntity> _tmpRelation = _map.get(_tmpKey);
        // Rows whose key is not in the map are skipped. With the IN filter this only guards the
        // lookup.
        if (_tmpRelation != null) {
          final ErrorEntity _item_1 = new ErrorEntity();
          _item_1.setId(_cursor.getLong(_cursorIndexOfId));
          final String _tmpErrorCode;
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
          // The numeric link columns are read as primitives, so a NULL in any of them arrives as
          // 0.
          _item_1.setInvoiceId(_cursor.getLong(_cursorIndexOfInvoiceId));
          _item_1.setProductId(_cursor.getLong(_cursorIndexOfProductId));
          _item_1.setProductCategoryId(_cursor.getLong(_cursorIndexOfProductCategoryId));
          _item_1.setExpenseCategoryId(_cursor.getLong(_cursorIndexOfExpenseCategoryId));
          _item_1.setPurchaseId(_cursor.getLong(_cursorIndexOfPurchaseId));
          _item_1.setReceiptId(_cursor.getLong(_cursorIndexOfReceiptId));
          _item_1.setDebtorId(_cursor.getLong(_cursorIndexOfDebtorId));
          _item_1.setCreditorId(_cursor.getLong(_cursorIndexOfCreditorId));
          _item_1.setLineId(_cursor.getLong(_cursorIndexOfLineId));
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Rethrows any throwable without declaring it as checked
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    // The cast to T is erased, so it never fails at runtime and the original throwable propagates
    // unchanged. The RuntimeException return type lets a caller write "throw rethrow$(e)" so the
    // compiler accepts the statement as ending the flow.
    throw (T) thrown;
  }
}
