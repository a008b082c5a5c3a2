/*
 * Shows one sales document (invoice, credit note or quotation) with its total, debtor, dates,
 * status, financing, payment instructions and reconciliations, and routes each user action to
 * another screen or to a server call that changes the document. The document is read from the
 * local database by local id, or fetched from the server by server id, and kept in `invoice`.
 * Callbacks that receive a newer copy write it back into that field, and most of them redraw
 * through updateUI. Documents flagged isMustBeSent are pushed through the static
 * SyncBackgroundTask, whose listener is registered only when a push starts and is cleared in
 * onPause. Server listeners disable the actions while a request runs and enable them again when it
 * ends, and most of them return early when the fragment has no activity, so answers that arrive
 * after detach are dropped.
 */
package com.brivotra.invoicefinancing.ui.invoice.detail

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.brivotra.invoicefinancing.R
import com.brivotra.invoicefinancing.api.download.AsyncDownloadPDFFile
import com.brivotra.invoicefinancing.api.services.FinancingDebtorLimitIncreaseServiceListener
import com.brivotra.invoicefinancing.api.services.FinancingWaitAnswerServiceListener
import com.brivotra.invoicefinancing.api.services.InvoicePostFinancingListener
import com.brivotra.invoicefinancing.api.services.InvoiceServiceListener
import com.brivotra.invoicefinancing.api.services.QuotationActionServiceListener
import com.brivotra.invoicefinancing.api.services.fetchInvoice
import com.brivotra.invoicefinancing.api.services.sendInvoiceFinancing
import com.brivotra.invoicefinancing.api.services.sendInvoiceFinancingDebtorLimitIncrease
import com.brivotra.invoicefinancing.api.services.sendInvoiceFinancingWaitAnswer
import com.brivotra.invoicefinancing.api.sync.SyncBackgroundTask
import com.brivotra.invoicefinancing.api.sync.SyncBackgroundTaskListener
import com.brivotra.invoicefinancing.dao.room.task.invoice.AsyncDBInvoice
import com.brivotra.invoicefinancing.dao.room.task.invoice.listener.AsyncDBGetInvoiceListener
import com.brivotra.invoicefinancing.extensions.getStringResource
import com.brivotra.invoicefinancing.extensions.show
import com.brivotra.invoicefinancing.firebase.FirebaseEvent
import com.brivotra.invoicefinancing.model.DocumentType
import com.brivotra.invoicefinancing.model.business.Debtor
import com.brivotra.invoicefinancing.model.business.Invoice
import com.brivotra.invoicefinancing.model.business.Status
import com.brivotra.invoicefinancing.ui.attachment.AttachmentsActivity
import com.brivotra.invoicefinancing.ui.common.activities.BaseActivity
import com.brivotra.invoicefinancing.ui.common.fragments.RefreshableFragment
import com.brivotra.invoicefinancing.ui.debtor.editor.DebtorEditorActivity
import com.brivotra.invoicefinancing.ui.dialog.DialogMessage
import com.brivotra.invoicefinancing.ui.document.editor.DocumentEditorActivity
import com.brivotra.invoicefinancing.ui.inPayment.InPaymentActivity
import com.brivotra.invoicefinancing.ui.invoice.detail.actions.ActionClickListener
import com.brivotra.invoicefinancing.ui.invoice.detail.actions.ActionsLayout
import com.brivotra.invoicefinancing.ui.invoice.detail.actions.OnInvoiceChangedListener
import com.brivotra.invoicefinancing.ui.invoice.detail.financing.DelayedFinancingRequestView
import com.brivotra.invoicefinancing.ui.invoice.detail.financing.OnDelayedFinancingRequestListener
import com.brivotra.invoicefinancing.ui.invoice.detail.financing.OnFinancingActivationChangeListener
import com.brivotra.invoicefinancing.ui.invoice.detail.history.HistoryLayout
import com.brivotra.invoicefinancing.ui.invoice.detail.reconciliation.SectionReconciliationView
import com.brivotra.invoicefinancing.ui.invoice.detail.send.SendLayout
import com.brivotra.invoicefinancing.ui.invoice.detail.view.SectionFinancingView
import com.brivotra.invoicefinancing.ui.invoice.detail.view.SectionPaymentInstructionView
import com.brivotra.invoicefinancing.ui.paymentInstructions.PaymentInstructionsActivity
import com.brivotra.invoicefinancing.ui.send.mail.MailActivity
import com.brivotra.invoicefinancing.ui.send.post.PostActivity
import com.brivotra.invoicefinancing.ui.send.postAndEmail.PostAndEmailActivity
import com.brivotra.invoicefinancing.ui.view.SyncView
import com.brivotra.invoicefinancing.util.AndroidPermissionsUtil
import com.brivotra.invoicefinancing.util.PdfFileHelper
import java.io.Serializable

/**
 * The listener can be null. Every call to it in this class goes through ?., so a fragment without
 * one still draws, but it never updates the title, the edit button or the connection state.
 */
