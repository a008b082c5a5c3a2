/*
 * Fetches the prefilled email for a sale document and sends that email, choosing the endpoint by
 * document kind. Invoices use the v2 repository's invoice/{id}/mail routes. Quotations and credit
 * notes use the v1 repository's mail route, with a DocumentType query of "Q" or "CN". Both entry
 * points launch on one file-level IO scope and report outcomes through listener callbacks switched
 * to the main thread. After a successful send, invoices are flagged for sync, while quotations and
 * credit notes move from draft to sent and get a send history entry. A 404 marks the document
 * deleted locally.
 */
package com.brivotra.invoicefinancing.api.services

import com.brivotra.invoicefinancing.api.common.STATUS_BAD_REQUEST
import com.brivotra.invoicefinancing.api.common.STATUS_CONFLICT
import com.brivotra.invoicefinancing.api.common.STATUS_FORBIDDEN
import com.brivotra.invoicefinancing.api.common.STATUS_NOT_FOUND
import com.brivotra.invoicefinancing.api.common.STATUS_NOT_PROCESSABLE_ENTITY
import com.brivotra.invoicefinancing.api.common.networkAdapter.NetworkResponse
import com.brivotra.invoicefinancing.api.dto.IntErrorResponse
import com.brivotra.invoicefinancing.api.dto.MailInvoiceBody
import com.brivotra.invoicefinancing.api.dto.MailInvoiceResponse
import com.brivotra.invoicefinancing.api.dto.MailQuotationBody
import com.brivotra.invoicefinancing.api.dto.MailQuotationResponse
import com.brivotra.invoicefinancing.api.dto.SendEmailError

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import com.brivotra.invoicefinancing.api.common.OldNetworkModule
import com.brivotra.invoicefinancing.api.common.url
import com.brivotra.invoicefinancing.api.dto.toInvoiceBody
import com.brivotra.invoicefinancing.api.dto.toQuotationBody
import com.brivotra.invoicefinancing.dao.room.AppDatabase
import com.brivotra.invoicefinancing.dao.room.task.invoice.AsyncDBInvoice
import com.brivotra.invoicefinancing.model.MailData
import com.brivotra.invoicefinancing.model.StatusType
import com.brivotra.invoicefinancing.model.business.History
import com.brivotra.invoicefinancing.model.business.Invoice
import com.brivotra.invoicefinancing.util.logs.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.jsonObject

/**
 * Each call returns a NetworkResponse typed with both a success body and an error body; the
 * quotation routes take the document kind and id as query parameters, and the invoice routes take
 * the id in the path.
 */
interface MailService {

    /**
     * The success body is a raw JsonObject because a 2xx reply can still carry an "Errors" key,
     * which sendEmail checks for.
     */
    @POST("mail")
    suspend fun sendQuotationMail(
        @Query("DocumentType") documentType: String,
        @Query("Id") documentId: String,
        @Body mailData: MailQuotationBody
    ): NetworkResponse<JsonObject, JsonObject>

    @GET("mail")
    suspend fun getQuotationMail(
        @Query("DocumentType") documentType: String,
        @Query("Id") documentId: String
    ): NetworkResponse<MailQuotationResponse, SendEmailError>

    /**
     * The success body is a JsonArray, which sendEmail does not inspect for errors.
     */
    @POST("invoice/{id}/mail")
    suspend fun sendInvoiceMail(
        @Path("id") id: String,
        @Body mailData: MailInvoiceBody
    ): NetworkResponse<JsonArray, JsonObject>

    @GET("invoice/{id}/mail")
    suspend fun getInvoiceMail(
        @Path("id") id: String,
    ): NetworkResponse<MailInvoiceResponse, IntErrorResponse>
}

private val scope = CoroutineScope(Job() + Dispatchers.IO)

/**
 * A getter, so every use builds a new MailService proxy; mailService1 is built on the v1
 * repository for the quotation routes and mailService3 on the v2 repository for the invoice
 * routes.
 */
private val mailService1 get() = OldNetworkModule.v1Repository()
    .create(MailService::class.java)

private val mailService3 get() = OldNetworkModule.v2Repository()
    .create(MailService::class.java)

// Fetch to get invoice/quotation email
fun fetchPrefilledMailData(invoice: Invoice, listener: MailServiceListener?): CoroutineScope {
    // Returns the shared scope at once; the prefilled MailData or the failure reaches the listener
    // later.
    scope.launch {
        // The two routes have different success body types, so the branch below tells them apart
        // by the runtime class of response.body.
        val response = if (invoice.isInvoice) {
            mailService3.getInvoiceMail(invoice.invoiceId)
        } else {
            // Quotation or Credit Note
            mailService1.getQuotationMail(
                if (invoice.isCreditNote) "CN" else "Q",
                invoice.invoiceId
            )
        }
        when (response) {
            is NetworkResponse.Success -> {
                when (response.body) {
                    is MailInvoiceResponse -> {
                        withContext(Dispatchers.Main) {
                            // Both body types are turned into the MailData the listener expects
                            // through their own toModel.
                            listener?.onGetMailSuccess(response.body.toModel())
                        }
                    }
                    is MailQuotationResponse -> {
                        // A quotation reply whose response field is null counts as a failure, not
                        // as empty mail data.
                        response.body.response?.let {
                            withContext(Dispatchers.Main) {
                                listener?.onGetMailSuccess(it.toModel())
                            }
                        } ?: withContext(Dispatchers.Main) {
                            listener?.onGetMailFailure()
                        }
                    }
                    else -> {
                        // Error if body not cast in MailQuotationResponse or MailInvoiceResponse
                        withContext(Dispatchers.Main) {
                            listener?.onGetMailFailure()
                        }
                    }
                }
            }
            is NetworkResponse.UnknownError -> {
                // The status is read from response.code itself, unlike the post-and-mail call,
                // which reads it from the error body.
                when (response.code) {
                    // Handle specific error response:
                    STATUS_NOT_FOUND -> {
                        // This document must be deleted locally
                        invoice.flagAsDeleted(false)
                        // This runs without switching to the main thread; the listener is reached
                        // only through the AsyncDBInvoice completion callback, and
                        // onGetMailFailure is not called for a 404.
                        AsyncDBInvoice(invoice) { invoice ->
                            listener?.onSaleDocumentNotFoundError(invoice)
                        }.execute()
                    }
                    // Handle generic error
                    else -> {
                        Logger.e(response.error)
                        withContext(Dispatchers.Main) {
                            listener?.onGetMailFailure()
                        }
                    }
                }
            }
            // Network error (i.e.: no internet connection)
            is NetworkResponse.NetworkError -> {
                withContext(Dispatchers.Main) {
                    listener?.noInternetConnection()
                }
            }
            is NetworkResponse.ServerError -> {
                Logger.e(response.error)
                withContext(Dispatchers.Main) {
                    listener?.onGetMailFailure()
                }
            }
        }
    }
    return scope
}

