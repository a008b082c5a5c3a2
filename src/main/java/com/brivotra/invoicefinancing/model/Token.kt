package com.brivotra.invoicefinancing.model

/**
 * The API token of one company account the user may work for, with the account's id and name.
 */
data class Token(val accountId: Int, val name: String, val token: String)
