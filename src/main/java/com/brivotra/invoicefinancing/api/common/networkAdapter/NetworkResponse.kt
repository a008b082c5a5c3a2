package com.brivotra.invoicefinancing.api.common.networkAdapter

import java.io.IOException
import java.lang.reflect.Type

import okhttp3.ResponseBody

import retrofit2.Converter
import retrofit2.HttpException
import retrofit2.Response

/**
 * What a call returns instead of throwing. S is the body of a 2xx reply, E the decoded error body.
 *
 * A 4xx reply is an UnknownError carrying its code and error body: the callers branch on
 * 400/403/404/409/422 there (not-found documents, validation errors, conflicts). A 5xx reply is a
 * ServerError, which the callers treat as a plain failure.
 */
sealed class NetworkResponse<out S : Any, out E : Any> {

    data class Success<S : Any>(val body: S, val response: Response<*>, val code: Int) :
        NetworkResponse<S, Nothing>()

    data class ServerError<E : Any>(
        val body: E?,
        val code: Int,
        val response: Response<*>,
        val error: Throwable
    ) : NetworkResponse<Nothing, E>()

    data class NetworkError(val error: IOException) : NetworkResponse<Nothing, Nothing>()

    data class UnknownError<E : Any>(
        val error: Throwable,
        val code: Int?,
        val body: E?,
        val response: Response<*>? = null
    ) : NetworkResponse<Nothing, E>()
}

internal fun <S : Any, E : Any> Response<S>.asNetworkResponse(
    successType: Type,
    errorConverter: Converter<ResponseBody, E>
): NetworkResponse<S, E> {
    if (isSuccessful) {
        val body = body()
            ?: return NetworkResponse.UnknownError(IllegalStateException("Empty body for $successType"), code(), null)
        return NetworkResponse.Success(body, this, code())
    }
    // An error body that does not decode into E is passed on as null.
    val errorBody = errorBody()?.let { runCatching { errorConverter.convert(it) }.getOrNull() }
    return if (code() >= 500) {
        NetworkResponse.ServerError(errorBody, code(), this, HttpException(this))
    } else {
        NetworkResponse.UnknownError(HttpException(this), code(), errorBody, this)
    }
}

/**
 * A transport failure becomes a NetworkError; anything else (a body that does not decode, say) an
 * UnknownError without code.
 */
@Suppress("UNUSED_PARAMETER")
internal fun <S : Any, E : Any> Throwable.asNetworkResponse(
    successType: Type,
    errorConverter: Converter<ResponseBody, E>
): NetworkResponse<S, E> = when (this) {
    is IOException -> NetworkResponse.NetworkError(this)
    else -> NetworkResponse.UnknownError(this, null, null)
}
