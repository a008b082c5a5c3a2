/*
 * Posts debtors to the server one at a time from a queue. postDebtors and updatePostDebtors check
 * connectivity, put the caller's debtor first, then append the debtors that AsyncDBDebtor returns.
 * postNextDebtor pops the head. The success and failure callbacks in sendDebtor clear
 * currentDebtor and pop the next debtor, until an empty queue triggers onPostDebtorsFinished.
 */
package com.brivotra.invoicefinancing.api.sync

import com.brivotra.invoicefinancing.BaseApp
import com.brivotra.invoicefinancing.api.common.connection.InternetConnexionRequest
import com.brivotra.invoicefinancing.api.services.PostDebtorListener
import com.brivotra.invoicefinancing.api.services.sendDebtor
import com.brivotra.invoicefinancing.dao.room.task.debtor.AsyncDBDebtor
import com.brivotra.invoicefinancing.model.business.Debtor

class PostDebtors(private val postDebtorsListener: PostDebtorsListener?) {

    private val mDebtorsWaiting: MutableList<Debtor> = ArrayList<Debtor>()
    /**
     * Debtor being sent. postNextDebtor sets it, but only the service callbacks clear it, so it
     * stays set until a request ends.
     */
    private var currentDebtor: Debtor? = null

    private fun postNextDebtor() {
        if (mDebtorsWaiting.size > 0) {
            currentDebtor = mDebtorsWaiting.removeAt(0)
            currentDebtor?.let { sendDebtor(it) }
        } else {
            postDebtorsListener?.onPostDebtorsFinished()
        }
    }

    private fun sendDebtor(debtor: Debtor) {
        // Calls the imported two-argument service function; this one-argument overload only wraps
        // it with a listener that drives the queue.
        sendDebtor(debtor, object : PostDebtorListener {
            override fun onPostDebtorSending(debtor: Debtor) {
                // Progress only: forwarded without clearing currentDebtor or advancing the queue.
                postDebtorsListener?.onPostDebtorSending(debtor)
            }

            override fun onPostDebtorSuccess(debtor: Debtor) {
                postDebtorsListener?.onPostDebtorSuccess(debtor)
                // Cleared before advancing, so addToWaitingList and updatePostDebtors no longer
                // treat this debtor as in flight.
                currentDebtor = null
                postNextDebtor()
            }

            override fun onPostDebtorFailure(debtor: Debtor) {
                postDebtorsListener?.onPostDebtorFail(debtor)
                currentDebtor = null
                postNextDebtor()
            }

            // This stops the chain. currentDebtor is cleared, so the next update starts the chain
            // again, and the remaining debtors stay queued.
            override fun noInternetConnection() {
                currentDebtor = null
                postDebtorsListener?.noInternetConnection()
            }
        })
    }

    fun postDebtors(debtor: Debtor?) {
        if (InternetConnexionRequest.isConnected(BaseApp.context)) {
            // Any non-null debtor goes to the front, with no check on its state.
            debtor?.let { addToWaitingList(listOf(it), true) }
            AsyncDBDebtor { debtors ->
                addToWaitingList(debtors)
                postNextDebtor()
            }.execute()
        } else {
            postDebtorsListener?.noInternetConnection()
        }
    }

    fun updatePostDebtors(debtor: Debtor?) {
        if (InternetConnexionRequest.isConnected(BaseApp.context)) {
            // Taken before the prioritized add. Only a call made with an empty queue and no debtor
            // in flight starts the chain; otherwise the new debtors are only queued.
            val debtorsSizeInit = mDebtorsWaiting.size
            debtor?.let { addToWaitingList(listOf(it), true) }
            AsyncDBDebtor { debtors ->
                addToWaitingList(debtors)
                // only start processing if the queue was empty before this call and nothing is in flight
                if (debtorsSizeInit == 0 && currentDebtor == null) {
                    postNextDebtor()
                }
            }.execute()
        } else {
            postDebtorsListener?.noInternetConnection()
        }
    }

    /**
     * Skips a debtor that is already queued or equals currentDebtor. Prioritized ones go to index
     * 0, so adding X prioritized to [A, B] gives [X, A, B].
     */
    private fun addToWaitingList(debtors: List<Debtor>?, prioritized: Boolean = false) {
        debtors?.forEach { debtor ->
            if (!mDebtorsWaiting.contains(debtor)) {
                if (currentDebtor == null) {
                    if (prioritized) {
                        mDebtorsWaiting.add(0, debtor)
                    } else {
                        mDebtorsWaiting.add(debtor)
                    }
                } else if (currentDebtor != debtor) {
                    if (prioritized) {
                        mDebtorsWaiting.add(0, debtor)
                    } else {
                        mDebtorsWaiting.add(debtor)
                    }
                }
            }
        }
    }
}
