/*
 * Edits a single invoice line in a form and hands it back to the calling activity as a result. The
 * arguments from newLineInstance seed the line in one of three ways: an existing line (with its
 * category and tax rate reloaded from the database), a blank line with the default tax rate, or a
 * line filled from a stored product. updateWithLine then pushes the line into the fields. Focus
 * listeners and the TextWatchers callbacks write each edit back into mLine and
 * localizedDescription, re-run validateLine to enable the done action, and keep isProductSaved in
 * step with whether the linked product still matches the line, which decides whether the
 * save-product button shows. The discount is held as a percentage while editing, and
 * getLineCreated turns it back into a fraction just before the line is returned.
 */
package com.brivotra.invoicefinancing.ui.document.line

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.brivotra.invoicefinancing.R
import com.brivotra.invoicefinancing.api.services.ProductsCategoriesServiceListener
import com.brivotra.invoicefinancing.api.services.fetchProductCategories
import com.brivotra.invoicefinancing.dao.room.task.product.AsyncDBProduct
import com.brivotra.invoicefinancing.dao.room.task.productCategory.AsyncDBProductCategory
import com.brivotra.invoicefinancing.dao.room.task.taxRate.AsyncDBTaxRate
import com.brivotra.invoicefinancing.extensions.formatDiscountRate
import com.brivotra.invoicefinancing.extensions.formatDouble
import com.brivotra.invoicefinancing.extensions.formatQuantity
import com.brivotra.invoicefinancing.extensions.formatUnitPrice
import com.brivotra.invoicefinancing.extensions.show
import com.brivotra.invoicefinancing.firebase.FirebaseEvent
import com.brivotra.invoicefinancing.model.SelectionMode
import com.brivotra.invoicefinancing.model.business.Line
import com.brivotra.invoicefinancing.model.business.LocalizedDescription
import com.brivotra.invoicefinancing.model.business.Product
import com.brivotra.invoicefinancing.model.business.TaxRate
import com.brivotra.invoicefinancing.model.locale.Currency
import com.brivotra.invoicefinancing.preferences.LocaleManager
import com.brivotra.invoicefinancing.preferences.UserData
import com.brivotra.invoicefinancing.ui.common.activities.BaseActivity
import com.brivotra.invoicefinancing.ui.common.fragments.BaseFragment
import com.brivotra.invoicefinancing.ui.dialog.DialogTaxRateListFragment
import com.brivotra.invoicefinancing.ui.filter.SearchActivity
import com.brivotra.invoicefinancing.ui.productCategory.ProductCategoriesListActivity
import com.brivotra.invoicefinancing.util.DecimalDigitsInputFilter
import com.brivotra.invoicefinancing.util.KeyboardUtils
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.CoroutineScope

/**
 * Receives text-change callbacks through LineEditionTextChanged and keyboard actions through
 * OnEditorActionListener, and both paths write into the same mLine.
 */
