/*
 * Lets the user pick an envelope size, standard or registered delivery and whether to include
 * attachments, then sends the document by post. Each choice is written into postData, the screen
 * is repainted by updateUI, and fetchPostSettings asks the server for the cost and the stamp
 * balance. The response replaces postData as a whole, sets the stamp texts and tells the host
 * through MenuBarButtonsActionable whether sending is allowed. sendPostData submits the current
 * postData, and the send listener finishes the host activity with a result. The views are
 * lateinit, so startViews must bind them before updateUI runs.
 */
package com.brivotra.invoicefinancing.ui.send.post

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.brivotra.invoicefinancing.R
import com.brivotra.invoicefinancing.api.services.PostSettingServiceListener
import com.brivotra.invoicefinancing.api.services.SendPostServiceListener
import com.brivotra.invoicefinancing.api.services.sendByPost
import com.brivotra.invoicefinancing.extensions.show
import com.brivotra.invoicefinancing.firebase.FirebaseEvent
import com.brivotra.invoicefinancing.model.PostData
import com.brivotra.invoicefinancing.model.business.Invoice
import com.brivotra.invoicefinancing.ui.common.fragments.old.OldProgressableFragment
import com.brivotra.invoicefinancing.ui.dialog.DialogMessage
import com.brivotra.invoicefinancing.ui.dialog.ProgressDialog
import com.brivotra.invoicefinancing.ui.dialog.listener.OnDialogMessageButtonClickListener
import com.brivotra.invoicefinancing.ui.view.invoiceNumber.InvoiceNumberView
import com.brivotra.invoicefinancing.ui.view.row.RowView
import com.brivotra.invoicefinancing.util.MenuBarButtonsActionable
import com.brivotra.invoicefinancing.util.StringUtils

class PostFragment : OldProgressableFragment() {
    /**
     * Stays null when the host does not implement PostFragmentListener, because the
     * ClassCastException in onAttach is swallowed. PostActivity does not implement it;
     * PostAndEmailActivity does.
     */
    private var postFragmentListener: PostFragmentListener? = null
    private var menuBarButtonsActionable: MenuBarButtonsActionable? = null
    /**
     * Created empty in onCreate, then replaced by each server response, so every later read sees
     * the latest settings and cost.
     */
    private var postData: PostData? = null
    private var whiteColor = 0
    private var primaryColor = 0
    private var lightGrayColor = 0
    private var redColor = 0
    private var grayColor = 0
    private lateinit var invoiceNumberView: InvoiceNumberView

    private var isEditNumbering = false
    private var isNumberingVisible = false
    private var documentId: Long = 0
    private var isAttachment = false
    private var mAttachmentsCount = 0

    private lateinit var buttonC56: ImageButton
    private lateinit var buttonC4: ImageButton

    private lateinit var c4Detail: TextView

    private lateinit var registeredImage: ImageView
    private lateinit var registeredLayout: View
    private lateinit var registeredText: TextView
    private lateinit var registeredTextDetail: TextView

    private lateinit var standardImage: ImageView
    private lateinit var standardLayout: View
    private lateinit var standardText: TextView
    private lateinit var standardTextDetail: TextView
    private lateinit var tvSendCost: TextView
    private lateinit var tvStampAvailable: TextView
    private lateinit var tvStampAvailableTitle: TextView