class InvoiceDetailFragment(private var onInvoiceChangedListener: OnInvoiceChangedListener?) :
    RefreshableFragment() {

    // The fragment manager recreates the fragment through this constructor; the activity then
    // replaces it with one that has its listener.
    constructor() : this(null)

    /**
     * Local database id of the document. 0 means there is no local id, and the document is then
     * reached through invoiceServerId.
     */
    private var invoiceId: Long = 0
    /**
     * Read from the arguments only when invoiceId is 0. executeTask passes it to fetchInvoice
     * together with the current copy.
     */
    private var invoiceServerId: String? = null
    /**
     * Assigned in onCreateView. Any listener that touches it before then throws
     * UninitializedPropertyAccessException, as do the other lateinit views.
     */
    lateinit var viewSync: SyncView
    private lateinit var paymentInstructionView: SectionPaymentInstructionView
    lateinit var sectionFinancingContainerView: SectionFinancingView
    private lateinit var delayedFinancingRequestView: DelayedFinancingRequestView
    private lateinit var sectionReconciliationView: SectionReconciliationView
    private lateinit var tvTotal: TextView
    private lateinit var tvDate: TextView
    private lateinit var tvDueDate: TextView
    private lateinit var tvDebtor: TextView
    private lateinit var tvFunding: TextView
    private lateinit var tvStatus: TextView
    private lateinit var tvFundingTitle: TextView
    private lateinit var historyLayout: HistoryLayout
    private lateinit var sendLayout: SendLayout
    lateinit var actionsLayout: ActionsLayout
    /**
     * Current copy of the document. It is null until the database read or the server fetch
     * answers. Most actions wrap their work in invoice?.let, so they do nothing while it is null.
     */
    var invoice: Invoice? = null

    /**
     * When true, the next successful fetch clears it and hides the progress dialog. It then opens
     * the editor if the refreshed invoice is a draft or carries the re-edit right.
     */
    var invoiceUnfreezeRequestFail = false

    /**
     * Receives progress from the global sync task. Each invoice callback acts only when the
     * reported invoice equals the one shown (== is equals here), so reports about any other
     * document are ignored. noInternetConnection has no such check.
     */
    private val backgroundListener = object : SyncBackgroundTaskListener {

        override fun onPostInvoiceSending(invoice: Invoice) {
            if (this@InvoiceDetailFragment.invoice == invoice) {
                actionsLayout.disableActions()
                stopRefreshing(false)
                viewSync.showSyncInProgress()
            }
        }

        // The synced copy replaces the shown one before loadFromServer runs. That way the fetch
        // decision uses the returned server invoiceId and the cleared isMustBeSent flag.
        override fun onPostInvoiceSuccess(invoice: Invoice) {
            if (this@InvoiceDetailFragment.invoice == invoice) {
                actionsLayout.enableActions()
                this@InvoiceDetailFragment.invoice = invoice
                loadFromServer()
            }
        }

        override fun onPostInvoiceFail(invoice: Invoice) {
            if (this@InvoiceDetailFragment.invoice == invoice) {
                actionsLayout.enableActions()
                this@InvoiceDetailFragment.invoice = invoice
                updateUI()
                viewSync.showSyncFailMessage()
                // The dialog appears only if the returned copy has isDeleted set. Otherwise the
                // user sees only the sync-fail banner.
                showDialogDeletedInvoice(invoice)
            }
        }

        override fun noInternetConnection() {
            actionsLayout.enableActions()
            viewSync.showSyncMessage()
            sectionFinancingContainerView.showNoInternetConnection()
        }

        override fun onPutInvoiceSending(invoice: Invoice) {
            if (this@InvoiceDetailFragment.invoice == invoice) {
                actionsLayout.disableActions()
                stopRefreshing(false)
                viewSync.showSyncInProgress()
            }
        }

        override fun onPutInvoiceSuccess(invoice: Invoice) {
            if (this@InvoiceDetailFragment.invoice == invoice) {
                actionsLayout.enableActions()
                this@InvoiceDetailFragment.invoice = invoice
                loadFromServer()
            }
        }

        override fun onPutInvoiceFail(invoice: Invoice, reason: String?) {
            if (this@InvoiceDetailFragment.invoice == invoice) {
                actionsLayout.enableActions()
                this@InvoiceDetailFragment.invoice = invoice
                updateUI()
                // Sends the server's reason to the same conflict dialog the delete flow uses. That
                // dialog stays hidden when the reason is null and the debtor has errors.
                deleteListener.onDocumentConflict(reason)
            }
        }

        override fun onPutDocumentNotFound(invoice: Invoice) {
            if (this@InvoiceDetailFragment.invoice == invoice) {
                actionsLayout.enableActions()
                this@InvoiceDetailFragment.invoice = invoice
                updateUI()
                viewSync.showSyncFailMessage()
                showDialogDeletedInvoice(invoice)
            }
        }
    }

    /**
     * Handles the local read. It stores the copy, tags analytics with its server id and redraws.
     * It then either shows the deleted dialog, pushes a pending send, or runs loadFirstTime again.
     * Because invoice is now set, that call takes the server refresh branch for invoices.
     */
    private val dbGetInvoiceListener = AsyncDBGetInvoiceListener { invoice ->
        if (activity == null) {
            return@AsyncDBGetInvoiceListener
        }
        this@InvoiceDetailFragment.invoice = invoice
        // Stored on the FirebaseEvent singleton so that later events (send, preview, email, post)
        // are tagged with this document's server id.
        FirebaseEvent.getInstance().documentServerId = invoice.invoiceId
        FirebaseEvent.beginInvoiceDetail(FirebaseEvent.getInstance().documentServerId)
        updateUI()
        stopRefreshing(false)

        when {
            invoice.isDeleted -> {
                viewSync.showSyncFailMessage()
                showDialogDeletedInvoice(invoice)
            }
            invoice.isMustBeSent -> {
                sendInvoiceToServer()
            }
            else -> {
                loadFirstTime()
                // sendInvoiceToServer checks isMustBeSent on the current copy, so it pushes only
                // if that flag is set.
                sendInvoiceToServer()
            }
        }
    }

    /**
     * Passed to the delete dialog and reused by the not-found and conflict paths of the server
     * listeners.
     */
    private val deleteListener = object : Deletable {
        override fun onDocumentDeleted() {
            // A confirmed delete closes the whole screen rather than just this fragment.
            activity?.finish()
        }

        override fun onDocumentNotFound() {
            invoice?.let { showDialogDeletedInvoice(it) }
        }

        override fun onDocumentConflict(reasonFailure: String?) {
            // A null reason combined with debtor errors is skipped, because updateUI already shows
            // the debtor problem through the orange debtor name and the sync banner.
            if (reasonFailure == null && invoice?.debtor?.hasErrors() == true) {
                return
            }
            DialogMessage()
                    .setTitle(getString(R.string.request_cancelled))
                    .setMessage(reasonFailure)
                    .setIsNegativeButtonVisible(false)
                    .setListener(DeleteConflictDialogListener(this@InvoiceDetailFragment))
                    .show(supportFragmentManager)

        }
    }

    private val financingListener = object : OnFinancingActivationChangeListener {
        override fun onFinancingActivationChange(isChecked: Boolean) {
            // The flag sent to the server is true only when all five conditions hold. Example:
            // switching on an invoice that has debtor limit status, is not yet requested,
            // auto-finances all and has an increase opportunity sends true, and the success
            // handler then chains sendDebtorLimitIncreaseRequest. Switching off always sends
            // false.
            invoice?.let { invoice ->
                toggleFinancing(
                        isChecked
                                && invoice.financing.isDebtorLimitStatus
                                && !invoice.financing.isRequested
                                && invoice.financing.isAutoFinanceAll
                                && invoice.financing.isDebtorLimitIncreaseOpportunity
                )
            }
        }

        // Only asks the question. DebtorIncreaseDialogListener, which holds this fragment, handles
        // the answer.
        override fun onRequestDebtorIncrease() {
            DialogMessage()
                    .setTitle(getString(R.string.financing_request))
                    .setMessage(getString(R.string.ask_auto_limit_increase_message))
                    .setIsNegativeButtonVisible(true)
                    .setPositiveButtonText(getString(R.string.yes))
                    .setNegativeButtonText(getString(R.string.no))
                    .setListener(DebtorIncreaseDialogListener(this@InvoiceDetailFragment))
                    .show(supportFragmentManager)
        }
    }

    private val actionClickListener = object : ActionClickListener {
        override fun fundingClicked() {
            startMailPostActivity()
        }

        override fun paymentClicked() {
            startInPaymentActivity(invoice)
        }

        override fun sendClicked() {
            // A financing request that is still waiting opens the delayed-financing panel instead
            // of sending. Its two buttons either send anyway or put the invoice back to draft.
            if (invoice?.financing != null && invoice?.financing?.isRequested == true) {
                if (invoice?.financing?.isWaiting == true) {
                    delayedFinancingRequestView.slideIn()
                    return
                }
            }
            send()
        }

        override fun sketchClicked() {
            invoice?.let { startSketchActivity(it) }
        }

        override fun attachmentClicked() {
            invoice?.let { startAttachmentsActivity(it) }
        }

        override fun deleteClicked() {
            // requireActivity throws if the fragment is detached when the button is tapped.
            InvoiceDetailActivity.showDeleteInvoiceDialog(requireActivity(), invoice, deleteListener)
        }

        override fun acceptedClicked() {
            invoice?.let { acceptQuotation(it) }
        }

        override fun rejectedClicked() {
            invoice?.let { rejectQuotation(it) }
        }

        override fun sendEmailClicked() {
            startEmailActivity();
        }

        override fun sendPostClicked() {
            startPostActivity();
        }

        override fun sendPostEmailClicked() {
            startMailPostActivity();
        }
    }



    /**
     * Reads the arguments, inflates the layout and wires every child view. Everything updateUI and
     * the listeners touch is assigned here, so updateUI must not run before this method.
     */
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        arguments?.let { args ->
            invoiceId = args.getLong(ARG_INVOICE_ID, 0)
            // newInstance stores exactly one of the two keys. An instance built from a server id
            // keeps invoiceId at 0 and takes the server branch in loadFirstTime.
            if (invoiceId == 0L) {
                invoiceServerId = args.getString(ARG_INVOICE_SERVER_ID)
            }
        }
        val view = inflater.inflate(R.layout.fragment_invoice_detail, container, false)
        initSwipeRefreshLayout(view)
        initDelayedFinancingView(view)

        // Created before any listener can call disableActions or enableActions on it.
        actionsLayout = ActionsLayout(view, this, onInvoiceChangedListener, actionClickListener)
        historyLayout = HistoryLayout(view, container)
        sendLayout = SendLayout(view, actionClickListener)

        viewSync = view.findViewById(R.id.view_invoice_sync)
        viewSync.setDocumentType(DocumentType.INVOICE)
        tvTotal = view.findViewById(R.id.tv_invoice_detail_total)
        tvDebtor = view.findViewById(R.id.tv_invoice_detail_debtor)
        tvDate = view.findViewById(R.id.tv_invoice_detail_date)
        tvFundingTitle = view.findViewById(R.id.tv_invoice_detail_title_funding)
        tvFunding = view.findViewById(R.id.tv_invoice_detail_funding)
        tvDueDate = view.findViewById(R.id.tv_invoice_detail_due_date)
        tvStatus = view.findViewById(R.id.tv_invoice_detail_status)
        sectionFinancingContainerView = view.findViewById(R.id.container_invoice_financing)
        sectionFinancingContainerView.setOnFinancingActivationChangeListener(financingListener)
        sectionReconciliationView = view.findViewById(R.id.container_invoice_reconciliations)
        // Opens the linked document in a new detail activity, marked with the "activity" extra. A
        // detail activity that already carries that extra finishes instead. Example: from the
        // first detail screen, a tap opens a second one, and a tap in the second one returns to
        // the first, so such screens never stack more than one deep.
        sectionReconciliationView.setOnReconciliationClickListener { id, serverId ->
            activity?.apply {
                if (intent?.getStringExtra("activity") == null) {
                    val intent = Intent(this, InvoiceDetailActivity::class.java)
                    intent.putExtra("activity", "first_launch_reconciliation")
                    intent.putExtra("id", id)
                    intent.putExtra("serverId", serverId)
                    startActivityForResult(intent, BaseActivity.REQUEST_INVOICE_DETAIL)
                } else {
                    finish()
                }
            }
        }
        paymentInstructionView = view.findViewById(R.id.container_invoice_payment_instruction)
        paymentInstructionView.setListener {
            val intent = Intent(activity, PaymentInstructionsActivity::class.java)
            // The cast keeps the nullable type, so the extra is null when no document has loaded
            // yet.
            intent.putExtra("invoice", invoice as Parcelable?)
            activity?.startActivityForResult(intent, BaseActivity.REQUEST_PAYMENT_INSTRUCTION)
        }
        return view
    }

    /**
     * Binds the panel that sendClicked slides in for financing requests that are still waiting.
     */
    private fun initDelayedFinancingView(rootView: View) {
        delayedFinancingRequestView =
                rootView.findViewById(R.id.view_delayed_financing_request) as DelayedFinancingRequestView
        delayedFinancingRequestView.setOnDelayedFinancingRequestListener(object : OnDelayedFinancingRequestListener {
            override fun onSendInvoiceDelayed() {
                send()
            }

            // Shows a progress dialog and asks the server to drop the waiting state.
            // financingWaitAnswerListener hides the dialog and either refreshes or reports the
            // error.
            override fun onInvoiceBackToDraft() {
                invoice?.let { invoice ->
                    showProgressDialog(getString(R.string.message_request_loading))
                    sendInvoiceFinancingWaitAnswer(invoice, financingWaitAnswerListener)
                }
            }
        })
    }


    /**
     * Runs after onCreateView, because loadFirstTime can call updateUI and touch the views.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadFirstTime()
    }



    /**
     * Clears the static sync listener so the task stops calling into a paused fragment.
     * sendInvoiceToServer registers it again the next time a push starts.
     */
    override fun onPause() {
        super.onPause()
        SyncBackgroundTask.setSyncBackgroundTaskListener(null)
    }

    /**
     * The attachment extras are added only when the list is non-empty. Example: with 2
     * attachments, isAttachments=true and attachmentsCount=2 are sent; with none, both extras are
     * left out.
     */
    private fun startMailPostActivity() {
        FirebaseEvent.sendInvoiceByBothEmailPost(FirebaseEvent.getInstance().documentServerId)

        val intent = Intent(activity, PostAndEmailActivity::class.java)
        intent.putExtra("id", invoice?.id as Serializable?)
        invoice?.attachmentList?.let { attachment ->
            if(attachment.isNotEmpty()) {
                intent.putExtra("isAttachments", true)
                intent.putExtra("attachmentsCount", attachment.size)
            }
        }
        invoice?.invoiceAction?.let { invoiceAction ->
            intent.putExtra("editNumbering", invoiceAction.isEditNumbering)
        }
        activity?.startActivityForResult(intent, BaseActivity.REQUEST_POST_AND_EMAIL)
    }

    private fun startEmailActivity() {
        FirebaseEvent.sendInvoiceByEmail(FirebaseEvent.getInstance().documentServerId)

        val intent = Intent(activity, MailActivity::class.java)
        intent.putExtra("documentId", invoice?.id as Serializable?)
        // financingRequest is true only when neither the subject nor the message may be edited.
        // Example: isEmailEditSubject=false and isEmailEditMessage=false gives true; either one
        // being true gives false.
        invoice?.invoiceAction?.let { invoiceAction ->
            intent.putExtra("financingRequest", (!invoiceAction.isEmailEditSubject && !invoiceAction.isEmailEditMessage))
            intent.putExtra("editNumering", invoiceAction.isEditNumbering)
        }
        activity?.startActivityForResult(intent, BaseActivity.REQUEST_MAIL)
    }

    private fun startPostActivity() {
        FirebaseEvent.sendInvoiceByPost(FirebaseEvent.getInstance().documentServerId)

        val intent = Intent(activity, PostActivity::class.java)
        intent.putExtra("documentId", invoice?.id as Serializable?)
        invoice?.attachmentList?.let { attachment ->
            if(attachment.isNotEmpty()) {
                intent.putExtra("isAttachments", true)
                intent.putExtra("attachmentsCount", attachment.size)
            }
        }
        invoice?.invoiceAction?.let { invoiceAction ->
            intent.putExtra(PostActivity.ARG_EDIT_NUMERING, invoiceAction.isEditNumbering)
        }
        activity?.startActivityForResult(intent, BaseActivity.REQUEST_POST)
    }

    /**
     * Defaults to ACTION_EDITION. The editor reports back under REQUEST_INVOICE_EDITION to the
     * host activity.
     */
    internal fun startInvoiceEditionActivity(invoice: Invoice, actionType: Int = DocumentEditorActivity.ACTION_EDITION) {
        val intent = Intent(activity, DocumentEditorActivity::class.java)
        intent.putExtra("documentType", invoice.documentType)
        intent.putExtra("documentId", invoice.id)
        intent.putExtra("actionType", actionType)
        activity?.startActivityForResult(intent, BaseActivity.REQUEST_INVOICE_EDITION)
    }

    /**
     * Drafts open the editor straight away. Any other status first shows a warning, and
     * InvoiceEditionDialogListener handles the confirmation.
     */
    fun startInvoiceEdition() {
        sendLayout.hideOptionsView()

        invoice?.let { invoice ->
            if (invoice.isStatusDraft) {
                startInvoiceEditionActivity(invoice)
                return
            }
            val dialog = DialogMessage()
                .setTitle(getString(R.string.re_edit_invoice_title))
                .setMessage(getString(R.string.re_edit_invoice_warning))
                .setIsPositiveButtonVisible(true)
                .setIsNegativeButtonVisible(true)
                .setPositiveButtonText(getString(R.string.action_confirm))
                .setListener(InvoiceEditionDialogListener(invoice, this))
            dialog.show(supportFragmentManager)
        }
    }

    /**
     * Redraws every section from the current copy and does nothing while invoice is null. It is
     * called after each load, sync or financing answer, so any new field shown on screen has to be
     * set here.
     */
    internal fun updateUI() {
        invoice?.let { invoice ->
            actionsLayout.bind(invoice)
            historyLayout.bind(invoice)
            var title = when {
                invoice.isInvoice -> getString(R.string.invoice_title)
                invoice.isCreditNote -> getString(R.string.credit_note_title)
                else -> getString(R.string.quotation_title)
            }
            // Example: an invoice numbered F-12 gets the invoice title followed by " F-12". With a
            // null number, the title is left bare.
            invoice.number?.let {
                title += " " + it
            }
            onInvoiceChangedListener?.updateTitle(title)

            // Edit button rules: an invoice missing its debtor shows it, an invoice that is a
            // draft or has the re-edit right shows it, any other invoice hides it, and credit
            // notes and quotations always hide it.
            if (invoice.isInvoice && invoice.isDebtorMissingErrorForInvoice) {
                onInvoiceChangedListener?.showEditButton()
            } else if (invoice.isInvoice) {
                if (invoice.isStatusDraft || invoice.invoiceAction?.isReEdit == true) {
                    onInvoiceChangedListener?.showEditButton()
                } else {
                    onInvoiceChangedListener?.hideEditButton()
                }
            } else {
                onInvoiceChangedListener?.hideEditButton()
            }

            // Status derives the due-date text, the upper-case status name and the badge drawable
            // from the status, type, due date and payment date.
            val status = Status(
                    invoice.status,
                    invoice.documentType,
                    invoice.dueDate,
                    invoice.paymentDate,
                    resources
            )

            viewSync.setDocumentType(invoice.documentType)
            // The sync banner is hidden only when nothing is pending. Otherwise it keeps whatever
            // the sync or fetch callbacks last set.
            if (!invoice.isMustBeSent && !invoice.isMustBeUpdate) {
                viewSync.hideSyncMessage()
            }
            tvDueDate.text = status.documentDueDateInformation
            tvStatus.text = status.statusNameUpperCase
            tvStatus.background = status.drawableAllCorner
            tvStatus.visibility = View.VISIBLE
            tvTotal.text = invoice.formatTotalAmount()
            val debtor = invoice.debtor
            // There are three debtor cases. A valid debtor is shown in black at 29sp. A debtor
            // with errors is shown in orange at 20sp, and on invoices a tap opens the debtor
            // editor. A missing debtor shows a placeholder in orange, and on invoices a tap opens
            // the invoice editor.
            if (!invoice.isDebtorMissingErrorForInvoice && debtor != null) {
                if (debtor.hasErrors()) {
                    tvDebtor.text = invoice.debtorName
                    tvDebtor.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.orange
                        )
                    )
                    if (invoice.isInvoice) {
                        tvDebtor.setOnClickListener {
                            startDebtorEdition(debtor)
                        }
                    }
                    tvDebtor.textSize = 20f
                } else {
                    tvDebtor.text = invoice.debtorName
                    tvDebtor.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.black
                        )
                    )
                    tvDebtor.textSize = 29f
                }
            } else {
                tvDebtor.setText(R.string.no_debtor_selected)
                tvDebtor.setTextColor(ContextCompat.getColor(requireContext(), R.color.orange))
                if (invoice.isInvoice) {
                    tvDebtor.setOnClickListener { startInvoiceEdition() }
                }
                tvDebtor.textSize = 20f
            }
            tvDate.text = invoice.formattedDate()
            // The second date row shows the due date for invoices, the validity date for
            // quotations, and is hidden for credit notes and other types.
            if (invoice.isInvoice) {
                tvFunding.visibility = View.VISIBLE
                tvFundingTitle.visibility = View.VISIBLE
                tvFundingTitle.setText(R.string.invoice_due_date_title)
                tvFunding.text = invoice.formattedDueDate()
            } else if (invoice.isQuotation) {
                tvFunding.visibility = View.VISIBLE
                tvFundingTitle.visibility = View.VISIBLE
                tvFundingTitle.setText(R.string.quotation_valid_title)
                tvFunding.text = invoice.formattedDueDate()
            } else {
                tvFunding.visibility = View.GONE
                tvFundingTitle.visibility = View.GONE
            }

            // Financing and payment instructions appear only for invoices whose debtor has no
            // errors. The financing section additionally needs a financing object marked
            // isRelevant.
            if (invoice.isInvoice) {
                if (debtor != null && debtor.hasErrors()) {
                    sectionFinancingContainerView.visibility = View.GONE
                    paymentInstructionView.visibility = View.GONE
                } else {
                    if (invoice.financing != null) {
                        paymentInstructionView.visibility = View.VISIBLE
                        paymentInstructionView.setInvoice(invoice)
                        if (invoice.financing.isRelevant) {
                            sectionFinancingContainerView.visibility = View.VISIBLE
                            sectionFinancingContainerView.updateFinancingSection(invoice.financing)
                        } else {
                            sectionFinancingContainerView.visibility = View.GONE
                        }
                    }
                }
            } else {
                sectionFinancingContainerView.visibility = View.GONE
                paymentInstructionView.visibility = View.GONE
            }

            sectionReconciliationView.populateReconciliations(invoice)


            // Banner priority for invoices that are not being refreshed: the first debtor error
            // (its localized message, or else the string for its error code), then missing lines,
            // then missing payment instructions.
            if (invoice.isInvoice && !invoice.isMustBeUpdate) {
                if (debtor != null && debtor.hasErrors()) {
                    viewSync.showSyncFailMessage(
                        debtor.errors[0].localizedMessage
                            ?: debtor.errors[0].errorCode.getStringResource(activity)
                    )
                } else {
                    if (invoice.isNoLineError)
                        viewSync.showSyncFailMessage(getString(R.string.please_add_products_or_services))
                    else if (!invoice.hasPaymentInstructions()) {
                        viewSync.showSyncFailMessage(getString(R.string.please_precise_payment_instructions))
                    }
                }
            }
        }
    }

    /**
     * For an invoice sent by post or by post and mail, this opens the send overlay instead of
     * leaving the screen. Post wins when both flags are set. Every other document goes to the
     * email screen.
     */
    private fun send() {
        invoice?.let { invoice ->
            if (invoice.isInvoice || invoice.isCreditNote || invoice.isQuotation) {
                if (invoice.isInvoice) {
                    FirebaseEvent.sendInvoice(FirebaseEvent.getInstance().documentServerId)

                    if (invoice.invoiceAction.isSendAsPost || invoice.invoiceAction.isSendAsPostMail) {
                        if (invoice.invoiceAction.isSendAsPost) {
                            sendLayout.showPost()
                        } else if (invoice.invoiceAction.isSendAsPostMail) {
                            sendLayout.showPostMail(invoice)
                        }
                        sendLayout.showOverlay()
                        // Leaves the let block so the email screen is not also started while the
                        // overlay is open.
                        return@let
                    }
                }
                startEmailActivity()
            } else {
                if (invoice.isInvoice) {
                    startPostActivity()
                }
            }
        }
    }

    /**
     * Actions stay disabled until financingActivationListener answers. When it chains into the
     * debtor limit request, financingDebtorLimitIncreaseListener re-enables them instead.
     */
    internal fun toggleFinancing(isDebtorLimitIncreaseRequested: Boolean) {
        actionsLayout.disableActions()
        invoice?.let {
            sendInvoiceFinancing(isDebtorLimitIncreaseRequested, it, financingActivationListener)
        }
    }

    internal fun sendDebtorLimitIncreaseRequest() {
        invoice?.let {
            sendInvoiceFinancingDebtorLimitIncrease(it, financingDebtorLimitIncreaseListener)
        }
    }

    /**
     * Marks the copy deleted, saves it through AsyncDBInvoice, and shows the deleted dialog with
     * the saved copy once the write completes.
     */
    fun onDocumentNotFoundError() {
        invoice?.flagAsDeleted(false)
        AsyncDBInvoice(invoice) { showDialogDeletedInvoice(it) }.execute()
    }

    /**
     * Does nothing unless isDeleted is set. The message depends on whether the document is a
     * credit note, an invoice or a quotation, checked in that order.
     */
    internal fun showDialogDeletedInvoice(invoice: Invoice) {
        if (invoice.isDeleted) {
            DialogMessage()
                .setMessage(
                    getString(
                        when {
                            invoice.isCreditNote -> R.string.credit_note_not_exist
                            invoice.isInvoice -> R.string.invoice_not_exist
                            invoice.isQuotation -> R.string.quotation_not_exist
                            else -> 0
                        }
                    )
                )
                .setListener(DeletedInvoiceDialogListener(invoice, this))
                .show(supportFragmentManager)
        }
    }

    /**
     * Registers the listener just before starting the push so that its callbacks reach this
     * fragment. It does nothing when isMustBeSent is false.
     */
    private fun sendInvoiceToServer() {
        invoice?.let { invoice ->
            if (invoice.isMustBeSent) {
                SyncBackgroundTask.setSyncBackgroundTaskListener(backgroundListener)
                SyncBackgroundTask.updateInvoicesTask(invoice)
            }
        }
    }

    private fun startDebtorEdition(debtor: Debtor) {
        val intent = Intent(activity, DebtorEditorActivity::class.java)
        intent.putExtra("debtorId", debtor.id)
        activity?.startActivityForResult(intent, BaseActivity.REQUEST_DEBTOR_EDITION)
    }

    private fun startAttachmentsActivity(invoice: Invoice) {
        val intent = Intent(requireActivity(), AttachmentsActivity::class.java)
        intent.putExtra("invoice", invoice as Parcelable)
        activity?.startActivityForResult(intent, BaseActivity.REQUEST_ATTACHMENT)
    }

    private fun startSketchActivity(invoice: Invoice) {
        FirebaseEvent.previewCurrentInvoice(FirebaseEvent.getInstance().documentServerId)
        // A sketch already on disk opens directly. Otherwise, once the storage permission check
        // passes, the PDF is downloaded under a generated name and SketchActivityDownloadListener
        // handles the finished file.
        invoice.sketchFilename?.let {
            PdfFileHelper.launchPdfViewer(
                requireActivity(),
                it
            )
        } ?: run {
            val filename = invoice.createFilenameForSketchFile(requireContext())
            if (AndroidPermissionsUtil.haveWriteExternalStoragePermission(requireActivity(), true)) {
                val file =
                    AsyncDownloadPDFFile(requireActivity(), invoice.id, filename, Invoice.FILE_TYPE_SKETCH)
                file.setListener(SketchActivityDownloadListener(invoice, this))
                file.execute(invoice.sketch)
            }
        }
    }

    private fun startInPaymentActivity(invoice: Invoice?) {
        val intent = Intent(activity, InPaymentActivity::class.java)
        intent.putExtra("invoiceId", invoice?.id as Serializable?)
        activity?.startActivityForResult(intent, BaseActivity.REQUEST_IN_PAYMENT)
    }

    /**
     * Of the five base-class hooks from here down, only executeTask does any work.
     */
    override fun initAsyncTask() {
        // not used
    }

    /**
     * Issues the server fetch with the current copy and the server id. All answers arrive in
     * invoiceFetchListener.
     */
    override fun executeTask() {
        fetchInvoice(invoice, invoiceServerId, invoiceFetchListener)
    }

    override fun cancelTask() {
        // not used
    }

    override fun updateCurrentList() {
        // not used
    }

    override fun resetList() {
        // not used
    }

    /**
     * Only invoices can be refreshed. When online, an invoice with a server invoiceId is fetched
     * and one without it is pushed first. When offline, the refresh stops with true; other
     * document types stop with false.
     */
    public override fun onRefreshRequested() {
        if (invoice != null && invoice!!.isInvoice) {
            if (this.isNetworkActive) {
                if (invoice!!.invoiceId != null) {
                    loadFromServer()
                } else {
                    sendInvoiceToServer() // the callback will set that
                }
            } else {
                stopRefreshing(true)
            }
        } else {
            stopRefreshing(false)
        }
    }

    override fun getDataFirstTime() {
        loadFirstTime()
    }

    /**
     * There are three cases. With a local id and a loaded copy, an invoice is refreshed from the
     * server when online or shows the offline state otherwise. With a local id and no copy yet,
     * the database is read, and its listener calls back here once the copy is set. Without a local
     * id, the base class loads it by server id.
     */
    private fun loadFirstTime() {
        when {
            invoiceId != 0L -> {
                if (invoice != null) {
                    val currentInvoice = invoice!!

                    if (currentInvoice.isInvoice) {
                        if (this.isNetworkActive) {
                            // While isMustBeUpdate is set, updateUI leaves the sync banner alone
                            // and skips the error banners. The flag is set before the redraw so
                            // that it takes effect on this pass.
                            currentInvoice.isMustBeUpdate = true
                            updateUI()
                            loadFromServer()
                        } else {
                            sectionFinancingContainerView.showNoInternetConnection()
                            stopRefreshing(true)
                        }
                    }
                } else {
                    loadFromDatabase()
                }
            }
            else -> {
                // Nothing is stored yet: the fetch by server id brings the invoice.
                super.getDataFromServer()
            }
        }
    }

    public override fun getDataFromServer() {
        loadFromServer()
    }

    /**
     * Fetches only when the copy already has a server invoiceId and nothing is pending; otherwise
     * it pushes first. Example: a new invoice with a null invoiceId is pushed,
     * onPostInvoiceSuccess stores the synced copy, and this method then fetches it.
     */
    internal fun loadFromServer() {
        invoice?.let { invoice ->
            if (invoice.invoiceId != null && !invoice.isMustBeSent) {
                super.getDataFromServer()
            } else {
                sendInvoiceToServer() // the callback will set that
            }
        }
    }

    override fun getDataFromDatabase() {
        loadFromDatabase()
    }

    /**
     * Without a local id there is nothing to read, so only the refresh indicator is stopped.
     */
    private fun loadFromDatabase() {
        if (invoiceId != 0L) {
            AsyncDBInvoice(invoiceId, dbGetInvoiceListener).execute()
        } else {
            stopRefreshing(false)
        }
    }

    /**
     * Regaining the network retries any pending push for the shown invoice.
     */
    override fun notifyConnectionChangeState(isNetworkActive: Boolean) {
        super.notifyConnectionChangeState(isNetworkActive)

        onInvoiceChangedListener?.onConnectionChanged(isNetworkActive)

        if (isNetworkActive) {
            sendInvoiceToServer()
        }
    }

    /**
     * The request is sent before the spinner appears on the accept action. quotationActionListener
     * hides the spinner on failure, and a success refetches the quotation.
     */
    private fun acceptQuotation(quotation: Invoice) {
        com.brivotra.invoicefinancing.api.services.acceptQuotation(quotation, quotationActionListener)
        actionsLayout.showProgressBarAtActionIndex(Invoice.ACTION_ACCEPTED)
    }

    private fun rejectQuotation(quotation: Invoice) {
        com.brivotra.invoicefinancing.api.services.rejectQuotation(quotation, quotationActionListener)
        actionsLayout.showProgressBarAtActionIndex(Invoice.ACTION_REJECTED)
    }

    /**
     * Fetch callbacks: started disables the actions and shows the loading states, and every other
     * outcome enables the actions again.
     */
    private val invoiceFetchListener = object : InvoiceServiceListener {
        override fun onGetInvoiceStarted() {
            if (activity == null) {
                return
            }
            stopRefreshing(false)
            viewSync.showSyncLoading()
            actionsLayout.disableActions()
            sectionFinancingContainerView.showProgressBar()
        }

        override fun onGetInvoiceSuccess(invoice: Invoice) {
            if (activity == null) {
                return
            }
            this@InvoiceDetailFragment.invoice = invoice
            updateUI()
            viewSync.showSyncSuccessMessage()
            actionsLayout.enableActions()
            // Example: a financing that is requested, not auto-financing all, and has a limit
            // increase opportunity opens the increase question after each successful fetch.
            if (invoice.financing.isRequested
                && !invoice.financing.isAutoFinanceAll
                && invoice.financing.isDebtorLimitIncreaseOpportunity
            ) {
                financingListener.onRequestDebtorIncrease()
            }

            if (invoiceUnfreezeRequestFail) {
                invoiceUnfreezeRequestFail = false
                hideProgressDialog()
                if (invoice.isStatusDraft) {
                    startInvoiceEditionActivity(invoice)
                    return
                }

                // Not a draft: only editable with the re-edit right
                invoice.invoiceAction?.let {
                    if (it.isReEdit) {
                        startInvoiceEditionActivity(invoice)
                    }
                }
            }
        }

        // The dialog appears only when the returned copy is flagged deleted; otherwise just the
        // fail banner shows.
        override fun onGetInvoiceFailure(invoice: Invoice) {
            if (activity == null) {
                return
            }
            viewSync.showSyncFailMessage()
            showDialogDeletedInvoice(invoice)
            actionsLayout.enableActions()
        }

        override fun noInternetConnection() {
            if (activity == null) {
                return
            }
            viewSync.showSyncMessage()
            actionsLayout.enableActions()
        }

        override fun onGetInvoiceNotFound(invoice: Invoice) {
            if (activity == null) {
                return
            }
            viewSync.showSyncFailMessage()
            actionsLayout.enableActions()
            showDialogDeletedInvoice(invoice)
        }
    }

    internal val invoiceUnfreezeListener = InvoiceUnfreezeListener(this)

    /**
     * A successful answer runs onRefreshRequested, which refetches an invoice that has a server id
     * when online.
     */
    private val financingWaitAnswerListener = object : FinancingWaitAnswerServiceListener {
        override fun onFinancingWaitAnswerSuccess() {
            if (activity == null) {
                return
            }
            hideProgressDialog()
            onRefreshRequested()
        }

        override fun onFinancingWaitAnswerFailure(message: String?) {
            if (activity == null) {
                return
            }
            hideProgressDialog()
            actionsLayout.enableActions()
            DialogMessage()
                    .setTitle(getString(R.string.financing_title))
                    .setMessage(message ?: getString(R.string.unexpected_error))
                    .setIsNegativeButtonVisible(false)
                    .show(supportFragmentManager)
        }

        override fun onSaleDocumentNotFoundError(invoice: Invoice) {
            if (activity == null) {
                return
            }
            hideProgressDialog()
            // Treats the document as deleted locally: it flags and saves the copy, then shows the
            // dialog.
            onDocumentNotFoundError()
        }

        override fun noInternetConnection() {
            if (activity == null) {
                return
            }
            hideProgressDialog()
            Toast.makeText(
                    activity,
                    getString(R.string.must_be_connected_for_action),
                    Toast.LENGTH_LONG
            ).show()

        }
    }

    /**
     * Every branch enables the actions again, because toggleFinancing disabled them before
     * chaining into this request.
     */
    private val financingDebtorLimitIncreaseListener = object : FinancingDebtorLimitIncreaseServiceListener {
        override fun onSaleDocumentNotFoundError(invoice: Invoice) {
            if (activity == null) {
                return
            }
            actionsLayout.enableActions()
            deleteListener.onDocumentNotFound()
        }

        override fun onFinancingDebtorLimitIncreaseSuccess(invoice: Invoice) {
            if (activity == null) {
                return
            }
            actionsLayout.enableActions()
            this@InvoiceDetailFragment.invoice = invoice
            updateUI()
        }

        override fun onFinancingDebtorLimitIncreaseFailure(message: String?) {
            if (activity == null) {
                return
            }
            actionsLayout.enableActions()
            DialogMessage()
                    .setTitle(getString(R.string.financing_title))
                    .setMessage(message ?: getString(R.string.unexpected_error))
                    .setIsNegativeButtonVisible(false)
                    .show(supportFragmentManager)
        }

        override fun noInternetConnection() {
            if (activity == null) {
                return
            }
            actionsLayout.enableActions()
            // Reuses the sync listener's offline handling: actions enabled, the sync message
            // shown, and the financing section set to its offline state.
            backgroundListener.noInternetConnection()
        }
    }

    private val financingActivationListener = object : InvoicePostFinancingListener {

        // A success that asked for a limit increase chains the second request and keeps the
        // actions disabled until that one answers.
        override suspend fun onPostInvoiceFinancingSuccess(isDebtorLimitIncreaseRequested: Boolean, invoice: Invoice) {
            if (activity == null) {
                return
            }
            if (isDebtorLimitIncreaseRequested) {
                sendDebtorLimitIncreaseRequest()
            } else {
                actionsLayout.enableActions()
                this@InvoiceDetailFragment.invoice = invoice
                updateUI()
            }
        }

        override suspend fun onPostInvoiceFinancingFailure(message: String?) {
            if (activity == null) {
                return
            }
            actionsLayout.enableActions()
            DialogMessage()
                    .setTitle(getString(R.string.financing_title))
                    .setMessage(message ?: getString(R.string.unexpected_error))
                    .setIsNegativeButtonVisible(false)
                    .show(supportFragmentManager)
        }

        override fun noInternetConnection() {
            if (activity == null) {
                return
            }
            viewSync.showSyncMessage()
            actionsLayout.enableActions()
        }

        override fun onSaleDocumentNotFoundError(invoice: Invoice?) {
            if (activity == null) {
                return
            }
            actionsLayout.enableActions()
            deleteListener.onDocumentNotFound()
        }
    }

    private val quotationActionListener = object : QuotationActionServiceListener {
        // The result is applied on the UI thread and dropped when the fragment has no activity.
        // The server copy is fetched again, since the answer changed the quotation's status.
        override fun onQuotationActionSuccess(quotation: Invoice) {
            activity?.let {
                it.runOnUiThread {
                    invoice = quotation
                    updateUI()
                    loadFromServer()
                }
            }
        }

        // Shows the message as a dialog the user cannot cancel, then removes the spinner from the
        // action that failed.
        override fun onQuotationActionFail(message: String?, action: Int) {
            if (activity == null) {
                return
            }
            DialogMessage()
                    .setMessage(message?.getStringResource(context))
                    .setNotCancelable()
                    .show(supportFragmentManager)
            actionsLayout.hideProgressBarAtActionIndex(action)
        }

        // Has no activity check and touches only the action spinner.
        override fun onGeneralErrorCatch(action: Int) {
            actionsLayout.hideProgressBarAtActionIndex(action)
        }

        override fun noInternetConnection(action: Int) {
            if (activity == null) {
                return
            }
            Toast.makeText(
                    context,
                    getString(R.string.must_be_connected_for_action),
                    Toast.LENGTH_LONG
            ).show()
            actionsLayout.hideProgressBarAtActionIndex(action)
        }
    }

    companion object {
        /**
         * Bundle keys for the two creation paths. A fragment carries only one of them.
         */
        private const val ARG_INVOICE_ID = "id"
        private const val ARG_INVOICE_SERVER_ID = "serverIdd"

        /**
         * Builds a fragment that loads from the local database. With an id of 0, loadFirstTime
         * falls through to the base class's server load, and no server id is set.
         */
        fun newInstance(id: Long, listener: OnInvoiceChangedListener?): InvoiceDetailFragment =
            InvoiceDetailFragment(listener).apply {
                arguments = Bundle().apply { putLong(ARG_INVOICE_ID, id) }
            }

        /**
         * Builds a fragment that reaches the document only through the server fetch, since
         * invoiceId stays 0.
         */
        fun newInstance(serverId: String?, listener: OnInvoiceChangedListener?): InvoiceDetailFragment =
            InvoiceDetailFragment(listener).apply {
                arguments = Bundle().apply { putString(ARG_INVOICE_SERVER_ID, serverId) }
            }
    }
}
