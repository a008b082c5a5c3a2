/*
 * Adapts Retrofit service methods whose return type is Call<NetworkResponse<S, E>> or
 * Deferred<NetworkResponse<S, E>>. The factory reads S and E from the declared type and finds a
 * body converter for E. It then builds an adapter whose NetworkResponseCall wraps the real Call
 * and passes every outcome through asNetworkResponse. HTTP errors, transport failures and decoding
 * failures all reach the caller as a successful Response holding a NetworkResponse.
 */
package com.brivotra.invoicefinancing.api.common.networkAdapter

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

import kotlinx.coroutines.Deferred

import okhttp3.Request
import okhttp3.ResponseBody
import okio.Timeout

import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Lets service functions return NetworkResponse: `suspend fun x(): NetworkResponse<S, E>` (Retrofit
 * asks for a Call of it) and `fun x(): Deferred<NetworkResponse<S, E>>`.
 */
class NetworkResponseAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        val rawType = getRawType(returnType)
        // Returning null lets Retrofit try its other adapter factories for every return type not
        // handled here.
        if ((rawType != Call::class.java && rawType != Deferred::class.java) || returnType !is ParameterizedType) return null
        // The upper bound also resolves wildcards, so a declared type of NetworkResponse<out Foo,
        // out Err> still yields Foo and Err.
        val responseType = getParameterUpperBound(0, returnType)
        if (getRawType(responseType) != NetworkResponse::class.java || responseType !is ParameterizedType) return null

        val successType = getParameterUpperBound(0, responseType)
        val errorConverter =
            retrofit.nextResponseBodyConverter<Any>(null, getParameterUpperBound(1, responseType), annotations)
        return if (rawType == Deferred::class.java) {
            DeferredNetworkResponseAdapter<Any, Any>(successType, errorConverter)
        } else {
            NetworkResponseAdapter<Any, Any>(successType, errorConverter)
        }
    }
}

internal class NetworkResponseAdapter<S : Any, E : Any>(
    private val successType: Type,
    private val errorConverter: Converter<ResponseBody, E>
) : CallAdapter<S, Call<NetworkResponse<S, E>>> {

    /**
     * Tells Retrofit to decode a 2xx body into S, the first type argument, not into
     * NetworkResponse.
     */
    override fun responseType(): Type = successType

    override fun adapt(call: Call<S>): Call<NetworkResponse<S, E>> = NetworkResponseCall(call, successType, errorConverter)
}

/**
 * Always answers through onResponse with a NetworkResponse, so the suspending caller never sees
 * an exception.
 */
private class NetworkResponseCall<S : Any, E : Any>(
    private val delegate: Call<S>,
    private val successType: Type,
    private val errorConverter: Converter<ResponseBody, E>
) : Call<NetworkResponse<S, E>> {

    override fun enqueue(callback: Callback<NetworkResponse<S, E>>) {
        delegate.enqueue(object : Callback<S> {
            override fun onResponse(call: Call<S>, response: Response<S>) {
                // Even a 4xx or 5xx reply is wrapped in Response.success, so the caller branches
                // on the NetworkResponse subtype.
                callback.onResponse(this@NetworkResponseCall, Response.success(response.asNetworkResponse(successType, errorConverter)))
            }

            override fun onFailure(call: Call<S>, t: Throwable) {
                // Failures are delivered through onResponse, never onFailure.
                callback.onResponse(this@NetworkResponseCall, Response.success(t.asNetworkResponse<S, E>(successType, errorConverter)))
            }
        })
    }

    override fun execute(): Response<NetworkResponse<S, E>> = Response.success(
        try {
            delegate.execute().asNetworkResponse(successType, errorConverter)
        } catch (t: Throwable) {
            // Any Throwable, not only IOException, is turned into a result instead of being
            // rethrown.
            t.asNetworkResponse(successType, errorConverter)
        }
    )

    /**
     * The delegate is cloned too, because a Retrofit Call can run only once.
     */
    override fun clone(): Call<NetworkResponse<S, E>> = NetworkResponseCall(delegate.clone(), successType, errorConverter)

    override fun isExecuted(): Boolean = delegate.isExecuted

    override fun cancel() = delegate.cancel()

    override fun isCanceled(): Boolean = delegate.isCanceled

    override fun request(): Request = delegate.request()

    override fun timeout(): Timeout = delegate.timeout()
}
