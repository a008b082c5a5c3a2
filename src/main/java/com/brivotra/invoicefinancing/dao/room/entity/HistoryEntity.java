/*
 * Plain holder for one history event of a document: when it happened, its kind and a text already
 * in the user's language.
 */
package com.brivotra.invoicefinancing.dao.room.entity;

import com.brivotra.invoicefinancing.model.HistoryType;
import java.util.Calendar;

/**
 * One event of a document's history (documentId).
 */
public class HistoryEntity {
    private long id;
    /**
     * 0 until set, like every other long here.
     */
    private long documentId;
    /**
     * Stored by reference, not copied; null until set.
     */
    private Calendar date;
    /**
     * Null on a new instance, so readers must handle a missing type.
     */
    private HistoryType historyType;
    private String localizedText;

    public HistoryEntity() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getDocumentId() {
        return documentId;
    }

    public void setDocumentId(long documentId) {
        this.documentId = documentId;
    }

    public Calendar getDate() {
        return date;
    }

    public void setDate(Calendar date) {
        this.date = date;
    }

    public HistoryType getHistoryType() {
        return historyType;
    }

    public void setHistoryType(HistoryType historyType) {
        this.historyType = historyType;
    }

    public String getLocalizedText() {
        return localizedText;
    }

    public void setLocalizedText(String localizedText) {
        this.localizedText = localizedText;
    }
}
