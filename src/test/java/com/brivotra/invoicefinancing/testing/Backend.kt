package com.brivotra.invoicefinancing.testing

import android.os.Looper
import backend.BackendServer
import backend.Store
import com.brivotra.invoicefinancing.api.services.AccountServiceListener
import com.brivotra.invoicefinancing.api.services.fetchAccount
import com.brivotra.invoicefinancing.api.sync.SyncBackgroundTask
import com.brivotra.invoicefinancing.domain.model.auth.defaultUser
import com.brivotra.invoicefinancing.preferences.LoginData
import java.net.BindException
import java.security.KeyStore
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf

/**
 * The shared test starter: runs the app's backend stand-in (stubs/backend) on its ports for each test,
 * with a fresh store, and makes this JVM trust its TLS certificate (files are served over HTTPS).
 *
 * In a Robolectric test (Kotlin; from Java use `Backend.active()` and `Backend.waitFor(() -> ...)`):
 *
 *     @get:Rule val backend = Backend.active()   // the subscription made active (ActiveSubscription, test code only)
 *                                                // or Backend(): the plain server, GET v1/account answers EXPIRED_ACCOUNT
 *     @Test fun x() {
 *         val company = backend.signIn()         // session stored as the app stores it, account fetched by the app
 *         ... start the activity, click the views ...
 *         Backend.waitFor { condition }          // idles the main looper until it holds
 *     }
 *
 * `backend.store` holds the server's data (each company starts with tax rates, categories, creditors,
 * purchases, receipts and a bank account); synchronize on it to change it while the app runs.
 */
class Backend @JvmOverloads constructor(val server: BackendServer = BackendServer()) : ExternalResource() {

    val store: Store get() = server.store

    override fun before() {
        trustCertificate()
        // Each test starts the app afresh: the sync workers that a process keeps for its life are dropped,
        // with any send whose callback the previous test's main looper never ran.
        for (worker in listOf("postDebtors", "postInvoices", "putInvoices", "deleteInvoices"))
            SyncBackgroundTask::class.java.getDeclaredField(worker).apply { isAccessible = true }.set(null, null)
        // Another build's tests may hold the ports for a while: wait for them.
        repeat(480) {
            try {
                return server.start()
            } catch (e: BindException) {
                Thread.sleep(250)
            }
        }
        server.start()
    }

    override fun after() = server.stop()

    /**
     * Stores the session the way the login does (LoginData: the user with the OAuth token, the company
     * token, id and name) for the user with this email, made on first sight with one company.
     */
    @JvmOverloads
    fun storeSession(email: String = "user@example.com"): Store.Company {
        val company = synchronized(store) { store.signIn(email, PASSWORD)!!.companies[0] }
        LoginData.user = defaultUser(company.owner.accessToken)
        LoginData.token = company.token
        LoginData.customerId = company.id
        LoginData.tmpCompanyName = company.name
        return company
    }

    /**
     * [storeSession], then fetches the account through the app's own fetchAccount, so that it is stored
     * behind the subscription check; fails unless the account came (use [active]).
     */
    @JvmOverloads
    fun signIn(email: String = "user@example.com"): Store.Company {
        val company = storeSession(email)
        var outcome: String? = null
        fetchAccount(object : AccountServiceListener {
            override fun onGetAccountSuccess() { outcome = "ok" }
            override fun onGetAccountFailed(message: String) { outcome = "failed: $message" }
            override fun onInvalidToken() { outcome = "invalid token" }
            override fun expiredAccount() { outcome = "expired account" }
            override fun noInternetConnection() { outcome = "no connection" }
        })
        waitFor { outcome != null }
        check(outcome == "ok") { "account not fetched: $outcome" }
        return company
    }

    companion object {
        const val PASSWORD = "secret"

        /** The server whose subscription is active, which only test code can have. */
        @JvmStatic
        fun active() = Backend(ActiveSubscription())

        /** Idles the main looper (the app's calls run on IO and call back on Main) until [condition] holds. */
        @JvmStatic
        @JvmOverloads
        fun waitFor(seconds: Int = 10, condition: () -> Boolean) {
            repeat(seconds * 100) {
                shadowOf(Looper.getMainLooper()).idle()
                if (condition()) return
                Thread.sleep(10)
            }
            throw AssertionError("condition still false after $seconds s")
        }

        private fun trustCertificate() {
            val trusted = KeyStore.getInstance("PKCS12")
            trusted.load(null, null)
            trusted.setCertificateEntry("backend", BackendServer.keyStore().getCertificate("backend"))
            val trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            trust.init(trusted)
            val context = SSLContext.getInstance("TLS")
            context.init(null, trust.trustManagers, null)
            SSLContext.setDefault(context)
            HttpsURLConnection.setDefaultSSLSocketFactory(context.socketFactory)
        }
    }
}

/** The backend with an active subscription: test code only, as the app's subscription check requires. */
class ActiveSubscription : BackendServer() {
    override fun subscriptionActive() = true
}
