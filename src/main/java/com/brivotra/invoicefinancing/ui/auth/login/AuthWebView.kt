/*
 * Hosts the sign-in pages in a WebView and tells a LoginViewModel, through its action flow, when
 * the page should be shown or hidden. initView must run before any page loads, because it sets the
 * lateinit scope and view model that every client callback uses. When the login or user-pick page
 * finishes loading, it runs a view-model script in that page. Redirects go to the view model to
 * handle and hide the page. The login page is reloaded with the mobile theme header when that
 * header is missing.
 */
package com.brivotra.invoicefinancing.ui.auth.login

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.lifecycle.LifecycleCoroutineScope

import com.brivotra.invoicefinancing.extensions.clearCookies
import com.brivotra.invoicefinancing.extensions.isLoginUrl
import com.brivotra.invoicefinancing.extensions.isPickUserUrl
import com.brivotra.invoicefinancing.extensions.isRedirectUrl

import kotlinx.coroutines.launch

/**
 * Header name and value that make the login page render its mobile theme.
 */
const val MOBILE_KEY = "X-Interface-Theme"
const val MOBILE_VALUE = "mobile"

class AuthWebView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : WebView(context, attrs, defStyle) {

    private lateinit var lifecycleScope: LifecycleCoroutineScope
    private lateinit var viewModel: LoginViewModel
    private val customHeaders = mapOf(MOBILE_KEY to MOBILE_VALUE)

    fun initView(lifecycleScope: LifecycleCoroutineScope, vm: LoginViewModel) {
        this.lifecycleScope = lifecycleScope
        this.viewModel = vm
        clearCache(true)
        context.clearCookies()
        settings.javaScriptEnabled = true
        webChromeClient = WebChromeClient()
        // The same bridge object is reachable from page JavaScript under both names.
        addJavascriptInterface(viewModel.webAppInterface, "Credentials")
        addJavascriptInterface(viewModel.webAppInterface, "Index")
        webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                // Branches are checked in order, so a URL matching several predicates takes the
                // first, e.g. login before redirect.
                when {
                    url != null && url.isLoginUrl() -> {
                        // Runs the view model's script inside the loaded page through a
                        // javascript: URL.
                        loadUrl("javascript:" + viewModel.collectCredentials)
                        emitAction(LoginAction.ShowPage)
                    }
                    url != null && url.isPickUserUrl() -> {
                        loadUrl("javascript:" + viewModel.collectIndex)
                        emitAction(LoginAction.ShowPage)
                    }
                    url != null && url.isRedirectUrl() -> {
                        emitAction(LoginAction.HidePage)
                    }
                    else -> {
                        emitAction(LoginAction.ShowPage)
                    }
                }
                super.onPageFinished(view, url)
            }

            // Returns true when the load is taken over: either the view model handled the redirect
            // and the page is hidden, or the login page is reloaded with the header. False lets
            // the WebView load the URL itself.
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                if (request == null) return false
                val url = request.url
                if (viewModel.handleAuthRedirect(url)) {
                    emitAction(LoginAction.HidePage)
                } else return if (needsHeaders(request)) {
                    // The reload carries the header, so needsHeaders is false on the next pass and
                    // the reload happens only once.
                    view?.loadUrl(request.url.toString(), customHeaders)
                    true
                } else { // Do not override URL loading
                    false
                }
                return true
            }

            // Called for each resource request, not only navigations. A null response lets the
            // WebView fetch the resource itself.
            override fun shouldInterceptRequest(
                view: WebView?, request: WebResourceRequest
            ): WebResourceResponse? {
                val url = request.url.toString()
                if (url.isRedirectUrl()) emitAction(LoginAction.HidePage)
                return if (viewModel.handleAuthRedirect(request.url)) {
                    null
                } else super.shouldInterceptRequest(view, request)
            }
        }
    }

    private fun emitAction(action: LoginAction) {
        // emit suspends, so each action is sent from a coroutine in the given lifecycle scope.
        lifecycleScope.launch {
            viewModel.actionFlow.emit(action)
        }
    }

    // The login page has to be requested with the mobile theme header
    private fun needsHeaders(request: WebResourceRequest): Boolean {
        // Matches only this exact URL string, so a query or trailing slash skips it. Null headers
        // count as the header being missing.
        return request.url.toString() == "https://auth.service.example/login" &&
                (request.requestHeaders == null ||
                        !request.requestHeaders.containsKey(MOBILE_KEY))
    }

}