class LineEditionFragment : BaseFragment(), LineEditionTextChanged, TextView.OnEditorActionListener {
    private lateinit var lineReferenceLabel: TextInputLayout
    private lateinit var lineReferenceEdit: TextInputEditText
    private lateinit var lineDescriptionLabel: TextInputLayout
    private lateinit var descriptionEdit: TextInputEditText
    private lateinit var lineQuantityEdit: TextInputEditText
    private lateinit var lineUnitPriceEdit: TextInputEditText
    private lateinit var lineDiscountEdit: TextInputEditText
    private lateinit var lineTaxEdit: TextInputEditText
    private lateinit var deleteLineButton: View
    private lateinit var lineUnitLabel: TextInputLayout
    private lateinit var lineUnitEdit: TextInputEditText
    private lateinit var categoryLayout: View
    private lateinit var categoryEdit: TextInputEditText
    private lateinit var saveProductButton: Button
    /**
     * Null until onCreateOptionsMenu runs, so validateLine reaches it through ?.run, and the done
     * item is synced again when the menu is built.
     */
    private var actionDone: MenuItem? = null
    /**
     * Language used to pick the product's localized description; initData falls back to
     * LocaleManager.language when the argument is absent.
     */
    private var debtorLanguage: String? = null
    /**
     * The line being edited; the field listeners write into it, so initData must assign it before
     * any listener fires. Its discountRate is a percentage here (15.0 for 15 %) until
     * getLineCreated divides it by 100.
     */
    private lateinit var mLine: Line
    private var defaultTaxRate: TaxRate? = null
    /**
     * Replaced by the currency argument in initData and used only to format the unit price.
     */
    private var currency: Currency = UserData.currency
    /**
     * Updated by notifyConnectionChangeState and read only when the save-product button passes it
     * to syncLayout.
     */
    private var isNetworkActive: Boolean = true
    /**
     * True while the linked product holds the same values as the line. When it is true and a
     * product is linked, the save-product button is hidden. Edits to product-backed fields
     * recompute or clear it.
     */
    private var isProductSaved = false
    /**
     * Set from the arguments; together with isShowUnit it decides whether the reference and unit
     * fields are shown, get listeners and join the IME_ACTION_NEXT chain.
     */
    private var isShowReference = false
    private var isShowUnit = false
    /**
     * Holds the description text and language; validateLine and getLineCreated read this, not the
     * EditText.
     */
    private var localizedDescription = LocalizedDescription()

    /**
     * Built with this fragment as its LineEditionTextChanged; updateText detaches and reattaches
     * the numeric watchers so programmatic formatting stays out of the callbacks.
     */
    private val textWatchers = TextWatchers(this)

    /**
     * Binds every lateinit view field, so it must run before any method that touches them.
     */
    private fun initViews(rootView: View) {
        lineReferenceLabel = rootView.findViewById(R.id.lineReferenceLabel)
        lineReferenceEdit = rootView.findViewById(R.id.lineReferenceEdit)
        descriptionEdit = rootView.findViewById(R.id.descriptionEdit)
        lineDescriptionLabel = rootView.findViewById(R.id.lineDescriptionLabel)
        categoryLayout = rootView.findViewById(R.id.categoryLayout)
        categoryEdit = rootView.findViewById(R.id.categoryEdit)
        lineQuantityEdit = rootView.findViewById(R.id.lineQuantityEdit)
        lineUnitLabel = rootView.findViewById(R.id.lineUnitLabel)
        lineUnitEdit = rootView.findViewById(R.id.lineUnitEdit)
        lineUnitPriceEdit = rootView.findViewById(R.id.lineUnitPriceEdit)
        lineDiscountEdit = rootView.findViewById(R.id.lineDiscountEdit)
        lineTaxEdit = rootView.findViewById(R.id.lineTaxEdit)
        deleteLineButton = rootView.findViewById(R.id.deleteLineButton)
        saveProductButton = rootView.findViewById(R.id.saveProductButton)
    }

    companion object {
        /**
         * Sent as the "action" extra with a deleted line; the done action returns the line with no
         * action extra.
         */
        const val ACTION_DELETE: Int = 1
        private const val ARG_PRODUCT_ID = "productId"

        /**
         * Packs the arguments that initData unpacks, so the keys must match on both sides. A null
         * line or tax rate is left out, which makes initData start a blank line. Currency is
         * always stored because initData casts it without a null check.
         */
        fun newLineInstance(line: Line?, taxRate: TaxRate?, debtorLanguage: String?, currency: Currency, showReference: Boolean, showUnit: Boolean): LineEditionFragment {
            val args = Bundle()
            if (line != null) {
                args.putParcelable("line", line)
            }
            debtorLanguage?.let { args.putString("debtorLanguage", it) }

            taxRate?.let { args.putParcelable("defaultTaxRateCode", it) }
            args.putSerializable("currency", currency)
            args.putBoolean("showReference", showReference)
            args.putBoolean("showUnit", showUnit)

            val fragment = LineEditionFragment()
            fragment.arguments = args

            return fragment
        }
    }

