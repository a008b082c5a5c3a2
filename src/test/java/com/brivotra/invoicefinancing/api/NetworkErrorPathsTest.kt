/*
 * Runs the account and VAT-number calls against the Backend test rule and turns each listener
 * callback into a string, so one assertEquals names the branch taken. Both test classes share
 * accountOutcome, which starts fetchAccount and then blocks in Backend.waitFor until some callback
 * has set the string. NetworkErrorPathsTest changes one condition per step on the same session.
 * ReplyFormsTest uses Backend.active() and checks that decoded data reaches UserData and the VAT
 * listener.
 */
package com.brivotra.invoicefinancing.api

import com.brivotra.invoicefinancing.api.services.AccountServiceListener
import com.brivotra.invoicefinancing.api.services.VatNumberServiceListener
import com.brivotra.invoicefinancing.api.services.fetchAccount
import com.brivotra.invoicefinancing.api.services.getVatNumber
import com.brivotra.invoicefinancing.model.business.Debtor
import com.brivotra.invoicefinancing.preferences.LoginData
import com.brivotra.invoicefinancing.preferences.UserData
import com.brivotra.invoicefinancing.testing.Backend
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The account call's errors the screens branch on: expired subscription, unknown token, no server.
 */
@RunWith(RobolectricTestRunner::class)
class NetworkErrorPathsTest {

    @get:Rule
    val backend = Backend()

    @Test
    fun accountCallErrorsReachTheirCallbacks() {
        backend.storeSession()
        // With the session that storeSession leaves in place, this Backend answers the account
        // call as an expired account.
        assertEquals("expired", accountOutcome())
        LoginData.token = "unknown"
        assertEquals("invalid token", accountOutcome())
        // Once the server is stopped the call cannot connect, which must end in
        // noInternetConnection.
        backend.server.stop()
        assertEquals("no internet", accountOutcome())
    }
}

/**
 * Both reply forms decode: a v1 reply wrapped in {"Status","Errors","response"} and a bare v3 one.
 */
@RunWith(RobolectricTestRunner::class)
class ReplyFormsTest {

    @get:Rule
    val backend = Backend.active()

    @Test
    fun wrappedAndBareRepliesDecode() {
        backend.storeSession("ann@example.com")
        assertEquals("success", accountOutcome())
        assertEquals("Ann Company", UserData.account.company.name)

        var debtorName = ""
        getVatNumber("BE0403170701", object : VatNumberServiceListener {
            override fun onGetVatNumber(debtor: Debtor) { debtorName = debtor.name }
            override fun onGetVatNumberFail(message: String) { debtorName = "fail $message" }
            override fun onGetVatNumberUnexpectedError() { debtorName = "unexpected" }
            override fun onVatNumberNotFound() { debtorName = "not found" }
            override fun noInternetConnection() { debtorName = "no internet" }
        })
        // The listener may be called later, so the test waits for any of its five callbacks before
        // comparing.
        Backend.waitFor { debtorName.isNotEmpty() }
        assertEquals("Brasserie du Parc", debtorName)
    }
}

private fun accountOutcome(): String {
    var outcome = ""
    fetchAccount(object : AccountServiceListener {
        override fun onGetAccountSuccess() { outcome = "success" }
        override fun onGetAccountFailed(message: String) { outcome = "failed $message" }
        override fun onInvalidToken() { outcome = "invalid token" }
        override fun expiredAccount() { outcome = "expired" }
        override fun noInternetConnection() { outcome = "no internet" }
    })
    Backend.waitFor { outcome.isNotEmpty() }
    return outcome
}
