/*
 * Holds one invoice-type document as a mutable record: local and server ids, audit timestamps and
 * three flags, customer and debtor address blocks, amounts held as double, dates as Calendar,
 * payment details, several forms of payment communication, a status, a financing object and
 * display switches. Almost every accessor just reads or writes its field. The exceptions are
 * setIban and setBic, which store an empty value as null. Equality uses invoiceId when this
 * instance has one and the local numeric id otherwise, so entities can be matched both before and
 * after they receive a server id.
 */
package com.brivotra.invoicefinancing.dao.room.entity;

import com.brivotra.invoicefinancing.model.CommunicationType;
import com.brivotra.invoicefinancing.model.PaymentTerm;
import com.brivotra.invoicefinancing.model.StatusType;
import com.brivotra.invoicefinancing.model.business.Financing;
import com.brivotra.invoicefinancing.model.locale.Currency;
import com.brivotra.invoicefinancing.util.StringUtils;

import java.util.Calendar;

/**
 * Define invoice entity
 */
public class InvoiceEntity {

    /**
     * Local numeric id. equals compares it only when this instance's invoiceId is null.
     */
    private long id;

    private Calendar createdAt;
    private Calendar updatedAt;
    private Calendar deletedAt;
    /**
     * These flags default to false and change only through their setters. Nothing in this class
     * changes them as a side effect.
     */
    private boolean mustBeSent;
    private boolean mustBeUpdate;
    private boolean isLoading;

    /**
     * Server-side id. When it is non-null, it alone decides equality, whatever the local ids are.
     */
    private String invoiceId;
    /**
     * The debtor is referenced twice, as a long and as a String, and also has its own address
     * fields below. The setters are independent, so keeping them in step is up to the caller.
     */
    private long debtorId;
    private String debtorServerId;
    /**
     * Money values are plain doubles. This class applies no rounding or scaling to them, and
     * currency is stored alongside but used in no computation here.
     */
    private double balance;
    private Currency currency;
    /**
     * The customer and debtor blocks are separate copies of name and address data, and setting one
     * never fills the other.
     */
    private String customerAddressLine1;
    private String customerAddressLine2;
    private String customerCity;
    private String customerCountryCode;
    private String customerName;
    private String customerPostCode;
    private String customerTaxNumber;
    private String customerVatNumber;
    private Calendar date;
    private String debtorAddressLine1;
    private String debtorAddressLine2;
    private String debtorCity;
    private String debtorCountryCode;
    private String debtorName;
    private String debtorName2;
    private String debtorPostCode;
    private String debtorReference;
    private String debtorEmail;
    private String debtorVatNumber;
    /**
     * Stored as a raw double with no range check. It is not applied to the totals in this class.
     */
    private double discountRate;
    /**
     * Document kind as a raw int, with no range check in the setter.
     */
    private int documentType;
    private double downPayment;
    /**
     * date, dueDate and paymentDate are separate Calendar fields. Nothing here derives dueDate
     * from date and paymentTerm.
     */
    private Calendar dueDate;
    private String note;
    /**
     * Defaults to false and changes only through setValid. Nothing here derives it from the other
     * fields.
     */
    private boolean isValid;
    private String language;
    private String number;
    @Deprecated
    private String documentNumber;
    private Calendar paymentDate;
    /**
     * Stored as given; setting it recomputes no date.
     */
    private PaymentTerm paymentTerm;
    private String iban;
    private String bic;
    /**
     * paymentCommunication and the three communication strings below are separate fields.
     * paymentCommunicationType is stored next to them, but no code here picks one string based on
     * the type.
     */
    private String paymentCommunication;