    /**
     * SyncLayout reports back here: productSaved marks the line as matching its product so the
     * button hides, while updateSaveButton only refreshes the button's visibility.
     */
    private val syncLayout = SyncLayout(object : ProductSync {
        override fun productSaved() {
            isProductSaved = true
            updateSaveButtonTitle()
        }

        override fun updateSaveButton() {
            updateSaveButtonTitle()
        }
    })

    // Shows the category field only when product categories are available
    private val productCategories: CoroutineScope = fetchProductCategories(object : ProductsCategoriesServiceListener {
        // The fetch starts during field initialization, when the fragment is constructed. Each
        // callback returns early when the fragment has no activity, because it then has no views
        // to change.
        override fun onGetProductCategoriesSuccess() {
            if (activity == null) {
                return
            }
            // Reads the categories from the local database and hides the field when the list is
            // null or empty.
            AsyncDBProductCategory { categories ->
                categoryLayout.visibility = if (categories.isNullOrEmpty()) View.GONE else View.VISIBLE
            }.execute()
        }

        override fun onGetProductCategoriesFailure() {
            if (activity == null) {
                return
            }
            categoryLayout.visibility = View.GONE
        }

        override fun noInternetConnection() {
            if (activity == null) {
                return
            }
            categoryLayout.visibility = View.GONE
        }
    })


