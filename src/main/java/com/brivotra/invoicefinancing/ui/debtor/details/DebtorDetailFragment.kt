/*
 * Shows one debtor's details on a refreshable screen and keeps them in step with remote data. The
 * id arrives in the fragment arguments through newInstance. onViewCreated calls getDataFirstTime,
 * which loads the row from the local database, redraws through updateUI, then fetches the debtor
 * or sends local changes. Two callback paths write the shared debtor field and redraw: the fetch
 * listener for reads, and the SyncBackgroundTaskListener methods for uploads. The upload listener
 * slot is claimed in onStart, onResume and before each send, and cleared in onPause.
 */
package com.brivotra.invoicefinancing.ui.debtor.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.brivotra.invoicefinancing.R
import com.brivotra.invoicefinancing.api.services.DebtorServiceListener
import com.brivotra.invoicefinancing.api.services.fetchDebtor
import com.brivotra.invoicefinancing.api.sync.SyncBackgroundTask
import com.brivotra.invoicefinancing.api.sync.SyncBackgroundTaskListener
import com.brivotra.invoicefinancing.dao.room.task.debtor.AsyncDBDebtor
import com.brivotra.invoicefinancing.extensions.show
import com.brivotra.invoicefinancing.model.DocumentType
import com.brivotra.invoicefinancing.model.business.Debtor
import com.brivotra.invoicefinancing.ui.common.fragments.old.OldRefreshableFragment
import com.brivotra.invoicefinancing.ui.dialog.DialogMessage
import com.brivotra.invoicefinancing.ui.dialog.listener.OnDialogMessageButtonClickListener
import com.brivotra.invoicefinancing.ui.view.SyncView
import com.brivotra.invoicefinancing.util.MenuBarButtonsActionable
import com.brivotra.invoicefinancing.util.launchMailActivity
import com.brivotra.invoicefinancing.util.launchPhoneActivity

class DebtorDetailFragment : OldRefreshableFragment(), SyncBackgroundTaskListener {

    private lateinit var tvName1: TextView
    private lateinit var tvDetailEmail: TextView
    private lateinit var llDebtorEmail: ConstraintLayout
    private lateinit var tvDetailPhone: TextView
    private lateinit var llDebtorPhone: ConstraintLayout
    private lateinit var tvDetailPhone2: TextView
    private lateinit var llDebtorPhone2: ConstraintLayout
    private lateinit var tvAddress: TextView
    private lateinit var llDebtorAddress: LinearLayout
    private lateinit var tvDetailContact: TextView
    private lateinit var llDebtorContact: LinearLayout
    private lateinit var tvDetailVat: TextView
    private lateinit var tvDetailComment: TextView
    private lateinit var llDebtorComment: LinearLayout
    private lateinit var viewSync: SyncView

    /**
     * Receives the title built in updateUI; while null, the title is built but not passed on.
     */
    var debtorDetailListener: OnDebtorChangeListener? = null

    /**
     * Null until the database load completes, so every read is null-safe. updateUI, the click
     * handlers and the upload callbacks read this field when they run, not when they were set up.
     */
    private var debtor: Debtor? = null
    /**
     * Local key read from the arguments; 0 means none was given, and getDataFromDatabase then only
     * stops the refresh. It is a separate value from debtor.debtorId.
     */
    private var debtorId: Long = 0

    /**
     * Receives the results of the fetchDebtor call made in executeTask. Each callback returns
     * early when the fragment has no activity, so a reply that arrives after detach never touches
     * views or dialogs.
     */
    val listener = object : DebtorServiceListener {

        override fun onGetDebtorStarted(debtor: Debtor) {
            if (activity == null) {
                return
            }
            // The sync view's loading state takes over from the swipe spinner for the rest of the
            // fetch.
            stopRefresh()
            viewSync.showSyncLoading()
        }

        override fun onGetDebtorSuccess(debtor: Debtor) {
            if (activity == null) {
                return
            }
            // Stores the returned instance before redrawing, so later clicks and refreshes use the
            // fetched values.
            this@DebtorDetailFragment.debtor = debtor
            updateUI()
            viewSync.showSyncSuccessMessage()
            registerNetworkReceiver()
        }

        override fun onGetDebtorFailure(debtor: Debtor) {
            if (activity == null) {
                return
            }

            viewSync.showSyncFailMessage()
            // Failure and not-found both go to the deletion dialog, which appears only when the
            // returned debtor is flagged isDeleted.
            showDialogDeletedDebtor(debtor)
        }

        override fun onDebtorNotFound(debtor: Debtor) {
            if (activity == null) {
                return
            }

            viewSync.showSyncFailMessage()
            showDialogDeletedDebtor(debtor)
        }

        override fun noInternetConnection() {
            if (activity == null) {
                return
            }

            viewSync.showSyncMessage()

        }
    }

