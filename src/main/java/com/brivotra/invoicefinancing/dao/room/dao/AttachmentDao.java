/*
 * Declares Room queries for attachments that belong to a document identified by the pair
 * documentId and documentType, on top of the generic insert, update and delete of BaseDao. Reads
 * return Attachment objects while writes take AttachmentEntity.
 */
package com.brivotra.invoicefinancing.dao.room.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.brivotra.invoicefinancing.dao.room.entity.AttachmentEntity;
import com.brivotra.invoicefinancing.model.business.Attachment;

import java.util.List;

@Dao
public abstract class AttachmentDao implements BaseDao<AttachmentEntity> {

    /**
     * Matches on all three columns, so an id filed under another document yields no row.
     */
    @Query("Select * from Attachment where id = :id and documentId = :documentId and documentType = :documentType")
    public abstract Attachment getAttachment(long id, long documentId, int documentType);

    @Query("Select * from Attachment where documentId = :documentId and documentType = :documentType")
    public abstract List<Attachment> getAllAttachments(long documentId, int documentType);

    @Query("Delete from Attachment where documentId = :documentId and documentType = :documentType")
    public abstract void deleteAllAttachment(long documentId, int documentType);

    @Query("Delete from Attachment")
    public abstract void deleteAllAttachment();
}