    /**
     * Order matters. initViews binds the lateinit views that setViewListeners and syncLayout.init
     * need. initDataBoundViewListeners comes after initData because it reads isShowReference and
     * isShowUnit, which initData sets.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setHasOptionsMenu(true)

        val view: View = inflater.inflate(R.layout.fragment_line_edition, container, false)

        initViews(view)

        // The hint shows the formatted default quantity of 1, which is why the focused field shows
        // empty rather than 1.
        lineQuantityEdit.hint = 1.0.formatQuantity()

        // View listeners

        setViewListeners()
        updateSaveButtonTitle()

        syncLayout.init(view)

        initData()
        initDataBoundViewListeners()

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    private fun setViewListeners() {
        // Description

        descriptionEdit.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // On focus the stored description is restored. On blur it is saved into
                // localizedDescription, and a linked product is marked as no longer matching.
                descriptionEdit.setText(localizedDescription.description)
            } else {
                localizedDescription.description = descriptionEdit.text.toString()
                mLine.product?.let { isProductSaved = false }
            }

            updateSaveButtonTitle()
        }

        descriptionEdit.setOnEditorActionListener(this)

        descriptionEdit.addTextChangedListener(textWatchers.descriptionWatcher)
        // The end icon opens product search; the chosen product id comes back in onActivityResult
        // and replaces the line's values through fetchProduct.
        lineDescriptionLabel.setEndIconOnClickListener {
            val searchActivityIntent = Intent(activity, SearchActivity::class.java)
            searchActivityIntent.putExtra("is_product_data", true)
            searchActivityIntent.putExtra("selection_mode", SelectionMode.PICK_SELECTION)
            // REQUEST_SEARCH must match the branch in onActivityResult that loads the chosen
            // product.
            startActivityForResult(searchActivityIntent, BaseActivity.REQUEST_SEARCH)
        }

        // Category
        categoryEdit.setOnClickListener {
            // REQUEST_PRODUCT_CATEGORY_LIST must match the category branch in onActivityResult.
            startActivityForResult(
                Intent(activity, ProductCategoriesListActivity::class.java),
                BaseActivity.REQUEST_PRODUCT_CATEGORY_LIST
            )
        }

        // Quantity
        lineQuantityEdit.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // A quantity of exactly 1.0 shows as an empty field so the hint appears. For
                // example, 2.5 is shown through formatDouble, while 1.0 shows nothing.
                val quantity = if(mLine.quantity != 1.0) mLine.quantity.formatDouble() else ""
                lineQuantityEdit.setText(quantity)
            } else {
                // Empty or unparsable input falls back to 1.0. For example, clearing the field and
                // leaving it stores 1.0 and shows that value formatted.
                mLine.quantity = lineQuantityEdit.text.toString().toDoubleOrNull() ?: 1.0
                updateText(lineQuantityEdit, mLine.quantity.formatQuantity())
            }
            updateSaveButtonTitle()
        }
        lineQuantityEdit.setOnEditorActionListener(this)

        // Unit Price

        lineUnitPriceEdit.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // Same pattern as quantity, with 0.0 as the value shown empty. On blur the price
                // is re-shown formatted with the currency.
                val unitPrice = if(mLine.unitPrice != 0.0) mLine.unitPrice.formatDouble() else ""
                updateText(lineUnitPriceEdit, unitPrice)
            } else {
                mLine.unitPrice = lineUnitPriceEdit.text.toString().toDoubleOrNull() ?: 0.0
                // The product counts as saved only while the typed price equals its stored price.
                // For example, 10.0 against 10.0 keeps the button hidden, while 10.5 shows it.
                mLine.product?.let { isProductSaved = mLine.unitPrice == it.unitPrice }

                updateText(lineUnitPriceEdit, mLine.unitPrice.formatUnitPrice(currency))

            }
            updateSaveButtonTitle()
        }
        lineUnitPriceEdit.setOnEditorActionListener(this)

        // Discount

        lineDiscountEdit.setOnFocusChangeListener { _, hasFocus: Boolean ->
            if (hasFocus) {
                // While focused, the discount is shown without a percent sign so it can be edited
                // as a plain number.
                updateText(
                    lineDiscountEdit,
                    mLine.discountRate.formatDiscountRate(showPercent = false)
                )
            } else {
                // Parsed as a percentage and capped at 100; for example, typing 150 stores 100.0,
                // and empty input stores 0.0.
                mLine.discountRate =
                    (lineDiscountEdit.text.toString().toDoubleOrNull() ?: 0.0).coerceAtMost(
                        100.0
                    )
                updateText(
                    lineDiscountEdit,
                    mLine.discountRate.formatDiscountRate(showPercent = true)
                )
            }
            updateSaveButtonTitle()
        }

        lineDiscountEdit.setOnEditorActionListener(this)

        // Tax
        lineTaxEdit.setOnClickListener {
            // Picking any rate marks the product as not matching, even if the same rate is chosen
            // again.
            DialogTaxRateListFragment(false).apply {
                this.setOnTaxRateItemClickListener { taxRate: TaxRate? ->
                    isProductSaved = false
                    mLine.taxRate = taxRate
                    updateTaxRateButton()
                    updateSaveButtonTitle()
                }
            }.also { dialog ->
                dialog.show(supportFragmentManager)
            }
        }

        // Delete line
        deleteLineButton.setOnClickListener {
            // getLineCreated turns the discount back into a fraction before the line is sent back
            // with ACTION_DELETE.
            val line = getLineCreated()
            FirebaseEvent.deleteInvoiceLineFromLine(
                FirebaseEvent.getInstance().documentServerId,
                FirebaseEvent.getInstance().lineServerId
            )
            val resultIntent = Intent()
            resultIntent.putExtra("line", line)
            resultIntent.putExtra("action", ACTION_DELETE)
            requireActivity().setResult(Activity.RESULT_OK, resultIntent)
            requireActivity().finish()
        }

        saveProductButton.setOnClickListener {
            KeyboardUtils.hideKeyboard(requireActivity())
            // Hides the keyboard, then hands the line, the network state and the localized
            // description to syncLayout; a successful save comes back through productSaved.
            syncLayout.saveProduct(
                mLine,
                isNetworkActive = isNetworkActive,
                localizedDescription = localizedDescription
            )
        }
    }

    private fun initData() {
        val arguments = arguments
        if (arguments != null) {

            // A missing language defaults to LocaleManager.language.
            debtorLanguage = arguments.getString("debtorLanguage", LocaleManager.language)

            defaultTaxRate = arguments.getParcelable("defaultTaxRateCode")
            // Throws if the arguments carry no currency, which is why newLineInstance always
            // stores one.
            currency = arguments.getSerializable("currency") as Currency

            isShowReference = arguments.getBoolean("showReference", false)
            isShowUnit = arguments.getBoolean("showUnit", false)

            // A product id builds the line from that product, a line argument edits that line, and
            // neither starts an empty line with the default tax rate.
            val containsProductId = arguments.containsKey(ARG_PRODUCT_ID)
            if (containsProductId) {
                mLine = Line()
                fetchProduct(arguments.getLong(ARG_PRODUCT_ID))
                // A line built from a product has no server id yet.
                FirebaseEvent.getInstance().lineServerId = null
            } else if (arguments.containsKey("line")) {
                mLine = arguments.getParcelable("line")!!
                FirebaseEvent.getInstance().lineServerId = mLine.lineId
                localizedDescription =
                    LocalizedDescription(mLine.description, debtorLanguage)
                // Stored lines hold the discount as a fraction, but the form works in percent; for
                // example, 0.15 becomes 15.0 here, and getLineCreated divides it back.
                mLine.discountRate *= 100
                val productCategoryId = mLine.productCategoryId
                // Category and tax rate load one after the other from the database. Only when both
                // are set does updateWithLine fill the form and the delete button appear, so only
                // existing lines can be deleted.
                AsyncDBProductCategory(productCategoryId) { productCategory ->
                    mLine.productCategory = productCategory

                    val taxRateId = mLine.taxRateId
                    AsyncDBTaxRate(taxRateId) { taxRate: TaxRate? ->
                        mLine.taxRate = taxRate
                        updateWithLine()
                        deleteLineButton.visibility = View.VISIBLE
                    }.execute()
                }.execute()

            } else {
                // A new line starts empty with the default tax rate and no delete button.
                mLine = Line()
                localizedDescription =
                    LocalizedDescription("", debtorLanguage)
                mLine.taxRate = defaultTaxRate
                updateWithLine()
                deleteLineButton.visibility = View.GONE
            }
        }
    }

    /**
     * Runs after initData because the reference and unit fields get listeners only when their
     * flags are set; hidden fields get no watchers at all.
     */
    private fun initDataBoundViewListeners() {
        // Reference
        if (isShowReference) {
            lineReferenceEdit.setOnFocusChangeListener { _, hasFocus: Boolean ->
                if (hasFocus) {
                    lineReferenceEdit.setText(mLine.reference)
                } else {
                    // Compared only when the product has a reference; a product without one leaves
                    // isProductSaved unchanged.
                    mLine.reference = lineReferenceEdit.text.toString()
                    mLine.product?.reference?.let { reference: String ->
                        isProductSaved = mLine.reference == reference
                    }
                }
                updateSaveButtonTitle()
            }

            lineReferenceEdit.setOnEditorActionListener(this)

            lineReferenceEdit.addTextChangedListener(textWatchers.referenceWatcher)
        }

        // Unit
        if (isShowUnit) {
            lineUnitEdit.setOnFocusChangeListener { _, hasFocus: Boolean ->
                if (hasFocus) {
                    lineUnitEdit.setText(mLine.unit)
                } else {
                    // Compared only when a product is linked, against its unit.
                    mLine.unit = lineUnitEdit.text.toString()
                    mLine.product?.let { product ->
                        isProductSaved = mLine.unit == product.unit
                    }
                }
                updateSaveButtonTitle()
            }

            lineUnitEdit.setOnEditorActionListener(this)

            lineUnitEdit.addTextChangedListener(textWatchers.unitTextWatcher)
        }
    }

