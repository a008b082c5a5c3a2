/*
 * Holds the settings of one outgoing mail (sender, recipients, copy address, subject, body, flags
 * for blind copy, acknowledgment and attachments, an attachment count, a financing-explanation
 * flag and document numbering) and carries them between Android components as a Parcelable. The
 * private Parcel constructor must read the fields in exactly the order writeToParcel writes them,
 * and CREATOR links the two for the framework. The parcel order differs from the declaration
 * order: the five strings come first, then the flags and the count, then the numbering values.
 */
package com.brivotra.invoicefinancing.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivotra.invoicefinancing.util.ConversionUtils;

public class MailData implements Parcelable {

    private boolean isAcknowledgment;
    private String mailFrom;
    private String mailTo;
    private String mailCc;
    private String mailSubject;
    private String mailBody;
    private boolean isBcc;
    /**
     * Nothing in this class ties this flag to numberAttachments, so a caller can set a non-zero
     * count while the flag is false.
     */
    private boolean isAttachments;
    private int numberAttachments;
    private boolean isMailFinancingExplanation;
    private String numberingPrefix;
    private String numberingDocumentNumber;
    private boolean isEditNumbering;

    public MailData() {
    }

    public boolean isAcknowledgment() {
        return isAcknowledgment;
    }

    public void setIsAcknowledgment(boolean isAcknowledgment) {
        this.isAcknowledgment = isAcknowledgment;
    }

    public boolean isAttachments() {
        return isAttachments;
    }

    /**
     * Writes the same field as setAttachments; either setter changes what isAttachments returns.
     */
    public void setIsAttachment(boolean isAttachment) {
        this.isAttachments = isAttachment;
    }

    public boolean isBcc() {
        return isBcc;
    }

    public void setIsBcc(boolean isBcc) {
        this.isBcc = isBcc;
    }

    public String getMailBody() {
        return mailBody;
    }

    public void setMailBody(String mailBody) {
        this.mailBody = mailBody;
    }

    public String getMailCc() {
        return mailCc;
    }

    public void setMailCc(String mailCc) {
        this.mailCc = mailCc;
    }

    public String getMailFrom() {
        return mailFrom;
    }

    public void setMailFrom(String mailFrom) {
        this.mailFrom = mailFrom;
    }

    public String getMailSubject() {
        return mailSubject;
    }

    public void setMailSubject(String mailSubject) {
        this.mailSubject = mailSubject;
    }

    public String getMailTo() {
        return mailTo;
    }

    public void setMailTo(String mailTo) {
        this.mailTo = mailTo;
    }

    public void setAttachments(boolean attachments) {
        isAttachments = attachments;
    }

    public int getNumberAttachments() {
        return numberAttachments;
    }

    public void setNumberAttachments(int numberAttachments) {
        this.numberAttachments = numberAttachments;
    }

    public boolean isMailFinancingExplanation() {
        return isMailFinancingExplanation;
    }

    public void setMailFinancingExplanation(boolean mailFinancingExplanation) {
        isMailFinancingExplanation = mailFinancingExplanation;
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

    /**
     * Reads the parcel in the same sequence as writeToParcel. A field added or moved on one side
     * only makes every later read take another field's slot, so both methods must change together.
     */
    private MailData(Parcel in) {
        this.mailFrom = in.readString();
        this.mailTo = in.readString();
        this.mailCc = in.readString();
        this.mailSubject = in.readString();
        this.mailBody = in.readString();
        // Booleans travel as ints; intToBoolean here is the counterpart of the booleanToInt calls
        // used when writing.
        this.isBcc = ConversionUtils.intToBoolean(in.readInt());
        this.isAcknowledgment = ConversionUtils.intToBoolean(in.readInt());
        this.isAttachments = ConversionUtils.intToBoolean(in.readInt());
        this.numberAttachments = in.readInt();
        this.isMailFinancingExplanation = ConversionUtils.intToBoolean(in.readInt());
        this.numberingPrefix = in.readString();
        this.numberingDocumentNumber = in.readString();
        this.isEditNumbering = ConversionUtils.intToBoolean(in.readInt());

    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        out.writeString(mailFrom);
        out.writeString(mailTo);
        out.writeString(mailCc);
        out.writeString(mailSubject);
        out.writeString(mailBody);
        out.writeInt(ConversionUtils.booleanToInt(isBcc));
        out.writeInt(ConversionUtils.booleanToInt(isAcknowledgment));
        out.writeInt(ConversionUtils.booleanToInt(isAttachments));
        out.writeInt(numberAttachments);
        out.writeInt(ConversionUtils.booleanToInt(isMailFinancingExplanation));
        // Goes through the getters, which only return the fields, so the written values match the
        // direct field reads used elsewhere.
        out.writeString(getNumberingPrefix());
        out.writeString(getNumberingDocumentNumber());
        out.writeInt(ConversionUtils.booleanToInt(isEditNumbering));
    }

    @Override
    public int describeContents() {
        // Zero because every field is a String, int or boolean and none of them is a file
        // descriptor.
        return 0;
    }

    /**
     * The framework uses this to rebuild instances from a parcel; newArray only allocates an array
     * of null slots of the requested size.
     */
    public static final Creator<MailData> CREATOR
            = new Creator<MailData>() {
        @Override
        public MailData createFromParcel(Parcel in) {
            return new MailData(in);
        }

        @Override
        public MailData[] newArray(int size) {
            return new MailData[size];
        }
    };

    @Override
    public String toString() {
        // Prints all thirteen fields, including the full mail body and addresses. The mail strings
        // are wrapped in single quotes, while the numbering strings are not, so a null shows as
        // 'null' in the first group and as null in the second.
        return "MailData{" +
                "isAcknowledgment=" + isAcknowledgment +
                ", mailFrom='" + mailFrom + '\'' +
                ", mailTo='" + mailTo + '\'' +
                ", mailCc='" + mailCc + '\'' +
                ", mailSubject='" + mailSubject + '\'' +
                ", mailBody='" + mailBody + '\'' +
                ", isBcc=" + isBcc +
                ", isAttachments=" + isAttachments +
                ", numberAttachments=" + numberAttachments +
                ", isMailFinancingExplanation=" + isMailFinancingExplanation +
                ", numberingPrefix=" + numberingPrefix +
                ", numberingDocumentNumber=" + numberingDocumentNumber +
                ", isEditNumbering=" + isEditNumbering +
                '}';
    }

}
