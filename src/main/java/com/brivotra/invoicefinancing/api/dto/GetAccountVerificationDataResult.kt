/*
 * Reads an account verification response whose two flags sit under a data key, and unwraps them
 * into the domain AccountVerification model.
 */
package com.brivotra.invoicefinancing.api.dto

import com.brivotra.invoicefinancing.domain.model.auth.AccountVerification
import kotlinx.serialization.Serializable

@Serializable
class GetAccountVerificationDataResult(var data: AccountVerificationResult) {

    /**
     * Delegates to the nested result.
     */
    fun toModel(): AccountVerification {
        return data.toModel()
    }

    @Serializable
    class AccountVerificationResult(
        var verificationRequired: Boolean,
        var verified: Boolean
    ) {
        fun toModel(): AccountVerification {
            // Arguments are positional: verificationRequired first, then verified.
            return AccountVerification(
                verificationRequired,
                verified
            )
        }
    }
}
