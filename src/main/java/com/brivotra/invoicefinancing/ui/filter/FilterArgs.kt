/*
 * Keys and constants shared by the filter screens.
 */
package com.brivotra.invoicefinancing.ui.filter

//region CONSTANT
const val SELECTION_MODE = "selection_mode"

const val IS_DEBTOR_DATA = "is_debtor_data"
const val IS_CREDITOR_DATA = "is_creditor_data"
const val IS_PRODUCT_DATA = "is_product_data"
const val DOCUMENT_TYPE = "document_type"
const val FILTER_DATA = "filter_data"

const val START_DATE = 0
const val END_DATE = 1
const val ARG_FILTER = "filter"

/**
 * Funding-status view ids are index plus this; status ids stay below it.
 */
const val FUNDING_ID_OFFSET = 100

//endregion
