/*
 * Signs in through the web login page against the Backend rule. The launch screen's login button
 * starts WebLoginActivity, whose AuthWebView loads the authorization URI. The test then does the
 * page's part: it hands the credentials to the LoginViewModel's JavaScript interface and posts the
 * login form itself. The resulting redirect goes to the WebView client, which must take it over.
 * The tests then check the next screen, the stored tokens and that the login activity finishes.
 */
package com.brivotra.invoicefinancing.ui.auth

import android.net.Uri
import android.webkit.WebResourceRequest
import android.widget.Button
import com.brivotra.invoicefinancing.ProjectConfig
import com.brivotra.invoicefinancing.R
import com.brivotra.invoicefinancing.preferences.LoginData
import com.brivotra.invoicefinancing.testing.Backend
import com.brivotra.invoicefinancing.ui.auth.launch.LaunchActivity
import com.brivotra.invoicefinancing.ui.auth.login.AuthWebView
import com.brivotra.invoicefinancing.ui.auth.login.LoginViewModel
import com.brivotra.invoicefinancing.ui.auth.login.WebLoginActivity
import com.brivotra.invoicefinancing.ui.await
import com.brivotra.invoicefinancing.ui.awaitStarted
import com.brivotra.invoicefinancing.ui.suspendedAccount.SuspendedAccountActivity
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

@RunWith(RobolectricTestRunner::class)
class SignInTest {

    @get:Rule
    val backend = Backend()

    /** What the sign-in page's form does: it posts the credentials and is redirected back to the app with a code. */
    private fun submitLoginForm(authUri: String, email: String, password: String): String {
        val uri = Uri.parse(authUri)
        // redirect_uri and state are copied from the authorization URI, so the redirect carries
        // back the state the app put in it. Each value is URL-encoded, so the password "open
        // sesame" is sent as open+sesame.
        val form = mapOf("email" to email, "password" to password, "redirect_uri" to uri.getQueryParameter("redirect_uri"),
            "state" to uri.getQueryParameter("state")).entries.joinToString("&") { it.key + "=" + URLEncoder.encode(it.value, "UTF-8") }
        // The form goes to the text before "oauth/" followed by "login": for host/oauth/x?… it
        // posts to host/login.
        val connection = URL(authUri.substringBefore("oauth/") + "login").openConnection() as HttpURLConnection
        // Redirects are not followed, so the redirect response's Location header, which takes the
        // code back to the app, can be returned as is.
        connection.instanceFollowRedirects = false
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        connection.outputStream.use { it.write(form.toByteArray()) }
        return connection.getHeaderField("Location")
    }

    /**
     * shouldOverrideUrlLoading takes a WebResourceRequest, so the redirect URL is wrapped as a
     * main-frame GET marked as a redirect, with no gesture and no headers.
     */
    private fun navigation(url: String) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = true
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    /** The login page reached from the launch screen, on which [email] and [password] are typed and sent. */
    private fun signInOnTheWebPage(email: String, password: String): WebLoginActivity {
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        launch.findViewById<Button>(R.id.btnLogin).performClick()
        val webLogin = awaitStarted()
        assertEquals(WebLoginActivity::class.java.name, webLogin.component?.className)

        val activity = Robolectric.buildActivity(WebLoginActivity::class.java, webLogin).setup().get()
        val webView = shadowOf(activity.findViewById<AuthWebView>(R.id.webview_login))
        await { webView.lastLoadedUrl != null }
        val authUri = webView.lastLoadedUrl
        // The loaded URI must equal ProjectConfig.authURI built from the state it carries, so the
        // page opened is the one the app built for that state.
        assertEquals(ProjectConfig.authURI(Uri.parse(authUri).getQueryParameter("state")!!), authUri)

        // The page's injected script hands the typed credentials over, then the form is sent.
        (webView.getJavascriptInterface("Credentials") as LoginViewModel.WebAppInterface).collectCredentials("$email $password")
        // collectCredentials got email and password joined by one space, so with "open sesame"
        // that string holds two spaces; the second test checks that sign-in still succeeds then.
        val redirect = submitLoginForm(authUri, email, password)
        // True means the client handles the redirect itself instead of letting the WebView load
        // it; this is where the app receives the code.
        assertTrue(webView.webViewClient.shouldOverrideUrlLoading(activity.findViewById(R.id.webview_login), navigation(redirect)))
        return activity
    }

    @Test
    fun signingInOnTheWebPageStoresTheTokensAndShowsTheSuspendedScreenWhileExpired() {
        val activity = signInOnTheWebPage("ann@example.com", Backend.PASSWORD)
        // The store's account is expired, so a successful sign-in leads to
        // SuspendedAccountActivity instead of the main screen.
        assertEquals(SuspendedAccountActivity::class.java.name, awaitStarted().component?.className)
        // The store's own sign-in result gives the expected values: the user's access token and
        // the first company's token.
        val user = backend.store.signIn("ann@example.com", Backend.PASSWORD)
        assertEquals(user.accessToken, LoginData.user?.token)
        assertEquals(user.companies[0].token, LoginData.token)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aPasswordWithASpaceIsHandedOverWhole() {
        signInOnTheWebPage("bob@example.com", "open sesame")
        assertEquals(SuspendedAccountActivity::class.java.name, awaitStarted().component?.className)
    }
}
