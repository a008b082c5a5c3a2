/*
 * A form edits one product: its reference, descriptions in several languages, category, unit
 * price, tax rate and unit. onCreateView wires the listeners, checks the radio button for the
 * app's language and fills the views from a blank Product. When a nonzero id is passed, it then
 * loads the stored product and fills the views again. Typed values are held in the m-prefixed
 * fields and in the product's description list until saveProduct copies them into product, stores
 * it with its descriptions, sends it to the server and closes the screen. The language radio group
 * and the description field share one text box, so the text must be saved under the old language
 * before the index changes.
 */
package com.brivotra.invoicefinancing.ui.product.edition

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Selection
import android.text.Spannable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.brivotra.invoicefinancing.R
import com.brivotra.invoicefinancing.api.services.ProductPostListener
import com.brivotra.invoicefinancing.api.services.ProductPutListener
import com.brivotra.invoicefinancing.api.services.postProduct
import com.brivotra.invoicefinancing.api.services.putProduct
import com.brivotra.invoicefinancing.dao.room.AppDatabase
import com.brivotra.invoicefinancing.dao.room.task.product.AsyncDBProduct
import com.brivotra.invoicefinancing.extensions.formatDoubleToStringAndReplaceZeroIfNeed
import com.brivotra.invoicefinancing.extensions.formatUnitPrice
import com.brivotra.invoicefinancing.extensions.show
import com.brivotra.invoicefinancing.model.business.LocalizedDescription
import com.brivotra.invoicefinancing.model.business.Product
import com.brivotra.invoicefinancing.model.business.ProductCategory
import com.brivotra.invoicefinancing.model.business.TaxRate
import com.brivotra.invoicefinancing.preferences.LocaleManager
import com.brivotra.invoicefinancing.preferences.UserData
import com.brivotra.invoicefinancing.ui.common.activities.BaseActivity
import com.brivotra.invoicefinancing.ui.common.fragments.BaseFragment
import com.brivotra.invoicefinancing.ui.dialog.DialogTaxRateListFragment
import com.brivotra.invoicefinancing.ui.dialog.listener.OnTaxRateItemClickListener
import com.brivotra.invoicefinancing.ui.product.NEW_PRODUCT
import com.brivotra.invoicefinancing.ui.product.detail.ProductDetailActivity
import com.brivotra.invoicefinancing.ui.productCategory.ProductCategoriesListActivity
import com.brivotra.invoicefinancing.util.DecimalDigitsInputFilter
import com.brivotra.invoicefinancing.util.KeyboardUtils
import com.google.android.material.textfield.TextInputEditText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The class is the tax-rate dialog's callback and the editor-action listener for all four text
 * fields.
 */
