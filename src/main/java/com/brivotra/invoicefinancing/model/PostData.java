/*
 * Describes one postal sending: activation and validation flags, invoice, document and total page
 * counts, an attachment flag, envelope size and sending type coded as int constants, cost, forced
 * registration, a stamp amount and document numbering. The no-argument constructor sets defaults
 * and reads the stamp amount from UserData, so it depends on that store. The Parcel constructor
 * and writeToParcel carry all fourteen fields in matching order. The predicate methods compare the
 * stored codes with the constants.
 */
package com.brivotra.invoicefinancing.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivotra.invoicefinancing.preferences.UserData;
import com.brivotra.invoicefinancing.util.ConversionUtils;

public class PostData implements Parcelable {

    private final static String TAG = PostData.class.getSimpleName();

    /**
     * Envelope and sending codes reuse the values 0 and 1 but live in different fields. No setter
     * checks its input, so setEnvelope(2) makes isEnvelopeSizeC4 and isEnvelopeSizeC56 both return
     * false.
     */
    public static final int SIZE_C5_6 = 0;
    public static final int SIZE_C4 = 1;
    public static final int TYPE_EXPRESS = 0;
    public static final int TYPE_REGISTERED = 1;

    private boolean activate;
    private boolean validate;
    private int pagesInvoice;
    private int pagesDocuments;
    /**
     * Stored as given; this class never computes it from pagesInvoice and pagesDocuments.
     */
    private int pagesTotal;
    private boolean attachments;
    private int envelope;
    private int send;
    private double cost;
    private boolean forceRegistered;
    private double stampAmount;
    private String numberingPrefix;
    private String numberingDocumentNumber;
    private boolean isEditNumbering;

    /**
     * Fields not set here keep Java defaults: page counts 0, numbering strings null,
     * isEditNumbering false. Cost starts at 1.0.
     */
    public PostData() {
        setActivate(false);
        setValidate(false);

        setAttachments(false);
        setEnvelope(SIZE_C5_6);
        setSend(TYPE_EXPRESS);
        setCost(1.0d);
        setForceRegistered(false);

        // The stamp amount is copied once, when the object is built; later changes in UserData do
        // not reach an existing instance.
        setStampAmount(UserData.getStamps());
    }

    /**
     * Reads the values in the order writeToParcel writes them. The first eleven go through setters
     * and the last three are assigned directly; since the setters only assign, the effect is the
     * same.
     */
    public PostData(Parcel src) {
        setActivate(ConversionUtils.intToBoolean(src.readInt()));
        setValidate(ConversionUtils.intToBoolean(src.readInt()));
        setPagesInvoice(src.readInt());
        setPagesDocuments(src.readInt());
        setPagesTotal(src.readInt());
        setAttachments(ConversionUtils.intToBoolean(src.readInt()));
        setEnvelope(src.readInt());
        setSend(src.readInt());
        setCost(src.readDouble());
        setForceRegistered(ConversionUtils.intToBoolean(src.readInt()));
        setStampAmount(src.readDouble());
        this.numberingPrefix = src.readString();
        this.numberingDocumentNumber = src.readString();
        this.isEditNumbering = ConversionUtils.intToBoolean(src.readInt());
    }

    /**
     * True only for the SIZE_C4 code; for example, a freshly built instance holds SIZE_C5_6 and
     * returns false.
     */
    public boolean isEnvelopeSizeC4 () {
        return (getEnvelope() == SIZE_C4);
    }

    public boolean isEnvelopeSizeC56 () {
        return (getEnvelope() == SIZE_C5_6);
    }

    /**
     * Checks send, not forceRegistered, so a forced registration does not change this result.
     */
    public boolean isEnvelopeTypeExpress () {
        return (getSend() == TYPE_EXPRESS);
    }

    public boolean isEnvelopeTypeRegistered () {
        return (getSend() == TYPE_REGISTERED);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ConversionUtils.booleanToInt(isActivate()));
        dest.writeInt(ConversionUtils.booleanToInt(isValidate()));
        dest.writeInt(getPagesInvoice());
        dest.writeInt(getPagesDocuments());
        dest.writeInt(getPagesTotal());
        dest.writeInt(ConversionUtils.booleanToInt(isAttachments()));
        dest.writeInt(getEnvelope());
        dest.writeInt(getSend());
        // Cost and stamp amount are written as doubles and read back with readDouble; writing
        // either as an int would shift every later field.
        dest.writeDouble(getCost());
        dest.writeInt(ConversionUtils.booleanToInt(isForceRegistered()));
        dest.writeDouble(getStampAmount());
        dest.writeString(getNumberingPrefix());
        dest.writeString(getNumberingDocumentNumber());
        dest.writeInt(ConversionUtils.booleanToInt(isEditNumbering));
    }

    public static final Creator<PostData> CREATOR = new Creator<PostData>() {

        @Override
        public PostData createFromParcel(Parcel in) {
            return new PostData(in);
        }

        @Override
        public PostData[] newArray(int size) {
            return new PostData[size];
        }
    };

    public boolean isActivate() {
        return this.activate;
    }

    public void setActivate(final boolean activate) {
        this.activate = activate;
    }

    public boolean isValidate() {
        return this.validate;
    }

    public void setValidate(final boolean validate) {
        this.validate = validate;
    }

    public int getPagesInvoice() {
        return this.pagesInvoice;
    }

    public void setPagesInvoice(final int pagesInvoice) {
        this.pagesInvoice = pagesInvoice;
    }

    public int getPagesDocuments() {
        return this.pagesDocuments;
    }

    public void setPagesDocuments(final int pagesDocuments) {
        this.pagesDocuments = pagesDocuments;
    }

    public int getPagesTotal() {
        return this.pagesTotal;
    }

    public void setPagesTotal(final int pagesTotal) {
        this.pagesTotal = pagesTotal;
    }

    public boolean isAttachments() {
        return this.attachments;
    }

    public void setAttachments(final boolean attachments) {
        this.attachments = attachments;
    }

    public int getEnvelope() {
        return this.envelope;
    }

    public void setEnvelope(final int envelope) {
        this.envelope = envelope;
    }

    public int getSend() {
        return this.send;
    }

    public void setSend(final int send) {
        this.send = send;
    }

    public double getCost() {
        return this.cost;
    }

    public void setCost(final double cost) {
        this.cost = cost;
    }

    public boolean isForceRegistered() {
        return this.forceRegistered;
    }

    public void setForceRegistered(final boolean forceRegistered) {
        this.forceRegistered = forceRegistered;
    }

    public double getStampAmount() {
        return this.stampAmount;
    }

    public void setStampAmount(final double stampAmount) {
        this.stampAmount = stampAmount;
    }

    public String getNumberingPrefix() {
        return numberingPrefix;
    }

    public void setNumberingPrefix(String numberingPrefix) {
        this.numberingPrefix = numberingPrefix;
    }

    public String getNumberingDocumentNumber() {
        return numberingDocumentNumber;
    }

    public void setNumberingDocumentNumber(String numberingDocumentNumber) {
        this.numberingDocumentNumber = numberingDocumentNumber;
    }

    public boolean isEditNumbering() {
        return isEditNumbering;
    }

    public void setEditNumbering(boolean editNumbering) {
        isEditNumbering = editNumbering;
    }

}
