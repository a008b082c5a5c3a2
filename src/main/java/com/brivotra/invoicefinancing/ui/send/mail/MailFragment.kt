/*
 * Composes and sends the email for one sale document, whose id arrives in the fragment arguments.
 * Once the view exists, onViewCreated loads the invoice from the local database if needed and then
 * getDataFirstTime requests prefilled mail data; getMailListener fills the form from that response
 * into the shared mailData. Chip listeners keep toAddresses and ccAddresses in step with the
 * recipient fields, and every change re-validates them and enables or disables the host activity's
 * menu buttons. sendMailData validates again, copies the form back into mailData and posts it, and
 * sendEmailListener closes the activity with a result.
 */
package com.brivotra.invoicefinancing.ui.send.mail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import com.brivotra.invoicefinancing.R
import com.brivotra.invoicefinancing.api.services.ContactsService
import com.brivotra.invoicefinancing.api.services.ContactsServiceListener
import com.brivotra.invoicefinancing.api.services.MailServiceListener
import com.brivotra.invoicefinancing.api.services.SendMailServiceListener
import com.brivotra.invoicefinancing.api.services.fetchPrefilledMailData
import com.brivotra.invoicefinancing.api.services.sendEmail
import com.brivotra.invoicefinancing.dao.room.task.invoice.AsyncDBInvoice
import com.brivotra.invoicefinancing.dao.room.task.invoice.listener.AsyncDBGetInvoiceListener
import com.brivotra.invoicefinancing.extensions.getStringResource
import com.brivotra.invoicefinancing.extensions.show
import com.brivotra.invoicefinancing.firebase.FirebaseEvent
import com.brivotra.invoicefinancing.model.Contact
import com.brivotra.invoicefinancing.model.MailData
import com.brivotra.invoicefinancing.model.business.Invoice
import com.brivotra.invoicefinancing.preferences.UserData
import com.brivotra.invoicefinancing.ui.common.fragments.old.OldProgressableFragment
import com.brivotra.invoicefinancing.ui.dialog.DialogMessage
import com.brivotra.invoicefinancing.ui.dialog.ProgressDialog
import com.brivotra.invoicefinancing.ui.dialog.listener.OnDialogMessageButtonClickListener
import com.brivotra.invoicefinancing.ui.view.invoiceNumber.InvoiceNumberView
import com.brivotra.invoicefinancing.ui.view.row.RowView
import com.brivotra.invoicefinancing.util.MenuBarButtonsActionable
import com.brivotra.invoicefinancing.util.StringUtils
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.firebase.crashlytics.FirebaseCrashlytics

class MailFragment : OldProgressableFragment() {

    private lateinit var invoiceNumberView: InvoiceNumberView
    private lateinit var fromText: TextView
    private lateinit var ccLabel: TextView
    private lateinit var rowBcc: RowView
    private lateinit var rowAcknowledgment: RowView
    private lateinit var rowAttachments: RowView
    private lateinit var rowMailFinancingExplanation: RowView
    private var isPermissionGranted: Boolean = false
    private lateinit var containerEditable: View
    private lateinit var edMailSubject: TextInputEditText
    private lateinit var edMailBody: TextInputEditText
    private lateinit var containerUneditable: View
    private lateinit var tvMailSubject: TextView
    private lateinit var tvMailBody: TextView
    private lateinit var toAutoCompleteTextView: ContactsAutoCompleteTextView
    private lateinit var toChipGroup: FlexboxLayout
    private lateinit var ccAutoCompleteTextView: ContactsAutoCompleteTextView
    private lateinit var ccChipGroup: FlexboxLayout

    /**
     * Stays null until the database lookup in onViewCreated finishes; executeTask and sendEmail do
     * nothing while it is null.
     */
    private var invoice: Invoice? = null
    /**
     * Comes from the "documentId" argument and defaults to 0 when none is given.
     */
    private var documentId: Long = 0
    /**
     * When true, subject and body are shown read-only and fetchMailData keeps the server's subject
     * and body unchanged.
     */
    private var isFinancingRequest: Boolean = false

    /**
     * Created for each send and dismissed in every sendEmailListener callback.
     */
    private var sendMailDialog: ProgressDialog? = null
    /**
     * Starts false because a valid To field needs at least one address; isCcValid starts true
     * because an empty Cc is valid.
     */
    private var isToValid = false
    private var isCcValid = true

