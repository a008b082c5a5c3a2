/*
 * Models one invoice, quotation or credit note (told apart by document type) on top of the stored
 * entity fields, with its debtor, lines, attachments, history, reconciliations, custom fields and
 * tax lists. Line, discount, reduction and extra-tax edits call calculateTotals, which rebuilds
 * one tax bucket per distinct rate from the shown lines and derives the net, discounted net, tax
 * and total amounts from those buckets in a fixed order. The invoice travels through Parcel, with
 * writeToParcel and the private constructor mirroring each other field for field, and cloneInvoice
 * reuses that round trip to copy a document before resetting its identity. The status and document
 * type decide which action codes getActionsList offers, and text fields can carry tags that are
 * filled from the invoice's own values.
 */
package com.brivotra.invoicefinancing.model.business;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.brivotra.invoicefinancing.R;
import com.brivotra.invoicefinancing.dao.room.entity.ErrorEntity;
import com.brivotra.invoicefinancing.dao.room.entity.InvoiceEntity;
import com.brivotra.invoicefinancing.firebase.FirebaseEvent;
import com.brivotra.invoicefinancing.model.CommunicationType;
import com.brivotra.invoicefinancing.model.DocumentType;
import com.brivotra.invoicefinancing.model.HistoryType;
import com.brivotra.invoicefinancing.model.PaymentTerm;
import com.brivotra.invoicefinancing.model.StatusType;
import com.brivotra.invoicefinancing.model.locale.Currency;
import com.brivotra.invoicefinancing.util.ConversionUtils;
import com.brivotra.invoicefinancing.util.StringAmountUtils;
import com.brivotra.invoicefinancing.util.StringUtils;
import com.brivotra.invoicefinancing.validator.GlobalDiscountValidation;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Domain class related to the invoice.
 * Is an extension of entity {@link com.brivotra.invoicefinancing.dao.room.entity.InvoiceEntity}
 * Implements {@link Parcelable} in order to be transfered between activities / fragments and {@link Comparable} to be sorted
 */
public class Invoice extends InvoiceEntity implements Parcelable, Comparable<Invoice> {

    /**
     * The debtor object kept beside the entity's flat debtor fields; setDebtor copies its ids and
     * language into those fields, and rebuilds a debtor from them when it is given null.
     */
    private Debtor debtor;
    /**
     * Holds both shown lines and lines flagged as deleted; display orders count only the shown
     * ones, so a line's list index and its display order can differ.
     */
    private List<Line> lineList;
    private List<Attachment> attachmentList;
    private List<History> historyList;
    private List<Reconciliation> reconciliationList;
    private List<CustomField> customFieldList;
    /**
     * Rebuilt by calculateTaxes on every calculateTotals: one TaxRate per distinct rate among
     * shown lines, carrying that rate's net and tax sums, so any direct change to it is
     * overwritten by the next recalculation.
     */
    private List<TaxRate> taxRates;
    private List<TaxReduction> taxReductions;
    private List<ExtraTax> extraTaxes;
    private InvoiceAction invoiceAction;
    /**
     * Net total after the global discount, while the entity's total net amount holds the net
     * before it; written to the parcel between the total net and total tax amounts.
     */
    private double totalSubNetAmount;

    // files type for sketch or attachment
    public static final int FILE_TYPE_SKETCH = 0;
    public static final int FILE_TYPE_ATTACHMENT = 1;

    // Initialize initial constant actions
    public static final int ACTION_FUNDING = 0;
    public static final int ACTION_PAYMENT = 1;
    public static final int ACTION_SEND = 2;
    public static final int ACTION_SKETCH = 3;

    // Tags to be replaced by an invoice value
    private static final String INVOICE_DATE = "%invoicedate%";
    /**
     * Tags are matched literally and case-sensitively by String.replace in
     * replaceAutoVariableByRealValue, and every occurrence of a tag is replaced.
     */
    private static final String DUE_DATE = "%duedate%";
    private static final String INVOICE_BALANCE = "%invoicebalance%";
    private static final String TOTAL_AMOUNT = "%totalamount%";
    private static final String INVOICE_NUMBER = "%invoicenumber%";
    private static final String IBAN = "%iban%";
    private static final String BIC = "%bic%";
    private static final String COMMUNICATION = "%communication%";
    private static final String COMPANY = "%company%";

    // Other actions
    public static final int ACTION_CLONE = 4;
    public static final int ACTION_CREDIT_NOTE = 5;
    public static final int ACTION_ATTACHMENT = 6;
    public static final int ACTION_DELETE = 7;
    public static final int ACTION_ACCEPTED = 8;
    public static final int ACTION_REJECTED = 9;
    public static final int ACTION_INVOICED = 10;
    public static final int ACTION_SEND_BY_MAIL = 11;
    public static final int ACTION_SEND_BY_POST = 12;
    public static final int ACTION_SEND_BY_POST_MAIL = 13;

    /**
     * Stays null until addError or setErrors runs; it is neither written to the parcel nor set by
     * the parcel constructor, so a parcelled or cloned invoice starts with null errors.
     */
    List<ErrorEntity> errors;

    /**
     * Starts every list empty and the number as "", so list methods, line editing and tag
     * replacement work on a fresh invoice; setDebtor with a new Debtor also copies that debtor's
     * ids into the flat debtor fields.
     */
    public Invoice() {
        super();
        setNumber("");
        setDebtor(new Debtor());
        setAttachmentList(new ArrayList<Attachment>());
        setLineList(new ArrayList<Line>());
        setHistoryList(new ArrayList<History>());
        setReconciliationList(new ArrayList<Reconciliation>());
        setCustomFieldList(new ArrayList<CustomField>());
        setTaxRates(new ArrayList<TaxRate>());
        setInvoiceAction(new InvoiceAction());
        setTaxReductions(new ArrayList<TaxReduction>());
        setExtraTaxs(new ArrayList<ExtraTax>());
    }