    /**
     * Loads the product asynchronously and copies its values into mLine. When no product is found,
     * the line keeps its values, but updateWithLine still refreshes the form.
     */
    private fun fetchProduct(productId: Long) {
        AsyncDBProduct(productId) { product: Product? ->
            if (product != null) {
                // Picks the description in the debtor's language, or an empty LocalizedDescription
                // when none matches.
                localizedDescription =
                    LocalizedDescription.getLocalizedDescription(product.localizedDescriptions, debtorLanguage)
                        ?: LocalizedDescription()

                mLine.reference = product.reference
                mLine.unit = product.unit
                // The price is capped; for example, 1234567.0 becomes 999999.9999.
                mLine.unitPrice = product.unitPrice.coerceAtMost(999999.9999)
                // A product without a tax rate falls back to the default rate from the arguments.
                mLine.taxRate = product.taxRate ?: defaultTaxRate
                mLine.productCategory = product.productCategory

                mLine.product = product
            }

            isProductSaved = true

            // updateWithLine resets isProductSaved to true and then compares the line with the
            // product, so the flag set just above is recomputed.
            updateWithLine()

            // Focus goes to the first visible text field.
            if (isShowReference) {
                lineReferenceEdit.requestFocus()
            } else {
                descriptionEdit.requestFocus()
            }
        }.execute()
    }


