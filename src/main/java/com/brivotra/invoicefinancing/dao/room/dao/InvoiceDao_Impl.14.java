package com.brivotra.invoicefinancing.dao.room.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.brivotra.invoicefinancing.dao.room.converter.CommunicationTypeConverter;
import com.brivotra.invoicefinancing.dao.room.converter.CurrencyConverter;
import com.brivotra.invoicefinancing.dao.room.converter.DateConverter;
import com.brivotra.invoicefinancing.dao.room.converter.PaymentTermConverter;
import com.brivotra.invoicefinancing.dao.room.converter.StatusTypeConverter;
import com.brivotra.invoicefinancing.dao.room.entity.ErrorEntity;
import com.brivotra.invoicefinancing.model.business.Invoice;

import java.util.ArrayList;

/**
 * Room implementation of InvoiceDao. getInvoice runs the query for one invoice,
 * maps each column of the result row onto an Invoice, and attaches its related
 * error entries.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class InvoiceDao_Impl extends InvoiceDao {
  private final RoomDatabase __db;

@Override
  public Invoice getInvoice(final String invoiceId) {
    // LIKE treats invoiceId as a pattern, not an exact key. A '%' or '_' in the argument acts as a
    // wildcard, and SQLite compares ASCII letters without regard to case, so "inv_1" can match
    // "INVA1". Rows with documentType 3 are never returned. Rows whose documentType is NULL are
    // never returned either, because NULL != 3 is not true.
    final String _sql = "Select * from Invoice where invoiceId like ? and documentType != 3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds SQL NULL, and "invoiceId like NULL" is never true, so a null argument always
    // yields a null result rather than an exception.
    if (invoiceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, invoiceId);
    }
    // This is Room's guard against running this blocking query from inside a suspending
    // transaction; it throws when that is the case.
    __db.assertNotSuspendingTransaction();
    // The invoice query and the error lookup run in one transaction, so both read the same state
    // of the database. Error entries written between the two reads cannot get out of step with the
    // invoice.
    __db.beginTransaction();
    try {
      // Passing true lets Room copy the result into memory when needed, so the cursor can be
      // walked twice: once to collect keys and once to read the row after the error lookup.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        // Each lookup throws IllegalArgumentException if the column is absent, so a renamed or
        // dropped column fails here instead of reading the wrong data. All indexes are resolved
        // once, before any row is read.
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
        // This maps each invoice id to its list of error entities. Every id seen gets an empty
        // list first, so an invoice with no errors still ends up with an empty list, and a
        // repeated id shares one list.
        final LongSparseArray<ArrayList<ErrorEntity>> _collectionError = new LongSparseArray<ArrayList<ErrorEntity>>();
        while (_cursor.moveToNext()) {
          final long _tmpKey_1;
          _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
          ArrayList<ErrorEntity> _tmpRelation = _collectionError.get(_tmpKey_1);
          if (_tmpRelation == null) {
            _tmpRelation = new ArrayList<ErrorEntity>();
            _collectionError.put(_tmpKey_1, _tmpRelation);
          }
        }
        // This rewinds to before the first row, because the key pass left the cursor past the end.
        _cursor.moveToPosition(-1);
        // This fills the lists created above, keyed by invoice id. It has to run after the key
        // pass and before the row is read, because those lists are attached to the Invoice below.
        __fetchRelationshipErrorAscomBrivotraInvoicefinancingDaoRoomEntityErrorEntity(_collectionError);
        final Invoice _result;
        // Only the first matching row becomes the Invoice. When the pattern matches several rows,
        // the rest are dropped, although their ids were still collected for the error lookup. When
        // no row matches, the method returns null.
        if(_cursor.moveToFirst()) {
          // Errors on the result are never null: a missing key falls back to a fresh empty list.
          ArrayList<ErrorEntity> _tmpErrorCollection = _collectionError.get(_cursor.getLong(_cursorIndexOfId));
          if (_tmpErrorCollection == null) {
            _tmpErrorCollection = new ArrayList<ErrorEntity>();
          }
          _result = new Invoice();
          final long _tmpId;
          // Columns read straight into primitives (id, debtorId, balance, discountRate,
          // documentType, downPayment, the totals and linkedInvoiceId) have no null check, so a
          // NULL stored there reads back as 0 or 0.0.
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          _result.setId(_tmpId);
          final Long _tmp;
          // Date columns hold a number read into a nullable Long. A NULL column stays null and
          // reaches DateConverter as null, not as 0.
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
          _tmp_3 = _cursor.getInt(_cursorIndexOfMustBeSent);
          // Booleans are stored as integers, and any non-zero value counts as true: 1 or 2 give
          // true, 0 gives false. The other flag columns below follow the same rule.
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
          final String _tmpInvoiceId;
          if (_cursor.isNull(_cursorIndexOfInvoiceId)) {
            _tmpInvoiceId = null;
          } else {
            _tmpInvoiceId = _cursor.getString(_cursorIndexOfInvoiceId);
          }
          _result.setInvoiceId(_tmpInvoiceId);
          final long _tmpDebtorId;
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
          // Currency is stored as text and turned into the model type by CurrencyConverter. A NULL
          // column is passed through as null.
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
          _tmp_9 = _cursor.getInt(_cursorIndexOfIsValid);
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
          // The payment term is also stored as text. A NULL column reaches PaymentTermConverter as
          // null.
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
          // The communication type is stored as an int code with no null check, so a NULL column
          // reaches the converter as 0, not null.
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
          // Status is handled the same way: it is read as an int with no null check, so NULL
          // arrives at StatusTypeConverter as 0.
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
          _result.setErrors(_tmpErrorCollection);
        } else {
          _result = null;
        }
        // The transaction is marked successful even when no row matched, so an empty result still
        // ends it normally. Any exception while mapping skips this line, and endTransaction then
        // rolls back.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor is closed and the statement released on every path, including exceptions.
        // Once released, the statement returns to Room's shared pool and must not be used again.
        _cursor.close();
        _statement.release();
      }
    } finally {
      // This runs after the inner finally block, so the cursor is always closed before the
      // transaction ends.
      __db.endTransaction();
    }
  }
}
