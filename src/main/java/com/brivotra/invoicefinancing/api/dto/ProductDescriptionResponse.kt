/*
 * Writes one product description from a serialized response into the local Room database for that
 * product and language, updating the stored row if one exists or inserting a new one.
 */
package com.brivotra.invoicefinancing.api.dto

import com.brivotra.invoicefinancing.dao.room.AppDatabase
import com.brivotra.invoicefinancing.dao.room.entity.ProductEntity
import com.brivotra.invoicefinancing.model.business.LocalizedDescription
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProductDescriptionResponse (
    @SerialName("language")
    val languageResponse: String?,

    val description: String?
) {
    fun updateEntity(appDatabase: AppDatabase, entity: ProductEntity) {

        // Looks up the row by product id and language; if none is found, a new row is built with
        // that same key.
        val description = appDatabase.localizedDescriptionDao().getLocalizedDescriptionOfProduct(entity.id, languageResponse)
            ?: LocalizedDescription().also { newLocalizedDescription ->
                newLocalizedDescription.productId = entity.id
                newLocalizedDescription.language = languageResponse
            }

        description.description = this.description

        // Id 0 is taken to mean the row was never stored, so it is inserted rather than updated.
        if (description.id == 0L) {
            appDatabase.localizedDescriptionDao().insert(description)
        } else {
            appDatabase.localizedDescriptionDao().update(description)
        }
    }
}
