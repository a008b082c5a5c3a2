/*
 * Holds two mutable flags: whether account verification is required and whether it is done.
 */
package com.brivotra.invoicefinancing.domain.model.auth

data class AccountVerification(
    var verificationRequired: Boolean,
    var verified: Boolean
)
