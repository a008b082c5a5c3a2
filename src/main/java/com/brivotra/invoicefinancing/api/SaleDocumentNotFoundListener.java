package com.brivotra.invoicefinancing.api;

import com.brivotra.invoicefinancing.api.common.connection.listener.NoInternetConnectionListener;
import com.brivotra.invoicefinancing.model.business.Invoice;

/**
 * For calls on one sale document: told when the server no longer has it (it is then flagged as
 * deleted locally).
 */
public interface SaleDocumentNotFoundListener extends NoInternetConnectionListener {

    void onSaleDocumentNotFoundError(Invoice invoice);
}
