/*
 * A compound LinearLayout for entering a VAT number pairs a country button, a prefix label and an
 * edit field, all driven by the VatNumberCountry held in mVatNumberCountry. Choosing a country in
 * the dialog, setCountryCode or setVatNumber replaces that object and calls updateView, which
 * rewrites the widgets and reattaches the text watcher. While the user types, the watcher trims
 * input to the country's maximum length. Once the length is in range, it stores the text and
 * schedules a lookup through getVatNumber. The listener callbacks then toggle the progress bar,
 * result icon and error text, and pass a found Debtor to the OnFetchVatNumberListener.
 */
package com.brivotra.invoicefinancing.ui.debtor.editor

import android.content.ClipboardManager
import android.content.Context
import android.os.Handler
import android.text.Editable
import android.text.InputType
import android.text.Selection
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.brivotra.invoicefinancing.R
import com.brivotra.invoicefinancing.api.services.VatNumberServiceListener
import com.brivotra.invoicefinancing.api.services.getVatNumber
import com.brivotra.invoicefinancing.extensions.show
import com.brivotra.invoicefinancing.model.business.Debtor
import com.brivotra.invoicefinancing.model.vat.VatNumberCountry
import com.brivotra.invoicefinancing.ui.dialog.vatNumber.DialogVatNumberCountryList
import com.brivotra.invoicefinancing.ui.dialog.vatNumber.OnVatNumberCountryListener
import com.brivotra.invoicefinancing.ui.view.CutCopyPasteEditText

import java.util.Locale

/**
 * Every constructor ends in init, so the inflated children and listeners exist before any public
 * method can run.
 */
class VatNumberProcessedView : LinearLayout {

    private lateinit var containerVatNumberEdit: View
    private lateinit var btnVatNumberCountry: Button
    internal lateinit var editVatNumber: CutCopyPasteEditText
    private lateinit var tvVatNumberPrefix: TextView
    internal lateinit var progressBarVatNumber: ProgressBar
    internal lateinit var imgVatNumberResult: ImageView
    /**
     * Holds the active country rules and the typed number. Every other member reads from it. It is
     * replaced when the country changes, while its vatNumber is updated as the user types.
     */
    internal var mVatNumberCountry: VatNumberCountry = DialogVatNumberCountryList.searchVatNumberCountryWithCountryCode("")

    /**
     * Kept so updateView can detach this watcher before calling setText, so a programmatic text
     * change does not start a lookup and watchers do not pile up on each refresh.
     */
    private var mVatNumberTextWatcher: TextWatcher? = null
    private var onFetchVatNumberListener: OnFetchVatNumberListener? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    private fun init() {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.view_vat_number_processed, this, true)

        btnVatNumberCountry = findViewById(R.id.btn_debtor_vat_number_country)
        containerVatNumberEdit = findViewById(R.id.container_vat_number_edit)
        editVatNumber = findViewById(R.id.edit_vat_number)
        tvVatNumberPrefix = findViewById(R.id.tv_vat_number_prefix)
        progressBarVatNumber = findViewById(R.id.progress_bar_vat_number)
        imgVatNumberResult = findViewById(R.id.img_vat_number_result)

        btnVatNumberCountry.setOnClickListener {
            // Lookup state from the previous country no longer applies, so the spinner, result
            // icon and error are cleared before the listener hears the new country code.
            val dialog = DialogVatNumberCountryList().listener(object : OnVatNumberCountryListener {
                override fun onVatNumberCountryItemClick(vatNumberCountry: VatNumberCountry) {
                    mVatNumberCountry = vatNumberCountry
                    updateView()
                    progressBarVatNumber.visibility = View.GONE
                    imgVatNumberResult.visibility = View.GONE
                    editVatNumber.error = null
                    onFetchVatNumberListener?.onCountryChange(vatNumberCountry.countryCode)
                }
            })
            // This cast requires the view's context to be an AppCompatActivity, whose fragment
            // manager hosts the dialog.
            dialog.show((context as AppCompatActivity).supportFragmentManager)
        }

        editVatNumber.setOnCutCopyPasteListener(object : CutCopyPasteEditText.OnCutCopyPasteListener {
            override fun onCopy() {
            }

            override fun onCut() {
            }

            // Returns without changes when the clipboard has no clip or its first item has no
            // text.
            override fun onPaste() {
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val item = clipboard.primaryClip?.getItemAt(0)
                // Normalises the pasted text, for example "ab 12.34" becomes "AB1234", before the
                // country's formatAndPrefix and countryFormat occurrences are removed.
                val copyTextFromClipboard = (item?.text ?: return).toString().uppercase(Locale.ROOT).replace(".", "").replace(" ", "")
                val copyText = copyTextFromClipboard
                        .replace(mVatNumberCountry.formatAndPrefix, "")
                        .replace(mVatNumberCountry.countryFormat, "")
                // setText runs while the watcher is attached, so pasted text goes through the same
                // trimming and length check as typed text.
                editVatNumber.setText(copyText)
                moveEditTextCursor(editVatNumber)
            }
        })