    private String structuredCommunication;
    private String europeanCommunication;
    private String freeCommunication;
    private CommunicationType paymentCommunicationType;
    private String paymentInstructions;
    /**
     * The three totals and balance are independent fields. Setting totalNetAmount or
     * totalTaxAmount does not update totalAmount, and none of them changes balance.
     */
    private double totalAmount;
    private double totalNetAmount;
    private double totalTaxAmount;
    /**
     * Reference to another invoice as a long, 0 by default when none has been set.
     */
    private long linkedInvoiceId;
    private StatusType status;
    private String sketch;
    private String sketchFilename;
    /**
     * Plain Calendar field that changes only through setLastSyncDate. No method here updates it
     * automatically.
     */
    private Calendar lastSyncDate;
    /**
     * Stored by reference, so changes made to the Financing object elsewhere are seen through
     * getFinancing.
     */
    private Financing financing;
    private boolean showAmountsVatIncluded;
    private boolean showProductReference;
    private boolean showUnit;

    /**
     * Default constructor
     */
    public InvoiceEntity() {
    }

    /**
     * Constructor for invoice entity
     *
     * @param invoiceId Invoice id
     */
    public InvoiceEntity(String invoiceId) {
        // Only the server id is set. With a non-null id, equals compares on it. Passing null makes
        // equals fall back to the local id, which is still 0.
        this.invoiceId = invoiceId;
    }

    /**
     * Equals method override
     *
     * @param obj new object
     * @return same object or not
     */
    @Override
    public boolean equals(Object obj) {
        // A null argument goes straight to the final return false.
        if (obj != null) {
            if (obj == this) {
                return true;
            }
            else if (!(obj instanceof InvoiceEntity)) {
                return false;
            }
            else if (getInvoiceId() != null) {
                InvoiceEntity entity = (InvoiceEntity) obj;
                return getInvoiceId().equals(entity.getInvoiceId());
            }
            else {
                // Without a server id, compare the local ids
                InvoiceEntity entity = (InvoiceEntity) obj;
                // Falls back on the local id. With invoiceId null here, an entity with id 5 equals
                // any InvoiceEntity whose id is 5, whatever that one's invoiceId is.
                return getId() == entity.getId();
            }
        }
        return false;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Calendar getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Calendar createdAt) {
        this.createdAt = createdAt;
    }

