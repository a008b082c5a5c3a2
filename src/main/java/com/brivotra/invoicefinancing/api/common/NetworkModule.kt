package com.brivotra.invoicefinancing.api.common

import com.brivotra.invoicefinancing.ProjectConfig
import com.brivotra.invoicefinancing.api.common.networkAdapter.NetworkResponseAdapterFactory
import com.brivotra.invoicefinancing.preferences.LoginData
import kotlinx.serialization.json.Json
import okhttp3.MediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * The host root (OAuth token, account verification), authorised by the OAuth access token.
 */
object NetworkModule {

    fun repository(): Retrofit = retrofit(ProjectConfig.baseUrl, json) { LoginData.user?.token }
}

/**
 * The company APIs: v1 (wrapped replies) and v3 (bare JSON), authorised by the company token.
 * extraHeaders go out with every request of the returned client.
 */
object OldNetworkModule {

    fun v1Repository(extraHeaders: Map<String, String>? = null): Retrofit =
        retrofit(ProjectConfig.v1Url, json, extraHeaders) { LoginData.token }

    fun v2Repository(extraHeaders: Map<String, String>? = null): Retrofit =
        retrofit(ProjectConfig.v3Url, json, extraHeaders) { LoginData.token }

    /** Writes null properties into request bodies instead of leaving them out. */
    fun v2ExplicitNullsRepository(extraHeaders: Map<String, String>? = null): Retrofit =
        retrofit(ProjectConfig.v3Url, explicitNullsJson, extraHeaders) { LoginData.token }
}

private val json = Json {
    ignoreUnknownKeys = true
    explicitNulls = false
}

private val explicitNullsJson = Json { ignoreUnknownKeys = true }

// One connection pool and dispatcher for every client built below.
private val httpClient = OkHttpClient()

private fun retrofit(
    baseUrl: String,
    json: Json,
    extraHeaders: Map<String, String>? = null,
    token: () -> String?
): Retrofit = Retrofit.Builder()
    .baseUrl(baseUrl)
    .client(httpClient.newBuilder().addInterceptor { chain ->
        val request = chain.request().newBuilder()
        token()?.let { request.header("Authorization", "Bearer $it") }
        extraHeaders?.forEach { (key, value) -> request.header(key, value) }
        chain.proceed(request.build())
    }.build())
    .addConverterFactory(json.asConverterFactory(MediaType.get("application/json")))
    .addCallAdapterFactory(NetworkResponseAdapterFactory())
    .build()
