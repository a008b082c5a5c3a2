package com.brivotra.invoicefinancing.api.common.networkAdapter

import kotlinx.coroutines.delay

/**
 * Runs [block] again after a growing delay as long as it returns a network error.
 *
 * @param times: maximum number of attempts
 * @param initialDelay the initial delay of the first retry and the value on which is multiplied the 'factor' parameter
 * @param maxDelay the maximum delay between two attempts
 * @param factor the last delay is multiplied by this value
 */
suspend inline fun <T : Any, U : Any> executeWithRetry(
    times: Int = 10,
    initialDelay: Long = 100, // 0.1 second
    maxDelay: Long = 1000,    // 1 second
    factor: Double = 2.0,
    block: suspend () -> NetworkResponse<T, U>
): NetworkResponse<T, U> {
    var currentDelay = initialDelay
    // Only times - 1 attempts can retry. With the defaults the waits are 100, 200, 400, 800, then
    // 1000 ms five times. If times is 1 or less, block runs once.
    repeat(times - 1) {
        val networkResponse = block()
        if (networkResponse !is NetworkResponse.NetworkError) return networkResponse
        delay(currentDelay)
        currentDelay =
            (currentDelay * factor).toLong().coerceAtMost(maxDelay)
    }
    // The final attempt is returned as is, even when it is a network error.
    return block()
}

/**
 * Gives the body on Success and null for every other outcome.
 */
operator fun <T:Any, U:Any> NetworkResponse<T, U>.invoke() = if(this is NetworkResponse.Success) body else null
