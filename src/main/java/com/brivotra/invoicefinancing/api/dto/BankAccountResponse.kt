/*
 * Decodes a bank account from the JSON keys Id, Number, Name, Balance and Date, then maps it onto
 * a BankAccount model through toModel.
 */
package com.brivotra.invoicefinancing.api.dto

import com.brivotra.invoicefinancing.model.BankAccount
import com.brivotra.invoicefinancing.util.StringUtils
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BankAccountResponse(
    @SerialName("Id") val bankId: String?,
    @SerialName("Number") val bankNumber: String?,
    @SerialName("Name") val bankName: String?,
    @SerialName("Balance") val balance: Double,
    @SerialName("Date") val date: String?
) {
    fun toModel(): BankAccount {
        val bankAccount = BankAccount()
        bankAccount.bankId = bankId
        bankAccount.bankNumber = bankNumber
        bankAccount.bankName = bankName
        bankAccount.balance = balance
        // Date is the only field converted rather than copied; null or malformed strings get
        // whatever this StringUtils helper returns.
        bankAccount.date = StringUtils.stringToDateYearMonthDay(date)
        return bankAccount
    }
}
