/*
 * Hosts the web login page and turns the view model's login states into screen changes.
 * onCreateView binds the web view and progress overlay, and onViewCreated then gets the view
 * model, starts collecting its uiState, and only after that hands the lifecycle scope and view
 * model to the web view. Each new state either swaps overlay and page, reloads the login URL,
 * shows a toast or reconnect dialog, or leaves for the main or suspended-account screen.
 */
package com.brivotra.invoicefinancing.ui.auth.login

import android.app.Activity.RESULT_CANCELED
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.brivotra.invoicefinancing.ProjectConfig
import com.brivotra.invoicefinancing.R
import com.brivotra.invoicefinancing.extensions.showLongToast
import com.brivotra.invoicefinancing.extensions.show
import com.brivotra.invoicefinancing.preferences.LoginData
import com.brivotra.invoicefinancing.ui.MainActivity
import com.brivotra.invoicefinancing.ui.common.fragments.BaseFragment
import com.brivotra.invoicefinancing.ui.dialog.DialogReconnect
import com.brivotra.invoicefinancing.ui.suspendedAccount.SuspendedAccountActivity
import kotlinx.coroutines.launch

class WebLoginFragment : BaseFragment() {

    private lateinit var viewModel: LoginViewModel

    private lateinit var webView: AuthWebView

    private lateinit var progressLayout: ConstraintLayout

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_web_login, container, false)
        webView = view.findViewById(R.id.webview_login)
        progressLayout = view.findViewById(R.id.progress_layout)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so the same view model is returned after a configuration
        // change.
        viewModel = ViewModelProvider(this, LoginViewModel.Factory()).get(LoginViewModel::class.java)
        handleStateChanges()
        webView.initView(lifecycleScope, viewModel)
    }

    private fun handleStateChanges() {
        lifecycleScope.launch {
            // Declared outside repeatOnLifecycle so it survives stop and start; a state equal to
            // the last handled one is skipped when collection restarts.
            var handledState: LoginUiState? = null
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect {
                    // Compares with equals, so two equal states in a row run their action only
                    // once, e.g. a repeated LoginFailed does not reload twice.
                    if (it == handledState) return@collect
                    handledState = it
                    when (it) {
                        is LoginUiState.LoginSuccessful -> {
                            // When verification is flagged, only a toast appears and the user
                            // stays on this screen.
                            if (LoginData.flagVerificationRequired) {
                                context?.let {
                                    it.showLongToast("needs verification")
                                }
                            } else {
                                startMainActivity()
                            }
                        }
                        is LoginUiState.LoginFailed -> {
                            context?.let { c ->
                                c.showLongToast(getString(R.string.login_failed))
                            }
                            // Reloads the login page so the user can try again after the failure
                            // toast.
                            loadWebView()
                        }
                        is LoginUiState.AccountExpired -> startSuspendAccount()
                        is LoginUiState.InvalidToken -> DialogReconnect().show(
                            supportFragmentManager
                        )
                        is LoginUiState.HidePage -> {
                            progressLayout.visibility = View.VISIBLE
                            webView.visibility = View.GONE
                        }
                        is LoginUiState.ShowPage -> {
                            progressLayout.visibility = View.GONE
                            webView.visibility = View.VISIBLE
                        }
                        // The first state loads the login page.
                        LoginUiState.StartState -> loadWebView()
                    }
                }
            }
        }
    }

    private fun loadWebView() {
        // The URL is built from the view model's uniqueUuid.
        webView.loadUrl(ProjectConfig.authURI(viewModel.uniqueUuid))
    }

    private fun startMainActivity() {
        val intent = Intent(context, MainActivity::class.java)
        // NEW_TASK with CLEAR_TASK starts MainActivity in a fresh task, so back cannot return to
        // login.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.flags = intent.flags or Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.flags = intent.flags or Intent.FLAG_ACTIVITY_SINGLE_TOP
        // Does nothing if the fragment is no longer attached.
        activity?.startActivity(intent)
    }

    private fun startSuspendAccount() {
        startActivity(Intent(activity, SuspendedAccountActivity::class.java))
        // Marks the result as cancelled before finishing, so whoever started this screen sees no
        // completed login.
        activity?.setResult(RESULT_CANCELED)
        activity?.finish()
    }
}
