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
import java.util.List;

/**
 * Reads the Invoice table into Invoice objects and attaches each invoice's ErrorEntity list.
 * Column names here must match the Invoice table exactly, and every row is read with the same
 * index-to-setter mapping.
 */
public final class InvoiceDao_Impl extends InvoiceDao {
  private final RoomDatabase __db;

  @Override
  public List<Invoice> getAllInvoices() {
    // The query has no placeholders, which is why the statement is acquired with zero bind
    // arguments. Nothing may be bound on it.
    final String _sql = "Select * from Invoice";
    // The statement comes from Room's shared pool. It must be released exactly once, which the
    // inner finally does after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Fails fast if this blocking read is called from inside a suspending transaction on the same
    // database.
    __db.assertNotSuspendingTransaction();
    // The transaction makes the invoice rows and the error lookup below see the same database
    // state. The error lookup runs as a separate query while the cursor is still open.
    __db.beginTransaction();
    try {
      // The true flag lets DBUtil copy the rows out of the cursor window when needed. The cursor
      // is walked twice below, so both passes must see the same rows in the same order.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        // getColumnIndexOrThrow throws if a column is missing. Renaming or dropping any of these
        // columns makes every call fail here instead of silently leaving a field unset.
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
        // Maps each invoice id to its error list. It is filled in three steps: the keys are
        // collected first, then the lists are loaded in one call, then the lists are read while
        // the invoices are built.
        final LongSparseArray<ArrayList<ErrorEntity>> _collectionErrors = new LongSparseArray<ArrayList<ErrorEntity>>();
        // The first pass only collects ids. Two rows with the same id share one list, and an empty
        // table leaves the map empty.
        while (_cursor.moveToNext()) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
          ArrayList<ErrorEntity> _tmpErrorsCollection = _collectionErrors.get(_tmpKey);
          if (_tmpErrorsCollection == null) {
            _tmpErrorsCollection = new ArrayList<ErrorEntity>();
            _collectionErrors.put(_tmpKey, _tmpErrorsCollection);
          }
        }
        // Rewinds to before the first row so the second moveToNext loop starts again at row one.
        // Without this, the build loop would see no rows.
        _cursor.moveToPosition(-1);
        // Must run after every id is in the map and before any invoice is built. The second pass
        // reads whatever this call has put into each list.
        __fetchRelationshipErrorAscomBrivotraInvoicefinancingDaoRoomEntityErrorEntity(_collectionErrors);
        // The list is presized to the row count. For an empty table the result is an empty list,
        // never null.
        final List<Invoice> _result = new ArrayList<Invoice>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          ArrayList<ErrorEntity> _tmpErrorsCollection_1;
          final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
          // The fallback below means setErrors always gets a list, possibly empty, even if an id
          // were absent from the map.
          _tmpErrorsCollection_1 = _collectionErrors.get(_tmpKey_1);
          if (_tmpErrorsCollection_1 == null) {
            _tmpErrorsCollection_1 = new ArrayList<ErrorEntity>();
          }
          final Invoice _item;
          _item = new Invoice();
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          _item.setId(_tmpId);
          // Nullable date columns are checked with isNull first because getLong reads a NULL as 0.
          // That would turn a missing date into the epoch instead of null. The same pattern is
          // used for updatedAt, deletedAt, date, dueDate, paymentDate and lastSyncDate.
          final Long _tmp;
          if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
          }
          _item.setCreatedAt(DateConverter.toDate(_tmp));
          final Long _tmp_1;
          if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
          }
          _item.setUpdatedAt(DateConverter.toDate(_tmp_1));
          final Long _tmp_2;
          if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getLong(_cursorIndexOfDeletedAt);
          }
          _item.setDeletedAt(DateConverter.toDate(_tmp_2));
          // Flags are stored as integers, and any non-zero value counts as true. A NULL reads as
          // 0, so it becomes false. All other boolean columns below follow this rule.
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
          // String columns are checked with isNull so that SQL NULL stays null on the Invoice and
          // is never read as text.
          final String _tmpInvoiceId;
          if (_cursor.isNull(_cursorIndexOfInvoiceId)) {
            _tmpInvoiceId = null;
          } else {
            _tmpInvoiceId = _cursor.getString(_cursorIndexOfInvoiceId);
          }
          _item.setInvoiceId(_tmpInvoiceId);
          // debtorId is read without a null check, so a NULL debtorId reaches the Invoice as 0.
          final long _tmpDebtorId;
          _tmpDebtorId = _cursor.getLong(_cursorIndexOfDebtorId);
          _item.setDebtorId(_tmpDebtorId);
          final String _tmpDebtorServerId;
          if (_cursor.isNull(_cursorIndexOfDebtorServerId)) {
            _tmpDebtorServerId = null;
          } else {
            _tmpDebtorServerId = _cursor.getString(_cursorIndexOfDebtorServerId);
          }
          _item.setDebtorServerId(_tmpDebtorServerId);
          // Numeric columns read as primitives have no null check: NULL becomes 0.0 or 0. This
          // applies to balance, discountRate, documentType, downPayment, the three totals and
          // linkedInvoiceId.
          final double _tmpBalance;
          _tmpBalance = _cursor.getDouble(_cursorIndexOfBalance);
          _item.setBalance(_tmpBalance);
          // Currency is stored as text and goes to CurrencyConverter as a String. A NULL column
          // passes null to the converter.
          final String _tmp_6;
          if (_cursor.isNull(_cursorIndexOfCurrency)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getString(_cursorIndexOfCurrency);
          }
          _item.setCurrency(CurrencyConverter.toCurrency(_tmp_6));
          final String _tmpCustomerAddressLine1;
          if (_cursor.isNull(_cursorIndexOfCustomerAddressLine1)) {
            _tmpCustomerAddressLine1 = null;
          } else {
            _tmpCustomerAddressLine1 = _cursor.getString(_cursorIndexOfCustomerAddressLine1);
          }
          _item.setCustomerAddressLine1(_tmpCustomerAddressLine1);
          final String _tmpCustomerAddressLine2;
          if (_cursor.isNull(_cursorIndexOfCustomerAddressLine2)) {
            _tmpCustomerAddressLine2 = null;
          } else {
            _tmpCustomerAddressLine2 = _cursor.getString(_cursorIndexOfCustomerAddressLine2);
          }
          _item.setCustomerAddressLine2(_tmpCustomerAddressLine2);
          final String _tmpCustomerCity;
          if (_cursor.isNull(_cursorIndexOfCustomerCity)) {
            _tmpCustomerCity = null;
          } else {
            _tmpCustomerCity = _cursor.getString(_cursorIndexOfCustomerCity);
          }
          _item.setCustomerCity(_tmpCustomerCity);
          final String _tmpCustomerCountryCode;
          if (_cursor.isNull(_cursorIndexOfCustomerCountryCode)) {
            _tmpCustomerCountryCode = null;
          } else {
            _tmpCustomerCountryCode = _cursor.getString(_cursorIndexOfCustomerCountryCode);
          }
          _item.setCustomerCountryCode(_tmpCustomerCountryCode);
          final String _tmpCustomerName;
          if (_cursor.isNull(_cursorIndexOfCustomerName)) {
            _tmpCustomerName = null;
          } else {
            _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
          }
          _item.setCustomerName(_tmpCustomerName);
          final String _tmpCustomerPostCode;
          if (_cursor.isNull(_cursorIndexOfCustomerPostCode)) {
            _tmpCustomerPostCode = null;
          } else {
            _tmpCustomerPostCode = _cursor.getString(_cursorIndexOfCustomerPostCode);
          }
          _item.setCustomerPostCode(_tmpCustomerPostCode);
          final String _tmpCustomerTaxNumber;
          if (_cursor.isNull(_cursorIndexOfCustomerTaxNumber)) {
            _tmpCustomerTaxNumber = null;
          } else {
            _tmpCustomerTaxNumber = _cursor.getString(_cursorIndexOfCustomerTaxNumber);
          }
          _item.setCustomerTaxNumber(_tmpCustomerTaxNumber);
          final String _tmpCustomerVatNumber;
          if (_cursor.isNull(_cursorIndexOfCustomerVatNumber)) {
            _tmpCustomerVatNumber = null;
          } else {
            _tmpCustomerVatNumber = _cursor.getString(_cursorIndexOfCustomerVatNumber);
          }
          _item.setCustomerVatNumber(_tmpCustomerVatNumber);
          final Long _tmp_7;
          if (_cursor.isNull(_cursorIndexOfDate)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _cursor.getLong(_cursorIndexOfDate);
          }
          _item.setDate(DateConverter.toDate(_tmp_7));
          final String _tmpDebtorAddressLine1;
          if (_cursor.isNull(_cursorIndexOfDebtorAddressLine1)) {
            _tmpDebtorAddressLine1 = null;
          } else {
            _tmpDebtorAddressLine1 = _cursor.getString(_cursorIndexOfDebtorAddressLine1);
          }
          _item.setDebtorAddressLine1(_tmpDebtorAddressLine1);
          final String _tmpDebtorAddressLine2;
          if (_cursor.isNull(_cursorIndexOfDebtorAddressLine2)) {
            _tmpDebtorAddressLine2 = null;
          } else {
            _tmpDebtorAddressLine2 = _cursor.getString(_cursorIndexOfDebtorAddressLine2);
          }
          _item.setDebtorAddressLine2(_tmpDebtorAddressLine2);
          final String _tmpDebtorCity;
          if (_cursor.isNull(_cursorIndexOfDebtorCity)) {
            _tmpDebtorCity = null;
          } else {
            _tmpDebtorCity = _cursor.getString(_cursorIndexOfDebtorCity);
          }
          _item.setDebtorCity(_tmpDebtorCity);
          final String _tmpDebtorCountryCode;
          if (_cursor.isNull(_cursorIndexOfDebtorCountryCode)) {
            _tmpDebtorCountryCode = null;
          } else {
            _tmpDebtorCountryCode = _cursor.getString(_cursorIndexOfDebtorCountryCode);
          }
          _item.setDebtorCountryCode(_tmpDebtorCountryCode);
          final String _tmpDebtorName;
          if (_cursor.isNull(_cursorIndexOfDebtorName)) {
            _tmpDebtorName = null;
          } else {
            _tmpDebtorName = _cursor.getString(_cursorIndexOfDebtorName);
          }
          _item.setDebtorName(_tmpDebtorName);
          final String _tmpDebtorName2;
          if (_cursor.isNull(_cursorIndexOfDebtorName2)) {
            _tmpDebtorName2 = null;
          } else {
            _tmpDebtorName2 = _cursor.getString(_cursorIndexOfDebtorName2);
          }
          _item.setDebtorName2(_tmpDebtorName2);
          final String _tmpDebtorPostCode;
          if (_cursor.isNull(_cursorIndexOfDebtorPostCode)) {
            _tmpDebtorPostCode = null;
          } else {
            _tmpDebtorPostCode = _cursor.getString(_cursorIndexOfDebtorPostCode);
          }
          _item.setDebtorPostCode(_tmpDebtorPostCode);
          final String _tmpDebtorReference;
          if (_cursor.isNull(_cursorIndexOfDebtorReference)) {
            _tmpDebtorReference = null;
          } else {
            _tmpDebtorReference = _cursor.getString(_cursorIndexOfDebtorReference);
          }
          _item.setDebtorReference(_tmpDebtorReference);
          final String _tmpDebtorEmail;
          if (_cursor.isNull(_cursorIndexOfDebtorEmail)) {
            _tmpDebtorEmail = null;
          } else {
            _tmpDebtorEmail = _cursor.getString(_cursorIndexOfDebtorEmail);
          }
          _item.setDebtorEmail(_tmpDebtorEmail);
          final String _tmpDebtorVatNumber;
          if (_cursor.isNull(_cursorIndexOfDebtorVatNumber)) {
            _tmpDebtorVatNumber = null;
          } else {
            _tmpDebtorVatNumber = _cursor.getString(_cursorIndexOfDebtorVatNumber);
          }
          _item.setDebtorVatNumber(_tmpDebtorVatNumber);
          final double _tmpDiscountRate;
          _tmpDiscountRate = _cursor.getDouble(_cursorIndexOfDiscountRate);
          _item.setDiscountRate(_tmpDiscountRate);
          // documentType is a raw int with no converter. A NULL reads as 0.
          final int _tmpDocumentType;
          _tmpDocumentType = _cursor.getInt(_cursorIndexOfDocumentType);
          _item.setDocumentType(_tmpDocumentType);
          final double _tmpDownPayment;
          _tmpDownPayment = _cursor.getDouble(_cursorIndexOfDownPayment);
          _item.setDownPayment(_tmpDownPayment);
          final Long _tmp_8;
          if (_cursor.isNull(_cursorIndexOfDueDate)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _cursor.getLong(_cursorIndexOfDueDate);
          }
          _item.setDueDate(DateConverter.toDate(_tmp_8));
          final String _tmpNote;
          if (_cursor.isNull(_cursorIndexOfNote)) {
            _tmpNote = null;
          } else {
            _tmpNote = _cursor.getString(_cursorIndexOfNote);
          }
          _item.setNote(_tmpNote);
          final boolean _tmpIsValid;
          final int _tmp_9;
          _tmp_9 = _cursor.getInt(_cursorIndexOfIsValid);
          _tmpIsValid = _tmp_9 != 0;
          _item.setValid(_tmpIsValid);
          final String _tmpLanguage;
          if (_cursor.isNull(_cursorIndexOfLanguage)) {
            _tmpLanguage = null;
          } else {
            _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
          }
          _item.setLanguage(_tmpLanguage);
          final String _tmpNumber;
          if (_cursor.isNull(_cursorIndexOfNumber)) {
            _tmpNumber = null;
          } else {
            _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
          }
          _item.setNumber(_tmpNumber);
          final String _tmpDocumentNumber;
          if (_cursor.isNull(_cursorIndexOfDocumentNumber)) {
            _tmpDocumentNumber = null;
          } else {
            _tmpDocumentNumber = _cursor.getString(_cursorIndexOfDocumentNumber);
          }
          _item.setDocumentNumber(_tmpDocumentNumber);
          final Long _tmp_10;
          if (_cursor.isNull(_cursorIndexOfPaymentDate)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _cursor.getLong(_cursorIndexOfPaymentDate);
          }
          _item.setPaymentDate(DateConverter.toDate(_tmp_10));
          // The payment term is stored as text and turned back by PaymentTermConverter. A NULL
          // column passes null to the converter.
          final String _tmp_11;
          if (_cursor.isNull(_cursorIndexOfPaymentTerm)) {
            _tmp_11 = null;
          } else {
            _tmp_11 = _cursor.getString(_cursorIndexOfPaymentTerm);
          }
          _item.setPaymentTerm(PaymentTermConverter.toPaymentTerm(_tmp_11));
          final String _tmpIban;
          if (_cursor.isNull(_cursorIndexOfIban)) {
            _tmpIban = null;
          } else {
            _tmpIban = _cursor.getString(_cursorIndexOfIban);
          }
          _item.setIban(_tmpIban);
          final String _tmpBic;
          if (_cursor.isNull(_cursorIndexOfBic)) {
            _tmpBic = null;
          } else {
            _tmpBic = _cursor.getString(_cursorIndexOfBic);
          }
          _item.setBic(_tmpBic);
          final String _tmpPaymentCommunication;
          if (_cursor.isNull(_cursorIndexOfPaymentCommunication)) {
            _tmpPaymentCommunication = null;
          } else {
            _tmpPaymentCommunication = _cursor.getString(_cursorIndexOfPaymentCommunication);
          }
          _item.setPaymentCommunication(_tmpPaymentCommunication);
          final String _tmpStructuredCommunication;
          if (_cursor.isNull(_cursorIndexOfStructuredCommunication)) {
            _tmpStructuredCommunication = null;
          } else {
            _tmpStructuredCommunication = _cursor.getString(_cursorIndexOfStructuredCommunication);
          }
          _item.setStructuredCommunication(_tmpStructuredCommunication);
          final String _tmpEuropeanCommunication;
          if (_cursor.isNull(_cursorIndexOfEuropeanCommunication)) {
            _tmpEuropeanCommunication = null;
          } else {
            _tmpEuropeanCommunication = _cursor.getString(_cursorIndexOfEuropeanCommunication);
          }
          _item.setEuropeanCommunication(_tmpEuropeanCommunication);
          final String _tmpFreeCommunication;
          if (_cursor.isNull(_cursorIndexOfFreeCommunication)) {
            _tmpFreeCommunication = null;
          } else {
            _tmpFreeCommunication = _cursor.getString(_cursorIndexOfFreeCommunication);
          }
          _item.setFreeCommunication(_tmpFreeCommunication);
          // The communication type is stored as an int with no null check, so a NULL column hands
          // 0 to CommunicationTypeConverter.
          final int _tmp_12;
          _tmp_12 = _cursor.getInt(_cursorIndexOfPaymentCommunicationType);
          _item.setPaymentCommunicationType(CommunicationTypeConverter.toCommunicationType(_tmp_12));
          final String _tmpPaymentInstructions;
          if (_cursor.isNull(_cursorIndexOfPaymentInstructions)) {
            _tmpPaymentInstructions = null;
          } else {
            _tmpPaymentInstructions = _cursor.getString(_cursorIndexOfPaymentInstructions);
          }
          _item.setPaymentInstructions(_tmpPaymentInstructions);
          final double _tmpTotalAmount;
          _tmpTotalAmount = _cursor.getDouble(_cursorIndexOfTotalAmount);
          _item.setTotalAmount(_tmpTotalAmount);
          final double _tmpTotalNetAmount;
          _tmpTotalNetAmount = _cursor.getDouble(_cursorIndexOfTotalNetAmount);
          _item.setTotalNetAmount(_tmpTotalNetAmount);
          final double _tmpTotalTaxAmount;
          _tmpTotalTaxAmount = _cursor.getDouble(_cursorIndexOfTotalTaxAmount);
          _item.setTotalTaxAmount(_tmpTotalTaxAmount);
          // A NULL linkedInvoiceId reads as 0, so a value of 0 cannot be told apart from no linked
          // invoice here.
          final long _tmpLinkedInvoiceId;
          _tmpLinkedInvoiceId = _cursor.getLong(_cursorIndexOfLinkedInvoiceId);
          _item.setLinkedInvoiceId(_tmpLinkedInvoiceId);
          // The status is stored as an int. As with the communication type, a NULL status hands 0
          // to StatusTypeConverter.
          final int _tmp_13;
          _tmp_13 = _cursor.getInt(_cursorIndexOfStatus);
          _item.setStatus(StatusTypeConverter.toStatusType(_tmp_13));
          final String _tmpSketch;
          if (_cursor.isNull(_cursorIndexOfSketch)) {
            _tmpSketch = null;
          } else {
            _tmpSketch = _cursor.getString(_cursorIndexOfSketch);
          }
          _item.setSketch(_tmpSketch);
          final String _tmpSketchFilename;
          if (_cursor.isNull(_cursorIndexOfSketchFilename)) {
            _tmpSketchFilename = null;
          } else {
            _tmpSketchFilename = _cursor.getString(_cursorIndexOfSketchFilename);
          }
          _item.setSketchFilename(_tmpSketchFilename);
          final Long _tmp_14;
          if (_cursor.isNull(_cursorIndexOfLastSyncDate)) {
            _tmp_14 = null;
          } else {
            _tmp_14 = _cursor.getLong(_cursorIndexOfLastSyncDate);
          }
          _item.setLastSyncDate(DateConverter.toDate(_tmp_14));
          final boolean _tmpShowAmountsVatIncluded;
          final int _tmp_15;
          _tmp_15 = _cursor.getInt(_cursorIndexOfShowAmountsVatIncluded);
          _tmpShowAmountsVatIncluded = _tmp_15 != 0;
          _item.setShowAmountsVatIncluded(_tmpShowAmountsVatIncluded);
          final boolean _tmpShowProductReference;
          final int _tmp_16;
          _tmp_16 = _cursor.getInt(_cursorIndexOfShowProductReference);
          _tmpShowProductReference = _tmp_16 != 0;
          _item.setShowProductReference(_tmpShowProductReference);
          final boolean _tmpShowUnit;
          final int _tmp_17;
          _tmp_17 = _cursor.getInt(_cursorIndexOfShowUnit);
          _tmpShowUnit = _tmp_17 != 0;
          _item.setShowUnit(_tmpShowUnit);
          // The errors are attached last. This is the list from the map, so invoices that share an
          // id also share the same list object.
          _item.setErrors(_tmpErrorsCollection_1);
          _result.add(_item);
        }
        // Marked successful only after every row has been built. If any step above throws, the
        // transaction ends without this mark.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor is closed before the statement goes back to the pool. Both run even when
        // mapping throws, so neither leaks.
        _cursor.close();
        _statement.release();
      }
    } finally {
      // Runs after the inner finally, so the cursor is already closed when the transaction ends,
      // on both the normal and the exception path.
      __db.endTransaction();
    }
  }

}
