/*
 * Declares Retrofit suspend calls to list products, create a product and update a product by id,
 * each returning a NetworkResponse.
 */
package com.brivotra.invoicefinancing.api.services

import com.brivotra.invoicefinancing.api.common.networkAdapter.NetworkResponse
import com.brivotra.invoicefinancing.api.dto.ErrorResponse
import com.brivotra.invoicefinancing.api.dto.ProductBody
import com.brivotra.invoicefinancing.api.dto.ProductResponse
import kotlinx.serialization.json.JsonObject
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface ProductsService {
    @GET("product")
    suspend fun getProducts(): NetworkResponse<List<ProductResponse>, ErrorResponse>

    /**
     * Only creation decodes a typed ProductResponse on success, while its error body stays a raw
     * JsonObject.
     */
    @POST("product")
    suspend fun postProduct(
        @Body body: ProductBody,
    ): NetworkResponse<ProductResponse, JsonObject>

    /**
     * The product id goes into the URL path as a String. Both success and error bodies stay raw
     * JsonObjects, so no updated product is decoded.
     */
    @PUT("product/{productId}")
    suspend fun putProduct(
        @Path("productId") productId: String,
        @Body body: ProductBody,
    ): NetworkResponse<JsonObject, JsonObject>
}
