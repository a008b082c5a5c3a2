/*
 * Routes the user away from the splash screen. It first makes sure the app language is set, then
 * waits one second. Users without a saved token or user go to the launch screen, and expired
 * accounts go to the suspended-account screen. For everyone else it calls fetchAccount, whose
 * result comes back through accountFetchListener. The delayed routing runs in a coroutine that is
 * a child of splashJob, and onDestroy cancels that job, so a destroyed splash screen never
 * navigates.
 */
package com.brivotra.invoicefinancing.ui.splashScreen

import android.content.Intent
import android.os.Bundle
import android.view.Window
import com.brivotra.invoicefinancing.R
import com.brivotra.invoicefinancing.api.services.AccountServiceListener
import com.brivotra.invoicefinancing.api.services.fetchAccount
import com.brivotra.invoicefinancing.extensions.show
import com.brivotra.invoicefinancing.firebase.addUserContextToCrashlytics
import com.brivotra.invoicefinancing.preferences.LocaleManager
import com.brivotra.invoicefinancing.preferences.LoginData
import com.brivotra.invoicefinancing.preferences.UserData
import com.brivotra.invoicefinancing.preferences.initAppLanguage
import com.brivotra.invoicefinancing.ui.MainActivity
import com.brivotra.invoicefinancing.ui.auth.launch.LaunchActivity
import com.brivotra.invoicefinancing.ui.common.activities.BaseActivity
import com.brivotra.invoicefinancing.ui.dialog.DialogReconnect
import com.brivotra.invoicefinancing.ui.promoting.PromotingViewsData
import com.brivotra.invoicefinancing.ui.suspendedAccount.SuspendedAccountActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashScreenActivity : BaseActivity() {
	
	/**
	 * Parent job of the routing coroutine. Cancelling it stops a pending delay before any screen
	 * is started.
	 */
	private val splashJob = Job()
	
	private val accountFetchListener = object : AccountServiceListener {
		override fun onGetAccountSuccess() {
			// When this flag is set, the language from the fetched account is applied and the main
			// screen is not opened from here.
			if (LocaleManager.asLanguageChanged) {
				this@SplashScreenActivity.initAppLanguage(UserData.account.user.language)
			} else {
				startActivity(Intent(baseContext, MainActivity::class.java))
				finish()
			}
		}
		
		override fun onGetAccountFailed(message: String) {
		
		}
		
		// Expression body: shows the reconnect dialog, and the splash screen stays open behind it.
		override fun onInvalidToken() = DialogReconnect().show(this@SplashScreenActivity.supportFragmentManager)
		
		override fun expiredAccount() {
			val intent = Intent(baseContext, SuspendedAccountActivity::class.java)
			startActivity(intent)
			finish()
		}
		
		override fun noInternetConnection() {
		
		}
	}
	
	override fun onCreate(savedInstanceState: Bundle?) {
		// A window feature must be requested before content is added, so this comes before
		// super.onCreate and setContentView.
		requestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY)
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_splash_screen)
		
		// init the app language manager; the activity is recreated, and only the new one goes on
		if (!LocaleManager.isLanguageSet()) {
			initAppLanguage()
			return
		}
		PromotingViewsData.initApplicationUserData()
		
		startMainActivity()
	}
	
	private fun startMainActivity() {
		CoroutineScope(splashJob + Dispatchers.Main).launch {
			// add a delay here to keep the splash screen
			delay(1000)
			
			// If either value is missing, the user is treated as logged out.
			if (LoginData.token == null || LoginData.user == null) {
				val intent = Intent(baseContext, LaunchActivity::class.java)
				startActivity(intent)
				finish()
				return@launch
			}
			
			// Read from stored login data before any network call, so an expired account never
			// reaches fetchAccount.
			if (LoginData.isExpiredAccount) {
				addUserContextToCrashlytics()
				val intent = Intent(baseContext, SuspendedAccountActivity::class.java)
				startActivity(intent)
				finish()
				return@launch
			}
			
			fetchAccount(accountFetchListener)
		}
	}
	
	override fun onDestroy() {
		splashJob.cancel()
		super.onDestroy()
	}
	
}
