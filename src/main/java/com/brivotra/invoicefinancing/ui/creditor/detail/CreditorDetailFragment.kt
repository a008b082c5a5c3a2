/*
 * Shows one creditor's details on screen. The secondary constructor stores the creditor in the
 * arguments bundle, and the lazy property reads it back on first use in onCreateView. onCreateView
 * inflates the layout and calls initViews to bind every view field. It then fills each field, or
 * hides its row when the value is null or empty. Tapping the email or phone rows opens the mail or
 * phone app through the util launch helpers.
 */
package com.brivotra.invoicefinancing.ui.creditor.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.brivotra.invoicefinancing.R
import com.brivotra.invoicefinancing.model.business.Creditor
import com.brivotra.invoicefinancing.util.launchMailActivity
import com.brivotra.invoicefinancing.util.launchPhoneActivity

/**
 * Bundle key shared by the constructor that writes the creditor and the lazy property that reads
 * it back, so both must use this same constant.
 */
private const val ARG_CREDITOR = "creditor"

/**
 * Fragment displaying all details about the creditor.
 *
 */
class CreditorDetailFragment() : Fragment() {
    /**
     * Builds the fragment with the necessary informations.
     *
     * @param creditor Creditor to display
     */
    constructor(creditor: Creditor) : this() {
        // The lazy property casts the bundle value straight back to Creditor, so it relies on this
        // put having happened. A fragment made with the no-argument constructor and no arguments
        // would fail in requireArguments on first access.
        arguments = Bundle().apply { putSerializable(ARG_CREDITOR, creditor) }
    }

    // Read from the arguments, so the copy the fragment manager recreates has it too.
    private val creditor: Creditor by lazy { requireArguments().getSerializable(ARG_CREDITOR) as Creditor }

    /*
     * Views
     */
    private lateinit var creditorName: TextView

    /**
     * Most values come as a text view plus its enclosing row view. Hiding the row view removes the
     * whole line, including the call icons, rather than only blanking the text.
     */
    private lateinit var creditorEmailDetail: TextView
    private lateinit var creditorEmailLayout: View

    private lateinit var creditorPhone1Detail: TextView
    private lateinit var creditorImageCallPhone1: ImageView
    private lateinit var creditorPhone1Layout: View

    private lateinit var creditorPhone2Detail: TextView
    private lateinit var creditorImageCallPhone2: ImageView
    private lateinit var creditorPhone2Layout: View

    private lateinit var creditorContactDetail: TextView
    private lateinit var creditorContactLayout: View

    private lateinit var creditorAddressDetail: TextView
    private lateinit var creditorAddressLayout: View

    private lateinit var creditorIban: TextView
    private lateinit var creditorBic:  TextView
    private lateinit var creditorIbanLayout: View

    private lateinit var creditorVatDetail: TextView

    private lateinit var creditorCommentsDetail: TextView
    private lateinit var creditorCommentsLayout: View

    /**
     * Must run before onCreateView touches any lateinit field. Reading one earlier throws
     * UninitializedPropertyAccessException. Each cast throws ClassCastException if the layout id
     * points to a view of another type.
     */
    private fun initViews(rootView: View) {
        // Views initialization
        creditorName = rootView.findViewById(R.id.tv_creditor_name) as TextView

        creditorEmailDetail = rootView.findViewById(R.id.tv_creditor_email_detail) as TextView
        creditorEmailLayout = rootView.findViewById(R.id.ll_creditor_email)

        creditorPhone1Detail = rootView.findViewById(R.id.tv_creditor_phone1_detail) as TextView
        creditorImageCallPhone1 = rootView.findViewById(R.id.img_creditor_call_phone) as ImageView
        creditorPhone1Layout = rootView.findViewById(R.id.ll_creditor_phone1)

        creditorPhone2Detail = rootView.findViewById(R.id.tv_creditor_phone2_detail) as TextView
        creditorImageCallPhone2 = rootView.findViewById(R.id.img_creditor_call_phone2) as ImageView
        creditorPhone2Layout = rootView.findViewById(R.id.ll_creditor_phone2)

        creditorContactDetail = rootView.findViewById(R.id.tv_creditor_contact_detail) as TextView
        creditorContactLayout = rootView.findViewById(R.id.ll_creditor_contact)

        creditorAddressDetail = rootView.findViewById(R.id.tv_creditor_address) as TextView
        creditorAddressLayout = rootView.findViewById(R.id.ll_creditor_address)

        creditorIban = rootView.findViewById(R.id.tv_creditor_iban_detail) as TextView
        creditorBic = rootView.findViewById(R.id.tv_creditor_iban_bic) as TextView
        creditorIbanLayout = rootView.findViewById(R.id.ll_creditor_iban)

        creditorVatDetail = rootView.findViewById(R.id.tv_creditor_vat_detail) as TextView

        creditorCommentsDetail = rootView.findViewById(R.id.tv_creditor_comment_detail) as TextView
        creditorCommentsLayout = rootView.findViewById(R.id.ll_creditor_comment)
    }

