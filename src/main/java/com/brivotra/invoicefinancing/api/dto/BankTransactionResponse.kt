/*
 * Holds a serialized bank transaction and turns it into a BankTransaction model. toModel builds a
 * new model on each call and copies amounts, comment and id straight across. It parses the date
 * text into a calendar, flattens the account and counter-party objects into separate name and
 * number fields, and maps the status and type strings through converters.
 */
package com.brivotra.invoicefinancing.api.dto

import com.brivotra.invoicefinancing.api.common.toCalendar
import com.brivotra.invoicefinancing.model.BankTransaction
import com.brivotra.invoicefinancing.model.business.Status
import kotlinx.serialization.Serializable

@Serializable
data class BankTransactionResponse(
    val totalAmount: Double,
    val reconciledAmount: Double,
    val comments: String?,
    val date: String?,
    val id: String?,
    val isFundingTransaction: Boolean,
    val account: BankTransactionAccountResponse?,
    val counterParty: BankTransactionAccountResponse?,
    val status: String?,
    val type: String?
) {
    fun toModel(): BankTransaction {
        val bankTransaction: BankTransaction = BankTransaction()
        bankTransaction.amountTotal = this@BankTransactionResponse.totalAmount
        bankTransaction.amountReconciled = this@BankTransactionResponse.reconciledAmount
        bankTransaction.comment = this@BankTransactionResponse.comments
        // A null date stays null, so toCalendar runs only when a date string is present.
        bankTransaction.date = this.date?.let { it.toCalendar() }
        bankTransaction.transactionId = this@BankTransactionResponse.id
        bankTransaction.setIsFundingTransaction(this@BankTransactionResponse.isFundingTransaction)
        // A missing account or counter-party leaves both its name and its number null.
        bankTransaction.accountantName = this@BankTransactionResponse.account?.name
        bankTransaction.accountantNumber = this@BankTransactionResponse.account?.bankAccount
        bankTransaction.counterPartyName = this@BankTransactionResponse.counterParty?.name
        bankTransaction.counterPartyNumber = this@BankTransactionResponse.counterParty?.bankAccount
        // Status and type strings pass through these converters, so how null or unknown values map
        // depends on Status and BankTransaction.
        bankTransaction.status = Status.convertStatus(this@BankTransactionResponse.status)
        bankTransaction.type = BankTransaction.convertTransactionType(this@BankTransactionResponse.type)
        return bankTransaction
    }
}
