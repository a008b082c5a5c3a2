/*
 * Declares the Retrofit GET that lists product categories. fetchProductCategories calls it, flags
 * local categories as deleted, then applies each returned category.
 */
package com.brivotra.invoicefinancing.api.services

import com.brivotra.invoicefinancing.api.common.networkAdapter.NetworkResponse
import com.brivotra.invoicefinancing.api.dto.ErrorResponse
import com.brivotra.invoicefinancing.api.dto.ProductCategoryResponse
import retrofit2.http.GET

interface ProductCategoryService {
    @GET("product-category")
    suspend fun getProductCategories(): NetworkResponse<List<ProductCategoryResponse>, ErrorResponse>
}
