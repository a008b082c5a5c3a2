/*
 * Holds the extra keys that LineEditionActivity reads from its intent when opening the line
 * editor.
 */
package com.brivotra.invoicefinancing.ui.document.line

object LineEdition {
    const val ARG_LINE = "line"
    const val ARG_DEBTOR_LANGUAGE = "debtorLanguage"
    const val ARG_TAX_RATE_CODE = "defaultTaxRateCode"
    const val ARG_SHOW_REFERENCE = "showReference"
    const val ARG_SHOW_UNIT = "showUnit"
    const val ARG_CURRENCY = "currency"
    const val ARG_ACTION = "action"
}