     /**
      * Only stores the state, for use at the next product save.
      */
     fun notifyConnectionChangeState(isNetworkActive: Boolean) {
        this.isNetworkActive = isNetworkActive
    }

    /**
     * Clears the menu before inflating, then syncs the done item with the current description
     * through validateLine, since the item can be created after the data has loaded.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.clear()
        inflater.inflate(R.menu.menu_line_edition_fragment, menu)

        actionDone = menu.findItem(R.id.action_line_done)
        validateLine()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.action_line_done) {
            // Unlike the delete button, this puts no action extra into the result.
            val line = getLineCreated()
            FirebaseEvent.saveNewInvoiceLine(
                FirebaseEvent.getInstance().documentServerId,
                FirebaseEvent.getInstance().lineServerId
            )
            val resultIntent = Intent()
            resultIntent.putExtra("line", line)
            activity?.setResult(Activity.RESULT_OK, resultIntent)
            activity?.finish()

            true
        } else false
    }


    /**
     * Pushes mLine and the description into every field. isProductSaved is reset to true first
     * because compareDataLineWithDataProduct only ANDs comparisons onto it.
     */
    private fun updateWithLine() {
        lineReferenceLabel.visibility = if (isShowReference) View.VISIBLE else View.GONE
        lineUnitLabel.visibility = if (isShowUnit) View.VISIBLE else View.GONE


        isProductSaved = true

        compareDataLineWithDataProduct()

        lineReferenceEdit.setText(mLine.reference)
        descriptionEdit.setText(localizedDescription.description)

        // Numeric fields go through updateText so their watchers don't write the formatted text
        // back into mLine.
        updateText(lineQuantityEdit, mLine.quantity.formatQuantity())

        lineUnitEdit.setText(mLine.unit)

        updateText(lineUnitPriceEdit, mLine.unitPrice.formatUnitPrice(currency))
        updateText(
            lineDiscountEdit,
            mLine.discountRate.formatDiscountRate(showPercent = true)
        )

        updateProductCategoryButton()
        updateTaxRateButton()
    }

    /**
     * Shows the chosen category in gray, or the placeholder text in light gray when none is set;
     * updateTaxRateButton does the same for the tax rate.
     */
    private fun updateProductCategoryButton() {
        if (mLine.productCategory != null) {
            categoryEdit.setText(mLine.productCategory?.description)
            categoryEdit.setTextColor(ContextCompat.getColor(requireContext(), R.color.gray))
        } else {
            categoryEdit.setText(R.string.choice_category_title)
            categoryEdit.setTextColor(ContextCompat.getColor(requireContext(), R.color.light_gray))
        }
    }

