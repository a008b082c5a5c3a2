/*
 * Base of the dashboard card models; each subclass passes one integer type code, defaulting to
 * START.
 */
package com.brivotra.invoicefinancing.model.dashboard

sealed class DashboardCard(val cardType : Int = START) {
    /**
     * Sealed, so subclasses must sit in the same package and module, as the cards here do.
     */
    companion object {
        const val START = 0
        const val BANK_ACCOUNT = 1
        const val FUNDING = 2
        const val MAIN_NUMBERS = 3
        const val RESULT = 4
        const val BUDGET_DETAIL = 5
        const val TIMELINE = 6
        const val AMOUNT_TO_RECEIVE = 7
    }
}