    private var sendPostDialog: ProgressDialog? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            postFragmentListener = context as PostFragmentListener
        } catch (ignored: ClassCastException) {
        }
        if (context is MenuBarButtonsActionable) {
            menuBarButtonsActionable = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        if (args != null) {
            // These literal keys must match the PostActivity constants that newInstance writes.
            // Without arguments the fields keep 0 and false.
            documentId = args.getLong("documentId", 0)
            isAttachment = args.getBoolean("isAttachments", false)
            mAttachmentsCount = args.getInt("attachmentsCount", 0)

            isEditNumbering = args.getBoolean("editNumering", false)
            isNumberingVisible = args.getBoolean("isNumberingVisible", false)
        }
        // Created only when absent, so a response already held is not discarded.
        if (postData == null) {
            postData = PostData()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_post, container, false)
        // Order matters: colors and lateinit views must be set before updateUI paints them. The
        // first settings fetch then runs with the default postData.
        startColors()
        startViews(view)
        updateUI()
        fetchPostSettings()
        return view
    }

    private fun startViews(rootView: View) {
        invoiceNumberView = rootView.findViewById(R.id.container_number)

        // An empty document number disables sending and any other value enables it, whatever the
        // stamp check says.
        invoiceNumberView.setOnInvoiceNumberListener { documentNumber ->
            if (activity is MenuBarButtonsActionable) {
                if (StringUtils.isEmpty(documentNumber))
                    (activity as MenuBarButtonsActionable).disableMenuBarButtons(this)
                else
                    (activity as MenuBarButtonsActionable).enableMenuBarButtons(this)
            }
        }

        val rowSendAttachments = rootView.findViewById<RowView>(R.id.row_send_attachments)

        // The row appears only when attachments are enabled and the count is above zero. In that
        // case attachments start included; for example, a count of 3 gives a title built from "3"
        // and a checked switch.
        if (isAttachment && mAttachmentsCount > 0) {
            postData!!.isAttachments = true
            rowSendAttachments.setTitle(getString(R.string.send_attachment, mAttachmentsCount.toString()))
            rowSendAttachments.setSwitchChecked(postData!!.isAttachments)
        } else {
            rowSendAttachments.visibility = View.GONE
        }

        // Each toggle, like the envelope and delivery choices below, updates postData, repaints,
        // then refetches so the cost matches the new choice.
        rowSendAttachments.setOnRowActionListener { isChecked ->
            postData!!.isAttachments = isChecked
            updateUI()
            fetchPostSettings()
        }

        buttonC56 = rootView.findViewById(R.id.button_c5_6)
        buttonC56.setOnClickListener {
            postData!!.envelope = PostData.SIZE_C5_6
            updateUI()
            fetchPostSettings()
        }
        buttonC4 = rootView.findViewById(R.id.button_c4)
        buttonC4.setOnClickListener {
            postData!!.envelope = PostData.SIZE_C4
            updateUI()
            fetchPostSettings()
        }
        c4Detail = rootView.findViewById(R.id.c4TextDetail)
        standardLayout = rootView.findViewById(R.id.standardLayout)
        standardLayout.setOnClickListener {
            postData!!.send = PostData.TYPE_EXPRESS
            updateUI()
            fetchPostSettings()
        }
        standardImage = rootView.findViewById(R.id.standardImage)
        standardText = rootView.findViewById(R.id.standardText)
        standardTextDetail = rootView.findViewById(R.id.standardTextDetail)
        registeredLayout = rootView.findViewById(R.id.registeredLayout)
        registeredLayout.setOnClickListener {
            postData!!.send = PostData.TYPE_REGISTERED
            updateUI()
            fetchPostSettings()
        }
        registeredImage = rootView.findViewById(R.id.registeredImage)
        registeredText = rootView.findViewById(R.id.registeredText)
        registeredTextDetail = rootView.findViewById(R.id.registeredTextDetail)
        tvStampAvailableTitle = rootView.findViewById(R.id.tv_stamp_available_title)
        tvStampAvailable = rootView.findViewById(R.id.tv_stamp_available)
        // Shows the values of the empty postData until the first settings response overwrites
        // them.
        tvStampAvailable.text = getString(R.string.stamps, StringUtils.formatDoubleToStringAndReplaceZeroIfNeed(postData!!.stampAmount, 1))
        tvSendCost = rootView.findViewById(R.id.tv_send_cost)
        tvSendCost.text = getString(R.string.stamps, StringUtils.formatDoubleToStringAndReplaceZeroIfNeed(postData!!.cost, 1))
    }

    private fun startColors() {
        // Resolved once per view creation and reused by updateUI and the settings listener.
        whiteColor = ContextCompat.getColor(requireContext(), R.color.white)
        primaryColor = ContextCompat.getColor(requireContext(), R.color.primary)
        lightGrayColor = ContextCompat.getColor(requireContext(), R.color.light_gray)
        redColor = ContextCompat.getColor(requireContext(), R.color.red)
        grayColor = ContextCompat.getColor(requireContext(), R.color.gray)
    }

    override fun onStart() {
        super.onStart()

        // Runs on every start, so the number view is hidden again each time the screen returns;
        // nothing here makes it visible.
        if (!isNumberingVisible) {
            invoiceNumberView.visibility = View.GONE
        }
    }

    private fun updateUI() {

        // A forced registered send overrides the user's pick before the buttons are painted, so
        // the registered branch below is taken.
        if (postData!!.isForceRegistered) {
            postData!!.send = PostData.TYPE_REGISTERED
        }

        // Highlights the chosen envelope in the primary color and greys the other. An envelope
        // value that matches neither size leaves the buttons unchanged.
        when (postData!!.envelope) {
            PostData.SIZE_C5_6 -> {
                buttonC56.setColorFilter(whiteColor)
                buttonC56.setBackgroundColor(primaryColor)
                buttonC4.setColorFilter(lightGrayColor)
                buttonC4.setBackgroundColor(whiteColor)
                c4Detail.setTextColor(lightGrayColor)
            }
            PostData.SIZE_C4 -> {
                buttonC4.setColorFilter(whiteColor)
                buttonC4.setBackgroundColor(primaryColor)
                buttonC56.setColorFilter(lightGrayColor)
                buttonC56.setBackgroundColor(whiteColor)
                c4Detail.setTextColor(primaryColor)
            }
        }
        // TYPE_EXPRESS is the standard send
        when (postData!!.send) {
            // The chosen delivery option gets a primary background with a white icon and title;
            // the other option turns light grey.
            PostData.TYPE_EXPRESS -> {
                standardImage.setColorFilter(whiteColor)
                standardLayout.setBackgroundColor(primaryColor)
                standardText.setTextColor(whiteColor)
                standardTextDetail.setTextColor(primaryColor)
                registeredImage.setColorFilter(lightGrayColor)
                registeredLayout.setBackgroundColor(whiteColor)
                registeredText.setTextColor(lightGrayColor)
                registeredTextDetail.setTextColor(lightGrayColor)
            }
            PostData.TYPE_REGISTERED -> {
                registeredImage.setColorFilter(whiteColor)
                registeredLayout.setBackgroundColor(primaryColor)
                registeredText.setTextColor(whiteColor)
                registeredTextDetail.setTextColor(primaryColor)
                standardImage.setColorFilter(lightGrayColor)
                standardLayout.setBackgroundColor(whiteColor)
                standardText.setTextColor(lightGrayColor)
                standardTextDetail.setTextColor(lightGrayColor)

                // With a forced registered send, the standard option is disabled and drawn at half
                // opacity; otherwise it is enabled at full opacity.
                standardLayout.isEnabled = !postData!!.isForceRegistered

                if (postData!!.isForceRegistered) standardLayout.alpha = 0.5f else standardLayout.alpha = 1f
            }
        }
    }

    private fun fetchPostSettings() {
        // Replace any progress dialog still shown before showing a new one
        hideProgressDialog()
        showProgressDialog()
        // The request carries the current choices in postData. The reply arrives on
        // postSettingsListener, which hides the progress dialog.
        com.brivotra.invoicefinancing.api.services.fetchPostSettings(documentId, postData!!, postSettingsListener)
    }

    fun sendPostData() {
        // Numbering fields are set only when the number view is visible, and the typed document
        // number is copied only when editing is allowed.
        if (isNumberingVisible) {
            postData!!.setEditNumbering(isEditNumbering)
            if (isEditNumbering) {
                postData!!.numberingDocumentNumber = invoiceNumberView.documentNumber
            }
        }
        // Kept in a field so every send callback can dismiss it.
        sendPostDialog = ProgressDialog(getString(R.string.message_send_post_request))
        sendPostDialog!!.show(supportFragmentManager)
        // The result arrives on postSendListener, which ends the host activity on success or when
        // the document is missing.
        sendByPost(documentId, postData!!, postSendListener)
    }

    /**
     * Each callback returns early once the fragment is detached, because getString and the views
     * need an attached fragment.
     */
    val postSettingsListener: PostSettingServiceListener = object : PostSettingServiceListener {
        override fun onPostSetting(responsePostData: PostData) {
            if (context == null) {
                return
            }
            // The server copy replaces the local one, so the next request starts from the server's
            // values.
            postData = responsePostData

            hideProgressDialog()

            if (isNumberingVisible) {
                invoiceNumberView.update(isEditNumbering, postData!!.numberingPrefix, postData!!.numberingDocumentNumber)
            }
            // update nums
            tvStampAvailable.text = getString(R.string.stamps, StringUtils.formatDoubleToStringAndReplaceZeroIfNeed(postData!!.stampAmount, 1))
            tvSendCost.text = getString(R.string.stamps, StringUtils.formatDoubleToStringAndReplaceZeroIfNeed(postData!!.cost, 1))

            // if cost > stamps available, the stamp texts are red
            if (postData!!.cost > postData!!.stampAmount) {
                tvStampAvailable.setTextColor(redColor)
                tvStampAvailableTitle.setTextColor(redColor)
                postData!!.setValidate(false)
            } else {
                tvStampAvailable.setTextColor(grayColor)
                tvStampAvailableTitle.setTextColor(grayColor)
                postData!!.setValidate(true)
            }

            // Passes the new data to a host such as PostAndEmailActivity, which keeps it for its
            // combined send.
            postFragmentListener?.onPostLoad(postData!!)

            // checkPostValidity reaches the same verdict as the colors above, so the send item
            // follows the stamp check. updateUI then repaints with the new data and applies any
            // forced registered send.
            checkPostValidity()
            updateUI()
        }

        override fun onPostSettingFailed(errorStringRes: String) {
            if (context == null) {
                return
            }

            hideProgressDialog()

            Toast.makeText(activity, errorStringRes, Toast.LENGTH_LONG).show()

            // Turns the send item off after a failed fetch.
            menuBarButtonsActionable?.disableMenuBarButtons(this@PostFragment)
        }

        override fun noInternetConnection() {
            if (context == null) {
                return
            }

            hideProgressDialog()

            showMustBeConnectedDialog()
        }

        override fun onSaleDocumentNotFoundError(invoice: Invoice) {
            if (context == null) {
                return
            }
            val intent = Intent()
            intent.putExtra("documentId", invoice.id)
            // The caller gets the id of the document that was
            // not found.
            requireActivity().setResult(Activity.RESULT_CANCELED, intent)
            requireActivity().finish()
        }
    }

    /**
     * Each callback does nothing when the activity is already gone; otherwise it first dismisses
     * the send progress dialog.
     */
    private val postSendListener: SendPostServiceListener = object : SendPostServiceListener {
        override fun onPostSent() {
            if (activity == null) {
                return
            }

            sendPostDialog?.dismissAllowingStateLoss()

            Toast.makeText(activity, getString(R.string.message_send_post_successful), Toast.LENGTH_SHORT).show()

            // Logs the send with the document id held by the analytics singleton, not with this
            // fragment's documentId.
            FirebaseEvent.invoiceSent(FirebaseEvent.getInstance().documentServerId)

            val intent = Intent()
            // On success the caller gets RESULT_OK with this fragment's documentId.
            intent.putExtra("documentId", documentId)
            activity?.setResult(Activity.RESULT_OK, intent)
            activity?.finish()
        }

        override fun onPostSentFailed(invoice: Invoice) {
            if (activity == null) {
                return
            }

            sendPostDialog?.dismissAllowingStateLoss()

            // Credit note is checked before quotation, so a document flagged as both gets the
            // credit note message. Anything else gets the invoice message.
            val message: String = when {
                invoice.isCreditNote -> {
                    getString(R.string.message_send_credit_note_by_post_fail)
                }
                invoice.isQuotation -> {
                    getString(R.string.message_send_quotation_by_post_fail)
                }
                else -> {
                    getString(R.string.message_send_invoice_by_post_fail)
                }
            }

            // The dialog cannot be cancelled, and the activity is not finished, so the screen
            // stays open after the user confirms.
            val dialogMessage = DialogMessage().setMessage(message).setNotCancelable()

            dialogMessage.show(supportFragmentManager)
        }

        override fun onSaleDocumentNotFoundError(invoice: Invoice) {
            if (activity == null) {
                return
            }

            sendPostDialog?.dismissAllowingStateLoss()

            val intent = Intent()
            // RESULT_CANCELED carries the id of the missing document for the caller.
            intent.putExtra("documentId", invoice.id)
            activity?.setResult(Activity.RESULT_CANCELED, intent)
            activity?.finish()
        }

        override fun noInternetConnection() {
            if (activity == null) {
                return
            }

            sendPostDialog?.dismissAllowingStateLoss()

            showMustBeConnectedDialog()
        }
    }

    fun checkPostValidity() {
        // Sending is enabled when stamps cover the cost, including when they are equal; for
        // example, 1.5 stamps with cost 2 disables, and 2 with 2 enables. Called from the settings
        // response and from PostActivity once its menu exists.
        if (postData!!.stampAmount < postData!!.cost) {
            menuBarButtonsActionable?.disableMenuBarButtons(this)
        } else {
            menuBarButtonsActionable?.enableMenuBarButtons(this)
        }
    }

    private fun showMustBeConnectedDialog() {
        DialogMessage()
                .setMessage(getString(R.string.must_be_connected_for_action))
                .setIsNegativeButtonVisible(false)
                .setListener(object : OnDialogMessageButtonClickListener {
                    // Confirming the no-connection message closes the host activity.
                    override fun onClickPositiveButton() {
                        activity?.finish()
                    }

                    override fun onClickNegativeButton() {
                        // Negative button is hidden
                    }
                })
                .show(supportFragmentManager)
    }

    /**
     * Hooks required by OldProgressableFragment. This screen loads through fetchPostSettings
     * instead, so they do nothing.
     */
    override fun updateCurrentList() {}
    override fun resetList() {}
    override fun initAsyncTask() {}
    override fun executeTask() {}
    override fun onRefreshRequested() {}
    override fun getDataFromDatabase() {}
    override fun getDataFirstTime() {}
    override fun cancelTask() {}

}

/**
 * Sets arguments on the receiver and returns that same instance, so callers write
 * PostFragment().newInstance(...). The keys are PostActivity's constants, which onCreate reads
 * back by their literal values. isNumberingVisible is true from PostActivity and false inside the
 * post-and-email pager.
 */
fun PostFragment.newInstance(documentId: Long, isAttachment: Boolean, attachmentsCount: Int, isEditNumbering: Boolean, isNumberingVisible: Boolean): PostFragment {
    this.apply {
        val args = Bundle()
        args.putLong(PostActivity.ARG_DOCUMENT_ID, documentId)
        args.putBoolean(PostActivity.ARG_IS_ATTACHMENTS, isAttachment)
        args.putInt(PostActivity.ARG_ATTACHMENTS_COUNT, attachmentsCount)
        args.putBoolean(PostActivity.ARG_EDIT_NUMERING, isEditNumbering)
        args.putBoolean(PostActivity.ARG_IS_NUMBERING_VISIBLE, isNumberingVisible)
        arguments = args
    }
    return this
}
