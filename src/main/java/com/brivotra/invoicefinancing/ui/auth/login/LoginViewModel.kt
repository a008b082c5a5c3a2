/*
 * Drives a WebView login: injected JavaScript captures the typed email and password and the
 * clicked company row, and a redirect carrying a matching state and a code starts a request chain.
 * The chain runs fetchToken, save, getOldToken, getAccount and getDashboard in that order, and
 * each failure is mapped to a LoginUiState. State is shared through LoginData, UserData and
 * webAppInterface, so the page callbacks must have fired before the redirect arrives. Show and
 * hide requests from the screen arrive on actionFlow and become UI states.
 */
package com.brivotra.invoicefinancing.ui.auth.login

import android.net.Uri
import android.webkit.JavascriptInterface
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.brivotra.invoicefinancing.api.services.AccountServiceListener
import com.brivotra.invoicefinancing.api.services.DashboardServiceListener
import com.brivotra.invoicefinancing.api.services.fetchAccount
import com.brivotra.invoicefinancing.api.services.getDashboard
import com.brivotra.invoicefinancing.api.services.getOldToken
import com.brivotra.invoicefinancing.api.services.getToken
import com.brivotra.invoicefinancing.api.services.readAccountVerification
import com.brivotra.invoicefinancing.domain.model.auth.User
import com.brivotra.invoicefinancing.domain.model.auth.defaultUser
import com.brivotra.invoicefinancing.extensions.isRedirectUrl
import com.brivotra.invoicefinancing.preferences.LocaleManager
import com.brivotra.invoicefinancing.preferences.LoginData
import com.brivotra.invoicefinancing.preferences.UserData
import com.brivotra.invoicefinancing.util.logs.Logger
import java.util.UUID
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class LoginViewModel : ViewModel() {
    /**
     * Collected for the ViewModel's lifetime by handleActions; ShowPage and HidePage become UI
     * states, and any other action is ignored.
     */
    val actionFlow = MutableSharedFlow<LoginAction>()
    private val _uiState: MutableStateFlow<LoginUiState> = MutableStateFlow(LoginUiState.StartState)
    val uiState: StateFlow<LoginUiState> = _uiState.asStateFlow()

    /**
     * Generated once per ViewModel; handleAuthRedirect accepts a code only when the redirect's
     * state parameter equals this value, so the login URL must carry it.
     */
    val uniqueUuid: String = UUID.randomUUID().toString()

    val webAppInterface = WebAppInterface()
    val collectCredentials = webAppInterface.collectCredentials
    val collectIndex = webAppInterface.collectIndex

    class WebAppInterface {
        // Javascript to access html content when loggin In
        val collectCredentials = "" +
                "var buttons = document.getElementsByClassName('submit');" +
                " for(var i = 0; i < buttons.length; i++) {" +
                "buttons[i].onclick = function(){" +
                "    Credentials.collectCredentials(" +
                "       document.getElementById('email').value + ' '+" +
                "        document.getElementById('password').value" +
                " );" +
                "    };" +
                " }"

        // Javascript to access html content when selecting company
        val collectIndex = "" +
                "var buttons = document.getElementsByClassName('company');" +
                " for (var i = 0; i < buttons.length; i++) {" +
                " buttons[i].onclick = function(){" +
                "    Index.collectIndex(" +
                "       Array.prototype.indexOf.call(" +
                "       this.parentElement.parentElement.parentNode.children," +
                "        this.parentElement.parentElement)" +
                "    );" +
                "    };" +
                " }"

        var credentials: MutableList<String> = ArrayList()
        /**
         * Position of the clicked company element among its siblings, as computed by the
         * collectIndex script; stays 0 until a company is clicked.
         */
        var index = 0

        @JavascriptInterface
        fun collectCredentials(html: String) {
            credentials = html.split(" ", limit = 2).toMutableList()
        }

        @JavascriptInterface
        fun collectIndex(html: String) {
            // toInt throws NumberFormatException for non-numeric text; the script sends the
            // numeric result of indexOf.
            index = html.toInt()
        }
    }

    /**
     * Collection starts at construction because a MutableSharedFlow without replay delivers an
     * emission only to collectors that are already subscribed.
     */
    init {
        viewModelScope.launch {
            handleActions()
        }
    }

    /**
     * Returns true for every redirect URL, including those whose state does not match or that lack
     * a code; those start no request.
     */
    fun handleAuthRedirect(url: Uri): Boolean {
        return if (url.toString().isRedirectUrl()) {
            val state = url.getQueryParameter("state")
            if (state == uniqueUuid) {
                val authCode = url.getQueryParameter("code")

                if (authCode != null) {
                    viewModelScope.launch {
                        fetchToken(authCode)
                    }
                }
            }
            true
        } else false
    }

    /**
     * Observes getToken's result; on success the token becomes a User through defaultUser and goes
     * to save, and on failure the state becomes LoginFailed.
     */
    private suspend fun fetchToken(code: String) {
        viewModelScope.launch {
            val data = getToken(code)
            data.observeForever {
                it.onSuccess { token ->
                    viewModelScope.launch {
                        val user = token.defaultUser()
                        save(user)
                    }
                }
                it.onFailure {
                    _uiState.value = LoginUiState.LoginFailed
                }
            }
        }
    }

    private suspend fun handleActions() {
        actionFlow.collect {
            when (it) {
                is LoginAction.ShowPage -> _uiState.value = LoginUiState.ShowPage
                is LoginAction.HidePage -> _uiState.value = LoginUiState.HidePage
                else -> {
                }
            }
        }
    }

    /**
     * Stores the user in LoginData before reading the verification status; a successful read
     * continues to getOldToken, and a failed one is logged and sets LoginFailed.
     */
    suspend fun save(user: User) {
        LoginData.user = user
        readAccountVerification().observeForever { readResult ->
            readResult.onSuccess {
                if (it.verificationRequired) LoginData.flagVerificationRequired = true
                // Checked after verificationRequired, so when both are true the flag ends false,
                // and when both are false it keeps its earlier value.
                if (it.verified) LoginData.flagVerificationRequired = false
                viewModelScope.launch { getOldToken() }
            }
            readResult.onFailure {
                Logger.e(it)
                _uiState.value = LoginUiState.LoginFailed
            }
        }
    }

    /**
     * Expects collectCredentials to have run, so that credentials holds the id at index 0 and the
     * password at index 1; with fewer entries the indexing throws.
     */
    suspend fun getOldToken() {
        viewModelScope.launch {
            val id = webAppInterface.credentials[0]
            val password = webAppInterface.credentials[1]
            val data = getOldToken(id, password)
            data.observeForever {
                it.onSuccess { tokens ->
                    viewModelScope.launch {
                        // A single token is used regardless of index; otherwise the clicked row
                        // picks one, so with three tokens and row 2 clicked, tokens[2] is used.
                        // This relies on the page listing companies in the order of the token
                        // list.
                        if (tokens.size == 1)
                            getAccount(tokens[0])
                        else
                            getAccount(tokens[webAppInterface.index])
                    }
                }
                it.onFailure {
                    _uiState.value = LoginUiState.InvalidToken
                }
            }
        }
    }

    /**
     * Writes the account id, token and name into LoginData before fetchAccount, then maps each
     * listener callback to a state; a request failure and a lost connection both become
     * LoginFailed.
     */
    fun getAccount(token: com.brivotra.invoicefinancing.model.Token) {
        LoginData.customerId = token.accountId
        LoginData.token = token.token
        LoginData.tmpCompanyName = token.name

        fetchAccount(object : AccountServiceListener {
            override fun onGetAccountSuccess() {
                getDashboard()
            }

            override fun onGetAccountFailed(exception: String) {
                _uiState.value = LoginUiState.LoginFailed
            }

            override fun onInvalidToken() {
                _uiState.value = LoginUiState.InvalidToken
            }

            override fun expiredAccount() {
                _uiState.value = LoginUiState.AccountExpired
            }

            override fun noInternetConnection() {
                _uiState.value = LoginUiState.LoginFailed
            }
        })
    }

    private fun getDashboard() {
        // Runs only after onGetAccountSuccess; the account's language is applied before the
        // dashboard is requested, and only a successful dashboard fetch yields LoginSuccessful.
        val userLanguage = UserData.account.user.language
        LocaleManager.setAppLanguage(userLanguage)

        getDashboard(object : DashboardServiceListener {
            override fun onGetDashboardSuccess() {
                _uiState.value = LoginUiState.LoginSuccessful
            }

            override fun onGetDashboardFailed() {
                _uiState.value = LoginUiState.LoginFailed
            }

            override fun noInternetConnection() {
                _uiState.value = LoginUiState.LoginFailed
            }
        })
    }

    /**
     * Builds only LoginViewModel and throws IllegalArgumentException for any other class; the
     * unchecked cast holds because the class was matched first.
     */
    class Factory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return when (modelClass) {
                LoginViewModel::class.java -> {
                    LoginViewModel() as T
                }
                else -> {
                    throw IllegalArgumentException("unknown model class $modelClass")
                }
            }
        }
    }
}