    override
    /**
     * The first read of creditor happens here and triggers the bundle lookup. Every optional field
     * follows one rule: show it only when it is non-null and non-empty, otherwise set its row to
     * GONE.
     */
    fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedinstancestate: Bundle?): View? {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself. The container is still passed so the root's layout params are
        // resolved.
        val rootView = inflater.inflate(R.layout.fragment_creditor_detail, container, false)

        initViews(rootView)

        if (creditor.name != null && creditor.name!!.length > 0) {
            creditorName.text = creditor.name
        } else {
            creditorName.visibility = View.GONE
        }

        if (creditor.emailAddress != null && creditor.emailAddress!!.length > 0) {
            creditorEmailDetail.text = creditor.emailAddress
            // The lambda reads emailAddress again at click time. The non-null assertion holds
            // because the same creditor instance passed the check just above.
            creditorEmailLayout.setOnClickListener { requireActivity().launchMailActivity(creditor.emailAddress!!) }
        } else {
            creditorEmailLayout.visibility = View.GONE
        }

        if (creditor.phoneNumber1 != null && creditor.phoneNumber1!!.length > 0) {
            creditorPhone1Detail.text = creditor.phoneNumber1
            // Tint the call icon with the primary colour
            creditorImageCallPhone1.setColorFilter(ContextCompat.getColor(requireContext(), R.color.primary))
            creditorPhone1Layout.setOnClickListener { requireActivity().launchPhoneActivity(creditor.phoneNumber1!!) }
        } else {
            creditorPhone1Layout.visibility = View.GONE
        }

        if (creditor.phoneNumber2 != null && creditor.phoneNumber2!!.length > 0) {
            creditorPhone2Detail.text = creditor.phoneNumber2
            // Same primary-colour tint as the first phone icon, so both call icons look alike.
            creditorImageCallPhone2.setColorFilter(ContextCompat.getColor(requireContext(), R.color.primary))
            creditorPhone2Layout.setOnClickListener { requireActivity().launchPhoneActivity(creditor.phoneNumber2!!) }
        } else {
            creditorPhone2Layout.visibility = View.GONE
        }

        if (creditor.contactPerson != null && creditor.contactPerson!!.length > 0) {
            creditorContactDetail.text = creditor.contactPerson
        } else {
            creditorContactLayout.visibility = View.GONE
        }

        // formatFullAddress is called up to three times, once for the null check, once for the
        // length and once for the text. An empty string hides the address row just as null does.
        if (creditor.formatFullAddress() != null && creditor.formatFullAddress()!!.length > 0) {
            creditorAddressDetail.text = creditor.formatFullAddress()
        } else {
            creditorAddressLayout.visibility = View.GONE
        }

        // The whole bank row is hidden only when both values are null. Empty strings keep it
        // visible. Example: iban "" and bic null leave the row shown, but both text views are set
        // to GONE, which leaves an empty row.
        if (creditor.iban == null && creditor.bic == null) {
            creditorIbanLayout.visibility = View.GONE
        } else {
            if (creditor.iban != null && creditor.iban!!.length > 0) {
                creditorIban.text = creditor.iban
            } else {
                creditorIban.visibility = View.GONE
            }
            if (creditor.bic != null && creditor.bic!!.length > 0) {
                creditorBic.text = creditor.bic
            } else {
                creditorBic.visibility = View.GONE
            }
        }

        // VAT has no row to hide, so its text is always set to whatever formatVatNumber returns
        // for the current context.
        creditorVatDetail.text = creditor.formatVatNumber(context)

        if (creditor.comments != null && creditor.comments!!.length > 0) {
            creditorCommentsDetail.text = creditor.comments
        } else {
            creditorCommentsLayout.visibility = View.GONE
        }

        return rootView
    }

}