    public Calendar getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Calendar updatedAt) {
        this.updatedAt = updatedAt;
    }

    public Calendar getDeletedAt() {
        return deletedAt;
    }

    public void setDeletedAt(Calendar deletedAt) {
        this.deletedAt = deletedAt;
    }

    public boolean isMustBeSent() {
        return mustBeSent;
    }

    public void setMustBeSent(boolean mustBeSent) {
        this.mustBeSent = mustBeSent;
    }

    public boolean isMustBeUpdate() {
        return mustBeUpdate;
    }

    public void setMustBeUpdate(boolean mustBeUpdate) {
        this.mustBeUpdate = mustBeUpdate;
    }

    public boolean isLoading() {
        return isLoading;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    public String getInvoiceId() {
        return invoiceId;
    }

    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    public long getDebtorId() {
        return debtorId;
    }

    public void setDebtorId(long debtorId) {
        this.debtorId = debtorId;
    }

    public String getDebtorServerId() {
        return debtorServerId;
    }

    public void setDebtorServerId(String debtorServerId) {
        this.debtorServerId = debtorServerId;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public Currency getCurrency() {
        return currency;
    }

    public void setCurrency(Currency currency) {
        this.currency = currency;
    }

    public String getCustomerAddressLine1() {
        return customerAddressLine1;
    }

    public void setCustomerAddressLine1(String customerAddressLine1) {
        this.customerAddressLine1 = customerAddressLine1;
    }

    public String getCustomerAddressLine2() {
        return customerAddressLine2;
    }

    public void setCustomerAddressLine2(String customerAddressLine2) {
        this.customerAddressLine2 = customerAddressLine2;
    }

    public String getCustomerCity() {
        return customerCity;
    }

    public void setCustomerCity(String customerCity) {
        this.customerCity = customerCity;
    }

    public String getCustomerCountryCode() {
        return customerCountryCode;
    }

    public void setCustomerCountryCode(String customerCountryCode) {
        this.customerCountryCode = customerCountryCode;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerPostCode() {
        return customerPostCode;
    }

    public void setCustomerPostCode(String customerPostCode) {
        this.customerPostCode = customerPostCode;
    }

    public String getCustomerTaxNumber() {
        return customerTaxNumber;
    }

    public void setCustomerTaxNumber(String customerTaxNumber) {
        this.customerTaxNumber = customerTaxNumber;
    }

    public String getCustomerVatNumber() {
        return customerVatNumber;
    }

    public void setCustomerVatNumber(String customerVatNumber) {
        this.customerVatNumber = customerVatNumber;
    }

    public Calendar getDate() {
        return date;
    }

    public void setDate(Calendar date) {
        this.date = date;
    }

    public String getDebtorAddressLine1() {
        return debtorAddressLine1;
    }

    public void setDebtorAddressLine1(String debtorAddressLine1) {
        this.debtorAddressLine1 = debtorAddressLine1;
    }

    public String getDebtorAddressLine2() {
        return debtorAddressLine2;
    }

    public void setDebtorAddressLine2(String debtorAddressLine2) {
        this.debtorAddressLine2 = debtorAddressLine2;
    }

    public String getDebtorCity() {
        return debtorCity;
    }

    public void setDebtorCity(String debtorCity) {
        this.debtorCity = debtorCity;
    }

    public String getDebtorCountryCode() {
        return debtorCountryCode;
    }

    public void setDebtorCountryCode(String debtorCountryCode) {
        this.debtorCountryCode = debtorCountryCode;
    }

    public String getDebtorName() {
        return debtorName;
    }

    public void setDebtorName(String debtorName) {
        this.debtorName = debtorName;
    }

    public String getDebtorName2() {
        return debtorName2;
    }

    public void setDebtorName2(String debtorName2) {
        this.debtorName2 = debtorName2;
    }

    public String getDebtorPostCode() {
        return debtorPostCode;
    }

    public void setDebtorPostCode(String debtorPostCode) {
        this.debtorPostCode = debtorPostCode;
    }

    public String getDebtorReference() {
        return debtorReference;
    }

    public void setDebtorReference(String debtorReference) {
        this.debtorReference = debtorReference;
    }

    public String getDebtorEmail() {
        return debtorEmail;
    }

    public void setDebtorEmail(String debtorEmail) {
        this.debtorEmail = debtorEmail;
    }

    public String getDebtorVatNumber() {
        return debtorVatNumber;
    }

    public void setDebtorVatNumber(String debtorVatNumber) {
        this.debtorVatNumber = debtorVatNumber;
    }

    public double getDiscountRate() {
        return discountRate;
    }

    public void setDiscountRate(double discountRate) {
        this.discountRate = discountRate;
    }

    public int getDocumentType() {
        return documentType;
    }

    public void setDocumentType(int documentType) {
        this.documentType = documentType;
    }

    public double getDownPayment() {
        return downPayment;
    }

    public void setDownPayment(double downPayment) {
        this.downPayment = downPayment;
    }

    public Calendar getDueDate() {
        return dueDate;
    }

    public void setDueDate(Calendar dueDate) {
        this.dueDate = dueDate;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public boolean isValid() {
        return isValid;
    }

    public void setValid(boolean valid) {
        isValid = valid;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    /**
     * Deprecated
     *
     * @return document number
     */
    @Deprecated
    public String getDocumentNumber() {
        return documentNumber;
    }

    /**
     * Deprecated
     *
     * @param documentNumber number of document
     */
    @Deprecated
    public void setDocumentNumber(String documentNumber) {
        this.documentNumber = documentNumber;
    }

    public Calendar getPaymentDate() {
        return paymentDate;
    }

    public void setPaymentDate(Calendar paymentDate) {
        this.paymentDate = paymentDate;
    }

    public PaymentTerm getPaymentTerm() {
        return paymentTerm;
    }

    public void setPaymentTerm(PaymentTerm paymentTerm) {
        this.paymentTerm = paymentTerm;
    }

    public String getIban() {
        return iban;
    }

    public void setIban(String iban) {
        this.iban = iban;
        // StringUtils.isEmpty decides what counts as empty, and such a value is stored as null.
        // getIban therefore returns either null or a value StringUtils.isEmpty does not report as
        // empty, stored unchanged with no trimming or reformatting.
        if(StringUtils.isEmpty(iban))
            this.iban = null;
    }

    public String getBic() {
        return bic;
    }

    public void setBic(String bic) {
        this.bic = bic;
        // Same handling as setIban: a bic that StringUtils.isEmpty reports as empty is stored as
        // null, and any other value is stored as given.
        if(StringUtils.isEmpty(bic))
            this.bic = null;
    }

    public String getPaymentCommunication() {
        return paymentCommunication;
    }

    public void setPaymentCommunication(String paymentCommunication) {
        this.paymentCommunication = paymentCommunication;
    }

    public String getStructuredCommunication() {
        return structuredCommunication;
    }

    public void setStructuredCommunication(String structuredCommunication) {
        this.structuredCommunication = structuredCommunication;
    }

    public String getEuropeanCommunication() {
        return europeanCommunication;
    }

    public void setEuropeanCommunication(String europeanCommunication) {
        this.europeanCommunication = europeanCommunication;
    }

    public String getFreeCommunication() {
        return freeCommunication;
    }

    public void setFreeCommunication(String freeCommunication) {
        this.freeCommunication = freeCommunication;
    }

    public CommunicationType getPaymentCommunicationType() {
        return paymentCommunicationType;
    }

    public void setPaymentCommunicationType(CommunicationType paymentCommunicationType) {
        this.paymentCommunicationType = paymentCommunicationType;
    }

    public String getPaymentInstructions() {
        return paymentInstructions;
    }

    public void setPaymentInstructions(String paymentInstructions) {
        this.paymentInstructions = paymentInstructions;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public double getTotalNetAmount() {
        return totalNetAmount;
    }

    public void setTotalNetAmount(double totalNetAmount) {
        this.totalNetAmount = totalNetAmount;
    }

    public double getTotalTaxAmount() {
        return totalTaxAmount;
    }

    public void setTotalTaxAmount(double totalTaxAmount) {
        this.totalTaxAmount = totalTaxAmount;
    }

    public long getLinkedInvoiceId() {
        return linkedInvoiceId;
    }

    public void setLinkedInvoiceId(long linkedInvoiceId) {
        this.linkedInvoiceId = linkedInvoiceId;
    }

    public StatusType getStatus() {
        return status;
    }

    public void setStatus(StatusType status) {
        // Stored as given. No other field, such as paymentDate or balance, is updated when the
        // status changes.
        this.status = status;
    }

    public String getSketch() {
        return sketch;
    }

    public void setSketch(String sketch) {
        // sketch and sketchFilename are set separately, and this setter leaves the filename
        // untouched.
        this.sketch = sketch;
    }

    public String getSketchFilename() {
        return sketchFilename;
    }

    public void setSketchFilename(String sketchFilename) {
        this.sketchFilename = sketchFilename;
    }

    public Calendar getLastSyncDate() {
        return lastSyncDate;
    }

    public void setLastSyncDate(Calendar lastSyncDate) {
        this.lastSyncDate = lastSyncDate;
    }

    public Financing getFinancing() {
        return financing;
    }

    public void setFinancing(Financing financing) {
        this.financing = financing;
    }

    public boolean isShowAmountsVatIncluded() {
        return showAmountsVatIncluded;
    }

    public void setShowAmountsVatIncluded(boolean showAmountsVatIncluded) {
        // These display switches default to false. They are only stored and have no effect on the
        // amounts held here.
        this.showAmountsVatIncluded = showAmountsVatIncluded;
    }

    public boolean isShowProductReference() {
        return showProductReference;
    }

    public void setShowProductReference(boolean showProductReference) {
        this.showProductReference = showProductReference;
    }

    public boolean isShowUnit() {
        return showUnit;
    }

    public void setShowUnit(boolean showUnit) {
        // Like every setter in this class except setIban and setBic, this stores the value
        // unchanged.
        this.showUnit = showUnit;
    }
}
