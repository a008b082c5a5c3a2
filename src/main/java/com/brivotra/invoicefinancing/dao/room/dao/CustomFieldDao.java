/*
 * Room queries over custom fields tied to documents by documentId. Every read except the lookup by
 * row id skips rows whose deleted column is not 0, and the list reads are ordered by fieldName.
 * The two delete queries remove rows outright, either for one document or for the whole table,
 * while flagCustomFieldsAsDeleted only stamps the given time on that document's rows whose fieldId
 * is 0.
 */
package com.brivotra.invoicefinancing.dao.room.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.brivotra.invoicefinancing.dao.room.entity.CustomFieldEntity;
import com.brivotra.invoicefinancing.model.business.CustomField;

import java.util.Calendar;
import java.util.List;

@Dao
public abstract class CustomFieldDao implements BaseDao<CustomFieldEntity> {

    @Query("Select * from CustomField where documentId = :documentId and deleted = 0 order by fieldName asc")
    public abstract List<CustomField> getAllCustomFields(long documentId);

    @Query("Delete from CustomField where documentId = :documentId")
    public abstract void deleteCustomFields(long documentId);

    @Query("Delete from CustomField")
    public abstract void deleteAllCustomFields();

    @Query("Select * from CustomField where fieldId = :fieldId and documentId = :documentId and deleted = 0")
    public abstract CustomField getCustomField(long fieldId, String documentId);

    @Query("Update CustomField set deleted =:deleted where documentId = :documentId and fieldId = 0")
    public abstract void flagCustomFieldsAsDeleted(Calendar deleted, long documentId);

    @Query("Select * from CustomField where deleted = 0 order by fieldName asc")
    public abstract List<CustomField> getAllCustomFields();

    @Query("Select * from CustomField where id = :id")
    public abstract CustomField getCustomField(long id);
}