    /**
     * Initialises {@link Invoice} from parcelable.
     * Used in {@link #CREATOR}
     * @param in parcel input
     */
    private Invoice(Parcel in) {
        // Reads values in exactly the order writeToParcel writes them; adding, removing or
        // reordering one field in either method without the other shifts every later read. The
        // flat debtor fields are read before the debtor object, so setDebtor at the end either
        // overwrites the ids and language from a parcelled debtor or, when null was written,
        // rebuilds one from these fields.
        setId(in.readLong());
        setCreatedAt(ConversionUtils.longToDate(in.readLong()));
        setUpdatedAt(ConversionUtils.longToDate(in.readLong()));
        setDeletedAt(ConversionUtils.longToDate(in.readLong()));
        setMustBeSent(ConversionUtils.intToBoolean(in.readInt()));
        setMustBeUpdate(ConversionUtils.intToBoolean(in.readInt()));
        setLoading(ConversionUtils.intToBoolean(in.readInt()));
        setInvoiceId(in.readString());
        setDebtorId(in.readLong());
        setDebtorServerId(in.readString());
        setBalance(in.readDouble());
        // The currency travels through Java serialization, so Currency must remain Serializable
        // for the round trip to work.
        setCurrency((Currency) in.readSerializable());
        setCustomerAddressLine1(in.readString());
        setCustomerAddressLine2(in.readString());
        setCustomerCity(in.readString());
        setCustomerCountryCode(in.readString());
        setCustomerName(in.readString());
        setCustomerPostCode(in.readString());
        setCustomerTaxNumber(in.readString());
        setCustomerVatNumber(in.readString());
        setDate(ConversionUtils.longToDate(in.readLong()));
        setDebtorAddressLine1(in.readString());
        setDebtorAddressLine2(in.readString());
        setDebtorCity(in.readString());
        setDebtorCountryCode(in.readString());
        setDebtorEmail(in.readString());
        setDebtorName(in.readString());
        setDebtorName2(in.readString());
        setDebtorPostCode(in.readString());
        setDebtorReference(in.readString());
        setDebtorVatNumber(in.readString());
        setDiscountRate(in.readDouble());
        setDocumentType(in.readInt());
        setDownPayment(in.readDouble());
        setDueDate(ConversionUtils.longToDate(in.readLong()));
        setValid(ConversionUtils.intToBoolean(in.readInt()));
        setLanguage(in.readString());
        setNumber(in.readString());
        setNote(in.readString());
        setPaymentDate(ConversionUtils.longToDate(in.readLong()));
        // The payment term is written as its toString form and parsed back here, so each term's
        // toString output must be a string convertStringToPaymentTerm accepts.
        setPaymentTerm(PaymentTerm.convertStringToPaymentTerm(in.readString()));
        setIban(in.readString());
        setBic(in.readString());
        setPaymentCommunication(in.readString());
        setStructuredCommunication(in.readString());
        setEuropeanCommunication(in.readString());
        setFreeCommunication(in.readString());
        // Enums travel as ordinals: inserting or reordering constants in CommunicationType or
        // StatusType makes an ordinal from an earlier write map to another constant, and an
        // ordinal out of range throws ArrayIndexOutOfBoundsException.
        setPaymentCommunicationType(CommunicationType.values()[in.readInt()]);
        setPaymentInstructions(in.readString());
        setTotalAmount(in.readDouble());
        setTotalNetAmount(in.readDouble());
        setTotalSubNetAmount(in.readDouble());
        setTotalTaxAmount(in.readDouble());
        setStatus(StatusType.values()[in.readInt()]);
        setSketch(in.readString());
        setSketchFilename(in.readString());

        setDebtor((Debtor) in.readParcelable(Debtor.class.getClassLoader()));

        // Each list is created before reading because Parcel.readList appends the read elements
        // into the list it is given.
        setLineList(new ArrayList<Line>());
        in.readList(lineList, Line.class.getClassLoader());

        setAttachmentList(new ArrayList<Attachment>());
        in.readList(attachmentList, Attachment.class.getClassLoader());

        setHistoryList(new ArrayList<History>());
        in.readList(historyList, History.class.getClassLoader());

        // The linked invoice id sits between the history and reconciliation lists, matching its
        // place in writeToParcel.
        setLinkedInvoiceId(in.readLong());

        setReconciliationList(new ArrayList<Reconciliation>());
        in.readList(reconciliationList, Reconciliation.class.getClassLoader());

        setCustomFieldList(new ArrayList<CustomField>());
        in.readList(customFieldList, CustomField.class.getClassLoader());

        setTaxRates(new ArrayList<TaxRate>());
        in.readList(taxRates, TaxRate.class.getClassLoader());

        setInvoiceAction((InvoiceAction) in.readParcelable(InvoiceAction.class.getClassLoader()));

        setTaxReductions(new ArrayList<TaxReduction>());
        in.readList(taxReductions, TaxReduction.class.getClassLoader());
        setExtraTaxs(new ArrayList<ExtraTax>());
        in.readList(extraTaxes, ExtraTax.class.getClassLoader());
    }


    public double getTotalSubNetAmount() {
        return totalSubNetAmount;
    }

    public void setTotalSubNetAmount(double totalSubNetAmount) {
        this.totalSubNetAmount = totalSubNetAmount;
    }

    public Debtor getDebtor() {
        return debtor;
    }

    /**
     * A non-null debtor supplies the local and server debtor ids, and its language only when it
     * has one. With null and a known debtor server id, a Debtor is built from the flat debtor
     * fields and passed back into this method once, so the debtor stays null only when no server
     * id is set; resetDebtorInformation clears that id before passing null, so its debtor ends
     * null.
     */
    public void setDebtor(Debtor debtor) {
        this.debtor = debtor;
        if (debtor != null) {
            setDebtorId(debtor.getId());
            setDebtorServerId(debtor.getDebtorId());
            if (debtor.getLanguage() != null) {
                setLanguage(debtor.getLanguage());
            }
        } else if (getDebtorServerId() != null) {
            Debtor newDebtor = new Debtor();
            newDebtor.setDebtorId(getDebtorServerId());
            newDebtor.setName(getDebtorName());
            newDebtor.setName2(getDebtorName2());
            newDebtor.setAddressLine1(getDebtorAddressLine1());
            newDebtor.setAddressLine2(getDebtorAddressLine2());
            newDebtor.setPostCode(getDebtorPostCode());
            newDebtor.setCity(getDebtorCity());
            newDebtor.setCountryCode(getDebtorCountryCode());
            newDebtor.setReference(getDebtorReference());
            newDebtor.setVatNumber(getDebtorVatNumber());
            setDebtor(newDebtor);
        }
    }

