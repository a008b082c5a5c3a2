/*
 * Checks PaymentTerm's three jobs: parsing a stored term string into a day count and a base,
 * computing a due date from an invoice date, and building a label from the app's string resources.
 */
package com.brivotra.invoicefinancing.model

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class PaymentTermTest {

    /**
     * Months are zero-based Calendar constants, and the time of day stays at now; ymd reads only
     * year, month and day, so the time never affects a comparison.
     */
    private fun day(year: Int, month: Int, day: Int): Calendar = Calendar.getInstance().apply { set(year, month, day) }

    private fun ymd(date: Calendar) = Triple(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH))

    @Test
    fun parsesDaysAndBase() {
        assertEquals(PaymentTerm(45, PaymentTerm.BASE_END_OF_MONTH), PaymentTerm.convertStringToPaymentTerm("45EOM"))
        assertEquals(PaymentTerm(2, PaymentTerm.BASE_MONTHS), PaymentTerm.convertStringToPaymentTerm("2MON"))
        // Parsing and toString round-trip, with the count first and then the base.
        assertEquals("45EOM", PaymentTerm.convertStringToPaymentTerm("45EOM").toString())
        // No term, or no known base: 30 days from the invoice date.
        assertEquals(PaymentTerm(30, PaymentTerm.BASE_INVOICE_DATE), PaymentTerm.convertStringToPaymentTerm(null))
        assertEquals(PaymentTerm(30, PaymentTerm.BASE_INVOICE_DATE), PaymentTerm.convertStringToPaymentTerm("15XYZ"))
        // A non-numeric count throws rather than falling back to the default.
        assertThrows(NumberFormatException::class.java) { PaymentTerm.convertStringToPaymentTerm("xDAY") }
    }

    @Test
    fun dueDateFollowsTheBase() {
        // End of month: April 15 moves to April 30, and ten days later gives May 10.
        assertEquals(Triple(2026, Calendar.MAY, 10), ymd(PaymentTerm(10, PaymentTerm.BASE_END_OF_MONTH).calculateDueDate(day(2026, Calendar.APRIL, 15))))
        // One month after January 31 finds no February 31st, so the date lands on February 28.
        assertEquals(Triple(2026, Calendar.FEBRUARY, 28), ymd(PaymentTerm(1, PaymentTerm.BASE_MONTHS).calculateDueDate(day(2026, Calendar.JANUARY, 31))))
        // Thirty days from March 15: sixteen days reach March 31, and fourteen more give April 14.
        assertEquals(Triple(2026, Calendar.APRIL, 14), ymd(PaymentTerm(30, PaymentTerm.BASE_DAYS).calculateDueDate(day(2026, Calendar.MARCH, 15))))
        assertEquals(Triple(2026, Calendar.MARCH, 15), ymd(PaymentTerm(0, PaymentTerm.BASE_INVOICE_DATE).calculateDueDate(day(2026, Calendar.MARCH, 15))))
    }

    @Test
    fun labelNamesTheBase() {
        val context = RuntimeEnvironment.getApplication()
        assertEquals("30 days after invoice date", PaymentTerm(30, PaymentTerm.BASE_INVOICE_DATE).formatPaymentTerm(context))
        assertEquals("45 days end of month", PaymentTerm(45, PaymentTerm.BASE_END_OF_MONTH).formatPaymentTerm(context))
        // A zero count drops the number and capitalises the label.
        assertEquals("Days after invoice date", PaymentTerm(0, PaymentTerm.BASE_INVOICE_DATE).formatPaymentTerm(context))
        assertEquals("30 days", PaymentTerm(30, PaymentTerm.BASE_DAYS).formatPaymentTerm(context))
        assertEquals("2 months", PaymentTerm(2, PaymentTerm.BASE_MONTHS).formatPaymentTerm(context))
    }
}