    /**
     * Kept in step with the chips by the listeners in initContactsCompletionViews, and joined into
     * mailTo and mailCc by fetchMailData.
     */
    private val toAddresses = mutableListOf<Contact>()
    private val ccAddresses = mutableListOf<Contact>()
    private var isEditNumbering = false

    /**
     * Each callback returns early when the fragment is no longer attached, so it never touches
     * views or the activity after detachment.
     */
    private val getMailListener = object : MailServiceListener {

        override fun onGetMailSuccess(mailData: MailData) {
            if (activity == null) {
                return
            }

            hideProgressDialog()

            // Keeps the server object so that fetchMailData later updates it in place, which
            // preserves the fields the form does not edit.
            this@MailFragment.mailData = mailData

            invoiceNumberView.update(isEditNumbering, mailData.numberingPrefix,
                    this@MailFragment.mailData.numberingDocumentNumber)

            fromText.text = "${UserData.companyName} <${mailData.mailFrom}>"

            //Mail to
            this@MailFragment.mailData.mailTo?.let {
                // Splitting "x; y;" gives "x", " y" and ""; the blank entry is skipped and " y" is
                // trimmed to "y".
                val mailTos = it.split(";")

                for (mail in mailTos) {
                    if (!mail.isBlank()) {
                        val contact = Contact(mail.trim(), true)
                        toAutoCompleteTextView.addContact(contact)
                    }
                }
            }

            //Mail cc
            this@MailFragment.mailData.mailCc?.let {
                val mailCC = it.split(";")

                for (mail in mailCC) {
                    if (!mail.isBlank()) {
                        val contact = Contact(mail.trim(), true)
                        ccAutoCompleteTextView.addContact(contact)
                    }
                }
            }
            // Validation runs again after the prefilled recipients are added, so the menu buttons
            // match the loaded data.
            validateToField()

            // The editable and read-only containers are exclusive; which one is shown also
            // decides, in fetchMailData, whether the typed subject and body are sent.
            if (!isFinancingRequest) {
                // hide the mail financing option
                rowMailFinancingExplanation.visibility = View.GONE

                containerEditable.visibility = View.VISIBLE
                containerUneditable.visibility = View.GONE

                edMailSubject.setText(this@MailFragment.mailData.mailSubject)
                edMailBody.setText(StringUtils.fromHtml(this@MailFragment.mailData.mailBody))
            } else {
                containerEditable.visibility = View.GONE
                containerUneditable.visibility = View.VISIBLE

                tvMailSubject.text = this@MailFragment.mailData.mailSubject
                tvMailBody.text = StringUtils.fromHtml(this@MailFragment.mailData.mailBody)

                rowMailFinancingExplanation.visibility = View.VISIBLE
                rowMailFinancingExplanation.isSwitchChecked = mailData.isMailFinancingExplanation
            }

            rowBcc.isSwitchChecked = this@MailFragment.mailData.isBcc
            rowAcknowledgment.isSwitchChecked = this@MailFragment.mailData.isAcknowledgment

            // hide attachments if no pdf linked to document
            if (this@MailFragment.mailData.numberAttachments > 0) {
                this@MailFragment.mailData.setIsAttachment(true)
                rowAttachments.setTitle(getString(R.string.send_attachment, this@MailFragment.mailData.numberAttachments.toString()))
                rowAttachments.isSwitchChecked = this@MailFragment.mailData.isAttachments

                // The separator on the acknowledgment row is added only when the attachments row
                // is shown below it.
                rowAcknowledgment.showSeparator()

                rowAttachments.visibility = View.VISIBLE
            }
        }

        // The dialog cannot be dismissed, and its positive button finishes the activity, so the
        // user never stays on a form without data.
        override fun onGetMailFailure() {
            if (activity == null) {
                return
            }

            hideProgressDialog()
            val dialog = DialogMessage()
                    .setMessage(getString(R.string.message_fetch_mail_data_fail))
                    .setNotCancelable()
                    .setListener(object : OnDialogMessageButtonClickListener {
                        override fun onClickPositiveButton() {
                            requireActivity().finish()
                        }

                        override fun onClickNegativeButton() {}
                    })

            dialog.show(supportFragmentManager)
        }

        // The document no longer exists on the server, so the activity closes with RESULT_CANCELED
        // and the document id for the caller.
        override fun onSaleDocumentNotFoundError(invoice: Invoice) {
            if (activity == null) {
                return
            }

            hideProgressDialog()

            // invoice no more available
            val intent = Intent()
            intent.run {
                putExtra("documentId", invoice.id)
                activity?.setResult(Activity.RESULT_CANCELED, this)
            }
            requireActivity().finish()
        }

        // The must-be-connected dialog finishes the activity when confirmed.
        override fun noInternetConnection() {
            if (activity == null) {
                return
            }

            hideProgressDialog()
            showMustBeConnectedDialog()
        }
    }

