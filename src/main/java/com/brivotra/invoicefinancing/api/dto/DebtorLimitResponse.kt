/*
 * Serializable debtor limit response whose updateFinancing copies its three limit-increase flags
 * onto the given Financing in place, one setter per flag, returning nothing.
 */
package com.brivotra.invoicefinancing.api.dto

import com.brivotra.invoicefinancing.model.business.Financing
import kotlinx.serialization.Serializable

@Serializable
data class DebtorLimitResponse(
    val opportunity: Boolean,
    val askBeforeRaise: Boolean,
    val askBeforeWait: Boolean
) {
    fun updateFinancing(financing: Financing) {
        financing.setDebtorLimitIncreaseOpportunity(opportunity)
        financing.setDebtorLimitIncreaseAskBeforeRaise(askBeforeRaise)
        financing.setDebtorLimitIncreaseAskBeforeWait(askBeforeWait)
    }
}