    companion object {

        private const val ARG_DEBTOR_ID = "debtorId"

        /**
         * Stores the id in the arguments Bundle, which is kept when the system recreates the
         * fragment; onCreateView reads it back.
         */
        fun newInstance(debtorId: Long): DebtorDetailFragment {
            val fragment = DebtorDetailFragment()
            val args = Bundle()
            args.putLong(ARG_DEBTOR_ID, debtorId)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_debtor_detail, container, false)

        initSwipeRefreshLayout(view)
        initViews(view)

        // A missing bundle or a missing key both give 0.
        debtorId = arguments?.getLong(ARG_DEBTOR_ID, 0) ?: 0

        return view
    }

    private fun initViews(rootView: View) {

        // Tint applied to the mail and phone action icons.
        val color = ContextCompat.getColor(requireContext(), R.color.primary)

        viewSync = rootView.findViewById(R.id.view_debtor_sync)
        viewSync.setDocumentType(DocumentType.DEBTOR)

        tvName1 = rootView.findViewById(R.id.tv_debtor_name1)

        tvDetailEmail = rootView.findViewById(R.id.tv_debtor_email_detail)
        rootView.findViewById<ImageView>(R.id.img_debtor_send_email).setColorFilter(color)
        llDebtorEmail = rootView.findViewById(R.id.ll_debtor_email)

        tvDetailPhone = rootView.findViewById(R.id.tv_debtor_phone1_detail)
        rootView.findViewById<ImageView>(R.id.img_debtor_call_phone).setColorFilter(color)
        llDebtorPhone = rootView.findViewById(R.id.ll_debtor_phone1)

        tvDetailPhone2 = rootView.findViewById(R.id.tv_debtor_phone2_detail)
        rootView.findViewById<ImageView>(R.id.img_debtor_call_phone2).setColorFilter(color)
        llDebtorPhone2 = rootView.findViewById(R.id.ll_debtor_phone2)

        tvAddress = rootView.findViewById(R.id.tv_debtor_address)
        llDebtorAddress = rootView.findViewById(R.id.ll_debtor_address)

        tvDetailContact = rootView.findViewById(R.id.tv_debtor_contact_detail)
        llDebtorContact = rootView.findViewById(R.id.ll_debtor_contact)

        tvDetailVat = rootView.findViewById(R.id.tv_debtor_vat_detail)
        tvDetailComment = rootView.findViewById(R.id.tv_debtor_comment_detail)
        llDebtorComment = rootView.findViewById(R.id.ll_debtor_comment)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs after onCreateView has bound the lateinit views, which updateUI needs.
        getDataFirstTime()
    }

    override fun onStart() {
        super.onStart()
        // Claims the single upload listener slot so upload results reach this fragment.
        SyncBackgroundTask.setSyncBackgroundTaskListener(this)
    }

    override fun onResume() {
        super.onResume()
        SyncBackgroundTask.setSyncBackgroundTaskListener(this)
    }

    override fun onPause() {
        super.onPause()
        // Clears the slot so upload results that arrive while paused are not delivered here.
        SyncBackgroundTask.setSyncBackgroundTaskListener(null)
    }

