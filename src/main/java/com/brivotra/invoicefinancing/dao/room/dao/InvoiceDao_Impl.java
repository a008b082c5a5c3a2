package com.brivotra.invoicefinancing.dao.room.dao;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brivotra.invoicefinancing.dao.room.converter.CommunicationTypeConverter;
import com.brivotra.invoicefinancing.dao.room.converter.CurrencyConverter;
import com.brivotra.invoicefinancing.dao.room.converter.DateConverter;
import com.brivotra.invoicefinancing.dao.room.converter.PaymentTermConverter;
import com.brivotra.invoicefinancing.dao.room.converter.StatusTypeConverter;
import com.brivotra.invoicefinancing.dao.room.entity.InvoiceEntity;

/**
 * Invoice data access implementation: among its members are the Room adapters used to
 * insert, delete and update invoice rows, and the prepared statements that flag invoices
 * and quotations as deleted.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class InvoiceDao_Impl extends InvoiceDao {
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
}