    private fun updateTaxRateButton() {
        if (mLine.taxRate != null) {
            lineTaxEdit.setText(mLine.taxRate?.localizedText)
            lineTaxEdit.setTextColor(ContextCompat.getColor(requireContext(), R.color.gray))

        } else {
            lineTaxEdit.setText(R.string.choice_tax_rate_title)
            lineTaxEdit.setTextColor(ContextCompat.getColor(requireContext(), R.color.light_gray))

        }
    }


    /**
     * Does nothing while the description is null; otherwise it hides the button only when a
     * product is linked and matches.
     */
    private fun updateSaveButtonTitle() {

        if (localizedDescription.description != null) {
            // Shown until the line's product is stored with the line's current values.
            saveProductButton.visibility = if (mLine.product != null && isProductSaved) View.GONE else View.VISIBLE
        }
    }


    //-----------------------
    // TextView.OnEditorActionListener
    //-----------------------

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // DONE hides the keyboard. NEXT moves focus along reference, description, quantity, unit
        // when shown, unit price and discount. Both return true so the default handling is
        // skipped, and other actions return false.
        when (actionId) {
            EditorInfo.IME_ACTION_DONE -> {
                KeyboardUtils.hideKeyboard(requireActivity())
                return true
            }
            EditorInfo.IME_ACTION_NEXT -> {
                when (v?.id) {
                    R.id.lineReferenceEdit -> {
                        descriptionEdit.requestFocus()
                    }
                    R.id.descriptionEdit -> {
                        lineQuantityEdit.requestFocus()
                    }
                    R.id.lineQuantityEdit -> {
                        // Skips the unit field when it is hidden.
                        if (isShowUnit) {
                            lineUnitEdit.requestFocus()
                        } else {
                            lineUnitPriceEdit.requestFocus()
                        }
                    }
                    R.id.lineUnitEdit -> {
                        lineUnitPriceEdit.requestFocus()
                    }
                    R.id.lineUnitPriceEdit -> {
                        lineDiscountEdit.requestFocus()
                    }
                }
                return true
            }
        }