    public List<Line> getLineList() {
        return lineList;
    }

    public void setLineList(List<Line> lineList) {
        this.lineList = lineList;
    }

    public List<Attachment> getAttachmentList() {
        return attachmentList;
    }

    public void setAttachmentList(List<Attachment> attachmentList) {
        this.attachmentList = attachmentList;
    }

    //** History **//

    public List<History> getHistoryList() {
        return historyList;
    }

    public void setHistoryList(List<History> historyList) {
        this.historyList = historyList;
    }

    //** Reconciliation **//

    public List<Reconciliation> getReconciliationList() {
        return reconciliationList;
    }

    public void setReconciliationList(List<Reconciliation> reconciliationList) {
        this.reconciliationList = reconciliationList;
    }

    //** CustomField **//

    public List<CustomField> getCustomFieldList() {
        return customFieldList;
    }

    public void setCustomFieldList(List<CustomField> customFieldList) {
        this.customFieldList = customFieldList;
    }

    //** List of taxes rates **//

    public List<TaxRate> getTaxRates() {
        // A null list yields a fresh empty list that is not stored, so adding to the returned list
        // then leaves the invoice unchanged.
        if (taxRates == null)
            return new ArrayList<>();
        else
            return taxRates;
    }

    public void setTaxRates(List<TaxRate> taxRate) {
        this.taxRates = taxRate;
    }

    //** Errors **//

    public List<ErrorEntity> getErrors() {
        return errors;
    }

    public void setErrors(List<ErrorEntity> errors) {
        this.errors = errors;
    }

    /**
     * The list is created even when the argument is null, so afterwards getErrors is non-null
     * while hasErrors can still be false.
     */
    public void addError(Error dbError) {
        if (getErrors() == null) {
            setErrors(new ArrayList<ErrorEntity>());
        }
        if (dbError != null) {
            getErrors().add(dbError);
        }
    }

    /**
     * False for both a null list and an empty one.
     */
    public boolean hasErrors() {
        return getErrors() != null && getErrors().size() > 0;
    }

    //** Actions **//

    public InvoiceAction getInvoiceAction() {
        return invoiceAction;
    }

    public void setInvoiceAction(InvoiceAction invoiceAction) {
        this.invoiceAction = invoiceAction;
    }