    private val sendEmailListener = object : SendMailServiceListener {

        // The success path shows a toast, logs the sent event, and returns RESULT_OK with the
        // invoice id before finishing.
        override fun onPostMailSuccess() {
            if (activity == null) {
                return
            }

            // dismiss dialog
            sendMailDialog?.dismissAllowingStateLoss()
            hideProgressDialog()

            Toast.makeText(activity, getString(R.string.message_send_mail_successful), Toast.LENGTH_SHORT).show()

            // activity result
            FirebaseEvent.invoiceSent(FirebaseEvent.getInstance().documentServerId)

            val intent = Intent()
            intent.putExtra("documentId", invoice?.id)
            requireActivity().setResult(Activity.RESULT_OK, intent)
            requireActivity().finish()
        }

        // Unlike the other outcomes, failure keeps the screen open, so the user can change the
        // data and send again.
        override fun onPostMailFailed() {
            if (activity == null) {
                return
            }

            // dismiss dialog
            sendMailDialog?.dismissAllowingStateLoss()

            val message = getString(R.string.message_send_mail_data_fail)
            // The failure message is attached to crash reports as a custom key.
            FirebaseCrashlytics.getInstance().setCustomKey("onPostMailFailed", message)

            hideProgressDialog()
            val dialog = DialogMessage()
                    .setMessage(message.getStringResource(activity))
                    .setNotCancelable()

            dialog.show(supportFragmentManager)
        }

        override fun onSaleDocumentNotFoundError(invoice: Invoice) {
            if (activity == null) {
                return
            }

            // dismiss dialog
            sendMailDialog?.dismissAllowingStateLoss()
            hideProgressDialog()

            // invoice no more available
            val intent = Intent()
            intent.run {
                putExtra("documentId", invoice.id)
                requireActivity().setResult(Activity.RESULT_CANCELED, this)
            }
            requireActivity().finish()
        }

        override fun noInternetConnection() {
            if (activity == null) {
                return
            }

            // dismiss dialog
            sendMailDialog?.dismissAllowingStateLoss()
            hideProgressDialog()

            showMustBeConnectedDialog()
        }
    }

    /**
     * Each phone contact goes to both fields, so To and Cc offer the same suggestions.
     */
    private val contactsListener = object : ContactsServiceListener {
        override fun onFetchContact(phoneContact: Contact) {
            if (activity == null) {
                return
            }

            //Add the phone contact to both autocomplete view
            toAutoCompleteTextView.addPhoneContact(phoneContact)
            ccAutoCompleteTextView.addPhoneContact(phoneContact)
        }
    }

    /**
     * Without a network the data is never requested, and the user can only leave through the
     * dialog.
     */
    override fun getDataFirstTime() {
        // check network connection
        if (isNetworkActive()) {
            showProgressDialog()
            getDataFromServer()
        } else {
            showMustBeConnectedDialog()
        }
    }

    override fun getDataFromDatabase() {
        // nothing to get from DB
    }

    private var mailData: MailData = MailData()

    override fun resetList() {
        // nothing to do here
    }

    override fun updateCurrentList() {
        // nothing to update
    }

    /**
     * For non-invoice documents the Cc field and number view are hidden; with a null invoice the
     * comparison with false fails and nothing is hidden.
     */
    override fun initAsyncTask() {
        // customize display for quote / order
        if (invoice?.isInvoice == false) {
            ccChipGroup.visibility = View.GONE
            ccLabel.visibility = View.GONE
            invoiceNumberView.visibility = View.GONE
        }
    }

