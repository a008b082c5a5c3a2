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
 * Room DAO for the Invoice table. Every query here runs on the calling thread through __db and
 * returns fully built Invoice objects, with their ErrorEntity lists already attached.
 */
public final class InvoiceDao_Impl extends InvoiceDao {

    /**
     * Database handle behind every query and transaction in this class.
     */
    private final RoomDatabase __db;

    /**
     * Returns every Invoice row whose debtorId matches, each with its errors list filled. An
     * unknown debtorId gives an empty list, not null. Rows are read in two passes over one cursor,
     * inside one transaction: the first pass collects invoice ids, a relation query loads their
     * errors, and the second pass builds the objects.
     */
    @Override
    public List<Invoice> getDebtorAllInvoices(final long debtorId) {
        final String _sql = "Select * from Invoice where debtorId = ?";
        // The 1 is the number of bind arguments in the SQL. The statement comes from
        // RoomSQLiteQuery's shared pool and must be released in the finally block below, or it is
        // never returned to the pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // SQLite bind positions start at 1, not 0.
        int _argIndex = 1;
        _statement.bindLong(_argIndex, debtorId);
        // This is a blocking call, so it fails fast when called from inside a suspending
        // transaction instead of running outside that transaction.
        __db.assertNotSuspendingTransaction();
        // The invoice query and the errors query must see the same data. Without the transaction,
        // errors could be added or removed between the two reads, so an invoice could get errors
        // that no longer exist or miss new ones.
        __db.beginTransaction();
        try {
            // The cursor is walked twice below, so it has to support rewinding with
            // moveToPosition. The null means the query takes no cancellation signal.
            final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
            try {
                // Columns are looked up by name because the query uses SELECT *. If a column is
                // renamed or dropped, this throws before any row is read, instead of filling a
                // field from the wrong column.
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
                // Maps invoice id to that invoice's error list. Each distinct id gets exactly one
                // list, so rows that repeat an id share the same list.
                final LongSparseArray<ArrayList<ErrorEntity>> _collectionErrors = new LongSparseArray<ArrayList<ErrorEntity>>();
                // First pass: only the ids are read, so the errors of all matching invoices can be
                // fetched in one batch instead of one query per row.
                while (_cursor.moveToNext()) {
                    final long _key;
                    _key = _cursor.getLong(_cursorIndexOfId);
                    ArrayList<ErrorEntity> _tmpRelation = _collectionErrors.get(_key);
                    // Adds a list only for an id not seen before, so a duplicate id does not
                    // replace a list already stored.
                    if (_tmpRelation == null) {
                        _tmpRelation = new ArrayList<ErrorEntity>();
                        _collectionErrors.put(_key, _tmpRelation);
                    }
                }
                // Rewinds to before the first row so the second loop's moveToNext starts at row 0
                // again. Without this the second loop would see no rows and return an empty list.
                _cursor.moveToPosition(-1);
                // Fills the lists in _collectionErrors in place. It has to run after the first
                // pass has collected every key and before the second pass reads the lists back.
                __fetchRelationshipErrorAscomBrivotraInvoicefinancingDaoRoomEntityErrorEntity(_collectionErrors);
                // The row count is known up front, so the list is sized once, e.g. 12 matching
                // rows gives capacity 12.
                final List<Invoice> _result = new ArrayList<Invoice>(_cursor.getCount());
                while(_cursor.moveToNext()) {
                    final Invoice _item;
                    final ArrayList<ErrorEntity> _tmpErrorsCollection;
                    final long _tmpKey;
                    _tmpKey = _cursor.getLong(_cursorIndexOfId);
                    _tmpErrorsCollection = _collectionErrors.get(_tmpKey);
                    ArrayList<ErrorEntity> _tmpErrors = _tmpErrorsCollection;
                    // The first pass stored a list for every id, so this is only a fallback. The
                    // errors set on an Invoice are never null.
                    if (_tmpErrorsCollection == null) {
                        _tmpErrors = new ArrayList<ErrorEntity>();
                    }
                    _item = new Invoice();
                    final long _tmpId;
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                    _item.setId(_tmpId);
                    // Date columns hold a nullable long that DateConverter turns into the date
                    // type. A SQL NULL is passed to the converter as a Java null, never read as 0.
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
                    final boolean _tmpMustBeSent;
                    // Booleans are stored as integers, and any non-zero value reads as true, e.g.
                    // 1 or 2 both give true and only 0 gives false. There is no isNull check, so
                    // the column is expected to always hold a value.
                    final int _tmp_3;
                    _tmp_3 = _cursor.getInt(_cursorIndexOfMustBeSent);
                    _tmpMustBeSent = _tmp_3 != 0;
                    _item.setMustBeSent(_tmpMustBeSent);
                    final boolean _tmpMustBeUpdate;
                    final int _tmp_4;
                    _tmp_4 = _cursor.getInt(_cursorIndexOfMustBeUpdate);
                    _tmpMustBeUpdate = _tmp_4 != 0;
                    _item.setMustBeUpdate(_tmpMustBeUpdate);
                    final boolean _tmpLoading;
                    final int _tmp_5;
                    _tmp_5 = _cursor.getInt(_cursorIndexOfLoading);
                    _tmpLoading = _tmp_5 != 0;
                    _item.setLoading(_tmpLoading);
                    final String _tmpInvoiceId;
                    if (_cursor.isNull(_cursorIndexOfInvoiceId)) {
                        _tmpInvoiceId = null;
                    } else {
                        _tmpInvoiceId = _cursor.getString(_cursorIndexOfInvoiceId);
                    }
                    _item.setInvoiceId(_tmpInvoiceId);
                    // debtorId is read as a primitive long with no null check. It is the same
                    // column the WHERE clause matched on.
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
                    // Money and rate columns (balance, discountRate, downPayment, the totals) are
                    // primitive doubles with no null check. They carry whatever floating-point
                    // rounding the stored value has.
                    final double _tmpBalance;
                    _tmpBalance = _cursor.getDouble(_cursorIndexOfBalance);
                    _item.setBalance(_tmpBalance);
                    // Currency is stored as text and mapped back by CurrencyConverter. A NULL
                    // column is handed to the converter as null.
                    final String _tmp_6;
                    if (_cursor.isNull(_cursorIndexOfCurrency)) {
                        _tmp_6 = null;
                    } else {
                        _tmp_6 = _cursor.getString(_cursorIndexOfCurrency);
                    }
                    _item.setCurrency(CurrencyConverter.toCurrency(_tmp_6));
                    // Text columns use the same pattern throughout: an isNull check first, so a
                    // SQL NULL becomes a Java null instead of whatever getString would return for
                    // it.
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
                    // documentType stays a raw int here, unlike status and
                    // paymentCommunicationType, which go through converters.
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
                    final boolean _tmpValid;
                    final int _tmp_9;
                    _tmp_9 = _cursor.getInt(_cursorIndexOfValid);
                    _tmpValid = _tmp_9 != 0;
                    _item.setValid(_tmpValid);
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
                    // Payment term is stored as text and rebuilt by PaymentTermConverter. A NULL
                    // column reaches the converter as null.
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
                    // Communication type is stored as an int with no null check and mapped by
                    // CommunicationTypeConverter. The int values are tied to that converter, so
                    // changing its mapping changes how existing rows are read.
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
                    // linkedInvoiceId is a primitive long with no null check, so the field can
                    // never hold null.
                    final long _tmpLinkedInvoiceId;
                    _tmpLinkedInvoiceId = _cursor.getLong(_cursorIndexOfLinkedInvoiceId);
                    _item.setLinkedInvoiceId(_tmpLinkedInvoiceId);
                    // Status is stored as an int and mapped by StatusTypeConverter. The stored
                    // values only make sense together with that converter's mapping.
                    final int _tmp_13;
                    _tmp_13 = _cursor.getInt(_cursorIndexOfStatus);
                    _item.setStatus(StatusTypeConverter.toStatusType(_tmp_13));
                    // The sketch content and its file name are two separate text columns, and each
                    // one may be null on its own.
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
                    // The display flags use the same int-to-boolean rule as the other boolean
                    // columns: non-zero means true.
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
                    // Errors are attached last, and this list is shared with _collectionErrors.
                    // Two rows with the same id would get the same list instance.
                    _item.setErrors(_tmpErrors);
                    _result.add(_item);
                }
                // Marks the transaction successful only after every row has been built. If
                // anything throws earlier, endTransaction ends it without this mark.
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                // The inner finally closes the cursor and returns the pooled statement before the
                // outer finally ends the transaction, whether the method returns or throws.
                _cursor.close();
                _statement.release();
            }
        } finally {
            // Always runs, so the transaction begun above never stays open on this thread, even
            // when the query or a converter throws.
            __db.endTransaction();
        }
    }

}