class ProductEditionFragment : BaseFragment(), OnTaxRateItemClickListener,
    TextView.OnEditorActionListener {
    companion object {

        private const val PRODUCT_CATEGORY_REQUEST_CODE = BaseActivity.REQUEST_PRODUCT_CATEGORY_LIST

        /**
         * The id is stored under "productId"; 0 means a new product, because onCreateView skips
         * the database load for it.
         */
        fun newInstance(productId: Long): ProductEditionFragment {
            val fragment = ProductEditionFragment()
            val bundle = Bundle()
            bundle.putLong("productId", productId)
            fragment.arguments = bundle

            return fragment
        }
    }

    private lateinit var mReferenceEditText: TextInputEditText

    private lateinit var mDescriptionEditText: TextInputEditText

    private lateinit var mUnitPriceEditText: TextInputEditText

    private lateinit var mUnitEditText: TextInputEditText

    private lateinit var mLanguageSelectionRG: RadioGroup

    private lateinit var mProductCategoryButton: Button

    private lateinit var mTaxRateButton: Button

    private lateinit var mScrollView: ScrollView

    /**
     * Holds the parsed price; the text watcher and the focus listener reset it to 0.0 before
     * parsing, so text that cannot be parsed leaves 0.0 rather than the previous value.
     */
    private var mUnitPrice: Double = 0.0

    private var mReference: String? = null

    private var mTaxRate: TaxRate? = null

    private var mUnit: String? = null

    /**
     * Index of the checked child in the radio group, not a view id; languageAt turns it into a
     * language code.
     */
    private var languageSelected: Int = 0

    private var productCategory: ProductCategory? = null

    /**
     * Starts blank and is replaced by the stored instance when the load returns; saveProduct
     * writes into whichever instance is current.
     */
    private var product: Product = Product()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {

        val root = inflater.inflate(R.layout.fragment_product_edition, container, false)

        initViews(root)

        mReferenceEditText.setOnEditorActionListener(this)

        mDescriptionEditText.setOnEditorActionListener(this)
        mUnitPriceEditText.setOnEditorActionListener(this)
        mUnitEditText.setOnEditorActionListener(this)

        mUnitPriceEditText.filters = arrayOf<InputFilter>(DecimalDigitsInputFilter(10, 4))

        mUnitPriceEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(unitPriceText: Editable?) {

                mUnitPrice = 0.0

                unitPriceText?.toString()?.let {
                    // Parse failures are swallowed here, so mUnitPrice keeps the 0.0 set just
                    // above.
                    runCatching {
                        mUnitPrice = it.formatUnitPrice()

                        // Show the decimal separator as a comma without re-triggering this watcher
                        if (it.contains(".")) {
                            mUnitPriceEditText.removeTextChangedListener(this)
                            mUnitPriceEditText.setText(it.replace('.', ','))
                            // Swapping one character for another keeps the length, so the cursor
                            // stays at the end: "12.5" becomes "12,5" with the cursor at 4.
                            mUnitPriceEditText.setSelection(it.length)
                            mUnitPriceEditText.addTextChangedListener(this)
                        }
                    }
                }
            }
        })

        // On focus the raw number is shown for editing, or nothing when the price is 0 or less.
        // When focus leaves, the typed text is parsed again and shown formatted with the user's
        // currency.
        mUnitPriceEditText.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                mUnitPriceEditText.setText(if (mUnitPrice > 0) mUnitPrice.formatDoubleToStringAndReplaceZeroIfNeed() else "")
            } else {
                mUnitPrice = 0.0
                mUnitPriceEditText.text?.let {
                    runCatching { mUnitPrice = it.toString().formatUnitPrice() }
                }
                mUnitPriceEditText.setText(mUnitPrice.formatUnitPrice(UserData.currency))
            }
        }


        // The chosen category comes back through onActivityResult under this request code.
        mProductCategoryButton.setOnClickListener {
            startActivityForResult(
                Intent(activity, ProductCategoriesListActivity::class.java),
                PRODUCT_CATEGORY_REQUEST_CODE
            )
        }

        mTaxRateButton.setOnClickListener {
            // The picked rate comes back through onTaxRateItemClick, since this fragment is
            // registered as the listener.
            DialogTaxRateListFragment(false).apply {
                setOnTaxRateItemClickListener(this@ProductEditionFragment)
            }.show(supportFragmentManager)
        }

        // The form opens on the app's language.
        languageSelected = (0 until mLanguageSelectionRG.childCount).firstOrNull { languageAt(it) == LocaleManager.language } ?: 0
        (mLanguageSelectionRG.getChildAt(languageSelected) as RadioButton).isChecked = true

        // updateDescription runs while languageSelected still points at the old button, so the
        // typed text is saved under that language first. For example, typing on "EN" and switching
        // to "FR" saves the text under "en", then loads the "fr" description, or an empty field if
        // there is none. Only the first button's description shows the "required" hint.
        mLanguageSelectionRG.setOnCheckedChangeListener { group, checkedId ->
            updateDescription()
            val checkedView = group.findViewById<View>(checkedId)
            languageSelected = group.indexOfChild(checkedView)
            mDescriptionEditText.setText(product.getLocalizedDescription(selectedLanguage())?.description)
            moveEditTextCursor(mDescriptionEditText)
            mDescriptionEditText.hint =
                if (languageSelected > 0) "" else getString(R.string.required)
        }

        // Fills the fields and buttons with the blank product's defaults before any load, so the
        // form is usable at once.
        updateProductViews()

        // An existing product is read from the database and then shown in the form.
        val productId = arguments?.getLong("productId", 0L) ?: 0L
        // A missing arguments bundle is read as 0 too, which gives the new-product path.
        if (productId != 0L) {
            // A null result leaves the blank form as it is. Otherwise product and productCategory
            // are replaced and every view is refilled, including the description for the language
            // checked at that moment.
            AsyncDBProduct(productId) { storedProduct ->
                storedProduct?.let {
                    product = it
                    productCategory = it.productCategory
                    updateProductViews()
                }
            }.execute()
        }

        return root
    }

    /**
     * Copies product into the held fields and then into the views. The price view is filled
     * through updateUnitPrice, already formatted with the user's currency.
     */
    private fun updateProductViews() {
        mReference = product.reference
        mUnitPrice = product.unitPrice
        mTaxRate = product.taxRate
        mUnit = product.unit

        mReferenceEditText.setText(mReference)
        moveEditTextCursor(mReferenceEditText)
        mDescriptionEditText.setText(product.getLocalizedDescription(selectedLanguage())?.description)


        updateProductCategoryButton()
        updateUnitPrice()
        updateTaxRateButton()

        mUnitEditText.setText(mUnit)
    }

    /**
     * The language codes are the texts of the radio buttons, e.g. "FR" gives "fr".
     */
    private fun languageAt(index: Int): String =
        (mLanguageSelectionRG.getChildAt(index) as RadioButton).text.toString().lowercase()

    private fun selectedLanguage(): String = languageAt(languageSelected)

    /**
     * Keeps the description field's text as the product's description in the selected language.
     */
    private fun updateDescription() {
        val text = mDescriptionEditText.text.toString()
        val description = product.getLocalizedDescription(selectedLanguage())
        // An existing description is overwritten, even with empty text. A new entry is added only
        // when there is text, so languages left blank create no description.
        if (description != null) {
            description.description = text
        } else if (text.isNotEmpty()) {
            product.localizedDescriptions.add(LocalizedDescription(text, selectedLanguage()))
        }
    }

    /**
     * Must run before any lateinit view is touched; onCreateView calls it first.
     */
    private fun initViews(rootView: View) {
        mScrollView = rootView.findViewById(R.id.scrollView_product)
        mReferenceEditText = rootView.findViewById(R.id.edit_product_reference)
        mLanguageSelectionRG = rootView.findViewById(R.id.rg_product_languages)
        mDescriptionEditText = rootView.findViewById(R.id.edit_product_description)
        mProductCategoryButton = rootView.findViewById(R.id.btn_product_category)
        mUnitPriceEditText = rootView.findViewById(R.id.edit_product_unit_price)
        mTaxRateButton = rootView.findViewById(R.id.btn_product_tax_rate)
        mUnitEditText = rootView.findViewById(R.id.edit_product_unit)
    }

    /**
     * Shows the category name in gray once one is chosen; otherwise it shows the prompt text in
     * light gray.
     */
    private fun updateProductCategoryButton() {
        val buttonText =
            productCategory?.description ?: getString(R.string.choice_category_title)

        mProductCategoryButton.text = buttonText

        val buttonTextColor =
            if (productCategory != null) R.color.gray else R.color.light_gray

        mProductCategoryButton.setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                buttonTextColor
            )
        )
    }

    /**
     * Uses the same gray versus light-gray rule as the category button, keyed on mTaxRate.
     */
    private fun updateTaxRateButton() {

        val buttonText =
            mTaxRate?.localizedText ?: getString(R.string.choice_tax_rate_title)
        mTaxRateButton.text = buttonText

        val buttonTextColor =
            if (mTaxRate != null) R.color.gray else R.color.light_gray

        mTaxRateButton.setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                buttonTextColor
            )
        )
    }

    private fun updateUnitPrice() {
        mUnitPriceEditText.setText(product.unitPrice.formatUnitPrice(UserData.currency))
    }

    private fun updateUnitPriceData() {
        mUnitPrice = mUnitPriceEditText.text.toString().let {
            // An empty field is parsed as "0.0", so an untouched price is saved as zero.
            if (it.isEmpty()) "0.0"
            else it
        }.formatUnitPrice()
    }

    private fun moveEditTextCursor(editText: EditText) {
        // Puts the cursor at the end of the current text; the view's Editable is a Spannable, so
        // the cast holds.
        Selection.setSelection(editText.text as Spannable, editText.length())
    }

    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Returning true marks the action as handled, and false lets the default behaviour run for
        // any other action.
        when (actionId) {
            EditorInfo.IME_ACTION_NEXT -> {
                // NEXT moves focus from reference to description to price to unit. From the unit
                // field NEXT is still consumed but moves nowhere.
                when (v.id) {
                    R.id.edit_product_reference -> {
                        mDescriptionEditText.requestFocus()
                        moveEditTextCursor(mDescriptionEditText)
                    }
                    R.id.edit_product_description -> {
                        mUnitPriceEditText.requestFocus()
                        moveEditTextCursor(mUnitPriceEditText)
                    }
                    R.id.edit_product_unit_price -> {
                        mUnitEditText.requestFocus()
                        moveEditTextCursor(mUnitEditText)
                    }
                }
                return true
            }
            EditorInfo.IME_ACTION_DONE -> {
                KeyboardUtils.hideKeyboard(requireActivity())
                return true
            }
        }
        return false
    }

    /**
     * A null rate clears the choice and brings back the prompt text on the button.
     */
    override fun onTaxRateItemClick(taxRate: TaxRate?) {
        mTaxRate = taxRate
        updateTaxRateButton()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The category changes only on an OK result; if the result carries no "productCategory"
        // extra, the choice is cleared.
        if (requestCode == PRODUCT_CATEGORY_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            productCategory = data?.getParcelableExtra<ProductCategory>("productCategory")
            updateProductCategoryButton()
        }
    }

    /**
     * When the argument equals NEW_PRODUCT, this screen closes and the product detail
     * screen opens. Otherwise the product id is returned to the caller as an OK result.
     */
    fun saveProduct(requestCode : Int) {
        // Reads every field back into the held values; updateDescription saves the description
        // under the language checked now.
        mReference = mReferenceEditText.text.toString()
        updateUnitPriceData()
        mUnit = mUnitEditText.text.toString()
        updateDescription()

        // Hide keyboard
        val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(mReferenceEditText.windowToken, 0)

        // Erase error message
        mReferenceEditText.error = null

        // Update Product
        product.reference = mReference
        // A product with no category is stored with a local category id of 0 and a null server id.
        product.productCategoryId = productCategory?.id ?: 0L
        product.productCategoryServerId = productCategory?.productCategoryId
        product.unitPrice = mUnitPrice
        product.taxRate = mTaxRate
        product.unit = mUnit
        // The flag stays true until a successful post or put clears it through
        // productSentListener.
        product.isMustBeSent = true

        // The product is stored with its descriptions, then sent: posted when new on the server,
        // put otherwise.
        AsyncDBProduct(product) { savedProduct ->
            CoroutineScope(Dispatchers.IO).launch {
                val descriptionDao = AppDatabase.getInstance().localizedDescriptionDao()
                savedProduct.localizedDescriptions.forEach {
                    it.productId = savedProduct.id
                    if (it.id == 0L) it.id = descriptionDao.insert(it) else descriptionDao.update(it)
                }
                withContext(Dispatchers.Main) {
                    // A null server id means the server has never taken the product, so it is
                    // posted; otherwise it is put.
                    if (savedProduct.productId == null) postProduct(savedProduct, productSentListener)
                    else putProduct(savedProduct, productSentListener)
                    // The screen closes right after the request starts, without waiting for the
                    // server's reply.
                    closeAfterSave(requestCode)
                }
            }
        }.execute()
    }

    private fun closeAfterSave(requestCode: Int) {
        // For a new product this screen finishes and the detail screen opens with the fragment's
        // product id. Otherwise that id goes back to the caller as an OK result.
        if(requestCode == NEW_PRODUCT) {
            activity?.finish()
            val intent = Intent(
                activity,
                ProductDetailActivity::class.java
            ).apply { putExtra("productId", product.id) }
            activity?.startActivity(intent)
        } else {
            val intent = Intent()
            intent.putExtra(
                "productId",
                product.id
            )
            activity?.setResult(Activity.RESULT_OK, intent)
            activity?.finish()
        }
    }

    /**
     * Clears the must-be-sent mark once the server has taken the product.
     */
    private val productSentListener = object : ProductPostListener, ProductPutListener {
        override fun onPostProductSuccess(product: Product) = productSent(product)
        override fun onPutProductSuccess(product: Product) = productSent(product)
        override fun onPostProductSending(productId: Long) {}
        override fun onPutProductSending(productId: Long) {}
        override fun onPostProductFail(product: Product) {}
        override fun onPutProductFail(product: Product) {}
        override fun noInternetConnection() {}
    }

    private fun productSent(sentProduct: Product) {
        // Stores the product again with the flag cleared; nothing is done once that write
        // completes.
        sentProduct.isMustBeSent = false
        AsyncDBProduct(sentProduct) {}.execute()
    }
}