    /**
     * The prefilled data request runs only when the invoice is loaded; its results arrive in
     * getMailListener.
     */
    override fun executeTask() {
        invoice?.let { fetchPrefilledMailData(it, getMailListener) }
    }

    override fun cancelTask() {}

    override fun onRefreshRequested() {}

    /**
     * Only the positive button is shown, and it finishes the activity.
     */
    private fun showMustBeConnectedDialog() {
        val dialog = DialogMessage()
                .setMessage(getString(R.string.must_be_connected_for_action))
                .setIsNegativeButtonVisible(false)
                .setListener(object : OnDialogMessageButtonClickListener {
                    override fun onClickPositiveButton() {
                        activity?.finish()
                    }

                    override fun onClickNegativeButton() {}
                })

        dialog.show(supportFragmentManager)
    }

    /**
     * The argument keys are "documentId", "financingRequest" and "editNumering", with defaults 0,
     * false and false.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        arguments?.let {
            documentId = it.getLong("documentId", 0)
            isFinancingRequest = it.getBoolean("financingRequest", false)
            isEditNumbering = it.getBoolean("editNumering", false)
        }

        val rootView = inflater.inflate(R.layout.fragment_mail, container, false)

        // init views
        initViews(rootView)

        // listeners
        invoiceNumberView.setOnInvoiceNumberListener {
            // This enable or disable depends only on whether the number is empty; checkMenuAction
            // sets the state again on its own calls from recipient validation.
            if (activity is MenuBarButtonsActionable) {
                if (StringUtils.isEmpty(it)) {
                    (activity as MenuBarButtonsActionable).disableMenuBarButtons(this)
                } else {
                    (activity as MenuBarButtonsActionable).enableMenuBarButtons(this)
                }
            }
        }

        // Must run after initViews, because it uses the lateinit recipient fields and chip
        // containers.
        initContactsCompletionViews()

        if (isPermissionGranted) {
            onPermissionReadContactGranted()
        }

        return rootView
    }

    /**
     * Assigns every lateinit view used by this fragment; any access before this call would throw.
     */
    private fun initViews(rootView: View) {
        invoiceNumberView = rootView.findViewById(R.id.container_number)
        fromText = rootView.findViewById(R.id.fromText)

        ccLabel = rootView.findViewById(R.id.ccLabel)
        rowMailFinancingExplanation = rootView.findViewById(R.id.row_mail_financing_explanation)
        rowBcc = rootView.findViewById(R.id.row_bcc)
        rowAcknowledgment = rootView.findViewById(R.id.row_acknowlegment)
        rowAttachments = rootView.findViewById(R.id.row_attachments)

        containerEditable = rootView.findViewById(R.id.container_editable)
        edMailSubject = rootView.findViewById(R.id.et_mail_subject)
        edMailBody = rootView.findViewById(R.id.et_mail_body)

        containerUneditable = rootView.findViewById(R.id.container_uneditable)
        tvMailSubject = rootView.findViewById(R.id.tv_mail_subject)
        tvMailBody = rootView.findViewById(R.id.tv_mail_body)

        toAutoCompleteTextView = rootView.findViewById(R.id.toAutoCompleteText)
        toChipGroup = rootView.findViewById(R.id.toChipGroup)

        ccAutoCompleteTextView = rootView.findViewById(R.id.ccAutoCompleteText)
        ccChipGroup = rootView.findViewById(R.id.ccChipGroup)
    }

    /**
     * Each chip added or removed updates the matching list and re-validates only that field.
     */
    private fun initContactsCompletionViews() {
        toAutoCompleteTextView.initView(toChipGroup, object : ContactsAutoCompleteTextViewListener {
            override fun contactAdded(contact: Contact) {
                toAddresses.add(contact)
                validateToField()
            }

            override fun contactRemoved(contact: Contact) {
                toAddresses.remove(contact)
                validateToField()
            }
        })

        ccAutoCompleteTextView.initView(ccChipGroup, object : ContactsAutoCompleteTextViewListener {
            override fun contactAdded(contact: Contact) {
                ccAddresses.add(contact)
                validateCcField()
            }

            override fun contactRemoved(contact: Contact) {
                ccAddresses.remove(contact)
                validateCcField()
            }

        })
    }

