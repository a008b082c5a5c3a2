/*
 * Declares two token POST endpoints and wraps each call so the caller gets a LiveData that later
 * receives one Result. Each public function builds the request body, creates the service from its
 * network module and passes a suspending call to post, which runs it on the shared IO scope.
 * toResult then maps the NetworkResponse to a success or a failure.
 */
package com.brivotra.invoicefinancing.api.services

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.brivotra.invoicefinancing.ProjectConfig
import com.brivotra.invoicefinancing.api.common.NetworkModule
import com.brivotra.invoicefinancing.api.common.OldNetworkModule
import com.brivotra.invoicefinancing.api.common.networkAdapter.NetworkResponse
import com.brivotra.invoicefinancing.api.dto.ErrorResponse
import com.brivotra.invoicefinancing.api.dto.OAuthAccessTokenRequest
import com.brivotra.invoicefinancing.api.dto.OAuthAccessTokenResult
import com.brivotra.invoicefinancing.api.dto.TokenBody
import com.brivotra.invoicefinancing.api.dto.TokenResponse
import com.brivotra.invoicefinancing.model.Token
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonElement
import retrofit2.http.Body
import retrofit2.http.POST

interface TokenService {
    /**
     * The leading slash makes Retrofit resolve this against the host root, ignoring any path in
     * the base URL, while "token" below is appended to the base URL.
     */
    @POST("/oauth/token")
    suspend fun getToken(@Body request: OAuthAccessTokenRequest): NetworkResponse<OAuthAccessTokenResult, JsonElement>

    @POST("token")
    suspend fun getToken(@Body tokenBody: TokenBody): NetworkResponse<List<TokenResponse>, ErrorResponse>
}

/**
 * Shared by every post call; the IO dispatcher keeps network work off the main thread.
 */
private val scope = CoroutineScope(Job() + Dispatchers.IO)

/**
 * Trades the sign-in page's authorisation code for the OAuth access token (host root).
 */
fun getToken(code: String): LiveData<Result<OAuthAccessTokenResult>> {
    val request = OAuthAccessTokenRequest("authorization_code", code, ProjectConfig.REDIRECT_URI, ProjectConfig.CLIENT_ID)
    return post { NetworkModule.repository().create(TokenService::class.java).getToken(request).toResult { it } }
}

/**
 * The company tokens of the account signed in with id and password (v1), one per company.
 */
fun getOldToken(id: String, password: String): LiveData<Result<List<Token>>> = post {
    OldNetworkModule.v1Repository().create(TokenService::class.java)
        .getToken(TokenBody(id, password)).toResult { tokens -> tokens.map { it.toModel() } }
}

/**
 * Returns at once with an empty LiveData; postValue is needed because the value is set from an IO
 * thread.
 */
private fun <T> post(call: suspend () -> Result<T>): LiveData<Result<T>> {
    val liveData = MutableLiveData<Result<T>>()
    scope.launch { liveData.postValue(call()) }
    return liveData
}

/**
 * Example: a Success holding two TokenResponse items in getOldToken gives Result.success with two
 * Token models, and any error variant becomes a failure carrying its error.
 */
private fun <S : Any, T> NetworkResponse<S, Any>.toResult(map: (S) -> T): Result<T> = when (this) {
    is NetworkResponse.Success -> Result.success(map(body))
    is NetworkResponse.NetworkError -> Result.failure(error)
    is NetworkResponse.UnknownError -> Result.failure(error)
    is NetworkResponse.ServerError -> Result.failure(error)
}
