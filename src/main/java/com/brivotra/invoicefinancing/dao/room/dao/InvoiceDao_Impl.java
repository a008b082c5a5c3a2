package com.brivotra.invoicefinancing.dao.room.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brivotra.invoicefinancing.dao.room.converter.CommunicationTypeConverter;
import com.brivotra.invoicefinancing.dao.room.converter.CurrencyConverter;
import com.brivotra.invoicefinancing.dao.room.converter.DateConverter;
import com.brivotra.invoicefinancing.dao.room.converter.PaymentTermConverter;
import com.brivotra.invoicefinancing.dao.room.converter.StatusTypeConverter;
import com.brivotra.invoicefinancing.dao.room.entity.ErrorEntity;
import com.brivotra.invoicefinancing.dao.room.entity.InvoiceEntity;
import com.brivotra.invoicefinancing.model.StatusType;
import com.brivotra.invoicefinancing.model.business.Invoice;
import com.brivotra.invoicefinancing.model.summaryObject.SummaryInvoice;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * Invoice data access implementation: among its members are the Room adapters used to
 * insert, delete and update invoice rows, and the prepared statements that flag invoices
 * and quotations as deleted.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class InvoiceDao_Impl extends InvoiceDao {
  /**
   * Database that every statement in this class goes through. It owns the transactions opened and
   * closed below.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<InvoiceEntity> __insertionAdapterOfInvoiceEntity;

  private final EntityDeletionOrUpdateAdapter<InvoiceEntity> __deletionAdapterOfInvoiceEntity;

  private final EntityDeletionOrUpdateAdapter<InvoiceEntity> __updateAdapterOfInvoiceEntity;

  private final SharedSQLiteStatement __preparedStmtOfFlagInvoicesAsDeleted;

  private final SharedSQLiteStatement __preparedStmtOfFlagQuotationsAsDeleted;

  // Every adapter and flag statement is built once against the given database and kept for the
  // life of this object. The prepared SQL is reused across calls instead of being rebuilt for each
  // one.
  public InvoiceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInvoiceEntity = new EntityInsertionAdapter<InvoiceEntity>(__db) {
      @Override
      public String createQuery() {
        // The key is bound through nullif(?, 0). An entity whose id is still 0 is therefore
        // written with a NULL key, and the database picks the key. Any other id is stored as
        // given. OR ABORT makes a duplicate key fail the statement with a constraint error; the
        // existing row is not replaced.
        return "INSERT OR ABORT INTO `Invoice` (`id`,`createdAt`,`updatedAt`,`deletedAt`,`mustBeSent`,`mustBeUpdate`,`isLoading`,`invoiceId`,`debtorId`,`debtorServerId`,`balance`,`currency`,`customerAddressLine1`,`customerAddressLine2`,`customerCity`,`customerCountryCode`,`customerName`,`customerPostCode`,`customerTaxNumber`,`customerVatNumber`,`date`,`debtorAddressLine1`,`debtorAddressLine2`,`debtorCity`,`debtorCountryCode`,`debtorName`,`debtorName2`,`debtorPostCode`,`debtorReference`,`debtorEmail`,`debtorVatNumber`,`discountRate`,`documentType`,`downPayment`,`dueDate`,`note`,`isValid`,`language`,`number`,`documentNumber`,`paymentDate`,`paymentTerm`,`iban`,`bic`,`paymentCommunication`,`structuredCommunication`,`europeanCommunication`,`freeCommunication`,`paymentCommunicationType`,`paymentInstructions`,`totalAmount`,`totalNetAmount`,`totalTaxAmount`,`linkedInvoiceId`,`status`,`sketch`,`sketchFilename`,`lastSyncDate`,`showAmountsVatIncluded`,`showProductReference`,`showUnit`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InvoiceEntity value) {
        // Position 1 pairs with nullif(?, 0) in the query, so 0 here means the row has no key yet.
        // Every index below must stay in step with the column order in createQuery. Adding or
        // removing a column shifts all later positions.
        stmt.bindLong(1, value.getId());
        final Long _tmp;
        // Dates pass through DateConverter, and a null result is stored as SQL NULL rather than as
        // a number. The same pattern repeats for updatedAt, deletedAt, date, dueDate, paymentDate
        // and lastSyncDate.
        _tmp = DateConverter.toTimestamp(value.getCreatedAt());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = DateConverter.toTimestamp(value.getUpdatedAt());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp_1);
        }
        final Long _tmp_2;
        _tmp_2 = DateConverter.toTimestamp(value.getDeletedAt());
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_2);
        }
        final int _tmp_3;
        // Booleans are stored as 1 or 0. The flag statements compare mustBeSent with 0 and depend
        // on this encoding.
        _tmp_3 = value.isMustBeSent() ? 1 : 0;
        stmt.bindLong(5, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isMustBeUpdate() ? 1 : 0;
        stmt.bindLong(6, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isLoading() ? 1 : 0;
        stmt.bindLong(7, _tmp_5);
        if (value.getInvoiceId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getInvoiceId());
        }
        // debtorId and the other numeric fields bound here without a null check are always written
        // with a value. These include balance, discountRate, documentType, downPayment, the three
        // totals and linkedInvoiceId, and this adapter never gives them NULL.
        stmt.bindLong(9, value.getDebtorId());
        if (value.getDebtorServerId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDebtorServerId());
        }
        stmt.bindDouble(11, value.getBalance());
        final String _tmp_6;
        // The currency column holds the text returned by CurrencyConverter, or NULL when that is
        // null. Reading it back needs the same converter.
        _tmp_6 = CurrencyConverter.toString(value.getCurrency());
        if (_tmp_6 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_6);
        }
        if (value.getCustomerAddressLine1() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCustomerAddressLine1());
        }
        if (value.getCustomerAddressLine2() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCustomerAddressLine2());
        }
        if (value.getCustomerCity() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCustomerCity());
        }
        if (value.getCustomerCountryCode() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCustomerCountryCode());
        }
        if (value.getCustomerName() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCustomerName());
        }
        if (value.getCustomerPostCode() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getCustomerPostCode());
        }
        if (value.getCustomerTaxNumber() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getCustomerTaxNumber());
        }
        if (value.getCustomerVatNumber() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getCustomerVatNumber());
        }
        final Long _tmp_7;
        _tmp_7 = DateConverter.toTimestamp(value.getDate());
        if (_tmp_7 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, _tmp_7);
        }
        if (value.getDebtorAddressLine1() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getDebtorAddressLine1());
        }
        if (value.getDebtorAddressLine2() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getDebtorAddressLine2());
        }
        if (value.getDebtorCity() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getDebtorCity());
        }
        if (value.getDebtorCountryCode() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getDebtorCountryCode());
        }
        if (value.getDebtorName() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getDebtorName());
        }
        if (value.getDebtorName2() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getDebtorName2());
        }
        if (value.getDebtorPostCode() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getDebtorPostCode());
        }
        if (value.getDebtorReference() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getDebtorReference());
        }
        if (value.getDebtorEmail() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getDebtorEmail());
        }
        if (value.getDebtorVatNumber() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getDebtorVatNumber());
        }
        stmt.bindDouble(32, value.getDiscountRate());
        stmt.bindLong(33, value.getDocumentType());
        stmt.bindDouble(34, value.getDownPayment());
        final Long _tmp_8;
        _tmp_8 = DateConverter.toTimestamp(value.getDueDate());
        if (_tmp_8 == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindLong(35, _tmp_8);
        }
        if (value.getNote() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getNote());
        }
        final int _tmp_9;
        _tmp_9 = value.isValid() ? 1 : 0;
        stmt.bindLong(37, _tmp_9);
        if (value.getLanguage() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getLanguage());
        }
        if (value.getNumber() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getNumber());
        }
        if (value.getDocumentNumber() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getDocumentNumber());
        }
        final Long _tmp_10;
        _tmp_10 = DateConverter.toTimestamp(value.getPaymentDate());
        if (_tmp_10 == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindLong(41, _tmp_10);
        }
        final String _tmp_11;
        // The payment term is kept as the text returned by PaymentTermConverter, and a null result
        // becomes NULL.
        _tmp_11 = PaymentTermConverter.toPaymentTermString(value.getPaymentTerm());
        if (_tmp_11 == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, _tmp_11);
        }
        if (value.getIban() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getIban());
        }
        if (value.getBic() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getBic());
        }
        if (value.getPaymentCommunication() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getPaymentCommunication());
        }
        if (value.getStructuredCommunication() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getStructuredCommunication());
        }
        if (value.getEuropeanCommunication() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getEuropeanCommunication());
        }
        if (value.getFreeCommunication() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.getFreeCommunication());
        }
        // This column and status at position 55 take the number returned by their converter with
        // no null branch, so both are always written as integers.
        stmt.bindLong(49, CommunicationTypeConverter.toOrdinal(value.getPaymentCommunicationType()));
        if (value.getPaymentInstructions() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.getPaymentInstructions());
        }
        stmt.bindDouble(51, value.getTotalAmount());
        stmt.bindDouble(52, value.getTotalNetAmount());
        stmt.bindDouble(53, value.getTotalTaxAmount());
        stmt.bindLong(54, value.getLinkedInvoiceId());
        stmt.bindLong(55, StatusTypeConverter.toOrdinal(value.getStatus()));
        if (value.getSketch() == null) {
          stmt.bindNull(56);
        } else {
          stmt.bindString(56, value.getSketch());
        }
        if (value.getSketchFilename() == null) {
          stmt.bindNull(57);
        } else {
          stmt.bindString(57, value.getSketchFilename());
        }
        final Long _tmp_12;
        _tmp_12 = DateConverter.toTimestamp(value.getLastSyncDate());
        if (_tmp_12 == null) {
          stmt.bindNull(58);
        } else {
          stmt.bindLong(58, _tmp_12);
        }
        final int _tmp_13;
        _tmp_13 = value.isShowAmountsVatIncluded() ? 1 : 0;
        stmt.bindLong(59, _tmp_13);
        final int _tmp_14;
        _tmp_14 = value.isShowProductReference() ? 1 : 0;
        stmt.bindLong(60, _tmp_14);
        final int _tmp_15;
        _tmp_15 = value.isShowUnit() ? 1 : 0;
        stmt.bindLong(61, _tmp_15);
      }
    };
    this.__deletionAdapterOfInvoiceEntity = new EntityDeletionOrUpdateAdapter<InvoiceEntity>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by id only, and the other fields of the entity play no part in the
        // delete. An id with no matching row deletes nothing.
        return "DELETE FROM `Invoice` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InvoiceEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfInvoiceEntity = new EntityDeletionOrUpdateAdapter<InvoiceEntity>(__db) {
      @Override
      public String createQuery() {
        // Every column, the key included, is rewritten from the entity, and the row is found by id
        // alone. If no row has that id, nothing changes and no error is raised. OR ABORT makes a
        // constraint conflict fail the statement and undo its changes.
        return "UPDATE OR ABORT `Invoice` SET `id` = ?,`createdAt` = ?,`updatedAt` = ?,`deletedAt` = ?,`mustBeSent` = ?,`mustBeUpdate` = ?,`isLoading` = ?,`invoiceId` = ?,`debtorId` = ?,`debtorServerId` = ?,`balance` = ?,`currency` = ?,`customerAddressLine1` = ?,`customerAddressLine2` = ?,`customerCity` = ?,`customerCountryCode` = ?,`customerName` = ?,`customerPostCode` = ?,`customerTaxNumber` = ?,`customerVatNumber` = ?,`date` = ?,`debtorAddressLine1` = ?,`debtorAddressLine2` = ?,`debtorCity` = ?,`debtorCountryCode` = ?,`debtorName` = ?,`debtorName2` = ?,`debtorPostCode` = ?,`debtorReference` = ?,`debtorEmail` = ?,`debtorVatNumber` = ?,`discountRate` = ?,`documentType` = ?,`downPayment` = ?,`dueDate` = ?,`note` = ?,`isValid` = ?,`language` = ?,`number` = ?,`documentNumber` = ?,`paymentDate` = ?,`paymentTerm` = ?,`iban` = ?,`bic` = ?,`paymentCommunication` = ?,`structuredCommunication` = ?,`europeanCommunication` = ?,`freeCommunication` = ?,`paymentCommunicationType` = ?,`paymentInstructions` = ?,`totalAmount` = ?,`totalNetAmount` = ?,`totalTaxAmount` = ?,`linkedInvoiceId` = ?,`status` = ?,`sketch` = ?,`sketchFilename` = ?,`lastSyncDate` = ?,`showAmountsVatIncluded` = ?,`showProductReference` = ?,`showUnit` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InvoiceEntity value) {
        // Positions 1 to 61 bind exactly as in the insert adapter. When a column is added or
        // moved, keep both lists in the same order, with the key last at 62.
        stmt.bindLong(1, value.getId());
        final Long _tmp;
        _tmp = DateConverter.toTimestamp(value.getCreatedAt());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = DateConverter.toTimestamp(value.getUpdatedAt());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp_1);
        }
        final Long _tmp_2;
        _tmp_2 = DateConverter.toTimestamp(value.getDeletedAt());
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_2);
        }
        final int _tmp_3;
        _tmp_3 = value.isMustBeSent() ? 1 : 0;
        stmt.bindLong(5, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isMustBeUpdate() ? 1 : 0;
        stmt.bindLong(6, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isLoading() ? 1 : 0;
        stmt.bindLong(7, _tmp_5);
        if (value.getInvoiceId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getInvoiceId());
        }
        stmt.bindLong(9, value.getDebtorId());
        if (value.getDebtorServerId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDebtorServerId());
        }
        stmt.bindDouble(11, value.getBalance());
        final String _tmp_6;
        _tmp_6 = CurrencyConverter.toString(value.getCurrency());
        if (_tmp_6 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_6);
        }
        if (value.getCustomerAddressLine1() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCustomerAddressLine1());
        }
        if (value.getCustomerAddressLine2() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCustomerAddressLine2());
        }
        if (value.getCustomerCity() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCustomerCity());
        }
        if (value.getCustomerCountryCode() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCustomerCountryCode());
        }
        if (value.getCustomerName() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCustomerName());
        }
        if (value.getCustomerPostCode() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getCustomerPostCode());
        }
        if (value.getCustomerTaxNumber() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getCustomerTaxNumber());
        }
        if (value.getCustomerVatNumber() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getCustomerVatNumber());
        }
        final Long _tmp_7;
        _tmp_7 = DateConverter.toTimestamp(value.getDate());
        if (_tmp_7 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, _tmp_7);
        }
        if (value.getDebtorAddressLine1() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getDebtorAddressLine1());
        }
        if (value.getDebtorAddressLine2() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getDebtorAddressLine2());
        }
        if (value.getDebtorCity() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getDebtorCity());
        }
        if (value.getDebtorCountryCode() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getDebtorCountryCode());
        }
        if (value.getDebtorName() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getDebtorName());
        }
        if (value.getDebtorName2() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getDebtorName2());
        }
        if (value.getDebtorPostCode() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getDebtorPostCode());
        }
        if (value.getDebtorReference() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getDebtorReference());
        }
        if (value.getDebtorEmail() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getDebtorEmail());
        }
        if (value.getDebtorVatNumber() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getDebtorVatNumber());
        }
        stmt.bindDouble(32, value.getDiscountRate());
        stmt.bindLong(33, value.getDocumentType());
        stmt.bindDouble(34, value.getDownPayment());
        final Long _tmp_8;
        _tmp_8 = DateConverter.toTimestamp(value.getDueDate());
        if (_tmp_8 == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindLong(35, _tmp_8);
        }
        if (value.getNote() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getNote());
        }
        final int _tmp_9;
        _tmp_9 = value.isValid() ? 1 : 0;
        stmt.bindLong(37, _tmp_9);
        if (value.getLanguage() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getLanguage());
        }
        if (value.getNumber() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getNumber());
        }
        if (value.getDocumentNumber() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getDocumentNumber());
        }
        final Long _tmp_10;
        _tmp_10 = DateConverter.toTimestamp(value.getPaymentDate());
        if (_tmp_10 == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindLong(41, _tmp_10);
        }
        final String _tmp_11;
        _tmp_11 = PaymentTermConverter.toPaymentTermString(value.getPaymentTerm());
        if (_tmp_11 == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, _tmp_11);
        }
        if (value.getIban() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getIban());
        }
        if (value.getBic() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getBic());
        }
        if (value.getPaymentCommunication() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getPaymentCommunication());
        }
        if (value.getStructuredCommunication() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getStructuredCommunication());
        }
        if (value.getEuropeanCommunication() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getEuropeanCommunication());
        }
        if (value.getFreeCommunication() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.getFreeCommunication());
        }
        stmt.bindLong(49, CommunicationTypeConverter.toOrdinal(value.getPaymentCommunicationType()));
        if (value.getPaymentInstructions() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.getPaymentInstructions());
        }
        stmt.bindDouble(51, value.getTotalAmount());
        stmt.bindDouble(52, value.getTotalNetAmount());
        stmt.bindDouble(53, value.getTotalTaxAmount());
        stmt.bindLong(54, value.getLinkedInvoiceId());
        stmt.bindLong(55, StatusTypeConverter.toOrdinal(value.getStatus()));
        if (value.getSketch() == null) {
          stmt.bindNull(56);
        } else {
          stmt.bindString(56, value.getSketch());
        }
        if (value.getSketchFilename() == null) {
          stmt.bindNull(57);
        } else {
          stmt.bindString(57, value.getSketchFilename());
        }
        final Long _tmp_12;
        _tmp_12 = DateConverter.toTimestamp(value.getLastSyncDate());
        if (_tmp_12 == null) {
          stmt.bindNull(58);
        } else {
          stmt.bindLong(58, _tmp_12);
        }
        final int _tmp_13;
        _tmp_13 = value.isShowAmountsVatIncluded() ? 1 : 0;
        stmt.bindLong(59, _tmp_13);
        final int _tmp_14;
        _tmp_14 = value.isShowProductReference() ? 1 : 0;
        stmt.bindLong(60, _tmp_14);
        final int _tmp_15;
        _tmp_15 = value.isShowUnit() ? 1 : 0;
        stmt.bindLong(61, _tmp_15);
        // Index 62 feeds the WHERE clause. It is the same getId() value bound at index 1, so SET
        // id = ? leaves the key as it was.
        stmt.bindLong(62, value.getId());
      }
    };
    // Both flag statements take only the timestamp as a parameter. Their SQL is fixed, so the
    // filter cannot change between calls.
    this.__preparedStmtOfFlagInvoicesAsDeleted = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The caller binds the deletion timestamp to the single placeholder. Only rows that have
        // an invoiceId, have no deletedAt yet and have mustBeSent = 0 are changed. Rows already
        // flagged keep their first timestamp, and rows still waiting to be sent are left alone.
        // This statement covers every documentType except 3. The statement below covers 3, so the
        // two never touch the same row.
        final String _query = "Update Invoice set deletedAt = ? where documentType != 3 and invoiceId is not null and deletedAt is null and mustBeSent = 0";
        return _query;
      }
    };
    this.__preparedStmtOfFlagQuotationsAsDeleted = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The filter is the same as the invoice statement, limited to documentType 3. The
        // mustBeSent = 0 test matches the 0 that the adapters write for false.
        final String _query = "Update Invoice set deletedAt = ? where documentType = 3 and invoiceId is not null and deletedAt is null and mustBeSent = 0";
        return _query;
      }
    };
  }

  /*
   * Room implementation of InvoiceDao. Every write runs in its own transaction, so a list call
   * either applies fully or not at all.
   */
  @Override
  public long insert(final InvoiceEntity object) {
    // Throws if a suspending transaction is active, because this blocking call must not run inside
    // one.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfInvoiceEntity.insertAndReturnId(object);
      // endTransaction commits only after this mark. An exception from the adapter skips it, so
      // the insert is rolled back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insert(final List<? extends InvoiceEntity> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one row id per entity, in list order, with the whole list sharing one transaction.
      long[] _result = __insertionAdapterOfInvoiceEntity.insertAndReturnIdsArray(objects);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final InvoiceEntity object) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfInvoiceEntity.handle(object);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends InvoiceEntity> lines) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfInvoiceEntity.handleMultiple(lines);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final InvoiceEntity object) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfInvoiceEntity.handle(object);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends InvoiceEntity> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfInvoiceEntity.handleMultiple(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void flagInvoicesAsDeleted(final Calendar deletedAt) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is reused across calls, so it must be released in the finally block
    // even when the update fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfFlagInvoicesAsDeleted.acquire();
    // SQLite parameters are 1-based, so this binds the first placeholder.
    int _argIndex = 1;
    final Long _tmp = DateConverter.toTimestamp(deletedAt);
    // A null timestamp from the converter is bound as SQL NULL, since unboxing it for bindLong
    // would throw.
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction, so the statement is handed back whether the update
      // committed or rolled back.
      __preparedStmtOfFlagInvoicesAsDeleted.release(_stmt);
    }
  }

  @Override
  public void flagQuotationsAsDeleted(final Calendar deletedAt) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfFlagQuotationsAsDeleted.acquire();
    int _argIndex = 1;
    final Long _tmp = DateConverter.toTimestamp(deletedAt);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfFlagQuotationsAsDeleted.release(_stmt);
    }
  }

  /*
   * Reads the Invoice table into Invoice objects and attaches each invoice's ErrorEntity list.
   * Column names here must match the Invoice table exactly, and every row is read with the same
   * index-to-setter mapping.
   */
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

  /*
   * Room data-access implementation for invoices. Every read here builds its SQL at call time, binds
   * the parameters by position, and maps cursor columns onto setters of the entity.
   */
  /**
   * Reads the invoices matching a list of identifiers and a document type from the database
   * and maps each row to an entity.
   */
  @Override
  public List<InvoiceEntity> getAllInvoices(final List<String> invoiceIds, final int documentType) {
    // The SQL is assembled at call time because the number of placeholders in the IN list depends
    // on how many identifiers are passed. The identifiers themselves are never written into the
    // text.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("Select * from Invoice where invoiceId in(");
    // The list must not be null, because size() is called on it directly. An empty list produces
    // "in()", which SQLite accepts and which matches no row, so the result is then an empty list.
    final int _inputSize = invoiceIds.size();
    // Appends one comma-separated placeholder per identifier. For example, three ids give
    // "in(?,?,?)", and the bind loop below must fill exactly that many slots.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // The document type is also bound as a parameter rather than concatenated, so the statement
    // text depends only on the list size.
    _stringBuilder.append(") and documentType = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // One slot per identifier plus one for the document type. With three ids the statement has
    // four arguments.
    final int _argCount = _inputSize + 1;
    // The statement comes from a shared pool and must be handed back with release() once the
    // cursor is done. The finally block below does this on every path.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // SQLite bind indexes start at 1, not 0.
    int _argIndex = 1;
    for (String _item : invoiceIds) {
      // A null identifier is bound as SQL NULL. Under SQL comparison rules NULL never equals
      // anything, so such an entry matches no row but still uses up its slot.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The document type always takes the slot after the last identifier. With three ids it is
    // bound at index 4. This ordering must stay in step with the order of the placeholders in the
    // SQL text.
    _argIndex = 1 + _inputSize;
    _statement.bindLong(_argIndex, documentType);
    // This is a blocking call. It fails fast if the current thread is inside a suspending
    // transaction, where a blocking read would not be part of that transaction.
    __db.assertNotSuspendingTransaction();
    // The whole read runs inside one transaction, so every row comes from the same state of the
    // database. It commits only if mapping finishes.
    __db.beginTransaction();
    try {
      // The cursor is used as returned, without copying, and no cancellation signal is passed, so
      // the query cannot be cancelled from outside.
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // Each column index is resolved once, before the loop. If any named column is missing from
        // the result of "Select *", getColumnIndexOrThrow throws and no rows are read. The table
        // must therefore keep every column listed here.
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
        // The list is sized to the row count up front, so adding rows does not force it to grow.
        final List<InvoiceEntity> _result = new ArrayList<InvoiceEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final InvoiceEntity _item_1;
          _item_1 = new InvoiceEntity();
          final long _tmpId;
          // Primitive columns such as the id are read without a null check. They are expected to
          // hold a value in every row.
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          _item_1.setId(_tmpId);
          final Long _tmp;
          // Timestamp columns go through a nullable Long. A stored NULL therefore reaches
          // DateConverter as null instead of being read as a number.
          if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
          }
          _item_1.setCreatedAt(DateConverter.toDate(_tmp));
          final Long _tmp_1;
          if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
          }
          _item_1.setUpdatedAt(DateConverter.toDate(_tmp_1));
          final Long _tmp_2;
          if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getLong(_cursorIndexOfDeletedAt);
          }
          _item_1.setDeletedAt(DateConverter.toDate(_tmp_2));
          final boolean _tmpMustBeSent;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfMustBeSent);
          // Flags are stored as integers, and any non-zero value counts as true. For example, 1
          // and 2 both give true, and only 0 gives false.
          _tmpMustBeSent = _tmp_3 != 0;
          _item_1.setMustBeSent(_tmpMustBeSent);
          final boolean _tmpMustBeUpdate;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfMustBeUpdate);
          _tmpMustBeUpdate = _tmp_4 != 0;
          _item_1.setMustBeUpdate(_tmpMustBeUpdate);
          final boolean _tmpIsLoading;
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(_cursorIndexOfIsLoading);
          _tmpIsLoading = _tmp_5 != 0;
          _item_1.setLoading(_tmpIsLoading);
          final String _tmpInvoiceId;
          // Text columns keep SQL NULL as a Java null rather than turning it into an empty string.
          if (_cursor.isNull(_cursorIndexOfInvoiceId)) {
            _tmpInvoiceId = null;
          } else {
            _tmpInvoiceId = _cursor.getString(_cursorIndexOfInvoiceId);
          }
          _item_1.setInvoiceId(_tmpInvoiceId);
          final long _tmpDebtorId;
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
          final String _tmp_6;
          if (_cursor.isNull(_cursorIndexOfCurrency)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getString(_cursorIndexOfCurrency);
          }
          // Currency is stored as text and turned into the entity's currency type by
          // CurrencyConverter. A NULL column is passed to the converter as null.
          _item_1.setCurrency(CurrencyConverter.toCurrency(_tmp_6));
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
          final Long _tmp_7;
          if (_cursor.isNull(_cursorIndexOfDate)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _cursor.getLong(_cursorIndexOfDate);
          }
          _item_1.setDate(DateConverter.toDate(_tmp_7));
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
          // The document type is read back as a plain int. Every returned row carries the value
          // that was bound in the WHERE clause.
          _tmpDocumentType = _cursor.getInt(_cursorIndexOfDocumentType);
          _item_1.setDocumentType(_tmpDocumentType);
          final double _tmpDownPayment;
          _tmpDownPayment = _cursor.getDouble(_cursorIndexOfDownPayment);
          _item_1.setDownPayment(_tmpDownPayment);
          final Long _tmp_8;
          if (_cursor.isNull(_cursorIndexOfDueDate)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _cursor.getLong(_cursorIndexOfDueDate);
          }
          _item_1.setDueDate(DateConverter.toDate(_tmp_8));
          final String _tmpNote;
          if (_cursor.isNull(_cursorIndexOfNote)) {
            _tmpNote = null;
          } else {
            _tmpNote = _cursor.getString(_cursorIndexOfNote);
          }
          _item_1.setNote(_tmpNote);
          final boolean _tmpIsValid;
          final int _tmp_9;
          _tmp_9 = _cursor.getInt(_cursorIndexOfIsValid);
          _tmpIsValid = _tmp_9 != 0;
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
          final Long _tmp_10;
          if (_cursor.isNull(_cursorIndexOfPaymentDate)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _cursor.getLong(_cursorIndexOfPaymentDate);
          }
          _item_1.setPaymentDate(DateConverter.toDate(_tmp_10));
          final String _tmp_11;
          if (_cursor.isNull(_cursorIndexOfPaymentTerm)) {
            _tmp_11 = null;
          } else {
            _tmp_11 = _cursor.getString(_cursorIndexOfPaymentTerm);
          }
          // The payment term is stored as text and converted by PaymentTermConverter. As with
          // currency, NULL reaches the converter as null.
          _item_1.setPaymentTerm(PaymentTermConverter.toPaymentTerm(_tmp_11));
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
          final int _tmp_12;
          // The communication type is stored as an int and read without a null check before
          // conversion, so the column is expected to always hold a value.
          _tmp_12 = _cursor.getInt(_cursorIndexOfPaymentCommunicationType);
          _item_1.setPaymentCommunicationType(CommunicationTypeConverter.toCommunicationType(_tmp_12));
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
          // The linked invoice id is a primitive long with no null check, unlike the nullable text
          // and date columns.
          _tmpLinkedInvoiceId = _cursor.getLong(_cursorIndexOfLinkedInvoiceId);
          _item_1.setLinkedInvoiceId(_tmpLinkedInvoiceId);
          final int _tmp_13;
          _tmp_13 = _cursor.getInt(_cursorIndexOfStatus);
          // Status is stored as an int and mapped through StatusTypeConverter. Like the
          // communication type, it is not null-checked.
          _item_1.setStatus(StatusTypeConverter.toStatusType(_tmp_13));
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
          final Long _tmp_14;
          if (_cursor.isNull(_cursorIndexOfLastSyncDate)) {
            _tmp_14 = null;
          } else {
            _tmp_14 = _cursor.getLong(_cursorIndexOfLastSyncDate);
          }
          _item_1.setLastSyncDate(DateConverter.toDate(_tmp_14));
          final boolean _tmpShowAmountsVatIncluded;
          final int _tmp_15;
          _tmp_15 = _cursor.getInt(_cursorIndexOfShowAmountsVatIncluded);
          _tmpShowAmountsVatIncluded = _tmp_15 != 0;
          _item_1.setShowAmountsVatIncluded(_tmpShowAmountsVatIncluded);
          final boolean _tmpShowProductReference;
          final int _tmp_16;
          _tmp_16 = _cursor.getInt(_cursorIndexOfShowProductReference);
          _tmpShowProductReference = _tmp_16 != 0;
          _item_1.setShowProductReference(_tmpShowProductReference);
          final boolean _tmpShowUnit;
          final int _tmp_17;
          _tmp_17 = _cursor.getInt(_cursorIndexOfShowUnit);
          _tmpShowUnit = _tmp_17 != 0;
          _item_1.setShowUnit(_tmpShowUnit);
          _result.add(_item_1);
        }
        // The transaction is marked successful only after every row has been mapped. If a
        // converter or setter throws first, endTransaction closes it without that mark.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor is closed and the statement returned to the pool whether mapping succeeds or
        // throws. The statement must not be touched after release().
        _cursor.close();
        _statement.release();
      }
    } finally {
      // This sits in the outer finally so the transaction is also ended when the query call itself
      // throws, before any cursor exists.
      __db.endTransaction();
    }
  }

  /*
   * Room data access for invoices on top of __db. Each read runs in one transaction so the invoice
   * rows and their error rows come from the same database state.
   */
  @Override
  public List<Invoice> getAllInvoicesToPost() {
    // A row qualifies only if it is flagged to be sent, has no invoiceId yet, and is not
    // soft-deleted. Rows with a non-null invoiceId or deletedAt are excluded here.
    final String _sql = "Select * from Invoice where mustBeSent = 1 and invoiceId is null and deletedAt is null";
    // No bind arguments, so the count is 0. The statement is handed back in the inner finally
    // block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Throws if a suspending transaction is open, because this blocking read must not run inside
    // one.
    __db.assertNotSuspendingTransaction();
    // The main query and the error fetch are separate reads. The transaction keeps them
    // consistent, so an invoice can't gain or lose errors between the two.
    __db.beginTransaction();
    try {
      // The true flag lets the cursor be copied into memory, so it can safely be walked twice
      // below. The null means no cancellation signal.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        // Indexes are looked up once by column name, which keeps them valid even if the column
        // order of "*" changes. A missing column throws here, before any row is read.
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
        // Maps each invoice id to its error list. Keys are primitive longs, so they are not boxed.
        final LongSparseArray<ArrayList<ErrorEntity>> _collectionErrors = new LongSparseArray<ArrayList<ErrorEntity>>();
        // The first pass only collects the ids. Each distinct id gets one empty list, and a
        // repeated id reuses the list already stored.
        while (_cursor.moveToNext()) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_cursorIndexOfId);
          ArrayList<ErrorEntity> _tmpErrorsCollection = _collectionErrors.get(_tmpKey);
          if (_tmpErrorsCollection == null) {
            _tmpErrorsCollection = new ArrayList<ErrorEntity>();
            _collectionErrors.put(_tmpKey, _tmpErrorsCollection);
          }
        }
        // Rewinds to before the first row. Without this, the second loop's moveToNext would return
        // false at once and the result would be empty.
        _cursor.moveToPosition(-1);
        // The map is passed in so the error rows can be filed under their invoice ids. The second
        // pass reads those same list objects back out of this map.
        __fetchRelationshipErrorAscomBrivotraInvoicefinancingDaoRoomEntityErrorEntity(_collectionErrors);
        // Sized from the row count, since there is exactly one Invoice per row.
        final List<Invoice> _result = new ArrayList<Invoice>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final Invoice _item;
          ArrayList<ErrorEntity> _tmpErrorsCollection_1;
          final long _tmpKey_1;
          _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
          _tmpErrorsCollection_1 = _collectionErrors.get(_tmpKey_1);
          // Every id was put in the map in the first pass, so this branch is only a fallback. It
          // guarantees setErrors never receives null.
          if (_tmpErrorsCollection_1 == null) {
            _tmpErrorsCollection_1 = new ArrayList<ErrorEntity>();
          }
          _item = new Invoice();
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          _item.setId(_tmpId);
          final Long _tmp;
          // Nullable epoch columns are checked with isNull first, because getLong on a NULL cell
          // would not give null. A null timestamp stays null through DateConverter.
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
          final int _tmp_3;
          // Booleans are stored as integers. Any non-zero value reads as true, and 0 reads as
          // false.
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
          // Text columns keep NULL as null rather than turning it into an empty string.
          final String _tmpInvoiceId;
          if (_cursor.isNull(_cursorIndexOfInvoiceId)) {
            _tmpInvoiceId = null;
          } else {
            _tmpInvoiceId = _cursor.getString(_cursorIndexOfInvoiceId);
          }
          _item.setInvoiceId(_tmpInvoiceId);
          final long _tmpDebtorId;
          // debtorId is read as a primitive long with no isNull check, unlike the nullable columns
          // around it.
          _tmpDebtorId = _cursor.getLong(_cursorIndexOfDebtorId);
          _item.setDebtorId(_tmpDebtorId);
          final String _tmpDebtorServerId;
          if (_cursor.isNull(_cursorIndexOfDebtorServerId)) {
            _tmpDebtorServerId = null;
          } else {
            _tmpDebtorServerId = _cursor.getString(_cursorIndexOfDebtorServerId);
          }
          _item.setDebtorServerId(_tmpDebtorServerId);
          final double _tmpBalance;
          // Amounts and rates are read as doubles with no null check.
          _tmpBalance = _cursor.getDouble(_cursorIndexOfBalance);
          _item.setBalance(_tmpBalance);
          final String _tmp_6;
          if (_cursor.isNull(_cursorIndexOfCurrency)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getString(_cursorIndexOfCurrency);
          }
          // The raw currency text, or null, is passed to the converter, which decides how to map
          // it.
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
          final int _tmpDocumentType;
          // documentType is stored as a plain int and passed to the setter without conversion.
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
          final int _tmp_12;
          // The communication type is stored as an int code and turned into its type by the
          // converter. There is no null check, so the converter always receives a number.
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
          final long _tmpLinkedInvoiceId;
          // linkedInvoiceId is a primitive long. A column value always reaches the setter, never
          // null.
          _tmpLinkedInvoiceId = _cursor.getLong(_cursorIndexOfLinkedInvoiceId);
          _item.setLinkedInvoiceId(_tmpLinkedInvoiceId);
          final int _tmp_13;
          // Like the communication type, status is stored as an int code and mapped by its
          // converter.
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
          // Errors are attached last. The list comes from the map filled before this loop, so an
          // invoice with no error rows gets an empty list.
          _item.setErrors(_tmpErrorsCollection_1);
          _result.add(_item);
        }
        // Marked successful only after every row has been mapped. If anything above throws, this
        // line is skipped and the transaction ends without success.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor is closed and the statement returned on every path, including exceptions.
        // This happens before the outer finally ends the transaction.
        _cursor.close();
        _statement.release();
      }
    } finally {
      // Always runs, so the transaction never stays open after this method returns or throws.
      __db.endTransaction();
    }
  }

  /*
   * Reads Invoice rows together with their ErrorEntity rows, turning each row into an Invoice. All
   * work goes through the single RoomDatabase held in __db.
   */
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

  /*
   * Room-backed implementation of InvoiceDao. It reads Invoice rows through the given database and
   * attaches each invoice's ErrorEntity list, matched by the invoice row id.
   */
  /**
   * Loads the invoices marked for deletion and attaches their error entries to each one.
   */
  @Override
  public List<Invoice> getAllInvoicesToDelete() {
    // Only invoices flagged to be sent, already known by an invoiceId, and carrying a deletion
    // date are returned. Because of select *, columns are looked up by name below, so adding a
    // column to Invoice needs no change to the index lookups.
    final String _sql = "Select * from Invoice where mustBeSent = 1 and invoiceId is not null and deletedAt is not null";
    // There are no bind arguments, hence a size of 0. The acquired statement must be released
    // exactly once, which the inner finally does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room throws here if the caller is inside a suspending transaction. Starting a blocking
    // transaction from that context could deadlock.
    __db.assertNotSuspendingTransaction();
    // Both the invoice query and the error lookup run inside one transaction, so they read the
    // same state of the database. Without it, errors written between the two reads could be
    // attached to invoices they do not match.
    __db.beginTransaction();
    try {
      // Passing true lets Room copy a result larger than one cursor window into memory. The rows
      // are walked twice, with a rewind in between, so the second pass must still reach every row.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        // Every index is resolved once, before any row is read. A column missing from the table
        // makes this throw IllegalArgumentException before any invoice is built.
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
        // Keyed by the invoice row id, so an id maps to exactly one error list no matter how many
        // rows carry it.
        final androidx.collection.LongSparseArray<ArrayList<ErrorEntity>> _collectionError = new androidx.collection.LongSparseArray<ArrayList<ErrorEntity>>();
        // The first pass only collects ids and fields no invoice. Rows sharing an id share one
        // list, because an existing entry is reused instead of replaced.
        while (_cursor.moveToNext()) {
          final long _key;
          _key = _cursor.getLong(_cursorIndexOfId);
          ArrayList<ErrorEntity> _tmpErrorsRelation = _collectionError.get(_key);
          if (_tmpErrorsRelation == null) {
            _tmpErrorsRelation = new ArrayList<ErrorEntity>();
            _collectionError.put(_key, _tmpErrorsRelation);
          }
        }
        // Rewinds to before the first row so the next moveToNext starts again at row 0. Without
        // this the second loop would find the cursor already past the end and return an empty
        // list.
        _cursor.moveToPosition(-1);
        // The map goes in holding one empty list per invoice id. The second pass reads the lists
        // back from this same map, so whatever this call adds to them ends up on the matching
        // invoices.
        __fetchRelationshipErrorAscomBrivotraInvoicefinancingDaoRoomEntityErrorEntity(_collectionError);
        // The capacity is the row count, so the list is not grown while adding. An empty result
        // gives an empty list, never null.
        final List<Invoice> _result = new ArrayList<Invoice>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          // A missing key still gives a fresh empty list below. So getErrors on an invoice
          // returned here is never null, even when no error matched.
          final ArrayList<ErrorEntity> _tmpErrorsRelation_1 = _collectionError.get(_cursor.getLong(_cursorIndexOfId));
          final ArrayList<ErrorEntity> _tmpErrors;
          if(_tmpErrorsRelation_1 != null) {
            _tmpErrors = _tmpErrorsRelation_1;
          } else {
            _tmpErrors = new ArrayList<ErrorEntity>();
          }
          final Invoice _item;
          _item = new Invoice();
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          _item.setId(_tmpId);
          final Long _tmp;
          // Nullable columns are checked before reading, because getLong on a NULL column returns
          // 0. Without the check, a missing date would reach the converter as 0 instead of null.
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
          final int _tmp_3;
          // Booleans are stored as integers, and any non-zero value counts as true. For example, 1
          // or 2 give true and 0 gives false. A NULL column reads as 0 and so becomes false.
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
          final String _tmpInvoiceId;
          // The query already excludes rows with a NULL invoiceId, so in this method the value set
          // here is never null.
          if (_cursor.isNull(_cursorIndexOfInvoiceId)) {
            _tmpInvoiceId = null;
          } else {
            _tmpInvoiceId = _cursor.getString(_cursorIndexOfInvoiceId);
          }
          _item.setInvoiceId(_tmpInvoiceId);
          final long _tmpDebtorId;
          // debtorId is read without a null check into a primitive long. A NULL column therefore
          // becomes 0 rather than failing.
          _tmpDebtorId = _cursor.getLong(_cursorIndexOfDebtorId);
          _item.setDebtorId(_tmpDebtorId);
          final String _tmpDebtorServerId;
          if (_cursor.isNull(_cursorIndexOfDebtorServerId)) {
            _tmpDebtorServerId = null;
          } else {
            _tmpDebtorServerId = _cursor.getString(_cursorIndexOfDebtorServerId);
          }
          _item.setDebtorServerId(_tmpDebtorServerId);
          final double _tmpBalance;
          _tmpBalance = _cursor.getDouble(_cursorIndexOfBalance);
          _item.setBalance(_tmpBalance);
          final String _tmp_6;
          if (_cursor.isNull(_cursorIndexOfCurrency)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getString(_cursorIndexOfCurrency);
          }
          // The currency is stored as text and turned back into a value by the converter. A NULL
          // column is forwarded to the converter as null.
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
          final int _tmpDocumentType;
          // documentType is stored and set as a raw int, with no conversion. A NULL column reads
          // as 0.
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
          final String _tmp_11;
          if (_cursor.isNull(_cursorIndexOfPaymentTerm)) {
            _tmp_11 = null;
          } else {
            _tmp_11 = _cursor.getString(_cursorIndexOfPaymentTerm);
          }
          // The payment term is stored as text, and a NULL column is passed to the converter as
          // null.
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
          final int _tmp_12;
          // The communication type is read without a null check. A NULL column reaches the
          // converter as 0, not null.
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
          final long _tmpLinkedInvoiceId;
          // linkedInvoiceId is a primitive long, so a NULL column is set as 0.
          _tmpLinkedInvoiceId = _cursor.getLong(_cursorIndexOfLinkedInvoiceId);
          _item.setLinkedInvoiceId(_tmpLinkedInvoiceId);
          final int _tmp_13;
          // The status is stored as an int and converted without a null check, so a NULL column
          // reaches the converter as 0.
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
          // The error list is attached last, after all scalar fields. It is the same list object
          // held in the map, not a copy.
          _item.setErrors(_tmpErrors);
          _result.add(_item);
        }
        // The transaction is marked successful before returning, so endTransaction commits. If any
        // step above throws, this line is skipped and the transaction rolls back. Because the
        // method only reads, a rollback changes no data.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor is closed and the statement released even when mapping throws. The released
        // statement goes back to Room's shared pool, so it must not be touched after this point.
        _cursor.close();
        _statement.release();
      }
    } finally {
      // Runs after the cursor is closed and after any exception, so the transaction begun above is
      // always ended on this thread.
      __db.endTransaction();
    }
  }

  /*
   * Room DAO for the Invoice table. Every query here runs on the calling thread through __db and
   * returns fully built Invoice objects, with their ErrorEntity lists already attached.
   */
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

  /*
   * Reads quotation summaries from the Invoice table, each with its error list attached. Every
   * overload selects the same thirteen columns in the same order. Each keeps only rows with
   * documentType 3 and no deletedAt, sorts newest date first with number breaking ties, and pages
   * with limit and offset.
   */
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
          final Calendar _tmpDate;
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
          final Calendar _tmpDate;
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
          final Calendar _tmpDate;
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
          final Calendar _tmpDate;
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
          final Calendar _tmpDate;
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
          final Calendar _tmpDate;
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

  /*
   * Room DAO that reads Invoice rows into SummaryInvoice objects and attaches each row's ErrorEntity
   * list before returning them.
   */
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

  /*
   * Reads pages of invoice summaries from the Invoice table, each carrying its list of ErrorEntity
   * rows. Every variant excludes rows with documentType 3 or a non-null deletedAt, and sorts by date
   * and then number, both descending. Column indices below follow the select list's order, so
   * reordering that list requires renumbering every cursor read.
   */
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
    final String _sql = "Select id, invoiceId, number, debtorId, debtorName, date, currency, totalAmount, documentType, status, mustBeSent, mustBeUpdate, isLoading from Invoice where (debtorName like ? or number like ?) and date between ? and ? and documentType != 3 and deletedAt is null order by date desc, number desc limit ? offset ?";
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
    _sb.append("Select id, invoiceId, number, debtorId, debtorName, date, currency, totalAmount, documentType, status, mustBeSent, mustBeUpdate, isLoading from Invoice where (debtorName like ");
    _sb.append("?");
    _sb.append(" or number like ");
    _sb.append("?");
    _sb.append(") and status in(");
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
    _sb.append("Select id, invoiceId, number, debtorId, debtorName, date, currency, totalAmount, documentType, status, mustBeSent, mustBeUpdate, isLoading from Invoice where (debtorName like ");
    _sb.append("?");
    _sb.append(" or number like ");
    _sb.append("?");
    _sb.append(") and date between ");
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

  /*
   * Room implementation of InvoiceDao. getInvoice runs the query for one invoice,
   * maps each column of the result row onto an Invoice, and attaches its related
   * error entries.
   */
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

  /*
   * Reads an Invoice row with all its columns and attaches its Error rows. Column names used here
   * must match the Invoice and Error tables exactly.
   */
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
