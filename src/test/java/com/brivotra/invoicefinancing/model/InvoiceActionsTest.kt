/*
 * Checks which actions an Invoice offers for a given document type and status. Each case builds a
 * document through one helper and compares its actionsList with an exact, ordered list.
 */
package com.brivotra.invoicefinancing.model

import com.brivotra.invoicefinancing.model.business.Invoice
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InvoiceActionsTest {

    /**
     * Sending is allowed by default, so the send action appears wherever type and status permit
     * it; one case clears isSend to see the action dropped.
     */
    private fun document(type: Int, status: StatusType) = Invoice().apply {
        documentType = type
        this.status = status
        invoiceAction.isSend = true
    }

    @Test
    fun actionsFollowTheDocumentTypeAndStatus() {
        // The lists compare in order, so actions must come in this sequence and not merely be
        // present.
        assertEquals(listOf(Invoice.ACTION_SEND, Invoice.ACTION_CLONE, Invoice.ACTION_DELETE),
                document(DocumentType.INVOICE, StatusType.DRAFT).actionsList)
        // Once sent, the invoice trades delete for payment and credit note.
        assertEquals(listOf(Invoice.ACTION_SEND, Invoice.ACTION_CLONE, Invoice.ACTION_PAYMENT, Invoice.ACTION_CREDIT_NOTE),
                document(DocumentType.INVOICE, StatusType.SEND).actionsList)
        assertEquals(listOf(Invoice.ACTION_ACCEPTED, Invoice.ACTION_INVOICED, Invoice.ACTION_REJECTED, Invoice.ACTION_SEND, Invoice.ACTION_CLONE),
                document(DocumentType.QUOTATION, StatusType.SEND).actionsList)
        // A document the server does not let send offers no send action.
        assertEquals(listOf(Invoice.ACTION_CLONE),
                document(DocumentType.INVOICE, StatusType.PAID).apply { invoiceAction.isSend = false }.actionsList)
    }
}