    /**
     * The invoice is read from the database by documentId, and the server request starts only if
     * the fragment is still attached when the read completes.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // we have the doc ID, but not the invoice for mail sending
        if (invoice == null) {
            AsyncDBInvoice(documentId, AsyncDBGetInvoiceListener { invoice ->
                this.invoice = invoice
                // now we can ask the server for mail content, if the screen is still attached
                if (activity != null) {
                    getDataFirstTime()
                }
            }).execute()
        } else {
            // we already have the invoice, we don't need this to be async
            getDataFirstTime()
        }
    }

    /**
     * Valid only when the list is non-empty and every address passes the email check: an empty
     * list gives false, and one valid plus one invalid address also gives false.
     */
    private fun validateToField() {
        var isValidField = toAddresses.isNotEmpty()
        for (contact in toAddresses) {
            isValidField = isValidField && StringUtils.isValidEmail(contact.email)
        }

        isToValid = isValidField

        // Update action menu if needed
        checkMenuAction()
    }

    /**
     * Starts from true, so an empty Cc list is valid; any invalid address makes it false.
     */
    private fun validateCcField() {
        var isValidField = true
        for (contact in ccAddresses) {
            isValidField = isValidField && StringUtils.isValidEmail(contact.email)
        }

        isCcValid = isValidField

        // Update action menu if needed
        checkMenuAction()
    }

    /**
     * The activity is cast without a type check, so the host must implement
     * MenuBarButtonsActionable.
     */
    private fun checkMenuAction() {
        if (isToValid && isCcValid) {
            (activity as MenuBarButtonsActionable).enableMenuBarButtons(this)
        } else {
            (activity as MenuBarButtonsActionable).disableMenuBarButtons(this)
        }
    }

    /**
     * Public entry point for sending; it never sends unless both fields pass validation.
     */
    fun sendMailData() {
        // We check manually the CC and To entries to see if they are valid or not.
        // They might be not validated when the user gives the focus to another element

        toAutoCompleteTextView.clearFocus()
        ccAutoCompleteTextView.clearFocus()

        validateToField()
        validateCcField()

        // fetchMailData must run first, because sendEmail posts mailData exactly as it stands.
        if (isToValid && isCcValid) {
            fetchMailData()
            sendEmail()
        } else {
            // On invalid input the menu buttons are only refreshed, so they show the failed
            // validation.
            checkMenuAction()
        }
    }

    /**
     * With a null invoice, neither the spinner nor the request happens.
     */
    private fun sendEmail() {
        if (invoice != null) {
            // display send mail spinner
            sendMailDialog = ProgressDialog(getString(R.string.message_send_email))
            sendMailDialog!!.show(supportFragmentManager)
            sendEmail(mailData, invoice!!, sendEmailListener)
        }
    }

    /**
     * Copies the form into the shared mailData and returns that same instance.
     */
    fun fetchMailData(): MailData {
        // edit numbering
        mailData.setEditNumbering(isEditNumbering)
        // The document number from the view replaces the server value only when numbering is
        // editable.
        if (isEditNumbering) {
            mailData.numberingDocumentNumber = invoiceNumberView.documentNumber
        }

        // Recipients are joined with "; " from each Contact's string form, which matches the ";"
        // that onGetMailSuccess splits on.
        mailData.mailTo = toAddresses.joinToString("; ")
        mailData.mailCc = ccAddresses.joinToString("; ")

        if (!isFinancingRequest) {
            mailData.mailSubject = edMailSubject.text.toString()
            mailData.mailBody = StringUtils.toHtml(edMailBody.text)
        }

        // switch
        mailData.setIsBcc(rowBcc.isSwitchChecked)
        mailData.setIsAcknowledgment(rowAcknowledgment.isSwitchChecked)
        // The attachment flag always follows the row's switch, even when the row stays hidden.
        mailData.setIsAttachment(rowAttachments.isSwitchChecked)
        mailData.isMailFinancingExplanation = rowMailFinancingExplanation.isSwitchChecked

        return mailData
    }

    /**
     * Starts a contacts fetch, and each contact arrives through contactsListener; onCreateView
     * calls it when isPermissionGranted is set.
     */
    fun onPermissionReadContactGranted() {
        val contactsService = ContactsService(listener = contactsListener)
        contactsService.getContacts()
    }

    /**
     * Passes the error text to the number view so it can show it there.
     */
    fun setNumberError(error: String) {
        invoiceNumberView.setError(error)
    }
}
