/*
 * Mutable, Serializable record of one file attached to a document. The owner is named by
 * documentId together with documentType, separate from the record's own keys, and the content is
 * kept in a String next to its file name and a mustBeSent flag.
 */
package com.brivotra.invoicefinancing.dao.room.entity;

import java.io.Serializable;

/**
 * File attached to a document. documentId and documentType name the owning document;
 * attachmentId is the file's position on the server side.
 */
public class AttachmentEntity implements Serializable {
    /**
     * Local key of this record, separate from attachmentId, which positions the file on the
     * server.
     */
    private long id;
    private long attachmentId;
    private long documentId;
    /**
     * Needed with documentId, since an id alone does not say which kind of document owns the file.
     */
    private int documentType;
    private String fileName;
    private String file;
    private boolean mustBeSent;

    /**
     * Leaves the numbers at 0, the strings null and mustBeSent false until the setters fill them.
     */
    public AttachmentEntity() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getAttachmentId() {
        return attachmentId;
    }

    public void setAttachmentId(long attachmentId) {
        this.attachmentId = attachmentId;
    }

    public long getDocumentId() {
        return documentId;
    }

    public void setDocumentId(long documentId) {
        this.documentId = documentId;
    }

    public int getDocumentType() {
        return documentType;
    }

    public void setDocumentType(int documentType) {
        this.documentType = documentType;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    /**
     * Plain getter over the flag, which is false for a freshly constructed record.
     */
    public boolean isMustBeSent() {
        return mustBeSent;
    }

    public void setMustBeSent(boolean mustBeSent) {
        this.mustBeSent = mustBeSent;
    }
}
