/*
 * Decodes the bank-accounts payload from JSON keys HasLinkedAccounts and Accounts, then converts
 * it to the dashboard model by mapping each account.
 */
package com.brivotra.invoicefinancing.api.dto

import com.brivotra.invoicefinancing.model.dashboard.DashboardBankAccounts
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BankAccounts(
    @SerialName("HasLinkedAccounts")
    val hasLinkedAccounts: Boolean,
    @SerialName("Accounts")
    val bankAccounts: List<BankAccountResponse>,
) {

    /**
     * Only the mapped account list is passed on, so hasLinkedAccounts never reaches the model.
     */
    fun toModel() = DashboardBankAccounts(bankAccounts.map { it.toModel() })
}
