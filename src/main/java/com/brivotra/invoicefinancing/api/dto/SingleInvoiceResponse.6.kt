package com.brivotra.invoicefinancing.api.dto

import com.brivotra.invoicefinancing.dao.room.AppDatabase
import com.brivotra.invoicefinancing.model.business.ExtraTax
import com.brivotra.invoicefinancing.model.business.Invoice
import com.brivotra.invoicefinancing.model.business.TaxReduction
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.decodeFromJsonElement

@Serializable
class SingleInvoiceResponse {

    // Amount details of an invoice; updateInvoice copies them, with the selected
    // extra taxes and tax reductions, into the stored invoice.
    @Serializable
    data class DetailAmountResponse(
        val totalAmount: Double,
        val totalNetAmount: Double,
        val totalTaxAmount: Double,
        val discountRate: Double,
        val downPayment: Double,
        val selectedExtraTaxes: List<String>?,
        val extraTaxes: JsonElement?,
        val taxReductions: JsonElement?
    ) {

        fun updateInvoice(invoiceEntity: Invoice, appDatabase: AppDatabase) {
            invoiceEntity.totalAmount = totalAmount
            invoiceEntity.totalNetAmount = totalNetAmount
            invoiceEntity.totalTaxAmount = totalTaxAmount
            invoiceEntity.discountRate = discountRate
            invoiceEntity.downPayment = downPayment

            with(appDatabase) {

                // Reset tax reductions and extra taxes
                taxReductionDao().deleteTaxReductions(invoiceEntity.id)
                // Both tables are cleared first, so a null or empty selection leaves the invoice
                // with no extra taxes or reductions.
                extraTaxDao().deleteExtraTaxes(invoiceEntity.id)

                selectedExtraTaxes?.forEach { code ->
                    if (extraTaxes != null && extraTaxes is JsonObject) {
                        // Decoding throws if any value in the object is not a number. A JsonNull
                        // or non-object value skips the extra taxes entirely.
                        val etMap = Json.decodeFromJsonElement<Map<String, Double>>(extraTaxes)
                        if (etMap.containsKey(code)) {
                            // Only the surcharge-equivalent code is stored as an extra tax; any
                            // other code in extraTaxes is ignored.
                            val et = ExtraTax.surchargeEquivalent
                            if (et.code == code) {
                                et.amount = etMap[code] ?: 0.0
                                insertExtraTax(invoiceId = invoiceEntity.id, extraTax = et)
                            }
                        }
                    }

                    // Tax reductions are looked up by the same selected codes, so a reduction
                    // whose code is not in selectedExtraTaxes is never stored.
                    if (taxReductions != null && taxReductions is JsonObject) {
                        val trMap = Json.decodeFromJsonElement<Map<String, Double>>(taxReductions)
                        if (trMap.containsKey(code)) {
                            val tr = TaxReduction.find(code)
                            if (tr != null) {
                                tr.amount = trMap[code] ?: 0.0
                                insertTaxReduction(invoiceId = invoiceEntity.id, taxReduction = tr)
                            }
                        }
                    }
                }
            }

        }

    }
}
