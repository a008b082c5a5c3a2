/*
 * Attachment joins the stored attachment entity with Android Parcel transport and a copy
 * operation. The Parcel constructor reads the same seven values, in the same order, that
 * writeToParcel writes, and the mustBeSent flag travels as an int. cloneAttachmentsList copies a
 * list one element at a time through clone. Each copy keeps the file content, file name and
 * attachment id, but its local id, document link, document type and send flag are cleared.
 */
package com.brivotra.invoicefinancing.model.business;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivotra.invoicefinancing.dao.room.entity.AttachmentEntity;
import com.brivotra.invoicefinancing.util.ConversionUtils;

import java.util.ArrayList;
import java.util.List;

public class Attachment extends AttachmentEntity implements Parcelable, Cloneable {

    /**
     * Lets Android rebuild an Attachment from a Parcel, and every rebuild goes through the Parcel
     * constructor below.
     */
    public static final Creator<Attachment> CREATOR = new Creator<Attachment>() {
        @Override
        public Attachment createFromParcel(Parcel in) {
            return new Attachment(in);
        }

        @Override
        public Attachment[] newArray(int size) {
            return new Attachment[size];
        }
    };

    public Attachment() {
        // required empty constructor
    }

    /**
     * Constructor Attachment from Parcelable passed through in parameter.
     *
     * @param in : Parcelable
     */
    public Attachment(Parcel in) {
        // Reads must follow writeToParcel exactly: three longs, one int, two strings, then the
        // flag as an int.
        setId(in.readLong());
        setAttachmentId(in.readLong());
        setDocumentId(in.readLong());
        setDocumentType(in.readInt());
        setFile(in.readString());
        setFileName(in.readString());
        setMustBeSent(ConversionUtils.intToBoolean(in.readInt()));
    }

    /**
     * Clone a list of attachments.
     */
    public static List<Attachment> cloneAttachmentsList(List<Attachment> attachmentList) {
        // The copy keeps the source order. A null list fails at size(), and an empty list yields
        // an empty copy.
        List<Attachment> mAttachmentListClone = new ArrayList<>();
        int iSize = attachmentList.size();
        for (int j = 0; j < iSize; j++) {
            Attachment attachment = attachmentList.get(j).clone();
            mAttachmentListClone.add(attachment);
        }
        return mAttachmentListClone;
    }

    @Override
    protected Attachment clone() {
        Attachment attachment;
        try {
            // If any step here throws, the catch returns null, and cloneAttachmentsList adds that
            // null to its result unchanged.
            attachment = (Attachment) super.clone();
            // The copy keeps attachmentId, file and fileName. For example, a source with id 7 on
            // document 3 comes back with id 0, documentId 0, type 0 and mustBeSent false.
            attachment.setId(0L);
            attachment.setDocumentId(0L);
            attachment.setDocumentType(0);
            attachment.setMustBeSent(false);
        } catch (Exception e) {
            attachment = null;
        }
        return attachment;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write attachment items into parcelable.
     *
     * @param dest  : out Parcel
     * @param flags : int
     */
    public void writeToParcel(Parcel dest, int flags) {
        // Remember to change the item order in this and constructor if you change this writeToParcel method.
        dest.writeLong(getId());
        dest.writeLong(getAttachmentId());
        dest.writeLong(getDocumentId());
        dest.writeInt(getDocumentType());
        dest.writeString(getFile());
        dest.writeString(getFileName());
        dest.writeInt(ConversionUtils.booleanToInt(isMustBeSent()));
    }
}