    fun updateUI() {
        // For example, reference 42 gives the debtor_title string followed by " #42"; with no
        // reference the title is used alone.
        var title = getString(R.string.debtor_title)
        debtor?.reference?.let {
            title += " #$it"
        }
        debtorDetailListener?.updateTitle(title)
        if (debtor?.name != null) {
            // With name "Acme" and name2 "BV" this shows "Acme BV"; with no name2 it shows "Acme".
            tvName1.text = if (debtor?.name2 != null) "${debtor?.name} ${debtor?.name2}" else debtor?.name
            tvName1.visibility = View.VISIBLE
        } else {
            // INVISIBLE keeps the name row's space, while the other rows collapse with GONE.
            tvName1.visibility = View.INVISIBLE
        }

        if (debtor?.mailAddress != null) {
            tvDetailEmail.text = debtor?.mailAddress
            llDebtorEmail.visibility = View.VISIBLE
            // The handler reads the field when clicked, so a debtor replaced later is used; the !!
            // depends on the mail address still being non-null at that moment.
            llDebtorEmail.setOnClickListener {
                debtor?.let {
                    activity?.let { activity ->
                        activity.launchMailActivity(it.mailAddress!!)
                    }
                }
            }
        } else {
            llDebtorEmail.visibility = View.GONE
        }
        if (debtor?.phoneNumber1 != null) {
            tvDetailPhone.text = debtor?.phoneNumber1
            llDebtorPhone.visibility = View.VISIBLE
            // Same pattern as the mail row: the number is read at click time and must still be
            // non-null.
            llDebtorPhone.setOnClickListener {
                debtor?.let {
                    activity?.let { activity ->
                        activity.launchPhoneActivity(it.phoneNumber1!!)
                    }
                }
            }
        } else {
            llDebtorPhone.visibility = View.GONE
        }
        if (debtor?.phoneNumber2 != null) {
            tvDetailPhone2.text = debtor?.phoneNumber2
            llDebtorPhone2.visibility = View.VISIBLE
            llDebtorPhone2.setOnClickListener {
                debtor?.let {
                    activity?.let { activity ->
                        activity.launchPhoneActivity(it.phoneNumber2!!)
                    }
                }
            }
        } else {
            llDebtorPhone2.visibility = View.GONE
        }

        // formatFullAddress is called twice, once to test for null and once for the text.
        if (debtor?.formatFullAddress() != null) {
            tvAddress.text = debtor?.formatFullAddress()
            llDebtorAddress.visibility = View.VISIBLE
        } else {
            llDebtorAddress.visibility = View.GONE
        }

        if (debtor?.contactPerson != null) {
            tvDetailContact.text = debtor?.contactPerson
            llDebtorContact.visibility = View.VISIBLE
        } else {
            llDebtorContact.visibility = View.GONE
        }

        // Set without a null check; with no debtor, the text view is cleared.
        tvDetailVat.text = debtor?.formatVatNumber(context)
        if (debtor?.comments != null) {
            tvDetailComment.text = debtor?.comments
            llDebtorComment.visibility = View.VISIBLE
        } else {
            llDebtorComment.visibility = View.GONE
        }

        // Only an explicit false hides the message; a null debtor leaves the sync view unchanged.
        if (debtor?.isMustBeSent == false) {
            viewSync.hideSyncMessage()
        }

        // Runs after the other changes, so stored errors replace any earlier sync state with the
        // first error's message.
        debtor?.let {
            showSyncFailMessage(it)
        }

        if (debtor?.debtorId != null || debtor?.hasErrors() != true) {
            (requireActivity() as MenuBarButtonsActionable).disableMenuBarButtons(this@DebtorDetailFragment)
        } else {
            (requireActivity() as MenuBarButtonsActionable).enableMenuBarButtons(this@DebtorDetailFragment)
        }
    }

    private fun showSyncFailMessage(debtor: Debtor) {
        if (debtor.hasErrors()) {
            // Only the first error in the list is shown.
            viewSync.showSyncFailMessage(debtor.errors[0].localizedMessage)
        }
    }

    private fun showDialogDeletedDebtor(debtor: Debtor) {
        // The dialog appears only for debtors flagged isDeleted; otherwise nothing is shown.
        if (debtor.isDeleted) {
            val message = DialogMessage().setMessage(getString(R.string.debtor_not_exist)).setListener(object : OnDialogMessageButtonClickListener {
                override fun onClickPositiveButton() {
                    // On confirm, runs AsyncDBDebtor with this debtor and true, and finishes the
                    // host activity in its completion callback.
                    AsyncDBDebtor(debtor, true) {
                        requireActivity().finish()
                    }.execute()
                }

                override fun onClickNegativeButton() {
                    //do nothing
                }
            })
            message.show(supportFragmentManager)
        }
    }

