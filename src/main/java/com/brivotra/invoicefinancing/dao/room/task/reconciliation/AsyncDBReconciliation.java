/*
 * Writes a reconciliation between two documents to the database off the main thread, then tells a
 * listener on the main thread. When an existing Reconciliation is given, the selected document's
 * id is written into it and the row is updated. Otherwise a new reconciliation is added from the
 * document and a selected id. No data comes back; the listener only learns that the write
 * finished.
 */
package com.brivotra.invoicefinancing.dao.room.task.reconciliation;

import android.os.AsyncTask;

import com.brivotra.invoicefinancing.dao.room.AppDatabase;
import com.brivotra.invoicefinancing.dao.room.task.reconciliation.listener.AsyncDBUpdateReconciliationListener;
import com.brivotra.invoicefinancing.model.business.Invoice;
import com.brivotra.invoicefinancing.model.business.Reconciliation;

public class AsyncDBReconciliation extends AsyncTask<Void, Integer, Void> {

    private final AppDatabase appDatabase;

    private final AsyncDBUpdateReconciliationListener asyncDBUpdateReconciliationListener;

    /**
     * Set only by the second constructor and read only when no reconciliation object exists.
     */
    private long documentId;

    private Reconciliation reconciliation;

    private final Invoice document;

    private Invoice invoiceOrCreditNote;

    public AsyncDBReconciliation(Reconciliation reconciliation, Invoice reconciledDocument, Invoice selectedDocument, AsyncDBUpdateReconciliationListener asyncUpdateReconciliationListener) {
        super();

        this.appDatabase = AppDatabase.getInstance();
        this.reconciliation = reconciliation;
        this.document = reconciledDocument;
        this.invoiceOrCreditNote = selectedDocument;
        this.asyncDBUpdateReconciliationListener = asyncUpdateReconciliationListener;
    }

    public AsyncDBReconciliation(Invoice document, long documentSelectedId, AsyncDBUpdateReconciliationListener asyncUpdateReconciliationListener) {
        super();

        this.appDatabase = AppDatabase.getInstance();
        this.document = document;

        this.documentId = documentSelectedId;
        this.asyncDBUpdateReconciliationListener = asyncUpdateReconciliationListener;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        // With a null listener nothing is written and nothing is reported.
        if(this.asyncDBUpdateReconciliationListener != null) {
            if(this.reconciliation != null) {

                // Which field takes the selected id depends on the reconciled document. If it is
                // an invoice, the selected document's id becomes the linked document id. Otherwise
                // it replaces the document id.
                if(document.isInvoice()) {
                    this.reconciliation.setLinkedDocumentId(invoiceOrCreditNote.getId());
                } else {
                    reconciliation.setDocumentId(invoiceOrCreditNote.getId());
                }

                appDatabase.reconciliationDao().update(this.reconciliation);

            } else {
                // Builds a new reconciliation from the document and the selected id given to the
                // second constructor.
                this.appDatabase.addReconciliation(document, this.documentId);
            }
        }

        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);

        if(this.asyncDBUpdateReconciliationListener != null) {
            // Runs only after the background write returns, so the listener can reload data that
            // reflects the change.
            asyncDBUpdateReconciliationListener.onReconciliationUpdated();
        }
    }
}
