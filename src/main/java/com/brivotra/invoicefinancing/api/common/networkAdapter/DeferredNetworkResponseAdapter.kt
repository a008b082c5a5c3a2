/*
 * Retrofit call adapter that turns a Call into a Deferred NetworkResponse instead of throwing.
 * adapt enqueues the call asynchronously and completes a CompletableDeferred from either callback.
 * Both HTTP responses and transport failures become values through asNetworkResponse with the
 * shared error converter.
 */
package com.brivotra.invoicefinancing.api.common.networkAdapter

import java.lang.reflect.Type

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.Response

internal class DeferredNetworkResponseAdapter<S : Any, E : Any>(
    private val successType: Type,
    private val errorConverter: Converter<ResponseBody, E>
) : CallAdapter<S, Deferred<NetworkResponse<S, E>>> {

    /**
     * Tells Retrofit which type successful bodies are converted into.
     */
    override fun responseType(): Type = successType

    override fun adapt(call: Call<S>): Deferred<NetworkResponse<S, E>> {
        val deferred = CompletableDeferred<NetworkResponse<S, E>>()

        // Cancelling the Deferred aborts the HTTP call, so it does not keep running unobserved.
        deferred.invokeOnCompletion {
            if (deferred.isCancelled) call.cancel()
        }

        call.enqueue(object : Callback<S> {
            override fun onResponse(call: Call<S>, response: Response<S>) {
                deferred.complete(response.asNetworkResponse(successType, errorConverter))
            }

            override fun onFailure(call: Call<S>, t: Throwable) {
                // Completes normally rather than exceptionally, so await does not throw for
                // transport failures.
                deferred.complete(t.asNetworkResponse(successType, errorConverter))
            }
        })

        return deferred
    }
}
