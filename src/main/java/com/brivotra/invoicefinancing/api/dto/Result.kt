/*
 * Turns one monthly sales, expenses and margin entry from the API payload into a dashboard model,
 * replacing the 1-based month number with an uppercase month name.
 */
package com.brivotra.invoicefinancing.api.dto

import com.brivotra.invoicefinancing.model.dashboard.DashboardResult
import com.brivotra.invoicefinancing.preferences.LocaleManager
import com.brivotra.invoicefinancing.util.StringUtils
import java.util.Calendar
import java.util.Locale
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Result(
        @SerialName("Month") val month: Int,
        @SerialName("Sales") val salesAmount: Double,
        @SerialName("Expenses") val expensesAmount: Double,
        @SerialName("Margin") val marginAmount: Double
) {
        fun toModel(): DashboardResult {
                return DashboardResult(getMonthName(), salesAmount, expensesAmount, marginAmount)
        }

        private fun getMonthName(): String {
                val calendar = Calendar.getInstance()
                // Day is set to 1 before the month so that, for example, on the 31st, choosing
                // month 2 doesn't roll over into March.
                calendar.set(Calendar.DAY_OF_MONTH, 1)
                calendar.set(Calendar.MONTH, month - 1) //January starts on '0'

                // The name is formatted in the app's chosen language but uppercased with the
                // device's default locale.
                return StringUtils.formatDateToMonth(calendar, LocaleManager.language).uppercase(Locale.getDefault())
        }
}
