/*
 * Shows the suspended-account notice and offers two ways out: logging out, or being sent on once
 * the account is no longer expired. Each onStart calls fetchAccount. On success, the listener
 * clears the stored expired flag and opens the main screen in a fresh task. The logout button runs
 * logoutTask in a main-thread coroutine and then restarts at the launch screen, also clearing the
 * task. Title texts and colours depend on whether the language code is "fr".
 */
package com.brivotra.invoicefinancing.ui.suspendedAccount

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.brivotra.invoicefinancing.R
import com.brivotra.invoicefinancing.account.logoutTask
import com.brivotra.invoicefinancing.api.services.AccountServiceListener
import com.brivotra.invoicefinancing.api.services.fetchAccount
import com.brivotra.invoicefinancing.extensions.show
import com.brivotra.invoicefinancing.preferences.LocaleManager
import com.brivotra.invoicefinancing.preferences.LoginData
import com.brivotra.invoicefinancing.preferences.UserData
import com.brivotra.invoicefinancing.ui.MainActivity
import com.brivotra.invoicefinancing.ui.auth.launch.LaunchActivity
import com.brivotra.invoicefinancing.ui.common.activities.BaseActivity
import com.brivotra.invoicefinancing.ui.dialog.DialogReconnect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SuspendedAccountActivity : BaseActivity() {
	
	/**
	 * Main-dispatcher scope used by the logout button, so logoutTask and restartApp run one after
	 * the other on the main thread.
	 */
	private val scope = CoroutineScope(Job() + Dispatchers.Main)
	
	private val accountFetchListener = object : AccountServiceListener {
		override fun onGetAccountSuccess() {
			// Cleared before navigating, because the splash routing reads this flag and would
			// otherwise send the user back here.
			LoginData.isExpiredAccount = false
			startMainActivity()
		}
		
		override fun onInvalidToken() = DialogReconnect().show(this@SuspendedAccountActivity.supportFragmentManager)
		
		override fun onGetAccountFailed(message: String) {
		
		}
		
		override fun expiredAccount() {
		
		}
		
		override fun noInternetConnection() {
		
		}
	}
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_suspended_account)
		
		// For any language except "fr", both titles get new strings and the account title turns
		// red. For "fr", only the suspended title turns red and the layout's texts stay.
		if (LocaleManager.languageCode != "fr") {
			val tvAccountTitle = findViewById<TextView>(R.id.tv_account_title)
			tvAccountTitle.text = getString(R.string.title_suspended)
			tvAccountTitle.setTextColor(ContextCompat.getColor(tvAccountTitle.context, R.color.red))
			val tvTitle = findViewById<TextView>(R.id.tv_suspended_title)
			tvTitle.text = getString(R.string.title_account)
		} else {
			val tvTitle = findViewById<TextView>(R.id.tv_suspended_title)
			tvTitle.setTextColor(ContextCompat.getColor(this, R.color.red))
		}
		
		val tvSuspendedAccountMessage1 = findViewById<TextView>(R.id.tv_suspended_account_message1)
		// The company name sits between the two message parts. The joined string is parsed as
		// HTML, so any tags in it are rendered rather than shown literally.
		val suspendedAccountText =
			"${getString(R.string.message_suspended_account_1)}${UserData.companyName}${getString(R.string.message_suspended_account_2)}"
		tvSuspendedAccountMessage1.text = HtmlCompat.fromHtml(suspendedAccountText, HtmlCompat.FROM_HTML_MODE_LEGACY)
		
		val btnLogout = findViewById<Button>(R.id.btn_suspended_account_logout)
		btnLogout.setOnClickListener {
			scope.launch {
				// restartApp waits in the same coroutine until logoutTask returns.
				logoutTask(applicationContext)
				restartApp()
			}
		}
	}
	
	override fun onStart() {
		super.onStart()
		// Placed in onStart rather than onCreate, so the account is checked again each time the
		// screen becomes visible.
		fetchAccount(accountFetchListener)
	}
	
	private fun startMainActivity() {
		val intent = Intent(this, MainActivity::class.java)
		// NEW_TASK together with CLEAR_TASK removes every activity in the task, so Back cannot
		// return to this notice.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
		startActivity(intent)
		finish()
	}
	
	private fun restartApp() {
		val intent = Intent(this, LaunchActivity::class.java)
		// Clears the task in the same way, so no screen from before the logout stays reachable.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
		startActivity(intent)
		finish()
	}
}
