/*
 * Shows the signed-in account (company, user, subscription, the list of users and a debtor count)
 * read from UserData.account, and handles logout and pull-to-refresh. Logout first checks pending
 * sync work inside a main-thread coroutine: when all is synced it logs out at once, otherwise a
 * yes/no dialog asks for confirmation. A refresh goes through the base class to executeTask, which
 * calls fetchAccount with accountFetchListener. On success the account is read again from UserData
 * and the screen is redrawn, while failures only stop the refresh indicator. The coroutine scope
 * lives until onDestroy, which cancels any logout still running.
 */
package com.brivotra.invoicefinancing.ui.account

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.brivotra.invoicefinancing.BaseApp
import com.brivotra.invoicefinancing.R
import com.brivotra.invoicefinancing.account.isSyncTasksSynced
import com.brivotra.invoicefinancing.account.logoutTask
import com.brivotra.invoicefinancing.api.services.AccountServiceListener
import com.brivotra.invoicefinancing.api.services.fetchAccount
import com.brivotra.invoicefinancing.dao.room.task.debtor.AsyncDBDebtor
import com.brivotra.invoicefinancing.dao.room.task.debtor.listener.AsyncDBGetDebtorListListener
import com.brivotra.invoicefinancing.extensions.show
import com.brivotra.invoicefinancing.model.Account
import com.brivotra.invoicefinancing.preferences.SyncData
import com.brivotra.invoicefinancing.preferences.UserData
import com.brivotra.invoicefinancing.ui.auth.launch.LaunchActivity
import com.brivotra.invoicefinancing.ui.common.fragments.old.OldRefreshableFragment
import com.brivotra.invoicefinancing.ui.dialog.DialogMessage
import com.brivotra.invoicefinancing.ui.dialog.DialogReconnect
import com.brivotra.invoicefinancing.ui.dialog.listener.OnDialogMessageButtonClickListener
import com.brivotra.invoicefinancing.ui.suspendedAccount.SuspendedAccountActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class AccountFragment : OldRefreshableFragment() {

    /**
     * Bound to Dispatchers.Main so view updates inside launched blocks run on the UI thread.
     * Cancelling it in onDestroy also stops an unfinished logout.
     */
    private val scope: CoroutineScope = CoroutineScope(Job() + Dispatchers.Main)
    private lateinit var companyNameText: TextView
    private lateinit var companyAddress: TextView
    private lateinit var companyVatNumber: TextView
    private lateinit var companyActivity: TextView
    private lateinit var userLastName: TextView
    private lateinit var userFirstName: TextView
    private lateinit var userEmailAddress: TextView
    private lateinit var userPhoneNumber: TextView
    private lateinit var subscriptionDetail: TextView
    private lateinit var subscriptionDebtor: TextView
    private lateinit var ktbSubscription: TextView
    private lateinit var subscriptionInvoicingAddress: TextView
    private lateinit var usersLayout: LinearLayout
    /**
     * Kept only as the parent for inflating user rows, so their layout params resolve. The rows
     * are attached later by usersLayout.addView.
     */
    private var container: ViewGroup? = null
    /**
     * Assigned in onCreateView before the first updateUI and replaced in getDataFromDatabase after
     * each successful fetch.
     */
    private lateinit var account: Account

    override fun onCreateView(inflater: LayoutInflater,container: ViewGroup?,savedInstanceState: Bundle?): View {
        this.container = container
        account = UserData.account
        val view = inflater.inflate(R.layout.fragment_customer, container, false)
        // Must run before updateUI: every view field is lateinit and reading one before assignment
        // throws.
        initView(view)

        view.findViewById<TextView>(R.id.appVersion).text = BaseApp.appVersion

        updateUI()

        view.findViewById<View>(R.id.logoutButton).setOnClickListener {

            // The sync check runs inside the coroutine. When it returns true, logout starts a
            // second coroutine in the same scope.
            scope.launch {
                if (isSyncTasksSynced()) {
                    logout()
                } else {
                    showUnsyncDisclaimerDialog()
                }
            }
        }

        // Initial load; the flag from SyncData tells the base class whether the last account sync
        // is considered exceeded.
        getDataFirstTime()

        return view
    }

    private fun initView(rootView: View) {
        initSwipeRefreshLayout(rootView)
        companyNameText = rootView.findViewById(R.id.companyNameText)
        companyAddress = rootView.findViewById(R.id.companyAddress)
        companyVatNumber = rootView.findViewById(R.id.companyVatNumber)
        companyActivity = rootView.findViewById(R.id.companyActivity)
        userLastName = rootView.findViewById(R.id.userLastName)
        userFirstName = rootView.findViewById(R.id.userFirstName)
        userEmailAddress = rootView.findViewById(R.id.userEmailAddress)
        userPhoneNumber = rootView.findViewById(R.id.userPhoneNumber)
        subscriptionDetail = rootView.findViewById(R.id.subscriptionDetail)
        subscriptionDebtor = rootView.findViewById(R.id.subscriptionDebtor)
        ktbSubscription = rootView.findViewById(R.id.ktbSubscription)
        subscriptionInvoicingAddress = rootView.findViewById<TextView>(R.id.subscriptionInvoicingAddress)
        usersLayout = rootView.findViewById(R.id.usersLayout)
    }

    private fun updateUI() {
        companyNameText.text = account.company.name
        companyAddress.text = account.company.formatFullAddress()
        companyVatNumber.text = account.company.formatVatNumber(context)
        companyActivity.text = account.company.activity
        userLastName.text = account.user.lastName
        userFirstName.text = account.user.firstName
        userEmailAddress.text = account.user.mailAddress
        userPhoneNumber.text = account.user.phoneNumber
        subscriptionDetail.text = account.subscription.formatSubscriptionCode(context)
        // Unlike the neighbouring calls, this one takes a non-null context and throws if the
        // fragment is detached.
        ktbSubscription.text = account.subscription.formatKillTheBillsUsers(requireContext())
        subscriptionInvoicingAddress.text = account.subscription.invoicing.formatFullInvoicingAddress()

        updateUsersLayout()

        // The debtor count comes from the local database asynchronously, so this label is filled
        // in after the other fields. It is recomputed on every updateUI call.
        AsyncDBDebtor(null, AsyncDBGetDebtorListListener { debtors ->
            subscriptionDebtor.text = account.subscription.formatDebtorsCount(debtors.size)
        }).execute()
    }

    private fun updateUsersLayout() {
        // Clearing first keeps repeated updateUI calls from stacking rows: an account with 3 users
        // still shows 3 rows after two refreshes.
        usersLayout.removeAllViews()
        for (user in account.users) {
            val view = LayoutInflater.from(context).inflate(R.layout.row_customer_user, container, false)
            val userFullName = view.findViewById<TextView>(R.id.userFullName)
            // Produces "first last" with a single space, e.g. first name A and last name B give "A
            // B".
            val fullName = java.lang.String.format("%s %s", user.firstName, user.lastName)
            userFullName.text = fullName
            val userEmail = view.findViewById<TextView>(R.id.userEmail)
            userEmail.text = user.mailAddress
            usersLayout.addView(view)
        }
    }

    /**
     * Every callback returns early when the fragment has no activity, because the reply can arrive
     * after detach, when supportFragmentManager or requireActivity would fail.
     */
    private val accountFetchListener = object : AccountServiceListener {

        override fun onGetAccountSuccess() {
            if (activity == null) {
                return
            }
            // The success callback carries no data; getDataFromDatabase reads UserData.account
            // again and redraws.
            getDataFromDatabase()
        }

        override fun onGetAccountFailed(message: String) {
            if (activity == null) {
                return
            }

            stopRefresh()
        }

        override fun onInvalidToken() {
            if (activity == null) {
                return
            }
            // Asks the user to sign in again through a reconnect dialog.
            val dialog = DialogReconnect()
            dialog.show(supportFragmentManager)
        }

        override fun expiredAccount() {
            if (activity == null) {
                return
            }
            // Opens the suspended-account screen, reports RESULT_CANCELED to whoever started the
            // host activity, then closes it.
            val intent = Intent(activity, SuspendedAccountActivity::class.java)
            startActivity(intent)
            requireActivity().setResult(Activity.RESULT_CANCELED)
            requireActivity().finish()
        }

        override fun noInternetConnection() {
            if (activity == null) {
                return
            }

            stopRefresh()
        }
    }

    override fun onDestroy() {
        // Cancels pending coroutines before the base teardown runs.
        scope.cancel()
        super.onDestroy()
    }

    internal fun logout() {
        scope.launch {
            // The context is taken before the logout task runs, and requireContext throws if the
            // fragment is already detached at that point.
            val context = requireContext()
            logoutTask(context)

            val intent = Intent(activity, LaunchActivity::class.java)
            // NEW_TASK combined with CLEAR_TASK finishes every activity in the current task, so
            // Back cannot return to this screen after logout.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
        }
    }

    /**
     * Confirmation shown when sync work is still pending: Yes forces logout, No just closes the
     * dialog.
     */
    internal fun showUnsyncDisclaimerDialog() {
        DialogMessage()
            .setMessage(getString(R.string.message_force_logout))
            .setPositiveButtonText(getString(R.string.yes))
            .setIsPositiveButtonVisible(true)
            .setNegativeButtonText(getString(R.string.no))
            .setIsNegativeButtonVisible(true)
            .setListener(object : OnDialogMessageButtonClickListener {
                override fun onClickPositiveButton() {
                    logout()
                }
                override fun onClickNegativeButton() {}
            })
            .show(supportFragmentManager)
    }

    override fun onRefreshRequested() {
        // Pull-to-refresh goes through the base class, which is expected to end in executeTask.
        getDataFromServer()
    }

    override fun executeTask() {
        // The server call; its results come back through accountFetchListener.
        fetchAccount(accountFetchListener)
    }

    override fun getDataFirstTime() {
        getDataFirstTime(SyncData.isLastSyncDateAccountExceeded())
    }

    override fun getDataFromDatabase() {
        // Reloads the stored account, redraws every field, then hides the refresh indicator.
        account = UserData.account
        updateUI()
        stopRefresh()
    }

    // Overriding useless method
    override fun initAsyncTask() {}
    override fun resetList() {}
    override fun updateCurrentList() {}
    override fun cancelTask() {}
}
