package com.brivotra.invoicefinancing.model

import android.content.Context
import com.brivotra.invoicefinancing.R
import java.util.Calendar
import java.util.Locale
import kotlinx.serialization.Serializable

/**
 * Payment term depends on [base]:
 * - BASE_INVOICE_DATE "INV": it is [days] days after the given date;
 * - BASE_DAYS "DAY": it is [days] days after the given date;
 * - BASE_MONTHS "MON": it is [days] months after the given date;
 * - BASE_END_OF_MONTH "EOM": it is [days] days after the last day of the given date's month.
 *
 */
@Serializable
data class PaymentTerm(var days: Int = 0, var base: String = BASE_INVOICE_DATE) {
    companion object {
        const val BASE_INVOICE_DATE = "INV"
        const val BASE_DAYS = "DAY"
        const val BASE_MONTHS = "MON"
        const val BASE_END_OF_MONTH = "EOM"

        private val bases =
            arrayOf(BASE_INVOICE_DATE, BASE_END_OF_MONTH, BASE_DAYS, BASE_MONTHS)

        @JvmStatic
        fun convertStringToPaymentTerm(paymentTermString: String?): PaymentTerm {
            // Null input, or input with no known base, gives 30 days from the invoice date.
            var paymentTerm: PaymentTerm = PaymentTerm(30, BASE_INVOICE_DATE)
            var isBaseFound = false
            paymentTermString?.let {
                for (base in bases) {
                    // First matching base wins; the rest must be an integer or toInt throws, e.g.
                    // "45EOM" gives 45 days.
                    if (!isBaseFound && paymentTermString.contains(base)) {
                        paymentTerm = PaymentTerm(
                            paymentTermString
                                .replace(base, "")
                                .toInt(),
                            base
                        )
                        isBaseFound = true
                    }
                }
            }
            return paymentTerm
        }
    }

    /**
     * Matches the format convertStringToPaymentTerm parses, e.g. "45EOM".
     */
    override fun toString(): String = "$days$base"

    /**
     * Returns the date of the payment, depends on the payment term.
     *
     * @param date the date the payment term starts from
     */
    fun calculateDueDate(date: Calendar): Calendar {
        // Only the year, month and day are copied, so the time of day is the current time and date
        // is not changed.
        val dueDate = Calendar.getInstance()
        dueDate.set(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH))
        when (base) {
            // Calendar clamps the day, so the 31st plus one month in a 30-day month gives the
            // 30th.
            BASE_MONTHS -> dueDate.add(Calendar.MONTH, days)
            BASE_END_OF_MONTH -> {
                // Moves to the month's last day first, so 10 days from the 15th of a 30-day month
                // gives the 10th of the next month.
                dueDate.set(Calendar.DAY_OF_MONTH, dueDate.getActualMaximum(Calendar.DAY_OF_MONTH))
                dueDate.add(Calendar.DATE, days)
            }
            BASE_DAYS -> dueDate.add(Calendar.DATE, days)
            BASE_INVOICE_DATE -> dueDate.add(Calendar.DATE, days)
        }
        return dueDate
    }

    fun isBaseInvoiceDate(): Boolean = base.equals(BASE_INVOICE_DATE)

    fun isBaseDay(): Boolean = base.equals(BASE_DAYS)

    fun formatPaymentTerm(context: Context): String {
        var paymentTermDays: String = context.resources.getString(R.string.payment_term_base_end_of_month)
        if (isBaseInvoiceDate())
            paymentTermDays = context.resources.getString(R.string.payment_term_base_invoice)
        if (isBaseDay())
            paymentTermDays = context.resources.getString(R.string.payment_term_base_day)
        if (base == BASE_MONTHS)
            paymentTermDays = context.resources.getString(R.string.payment_term_base_month)
        if (days > 0)
            paymentTermDays =
                "$days ${paymentTermDays.lowercase(Locale.getDefault())}"
        return paymentTermDays
    }
}
