package com.brivotra.invoicefinancing.api.services

import com.brivotra.invoicefinancing.api.common.networkAdapter.NetworkResponse
import com.brivotra.invoicefinancing.api.dto.ErrorResponse
import com.brivotra.invoicefinancing.api.dto.OAuthAccessTokenRequest
import com.brivotra.invoicefinancing.api.dto.OAuthAccessTokenResult
import com.brivotra.invoicefinancing.api.dto.TokenBody
import com.brivotra.invoicefinancing.api.dto.TokenResponse
import kotlinx.serialization.json.JsonElement
import retrofit2.http.Body
import retrofit2.http.POST

interface TokenService {
    /**
     * A leading slash resolves against the host root, while "token" is relative to the base URL
     * path. Each overload decodes errors into a different type.
     */
    @POST("/oauth/token")
    suspend fun getToken(@Body request: OAuthAccessTokenRequest): NetworkResponse<OAuthAccessTokenResult, JsonElement>

    @POST("token")
    suspend fun getToken(@Body tokenBody: TokenBody): NetworkResponse<List<TokenResponse>, ErrorResponse>
}
