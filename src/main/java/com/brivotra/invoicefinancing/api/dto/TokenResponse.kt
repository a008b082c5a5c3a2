/*
 * Serializable token payload; its JSON id key maps to the accountId property.
 */
package com.brivotra.invoicefinancing.api.dto

import com.brivotra.invoicefinancing.model.Token
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TokenResponse(
    @SerialName("id") val accountId: Int,
    val name: String,
    val token: String
) {
    /**
     * Copies fields positionally into Token, so constructor parameter order matters.
     */
    fun toModel() = Token(
        accountId,
        name,
        token
    )
}
