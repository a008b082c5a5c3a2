/*
 * Body of the OAuth request that trades an authorisation code for an access token, serialised with
 * snake_case keys.
 */
package com.brivotra.invoicefinancing.api.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OAuthAccessTokenRequest(
    @SerialName("grant_type") val grantType: String,
    val code: String,
    @SerialName("redirect_uri") val redirectUri: String,
    @SerialName("client_id") val clientId: String
)
