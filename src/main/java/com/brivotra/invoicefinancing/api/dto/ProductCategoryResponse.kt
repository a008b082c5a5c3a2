/*
 * Upserts a received product category into the Room database: it finds or creates the entity by
 * id, clears its deletedAt, copies the description, then inserts or updates it.
 */
package com.brivotra.invoicefinancing.api.dto

import com.brivotra.invoicefinancing.dao.room.AppDatabase
import com.brivotra.invoicefinancing.dao.room.entity.ProductCategoryEntity
import kotlinx.serialization.Serializable

@Serializable
data class ProductCategoryResponse(val id: String?, val createdAt: String?, val description: String?) {
    fun updateEntity(appDatabase: AppDatabase) {
        val entity = appDatabase.productCategoryDao().getProductCategory(id)
            ?: ProductCategoryEntity(id)

        entity.deletedAt = null
        entity.description = description

        // A zero id means the row is not stored yet, so it is inserted and Room's returned key is
        // kept.
        if (entity.id == 0L) {
            entity.id = appDatabase.productCategoryDao().insert(entity)
        } else {
            appDatabase.productCategoryDao().update(entity)
        }
    }
}
