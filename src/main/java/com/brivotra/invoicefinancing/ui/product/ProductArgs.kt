/*
 * Intent and bundle keys shared by the product screens, with the new-product request value.
 */
package com.brivotra.invoicefinancing.ui.product

// RequestCode
const val NEW_PRODUCT = -1
const val ARG_REQUEST_CODE = "requestCode"

// Arg
const val ARG_PRODUCT_ID = "productId"
const val ARG_DEBTOR_LANGUAGE = "debtorLanguage"