    /**
     * Implements {@link Parcelable#writeToParcel(Parcel, int)}
     *
     * @param out   out parcel
     * @param flags flags parcelable
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The write order here must match the parcel constructor read for read. getPaymentTerm,
        // getPaymentCommunicationType and getStatus are dereferenced, so each must be non-null
        // before writing; dates go through ConversionUtils.dateToLong and booleans through
        // booleanToInt, paired with longToDate and intToBoolean on read.
        out.writeLong(getId());
        out.writeLong(ConversionUtils.dateToLong(getCreatedAt()));
        out.writeLong(ConversionUtils.dateToLong(getUpdatedAt()));
        out.writeLong(ConversionUtils.dateToLong(getDeletedAt()));
        out.writeInt(ConversionUtils.booleanToInt(isMustBeSent()));
        out.writeInt(ConversionUtils.booleanToInt(isMustBeUpdate()));
        out.writeInt(ConversionUtils.booleanToInt(isLoading()));
        out.writeString(getInvoiceId());
        out.writeLong(getDebtorId());
        out.writeString(getDebtorServerId());
        out.writeDouble(getBalance());
        out.writeSerializable(getCurrency());
        out.writeString(getCustomerAddressLine1());
        out.writeString(getCustomerAddressLine2());
        out.writeString(getCustomerCity());
        out.writeString(getCustomerCountryCode());
        out.writeString(getCustomerName());
        out.writeString(getCustomerPostCode());
        out.writeString(getCustomerTaxNumber());
        out.writeString(getCustomerVatNumber());
        out.writeLong(ConversionUtils.dateToLong(getDate()));
        out.writeString(getDebtorAddressLine1());
        out.writeString(getDebtorAddressLine2());
        out.writeString(getDebtorCity());
        out.writeString(getDebtorCountryCode());
        out.writeString(getDebtorEmail());
        out.writeString(getDebtorName());
        out.writeString(getDebtorName2());
        out.writeString(getDebtorPostCode());
        out.writeString(getDebtorReference());
        out.writeString(getDebtorVatNumber());
        out.writeDouble(getDiscountRate());
        out.writeInt(getDocumentType());
        out.writeDouble(getDownPayment());
        out.writeLong(ConversionUtils.dateToLong(getDueDate()));
        out.writeInt(ConversionUtils.booleanToInt(isValid()));
        out.writeString(getLanguage());
        out.writeString(getNumber());
        out.writeString(getNote());
        out.writeLong(ConversionUtils.dateToLong(getPaymentDate()));
        out.writeString(getPaymentTerm().toString());
        out.writeString(getIban());
        out.writeString(getBic());
        out.writeString(getPaymentCommunication());
        out.writeString(getStructuredCommunication());
        out.writeString(getEuropeanCommunication());
        out.writeString(getFreeCommunication());
        out.writeInt(getPaymentCommunicationType().ordinal());
        out.writeString(getPaymentInstructions());
        out.writeDouble(getTotalAmount());
        out.writeDouble(getTotalNetAmount());
        out.writeDouble(getTotalSubNetAmount());
        out.writeDouble(getTotalTaxAmount());
        out.writeInt(getStatus().ordinal());
        out.writeString(getSketch());
        out.writeString(getSketchFilename());

        // writeParcelable accepts null; readParcelable then returns null and the constructor's
        // setDebtor takes its rebuild path.
        out.writeParcelable(getDebtor(), flags);

        // Each list is written with writeList and read back with the matching element class
        // loader, so the element types must be ones Parcel can write.
        out.writeList(lineList);
        out.writeList(attachmentList);
        out.writeList(historyList);
        out.writeLong(getLinkedInvoiceId());
        out.writeList(reconciliationList);
        out.writeList(customFieldList);
        out.writeList(taxRates);
        out.writeParcelable(getInvoiceAction(), flags);
        out.writeList(taxReductions);
        out.writeList(extraTaxes);
    }

    /**
     * Implements {@link Parcelable.Creator}
     */
    public static final Parcelable.Creator<Invoice> CREATOR = new Parcelable.Creator<Invoice>() {
        @Override
        public Invoice createFromParcel(Parcel in) {
            return new Invoice(in);
        }

        @Override
        public Invoice[] newArray(int size) {
            return new Invoice[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int compareTo(Invoice another) {
        // Orders by invoice date, earliest first, through Calendar.compareTo; both dates must be
        // non-null or a NullPointerException is thrown.
        return getDate().compareTo(another.getDate());
    }

    // ****************************************************************************
    // **************** Draft
    // ****************************************************************************

    /**
     * Creates a copy of this invoice reset as a new document.
     *
     * @return invoice
     */
    public Invoice cloneInvoice() {
        // use of parcelable to clone
        Parcel parcel = Parcel.obtain();
        // Flags 0 and a read from position 0 build a second Invoice from the same values;
        // setDataPosition(0) is needed because writing leaves the position at the end of the data.
        writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Invoice invoice = Invoice.CREATOR.createFromParcel(parcel);
        // Recycling returns the parcel for reuse, so it must come only after createFromParcel has
        // read everything.
        parcel.recycle();

        // The clone starts with no history; saving it adds its draft entry.
        invoice.setHistoryList(new ArrayList<History>()); // no historic

        // clone line, attachments and custom fields
        invoice.setLineList(Line.cloneLinesList(invoice.getLineList()));
        invoice.setAttachmentList(Attachment.cloneAttachmentsList(invoice.getAttachmentList()));
        invoice.setCustomFieldList(CustomField.cloneCustomFieldList(invoice.getCustomFieldList()));

        // reset key info
        invoice.setId(0L);
        invoice.setInvoiceId(null);

        // Created, updated and invoice date all receive the same Calendar object, so changing one
        // of them in place changes all three.
        invoice.setCreatedAt(Calendar.getInstance());
        invoice.setUpdatedAt(invoice.getCreatedAt());
        invoice.setDate(invoice.getCreatedAt());

        // NONE counts as draft in isStatusDraft, but getActionsList has no case for it, so the
        // clone offers no actions until its status changes.
        invoice.setStatus(StatusType.NONE);
        // An empty number makes createFilenameForSketchFile use its draft name form.
        invoice.setNumber(""); // reset number
        invoice.setPaymentDate(null);

        // Both sync flags end false whatever the source document had.
        invoice.setMustBeUpdate(false);
        invoice.setMustBeSent(false);

        return invoice;
    }

    /**
     * Builds the PDF filename of the sketch file.
     *
     * @return filename string
     */
    public String createFilenameForSketchFile(Context context) {
        // The prefix follows the document type: Q_ for a quotation, CN_ for a credit note, I_
        // otherwise. A numbered document gives prefix plus number with each slash turned into an
        // underscore, so invoice number A/12 gives I_A_12.pdf and the slash cannot act as a path
        // separator; an unnumbered one gives prefix, the localized draft label, an underscore and
        // the hyphen-separated date.
        String prefix;

        if (isQuotation()) {
            prefix = "Q_";
        } else if (isCreditNote()) {
            prefix = "CN_";
        } else {
            prefix = "I_";
        }

        return StringUtils.isEmpty(getNumber())
                ? prefix + context.getString(R.string.status_draft) + "_" + StringUtils.formatDateToDayMonthYearSeparateByHyphen(getDate()) + ".pdf"
                : prefix + getNumber().replace("/", "_") + ".pdf";
    }

    /**
     * This method updates the Due date based on the paymentTerm.
     * used in Invoice and quotation
     */
    public void updateDueDate() {
        // Credit notes keep their due date; the term counts from the invoice date, so call this
        // after changing either, and the payment term must be non-null.
        if (isInvoice() || isQuotation()) {
            setDueDate(getPaymentTerm().calculateDueDate(getDate()));
        }
    }

    public boolean isQuotation() {
        return (getDocumentType() == DocumentType.QUOTATION);
    }

    public boolean isInvoice() {
        return getDocumentType() == DocumentType.INVOICE;
    }

    public boolean isCreditNote() {
        return getDocumentType() == DocumentType.CREDIT_NOTE;
    }

    // **************** Reconciliation ****************

    public void addReconciliation(Reconciliation reconciliation) {
        // Appends with no duplicate check and no recalculation of totals; the list must be
        // non-null.
        reconciliationList.add(reconciliation);
    }

    // **************** Historic ****************

    /**
     * Adds a history entry of the given type.
     *
     * @param historicType type of history
     */
    private void addHistoric(HistoryType historicType) {
        // Each call appends a new entry, so calling addDraftHistoric twice gives two draft
        // entries; the history list must be non-null.
        History history = new History(historicType);
        historyList.add(history);
    }

    public void addDraftHistoric() {
        addHistoric(HistoryType.HISTORY_DRAFTED);
    }

    // **************** Status ****************

    public boolean isStatusDraft() {
        // NONE is treated as a draft as well as DRAFT.
        return getStatus() == StatusType.DRAFT || getStatus() == StatusType.NONE;
    }

    public boolean isStatusSend() {
        return getStatus() == StatusType.SEND;
    }

    public boolean isStatusPaid() {
        return getStatus() == StatusType.PAID;
    }

    public boolean isStatusFirstReminder() {
        return getStatus() == StatusType.FIRST_REMINDER;
    }

    public boolean isStatusSecondReminder() {
        return getStatus() == StatusType.SECOND_REMINDER;
    }

    public boolean isStatusThirdReminder() {
        return getStatus() == StatusType.THIRD_REMINDER;
    }

    public boolean isStatusCancelled() {
        return getStatus() == StatusType.CANCELLED;
    }

    public boolean isStatusContested() {
        return getStatus() == StatusType.CONTESTED;
    }

    public boolean isStatusTwicePayment() {
        return getStatus() == StatusType.TWICE_PAYMENT;
    }


    //** Quotation **//

    public boolean isStatusAccepted() {
        return getStatus() == StatusType.ACCEPTED;
    }

    public boolean isStatusRejected() {
        return getStatus() == StatusType.REJECTED;
    }

    public boolean isStatusInvoiced() {
        return getStatus() == StatusType.INVOICED;
    }

    public boolean isDeleted() {
        // Deletion is tracked only through the deletedAt timestamp, which flagAsDeleted sets and
        // removeDeletedFlag clears.
        return getDeletedAt() != null;

    }

    // ****************************************************************************
    // **************** Lines
    // ****************************************************************************

    public void addLine(Line line) {
        // The line takes this invoice's local id as its document id. A display order of 0 appends;
        // any other order N inserts right after shown line N-1, so the new line becomes shown line
        // N. With A, D (deleted), B, order 2 finds A at index 0 and inserts at 1, giving A, new,
        // D, B; order 1 gives -1 + 1 = 0, the front. An order above the shown count plus one makes
        // indexOfShownLine read past the list end and throw IndexOutOfBoundsException.
        line.setDocumentId(getId());

        // A line flagged as deleted is not inserted; it is only unflagged, which shows it again
        // only if it already sits in this list.
        if (!line.isDeleted()) {
            if (line.getDisplayOrder() == 0) {
                getLineList().add(line);
            } else {
                getLineList().add(indexOfShownLine(line.getDisplayOrder() - 1) + 1, line);
            }
        } else {
            line.flagAsUndeleted();
        }

        // Shown lines are renumbered and totals recomputed after every single add, so addLines
        // does both once per line.
        updateDisplayOrderOfLines();
        calculateTotals();
    }

    public void updateLine(Line line) {
        // The line shown at that display order is replaced in place.
        getLineList().set(indexOfShownLine(line.getDisplayOrder()), line);
        calculateTotals();
    }

    public void removeLine(Line line) {
        // The line to remove is found by display order, not by equality, so the argument's display
        // order must be that of the shown line meant; an order of 0 gives index -1 and get throws.
        Line realLine = getLineList().get(indexOfShownLine(line.getDisplayOrder()));

        // lines already known by the server are only flagged as deleted
        if (realLine.getLineId() != null) {
            realLine.flagAsDeleted();
        } else {
            getLineList().remove(realLine);
        }

        updateDisplayOrderOfLines();
        calculateTotals();
    }

    public void addLines(List<Line> lines) {
        // Lines are added one by one, so each later display order refers to the list as already
        // changed by the earlier additions.
        for (Line line : lines) {
            addLine(line);
        }
    }

    public void removeLines(List<Line> lines) {
        // Each display order is read when that line's turn comes; lines that are also in this list
        // were renumbered by earlier removals, while copies keep the orders they had.
        for (Line line : lines) {
            removeLine(line);
        }
    }

    // The list index of the line shown at a 1-based display order: lines flagged as deleted stay
    // in the list but are not shown.
    private int indexOfShownLine(int displayOrder) {
        // Walks forward counting lines not flagged as deleted until displayOrder of them have been
        // seen, and returns the index of the last one counted; an order of 0 returns -1. With A, D
        // (deleted), B, order 2 visits A (1 shown), skips D, reaches B (2 shown) and returns 2.
        // Asking for more lines than are shown throws IndexOutOfBoundsException.
        int index = -1;
        for (int shown = 0; shown < displayOrder; ) {
            if (!lineList.get(++index).isDeleted()) {
                shown++;
            }
        }
        return index;
    }

    public void updateDisplayOrderOfLines() {
        // Only shown lines are numbered, from 1 upward; lines flagged as deleted keep whatever
        // order value they had.
        int order = 1;
        for (int i = 0; i < lineList.size(); i++) {
            Line line = lineList.get(i);
            if (!line.isDeleted()) {
                line.setDisplayOrder(order++);
            }
        }
    }

    //****** Custom Field ******
    public void addCustomField(CustomField customField) {
        // The field takes this invoice's local id as its document id before it is appended.
        customField.setDocumentId(getId());
        getCustomFieldList().add(customField);
    }

    public void removeCustomField(CustomField customField) {
        // Removal goes by equals and removes the first matching field only.
        getCustomFieldList().remove(customField);
    }

    public void addCustomFieldList(List<CustomField> customFieldList) {
        // Unlike addCustomField, fields are appended exactly as given, with their document ids
        // left unchanged.
        for (CustomField customField : customFieldList) {
            getCustomFieldList().add(customField);
        }
    }

    public void removeCustomFieldList(List<CustomField> customFieldList) {
        for (CustomField customField : customFieldList) {
            getCustomFieldList().remove(customField);
        }
    }


    // ****************************************************************************
    // **************** Format data
    // ****************************************************************************

    /**
     * Formats the total net amount with the currency.
     *
     * @return String
     */
    public String formattedNetAmount() {
        return StringAmountUtils.formatAmount(getTotalNetAmount(), getCurrency());
    }

    /**
     * Formats the invoice date.
     *
     * @return String
     */
    public String formattedDate() {
        return StringUtils.formatDateToDayMonthYearSeparateBySlash(getDate());
    }


    public String formattedDueDate() {
        return StringUtils.formatDateToDayMonthYearSeparateBySlash(getDueDate());
    }


    /**
     * Replaces the tags in the given string by the invoice values.
     *
     * @param stringToReplace string containing the tags
     * @return string with the tags replaced
     */
    private String replaceAutoVariableByRealValue(String stringToReplace) {
        // Each tag is replaced everywhere in the text, in the order listed. A null IBAN, BIC,
        // payment communication or customer name becomes empty text; the number is used as it is
        // and, like stringToReplace, must be non-null, since String.replace throws
        // NullPointerException on null. For example "Ref %invoicenumber%" on number 42 becomes
        // "Ref 42". The balance tag uses the stored balance, not the value formattedBalance
        // computes.
        return stringToReplace
                .replace(INVOICE_DATE, StringUtils.formatDateToDayMonthYearSeparateBySlash(getDate()))
                .replace(DUE_DATE, StringUtils.formatDateToDayMonthYearSeparateBySlash(getDueDate()))
                .replace(INVOICE_BALANCE, StringAmountUtils.formatAmount(getBalance(), getCurrency()))
                .replace(TOTAL_AMOUNT, StringAmountUtils.formatAmount(getTotalAmount(), getCurrency()))
                .replace(INVOICE_NUMBER, getNumber())
                .replace(IBAN, (getIban() == null) ? "" : getIban())
                .replace(BIC, (getBic() == null) ? "" : getBic())
                .replace(COMMUNICATION, (getPaymentCommunication() == null) ? "" : getPaymentCommunication())
                .replace(COMPANY, (getCustomerName() != null) ? getCustomerName() : "");
    }

    public String formattedNote() {
        return replaceAutoVariableByRealValue(getNote());
    }

    public String formattedPaymentInstructions() {
        return replaceAutoVariableByRealValue(getPaymentInstructions());
    }

    /**
     * Formats the value of a custom field.
     *
     * @param customField custom field
     * @return value (string)
     */
    public String formattedCustomFieldValue(CustomField customField) {

        // Tags in a custom field's value are filled the same way as in the note; the value must be
        // non-null.
        return replaceAutoVariableByRealValue(customField.getValue());
    }

    /**
     * Formats the total amount, negated for credit notes.
     *
     * @param withCurrency display currency
     * @return string
     */
    public String formatTotalAmount(boolean withCurrency) {
        // Credit notes store a negative total, because calculateTotalAmount negates it, so
        // negating here shows the amount as positive: a stored -121.0 is shown as 121.0.
        double amount = getTotalAmount();

        if (isCreditNote())
            amount *= -1;

        if (withCurrency) {
            return StringAmountUtils.formatAmount(amount, getCurrency());
        } else {
            return StringAmountUtils.formatAmount(amount);
        }
    }

    /**
     * Formats the total amount with the currency.
     *
     * @return formatted total amount
     */
    public String formatTotalAmount() {
        return formatTotalAmount(true);
    }

    /**
     * Builds the list of actions available for the current status.
     *
     * @return list
     */
    public List<Integer> getActionsList() {
        // Each status case adds candidate actions in a fixed order, and every helper filters them
        // by document type or data. A sent invoice with a sketch and one attachment gets SEND when
        // allowed, then SKETCH, CLONE, PAYMENT, CREDIT_NOTE and ATTACHMENT. A null status throws
        // in the switch; NONE and any other status without a case give an empty list.
        List<Integer> list = new ArrayList<>();
        switch (getStatus()) {
            case DRAFT:
                // A draft whose debtor has errors offers only deletion, and addDeleteAction adds
                // that only for invoices, so such a draft quotation or credit note gets an empty
                // list.
                if (getDebtor() != null && getDebtor().hasErrors()) {
                    addDeleteAction(list);
                } else {
                    addSendAction(list);
                    addSketchAction(list);
                    addCloneAction(list);
                    addAttachmentAction(list);
                    addDeleteAction(list);
                }
                break;
            case SEND:
            case FIRST_REMINDER:
            case SECOND_REMINDER:
            case THIRD_REMINDER:
                addAcceptAction(list);
                addInvoiceAction(list);
                addRejectAction(list);
                addSendAction(list);
                addSketchAction(list);
                addCloneAction(list);
                addInPaymentAction(list);
                addCreditNoteAction(list);
                addAttachmentAction(list);
                break;
            case CANCELLED:
                addSendAction(list);
                addSketchAction(list);
                addCloneAction(list);
                addCreditNoteAction(list);
                addAttachmentAction(list);
                break;
            case PAID:
            case CONTESTED:
            case RECOVERED:
                addSendAction(list);
                addSketchAction(list);
                addCloneAction(list);
                addAttachmentAction(list);
                break;
            case ACCEPTED:
                addInvoiceAction(list);
                addRejectAction(list);
                addSendAction(list);
                addSketchAction(list);
                addCloneAction(list);
                addAttachmentAction(list);
                break;
            case INVOICED:
                addSendAction(list);
                addSketchAction(list);
                addCloneAction(list);
                addAttachmentAction(list);
                break;
            case REJECTED:
                addAcceptAction(list);
                addInvoiceAction(list);
                addSendAction(list);
                addSketchAction(list);
                addCloneAction(list);
                addAttachmentAction(list);
                break;
            default:
                break;
        }
        return list;
    }

    //**** Add Invoice action ****//
    private void addInPaymentAction(List<Integer> list) {
        // Payment is offered only for invoices.
        if (isInvoice()) {
            list.add(ACTION_PAYMENT);
        }
    }

    private void addAcceptAction(List<Integer> list) {
        // Accept, invoice and reject are offered only for quotations.
        if (isQuotation()) {
            list.add(ACTION_ACCEPTED);
        }
    }

    private void addInvoiceAction(List<Integer> list) {
        if (isQuotation()) {
            list.add(ACTION_INVOICED);
        }
    }

    private void addRejectAction(List<Integer> list) {
        if (isQuotation()) {
            list.add(ACTION_REJECTED);
        }
    }

    private void addSendAction(List<Integer> list) {
        if (isInvoice() || isCreditNote() || isQuotation()) {
            // Sending needs a non-null invoiceAction whose isSend returns true. When it returns
            // false, an analytics event is logged with the document server id held by the
            // FirebaseEvent singleton, once per call. A null invoiceAction adds nothing and logs
            // nothing.
            if (invoiceAction != null) {
                if (invoiceAction.isSend()) {
                    list.add(ACTION_SEND);
                } else {
                    FirebaseEvent.invoiceCannotBeSent(FirebaseEvent.getInstance().getDocumentServerId());
                }
            }
        }
    }

    private void addSketchAction(List<Integer> list) {
        // The sketch action depends only on a non-null sketch, whatever the document type.
        if (getSketch() != null) {
            list.add(ACTION_SKETCH);
        }
    }

    private void addAttachmentAction(List<Integer> list) {
        // The attachment action needs at least one attachment in the list.
        if (getAttachmentList() != null && getAttachmentList().size() > 0) {
            list.add(ACTION_ATTACHMENT);
        }
    }

    private void addCloneAction(List<Integer> list) {
        if (isInvoice() || isCreditNote() || isQuotation()) {
            list.add(ACTION_CLONE);
        }
    }

    private void addCreditNoteAction(List<Integer> list) {
        if (isInvoice()) {
            list.add(ACTION_CREDIT_NOTE);
        }
    }

    private void addDeleteAction(List<Integer> list) {
        // Only invoices get the delete action; quotations and credit notes never do, with or
        // without a missing-debtor error.
        if (isInvoice() && isDebtorMissingErrorForInvoice()) {
            list.add(ACTION_DELETE);
        } else if (isInvoice()) {
            list.add(ACTION_DELETE);
        }
    }

    public void removeDeletedFlag() {
        // Reverses flagAsDeleted for isDeleted, and also clears the last sync date and leaves the
        // invoice flagged for update rather than for sending.
        setDeletedAt(null);
        setLastSyncDate(null);
        setMustBeUpdate(true);
        setMustBeSent(false);
    }

    public void flagAsDeleted(boolean markAsDeleted) {
        // The deletion time is the current time, and the argument alone decides mustBeSent, so
        // passing false leaves the deletion unflagged for sending.
        setDeletedAt(Calendar.getInstance());
        setMustBeSent(markAsDeleted);
    }

    public boolean isDebtorMissingErrorForInvoice() {
        // Scans the error codes in order and stops at the first that Error.isDebtorNotExist
        // accepts; with no errors the result is false.
        boolean isPresent = false;

        if (hasErrors()) {
            int i = 0;
            while (i < errors.size() && !isPresent) {
                isPresent = Error.isDebtorNotExist(errors.get(i++).getErrorCode());
            }
        }
        return isPresent;
    }

    public boolean isNoLineError() {
        // Same scan as isDebtorMissingErrorForInvoice, stopping at the first code
        // Error.isNoLineError accepts.
        boolean isPresent = false;

        if (hasErrors()) {
            int i = 0;
            while (i < errors.size() && !isPresent) {
                isPresent = Error.isNoLineError(errors.get(i++).getErrorCode());
            }
        }
        return isPresent;
    }

    public void resetDebtorInformation() {
        // The server id is cleared before setDebtor(null) runs; if it were still set, setDebtor
        // would rebuild a debtor from the fields, so here the debtor ends null.
        setDebtorId(0L);
        setDebtorAddressLine1(null);
        setDebtorAddressLine2(null);
        setDebtorCity(null);
        setDebtorCountryCode(null);
        setDebtorName(null);
        setDebtorName2(null);
        setDebtorReference(null);
        setDebtorPostCode(null);
        setDebtorServerId(null);
        setDebtorVatNumber(null);
        setDebtor(null);
    }

    public boolean checkLinesValidity() {
        // True when at least one line is not flagged as deleted; an empty list, or one holding
        // only deleted lines, gives false. The loop visits every line without stopping early.
        boolean linesValid = false;

        for (int index = 0; index < lineList.size(); index++) {
            linesValid |= !lineList.get(index).isDeleted();
        }
        return linesValid;
    }

    public boolean hasPaymentInstructions() {
        // Both the IBAN and the BIC must be non-empty; either one alone gives false.
        return !StringUtils.isEmpty(getIban()) && !StringUtils.isEmpty(getBic());
    }

    public List<TaxReduction> getTaxReductions() {
        // Unlike getTaxRates and getExtraTaxes, a null list is replaced by a stored empty one, so
        // adding to the result does change the invoice.
        if (taxReductions == null) {
            taxReductions = new ArrayList<>();
        }

        return taxReductions;
    }

    public void setTaxReductions(List<TaxReduction> taxReductions) {
        this.taxReductions = taxReductions;
    }

    public void removeTaxReduction(TaxReduction taxReduction) {
        // Null is ignored; otherwise the first equal reduction is removed and totals are
        // recomputed.
        if (taxReduction != null) {
            getTaxReductions().remove(taxReduction);
            calculateTotals();
        }
    }

    public void addTaxReduction(TaxReduction taxReduction) {
        // Null and any reduction equal to one already present are ignored; otherwise it is
        // appended and totals are recomputed.
        if (taxReduction != null && !getTaxReductions().contains(taxReduction)) {
            getTaxReductions().add(taxReduction);
            calculateTotals();
        }
    }


    public List<ExtraTax> getExtraTaxes() {
        // A null list yields an unstored empty list, as in getTaxRates.
        if (extraTaxes == null)
            return new ArrayList<>();
        else
            return this.extraTaxes;
    }

    public void setExtraTaxs(List<ExtraTax> extraTaxes) {
        this.extraTaxes = extraTaxes;
    }

    public void removeExtraTax(ExtraTax extraTax) {
        if (extraTax != null) {
            // Works on the field directly, not through getExtraTaxes, so extraTaxes must be
            // non-null; both constructors set it.
            extraTaxes.remove(extraTax);
            calculateTotals();
        }
    }

    public void addExtraTax(ExtraTax extraTax) {
        // Null and any extra tax equal to one already present are ignored; the field must be
        // non-null, as in removeExtraTax.
        if (extraTax != null && !extraTaxes.contains(extraTax)) {
            extraTaxes.add(extraTax);
            calculateTotals();
        }
    }

    //**** calculations ****//

    public void calculateTotals() {
        // The order matters: tax buckets first, then the net before discount, then the discount
        // applied to each bucket, then the net after discount from the same buckets, and last the
        // total, which reads that discounted net. With buckets of net 100 and 50, the total net
        // amount is 150 whatever the discount, while the sub net amount is the discounted sum.
        calculateTaxes();
        calculateNetAmount();
        calculateGlobalDiscount();
        calculateSubNetAmount();
        calculateTotalAmount();
    }

    /**
     * Buckets from the last run are reset before the list is replaced: each bucket is the TaxRate
     * object of some line, and the loop below adds to it again.
     */
    private void calculateTaxes() {

        // Reinitialise taxes
        for (TaxRate taxRate : getTaxRates()) {
            taxRate.reset();
        }

        taxRates = new ArrayList<>();
        for (Line line : lineList) {
            // Every line, deleted or not, has its price recalculated before the check below.
            line.calculatePrice(0.0);
            if (line.getTaxRate() != null && !line.isDeleted()) {
                // Lines whose tax rates are equal share one bucket: the first such line's TaxRate
                // object is added to the list and collects the sums of the later ones. Lines with
                // no tax rate, and lines flagged as deleted, add nothing to any total.
                if (taxRates.contains(line.getTaxRate())) {
                    int indexOf = taxRates.indexOf(line.getTaxRate());
                    taxRates.get(indexOf).addSumToSumTaxRate(line.getPrice(), isShowAmountsVatIncluded());
                } else {
                    line.getTaxRate().addSumToSumTaxRate(line.getPrice(), isShowAmountsVatIncluded());
                    taxRates.add(line.getTaxRate());
                }
            }
        }
    }

    private void calculateNetAmount() {
        // Sums bucket nets before the discount, so lines without a tax rate are not counted in
        // this total.
        double amount = 0;
        for (TaxRate taxRate : getTaxRates()) {
            amount += taxRate.getSumNet();
        }
        setTotalNetAmount(amount);
    }

    private void calculateGlobalDiscount() {
        // A zero rate skips the validator; a non-zero rate is applied to every bucket only when
        // GlobalDiscountValidation accepts it, otherwise the buckets keep their undiscounted sums
        // and the sub net equals the net.
        if (getDiscountRate() != 0.0) {
            GlobalDiscountValidation globalDiscountValidator = new GlobalDiscountValidation(getDiscountRate());

            if (globalDiscountValidator.validate()) {
                for (TaxRate taxRate : getTaxRates()) {
                    taxRate.applyDiscount(getDiscountRate());
                }
            }
        }
    }

    private void calculateSubNetAmount() {
        // Same sum as calculateNetAmount but read after the discount step, so with no valid
        // discount both totals are equal.
        double amount = 0;
        for (TaxRate taxRate : getTaxRates()) {
            amount += taxRate.getSumNet();
        }
        setTotalSubNetAmount(amount);
    }

    private void calculateTotalAmount() {
        // Example: sub net 150, bucket taxes 21 and 10.5, one reduction computed as 10 and no
        // extra taxes give a tax amount of 31.5 and a total of 150 + 31.5 - 10 = 171.5, stored as
        // -171.5 for a credit note. The tax amount excludes reductions and extra taxes, and the
        // down payment is not subtracted here.
        double amount = getTotalSubNetAmount();
        double taxAmount = 0.0;
        for (TaxRate taxRate : getTaxRates()) {
            amount += taxRate.getSumTaxRate();
            taxAmount += taxRate.getSumTaxRate();
        }
        setTotalTaxAmount(taxAmount);

        for (TaxReduction taxReduction : getTaxReductions()) {
            amount -= taxReduction.calculateAmount(getTotalSubNetAmount());
        }

        for (ExtraTax extraTax : getExtraTaxes()) {
            // Each extra tax receives the bucket list itself rather than a copy.
            amount += extraTax.calculateAmount(taxRates);
        }

        if (isCreditNote()) {
            amount *= -1;
        }

        setTotalAmount(amount);
    }

    public String formattedSubNetAmount() {
        return StringAmountUtils.formatAmount(getTotalSubNetAmount(), getCurrency());
    }

    public String formattedTaxAmount() {
        return StringAmountUtils.formatAmount(getTotalTaxAmount(), getCurrency());
    }

    public void addGlobalDiscount(double globalDiscount) {
        // The rate is a fraction, as formattedDiscountRate multiplies it by 100 for display (0.1
        // shows as 10); totals are recomputed at once.
        setDiscountRate(globalDiscount);
        calculateTotals();
    }

    public String formattedDiscountRate() {
        return StringAmountUtils.formatDiscountRate(getDiscountRate() * 100, true);
    }

    public String formattedDiscountAmount() {
        // The net before discount times the rate, negated for display: a net of 150 at rate 0.1
        // gives -15, and a rate of exactly 1 gives 0. The zero check keeps 0 from becoming -0.0
        // before formatting.
        double amount = 0;
        if (getDiscountRate() != 1) {
            amount = getTotalNetAmount() * getDiscountRate();
            if (amount != 0) {
                amount *= -1;
            }
        }
        return StringAmountUtils.formatAmount(amount, getCurrency());
    }


    public void addDownPayment(double downPayment) {
        // calculateTotals does not read the down payment; it enters only formattedDownPayment and
        // formattedBalance.
        setDownPayment(downPayment);
        calculateTotals();
    }

    public String formattedDownPayment() {
        // Shown as a deduction, so a down payment of 50 is formatted as -50.
        return StringAmountUtils.formatAmount(getDownPayment() * -1, getCurrency());
    }

    public String formattedBalance(boolean withCurrency) {
        // Computed from the total and the down payment, not from the stored balance: a total of
        // 171.5 with a down payment of 50 gives 121.5.
        double amount = getTotalAmount() - getDownPayment();
        if (withCurrency) {
            return StringAmountUtils.formatAmount(amount, getCurrency());
        } else {
            return StringAmountUtils.formatAmount(amount);
        }
    }
}