// Send email
fun sendEmail(mailData: MailData, invoice: Invoice, listener: SendMailServiceListener?) {
    scope.launch {
        val response = if (invoice.isInvoice) {
            mailService3.sendInvoiceMail(invoice.invoiceId, mailData.toInvoiceBody())
        } else {
            mailService1.sendQuotationMail(
                if (invoice.isCreditNote) "CN" else "Q",
                invoice.invoiceId,
                mailData.toQuotationBody()
            )
        }
        when (response) {
            is NetworkResponse.Success -> {
                // The isInvoice test must stay first: for invoices the body is a JsonArray, and
                // reading jsonObject on it throws. Only quotation and credit note replies are
                // checked for an "Errors" key.
                if (!invoice.isInvoice && response.body.jsonObject.containsKey("Errors")) {
                    Logger.e(response.response.url, response.body.jsonObject.toString())
                    withContext(Dispatchers.Main) {
                        listener?.onPostMailFailed()
                    }
                } else {
                    // The local update runs on IO before the success callback, so it has finished
                    // when the listener hears of the send.
                    if (invoice.isInvoice) {
                        updateInvoice(invoice)
                    } else {
                        updateQuotationCreditNote(invoice)
                    }
                    withContext(Dispatchers.Main) {
                        listener?.onPostMailSuccess()
                    }
                }
            }
            is NetworkResponse.UnknownError -> {
                when (response.code) {
                    // Handle specific error response:
                    STATUS_NOT_FOUND -> {
                        // This document must be deleted locally
                        handleNotFound(invoice, listener)
                        // After handleNotFound has started the delete task, the listener also gets
                        // onPostMailFailed, so one 404 can produce both this and
                        // onSaleDocumentNotFoundError.
                        withContext(Dispatchers.Main) {
                            listener?.onPostMailFailed()
                        }
                    }
                    // Handle generic error
                    STATUS_BAD_REQUEST, STATUS_FORBIDDEN, STATUS_CONFLICT, STATUS_NOT_PROCESSABLE_ENTITY -> {
                        // These 4xx codes, like any other code in the else branch, are logged with
                        // the request URL and the error body, then reported as a plain failure; a
                        // null error body is logged as the text "null".
                        Logger.e(
                            response.response?.url,
                            (response.body as JsonObject?)?.jsonObject.toString()
                        )

                        withContext(Dispatchers.Main) {
                            listener?.onPostMailFailed()
                        }
                    }
                    // Handle generic error
                    else -> {
                        Logger.e(
                            response.response?.url,
                            (response.body as JsonObject?)?.jsonObject.toString()
                        )

                        withContext(Dispatchers.Main) {
                            listener?.onPostMailFailed()
                        }
                    }
                }
            }
            // Network error (i.e.: no internet connection)
            is NetworkResponse.NetworkError -> {
                withContext(Dispatchers.Main) {
                    listener?.noInternetConnection()
                }
            }
            is NetworkResponse.ServerError -> {
                Logger.e(response.error)
                withContext(Dispatchers.Main) {
                    listener?.onPostMailFailed()
                }
            }
        }
    }
}

/**
 * The same deletion path as the post-and-mail handleNotFound, but typed to
 * SendMailServiceListener.
 */
private suspend fun handleNotFound(invoice: Invoice, listener: SendMailServiceListener?) =
    withContext(Dispatchers.IO) {
        // This document must be deleted locally
        invoice.flagAsDeleted(false)
        AsyncDBInvoice(invoice) { invoice ->
            listener?.onSaleDocumentNotFoundError(invoice)
        }.execute()
    }

/**
 * Only a draft changes status, to SEND. A history entry is inserted on every successful send, so
 * sending an already sent quotation twice adds two more entries.
 */
private suspend fun updateQuotationCreditNote(invoice: Invoice) {
    withContext(Dispatchers.IO) {
        // Set status to send if still a draft
        if (invoice.isStatusDraft) {
            invoice.status = StatusType.SEND
            AppDatabase.getInstance().invoiceDao().update(invoice)
        }
        // Generate send history
        AppDatabase.getInstance().historyDao()
            .insert(History.generateSendHistory(invoice.id))

    }
}

/**
 * Leaves the status untouched; it only marks the row for sync and writes it back on IO.
 */
private suspend fun updateInvoice(invoice: Invoice) {
    withContext(Dispatchers.IO) {
        invoice.isMustBeUpdate = true // set in order to sync the system status
        invoice.lastSyncDate = null // unset in order to be able to sync again
        AppDatabase.getInstance().invoiceDao().update(invoice)
    }
}
