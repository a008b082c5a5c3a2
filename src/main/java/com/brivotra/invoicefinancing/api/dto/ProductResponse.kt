/*
 * Maps a product received from the server onto the local Room database. updateEntity finds the
 * stored row by server id or starts a new entity, copies the fields, and swaps tax rate and
 * category server ids for local ones. It then inserts or updates the row before passing the saved
 * entity to each description.
 */
package com.brivotra.invoicefinancing.api.dto

import com.brivotra.invoicefinancing.api.common.toCalendar
import com.brivotra.invoicefinancing.dao.room.AppDatabase
import com.brivotra.invoicefinancing.dao.room.entity.ProductEntity
import kotlinx.serialization.Serializable

@Serializable
data class ProductResponse(val id: String?,
                           val createdAt: String?,
                           val updatedAt: String?,
                           val deletedAt: String?,
                           val descriptions: List<ProductDescriptionResponse>?,
                           val productCategoryId: String?,
                           val reference: String?,
                           val taxRateId: String?,
                           val unit: String?,
                           val unitPrice: Double?) {
    fun updateEntity(appDatabase: AppDatabase) {
        // Looked up among the deleted rows too: the fetch has just flagged every stored product.
        val entity = appDatabase.productDao().getAllProducts(listOfNotNull(id)).firstOrNull() ?: ProductEntity(id)

        // Clearing deletedAt revives a row that was found among the flagged ones.
        entity.deletedAt = null
        entity.createdAt = createdAt?.toCalendar()
        entity.updatedAt = updatedAt?.toCalendar()

        // Tax rate fields change only when the rate exists locally; otherwise they keep their
        // previous values.
        appDatabase.taxRateDao().getTaxRate(taxRateId)?.let {
            entity.taxRateId = it.id
            entity.taxRateServerId = it.taxRateId
        }
        entity.reference = reference
        entity.unit = unit
        // A missing price is stored as 0.0.
        entity.unitPrice = unitPrice ?: 0.0
        entity.productCategoryServerId = productCategoryId
        appDatabase.productCategoryDao().getProductCategory(productCategoryId)?.let {
            entity.productCategoryId = it.id
        }

        // An id of 0L takes the insert branch, and the returned row id is kept so the descriptions
        // below link to a saved product.
        if (entity.id == 0L) {
            entity.id = appDatabase.productDao().insert(entity)
        } else {
            appDatabase.productDao().update(entity)
        }

        descriptions?.forEach {
            it.updateEntity(appDatabase, entity)
        }
    }
}
