/*
 * Hosts the payment-instructions fragment and sends its edits to the server when the done menu
 * item is pressed. The fragment turns that item on or off through enableMenuBarButtons and
 * disableMenuBarButtons, which set isDoneEnable and invalidate the menu so onPrepareOptionsMenu
 * applies the flag. On done, if the fragment asks to save the bank account as default, the IBAN
 * and BIC are stored in UserData and posted first, and the payment instructions are put after that
 * post returns; otherwise they are put directly. A successful put finishes with RESULT_OK, and the
 * up button finishes with RESULT_CANCELED.
 */
package com.brivotra.invoicefinancing.ui.paymentInstructions

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.brivotra.invoicefinancing.R
import com.brivotra.invoicefinancing.api.services.PostAccountIbanListener
import com.brivotra.invoicefinancing.api.services.PutPaymentInstructionsServiceListener
import com.brivotra.invoicefinancing.api.services.sendAccountIban
import com.brivotra.invoicefinancing.api.services.sendPaymentInstructions
import com.brivotra.invoicefinancing.model.business.Invoice
import com.brivotra.invoicefinancing.preferences.UserData
import com.brivotra.invoicefinancing.ui.common.activities.BaseActivity
import com.brivotra.invoicefinancing.util.MenuBarButtonsActionable

class PaymentInstructionsActivity : BaseActivity(), MenuBarButtonsActionable {

    /**
     * Set once in onCreate, either to the restored fragment or to a new one; every save step reads
     * the invoice and the save-as-default flag from it, and does nothing while it is null.
     */
    private var fragment: PaymentInstructionsFragment? = null
    /**
     * Starts false, so the done item stays disabled until the fragment calls enableMenuBarButtons.
     */
    private var isDoneEnable = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_toolbar)
        setActionBar()
        setToolbarTitle(getString(R.string.payment_instructions))

        // A recreated activity keeps the fragment the system restored.
        val restored = supportFragmentManager.findFragmentById(R.id.container) as? PaymentInstructionsFragment
        if (restored != null) {
            fragment = restored
            return
        }
        // When the extra is absent the cast yields null, and newInstance receives a null invoice.
        val invoice = intent.getParcelableExtra("invoice") as Invoice?
        fragment = PaymentInstructionsFragment.newInstance(invoice)
        fragment?.let {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, it)
                .commitAllowingStateLoss()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.menu_payment_instruction, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_done -> {
                savePaymentInstruction()
                true
            }
            android.R.id.home -> {
                setResult(RESULT_CANCELED)
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun savePaymentInstruction() {
        fragment?.let {
            // On this path the local preferences are updated before the network call, so they
            // change even if the post later fails.
            if (it.isSaveBankAccountAsDefault) {
                UserData.invoicePreferences = UserData.invoicePreferences
                        .setIbanAndBic(it.invoice?.iban, it.invoice?.bic)
                postAccountIban()
            } else {
                putPaymentInstruction()
            }
        }
    }

    private fun postAccountIban() {
        showProgressDialog()
        sendAccountIban(postAccountListener)
    }

    /**
     * Both success and failure of the IBAN post go on to the payment-instructions put, so a failed
     * default-account save does not block the instructions; only a missing connection stops the
     * chain, hiding the dialog and showing a toast.
     */
    private val postAccountListener = object : PostAccountIbanListener {
        override fun onPostAccountIbanSuccess() {
            putPaymentInstruction()
        }

        override fun onPostAccountIbanFailure() {
            putPaymentInstruction()
        }

        override fun noInternetConnection() {
            hideProgressDialog()
            Toast.makeText(this@PaymentInstructionsActivity, getString(R.string.must_be_connected_for_action), Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Reached from both save paths; the result arrives on paymentInstructionsListener, and each of
     * its callbacks hides the dialog.
     */
    private fun putPaymentInstruction() {
        showProgressDialog()
        fragment?.invoice?.let {
            sendPaymentInstructions(it, paymentInstructionsListener)
        }
    }

    private val paymentInstructionsListener = object : PutPaymentInstructionsServiceListener {
        override fun onPutInvoicePaymentInstructionsSuccess(invoice: Invoice) {
            hideProgressDialog()
            setResult(RESULT_OK)
            finish()
        }

        // On failure the activity stays open and shows no message, so the user can press done
        // again.
        override fun onPutInvoicePaymentInstructionsFailure(invoice: Invoice) {
            hideProgressDialog()
        }

        override fun noInternetConnection() {
            hideProgressDialog()
            Toast.makeText(this@PaymentInstructionsActivity, getString(R.string.must_be_connected_for_action), Toast.LENGTH_LONG).show()
        }

        // A missing sale document is handled like a success: the caller receives RESULT_OK and the
        // screen closes.
        override fun onSaleDocumentNotFoundError(invoice: Invoice?) {
            hideProgressDialog()
            setResult(RESULT_OK)
            finish()
        }
    }

    /**
     * Runs after each invalidateOptionsMenu call, so the done item's enabled state follows
     * isDoneEnable.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        val editItem = menu.findItem(R.id.action_done)
        prepareEditDone(editItem)

        return super.onPrepareOptionsMenu(menu)
    }

    private fun prepareEditDone(editItem: MenuItem) {
        editItem.isEnabled = isDoneEnable
        updateItem(editItem)
    }

    override fun enableMenuBarButtons(fragment: Fragment) {
        isDoneEnable = true;
        invalidateOptionsMenu()
    }

    override fun disableMenuBarButtons(fragment: Fragment) {
        isDoneEnable = false
        invalidateOptionsMenu()
    }
}
