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

@SuppressWarnings({"unchecked", "deprecation"})
public final class InvoiceDao_Impl extends InvoiceDao {
  private final RoomDatabase __db;

  @Override
  public Invoice getInvoice(final long id) {
    final String _sql = "Select * from Invoice where id = ?";
    // The statement holds one bind slot, for the id. It is released in the inner finally once the
    // cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Room checks here that this blocking call is not made inside a suspending transaction on this
    // database.
    __db.assertNotSuspendingTransaction();
    // The invoice row and its errors come from two separate queries. Running both in one
    // transaction means they read the same state of the database.
    __db.beginTransaction();
    try {
      // The null argument means the query has no cancellation signal.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        // Every column the mapping reads is looked up by name. A column missing from the Invoice
        // table makes this throw before any row is read, so the entity and this list must change
        // together.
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
        // Errors are loaded with a second query keyed by invoice id. This first pass puts an empty
        // list under every id in the cursor, so the relationship fetch only has to fill lists that
        // already exist.
        final LongSparseArray<ArrayList<ErrorEntity>> _collectionErrors = new LongSparseArray<ArrayList<ErrorEntity>>();
        while(_cursor.moveToNext()) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_cursorIndexOfId);
          // If the same id appears more than once, it gets a single shared list. An existing list
          // is never replaced.
          if (_collectionErrors.get(_tmpKey) == null) {
            _collectionErrors.put(_tmpKey, new ArrayList<ErrorEntity>());
          }
        }
        // The key pass leaves the cursor after the last row. Rewinding to -1 puts it back where a
        // fresh cursor starts, before the mapping reads it again.
        _cursor.moveToPosition(-1);
        // This fills the lists in _collectionErrors in place. It has to run before any Invoice is
        // built, because each invoice takes its list from this map below.
        __fetchRelationshipErrorAscomBrivotraInvoicefinancingDaoRoomEntityErrorEntity(_collectionErrors);
        final Invoice _result;
        // Only the first row is mapped, so at most one Invoice is returned. When no row matches
        // the id, the result is null and the error fetch has nothing to fill.
        if(_cursor.moveToFirst()) {
          ArrayList<ErrorEntity> _tmpErrorsCollection = null;
          final long _tmpKey_1;
          _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
          _tmpErrorsCollection = _collectionErrors.get(_tmpKey_1);
          // An id with no entry in the map still gets an empty list, so an invoice read here never
          // carries null errors.
          if (_tmpErrorsCollection == null) {
            _tmpErrorsCollection = new ArrayList<ErrorEntity>();
          }
          _result = new Invoice();
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          _result.setId(_tmpId);
          final Long _tmp;
          // Timestamp columns are nullable longs. A NULL stays null and is passed to DateConverter
          // as null instead of being read as a number.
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
          // Booleans are stored as integers. Any nonzero value reads as true; for example 1 and 2
          // both give true, and only 0 gives false.
          _tmp_3 = _cursor.getInt(_cursorIndexOfMustBeSent);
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
          // Primitive columns such as debtorId, balance, discountRate, the totals and
          // linkedInvoiceId are read without an isNull check. A NULL there is never turned into
          // null on the Invoice.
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
          // Currency is stored as text and turned back into a currency value by CurrencyConverter.
          // NULL text is handed to the converter as null.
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
          // The payment term is stored as text and mapped back by PaymentTermConverter. A NULL is
          // passed on to it as null.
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
          // The communication type is stored as an int with no null check.
          // CommunicationTypeConverter receives the raw int.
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
          // The status is stored as an int with no null check. StatusTypeConverter maps it back to
          // the status value.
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
          // Errors are attached last. The list is the one filled by the relationship fetch, or the
          // empty fallback.
          _result.setErrors(_tmpErrorsCollection);
        } else {
          _result = null;
        }
        // The transaction is marked successful before returning. If mapping throws first,
        // endTransaction runs without this mark.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor is closed and the statement released in this inner finally. That happens
        // before the transaction is ended, whether or not mapping succeeds.
        _cursor.close();
        _statement.release();
      }
    } finally {
      // This runs even when the query or the mapping throws. It closes the transaction opened
      // above, after the inner finally has already closed the cursor and released the statement.
      __db.endTransaction();
    }
  }
}
