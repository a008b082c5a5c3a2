/*
 * Holds a document id, a block of boolean flags for invoice operations and a list of send channel
 * codes, all kept in InvoiceActionEntity, and makes them Parcelable. The three isSendAs methods
 * scan that list for one channel constant each, so a caller can test a channel without walking the
 * list itself. The Parcel constructor and writeToParcel must list the fields in the same order and
 * with the same types: two longs, twenty booleans written as ints, then the list.
 */
package com.brivotra.invoicefinancing.model.business;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivotra.invoicefinancing.dao.room.entity.InvoiceActionEntity;
import com.brivotra.invoicefinancing.util.ConversionUtils;

import java.util.ArrayList;

public class InvoiceAction extends InvoiceActionEntity implements Parcelable {

    /**
     * Rebuilds instances through the protected Parcel constructor; newArray only allocates and
     * fills nothing.
     */
    public static final Creator<InvoiceAction> CREATOR = new Creator<InvoiceAction>() {
        @Override
        public InvoiceAction createFromParcel(Parcel source) {
            return new InvoiceAction(source);
        }

        @Override
        public InvoiceAction[] newArray(int size) {
            return new InvoiceAction[size];
        }
    };

    /**
     * Leaves every field at the entity's defaults, so getSendAs() may be null until it is set.
     */
    public InvoiceAction() {

    }

    /**
     * Returns true as soon as any entry of the send list equals the mail constant, and the !status
     * guard ends the loop at that first match. A null or empty list gives false.
     */
    public boolean isSendAsMail() {
        boolean status = false;
        if (getSendAs() != null)
            for (int i = 0; i < getSendAs().size() && !status; i++)
                if (getSendAs().get(i) == Invoice.ACTION_SEND_BY_MAIL)
                    status = true;
        return status;
    }

    /**
     * Same scan as isSendAsMail, but for the post constant.
     */
    public boolean isSendAsPost() {
        boolean status = false;
        if (getSendAs() != null)
            for (int i = 0; i < getSendAs().size() && !status; i++)
                if (getSendAs().get(i) == Invoice.ACTION_SEND_BY_POST)
                    status = true;
        return status;
    }

    /**
     * Same scan for the combined post-and-mail constant; an entry holding only the mail or only
     * the post code does not count here.
     */
    public boolean isSendAsPostMail() {
        boolean status = false;
        if (getSendAs() != null)
            for (int i = 0; i < getSendAs().size() && !status; i++)
                if (getSendAs().get(i) == Invoice.ACTION_SEND_BY_POST_MAIL)
                    status = true;
        return status;
    }

    /**
     * Reads fields strictly in the order writeToParcel wrote them; adding or moving one read
     * without the matching write shifts every later value.
     */
    protected InvoiceAction(Parcel in) {
        setId(in.readLong());
        setDocumentId(in.readLong());
        setReEdit(ConversionUtils.intToBoolean(in.readInt()));
        setDelete(ConversionUtils.intToBoolean(in.readInt()));
        setEditCommunication(ConversionUtils.intToBoolean(in.readInt()));
        setEditNumbering(ConversionUtils.intToBoolean(in.readInt()));
        setEditPaymentInstructions(ConversionUtils.intToBoolean(in.readInt()));
        setEditNotes(ConversionUtils.intToBoolean(in.readInt()));
        setPaymentAdd(ConversionUtils.intToBoolean(in.readInt()));
        setPaymentDelete(ConversionUtils.intToBoolean(in.readInt()));
        setCopyToRecurringInvoice(ConversionUtils.intToBoolean(in.readInt()));
        setCopyToCreditNote(ConversionUtils.intToBoolean(in.readInt()));
        setCopyToInvoice(ConversionUtils.intToBoolean(in.readInt()));
        setCopyToDeliveryForm(ConversionUtils.intToBoolean(in.readInt()));
        setSend(ConversionUtils.intToBoolean(in.readInt()));
        setEinvoice(ConversionUtils.intToBoolean(in.readInt()));
        setPreview(ConversionUtils.intToBoolean(in.readInt()));
        setReminder(ConversionUtils.intToBoolean(in.readInt()));
        setEmailSaveAsDefault(ConversionUtils.intToBoolean(in.readInt()));
        setEmailSendDebtorExplanation(ConversionUtils.intToBoolean(in.readInt()));
        setEmailEditSubject(ConversionUtils.intToBoolean(in.readInt()));
        setEmailEditMessage(ConversionUtils.intToBoolean(in.readInt()));

        // readList adds into the list it is given, so an empty list must be set before the read.
        setSendAs(new ArrayList<>());
        in.readList(getSendAs(), Integer.class.getClassLoader());
    }

    /**
     * Booleans go out as ints through ConversionUtils because the constructor reads them back with
     * readInt.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(getId());
        dest.writeLong(getDocumentId());
        dest.writeInt(ConversionUtils.booleanToInt(isReEdit()));
        dest.writeInt(ConversionUtils.booleanToInt(isDelete()));
        dest.writeInt(ConversionUtils.booleanToInt(isEditCommunication()));
        dest.writeInt(ConversionUtils.booleanToInt(isEditNumbering()));
        dest.writeInt(ConversionUtils.booleanToInt(isEditPaymentInstructions()));
        dest.writeInt(ConversionUtils.booleanToInt(isEditNotes()));
        dest.writeInt(ConversionUtils.booleanToInt(isPaymentAdd()));
        dest.writeInt(ConversionUtils.booleanToInt(isPaymentDelete()));
        dest.writeInt(ConversionUtils.booleanToInt(isCopyToRecurringInvoice()));
        dest.writeInt(ConversionUtils.booleanToInt(isCopyToCreditNote()));
        dest.writeInt(ConversionUtils.booleanToInt(isCopyToInvoice()));
        dest.writeInt(ConversionUtils.booleanToInt(isCopyToDeliveryForm()));
        dest.writeInt(ConversionUtils.booleanToInt(isSend()));
        dest.writeInt(ConversionUtils.booleanToInt(isEinvoice()));
        dest.writeInt(ConversionUtils.booleanToInt(isPreview()));
        dest.writeInt(ConversionUtils.booleanToInt(isReminder()));
        dest.writeInt(ConversionUtils.booleanToInt(isEmailSaveAsDefault()));
        dest.writeInt(ConversionUtils.booleanToInt(isEmailSendDebtorExplanation()));
        dest.writeInt(ConversionUtils.booleanToInt(isEmailEditSubject()));
        dest.writeInt(ConversionUtils.booleanToInt(isEmailEditMessage()));

        // Written last, matching the final readList in the constructor.
        dest.writeList(getSendAs());
    }

    /**
     * No special objects such as file descriptors are flattened, so the value is 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
