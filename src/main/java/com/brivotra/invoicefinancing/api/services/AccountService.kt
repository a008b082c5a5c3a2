/*
 * Retrofit declarations for reading the current account, its preferences and its verification
 * data; each call suspends and wraps the body or error in NetworkResponse.
 */
package com.brivotra.invoicefinancing.api.services

import com.brivotra.invoicefinancing.api.common.networkAdapter.NetworkResponse
import com.brivotra.invoicefinancing.api.dto.AccountPreferencesResponse
import com.brivotra.invoicefinancing.api.dto.AccountResponse
import com.brivotra.invoicefinancing.api.dto.ErrorResponse
import com.brivotra.invoicefinancing.api.dto.GetAccountVerificationDataResult
import kotlinx.serialization.json.JsonElement
import retrofit2.http.GET

interface AccountService {

    @GET("account")
    suspend fun getAccount(): NetworkResponse<AccountResponse, ErrorResponse>

    @GET("account/preference")
    suspend fun getAccountPreferences(): NetworkResponse<AccountPreferencesResponse, ErrorResponse>

    /**
     * The leading slash makes Retrofit resolve this path from the host root rather than the base
     * URL's path; errors stay raw JSON.
     */
    @GET("/api/accounts/current")
    suspend fun readAccountVerification(): NetworkResponse<GetAccountVerificationDataResult, JsonElement>
}