        updateView()
    }

    fun setOnFetchVatNumberListener(onFetchVatNumberListener: OnFetchVatNumberListener?) {
        this.onFetchVatNumberListener = onFetchVatNumberListener
    }

    /**
     * The watcher is detached first so that writing the stored vatNumber does not post a request.
     * The input type then follows isDigitAndCharacter, the cursor moves to the end, and the
     * watcher is added again.
     */
    internal fun updateView() {
        editVatNumber.removeTextChangedListener(mVatNumberTextWatcher)
        btnVatNumberCountry.text = mVatNumberCountry.countryCode
        editVatNumber.setText(mVatNumberCountry.vatNumber)
        tvVatNumberPrefix.text = mVatNumberCountry.prefix
        if (mVatNumberCountry.isDigitAndCharacter) {
            editVatNumber.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
        } else {
            editVatNumber.inputType = InputType.TYPE_CLASS_NUMBER
        }
        moveEditTextCursor(editVatNumber)
        addTextWatcher()
    }

    private fun addTextWatcher() {
        mVatNumberTextWatcher = object : TextWatcher {

            override fun afterTextChanged(s: Editable) {
                // For example, with a characterMax of 10, a 12-character text keeps its first 10
                // characters. The delete re-enters this watcher, which then deletes an empty
                // range.
                if (s.length >= mVatNumberCountry.characterMax) {
                    s.delete(mVatNumberCountry.characterMax, s.length)
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            // If the length is within the country's min to max, the text is stored in the model.
            // Below the minimum, the spinner, icon and error are all cleared. Above the maximum
            // nothing changes here, and afterTextChanged trims the text.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (editVatNumber.length() >= mVatNumberCountry.characterMin
                        && editVatNumber.length() <= mVatNumberCountry.characterMax) {
                    editVatNumber.error = null
                    mVatNumberCountry.vatNumber = editVatNumber.text.toString()
                    // Countries that support neither enterprise search nor format validation show
                    // the result icon at once, without any request.
                    if (mVatNumberCountry.isEnterpriseSearchable || mVatNumberCountry.isFormatValidable) {
                        imgVatNumberResult.visibility = View.GONE
                        progressBarVatNumber.visibility = View.VISIBLE
                        // The handler posts to the current thread's looper. The request reads
                        // realVatNumber when it runs, 100 ms later, not at posting time.
                        Handler().postDelayed({ sendVatNumberRequest() }, 100)
                    } else {
                        imgVatNumberResult.visibility = View.VISIBLE
                    }
                } else if (editVatNumber.length() < mVatNumberCountry.characterMin) {
                    progressBarVatNumber.visibility = View.GONE
                    imgVatNumberResult.visibility = View.GONE
                    editVatNumber.error = null
                }
            }
        }
        editVatNumber.addTextChangedListener(mVatNumberTextWatcher)
    }

    /**
     * The typed number is not carried over: the field shows whatever vatNumber the looked-up
     * object holds.
     */
    fun setCountryCode(countryCode: String?) {
        mVatNumberCountry = DialogVatNumberCountryList.searchVatNumberCountryWithCountryCode(countryCode)
        updateView()
    }

    private fun sendVatNumberRequest() {
        // The number sent is the country-built realVatNumber, not the raw field text. Results
        // arrive in vatNumberListener.
        getVatNumber(
            mVatNumberCountry.realVatNumber,
            vatNumberListener
        )
    }

    private fun moveEditTextCursor(editText: EditText) {
        Selection.setSelection(editText.text, editText.length())
    }

    fun getVatNumber(): String? {
        // Copies the field into the model first, so the result reflects the current text even when
        // its length is out of range and the watcher skipped storing it.
        mVatNumberCountry.vatNumber = editVatNumber.text.toString()
        return mVatNumberCountry.realVatNumber
    }

    private val vatNumberListener = object : VatNumberServiceListener {
        override fun onGetVatNumber(debtor: Debtor) {
            if (context == null)
                return
            imgVatNumberResult.visibility = View.VISIBLE
            progressBarVatNumber.visibility = View.GONE
            // Overwrites the returned debtor's number with the one built from the current country
            // before handing it on.
            debtor.vatNumber = mVatNumberCountry.realVatNumber
            onFetchVatNumberListener?.onFetchVatNumber(debtor)
        }

        override fun onVatNumberNotFound() {
            if (context == null)
                return
            progressBarVatNumber.visibility = View.GONE
            // Some countries accept a not-found result as valid and show the icon instead of an
            // error.
            if (mVatNumberCountry.isIgnoreNotFoundResult) {
                imgVatNumberResult.visibility = View.VISIBLE
            } else {
                editVatNumber.error = context.getString(R.string.enterprise_no_found)
                imgVatNumberResult.visibility = View.GONE
            }
        }

        override fun onGetVatNumberFail(message: String) {
            if (context == null)
                return
            editVatNumber.error = message
            imgVatNumberResult.visibility = View.GONE
            progressBarVatNumber.visibility = View.GONE
        }

        override fun onGetVatNumberUnexpectedError() {
            if (context == null)
                return
            editVatNumber.error = context.getString(R.string.unexpected_error)
            imgVatNumberResult.visibility = View.GONE
            progressBarVatNumber.visibility = View.GONE
        }

        override fun noInternetConnection() {
            if (context == null)
                return
            editVatNumber.error = context.getString(R.string.no_connected_text)
            imgVatNumberResult.visibility = View.GONE
            progressBarVatNumber.visibility = View.GONE
        }
    }

    fun setVatNumber(vatNumber: String?) {
        // Country and number are both derived from the full string. updateView then shows them
        // without triggering a lookup.
        mVatNumberCountry = DialogVatNumberCountryList.convertVatNumber(vatNumber)
        updateView()
    }

    fun onNetworkConnexionChanged(isNetworkActive: Boolean) {
        // The country button, field and container are toggled together, so no input is possible
        // while offline.
        btnVatNumberCountry.isEnabled = isNetworkActive
        editVatNumber.isEnabled = isNetworkActive
        containerVatNumberEdit.isEnabled = isNetworkActive
    }
}