        return false
    }

    //-----------------------
    // Utils
    //-----------------------

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request codes must match the ones started in setViewListeners; results other than
        // RESULT_OK are ignored.
        when (requestCode) {
            BaseActivity.REQUEST_PRODUCT_CATEGORY_LIST -> if (resultCode == Activity.RESULT_OK) {
                // A newly picked category marks the product as not matching.
                mLine.productCategory = data?.getParcelableExtra("productCategory")
                isProductSaved = false
                updateProductCategoryButton()
                updateSaveButtonTitle()
            }
            BaseActivity.REQUEST_SEARCH -> if (resultCode == Activity.RESULT_OK) {
                // A missing intent or extra passes 0 as the product id.
                fetchProduct(data?.getLongExtra("productId",0) ?: 0)
            }
        }
    }

    /**
     * Mutates mLine in place: it copies the description and divides the discount by 100, so 15.0
     * becomes 0.15. Each caller finishes the activity right after, so it runs once per edit.
     */
    private fun getLineCreated(): Line {
        mLine.description = localizedDescription.description
        mLine.discountRate /= 100.0
        return mLine
    }

    /**
     * ANDs each comparison into isProductSaved, so one mismatch leaves it false. Null product
     * fields are skipped, the tax rate is compared only when both sides have one, and the category
     * only when the line has one, by id.
     */
    private fun compareDataLineWithDataProduct() {
        mLine.product?.let { product ->
            product.reference?.let { reference -> isProductSaved = isProductSaved and (reference == mLine.reference) }
            product.mainLocalizedDescription?.let { productDescription -> isProductSaved = isProductSaved and (productDescription == localizedDescription) }
            product.unit?.let { unit -> isProductSaved = isProductSaved and (unit == mLine.unit) }
            isProductSaved = isProductSaved and (product.unitPrice == mLine.unitPrice)

            product.taxRate?.let { taxRate -> mLine.taxRate?.let { currentTaxRate -> isProductSaved = isProductSaved and (taxRate == currentTaxRate) } }
            mLine.productCategory?.let { currentProductCategory -> isProductSaved = isProductSaved and (product.productCategoryId == currentProductCategory.id) }
        }
    }

    private fun validateLine() {
        // A non-empty description is the only condition; for example, a line with a price but a
        // blank description keeps the done action disabled.
        val isValid = !localizedDescription.description.isNullOrEmpty()
        if (isValid) {
            actionDone?.run {
                isEnabled = true
                // Full alpha for the enabled icon, partial alpha to dim the disabled one. The
                // event is logged on every passing validation, which means on each edit of a valid
                // line.
                icon.alpha = 0xFF
                FirebaseEvent.newInvoiceLineCanBeSaved(FirebaseEvent.getInstance().documentServerId)
            }
            updateSaveButtonTitle()
        } else {
            actionDone?.run {
                isEnabled = false
                icon?.alpha = 0x82
            }
            // With no description the save-product button hides regardless of isProductSaved.
            saveProductButton.visibility = View.GONE
        }
    }

    /**
     * Sets text without triggering the field's watcher and with the digit filter removed, so the
     * formatted text isn't passed through it; both are restored afterwards. Fields other than the
     * three numeric ones end with no filters.
     */
    private fun updateText(editText: EditText, text: String) {
        var filters = arrayOf<InputFilter>()
        var textWatcher: TextWatcher? = null
        when (editText) {
            lineQuantityEdit -> {
                filters = arrayOf(DecimalDigitsInputFilter(6, 4))
                textWatcher = textWatchers.quantityWatcher
            }
            lineUnitPriceEdit -> {
                filters = arrayOf(DecimalDigitsInputFilter(6, 4))
                textWatcher = textWatchers.unitPriceWatcher
            }
            lineDiscountEdit -> {
                filters = arrayOf(DecimalDigitsInputFilter(3, 2))
                textWatcher = textWatchers.discountRateWatcher
            }
        }
        editText.filters = arrayOf()
        editText.removeTextChangedListener(textWatcher)
        editText.setText(text)
        // Puts the cursor at the end of the new text.
        editText.setSelection(editText.text.length)
        editText.filters = filters
        editText.addTextChangedListener(textWatcher)

    }

    // Callbacks

    override fun unitPriceTextChanged(editable: Editable?) {
        // Mirrors the focus-loss handling so the line and the save button stay current while
        // typing.
        mLine.unitPrice = editable.toString().toDoubleOrNull() ?: 0.0
        mLine.product?.let {
            isProductSaved = mLine.unitPrice == it.unitPrice
        }
       validateLine()
    }

    override fun referenceTextChanged(editable: Editable?) {
        mLine.reference = lineReferenceEdit.text.toString()
        mLine.product?.reference?.let {
            isProductSaved = it == mLine.reference
        }
        validateLine()
    }

    override fun quantityTextChanged(editable: Editable?) {
        // Quantity isn't compared with the product, so only validation runs.
        mLine.quantity = editable.toString().toDoubleOrNull() ?: 1.0
        validateLine()
    }

    override fun discountRateTextChanged(editable: Editable?) {
        // Same cap of 100 as on focus loss.
        mLine.discountRate = (editable.toString().toDoubleOrNull() ?: 0.0).coerceAtMost(100.0)
        validateLine()
    }

    override fun unitTextTextChanged(editable: Editable?) {
        mLine.unit = lineUnitEdit.text.toString()
        mLine.product?.unit?.let {
            isProductSaved = it == mLine.unit
        }
        validateLine()
    }

    override fun descriptionTextChanged(editable: Editable?) {
        localizedDescription.description = descriptionEdit.text.toString()
        // Any description change marks a linked product as not matching;
        // compareDataLineWithDataProduct recomputes the flag on the next updateWithLine.
        mLine.product.takeIf { it != null }
            ?.also {
                isProductSaved = false
            }
        validateLine()
    }
}
