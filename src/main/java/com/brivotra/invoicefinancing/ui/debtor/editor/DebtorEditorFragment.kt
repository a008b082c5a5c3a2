/*
 * Edits a single debtor inside its host activity. It either loads an existing debtor by the id in
 * its arguments or starts a new one with defaults, and when saved it hands the resulting id back
 * as the activity result. onCreateView binds the views, attaches click, text and focus listeners,
 * and then loads the debtor asynchronously; the load callback fills every field through updateUI.
 * Name, address, post code and city are written into the shared mDebtor as they are typed, while
 * pickers, dialogs and the VAT lookup write mDebtor first and then refresh their own part of the
 * screen. saveDebtor copies the remaining fields, checks the reference, writes the record and
 * finishes the activity; the host's menu buttons are enabled only while the four required values
 * hold text.
 */
package com.brivotra.invoicefinancing.ui.debtor.editor

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.brivotra.invoicefinancing.R
import com.brivotra.invoicefinancing.api.services.ContactsService
import com.brivotra.invoicefinancing.api.services.ContactsServiceListener
import com.brivotra.invoicefinancing.dao.room.task.debtor.AsyncDBDebtor
import com.brivotra.invoicefinancing.dao.room.task.error.AsyncDBError
import com.brivotra.invoicefinancing.extensions.show
import com.brivotra.invoicefinancing.model.Contact
import com.brivotra.invoicefinancing.model.DocumentType
import com.brivotra.invoicefinancing.model.PaymentTerm
import com.brivotra.invoicefinancing.model.business.Debtor
import com.brivotra.invoicefinancing.model.business.TaxRate
import com.brivotra.invoicefinancing.model.locale.Country
import com.brivotra.invoicefinancing.model.locale.Currency
import com.brivotra.invoicefinancing.model.locale.Language
import com.brivotra.invoicefinancing.model.locale.LocaleType
import com.brivotra.invoicefinancing.model.locale.Locality
import com.brivotra.invoicefinancing.preferences.LocaleManager
import com.brivotra.invoicefinancing.preferences.UserData
import com.brivotra.invoicefinancing.ui.common.fragments.BaseFragment
import com.brivotra.invoicefinancing.ui.dialog.DialogPaymentTermFragment
import com.brivotra.invoicefinancing.ui.dialog.DialogPaymentTermListener
import com.brivotra.invoicefinancing.ui.dialog.DialogTaxRateListFragment
import com.brivotra.invoicefinancing.ui.dialog.listener.OnTaxRateItemClickListener
import com.brivotra.invoicefinancing.ui.locale.DialogLocaleListFragment
import com.brivotra.invoicefinancing.ui.locale.LocaleListActivity
import com.brivotra.invoicefinancing.ui.locale.OnLocaleItemClickListener
import com.brivotra.invoicefinancing.util.Countries
import com.brivotra.invoicefinancing.util.KeyboardUtils
import com.brivotra.invoicefinancing.util.MenuBarButtonsActionable
import com.brivotra.invoicefinancing.util.StringUtils
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class DebtorEditorFragment : BaseFragment(), OnFetchVatNumberListener,
    DialogPaymentTermListener, OnTaxRateItemClickListener, OnLocaleItemClickListener {
    /**
     * The one in-memory model every listener reads and writes. It stays null until the
     * asynchronous load in getDebtor calls back, so every access goes through ?. and does nothing
     * before then.
     */
    private var mDebtor: Debtor? = null
    /**
     * Receives contacts found by ContactsService and fills only fields the user has left empty, so
     * typed values are never overwritten.
     */
    private val contactsListener = object : ContactsServiceListener { override fun onFetchContact(contact: Contact) {
        // The lookup answers asynchronously, and the fragment may have left its activity by then;
        // in that case nothing is written.
        if (activity != null) {
            if (editEmail.text.toString().isEmpty()) {
                editEmail.setText(contact.email)
            }

            if (editPhone.text.toString().isEmpty()) {
                try {
                    // Takes the first number of the contact. Any exception, for example an index
                    // past the end of an empty list, is swallowed and the field simply stays
                    // empty.
                    editPhone.setText(contact.phoneNumbers[0])
                } catch (ex: Exception) {
                }
            }

            if (editSecondPhone.text.toString().isEmpty()) {
                try {
                    // Uses the second number of the contact. With fewer than two numbers, indexing
                    // fails, the exception is ignored and the second phone stays blank.
                    editSecondPhone.setText(contact.phoneNumbers[1])
                } catch (ex: Exception) {
                }
            }
        }
    } }
    private lateinit var vatNumberProcessedView: VatNumberProcessedView
    private lateinit var tvNetworkWarning : TextView
    private lateinit var editName: TextInputEditText
    private lateinit var editSecondName: TextInputEditText
    private lateinit var editReference: TextInputEditText
    private lateinit var editEmail: TextInputEditText
    private lateinit var editAddress: TextInputEditText
    private lateinit var editSecondAddress: TextInputEditText
    /**
     * postCodeAndCityLayout holds the separate post code and city inputs, and postCodeCityLayout
     * holds the single locality picker. updatePostCodeCityUI keeps exactly one of the two visible,
     * depending on the country.
     */
    private lateinit var postCodeAndCityLayout: ConstraintLayout
    private lateinit var postCodeCityLayout: TextInputLayout
    private lateinit var editPostCode: TextInputEditText
    private lateinit var editCity: TextInputEditText
    /**
     * An edit text used as a button: its click opens a picker, and the text only shows the chosen
     * value.
     */
    private lateinit var btnPostCodeCity: TextInputEditText
    private lateinit var btnCountry: TextInputEditText
    private lateinit var btnLanguage: TextInputEditText
    private lateinit var btnTaxRate: TextInputEditText
    private lateinit var btnPaymentTerm: TextInputEditText
    private lateinit var editContactName: TextInputEditText
    private lateinit var editPhone: TextInputEditText
    private lateinit var editSecondPhone: TextInputEditText
    private lateinit var editExportReference: TextInputEditText
    private lateinit var switchReminderOff: SwitchMaterial
    private lateinit var editExportNumber: TextInputEditText
    private lateinit var editComment: TextInputEditText
    private lateinit var scrollView: ScrollView
    /**
     * Gates every contact lookup made by the focus listeners. It is not set anywhere in this
     * class, so it stays false unless a caller sets it.
     */
    var isPermissionGranted = false

    @Override
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view: View =
            inflater.inflate(R.layout.fragment_debtor_editor, container, false)
        // Must run first, because every lateinit view used by the listener setup below is assigned
        // here.
        initViews(view)

        addClickListeners()
        vatNumberProcessedView.setOnFetchVatNumberListener(this)

        // Watchers are attached before getDebtor, so updateUI's setText calls fire them. For name,
        // address, post code and city this writes the loaded values straight back into mDebtor.
        addTextWatchers()
        addFocusChangedListeners()
        // Runs last because its callback calls updateUI, which needs all views and listeners in
        // place.
        getDebtor()

        return view
    }

    private fun addFocusChangedListeners() {
        // When the email field loses focus with text in it and at least one phone is empty, the
        // contact is looked up by email. Found numbers go only into empty phone fields.
        editEmail.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus && isPermissionGranted) {
                if (editPhone.text.toString().isEmpty() || editSecondPhone.text.toString()
                        .isEmpty()
                ) {
                    ContactsService(
                        editEmail.text.toString(),
                        contactsListener
                    ).getPhoneNumbers()
                }
            }
        }

        // This listener ignores hasFocus, so it fires on both gaining and losing focus. It looks
        // up an email from the phone text only while the email field is empty.
        editPhone.setOnFocusChangeListener { _, _ ->
            if (editEmail.text.toString().isEmpty() && isPermissionGranted) {
                ContactsService(
                    editPhone.text.toString(),
                    contactsListener
                ).getEmailAddress()
            }
        }

        editSecondPhone.setOnFocusChangeListener { _, _ ->
            if (editEmail.text.toString().isEmpty() && isPermissionGranted) {
                ContactsService(
                    editSecondPhone.text.toString(),
                    contactsListener
                ).getEmailAddress()
            }
        }
    }

    private fun addClickListeners(){

        // Locality and country share REQUEST_LOCAL_LIST as request code; onActivityResult tells
        // them apart by the localType extra. The locality list receives the debtor's current
        // country code, which may be null before loading.
        btnPostCodeCity.setOnClickListener {
            // Each picker first calls clearFocus, so focus-change listeners such as the email
            // lookup run before the screen is covered.
            clearFocus()
            startActivityForResult(
                LocaleListActivity.createLocalityIntent(requireContext(), mDebtor?.countryCode),
                LocaleListActivity.REQUEST_LOCAL_LIST
            )
        }

        btnCountry.setOnClickListener {
            clearFocus()
            startActivityForResult(
                LocaleListActivity.createCountryIntent(requireContext()),
                LocaleListActivity.REQUEST_LOCAL_LIST
            )
        }

        btnLanguage.setOnClickListener {
            clearFocus()
            val dialogFragment: DialogLocaleListFragment =
                DialogLocaleListFragment.languageInstance()
            dialogFragment.setOnLocaleItemClickListener(this)
            dialogFragment.show(supportFragmentManager)
        }

        btnTaxRate.setOnClickListener {
            clearFocus()
            val dialog = DialogTaxRateListFragment(false)
            dialog.setOnTaxRateItemClickListener(this)
            dialog.show(supportFragmentManager)
        }

        btnPaymentTerm.setOnClickListener {
            clearFocus()

            // Does nothing until the debtor has loaded, because the dialog needs the debtor's
            // current payment term to start from.
            mDebtor?.let { debtor ->
                val dialog = DialogPaymentTermFragment(DocumentType.DEBTOR, debtor.paymentTerm)
                dialog.setListener(this)
                dialog.show(supportFragmentManager)
            }
        }

        // Only the switch with id switch_debtor_reminder_off updates the model. The write also
        // happens when updateUI sets isChecked, storing the same value back.
        switchReminderOff.setOnCheckedChangeListener {button, state ->
            when (button.id) {
                R.id.switch_debtor_reminder_off -> {
                    mDebtor?.isAutoReminderOff = state
                }
            }
        }
    }

    private fun addTextWatchers(){

        // watch "must be filled" fields content to enable validate button
        editName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                checkDebtorValidity()
            }

            override fun afterTextChanged(s: Editable) {}
        })



        editName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable) {
                // Keeps mDebtor in step on every keystroke; checkDebtorValidity reads the model,
                // not the view.
                mDebtor?.name = editName.text.toString()
                checkDebtorValidity()
            }
        })

        editAddress.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                checkDebtorValidity()
            }

            override fun afterTextChanged(s: Editable) {}
        })

        editAddress.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable) {
                mDebtor?.addressLine1 = editAddress.text.toString()
                checkDebtorValidity()
            }
        })

        editCity.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                checkDebtorValidity()
            }

            override fun afterTextChanged(s: Editable) {}
        })

        editCity.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable) {
                mDebtor?.city = editCity.text.toString()
                checkDebtorValidity()
            }
        })

        editPostCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                checkDebtorValidity()
            }

            override fun afterTextChanged(s: Editable) {}
        })


        editPostCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable) {
                mDebtor?.postCode = editPostCode.text.toString()
                checkDebtorValidity()
            }
        })

        // The formatting watchers only change how the numbers are displayed. The phone text is
        // copied into mDebtor only in saveDebtor.
        editPhone.addTextChangedListener(PhoneNumberFormattingTextWatcher())
        editSecondPhone.addTextChangedListener(PhoneNumberFormattingTextWatcher())

    }

    private fun getDebtor(){
        // Without arguments nothing is loaded, mDebtor stays null and every field stays empty.
        arguments?.apply {
            // A missing id falls back to 0, the same value newInstance would store.
            val debtorId = getLong(ARG_DEBTOR_ID, 0)
            // The callback receives the stored debtor or null. A null result is treated as the
            // start of a new debtor.
            AsyncDBDebtor(debtorId) { debtor ->
                if (debtor == null) {
                    // creating new debtor form
                    mDebtor = Debtor()
                    mDebtor?.apply {
                        countryCode = UserData.countryCode
                        language = LocaleManager.language
                        paymentTerm = PaymentTerm(0, "INV")
                    }
                } else {
                    mDebtor = debtor
                }
                // Runs in both branches so the form always reflects the model chosen above.
                updateUI()
            }.execute()
        }
    }

    private fun initViews(rootView: View) {
        scrollView = rootView.findViewById(R.id.scrollView_debtor_edition)
        vatNumberProcessedView = rootView.findViewById(R.id.vat_number_processed_view)
        tvNetworkWarning = rootView.findViewById(R.id.tv_vat_number_no_network)
        editName = rootView.findViewById(R.id.edit_debtor_name)
        editSecondName = rootView.findViewById(R.id.edit_debtor_second_name)
        editReference = rootView.findViewById(R.id.edit_debtor_reference)
        editEmail = rootView.findViewById(R.id.edit_debtor_email)
        editAddress = rootView.findViewById(R.id.edit_debtor_address)
        editSecondAddress = rootView.findViewById(R.id.edit_debtor_second_address)
        postCodeAndCityLayout = rootView.findViewById(R.id.postCodeAndCityLayout)
        postCodeCityLayout = rootView.findViewById(R.id.postCodeCityLayout)
        editPostCode = rootView.findViewById(R.id.edit_debtor_post_code)
        editCity = rootView.findViewById(R.id.edit_debtor_city)
        btnPostCodeCity = rootView.findViewById(R.id.btn_debtor_post_code_city)
        btnCountry = rootView.findViewById(R.id.btn_debtor_country)
        btnLanguage = rootView.findViewById(R.id.btn_debtor_language)
        btnTaxRate = rootView.findViewById(R.id.btn_debtor_tax_rate)
        btnPaymentTerm = rootView.findViewById(R.id.btn_debtor_payment_term)
        switchReminderOff = rootView.findViewById(R.id.switch_debtor_reminder_off)
        editContactName = rootView.findViewById(R.id.edit_debtor_contact_name)
        editPhone = rootView.findViewById(R.id.edit_debtor_phone)
        editSecondPhone = rootView.findViewById(R.id.edit_debtor_second_phone)
        editExportReference = rootView.findViewById(R.id.edit_debtor_export_reference)
        editExportNumber = rootView.findViewById(R.id.edit_debtor_export_number)
        editComment = rootView.findViewById(R.id.edit_debtor_comment)
    }

    private fun updateUI() {

        // debtor is a local snapshot of mDebtor, so all reads below see one consistent reference
        // even while it is nullable.
        val debtor = mDebtor
        // With a stored VAT number, the view is given the full number. Otherwise it only gets the
        // country code to prepare its input.
        if (debtor?.vatNumber != null) {
            vatNumberProcessedView.setVatNumber(mDebtor?.getVatNumber())
        } else {
            vatNumberProcessedView.setCountryCode(mDebtor?.countryCode)
        }

        editName.setText(debtor?.name)
        editSecondName.setText(debtor?.name2)
        editReference.setText(debtor?.reference)

        // Shows the duplicate-reference message when the model carries the flag, so a saved
        // conflict stays visible after reloading.
        if (debtor?.isReferenceAlreadyExist == true) {
            editReference.error = getString(R.string.debtor_reference_exist_message)
        }
        editEmail.setText(debtor?.mailAddress)
        editAddress.setText(debtor?.addressLine1)
        editSecondAddress.setText(debtor?.addressLine2)
        // Country and locality rendering come before the remaining plain fields. updateCountryUI
        // also re-renders the locality section.
        updatePostCodeCityUI()
        updateCountryUI()
        updateLanguageUI()
        updateTaxRateUI()
        updatePaymentTermUI()
        switchReminderOff.isChecked = debtor?.isAutoReminderOff == true
        editContactName.setText(debtor?.contactPerson)
        editPhone.setText(debtor?.phoneNumber1)
        editSecondPhone.setText(debtor?.phoneNumber2)
        editExportReference.setText(debtor?.accountantReference)
        editExportNumber.setText(debtor?.accountantNumber)
        editComment.setText(debtor?.comments)
        // Final check so the menu buttons match the freshly loaded values, including a null
        // debtor, which disables them.
        checkDebtorValidity()
    }

    private fun updatePostCodeCityUI() {
        // Countries.isSupported is an extension used through with(Countries). A null country code
        // yields false and selects the manual inputs.
        val isLocalitiesSupported = mDebtor?.countryCode?.let { with(Countries) { it.isSupported() } } == true

        if (isLocalitiesSupported) {
            postCodeAndCityLayout.visibility = View.GONE
            postCodeCityLayout.visibility = View.VISIBLE

            // Both values must be non-null to show a locality. For example, if getPostCode() gives
            // 1000 and getCity() gives Town, the picker shows "1000 Town" in gray; otherwise it is
            // blank in light gray.
            if (mDebtor?.postCode != null && mDebtor?.city != null) {
                val locality = String.format(
                    "%s %s",
                    mDebtor?.getPostCode(),
                    mDebtor?.getCity()
                )
                btnPostCodeCity.setText(locality)
                btnPostCodeCity.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.gray
                    )
                )
            } else {
                btnPostCodeCity.setText("")
                btnPostCodeCity.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.light_gray
                    )
                )
            }
        } else {
            // For countries without locality support, post code and city are typed separately, and
            // their watchers write into mDebtor.
            postCodeAndCityLayout.visibility = View.VISIBLE
            postCodeCityLayout.visibility = View.GONE

            editPostCode.setText(mDebtor?.getPostCode())
            editCity.setText(mDebtor?.getCity())
        }
        // The visible layout decides which inputs can fill post code and city, so validity is
        // rechecked after every switch.
        checkDebtorValidity()
    }

    private fun updateCountryUI() {
        val countryCode = mDebtor?.countryCode
        btnCountry.setText(StringUtils.getCountryName(countryCode))
        // A country change can switch between picker and manual inputs, so the locality section is
        // redrawn each time.
        updatePostCodeCityUI()
    }

    private fun updateLanguageUI() {
        btnLanguage.setText(StringUtils.getLanguageName(mDebtor?.language))
    }

    private fun updateTaxRateUI() {
        val debtorTaxRate = mDebtor?.taxRate

        // A null tax rate shows the choice prompt in light gray as a placeholder. A chosen rate
        // shows its localized text in gray.
        if (debtorTaxRate != null) {
            btnTaxRate.setText(debtorTaxRate.localizedText)
            btnTaxRate.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.gray
                )
            )
        } else {
            btnTaxRate.setText(getString(R.string.choice_tax_rate_title))
            btnTaxRate.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.light_gray
                )
            )
        }
    }

    private fun updatePaymentTermUI() {
        btnPaymentTerm.setText(mDebtor?.paymentTerm?.formatPaymentTerm(requireContext()))
    }

    /**
     * Clears focus on every text input so their focus listeners fire before a picker or dialog
     * opens. The picker-style fields are left out.
     */
    private fun clearFocus() {
        vatNumberProcessedView.clearFocus()
        editName.clearFocus()
        editSecondName.clearFocus()
        editReference.clearFocus()
        editEmail.clearFocus()
        editAddress.clearFocus()
        editSecondAddress.clearFocus()
        editPostCode.clearFocus()
        editCity.clearFocus()
        editContactName.clearFocus()
        editPhone.clearFocus()
        editSecondPhone.clearFocus()
        editExportReference.clearFocus()
        editExportNumber.clearFocus()
        editComment.clearFocus()
    }

    /**
     * Debtor can not be validated if name, address, post code and city are not filled.
     */
    fun checkDebtorValidity() {
        // Reads only the model, so text that has not yet reached mDebtor does not count. With a
        // null mDebtor all four checks are false.
        val isNameFilled = !mDebtor?.name.isNullOrEmpty()
        val isAddressFilled = !mDebtor?.addressLine1.isNullOrEmpty()
        val isCityFilled = !mDebtor?.city.isNullOrEmpty()
        val isPostCodeFilled = !mDebtor?.postCode.isNullOrEmpty()
        val activity = activity
        // Hosts that do not implement MenuBarButtonsActionable get no signal at all.
        if (activity is MenuBarButtonsActionable) {
            if (isNameFilled && isAddressFilled && isCityFilled && isPostCodeFilled) {
                activity.enableMenuBarButtons(this)
            } else {
                activity.disableMenuBarButtons(this)
            }
        }
    }

    fun saveDebtor() {
        // The reference is held apart and stored in mDebtor only after the uniqueness check
        // passes, so a rejected value never reaches the model.
        val debtorReference = editReference.text.toString()
        // These fields have no watchers, so this is the only place their text reaches mDebtor.
        // Name, address, post code and city are already current.
        mDebtor?.name2 = editSecondName.text.toString()
        mDebtor?.mailAddress = editEmail.text.toString()
        mDebtor?.addressLine2 = editSecondAddress.text.toString()
        mDebtor?.contactPerson = editContactName.text.toString()
        mDebtor?.phoneNumber1 = editPhone.text.toString()
        mDebtor?.phoneNumber2 = editSecondPhone.text.toString()
        mDebtor?.accountantReference = editExportReference.text.toString()
        mDebtor?.accountantNumber = editExportNumber.text.toString()
        mDebtor?.comments = editComment.text.toString()
        mDebtor?.vatNumber = vatNumberProcessedView.getVatNumber()

        // check for reference unicity
        AsyncDBDebtor(mDebtor, debtorReference) { error: Boolean ->
            // if error found, do not save debtor
            if (!error) {
                // The success path clears any earlier reference error and marks the debtor with
                // isMustBeSent before writing.
                KeyboardUtils.hideKeyboard(requireActivity(), vatNumberProcessedView)
                editReference.error = null
                mDebtor?.reference = debtorReference
                mDebtor?.isMustBeSent = true

                // When the debtor reports errors, updateDebtorInDB runs only after AsyncDBError
                // and then AsyncDBDebtor for the same id have each completed. The nesting enforces
                // that order.
                if (mDebtor?.hasErrors() == true) {
                    mDebtor?.let { debtor ->
                        AsyncDBError(debtor.id) {
                            AsyncDBDebtor(debtor.id) {
                                updateDebtorInDB()
                            }.execute()
                        }.execute()
                    }
                } else {
                    updateDebtorInDB()
                }
            } else {
                // On a duplicate reference nothing is saved; focus, the error message and a scroll
                // to the top point the user at the field.
                editReference.requestFocus()
                editReference.error = getString(R.string.debtor_reference_exist_message)
                scrollView.scrollTo(0, 0)
            }
        }.execute()
    }

    private fun updateDebtorInDB() {
        // The callback receives the stored debtor, whose id, which may be newly assigned, is
        // returned to the caller under ARG_DEBTOR_ID before the activity closes.
        AsyncDBDebtor(mDebtor) { debtor: Debtor ->
            val returnIntent = Intent()
            returnIntent.putExtra(ARG_DEBTOR_ID, debtor.id)
            requireActivity().setResult(Activity.RESULT_OK, returnIntent)
            requireActivity().finish()
        }.execute()
    }

    /**
     * Copies only the six values returned by the VAT lookup, then redraws the whole form from
     * mDebtor.
     */
    override fun onFetchVatNumber(debtor: Debtor) {
        mDebtor?.name = debtor.name
        mDebtor?.addressLine1 = debtor.addressLine1
        mDebtor?.city = debtor.city
        mDebtor?.countryCode = debtor.countryCode
        mDebtor?.postCode = debtor.postCode
        mDebtor?.vatNumber = debtor.vatNumber
        updateUI()
    }

    override fun onCountryChange(countryCode: String) {
        mDebtor?.countryCode = countryCode
        updateCountryUI()

        checkDebtorValidity()
    }

    override fun onPaymentTermChange(paymentTerm: PaymentTerm) {
        mDebtor?.paymentTerm = paymentTerm
        updatePaymentTermUI()
    }

    /**
     * Accepts null, which clears the tax rate and brings back the placeholder text.
     */
    override fun onTaxRateItemClick(taxRate: TaxRate?) {
        mDebtor?.taxRate = taxRate
        updateTaxRateUI()
    }

    /**
     * Currency has no field on this form, so the selection is ignored.
     */
    override fun onCurrencySelected(currency: Currency) {}
    override fun onCountrySelected(country: Country) {
        mDebtor?.countryCode = country.code
        updateCountryUI()
    }

    override fun onLanguageSelected(language: Language) {
        mDebtor?.language = language.code
        updateLanguageUI()
    }

    /**
     * Covers a locality chosen through the listener interface. A locality chosen through
     * LocaleListActivity arrives instead in onActivityResult.
     */
    override fun onLocalitySelected(locality: Locality) {
        mDebtor?.postCode = locality.code
        mDebtor?.city = locality.city
        updatePostCodeCityUI()
    }

    override fun onActivityResult(
        requestCode: Int, resultCode: Int,
        intent: Intent?
    ) {
        if (requestCode == LocaleListActivity.REQUEST_LOCAL_LIST && resultCode == Activity.RESULT_OK) {
            // The localType extra is an ordinal into LocaleType.values(). A null intent or a
            // missing extra gives 0, the first constant.
            val localeType =
                LocaleType.values()[intent?.getIntExtra("localType", 0) ?: 0]
            when (localeType) {
                LocaleType.COUNTRY -> {
                    // A missing code extra stores null as the country, which leads to the manual
                    // post code and city inputs.
                    val code = intent?.getStringExtra("code")
                    mDebtor?.countryCode = code
                    updateCountryUI()
                }

                LocaleType.LOCALITY -> {
                    val code = intent?.getStringExtra("code")
                    val displayName = intent?.getStringExtra("displayName")
                    mDebtor?.postCode = code
                    // The locality's displayName extra is stored as the city.
                    mDebtor?.city = displayName
                    updatePostCodeCityUI()
                }
                else -> {}
            }
        }
    }

    fun onNetworkConnexionChanged(active: Boolean) {
        // Offline, the warning becomes visible and the VAT view is told so.
        vatNumberProcessedView.onNetworkConnexionChanged(active)
        if (active) {
            tvNetworkWarning.visibility = View.GONE
        } else {
            tvNetworkWarning.visibility = View.VISIBLE

            // forcer la liberation de l'edit text du fetch vat number si celui-ci est en bg
            if (vatNumberProcessedView.hasFocus()) {
                // Moving focus to the name field takes it away from the VAT view when the network
                // goes down.
                editName.requestFocus()
            }
        }
    }

    companion object {
        const val ARG_DEBTOR_ID = "debtorId"

        /**
         * Stores the debtor id under ARG_DEBTOR_ID, where getDebtor reads it; an id with no stored
         * debtor starts a new one.
         */
        fun newInstance(debtorId: Long): DebtorEditorFragment {
            val fragment = DebtorEditorFragment()
            val args = Bundle()
            args.putLong(ARG_DEBTOR_ID, debtorId)
            fragment.arguments = args
            return fragment
        }
    }
}
