/*
 * Maps CommunicationType to and from its string codes. BE and EU map both ways, and every other
 * value falls back to FREE in either direction.
 */
package com.brivotra.invoicefinancing.extensions

import com.brivotra.invoicefinancing.model.CommunicationType

@Suppress("SpellCheckingInspection")
private const val PAYMENT_INSTRUCTION_FREE = "FREE"

@Suppress("SpellCheckingInspection")
private const val PAYMENT_INSTRUCTION_BE = "BE"

@Suppress("SpellCheckingInspection")
private const val PAYMENT_INSTRUCTION_EU = "EU"

fun CommunicationType.toCommunicationType(): String {
    return when (this) {
        CommunicationType.BE -> PAYMENT_INSTRUCTION_BE
        CommunicationType.EU -> PAYMENT_INSTRUCTION_EU
        else -> PAYMENT_INSTRUCTION_FREE
    }
}

/**
 * Matching is exact and case-sensitive, so "be" becomes FREE.
 */
fun String.toCommunicationType(): CommunicationType {
    return when (this) {
        PAYMENT_INSTRUCTION_BE -> CommunicationType.BE
        PAYMENT_INSTRUCTION_EU -> CommunicationType.EU
        else -> CommunicationType.FREE
    }
}
