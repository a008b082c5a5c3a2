package com.brivotra.invoicefinancing.api.dto

import com.brivotra.invoicefinancing.domain.model.auth.User
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OAuthAccessTokenResult(
    @SerialName("access_token") val accessToken: String
) {
    /**
     * The signed-in user as the app stores it, holding this access token.
     */
    fun defaultUser(): User = com.brivotra.invoicefinancing.domain.model.auth.defaultUser(accessToken)
}
