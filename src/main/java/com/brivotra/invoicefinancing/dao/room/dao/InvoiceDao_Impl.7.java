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
 * Reads Invoice rows together with their ErrorEntity rows, turning each row into an Invoice. All
 * work goes through the single RoomDatabase held in __db.
 */
public final class InvoiceDao_Impl extends InvoiceDao {
    private final RoomDatabase __db;
    
    /**
     * Returns every invoice flagged for sending that has a server-side invoiceId and is not
     * soft-deleted. With no match the list is empty, never null. Every returned invoice carries a
     * non-null errors list, empty when it has no errors.
     */
    @Override
    public List<Invoice> getAllInvoicesToPut() {
        // The filter makes three fields fixed on every returned row: mustBeSent is 1, invoiceId is
        // not null and deletedAt is null. The mapping below still reads them generically.
        final String _sql = "Select * from Invoice where mustBeSent = 1 and invoiceId is not null and deletedAt is null";
        // The query has no bind arguments, so the count is 0. The acquired statement comes from a
        // shared pool and is released in the inner finally block; skipping that release would leak
        // a pool entry.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Fails fast if this blocking call runs on a thread that is inside a suspending
        // transaction, where it could deadlock instead of completing.
        __db.assertNotSuspendingTransaction();
        // The invoice query and the error lookup run in one transaction so both read the same
        // state. Without it, errors written between the two reads could be attached to invoices
        // that no longer match, or be missed.
        __db.beginTransaction();
        try {
            // The true flag lets the helper copy a large result into memory. This matters because
            // the cursor is walked twice below. The null argument means the query cannot be
            // cancelled.
            final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
            try {
                // All column positions are looked up once, before any row is read. If the table
                // lacks any named column, this throws IllegalArgumentException, so a schema change
                // without a matching change here fails on the first call rather than mapping wrong
                // columns.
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
                // Maps a local row id to that invoice's error list. Using the primitive long key
                // avoids boxing each id.
                final LongSparseArray<ArrayList<ErrorEntity>> _collectionErrors = new LongSparseArray<ArrayList<ErrorEntity>>();
                // The first pass only collects ids, so all keys are known before the related
                // errors are fetched in one go instead of one lookup per invoice.
                while (_cursor.moveToNext()) {
                    final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
                    // If an id shows up more than once, the existing list is reused, so each id
                    // has exactly one list.
                    ArrayList<ErrorEntity> _tmpErrorsCollection = _collectionErrors.get(_tmpKey);
                    if (_tmpErrorsCollection == null) {
                        _tmpErrorsCollection = new ArrayList<ErrorEntity>();
                        _collectionErrors.put(_tmpKey, _tmpErrorsCollection);
                    }
                }
                // Rewinds to before the first row. Without this, the second loop would start past
                // the end and return an empty list even when rows matched.
                _cursor.moveToPosition(-1);
                // Called once with every collected key, and before any Invoice is built, so the
                // second pass can hand each invoice its list.
                __fetchRelationshipErrorAscomBrivotraInvoicefinancingDaoRoomEntityErrorEntity(_collectionErrors);
                // Sized to the row count, so adding the invoices never grows the list.
                final List<Invoice> _result = new ArrayList<Invoice>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final Invoice _item;
                    // Looks up the list by the same id column used as the key in the first pass.
                    ArrayList<ErrorEntity> _tmpErrors = _collectionErrors.get(_cursor.getLong(_cursorIndexOfId));
                    // Falls back to a fresh empty list, so setErrors below is never given null.
                    if (_tmpErrors == null) {
                        _tmpErrors = new ArrayList<ErrorEntity>();
                    }
                    _item = new Invoice();
                    final long _tmpId;
                    // The id is read as a primitive long. It is also the key into the error map.
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                    _item.setId(_tmpId);
                    final Long _tmpCreatedAt;
                    // Nullable timestamps are read as a boxed Long. A plain getLong on SQL NULL
                    // would give 0, which is a real epoch value; checking isNull first keeps a
                    // missing date null when it reaches DateConverter.
                    if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                        _tmpCreatedAt = null;
                    } else {
                        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                    }
                    _item.setCreatedAt(DateConverter.toDate(_tmpCreatedAt));
                    final Long _tmpUpdatedAt;
                    if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                        _tmpUpdatedAt = null;
                    } else {
                        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                    }
                    _item.setUpdatedAt(DateConverter.toDate(_tmpUpdatedAt));
                    final Long _tmpDeletedAt;
                    // The query requires deletedAt to be null, so for rows returned here this
                    // always takes the null branch.
                    if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
                        _tmpDeletedAt = null;
                    } else {
                        _tmpDeletedAt = _cursor.getLong(_cursorIndexOfDeletedAt);
                    }
                    _item.setDeletedAt(DateConverter.toDate(_tmpDeletedAt));
                    // Booleans are stored as integers. Any nonzero value counts as true, not just
                    // 1. Rows here always have mustBeSent = 1 because of the query filter.
                    final boolean _tmpMustBeSent;
                    final int _tmpMustBeSentFlag;
                    _tmpMustBeSentFlag = _cursor.getInt(_cursorIndexOfMustBeSent);
                    _tmpMustBeSent = _tmpMustBeSentFlag != 0;
                    _item.setMustBeSent(_tmpMustBeSent);
                    final boolean _tmpMustBeUpdate;
                    final int _tmpMustBeUpdateFlag;
                    _tmpMustBeUpdateFlag = _cursor.getInt(_cursorIndexOfMustBeUpdate);
                    _tmpMustBeUpdate = _tmpMustBeUpdateFlag != 0;
                    _item.setMustBeUpdate(_tmpMustBeUpdate);
                    final boolean _tmpLoading;
                    final int _tmpLoadingFlag;
                    _tmpLoadingFlag = _cursor.getInt(_cursorIndexOfLoading);
                    _tmpLoading = _tmpLoadingFlag != 0;
                    _item.setLoading(_tmpLoading);
                    final String _tmpInvoiceId;
                    // invoiceId is excluded when null by the query, so this always reads the
                    // string for returned rows.
                    if (_cursor.isNull(_cursorIndexOfInvoiceId)) {
                        _tmpInvoiceId = null;
                    } else {
                        _tmpInvoiceId = _cursor.getString(_cursorIndexOfInvoiceId);
                    }
                    _item.setInvoiceId(_tmpInvoiceId);
                    // debtorId is read as a primitive long with no null check, so a NULL column
                    // arrives as 0.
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
                    // Numeric amounts and rates such as balance, discountRate, downPayment and the
                    // totals are primitive doubles with no null check, so a NULL column becomes
                    // 0.0. They are stored as REAL, and values such as 0.1 cannot be represented
                    // exactly.
                    final double _tmpBalance;
                    _tmpBalance = _cursor.getDouble(_cursorIndexOfBalance);
                    _item.setBalance(_tmpBalance);
                    final String _tmpCurrency;
                    if (_cursor.isNull(_cursorIndexOfCurrency)) {
                        _tmpCurrency = null;
                    } else {
                        _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
                    }
                    // The currency text, or null, goes through CurrencyConverter. Whatever it
                    // returns for an unknown code or null is stored as is.
                    _item.setCurrency(CurrencyConverter.toCurrency(_tmpCurrency));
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
                    final Long _tmpDate;
                    if (_cursor.isNull(_cursorIndexOfDate)) {
                        _tmpDate = null;
                    } else {
                        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
                    }
                    _item.setDate(DateConverter.toDate(_tmpDate));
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
                    // documentType is stored as a raw int with no converter, and NULL becomes 0.
                    final int _tmpDocumentType;
                    _tmpDocumentType = _cursor.getInt(_cursorIndexOfDocumentType);
                    _item.setDocumentType(_tmpDocumentType);
                    final double _tmpDownPayment;
                    _tmpDownPayment = _cursor.getDouble(_cursorIndexOfDownPayment);
                    _item.setDownPayment(_tmpDownPayment);
                    final Long _tmpDueDate;
                    if (_cursor.isNull(_cursorIndexOfDueDate)) {
                        _tmpDueDate = null;
                    } else {
                        _tmpDueDate = _cursor.getLong(_cursorIndexOfDueDate);
                    }
                    _item.setDueDate(DateConverter.toDate(_tmpDueDate));
                    final String _tmpNote;
                    if (_cursor.isNull(_cursorIndexOfNote)) {
                        _tmpNote = null;
                    } else {
                        _tmpNote = _cursor.getString(_cursorIndexOfNote);
                    }
                    _item.setNote(_tmpNote);
                    final boolean _tmpIsValid;
                    final int _tmpIsValidFlag;
                    _tmpIsValidFlag = _cursor.getInt(_cursorIndexOfIsValid);
                    _tmpIsValid = _tmpIsValidFlag != 0;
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
                    // paymentDate follows the same nullable-timestamp rule as the dates above, so
                    // an unpaid invoice can keep a null date.
                    final Long _tmpPaymentDate;
                    if (_cursor.isNull(_cursorIndexOfPaymentDate)) {
                        _tmpPaymentDate = null;
                    } else {
                        _tmpPaymentDate = _cursor.getLong(_cursorIndexOfPaymentDate);
                    }
                    _item.setPaymentDate(DateConverter.toDate(_tmpPaymentDate));
                    final String _tmpPaymentTerm;
                    if (_cursor.isNull(_cursorIndexOfPaymentTerm)) {
                        _tmpPaymentTerm = null;
                    } else {
                        _tmpPaymentTerm = _cursor.getString(_cursorIndexOfPaymentTerm);
                    }
                    // paymentTerm is stored as text and converted after the null check, so the
                    // converter may receive null.
                    _item.setPaymentTerm(PaymentTermConverter.toPaymentTerm(_tmpPaymentTerm));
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
                    // The communication type is read as a primitive int before conversion, so a
                    // NULL column reaches the converter as 0, not null.
                    final int _tmpPaymentCommunicationType;
                    _tmpPaymentCommunicationType = _cursor.getInt(_cursorIndexOfPaymentCommunicationType);
                    _item.setPaymentCommunicationType(CommunicationTypeConverter.toCommunicationType(_tmpPaymentCommunicationType));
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
                    // linkedInvoiceId is a primitive long. A NULL column and a stored 0 both come
                    // back as 0 and cannot be told apart here.
                    final long _tmpLinkedInvoiceId;
                    _tmpLinkedInvoiceId = _cursor.getLong(_cursorIndexOfLinkedInvoiceId);
                    _item.setLinkedInvoiceId(_tmpLinkedInvoiceId);
                    // The status int is converted the same way, and NULL also reaches
                    // StatusTypeConverter as 0.
                    final int _tmpStatus;
                    _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                    _item.setStatus(StatusTypeConverter.toStatusType(_tmpStatus));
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
                    // lastSyncDate stays null for an invoice with no recorded sync, instead of
                    // turning into the epoch.
                    final Long _tmpLastSyncDate;
                    if (_cursor.isNull(_cursorIndexOfLastSyncDate)) {
                        _tmpLastSyncDate = null;
                    } else {
                        _tmpLastSyncDate = _cursor.getLong(_cursorIndexOfLastSyncDate);
                    }
                    _item.setLastSyncDate(DateConverter.toDate(_tmpLastSyncDate));
                    // The three display flags use the same nonzero-means-true rule as the other
                    // booleans.
                    final boolean _tmpShowAmountsVatIncluded;
                    final int _tmpShowAmountsVatIncludedFlag;
                    _tmpShowAmountsVatIncludedFlag = _cursor.getInt(_cursorIndexOfShowAmountsVatIncluded);
                    _tmpShowAmountsVatIncluded = _tmpShowAmountsVatIncludedFlag != 0;
                    _item.setShowAmountsVatIncluded(_tmpShowAmountsVatIncluded);
                    final boolean _tmpShowProductReference;
                    final int _tmpShowProductReferenceFlag;
                    _tmpShowProductReferenceFlag = _cursor.getInt(_cursorIndexOfShowProductReference);
                    _tmpShowProductReference = _tmpShowProductReferenceFlag != 0;
                    _item.setShowProductReference(_tmpShowProductReference);
                    final boolean _tmpShowUnit;
                    final int _tmpShowUnitFlag;
                    _tmpShowUnitFlag = _cursor.getInt(_cursorIndexOfShowUnit);
                    _tmpShowUnit = _tmpShowUnitFlag != 0;
                    _item.setShowUnit(_tmpShowUnit);
                    // Attaches the list found for this id, or the empty fallback. Invoices sharing
                    // an id would share one list instance.
                    _item.setErrors(_tmpErrors);
                    _result.add(_item);
                }
                // Marked successful only after every row has been mapped. An exception thrown
                // earlier skips this, and endTransaction then rolls back, which undoes nothing
                // here because the method only reads.
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                // Runs on both the normal return and any exception. Closing the cursor frees its
                // window, and releasing the statement returns it to the pool; neither may be
                // skipped.
                _cursor.close();
                _statement.release();
            }
        } finally {
            // The outer finally runs after the inner one and after the return value has been
            // computed, so the transaction is always ended, even when mapping throws.
            __db.endTransaction();
        }
    }
    
}