    private fun sendDebtorToServer() {
        // Only debtors flagged isMustBeSent are uploaded. The slot is claimed again first, so
        // results come back here even if onPause had cleared it.
        if (debtor?.isMustBeSent == true) {
            SyncBackgroundTask.setSyncBackgroundTaskListener(this)
            SyncBackgroundTask.updateDebtorsTask(debtor)
        }
    }

    override fun onPostDebtorSending(debtor: Debtor) {
        // Events for other debtors are ignored; whether they match depends on Debtor's equality.
        if (this.debtor == debtor) {
            stopRefresh()
            viewSync.showSyncLoading()
        }
    }

    override fun onPostDebtorSuccess(debtor: Debtor) {
        if (this.debtor == debtor) {
            // Replaces the field with the task's instance, so updateUI shows its updated fields
            // and errors.
            this.debtor = debtor
            updateUI()
            viewSync.showSyncSuccessMessage()
        }
    }

    override fun onPostDebtorFail(debtor: Debtor) {
        if (this.debtor == debtor) {
            this.debtor = debtor
            updateUI()
            showSyncFailMessage(debtor)
        }
    }

    override fun noInternetConnection() {
        viewSync.showSyncMessage()
    }

    override fun onRefreshRequested() {
        // When online, a debtor with a debtorId is fetched, and one without is uploaded if
        // flagged. When offline, the spinner is simply stopped.
        if (isNetworkActive()) {
            if (debtor?.debtorId != null) {
                getDataFromServer()
            } else {
                sendDebtorToServer()
            }
        } else {
            stopRefresh()
        }
    }

    /**
     * This hook and the three below do nothing here; loading goes through executeTask and the data
     * overrides that follow.
     */
    override fun cancelTask() {

    }

    override fun initAsyncTask() {

    }

    override fun resetList() {

    }

    override fun updateCurrentList() {

    }

    override fun executeTask() {
        // Nothing is fetched until a debtor has been loaded.
        debtor?.let { fetchDebtor(it, listener) }
    }

    override fun getDataFirstTime() {
        // First call, from onViewCreated: id set and debtor null, so the database is read. Its
        // callback calls this again. With the debtor now set and the network active, the debtor is
        // marked isMustBeUpdate, redrawn and fetched. When offline, this second pass does nothing.
        when {
            debtorId != 0L -> when {
                debtor != null -> when {
                    isNetworkActive() -> {
                        debtor?.isMustBeUpdate = true
                        updateUI()
                        getDataFromServer()
                    }
                    else -> {
                    }
                }
                else -> getDataFromDatabase()
            }
            else -> getDataFromServer()
        }
    }

    override fun getDataFromServer() {
        // Fetching only goes ahead for a debtor with a debtorId; otherwise the base call is
        // skipped.
        if (debtor?.debtorId != null) {
            super.getDataFromServer()
        }
    }

    override fun getDataFromDatabase() {
        if (debtorId != 0L) {
            // The callback gets the loaded debtor, stores and draws it, then stops the spinner
            // before choosing between the deletion path and the normal path.
            AsyncDBDebtor(debtorId) { debtor ->
                this@DebtorDetailFragment.debtor = debtor
                updateUI()
                stopRefresh()
                when {
                    debtor.isDeleted -> {
                        viewSync.showSyncFailMessage()
                        showDialogDeletedDebtor(debtor)
                    }
                    else -> {
                        // Second pass through getDataFirstTime (see its trace), followed by an
                        // upload if the debtor is flagged.
                        getDataFirstTime()
                        sendDebtorToServer()
                    }
                }
            }.execute()
        } else {
            stopRefresh()
        }
    }

    override fun notifyConnectionChangeState(isNetworkActive: Boolean) {
        super.notifyConnectionChangeState(isNetworkActive)
        // When the network is active, pending local changes for this debtor are uploaded.
        if (isNetworkActive()) {
            sendDebtorToServer()
        }
    }
}
